package pritalor.msell.Mahodar;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.retailerpackage.Retailer;

/**
 * Mahodar's payment collection from the retailer of the current call: payment mode, number, date
 * and amount, and for a mode other than cash the banks and the deposit date, with an optional
 * photo. It is saved as a payment_received_retailer row for the distributor, beat and retailer of
 * the DEALERID, BEATID and RETAILERID preferences, and synced with the other pending data.
 */
public class MahodarRetailerPaymentCollection extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Toolbar toolbar;
    Spinner spPaymentMode;
    EditText tvNumber, tvDate, tvAmount, tvDrawnFromBank, tvDepositedBank, tvDepositedDate;
    ImageButton imageButton;
    Button submitButton;
    TextView tvDrawnBankText, tvDepositedBankText, tvDepositedDateText, tvNumberTitle, tvDateTitle;

    private DataBaseManipulate dm;
    private List<String> paymentModeList, paymentIDsList;
    private String payment_id = "", payment_mode = "", image_name = "";
    private final Calendar calendar = Calendar.getInstance();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private File image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahodar_retailer_payment_collection);
        ButterKnife.bind(this);
        toolbar.setTitle(getResources().getString(R.string.payment_received_retailer));
        setSupportActionBar(toolbar);
        dm = new DataBaseManipulate(this);

        tvDate.setFocusable(false);
        tvDepositedDate.setFocusable(false);
        tvDate.setOnClickListener(this);
        tvDepositedDate.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        paymentModeList = dm.getAllPaymentMode();
        paymentIDsList = dm.getAllPaymentIds();
        spPaymentMode.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, paymentModeList));
        spPaymentMode.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_date || vId == R.id.tv_deposited_date) {
            final EditText target = (EditText) view;
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(year, monthOfYear, dayOfMonth);
                    target.setText(dateFormat.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (vId == R.id.image_button) {
            cameraOn();
        } else if (vId == R.id.submit_button) {
            validationAndSubmitData();
        }
    }

    /** Cash has no bank and no deposit: those rows are hidden and not asked for. */
    private boolean isCash() {
        return payment_mode.equalsIgnoreCase("cash");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        payment_id = paymentIDsList.get(position);
        payment_mode = paymentModeList.get(position);
        tvNumberTitle.setText(payment_mode + " No.");
        tvDateTitle.setText(payment_mode + " Date");
        int bankRows = isCash() ? View.GONE : View.VISIBLE;
        for (View v : new View[]{tvDrawnBankText, tvDrawnFromBank, tvDepositedBankText, tvDepositedBank, tvDepositedDateText, tvDepositedDate}) {
            v.setVisibility(bankRows);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void validationAndSubmitData() {
        String number = tvNumber.getText().toString().trim();
        String date = tvDate.getText().toString().trim();
        String amount = tvAmount.getText().toString().trim();
        String drawn_from_bank = tvDrawnFromBank.getText().toString().trim();
        String deposited_bank = tvDepositedBank.getText().toString().trim();
        String deposited_date = tvDepositedDate.getText().toString().trim();
        if (number.isEmpty()) {
            Constants.customToast(this, "Number field cannot be empty !", 2);
        } else if (date.isEmpty()) {
            Constants.customToast(this, "Date field cannot be empty !", 2);
        } else if (amount.isEmpty()) {
            Constants.customToast(this, "Amount field cannot be empty !", 2);
        } else if (!isCash() && drawn_from_bank.isEmpty()) {
            Constants.customToast(this, "Drawn From Bank field cannot be empty !", 2);
        } else if (!isCash() && deposited_bank.isEmpty()) {
            Constants.customToast(this, "Deposited Bank field cannot be empty !", 2);
        } else if (!isCash() && deposited_date.isEmpty()) {
            Constants.customToast(this, "Deposited Date field cannot be empty !", 2);
        } else {
            String user_id = Constants.getPrefrence(this, "User_id");
            GPSTracker gpsTracker = new GPSTracker(this);
            double latitude = gpsTracker.getLatitude(), longitude = gpsTracker.getLongitude();
            ContentValues cvDetails = new ContentValues();
            cvDetails.put("distributor_id", Constants.getPrefrence(this, "DEALERID"));
            cvDetails.put("beat_id", Constants.getPrefrence(this, "BEATID"));
            cvDetails.put("retailer_id", Constants.getPrefrence(this, "RETAILERID"));
            cvDetails.put("payment_mode_id", payment_id);
            cvDetails.put("number", number);
            cvDetails.put("payment_received_date", date);
            cvDetails.put("amount", amount);
            cvDetails.put("drawn_from_bank", drawn_from_bank);
            cvDetails.put("deposited_bank", deposited_bank);
            cvDetails.put("deposited_date", deposited_date);
            cvDetails.put("latitude", latitude);
            cvDetails.put("longitude", longitude);
            cvDetails.put("geo_address", Constants.showLocationString(latitude, longitude, this));
            cvDetails.put("curr_date", Constants.getDate());
            cvDetails.put("curr_time", Constants.getTime());
            cvDetails.put("mcc_mnc", Constants.getMcc_Mnc_Lac_CellId(this));
            cvDetails.put("unique_id", Constants.orderId() + user_id);
            cvDetails.put("order_id", Constants.orderId() + user_id);
            cvDetails.put("image_name", image_name);
            if (dm.InsertData("payment_received_retailer", cvDetails, "id") > 0) {
                dm.insertStatusOfSyncData();
                Constants.customToast(this, "Retailer Payment Received saved successfully !", 0);
                Intent listIntent = new Intent(this, Retailer.class);
                listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(listIntent);
                finish();
            }
        }
    }

    private void cameraOn() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
            if (!dir.exists()) dir.mkdirs();
            image1 = File.createTempFile(Constants.orderId(), ".jpg", dir);
            Intent cameraClick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraClick.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image1));
            startActivityForResult(cameraClick, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent cIntent) {
        super.onActivityResult(requestCode, resultCode, cIntent);
        if (resultCode == RESULT_OK && requestCode == 100) {
            Bitmap rotatedBMP = Constants.setPic(image1.getAbsolutePath());
            if (rotatedBMP != null) {
                imageButton.setImageBitmap(rotatedBMP);
                image_name = image1.toString();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
