/*
 * Shows the products of the current order grouped by category, so the user can pick items, with a
 * search filter fed by spoken text. onCreate first resolves which order id to work on from the
 * launching intent's tag and stored preference flags, and may move a previous order's rows onto
 * the new order id through the database. preparelistData1 then builds the category-to-product-code
 * map, and setProductAdapter hands it with that order id to an expandable-list adapter. Each
 * change to the search text rebuilds both. The preview button opens the edit screen only when the
 * order already has entries, and the back key goes through a confirmation that calls
 * deleteNonbookedOrder.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * Activity for choosing products for one order. Its fields carry the order, dealer, beat and
 * retailer ids between onCreate, the list builder and the button handlers. It also acts as a
 * scroll listener through onScrollStateChanged, which clears focus only while the user is
 * dragging.
 */
public class AddSecondaryProduct1 extends AppCompatActivity implements AbsListView.OnScrollListener {

    /**
     * Set in initData, so it is non-null only after initData runs; every preference read in
     * onCreate depends on it.
     */
    private Context mContext;
    private Button viewallproduct_btn, previous_btn;
    /**
     * A single ContentValues that is reused, so it is cleared before each use.
     */
    private ContentValues cv;
    private ExpandableListAdapter3 listAdapter2;
    private ExpandableListView expListView;
    private List<String> listDataHeader;
    /**
     * Keyed by the header text from listDataHeader; each value holds product codes (p_code), not
     * product names.
     */
    private HashMap<String, List<String>> listDataChild;
    private DataBaseManipulate db;
    private Button mAddRemarksButton;
    /**
     * new_orderid starts as "" and stays so when no launch branch in onCreate matches; the preview
     * button then shows "Order id Miss !!!".
     */
    public String mRemarks, productcat_id = "", new_orderid = "", productcat_name = "", dealer_id = "", beat_id = "", retailer_id = "", retailer_name, mcc_mnc_lac_cellId = "";
    Dialog mDialog;
    EditText mDialogRemarksEditText, searchproducts;
    private Button mDialogAddRemarksButton;
    /**
     * Index of the last expanded group, or -1 before any group was expanded; search and preview
     * collapse this group before they act.
     */
    private int Group_position = -1;
    private static final int REQUEST_CODE = 100;
    private Hashtable<String, String> allCategoryRecord;
    private LocationManager locationManager;
    static final int REQUEST_LOCATION = 101;
    double latitude = 0.0;
    double longitude = 0.0;
    private String geo_address = "", classification_name = "", fullProductName = "";
    /**
     * Number of bottom-navigation rows loaded, used as the grid span count; it is only
     * incremented, and prepareDataList2 runs once from initData.
     */
    int count = 0;
    ArrayList<BottomNavModel> bottomNavModuleList;
    RecyclerView recyclerViewNavigation;
    private SpeechRecognizer speechRecognizer;
    ImageView speak;
    private Button exitButton;
    NewBottomMenueAdapter newBottomMenueAdapter;
    private static final Integer RecordAudioRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_secondary_product);
        // Must come first: initData sets mContext, db, cv and the views that every later step here
        // uses.
        initData();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The launch tag picks where the order id comes from; any tag other than these two leaves
        // new_orderid as "".
        String activity_Tag = getIntent().getStringExtra("ACTIVITY_TAG");
        if (activity_Tag.equals("retailer_activity")) {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        } else if (activity_Tag.equals("productedit_activity")) {
            // Only "current" and "previous" are handled; any other BUTTON_TAG value leaves
            // new_orderid empty.
            if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("current")) {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            } else if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("previous")) {

                // preTOcurrent has three handled states: "true" converts the previous order into
                // the current one, "true12" keeps working on the previous order id, and any other
                // value uses the new order id.
                String preToCurrent_Tag = Constants.getPrefrence(mContext, "preTOcurrent");
                if (preToCurrent_Tag.equals("true")) {

                    String previous_orderid = Constants.getPrefrence(mContext, "previous_orderid");
                    cv.clear();
                    // The new order id and status "false" go in cv; the previous id and status
                    // "done" select the rows, and the returned count picks the branch below.
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    long previous_update = db.MakingPreviousToCurrent_Order("tempdatastore", cv, previous_orderid, "done");
                    System.out.println("previoustocurrent" + previous_update);
                    // The flag is reset only when rows were updated. If nothing was updated,
                    // new_orderid is still the current order id and the flag stays "true".
                    if (previous_update > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    } else {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                    }
                } else if (preToCurrent_Tag.equals("true12")) {
                    // With "true12" the screen edits the previous order directly; the preview
                    // button later sees the same flag, sends TAG "previous" and resets the flag.
                    new_orderid = Constants.getPrefrence(mContext, "previous_orderid");
                } else {
                    new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                }
            }
        }

        // These ids must be read before preparelistData1, because the dealer-filtered product
        // query takes dealer_id.
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        // The first build uses an empty filter, so every product that passes the price check is
        // listed.
        preparelistData1("");
        setProductAdapter();
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Belongs to this listener instance and keeps at most one group open: expanding group
            // 3 while group 1 is open collapses group 1.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int i) {
                try {
                    Group_position = i;
                    if (prevoiusgrp != -1 && i != prevoiusgrp) {
                        expListView.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = i;
                    // Whatever view holds focus loses it when a group opens, so input focus does
                    // not stay in a row that moved.
                    View viewgroup = getCurrentFocus();
                    if (viewgroup != null) {
                        viewgroup.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                View viewgroup = getCurrentFocus();
                if (viewgroup != null) {
                    viewgroup.clearFocus();
                }
            }
        });

        previous_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String previous_orderid = "";
                // The loop keeps the order id of the last row. For rows A then B, previous_orderid
                // ends as B.
                Cursor cursor = db.checkPreviousRecord1(retailer_id, "done", dealer_id);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            previous_orderid = cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));
                        }
                        while (cursor.moveToNext());
                    }
                    // Rows existed but the last one had an empty order id, so no edit screen is
                    // opened.
                    if (!previous_orderid.equals("")) {
                        if (!db.getRetailerOTPId().equals("21")) {
                            Intent i = new Intent(mContext, ProductEditActivity.class);
                            Constants.setPrefrence(mContext, "previous_orderid", previous_orderid);
                            i.putExtra("TAG", "previous");
                            startActivity(i);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        } else {
                            Intent i = new Intent(mContext, ProductEditActivity.class);
                            Constants.setPrefrence(mContext, "previous_orderid", previous_orderid);
                            i.putExtra("TAG", "previous");
                            startActivity(i);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");
                    }

                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
                // The cursor is closed on both the found and the not-found path.
                cursor.close();

            }
        });

        searchproducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Each text change queries the database again and builds a new adapter; the open
                // group is collapsed before the adapter is swapped. The field is hidden in
                // initData, so text arrives here from voice results through setText.
                preparelistData1(s.toString());
                if (Group_position != -1) {
                    if (expListView.isGroupExpanded(Group_position)) {
                        expListView.collapseGroup(Group_position);
                    }
                }
                setProductAdapter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Group_position != -1) {
                        if (expListView.isGroupExpanded(Group_position)) {
                            expListView.collapseGroup(Group_position);
                        }
                    }
                    View viewGroup = getCurrentFocus();
                    if (viewGroup != null) {
                        viewGroup.clearFocus();
                    }
                    // Opening the edit screen needs a non-empty order id and a positive count from
                    // checkuserfillanyproduct for that order.
                    if (!new_orderid.equals("")) {
                        int entry_count = db.checkuserfillanyproduct(new_orderid);
                        if (entry_count > 0) {
                            Intent i = new Intent(mContext, ProductEditActivity1.class);
                            // The "true12" path sends TAG "previous" and resets the flag to
                            // "false", so a later visit starts from the current order. Otherwise
                            // the id is saved as orderid_callwise for the edit screen.
                            if (Constants.getPrefrence(mContext, "preTOcurrent").equals("true12")) {
                                i.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");
                            } else {
                                i.putExtra("TAG", "current");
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

        RadioGroup radioGroup = findViewById(R.id.radio_gp);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = findViewById(i);
                String rdTxt = rb.getText().toString();
                rdTxt.equalsIgnoreCase("Non Productive");
            }
        });

        //hide keyboard
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Runs on every scroll state change, including the return to idle, and hides the
                // soft keyboard when any view in the window holds focus.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null)
                    inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * Rebuilds listDataHeader and listDataChild from scratch for filter s. It also overwrites the
     * productcat_id, productcat_name, classification_name and fullProductName fields on each pass,
     * so after the call they hold the last category's values.
     */
    private void preparelistData1(String s) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        String companyId = db.getCompanyId();
        int i = 0;
        Cursor ProductCategory = db.getAllProductCategory1();
        if (ProductCategory.getCount() > 0) {
            if (ProductCategory.moveToFirst()) {
                do {
                    productcat_id = ProductCategory.getString(ProductCategory.getColumnIndex("category_id"));
                    productcat_name = ProductCategory.getString(ProductCategory.getColumnIndex("category_name"));
                    classification_name = ProductCategory.getString(ProductCategory.getColumnIndex("classification_name"));
                    // When the company id is "50" the header is the category name alone; otherwise
                    // it is "classification/category", for example "Snacks/Chips".
                    if (!companyId.equals("50")) {
                        fullProductName = classification_name.trim() + "/" + productcat_name.trim();
                        fullProductName = classification_name.trim() + "/" + productcat_name.trim();
                    } else {
                        fullProductName = productcat_name.trim();
                        fullProductName = productcat_name.trim();
                    }
                    List<String> prod_name = new ArrayList<String>();
                    boolean isEmpty = true;
                    Cursor productCursor;
                    // When getOtherModuleId("5") returns "5", products come from the query that
                    // also takes dealer_id; otherwise from the one keyed on category and order id
                    // only.
                    if (db.getOtherModuleId("5").equals("5")) {
                        productCursor = db.getDealerProductRegardingCategoryNotInOrder(productcat_id, new_orderid, dealer_id);
                    } else {
                        productCursor = db.getProductRegardingCategoryNotInOrder(productcat_id, new_orderid);
                    }

                    if (productCursor.getCount() > 0) {
                        if (productCursor.moveToFirst()) {
                            do {
                                String itemname = productCursor.getString(productCursor.getColumnIndex("p_name"));
                                String itemcode_mrp = productCursor.getString(productCursor.getColumnIndex("mrp"));
                                String itemcode_number = productCursor.getString(productCursor.getColumnIndex("p_code"));
                                String itemname_vl = productCursor.getString(productCursor.getColumnIndex("p_value"));
                                String odp = productCursor.getString(productCursor.getColumnIndex("other_type_rate"));
                                String bdp = productCursor.getString(productCursor.getColumnIndex("case_base_price"));
                                String itemname_invert = itemname.toLowerCase();
                                // A product is kept if any of case_base_price, other_type_rate or
                                // p_value differs from the text "0.00". For example "0.00",
                                // "0.00", "12.50" is kept. The test compares strings, so "0" or
                                // "0.0" count as non-zero.
                                if (!bdp.equals("0.00") || !odp.equals("0.00") || !itemname_vl.equals("0.00")) {
                                    // Product names and the search text are both lowercased
                                    // before matching. An empty string matches every name.
                                    if (itemname_invert.contains(s.toLowerCase())) {
                                        prod_name.add(itemcode_number);
                                        isEmpty = false;
                                    }
                                }
                            }
                            while (productCursor.moveToNext());
                        }
                    }
                    // Each category's product cursor is closed before the next category is read.
                    if (productCursor != null) {
                        productCursor.close();
                    }
                    // Categories with no matching product get no header. i therefore counts only
                    // the headers added, so listDataHeader.get(i) is the header just appended.
                    if (!isEmpty) {
                        listDataHeader.add(fullProductName);
                        listDataChild.put(listDataHeader.get(i), prod_name);
                        i++;
                    }

                }
                while (ProductCategory.moveToNext());
            }
        }
        if (ProductCategory != null) {
            ProductCategory.close();
        }
    }
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither an outside touch nor back closes the dialog, so only its two buttons can dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        // The window's current attributes are copied first, so only width, height and gravity
        // change: full width, content height, centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView dialog_txt = (TextView) dialog.findViewById(R.id.text_dialog);
        final Button dialog_btn1 = (Button) dialog.findViewById(R.id.btn_cancel);
        final Button dialog_btn2 = (Button) dialog.findViewById(R.id.Ok_btn);

        image.setImageResource(android.R.drawable.ic_dialog_alert);
        dialog_title.setText("Cancel");
        dialog_txt.setText("Do you want to cancel ?");
        dialog_btn1.setText("No");
        dialog_btn2.setText("Yes");

        dialog_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned status is only printed; the screen moves to Retailer whatever the
                // delete returns.
                int status = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
                System.out.println("deletestatus" + status);
                Intent i = new Intent(mContext, Retailer.class);
                dialog.dismiss();
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

            }
        });

        dialog_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" only closes the dialog and keeps the user on this screen with the order
                // unchanged.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Idle and fling leave focus unchanged.
        switch (i) {
            // The constants are the scroll states from AbsListView.OnScrollListener, which this
            // class implements.
            case SCROLL_STATE_IDLE:
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    private void initData() {
        // Exceptions in this block are printed and swallowed, so a failed lookup leaves the later
        // fields null rather than stopping onCreate.
        try {
            mContext = AddSecondaryProduct1.this;
            db = new DataBaseManipulate(AddSecondaryProduct1.this);
            cv = new ContentValues();
            searchproducts = (EditText) findViewById(R.id.searchitems);
            // The search field is hidden, so the user cannot type into it; its text comes from
            // voice recognition or the no-recognizer message.
            searchproducts.setVisibility(View.GONE);
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview);
            previous_btn = (Button) findViewById(R.id.btn_previous);
            expListView = (ExpandableListView) findViewById(R.id.categoryliastview);
            speak = (ImageView) findViewById(R.id.search_btn);
            speak.setImageResource(R.drawable.ic_baseline_mic_24);
            speak.setOnClickListener(this::speakButtonClicked);
            recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
            prepareDataList2();
            // Every time this screen is created, the booking order type preference is reset to
            // PRODUCTIVE.
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PackageManager pm = getPackageManager();
        // Asks the package manager whether any activity handles the speech-recognition intent.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            speak.setEnabled(true);
            // This text is set before any TextWatcher is attached, so it triggers no list rebuild;
            // the first build in onCreate uses an empty filter anyway.
            searchproducts.setText("Recognizer not present");
        }
        searchproducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every text change, including the setText in onActivityResult, which
                // then disables the button again right after.
                speak.setEnabled(true);
            }
        });
    }

    /**
     * Click handler wired to the mic image through a method reference in initData.
     */
    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // "free_form" is the value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        try {
            // REQUEST_CODE (100) links the reply to onActivityResult; if no recognizer exists, a
            // toast is shown instead of throwing.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(mContext, "Recognizer not present", 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored; of the recognized phrases only the first one
        // is used.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!matches.isEmpty()) {
                String text = matches.get(0);
                // setText fires the filter watcher registered in onCreate, which rebuilds the
                // product list for the spoken phrase.
                searchproducts.setText(text);
                speak.setEnabled(false);
            }
        }
    }

    private void setProductAdapter() {
        // The list takes focus before its child rows.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Null removes the default expand/collapse indicator from the groups.
        expListView.setGroupIndicator(null);
        // A new adapter is built on every call from the current header list, child map, order id
        // and remarks field.
        listAdapter2 = new ExpandableListAdapter3(this, listDataHeader, listDataChild, new_orderid, mRemarks);
        // setting list adapter
        expListView.setAdapter(listAdapter2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the location settings screen, so both
        // the time and GPS checks repeat.
        boolean autotime = Variables.isTimeAutomatic(mContext);
        if (!autotime) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled;
        // Only the GPS provider is checked; network-based location being on does not count.
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // "Yes" opens the system location settings; the check runs again in
                        // onResume when the user comes back.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // "No" closes this screen, because it does not go on without GPS.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        // Each module row from getAllAppModule3("1") becomes one bottom-navigation item, and count
        // goes up once per row.
        Cursor cursor = db.getAllAppModule3("1");
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                    String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
                    String icon_image = cursor.getString(cursor.getColumnIndex("module_icon_image"));
                    BottomNavModel bottomNavModel = new BottomNavModel();
                    bottomNavModel.setModule_id(module_id);
                    bottomNavModel.setModule_name(module_name);
                    bottomNavModel.setModule_icon(icon_image);

                    bottomNavModuleList.add(bottomNavModel);
                    count++;
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The adapter is set only after the loop, so the span count it uses equals the final
        // count.
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        // The span count equals the number of modules, so all of them sit in one row.
        // GridLayoutManager needs a span count of at least 1, so it is 1 with no module rows.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The view cache is as large as the item count, so every navigation item's view is kept
        // instead of rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
}
