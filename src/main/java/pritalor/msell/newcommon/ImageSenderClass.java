package pritalor.msell.newcommon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads stored images at a reduced size before they are compressed and sent. */
public class ImageSenderClass {

    /**
     * Decodes the image file at path, subsampled so that it is no smaller than width x height
     * where the source allows it. Returns null when the file is missing or not an image.
     */
    public Bitmap ShrinkBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int ratioHeight = (int) Math.floor(options.outHeight / (float) height);
        int ratioWidth = (int) Math.floor(options.outWidth / (float) width);
        options.inSampleSize = Math.max(1, Math.min(ratioHeight, ratioWidth));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
