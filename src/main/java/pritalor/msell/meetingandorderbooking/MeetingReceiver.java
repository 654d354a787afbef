/*
 * Shows the meeting follow-up notification when an alarm fires and also sets that alarm when a
 * meeting is saved. schedule puts meet_id, meet_name, meet_type, meet_date and request_code on a
 * broadcast to this receiver. onReceive hands them to createNotification, which copies them onto
 * an intent for MeetingWithNotification. The meeting's row id is used as the request code, so each
 * meeting has one alarm and one notification slot.
 */
package pritalor.msell.meetingandorderbooking;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class MeetingReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 1;
    String request_code = "0";
    DataBaseManipulate dataBase;
    String text = "";
    String name = "";
    StringBuilder listString = new StringBuilder();
    @Override
    public void onReceive(Context context, Intent intent) {
        createNotification(context, intent);
    }

    // Method to send Notification to the Users for follow-up...
    public void createNotification(Context context, Intent intent) {
        String meet_id = intent.getStringExtra("meet_id");
        String meet_name = intent.getStringExtra("meet_name");
        String meet_type = intent.getStringExtra("meet_type");
        String meet_date = intent.getStringExtra("meet_date");
        // request_code must be a numeric string, because Integer.valueOf below throws on null or
        // non-numeric text.
        request_code = intent.getStringExtra("request_code");
        dataBase = new DataBaseManipulate(context);

        StringBuilder text =new StringBuilder();
        //The intent to launch when the user clicks the expanded notification
        Intent i = new Intent(context, MeetingWithNotification.class);
        i.putExtra("meet_id", meet_id);
        i.putExtra("meet_name", meet_name);
        i.putExtra("meet_type", meet_type);
        i.putExtra("meet_date", meet_date);
        i.putExtra("request_code", request_code);

        //This pending intent will open after notification click
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code keeps each meeting's content intent separate from the others.
            pendingIntent = PendingIntent.getActivity(context, Integer.valueOf(request_code), i, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getActivity(context, Integer.valueOf(request_code), i, 0);
        }

        //Get an instance of NotificationManager//
         NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Instance of a Notification Builder
        Notification.Builder mBuilder = Constants.notificationBuilder(context, mNotificationManager, "meeting_followup", "Meeting follow-up");
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle("Your meeting with "+meet_name+ " tomorrow").setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
         // text is the empty StringBuilder declared above, so only the title carries the meeting
         // name.
         Notification notification = new Notification.BigTextStyle(mBuilder).bigText(text).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The request code is also the notification id, so a repeated alarm for the same meeting
        // replaces its earlier notification instead of adding another.
        mNotificationManager.notify(Integer.valueOf(request_code), notification);
    }

    /**
     * Sets the follow-up alarm of a saved meeting for 10:00 the day before its follow-up date, with
     * the extras createNotification reads; the meeting's row id is its request code.
     */
    public static void schedule(Context context, long meetId, ContentValues meeting) {
        try {
            Calendar day = Calendar.getInstance();
            // Parsing a date-only string leaves the time at midnight, so after the shift the alarm
            // fires at exactly 10:00:00 on the previous day. An empty or badly formed date fails
            // the parse and no alarm is set.
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(meeting.getAsString("followup_date")));
            day.add(Calendar.DAY_OF_MONTH, -1);
            day.set(Calendar.HOUR_OF_DAY, 10);
            Intent intent = new Intent(context, MeetingReceiver.class);
            intent.putExtra("meet_id", String.valueOf(meetId));
            intent.putExtra("meet_name", meeting.getAsString("meet_name"));
            intent.putExtra("meet_type", meeting.getAsString("type_with"));
            intent.putExtra("meet_date", meeting.getAsString("followup_date"));
            intent.putExtra("request_code", String.valueOf(meetId));
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, day.getTimeInMillis(),
                    PendingIntent.getBroadcast(context, (int) meetId, intent, flags));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
