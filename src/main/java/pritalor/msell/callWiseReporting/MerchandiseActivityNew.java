package pritalor.msell.callWiseReporting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Merchandise at the current retailer's outlet: one quantity box per merchandise item (the gift
 * list from the login), and a submit that stores each item with a quantity in Merchandise_TABLE
 * under the order in the "new_orderid" preference, stamped with time, location, battery and GPS,
 * for the next sync.
 */
public class MerchandiseActivityNew extends AppCompatActivity {

    Context mContext;
    DataBaseManipulate db;
    ArrayList<String> merchandiseIds = new ArrayList<>();
    ArrayList<String> merchandiseNames = new ArrayList<>();
    ArrayList<EditText> quantityEditTexts = new ArrayList<>();
    EditText mRemarksEditText;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise_new);
        mContext = this;
        db = new DataBaseManipulate(mContext);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Merchandise");
        setSupportActionBar(toolbar);
        mRemarksEditText = findViewById(R.id.merchandise_remarks_et);

        LinearLayout container = findViewById(R.id.merchandise_container);
        Cursor cursor = db.getProduct();
        while (cursor.moveToNext()) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.merchandise_new_row, container, false);
            String name = cursor.getString(cursor.getColumnIndex("g_name"));
            ((TextView) row.findViewById(R.id.merchandise_name_tv)).setText(name);
            merchandiseIds.add(cursor.getString(cursor.getColumnIndex("g_id")));
            merchandiseNames.add(name);
            quantityEditTexts.add((EditText) row.findViewById(R.id.merchandise_qty_et));
            container.addView(row);
        }
        cursor.close();

        findViewById(R.id.merchandise_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The table the entries go to. */
    String table() {
        return "Merchandise_TABLE";
    }

    /** Adds the columns that only this screen's table has: where the entry was made. */
    void putExtraColumns(ContentValues cv) {
        GPSTracker gps = new GPSTracker(mContext);
        double lat = gps.getLatitude();
        double lng = gps.getLongitude();
        cv.put("lat", String.valueOf(lat));
        cv.put("lngi", String.valueOf(lng));
        cv.put("address", Constants.showLocationString(lat, lng, mContext));
        cv.put("mcc_mnc_lac_cellid", Constants.getMcc_Mnc_Lac_CellId(mContext));
    }

    private void submit() {
        String orderId = Constants.getPrefrence(mContext, "new_orderid");
        String retailerId = Constants.getPrefrence(mContext, "RETAILERID");
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0";
        int saved = 0;
        for (int i = 0; i < merchandiseIds.size(); i++) {
            String quantity = quantityEditTexts.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(quantity) || Double.parseDouble(quantity) <= 0) {
                continue;
            }
            ContentValues cv = new ContentValues();
            cv.put("orderid", orderId);
            cv.put("retailerid", retailerId);
            cv.put("merchandise_id", merchandiseIds.get(i));
            cv.put("merchandise_name", merchandiseNames.get(i));
            cv.put("text1", quantity);
            cv.put("merchandise_date", Validation.getDate());
            cv.put("merchandise_time", Validation.getTime());
            cv.put("activity_name", toolbar.getTitle().toString());
            cv.put("battery_status", String.valueOf(Constants.getBatteryPercentage(mContext)));
            cv.put("gps_status", gpsStatus);
            putExtraColumns(cv);
            if (db.InsertData(table(), cv, "id") > 0) {
                saved++;
            }
        }
        if (saved == 0) {
            Toast.makeText(mContext, "Please enter a quantity", Toast.LENGTH_SHORT).show();
            return;
        }
        db.insertStatusOfSyncData();
        Toast.makeText(mContext, "Submitted successfully", Toast.LENGTH_SHORT).show();
        finish();
    }
}
