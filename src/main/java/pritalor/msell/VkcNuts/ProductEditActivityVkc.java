/*
 * Shows the cart of one retailer's order, read from the local "tempdatastore" table, and lets the
 * user change quantities, add products and book the order, then offers an image, a spreadsheet
 * export and sharing. onCreate reads the order id from preferences according to the intent's TAG
 * ("current" or "previous"). prepareListData then fills parallel lists and the adapter, and first
 * stores a previous order not yet copied today again under a new id. Booking runs as a chain of
 * dialogs: an optional server OTP and PIN check, then requestConfirmationDialog, which writes
 * location, the dealer split, achievement, discount and stock, then remarks, image, share and
 * export; the chooser result returns to the Retailer screen. Fields such as current_orderid, cv,
 * latitude and longitude are shared by all these steps, the static lists and Tag are exposed
 * through two static getters, and a clock thread and fused location updates run from creation
 * until onDestroy.
 */
package pritalor.msell.VkcNuts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pritalor.RetailerImageActivity;
import pritalor.msell.Daaji.CreateSaleOrderPdf;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.PreviousBookingActivity;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.callWiseReporting.AddSecondaryProductRajdhani;
import pritalor.msell.callWiseReporting.ProductEditAdapterNewModel;
import pritalor.msell.callWiseReporting.ProductEditDealerSpinnerModel;
import pritalor.msell.callWiseReporting.ProductEditModel;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Retailer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the cart screen. It implements the list scroll listener only to hide the soft
 * keyboard when a scroll state changes; onScroll is empty. Most state is kept in instance fields
 * that the dialog chain reads and writes in turn, so the order in which the dialogs run matters.
 */
public class ProductEditActivityVkc extends AppCompatActivity implements AbsListView.OnScrollListener {
    private static final int TAKE_IMAGE = 2;
    /**
     * Request code for the speech recognizer started in startVoiceRecognitionActivity;
     * onActivityResult matches it to put the first recognized phrase into the remarks field.
     */
    private static final int REQUEST_CODE = 1234;
    /**
     * Current clock time as "H:m:s" without zero padding, rewritten every second by doWork on the
     * UI thread; being static, it keeps the last shown time after this screen is gone.
     */
    public static String order_end_time = "";
    /**
     * Either "current" or "previous", from the intent extra "TAG". It picks the preference key for
     * the order id and the table query that loads the rows, and getActivity_Tag exposes it
     * statically.
     */
    private static String Tag = "";
    /**
     * Parallel lists filled row by row in prepareListData, so index i in each of them describes
     * the same order row and the same list position. They are static and recreated in initData on
     * every onCreate, so a new instance started from showDialog replaces the lists of the old one.
     */
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> dealerid_array;
    /**
     * Absolute path of the last exported spreadsheet, set in exportToExcel just before the file is
     * shared.
     */
    private static String SYNC_FILE_PATH;
    /**
     * Dealer of the visit, from preference "DEALERID". On booking, rows whose temp_pro_dealerid
     * differs are moved to an order id of their own.
     */
    String currentDealerId = "";
    String beat_id = "";
    String imei = "";
    String user_id = "";
    TextView tv_time;
    TextView addrs_tv_vkc;
    private Context mContext;
    private String p_name;
    private String p_qty;

    private String p_value;
    private String retailername;
    private String retailer;
    private String total_sum;

    private TextView mAfterDiscountTextView;
    private TextView total_text;
    private TextView percenttv;
    EditText mDiscountTextView;
    private Dialog mDialog;
    private EditText mDialogRemarksEditText;
    private Button mDialogAddRemarksButton;
    private Button mDialogAddRemarksButton1;
    private Button orderSubmitBtn;
    private Button orderCancelBtn;
    private TextView orderTimer;
    private CountDownTimer orderCountDownTimer;
    private EditText orderPinEt;
    private Dialog orderDialog;
    private ImageView mDialogAddRemarksspeak;
    private EditText prod_qty;
    private EditText prod_value;
    /**
     * Order total parsed in setTotalValue; used to reset the after-discount value when the scheme
     * is declined.
     */
    private double totalSaleValue = 0.0;
    /**
     * Discount amount from the last scheme slab matched in discountvalue; it keeps its previous
     * value when no slab matches.
     */
    private Double dis = 0.0;
    /**
     * Running sums of product amounts and final amounts for the export; exportToExcel resets both
     * to 0 before each run.
     */
    private Double totalAmount = 0.0;
    private Double finalAmount = 0.0;
    private String mRemarks = "";
    /**
     * Shared ContentValues reused by many steps, including the sync task. Every user clears it
     * first, because keys left from an earlier step would otherwise be written into the next table
     * update.
     */
    private ContentValues cv;
    private ArrayList<ProductEditModel> mProductEditmodelArrayList;
    ArrayList<ProductEditAdapterNewModel> mProductEditAdapterNewArrayList;
    private ArrayList<String> mSchemeArrayList;
    /**
     * Order whose rows this screen shows and updates. It is set from preferences in onCreate and
     * prepareListData and switches to the new id when a previous order is copied, so it must be
     * settled before setAdapter runs.
     */
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "";
    private String retailer_id = "";
    /**
     * Cell identity text from Constants.getMcc_Mnc_Lac_CellId, stored with the order rows on
     * booking; the value "false" triggers the prompt to insert a SIM.
     */
    private String mcc_mnc_lac_cellId = "";
    /**
     * Up to three decimals with no trailing zeros, e.g. 12.34567 becomes "12.346" and 10.0 becomes
     * "10"; used for line values and the month-to-date achievement.
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private GPSTracker gps;
    private File mediaFile = null;
    private DecimalFormat desimorderidForRemarksal_format = new DecimalFormat("##.###");
    /**
     * Last fix delivered by the location callback; it stays 0.0 until the first update and is
     * reset to 0 when a null location arrives.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private LinearLayout total_sumValue_layout;
    private ListView listview;
    private DataBaseManipulate db;
    private GetSyncData syncdata;
    ProductEditAdapterVkc adapter;
    private ImageView mSchemeImage;
    private String orderidForRemarks;
    Cursor cursor;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * Battery percentage and GPS state, refreshed in onResume and written to the order rows on
     * booking; gps_status is "1" when the GPS provider is off and "0" when it is on.
     */
    private String battery_status = "";
    private String gps_status = "";

    String retailer_name = "";
    private ImageView img_attendence;
    EditText expiry_date_et;
    EditText expected_delievery_date_et;
    String expiry_date = "";
    String expected_delievery_date = "";

    private String userPin="";
    EditText po_no_et;
    EditText po_date_et;
    EditText po_value_et;
    Date exp_date, expec_del_date;
    /**
     * Format of every date picked in the PO dialog, and of the parsing that compares expected
     * delivery with expiry.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String po_no = "";
    String po_date = "";
    String po_value = "";
    String temp_pro_current_date = "";
    /**
     * One calendar shared by all three date pickers, so each picker opens on the date last picked
     * in any of them.
     */
    Calendar myCalendar;
    /**
     * Dealer spinner data built in prepareListData; arrdealerName is passed to the adapter and
     * arrdealerId maps a row's dealer id to its spinner position.
     */
    ArrayList<ProductEditDealerSpinnerModel> dealerSpinnerList;
    ArrayList<String> arrdealerName;
    ArrayList<String> arrdealerId;
    /**
     * Time taken to book, computed from the stored start time when remarks are added and written
     * to the rows along with the remarks.
     */
    String take_order_final_time;
    String end_time = "";
    private String date;
    File dir;
    private Uri fileUri;
    private String image;
    private String timeStamp;
    String image_path = "";
    String customerNumber;
    private String value;
    private String value_to;
    private String scheme;
    private String per;
    File image1;
    private String geo_address = "";
    /**
     * Background thread running CountDownRunner; interrupted in onDestroy to stop the clock.
     */
    private Thread clockThread;

    /**
     * Builds the screen in a fixed order. Views and tv_weight_qty come first, then initData sets
     * mContext and db and resets the lists. Location, preferences and the order id follow, then
     * prepareListData, the totals and the adapter, and last the click listeners that read those
     * lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_edit_vkc);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Looked up before initData because initData sets this header's text.
        tv_weight_qty = findViewById(R.id.weight_qty);
        toolbar.setTitle(R.string.cart);
        setSupportActionBar(toolbar);
        myCalendar = Calendar.getInstance();

        initData();
        getLatLongAndMccMncLac();

        orderidForRemarks = Constants.getPrefrence(mContext, "new_orderid");
        currentDealerId = Constants.getPrefrence(mContext, "DEALERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        // The launching intent must carry a TAG extra; Tag is dereferenced directly below and
        // again in prepareListData.
        Tag = getIntent().getStringExtra("TAG");
        beat_id = Constants.getPrefrence(mContext, "BEATID");

        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
        }

        // Fills the lists and may replace current_orderid, so it must run before the size check,
        // setTotalValue and setAdapter, which all read them.
        prepareListData(current_orderid);
        // An empty cart hides the totals block; setTotalValue, and with it the discount watcher,
        // is only set up when there are rows.
        if (prod_idarray.size() == 0) {
            total_sumValue_layout.setVisibility(View.GONE);
        } else {
            total_sumValue_layout.setVisibility(View.VISIBLE);
            setTotalValue();
        }

        setAdapter();
        // The list position indexes prod_idarray and prod_qtyarray; the unit price and weight
        // value are read fresh from the database for that product id, not from the row.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String p_id = prod_idarray.get(position);
                String p_name = (String) listview.getItemAtPosition(position);
                String p_value = db.getproduct_value(p_id);
                String p_w_value = db.getproduct_weight_value(p_id);
                showDialog(p_id, p_name, p_value, p_w_value, prod_qtyarray.get(position));
            }
        });

        // Opens the product picker with ACTIVITY_TAG "productedit_activity" and saves the current
        // Tag as BUTTON_TAG. The three branches differ only in target: AddSecondaryProductRajdhani
        // when the company id is "213" or the EDITRATE url name is "editRate", otherwise
        // AddSecondaryProductVkc. This screen finishes in every branch.
        findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String company_id = db.getCompanyId();
                String editRateUrlName = db.getUrlName("EDITRATE");

                if (company_id != null && company_id.equalsIgnoreCase("213")) {
                    Intent cartIntent = new Intent(mContext, AddSecondaryProductRajdhani.class);
                    cartIntent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);

                    // For a previous order, "preTOcurrent" is "true12" when a copy for today
                    // already exists for this retailer and order, otherwise "true".
                    if (Tag.equals("previous")) {
                        if (db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid) > 0) {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                        } else {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true");
                        }
                    }
                    startActivity(cartIntent);
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }  else if (!TextUtils.isEmpty(editRateUrlName)&&editRateUrlName.equalsIgnoreCase("editRate")) {
                    Intent cartIntent = new Intent(mContext, AddSecondaryProductRajdhani.class);
                    cartIntent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);

                    if (Tag.equals("previous")) {
                        if (db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid) > 0) {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                        } else {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true");
                        }
                    }
                    startActivity(cartIntent);
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                } else {
                    Intent cartIntent = new Intent(mContext, AddSecondaryProductVkc.class);
                    cartIntent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);

                    if (Tag.equals("previous")) {
                        if (db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid) > 0) {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                        } else {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true");
                        }
                    }
                    startActivity(cartIntent);
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
            }
        });

        // An other-module id of "3" first verifies the order with the retailer by OTP and PIN; any
        // other value goes straight to the confirmation dialog.
        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String other_module = db.getOtherModuleId();
                String verify_url = db.getUrlName("EXPECTEDDATEANDEXPIRYDATE");
                if (other_module.equals("0")) {
                    requestConfirmationDialog();
                }else if (other_module.equals("3")){
                    upadateOrderPin();
                }else {
                    requestConfirmationDialog();
                }
            }
        });

    }


    /**
     * Sends the OTP only when the retailer's stored contact number has exactly 10 characters and a
     * network connection is present; each failing check shows its own toast and stops.
     */
    private void upadateOrderPin() {
        customerNumber = db.getRetailerContactNo(retailer_id);
        if (customerNumber.length() == 10) {
            ConnectionCheck connectionCheck = new ConnectionCheck();
            int status = connectionCheck.isConnected(this);
            if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
                checkOTP();
            } else {
                Constants.customToast(mContext, "Please connect internet", 2);
            }
        } else {
            Constants.customToast(mContext, "Please fill 10 digit mobile no.", 1);
        }
    }

    /**
     * Posts the retailer, order, phone, user, company and the current date and time as multipart
     * fields to the ORDER_CHECK_OTP endpoint. The reply is JSON with a boolean "response" and a
     * "message". On true the message is toasted and the PIN dialog opens; on false only the
     * message is shown. The loading dialog is dismissed on every path, including failure and
     * exceptions while building the call.
     */
    private void checkOTP() {
        ProgressDialog loadingDialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        loadingDialog.show();
        try {
            date = Validation.getDate();
            String time = Validation.getTime();

            String user_id = Constants.getPrefrence(mContext, "User_id");
            String company_id = db.getCompanyId();

            // Each value is sent as its own form-data part; the endpoint path comes from the
            // database url list and the host from db.getBaseUrl.
            RequestBody retailerPhoneNo_body = RequestBody.create(MediaType.parse("multipart/form-data"), customerNumber);
            RequestBody orderNo_body = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody retailerId_body = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody userId_body = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
            RequestBody companyId_body = RequestBody.create(MediaType.parse("multipart/form-data"), company_id);
            RequestBody date_body = RequestBody.create(MediaType.parse("multipart/form-data"), date + " " + time);

            String verify_url = db.getUrlList("ORDER_CHECK_OTP");

            ApiInterface ordersearch = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> ordercheck_call = ordersearch.getCheckOTPFOROrderBooking(verify_url, retailerId_body, orderNo_body, retailerPhoneNo_body, date_body, userId_body, companyId_body);
            ordercheck_call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is parsed; other codes just close the loading dialog without a
                    // message.
                    if (response.code() == 200) {
                        JsonObject obj = response.body();
                        Boolean status = obj.get("response").getAsBoolean();
                        String message = obj.get("message").getAsString();
                        if (status) {
                            loadingDialog.dismiss();
                            Constants.customToast(mContext, message, 0);
                            orderSubmitMessage();
                        }else {
                            Constants.customToast(mContext, message, 1);
                            loadingDialog.dismiss();

                        }
                    } else {
                        loadingDialog.dismiss();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    loadingDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }
    /**
     * PIN entry dialog shown after the OTP is sent. Submit with a non-blank trimmed PIN closes it
     * and checks the PIN on the server. Cancel clears the PIN and opens orderCancelDialog, whose
     * Yes deletes the order. A five-minute timer closes the dialog if nothing is entered.
     */
    private void orderSubmitMessage() {
        orderDialog = new Dialog(mContext);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order_submit);
        orderDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(orderDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.5f;
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        orderDialog.getWindow().setAttributes(lWindowParams);

        orderPinEt = orderDialog.findViewById(R.id.order_no);
        orderTimer = orderDialog.findViewById(R.id.order_timer);
        orderSubmitBtn = orderDialog.findViewById(R.id.order_submit_btn);
        orderCancelBtn = orderDialog.findViewById(R.id.order_cancel_btn);

        if (orderDialog.isShowing())
            orderDialog.dismiss();
        orderDialog.show();
        orderTimer2();

        orderSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!orderPinEt.getText().toString().trim().isEmpty()) {
                    userPin = orderPinEt.getText().toString().trim();
                    orderDialog.dismiss();

                    checkRetailer(userPin);
                }
            }
        });

        orderCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPin = "";
                orderDialog.dismiss();
                orderCancelDialog();
            }
        });
    }

    /**
     * Cancels any earlier timer so only one countdown runs. It lasts 300000 ms, five minutes,
     * ticking every 1000 ms with no tick action; on finish it clears the timer text and closes the
     * PIN dialog.
     */
    private void orderTimer2() {
        if (orderCountDownTimer != null) {
            orderCountDownTimer.cancel();
        }
        orderCountDownTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                orderTimer.setText("");
                orderDialog.dismiss();
            }
        }.start();
    }

    /**
     * Posts the retailer, order, PIN, user and company to the ORDER_SUBMISSION endpoint. A true
     * "response" continues into requestConfirmationDialog, the same booking step other modules
     * reach directly; false shows the server message and the user stays on the cart.
     */
    private void checkRetailer(String userPin) {
        ProgressDialog loadingDialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        loadingDialog.show();

        try {
            String user_id = Constants.getPrefrence(mContext, "User_id");
            String company_id = db.getCompanyId();
            RequestBody retailerId_body = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody orderNo_body = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody orderpin_body = RequestBody.create(MediaType.parse("multipart/form-data"), userPin);
            RequestBody userId_body = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
            RequestBody companyId_body = RequestBody.create(MediaType.parse("multipart/form-data"), company_id);


            String verify_url = db.getUrlList("ORDER_SUBMISSION");

            ApiInterface ordersearch = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> ordercheck_call = ordersearch.getVerifyOrderData(verify_url, retailerId_body, orderNo_body, orderpin_body,userId_body,companyId_body);
            ordercheck_call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject obj = response.body();
                        Boolean status = obj.get("response").getAsBoolean();
                        String message = obj.get("message").getAsString();
                        if (status) {
                            loadingDialog.dismiss();
                            requestConfirmationDialog();
                        }else {
                            Constants.customToast(mContext, message, 1);
                            loadingDialog.dismiss();
                        }
                    } else {
                        loadingDialog.dismiss();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    loadingDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }
    /**
     * Asks whether to leave the order unverified. Both buttons close the dialog and finish the
     * screen; only Yes shows the "not verified" toast. Neither button changes stored rows.
     */
    public void orderCancel() {
        final Dialog dialogSMS = new Dialog(mContext, R.style.DialogSlideAnim);
        dialogSMS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        dialogSMS.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialogSMS.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialogSMS.getWindow().setAttributes(lWindowParams);
        ImageView logo = dialogSMS.findViewById(R.id.title_icon);
        TextView title = dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView text = dialogSMS.findViewById(R.id.text_dialog);

        Button cancel_btn = dialogSMS.findViewById(R.id.btn_cancel);
        Button positive_btn = dialogSMS.findViewById(R.id.Ok_btn);

        logo.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText("Cancel Order !!!");
        text.setText("Do you really want to not verify the Order ?");
        cancel_btn.setText("No");
        positive_btn.setText("Yes");

        positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.customToast(mContext, "Your order is not verified", 0);
                dialogSMS.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSMS.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        });

        dialogSMS.show();
    }


    /**
     * Re-checks automatic time and GPS on every return to the screen and restarts location
     * updates. Battery and GPS state are refreshed here, so the values written at booking reflect
     * the last resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }

        gpsEnabledCheck();

        getLatLongAndMccMncLac();
        battery_status = "" + Constants.getBatteryPercentage(mContext);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";

        } else {
            gps_status = "0";
        }
    }


    /**
     * Shows the enable-GPS prompt only when the GPS provider is disabled.
     */
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Non-cancelable prompt: Yes opens the system location settings, and No closes the prompt and
     * finishes this screen. Because onResume calls the check, the prompt comes back on every
     * resume while GPS stays off.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        ProductEditActivityVkc.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Column header of the rate or weight column; its text is set in initData.
     */
    TextView tv_weight_qty;

    /**
     * Loads the dealer list, then every stored row of order_id from the "current" or "previous"
     * query chosen by Tag. For each row it recomputes the scheme value, resolves the dealer
     * spinner position, copies a previous order under a new id when needed, and appends to the
     * parallel lists and the adapter models. Any exception ends the loop, and the rows read so far
     * stay in the lists.
     */
    private void prepareListData(String order_id) {
        Cursor cursor1 = db.getAllDealers();
        dealerSpinnerList = new ArrayList<>();
        arrdealerName = new ArrayList<>();
        arrdealerId = new ArrayList<>();
        // arrdealerId and arrdealerName stay index-aligned with dealerSpinnerList. The dealer spinner
        // position of a row is the index of its dealer id in arrdealerId.
        if (cursor1 != null && cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                String id = cursor1.getString(cursor1.getColumnIndex("_id"));
                String dealerName = cursor1.getString(cursor1.getColumnIndex("DealerName"));
                ProductEditDealerSpinnerModel mProductEditDealerSpinnerModel = new ProductEditDealerSpinnerModel(id, dealerName);
                arrdealerId.add(id);
                dealerSpinnerList.add(mProductEditDealerSpinnerModel);
                arrdealerName.add(dealerName);
            }
        }
        cursor1.close();

        // Repeats the order id lookup of onCreate and opens the matching cursor; the rows read are
        // those of the order_id argument.
        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
            cursor = db.getAllfillProduct(order_id);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
            cursor = db.getAllfillProductPrevious(order_id);
        }

        // Id that a copied previous order receives: Validation.orderId() followed by the user id.
        String previous_orderid = Validation.orderId() + user_id;

        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String p_name = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                        String p_qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String p_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        String value = cursor.getString(cursor.getColumnIndex("temp_pro_scheme_product_value"));
                        String p_id = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
                        String per = db.getscheme(p_id);
                        // When the product has a per-unit scheme amount, the scheme value is the
                        // line total minus quantity times that amount, and it is saved back to the
                        // row. Example: quantity 4, amount 2.5 and total 500 give 500 − 10 = 490.
                        if (per != null && !per.isEmpty() && !per.equals("")) {
                            String value_check = db.getschemeRangeFirst(p_id);
                            String value_to_check = db.getschemeRangeLast(p_id);
                            double value1 = Double.parseDouble(p_qty);
                            double value2 = Double.valueOf(per);
                            double value_per = value1 * value2;
                            double value_product = Double.valueOf(p_value) - value_per;

                            ContentValues cv = new ContentValues();
                            cv.clear();
                            cv.put("temp_pro_scheme_product_value", String.valueOf(value_product));
                            long up = db.UpdateProduct("tempdatastore", cv, order_id, p_id);
                            Log.d("updatedValue", String.valueOf(up));
                            value = String.valueOf(value_product);
                        }

                        String dealerid_str = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                        // indexOf gives -1 when the row's dealer is not in the dealer list; the
                        // position is stored as text in the model's spinner data.
                        int dealerpoistion = arrdealerId.indexOf(dealerid_str);
                        String scheme_str = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                        String rate_str = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));
                        String weight_qty = cursor.getString(cursor.getColumnIndex("temp_pro_weight_qty"));
                        String p_value_w = cursor.getString(cursor.getColumnIndex("temp_pro_weight_rate"));

                        String temp_pro_category_id = cursor.getString(cursor.getColumnIndex("temp_pro_category_id"));
                        String temp_pro_category_name = cursor.getString(cursor.getColumnIndex("temp_pro_category_name"));
                        String temp_pro_qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String temp_pro_mrp = cursor.getString(cursor.getColumnIndex("temp_pro_mrp"));
                        String temp_pro_baseprice = cursor.getString(cursor.getColumnIndex("temp_pro_baseprice"));
                        String temp_pro_total_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        String temp_pro_group_id = cursor.getString(cursor.getColumnIndex("temp_pro_group_id"));
                        String temp_pro_child_id = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
                        String temp_pro_stock_value = cursor.getString(cursor.getColumnIndex("temp_pro_stock_value"));
                        String booked_order_type = cursor.getString(cursor.getColumnIndex("booked_order_type"));
                        String temp_pro_grpId_childId = cursor.getString(cursor.getColumnIndex("temp_pro_grpId_childId"));
                        String temp_pro_uid = cursor.getString(cursor.getColumnIndex("temp_pro_uid"));
                        temp_pro_current_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                        String previous_order_id = cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));
                            Log.e("ProductEditActivity", "previous orderId1=" + previous_order_id);
                        String temp_pro_focus = cursor.getString(cursor.getColumnIndex("temp_pro_focus"));
                        String temp_pro_classification_value = cursor.getString(cursor.getColumnIndex("temp_pro_classification_value"));
                        String temp_pro_rate = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));
                        String delete_status = cursor.getString(cursor.getColumnIndex("delete_status"));
                            Log.e("ProductEditASctivity", "delete status updated123==" + delete_status);
                        // Uid of the copied row: product id, then previous_orderid, then the user
                        // id again.
                        String new_uid = p_id + previous_orderid + user_id;

                        // A previous order not yet copied today is stored again under a new order id
                        Cursor cursorforpreviousorder = db.checkPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, order_id);
                        // The existence check uses the original order_id and runs for every row. A
                        // copy is made only for Tag "previous" when the check finds nothing, and
                        // it gets status "done", booked_order_type "false", today's date and time,
                        // and the new id. On a successful insert the "previous_orderid" preference
                        // and current_orderid switch to the new id, so later edits and booking act
                        // on the copy.
                        int previousCount = cursorforpreviousorder.getCount();
                        cursorforpreviousorder.close();
                        if (Tag.equalsIgnoreCase("previous") && previousCount <= 0) {
                            ContentValues orderContentvalues = new ContentValues();
                            orderContentvalues.put("temp_pro_child_name", p_name);
                            orderContentvalues.put("temp_pro_qty", p_qty);
                            orderContentvalues.put("temp_pro_scheme_product_value", value);
                            orderContentvalues.put("temp_pro_weight_qty", weight_qty);
                            orderContentvalues.put("temp_pro_total_value", p_value);
                            orderContentvalues.put("temp_pro_child_id", p_id);
                            orderContentvalues.put("temp_pro_dealerid", dealerid_str);
                            orderContentvalues.put("temp_pro_scheme", scheme_str);
                            orderContentvalues.put("temp_pro_rate", rate_str);
                            orderContentvalues.put("temp_pro_beatid", beat_id);
                            orderContentvalues.put("temp_pro_uid", new_uid);
                            orderContentvalues.put("retailer_name", retailer_name);
                            orderContentvalues.put("temp_pro_retailerid", retailer_id);
                            orderContentvalues.put("temp_pro_order_id", previous_orderid);
                            orderContentvalues.put("temp_pro_current_time", Validation.getTime());
                            orderContentvalues.put("temp_pro_orderstatus", "done");

                            orderContentvalues.put("temp_pro_category_id", temp_pro_category_id);
                            orderContentvalues.put("temp_pro_category_name", temp_pro_category_name);
                            orderContentvalues.put("temp_pro_qty", temp_pro_qty);
                            orderContentvalues.put("temp_pro_mrp", temp_pro_mrp);
                            orderContentvalues.put("temp_pro_baseprice", temp_pro_baseprice);
                            orderContentvalues.put("temp_pro_total_value", temp_pro_total_value);
                            orderContentvalues.put("temp_pro_group_id", temp_pro_group_id);
                            orderContentvalues.put("temp_pro_child_id", temp_pro_child_id);
                            orderContentvalues.put("temp_pro_stock_value", temp_pro_stock_value);
                            orderContentvalues.put("booked_order_type", "false");
                            orderContentvalues.put("temp_pro_current_date", Validation.getDate());
                            orderContentvalues.put("temp_pro_grpId_childId", temp_pro_grpId_childId);
                            orderContentvalues.put("temp_pro_focus", temp_pro_focus);
                            orderContentvalues.put("temp_pro_weight_rate", p_value_w);
                            orderContentvalues.put("temp_pro_classification_value", temp_pro_classification_value);
                            orderContentvalues.put("temp_pro_rate", temp_pro_rate);
                            orderContentvalues.put("temp_pro_scheme_product_value", value);

                            if (db.InsertData("tempdatastore", orderContentvalues, "id") > 0) {
                                Log.e("ProductEditActivity", "Previous Data inserted");
                                Constants.setPrefrence(mContext, "previous_orderid", previous_orderid);
                                current_orderid = previous_orderid;
                            }
                        }
                        // The parallel lists and the adapter model list grow together, keeping
                        // list position i, prod_idarray[i] and the i-th model on the same row.
                        prod_namearray.add(p_name);
                        prod_qtyarray.add(p_qty);
                        prod_valuearray.add(p_value);
                        prod_idarray.add(p_id);
                        dealerid_array.add(dealerid_str);
                        mSchemeArrayList.add(scheme_str);
                        ProductEditAdapterNewModel mproductdealerspinner = new ProductEditAdapterNewModel(p_id, p_name, p_qty, p_value, scheme_str, dealerid_str, rate_str, weight_qty, p_value_w, value);
                        mproductdealerspinner.setSpinnerData(String.valueOf(dealerpoistion));
                        mProductEditAdapterNewArrayList.add(mproductdealerspinner);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


      /**
       * Quantity editor for one row. The value field is read-only and is recomputed after each
       * edit: quantity × unit price without a weight value, and quantity × unit price + weight
       * value with one. Example: quantity 3 at price 12.5 gives 37.5, and with weight value 20
       * gives 57.5. An empty quantity counts as 0.
       */
      private void showDialog(String p_id, String p_name, String p_value, String p_w_value, String p_qty) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lWindowParams);

        TextView textView = dialog.findViewById(R.id.text_dialog);
        prod_qty = dialog.findViewById(R.id.edit_qty);
        prod_value = dialog.findViewById(R.id.edit_value);
        prod_value.setEnabled(false);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);

        textView.setText(p_name);
        prod_qty.setText(p_qty);
        prod_value.setText(p_value);

        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enter_qty = s.toString();
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }

                if (p_w_value.equals("") || p_w_value.equals("0") || p_w_value.isEmpty()) {
                    double enter_qty_db = Double.parseDouble(enter_qty);
                    double p_value_db = Double.parseDouble(p_value);
                    double finalValue = enter_qty_db * p_value_db;
                    prod_value.setText(String.valueOf(df.format(finalValue)));

                } else {
                    double p_value_db = Double.parseDouble(p_w_value);
                    double enter_qty_db = Double.parseDouble(enter_qty);
                    double p_value_db2 = Double.parseDouble(p_value);
                    double finalValue = enter_qty_db * p_value_db2 + p_value_db;
                    prod_value.setText(String.valueOf(df.format(finalValue)));
                }
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; the typed quantity and the computed value are
                // saved for this product id under current_orderid.
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                if (prod_qty_str.equals("") || value_str.equals("")) {
                    Toast.makeText(mContext, "Please Fill Quantity !!", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("temp_pro_qty", prod_qty_str);
                    cv.put("temp_pro_total_value", value_str);
                    long up = db.UpdateProduct("tempdatastore", cv, current_orderid, p_id);

                    // On success a fresh copy of this screen is started with the same TAG to
                    // reload the list, and this instance is finished.
                    if (up > 0) {
                        Intent intent = new Intent(mContext, ProductEditActivityVkc.class);
                        intent.putExtra("TAG", Tag);
                        startActivity(intent);
                        finish();
                    }
                    dialog.dismiss();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Cancel confirmation used by back, up and the PO dialog. The button ids and labels are
     * crossed: the btn_cancel view says No and only closes the dialog, and the Ok_btn view says
     * Yes and deletes the order rows with deleteSaleOrder(table, current_orderid, "false"). After
     * deleting it opens PreviousBookingActivity for a previous order, or Retailer otherwise, and
     * finishes.
     */
    public void orderCancelDialog() {
        final Dialog dialogSMS = new Dialog(this, R.style.DialogSlideAnim);
        dialogSMS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        dialogSMS.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialogSMS.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialogSMS.getWindow().setAttributes(lWindowParams);

        ImageView logo = dialogSMS.findViewById(R.id.title_icon);
        TextView title = dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView text = dialogSMS.findViewById(R.id.text_dialog);

        Button positive_btn = dialogSMS.findViewById(R.id.btn_cancel);
        Button cancel_btn = dialogSMS.findViewById(R.id.Ok_btn);

        logo.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(getResources().getString(R.string.order_cancel));
        text.setText(getResources().getString(R.string.do_you_really_want));
        positive_btn.setText(getResources().getString(R.string.pro_no));
        cancel_btn.setText(getResources().getString(R.string.pro_yes));

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                db.deleteSaleOrder("tempdatastore", current_orderid, "false");

                if (Tag.equalsIgnoreCase("previous")) {
                    Intent intent = new Intent(ProductEditActivityVkc.this, PreviousBookingActivity.class);
                    startActivity(intent);
                } else {
                    dialogSMS.dismiss();
                    Intent i = new Intent(mContext, Retailer.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    finish();
                }
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSMS.dismiss();
            }
        });

        dialogSMS.show();
    }

    /**
     * Up and back both open the cancel dialog instead of leaving, so leaving by these keys needs
     * confirmation.
     */
    @Override
    public boolean onSupportNavigateUp() {

        orderCancelDialog();
        return true;
    }

    @Override
    public void onBackPressed() {
        orderCancelDialog();
    }


    /**
     * Product id at a list position. The lists are static, so this reads the lists of the most
     * recent onCreate; a position beyond the list size throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int pos) {
        return prod_idarray.get(pos);

    }

    public static String getActivity_Tag() {
        return Tag;
    }


    /**
     * Sets mContext and db, which every later step uses, and recreates the static lists so a new
     * instance never shows rows left by an earlier one. It also binds the total views and starts
     * the clock thread, which onDestroy stops.
     */
    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(this);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
        syncdata = new GetSyncData(mContext);

        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        prod_idarray = new ArrayList<>();
        dealerid_array = new ArrayList<>();
        mSchemeArrayList = new ArrayList<>();
        user_id = Constants.getPrefrence(mContext, "User_id");
        String weigHT_ASSIGN_urlName = db.getUrlName("WEIGHT_ASSIGN");
        // The header reads "Weight Qty" when a WEIGHT_ASSIGN url name is configured, and "Rate"
        // otherwise.
        if (!TextUtils.isEmpty(weigHT_ASSIGN_urlName)&&weigHT_ASSIGN_urlName.equalsIgnoreCase("WEIGHT_ASSIGN")){
            tv_weight_qty.setText("Weight Qty");
        }else {
            tv_weight_qty.setText("Rate");
        }

        mProductEditmodelArrayList = new ArrayList<>();
        mProductEditAdapterNewArrayList = new ArrayList<>();

        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        mSchemeImage = findViewById(R.id.scheme_image);
        listview = findViewById(R.id.mainlistview);
        total_sumValue_layout = findViewById(R.id.total_sum_value);
        total_text = findViewById(R.id.totalvalurofallproduct);
        percenttv = findViewById(R.id.percent_tv);
        mDiscountTextView = findViewById(R.id.totaldiscoutproduct);
        mAfterDiscountTextView = findViewById(R.id.totalvalueofdiscount);
        tv_time=findViewById(R.id.tv_time);
        addrs_tv_vkc=findViewById(R.id.addrs_tv_vkc);

        CountDownRunner countDownRunner = new CountDownRunner();
        clockThread = new Thread(countDownRunner);
        clockThread.start();
    }


    /**
     * Passes current_orderid to the adapter, so it must run after prepareListData has settled the
     * id.
     */
    private void setAdapter() {
        Log.e("ProductEditActivity", "previous orderId11=" + current_orderid);
        adapter = new ProductEditAdapterVkc(mContext, mProductEditAdapterNewArrayList, dealerSpinnerList, current_orderid, arrdealerName,Tag);
        listview.setAdapter(adapter);
    }

    /**
     * Shows the stored order total with at most two decimals, e.g. 1234.567 as "1234.57", or "0"
     * when nothing is stored. It then attaches a watcher that shows total minus the typed
     * discount: a total of "1000" and a discount of "50" give "950.0". The total text has no
     * grouping separators, so it parses back as a number.
     */
    public void setTotalValue() {
        total_sum = db.getTotalsome(current_orderid);
        if (total_sum == null || total_sum.isEmpty()) {
            total_sum = "0";
            total_text.setText("0");
        } else {
            totalSaleValue = Double.valueOf(total_sum);
            DecimalFormat df = new DecimalFormat("#.##");
            total_text.setText(df.format(totalSaleValue));
            mAfterDiscountTextView.setText(df.format(totalSaleValue));
        }

        mSchemeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mDiscountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double sum = Double.valueOf(total_text.getText().toString());

                String enter_value = (s.equals("")) ? "0" : s.toString();
                double per = Double.valueOf(enter_value.equals("") ? "0" : enter_value);
                sum -= per;
                mAfterDiscountTextView.setText(String.valueOf(sum));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Applies scheme slabs from schemeReportRetailer to total_sum. Each row has value, value_to
     * and scheme_per; a slab matches when the total lies within it or above value_to, and a later
     * match overwrites an earlier one. Example: a total of 12000 with a 10000–20000 slab at 2%
     * gives a discount of 240.00 and an after-discount amount of 11760.00. The after-discount text
     * is rewritten for every row, using the discount as it stands at that row.
     */
    public void discountvalue() {
        Cursor cursor = db.schemeReportRetailer();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            value = cursor.getString(cursor.getColumnIndex("value"));
                            value_to = cursor.getString(cursor.getColumnIndex("value_to"));
                            per = cursor.getString(cursor.getColumnIndex("scheme_per"));
                            Double total_value = Double.parseDouble(total_sum);
                            if (total_value >= Double.parseDouble(value) && total_value <= Double.parseDouble(value_to)) {
                                dis = ((total_value / 100.0) * Double.parseDouble(per));
                                percenttv.setText("Discount Value : " + per + "%");
                                // new BigDecimal(dis) keeps the binary value of the double, and
                                // "%.2f" rounds it to two places for display.
                                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));
                            }
                            if (total_value > Double.parseDouble(value_to)) {
                                dis = ((total_value / 100.0) * Double.parseDouble(per));
                                percenttv.setText("Discount Value : " + per + "%");
                                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));
                            }
                            mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(total_value - dis)));
                        } while (cursor.moveToNext());
                    }

                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a UI update that shows the current time as hours, minutes and seconds without zero
     * padding, e.g. 9:5:7, and stores the same text in order_end_time. Exceptions are ignored so
     * the clock thread keeps running.
     */
    public void doWork() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Date dt = new Date();
                    int hours = dt.getHours();
                    int minutes = dt.getMinutes();
                    int seconds = dt.getSeconds();
                    String curTime = hours + ":" + minutes + ":" + seconds;

                    tv_time.setText(curTime);
                    order_end_time = curTime;
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Ticks once a second until interrupted. An interrupt during sleep clears the flag, so the
     * handler sets it again, and the while condition then ends the loop.
     */
    class CountDownRunner implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    doWork();
                    Thread.sleep(1000); // Pause of 1 Second
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Registers location tracking. Any earlier callback is removed first, because this runs from
     * onCreate and from each onResume, and two callbacks would both write the coordinates. The
     * callback stores each delivered fix and shows its address, and the request must be created
     * before checkForNewLocation starts updates with it.
     */
    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            if (fusedLocationClient != null && locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // A batch can hold several fixes; the last one in the list wins.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = 0;
                            longitude = 0;
                            addrs_tv_vkc.setText(" ");
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mContext);
                            addrs_tv_vkc.setText(geo_address);
                        }
                    }
                }
            };
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the system camera on a new timestamped JPEG in the public Pictures folder
     * "BaseProductAllImage" once the storage permission is granted; a call without it only
     * requests the permission. From Lollipop on, the file goes out as a FileProvider uri with
     * write permission. It uses request code 100, the same one the retailer image screen uses.
     */
    public void Camera_On() {
        try {
            MarshMallowPermission marshMallowPermission = new MarshMallowPermission(ProductEditActivityVkc.this);
            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else {
                if (getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!(dir.exists())) {
                        dir.mkdirs();
                    }
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat spf = new SimpleDateFormat("yyyyMMddhhmmss");
                    String currentTimeStamp = spf.format(c.getTime());
                    image1 = File.createTempFile(currentTimeStamp, ".jpg", dir);
                    Intent openCamera = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT
                            >= Build.VERSION_CODES.LOLLIPOP) {
                        openCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri uriimage = FileProvider.getUriForFile(mContext,
                                getPackageName() + ".provider",
                                image1);
                        openCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                uriimage);
                    } else {
                        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(openCamera,
                            100);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Request 1 is the share chooser opened after the export; whatever its result, the user is
     * taken to the Retailer screen and this one finishes. Request 100 stores the returned
     * "Retailer_Image" path on every row of the order with image_status "0". When rows were
     * updated, it then opens the share dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            Intent i = new Intent(mContext, Retailer.class);
            startActivity(i);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            finish();
        }
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    try {
                        image_path = data.getExtras().getString("Retailer_Image");
                        image = new File(image_path).toString();
                        cv.clear();
                        cv.put("image", image);
                        cv.put("image_status", "0");
                        long checkInsertion = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                        if (checkInsertion > 0) {
                            sharedatadialog();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;


            // REQUEST_CODE is voice input. The first recognized phrase fills
            // the remarks and the speak button is disabled.
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (!thingsYouSaid.isEmpty()) {
                        String search = thingsYouSaid.get(0);
                        mDialogRemarksEditText.setText(search);
                        mDialogAddRemarksspeak.setEnabled(false);
                    }
                }
        }
    }


    /**
     * Asks whether to apply the retailer scheme. The message shows the percent of the last slab
     * that matches total_sum, or 0 when none does. Yes runs discountvalue; No resets the discount
     * to 0.00 and the after-discount amount to the full total. As elsewhere, the btn_cancel view
     * is labelled No and the Ok_btn view Yes.
     */
    private void requestAddSchemeProductiveDialog() {

        Dialog dialogSMS = new Dialog(mContext, R.style.DialogSlideAnim);
        dialogSMS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        dialogSMS.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialogSMS.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialogSMS.getWindow().setAttributes(lWindowParams);

        ImageView logo = dialogSMS.findViewById(R.id.title_icon);
        TextView title = dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView message = dialogSMS.findViewById(R.id.text_dialog);

        Button Ok_btn = dialogSMS.findViewById(R.id.btn_cancel);
        Button cancel_btn = dialogSMS.findViewById(R.id.Ok_btn);

        logo.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText("Scheme Information");
        message.setText("Do you want to apply scheme ?");
        message.setText("Do you want to apply " + "0" + " %scheme?");

        Cursor cursor = db.schemeReportRetailer();
        if ((cursor != null) && (cursor.getCount() > 0)) {

            if (cursor.moveToFirst()) {
                do {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                    value_to = cursor.getString(cursor.getColumnIndex("value_to"));
                    String per_value = cursor.getString(cursor.getColumnIndex("scheme_per"));
                    Double total_value = Double.parseDouble(total_sum);
                    if (total_value >= Double.parseDouble(value) && total_value <= Double.parseDouble(value_to)) {
                        message.setText("Do you want to apply  " + per_value+" % scheme ?");
                    }
                    if (total_value > Double.parseDouble(value_to)) {
                        message.setText("Do you want to apply " + per_value+" % scheme ?");
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        Ok_btn.setText("No");
        cancel_btn.setText("Yes");

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSMS.dismiss();
                discountvalue();
            }
        });

        Ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSMS.dismiss();
                percenttv.setText("Discount");
                String zero_value = "0.0";
                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(zero_value)));
                mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(totalSaleValue)));
            }
        });

        dialogSMS.show();
    }


    /**
     * Collects the PO number, date and value, the expiry date and the expected delivery date; the
     * three date fields are filled from pickers in yyyy-MM-dd. Submit requires both expiry and
     * expected delivery, and expected delivery must not be after expiry; the same day is allowed
     * because after() is strict. On success the PO fields are written to all rows of the order,
     * sync is flagged, both dates are saved as preferences and the confirmation dialog opens.
     * Cancel opens orderCancelDialog over this dialog.
     */
    private void expectedDateOrExpiryDateDialog() {
        final Dialog dialogSMS = new Dialog(this);
        dialogSMS.setContentView(R.layout.layout_expiry_or_expected_date);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        TextView title_tv = dialogSMS.findViewById(R.id.txt_dialog_title);
        expiry_date_et = dialogSMS.findViewById(R.id.expiry_date_et);
        expected_delievery_date_et = dialogSMS.findViewById(R.id.expected_delievery_date_et);
        po_date_et = dialogSMS.findViewById(R.id.po_date);
        po_value_et = dialogSMS.findViewById(R.id.po_value_et);
        po_no_et = dialogSMS.findViewById(R.id.po_no_et);


        expiry_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        expiry_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                };

                new DatePickerDialog(ProductEditActivityVkc.this, R.style.DialogSlideAnim, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });


        po_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        po_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                };

                new DatePickerDialog(ProductEditActivityVkc.this, R.style.DialogSlideAnim, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        expected_delievery_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        expected_delievery_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                };

                new DatePickerDialog(ProductEditActivityVkc.this, R.style.DialogSlideAnim, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final Button positive_btn = dialogSMS.findViewById(R.id.Ok_btn);
        final Button cancel_btn = dialogSMS.findViewById(R.id.cancel_button);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCancelDialog();
            }
        });

        title_tv.setText("Mendatory To Fill");
        positive_btn.setText("Submit");
        positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                po_no = po_no_et.getText().toString();
                expiry_date = expiry_date_et.getText().toString();
                expected_delievery_date = expected_delievery_date_et.getText().toString();
                po_date = po_date_et.getText().toString();
                po_value = po_value_et.getText().toString();

                // Parsing runs before the emptiness checks; a parse failure is only printed and
                // leaves the Date fields as they were.
                try {
                    expec_del_date = dateFormat.parse(expected_delievery_date);
                    exp_date = dateFormat.parse(expiry_date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(expiry_date)) {
                    expiry_date_et.setError("Please Fill Expiry Date");
                    Constants.customToast(mContext, "Please Fill Expiry Date", 1);
                } else if (TextUtils.isEmpty(expected_delievery_date)) {
                    expected_delievery_date_et.setError("Please Fill Expected Delivery Date");
                    Constants.customToast(mContext, "Please Fill Expected Delivery Date", 1);
                } else {
                    if (expec_del_date.after(exp_date)) {
                        Constants.customToast(mContext, "Expected Delivery Date is not Greater than Expiry Date", 1);
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("po_expected_delievery_date", expected_delievery_date);
                        cv.put("po_expiry_date", expiry_date);
                        cv.put("po_no", po_no);
                        cv.put("po_date", po_date);
                        cv.put("po_value", po_value);
                        long check = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                        if (check > 0) {
                            db.insertStatusOfSyncData();
                        }
                        Constants.setPrefrence(ProductEditActivityVkc.this, "POExpiryDate", expiry_date);
                        Constants.setPrefrence(ProductEditActivityVkc.this, "POExpectedDelieveryDate", expected_delievery_date);
                        dialogSMS.dismiss();
                        requestConfirmationDialog();
                    }
                }

            }
        });

        dialogSMS.show();
    }


    /**
     * Final confirmation. Its confirm button runs the booking writes in order: distance and
     * location for each stored retailer position, then status and location for the retailer's
     * rows, moving rows of other dealers to their own order ids, adding the total to the
     * month-to-date achievement, storing the discount and final amount, and reducing product
     * stock. The remarks dialog comes last. The exit button only closes the dialog, and this
     * layout's remarks field is hidden.
     */
    private void requestConfirmationDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks1);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(mDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.5f;
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lWindowParams);

        TextView tv_dialog = mDialog.findViewById(R.id.title_tv);
        tv_dialog.setText(getResources().getString(R.string.pro_are_u_sure));

        mDialogRemarksEditText = mDialog.findViewById(R.id.addremarks_edittext);
        mDialogRemarksEditText.setVisibility(View.GONE);
        mDialogAddRemarksButton = mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = mDialog.findViewById(R.id.addexit_btn);

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDialog.dismiss();
                    user_id = Constants.getPrefrence(mContext, "User_id");
                    // For each stored position of the retailer, missing or "null" coordinates
                    // count as 0.0. distance_status is "1" when Constants.distFrom gives less than
                    // 10 and "0" otherwise. It is written, with the current coordinates, battery
                    // and GPS state, to every row of the order, and sync is flagged.
                    Cursor cursor = db.getRetailerLatlong1(retailer_id);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String lat = cursor.getString(cursor.getColumnIndex("lat"));
                            String lng = cursor.getString(cursor.getColumnIndex("lng"));

                            if (lat == null || lat.isEmpty() || lat.equals("null")) {
                                lat = "0.0";
                            }
                            if (lng == null || lng.isEmpty() || lng.equals("null")) {
                                lng = "0.0";
                            }

                            double distance = Constants.distFrom(Double.parseDouble(lat), Double.parseDouble(lng),
                                    latitude, longitude);

                            Location locationA = new Location("");
                            locationA.setLatitude(Double.parseDouble(lat));
                            locationA.setLongitude(Double.parseDouble(lng));


                            Location locationB = new Location("");
                            locationB.setLatitude(latitude);
                            locationB.setLongitude(longitude);


                            float distanceInMeters = locationA.distanceTo(locationB);
                            String distance_status = "0";
                            if (distance < 10) {
                                distance_status = "1";
                            } else {
                                distance_status = "0";
                            }

                            ContentValues cv = new ContentValues();
                            cv.clear();
                            cv.put("distance_status", distance_status);
                            cv.put("temp_pro_distance", String.valueOf(distance));
                            cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                            cv.put("temp_pro_latitude", latitude);
                            cv.put("temp_pro_longitude", longitude);
                            cv.put("temp_pro_geo_address", geo_address);
                            cv.put("temp_pro_gps_status", gps_status);
                            cv.put("temp_pro_battery_status", battery_status);
                            cv.put("temp_pro_user_id", user_id);
                            cv.put("booked_order_type", "true");

                            long check = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                            if (check > 0) {
                                db.insertStatusOfSyncData();
                                Log.e("ProductEditActivity", "Distance Status Data updated");
                            }

                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }


                    // Writes status "notdone", image_status "1", the location and
                    // booked_order_type through UpdateOrderStatus, keyed by the retailer id and
                    // the value "done".
                    ContentValues statusValues = new ContentValues();
                    statusValues.clear();
                    statusValues.put("temp_pro_orderstatus", "notdone");
                    statusValues.put("image_status", "1");
                    statusValues.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                    statusValues.put("temp_pro_latitude", latitude);
                    statusValues.put("temp_pro_longitude", longitude);
                    statusValues.put("temp_pro_geo_address", geo_address);
                    statusValues.put("temp_pro_user_id", user_id);
                    statusValues.put("booked_order_type", "true");
                    db.UpdateOrderStatus("tempdatastore", statusValues, retailer_id, "done");

                    // Items of another dealer are moved to their own order id
                    Cursor cursor1 = db.getAllfillProduct(current_orderid);
                    try {
                        if (cursor1.getCount() > 0) {
                            if (cursor1.moveToFirst()) {
                                do {
                                    String prdoid_str = cursor1.getString(cursor1.getColumnIndex("temp_pro_child_id"));
                                    String prdoname = cursor1.getString(cursor1.getColumnIndex("temp_pro_child_name"));
                                    String did = cursor1.getString(cursor1.getColumnIndex("temp_pro_dealerid"));
                                    // A row of another dealer gets order id Validation.orderId()
                                    // plus that dealer id, status "done" and the current location,
                                    // and the update targets this product in current_orderid. Rows
                                    // of the visit's dealer keep current_orderid.
                                    if (!did.equals(currentDealerId)) {
                                        String orderdid = Validation.orderId() + did;
                                        cv.clear();
                                        cv.put("temp_pro_order_id", orderdid);
                                        cv.put("temp_pro_orderstatus", "done");
                                        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                                        cv.put("temp_pro_latitude", latitude);
                                        cv.put("temp_pro_longitude", longitude);
                                        cv.put("temp_pro_geo_address", geo_address);
                                        cv.put("temp_pro_user_id", user_id);
                                        cv.put("booked_order_type", "true");

                                        Log.e("ProductEdit", "dealerId==" + did + ",orderId==" + orderdid + ",prod==" + prdoname);
                                        long stock = db.UpdateOrderStatusforProduct11("tempdatastore", cv, prdoid_str, current_orderid);

                                        // The share dialog opens once, later in the flow, not
                                        // for each moved item.
                                        if (stock > 0) {
                                            db.insertStatusOfSyncData();
                                        }
                                    }

                                } while (cursor1.moveToNext());
                            }
                            cursor1.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor1 != null) {
                            cursor1.close();
                        }
                    }

                    // Adds total_sum to mtd_achievement, treating a missing value as 0.0. Example:
                    // 1500.5 plus 249.5 is stored as "1750".
                    Cursor c = db.getUserInformation();
                    try {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            String old_ach = c.getString(c.getColumnIndex("mtd_achievement"));

                            if (old_ach == null || old_ach.isEmpty()) {
                                old_ach = "0.0";
                            }

                            double old_value = Double.valueOf(old_ach);
                            double new_value = Double.valueOf(total_sum);

                            double f_value = old_value + new_value;
                            String f_value_str = String.valueOf(df.format(f_value));
                            ContentValues cv1 = new ContentValues();
                            cv1.put("mtd_achievement", f_value_str);
                            db.UpdateDataStatus("constants_flag", cv1);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }

                    // The discount and final amount are taken as shown on screen and stored
                    // through UpdateOrderStatus11, keyed by the retailer id, with status "done".
                    String discount_amount = mDiscountTextView.getText().toString();
                    String amount = mAfterDiscountTextView.getText().toString();

                    cv.clear();
                    cv.put("temp_pro_orderstatus", "done");
                    cv.put("temp_pro_discount", discount_amount);
                    cv.put("temp_pro_finalamount", amount);
                    cv.put("booked_order_type", "true");

                    long value1 = db.UpdateOrderStatus11("tempdatastore", cv, retailer_id);
                    db.insertStatusOfSyncData();
                    System.out.println("makingOrderbeforePrevious" + value1);

                    db.checkOrderStatus(current_orderid);
                    // Reduces stock per product: stock_qty = temp_pro_stock_value − ordered
                    // quantity, with empty values counting as 0. Example: stock 50 and quantity 12
                    // give "38.0". Afterwards all rows of the order get status "done"; if that
                    // update changes nothing, the user is asked to fill the order first.
                    Cursor cursor2 = db.get_Stock_value(current_orderid);
                    if (cursor2.getCount() > 0) {
                        if (cursor2.moveToFirst()) {
                            do {
                                String value = cursor2.getString(cursor2.getColumnIndex("temp_pro_stock_value"));
                                String p_id = cursor2.getString(cursor2.getColumnIndex("temp_pro_child_id"));
                                String p_number = cursor2.getString(cursor2.getColumnIndex("temp_pro_qty"));

                                if (value == null || value.equals("") || value.isEmpty()) {
                                    value = "0";
                                }
                                if (p_number == null || p_number.equals("") || p_number.isEmpty()) {
                                    p_number = "0";
                                }

                                double first_value = Double.parseDouble(value);
                                double second_value = Double.parseDouble(p_number);

                                String update_value = String.valueOf(first_value - second_value);
                                cv.clear();
                                cv.put("stock_qty", update_value);

                                long up = db.UpdateData("product_stock", cv, "p_id", p_id);
                            } while (cursor2.moveToNext());
                        }

                        cv.clear();
                        cv.put("temp_pro_orderstatus", "done");
                        cv.put("booked_order_type", "true");
                        long value11 = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);

                        if (value11 <= 0) {
                            ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Order First !");
                        }
                    }
                    cursor2.close();
                    // The remarks step follows whatever the stock outcome.
                    requestAddRemarksProductiveDialog();
                } catch (Exception exception) {
                    throw exception;
                }
            }
        });
        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

    /**
     * Remarks dialog with a mic button. Add with text saves the remarks and the order time,
     * measured from the "take_order_start_time" preference to now, and then asks for an image. Add
     * with empty text stores blank remarks and stays open with a toast. Exit stores blank remarks
     * and goes on to the image prompt. Both blank paths write take_order_final_time as it already
     * stands.
     */
    private void requestAddRemarksProductiveDialog() {

        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(mDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.5f;
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lWindowParams);

        mDialogRemarksEditText = mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = mDialog.findViewById(R.id.addexit_btn);
        mDialogAddRemarksspeak = mDialog.findViewById(R.id.search_btn);
        mDialogAddRemarksspeak.setImageResource(R.drawable.ic_baseline_mic_24);
        mDialogAddRemarksspeak.setOnClickListener(this::speakButtonClicked);

        mDialog.show();
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // When no speech activity is available, the mic stays enabled and the text is cleared;
        // pressing the mic then reaches the ActivityNotFoundException branch of
        // startVoiceRecognitionActivity.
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
                // Typing re-enables the mic, which a recognized phrase disables.
                mDialogAddRemarksspeak.setEnabled(true);
            }
        });

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    String start_time = Constants.getPrefrence(mContext, "take_order_start_time");
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    end_time = Validation.getTime();
                    take_order_final_time = Constants.getTimeDifference(end_time, start_time);
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long checkupdation = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    if (checkupdation > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    mDialog.dismiss();
                    clickImageOnOrderBooking();
                } else {
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long checkupdation = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    if (checkupdation > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    Toast.makeText(mContext, "Please add Remarks first !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemarks = "";
                cv.clear();
                cv.put("remarks", mRemarks);
                cv.put("temp_pro_total_order_time", take_order_final_time);
                long checkupdation = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                if (checkupdation > 0) {
                    Log.e("ProductEditActivity", "DataUpdated");
                }
                mDialog.dismiss();
                clickImageOnOrderBooking();

            }
        });

    }

    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    /**
     * Starts free-form speech input with REQUEST_CODE; when no recognizer is present a toast is
     * shown instead.
     */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(mContext, "Recognizer not present", 1);
        }
    }

    /**
     * Asks whether to capture a retailer image. Yes opens RetailerImageActivity for request 100,
     * whose result stores the image and then opens the share dialog. From API 30 on it opens
     * directly. Below that, the camera and then the storage permission are checked, and a tap with
     * one of them missing only requests it without opening the image screen. No goes straight to
     * the share dialog.
     */
    public void clickImageOnOrderBooking() {
        final Dialog dialogSMS = new Dialog(mContext, R.style.DialogSlideAnim);
        dialogSMS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        dialogSMS.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialogSMS.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialogSMS.getWindow().setAttributes(lWindowParams);

        ImageView logo = dialogSMS.findViewById(R.id.title_icon);
        TextView title = dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView text = dialogSMS.findViewById(R.id.text_dialog);

        Button positive_btn = dialogSMS.findViewById(R.id.btn_cancel);
        Button cancel_btn = dialogSMS.findViewById(R.id.Ok_btn);

        logo.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        String expectedDateOrExpiryDateVerify_url = db.getUrlList("EXPECTEDDATEANDEXPIRYDATE");

        text.setText(R.string.do_you_capture_image);
        title.setText(getResources().getString(R.string.pro_retailer_info));
        title.setText(getResources().getString(R.string.pro_capture_image));
        positive_btn.setText(getResources().getString(R.string.pro_no));
        cancel_btn.setText(getResources().getString(R.string.pro_yes));

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                dialogSMS.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Intent openCamera = new Intent(ProductEditActivityVkc.this, RetailerImageActivity.class);
                        openCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(openCamera, 100);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(ProductEditActivityVkc.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else {
                        try {

                            Intent openCamera = new Intent(ProductEditActivityVkc.this, RetailerImageActivity.class);
                            openCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(openCamera, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSMS.dismiss();
                sharedatadialog();
            }
        });

        dialogSMS.show();
    }


    /**
     * Last booking step. Yes shows the success toast, then opens CreateSaleOrderPdf with the
     * retailer id and today's date for company id "213", and otherwise exports the spreadsheet and
     * shares it. No shows the same toast, returns to Retailer and finishes.
     */
    public void sharedatadialog() {
        String company_id = db.getCompanyId();
        final Dialog dialogSMS = new Dialog(mContext, R.style.DialogSlideAnim);
        dialogSMS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        dialogSMS.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialogSMS.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialogSMS.getWindow().setAttributes(lWindowParams);

        ImageView logo = dialogSMS.findViewById(R.id.title_icon);
        TextView title = dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView text = dialogSMS.findViewById(R.id.text_dialog);

        Button positive_btn = dialogSMS.findViewById(R.id.btn_cancel);
        Button cancel_btn = dialogSMS.findViewById(R.id.Ok_btn);

        logo.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText(getResources().getString(R.string.pro_ret_order));
        title.setText(getResources().getString(R.string.pro_share_data));
        text.setText(getResources().getString(R.string.do_you_want_share));
        positive_btn.setText(getResources().getString(R.string.pro_no));
        cancel_btn.setText(getResources().getString(R.string.pro_yes));

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSMS.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);
                if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
                    String date = Validation.getDate();
                    Intent i = new Intent(mContext, CreateSaleOrderPdf.class);
                    i.putExtra("retailer_id", retailer_id);
                    i.putExtra("date", date);
                    startActivity(i);
                } else {
                    sharedata();
                }
            }
        });

        positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSMS.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);
                Intent i = new Intent(mContext, Retailer.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        });

        dialogSMS.show();
    }

    /**
     * Reads today's rows for the retailer. After the loop, the name, quantity, value, retailer and
     * scheme fields hold the last row. The cursor itself is passed on to exportToExcel, which
     * walks it again from the first row and closes it.
     */
    public void sharedata() {
        String order_date = Validation.getDate();

        Cursor cursor = db.ReportRetailer(order_date, retailer_id);
        if (cursor != null) {
            try {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        p_name = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                        p_qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        p_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        retailer = cursor.getString(cursor.getColumnIndex("retailer_name"));
                        scheme = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                    }
                }
            } catch (CursorIndexOutOfBoundsException cursorIndexOutOfBoundsException) {
                cursorIndexOutOfBoundsException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        exportToExcel(cursor);
    }


    private void exportToExcel(Cursor cursor) {

        final String fileName = retailer_name + " " + Validation.getDate() + " " + "RetailerOrder.xls";
        // Quotes become spaces, then every character other than letters, digits, space, comma and
        // period is dropped; e.g. the name part A&B "Mart" becomes "AB  Mart ".
        String fileName11 = fileName.replaceAll("\"", " ");
        final String fileName1 = fileName11.replaceAll("[^a-zA-Z0-9 ,.]", "");
        finalAmount = 0.0;
        totalAmount = 0.0;
        // The folder is created when missing, since the workbook file is written directly inside
        // it.
        File mainfile = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(mainfile.getAbsolutePath() + "/retailerorder.todo");
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        File sdCard = new File(file, fileName1);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;

        try {
            workbook = Workbook.createWorkbook(sdCard, wbSettings);
            WritableSheet sheet = workbook.createSheet("RetailerDSR", 0);

            try {

                WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
                headerFont.setBoldStyle(WritableFont.BOLD);
                headerFont.setColour(Colour.BLACK);
                WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
                headerFormat.setWrap(false);
                headerFormat.setShrinkToFit(true);

                Label header0 = new Label(0, 0, "RETAILER NAME", headerFormat);
                Label header1 = new Label(1, 0, "RETAILER MOBILE", headerFormat);
                Label header2 = new Label(2, 0, "RETAILER ADDRESS", headerFormat);
                Label header3 = new Label(3, 0, "PRODUCT NAME", headerFormat);
                Label header4 = new Label(4, 0, "PRODUCT QUANTITY", headerFormat);
                Label header5 = new Label(5, 0, "SCHEME QUANTITY", headerFormat);
                Label header6 = new Label(6, 0, "PRODUCT AMOUNT", headerFormat);
                Label header7 = new Label(7, 0, "FINAL AMOUNT", headerFormat);

                sheet.addCell(header0);
                sheet.addCell(header1);
                sheet.addCell(header2);
                sheet.addCell(header3);
                sheet.addCell(header4);
                sheet.addCell(header5);
                sheet.addCell(header6);
                sheet.addCell(header7);

                sheet.setColumnView(0, 20);
                sheet.setColumnView(1, 20);
                sheet.setColumnView(2, 20);
                sheet.setColumnView(3, 20);
                sheet.setColumnView(4, 20);
                sheet.setColumnView(5, 20);
                sheet.setColumnView(6, 20);
                sheet.setColumnView(7, 20);


                if (cursor.moveToFirst()) {
                    int positionid;
                    do {
                        String retailer_id = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
                        String address = db.getRetailerAddress(retailer_id);
                        String retailer_number = db.getRetailerContactNo1(retailer_id);
                        String retailer_name = cursor.getString(cursor.getColumnIndex("retailer_name"));
                        String p_name = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                        String p_qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String scheme = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                        String p_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        String p_value_t_o = cursor.getString(cursor.getColumnIndex("temp_pro_scheme_product_value"));

                        if (p_value_t_o == null || p_value_t_o.isEmpty()) {
                            p_value_t_o = "0.0";
                        }

                        positionid = cursor.getPosition() + 1;

                        Label L0 = new Label(0, positionid, retailer_name);
                        sheet.addCell(L0);

                        Label L00 = new Label(1, positionid, retailer_number);
                        sheet.addCell(L00);


                        Label L000 = new Label(2, positionid, address);
                        sheet.addCell(L000);

                        Label L1 = new Label(3, positionid, p_name);
                        sheet.addCell(L1);

                        Label L2 = new Label(4, positionid, p_qty);
                        sheet.addCell(L2);
                        Label L22 = new Label(5, positionid, scheme);
                        sheet.addCell(L22);
                        Label L3 = new Label(6, positionid, p_value);
                        sheet.addCell(L3);
                        Label L4 = new Label(7, positionid, p_value_t_o);
                        sheet.addCell(L4);
                        // If the product amount fails to parse, neither sum grows; if only the
                        // final amount fails, the product amount has already been added. Example:
                        // product amounts 100.456 and 50 give a total of 150.456, shown as
                        // "150.46".
                        try {
                            totalAmount += Double.valueOf(p_value);
                            finalAmount += Double.valueOf(p_value_t_o);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                    // The totals are written only when the cursor has at least one row, and the
                    // total is rounded to two decimals before formatting.
                    Label header11 = new Label(5, positionid + 1, "TOTAL AMOUNT", headerFormat);
                    Label header12 = new Label(5, positionid + 2, "FINAL AMOUNT", headerFormat);
                    sheet.addCell(header11);
                    sheet.addCell(header12);
                    double value1 = Math.round(totalAmount * 100.0) / 100.0;

                    Label totalAmountCell = new Label(6, positionid + 1, String.format("%.2f", value1), headerFormat);
                    Label finalAmountCell = new Label(6, positionid + 2, String.format("%.2f", finalAmount), headerFormat);
                    sheet.addCell(totalAmountCell);
                    sheet.addCell(finalAmountCell);
                }
                cursor.close();


            } catch (WriteException e) {
                e.printStackTrace();
            }
            // The workbook is written even after a WriteException while adding cells, so cells
            // added before the failure are kept.
            workbook.write();

            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
            Constants.customToast(mContext, "Unable to create the order file", 1);
            Intent i = new Intent(mContext, Retailer.class);
            startActivity(i);
            finish();
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Shared as an Excel attachment through the app's FileProvider authority, package name +
        // ".provider". Request code 1 takes the user back to Retailer when the chooser returns.
        SYNC_FILE_PATH = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/retailerorder.todo/" + fileName1;
        final File file1 = new File(SYNC_FILE_PATH);
        Uri urri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file1);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/vnd.ms-excel");
        intent.putExtra(Intent.EXTRA_STREAM, urri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
        startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
    }


    /**
     * Reports whether PackageManager knows the package; a NameNotFoundException means it does not.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Syncs pending data only when at least 20 MB is free on external storage. Example: 4000 free
     * blocks of 4096 bytes is 16,384,000 bytes, or 15 MB after integer division, so a toast is
     * shown instead. With pending rows the sync task runs, and get() makes the caller wait for its
     * background result; with none, a notification is generated.
     */
    public void syncdata() {
        syncdata = new GetSyncData(mContext);

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Block size and count are multiplied as long so large storage does not overflow int;
            // the older path casts both values before multiplying.
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        long megAvailable = bytesAvailable / (1024 * 1024);
        Log.i("", "Available MB : " + megAvailable);
        if (megAvailable < 20) {
            Toast.makeText(mContext, "Please delete some internal memory", Toast.LENGTH_LONG).show();
        } else {
            Cursor s1 = db.checkforsyncupdate();
            try {
                if (s1.getCount() > 0) {
                    new PostDataAsyncTask(mContext).execute().get();
                } else {
                    Generate_Notification.getInstance(mContext).GenerateNotification();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (s1 != null) {
                    s1.close();
                }
            }
        }
    }
    /**
     * Must be built before startLocationUpdates passes locationRequest; getLatLongAndMccMncLac
     * calls this before checkForNewLocation.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000); // Set your desired interval for location updates (in milliseconds)
        locationRequest.setFastestInterval(5000); // Set the fastest interval for location updates (in milliseconds)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // Set the desired accuracy
    }

    /**
     * Returns without requesting anything when neither location permission is granted. The
     * completed task's location is not read; coordinates come only from the update callback.
     */
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        task.isSuccessful();
                    }
                });
    }

    /**
     * The settings request has no location request added, and updates start when the check
     * completes, whether it succeeded or not.
     */
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    /**
     * Updates are delivered on the main looper, so the callback can set the address TextView
     * directly. The method returns silently when no location permission is held.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }



    /**
     * Hides the soft keyboard whenever the scroll state changes while a view has focus.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    /**
     * Sends pending local data. The constructor replaces the activity's mContext with the given
     * context. doInBackground runs each sync collector in turn and returns the reply of
     * getalldata, or "" on any exception.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        private ProgressDialog dialog;

        PostDataAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncPrimarySale();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getMerchandiseCheck();
                syncdata.getRetailerStock();
                syncdata.getEditInformation();
                syncdata.getSyncTourPrograme();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.CallWiseReason();
                syncdata.getCounterSale();
                File sdcard = Environment.getExternalStorageDirectory();

                String alldata = syncdata.getalldata();
                return alldata;
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Parses the reply for "response" and "unique_id" and passes the id to
            // UpdateDataStatus1. On "Y" it deletes the previous month's sync file, named yyyyMM
            // plus "sync.txt" under BaseProductData, clears the sync status, sets delete_status 1
            // in each listed table and deletes sync.txt. Any other status deletes sync.txt and
            // reports that there is nothing to sync. An empty or non-JSON reply ends in the catch
            // with no change.
            try {
                final JSONObject jsonRootObject = new JSONObject(result);
                String status = jsonRootObject.getString("response");
                String id = jsonRootObject.getString("unique_id");

                if (status != null) {
                    db.UpdateDataStatus1(id);
                }
                if (status.equals("Y")) {

                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat month_date = new SimpleDateFormat("yyyyMM", Locale.getDefault());

                    try {
                        Calendar cal2 = Calendar.getInstance();
                        SimpleDateFormat month_date2 = new SimpleDateFormat("yyyyMM");
                        String month_name = month_date2.format(cal2.getTime());
                        Date date = null;
                        try {
                            date = month_date.parse(String.valueOf(month_name));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cal.setTime(date);
                        // Calendar rolls the year, so stepping back from the first month gives the
                        // last month of the year before.
                        cal.add(Calendar.MONTH, -1);
                        String previous = month_date.format(cal.getTime());

                        try {
                            cal.setTime(month_date.parse(String.valueOf(previous)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String newFileName = previous + "sync.txt";
                        File fdelete = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + newFileName);
                        if (fdelete.exists()) {
                            fdelete.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    // One shared cv carrying delete_status 1 is applied to every listed table in
                    // turn.
                    db.deleteStatusOfSyncData();
                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("track_location", cv);
                    db.UpdateDataStatus("gift_table", cv);
                    db.UpdateDataStatus("Payment_Collection_Data", cv);
                    db.UpdateDataStatus("daily_report_store_table", cv);
                    db.UpdateDataStatus("Root_Plan", cv);
                    db.UpdateDataStatus("Balance_Stock", cv);
                    db.UpdateDataStatus("damage_replace_table", cv);
                    db.UpdateDataStatus("attendance_store_table", cv);
                    db.UpdateDataStatus("Merchandise_TABLE", cv);
                    db.UpdateDataStatus("retailerbalancestock1", cv);
                    db.UpdateDataStatus("editinformation", cv);
                    db.UpdateDataStatus("customer_store_table", cv);
                    db.UpdateDataStatus("daily_report_store_table", cv);
                    db.UpdateDataStatus("ISR_Detail", cv);
                    db.UpdateDataStatus("check_out", cv);
                    db.UpdateDataStatus("complaint_table", cv);
                    db.UpdateDataStatus("juniorusercheckin", cv);
                    db.UpdateDataStatus("juniorusercheckout", cv);
                    db.UpdateDataStatus("Primary_Sale", cv);
                    db.UpdateDataStatus("Compittior_Table", cv);
                    db.UpdateDataStatus("geofancing_timedetails_table", cv);
                    db.UpdateDataStatus("DailyReportingTable", cv);
                    db.UpdateDataStatus("Damage_Product", cv);
                    db.UpdateDataStatus("CounterSale_table", cv);
                    db.UpdateDataStatus("TotalFulFillment_table", cv);
                    db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    db.UpdateDataStatus("reason", cv);
                    db.UpdateDataStatus("FulFillmentReportTotal", cv);

                    int firedata = db.getcount("attendance_store_table");
                    if (firedata > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                    }

                    Toast.makeText(mContext, " Data not Saved on server due" +
                            " to internet speed slow", Toast.LENGTH_LONG).show();
                    File sdcard = Environment.getExternalStorageDirectory();
                    File syncTxtFile = new File(sdcard, "/BaseProductData/sync.txt");
                    syncTxtFile.delete();
                } else {
                    File sdcard = Environment.getExternalStorageDirectory();
                    File syncTxtFile = new File(sdcard, "/BaseProductData/sync.txt");
                    syncTxtFile.delete();
                    Toast.makeText(mContext, "No File To Sync", Toast.LENGTH_LONG).show();
                }

            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Stops the clock thread and location updates. Otherwise the thread would keep posting to this
     * finished screen's views, and the callback would keep the activity alive.
     */
    @Override
    protected void onDestroy() {
        if (clockThread != null) {
            clockThread.interrupt();
        }
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
