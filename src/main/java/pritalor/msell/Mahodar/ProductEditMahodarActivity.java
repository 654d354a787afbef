/*
 * Shows the line items of one locally stored sales order for the retailer held in stored
 * preferences, and walks the user through booking it. The intent's TAG extra picks the order.
 * "current" loads the call-wise order, and "previous" loads a past one, copying its rows to a new
 * order id for today when no same-date copy exists. Row taps edit quantities, "add more" hands off
 * to a company-specific product screen, and "book order" optionally checks an OTP and PIN with the
 * server. Booking then chains dialogs: confirmation (writes location, splits rows by dealer,
 * lowers stock), remarks, image capture, and sharing an Excel sheet, before returning to the
 * retailer list. The shared order id, the reusable ContentValues and the GPS fields filled by
 * fused-location callbacks are read by every later step, and a background thread refreshes an
 * on-screen clock each second.
 */
package pritalor.msell.Mahodar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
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

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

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
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.PreviousBookingActivity;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.callWiseReporting.AddSecondaryProduct;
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
 * Implements AbsListView.OnScrollListener only so a scroll state change can hide the soft
 * keyboard. All database work goes through db, and most screen-to-screen state is passed through
 * stored preference keys rather than intent extras.
 */
public class ProductEditMahodarActivity extends AppCompatActivity implements AbsListView.OnScrollListener {
    private ListView listview;
    ProductEditAdapterMahodarNew adapter;
    /**
     * Holds the order-rows query opened in prepareListData; it is closed there in a finally block,
     * so it must not be reused after that method returns.
     */
    Cursor cursor;
    private GetSyncData syncdata;
    private Context mContext;
    private DataBaseManipulate db;
    /**
     * One ContentValues reused by many update steps; each use clears it first so keys from an
     * earlier update do not leak into the next one. Some blocks declare a local cv that shadows
     * this field and leave it untouched.
     */
    private ContentValues cv;
    ArrayList<ProductEditDealerSpinnerModel> dealerSpinnerList;
    private TextView total_text, percenttv;
    TextView tv_weight_qty;
    private TextView mAfterDiscountTextView;
    private GPSTracker gps;
    private static final int REQUEST_CODE = 1234;
    private String timeStamp;
    private String p_name, p_qty, p_value, per;
    /**
     * dis keeps the last computed scheme discount between rows in discountvalue, while totalAmount
     * and finalAmount are reset to 0 at the start of each Excel export and summed per exported
     * row.
     */
    private Double dis = 0.0, totalAmount = 0.0, finalAmount = 0.0;
    private Button mDialogAddRemarksButton, mDialogAddRemarksButton1;
    private ImageView mDialogAddRemarksspeak, mSchemeImage;
    private EditText mDialogRemarksEditText;
    private Dialog mDialog;
    private LinearLayout total_sumValue_layout;
    private String mRemarks = "";
    /**
     * Id of the order whose rows this screen edits; set from the "orderid_callwise" or
     * "previous_orderid" preference and replaced by the new id when prepareListData copies a
     * previous order. Every update, delete and total query uses it as its key.
     */
    private String current_orderid = "";
    private ArrayList<ProductEditModel> mProductEditmodelArrayList;
    ArrayList<ProductEditAdapterNewModel> mProductEditAdapterNewArrayList;
    private String enter_qty = "", value_str = "", prod_qty_str = "", retailer_id = "", retailer, retailername, scheme;
    private String value, value_to, mcc_mnc_lac_cellId = "";
    /**
     * Formats with at most three decimals and no trailing zeros, so 37.5 shows as "37.5" and
     * 1.23456 as "1.235".
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private String productname, productqty, productvalue, orderidForRemarks;
    EditText mDiscountTextView;
    private String image, weight_qty;
    String image_path = "";
    Handler handler;
    private File mediaFile = null;
    private ArrayList<String> mSchemeArrayList;
    /**
     * Static path of the last Excel file built by exportToExcel, used only to build the share URI
     * right after writing.
     */
    private static String SYNC_FILE_PATH;
    private Uri fileUri;
    private static final int TAKE_IMAGE = 2;
    private EditText prod_qty, prod_value;
    private DecimalFormat desimal_format = new DecimalFormat("##.###");
    /**
     * Stay 0.0 until the location callback delivers a fix, and are reset to 0.0 when a delivered
     * location is null; booking writes whatever values are present at that moment.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Order total kept as a string because it comes straight from getTotalsome; "0" when that
     * returns null or empty. Scheme checks and the monthly achievement update parse it with
     * Double.parseDouble.
     */
    private String date, total_sum = "0", total_sum1 = "0";
    String currentDealerId = "", beat_id = "", imei = "", user_id = "";
    /**
     * Static parallel lists filled in the same loop of prepareListData, so index i in each list
     * describes the same row and matches list position i; initData replaces them on every new
     * instance.
     */
    private static ArrayList<String> prod_namearray, prod_qtyarray, prod_valuearray, prod_idarray, dealerid_array;
    private double totalSaleValue = 0.0;
    private int mREQUEST_CODE = 1;
    /**
     * gps_status is "1" when the GPS provider is off and "0" when it is on, refreshed on each
     * onResume.
     */
    private String geo_address = "", battery_status = "", gps_status = "";
    String expiry_date = "", expected_delievery_date = "";
    String retailer_name = "", po_no = "", po_date = "", temp_pro_current_date = "", po_value = "";

    /**
     * Static copy of the intent's TAG extra ("current" or "previous"), readable by other classes
     * through getActivity_Tag; each new instance overwrites it.
     */
    private static String Tag = "";
    /**
     * Updated each second by doWork with the clock text, so other classes can read the time last
     * shown.
     */
    public static String order_end_time = "";
    File dir, image1;
    ArrayList<String> arrdealerName, arrdealerId;
    private LocationCallback locationCallback;
    TextView addrs_tv_mahodar;
    Date expec_del_date, exp_date;
    private FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    /**
     * take_order_final_time stays null until a non-empty remarks submit computes it, so the skip
     * and empty-remarks paths may store a null total order time.
     */
    String end_time = "", take_order_final_time;
    private ImageView img_attendence;
    private SpeechRecognizer speechRecognizer;
    private TextView orderTimer;
    private CountDownTimer orderCountDownTimer;
    private EditText orderPinEt;
    private Button orderCancelBtn, orderSubmitBtn;
    private Dialog orderDialog;
    private String userPin = "";
    EditText po_no_et, po_date_et, po_value_et, expiry_date_et, expected_delievery_date_et;
    /**
     * One calendar shared by all three date pickers, so a date picked in one field becomes the
     * initial date of the next picker opened.
     */
    Calendar myCalendar;
    TextView tv_time;
    /**
     * yyyy-MM-dd is used both to show picked dates and to parse them back when comparing expiry
     * and expected delivery.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String customerNumber;
    /**
     * Runs CountDownRunner; interrupted in onDestroy so the loop ends with the activity.
     */
    private Thread clockThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productedit_activity_mahodar);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        tv_weight_qty = (TextView) findViewById(R.id.weight_qty);

        toolbar.setTitle(R.string.cart);
        setSupportActionBar(toolbar);
        myCalendar = Calendar.getInstance();
        // initData must run before anything else because it binds the views and creates db, the
        // static lists and the adapter model list that prepareListData fills.
        initData();
        getLatLongAndMccMncLac();
        orderidForRemarks = Constants.getPrefrence(mContext, "new_orderid");
        currentDealerId = Constants.getPrefrence(mContext, "DEALERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        // TAG decides which stored order id is used below and which query prepareListData runs;
        // later branches compare it with equalsIgnoreCase, but the add-more handler compares it
        // case-sensitively with "previous".
        Tag = getIntent().getStringExtra("TAG");
        beat_id = Constants.getPrefrence(mContext, "BEATID");

        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
        }

        // Loads dealer and order rows; for a previous order this may insert a copy and change
        // current_orderid, so totals and the adapter built afterwards refer to the copied order.
        prepareListData(current_orderid);
        // With no rows the totals area is hidden and setTotalValue is never called, so the
        // discount watcher is not attached for an empty cart.
        if (prod_idarray.size() == 0) {
            total_sumValue_layout.setVisibility(View.GONE);
        } else {
            total_sumValue_layout.setVisibility(View.VISIBLE);
            setTotalValue("");
        }

        setAdapter();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The product id is taken from prod_idarray at the tapped position, which holds
                // because the list, the model list and this array are filled in the same order.
                String id = prod_idarray.get(i);
                String product_name = (String) listview.getItemAtPosition(i);
                String valueentry = db.getproduct_value(id);
                String p_Weight_value = db.getproduct_weight_value(id);
                String p_qty = prod_qtyarray.get(i);
                showDialog(id, product_name, valueentry, p_Weight_value, p_qty);
            }
        });
        // Opens a company-specific add-product screen: company id "213" goes to
        // AddSecondaryProductRajdhani, "220" to AddSecondaryProductMahodar, and any other id to
        // AddSecondaryProduct. The three branches are otherwise the same.
        findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String companyId = db.getCompanyId();
                db.getUrlName("GSTCALCULATION");

                if (companyId != null && companyId.equalsIgnoreCase("213")) {
                    Intent intent = new Intent(mContext, AddSecondaryProductRajdhani.class);
                    intent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
                    // For a previous order, preTOcurrent is set to "true12" when
                    // checkIfPreviousOrderDataExistInSameDate returns a count above 0 for today,
                    // this retailer and this order, otherwise to "true"; the next screen reads
                    // these along with BUTTON_TAG.
                    if (Tag.equals("previous")) {
                        if (db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid) > 0) {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                        } else {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true");
                        }
                    }
                    startActivity(intent);
                    // This screen finishes itself, so returning from the add-product screen
                    // depends on that screen starting it again.
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

                } else if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("220")) {
                    Intent intent = new Intent(mContext, AddSecondaryProductMahodar.class);
                    intent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
                    if (Tag.equals("previous")) {
                        if (db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid) > 0) {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                        } else {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true");
                        }
                    }
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

                } else {
                    Intent intent = new Intent(mContext, AddSecondaryProduct.class);
                    intent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
                    if (Tag.equals("previous")) {
                        if (db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid) > 0) {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                        } else {
                            Constants.setPrefrence(mContext, "preTOcurrent", "true");
                        }
                    }
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

                }
            }
        });
        // Booking path: when getOtherModuleId returns "3" the retailer must pass OTP and PIN
        // verification first; any other value goes straight to the confirmation dialog.
        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String orderProcessingFlag = db.getOtherModuleId();
                db.getUrlName("EXPECTEDDATEANDEXPIRYDATE");

                if (orderProcessingFlag.equals("3")) {
                    upadateOrderPin();
                } else {
                    requestConfirmationDialog();
                }
            }
        });

    }

    /*check retailer mobile number and request an OTP*/
    private void upadateOrderPin() {
        // The OTP request needs exactly 10 characters in the retailer's stored contact number and
        // a live connection; otherwise only a toast is shown and nothing is sent.
        customerNumber = db.getRetailerContactNo(retailer_id);
        if (customerNumber.length() == 10) {
            ConnectionCheck cc = new ConnectionCheck();
            if (cc.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                checkOTP();
            } else {
                Constants.customToast(mContext, "Please connect internet", 2);
            }
        } else {
            Constants.customToast(mContext, "Please fill 10 digit mobile no.", 1);
        }
    }

    /*get otp*/
    private void checkOTP() {
        // Non-cancelable progress dialog covering the OTP request; every response, failure and
        // exception path below dismisses it.
        final ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        dialog.show();
        try {
            date = Validation.getDate();
            String time = Validation.getTime();
            String user_codes = Constants.getPrefrence(mContext, "User_id");
            String company_ids = db.getCompanyId();

            // Each form field is sent as its own multipart text part. sys_dt joins Validation's
            // date and time with a single space.
            RequestBody customerNo = RequestBody.create(MediaType.parse("multipart/form-data"), customerNumber);
            RequestBody orderIds = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody retailerIds = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody user_code = RequestBody.create(MediaType.parse("multipart/form-data"), user_codes);
            RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), company_ids);
            RequestBody sys_dt = RequestBody.create(MediaType.parse("multipart/form-data"), date + " " + time);
            String urlName = db.getUrlList("ORDER_CHECK_OTP");

            // Base URL and endpoint path both come from the local database, so the request target
            // changes with stored configuration rather than code.
            ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.getCheckOTPFOROrderBooking(urlName, retailerIds, orderIds, customerNo, sys_dt, user_code, company_id);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A 200 with response true shows the server message and opens the PIN dialog;
                    // response false shows the message as an error; any other status code closes
                    // the progress dialog without a message.
                    if (response.code() == 200) {
                        JsonObject mJsonObject = response.body();
                        Boolean res = mJsonObject.get("response").getAsBoolean();
                        String msg = mJsonObject.get("message").getAsString();

                        if (res) {
                            dialog.dismiss();
                            Constants.customToast(mContext, msg, 0);
                            orderSubmitMessage();
                        } else if (!res) {
                            Constants.customToast(mContext, msg, 1);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }

    }

    /*order submit dialog*/
    private void orderSubmitMessage() {
        // PIN entry dialog shown after the OTP request succeeds; it cannot be dismissed by
        // touching outside, and the 5-minute timer started below closes it if left open.
        orderDialog = new Dialog(mContext);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order_submit);
        orderDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(orderDialog.getWindow().getAttributes());
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        orderDialog.getWindow().setAttributes(lp);
        orderPinEt = (EditText) orderDialog.findViewById(R.id.order_no);
        orderTimer = (TextView) orderDialog.findViewById(R.id.order_timer);
        orderSubmitBtn = (Button) orderDialog.findViewById(R.id.order_submit_btn);
        orderCancelBtn = (Button) orderDialog.findViewById(R.id.order_cancel_btn);
        if (orderDialog.isShowing()) {
            orderDialog.dismiss();
        }
        orderDialog.show();
        orderTimer2();

        orderSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only PIN is ignored, leaving the dialog open; a non-empty
                // trimmed PIN is kept in userPin and sent to checkRetailer.
                if (!orderPinEt.getText().toString().trim().isEmpty()) {
                    userPin = orderPinEt.getText().toString().trim();
                    orderDialog.dismiss();
                    checkRetailer(userPin);
                }
            }
        });

        // Cancelling clears the PIN and moves to the order-cancel dialog, which can delete the
        // whole order.
        orderCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPin = "";
                orderDialog.dismiss();
                orderCancelDialog();
            }
        });

    }

    /*5 mint timer*/
    private void orderTimer2() {
        // Cancels any earlier timer first, so reopening the PIN dialog restarts the countdown
        // instead of running two timers that could close the newer dialog early.
        if (orderCountDownTimer != null) {
            orderCountDownTimer.cancel();
        }
        // 300000 ms with 1000 ms ticks is five minutes; onTick does nothing, so the timer text
        // only changes when it is cleared at the end.
        orderCountDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                orderTimer.setText("");
                orderDialog.dismiss();
            }
        };

        orderCountDownTimer.start();
    }

    private void checkRetailer(String orderpin) {

        // Verifies the PIN the retailer received; on response true the normal confirmation dialog
        // opens, and on false the server message is shown and booking stops.
        final ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        dialog.show();

        try {
            String user_codes = Constants.getPrefrence(mContext, "User_id");
            String company_ids = db.getCompanyId();


            RequestBody retailer_id_val = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody order_id_val = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody userPinVal = RequestBody.create(MediaType.parse("multipart/form-data"), orderpin);
            RequestBody user_code = RequestBody.create(MediaType.parse("multipart/form-data"), user_codes);
            RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), company_ids);
            // The verify endpoint path is the URL stored under the key ORDER_SUBMISSION.
            String PRS = db.getUrlList("ORDER_SUBMISSION");


            ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.getVerifyOrderData(PRS, retailer_id_val, order_id_val, userPinVal, user_code, company_id);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject mJsonObject = response.body();
                        Boolean res = mJsonObject.get("response").getAsBoolean();
                        String msg = mJsonObject.get("message").getAsString();

                        if (res) {
                            dialog.dismiss();
                            requestConfirmationDialog();
                        } else if (!res) {
                            Constants.customToast(mContext, msg, 1);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }

    }

    /*cancel for order*/
    public void orderCancel() {
        // Confirms leaving without verification. Both Yes and No dismiss and finish this activity;
        // only Yes shows the "not verified" toast.
        final Dialog d = new Dialog(mContext, R.style.DialogSlideAnim);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        d.setContentView(R.layout.dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        d.getWindow().setAttributes(lp);
        ImageView icon = (ImageView) d.findViewById(R.id.title_icon);
        TextView title_tv = (TextView) d.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) d.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) d.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) d.findViewById(R.id.Ok_btn);
        icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title_tv.setText("Cancel Order !!!");
        text.setText("Do you really want to not verify the Order ?");
        btn_cancel.setText("No");
        btn_ok.setText("Yes");


        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Constants.customToast(mContext, "Your order is not verified", 0);

                d.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();

                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();


            }
        });
        d.show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Prompts for automatic date and time when Variables.isTimeAutomatic is false, so the
        // times written into the order come from the system clock.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }

        // Re-registers location updates here because onPause removes them; getLatLongAndMccMncLac
        // drops any earlier callback before adding a new one.
        gpsEnabledCheck();
        getLatLongAndMccMncLac();

        // Battery percentage and GPS state are captured on each resume and written into the order
        // rows when it is booked.
        battery_status = Constants.getBatteryPercentage(mContext) + "";
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

    }

    /**
     * Shows the enable-GPS prompt whenever the GPS provider is off, which happens on every resume
     * until it is turned on.
     */
    private void gpsEnabledCheck() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Yes opens the system location settings and leaves this screen open; No cancels the prompt
     * and finishes the activity. The dialog cannot be dismissed any other way.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Builds the dealer lists, then reads every row of the given order into the static parallel
     * lists and the adapter models. For a previous order with no same-date copy, each row is also
     * inserted as a new row under a fresh order id dated today.
     */
    private void prepareListData(String orderid) {
        Cursor mDealerCursor = db.getAllDealers();
        dealerSpinnerList = new ArrayList<>();
        arrdealerName = new ArrayList<>();
        arrdealerId = new ArrayList<>();

        // arrdealerId, arrdealerName and dealerSpinnerList are filled together, so one index gives
        // the id, name and spinner model of the same dealer.
        if (mDealerCursor != null && mDealerCursor.getCount() > 0) {
            while (mDealerCursor.moveToNext()) {
                String dealerid = mDealerCursor.getString(mDealerCursor.getColumnIndex("_id"));
                String dealername = mDealerCursor.getString(mDealerCursor.getColumnIndex("DealerName"));
                ProductEditDealerSpinnerModel beanload = new ProductEditDealerSpinnerModel(
                        dealerid, dealername);

                arrdealerId.add(dealerid);
                dealerSpinnerList.add(beanload);
                arrdealerName.add(dealername);
            }
        }
        mDealerCursor.close();

        // Re-reads the same preference key onCreate used; "current" rows come from
        // getAllfillProduct and "previous" rows from getAllfillProductPrevious.
        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
            cursor = db.getAllfillProduct(orderid);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
            cursor = db.getAllfillProductPrevious(orderid);
        }

        // Computed once before the loop, so all copied rows of a previous order share one new
        // order id.
        String orderId = Validation.orderId() + user_id;
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String prod_id = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                        String qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        String temp_pro_child_id = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
                        String temp_pro_dealerid = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                        // These three columns are read inside their own try; if reading them
                        // throws, the fields keep the previous row's values (empty for the first
                        // row) and those go into this row's model and copy.
                        try {
                            gst = cursor.getString(cursor.getColumnIndex("gst"));
                            gstReverseCalculation = cursor.getString(cursor.getColumnIndex("temp_pro_reverse_calculation"));
                            enterValue = cursor.getString(cursor.getColumnIndex("temp_pro_enter_value"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // indexOf gives the dealer's list position, or -1 when the row's dealer is
                        // not among the loaded dealers; it is stored as text in the model's
                        // spinner data.
                        int dealerpositions = arrdealerId.indexOf(temp_pro_dealerid);
                        String scheme_id = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                        String temp_pro_rate = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));
                        String temp_pro_weight_qty = cursor.getString(cursor.getColumnIndex("temp_pro_weight_qty"));
                        String temp_pro_weight_rate = cursor.getString(cursor.getColumnIndex("temp_pro_weight_rate"));
                        String temp_pro_category_id = cursor.getString(cursor.getColumnIndex("temp_pro_category_id"));
                        String temp_pro_category_name = cursor.getString(cursor.getColumnIndex("temp_pro_category_name"));
                        String temp_pro_qty = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String temp_pro_mrp = cursor.getString(cursor.getColumnIndex("temp_pro_mrp"));
                        String temp_pro_baseprice = cursor.getString(cursor.getColumnIndex("temp_pro_baseprice"));
                        String temp_pro_total_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        String temp_pro_group_id = cursor.getString(cursor.getColumnIndex("temp_pro_group_id"));
                        String temp_pro_child_ids = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
                        String temp_pro_stock_value = cursor.getString(cursor.getColumnIndex("temp_pro_stock_value"));
                        String booked_order_type = cursor.getString(cursor.getColumnIndex("booked_order_type"));
                        String temp_pro_grpId_childId = cursor.getString(cursor.getColumnIndex("temp_pro_grpId_childId"));
                        String temp_pro_uid = cursor.getString(cursor.getColumnIndex("temp_pro_uid"));
                        temp_pro_current_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                        String temp_pro_order_id = cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));
                        String temp_pro_focus = cursor.getString(cursor.getColumnIndex("temp_pro_focus"));
                        String temp_pro_classification_value = cursor.getString(cursor.getColumnIndex("temp_pro_classification_value"));
                        String temp_pro_rate1 = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));
                        Log.e("ProductEditASctivity", "delete status updated123==" + cursor.getString(cursor.getColumnIndex("delete_status")));
                        // Unique key for a copied row: the row's child id followed by the new
                        // order id and the user id.
                        String childId = temp_pro_child_ids + orderId + user_id;

                        // Queried per row with the original order id; while its count is 0 and the
                        // tag is "previous", this row is copied.
                        Cursor c = db.checkPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, orderid);
                        int count = c.getCount();
                        c.close();

                        // The copy keeps the product, quantity, price and GST fields but takes the
                        // current beat, retailer, time and date, sets status "done" and
                        // booked_order_type "false".
                        if (Tag.equalsIgnoreCase("previous") && count <= 0) {
                            ContentValues cv = new ContentValues();
                            cv.put("temp_pro_child_name", prod_id);
                            cv.put("temp_pro_qty", qty);
                            cv.put("temp_pro_weight_qty", temp_pro_weight_qty);
                            cv.put("temp_pro_total_value", value);
                            cv.put("temp_pro_child_id", temp_pro_child_id);
                            cv.put("temp_pro_dealerid", temp_pro_dealerid);
                            cv.put("temp_pro_scheme", scheme_id);
                            cv.put("temp_pro_rate", temp_pro_rate);
                            cv.put("temp_pro_beatid", beat_id);
                            cv.put("temp_pro_uid", childId);
                            cv.put("retailer_name", retailer_name);
                            cv.put("temp_pro_retailerid", retailer_id);
                            cv.put("temp_pro_order_id", orderId);
                            cv.put("temp_pro_current_time", Validation.getTime());
                            cv.put("temp_pro_orderstatus", "done");
                            cv.put("temp_pro_category_id", temp_pro_category_id);
                            cv.put("temp_pro_category_name", temp_pro_category_name);
                            cv.put("temp_pro_qty", temp_pro_qty);
                            cv.put("temp_pro_mrp", temp_pro_mrp);
                            cv.put("temp_pro_baseprice", temp_pro_baseprice);
                            cv.put("temp_pro_total_value", temp_pro_total_value);
                            cv.put("temp_pro_group_id", temp_pro_group_id);
                            cv.put("temp_pro_child_id", temp_pro_child_ids);
                            cv.put("temp_pro_stock_value", temp_pro_stock_value);
                            cv.put("booked_order_type", "false");
                            cv.put("temp_pro_current_date", Validation.getDate());
                            cv.put("temp_pro_grpId_childId", temp_pro_grpId_childId);
                            cv.put("temp_pro_focus", temp_pro_focus);
                            cv.put("temp_pro_weight_rate", temp_pro_weight_rate);
                            cv.put("gst", gst);
                            cv.put("temp_pro_classification_value", temp_pro_classification_value);
                            // temp_pro_rate, temp_pro_qty, temp_pro_total_value and
                            // temp_pro_child_id are each put twice; ContentValues keeps the last
                            // value, and both reads come from the same columns.
                            cv.put("temp_pro_rate", temp_pro_rate1);
                            cv.put("temp_pro_reverse_calculation", gstReverseCalculation);
                            cv.put("temp_pro_enter_value", enterValue);

                            // On a successful insert the stored previous_orderid and
                            // current_orderid switch to the new id, so later edits and the booking
                            // act on the copy instead of the original order.
                            long l = db.InsertData("tempdatastore", cv, "id");
                            if (l > 0) {
                                Constants.setPrefrence(mContext, "previous_orderid", orderId);
                                current_orderid = orderId;
                            }

                        }
                        // The on-screen rows still show the original values read from the cursor
                        // whether or not a copy was inserted.
                        prod_namearray.add(prod_id);
                        prod_qtyarray.add(qty);
                        prod_valuearray.add(value);
                        prod_idarray.add(temp_pro_child_id);
                        dealerid_array.add(temp_pro_dealerid);
                        mSchemeArrayList.add(scheme_id);
                        ProductEditAdapterNewModel model = new ProductEditAdapterNewModel(temp_pro_child_id, prod_id, qty, value, scheme_id, temp_pro_dealerid,
                                temp_pro_rate, temp_pro_weight_qty, temp_pro_weight_rate, gst, gstReverseCalculation, enterValue);
                        model.setSpinnerData(String.valueOf(dealerpositions));
                        mProductEditAdapterNewArrayList.add(model);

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
     * Edits one row's quantity; the value field is read-only and is recomputed from each quantity
     * change, and Yes saves both to the row keyed by current_orderid and the product id.
     */
    private void showDialog(final String p_id, String product_name, final String p_value, final String p_w_value, String p_qty) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        prod_value.setEnabled(false);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        text.setText(product_name);
        prod_qty.setText(p_qty);
        prod_value.setText(p_value);

        prod_qty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity counts as 0, so clearing the field shows a value of 0, or just
                // the weight value when one applies.
                enter_qty = s.toString();
                double totalValue;
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                // Without a weight value the total is quantity times unit value: 3 × 12.5 shows
                // "37.5".
                if (p_w_value.equals("") || p_w_value.equals("0") || p_w_value.isEmpty()) {
                    double qtyS = Double.parseDouble(enter_qty);
                    double values = Double.parseDouble(p_value);

                    totalValue = qtyS * values;
                    prod_value.setText(String.valueOf(df.format(totalValue)));

                } else {

                    // With a weight value it is added once, not per unit: 3 × 12.5 + 2 shows
                    // "39.5".
                    double p_w_values = Double.parseDouble(p_w_value);
                    double qtyS = Double.parseDouble(enter_qty);
                    double values = Double.parseDouble(p_value);

                    totalValue = qtyS * values;
                    totalValue = totalValue + p_w_values;
                    prod_value.setText(String.valueOf(df.format(totalValue)));
                }
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                // Both fields must be non-empty; because the watcher fills the value on every
                // quantity change, the quantity is normally the field that stops the save.
                if (prod_qty_str.equals("") || value_str.equals("")) {
                    Toast.makeText(mContext, "Please Fill Quantity !!", Toast.LENGTH_SHORT).show();

                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("temp_pro_qty", prod_qty_str);
                    cv.put("temp_pro_total_value", value_str);

                    // Only quantity and total value are updated, matched on this order id and the
                    // tapped product id.
                    long ll = db.UpdateProduct("tempdatastore", cv,
                            current_orderid, p_id);

                    if (ll > 0) {
                        // After a successful update the activity restarts itself with the same
                        // TAG, which reloads rows and totals from the database.
                        Intent intent = new Intent(mContext,
                                ProductEditMahodarActivity.class);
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
     * Confirms cancelling the order; Yes deletes this order's rows through deleteSaleOrder with
     * the "false" flag and clears the MAHODARAPREVIOUS preference before leaving.
     */
    public void orderCancelDialog() {
        final Dialog d = new Dialog(ProductEditMahodarActivity.this, R.style.DialogSlideAnim);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        d.setContentView(R.layout.dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        d.getWindow().setAttributes(lp);

        ImageView icon = (ImageView) d.findViewById(R.id.title_icon);
        TextView title = (TextView) d.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) d.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) d.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) d.findViewById(R.id.Ok_btn);

        icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(getResources().getString(R.string.order_cancel));
        text.setText(getResources().getString(R.string.do_you_really_want));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        btn_ok.setText(getResources().getString(R.string.pro_yes));

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                db.deleteSaleOrder("tempdatastore", current_orderid, "false");
                Constants.setPrefrence(ProductEditMahodarActivity.this, "MAHODARAPREVIOUS", "");
                // A previous order returns to PreviousBookingActivity; a current one returns to
                // the retailer list. Both paths end by finishing this activity.
                if (Tag.equalsIgnoreCase("previous")) {
                    Intent intent = new Intent(ProductEditMahodarActivity.this,
                            PreviousBookingActivity.class);
                    startActivity(intent);
                } else {
                    d.dismiss();
                    Intent intent = new Intent(mContext, Retailer.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    finish();

                }

                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * The toolbar Up button and the back button both route through the cancel dialog, so leaving
     * this screen always asks whether to discard the order.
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
     * Static lookup into the product id list filled by the latest instance; position must be
     * within the number of rows loaded by prepareListData.
     */
    public static String getActivityarray(int position) {
        return prod_idarray.get(position);
    }

    public static String getActivity_Tag() {
        return Tag;
    }

    /**
     * Binds views and creates the shared lists. It must run after setContentView, and it starts
     * the clock thread that onDestroy interrupts.
     */
    private void initData() {
        mContext = ProductEditMahodarActivity.this;
        db = new DataBaseManipulate(ProductEditMahodarActivity.this);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
        syncdata = new GetSyncData(mContext);

        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        prod_idarray = new ArrayList<String>();
        dealerid_array = new ArrayList<String>();
        mSchemeArrayList = new ArrayList<String>();
        user_id = Constants.getPrefrence(mContext, "User_id");
        handler = new Handler();
        mProductEditmodelArrayList = new ArrayList<ProductEditModel>();
        mProductEditAdapterNewArrayList = new ArrayList<ProductEditAdapterNewModel>();
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        mSchemeImage = (ImageView) findViewById(R.id.scheme_image);
        listview = (ListView) findViewById(R.id.mainlistview);
        total_sumValue_layout = (LinearLayout) findViewById(R.id.total_sum_value);
        total_text = (TextView) findViewById(R.id.totalvalurofallproduct);
        percenttv = (TextView) findViewById(R.id.percent_tv);
        mDiscountTextView = (EditText) findViewById(R.id.totaldiscoutproduct);
        mAfterDiscountTextView = (TextView) findViewById(R.id.totalvalueofdiscount);
        tv_time = (TextView) findViewById(R.id.tv_time);
        addrs_tv_mahodar = findViewById(R.id.addrs_tv_mahodar);
        CountDownRunner runner = new CountDownRunner();
        clockThread = new Thread(runner);
        clockThread.start();
    }

    /**
     * Passes current_orderid, so when prepareListData copied a previous order the adapter works on
     * the copy's id.
     */
    private void setAdapter() {

        Log.e("", "previous orderId11=" + current_orderid);
        adapter = new ProductEditAdapterMahodarNew(mContext, mProductEditAdapterNewArrayList, dealerSpinnerList, current_orderid, arrdealerName, Tag);
        listview.setAdapter(adapter);
    }

    /**
     * Per-row GST fields filled while reading order rows in prepareListData and passed into each
     * model and copied row.
     */
    String enterValue = "";
    String gst = "";
    String gstReverseCalculation = "";

    /**
     * Shows the order total from getTotalsome and attaches the discount watcher; the scheme
     * argument is not read.
     */
    public void setTotalValue(String scheme) {
        total_sum = db.getTotalsome(current_orderid);

        // When no total comes back, only the total text is set to "0", and the after-discount text
        // keeps its layout value.
        if (total_sum == null || total_sum.isEmpty()) {
            total_sum = "0";
            total_text.setText("0");
        } else {
            totalSaleValue = Double.valueOf(total_sum);
            // "#.##" shows at most two decimals, so 1234.567 shows as "1234.57" in both total
            // fields.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            total_text.setText(decimalFormat.format(totalSaleValue));
            mAfterDiscountTextView.setText(decimalFormat.format(totalSaleValue));
        }

        mSchemeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Recomputes the after-discount text on every discount edit; it also fires when code sets
        // the discount text, so callers that set a formatted value afterwards overwrite what it
        // wrote.
        mDiscountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Commas are turned into dots before parsing because the shown total may use a
                // comma as its decimal separator in some locales.
                double totalproductSum = Double.valueOf(total_text.getText().toString().replace(',', '.'));
                String totalDiscoutproduct = charSequence.toString();

                if (charSequence.equals("")) {
                    totalDiscoutproduct = "0";
                }

                if (totalDiscoutproduct.equals("")) {
                    totalDiscoutproduct = "0";
                }

                double final_Total;
                try {
                    // A discount that does not parse leaves the after-discount text unchanged. For
                    // 1500 and "75" the text becomes "1425.0".
                    final_Total = totalproductSum - Double.valueOf(totalDiscoutproduct.replace(',', '.'));
                } catch (NumberFormatException e) {
                    return;
                }

                mAfterDiscountTextView.setText(String.valueOf(final_Total));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void discountvalue() {
        // Walks every scheme row from schemeReportRetailer and applies the last one whose range
        // the order total reaches.
        Cursor cursor = db.schemeReportRetailer();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    if (cursor.moveToFirst()) {

                        do {
                            value = cursor.getString(cursor.getColumnIndex("value"));
                            value_to = cursor.getString(cursor.getColumnIndex("value_to"));
                            per = cursor.getString(cursor.getColumnIndex("scheme_per"));
                            // total_sum is parsed for each row; rows whose lower bound is above
                            // the total leave dis and the labels from earlier rows in place.
                            Double schemematerday = Double.parseDouble(total_sum);

                            // A total inside [value, value_to] gets per percent: with 1500, a
                            // 1000–2000 range and per 5, dis = 1500 / 100 × 5 = 75.
                            if (schemematerday >= Double.parseDouble(value) && schemematerday <= Double.parseDouble(value_to)) {

                                dis = schemematerday / 100 * Double.parseDouble(per);
                                percenttv.setText("Discount Value : " + per + "%");
                                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));

                            }
                            // A total above value_to also gets that row's percentage, so later
                            // matching rows override earlier ones.
                            if (schemematerday > Double.parseDouble(value_to)) {
                                dis = schemematerday / 100 * Double.parseDouble(per);
                                percenttv.setText("Discount Value : " + per + "%");
                                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));

                            }

                            // Setting the discount text above triggers the discount watcher first;
                            // this line then replaces its result with the two-decimal form, e.g.
                            // 1500 − 75 shows "1425.00".
                            BigDecimal tot = new BigDecimal(schemematerday - dis);
                            mAfterDiscountTextView.setText(String.format("%.2f", tot));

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
     * Stores the cell identity string and (re)starts fused location updates whose callback keeps
     * latitude, longitude and the shown address current.
     */
    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);

            // A result of "false" is treated as no SIM; the method continues and still starts
            // location updates.
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            // Removes the old callback before creating a new one, so repeated calls from onCreate
            // and onResume do not stack duplicate updates.
            if (fusedLocationClient != null && locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Each delivered location overwrites the fields, so after a batch they hold
                    // the last location in it.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            addrs_tv_mahodar.setText(" ");
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mContext);
                            addrs_tv_mahodar.setText(geo_address);
                        }
                    }
                }
            };

            // The request object must exist before checkForNewLocation's listener calls
            // startLocationUpdates, so createLocationRequest runs first.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Camera_On() {

        try {
            // From Android R on, the photo is taken without checking storage permission; on older
            // versions a missing storage permission only triggers a request and no camera is
            // launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    Calendar cal = Calendar.getInstance();

                    // The temp file name starts with the capture time as yyyyMMddhhmmss (12-hour
                    // hours) and gets random characters added by createTempFile.
                    image1 = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime()), ".jpg", dir);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // On Lollipop and above the camera receives a FileProvider content URI
                        // with write permission under the authority "<package>.provider", which
                        // must match the app's declared provider.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".provider", image1));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(intent, 100);
                }
            } else {
                if (!new MarshMallowPermission(this).checkPermissionForExternalStorage()) {
                    new MarshMallowPermission(this).requestPermissionForExternalStorage();
                } else {
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        dir = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        Calendar cal = Calendar.getInstance();

                        image1 = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime()), ".jpg", dir);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".provider", image1));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                        }
                        startActivityForResult(intent, 100);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the share chooser started by exportToExcel; on its return the retailer
        // list opens whatever the result code, ending the booking flow.
        if (requestCode == 1) {
            Intent intent = new Intent(mContext, Retailer.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            finish();
        }

        // Request code 100 is the image capture; the path returned under "Retailer_Image" is saved
        // on every row of this order with image_status "0", then the share prompt appears.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                // A missing extra or null result data throws here and is caught, so the image is
                // not saved and the share prompt does not appear.
                image_path = data.getExtras().getString(
                        "Retailer_Image");
                File imagefile = new File(image_path);
                image = imagefile.toString();
                cv.clear();
                cv.put("image", image);
                cv.put("image_status", "0");
                long l = db
                        .UpdateData("tempdatastore", cv,
                                "temp_pro_order_id", current_orderid);
                if (l > 0) {
                    sharedatadialog();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Puts the recognizer's first result into the remarks field and disables the mic; the
        // remarks watcher enables it again on the next text change.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //the matches array contains all the speech recognition result
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (!matches.isEmpty()) {
                String textToSpeechValue = matches.get(0); //pick the result with top priority
                mDialogRemarksEditText.setText(textToSpeechValue);
                mDialogAddRemarksspeak.setEnabled(false);
            }
        }


    }


    /**
     * Asks whether to apply a scheme, showing the percentage of the last scheme row whose range
     * the order total reaches, or 0 % when none does; Yes applies it through discountvalue.
     */
    private void requestAddSchemeProductiveDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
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
        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title_tv = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title_tv.setText("Scheme Information");
        text.setText("Do you want to apply scheme ?");

        text.setText("Do you want to apply " + "0" + " %" + "scheme?");

        Cursor cursor = db.schemeReportRetailer();
        if (cursor != null) {
            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {

                    do {
                        value = cursor.getString(cursor.getColumnIndex("value"));
                        value_to = cursor
                                .getString(cursor
                                        .getColumnIndex("value_to"));
                        String per = cursor
                                .getString(cursor
                                        .getColumnIndex("scheme_per"));
                        // Same range test as discountvalue, so the percentage shown here matches
                        // the one Yes applies.
                        Double schemematerday = Double.parseDouble(total_sum);

                        if (schemematerday >= Double.parseDouble(value) && schemematerday <= Double.parseDouble(value_to)) {
                            text.setText("Do you want to apply " + " " + per + " % scheme ?");

                        }
                        if (schemematerday > Double.parseDouble(value_to)) {
                            text.setText("Do you want to apply " + per + " % scheme ?");

                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        btn_cancel.setText("No");
        btn_ok.setText("Yes");

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                discountvalue();

            }
        });
        // No resets the discount to 0.00 and the final amount to the undiscounted total, two
        // decimals.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                percenttv.setText("Discount");
                mDiscountTextView.setText(String.format("%.2f", new BigDecimal("0.0")));
                mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(totalSaleValue)));
            }
        });
        dialog.show();

    }

    /**
     * Collects expiry and expected delivery dates plus PO number, date and value, and saves them
     * on every row of the order before moving on to the confirmation dialog.
     */
    private void expectedDateOrExpiryDateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_expiry_or_expected_date);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView title_tv = dialog.findViewById(R.id.txt_dialog_title);
        expiry_date_et = dialog.findViewById(R.id.expiry_date_et);
        expected_delievery_date_et = dialog.findViewById(R.id.expected_delievery_date_et);
        po_date_et = dialog.findViewById(R.id.po_date);
        po_value_et = dialog.findViewById(R.id.po_value_et);
        po_no_et = dialog.findViewById(R.id.po_no_et);

        expiry_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picker opens on the shared calendar's current date and writes the chosen
                // day back into it as yyyy-MM-dd.
                DatePickerDialog dialogDatePicker= new DatePickerDialog(ProductEditMahodarActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        expiry_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                dialogDatePicker.show();
            }
        });

        po_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialogDatePicker= new DatePickerDialog(ProductEditMahodarActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        po_date_et.setText(dateFormat.format(myCalendar.getTime()));

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                dialogDatePicker.show();
            }
        });

        expected_delievery_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialogDatePicker= new DatePickerDialog(ProductEditMahodarActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        expected_delievery_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                dialogDatePicker.show();
            }
        });


        Button btn_yes = dialog.findViewById(R.id.Ok_btn);
        Button btn_no = dialog.findViewById(R.id.cancel_button);
       // No opens the order-cancel dialog on top of this one without dismissing it.
       btn_no.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               orderCancelDialog();
           }
       });

        title_tv.setText("Mendatory To Fill");
        btn_yes.setText("Submit");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                po_no = po_no_et.getText().toString();
                expiry_date = expiry_date_et.getText().toString();
                expected_delievery_date = expected_delievery_date_et.getText().toString();
                po_date = po_date_et.getText().toString();
                po_value = po_value_et.getText().toString();


                // Parsing runs before the empty checks; a parse failure is logged and leaves the
                // previous Date values in place.
                try {
                    expec_del_date = dateFormat.parse(expected_delievery_date);
                    exp_date = dateFormat.parse(expiry_date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                    if (TextUtils.isEmpty(expiry_date)) {
                    expiry_date_et.setError("Please Fill Expiry Date");
                    Constants.customToast(mContext, "Please Fill Expiry Date", 1);
                } else if (TextUtils.isEmpty(expected_delievery_date)) {
                    expected_delievery_date_et.setError("Please Fill Expected Delivery Date");
                    Constants.customToast(mContext, "Please Fill Expected Delivery Date", 1);
                } else if (expec_del_date.after(exp_date)) {
                    Constants.customToast(mContext, "Expected Delivery Date is not Greater than Expiry Date", 1);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("po_expected_delievery_date", expected_delievery_date);
                    cv.put("po_expiry_date", expiry_date);
                    cv.put("po_no", po_no);
                    cv.put("po_date", po_date);
                    cv.put("po_value", po_value);
                    // The sync-status entry is added only when at least one row of this order was
                    // updated.
                    long updated_rows = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    if (updated_rows > 0) {
                         db.insertStatusOfSyncData();
                    }
                    Constants.setPrefrence(ProductEditMahodarActivity.this, "POExpiryDate", expiry_date);
                    Constants.setPrefrence(ProductEditMahodarActivity.this, "POExpectedDelieveryDate", expected_delievery_date);
                    dialog.dismiss();
                    // Proceeds to the same confirmation dialog the booking path uses.
                    requestConfirmationDialog();

                }
            }
        });
        dialog.show();
    }

    /**
     * Final "are you sure" step; Yes writes location, dealer splits, monthly achievement,
     * discount, stock and status into the database, then asks for remarks.
     */
    private void requestConfirmationDialog() {
        mContext = ProductEditMahodarActivity.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks1);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.5f;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);

        TextView title = (TextView) mDialog.findViewById(R.id.title_tv);
        title.setText(getResources().getString(R.string.pro_are_u_sure));

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogRemarksEditText.setVisibility(android.view.View.GONE);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.addexit_btn);

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                user_id = Constants.getPrefrence(mContext, "User_id");
                // For each stored location row of the retailer, the distance to the current fix is
                // written to all rows of this order; a null, empty or "null" coordinate counts as
                // 0.0.
                Cursor mRetailerCursor = db.getRetailerLatlong1(retailer_id);
                if (mRetailerCursor != null) {
                    if (mRetailerCursor.getCount() > 0) {
                        while (mRetailerCursor.moveToNext()) {
                            String lat = mRetailerCursor.getString(mRetailerCursor.getColumnIndex("lat"));
                            String lng = mRetailerCursor.getString(mRetailerCursor.getColumnIndex("lng"));

                            if (lat == null || lat.isEmpty() || lat.equals("null")) {
                                lat = "0.0";
                            }
                            if (lng == null || lng.isEmpty() || lng.equals("null")) {
                                lng = "0.0";
                            }

                            double distance = Constants.distFrom(Double.parseDouble(lat), Double.parseDouble(lng),
                                    latitude, longitude);

                            Location s = new Location("");
                            s.setLatitude(Double.parseDouble(lat));
                            s.setLongitude(Double.parseDouble(lng));

                            Location e = new Location("");
                            e.setLatitude(latitude);
                            e.setLongitude(longitude);
                            s.distanceTo(e);
                            String distance_status = "0";
                            // distance_status is "1" when distFrom returns less than 10 and "0"
                            // otherwise.
                            if (distance < 10) {
                                distance_status = "1";
                            }
                            // This local cv shadows the shared field, so the field is still
                            // empty-or-stale when cleared below.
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
                            long updated_rows = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                            if (updated_rows > 0) {
                                db.insertStatusOfSyncData();
                            }
                        }
                    }
                    mRetailerCursor.close();
                }
                // UpdateOrderStatus is called with this retailer, the "done" flag and a status of
                // "notdone" plus the current location and user.
                cv.clear();
                cv.put("temp_pro_orderstatus", "notdone");
                cv.put("image_status", "1");

                cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                cv.put("temp_pro_latitude", latitude);
                cv.put("temp_pro_longitude", longitude);
                cv.put("temp_pro_geo_address", geo_address);
                cv.put("temp_pro_user_id", user_id);
                cv.put("booked_order_type", "true");

                db.UpdateOrderStatus("tempdatastore", cv,
                        retailer_id, "done");
                Cursor filledProductCursor = db.getAllfillProduct(current_orderid);

                try {
                    if (filledProductCursor.getCount() > 0) {

                        if (filledProductCursor.moveToFirst()) {

                            do {
                                String childId = filledProductCursor.getString(filledProductCursor.getColumnIndex("temp_pro_child_id"));
                                String prod_id = filledProductCursor.getString(filledProductCursor.getColumnIndex("temp_pro_child_name"));
                                String dealerId = filledProductCursor.getString(filledProductCursor.getColumnIndex("temp_pro_dealerid"));
                                // Rows whose dealer differs from the stored current dealer move to
                                // their own order id, Validation.orderId() followed by that
                                // dealer's id, so each other dealer's products form a separate
                                // order.
                                if (!dealerId.equals(currentDealerId)) {
                                    String orderide = Validation.orderId() + dealerId;

                                    cv.clear();
                                    cv.put("temp_pro_order_id", orderide);
                                    cv.put("temp_pro_orderstatus", "done");

                                    cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                                    cv.put("temp_pro_latitude", latitude);
                                    cv.put("temp_pro_longitude", longitude);
                                    cv.put("temp_pro_geo_address", geo_address);
                                    cv.put("temp_pro_user_id", user_id);
                                    cv.put("booked_order_type", "true");
                                    Log.e("ProductEdit", "dealerId==" + dealerId + ",orderId==" + orderide + ",prod==" + prod_id);

                                    long a = db.UpdateOrderStatusforProduct11("tempdatastore", cv, childId, current_orderid);
                                    if (a > 0) {
                                        db.insertStatusOfSyncData();
                                    }
                                }
                            } while (filledProductCursor.moveToNext());
                        }
                        filledProductCursor.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (filledProductCursor != null) {
                        filledProductCursor.close();
                    }
                }
                // Adds this order's total to the month-to-date achievement in constants_flag; an
                // empty or null stored value counts as 0.
                Cursor cursor=db.getUserInformation();
                try {
                    if (cursor.getCount()>0){
                        cursor.moveToFirst();
                        String mtdAchievement=cursor.getString(cursor.getColumnIndex("mtd_achievement"));
                        double amount= Double.valueOf(mtdAchievement==null||mtdAchievement.isEmpty()?"0.0":mtdAchievement);
                        // Formatted with "#.###", so 1000.5 plus 250.25 stores "1250.75".
                        String total_sum_data = String.valueOf(df.format(amount+Double.valueOf(total_sum)));
                        ContentValues cv=new ContentValues();
                        cv.put("mtd_achievement",total_sum_data);
                        db.UpdateDataStatus("constants_flag", cv);
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    if (cursor!=null){
                        cursor.close();
                    }
                }
                // Discount and final amount are taken as shown on screen, so they may still be
                // unformatted watcher output.
                String discount = mDiscountTextView.getText().toString();
                String discountFinalAmount = mAfterDiscountTextView.getText().toString();
                cv.clear();
                cv.put("temp_pro_orderstatus", "done");
                cv.put("temp_pro_discount", discount);
                cv.put("temp_pro_finalamount", discountFinalAmount);
                cv.put("booked_order_type", "true");
                long makingOrderbeforePrevious = db.UpdateOrderStatus11("tempdatastore", cv,
                        retailer_id);
                db.insertStatusOfSyncData();

                System.out.println("makingOrderbeforePrevious" + makingOrderbeforePrevious);

                db.checkOrderStatus(current_orderid);
                // Lowers each product's stock by the ordered quantity; empty stock or quantity
                // counts as 0.
                Cursor cc = db.get_Stock_value(current_orderid);
                if (cc.getCount() > 0) {

                    if (cc.moveToFirst()) {
                        do {

                            String StockBalance = cc.getString(cc.getColumnIndex("temp_pro_stock_value"));
                            String childIds = cc.getString(cc.getColumnIndex("temp_pro_child_id"));
                            String productQty = cc.getString(cc.getColumnIndex("temp_pro_qty"));
                            if (StockBalance == null || StockBalance.equals("") || StockBalance.isEmpty()) {
                                StockBalance = "0";
                            }
                            if (productQty == null || productQty.equals("") || productQty.isEmpty()) {
                                productQty = "0";
                            }

                            double doubleStock = Double.parseDouble(StockBalance);
                            double doubleQyantity = Double.parseDouble(productQty);
                            if (StockBalance != null) {
                                StockBalance.isEmpty();
                            }

                            if (productQty != null) {
                                productQty.isEmpty();
                            }
                            // String.valueOf on a double keeps a decimal, so stock 20 minus
                            // quantity 3 is stored as "17.0".
                            String finalStock = String.valueOf(doubleStock - doubleQyantity);

                            cv.clear();
                            cv.put("stock_qty", finalStock);
                            db.UpdateData("product_stock", cv, "p_id", childIds);

                        } while (cc.moveToNext());
                    }
                    // This update only runs when get_Stock_value returned rows; a zero update
                    // count shows the fill-order-first message but the flow still moves on to
                    // remarks.
                    cv.clear();
                    cv.put("temp_pro_orderstatus", "done");
                    cv.put("booked_order_type", "true");
                    long a = db.UpdateData("tempdatastore", cv,
                            "temp_pro_order_id", current_orderid);
                    if (a <= 0) {
                        ToastMessage.getInstance(mContext).showSmallMessage(
                                "Please Fill Order First !");
                    }
                }
                cc.close();

                requestAddRemarksProductiveDialog();
            }
        });

        // The exit button only closes the confirmation; no booking data is written.
        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Remarks step after confirmation; submitting or skipping both lead to the image prompt, and
     * the mic button fills remarks by speech.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = ProductEditMahodarActivity.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.addexit_btn);
        mDialogAddRemarksspeak = (ImageView) mDialog.findViewById(R.id.search_btn);
        mDialogAddRemarksspeak.setImageResource(R.drawable.ic_baseline_mic_24);
        mDialogAddRemarksspeak.setOnClickListener(this::speakButtonClicked);
        mDialog.show();

        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(

                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // When no speech recognizer activity is found, the mic stays enabled and the remarks field
        // is cleared.
        int listSize = activities.size();

        if (listSize == 0) {
            mDialogAddRemarksspeak.setEnabled(true);
            mDialogRemarksEditText.setText("");
        }

        mDialogRemarksEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Any edit re-enables the mic after a speech result disabled it.
            @Override
            public void afterTextChanged(Editable s) {
                mDialogAddRemarksspeak.setEnabled(true);
            }
        });
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remarks are required to submit; an empty submit still writes empty remarks and
                // the stored order time, shows a toast and keeps the dialog open.
                if (!mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    String itsPrevious = Constants.getPrefrence(mContext, "MAHODARAPREVIOUS");
                    String startOrderTime = Constants.getPrefrence(mContext, "take_order_start_time");
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    end_time = Validation.getTime();
                    // Total order time is the difference between now and the stored
                    // "take_order_start_time".
                    take_order_final_time =  Constants.getTimeDifference(end_time, startOrderTime);
                    // When MAHODARAPREVIOUS is "true", GST, its calculated amount and order type
                    // are also reset on this order's rows, to "0", "0" and "null".
                    if (!TextUtils.isEmpty(itsPrevious) && itsPrevious.equalsIgnoreCase("true")) {
                        cv.clear();
                        cv.put("remarks", mRemarks);
                        cv.put("temp_pro_total_order_time", take_order_final_time);
                        cv.put("gst", "0");
                        cv.put("temp_pro_gst_calculated_amout","0");
                        cv.put("temp_pro_gst_order_type","null");
                        db.UpdateData("tempdatastore", cv,
                                "temp_pro_order_id", current_orderid);
                    } else {
                        cv.clear();
                        cv.put("remarks", mRemarks);
                        cv.put("temp_pro_total_order_time", take_order_final_time);
                        db.UpdateData("tempdatastore", cv,
                                "temp_pro_order_id", current_orderid);
                    }

                    mDialog.dismiss();
                    clickImageOnOrderBooking();
                } else {
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    db.UpdateData("tempdatastore", cv,
                            "temp_pro_order_id", current_orderid);
                    Toast.makeText(mContext, "Please add Remarks first !!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Skipping remarks writes empty remarks and the last computed order time, then continues
        // to the image prompt.
        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemarks = "";
                cv.clear();
                cv.put("remarks", mRemarks);
                cv.put("temp_pro_total_order_time", take_order_final_time);
                db.UpdateData("tempdatastore", cv,
                        "temp_pro_order_id", current_orderid);
                mDialog.dismiss();
                clickImageOnOrderBooking();
            }
        });
    }

    /**
     * Bound through a method reference to the mic image in the remarks dialog.
     */
    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();

    }

    // Create an intent that can start the Speech Recognizer activity
    private void startVoiceRecognitionActivity() {
        // Free-form speech; the result comes back to onActivityResult with REQUEST_CODE 1234.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "Recognizer not present", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while paused; onResume registers a new callback.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Remove pending callbacks so they don't run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (clockThread != null) {
            clockThread.interrupt();
        }
    }

    /**
     * Asks whether to photograph the retailer. Yes opens RetailerImageActivity for result 100; No
     * goes straight to the share prompt.
     */
    public void clickImageOnOrderBooking() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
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
        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title_tv = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));

        db.getUrlList("EXPECTEDDATEANDEXPIRYDATE");

        text.setText(R.string.do_you_capture_image);
        title_tv.setText(getResources().getString(R.string.pro_retailer_info));
        // The second title replaces the first, so only the capture-image title is shown.
        title_tv.setText(getResources().getString(R.string.pro_capture_image));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        btn_ok.setText(getResources().getString(R.string.pro_yes));

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Intent intent1 = new Intent(ProductEditMahodarActivity.this, RetailerImageActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent1, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Below Android R, camera and then storage permission are checked one at a
                    // time; a missing one is only requested, and since this dialog is already
                    // dismissed no image screen opens on that tap.
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(ProductEditMahodarActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            try {
                                Intent intent1 = new Intent(ProductEditMahodarActivity.this, RetailerImageActivity.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent1, 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


            }
        });

        // Skipping the photo still leads to the share prompt and the rest of the finish flow.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                sharedatadialog();
            }
        });

        dialog.show();

    }

    /**
     * Last booking step; both answers report success and clear MAHODARAPREVIOUS. Yes builds and
     * shares the Excel file, while No returns straight to the retailer list.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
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
        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title_tv = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title_tv.setText(getResources().getString(R.string.pro_ret_order));
        title_tv.setText(getResources().getString(R.string.pro_share_data));
        text.setText(getResources().getString(R.string.do_you_want_share));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        btn_ok.setText(getResources().getString(R.string.pro_yes));

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                db.getCompanyId();
                dialog.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);

                Constants.setPrefrence(mContext, "MAHODARAPREVIOUS", "");
                // The secondary-order notification is sent only when getUrlName returns the text
                // "SECONDARY ORDER NOTIFICATION" itself, compared case-insensitively.
                String status = db.getUrlName("SECONDARY ORDER NOTIFICATION");
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("SECONDARY ORDER NOTIFICATION")) {
                    // Yes sends the notification after a 1000 ms delay through the activity's
                    // handler while the share flow starts, and onDestroy removes this post if the
                    // activity goes first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                notificationSubmission();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }, 1000);
                }

                // sharedata exports today's rows for this retailer and opens the share chooser;
                // its return ends the flow through onActivityResult code 1.
                sharedata();

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                db.getCompanyId();
                dialog.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);
                Constants.setPrefrence(mContext, "MAHODARAPREVIOUS", "");
                String status = db.getUrlName("SECONDARY ORDER NOTIFICATION");
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("SECONDARY ORDER NOTIFICATION")) {
                    notificationSubmission();
                }

                Intent intent = new Intent(mContext, Retailer.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();


            }
        });

        dialog.show();
    }

    public void sharedata() {
        String date = Validation.getDate();

        // Reads today's rows for this retailer; the loop only leaves the last row's values in the
        // fields, and the same cursor is then handed to exportToExcel.
        Cursor mCursor = db.ReportRetailer(date, retailer_id);
        if (mCursor != null) {
            try {
                if (mCursor.getCount() > 0) {
                    while (mCursor.moveToNext()) {
                        p_name = mCursor.getString(
                                mCursor.getColumnIndex("temp_pro_child_name"));
                        p_qty = mCursor.getString(
                                mCursor.getColumnIndex("temp_pro_qty"));
                        p_value = mCursor.getString(
                                mCursor.getColumnIndex("temp_pro_total_value"));
                        retailer = mCursor.getString(mCursor
                                .getColumnIndex("retailer_name"));
                        scheme = mCursor.getString(mCursor
                                .getColumnIndex("temp_pro_scheme"));
                    }
                }
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cursor has been walked to its end here; exportToExcel calls moveToFirst, so every
        // row is still exported.
        exportToExcel(mCursor);
    }

    /**
     * Writes one sheet with a header row, one row per cursor row and two total rows, then offers
     * the file through a share chooser started for result 1.
     */
    private void exportToExcel(Cursor mCursor) {
        // Quotes become spaces and every character outside letters, digits, space, comma and dot
        // is dropped, so "A&B" becomes "AB" and separators such as "-" or "/" in the date
        // disappear.
        String filename = (retailer_name + " " + Validation.getDate() + " RetailerOrder.xls")
                .replaceAll("\"", " ").replaceAll("[^a-zA-Z0-9 ,.]", "");

        totalAmount = 0.0;
        finalAmount = 0.0;

        final String fileName = filename;
        final File myDirectory = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/retailerorder.todo");

        if (!myDirectory.isDirectory()) {
            myDirectory.mkdirs();
        }

        File excelFile = new File(myDirectory, fileName);
        WorkbookSettings wBookSettings = new WorkbookSettings();
        wBookSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook mWorkbook;
        try {
            mWorkbook = Workbook.createWorkbook(excelFile, wBookSettings);
            WritableSheet mSheet = mWorkbook.createSheet("RetailerDSR", 0);
            WritableCellFormat cFormat;
            try {
                // Bold 10-point Times is used only for the header row and the total labels and
                // values; data cells use the default format.
                WritableFont f = new WritableFont(WritableFont.TIMES, 10);
                f.setBoldStyle(WritableFont.BOLD);
                f.setColour(Colour.BLACK);
                cFormat = new WritableCellFormat(f);
                cFormat.setWrap(false);
                cFormat.setShrinkToFit(true);

                Label a = new Label(0, 0, "RETAILER NAME", cFormat);
                Label a1 = new Label(1, 0, "RETAILER MOBILE", cFormat);
                Label a12 = new Label(2, 0, "RETAILER ADDRESS", cFormat);
                Label a2 = new Label(3, 0, "PRODUCT NAME", cFormat);
                Label a3 = new Label(4, 0, "PRODUCT QUANTITY", cFormat);
                Label a10 = new Label(5, 0, "SCHEME QUANTITY", cFormat);
                Label a4 = new Label(6, 0, "PRODUCT AMOUNT", cFormat);
                Label a5 = new Label(7, 0, "FINAL AMOUNT", cFormat);

                mSheet.addCell(a);
                mSheet.addCell(a1);
                mSheet.addCell(a12);
                mSheet.addCell(a2);
                mSheet.addCell(a3);
                mSheet.addCell(a10);
                mSheet.addCell(a4);
                mSheet.addCell(a5);

                mSheet.setColumnView(0, 20);
                mSheet.setColumnView(1, 20);
                mSheet.setColumnView(2, 20);
                mSheet.setColumnView(3, 20);
                mSheet.setColumnView(4, 20);
                mSheet.setColumnView(5, 20);
                mSheet.setColumnView(6, 20);
                mSheet.setColumnView(7, 20);

                // With no rows nothing beyond the header is written and no totals are added.
                if (mCursor.moveToFirst()) {
                    int i;
                    do {
                        String retailerId = mCursor.getString(mCursor.getColumnIndex("temp_pro_retailerid"));
                        String retailerAddress = db.getRetailerAddress(retailerId);
                        String retailerContact = db.getRetailerContactNo1(retailerId);
                        String name = mCursor.getString(mCursor.getColumnIndex("retailer_name"));
                        String prod_name = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_name"));
                        String qty = mCursor.getString(mCursor.getColumnIndex("temp_pro_qty"));
                        String scheme = mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme"));
                        String values = mCursor.getString(mCursor.getColumnIndex("temp_pro_total_value"));
                        String schemeProductValue = mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme_product_value"));

                        // A missing scheme product value is written and summed as "0.0".
                        if (schemeProductValue == null || schemeProductValue.isEmpty()) {
                            schemeProductValue = "0.0";
                        }

                        // data rows start right below the header row
                        i = mCursor.getPosition() + 1;

                        Label r = new Label(0, i, name);
                        Label r1 = new Label(1, i, retailerContact);
                        Label r12 = new Label(2, i, retailerAddress);
                        Label r2 = new Label(3, i, prod_name);
                        Label r3 = new Label(4, i, qty);
                        Label r10 = new Label(5, i, scheme);
                        Label r4 = new Label(6, i, values);
                        Label r5 = new Label(7, i, schemeProductValue);

                        mSheet.addCell(r);
                        mSheet.addCell(r1);
                        mSheet.addCell(r12);
                        mSheet.addCell(r2);
                        mSheet.addCell(r3);
                        mSheet.addCell(r10);
                        mSheet.addCell(r4);
                        mSheet.addCell(r5);

                        try {
                            // Values that do not parse as numbers are left out of both totals but
                            // still appear in their cells.
                            totalAmount = totalAmount + Double.valueOf(values);
                            finalAmount = finalAmount + Double.valueOf(schemeProductValue);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } while (mCursor.moveToNext());

                    // Totals go below the last data row: with 3 rows, i ends at 3, so labels sit
                    // in column 5 of rows 4 and 5 and the sums in column 6.
                    Label r18 = new Label(5, i + 1, "TOTAL AMOUNT", cFormat);
                    Label r19 = new Label(5, i + 2, "FINAL AMOUNT", cFormat);

                    mSheet.addCell(r18);
                    mSheet.addCell(r19);
                    // Rounds to two decimals by scaling: 123.456 × 100 rounds to 12346, giving
                    // 123.46.
                    double value1 = Math.round(totalAmount * 100);
                    double totalAmount1 = value1 / 100.0;

                    Label r6 = new Label(6, i + 1, String.format("%.2f", totalAmount1), cFormat);
                    Label r16 = new Label(6, i + 2, String.format("%.2f", finalAmount), cFormat);

                    mSheet.addCell(r6);
                    mSheet.addCell(r16);
                }
                mCursor.close();

            } catch (WriteException e) {
                e.printStackTrace();
            }
            // Runs even after a WriteException from adding cells, so the file is written with the
            // cells added so far.
            mWorkbook.write();
            try {
                mWorkbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // When the file cannot be created, the user is told and taken to the retailer list
            // without sharing; the finally block still closes the cursor.
            e.printStackTrace();
            Constants.customToast(mContext, "Unable to create the order file", 1);
            startActivity(new Intent(mContext, Retailer.class));
            finish();
            return;
        } finally {
            mCursor.close();
        }

        // Rebuilds the same path the workbook was written to, so the shared file is the one just
        // created.
        SYNC_FILE_PATH = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/retailerorder.todo/" + filename;
        File file = new File(SYNC_FILE_PATH);
        Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/vnd.ms-excel");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
        // Request code 1 makes the return from the chooser open the retailer list in
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
    }

    /**
     * True when the package manager finds the named package, false on NameNotFoundException.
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
     * Uploads pending sync data when at least 20 MB is free on external storage; with nothing
     * pending it raises a notification instead.
     */
    public void syncdata() {

        syncdata = new GetSyncData(mContext);
        long megAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long bytesAvailable;


            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

            // 1048576 bytes per MB, so 52428800 available bytes gives 50.
            megAvailable = bytesAvailable / 1048576;
            Log.i("", "Available MB : " + megAvailable);

        } else {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long bytesAvailable = (long) stat.getBlockSize() * stat.getAvailableBlocks();
            megAvailable = bytesAvailable / 1048576;
            Log.i("", "Available MB : " + megAvailable);
        }
        if (megAvailable < 20) {
            Toast.makeText(mContext, "Please delete some internal memory", Toast.LENGTH_LONG).show();
        } else {

            Cursor mCursor = db.checkforsyncupdate();
            try {
                if (mCursor != null) {
                    if (mCursor.getCount() > 0) {
                        // get() makes the caller wait for the background sync result before
                        // continuing.
                        new PostDataAsyncTask(mContext).execute().get();
                    } else {
                        Generate_Notification.getInstance(mContext).GenerateNotification();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                }
            }
        }
    }

    /**
     * Any scroll state change hides the soft keyboard when a view has focus.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Posts the clock update to the UI thread because it is called from the background clock
     * thread.
     */
    public void doWork() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Date dt = new Date();
                    int hours = dt.getHours();
                    int minutes = dt.getMinutes();
                    int seconds = dt.getSeconds();
                    // Parts are not zero-padded, so 9:05:07 shows as "9:5:7".
                    String curTime = hours + ":" + minutes + ":" + seconds;
                    tv_time.setText(curTime);
                    order_end_time = curTime;

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Calls doWork once a second until the thread is interrupted.
     */
    class CountDownRunner implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    doWork();
                    Thread.sleep(1000); // Pause of 1 Second
                } catch (InterruptedException e) {
                    // Re-sets the interrupt flag cleared by sleep, so the while check sees it and
                    // the loop ends.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Sends the secondary-order notification for the stored user, company, dealer and retailer
     * ids; the endpoint path is the URL stored under MAHODARSECONDARYNOTIFICATION.
     */
    public void notificationSubmission() {
        ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        String urlList = db.getUrlList("MAHODARSECONDARYNOTIFICATION");
        String baseUrl = db.getBaseUrl();
        String ssoId = db.getCompanyId();
        String userCode = Constants.getPrefrence(mContext, "User_id");
        String dealerId = Constants.getPrefrence(mContext, "DEALERID");
        Constants.getPrefrence(mContext, "DEALERNAME");
        String retailerId = Constants.getPrefrence(mContext, "RETAILERID");
        Constants.getPrefrence(mContext, "RETAILERNAME");

        ApiClient.getBaseClient(baseUrl).create(ApiInterface.class)
                .submitSecondaryNotification(urlList, userCode, ssoId, dealerId, retailerId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                // A 200 with response false shows "Data not found"; any other
                                // status code, or a body that cannot be read, shows a generic
                                // error.
                                boolean responseFlag = response.body().get("response").getAsBoolean();
                                if (!responseFlag) {
                                    dialog.dismiss();
                                    Constants.customToast(mContext, "Data not found !", 2);
                                }
                            } else {
                                dialog.dismiss();
                                Constants.customToast(mContext, "Something went wrong !", 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Constants.customToast(mContext, "Something went wrong !", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        Constants.customToast(mContext, "Please check your Internet", 1);
                    }
                });
    }

    @SuppressLint("MissingPermission")
    public void createLocationRequest() {
        // Asks for updates every 10 seconds, no faster than every 5 seconds, at high accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Returns without requesting anything when neither fine nor coarse location permission is
        // granted.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mContext);

        // The settings request has no location requests added, and updates start on completion
        // whether the check succeeded or failed.
        com.google.android.gms.tasks.Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    private void startLocationUpdates() {
        // Without either location permission no updates are requested, and latitude and longitude
        // stay at their last values.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Callbacks run on the main looper, so the callback can set the address text directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Runs the full data sync off the UI thread and, on the server's answer, marks the synced
     * tables and clears the local sync files.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;

        PostDataAsyncTask(Context ctx) {
            // Replaces the activity's mContext with the given context; syncdata passes mContext
            // itself, so it stays the same object.
            mContext = ctx;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs each sync step in order and returns getalldata's response; any exception yields "",
         * which onPostExecute cannot parse as JSON, so nothing is marked.
         */
        @Override
        protected String doInBackground(String... params) {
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
                Environment.getExternalStorageDirectory();
                return syncdata.getalldata();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String response) {

            try {
                // Requires both "response" and "unique_id" keys; a missing key throws and is
                // caught, leaving every table unchanged.
                JSONObject jo = new JSONObject(response);

                String result = jo.getString("response");
                String jsonUniqueId = jo.getString("unique_id");

                if (result != null) {
                    db.UpdateDataStatus1(jsonUniqueId);
                }

                // On "Y" the previous month's sync file is removed, sync-status entries are
                // deleted, and delete_status is set to 1 on every listed table.
                if (result.equals("Y")) {
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());

                    try {
                        Calendar calenderd = Calendar.getInstance();
                        SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMM");

                        String curDate = curFormater.format(calenderd.getTime());

                        Date dateObj = null;
                        try {
                            dateObj = df.parse(String.valueOf(curDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Parses the current yyyyMM back to a date and steps one month back;
                        // Calendar.add rolls January back to December of the year before.
                        c.setTime(dateObj);
                        c.add(Calendar.MONTH, -1);
                        String dateOne = df.format(c.getTime());

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                        try {
                            Date newDate = format.parse(String.valueOf(dateOne));
                            c.setTime(newDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        File myDir = new File(Environment
                                .getExternalStorageDirectory() + "/BaseProductData/" + dateOne + "sync.txt");
                        if (myDir.exists()) {
                            myDir.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    db.deleteStatusOfSyncData();
                    // The shared cv is reused here, so it holds only delete_status for all of
                    // these table updates.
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
                    int count = db.getcount("attendance_store_table");

                    if (count > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                    }
                    // The "Y" path also deletes the pending sync.txt after showing its message.
                    Toast.makeText(mContext, " Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG).show();
                    File myDir = Environment.getExternalStorageDirectory();
                    File file1 = new File(myDir, "/BaseProductData/sync.txt");
                    file1.delete();

                } else {
                    // Any other response also deletes sync.txt but leaves the tables unmarked.
                    File myDir = Environment.getExternalStorageDirectory();
                    File file1 = new File(myDir, "/BaseProductData/sync.txt");
                    file1.delete();

                    Toast.makeText(mContext, "No File To Sync",
                            Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
