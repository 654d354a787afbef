package pritalor.msell;
import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import pritalor.msell.Activity.HintActivity;
import pritalor.msell.Notification.NotificationLayoutActivity;
import pritalor.msell.Notification.UpdateAppNotificationActivity;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.senior_dashboard.AlarmHandler1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
        ,View.OnClickListener {

    /**
     * Both fields are static and shared by every instance of this activity. They must be set
     * before any method here uses them.
     */
    public static Context mCtx;
    public static DataBaseManipulate db;
    private NavigationView navigationView;
    private ApiInterface apiInterface;
    private TextView mCount;
    private ConnectionDetector cd;
    private String userUrl;
    private Handler handler;
    private int webViewStatus;
    private ACProgressFlower dialog;
    private DataModel dataModel;
    @BindView(R.id.tv_total_target_amount)
    TextView tvTotalTargetAmount;
    private String mtp_date;
    @BindView(R.id.tv_today_route)
    TextView tvTodayRoute;
    private String route;
    @BindView(R.id.tv_mtd)
    TextView tvMtd;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.sale_summary_layout)
    LinearLayout saleSummaryLayout;

    String company_id="";

    /**
     * Collects only the permissions not yet granted and requests them all in one dialog. A false
     * result means a request is pending and its outcome arrives later under request code 1. True
     * means everything is already granted.
     */
    private boolean  checkAndRequestPermissions () {

        int storagePermission_Read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int phone_Pemission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        int storagePermission_Write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int course_location_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine_location_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int camera_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int internet_connection = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int nearby_devices=ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);



        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission_Read !=  PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (phone_Pemission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (storagePermission_Write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (course_location_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fine_location_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (camera_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (internet_connection != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        // The notification permission is added to the request only on API level S and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (nearby_devices != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),1);
            return false;
        }

        return true;

    }

    private void fetchingTotalTarget() {


        Cursor curMtpCheck = db.getMtpData();
        // If no MTP row exists, mtp_date keeps whatever it held before, which is null on the first
        // call, and that value is passed to getTargetAmount.
        if (curMtpCheck.getCount() > 0) {
            curMtpCheck.moveToFirst();
            mtp_date=curMtpCheck.getString(curMtpCheck.getColumnIndex("date"));
        }
        curMtpCheck.close();

        Cursor tarGetAmnt = db.getTargetAmount(mtp_date);
        if (tarGetAmnt.getCount() >0){
            tarGetAmnt.moveToFirst();
            String targetAmount = tarGetAmnt.getString(tarGetAmnt.getColumnIndex("rd"));
            if (!targetAmount.isEmpty()){
                tvTotalTargetAmount.setText( Html.fromHtml("<strong>Target Amount: </strong>"+ targetAmount));
            } else {
                tvTotalTargetAmount.setText(Html.fromHtml("<strong>Target Amount: </strong>"+ "0.0"));
            }
        }
        tarGetAmnt.close();

        // This sets a label with no route. todayBeatRoute overwrites it only when a beat row
        // exists for today.
        tvTodayRoute.setText( (Html.fromHtml("<strong>Toaday's Route: </strong>" )));


    }


    private void checkConditionForWebReports() {

        Cursor webviewStatus = db.getWebViewStatus();
        if (webviewStatus.getCount() > 0) {
            webviewStatus.moveToFirst();
            String stringwebviewStatus = webviewStatus.getString(webviewStatus.getColumnIndex("webview_status"));
            // Integer.parseInt throws NumberFormatException on a value that isn't a plain integer.
            // Only 0 hides the web reports item, and any other number shows it.
            webViewStatus = Integer.parseInt(stringwebviewStatus);

            if (webViewStatus==0){
                navigationView.getMenu().findItem(R.id.webViewReports).setVisible(false);
            }else {
                navigationView.getMenu().findItem(R.id.webViewReports).setVisible(true);
            }



        }
        webviewStatus.close();
    }

    /**
     * Fills the route label from the stored beat rows. With no rows, the label keeps its earlier
     * text.
     */
    public void todayBeatRoute() {

        Cursor todayBeat1 = db.getTodayBeat1();
        if (todayBeat1.getCount() > 0) {
            // moveToLast takes the final row in the cursor's order, so only that row's beat is
            // shown when several exist.
            todayBeat1.moveToLast();
            route = todayBeat1.getString(todayBeat1.getColumnIndex("beat"));
            tvTodayRoute.setText( (Html.fromHtml("<strong>Today's Beat Route: </strong>" + route )));
        }
        todayBeat1.close();

    }

    /**
     * Shows a progress dialog, then fetches the sale summary for the stored user and the company
     * from the local database.
     */
    private void saleSummaryData() {

        dialog=new ACProgressFlower.Builder(this)
                .direction(100).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
        dialog.show();


        String user_id = Constants.getPrefrence(this,"User_id");
        System.out.println(user_id);

        // This local variable shadows the company_id field, so the id read here is not seen by the
        // menu code.
        String company_id = db.getCompanyId();

        apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.saleSummaryDetail(user_id,company_id);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body or a missing "response" key throws inside this block and ends up
                // in the catch, which shows the generic error. Every path dismisses the progress
                // dialog.
                try {

                    if (response.code()==200) {
                        JsonObject jsonObject = response.body();
                        Boolean  status1 = jsonObject.get("response").getAsBoolean();
                        // Only a true "response" flag makes the summary layout visible. Otherwise
                        // it keeps its previous visibility.
                        if (status1) {
                            JsonObject jobject = jsonObject.get("data").getAsJsonObject();
                            Gson gson=new GsonBuilder().create();
                            dataModel =gson.fromJson(jobject,DataModel.class);
                            tvMtd.setText( Html.fromHtml("<strong>MTD: </strong>" + dataModel.getTotal_rd()));
                            tvTarget.setText( Html.fromHtml("<strong>Target: </strong>"+dataModel.getTotal_rd()));
                            tvAchievement.setText(String.valueOf(Html.fromHtml("<strong>Achieve: </strong>"+ dataModel.getPercentage_ratio()+ "(%)")));
                            saleSummaryLayout.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Constants.customToast(NewMainActivity.this,"Data not found !",2);
                        }
                    }else{
                        dialog.dismiss();
                        Constants.customToast(NewMainActivity.this,"Something went wrong !",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(NewMainActivity.this,"Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The dialog is dismissed on network failure as well, so the spinner never stays
                // up after a failed call.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(NewMainActivity.this,"Please check your Internet",1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_sale_summary_button:
                saleSummaryData();
                break;
        }
    }

    PieChart pieChart;


    public void pieChartData(String text) {


        // Percent mode shows each slice as its share of the sum of all four entries. Counts 4, 2,
        // 2 and 4 sum to 12 and display as 33.3%, 16.7%, 16.7% and 33.3%. If all counts are zero,
        // there is no total to share.
        pieChart.setUsePercentValues(true);

        Cursor pro_count = db.getAllProductive(Validation.getDate());
        int productive_count = pro_count.getCount();

        Cursor non_pro_count = db.getAllNonProductive(Validation.getDate());
        int non_prouctive_count = non_pro_count.getCount();

        Cursor non_contact_count = db.getAllNonConContacted(Validation.getDate());
        int non_contact_cout = non_contact_count.getCount();

        Cursor total_contact_count = db.getAllProductive(Validation.getDate());
        int totaccontactount = total_contact_count.getCount();

        ArrayList text_value = new ArrayList();
        text_value.add("Productive=" + productive_count);
        text_value.add("Non-Productive=" + non_prouctive_count);
        text_value.add("Non-Contacted=" + non_contact_cout);
        text_value.add("Total Outlet=" + totaccontactount);


        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(productive_count, 0));
        entries.add(new PieEntry(non_prouctive_count, 1));
        entries.add(new PieEntry(non_contact_cout, 2));
        entries.add(new PieEntry(totaccontactount, 3));


        PieDataSet dataset = new PieDataSet(entries, "");

        PieData data = new PieData(dataset);
        // PercentFormatter appends the percent sign to the values that percent mode has already
        // scaled.
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);

        dataset.setColors(ColorTemplate.VORDIPLOM_COLORS);
        dataset.setColors(ColorTemplate.JOYFUL_COLORS);
        dataset.setColors(ColorTemplate.COLORFUL_COLORS);
        dataset.setColors(ColorTemplate.LIBERTY_COLORS);
        dataset.setColors(ColorTemplate.PASTEL_COLORS);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(30f);

        pieChart.setHoleRadius(30f);
        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);

        // Tapping the chart opens today's retailer list if an order was already booked, else the dealer list
        pieChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shop_id = Constants.getPrefrence(mCtx, "RETAILERID");
                Cursor tax_cursor = db.checkCurrentDayOrder(shop_id,Validation.getDate());
                // moveToFirst is false on an empty cursor, which sends the user to the dealer list
                // instead.
                if (tax_cursor.moveToFirst()) {
                    String dealerid = "";
                    String beat_id = "";
                    // Every row overwrites dealerid and beat_id, so the preferences receive the
                    // values of the last row the cursor returns.
                    do {
                         dealerid = tax_cursor.getString(tax_cursor.getColumnIndex("temp_pro_dealerid"));
                         beat_id = tax_cursor.getString(tax_cursor.getColumnIndex("temp_pro_beatid"));
                    }while (tax_cursor.moveToNext());
                    tax_cursor.close();
                    Constants.setPrefrence(mCtx,"DEALERID", dealerid);
                    Constants.setPrefrence(mCtx, "BEATID", beat_id);

                    Intent retailer = new Intent(mCtx, RetailerWithBeat.class);
                    startActivity(retailer);
                    Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY",
                            "TRUE");
                }else {
                    Intent beat = new Intent(mCtx, Dealer.class);
                    startActivity(beat);
                    Constants.setPrefrence(mCtx,
                            "HOME_TO_BEAT_ACTIVITY", "");
                    Constants.setPrefrence(mCtx,
                            "RECENT_BOOKEDORDER_RETAILERID", "");
                }
                tax_cursor.close();
            }
        });
    }



    public static GetSyncData syncdata;

    public void generateNotification() {

        // Casting the millisecond clock to int keeps only its low 32 bits. The value serves as the
        // request code, so each call gets its own PendingIntent instead of reusing an earlier one
        // with the same Intent.
        int numm = (int) System.currentTimeMillis();
        Intent intent = new Intent(mCtx, UpdateAppNotificationActivity.class);
        PendingIntent pendingIntent;
        // From API 31, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there. Older releases accept 0.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(mCtx, numm, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mCtx, numm, intent,
                    0);
        }
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context
                .NOTIFICATION_SERVICE);
        Notification noti = new Notification.Builder(mCtx)
                .setContentIntent(pendingIntent)
                .setContentTitle("Update App")
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText("Please update app from play store").setSmallIcon(R.drawable.msell_logo1)
                .setPriority(android.app.Notification.PRIORITY_MAX).build();


        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        noti.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 12 means a repeated call replaces the shown update notification rather than
        // stacking new ones.
        notificationManager.notify(12, noti);

    }

    public void checkAppVersion() {
        final Dialog dialog = new Dialog(NewMainActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be closed by a touch outside or by back, and the No button is hidden,
        // so Ok is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView icon_id = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView heading = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button button_no = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_yes = (Button) dialog.findViewById(R.id.Ok_btn);

        String title = "Update App";
        icon_id.setImageDrawable(getResources().getDrawable(R.drawable.man));
        heading.setText(title);
        text_dialog.setText("Please update your app from play store ");
        button_no.setText("No");
        button_yes.setText("Ok");

        button_no.setVisibility(View.GONE);

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                            ".com/store/apps/details?id=" + appPackageName)));
                }
                // The version request is sent only when a connection is detected. The store page
                // opens either way.
                if (cd.isConnectingToInternet()) {
                    userUrl = Variables.main_url + "app_version.php";
                    new AttendanceAsyncTask().execute(userUrl);
                }
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflation happens only after this call, so the items are looked up once they exist.
        super.onPrepareOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main4, menu);

        MenuItem item = menu.findItem(R.id.menu_notificationcount);
        MenuItem helpMenuItem = menu.findItem(R.id.info_help);
        final RelativeLayout relativeLayout = (RelativeLayout) item.getActionView();
        RelativeLayout rl_123 = (RelativeLayout) relativeLayout.findViewById(R.id.rl_123);
        mCount = (TextView) relativeLayout.findViewById(R.id.tv_21323e);
        handler = new Handler();

        // The help item is hidden only when company_id equals "252", ignoring case. Every other
        // value, including the initial empty string, shows it.
        if (company_id.equalsIgnoreCase("252")){
            helpMenuItem.setVisible(false);
        }else {
            helpMenuItem.setVisible(true);
        }

        // The badge shows the count once per menu creation and is not refreshed here afterwards.
        mCount.setText(String.valueOf(db.getNotificationtocheck23()));

        rl_123.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewMainActivity.this, NotificationLayoutActivity.class);

                startActivity(intent);
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.hint_app:
                Intent hintActivity = new Intent(NewMainActivity.this, HintActivity.class);
                startActivity(hintActivity);

                break;
            case R.id.info_help:

                Intent i = new Intent(this, RetailerWithBeat.class);
                i.putExtra("help_value","1");
                Constants.setPrefrence(mCtx, "module_id",
                        "3");
                startActivity(i);
                break;

            case R.id.menu_notificationcount:
                Toast.makeText(this,"update clicked",Toast.LENGTH_SHORT).show();
                break;
            case R.id.syncdata:

                // Everything below runs only when some connection type is reported. Otherwise a
                // network alert is shown and nothing is deleted.
                int check = ConnectionCheck.isConnected(this);
                if (check != NetworkUtils.TYPE_NOT_CONNECTED) {
                    try {
                        // The graph table is cleared before the location check, so it is emptied
                        // even when permission still has to be requested.
                        db.Alldelete("junior_graph_data");

                        boolean isLocationEnable = checkLocationPermission();

                        // Without location permission, the request is made under code 200 and no
                        // alarm is set. The screen still restarts below.
                        if (!isLocationEnable) {
                            ActivityCompat.requestPermissions(NewMainActivity.this,
                                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest
                                            .permission.ACCESS_FINE_LOCATION},
                                    200);
                        } else {
                            String WorkingStatus = Constants.getPrefrence(NewMainActivity.this, "AttendanceWorkingStatus");
                            // No alarm is scheduled on days the stored attendance status is LEAVE,
                            // HOLIDAY or WEEKLY OFF, compared ignoring case.
                            if (!WorkingStatus.equalsIgnoreCase("LEAVE") && !WorkingStatus.equalsIgnoreCase("HOLIDAY") && !WorkingStatus.equalsIgnoreCase("WEEKLY OFF")){
                                if (company_id.equals("241")) {
                                    // Company "241" passes 1800000, six times the 300000 used for
                                    // everyone else.
                                    AlarmHandler1 ah = new AlarmHandler1(this, 1800000);
                                    ah.setAlarm();
                                }else {
                                    AlarmHandler1 ah = new AlarmHandler1(this, 300000);
                                    ah.setAlarm();
                                }
                            }

                        }

                        // Restart the home screen without animation to show the fresh data
                        Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showNetworkAlert();


                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Returning true marks the handled items as consumed. Unknown ids go to the superclass
        // instead.
        return true;
    }


}
