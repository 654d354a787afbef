package pritalor.msell;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.NEWMTP.MTPApproval;
import pritalor.msell.NEWMTP.MTPView;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.RetailerReshuffle.RetailerReShuffleActivity;
import pritalor.msell.TravellingExpense.TravellingExpenseActivity;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.allcomplaint.ComplaintReportActivity;
import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.attendancepackage.DailyReporting;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.oneview.FirstOneViewReportActivity;
import pritalor.msell.ranking.RankingActivity;
import pritalor.msell.receiver.AttanReceiver2;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.sharedata.ShareDealerData;
import pritalor.msell.tools.DataDumpActivity;
import pritalor.msell.tools.HelpActivtiy;
import pritalor.msell.tools.Tools;
import pritalor.msell.webview.PdfDownloadWebView;
import pritalor.msell.webview.WebViewReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * MAIN PROGRAM SELF VIEW SALE REPORT
 *
 * * CLASS USE FEW METHOD FOR USE NAVIGATION DRAWER AND MONTHLY DATA SALE
 *
 * */

public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {



    public static Context mCtx;
    public static DataBaseManipulate db;
    public static GetSyncData syncdata;
    TextView userVersion1;
    private ArrayList<String> mDateArrayList, mSaleArrayList;
    private ArrayList<String> mTargetArrayList;
    private ApiInterface apiInterface;
    private ArrayList<String> mTotalCallArrayList;
    private String todaytarget;
    private ConnectionDetector cd;
    private int count = 0;
    private static String SYNC_FILE_PATH;
    private ContentValues cv;

    /*
     *
     *
     *      THIS METHOD USE TO GET  SELF MONTHLY SALE INFO OF THE DSR
     *
     *      CURRENT MONTH DAYS ARE FETCH AND TARGET, SALE AND TOTAL CALLS FOR EACH DAY.
     *
     *
     */

    public void getDateSale() {

        String date = Validation.getDate();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date m1 = null;
        try {
            m1 = dateFormat.parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(m1);
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date startDate = startCalendar.getTime();
        long diff = endCalendar.getTime().getTime() - startDate.getTime();

        long diffDays = diff / (1000 * 60 * 60 * 24);
        int reallyDatesFetch = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM");
        Date theDate = null;
        try {
            // parse() reads only as much of the text as the pattern needs and ignores the trailing
            // day. The result is the year and month of the date, and datee becomes the prefix of
            // every generated day key.
            theDate = mFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String datee = mFormat.format(theDate);
        // endCalendar is the last day of the parsed month at midnight, and startCalendar is day 1
        // of the current month at the current clock time. For a 30-day month the gap is just under
        // 29 days, which truncates to 28, and adding 2 gives 30 dates. The same sum gives 31 for a
        // 31-day month and 28 for a 28-day month, so every day of the month is covered.
        reallyDatesFetch = reallyDatesFetch + 2;


        for (int i = 1; i <= reallyDatesFetch; i++) {

            String temp12;
            // Days 1 to 9 are padded to two digits so each key has the same yyyy-MM-dd shape the
            // queries below receive.
            if (i < 10) {
                temp12 = datee + "-" + "0" + String.valueOf(i);
            } else {
                temp12 = datee + "-" + String.valueOf(i);
            }

            this.mDateArrayList.add(temp12);

            Cursor cursor = db.getUserInformationmtp(temp12);
            int co = cursor.getCount();
            // Each day adds one target per matching row, or exactly one "0.0" when there is none.
            // A day therefore contributes at least one entry and can contribute more.
            if (co > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        todaytarget = cursor.getString(cursor.getColumnIndex("rd"));
                        // A stored null target becomes "0.0", so the list never holds null.
                        if (todaytarget == null) {
                            todaytarget = "0.0";
                        }
                        mTargetArrayList.add(todaytarget);
                    } while (cursor.moveToNext());
                }
            } else {
                todaytarget = "0.0";
                mTargetArrayList.add(todaytarget);
            }

            cursor.close();

            cursor = db.getSale12(temp12);
            // This local count shadows the field count. The notification counter kept by
            // setTrackingDistanceNotificationAlarm3 is not touched here.
            int count = cursor.getCount();
            if (count > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String sale_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                        String total_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        mSaleArrayList.add(total_value);

                        Cursor c2 = db.getTotalCall11(sale_date);
                        // The number of call rows for the sale's own date is stored as text, so it
                        // lines up with the sale entry added just before it.
                        String totalCall = c2.getCount() + "";

                        this.mTotalCallArrayList.add(totalCall);
                        if (c2.getCount() > 0) {
                            if (c2.moveToFirst()) {
                                do {
                                } while (c2.moveToNext());
                            }
                        }
                        c2.close();
                    } while (cursor.moveToNext());
                }
            } else {
                this.mSaleArrayList.add("0.0");
                this.mTotalCallArrayList.add(String.valueOf(0));
            }
            cursor.close();
        }
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Back first closes an open drawer. Only when the drawer is already shut does it leave,
        // and finishAffinity then finishes every activity in this task.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // exit from the App
            finishAffinity();
        }
    }

    /*
     * THIS METHOD USE FOR NAVIGATION MENU TO NAVIGATE FROM ONE PAGE TO NEXT PAGE.
     *
     * FOR EXAMPLE, IT IS NAVIGATE FROM MAINPAGE TO DAILY REPORTING PAGE
     *
     *
     *
     *
     * */

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.complaint_report) {

            Intent intent = new Intent(this, ComplaintReportActivity.class);
            startActivity(intent);

        } else if (id == R.id.travelling_expense_bill) {
            Intent intent = new Intent(this, TravellingExpenseActivity.class);
            startActivity(intent);
        } else if (id == R.id.distributor) {
            Intent intent = new Intent(mCtx, DistributorName.class);
            startActivity(intent);


        } else if (id == R.id.tools) {
            Intent intent = new Intent(mCtx, Tools.class);
            startActivity(intent);
        } else if (id == R.id.pdf_view) {
            // Screens that load from the server open only when some connection type is present.
            // Otherwise the alert dialog is shown.
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent intent = new Intent(this, PdfDownloadWebView.class);
                startActivity(intent);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.webViewReports) {
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent intent = new Intent(this, WebViewReport.class);
                startActivity(intent);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.daily_reporting) {
            // The flag is set before DailyReporting starts.
            Constants.setPrefrence(this, "dailyreporting_attendence","1");
            Intent intent = new Intent(mCtx, DailyReporting.class);
            startActivity(intent);
        } else if (id == R.id.forms) {
            Intent intent = new Intent(mCtx, Forms.class);
            startActivity(intent);
        } else if (id == R.id.approval) {
            Intent i = new Intent(mCtx, ApprovalActivity.class);
            startActivity(i);
        } else if (id == R.id.one_view) {
            Intent i = new Intent(mCtx, FirstOneViewReportActivity.class);
            // The stored one-view data is emptied before the report opens.
            Constants.setPrefrence(mCtx, "one_view_data", "");
            startActivity(i);


            //NEW RETAILER
        } else if (id == R.id.retailer) {
            String dealerId = "", beatId = "";
            String retailerId = Constants.getPrefrence(mCtx, "RETAILERID");
            String date =Validation.getDate();
            Cursor cursor = db.checkCurrentDayOrder(retailerId,date);
            // If today's order exists for the stored retailer, the dealer and beat of the last
            // matching row are saved, and the beat's retailer list opens. Without such an order,
            // dealer selection opens and the recent-booking keys are cleared.
            if (cursor.moveToFirst()) {
                do {
                    dealerId = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                    beatId = cursor.getString(cursor.getColumnIndex("temp_pro_beatid"));
                } while (cursor.moveToNext());
                cursor.close();

                Constants.setPrefrence(mCtx, "DEALERID", dealerId);
                Constants.setPrefrence(mCtx, "BEATID", beatId);
                Intent nxtIntent = new Intent(mCtx, RetailerWithBeat.class);
                startActivity(nxtIntent);
                Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY", "TRUE");
            } else {
                Intent i = new Intent(mCtx, Dealer.class);
                startActivity(i);
                Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
            }
            cursor.close();

        } else if (id == R.id.retailer_re_shuffle) {
            Intent i = new Intent(mCtx, RetailerReShuffleActivity.class);
            startActivity(i);
        } else if (id == R.id.dataDump) {
            Intent i = new Intent(NewMainActivity.this, DataDumpActivity.class);
            startActivity(i);
        } else if (id == R.id.complaint) {
            Intent i = new Intent(mCtx, ComplaintReportActivity.class);
            startActivity(i);
        } else if (id == R.id.onlineandselfjuniorsalereport) {
            Intent report = new Intent(mCtx, ReportsActivity.class);
            startActivity(report);
        } else if (id == R.id.monthlytourplan) {
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent i = new Intent(mCtx, MtpCalender.class);
                startActivity(i);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.mtp_approval) {

            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent in = new Intent(this, MTPApproval.class);
                startActivity(in);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.ranking) {

            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent in = new Intent(this, RankingActivity.class);
                startActivity(in);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.mtp_view) {
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent in = new Intent(this, MTPView.class);
                startActivity(in);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.updatedata) {
            if (cd.isConnectingToInternet()) {
                updatedata();    //sync data updates with responCe
            } else {
                Constants.customToast(this, "Please check your Internet", 2);
            }
        } else if (id == R.id.sharedatareport) {
            Intent in = new Intent(mCtx, ShareDealerData.class);
            startActivity(in);
        } else if (id == R.id.syncdata) {

            // Any exception from SyncData or from waiting on the image task's result is caught
            // here and only logged.
            try {
                SyncData("");
                String result = syncdata.new GetImageResponseTask().execute().get();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.checkout) {
            // Checkout stays blocked while checkforsyncupdate returns any row. The network is
            // checked only after that.
            Cursor c = db.checkforsyncupdate();
            if (c.getCount() > 0) {
                Constants.customToast(this, "Please sync your data first", 1);
            } else {
                if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    Intent i = new Intent(this, CheckOutActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }else{
                    showNetworkAlert();

                }
            }
            c.close();

        } else if (id == R.id.syncImages) {
            SyncImageData();
        } else if (id == R.id.retailer_help) {
            Intent in = new Intent(mCtx, HelpActivtiy.class);
            startActivity(in);


        } else if (id == R.id.logout) {
            userLogoutDialog();

        }


        // The drawer is closed after every item, including ones that matched nothing. Returning
        // true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showNetworkAlert() {

        final Dialog dialog1 = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog);
        // Touching outside does not dismiss the dialog. With Cancel hidden, OK is the visible way
        // to close it.
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog1.getWindow();
        // The window's current attributes are copied first, so only width, height and gravity
        // change.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView imgIcon = (ImageView) dialog1.findViewById(R.id.title_icon);
        TextView txtHeader = (TextView) dialog1.findViewById(R.id.txt_dialog_title);
        TextView txtMessage = (TextView) dialog1.findViewById(R.id.text_dialog);
        Button btnCancel = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button btnOK = (Button) dialog1.findViewById(R.id.Ok_btn);
        imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        txtHeader.setText("Alert");
        txtMessage.setText("No Internet Connection !!");
        btnCancel.setVisibility(View.GONE);
        btnOK.setText("OK");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.show();


    }

    private void exportToExcel(Cursor c) {

        final String fileName = "TodoList.xls";
        File sd = Environment.getExternalStorageDirectory();
        String csvFile = sd.getAbsolutePath() + "/dsr.todo";
        File directory = new File(csvFile);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        String beat,product,qty,rt;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {

                sheet.addCell(new Label(0, 0, "Retailer Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Qty"));
                sheet.addCell(new Label(3, 0, "product Amount"));

                if (c.moveToFirst()) {
                    do {
                        beat = c.getString(c.getColumnIndex("beat_name"));
                        product = c.getString(c.getColumnIndex("temp_pro_child_name"));
                        qty = c.getString(c.getColumnIndex("temp_pro_qty"));
                        rt = c.getString(c.getColumnIndex("temp_pro_total_value"));
                        // Data rows go one row below their cursor position, because row 0 holds
                        // the headers written above.
                        int i = c.getPosition();
                        sheet.addCell(new Label(0, i + 1, beat));
                        sheet.addCell(new Label(1, i + 1, product));
                        sheet.addCell(new Label(2, i + 1, qty));
                        sheet.addCell(new Label(3, i + 1, rt));
                    } while (c.moveToNext());
                }
                // The cursor is closed here, so the caller must not use it after this call.
                c.close();
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            workbook.write();
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The share intent is built and sent even when writing the workbook failed. The path
        // points to the same folder and file name used above.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/dsr.todo/" + "TodoList.xls";
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(SYNC_FILE_PATH);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share via"));

    }

    public void updatedata() {

        String userName, pass, imei;
        Cursor c = db.getuserpass();
        // Only the first stored user row is used. When there is no row, nothing is sent.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                userName = c.getString(c.getColumnIndex("user"));
                pass = c.getString(c.getColumnIndex("pass"));
                imei = c.getString(c.getColumnIndex("imei"));
                // HometoLogin is set to "1" before checklogindata1 runs, so it is already stored
                // when that method executes.
                Constants.setPrefrence(mCtx, "HometoLogin", "1");
                NewLoginActivity obj = new NewLoginActivity();
                obj.checklogindata1(mCtx, userName, pass, imei);
            }
        }
        c.close();
    }

    public int setTrackingDistanceNotificationAlarm3(Context mtx) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The trigger is 19:00:00.000 today. If that time has already passed, AlarmManager
            // fires the first alarm right away and then repeats it about once a day.
            calendar.set(Calendar.HOUR_OF_DAY, 19);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            AlarmManager manager = (AlarmManager) mtx.getSystemService(Context.ALARM_SERVICE);
            Intent alertIntent = new Intent(mtx, AttanReceiver2.class);
            PendingIntent alarmPendingIntent;
            // From Android 12 (S) onward a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is given. Older versions take no flag.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // The same receiver intent and request code 0 are used on every call. A later call
                // replaces the earlier alarm instead of adding another one.
                alarmPendingIntent = PendingIntent.getBroadcast(mtx, 0, alertIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                alarmPendingIntent = PendingIntent.getBroadcast(mtx, 0, alertIntent, 0);
            }

            // The counter goes up and is stored in count_table_noti before the alarm is set. cv
            // must already exist, and it is cleared first so no older values get into the row.
            count = count + 1;
            cv.clear();
            cv.put("count", count);
            db.InsertData("count_table_noti", cv, "id");

            manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, alarmPendingIntent);

        } catch (Exception e) {
            e.printStackTrace();

        }
        // The returned value is the new count. If an exception is thrown before the increment, the
        // previous count is returned.
        return count;
    }


    /**
     * getNewCheckForUpdate asks the server whether an update is required and hides userVersion1 if so.
     */
    private void getNewCheckForUpdate() {
        String deviceID = Constants.getPrefrence(mCtx, "User_id");

        final int app_code = Variables.getApplicationVersionCode(mCtx);
        final String app_name = Variables.getApplicationVersionName(mCtx);
        final String company_code = SeniorDashBoardActivity.dm.getCompanyId();

        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> newForceFullyUpdate = apiInterface.getNewForceFullyUpdate(app_code, app_name, company_code);

        newForceFullyUpdate.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject uploadResponseArray = response.body();
                // A missing body, such as on a non-success response, is ignored. A missing key
                // makes get() return null, and the resulting exception is caught below.
                if (uploadResponseArray != null) {
                    try {
                        String status_for_update = uploadResponseArray.get("status_for_update").getAsString();
                        String message = uploadResponseArray.get("message").getAsString();
                        Log.d("mesg", message);
                        // The comparison ignores case, so "true" also hides userVersion1.
                        if (status_for_update.equalsIgnoreCase("TRUE")) {
                            userVersion1.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the call is cancelled and the error is only logged, so the visibility
                // of userVersion1 does not change.
                call.cancel();
                t.printStackTrace();

            }
        });


    }

}
