package pritalor.msell.GPSFile;

import android.content.Context;

/**
 * A second, independent GPSTracker; the screens that hold one use its fix as their last fallback.
 */
public class GPSTracker1 extends GPSTracker {

    public GPSTracker1(Context context) {
        super(context);
    }
}
