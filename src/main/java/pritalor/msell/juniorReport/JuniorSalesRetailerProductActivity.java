/*
 * Shows one retailer's product-wise sales for a salesman on a report date. The retailer id comes
 * from the launching intent and is kept in preferences; the salesman id and date are read from
 * preferences. These build a request URL whose JSON is fetched on a background task. The task's
 * result becomes a list of product models for the ListView, with quantity and sale value summed
 * into two total fields. Pressing back blanks the stored retailer id, so the next opening needs
 * the intent extra to set it again.
 */
package pritalor.msell.juniorReport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuniorSalesRetailerProductActivity extends Activity {

    String retailerId, salemanId, currentDate, userUrl;
    ListView mListView;
    Context mCtx;
    ConnectionDetector mConnectionDetector;
    JuniorSaleRetailerProductModel mJuniorRetailerProductModel;
    ArrayList<JuniorSaleRetailerProductModel> juniorRetailerProductList;
    JuniorSaleRetailerProductAdapter mAdapter;
    EditText mFilterRetailerEditText;
    TextView mTotalQtyTextView, mTotalSaleTextView, mTotalFullFillmentTextView;
    /**
     * Set from each row's product_id in turn, so after the loop it reflects only the last row: 1
     * if that row's id is "0", else 0.
     */
    int flag1=0;

    /**
     * Holds the "result" array of the most recent response.
     */
    JSONArray user = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juniorreportretailerproduct);
        bindView();
    }


    /**
     * Runs from both onCreate and onResume, so each run reads the ids again and starts a new
     * fetch.
     */
    private void bindView() {
        mCtx = JuniorSalesRetailerProductActivity.this;
        mListView = findViewById(R.id.juniorsalesretailerproduct_listview);
        mFilterRetailerEditText = findViewById(R.id.juniorsalesretailerproduct_filter_edittext);
        mTotalQtyTextView = findViewById(R.id.juniorsalesretailerproduct_totalqty_txtview);
        mTotalSaleTextView = findViewById(R.id.juniorsalesretailerproduct_totalsale_txtview);

        Bundle bundle = getIntent().getExtras();
        // Without extras the preference keeps its earlier retailer id, and the request below still
        // uses that stored value.
        if (bundle != null && !bundle.isEmpty()) {
            retailerId = bundle.getString("retailerId");
            Constants.setPrefrence(mCtx, "retailerId", retailerId);
            Log.e("bundle values is:", "salesmanId:" + salemanId + " currentdate" + currentDate + " retailerID" + retailerId);
        }
        salemanId = Constants.getPrefrence(mCtx, "salesManId");
        currentDate = Constants.getPrefrence(mCtx, "current date");
        TextView mTitleTextView = findViewById(R.id.header_text);
        mTitleTextView.setText(getResources().getString(R.string.report_juniorsale_retailerproduct_title));
        juniorSalesRetailerProductList(retailerId, currentDate, salemanId);
    }


    /**
     * The URL reads the retailer id from the preference and the date from the field, not from the
     * first two arguments; only salemanId is used as passed.
     */
    public void juniorSalesRetailerProductList(String retailerId, String currentDate, String salemanId) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                String retailerIdStr = Constants.getPrefrence(mCtx, "retailerId");
                userUrl = Variables.main_url + "list_all_skus_sale_order_by_retailerid.php?retailerid=" + retailerIdStr + "&report_date=" + this.currentDate + "&userid=" + salemanId;

                JuniorSalesRetailerProductListAsync mAsync = new JuniorSalesRetailerProductListAsync();
                mAsync.execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, this.getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * onResume also follows onCreate on first start, so the list is fetched then as well as each
     * time the activity returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindView();
    }

    private class JuniorSalesRetailerProductListAsync extends AsyncTask<String, String, JSONObject> {
        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // The URL argument passed to execute is not read; the request uses the userUrl field
            // set just before execute.
            JSONParser jParser = new JSONParser();
            // Getting JSON from URL
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            // No answer (JSONParser gives null) leaves the list and totals as they were.
            if (json == null) {
                return;
            }

            try {
                // A response without a "result" array throws JSONException, caught below, which
                // leaves the list and totals unchanged.
                user = json.getJSONArray("result");
                juniorRetailerProductList = new ArrayList<>();
                double totalSale = 0.0;
                if (user != null || !user.equals("null") || !user.equals("")) {
                    // Two rows with quantity "3" and "2" and sale_value "10.5" and "4" give total
                    // 5 and totalSale 14.5, shown as "5" and "14.5".
                    int total = 0;
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);
                        mJuniorRetailerProductModel = new JuniorSaleRetailerProductModel();

                        String product_id = c.getString("product_id");
                        if (product_id.equals("0")) {
                            flag1 = 1;
                        } else {
                            flag1 = 0;
                        }
                        String name = c.getString("name");
                        String quantity = c.getString("quantity");
                        String sale_value = c.getString("sale_value");

                        // A quantity that is not a whole number, or a sale_value that is not a
                        // number, throws NumberFormatException, which the catch below takes as it
                        // does a JSONException.
                        total += Integer.parseInt(c.getString("quantity"));
                        totalSale += Double.parseDouble(c.getString("sale_value"));

                        mJuniorRetailerProductModel.setProduct_id(product_id);
                        mJuniorRetailerProductModel.setName(name);
                        mJuniorRetailerProductModel.setQuantity(quantity);
                        mJuniorRetailerProductModel.setSale_value(sale_value);

                        juniorRetailerProductList.add(mJuniorRetailerProductModel);

                    }
                    // When the last row has product_id "0", the list is emptied, but the totals
                    // summed above are still shown.
                    if (flag1 == 1) {
                        juniorRetailerProductList.clear();
                    }
                    mTotalQtyTextView.setText(String.valueOf(total));
                    mTotalSaleTextView.setText(String.valueOf(totalSale));

                    // A new adapter is made for each response, so the ListView always shows the
                    // list built in this call.
                    mAdapter = new JuniorSaleRetailerProductAdapter(mCtx, juniorRetailerProductList);
                    mAdapter.notifyDataSetChanged();
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }

            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the stored retailer id is overwritten with an empty string as the
        // activity closes.
        Constants.setPrefrence(mCtx, "retailerId", "");
    }
}
