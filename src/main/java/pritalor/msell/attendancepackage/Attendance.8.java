package pritalor.msell.attendancepackage;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import java.util.ArrayList;
import java.util.List;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.InOutReson;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attendance screen. It loads colleague and working-status lists, checks whether the user may mark
 * in or out, and requests location, camera and storage permissions.
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    /**
     * These keys are shared by rememberMTPForToday and getUserMTPData and must stay identical in
     * both.
     */
    public static String PREFS_NAME = "mypre";
    public static String PREF_WORKING_STATUS = "working_status";
    public static String PREF_TOWN_ID = "town_id";
    public static String PREF_TOWN_NAME = "town_name";
    public static String PREF_STATE_ID = "state_id";
    public static String PREF_STATE_NAME = "state_name";
    public static String PREF_BEAT_ID = "beat_id";
    public static String PREF_BEAT_NAME = "beat_name";
    public static String PREF_MESSAGE = "message";

    String in_out_status;
    private String town_name;
    String town_id;
    String enable_status;
    private String contact_no;
    boolean str_response;


    private ProgressDialog dialog;
    private Context context;
    private DataBaseManipulate dm;
    private ApiInterface apiInterface;

    private PreviewView mcameraViewX;
    private List<String> leaveTypeName;
    private List<String> leaveTypeId;
    private List<InOutReson> inOutResonList;

    private TextView user_mtp_data_tv;

    private Spinner  leaveTypeSpinner;
    private Button atten_submit;

    String message = "";
    String response = "";
    String leaveMessage = "";
    String leaveResult = "";

    String base_url = "";
    String url_name = "";
    String company_id = "";
    String userID = "";
    String permission_status = "0";

    private ApiInterface mApiService;
    double check_in_lat = 0;
    double check_in_long = 0;



    String continousSl = "";

    private void leaveTypeSpinnerMethod() {
        // The name and id lists are parallel, so a spinner position indexes the matching id in
        // leaveTypeId.
        leaveTypeName = dm.getAllLeaveTypeSpinner();
        leaveTypeId = dm.getAllLeaveTypeIdList();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, leaveTypeName);
        leaveTypeSpinner.setAdapter(arrayAdapter);
    }
    private void leaveTypeSpinnerMethodRajoil() {
        // The stored "attendance_leave_key" value decides which leave types the NotCL queries
        // leave out. The same parallel name/id rule applies.
        String partId = Constants.getPrefrence(Attendance.this, "attendance_leave_key");
        leaveTypeName = dm.getAllLeaveTypeSpinnerNotCL(partId);
        leaveTypeId = dm.getAllLeaveTypeIdListNotCL(partId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, leaveTypeName);
        leaveTypeSpinner.setAdapter(arrayAdapter);
    }

    public void rememberMTPForToday(String workingStatus, String tId, String tName,
                                    String bId, String bName, String sId, String sName, String message) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // commit() writes synchronously, so a getUserMTPData call made right after sees these
        // values.
        editor.putString(PREF_WORKING_STATUS, workingStatus)
                .putString(PREF_TOWN_ID, tId)
                .putString(PREF_TOWN_NAME, tName)
                .putString(PREF_BEAT_ID, bId)
                .putString(PREF_BEAT_NAME, bName)
                .putString(PREF_STATE_ID, sId)
                .putString(PREF_STATE_NAME, sName)
                .putString(PREF_MESSAGE, message)
                .commit();
    }

    public void getUserMTPData() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String s = settings.getString(PREF_WORKING_STATUS, null);
        String tId = settings.getString(PREF_TOWN_ID, null);
        String tName = settings.getString(PREF_TOWN_NAME, null);
        String bId = settings.getString(PREF_BEAT_ID, null);
        String bName = settings.getString(PREF_BEAT_NAME, null);
        String sId = settings.getString(PREF_STATE_ID, null);
        String sName = settings.getString(PREF_STATE_NAME, null);
        String messagePref = settings.getString(PREF_MESSAGE, null);

        // The tour-plan lines are shown only when the stored message is exactly the empty string.
        // A non-empty stored message replaces them.
        if (s == null && "".equals(messagePref)) {
            user_mtp_data_tv.setText(Html.fromHtml("<i>You have not filled Tour Plan for today.</i>"));
        } else if (s != null && tName != null && bName != null && "".equals(messagePref)) {
            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + tName + " and Beat is " + bName + ".</i>"));
        } else if (s != null && tName != null && bName == null && "".equals(messagePref)) {
            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + tName + ".</i>"));
        } else if (!"".equals(messagePref)) {
            user_mtp_data_tv.setText(messagePref);
        }

    }

    private void checkUser() {
        String prefrence = Constants.getPrefrence(context, "User_id");
        url_name = dm.getUrlList("UPDATE_ATTENDANCE_PAGE");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        dialog = new ProgressDialog(context, R.style.DialogSlideAnim);
        dialog.setMessage("Please wait,loading data");
        dialog.setCancelable(false);
        dialog.show();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> contactListCall = apiInterface.getUpdateAttendanceShow(url_name, prefrence, company_id);
        contactListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        JsonObject asJsonObject = response.body();
                        boolean responseDataStatus = asJsonObject.get("response").getAsBoolean();
                        if (responseDataStatus) {
                            try {
                                // Stored colleagues are cleared before reinsertion so entries
                                // dropped on the server do not linger. If parsing then fails, the
                                // table stays partly filled.
                                dm.deleteColleague();
                                JsonArray jsonArray = asJsonObject.getAsJsonArray("colleague");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                    ContentValues values = new ContentValues();
                                    values.clear();
                                    values.put("userColleagueId", id);
                                    values.put("userColleagueName", name);
                                    dm.InsertData("userColleague", values, "id");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constants.customToast(context, "Error In Colleague Type", 1);
                            }

                            // This block runs even if the colleague block above failed. Each block
                            // reports its own error toast.
                            try {
                                JsonObject jsonObjectnew = asJsonObject.getAsJsonObject();
                                dm.deleteAllworkingstatus();
                                ContentValues values = new ContentValues();
                                values.put("WorkingStatusId1", "0");
                                values.put("WorkingStatusName", "SELECT");
                                // A placeholder row with id "0" and the name "SELECT" is written
                                // before the server rows, so it becomes the first entry offered by
                                // the working-status spinner.
                                dm.InsertData("WorkingStatus_table", values, "WorkingStatusId");

                                JsonArray jsonArray = jsonObjectnew.getAsJsonArray("working_status");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                    ContentValues values2 = new ContentValues();
                                    values2.clear();
                                    values2.put("WorkingStatusId1", id);
                                    values2.put("WorkingStatusName", name);
                                    dm.InsertData("WorkingStatus_table", values2, "WorkingStatusId");
                                }
                                workingWithSpinnerMethod();
                                getAttendanceStatus();
                                // The progress dialog is dismissed on every path: success, each
                                // caught error, a false response, a non-200 code, and onFailure.
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                Constants.customToast(context, "Error In Working Status", 1);
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(context, String.valueOf(code), 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, String.valueOf(code), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Sever is not responding", 1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // A network failure closes the dialog without any message to the user.
                dialog.dismiss();
                call.cancel();
            }
        });
    }

    public void permissionCheck() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Granting permissions only starts the camera. A denial does nothing beyond the
                // library's denied message.
                startCamera();
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };
        // From API 30 on, the storage permissions are not requested here. Storage access there
        // goes through the all-files settings screen in checkPermission2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            TedPermission.with(Attendance.this)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET)
                    .setDeniedMessage("If you REJECT any permission, you cannot use all services" + "\n\n" + "Please TURN ON permissions at [Settings] > [Apps] > [Permissions]")
                    .check();
        }
        else {
            TedPermission.with(Attendance.this)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
                    .setDeniedMessage("If you REJECT any permission, you cannot use all services" + "\n\n" + "Please TURN ON permissions at [Settings] > [Apps] > [Permissions]")
                    .check();
        }
    }
    private void checkPermission2(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The settings screen is opened without waiting for a result, so access is checked
            // again only on a later call.
            if (!Environment.isExternalStorageManager()){
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }

    }

    private void inOrOut() {

        inOutResonList.clear();
        Cursor cursor = dm.getuserdetails();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // userID comes from the first row of the local user details. If there are no rows,
                // the value from any earlier assignment is kept.
                userID = cursor.getString(cursor.getColumnIndex("userId"));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        mApiService = ApiClient.getClient1().create(ApiInterface.class);
        // check_in_lat and check_in_long are still 0 unless a location was stored in them before
        // this call.
        Call<JsonObject> call = mApiService.attendanceInOrOut1(userID, String.valueOf(check_in_lat), String.valueOf(check_in_long), Validation.getDate(), Validation.getTime(),company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

                // The body is turned back into text and parsed again, so the same JsonObject shape
                // is read from a fresh tree.
                String otpResponse = response.body().toString();
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(otpResponse).getAsJsonObject();
                if (object != null) {
                    str_response = object.get("response").getAsBoolean();
                    if (str_response) {
                        // A JSON null in any of these fields becomes "" rather than null.
                        in_out_status = object.get("in_out_status").isJsonNull() ? "" : object.get("in_out_status").getAsString();
                        message = object.get("message").isJsonNull() ? "" : object.get("message").getAsString();
                        town_name = object.get("town_name").isJsonNull() ? "" : object.get("town_name").getAsString();
                        town_id = object.get("town_id").isJsonNull() ? "" : object.get("town_id").getAsString();
                        enable_status = object.get("enable_status").isJsonNull() ? "" : object.get("enable_status").getAsString();
                        contact_no = object.get("contact_no").isJsonNull() ? "" : object.get("contact_no").getAsString();
                        // The submit button is shown only when the server accepts the in/out
                        // check. Otherwise it is hidden and the alert dialog explains why.
                        atten_submit.setVisibility(View.VISIBLE);
                    } else {
                        Constants.customToast(context, object.get("message") + "", 2);
                        atten_submit.setVisibility(View.GONE);
                        message = object.get("message").getAsString();
                        openDialog(message);

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    public void openDialog(String msg) {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // With cancel and outside-touch both disabled, the dialog can only be closed through its
        // two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rajvaidya_non_productive_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView icon = dialog.findViewById(R.id.title_icon);
        TextView tvTitle = dialog.findViewById(R.id.txt_dialog_title);
        TextView tvMessage = dialog.findViewById(R.id.text_dialog);
        // The button bound to btn_cancel is labelled "no" and only closes the dialog. Ok_btn is
        // labelled "REFRESH" and relaunches this screen.
        Button btn_yes = dialog.findViewById(R.id.btn_cancel);
        Button btn_no = dialog.findViewById(R.id.Ok_btn);

        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.new_syncronize));
        tvTitle.setText("Alert");
        tvMessage.setText(msg);
        btn_yes.setText(R.string.no);
        btn_no.setText("REFRESH");


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This activity is not finished here, so the refreshed instance is started on
                    // top of it.
                    Intent intent = new Intent(context, Attendance.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void checkPermission1() {
        int preCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (preCheck == PackageManager.PERMISSION_GRANTED) {
            // On API 30 and above, background location cannot be granted from the in-app prompt.
            // The user is sent to the app's settings page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                askPermissionForBackgroundUsage();
            }

        } else {
            askForLocationPermission();
        }
    }

    private void askForLocationPermission() {
        // The explanation dialog appears only when the system reports that the user refused
        // before. Cancelling it leaves the permission unrequested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("Permission Needed!")
                    .setMessage("Location Permission Needed!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create().show();

        } else {
            ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        }
    }

    private void askPermissionForBackgroundUsage() {
        // The dialog cannot be cancelled, so the user must tap OK and go to settings.
        new android.app.AlertDialog.Builder(this).setTitle("Permission Needed!").setCancelable(false).setMessage("Background Location Permission Needed for your live tracking by allowing this permission your location will be tracked when application is not in foreground!, tap \"Allow all time in the next screen\"")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // NEW_TASK lets the intent start from a Context that may not be an
                        // Activity. NO_HISTORY keeps the settings screen out of the back stack
                        // after the user returns.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                    }
                })
                .create().show();
    }
    private void requestLocationPermission() {
        // Background location is asked for only after coarse location is held. If neither is held,
        // both are requested in one call.
        boolean foreground = false, background = false;
        foreground = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (foreground) {
            background = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (background) {
                handleLocationUpdates();
            } else {
                 ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 101);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 is shared by the fine, coarse and background location requests in this
        // class, so this branch runs after any of them.
        if (requestCode == 101) {
            boolean backgroundGranted = false;
            boolean allowAllTime = false;
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so ">= 0" means
                    // granted. Only the background-location entry is read; other permissions in
                    // the same result are ignored.
                    if (grantResults[i] >= 0) {
                        // Both flags are set together here, and nowhere else.
                        backgroundGranted = true;
                        allowAllTime = true;
                    } else {
                        askPermissionForBackgroundUsage();
                    }
                }
            }
            if (backgroundGranted) {
                if (allowAllTime) {
                    handleLocationUpdates();
                } else {
                    handleForegroundLocationUpdates();
                }
            }
        }
    }


    private void handleLocationUpdates() {

        // Camera capture runs only when a preview view exists. permission_status still becomes "1"
        // either way.
        if (mcameraViewX != null) {
            takeImage();
            initializeCameraCallback();
        }

        // "1" marks location permission as handled. It starts as "0".
        permission_status = "1";
    }

    public void getLeaveCount(String leaveIDValue) {
        userID = Constants.getPrefrence(context, "User_id");
        url_name = dm.getUrlList("CHECKLEAVECOUNT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();

        // The leave count is checked against today's date as returned by Validation.getDate().
        String datecountcheck = Validation.getDate();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> contactListCall = apiInterface.getLeaveCountData(url_name, userID, company_id, leaveIDValue, datecountcheck);
        contactListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean status = jsonObject.get("response").getAsBoolean();
                        // Results are kept in fields rather than returned, because the call
                        // completes asynchronously after this method has already returned.
                        leaveResult = jsonObject.get("result").getAsString().trim();
                        leaveMessage = jsonObject.get("Message").getAsString().trim();
                        try {
                           // sl_med_cert is optional. When it is absent or unreadable, continousSl
                           // keeps its previous value.
                           continousSl =  jsonObject.get("sl_med_cert").getAsString().trim();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The server message is shown on every 200 response. A non-200 code shows
                        // nothing.
                        Constants.customToast(context, leaveMessage, 1);
                        if (!status) {
                            Constants.customToast(context, leaveMessage + "", 1);

                        }
                    }
                } catch (Exception e) {
                    Constants.customToast(context, "Problem in Count Detail !", 1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
            }


        });
    }
}
