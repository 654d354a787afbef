package pritalor.msell.writeExternalStorage;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends error records to the app's error file on external storage, BaseProductData/error.txt.
 */
public class WriteDataFille {

    public static void writeData(String data) {
        File dir = new File(Environment.getExternalStorageDirectory(), "BaseProductData");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "error.txt"), true)) {
            writer.write(data);
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
