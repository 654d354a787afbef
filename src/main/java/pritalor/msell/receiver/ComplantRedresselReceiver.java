/*
 * Broadcast receiver whose onReceive has an empty body, so any delivered broadcast has no effect.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ComplantRedresselReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context arg0, Intent arg1) {
    }
}
