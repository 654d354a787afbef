package pritalor.msell.attendancepackage;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import pritalor.msell.NEWMTP.Mtp;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.CheckStatusVo;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Attendance screen that validates the day's working status, location and photo, stores a row in
 * attendance_store_table, then moves to the user's home dashboard. Both submit methods run their
 * checks in the same order, and each failed check returns after a toast without writing anything.
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {



    private Spinner work_status;
    private  String status_str = "",leaveName, workingStatusType, working_With_str = "",leaveID = "",attenordailyrprt,location = "",workingWithColleagueId,check_mcc_mnc_lac_cellId = "";
    private EditText remark;
    private File _capturedImageFile = null;
    private TextView geoAddressTextView;

    String area_of_work_id = "";
    private DataBaseManipulate dm;
    private String leaveTypeSelectedId = "";
    double check_in_lat = 0.0 , check_in_long = 0.0;

    private Util u;
    private Context context;
    private String postPath = "";
    String battery_status = "";
    String gps_status = "", company_id="";
    String image = "";
    String cityId = "", zone_id = "";



    /**
     * Saves a leave-style attendance entry, where an optional file path goes to leave_image in
     * place of a required photo. workingStatusType must be non-null before this is called, because
     * the equals call below is outside the try block.
     */
    public void submitLeaveData() {
        // "SELECT" is the spinner's placeholder, so nothing is stored until a real status is
        // chosen.
        if (!workingStatusType.equals("SELECT")) {

            String postPathText = "";

            // postPath may be null, and then an empty string is stored as leave_image.
            if (postPath != null) {
                postPathText = postPath.toString();
            }

            if (area_of_work_id == null || area_of_work_id.isEmpty()) {
                area_of_work_id = "";
            }

            // A latitude or longitude of exactly 0.0 counts as no GPS fix, so the user must get a
            // fix before the geocoding and insert below run.
            if (check_in_lat == 0.0 || check_in_long == 0.0) {
                Constants.customToast(this, "Plaese change your GPS setting to high accuracy.",2);
                return;

            }

            if (check_in_lat != 0.0 && check_in_long != 0.0) {
                // The geocoded address is shown to the user and also saved in the row's location
                // column. An empty address stops the submission.
                location = Constants.getGeoLocationAddress(this,check_in_lat,check_in_long);
                geoAddressTextView.setText(location);

                if (geoAddressTextView.getText().toString().isEmpty() &&
                        geoAddressTextView.getText().toString().equals("")) {

                    Constants.customToast(context, "Image Captured Please Press Submit Button Again !", 0);

                    return;
                }
            }

            String working_WithColleague = "";

            // A colleague id is only stored for statuses where the user is working. For ABSENT,
            // LEAVE, HOLIDAY and WEEKLY OFF, colleague_id stays empty.
            if(!(workingStatusType.equals("ABSENT") || workingStatusType.equals("LEAVE") || workingStatusType.equals("HOLIDAY") || workingStatusType.equals("WEEKLY OFF")))
            {
                working_WithColleague  = workingWithColleagueId;
            }


            String from_date = "";
            String to_date = "";

            String remarkText = remark.getText().toString();
            // from_date and to_date are both today, so the stored leave covers a single day.
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            String imei = u.imei();


            // Only company_id "43" requires a remark. Other companies may submit with an empty
            // remark.
            if (company_id.equals("43")) {

                if(remarkText.isEmpty())
                {
                    Constants.customToast(this, "Please fill remark first!",2);

                    return;

                }
            }

            // orderid is the 14-digit yyyyMMddHHmmss timestamp followed directly by User_id. For
            // example, user 17 gives a 16-character id, and two submissions by the same user
            // within one second get the same id.
            String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) +
                    "" + Constants.getPrefrence(this, "User_id");

            try {

                String attn_date = Validation.getDate();
                String   attn_time1 = Validation.getTime();
                String attn_id = Validation.getDate_deleteRecord();
                long res = -1;


                // When daily reporting is switched on, the remark and working-with values go to
                // the daily_* columns, and work_status, remark and working_with are left empty.
                if(Constants.getPrefrence(context,"dailyreporting_attendence").equals("1")){

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", "");
                    cv.put("remark", "");
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("image", "");
                    cv.put("orderid", str);
                    cv.put("location", location);
                    cv.put("working_with", "");
                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", working_With_str);
                    cv.put("daily_remark", remarkText);
                    cv.put("delete_status", "");
                    cv.put("daily_status", "0");
                    cv.put("images_status", "");
                    cv.put("leave_id", leaveID);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("activity_name", "Attendance");




                }else {

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", status_str);
                    cv.put("remark", remarkText);
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("leave_image", postPathText);
                    cv.put("orderid", str);
                    cv.put("location", location);
                    // An empty working-with list is replaced by "0,". This also changes the field
                    // itself, so later submissions in this activity start from "0,".
                    if (working_With_str.equalsIgnoreCase("")) {
                        working_With_str = "0,";
                    }
                    cv.put("working_with", working_With_str);
                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", "");
                    cv.put("daily_remark", "");
                    cv.put("delete_status", "0");
                    cv.put("daily_status", "");
                    cv.put("leave_image_status", "0");
                    cv.put("leave_id", leaveID);
                    cv.put("leave_type_id", leaveTypeSelectedId);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("from_date",from_date);
                    cv.put("to_date",to_date);
                    cv.put("area_of_work",area_of_work_id);
                    cv.put("activity_name", "Attendance");



                    res = dm.InsertData("attendance_store_table", cv, "id");


                }


                // The follow-up steps below run only when the insert returned a row id greater
                // than 0.
                if (res > 0) {

                dm.insertStatusOfSyncData();
                // Setting syncStatus1 to "false" marks that there is local data still waiting to
                // be synced.
                Constants.setPrefrence(context, "syncStatus1", "false");

                // This compares against the spinner's display text "Leave", not the upper-case
                // workingStatusType used above.
                if(work_status.getSelectedItem().toString().equals("Leave")) {

                    dm.updateLeaveValueStatus(leaveID);
                }

                ContentValues cv = new ContentValues();
                cv.put("AppdeliveryDate", "2016-Sept-10");

                dm.InsertData("Appdelivery",cv,"AppdeliveryId");

                Constants.customToast(this, attenordailyrprt + " Submitted.",0);
                remark.setText("");

                //---------------add a day to the next checkstatus date
                String d = Validation.getDate();
                // Parsing assumes Validation.getDate returns yyyy-MM-dd. If a ParseException is
                // thrown, da stays null and is still passed to addDays.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date da = null;
                try {
                    da = sdf.parse(d);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                da = Mtp.DateUtil.addDays(da, 1);
                String date_new = "";
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                date_new += sdf1.format(da);
                CheckStatusVo vo = new CheckStatusVo(date_new);

                dm.update_checkstatus(vo);

                SharedPreferences snedshare = getSharedPreferences("getprefrance", MODE_PRIVATE);
                SharedPreferences.Editor editor =snedshare.edit();
                // commit writes synchronously, so "override" is already "0" before the next
                // activity starts.
                editor.putString("override","0");
                editor.commit();

                Cursor cur = dm.getUserInformation();
                // With no user row, no navigation happens and this activity stays open.
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    // An is_junior value of "0" goes to NewMainActivity, and any other value goes
                    // to SeniorDashBoardActivity.
                    if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Intent in = new Intent(getApplicationContext(), NewMainActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        // CLEAR_TOP removes any activities above an existing instance of the
                        // target, and finish() takes this screen off the back stack.
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    } else {

                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Intent in = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                }
            } else {
                Constants.customToast(this, "Attendance Not Submitted.",1);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }



        } else {
            Constants.customToast(this, "Please select working status.",2);
        }


    }







    /**
     * Saves the day's attendance. Unlike submitLeaveData, a captured photo is required, and
     * city_id and zone_id are also stored. workingStatusType must be non-null before this is
     * called.
     */
    public void submitAttendance()
    {


        if (!workingStatusType.equals("SELECT")) {

            // The photo's file path, not its content, is stored in the image column.
            if(_capturedImageFile!=null){
                image = _capturedImageFile.toString();}
            else {
                image = "";
            }

            if (area_of_work_id == null || area_of_work_id.isEmpty()) {
                area_of_work_id = "";
            }

            // Same no-fix rule as in submitLeaveData: a coordinate of exactly 0.0 blocks the
            // submission before geocoding.
            if (check_in_lat == 0.0 || check_in_long == 0.0) {
                Constants.customToast(this, "Please change your GPS setting to high accuracy.",2);
                return;

            }


            if (check_in_lat != 0.0 && check_in_long != 0.0) {
                location = Constants.getGeoLocationAddress(this,check_in_lat,check_in_long);
                geoAddressTextView.setText(location);

                if (geoAddressTextView.getText().toString().isEmpty() &&
                        geoAddressTextView.getText().toString().equals("")) {
                    Constants.customToast(this, "No " + leaveName + " available !!!",2);

                    return;
                }
            }



            String working_WithColleague = "";

            if(!(workingStatusType.equals("ABSENT") || workingStatusType.equals("LEAVE") || workingStatusType.equals("HOLIDAY") || workingStatusType.equals("WEEKLY OFF")))
            {
                working_WithColleague  = workingWithColleagueId;
            }


            String from_date = "";
            String to_date = "";

            // The photo check comes after the GPS and address checks, so the user may have to
            // press submit again once the capture has finished.
            if(image.equals("") && image.isEmpty()){

                Constants.customToast(context, "Image Captured Please Press Submit Button Again !", 0);

              return;
            }

            String remarkText = remark.getText().toString();
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            String imei = u.imei();


            if (company_id.equals("43")) {

                if(remarkText.isEmpty())
                {
                    Constants.customToast(this, "Please fill remark first!",2);

                    return;

                }
            }

            // The orderid format is the same as in submitLeaveData: the timestamp followed by
            // User_id.
            String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) +
                    "" + Constants.getPrefrence(this, "User_id");

            try {

                String attn_date = Validation.getDate();
                String   attn_time1 = Validation.getTime();
                String attn_id = Validation.getDate_deleteRecord();
                long res = -1;



                if(Constants.getPrefrence(context,"dailyreporting_attendence").equals("1")){

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", "");
                    cv.put("remark", "");
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("image", "");
                    cv.put("orderid", str);
                    cv.put("location", location);
                    cv.put("working_with", "");
                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", working_With_str);
                    cv.put("daily_remark", remarkText);
                    cv.put("delete_status", "");
                    cv.put("daily_status", "0");
                    cv.put("images_status", "");
                    cv.put("leave_id", leaveID);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("activity_name", "Attendance");
                    cv.put("city_id", cityId);
                    cv.put("zone_id", zone_id);


                }else {

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", status_str);
                    cv.put("remark", remarkText);
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("image", image);
                    cv.put("orderid", str);
                    cv.put("location", location);
                    // An empty working-with list is stored as "0,", and the field keeps that value
                    // afterwards.
                    if (working_With_str.equalsIgnoreCase("")) {
                        working_With_str = "0,";
                    }
                    cv.put("working_with", working_With_str);

                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", "");
                    cv.put("daily_remark", "");
                    cv.put("delete_status", "0");
                    cv.put("daily_status", "");
                    // images_status is set to "0" for the new photo. In the daily-reporting branch
                    // it is left empty.
                    cv.put("images_status", "0");
                    cv.put("leave_id", leaveID);
                    cv.put("leave_type_id", leaveTypeSelectedId);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("from_date",from_date);
                    cv.put("to_date",to_date);
                    cv.put("area_of_work",area_of_work_id);
                    cv.put("activity_name", "Attendance");
                    cv.put("city_id", cityId);
                    cv.put("zone_id", zone_id);


                    res = dm.InsertData("attendance_store_table", cv, "id");


                }




                if (res > 0) {

                dm.insertStatusOfSyncData();
                Constants.setPrefrence(context, "syncStatus1", "false");

                    // These resets happen only after a successful insert. A failed insert leaves
                    // checkOutTimeServer and the other flags unchanged.
                    Constants.clearpreference(context,"checkOutTimeServer");
                    Constants.setPrefrence(context,"BatteryOptimization","On");
                    Constants.setPrefrence(context,"follow_up_status","0");

                if(work_status.getSelectedItem().toString().equals("Leave")) {

                    dm.updateLeaveValueStatus(leaveID);
                }

                ContentValues cv = new ContentValues();
                cv.put("AppdeliveryDate", "2016-Sept-10");

                dm.InsertData("Appdelivery",cv,"AppdeliveryId");

                    Constants.customToast(this, attenordailyrprt + " Submitted.",0);
                remark.setText("");

                //---------------add a day to the next checkstatus date
                String d = Validation.getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date da = null;
                try {
                    da = sdf.parse(d);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                // The next checkstatus date is tomorrow, taken from Validation.getDate plus one
                // day and written back as yyyy-MM-dd.
                da = Mtp.DateUtil.addDays(da, 1);
                String date_new = "";
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                date_new += sdf1.format(da);
                CheckStatusVo vo = new CheckStatusVo(date_new);

                dm.update_checkstatus(vo);

                SharedPreferences snedshare = getSharedPreferences("getprefrance", MODE_PRIVATE);
                SharedPreferences.Editor editor =snedshare.edit();
                editor.putString("override","0");
                editor.commit();

                Cursor cur = dm.getUserInformation();
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        // birthday_status and holiday_status are set to "1" here but not in
                        // submitLeaveData.
                        Constants.setPrefrence(context, "birthday_status", "1");
                        Constants.setPrefrence(context, "holiday_status", "1");
                        Intent in = new Intent(getApplicationContext(), NewMainActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    } else {

                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Constants.setPrefrence(context, "birthday_status", "1");
                        Constants.setPrefrence(context, "holiday_status", "1");
                        Intent in = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                }
            } else {

                        Constants.customToast(this, "Attendance Not Submitted.",1);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }



        } else {
            Constants.customToast(this, "Please select working status.",2);
        }

    }
}
