/*
 * Acts as an attendance reminder each time the service is started. onCreate sets up the database
 * helper. onStart then checks whether attendance exists for today's date and always triggers the
 * app's general notification generator. It posts a reminder only when no attendance was recorded,
 * and that reminder replaces any notifications the app was showing and opens the splash activity
 * when tapped.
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

import pritalor.msell.NewSplashActivity;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class AttanService extends Service {

    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "attendance_reminder";

    Context mCtx;
    DataBaseManipulate dm;
    StringBuilder listString = new StringBuilder();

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
        super.onStart(intent, startId);

         // Today's date from Validation is the lookup key, and a result of 0 means no attendance
         // is recorded for today.
         int att = dm.checkforAttandance(Validation.getDate());

        // Runs on every start, whatever the attendance result.
        Generate_Notification.getInstance(mCtx).GenerateNotification();
        // Remind only when no attendance has been recorded for today
        if (att == 0){
            sendNotification();

        }

    }


    public void sendNotification() {
        NotificationManager notificationManager = getNotificationManager();
        PendingIntent pendingIntent;

        Notification.Builder builder = Constants.notificationBuilder(this, notificationManager, CHANNEL_ID, getString(R.string.app_name));

        Intent myIntent = new Intent(AttanService.this, NewSplashActivity.class);

        // From Android 12 (API 31) a PendingIntent must declare its mutability, so the immutable
        // flag is passed there, while older versions take no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(AttanService.this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(AttanService.this, 0, myIntent, 0);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle("Submit your attendance,\nIf you have not submitted");
        builder.setSmallIcon(R.drawable.msell_logo)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);

        // Wraps the builder in big-text style, so the expanded notification shows the contents of
        // listString.
        Notification notification = new Notification.BigTextStyle(builder)
                .bigText(listString).build();

        // Upon notification click it will close/remove
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Remove previous if any
        notificationManager.cancel(NOTIFICATION_ID);
        // cancelAll clears every notification the app is currently showing, including a checkout
        // reminder, before the new one is posted under id 0.
        notificationManager.cancelAll();
        // Start Notification
        notificationManager.notify(0, notification);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
