/*
 * Displays the product categories stored in the local database as an expandable list of products
 * not yet added to the working order, narrowed by a search box. From here the user can open the
 * order review screen, load a previous order, or close the visit as non-productive with a remark.
 * onCreate first calls initData, which creates the database helper, the shared ContentValues, the
 * GPS tracker and the view references that every later step uses. It then works out the order id
 * from the intent and shared preferences. After that, preparelistData1 fills listDataHeader and
 * listDataChild, and setProductAdapter hands them to a new adapter together with new_orderid and
 * mRemarks. Location comes from GPSTracker once during onCreate, and a GoogleApiClient asks for
 * location settings when the GPS provider is off.
 */
package pritalor.msell.Mahodar;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.MustSale;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * The activity itself is passed to the GoogleApiClient builder as its connection and failure
 * listener, so onConnected and onConnectionFailed below receive those callbacks.
 */
public class AddSecondaryProductMahodar extends AppCompatActivity implements AbsListView.OnScrollListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Replaced with a new instance each time setProductAdapter runs, which happens after every
     * keystroke in the search box.
     */
    ExpandableListAdapterMahodar listAdapter2;
    /**
     * One ContentValues shared by the order-moving step, non_productive and
     * push_geofancing_notification; each of them clears it before putting values.
     */
    private ContentValues cv;
    private GPSTracker gps;
    private Context mContext;
    /**
     * productcat_id, productcat_name and classification_name are overwritten for each category row
     * while the list is built, so afterwards they hold the values of the last category read.
     */
    public String productcat_id = "";
    /**
     * Id of the order whose rows in tempdatastore are being edited; it stays empty if onCreate
     * matches none of its tag cases, and the preview button refuses to continue while it is empty.
     */
    public String new_orderid = "";
    public String productcat_name = "";
    /**
     * Maps category name to category id; only prepareListData fills it, and two categories with
     * the same name keep only the id read last.
     */
    private Hashtable<String, String> allCategoryRecord;
    /**
     * Keyed by the header strings in listDataHeader; if two categories produce the same header
     * text, the header list holds both entries but the map keeps only the later child list.
     */
    private HashMap<String, List<String>> listDataChild;
    ArrayList<BottomNavModel> bottomNavModuleList;
    private List<String> listDataHeader;
    private DataBaseManipulate db;
    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    public String retailer_name;
    public String mcc_mnc_lac_cellId = "";
    private ExpandableListView expListView;
    /**
     * Index of the group most recently expanded, or -1 if none; it is used to collapse that group
     * before the list is rebuilt.
     */
    private int Group_position = -1;
    EditText searchproducts;
    /**
     * latitude and longitude stay 0.0 when GPSTracker reports that it cannot get a location.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private Button viewallproduct_btn;
    private LocationManager locationManager;
    private Button previous_btn;
    private String geo_address = "";
    private String classification_name = "";
    private String fullProductName = "";
    private Button mAddRemarksButton;
    /**
     * Null until a remarks dialog sets it; its current value is passed into each new adapter.
     */
    public String mRemarks;
    EditText mDialogRemarksEditText;
    private Button mDialogAddRemarksButton;
    private Button exitButton;
    /**
     * Static, so it points at the button of whichever instance ran initData most recently.
     */
    public static Button data_btn;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to startResolutionForResult when the location settings check needs the
     * user to act.
     */
    static final int REQUEST_LOCATION = 101;
    Dialog mDialog;
    /**
     * Number of bottom navigation modules loaded by prepareDataList2; setBottomListViewAdapter
     * uses it as the grid span count.
     */
    int count=0;

    /**
     * setContentView has to come before initData because initData looks up views. The list is then
     * built only after new_orderid is resolved, since preparelistData1 leaves out products already
     * in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_secondary_product_mahodar);
        initData();

        // If the GPS provider is off, enableGPS builds a GoogleApiClient whose onConnected shows
        // the system prompt to turn location on. The location fix below is read only once, here,
        // and is never refreshed later in this activity.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            enableGPS();
        }
        //call get latitude and longitude method
        getLatLongAndMccMncLac();

        // The caller must supply ACTIVITY_TAG; it selects where the working order id comes from,
        // and a value other than the two handled here leaves new_orderid empty.
        String state = getIntent().getStringExtra("ACTIVITY_TAG");

        if (state.equals("retailer_activity"))
        {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        }
        else if (state.equals("productedit_activity"))
        {
            // BUTTON_TAG is expected to be "current" or "previous"; any other value leaves
            // new_orderid empty.
            String TAG = Constants.getPrefrence(mContext, "BUTTON_TAG");

            if (TAG.equals("current"))
            {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");

            } else if (TAG.equals("previous")) {

                String previoustocurrent = Constants.getPrefrence(mContext, "preTOcurrent");

                // preTOcurrent selects one of three cases. "true" moves the previous order's rows
                // into the current order, "true12" keeps working on the previous order id itself,
                // and any other value uses the current order id.
                if (previoustocurrent.equals("true"))
                {
                    String previousorderid = Constants.getPrefrence(mContext, "previous_orderid");
                    cv.clear();
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    // Rows of the previous order that are marked "done" are moved to the current
                    // order id and set back to "false". The flag is reset only when at least one
                    // row moves; either way new_orderid becomes the current order id.
                    long previoustocurrent1 = db.MakingPreviousToCurrent_Order("tempdatastore", cv, previousorderid, "done");
                    System.out.println("previoustocurrent" + previoustocurrent1);
                    if (previoustocurrent1 > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    } else {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                    }

                } else if (previoustocurrent.equals("true12")) {
                    // With "true12" the previous order id becomes the working order, so products
                    // picked here are added to that order directly.
                    new_orderid = Constants.getPrefrence(mContext, "previous_orderid");
                } else {

                    new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                }

            }
        }

        // dealer_id, beat_id, retailer_id and retailer_name are read after the list is built,
        // which is possible because building the list does not use them.
        preparelistData1("");
        setProductAdapter();
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        // Keeps at most one group open. Expanding group 5 while group 2 is open collapses 2 and
        // records 5, while expanding the same group again skips the collapse. prevoiusgrp lives in
        // this listener object, not in the activity.
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            int prevoiusgrp = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;
                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp)
                    {
                            expListView.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();

                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition)
            {
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();

                }
            }
        });

        previous_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The cursor below returns this retailer's and dealer's rows marked "done"; the
                // loop keeps overwriting the id, so the id of the last row read wins.
                String previousorder_id_status = "";
                //get checked previous order record
                Cursor cursor1 = db.checkPreviousRecord1(retailer_id, "done", dealer_id);

                if (cursor1.getCount() > 0) {
                    if (cursor1.moveToFirst()) {
                        do {

                            previousorder_id_status = cursor1.getString(cursor1.getColumnIndex("temp_pro_order_id"));
                        } while (cursor1.moveToNext());
                    }

                    // An empty id leads to a toast. Otherwise the id is saved as previous_orderid,
                    // which the edit screen opened with TAG "previous" can then read.
                    if (!previousorder_id_status.equals("")) {

                        Intent intent = new Intent(mContext, ProductEditMahodarActivity.class);
                        Constants.setPrefrence(mContext, "previous_orderid", previousorder_id_status);
                        intent.putExtra("TAG", "previous");
                        startActivity(intent);
                        finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");
                    }
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
                // Closed after every branch, including when no previous order was found.
                cursor1.close();
            }
        });

        //search_edittext
        searchproducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke rebuilds the whole list from the database with a case-insensitive
            // substring match, so "sal" keeps "Salt 1kg", and an empty string keeps every product.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                String text = s.toString();
                preparelistData1(text);
                // The remembered group index refers to the list built before this keystroke, so
                // that group is collapsed before the filtered adapter replaces it.
                if (Group_position != -1) {

                    if (expListView.isGroupExpanded(Group_position)) {

                        expListView.collapseGroup(Group_position);

                    }
                }


                setProductAdapter();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //view product button
        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                try {


                    // Closes any open group and clears focus before the product counts are
                    // checked, so the view is reset whichever way the checks go.
                    if (Group_position != -1) {

                        if (expListView.isGroupExpanded(Group_position)) {

                            expListView.collapseGroup(Group_position);
                        }
                    }

                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();

                    }
                    // Review needs a non-empty order id and at least one filled product in that
                    // order, as counted by checkuserfillanyproduct.
                    if (!new_orderid.equals(""))
                    {

                        int checkuserfillproduct = db.checkuserfillanyproduct(new_orderid);
                        if (checkuserfillproduct > 0)
                        {
                            Intent in = new Intent(mContext, ProductEditMahodarActivity.class);
                            String previoustocurrent = Constants.getPrefrence(mContext, "preTOcurrent");
                            // With "true12" the review screen opens in previous mode and the flag
                            // goes back to "false". Otherwise it opens in current mode, and
                            // new_orderid is saved as orderid_callwise.
                            if (previoustocurrent.equals("true12"))
                            {
                                in.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");

                            } else
                                {
                                    in.putExtra("TAG", "current");
                                    Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                                }

                            startActivity(in);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        } else
                        {
                            ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                        }

                    }else
                    {
                        ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });


        // Only the option whose label equals "Non Productive", ignoring case, opens the remarks
        // dialog; selecting any other option does nothing here.
        RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radio_gp);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton retailar_order = (RadioButton) findViewById(checkedId);

                String text = retailar_order.getText().toString();

                if (text.equalsIgnoreCase("Non Productive"))
                {

                    requestAddRemarksNonProductiveDialog();
                }
            }
        });


        // Whenever the scroll state changes, the soft keyboard is hidden for the focused view,
        // provided a view has focus.
        expListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null)
                {
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount)
            {
            }
        });
    }

    /**
     * The dialog cannot be closed with the back key but does close on a touch outside it, and its
     * exit button is hidden. Submitting with text passes the remark to non_productive, which
     * writes the non-productive row.
     */
    private void requestAddRemarksNonProductiveDialog()
    {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(mDialog.getWindow().getAttributes());
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = mDialog.findViewById(R.id.addremarks_btn);
        exitButton = mDialog.findViewById(R.id.addexit_btn);
        exitButton.setVisibility(View.GONE);
        mDialog.show();

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Text made only of spaces passes this check, because it is not trimmed.
                if (!mDialogRemarksEditText.getText().toString().isEmpty())
                {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    non_productive(mRemarks);
                    mDialog.dismiss();
                } else
                {
                    Toast.makeText(mContext, "Please fill reason", Toast.LENGTH_LONG).show();
                }
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
            }

        });
    }
    /**
     * Builds the client only once per instance. enableAutoManage ties its connection to this
     * activity's lifecycle, and connect starts it right away.
     */
    private void enableGPS()
    {
        if (mGoogleApiClient == null)
        {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .enableAutoManage(this, this)
                    .addConnectionCallbacks(this)
                    .useDefaultAccount()
                    .addOnConnectionFailedListener(this)
                    .build();
            mGoogleApiClient.connect();
        }

    }
    /**
     * Unlike the non-productive dialog, an empty remark is accepted here: mRemarks becomes "" and
     * the dialog still closes. Touching outside does not close it.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(mDialog.getWindow().getAttributes());
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = mDialog.findViewById(R.id.addremarks_btn);
        mDialog.show();

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    mDialog.dismiss();
                } else {
                    mRemarks = "";
                    mDialog.dismiss();
                }
            }
        });
    }
    /**
     * For each category, it queries the products not yet in new_orderid and keeps those whose name
     * contains the text. Categories with no match get no header. For company id "213" the header
     * is the classification name alone; otherwise it is classification and category joined by "/".
     */
    private void preparelistData1(String text)
    {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        Cursor cursor = db.getAllProductCategory1();

        int matchcount = 0;
        int headerIndex = 0;
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    productcat_id = cursor.getString(cursor.getColumnIndex("category_id"));
                    productcat_name = cursor.getString(cursor.getColumnIndex("category_name"));
                    classification_name = cursor.getString(cursor.getColumnIndex("classification_name"));

                    // getCompanyId is called once for every category row, not once per rebuild.
                    if (db.getCompanyId().equalsIgnoreCase("213")) {

                        fullProductName = classification_name.trim();
                    } else {

                        fullProductName = classification_name.trim() + "/" + productcat_name.trim();
                    }

                    List<String> category_child = new ArrayList<>();
                    // matchcount works as a flag: it is reset to 1 for each category and set to 0
                    // by the first product that matches.
                    matchcount = 1;
                    Cursor cursor1 = db.getProductRegardingCategoryNotInOrder(productcat_id, new_orderid);
                    int cursorCount = cursor1.getCount();

                    if (cursorCount > 0)
                    {

                        if (cursor1.moveToFirst())
                        {
                            do
                            {
                                String db_product_name = cursor1.getString(cursor1.getColumnIndex("p_name"));
                                String db_product_mrp = cursor1.getString(cursor1.getColumnIndex("mrp"));

                                if (db_product_name.toLowerCase().contains(text.toLowerCase()) == true)
                                {
                                    category_child.add(db_product_name);
                                    matchcount = 0;
                                }
                            } while (cursor1.moveToNext());
                        }

                    }
                    if (cursor1 != null) {
                        cursor1.close();
                    }
                    // only categories with at least one matching product get a header
                    if (matchcount == 0)
                    {
                        listDataHeader.add(fullProductName);
                        // headerIndex always equals the position of the header just added. With
                        // categories A (2 matches), B (0) and C (1), the headers become [A, C] and
                        // headerIndex moves 0, 1, 2.
                        listDataChild.put(listDataHeader.get(headerIndex), category_child);
                        headerIndex = headerIndex + 1;
                    }

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Builds the list in two passes. The first records each category name and its id in
     * allCategoryRecord. The second queries every product of each category by that id, with no
     * search filter and no order exclusion, so every category gets a header even when it has no
     * products.
     */
    private void prepareListData()
    {
        //1st part*******
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        Cursor cursor = db.getAllProductCategory();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    productcat_id = cursor.getString(cursor.getColumnIndex("category_id"));
                    productcat_name = cursor.getString(cursor.getColumnIndex("category_name"));
                    listDataHeader.add(productcat_name);
                    allCategoryRecord.put(productcat_name, productcat_id);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
//******************2nd part

        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> category_child = new ArrayList<>();
            String catname = listDataHeader.get(i);
            String catregardingid = allCategoryRecord.get(catname);
            Cursor cursor1 = db.getProductRegardingCategory(catregardingid);
            if (cursor1.getCount() > 0)
            {

                if (cursor1.moveToFirst())
                {
                    do
                    {
                        String db_product_name = cursor1.getString(cursor1.getColumnIndex("p_name"));
                        category_child.add(db_product_name);

                    } while (cursor1.moveToNext());

                }

                if (cursor1 != null)
                {
                    cursor1.close();
                }
            }

            listDataChild.put(listDataHeader.get(i), category_child);

            Log.e("HashmapSize", "size=" + listDataChild.size());

        }
    }

    /**
     * super is not called, so the back key never leaves the screen directly and always shows the
     * cancel confirmation.
     */
    @Override
    public void onBackPressed() {

        cancel_Dialog();

    }

    /**
     * The dialog cannot be dismissed with back or by touching outside, so the user has to choose
     * Yes or No.
     */
    public void cancel_Dialog()
    {
        final Dialog dialog = new Dialog(AddSecondaryProductMahodar.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

        ImageView icon_ImageView = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title_TextView = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView body_TextView = (TextView) dialog.findViewById(R.id.text_dialog);
        Button no_Button = (Button) dialog.findViewById(R.id.btn_cancel);
        Button yes_Button = (Button) dialog.findViewById(R.id.Ok_btn);

        icon_ImageView.setImageResource(android.R.drawable.ic_dialog_alert);
        title_TextView.setText("Cancel");
        body_TextView.setText("Do you want to cancel ?");
        no_Button.setText("No");
        yes_Button.setText("Yes");

        yes_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes this order's rows still marked "false", meaning those not yet finished,
                // and keeps rows marked "done" before going to MustSale.
                int deletestatus = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
                System.out.println("deletestatus" + deletestatus);
                Intent in = new Intent(mContext, MustSale.class);
                dialog.dismiss();
                startActivity(in);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        no_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * The activity's own scroll handling clears focus only when a touch scroll starts.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            View view = getCurrentFocus();
            if (view != null) {
                view.clearFocus();

            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Every time this screen opens it sets BOOKING_ORDER_TYPE to PRODUCTIVE and builds the bottom
     * navigation. Any exception is caught and printed, so fields after the failing step stay null.
     */
    private void initData()
    {
        try
        {
            mContext = this;
            db = new DataBaseManipulate(AddSecondaryProductMahodar.this);
            cv = new ContentValues();
            gps = new GPSTracker(mContext);
            searchproducts = findViewById(R.id.searchitems);
            viewallproduct_btn = findViewById(R.id.btn_preview);
            previous_btn = findViewById(R.id.btn_previous);
            recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
            data_btn = (Button) findViewById(R.id.data_btn);
            data_btn.setVisibility(View.VISIBLE);
            expListView = (ExpandableListView) findViewById(R.id.categoryliastview);
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();
        prepareDataList2();


        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * A new adapter is created on every call with the current header list, child map, order id and
     * remark. FOCUS_BEFORE_DESCENDANTS lets the list take focus before its rows, and the null
     * indicator removes the default group arrow.
     */
    private void setProductAdapter() {

        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        listAdapter2 = new ExpandableListAdapterMahodar(this, listDataHeader, listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter2);

    }

    /**
     * A cell-id result of "false" is kept as is and later written into the non-productive row.
     * With no GPS fix, both coordinates are set to 0.0.
     */
    private void getLatLongAndMccMncLac()
    {
        try
        {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);

            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            }

            if (gps.canGetLocation()) {

                // Try to get user current location by GPS
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();

            } else {
                latitude = 0.0;
                longitude = 0.0;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads userId from the first user-details row, or uses "" if there is none, and builds the
     * unique id as order id plus user id, so order "ORD12" and user "u7" give "ORD12u7". The
     * order's unfinished rows are deleted first, so that only the placeholder row written next
     * stays in tempdatastore for the order along with any rows already marked done.
     */
    private void non_productive(String remarks)
    {
        Cursor cursor_login = db.getuserdetails();
        String user_emailid = "";
        if (cursor_login.getCount() > 0 && cursor_login.moveToFirst()) {
            user_emailid = cursor_login.getString(cursor_login.getColumnIndex("userId"));
        }

        cursor_login.close();
        String uniquid = new_orderid + user_emailid;

        int deletestatus = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
        System.out.println("nonproductivedeletestatus" + deletestatus);

        //insertvalues into local db
        mRemarks = remarks;
        // The row has empty product fields, rate "0", status "done" and booked_order_type "false".
        // Latitude and longitude are put twice with the same values, and the later put overwrites
        // the earlier one.
        cv.clear();
        cv.put("temp_pro_child_name", "");
        cv.put("temp_pro_qty", "");
        cv.put("temp_pro_total_value", "");
        cv.put("temp_pro_rate", "0");
        cv.put("temp_pro_child_id", "");
        cv.put("remarks", mRemarks);
        cv.put("temp_pro_order_id", new_orderid);
        cv.put("temp_pro_uid", uniquid);
        cv.put("temp_pro_dealerid", Constants.getPrefrence(mContext, "DEALERID"));
        cv.put("temp_pro_beatid", Constants.getPrefrence(mContext, "BEATID"));
        cv.put("temp_pro_retailerid", Constants.getPrefrence(mContext, "RETAILERID"));
        cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("temp_pro_current_time", Validation.getTime());
        cv.put("booked_order_type", "false");
        cv.put("temp_pro_orderstatus", "done");
        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_geo_address", geo_address);
        cv.put("temp_pro_user_id", user_emailid);

        // insert non productive data
        long nonproductive_result = db.InsertData("tempdatastore", cv, "id");


        // InsertData returns a value greater than zero only on success. Only then is the sync
        // status recorded and navigation performed.
        if (nonproductive_result > 0)
        {
            // This activity is not finished after NewMainActivity starts, unlike the other exits
            // in this class.
            db.insertStatusOfSyncData();
            //get user select retailor retailorid
            Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            startActivity(new Intent(mContext, NewMainActivity.class));
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        }else
        {
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Non-Productive !!");
        }

    }

    // stores the retailer location in the geofencing table if none is saved yet
    private void push_geofancing_notification()
    {
        // Inserts only when the count for this retailer is zero or less. It uses the coordinates
        // captured in onCreate, which are 0.0 when no fix was available.
        int checkretailerlat_long = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));

        if (checkretailerlat_long <= 0)
        {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            db.InsertData("geo_fancing_table", cv, "id");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
    }

    /**
     * Checks the device settings against a high-accuracy request. setAlwaysShow makes the system
     * dialog appear without a "never" choice. Only RESOLUTION_REQUIRED leads to the prompt, and
     * every other status code is ignored.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        Log.i("AddSecondaryProduct", "GoogleApiClient connected");
        LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>()
        {
            @Override
            public void onResult(@NonNull LocationSettingsResult result)
            {
                final Status status = result.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
                {
                    try
                    {
                        status.startResolutionForResult(AddSecondaryProductMahodar.this, REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException e)
                    {

                    }
                }
            }
        });

    }

    @Override
    public void onConnectionSuspended(int i)
    {
    }
    /**
     * Runs on every resume, so the automatic date and time dialog comes back each time while
     * automatic time is off. non_productive stores dates and times taken from the device clock.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
    }

    /**
     * Loads the modules returned for "1" into BottomNavModel objects and counts them. count is
     * never reset, so it is correct only because this runs once per instance from initData.
     */
    private void prepareDataList2()
    {

        bottomNavModuleList = new ArrayList<BottomNavModel>();
        bottomNavModuleList.clear();
        Cursor cursor = db.getAllAppModule3("1");
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                    String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
                    String module_icon_image = cursor.getString(cursor.getColumnIndex("module_icon_image"));
                    BottomNavModel bottomNavModel = new BottomNavModel();
                    bottomNavModel.setModule_id(module_id);
                    bottomNavModel.setModule_name(module_name);
                    bottomNavModel.setModule_icon(module_icon_image);
                    bottomNavModuleList.add(bottomNavModel);
                    count=count+1;


                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        setBottomListViewAdapter();
    }

    /**
     * The span count equals the number of modules, which puts every item in a single row. Math.max
     * keeps the span at least 1, because GridLayoutManager rejects a span count below 1 when no
     * modules are loaded.
     */
    private void setBottomListViewAdapter()
    {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // A cache size equal to the list size keeps every item view cached instead of rebinding
        // it.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

}
