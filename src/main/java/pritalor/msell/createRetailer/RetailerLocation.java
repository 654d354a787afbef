package pritalor.msell.createRetailer;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Updates a retailer's location from RetailerInformationFragment (request 200). It shows the
 * current GPS fix and its address; "Save" stores the fix with the contact details handed in
 * (a retailer_location_insert row for the sync, and the retailer's own lat/lng), then returns
 * RESULT_OK with "add", "lat", "lng" and resultStatus "DONE".
 */
public class RetailerLocation extends AppCompatActivity {
    private double latitude, longitude;
    private String address = "";
    private TextView mLatTextView, mLngTextView, mAddressTextView;
    private DataBaseManipulate db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_location);
        db = new DataBaseManipulate(this);
        mLatTextView = findViewById(R.id.retailer_location_lat_tv);
        mLngTextView = findViewById(R.id.retailer_location_lng_tv);
        mAddressTextView = findViewById(R.id.retailer_location_address_tv);
        Button mRefreshButton = findViewById(R.id.retailer_location_refresh_btn);
        Button mSaveButton = findViewById(R.id.retailer_location_save_btn);

        readLocation();
        mRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readLocation();
            }
        });
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latitude == 0.0 && longitude == 0.0) {
                    Constants.customToast(RetailerLocation.this, "Location not found, please try again", 1);
                } else {
                    saveLocation();
                }
            }
        });
    }

    private void readLocation() {
        GPSTracker gps = new GPSTracker(this);
        gps.getLocation();
        latitude = gps.getLatitude();
        longitude = gps.getLongitude();
        gps.stopUsingGPS();
        address = Constants.getGeoLocationAddress(this, latitude, longitude);
        mLatTextView.setText(String.valueOf(latitude));
        mLngTextView.setText(String.valueOf(longitude));
        mAddressTextView.setText(address);
    }

    private void saveLocation() {
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String retailerId = extras.getString("retailerId", "");
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        ContentValues contentValues = new ContentValues();
        contentValues.put("retailer_id", retailerId);
        contentValues.put("new_lat", String.valueOf(latitude));
        contentValues.put("new_long", String.valueOf(longitude));
        contentValues.put("contactperson", extras.getString("contactPerson", ""));
        contentValues.put("email", extras.getString("contactEmail", ""));
        contentValues.put("contactno", extras.getString("contactNumber", ""));
        contentValues.put("mccMncLacCellId", Constants.getMcc_Mnc_Lac_CellId(this));
        contentValues.put("geo_add", address);
        contentValues.put("outlet_id", extras.getString("outletId", ""));
        contentValues.put("customer_type", extras.getString("customer_type", ""));
        contentValues.put("tin", extras.getString("tin", ""));
        contentValues.put("battery_status", Constants.getBatteryPercentage(this) + "");
        contentValues.put("gps_status", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1");
        contentValues.put("phone_updated_at", Validation.getDate() + " " + Validation.getTime());
        contentValues.put("phone_updated_by", Constants.getPrefrence(this, "User_id"));
        if (db.InsertData("retailer_location_insert", contentValues, "id") > 0) {
            db.insertStatusOfSyncData();
        }

        ContentValues retailerValues = new ContentValues();
        retailerValues.put("lat", String.valueOf(latitude));
        retailerValues.put("lng", String.valueOf(longitude));
        retailerValues.put("geo_add", address);
        db.UpdateDataStatusReatailerLatLngWithValues("retailer_data_insert", retailerValues, retailerId);

        Intent data = new Intent();
        data.putExtra("add", address);
        data.putExtra("lat", latitude);
        data.putExtra("lng", longitude);
        data.putExtra("resultStatus", "DONE");
        setResult(RESULT_OK, data);
        finish();
    }
}
