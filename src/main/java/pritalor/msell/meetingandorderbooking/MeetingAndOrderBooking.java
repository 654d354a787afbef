package pritalor.msell.meetingandorderbooking;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.marketreport.MarketReporting;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * The meetings and order booking hub: the sub-modules of the module saved in preferences (meeting
 * with dealer, architect, customer, builder...). Two of its sub-modules open a dialog on this
 * screen instead of a screen of their own: working in office (73) and track me (126).
 */
public class MeetingAndOrderBooking extends MarketReporting {

    /** The hub on screen; the static dialogs open on it. */
    private static Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
        ((TextView) findViewById(R.id.custom_title)).setText("Meeting And Order Booking");
    }

    /**
     * Asks for a remark and saves a "Working in Office" meeting with the current place, for the
     * next sync.
     */
    public static void workOfficeDialog() {
        remarkDialog("Working in Office", DataBaseManipulate.MEETING_TABLE);
    }

    /**
     * Asks for a remark and saves a track-me point with the current place, for the next sync.
     */
    public static void trackMeDialog() {
        remarkDialog("Track Me", DataBaseManipulate.TRACK_ME);
    }

    private static void remarkDialog(String title, String table) {
        final Context context = mCtx;
        if (context == null) {
            return;
        }
        final EditText remark = new EditText(context);
        remark.setHint("Remark");
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(remark)
                .setPositiveButton("Submit", (dialog, which) -> saveRow(context, title, table, remark.getText().toString().trim()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private static void saveRow(Context context, String title, String table, String remark) {
        DataBaseManipulate db = new DataBaseManipulate(context);
        GPSTracker gps = new GPSTracker(context);
        String lat = "0.0", lng = "0.0", address = "NA";
        if (gps.canGetLocation()) {
            lat = Double.toString(gps.getLatitude());
            lng = Double.toString(gps.getLongitude());
            address = Constants.showLocatonString(gps.getLatitude(), gps.getLongitude(), context);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ContentValues cv = new ContentValues();
        cv.put("meet_id", "1");
        cv.put("meet_name", title);
        cv.put("type_with", title);
        cv.put("meet_remark", remark);
        cv.put("submit_date1", Validation.getDate());
        cv.put("submit_date", Constants.currentDateAndTime());
        cv.put("mcc_mnc_cellId", Constants.getMcc_Mnc_Lac_CellId(context));
        cv.put("lat", lat);
        cv.put("lng", lng);
        cv.put("geoaddress", address);
        cv.put("battery_status", "" + Constants.getBatteryPercentage(context));
        // "1" records that the GPS provider is off, as the meeting forms do.
        cv.put("gps_status", manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1");
        cv.put("order_id", Validation.orderId() + Constants.getPrefrence(context, "User_id"));
        if (db.InsertData(table, cv, "id") > 0) {
            db.insertStatusOfSyncData();
            Constants.customToast(context, title + " Saved Successfully", Toast.LENGTH_SHORT);
        }
    }
}
