package pritalor.msell.writeExternalStorage;

import android.util.Log;

/**
 * Logs a caught exception and appends its stack trace to the error file on external storage.
 */
public class SDCardLocation {

    public static void SD(Exception e) {
        Log.e("SDCardLocation", "caught", e);
        WriteDataFille.writeData(Log.getStackTraceString(e));
    }
}
