/*
 * Screen opened from the follow-up notification, showing the meeting's name, type and date from
 * the intent extras. "Complete" cancels the meeting's alarm by rebuilding the broadcast
 * PendingIntent with the same request code. "Postpone" offers 1 to 4 hours and sets an inexact
 * repeating alarm to MeetingReceiver at that interval, under the same request code, so it replaces
 * the earlier alarm. Either action finishes the screen.
 */
package pritalor.msell.meetingandorderbooking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;

import pritalor.msell.R;

public class MeetingWithNotification extends AppCompatActivity {
    private Button completeMeeting;
    private TextView notificationTextView;
    private Button postpone;
    private String meet_id = "";
    private String meet_name = "";
    private String meet_type = "";
    private String meet_date = "";
    private String request_code = "";
    AlarmManager alarmManager;
    PendingIntent data_intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_with_notification);
        intializedParams();
    }

    private void intializedParams() {
        Toolbar my_Toolbar = (Toolbar) findViewById(R.id.toolbar);
        my_Toolbar.setTitle("Follow-Up Meeting");
        setSupportActionBar(my_Toolbar);
        completeMeeting = (Button) findViewById(R.id.complete_meeting);
        notificationTextView = (TextView) findViewById(R.id.notification_textView);
        postpone = (Button) findViewById(R.id.postpone);
        if(getIntent() != null){
            // Missing extras become null; the message then shows "null", and the buttons fail to
            // parse request_code.
            meet_id = getIntent().getStringExtra("meet_id");
            meet_name = getIntent().getStringExtra("meet_name");
            meet_type = getIntent().getStringExtra("meet_type");
            meet_date = getIntent().getStringExtra("meet_date");
            request_code=getIntent().getStringExtra("request_code");
        }

        notificationTextView.setText("Please be informed that you have a meeting with " + meet_name + "(" + meet_type + ") scheduled for tomorrow, i.e., " + meet_date);

        completeMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras are ignored when PendingIntents are matched, so a bare intent with the
                // same target and request code reaches the alarm set by schedule or by Postpone.
                alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
                Intent alarm_intent=new Intent(MeetingWithNotification.this,MeetingReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // request_code must be numeric; Integer.parseInt throws otherwise and the
                    // screen stays open.
                    data_intent=PendingIntent.getBroadcast(MeetingWithNotification.this, Integer.parseInt(request_code),alarm_intent,PendingIntent.FLAG_IMMUTABLE);
                }else{
                    data_intent=PendingIntent.getBroadcast(MeetingWithNotification.this, Integer.parseInt(request_code),alarm_intent,0);
                }
                alarmManager.cancel(data_intent);
                finish();
            }
        });

        postpone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialogView();
            }
        });
    }

    //method to show dialog for repeating hour for meeting notification...
    private void AlertDialogView() {
        final CharSequence[] media;
        media = new CharSequence[]{"1 Hour", "2 Hour", "3 Hour", "4 Hour"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(MeetingWithNotification.this);
        builder.setTitle("Set Repeating Time");
        // No item is preselected (-1), and the alarm is set as soon as an item is tapped; the
        // dialog has no confirm button.
        builder.setSingleChoiceItems(media, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Toast.makeText(getApplicationContext(), media[item], Toast.LENGTH_SHORT).show();
                try {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(MeetingWithNotification.this, MeetingReceiver.class);
                    intent.putExtra("meet_id", meet_id);
                    intent.putExtra("meet_name", meet_name);
                    intent.putExtra("meet_type", meet_type);
                    intent.putExtra("meet_date", meet_date);
                    intent.putExtra("request_code", request_code);
                    // Android 12+ rejects pending intents without a mutability flag
                    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
                    // The same request code and target give the same PendingIntent identity as the
                    // existing alarm, so AlarmManager cancels that alarm before setting this one.
                    data_intent = PendingIntent.getBroadcast(MeetingWithNotification.this, Integer.valueOf(request_code), intent, flags);
                    // The first digit of the choice is the number of hours, e.g. "2 Hour".
                    long interval = Long.parseLong(media[item].toString().substring(0, 1)) * AlarmManager.INTERVAL_HOUR;
                    // Elapsed-realtime timing counts from boot, so wall-clock changes do not move
                    // the reminders. The first reminder comes one interval from now, and inexact
                    // scheduling lets the system shift each delivery.
                    alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + interval, interval, data_intent);
                    dialog.dismiss();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Unlike MeetingDealer, back here only finishes, returning to whatever task lay
        // underneath.
        overridePendingTransition(R. anim. exit_animation_enter_from_right, R. anim. exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
