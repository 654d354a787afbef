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

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    private static final int MY_PERMISSIONS_REQUEST_CAMERA=1;
    static final int REQUEST_LOCATION = 101;
        EditText u_name,u_pass;
        Context context;

        Call<JsonPrimitive> callloginauth;
        ConnectionCheck connectionCheck;
        DataBaseManipulate dm;
        Validation v;
        SimpleDateFormat sdf;
        ContentValues cv;
        Util u;
        String imei;
        String crunt_date = "";
        PendingIntent data_intent;
        LocationManager locationManager;
        private GoogleApiClient mGoogleApiClient;
        Button login_submit;
        String dealer_delete_ids = null;
        String retailer_delete_ids = null;
        String location_delete_ids = null;
        String product_delete_ids = null;
        String user_id = "";
        String beat_delete_ids = null;
        ConnectionDetector cd;
        JSONObject json;

    private ApiInterface mApiService;
        SharedPreferences.Editor editor;
        SharedPreferences sharedpref;
        String recent_bookedorder_retailerId = "";
        boolean is_junior;
        String prod_id = "";
        ACProgressFlower progressDoalog;
        long ss;
    private Toolbar toolbar;
    private TextView tv_toolbar_text;
    boolean networkStatus = true;
    String name,pswd,firstlogin = "";
    String[] startend_time_arr = null;
    String[] time_arr = null;
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(pritalor.msell.R.layout.login_activity);
            initVariable();
            checkAndroidVersion();
            this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                this.enableGPS();
            }
            ComponentName receiver = new ComponentName(context, ReadyReciever.class);
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

            login_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        if (networkInfo == null) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.setContentView(pritalor.msell.R.layout.dialog);
                            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                            Window window = dialog.getWindow();
                            lp.copyFrom(window.getAttributes());
                            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            ImageView image = (ImageView) dialog.findViewById(pritalor.msell.R.id.title_icon);
                            TextView title_name = ((TextView) dialog.findViewById(pritalor.msell.R.id.txt_dialog_title));
                            TextView text = (TextView) dialog.findViewById(pritalor.msell.R.id.text_dialog);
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
                                    ContentValues values = new ContentValues();
                                    values.put("date", Validation.getDate());
                                    values.put("time", Validation.getTime());
                                    dm.InsertData("track_internet_cancel", values, "id");
                                    String correct_user = null,correct_pass = null;
                                    try {
                                        if (dm.check_user_pass().getCount() > 0) {
                                            Cursor data = dm.check_user_pass();
                                            if (data != null) {
                                                if (data.moveToFirst()) {
                                                    do {
                                                        correct_user = data.getString(data.getColumnIndex("user"));
                                                        correct_pass = data.getString(data.getColumnIndex("pass"));
                                                    } while (data.moveToNext());
                                                }
                                                data.close();
                                                if(correct_user!=null && correct_pass!=null){
                                                    name = u_name.getText().toString().trim();
                                                    pswd = u_pass.getText().toString().trim();
                                                    if (name.equals(correct_user) && pswd.equals(correct_pass)) {
                                                        crunt_date = Validation.getDate();
                                                        if(dm.checkAttendanceTableCount(crunt_date)==0){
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
                                                            }
                                                        }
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
                                                        if (date1.compareTo(date2) > 0) {
                                                            values.clear();
                                                            values.put("status", 0);
                                                            dm.UpdateDataStatus("trcking_time_master", values);
                                                            values.clear();
                                                            values.put("time", crunt_date);
                                                            dm.UpdateDataStatus("constants_tracking", values);
                                                        }
                                                    } else {
                                                        u_name.setText("");
                                                        u_pass.setText("");
                                                        Toast.makeText(getApplicationContext(), "Incorrect Username Or Password,Login Again", Toast.LENGTH_LONG).show();
                                                    }
                                                }else{
                                                    Toast.makeText(context, "Please Connect to Internet First Time,Login Again", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(context, "Please Connect to Internet First Time,Login Again", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception ep) {
                                        ep.printStackTrace();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                            return;
                        }
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            name = u_name.getText().toString().trim();
                            pswd = u_pass.getText().toString().trim();
                            try {
                                String correct_user = null, correct_pass = null;
                                if (dm.check_user_pass().getCount() > 0) {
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
                                    checklogindata(context,name,pswd,u.imei());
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
                                if (dm.check_user_pass().getCount() > 0) {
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
                                    checklogindata(context,name,pswd,u.imei());
                                    createAccount(getString(pritalor.msell.R.string.app_name), pswd, "authtoken");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        SDCardLocation.SD(e);
                    }
                }
            });
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {

            Log.i("LoginActivity", "GoogleApiClient connected");


            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            status.startResolutionForResult(NewLoginActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            //ignore error
                        }
                    }
                }
            });


        }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
    }

}
