package pritalor.msell.suryacallwisereporting;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Maps a new dealer: firm and owner details, contact numbers, PAN, firm type, date of birth and
 * up to four photos. Submit stores one row in DEALER_MAPPING_TABLE, stamped with location, cell,
 * battery and GPS state, for the next sync.
 */
public class DealerMappingActivity extends AppCompatActivity {

    private static final int[] IMAGE_BUTTON_IDS = {R.id.dealer_mapping_image_1, R.id.dealer_mapping_image_2,
            R.id.dealer_mapping_image_3, R.id.dealer_mapping_image_4};
    private static final String[] IMAGE_COLUMNS = {"Oneimage", "twoimage", "threeimage", "fourimage"};

    Context context;
    DataBaseManipulate dm;
    EditText firmName, ownerName, mobile, whatsappNo, landline, email, panNumber, firmType, dob;
    String[] imagePaths = {"", "", "", ""};
    File pendingImage;
    int pendingSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_mapping);
        context = this;
        dm = new DataBaseManipulate(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Dealer Mapping");
        setSupportActionBar(toolbar);

        firmName = findViewById(R.id.firm_name_et);
        ownerName = findViewById(R.id.owner_name_et);
        mobile = findViewById(R.id.mobile_et);
        whatsappNo = findViewById(R.id.whatsapp_no_et);
        landline = findViewById(R.id.landline_et);
        email = findViewById(R.id.email_et);
        panNumber = findViewById(R.id.pan_number_et);
        firmType = findViewById(R.id.firm_type_et);
        dob = findViewById(R.id.dob_et);
        dob.setFocusable(false);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        dob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });
        for (int i = 0; i < IMAGE_BUTTON_IDS.length; i++) {
            final int slot = i;
            findViewById(IMAGE_BUTTON_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto(slot);
                }
            });
        }
        findViewById(R.id.dealer_mapping_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /** Opens the camera to fill the photo of this slot (0 to 3). */
    private void takePhoto(int slot) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
            folder.mkdirs();
            pendingImage = File.createTempFile(Validation.orderId(), ".jpg", folder);
            pendingSlot = slot;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", pendingImage));
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Camera not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && pendingImage != null) {
            try {
                Bitmap bitmap = Constants.handleRotationBitmap(context, Uri.fromFile(pendingImage));
                if (bitmap != null) {
                    ((ImageButton) findViewById(IMAGE_BUTTON_IDS[pendingSlot])).setImageBitmap(bitmap);
                    imagePaths[pendingSlot] = pendingImage.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void submitData() {
        if (TextUtils.isEmpty(firmName.getText().toString().trim())) {
            firmName.setError("Enter the firm name");
            return;
        }
        GPSTracker gps = new GPSTracker(context);
        double lat = gps.getLatitude();
        double lng = gps.getLongitude();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        ContentValues cv = new ContentValues();
        cv.put("orderid", Validation.orderId() + Constants.getPrefrence(context, "User_id"));
        cv.put("firm_name", firmName.getText().toString());
        cv.put("owner_name", ownerName.getText().toString());
        cv.put("mobile", mobile.getText().toString());
        cv.put("whatsapp_no", whatsappNo.getText().toString());
        cv.put("landline", landline.getText().toString());
        cv.put("email", email.getText().toString());
        cv.put("pan_number", panNumber.getText().toString());
        cv.put("firm_type", firmType.getText().toString());
        cv.put("dob", dob.getText().toString());
        cv.put("lat", String.valueOf(lat));
        cv.put("lng", String.valueOf(lng));
        cv.put("geo_address", Constants.showLocationString(lat, lng, context));
        cv.put("gps_status", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0");
        cv.put("battery_status", String.valueOf(Constants.getBatteryPercentage(context)));
        cv.put("mcc_mnc", Constants.getMcc_Mnc_Lac_CellId(context));
        cv.put("curr_date", Validation.getDate());
        cv.put("curr_time", Validation.getTime());
        for (int i = 0; i < IMAGE_COLUMNS.length; i++) {
            cv.put(IMAGE_COLUMNS[i], imagePaths[i]);
        }
        if (dm.InsertData("DEALER_MAPPING_TABLE", cv, "id") > 0) {
            dm.insertStatusOfSyncData();
            Toast.makeText(context, "Dealer Mapping Submit Successfully !!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(context, "Dealer Mapping not Submitted !!", Toast.LENGTH_LONG).show();
        }
    }
}
