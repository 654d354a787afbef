/*
 * Lets a user fill an outlet checklist against the products of the current order, grouped by
 * category in an expandable list. initData reads the dealer, beat, retailer and order ids from
 * preferences. It builds the group titles and child lists with preparelistData1 and attaches them
 * through setProductAdapter2, handing the adapter the order id. Submit opens the edit screen only
 * when the database already holds at least one filled entry for that order. Back never leaves
 * directly: it opens a confirmation dialog, and Yes deletes the order's checklist data and returns
 * to the retailer screen.
 */
package pritalor.msell.Rasna;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.retailerpackage.Retailer;

public class OutletCheckListStockActivity extends AppCompatActivity {

    ExpandableListView categoryliastview;
    private ExpandableListAdapterOutletCheckList listAdapter21;
    /**
     * Group titles in display order; listDataChild maps each title to the product codes listed
     * under it.
     */
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    Context context;
    public String retailer_name;
    private String retailer_weight_rate = "";
    /**
     * Index of the last expanded group, or -1 before any expansion; submit uses it to collapse
     * that group.
     */
    private int Group_position = -1;
    DataBaseManipulate db;
    Button submit_btn;
    /**
     * order_id is read from preferences in initData, and an empty value blocks submit. mRemarks
     * stays empty and is only handed to the adapter.
     */
    String order_id = "", mRemarks = "";
    private String fullProductName = "";
    /**
     * Overwritten for each category while preparelistData1 walks the cursor, so afterwards these
     * hold the values of the last category read.
     */
    public String productcat_id = "";

    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    public String mcc_mnc_lac_cellId = "";
    public String productDisplayString = "";
    public String productFacingString = "";
    public String offerRunningInStoreString = "";
    public String signageAvailableForAllProductString = "";
    public String visibilityProvidedString = "";

    public String retailerName = "";
    public String retailerLocation = "";
    private String classification_name = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_list_stock);
        initData();
    }

    private void initData() {

        context = OutletCheckListStockActivity.this;
        db = new DataBaseManipulate(context);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("OutletCheckListStock");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);

        // All ids are read once here, so preference changes made after creation are not seen by
        // this screen.
        dealer_id = Constants.getPrefrence(context, "DEALERID");
        beat_id = Constants.getPrefrence(context, "BEATID");
        retailer_id = Constants.getPrefrence(context, "RETAILERID");
        retailer_name = Constants.getPrefrence(context, "RETAILERNAME");
        order_id = Constants.getPrefrence(context, "outlet_check_list_order_id");

        retailerName = Constants.getPrefrence(context, "retailerName");
        retailerLocation = Constants.getPrefrence(context, "retailerLocation");


        productDisplayString = Constants.getPrefrence(context, "productDisplayString");
        productFacingString = Constants.getPrefrence(context, "productFacingString");
        offerRunningInStoreString = Constants.getPrefrence(context, "offerRunningInStoreString");
        signageAvailableForAllProductString = Constants.getPrefrence(context, "signageAvailableForAllProductString");
        visibilityProvidedString = Constants.getPrefrence(context, "visibilityProvidedString");


        submit_btn = (Button) findViewById(R.id.submit_btn);
        submit_btn.setTextColor(context.getResources().getColor(R.color.WHITE));
        categoryliastview = (ExpandableListView) findViewById(R.id.categoryliastview);

        // An empty search string matches every product name, because contains("") is always true,
        // so this build lists every product of each category.
        preparelistData1("");
        // Must follow preparelistData1, because the adapter is built from listDataHeader and
        // listDataChild, which are null before that call.
        setProductAdapter2();

        submit_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {

                    // Collapsing the open group and clearing focus before the database check ends
                    // any editing still in progress inside the list rows.
                    if (Group_position != -1) {
                        if (categoryliastview.isGroupExpanded(Group_position)) {
                            categoryliastview.collapseGroup(Group_position);
                        }
                    }

                    View current = getCurrentFocus();
                    if (current != null)
                        current.clearFocus();

                    if (!order_id.equals("")) {

                        // Number of entries stored for this order; zero means nothing has been
                        // filled yet.
                        int a = db.checkUserFillAnyOutletCheckListStock(order_id);

                        if (a > 0) {

                            Intent i = new Intent(context, OutletCheckListStockEditActivity.class);
                            // When preTOcurrent holds "true12", the edit screen opens with TAG
                            // "previous" and the flag is reset to "false", so it applies to one
                            // submit only. Otherwise TAG is "current" and the order id is saved
                            // under orderid_callwise.
                            if (Constants.getPrefrence(context, "preTOcurrent").equals("true12")) {
                                i.putExtra("TAG", "previous");
                                Constants.setPrefrence(context, "preTOcurrent", "false");
                            } else {
                                i.putExtra("TAG", "current");
                                Constants.setPrefrence(context, "orderid_callwise", order_id);
                            }
                            startActivity(i);
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        } else {
                            ToastMessage.getInstance(context).showSmallMessage("Please Fill Some Product First !!");
                        }

                    } else {
                        ToastMessage.getInstance(context).showSmallMessage("Order id Miss !!!");
                    }


                } catch (Exception ex) {
                    // Any exception here is only logged, and the user stays on this screen.
                    ex.printStackTrace();
                }
            }
        });


        categoryliastview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Lives in the listener, so it persists across expansions. With the collapse below it
            // keeps at most one group open: expanding group 3 while group 1 is open collapses
            // group 1.
            int prevoiusgrp = -1;

            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;

                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
                        categoryliastview.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;

                    View current = getCurrentFocus();
                    if (current != null)
                        current.clearFocus();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });





        categoryliastview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            public void onGroupCollapse(int groupPosition) {

                View current = getCurrentFocus();
                if (current != null) current.clearFocus();
            }
        });

        categoryliastview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On every scroll state change the soft keyboard is hidden if some view holds
                // focus.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(OutletCheckListStockActivity.this.getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    private void setProductAdapter2() {
        // Lets the list take focus before its child views; the group indicator arrows are removed.
        categoryliastview.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        categoryliastview.setGroupIndicator(null);
        listAdapter21 = new ExpandableListAdapterOutletCheckList(context, listDataHeader, listDataChild, order_id, mRemarks);
        categoryliastview.setAdapter(listAdapter21);
    }

    private void preparelistData1(String searchproduct) {

        // New collections are made on each call, so the clear calls that follow find nothing to
        // remove.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        listDataHeader.clear();
        listDataChild.clear();

        String productname = "";

        // One row per category, giving the category id, name and classification name used below.
        Cursor productcat = db.getAllProductCategory1();


        if (productcat.getCount() > 0) {

            if (productcat.moveToFirst()) {
                int header_count = 0;

                do {

                    productcat_id = productcat.getString(productcat.getColumnIndex("category_id"));
                    productcat_name = productcat.getString(productcat.getColumnIndex("category_name"));
                    classification_name = productcat.getString(productcat.getColumnIndex("classification_name"));

                    boolean productpresent_flag = true;

                    String company_id = db.getCompanyId();
                    // For company "213" the title is the classification alone, so all its
                    // categories of one classification merge under one header. Other companies use
                    // "classification/category", e.g. "A/B".
                    if (company_id.equalsIgnoreCase("213")) {
                        fullProductName = classification_name.trim();
                    } else {
                        fullProductName = classification_name.trim() + "/" + productcat_name.trim();
                    }


                    List<String> nowProductlist = new ArrayList<>();

                    Cursor products;
                    // Company "50" selects products by dealer as well as by category; both queries
                    // also take the order id.
                    if (company_id.equals("50")) {
                        products = db.getDealerProductRegardingCategoryNotInOrder(productcat_id, order_id, dealer_id);
                    } else {
                        products = db.getProductRegardingCategoryNotInOrder(productcat_id, order_id);
                    }
                    int product_count = products.getCount();

                    if (product_count > 0) {
                        if (products.moveToFirst()) {
                            do {


                                productname = products.getString(products.getColumnIndex("p_name"));
                                String category_MRP = products.getString(products.getColumnIndex("mrp"));
                                retailer_weight_rate = products.getString(products.getColumnIndex("retailer_weight_rate"));
                                String p_code = products.getString(products.getColumnIndex("p_code"));
                                String product_image = products.getString(products.getColumnIndex("product_image"));


                                String nowproductName = productname;

                                // Only the product name is lowercased, so the search term must
                                // already be lowercase to match names that have capitals.
                                if (nowproductName.toLowerCase().contains(searchproduct)) {
                                    if (productpresent_flag) {
                                        productpresent_flag = false;
                                    }
                                    // The child list stores product codes, not names.
                                    nowProductlist.add(p_code);
                                }


                            } while (products.moveToNext());

                        }
                    }
                    // Each category's product cursor is closed before the next category is read.
                    if (products != null) {
                        products.close();
                    }

                    // A category with no product matching the search adds no header.
                    if (productpresent_flag == false) {
                        if (listDataChild.containsKey(fullProductName)) {
                            listDataChild.get(fullProductName).addAll(nowProductlist);
                        } else {
                            listDataHeader.add(fullProductName);
                            // header_count always equals the header list size before the add, so
                            // get(header_count) is the header just added. Categories that produce
                            // the same header text share one header and its children.
                            listDataChild.put(listDataHeader.get(header_count), nowProductlist); // Header, Child data

                            header_count++;
                        }
                    }

                } while (productcat.moveToNext());
            }


        }
        if (productcat != null) {
            productcat.close();
        }

    }


    /**
     * Back is intercepted so that leaving always goes through the cancel dialog.
     */
    @Override
    public void onBackPressed() {
        orderCancelDialog();
    }

    public void orderCancelDialog() {

        // Neither back nor an outside touch dismisses it, so the user must press Yes or No.
        final Dialog dialog = new Dialog(OutletCheckListStockActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Full screen width and centred; the height follows the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button Ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);

        title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        txt_dialog_title.setText(getResources().getString(R.string.order_cancel));
        text_dialog.setText(getResources().getString(R.string.do_you_really_want));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        Ok_btn.setText(getResources().getString(R.string.pro_yes));


        Ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes deletes what was stored for this order under outletCheckListStock, then
                // opens the retailer screen and finishes this one, so going back from there does
                // not return here.
                db.deleteSaleOrder("outletCheckListStock", order_id, "false");

                dialog.dismiss();

                Intent inetn = new Intent(context, Retailer.class);
                startActivity(inetn);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Returns true whatever the super call reports.
        super.onSupportNavigateUp();
        return true;
    }

}
