/*
 * Holds process-wide static URL settings and small helpers: reading the app's version code and
 * version name, joining strings with commas, checking the automatic date and time settings, and
 * showing a dialog that sends the user to the date settings screen. getAllUrlList fills the URL
 * fields from two database queries and copies each value into url_list under the field's own name.
 * The fields it sets stay null until it runs, so it must be called before anything reads them.
 * Every field is static and mutable, so any caller in the process sees and can change the same
 * values.
 */
package pritalor.msell.newcommon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class Variables {

    /**
     * company_url, image_url and pdf_url are assigned only in getAllUrlList and are null before it
     * runs.
     */
    public static String company_url;
    public  static String image_url;
    public static String pdf_url;



   /**
    * Keys are the field names as strings ("main_url1", "main_url2", "company_url", "image_url",
    * "pdf_url", "main_url"), each paired with that field's value at load time.
    */
   public static HashMap<String, String> url_list = new HashMap<>();

   public static String local = "https://192.168.1.125:8000/api/";

   public static String local_core ="https://192.168.1.125/UpdatedProject/sample-demo/webservices/";

  /**
   * main_url, main_url1 and main_url2 are set only by getAllUrlList; main_url comes from
   * sync_base_url, and the other two come from base_url.
   */
  public static String main_url;
   public static  String main_url1;
   public static  String main_url2;

    public static String dashboardUrl = "https://demo.sample.example/demo_api/dashboard/";

    /**
     * Looks up this app's own package and returns its integer versionCode, or 0 if the lookup
     * throws.
     */
    public static int getApplicationVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int versionName = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Same lookup as the version code, but returns the versionName string, or "" if the lookup
     * throws.
     */
    public static String getApplicationVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The separator goes after every element except the last, so ["a","b","c"] gives "a, b, c",
     * one element gives just that element, and an empty list gives "".
     */
    public static String joinCommaArray(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    // Both automatic time and automatic time zone must be enabled; always true below API 21
    public static boolean isTimeAutomatic(Context c) {
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else {
            // A default of 0 means a setting that cannot be found counts as turned off.
            return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1 &&
                    Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
        }
    }

    /**
     * The dialog cannot be cancelled, so back or an outside tap does not close it; it closes only
     * through the OK button.
     */
    public static void dialogAutomaticDateTime(final Context mContext) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_time);
        dialog.setCancelable(false);
        Button mButtonOK = (Button) dialog.findViewById(R.id.ok_button);
        // The window's current attributes are copied first, so only the width, height and gravity
        // set below change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen is started before the dialog is dismissed, so the user lands
                // there straight from the OK tap.
                mContext.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * base_url from the first cursor feeds company_url, main_url1 and main_url2. The second cursor
     * supplies the image, pdf and sync URLs. Only the first row of each is read. A cursor with no
     * rows leaves its fields and url_list entries at their earlier values.
     */
    public static void getAllUrlList(Context context) {
        DataBaseManipulate dataBaseManipulate = new DataBaseManipulate(context);
        Cursor cursorBaseUrl = dataBaseManipulate.getAllUrlFromDatabase();
        Cursor cursorUrl = dataBaseManipulate.getAllUrlFromDatabaseBaseUrl();
        // All three fields receive the same base_url value from the first row.
        if (cursorBaseUrl.moveToFirst()) {
            company_url = cursorBaseUrl.getString(cursorBaseUrl.getColumnIndex("base_url"));
            main_url1 = cursorBaseUrl.getString(cursorBaseUrl.getColumnIndex("base_url"));
            main_url2=cursorBaseUrl.getString(cursorBaseUrl.getColumnIndex("base_url"));
          url_list.put("main_url1",main_url1);
           url_list.put("main_url2",main_url2);
            url_list.put("company_url", company_url);
        }
        if (cursorUrl.moveToFirst()) {
            image_url = cursorUrl.getString(cursorUrl.getColumnIndex("image_base_url"));
            pdf_url = cursorUrl.getString(cursorUrl.getColumnIndex("pdf_base_url"));
            main_url = cursorUrl.getString(cursorUrl.getColumnIndex("sync_base_url"));
            url_list.put("image_url", image_url);
            url_list.put("pdf_url", pdf_url);
            url_list.put("main_url",main_url);
        }
        // Both cursors are closed only after both have been read.
        cursorBaseUrl.close();
        cursorUrl.close();
    }


}
