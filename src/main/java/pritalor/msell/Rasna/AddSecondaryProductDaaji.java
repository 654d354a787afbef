/*
 * Screen for adding products to a retailer's order. onCreate picks the order id from the launching
 * intent's ACTIVITY_TAG and stored preferences, and may first move a previous order's rows onto
 * the new id. preparelistData1 then builds category headers with their product codes from the
 * local database, and setProductAdapter shows them in an expandable list. Typed or spoken search
 * text rebuilds both in that order. The buttons open the edit screen for the previous order or for
 * the filled products, back asks before deleting the order's unbooked rows, and onResume checks
 * automatic time and GPS.
 */
package pritalor.msell.Rasna;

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
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.callWiseReporting.ExpandableListAdapterDaaji;
import pritalor.msell.callWiseReporting.ProductEditActivity;
import pritalor.msell.callWiseReporting.ProductEditActivityDaaji;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;

/**
 * Registers itself as a scroll listener, but onCreate gives the product list its own anonymous
 * listener, which hides the keyboard instead of clearing focus.
 */
public class AddSecondaryProductDaaji extends AppCompatActivity implements AbsListView.OnScrollListener{


    /**
     * Overwritten by each category row read in preparelistData1, so after a build this and
     * productcat_name hold the last category read.
     */
    public String productcat_id = "";
    /**
     * Order whose products are listed and filled; set in onCreate, and it stays empty when the
     * intent tag or BUTTON_TAG matches no branch, which makes view-all show "Order id Miss".
     */
    public String new_orderid = "";
    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    public String retailer_name;

    public String mcc_mnc_lac_cellId = "";

    /**
     * Index of the group expanded last, or -1 until one is; used to collapse it before the list is
     * rebuilt.
     */
    private int Group_position = -1;

    // for Letting user to guide speech input
    private static final int REQUEST_CODE = 100;
    double latitude = 0.0, longitude = 0.0;

    static final int REQUEST_LOCATION = 101;

    /**
     * Maps each header text to the product codes listed under it; replaced with a new map on every
     * build.
     */
    private HashMap<String, List<String>> listDataChild;

    RecyclerView botto_nav_recycler;
    private Context mContext;

    private ContentValues cv;

    private DataBaseManipulate db;

    private Button exitButton, viewallproduct_btn, previous_btn;

    private BaseExpandableListAdapter listAdapter2;

    /**
     * Static, so one reference is shared by every instance of this activity class.
     */
    public static Button data_btn;

    private ExpandableListView expListView;

    private List<String> listDataHeader;
    private Hashtable<String, String> allCategoryRecord;

    private Button mAddRemarksButton,mDialogAddRemarksButton;
    /**
     * Handed to every adapter built in setProductAdapter.
     */
    public String mRemarks;
    Dialog mDialog;
    EditText mDialogRemarksEditText;
    private String geo_address = "";


    private static final Integer RecordAudioRequestCode = 1;
    private SpeechRecognizer speechRecognizer;
    ImageView speak;

    EditText searchproducts;




    @Override
    protected void onCreate(Bundle recenctbundle) {
        super.onCreate(recenctbundle);
        setContentView(R.layout.activity_add_secondary_product_daaji);

        // Must run first: it sets mContext, db, cv and the views that every step below uses.
        initData();
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // The launching intent must carry ACTIVITY_TAG; without it this is null and the equals
        // call below throws.
        String activityTag = getIntent().getStringExtra("ACTIVITY_TAG");

        if (activityTag.equals("retailer_activity")) {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);

        } else if (activityTag.equals("productedit_activity")) {

            // Only "current" and "previous" are handled; any other BUTTON_TAG leaves new_orderid
            // empty.
            if (Constants.getPrefrence(mContext, "BUTTON_TAG").
                    equals("current"))
            {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");

            } else if (Constants.getPrefrence(mContext, "BUTTON_TAG").
                    equals("previous")) {
                // Three cases: "true" moves the previous order onto the new id, "true12" keeps
                // editing the previous order under its own id, and anything else uses the new id.
                String previousToCurrent = Constants.getPrefrence(mContext, "preTOcurrent");

                if (previousToCurrent.equals("true")) {
                    String pro_order_id = Constants.getPrefrence(mContext, "previous_orderid");
                    // cv is shared, so it is cleared to stop keys from an earlier use being
                    // written too.
                    cv.clear();
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    // Passes the table, the new order id with status "false" in cv, the previous
                    // order id and "done"; a positive result counts as success.
                    long previoustocurrentStatus = db.MakingPreviousToCurrent_Order(
                            "tempdatastore", cv, pro_order_id, "done");
                    System.out.println("previoustocurrent" + previoustocurrentStatus);
                    if (previoustocurrentStatus > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");

                        // Reset only on success, so after a failure the flag stays "true" and the
                        // move is tried again on the next entry.
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    } else {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                    }

                } else if (previousToCurrent.equals("true12")) {
                    new_orderid = Constants.getPrefrence(mContext, "previous_orderid");

                } else {
                    new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                }
            }


        }
        // Read before the list is built, because preparelistData1 uses dealer_id and new_orderid.
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        // An empty search matches every name, since contains("") is always true.
        preparelistData1("");
        setProductAdapter();

        // Keeps at most one group open. Expanding group 2 and then group 5 collapses 2 and stores
        // 5; expanding the open group again collapses nothing.
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;
                    if ((prevoiusgrp != -1) && (groupPosition != prevoiusgrp))
                        expListView.collapseGroup(prevoiusgrp);
                    prevoiusgrp = groupPosition;
                    if (getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });


        previous_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up this retailer's orders with status "done" for this dealer.
                Cursor checkPreviousRecord = db.checkPreviousRecord1(retailer_id, "done", dealer_id);

                if (checkPreviousRecord.getCount() > 0) {
                    String previousOrderId = "";

                    if (checkPreviousRecord.moveToFirst()) {
                        // Each row overwrites previousOrderId, so with several rows the last one
                        // read wins.
                        do {
                            previousOrderId = checkPreviousRecord.getString(checkPreviousRecord.getColumnIndex("temp_pro_order_id"));
                        } while (checkPreviousRecord.moveToNext());
                    } else {
                        previousOrderId = "";
                    }

                    if (!previousOrderId.equals("")) {

                        String company_id = db.getRetailerOTPId();
                        // Company id "21" uses editScreen(); any other id opens
                        // ProductEditActivity. Both store the id under previous_orderid and send
                        // TAG "previous".
                        if (company_id.equals("21")) {
                            Intent setPreviousView = editScreen();
                            Constants.setPrefrence(mContext, "previous_orderid", previousOrderId);
                            setPreviousView.putExtra("TAG", "previous");
                            startActivity(setPreviousView);
                            // finish() takes this screen off the back stack, so back from the edit
                            // screen does not return here.
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        }else {
                            Intent setPreviousView = new Intent(mContext, ProductEditActivity.class);
                            Constants.setPrefrence(mContext, "previous_orderid", previousOrderId);
                            setPreviousView.putExtra("TAG", "previous");
                            startActivity(setPreviousView);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        }


                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");

                    }
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
                checkPreviousRecord.close();

            }
        });

        // Every text change rebuilds the whole list from the database with a new adapter. The open
        // group is collapsed first, because in the new list its index may belong to another
        // category.
        searchproducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                preparelistData1(s.toString());
                if (Group_position != -1 && expListView.isGroupExpanded(Group_position)) {
                    expListView.collapseGroup(Group_position);
                }
                setProductAdapter();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable temp) {
            }
        });

        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Collapses the open group and drops focus before the checks, so this also
                    // runs when the checks fail.
                    if (Group_position != -1 && expListView.isGroupExpanded(Group_position)) {
                        expListView.collapseGroup(Group_position);
                    }
                    if (getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus();
                    }
                    if (!new_orderid.equals("")) {

                        // Opens the edit screen only if the order has at least one filled product.
                        int checkisfill = db.checkuserfillanyproduct(new_orderid);
                        if (checkisfill > 0) {

                            Intent gotoviewallActivity = editScreen();

                            String TAG = Constants.getPrefrence(mContext, "preTOcurrent");

                            // "true12" means the previous order is edited under its own id: the
                            // flag is reset and TAG is "previous". Otherwise the current id is
                            // saved under orderid_callwise.
                            if (TAG.equals("true12")) {
                                gotoviewallActivity.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");
                            } else {
                                gotoviewallActivity.putExtra("TAG", "current");
                                Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            }
                            startActivity(gotoviewallActivity);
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


        RadioGroup order = (RadioGroup) findViewById(R.id.radio_gp);
        order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                radioButton.getText().toString().equalsIgnoreCase("Non Productive");

            }
        });


        // Hides the soft keyboard on every scroll state change, idle included, when a view has
        // focus.
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


    }


    @Override
    public void onBackPressed() {
        // Back always goes through the confirmation dialog; super is never called, so back alone
        // never closes the screen.
        cancel_Dialog();

    }

    public void cancel_Dialog() {
        // Cannot be cancelled by touching outside or by back, so only its two buttons close it.
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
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
        txt_dialog_title.setText("Cancel");
        text_dialog.setText("Do you want to cancel ?");
        btn_cancel.setText("No");
        Ok_btn.setText("Yes");
        Ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the table, the current order id and status "false"; the count is only
                // printed, and the move to Retailer happens whatever it is.
                int status = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");

                System.out.println("deletestatus" + status);
                Intent listretailergotostore = new Intent(mContext, Retailer.class);
                // Dismissed before finish() so the dialog window is not left attached to a
                // finished activity.
                dialog.dismiss();
                startActivity(listretailergotostore);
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


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Clears focus only when the user starts dragging, not on fling or idle.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Any exception in the try is only printed, so a missing view leaves its field null and the
     * lines after the try would then throw.
     */
    private void initData() {
        try {
            mContext = AddSecondaryProductDaaji.this;
            db = new DataBaseManipulate(AddSecondaryProductDaaji.this);
            cv = new ContentValues();
            searchproducts = (EditText) findViewById(R.id.searchitems);
            botto_nav_recycler = (RecyclerView) findViewById(R.id.botto_nav_recycler);
            botto_nav_recycler.setVisibility(View.GONE);
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview);
            previous_btn = (Button) findViewById(R.id.btn_previous);
            expListView = (ExpandableListView) findViewById(R.id.categoryliastview);
            speak = (ImageView) findViewById(R.id.search_btn);
            data_btn = (Button) findViewById(R.id.data_btn);
            data_btn.setVisibility(View.VISIBLE);
            // Written every time the screen is created, so the booking type is reset to PRODUCTIVE
            // on each entry.
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PackageManager pm = getPackageManager();
        // Counts the installed activities that can handle a speech recognition request.
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            speak.setEnabled(true);
            searchproducts.setText("");
        }

        // Runs alongside the search watcher added in onCreate. Voice input calls setText before
        // disabling speak, so this runs first, and the mic stays disabled until the text is edited
        // again.
        searchproducts.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speak.setEnabled(true);
            }
        });


    }

    private LocationManager locationManager;

    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity() {
        // Asks for free-form speech, which suits product names better than the web-search model.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Shown when no app can take the recognition request.
            Constants.customToast(mContext, "Recognizer not present", 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // Only the first result, the recognizer's best match, is used. setText fires the
                // search watcher, which rebuilds the list.
                String strEnteredVal = results.get(0);
                searchproducts.setText(strEnteredVal);
                speak.setEnabled(false);
            }


        }
    }

    private void setProductAdapter() {
        // Lets the list take focus before its children, and the null indicator removes the default
        // expand arrow.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        // A new adapter on every call, built from the header and child lists most recently
        // prepared.
        listAdapter2 = productAdapter(listDataHeader, listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter2);

    }

    /** The product list's adapter; AddSecondaryProductRasna hands in its own. */
    BaseExpandableListAdapter productAdapter(List<String> header, HashMap<String, List<String>> children, String orderId, String remarks) {
        return new ExpandableListAdapterDaaji(AddSecondaryProductDaaji.this, header, children, orderId, remarks);
    }

    /** The order edit screen that the previous-order and view-all buttons open; AddSecondaryProductRasna hands in its own. */
    Intent editScreen() {
        return new Intent(mContext, ProductEditActivityDaaji.class);
    }

    /**
     * Holds the current row's classification name while categories are read.
     */
    private String classification_name = "";

    /**
     * Header text for the current category.
     */
    private String fullProductName = "";


    /**
     * Builds headers and children again from scratch. Search text is lowercased, and product names
     * are lowercased too, so the match ignores case.
     */
    private void preparelistData1(String search_String) {

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        search_String = search_String.toLowerCase();

        String companyId = db.getCompanyId();
        Cursor datas = db.getAllProductCategory1();
        if (datas.getCount() > 0) {
            int i = 0;
            if (datas.moveToFirst()) {
                do {
                    productcat_id = datas.getString(datas.getColumnIndex("category_id"));
                    productcat_name = datas.getString(datas.getColumnIndex("category_name"));
                    classification_name = datas.getString(datas.getColumnIndex("classification_name"));

                    // Company id "213" labels headers by classification name; every other id uses
                    // the category name.
                    if (companyId.equalsIgnoreCase("213")) {
                        fullProductName = classification_name.trim();

                    } else {
                        fullProductName = productcat_name.trim();
                        fullProductName = productcat_name.trim();
                    }

                    List<String> pid1 = new ArrayList<String>();
                    Cursor cursor = null;

                    boolean ignorecolumn1 = true;

                    // When module id "5" is found, products come from the dealer-specific query
                    // for this order; otherwise from the other category query.
                    if (db.getOtherModuleId("5").equals("5")) {
                        cursor = db.getDealerProductRegardingCategoryNotInOrder(productcat_id, new_orderid, dealer_id);
                    } else {
                        cursor = db.getProductRegardingCategoryRasna(productcat_id, new_orderid);
                    }

                    if (cursor.getCount() > 0) {

                        if (cursor.moveToFirst()) {
                            do {
                                String p_name = cursor.getString(cursor.getColumnIndex("p_name"));
                                // Reads the mrp column, but the value is not kept.
                                cursor.getString(cursor.getColumnIndex("mrp"));
                                String pcode = cursor.getString(cursor.getColumnIndex("p_code"));
                                String p_value = cursor.getString(cursor.getColumnIndex("p_value"));
                                String other_rate = cursor.getString(cursor.getColumnIndex("other_type_rate"));
                                String case_base_price = cursor.getString(cursor.getColumnIndex("case_base_price"));
                                p_name = p_name.toLowerCase();

                                // products priced 0.00 everywhere are left out
                                if (!case_base_price.equals("0.00") || !other_rate.equals("0.00") || !p_value.equals("0.00")) {
                                    if (p_name.contains(search_String)) {
                                        pid1.add(pcode);
                                        // A category gets a header only when at least one of its
                                        // products passes both the price and the search tests.
                                        ignorecolumn1 = false;
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    if (ignorecolumn1 != true) {
                        // Header,Child data
                        listDataHeader.add(fullProductName);
                        // i counts the headers added, so get(i) is the text just added. Two
                        // categories with the same trimmed text give two headers, and the later
                        // put replaces the first list of codes.
                        listDataChild.put(listDataHeader.get(i), pid1); // Header, Child data
                        i++;
                    }
                } while (datas.moveToNext());

            }
        }
        // datas is always non-null by this point, since getCount() was already called on it above.
        if (datas != null)
            datas.close();
    }


    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every return to the screen, including from Settings, so time and GPS are checked
        // each time.
        boolean deviceTimeSetting = Variables.isTimeAutomatic(mContext);
        if (!deviceTimeSetting)
            Variables.dialogAutomaticDateTime(mContext);
        gpsEnabledCheck();
    }


    private void gpsEnabledCheck() {
        LocationManager locMgr = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on does not stop the prompt.
        if (!locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }


    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Leaves the dialog for Settings; coming back runs onResume, which checks
                        // GPS again.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        // Closes the screen directly, skipping the cancel dialog and the deletion
                        // of unbooked rows.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


}
