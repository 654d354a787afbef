/*
 * Shows the product categories from the local database as groups of an expandable list, each
 * opening to its product names, so stock can be entered for the order id held in preferences.
 * onCreate runs initData first, because it sets mContext and the views that every later step uses.
 * It then reads the dealer, beat, order and retailer ids, takes a location fix, fills the lists
 * and only then builds the adapter, which is given all of these values. Submit moves on to the
 * stock preview only when the database reports filled products for the order. Skip, back and up
 * each lead to another screen.
 */
package pritalor.msell.callWiseReporting;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.RetailerStockPreview;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Util;

public class RetailerBalanceStock3 extends AppCompatActivity {

    /**
     * The list view that shows categories as groups and their products as children.
     */
    private ExpandableListView expendadapter;
    private RetailerBalanceStockAdapter1 dataadapter;
    /**
     * Category names in database order; a group's position is its index in this list.
     */
    private List<String> Dataheader;
    /**
     * Category name to category id, used by prepareData to fetch each category's products; a
     * repeated name keeps only the id read last, so both groups of that name list the same
     * products.
     */
    private HashMap<String, String> childdata;
    /**
     * Category name to the product names under it; every name in Dataheader gets an entry,
     * possibly an empty list.
     */
    private HashMap<String, List<String>> allcategorystore;
    private Context mContext;
    private ContentValues cv;
    private DataBaseManipulate dm;
    /**
     * Position of the group expanded last, kept so submit can collapse it; -1 until a group has
     * been expanded.
     */
    private int prevoiusgrps = -1;
    private TextView grandTotalTextView;
    private Util u;
    private String dealer_id = "",order_id="";
    String beat_id = "",new_orderid = "",retailer_id = "";
    private GPSTracker gps;
    // Whether mobile data was already on when getLatlongMCCMNCAddress turned it on.
    private boolean dataWasOn = true;
    private String strlat = "", strlng = "", str_mcc_mnc_lac_cellId = "", address, strImei = "",dealer_name = "",dealer_name1 = "";
    Button skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_balance_stock);

        Toolbar ToolBarShowStocklist = (Toolbar) findViewById(R.id.toolbar);
        ToolBarShowStocklist.setTitle("Retailer Stock");
        setSupportActionBar(ToolBarShowStocklist);

        // Must run first: it sets mContext, which the preference reads below need, and finds the
        // list and skip button used further down.
        initData();

        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");

        // Runs before setAdapter because the adapter is built with the coordinates, address and
        // cell ids this fills in.
        getLatlongMCCMNCAddress();
        // Fills the header list and the product map that setAdapter hands to the adapter.
        prepareData();
        setAdapter();


        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves with hasStock set to NO; this activity is not finished and stays on the
                // back stack.
                Intent intent = new Intent(mContext, MerchandiseActivityNew.class);
                intent.putExtra("hasStock", "NO");
                startActivity(intent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });




        findViewById(R.id.btn_submit_balancestock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Collapsing the open group makes the list call the adapter's
                    // onGroupCollapsed, so this happens before the database count is read; focus
                    // is then taken off any edit field in the collapsed rows.
                    if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                        expendadapter.collapseGroup(prevoiusgrps);
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null){
                            currentFocus.clearFocus();
                        }
                    }

                    // An empty order id from preferences stops here with a message instead of
                    // querying the database.
                    if (!new_orderid.equals("")) {
                        // Count returned by the database for this order; only a value above zero
                        // moves on, and zero keeps the user on this screen with a message.
                        int checkuserfillanystockproduct = dm.checkuserfillanystockproduct(new_orderid);
                        if (checkuserfillanystockproduct > 0) {

                            if (checkuserfillanystockproduct > 0) {

                                Intent in = new Intent(mContext, RetailerStockPreview.class);
                                // Saved under orderid_callwise before the preview starts; this
                                // screen then finishes, so back from the preview does not return
                                // here.
                                Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                                in.putExtra("TAG", "current");
                                startActivity(in);
                                finish();
                                overridePendingTransition(R.anim.animation_enter_from_right,
                                        R.anim.animation_leave_out_to_left);
                            } else {

                                Toast.makeText(RetailerBalanceStock3.this, "Please fill quantity", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Group expanded last as this listener saw it; kept apart from prevoiusgrps, which
            // submit reads.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    prevoiusgrps = groupPosition;
                    // Keeps at most one group open: expanding group 3 when group 1 was the last
                    // expanded collapses group 1, which also fires the collapse listener below.
                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
                        expendadapter.collapseGroup(prevoiusgrp);
                    }

                    prevoiusgrp = groupPosition;
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null){
                        currentFocus.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // Clears focus so no edit field in the collapsed rows keeps it.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null){
                    currentFocus.clearFocus();
                }
            }
        });
        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard on any scroll state change while a view has focus; flag 0
                // asks for no special hide options.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if(getWindow().getCurrentFocus()!=null)
                    imm.hideSoftInputFromWindow(
                            getWindow().getCurrentFocus().getWindowToken(),
                            0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }


        });
    }

    private void prepareData() {
        try {
            // Replaces the instance made in initData; both are built from the same context.
            dm = new DataBaseManipulate(mContext);
            Cursor cursor = dm.getAllProductCategory();
            String categoryid, categoryname;
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // getColumnIndex gives -1 for a missing column, and the throw that follows
                        // is caught below, leaving the lists partly filled.
                        categoryid = cursor.getString(cursor.getColumnIndex("category_id"));
                        categoryname = cursor.getString(cursor.getColumnIndex("category_name"));
                        Dataheader.add(categoryname);
                        childdata.put(categoryname, categoryid);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            int categorysize = Dataheader.size();

            // One product query per category id, in header order; a category with no products
            // still gets an empty list, so the adapter counts zero children for it.
            for (int i = 0; i < categorysize; i++) {
                List<String> catproduct = new ArrayList<String>();
                String key = Dataheader.get(i);
                String ky = childdata.get(key);
                Cursor cursor1 = dm.getProductRegardingCategory(ky);

                if (cursor1.getCount() > 0) {
                    if (cursor1.moveToFirst()) {
                        do {
                            String pname = cursor1.getString(cursor1.getColumnIndex("p_name"));
                            catproduct.add(pname);
                        } while (cursor1.moveToNext());
                    }
                }
                cursor1.close();
                allcategorystore.put(Dataheader.get(i), catproduct);
            }
        } catch (Exception e) {
            // Failures are only printed; the screen goes on with whatever was read so far.
            e.printStackTrace();
        }

    }

    private void initData() {
        mContext = this;
        skipButton = (Button) findViewById(R.id. btn_skip );
        expendadapter = (ExpandableListView) findViewById(R.id.list_balance_stock_expand);
        Dataheader = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        dataadapter = new RetailerBalanceStockAdapter1(mContext);
        u = new Util(mContext);
        cv = new ContentValues();
        dm = new DataBaseManipulate(mContext);
        gps = new GPSTracker(mContext);
        // Read once here and passed to the adapter.
        strImei = u.imei();


    }

    private void setAdapter() {

        // The list takes focus itself before passing it to a row's edit field.
        expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        // Removes the default group arrow.
        expendadapter.setGroupIndicator(null);
        // Location values go in as getLatlongMCCMNCAddress read them in onCreate.
        dataadapter = new RetailerBalanceStockAdapter1(mContext, Dataheader, allcategorystore, dealer_id, new_orderid,strlat, strlng, str_mcc_mnc_lac_cellId, address, strImei, beat_id, retailer_id);
        expendadapter.setAdapter(dataadapter);
    }
    private void getLatlongMCCMNCAddress() {
        try {
            // Reads the mobile data setting by reflection; if the call fails, dataWasOn stays true
            // and onDestroy leaves data on.
            dataWasOn = (Boolean) ConnectivityManager.class.getMethod("getMobileDataEnabled").invoke(getSystemService(CONNECTIVITY_SERVICE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Turns data and GPS on before reading the position; onDestroy turns them off again
            // only where they were off.
            Constants.DataConnectionOn(mContext, true);
            Constants.turnGPSOn(mContext);
            // check if a location source is available
            if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {
                strlat = Double.toString(gps.getLatitude());
                strlng = Double.toString(gps.getLongitude());
            } else {
                strlat = "0.0";
                strlng = "0.0";
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
        // Runs outside the try, so it works from whatever strings the block above left.
        address = Constants.showLocationString(Double.valueOf(strlat), Double.valueOf(strlng), mContext);
        str_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns data and GPS off only where they were off before getLatlongMCCMNCAddress turned
        // them on; gps read the GPS state when it was made in initData.
        if (!dataWasOn) {
            Constants.DataConnectionOn(mContext, false);
        }
        if (!gps.isGPSEnabled) {
            Constants.turnGPSOff(mContext);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to RetailerClass and finishes this screen.
        Intent in = new Intent(mContext, RetailerClass.class);
        startActivity(in);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Unlike back, this does not finish, so this screen remains under RetailerClass on the
        // back stack.
        startActivity(new Intent(this, RetailerClass.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        return true;
    }
}
