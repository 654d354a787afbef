/*
 * Shows a form for creating a new retailer (outlet). It fills its spinners from the local
 * database, tracks the device position on a map, can check the mobile number and GST number
 * against the server, and writes the retailer into local tables. onCreate wires the listeners only
 * after initData and setAllSpinner have bound the views and the database. The submit button
 * validates the form, then either goes through an OTP round trip (enterOtpDialog and
 * getVerificationOtp) or goes straight to an optional photo step taken in RetailerImageActivity,
 * which resumes in onActivityResult; every path ends in submitCustomer. Shared fields carry state
 * between these callbacks: retailerid_ keys the image row and the retailer rows, latitude and
 * longitude are overwritten by whichever location source ran last, and d_code, l_code, myData and
 * outletid11 hold the current spinner choices.
 */
package pritalor.msell;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Model.GstDetailsModel;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.DistributorMod;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.writeExternalStorage.SDCardLocation;

import mumayank.com.airlocationlibrary.AirLocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class implements the spinner and map callback interfaces. Its own onItemSelected and
 * onNothingSelected stay empty because each spinner gets a dedicated anonymous listener in
 * onCreate. onMapReady is the callback handed to getMapAsync once a location fix arrives.
 */
public class CreateRetailerActivity1 extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, OnMapReadyCallback {
    String createlocation, dealerCode;
    /**
     * Selected dealer and location ids, taken from the spinners' item ids (the cursor _id column).
     * Both stay 0 until a selection arrives. submitCustomer treats 0 as "none chosen" and falls
     * back to the first dealer or location found in the database.
     */
    int d_code, l_code;
    DataBaseManipulate db;
    File dir;
    File image1;
    String img_str;
    EditText retailer_edit, retailer_mobile_edit, cont_person_edit, cust_owner_edit, cust_avg;
    Spinner customer_type;
    Spinner dealer, location, current_ac, swipe, bankname;
    Spinner outlet_sp;
    String beatname, beatid, dealerid, dealername, cust_respo;
    String locality = "";
    String country = "";
    String credit_time_limit = "";
    /**
     * mcc_mnc_lac_cellId is refreshed on each submit click. dealerid67/dealername67 and
     * locid56/locname56 are overwritten for each cursor row in setAllSpinner, so afterwards they
     * hold the last row read.
     */
    String mcc_mnc_lac_cellId = "", custimagename = "", dealerid67 = "", dealername67 = "", locid56 = "", locname56 = "";
    String contctPrrsnStr = "";
    String customer_type_str = "";
    String cust_avg_str = "", cust_associate_str = "", str_remark = "";
    String dealer_str = "", location_str = "", retailer_str = "";
    String cont_person_str = "", cust_owner_str = "", mob_str = "";
    /**
     * date and time are filled in submitCustomer just before the insert, so they stay empty until
     * a save is attempted.
     */
    String outlet_str = "", date = "", time = "";
    String outlet_type_str = "";
    String adres_str = "", pin_str = "", e_mail_str = "";
    String tin_str = "", first_location_id = "", dl = "", ll = "", bankid = "",
            swipefacility = "", currntac = "", bnkname = "", outletid11 = "";
    /**
     * Position written by three sources in turn: the AirLocation callback, the map's camera-idle
     * listener when the user pans, and the submit click, which replaces them with GPSTracker
     * values or 0.0. The last writer before submitCustomer decides what is stored.
     */
    double latitude = 0.0, longitude = 0.0;
    String first_dealer_id = "";
    String[] cust_type = {"A", "B", "C", "D"};
    String[] swipe_arrey = {"Yes", "No"};
    /**
     * Identifier of the retailer being created. It is a timestamp followed by the user id, fixed
     * once in onCreate so that the image row, the OTP request and both retailer rows share the
     * same value.
     */
    String retailerid_;
    int count = 0;
    EditText mDealerEditText, mBeatNameEditText;
    GPSTracker gps;
    Util u;
    LinearLayout llayout;
    private Context mContext;
    private ConnectionCheck connectionCheck;
    Button cust_submit, Same_button;
    private Button get_loc;
    private EditText geo_edt;
    EditText address_edt, city_edit, district_edit, pin_edit, e_mail_edit, outlet_type_edit,
            personrelatedtoshop, remark_edit, tin_edit, remark, cust_plumber_name, cust_plumber_no, cust_head_plumber_name,
            cust_head_plumber_no;
    TextView lat_tv, lng_tv;
    private AirLocation airLocation;
    private LocationManager locationManager;
    private GoogleMap mMap;
    private Uri fileUri;
    /*get address from longitude n lat*/
    TextView geo_AddressTextView;
    private String geo_add;

    SharedPreferences preferences;

    int REQUEST_CAMERA = 0, SELECT_FILE = 1;

    private String battery_status = "", gps_status = "";
    /**
     * Request code sent with PERMISSIONS_SELFIE; onRequestPermissionsResult reacts only to this
     * code.
     */
    private static final int REQUEST_SELFIE = 123;

    /**
     * The order matters: onRequestPermissionsResult checks exactly three results by index, one for
     * each entry here, and needs all of them granted.
     */
    private static String[] PERMISSIONS_SELFIE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Reverse-geocoded address from the AirLocation fix. It is saved as geo_add in the
     * retailer_data_insert row and passed to cust_creation.
     */
    String address = "";

    /**
     * Becomes true once a photo has been returned or the user declined to take one. While it is
     * false, every submit path first asks whether to capture an image.
     */
    boolean isImageGet = false;
    /** True in CreateRetailerWithOTP: the mobile number is verified by OTP whatever the url list says. */
    protected boolean otpAlways = false;

    /**
     * Display names for the category spinner, aligned by position with customerTypeIdList; index 0
     * is the placeholder entry.
     */
    public ArrayList<String> customTypeNameList = new ArrayList<>();

    /**
     * Display names for the outlet type spinner, aligned by position with outletTypeIdList; it is
     * filled only for companies other than 213.
     */
    public ArrayList<String> outletTypeNameList = new ArrayList<>();

    ArrayList<LocationMod> customerTypeIdList = new ArrayList<>();

    ArrayList<LocationMod> outletTypeIdList = new ArrayList<>();

    /**
     * Dealer rows copied in setAllSpinner. The dealer spinner itself is bound to the cursor, not
     * to this list.
     */
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocmod;

    /**
     * Selected category id as text, taken from customerTypeIdList. "0" means the placeholder is
     * still selected.
     */
    String myData;


    /**
     * outletcode is the chosen outlet type id; outletid11 holds the same value as text, and that
     * text is what gets saved.
     */
    int bankcode, outletcode;
    TextView headerOutletCategoryTv, headerOutletTypeTv, headerDistributorTv, headerOutletNameTv, header_credit_time_limit;
    EditText et_credit_time_limit;

    String user_id = "";
    /**
     * Camera-idle listener built by setCameraLocation in onCreate and attached to the map in
     * onMapReady.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    private SupportMapFragment supportMapFragment;

    /**
     * *****************************************************
     * OnCreate Method
     * ******************************************************
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Sets up the screen in a fixed order: bind views and database, start location and map,
        // read the beat from the intent, build the retailer id, fill the spinners, then register
        // the listeners that read those spinners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_retailer2);
        // initData must run first. It sets mContext, db and the view fields that every later step
        // in onCreate dereferences.
        initData();
        geo_AddressTextView = findViewById(R.id.auto_generate_geo_address);
        lat_tv = findViewById(R.id.tv_latitudeTextShow);
        lng_tv = findViewById(R.id.tv_longitudeTextShow);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Asks for fine and coarse location through Dexter before AirLocation starts; the map
        // checks these permissions again on its own.
        permissionCheck();


        // AirLocation delivers a fix. On success it sets the coordinates, fills in the
        // reverse-geocoded address and requests the map fragment. The map therefore stays unbound
        // until a location has arrived.
        airLocation = new AirLocation(CreateRetailerActivity1.this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {
              
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    address = Constants.getGeoLocationAddress(CreateRetailerActivity1.this, latitude, longitude);
                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geo_AddressTextView.setText(address);
                    // The same address is stored in preferences under CheckOutLocation. The
                    // camera-idle listener overwrites that key whenever the map is panned.
                    Constants.setPrefrence(CreateRetailerActivity1.this, "CheckOutLocation",address);
                    supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark));
                    supportMapFragment.getMapAsync(CreateRetailerActivity1.this);
                }


            }

            // Nothing happens on failure: latitude and longitude keep their previous values (0.0
            // at start) until the map or the submit click sets them.
            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {
            }
        });

        // The dealer comes from preferences, not from the dealer spinner. This dealerid is the
        // value cust_creation stores.
        dealerid = Constants.getPrefrence(mContext, "DEALERID");
        dealername = Constants.getPrefrence(mContext, "DEALERNAME");
        // The launching intent must carry extras holding beat_id and beatname. A null getExtras()
        // would throw here, outside any try block.
        beatid = getIntent().getExtras().getString("beat_id");
        beatname = getIntent().getExtras().getString("beatname");

        mDealerEditText = findViewById(R.id.cust_dealer_name_edittext);
        EditText mRemarkEditText = findViewById(R.id.cust_rem);
        mBeatNameEditText = findViewById(R.id.cust_Beat_name_edittext);
        mDealerEditText.setText(dealername);
        mBeatNameEditText.setText(beatname);

        // Reads userId from the first user row. With no rows, user_id stays "" and the retailer id
        // is the timestamp alone.
        Cursor c3 = db.getuserdetails();

        if ((c3.getCount() > 0)) {
            if (c3.moveToFirst()) {
                user_id = c3.getString(c3.getColumnIndex("userId"));
            }
        }
        c3.close();

        // The id is a 14-digit timestamp followed by the user id; with user id 57 it is 16 digits
        // long. submitCustomer parses it with Long.parseLong, which accepts at most 19 digits, so
        // a numeric user id of up to five digits fits.
        String retailerId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        retailerid_ = retailerId + "" + user_id;

        arrdistribMod = new ArrayList<DistributorMod>();
        arrlocmod = new ArrayList<LocationMod>();

        // Must come after the list allocations above, since setAllSpinner clears and fills
        // arrdistribMod and arrlocmod.
        setAllSpinner();/*set list in all spineer*/

        try {
            customer_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Maps the chosen position to its id through the parallel list.
                    // Integer.parseInt drops leading zeros, so the placeholder id "0000" becomes
                    // "0", which submitCustomer rejects as no category; an id "012" becomes "12".
                    myData = String.valueOf(Integer.parseInt(customerTypeIdList.get(position).getId()));

                    String mCompanyId = db.getCompanyId();

                    // Only for company id 213 does the outlet-type spinner depend on the chosen
                    // category. For other companies setAllSpinner fills it once with all outlet
                    // types.
                    if (!TextUtils.isEmpty(mCompanyId) && (mCompanyId.equalsIgnoreCase("213"))) {
                        getRasnaOutlet(myData);
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    // With nothing selected, the outlet list is reloaded for the last known
                    // myData.
                    String mCompanyId = db.getCompanyId();

                    if (!TextUtils.isEmpty(mCompanyId) && (mCompanyId.equalsIgnoreCase("213"))) {
                        getRasnaOutlet(myData);
                    }

                }
            });


            outlet_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Two id sources. For most companies the position indexes outletTypeIdList,
                    // whose entry 0 is the "0000" placeholder and yields 0. For company 213 the
                    // spinner uses a cursor adapter, so the item id is the row's _id.
                    if (!db.getCompanyId().equalsIgnoreCase("213")) {
                        outletcode = Integer.parseInt(outletTypeIdList.get(position).getId());
                    } else {
                        outletcode = (int) outlet_sp.getSelectedItemId();
                    }

                    // outletid11 is the text form saved with the retailer. A value of "0" makes
                    // submitCustomer ask for an outlet type.
                    outletid11 = outletcode + "";


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });


            dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // When the screen was opened from the retailer list, the dealer selection is
                    // forced back to the position stored in preferences. dealer_position must hold
                    // an integer string; otherwise Integer.valueOf throws inside this callback,
                    // where the surrounding try no longer applies.
                    String tag = Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER");

                    if (tag.equalsIgnoreCase("RETAILER_ACTIVITY")) {

                        String dealer_position = Constants.getPrefrence(mContext, "dealer_position");
                        dealer.setSelection(Integer.valueOf(dealer_position));
                    }

                    // For a SimpleCursorAdapter the item id is the cursor's _id, so d_code is the
                    // dealer id. dataShow1 then reloads the location spinner for that dealer.
                    d_code = (int) dealer.getSelectedItemId();
                    dataShow1(d_code);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.e("CreateRetailerActivity1", "In Nothing Selected");
                    Log.e("CreateRetailerActivity1", "In DEaler array=" + arrlocmod.size());
                    for (int j = 0; j < arrdistribMod.size(); j++) {
                        if (Integer.parseInt(arrdistribMod.get(j).getDistributorid()) == parent.getId()) {
                            d_code = Integer.parseInt(arrdistribMod.get(j).getDistributorid());
                        }
                    }
                }
            });

            location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // l_code is the location _id from the cursor adapter that dataShow1 installs.
                    l_code = (int) location.getSelectedItemId();
                    Log.e("Location Position", ">>" + position);
                    Log.e("CreateRetailerActivity1", "l_code1=" + l_code);
                    location.setSelection(position);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.e("CreateRetailerActivity1", "In Nothing Selected of loc");
                    Log.e("CreateRetailerActivity1", "In location array=" + arrlocmod.size());

                    for (int k = 0; k < arrlocmod.size(); k++) {
                        if (Integer.parseInt(arrlocmod.get(k).getId()) == parent.getSelectedItemPosition()) {
                            l_code = Integer.parseInt(arrlocmod.get(k).getId());
                        }
                    }

                }
            });

            // Copies the owner name into the contact person field, but only when an owner name has
            // been entered.
            Same_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str_owner = cust_owner_edit.getText().toString();
                    if (!str_owner.equals("") && str_owner != null) {
                        cont_person_edit.setText(str_owner);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Checks the mobile number as it is typed: a bad first digit clears the field, and a
        // complete number can trigger a server lookup.
        retailer_mobile_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contactnum = editable.toString();
                // Empty text is skipped. This also keeps the setText("") below, which fires this
                // watcher again, from re-entering the branch.
                if (!contactnum.isEmpty() || !contactnum.equals("")) {

                    // The first digit must be 6, 7, 8 or 9. Any other first character clears the
                    // field and shows a toast; typing "5" clears it at once.
                    if (contactnum.startsWith("9") || contactnum.startsWith("8") || contactnum.startsWith("7") || contactnum.startsWith("6")) {

                    } else {
                        Toast.makeText(mContext, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        retailer_mobile_edit.setText("");
                    }

                    // The server duplicate check runs only when the url list returns
                    // createRetailerRestriction for CREATERETAILERRESTRICTION, and only at exactly
                    // 10 characters. An 11th character does not call it again, but deleting back
                    // to 10 does.
                    String urlCheck = db.getUrlList("CREATERETAILERRESTRICTION");

                    if (contactnum.length() == 10 && urlCheck.equalsIgnoreCase("createRetailerRestriction")) {

                        checkMobileExistOrNot(contactnum);
                    }

                }

            }
        });

        retailer_mobile_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Builds the camera-idle listener now so it already exists when onMapReady attaches it.
        setCameraLocation();

        cust_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("HardwareIds")
            public void onClick(View v) {

                // A result of "false" only shows a toast. Submission continues, and "false" is
                // stored as the cell information.
                mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
                if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                    Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
                }

                // The tracker's reading replaces any coordinates picked on the map. The
                // coordinates fall back to 0.0 only when the tracker cannot get a location and
                // both providers are off.
                if (!gps.canGetLocation() && !gps.isGPSEnabled && !gps.isNetworkEnabled) {

                    latitude = 0.0;
                    longitude = 0.0;

                } else {

                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                }


                cust_owner_str = cust_owner_edit.getText().toString();
                credit_time_limit = et_credit_time_limit.getText().toString();

                cont_person_str = cont_person_edit.getText().toString();

                retailer_str = retailer_edit.getText().toString();

                mob_str = retailer_mobile_edit.getText().toString();
                // An outlet spinner with no selected item counts as missing. With the placeholder
                // selected, the text is non-empty and passes this check, so the "0" test in
                // submitCustomer catches it instead.
                String outletSelected = outlet_sp.getSelectedItem() == null ? "" : outlet_sp.getSelectedItem().toString();

                outletSelected = outletSelected == null ? "" : outletSelected;
                adres_str = address_edt.getText().toString();

                pin_str = pin_edit.getText().toString();

                e_mail_str = e_mail_edit.getText().toString();

                str_remark = mRemarkEditText.getText().toString();

                tin_str = tin_edit.getText().toString();

                // Required in this branch: retailer name, contact person, an outlet entry, a pin,
                // and a mobile number that is neither empty nor the text "null". Owner and address
                // are not required here, although the else branch flags them when they are empty.
                if ((!retailer_str.equalsIgnoreCase(""))
                        && (!cont_person_str.equalsIgnoreCase(""))
                        && (!outletSelected.equalsIgnoreCase("")) && !pin_str.equalsIgnoreCase("") && (!pin_str.equalsIgnoreCase(""))
                        && !mob_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("null")) {
                    try {
                        // The pin must be exactly 6 characters. The mobile number must be 10 to 13
                        // characters, so lengths 9 and 14 both fail.
                        if (pin_edit.getText().toString().length() >= 6 && pin_edit.getText().toString().length() <= 6) {
                            if (retailer_mobile_edit.getText().toString().length() >= 10 && retailer_mobile_edit.getText().toString().length() <= 13) {

                                // OTP path, taken when otpAlways is set or the url list holds
                                // RETAILERNUMBERWITHOTP. The OTP dialog opens, and a request with
                                // an empty OTP asks the server to send a code. The image prompt
                                // and the save then happen in getVerificationOtp after a
                                // successful check.
                                String checkOtpFlag = db.getUrlList("RETAILERNUMBERWITHOTP");

                                if (otpAlways || checkOtpFlag.equalsIgnoreCase("RETAILERNUMBERWITHOTP")) {

                                    enterOtpDialog();

                                    getVerificationOtp("");

                                } else {

                                    // If there is no photo yet, a non-cancelable dialog asks
                                    // whether to take one. Yes starts the camera, after a
                                    // permission request if needed, and the save continues from
                                    // onActivityResult. No marks the image step as done and saves
                                    // at once.
                                    if (!isImageGet) {

                                        final Dialog d = new Dialog(mContext, R.style.DialogSlideAnim);
                                        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        d.setCanceledOnTouchOutside(false);
                                        d.setCancelable(false);
                                        d.setContentView(R.layout.dialog);

                                        WindowManager.LayoutParams dialogsize = new WindowManager.LayoutParams();
                                        dialogsize.copyFrom(d.getWindow().getAttributes());
                                        dialogsize.width = WindowManager.LayoutParams.MATCH_PARENT;
                                        dialogsize.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        dialogsize.gravity = Gravity.CENTER;

                                        d.getWindow().setAttributes(dialogsize);

                                        final ImageView img_icon = (ImageView) d.findViewById(R.id.title_icon);
                                        final TextView title = (TextView) d.findViewById(R.id.txt_dialog_title);
                                        final TextView text_message = (TextView) d.findViewById(R.id.text_dialog);
                                        final Button btnCancel = (Button) d.findViewById(R.id.btn_cancel);
                                        final Button btnOk = (Button) d.findViewById(R.id.Ok_btn);

                                        img_icon.setImageDrawable(CreateRetailerActivity1.this.getResources().getDrawable(R.drawable.cameraicon));
                                        title.setText("Capture Image");
                                        text_message.setText("Do you want to capture image ?");
                                        btnCancel.setText("No");
                                        btnOk.setText("Yes");
                                        btnOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                d.dismiss();
                                                // Only CAMERA is checked here, but the request asks
                                                // for all three PERMISSIONS_SELFIE entries.
                                                // Camera_On then runs from
                                                // onRequestPermissionsResult once all three are
                                                // granted.
                                                if (ContextCompat.checkSelfPermission(CreateRetailerActivity1.this,
                                                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                                                    // We don't have permission so prompt the user
                                                    requestCameraAndExternalPermission();

                                                } else {
                                                    Camera_On();
                                                }
                                            }
                                        });
                                        btnCancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // isImageGet is set before saving, so a later submit
                                                // from this screen skips the image prompt.
                                                boolean isConnected = connectionCheck.isConnected(CreateRetailerActivity1.this) != NetworkUtils.TYPE_NOT_CONNECTED;

                                                isImageGet = true;

                                                if (isConnected) {

                                                    submitCustomer();

                                                } else {

                                                    // When offline, the picked geo address is cleared
                                                    // before saving; when online it is kept.
                                                    geo_add = "";
                                                    geo_edt.setText("");
                                                    submitCustomer();

                                                }
                                                d.dismiss();
                                            }
                                        });
                                        d.show();
                                    } else {

                                        // The image step is already done, so the save runs
                                        // directly, with the same online/offline handling of the
                                        // geo address.
                                        boolean isConnected = connectionCheck.isConnected(CreateRetailerActivity1.this) != NetworkUtils.TYPE_NOT_CONNECTED;

                                        if (isConnected) {

                                            submitCustomer();

                                        } else {

                                            geo_add = "";
                                            geo_edt.setText("");
                                            submitCustomer();

                                        }

                                    }
                                }

                            } else {
                                retailer_mobile_edit.setError("Please fill valid contact number");
                            }
                        } else {
                            pin_edit.setError("Please fill valid pin number");
                            Toast.makeText(mContext, "Please fill valid pin number", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Flags each empty field. The mobile checks sit inside the else branch of the
                    // pin check, so a mobile error appears only once a pin has been entered.
                    if (retailer_str.equalsIgnoreCase("") || retailer_str.equalsIgnoreCase(null)) {
                        retailer_edit.setError("Please fill Retailer Name");
                    }

                    if (cust_owner_str.equalsIgnoreCase("") || cust_owner_str.equalsIgnoreCase(null)) {
                        cust_owner_edit.setError("Please fill Owner Name");
                    }

                    if (cont_person_str.equalsIgnoreCase("") || cont_person_str.equalsIgnoreCase(null)) {
                        cont_person_edit.setError("Please fill Contact Name");
                    }

                    if (adres_str.equalsIgnoreCase("") || cont_person_str.equalsIgnoreCase(null)) {
                        address_edt.setError("Please fill Address");
                    }

                    if (pin_str.equalsIgnoreCase("") || pin_str.equalsIgnoreCase(null)) {
                        pin_edit.setError("Please fill Pin Number");
                    } else {
                        if (mob_str.equalsIgnoreCase("") || mob_str.equalsIgnoreCase(null)) {
                            retailer_mobile_edit.setError("Please fill contact number");
                        } else {
                            if (retailer_mobile_edit.getText().toString().length() >= 10 && retailer_mobile_edit.getText().toString().length() <= 13) {
                            } else {
                                retailer_mobile_edit.setError("Please fill valid contact number");
                            }
                        }
                    }
                }
            }
        });

        // The GST lookup watcher is attached only when the url list returns a non-empty
        // GSTDETAILSURL entry.
        String gstUrl = db.getUrlList("GSTDETAILSURL");

        if (!gstUrl.isEmpty()) {
            tin_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String gstRegex = "";
                    // From 15 characters on, every further change sends a new request with the
                    // whole text. Typing a 16-character entry therefore triggers two calls.
                    if (s.length() >= 15) {
                        gstRegex = s.toString();
                        getGstWiseDetails(gstRegex);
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

    }

    /*this method call for check mobile number exist or not*/
    private void checkMobileExistOrNot(String contactnum) {

        // Asks the server whether the mobile number already belongs to a retailer of this company.
        // A 200 reply with response true and a retailer_data object opens showWarningDialog with
        // the stored landline. Every other outcome shows a toast. Each branch hides the progress
        // dialog itself.
        CustomProgressDialog customProgressDialog = new CustomProgressDialog();
        customProgressDialog.showProgress(mContext);

        // A separate DataBaseManipulate instance supplies the base url and company id for the
        // request.
        DataBaseManipulate database = new DataBaseManipulate(mContext);
        String baseurl = database.getBaseUrl();
        String company_id = database.getCompanyId();
        Call<JsonObject> call = ApiClient.getBaseClient(baseurl).create(ApiInterface.class).checkRetailerNo("check_retailer_no",
                contactnum, company_id);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.code() == 200) {

                    JsonObject jsonObject = response.body();

                    // The reply must contain a boolean "response" key. Gson's get returns null for
                    // a missing key, and getAsBoolean would then throw inside this callback.
                    boolean responseFlag = jsonObject.get("response").getAsBoolean();

                    if (responseFlag) {

                        JsonObject retailer_data = jsonObject.get("retailer_data").getAsJsonObject();

                        if (retailer_data != null) {

                            JsonObject retailerDataObj = retailer_data.getAsJsonObject();
                            // The landline value from the returned record is the number shown as
                            // already existing.
                            String landline = retailerDataObj.get("landline").getAsString();

                            try {
                                customProgressDialog.hideProgress();

                                showWarningDialog(landline);

                            } catch (Exception e) {
                                customProgressDialog.hideProgress();
                                e.printStackTrace();
                                Constants.customToast(mContext, "Error in Retailer Warning Dialog", 1);
                            }

                        } else {
                            customProgressDialog.hideProgress();
                            Constants.customToast(mContext, "No Data Found", 1);
                        }


                    } else {
                        customProgressDialog.hideProgress();
                        Constants.customToast(mContext, "No Data Found", 1);
                    }

                } else {
                    customProgressDialog.hideProgress();
                    Constants.customToast(mContext, "No Data Found", 1);
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure: cancel the call, hide the progress dialog, and tell the
                // user to check the connection.
                call.cancel();
                t.printStackTrace();
                customProgressDialog.hideProgress();
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }


    /**
     * Blocks the screen with a non-cancelable dialog naming the existing number. Its only button
     * clears the mobile field, so the user must enter a different number before continuing.
     */
    private void showWarningDialog(String landline) {

        final Dialog d = new Dialog(mContext, R.style.DialogSlideAnim);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.alert_label_editor);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams dialogsize = new WindowManager.LayoutParams();
        dialogsize.copyFrom(d.getWindow().getAttributes());
        dialogsize.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogsize.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogsize.gravity = Gravity.CENTER;
        d.getWindow().setAttributes(dialogsize);

        ImageView imageIcon = d.findViewById(R.id.imageIcon);
        TextView textTitle = d.findViewById(R.id.textTitle);
        TextView textMessage = d.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = d.findViewById(R.id.buttonYes);

        imageIcon.setVisibility(View.VISIBLE);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_call));
        textTitle.setText("Information");
        buttonYes.setText("Proceed");

        String message = "Your Mobile No " + landline + " Already Exist";

        textMessage.setText(message);

        buttonYes.setOnClickListener(view -> {
            d.dismiss();
            retailer_mobile_edit.setText("");
        });

        d.show();
    }

    /*get gst wise details*/
    private void getGstWiseDetails(String gst_regex) {

        // Fetches details for a GST number. When the reply's response flag is true, it overwrites
        // outlet name, contact, owner, address and pin with the server values. Non-200 replies and
        // failures leave the form unchanged and show no message.
        String baseurl = db.getBaseUrl();
        String company_id = db.getCompanyId();

        Call<GstDetailsModel> call = ApiClient.getBaseClient(baseurl).create(ApiInterface.class).getGstDetails(company_id, gst_regex);

        call.enqueue(new Callback<GstDetailsModel>() {
            @Override
            public void onResponse(Call<GstDetailsModel> call, Response<GstDetailsModel> response) {

                if (response.code() == 200) {

                    GstDetailsModel gstDetailsModel = response.body();

                    boolean responseFlag = gstDetailsModel.getResponse();

                    if (responseFlag) {

                        GstDetailsModel.Data data = gstDetailsModel.getData();

                        retailer_edit.setText(data.getOutletName());
                        cont_person_edit.setText(data.getContactName());
                        cust_owner_edit.setText(data.getOwnerName());
                        address_edt.setText(data.getAddress());
                        pin_edit.setText(data.getPinCode());


                    }
                }
            }

            @Override
            public void onFailure(Call<GstDetailsModel> call, Throwable t) {

            }
        });

    }


    /**
     * Requests camera and storage permissions together under REQUEST_SELFIE; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestCameraAndExternalPermission() {

        // Permission has not been granted and must be requested.
        ActivityCompat.requestPermissions(CreateRetailerActivity1.this, PERMISSIONS_SELFIE,
                REQUEST_SELFIE);

    }

    /**
     * Starts RetailerImageActivity with request code 100. onActivityResult expects the photo
     * reference under the Retailer_Image extra. Errors while starting are only logged.
     */
    public void Camera_On() {
        try {
            Intent i = new Intent(CreateRetailerActivity1.this, RetailerImageActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(i, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the app's manifest requests the named permission. An unknown package
     * or an empty permission list yields false.
     */
    public boolean hasPermissionInManifest(Context context, String permissionName) {
        final String packageName = context.getPackageName();
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            final String[] declaredPermissions = packageInfo.requestedPermissions;
            if (declaredPermissions != null && declaredPermissions.length > 0) {
                for (String p : declaredPermissions) {
                    if (p.equals(permissionName)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }


    /**
     * Handles two results. Code 100 carries the captured retailer image and triggers the save;
     * code 200 carries a picked address for geo_edt. Any exception, such as missing extras, is
     * logged and ignored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    // The image reference is stored against retailerid_ with status "0" before
                    // submitting, so the image row and the retailer rows share one id.
                    String imgUri = data.getExtras().getString("Retailer_Image");
                    isImageGet = true;

                    db.cust_img_insert(retailerid_, imgUri,
                            String.valueOf(ll),
                            Validation.getTime(), u.imei(), date, "0");

                    if (data != null) {
                        // The save runs only when the image table holds at least one row. Offline,
                        // the geo address field is cleared first, as in the other submit paths.
                        Cursor cursor_img_count = db.getCustImgCount();
                        int imgCount = cursor_img_count.getCount();
                        cursor_img_count.close();
                        if (imgCount > 0) {
                            try {

                                boolean isConnected = connectionCheck.isConnected(CreateRetailerActivity1.this)
                                        != NetworkUtils.TYPE_NOT_CONNECTED;

                                if (isConnected) {

                                    submitCustomer();

                                } else {

                                    geo_edt.setText("");
                                    submitCustomer();

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // A picked address is shown in geo_edt and kept in geo_add.
            if (requestCode == 200) {
                if (resultCode == RESULT_OK) {
                    geo_add = data.getExtras().getString("address");
                    geo_edt.setText(geo_add);
                    pin_edit.setFocusable(true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set only by getOutputMediaFile; submitCustomer builds custimagename from it.
     */
    String timeStamp;

    /**
     * Creates an empty timestamped .jpg under Pictures/BaseProductAllImage, creating the parent
     * folder if needed. It returns a content Uri through the FileProvider authority made of the
     * package name plus ".provider". The timestamp is kept in timeStamp so submitCustomer can name
     * the image the same way. Creation errors are passed to SDCardLocation.SD.
     */
    private Uri getOutputMediaFile() {

        File mediaStorageDir = null;
        File mediaFile = null;
        try {

            mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(
                    mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
        return FileProvider.getUriForFile(mContext,
                getPackageName() + ".provider", mediaFile);
    }


    /**
     * Rebinds the location spinner to the locations of the given dealer. The new adapter is
     * attached before the old cursor is closed, so the spinner never reads from a closed cursor.
     * Errors go to SDCardLocation.SD.
     */
    protected void dataShow1(int deptId) {
        try {
            String deptIds =deptId + "";
            Cursor locationcursor = db.check_location(deptIds);

            SimpleCursorAdapter dataSource = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, locationcursor, new String[]{
                    "l_name", "_id"},
                    new int[]{R.id.txtDeptName}, 0);

            Object oldAdapter = location.getAdapter();
            location.setAdapter(dataSource);
            closeAdapterCursor(oldAdapter);
        } catch (Exception e) {
            SDCardLocation.SD(e);
        }

    }


    // check permission camera

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only REQUEST_SELFIE. All three results, in PERMISSIONS_SELFIE order, must be
        // granted before the camera starts; any denial just passes the result on to the
        // superclass.
        if (requestCode == REQUEST_SELFIE) {
            if (grantResults.length == 3 && (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {  //permission was granted
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                Camera_On();
            } else {

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            }
        }

    }

    /**
     * Final save step, reached from the submit button, the image result or a verified OTP. It
     * refuses a mobile number already present in the local retailer table, runs the remaining
     * checks, builds the stored name, and fills in missing dealer and location choices. It then
     * writes the retailer through cust_creation plus a retailer_data_insert row. Success shows a
     * toast and opens RetailerWithBeat; failure shows "Customer Not Created."; exceptions are only
     * logged.
     */
    public void submitCustomer() {
        String mobileNumber = retailer_mobile_edit.getText().toString();

        // A match in the local table shows the existing retailer's name. With several matches, the
        // loop leaves the last row's name in the message.
        Cursor c1 = db.getMobileNumberOfRetailer(mobileNumber);

        if (c1.getCount() > 0) {
            final Dialog d = new Dialog(mContext, R.style.DialogSlideAnim);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCanceledOnTouchOutside(false);
            d.setCancelable(false);
            d.setContentView(R.layout.dialog);

            WindowManager.LayoutParams dialogsize = new WindowManager.LayoutParams();
            dialogsize.copyFrom(d.getWindow().getAttributes());
            dialogsize.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogsize.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogsize.gravity = Gravity.CENTER;

            d.getWindow().setAttributes(dialogsize);

            final ImageView img_icon = (ImageView) d.findViewById(R.id.title_icon);
            final TextView title = (TextView) d.findViewById(R.id.txt_dialog_title);
            final TextView text_message = (TextView) d.findViewById(R.id.text_dialog);
            final Button btnCancel = (Button) d.findViewById(R.id.btn_cancel);
            final Button btnOk = (Button) d.findViewById(R.id.Ok_btn);

            img_icon.setImageDrawable(CreateRetailerActivity1.this.getResources().getDrawable(R.drawable.retailer));
            title.setText("Retailer Information");
            btnCancel.setText("Cancel");
            btnOk.setText("Ok");

            if (c1 != null && c1.moveToFirst()) {

                do {

                    String existing_retailer = "This Retailer Already Exist.. \n\n Retailer Name : - " + c1.getString(c1.getColumnIndex("c_name"));

                    text_message.setText(existing_retailer);

                } while (c1.moveToNext());

            }
            // The cursor is closed on both branches before the database is queried again.
            c1.close();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    d.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    d.dismiss();
                }
            });

            d.show();
        } else {
            c1.close();
            String mCompanyId = db.getCompanyId();
            String rtl_str = retailer_edit.getText().toString();
            cont_person_str = cont_person_edit.getText().toString();
            cust_owner_str = cust_owner_edit.getText().toString();
            mob_str = retailer_mobile_edit.getText().toString();
            // For an ArrayAdapter the item id is the position; for the cursor adapter used with
            // company 213 it is the row _id. outletid is used only in the checks below, while the
            // saved value is outletid11.
            String outletid = String.valueOf((int) outlet_sp.getSelectedItemId());
            if (outletid == null) {
                outletid = "";
            }

            // Rule for the stored name: company 253 puts the owner first, as owner[firm]; other
            // companies append the address, as firm[address]. With owner X, firm Y and address Z
            // this gives X[Y] for 253 and Y[Z] otherwise. An empty owner or address leaves just
            // the firm name.
            if (mCompanyId.equalsIgnoreCase("253")) {

                String owner_name = cust_owner_edit.getText().toString().trim();

                if (owner_name.equals("")) {

                    retailer_str = rtl_str;

                } else {

                    retailer_str = owner_name + "[" + rtl_str + "]";

                }

            } else {
                // adres_str still holds the text read at the submit click; it is read from the
                // field again just below.
                if (adres_str.equals("")) {

                    retailer_str = rtl_str;

                } else {

                    retailer_str = rtl_str + "[" + adres_str + "]";

                }

            }

            adres_str = address_edt.getText().toString();
            pin_str = pin_edit.getText().toString();

            e_mail_str = e_mail_edit.getText().toString();
            mob_str = retailer_mobile_edit.getText().toString();
            tin_str = tin_edit.getText().toString();

            // The image name reuses the timestamp kept by getOutputMediaFile.
            custimagename = timeStamp + ".jpg";

            if (String.valueOf(d_code) != null && String.valueOf(l_code) != null) {
                if ((retailer_str.equals("")) && (retailer_str.equals(null))
                        && (cont_person_str.equals("")) && (cont_person_str.equals(null))
                        && (outletid.equals("") && outletid.equals(null))) {

                    if ((!retailer_str.equals("")) && (!retailer_str.equals(null))) {
                        if ((!cont_person_str.equals("")) && (!cont_person_str.equals(null))) {
                            if ((!mob_str.equals("")) && (!mob_str.equals(null))) {
                                if (retailer_mobile_edit.getText().toString().length() >= 10 && retailer_mobile_edit.getText().toString().length() <= 13) {
                                    if ((!outletid.equals("")) && (!outletid.equals(null))) {
                                        if ((cust_associate_str.equals("")) || (cust_associate_str.equals(null))) {
                                            remark_edit.setError("Please fill customer association No.");
                                        }
                                    } else {
                                        outlet_type_edit.setError("Please fill outlet type");
                                    }
                                } else {
                                    retailer_mobile_edit.setError("Please fill valid contact number");
                                }
                            } else {
                                retailer_mobile_edit.setError("Please fill contact number");
                            }
                        } else {
                            cont_person_edit.setError("Please fill contact person name");
                        }
                    } else {
                        retailer_edit.setError("Please fill retailer name");
                    }
                } else if (myData.equalsIgnoreCase("0")) {
                    Constants.customToast(mContext, "Please Select Outlet Category First", 1);
                } else if (outletid11.equalsIgnoreCase("0")) {
                    Constants.customToast(mContext, "Please Select Outlet Type First", 1);
                } else if (mob_str.length() < 10) {
                    Constants.customToast(mContext, "Please Enter 10 Digit Mobile Number ", 1);
                } else {
                    try {

                        // u.imei() is what gets passed to cust_creation in the mac_address
                        // position.
                        String mac_address = u.imei();

                        // With no dealer chosen, the first dealer row's _id is used; the loop
                        // breaks after reading one row.
                        if (d_code == 0) {

                            Cursor allDealers = db.getAllDealers();
                            if (allDealers != null && allDealers.getCount() > 0) {
                                while (allDealers.moveToNext()) {
                                    first_dealer_id = allDealers.getString(allDealers.getColumnIndex("_id"));
                                    break;
                                }
                                d_code = Integer.parseInt(first_dealer_id);
                            }
                            if (allDealers != null) {
                                allDealers.close();
                            }
                        }

                        // With no location picked, the first location _id of the chosen dealer is
                        // read into first_location_id.
                        if (l_code == 0) {
                            Cursor check_location = db.check_location(String.valueOf(d_code));

                            if (check_location != null && check_location.getCount() > 0) {
                                while (check_location.moveToNext()) {
                                    first_location_id = check_location.getString(check_location.getColumnIndex("_id"));
                                    break;
                                }
                            }
                            if (check_location != null) {
                                check_location.close();
                            }
                        }

                        // dealer_str records the dealer code as text, while the insert below
                        // passes dealerid from preferences.
                        dealer_str = d_code + "";

                        String retailer_edit1 = retailer_edit.getText().toString();
                        cont_person_str = cont_person_edit.getText().toString();

                        // Rebuilds retailer_str with the same company rule as above, now using the
                        // address just read from the field.
                        if (mCompanyId.equalsIgnoreCase("253")) {

                            String owner_name = cust_owner_edit.getText().toString().trim();

                            if (owner_name.equals("")) {

                                retailer_str = retailer_edit1;

                            } else {

                                retailer_str = owner_name + "[" + retailer_edit1 + "]";

                            }

                        } else {
                            if (adres_str.equals("")) {

                                retailer_str = retailer_edit1;

                            } else {

                                retailer_str = retailer_edit1 + "[" + adres_str + "]";

                            }
                        }


                        // Company 220 must supply a credit time limit, read from its field at the
                        // submit click. Without it only a toast appears and nothing is saved.
                        if (!TextUtils.isEmpty(mCompanyId) && mCompanyId.equalsIgnoreCase("220")) {
                            if (TextUtils.isEmpty(credit_time_limit)) {

                                Constants.customToast(mContext, "Please Enter Credit Time Limit First", 1);

                            } else {

                                mob_str = retailer_mobile_edit.getText().toString();
                                adres_str = address_edt.getText().toString();

                                pin_str = pin_edit.getText().toString();

                                e_mail_str = e_mail_edit.getText().toString();
                                tin_str = tin_edit.getText().toString();
                                // Date, time and order sequence number are taken at save time, and
                                // retailerid_ is parsed into the numeric id used as the customer
                                // code.
                                date = Validation.getDate();

                                time = Validation.getTime();
                                String latS = String.valueOf(latitude);
                                String ordId = Validation.orderId();
                                String logS = String.valueOf(longitude);
                                long id = Long.parseLong(retailerid_);

                                // cust_creation returns the new row id; a value above 0 means the
                                // customer row was written and the follow-up rows may be added.
                                long createretailer = db.cust_creation(id,
                                        dealerid, beatid, retailer_str, cont_person_str,
                                        mob_str, date, time, mac_address, pin_str,
                                        e_mail_str, outletid11, tin_str, latS,
                                        logS, custimagename, mcc_mnc_lac_cellId,
                                        adres_str, myData, ordId, address,
                                        battery_status, gps_status,
                                        cust_owner_str, "Create Retailer", credit_time_limit);

                                if (createretailer > 0) {

                                    // A second row in retailer_data_insert mirrors the customer:
                                    // its code, the beat as l_id, contact data, coordinates, geo
                                    // address and remark. cCom is always "0" and
                                    // delete_retailer_status is always "1" on creation.
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("c_code", String.valueOf(id));
                                    contentValues.put("c_name", retailer_str);
                                    contentValues.put("l_id", beatid);
                                    contentValues.put("contactno", mob_str);
                                    contentValues.put("contactperson", cont_person_str);
                                    contentValues.put("email", e_mail_str);
                                    contentValues.put("address", adres_str);
                                    contentValues.put("tin", tin_str);
                                    contentValues.put("seq_no", ordId);
                                    contentValues.put("cCom", "0");
                                    contentValues.put("delete_retailer_status", "1");
                                    contentValues.put("lat", latS);
                                    contentValues.put("lng", logS);
                                    contentValues.put("geo_add", address);
                                    contentValues.put("lng", logS);
                                    contentValues.put("remark", str_remark);
                                    contentValues.put("activity_name", "Create Retailer");

                                    long mID = db.InsertData("retailer_data_insert", contentValues, "id");
                                    ContentValues remarkValues = new ContentValues();
                                    remarkValues.put("remark", str_remark);
                                    // The remark is also written onto the customer_store_table row
                                    // that has the same retailer id.
                                    db.UpdateData("customer_store_table", remarkValues, "retailer_id", String.valueOf(id));


                                    System.out.println("address in table" + mID);

                                    db.insertStatusOfSyncData();

                                    Constants.customToast(CreateRetailerActivity1.this, "Customer Created Successfully.", 0);

                                    // Opens RetailerWithBeat with the new retailer id. dl is
                                    // passed as dealer_id and keeps its initial empty value in
                                    // this class.
                                    Intent intent = new Intent(mContext, RetailerWithBeat.class);
                                    intent.putExtra("dealer_id", dl);
                                    intent.putExtra("retailer_id", retailerid_);
                                    startActivity(intent);

                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                                } else {
                                    Constants.customToast(CreateRetailerActivity1.this, "Customer Not Created.", 1);
                                }

                            }

                        } else {

                            // Same save sequence as the company 220 branch but without the credit
                            // limit check; credit_time_limit is still passed as read.
                            mob_str = retailer_mobile_edit.getText().toString();
                            adres_str = address_edt.getText().toString();

                            pin_str = pin_edit.getText().toString();

                            e_mail_str = e_mail_edit.getText().toString();
                            tin_str = tin_edit.getText().toString();
                            date = Validation.getDate();

                            time = Validation.getTime();
                            String latS = String.valueOf(latitude);
                            String ordId = Validation.orderId();
                            String logS = String.valueOf(longitude);
                            long retailerId = Long.parseLong(retailerid_);

                            long createretailer = db.cust_creation(retailerId,
                                    dealerid, beatid, retailer_str, cont_person_str,
                                    mob_str, date, time, mac_address, pin_str,
                                    e_mail_str, outletid11, tin_str, latS,
                                    logS, custimagename, mcc_mnc_lac_cellId,
                                    adres_str, myData, ordId, address,
                                    battery_status, gps_status, cust_owner_str,
                                    "Create Retailer", credit_time_limit);

                            if (createretailer > 0) {

                                ContentValues contentValues = new ContentValues();
                                contentValues.put("c_code", String.valueOf(retailerId));
                                contentValues.put("c_name", retailer_str);
                                contentValues.put("l_id", beatid);
                                contentValues.put("contactno", mob_str);
                                contentValues.put("contactperson", cont_person_str);
                                contentValues.put("email", e_mail_str);
                                contentValues.put("address", adres_str);
                                contentValues.put("tin", tin_str);
                                contentValues.put("seq_no", ordId);
                                contentValues.put("cCom", "0");
                                contentValues.put("delete_retailer_status", "1");
                                contentValues.put("lat", latS);
                                contentValues.put("lng", logS);
                                contentValues.put("geo_add", address);
                                contentValues.put("lng", logS);
                                contentValues.put("remark", str_remark);
                                contentValues.put("activity_name", "Create Retailer");

                                long mID = db.InsertData("retailer_data_insert", contentValues, "id");
                                ContentValues remarkValues = new ContentValues();
                                remarkValues.put("remark", str_remark);
                                db.UpdateData("customer_store_table", remarkValues, "retailer_id", String.valueOf(retailerId));


                                System.out.println("address in table" + mID);

                                db.insertStatusOfSyncData();

                                Constants.customToast(CreateRetailerActivity1.this, "Customer Created Successfully.", 0);

                                Intent intent = new Intent(mContext, RetailerWithBeat.class);
                                intent.putExtra("dealer_id", dl);
                                intent.putExtra("retailer_id", retailerid_);
                                startActivity(intent);

                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                            } else {
                                Constants.customToast(CreateRetailerActivity1.this, "Customer Not Created.", 1);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(mContext, "Please wait for 5 minute  and try again", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Finishes this screen first. For the RETAILER_ACTIVITY and HOME_ACTIVITY tags it also opens
     * RetailerWithBeat with an exit animation; for any other tag the screen just closes.
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {

        Intent intent = null;

        finish();

        String tag = Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER");

        if (tag.equalsIgnoreCase("RETAILER_ACTIVITY")) {
            intent = new Intent(mContext, RetailerWithBeat.class);
            startActivity(intent);

            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            CreateRetailerActivity1.this.finish();
        } else if (tag.equalsIgnoreCase("HOME_ACTIVITY")) {
            intent = new Intent(mContext, RetailerWithBeat.class);
            startActivity(intent);

            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            CreateRetailerActivity1.this.finish();
        }

    }

    private void initData() {
        try {
            // mContext is set first because every later helper call receives it.
            mContext = CreateRetailerActivity1.this;
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

            // Department 39 changes the toolbar title here and, further down, the field labels and
            // the hint.
            String departmentId = Constants.getPrefrence(mContext, "department_id");

            if (departmentId.equalsIgnoreCase("39")) {
                toolbar.setTitle("Create Chemist");
            } else {
                toolbar.setTitle("Create Outlet");
            }


            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            connectionCheck = new ConnectionCheck();
            retailer_edit = findViewById(R.id.cust_firm_name);
            header_credit_time_limit = findViewById(R.id.header1);
            et_credit_time_limit = findViewById(R.id.et_credit_time_limit);

            retailer_edit = findViewById(R.id.cust_firm_name);

            cust_owner_edit = findViewById(R.id.cust_owner_name);

            cont_person_edit = findViewById(R.id.cust_retailer_name);

            retailer_mobile_edit = findViewById(R.id.cust_Contact_no);

            address_edt = findViewById(R.id.cust_address);
            geo_edt = findViewById(R.id.geo_address);
            pin_edit = findViewById(R.id.cust_pin);
            e_mail_edit = findViewById(R.id.cust_email);
            customer_type = findViewById(R.id.customer);
            tin_edit = findViewById(R.id.cust_tin);
            dealer = findViewById(R.id.cust_dealer_name);

            location = findViewById(R.id.cust_location_name);

            outlet_sp = findViewById(R.id.cust_outlet_sp);

            cust_submit = findViewById(R.id.cust_submit_btn);
            Same_button = (Button) findViewById(R.id.samebtn);
            headerOutletCategoryTv = findViewById(R.id.headerOutletCategoryTv);
            headerOutletTypeTv = findViewById(R.id.headerOutletTypeTv);
            headerDistributorTv = findViewById(R.id.headerDistributorTv);
            headerOutletNameTv = findViewById(R.id.headerOutletNameTv);


            if (departmentId.equalsIgnoreCase("39")) {
                headerOutletNameTv.setText("Chemist Name");
                headerOutletCategoryTv.setText("Chemist Category");
                headerOutletTypeTv.setText("Chemist Type");
                headerDistributorTv.setText("Doctor");
                retailer_edit.setHint("Chemist Name");
            }

            retailer_edit.requestFocus();
            u = new Util(mContext);
            gps = new GPSTracker(mContext);
            // db is created last inside the try. The company id read after the try depends on this
            // line having run.
            db = new DataBaseManipulate(mContext);


        } catch (Exception e) {
            e.printStackTrace();
        }


        String mCompanyId = db.getCompanyId();

        // Only company 220 shows the credit time limit field and its header.
        if (!TextUtils.isEmpty(mCompanyId) && mCompanyId.equalsIgnoreCase("220")) {
            et_credit_time_limit.setVisibility(View.VISIBLE);
            header_credit_time_limit.setVisibility(View.VISIBLE);
        } else {
            et_credit_time_limit.setVisibility(View.GONE);
            header_credit_time_limit.setVisibility(View.GONE);
        }

    }

    /*i want to add all customer & outlet type in two different string array list and set in to a spinner*/
    private void setAllSpinner() {

        // Fills the category, outlet type and dealer spinners and the distributor and location
        // lists. Each list is cleared before filling, so a second call does not duplicate entries.
        customTypeNameList.clear();
        customerTypeIdList.clear();

        try {
            // Index 0 is a placeholder whose id "0000" parses to 0. It keeps the name list and the
            // id list aligned by position.
            customTypeNameList.add(0, "Please Select Outlet Category");
            LocationMod obj = new LocationMod();
            obj.setId("0000");
            customerTypeIdList.add(obj);
            Cursor cursor = db.getAllOutletCategories11();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        @SuppressLint("Range") String og_cmds = cursor.getString(cursor.getColumnIndex("_id"));
                        @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));
                        customTypeNameList.add(name);
                        LocationMod locationMod = new LocationMod();
                        locationMod.setId(og_cmds);
                        customerTypeIdList.add(locationMod);
                    }
                }
            }
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, R.layout.deptspinnerrow, customTypeNameList);
            customer_type.setAdapter(dataAdapter1);


            String mCompanyId = db.getCompanyId();

            // Company 213 skips this static list; its outlet types come from getRasnaOutlet once a
            // category is picked.
            if (!TextUtils.isEmpty(mCompanyId) && !mCompanyId.equalsIgnoreCase("213")) {

                outletTypeNameList.clear();
                outletTypeIdList.clear();

                try {
                    outletTypeNameList.add(0, "Please Select Outlet Type");
                    LocationMod obj1 = new LocationMod();
                    obj1.setId("0000");
                    outletTypeIdList.add(obj1);
                    Cursor cursor1 = db.getAllOutletTypes();
                    if (cursor1 != null) {
                        if (cursor1.getCount() > 0) {
                            while (cursor1.moveToNext()) {
                                @SuppressLint("Range") String og_cmds = cursor1.getString(cursor1.getColumnIndex("_id"));
                                @SuppressLint("Range") String name = cursor1.getString(cursor1.getColumnIndex("OutletTypeName"));
                                outletTypeNameList.add(name);
                                LocationMod locationMod = new LocationMod();
                                locationMod.setId(og_cmds);
                                outletTypeIdList.add(locationMod);
                            }
                        }
                    }

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.deptspinnerrow, outletTypeNameList);
                    outlet_sp.setAdapter(arrayAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // The loop copies each dealer into arrdistribMod. The same cursor then backs the
            // dealer spinner, which reads from it, so it is left open here.
            Cursor c1 = db.getAllDealers();
            arrdistribMod.clear();
            arrlocmod.clear();
            if (c1 != null) {

                c1.getCount();

                while (c1.moveToNext()) {
                    dealerid67 = c1.getString(c1
                            .getColumnIndex("_id"));
                    dealername67 = c1.getString(c1
                            .getColumnIndex("DealerName"));

                    DistributorMod distribMod = new DistributorMod(dealerid67, dealername67);
                    arrdistribMod.add(distribMod);
                    Log.e("CreateRetailer", "arrdistMod=" + arrdistribMod.size());

                }

            }

            SimpleCursorAdapter dataSource1 = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, c1, new String[]{
                    "DealerName", "_id"},
                    new int[]{R.id.txtDeptName}, 0);
            dealer.setAdapter(dataSource1);

            // dealerid67 holds the last dealer read above, so arrlocmod receives that dealer's
            // locations. With no dealers it is "" and the lookup uses that.
            Cursor locationcursor = db.check_location(dealerid67);

            if (locationcursor != null) {

                if (locationcursor.getCount() > 0) {

                    while (locationcursor.moveToNext()) {
                        locid56 = locationcursor.getString(locationcursor.getColumnIndex("_id"));
                        locname56 = locationcursor.getString(locationcursor.getColumnIndex("l_name"));

                        LocationMod locationMod = new LocationMod(locid56, locname56);
                        arrlocmod.add(locationMod);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //  This code is for resume location code
    @Override
    protected void onResume() {
        // Refreshes device state each time the screen comes to the front.
        super.onResume();
        // If automatic date and time is switched off, a dialog asks the user to turn it on.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }

        // Shows the GPS prompt while the GPS provider is off. Coming back from the settings screen
        // runs onResume again, which checks once more.
        gpsEnabledCheck();

        // Battery level and gps_status ("1" when GPS is off, "0" when on) are refreshed on every
        // resume and saved with the retailer.
        battery_status = "" + Constants.getBatteryPercentage(mContext);

        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            gps_status = "1";

        } else {
            gps_status = "0";

        }

    }

    /**
     * Reads only the GPS provider; network location alone does not stop the prompt.
     */
    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gpsEnabled) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Non-cancelable prompt: Yes opens the location settings screen; No cancels the dialog and
     * closes this activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Requests fine and coarse location on the calling thread. The report's results are only
     * queried and nothing branches on them; onMapReady checks the permissions again before using
     * the location.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        report.areAllPermissionsGranted();

                        report.isAnyPermissionPermanentlyDenied();

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system permission dialog appear without
                        // a custom rationale.
                        token.continuePermissionRequest();
                    }
                }).
                onSameThread()
                .check();
    }

    /**
     * Reached through getMapAsync from the location callback. Without either location permission,
     * it asks for them again and leaves the map as it is. Otherwise it enables the my-location
     * layer, places a marker at the current coordinates, zooms to level 15, and attaches the idle
     * listener.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(CreateRetailerActivity1.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CreateRetailerActivity1.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
            return;
        } else {

            mMap.setMyLocationEnabled(true);
            LatLng latLng = new LatLng(latitude, longitude);
            mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            // From now on, every pan or zoom that comes to rest overwrites latitude and longitude
            // with the map centre.
            mMap.setOnCameraIdleListener(locationCamera);

        }

    }

    /**
     * Builds the listener that treats the map centre as the retailer position. On each camera idle
     * it reverse-geocodes the centre, asking for one result. The first address line and the
     * country name are shown when both are non-empty and are stored under CheckOutLocation.
     * Geocoder I/O errors are logged and leave the text unchanged.
     */
    private void setCameraLocation() {

        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng cameraPosition = mMap.getCameraPosition().target;
                latitude = cameraPosition.latitude;
                longitude = cameraPosition.longitude;
                Geocoder geocoder = new Geocoder(CreateRetailerActivity1.this);
                try {

                    List<Address> addressList = geocoder.getFromLocation(cameraPosition.latitude, cameraPosition.longitude, 1);

                    if (addressList != null && addressList.size() > 0) {

                        locality = addressList.get(0).getAddressLine(0);

                        country = addressList.get(0).getCountryName();

                        if (!locality.isEmpty() && !country.isEmpty()) {

                            geo_AddressTextView.setText(locality + "  " + country);

                        }

                        Constants.setPrefrence(CreateRetailerActivity1.this, "CheckOutLocation", locality+" "+country);

                    }

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }
        };

    }


    /**
     * Loads outlet types for the given category id into the outlet spinner through a cursor
     * adapter, closing the previous adapter's cursor after the swap.
     */
    public void getRasnaOutlet(String outletType) {
        Cursor c = db.getAllOutletTypeRasna(outletType);
        SimpleCursorAdapter dataSource1 = new SimpleCursorAdapter(this,
                R.layout.deptspinnerrow, c, new String[]{
                "OutletTypeName", "_id"},
                new int[]{R.id.txtDeptName}, 0);
        Object oldAdapter = outlet_sp.getAdapter();
        outlet_sp.setAdapter(dataSource1);
        closeAdapterCursor(oldAdapter);
    }

    /**
     * Only cursor adapters own a cursor to close; array adapters and null are ignored.
     */
    private void closeAdapterCursor(Object adapter) {
        if (adapter instanceof SimpleCursorAdapter) {
            Cursor oldCursor = ((SimpleCursorAdapter) adapter).getCursor();
            if (oldCursor != null) {
                oldCursor.close();
            }
        }
    }

    /**
     * Shows six one-character boxes. Each box moves focus forward when it gets a character and
     * back when it is emptied; the first box only moves forward and the last only moves back.
     * Submit joins the trimmed boxes and acts only when that gives six characters. The back key
     * can dismiss the dialog.
     */
    private void enterOtpDialog() {

        final Dialog d = new Dialog(mContext, R.style.DialogSlideAnim);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(true);
        d.setContentView(R.layout.fill_otp_dialog);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams dialogsize = new WindowManager.LayoutParams();
        dialogsize.copyFrom(d.getWindow().getAttributes());
        dialogsize.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogsize.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogsize.gravity = Gravity.CENTER;

        d.getWindow().setAttributes(dialogsize);


        EditText edtOtpOne = d.findViewById(R.id.otp_one);
        EditText edtOtpTwo = d.findViewById(R.id.otp_two);
        EditText edtOtpThree = d.findViewById(R.id.otp_three);
        EditText edtOtpFour = d.findViewById(R.id.otp_four);
        EditText edtOtpFive = d.findViewById(R.id.otp_five);
        EditText edtOtpSix = d.findViewById(R.id.otp_six);

        Button otpSubmit = d.findViewById(R.id.otpSubmit);
        TextView tvResendOtp = d.findViewById(R.id.resendOtp);

        edtOtpOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // A character in the first box moves focus to the second; there is no earlier box
                // to go back to.
                int otpSize = edtOtpOne.getText().toString().length();

                if (otpSize == 1) {
                    edtOtpTwo.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtOtpTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String edtTwo = edtOtpTwo.getText().toString();

                if (edtTwo.length() == 1) {
                    edtOtpThree.requestFocus();
                } else if (edtTwo.length() == 0) {
                    edtOtpOne.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtOtpThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String edtThree = edtOtpThree.getText().toString();

                if (edtThree.length() == 1) {
                    edtOtpFour.requestFocus();
                } else if (edtThree.length() == 0) {
                    edtOtpTwo.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtOtpFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String edtFour = edtOtpFour.getText().toString();

                if (edtFour.length() == 1) {
                    edtOtpFive.requestFocus();
                } else if (edtFour.length() == 0) {
                    edtOtpThree.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtOtpFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String edtFive = edtOtpFive.getText().toString();

                if (edtFive.length() == 1) {
                    edtOtpSix.requestFocus();
                } else if (edtFive.length() == 0) {
                    edtOtpFour.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtOtpSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String edtSix = edtOtpSix.getText().toString();

                if (edtSix.length() == 0) {
                    edtOtpFive.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otpSubmit.setOnClickListener(view -> {

            // With five filled boxes and an empty sixth, the result has five characters, so the
            // dialog stays open and nothing is sent.
            String otp = edtOtpOne.getText().toString().trim() + edtOtpTwo.getText().toString().trim()
                    + edtOtpThree.getText().toString().trim() + edtOtpFour.getText().toString().trim()
                    + edtOtpFive.getText().toString().trim() + edtOtpSix.getText().toString().trim();

            if (otp.length() == 6) {

                d.dismiss();
                getVerificationOtp(otp);

            }

        });

        // Resend asks the server for a new code, then disables the link for 30 seconds. Each tick
        // shows the remaining milliseconds divided by 1000, rounded down.
        tvResendOtp.setOnClickListener(view -> {

            getVerificationOtp("");

            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvResendOtp.setEnabled(false);
                    tvResendOtp.setTextColor(Color.DKGRAY);
                    tvResendOtp.setText("Resend OTP again in " + millisUntilFinished / 1000);
                }

                @SuppressLint("ResourceAsColor")
                @Override
                public void onFinish() {
                    tvResendOtp.setEnabled(true);
                    tvResendOtp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tvResendOtp.setText("Resend OTP");
                }
            }.start();

        });

        d.show();

    }

    /*this method call for getVerification api*/
    private void getVerificationOtp(String otpStr) {

        // Calls retailer_check_otp_rasna. An empty otpStr asks the server to send a code; a
        // non-empty one verifies it, and only a response_flag of "1" continues to the image prompt
        // or the save. Any 200 reply shows the server's message; other codes show a generic error.
        // The progress dialog is hidden after the reply is handled.
        CustomProgressDialog customProgressDialog = new CustomProgressDialog();

        customProgressDialog.showProgress(mContext);

        DataBaseManipulate database = new DataBaseManipulate(mContext);
        String baseurl = database.getBaseUrl();
        String companyId = database.getCompanyId();

        String retailerFirmName = retailer_edit.getText().toString();

        // The firm name is sent with the address in brackets when an address is entered, so firm Y
        // and address Z give Y[Z].
        if (!address_edt.getText().toString().equals("")) {
            retailerFirmName = retailerFirmName + "[" + address_edt.getText().toString() + "]";
        }

        Call<JsonObject> call = ApiClient.getBaseClient(baseurl).create(ApiInterface.class).getVerificationOtp(
                "retailer_check_otp_rasna",
                retailerid_,
                retailer_mobile_edit.getText().toString(),
                Validation.getDate() + " " + Validation.getTime(),
                retailerFirmName,
                user_id,
                companyId,
                otpStr);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.code() == 200) {

                    JsonObject object = response.body();

                    String msg = object.get("message").getAsString();

                    if (!otpStr.isEmpty()) {
                        String responseFlag = object.get("response_flag").getAsString();
                        if (responseFlag.equals("1")) {


                            // Same image prompt and save sequence as the submit click, now run
                            // after a successful verification.
                            if (!isImageGet) {

                                final Dialog d = new Dialog(mContext, R.style.DialogSlideAnim);
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.setCanceledOnTouchOutside(false);
                                d.setCancelable(false);
                                d.setContentView(R.layout.dialog);

                                WindowManager.LayoutParams dialogsize = new WindowManager.LayoutParams();
                                dialogsize.copyFrom(d.getWindow().getAttributes());
                                dialogsize.width = WindowManager.LayoutParams.MATCH_PARENT;
                                dialogsize.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                dialogsize.gravity = Gravity.CENTER;

                                d.getWindow().setAttributes(dialogsize);

                                final ImageView img_icon = (ImageView) d.findViewById(R.id.title_icon);
                                final TextView title = (TextView) d.findViewById(R.id.txt_dialog_title);
                                final TextView text_message = (TextView) d.findViewById(R.id.text_dialog);
                                final Button btnCancel = (Button) d.findViewById(R.id.btn_cancel);
                                final Button btnOk = (Button) d.findViewById(R.id.Ok_btn);

                                img_icon.setImageDrawable(CreateRetailerActivity1.this.getResources().getDrawable(R.drawable.cameraicon));
                                title.setText("Capture Image");
                                text_message.setText("Do you want to capture image ?");
                                btnCancel.setText("No");
                                btnOk.setText("Yes");
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        d.dismiss();
                                        if (ContextCompat.checkSelfPermission(CreateRetailerActivity1.this,
                                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                                            // We don't have permission so prompt the user
                                            requestCameraAndExternalPermission();

                                        } else {
                                            Camera_On();
                                        }
                                    }
                                });
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        boolean isConnected = connectionCheck.isConnected(CreateRetailerActivity1.this) != NetworkUtils.TYPE_NOT_CONNECTED;

                                        isImageGet = true;

                                        if (isConnected) {

                                            submitCustomer();

                                        } else {

                                            geo_add = "";
                                            geo_edt.setText("");
                                            submitCustomer();

                                        }
                                        d.dismiss();
                                    }
                                });
                                d.show();
                            } else {

                                boolean isConnected = connectionCheck.isConnected(CreateRetailerActivity1.this) != NetworkUtils.TYPE_NOT_CONNECTED;

                                if (isConnected) {

                                    submitCustomer();

                                } else {

                                    geo_add = "";
                                    geo_edt.setText("");
                                    submitCustomer();

                                }

                            }
                        }
                    }

                    // The server message is shown for both the send call and the verify call.
                    Constants.customToast(mContext, msg, 1);
                } else {
                    Constants.customToast(mContext, "Something went wrong", 1);
                }
                customProgressDialog.hideProgress();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                customProgressDialog.hideProgress();
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Left empty because each spinner has its own listener registered in onCreate.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
