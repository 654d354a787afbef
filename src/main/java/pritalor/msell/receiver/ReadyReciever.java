/*
 * Acts only on boot completion. It resets the tracking status rows, then reads the phone status
 * table. When that table already has rows, it adds a timestamped status row and, if the insert
 * succeeds, records a sync status. A GetSyncData instance is created on every boot.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;

public class ReadyReciever extends BroadcastReceiver {
    GetSyncData sync;
    public ReadyReciever() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. A broadcast with no action would throw here.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            DataBaseManipulate db=new DataBaseManipulate(context);

            ContentValues values2 = new ContentValues();
            values2.put("status", 0);
            db.UpdateDataStatus("trcking_time_master", values2);

            System.out.println("ReadyReciever called");
            android.database.Cursor phStatus = db.check_ph_status();
            int phCount = phStatus.getCount();
            // The cursor is closed as soon as its count is read, before any insert.
            phStatus.close();
            if (phCount>0) {
                values2.clear();
                values2.put("id", "1");
                values2.put("date", Validation.getDate());
                values2.put("time", Validation.getTime());
                values2.put("status", "1");
                sync = new GetSyncData(context);
                System.out.println("Device is on Called");
                long a = db.InsertData("phone_status", values2, null);
                // The sync status is recorded only when InsertData returns a positive value.
                if (a > 0) db.insertStatusOfSyncData();
            }
            // Runs on every boot whatever phCount was. When the branch above ran, this replaces
            // the instance created there.
            sync = new GetSyncData(context);
            System.out.println("Device is on Called");

        }
    }
}
