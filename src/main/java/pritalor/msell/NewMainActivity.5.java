package pritalor.msell;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    public static String PREFS_NAME = "mypre";
    public static String PREF_BEAT_ID = "beat_id";
    public static String PREF_BEAT_NAME = "beat_name";
    public static String PREF_MESSAGE = "message";
    public static String PREF_STATE_ID = "state_id";
    public static String PREF_STATE_NAME = "state_name";
    public static String PREF_TOWN_ID = "town_id";
    public static String PREF_TOWN_NAME = "town_name";
    public static String PREF_WORKING_STATUS = "working_status";
    public static Context mCtx;
    String imei = "";
    String designation = "";
    boolean is_application_use = false;
    String date_time = "";

    private ApiInterface apiInterface;
    private Util u;
    private ACProgressFlower dialog;
    private Dialog versionUpdateDialog;
    public static DataBaseManipulate db;
    public static GetSyncData syncdata;

    TextView header_achievement_point;
    private TextView headerTextVersion1;
    TextView userLastSync;

    private TextView user_mtp_data_tv;

    /**
     * This is static, so it depends on mCtx and syncdata having been assigned before it is called.
     * The dialog can be closed only by its two buttons.
     */
    public static void SyncImageData() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView dialogText = (TextView) dialog.findViewById(R.id.text_dialog);

        // btnOk is the layout's cancel button and is labelled No. btnCancel is the layout's OK
        // button, is labelled Yes, and starts the image sync.
        Button btnOk = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnCancel = (Button) dialog.findViewById(R.id.Ok_btn);


        dialogIcon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.new_syncronize));
        dialogTitle.setText(R.string.sync_image);
        dialogText.setText(R.string.do_you_want_sync_image);
        btnOk.setText(R.string.no);
        btnCancel.setText(R.string.yes);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());


                    long bytesAvailable;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        // The cast to long in the else branch must come before the multiply,
                        // because int math would overflow: 4,096-byte blocks times 1,000,000 free
                        // blocks is 4,096,000,000, which is past the int range.
                        bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                    } else {
                        bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                    }
                    // Integer division rounds down to whole megabytes. For example, 20,971,519
                    // bytes becomes 19 MB, which falls under the 20 MB limit and blocks the sync.
                    long megAvailable = bytesAvailable / (1024 * 1024);
                    Log.i("", "Available MB : " + megAvailable);
                    if (megAvailable < 20) {
                        Toast.makeText(mCtx, "Please delete some internal memory", Toast.LENGTH_LONG).show();
                    } else {
                        // get() waits for the image task to finish before the dialog is dismissed
                        // below. The returned result is not read.
                        String result = syncdata.new GetImageResponseTask().execute().get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                dialog.dismiss();
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // db is rebuilt on every resume before any request helper runs, because each of them reads
        // the company id and base URL from it.
        db = new DataBaseManipulate(mCtx);

        // getCheckForMtp only enqueues the request and returns. So getUserMTPData shows the plan
        // stored by an earlier response, and today's response refreshes the preferences later.
        getCheckForMtp();
        getUserMTPData();

        try {

            if (!Variables.isTimeAutomatic(mCtx)) {
                Variables.dialogAutomaticDateTime(mCtx);

            }
            Validation.getDate();
            db.getCompanyId();

            designation = Constants.getPrefrence(mCtx, "designation");
            Constants.getPrefrence(mCtx, "designation_id");
            // This re-creates the options menu now that the designation has been read.
            invalidateOptionsMenu();
            String compnayId = db.getCompanyId();
            int network_type = ConnectionCheck.isConnected(NewMainActivity.this);
            if (network_type == NetworkUtils.TYPE_NOT_CONNECTED) {
                user_mtp_data_tv.setVisibility(View.GONE);

                // When offline, only company "61" is shut out with a blocking dialog. Other
                // companies continue with cached data.
                if (compnayId.equals("61")) {
                    Constants.customToast(mCtx, "Please connect to internet", 2);
                    notuseupdateUpdate("Please connect your internet");
                }

            } else {
                try {
                    Cursor v_cur = db.checkforsyncupdate();
                    // A full sync runs only when the database reports pending rows. A failure here
                    // is caught so that the update checks below still run.
                    if (v_cur.getCount() > 0) {
                        syncdata.syncAllData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getCheckForUpdate();
                getNewCheckForUpdate();
            }

            try {
                date_time = Constants.getPrefrence(mCtx, "sync_date_time");
                userLastSync.setText(Html.fromHtml("<strong>" + "Last Sync : " + "</strong>" + date_time));

                String current_time = Constants.getTime();
                // This blocks use only for company "61", only once the current time passes the
                // "21:00:00" comparison, and only if today's use has not been approved.
                if (compnayId.equals("61") && Constants.compareTime(current_time, "21:00:00") && !is_application_use) {
                    Constants.customToast(mCtx, "After 9 Pm you will be not able to mark attendance and use application", Toast.LENGTH_LONG);
                    notuseupdateUpdate("After 9 Pm you will be not able to mark attendance and use application");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This dialog cannot be cancelled and has no button, so it blocks the screen until code
     * dismisses it. It is kept in versionUpdateDialog so that getCheckForApplicationNotUse can
     * close it. A later versionUpdate call replaces that reference.
     */
    private void notuseupdateUpdate(String message) {
        versionUpdateDialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.activity_not_use_application);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        TextView message_tv = (TextView) versionUpdateDialog.findViewById(R.id.not_use_tv);
        message_tv.setText(message);

    }

    private void getCheckForMtp() {
        String login_user_id = Constants.getPrefrence(this, "User_id");
        String current_date = Validation.getDate();
        String compnayId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getMtpUserUpdate(login_user_id, current_date, compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    // The body must carry a boolean "response". When it is false, nothing is
                    // stored and the cached plan stays as it was.
                    boolean response_status = mResponseObject.get("response").getAsBoolean();
                    if (response_status) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                int lgth;
                                // "date" holds the plan rows, and only the first entry is read. An
                                // empty array clears the stored plan instead.
                                lgth = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().size();
                                if (lgth > 0) {
                                    try {
                                        String workingStatus = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("work_status").getAsString();
                                        int townIdTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("town_id").getAsInt();
                                        String townNameTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("town").getAsString();

                                        int beatIdTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("beat_id").getAsInt();
                                        String beatNameTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("beat").getAsString();

                                        int stateIdTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("state_id").getAsInt();
                                        String stateNameTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("state").getAsString();
                                        String remarksTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("message").getAsString();
                                        // The ids arrive as JSON ints but are stored as strings,
                                        // because every preference key is read back with
                                        // getString.
                                        rememberMTPForToday(workingStatus, String.valueOf(townIdTxt), townNameTxt, String.valueOf(beatIdTxt), beatNameTxt, String.valueOf(stateIdTxt), stateNameTxt, remarksTxt);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Empty strings overwrite the plan stored on an earlier day,
                                    // so yesterday's town and beat do not carry over.
                                    rememberMTPForToday("", "", "", "", "", "", "", "");
                                    user_mtp_data_tv.setText(R.string.you_not_filled);
                                }

                            }

                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();

            }
        });
    }




    private void getCheckForPoint() {
        String login_user_id = Constants.getPrefrence(mCtx, "User_id");
        String app_version = String.valueOf(Variables.getApplicationVersionCode(mCtx));
        String app_version_name = Variables.getApplicationVersionName(mCtx);
        String compnayId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        String incentiveBaseUrl = db.getUrlList("INCENTIVE_CALCULATION");

        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getEarnedPointsUserShow(incentiveBaseUrl, login_user_id, compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only HTTP 200 updates the header. Any other code leaves the previous text in
                // place.
                if (response.code() == 200) {
                    JsonObject mResponseObject = response.body();
                    if (mResponseObject != null) {
                        boolean response_status = mResponseObject.get("response").getAsBoolean();
                        if (response_status) {
                            String levelName = mResponseObject.get("level_name").getAsString();
                            String levelResult = mResponseObject.get("level_result").getAsString();

                            // The text shows as level name and result, for example "Silver: 450".
                            header_achievement_point.setText(levelName + ": " + levelResult);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    private void getCheckForUpdate() {
        String login_user_id = Constants.getPrefrence(this, "User_id");
        String app_version = String.valueOf(Variables.getApplicationVersionCode(mCtx));
        String app_version_name = Variables.getApplicationVersionName(mCtx);
        String compnayId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        // The version code is turned into a string above and parsed back to an int for this call.
        Call<JsonObject> call = apiInterface.getForceFullyUpdate(login_user_id, Integer.parseInt(app_version), app_version_name, compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    final String versionUpdateCheck = mResponseObject.get("force_status").getAsString();

                    int accountStatus = mResponseObject.get("status").getAsInt();
                    int attendanceStatus = mResponseObject.get("attendance_status").getAsInt();
                    String imeiNumber = mResponseObject.get("imei_number").getAsString();
                    final String deviceImei = u.imei();

                    Log.d("qwertyuiopiu", imeiNumber + ",,," + deviceImei);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A device IMEI mismatch takes precedence, and the forced update is
                            // offered only when the IMEIs match, compared case-insensitively.
                            if (!deviceImei.equalsIgnoreCase(imeiNumber)) {
                                showWarningDialog();
                            } else {
                                // A force_status of exactly "1" opens the update dialog, which
                                // cannot be cancelled.
                                if (versionUpdateCheck.equals("1")) {
                                    versionUpdate();
                                }
                            }
                        }
                    });

                    // Any account status other than 1 logs the user out, whether or not the IMEI
                    // check above passed.
                    if (accountStatus != 1) {
                        Logout_User();
                        headerTextVersion1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    private void showWarningDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.imageIcon);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView dialogText = (TextView) dialog.findViewById(R.id.textMessage);

        AppCompatButton btnOk = (AppCompatButton) dialog.findViewById(R.id.buttonYes);

        dialogIcon.setImageDrawable(getResources().getDrawable(R.drawable.baseline_warning_24));
        dialogTitle.setText("Warning");
        dialogText.setText("Your user name already logged in another device so, you are not allow to access");
        btnOk.setText("OK");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning is dismissed before logging out, and the back button cannot skip it.
                dialog.dismiss();
                Logout_User();
            }
        });
        dialog.show();
    }

    private void getCheckForApplicationNotUse() {
        String login_user_id = Constants.getPrefrence(this, "User_id");
        String app_version = String.valueOf(Variables.getApplicationVersionCode(mCtx));
        String app_version_name = Variables.getApplicationVersionName(mCtx);
        String compnayId = db.getCompanyId();
        apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getApplicationNotUse(login_user_id, Constants.getDate(), compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    boolean check_status = mResponseObject.get("response").getAsBoolean();
                    if (check_status) {


                        // is_application_use becomes true only here. Until then, the after-21:00
                        // check in onResume still blocks company "61".
                        is_application_use = true;
                        try {
                            // The catch also covers the case where versionUpdateDialog is still
                            // null because no blocking dialog has been created yet.
                            if (versionUpdateDialog.isShowing()) {
                                versionUpdateDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        notuseupdateUpdate("Not Authorize to work today");
                    }


                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    private void versionUpdate() {
        versionUpdateDialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.version_update_view);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        Button btnOk = (Button) versionUpdateDialog.findViewById(R.id.update_version_btn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                // The dialog closes after the store is opened. If the update is skipped, the next
                // resume check shows it again.
                versionUpdateDialog.dismiss();
            }
        });
    }

    // Stores today's tour plan details in shared preferences

    public void rememberMTPForToday(String work_status, String work_town_id, String work_town, String work_beat_id, String work_beat, String work_state_id, String work_state, String work_message) {

        SharedPreferences sharedPreferences = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);


        // commit() writes synchronously, so a getUserMTPData call right after this sees the new
        // values.
        sharedPreferences.edit()
                .putString(PREF_WORKING_STATUS, work_status)
                .putString(PREF_TOWN_ID, work_town_id)
                .putString(PREF_TOWN_NAME, work_town)
                .putString(PREF_BEAT_ID, work_beat_id)
                .putString(PREF_BEAT_NAME, work_beat)
                .putString(PREF_STATE_ID, work_state_id)
                .putString(PREF_STATE_NAME, work_state)
                .putString(PREF_MESSAGE, work_message)
                .commit();

    }

    public void getUserMTPData() {

        SharedPreferences sharedPreferences = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String workingStatus = sharedPreferences.getString(PREF_WORKING_STATUS, null);
        String townId = sharedPreferences.getString(PREF_TOWN_ID, null);
        String townIdName = sharedPreferences.getString(PREF_TOWN_NAME, null);
        String beatId = sharedPreferences.getString(PREF_BEAT_ID, null);
        String beatIdName = sharedPreferences.getString(PREF_BEAT_NAME, null);

        String stateId = sharedPreferences.getString(PREF_STATE_ID, null);
        String stateIdName = sharedPreferences.getString(PREF_STATE_NAME, null);
        String remarks = sharedPreferences.getString(PREF_MESSAGE, null);


        // Keys read as null only before anything has been stored. rememberMTPForToday stores empty
        // strings, not null, so after an empty plan these checks see "" rather than null.
        if (workingStatus == null && "".equals(remarks)) {

            user_mtp_data_tv.setText(Html.fromHtml("<i>You have not filled Tour Plan for today.</i>"));
        } else if (workingStatus != null && townIdName != null && beatIdName != null && "".equals(remarks)) {

            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + townIdName + " and Beat is " + beatIdName + ".</i>"));
        } else if (workingStatus != null && townIdName != null && beatIdName == null && "".equals(remarks)) {

            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + townIdName + ".</i>"));
        } else if (!"".equals(remarks)) {
            user_mtp_data_tv.setText(remarks);
        }

        pieChartData(townId);
    }
}
