package pritalor.msell;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Vibrator;

import com.google.android.gms.location.LocationResult;

import java.util.Timer;
import java.util.TimerTask;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Turns fused location update broadcasts into tracking rows in the "new_track" table.
 */
public class LocationService extends BroadcastReceiver {
    //declaration
    DataBaseManipulate db;
    public static final String ACTION_LOCATION_UPDATE = "sfa.solution.gpstracking.UPDATE_LOCATION";
    String mcc_mnc_cell_id = "";
    Vibrator vibe;
    String battery_status = "";
    String gps_status = "";

    @Override
    public void onReceive(final Context context, Intent intent) {
        db = new DataBaseManipulate(context);
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (intent != null) {
            final String action = intent.getAction();
            // Any other action is ignored, and so is a null intent.
            if (ACTION_LOCATION_UPDATE.equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                // extractResult gives null when the intent carries no location result; then
                // nothing is recorded.
                if (result != null) {
                    Location location = result.getLastLocation();
                    final String lat = String.valueOf(location.getLatitude());
                    final String lang = String.valueOf(location.getLongitude());
                    // Bound to the thread running onReceive, so Update runs there and not on the
                    // Timer's thread.
                    final Handler handler = new Handler();
                    final Runnable Update = new Runnable() {
                        public void run() {
                            String location_from_lati_lang_address = "";
                            // The coordinates are kept as strings and parsed back to doubles for
                            // the address lookup.
                            location_from_lati_lang_address = Constants.showLocationString(Double.valueOf(lat), Double.valueOf(lang), context);
                            mcc_mnc_cell_id = Constants.getMcc_Mnc_Lac_CellId(context);

                            //Current Date
                            String current_date = Validation.getDate();

                            //Current Time
                            String current_time = Validation.getTime();

                            //Battery Status
                            int battery_percentage = Constants.getBatteryPercentage(context);
                            battery_status = battery_percentage + "";
                            //GPS Status
                            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                            // gps_status is "1" when the GPS provider is disabled and "0" when it
                            // is enabled.
                            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                gps_status = "1";
                            } else {
                                gps_status = "0";
                            }

                            ContentValues values = new ContentValues();
                            values.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
                            values.put("lati", String.valueOf(lat));
                            values.put("longi", String.valueOf(lang));
                            values.put("location", location_from_lati_lang_address);
                            values.put("date", current_date);
                            values.put("time", current_time);
                            values.put("gps_status", gps_status);
                            values.put("battery_status", battery_status);
                            db.InsertData("new_track", values, "id");
                        }
                    };
                    // Record the location every five minutes
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The first row is written 300000 ms (five minutes) after this
                            // broadcast, not at once. Later rows follow at the same interval.
                            handler.post(Update);
                        }
                    }, 300000, 300000);
                }
            }
        }
    }

}
