package pritalor.msell.services;

import android.app.IntentService;
import android.content.Intent;

import pritalor.msell.receiver.SampleAlarmReceiver;

/**
 * The daily job that SampleAlarmReceiver starts while it holds a wake lock: it starts MyService,
 * which uploads the pending data when there is any and the network is up, then releases the lock.
 */
public class SampleSchedulingService extends IntentService {

    public SampleSchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            startService(new Intent(this, MyService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        SampleAlarmReceiver.completeWakefulIntent(intent);
    }
}
