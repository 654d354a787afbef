package pritalor.msell;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.CheckStatusVo;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    ContentValues cv;
    String crunt_date = "";
    Util u;
    SimpleDateFormat sdf;
    long ss;
    ConnectionDetector cd;
    DataBaseManipulate dm;
    Validation v;
    String[] startend_time_arr = null;
    EditText u_name, u_pass;
    String[] time_arr = null;
    private GoogleApiClient mGoogleApiClient;


    public void insertScheme(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                if (jsonObject != null) {
                    String id = jsonObject.getString("id");
                    String product_id = jsonObject.getString("product_id");
                    String buy_quatity = jsonObject.getString("buy_quantity");
                    String Scheme_quantity = jsonObject.getString("scheme_quantity");
                    String start_date = jsonObject.getString("start_date");
                    String end_date = jsonObject.getString("end_date");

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
                if (i == jsonarray.length()) {
                    cv.put("working_id", "1");
                    cv.put("working_name", "Self-Working");
                } else {
                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    if (jsonObject != null) {

                        String id = jsonObject.getString("id");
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
            if(jsonarray.length()>0){
                for (int i = 0; i <= jsonarray.length(); i++) {
                    cv.clear();

                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    if (jsonObject != null) {

                        String id = jsonObject.getString("id");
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

            time_arr = new String[jsonarray.length()];
            // keys are numbered from 1: tm_time1, tm_time2, ...
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject;
                jsonObject = jsonarray.getJSONObject(i);
                time_arr[i] = jsonObject.getString("tm_time" + (i + 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);

        }



    }


    public void insertTrackingTimeSlot(JSONArray jsonarray) {
        try {

            startend_time_arr = new String[jsonarray.length()];
            // keys are numbered from 1: time1, time2, ...
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject;

                jsonObject = jsonarray.getJSONObject(i);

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

            startend_time_arr = new String[2];
                JSONObject jsonObject;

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

            dm.deleteAllTrackingTime();

            if (startend_time_arr != null) {
                cv.clear();

                for (int i = 0; i < startend_time_arr.length; i++) {

                    cv.put("t1", startend_time_arr[i]);

                    dm.InsertData("trcking_time_master", cv, "id");

                    ss = dm.InsertData("startend_time", cv, "id");

                    cv.clear();
                }
            }

            String date2 = "" + sdf.format(cudate);
            cv.clear();
            cv.put("time", date2);
            dm.UpdateDataStatus("constants_tracking", cv);


        }

    }

    public void insertUserDetail(Context con, String userName, String userPass,
                                 String imei) {

        int date_count = u.getdiff();

        if (date_count == 0 || date_count > 1) {
            dm.deleteAllcheck_status();
            insert_checkstatus(crunt_date);
        }

        dm.Alldelete("userNamePass_Store_from_url");

        cv.clear();

        cv.put("user", userName);
        cv.put("pass", userPass);
        cv.put("imei", imei);

        dm.InsertData("userNamePass_Store_from_url", cv, "user");

    }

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

        long status = dm.inserting(modle);

        if (status > 0) {
            u_name.setText("");
            u_pass.setText("");
        }
    }

    public void insert_checkstatus1(String day) {

        CheckStatusVo modle = new CheckStatusVo(day);
        dm.inserting(modle);
    }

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

    private void enableGPS() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(NewLoginActivity.this)
                    .addApi(LocationServices.API).enableAutoManage(NewLoginActivity.this, this)
                    .addConnectionCallbacks(this).useDefaultAccount()
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();
        }
    }

    public void checklogindata(Context con, String u_name1, String u_pass1, String imei1) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(con);
        v = new Validation();
        dm = new DataBaseManipulate(con);
        cd = new ConnectionDetector(con);
        cv = new ContentValues();

        String url2 = Variables.main_url + "login_auth.php?imei=" + imei1
                + "&uname=" + u_name1.replace(" ", "%20") + "&pass=" + u_pass1.replace(" ", "%20");

        new CheckLogin(con, u_name1, u_pass1, imei1).execute(url2);

    }

    public void checklogindata1(Context con, String u_name1, String u_pass1, String imei1) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(con);
        v = new Validation();
        dm = new DataBaseManipulate(con);
        cd = new ConnectionDetector(con);
        cv = new ContentValues();

        String url2 = Variables.main_url + "login_auth.php?imei=" + imei1
                + "&uname=" + u_name1.replace(" ", "%20") + "&pass=" + u_pass1.replace(" ", "%20");

        new CheckLogin1(con, u_name1, u_pass1, imei1).execute(url2);

    }

}
