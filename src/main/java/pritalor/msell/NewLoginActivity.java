/*
 * Runs the login screen and copies the server's login data into the local database. A tap on login
 * checks the active network. With none, a dialog offers an offline login against the stored user
 * and password. On Wi-Fi or mobile data, CheckLogin posts the credentials, and its TRUE answer
 * starts LoadLoginData. That task parses the result array, rewrites constants_flag, reloads each
 * list through its insert method and, when constant_status is 1, sets alarms and opens the next
 * screen. The steps share the fields cv, dm, json, the delete-id strings and firstlogin, so each
 * relies on values an earlier step left.
 */
package pritalor.msell;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.receiver.ReadyReciever;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;
import org.json.JSONObject;

import retrofit2.Call;
import android.Manifest;
import android.app.AlarmManager;
import android.os.Build;
import android.os.SystemClock;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import pritalor.msell.flightMode.FlightModeReceiver;
import pritalor.msell.modelpackage.Dealer;
import pritalor.msell.modelpackage.LocationVo;
import org.json.JSONArray;
import pritalor.msell.modelpackage.ISRrole;
import pritalor.msell.modelpackage.CheckStatusVo;
import org.json.JSONException;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.graphics.Color;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.receiver.AttanReceiver;
import pritalor.msell.receiver.AttanReceiver2;
import pritalor.msell.receiver.NotifiReceiver;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.tracking.trackingDistanceReceiver;
import retrofit2.Callback;
import retrofit2.Response;
import android.os.AsyncTask;
import com.google.android.gms.common.ConnectionResult;
import pritalor.msell.attendancepackage.MarkAttendanceActivity;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import android.os.Message;
import pritalor.msell.Notification.Generate_Notification;
import android.app.ProgressDialog;

/**
 * Login screen that also fills the local tables from server JSON arrays, one insert method per
 * table, and schedules the periodic FlightModeReceiver broadcast.
 */
/**
 * Activity that copies the server's login payload into the local database, one table per JSON
 * array. Every insert method reads rows in order and stops at the first row that throws. Rows
 * already written stay in place, and the rest of that array is skipped. The other arrays are not
 * affected. The failure Toast needs a thread with a Looper, so these methods are meant to run on
 * the UI thread.
 */
public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Holds 1, the same value checkAndRequestPermissions passes as a literal request code, so the
     * answer to that permission request arrives under this number.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA=1;
    /**
     * Request code handed to startResolutionForResult in onConnected. The user's choice in the
     * location-settings dialog comes back to the activity result under 101.
     */
    static final int REQUEST_LOCATION = 101;
        /**
         * Bound in initVariable. Their trimmed text is compared with the stored pair in the
         * offline path and sent in the online path. Both are cleared after a failed offline match,
         * after a FALSE or blank CheckLogin answer, and after insert_checkstatus gets a positive
         * insert result.
         */
        EditText u_name,u_pass;
        /**
         * Set to this activity in initVariable, which onCreate calls first. Dialogs, preferences,
         * toasts and the database helper built afterwards all receive it, so nothing may use it
         * before initVariable runs.
         */
        Context context;

        /**
         * Kept as a field rather than a local so the loginAuth callbacks and the later signinData
         * callback can reach and cancel the same call object.
         */
        Call<JsonPrimitive> callloginauth;
        ConnectionCheck connectionCheck;
        /**
         * Created in initVariable, then replaced by a fresh instance on each call to
         * checklogindata, checklogindata1, checklogindataforlivedata and getLoginData, bound to
         * the context passed in. Every insert method and load task uses whichever instance was
         * assigned last.
         */
        DataBaseManipulate dm;
        Validation v;
        /**
         * Parses and formats dates as year-month-day. The offline path and setTrackingAlarm parse
         * both today's date and the stored tracking date with it, so the two strings must follow
         * this pattern. A stored value it can't parse is replaced by the fixed early fallback
         * date.
         */
        SimpleDateFormat sdf;
    /**
     * Shared by most insert methods as a scratch row. Each method clears it before filling it, so
     * no column from an earlier row or an earlier table leaks into the next insert.
     */
        ContentValues cv;
        /**
         * Supplies imei(), whose value is sent as the imei parameter of the login requests, and
         * getdiff(), which insertUserDetail tests to decide whether check_status is rebuilt. The
         * checklogindata methods rebuild it with the context they receive.
         */
        Util u;
        String imei;
        /**
         * Date string set by the offline login and by setTrackingAlarm. insertUserDetail hands its
         * current value to insert_checkstatus, so it holds the date written by whichever of those
         * ran last, or the empty string if neither ran.
         */
        String crunt_date = "";
        /**
         * Keeps the PendingIntent that setAttNotificationAlarm1 last built for AttanReceiver, so
         * it stays reachable after that method returns.
         */
        PendingIntent data_intent;
        LocationManager locationManager;
        /**
         * Built at most once by enableGPS. The null check there stops a second client from being
         * built if enableGPS runs again.
         */
        private GoogleApiClient mGoogleApiClient;
        Button login_submit;
        String dealer_delete_ids = null;
    /* This method is for deleting all records in table by lasttime call parameters
     * */

        String retailer_delete_ids = null;
        /**
         * Set from the payload key location_id_delete by each load task. deleteAllTablesData
         * passes it to delete_entries for location_data_insert_sale_table, keyed on l_code, unless
         * it equals "0".
         */
        String location_delete_ids = null;
        /**
         * Set from product_id_delete by each load task. deleteAllTablesData passes it to
         * delete_entries for product_data_insert_sale_table, keyed on p_code, unless it equals
         * "0".
         */
        String product_delete_ids = null;
        /**
         * Taken from the payload's user_id by each load task. It is written to the User_id
         * preference and into the single UserName_Return row stored at the end of a full load.
         */
        String user_id = "";
        String beat_delete_ids = null;
        /**
         * Asked for isConnectingToInternet before the online login runs. A false answer ends the
         * click with no message, so the user sees nothing happen.
         */
        ConnectionDetector cd;
        /**
         * Holds the last parsed login payload. Each load task assigns it from the response text.
         * LoadLoginData also declares a loop variable with the same name, which hides this field
         * inside its table loop.
         */
        JSONObject json;

    /**
     * Retrofit service. loginAuth and signinData create it from ApiClient.getClient, and
     * getLoginData from getClient1, each time they run, so it always belongs to the last request
     * made.
     */
    private ApiInterface mApiService;
        SharedPreferences.Editor editor;
        SharedPreferences sharedpref;
        /**
         * Filled by the load tasks from today's booked-order cursor. Their loop overwrites it on
         * each row, so it ends as the last row's temp_pro_retailerid, which then goes to the
         * RECENT_BOOKEDORDER_RETAILERID preference.
         */
        String recent_bookedorder_retailerId = "";
        boolean is_junior;
    /**
     * Kept as a field rather than a local so the catch block in insertProduct can still see it. It
     * holds the id of the last product whose "id" was read, which is the row that failed, or an
     * empty string if the first read failed.
     */
        String prod_id = "";
        /**
         * Spinner created and shown by loginAuth. It is dismissed when login_auth fails or answers
         * with anything other than true, or by signinData once the user row is stored.
         */
        ACProgressFlower progressDoalog;
        /**
         * Row id returned by the last startend_time insert in setTrackingAlarm.
         */
        long ss;
    private Toolbar toolbar;
    private TextView tv_toolbar_text;
    /**
     * Starts true. The CheckLogin tasks read it and show their connection-problem message only
     * when it is false.
     */
    boolean networkStatus = true;
    /**
     * name and pswd take the trimmed text fields when login is tapped, and are later written to
     * the user_name and password11 preferences. firstlogin becomes "1" when no complete stored
     * user and password pair exists, otherwise "0". It is sent as the firstlogin query parameter
     * of the data request.
     */
    String name,pswd,firstlogin = "";
    /**
     * Tracking slots from the last tracking_constants payload. insertTrackingTimeSlot_demo gives
     * two entries (start and end), and insertTrackingTimeSlot gives one per row. setTrackingAlarm
     * writes one row per entry and writes none while this is null.
     */
    String[] startend_time_arr = null;
    /**
     * Tracking intervals from insertTrackingInterval or insertTrackingInterval_demo, one string
     * per entry. The _demo form always holds exactly one, read from time_interval.
     */
    String[] time_arr = null;
        /**
         * Set-up order matters here. initVariable binds the views and sets context before anything
         * else uses them. Permissions are requested next. The location-settings prompt starts only
         * when GPS is off. ReadyReciever is disabled before the login button gets its handler, so
         * it is already off by the time any login can start.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(pritalor.msell.R.layout.login_activity);
            initVariable();
            checkAndroidVersion();
            this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // isProviderEnabled reflects the user's GPS setting. When GPS is already on, no client
            // is built and onConnected never runs, so no settings dialog appears.
            if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                this.enableGPS();
            }
            ComponentName receiver = new ComponentName(context, ReadyReciever.class);
            PackageManager pm = context.getPackageManager();
            // The package manager stores the disabled state, so it outlasts this activity and app
            // restarts until something enables the component again. DONT_KILL_APP keeps the
            // running process alive while the setting changes.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

            // Picks a path by the type of the active network. No network opens the offline dialog.
            // Wi-Fi and mobile run the same online login steps. Any other type, such as Ethernet,
            // matches neither check, so the tap does nothing.
            login_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        // getActiveNetworkInfo returns null when no network is connected. That is
                        // the only case that reaches the offline dialog, and a connected network
                        // without working internet goes down the online path instead.
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        if (networkInfo == null) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            // With both cancel switches off, only one of its two buttons can close
                            // the dialog. The user must choose between offline login and turning
                            // data on.
                            dialog.setCancelable(false);
                            dialog.setContentView(pritalor.msell.R.layout.dialog);
                            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                            Window window = dialog.getWindow();
                            lp.copyFrom(window.getAttributes());
                            // The window's current attributes are copied first so its other
                            // settings are kept. Only width, height and gravity change, so the
                            // dialog spans the screen width and sits centred vertically.
                            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            ImageView image = (ImageView) dialog.findViewById(pritalor.msell.R.id.title_icon);
                            TextView title_name = ((TextView) dialog.findViewById(pritalor.msell.R.id.txt_dialog_title));
                            TextView text = (TextView) dialog.findViewById(pritalor.msell.R.id.text_dialog);
                            // The view ids and their labels are crossed. The btn_cancel view shows
                            // "No" and starts the offline login. The Ok_btn view shows "Yes" and
                            // only tries to turn mobile data on.
                            Button dialogyes = (Button) dialog.findViewById(pritalor.msell.R.id.btn_cancel);
                            Button dialogno = (Button) dialog.findViewById(pritalor.msell.R.id.Ok_btn);
                            image.setImageDrawable(getResources().getDrawable(pritalor.msell.R.drawable.internetalert));
                            title_name.setText("No Network Connection");
                            text.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. \n\n Press No for offline login.");
                            dialogyes.setText("No");
                            dialogno.setText("Yes");
                            dialogno.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Any exception from the data switch is printed and
                                        // swallowed, and the dialog closes either way. This button
                                        // tries no login, so the user must tap login again once
                                        // data is on.
                                        Constants.DataConnectionOn(context, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            // Offline login: compare against the credentials stored by the last online login
                            dialogyes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(context,"Going Offline\nWelcome",Toast.LENGTH_SHORT).show();
                                    // Each time offline login is chosen, a row with the current
                                    // date and time goes to track_internet_cancel before the
                                    // credentials are checked. The same values object is cleared
                                    // and reused further down for the tracking updates.
                                    ContentValues values = new ContentValues();
                                    values.put("date", Validation.getDate());
                                    values.put("time", Validation.getTime());
                                    dm.InsertData("track_internet_cancel", values, "id");
                                    String correct_user = null,correct_pass = null;
                                    try {
                                        // The first cursor is used only for its row count and is
                                        // closed at once. The values are read from a second query.
                                        // With no rows, the user is told to connect for a first
                                        // login.
                                        Cursor countCursor = dm.check_user_pass();
                                        int userCount = countCursor.getCount();
                                        countCursor.close();
                                        if (userCount > 0) {
                                            Cursor data = dm.check_user_pass();
                                            if (data != null) {
                                                if (data.moveToFirst()) {
                                                    // Keeps the user and pass of the last row the cursor
                                                    // returns. With two stored rows, only the second
                                                    // pair is compared with the input.
                                                    do {
                                                        correct_user = data.getString(data.getColumnIndex("user"));
                                                        correct_pass = data.getString(data.getColumnIndex("pass"));
                                                    } while (data.moveToNext());
                                                }
                                                data.close();
                                                // A stored row whose user or pass is null counts as
                                                // never having logged in online, and the same
                                                // connect-first message is shown.
                                                if(correct_user!=null && correct_pass!=null){
                                                    name = u_name.getText().toString().trim();
                                                    pswd = u_pass.getText().toString().trim();
                                                    // Exact, case-sensitive comparison of the trimmed
                                                    // input with the stored pair. Leading and trailing
                                                    // spaces typed by the user are ignored, but "Admin"
                                                    // does not match "admin".
                                                    if (name.equals(correct_user) && pswd.equals(correct_pass)) {
                                                        crunt_date = Validation.getDate();
                                                        // With no attendance row for today, the user goes to
                                                        // the Attendance screen first. Otherwise the user
                                                        // info row decides between the junior home and the
                                                        // senior dashboard.
                                                        if(dm.checkAttendanceTableCount(crunt_date)==0){
                                                            // Both branches save the typed pair under user_name
                                                            // and password11 before leaving this screen.
                                                            Constants.setPrefrence(context, "user_name", name);
                                                            Constants.setPrefrence(context, "password11", pswd);
                                                            startActivity(new Intent(NewLoginActivity.this, Attendance.class));
                                                            finish();
                                                            overridePendingTransition(pritalor.msell.R.anim.animation_enter_from_right, pritalor.msell.R.anim.animation_leave_out_to_left);
                                                        }else{
                                                            Constants.setPrefrence(context, "user_name", name);
                                                            Constants.setPrefrence(context, "password11", pswd);
                                                            Cursor userInforamtion = dm.getUserInformation();
                                                            if(userInforamtion.getCount()>0){
                                                                userInforamtion.moveToFirst();
                                                                // is_junior equal to "0" opens NewMainActivity, and
                                                                // any other value opens the senior dashboard. Both
                                                                // use FLAG_ACTIVITY_CLEAR_TOP and finish this
                                                                // activity.
                                                                String is_junior = userInforamtion.getString(userInforamtion.getColumnIndex("is_junior"));
                                                                if(is_junior.equals("0")){
                                                                    userInforamtion.close();
                                                                    Intent intent = new Intent(context, NewMainActivity.class);
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    startActivity(intent);
                                                                    overridePendingTransition(pritalor.msell.R.anim.exit_animation_enter_from_right, pritalor.msell.R.anim.exit_animation_leave_to_right);
                                                                    finish();
                                                                }else{
                                                                    userInforamtion.close();
                                                                    Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    startActivity(intent);
                                                                    overridePendingTransition(pritalor.msell.R.anim.exit_animation_enter_from_right, pritalor.msell.R.anim.exit_animation_leave_to_right);
                                                                    finish();
                                                                }
                                                            } else {
                                                                // Without a user info row, the cursor is closed and
                                                                // the user stays on the login screen with no
                                                                // message.
                                                                userInforamtion.close();
                                                            }
                                                        }
                                                        // These steps still run after finish, because finish
                                                        // only schedules the close. The stored tracking date
                                                        // is compared with today. If the stored value can't
                                                        // be parsed, the fixed early fallback date takes its
                                                        // place, so the reset below runs.
                                                        String get_constant_date = dm.SelectConstantsTrack();
                                                        Date date1 = null, date2 = null;
                                                        try {
                                                            date1 = sdf.parse(crunt_date);
                                                            date2 = sdf.parse(get_constant_date);
                                                        } catch (Exception pe) {
                                                            pe.printStackTrace();
                                                            try {
                                                                date2 = sdf.parse("2014-1-1");
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Runs only when today is later than the stored
                                                        // date, so the reset happens at most once per day.
                                                        // The tracking times get status 0, and
                                                        // constants_tracking takes today's date. An equal
                                                        // date leaves both as they are.
                                                        if (date1.compareTo(date2) > 0) {
                                                            values.clear();
                                                            values.put("status", 0);
                                                            dm.UpdateDataStatus("trcking_time_master", values);
                                                            values.clear();
                                                            values.put("time", crunt_date);
                                                            dm.UpdateDataStatus("constants_tracking", values);
                                                        }
                                                    } else {
                                                        // A mismatch clears both fields and shows a toast.
                                                        // The dialog is still dismissed after the try.
                                                        u_name.setText("");
                                                        u_pass.setText("");
                                                        Toast.makeText(getApplicationContext(), "Incorrect Username Or Password,Login Again", Toast.LENGTH_LONG).show();
                                                    }
                                                }else{
                                                    // Reached when stored rows exist but the last one
                                                    // lacks a user or pass.
                                                    Toast.makeText(context, "Please Connect to Internet First Time,Login Again", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            // Reached when no credentials are stored at all, which
                                            // is the state before the first successful online
                                            // login.
                                            Toast.makeText(context, "Please Connect to Internet First Time,Login Again", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception ep) {
                                        ep.printStackTrace();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                            // Ends the click handler, so the network branches below are not tried
                            // while the dialog is showing.
                            return;
                        }
                        // Wi-Fi login decides firstlogin from the stored credentials, then posts
                        // the login when the connection detector reports internet access.
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            name = u_name.getText().toString().trim();
                            pswd = u_pass.getText().toString().trim();
                            try {
                                String correct_user = null, correct_pass = null;
                                // Same two-query pattern as the offline path: count first, then
                                // read the user and pass of the last row.
                                Cursor countCursor = dm.check_user_pass();
                                int userCount = countCursor.getCount();
                                countCursor.close();
                                if (userCount > 0) {
                                    Cursor data = dm.check_user_pass();
                                    if (data != null) {
                                        if (data.moveToFirst()) {
                                            do {
                                                correct_user = data.getString(data.getColumnIndex("user"));
                                                correct_pass = data.getString(data.getColumnIndex("pass"));
                                            } while (data.moveToNext());
                                        }
                                        // A complete stored pair marks a returning user, sent to
                                        // the server as firstlogin 0.
                                        if(correct_user!=null && correct_pass!=null){
                                            firstlogin = "0";
                                        }else{
                                            // First login: constants_tracking is emptied and given
                                            // one row, id 1, holding the fixed early date.
                                            // setTrackingAlarm treats that exact string as never
                                            // set, so the tracking slots are rewritten on the next
                                            // full load.
                                            firstlogin = "1";
                                            dm.Alldelete("constants_tracking");
                                            cv = new ContentValues();
                                            String Str_constants_tracking_Date = "2014-1-1";
                                            cv.put("time", Str_constants_tracking_Date);
                                            cv.put("id", 1);
                                            dm.InsertData("constants_tracking", cv, "id");
                                        }
                                        // Closed once firstlogin is decided. The cursor is not
                                        // read again.
                                        data.close();
                                    }
                                } else {
                                    // No stored rows at all is treated the same as an incomplete
                                    // pair: firstlogin 1 and a reset tracking date.
                                    firstlogin = "1";
                                    dm.Alldelete("constants_tracking");
                                    cv = new ContentValues();
                                    String Str_constants_tracking_Date = "2014-1-1";
                                    cv.put("time", Str_constants_tracking_Date);
                                    cv.put("id", 1);
                                    dm.InsertData("constants_tracking", cv, "id");
                                }
                                // With internet access reported, the login is posted and an
                                // account is registered. Otherwise the tap ends here with no
                                // message.
                                if(cd.isConnectingToInternet() == true){
                                    String simple_url = Variables.main_url;
                                    String IMEI= u.imei();
                                    name.replace(" ", "%20");
                                    pswd.replace(" ", "%20");
                                    // checklogindata encodes the name and password itself, builds
                                    // the login_auth URL and starts CheckLogin. On a TRUE answer,
                                    // CheckLogin starts the full data load.
                                    checklogindata(context,name,pswd,u.imei());
                                    // Registers an account named after the app, with the typed
                                    // password as its account password, and sets up hourly sync
                                    // for it. This runs right after the login task starts, before
                                    // the server has answered.
                                    createAccount(getString(pritalor.msell.R.string.app_name), pswd, "authtoken");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            name = u_name.getText().toString().trim();
                            pswd = u_pass.getText().toString().trim();
                            try {
                                String correct_user = null, correct_pass = null;
                                Cursor countCursor = dm.check_user_pass();
                                int userCount = countCursor.getCount();
                                countCursor.close();
                                if (userCount > 0) {
                                    Cursor data = dm.check_user_pass();
                                    if (data != null) {
                                        if (data.moveToFirst()) {
                                            do {
                                                correct_user = data.getString(data.getColumnIndex("user"));
                                                correct_pass = data.getString(data.getColumnIndex("pass"));
                                            } while (data.moveToNext());
                                        }
                                        if(correct_user!=null && correct_pass!=null){
                                            firstlogin = "0";
                                        }else{
                                            // Same first-login reset as on Wi-Fi:
                                            // constants_tracking is left with one row holding the
                                            // fixed early date.
                                            firstlogin = "1";
                                            dm.Alldelete("constants_tracking");
                                            cv = new ContentValues();
                                            String Str_constants_tracking_Date = "2014-1-1";
                                            cv.put("time", Str_constants_tracking_Date);
                                            cv.put("id", 1);
                                            dm.InsertData("constants_tracking", cv, "id");
                                        }
                                        data.close();
                                    }
                                } else {
                                    firstlogin = "1";
                                    dm.Alldelete("constants_tracking");
                                    cv = new ContentValues();
                                    String Str_constants_tracking_Date = "2014-1-1";
                                    cv.put("time", Str_constants_tracking_Date);
                                    cv.put("id", 1);
                                    dm.InsertData("constants_tracking", cv, "id");
                                }
                                if(cd.isConnectingToInternet() == true){
                                    String simple_url = Variables.main_url;
                                    String IMEI= u.imei();
                                    name.replace(" ", "%20");
                                    pswd.replace(" ", "%20");
                                    // Same login post as on Wi-Fi. From here on, both network
                                    // types follow one path through CheckLogin and LoadLoginData.
                                    checklogindata(context,name,pswd,u.imei());
                                    createAccount(getString(pritalor.msell.R.string.app_name), pswd, "authtoken");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception escaping the branches above, such as one from building the
                        // dialog, goes to SDCardLocation.SD instead of reaching the system.
                        SDCardLocation.SD(e);
                    }
                }
            });
        }

        /**
         * Runs once the client from enableGPS connects. It asks location services whether the
         * device settings allow a high-accuracy request and, when the user can change them, shows
         * the system dialog.
         */
        @Override
        public void onConnected(@Nullable Bundle bundle) {

            Log.i("LoginActivity", "GoogleApiClient connected");


            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // setAlwaysShow(true) makes the settings dialog appear even if the user turned it down
            // before, and without a "never" option.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // Only RESOLUTION_REQUIRED is handled. Success needs nothing.
                    // SETTINGS_CHANGE_UNAVAILABLE or any other status leaves GPS as it is without
                    // telling the user.
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Opens the system dialog. The user's choice returns to the activity
                            // result under REQUEST_LOCATION. A failure to start the dialog is
                            // ignored.
                            status.startResolutionForResult(NewLoginActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            //ignore error
                        }
                    }
                }
            });


        }

    /**
     * Checked on every resume, so a user who turns off automatic date and time in settings and
     * comes back sees the dialog again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(context)) {
            // Shows the dialog but does not block login. The dates used by the attendance and
            // tracking checks are still whatever the device reports.
            Variables.dialogAutomaticDateTime(context);
        }
    }

    // Marshmallow permission

    private void checkAndroidVersion() {
        // Runtime permissions exist only from API 23. Earlier versions grant them at install, so
        // nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }
    }

    /**
     * Requests every missing permission in one dialog with request code 1. Returns false when a
     * request was started, since the answer arrives later through the permission callback. Returns
     * true when all are already granted.
     */
    private boolean checkAndRequestPermissions() {

        // The local names don't match their permissions. readImsi holds the external-storage read
        // result, and readStorage the phone-state result. Go by the constant in each call.
        int readImsi = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int bootCompleted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        int writeExt = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int wakeLock = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int readCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // Every permission not yet granted is added in a fixed order. The system then asks for the
        // whole list in one request.
        List<String> ListPermission = new ArrayList<>();
        if (readImsi != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExt != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (wakeLock != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.WAKE_LOCK);
        }
        if (coarseLocation != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (bootCompleted != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        }
        if (readCamera != PackageManager.PERMISSION_GRANTED) {
            ListPermission.add(Manifest.permission.CAMERA);
        }
        if (!ListPermission.isEmpty()) {
            // The request is asynchronous. This method returns before the user answers, and
            // checkAndroidVersion ignores the return value, so onCreate goes on without waiting
            // for any grant.
            ActivityCompat.requestPermissions(this, ListPermission.toArray(new String[ListPermission.size()]), 1);
            return false;
        }
        return true;
    }

    /*
     * Initialization of variable
     * */

    private void initVariable() {

        // The toolbar views are bound and styled before setSupportActionBar, so the custom title
        // text and its white color are in place when the bar is installed.
        toolbar = findViewById(R.id.toolbar);
        tv_toolbar_text = findViewById(R.id.tv_toolbar_text);
        tv_toolbar_text.setText(getResources().getString(R.string.msell_text));
        tv_toolbar_text.setTextColor(getResources().getColor(R.color.WHITE));
        //Set toolbar for this screen
        setSupportActionBar(toolbar);
        // Set here, after setContentView in onCreate, so every object created below and every
        // later handler gets this activity as its context.
        context = this;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(this);
        v = new Validation();
        dm = new DataBaseManipulate(context);
        // Starts the shared scratch row. The insert methods clear it before each use, and the
        // checklogindata methods replace it with a new instance.
        cv = new ContentValues();
        login_submit = (Button) findViewById(R.id.login_btn);
        u_name = (EditText) findViewById(R.id.username_edit);
        u_pass = (EditText) findViewById(R.id.password_edit);
        // Connection detector asked in the click handler before any online login is posted.
        cd = new ConnectionDetector(context);
        // Private preferences file "getprefrance", readable only by this app.
        sharedpref = getSharedPreferences("getprefrance", MODE_PRIVATE);
        connectionCheck = new ConnectionCheck();
    }

    // Schedules the repeating FlightModeReceiver broadcast: first after 5 minutes, then every 30 minutes
    protected void startalarmforsync1() {
        Intent intent = new Intent(this, FlightModeReceiver.class);
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability or creation throws
        // IllegalArgumentException. Older versions take 0 flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        }

        // Uses the elapsedRealtime clock to match ELAPSED_REALTIME_WAKEUP. That clock keeps
        // counting in deep sleep and ignores wall-clock changes. The first delivery is 5 * 60 *
        // 1000 = 300,000 ms from now.
        long firstMillis = SystemClock.elapsedRealtime() + 5 * 60 * 1000;

        // When no alarm service is returned, no alarm is set and nothing is reported.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            // The same PendingIntent (request code 0 and an equal intent) replaces any alarm
            // already set, so calling this again does not add a second schedule. The interval is
            // 30 * 60 * 1000 = 1,800,000 ms. From API 19 repeating alarms are inexact, so
            // deliveries may drift.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    firstMillis, 30 * 60 * 1000, pendingIntent);
        }
    }

    /**
     * Each ids value equal to "0" skips its table. A null value is not "0", so delete_entries is
     * still called with null for any list never assigned.
     */
    private void deleteAllTablesData() {
        // Each table is matched on its own key column: c_code for retailers, l_code for locations,
        // p_code for products and b_code for beats. The load tasks call this before any reload, so
        // these deletions happen even for lists whose array later turns out empty.
        if (!"0".equals(retailer_delete_ids)) {
            dm.delete_entries("retailer_data_insert", retailer_delete_ids, "c_code");
        }
        if (!"0".equals(location_delete_ids)) {
            dm.delete_entries("location_data_insert_sale_table", location_delete_ids, "l_code");
        }
        if (!"0".equals(product_delete_ids)) {
            dm.delete_entries("product_data_insert_sale_table", product_delete_ids, "p_code");
        }
        if (!"0".equals(beat_delete_ids)) {
            dm.delete_entries("beat_insert_table", beat_delete_ids, "b_code");
        }
    }

    // #User Town Module...........................................................................

    public void insertUserTown(JSONArray jsonArray) {
        // The try covers the whole loop. A missing key (JSONException) or a bad value stops at
        // that row: rows already inserted stay, the rest are skipped, and one toast is shown.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    // Id and name are trimmed before storing, so " 12 " is stored as "12".
                    String id = dataObject.getString("id").trim();
                    String name = dataObject.getString("name").trim();

                    // cv is one field shared by most insert methods. Clearing it for each row
                    // stops columns of an earlier row or table from leaking into this insert.
                    // Because it is shared, these methods must not run at the same time on
                    // different threads.
                    cv.clear();
                    cv.put("userTownId", id);
                    cv.put("userTownName", name);
                    // optString gives an empty string when region_id is absent, so the region is
                    // optional, while a missing id or name ends the import at that row.
                    cv.put("userRegionId", dataObject.optString("region_id"));

                    dm.InsertData("userTown", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in user town");
            Toast.makeText(getApplicationContext(), "Record not found for User Town, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /** Stores each {id, name} row of a login list in the table's id and name columns. */
    public void insertIdNameList(JSONArray jsonArray, String table, String idColumn, String nameColumn) {
        // Callers pass lists read with optJSONArray, which returns null for an absent key.
        // length() on null then throws inside the try, the stack is printed, and the table stays
        // as the caller left it, already emptied. No toast is shown here.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                cv.clear();
                // Values are stored untrimmed. Numeric ids arrive as text, because getString
                // converts numbers to strings.
                cv.put(idColumn, jsonArray.getJSONObject(i).getString("id"));
                cv.put(nameColumn, jsonArray.getJSONObject(i).getString("name"));
                dm.InsertData(table, cv, "id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // #User Colleague Module........................................................................

    public void insertUserColleague(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    // Both keys are required and trimmed. A missing name ends the import at that
                    // row, and earlier colleagues stay stored.
                    String id = dataObject.getString("id").trim();
                    String name = dataObject.getString("name").trim();

                    cv.clear();
                    cv.put("userColleagueId", id);
                    cv.put("userColleagueName", name);

                    dm.InsertData("userColleague", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in user town");
            Toast.makeText(getApplicationContext(), "Record not found for User Colleague, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #DealerInsertTable Module.....................

    public void insertDealer(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    // get Json Values
                    String D_id = dataObject.getString("id").trim();
                    // getString throws JSONException when the key is absent. It returns numbers as
                    // their text, so numeric ids from the server still arrive as strings.
                    String nam = dataObject.getString("name").trim();
                    // lname and lid are required too, so a dealer without town data ends the
                    // import at that row.
                    String town_name = dataObject.getString("lname").trim();
                    String town_id = dataObject.getString("lid").trim();

                    // Integer.valueOf throws NumberFormatException for empty or non-numeric ids.
                    // The id is trimmed first because surrounding spaces would also fail.
                    int s_id = Integer.valueOf(D_id);
                    // The row takes id, name and ss_id back out of the Dealer object, while the
                    // town fields and the optional fields come straight from the JSON.
                    Dealer dealer = new Dealer(s_id, nam, "");

                    cv.clear();
                    cv.put("id", Integer.valueOf(dealer.getID()));
                    cv.put("DealerName", dealer.getName());
                    cv.put("ss_id", dealer.getssid());
                    cv.put("town_name", town_name);
                    cv.put("town_id", town_id);
                    // optString defaults: an absent dealer_address stores an empty string, and an
                    // absent template_id stores "0". Neither can stop the import.
                    cv.put("dealer_address", dataObject.optString("dealer_address"));
                    cv.put("template_id", dataObject.optString("template_id", "0"));

                    // Called on every pass of the loop, right before that row is inserted, not
                    // once per import.
                    dm.deleteAlldealer();
                    dm.InsertData("Dealer", cv, "t_id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in dealer");
            Toast.makeText(getApplicationContext(), "Record not found for Dealer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #LocationInsertTable (Sale) Module.....................

    public void insertLocation(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    // Get data value from serverData
                    String D_id = dataObject.getString("dealer_id");
                    // These values are not trimmed, so an id with surrounding spaces throws
                    // NumberFormatException at the parse below and ends the import.
                    String L_id = dataObject.getString("id");
                    String L_Name = dataObject.getString("name");
                    // Both ids are parsed before anything is written, so a non-numeric dealer_id
                    // also leaves this location out and ends the import.
                    int d_id = Integer.valueOf(D_id);
                    int l_id = Integer.valueOf(L_id);
                    LocationVo loc = new LocationVo(l_id, L_Name, d_id);
                    cv.clear();
                    // Values pass through LocationVo and back out. l_code and dis_id are stored as
                    // integers, unlike the string ids in most other tables.
                    cv.put("l_code", Integer.valueOf(loc.getLoc_id()));
                    cv.put("l_name", loc.getLoc_name());
                    cv.put("dis_id", Integer.valueOf(loc.getDeal_id()));
                    dm.InsertData("location_data_insert_sale_table", cv, "l_code");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in location");
            Toast.makeText(getApplicationContext(), "Record not found for Location, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #Beat Module..............
    public void insertBeat(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    // These values are trimmed before parsing, unlike in insertLocation, so " 7 "
                    // becomes 7. The beat name is trimmed as well.
                    String B_id = dataObject.getString("id").trim();
                    String B_Name = dataObject.getString("name").trim();
                    String S_id = dataObject.getString("dealer_id").trim();

                    // A non-numeric dealer_id or id ends the beat import at this row, and earlier
                    // beats stay stored.
                    int d_id = Integer.valueOf(S_id);
                    int b_id = Integer.valueOf(B_id);

                    cv.clear();
                    cv.put("b_code", Integer.valueOf(b_id));
                    cv.put("b_name", B_Name);
                    cv.put("dis_id", Integer.valueOf(d_id));
                    dm.InsertData("beat_insert_table", cv, "b_code");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in beat");
            Toast.makeText(getApplicationContext(), "Record not found for Beat, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #Complaint Module........................................................................

    public void insertComplaint(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    //get data from json
                    String C_id = dataObject.getString("complaint_id");
                    String C_Name = dataObject.getString("complaint_type");
                    // The value is discarded, but the call still throws when "action" is absent,
                    // so every complaint row must carry that key.
                    dataObject.getString("action");
                    cv.clear();
                    cv.put("com_Id", C_id);
                    cv.put("com_name", C_Name);
                    dm.InsertData("complaint_types", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in complaint");
            Toast.makeText(getApplicationContext(), "Record not found for Complaint, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #Non Productive Module........................................................................

    public void insertNonProductive(JSONArray jsonArray) {
        try {
            ContentValues cvNew = new ContentValues();
            cvNew.clear();
            cvNew.put("id", Integer.valueOf(0));
            cvNew.put("name", "SELECT");
            // The placeholder row with id 0 and name "SELECT" goes in before the loop, so it
            // exists even when the array is empty or a later row fails. Server ids are put as
            // strings, this one as an Integer.
            dm.InsertData("non_productive_type", cvNew, "id");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    //get data from json
                    String C_id = dataObject.getString("id");
                    String C_Name = dataObject.getString("name");

                    cvNew.clear();
                    cvNew.put("id", C_id);
                    cvNew.put("name", C_Name);
                    dm.InsertData("non_productive_type", cvNew, "non_id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in complaint");
            Toast.makeText(getApplicationContext(), "Record not found for Complaint, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #Return type Reason Module........................................................................

    public void insertReturnTypeReason(JSONArray jsonArray) {
        try {
            ContentValues cvNew = new ContentValues();
            cvNew.clear();
            cvNew.put("id", Integer.valueOf(0));
            cvNew.put("name", "SELECT");
            // Same order as the non-productive list: the id 0 "SELECT" row goes in first and
            // survives an empty or failing array.
            dm.InsertData("return_reason_type", cvNew, "id");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    //get data from json
                    String C_id = dataObject.getString("id");
                    String C_Name = dataObject.getString("name");

                    cvNew.clear();
                    cvNew.put("id", C_id);
                    cvNew.put("name", C_Name);
                    dm.InsertData("return_reason_type", cvNew, "return_id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in complaint");
            Toast.makeText(getApplicationContext(), "Record not found for Complaint, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    //geo Fancing Module...............................
    public void insertfancing_data(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj != null) {

                    // All five keys are required. Latitude and longitude are kept as the text the
                    // server sent, with no empty-value fallback as in insertRetailer.
                    String Id = obj.getString("id");
                    String Lat = obj.getString("latitude");
                    String Lng = obj.getString("longitude");
                    String Role = obj.getString("role");
                    String Name = obj.getString("name");
                    cv.clear();
                    cv.put("dealer_and_retailer_id", Id);
                    cv.put("latitude", Lat);
                    cv.put("longitude", Lng);
                    cv.put("role", Role);
                    cv.put("name", Name);

                    dm.InsertData("geo_fancing_table", cv, "id");
                }
            }
        } catch (Exception ex) {
            // A failure here is only logged. Unlike most insert methods, no toast is shown, and
            // the rows before the failing one stay stored.
            Log.e("LoginActivity", "catch in fancing data");

            ex.printStackTrace();
        }
    }

    // #User Category Module........................................................................

    public void insertUserCatagory(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    //get data from json
                    String C_id = dataObject.getString("id");
                    String C_Name = dataObject.getString("name");

                    cv.clear();
                    cv.put("feed_Id", C_id);
                    cv.put("feed_name", C_Name);
                    dm.InsertData("feedback_from", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in user category");
            Toast.makeText(getApplicationContext(), "Record not found for User Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Maps one server retailer object to one retailer_data_insert row. Every key read here is
     * required, and a missing one stops the import at that row.
     */
    public void insertRetailer(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    // Only the id and the location fields are trimmed. The name, address and other
                    // text keep any surrounding spaces.
                    String C_id = dataObject.getString("id").trim();
                    String C_Name = dataObject.getString("name");
                    String L_id = dataObject.getString("location_id").trim();
                    String L_Name = dataObject.getString("loc_name").trim();
                    // Every retailer row is stored with an empty d_id.
                    String D_id = "";
                    String C_Address = dataObject.getString("address");

                    String C_Email = dataObject.getString("email");

                    String C_Contactno = dataObject.getString("contact_no");

                    String C_lat = dataObject.getString("lat");
                    String C_lng = dataObject.getString("lng");

                    // Empty coordinates fall back to "0.00"
                    String C_lat_ = "0.00";
                    String C_lng_ = "0.00";

                    // Only an exact empty string falls back. Values made only of whitespace are
                    // stored unchanged.
                    if (!"".equals(C_lat)) {
                        C_lat_ = dataObject.getString("lat");
                    }
                    if (!"".equals(C_lng)) {
                        C_lng_ = C_lng;
                    }

                    String C_Contactperson = dataObject.getString("contact_person");
                    String C_Tin = dataObject.getString("tin");
                    String C_seq_no = dataObject.getString("seq_no");
                    // Despite its name, this holds "last_amt" and is written to the last_amt
                    // column. The visit date comes from created_last_visit_date.
                    String C_last_visit_date = dataObject.getString("last_amt");
                    String C_last_date = dataObject.getString("last_date");
                    String C_outstanding = dataObject.getString("outstanding");
                    String C_achieved = dataObject.getString("achieved");
                    String created_at = dataObject.getString("created_at");
                    String created_by = dataObject.getString("created_by");
                    String created_last_visit_date = dataObject.getString("last_visit_date");
                    String created_designation = dataObject.getString("created_by_designation");

                    cv.clear();
                    cv.put("c_code", C_id);
                    cv.put("c_name", C_Name);
                    cv.put("l_id", L_id);
                    cv.put("d_id", D_id);
                    cv.put("address", C_Address);
                    cv.put("email", C_Email);
                    cv.put("address", C_Address);
                    cv.put("lat", C_lat_);
                    cv.put("lng", C_lng_);
                    // Time and date come from the device at import time, not from the server row.
                    cv.put("current_time", Validation.getTime());
                    cv.put("current_date", Validation.getDate());
                    cv.put("l_name", L_Name);
                    // Every retailer loaded from the server gets status "1".
                    cv.put("delete_retailer_status", "1");
                    cv.put("contactno", C_Contactno);
                    cv.put("contactperson", C_Contactperson);
                    cv.put("tin", C_Tin);
                    cv.put("seq_no", C_seq_no);
                    cv.put("last_visit_date", created_last_visit_date);
                    cv.put("created_at", created_at);
                    cv.put("created_by", created_by);
                    cv.put("created_designation", created_designation);
                    cv.put("last_amt", C_last_visit_date);
                    cv.put("last_date", C_last_date);
                    cv.put("outstanding", C_outstanding);
                    cv.put("achieved", C_achieved);

                    dm.InsertData("retailer_data_insert", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in retailer ");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores one payment_mode row per server entry. Both "id" and "mode" must be present, or the
     * import stops at that row.
     */
    /**
     * Copies the menus of the login answer into the tables the home screens and the sub-module
     * hubs list: modules, sub-modules, other modules and the feature URL list, column for column.
     * An array the answer lacks leaves its table as it was.
     */
    public void insertMenuTables(JSONObject json) {
        // Each pair maps a key of the login answer to the table it fills. The tables are rewritten
        // in this order, one after the other.
        String[][] tables = {{"app_module", "login_app_module"}, {"sub_app_module", "login_sub_app_module"},
                {"other_app_module", "login_other_app_module"}, {"url_list", "login_url_list"}};
        try {
            for (String[] table : tables) {
                // optJSONArray returns null both when the key is absent and when its value is not
                // an array. Either way that table is skipped and keeps its rows.
                JSONArray rows = json.optJSONArray(table[0]);
                if (rows == null) {
                    continue;
                }
                // The table is emptied only after its array is found. An empty array therefore
                // clears the table and writes nothing in its place.
                dm.Alldelete(table[1]);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    cv.clear();
                    // Every key of the row is used as a column name of table[1], so the server's
                    // keys decide which columns are written. getString turns numbers and booleans
                    // into text.
                    for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        cv.put(key, row.getString(key));
                    }
                    dm.InsertData(table[1], cv, "id");
                }
            }
        } catch (Exception e) {
            // One try wraps all four tables, so a failing row also skips every table after it in
            // the list. Rows and tables already written stay.
            Log.e("LoginActivity", "catch in menus");
            e.printStackTrace();
        }
    }

    public void insertPaymentMode(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
                    //get data from json
                    String pay_id = dataObject.getString("id");
                    String pay_mo = dataObject.getString("mode");

                    cv.clear();
                    cv.put("payment_id", pay_id);
                    cv.put("mode", pay_mo);
                    dm.InsertData("payment_mode", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in user category");
            Toast.makeText(getApplicationContext(), "Record not found for User Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies retailer rows into retailer_data_insert. Each row needs all fifteen keys; getString
     * throws on a missing key, which ends the import at that row. The JSON "loc_name" goes to
     * column l_name, and "contact_no" and "contact_person" go to contactno and contactperson.
     */
    public void insertRetailerTargetBeat(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    // Values are stored untrimmed. Unlike insertRetailer, no status, device time,
                    // sequence or created_* columns are written, so those columns are left empty
                    // on these rows.
                    String c_code = event.getString("id");
                    String c_name = event.getString("name");
                    String l_id = event.getString("location_id");
                    String loc_name = event.getString("loc_name");
                    String address = event.getString("address");
                    String email = event.getString("email");
                    String contact_no = event.getString("contact_no");
                    String lat = event.getString("lat");
                    String lng = event.getString("lng");
                    String contact_person = event.getString("contact_person");
                    String tin = event.getString("tin");
                    String last_amt = event.getString("last_amt");
                    String last_date = event.getString("last_date");
                    String outstanding = event.getString("outstanding");
                    String achieved = event.getString("achieved");

                    // Clears the shared row so the column set matches this table only.
                    cv.clear();
                    cv.put("c_code", c_code);
                    cv.put("c_name", c_name);
                    cv.put("l_id", l_id);
                    cv.put("address", address);
                    cv.put("email", email);
                    cv.put("address", address);
                    cv.put("lat", lat);
                    cv.put("lng", lng);
                    cv.put("l_name", loc_name);
                    cv.put("contactno", contact_no);
                    cv.put("contactperson", contact_person);
                    cv.put("tin", tin);
                    cv.put("last_amt", last_amt);
                    cv.put("last_date", last_date);
                    cv.put("outstanding", outstanding);
                    cv.put("achieved", achieved);
                    dm.InsertData("retailer_data_insert", cv, "id");
                }
            }
        } catch (Exception e) {
            // A failure here shows a prompt to log in again, because the retailer table is left
            // holding only the rows before the failing one.
            Log.e("LoginActivity", "catch in retailer beat");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies classification rows. JSON "id" and "name" become class_id and class_name.
     */
    public void insertClassification(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");

                    cv.clear();
                    // JSON id and name become class_id and class_name, untrimmed.
                    cv.put("class_id", id);
                    cv.put("class_name", name);
                    dm.InsertData("classification_data_insert", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in classification");
            Toast.makeText(getApplicationContext(), "Record not found for Classification, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores one recommended quantity per product id, along with the "from_date" to "to_date"
     * range taken from the server as given.
     */
    public void insertRecommendedSKU(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String quantity = event.getString("quantity");
                    String fromDate = event.getString("from_date");
                    String toDate = event.getString("to_date");

                    cv.clear();
                    // The server id becomes p_id, and quantity and both dates stay as text exactly
                    // as sent.
                    cv.put("p_id", id);
                    cv.put("quantity", quantity);
                    cv.put("fromDate", fromDate);
                    cv.put("toDate", toDate);
                    dm.InsertData("RecommendedSKU", cv, null);
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in classification");
            Toast.makeText(getApplicationContext(), "Record not found for Classification, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies town id and name pairs into town_name_list.
     */
    public void insertTownName(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");

                    cv.clear();
                    // Town ids and names are stored untrimmed.
                    cv.put("town_id", id);
                    cv.put("town_name", name);
                    dm.InsertData("town_name_list", cv, null);
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in classification");
            Toast.makeText(getApplicationContext(), "Record not found for Classification, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores percentage scheme slabs. Each row carries its own "value" to "value_to" range and
     * "scheme_per", all kept as strings.
     */
    public void insertSchemeValue(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    // All six keys are required. A row lacking scheme_per or value_to ends the
                    // import, and earlier slabs stay stored.
                    String scheme_name = event.getString("scheme_name");
                    String start_date = event.getString("start_date");
                    String end_date = event.getString("end_date");
                    String value = event.getString("value");
                    String value_to = event.getString("value_to");
                    String scheme_per = event.getString("scheme_per");

                    cv.clear();
                    cv.put("scheme_name", scheme_name);
                    cv.put("start_date", start_date);
                    cv.put("end_date", end_date);
                    cv.put("value", value);
                    cv.put("value_to", value_to);
                    cv.put("scheme_per", scheme_per);
                    dm.InsertData("percentscheme", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in scheme value");
            Toast.makeText(getApplicationContext(), "Record not found for RetailerScheme, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies the ISR and dealer pairing. JSON "id" goes to isr_id, and "isr_dealer_id" and
     * "isr_dealer_name" go to dealerisr_id and dealerisr_name.
     */
    public void insertisrnamedetail(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String isr_name = event.getString("isr_name");
                    String dealerisr_id = event.getString("isr_dealer_id");
                    String dealerisr_name = event.getString("isr_dealer_name");

                    cv.clear();
                    // The JSON id is stored as isr_id and the name as isrname.
                    cv.put("isr_id", id);
                    cv.put("isrname", isr_name);
                    cv.put("dealerisr_id", dealerisr_id);
                    cv.put("dealerisr_name", dealerisr_name);
                    dm.InsertData("isruserdata", cv, null);
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in isr name");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Reads the same JSON keys as insertisrnamedetail but writes them to junioruserdata under j_
     * and d_ column names.
     */
    public void insertmanualuserlist(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String isr_name = event.getString("isr_name");
                    String dealerisr_id = event.getString("isr_dealer_id");
                    String dealerisr_name = event.getString("isr_dealer_name");

                    cv.clear();
                    // Same four required keys as insertisrnamedetail. A missing dealer key ends
                    // the import at that row.
                    cv.put("j_id", id);
                    cv.put("j_name", isr_name);
                    cv.put("d_id", dealerisr_id);
                    cv.put("d_name", dealerisr_name);
                    dm.InsertData("junioruserdata", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in manual user list");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores stock per dealer and product pair. The JSON key "qty" goes to column stock_qty.
     */
    public void insertstock(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String dealer_id = event.getString("dealer_id");
                    String product_id = event.getString("product_id");
                    // All three keys are required and stored as text.
                    String stock_qty = event.getString("qty");

                    cv.clear();
                    cv.put("d_id", dealer_id);
                    cv.put("p_id", product_id);
                    cv.put("stock_qty", stock_qty);
                    dm.InsertData("product_stock", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in stock");
            Toast.makeText(getApplicationContext(), "Record not found for  Stock, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies gift id and name pairs into gift.
     */
    public void insertgift(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");

                    cv.clear();
                    // Gift rows use g_id and g_name. The market gift list goes to a different
                    // table, gifts, through insertMarketGift.
                    cv.put("g_id", id);
                    cv.put("g_name", name);
                    dm.InsertData("gift", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in gift");
            Toast.makeText(getApplicationContext(), "Record not found for  Stock, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Each product is written twice, once to Product_table and once to
     * product_data_insert_sale_table, using different column names for the same values. If the
     * first insert succeeds and the second throws, the product exists only in Product_table.
     */
    public void insertProduct(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    // Assigned before the other keys are read, so the catch block can report the
                    // id even when a later key is missing.
                    prod_id = event.getString("id");
                    // Every key from category through product_image is required. A missing one
                    // ends the import before either table receives this product.
                    String category_id = event.getString("category");
                    String category_name = event.getString("category_name");
                    String classification_id = event.getString("classification_id");
                    String classification_name = event.getString("classification_name");
                    String name = event.getString("name");
                    String base_price = event.getString("base_price");
                    String dealer_rate = event.getString("dealer_rate");
                    String mrp = event.getString("mrp");
                    String unit = event.getString("unit");
                    String focus = event.getString("focus");
                    String tax = event.getString("tax");
                    String focus_target = event.getString("focus_target");
                    String pcs_mrp = event.getString("pcs_mrp");
                    String dealer_pcs_rate = event.getString("dealer_pcs_rate");
                    String product_image=event.getString("product_image");
                    // fails on a non-numeric id and ends the import
                    int i1 = Integer.valueOf(prod_id);
                    // This local shadows the shared field, so the product rows never touch the
                    // field's contents.
                    ContentValues cv = new ContentValues();
                    cv.put("ProductId1", prod_id);
                    cv.put("ProductName", name);
                    cv.put("ProductValue", base_price);
                    cv.put("ProductcategoryId", category_id);
                    cv.put("ProductMrp", mrp);
                    cv.put("focus_target", focus_target);
                    // Product_table always gets scheme "10" and scheme_qty "1", whatever the
                    // server sends.
                    cv.put("scheme", "10");
                    cv.put("scheme_qty", "1");
                    cv.put("ProductMrp", mrp);
                    cv.put("focus", focus);
                    cv.put("classificationid", classification_id);
                    cv.put("producttax", tax);
                    cv.put("dealer_rate", dealer_rate);
                    cv.put("pcs_mrp", pcs_mrp);
                    cv.put("dealer_pcs_rate", dealer_pcs_rate);
                    cv.put("product_image",product_image);
                    dm.InsertData("Product_table", cv, "ProductId");
                    // Clears the row before it is refilled with the sale table's column names.
                    // Otherwise the Product_table columns would be inserted into the second table
                    // too.
                    cv.clear();
                    cv.put("p_code", prod_id);
                    cv.put("p_name", name);
                    cv.put("p_value",base_price);
                    cv.put("categoryid",category_id);
                    cv.put("casevalue","1");
                    cv.put("prefpreference_id","1");
                    cv.put("mrp",mrp);
                    cv.put("scheme","10");
                    cv.put("focus_target",focus_target);
                    cv.put("focus",focus);
                    // The sale table always gets scheme_qty "2", casevalue "1" and
                    // prefpreference_id "1".
                    cv.put("scheme_qty","2");
                    cv.put("tax",tax);
                    cv.put("classification_id",classification_id);
                    cv.put("classification_name",classification_name);
                    // Joins the trimmed names with a slash. For example, classification "Snacks "
                    // and category " Chips" become "Snacks/Chips". A missing key would already
                    // have thrown before this line runs.
                    cv.put("categoryname", classification_name.trim()+ "/"+category_name.trim());
                    cv.put("dealer_rate",dealer_rate);
                    cv.put("pcs_mrp",pcs_mrp);
                    cv.put("dealer_pcs_rate",dealer_pcs_rate);
                    // These three keys are read only now, after the Product_table insert, so a
                    // product lacking one of them is left in Product_table alone and the import
                    // stops there.
                    cv.put("case_base_price",event.getString("case_base_price"));
                    cv.put("ss_case_base_price",event.getString("ss_case_base_price"));
                    cv.put("ss_piece_base_price",event.getString("ss_piece_base_price"));
                    cv.put("product_image",product_image);
                    dm.InsertData("product_data_insert_sale_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in product");
            // Adds prod_id to the message so the user sees which product stopped the import.
            Toast.makeText(getApplicationContext(), "Record not found for Product, Please login again" + prod_id, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies product categories. This is the only insert method that trims every value before
     * storing it.
     */
    public void insertProductCatagory(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String category_id = event.getString("id");
                    String category_name = event.getString("name");
                    String classification_name = event.getString("classification_name");
                    String classification_id = event.getString("classification_id");

                    // Clearing the shared row first keeps only the four category columns in this
                    // insert.
                    cv.clear();
                    cv.put("category_id", category_id.trim());
                    cv.put("category_name", category_name.trim());
                    cv.put("classification_id", classification_id.trim());
                    cv.put("classification_name", classification_name.trim());
                    dm.InsertData("product_category_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in product category");
            Toast.makeText(getApplicationContext(), "Record not found for Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies damage product categories into damageproduct_category_table without trimming.
     */
    public void insertDamgeProductCatagory(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    // Both keys are required and stored as given.
                    String category_id = event.getString("id");
                    String category_name = event.getString("name");

                    cv.clear();
                    cv.put("category_id", category_id);
                    cv.put("category_name", category_name);
                    dm.InsertData("damageproduct_category_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in damage product category");
            Toast.makeText(getApplicationContext(), "Record not found for  Damege Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /** The super stockists the user serves, into the SS table the super stockist list reads. */
    public void insertSS(JSONArray jsonarraysubcat) throws JSONException {
        for (int i = 0; i < jsonarraysubcat.length(); i++) {
            // No try here. A row that is not an object throws JSONException to the caller, whose
            // outer catch then skips every list after super_stockist and shows the
            // constants-not-loaded toast.
            JSONObject event = jsonarraysubcat.getJSONObject(i);
            ContentValues cv = new ContentValues();
            // Each of the seven keys becomes the column of the same name. optString stores an
            // empty string for an absent key, so a missing field never stops this import.
            for (String column : new String[]{"id", "csa_name", "csa_email", "csa_code", "csa_mobile", "state_name", "town_name"}) {
                cv.put(column, event.optString(column));
            }
            dm.InsertData(DataBaseManipulate.LOGIN_SS, cv, "t_id");
        }
    }

    /**
     * Writes the server id straight into the "id" column, and stores the JSON key
     * "catalog_product" as p_name.
     */
    public void insertDamaegProduct(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("catalog_product");
                    String rate = event.getString("rate");

                    cv.clear();
                    // The server id goes into the id column itself rather than a separate code
                    // column.
                    cv.put("id", id);
                    cv.put("p_name", name);
                    cv.put("rate", rate);
                    dm.InsertData("damageproduct_data_insert_sale_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in damage product");
            Toast.makeText(getApplicationContext(), "Record not found for Product, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores ISR rows. It needs a Context only to write the preference.
     */
    public void insertISR(JSONArray jsonarray,Context context) {

        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject event = jsonarray.getJSONObject(i);
                if (event != null) {
                    // Both keys are required. The name is stored in the DealerName column of ISR.
                    String id = event.getString("id");
                    String name = event.getString("name");
                    // Fails on a non-numeric id. This happens before the preference and the row
                    // are written, so a bad row changes neither of them.
                    int i1 = Integer.valueOf(id);
                    ISRrole event1 = new ISRrole(i1, name);

                    cv.clear();
                    cv.put("id", event1.getID());

                    // The preference is overwritten on every row. After the loop it holds the id
                    // of the last row processed.
                    Constants.setPrefrence(context, "isr_id", id);
                    cv.put("DealerName", event1.getName());
                    dm.InsertData("ISR", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in isr");
            Toast.makeText(getApplicationContext(), "Record not found for ISR, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores outlet categories using a fresh ContentValues per row. A failure shows a Toast but
     * logs nothing.
     */
    public void insertOutlets_category(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject event = jsonarray.getJSONObject(i);
                if (event != null) {
                    // The server id goes to code and the outlet_category text to name.
                    String id = event.getString("id");
                    String name = event.getString("outlet_category");
                    ContentValues values = new ContentValues();
                    values.put("code", id);
                    values.put("name", name);

                    dm.InsertData("outlet_category", values, "id");
                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for outlet categories, Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each outlet type is written to both OutletTypeTable and outlets.
     */
    public void insertOutlets(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject event = jsonarray.getJSONObject(i);
                if (event != null) {
                    // The type name comes from outlet_type, not name.
                    String id = event.getString("id");
                    String name = event.getString("outlet_type");
                    // Parsed before either insert, so a non-numeric id leaves both tables without
                    // that row.
                    int i1 = Integer.valueOf(id);
                    ContentValues values = new ContentValues();
                    values.put("OutletTypeid1", id);
                    values.put("OutletTypeName", name);

                    dm.InsertData("OutletTypeTable", values, "OutletTypeid");
                    // Clears the row so outlets does not also receive the OutletTypeTable columns.
                    values.clear();
                    values.put("id", i1);
                    values.put("outlet_names", name);
                    // In this table the id is stored as the parsed int, while OutletTypeTable
                    // receives the original string.
                    dm.InsertData("outlets", values, "table_id");
                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in outlets");
            Toast.makeText(getApplicationContext(), "Record not found for outlet, Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores task id and name pairs. On failure the Toast text refers to MTP.
     */
    public void inserttaskoftheday(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");
                    // A fresh values object is made per row. On failure the catch prints no stack
                    // trace, and the later rows are skipped.
                    ContentValues values = new ContentValues();

                    values.clear();
                    values.put("task_id", id);
                    values.put("name", name);
                    dm.InsertData("task_of_the_day", values, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in mtp");
            Toast.makeText(getApplicationContext(), "Record not found for MTP, Please login again", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The JSON key "total_sale" is stored in column m_id and "date" in column date. The variable
     * names id and name refer to those values.
     */
    public void insertmtp(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {

                    // All five keys are required, including today, today_id and rd, so a row
                    // missing any of them ends the import.
                    String id = event.getString("total_sale");
                    String name = event.getString("date");
                    String today = event.getString("today");
                    String today_id = event.getString("today_id");
                    String rd = event.getString("rd");

                    ContentValues values = new ContentValues();

                    values.clear();

                    values.put("m_id", id);
                    values.put("date", name);
                    values.put("today", today);
                    values.put("today_id", today_id);
                    values.put("rd", rd);

                    dm.InsertData("mtpdata", values, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in mtp");
            Toast.makeText(getApplicationContext(), "Record not found for MTP, Please login again", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Stores leave types with their "leave_value".
     */
    public void insertLeave(JSONArray jsonarraysubcat) {
        try {
            // Empties the leave types itself before the loop. Each load task also calls
            // deleteAllLEaveTypes just before calling this method.
            dm.deleteAllLeaveType();
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");
                    String leave_value = event.getString("leave_value");
                    ContentValues values = new ContentValues();

                    values.clear();
                    values.put("leave_id", id);
                    values.put("leave_name", name);
                    values.put("leave_value", leave_value);
                    // leavetype keeps the id, name and value. The second insert below uses a fresh
                    // row, so no leavetype column leaks into leave_type_table.
                    dm.InsertData("leavetype", values, "id");
                    // the leave screen's list: leave_type_table, its label in created_at
                    values = new ContentValues();
                    values.put("leave_id", id);
                    values.put("created_at", name);
                    dm.InsertData("leave_type_table", values, "id");
                }
            }
        } catch (Exception e) {
            // A failure here is only logged. No message is shown to the user, and the rows before
            // the failing one stay stored.
            Log.e("LoginActivity", "catch in leave");
          }
    }


    public void insertScheme(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    // buy_quantity and scheme_quantity go to buy_quantity and schm_quantity. Start
                    // and end dates are stored as given.
                    String id = jsonObject.getString("id");
                    String product_id = jsonObject.getString("product_id");
                    String buy_quatity = jsonObject.getString("buy_quantity");
                    String Scheme_quantity = jsonObject.getString("scheme_quantity");
                    String start_date = jsonObject.getString("start_date");
                    String end_date = jsonObject.getString("end_date");

                    // A local ContentValues hides the shared field, so this method never changes
                    // the shared row.
                    ContentValues cv = new ContentValues();
                    cv.clear();
                    cv.put("scheme_id", id);
                    cv.put("p_id", product_id);
                    cv.put("buy_quantity", buy_quatity);
                    cv.put("schm_quantity", Scheme_quantity);
                    cv.put("start_date", start_date);
                    cv.put("end_date", end_date);
                    dm.InsertData("schemetype", cv, "id");

                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in scheme");
            Toast.makeText(getApplicationContext(), "Record not found for scheme, Please login again", Toast.LENGTH_LONG).show();
        }

    }

    public void insertOwnerShipType(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String ownership_type = jsonObject.getString("ownership_type");
                    // Parsed to int, so "3" is stored as the integer 3. A non-numeric id ends the
                    // import before the row is written.
                    int ownership_id = Integer.valueOf(id);

                    cv.clear();
                    cv.put("id", ownership_id);
                    cv.put("ownership_type", ownership_type);
                    dm.InsertData("ownership_type", cv, "id");

                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in ownership type");
            Toast.makeText(getApplicationContext(), "records not found for ownership please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);

        }

    }

    public void insertTravellingModes(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String mode = jsonObject.getString("mode");

                    ContentValues cv = new ContentValues();
                    cv.put("TravellingModeId1", id);
                    cv.put("TravellingModeName", mode);
                    // Written to TravellingModde_table before the id is parsed. A non-numeric id
                    // therefore leaves this row in that table, skips travelling_mode_insert for
                    // it, and ends the import.
                    dm.InsertData("TravellingModde_table", cv, "TravellingModeId");

                    int id1 = Integer.valueOf(id);

                    dm.travelling_mode_insert(id1, mode);
                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in travelling modes");
            Toast.makeText(getApplicationContext(), "records not found for travelling mode please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);

        }

    }

    /**
     * Stores role ids as text. insertRole writes the same table with the id parsed to an Integer,
     * and that is the form the load tasks use.
     */
    public void insertRole1(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String role_name = jsonObject.getString("name");
                    cv.clear();
                    cv.put("r_id", id);
                    cv.put("role", role_name);
                    dm.InsertData("role_table1", cv, "id");
                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in role1");
            Toast.makeText(getApplicationContext(), " record not found for Role please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    public void insertRole(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {

                    // Parsing first means a non-numeric id ends the import before this row is
                    // written.
                    Integer id = Integer.valueOf(jsonObject.getString("id"));
                    String role_name = jsonObject.getString("name");

                    cv.clear();
                    cv.put("r_id", id);
                    cv.put("role", role_name);
                    dm.InsertData("role_table1", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in role");
            Toast.makeText(getApplicationContext(), " record not found for Role please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void insertFieldExperince(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {

                    // The id is parsed to an Integer. The load tasks call this without emptying
                    // field_experience first.
                    Integer fe_id = Integer.valueOf(jsonObject.getString("id"));
                    String fe_name = jsonObject.getString("name");

                    cv.clear();
                    cv.put("id", fe_id);
                    cv.put("filed_experience", fe_name);
                    dm.InsertData("field_experience", cv, "id");
                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in field expereince");

            Toast.makeText(getApplicationContext(), " record not found  for field experince please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    public void insertWorkingStatus(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String WorkingStatus = jsonObject.getString("name");

                    ContentValues cv = new ContentValues();
                    cv.put("WorkingStatusId1", id);
                    cv.put("WorkingStatusName", WorkingStatus);
                    // The first insert happens before the parse, so a non-numeric id stays in
                    // WorkingStatus_table, never reaches attn_status_table, and ends the import.
                    dm.InsertData("WorkingStatus_table", cv, "WorkingStatusId");

                    int id1 = Integer.valueOf(id);

                    cv.clear();
                    cv.put("id", id1);
                    cv.put("attn_status", WorkingStatus);

                    dm.InsertData("attn_status_table", cv, "id");
                }
            }

        } catch (Exception e) {

            Log.e("LoginActivity", "catch in working status");
            Toast.makeText(getApplicationContext(), "working status record not found please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    public void insertWorkingWith(JSONArray jsonarray) {
        try {
            // one pass past the end adds the "Self-Working" entry
            for (int i = 0; i <= jsonarray.length(); i++) {
                cv.clear();
                // Example: two server rows give three inserts, the last with working_id "1" and
                // name Self-Working. An empty array gives only that row.
                if (i == jsonarray.length()) {
                    cv.put("working_id", "1");
                    cv.put("working_name", "Self-Working");
                } else {
                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    if (jsonObject != null) {

                        String id = jsonObject.getString("id");
                        // The name here comes from senior_name, while insertWorkingWith_demo reads
                        // name.
                        String working_name = jsonObject.getString("senior_name");

                        cv.put("working_id", id);
                        cv.put("working_name", working_name);
                    }
                }
                dm.InsertData("Working_With_Status", cv, "id");
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in working with");

            e.printStackTrace();
        }

    }

    public void insertWorkingStatus_demo(JSONArray jsonarray) {
        try {
            // The SELECT placeholder with id "0" goes to WorkingStatus_table before the loop, so
            // it exists even for an empty or failing array. attn_status_table gets no placeholder.
            ContentValues cv = new ContentValues();
            cv.put("WorkingStatusId1", "0");
            cv.put("WorkingStatusName", "SELECT");

            dm.InsertData("WorkingStatus_table", cv, "WorkingStatusId");

            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);

                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String WorkingStatus = jsonObject.getString("name");

                    ContentValues cv1 = new ContentValues();
                    cv1.put("WorkingStatusId1", id);
                    cv1.put("WorkingStatusName", WorkingStatus);
                    dm.InsertData("WorkingStatus_table", cv1, "WorkingStatusId");

                    // Parsed after the WorkingStatus_table insert, so a non-numeric id leaves that
                    // status in the first table only.
                    int atn_id = Integer.valueOf(id);
                    cv1.clear();
                    cv1.put("id", atn_id);
                    cv1.put("attn_status", WorkingStatus);
                    dm.InsertData("attn_status_table", cv1, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "working status record not found please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void insert_daily_schedule_demo(JSONArray jsonarray) {


        try {

            for (int j = 0; j < jsonarray.length(); j++) {

                JSONObject jobj = jsonarray.getJSONObject(j);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String name = jobj.getString("schedule_name");
                    ContentValues cv = new ContentValues();
                    cv.clear();
                    // The server id is written into the id column and the schedule name into
                    // new_searching.
                    cv.put("id", id);
                    cv.put("new_searching", name);
                   dm.InsertData("daily_reporting", cv, "id");
                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "daily schedule record not found please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }



    public void insertWorkingWith_demo(JSONArray jsonarray) {
        try {
            // Nothing is read or written for an empty array. The load tasks call this only with a
            // non-empty array, after emptying Working_With_Status.
            if(jsonarray.length()>0){
                for (int i = 0; i <= jsonarray.length(); i++) {
                    cv.clear();

                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    if (jsonObject != null) {

                        String id = jsonObject.getString("id");
                        // Reads the name key, unlike insertWorkingWith, which reads senior_name.
                        String working_name = jsonObject.getString("name");


                        cv.put("working_id", id);
                        cv.put("working_name", working_name);

                        dm.InsertData("Working_With_Status", cv, "id");

                    }


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public void insertMarketGift(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String gift = jsonObject.getString("name");
                    // The parsed id is stored as the integer gift_id. The load tasks call this
                    // without emptying gifts first.
                    int gift_id = Integer.valueOf(id);
                    cv.clear();
                    cv.put("gift_id", gift_id);
                    cv.put("gift", gift);
                    dm.InsertData("gifts", cv, "id");

                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in market gift");
            Toast.makeText(getApplicationContext(), " record not found for market gift please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    public void insertMaritalStatus(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String maritial_status = jsonObject.getString("name");
                    // The id is parsed to int, so a non-numeric id ends the import at that row.
                    int m_id = Integer.valueOf(id);
                    cv.clear();
                    cv.put("id", m_id);
                    cv.put("marital_status", maritial_status);
                    dm.InsertData("marital_status_table", cv, "id");
                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in marital status");

            Toast.makeText(getApplicationContext(), " record not found for maritial Status please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void insertRetailerTarget(JSONArray jsonarray) {

        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    // All seven keys are required, and all are stored as text.
                    String target_id = jsonObject.getString("id");
                    String value_from = jsonObject.getString("value");
                    String value_to = jsonObject.getString("value_to");
                    String scheme_gift = jsonObject.getString("scheme_gift");
                    String start_date = jsonObject.getString("start_date");
                    String end_date = jsonObject.getString("end_date");
                    String achiev = jsonObject.getString("achieved");

                    cv.clear();
                    cv.put("target_id", target_id);
                    cv.put("value", value_from);
                    cv.put("value_to", value_to);
                    cv.put("scheme_gift", scheme_gift);
                    cv.put("start_date", start_date);
                    cv.put("end_date", end_date);
                    cv.put("achieved", achiev);

                    long q2 = dm.InsertData("LOGIN_RETAILER_TARGET_BEAT", cv,
                            "id");
                    // The insert result is only logged. A row that fails to insert does not stop
                    // the loop.
                    if (q2 > 0) {
                        Log.e("LoginActivity", "Retailer With Beat inserted");
                    } else {
                        Log.e("LoginActivity", "Retailer With Beat not inserted");
                    }

                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in retailer target");
            Toast.makeText(getApplicationContext(), " record not found for retailer target beat please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void insertCompititor(JSONArray jsonarray) {
        try {

            for (int c = 0; c < jsonarray.length(); c++) {
                JSONObject jobj = jsonarray.getJSONObject(c);
                if (jobj != null) {

                    // Both keys are required and stored as compititor_id and compititor_name.
                    String competitor_id = jobj.getString("id");
                    String competitor_name = jobj.getString("competitor_name");

                    cv.clear();
                    cv.put("compititor_id", competitor_id);
                    cv.put("compititor_name", competitor_name);

                    dm.InsertData("competitor", cv, "id");

                }
            }


        } catch (Exception e) {
            Log.e("LoginActivity", "catch in competitor");
            Toast.makeText(getApplicationContext(), " record not found for maritial Status please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    public void insertTrackingInterval(JSONArray jsonarray) {
        try {

            // The array is sized to the row count before reading. A failing row leaves it partly
            // filled: entries before the failure hold values, and the rest stay null.
            time_arr = new String[jsonarray.length()];
            // keys are numbered from 1: tm_time1, tm_time2, ...
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject;
                jsonObject = jsonarray.getJSONObject(i);
                // Row i must carry the key numbered i + 1: row 0 holds tm_time1, row 1 holds
                // tm_time2. A row with another number throws and ends the loop.
                time_arr[i] = jsonObject.getString("tm_time" + (i + 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);

        }



    }


    public void insertTrackingTimeSlot(JSONArray jsonarray) {
        try {

            // Sized before the loop, like the interval array. After a failure, the earlier slots
            // hold values and the later ones stay null.
            startend_time_arr = new String[jsonarray.length()];
            // keys are numbered from 1: time1, time2, ...
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject;

                jsonObject = jsonarray.getJSONObject(i);

                // Row 0 must hold time1 and row 1 time2. setTrackingAlarm later writes every
                // entry, including nulls left by a failure.
                startend_time_arr[i] = jsonObject.getString("time" + (i + 1));
            }


        } catch (JSONException e) {
            Log.e("LoginActivity", "catch in tracking time slot");
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);

        }



    }

    public void insertTrackingTimeSlot_demo(JSONArray jsonarray) {
        try {

            // Always two entries, start and end, both from the first row. Later rows are ignored.
            startend_time_arr = new String[2];
                JSONObject jsonObject;

                // If start is present but end is missing, the first entry is filled and the second
                // stays null.
                jsonObject = jsonarray.getJSONObject(0);

                startend_time_arr[0] = jsonObject.getString("start");
                startend_time_arr[1] = jsonObject.getString("end");




        } catch (JSONException e) {
            Log.e("LoginActivity", "catch in tracking time slot");
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);

        }



    }

    public void insertTrackingInterval_demo(JSONArray jsonarray) {
        try {

            // One entry, time_interval from the first row. The same first row also feeds
            // insertTrackingTimeSlot_demo.
            time_arr = new String[1];

            JSONObject jsonObject;

            jsonObject = jsonarray.getJSONObject(0);

            time_arr[0] = jsonObject.getString("time_interval");


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);
        }


    }


    public void setTrackingAlarm() {
        crunt_date = Validation.getDate();
        // SelectConstantsTrack gives the stored tracking date. After a first login on this device,
        // it is the fixed early date written by the click handler.
        String getdate = dm.SelectConstantsTrack();

        Date cudate = null, date = null;
        try {
            cudate = sdf.parse(crunt_date);
            date = sdf.parse(getdate);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                date = sdf.parse("2014-1-1");
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }


        // refresh the tracking slots once per day, or when never set
        if (getdate.equals("2014-1-1") || cudate.compareTo(date) > 0) {

            // Old slots are deleted before new ones are written, even when startend_time_arr is
            // null and nothing replaces them.
            dm.deleteAllTrackingTime();

            if (startend_time_arr != null) {
                cv.clear();

                for (int i = 0; i < startend_time_arr.length; i++) {

                    // Each slot becomes one row, with column t1, in both trcking_time_master and
                    // startend_time. Start and end therefore give two rows per table. The row is
                    // cleared after each pair of inserts.
                    cv.put("t1", startend_time_arr[i]);

                    dm.InsertData("trcking_time_master", cv, "id");

                    ss = dm.InsertData("startend_time", cv, "id");

                    cv.clear();
                }
            }

            // Storing today's date makes a second call on the same day skip the rewrite.
            String date2 = "" + sdf.format(cudate);
            cv.clear();
            cv.put("time", date2);
            dm.UpdateDataStatus("constants_tracking", cv);


        }

    }

    public void insertUserDetail(Context con, String userName, String userPass,
                                 String imei) {

        // getdiff() decides whether check_status is rebuilt. 0 or any value above 1 deletes it and
        // inserts a row for crunt_date, while exactly 1 or a negative value leaves it.
        int date_count = u.getdiff();

        if (date_count == 0 || date_count > 1) {
            dm.deleteAllcheck_status();
            insert_checkstatus(crunt_date);
        }

        // The stored credentials are replaced, not added: the table is emptied, then one row with
        // user, pass and imei is written.
        dm.Alldelete("userNamePass_Store_from_url");

        cv.clear();

        cv.put("user", userName);
        cv.put("pass", userPass);
        cv.put("imei", imei);

        dm.InsertData("userNamePass_Store_from_url", cv, "user");

    }

    /**
     * Same as insertUserDetail, but the check_status row comes from insert_checkstatus1, which
     * leaves the text fields untouched.
     */
    public void insertUserDetail1(Context con, String userName, String userPass,
                                  String imei) {

        int date_count = u.getdiff();

        if (date_count == 0 || date_count > 1) {
            dm.deleteAllcheck_status();
            insert_checkstatus1(crunt_date);
        }

        dm.Alldelete("userNamePass_Store_from_url");

        cv.clear();

        cv.put("user", userName);
        cv.put("pass", userPass);
        cv.put("imei", imei);

        dm.InsertData("userNamePass_Store_from_url", cv, "user");

    }

    public void insert_checkstatus(String day) {

        CheckStatusVo modle = new CheckStatusVo(day);

        // Only a positive result from inserting clears the user name and password fields. Zero or
        // a negative value leaves them as typed.
        long status = dm.inserting(modle);

        if (status > 0) {
            u_name.setText("");
            u_pass.setText("");
        }
    }

    /**
     * Inserts the check_status row for the given day and ignores the result.
     */
    public void insert_checkstatus1(String day) {

        CheckStatusVo modle = new CheckStatusVo(day);
        dm.inserting(modle);
    }

    /**
     * super.onBackPressed runs first. Then the launcher home opens and this activity finishes, so
     * back leaves the app instead of showing an earlier screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }

    /**
     * enableAutoManage ties the client to this activity's lifecycle and sends unresolved failures
     * to onConnectionFailed. The explicit connect starts it now, and a successful connection leads
     * to onConnected.
     */
    private void enableGPS() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(NewLoginActivity.this)
                    .addApi(LocationServices.API).enableAutoManage(NewLoginActivity.this, this)
                    .addConnectionCallbacks(this).useDefaultAccount()
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Rebuilds every helper with the given context, so the later insert methods and tasks use
     * these new objects. The user name and password are percent-encoded, but the imei is added as
     * it is.
     */
    public void checklogindata(Context con, String u_name1, String u_pass1, String imei1) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(con);
        v = new Validation();
        dm = new DataBaseManipulate(con);
        cd = new ConnectionDetector(con);
        cv = new ContentValues();

        // Example: user "a b" and password "x&y" give uname=a%20b&pass=x%26y, so the & in the
        // password can't split the query.
        String url2 = Variables.main_url + "login_auth.php?imei=" + imei1
                + "&uname=" + encodeQueryValue(u_name1) + "&pass=" + encodeQueryValue(u_pass1);

        new CheckLogin(con, u_name1, u_pass1, imei1).execute(url2);

    }

    /**
     * Same as checklogindata, but its task, CheckLogin1, continues with LoadLoginDataUpdate, which
     * refreshes the data without moving to another screen.
     */
    public void checklogindata1(Context con, String u_name1, String u_pass1, String imei1) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(con);
        v = new Validation();
        dm = new DataBaseManipulate(con);
        cd = new ConnectionDetector(con);
        cv = new ContentValues();

        String url2 = Variables.main_url + "login_auth.php?imei=" + imei1
                + "&uname=" + encodeQueryValue(u_name1) + "&pass=" + encodeQueryValue(u_pass1);

        new CheckLogin1(con, u_name1, u_pass1, imei1).execute(url2);

    }
    /**
     * Schedules trackingDistanceReceiver three minutes after today's last track time. Example: a
     * stored "18:30:00" gives 18:33:00 today. A time already past fires almost at once.
     */
    public void setTrackingDistanceNotificationAlarm(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            String lastTrack = dm.getLastTrack().trim();
            // The stored time must split on ':' into hour, minute and second. Any other form
            // throws, the exception is caught, and no alarm is set.
            String[] arr = lastTrack.split(":");


            cCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
            cCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
            cCalendar.set(Calendar.SECOND, Integer.parseInt(arr[2]));
            cCalendar.set(Calendar.MILLISECOND, 0);
            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            long time = cCalendar.getTimeInMillis() + 3 * 60 * 1000;
            Intent myIntent = new Intent(context, trackingDistanceReceiver.class);

            PendingIntent pendingIntent = null;
            // Request code 0 and the same receiver make this the same PendingIntent as in
            // setCheckoutNotificationAlarm, so whichever runs last replaces the other's alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }
            // set gives one delivery. RTC_WAKEUP uses wall-clock time and wakes the device for it.
            trackself.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  for attandance at starting time
    public void setAttandanceNotificationAlarm(Context context) {
        // One AttanReceiver alarm, three minutes after the stored start time today. checkStarttime
        // must give hour, minute and second separated by ':'.
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();

            String tt_start = dm.checkStarttime().trim();
            String start_time[] = tt_start.split(":");


            cCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start_time[0]));
            cCalendar.set(Calendar.MINUTE, Integer.parseInt(start_time[1]));
            cCalendar.set(Calendar.SECOND, Integer.parseInt(start_time[2]));
            cCalendar.set(Calendar.MILLISECOND, 0);
            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            long time = cCalendar.getTimeInMillis() + 3 * 60 * 1000;
            Intent myIntent = new Intent(context, AttanReceiver.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }
            // Shares request code 0 and its receiver with the daily AttanReceiver alarms, so
            // setting it replaces any of those already set, and the reverse also holds.
            trackself.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  end attandance notification
    public void setCheckoutNotificationAlarm(Context context) {
        // Like setTrackingDistanceNotificationAlarm, but 200 seconds after the last track time:
        // "18:30:00" gives 18:33:20. It replaces that method's alarm, because the PendingIntent is
        // the same.
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            String lastTrack = dm.getLastTrack().trim();
            String[] arr = lastTrack.split(":");

            cCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
            cCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
            cCalendar.set(Calendar.SECOND, Integer.parseInt(arr[2]));
            cCalendar.set(Calendar.MILLISECOND, 0);
            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            long time = cCalendar.getTimeInMillis() + 200 * 1000;
            Intent myIntent = new Intent(context, trackingDistanceReceiver.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }
            trackself.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Daily AttanReceiver2 alarm starting at 19:00 today. If 19:00 has passed, the first delivery
     * comes soon, then about every 24 hours. setInexactRepeating lets the system shift deliveries
     * to save power.
     */
    public void setTrackingDistanceNotificationAlarm3(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.set(Calendar.HOUR_OF_DAY, 19);
            cCalendar.set(Calendar.MINUTE, (0));
            cCalendar.set(Calendar.SECOND, 0);
            cCalendar.set(Calendar.MILLISECOND, 0);
            int hour = cCalendar.get(Calendar.HOUR_OF_DAY);
            int min = cCalendar.get(Calendar.MINUTE);

            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(context, AttanReceiver2.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }

            trackself.setInexactRepeating(AlarmManager.RTC_WAKEUP, cCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  alarm for atteandance
    public void setTrackingDistanceNotificationAlarm1(Context context) {
        // Daily AttanReceiver alarm from 10:00 today, repeating every INTERVAL_DAY. It shares its
        // PendingIntent with setTrackingDistanceNotificationAlarm5 and the other AttanReceiver
        // alarms, so only the latest of them stays set.
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.set(Calendar.HOUR_OF_DAY, 10);
            cCalendar.set(Calendar.MINUTE, (0));
            cCalendar.set(Calendar.SECOND, 0);
            cCalendar.set(Calendar.MILLISECOND, 0);
            int hour = cCalendar.get(Calendar.HOUR_OF_DAY);
            int min = cCalendar.get(Calendar.MINUTE);

            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(context, AttanReceiver.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }
            trackself.setRepeating(AlarmManager.RTC_WAKEUP, cCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets 09:45 in the morning: AM_PM 0 is AM and agrees with HOUR_OF_DAY 9. Milliseconds are not
     * reset, so the first time keeps the current millisecond. The alarm repeats every 60000 * 30 =
     * 1,800,000 ms.
     */
    public void setAttNotificationAlarm1(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.set(Calendar.HOUR_OF_DAY, 9);
            cCalendar.set(Calendar.MINUTE, (45));
            cCalendar.set(Calendar.SECOND, 00);
            cCalendar.set(Calendar.AM_PM, 00);
            // The PendingIntent is built on this activity, while the alarm service comes from the
            // context argument.
            Intent myIntent = new Intent(NewLoginActivity.this, AttanReceiver.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                data_intent = PendingIntent.getBroadcast(NewLoginActivity.this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                // Before API 31, FLAG_UPDATE_CURRENT lets a new intent replace the extras of an
                // existing matching PendingIntent. This intent carries none.
                data_intent = PendingIntent.getBroadcast(NewLoginActivity.this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager backgroundManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            backgroundManager.setRepeating(AlarmManager.RTC_WAKEUP, cCalendar.getTimeInMillis(), 60000L * 30L, data_intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Daily NotifiReceiver alarm from 11:00 today. It targets a different receiver, so it does not
     * replace the AttanReceiver alarms.
     */
    public void setTrackingDistanceNotificationAlarm2(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.set(Calendar.HOUR_OF_DAY, 11);
            cCalendar.set(Calendar.MINUTE, (0));
            cCalendar.set(Calendar.SECOND, 0);
            cCalendar.set(Calendar.MILLISECOND, 0);
            int hour = cCalendar.get(Calendar.HOUR_OF_DAY);
            int min = cCalendar.get(Calendar.MINUTE);

            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(context, NotifiReceiver.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }
            trackself.setRepeating(AlarmManager.RTC_WAKEUP, cCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same start and PendingIntent as setTrackingDistanceNotificationAlarm1, but inexact, so the
     * system may batch and shift deliveries.
     */
    public void setTrackingDistanceNotificationAlarm5(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.set(Calendar.HOUR_OF_DAY, 10);
            cCalendar.set(Calendar.MINUTE, (0));
            cCalendar.set(Calendar.SECOND, 0);
            cCalendar.set(Calendar.MILLISECOND, 0);
            int hour = cCalendar.get(Calendar.HOUR_OF_DAY);
            int min = cCalendar.get(Calendar.MINUTE);

            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(context, AttanReceiver.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntent = PendingIntent.getBroadcast(context,0, myIntent, 0);
            }
            trackself.setInexactRepeating(AlarmManager.RTC_WAKEUP, cCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an account of the app's account type, stores a fixed auth token under full_access and
     * turns on sync for the given authority. addAccountExplicitly returns false when the account
     * exists. The result is ignored, so the sync settings are applied again either way.
     */
    public void createAccount(String userID, String email, String token) {
        Account account = new Account(userID, getString(R.string.account_type));
        AccountManager am = AccountManager.get(this);
        am.addAccountExplicitly(account, email, null);
        am.setAuthToken(account, "full_access", token);
        final String authority = "pritalor.msell";
        // Marking the account syncable and turning on automatic sync both come before the periodic
        // and one-off requests below, which depend on them.
        ContentResolver.setIsSyncable(account, authority, 1);
        ContentResolver.setSyncAutomatically(account, authority, true);
        Bundle bundle =  new Bundle();
        long freqCustomerData = 3600L; // 1 hour in seconds
        // A periodic sync added again with the same account, authority and extras only updates the
        // existing period, so repeated logins keep one hourly sync.
        ContentResolver.addPeriodicSync(account, authority, bundle, freqCustomerData);
        // Asks for one sync right away, apart from the hourly period.
        ContentResolver.requestSync(account, authority, bundle);
    }
    /**
     * Variant of checklogindata that also percent-encodes the imei. Its task,
     * CheckLoginforlivedata, ends in LoadLoginDataLivedata.
     */
    public void checklogindataforlivedata(Context context, String uname, String pass, String imei)
    {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(context);
        v = new Validation();
        dm = new DataBaseManipulate(context);
        cd = new ConnectionDetector(context);
        cv = new ContentValues();
        String login_url=Variables.main_url+"login_auth.php?imei="+encodeQueryValue(String.valueOf(imei))+"&uname="+encodeQueryValue(uname)+"&pass="+encodeQueryValue(pass);
        new CheckLoginforlivedata(context,uname,pass,imei).execute(login_url);

    }

    /**
     * URLEncoder uses form encoding, which writes a space as '+'. Replacing '+' with %20 turns
     * that into query percent-encoding. A real '+' in the input was already encoded as %2B, so
     * only spaces change: "a b+c" becomes "a%20b%2Bc".
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch does not run in
            // practice.
            throw new IllegalStateException(e);
        }
    }
    /**
     * Fetches sign_in_data with Retrofit and, on a TRUE response, rewrites the dealer, beat,
     * location and retailer tables. Retrofit on Android delivers onResponse on the main thread,
     * where these database writes run.
     */
    public void getLoginData(final Context context, String userName, String password,String imeil) {
        try {

            int version = Variables.getApplicationVersionCode(context);
            String versionName = Variables.getApplicationVersionName(context);
            dm = new DataBaseManipulate(context);
            cv = new ContentValues();
            mApiService = ApiClient.getClient1().create(ApiInterface.class);
            Call<JsonObject> calltourplan = mApiService.sign_in_data(userName, password, imeil, version, versionName);

            calltourplan.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // body() is null for an unsuccessful HTTP status. The resulting exception
                        // is caught below, and no table is written.
                        String responsee = response.body().toString();
                        JsonObject jsonObject = response.body();
                        // Only the exact text TRUE continues. Any other value leaves every table
                        // as it was.
                        if (jsonObject.getAsJsonObject().get("response").getAsString().equals("TRUE")) {
                            //  get his dealer
                            JsonArray jsonArray_dealer =  jsonObject.getAsJsonArray("dealer");
                            // The dealer table is emptied before the loop. One try wraps every
                            // list, so a missing key in any row stops this list and all later
                            // ones.
                            dm.DeleteDealer();
                            for(int i=0;i<jsonArray_dealer.size();i++)
                            {
                                String code = jsonArray_dealer.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                String  name= jsonArray_dealer.get(i).getAsJsonObject().get("name").getAsString();
                                String town_name= jsonArray_dealer.get(i).getAsJsonObject().get("lname").getAsString();
                                String town_id= jsonArray_dealer.get(i).getAsJsonObject().get("lid").getAsString();
                                int code1=Integer.valueOf(code);
                                Dealer deal = new Dealer(code1, name,"");
                                cv.clear();
                                cv.put("id",deal.getID());
                                cv.put("DealerName", deal.getName());
                                cv.put("ss_id", deal.getssid());
                                cv.put("town_name", town_name);
                                cv.put("town_id", town_id);
                                dm.deleteAlldealer();
                                dm.InsertData("Dealer", cv,"t_id");
                            }
                            //get his beat----------------------------------------------------------------
                            JsonArray jsonArray_b =  jsonObject.getAsJsonArray("beat");
                            // Beats and locations are both emptied here. Each beat row below is
                            // then written to both tables: once as a beat, and once as a location
                            // with the same id, name and dealer.
                            dm.deleteAllBeat();
                            dm.deleteAllLocation();

                            for(int i=0;i<jsonArray_b.size();i++)
                            {
                                String code_b = jsonArray_b.get(i).getAsJsonObject().get("beat_id").getAsString();
                                String  name_b= jsonArray_b.get(i).getAsJsonObject().get("name").getAsString();
                                String  regId= jsonArray_b.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                int disId = Integer.valueOf(regId);
                                int beat_id=Integer.valueOf(code_b);
                                cv.clear();
                                cv.put("b_code", beat_id);
                                cv.put("b_name", name_b);
                                cv.put("dis_id", disId);
                                dm.InsertData("beat_insert_table", cv,"b_code");

                                LocationVo beat=new LocationVo(beat_id, name_b, disId );
                                cv.clear();
                                cv.put("l_code", beat.getLoc_id());
                                cv.put("l_name", beat.getLoc_name());
                                cv.put("dis_id", beat.getDeal_id());
                                dm.InsertData("location_data_insert_sale_table", cv,"l_code");
                            }


                            //get his retailer

                            JsonArray jsonArray_rer =  jsonObject.getAsJsonArray("retailer");
                            dm.deleteAllCustomer();
                            for(int i=0;i<jsonArray_rer.size();i++)
                            {
                                String  retailer_id= jsonArray_rer.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                String  retailer_name= jsonArray_rer.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                String location_id= jsonArray_rer.get(i).getAsJsonObject().get("location_id").getAsString();
                                String beat_name= jsonArray_rer.get(i).getAsJsonObject().get("beat_name").getAsString();
                                String address= jsonArray_rer.get(i).getAsJsonObject().get("address").getAsString();
                                String email= jsonArray_rer.get(i).getAsJsonObject().get("email").getAsString();
                                String landline= jsonArray_rer.get(i).getAsJsonObject().get("landline").getAsString();

                                String lat= jsonArray_rer.get(i).getAsJsonObject().get("lat").getAsString();
                                String lng= jsonArray_rer.get(i).getAsJsonObject().get("lng").getAsString();
                                // An empty lat or lng is stored as "0.00". For example, lat "" and
                                // lng "77.1" store "0.00" and "77.1".
                                String slat = !lat.isEmpty() ? jsonArray_rer.get(i).getAsJsonObject().get("lat").getAsString() : "0.00";
                                String slng = !lng.isEmpty() ? jsonArray_rer.get(i).getAsJsonObject().get("lng").getAsString() : "0.00";

                                String contact_per_name= jsonArray_rer.get(i).getAsJsonObject().get("contact_per_name").getAsString();
                                String tin_no= jsonArray_rer.get(i).getAsJsonObject().get("tin_no").getAsString();
                                String seq_id= jsonArray_rer.get(i).getAsJsonObject().get("seq_id").getAsString();
                                String last_amt= jsonArray_rer.get(i).getAsJsonObject().get("last_amt").getAsString();
                                String last_date= jsonArray_rer.get(i).getAsJsonObject().get("last_date").getAsString();
                                String outstanding= jsonArray_rer.get(i).getAsJsonObject().get("outstanding").getAsString();

                                String created_at= jsonArray_rer.get(i).getAsJsonObject().get("created_at").getAsString();
                                String created_by= jsonArray_rer.get(i).getAsJsonObject().get("created_by").getAsString();
                                String last_visit_date= jsonArray_rer.get(i).getAsJsonObject().get("last_visit_date").getAsString();
                                String created_by_designation= jsonArray_rer.get(i).getAsJsonObject().get("created_by_designation").getAsString();
                                cv.clear();
                                cv.put("c_code", retailer_id);
                                cv.put("c_name", retailer_name);
                                cv.put("l_id", location_id);

                                // d_id is stored empty for every retailer, as in insertRetailer.
                                cv.put("d_id", "");
                                cv.put("address", address);
                                cv.put("email", email);
                                cv.put("address", address);
                                cv.put("lat", slat);
                                cv.put("lng", slng);
                                cv.put("current_time", Validation.getTime());
                                cv.put("current_date", Validation.getDate());
                                cv.put("l_name", beat_name);
                                cv.put("delete_retailer_status", "1");
                                cv.put("contactno", landline);
                                cv.put("contactperson", contact_per_name);
                                cv.put("tin", tin_no);
                                cv.put("seq_no", seq_id);

                                cv.put("last_amt", last_amt);
                                cv.put("last_date", last_date);
                                cv.put("outstanding", outstanding);
                                cv.put("created_at", created_at);
                                cv.put("created_by", created_by);
                                cv.put("last_visit_date", last_visit_date);
                                cv.put("created_designation", created_by_designation);


                                dm.InsertData("retailer_data_insert", cv,"id");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network failure, only the error is printed. No table changes and no
                    // message is shown.
                    t.printStackTrace();
                    call.cancel();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts loginAuth only when ConnectionCheck reports a connection and both fields hold
     * something other than spaces.
     */
    public void loginValidation() {
        if (ConnectionCheck.isConnected(context) != NetworkUtils.TYPE_NOT_CONNECTED
                && !u_name.getText().toString().trim().isEmpty()
                && !u_pass.getText().toString().trim().isEmpty()) {
            loginAuth();
        }
    }

    public void loginAuth() {
        // The raw text is sent untrimmed, although loginValidation checks the trimmed text.
        final String str_username = u_name.getText().toString();
        final String str_password = u_pass.getText().toString();

        // Spinner turning clockwise in white and dark grey. It stays up until one of the callbacks
        // dismisses it.
        progressDoalog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        progressDoalog.show();

        mApiService = ApiClient.getClient().create(ApiInterface.class);
        callloginauth = mApiService.login_auth(str_username,str_password,u.imei());
        callloginauth.enqueue(new Callback<JsonPrimitive>() {
            @Override
            public void onResponse(Call<JsonPrimitive> call, Response<JsonPrimitive> response) {
                // Gson's JsonPrimitive prints a boolean true as true, but a string "true" with its
                // quotes, so only a JSON boolean true passes this check.
                String response_session= response.body().toString();
                if (response_session.equals("true")) {
                    if(callloginauth!=null && callloginauth.isExecuted()){
                        callloginauth.cancel();
                    }
                    // Loads the master data with the same credentials. The spinner stays up until
                    // that call finishes its tables.
                    signinData(str_username, str_password);
                } else {
                    progressDoalog.dismiss();
                    // Any other body shows this message and ends the login here.
                    Constants.customToast(context, "Please contact  to support team", 2);
                }
            }

            @Override
            public void onFailure(Call<JsonPrimitive> call, Throwable t) {
                t.printStackTrace();
                progressDoalog.dismiss();
                callloginauth.cancel();
            }
        });
    }

    /**
     * Reads the result array of sign_in_master_data. For each entry whose response is TRUE, it
     * saves the profile, replaces the master tables block by block and opens the next screen. Each
     * block has its own try, so a failure shows that block's toast and the later blocks still run.
     */
    public void signinData(final String str_username, final String str_password) {
        mApiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = mApiService.sign_in_master_data(str_username, str_password, u.imei());
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                response.body().toString();

                JsonArray jsonObject = response.body().getAsJsonArray("result");
                for (int i = 0; i < jsonObject.size(); i++) {

                    if (jsonObject.get(i).getAsJsonObject().get("response").getAsString().equals("TRUE")) {

                        String personrole = jsonObject.get(i).getAsJsonObject().get("person_role").getAsString();
                        String dob = jsonObject.get(i).getAsJsonObject().get("dob").getAsString();
                        String email = jsonObject.get(i).getAsJsonObject().get("email").getAsString();
                        String full_person_name = jsonObject.get(i).getAsJsonObject().get("full_person_name").getAsString();
                        String person_contact = jsonObject.get(i).getAsJsonObject().get("person_contact").getAsString();

                        String designation = jsonObject.get(i).getAsJsonObject().get("designation").getAsString();
                        String emp_id = jsonObject.get(i).getAsJsonObject().get("emp_id").getAsString();
                        String state = jsonObject.get(i).getAsJsonObject().get("state").getAsString();
                        String zone = jsonObject.get(i).getAsJsonObject().get("zone").getAsString();
                        String zone_id = jsonObject.get(i).getAsJsonObject().get("zone_id").getAsString();
                        String person_image = jsonObject.get(i).getAsJsonObject().get("person_image").getAsString();

                        String is_mtp_enabled = jsonObject.get(i).getAsJsonObject().get("is_mtp_enabled").getAsString();

                        String mtd_targt = jsonObject.get(i).getAsJsonObject().get("mtd_target").getAsString();
                        String mtd_achiement = jsonObject.get(i).getAsJsonObject().get("mtd_achievement").getAsString();

                        String userId = jsonObject.get(i).getAsJsonObject().get("user_id").getAsString();
                        String webViewStatus = jsonObject.get(i).getAsJsonObject().get("webview_status").getAsString();
                        String webViewUrl = jsonObject.get(i).getAsJsonObject().get("webview_url").getAsString();

                        // The User_id and roleId preferences are written before any table of this
                        // entry.
                        Constants.setPrefrence(context, "User_id", userId);
                        Constants.setPrefrence(context, "roleId", personrole);
                        // constants_flag is emptied and then given one row with id 1, so it holds
                        // a single profile.
                        dm.Alldelete("constants_flag");
                        cv.clear();
                        // values is reused by the blocks below, and each block clears or replaces
                        // it before use.
                        ContentValues values = new ContentValues();

                        values.put("id", 1);
                        values.put("personrole", personrole);
                        values.put("dob", dob);
                        values.put("email", email);
                        values.put("person_name", full_person_name);
                        values.put("mobile", person_contact);
                        values.put("userId", userId);
                        values.put("designation", designation);
                        values.put("emp_id", emp_id);
                        values.put("state", state);
                        values.put("zone", zone);
                        values.put("mtd_target", mtd_targt);
                        values.put("mtd_achievement", mtd_achiement);
                        values.put("zone_id", zone_id);
                        values.put("is_mtp_enabled", is_mtp_enabled);
                        values.put("image_path", person_image);
                        values.put("is_mtp_enabled", is_mtp_enabled);
                        values.put("image_path", person_image);
                        values.put("webview_status", Integer.parseInt(webViewStatus));
                        values.put("webview_url", webViewUrl);
                        dm.InsertData("constants_flag", values, "id");


                        //........................................Payment Id................................................................................................
                        try {
                            // Each block empties its table before reading its array. A missing
                            // array throws at size(), shows the block's toast and leaves that
                            // table empty.
                            dm.deleteAllPaymentMode();
                            JsonArray jsonObject_Paymentmode = jsonObject.get(i).getAsJsonObject().getAsJsonArray("payment_mode");
                            for (int j = 0; j < jsonObject_Paymentmode.size(); j++) {
                                String paymode_id = jsonObject_Paymentmode.get(j).getAsJsonObject().get("id").getAsString();
                                String paymode_mode = jsonObject_Paymentmode.get(j).getAsJsonObject().get("mode").getAsString();
                                values.clear();
                                values.put("payment_id", paymode_id);
                                values.put("mode", paymode_mode);
                                dm.InsertData("payment_mode", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Payment Mode", 1);
                        }

                        //......................................... Product CLassification INSERT.................................................................................
                        try {
                            dm.deleteAllCLassification();
                            JsonArray jsonObject_Classification = jsonObject.get(i).getAsJsonObject().getAsJsonArray("product_classification");
                            for (int k = 0; k < jsonObject_Classification.size(); k++) {
                                String classification_id = jsonObject_Classification.get(k).getAsJsonObject().get("id").getAsString();
                                String classification_name = jsonObject_Classification.get(k).getAsJsonObject().get("name").getAsString();
                                values.clear();
                                values.put("class_id", classification_id);
                                values.put("class_name", classification_name);
                                dm.InsertData("classification_data_insert", values, "id");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Product Classifiaction Type", 1);
                        }
                        // Both product tables are emptied, and each product is then written to
                        // both with the fixed scheme values also used in insertProduct.
                        try {
                            dm.deleteAllProduct();
                            dm.deleteAllProduct1();

                            JsonArray jsonObject_Product = jsonObject.get(i).getAsJsonObject().getAsJsonArray("product");
                            for (int l = 0; l < jsonObject_Product.size(); l++) {
                                String product_id = jsonObject_Product.get(l).getAsJsonObject().get("id").getAsString();
                                String product_id_1 = jsonObject_Product.get(l).getAsJsonObject().get("category").getAsString();
                                String product_catname = jsonObject_Product.get(l).getAsJsonObject().get("category_name").getAsString();
                                String product_class = jsonObject_Product.get(l).getAsJsonObject().get("classification_id").getAsString();
                                String product_classname = jsonObject_Product.get(l).getAsJsonObject().get("classification_name").getAsString();
                                String product_name = jsonObject_Product.get(l).getAsJsonObject().get("name").getAsString();
                                String product_value = jsonObject_Product.get(l).getAsJsonObject().get("base_price").getAsString();
                                String product_der = jsonObject_Product.get(l).getAsJsonObject().get("dealer_rate").getAsString();
                                String product_mrp = jsonObject_Product.get(l).getAsJsonObject().get("mrp").getAsString();
                                // unit is read and discarded, but it must still be present, or the
                                // product block ends here.
                                jsonObject_Product.get(l).getAsJsonObject().get("unit").getAsString();
                                String product_focus = jsonObject_Product.get(l).getAsJsonObject().get("focus").getAsString();
                                String product_tax = jsonObject_Product.get(l).getAsJsonObject().get("tax").getAsString();
                                String focus_target = jsonObject_Product.get(l).getAsJsonObject().get("focus_target").getAsString();

                                String pcs_mrp = jsonObject_Product.get(l).getAsJsonObject().get("pcs_mrp").getAsString();
                                String dealer_pcs_rate = jsonObject_Product.get(l).getAsJsonObject().get("dealer_pcs_rate").getAsString();

                                // fails the whole product block when the id is not numeric
                                Integer.parseInt(product_id);
                                values = new ContentValues();
                                values.clear();
                                values.put("ProductId1", product_id);
                                values.put("ProductName", product_name);
                                values.put("ProductValue", product_value);
                                values.put("ProductcategoryId", product_id_1);
                                values.put("ProductMrp", product_mrp);
                                values.put("focus_target", focus_target);
                                values.put("scheme", "10");
                                values.put("scheme_qty", "1");
                                values.put("ProductMrp", product_mrp);
                                values.put("focus", product_focus);
                                values.put("classificationid", product_class);
                                values.put("producttax", product_tax);
                                values.put("dealer_rate", product_der);
                                values.put("pcs_mrp", pcs_mrp);
                                values.put("dealer_pcs_rate", dealer_pcs_rate);

                                dm.InsertData("Product_table", values, "ProductId");

                                values.clear();
                                values.put("p_code", product_id);
                                values.put("p_name", product_name);
                                values.put("p_value", product_value);
                                values.put("categoryid", product_id_1);
                                values.put("casevalue", "1");
                                values.put("prefpreference_id", "1");
                                values.put("mrp", product_mrp);
                                values.put("scheme", "10");
                                values.put("focus_target", focus_target);
                                values.put("focus", product_focus);
                                values.put("scheme_qty", "2");
                                values.put("tax", product_tax);
                                values.put("classification_id", product_class);
                                values.put("classification_name", product_classname);
                                values.put("categoryname", product_classname.trim() + "/" + product_catname.trim());
                                values.put("dealer_rate", product_der);
                                values.put("pcs_mrp", pcs_mrp);
                                values.put("dealer_pcs_rate", dealer_pcs_rate);

                                dm.InsertData("product_data_insert_sale_table", values, "id");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Product Type", 1);
                        }
                        //..............................................Product Category INSERT..............................................//

                        try {
                            // Category values are trimmed before storing, as in
                            // insertProductCatagory.
                            dm.deleteAllCat();
                            JsonArray myalldata_category = jsonObject.get(i).getAsJsonObject().getAsJsonArray("category");
                            for (int m = 0; m < myalldata_category.size(); m++) {
                                String category_id = myalldata_category.get(m).getAsJsonObject().get("id").getAsString();
                                String category_name = myalldata_category.get(m).getAsJsonObject().get("name").getAsString();
                                String classification_name = myalldata_category.get(m).getAsJsonObject().get("classification_name").getAsString();
                                String classification_id = myalldata_category.get(m).getAsJsonObject().get("classification_id").getAsString();


                                values.clear();
                                values.put("category_id", category_id.trim());
                                values.put("category_name", category_name.trim());
                                values.put("classification_id", classification_id.trim());
                                values.put("classification_name", classification_name.trim());

                                dm.InsertData("product_category_table", values, "id");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Product Category Type", 1);
                        }
//...................................... Process Outlet..................................................................................................................
                        try {
                            // Each outlet type goes to OutletTypeTable with its text id, and to
                            // outlets with the parsed Integer id.
                            dm.deleteAllOutlet();
                            JsonArray jsonArrayOutlet = jsonObject.get(i).getAsJsonObject().getAsJsonArray("outlets");
                            for (int o = 0; o < jsonArrayOutlet.size(); o++) {
                                String outletid = jsonArrayOutlet.get(o).getAsJsonObject().get("id").getAsString();
                                String outletname = jsonArrayOutlet.get(o).getAsJsonObject().get("outlet_type").getAsString();
                                Integer id = Integer.valueOf(outletid);

                                values = new ContentValues();
                                values.clear();
                                values.put("OutletTypeid1", outletid);
                                values.put("OutletTypeName", outletname);
                                dm.InsertData("OutletTypeTable", values, "OutletTypeid");


                                values.clear();
                                values.put("id", id);
                                values.put("outlet_names", outletname);
                                dm.InsertData("outlets", values, "table_id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Outlet Type", 1);
                        }
                        //.......................................Process Outlet Category..............................................................................................
                        try {
                            dm.deleteAllOutlet_Category();
                            JsonArray outletcategoryArray = jsonObject.get(i).getAsJsonObject().getAsJsonArray("outlet_categories");
                            for (int p = 0; p < outletcategoryArray.size(); p++) {
                                String outlet_catid = outletcategoryArray.get(p).getAsJsonObject().get("id").getAsString();
                                String outlet_catname = outletcategoryArray.get(p).getAsJsonObject().get("outlet_category").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("code", outlet_catid);
                                values.put("name", outlet_catname);
                                dm.InsertData("outlet_category", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Outlet Category Type", 1);
                        }
                        //......................................task of the day......................................................................................................
                        try {
                            dm.deleteAllTaskoftheday();
                            JsonArray jsonArrayTask = jsonObject.get(i).getAsJsonObject().getAsJsonArray("task_of_the_day");
                            for (int j = 0; j < jsonArrayTask.size(); j++) {

                                String task_id = jsonArrayTask.get(j).getAsJsonObject().get("id").getAsString();
                                String task_name = jsonArrayTask.get(j).getAsJsonObject().get("name").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("task_id", task_id);
                                values.put("name", task_name);
                                dm.InsertData("task_of_the_day", values, "id");
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Task Of the Day", 1);
                        }
                        //-------------------------------Working Status------------------------------------------------//
                        try {
                            // The SELECT placeholder with id "0" goes in first, so it survives a
                            // failing array.
                            dm.deleteAllworkingstatus();
                            ContentValues selectValues = new ContentValues();
                            selectValues.put("WorkingStatusId1", "0");
                            selectValues.put("WorkingStatusName", "SELECT");
                            dm.InsertData("WorkingStatus_table", selectValues, "WorkingStatusId");

                            JsonArray jsonArrayWS = jsonObject.get(i).getAsJsonObject().getAsJsonArray("working_status");
                            for (int j = 0; j < jsonArrayWS.size(); j++) {

                                String task_id = jsonArrayWS.get(j).getAsJsonObject().get("id").getAsString();
                                String task_name = jsonArrayWS.get(j).getAsJsonObject().get("name").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("WorkingStatusId1", task_id);
                                values.put("WorkingStatusName", task_name);
                                dm.InsertData("WorkingStatus_table", values, "WorkingStatusId");
                                Integer attenstatusid = Integer.valueOf(task_id);

                                values.clear();
                                values.put("id", attenstatusid);
                                values.put("attn_status", task_name);
                                dm.InsertData("attn_status_table", values, "id");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Working Status", 1);
                        }
                        //......................................OWNERSHIPTYPE_TABLE......................................................................................................
                        try {
                            dm.deleteAllOwnerShip();
                            JsonArray jsonArrayonerShip = jsonObject.get(i).getAsJsonObject().getAsJsonArray("ownership_types");
                            for (int j = 0; j < jsonArrayonerShip.size(); j++) {

                                String task_id = jsonArrayonerShip.get(j).getAsJsonObject().get("id").getAsString();
                                String task_name = jsonArrayonerShip.get(j).getAsJsonObject().get("ownership_type").getAsString();


                                Integer id = Integer.valueOf(task_id);
                                values.clear();

                                values.put("id", id);
                                values.put("ownership_type", task_name);
                                dm.InsertData("ownership_type", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In OwnerShip Type", 1);
                        }
                        //........................processTravellingMode........................................................................................................
                        try {
                            dm.deleteTravellingmode();
                            dm.deleteAllTravellingmode();
                            JsonArray jsonArrayTravellingmode = jsonObject.get(i).getAsJsonObject().getAsJsonArray("travelling_modes");
                            for (int j = 0; j < jsonArrayTravellingmode.size(); j++) {

                                String tmode_id = jsonArrayTravellingmode.get(j).getAsJsonObject().get("id").getAsString();
                                String tmode_name = jsonArrayTravellingmode.get(j).getAsJsonObject().get("mode").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("TravellingModeId1", tmode_id);
                                values.put("TravellingModeName", tmode_name);
                                dm.InsertData("TravellingModde_table", values, "TravellingModeId");
                                int traveling_id = Integer.valueOf(tmode_id);
                                dm.travelling_mode_insert(traveling_id, tmode_name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Travelling Mode", 1);
                        }
                        //........................Process Leave..................................................................................................
                        try {
                            // Unlike insertLeave, this block writes only leavetype, and
                            // leave_type_table is left untouched.
                            dm.deleteAllLEaveTypes();
                            JsonArray jsonArrayLeaveTypes = jsonObject.get(i).getAsJsonObject().getAsJsonArray("leave");
                            for (int l = 0; l < jsonArrayLeaveTypes.size(); l++) {
                                String leavetypesid = jsonArrayLeaveTypes.get(l).getAsJsonObject().get("id").getAsString();
                                String leavetypesnames = jsonArrayLeaveTypes.get(l).getAsJsonObject().get("name").getAsString();
                                String leave_value = jsonArrayLeaveTypes.get(l).getAsJsonObject().get("leave_value").getAsString();

                                values = new ContentValues();
                                values.clear();
                                values.put("leave_id", leavetypesid);
                                values.put("leave_name", leavetypesnames);
                                values.put("leave_value", leave_value);
                                dm.InsertData("leavetype", values, "id");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Leave Type", 1);
                        }
                        //...................................Process Daily Reporting...................................................................................................
                        try {
                            dm.deletetable("daily_reporting");

                            JsonArray DailyReportingSchedule = jsonObject.get(i).getAsJsonObject().getAsJsonArray("daily_schedule");
                            for (int j = 0; j < DailyReportingSchedule.size(); j++) {
                                String reportid = DailyReportingSchedule.get(j).getAsJsonObject().get("id").getAsString();
                                String reportitem = DailyReportingSchedule.get(j).getAsJsonObject().get("schedule_name").getAsString();
                                values = new ContentValues();
                                values.clear();
                                values.put("id", reportid);
                                values.put("new_searching", reportitem);
                                dm.InsertData("daily_reporting", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Daily Reporting", 1);
                        }
                        //...........................Role...................................................................................................
                        try {
                            // Role ids are stored as text here, as insertRole1 does.
                            dm.deleteAllRole();
                            JsonArray jsonArrayRole = jsonObject.get(i).getAsJsonObject().getAsJsonArray("role");
                            for (int r = 0; r < jsonArrayRole.size(); r++) {
                                String roleid = jsonArrayRole.get(r).getAsJsonObject().get("id").getAsString();
                                String rolename = jsonArrayRole.get(r).getAsJsonObject().get("name").getAsString();
                                values.clear();
                                values.put("r_id", roleid);
                                values.put("role", rolename);
                                dm.InsertData("role_table1", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Role Type", 1);
                        }
                        //...................................Process Colleague...................................................................................................
                        try {
                            dm.deleteColleague();
                            JsonArray colleagueArray = jsonObject.get(i).getAsJsonObject().getAsJsonArray("colleague");
                            for (int c = 0; c < colleagueArray.size(); c++) {
                                String colleagueid = colleagueArray.get(c).getAsJsonObject().get("id").getAsString();
                                String colleaguename = colleagueArray.get(c).getAsJsonObject().get("name").getAsString();
                                values.clear();
                                values.put("userColleagueId", colleagueid);
                                values.put("userColleagueName", colleaguename);
                                dm.InsertData("userColleague", values, "id");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Colleague Type", 1);
                        }
                        //...................................Process Town...................................................................................................
                        try {
                            dm.deleteAllTownNameList();
                            JsonArray townArray = jsonObject.get(i).getAsJsonObject().getAsJsonArray("town");
                            for (int t = 0; t < townArray.size(); t++) {
                                String townid = townArray.get(t).getAsJsonObject().get("id").getAsString();
                                String townname = townArray.get(t).getAsJsonObject().get("name").getAsString();

                                values.clear();
                                values.put("town_id", townid);
                                values.put("town_name", townname);
                                dm.InsertData("town_name_list", values, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(context, "Error In Town ", 1);
                        }

                        // UserName_Return is emptied and given one row with this user's
                        // credentials and user_id.
                        dm.deleteAllUrlUser();
                        ContentValues userValues = new ContentValues();
                        userValues.clear();
                        userValues.put("user", str_username);
                        userValues.put("pass", str_password);
                        userValues.put("imei", imei);
                        userValues.put("user_id", userId);


                        long d = dm.InsertData("UserName_Return", userValues, "id");
                        if (d > 0)
                            Log.e("Login", "Data inserted123");

                        // The spinner closes once every block has run, before the next screen
                        // opens.
                        progressDoalog.dismiss();

                        // These preferences take the fields name and pswd, which only the login
                        // click sets, not this method's parameters.
                        Constants.setPrefrence(context, "user_name", name);
                        Constants.setPrefrence(context, "password11", pswd);
                        String currentDate = Validation.getDate();
                        // With no attendance row today, is_mtp_enabled "1" opens
                        // MarkAttendanceActivity, "2" opens Attendance, and any other value stays
                        // here. This activity is not finished in this branch.
                        if (dm.checkAttendanceTableCount(currentDate) == 0) {
                            Cursor c1 = dm.getUserInformation();
                            if (c1.getCount() > 0) {
                                if (call != null && call.isExecuted()) {
                                    call.cancel();
                                }
                                c1.moveToFirst();
                                String mtpEnabled = c1.getString(c1.getColumnIndex("is_mtp_enabled"));
                                if (mtpEnabled.equals("1")) {
                                    startActivity(new Intent(NewLoginActivity.this, MarkAttendanceActivity.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                } else if (mtpEnabled.equals("2")) {
                                    if (call != null && call.isExecuted()) {
                                        call.cancel();
                                    }
                                    startActivity(new Intent(NewLoginActivity.this, Attendance.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                }

                            }
                            c1.close();
                        } else {
                            // Attendance is already marked: is_junior "0" opens NewMainActivity,
                            // and any other value opens the senior dashboard. Both finish this
                            // activity.
                            if (callloginauth != null && callloginauth.isExecuted())
                                callloginauth.cancel();
                            Cursor cursor = dm.getUserInformation();
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                String is_junior = cursor.getString(cursor.getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    cursor.close();
                                    Intent intent_main = new Intent(context, NewMainActivity.class);
                                    intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent_main);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                } else {
                                    cursor.close();
                                    Intent intentSenior = new Intent(context, SeniorDashBoardActivity.class);
                                    intentSenior.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentSenior);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();

                                }
                            } else {
                                cursor.close();
                            }
                        }
                    } else {
                        // An entry whose response isn't TRUE shows this message and writes nothing
                        // for that entry.
                        Constants.customToast(context, "Please contact to administrator", 2);
                    }
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();

                // Only the error is printed and the call cancelled.
                call.cancel();

            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    // Posts the given URL's query as a form in the background
    private class LoadLoginDataLivedata extends AsyncTask<String, Void, String> {

        /**
         * Credentials handed over by CheckLoginforlivedata. They are written to UserName_Return
         * and passed to insertUserDetail when constant_status is 1.
         */
        String name = "";
        String pass = "";
        String imei = "";
        private Context context;

        LoadLoginDataLivedata(Context context, String name, String pass, String imei) {
            this.context = context;
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected String doInBackground(String... ss) {
            // The POST runs on AsyncTask's worker thread. All parsing and database writes happen
            // afterwards in onPostExecute on the main thread.
            return SimpleHTTPConnection.sendByPOST(ss[0]);

        }

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			result = result.trim();
			try {
				if (result != null) {
					JSONArray result_array = null;
					String valid = "";
					String sync_status = null;
					String constants_status =null,dealer_id_fetch=null,beat_id_fetch=null,beat_id_delete=null,location_id_fetch=null,product_id_fetch=null;

					// The payload replaces the shared json field.
					json = new JSONObject(result);

					SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");

					// hh is the 12-hour clock with no AM/PM marker, so 14:05:09 is written as
					// 02:05:09.
					SimpleDateFormat sdf1 = new SimpleDateFormat ("hh:mm:ss");
					Calendar c = Calendar.getInstance();
					// Date and time come from one Calendar instant, so both columns written from
					// them in this load agree.
					String date = sdf.format(c.getTime());
					String time = sdf1.format(c.getTime());
					if (json == null) {
						Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
						return;
					} else {
						String web_status,web_url,person_role,retailer_increment_id;
						try {
							result_array = json.getJSONArray("result");
							// only the first entry of the result holds the login constants
							for (int i = 0; i < 1; i++) {
								JSONObject jsonObject = result_array.getJSONObject(i);

								// DeleteAllData runs before any key is read, so it happens even
								// when a later getString throws.
								dm.DeleteAllData();
								valid = jsonObject.getString("response");
								user_id = jsonObject.getString("user_id");
								person_role = jsonObject.getString("person_role");
								sync_status = jsonObject.getString("sync_status");
								// getString returns the text null for a JSON null. That and an
								// empty string both become "0", which still allows the full reload
								// below.
								if(sync_status.equals("null")||sync_status.isEmpty()){
									sync_status="0";
								}
								// constant_status decides below whether alarms are set and
								// credentials stored. It must be numeric.
								constants_status = jsonObject.getString("constant_status");
								String callwise_reporting_status = jsonObject.getString("callwise_reporting_status");
								String dalilysales_summary_status = jsonObject.getString("dalilysales_summary_status");
								String debug_on = jsonObject.getString("debug_on");
								String track_at_sale = jsonObject.getString("track_at_sale");
								String mtp_approve_required= jsonObject.getString("mtp_confirm_required");
								String mtp_extended= jsonObject.getString("mtp_extended_status");
								String mtp_buffer_days= jsonObject.getString("mtp_buffer_days");
								dealer_id_fetch = jsonObject.getString("dealer_id_fetch");
								dealer_delete_ids = jsonObject.getString("dealer_id_delete");
								retailer_delete_ids = jsonObject.getString("retailer_id_delete");
								beat_id_fetch = jsonObject.getString("beat_id_fetch");
								beat_id_delete = jsonObject.getString("beat_id_delete");
								String dob=jsonObject.getString("dob");
								String designation=jsonObject.getString("designation");
								String emp_id=jsonObject.getString("emp_id");
								String email=jsonObject.getString("email");
								String person_name=jsonObject.getString("full_person_name");
								String zone=jsonObject.getString("zone");
								String state=jsonObject.getString("state");
								String zone_id=jsonObject.getString("zone_id");
								String mobile=jsonObject.getString("person_contact");
								location_id_fetch = jsonObject.getString("location_id_fetch");
								location_delete_ids = jsonObject.getString("location_id_delete");
								product_id_fetch = jsonObject.getString("product_id_fetch");
								product_delete_ids = jsonObject.getString("product_id_delete");
								String imagepath=jsonObject.getString("person_image");
								web_status  =jsonObject.getString("webview_status");
								web_url  =jsonObject.getString("webview_url");
								retailer_increment_id = jsonObject.getString("retailer_increment_id");
								Log.e("LoginActivity", "person role=="+person_role);
								String mtd_target=jsonObject.getString("mtd_target");
								String mtd_acheivement=jsonObject.getString("mtd_achievement");
								String is_mtp_enabled=jsonObject.getString("is_mtp_enabled");

								Constants.setPrefrence(context,"User_id",user_id);
								Constants.setPrefrence(context,"roleId",person_role);

								dm.Alldelete("constants_flag");
								cv.clear();
								ContentValues values = new ContentValues();
								values.put("id", 1);
								values.put("callwisereporting", callwise_reporting_status);
								values.put("personrole", person_role);
								values.put("salessummry", dalilysales_summary_status);
								values.put("debug_on", debug_on);
								values.put("trackatsale", track_at_sale);
								values.put("mtpapproverequire", mtp_approve_required);
								values.put("dob", dob);
								values.put("email", email);
								values.put("person_name", person_name);
								values.put("mobile", mobile);
								values.put("mtpextended", mtp_extended);
								values.put("buffurdays", mtp_buffer_days);
								values.put("userId", user_id);
								values.put("designation",designation);
								values.put("emp_id",emp_id);
								values.put("state", state);
								values.put("zone",zone);
								values.put("mtd_target",mtd_target);
								values.put("mtd_achievement", mtd_acheivement);
								values.put("zone_id", zone_id);
								values.put("image_path", imagepath);
								values.put("date",date);
								values.put("time",time);
								// webview_status must be numeric. parseInt throws
								// NumberFormatException, which the JSONException catch below
								// doesn't cover, so the outer catch shows the constants toast.
								values.put("webview_status", Integer.parseInt(web_status));
								values.put("webview_url", web_url);
								values.put("is_mtp_enabled", is_mtp_enabled);
								dm.InsertData("constants_flag", values, "id");

								if(debug_on.equals("1")){
								}
							}
						} catch (JSONException e) {
							Constants.customToast(NewLoginActivity.this,"No Record Found On Server",2);
							e.printStackTrace();
						}
						// Only a response of TRUE, in any letter case, goes on to the reload.
						if (valid.trim().toString().equalsIgnoreCase("TRUE")){
							/*keep the retailer id of the last order booked today in shared prefs*/
							Cursor c1 = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
							if(c1.getCount() > 0){
								if(c1.moveToFirst()){
									do{
										recent_bookedorder_retailerId = c1.getString(c1.getColumnIndex("temp_pro_retailerid"));
									}while(c1.moveToNext());
									Constants.setPrefrence(context,"RECENT_BOOKEDORDER_RETAILERID",recent_bookedorder_retailerId);
									if (c1 != null) {
										c1.close();
									}
								}
							}

							// sync_status 0 or 1 reloads the tables. Any other number, such as 2,
							// skips all of them, and non-numeric text throws to the outer catch.
							if(Integer.valueOf(sync_status) == 1 || Integer.valueOf(sync_status) ==0) {
								// Deleting by the server's id lists happens before the reload,
								// whatever each list later holds.
								deleteAllTablesData();
								if(result_array != null && result_array.length() > 0) {
									// Every entry of result is processed here, not only the first
									// one that supplied the settings.
									for (int i = 0; i < result_array.length(); i++) {
										JSONObject jsonobject = result_array.getJSONObject(i);
										if (jsonobject != null) {
											// getJSONArray throws when a key is missing, and the
											// outer catch then ends the whole reload. Every list
											// key must therefore be present, even when empty.
											JSONArray userTownArray = jsonobject.getJSONArray("logged_in_town");
											// Each table is emptied only when its array has rows,
											// so an empty array keeps the old contents.
											if (userTownArray.length() > 0) {
												dm.deleteUserTown();
												insertUserTown(userTownArray);

											}
											JSONArray userColleagueArray = jsonobject.getJSONArray("colleague");
											if (userColleagueArray.length() > 0) {
												dm.deleteColleague();
												insertUserColleague(userColleagueArray);

											}
											JSONArray dealerArray = jsonobject.getJSONArray("dealer");
											if (dealerArray.length() > 0) {
												dm.DeleteDealer();
												insertDealer(dealerArray);

											}
											JSONArray retailerArray = jsonobject.getJSONArray("retailer");
											if (retailerArray.length() > 0) {
												dm.deleteAllCustomer();
												insertRetailer(retailerArray);

											}
											JSONArray paymentmodeArray = jsonobject.getJSONArray("payment_mode");
											if (paymentmodeArray.length() > 0) {
												dm.deleteAllPaymentMode();
												insertPaymentMode(paymentmodeArray);

											}
											JSONArray townNameArray = jsonobject.getJSONArray("town");
											if (townNameArray.length() > 0) {
												dm.deleteAllTownNameList();
												insertTownName(townNameArray);
											}
											JSONArray classificationArray = jsonobject.getJSONArray("product_classification");
											if(classificationArray.length() > 0){
												dm.deleteAllCLassification();
												insertClassification(classificationArray);
											}
											JSONArray recommendedArray = jsonobject.getJSONArray("product_recommended");
											if (recommendedArray.length() > 0) {
												dm.deleteAllRecommendedSKU();
												insertRecommendedSKU(recommendedArray);
											}
											JSONArray ISRArray= jsonobject.getJSONArray("isr_details");
											if(ISRArray.length() > 0){
												dm.deleteAllIsrUser();
												insertisrnamedetail(ISRArray);
											}

											JSONArray schemeValueArray = jsonobject.getJSONArray("scheme_value");
											if(schemeValueArray.length() > 0){
												dm.deleteAllSchemeTypes();
												insertSchemeValue(schemeValueArray);
											}

											JSONArray stockArray = jsonobject.getJSONArray("stock");
											if(stockArray.length() > 0){
												dm.deleteAllStock();
												insertstock(stockArray);
											}

											JSONArray giftArray = jsonobject.getJSONArray("gift");
											if (giftArray.length() > 0) {
												dm.deleteAllGift();
												insertgift(giftArray);

											}
											// The beat list is read only after beat_id_fetch is
											// checked for null. The location and product lists
											// follow the same pattern.
											if(beat_id_fetch != null){
												JSONArray beatArray = jsonobject.getJSONArray("beat");
												if (beatArray.length() > 0) {
													dm.deleteAllBeat();
													insertBeat(beatArray);

												}
											}

											if(location_id_fetch != null) {
												JSONArray locationArray = jsonobject.getJSONArray("location");
												if (locationArray.length() > 0) {
													dm.deleteAllLocation();
													insertLocation(locationArray);

												}
											}
											JSONArray retailerTargetArray = jsonobject.getJSONArray("retailer_target");
											if(retailerTargetArray.length() > 0 ){
												dm.deleteAllRetailerTarget();
												insertRetailerTarget(retailerTargetArray);
											}

											if(product_id_fetch != null){
												JSONArray productArray = jsonobject.getJSONArray("product");
												if (productArray.length() > 0) {
													dm.deleteAllProduct();
													dm.deleteAllProduct1();
													insertProduct(productArray);

												}
											}

											JSONArray damageProductArray = jsonobject.getJSONArray("damage_product");
											if(damageProductArray.length() > 0){
												dm.deleteAlldamageCatproduct();
												insertDamaegProduct(damageProductArray);
											}


											JSONArray complaintArray = jsonobject.getJSONArray("complaint");
											if (complaintArray.length() > 0) {
												dm.deleteAllComplaintTypes();
												insertComplaint(complaintArray);

											}
											JSONArray nonProductiveArray = jsonobject.getJSONArray("non_productive_reason");
											if (nonProductiveArray.length() > 0) {
												dm.deleteAllNonProductive();
												insertNonProductive(nonProductiveArray);

											}
											JSONArray retArray = jsonobject.getJSONArray("return_type_reason");
											if (retArray.length() > 0) {
												dm.deleteAllReasonType();
												insertReturnTypeReason(retArray);
											}
											JSONArray userCatagoryArray = jsonobject.getJSONArray("user_category");
											if (userCatagoryArray.length() > 0) {
												dm.deleteAllFeedback_FromTypes();
												insertUserCatagory(userCatagoryArray);
											}
											JSONArray productCatagoryArray = jsonobject.getJSONArray("category");
											if (productCatagoryArray.length() > 0) {
												dm.deleteAllCat();
												insertProductCatagory(productCatagoryArray);
											}
											JSONArray outletsCatagoryArray = jsonobject.getJSONArray("outlet_categories");
											if (outletsCatagoryArray.length() > 0) {
												dm.deleteAllOutlet_Category();
												insertOutlets_category(outletsCatagoryArray);
											}
											JSONArray outletsArray = jsonobject.getJSONArray("outlets");
											if (outletsArray.length() > 0) {
												dm.deleteAllOutlet();
												insertOutlets(outletsArray);
											}

											JSONArray mtpArray = jsonobject.getJSONArray("mtp");
											if (mtpArray.length() > 0) {
												dm.deleteAllMTP();
												insertmtp(mtpArray);
											}
											JSONArray taskoftheday =  jsonobject.getJSONArray("task_of_the_day");
											if (taskoftheday.length() > 0) {
												dm.deleteAllTaskoftheday();
												inserttaskoftheday(taskoftheday);
											}
											JSONArray ownershipArray=jsonobject.getJSONArray("ownership_types");
											if(ownershipArray.length()>0){
												dm.deleteAllOwnerShip();
												insertOwnerShipType(ownershipArray);
											}
											// Field experience and market gifts are inserted
											// without emptying their tables first.
											JSONArray fieldExperienceArray=jsonobject.getJSONArray("field_experience");
											if (fieldExperienceArray.length()>0){
												insertFieldExperince(fieldExperienceArray);
											}
											JSONArray scheme=jsonobject.getJSONArray("scheme");
											if (scheme.length()>0){
												dm.deleteAllSchemeTypes();
												insertScheme(scheme);
											}
											JSONArray marketgift=jsonobject.getJSONArray("market_gift");
											if (marketgift.length()>0){
												insertMarketGift(marketgift);
											}


											JSONArray travellingmode=jsonobject.getJSONArray("travelling_modes");
											if (travellingmode.length()>0){
												dm.deleteTravellingmode();
												insertTravellingModes(travellingmode);
											}
											JSONArray leave=jsonobject.getJSONArray("leave");
											if (leave.length()>0){
												dm.deleteAllLEaveTypes();
												insertLeave(leave);
											}

											JSONArray workingStatus=jsonobject.getJSONArray("working_status");
											if (workingStatus.length()>0){
												dm.deleteAllworkingstatus();
												insertWorkingStatus_demo(workingStatus);
											}
											JSONArray daily_reporting=jsonobject.getJSONArray("daily_schedule");
											if (daily_reporting.length()>0){
												dm.deletetable("daily_reporting");
												insert_daily_schedule_demo(daily_reporting);
											}

											JSONArray working_with=jsonobject.getJSONArray("working_with");
											if (working_with.length()>0){
												dm.deletetable("Working_With_Status");
												insertWorkingWith_demo(working_with);
											}

											JSONArray role=jsonobject.getJSONArray("role");
											if (role.length()>0){
												dm.deleteAllRole();
												insertRole(role);
											}

											// Both the slot method and the interval method read
											// the first tracking_constants row.
											JSONArray tracking_constants_array=jsonobject.getJSONArray("tracking_constants");
											if (tracking_constants_array.length()>0){
												insertTrackingTimeSlot_demo(tracking_constants_array);
												insertTrackingInterval_demo(tracking_constants_array);

											}
											// constant_status 1 finishes the load.
											// deleteAllConstants runs, the 11:00 and 19:00 alarms
											// and the tracking slots are set, the credentials are
											// stored, and a notification is shown.
											if (Integer.valueOf(constants_status).intValue() == 1){
												dm.deleteAllConstants();

												setTrackingDistanceNotificationAlarm2(context);
												setTrackingDistanceNotificationAlarm3(context);
												setTrackingAlarm();
												dm.deleteAllUrlUser();
												ContentValues userValues = new ContentValues();
												userValues.put("user", name);
												userValues.put("pass", pass);
												userValues.put("imei", imei);
												userValues.put("user_id", user_id);
												if (dm.InsertData("UserName_Return", userValues, "id") > 0) {
													Log.e("Login", "Data inserted123");
												}

												// Stores the credentials again in
												// userNamePass_Store_from_url and may rebuild
												// check_status, depending on getdiff().
												insertUserDetail(context,name,pass,imei);

												// notification for the daily schedule acknowledgement
												Generate_Notification generate_notification =Generate_Notification.getInstance(NewLoginActivity.this);
												generate_notification.GenerateNotification();

												String dashboard =String.valueOf(context);
												String Home = String.valueOf(context);
												String data = Constants.getPrefrence(context,"HometoLogin");
												String data1 =Constants.getPrefrence(context,"HometoLogin");
												Log.e("LoginActivity", "HometoLogin="+data);
												Log.e("LoginActivity", "Context="+dashboard);
												// Tells the user the refresh finished, and the
												// HometoLogin preference is then cleared.
												Constants.customToast(context,"Data has been updated successfully",0);
												Constants.setPrefrence(context,"HometoLogin", "");

											}
										}
									}
								}
							}
						}
					}
				} else {
					Toast.makeText(context, "No record Found",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e("LoginActivity112", "exception=="+ex.getMessage());
				// Any exception not handled above, such as a missing list key or a non-numeric
				// status, ends here with one toast. Tables already rewritten keep their new rows.
				Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
			} finally {
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putString("message", "updatelist");
				msg.setData(b);
			}
		}
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Rethrows any throwable without having to declare it.
        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }


    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    private class CheckLoginforlivedata extends AsyncTask<String, Void, String> {
        String name = "", pass = "", imei = "";
        private Context context;
        CheckLoginforlivedata(Context context, String name, String pass, String imei) {
            this.context = context;
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... urls) {
            // Runs on the worker thread. The login_auth answer text comes back to onPostExecute.
            String result = SimpleHTTPConnection.sendByPOST(urls[0]);
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                // TRUE in any letter case starts the data request. The version code, the version
                // name with spaces as %20, and firstlogin go into its query.
                if (result != null && result.equalsIgnoreCase("TRUE")) {
                    int verCode = Variables.getApplicationVersionCode(this.context);
                    String verName = Variables.getApplicationVersionName(this.context);
                    // Here the imei is added without encoding, unlike in the login_auth URL built
                    // by checklogindataforlivedata.
                    String url = Variables.main_url + "update_data_v32.php?imei=" + this.imei + "&uname=" + encodeQueryValue(this.name) + "&pass=" + encodeQueryValue(this.pass) + "&v_code=" + verCode + "&v_name=" + verName.replace(" ", "%20") + "&firstlogin=" + NewLoginActivity.this.firstlogin;
                    new LoadLoginDataLivedata(this.context, this.name, this.pass, this.imei).execute(url);
                } else {
                    if (!NewLoginActivity.this.networkStatus) {
                        Constants.customToast(NewLoginActivity.this, "Internet Connection problem", 2);
                    }
                    // FALSE must match exactly, so "false" in lower case shows no message.
                    if (result.equals("FALSE")) {
                        Constants.customToast(NewLoginActivity.this, "Please Try Again Username And Password Is Incorrect.", 1);
                    }
                    // An empty answer is treated as a slow connection.
                    if (result.isEmpty()) {
                        Constants.customToast(NewLoginActivity.this, "Internet speed slow please try again", 2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }private class LoadLoginDataUpdate extends AsyncTask<String, Void, String> {
        String name = "", pass = "", imei = "";
        private Context context;
        private ProgressDialog dialogdata;
        LoadLoginDataUpdate(Context context, String name, String pass, String imei) {
            this.context = context;
            // The progress dialog is built in the constructor and made non-cancelable, so back
            // can't close it while data loads.
            this.dialogdata = new ProgressDialog(this.context);
            this.dialogdata.setCancelable(false);
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }
        @Override
        protected String doInBackground(String... urls) {
            String result = SimpleHTTPConnection.sendByPOST(urls[0]);
            return result;
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the POST starts.
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // A null answer skips parsing and shows the no-record toast.
            if (result != null) {
                result = result.trim();
                try {
                    json = new JSONObject(result);
                    String current_date = null, current_time = null;
                    SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
                    ;
                    SimpleDateFormat dt = new SimpleDateFormat("hh:mm:ss");
                    ;
                    Calendar c = Calendar.getInstance();
                    current_date = dd.format(c.getTime());
                    current_time = dt.format(c.getTime());
                    if (json != null) {
                        JSONArray array = null;
                        String response = "";
                        String sync_status = null, constants_status = null;
                        String beatid_fetch = null, location_id_fetch = null, pro_id_fetch = null;
                        try {
                            array = json.getJSONArray("result");
                            // junior_graph_data is emptied before the settings entry is read.
                            dm.Alldelete("junior_graph_data");
                            for (int i = 0; i < 1; i++) {
                                JSONObject ob = array.getJSONObject(i);
                                dm.DeleteAllData();
                                response = ob.getString("response");
                                user_id = ob.getString("user_id");
                                String person_role = ob.getString("person_role");
                                sync_status = ob.getString("sync_status");
                                if (sync_status.equals("null") || sync_status.isEmpty()) {
                                    sync_status = "0";
                                }
                                constants_status = ob.getString("constant_status");
                                String callwisereporting_status = ob.getString("callwise_reporting_status");
                                String dalilysales_summary_status = ob.getString("dalilysales_summary_status");
                                String debug_on = ob.getString("debug_on");
                                String track_at_sale = ob.getString("track_at_sale");
                                String mtp_confirm_required = ob.getString("mtp_confirm_required");
                                String mtp_extended = ob.getString("mtp_extended_status");
                                // getBoolean accepts true or false, also when sent as text. Any
                                // other value throws JSONException and ends at the server toast.
                                boolean is_junior = ob.getBoolean("is_junior");
                                String mtp_buffer_days = ob.getString("mtp_buffer_days");
                                String dealer_id_fetch = ob.getString("dealer_id_fetch");
                                dealer_delete_ids = ob.getString("dealer_id_delete");
                                retailer_delete_ids = ob.getString("retailer_id_delete");
                                beatid_fetch = ob.getString("beat_id_fetch");
                                String beat_id_delete = ob.getString("beat_id_delete");
                                String dob = ob.getString("dob");
                                String designation = ob.getString("designation");
                                String emp_id = ob.getString("emp_id");
                                String email = ob.getString("email");
                                String person_name = ob.getString("full_person_name");
                                String zone = ob.getString("zone");
                                String state = ob.getString("state");
                                String zone_id = ob.getString("zone_id");
                                String person_contact = ob.getString("person_contact");
                                location_id_fetch = ob.getString("location_id_fetch");
                                location_delete_ids = ob.getString("location_id_delete");
                                pro_id_fetch = ob.getString("product_id_fetch");
                                product_delete_ids = ob.getString("product_id_delete");
                                String person_image = ob.getString("person_image");
                                String webview_status = ob.getString("webview_status");
                                String webview_url = ob.getString("webview_url");
                                String retaier_inc = ob.getString("retailer_increment_id");

                                Log.e("LoginActivity", "person role==" + person_role);

                                String is_mtp_enabled = ob.getString("is_mtp_enabled");
                                String mtd_target = ob.getString("mtd_target");
                                String mtd_achievement = ob.getString("mtd_achievement");


                                Constants.setPrefrence(context, "User_id", user_id);
                                Constants.setPrefrence(context, "roleId", person_role);


                                dm.Alldelete("constants_flag");
                                cv.clear();
                                ContentValues values = new ContentValues();
                                values.put("id", 1);
                                values.put("callwisereporting", callwisereporting_status);
                                values.put("personrole", person_role);
                                values.put("salessummry", dalilysales_summary_status);
                                values.put("debug_on", debug_on);
                                values.put("trackatsale", track_at_sale);
                                values.put("mtpapproverequire", mtp_confirm_required);
                                values.put("dob", dob);
                                values.put("email", email);
                                values.put("is_junior", is_junior);
                                values.put("person_name", person_name);
                                // The name goes to both person_name and full_name.
                                values.put("full_name", person_name);
                                values.put("mobile", person_contact);
                                values.put("mtpextended", mtp_extended);
                                values.put("buffurdays", mtp_buffer_days);
                                values.put("userId", user_id);
                                values.put("designation", designation);
                                values.put("emp_id", emp_id);
                                values.put("state", state);
                                values.put("zone", zone);
                                values.put("mtd_target", mtd_target);
                                values.put("mtd_achievement", mtd_achievement);
                                values.put("zone_id", zone_id);
                                values.put("image_path", person_image);
                                values.put("date", current_date);
                                values.put("time", current_time);
                                values.put("webview_status", Integer.parseInt(webview_status));
                                values.put("webview_url", webview_url);
                                values.put("is_mtp_enabled", is_mtp_enabled);
                                dm.InsertData("constants_flag", values, "id");
                                if (debug_on.equals("1")) {
                                }
                            }
                        } catch (JSONException e) {
                            dialogdata.dismiss();
                            Constants.customToast(NewLoginActivity.this, "No Record Found On Server", 2);
                            e.printStackTrace();
                        }
                        if (response.trim().toString().equalsIgnoreCase("TRUE")) {
                            Cursor cur = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
                            if (cur.getCount() > 0) {
                                if (cur.moveToFirst()) {
                                    do {
                                        String retailer_id = cur.getString(cur.getColumnIndex("temp_pro_retailerid"));
                                        recent_bookedorder_retailerId = retailer_id;
                                    } while (cur.moveToNext());
                                    Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", recent_bookedorder_retailerId);
                                    if (cur != null) {
                                        cur.close();
                                    }
                                }
                            }
                            // Same 0-or-1 rule as in the other load tasks.
                            if (Integer.valueOf(sync_status) == 1 || Integer.valueOf(sync_status) == 0) {
                                deleteAllTablesData();
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject json_inner_array = array.getJSONObject(i);
                                        if (json_inner_array != null) {
                                            JSONArray jsonArrayUserTowns = json_inner_array.getJSONArray("logged_in_town");
                                            if (jsonArrayUserTowns.length() > 0) {
                                                dm.deleteUserTown();//Delete table if data available in array
                                                insertUserTown(jsonArrayUserTowns);
                                            }
                                            JSONArray colleague = json_inner_array.getJSONArray("colleague");
                                            if (colleague.length() > 0) {
                                                dm.deleteColleague();//Delete table if data available in array
                                                insertUserColleague(colleague);
                                            }
                                            JSONArray dealer = json_inner_array.getJSONArray("dealer");
                                            if (dealer.length() > 0) {
                                                dm.DeleteDealer();//Delete table if data available in array
                                                insertDealer(dealer);
                                            }
                                            JSONArray retailer = json_inner_array.getJSONArray("retailer");
                                            if (retailer.length() > 0) {
                                                dm.deleteAllCustomer();//Delete table if data available in array
                                                insertRetailer(retailer);
                                            }
                                            JSONArray payment_mode_List = json_inner_array.getJSONArray("payment_mode");
                                            if (payment_mode_List.length() > 0) {
                                                dm.deleteAllPaymentMode();//Delete table if data available in array
                                                insertPaymentMode(payment_mode_List);
                                            }
                                            JSONArray town_name_List = json_inner_array.getJSONArray("town");
                                            if (town_name_List.length() > 0) {
                                                dm.deleteAllTownNameList();//Delete table if data available in array
                                                insertTownName(town_name_List);
                                            }
                                            JSONArray classification_List = json_inner_array.getJSONArray("product_classification");
                                            if (classification_List.length() > 0) {
                                                dm.deleteAllCLassification();//Delete table if data available in array
                                                insertClassification(classification_List);
                                            }
                                            JSONArray recommendedSKu = json_inner_array.getJSONArray("product_recommended");
                                            if (recommendedSKu.length() > 0) {
                                                dm.deleteAllRecommendedSKU();//Delete table if data available in array
                                                insertRecommendedSKU(recommendedSKu);
                                            }
                                            JSONArray isr_details = json_inner_array.getJSONArray("isr_details");
                                            if (isr_details.length() > 0) {
                                                dm.deleteAllIsrUser();//Delete table if data available in array
                                                insertisrnamedetail(isr_details);
                                            }
                                            JSONArray scheme = json_inner_array.getJSONArray("scheme_value");
                                            if (scheme.length() > 0) {
                                                dm.deleteAllSchemeTypes();//Delete table if data available in array
                                                insertSchemeValue(scheme);
                                            }
                                            JSONArray stock = json_inner_array.getJSONArray("stock");
                                            if (stock.length() > 0) {
                                                dm.deleteAllStock();//Delete table if data available in array
                                                insertstock(stock);
                                            }
                                            JSONArray gift = json_inner_array.getJSONArray("gift");
                                            if (gift.length() > 0) {
                                                dm.deleteAllGift();//Delete table if data available in array
                                                insertgift(gift);
                                            }
                                            if (beatid_fetch != null) {
                                                JSONArray beat = json_inner_array.getJSONArray("beat");
                                                if (beat.length() > 0) {
                                                    dm.deleteAllBeat();//Delete table if data available in array
                                                    insertBeat(beat);
                                                }
                                            }
                                            if (location_id_fetch != null) {
                                                JSONArray jsonLocation = json_inner_array.getJSONArray("location");
                                                if (jsonLocation.length() > 0) {
                                                    dm.deleteAllLocation();//Delete table if data available in array
                                                    insertLocation(jsonLocation);
                                                }
                                            }
                                            JSONArray jsonRetailer_target = json_inner_array.getJSONArray("retailer_target");
                                            if (jsonRetailer_target.length() > 0) {
                                                dm.deleteAllRetailerTarget();//Delete table if data available in array
                                                insertRetailerTarget(jsonRetailer_target);
                                            }

                                            if (pro_id_fetch != null) {
                                                JSONArray product_list = json_inner_array.getJSONArray("product");
                                                if (product_list.length() > 0) {
                                                    dm.deleteAllProduct();//Delete table if data available in array
                                                    dm.deleteAllProduct1();//Delete table if data available in array
                                                    insertProduct(product_list);
                                                }
                                            }
                                            // Only this task and LoadLoginData read
                                            // super_stockist. insertSS throws rather than
                                            // catching, so a bad entry ends the reload at the
                                            // outer catch.
                                            JSONArray super_stockist_list = json_inner_array.getJSONArray("super_stockist");
                                            if (super_stockist_list.length() > 0) {
                                                dm.deleteSS();
                                                insertSS(super_stockist_list);
                                            }
                                            JSONArray damage_List = json_inner_array.getJSONArray("damage_product");
                                            if (damage_List.length() > 0) {
                                                dm.deleteAlldamageCatproduct();//Delete table if data available in array
                                                insertDamaegProduct(damage_List);
                                            }
                                            JSONArray jsonComplaintType = json_inner_array.getJSONArray("complaint");
                                            if (jsonComplaintType.length() > 0) {
                                                dm.deleteAllComplaintTypes();
                                                insertComplaint(jsonComplaintType);
                                            }
                                            JSONArray jsonarrNonProductiveReason = json_inner_array.getJSONArray("non_productive_reason");
                                            if (jsonarrNonProductiveReason.length() > 0) {
                                                dm.deleteAllNonProductive();//Delete table if data available in array
                                                insertNonProductive(jsonarrNonProductiveReason);
                                            }
                                            JSONArray jsonreceived_job = json_inner_array.getJSONArray("return_type_reason");
                                            if (jsonreceived_job.length() > 0) {
                                                dm.deleteAllReasonType();//Delete table if data available in array
                                                insertReturnTypeReason(jsonreceived_job);
                                            }
                                            JSONArray jsonuser_category = json_inner_array.getJSONArray("user_category");
                                            if (jsonuser_category.length() > 0) {
                                                dm.deleteAllFeedback_FromTypes();//Delete table if data available in array
                                                insertUserCatagory(jsonuser_category);
                                            }
                                            JSONArray jsonproductcategorylist = json_inner_array.getJSONArray("category");
                                            if (jsonproductcategorylist.length() > 0) {
                                                dm.deleteAllCat();//Delete table if data available in array
                                                insertProductCatagory(jsonproductcategorylist);
                                            }
                                            JSONArray outlets_category = json_inner_array.getJSONArray("outlet_categories");
                                            if (outlets_category.length() > 0) {
                                                dm.deleteAllOutlet_Category();
                                                insertOutlets_category(outlets_category);
                                            }
                                            JSONArray outlets = json_inner_array.getJSONArray("outlets");
                                            if (outlets.length() > 0) {
                                                dm.deleteAllOutlet();
                                                insertOutlets(outlets);
                                            }
                                            JSONArray mtp = json_inner_array.getJSONArray("mtp");
                                            if (mtp.length() > 0) {
                                                dm.deleteAllMTP();//Delete table if data available in array
                                                insertmtp(mtp);
                                            }
                                            JSONArray jsonTaskofTheDay = json_inner_array.getJSONArray("task_of_the_day");
                                            if (jsonTaskofTheDay.length() > 0) {
                                                dm.deleteAllTaskoftheday();//Delete table if data available in array
                                                inserttaskoftheday(jsonTaskofTheDay);
                                            }
                                            JSONArray jsonOwnershipTypes = json_inner_array.getJSONArray("ownership_types");
                                            if (jsonOwnershipTypes.length() > 0) {
                                                dm.deleteAllOwnerShip();//Delete table if data available in array
                                                insertOwnerShipType(jsonOwnershipTypes);
                                            }
                                            JSONArray jsonFieldExperience = json_inner_array.getJSONArray("field_experience");
                                            if (jsonFieldExperience.length() > 0) {
                                                insertFieldExperince(jsonFieldExperience);
                                            }
                                            JSONArray jsonSchemeTypes = json_inner_array.getJSONArray("scheme");
                                            if (jsonSchemeTypes.length() > 0) {
                                                dm.deleteAllSchemeTypes();//Delete table if data available in array
                                                insertScheme(jsonSchemeTypes);
                                            }
                                            JSONArray jsonMarketGift = json_inner_array.getJSONArray("market_gift");
                                            if (jsonMarketGift.length() > 0) {
                                                insertMarketGift(jsonMarketGift);
                                            }
                                            JSONArray jsonTravel_mode = json_inner_array.getJSONArray("travelling_modes");
                                            if (jsonTravel_mode.length() > 0) {
                                                dm.deleteTravellingmode();//Delete table if data available in array
                                                insertTravellingModes(jsonTravel_mode);
                                            }
                                            JSONArray jsonLeave = json_inner_array.getJSONArray("leave");
                                            if (jsonLeave.length() > 0) {
                                                dm.deleteAllLEaveTypes();//Delete table if data available in array
                                                insertLeave(jsonLeave);
                                            }

                                            JSONArray jsonWorking_status = json_inner_array.getJSONArray("working_status");
                                            if (jsonWorking_status.length() > 0) {
                                                dm.deleteAllworkingstatus();
                                                insertWorkingStatus_demo(jsonWorking_status);
                                            }

                                            JSONArray jsonDaily_schedule = json_inner_array.getJSONArray("daily_schedule");
                                            if (jsonDaily_schedule.length() > 0) {
                                                dm.deletetable("daily_reporting");
                                                insert_daily_schedule_demo(jsonDaily_schedule);
                                            }

                                            JSONArray jsonworking_With = json_inner_array.getJSONArray("working_with");
                                            if (jsonworking_With.length() > 0) {
                                                dm.deletetable("Working_With_Status");
                                                insertWorkingWith_demo(jsonworking_With);
                                            }

                                            JSONArray jsonRole = json_inner_array.getJSONArray("role");
                                            if (jsonRole.length() > 0) {
                                                dm.deleteAllRole();//Delete table if data available in array
                                                insertRole(jsonRole);
                                            }

                                            JSONArray jsonTracking_Constant = json_inner_array.getJSONArray("tracking_constants");
                                            if (jsonTracking_Constant.length() > 0) {
                                                insertTrackingTimeSlot_demo(jsonTracking_Constant);
                                                insertTrackingInterval_demo(jsonTracking_Constant);
                                            }

                                            // Unlike LoadLoginData, this branch sets only the
                                            // 11:00 alarm and opens no other screen.
                                            if (Integer.valueOf(constants_status) == 1) {
                                                dm.deleteAllConstants();//Delete table if data available in array
                                                setTrackingDistanceNotificationAlarm2(context);
                                                setTrackingAlarm();
                                                dm.deleteAllUrlUser();
                                                ContentValues values = new ContentValues();
                                                values.put("user", name);
                                                values.put("pass", pass);
                                                values.put("imei", imei);
                                                values.put("user_id", user_id);

                                                long done = dm.InsertData("UserName_Return", values, "id");
                                                if (done > 0) {
                                                    Log.e("Login", "Data inserted123");
                                                }

                                                insertUserDetail(context, name, pass, imei);
                                                Generate_Notification.getInstance(NewLoginActivity.this).GenerateNotification();
                                                dialogdata.dismiss();
                                                String getCon = String.valueOf(context);
                                                String getCon2 = String.valueOf(context);
                                                String getHomeToLogin = Constants.getPrefrence(context, "HometoLogin");
                                                String getHomeToLogin2 = Constants.getPrefrence(context, "HometoLogin");

                                                Log.e("LoginActivity", "HometoLogin=" + getHomeToLogin);
                                                Log.e("LoginActivity", "Context=" + getCon);

                                                Constants.customToast(context, "Data has been updated successfully", 0);
                                                Constants.setPrefrence(context, "HometoLogin", "");


                                            }

                                        }

                                    }
                                }
                            }
                        }
                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    dialogdata.dismiss();
                    e.printStackTrace();
                    Log.e("LoginActivity112", "exception==" + e.getMessage());
                    Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
                } finally {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    msg.setData(bundle);
                }
            } else {
                try {
                    // A null answer closes the dialog and shows a toast.
                    dialogdata.dismiss();
                    Toast.makeText(context, "No record Found", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    dialogdata.dismiss();
                    e.printStackTrace();
                    Log.e("LoginActivity112", "exception==" + e.getMessage());
                    Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
                } finally {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    msg.setData(bundle);
                }
            }
        }

        /**
         * Each row has its own try, so a bad row is skipped and the rest still go in. The id is
         * stored as the integer ss_id.
         */
        private void insertDealerss(JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject ob = array.getJSONObject(i);
                    if (ob != null) {
                        int dealer_ss_id = Integer.valueOf(ob.getString("id"));
                        String dealer_ss_name = ob.getString("name");
                        cv.clear();
                        cv.put("ss_id", dealer_ss_id);
                        cv.put("ss_name", dealer_ss_name);
                        dm.InsertData("dealer_ss", cv, "ss_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Loads the user's data after a successful login
    private class LoadLoginData extends AsyncTask<String, Void, String> {

        private Context context;
        private ProgressDialog dialogdata;
        String name = "", pass = "", imei = "";

        LoadLoginData(Context context, String name, String pass, String imei) {
            this.context = context;
            // The dialog is built in the constructor. onPreExecute sets its message, layout and
            // non-cancelable state.
            dialogdata = new ProgressDialog(this.context);
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected String doInBackground(String... params) {
            // POSTs the update_data_v32 URL built by CheckLogin, on the worker thread.
            return SimpleHTTPConnection.sendByPOST(params[0]);
        }

            @Override
            protected void onPostExecute(String result) {
                result = result.trim();
                String dbdate = null, dbtime = null, syncstatus = null;
                String constants_flag = null, userid = "";
                String beat_fetch = null, location_fetch = null, product_fetch = null;
                String webview_url = null;
                String retrieved = null, mtdtarget, mtdachiviet, isMTPEnabled;

                try {
                    if (result != null) {
                        // Replaces the shared json field. The date and time for constants_flag
                        // come from one Calendar instant.
                        json = new JSONObject(result);
                        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                        // hh gives the 12-hour clock with no AM/PM marker.
                        SimpleDateFormat time = new SimpleDateFormat("hh:mm:ss");
                        Calendar calobj = Calendar.getInstance();
                        dbdate = date.format(calobj.getTime());
                        dbtime = time.format(calobj.getTime());
                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No record Found", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (json != null) {
                        JSONArray jArray = null;
                        try {
                            jArray = json.getJSONArray("result");

                            // only the first entry carries the login settings
                            for (int i = 0; i < 1; i++) {

                                JSONObject json_data = jArray.getJSONObject(i);
                                String webviewstatus = "";

                                dm.DeleteAllData();

                                // Despite its name, userid holds the response value, which decides
                                // below whether the reload runs.
                                userid = json_data.getString("response");

                                user_id = json_data.getString("user_id");

                                retrieved = json_data.getString("person_role");

                                syncstatus = json_data.getString("sync_status");
                                // The text null and an empty string both become "0".
                                if (syncstatus.equals("null")) {
                                    syncstatus = "0";
                                } else if (syncstatus.isEmpty()) {
                                    syncstatus = "0";
                                }

                                constants_flag = json_data.getString("constant_status");

                                // These defaults are overwritten by the reads below. A missing key
                                // throws instead of keeping them.
                                String callwise_reportingstatus = "0",
                                        dalilysales_summary_status = "0",
                                        track_at_sale = "0",
                                        mtp_confirm_required = "0", mtp_extended_status = "0", mtp_buffer_days = "0", edittextfieldstatus;
                                boolean is_junior;

                                callwise_reportingstatus = json_data.getString("callwise_reporting_status");
                                dalilysales_summary_status = json_data.getString("dalilysales_summary_status");
                                edittextfieldstatus = json_data.getString("debug_on");
                                track_at_sale = json_data.getString("track_at_sale");
                                mtp_confirm_required = json_data.getString("mtp_confirm_required");
                                mtp_extended_status = json_data.getString("mtp_extended_status");
                                is_junior = json_data.getBoolean("is_junior");
                                mtp_buffer_days = json_data.getString("mtp_buffer_days");

                                // dealer_id_fetch, beat_id_delete and retailer_increment_id are
                                // read only to require them. Each must be present, or the settings
                                // block fails.
                                json_data.getString("dealer_id_fetch");
                                dealer_delete_ids = json_data.getString("dealer_id_delete");
                                retailer_delete_ids = json_data.getString("retailer_id_delete");
                                beat_fetch = json_data.getString("beat_id_fetch");
                                json_data.getString("beat_id_delete");

                                String dob = json_data.getString("dob");
                                String desgination = json_data.getString("designation");
                                String emp_id = json_data.getString("emp_id");
                                String email = json_data.getString("email");
                                String full_person_name = json_data.getString("full_person_name");
                                String zone = json_data.getString("zone");
                                String state = json_data.getString("state");
                                String zone_id = json_data.getString("zone_id");
                                String person_contact = json_data.getString("person_contact");

                                location_fetch = json_data.getString("location_id_fetch");
                                location_delete_ids = json_data.getString("location_id_delete");
                                product_fetch = json_data.getString("product_id_fetch");
                                product_delete_ids = json_data.getString("product_id_delete");

                                String person_image = json_data.getString("person_image");

                                webviewstatus = json_data.getString("webview_status");
                                webview_url = json_data.getString("webview_url");

                                json_data.getString("retailer_increment_id");

                                Log.e("LoginActivity", "person role" + "==" + retrieved);

                                mtdtarget = json_data.getString("mtd_target");
                                mtdachiviet = json_data.getString("mtd_achievement");
                                isMTPEnabled = json_data.getString("is_mtp_enabled");


                                Constants.setPrefrence(context, "User_id", user_id);
                                Constants.setPrefrence(context, "roleId", retrieved);

                                dm.Alldelete("constants_flag");
                                cv.clear();
                                ContentValues values = new ContentValues();
                                values.put("id", 1);
                                values.put("callwisereporting", callwise_reportingstatus);
                                values.put("personrole", retrieved);
                                values.put("salessummry", dalilysales_summary_status);
                                values.put("debug_on", edittextfieldstatus);
                                values.put("is_junior", Boolean.valueOf(is_junior));
                                values.put("trackatsale", track_at_sale);
                                values.put("mtpapproverequire", mtp_confirm_required);
                                values.put("mtpextended", mtp_extended_status);
                                values.put("buffurdays", mtp_buffer_days);
                                values.put("person_name", full_person_name);
                                values.put("full_name", full_person_name);
                                values.put("email", email);
                                values.put("dob", dob);
                                values.put("mobile", person_contact);
                                values.put("userId", user_id);
                                values.put("designation", desgination);
                                values.put("emp_id", emp_id);
                                values.put("state", state);
                                values.put("zone", zone);

                                values.put("mtd_target", mtdtarget);
                                values.put("mtd_achievement", mtdachiviet);

                                values.put("zone_id", zone_id);
                                values.put("image_path", person_image);
                                values.put("date", dbdate);
                                values.put("time", dbtime);
                                // webview_status must parse as an integer. A NumberFormatException
                                // reaches the outer catch.
                                values.put("webview_status", Integer.parseInt(webviewstatus));
                                values.put("webview_url", webview_url);

                                values.put("is_mtp_enabled", isMTPEnabled);
                                dm.InsertData("constants_flag", values, "id");

                                if (edittextfieldstatus.equals("1")) {

                                } else {

                                }

                            }
                        } catch (JSONException e) {
                            // A missing key closes the dialog and shows this toast. userid is then
                            // not TRUE, and nothing is reloaded.
                            dialogdata.dismiss();
                            Constants.customToast(NewLoginActivity.this, "No Record Found On Server", 2);
                            e.printStackTrace();
                        }
                        if (userid.trim().toString().equalsIgnoreCase("TRUE")) {

                            Cursor cursor = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {

                                    do {

                                        recent_bookedorder_retailerId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));

                                    } while (cursor.moveToNext());

                                    Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", recent_bookedorder_retailerId);


                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                            cursor.close();

                            // sync status 0 or 1 reloads all master data
                            int ssstatus = Integer.valueOf(syncstatus);
                            if (ssstatus == 1 || ssstatus == 0) {
                                deleteAllTablesData();

                                if (jArray != null) {

                                    for (int h = 0; h < jArray.length(); h++) {

                                        // This local json hides the shared field inside the loop.
                                        JSONObject json = jArray.getJSONObject(h);

                                        if (json != null) {

                                            JSONArray json_logged_in_town = json.getJSONArray("logged_in_town");

                                            if (json_logged_in_town.length() > 0) {
                                                dm.deleteUserTown();
                                                insertUserTown(json_logged_in_town);
                                            }
                                            JSONArray json_colleague = json.getJSONArray("colleague");
                                            if (json_colleague.length() > 0) {

                                                dm.deleteColleague();
                                                insertUserColleague(json_colleague);

                                            }
                                            JSONArray json_dealer = json.getJSONArray("dealer");
                                            if (json_dealer.length() > 0) {

                                                dm.DeleteDealer();
                                                insertDealer(json_dealer);
                                            }
                                            JSONArray json_retailer = json.getJSONArray("retailer");
                                            if (json_retailer.length() > 0) {

                                                dm.deleteAllCustomer();
                                                insertRetailer(json_retailer);
                                            }
                                            JSONArray json_payment_mode = json.getJSONArray("payment_mode");
                                            if (json_payment_mode.length() > 0) {
                                                dm.deleteAllPaymentMode();
                                                insertPaymentMode(json_payment_mode);
                                            }
                                            JSONArray json_town = json.getJSONArray("town");
                                            if (json_town.length() > 0) {

                                                dm.deleteAllTownNameList();
                                                insertTownName(json_town);
                                            }
                                            JSONArray json_product_classification = json.getJSONArray("product_classification");
                                            if (json_product_classification.length() > 0) {

                                                dm.deleteAllCLassification();
                                                insertClassification(json_product_classification);
                                            }
                                            JSONArray json_recommanded_product = json.getJSONArray("product_recommended");
                                            if (json_recommanded_product.length() > 0) {


                                                dm.deleteAllRecommendedSKU();
                                                insertRecommendedSKU(json_recommanded_product);
                                            }
                                            JSONArray json_isr_details = json.getJSONArray("isr_details");
                                            if (json_isr_details.length() > 0) {

                                                dm.deleteAllIsrUser();
                                                insertisrnamedetail(json_isr_details);
                                            }
                                            JSONArray json_scheme_value = json.getJSONArray("scheme_value");
                                            if (json_scheme_value.length() > 0) {

                                                dm.deleteAllSchemeTypes();
                                                insertSchemeValue(json_scheme_value);
                                            }

                                            JSONArray json_stock_details = json.getJSONArray("stock");
                                            if (json_stock_details.length() > 0) {

                                                dm.deleteAllStock();
                                                insertstock(json_stock_details);
                                            }
                                            JSONArray json_gift = json.getJSONArray("gift");
                                            if (json_gift.length() > 0) {

                                                dm.deleteAllGift();
                                                insertgift(json_gift);
                                            }

                                            if (beat_fetch != null) {

                                                JSONArray json_beat = json.getJSONArray("beat");
                                                if (json_beat.length() > 0) {

                                                    dm.deleteAllBeat();
                                                    insertBeat(json_beat);
                                                }
                                            }

                                            if (location_fetch != null) {

                                                JSONArray json_location = json.getJSONArray("location");
                                                if (json_location.length() > 0) {

                                                    dm.deleteAllLocation();
                                                    insertLocation(json_location);
                                                }
                                            }

                                            JSONArray json_retailer_targets = json.getJSONArray("retailer_target");
                                            if (json_retailer_targets.length() > 0) {

                                                dm.deleteAllRetailerTarget();
                                                insertRetailerTarget(json_retailer_targets);
                                            }

                                            if (product_fetch != null) {
                                                JSONArray json_product = json.getJSONArray("product");
                                                if (json_product.length() > 0) {

                                                    dm.deleteAllProduct();
                                                    dm.deleteAllProduct1();
                                                    insertProduct(json_product);
                                                }
                                            }

                                            // super_stockist goes through insertSS, which throws
                                            // on a bad row. The outer catch then skips every later
                                            // list.
                                            JSONArray json_super_stockist = json.getJSONArray("super_stockist");
                                            if (json_super_stockist.length() > 0) {
                                                dm.deleteSS();
                                                insertSS(json_super_stockist);
                                            }

                                            JSONArray json_damage_product = json.getJSONArray("damage_product");
                                            if (json_damage_product.length() > 0) {
                                                dm.deleteAlldamageCatproduct();
                                                insertDamaegProduct(json_damage_product);
                                            }

                                            JSONArray json_complaint = json.getJSONArray("complaint");
                                            if (json_complaint.length() > 0) {
                                                dm.deleteAllComplaintTypes();
                                                insertComplaint(json_complaint);
                                            }


                                            JSONArray json_non_productive_reason = json.getJSONArray("non_productive_reason");
                                            if (json_non_productive_reason.length() > 0) {
                                                dm.deleteAllNonProductive();
                                                insertNonProductive(json_non_productive_reason);

                                            }

                                            JSONArray json_return_type_reason = json.getJSONArray("return_type_reason");
                                            if (json_return_type_reason.length() > 0) {
                                                dm.deleteAllReasonType();
                                                insertReturnTypeReason(json_return_type_reason);
                                            }

                                            JSONArray json_salesreportingcategoeies = json.getJSONArray("user_category");
                                            if (json_salesreportingcategoeies.length() > 0) {
                                                dm.deleteAllFeedback_FromTypes();
                                                insertUserCatagory(json_salesreportingcategoeies);
                                            }

                                            JSONArray json_product_category = json.getJSONArray("category");
                                            if (json_product_category.length() > 0) {
                                                dm.deleteAllCat();
                                                insertProductCatagory(json_product_category);
                                            }

                                            JSONArray json_outlet_category = json.getJSONArray("outlet_categories");
                                            if (json_outlet_category.length() > 0) {
                                                dm.deleteAllOutlet_Category();
                                                insertOutlets_category(json_outlet_category);
                                            }

                                            JSONArray json_outlets = json.getJSONArray("outlets");
                                            if (json_outlets.length() > 0) {
                                                dm.deleteAllOutlet();
                                                insertOutlets(json_outlets);
                                            }

                                            JSONArray json_mtp = json.getJSONArray("mtp");
                                            if (json_mtp.length() > 0) {

                                                dm.deleteAllMTP();
                                                insertmtp(json_mtp);
                                            }


                                            JSONArray json_taskoftheday = json.getJSONArray("task_of_the_day");
                                            if (json_taskoftheday.length() > 0) {
                                                dm.deleteAllTaskoftheday();
                                                inserttaskoftheday(json_taskoftheday);
                                            }

                                            JSONArray json_ownership_master = json.getJSONArray("ownership_types");
                                            if (json_ownership_master.length() > 0) {
                                                dm.deleteAllOwnerShip();
                                                insertOwnerShipType(json_ownership_master);
                                            }

                                            JSONArray json_field_experience = json.getJSONArray("field_experience");
                                            if (json_field_experience.length() > 0) {
                                                insertFieldExperince(json_field_experience);
                                            }

                                            JSONArray json_scheme = json.getJSONArray("scheme");
                                            if (json_scheme.length() > 0) {
                                                dm.deleteAllSchemeTypes();
                                                insertScheme(json_scheme);
                                            }

                                            JSONArray json_market_gift = json.getJSONArray("market_gift");
                                            if (json_market_gift.length() > 0) {
                                                insertMarketGift(json_market_gift);
                                            }

                                            JSONArray json_travelling_modes = json.getJSONArray("travelling_modes");
                                            if (json_travelling_modes.length() > 0) {
                                                dm.deleteTravellingmode();
                                                insertTravellingModes(json_travelling_modes);
                                            }

                                            JSONArray json_leave = json.getJSONArray("leave");
                                            if (json_leave.length() > 0) {
                                                dm.deleteAllLEaveTypes();
                                                insertLeave(json_leave);
                                            }

                                            JSONArray json_working_status = json.getJSONArray("working_status");
                                            if (json_working_status.length() > 0) {

                                                dm.deleteAllworkingstatus();
                                                insertWorkingStatus_demo(json_working_status);

                                            }

                                            JSONArray json_daily_schedule = json.getJSONArray("daily_schedule");
                                            if (json_daily_schedule.length() > 0) {

                                                dm.deletetable("daily_reporting");
                                                insert_daily_schedule_demo(json_daily_schedule);

                                            }
                                            JSONArray json_working_with = json.getJSONArray("working_with");
                                            if (json_working_with.length() > 0) {

                                                dm.deletetable("Working_With_Status");
                                                insertWorkingWith_demo(json_working_with);

                                            }

                                            JSONArray json_role = json.getJSONArray("role");
                                            if (json_role.length() > 0) {
                                                dm.deleteAllRole();
                                                insertRole(json_role);
                                            }

                                            JSONArray json_tracking_constants = json.getJSONArray("tracking_constants");
                                            if (json_tracking_constants.length() > 0) {

                                                insertTrackingTimeSlot_demo(json_tracking_constants);
                                                insertTrackingInterval_demo(json_tracking_constants);

                                            }

                                            // The prospect form's lists, the juniors a lead is transferred to and the meeting forms' types.
                                            dm.DeleteTypeOfCustomer();
                                            // These lists are read with optJSONArray, so an absent
                                            // key doesn't fail the load. Each table is emptied
                                            // first, so an absent or empty list leaves it empty,
                                            // unlike the lists above.
                                            insertIdNameList(json.optJSONArray("type_of_customer"), "TypeOfCustomer", "customer_id", "name");
                                            dm.DeleteLeadType();
                                            insertIdNameList(json.optJSONArray("lead_type"), "AiplLeadType", "customer_id", "name");
                                            dm.DeleteCustomerFeedback();
                                            insertIdNameList(json.optJSONArray("customer_feedback"), "CustomerFeedback", "customer_id", "name");
                                            dm.DeleteAiplFollowUpStatus();
                                            insertIdNameList(json.optJSONArray("follow_up_status"), "AiplFollowUpStatus", "customer_id", "name");
                                            dm.DeleteAiplFollowUpStatusDetails();
                                            insertIdNameList(json.optJSONArray("follow_up_status_details"), "AiplFollowUpStatusDetails", "customer_id", "name");
                                            dm.DeleteAiplFollowUpStatusDetailsDetails();
                                            insertIdNameList(json.optJSONArray("follow_up_status_details_details"), "AiplFollowUpStatusDetailsDetails", "customer_id", "name");
                                            dm.DeleteAiplPurposeOfMeeting();
                                            insertIdNameList(json.optJSONArray("purpose_of_meeting"), "AiplPurposeOfMeeting", "customer_id", "name");
                                            dm.DeleteAiplTypeOfBusiness();
                                            insertIdNameList(json.optJSONArray("type_of_business"), "Aipl_type_of_business", "office_id", "name");
                                            dm.DeleteAiplIndustryType();
                                            insertIdNameList(json.optJSONArray("industry_type"), "Aipl_industry_type", "office_id", "name");
                                            dm.DeleteAiplJuniorData();
                                            // The junior list uses junior_id and junior_name
                                            // columns, and the meeting types use meet_id and
                                            // meet_name.
                                            insertIdNameList(json.optJSONArray("junior"), "Aipl_Junior_Data", "junior_id", "junior_name");
                                            dm.deleteAllMeetingType();
                                            insertIdNameList(json.optJSONArray("meeting_type"), "login_type_meeting", "meet_id", "meet_name");
                                            // Menus are rewritten only for arrays present in this
                                            // entry.
                                            insertMenuTables(json);

                                            // constant_status must be numeric. Only 1 stores the
                                            // credentials and moves to the next screen.
                                            int csstatus = Integer.valueOf(constants_flag);

                                            if (csstatus == 1) {
                                                dm.deleteAllConstants();

                                                // Sets the 11:00 NotifiReceiver alarm and the 19:00
                                                // AttanReceiver2 alarm, then the tracking slots.
                                                setTrackingDistanceNotificationAlarm2(context);
                                                setTrackingDistanceNotificationAlarm3(context);
                                                setTrackingAlarm();
                                                dm.deleteAllUrlUser();
                                                ContentValues cv = new ContentValues();
                                                cv.put("user", name);
                                                cv.put("pass", pass);
                                                cv.put("imei", imei);
                                                cv.put("user_id", user_id);

                                                long insertedId = dm.InsertData("UserName_Return", cv, "id");
                                                if (insertedId > 0) {
                                                    Log.e("Login", "Data inserted123");
                                                }

                                                insertUserDetail(context, name, pass, imei);
                                                // user_name takes the task's name, but password11
                                                // takes the field pswd set by the login click.
                                                Constants.setPrefrence(context, "user_name", name);
                                                Constants.setPrefrence(context, "password11", pswd);
                                                // override is reset to "0" on each full login.
                                                Constants.setPrefrence(context, "override", "0");

                                                Generate_Notification.getInstance(NewLoginActivity.this).GenerateNotification();
                                                dialogdata.dismiss();
                                                Constants.getPrefrence(context, "HometoLogin");

                                                Log.e("LoginActivity", "HometoLogin" + "=" + Constants.getPrefrence(context, "HometoLogin"));
                                                Log.e("LoginActivity", "Context" + "=" + String.valueOf(context));
                                                // An empty HometoLogin means a normal login, which
                                                // moves to the next screen. Any other value means a
                                                // refresh started elsewhere, which only shows a
                                                // toast and clears the preference.
                                                if (Constants.getPrefrence(context, "HometoLogin").equals("")) {
                                                    String formattedDate = Validation.getDate();

                                                    int attendanceCount = dm.checkAttendanceTableCount(formattedDate);
                                                    // With no attendance row today, is_mtp_enabled "1"
                                                    // opens MarkAttendanceActivity and "2" opens
                                                    // Attendance. Other values stay here.
                                                    if (attendanceCount == 0) {

                                                        Cursor cc = dm.getUserInformation();
                                                        if (cc.getCount() > 0) {
                                                            String ismtpenabled = "";
                                                            cc.moveToFirst();
                                                            ismtpenabled = cc.getString(cc.getColumnIndex("is_mtp_enabled"));
                                                            if (ismtpenabled.equals("1")) {
                                                                startActivity(new Intent(NewLoginActivity.this, MarkAttendanceActivity.class));
                                                                finish();
                                                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                                            } else if (ismtpenabled.equals("2")) {
                                                                startActivity(new Intent(NewLoginActivity.this, Attendance.class));
                                                                finish();
                                                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                                            }

                                                        }
                                                        cc.close();
                                                    } else {


                                                        Cursor cc = dm.getUserInformation();
                                                        if (cc.getCount() > 0) {

                                                            String isjunior = "";
                                                            cc.moveToFirst();
                                                            isjunior = cc.getString(cc.getColumnIndex("is_junior"));
                                                            // is_junior "0" opens NewMainActivity, and any other
                                                            // value opens the senior dashboard.
                                                            if (isjunior.equals("0")) {
                                                                cc.close();
                                                                Intent i = new Intent(context, NewMainActivity.class);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(i);
                                                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                                finish();
                                                            } else {
                                                                cc.close();
                                                                Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(i);
                                                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                                finish();
                                                            }
                                                        } else {
                                                            cc.close();
                                                        }

                                                    }

                                                } else {
                                                    Toast.makeText(NewLoginActivity.this, "Data has been updated successfully", Toast.LENGTH_LONG).show();
                                                    Constants.setPrefrence(context, "HometoLogin", "");
                                                }
                                            }

                                        }
                                    }
                                }


                            }
                        }

                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // Any uncaught error closes the dialog and shows one toast. Tables already
                    // rewritten keep their new rows.
                    dialogdata.dismiss();
                    e.printStackTrace();
                    Log.e("LoginActivity112", "exception" + "==" + e.getMessage());
                    Toast.makeText(context, "constants not loaded successfully", Toast.LENGTH_LONG).show();
                } finally {

                    Message msg = new Message();

                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    msg.setData(bundle);

                }

            }


        /**
         * The dialog is shown first, then given the custom layout on a transparent window. It
         * can't be cancelled with back.
         */
        @Override
        protected void onPreExecute() {
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            dialogdata.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialogdata.setContentView(R.layout.layout_progress_dialog);
            dialogdata.setCancelable(false);
            super.onPreExecute();
        }


        /**
         * Same row-by-row handling as the other insertDealerss: each row has its own try, so one
         * bad row is skipped.
         */
        private void insertDealerss(JSONArray jArray) {

            for (int i = 0; i < jArray.length(); i++) {

                try {
                    JSONObject jObject = jArray.getJSONObject(i);

                    if (jObject != null) {
                        int id = Integer.valueOf(jObject.getString("id"));
                        String name1 = jObject.getString("name");


                        cv.clear();
                        cv.put("ss_id", id);
                        cv.put("ss_name", name1);

                        dm.InsertData("dealer_ss", cv, "ss_id");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }

    }
    private class CheckLogin extends AsyncTask<String, Void, String> {
        private Context context;
        String name = "", pass = "", imei = "";
        private ProgressDialog dialog;

        CheckLogin(Context context, String name, String pass, String imei) {
            this.context = context;
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is built on this activity rather than on the context field.
            super.onPreExecute();
            dialog = new ProgressDialog(NewLoginActivity.this);
            dialog.setMessage("Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The login_auth URL already carries the encoded user name and password.
            String url = strings[0];
            String Data = SimpleHTTPConnection.sendByPOST(url);
            return Data;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // TRUE in any letter case closes this dialog and starts LoadLoginData with the
                // data URL. firstlogin is the value the click handler set.
                if (s != null && s.equalsIgnoreCase("TRUE")) {
                    int version_code = Variables.getApplicationVersionCode(context);
                    String version_name = Variables.getApplicationVersionName(context);
                    dialog.dismiss();

                    // Example: version name "2 beta" is sent as v_name=2%20beta. The user name and
                    // password go through encodeQueryValue.
                    String urls = Variables.main_url + "update_data_v32.php?imei=" +
                            imei + "&uname=" + encodeQueryValue(name) + "&pass=" + encodeQueryValue(pass) + "&v_code=" + version_code + "&v_name=" + version_name.replace(" ", "%20") + "&firstlogin=" + firstlogin;
                    LoadLoginData loadLoginData = new LoadLoginData(context, name, pass, imei);
                    loadLoginData.execute(urls);

                } else {
                    if (networkStatus == false) {
                        dialog.dismiss();
                        Toast.makeText(context, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                    }
                    // An exact FALSE clears both fields and shows the wrong-credentials toast.
                    if (s.equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(context, "Please Try Again , Username and Password is Incorrect.", Toast.LENGTH_LONG).show();
                    }
                    // A blank answer clears the fields and reports a slow connection.
                    if (s.trim().equals("")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(getApplicationContext(), "Internet Speed Slow Please try again later!", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private class CheckLogin1 extends AsyncTask<String, Void, String> {
        private Context context;
        String name = "", pass = "", imei = "";
        private ProgressDialog dialog;

        CheckLogin1(Context context, String name, String pass, String imei) {
            this.context = context;
            // The dialog is built in the constructor from the given context.
            dialog = new ProgressDialog(context);
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String url = strings[0];
            String Data = SimpleHTTPConnection.sendByPOST(url);
            return Data;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                String url;
                // Same checks as CheckLogin, but TRUE starts LoadLoginDataUpdate, which refreshes
                // the data without moving to another screen.
                if (s != null && s.equalsIgnoreCase("TRUE")) {
                    int version_code = Variables.getApplicationVersionCode(context);
                    String version_name = Variables.getApplicationVersionName(context);

                    url = Variables.main_url + "update_data_v32.php?imei=" +
                            imei + "&uname=" + encodeQueryValue(name) + "&pass=" + encodeQueryValue(pass) + "&v_code=" + version_code + "&v_name=" + version_name.replace(" ", "%20") + "&firstlogin=" + firstlogin;
                    dialog.dismiss();
                    LoadLoginDataUpdate loadLoginData = new LoadLoginDataUpdate(context, name, pass, imei);
                    loadLoginData.execute(url);

                } else {
                    if (networkStatus == false) {
                        dialog.dismiss();
                        Constants.customToast(NewLoginActivity.this, "Internet Connection problem", 2);
                    }
                    if (s.equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Constants.customToast(NewLoginActivity.this, "Please Try Again Username And Password Is Incorrect.", 1);
                    }
                    if (s.isEmpty()) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Constants.customToast(NewLoginActivity.this, "Internet speed slow please try again", 2);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
