/*
 * Starts TrackingDistanceService each time this receiver gets a broadcast; the incoming intent and
 * its extras are not read or passed on.
 */
package pritalor.msell.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pritalor.msell.services.TrackingDistanceService;

public class trackingDistanceReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, TrackingDistanceService.class));
	}
}
