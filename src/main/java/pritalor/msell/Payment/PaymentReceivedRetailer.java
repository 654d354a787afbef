/*
 * Records a payment received from a retailer and saves it as one row in the
 * payment_received_retailer table. onCreate binds the views and then calls initialize. initialize
 * must come before the other setup calls because it creates dm and calendar, which they all use.
 * initialize also fills the distributor, beat, retailer and town fields from ids kept in
 * preferences, and it captures location, cell data, date, time and ids once, not at submit time.
 * The user picks a payment mode and two dates, may attach a camera photo, and on submit every text
 * field is checked before the row is written and the Retailer screen is opened.
 */
package pritalor.msell.Payment;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.retailerpackage.Retailer;

/**
 * The activity is its own click listener for the image and submit buttons, and its own selection
 * listener for the payment-mode spinner.
 */
public class PaymentReceivedRetailer extends AppCompatActivity implements View.OnClickListener , AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_zone_text)
    EditText tvZoneText;
    @BindView(R.id.tv_username_text)
    EditText tvUsernameText;
    @BindView(R.id.tv_emp_id)
    EditText tvEmpId;
    @BindView(R.id.tv_user_hq)
    EditText tvUserHq;
    @BindView(R.id.tv_user_designation)
    EditText tvUserDesignation;
    @BindView(R.id.tv_distributor_text)
    EditText tvDistributorName;
    @BindView(R.id.tv_retailer_text)
    EditText tvRetailerName;
    @BindView(R.id.tv_beat_text)
    EditText tvBeatName;

    @BindView(R.id.tv_user_town)
    EditText tvUserTown;
    @BindView(R.id.sp_payment_mode)
    Spinner spPaymentMode;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_date)
    EditText tvDate;
    @BindView(R.id.tv_amount)
    EditText tvAmount;

    @BindView(R.id.tv_drawn_from_bank)
    EditText tvDrawnFromBank;
    @BindView(R.id.tv_deposited_bank)
    EditText tvDepositedBank;
    @BindView(R.id.tv_deposited_date)
    EditText tvDepositedDate;

    @BindView(R.id.image_button)
    ImageButton imageButton;
    @BindView(R.id.submit_button)
    Button submitButton;


    private String username;
    private String emp_id;
    private String hq;
    private String zone;
    private String designation;
    private DataBaseManipulate dm;
    /**
     * zoneId is the id read from the user row; it, not the zone text shown on screen, is what gets
     * saved under zone_name.
     */
    private String zoneId;
    private String empId;
    private String user_zone;
    private String user_id;
    private String user_name;
    private String user_hq;
    private String user_designation;
    private String distributor_id;
    private String retailer_id;
    private String beat_id;
    private String user_town;
    private String number;
    private String date;
    private String amount;
    private String drawn_from_bank;
    private String deposited_bank;
    private String deposited_date;
    private String TAG;
    private GPSTracker gpsTracker;
    /**
     * These start at 0.0 and are overwritten only once, from the GPS tracker in initialize.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String geo_address;
    private String mcc_mnc;
    private String curr_date;
    private String curr_time;
    private String order_id;
    private String unique_id;
    private String town_name;
    private String town_id;
    private List<String> dealerID;
    private List<String> beatID;
    private List<String> retailerID;
    /**
     * Index-aligned with the spinner's entries from getAllPaymentMode: position n in the spinner
     * maps to element n here, so both queries must return rows in the same order and count.
     */
    private List<String> paymentIDsList;
    /**
     * Stays null until onItemSelected runs for the payment-mode spinner.
     */
    private String payment_id;

    /**
     * A single Calendar is shared by both date pickers, so whichever date was picked last is the
     * date the other dialog opens on.
     */
    private Calendar calendar;
    /**
     * Calendar months count from 0, so a picked month index of 2 is written as 03 in the middle
     * field of this pattern.
     */
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");

    // for click and image capture
    private File mediaFile = null;
    private File image1;
    private String image_name;
    private File dir;
    private String imageFirst;
    private Uri fileUri;
    private int imageFlag = 0;
    private static final int CAMERA_IMAGE_REQUEST_CODE = 1888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_received_retailer);
        // Binding must come before initialize, which reads the bound views straight away.
        ButterKnife.bind(this);
        initialize();
        settingUserDataMethod();
        datePickerMethod();
        paymentModeSpinnerData();
    }

    /**
     * Reads only the first user row: the break ends the loop after one pass. If the cursor is
     * empty, the user fields stay blank and submit then stops at the zone check.
     */
    private void settingUserDataMethod() {
        Cursor c = dm.gettingAllUserData();
        if (c.getCount() > 0) {
            while (c.moveToFirst()) {
                username = c.getString(c.getColumnIndex("person_name"));
                emp_id = c.getString(c.getColumnIndex("emp_id"));
                hq = c.getString(c.getColumnIndex("state"));
                zone = c.getString(c.getColumnIndex("zone"));
                designation = c.getString(c.getColumnIndex("designation"));
                // zoneId is kept for the saved row; the other values here are only shown in the
                // fields.
                zoneId = c.getString(c.getColumnIndex("zone_id"));

                tvUsernameText.setText(username);
                tvEmpId.setText(emp_id);
                tvUserDesignation.setText(designation);
                tvUserHq.setText(hq);
                tvZoneText.setText(zone);

                break;
            }
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }

    private void datePickerMethod() {
        // Copies the picked day into the shared calendar and then formats it into the payment date
        // field.
        final DatePickerDialog.OnDateSetListener date=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

               payment_date();

            }
        };

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on the calendar's current value: today at first, or the last
                // date picked in either dialog.
                new DatePickerDialog(PaymentReceivedRetailer.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        // Same as the payment-date listener, but it writes the result into the deposited date
        // field.
        final DatePickerDialog.OnDateSetListener depositedDateListener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

               depositedDate();

            }
        };

        tvDepositedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(PaymentReceivedRetailer.this, depositedDateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });


    }

    private void payment_date() {
        // Formats the shared calendar, so it must be called right after the calendar has been set
        // to the picked day.
        tvDate.setText(dateFormat.format(calendar.getTime()));
    }
    private void depositedDate() {
        tvDepositedDate.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Modes and ids come from two separate queries; onItemSelected relies on them lining up by
     * position.
     */
    private void paymentModeSpinnerData() {
        List<String> paymentMode = dm.getAllPaymentMode();
        paymentIDsList = dm.getAllPaymentIds();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, paymentMode);
        spPaymentMode.setAdapter(dataAdapter);


    }


    private void initialize() {
        toolbar.setTitle(getResources().getString(R.string.payment_received_retailer));
        setSupportActionBar(toolbar);
        dm = new DataBaseManipulate(this);

        // A non-focusable EditText does not open the keyboard, so a tap reaches the click listener
        // that shows the date picker.
        tvDate.setFocusable(false);
        tvDepositedDate.setFocusable(false);
        calendar=Calendar.getInstance();

        imageButton.setOnClickListener(this);
        spPaymentMode.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);

        // Location is read once here, so a saved row holds the position from when the screen
        // opened, not from when it was submitted.
        gpsTracker = new GPSTracker(this);
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();

        submitButton.setOnClickListener(this);
        // The address and cell info are derived from that one reading and are also fixed for this
        // screen instance.
        geo_address = Constants.showLocationString(latitude, longitude, this);
        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);

        user_id = Constants.getPrefrence(this, "User_id");
        curr_date = Constants.getDate();
        curr_time = Constants.getTime();
        // unique_id and order_id each make their own call to Constants.orderId() and append
        // user_id.
        unique_id = Constants.orderId() + user_id;
        order_id = Constants.orderId() + user_id;
        // These three ids are read from preferences under these keys, and each becomes part of a
        // where clause below.
        distributor_id=Constants.getPrefrence(this,"DEALERID");
        beat_id=Constants.getPrefrence(this,"BEATID");
        retailer_id=Constants.getPrefrence(this,"RETAILERID");

        // Each lookup passes a table, the column to return and a where clause that matches the
        // stored id in quotes.
        String where="where id='"+distributor_id+"'";
        tvDistributorName.setText(dm.getName("Dealer","DealerName",where));
        String where1="where b_code='"+beat_id+"'";
        tvBeatName.setText(dm.getName("beat_insert_table","b_name",where1));
        String where2="where c_code='"+retailer_id+"'";
        tvRetailerName.setText(dm.getName("retailer_data_insert","c_name",where2));


        // showTown sets town_id, which the saved row uses. If the distributor has no town row, the
        // town field stays empty and submit stops at the town check.
        showTown(distributor_id);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The home id is the toolbar's up arrow; it acts the same as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {

            // Only a successful capture changes the button image and image_name (see
            // onActivityResult).
            case R.id.image_button:
                imageFlag=1;
                Camera_On();
                break;

            case R.id.submit_button:
                validationAndSubmitData();
                break;
        }
    }

    /**
     * Reads every field again at submit time and trims it, so a field holding only spaces counts
     * as empty.
     */
    private void validationAndSubmitData() {
        user_zone=tvZoneText.getText().toString().trim();
        user_name=tvUsernameText.getText().toString().trim();
        empId=tvEmpId.getText().toString().trim();
        user_hq=tvUserHq.getText().toString().trim();
        user_designation=tvUserDesignation.getText().toString().trim();
        user_town=tvUserTown.getText().toString().trim();
        number=tvNumber.getText().toString().trim();
        date=tvDate.getText().toString().trim();
        amount=tvAmount.getText().toString().trim();
        drawn_from_bank=tvDrawnFromBank.getText().toString().trim();
        deposited_bank=tvDepositedBank.getText().toString().trim();
        deposited_date=tvDepositedDate.getText().toString().trim();
        // Checks run in this fixed order and only the first empty field is reported; nothing is
        // saved until all of them pass.
        if (user_zone.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Zone field cannot be empty !", 2);
        }
        else if (user_name.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Username field cannot be empty !", 2);
        }
        else if (user_hq.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "HQ field cannot be empty !", 2);
        }
        else if (user_designation.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Designation field cannot be empty !", 2);
        }
        else if (user_town.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Town field cannot be empty !", 2);
        }
        else if (number.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Number field cannot be empty !", 2);
        }
        else if (date.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Date field cannot be empty !", 2);
        }
        else if( amount.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Amount field cannot be empty !", 2);
        }
        else if (drawn_from_bank.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Drawn From Bank field cannot be empty !", 2);
        }
        else if (deposited_bank.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Deposited Bank field cannot be empty !", 2);
        }
        else if (deposited_date.isEmpty()){
            Constants.customToast(PaymentReceivedRetailer.this, "Deposited Date field cannot be empty !", 2);
        }
        else {
            // The row mixes typed text with ids kept elsewhere: zoneId, town_id and payment_id
            // come from the database or the spinner, not from the visible text.
            ContentValues cvDetails = new ContentValues();
            cvDetails.put("zone_name", zoneId);
            cvDetails.put("username", user_name);
            cvDetails.put("emp_id", empId);
            cvDetails.put("user_hq", user_hq);
            cvDetails.put("user_designation", user_designation);
            cvDetails.put("distributor_id", distributor_id);
            cvDetails.put("beat_id", beat_id);
            cvDetails.put("retailer_id", retailer_id);
            cvDetails.put("town", town_id);
            cvDetails.put("payment_mode_id", payment_id);
            cvDetails.put("number", number);
            cvDetails.put("payment_received_date", date);
            cvDetails.put("amount",amount);
            cvDetails.put("drawn_from_bank",drawn_from_bank);
            cvDetails.put("deposited_bank",deposited_bank);
            cvDetails.put("deposited_date",deposited_date);
            // Location, address, date, time, cell info and both ids are the values captured in
            // initialize.
            cvDetails.put("latitude",latitude);
            cvDetails.put("longitude",longitude);
            cvDetails.put("geo_address",geo_address);
            cvDetails.put("curr_date",curr_date);
            cvDetails.put("curr_time",curr_time);
            cvDetails.put("mcc_mnc",mcc_mnc);
            cvDetails.put("unique_id",unique_id);
            cvDetails.put("order_id",order_id);
            // image_name is null when no photo has been taken, so the row is saved without an
            // image path.
            cvDetails.put("image_name",image_name);
            // Only a positive return counts as saved; any other value leaves the user on this
            // screen with no message.
            long i = dm.InsertData("payment_received_retailer", cvDetails, "id");
            if (i > 0) {
                dm.insertStatusOfSyncData();
                Constants.customToast(PaymentReceivedRetailer.this, "Retailer Payment Received saved successfully !", 0);
                Intent listIntent = new Intent(PaymentReceivedRetailer.this, Retailer.class);
                // CLEAR_TOP finishes the activities stacked above an existing Retailer instance,
                // this one included, rather than adding a new copy on top.
                listIntent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(listIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the payment-mode spinner is handled; its position indexes paymentIDsList directly.
        if (parent.getId() == R.id.sp_payment_mode) {
            payment_id = paymentIDsList.get(position);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Uses only the first town row for the given distributor id; with no row, town_name and
     * town_id keep their earlier values.
     */
    private void showTown(String id) {
        Cursor c = dm.getTownNameOnChangeDealer(id);
        if (c.getCount() > 0) {
            c.moveToFirst();
            town_name = c.getString(c.getColumnIndex("town_name"));
            town_id = c.getString(c.getColumnIndex("town_id"));
            tvUserTown.setText(town_name);
        }
        c.close();
    }


    /**
     * On API level 30 and above the camera opens without the storage check; below that, a missing
     * storage permission only triggers the request and the user must tap again. Nothing happens on
     * devices without a camera. Any exception is only printed, so a failed file creation leaves
     * the screen as it was.
     */
    public void Camera_On() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // createTempFile adds digits after the prefix, so each capture gets a new file
                    // in the same folder.
                    image1 = File.createTempFile(Constants.orderId(), ".jpg", dir);

                    Intent cameraClick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes the full-size picture into image1 through a content
                    // URI; the authority must match a FileProvider declared for this package with
                    // the .provider suffix.
                    cameraClick.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image1));
                    startActivityForResult(cameraClick, 100);
                }
                return;
            }
            MarshMallowPermission mp = new MarshMallowPermission(this);
            if (!mp.checkPermissionForExternalStorage()) {
                // Only the permission request is made here; the camera is not launched on this
                // call.
                mp.requestPermissionForExternalStorage();
            } else {
                if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    this.dir = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
                    if (!this.dir.exists()) {
                        this.dir.mkdirs();
                    }
                    this.image1 = File.createTempFile(Constants.orderId(), ".jpg", this.dir);
                    Intent cameraClick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraClick.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, this.getPackageName() + ".provider", this.image1));
                    startActivityForResult(cameraClick, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent cIntent) {
        super.onActivityResult(requestCode, resultCode, cIntent);

        // 100 is the request code Camera_On uses. A cancelled capture keeps
        // any previous image_name and preview.
        if ((resultCode == RESULT_OK) && (requestCode == 100) ) {
            try {
                // image1 holds the file from the latest Camera_On call. A null bitmap leaves both
                // the preview and image_name unchanged.
                Bitmap rotatedBMP = Constants.setPic(image1.getAbsolutePath());
                if (rotatedBMP != null) {
                    imageButton.setImageBitmap(rotatedBMP);
                    // image_name keeps the file's full path, and that path is what submit stores.
                    image_name =image1.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
