/*
 * Acts as a checkout reminder each time the service is started. onCreate prepares the database
 * helper, and onStart reads today's attendance and checkout values. A notification is posted only
 * when attendance is recorded but checkout is not. The notification clears the app's other
 * notifications first and opens the main activity when tapped. Any exception while building or
 * posting it is printed rather than thrown.
 */
package pritalor.msell.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class AttanService2 extends Service {

    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "checkout_reminder";

    Context mCtx;
    DataBaseManipulate dm;
    StringBuilder listString = new StringBuilder();
    String str1 = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mCtx = this;
        dm = new DataBaseManipulate(this);


    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {

        int att = dm.checkforAttandance(Validation.getDate());
        // Both lookups use the same date string, so they refer to the same day.
        int  cos = dm.checkforcheckout(Validation.getDate());


        // Remind to check out only after attendance without a checkout
        if (att == 1) {
            // Attendance must be exactly 1, while any checkout value other than 1, including 0,
            // counts as not checked out.
            if (cos != 1) {

                sendNotification2();
            }
        }

    }

    public void sendNotification2() {
        // Catches any failure from the builder, the system service or posting, so a reminder that
        // cannot be shown only prints a stack trace and the service keeps running.
        try {
            NotificationManager notificationManager = getNotificationManager();
            PendingIntent pendingIntent;

            Notification.Builder builder = Constants.notificationBuilder(this, notificationManager, CHANNEL_ID, getString(R.string.app_name));

            Intent myIntent = new Intent(AttanService2.this, NewMainActivity.class);

            // Android 12 and later require the immutable flag on this PendingIntent, while earlier
            // versions accept 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getActivity(AttanService2.this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(AttanService2.this, 0, myIntent, 0);

            builder.setContentIntent(pendingIntent);
            builder.setContentTitle("Please submit Checkout,\nIf you have not submitted");
            builder.setSmallIcon(R.drawable.msell_logo)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL);

            Notification notification = new Notification.BigTextStyle(builder)
                    .bigText(listString).build();

            // Upon notification click it will close/remove
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Remove previous if any
            notificationManager.cancel(NOTIFICATION_ID);
            // Clearing all app notifications also removes a showing attendance reminder. The new
            // reminder is then posted under id 0, the same id AttanService uses, so one reminder
            // replaces the other.
            notificationManager.cancelAll();
            // Start Notification
            notificationManager.notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private NotificationManager mManager;

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
