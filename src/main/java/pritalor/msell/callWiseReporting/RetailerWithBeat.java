/*
 * Shows the dealer's beats as swipeable tabs, with the user's own beat first, plus a bottom module
 * bar, a draggable floating button and navigation links. onCreate builds everything in a fixed
 * order: first the database helper and the empty static beat list, then the checkout gate in
 * init1, then the two list passes whose order sets the tab order, then the bottom bar and the
 * pager. On every resume the activity checks automatic time and GPS again and refreshes the static
 * battery and GPS status fields. Several dialogs finish the activity when confirmed, so a checkout
 * made today or a failed network call lets the user leave the screen with one tap.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.createbeat.CreateBeatActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.fragments.BeatFragment;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetailerWithBeat extends AppCompatActivity {

    private ConnectionCheck connectionCheck;


    //list of beatname
    public static ArrayList<HashMap<String, String>> beatNameList;
    /**
     * Holds the values for the checkout row that is written when the attendance reply reports a
     * checkout time. A new instance is made for each such row.
     */
    ContentValues cv;
    private String beatName;
    FloatingActionButton floatingBtn;

    DataBaseManipulate db;
    Context mCtx;
    /**
     * Dealer id read from preferences in onCreate. Both list passes query beats with it.
     */
    String Dealer_id;
    /**
     * The user's own beat id from preferences. Both list passes compare each row's _id against it,
     * so the user's beat becomes the first tab and is left out of the other tabs.
     */
    String beat = "";
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    /**
     * Number of module rows loaded by prepareDataList2. It is later used as the grid span count.
     */
    int count = 0;
    /**
     * Refreshed as a string from the battery percentage on every resume. Because it is public
     * static, it can be read without an instance.
     */
    public static String battery_status;
    /**
     * Set on every resume: "1" when the GPS provider is off and "0" when it is on.
     */
    public static String gps_status;
    LinearLayout homeLayout, meLayout, outletVisitLayout, teamReportLayout;
    RecyclerView recyclerViewNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        mCtx = RetailerWithBeat.this;
        floatingBtn = findViewById(R.id.floatingBtn);
        homeLayout = findViewById(R.id.home_layout);
        meLayout = findViewById(R.id.me_layout);
        outletVisitLayout = findViewById(R.id.outlet_visit_layout);
        teamReportLayout = findViewById(R.id.team_report_layout);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView pagetitle = (TextView) findViewById(R.id.custom_title);
        pagetitle.setText(R.string.beat_name);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        // The database helper must exist before init1 and the list passes below, because they all
        // query it.
        db = new DataBaseManipulate(RetailerWithBeat.this);
        // Because the field is static, a fresh list is made on each onCreate. Otherwise it could
        // still hold beats from an earlier instance of the activity.
        beatNameList = new ArrayList<>();
        Dealer_id = Constants.getPrefrence(mCtx, "DEALERID");

        //getting beatid of user
        beat = Constants.getPrefrence(mCtx, "BEATID");
        connectionCheck = new ConnectionCheck();
        ConnectionCheck.isConnected(RetailerWithBeat.this);

        // Runs the checkout gate before the tabs are built. Its dialog and its network call do not
        // hold back the rest of onCreate, because the dialog shows without blocking and the
        // request is enqueued.
        init1();
        //prepare list of names of beats
        prepareListData1(Dealer_id);
        // Must run after prepareListData1, which clears the list and adds the user's beat. This
        // pass then appends the other beats after it. If the two calls were swapped, the clear
        // would drop these beats.
        prepareListData(Dealer_id);

        recyclerViewNavigation =  findViewById(R.id.botto_nav_recycler);
        // recyclerViewNavigation has to be assigned first, because this call ends by setting the
        // grid adapter on it.
        prepareDataList2();

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab);
        View view = LayoutInflater.from(this).inflate(R.layout.tabviewpager, viewGroup, false);
        viewGroup.addView(view);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);


        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Makes one tab per map in beatNameList, in list order, titled by beat_name. Each tab uses
        // BeatFragment with no argument bundle. An empty list gives a pager with no tabs.
        for (int i =0; i< beatNameList.size(); i++){
            pages.add(FragmentPagerItem.of(beatNameList.get(i).get("beat_name"),BeatFragment.class));
        }


        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        viewPagerTab.setSelectedIndicatorColors(Color.YELLOW);
        // setViewPager reads the adapter that is already set on the pager, so the adapter is
        // attached first.
        viewPagerTab.setViewPager(viewPager);

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dashboard chosen from the stored user row. If the cursor is empty,
                // nothing opens.
                Cursor cursor = db.getUserInformation();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String is_junior = cursor.getString(cursor.getColumnIndex("is_junior"));
                    // An is_junior value of "0" opens NewMainActivity, and any other value opens
                    // SeniorDashBoardActivity. The cursor is closed in every branch before the
                    // next screen starts.
                    if (is_junior.equals("0")) {
                        cursor.close();
                        Intent intent2 = new Intent(mCtx, NewMainActivity.class);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                    } else {
                        cursor.close();
                        Intent intent2 = new Intent(mCtx, SeniorDashBoardActivity.class);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    }
                } else {
                    cursor.close();
                }
            }
        });
        teamReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, this shows the network alert, whose OK button finishes this
                // activity. When online, it opens the reports screen.
                int result = ConnectionCheck.isConnected(mCtx);
                if (result == NetworkUtils.TYPE_NOT_CONNECTED) {
                    showNetworkAlert();
                } else {
                    // Clears any custom date and sets module id "10" in preferences before
                    // ReportsActivity starts, since that activity gets no extras.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", "10");
                    Intent intent2 = new Intent(mCtx, ReportsActivity.class);
                    mCtx.startActivity(intent2);
                }
            }
        });
        meLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RetailerWithBeat.this, ProfileActivity.class));

            }
        });

        outletVisitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Lets the button be dragged by finger. On DOWN, dX is the gap between the view's x and
        // the raw touch x. For example, a view at x 100 touched at raw x 130 gives dX = -30. On
        // MOVE to raw x 200, the view moves to x 170, so the grab point stays under the finger.
        floatingBtn.setOnTouchListener(new View.OnTouchListener() {
            float dX;
            float dY;
            int lastAction;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - motionEvent.getRawX();
                        dY = view.getY() - motionEvent.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        view.setY(motionEvent.getRawY() + dY);
                        view.setX(motionEvent.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    case MotionEvent.ACTION_UP:
                        // Shows the toast only when no MOVE came between DOWN and UP, so a drag
                        // never counts as a tap.
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            Toast.makeText(RetailerWithBeat.this, "Clicked!", Toast.LENGTH_SHORT).show();

                        break;

                    default:
                        // Other actions are not consumed. DOWN, MOVE and UP return true, so the
                        // button keeps getting the rest of the gesture.
                        return false;
                }
                return true;
            }
        });


    }

    private void init1() {
// Runs only when getUrlName returns the key string itself for ORDER_RESTRICTION_AFTER_CHECKO. If a
// checkout row is stored, its status date is compared with Validation.getDate, and a match opens
// the blocking dialog. If there is no row, the server is asked for attendance, and it may store
// such a row.
if (db.getUrlName("ORDER_RESTRICTION_AFTER_CHECKO").equals("ORDER_RESTRICTION_AFTER_CHECKO")) {
    Cursor checkoutCursor = db.getCheckoutCount();
    // Only whether any row exists matters. The cursor is closed before the result is used.
    boolean hasCheckout = checkoutCursor.moveToFirst();
    checkoutCursor.close();
    if (hasCheckout) {
        String currentDate = db.getCheckoutStatus();
        String systemDate = Validation.getDate();
        if (currentDate.equals(systemDate)) {
            //already checked out today, so no order
            dialoge("You can't take order after the Checkout");
        }
    } else {
        // Both bounds come from Validation.getDate, so the report range is a single day.
        String date3 = Validation.getDate();
        String date4 = Validation.getDate();
        attendanceDataToShow(date3, date4);
    }
}
    }

    //adds all beats of the dealer other than the user's own beat
    private void prepareListData(String dealerId) {
        // Reads rows in cursor order. An exception while reading is printed and keeps the beats
        // added so far. The cursor is closed either way.
        Cursor cursor = db.checkfilter_location1(dealerId);
        try {
            if (cursor.getCount() > 0) {

                if (cursor != null && cursor.moveToFirst()) {

                    do {
                        String beat_id = (cursor.getString(cursor.getColumnIndex("_id")));
                        String beat_name = (cursor.getString(cursor.getColumnIndex("l_name")));
                        if(!beat_id.equals(beat)) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("beat_id", beat_id);
                            hashMap.put("beat_name", beat_name);
                            beatNameList.add(hashMap);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog asks for automatic date and time when it is off. Because this is in onResume,
        // the check repeats each time the screen comes back.
        boolean isTimeAutomatic = Variables.isTimeAutomatic(mCtx);
        if (!isTimeAutomatic) {
            Variables.dialogAutomaticDateTime(mCtx);
        }


        // Prompts when GPS is off. Choosing No in that prompt finishes the activity.
        gpsEnabledCheck();
        battery_status = String.valueOf(Constants.getBatteryPercentage(mCtx));

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps_enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";

        }
    }

    private void gpsEnabledCheck() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        // The dialog can't be cancelled, so the user has to choose. Yes opens the location
        // settings screen and leaves this activity running. No cancels the dialog and finishes the
        // activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();

                        finish();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    //clears the list and adds only the beat assigned to the user, so it becomes the first tab
    private void prepareListData1(String dealerId) {

        beatNameList.clear();

        Cursor cursor = db.checkfilter_location1(dealerId);
        try {
            if (cursor.getCount() > 0) {

                if (cursor != null && cursor.moveToFirst()) {

                    do {
                        String beat_id = (cursor.getString(cursor.getColumnIndex("_id")));
                        String beat_name = (cursor.getString(cursor.getColumnIndex("l_name")));

                        // If several rows carry the user's beat id, each becomes its own leading
                        // tab. If no row matches, the list starts with the dealer's other beats.
                        if (beat_id.equals(beat)) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("beat_id", beat_id);
                            hashMap.put("beat_name", beat_name);
                            beatNameList.add(hashMap);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Chooses the next screen in this order. A whereComes preference equal to DoctorVisit, in
        // any case, goes to DistributorName. Otherwise, a help_value extra of "1" returns to
        // NewMainActivity. Otherwise Dealer opens, with a connectivity status extra only when
        // offline. Every path finishes this activity.
        String help_menu = getIntent().getStringExtra("help_value");
        String whereComes = Constants.getPrefrence(mCtx, "whereComes");
        if (whereComes.equalsIgnoreCase("DoctorVisit")) {
            Intent intent = new Intent(mCtx, DistributorName.class);
            intent.putExtra("status", "connectivity");
            startActivity(intent);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            finish();
        } else if (help_menu != null && help_menu.equalsIgnoreCase("1")) {
            Intent intent = new Intent(mCtx, NewMainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            finish();
        } else {
            if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent intent = new Intent(mCtx, Dealer.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            } else {
                Intent intent = new Intent(mCtx, Dealer.class);
                intent.putExtra("status", "connectivity");
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs each time the menu is prepared, so clearing it first keeps the items from being
        // inflated twice.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.create_beat_menu, menu);
        final MenuItem create_beat = menu.findItem(R.id.create_beat_menu);

        int module_id1 = 1;
        int module_count = db.getothermoduleId(String.valueOf(module_id1));
        if (module_count > 0) {
            create_beat.setVisible(false);
        } else {
            create_beat.setVisible(false);
        }

        // The create-beat item uses a custom action view. Taps on its button are handled by this
        // listener, which opens CreateBeatActivity.
        LinearLayout beat_ll = (LinearLayout) create_beat.getActionView();
        LinearLayout name_hide = beat_ll.findViewById(R.id.create_beat_ll);
        Button create_beat_btn = beat_ll.findViewById(R.id.create_button_btn);
        create_beat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerWithBeat.this.mCtx, CreateBeatActivity.class);
                RetailerWithBeat.this.startActivity(intent);
            }
        });

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.create_button_btn) {
            Intent intent = new Intent(mCtx, CreateBeatActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same routing as the back key.
        onBackPressed();
        return true;
    }

    private void showNetworkAlert() {
        // Builds a full-width, centred dialog with the cancel button hidden and no outside-touch
        // dismissal. OK dismisses the dialog and finishes the activity.
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView icon_image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView dialogText = (TextView) dialog.findViewById(R.id.text_dialog);
        Button leaveBtn = (Button) dialog.findViewById(R.id.btn_cancel);
        Button no_internet_OK = (Button) dialog.findViewById(R.id.Ok_btn);
        icon_image.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        dialog_title.setText("No Network Connection");
        dialogText.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        leaveBtn.setVisibility(View.GONE);
        no_internet_OK.setText("OK");
        no_internet_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void prepareDataList2() {
        // Loads app modules queried with the literal "1" into BottomNavModel items in cursor
        // order, and counts them for the grid span.
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        int user_id1 = 1;
        Cursor cursor2 = db.getAllAppModule3(String.valueOf(user_id1));
        if (cursor2.getCount() > 0) {
            if (cursor2 != null && cursor2.moveToFirst()) {
                do {
                    String module_id = cursor2.getString(cursor2.getColumnIndex("module_id"));
                    String module_name = cursor2.getString(cursor2.getColumnIndex("module_name"));
                    String module_image = cursor2.getString(cursor2.getColumnIndex("module_icon_image"));
                    BottomNavModel bottomNavModel = new BottomNavModel();
                    bottomNavModel.setModule_id(module_id);
                    bottomNavModel.setModule_name(module_name);
                    bottomNavModel.setModule_icon(module_image);
                    bottomNavModuleList.add(bottomNavModel);
                    // count is only raised here, starting from 0. For example, 4 rows give a span
                    // of 4, which puts all four items in a single row.
                    count++;

                } while (cursor2.moveToNext());
            }
        }
        if (cursor2 != null)
            cursor2.close();
        // Runs even when there are no rows. That gives an empty adapter with a span of 1.
        setBottomListViewAdapter();

    }
    private void attendanceDataToShow(String fdate, String tdate) {

        // user_id starts empty, so the User_id preference is always used.
        String user_id = "";


        if (TextUtils.isEmpty(user_id))
            user_id = Constants.getPrefrence(mCtx, "User_id");

        // The endpoint path, base URL and company id all come from the local database.
        String Url = db.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        String BASE_URL = db.getBaseUrl();
        String companyId = db.getCompanyId();
        String module_id = "1";
        String filter_type = "";

        String headervalue;
        String httpContentType = "";

        // If reading the header token throws, an empty token is sent and the content type stays
        // empty.
        try {
            headervalue = Constants.getPrefrence(mCtx, "HeaderToken");
            httpContentType = "application/json";
        } catch (Exception e) {
            headervalue = "";
            e.printStackTrace();
        }
        Retrofit mapiclient = ApiClient.getBaseClient(BASE_URL);
        final ApiInterface mApiInterface = mapiclient.create(ApiInterface.class);
        Call<JsonObject> UserReportCall = mApiInterface
                .getAttendanceToShow(Url, headervalue, httpContentType, fdate, tdate, user_id, module_id, companyId, filter_type);
        UserReportCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only a 200 reply is parsed, and any other code shows a toast. The same toast
                    // appears when the body lacks response or result, or when an entry lacks
                    // checkin_time or checkout_time, because those cases throw inside the try.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();

                        boolean responsed = jsonObject.get("response").getAsBoolean();
                        if (responsed) {
                            JsonArray result = jsonObject.get("result").getAsJsonArray();
                            if (result != null) {
                                for (int j = 0; j < result.size(); j++) {
                                    /****** check_in_time*******/
                                    String check_in_time = "";
                                    if (!result.get(j).getAsJsonObject().get("checkin_time").isJsonNull()) {
                                        check_in_time = result.get(j).getAsJsonObject().get("checkin_time").getAsString();
                                    }
                                    /****** check_out_time*******/
                                    String check_out_time = "";
                                    if (!result.get(j).getAsJsonObject().get("checkout_time").isJsonNull())
                                        check_out_time = result.get(j).getAsJsonObject().get("checkout_time").getAsString();

                                    // Each entry with a checkout time stores a local check_out row
                                    // with the current date and time, then opens the blocking
                                    // dialog. init1 finds that stored row on a later launch and
                                    // compares it with today's date.
                                    if (!check_out_time.isEmpty()) {
                                        cv = new ContentValues();
                                        cv.put("date", Validation.getDate());
                                        cv.put("time", Validation.getTime());
                                        db.InsertData("check_out", cv, null);

                                        dialoge("You can't take order after the Checkout");
                                    }
                                }
                            }

                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure, this shows a toast and also the blocking dialog, whose
                // OK button finishes the activity.
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", Toast.LENGTH_LONG);
                dialoge("Please check you internet");
            }
        });
    }
    public void dialoge(String text) {
        // Shows a warning with the given text that can't be cancelled by back or outside touch. OK
        // dismisses the dialog and finishes the activity. The second button, labelled No, only
        // dismisses it and leaves the screen open.
        final Dialog dialog1 = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.takeordwarning);
        TextView tv = (TextView) dialog1.findViewById(R.id.text_dialog);
        tv.setText(text);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog1.getWindow().setAttributes(lp);
        ImageView icon_image = (ImageView) dialog1.findViewById(R.id.title_icon);
        TextView dialog_title = (TextView) dialog1.findViewById(R.id.txt_dialog_title);
        TextView dialogText = (TextView) dialog1.findViewById(R.id.text_dialog);
        Button leaveBtn = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button Ok = (Button) dialog1.findViewById(R.id.Ok_btn);
        icon_image.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.new_syncronize));
        dialog_title.setText(R.string.alert);

        leaveBtn.setText(R.string.no);
        Ok.setText(R.string.ok);
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                finish();
            }
        });
        leaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.show();



    }
    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // count is the span count. With no module rows it stays 0, and the span is 1, as
        // GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Keeps up to one cached item view per module, so scrolled-off items can be shown again
        // without binding them again.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

}
