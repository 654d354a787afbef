/*
 * Loads a day's sales orders for the signed-in user from the server and shows them as a list of
 * retailers, each holding its products. onCreate first runs initView to read the user id and
 * current date, then detailFullFillmentDetails starts DetailFullFillmentAsyncTask, which fetches
 * JSON off the main thread. In onPostExecute the task builds DetailFullFillmentModel groups of
 * DetailFullFillmentChildModel items into groupList and binds them to the list view. Tapping a
 * retailer copies its products into DistRetModel rows and opens Fulfilledprod5 with them.
 * groupList is shared between the task callback and the click handler, and both run on the main
 * thread.
 */
package pritalor.msell.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FulfillmentReport5 extends Activity implements AdapterView.OnItemClickListener {

    Context mCtx;
    ListView mRetailerListView;

    RetailerListView retailerListView;
    ConnectionDetector mConnectionDetector;
    String userUrl;
    JSONArray user, retailer, product;
    Button mSubmitButton;
    /**
     * ch_list, mChildModel and mGroupModel are rebuilt for each retailer and product during
     * parsing and serve only as scratch inside onPostExecute.
     */
    ArrayList<DetailFullFillmentChildModel> ch_list;
    /**
     * arrdi is reused across taps, and onItemClick clears it before refilling, so each opened
     * screen gets only the tapped retailer's products.
     */
    ArrayList<DistRetModel> arrdi;
    /**
     * The retailer and product strings hold the fields of the JSON object being read. mUserId and
     * mCurrentDate are set once in initView and go into the request URL.
     */
    String mRetailerName, mProductName, mProductQty, mProductId, mUserId, mCurrentDate, mRetailerId, mProductSalesValue,mProductFFAmount;

    /**
     * groupList stays null until a response has been parsed. onItemClick indexes it by list
     * position, which lines up because the adapter is built from this same list.
     */
    ArrayList<DetailFullFillmentModel> groupList;
    DetailFullFillmentChildModel mChildModel;
    DetailFullFillmentModel mGroupModel;
    DataBaseManipulate dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_retsailerfulfillment);

        // initView must run first, because it sets mCtx, mUserId and mCurrentDate, which the
        // request URL and the toasts use.
        initView();
        detailFullFillmentDetails();
    }

    private void initView() {

        mCtx = FulfillmentReport5.this;
        mRetailerListView = (ListView) findViewById(R.id.lv_retailer_lv);
         arrdi=new ArrayList<DistRetModel>();

        dm = new DataBaseManipulate(mCtx);
        mUserId = Constants.getPrefrence(mCtx, "User_id");
        mCurrentDate = Validation.getDate();
        mRetailerListView.setOnItemClickListener(this);
    }


    /**
     * Checks connectivity, then builds the request URL from the user id and date and starts the
     * background fetch. Without a connection it only shows a toast, and no list is loaded.
     */
    public void detailFullFillmentDetails() {

        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {

            try {
                // Only spaces in the date are escaped, each becoming %20. The user id and any
                // other characters go into the query unchanged.
                userUrl = Variables.main_url + "list_all_skus_sale_order_by_userid_of_all_retailer.php?userid=" + mUserId + "&report_date=" + mCurrentDate.replace(" ", "%20");
                DetailFullFillmentAsyncTask mFullFillmentAsyncTask = new DetailFullFillmentAsyncTask();
                mFullFillmentAsyncTask.execute(userUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the tapped retailer's products into arrdi and passes them to Fulfilledprod5. The
     * retailer id is read from groupList at the tapped position, then every group with that id is
     * scanned. If two retailers share an id, their products are merged into one list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String sreId = groupList.get(position).getId().toString();
        Log.e("dwd", "In listView");
        Log.e("retailer Id is: ", sreId + "");
        arrdi.clear();
        for (DetailFullFillmentModel dept : groupList) {
            if (dept.getId().equals(sreId)) {
                for (DetailFullFillmentChildModel sree : dept.getItems()) {
                    String ProdId = sree.getProduct_id();
                    String pd_prname = sree.getChildName();
                    String Qnty1 = sree.getQuantity();
                    // Each DistRetModel takes, in this order, the retailer id, product id, name,
                    // quantity, fulfilled amount and sale value.
                    arrdi.add(new DistRetModel(sreId, ProdId, pd_prname, Qnty1, sree.getFf_amount(), sree.getSale_value()));

                }

            }

        }
        Intent intent=new Intent(mCtx,Fulfilledprod5.class);
        // putParcelableArrayListExtra requires DistRetModel to be Parcelable. The receiving screen
        // reads the list under the key contact.
        intent.putParcelableArrayListExtra("contact",arrdi);
        startActivity(intent);

    }

    /**
     * Fetches the report in the background and parses it on the main thread. The progress dialog
     * shows from onPreExecute until the result arrives.
     */
    private class DetailFullFillmentAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

           pDialog = new ACProgressFlower.Builder(FulfillmentReport5.this.mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY)
                    .build();
            pDialog.show();


        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // Reads the userUrl field rather than args. detailFullFillmentDetails passes that same
            // string to execute, so both hold the same URL.
            JSONObject json = new JSONParser().getJSONFromUrl(userUrl);
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed before parsing, so the dialog closes whether parsing succeeds or throws.
            pDialog.dismiss();
            try {
                // getJSONArray throws JSONException if "result" is missing or is not an array. The
                // handler at the end logs it and tells the user.
                user = json.getJSONArray("result");
                if (!(user == null) && !user.equals("null") && !user.equals("")) {
                    for (int i = 0; i < user.length(); i++) {
                        // Null entries in result are skipped without any message.
                        if (!user.isNull(i)) {


                            JSONObject jobj1 = user.getJSONObject(i);
                            /************	_______________________	This Array List is Used to set data from	 ListView item  _____________________	************/
                            /**
                             * Creating an New Group
                             * */
                            groupList = new ArrayList<DetailFullFillmentModel>();
                            // groupList was just replaced for this result entry, so after the
                            // outer loop it holds only the retailers of the last non-null entry.
                            retailer = jobj1.getJSONArray("retailer");
                            if (!(retailer == null) && !retailer.equals("null") && !retailer.equals("")) {


                                for (int j = 0; j < retailer.length(); j++) {
                                    JSONObject jobj2 = retailer.getJSONObject(j);

                                    /**
                                     * Configuring a New Group {GroupId and GroupName}
                                     * */
                                    mGroupModel = new DetailFullFillmentModel();
                                    // getString throws JSONException when id or nameTextView is
                                    // missing. That ends parsing and shows the alert toast, while
                                    // retailers already bound stay visible.
                                    mRetailerId = jobj2.getString("id");//As Retailer Id
                                    mRetailerName = jobj2.getString("nameTextView");

                                    mGroupModel.setId(mRetailerId);
                                    mGroupModel.setName(mRetailerName);

                                    ch_list = new ArrayList<DetailFullFillmentChildModel>();
                                    product = jobj2.getJSONArray("products");

                                    if (!(product == null) && !product.equals("null") && !product.equals("")) {


                                        for (int k = 0; k < product.length(); k++) {

                                            JSONObject jobj3 = product.getJSONObject(k);

                                            mChildModel = new DetailFullFillmentChildModel();

                                            mProductId = jobj3.getString("product_id");
                                            mProductName = jobj3.getString("nameTextView");
                                            mProductQty = jobj3.getString("quantity");
                                            mProductSalesValue = jobj3.getString("sale_value");
                                            // sale_value must parse as a double, just as ff_amount
                                            // does below. It is stored as a Double, whereas the
                                            // fulfilled amount is stored as an int.
                                            Double salesValue =  Double.parseDouble(mProductSalesValue);

                                            mProductFFAmount = jobj3.getString("ff_amount");
                                            // ff_amount must parse as a double, for example "150"
                                            // or "150.5".
                                            Double ff_amount_Int = Double.parseDouble(mProductFFAmount);

                                            //******** IF  RETAILER IS NOT NULL WE GET RETAILER ID ELSE WE SET 0 AS A DEFAULT VALUE ************

                                            if (mRetailerId != null) {
                                                mChildModel.setRetailerId(mRetailerId);
                                            } else {
                                                mRetailerId = "0";
                                                mChildModel.setRetailerId(mRetailerId);
                                            }


                                            Log.e("ArrayList of Child is\n", "Retailer Id "+mRetailerId+"\n"+"Product Id "+mProductId+"\n"+"Product Name "+mProductName+"\n"
                                            +"Product Qty "+mProductQty+"\n"+"Product Salesvalue "+mProductSalesValue+"\n"+"Product Fullfillment "+mProductFFAmount);


                                            mChildModel.setProduct_id(mProductId);
                                            mChildModel.seChildtName(mProductName);
                                            mChildModel.setQuantity(mProductQty);
                                            mChildModel.setSale_value(salesValue);
                                            // intValue truncates the fulfilled amount, so 150.5 is
                                            // stored as 150.
                                            mChildModel.setFf_amount(ff_amount_Int.intValue());
                                            ch_list.add(mChildModel);


                                        }
                                    }
                                    mGroupModel.setItems(ch_list);
                                    groupList.add(mGroupModel);
                                    for (DetailFullFillmentModel dm : groupList) {
                                         dm.getName();
                                         dm.getId();
                                    }
                                    /**
                                     * Showing the retailer names in the list view
                                     * */
                                    retailerListView = new RetailerListView(groupList, mCtx);
                                    // The adapter is rebuilt after each retailer is added, so when
                                    // the loop ends the list shows every retailer in groupList.
                                    mRetailerListView.setAdapter(retailerListView);

                                } /*for Retailer Loop Close*/
                            } else {
                                Toast.makeText(mCtx, getResources().getString(R.string.detailfullfillment_alert), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }

                else {
                    Toast.makeText(mCtx, getResources().getString(R.string.detailfullfillment_alert), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing key or wrong type anywhere in the response ends parsing here, and
                // whatever was bound before it stays on screen.
                Toast.makeText(mCtx, getResources().getString(R.string.detailfullfillment_alert), Toast.LENGTH_SHORT).show();
            }
        }
    }



}
