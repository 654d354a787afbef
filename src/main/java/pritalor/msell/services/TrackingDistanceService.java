package pritalor.msell.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;

import java.util.Locale;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Started by trackingDistanceReceiver a few minutes after the day's last tracking time. It adds up
 * the straight-line distance between today's stored track points (new_track, in time order), keeps
 * the message in trackNotification and shows it as a notification.
 */
public class TrackingDistanceService extends Service {

    public static final int NOTIFICATION_ID = 3;
    private static final String CHANNEL_ID = "tracking_distance";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            DataBaseManipulate dm = new DataBaseManipulate(this);
            String date = Validation.getDate();
            String msg = String.format(Locale.US, "Distance travelled today: %.2f km", todayDistance(dm, date) / 1000);
            ContentValues cv = new ContentValues();
            cv.put("date", date);
            cv.put("msg", msg);
            dm.InsertData("trackNotification", cv, "id");
            sendNotification(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Metres between consecutive points of the date; points without a readable position are skipped. */
    double todayDistance(DataBaseManipulate dm, String date) {
        double metres = 0;
        double lastLat = 0, lastLng = 0;
        boolean first = true;
        Cursor c = dm.getTracking(date);
        if (c == null) {
            return 0;
        }
        while (c.moveToNext()) {
            try {
                double lat = Double.parseDouble(c.getString(c.getColumnIndex("lati")));
                double lng = Double.parseDouble(c.getString(c.getColumnIndex("longi")));
                if (lat == 0 && lng == 0) {
                    continue;
                }
                if (!first) {
                    metres += Constants.distFrom(lastLat, lastLng, lat, lng);
                }
                lastLat = lat;
                lastLng = lng;
                first = false;
            } catch (Exception e) {
                // a point without a position
            }
        }
        c.close();
        return metres;
    }

    void sendNotification(String msg) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = new Intent(this, NewMainActivity.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, open, 0);
        Notification.Builder builder = Constants.notificationBuilder(this, manager, CHANNEL_ID, getString(R.string.app_name));
        builder.setContentIntent(pendingIntent)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setSmallIcon(R.drawable.msell_logo)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
