package pritalor.msell.newcommon;

import android.content.Context;
import android.widget.Toast;

/** One toast at a time: a new message replaces the one still showing. */
public class ToastMessage {

    private static ToastMessage instance;
    private final Context context;
    private Toast toast;

    private ToastMessage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastMessage getInstance(Context context) {
        if (instance == null) {
            instance = new ToastMessage(context);
        }
        return instance;
    }

    public void showSmallMessage(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
