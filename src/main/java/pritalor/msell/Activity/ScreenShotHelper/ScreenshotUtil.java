package pritalor.msell.Activity.ScreenShotHelper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view as it stands on the screen into a bitmap, for sharing it (the visiting card).
 */
public class ScreenshotUtil {

    private static ScreenshotUtil instance;

    public static ScreenshotUtil getInstance() {
        if (instance == null) {
            instance = new ScreenshotUtil();
        }
        return instance;
    }

    public Bitmap takeScreenshotForView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
