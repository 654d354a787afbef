package pritalor.msell.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands SyncAdapter to the sync framework, which runs the periodic sync that login requests.
 */
public class SyncService extends Service {

    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        synchronized (SyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
