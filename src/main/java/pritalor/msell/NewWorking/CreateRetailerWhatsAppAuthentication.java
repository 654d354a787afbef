/*
 * Runs the screen for creating a new retailer or outlet record in the local database, with the
 * retailer's mobile number confirmed through a server OTP first. onCreate and initData bind the
 * form, fill the category, outlet type, dealer and location spinners from DataBaseManipulate, and
 * track position through AirLocation, GPSTracker and a map whose camera centre is
 * reverse-geocoded. Typing a 10-digit mobile number calls sendWhatsApp, which asks the server for
 * an OTP. The submit button first calls verifyOtp, whose success sets isOtpVerified and clicks
 * submit again. Field checks and an optional photo from RetailerImageActivity then lead to
 * submitCustomer, which writes through cust_creation and retailer_data_insert and opens
 * RetailerWithBeat. All of these steps share state through the activity's fields: the form
 * strings, the selected ids d_code, l_code, myData and outletid11, and the flags isOtpVerified and
 * isImageGet.
 */
package pritalor.msell.NewWorking;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.Settings;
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
import pritalor.msell.R;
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

public class CreateRetailerWhatsAppAuthentication extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, OnMapReadyCallback {
    /**
     * Set by the map camera-idle listener from the first reverse-geocoded address: its first
     * address line and its country name.
     */
    String locality = "";
    String country = "";

    /**
     * Read from et_credit_time_limit on each submit tap. Only company "220" requires it to be
     * non-empty, but it is passed to cust_creation for every company.
     */
    String credit_time_limit = "";

    /**
     * Request code for the runtime permission prompt that comes before opening the camera screen;
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_SELFIE = 123;
    /**
     * The order matters: onRequestPermissionsResult expects exactly three results and checks each
     * index for PERMISSION_GRANTED before it calls Camera_On.
     */
    private static String[] PERMISSIONS_SELFIE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };
    /**
     * Written only by getOutputMediaFile. submitCustomer builds custimagename from it, so while
     * getOutputMediaFile has not run the name becomes "null.jpg".
     */
    String timeStamp;
    File dir;
    File image1;
    EditText retailer_edit, cust_owner_edit, cont_person_edit, pin_edit, retailer_mobile_edit, e_mail_edit, address_edt, tin_edit;
    TextView lat_tv, lng_tv, geo_AddressTextView, header_credit_time_limit;
    String custimagename = "";
    private EditText geo_edt;
    Spinner location, dealer, customer_type, outlet_sp;
    TextView headerOutletCategoryTv, headerOutletTypeTv, headerDistributorTv, headerOutletNameTv;
    /**
     * Cursor row ids of the selected dealer and location, taken from getSelectedItemId of the
     * cursor-backed spinners. A value of 0 makes submitCustomer fall back to the first dealer or
     * location in the database.
     */
    int d_code, l_code;
    /**
     * Scratch values filled while setAllSpinner walks the dealer and location cursors. After the
     * loop, dealerid67 holds the last dealer row's id, or "" when there are no dealers.
     */
    String dealerid67 = "", dealername67 = "", locid56 = "", locname56 = "";
    /**
     * myData holds the selected outlet category id as a decimal string; the placeholder row gives
     * "0". dealerid and beatid are the values stored with the new customer, taken from preferences
     * and intent extras rather than from the dealer spinner.
     */
    String dealerid, dealername, mcc_mnc_lac_cellId = "", cust_associate_str = "", beatid, str_remark = "", beatname, myData;
    Util u;
    DataBaseManipulate db;
    GPSTracker gps;
    /**
     * Form values copied out of the EditTexts. The submit tap reads them first and submitCustomer
     * reads several of them again, so the two can differ if the user edits between the taps.
     */
    String dealer_str = "", retailer_str = "", cont_person_str = "", cust_owner_str = "", mob_str = "", date = "", time = "", adres_str = "", pin_str = "", e_mail_str = "",
            tin_str = "", first_location_id = "", dl = "", ll = "", retailerid_, outletid11 = "", first_dealer_id = "", responseMessage = "";
    /**
     * Updated from three places: AirLocation success, the map camera becoming idle, and the submit
     * tap reading GPSTracker. The last writer before submitCustomer decides what is saved.
     */
    double latitude = 0.0, longitude = 0.0;
    int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Refreshed on every onResume and stored with the customer. gps_status is "1" when the GPS
     * provider is off and "0" when it is on.
     */
    private String battery_status = "", gps_status = "";
    Button Same_button, cust_submit;
    EditText et_credit_time_limit;

    /**
     * Set once a photo has been returned or the user declines the photo prompt. While it stays
     * false, each valid submit asks about capturing an image first.
     */
    boolean isImageGet = false;
    /**
     * Gate for submitCustomer. sendWhatsApp clears it on every new OTP request, so changing the
     * mobile number forces a fresh verification.
     */
    boolean isOtpVerified = false;
    String address = "";
    /**
     * Filled by setAllSpinner. The dealers and locations shown in the spinners come straight from
     * cursors; these lists only feed the onNothingSelected fallbacks and log lines.
     */
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocmod;
    /**
     * Spinner labels, kept index-aligned with customerTypeIdList. Position 0 is the placeholder
     * "Please Select Outlet Category", whose id is "0000".
     */
    public ArrayList<String> customTypeNameList = new ArrayList<>();
    public ArrayList<String> outletTypeNameList = new ArrayList<>();

    int outletcode;
    /**
     * Parallel to customTypeNameList. For example, position 0 holds id "0000", which the category
     * listener turns into myData "0" through Integer.parseInt.
     */
    ArrayList<LocationMod> customerTypeIdList = new ArrayList<>();

    /**
     * Used only when the company id is not "213". It is index-aligned with outletTypeNameList and
     * starts with the "0000" placeholder, which turns into outletcode 0 and outletid11 "0".
     */
    ArrayList<LocationMod> outletTypeIdList = new ArrayList<>();
    private Context mContext;
    private AirLocation airLocation;
    private String geo_add;
    private LocationManager locationManager;
    /**
     * Built by setCameraLocation during onCreate and attached to the map in onMapReady, so
     * dragging the map rewrites latitude, longitude and the displayed address.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    private GoogleMap mMap;
    private ConnectionCheck connectionCheck;
    private SupportMapFragment supportMapFragment;
    private Button get_loc;
    EditText mDealerEditText, mBeatNameEditText, otp_et, outlet_type_edit, remark_edit;

    /**
     * Sets up the whole form. initData must run first because it creates db, gps, u and mContext,
     * which the rest of this method reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_retailer2);
        initData();

        geo_AddressTextView = findViewById(R.id.auto_generate_geo_address);
        lat_tv = findViewById(R.id.tv_latitudeTextShow);
        lng_tv = findViewById(R.id.tv_longitudeTextShow);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Asks for location permission before AirLocation starts, since the fix it delivers needs
        // that permission.
        permissionCheck();
        // On a successful fix it stores the coordinates, shows the geocoded address and saves it
        // under "CheckOutLocation". Only then does it request the map, so onMapReady centres on
        // this fix. A failed fix is ignored.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {

                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    address = Constants.getGeoLocationAddress(CreateRetailerWhatsAppAuthentication.this,
                            latitude, longitude);
                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geo_AddressTextView.setText(address);
                    Constants.setPrefrence(CreateRetailerWhatsAppAuthentication.this, "CheckOutLocation", address);
                    // The map is requested only from inside the success callback. onMapReady
                    // therefore never runs before a location has been written into latitude and
                    // longitude.
                    supportMapFragment =
                            (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    supportMapFragment.getMapAsync(CreateRetailerWhatsAppAuthentication.this);
                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {
            }
        });

        dealerid = Constants.getPrefrence(mContext, "DEALERID");
        dealername = Constants.getPrefrence(mContext, "DEALERNAME");
        // The launching screen must pass extras holding "beat_id" and "beatname". The beat id
        // becomes both the customer's beat and the l_id of the mirrored retailer row.
        beatid = getIntent().getExtras().getString("beat_id");
        beatname = getIntent().getExtras().getString("beatname");
        mDealerEditText = findViewById(R.id.cust_dealer_name_edittext);
        EditText remark = findViewById(R.id.cust_rem);

        mBeatNameEditText = findViewById(R.id.cust_Beat_name_edittext);
        mDealerEditText.setText(dealername);
        mBeatNameEditText.setText(beatname);

        String userId = "";
        // Takes the userId from the first user row. It stays "" when the table is empty, and the
        // retailer id is then just the timestamp.
        Cursor uCur = db.getuserdetails();
        if (uCur.getCount() > 0 && uCur.moveToFirst()) {
            userId = uCur.getString(uCur.getColumnIndex("userId"));
        }
        uCur.close();
        // retailerid_ is the 14-digit yyyyMMddHHmmss timestamp followed by the user id; with user
        // "57" it is 16 digits. submitCustomer parses it with Long.parseLong, so a user id of up
        // to four digits keeps it at 18 digits or fewer, always inside a long.
        SimpleDateFormat uCurrentDateTimeString = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateandTime = uCurrentDateTimeString.format(new Date());
        retailerid_ = currentDateandTime + userId;
        arrdistribMod = new ArrayList<DistributorMod>();
        arrlocmod = new ArrayList<LocationMod>();

        // Fills the spinners before the listeners below are attached. The listeners index
        // customerTypeIdList and outletTypeIdList, which setAllSpinner fills.
        setAllSpinner();
        try {

            customer_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Looks up the id at the same position in customerTypeIdList. Selecting the
                    // placeholder gives "0000", which becomes "0", and submitCustomer rejects "0"
                    // with "Please Select Outlet Category First".
                    myData = String.valueOf(Integer.parseInt(customerTypeIdList.get(position).getId()));
                    String companyId = db.getCompanyId();
                    // Only for company "213" are outlet types filtered by category. getRasnaOutlet
                    // swaps in a cursor adapter holding the types for this category.
                    if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("213")) {
                        getRasnaOutlet(myData);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    String companyId = db.getCompanyId();
                    if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("213")) {
                        getRasnaOutlet(myData);
                    }
                }
            });

            outlet_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String myOutletData;
                    // The source of the id depends on the adapter. For other companies it comes
                    // from outletTypeIdList by position, where the placeholder gives 0. For "213"
                    // the cursor adapter from getRasnaOutlet supplies the row _id through
                    // getSelectedItemId.
                    if (!db.getCompanyId().equalsIgnoreCase("213")) {
                        outletcode = Integer.parseInt(outletTypeIdList.get(position).getId());
                    } else {
                        outletcode = (int) outlet_sp.getSelectedItemId();
                    }
                    myOutletData = "" + outletcode;
                    outletid11 = myOutletData;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // When the screen was opened with the RETAILER_ACTIVITY tag, the dealer saved
                    // under "dealer_position" is forced back into the spinner. The user's choice
                    // is therefore replaced by the stored position.
                    if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {
                        String dealerSelectedPosition = Constants.getPrefrence(mContext, "dealer_position");
                        dealer.setSelection(Integer.valueOf(dealerSelectedPosition));
                    }
                    // The dealer adapter is cursor-backed, so this is the dealer row's _id.
                    // dataShow1 then reloads the location spinner with that dealer's locations.
                    d_code = (int) dealer.getSelectedItemId();
                    int d_code = CreateRetailerWhatsAppAuthentication.this.d_code;
                    dataShow1(CreateRetailerWhatsAppAuthentication.this.d_code);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    Log.e("CreateRetailerActivity1", "In Nothing Selected");
                    Log.e("CreateRetailerActivity1", "In DEaler array=" + arrlocmod.size());

                    int k = arrdistribMod.size();
                    for (int i = 0; i < arrdistribMod.size(); i++) {
                        if (Integer.parseInt(arrdistribMod.get(i).getDistributorid()) == parentView.getId()) {
                            d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorid());

                        }
                    }
                }
            });

            location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the location row _id, which submitCustomer later checks against 0.
                    CreateRetailerWhatsAppAuthentication.this.l_code = (int) location.getSelectedItemId();
                    Log.e("Location Position", ">>" + position);
                    Log.e("CreateRetailerActivity1", "l_code1=" + CreateRetailerWhatsAppAuthentication.this.l_code);
                    location.setSelection(Integer.valueOf(position));
                    int l_code = CreateRetailerWhatsAppAuthentication.this.l_code;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    Log.e("CreateRetailerActivity1", "In Nothing Selected of loc");
                    Log.e("CreateRetailerActivity1", "In location array=" + arrlocmod.size());
                    for (int i = 0; i < arrlocmod.size(); i++) {
                        if ((Integer.parseInt(arrlocmod.get(i).getId())) == (parentView.getSelectedItemPosition())) {
                            l_code = Integer.parseInt(arrlocmod.get(i).getId());
                        }
                    }
                }

            });

            // Copies the owner name into the contact person field when one is present. An empty
            // owner leaves the contact field untouched.
            Same_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cust_owner = cust_owner_edit.getText().toString();
                    if (!(cust_owner.equals("")) && (cust_owner != null)) {
                        cont_person_edit.setText(cust_owner);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drives the OTP send. Non-empty input must start with 6, 7, 8 or 9. Otherwise a toast
        // appears and the field is cleared; the clear triggers this watcher again with an empty
        // string, which the empty check skips.
        retailer_mobile_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (!temp.isEmpty() || !temp.equals("")) {
                    if (temp.startsWith("9") || temp.startsWith("8") || temp.startsWith("7") || temp.startsWith("6")) {
                        // Send the OTP once a full 10-digit number is entered
                        if (temp.length() == 10) {
                            sendWhatsApp(temp);
                        }
                    } else {
                        Toast.makeText(mContext, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        retailer_mobile_edit.setText("");
                    }
                }
            }
        });

        retailer_mobile_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        setCameraLocation();

        // The submit flow runs in two passes. The first tap only starts OTP verification. The
        // re-click made by verifyOtp on success runs the validation, the photo prompt and finally
        // submitCustomer.
        cust_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // verifyOtp only starts an asynchronous request, so an unverified tap stops
                    // here. A confirmed reply taps submit again with isOtpVerified set.
                    if (!isOtpVerified) {
                        verifyOtp();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The helper returns the literal "false" when it cannot read cell data. This shows
                // a toast but does not stop the submit.
                mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
                if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {

                    Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
                }
                // These values replace whatever the map or AirLocation stored last. The
                // coordinates saved for the customer therefore come from GPSTracker, or 0,0 when
                // no provider is available.
                if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {
                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                } else {
                    latitude = 0;
                    longitude = 0;
                }
                cust_owner_str = cust_owner_edit.getText().toString();
                credit_time_limit = et_credit_time_limit.getText().toString();
                cont_person_str = cont_person_edit.getText().toString();
                retailer_str = retailer_edit.getText().toString();
                mob_str = retailer_mobile_edit.getText().toString();
                String otlet_str = outlet_sp.getSelectedItem().toString();
                adres_str = address_edt.getText().toString();
                pin_str = pin_edit.getText().toString();
                e_mail_str = e_mail_edit.getText().toString();
                str_remark = remark.getText().toString();
                tin_str = tin_edit.getText().toString();

                // Required fields for this pass: retailer name, contact person, outlet spinner
                // text, pin, and a mobile number that is neither empty nor "null". If any is
                // missing, the else branch marks each empty field with an error.
                if (!retailer_str.equalsIgnoreCase("") && !cont_person_str.equalsIgnoreCase("") && !otlet_str.equalsIgnoreCase("") &&
                        !pin_str.equalsIgnoreCase("") && !pin_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("null")) {

                    try {
                        // Accepts only a pin code of exactly six characters. For example, "11001"
                        // fails with "Please fill valid pin number".
                        if (pin_edit.getText().toString().length() >= 6 && pin_edit.getText().toString().length() <= 6) {
                            // The photo step is optional but asked only once. Yes goes through the
                            // camera, and onActivityResult then calls submitCustomer. No sets
                            // isImageGet and submits straight away.
                            if (!isImageGet) {
                                final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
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
                                ImageView image = dialog.findViewById(R.id.title_icon);
                                TextView headingTitle = dialog.findViewById(R.id.txt_dialog_title);
                                TextView messageTitle = dialog.findViewById(R.id.text_dialog);
                                Button dialogButton = dialog.findViewById(R.id.btn_cancel);
                                Button dialogButtonOk = dialog.findViewById(R.id.Ok_btn);
                                image.setImageDrawable(getResources().getDrawable(R.drawable.cameraicon));
                                headingTitle.setText("Capture Image");
                                messageTitle.setText("Do you want to capture image ?");
                                dialogButton.setText("No");
                                dialogButtonOk.setText("Yes");

                                dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                        // The request is made when the camera permission is
                                        // missing. Otherwise the camera screen opens directly.
                                        if (ContextCompat.checkSelfPermission(CreateRetailerWhatsAppAuthentication.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            requestCameraAndExternalPermission();
                                        } else {
                                            Camera_On();
                                        }
                                    }
                                });

                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // With no network, the geo address text is cleared before
                                        // submitting, so no address is shown in the form for an
                                        // offline submit.
                                        int dataValue = ConnectionCheck.isConnected(CreateRetailerWhatsAppAuthentication.this);
                                        isImageGet = true;

                                        if (dataValue != NetworkUtils.TYPE_NOT_CONNECTED) {
                                            submitCustomer();
                                        } else {
                                            geo_add = "";
                                            geo_edt.setText("");
                                            submitCustomer();
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {

                                // Reached when a photo was already taken or declined. It submits
                                // at once, using the same offline rule of clearing the geo address
                                // field.
                                int dataValue = ConnectionCheck.isConnected(CreateRetailerWhatsAppAuthentication.this);
                                if (dataValue != NetworkUtils.TYPE_NOT_CONNECTED) {
                                    submitCustomer();
                                } else {
                                    geo_add = "";
                                    geo_edt.setText("");
                                    submitCustomer();
                                }
                            }
                        } else {
                            pin_edit.setError("Please fill valid pin number");
                            Toast.makeText(mContext, "Please fill valid pin number", Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // equalsIgnoreCase(null) always returns false, so only the empty-string test
                    // decides each of these error marks.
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

                    // The mobile number is checked only when a pin is present. Its errors cover an
                    // empty value and a length outside 10 to 13 characters.
                    if (pin_str.equalsIgnoreCase("") || pin_str.equalsIgnoreCase(null)) {

                        pin_edit.setError("Please fill Pin Number");
                    } else {
                        if (mob_str.equalsIgnoreCase("") || mob_str.equalsIgnoreCase(null)) {
                            retailer_mobile_edit.setError("Please fill contact number");
                        } else {
                            if (retailer_mobile_edit.getText().toString().length() < 10 || retailer_mobile_edit.getText().toString().length() > 13) {
                                retailer_mobile_edit.setError("Please fill valid contact number");
                            }
                        }
                    }
                }
            }
        });

        // The GST lookup watcher is attached only when a "GSTDETAILSURL" entry exists in the
        // database URL list.
        if (!db.getUrlList("GSTDETAILSURL").isEmpty()) {
            tin_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires a lookup on every change once the text reaches 15 characters. A 16th
                    // character therefore sends another request with the longer string.
                    String gstNumber = s.toString();
                    if (gstNumber.length() >= 15) {
                        getGstWiseDetails(gstNumber);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Sends the typed OTP, the stored user id and the company id to the server. An empty OTP stops
     * with a toast and sends nothing.
     */
    private void verifyOtp() {
        String otpText = otp_et.getText().toString().trim();
        String userId = Constants.getPrefrence(mContext, "User_id");
        String loginCompanyId = Constants.getPrefrence(mContext, "Login_company_id");
        String baseUrl = db.getBaseUrl();

        if (otpText.isEmpty()) {
            Constants.customToast(mContext, "Please Enter Otp First", Toast.LENGTH_LONG);
        } else {
            ProgressDialog dialog = new ProgressDialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Please Wait Verify OTP....");
            dialog.show();
            ApiInterface apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.verifyOtp(otpText, userId, loginCompanyId);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // Success needs HTTP 200 and a body whose "response" field is true. Any
                        // other outcome, including a network failure, leaves isOtpVerified false
                        // and shows "Please verify OTP first".
                        if (object != null && object.has("response") && object.get("response").getAsBoolean()) {
                            isOtpVerified = true;
                            dialog.dismiss();
                            // Continue the submit that started this verification.
                            cust_submit.performClick();
                        } else {
                            dialog.dismiss();
                            Constants.customToast(mContext, "Please verify OTP first", 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mContext, "Please verify OTP first", 1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    t.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mContext, "Please verify OTP first", 1);
                }
            });
        }
    }

    /**
     * Asks the server to send an OTP to the given number, tagged with the stored user and company
     * ids. It first clears isOtpVerified so an earlier verification does not carry over to a new
     * number.
     */
    private void sendWhatsApp(String mobileNumber) {

        isOtpVerified = false;
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Please Wait Sending OTP....");
        dialog.show();

        String userId = Constants.getPrefrence(mContext, "User_id");
        String loginCompanyId = Constants.getPrefrence(mContext, "Login_company_id");
        String baseUrl = db.getBaseUrl();

        ApiInterface apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.sendOtp(mobileNumber, userId, loginCompanyId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    JsonObject object = response.body();
                    // Reads "response" and "message" from a 200 reply. A false "response" shows
                    // the server message both as a toast and in showWarningDialog.
                    boolean isSend = object.get("response").getAsBoolean();
                    responseMessage = object.get("message").getAsString();
                    if (!isSend) {
                        dialog.dismiss();
                        // Show the warning dialog here
                        Constants.customToast(mContext, "" + responseMessage, 1);
                        showWarningDialog(responseMessage);
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    // A non-200 reply or a network failure shows the message stored by the last
                    // 200 reply, which is empty before any such reply.
                    dialog.dismiss();
                    Constants.customToast(mContext, "" + responseMessage, 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                call.cancel();
                t.printStackTrace();
                Constants.customToast(mContext, "" + responseMessage, 1);
            }
        });
    }

    /**
     * Builds a full-width, centred alert that cannot be cancelled, showing the given message. The
     * user can only close it with its OK button.
     */
    private void showWarningDialog(String message) {
        Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView imageView = dialog.findViewById(R.id.imageIcon);
        TextView headTitle = dialog.findViewById(R.id.textTitle);
        TextView textMessage = dialog.findViewById(R.id.textMessage);
        AppCompatButton btnOk = dialog.findViewById(R.id.buttonYes);

        imageView.setImageDrawable(getResources().getDrawable(R.drawable.mobile));
        headTitle.setText("Alert");
        textMessage.setText(message);
        btnOk.setText("OK");

        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Asks the server for details of the given GST number for the current company. When "response"
     * is true, it overwrites the outlet name, contact, owner, address and pin fields. Failures
     * change nothing.
     */
    private void getGstWiseDetails(String gstNumber) {
        String baseUrl = db.getBaseUrl();
        String companyId = db.getCompanyId();
        ApiInterface apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<GstDetailsModel> call = apiInterface.getGstDetails(companyId, gstNumber);
        call.enqueue(new Callback<GstDetailsModel>() {
            @Override
            public void onResponse(Call<GstDetailsModel> call, Response<GstDetailsModel> response) {
                if (response.code() == 200) {
                    GstDetailsModel gstDetailsModel = response.body();
                    boolean isData = gstDetailsModel.getResponse();
                    if (isData) {
                        GstDetailsModel.Data dataValue = gstDetailsModel.getData();
                        retailer_edit.setText(dataValue.getOutletName());
                        cont_person_edit.setText(dataValue.getContactName());
                        cust_owner_edit.setText(dataValue.getOwnerName());
                        address_edt.setText(dataValue.getAddress());
                        pin_edit.setText(dataValue.getPinCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<GstDetailsModel> call, Throwable t) {

            }
        });
    }

    /**
     * Requests read storage, write storage and camera together under REQUEST_SELFIE.
     * onRequestPermissionsResult opens the camera only if all three are granted.
     */
    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(CreateRetailerWhatsAppAuthentication.this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    /**
     * Opens RetailerImageActivity for result code 100. The image path it returns is handled in
     * onActivityResult.
     */
    public void Camera_On() {
        try {
            Intent intent = new Intent(this, RetailerImageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the app's manifest requests the named permission by scanning
     * PackageInfo.requestedPermissions. It returns false when the package cannot be found or the
     * manifest requests no permissions.
     */
    public boolean hasPermissionInManifest(Context context, String permissionName) {
        final String packageName = context.getPackageName();
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            final String[] declaredPermissions = packageInfo.requestedPermissions;
            if (declaredPermissions != null) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // A returned photo path is stored against retailerid_ with the current time, the
            // device id from u.imei() and sync flag "0". date still holds whatever the last
            // submitCustomer set, and is empty on the first pass.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                String imagepath = extras.getString("Retailer_Image");
                isImageGet = true;
                db.cust_img_insert(retailerid_, imagepath, String.valueOf(ll), Validation.getTime(), u.imei(), date, "0");

                if (data != null) {
                    // Submission continues only when the image table holds at least one row.
                    // Offline, the geo address field is cleared first, as in the submit button
                    // path.
                    Cursor c = db.getCustImgCount();
                    if (c.getCount() > 0) {
                        try {
                            int dataValue = ConnectionCheck.isConnected(CreateRetailerWhatsAppAuthentication.this);
                            if (dataValue != NetworkUtils.TYPE_NOT_CONNECTED) {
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
            // A result for request code 200 carries an "address" extra. It becomes geo_add and is
            // shown in geo_edt.
            if (requestCode == 200 && resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                geo_add = extras.getString("address");
                geo_edt.setText(geo_add);
                pin_edit.setFocusable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty timestamped .jpg under the public Pictures/BaseProductAllImage folder,
     * creating the folder when needed. It returns a content Uri from the FileProvider registered
     * as package name plus ".provider". It also records timeStamp, which submitCustomer uses for
     * the image name.
     */
    private Uri getOutputMediaFile() {
        File mediaFile = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }

        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
        Uri outputUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", mediaFile);
        return outputUri;
    }

    /**
     * Repopulates the location spinner with the locations of the given dealer row id. It shows
     * "l_name" and keeps _id, so getSelectedItemId on the location spinner returns that id.
     */
    protected void dataShow1(int dcode) {
        Cursor myCursor = null;

        try {
            String deptcode = "" + dcode;
            myCursor = db.check_location(deptcode);
            SimpleCursorAdapter myCursorAdapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow,
                    myCursor,
                    new String[]{"l_name", BaseColumns._ID},
                    new int[]{R.id.txtDeptName},
                    0);

            location.setAdapter(myCursorAdapter);
        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the selfie request is handled here. All three permissions must be granted, in
        // PERMISSIONS_SELFIE order, to open the camera. Any other outcome falls through to the
        // superclass.
        if (requestCode == REQUEST_SELFIE) {
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                Camera_On();
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * The final save, reachable only after OTP verification. It refuses a mobile number that
     * already exists locally. Otherwise it validates the selections, fills in a default dealer and
     * location, writes the customer through cust_creation and mirrors it into
     * retailer_data_insert.
     */
    public void submitCustomer() {
        if (!isOtpVerified) {
            Constants.customToast(mContext, "Please verify OTP first", 1);
            return;
        }
        String retailerNumber = retailer_mobile_edit.getText().toString();
        // Check if the retailer exist
        Cursor ctContacts = db.getMobileNumberOfRetailer(retailerNumber);
        // A number that already belongs to a local retailer shows a dialog and creates nothing.
        // The loop rewrites the message on each row, so the name shown is from the last matching
        // row.
        if (ctContacts.getCount() > 0) {
            final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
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
            ImageView image = dialog.findViewById(R.id.title_icon);
            TextView headingTitle = dialog.findViewById(R.id.txt_dialog_title);
            TextView messageTitle = dialog.findViewById(R.id.text_dialog);
            Button dialogButton = dialog.findViewById(R.id.btn_cancel);
            Button dialogButtonOk = dialog.findViewById(R.id.Ok_btn);
            image.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
            headingTitle.setText("Retailer Information");
            dialogButton.setText("Cancel");
            dialogButtonOk.setText("Ok");
            if (ctContacts != null && ctContacts.moveToFirst()) {
                do {

                    messageTitle.setText("This Retailer Already Exist.. \n\n Retailer Name : - " + ctContacts.getString(ctContacts.getColumnIndex("c_name")));
                } while (ctContacts.moveToNext());
            }
            ctContacts.close();

            dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {
            ctContacts.close();
            String companyId = db.getCompanyId();
            String retailerNameStr = retailer_edit.getText().toString();
            cont_person_str = cont_person_edit.getText().toString();
            cust_owner_str = cust_owner_edit.getText().toString();
            mob_str = retailer_mobile_edit.getText().toString();
            String otlet_str = String.valueOf((int) outlet_sp.getSelectedItemId());

            // The stored name carries the address in brackets. For example, "Ram Stores" with
            // address "Main Road" becomes "Ram Stores[Main Road]", and an empty address leaves the
            // name unchanged.
            if (adres_str.equals("")) {
                retailer_str = retailerNameStr;
            } else {
                retailer_str = retailerNameStr + "[" + adres_str + "]";
            }
            adres_str = address_edt.getText().toString();
            pin_str = pin_edit.getText().toString();
            e_mail_str = e_mail_edit.getText().toString();
            tin_str = tin_edit.getText().toString();

            // The image name comes from the timestamp set by getOutputMediaFile, not from the path
            // returned by RetailerImageActivity.
            custimagename = timeStamp + ".jpg";

            if ((String.valueOf(d_code) != null) && (String.valueOf(l_code) != null)) {

                if ((retailer_str.equals("") && retailer_str.equals(null) && cont_person_str.equals("") && cont_person_str.equals(null) && otlet_str.equals("") && otlet_str.equals(null))) {

                    if (!retailer_str.equals("") && !retailer_str.equals(null)) {
                        if (!cont_person_str.equals("") && !cont_person_str.equals(null)) {

                            if (!mob_str.equals("") && !mob_str.equals(null)) {

                                if (retailer_mobile_edit.getText().toString().length() >= 10 && retailer_mobile_edit.getText().toString().length() <= 13) {

                                    if (!otlet_str.equals("") && !otlet_str.equals(null)) {

                                        if (cust_associate_str.equals("") || cust_associate_str.equals(null)) {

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
                } else {
                    // "0" comes from the placeholder rows: the category placeholder id "0000"
                    // becomes myData "0", and the outlet type placeholder becomes outletid11 "0".
                    // Either one stops the save with a toast.
                    if (myData.equalsIgnoreCase("0")) {
                        Constants.customToast(mContext, "Please Select Outlet Category First", 1);
                    } else {
                        if (outletid11.equalsIgnoreCase("0")) {
                            Constants.customToast(mContext, "Please Select Outlet Type First", 1);
                        } else {
                            try {
                                String imei_no1 = u.imei();
                                // With no dealer chosen, the first row of getAllDealers supplies
                                // d_code. An empty dealer table leaves it at 0.
                                if (d_code == 0) {
                                    Cursor ct = db.getAllDealers();
                                    if (ct != null) {
                                        if (ct.getCount() > 0) {
                                            if (ct.moveToNext()) {
                                                first_dealer_id = ct.getString(ct.getColumnIndex("_id"));
                                            }
                                            d_code = Integer.parseInt(first_dealer_id);
                                        }
                                        ct.close();
                                    }
                                }


                                // With no location chosen, first_location_id takes the first location id for
                                // that dealer. l_code itself stays 0.
                                if (l_code == 0) {
                                    Cursor location1 = db.check_location(String.valueOf(d_code));
                                    if (location1 != null) {
                                        if (location1.getCount() > 0) {
                                            if (location1.moveToNext()) {
                                                first_location_id = location1.getString(location1.getColumnIndex("_id"));
                                            }

                                        }
                                        location1.close();
                                    }
                                }


                                dealer_str = "" + d_code;
                                retailerNameStr = retailer_edit.getText().toString();
                                cont_person_str = cont_person_edit.getText().toString();
                                if (adres_str.equals("")) {
                                    retailer_str = retailerNameStr;
                                } else {
                                    retailer_str = retailerNameStr + "[" + adres_str + "]";
                                }

                                mob_str = retailer_mobile_edit.getText().toString();

                                // This only warns. Creation continues with the shorter number.
                                if (mob_str.length() < 10) {
                                    Constants.customToast(mContext, "Please Enter 10 Digit Mobile Number ", Toast.LENGTH_SHORT);
                                }

                                // Company "220" must supply a credit time limit, read on the
                                // submit tap; without one, nothing is saved. Every other company
                                // takes the else branch, which performs the same save without this
                                // check.
                                if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("220")) {
                                    if (TextUtils.isEmpty(credit_time_limit)) {
                                        Constants.customToast(mContext, "Please Enter Credit Time Limit First", 1);
                                    } else {
                                        mob_str = retailer_mobile_edit.getText().toString();
                                        adres_str = address_edt.getText().toString();
                                        pin_str = pin_edit.getText().toString();
                                        e_mail_str = e_mail_edit.getText().toString();
                                        tin_str = tin_edit.getText().toString();
                                        date = Validation.getDate();
                                        time = Validation.getTime();
                                        String latitude_str = String.valueOf(latitude);
                                        String rc_code = Validation.orderId();
                                        String lng = String.valueOf(longitude);
                                        // retailerid_ is parsed as a long here. A value too long
                                        // for a long throws NumberFormatException, which the
                                        // surrounding catch reports as "Customer Not Created.".
                                        long c_code = Long.parseLong(retailerid_);

                                        long l = db.cust_creation(c_code, dealerid, beatid, retailer_str, cont_person_str, mob_str, date, time,
                                                imei_no1, pin_str, e_mail_str, outletid11, tin_str, latitude_str, lng, custimagename, mcc_mnc_lac_cellId,
                                                adres_str, myData, rc_code, address, battery_status, gps_status, cust_owner_str, "Create Retailer", credit_time_limit);

                                        // A positive return from cust_creation is taken as
                                        // success. Only then is the mirror row written to
                                        // retailer_data_insert, the sync status recorded and
                                        // RetailerWithBeat opened with the new retailer id.
                                        if (l > 0) {

                                            String customerCode = String.valueOf(c_code);
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put("c_code", customerCode);
                                            contentValues.put("c_name", retailer_str);
                                            contentValues.put("l_id", beatid);
                                            contentValues.put("contactno", mob_str);
                                            contentValues.put("contactperson", cont_person_str);
                                            contentValues.put("email", e_mail_str);
                                            contentValues.put("address", adres_str);
                                            contentValues.put("tin", tin_str);
                                            contentValues.put("seq_no", rc_code);
                                            contentValues.put("cCom", "0");
                                            contentValues.put("delete_retailer_status", "1");
                                            contentValues.put("lat", latitude_str);
                                            contentValues.put("lng", lng);
                                            contentValues.put("geo_add", address);
                                            contentValues.put("lng", lng);
                                            contentValues.put("remark", str_remark);
                                            contentValues.put("activity_name", "Create Retailer");
                                            long value = db.InsertData("retailer_data_insert", contentValues, "id");
                                            System.out.println("address in table" + value);
                                            db.insertStatusOfSyncData();
                                            Constants.customToast(CreateRetailerWhatsAppAuthentication.this, "Customer Created Successfully.", 0);
                                            Intent intent = new Intent(mContext, RetailerWithBeat.class);
                                            intent.putExtra("dealer_id", dl);
                                            intent.putExtra("retailer_id", retailerid_);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                        } else {
                                            Constants.customToast(CreateRetailerWhatsAppAuthentication.this, "Customer Not Created.", 1);
                                        }

                                    }
                                } else {
                                    mob_str = retailer_mobile_edit.getText().toString();
                                    adres_str = address_edt.getText().toString();
                                    pin_str = pin_edit.getText().toString();
                                    e_mail_str = e_mail_edit.getText().toString();
                                    tin_str = tin_edit.getText().toString();
                                    date = Validation.getDate();
                                    time = Validation.getTime();
                                    String latitude_str = String.valueOf(latitude);
                                    String rc_code = Validation.orderId();
                                    String lng = String.valueOf(longitude);
                                    long c_code = Long.parseLong(retailerid_);

                                    long l = db.cust_creation(c_code, dealerid, beatid, retailer_str, cont_person_str, mob_str, date, time,
                                            imei_no1, pin_str, e_mail_str, outletid11, tin_str, latitude_str, lng, custimagename, mcc_mnc_lac_cellId,
                                            adres_str, myData, rc_code, address, battery_status, gps_status, cust_owner_str, "Create Retailer", credit_time_limit);

                                    if (l > 0) {

                                        String customerCode = String.valueOf(c_code);
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("c_code", customerCode);
                                        contentValues.put("c_name", retailer_str);
                                        contentValues.put("l_id", beatid);
                                        contentValues.put("contactno", mob_str);
                                        contentValues.put("contactperson", cont_person_str);
                                        contentValues.put("email", e_mail_str);
                                        contentValues.put("address", adres_str);
                                        contentValues.put("tin", tin_str);
                                        contentValues.put("seq_no", rc_code);
                                        contentValues.put("cCom", "0");
                                        contentValues.put("delete_retailer_status", "1");
                                        contentValues.put("lat", latitude_str);
                                        contentValues.put("lng", lng);
                                        contentValues.put("geo_add", address);
                                        contentValues.put("lng", lng);
                                        contentValues.put("remark", str_remark);
                                        contentValues.put("activity_name", "Create Retailer");
                                        long value = db.InsertData("retailer_data_insert", contentValues, "id");
                                        System.out.println("address in table" + value);
                                        db.insertStatusOfSyncData();
                                        Constants.customToast(CreateRetailerWhatsAppAuthentication.this, "Customer Created Successfully.", 0);
                                        Intent intent = new Intent(mContext, RetailerWithBeat.class);
                                        intent.putExtra("dealer_id", dl);
                                        intent.putExtra("retailer_id", retailerid_);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                    } else {
                                        Constants.customToast(CreateRetailerWhatsAppAuthentication.this, "Customer Not Created.", 1);
                                    }

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Constants.customToast(CreateRetailerWhatsAppAuthentication.this, "Customer Not Created.", 1);
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(mContext, "Please wait for 5 minute  and try again", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * The activity is finished in every case. The ACTIVITY_TAG_RETAILER preference only decides
     * whether RetailerWithBeat is opened with the exit animation; both tag values lead there.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {
            startActivity(new Intent(mContext, RetailerWithBeat.class));
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        } else if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("HOME_ACTIVITY")) {
            startActivity(new Intent(mContext, RetailerWithBeat.class));
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        }
    }

    /**
     * Creates the helpers and binds every view. mContext is set first because the preference reads
     * below use it. db is created last in the try, and the company check after it depends on db.
     */
    private void initData() {
        try {

            mContext = CreateRetailerWhatsAppAuthentication.this;
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Toolbar toolbar = findViewById(R.id.toolbar);

            String departmentId = Constants.getPrefrence(mContext, "department_id");
            // When the stored department_id is "39", the title, headers and hint switch to the
            // chemist wording.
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
            Same_button = findViewById(R.id.samebtn);
            otp_et = findViewById(R.id.otp_et);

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
            db = new DataBaseManipulate(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String companyId = db.getCompanyId();
        // The credit time limit input and its header are shown only for company "220", which is
        // also the only company that requires the value.
        if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("220")) {
            et_credit_time_limit.setVisibility(View.VISIBLE);
            header_credit_time_limit.setVisibility(View.VISIBLE);
        } else {
            et_credit_time_limit.setVisibility(View.GONE);
            header_credit_time_limit.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the category spinner with a placeholder plus database rows, and the outlet type
     * spinner the same way except for company "213". It binds the dealer spinner to the dealer
     * cursor and loads the last dealer's locations into arrlocmod.
     */
    private void setAllSpinner() {
        customTypeNameList.clear();
        customerTypeIdList.clear();
        try {
            customTypeNameList.add(0, "Please Select Outlet Category");
            LocationMod locationModel = new LocationMod();
            // The placeholder id "0000" keeps position 0 aligned with the label list and parses to
            // 0, which submitCustomer treats as "no category selected".
            locationModel.setId("0000");
            customerTypeIdList.add(locationModel);
            Cursor cs = db.getAllOutletCategories11();
            if (cs != null) {
                if (cs.getCount() > 0) {
                    while (cs.moveToNext()) {
                        String outletCatId = cs.getString(cs.getColumnIndex("_id"));
                        String customerTypeName = cs.getString(cs.getColumnIndex("name"));
                        customTypeNameList.add(customerTypeName);
                        LocationMod locationModel11 = new LocationMod();
                        locationModel11.setId(outletCatId);
                        customerTypeIdList.add(locationModel11);
                    }
                }
            }

            ArrayAdapter<String> adapter11 = new ArrayAdapter<String>(CreateRetailerWhatsAppAuthentication.this, R.layout.deptspinnerrow, customTypeNameList);
            customer_type.setAdapter(adapter11);

            String companyId = db.getCompanyId();
            if (!TextUtils.isEmpty(companyId)) {
                // Company "213" skips this list-based outlet type adapter. It gets a cursor
                // adapter per category from getRasnaOutlet when the category changes.
                if (!companyId.equalsIgnoreCase("213")) {

                    outletTypeNameList.clear();
                    outletTypeIdList.clear();
                    try {
                        outletTypeNameList.add(0, "Please Select Outlet Type");
                        LocationMod locationModel11 = new LocationMod();
                        locationModel11.setId("0000");
                        outletTypeIdList.add(locationModel11);
                        Cursor cursor = db.getAllOutletTypes();
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    String outletId = cursor.getString(cursor.getColumnIndex("_id"));
                                    String outletTypeName = cursor.getString(cursor.getColumnIndex("OutletTypeName"));
                                    outletTypeNameList.add(outletTypeName);
                                    LocationMod locationModel12 = new LocationMod();
                                    locationModel12.setId(outletId);
                                    outletTypeIdList.add(locationModel12);
                                }
                            }
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateRetailerWhatsAppAuthentication.this, R.layout.deptspinnerrow, outletTypeNameList);
                        outlet_sp.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            Cursor ct = db.getAllDealers();
            arrdistribMod.clear();
            arrlocmod.clear();
            if (ct != null) {
                int i = ct.getCount();
                // Walks the dealer cursor to its end to build arrdistribMod. The same cursor then
                // backs the dealer adapter, and dealerid67 ends with the last dealer's id.
                while (ct.moveToNext()) {
                    dealerid67 = ct.getString(ct.getColumnIndex("_id"));
                    dealername67 = ct.getString(ct.getColumnIndex("DealerName"));
                    DistributorMod distributormdl = new DistributorMod(dealerid67, dealername67);
                    arrdistribMod.add(distributormdl);
                    Log.e("CreateRetailer", "arrdistMod=" + arrdistribMod.size());


                }
            }

            SimpleCursorAdapter d_adapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow,
                    ct,
                    new String[]{"DealerName", BaseColumns._ID},
                    new int[]{R.id.txtDeptName},
                    0);
            dealer.setAdapter(d_adapter);

            // Loads the locations of the last dealer read above into arrlocmod. With no dealers,
            // the lookup uses "".
            Cursor cs_dept = db.check_location(dealerid67);
            if (cs_dept != null) {
                if (cs_dept.getCount() > 0) {

                    while (cs_dept.moveToNext()) {

                        locid56 = cs_dept.getString(cs_dept.getColumnIndex("_id"));
                        locname56 = cs_dept.getString(cs_dept.getColumnIndex("l_name"));

                        LocationMod loc2 = new LocationMod(locid56, locname56);
                        arrlocmod.add(loc2);

                    }

                }
                cs_dept.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Runs again each time the screen returns, for example after the GPS settings screen. It
     * rechecks automatic time and GPS and refreshes the battery and GPS status saved with the
     * customer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The status is inverted relative to the check: "1" means the GPS provider is off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Yes opens the system location settings; the check runs again in onResume when the user comes
     * back. No closes this screen.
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
     * Requests fine and coarse location through Dexter, and continues the request without showing
     * any rationale.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Without either location permission it asks again and stops. Otherwise it marks the current
     * latitude and longitude at zoom 15 and attaches the camera-idle listener from
     * setCameraLocation.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
            return;
        }

        mMap.setMyLocationEnabled(true);

        LatLng userLatLong = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(userLatLong).title("" + "You are Here !"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLong, 15f));
        mMap.setOnCameraIdleListener(locationCamera);


    }

    /**
     * Builds the listener that, whenever the map stops moving, takes the camera centre as the new
     * position. It reverse-geocodes that centre to one address, shows the address line and country
     * name, and saves them under "CheckOutLocation".
     */
    private void setCameraLocation() {
        locationCamera = new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {

                LatLng latLng = mMap.getCameraPosition().target;
                latitude = latLng.latitude;
                longitude = latLng.longitude;

                Geocoder geocoder = new Geocoder(CreateRetailerWhatsAppAuthentication.this);

                try {
                    // Geocoder lookups can throw IOException, for example without a network. The
                    // previous position text then stays on screen.
                    List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                    if (addressList != null && addressList.size() > 0) {
                        locality = addressList.get(0).getAddressLine(0);
                        country = addressList.get(0).getCountryName();
                        if (!locality.isEmpty() && !country.isEmpty())
                            geo_AddressTextView.setText(locality + "  " + country);
                        Constants.setPrefrence(CreateRetailerWhatsAppAuthentication.this, "CheckOutLocation", locality + " " + country);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * Replaces the outlet type adapter with the types linked to the given category id, showing
     * "OutletTypeName". The cursor adapter makes getSelectedItemId return each row's _id, which
     * the outlet listener uses for company "213".
     */
    public void getRasnaOutlet(String categoryId) {
        Cursor outletTypeCursor = db.getAllOutletTypeRasna(categoryId);
        SimpleCursorAdapter rasnaOutletAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, outletTypeCursor, new String[]{"OutletTypeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
        outlet_sp.setAdapter(rasnaOutletAdapter);
    }
}
