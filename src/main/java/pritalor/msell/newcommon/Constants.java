package pritalor.msell.newcommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.view.Gravity;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import pritalor.msell.restapi.ApiClient;

/**
 * App-wide helpers: the "getprefrance" preferences, toasts, the error log file, dates and times,
 * ids, number formats, distances, device state (battery, cell id, mock location, GPS, data),
 * addresses, bitmaps, the JSON POST and a few dialogs.
 */
public class Constants {

    /** The preferences file that the screens also open directly under this name. */
    public static final String PREF_NAME = "getprefrance";

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    private static final String[] TIME_FORMATS = {"hh:mm a", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", TIME, "HH:mm"};

    // ---------------------------------------------------------------- preferences

    public static void setPrefrence(Context context, String key, String value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The stored text, or "" when the key was never set. */
    public static String getPrefrence(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void clearpreference(Context context, String key) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    // ---------------------------------------------------------------- toast and log

    /**
     * Shows msg in a rounded box: type 0 is a success (green), 1 an error (red), any other value a
     * notice (orange). Types 0 and 2 stay briefly, an error stays long.
     */
    public static void customToast(Context context, String msg, int type) {
        int colour = type == 0 ? Color.parseColor("#2E7D32") : type == 1 ? Color.parseColor("#C62828")
                : Color.parseColor("#E65100");
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 20, 32, 20);
        text.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(colour);
        background.setCornerRadius(24f);
        text.setBackground(background);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(type == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Appends text as one line to BaseProductData/log.txt on the external storage. */
    public static void appendLog(String text) {
        File dir = new File(Environment.getExternalStorageDirectory(), "BaseProductData");
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
                writer.append(text).append('\n');
            }
        } catch (Exception e) {
            Log.e("appendLog", String.valueOf(e));
        }
    }

    /**
     * Writes the spreadsheet and closes it, also when the write fails. A failed write or close
     * still throws, so the caller can skip sharing a file that wasn't written.
     */
    public static void writeAndClose(WritableWorkbook workbook) throws IOException {
        try {
            workbook.write();
        } finally {
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A row's place in the whole expanded list: the children of the groups before it, then its
     * own child position. Unlike the group's digits followed by the child's, two rows never share
     * it, and it stays below the number of rows.
     */
    public static int rowKey(ExpandableListAdapter adapter, int groupPosition, int childPosition) {
        int key = childPosition;
        for (int group = 0; group < groupPosition; group++) {
            key += adapter.getChildrenCount(group);
        }
        return key;
    }

    /**
     * A notification builder on the given channel. On Android 8 and later, where a notification
     * without a channel is dropped, the channel is created first.
     */
    public static Notification.Builder notificationBuilder(Context context, NotificationManager manager,
                                                           String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            return new Notification.Builder(context, channelId);
        }
        return new Notification.Builder(context);
    }

    // ---------------------------------------------------------------- dates and times

    public static String getDate() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    public static String getTime() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    public static String currentDate() {
        return getDate();
    }

    public static String currentDateAndTime() {
        return getDate() + " " + getTime();
    }

    /** Parses a time or date-time in any of the app's layouts, or returns null. */
    static Date parseTime(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : TIME_FORMATS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** True when selectedDate (yyyy-MM-dd) is currentDate or later. */
    public static boolean compareDate(String currentDate, String selectedDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
            return !format.parse(selectedDate).before(format.parse(currentDate));
        } catch (Exception e) {
            return false;
        }
    }

    /** True when time1 is at or after time2 (e.g. a time-in not before the time-out). */
    public static boolean compareTime(String time1, String time2) {
        Date first = parseTime(time1);
        Date second = parseTime(time2);
        return first != null && second != null && !first.before(second);
    }

    /** True only when endTime is strictly later than startTime. */
    public static boolean time_difference(String startTime, String endTime) {
        Date start = parseTime(startTime);
        Date end = parseTime(endTime);
        return start != null && end != null && end.after(start);
    }

    /** The span from startTime to endTime as HH:mm:ss, or "00:00:00" when either is unreadable. */
    public static String getTimeDifference(String endTime, String startTime) {
        Date start = parseTime(startTime);
        Date end = parseTime(endTime);
        if (start == null || end == null) {
            return msToString(0);
        }
        return msToString(end.getTime() - start.getTime());
    }

    /** Milliseconds as HH:mm:ss; a negative span keeps its sign. */
    public static String msToString(long ms) {
        String sign = ms < 0 ? "-" : "";
        long seconds = Math.abs(ms) / 1000;
        return sign + String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** Hours and minutes worked between check-in and check-out, e.g. "8 Hrs 5 Mins". */
    public static String getWorkingHours(String checkIn, String checkOut) {
        Date in = parseTime(checkIn);
        Date out = parseTime(checkOut);
        if (in == null || out == null) {
            return "";
        }
        long minutes = (out.getTime() - in.getTime()) / 60000;
        return (minutes / 60) + " Hrs " + (minutes % 60) + " Mins";
    }

    /** Opens a time picker and writes the chosen time into view as HH:mm:ss. */
    public static void timeShow(Context context, final TextView view) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        new TimePickerDialog(context, (picker, hour, minute) ->
                view.setText(String.format(Locale.US, "%02d:%02d:00", hour, minute)),
                now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE), true).show();
    }

    // ---------------------------------------------------------------- ids and numbers

    /** Fourteen digits of local time to the second, yyyyMMddHHmmss. */
    public static String orderId() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** The user id followed by the local time to the millisecond, used for file names. */
    public static String generateUniqueId(int userId) {
        return userId + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    private static String indian(double value, String decimals) {
        String sign = value < 0 ? "-" : "";
        String text = new DecimalFormat("0" + decimals, DecimalFormatSymbols.getInstance(Locale.US)).format(Math.abs(value));
        int dot = text.indexOf('.');
        String whole = dot < 0 ? text : text.substring(0, dot);
        String rest = dot < 0 ? "" : text.substring(dot);
        if (whole.length() > 3) {
            String head = whole.substring(0, whole.length() - 3);
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < head.length(); i++) {
                if (i > 0 && (head.length() - i) % 2 == 0) {
                    grouped.append(',');
                }
                grouped.append(head.charAt(i));
            }
            whole = grouped + "," + whole.substring(whole.length() - 3);
        }
        return sign + whole + rest;
    }

    /** An amount in Indian grouping with up to two decimals: "1234567.5" gives "12,34,567.5". */
    public static String numberFormat(String value) {
        try {
            return indian(Double.parseDouble(value.trim().replace(",", "")), ".##");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * A saved quantity with exactly two decimals in the given locale: "3" gives "3.00". A value
     * that isn't a number is given back as it is; a null one throws.
     */
    public static String twoDecimals(Locale locale, String value) {
        try {
            return String.format(locale, "%.2f", new BigDecimal(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** An amount in Indian grouping with exactly two decimals: "1250.0" gives "1,250.00". */
    public static String currencyFormat(String value) {
        try {
            return indian(Double.parseDouble(value.trim().replace(",", "")), ".00");
        } catch (Exception e) {
            return value;
        }
    }

    // ---------------------------------------------------------------- distance

    /** Great-circle distance in metres between two points. */
    public static double distFrom(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Straight-line distance in kilometres with up to three decimals ("1.5", "0.25"). Any null or
     * non-numeric coordinate gives "N/A".
     */
    public static String retailerdistance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double km = distFrom(Double.parseDouble(lat1), Double.parseDouble(lng1),
                    Double.parseDouble(lat2), Double.parseDouble(lng2)) / 1000;
            return new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(km);
        } catch (Exception e) {
            return "N/A";
        }
    }

    // ---------------------------------------------------------------- device state

    public static int getBatteryPercentage(Context context) {
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? 0 : (int) (level * 100f / scale);
    }

    /** "mcc:mnc:lac:cellId" of the serving cell, or "false" when no SIM network can be read. */
    public static String getMcc_Mnc_Lac_CellId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getNetworkOperator();
            if (operator == null || operator.length() < 4) {
                return "false";
            }
            int lac = 0;
            int cellId = 0;
            try {
                Object cell = tm.getCellLocation();
                if (cell instanceof GsmCellLocation) {
                    lac = ((GsmCellLocation) cell).getLac();
                    cellId = ((GsmCellLocation) cell).getCid();
                }
            } catch (SecurityException ignored) {
            }
            return operator.substring(0, 3) + ":" + operator.substring(3) + ":" + lac + ":" + cellId;
        } catch (Exception e) {
            return "false";
        }
    }

    /** True when this app is the selected mock-location app (so no other app can mock). */
    public static boolean isMockLocationEnabled(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                return ops.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(),
                        context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            return !"0".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
        } catch (Exception e) {
            return false;
        }
    }

    /** True when another installed app asks for the mock-location permission. */
    public static boolean areThereMockPermissionApps(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (app.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    for (String permission : info.requestedPermissions) {
                        if ("android.permission.ACCESS_MOCK_LOCATION".equals(permission)) {
                            return true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /** Asks the user to pick this app as the mock-location app in the developer settings. */
    public static void givePermissionToMockDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Mock location")
                .setMessage("Apps that fake the location are installed. Select this app as the mock location app in Developer options.")
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)))
                .show();
    }

    /** Opens the location settings when the GPS provider is off. */
    public static void turnGPSOn(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Asks the system to switch GPS off; systems that refuse apps this leave it as it is. */
    public static void turnGPSOff(Context context) {
        Intent intent = new Intent("android.location.GPS_ENABLED_CHANGE");
        intent.putExtra("enabled", false);
        context.sendBroadcast(intent);
    }

    /** Switches mobile data through the platform call where the system still allows it. */
    public static void DataConnectionOn(Context context, boolean enabled) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(cm, enabled);
        } catch (Exception e) {
            Log.w("DataConnectionOn", String.valueOf(e));
        }
    }

    /** Tells the user there is no internet and offers the network settings. */
    public static void showNetworkAlert(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("Please check your Internet connection.")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Asks before leaving the screen; Yes opens target and closes the screen. */
    public static void cancel_Dialog(final Activity activity, final Class<?> target) {
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to go back without submitting the data?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    activity.startActivity(new Intent(activity, target));
                    activity.finish();
                })
                .setNegativeButton("No", null)
                .show();
    }

    // ---------------------------------------------------------------- addresses

    /** One line per address line of the first geocoder match, or "" when none is found. */
    public static String getGeoLocationAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(address.getAddressLine(i));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String showLocationString(double latitude, double longitude, Context context) {
        return getGeoLocationAddress(context, latitude, longitude);
    }

    public static String showLocatonString(double latitude, double longitude, Context context) {
        return getGeoLocationAddress(context, latitude, longitude);
    }

    // ---------------------------------------------------------------- bitmaps and files

    private static Bitmap rotate(Bitmap bitmap, int orientation) {
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Decodes the image at uri, scaled to at most 1024 px, and turns it upright from its EXIF data. */
    public static Bitmap handleRotationBitmap(Context context, Uri uri) throws IOException {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options, 1024);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            in = context.getContentResolver().openInputStream(uri);
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            in.close();
            return rotate(bitmap, orientation);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Decodes the image file at path, scaled to at most 1024 px and turned upright. */
    public static Bitmap setPic(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = sampleSize(options, 1024);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return rotate(bitmap, orientation);
        } catch (Exception e) {
            return null;
        }
    }

    static int sampleSize(BitmapFactory.Options options, int max) {
        int sample = 1;
        while (options.outWidth / sample > max || options.outHeight / sample > max) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId, context.getTheme());
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The file's size in megabytes. */
    public static double getFileSize(File file) {
        return file.length() / (1024.0 * 1024.0);
    }

    // ---------------------------------------------------------------- network

    /** POSTs json as the request body and returns the answer, or null when the request fails. */
    public static String sendByPOSTJson(String url, JSONObject json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiClient.toServer(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            return SimpleHTTPConnection.readAll(connection.getInputStream());
        } catch (Exception e) {
            Log.e("sendByPOSTJson", String.valueOf(e));
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
