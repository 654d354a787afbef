/*
 * Shows the products of one order, grouped by category, so products can be added to it for the
 * retailer stored in preferences, and lets the user search them by typing or by voice. onCreate
 * first runs initData, which opens the database helper, finds the views and builds the bottom
 * module bar. It then picks the order id from preferences according to the ACTIVITY_TAG extra, and
 * may move an earlier order's rows onto the new id. preparelistData1 then fills the header list
 * and the header-to-product-code map, and one of two expandable adapters is built over them,
 * chosen by the WEIGHT_ASSIGN url name. Each search edit rebuilds both the data and the adapter.
 * Back asks before deleting the unbooked order rows, and each resume checks automatic time and
 * GPS.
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
import android.text.TextUtils;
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

public class AddSecondaryProduct extends AppCompatActivity implements AbsListView.OnScrollListener {

    private Context mContext;
    private DataBaseManipulate db;
    private Button viewallproduct_btn, previous_btn;

    private ContentValues cv;
    /**
     * new_orderid keys every product query and both adapters; it stays empty unless one of the
     * preference branches in onCreate sets it, and the preview button refuses to continue while it
     * is empty.
     */
    public String productcat_id = "", new_orderid = "", productcat_name = "", dealer_id = "", beat_id = "", retailer_id = "";
    public String retailer_name, mcc_mnc_lac_cellId = "";
    /**
     * Only one of these two adapters is created on each rebuild, depending on url_code; the other
     * keeps whatever it held before.
     */
    private ExpandableListAdapter2 listAdapter2;
    private ExpandableListAdapter21 listAdapter21;
    private List<String> listDataHeader;// Header Set Value in ListView (Category Name).
    /**
     * Values are p_code strings, not product names, keyed by the exact header text stored in
     * listDataHeader.
     */
    private HashMap<String, List<String>> listDataChild; // Set Detail Data in List Item.
    private ExpandableListView expListView;
    private Hashtable<String, String> allCategoryRecord;

    EditText search_et;
    private Button exitButton;
    private Button mDialogAddRemarksButton;
    Dialog mDialog;
    ImageView speak;
    private static final int REQUEST_CODE = 1234;
    private LocationManager locationManager;
    /**
     * Index of the last expanded group, or -1 if none; it is used to collapse that group before a
     * rebuild, because indexes from the old header list do not match the new one.
     */
    private int Group_position = -1;

    double latitude = 0.0, longitude = 0.0;

    private String geo_address = "", retailer_weight_rate = "";
    private String classification_name = "", fullProductName = "";
    /**
     * code is the key handed to db.getUrlName in initData; the result, url_code, decides which
     * adapter is built.
     */
    String code = "WEIGHT_ASSIGN", url_code = "";
    String ORDER_TYPE = "";
    String selectedReasonId = "";
    private Button mAddRemarksButton;
    public String mRemarks;

    EditText mDialogRemarksEditText;
    public static Button data_btn;
    EditText searchproducts;
    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    /**
     * Counts the modules added by prepareDataList2 and becomes the grid span of the bottom bar; it
     * is not reset, so it is right only while prepareDataList2 runs once per activity.
     */
    int count = 0;

    private SpeechRecognizer speechRecognizer;
    static final int REQUEST_LOCATION = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_secondary_product);
        // initData must come first: it sets mContext, db, cv, expListView and the buttons that
        // everything below dereferences.
        initData();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The launching intent must carry ACTIVITY_TAG, because equals is called on the extra
        // directly; any tag other than the two handled leaves new_orderid empty.
        String activity_tag = getIntent().getStringExtra("ACTIVITY_TAG");
        if (activity_tag.equals("retailer_activity")) {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        } else if (activity_tag.equals("productedit_activity")) {
            // In the edit flow, BUTTON_TAG tells whether the user came from the current order or
            // from a previous one.
            if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("current")) {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            } else if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("previous")) {
                String previousToCurrent = Constants.getPrefrence(mContext, "preTOcurrent");
                // With preTOcurrent "true", the previous order's tempdatastore rows are rewritten
                // to carry the new order id with status "false", so they become part of the
                // current order.
                if (previousToCurrent.equals("true")) {
                    String previousorderid = Constants.getPrefrence(mContext, "previous_orderid");
                    // cv is a shared field, so it is cleared to keep stale columns out of this
                    // update.
                    cv.clear();
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    long prev_to_current_status = db.MakingPreviousToCurrent_Order("tempdatastore", cv, previousorderid, "done");
                    System.out.println("previoustocurrent" + prev_to_current_status);
                    // A positive result means rows were moved; the flag is reset to "false" so the
                    // move and toast do not repeat on the next entry. Either way the screen works
                    // on new_orderid.
                    if (prev_to_current_status > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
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
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        // An empty search string matches every product name, because every string contains "", so
        // all categories with products are shown.
        preparelistData1("");
        // isEmpty guards against a null url_code before the case-insensitive comparison.
        if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("WEIGHT_ASSIGN")) {
            setProductAdapter();
        } else {
            setProductAdapter2();
        }

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Kept inside the listener, so it remembers the last expanded group across calls and
            // lets only one group stay open.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;
                    // Example: with group 2 open, expanding group 5 collapses 2 and stores 5;
                    // expanding 5 again collapses nothing.
                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
                        expListView.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;
                    View view = AddSecondaryProduct.this.getCurrentFocus();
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
            public void onGroupCollapse(int groupPosition) {
                View view = AddSecondaryProduct.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });

        previous_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous "done" orders for this retailer and dealer; the loop leaves orderid
                // holding the id from the last row of the cursor.
                Cursor pre_record = db.checkPreviousRecord1(retailer_id, "done", dealer_id);
                if (pre_record.getCount() > 0) {
                    String orderid = "";
                    if (pre_record.moveToFirst()) {
                        do {
                            orderid = pre_record.getString(pre_record.getColumnIndex("temp_pro_order_id"));
                        } while (pre_record.moveToNext());
                    }
                    if (!orderid.equals("")) {
                        // Before opening ProductEditActivity with TAG "previous", each path stores
                        // the found id as previous_orderid.
                        if (!db.getRetailerOTPId().equals("21")) {
                            Intent intentprevious = new Intent(mContext, ProductEditActivity.class);
                            Constants.setPrefrence(mContext, "previous_orderid", orderid);
                            intentprevious.putExtra("TAG", "previous");
                            startActivity(intentprevious);
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                        } else {
                            Intent intentprevious = new Intent(mContext, ProductEditActivity.class);
                            Constants.setPrefrence(mContext, "previous_orderid", orderid);
                            intentprevious.putExtra("TAG", "previous");
                            startActivity(intentprevious);
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");
                    }
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
                // The cursor is closed after the if/else, so it is released on every path,
                // including the empty one.
                pre_record.close();
            }
        });
        searchproducts.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchString = s.toString();
                // Every keystroke reruns the full category and product queries and then builds a
                // fresh adapter.
                preparelistData1(searchString);
                // The expanded group is collapsed before the data is replaced, so no stale group
                // index stays open against the new list.
                if (Group_position != -1 && expListView.isGroupExpanded(Group_position)) {
                    expListView.collapseGroup(Group_position);
                }
                if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("WEIGHT_ASSIGN")) {
                    setProductAdapter();
                } else {
                    setProductAdapter2();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (Group_position != -1 && expListView.isGroupExpanded(Group_position)) {
                        expListView.collapseGroup(Group_position);
                    }
                    View view1 = AddSecondaryProduct.this.getCurrentFocus();
                    if (view1 != null) {
                        view1.clearFocus();
                    }
                    // Preview needs a known order id and at least one filled product in it, as
                    // counted by checkuserfillanyproduct.
                    if (!new_orderid.equals("")) {
                        if (db.checkuserfillanyproduct(new_orderid) > 0) {
                            Intent in = new Intent(mContext, ProductEditActivity.class);
                            // "true12" means a previous order is being edited: the edit screen
                            // gets TAG "previous" and the flag is set back to "false". Otherwise
                            // the current order id is saved as orderid_callwise.
                            if (Constants.getPrefrence(mContext, "preTOcurrent").equals("true12")) {
                                in.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");
                            } else {
                                in.putExtra("TAG", "current");
                                Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            }
                            startActivity(in);
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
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


        RadioGroup rg = findViewById(R.id.radio_gp);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(checkedId);
                String checkedbutton = rb.getText().toString();
                checkedbutton.equalsIgnoreCase("Non Productive");
            }
        });

        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state hides the soft keyboard, but only while some view in
                // the window has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Check if no view has focus:
                if (getWindow().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    // Builds the category headers and, per category, the product codes whose name matches the search text.
    private void preparelistData1(String searchstring) {
        // New lists are created on each call, so an adapter built earlier keeps its own old lists
        // rather than seeing them change.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        listDataChild.clear();
        // Both sides are lowercased, so the match is a case-insensitive substring test: search
        // "oa" matches "Soap".
        String lowerSearch = searchstring.toLowerCase();
        int j = 0;
        Cursor get_category = db.getAllProductCategory1();
        if (get_category.getCount() > 0) {
            if (get_category.moveToFirst()) {

                do {
                    // These are fields, so after the loop they hold the values of the last
                    // category read.
                    productcat_id = get_category.getString(get_category.getColumnIndex("category_id"));
                    productcat_name = get_category.getString(get_category.getColumnIndex("category_name"));
                    classification_name = get_category.getString(get_category.getColumnIndex("classification_name"));
                    String CompanyId = db.getCompanyId();
                    // The header is the classification alone for company id 213, otherwise
                    // "classification/category", e.g. "Foods" plus "Biscuits" gives
                    // "Foods/Biscuits".
                    if (CompanyId.equalsIgnoreCase("213")) {
                        fullProductName = classification_name.trim();
                    } else {
                        fullProductName = classification_name.trim() + "/" + productcat_name.trim();
                    }
                    boolean nodataFound = true;
                    List<String> productname = new ArrayList<>();
                    Cursor pro;
                    // The dealerTemplateId preference must hold a numeric string; otherwise
                    // parseInt throws and the exception leaves this method.
                    String dealer_template_id = Constants.getPrefrence(mContext, "dealerTemplateId");

                    // A positive template id selects products by template; otherwise company 50
                    // gets a dealer-filtered query and every other company gets a query by
                    // category alone. All three pass new_orderid.
                    if (Integer.parseInt(dealer_template_id) > 0) {
                        pro = db.getProductTempWise(dealer_template_id, productcat_id, new_orderid);
                    } else {
                        if (CompanyId.equals("50")) {
                            pro = db.getDealerProductRegardingCategoryNotInOrder(productcat_id, new_orderid, dealer_id);
                        } else {
                            pro = db.getProductRegardingCategoryNotInOrder(productcat_id, new_orderid);
                        }
                    }

                    if (pro.getCount() > 0) {
                        if (pro.moveToFirst()) {
                            do {
                                String pname, pcode, mrp, product_image;
                                pname = pro.getString(pro.getColumnIndex("p_name"));
                                mrp = pro.getString(pro.getColumnIndex("mrp"));
                                retailer_weight_rate = pro.getString(pro.getColumnIndex("retailer_weight_rate"));
                                pcode = pro.getString(pro.getColumnIndex("p_code"));
                                product_image = pro.getString(pro.getColumnIndex("product_image"));
                                // Matching is on p_name, but only p_code goes into the child list.
                                if (pname.toLowerCase().contains(lowerSearch)) {
                                    nodataFound = false;
                                    productname.add(pcode);
                                }
                            } while (pro.moveToNext());
                        }
                    }
                    if (pro != null) {
                        pro.close();
                    }

                    // Categories with no matching product get no header, so a search hides empty
                    // categories.
                    if (!nodataFound) {
                        // Duplicate header text merges products into the existing list instead of
                        // adding a second header.
                        if (listDataChild.containsKey(fullProductName)) {
                            listDataChild.get(fullProductName).addAll(productname);
                        } else {
                            listDataHeader.add(fullProductName);
                            // j always equals the index of the header just added. If two categories
                            // give the same header text, they share one header and its product list.
                            listDataChild.put(listDataHeader.get(j), productname);
                            j++;
                        }
                    }


                } while (get_category.moveToNext());
            }
        }
        if (get_category != null) {
            get_category.close();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks through the cancel dialog first.
        cancel_Dialog();
    }

    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose Yes or
        // No.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The existing window attributes are copied so that only width, height and gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        // set the custom dialog components - text, image and button
        ImageView image = dialog.findViewById(R.id.title_icon);
        TextView dialog_titel = dialog.findViewById(R.id.txt_dialog_title);
        TextView text_padding = dialog.findViewById(R.id.text_dialog);
        // The id btn_cancel carries the "No" label and Ok_btn carries "Yes"; the handlers below
        // follow the labels.
        Button dialogButton_nogood = dialog.findViewById(R.id.btn_cancel);
        Button dialogButton_cancel = dialog.findViewById(R.id.Ok_btn);
        image.setImageResource(android.R.drawable.ic_dialog_alert);
        dialog_titel.setText(R.string.order_cancel);
        text_padding.setText(R.string.do_you_want_cancel);

        dialogButton_nogood.setText(R.string.no);
        dialogButton_cancel.setText(R.string.yes);

        dialogButton_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Yes deletes this order's tempdatastore rows whose status is "false", then opens
                // the Retailer screen and finishes this one.
                int deletestatus = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
                System.out.println("deletestatus" + deletestatus);
                Intent intent = new Intent(AddSecondaryProduct.this.mContext, Retailer.class);
                dialog.dismiss();
                AddSecondaryProduct.this.startActivity(intent);
                AddSecondaryProduct.this.finish();
                AddSecondaryProduct.this.overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);
            }
        });

        dialogButton_nogood.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Focus is cleared only when the user starts a touch-driven scroll, not during a fling or
        // when the list is idle.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Order matters here: mContext and db come first because the rest uses them, and
     * recyclerViewNavigation is found before prepareDataList2, whose adapter setup needs it.
     */
    private void initData() {
        try {
            mContext = this;
            db = new DataBaseManipulate(this);
            cv = new ContentValues();
            recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
            url_code = db.getUrlName(code);
            Log.d("url_code", url_code);
            prepareDataList2();
            searchproducts = findViewById(R.id.searchitems);
            viewallproduct_btn = findViewById(R.id.btn_preview);
            previous_btn = findViewById(R.id.btn_previous);
            data_btn = findViewById(R.id.data_btn);
            selectedReasonId = Constants.getPrefrence(mContext, "Outlet_reason_type");
            ORDER_TYPE = Constants.getPrefrence(mContext, "ORDER_TYPE");
            speak = findViewById(R.id.search_btn);
            speak.setImageResource(R.drawable.ic_baseline_mic_24);
            speak.setOnClickListener(this::speakButtonClicked);
            expListView = findViewById(R.id.categoryliastview);
            // The booking type is reset to PRODUCTIVE each time this screen starts.
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager pm = getPackageManager();
        // If no installed activity handles speech recognition, the mic stays enabled and the
        // search box is emptied; a tap then reaches the ActivityNotFoundException toast.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities.size() == 0) {
            speak.setEnabled(true);
            searchproducts.setText("");
        }
        // Any edit re-enables the mic. For a voice result, setText fires this watcher first and
        // onActivityResult disables the mic afterwards, so it stays off until the text is edited
        // again.
        searchproducts.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                speak.setEnabled(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        try {
            // With no recognizer installed, the start call throws ActivityNotFoundException, and a
            // toast is shown instead.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(mContext, "Recognizer not present", 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code with RESULT_OK are used, and data is expected to be
        // non-null then.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!thingsYouSaid.isEmpty()) {
                String yourQuery = thingsYouSaid.get(0);
                // The first, best-ranked phrase becomes the search text, which triggers the search
                // watcher and rebuilds the list.
                searchproducts.setText(yourQuery);
                speak.setEnabled(false);
            }
        }
    }

    private void setProductAdapter() {
        // FOCUS_AFTER_DESCENDANTS lets row views take focus first; the list itself gets focus only
        // when no descendant wants it.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // A null indicator removes the default expand arrow from group rows.
        expListView.setGroupIndicator(null);
        // The adapter receives the lists built by the latest preparelistData1 call, so that call
        // must come first.
        listAdapter2 = new ExpandableListAdapter2(this, listDataHeader, listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter2);
    }

    private void setProductAdapter2() {
        expListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        expListView.setGroupIndicator(null);
        listAdapter21 = new ExpandableListAdapter21(this, listDataHeader, listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter21);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from system settings checks automatic time and
        // GPS again.
        Boolean isTimeAutomatic = Variables.isTimeAutomatic(AddSecondaryProduct.this.mContext);
        if (!isTimeAutomatic) {
            Variables.dialogAutomaticDateTime(AddSecondaryProduct.this.mContext);
        }
        gpsEnabledCheck();
    }

    //gpsEnabledCheck
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS is checked only when the activity resumes; turning it off while the screen is open
        // is not caught until the next resume.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    //buildAlertMessageNoGps
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Yes opens the system location settings; this activity stays open and is
                        // checked again on return.
                        AddSecondaryProduct.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // No closes this screen, so the order cannot be worked on while GPS is
                        // off.
                        AddSecondaryProduct.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        String view = "1";
        // The view value "1" is passed as given to select the modules for the bottom bar.
        Cursor cursor = db.getAllAppModule3(view);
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
                    count++;
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        // The span count equals the number of modules, so all of them fit on one row. With no
        // modules count stays 0, and the span is 1, as GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache size equals the module count, so every bottom item view can stay cached
        // instead of being rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
}
