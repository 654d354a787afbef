package pritalor.msell.superstockist;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import butterknife.BindView;
import butterknife.ButterKnife;
import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Payment collected from the super stockist saved under "ss_id"/"ss_name" (sub-module 94). The
 * user's own details come from the user table; cash modes need only the amount, other modes the
 * cheque or draft number, dates and banks. Submit stores a row in ss_payment_received_details
 * for the sync and goes back to the super stockist hub.
 */
public class SSPaymentReceivedDetail extends AppCompatActivity implements View.OnClickListener {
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
    @BindView(R.id.sp_distributor_name)
    Spinner spDistributorName;
    @BindView(R.id.tv_distributor_name)
    EditText tvDistributorName;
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
    @BindView(R.id.tv_drawn_bank_text)
    TextView tvDrawnBankText;
    @BindView(R.id.tv_deposited_bank_text)
    TextView tvDepositedBankText;
    @BindView(R.id.tv_deposited_date_text)
    TextView tvDepositedDateText;
    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;

    private Context mCtx;
    private DataBaseManipulate dm;
    private final Calendar calendar = Calendar.getInstance();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String zoneId = "", payment_id = "", image_name = "", ss_id = "", user_id = "", curr_date = "", curr_time = "", unique_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_received_detail);
        ButterKnife.bind(this);
        mCtx = this;
        dm = new DataBaseManipulate(mCtx);

        ((TextView) findViewById(R.id.custom_title)).setText(R.string.payment_received_detail);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The super stockist is the one picked on the hub; the table keeps no UPI id.
        spDistributorName.setVisibility(View.GONE);
        findViewById(R.id.tv_upi_header_id).setVisibility(View.GONE);
        findViewById(R.id.tv_upi_id).setVisibility(View.GONE);
        ss_id = Constants.getPrefrence(mCtx, "ss_id");
        tvDistributorName.setText(Constants.getPrefrence(mCtx, "ss_name"));

        user_id = Constants.getPrefrence(mCtx, "User_id");
        curr_date = Constants.getDate();
        curr_time = Constants.getTime();
        unique_id = Constants.orderId() + user_id;

        Cursor cur = dm.gettingAllUserData();
        if (cur.moveToFirst()) {
            tvUsernameText.setText(cur.getString(cur.getColumnIndex("person_name")));
            tvEmpId.setText(cur.getString(cur.getColumnIndex("emp_id")));
            tvUserHq.setText(cur.getString(cur.getColumnIndex("state")));
            tvZoneText.setText(cur.getString(cur.getColumnIndex("zone")));
            tvUserDesignation.setText(cur.getString(cur.getColumnIndex("designation")));
            zoneId = cur.getString(cur.getColumnIndex("zone_id"));
        }
        cur.close();

        Cursor modes = dm.getAllPaymentMode1();
        if (modes.getCount() > 0) {
            spPaymentMode.setAdapter(new SimpleCursorAdapter(this, R.layout.deptspinnerrow, modes,
                    new String[]{"mode", "_id"}, new int[]{R.id.txtDeptName}, 0));
        }
        spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                payment_id = String.valueOf(spPaymentMode.getSelectedItemId());
                int bankFields = isCash() ? View.GONE : View.VISIBLE;
                for (View field : new View[]{tvNumberTitle, tvNumber, tvDateTitle, tvDate, tvDrawnBankText, tvDrawnFromBank,
                        tvDepositedBankText, tvDepositedBank, tvDepositedDateText, tvDepositedDate}) {
                    field.setVisibility(bankFields);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tvDate.setFocusable(false);
        tvDepositedDate.setFocusable(false);
        tvDate.setOnClickListener(this);
        tvDepositedDate.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /** Modes 5 and 9, or a mode named cash, are paid in cash. */
    private boolean isCash() {
        return payment_id.equals("5") || payment_id.equals("9")
                || (spPaymentMode.getSelectedItem() instanceof Cursor
                && "cash".equalsIgnoreCase(((Cursor) spPaymentMode.getSelectedItem()).getString(((Cursor) spPaymentMode.getSelectedItem()).getColumnIndex("mode"))));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date || id == R.id.tv_deposited_date) {
            final EditText field = (EditText) v;
            new DatePickerDialog(mCtx, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(year, monthOfYear, dayOfMonth);
                    field.setText(dateFormat.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.image_button) {
            startActivityForResult(new Intent(mCtx, RetailerImageActivity.class), 100);
        } else if (id == R.id.submit_button) {
            validationAndSubmitData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            image_name = data.getStringExtra("Retailer_Image");
            Bitmap bitmap = Constants.setPic(image_name);
            if (bitmap != null) {
                imageButton.setImageBitmap(bitmap);
            }
        }
    }

    private void validationAndSubmitData() {
        String user_name = tvUsernameText.getText().toString().trim();
        String number = tvNumber.getText().toString().trim();
        String date = tvDate.getText().toString().trim();
        String amount = tvAmount.getText().toString().trim();
        String drawn_from_bank = tvDrawnFromBank.getText().toString().trim();
        String deposited_bank = tvDepositedBank.getText().toString().trim();
        String deposited_date = tvDepositedDate.getText().toString().trim();
        boolean cash = isCash();

        if (user_name.isEmpty()) {
            Constants.customToast(this, "Username field cannot be empty !", 2);
        } else if (ss_id.isEmpty()) {
            Constants.customToast(this, "Super stockist not selected !", 2);
        } else if (amount.isEmpty()) {
            Constants.customToast(this, "Amount field cannot be empty !", 2);
        } else if (!cash && number.isEmpty()) {
            Constants.customToast(this, "Number field cannot be empty !", 2);
        } else if (!cash && date.isEmpty()) {
            Constants.customToast(this, "Date field cannot be empty !", 2);
        } else if (!cash && drawn_from_bank.isEmpty()) {
            Constants.customToast(this, "Drawn From Bank field cannot be empty !", 2);
        } else if (!cash && deposited_bank.isEmpty()) {
            Constants.customToast(this, "Deposited Bank field cannot be empty !", 2);
        } else if (!cash && deposited_date.isEmpty()) {
            Constants.customToast(this, "Deposited Date field cannot be empty !", 2);
        } else {
            GPSTracker gps = new GPSTracker(mCtx);
            gps.getLocation();
            double latitude = gps.getLatitude(), longitude = gps.getLongitude();
            gps.stopUsingGPS();
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            ContentValues cv = new ContentValues();
            cv.put("zone_name", zoneId);
            cv.put("username", user_name);
            cv.put("emp_id", tvEmpId.getText().toString().trim());
            cv.put("user_hq", tvUserHq.getText().toString().trim());
            cv.put("user_designation", tvUserDesignation.getText().toString().trim());
            cv.put("distributor_id", ss_id);
            cv.put("town", tvUserTown.getText().toString().trim());
            cv.put("payment_mode_id", payment_id);
            cv.put("number", cash ? "" : number);
            cv.put("payment_received_date", cash ? curr_date + " " + curr_time : date);
            cv.put("amount", amount);
            cv.put("drawn_from_bank", cash ? "" : drawn_from_bank);
            cv.put("deposited_bank", cash ? "" : deposited_bank);
            cv.put("deposited_date", cash ? "" : deposited_date);
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("geo_address", Constants.getGeoLocationAddress(mCtx, latitude, longitude));
            cv.put("curr_date", curr_date);
            cv.put("curr_time", curr_time);
            cv.put("mcc_mnc", Constants.getMcc_Mnc_Lac_CellId(mCtx));
            cv.put("gps_status", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1");
            cv.put("battery_status", Constants.getBatteryPercentage(mCtx) + "");
            cv.put("unique_id", unique_id);
            cv.put("order_id", unique_id);
            cv.put("image_name", image_name);
            cv.put("user_id", user_id);
            cv.put("activity_name", "SS Payment Collection");
            if (dm.InsertData("ss_payment_received_details", cv, "id") > 0) {
                Constants.customToast(mCtx, "Payment Received Details saved successfully !", 0);
                dm.insertStatusOfSyncData();
                Intent intent = new Intent(mCtx, SuperStockist.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Constants.cancel_Dialog(SSPaymentReceivedDetail.this, SuperStockist.class);
    }
}
