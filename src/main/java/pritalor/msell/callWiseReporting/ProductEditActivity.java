/*
 * Shows the cart of one retailer order held in the local tempdatastore table, lets the user change
 * line quantities or add products, and books the order through a chain of dialogs. onCreate picks
 * the order id from preferences by the TAG extra. prepareListData fills parallel static lists and
 * the adapter rows from the database, and setTotalValue shows the summed value. Booking may first
 * pass a server OTP and PIN check; then requestConfirmationDialog stamps location, device and
 * discount data onto the rows, splits rows by dealer and lowers local stock. Remarks, an optional
 * retailer image and an optional spreadsheet share follow, in that order.
 */
package pritalor.msell.callWiseReporting;

import android.Manifest;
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
 * Implements the list scroll callbacks so that a scroll change can close the soft keyboard.
 * Several fields are static so other classes can read the current tag and product ids through the
 * static getters. initData replaces those lists on each creation, so they hold only the rows of
 * the latest instance.
 */
public class ProductEditActivity extends AppCompatActivity implements AbsListView.OnScrollListener {
    /**
     * Request code for the speech recognizer. onActivityResult matches it and puts the first
     * spoken result into the remarks box.
     */
    private static final int REQUEST_CODE = 1234;
    /**
     * Either "current" or "previous", copied from the TAG extra in onCreate. It selects which
     * preference holds the order id and which query loads the rows, and it is passed on when the
     * screen restarts itself after an edit.
     */
    private static String Tag = "";
    private static final int TAKE_IMAGE = 2;
    /**
     * These lists and dealerid_array are filled in step by prepareListData, so index i in each one
     * describes the same cart row as position i of the list view.
     */
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> dealerid_array;
    /**
     * Set once a second by the clock thread to the time string shown on screen; being public and
     * static, it can be read from other classes.
     */
    public static String order_end_time = "";
    private ListView listview;
    private TextView total_text, mAfterDiscountTextView;
    TextView addrs_tv, tv_weight_qty;
    private TextView percenttv;
    /**
     * Numeric order total set by setTotalValue. The scheme dialog's No answer uses it to reset the
     * after-discount box. It stays 0.0 when the stored total is empty.
     */
    private double totalSaleValue;
    /**
     * Last location from the fused location callback. Both stay 0.0 until a location arrives, and
     * they are written onto the order rows at confirmation.
     */
    private double latitude, longitude;
    String retailer_name = "";
    String po_no = "";
    String po_date = "";
    String po_value = "";
    String temp_pro_current_date = "";
    EditText expiry_date_et, expected_delievery_date_et;
    EditText po_no_et, po_date_et, po_value_et;
    private ImageView img_attendence, mSchemeImage;
    private EditText prod_qty, prod_value;
    EditText mDiscountTextView;
    private LinearLayout total_sumValue_layout;
    private String p_name, p_qty, p_value, retailer, scheme, value, value_to,
            per;
    private Context mContext;
    private DataBaseManipulate db;
    /**
     * One ContentValues reused for most database writes. Each use clears it first, so keys from an
     * earlier write are not carried into the next update.
     */
    private ContentValues cv;
    /**
     * dis keeps the latest scheme discount computed by discountvalue. totalAmount and finalAmount
     * are the footer sums of the spreadsheet export.
     */
    private Double dis = 0.0, totalAmount = 0.0, finalAmount = 0.0;
    private GPSTracker gps;
    private Uri fileUri;
    Cursor cursor;
    private String total_sum;
    ProductEditAdapterNew adapter;
    private String orderidForRemarks, productname, productvalue,
            productqty;
    private String retailername;
    private ArrayList<String> mSchemeArrayList;
    File image1;
    /**
     * Id of the order whose rows are shown and updated. prepareListData may replace it with a
     * fresh id when a previous order is copied, and every later tempdatastore update keys on this
     * value.
     */
    private String image, current_orderid = "";
    private String enter_qty = "", value_str = "", prod_qty_str = "",
            retailer_id = "", weight_qty;
    /**
     * df keeps at most three decimals and drops trailing zeros, so 37.5 prints as 37.5 and 2.3456
     * as 2.346.
     */
    private DecimalFormat df = new DecimalFormat("#.###"),
            decimalFormat = new DecimalFormat("##.###");
    private boolean qty_flag = false;
    File dir;
    private File mediaFile = null;
    /**
     * mcc_mnc_lac_cellId holds the value from Constants.getMcc_Mnc_Lac_CellId; when it reads
     * false, ignoring case, a toast asks for a SIM. geo_address is the address text for the latest
     * location.
     */
    private String geo_address = "", mcc_mnc_lac_cellId = "";
    private Thread clockThread;
    String image_path = "";
    /**
     * gps_status is "1" while the GPS provider is off and "0" while it is on, as set in onResume.
     * battery_status is the battery percentage as text.
     */
    private String battery_status = "", gps_status = "";
    private GetSyncData syncdata;
    /**
     * Full path of the spreadsheet last written by exportToExcel. It is rebuilt from the same
     * directory and file name just before sharing.
     */
    private static String SYNC_FILE_PATH;

    private String mRemarks = "";
    /**
     * Order duration from Constants.getTimeDifference. It is set only on a non-empty remarks
     * submit and stays null until then, so the other remark paths may store null.
     */
    String take_order_final_time;
    String end_time = "";
    private String date, timeStamp;
    private int mREQUEST_CODE = 1;

    /**
     * Three lists built together from the dealers table, so the same index gives a dealer's model,
     * name and id. The index of a row's dealer id in arrdealerId becomes that row's spinner
     * selection.
     */
    ArrayList<ProductEditDealerSpinnerModel> dealerSpinnerList;
    ArrayList<String> arrdealerName, arrdealerId;

    /**
     * The client and callback are replaced on every getLatLongAndMccMncLac call, after the old
     * callback is removed, so repeated onResume calls do not stack several update streams.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * Ids read from preferences in onCreate and initData. currentDealerId is the dealer whose rows
     * keep the current order id when rows are split by dealer at confirmation.
     */
    String beat_id = "", currentDealerId = "", imei = "", user_id = "";
    private ArrayList<ProductEditModel> mProductEditmodelArrayList;
    /**
     * Rows handed to ProductEditAdapterNew, one per cart row, in the same order as the static
     * lists.
     */
    ArrayList<ProductEditAdapterNewModel> mProductEditAdapterNewArrayList;
    TextView tv_time;
    /**
     * PIN typed in the verification dialog. It is cleared when that dialog is cancelled.
     */
    private String userPin = "";
    private EditText orderPinEt;
    private Button orderSubmitBtn, orderCancelBtn;
    private Dialog orderDialog;
    private TextView orderTimer;
    /**
     * Five-minute timer that closes the PIN dialog. It is kept in a field so a new run can cancel
     * the old one.
     */
    private CountDownTimer orderCountDownTimer;
    private ImageView mDialogAddRemarksspeak;
    private Button mDialogAddRemarksButton, mDialogAddRemarksButton1;
    private EditText mDialogRemarksEditText;
    private Dialog mDialog;
    private SpeechRecognizer speechRecognizer;
    /**
     * One pattern serves both the text written by the three date pickers and the parse on submit,
     * so the comparison of the two dates depends on the boxes holding yyyy-MM-dd text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by the three date pickers, so each picker opens on the date last chosen in any of
     * them.
     */
    Calendar myCalendar;
    /**
     * The two strings hold the text submitted in the date dialog. exp_date and expec_del_date hold
     * the parsed values used for the comparison.
     */
    String expiry_date = "", expected_delievery_date = "";
    String customerNumber;
    Date exp_date, expec_del_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productedit_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        tv_weight_qty = findViewById(R.id.weight_qty);
        toolbar.setTitle(R.string.cart);
        setSupportActionBar(toolbar);
        myCalendar = Calendar.getInstance();
        initData();
        // Starts the fused location updates that fill latitude, longitude and the address line
        // used later at confirmation.
        getLatLongAndMccMncLac();
        orderidForRemarks = Constants.getPrefrence(mContext, "new_orderid");
        currentDealerId = Constants.getPrefrence(mContext, "DEALERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        Tag = getIntent().getStringExtra("TAG");

        beat_id = Constants.getPrefrence(mContext, "BEATID");

        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
        }
        // Loads dealers and cart rows. For a previous order this may copy the rows under a new id
        // and switch current_orderid before the total and the adapter read it.
        prepareListData(current_orderid);

        // An empty cart hides the totals block and skips setTotalValue, so the discount watcher is
        // not attached either.
        if (prod_idarray.size() == 0) {
            total_sumValue_layout.setVisibility(View.GONE);
        } else {
            total_sumValue_layout.setVisibility(View.VISIBLE);
            setTotalValue();
        }

        setAdapter();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes the static lists, which prepareListData filled in the same
                // order as the adapter rows. The rate and weight value are read fresh from the
                // product table by id, not from the row.
                String p_id = prod_idarray.get(position);
                String productName = (String) listview.getItemAtPosition(position);
                String p_value = db.getproduct_value(p_id);
                String p_weight_value = db.getproduct_weight_value(p_id);
                String productQty = prod_qtyarray.get(position);
                showDialog(p_id, productName, p_value, p_weight_value, productQty);

            }
        });

        // Both branches hand over to an add-product screen and finish this one, so the cart is
        // rebuilt by a new instance on return. AddSecondaryProductRajdhani opens when the EDITRATE
        // url name equals editRate, ignoring case; AddSecondaryProduct opens otherwise.
        findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db.getCompanyId();
                String urlName = db.getUrlName("EDITRATE");
                if (!TextUtils.isEmpty(urlName) && urlName.equalsIgnoreCase("editRate")) {
                    Intent intent = new Intent(mContext, AddSecondaryProductRajdhani.class);
                    intent.putExtra("ACTIVITY_TAG", "productedit_activity");
                    // BUTTON_TAG carries the current tag to the next screen. For a previous order,
                    // preTOcurrent becomes true12 when checkIfPreviousOrderDataExistInSameDate
                    // counts any row for today, this retailer and this order id, and true when it
                    // counts none.
                    Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
                    if (Tag.equals("previous")) {
                        int prevcount = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid);

                        if (prevcount > 0) {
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
                        int prevcount = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid);

                        if (prevcount > 0) {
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

        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When getOtherModuleId returns 3, booking first goes through the customer OTP and
                // PIN check (upadateOrderPin, checkOTP, orderSubmitMessage, checkRetailer), which
                // ends in requestConfirmationDialog. Any other value opens that confirmation
                // directly.
                String otpCheck = db.getOtherModuleId();
                db.getUrlName("EXPECTEDDATEANDEXPIRYDATE");
                if (otpCheck.equals("3")) {
                    upadateOrderPin();
                } else {
                    requestConfirmationDialog();
                }
            }
        });
    }

    /**
     * Runs the OTP step only for a contact number of exactly ten characters and only while a
     * network is connected. For example, a stored number of nine characters stops here with a
     * toast and nothing is sent.
     */
    private void upadateOrderPin() {
        customerNumber = db.getRetailerContactNo(retailer_id);
        if (customerNumber.length() == 10) {
            if (ConnectionCheck.isConnected(this) == NetworkUtils.TYPE_NOT_CONNECTED) {
                Constants.customToast(mContext, "Please connect internet", 2);
            } else {
                checkOTP();
            }
        } else {
            Constants.customToast(mContext, "Please fill 10 digit mobile no.", 1);
        }
    }



    /**
     * Asks the server at the ORDER_CHECK_OTP url, read from the database, to start verification
     * for this order and retailer. Every field goes as a multipart text part; the part in the
     * beat_id slot holds the User_id preference. A 200 reply with a true response flag shows the
     * server message and opens the PIN dialog. A false flag only shows the message, and other
     * codes or failures just close the progress dialog.
     */
    private void checkOTP() {
        final ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        dialog.show();
        try {
            date = Validation.getDate();
            String time = Validation.getTime();
            String userId = Constants.getPrefrence(mContext, "User_id");
            String companyId = db.getCompanyId();
            RequestBody mobile = RequestBody.create(MediaType.parse("multipart/form-data"), customerNumber);
            RequestBody orderIds = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody retailerId = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody beat_id = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
            RequestBody comapnyIds = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            // The time stamp is today's date and the current time joined by one space.
            RequestBody dateTime = RequestBody.create(MediaType.parse("multipart/form-data"), date + " " + time);

            String url = db.getUrlList("ORDER_CHECK_OTP");
            Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class).getCheckOTPFOROrderBooking(url, retailerId, orderIds, mobile, dateTime, beat_id, comapnyIds);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        Boolean response1 = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        if (response1) {
                            dialog.dismiss();
                            Constants.customToast(mContext, message, 0);
                            orderSubmitMessage();
                        } else {
                            Constants.customToast(mContext, message, 1);
                            dialog.dismiss();
                        }

                    } else {
                        dialog.dismiss();
                    }
                    // Dismiss also runs after every branch so the spinner closes on each path;
                    // dismissing a dialog that is already closed has no effect.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Opens the PIN entry dialog and starts its five-minute timer. Submit does nothing while the
     * trimmed text is empty; otherwise the PIN is kept in userPin and sent by checkRetailer.
     * Cancel clears the PIN and opens orderCancelDialog, which can discard the whole cart.
     */
    private void orderSubmitMessage() {
        orderDialog = new Dialog(mContext);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order_submit);
        orderDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(orderDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.50f;
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        orderDialog.getWindow().setAttributes(lWindowParams);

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
                if (!orderPinEt.getText().toString().trim().isEmpty()) {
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
     * Counts down 300000 ms, which is five minutes, in one-second ticks that do nothing. At the
     * end it clears the timer text and closes the PIN dialog. Any earlier timer is cancelled
     * first, so an earlier run does not also fire on the dialog.
     */
    private void orderTimer2() {
        if (orderCountDownTimer != null) {
            orderCountDownTimer.cancel();
        }
        orderCountDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                orderTimer.setText("");
                orderDialog.dismiss();
            }
        }.start();
    }

    /**
     * Sends the typed PIN with the retailer, order, user and company ids to the ORDER_SUBMISSION
     * url. Only a 200 reply with a true response flag continues to requestConfirmationDialog. A
     * false flag shows the server message and leaves the order unbooked, so the user can begin
     * again from the book button.
     */
    private void checkRetailer(String userPin) {
        final ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setMessage(mContext.getResources().getString(R.string.loading_dialog_msg));
        dialog.show();
        try {
            String userId = Constants.getPrefrence(mContext, "User_id");
            String companyId = db.getCompanyId();
            RequestBody retailerId = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody orderIds = RequestBody.create(MediaType.parse("multipart/form-data"), current_orderid);
            RequestBody userpin = RequestBody.create(MediaType.parse("multipart/form-data"), userPin);
            RequestBody beat_id = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
            RequestBody comapnyIds = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);

            String url = db.getUrlList("ORDER_SUBMISSION");
            Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class).getVerifyOrderData(url, retailerId, orderIds, userpin, beat_id, comapnyIds);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        Boolean response1 = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        if (response1) {
                            dialog.dismiss();
                            requestConfirmationDialog();
                        } else {
                            Constants.customToast(mContext, message, 1);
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
        } catch (Exception ex) {
            ex.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Asks whether to leave without verifying the order. In the shared dialog layout, btn_cancel
     * is labelled No and Ok_btn is labelled Yes. Both answers close the dialog and finish the
     * screen; only Yes shows the not-verified toast.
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

        ImageView dialogImage = dialogSMS.findViewById(R.id.title_icon);
        TextView dialog_txt_title = dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView dialog_txt = dialogSMS.findViewById(R.id.text_dialog);
        Button dialog_btn_yes = dialogSMS.findViewById(R.id.btn_cancel);
        Button dialog_btn_no = dialogSMS.findViewById(R.id.Ok_btn);

        dialogImage.setImageResource(android.R.drawable.ic_dialog_alert);
        dialog_txt_title.setText("Cancel Order !!!");
        dialog_txt.setText("Do you really want to not verify the Order ?");
        dialog_btn_yes.setText("No");
        dialog_btn_no.setText("Yes");

        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Constants.customToast(mContext, "Your order is not verified", 0);
                dialogSMS.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        });

        dialog_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogSMS.dismiss();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        });

        dialogSMS.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();

        getLatLongAndMccMncLac();
        battery_status = Constants.getBatteryPercentage(mContext) + "";

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";

        } else {
            gps_status = "0";

        }

    }

    /**
     * Prompts only when the GPS provider is off; network location alone still counts as off here.
     */
    private void gpsEnabledCheck() {

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }


    }

    /**
     * The dialog cannot be dismissed any other way. Yes opens the system location settings and
     * leaves this screen open, and onResume checks again on return. No cancels the dialog and
     * finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                @SuppressWarnings("unused") final int id) {
                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(settingsIntent);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                dialog.cancel();
                finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the dealer lists, then reads the cart rows of cu_order_id with the query that matches
     * Tag and appends each row to the static lists and the adapter list. For a previous order with
     * no same-day copy found, each row is also written to tempdatastore again under a new order
     * id, so editing works on a copy dated today.
     */
    private void prepareListData(String cu_order_id) {
        Cursor k = db.getAllDealers();
        dealerSpinnerList = new ArrayList<ProductEditDealerSpinnerModel>();
        arrdealerName = new ArrayList<>();
        arrdealerId = new ArrayList<>();
        if (k != null && k.getCount() > 0) {
            while (k.moveToNext()) {
                String dealerId = k.getString(k.getColumnIndex("_id"));
                String dealerName = k.getString(k.getColumnIndex("DealerName"));
                ProductEditDealerSpinnerModel projectListModel = new ProductEditDealerSpinnerModel(dealerId, dealerName);
                arrdealerId.add(dealerId);
                dealerSpinnerList.add(projectListModel);
                arrdealerName.add(dealerName);
            }
        }

        k.close();

        // current_orderid is read again here, but the queries use cu_order_id, the value passed
        // in.
        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
            cursor = db.getAllfillProduct(cu_order_id);

        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
            cursor = db.getAllfillProductPrevious(cu_order_id);

        }
        // Candidate id for a copied previous order: Validation.orderId() with the user id
        // appended. Each copied row's uid appends the user id once more, so product P, order id O
        // and user U give P, O, U, U in that order.
        String newOrderId = Validation.orderId() + user_id;
        // we are retrive value from temp_datastore_order_table and
        // the
        // product dealer list.
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String productName = cursor.getString(cursor
                                .getColumnIndex("temp_pro_child_name"));
                        String productQty = cursor.getString(cursor
                                .getColumnIndex("temp_pro_qty"));
                        String productvalue = cursor.getString(cursor
                                .getColumnIndex("temp_pro_total_value"));
                        String productid = cursor.getString(cursor
                                .getColumnIndex("temp_pro_child_id"));
                        String dealerid = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                        // Spinner position for the row is the index of its dealer id in
                        // arrdealerId, or -1 when the dealer is missing from the dealers table.
                        // With dealers d1, d2 and d3, a row for d3 gets 2.
                        int position = arrdealerId.indexOf(dealerid);
                        String productscheme = cursor.getString(cursor
                                .getColumnIndex("temp_pro_scheme"));
                        String productrate = cursor.getString(cursor
                                .getColumnIndex("temp_pro_rate"));
                        String productWeightQty = cursor.getString(cursor
                                .getColumnIndex("temp_pro_weight_qty"));
                        String product_weight_rate = cursor.getString(cursor
                                .getColumnIndex("temp_pro_weight_rate"));
                        String cat_id = cursor.getString(cursor
                                .getColumnIndex("temp_pro_category_id"));
                        String cat_name = cursor.getString(cursor
                                .getColumnIndex("temp_pro_category_name"));
                        String pro_qty = cursor.getString(cursor
                                .getColumnIndex("temp_pro_qty"));
                        String pro_mrp = cursor.getString(cursor
                                .getColumnIndex("temp_pro_mrp"));
                        String pro_baseprice = cursor.getString(cursor
                                .getColumnIndex("temp_pro_baseprice"));
                        String pro_total_value = cursor.getString(cursor
                                .getColumnIndex("temp_pro_total_value"));
                        String pro_group_id = cursor.getString(cursor
                                .getColumnIndex("temp_pro_group_id"));
                        String p_id = cursor.getString(cursor
                                .getColumnIndex("temp_pro_child_id"));
                        String stock_value = cursor
                                .getString(cursor
                                        .getColumnIndex("temp_pro_stock_value"));
                        String booked_order_type = cursor.getString(cursor
                                .getColumnIndex("booked_order_type"));
                        String grpIdChildIdCon = cursor.getString(cursor.getColumnIndex("temp_pro_grpId_childId"));
                        String uid = cursor
                                .getString(cursor
                                        .getColumnIndex("temp_pro_uid"));
                        temp_pro_current_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                        String orderid2 = cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));
                        Log.e("ProductEditActivity", "previous orderId1=" + orderid2);
                        String temp_pro_focus = cursor.getString(cursor.getColumnIndex("temp_pro_focus"));
                        String temp_pro_classification_value = cursor.getString(cursor.getColumnIndex("temp_pro_classification_value"));
                        String temp_pro_rate = cursor.getString(cursor.getColumnIndex("temp_pro_rate"));

                        Log.e("ProductEditASctivity", "delete status updated123==" + cursor.getString(cursor.getColumnIndex("delete_status")));

                        String P_Id = p_id + newOrderId + user_id;
                        // This check runs for every row, before that row is copied, with the id
                        // passed in. When it finds rows for today, this retailer and that id, the
                        // row is not copied.
                        Cursor check_Order = db.checkPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, cu_order_id);
                        int total_entries1 = check_Order.getCount();
                        check_Order.close();
                        // The copy is marked done and not booked. It takes the current beat,
                        // retailer and user, and gets today's date and time in place of the old
                        // ones.
                        if (Tag.equalsIgnoreCase("previous") && total_entries1 <= 0) {
                            ContentValues cv1 = new ContentValues();
                            cv1.put("temp_pro_child_name", productName);
                            cv1.put("temp_pro_qty", productQty);
                            cv1.put("temp_pro_weight_qty", productWeightQty);
                            cv1.put("temp_pro_total_value", productvalue);
                            cv1.put("temp_pro_child_id", productid);
                            cv1.put("temp_pro_dealerid", dealerid);
                            cv1.put("temp_pro_scheme", productscheme);
                            cv1.put("temp_pro_rate", productrate);
                            cv1.put("temp_pro_beatid", beat_id);
                            cv1.put("temp_pro_uid", P_Id);
                            cv1.put("retailer_name", retailer_name);
                            cv1.put("temp_pro_retailerid", retailer_id);
                            cv1.put("temp_pro_order_id", newOrderId);
                            cv1.put("temp_pro_current_time",
                                    Validation.getTime());
                            cv1.put("temp_pro_orderstatus", "done");
                            cv1.put("temp_pro_category_id", cat_id);
                            cv1.put("temp_pro_category_name", cat_name);
                            // Some columns are put twice from the same cursor column.
                            // ContentValues keeps the later value, so each column is written once.
                            cv1.put("temp_pro_qty", pro_qty);
                            cv1.put("temp_pro_mrp", pro_mrp);
                            cv1.put("temp_pro_baseprice", pro_baseprice);
                            cv1.put("temp_pro_total_value", pro_total_value);
                            cv1.put("temp_pro_group_id", pro_group_id);
                            cv1.put("temp_pro_child_id", p_id);
                            cv1.put("temp_pro_stock_value", stock_value);
                            cv1.put("booked_order_type", "false");
                            cv1.put("temp_pro_current_date",
                                    Validation.getDate());
                            cv1.put("temp_pro_grpId_childId", grpIdChildIdCon);
                            cv1.put("temp_pro_focus", temp_pro_focus);
                            cv1.put("temp_pro_weight_rate", product_weight_rate);
                            cv1.put("temp_pro_classification_value", temp_pro_classification_value);
                            cv1.put("temp_pro_rate", temp_pro_rate);

                            // After a copied row is stored, the new id becomes both the
                            // previous_orderid preference and current_orderid, so the adapter, the
                            // totals and later updates work on the copy.
                            long flag = db.InsertData("tempdatastore", cv1, "id");
                            if (flag > 0) {
                                Log.e("ProductEditActivity", "Previous Data inserted");
                                Constants.setPrefrence(mContext, "previous_orderid", newOrderId);
                                current_orderid = newOrderId;
                            }
                        }

                        // insert the products value in arraylist for show data
                        // on listview with the help of adapter
                        prod_namearray.add(productName);
                        prod_qtyarray.add(productQty);
                        prod_valuearray.add(productvalue);
                        prod_idarray.add(productid);
                        dealerid_array.add(dealerid);
                        mSchemeArrayList.add(productscheme);
                        // The row model gets an empty last argument; the dealer spinner index is
                        // set separately on the next line.
                        ProductEditAdapterNewModel productEditAdapterNewModel = new ProductEditAdapterNewModel(productid, productName, productQty, productvalue, productscheme, dealerid, productrate, productWeightQty, product_weight_rate, "");
                        productEditAdapterNewModel.setSpinnerData(String.valueOf(position));
                        mProductEditAdapterNewArrayList.add(productEditAdapterNewModel);
                    } while (cursor.moveToNext());
                }

                cursor.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is also closed here, so an exception part way through the rows still
            // releases it.
            if (cursor != null)
                cursor.close();
        }
    }


    /**
     * Edits one cart row. The value box is disabled and is set only by the quantity watcher, from
     * the product rate and weight value. Save writes the typed quantity and the computed value to
     * the tempdatastore row matching current_orderid and p_id.
     */
    private void showDialog(final String p_id, String productName,
                            final String p_value, final String p_w_value, String productQty) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lWindowParams);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        prod_value.setEnabled(false);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.btn_no);
        text.setText(productName);
        prod_qty.setText(productQty);
        prod_value.setText(p_value);
        prod_qty.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
                // An empty box counts as quantity 0, so clearing it shows a value of 0, or only
                // the weight value when there is one.
                enter_qty = s.toString();
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                // without a weight value only quantity times rate counts
                if (p_w_value.equals("") || p_w_value.equals("0") || p_w_value.isEmpty()) {
                    double final_val = Double.parseDouble(enter_qty)
                            * Double.parseDouble(p_value);
                    prod_value.setText(String.valueOf(df.format(final_val)));
                } else {
                    double wVal = Double.parseDouble(p_w_value);
                    double final_val = (Double.parseDouble(enter_qty) * Double
                            .parseDouble(p_value)) + wVal;
                    prod_value.setText(String.valueOf(df.format(final_val)));
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                // An empty quantity box leaves the value box at 0, so it is the quantity check
                // that stops the save with this toast.
                if (prod_qty_str.equals("") || value_str.equals("")) {
                    Toast.makeText(mContext, "Please Fill Quantity !!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("temp_pro_qty", prod_qty_str);
                    cv.put("temp_pro_total_value", value_str);
                    // UpdateProduct returns the affected count. When it is 0, the dialog just
                    // closes and the list keeps its old numbers.
                    long k = db.UpdateProduct("tempdatastore", cv,
                            current_orderid, p_id);
                    // After a successful update, a new ProductEditActivity with the same TAG is
                    // started to show the reloaded list, and this instance is finished.
                    if (k > 0) {
                        Intent intent = new Intent(mContext,
                                ProductEditActivity.class);
                        intent.putExtra("TAG", Tag);
                        startActivity(intent);
                        finish();
                    }

                    dialog.dismiss();

                }
            }
        });

        dialogButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                dialog.dismiss();


            }
        });

        dialog.show();


    }

    /**
     * Confirms leaving the cart. Yes (Ok_btn) deletes the order's rows through deleteSaleOrder
     * with the flag false, then goes to PreviousBookingActivity for a previous order or to
     * Retailer otherwise. No only closes the dialog. The PIN dialog's cancel and the date dialog's
     * cancel also lead here.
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

        ImageView dialogImage = (ImageView) dialogSMS.findViewById(R.id.title_icon);
        TextView dialog_txt_title = (TextView) dialogSMS.findViewById(R.id.txt_dialog_title);
        TextView dialog_txt = (TextView) dialogSMS.findViewById(R.id.text_dialog);
        Button dialog_btn_yes = (Button) dialogSMS.findViewById(R.id.btn_cancel);
        Button dialog_btn_no = (Button) dialogSMS.findViewById(R.id.Ok_btn);

        dialogImage.setImageResource(android.R.drawable.ic_dialog_alert);
        dialog_txt_title.setText(getResources().getString(R.string.order_cancel));
        dialog_txt.setText(getResources().getString(R.string.do_you_really_want));
        dialog_btn_yes.setText(getResources().getString(R.string.pro_no));
        dialog_btn_no.setText(getResources().getString(R.string.pro_yes));

        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                db.deleteSaleOrder("tempdatastore", current_orderid, "false");
                if (Tag.equalsIgnoreCase("previous")) {
                    startActivity(new Intent(ProductEditActivity.this, PreviousBookingActivity.class));
                } else {
                    dialogSMS.dismiss();
                    startActivity(new Intent(mContext, Retailer.class));
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    finish();
                }
                // Runs on both paths, so a previous order also finishes this screen. On the
                // current path the earlier finish has already run and the transition is set again.
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        dialog_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogSMS.dismiss();
            }
        });
        dialogSMS.show();
    }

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
     * Static access to a row's product id for other classes. The index must be below the size of
     * the list filled by the latest prepareListData, or get throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int pos) {
        String k = prod_idarray.get(pos);
        return k;
    }

    /**
     * Returns the tag of the latest instance. Because the field is static, the value outlives the
     * activity until another instance sets it.
     */
    public static String getActivity_Tag() {
        return Tag;
    }


    /**
     * Creates the database helper, the shared ContentValues, the static lists and the view
     * references that later steps rely on. It then starts the one-second clock thread, which
     * onDestroy interrupts. The weight column heading reads Weight Qty when the WEIGHT_ASSIGN url
     * name matches, ignoring case, and shows the product rate string otherwise.
     */
    private void initData() {
        mContext = ProductEditActivity.this;
        db = new DataBaseManipulate(ProductEditActivity.this);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
        syncdata = new GetSyncData(mContext);
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        prod_idarray = new ArrayList<String>();
        dealerid_array = new ArrayList<>();
        mSchemeArrayList = new ArrayList<>();
        user_id = Constants.getPrefrence(mContext, "User_id");

        String urlname = db.getUrlName("WEIGHT_ASSIGN");
        if (!TextUtils.isEmpty(urlname) && urlname.equalsIgnoreCase("WEIGHT_ASSIGN")) {
            tv_weight_qty.setText("Weight Qty");
        } else {
            tv_weight_qty.setText(R.string.product_rate);
        }

        mProductEditmodelArrayList = new ArrayList<ProductEditModel>();
        mProductEditAdapterNewArrayList = new ArrayList<ProductEditAdapterNewModel>();
        // retailer_id comes from the RETAILERID preference. It keys the copies of previous orders,
        // the OTP request, the location lookup and the final status updates.
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
        mSchemeImage = findViewById(R.id.scheme_image);
        listview = findViewById(R.id.mainlistview);
        total_sumValue_layout = findViewById(R.id.total_sum_value);
        total_text = findViewById(R.id.totalvalurofallproduct);
        percenttv = findViewById(R.id.percent_tv);
        mDiscountTextView = findViewById(R.id.totaldiscoutproduct);
        mAfterDiscountTextView = findViewById(R.id.totalvalueofdiscount);
        tv_time = findViewById(R.id.tv_time);
        addrs_tv = findViewById(R.id.addrs_tv);
        CountDownRunner runner = new CountDownRunner();
        clockThread = new Thread(runner);
        clockThread.start();
    }

    /**
     * Must follow prepareListData, since the adapter takes current_orderid and the row lists as
     * they stand at this moment. The adapter receives the id string by value, so a later
     * reassignment of current_orderid does not reach it.
     */
    void setAdapter() {
        Log.e("ProductEditActivity", "previous orderId11=" + current_orderid);
        adapter = new ProductEditAdapterNew(mContext, mProductEditAdapterNewArrayList, dealerSpinnerList, current_orderid, arrdealerName, Tag);
        listview.setAdapter(adapter);
    }

    /**
     * Reads the order total from getTotalsome for current_orderid. A null or empty result shows 0
     * and sets total_sum to "0" for the scheme math. Otherwise the total appears with at most two
     * decimals in both the total and after-discount boxes, so 1234.567 shows as 1234.57.
     */
    public void setTotalValue() {
        total_sum = db.getTotalsome(current_orderid);
        if (total_sum == null || total_sum.isEmpty()) {
            total_sum = "0";
            total_text.setText("0");
        } else {
            totalSaleValue = Double.valueOf(total_sum);
            total_text.setText(new DecimalFormat("#.##").format(totalSaleValue));
            mAfterDiscountTextView.setText(new DecimalFormat("#.##").format(totalSaleValue));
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A discount that starts with a dot is cleared at once, so ".5" cannot be entered,
                // while "0.5" is accepted.
                if (s.toString().startsWith(".")) {
                    s.clear();
                }
                // The after-discount value is the shown total text, already rounded to two places,
                // minus the typed discount. With total 500 and discount 25 the box shows 475.0,
                // and an empty discount counts as 0.
                double totalSaleValue = Double.valueOf(total_text.getText().toString());
                double discount = 0.0;
                if (!s.toString().equals("")) {
                    discount = Double.valueOf(s.toString());
                }
                double after_dis = totalSaleValue - discount;
                mAfterDiscountTextView.setText(String.valueOf(after_dis));
            }

        });

    }

    /**
     * Applies the retailer scheme slabs to total_sum. For each slab row, a total between value and
     * value_to inclusive, or above value_to, gives a discount of total / 100 × scheme_per. With
     * total 2000 and a 1000–5000 slab at 5, the discount is 100.00 and the after value is 1900.00.
     * Each matching row overwrites the label, the discount and dis, and every row rewrites the
     * after-discount text with the latest dis.
     */
    public void discountvalue() {
        Cursor cursor = db.schemeReportRetailer();
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            value = cursor
                                    .getString(cursor.getColumnIndex("value"));
                            value_to = cursor.getString(cursor
                                    .getColumnIndex("value_to"));
                            per = cursor.getString(cursor
                                    .getColumnIndex("scheme_per"));
                            Double valueTotal = Double.parseDouble(total_sum);
                            if (valueTotal >= Double.parseDouble(value) && valueTotal <= Double.parseDouble(value_to)) {
                                dis = (valueTotal / 100) * Double.parseDouble(per);
                                percenttv.setText("Discount Value : " + per + "%");
                                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));
                            }
                            // A total above value_to gets the same percentage as one inside the
                            // slab, so a total past the top of a slab keeps that slab's rate.
                            if (valueTotal > Double.parseDouble(value_to)) {
                                dis = (valueTotal / 100) * Double.parseDouble(per);
                                percenttv.setText("Discount Value : " + per + "%");
                                mDiscountTextView.setText(String.format("%.2f", new BigDecimal(dis)));
                            }
                            double afterAdd = valueTotal - dis;
                            mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(afterAdd)));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the cell and SIM data, then replaces any earlier location client and callback and
     * starts high-accuracy updates. A null location in a result resets the coordinates to 0.0 and
     * blanks the address line.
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
                    List<Location> locations = locationResult.getLocations();
                    for (Location location : locations) {
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mContext);
                            addrs_tv.setText(geo_address);
                        } else {
                            latitude = 0.0;
                            longitude = 0.0;
                            addrs_tv.setText(" ");
                        }


                    }
                }
            };
            // createLocationRequest has to run before checkForNewLocation, because the update
            // request that it starts uses locationRequest.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Direct camera capture for devices below API level R; on newer devices this method does
     * nothing. Without storage permission it only requests it, and the method has to be called
     * again. The photo goes to a temp file under Pictures/BaseProductAllImage, named from the
     * current time. It is handed to the camera through the package's .provider FileProvider, with
     * request code 100.
     */
    public void Camera_On() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                MarshMallowPermission mPermission = new MarshMallowPermission(this);
                if (!mPermission.checkPermissionForExternalStorage()) {
                    mPermission.requestPermissionForExternalStorage();
                } else {
                    if (getPackageManager().hasSystemFeature(
                            PackageManager.FEATURE_CAMERA)) {
                        dir = new File(
                                android.os.Environment
                                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                "BaseProductAllImage");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                        String formattedDate = df.format(c.getTime());
                        // createTempFile appends its own generated part after the time prefix, so
                        // two photos in the same second still get different files.
                        image1 = File.createTempFile(formattedDate, ".jpg", dir);
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri imageUri = FileProvider.getUriForFile(
                                    mContext,
                                    getPackageName()
                                            + ".provider", image1);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        } else {
                            Uri imageUri = Uri.fromFile(image1);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        }
                        startActivityForResult(intent, 100);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three request codes arrive here. Code 1 comes from the share chooser opened by exportToExcel
     * and leads to Retailer whatever the result. Code 100 with OK comes from
     * RetailerImageActivity; its image path is saved on every row of the order before the share
     * prompt. REQUEST_CODE with OK puts the first speech result into the remarks box.
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            startActivity(new Intent(mContext, Retailer.class));
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            finish();
        }

        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                // The result must carry the Retailer_Image extra. A missing one ends in the catch,
                // with nothing saved and no share prompt.
                image_path = data.getExtras().getString("Retailer_Image");
                image = new File(image_path).toString();
                cv.clear();
                cv.put("image", image);
                // image_status goes to 0 with the new image; requestConfirmationDialog had set it
                // to 1 on the retailer's rows.
                cv.put("image_status", "0");
                long l = db.UpdateData("tempdatastore", cv, "temp_pro_order_id",
                        current_orderid);
                // The share prompt follows only when some row was updated; with no matching rows
                // the flow stops on this screen.
                if (l > 0) {
                    sharedatadialog();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> results = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty()) {
                String data1 = results.get(0);
                mDialogRemarksEditText.setText(data1);
                // setText fires the text watcher first, which enables the mic, so the disable here
                // is the state left until the user edits the text.
                mDialogAddRemarksspeak.setEnabled(false);
            }
        }
    }

    /**
     * Asks whether to apply the scheme matching the current total. The prompt starts at 0 % and is
     * replaced by the scheme_per of any slab that contains the total or lies below it; the last
     * such slab wins. Yes (Ok_btn) calls discountvalue. No sets the discount to 0.00 and the
     * after-discount box to the full total.
     */
    private void requestAddSchemeProductiveDialog() {

        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lWindowParams);

        ImageView dialogImage = (ImageView) dialog
                .findViewById(R.id.title_icon);
        TextView dialog_txt_title = (TextView) dialog
                .findViewById(R.id.txt_dialog_title);
        TextView dialog_txt = (TextView) dialog.findViewById(R.id.text_dialog);
        Button dialog_btn_yes = (Button) dialog.findViewById(R.id.btn_cancel);
        Button dialog_btn_no = (Button) dialog.findViewById(R.id.Ok_btn);

        dialogImage.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        dialog_txt_title.setText("Scheme Information");
        dialog_txt.setText("Do you want to apply scheme ?");
        dialog_txt.setText("Do you want to apply " + 0 + " %scheme?");
        Cursor cursor = db.schemeReportRetailer();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        value = cursor
                                .getString(cursor.getColumnIndex("value"));
                        value_to = cursor
                                .getString(cursor.getColumnIndex("value_to"));
                        String per = cursor.getString(cursor
                                .getColumnIndex("scheme_per"));
                        Double valueTotal = Double.parseDouble(total_sum);
                        if (valueTotal >= Double.parseDouble(value) && valueTotal <= Double.parseDouble(value_to)) {
                            dialog_txt.setText("Do you want to apply  " + per + " % scheme ?");
                        }
                        if (valueTotal > Double.parseDouble(value_to)) {
                            dialog_txt.setText("Do you want to apply " + per + " % scheme ?");
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        dialog_btn_yes.setText("No");
        dialog_btn_no.setText("Yes");

        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                dialog.dismiss();
                discountvalue();
            }
        });

        dialog_btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                dialog.dismiss();
                percenttv.setText("Discount");
                mDiscountTextView.setText(String.format("%.2f", new BigDecimal("0.0")));
                mAfterDiscountTextView.setText(String.format("%.2f", new BigDecimal(totalSaleValue)));
            }
        });
        dialog.show();
    }

    /**
     * Collects PO details and two required dates before confirmation. Each date box opens a picker
     * on the shared calendar and receives yyyy-MM-dd text. On success the PO fields are written to
     * every row of the order, a sync status entry is added when any row changed, both dates go to
     * preferences, and the confirmation dialog opens.
     */
    private void expectedDateOrExpiryDateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_expiry_or_expected_date);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView dialog_txt_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        expiry_date_et = (EditText) dialog.findViewById(R.id.expiry_date_et);
        expected_delievery_date_et = (EditText) dialog.findViewById(R.id.expected_delievery_date_et);
        po_date_et = (EditText) dialog.findViewById(R.id.po_date);
        po_value_et = (EditText) dialog.findViewById(R.id.po_value_et);
        po_no_et = (EditText) dialog.findViewById(R.id.po_no_et);

        expiry_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ProductEditActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        expiry_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        po_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ProductEditActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        po_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        expected_delievery_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ProductEditActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        expected_delievery_date_et.setText(dateFormat.format(myCalendar.getTime()));
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        final Button dialog_btn_no = (Button) dialog.findViewById(R.id.Ok_btn);
        Button cancelBT = (Button) dialog.findViewById(R.id.cancel_button);
        // Cancel opens orderCancelDialog on top of this dialog without closing it, so answering No
        // there returns to the date form.
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCancelDialog();
            }
        });
        dialog_txt_title.setText("Mendatory To Fill");
        dialog_btn_no.setText("Submit");
        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                po_no = po_no_et.getText().toString();
                expiry_date = expiry_date_et.getText().toString();
                expected_delievery_date = expected_delievery_date_et.getText().toString();
                po_date = po_date_et.getText().toString();
                po_value = po_value_et.getText().toString();
                // Parsing happens before the empty checks. An empty or malformed date only prints
                // the exception and leaves the previous Date value in the field.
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
                } else if (expec_del_date.after(exp_date)) {
                    Constants.customToast(mContext, "Expected Delivery Date is not Greater than Expiry Date", 1);
                } else {
                    ContentValues cv1 = new ContentValues();
                    cv1.put("po_expected_delievery_date", expected_delievery_date);
                    cv1.put("po_expiry_date", expiry_date);
                    cv1.put("po_no", po_no);
                    cv1.put("po_date", po_date);
                    cv1.put("po_value", po_value);
                    long flag = db.UpdateData("tempdatastore", cv1, "temp_pro_order_id",
                            current_orderid);
                    if (flag > 0) {
                        db.insertStatusOfSyncData();
                    }

                    Constants.setPrefrence(ProductEditActivity.this, "POExpiryDate", expiry_date);
                    Constants.setPrefrence(ProductEditActivity.this, "POExpectedDelieveryDate", expected_delievery_date);
                    dialog.dismiss();
                    requestConfirmationDialog();
                }
            }
        });
        dialog.show();
    }


    /**
     * Final booking step. Confirm writes location, distance, cell, GPS, battery and user data onto
     * the order rows and marks the retailer's rows done. It moves rows of other dealers to their
     * own order ids and adds the order total to the month-to-date achievement. It stores the
     * discount and final amount and lowers product stock by the ordered quantity, then opens the
     * remarks dialog. Exit only closes the dialog and leaves the cart as it was.
     */
    private void requestConfirmationDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks1);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(mDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.50f;
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lWindowParams);
        TextView ttTV = (TextView) mDialog.findViewById(R.id.title_tv);
        ttTV.setText(getResources().getString(R.string.pro_are_u_sure));
        mDialogRemarksEditText = (EditText) mDialog
                .findViewById(R.id.addremarks_edittext);
        mDialogRemarksEditText.setVisibility(View.GONE);
        mDialogAddRemarksButton = (Button) mDialog
                .findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog
                .findViewById(R.id.addexit_btn);
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                user_id = Constants.getPrefrence(mContext, "User_id");

                // One pass per stored location of the retailer; a missing or "null" latitude or
                // longitude counts as 0.0. Each pass overwrites the same columns on all the
                // order's rows, so the last location row decides the stored distance.
                Cursor cursor = db.getRetailerLatlong1(retailer_id);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Double distance_difference = Double.valueOf(0);
                        String beat_map_lat = cursor.getString(cursor.getColumnIndex("lat"));
                        String beat_map_lng = cursor.getString(cursor.getColumnIndex("lng"));
                        if (beat_map_lat == null || beat_map_lat.isEmpty() || beat_map_lat.equals("null")) {
                            beat_map_lat = "0.0";
                        }
                        if (beat_map_lng == null || beat_map_lng.isEmpty() || beat_map_lng.equals("null")) {
                            beat_map_lng = "0.0";
                        }
                        distance_difference = Constants.distFrom(Double.parseDouble(beat_map_lat), Double.parseDouble(beat_map_lng),
                                latitude, longitude);
                        Location retailerLocation = new Location("");
                        retailerLocation.setLatitude(Double.parseDouble(beat_map_lat));
                        retailerLocation.setLongitude(Double.parseDouble(beat_map_lng));
                        Location curent = new Location("");
                        curent.setLatitude(latitude);
                        curent.setLongitude(longitude);
                        retailerLocation.distanceTo(curent);
                        String distance_status = null;
                        // distance_status is "1" below 10, in the units that Constants.distFrom
                        // returns, and "0" at 10 or more. For example, 9.4 gives "1" and 10.0
                        // gives "0".
                        if (distance_difference < 10) {
                            distance_status = "1";
                        } else {
                            distance_status = "0";
                        }
                        cv.clear();
                        cv.put("distance_status", distance_status);
                        cv.put("temp_pro_distance", String.valueOf(distance_difference));
                        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                        cv.put("temp_pro_latitude", latitude);
                        cv.put("temp_pro_longitude", longitude);
                        cv.put("temp_pro_geo_address", geo_address);
                        cv.put("temp_pro_gps_status", gps_status);
                        cv.put("temp_pro_battery_status", battery_status);
                        cv.put("temp_pro_user_id", user_id);
                        cv.put("booked_order_type", "true");
                        long k = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                        if (k > 0) {
                            db.insertStatusOfSyncData();
                            Log.e("ProductEditActivity", "Distance Status Data updated");
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }


                // this code will update database and do some
                // insertion in sqlite..
                cv.clear();
                // UpdateOrderStatus is called with the retailer id and done. It stamps
                // image_status 1, the location fields and the booked flag on the rows it matches.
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
                Cursor c = db.getAllfillProduct(current_orderid);
                try {
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            do {
                                String pro_id = c
                                        .getString(c
                                                .getColumnIndex("temp_pro_child_id"));
                                String pro_name = c
                                        .getString(c
                                                .getColumnIndex("temp_pro_child_name"));
                                String dealerId = c.getString(c.getColumnIndex("temp_pro_dealerid"));
                                // A row whose dealer differs from the DEALERID preference is moved
                                // off the current order onto its own id: Validation.orderId()
                                // followed by that dealer id. This splits one booking into one
                                // order per other dealer. Each moved row is marked "done", and
                                // insertStatusOfSyncData follows every successful move; the share
                                // prompt comes once, after the remarks and image prompts.
                                if (!dealerId.equals(currentDealerId)) {
                                    String orderId = Validation.orderId() + dealerId;
                                    cv.clear();
                                    cv.put("temp_pro_order_id", orderId);
                                    cv.put("temp_pro_orderstatus", "done");
                                    cv.put("delete_status", "0");
                                    cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
                                    cv.put("temp_pro_latitude", latitude);
                                    cv.put("temp_pro_longitude", longitude);
                                    cv.put("temp_pro_geo_address", geo_address);
                                    cv.put("temp_pro_user_id", user_id);
                                    cv.put("booked_order_type", "true");
                                    Log.e("ProductEdit", "dealerId==" + dealerId + ",orderId==" + orderId + ",prod==" + pro_name);
                                    long flag = db.UpdateOrderStatusforProduct11("tempdatastore", cv,
                                            pro_id, current_orderid);
                                    if (flag > 0) {
                                        db.insertStatusOfSyncData();
                                    }
                                }

                            } while (c.moveToNext());
                        }
                        c.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (c != null)
                        c.close();
                }
                Cursor cs = db.getUserInformation();
                try {
                    // Adds the order total to mtd_achievement in constants_flag. An empty stored
                    // value counts as 0.0, and the sum keeps at most three decimals, so 1500.5
                    // plus 249.75 is stored as 1750.25.
                    if (cs.getCount() > 0) {
                        cs.moveToFirst();
                        String mtdAchi = cs.getString(cs.getColumnIndex("mtd_achievement"));
                        if (mtdAchi == null || mtdAchi.isEmpty()) {
                            mtdAchi = "0.0";
                        }
                        Double mtdValue = Double.valueOf(mtdAchi) + Double.valueOf(total_sum);
                        String mtdDone = String.valueOf(df.format(mtdValue));
                        // This local ContentValues shadows the cv field, so the shared field is
                        // not touched by this update.
                        ContentValues cv = new ContentValues();
                        cv.put("mtd_achievement", mtdDone);
                        db.UpdateDataStatus("constants_flag", cv);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cs != null)
                        cs.close();
                }
                // The discount and after-discount texts are read from the screen as they stand, so
                // a typed discount or an applied scheme goes into temp_pro_discount and
                // temp_pro_finalamount.
                String finalDiscount = mDiscountTextView.getText().toString();
                String finalAmount = mAfterDiscountTextView.getText().toString();
                cv.clear();
                cv.put("temp_pro_orderstatus", "done");
                cv.put("temp_pro_discount", finalDiscount);
                cv.put("temp_pro_finalamount", finalAmount);
                cv.put("booked_order_type", "true");
                long flag = db.UpdateOrderStatus11("tempdatastore", cv, retailer_id);
                db.insertStatusOfSyncData();
                System.out.println("makingOrderbeforePrevious" + flag);
                db.checkOrderStatus(current_orderid);

                // Stock is read with current_orderid after the dealer split, so rows given another
                // order id above are not in this cursor. For each row the product_stock quantity
                // becomes stock minus quantity sold, with empty values as 0; stock 40 and quantity
                // 12 store "28.0".
                Cursor stockCursor = db.get_Stock_value(current_orderid);
                if (stockCursor.getCount() > 0) {
                    if (stockCursor.moveToFirst()) {
                        do {
                            String stockValue = stockCursor.getString(stockCursor.getColumnIndex("temp_pro_stock_value"));
                            String pid = stockCursor.getString(stockCursor.getColumnIndex("temp_pro_child_id"));
                            String sold = stockCursor.getString(stockCursor.getColumnIndex("temp_pro_qty"));
                            if (stockValue == null || stockValue.equals("") || stockValue.isEmpty()) {
                                stockValue = "0";
                            }
                            if (sold == null || sold.equals("") || sold.isEmpty()) {
                                sold = "0";
                            }
                            double stock_valu = Double.parseDouble(stockValue);
                            double sold_valu = Double.parseDouble(sold);
                            if (stockValue != null) {
                                if (stockValue.isEmpty()) {
                                    stockValue = "0";
                                }
                            }
                            if (sold != null) {
                                if (sold.isEmpty()) {
                                    sold = "0";
                                }
                            }
                            double rest = stock_valu - sold_valu;
                            String rest_firstcursor = String.valueOf(rest);
                            cv.clear();
                            cv.put("stock_qty", rest_firstcursor);
                            db.UpdateData("product_stock", cv, "p_id", pid);
                        } while (stockCursor.moveToNext());
                    }

                    cv.clear();
                    cv.put("temp_pro_orderstatus", "done");
                    cv.put("booked_order_type", "true");
                    long l = db
                            .UpdateData(
                                    "tempdatastore",
                                    cv,
                                    "temp_pro_order_id",
                                    current_orderid);
                    // A zero update count means no row of current_orderid matched, and a toast
                    // asks to fill the order; the remarks dialog still follows.
                    if (l <= 0) {
                        ToastMessage.getInstance(mContext).showSmallMessage(
                                "Please Fill Order First !");
                    }
                }
                stockCursor.close();

                requestAddRemarksProductiveDialog();
            }
        });

        mDialogAddRemarksButton1
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }

    /**
     * Collects remarks by typing or by speech. Add with text stores the remarks and the time taken
     * since the take_order_start_time preference, then moves to the image prompt. Add with empty
     * text stores empty remarks and stays open with a toast. Exit stores empty remarks and moves
     * to the image prompt. Each of these writes goes to every row of current_orderid.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(mDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.50f;
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lWindowParams);
        mDialogRemarksEditText = (EditText) mDialog
                .findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog
                .findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton1 = (Button) mDialog
                .findViewById(R.id.addexit_btn);
        mDialogAddRemarksspeak = (ImageView) mDialog
                .findViewById(R.id.search_btn);
        mDialogAddRemarksspeak.setImageResource(R.drawable.ic_baseline_mic_24);
        mDialogAddRemarksspeak.setOnClickListener(this::speakButtonClicked);
        mDialog.show();

        PackageManager pm = getPackageManager();
        final List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // When no app handles speech input, the mic stays enabled and the box is cleared. A tap
        // then reaches startVoiceRecognitionActivity, which shows the not-present toast.
        if (activities.size() == 0) {
            mDialogAddRemarksspeak.setEnabled(true);
            mDialogRemarksEditText.setText("");
        }
        mDialogRemarksEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable sl) {
                // Any edit enables the mic again after a speech result has disabled it.
                mDialogAddRemarksspeak.setEnabled(true);
            }
        });
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    String start_time = Constants.getPrefrence(mContext,
                            "take_order_start_time");
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    end_time = Validation.getTime();
                    // getTimeDifference takes the end time first and the start time second.
                    take_order_final_time = Constants.getTimeDifference(end_time, start_time);
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long k = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    if (k > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    mDialog.dismiss();
                    clickImageOnOrderBooking();
                } else {
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    cv.put("temp_pro_total_order_time", take_order_final_time);
                    long k = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    if (k > 0) {
                        Log.e("ProductEditActivity", "DataUpdated");
                    }
                    Toast.makeText(mContext, "Please add Remarks first !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDialogAddRemarksButton1
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRemarks = "";
                        cv.clear();
                        cv.put("remarks", mRemarks);
                        cv.put("temp_pro_total_order_time", take_order_final_time);
                        long k = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                        if (k > 0) {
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
     * Offers a retailer photo after the remarks. On API level R and later, Yes opens
     * RetailerImageActivity for request code 100 at once. Below that it needs camera permission
     * and then storage permission. When one is missing it only requests it, so that tap starts
     * neither the image screen nor the share prompt. No goes straight to the share prompt.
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

        ImageView dialogImage = (ImageView) dialogSMS
                .findViewById(R.id.title_icon);
        TextView dialog_txt_title = (TextView) dialogSMS
                .findViewById(R.id.txt_dialog_title);
        TextView dialog_txt = (TextView) dialogSMS.findViewById(R.id.text_dialog);
        Button dialog_btn_yes = (Button) dialogSMS.findViewById(R.id.btn_cancel);
        Button dialog_btn_no = (Button) dialogSMS.findViewById(R.id.Ok_btn);

        dialogImage.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        db.getUrlList("EXPECTEDDATEANDEXPIRYDATE");

        dialog_txt.setText(R.string.do_you_capture_image);
        dialog_txt_title.setText(getResources().getString(R.string.pro_retailer_info));
        dialog_txt_title.setText(getResources().getString(R.string.pro_capture_image));
        dialog_btn_yes.setText(getResources().getString(R.string.pro_no));
        dialog_btn_no.setText(getResources().getString(R.string.pro_yes));
        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogSMS.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        final Intent intent = new Intent(ProductEditActivity.this, RetailerImageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    final MarshMallowPermission mPermission = new MarshMallowPermission(ProductEditActivity.this);
                    if (!mPermission.checkPermissionForCamera()) {
                        mPermission.requestPermissionForCamera();
                    } else if (!mPermission.checkPermissionForExternalStorage()) {
                        mPermission.requestPermissionForExternalStorage();
                    } else {
                        try {
                            final Intent intent = new Intent(ProductEditActivity.this, RetailerImageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });

        dialog_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogSMS.dismiss();
                sharedatadialog();
            }
        });
        dialogSMS.show();
    }

    /**
     * Last prompt of the booking. Both answers set delete_status 0 on the order's rows and show
     * the success toast. Yes opens CreateSaleOrderPdf with the retailer id and today's date for
     * one configured company id, and builds and shares the spreadsheet for any other company. No
     * returns to Retailer and finishes.
     */
    public void sharedatadialog() {
        final String company_id = db.getCompanyId();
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

        ImageView dialogImage = (ImageView) dialogSMS
                .findViewById(R.id.title_icon);
        TextView dialog_txt_title = (TextView) dialogSMS
                .findViewById(R.id.txt_dialog_title);
        TextView dialog_txt = (TextView) dialogSMS.findViewById(R.id.text_dialog);
        Button dialog_btn_yes = (Button) dialogSMS.findViewById(R.id.btn_cancel);
        Button dialog_btn_no = (Button) dialogSMS.findViewById(R.id.Ok_btn);

        dialogImage.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        dialog_txt_title.setText(getResources().getString(R.string.pro_ret_order));
        dialog_txt_title.setText(getResources().getString(R.string.pro_share_data));
        dialog_txt.setText(getResources().getString(R.string.do_you_want_share));
        dialog_btn_yes.setText(getResources().getString(R.string.pro_no));
        dialog_btn_no.setText(getResources().getString(R.string.pro_yes));

        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                dialogSMS.dismiss();
                Constants.customToast(mContext, "Order Book Successfully", 0);
                ContentValues cv1 = new ContentValues();
                cv1.put("delete_status", "0");
                long l1 = db.UpdateData("tempdatastore", cv1, "temp_pro_order_id", current_orderid);

                if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
                    String date = Validation.getDate();
                    Intent i1 = new Intent(mContext, CreateSaleOrderPdf.class);
                    i1.putExtra("retailer_id", retailer_id);
                    i1.putExtra("date", date);
                    startActivity(i1);
                } else {
                    sharedata();
                }
            }
        });

        dialog_btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                dialogSMS.dismiss();
                ContentValues cv1 = new ContentValues();
                cv1.put("delete_status", "0");
                long l1 = db.UpdateData("tempdatastore", cv1, "temp_pro_order_id", current_orderid);

                Constants.customToast(mContext, "Order Book Successfully", 0);
                startActivity(new Intent(mContext, Retailer.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        });
        dialogSMS.show();
    }

    /**
     * Reads today's report rows for this retailer into p_name, p_qty, p_value, retailer and
     * scheme, so those fields end up holding the last row. The same cursor then goes to
     * exportToExcel, which rewinds it with moveToFirst before writing.
     */
    public void sharedata() {
        String date = Validation.getDate();
        Cursor cursor = db.ReportRetailer(date, retailer_id);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        p_name = cursor.getString(cursor
                                .getColumnIndex("temp_pro_child_name"));
                        p_qty = cursor.getString(cursor
                                .getColumnIndex("temp_pro_qty"));
                        p_value = cursor
                                .getString(cursor
                                        .getColumnIndex("temp_pro_total_value"));
                        retailer = cursor.getString(cursor
                                .getColumnIndex("retailer_name"));
                        scheme = cursor.getString(cursor
                                .getColumnIndex("temp_pro_scheme"));
                    }
                }
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        exportToExcel(cursor);
    }

    private void exportToExcel(Cursor curCSV) {
        // Double quotes become spaces, and any character other than letters, digits, space, comma
        // and dot is removed. A retailer named A&B "Mart"/2 therefore gives a file name beginning
        // AB  Mart 2.
        final String fileName = (retailer_name + " " + Validation.getDate() + " RetailerOrder.xls")
                .replaceAll("\"", " ")
                .replaceAll("[^a-zA-Z0-9 ,.]", "");
        // Footer totals start from zero on each export. this.finalAmount is the field, while the
        // finalAmount declared inside the loop is a local String holding each row's scheme product
        // value.
        totalAmount = 0.0;
        finalAmount = 0.0;

        //Saving file in external storage
        File sdCard = this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File directory = new File(sdCard.getAbsolutePath() + "/retailerorder.todo");

        //create directory if not exist
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        //file path
        File file = new File(directory, fileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("RetailerDSR", 0);

            try {
                //TIMES ROMAN for Bold
                WritableFont times10ptBOLD = new WritableFont(WritableFont.TIMES, 10);
                times10ptBOLD.setBoldStyle(WritableFont.BOLD);
                times10ptBOLD.setColour(Colour.BLACK);
                WritableCellFormat cellBoldfont = new WritableCellFormat(times10ptBOLD);
                cellBoldfont.setWrap(false);
                cellBoldfont.setShrinkToFit(true);

                Label colKY = new Label(0, 0, "RETAILER NAME", cellBoldfont);
                Label colLO = new Label(1, 0, "RETAILER MOBILE", cellBoldfont);
                Label colLM = new Label(2, 0, "RETAILER ADDRESS", cellBoldfont);
                Label colGF = new Label(3, 0, "PRODUCT NAME", cellBoldfont);
                Label colKS = new Label(4, 0, "PRODUCT QUANTITY", cellBoldfont);
                Label cellPQuantity = new Label(5, 0, "SCHEME QUANTITY", cellBoldfont);
                Label colProductTotalValue = new Label(6, 0, "PRODUCT AMOUNT", cellBoldfont);
                Label colProductFinalValue = new Label(7, 0, "FINAL AMOUNT", cellBoldfont);

                // column and row
                sheet.addCell(colKY);
                sheet.addCell(colLO);
                sheet.addCell(colLM);
                sheet.addCell(colGF);
                sheet.addCell(colKS);
                sheet.addCell(cellPQuantity);
                sheet.addCell(colProductTotalValue);
                sheet.addCell(colProductFinalValue);

                sheet.setColumnView(0, 20);
                sheet.setColumnView(1, 20);
                sheet.setColumnView(2, 20);
                sheet.setColumnView(3, 20);
                sheet.setColumnView(4, 20);
                sheet.setColumnView(5, 20);
                sheet.setColumnView(6, 20);
                sheet.setColumnView(7, 20);

                if (curCSV.moveToFirst()) {
                    String retailerId, retailerName, retailerContactNo, retailerAddress, ProductName,
                            qty, schemeQty, productValue, finalAmount;
                    do {
                        retailerId = curCSV.getString(curCSV.getColumnIndex("temp_pro_retailerid"));
                        retailerAddress = db.getRetailerAddress(retailerId);
                        retailerContactNo = db.getRetailerContactNo1(retailerId);
                        retailerName = curCSV.getString(curCSV.getColumnIndex("retailer_name"));
                        ProductName = curCSV.getString(curCSV.getColumnIndex("temp_pro_child_name"));
                        qty = curCSV.getString(curCSV.getColumnIndex("temp_pro_qty"));
                        schemeQty = curCSV.getString(curCSV.getColumnIndex("temp_pro_scheme"));
                        productValue = curCSV.getString(curCSV.getColumnIndex("temp_pro_total_value"));
                        finalAmount = curCSV.getString(curCSV.getColumnIndex("temp_pro_scheme_product_value"));

                        if (finalAmount == null || finalAmount.isEmpty()) {
                            finalAmount = "0.0";
                        }

                        // Row 0 holds the headers, so a cursor row at position p goes to sheet row
                        // p + 1.
                        int i = curCSV.getPosition() + 1;

                        Label rowCol1 = new Label(0, i, retailerName);
                        Label rowCol2 = new Label(1, i, retailerContactNo);
                        Label rowCol3 = new Label(2, i, retailerAddress);
                        Label rowCol4 = new Label(3, i, ProductName);
                        Label rowCol5 = new Label(4, i, qty);
                        Label rowCol6 = new Label(5, i, schemeQty);
                        Label rowCol7 = new Label(6, i, productValue);
                        Label rowCol8 = new Label(7, i, finalAmount);

                        sheet.addCell(rowCol1);
                        sheet.addCell(rowCol2);
                        sheet.addCell(rowCol3);
                        sheet.addCell(rowCol4);
                        sheet.addCell(rowCol5);
                        sheet.addCell(rowCol6);
                        sheet.addCell(rowCol7);
                        sheet.addCell(rowCol8);

                        // A value that does not parse skips both additions for that row, so the
                        // footer sums leave it out.
                        try {
                            totalAmount = totalAmount + (Double.valueOf(productValue));
                            this.finalAmount = this.finalAmount + Double.valueOf(finalAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    while (curCSV.moveToNext());

                    // After the loop the cursor sits past the last row, at a position equal to the
                    // row count. With 3 rows, the footer labels land in rows 4 and 5 straight
                    // under the data, in column 5, with the sums in column 6.
                    int pos = curCSV.getPosition() + 1;
                    Label tAmt = new Label(5, pos, "TOTAL AMOUNT", cellBoldfont);
                    Label fAmt = new Label(5, pos + 1, "FINAL AMOUNT", cellBoldfont);
                    sheet.addCell(tAmt);
                    sheet.addCell(fAmt);
                    // The product total is rounded to two places before printing, so 1234.567
                    // prints as 1234.57; the final amount is only formatted.
                    double totSaleValue = Math.round(totalAmount * 100.0) / 100.0;
                    Label tValue = new Label(6, pos, String.format("%.2f", totSaleValue), cellBoldfont);
                    Label fValue = new Label(6, pos + 1, String.format("%.2f", this.finalAmount), cellBoldfont);
                    sheet.addCell(tValue);
                    sheet.addCell(fValue);
                }
                curCSV.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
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
            curCSV.close();
        }
        // The path is rebuilt from the directory and file name used for the workbook. The content
        // URI comes from the package's .provider FileProvider, so the receiving app can read the
        // file.
        SYNC_FILE_PATH = this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/retailerorder.todo/" + fileName;
        File shareFile = new File(SYNC_FILE_PATH);
        Uri phototUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", shareFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/vnd.ms-excel");
        shareIntent.putExtra(Intent.EXTRA_STREAM, phototUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
        startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 1);
    }

    /**
     * Returns true when the package manager knows the package name, and false when it throws
     * NameNotFoundException.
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
     * Checks free space first: available bytes from StatFs divided by 1024 × 1024 give whole
     * megabytes, so 19 MB or less shows a toast and nothing is synced. With 20 MB or more, pending
     * entries from checkforsyncupdate start PostDataAsyncTask, and get() makes the caller wait for
     * its result. With no pending entries, only a notification is raised.
     */
    public void syncdata() {
        syncdata = new GetSyncData(mContext);
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        long megAvailable = bytesAvailable / (1024 * 1024);
        Log.i("", "Available MB : " + megAvailable);
        if (megAvailable < 20) {
            Toast.makeText(mContext, "Please delete some internal memory", Toast.LENGTH_LONG).show();
        } else {
            Cursor cursor = db.checkforsyncupdate();
            try {
                if (cursor.getCount() > 0) {
                    new PostDataAsyncTask(mContext).execute().get();
                } else {
                    Generate_Notification.getInstance(mContext).GenerateNotification();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();

            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll state change hides the soft keyboard of the focused view, if one has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Clock loop on its own thread: it calls doWork and sleeps one second until interrupted. An
     * interrupt during sleep sets the flag again, so the while test ends the loop; other
     * exceptions are ignored and the loop goes on.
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
     * Builds the time from the deprecated Date getters without zero padding, so 9:05:07 shows as
     * 9:5:7. The work is posted to the UI thread, where the text view is set and order_end_time
     * updated.
     */
    public void doWork() {
        runOnUiThread(new Runnable() {
            @Override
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
     * Requests updates every 10 seconds, no faster than every 5 seconds, at high accuracy; the
     * callback set up in getLatLongAndMccMncLac receives them.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Returns early when neither fine nor coarse location permission is granted.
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
     * Starts location updates once the settings check completes, whether it succeeded or not; the
     * builder has no location requests added.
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
     * Uses the same permission guard as getLastLocation. Updates arrive on the main looper, so the
     * callback in getLatLongAndMccMncLac can write addrs_tv directly.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

    }

    /**
     * Posts all pending local data on a background thread. Then, on the UI thread, it updates
     * local sync state according to the server reply.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;

        /**
         * Replaces the activity's mContext with the given context; syncdata passes mContext
         * itself.
         */
        PostDataAsyncTask(Context context) {
            mContext = context;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                // Each GetSyncData call handles one kind of pending record, in this fixed order,
                // and the result of getalldata is returned. Any exception returns "", which
                // onPostExecute cannot parse as JSON, so all local updates are skipped.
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
                String data = syncdata.getalldata();

                return data;

            } catch (NullPointerException ex) {
                ex.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();

            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                String status = "", unique_id;
                // The reply must be JSON with response and unique_id keys. A missing key throws,
                // and the handler stops without local changes.
                JSONObject jsonRootObject = new JSONObject(result);
                status = jsonRootObject.getString("response");
                unique_id = jsonRootObject.getString("unique_id");

                // UpdateDataStatus1 receives unique_id whenever the response key is present,
                // before the Y check.
                if (status != null) {
                    db.UpdateDataStatus1(unique_id);
                }
                // On response Y, the sync file of the month before the current one is deleted. The
                // current month's yyyyMM is parsed and one month subtracted, so January yields
                // December of the year before. Then the sync status entries are deleted and
                // delete_status 1 is set in each listed table.
                if (status.equals("Y")) {
                    Calendar c1 = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    try {
                        Calendar cal = Calendar.getInstance();
                        String date1 = new SimpleDateFormat("yyyyMM")
                                .format(cal.getTime());
                        Date firstDate = null;
                        try {
                            firstDate = df.parse(String.valueOf(date1));
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                        c1.setTime(firstDate);
                        c1.add(Calendar.MONTH, -1);
                        String my_date = df.format(c1.getTime());
                        Date secondDate = null;
                        try {
                            secondDate = df.parse(String.valueOf(my_date));
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                        c1.setTime(secondDate);
                        File file = new File(
                                Environment.getExternalStorageDirectory()
                                        + "/BaseProductData/" + my_date + "sync.txt");
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    db.deleteStatusOfSyncData();


                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("track_location", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("gift_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Payment_Collection_Data", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("daily_report_store_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Root_Plan", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Balance_Stock", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("damage_replace_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("attendance_store_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Merchandise_TABLE", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("retailerbalancestock1", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("editinformation", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("customer_store_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("daily_report_store_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("ISR_Detail", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("check_out", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("complaint_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("juniorusercheckin", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("juniorusercheckout", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Primary_Sale", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Compittior_Table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("geofancing_timedetails_table", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("DailyReportingTable", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("Damage_Product", cv);

                    cv.clear();
                    cv.put("delete_status", 1);
                    // From here the cv of the previous lines is reused without clearing. It still
                    // holds only delete_status 1, so these tables get the same update.
                    db.UpdateDataStatus("CounterSale_table", cv);
                    db.UpdateDataStatus("TotalFulFillment_table", cv);
                    db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    db.UpdateDataStatus("reason", cv);
                    db.UpdateDataStatus("FulFillmentReportTotal", cv);

                    if (db.getcount("attendance_store_table") > 0) {

                        cv.clear();
                        cv.put("daily_status", 1);
                    }
                    Toast.makeText(mContext, " Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG).show();

                    File path = Environment.getExternalStorageDirectory();
                    File file = new File(path, "/BaseProductData/sync.txt");
                    file.delete();
                } else {
                    File path = Environment.getExternalStorageDirectory();
                    File file = new File(path, "/BaseProductData/sync.txt");
                    file.delete();
                    Toast.makeText(mContext, "No File To Sync", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
