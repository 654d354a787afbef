/*
 * Shows a retailer's product catalogue as an expandable category list for secondary order entry,
 * and lets the user search it, open the current or previous order, cancel, or record a
 * non-productive visit. onCreate builds the views and database helper first, reads location,
 * settles which order id is active from the launching intent and stored preferences, and only then
 * fills the list, because the product query leaves out items already in that order. Searching
 * rebuilds the header list and child map and installs a fresh adapter. GoogleApiClient callbacks
 * ask for high-accuracy location settings, and a bottom navigation grid is built from stored app
 * modules.
 */
package pritalor.msell.callWiseReporting;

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
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * Holds the active order id in new_orderid, which every database call for order rows uses, and
 * reuses one ContentValues buffer for each insert.
 */
public class AddSecondaryProductRajdhani extends AppCompatActivity implements AbsListView.OnScrollListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private Button viewallproduct_btn, previous_btn, exitButton;
    /**
     * Empty until onCreate settles the order; while it stays empty, the view-all button only shows
     * "Order id Miss".
     */
    public String productcat_id = "", new_orderid = "";
    /**
     * Overwritten on each category row read, so after a list build it holds the last category's
     * values.
     */
    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    public String mcc_mnc_lac_cellId = "";
    ExpandableListAdapterRajdhani listAdapter2;
    private ExpandableListView expListView;
    /**
     * Group titles in display order; each one is also a key in listDataChild.
     */
    private List<String> listDataHeader;
    /**
     * Maps each group title to its product names; the adapter is built from both collections
     * together.
     */
    private HashMap<String, List<String>> listDataChild;
    EditText mDialogRemarksEditText,searchproducts;
    Dialog mDialog;
    private Button mDialogAddRemarksButton;
    private Button mAddRemarksButton;
    public String mRemarks, retailer_name;
    /**
     * Static, so the button stays reachable through the class after this activity is replaced.
     */
    public static Button data_btn;
    /**
     * Category name to category id, filled by prepareListData; a repeated name keeps only the last
     * id.
     */
    private Hashtable<String, String> allCategoryRecord;
    /**
     * Request code passed to the location-settings resolution dialog.
     */
    static final int REQUEST_LOCATION = 101;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager locationManager;
    /**
     * Index of the last expanded group, or -1 before any group has opened; used to collapse it
     * before the list is rebuilt.
     */
    private int Group_position = -1;
    /**
     * Shared insert buffer; each user clears it first so columns from an earlier insert don't leak
     * into the next row.
     */
    private ContentValues cv;
    private DataBaseManipulate db;
    private GPSTracker gps;
    /**
     * Stay 0.0 when no fix is available, and those zeros are stored with the order.
     */
    double latitude = 0.0000,longitude = 0.0000;
    private Context mContext;
    private String geo_address = "", classification_name = "",fullProductName="";
    /**
     * Number of navigation modules loaded; it sets the grid's column count.
     */
    int count =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_secondary_product);
        // Must run first: it creates db, cv, gps and the views that every later step uses.
        initData();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Starts the settings check only when the GPS provider is off; onConnected does the
            // rest.
            enableGPS();
        }

        // Reads the cell id and coordinates once; non_productive stores these same values later.
        getLatLongAndMccMncLac();

        Intent intent = getIntent();
        // The tag decides where the order id comes from; with any other tag new_orderid stays
        // empty.
        String tag = intent.getStringExtra("ACTIVITY_TAG");
        if (tag.equals("retailer_activity")) {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        } else if (tag.equals("productedit_activity")) {

            // "current" reuses the order id in use; "previous" may first turn the stored previous
            // order into the current one.
            if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("current")) {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            } else if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("previous")) {
                // The flag value picks the case: "true" copies the previous order's rows into the
                // current order, "true12" edits the previous order under its own id, and any other
                // value keeps the current id.
                String pretocur = Constants.getPrefrence(mContext, "preTOcurrent");
                if (pretocur.equals("true")) {
                    String preorder = Constants.getPrefrence(mContext, "previous_orderid");
                    // Only the order id and status columns are set, and they are handed to the
                    // copy call for the previous order's rows.
                    cv.clear();
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    // A result above zero counts as success. Only then is the flag reset to
                    // "false". On failure the flag stays "true", so the same copy is tried again
                    // next time; either way new_orderid becomes the current order id.
                    long insert = db.MakingPreviousToCurrent_Order("tempdatastore", cv, preorder, "done");
                    System.out.println("previoustocurrent" + insert);
                    if (insert > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    } else {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                    }
                } else if (pretocur.equals("true12")) {
                    String preorder = Constants.getPrefrence(mContext, "previous_orderid");
                    // Later product lists and the adapter then work on the previous order's rows
                    // directly.
                    new_orderid = preorder;
                } else {
                    new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                }
            }

        }

        // Runs after the order id is known, because the product query excludes items already in
        // new_orderid; an empty filter keeps every product.
        preparelistData1("");
        setProductAdapter();

        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        // Keeps only one group open: opening a new group collapses the one opened before it.
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Lives in the listener object, so it remembers the last opened group between calls.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupposition) {
                try {
                    Group_position = groupposition;
                    if (prevoiusgrp != -1) {
                        if (groupposition != prevoiusgrp) {
                            expListView.collapseGroup(prevoiusgrp);
                        }
                    }
                    prevoiusgrp = groupposition;

                    // Clearing focus stops an input in the group just left from keeping focus and
                    // the keyboard.
                    View view = AddSecondaryProductRajdhani.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupposition) {

                View view = AddSecondaryProductRajdhani.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }

        });

        previous_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String orderid = "";
                // Looks up finished orders for this retailer and dealer; the loop keeps the id
                // from the last row, so rows for orders A then B give B.
                Cursor cr = db.checkPreviousRecord1(retailer_id, "done", dealer_id);
                if (cr.getCount() > 0) {
                    if (cr.moveToFirst()) {

                        do {

                            orderid = cr.getString(cr.getColumnIndex("temp_pro_order_id"));

                        } while (cr.moveToNext());
                    }
                    cr.close();

                    if (!orderid.equals("")) {
                        Intent i = new Intent(mContext, ProductEditActivity.class);
                        // Saved to preferences so ProductEditActivity and a later return here can
                        // find the previous order.
                        Constants.setPrefrence(mContext, "previous_orderid", orderid);
                        i.putExtra("TAG", "previous");
                        startActivity(i);
                        // Closes this screen so returning does not land on a stale product list.
                        finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");
                    }

                } else {
                    cr.close();
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
            }
        });

        searchproducts.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Rebuilds the lists on every keystroke with a case-insensitive substring filter;
                // typing "soap" keeps "Lux Soap 100g".
                preparelistData1(s.toString());
                // The old expanded index would point at a different group once the list is
                // rebuilt, so it is collapsed first.
                if (Group_position != -1) {
                    if (expListView.isGroupExpanded(Group_position)) {
                        expListView.collapseGroup(Group_position);
                    }
                }
                // A new adapter is set rather than updating the old one, since the lists were
                // replaced by new objects.
                setProductAdapter();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Collapsing and clearing focus first lets any quantity still being typed in
                    // an open row finish before the order is checked.
                    if (Group_position != -1) {
                        if (expListView.isGroupExpanded(Group_position)) {
                            expListView.collapseGroup(Group_position);
                        }
                    }
                    View view = AddSecondaryProductRajdhani.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                    if (!new_orderid.equals("")) {
                        // Counts the rows filled for this order; the edit screen opens only when
                        // at least one product has been entered.
                        int filltotal = db.checkuserfillanyproduct(new_orderid);
                        if (filltotal > 0) {

                            Intent i = new Intent(mContext, ProductEditActivity.class);
                            String pretoCur = Constants.getPrefrence(mContext, "preTOcurrent");
                            // "true12" means the previous order is being edited in place: the edit
                            // screen opens in previous mode and the flag is reset so it is not
                            // reused.
                            if (pretoCur.equals("true12")) {
                                i.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");
                            } else {
                                i.putExtra("TAG", "current");
                                // Records which order belongs to this call for the current-order
                                // path.
                                Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            }

                            startActivity(i);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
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

        RadioGroup radgp = this.findViewById(R.id.radio_gp);
        radgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares the button label, not the id, ignoring case; only "Non Productive"
                // opens the reason dialog.
                RadioButton checkedRadioButton = (RadioButton) AddSecondaryProductRajdhani.this.findViewById(checkedId);
                String productive_type = checkedRadioButton.getText().toString();
                if (productive_type.equalsIgnoreCase("Non Productive")) {
                    requestAddRemarksNonProductiveDialog();
                }
            }
        });
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hide the soft keyboard while the list scrolls
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                            .getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Asks for a reason for a non-productive visit; a non-empty reason books the visit through
     * non_productive and closes the dialog, while an empty one shows a toast and keeps the dialog
     * open.
     */
    private void requestAddRemarksNonProductiveDialog() {
        mContext = AddSecondaryProductRajdhani.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        // The back key can't close the dialog, but a touch outside it can, and that closes it
        // without booking anything.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(mDialog.getWindow().getAttributes());
        wmlp.dimAmount = 0.5f;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(wmlp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        exitButton = (Button) mDialog.findViewById(R.id.addexit_btn);
        // The exit button is hidden, so the dialog is closed by submitting a reason or by touching
        // outside it.
        exitButton.setVisibility(View.GONE);
        mDialog.show();
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    non_productive(mRemarks);
                    mDialog.dismiss();
                } else {

                    Toast.makeText(mContext, "Please fill reason", Toast.LENGTH_LONG).show();
                }
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Builds the client only once; enableAutoManage ties it to this activity's lifecycle and sends
     * failures to onConnectionFailed, and a successful connect leads to onConnected.
     */
    private void enableGPS() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).enableAutoManage(this, this)
                    .addConnectionCallbacks(this).useDefaultAccount()
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Stores the typed remark in mRemarks, or "" when blank, and closes the dialog either way; the
     * remark only reaches the list when setProductAdapter next builds an adapter.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = AddSecondaryProductRajdhani.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        // Outside touches are ignored, so the dialog closes only through its button.
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(mDialog.getWindow().getAttributes());
        wmlp.dimAmount = 0.5f;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(wmlp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialog.show();
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Rebuilds the header list and child map from every category, keeping products not yet in
     * new_orderid whose name contains nn, ignoring case; categories with no match get no group.
     */
    private void preparelistData1(String nn) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        Cursor categoryCursor = db.getAllProductCategory1();
        // Counts headers added so far, so listDataHeader.get(i) is always the header just
        // appended.
        int i = 0;
        if (categoryCursor.getCount() > 0) {
            if (categoryCursor.moveToFirst()) {
                do {
                    productcat_id = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                    productcat_name = categoryCursor.getString(categoryCursor.getColumnIndex("category_name"));
                    classification_name = categoryCursor.getString(categoryCursor.getColumnIndex("classification_name"));
                    // Company "213" groups by classification alone; others use
                    // "classification/category", for example "Beverages/Tea".
                    if (db.getCompanyId().equalsIgnoreCase("213")) {
                        fullProductName = classification_name.trim();
                    } else {
                        fullProductName = classification_name.trim() + "/" + productcat_name.trim();
                    }

                    List<String> listVal = new ArrayList<String>();

                    boolean isEmpty = true;

                    // Products already in the current order are left out, so the list only offers
                    // what is not yet added.
                    Cursor productCursor = db.getProductRegardingCategoryNotInOrder(productcat_id, new_orderid);
                    if (productCursor.getCount() > 0) {
                        if (productCursor.moveToFirst()) {
                            do {

                                String p_name = productCursor.getString(productCursor.getColumnIndex("p_name"));
                                // Read but not used in the filter or the list.
                                String mrp = productCursor.getString(productCursor.getColumnIndex("mrp"));

                                // An empty nn is contained in every name, so an empty search keeps
                                // all products.
                                if (p_name.toLowerCase().contains(nn.toLowerCase())) {
                                    listVal.add(p_name);
                                    isEmpty = false;
                                }

                            } while (productCursor.moveToNext());
                        }
                    }
                    if (productCursor != null) {
                        productCursor.close();
                    }

                    if (!isEmpty) {
                        // A header already present gains this category's matches instead of adding
                        // a second group.
                        if (listDataChild.containsKey(fullProductName)) {
                            listDataChild.get(fullProductName).addAll(listVal);
                        } else {
                            listDataHeader.add(fullProductName);
                            // Headers are map keys. Categories that yield the same header, which is
                            // easier when only the classification is used, share one group.
                            listDataChild.put(listDataHeader.get(i), listVal);
                            i++;
                        }
                    }

                } while (categoryCursor.moveToNext());
            }
        }
        if (categoryCursor != null) {
            categoryCursor.close();
        }
    }

    /**
     * Builds the same structures grouped by category name only, with no search filter and no check
     * against the current order; every category gets a group, even an empty one.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        Cursor categoryCursor = db.getAllProductCategory();
        if (categoryCursor.getCount() > 0) {
            if (categoryCursor.moveToFirst()) {
                do {

                    productcat_id = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                    productcat_name = categoryCursor.getString(categoryCursor.getColumnIndex("category_name"));
                    listDataHeader.add(productcat_name);
                    // Keeps the id so the second loop can query products by name; a duplicate name
                    // keeps the last id and both headers show the same products.
                    allCategoryRecord.put(productcat_name, productcat_id);

                } while (categoryCursor.moveToNext());
            }
            if (categoryCursor != null) {
                categoryCursor.close();
            }
        }
        // Second pass: each header's id gives its products, and even a category without products
        // gets an empty list.
        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> listVal = new ArrayList<String>();
            String categoryName = listDataHeader.get(i);
            String categoryId = allCategoryRecord.get(categoryName);
            Cursor productCursor = db.getProductRegardingCategory(categoryId);
            if (productCursor.getCount() > 0) {
                if (productCursor.moveToFirst()) {
                    do {

                        String p_name = productCursor.getString(productCursor.getColumnIndex("p_name"));
                        listVal.add(p_name);
                    } while (productCursor.moveToNext());
                }
                if (productCursor != null) {
                    productCursor.close();
                }
            }
            listDataChild.put(listDataHeader.get(i), listVal);
            Log.e("HashmapSize", "size=" + listDataChild.size());
        }
    }

    /**
     * Back asks for confirmation instead of leaving straight away.
     */
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    /**
     * Asks the user to confirm cancelling; "yes" deletes the order's rows still marked "false"
     * (not booked) and moves on to MustSale, and "no" only closes the dialog.
     */
    public void cancel_Dialog() {

        final Dialog dialog = new Dialog(AddSecondaryProductRajdhani.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView head = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView message = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        icon.setImageResource(android.R.drawable.ic_dialog_alert);
        head.setText(R.string.cancel);
        message.setText(R.string.do_you_want_cancel);
        btn_cancel.setText(R.string.no);
        btn_ok.setText(R.string.yes);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only unbooked rows of this order are removed; rows already marked done stay.
                int delete_status = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
                System.out.println("deletestatus" + delete_status);
                Intent intent = new Intent(mContext, MustSale.class);
                dialog.dismiss();
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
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

    /**
     * Clears focus once a touch scroll starts, so an edited field inside a row gives up focus
     * before its row scrolls away.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Creates the helpers, finds the views and marks the booking type as productive; any exception
     * is printed and onCreate continues.
     */
    private void initData() {
        try {
            mContext = AddSecondaryProductRajdhani.this;
            db = new DataBaseManipulate(this);
            cv = new ContentValues();
            gps = new GPSTracker(mContext);
            searchproducts = (EditText) findViewById(R.id.searchitems);
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview);
            previous_btn = (Button) findViewById(R.id.btn_previous);
            recyclerViewNavigation =(RecyclerView)findViewById(R.id.botto_nav_recycler);
            data_btn = (Button) findViewById(R.id.data_btn);
            // Made visible here because its visibility depends on the screen the layout is used
            // on.
            data_btn.setVisibility(View.VISIBLE);
            expListView = (ExpandableListView) findViewById(R.id.categoryliastview);
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();
            // Builds the bottom navigation grid, which needs db and recyclerViewNavigation set
            // just above.
            prepareDataList2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a new adapter over the current lists; new_orderid and mRemarks are passed as they
     * are at this moment, so later changes reach the list only through the next call.
     */
    private void setProductAdapter() {
        // Lets the list take focus before its child views, so editable fields in rows don't grab
        // focus while the list is rebuilt.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Removes the default expand arrow.
        expListView.setGroupIndicator(null);
        listAdapter2 = new ExpandableListAdapterRajdhani(this, listDataHeader, listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter2);
    }

    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {

            }
            // Without a usable fix the coordinates fall back to 0.0 rather than keeping an older
            // value.
            if (gps.canGetLocation()) {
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
     * Books the visit as non-productive: it deletes the order's unbooked rows, inserts one "done"
     * row carrying the reason, location and ids, and on success records sync state and opens the
     * main screen.
     */
    private void non_productive(String mRemarks)
    {
        String emp_id = "";
        Cursor cursor_userdetail = db.getuserdetails();
        if (cursor_userdetail.getCount() > 0) {
            if (cursor_userdetail.moveToFirst()) {
                // Takes the user id from the first row only; with no rows emp_id stays "".
                emp_id = cursor_userdetail.getString(cursor_userdetail.getColumnIndex("userId"));
            }
        }
        cursor_userdetail.close();
        // Unique row key joins order id and user id, for example order "ORD12" and user "45" give
        // "ORD1245".
        String uidd = new_orderid + emp_id;

        // Clears rows already filled for this order so only the non-productive record remains.
        int delete_status = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
        System.out.println("nonproductivedeletestatus" + delete_status);

        this.mRemarks = mRemarks;
        cv.clear();

        cv.put("temp_pro_child_name", "");
        cv.put("temp_pro_qty", "");
        cv.put("temp_pro_total_value", "");
        // Product columns are blank and the rate is "0", since no product was sold.
        cv.put("temp_pro_rate", "0");
        cv.put("temp_pro_child_id", "");
        cv.put("remarks", this.mRemarks);
        cv.put("temp_pro_order_id", new_orderid);
        cv.put("temp_pro_uid", uidd);
        cv.put("temp_pro_dealerid", Constants.getPrefrence(mContext, "DEALERID"));
        cv.put("temp_pro_beatid", Constants.getPrefrence(mContext, "BEATID"));
        cv.put("temp_pro_retailerid", Constants.getPrefrence(mContext, "RETAILERID"));
        cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("temp_pro_current_time", Validation.getTime());
        // Marked done at once with booked type "false", which keeps it apart from unbooked rows
        // the cancel path deletes.
        cv.put("booked_order_type", "false");
        cv.put("temp_pro_orderstatus", "done");
        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_geo_address", geo_address);
        cv.put("temp_pro_user_id", emp_id);
        long in = db.InsertData("tempdatastore", cv, "id");

        if (in > 0) {
            // Only a successful insert is recorded for syncing and noted as the latest booked
            // retailer.
            db.insertStatusOfSyncData();
            Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            startActivity(new Intent(mContext, NewMainActivity.class));
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

        } else {
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Non-Productive !!");
        }
    }

    /**
     * Saves the retailer's current coordinates as a geofence entry only when the check for that
     * retailer returns zero or less, so an existing entry is not added twice.
     */
    private void push_geofancing_notification() {
        int val = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if (val <= 0) {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            // Role 1 is stored with the retailer's entry.
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            db.InsertData("geo_fancing_table", cv, "id");
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("AddSecondaryProduct", "GoogleApiClient connected");
        // Asks for high-accuracy settings, and setAlwaysShow makes the system dialog show even if
        // the user refused it before.
        LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        locationSettingsRequest.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, locationSettingsRequest.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(final LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Only RESOLUTION_REQUIRED is acted on; a success or an unchangeable setting
                // leaves the screen as it is.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(AddSecondaryProductRajdhani.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks on every resume, so changing the clock in the background is caught when the user
        // returns.
        if (!Variables.isTimeAutomatic(mContext))
            Variables.dialogAutomaticDateTime(mContext);
    }

    /**
     * Loads the modules stored for "1" into models for the bottom bar and counts them; called once
     * from initData, since count is never reset.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        // The list was just created, so clearing it changes nothing.
        bottomNavModuleList.clear();

        Cursor NavigationCursor = db.getAllAppModule3("1");
        if (NavigationCursor.getCount() > 0) {
            if (NavigationCursor.moveToFirst()) {
                do {
                    String module_id = NavigationCursor.getString(NavigationCursor.getColumnIndex("module_id"));
                    String module_name = NavigationCursor.getString(NavigationCursor.getColumnIndex("module_name"));
                    String module_image = NavigationCursor.getString(NavigationCursor.getColumnIndex("module_icon_image"));

                    BottomNavModel nvm = new BottomNavModel();
                    nvm.setModule_id(module_id);
                    nvm.setModule_name(module_name);
                    nvm.setModule_icon(module_image);

                    bottomNavModuleList.add(nvm);
                    count++;

                } while (NavigationCursor.moveToNext());
            }
        }

        if (NavigationCursor != null) {
            NavigationCursor.close();
        }

        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList,"");
        // One column per module puts them all on one row; Math.max keeps at least one column,
        // because a span of zero is rejected when there are no modules.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Caches one view per module so scrolling never rebinds an icon.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

}
