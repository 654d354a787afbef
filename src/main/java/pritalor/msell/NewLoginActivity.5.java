package pritalor.msell;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.Dealer;
import pritalor.msell.modelpackage.LocationVo;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.receiver.AttanReceiver;
import pritalor.msell.receiver.AttanReceiver2;
import pritalor.msell.receiver.NotifiReceiver;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.tracking.trackingDistanceReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    ACProgressFlower progressDoalog;
    ConnectionDetector cd;
    Context context;
    EditText u_name, u_pass;
    SimpleDateFormat sdf;
    DataBaseManipulate dm;
    Validation v;
    ContentValues cv;
    Util u;
    long ss;
    Call<JsonPrimitive> callloginauth;
    private ApiInterface mApiService;
    String imei;
    PendingIntent data_intent;
    public void setTrackingDistanceNotificationAlarm(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            String tt = dm.getLastTrack().trim();
            String[] arr = tt.split(":");


            cCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
            cCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
            cCalendar.set(Calendar.SECOND, Integer.parseInt(arr[2]));
            cCalendar.set(Calendar.MILLISECOND, 0);
            AlarmManager trackself = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            long time = cCalendar.getTimeInMillis() + 3 * 60 * 1000;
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

    //  for attandance at starting time
    public void setAttandanceNotificationAlarm(Context context) {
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
            trackself.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  end attandance notification
    public void setCheckoutNotificationAlarm(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            String tt = dm.getLastTrack().trim();
            String[] arr = tt.split(":");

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

    public void setAttNotificationAlarm1(Context context) {
        try {
            // set current dates and time
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.set(Calendar.HOUR_OF_DAY, 9);
            cCalendar.set(Calendar.MINUTE, (45));
            cCalendar.set(Calendar.SECOND, 00);
            cCalendar.set(Calendar.AM_PM, 00);
            Intent myIntent = new Intent(NewLoginActivity.this, AttanReceiver.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                data_intent = PendingIntent.getBroadcast(NewLoginActivity.this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                data_intent = PendingIntent.getBroadcast(NewLoginActivity.this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager backgroundManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            backgroundManager.setRepeating(AlarmManager.RTC_WAKEUP, cCalendar.getTimeInMillis(), 60000L * 30L, data_intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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

    public void createAccount(String userID, String email, String token) {
        Account account = new Account(userID, getString(R.string.account_type));
        AccountManager am = AccountManager.get(this);
        am.addAccountExplicitly(account, email, null);
        am.setAuthToken(account, "full_access", token);
        final String authority = "pritalor.msell";
        ContentResolver.setIsSyncable(account, authority, 1);
        ContentResolver.setSyncAutomatically(account, authority, true);
        Bundle bundle =  new Bundle();
        long freqCustomerData = 3600L; // 1 hour in seconds
        ContentResolver.addPeriodicSync(account, authority, bundle, freqCustomerData);
        ContentResolver.requestSync(account, authority, bundle);
    }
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

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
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
                        String responsee = response.body().toString();
                        JsonObject jsonObject = response.body();
                        if (jsonObject.getAsJsonObject().get("response").getAsString().equals("TRUE")) {
                            //  get his dealer
                            JsonArray jsonArray_dealer =  jsonObject.getAsJsonArray("dealer");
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
                    t.printStackTrace();
                    call.cancel();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void loginValidation() {
        if (ConnectionCheck.isConnected(context) != NetworkUtils.TYPE_NOT_CONNECTED
                && !u_name.getText().toString().trim().isEmpty()
                && !u_pass.getText().toString().trim().isEmpty()) {
            loginAuth();
        }
    }

    public void loginAuth() {
        final String str_username = u_name.getText().toString();
        final String str_password = u_pass.getText().toString();

        progressDoalog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        progressDoalog.show();

        mApiService = ApiClient.getClient().create(ApiInterface.class);
        callloginauth = mApiService.login_auth(str_username,str_password,u.imei());
        callloginauth.enqueue(new Callback<JsonPrimitive>() {
            @Override
            public void onResponse(Call<JsonPrimitive> call, Response<JsonPrimitive> response) {
                String response_session= response.body().toString();
                if (response_session.equals("true")) {
                    if(callloginauth!=null && callloginauth.isExecuted()){
                        callloginauth.cancel();
                    }
                    signinData(str_username, str_password);
                } else {
                    Constants.customToast(context, "Please contact  to support team", 2);
                }
            }

            @Override
            public void onFailure(Call<JsonPrimitive> call, Throwable t) {
                t.printStackTrace();
                callloginauth.cancel();
            }
        });
    }
}
