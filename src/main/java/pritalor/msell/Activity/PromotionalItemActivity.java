package pritalor.msell.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Promotional items given at the retailer being visited: one quantity box for each POSM item of
 * the user's stock that the menu has just fetched (posm_brand_stock), shown with its stock. Each
 * item with a quantity is stored as a Merchandise_TABLE row under the visit's order id, and goes
 * to the server with the next sync ("MERCHANDISE").
 */
public class PromotionalItemActivity extends AppCompatActivity {

    Context mCtx;
    DataBaseManipulate db;
    ArrayList<String> itemIds = new ArrayList<>();
    ArrayList<String> itemNames = new ArrayList<>();
    ArrayList<EditText> qtyBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotional_item);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title());
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.promotional_retailer_tv)).setText(retailerName());
        LinearLayout container = findViewById(R.id.promotional_items_container);
        Cursor items = db.getProduct1();
        while (items.moveToNext()) {
            String item = items.getString(items.getColumnIndex("name"));
            View row = LayoutInflater.from(mCtx).inflate(R.layout.promotional_item_row, container, false);
            ((TextView) row.findViewById(R.id.promotional_item_name_tv)).setText(item);
            ((TextView) row.findViewById(R.id.promotional_item_stock_tv)).setText(items.getString(items.getColumnIndex("stock_qty")));
            EditText qty = row.findViewById(R.id.promotional_item_qty_et);
            qty.setInputType(InputType.TYPE_CLASS_NUMBER);
            container.addView(row);
            itemIds.add(items.getString(items.getColumnIndex("id")));
            itemNames.add(item);
            qtyBoxes.add(qty);
        }
        items.close();
        findViewById(R.id.promotional_empty_tv).setVisibility(itemNames.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.promotional_save_btn).setOnClickListener(v -> save());
    }

    protected String title() {
        String name = getIntent().getStringExtra("sub_mode_name");
        return TextUtils.isEmpty(name) ? "Promotional Item" : name;
    }

    protected String retailerId() {
        return Constants.getPrefrence(mCtx, "RETAILERID");
    }

    protected String retailerName() {
        return Constants.getPrefrence(mCtx, "RETAILERNAME");
    }

    protected String orderId() {
        return Constants.getPrefrence(mCtx, "new_orderid");
    }

    protected String activityName() {
        return "Promotional Item";
    }

    void save() {
        GPSTracker gps = new GPSTracker(mCtx);
        double lat = gps.getLatitude(), lng = gps.getLongitude();
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String gpsStatus = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1";
        int saved = 0;
        for (int i = 0; i < qtyBoxes.size(); i++) {
            String qty = qtyBoxes.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(qty) || Integer.parseInt(qty) == 0) {
                continue;
            }
            ContentValues cv = new ContentValues();
            cv.put("orderid", orderId());
            cv.put("image", "");
            cv.put("gps_status", gpsStatus);
            cv.put("battery_status", String.valueOf(Constants.getBatteryPercentage(mCtx)));
            cv.put("merchandise_id", itemIds.get(i));
            cv.put("merchandise_name", itemNames.get(i));
            cv.put("retailerid", retailerId());
            cv.put("merchandise_date", Validation.getDate());
            cv.put("merchandise_time", Validation.getTime());
            cv.put("activity_name", activityName());
            cv.put("text1", qty);
            cv.put("lat", String.valueOf(lat));
            cv.put("lngi", String.valueOf(lng));
            cv.put("address", Constants.showLocationString(lat, lng, mCtx));
            cv.put("mcc_mnc_lac_cellid", Constants.getMcc_Mnc_Lac_CellId(mCtx));
            if (db.InsertData("Merchandise_TABLE", cv, "id") > 0) {
                saved++;
            }
        }
        if (saved == 0) {
            Constants.customToast(mCtx, "Please enter a quantity", 2);
            return;
        }
        db.insertStatusOfSyncData();
        Constants.customToast(mCtx, "Saved", 0);
        finish();
    }
}
