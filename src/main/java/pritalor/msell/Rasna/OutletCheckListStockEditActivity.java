/*
 * Loads one outlet check-list stock order from the local database, shows its product rows for
 * editing, and submits it. onCreate runs initData, reads location and cell data, builds the dealer
 * lists and row models in prepareListData, then hands them to OutletCheckListStockEditAdapter.
 * current_orderid comes from a preference and may be replaced by prepareListData when it copies
 * rows under a new id; later writes are keyed by it. The book button opens a confirmation dialog
 * that stamps location data, moves rows to per-dealer ids kept in movedOrderIds, marks them done,
 * and opens a remarks dialog that writes remarks and elapsed time before returning to Retailer.
 * Back and toolbar-up instead ask to delete the order's rows.
 */
package pritalor.msell.Rasna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.ProductEditAdapterNewModel;
import pritalor.msell.callWiseReporting.ProductEditDealerSpinnerModel;
import pritalor.msell.callWiseReporting.ProductEditModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;

/*

* This Class is created for update & view the outlet check list stock data which is filled by the user*/
public class OutletCheckListStockEditActivity extends AppCompatActivity {
    private ListView listview;
    private GPSTracker gps;
    Context context;
    /**
     * Static, so shared by every instance. initData replaces all five of these lists on each
     * onCreate, and prepareListData appends one entry per product row to each in the same order,
     * so index i in any of them refers to the same row.
     */
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> dealerid_array;
    private ArrayList<ProductEditModel> mProductEditmodelArrayList;
    /**
     * Order ids the submitted rows may stand under after the per-dealer re-keying. The confirm
     * handler resets it to current_orderid plus each new id, and updateMovedOrders writes to every
     * listed id, so later updates reach moved and unmoved rows alike.
     */
    private ArrayList<String> movedOrderIds = new ArrayList<String>();
    ArrayList<ProductEditAdapterNewModel> mProductEditAdapterNewArrayList;
    private String total_sum;
    private TextView total_text;
    String orderidForRemarks = "";
    /**
     * Filled by getLatLongAndMccMncLac from Constants.getMcc_Mnc_Lac_CellId and written to the
     * rows touched at submit, including the text "false" when that helper returns it.
     */
    String mcc_mnc_lac_cellId = "";
    private DataBaseManipulate db;
    /**
     * Shared builder for the confirm and remarks handlers; each use clears it first so keys from
     * an earlier update do not leak into the next one. Inside the dealer-location loop a local cv
     * of the same name shadows it.
     */
    private ContentValues cv;
    private LinearLayout total_sumValue_layout;
    String currentDealerId = "";
    String beat_id = "";
    String user_id = "";
    private Button orderSubmitBtn, mDialogAddRemarksButton, mDialogAddRemarksButton1;
    private TextView percenttv;
    private String mRemarks = "";
    private ImageView mDialogAddRemarksspeak;
    private EditText mDialogRemarksEditText;
    private Dialog mDialog;
    /**
     * Order id the rows are read and written under. It is read from a preference in onCreate,
     * replaced by prepareListData when rows are copied under a new id, and moved to the last
     * re-keyed id by the confirm handler; the cancel dialog deletes by it.
     */
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "";
    private String retailer_id = "";
    private String retailer_name = "";
    String temp_pro_current_date = "";
    EditText mDiscountTextView;
    private TextView mAfterDiscountTextView;
    /**
     * Keeps at most three fraction digits and drops trailing zeros, so 120.75 formats as "120.75"
     * and 5.0 as "5".
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    /**
     * Both stay 0.0 when the GPS tracker cannot give a location, and they are read again on every
     * onResume.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String geo_address = "";
    /**
     * Set in onResume: the battery text comes from Constants.getBatteryPercentage, and gps_status
     * is "1" when the GPS provider is off and "0" when it is on.
     */
    private String battery_status = "";
    private String gps_status = "";
    private ImageView mSchemeImage;
    private String scheme;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String end_time = "";
    String take_order_final_time;
    public static String order_end_time = "";
    TextView tv_time;
    Cursor cursor;
    ArrayList<String> arrdealerName, arrdealerId;
    ArrayList<ProductEditDealerSpinnerModel> dealerSpinnerList;
    /**
     * Static and exposed through getActivity_Tag. The adapter receives it, and the cancel dialog
     * takes a separate path when it equals "previous", ignoring case.
     */
    private static String Tag = "";

    OutletCheckListStockEditAdapter adapter;
    Calendar myCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_list_stock_edit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitleCustomCall = (TextView) findViewById(R.id.custom_title);
        tvTitleCustomCall.setText("OutletCheckListStock Edit");
        tvTitleCustomCall.setTextColor(getResources().getColor(R.color.WHITE));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        myCalendar = Calendar.getInstance();

        // initData must come first because it sets context, db and gps, which the location read,
        // the preference lookups and prepareListData all use.
        initData();
        // Reads the cell id, coordinates and address here; onResume reads them again, so a fix
        // gained after returning from the settings screen is the one used at submit.
        getLatLongAndMccMncLac();
        // prepareListData is passed this value but reads the same preference again itself. If it
        // inserts copies, current_orderid ends as the copies' id before setAdapter runs.
        current_orderid = Constants.getPrefrence(context, "outlet_check_list_order_id");

        /*
        * This method is created from the reason is that when we view the previous data which is fill by the user then order Id's will be fetch*/
        prepareListData(current_orderid);
        // Must follow prepareListData, because the row models, dealerSpinnerList and arrdealerName
        // given to the adapter are built there; called earlier, they would be empty or null.
        setAdapter();

        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getOtherModuleId decides whether the tap does anything: with "3" nothing
                // happens, and any other value opens the confirmation dialog.
                String m_latlong = db.getOtherModuleId();
                db.getUrlName("EXPECTEDDATEANDEXPIRYDATE");
                if (!m_latlong.equals("3")) {
                    requestConfirmationDialog();
                }
            }
        });
    }

    /**
     * This method is used for declaration purpose
     */
    private void initData() {
        // context is set before GPSTracker is built and before any preference read, since those
        // calls take it.
        context = this;
        db = new DataBaseManipulate(this);
        cv = new ContentValues();
        gps = new GPSTracker(context);
        /** declare arraylists*/
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        prod_idarray = new ArrayList<String>();
        dealerid_array = new ArrayList<String>();
        mProductEditmodelArrayList = new ArrayList<ProductEditModel>();
        mProductEditAdapterNewArrayList = new ArrayList<ProductEditAdapterNewModel>();
        // retailer_id keys the dealer-location lookup, the retailer-wide status updates at submit
        // and the same-date check in prepareListData.
        retailer_id = Constants.getPrefrence(context, "RETAILERID");
        retailer_name = Constants.getPrefrence(context, "RETAILERNAME");
        mSchemeImage = (ImageView) findViewById(R.id.scheme_image);
        listview = (ListView) findViewById(R.id.mainlistview);
        total_sumValue_layout = (LinearLayout) findViewById(R.id.total_sum_value);
        total_text = (TextView) findViewById(R.id.totalvalurofallproduct);
        percenttv = (TextView) findViewById(R.id.percent_tv);
        mDiscountTextView = (EditText) findViewById(R.id.totaldiscoutproduct);
        mAfterDiscountTextView = (TextView) findViewById(R.id.totalvalueofdiscount);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * Passes the list objects prepareListData filled, together with current_orderid, so the
     * adapter sees the rows and the order id as they stand after any copying.
     */
    private void setAdapter() {
        Log.e("ProductEditActivity", "previous orderId11=" + current_orderid);
        adapter = new OutletCheckListStockEditAdapter(context, mProductEditAdapterNewArrayList, dealerSpinnerList, current_orderid, arrdealerName, Tag);
        listview.setAdapter(adapter);
    }

    /**
     * This method is used for get location and the location provider also
     */
    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
            // A result of "false" only raises a toast asking for a SIM; the value is still kept
            // and later written to the rows.
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(context, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            // Without a fix, the coordinates become 0.0 and the address "NA", so the rows get
            // those values at submit instead of an earlier reading.
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
                geo_address = Constants.showLocationString(latitude, longitude, context);
            } else {
                latitude = 0.0;
                longitude = 0.0;
                geo_address = "NA";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a yes/no dialog from the remarks layout with its text field hidden. The positive
     * button runs the whole submit sequence, and the other button only closes the dialog.
     */
    private void requestConfirmationDialog() {
        context = this;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks1);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        // Dims the activity behind the dialog to half, with the window spanning the screen width
        // and centered.
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(layoutParams);
        TextView title = (TextView) mDialog.findViewById(R.id.title_tv);
        title.setText(getResources().getString(R.string.pro_are_u_sure));
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogRemarksEditText.setVisibility(View.GONE);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.addexit_btn);

        // Submit runs in a fixed order. It stamps location on the order's rows, marks the
        // retailer's rows, re-keys rows per dealer, adds to the month-to-date figure, and saves
        // the discount and final amount. It then marks every moved id done and booked, and opens
        // the remarks dialog. The re-keying has to come before that last marking, because the
        // marking is written through movedOrderIds.
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The user id is read at submit time, not in onCreate, and goes into each row
                // update below.
                user_id = Constants.getPrefrence(context, "User_id");
                // Rows holding the retailer's stored coordinates. When there are none, the
                // per-order location stamp below is skipped and only the retailer-wide update
                // writes location.
                Cursor dealerLocWise1 = db.getRetailerLatlong1(retailer_id);

                if (dealerLocWise1 != null && dealerLocWise1.getCount() > 0) {
                    while (dealerLocWise1.moveToNext()) {
                        String dealer_lat = dealerLocWise1.getString(dealerLocWise1
                                .getColumnIndex("lat"));
                        String dealer_lng = dealerLocWise1.getString(dealerLocWise1
                                .getColumnIndex("lng"));

                        // Missing, empty or "null" coordinates become "0.0" so Double.parseDouble
                        // does not throw; a stored lat of "null" is used as 0.0.
                        if (dealer_lat == null || dealer_lat.isEmpty() || dealer_lat.equals("null")) {
                            dealer_lat = "0.0";
                        }
                        if (dealer_lng == null || dealer_lng.isEmpty() || dealer_lng.equals("null")) {
                            dealer_lng = "0.0";
                        }

                        double distance = Constants.distFrom(Double.parseDouble(dealer_lat), Double.parseDouble(dealer_lng), latitude, longitude);
                        Location dealeLocation = new Location("");
                        dealeLocation.setLatitude(Double.parseDouble(dealer_lat));
                        dealeLocation.setLongitude(Double.parseDouble(dealer_lng));
                        Location currentLocation = new Location("");
                        currentLocation.setLatitude(latitude);
                        currentLocation.setLongitude(longitude);

                        dealeLocation.distanceTo(currentLocation);

                        int grsBtwLoc_and_SelLoc = ((Double) distance).compareTo(10.0);

                        // This local cv shadows the field only inside the loop body; the updates
                        // after the loop use the field again.
                        ContentValues cv = new ContentValues();
                        cv.clear();
                        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                        cv.put("temp_pro_latitude", latitude);
                        cv.put("temp_pro_longitude", longitude);
                        cv.put("temp_pro_geo_address", geo_address);
                        cv.put("temp_pro_gps_status", gps_status);
                        cv.put("temp_pro_battery_status", battery_status);
                        cv.put("temp_pro_user_id", user_id);
                        // Writes the same location, battery and GPS status to the rows of the
                        // current order. With several location rows, the same write repeats once
                        // per row.
                        long l = db.UpdateData("outletCheckListStock", cv, "temp_pro_order_id", current_orderid);

                        // A sync record is added only when at least one row changed.
                        if (l > 0) {
                            db.insertStatusOfSyncData();
                            Log.e("ProductEditActivity", "Distance Status Data updated");
                        }

                    }
                }

                if (dealerLocWise1 != null) {
                    dealerLocWise1.close();
                }

                // Unlike the stamp above, this one goes through UpdateOrderStatus with the
                // retailer id and "done" instead of the order id, and it also sets image_status to
                // "1".
                ContentValues orderStatusCv = new ContentValues();
                orderStatusCv.clear();
                orderStatusCv.put("image_status", "1");
                orderStatusCv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                orderStatusCv.put("temp_pro_latitude", latitude);
                orderStatusCv.put("temp_pro_longitude", longitude);
                orderStatusCv.put("temp_pro_geo_address", geo_address);
                orderStatusCv.put("temp_pro_user_id", user_id);
                db.UpdateOrderStatus("outletCheckListStock", orderStatusCv, retailer_id, "done");

                Cursor cur = db.getAllFillOutletCheckListStock(current_orderid);
                // Both start from the current id, so rows that keep it are still reached by
                // updateMovedOrders even when no row is re-keyed.
                String movedOrderId = current_orderid;
                movedOrderIds.clear();
                movedOrderIds.add(current_orderid);

                try {
                    if (cur.getCount() > 0) {
                        if (cur.moveToFirst()) {
                            do {
                                String temp_pro_child_id = cur.getString(cur
                                        .getColumnIndex("temp_pro_child_id"));
                                String temp_pro_child_name = cur.getString(cur
                                        .getColumnIndex("temp_pro_child_name"));
                                String pro_dealerid = cur.getString(cur
                                        .getColumnIndex("temp_pro_dealerid"));
                                // currentDealerId stays "" in this class. So every row with a non-empty
                                // dealer id is re-keyed, and rows with an empty dealer id keep
                                // current_orderid. A row with a null dealer id also keeps
                                // current_orderid.
                                if (pro_dealerid != null && !pro_dealerid.equals(currentDealerId)) {
                                    String dealerId = pro_dealerid;
                                    // The new id is Validation.orderId() with the dealer id
                                    // appended, so for dealer "12" it ends in "12"; it is rebuilt
                                    // for each row.
                                    String orderId = Validation.orderId() + dealerId;
                                    cv.clear();
                                    cv.put("temp_pro_order_id", orderId);
                                    cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                                    cv.put("temp_pro_latitude", latitude);
                                    cv.put("temp_pro_longitude", longitude);
                                    cv.put("temp_pro_geo_address", geo_address);
                                    cv.put("temp_pro_user_id", user_id);
                                    Log.e("ProductEdit", "dealerId==" + pro_dealerid + ",orderId==" + orderId + ",prod==" + temp_pro_child_name);
                                    // The update is given the row's child id and the old order id.
                                    // Only when it reports a changed row is the new id recorded
                                    // and a sync record added.
                                    long data1 = db.UpdateOrderStatusForOutletCheckListStock("outletCheckListStock", cv, temp_pro_child_id, current_orderid);
                                    if (data1 > 0) {
                                        db.insertStatusOfSyncData();
                                        // movedOrderId ends as the id of the last row that moved.
                                        // With rows for dealers 5 then 9, current_orderid ends in
                                        // "9", while the dealer-5 id stays reachable through
                                        // movedOrderIds.
                                        movedOrderId = orderId;
                                        if (!movedOrderIds.contains(orderId)) {
                                            movedOrderIds.add(orderId);
                                        }
                                    }
                                }
                            } while (cur.moveToNext());
                        }
                        cur.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cur != null) {
                        cur.close();
                    }

                }
                // The rows now stand under their new order ids, which the steps below update.
                current_orderid = movedOrderId;

                // Adds this order's total to the month-to-date achievement in the user
                // information. An exception before the update leaves the stored figure unchanged.
                Cursor cursor = db.getUserInformation();
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String old_mtd_achievement = cursor.getString(cursor
                                .getColumnIndex("mtd_achievement"));
                        // Empty stored text counts as "0.0".
                        old_mtd_achievement = (!old_mtd_achievement.isEmpty() && old_mtd_achievement != null) ? old_mtd_achievement : "0.0";
                        Double old_mtd = Double.valueOf(old_mtd_achievement);
                        // total_sum must hold number text, because Double.valueOf throws on null
                        // or other text and the catch below then skips the update. With a stored
                        // "100.5" and a total of "20.25", the sum 120.75 is saved as "120.75".
                        old_mtd = old_mtd + Double.valueOf(total_sum);
                        String new_mtd_achievement = String.valueOf(df.format(old_mtd));
                        ContentValues med_achi_cv = new ContentValues();
                        med_achi_cv.put("mtd_achievement", new_mtd_achievement);
                        db.UpdateDataStatus("constants_flag", med_achi_cv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The discount and after-discount amounts are read straight from the screen and
                // saved by retailer id, not by order id. A sync record is added whatever the
                // update returns.
                String tipAmount = mDiscountTextView.getText().toString();
                String totalAmount = mAfterDiscountTextView.getText().toString();
                cv.clear();
                cv.put("temp_pro_discount", tipAmount);
                cv.put("temp_pro_finalamount", totalAmount);
                long makingOrderBeforePrevious1 = db.UpdateOrderStatus11("outletCheckListStock", cv, retailer_id);
                db.insertStatusOfSyncData();
                System.out.println("makingOrderbeforePrevious" + makingOrderBeforePrevious1);

                // Reads stock rows by current_orderid, which by now is the last re-keyed id, not
                // every id in movedOrderIds.
                Cursor get_stock_value_list_valuebooked = db.get_check_list_outlet_Stock_value(current_orderid);
                // The moved ids are marked done only when this query finds rows. With none, there
                // is no marking and no toast, yet the remarks dialog still opens.
                if (get_stock_value_list_valuebooked.getCount() > 0) {
                    if (get_stock_value_list_valuebooked.moveToFirst()) {
                        do {
                            String stockValue = get_stock_value_list_valuebooked.getString(get_stock_value_list_valuebooked.getColumnIndex("temp_pro_stock_value"));
                            get_stock_value_list_valuebooked.getString(get_stock_value_list_valuebooked.getColumnIndex("temp_pro_child_id"));
                            String qty = get_stock_value_list_valuebooked.getString(get_stock_value_list_valuebooked.getColumnIndex("temp_pro_qty"));

                            // Null or empty text counts as "0"; any other text must parse as a
                            // double.
                            if (stockValue == null || stockValue.equals("") || stockValue.isEmpty()) {
                                stockValue = "0";
                            }

                            if (qty == null || qty.equals("") || qty.isEmpty()) {
                                qty = "0";
                            }

                            Double stockValueDouble = Double.parseDouble(stockValue);
                            Double qtyDouble = Double.parseDouble(qty);
                            if (stockValue != null) {
                                stockValue.isEmpty();
                            }
                            if (qty != null) {
                                qty.isEmpty();
                            }
                            // Remaining stock is stock minus quantity: 10 and 3 give 7.0, which
                            // String.valueOf renders as "7.0".
                            Double calculatedStockValue = stockValueDouble - qtyDouble;

                            String calculatedStockValueString = String.valueOf(calculatedStockValue);


                            cv.clear();
                            cv.put("stock_qty", calculatedStockValueString);
                        } while (get_stock_value_list_valuebooked.moveToNext());
                    }
                    get_stock_value_list_valuebooked.close();
                    // Cleared again so only the status and the booked flag go to every id in
                    // movedOrderIds.
                    cv.clear();
                    cv.put("temp_pro_orderstatus", "done");
                    cv.put("booked_order_type", "true");
                    long data1older = updateMovedOrders(cv);
                    // When no row is updated across all moved ids, only a toast is shown; the flow
                    // still goes on to the remarks dialog.
                    if (data1older <= 0) {
                        ToastMessage.getInstance(context).showSmallMessage("Please Fill Order First !");
                    }

                }
                get_stock_value_list_valuebooked.close();

                // Opens after every confirm, whatever the updates above returned.
                requestAddRemarksProductiveDialog();

            }
        });
        // Closes the dialog without writing anything.
        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

    /**
     * Applies one update to each id in movedOrderIds and returns the sum of the counts. Ids that
     * change 2 and 3 rows give 5, and an empty list gives 0.
     */
    private long updateMovedOrders(ContentValues values) {
        long updated = 0;
        for (String orderId : movedOrderIds) {
            updated += db.UpdateData("outletCheckListStock", values, "temp_pro_order_id", orderId);
        }
        return updated;
    }

    /**
     * Replaces mDialog and the button and text fields with this dialog's views, so the
     * confirmation dialog is no longer reachable through them.
     */
    private void requestAddRemarksProductiveDialog() {
        context = this;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(layoutParams);

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.addexit_btn);
        mDialogAddRemarksspeak = (ImageView) mDialog.findViewById(R.id.search_btn);
        mDialog.show();
        PackageManager pm = getPackageManager();
        // When no activity can handle speech recognition, the speak button is set enabled and the
        // remarks text is emptied.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            mDialogAddRemarksspeak.setEnabled(true);
            mDialogRemarksEditText.setText("");
        }
        mDialogRemarksEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the remarks enables the speak button.
                mDialogAddRemarksspeak.setEnabled(true);
            }
        });

        /*
        * Saves the remarks and submits the stock; without remarks the user is asked to add them first*/
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty remarks submit; whitespace counts as text, so a single space
                // passes.
                if (!(mDialogRemarksEditText.getText().toString().isEmpty())) {

                    mRemarks = mDialogRemarksEditText.getText().toString();
                    String takeOrderStartTime = Constants.getPrefrence(context, "take_order_start_time");
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    end_time = Validation.getTime();

                    // Elapsed time comes from Constants.getTimeDifference between now and the
                    // take_order_start_time preference.
                    take_order_final_time = Constants.getTimeDifference(end_time, takeOrderStartTime);

                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    // Written to every id in movedOrderIds, so the remarks reach both re-keyed and
                    // unmoved rows.
                    long data1 = updateMovedOrders(cv);
                    if (data1 > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    mDialog.dismiss();
                    Constants.customToast(context, "Stock Submitted Successfully", Toast.LENGTH_SHORT);

                    // Returns to the Retailer screen and finishes this activity, so back does not
                    // lead here again.
                    startActivity(new Intent(context, Retailer.class));
                    overridePendingTransition(R.anim.animation_enter_from_right,
                            R.anim.animation_leave_out_to_left);
                    finish();

                    mDialog.dismiss();
                } else {
                    // Empty remarks are still saved, together with take_order_final_time as last
                    // set (null if nothing has set it). The dialog stays open for the user to
                    // type.
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long data1 = updateMovedOrders(cv);
                    if (data1 > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    Toast.makeText(context, "Please add Remarks first !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Exit also saves empty remarks and returns to Retailer. The rows were already marked done
        // and booked at confirm, so leaving this way keeps those marks.
        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemarks = "";
                cv.clear();
                cv.put("remarks", mRemarks);
                cv.put("temp_pro_total_order_time", take_order_final_time);
                long data1 = updateMovedOrders(cv);
                if (data1 > 0) {
                    Log.e("ProductEditActivity", "DataUpdated");
                }
                mDialog.dismiss();

                Constants.customToast(context, "Stock Book Successfully", Toast.LENGTH_SHORT);
                startActivity(new Intent(context, Retailer.class));
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
                finish();

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the device clock is not set automatically, a dialog from Variables is shown.
        if (!Variables.isTimeAutomatic(context))
            Variables.dialogAutomaticDateTime(context);
        // The GPS alert can finish the activity if the user declines.
        gpsEnabledCheck();
        // Reading again here picks up a location gained after returning from the settings screen.
        getLatLongAndMccMncLac();
        battery_status = "" + Constants.getBatteryPercentage(context);

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps_enabled == false) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /*
    Check for gps is enable or not*/
    private void gpsEnabledCheck() {
        // Checks only the GPS provider, so network location being on does not stop the alert.
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /*
        Used for show an alert dialog if the gps is not enable*/
    private void buildAlertMessageNoGps() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Yes opens the location settings screen; the activity stays, and onResume checks GPS
        // again on return.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            // No closes the alert and finishes the activity without the delete that the back-press
            // dialog performs.
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                dialog.cancel();
                finish();

            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the dealer lists from every dealer row, then turns each stored product row of
     * order_id into a list model. When the same-date check finds data, each row is also copied
     * under one new order id.
     */
    private void prepareListData(String order_id) {
        Cursor allDealers = db.getAllDealers();
        dealerSpinnerList = new ArrayList<>();
        arrdealerName = new ArrayList<>();
        arrdealerId = new ArrayList<>();
        if (allDealers != null && allDealers.getCount() > 0) {
            while (allDealers.moveToNext()) {
                // The dealer lists are filled in the same order, so an index from arrdealerId also
                // points into arrdealerName and dealerSpinnerList.
                String dealerId = allDealers.getString(allDealers.getColumnIndex("_id"));
                String dealerName = allDealers.getString(allDealers.getColumnIndex("DealerName"));
                ProductEditDealerSpinnerModel productEditDealerSpinnerModel = new ProductEditDealerSpinnerModel(dealerId, dealerName);
                arrdealerId.add(dealerId);
                dealerSpinnerList.add(productEditDealerSpinnerModel);
                arrdealerName.add(dealerName);
            }
        }
        allDealers.close();
        // Read again from the preference, so any value set before this call is replaced; the copy
        // insert below may replace it again.
        current_orderid = Constants.getPrefrence(context, "outlet_check_list_order_id");

        System.out.println("currentorder_id" + current_orderid);
        cursor = db.getAllfillOutletCheckListProduct(order_id);
        String childId;
        String new_uid = "", new_order_id = "";

        String userId = Constants.getPrefrence(context, "User_id");
        // One new id serves all copies made in this call: Validation.orderId() followed by the
        // user id.
        new_order_id = Validation.orderId() + userId;
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String pname = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                        String value = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String totalValue = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        childId = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
                        String dealerIdSelectedWithProduct = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                        // indexOf gives -1 when the row's dealer is null or not among the dealers,
                        // and the model then stores "-1" as its spinner data.
                        int dealerSelectedPosition = arrdealerId.indexOf(dealerIdSelectedWithProduct);

                        String scheme = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                        String rate = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));
                        String weight_qty = cursor.getString(cursor.getColumnIndex("temp_pro_weight_qty"));
                        String weight_rate = cursor.getString(cursor.getColumnIndex("temp_pro_weight_rate"));


                        String category_id = cursor.getString(cursor.getColumnIndex("temp_pro_category_id"));
                        String category_name = cursor.getString(cursor.getColumnIndex("temp_pro_category_name"));
                        String qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));

                        String mrp = cursor.getString(cursor.getColumnIndex("temp_pro_mrp"));
                        String baseprice = cursor.getString(cursor.getColumnIndex("temp_pro_baseprice"));
                        String total_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        String group_id = cursor.getString(cursor.getColumnIndex("temp_pro_group_id"));

                        String child_id = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
                        String stock_value = cursor.getString(cursor.getColumnIndex("temp_pro_stock_value"));
                        cursor.getString(cursor.getColumnIndex("booked_order_type"));
                        String grpid_chld_id = cursor.getString(cursor.getColumnIndex("temp_pro_grpId_childId"));
                        cursor.getString(cursor.getColumnIndex("temp_pro_uid"));
                        temp_pro_current_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                        Log.e("ProductEditActivity", "previous orderId1=" + cursor.getString(cursor.getColumnIndex("temp_pro_order_id")));
                        String focus = cursor.getString(cursor.getColumnIndex("temp_pro_focus"));
                        String classification = cursor.getString(cursor.getColumnIndex("temp_pro_classification_value"));
                        String rae = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));
                        Log.e("ProductEditASctivity", "delete status updated123==" + cursor.getString(cursor.getColumnIndex("delete_status")));

                        // Per-row uid for the copy, made by joining the child id, the new order id
                        // and the user id; child "7", order id "X" and user "3" give "7X3".
                        new_uid = childId + new_order_id + userId;

                        // The check runs once per product row with today's date, the retailer and
                        // the source order id, and each time it finds a match the row is copied.
                        Cursor checkPreviousOrderDataExistInSameDate = db.checkPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, order_id);
                        int checkPreviousOrderDataExistInSameDateValue = checkPreviousOrderDataExistInSameDate.getCount();
                        checkPreviousOrderDataExistInSameDate.close();
                        // The copy keeps the row's product, price and stock fields but takes the
                        // new order id and uid, today's date and current time, status "done" and
                        // booked "false". Several columns are put twice from the same source
                        // column, so the later put carries the same value.
                        if (checkPreviousOrderDataExistInSameDateValue > 0) {
                            ContentValues cv = new ContentValues();
                            cv.put("temp_pro_child_name", pname);
                            cv.put("temp_pro_qty", value);
                            cv.put("temp_pro_weight_qty", weight_qty);
                            cv.put("temp_pro_total_value", totalValue);
                            cv.put("temp_pro_child_id", childId);
                            cv.put("temp_pro_dealerid", dealerIdSelectedWithProduct);
                            cv.put("temp_pro_scheme", scheme);
                            cv.put("temp_pro_rate", rate);
                            cv.put("temp_pro_beatid", beat_id);
                            cv.put("temp_pro_uid", new_uid);
                            cv.put("retailer_name", retailer_name);
                            cv.put("temp_pro_retailerid", retailer_id);
                            cv.put("temp_pro_order_id", new_order_id);
                            cv.put("temp_pro_current_time", Validation.getTime());

                            cv.put("temp_pro_orderstatus", "done");

                            cv.put("temp_pro_category_id", category_id);
                            cv.put("temp_pro_category_name", category_name);
                            cv.put("temp_pro_qty", qty);

                            cv.put("temp_pro_mrp", mrp);
                            cv.put("temp_pro_baseprice", baseprice);
                            cv.put("temp_pro_total_value", total_value);
                            cv.put("temp_pro_group_id", group_id);

                            cv.put("temp_pro_child_id", child_id);
                            cv.put("temp_pro_stock_value", stock_value);
                            cv.put("booked_order_type", "false");
                            cv.put("temp_pro_current_date", Validation.getDate());
                            cv.put("temp_pro_grpId_childId", grpid_chld_id);
                            cv.put("temp_pro_focus", focus);
                            cv.put("temp_pro_weight_rate", weight_rate);
                            cv.put("temp_pro_classification_value", classification);
                            cv.put("temp_pro_rate", rae);
                            // A successful insert stores the new id in the previous_orderid
                            // preference and makes it current_orderid, so submit and cancel then
                            // work on the copies.
                            long data1 = db.InsertData("outletCheckListStock", cv, "id");
                            if (data1 > 0) {
                                Log.e("ProductEditActivity", "Previous Data inserted");
                                Constants.setPrefrence(context, "previous_orderid", new_order_id);
                                current_orderid = new_order_id;
                            }
                        }


                        // Every row, copied or not, is added to the display lists and the adapter
                        // models in cursor order.
                        prod_namearray.add(pname);
                        prod_qtyarray.add(value);
                        prod_valuearray.add(totalValue);
                        prod_idarray.add(childId);
                        dealerid_array.add(dealerIdSelectedWithProduct);
                        ProductEditAdapterNewModel productEditAdapterNewModel = new ProductEditAdapterNewModel(childId, pname, value, totalValue, scheme, dealerIdSelectedWithProduct, rate, weight_qty, weight_rate, "");
                        productEditAdapterNewModel.setSpinnerData(String.valueOf(dealerSelectedPosition));
                        mProductEditAdapterNewArrayList.add(productEditAdapterNewModel);
                    } while (cursor.moveToNext());
                }
                cursor.close();

            }
        } catch (Exception e) {
            // An exception stops the reading; rows read before it stay in the lists and are shown.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Returns the static Tag, which is shared by every instance of this activity.
     */
    public static String getActivity_Tag() {
        return Tag;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens the cancel dialog.
        orderCancelDialog();

    }

    /*
    This method used for cancel the order if the user dont want to take the order of the respected dealer*/
    public void orderCancelDialog() {
        // Closes only through its two buttons, since both back and an outside tap are disabled.
        final Dialog dialog = new Dialog(OutletCheckListStockEditActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        final TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        // btn_cancel is labelled No and only dismisses; Ok_btn is labelled Yes and deletes.
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_cancel);
        Button okButton = (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(getResources().getString(R.string.order_cancel));
        text_dialog.setText(getResources().getString(R.string.do_you_really_want));
        btn_ok.setText(getResources().getString(R.string.pro_no));
        okButton.setText(getResources().getString(R.string.pro_yes));
        okButton.setOnClickListener(new View.OnClickListener() {


            @Override            public void onClick(View view) {

                // Deletes by current_orderid with "false". After prepareListData has copied rows,
                // this is the copies' id, not the one first read from the preference.
                db.deleteSaleOrder("outletCheckListStock", current_orderid, "false");
                /*
                This used to cancel the order when order is from previous tab*/
                if (Tag.equalsIgnoreCase("previous")) {
                    startActivity(new Intent(OutletCheckListStockEditActivity.this, Retailer.class));
                } else {
                    dialog.dismiss();
                    startActivity(new Intent(context, Retailer.class));
                    overridePendingTransition(R.anim.animation_enter_from_right,
                            R.anim.animation_leave_out_to_left);
                    finish();

                }
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow opens the same cancel dialog and reports the event as handled.
        orderCancelDialog();
        return true;
    }

}
