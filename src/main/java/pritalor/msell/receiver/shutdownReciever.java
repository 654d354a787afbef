/*
 * Each broadcast this receiver gets writes a phone_status row with id "0", status "0" and the
 * current date and time, and records sync status only when that insert returns a positive row id.
 * Only the shutdown action then builds a GetSyncData with the receiver's context.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;

public class shutdownReciever extends BroadcastReceiver {

    DataBaseManipulate dm;
    ContentValues cv;

    @Override
    public void onReceive(Context context, Intent intent) {

        dm = new DataBaseManipulate(context);
        cv = new ContentValues();
        cv.clear();
        cv.put("id", "0");
        cv.put("date", Validation.getDate());
        cv.put("time", Validation.getTime());
        cv.put("status", "0");
        // The row is written before the action is checked, so any delivered broadcast records it,
        // not only shutdown.
        long l = dm.InsertData("phone_status", cv, null);
        if (l>0){
            dm.insertStatusOfSyncData();
        }

        if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
            System.out.println("shutdown called");
            new GetSyncData(context);
            System.out.println("shutdown Successfully Done");
        }
    }
}
