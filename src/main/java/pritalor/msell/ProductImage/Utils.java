package pritalor.msell.ProductImage;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    /**
     * Copies in 1 KB chunks until read returns -1. Any error stops the copy and is rethrown unchecked, and neither
     * stream is closed here.
     */
    public static void CopyStream(InputStream inputStream, OutputStream outputStream) {
        try {
            byte[] buffer = new byte[1024];
            int read;

            while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
