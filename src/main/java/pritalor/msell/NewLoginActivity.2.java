package pritalor.msell;
import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.GoogleApiClient;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.flightMode.FlightModeReceiver;
import pritalor.msell.modelpackage.Dealer;
import pritalor.msell.modelpackage.LocationVo;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login screen that also fills the local tables from server JSON arrays, one insert method per
 * table, and schedules the periodic FlightModeReceiver broadcast.
 */
public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    Button login_submit;
    EditText u_name, u_pass;
    ConnectionDetector cd;
    Context context;
    SharedPreferences sharedpref;
    DataBaseManipulate dm;
    Validation v;
    ContentValues cv;
    private TextView tv_toolbar_text;
    private Toolbar toolbar;
    SimpleDateFormat sdf;
    Util u;
    ConnectionCheck connectionCheck;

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

        int readImsi = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int bootCompleted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        int writeExt = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int wakeLock = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int readCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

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
            ActivityCompat.requestPermissions(this, ListPermission.toArray(new String[ListPermission.size()]), 1);
            return false;
        }
        return true;
    }

    /*
     * Initialization of variable
     * */

    private void initVariable() {

        toolbar = findViewById(R.id.toolbar);
        tv_toolbar_text = findViewById(R.id.tv_toolbar_text);
        tv_toolbar_text.setText(getResources().getString(R.string.msell_text));
        tv_toolbar_text.setTextColor(getResources().getColor(R.color.WHITE));
        //Set toolbar for this screen
        setSupportActionBar(toolbar);
        context = this;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(this);
        v = new Validation();
        dm = new DataBaseManipulate(context);
        cv = new ContentValues();
        login_submit = (Button) findViewById(R.id.login_btn);
        u_name = (EditText) findViewById(R.id.username_edit);
        u_pass = (EditText) findViewById(R.id.password_edit);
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

    /* This method is for deleting all records in table by lasttime call parameters
     * */

    String retailer_delete_ids = null, location_delete_ids = null, product_delete_ids = null, beat_delete_ids = null;

    /**
     * Each ids value equal to "0" skips its table. A null value is not "0", so delete_entries is
     * still called with null for any list never assigned.
     */
    private void deleteAllTablesData() {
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
                    String id = dataObject.getString("id").trim();
                    String name = dataObject.getString("name").trim();

                    // cv is one field shared by most insert methods. Clearing it for each row
                    // stops columns of an earlier row or table from leaking into this insert.
                    // Because it is shared, these methods must not run at the same time on
                    // different threads.
                    cv.clear();
                    cv.put("userTownId", id);
                    cv.put("userTownName", name);

                    dm.InsertData("userTown", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in user town");
            Toast.makeText(getApplicationContext(), "Record not found for User Town, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // #User Colleague Module........................................................................

    public void insertUserColleague(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                if (dataObject != null) {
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
                    String town_name = dataObject.getString("lname").trim();
                    String town_id = dataObject.getString("lid").trim();

                    // Integer.valueOf throws NumberFormatException for empty or non-numeric ids.
                    // The id is trimmed first because surrounding spaces would also fail.
                    int s_id = Integer.valueOf(D_id);
                    Dealer dealer = new Dealer(s_id, nam, "");

                    cv.clear();
                    cv.put("id", Integer.valueOf(dealer.getID()));
                    cv.put("DealerName", dealer.getName());
                    cv.put("ss_id", dealer.getssid());
                    cv.put("town_name", town_name);
                    cv.put("town_id", town_id);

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
                    String B_id = dataObject.getString("id").trim();
                    String B_Name = dataObject.getString("name").trim();
                    String S_id = dataObject.getString("dealer_id").trim();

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

}
