/*
 * Lets a user review, edit, cancel or book the product lines of one retailer order held in a local
 * table, mostly SYNC_CAPTURESTORETABLE when MODULEID is "137" and tempdatastore otherwise.
 * prepareListData loads the rows chosen by Tag, applies product scheme percentages, copies a
 * previous order under a new id, and fills index-aligned lists for the adapter and the static
 * accessors. Booking is a chain of dialogs: optional PO dates, a confirmation that writes
 * location, discount, status and stock, remarks, image or PDF capture, and finally an Excel sheet
 * shared before returning to Retailer. current_orderid, the reused ContentValues cv and the
 * fused-location coordinates carry state between these steps.
 */
package pritalor.msell.callWiseReporting;

import android.Manifest;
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
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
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
import pritalor.msell.R;
import pritalor.msell.Rasna.AddSecondaryProductRasna;
import pritalor.msell.allSyncMethod.GetSyncData;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductEditActivityRasna extends AppCompatActivity implements AbsListView.OnScrollListener {
    /**
     * Retailer name from preferences; it is copied into the rows of a previous order and used to
     * build the Excel file name.
     */
    String retailer_name = "";
    /**
     * Index-aligned per product with prod_qtyarray, prod_valuearray, prod_idarray, prod_ratearray
     * and dealerid_array: entry n of each list describes list row n. They are static so
     * getActivityarray can read ids without an instance, and initData replaces them with new lists
     * whenever an instance is created.
     */
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> prod_ratearray;
    private static ArrayList<String> dealerid_array;
    private ArrayList<ProductEditModel> mProductEditmodelArrayList;
    /**
     * Holds the temp_pro_current_date of the last row read by prepareListData.
     */
    String temp_pro_current_date = "";
    private ListView listview;
    private DataBaseManipulate db;
    private EditText prod_qty, prod_value;
    private String p_name, p_value, p_qty;
    private String per;


    /**
     * total_text shows the order total and is the base the discount watcher reads;
     * mAfterDiscountTextView shows the total minus the discount, and its text becomes the stored
     * final amount on booking.
     */
    private TextView total_text, percenttv;
    EditText mDiscountTextView;
    private TextView mAfterDiscountTextView;
    /**
     * dis holds the last scheme discount computed by discountvalue and keeps it between calls;
     * totalAmount and finalAmount are the running sums of the Excel export and are reset to 0.0 at
     * its start.
     */
    private Double dis = 0.0, totalAmount = 0.0, finalAmount = 0.0;
    private Dialog orderDialog;
    private Dialog mDialog;
    private Button orderSubmitBtn, orderCancelBtn;
    private EditText orderPinEt;
    private TextView orderTimer;
    /**
     * Only one countdown runs at a time, because orderTimer2 cancels the previous one before
     * starting a new one.
     */
    private CountDownTimer orderCountDownTimer;
    private String userPin = "";
    String end_time = "";
    private ImageView img_attendence, mSchemeImage;
    private String mRemarks = "";
    private String image;
    private String image_path = "";
    /**
     * Order whose rows this screen edits and books; each update keyed by temp_pro_order_id uses
     * it, so it must be set before any dialog writes to the table.
     */
    private String current_orderid = "";
    /**
     * Rewritten each second by doWork with the same clock text shown in tv_time.
     */
    public static String order_end_time = "";
    private EditText mDialogRemarksEditText;
    private ImageView mDialogAddRemarksspeak;
    private Button mDialogAddRemarksButton, mDialogAddRemarksButton1;
    private String enter_qty = "", value_str = "", prod_qty_str = "";
    private String retailer_id = "";
    /**
     * Single ContentValues reused by most database writes; each use clears it first so columns
     * from an earlier write are not sent with the next one. Some paths build a local instance
     * instead.
     */
    private ContentValues cv;
    private String date;
    private String value;
    private String value_to;
    /**
     * At most three decimals and no trailing zeros, e.g. 37.5 prints as "37.5" and 2.33333 as
     * "2.333"; used for edited line values and the month-to-date figure.
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private static final int TAKE_IMAGE = 2;
    private static final String IMAGE_DIRECTORY = "/demonuts_upload_gallery";
    private Uri fileUri;
    /**
     * Either "current" or "previous", taken from the TAG extra; it picks which preference supplies
     * the order id and which query loads the rows, and other code can read it through
     * getActivity_Tag.
     */
    private static String Tag = "";
    File dir;
    File image1;
    private String retailer;
    private String scheme;
    private GPSTracker gps;
    private GetSyncData syncdata;
    private String productname;
    private String productqty;
    private String productvalue;
    /**
     * Path of the last Excel file written, rebuilt by exportToExcel right before the file is
     * shared.
     */
    private static String SYNC_FILE_PATH;
    LinearLayout total_sum_value1;
    private LinearLayout total_sumValue_layout;
    private File mediaFile = null;
    ProductEditAdapterRasna adapter;
    private DecimalFormat desimorderidForRemarksal_format = new DecimalFormat("##.###");
    private String orderidForRemarks;
    private String total_sum;
    /**
     * Set to this activity in initData and again in requestAddRemarksProductiveDialog; used for
     * toasts, preferences, dialogs and database helpers.
     */
    private Context mContext;
    TextView tv_time;
    /**
     * Both stay 0.0 until the location callback delivers a fix, so a confirmation before that
     * measures the retailer distance from 0.0, 0.0.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * currentDealerId is the dealer of this visit; on booking, rows of any other dealer get their
     * own order id. user_id is read again from preferences before the booking writes.
     */
    String currentDealerId = "", beat_id = "", imei = "", user_id = "", take_order_final_time;
    /**
     * Numeric form of the order total from setTotalValue; the No path of the scheme dialog shows
     * it as the amount after discount.
     */
    private double totalSaleValue = 0;
    private int mREQUEST_CODE = 1;
    private String geo_address = "";
    /**
     * Runs CountDownRunner for the on-screen clock; onDestroy interrupts it.
     */
    private Thread clockThread;
    private String battery_status = "";
    /**
     * gps_status is "1" while the GPS provider is off and "0" while it is on; both it and
     * battery_status are refreshed in onResume and written with the order.
     */
    private String gps_status = "";
    /**
     * MODULEID comes from the MODULEID_137 extra; the value "137" routes most order reads and
     * writes to SYNC_CAPTURESTORETABLE instead of tempdatastore.
     */
    String MODULEID, MODULEID_137;
    /**
     * Chunk size in bytes for the read buffer and both buffered streams in copystream.
     */
    private static final int BUFFER_SIZE = 2048;
    /**
     * Request code of the speech recognizer; onActivityResult also handles 1 for the share
     * chooser, 100 for the image and 11113 for the PDF.
     */
    private static final int REQUEST_CODE = 1234;


    TextView addrs_tv_rasna;
    /**
     * Replaced on each getLatLongAndMccMncLac call, after the previous callback has been removed
     * from the old client.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * Cell identity string from Constants.getMcc_Mnc_Lac_CellId; the text "false" makes
     * getLatLongAndMccMncLac ask for a SIM. It is written with each booking step.
     */
    private String mcc_mnc_lac_cellId = "";
    /**
     * Built together in prepareListData: position n of arrdealerId, arrdealerName and
     * dealerSpinnerList is the same dealer, so a dealer id's index doubles as the spinner
     * position.
     */
    ArrayList<ProductEditDealerSpinnerModel> dealerSpinnerList;
    ArrayList<String> arrdealerName, arrdealerId;
    ArrayList<String> discountArrayList;
    /**
     * discount_type mirrors the selected spinner text; discount_amount is the last discount figure
     * computed by the discount watcher and is stored as temp_pro_discount on booking.
     */
    String discount_type = "", discount_amount = "";
    Spinner discount_spin;

    /**
     * PO fields from the date dialog; expiry and expected delivery dates are also saved in
     * preferences once the dialog validates.
     */
    String po_no = "", po_date = "", po_value = "", expiry_date = "", expected_delievery_date = "";
    EditText po_no_et, expiry_date_et, expected_delievery_date_et, po_date_et, po_value_et;

    /**
     * yyyy-MM-dd, used to write the picked dates into the fields and to parse them back for the
     * ordering checks.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by all three date pickers, so each picker opens at the date last chosen in any of
     * them.
     */
    Calendar myCalendar;
    Date exp_date, p_date, expec_del_date;

    /**
     * One model per loaded row, in cursor order, handed to the adapter in setAdapter.
     */
    ArrayList<ProductEditAdapterNewModel> mProductEditAdapterNewArrayList;
    private ArrayList<String> mSchemeArrayList;

    /**
     * initData must run first, since it sets mContext, db, cv and the views used by every later
     * call. The TAG and MODULEID_137 extras are dereferenced without null checks, so callers must
     * pass both. prepareListData runs before the totals and the adapter because it may switch
     * current_orderid to a copied order, and setTotalValue and setAdapter then pick up that id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_edit_rasna);
        getIntent();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pro_book_order);
        setSupportActionBar(toolbar);
        myCalendar = Calendar.getInstance();
        initData();

        // Starts location updates; onResume calls this again, and each call removes the earlier
        // callback before registering a new one, so only one stays active.
        getLatLongAndMccMncLac();


        orderidForRemarks = Constants.getPrefrence(mContext, "new_orderid");
        currentDealerId = Constants.getPrefrence(mContext, "DEALERID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        Tag = getIntent().getStringExtra("TAG");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        MODULEID = getIntent().getStringExtra("MODULEID_137");

        // The two tags read different preferences for the order id; prepareListData repeats the
        // same choice before loading rows.
        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
        }

        prepareListData(current_orderid);
        // With no rows the totals panel is hidden and setTotalValue is skipped, so total_sum stays
        // unset and the discount spinner gets no adapter.
        if (prod_idarray.size() == 0) {
            total_sumValue_layout.setVisibility(View.GONE);
        } else {
            total_sumValue_layout.setVisibility(View.VISIBLE);
            setTotalValue();
        }
        setAdapter();

        // Tapping a row edits its quantity. The position indexes prod_idarray and prod_qtyarray,
        // which prepareListData filled in the same order as the adapter models; p_value is read
        // fresh from the database for the product id and is the figure showDialog multiplies by
        // the typed quantity.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                String p_id = prod_idarray.get(position);
                String p_name = (String) listview.getItemAtPosition(position);
                String p_value = db.getproduct_value(p_id);
                String p_qty = prod_qtyarray.get(position);
                showDialog(p_id, p_name, p_value, p_qty);
            }
        });

        // Opens AddSecondaryProductRasna to add products and finishes this screen; BUTTON_TAG
        // records the current Tag for that screen to read.
        findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent page = new Intent(mContext, AddSecondaryProductRasna.class);
                page.putExtra("ACTIVITY_TAG", "productedit_activity");
                Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);

                // For a previous order, preTOcurrent is "true12" when a same-date copy for this
                // retailer and order already exists, and "true" when it does not.
                if (Tag.equals("previous")) {
                    int checkdatainDatebase = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid);
                    if (checkdatainDatebase > 0) {
                        Constants.setPrefrence(mContext, "preTOcurrent", "true12");
                    } else {
                        Constants.setPrefrence(mContext, "preTOcurrent", "true");
                    }
                }
                startActivity(page);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PO and date dialog is shown only when the EXPECTEDDATEANDEXPIRYDATE url
                // entry exists and matches, the user type is not horeca and MODULEID is not "137";
                // otherwise the confirmation dialog opens at once.
                String value1 = Constants.getPrefrence(mContext, "USER_TYPE");
                String urlList = db.getUrlName("EXPECTEDDATEANDEXPIRYDATE");
                if ((TextUtils.isEmpty(urlList) || !urlList.equalsIgnoreCase("EXPECTEDDATEANDEXPIRYDATE")) || (value1.equalsIgnoreCase("horeca")) || MODULEID.equals("137")) {
                    requestConfirmationDialog();
                } else {
                    expectedDateOrExpiryDateDialog();
                }
            }
        });
    }


    /*===============================*/
    private void upadateOrderPin() {
        customerNumber = db.getRetailerContactNo(retailer_id);

        if (customerNumber.length() == 10) {
            new ConnectionCheck();
            int i = ConnectionCheck.isConnected(this);
            if (i == NetworkUtils.TYPE_NOT_CONNECTED) {
                Constants.customToast(mContext, "Please connect internet", 2);
            } else {
                checkOTP();
            }
        } else {
            Constants.customToast(mContext, "Please fill 10 digit mobile no.", 1);
        }
    }

    /**
     * Set by upadateOrderPin just before checkOTP sends it.
     */
    String customerNumber;

    /**
     * Sends retailer, order, contact number, date-time, user and company ids as multipart text
     * parts to the ORDER_CHECK_OTP url. Only an HTTP 200 whose response field is true opens the
     * PIN dialog; a false response shows the server message, and other codes or network failures
     * just close the progress dialog.
     */
    private void checkOTP() {
        final ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        dialog.show();
        try {
            date = Validation.getDate();
            String time = Validation.getTime();


            String userIDs = Constants.getPrefrence(mContext, "User_id");
            String companyID = db.getCompanyId();
            RequestBody customerNumberRe = RequestBody.create(MediaType.parse("multipart/form-data"), customerNumber);
            RequestBody orderID = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody retailerId = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody userID = RequestBody.create(MediaType.parse("multipart/form-data"), userIDs);
            RequestBody sourceId = RequestBody.create(MediaType.parse("multipart/form-data"), companyID);
            // Date and time are sent joined by one space as a single part.
            RequestBody dateTime = RequestBody.create(MediaType.parse("multipart/form-data"), date + " " + time);

            String urlList = db.getUrlList("ORDER_CHECK_OTP");
            // Both the base url and the endpoint path come from the local database, so the request
            // target follows stored configuration.
            ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> userCall = apiService.getCheckOTPFOROrderBooking(urlList, retailerId, orderID, customerNumberRe, dateTime, userID, sourceId);
            userCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        Boolean responseBoolean = jsonObject.get("response").getAsBoolean();
                        String message_success = jsonObject.get("message").getAsString();
                        if (responseBoolean) {
                            dialog.dismiss();
                            Constants.customToast(mContext, message_success, 0);
                            orderSubmitMessage();
                        } else {
                            Constants.customToast(mContext, message_success, 1);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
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

    /**
     * Shows the PIN dialog and starts its five-minute timeout. A non-empty PIN closes the dialog
     * and goes to checkRetailer; an empty one is ignored and the dialog stays open. Cancel clears
     * userPin and offers to delete the order.
     */
    private void orderSubmitMessage() {
        orderDialog = new Dialog(mContext);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order_submit);
        orderDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(orderDialog.getWindow()
                .getAttributes());
        // Dims the screen behind to half and stretches the dialog to full width, centred.
        wmlp.dimAmount = 0.5f;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        orderDialog.getWindow().setAttributes(wmlp);

        orderDialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        orderPinEt = orderDialog.findViewById(R.id.order_no);
        orderTimer = orderDialog.findViewById(R.id.order_timer);
        orderSubmitBtn = orderDialog.findViewById(R.id.order_submit_btn);
        orderCancelBtn = orderDialog.findViewById(R.id.order_cancel_btn);

        if (orderDialog.isShowing()) {
            orderDialog.dismiss();
        }
        orderDialog.show();
        orderTimer2();

        orderSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(orderPinEt.getText().toString().trim().isEmpty())) {
                    userPin = orderPinEt.getText().toString().trim();
                    orderDialog.dismiss();
                    checkRetailer(userPin);

                }
            }
        });

        orderCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPin = "";
                orderDialog.dismiss();
                orderCancelDialog();
            }
        });
    }

    /**
     * 300000 ms is five minutes, ticking every 1000 ms. onTick does nothing, so orderTimer shows
     * no countdown; on finish the text is cleared and the PIN dialog closed. Cancelling the
     * earlier timer first keeps an old countdown from closing a newer dialog.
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
     * Sends the typed PIN with retailer, order, user and company ids to the ORDER_SUBMISSION url;
     * on HTTP 200 with response true the confirmation dialog opens, on false the server message is
     * shown, and other outcomes only close the progress dialog.
     */
    private void checkRetailer(String userPin) {
        final ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        dialog.show();
        try {

            String userIDs = Constants.getPrefrence(mContext, "User_id");
            String companyID = db.getCompanyId();
            RequestBody retailerId = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody orderID = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody pin = RequestBody.create(MediaType.parse("multipart/form-data"), userPin);
            RequestBody userID = RequestBody.create(MediaType.parse("multipart/form-data"), userIDs);
            RequestBody sourceId = RequestBody.create(MediaType.parse("multipart/form-data"), companyID);

            String urlList = db.getUrlList("ORDER_SUBMISSION");
            ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            Call<JsonObject> userCall = apiService.getVerifyOrderData(urlList, retailerId, orderID, pin, userID, sourceId);
            userCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        Boolean responseBoolean = jsonObject.get("response").getAsBoolean();
                        String message_success = jsonObject.get("message").getAsString();
                        if (responseBoolean) {
                            dialog.dismiss();
                            requestConfirmationDialog();


                        } else {
                            Constants.customToast(mContext, message_success, 1);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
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

    /**
     * Asks whether to leave without verifying; both buttons close the dialog and finish the
     * activity, and only Yes also shows the not-verified toast.
     */
    public void orderCancel() {
        final Dialog dialogSMS = new Dialog(mContext, R.style.DialogSlideAnim);
        dialogSMS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSMS.setCanceledOnTouchOutside(false);
        dialogSMS.setCancelable(false);
        dialogSMS.setContentView(R.layout.dialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialogSMS.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialogSMS.getWindow().setAttributes(wmlp);

        ImageView titleIcon = (ImageView) dialogSMS.findViewById(R.id.title_icon);
        TextView title = (TextView) dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialogSMS.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialogSMS.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialogSMS.findViewById(R.id.Ok_btn);
        titleIcon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText("Cancel Order !!!");
        text.setText("Do you really want to not verify the Order ?");
        btn_cancel.setText("No");
        btn_ok.setText("Yes");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.customToast(mContext, "Your order is not verified", 0);
                dialogSMS.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSMS.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
                finish();
            }
        });
        dialogSMS.show();
    }
    /*===============================*/

    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        getLatLongAndMccMncLac();
        int batteryStatus = Constants.getBatteryPercentage(mContext);
        battery_status = "" + batteryStatus;

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Shows the enable-GPS prompt only when the GPS provider is off.
     */
    private void gpsEnabledCheck() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Yes opens the system location settings and leaves this screen in place underneath; No
     * cancels the prompt and finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Loads the dealers and the rows of the order given by orderid, then fills the parallel lists
     * and adapter models in cursor order. For each row it applies the product's scheme percentage
     * to the scheme value and writes it back. When Tag is "previous" and no same-date copy exists,
     * the row is also inserted under a fresh order id, and current_orderid moves to that copy.
     */
    private void prepareListData(String orderid) {

        Cursor dealerCursror = db.getAllDealers();
        dealerSpinnerList = new ArrayList<>();
        arrdealerName = new ArrayList<>();
        arrdealerId = new ArrayList<>();
        // The dealer lists are built before the products so each product's dealer id can be turned
        // into a spinner index below.
        if (dealerCursror != null && dealerCursror.getCount() > 0) {
            while (dealerCursror.moveToNext()) {
                String id = dealerCursror.getString(dealerCursror.getColumnIndex("_id"));
                String dname = dealerCursror.getString(dealerCursror.getColumnIndex("DealerName"));
                ProductEditDealerSpinnerModel mProductEditDealerSpinnerModel = new ProductEditDealerSpinnerModel(id, dname);
                arrdealerId.add(id);
                dealerSpinnerList.add(mProductEditDealerSpinnerModel);
                arrdealerName.add(dname);
            }
        }
        dealerCursror.close();
        Cursor mCursor = null;
        // Current orders read through getAllfillProduct33 when MODULEID is "137" and
        // getAllfillProduct otherwise; previous orders always use getAllfillProductPrevious,
        // whatever MODULEID is.
        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
            Constants.getPrefrence(mContext, "OrderModuleId");
            if (MODULEID.equals("137")) {
                mCursor = db.getAllfillProduct33(orderid);
            } else {
                mCursor = db.getAllfillProduct(orderid);
            }
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
            mCursor = db.getAllfillProductPrevious(orderid);
        }
        // Built once before the loop, so every row copied in this call gets the same new order id:
        // Validation.orderId() followed by user_id.
        String addOrder = Validation.orderId();
        String new_order_id = addOrder + user_id;
        try {
            if (mCursor.getCount() > 0) {
                if (mCursor.moveToFirst()) {
                    do {
                        String p_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_id"));

                        String p_value = mCursor.getString(mCursor.getColumnIndex("temp_pro_total_value"));
                        String schemeProductPrice = mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme_product_value"));

                        String schemePercent = db.getscheme(p_id);

                        // A non-empty scheme percentage reduces the row's total value, e.g. total
                        // 200 with scheme 10 gives 200 - 10 * 200 / 100 = 180.0; that figure is
                        // written back as temp_pro_scheme_product_value and replaces the cursor's
                        // value for this row.
                        if (schemePercent != null && !schemePercent.isEmpty() && !schemePercent.equals("")) {
                            // Both the row value and the scheme text must parse as numbers;
                            // otherwise the exception ends the loop in the catch below.
                            Double v1 = Double.valueOf(p_value);
                            double p1 = Double.valueOf(schemePercent);
                            double discount1 = v1 - (p1 * v1) / 100.0;
                            String discountStr1 = String.valueOf(discount1);
                            ContentValues cv = new ContentValues();
                            cv.clear();
                            cv.put("temp_pro_scheme_product_value", discountStr1);
                            if (MODULEID.equalsIgnoreCase("137")) {
                                db.UpdateProduct("SYNC_CAPTURESTORETABLE", cv, orderid, p_id);
                            } else {
                                db.UpdateProduct("tempdatastore", cv, orderid, p_id);
                            }
                            schemeProductPrice = discountStr1;
                        }

                        String p_name = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_name"));
                        String p_qty = mCursor.getString(mCursor.getColumnIndex("temp_pro_qty"));
                        String dealerid1 = mCursor.getString(mCursor.getColumnIndex("temp_pro_dealerid"));
                        // Position of the row's dealer in the dealer lists, or -1 when the dealer
                        // is not among them; stored as the model's spinner data.
                        int getlpos = arrdealerId.indexOf(dealerid1);
                        String mScheme = mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme"));

                        String mRate = mCursor.getString(mCursor.getColumnIndex("temp_pro_rate"));

                        String cat_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_category_id"));
                        String cat_name = mCursor.getString(mCursor.getColumnIndex("temp_pro_category_name"));
                        String pro_qty = mCursor.getString(mCursor.getColumnIndex("temp_pro_qty"));
                        String pro_mrp = mCursor.getString(mCursor.getColumnIndex("temp_pro_mrp"));
                        String pro_baseprice = mCursor.getString(mCursor.getColumnIndex("temp_pro_baseprice"));
                        String pro_total_value = mCursor.getString(mCursor.getColumnIndex("temp_pro_total_value"));
                        String pro_group_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_group_id"));
                        String pro_child_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_id"));
                        String pro_stock_value = mCursor.getString(mCursor.getColumnIndex("temp_pro_stock_value"));

                        mCursor.getString(mCursor.getColumnIndex("booked_order_type"));
                        String temp_pro_grpId_childId = mCursor.getString(mCursor.getColumnIndex("temp_pro_grpId_childId"));
                        mCursor.getString(mCursor.getColumnIndex("temp_pro_uid"));
                        temp_pro_current_date = mCursor.getString(mCursor.getColumnIndex("temp_pro_current_date"));
                        String temp_pro_order_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_order_id"));
                        Log.e("ProductEditActivity", "previous orderId1=" + temp_pro_order_id);
                        String temp_pro_sfocus = mCursor.getString(mCursor.getColumnIndex("temp_pro_focus"));
                        String temp_pro_classification_value = mCursor.getString(mCursor.getColumnIndex("temp_pro_classification_value"));
                        String temp_pro_rate = mCursor.getString(mCursor.getColumnIndex("temp_pro_rate"));


                        String delete_status = mCursor.getString(mCursor.getColumnIndex("delete_status"));
                        Log.e("ProductEditASctivity", "delete status updated123==" + delete_status);
                        // Unique id for a copied row: product id, then the new order id, then
                        // user_id once more.
                        String cid = p_id + new_order_id + user_id;

                        // Looked up on each row with today's date, the retailer and the order id
                        // passed in; when nothing is found the row is copied below.
                        Cursor existCursor = db.checkPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, orderid);
                        int dataExist = existCursor.getCount();
                        existCursor.close();
                        // A previous order not yet copied today is re-inserted under a new order id
                        if (Tag.equalsIgnoreCase("previous") && dataExist <= 0) {

                            // The copy keeps the product, price, scheme and dealer data but takes
                            // the new order id, today's date and time, status "done" and
                            // booked_order_type "false".
                            ContentValues cv = new ContentValues();
                            cv.put("temp_pro_child_name", p_name);
                            cv.put("temp_pro_total_qty", p_qty);
                            cv.put("temp_pro_total_value", p_value);
                            cv.put("temp_pro_child_id", p_id);
                            cv.put("temp_pro_scheme_product_value", schemeProductPrice);
                            cv.put("temp_pro_dealerid", dealerid1);
                            cv.put("temp_pro_scheme", mScheme);
                            cv.put("temp_pro_rate", mRate);
                            cv.put("temp_pro_beatid", beat_id);
                            cv.put("temp_pro_uid", cid);
                            cv.put("retailer_name", retailer_name);
                            cv.put("temp_pro_retailerid", retailer_id);
                            cv.put("temp_pro_order_id", new_order_id);
                            cv.put("temp_pro_current_time", Validation.getTime());
                            cv.put("temp_pro_orderstatus", "done");
                            cv.put("temp_pro_category_id", cat_id);
                            cv.put("temp_pro_category_name", cat_name);
                            cv.put("temp_pro_qty", pro_qty);
                            cv.put("temp_pro_mrp", pro_mrp);
                            cv.put("temp_pro_baseprice", pro_baseprice);
                            cv.put("temp_pro_total_value", pro_total_value);
                            cv.put("temp_pro_group_id", pro_group_id);
                            cv.put("temp_pro_child_id", pro_child_id);
                            cv.put("temp_pro_stock_value", pro_stock_value);
                            cv.put("booked_order_type", "false");
                            cv.put("temp_pro_current_date", Validation.getDate());
                            cv.put("temp_pro_grpId_childId", temp_pro_grpId_childId);
                            cv.put("temp_pro_focus", temp_pro_sfocus);
                            cv.put("temp_pro_classification_value", temp_pro_classification_value);
                            cv.put("temp_pro_rate", temp_pro_rate);
                            cv.put("temp_pro_scheme_product_value", schemeProductPrice);

                            long insert_previousorderdeatils;
                            if (MODULEID.equalsIgnoreCase("137")) {
                                insert_previousorderdeatils = db.InsertData("SYNC_CAPTURESTORETABLE", cv, "id");
                            } else {
                                insert_previousorderdeatils = db.InsertData("tempdatastore", cv, "id");
                            }
                            // After a successful insert both the previous_orderid preference and
                            // current_orderid name the copy, so later edits, totals and booking
                            // act on it and not on the original order.
                            if (insert_previousorderdeatils > 0) {
                                Log.e("ProductEditActivity", "Previous Data inserted");
                                Constants.setPrefrence(mContext, "previous_orderid", new_order_id);
                                current_orderid = new_order_id;
                            }
                        }

                        // Every row is listed, copied or not, keeping list index, model index and
                        // cursor position equal.
                        prod_namearray.add(p_name);
                        prod_qtyarray.add(p_qty);
                        prod_valuearray.add(p_value);
                        prod_idarray.add(p_id);
                        dealerid_array.add(dealerid1);
                        prod_ratearray.add(mRate);
                        mSchemeArrayList.add(mScheme);
                        ProductEditAdapterNewModel productEditAdapterNewModel = new ProductEditAdapterNewModel(p_id, p_name, p_qty, p_value, mScheme, dealerid1, mRate, schemeProductPrice);
                        productEditAdapterNewModel.setSpinnerData(String.valueOf(getlpos));
                        mProductEditAdapterNewArrayList.add(productEditAdapterNewModel);


                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        } catch (
                Exception e) {
            e.printStackTrace();

        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

    }

    /**
     * Edits one row's quantity. The value field follows the quantity as quantity times p_value,
     * e.g. unit 12.5 and quantity 3 show 37.5. Yes writes both to the table for current_orderid
     * and this product, then starts a new instance of this activity with the same TAG and MODULEID
     * so the list and totals are reloaded.
     */
    private void showDialog(String p_id, final String p_name, final String p_value, final String p_qty) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // Disabled so the value comes only from the quantity watcher below.
        prod_value.setEnabled(false);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

        text.setText(p_name);
        prod_qty.setText(p_qty);
        prod_value.setText(p_value);
        prod_qty.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                enter_qty = s.toString();
                // An emptied quantity counts as 0, so the value shows 0 instead of failing to
                // parse.
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                double pd_p_value = Double.parseDouble(p_value);
                double pd_qtyvalue = Double.parseDouble(enter_qty);
                double total_value = pd_qtyvalue * pd_p_value;
                prod_value.setText(String.valueOf(df.format(total_value)));

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                if (prod_qty_str.equals("") || value_str.equals("")) {
                    Toast.makeText(mContext, "Please Fill Quantity !!", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    // Only quantity and total value change here; the scheme value is derived from
                    // the total value again on the next load.
                    cv.clear();
                    cv.put("temp_pro_qty", prod_qty_str);
                    cv.put("temp_pro_total_value", value_str);
                    long inseredData = 0;
                    if (MODULEID.equalsIgnoreCase("137")) {
                        inseredData = db.UpdateProduct("SYNC_CAPTURESTORETABLE", cv, current_orderid, p_id);
                    } else {
                        inseredData = db.UpdateProduct("tempdatastore", cv, current_orderid, p_id);
                    }
                    // The reload starts only when the update touched at least one row; otherwise
                    // the dialog just closes and the list keeps its old figures.
                    if (inseredData > 0) {
                        Intent i = new Intent(mContext, ProductEditActivityRasna.class);
                        i.putExtra("TAG", Tag);
                        i.putExtra("MODULEID_137", MODULEID);
                        startActivity(i);
                    }

                    dialog.dismiss();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirms discarding the order: Yes deletes its rows from the order table, passing "false",
     * and returns to Retailer; No only closes the dialog. Both Yes branches end by finishing this
     * activity.
     */
    public void orderCancelDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        ImageView titleIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        titleIcon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(getResources().getString(R.string.order_cancel));
        text.setText(getResources().getString(R.string.do_you_really_want));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        btn_ok.setText(getResources().getString(R.string.pro_yes));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MODULEID.equalsIgnoreCase("137")) {
                    db.deleteSaleOrder("SYNC_CAPTURESTORETABLE", current_orderid, "false");
                } else {
                    db.deleteSaleOrder("tempdatastore", current_orderid, "false");
                }
                if (Tag.equalsIgnoreCase("previous")) {
                    Intent retailerIntent = new Intent(ProductEditActivityRasna.this, Retailer.class);
                    ProductEditActivityRasna.this.startActivity(retailerIntent);
                } else {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, Retailer.class));
                    overridePendingTransition(R.anim.animation_enter_from_right,
                            R.anim.animation_leave_out_to_left);
                    finish();
                }
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Toolbar up and the back key both go through orderCancelDialog instead of closing the screen
     * directly.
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
     * Product id at a list position, read from the static list; a position past the loaded rows
     * throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int position) {
        return prod_idarray.get(position);
    }

    public static String getActivity_Tag() {
        return Tag;
    }

    /**
     * Sets up context, database helper, the shared ContentValues, the lists and the views. It
     * replaces the static lists, so an earlier instance's rows drop out of the static accessors.
     * It also starts the one-second clock thread that onDestroy interrupts.
     */
    private void initData() {
        mContext = ProductEditActivityRasna.this;
        db = new DataBaseManipulate(this);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
        syncdata = new GetSyncData(mContext);

        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        prod_idarray = new ArrayList<String>();
        prod_ratearray = new ArrayList<String>();
        dealerid_array = new ArrayList<String>();
        mSchemeArrayList = new ArrayList<String>();
        user_id = Constants.getPrefrence(mContext, "User_id");

        discountArrayList = new ArrayList<>();
        discountArrayList.clear();
        // Spinner choices: "%" treats the entered discount as a percentage, and any other choice,
        // "Select" included, subtracts it as a plain amount.
        discountArrayList.add("Select");
        discountArrayList.add("%");
        discountArrayList.add("value");

        mProductEditmodelArrayList = new ArrayList<>();
        mProductEditAdapterNewArrayList = new ArrayList<>();

        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        mSchemeImage = (ImageView) findViewById(R.id.scheme_image);
        listview = (ListView) findViewById(R.id.mainlistview);


        total_sumValue_layout = (LinearLayout) findViewById(R.id.total_sum_value);
        total_text = (TextView) findViewById(R.id.totalvalurofallproduct);
        percenttv = (TextView) findViewById(R.id.percent_tv);
        mDiscountTextView = (EditText) findViewById(R.id.totaldiscoutproduct);
        mAfterDiscountTextView = (TextView) findViewById(R.id.totalvalueofdiscount);
        discount_spin = (Spinner) findViewById(R.id.discount_spin);

        total_sum_value1 = (LinearLayout) findViewById(R.id.total_sum_value1);
        total_sum_value1.setVisibility(View.GONE);
        tv_time = (TextView) findViewById(R.id.tv_time);
        addrs_tv_rasna = findViewById(R.id.addrs_tv_rasna);
        CountDownRunner runner = new CountDownRunner();
        clockThread = new Thread(runner);
        clockThread.start();

    }

    /**
     * Calls doWork every second until the thread is interrupted. An interrupt during sleep clears
     * the flag, so the catch sets it again to end the loop; any other exception is ignored and the
     * loop goes on.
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

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * Must run after prepareListData: the adapter gets the order id current at this moment, which
     * for a copied previous order is the new one.
     */
    void setAdapter() {
        Log.e("ProductEditActivity", "previous orderId11=" + current_orderid);

        adapter = new ProductEditAdapterRasna(mContext, mProductEditAdapterNewArrayList, prod_ratearray, dealerSpinnerList, current_orderid, arrdealerName, Tag);
        listview.setAdapter(adapter);
    }

    /**
     * Sums the order's values through the database, shows the sum with at most two decimals in
     * both the total and after-discount fields, and binds the discount spinner; 1234.567 shows as
     * "1234.57". A null or empty sum shows "0" and sets total_sum to "0", leaving the
     * after-discount field unchanged.
     */
    public void setTotalValue() {
        if (MODULEID.equals("137")) {
            total_sum = db.getTotalsomeSYNC_CAPTURESTORETABLE(current_orderid);
        } else {
            total_sum = db.getTotalsome(current_orderid);
        }
        if (total_sum != null && !total_sum.isEmpty()) {
            totalSaleValue = Double.valueOf(total_sum);
            DecimalFormat desimal_format = new DecimalFormat("##.##");
            String result = desimal_format.format(totalSaleValue);
            total_text.setText(result);
            mAfterDiscountTextView.setText(result);
        } else {
            total_sum = "0";
            total_text.setText("0");
        }
        ArrayAdapter<String> DepartdataAdapter = new ArrayAdapter<String>(mContext, R.layout.deptspinnerrow1, R.id.txtDeptName, discountArrayList);
        discount_spin.setAdapter(DepartdataAdapter);
        // Changing the discount type clears the entered discount and registers the discount
        // watcher.
        discount_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                discount_type = discountArrayList.get(position);
                mDiscountTextView.setText("");
                discounttotal();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Adds a watcher to the discount field that recomputes the after-discount amount on each
     * change. With "%", total 500 and entry 10 give a discount of 50.0 and show 450.0; otherwise
     * entry 30 shows 470.0. An empty entry counts as 0. Each call adds another watcher, and since
     * all of them read the shared discount_type and total_text, they agree on the result.
     */
    public void discounttotal() {
        mDiscountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (discount_type.equals("%")) {
                    // total_text holds the formatted total, so it must parse as a number; the "0"
                    // written for an empty sum does.
                    double final_total_value = Double.valueOf(total_text.getText().toString());
                    String getpercentage = s.toString();
                    double percentage = Double.valueOf(getpercentage.isEmpty() || getpercentage == null ? "0.0" : getpercentage);
                    double percentage_value = (final_total_value * percentage) / 100;
                    discount_amount = String.valueOf(percentage_value);
                    mAfterDiscountTextView.setText(String.valueOf(final_total_value - percentage_value));
                } else {
                    double final_total_value = Double.valueOf(total_text.getText().toString());
                    String getpercentage = s.toString();
                    double percentage = Double.valueOf(getpercentage.isEmpty() || getpercentage == null ? "0.0" : getpercentage);
                    double percentage_value = percentage;
                    discount_amount = String.valueOf(percentage_value);
                    mAfterDiscountTextView.setText(String.valueOf(final_total_value - percentage_value));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Applies the retailer scheme table to total_sum. Every row whose band contains the total, or
     * whose upper bound is below it, sets dis to total / 100 * scheme_per, so the last such row
     * wins; e.g. total 1500 in a 1000-2000 band at 5% gives 75.00 off and 1425.00 after. A row
     * that matches neither test leaves dis as it was, so the after-discount text then uses the
     * earlier discount.
     */
    public void discountvalue() {
        Cursor cursor = db.schemeReportRetailer();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        value = cursor.getString(cursor.getColumnIndex("value"));
                        value_to = cursor.getString(cursor.getColumnIndex("value_to"));
                        per = cursor.getString(cursor.getColumnIndex("scheme_per"));
                        Double totalsum = Double.parseDouble(total_sum);
                        if (totalsum >= Double.parseDouble(value) && totalsum <= Double.parseDouble(value_to)) {
                            dis = (totalsum / 100) * Double.parseDouble(per);
                            percenttv.setText("Discount Value : " + per + "%");
                            mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));
                        }
                        if (totalsum > Double.parseDouble(value_to)) {
                            dis = (totalsum / 100) * Double.parseDouble(per);
                            percenttv.setText("Discount Value : " + per + "%");
                            mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));
                        }
                        mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(totalsum - dis)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cell identity, then restarts fused location: the old callback is removed, a new
     * client and callback are made, the last location is requested, the request parameters are
     * set, and the settings check starts updates once it completes. createLocationRequest runs
     * before the settings check so locationRequest is set when startLocationUpdates reads it.
     */
    private void getLatLongAndMccMncLac() {
        try {
            this.mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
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
                    // Each delivered location overwrites the coordinates and the address text, so
                    // the newest fix in the batch wins.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mContext);
                            addrs_tv_rasna.setText(geo_address);
                        } else {
                            latitude = 0.0;
                            longitude = 0.0;
                            addrs_tv_rasna.setText(" ");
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
     * Needs storage permission first; when it is missing it is only requested. With a camera
     * present it creates a timestamped temp JPEG in the app's pictures folder and asks the camera
     * app to write there, through a FileProvider uri from Lollipop on and a plain file uri before
     * that, with request code 100.
     */
    public void Camera_On() {
        MarshMallowPermission mMarshmallowPermission = new MarshMallowPermission(this);
        try {
            if (!mMarshmallowPermission.checkPermissionForExternalStorage()) {
                mMarshmallowPermission.requestPermissionForExternalStorage();
            } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // hh is the 12-hour clock, so morning and evening at the same hour give the same
                // prefix; createTempFile adds a random part that keeps names distinct.
                SimpleDateFormat s = new SimpleDateFormat("yyyyMMddhhmmss");
                Calendar calendar = Calendar.getInstance();
                String format = s.format(calendar.getTime());
                image1 = File.createTempFile(format, ".jpg", dir);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Uri photoURI = FileProvider.getUriForFile(mContext,
                            getPackageName() + ".provider",
                            image1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                }
                startActivityForResult(intent, 100);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on request code; the blocks are independent ifs, not else-ifs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the share chooser from exportToExcel; whatever the result code, the user goes
        // back to Retailer and this screen finishes.
        if (requestCode == 1) {
            Intent z = new Intent(mContext, Retailer.class);
            startActivity(z);
            overridePendingTransition(R.anim.animation_enter_from_right,
                    R.anim.animation_leave_out_to_left);
            finish();
        }
        // Image result: the path returned in the Retailer_Image extra is stored in the image
        // column of the order's rows with image_status "0", and the share dialog follows when any
        // row changed.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                Bundle extras = data.getExtras();
                image_path = extras.getString("Retailer_Image");
                image = new File(image_path).toString();

                cv.clear();
                cv.put("image", image);
                cv.put("image_status", "0");

                long updateData = 0;
                if (MODULEID.equalsIgnoreCase("137")) {
                    updateData = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                } else {
                    updateData = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                }
                if (updateData > 0) {
                    sharedatadialog();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Speech result: the best match fills the remarks field and the mic is disabled until the
        // text changes again, when the remarks watcher enables it.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!textMatchList.isEmpty()) {
                String searchWrd = textMatchList.get(0);
                mDialogRemarksEditText.setText(searchWrd);
                mDialogAddRemarksspeak.setEnabled(false);

            }
        }
        // PDF result: the picked file is copied into public storage and its path saved in the pdf
        // column of the order's rows with image_status "0"; a missing uri returns without changes.
        if (resultCode == RESULT_OK && requestCode == 11113) {
            if (data == null || data.getData() == null) {
                return;
            }
            Uri path = data.getData();
            String mFilePath = getFilePathFromURI(mContext, path);
            cv.clear();
            cv.put("pdf", mFilePath.toString());
            cv.put("image_status", "0");

            long updateData = 0;

            if (MODULEID.equalsIgnoreCase("137")) {
                updateData = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
            } else {
                updateData = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
            }
            if (updateData > 0) {
                sharedatadialog();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        }
    }

    /**
     * Copies the content at uri to Documents plus IMAGE_DIRECTORY under the uri's last path
     * segment and returns the copy's absolute path, or null when no name can be taken from the
     * uri. A file already there with that name is overwritten.
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        //copy file and send new file path
        String fileName = getFileName(uri);
        File wallpaperDirectory = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        if (!TextUtils.isEmpty(fileName)) {
            File copyFile = new File(wallpaperDirectory + File.separator + fileName);
            copy(context, uri, copyFile);
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Takes the text after the last slash of the uri path, e.g. "/document/abc.pdf" gives
     * "abc.pdf"; a path with no slash or a null uri gives null.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Opens the source through the content resolver; a null stream copies nothing. Errors are
     * printed, and the destination may be left partly written.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            copystream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in chunks of up to BUFFER_SIZE bytes and returns the byte count; a 5000-byte source
     * takes at least three reads, such as 2048, 2048 and 904. Both buffered streams are flushed
     * and closed in finally, which also closes the streams passed in.
     */
    public static int copystream(InputStream input, OutputStream output)
            throws Exception, IOException {
        byte[] buffer = new byte[BUFFER_SIZE];

        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
            try {
                in.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
        }
        return count;
    }

    /**
     * Asks whether to apply the retailer scheme, showing the percentage of the last scheme row
     * whose band contains total_sum or lies below it, or 0 when none does. Yes applies it through
     * discountvalue; No shows a 0.00 discount and totalSaleValue with two decimals as the final
     * amount.
     */
    private void requestAddSchemeProductiveDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        ImageView titleIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText("Scheme Information");
        text.setText("Do you want to apply scheme ?");
        text.setText("Do you want to apply " + "0" + " %scheme?");

        Cursor schemeCursor = db.schemeReportRetailer();
        if (schemeCursor != null && schemeCursor.getCount() > 0) {
            if (schemeCursor.moveToFirst()) {
                do {
                    value = schemeCursor.getString(schemeCursor.getColumnIndex("value"));
                    value_to = schemeCursor.getString(schemeCursor.getColumnIndex("value_to"));
                    String schemePer = schemeCursor.getString(schemeCursor.getColumnIndex("scheme_per"));
                    Double totalsum = Double.parseDouble(total_sum);
                    if (totalsum >= Double.parseDouble(value) && totalsum <= Double.parseDouble(value_to)) {
                        text.setText("Do you want to apply  " + schemePer + " % scheme ?");
                    }
                    if (totalsum > Double.parseDouble(value_to)) {
                        text.setText("Do you want to apply " + schemePer + " % scheme ?");
                    }
                } while (schemeCursor.moveToNext());
            }
            schemeCursor.close();
        }

        btn_cancel.setText("No");
        btn_ok.setText("Yes");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                discountvalue();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                percenttv.setText("Discount");
                mDiscountTextView.setText(String.format("%.2f", new BigDecimal("0.0")));
                mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(totalSaleValue)));
            }
        });
        dialog.show();
    }

    /**
     * Shows the final confirmation; confirming books the order in a series of ordered writes and
     * then opens the remarks dialog. Exit only closes it and leaves the order as it was.
     */
    private void requestConfirmationDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks1);
        mDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(mDialog.getWindow()
                .getAttributes());
        wmlp.dimAmount = 0.5f;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(wmlp);

        TextView title = (TextView) mDialog.findViewById(R.id.title_tv);
        title.setText(R.string.pro_are_u_sure);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogRemarksEditText.setVisibility(View.GONE);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.addexit_btn);
        // Booking steps in order: write location and distance per geofence row, update the
        // retailer's order status, move other dealers' rows to their own orders, add the total to
        // month-to-date achievement, store discount and final amount, subtract quantities from
        // stock, then ask for remarks.
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mDialog.dismiss();
                user_id = Constants.getPrefrence(mContext, "User_id");
                // Geofence coordinates of the retailer; with no rows this step is skipped and no
                // distance is stored.
                Cursor geofenseLatlong = db.getRetailerLatlong1(retailer_id);
                if (geofenseLatlong != null && geofenseLatlong.getCount() > 0) {
                    while (geofenseLatlong.moveToNext()) {
                        String ret_lat = geofenseLatlong.getString(geofenseLatlong.getColumnIndex("lat"));
                        String ret_lng = geofenseLatlong.getString(geofenseLatlong.getColumnIndex("lng"));
                        // Missing or "null" coordinates count as 0.0 so parseDouble does not fail.
                        if (ret_lat == null || ret_lat.isEmpty() || ret_lat.equals("null")) {
                            ret_lat = "0.0";
                        }
                        if (ret_lng == null || ret_lng.isEmpty() || ret_lng.equals("null")) {
                            ret_lng = "0.0";
                        }

                        double distance = Constants.distFrom(Double.parseDouble(ret_lat), Double.parseDouble(ret_lng), latitude, longitude);
                        Location startPoint = new Location("");
                        startPoint.setLatitude(Double.parseDouble(ret_lat));
                        startPoint.setLongitude(Double.parseDouble(ret_lng));
                        Location endPoint = new Location("");
                        endPoint.setLatitude(latitude);
                        endPoint.setLongitude(longitude);
                        startPoint.distanceTo(endPoint);
                        String distanceStatus = "";
                        // distance_status is "1" when distFrom returns less than 10 and "0"
                        // otherwise; the raw distance is stored beside it.
                        if (distance < 10) {
                            distanceStatus = "1";
                        } else {
                            distanceStatus = "0";
                        }
                        // Written to the order's rows; with several geofence rows the last one's
                        // distance is what remains.
                        cv.clear();
                        cv.put("distance_status", distanceStatus);
                        cv.put("temp_pro_distance", String.valueOf(distance));
                        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                        cv.put("temp_pro_latitude", latitude);
                        cv.put("temp_pro_longitude", longitude);
                        cv.put("temp_pro_geo_address", geo_address);
                        cv.put("temp_pro_gps_status", gps_status);
                        cv.put("temp_pro_battery_status", battery_status);
                        cv.put("temp_pro_user_id", user_id);
                        cv.put("booked_order_type", "true");
                        long updateData;

                        if (MODULEID.equalsIgnoreCase("137")) {
                            updateData = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                        } else {
                            updateData = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                        }
                        if (updateData > 0) {
                            db.insertStatusOfSyncData();
                            Log.e("ProductEditActivity", "Distance Status Data updated");
                        }
                    }
                }
                if (geofenseLatlong != null) {
                    geofenseLatlong.close();
                }
                // Passes "done" with the retailer id to UpdateOrderStatus, along with orderstatus
                // "notdone", image_status "1" and the location fields.
                cv.clear();
                cv.put("temp_pro_orderstatus", "notdone");
                cv.put("image_status", "1");
                cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                cv.put("temp_pro_latitude", latitude);
                cv.put("temp_pro_longitude", longitude);
                cv.put("temp_pro_geo_address", geo_address);
                cv.put("temp_pro_user_id", user_id);
                cv.put("booked_order_type", "true");
                if (MODULEID.equalsIgnoreCase("137")) {
                    db.UpdateOrderStatus("SYNC_CAPTURESTORETABLE", cv, retailer_id, "done");
                } else {
                    db.UpdateOrderStatus("tempdatastore", cv, retailer_id, "done");
                }
                // Reads the order's rows back to find products booked against another dealer.
                Cursor mCursor = null;
                if (MODULEID.equalsIgnoreCase("137")) {
                    mCursor = db.getAllfillProductCAPTURESTORETABLE(current_orderid);
                } else {
                    mCursor = db.getAllfillProduct(current_orderid);
                }
                try {
                    if (mCursor.getCount() > 0) {
                        if (mCursor.moveToFirst()) {
                            do {

                                long dataInserted = 0;
                                String p_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_id"));
                                String p_name = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_name"));
                                String dealerid = mCursor.getString(mCursor.getColumnIndex("temp_pro_dealerid"));
                                // Products of another dealer are moved to an order of their own
                                if (!dealerid.equals(currentDealerId)) {
                                    // The new id is Validation.orderId() followed by the dealer
                                    // id, made per row; the row is moved off current_orderid by
                                    // product id, with status "done" and the current location.
                                    String new_order_id = Validation.orderId() + dealerid;
                                    cv.clear();
                                    cv.put("temp_pro_order_id", new_order_id);
                                    cv.put("temp_pro_orderstatus", "done");
                                    cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                                    cv.put("temp_pro_latitude", latitude);
                                    cv.put("temp_pro_longitude", longitude);
                                    cv.put("temp_pro_geo_address", geo_address);
                                    cv.put("temp_pro_user_id", user_id);
                                    cv.put("booked_order_type", "true");
                                    Log.e("ProductEdit", "dealerId==" + dealerid + ",orderId==" + new_order_id + ",prod==" + p_name);
                                    if (MODULEID.equalsIgnoreCase("137")) {
                                        dataInserted = db.UpdateOrderStatusforProduct11("SYNC_CAPTURESTORETABLE", cv, p_id, current_orderid);
                                    } else {
                                        dataInserted = db.UpdateOrderStatusforProduct11("tempdatastore", cv, p_id, current_orderid);
                                    }
                                    if (dataInserted > 0) {
                                        db.insertStatusOfSyncData();
                                    }
                                }
                            } while (mCursor.moveToNext());
                        }
                        mCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mCursor != null) {
                        mCursor.close();
                    }
                }

                // Adds total_sum to the stored month-to-date achievement, formatted by df: stored
                // 1200.5 plus 300 gives "1500.5"; an empty stored value counts as 0.0. Any failure
                // is caught and skips only this update.
                Cursor cursor10 = db.getUserInformation();
                try {
                    if (cursor10.getCount() > 0) {
                        cursor10.moveToFirst();
                        String mtdAchi = cursor10.getString(cursor10.getColumnIndex("mtd_achievement"));
                        Double mtd = Double.valueOf(mtdAchi == null || mtdAchi.isEmpty() ? "0.0" : mtdAchi);
                        Double mtdachi = mtd + Double.valueOf(total_sum);
                        String mtd11 = String.valueOf(df.format(mtdachi));
                        ContentValues cv = new ContentValues();
                        cv.put("mtd_achievement", mtd11);
                        db.UpdateDataStatus("constants_flag", cv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor10 != null) {
                        cursor10.close();
                    }
                }

                mDiscountTextView.getText().toString();
                // The after-discount text becomes temp_pro_finalamount, so it reflects whatever
                // discount is on screen at this moment.
                String total_sumValue2 = mAfterDiscountTextView.getText().toString();

                cv.clear();
                cv.put("temp_pro_orderstatus", "done");
                // Final status write for the retailer's rows, carrying the discount amount,
                // discount type and final amount.
                cv.put("temp_pro_discount", discount_amount);
                cv.put("temp_pro_finalamount", total_sumValue2);
                cv.put("temp_pro_discount_type", discount_type);
                cv.put("booked_order_type", "true");
                long updateData5 = 0;

                if (MODULEID.equalsIgnoreCase("137")) {
                    updateData5 = db.UpdateOrderStatus11("SYNC_CAPTURESTORETABLE", cv, retailer_id);
                } else {
                    updateData5 = db.UpdateOrderStatus11("tempdatastore", cv, retailer_id);
                }
                db.insertStatusOfSyncData();
                System.out.println("makingOrderbeforePrevious" + updateData5);
                if (MODULEID.equalsIgnoreCase("137")) {
                    db.checkOrderStatusCAPTURESTORETABLE(current_orderid);
                } else {
                    db.checkOrderStatus(current_orderid);
                }

                // For each order row stock_qty becomes stock value minus quantity, empty values
                // counting as 0: 50 and 12 give "38.0". The write goes to product_stock by p_id in
                // both modes.
                Cursor stockcur = null;
                if (MODULEID.equalsIgnoreCase("137")) {
                    stockcur = db.get_Stock_value2(current_orderid);
                } else {
                    stockcur = db.get_Stock_value(current_orderid);
                }
                if (stockcur.getCount() > 0) {
                    if (stockcur.moveToFirst()) {
                        do {
                            String stock_value = stockcur.getString(stockcur.getColumnIndex("temp_pro_stock_value"));
                            String p_id = stockcur.getString(stockcur.getColumnIndex("temp_pro_child_id"));
                            String qty = stockcur.getString(stockcur.getColumnIndex("temp_pro_qty"));
                            if (stock_value == null || stock_value.equals("") || stock_value.isEmpty()) {
                                stock_value = "0";
                            }
                            if (qty == null || qty.equals("") || qty.isEmpty()) {
                                qty = "0";
                            }
                            Double minus_stock = Double.parseDouble(stock_value) - Double.parseDouble(qty);

                            String stock_left = String.valueOf(minus_stock);

                            cv.clear();
                            cv.put("stock_qty", stock_left);
                            if (MODULEID.equalsIgnoreCase("137")) {
                                db.UpdateDataCAPTURESTORETABLE("product_stock", cv, "p_id", p_id);
                            } else {
                                db.UpdateData("product_stock", cv, "p_id", p_id);
                            }
                        } while (stockcur.moveToNext());
                    }

                    // Then marks the order's rows "done"; when nothing was updated the user is
                    // told to fill the order first, but the remarks dialog still opens.
                    cv.clear();
                    cv.put("temp_pro_orderstatus", "done");
                    cv.put("booked_order_type", "true");
                    long update = 0;

                    if (MODULEID.equalsIgnoreCase("137")) {
                        update = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                    } else {
                        update = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    }
                    if (update <= 0) {
                        ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Order First !");
                    }

                }
                stockcur.close();
                requestAddRemarksProductiveDialog();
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
     * Collects remarks, typed or spoken, then moves on to capture or sharing. Save with text
     * stores remarks and the time since take_order_start_time; Save with an empty field stores
     * empty remarks and keeps the dialog open; Exit stores empty remarks and continues.
     */
    private void requestAddRemarksProductiveDialog() {

        mContext = ProductEditActivityRasna.this;
        // A new dialog replaces mDialog, so later handlers refer to this remarks dialog.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(mDialog.getWindow()
                .getAttributes());
        wmlp.dimAmount = 0.5f;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(wmlp);

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.addexit_btn);
        mDialogAddRemarksspeak = (ImageView) mDialog.findViewById(R.id.search_btn);
        mDialogAddRemarksspeak.setImageResource(R.drawable.ic_baseline_mic_24);
        mDialogAddRemarksspeak.setOnClickListener(this::speakButtonClicked);
        mDialog.show();

        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // With no speech recognizer installed, the field is prefilled so Save has text; tapping
        // the mic then raises ActivityNotFoundException, which startVoiceRecognitionActivity turns
        // into a toast.
        if (activities.size() == 0) {
            mDialogAddRemarksspeak.setEnabled(true);
            mDialogRemarksEditText.setText("Please fill remark");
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
                mDialogAddRemarksspeak.setEnabled(true);
            }
        });
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mDialogRemarksEditText.getText().toString().isEmpty())) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    String pro_tag = Constants.getPrefrence(mContext, "take_order_start_time");
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    end_time = Validation.getTime();
                    // Elapsed order time from the start-time preference to now, as computed by
                    // Constants.getTimeDifference.
                    take_order_final_time = Constants.getTimeDifference(end_time, pro_tag);
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long insertedData_Order = 0;
                    if (MODULEID.equalsIgnoreCase("137")) {
                        insertedData_Order = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                    } else {
                        insertedData_Order = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    }
                    if (insertedData_Order > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    mDialog.dismiss();
                    // Next step: horeca users get the yes/no image dialog, MODULEID "137" goes
                    // straight to sharing, and others choose between image and PDF.
                    String value = Constants.getPrefrence(mContext, "USER_TYPE");
                    if (value.equalsIgnoreCase("horeca")) {
                        clickImageOnOrderBookingHoreca();
                    } else {
                        if (MODULEID.equals("137")) {
                            sharedatadialog();
                        } else {
                            clickImageOnOrderBooking();
                        }
                    }
                } else {
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    // take_order_final_time is still null here unless an earlier Save with text
                    // set it.
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long insertedData_Order = 0;
                    if (MODULEID.equalsIgnoreCase("137")) {
                        insertedData_Order = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                    } else {
                        insertedData_Order = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    }
                    if (insertedData_Order > 0) {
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
                long insertedData_Order = 0;
                if (MODULEID.equalsIgnoreCase("137")) {
                    insertedData_Order = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                } else {
                    insertedData_Order = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                }
                if (insertedData_Order > 0) {
                    Log.e("ProductEditActivity", "DataUpdated");
                }
                mDialog.dismiss();
                String value = Constants.getPrefrence(mContext, "USER_TYPE");
                if (value.equalsIgnoreCase("horeca")) {
                    clickImageOnOrderBookingHoreca();
                } else {
                    if (MODULEID.equals("137")) {
                        sharedatadialog();
                    } else {
                        clickImageOnOrderBooking();
                    }
                }
            }
        });
    }

    /**
     * Bound to the mic icon through a method reference.
     */
    public void speakButtonClicked(View v) {

        startVoiceRecognitionActivity();


    }

    /**
     * Starts free-form speech recognition with REQUEST_CODE; the result is handled in
     * onActivityResult.
     */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");

        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(mContext, "Recognizer not present", 1);
        }
    }

    /**
     * Offers image capture or a PDF. Capture opens RetailerImageActivity with request code 100;
     * from Android R on it goes straight there, while on older versions camera and then storage
     * permission must be granted, a missing one being requested instead of opening the screen. The
     * Pdf button opens the document picker.
     */
    public void clickImageOnOrderBooking() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        ImageView titleIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));

        String urlListName = db.getUrlList("EXPECTEDDATEANDEXPIRYDATE");
        // The message text depends on whether the EXPECTEDDATEANDEXPIRYDATE url entry exists.
        if ((!TextUtils.isEmpty(urlListName)) && urlListName.equalsIgnoreCase("EXPECTEDDATEANDEXPIRYDATE")) {
            text.setText(getResources().getString(R.string.you_capture_image));
        } else {
            text.setText(getResources().getString(R.string.do_you_capture_image));
        }


        // The second setText replaces the first, so the title reads as the capture-image string.
        title.setText(getResources().getString(R.string.pro_retailer_info));
        title.setText(getResources().getString(R.string.pro_capture_image));
        btn_cancel.setText("Pdf");
        btn_ok.setText("Capture Image");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    try {
                        Intent i = new Intent(ProductEditActivityRasna.this, RetailerImageActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(i, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(ProductEditActivityRasna.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            try {
                                Intent i = new Intent(ProductEditActivityRasna.this, RetailerImageActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(i, 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choosePdf();
            }
        });
        dialog.show();
    }

    /**
     * Same capture path as clickImageOnOrderBooking, but No skips capture and opens the share
     * dialog directly.
     */
    public void clickImageOnOrderBookingHoreca() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        ImageView titleIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        db.getUrlList("EXPECTEDDATEANDEXPIRYDATE");

        text.setText(R.string.do_you_capture_image);

        title.setText(getResources().getString(R.string.pro_retailer_info));
        title.setText(getResources().getString(R.string.pro_capture_image));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        btn_ok.setText(getResources().getString(R.string.pro_yes));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    try {
                        Intent i = new Intent(ProductEditActivityRasna.this, RetailerImageActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(i, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(ProductEditActivityRasna.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            try {
                                Intent i = new Intent(ProductEditActivityRasna.this, RetailerImageActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(i, 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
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
     * Any app able to return a PDF can answer; the choice arrives in onActivityResult under 11113.
     */
    private void choosePdf() {

        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select a PDF "), 11113);

    }

    /**
     * Last booking step. Both buttons set delete_status "0" on the order's rows. Yes opens
     * CreateSaleOrderPdf with retailer, today's date and MODULEID when the company id is "213",
     * and otherwise builds and shares the Excel sheet; No returns to Retailer and finishes.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        ImageView titleIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
        titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText(getResources().getString(R.string.pro_ret_order));
        title.setText(getResources().getString(R.string.pro_share_data));
        text.setText(getResources().getString(R.string.do_you_want_share));
        btn_cancel.setText(getResources().getString(R.string.pro_no));
        btn_ok.setText(getResources().getString(R.string.pro_yes));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);
                String companyId1 = db.getCompanyId();

                ContentValues cv = new ContentValues();
                cv.put("delete_status", "0");
                if (MODULEID.equalsIgnoreCase("137")) {
                    db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                } else {
                    db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                }


                if ((!TextUtils.isEmpty(companyId1)) && companyId1.equalsIgnoreCase("213")) {

                    String date = Validation.getDate();
                    Intent intent = new Intent(mContext, CreateSaleOrderPdf.class);
                    intent.putExtra("retailer_id", retailer_id);
                    intent.putExtra("date", date);
                    intent.putExtra("MODULEID_137", MODULEID);
                    startActivity(intent);
                } else {
                    Constants.customToast(mContext, "Order Book Successfully", 0);
                    sharedata();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);
                ContentValues cv = new ContentValues();
                cv.put("delete_status", "0");
                if (MODULEID.equalsIgnoreCase("137")) {
                    db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                } else {
                    db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                }

                Intent i = new Intent(mContext, Retailer.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
                finish();
                Constants.customToast(mContext, "Order Book Successfully", 0);
            }
        });
        dialog.show();

    }

    /**
     * Loads today's rows for the retailer and hands the cursor to exportToExcel. The loop leaves
     * the last row's name, quantity, value, retailer and scheme in the matching fields;
     * exportToExcel rewinds the cursor itself.
     */
    public void sharedata() {
        String retailerid = retailer_id;
        String ord_det = Validation.getDate();
        Cursor mCursor2 = null;
        if (MODULEID.equalsIgnoreCase("137")) {
            mCursor2 = db.ReportRetailer2(ord_det, retailerid);
        } else {
            mCursor2 = db.ReportRetailer(ord_det, retailerid);
        }
        try {
            if (mCursor2 != null && mCursor2.getCount() > 0) {
                while (mCursor2.moveToNext()) {
                    p_name = mCursor2.getString(mCursor2.getColumnIndex("temp_pro_child_name"));
                    p_qty = mCursor2.getString(mCursor2.getColumnIndex("temp_pro_qty"));
                    p_value = mCursor2.getString(mCursor2.getColumnIndex("temp_pro_total_value"));
                    retailer = mCursor2.getString(mCursor2.getColumnIndex("retailer_name"));
                    scheme = mCursor2.getString(mCursor2.getColumnIndex("temp_pro_scheme"));
                }
            }
        } catch (CursorIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        exportToExcel(mCursor2);
    }

    private void exportToExcel(Cursor mCursor) {
        final String fileName = retailer_name + " " + Validation.getDate() + " " + "RetailerOrder" + ".xls";
        final String fileName1 = fileName.replaceAll("\"", " ");
        // Quotes become spaces, then anything but letters, digits, space, comma and period is
        // removed, e.g. "Shop#1" becomes "Shop1"; the date part loses any other separators the
        // same way.
        final String fileName2 = fileName1.replaceAll("[^a-zA-Z0-9 ,.]", "");
        totalAmount = 0.0;
        finalAmount = 0.0;
        File root = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File todoFile = new File(root.getAbsolutePath() + "/retailerorder.todo");
        if (!todoFile.isDirectory()) {
            todoFile.mkdirs();
        }
        File file = new File(todoFile, fileName2);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
            WritableSheet sheet = workbook.createSheet("RetailerDSR", 0);
            try {
                WritableFont times10pt = new WritableFont(WritableFont.TIMES, 10);
                times10pt.setBoldStyle(WritableFont.BOLD);
                times10pt.setColour(Colour.BLACK);
                WritableCellFormat times = new WritableCellFormat(times10pt);
                times.setWrap(false);
                times.setShrinkToFit(true);
                // Header row: eight bold 10pt Times labels in row 0, each column set 20 characters
                // wide.
                Label ln1 = new Label(0, 0, "RETAILER NAME", times);
                Label ln2 = new Label(1, 0, "RETAILER MOBILE", times);
                Label ln3 = new Label(2, 0, "RETAILER ADDRESS", times);
                Label ln4 = new Label(3, 0, "PRODUCT NAME", times);
                Label ln5 = new Label(4, 0, "PRODUCT QUANTITY", times);
                Label ln6 = new Label(5, 0, "SCHEME QUANTITY", times);
                Label ln7 = new Label(6, 0, "PRODUCT AMOUNT", times);
                Label ln8 = new Label(7, 0, "FINAL AMOUNT", times);
                sheet.addCell(ln1);
                sheet.addCell(ln2);
                sheet.addCell(ln3);
                sheet.addCell(ln4);
                sheet.addCell(ln5);
                sheet.addCell(ln6);
                sheet.addCell(ln7);
                sheet.addCell(ln8);
                sheet.setColumnView(0, 20);
                sheet.setColumnView(1, 20);
                sheet.setColumnView(2, 20);
                sheet.setColumnView(3, 20);
                sheet.setColumnView(4, 20);
                sheet.setColumnView(5, 20);
                sheet.setColumnView(6, 20);
                sheet.setColumnView(7, 20);
                // Cursor row n goes to sheet row n + 1 under the header; after the loop i holds
                // the last cursor position.
                int i;
                if (mCursor.moveToFirst()) {
                    do {
                        String retailid = mCursor.getString(mCursor.getColumnIndex("temp_pro_retailerid"));
                        String retailerAddress = db.getRetailerAddress(retailid);
                        String ret_contact = db.getRetailerContactNo1(retailid);
                        String retailername = mCursor.getString(mCursor.getColumnIndex("retailer_name"));
                        String p_name = mCursor.getString(mCursor.getColumnIndex("temp_pro_child_name"));
                        String p_qty = mCursor.getString(mCursor.getColumnIndex("temp_pro_qty"));
                        String scheme = mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme"));
                        String s_amt = mCursor.getString(mCursor.getColumnIndex("temp_pro_total_value"));
                        String f_amt = mCursor.getString(mCursor.getColumnIndex("temp_pro_scheme_product_value"));
                        // A missing scheme value is written and summed as 0.0.
                        if (f_amt == null || f_amt.isEmpty()) {
                            f_amt = "0.0";
                        }
                        i = mCursor.getPosition();
                        Label ln11 = new Label(0, i + 1, retailername);
                        Label ln21 = new Label(1, i + 1, ret_contact);
                        Label ln31 = new Label(2, i + 1, retailerAddress);
                        Label p_name1 = new Label(3, i + 1, p_name);
                        Label p_qty1 = new Label(4, i + 1, p_qty);
                        Label s_qty1 = new Label(5, i + 1, scheme);
                        Label s_amt1 = new Label(6, 1 + i, s_amt);
                        Label f_amt1 = new Label(7, 1 + i, f_amt);
                        sheet.addCell(ln11);
                        sheet.addCell(ln21);
                        sheet.addCell(ln31);
                        sheet.addCell(p_name1);
                        sheet.addCell(p_qty1);
                        sheet.addCell(s_qty1);
                        sheet.addCell(s_amt1);
                        sheet.addCell(f_amt1);
                        // Both sums share one try: if the row value fails to parse neither is
                        // added; if only the scheme value fails, the row value is still counted.
                        try {
                            totalAmount = totalAmount + Double.valueOf(s_amt);
                            finalAmount = finalAmount + Double.valueOf(f_amt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (mCursor.moveToNext());
                    // Totals go two and three rows below the last data row: with three rows at
                    // sheet rows 1-3, TOTAL AMOUNT sits in row 4 and FINAL AMOUNT in row 5, labels
                    // in column 5 and values in column 6.
                    Label totalAmountLevel = new Label(5, i + 2, "TOTAL AMOUNT", times);
                    Label finalAmountLevel = new Label(5, i + 3, "FINAL AMOUNT", times);
                    sheet.addCell(totalAmountLevel);
                    sheet.addCell(finalAmountLevel);
                    // Rounds the total to cents, e.g. 123.456 to 123.46, before printing with two
                    // decimals.
                    double roundedTotal = Math.round(totalAmount * 100.0) / 100.0;
                    Label totalAmountValue = new Label(6, i + 2, String.format("%.2f", roundedTotal), times);
                    Label finalAmountValue = new Label(6, i + 3, String.format("%.2f", finalAmount), times);
                    sheet.addCell(totalAmountValue);
                    sheet.addCell(finalAmountValue);
                }
                mCursor.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            // Write and close run after the cell block whatever WriteException it caught.
            workbook.write();
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Constants.customToast(mContext, "Unable to create the order file", 1);
            startActivity(new Intent(mContext, Retailer.class));
            finish();
            return;
        } finally {
            mCursor.close();
        }
        // Rebuilt from the same folder and cleaned name used for the file above.
        SYNC_FILE_PATH = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/retailerorder.todo/" + fileName2;
        File fileWithinMyDir = new File(SYNC_FILE_PATH);
        Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", fileWithinMyDir);
        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_SEND);
        intentShareFile.setType("application/vnd.ms-excel");
        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Data");
        startActivityForResult(Intent.createChooser(intentShareFile, "Share via"), 1);
    }

    /**
     * True when the package manager can describe the named package, false when it throws
     * NameNotFoundException.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hides the soft keyboard whenever the list's scroll state changes and a view has focus.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState)

    {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Collects PO number, PO date, PO value, expiry date and expected delivery date before
     * confirmation. Submit checks that expiry, expected delivery and PO date are filled, then that
     * expected delivery is neither after expiry nor before the PO date; PO number and value are
     * optional. Valid input is written to the order's rows, the two dates are saved in
     * preferences, and the confirmation dialog opens.
     */
    private void expectedDateOrExpiryDateDialog() {
        final Dialog dialog = new Dialog(ProductEditActivityRasna.this);
        dialog.setContentView(R.layout.layout_expiry_or_expected_date);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow()
                .getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        TextView titlewOrderTv = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        expiry_date_et = (EditText) dialog.findViewById(R.id.expiry_date_et);
        expected_delievery_date_et = (EditText) dialog.findViewById(R.id.expected_delievery_date_et);
        po_date_et = (EditText) dialog.findViewById(R.id.po_date);
        po_value_et = (EditText) dialog.findViewById(R.id.po_value_et);
        po_no_et = (EditText) dialog.findViewById(R.id.po_no_et);

        expiry_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ProductEditActivityRasna.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        expiry_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        po_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ProductEditActivityRasna.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        po_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // The PO date cannot be later than the present moment.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        expected_delievery_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ProductEditActivityRasna.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        expected_delievery_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        Button submit_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        Button cancel_btn = (Button) dialog.findViewById(R.id.cancel_button);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCancelDialog();
            }
        });
        titlewOrderTv.setText("Mendatory To Fill");
        submit_btn.setText("Submit");
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                po_no = po_no_et.getText().toString();
                expiry_date = expiry_date_et.getText().toString();
                expected_delievery_date = expected_delievery_date_et.getText().toString();
                po_date = po_date_et.getText().toString();
                po_value = po_value_et.getText().toString();

                // Parsing runs before the empty checks; a blank field fails to parse, but the
                // comparisons below run only after all three are filled.
                try {
                    expec_del_date = dateFormat.parse(expected_delievery_date);
                    exp_date = dateFormat.parse(expiry_date);
                    p_date = dateFormat.parse(po_date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(expiry_date)) {
                    expiry_date_et.setError(mContext.getResources().getString(R.string.Please_fill_expiry_date));
                    Constants.customToast(mContext, mContext.getResources().getString(R.string.Please_fill_expiry_date), 1);
                } else if (TextUtils.isEmpty(expected_delievery_date)) {
                    expected_delievery_date_et.setError(mContext.getResources().getString(R.string.please_fill_expected_delivery_date));
                    Constants.customToast(mContext, mContext.getResources().getString(R.string.please_fill_expected_delivery_date), 1);
                } else if (TextUtils.isEmpty(po_date)) {
                    Constants.customToast(mContext, "Please Fill PO Date First", 1);
                } else if ((expec_del_date.after(exp_date))) {
                    Constants.customToast(mContext, mContext.getResources().getString(R.string.expected_delivery_date_can_not_be_greater), 1);
                } else if ((expec_del_date.before(p_date))) {
                    Constants.customToast(mContext, mContext.getResources().getString(R.string.expected_delivery_date_can_not_be_smaller), 1);
                } else {
                    cv.clear();
                    cv.put("po_expected_delievery_date", expected_delievery_date);
                    cv.put("po_expiry_date", expiry_date);
                    cv.put("po_no", po_no);
                    cv.put("po_date", po_date);
                    cv.put("po_value", po_value);
                    long update_ExpiryAND_exceptedateDate = 0;
                    if (MODULEID.equalsIgnoreCase("137")) {
                        update_ExpiryAND_exceptedateDate = db.UpdateDataCAPTURESTORETABLE("SYNC_CAPTURESTORETABLE", cv, "temp_pro_order_id", current_orderid);
                    } else {
                        update_ExpiryAND_exceptedateDate = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    }
                    if (update_ExpiryAND_exceptedateDate > 0) {
                        db.insertStatusOfSyncData();
                    }
                    Constants.setPrefrence(ProductEditActivityRasna.this, "POExpiryDate", expiry_date);
                    Constants.setPrefrence(ProductEditActivityRasna.this, "POExpectedDelieveryDate", expected_delievery_date);


                    dialog.dismiss();
                    requestConfirmationDialog();
                }
            }
        });

        dialog.show();
        // Width and height are applied after show, making the dialog full width.
        dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Posts the time to tv_time and order_end_time on the UI thread. Parts are not zero-padded, so
     * 09:05:03 shows as 9:5:3.
     */
    public void doWork() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Date d = new Date();
                    String time = d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds();
                    tv_time.setText(time);
                    order_end_time = time;
                } catch (Exception e) {

                }
            }
        });
    }

    /*-------------------------------------------------------------------------*/
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    /**
     * Returns at once without fine or coarse permission. The last known location is fetched but
     * not stored; latitude and longitude come only from the update callback.
     */
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
     * The settings check carries no location requests, and updates start when it completes,
     * whether it succeeded or not.
     */
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    /**
     * Without permission nothing starts. Updates arrive on the main looper, so the callback can
     * set addrs_tv_rasna directly.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Stops the clock thread and removes the location callback before the activity is torn down.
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
