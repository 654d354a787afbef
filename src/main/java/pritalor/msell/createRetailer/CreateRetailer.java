/*
 * Collects a new retailer's details in a form, checks them, and stores the retailer in the local
 * database. onCreate sets up the views through initData and fills the spinners in setAllSpinner.
 * It then registers listeners that keep each selection in shared fields such as d_code, l_code,
 * outletid11 and myData. Tapping submit checks the form, then may take up to two optional steps
 * before submitCustomer writes the record: a photo from RetailerImageActivity (request 100) and a
 * geo address from RetailerOnMap (request 200). Coordinates come from GPSTracker at submit time,
 * while battery and GPS status are refreshed in onResume.
 */
package pritalor.msell.createRetailer;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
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
import pritalor.msell.writeExternalStorage.SDCardLocation;

/**
 * The activity registers itself as an item-selected listener through the interface, but each
 * spinner gets its own anonymous listener in onCreate. The two empty methods near the end only
 * satisfy the interface.
 */
public class CreateRetailer extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * retailerid_ is set once in onCreate and used twice: as the key of the captured image row,
     * and, parsed to a long, as the new retailer's code. dealerid and dealername come from saved
     * preferences; beatid and beatname come from the launching intent.
     */
    String retailerid_, dealerid, beatid, beatname, dealername, timeStamp;
    EditText retailer_edit, cust_owner_edit, cont_person_edit, cust_avg, district_edit, city_edit, outlet_type_edit,
            address_edt, pin_edit, e_mail_edit, tin_edit, mBeatNameEditText, mDealerEditText, personrelatedtoshop, remark_edit, cust_plumber_name, cust_plumber_no, cust_head_plumber_name, cust_head_plumber_no, remark;
    Spinner customer_type, dealer, location, outlet_sp, swipe, current_ac, bankname;
    private Context mContext;
    /**
     * Hold the _id values of the current dealer, location and outlet-type rows. A zero d_code
     * means no dealer was chosen, and submitCustomer then falls back to the first dealer.
     */
    int d_code, l_code, outletcode, bankcode;
    /**
     * myData holds the selected customer-type row id as a string. It is passed to cust_creation
     * and, for company id "213", is also used to filter outlet types.
     */
    String date = "", time = "", outlet_type_str = "", myData, adres_str = "", pin_str = "", e_mail_str = "", tin_str = "", outlet_str = "", str_remark = "", cust_avg_str = "", cust_associate_str = "", cust_respo;
    Util u;
    /**
     * Request code used only with PERMISSIONS_SELFIE. onRequestPermissionsResult opens the camera
     * only when all three entries come back granted.
     */
    private static final int REQUEST_SELFIE = 123;
    private static String[] PERMISSIONS_SELFIE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    GPSTracker gps;
    int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    DataBaseManipulate db;
    private ConnectionCheck connectionCheck;
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocmod;
    /**
     * Working strings shared between the submit handler and submitCustomer. dealerid67 ends up
     * holding the last dealer read in setAllSpinner. mcc_mnc_lac_cellId is refreshed on every
     * submit tap.
     */
    String dealerid67 = "", dealername67 = "", locid56 = "", locname56 = "", ll = "", dl = "", dealer_str = "", location_str = "", retailer_str = "", cont_person_str = "", cust_owner_str = "", mob_str = "", currntac = "", bnkname = "", first_dealer_id = "",
            first_location_id = "", bankid = "", swipefacility = "", outletid11 = "", mcc_mnc_lac_cellId = "", img_str, custimagename = "";
    String cust_type[] = {"A", "B", "C", "D"}, swipe_arrey[] = {"Yes", "No"};
    Button cust_submit, Same_button;
    EditText retailer_mobile_edit, et_credit_time_limit;
    SharedPreferences preferences;

    private Uri fileUri;
    TextView header_credit_time_limit;
    int count = 0;
    File image1, dir;
    private LocationManager locationManager;
    private SupportMapFragment supportMapFragment;
    private GoogleMap mMap;
    private EditText geo_edt;
    private String geo_add;
    /**
     * Refreshed in onResume and stored with the retailer. gps_status is "1" while the GPS provider
     * is off and "0" while it is on.
     */
    private String battery_status = "", gps_status = "";
    private Button get_loc;
    String credit_time_limit = "";
    /**
     * Filled on each submit tap from GPSTracker. Both stay 0.0 when no provider can give a
     * position.
     */
    double latitude = 0.0, longitude = 0.0;
    /**
     * Controls the submit flow: false makes submit ask about a photo first, and true skips the
     * question. It becomes true after a photo returns or after the user declines to take one.
     */
    boolean isImageGet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_customer);

        // Must run first, because it sets mContext, db, gps and the views that every later step
        // dereferences.
        initData();

        dealerid = Constants.getPrefrence(mContext, "DEALERID");
        dealername = Constants.getPrefrence(mContext, "DEALERNAME");
        // getExtras() is dereferenced directly, so the activity expects to be launched with the
        // beat_id and beatname extras.
        beatid = getIntent().getExtras().getString("beat_id");
        beatname = getIntent().getExtras().getString("beatname");

        mDealerEditText = (EditText) findViewById(R.id.cust_dealer_name_edittext);
        remark = (EditText) findViewById(R.id.cust_rem);

        mBeatNameEditText = (EditText) findViewById(R.id.cust_Beat_name_edittext);
        mDealerEditText.setText(dealername);
        mBeatNameEditText.setText(beatname);

        // The first row of the user table supplies the user id. An empty cursor leaves empid as
        // "", so the id is only the timestamp.
        Cursor cursor1 = db.getuserdetails();
        String empid = "";
        if (cursor1.getCount() > 0) {
            if (cursor1.moveToFirst()) {
                empid = cursor1.getString(cursor1.getColumnIndex("userId"));
            }
        }

        // Retailer id: current timestamp followed by the user id
        SimpleDateFormat dF1 = new SimpleDateFormat("yyyyMMddHHmmss");
        // Example: a 14-digit timestamp followed by user id 57 gives a 16-digit id. submitCustomer
        // later parses this with Long.parseLong, which succeeds only if the user id is numeric and
        // the total stays within 19 digits, so user ids of up to five digits.
        retailerid_ = dF1.format(new Date()) + empid;

        // Both lists must exist before setAllSpinner runs, because it calls clear() on them before
        // refilling them.
        arrdistribMod = new ArrayList<>();
        arrlocmod = new ArrayList<>();

        setAllSpinner();

        try {
            customer_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // With a cursor adapter, getSelectedItemId returns the row's _id column, so
                    // myData is the category id, not the list position.
                    myData = String.valueOf(customer_type.getSelectedItemId());
                    String companyId = db.getCompanyId();
                    // Only company id "213" filters outlet types by customer category. For other
                    // non-empty company ids, setAllSpinner loads the full list once.
                    if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("213")) {
                        getRasnaOutlet(myData);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    myData = String.valueOf(customer_type.getSelectedItemId());
                    String companyId = db.getCompanyId();
                    if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("213")) {
                        getRasnaOutlet(myData);
                    }
                }
            });

            outlet_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the outlet-type _id; outletid11 is the string form passed to
                    // cust_creation.
                    outletcode = (int) outlet_sp.getSelectedItemId();
                    outletid11 = "" + outletcode;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // When the screen is opened from the retailer screen, the dealer spinner is
                    // forced back to the position saved in the "dealer_position" preference, which
                    // must hold an integer string. Selecting a different position fires this
                    // listener again, which then reads the restored row.
                    if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {

                        String pos_str = Constants.getPrefrence(mContext, "dealer_position");
                        int pos_int = Integer.valueOf(pos_str);

                        dealer.setSelection(pos_int);
                    }

                    // d_code keeps the chosen dealer's _id. dataShow1 then rebinds the location
                    // spinner to that dealer's locations, replacing the previous list.
                    d_code = (int) dealer.getSelectedItemId();

                    dataShow1(d_code);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Log.e("CreateRetailer", "In Nothing Selected");
                    Log.e("CreateRetailer", "In DEaler array=" + arrlocmod.size());
                    // Compares each stored distributor id with the spinner view's id and copies
                    // any match into d_code. With no match, d_code keeps its previous value.
                    int j = arrdistribMod.size();
                    for (int i = 0; i < arrdistribMod.size(); i++) {
                        if (Integer.parseInt(arrdistribMod.get(i).getDistributorid()) == adapterView.getId()) {
                            d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorid());
                        }

                    }
                }
            });

            location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // l_code keeps the selected location's _id. The setSelection call below
                    // reselects the same position i.
                    l_code = (int) location.getSelectedItemId();
                    Log.e("Location Position", ">>" + i);

                    Log.e("CreateRetailer", "l_code1=" + l_code);
                    location.setSelection(Integer.valueOf(i));
                    int ll = l_code;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Log.e("CreateRetailer", "In Nothing Selected of loc");
                    Log.e("CreateRetailer", "In location array=" + arrlocmod.size());
                    // Copies a location id into l_code only when it equals the currently selected
                    // position. Otherwise l_code is unchanged.
                    for (int i = 0; i < arrlocmod.size(); i++) {
                        if (Integer.parseInt((arrlocmod.get(i).getId())) == adapterView.getSelectedItemPosition()) {
                            l_code = Integer.parseInt((arrlocmod.get(i).getId()));
                        }

                    }


                }
            });

            Same_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Copies the owner name into the contact person field when it is non-empty. An
                    // empty owner leaves the contact field as it was.
                    String owner_str = cust_owner_edit.getText().toString();
                    if (!owner_str.equals("") && owner_str != null) {
                        cont_person_edit.setText(owner_str);
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered after the try block, so an exception caught there does not stop the
        // mobile-number checks from being set up.
        retailer_mobile_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNo = s.toString();
                if (phoneNo.isEmpty() || phoneNo.equals("")) {

                } else {
                    // A non-empty number must start with 6, 7, 8 or 9, or the field is cleared.
                    // Clearing calls afterTextChanged again with an empty string, which does
                    // nothing, so there is no loop. Example: typing "5" clears at once, while "98"
                    // is kept.
                    if (!phoneNo.startsWith("9") && !phoneNo.startsWith("8") && !phoneNo.startsWith("7") && !phoneNo.startsWith("6")) {
                        Toast.makeText(mContext, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();

                        retailer_mobile_edit.setText("");
                    }
                }
            }
        });
        retailer_mobile_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs when the field loses focus; any stored retailer with the same number brings
                // up a warning dialog. The dialog only informs: both buttons just dismiss it, and
                // submitting is still possible.
                if (!hasFocus) {
                    String mobileNumber = retailer_mobile_edit.getText().toString();
                    final Cursor cursorRetailer = db.getMobileNumberOfRetailer(mobileNumber);
                    if (cursorRetailer.getCount() > 0) {

                        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
                        // With no title and cancelling by back or outside touch turned off, the
                        // dialog closes only through one of its two buttons.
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

                        ImageView img1;
                        img1 = dialog.findViewById(R.id.title_icon);

                        TextView txt1 = dialog.findViewById(R.id.txt_dialog_title);
                        TextView txt2 = dialog.findViewById(R.id.text_dialog);

                        Button Ok = (Button) dialog.findViewById(R.id.Ok_btn);
                        Button Cancel = (Button) dialog.findViewById(R.id.btn_cancel);

                        // Reuses the dialog layout shown for the photo prompt; here both buttons
                        // only dismiss.
                        img1.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
                        txt1.setText("Retailer Information");
                        Cancel.setText("Cancel");
                        Ok.setText("Ok");


                        // Each pass overwrites the text, so with several matches the dialog shows
                        // the name of the last row.
                        if (cursorRetailer != null && cursorRetailer.moveToFirst()) {
                            do {
                                txt2.setText("This Retailer Already Exist.. \n\n Retailer Name : - " + cursorRetailer.getString(cursorRetailer.getColumnIndex("c_name")));
                            } while (cursorRetailer.moveToNext());
                        }

                        Ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        Cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }
                    // The cursor is closed whether or not a match was found; the dialog text has
                    // already been copied out of it.
                    cursorRetailer.close();
                }

            }
        });


        cust_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result of "false" only shows a warning. Submission continues, and that value
                // is passed on to cust_creation.
                mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
                if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                    Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
                }

                // If any of the three conditions holds, the tracker's current position is used;
                // otherwise 0.0, 0.0 is stored.
                if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {
                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                } else {
                    latitude = 0.0;
                    longitude = 0.0;
                }

                cust_owner_str = cust_owner_edit.getText().toString();
                credit_time_limit = et_credit_time_limit.getText().toString();
                cont_person_str = cont_person_edit.getText().toString();
                retailer_str = retailer_edit.getText().toString();

                mob_str = retailer_mobile_edit.getText().toString();

                // A spinner with no adapter or no rows returns null here, which becomes "" and
                // fails the required-field check below.
                outlet_str = outlet_sp.getSelectedItem() == null ? "" : outlet_sp.getSelectedItem().toString();
                adres_str = address_edt.getText().toString();
                pin_str = pin_edit.getText().toString();
                e_mail_str = e_mail_edit.getText().toString();
                str_remark = remark.getText().toString();
                tin_str = tin_edit.getText().toString();

                // Required fields: retailer name, contact person, outlet type, pin, and a mobile
                // number of at least 10 characters that is not the text "null". Inside this
                // branch, owner and address errors are shown as well, although they do not block.
                // Pin and mobile errors form one else-if chain, so only the first of those is set.
                if (retailer_str.equalsIgnoreCase("") || cont_person_str.equalsIgnoreCase("") || outlet_str.equalsIgnoreCase("") ||
                        pin_str.equalsIgnoreCase("") || mob_str.equalsIgnoreCase("") || mob_str.equalsIgnoreCase("null") || mob_str.length() < 10) {
                    if ((retailer_str.equalsIgnoreCase("")) || (retailer_str.equalsIgnoreCase(null))) {
                        retailer_edit.setError("Please fill Retailer Name");
                    }
                    if ((cust_owner_str.equalsIgnoreCase("")) || (cust_owner_str.equalsIgnoreCase(null))) {
                        cust_owner_edit.setError("Please fill Owner Name");
                    }
                    if ((cont_person_str.equalsIgnoreCase("")) || (cont_person_str.equalsIgnoreCase(null))) {
                        cont_person_edit.setError("Please fill Contact Name");
                    }
                    if ((adres_str.equalsIgnoreCase("")) || (cont_person_str.equalsIgnoreCase(null))) {
                        address_edt.setError("Please fill Address");
                    }
                    if ((pin_str.equalsIgnoreCase("")) || (pin_str.equalsIgnoreCase(null))) {
                        pin_edit.setError("Please fill Pin Number");
                    } else if ((mob_str.equalsIgnoreCase("")) || (mob_str.equalsIgnoreCase(null))) {
                        retailer_mobile_edit.setError("Please fill contact number");
                    } else if (mob_str.length() < 10) {
                        retailer_mobile_edit.setError("Please fill valid contact number");
                    } else if ((retailer_mobile_edit.getText().toString().length() < 10 || retailer_mobile_edit.getText().toString().length() > 13)) {
                        retailer_mobile_edit.setError("Please fill valid contact number");
                    }
                } else {

                    try {
                        // The pin must be exactly six characters long.
                        if (pin_edit.getText().toString().length() >= 6 && pin_edit.getText().toString().length() <= 6) {
                            if ((isImageGet)) {
                                // Offline, the geo address is cleared and the retailer is saved at
                                // once. Online, an empty geo field first opens RetailerOnMap. Its
                                // result fills the field but does not save, so a second tap on
                                // submit reaches submitCustomer.
                                if (ConnectionCheck.isConnected(CreateRetailer.this) == NetworkUtils.TYPE_NOT_CONNECTED) {
                                    geo_add = "";
                                    geo_edt.setText("");
                                    submitCustomer();
                                } else {
                                    if (geo_edt.getText().toString().equals("")) {
                                        Intent intent = new Intent(CreateRetailer.this, RetailerOnMap.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivityForResult(intent, 200);
                                    } else {
                                        submitCustomer();
                                    }

                                }
                            } else {
                                // No photo has been taken yet, so the user is asked whether to
                                // take one before saving.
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

                                ImageView img1;
                                img1 = dialog.findViewById(R.id.title_icon);
                                TextView txt1 = dialog.findViewById(R.id.txt_dialog_title);
                                TextView txt2 = dialog.findViewById(R.id.text_dialog);
                                // Ok is bound to the btn_cancel view and labelled "No"; Cancel is
                                // bound to the Ok_btn view and labelled "Yes". So the handler
                                // attached to Cancel is the one that starts the camera.
                                Button Ok = (Button) dialog.findViewById(R.id.btn_cancel);
                                Button Cancel = (Button) dialog.findViewById(R.id.Ok_btn);

                                img1.setImageDrawable(getResources().getDrawable(R.drawable.cameraicon));
                                txt1.setText("Capture Image");
                                txt2.setText("Do you want to capture image ?");
                                Ok.setText("No");
                                Cancel.setText("Yes");


                                Cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The permission request runs when the camera is denied.
                                        // Otherwise Camera_On is called directly.
                                        if (ContextCompat.checkSelfPermission(CreateRetailer.this, android.Manifest.permission.CAMERA)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            requestCameraAndExternalPermission();
                                        } else {
                                            Camera_On();
                                        }
                                    }
                                });
                                Ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining the photo sets isImageGet, so the next submit
                                        // tap skips the question. It then follows the same offline
                                        // and online path as when a photo exists.
                                        int status = ConnectionCheck.isConnected(CreateRetailer.this);
                                        isImageGet = true;
                                        if (status == NetworkUtils.TYPE_NOT_CONNECTED) {
                                            geo_add = "";
                                            geo_edt.setText("");
                                            submitCustomer();
                                        } else {
                                            if (geo_edt.getText().toString().equals("")) {
                                                Intent intent = new Intent(CreateRetailer.this, RetailerOnMap.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivityForResult(intent, 200);
                                            } else {
                                                submitCustomer();
                                            }

                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {

                            pin_edit.setError("Please fill valid pin number");
                            Toast.makeText(mContext, "Please fill valid pin number", Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });

    }

    /**
     * Asks for all three PERMISSIONS_SELFIE entries at once. The answer arrives in
     * onRequestPermissionsResult with REQUEST_SELFIE.
     */
    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    public void Camera_On() {
        try {
            // The photo screen answers through onActivityResult with request code 100, carrying
            // the saved path in the "Retailer_Image" extra.
            Intent camOn = new Intent(CreateRetailer.this, RetailerImageActivity.class);
            camOn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(camOn, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the app's manifest requests the named permission, by scanning
     * PackageInfo.requestedPermissions for an exact, case-sensitive match. A missing package or a
     * null list gives false.
     */
    public boolean hasPermissionInManifest(Context context, String permissionName) {
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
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
            // A returned photo sets isImageGet and stores one image row keyed by retailerid_, with
            // the current time, date and device id. The next submit tap therefore skips the photo
            // question.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                String image_path = data.getExtras().getString("Retailer_Image");
                isImageGet = true;
                db.cust_img_insert(retailerid_, image_path, String.valueOf(ll), Validation.getTime(), u.imei(), Validation.getDate(), "0");
                if (data == null) {
                    Cursor cursor = db.getCustImgCount();
                    if ((cursor.getCount() > 0)) {
                        {
                            try {
                                if (ConnectionCheck.isConnected(CreateRetailer.this) == NetworkUtils.TYPE_NOT_CONNECTED) {
                                    geo_edt.setText("");
                                    submitCustomer();
                                } else {
                                    if (geo_edt.getText().toString().equals("")) {

                                        Intent intent = new Intent(CreateRetailer.this, RetailerOnMap.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivityForResult(intent, 200);
                                    } else {
                                        submitCustomer();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


            }
            // The map screen returns the chosen address, which goes into geo_add and the visible
            // field. The non-empty field lets the next submit tap go straight to submitCustomer.
            if (requestCode == 200 && resultCode == RESULT_OK) {

                geo_add = data.getExtras().getString("address");
                geo_edt.setText(geo_add);
                pin_edit.setFocusable(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a timestamped .jpg path under the public Pictures/BaseProductAllImage folder,
     * creating the folders and an empty file when they are missing. It returns a content Uri
     * through the FileProvider authority made of the package name plus ".provider". It also stores
     * the timestamp in timeStamp, which submitCustomer turns into custimagename.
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

        return FileProvider.getUriForFile(mContext, getPackageName() + ".provider", mediaFile);
    }

    /**
     * Rebinds the location spinner to the locations of dealer id a, which check_location receives
     * as a string. The new adapter replaces any earlier location list and its selection.
     */
    protected void dataShow1(int a) {
        try {
            String d_pos = a + "";

            Cursor c4 = db.check_location(d_pos);


            SimpleCursorAdapter location_adp = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, c4, new String[]{"l_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
            location.setAdapter(location_adp);

        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only REQUEST_SELFIE is handled. The camera opens only when exactly three results come
        // back and all are granted; otherwise the call is passed to the superclass and the camera
        // is not opened.
        switch (requestCode) {
            case REQUEST_SELFIE:
                if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    Camera_On();

                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
        }
    }

    /**
     * Writes the retailer to the local database. On success it mirrors the record into
     * retailer_data_insert, records sync status, and moves to RetailerWithBeat. Most fields are
     * read from the form again here; adres_str is the exception, as the first name composition
     * below still uses the value from the last submit tap.
     */
    public void submitCustomer() {
        String commingCom = db.getCompanyId();

        String retailer = retailer_edit.getText().toString();
        cont_person_str = cont_person_edit.getText().toString();
        cust_owner_str = cust_owner_edit.getText().toString();
        mob_str = retailer_mobile_edit.getText().toString();


        String outlet1 = "" + (int) outlet_sp.getSelectedItemId();
        // The stored name embeds the address in brackets. Example: name "Shop" and address "Main
        // Road" give "Shop[Main Road]", while an empty address leaves "Shop".
        if (adres_str.equals("")) {
            retailer_str = retailer;
        } else {
            retailer_str = retailer + "[" + adres_str + "]";
        }
        adres_str = address_edt.getText().toString();
        pin_str = pin_edit.getText().toString();
        e_mail_str = e_mail_edit.getText().toString();
        tin_str = tin_edit.getText().toString();
        // The image name is the timeStamp field followed by ".jpg".
        custimagename = timeStamp + ".jpg";
        if (!(String.valueOf(d_code) == (null)) && !(String.valueOf(l_code) == (null))) {


            if (retailer_str.equals("") && retailer_str.equals(null) && cont_person_str.equals("") && cont_person_str.equals(null) && outlet1.equals("") && outlet1.equals(null)) {

                if (!(retailer_str.equals("") || retailer_str.equals(null))) {
                    if ((cont_person_str.equals("") || cont_person_str.equals(null))) {
                        cont_person_edit.setError("Please fill contact person name");
                    } else if (!(mob_str.equals("") || mob_str.equals(null))) {

                        if (retailer_mobile_edit.getText().toString().length() < 10) {

                            retailer_mobile_edit.setError("Please fill valid contact number");
                        } else if ((outlet1.equals("") || outlet1.equals(null))) {

                            outlet_type_edit.setError("Please fill outlet type");
                        } else if (cust_associate_str.equals("") || cust_associate_str.equals(null)) {

                            remark_edit.setError("Please fill customer association No.");

                        }
                    } else {
                        retailer_mobile_edit.setError("Please fill contact number");
                    }
                } else {
                    retailer_edit.setError("Please fill retailer name");
                }

            } else {

                try {
                    // The device id from Util.imei is stored with the new retailer record.
                    String deviceId = u.imei();

                    // A zero dealer id means no dealer row was chosen, so the first dealer from
                    // getAllDealers is used. With no dealers at all, d_code stays 0.
                    if (d_code == 0) {
                        Cursor cursor = db.getAllDealers();
                        if ((cursor != null) && (cursor.getCount() > 0)) {
                            if (cursor.moveToNext()) {
                                first_dealer_id = (cursor.getString(cursor.getColumnIndex("_id")));
                            }
                            d_code = (Integer.parseInt(first_dealer_id));
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // With no location chosen, the first location of the selected dealer is read
                    // into first_location_id.
                    if (l_code == 0) {

                        Cursor cursor = db.check_location(String.valueOf(d_code));
                        if ((cursor != null) && (cursor.getCount() > 0)) {
                            if (cursor.moveToNext()) {
                                first_location_id = (cursor.getString(cursor.getColumnIndex("_id")));
                            }

                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // dealer_str records d_code as text, including the fallback value chosen
                    // above.
                    dealer_str = "" + d_code;
                    retailer = retailer_edit.getText().toString();
                    cont_person_str = cont_person_edit.getText().toString();

                    // Recomposes the bracketed name, this time with the address re-read earlier in
                    // this call.
                    if (adres_str.equals("")) {
                        retailer_str = retailer;
                    } else {
                        retailer_str = retailer + "[" + adres_str + "]";
                    }
                    mob_str = retailer_mobile_edit.getText().toString();
                    // A number shorter than 10 characters only shows a toast; saving still
                    // continues.
                    if (mob_str.length() < 10) {
                        Constants.customToast(mContext, "Please Enter 10 Digit Mobile Number ", 0);
                    }
                    // For company id "220", the credit time limit read on the last submit tap is
                    // required. If it is empty, a toast is shown and nothing is saved.
                    if (!TextUtils.isEmpty(commingCom) && commingCom.equalsIgnoreCase("220") && TextUtils.isEmpty(credit_time_limit)) {
                        Constants.customToast(mContext, "Please Enter Credit Time Limit First", 2);
                    } else {

                        // The fields are read once more just before saving, so edits made after
                        // the submit tap, such as after returning from the map, are included.
                        adres_str = address_edt.getText().toString();
                        pin_str = pin_edit.getText().toString();
                        e_mail_str = e_mail_edit.getText().toString();
                        tin_str = tin_edit.getText().toString();
                        date = Validation.getDate();
                        time = Validation.getTime();

                        // Coordinates are stored as strings; with no position available both
                        // become "0.0".
                        String latt = String.valueOf(latitude);
                        // orderID is stored as seq_no in the retailer_data_insert row and also
                        // passed to cust_creation.
                        String orderID = Validation.orderId();
                        String longt = String.valueOf(longitude);

                        // Throws NumberFormatException when retailerid_ is not numeric or has more
                        // than 19 digits. The catch below prints it, and nothing is saved.
                        long new_reatailerid = Long.parseLong(retailerid_);

                        // cust_creation receives the dealer id from preferences, the beat from the
                        // intent, and the image name, geo address, battery and GPS status
                        // collected earlier. A positive return value is taken as success.
                        long create_cust = db.cust_creation(new_reatailerid, dealerid, beatid, retailer_str, cont_person_str, mob_str, date, time, deviceId, pin_str, e_mail_str, outletid11, tin_str, latt, longt, custimagename, mcc_mnc_lac_cellId, adres_str, myData, orderID, geo_add, battery_status, gps_status, cust_owner_str, "Create Retailer", credit_time_limit);
                        if (create_cust > 0) {
                            // The same retailer is written to retailer_data_insert, with c_code
                            // set to the new id, cCom "0" and delete_retailer_status "1". "lng" is
                            // put twice with the same value, so it holds one entry.
                            ContentValues values;
                            values = new ContentValues();
                            values.put("c_code", "" + new_reatailerid);
                            values.put("c_name", retailer_str);
                            values.put("l_id", beatid);
                            values.put("contactno", mob_str);
                            values.put("contactperson", cont_person_str);
                            values.put("email", e_mail_str);
                            values.put("address", adres_str);
                            values.put("tin", tin_str);
                            values.put("seq_no", orderID);
                            values.put("cCom", "0");
                            values.put("delete_retailer_status", "1");
                            values.put("lat", latt);
                            values.put("lng", longt);
                            values.put("geo_add", geo_add);
                            values.put("lng", longt);
                            values.put("remark", str_remark);
                            values.put("activity_name", "Create Retailer");

                            long insertStatus = db.InsertData("retailer_data_insert", values, "id");

                            System.out.println("address in table" + insertStatus);

                            db.insertStatusOfSyncData();

                            Constants.customToast(this, "Customer Created Successfully.", 0);
                            // On success the next screen receives dl and retailerid_ as extras;
                            // this activity is not finished here.
                            Intent intent = new Intent(mContext, RetailerWithBeat.class);
                            intent.putExtra("dealer_id", dl);
                            intent.putExtra("retailer_id", retailerid_);
                            startActivity(intent);
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        } else {
                            Constants.customToast(this, "Customer Not Created.", 1);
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

    /**
     * finish() runs first. For either of the two known ACTIVITY_TAG_RETAILER values,
     * RetailerWithBeat is started with the exit animation; for any other value the screen simply
     * closes.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {
            Intent btn_msell = new Intent(mContext, RetailerWithBeat.class);
            startActivity(btn_msell);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        } else if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("HOME_ACTIVITY")) {
            Intent btn_msell = new Intent(mContext, RetailerWithBeat.class);
            startActivity(btn_msell);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        }

    }

    /**
     * Sets mContext, binds the views and creates the helpers. The credit-time-limit header and
     * field are shown only for company id "220", matching the check in submitCustomer.
     */
    private void initData() {
        try {

            mContext = CreateRetailer.this;
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Create Outlet");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            connectionCheck = new ConnectionCheck();

            retailer_edit = (EditText) findViewById(R.id.cust_firm_name);
            cust_owner_edit = (EditText) findViewById(R.id.cust_owner_name);
            cont_person_edit = (EditText) findViewById(R.id.cust_retailer_name);
            retailer_mobile_edit = (EditText) findViewById(R.id.cust_Contact_no);
            address_edt = (EditText) findViewById(R.id.cust_address);
            geo_edt = (EditText) findViewById(R.id.geo_address);
            pin_edit = (EditText) findViewById(R.id.cust_pin);
            e_mail_edit = (EditText) findViewById(R.id.cust_email);
            customer_type = (Spinner) findViewById(R.id.customer);
            tin_edit = (EditText) findViewById(R.id.cust_tin);
            dealer = (Spinner) findViewById(R.id.cust_dealer_name);
            location = (Spinner) findViewById(R.id.cust_location_name);
            outlet_sp = (Spinner) findViewById(R.id.cust_outlet_sp);
            cust_submit = (Button) findViewById(R.id.cust_submit_btn);
            Same_button = (Button) findViewById(R.id.samebtn);

            retailer_edit.requestFocus();
            // Util, GPSTracker and DataBaseManipulate all take mContext, so it must be set before
            // them.
            u = new Util(mContext);

            gps = new GPSTracker(mContext);

            db = new DataBaseManipulate(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        header_credit_time_limit = (TextView) findViewById(R.id.header1);
        et_credit_time_limit = (EditText) findViewById(R.id.et_credit_time_limit);

        String companyId = db.getCompanyId();

        if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("220")) {
            header_credit_time_limit.setVisibility(View.VISIBLE);
            et_credit_time_limit.setVisibility(View.VISIBLE);
        } else {
            header_credit_time_limit.setVisibility(View.GONE);
            et_credit_time_limit.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the customer type spinner from outlet categories. Outlet types are loaded here for any
     * non-empty company id other than "213"; "213" gets them per category through getRasnaOutlet,
     * and an empty company id loads none here. All dealers are read into arrdistribMod, then the
     * locations of the last dealer read go into arrlocmod.
     */
    private void setAllSpinner() {
        Cursor mcur = db.getAllOutletCategories();
        SimpleCursorAdapter cust_adp = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, mcur, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
        customer_type.setAdapter(cust_adp);

        String companyCode = db.getCompanyId();

        if (!TextUtils.isEmpty(companyCode) && !companyCode.equalsIgnoreCase("213")) {
            Cursor c2 = db.getAllOutletTypes();
            SimpleCursorAdapter out_adp = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, c2, new String[]{"OutletTypeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
            outlet_sp.setAdapter(out_adp);
        }
        // getting dealer data
        Cursor cursor = db.getAllDealers();
        arrdistribMod.clear();
        arrlocmod.clear();
        if (cursor != null) {
            int rr = cursor.getCount();
            // The loop leaves the cursor after its last row. The adapter below moves to each row
            // itself, so the same cursor can feed the dealer spinner.
            while (cursor.moveToNext()) {
                dealerid67 = (cursor.getString(cursor.getColumnIndex("_id")));
                dealername67 = (cursor.getString(cursor.getColumnIndex("DealerName")));
                DistributorMod distributorModal = new DistributorMod(dealerid67, dealername67);
                arrdistribMod.add(distributorModal);
                Log.e("CreateRetailer", "arrdistMod=" + arrdistribMod.size());
            }
        }
        SimpleCursorAdapter dealer_adp = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor, new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0);
        dealer.setAdapter(dealer_adp);
        // dealerid67 now holds the last dealer's id, or "" when there were no dealers, so the
        // location list is built for that dealer.
        Cursor c = db.check_location(dealerid67);
        if ((c != null) && (c.getCount() > 0)) {
            while (c.moveToNext()) {
                locid56 = (c.getString(c.getColumnIndex("_id")));
                locname56 = (c.getString(c.getColumnIndex("l_name")));
                LocationMod locationModal = new LocationMod(locid56, locname56);
                arrlocmod.add(locationModal);
            }
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front, it prompts if automatic date and time is off,
        // checks GPS, and records battery and GPS status. This includes returning from the
        // location settings screen.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location alone still counts as disabled
        // here.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // "Yes" opens the system location settings, and onResume checks again on return. "No"
        // cancels the dialog and closes this activity.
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
                        CreateRetailer.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Replaces the outlet-type adapter with the types filtered by category id myData. The previous
     * outlet list and its selection are discarded.
     */
    public void getRasnaOutlet(String myData) {
        Cursor c2 = db.getAllOutletTypeRasna(myData);
        SimpleCursorAdapter out_adp = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, c2, new String[]{"OutletTypeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
        outlet_sp.setAdapter(out_adp);
    }
}
