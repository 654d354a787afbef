/*
 * Runs a sync pass for the app's account. The framework calls onPerformSync on its own worker
 * thread; it first signals observers of SyncProvider.URI and then hands all work to
 * GetSyncData.syncAllData. Any failure is counted as an I/O error in the SyncResult. The helpers
 * it relies on are built once in the constructor.
 */
package pritalor.msell.syncadapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Util;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private DataBaseManipulate dm;

    private GetSyncData syncdata;




    private AccountManager accountManager;

    private ContentValues cv;

    Util util;


    /**
     * Builds the sync, database and utility helpers once, so each sync pass reuses the same
     * instances.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        syncdata = new GetSyncData(this.context);
        dm = new DataBaseManipulate(this.context);
        accountManager = AccountManager.get(this.context);
        cv = new ContentValues();
        util = new Util(this.context);
        contentResolver = context.getContentResolver();

    }


    /**
     * Sets up only the account manager and resolver; the helpers that onPerformSync uses are
     * created by the two-argument constructor.
     */
    public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        accountManager = AccountManager.get(context);
        contentResolver = context.getContentResolver();
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

        Log.d("inPerformSync", "syncing");
        // A null observer and syncToNetwork false mean this notice reaches content observers
        // without asking the framework to start another sync.
        getContext().getContentResolver().notifyChange(SyncProvider.URI, null, false);

        // Any exception from syncAllData is logged and recorded in syncResult as an I/O error
        // so the framework can schedule a retry.
        try {
            syncdata.syncAllData();
        } catch (Exception e) {
            e.printStackTrace();
            syncResult.stats.numIoExceptions++;
        }

    }

    Context context;
    ContentResolver contentResolver;

}
