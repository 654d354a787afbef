package pritalor.msell;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.Activity.FollowUpActivity;
import pritalor.msell.Activity.WebViewActivity;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.login.LoginMainActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that, on each start, runs the follow-up, birthday, holiday, mock-location and
 * battery checks, and holds the static helpers for logout and manual sync.
 */
public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * The static helpers below use db, syncdata and mCtx, so these must be assigned before any of
     * them is called.
     */
    public static DataBaseManipulate db;
    public static GetSyncData syncdata;
    public static Context mCtx;
    String followUpStatus = "";
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;
    RecyclerView recyclerViewNavigation;
    String company_id = "";
    String batteryClickStatus = "", mockLocationClickStatus = "", msg = "";
    Button english_lang, hindi_lang, addGujrati_btn;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    int count1 = 0;
    private Dialog mDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // This local instance shadows the static db, so everything in onStart uses a fresh
        // DataBaseManipulate.
        DataBaseManipulate db = new DataBaseManipulate(NewMainActivity.this);
        String current_date = Validation.getDate();

        // The follow-up prompt appears only when company_id equals "252"; it starts as an empty
        // string in this class.
        if (company_id.equalsIgnoreCase("252")) {
            followUpStatus = Constants.getPrefrence(mCtx, "follow_up_status");
            // The prompt shows only while the preference is "0". Both buttons store "1", so it
            // appears once until the preference is set back.
            if (followUpStatus.equalsIgnoreCase("0")) {
                final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
                alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert_dialog.setContentView(R.layout.dialog_followup_status);
                // The dialog cannot be cancelled, so the user must press a button, and the flag is
                // always written.
                alert_dialog.setCanceledOnTouchOutside(false);
                alert_dialog.setCancelable(false);
                alert_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
                layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
                layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams_menu.gravity = Gravity.CENTER;
                alert_dialog.getWindow().setAttributes(layoutParams_menu);
                Button btn_no = alert_dialog.findViewById(R.id.no_btn);
                Button btn_yes= alert_dialog.findViewById(R.id.yes_btn);
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Constants.setPrefrence(mCtx, "follow_up_status", "1");
                        alert_dialog.dismiss();

                    }
                });

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constants.setPrefrence(mCtx, "follow_up_status", "1");
                        startActivity(new Intent(mCtx, FollowUpActivity.class));
                        alert_dialog.dismiss();

                    }
                });
                alert_dialog.show();
            }

        }
        // If several holidays share the date, the loop keeps the last row's values.
        Cursor holidayData = db.getHolidayData(current_date);
        String img="", title="", holidayContent="", HolidayName="";
        if (holidayData.getCount() > 0 && holidayData.moveToFirst()) {
            do {
                img = holidayData.getString(holidayData.getColumnIndex("holiday_image")).toString().trim();
                title = holidayData.getString(holidayData.getColumnIndex("holiday_name")).toString().trim();
                holidayContent = holidayData.getString(holidayData.getColumnIndex("content")).toString().trim();
                HolidayName = holidayData.getString(holidayData.getColumnIndex("holiday_name")).toString().trim();

            } while (holidayData.moveToNext());
        }


        if (holidayData != null)
            holidayData.close();


        String username = db.getUserName();

        String userDOB = db.getUserDOB();
        String birthdayStatus = Constants.getPrefrence(mCtx, "birthday_status");
        String holidayStatus = Constants.getPrefrence(mCtx, "holiday_status");
        // A null date of birth is treated as empty so the equality checks below cannot throw.
        if(userDOB==null)
            userDOB="";

        if(!(userDOB.equalsIgnoreCase("")) && !(userDOB.isEmpty())) {
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd"); //If you need time just put specific format for time like 'HH:mm:ss'
            Date currentDate = null;
            Date dateglc = null;
            try {
                dateglc = sdformat.parse(userDOB);
                if (dateglc != null && !dateglc.equals(null)) {
                } else {
                    dateglc = null;
                }
                // If either date fails to parse, the exception is only logged and the null date
                // skips the birthday dialog.
                currentDate = sdformat.parse(current_date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The birthday dialog needs birthday_status "1" and a parsed date of birth equal to
            // current_date.
            if (!TextUtils.isEmpty(birthdayStatus) && birthdayStatus.equalsIgnoreCase("1")) {
                if (dateglc != null && currentDate != null && dateglc.compareTo(currentDate) == 0) {
                    showBirthdayDialog(username);
                }
            }
        }

        if (!TextUtils.isEmpty(holidayStatus) && holidayStatus.equalsIgnoreCase("1")) {
            if (holidayData.getCount() > 0) {
                showWinners(username, HolidayName, img);
            }
        }

        // The location permission request runs only on Android 11 (API 30) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestLocationPermission();
        }

        // A restriction counts as on only when the stored value equals its own key; an empty or
        // missing value skips the whole check.
        String url_status_mock_location = db.getUrlList("MOCKlOCATIONRESTRICTION");
        if (!TextUtils.isEmpty(url_status_mock_location) && url_status_mock_location.equalsIgnoreCase("MOCKlOCATIONRESTRICTION")) {
            // Defaults to 0 when the setting is absent. The value is stored under
            // "DeveloperOptions" and read later by showMockLocationDialog.
            int value = Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (Constants.areThereMockPermissionApps(this)) {
                mockLocationClickStatus = "true";
                Constants.setPrefrence(this, "DeveloperOptions", String.valueOf(value));
                if (!Constants.isMockLocationEnabled(this)) {
                    //Allow_Mock_Location
                    Constants.givePermissionToMockDialog(this);
                } else {
                    mockLocationClickStatus = "false";
                }
            } else {
                mockLocationClickStatus = "false";
                Constants.setPrefrence(this, "DeveloperOptions", "0");
            }
        }

        // The key is compared character for character, so it must match the stored name exactly as
        // written.
        String url_status_battery_optimization_restriction = db.getUrlName("BATTERY_OPTIMIZATION_RESTRICTI");

        String name = NewMainActivity.this.getPackageName();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        boolean ignoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(name);

        // The battery dialog opens only when the app is not exempt from battery optimization and
        // the restriction entry is present. Every other path sets batteryClickStatus to "false".
        if (!ignoringBatteryOptimizations) {
            if(TextUtils.isEmpty(url_status_battery_optimization_restriction)){
                batteryClickStatus = "false";
            }
            else if (url_status_battery_optimization_restriction.equalsIgnoreCase("BATTERY_OPTIMIZATION_RESTRICTI")) {
                batteryClickStatus = "true";
                showBatteryDialog();
            }
            else{
                batteryClickStatus = "false";
            }
        } else {
            batteryClickStatus = "false";
        }
    }

    /**
     * Returns true for any stored value other than "0".
     */
    public static boolean isMockSettingsEnabled(Context context) {
        String mocLoc = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.MOCK_LOCATION);
        return !mocLoc.equals("0");
    }

    /**
     * OK either opens developer settings and closes this screen, or ends the whole process when
     * developer options were recorded as anything other than "1".
     */
    private void showMockLocationDialog() {

        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setContentView(R.layout.alert_mock_location);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);

        final ImageView imageIcon = alert_dialog.findViewById(R.id.imageIcon);
        final TextView textTitle = alert_dialog.findViewById(R.id.textTitle);
        final TextView textMessage = alert_dialog.findViewById(R.id.textMessage);
        final AppCompatButton buttonYes = alert_dialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
        textTitle.setText(R.string.disable_your_mock_location);
        textMessage.setText(R.string.for_getting_correct_location);
        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(view -> {
            String mockLocationPref = Constants.getPrefrence(NewMainActivity.this, "DeveloperOptions");
            if (!TextUtils.isEmpty(mockLocationPref) && mockLocationPref.equals("1")) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                // NO_HISTORY keeps the settings screen out of the back stack. NEW_TASK starts it
                // in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                alert_dialog.dismiss();
            } else {
                alert_dialog.dismiss();
                // Kills this process and exits the VM; nothing after this runs.
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });

        alert_dialog.show();

    }

    /**
     * Asks the user to exempt the app from battery optimization; onStart sets batteryClickStatus
     * to "true" just before showing it.
     */
    private void showBatteryDialog() {

        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setContentView(R.layout.alert_label_editor);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);

        final ImageView imageIcon = alert_dialog.findViewById(R.id.imageIcon);
        final TextView textTitle = alert_dialog.findViewById(R.id.textTitle);
        final TextView textMessage = alert_dialog.findViewById(R.id.textMessage);
        final AppCompatButton buttonYes = alert_dialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_battery_charging_full_24));
        textTitle.setText(R.string.turn_off_battery_saver);
        textMessage.setText(R.string.for_better_performance);

        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the status is not "true", OK only dismisses the dialog.
                if (!TextUtils.isEmpty(batteryClickStatus) && batteryClickStatus.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // finish() closes this screen, so the onStart checks run again only when it is
                    // started anew.
                    finish();
                    alert_dialog.dismiss();
                } else {
                    alert_dialog.dismiss();
                }
            }
        });
        alert_dialog.show();
    }

    //Method For Show Logout Alert Dialog Box
    public static void userLogoutDialog() {
        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);

        ImageView title_icon = alert_dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = alert_dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = alert_dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = alert_dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = alert_dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.man));
        txt_dialog_title.setText(R.string.log_out_dialog);
        text_dialog.setText(R.string.do_you_really);
        btn_Cancel.setText(R.string.no);

        btn_ok.setText(R.string.yes);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Dismiss to this dialog box
                alert_dialog.dismiss();
                Logout_User();
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismiss to this dialog box
                alert_dialog.dismiss();
            }
        });

        //show the alert to user
        alert_dialog.show();
    }

    //Method for User Logout
    public static void Logout_User() {
        // Clears every entry in MyPrefs, clears "HometoLogin" through Constants, and deletes the
        // stored credentials table.
        final SharedPreferences shared = mCtx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = shared.edit();
        editor.clear();
        editor.commit();
        Constants.clearpreference(mCtx, "HometoLogin");
        db.Alldelete("userNamePass_Store_from_url");
        // The second clear and commit run after the calls above, so MyPrefs is empty when the
        // login screen opens.
        editor.clear();
        editor.commit();
        Intent intent = new Intent(mCtx, LoginMainActivity.class);
        // NEW_TASK is needed because mCtx is used as a plain Context. CLEAR_TASK with it removes
        // every screen of the old task, so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mCtx.startActivity(intent);
    }

    /**
     * Each language button saves the "locale" preference before calling setLocale, because
     * setLocale finishes and restarts this activity.
     */
    public void requestChangeLanguageDialog(){
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_change_language);
        ImageView closeBtn = mDialog.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Unlike the other dialogs, this one closes on an outside touch or through the close icon.
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams_menu.dimAmount = 0.5f;
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(layoutParams_menu);

        english_lang = mDialog.findViewById(R.id.addEnglish_btn);
        hindi_lang = mDialog.findViewById(R.id.addHindi_btn);
        addGujrati_btn = mDialog.findViewById(R.id.addGujrati_btn);
        english_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.setPrefrence(NewMainActivity.this,"locale","en");
                setLocale("en", "INDIA");
                mDialog.dismiss();
            }
        });
        hindi_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.setPrefrence(NewMainActivity.this,"locale","hi");
                setLocale("hi", "INDIA");
                mDialog.dismiss();
            }
        });
        addGujrati_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.setPrefrence(NewMainActivity.this,"locale","gu");
                setLocale("gu", "INDIA");
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Updates the resource configuration, then recreates this screen without animation so its
     * strings load in the new language.
     */
    public void setLocale(String lang, String country) {
        Locale locale = new Locale(lang, country);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // The new instance is started after finish() and reads the updated configuration.
        finish();
        startActivity(intent);
    }

    /**
     * fromD is passed unchanged to manualsyncAllData. Each call replaces
     * SeniorDashBoardActivity.dm with a new instance.
     */
    public static void SyncData(final String fromD) {
        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);
        SeniorDashBoardActivity.dm = new DataBaseManipulate(mCtx);

        ImageView title_icon = alert_dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = alert_dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = alert_dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = alert_dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = alert_dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.new_syncronize));
        txt_dialog_title.setText(R.string.sync_data);
        text_dialog.setText(R.string.do_you_want_sync);
        btn_Cancel.setText(R.string.no);

        btn_ok.setText(R.string.yes);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Cursor cursor = SeniorDashBoardActivity.dm.checkforsyncupdate();
                    // A non-empty cursor means there are records to send. Sync and the
                    // notification run only then; otherwise the user is told the data is already
                    // on the server.
                    if (cursor.getCount() > 0) {
                        syncdata.manualsyncAllData(fromD, mCtx);
                        Generate_Notification generateNotification = Generate_Notification.getInstance(mCtx);
                        generateNotification.GenerateNotification();
                    } else {
                        Constants.customToast(mCtx, "Your data is already updated on server", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alert_dialog.dismiss();
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_dialog.dismiss();
            }
        });
        alert_dialog.show();
    }

    /**
     * Builds the bottom menu from the modules returned for "1"; icons are left empty. count1 goes
     * up by one for each module row read.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor mCursor = db.getAllAppModule3("1");
        if (mCursor.getCount() > 0 && mCursor.moveToFirst()) {
            do {
                String module_id = mCursor.getString(mCursor.getColumnIndex("module_id"));
                String module_name = mCursor.getString(mCursor.getColumnIndex("module_name"));
                BottomNavModel bottomNavModel = new BottomNavModel();
                bottomNavModel.setModule_id(module_id);
                bottomNavModel.setModule_name(module_name);
                bottomNavModel.setModule_icon("");
                bottomNavModuleList.add(bottomNavModel);
                count1++;
            } while (mCursor.moveToNext());
        }

        if (mCursor != null) {
            mCursor.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "home");
        // The span count is count1, so each counted module gets its own column in a single row.
        // GridLayoutManager needs a span count of at least 1, so at least one module row must have
        // been read.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), count1));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache size equals the item count, so every menu item stays cached after it has been
        // created.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * The four social handlers differ only in the url_status extra passed to WebViewActivity: 1
     * instagram, 2 linkedin, 3 twitter, 4 facebook.
     */
    public void instagram(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 1);
        startActivity(intent);
    }

    public void linkedin(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 2);
        startActivity(intent);
    }

    public void twitter(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 3);
        startActivity(intent);
    }

    public void facebook(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 4);
        startActivity(intent);
    }

    public void privacy_policy(View view) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://vendor.example/privacy-policy.php"));
        startActivity(i);
    }

    /**
     * The company id from the database is sent as the token argument, and the ASKFORRATING entry
     * is sent as url_status.
     */
    public void getFeedbackData() {
        String User_id = Constants.getPrefrence(mCtx, "User_id");
        String token = db.getCompanyId();
        String url_status = db.getUrlList("ASKFORRATING");
        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getFeedbackData(url_status, User_id, token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // rateUs is called only for HTTP 200 with "response" equal to "true". A JSON
                    // null message becomes an empty string. Any other code shows the generic
                    // toast.
                    if (response.code() == 200) {
                        JsonObject jsdata;
                        jsdata = response.body();
                        if (jsdata.get("response").getAsString().equals("true")) {
                            msg = (jsdata.getAsJsonObject().get("message").isJsonNull() ? "" : jsdata.getAsJsonObject().get("message").getAsString());
                            rateUs(msg);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong!", 1);
                    }
                } catch (Exception e) {
                    // A missing field or body lands here and shows the same generic toast.
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong!", 1);
                  }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failure: the call is cancelled and the user is asked to check the
                // connection.
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
