package pritalor.msell.retailerpackage;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Payment collected from the current retailer: mode, amount and the cheque, transfer and deposit
 * details. Submit stores it in Payment_Collection_Data with the distributor, beat and retailer of
 * the visit, the time, battery and GPS, for the next sync.
 */
public class PaymentCollection extends AppCompatActivity {

    Context mContext;
    DataBaseManipulate db;
    Spinner mPayModeSpinner;
    List<String> paymentIds;
    EditText amount, bankBranch, chequeNo, chequeDate, transactionNo, transactionDate, utrNumber,
            enteredDate, drawnOnBank, depositedBank, depositedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_collection);
        mContext = this;
        db = new DataBaseManipulate(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Collection");
        setSupportActionBar(toolbar);

        mPayModeSpinner = findViewById(R.id.payment_mode_spin);
        paymentIds = db.getAllPaymentIds();
        mPayModeSpinner.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, db.getAllPaymentMode()));
        amount = findViewById(R.id.payment_amount_et);
        bankBranch = findViewById(R.id.payment_bank_branch_et);
        chequeNo = findViewById(R.id.payment_cheque_no_et);
        chequeDate = datePicking(R.id.payment_cheque_date_et);
        transactionNo = findViewById(R.id.payment_transaction_no_et);
        transactionDate = datePicking(R.id.payment_transaction_date_et);
        utrNumber = findViewById(R.id.payment_utr_no_et);
        enteredDate = datePicking(R.id.payment_date_et);
        drawnOnBank = findViewById(R.id.payment_drawn_on_bank_et);
        depositedBank = findViewById(R.id.payment_deposited_bank_et);
        depositedDate = datePicking(R.id.payment_deposited_date_et);

        findViewById(R.id.payment_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The date box with this id, which a date picker fills as yyyy-MM-dd. */
    private EditText datePicking(int id) {
        final EditText editText = findViewById(id);
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });
        return editText;
    }

    private void submit() {
        String amountText = amount.getText().toString().trim();
        double amountValue;
        try {
            amountValue = TextUtils.isEmpty(amountText) ? 0 : Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            amountValue = 0;
        }
        if (amountValue <= 0) {
            Toast.makeText(mContext, "Please enter the amount", Toast.LENGTH_SHORT).show();
            return;
        }
        int mode = mPayModeSpinner.getSelectedItemPosition();
        if (mode < 0) {
            Toast.makeText(mContext, "No payment mode available", Toast.LENGTH_SHORT).show();
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        ContentValues cv = new ContentValues();
        cv.put("dealercode2", Constants.getPrefrence(mContext, "DEALERID"));
        cv.put("locationcode2", Constants.getPrefrence(mContext, "BEATID"));
        cv.put("retailercode2", Constants.getPrefrence(mContext, "RETAILERID"));
        cv.put("paymode2", paymentIds.get(mode));
        cv.put("amount2", amountText);
        cv.put("amount_value", amountText);
        cv.put("bbranch2", bankBranch.getText().toString());
        cv.put("chequeno2", chequeNo.getText().toString());
        cv.put("chequedate2", chequeDate.getText().toString());
        cv.put("transactionno2", transactionNo.getText().toString());
        cv.put("transactiondate2", transactionDate.getText().toString());
        cv.put("utrnumber", utrNumber.getText().toString());
        cv.put("entered_date_value", enteredDate.getText().toString());
        cv.put("drawn_on_bank", drawnOnBank.getText().toString());
        cv.put("deposited_bank", depositedBank.getText().toString());
        cv.put("deposited_date_value", depositedDate.getText().toString());
        cv.put("date2", Validation.getDate());
        cv.put("time2", Validation.getTime());
        cv.put("battery_status", String.valueOf(Constants.getBatteryPercentage(mContext)));
        cv.put("gps_status", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0");
        cv.put("imei2", Constants.getPrefrence(mContext, "User_id"));
        cv.put("order_id", Validation.orderId() + Constants.getPrefrence(mContext, "User_id"));
        cv.put("activity_name", "Payment Collection");
        if (db.InsertData("Payment_Collection_Data", cv, "data_id") > 0) {
            db.insertStatusOfSyncData();
            Toast.makeText(mContext, "Payment submitted successfully", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, "Payment not submitted", Toast.LENGTH_SHORT).show();
        }
    }
}
