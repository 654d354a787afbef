/*
 * Lets a user pick products for a retailer's order from a searchable, expandable list of product
 * categories, with a bottom navigation row and voice search. onCreate first runs initData, which
 * sets up the database helper, the shared ContentValues and the views. It then works out which
 * order id to use from the launching tag and stored preference flags, reads the dealer, beat and
 * retailer ids, and builds the list data with preparelistData1. Finally it attaches one of two
 * list adapters, chosen by url_code. The fields new_orderid, listDataHeader, listDataChild and
 * Group_position are shared by the list-building code, the search watcher and the buttons. The
 * buttons either open an edit screen for the previous or current order, or cancel the order and go
 * back to the retailer list.
 */
package pritalor.msell.VkcNuts;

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
import pritalor.msell.callWiseReporting.ExpandableListAdapter2;
import pritalor.msell.callWiseReporting.ProductEditActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * The activity is itself an AbsListView.OnScrollListener; its own callbacks clear focus when a
 * touch scroll starts, while onCreate gives the expandable list a separate anonymous listener.
 */
public class AddSecondaryProductVkc extends AppCompatActivity implements
        AbsListView.OnScrollListener {

    /**
     * The expandable list shows the group titles in listDataHeader, and listDataChild maps each
     * title to its product codes.
     */
    private ExpandableListView expListView;
    /**
     * preparelistData1 replaces this list and the child map with new objects on every call, so an
     * adapter built earlier keeps its old references until a new adapter is set.
     */
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    /**
     * productcat_id and productcat_name are overwritten for each category row read in
     * preparelistData1, so afterwards they hold the last row's values.
     */
    public String productcat_id = "";
    /**
     * new_orderid is the order that the product queries, the adapters and the cancel and preview
     * actions all key on; it stays "" if onCreate's tag checks match no branch.
     */
    public String new_orderid = "";
    public String productcat_name = "";

    private ExpandableListAdapter2 listAdapter2;
    private Hashtable<String, String> allCategoryRecord;
    private ExpandableListAdapterVkc listAdapter21;
    EditText searchproducts, search_et;
    /**
     * cv is reused across uses and is cleared before it is filled in onCreate.
     */
    private ContentValues cv;
    public String dealer_id = "", beat_id = "", retailer_id = "";
    public String mcc_mnc_lac_cellId = "";
    private Context mContext;
    /**
     * Group_position is -1 until a group is first expanded; after that it holds the most recently
     * expanded group, and it is not reset when the list is rebuilt.
     */
    private int Group_position = -1;
    private Button viewallproduct_btn, previous_btn, exitButton,
            mAddRemarksButton, mDialogAddRemarksButton;
    /**
     * data_btn is static, so every instance of this activity shares it, and it refers to the
     * button found by the most recent initData call.
     */
    public static Button data_btn;
    public String retailer_name;
    Dialog mDialog;
    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    EditText mDialogRemarksEditText;
    ImageView speak;
    private SpeechRecognizer speechRecognizer;
    public String mRemarks;
    private DataBaseManipulate db;
    static final int REQUEST_LOCATION = 101;
    private LocationManager locationManager;
    /**
     * REQUEST_CODE ties the speech recognition request to the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 1234;
    double latitude = 0, longitude = 0;
    private String geo_address = "";
    /**
     * These three fields are written inside the loops of preparelistData1 and keep the values from
     * the last row read.
     */
    private String retailer_weight_rate = "", classification_name = "",
            fullProductName = "";
    /**
     * code is the key passed to db.getUrlName; when the result matches it, ignoring case,
     * setProductAdapter is used, and otherwise setProductAdapter2.
     */
    String code = "WEIGHT_ASSIGN";
    String url_code = "";
    String ORDER_TYPE = "";
    String selectedReasonId = "";

    /**
     * The steps run in a fixed order: views and the database first, then the order id, then the
     * retailer ids, then the list data, and only then the adapter that reads that data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_secondary_product_vkc);

        // initData must run before everything else, because db, cv, mContext and every view used
        // below are set there.
        initData();//initialization all type data and variable

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // ACTIVITY_TAG decides how new_orderid is resolved; with any other value than the two
        // handled here, new_orderid keeps its initial "".
        String activityTag = getIntent().getStringExtra("ACTIVITY_TAG");

        if (activityTag.equals("retailer_activity"))
        {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        } else if (activityTag.equals("productedit_activity"))
        {
            // BUTTON_TAG selects between the current order and a previous one; any other stored
            // value leaves new_orderid unset.
            String settags = Constants.getPrefrence(mContext, "BUTTON_TAG");

            if (settags.equals("current"))
            {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            }
            else if (settags.equals("previous"))
            {
                // preTOcurrent has three handled states. "true" moves the previous order's rows
                // onto the new order id. "true12" keeps editing the previous order id itself.
                // Anything else uses the new order id.
                String pretocurrent = Constants.getPrefrence(mContext,
                        "preTOcurrent");
                if (pretocurrent.equals("true"))
                {
                    String old_order_id = Constants.getPrefrence(mContext,
                            "previous_orderid");

                    // Clearing first makes sure only the two values put below reach the update.
                    cv.clear();
                    cv.put("temp_pro_order_id",
                            Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    // The call receives the temp table name, the new order id with status "false",
                    // the previous order id and "done"; below, its long result is only compared
                    // with zero.
                    long margincheck = db.MakingPreviousToCurrent_Order(
                            "tempdatastore", cv, old_order_id, "done");
                    System.out.println("previoustocurrent" + margincheck);
                    // When no row is moved, new_orderid is still the current order id.
                    if (margincheck > 0)
                    {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage(
                                "Your Previous Order Become New Order");
                        // Resetting the flag to "false" means the move is not attempted again the
                        // next time this screen opens.
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    } else {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                    }
                }
                else if (pretocurrent.equals("true12"))
                {
                    // With "true12" the list excludes products already in the previous order; the
                    // preview button checks the same flag so that it opens the edit screen with
                    // TAG "previous".
                    new_orderid = Constants.getPrefrence(mContext,
                            "previous_orderid");
                } else
                {
                    new_orderid = Constants.getPrefrence(mContext,
                            "new_orderid");
                }
            }
        }

        // These ids are read before preparelistData1 because its dealer-specific query uses
        // dealer_id.
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        // An empty filter keeps every product, since any name contains the empty string.
        preparelistData1("");

        // The search watcher below repeats this same url_code test, so the two choices must be
        // kept in step.
        if (!TextUtils.isEmpty(url_code) && (url_code.equalsIgnoreCase(code)))
        {
            setProductAdapter();//setting Product ExpandableListView Adapter
        } else
        {
            setProductAdapter2(); //setting Product ExpandableListView Adapter
        }

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            // prevoiusgrp lives in the listener object and starts at -1, meaning no group has been
            // expanded yet.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition)
            {
                try
                {
                    Group_position = groupPosition;
                    // Only one group stays open at a time. For example, expanding group 2 and then
                    // group 5 collapses group 2 and sets prevoiusgrp to 5. Expanding group 5 again
                    // collapses nothing.
                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp)
                    {
                        expListView.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;

                    // Clearing focus on expand and collapse means no view keeps input focus while
                    // the visible rows change.
                    View view = getCurrentFocus();
                    if (view != null)
                    {
                        view.clearFocus();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        expListView
                .setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
                {
                    @Override
                    public void onGroupCollapse(int groupPosition)
                    {
                        View view = getCurrentFocus();
                        if (view != null)
                        {
                            view.clearFocus();
                        }
                    }
                });

        // Looks up finished ("done") earlier orders for this retailer and dealer, and opens an
        // edit screen for the last one found.
        previous_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String old_order_id = "";
                Cursor cr2 = db.checkPreviousRecord1(retailer_id, "done",
                        dealer_id);
                if (cr2.getCount() > 0)
                {
                    if (cr2.moveToFirst())
                    {
                        // The loop overwrites old_order_id on each row, so with rows A, B and C it
                        // ends holding C's id.
                        do
                        {
                            old_order_id = cr2.getString(cr2
                                    .getColumnIndex("temp_pro_order_id"));

                        } while (cr2.moveToNext());
                    }

                    if (!(old_order_id.equals("")))
                    {
                        // When getRetailerOTPId returns "21", ProductEditActivityVkc opens;
                        // otherwise ProductEditActivity does. Both get previous_orderid stored and
                        // TAG "previous".
                        if (!(db.getRetailerOTPId().equals("21")))
                        {
                            Intent previousEdit = new Intent(mContext,
                                    ProductEditActivity.class);
                            Constants.setPrefrence(mContext,
                                    "previous_orderid", old_order_id);
                            previousEdit.putExtra("TAG", "previous");
                            startActivity(previousEdit);
                            overridePendingTransition(
                                    R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                        } else
                        {
                            Intent previousEdit = new Intent(mContext,
                                    ProductEditActivityVkc.class);
                            Constants.setPrefrence(mContext,
                                    "previous_orderid", old_order_id);
                            previousEdit.putExtra("TAG", "previous");
                            startActivity(previousEdit);
                            overridePendingTransition(
                                    R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                        }

                    } else
                    {
                        ToastMessage.getInstance(mContext).showSmallMessage(
                                "Previous orderid miss!!");
                    }

                } else
                {
                    ToastMessage.getInstance(mContext).showSmallMessage(
                            "No Previous Order !!");
                }
                cr2.close();
            }
        });

        searchproducts.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
                // Each keystroke rebuilds the whole list from the database with the new filter,
                // and then replaces the adapter.
                preparelistData1(s.toString());

                // The last expanded group is collapsed on the old adapter before the new one is
                // set, so no stale expanded state is left behind.
                if (Group_position != -1)
                {
                    if (expListView.isGroupExpanded(Group_position))
                    {
                        expListView.collapseGroup(Group_position);
                    }
                }

                if (!TextUtils.isEmpty(url_code) && (url_code.equalsIgnoreCase(code)))
                {
                    setProductAdapter();
                } else
                {
                    setProductAdapter2();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // Opens the edit screen for the order, but only when there is an order id and at least one
        // product has been filled in.
        viewallproduct_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                try
                {

                    if (Group_position != -1)
                    {
                        if (expListView.isGroupExpanded(Group_position))
                        {
                            expListView.collapseGroup(Group_position);
                        }
                    }

                    View view = getCurrentFocus();

                    if (view != null)
                    {
                        view.clearFocus();
                    }

                    if (!new_orderid.equals(""))
                    {
                        // checkuserfillanyproduct must return more than zero for the order before
                        // the edit screen is started.
                        long checkuserfillproduct = db
                                .checkuserfillanyproduct(new_orderid);
                        if (checkuserfillproduct > 0)
                        {
                            Intent editProductIntent = new Intent(mContext,
                                    ProductEditActivityVkc.class);

                            // "true12" means the previous order is being edited, so TAG "previous"
                            // is passed and the flag is reset to "false". Otherwise TAG "current"
                            // is passed and new_orderid is stored as orderid_callwise.
                            if (Constants.getPrefrence(mContext, "preTOcurrent").equals("true12"))
                            {
                                editProductIntent.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");
                            } else
                            {
                                editProductIntent.putExtra("TAG", "current");
                                Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            }

                            startActivity(editProductIntent);//starting new activity
                            // finish removes this screen from the back stack, so going back from
                            // the edit screen does not return here.
                            finish();
                            overridePendingTransition(
                                    R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);

                        } else
                        {
                            ToastMessage.getInstance(mContext).showSmallMessage(
                                    "Please Fill Some Product First !!");
                        }
                    } else
                    {
                        ToastMessage.getInstance(mContext).showSmallMessage(
                                "Order id Miss !!!");
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_gp);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Looks up the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                String type = checkedRadioButton.getText().toString();
                type.equalsIgnoreCase("Non Productive");
            }
        });

        /**
         * On Scroll Listener for Hide the softkeyboard.
         */
        expListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {

            // On any change of scroll state, the soft keyboard is hidden if a view in the window
            // has focus.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE
                );
                if (getWindow().getCurrentFocus() != null)
                    inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                            .getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {

            }
        });
    }

    /*********************************************************product group 1 ***********************************************/
    private void preparelistData1(String filtertext)
    {

        // For each product category, the products not yet in the order are fetched. A product's
        // code is kept when its name contains the filter, ignoring case. A category becomes a
        // group only if at least one product matched, so empty categories are hidden while
        // searching.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataChild.clear();
        Cursor cr = db.getAllProductCategory1();
        int position1 = 0;
        if (cr.getCount() > 0)
        {
            if (cr.moveToFirst())
            {
                do
                {
                    productcat_id = cr.getString(cr
                            .getColumnIndex("category_id"));
                    productcat_name = cr.getString(cr
                            .getColumnIndex("category_name"));
                    classification_name = cr.getString(cr
                            .getColumnIndex("classification_name"));
                    // The company id is read again for each category row; "213" uses the
                    // classification alone as the title, and any other id uses
                    // "classification/category".
                    String c_id = db.getCompanyId();

                    if (c_id.equalsIgnoreCase("213"))
                    {
                        fullProductName = classification_name.trim();
                    }
                    else
                    {
                        fullProductName = classification_name.trim() + "/"
                                + productcat_name.trim();
                    }

                    List<String> product_values = new ArrayList<String>();
                    Cursor cr2;
                    // When the company id is "50", the dealer-specific query is used, which also
                    // takes dealer_id; otherwise the query takes only the category and order id.
                    if ((c_id.equals("50")))
                    {
                        cr2 = db.getDealerProductRegardingCategoryNotInOrder(productcat_id,
                                new_orderid, dealer_id);
                    } else
                    {
                        cr2 = db.getProductRegardingCategoryNotInOrder(
                                productcat_id, new_orderid);
                    }

                    // fullNameInList becomes false as soon as one product in this category matches
                    // the filter, and that is what lets the group be added below.
                    boolean fullNameInList = true;
                    if (cr2.getCount() > 0)
                    {
                        if (cr2.moveToFirst())
                        {
                            do
                            {
                                String productname = cr2.getString(cr2
                                        .getColumnIndex("p_name"));
                                String productmrp = cr2.getString(cr2
                                        .getColumnIndex("mrp"));
                                retailer_weight_rate = cr2.getString(cr2
                                        .getColumnIndex("retailer_weight_rate"));

                                String productcode = cr2.getString(cr2
                                        .getColumnIndex("p_code"));
                                String product_image = cr2.getString(cr2
                                        .getColumnIndex("product_image"));

                                // Example: the name "Cashew 200g" and the filter "CASH" both
                                // become lowercase, "cashew 200g" contains "cash", and so the
                                // product's p_code, not its name, is added as a child.
                                if(productname.toLowerCase().contains(filtertext.toLowerCase()))
                                {
                                    product_values.add(productcode);
                                    fullNameInList = false;

                                }

                            } while (cr2.moveToNext());
                        }
                    }
                    if(cr2 != null)
                    {
                        cr2.close();
                    }

                    if (!fullNameInList)
                    {
                        listDataHeader.add(fullProductName);
                        // position1 counts the headers added so far, so get(position1) is the
                        // title just added. If two categories produce the same title, the header
                        // shows twice but the map keeps only the later product list.
                        listDataChild.put(listDataHeader.get(position1),
                                product_values); // Header,Child data
                        position1++;
                    }

                } while (cr.moveToNext());
            }
        }
        if(cr != null)
        {
            cr.close();
        }

    }

    /**
     * Back never leaves the screen directly; it always asks through cancel_Dialog first.
     */
    @Override
    public void onBackPressed()
    {
        cancel_Dialog();
    }
    /**
     * Shows a dialog that cannot be dismissed by a touch outside it or by back. "Yes" deletes the
     * unbooked rows of the current order and returns to the retailer list; "No" only closes the
     * dialog.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        // The dialog window's current attributes are copied first, so only the width, height and
        // gravity change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        android.widget.ImageView image_view = (ImageView) dialog.findViewById(R.id.title_icon);
        android.widget.TextView dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        android.widget.TextView dialog_desc = (TextView) dialog.findViewById(R.id.text_dialog);
        android.widget.Button dialog_button = (Button) dialog.findViewById(R.id.btn_cancel);
        android.widget.Button ok_button = (Button) dialog.findViewById(R.id.Ok_btn);
        dialog_title.setText(R.string.order_cancel);
        dialog_desc.setText(R.string.do_you_want_cancel);
        image_view.setImageResource(android.R.drawable.ic_dialog_alert);
        dialog_button.setText(R.string.no);
        ok_button.setText(R.string.yes);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows of tempdatastore for new_orderid with status "false" are deleted; the
                // returned count is only printed.
                int deletestatus = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
                System.out.println("deletestatus" + deletestatus);
                Intent retailerlist = new Intent(mContext, Retailer.class);
                dialog.dismiss();
                startActivity(retailerlist);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);
            }
        });
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    /**
     * Focus is cleared only when a touch-driven scroll begins, not on a fling or when scrolling
     * stops.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState)
        {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null)
                currentFocus.clearFocus();
        }

    }


    /**
     * Sets up mContext, db and cv, which prepareDataList2 and the rest of the activity depend on;
     * any exception inside the try skips the remaining assignments in it.
     */
    private void initData()
    {
        try
        {
            mContext = this;
            db = new DataBaseManipulate(this);
            cv = new ContentValues();
            recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
            // url_code is read once here, and both onCreate and the search watcher use it to
            // choose the adapter.
            url_code = db.getUrlName(code);
            Log.d("url_code", url_code);
            // prepareDataList2 needs both db and recyclerViewNavigation, which is why it comes
            // after them.
            prepareDataList2();
            searchproducts = (EditText) findViewById(R.id.searchitems);
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview);
            previous_btn = (Button) findViewById(R.id.btn_previous);
            data_btn = (Button) findViewById(R.id.data_btn);

            // The reason id and order type are read from stored preferences, and
            // BOOKING_ORDER_TYPE is set to "PRODUCTIVE" every time this screen is set up.
            selectedReasonId = Constants.getPrefrence(mContext, "Outlet_reason_type");
            ORDER_TYPE = Constants.getPrefrence(mContext, "ORDER_TYPE");

            speak = (ImageView) findViewById(R.id.search_btn);

            expListView = (ExpandableListView) findViewById(R.id.categoryliastview);
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE",
                    "PRODUCTIVE");

            allCategoryRecord = new Hashtable<String, String>();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Asks the package manager which activities handle speech recognition. The setText below
        // runs before any TextWatcher is attached, so it does not trigger a list rebuild.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(
                        RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0)
        {
            speak.setEnabled(true);
            searchproducts.setText("");

        }
        // This watcher runs alongside the one onCreate adds, and re-enables the voice button after
        // every edit of the search text.
        searchproducts.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                speak.setEnabled(true);

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
            }
        });

    }

    /**
     * Takes a View, so it can act as a click handler, and starts voice recognition.
     */
    public void speakButtonClicked(View v)
    {
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity()
    {

        // Asks for free-form speech with a prompt; if no app can handle the request, the
        // ActivityNotFoundException is caught and a toast is shown.
        final Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        try
        {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e)
        {
            Constants.customToast(mContext, "Recognizer not present", 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed recognition leaves the search text unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
        {

            // Only the first, best-ranked result is used. setText fires both search watchers,
            // which rebuild the list and enable the button, and then setEnabled(false) runs, so
            // the button ends up disabled.
            final ArrayList<String> results = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty())
            {
                String spokenText = results.get(0);
                searchproducts.setText(spokenText);
                speak.setEnabled(false);
            }
        }
    }

    // *****for SetExpandable list adapter*****
    private void setProductAdapter()
    {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before its child views; the group
        // indicator arrow is removed, and the adapter gets the current headers, child map, order
        // id and mRemarks.
        expListView.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        listAdapter2 = new ExpandableListAdapter2(this, listDataHeader,
                listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter2);
    }

    /**
     * Same setup as setProductAdapter, but it builds an ExpandableListAdapterVkc with the same
     * arguments.
     */
    private void setProductAdapter2()
    {
        expListView.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        listAdapter21 = new ExpandableListAdapterVkc(this, listDataHeader,
                listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter21);
    }

    /**
     * Runs each time the screen returns to the foreground, such as after the settings screens, so
     * the time and GPS checks are repeated each time.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if (!Variables.isTimeAutomatic(mContext))
        {
            Variables.dialogAutomaticDateTime(mContext);
        }

        gpsEnabledCheck();
    }

    private void gpsEnabledCheck()
    {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The GPS dialog is shown again on every resume for as long as the GPS provider stays
        // disabled.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            buildAlertMessageNoGps();
        }
    }

    /**
     * "Yes" opens the location settings, and the next onResume checks GPS again; "No" cancels the
     * dialog and closes this activity.
     */
    private void buildAlertMessageNoGps()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(
                "Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(
                                    @SuppressWarnings("unused") final DialogInterface dialog,
                                    final int id)
                            {
                                startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(
                                    final DialogInterface dialog, final int id)
                            {
                                dialog.cancel();
                                finish();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * count is the number of module rows read by prepareDataList2; it is not reset, so it grows
     * with each call.
     */
    int count = 0;

    /**
     * Builds the bottom navigation items from the app modules that getAllAppModule3("1") returns,
     * then attaches the adapter.
     */
    private void prepareDataList2()
    {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor cursor = db.getAllAppModule3("1");
        if ((cursor.getCount() > 0))
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    String ModuleID = cursor.getString(cursor.getColumnIndex("module_id"));
                    String ModuleName = cursor.getString(cursor.getColumnIndex("module_name"));
                    String ModuleImage = cursor.getString(cursor.getColumnIndex("module_icon_image"));

                    BottomNavModel module = new BottomNavModel();
                    module.setModule_id(ModuleID);
                    module.setModule_name(ModuleName);
                    module.setModule_icon(ModuleImage);
                    bottomNavModuleList.add(module);
                    count++;
                }
                while (cursor.moveToNext());
            }
        }
        if(cursor != null)
        {
            cursor.close();
        }

        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter()
    {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        // The span count equals the number of modules, so all items share one row.
        // GridLayoutManager needs a span count of at least one, so it is one with no modules.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The view cache size equals the number of modules, so every navigation item can stay
        // cached without being rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

}
