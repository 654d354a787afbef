package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import pritalor.msell.AppStart;
import pritalor.msell.NewMainActivity;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.Activity.FollowUpActivity;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.PvA.PlanVsActual;
import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.attendancepackage.DailyReporting;
import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.closeoftheday.CloseTheDayActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * The working day's jobs, each from the home screen through its menu entry, against the server
 * stand-in: the home's summary, attendance, check-out, closing the day, the tour plan, plan vs
 * actual and the follow-ups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class WorkingDayJobsTest {

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.pointAtServer();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            System.clearProperty("msell.server");
        }
    }

    @Before
    public void newPhone() throws Exception {
        AppStart.phone();
    }

    static Activity drawer(Activity home, String label) throws Exception {
        return AppStart.openMenu(home, R.id.nav_drawer_recycler_view, label);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether a toast, plain or with a view of its own, showed the text. */
    static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static int rows(String table, String where) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baseProduct.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select * from " + table + " where " + where, null)) {
            return c.getCount();
        }
    }

    @Test
    public void homeShowsTheMonthsSaleSummary() throws Exception {
        Activity reports = drawer(AppStart.home("junior", "junior123"), "Team repport");
        Activity home = AppStart.openMenu(reports, R.id.botto_nav_recycler, "Home");
        assertEquals(NewMainActivity.class, home.getClass());
        home.findViewById(R.id.view_sale_summary_button).performClick();
        AppStart.settle(1500);
        // nothing is booked yet this month: the stand-in counts no sale against the target
        assertEquals("MTD: 0", text(home, R.id.tv_mtd));
        assertEquals("Achieve: 0(%)", text(home, R.id.tv_achievement));
    }

    @Test
    public void seniorDashboardShowsTheTeamSummary() throws Exception {
        Activity dashboard = AppStart.home("senior", "senior123");
        assertEquals(SeniorDashBoardActivity.class, dashboard.getClass());
        AppStart.settle(1500);
        assertEquals("Sita Rao/Area Manager", text(dashboard, R.id.user_name_tv));
        // the team: the senior and the seed's junior who reports to her
        assertEquals("2", Constants.getPrefrence(dashboard, "senior_total_total_team"));
    }

    @Test
    public void attendanceMenuOpensTheDaysAttendanceWithThePlan() throws Exception {
        Activity hub = drawer(AppStart.home("junior", "junior123"), "Attendance");
        Activity attendance = AppStart.openMenu(hub, R.id.module_recycler, "Mark attendance");
        assertEquals(Attendance.class, attendance.getClass());
        AppStart.settle(1500);
        assertTrue(AppStart.describe(attendance), AppStart.describe(attendance).contains("your Town is New Delhi and Beat is Connaught Place"));
    }

    @Test
    public void checkOutEndsTheDay() throws Exception {
        Activity hub = drawer(AppStart.home("junior", "junior123"), "Attendance");
        Activity checkOut = AppStart.openMenu(hub, R.id.module_recycler, "Checkout new");
        assertEquals(CheckOutActivity.class, checkOut.getClass());
        ((EditText) checkOut.findViewById(R.id.atten_remark_edit)).setText("Day done");
        checkOut.findViewById(R.id.attandance_submit_btn).performClick();
        AppStart.settle(1500);
        assertTrue(toasted("Check Out Data has been submitted"));
        assertEquals(1, rows("check_out", "date = '" + LocalDate.now() + "'"));
    }

    /** J06: the day's report is saved at the phone's position with the status chosen, and the sync hands it to the server. */
    @Test
    public void dailyReportingIsSavedAtThePhonesPositionAndSynced() throws Exception {
        Activity report = drawer(AppStart.home("junior", "junior123"), "Daily reporting");
        assertEquals(DailyReporting.class, report.getClass());
        AppStart.settle(1000);
        Spinner status = report.findViewById(R.id.attn_workstatus_spin);
        status.setSelection(1);
        AppStart.settle(500);
        ((EditText) report.findViewById(R.id.atten_remark_edit)).setText("Market visit");
        report.findViewById(R.id.attandance_submit_btn).performClick();
        AppStart.settle(1000);
        String saved = "DailyReportingRemark = 'Market visit' and DailyReportingDailyReportingCheckInLat = 28.6139"
                + " and DailyReportingDailyReportingCheckInLong = 77.209 and DailyReportingDailyReportingStatus = '" + status.getSelectedItemId() + "'";
        assertEquals(1, rows("DailyReportingTable", saved));
        new GetSyncData(report).syncAllData();
        AppStart.settle(1500);
        // the server answers with the ids it took in, and the app marks those rows sent
        assertEquals(1, rows("DailyReportingTable", saved + " and delete_status = 1"));
    }

    @Test
    public void closeTheDaySavesTheDayEndForm() throws Exception {
        Activity form = drawer(AppStart.home("junior", "junior123"), "Close of the day");
        assertEquals(CloseTheDayActivity.class, form.getClass());
        form.findViewById(R.id.close_the_day_submit_btn).performClick();
        assertTrue(ShadowToast.showedToast("Please fill new outlets field"));
        ((EditText) form.findViewById(R.id.new_outlets_opened_today)).setText("2");
        ((EditText) form.findViewById(R.id.remarks_on_NPD_sales)).setText("New pack sells");
        ((EditText) form.findViewById(R.id.remarks_on_competitor_activity)).setText("Discounts nearby");
        ((EditText) form.findViewById(R.id.any_suggestion_to_the_company)).setText("More stock");
        form.findViewById(R.id.close_the_day_submit_btn).performClick();
        assertTrue(ShadowToast.showedToast("Data saved successfully"));
        assertEquals(1, rows("close_the_day", "new_outlets_opened_today = '2' and any_suggestion_to_the_company = 'More stock'"));
        assertEquals(NewMainActivity.class, AppStart.next(2000).getClass());
    }

    @Test
    public void tourPlanShowsTheMonthsPlannedDays() throws Exception {
        Activity calendar = drawer(AppStart.home("junior", "junior123"), "Tour plan");
        assertEquals(MtpCalender.class, calendar.getClass());
        AppStart.settle(1500);
        ListView days = calendar.findViewById(R.id.list_event);
        assertEquals(1, days.getAdapter().getCount());
        // the seed's plan for today: retailing in New Delhi
        String today = texts(days.getAdapter().getView(0, null, days));
        assertTrue(today, today.contains(LocalDate.now().toString()) && today.contains("Retailing") && today.contains("New Delhi"));
    }

    @Test
    public void planVsActualShowsTodaysPlanAndNoCalls() throws Exception {
        Activity reports = drawer(AppStart.home("junior", "junior123"), "Team repport");
        Activity pva = AppStart.openMenu(reports, R.id.module_recycler, "Mtp planned");
        assertEquals(PlanVsActual.class, pva.getClass());
        pva.findViewById(R.id.date_editplanvsactual).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pva.findViewById(R.id.reportplan).performClick();
        AppStart.settle(1500);
        assertEquals("Connaught Place", text(pva, R.id.planLocation_edit));
        assertEquals("", text(pva, R.id.actualtotalcalls_edit));
        assertTrue(toasted("No Record Found For Actual"));
    }

    @Test
    public void followUpsListTheMeetingsDueSoon() throws Exception {
        String due = LocalDate.now().plusDays(1).toString(), late = LocalDate.now().plusDays(9).toString();
        sync("{\"user_id\":\"101\",\"MeetingOrderBooking\":[{\"meet_name\":\"Sharma Traders\",\"meeting_remark\":\"Bring samples\",\"followup_date\":\"" + due
                + "\",\"contact_no\":\"9000000201\"},{\"meet_name\":\"Later Mart\",\"meeting_remark\":\"\",\"followup_date\":\"" + late + "\",\"contact_no\":\"\"}]}");
        Activity followUps = drawer(AppStart.home("junior", "junior123"), "Followup Reminder");
        assertEquals(FollowUpActivity.class, followUps.getClass());
        AppStart.settle(1500);
        String shown = AppStart.describe(followUps);
        assertTrue(shown, shown.contains("Sharma Traders"));
        assertTrue(shown, !shown.contains("Later Mart"));
    }

    /** What the app's sync upload sends: a meeting synced earlier from another screen. */
    static void sync(String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("msell.server") + "sync_post_v32.php").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("response=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        assertNotNull(post.getInputStream().readAllBytes());
    }
}
