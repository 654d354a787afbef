/*
 * Shows product categories as an expandable list, where each group holds that category's product
 * names read from the local database. The user can submit or abandon the current primary sale
 * order. onCreate must run initData first, since it creates the collections, the database helper
 * and the dealer and order ids that data preparation and the adapter use. Submitting marks
 * Primary_Sale rows Done, records sync status and moves on to MerchandiseActivityNew. Going back
 * deletes the order's non-booked Primary_Sale rows and returns to a dashboard chosen by the user's
 * is_junior flag.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class RetailerBalanceStock extends Activity {
    /**
     * Static, and set to this activity in initData. It is used for toasts, intents, preferences
     * and the database helper.
     */
    private static Context mContext;

    private ExpandableListView expendadapter;
    private List<String> Dataheader;
    private HashMap<String, String> childdata;
    private HashMap<String, List<String>> allcategorystore;
    private RetailerBalanceStockAdapter dataadapter;
    /**
     * Holds the last expanded group. The expand listener writes it and submit reads it to collapse
     * that group; it stays -1 until a group expands.
     */
    private int prevoiusgrps = -1;
    //Data Member
    private String dealer_id = "";
    private String order_id = "";
    private String current_date = "";
    private String current_time = "";

    private DataBaseManipulate db;
    ContentValues cv;
    String company_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_sale);
        initData();
        // The company id read from the database picks which loader fills the list. Both loaders
        // fill the same three collections.
        if (company_id.equals("213")) {
            prepareDataRasna();
        } else{
            prepareData();
        }


        // Must follow data preparation, because the adapter is built from the filled header list
        // and product map.
        setAdapter();


        findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The open group is collapsed and focus is cleared before the status update.
                    // Any failure in this block is printed, and then no toast or navigation
                    // follows.
                    if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                        expendadapter.collapseGroup(prevoiusgrps);
                    }
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                    cv.clear();
                    cv.put("primary_order_status", "Done");
                    // Sets primary_order_status to Done on Primary_Sale through UpdateDataStatus,
                    // which decides the rows it changes.
                    db.UpdateDataStatus("Primary_Sale", cv);
                    db.insertStatusOfSyncData();

                    ToastMessage.getInstance(mContext).showSmallMessage("Primary Sale Submitted Successfully... ");
                    Intent motionCompetitionIntent = new Intent(mContext, MerchandiseActivityNew.class);
                    startActivity(motionCompetitionIntent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*
         * By adding this listener, only single group is expandable at a time
         */
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // The listener keeps its own previous group, separate from the activity field, and
            // collapses it when another group opens. For example, opening 2 and then 5 collapses
            // 2, while reopening the same group collapses nothing.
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Clearing focus on collapse leaves no input in the closed group focused.
                View vv = getCurrentFocus();
                if (vv != null) {
                    vv.clearFocus();
                }
            }
        });

        /*
         * To hide the keyboard when the ExpandableListView is scrolled
         */
        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change, including returning to idle, hides the keyboard while a
                // view has focus.
                InputMethodManager imm = (InputMethodManager) RetailerBalanceStock.this.getSystemService(INPUT_METHOD_SERVICE);
                if (RetailerBalanceStock.this.getWindow().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(RetailerBalanceStock.this.getWindow().getCurrentFocus()
                            .getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /*
     * Prepare expandable list view Data
     */
    private void prepareData() {
        // Works in two passes. First, each category row adds its name to Dataheader and maps name
        // to id in childdata. Then each header's id loads its product names into allcategorystore,
        // so categories A (id 1) and B (id 2) give headers [A, B] with product lists for ids 1 and
        // 2. Two categories sharing one name add two headers but keep only the later id, so both
        // show that category's products.
        try {
            Cursor c = db.getAllProductCategory();
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String id = c.getString(c.getColumnIndex("category_id"));
                        String cat = c.getString(c.getColumnIndex("category_name"));
                        Dataheader.add(cat);
                        childdata.put(cat, id);
                    } while (c.moveToNext());
                }
            }
            // An empty category cursor leaves every collection empty and the list shows no groups.
            // An exception part way through keeps whatever was filled so far.
            c.close();
            for (int i = 0; i < Dataheader.size(); i++) {
                ArrayList<String> title = new ArrayList<String>();
                String cat = Dataheader.get(i);
                String id = childdata.get(cat);

                c = db.getProductRegardingCategory(id);
                if (c.getCount() > 0) {
                    if (c.moveToFirst()) {
                        do {
                            title.add(c.getString(c.getColumnIndex("p_name")));
                        } while (c.moveToNext());
                    }
                }
                c.close();

                allcategorystore.put(Dataheader.get(i), title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void prepareDataRasna() {
        // Fills the collections using the same category and product queries and the same steps as
        // prepareData.
        try {
            Cursor c = db.getAllProductCategory();
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String id = c.getString(c.getColumnIndex("category_id"));
                        String cat = c.getString(c.getColumnIndex("category_name"));
                        Dataheader.add(cat);
                        childdata.put(cat, id);
                    } while (c.moveToNext());
                }
            }
            c.close();
            for (int i = 0; i < Dataheader.size(); i++) {
                ArrayList<String> title = new ArrayList<String>();
                String cat = Dataheader.get(i);
                String id = childdata.get(cat);

                c = db.getProductRegardingCategory(id);
                if (c.getCount() > 0) {
                    if (c.moveToFirst()) {
                        do {
                            title.add(c.getString(c.getColumnIndex("p_name")));
                        } while (c.moveToNext());
                    }
                }
                c.close();

                allcategorystore.put(Dataheader.get(i), title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Initialize the variables
     */
    private void initData() {
        // Runs first in onCreate, after setContentView, because the list view must already exist.
        mContext = this;
        expendadapter = (ExpandableListView) this.findViewById(R.id.expenddata);
        Dataheader = new ArrayList<String>();
        childdata = new HashMap<String, String>();
        allcategorystore = new HashMap<String, List<String>>();
        // setAdapter later replaces this adapter with one built from the prepared data.
        dataadapter = new RetailerBalanceStockAdapter(mContext);
        db = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        current_date = Validation.getDate();
        current_time = Validation.getTime();
        // The dealer and order ids come from the PRIMARYSALE_DEALERID and PRIMARYSALE_ORDERID
        // preferences. order_id also selects the rows deleted on back.
        dealer_id = Constants.getPrefrence(mContext, "PRIMARYSALE_DEALERID");
        order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");

        company_id = db.getCompanyId();

    }

    /*
     * Set the adapter for Expandable list view items
     */
    private void setAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before its children, and the group
        // indicator arrow is hidden.
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        dataadapter = new RetailerBalanceStockAdapter(mContext, Dataheader, allcategorystore, dealer_id, order_id, current_date,
                current_time);
        expendadapter.setAdapter(dataadapter);
    }

    @Override
    public void onBackPressed() {

        // Deletes this order's Primary_Sale rows matched with "false", and the returned count is
        // only printed.
        int del_status = db.deleteNonbookedPrimarySaleOrder("Primary_Sale", order_id,"false");
        System.out.println("delete_status------"+del_status);

        Cursor cursor = db.getUserInformation();

        // super.onBackPressed is not called, so back leaves only through these intents. With no
        // user row, the cursor is closed and the screen stays open.
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            if(cursor.getString(cursor.getColumnIndex("is_junior")).equals("0"))
            {
                cursor.close();
                Intent iIntent = new Intent(mContext, NewMainActivity.class);
                // CLEAR_TOP brings back an existing dashboard instance and removes the activities
                // above it, and finish then closes this screen.
                iIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            }else {

                cursor.close();
                Intent iIntent = new Intent(mContext, SeniorDashBoardActivity.class);
                iIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();

            }

       } else {
            cursor.close();
        }

    }
}
