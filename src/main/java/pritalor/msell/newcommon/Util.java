package pritalor.msell.newcommon;

import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pritalor.msell.databaseFiles.DataBaseManipulate;

/** The device id sent with requests, and the age of the stored attendance-check date. */
public class Util {

    private final Context context;

    public Util(Context context) {
        this.context = context;
    }

    /** The device's id. Apps can no longer read the IMEI, so this is the stable ANDROID_ID. */
    public String imei() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Days from the date stored in LOGIN_check_status (attn_status, yyyy-MM-dd) to today; 0 when
     * no row or no readable date is stored.
     */
    public int getdiff() {
        try {
            Cursor cursor = new DataBaseManipulate(context).check_status_date();
            String stored = null;
            if (cursor.moveToFirst()) {
                stored = cursor.getString(cursor.getColumnIndex("attn_status"));
            }
            cursor.close();
            if (stored == null || stored.isEmpty()) {
                return 0;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date today = format.parse(format.format(new Date()));
            return (int) TimeUnit.MILLISECONDS.toDays(today.getTime() - format.parse(stored).getTime());
        } catch (Exception e) {
            return 0;
        }
    }
}
