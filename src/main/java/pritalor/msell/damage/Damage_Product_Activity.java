/*
 * Lists damage-product categories with their products in an expandable list, and submits the
 * damage entries recorded for the current order. onCreate runs initData, prepareData and
 * setAdapter in that order, because each step reads fields the one before it fills: first the
 * dealer and order ids from preferences, then the category headers and the product lists keyed by
 * category name. The submit button marks the order's rows "Done" and starts DamageResponse.
 * DamageResponse calls getSyncDamageDetail on a background thread to fill parentobject, then posts
 * it to sync_post.php. The back key instead deletes rows of this order and returns to the dealer
 * screen.
 */
package pritalor.msell.damage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ShowToast")
public class Damage_Product_Activity extends Activity {

    /**
     * prepareData replaces this with a new instance. The submit button, onBackPressed,
     * getSyncDamageDetail and DamageResponse all use it.
     */
    private DataBaseManipulate dm;
    private ExpandableListView expendadapter;
    private Damage_Expandable_Adapter damageadapter;
    /**
     * Category names in the order the category cursor returns them; these become the list's
     * groups.
     */
    private List<String> Dataheader;
    /**
     * Maps each category name to its id. If a name repeats, the id from its last row wins.
     */
    private HashMap<String, String> childdata;
    /**
     * Maps each category name to the product names shown as that group's children.
     */
    private HashMap<String, List<String>> allcategorystore;
    /**
     * The last group expanded, written by the expand listener; the submit button collapses this
     * group before uploading. It stays -1 until a group is expanded.
     */
    private int prevoiusgrps = -1;
    /**
     * Set in initData. prepareData and the adapters read it, so initData must run
     * before them.
     */
    private Context mContext;
    private String dealer_id = "";
    private String order_id = "";
    String strImei = "";
    String dealer_name = "";
    ConnectionDetector cd;
    /**
     * Reused for each status update and cleared before each one.
     */
    ContentValues cv;
    //*******Util class*********
    Util u;

    //******Response*******
    JSONObject finalobject, parentobject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_product);
        // initData must come first. It sets mContext, creates the collections and reads the dealer
        // and order ids that prepareData and setAdapter use.
        initData();
        cd = new ConnectionDetector(this);
        prepareData();
        setAdapter();

        findViewById(R.id.btn_submit_damageproduct).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // The checks run in order: network, then a non-empty order id, then at least
                    // one filled row for that order. Each failure shows its own toast and saves
                    // nothing.
                    if (cd.isConnectingToInternet()) {
                        // Any open group is collapsed and focus is cleared before the database
                        // count is read.
                        if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                            expendadapter.collapseGroup(prevoiusgrps);
                        }

                        View focus = getCurrentFocus();
                        if (focus != null) {
                            focus.clearFocus();
                        }

                        if (!order_id.equals("")) {
                            if (dm.checkuserfillanyDamageProduct(order_id) > 0) {
                                // Clearing keeps values from any earlier use of cv out of this
                                // update.
                                cv.clear();
                                cv.put("damage_order_status", "Done");
                                // A count above zero means at least one row took the "Done"
                                // status, so there is data to upload. Otherwise the screen goes
                                // straight to the main activity without calling the server.
                                if (dm.UpdateDataStatus("Damage_Product", cv) > 0) {
                                    // The upload runs in the background, and onPostExecute
                                    // starts NewMainActivity once it finishes.
                                    new DamageResponse().execute();
                                } else {
                                    openMainActivity();
                                }
                            } else {
                                ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                            }
                        } else {
                            ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Connect to the WiFi or Mobile Data");
                    }
                } catch (Exception e) {
                    // Any exception here is only printed, and the user stays on this screen.
                    e.printStackTrace();
                }

            }
        });

        // Keeps one group open at a time. For example, expanding group 2 and then group 5
        // collapses group 2 and leaves prevoiusgrp at 5; expanding group 5 again collapses
        // nothing.
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Local to this listener and separate from the field prevoiusgrps; both start at -1.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    prevoiusgrps = groupPosition;
                    if (prevoiusgrp != -1) {
                        if (groupPosition != prevoiusgrp) {
                            expendadapter.collapseGroup(prevoiusgrp);
                        }
                    }
                    prevoiusgrp = groupPosition;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing a group drops focus from whichever view held it, including views
                // inside that group.
                View focus1 = getCurrentFocus();
                if (focus1 != null) {
                    focus1.clearFocus();
                }

            }
        });

        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the soft keyboard whenever the scroll state changes. It does this only
                // when a view in the window has focus, because the window token comes from that
                // view.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }

            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });

    }

    /**
     * Reads the categories first, then queries the products of each one by id. With categories A
     * (id 1) and B (id 2), Dataheader becomes [A, B], childdata becomes {A=1, B=2}, and
     * allcategorystore holds each category's product names under A and B. A category with no
     * products gets an empty list. An exception stops the load and keeps whatever was added up to
     * that point.
     */
    private void prepareData() {

        try {
            dm = new DataBaseManipulate(mContext);

            Cursor getcategory = dm.getAlldamageProductCategory();
            if (getcategory.getCount() > 0 && getcategory.moveToFirst()) {
                do {
                    String category_id = getcategory.getString(getcategory.getColumnIndex("category_id"));
                    String category_name = getcategory.getString(getcategory.getColumnIndex("category_name"));
                    Dataheader.add(category_name);
                    childdata.put(category_name, category_id);
                } while (getcategory.moveToNext());
            }
            getcategory.close();

            int size = Dataheader.size();
            for (int i = 0; i < size; i++) {
                String categoryname, categoryid;
                List<String> getProduct = new ArrayList<String>();

                categoryname = Dataheader.get(i);
                // The id is looked up by name, so two categories with the same name both receive
                // the products of the last id stored for that name.
                categoryid = childdata.get(categoryname);

                Cursor getProduct_obj = dm.getdamageProductRegardingCategory(categoryid);

                if (getProduct_obj.getCount() > 0 && getProduct_obj.moveToFirst()) {
                    do {
                        String pname = getProduct_obj.getString(getProduct_obj.getColumnIndex("p_name"));
                        getProduct.add(pname);
                    } while (getProduct_obj.moveToNext());
                }
                getProduct_obj.close();
                allcategorystore.put(Dataheader.get(i), getProduct);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {

        mContext = this;
        expendadapter = (ExpandableListView) findViewById(R.id.list_damage_product_expand);
        Dataheader = new ArrayList<String>();
        childdata = new HashMap<String, String>();
        allcategorystore = new HashMap<String, List<String>>();
        // A first adapter built from the context alone; setAdapter replaces it with one built from
        // the loaded data.
        damageadapter = new Damage_Expandable_Adapter(mContext);

        //********imei ,number********
        u = new Util(mContext);
        cv = new ContentValues();

        dm = new DataBaseManipulate(mContext);
        // Both ids come from preferences; an empty order id blocks submission later.
        dealer_id = Constants.getPrefrence(mContext, "damage_dealerid");
        order_id = Constants.getPrefrence(mContext, "damage_orderid");
        strImei = u.imei();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void setAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list itself take focus before its child views, and a
        // null group indicator hides the default expand arrow.
        expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);

        // The adapter receives the dealer id, order id and IMEI along with the groups and
        // children.
        damageadapter = new Damage_Expandable_Adapter(mContext, Dataheader, allcategorystore, dealer_id, order_id, strImei);
        expendadapter.setAdapter(damageadapter);
    }

    private void openMainActivity() {
        // This activity is not finished here, so it stays on the back stack under the main
        // activity.
        Intent i = new Intent(mContext, NewMainActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    public void onBackPressed() {

        // Removes rows of this order that match the "false" argument before leaving; the returned
        // count is only printed.
        int status = dm.deleteNonbookedDamageProduct("Damage_Product", order_id, "false");
        System.out.println("deletestatus" + status);

        Intent i = new Intent(mContext, Damage_Dealer_Activity.class);
        startActivity(i);
        // Finishing means the back key on the dealer screen does not return here.
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

    }

    /**
     * Builds parentobject as {"response": {...}}. DamageArray gets one entry per row of the
     * Damage_Product cursor, every other section is an empty array, and imei and user_id are
     * added. This must run before the POST in DamageResponse, which sends parentobject.
     */
    private void getSyncDamageDetail() {
        try {

            Cursor getdamage = dm.sync_common_method("Damage_Product");

            String imei_no = u.imei();
            String user_id = Constants.getPrefrence(Damage_Product_Activity.this, "User_id");
            JSONArray damageDetail = new JSONArray();
            JSONArray salesreporting = new JSONArray();
            JSONArray mtp = new JSONArray();
            JSONArray callwisereason = new JSONArray();
            JSONArray geofancing = new JSONArray();
            JSONArray compititor = new JSONArray();
            JSONArray complaint = new JSONArray();
            JSONArray checkoutlocation = new JSONArray();
            JSONArray isrDetail = new JSONArray();
            JSONArray blancestock = new JSONArray();
            JSONArray primaryinvoiceDetail = new JSONArray();
            JSONArray primaryinvoicesummary = new JSONArray();
            JSONArray payments = new JSONArray();
            JSONArray attendance = new JSONArray();
            JSONArray callwisereportingstatus = new JSONArray();
            JSONArray callWiseReporting = new JSONArray();
            JSONArray createCustomer = new JSONArray();
            JSONArray tracking = new JSONArray();
            JSONArray phonestatus = new JSONArray();
            JSONArray expenses = new JSONArray();

            JSONObject fianljson = new JSONObject();
            parentobject = new JSONObject();

            if (getdamage.getCount() > 0 && getdamage.moveToFirst()) {
                // i indexes damageDetail so entries keep cursor order: the first row goes to index
                // 0, the second to index 1.
                int i = 0;
                do {
                    String property_imei = getdamage.getString(getdamage.getColumnIndex("imei"));
                    String damage_current_date = getdamage.getString(getdamage.getColumnIndex("damage_current_date"));
                    String damage_current_time = getdamage.getString(getdamage.getColumnIndex("damage_current_time"));
                    String damage_dealer_id = getdamage.getString(getdamage.getColumnIndex("damage_dealer_id"));
                    String damage_product_name = getdamage.getString(getdamage.getColumnIndex("damage_product_name"));
                    String damage_product_quntity = getdamage.getString(getdamage.getColumnIndex("damage_product_quantity"));
                    String damage_product_mrp = getdamage.getString(getdamage.getColumnIndex("damage_product_mrp"));
                    String damage_product_salevalue = getdamage.getString(getdamage.getColumnIndex("damage_product_sale_value"));
                    String damage_product_categoryid = getdamage.getString(getdamage.getColumnIndex("damage_catagory_id"));
                    String damage_product_categoryname = getdamage.getString(getdamage.getColumnIndex("damage_catagory_name"));
                    String damage_product_orderid = getdamage.getString(getdamage.getColumnIndex("damage_order_id"));
                    String damage_product_code = getdamage.getString(getdamage.getColumnIndex("damage_product_code"));

                    // Date and time are joined with an underscore, so date D and time T give
                    // "D_T".
                    String date_time = damage_current_date + "_" + damage_current_time;

                    JSONObject object = new JSONObject();
                    object.put("date_time", date_time);
                    object.put("dealer_id", damage_dealer_id);
                    // The server's product_id is filled from the stored product code.
                    object.put("product_id", damage_product_code);
                    object.put("product_qty", damage_product_quntity);
                    object.put("product_mrp", damage_product_mrp);
                    object.put("product_sale_value", damage_product_salevalue);
                    object.put("order_id", damage_product_orderid);
                    damageDetail.put(i, object);
                    i++;
                } while (getdamage.moveToNext());
            }
            getdamage.close();

            fianljson.put("DamageArray", damageDetail);
            fianljson.put("SalesReporting", salesreporting);
            fianljson.put("Expense", expenses);
            fianljson.put("GeoFancing", geofancing);
            fianljson.put("CallWiseReason", callwisereason);
            fianljson.put("Mtp", mtp);
            fianljson.put("Compititor", compititor);
            fianljson.put("Complaint", complaint);
            fianljson.put("Checkoutlocation", checkoutlocation);
            fianljson.put("ISRDetail", isrDetail);
            fianljson.put("BalanceStock", blancestock);
            fianljson.put("PrimarySaleDetail", primaryinvoiceDetail);
            fianljson.put("PrimarySaleSummary", primaryinvoicesummary);
            fianljson.put("PaymentCollection", payments);
            fianljson.put("Attandance", attendance);
            fianljson.put("CallWiseReportingStatus", callwisereportingstatus);
            fianljson.put("CallWiseReporting", callWiseReporting);
            fianljson.put("CreateCustomer", createCustomer);
            fianljson.put("Tracking", tracking);
            fianljson.put("submitPhonestatus", phonestatus);
            fianljson.put("imei", imei_no);
            fianljson.put("user_id", user_id);
            parentobject.put("response", fianljson);


            System.out.println("JsonDamage-------" + damageDetail.toString());
        } catch (Exception e) {
            // If an exception occurs before the final put, parentobject stays an empty object, and
            // that empty object is what gets posted.
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, builds and posts the payload off the main thread,
     * then handles the reply on the main thread.
     */
    public class DamageResponse extends AsyncTask<Void, Void, String> {
        private ProgressDialog pd;

        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(Damage_Product_Activity.this);
            pd.setMessage("Please Wait...");
            pd.show();
            pd.setCancelable(false);
        }

        protected String doInBackground(Void... param) {
            String response = "";
            getSyncDamageDetail();
            // The POST body is parentobject as left by getSyncDamageDetail just above.
            response = Constants.sendByPOSTJson(Variables.main_url + "sync_post.php", parentobject);
            return response;
        }

        protected void onPostExecute(String result) {

            // Only the exact reply "Y" counts as success: a toast is shown and dm.damage_delete
            // runs. Any other reply keeps the local rows. In both cases the dialog closes and the
            // main activity opens.
            if (result.equals("Y")) {
                ToastMessage.getInstance(mContext).showSmallMessage("Damage Product has been Submitted Successfully");
                dm.damage_delete();
            }
            pd.dismiss();
            openMainActivity();
        }
    }


}
