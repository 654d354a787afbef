package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.webkit.WebView;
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
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pritalor.msell.AppStart;
import pritalor.msell.NewMainActivity;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.Activity.FollowUpActivity;
import pritalor.msell.NEWMTP.MTPApprovalJunior;
import pritalor.msell.NEWMTP.Mtp;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.NEWMTP.UserMTP;
import pritalor.msell.PvA.PlanVsActual;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.attendancepackage.MarkAttendanceActivity;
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
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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
        Activity reports = drawer(AppStart.home("junior", "junior123"), "Team report");
        Activity home = AppStart.openMenu(reports, R.id.botto_nav_recycler, "Home");
        assertEquals(NewMainActivity.class, home.getClass());
        AppStart.tap(home.findViewById(R.id.view_sale_summary_button));
        AppStart.settle(1500);
        // nothing is booked yet this month: the stand-in counts no sale against the target
        assertEquals("MTD: 0", text(home, R.id.tv_mtd));
        assertEquals("Achieve: 0(%)", text(home, R.id.tv_achievement));
        // the junior's month target, and the target amount of today's plan
        assertEquals("Target: 50000", text(home, R.id.tv_target));
        assertEquals("Target Amount: 6000", text(home, R.id.tv_total_target_amount));
    }

    /** The drawer's earned points and level, from the month's synced sales (the field user's: no other test counts its calls). */
    @Test
    public void homeShowsThePointsEarned() throws Exception {
        Activity call = RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit("field", "field123"));
        Activity home = RetailerVisitJobsTest.home;
        assertEquals("Starter: 0", text(home, R.id.header_achievement_point));
        RetailerVisitJobsTest.book(call);
        SuperStockistJobsTest.tap(home, "Sync data");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        AppStart.settle(3000);
        // twelve at 70 synced this month, at the seed's point per 10 of sale value: 84 points, Bronze (from 20, Silver from 500)
        Activity again = org.robolectric.Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppStart.settle(1500);
        assertEquals("Bronze: 84", text(again, R.id.header_achievement_point));
    }

    /** A phone with automatic date and time off: the home asks to turn them on, and Ok opens the date and time settings. */
    @Test
    public void homeAsksToTurnOnAutomaticDateAndTime() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        home = org.robolectric.Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Dialog asks = ShadowDialog.getLatestDialog();
        assertTrue(texts(asks.getWindow().getDecorView()).startsWith("Please turn on automatic date and time."));
        AppStart.tap(asks.findViewById(R.id.ok_button));
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(!asks.isShowing());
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

    /** The form fields of each request to the paths, recorded on their way to the stand-in. */
    static List<String> record(String... paths) {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // a path that a test before recorded is taken over by this recording
        for (String path : paths) {
            try {
                server.removeContext(path);
            } catch (IllegalArgumentException notRecordedBefore) {
                // the first recording of the path
            }
        }
        for (String path : paths) server.createContext(path, exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            bodies.add(URLDecoder.decode(new String(body, StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            HttpURLConnection on = (HttpURLConnection) new URL(System.getProperty("msell.server") + "recorded" + exchange.getRequestURI()).openConnection();
            on.setRequestMethod(exchange.getRequestMethod());
            on.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            on.setDoOutput(body.length > 0);
            if (body.length > 0) {
                on.getOutputStream().write(body);
            }
            byte[] answer = on.getInputStream().readAllBytes();
            exchange.sendResponseHeaders(on.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        return bodies;
    }

    @Test
    public void attendanceSendsTheColleagueWorkedWith() throws Exception {
        List<String> submits = record("/webservices/attendanceSubmit"), syncs = record("/webservices/sync_post_v32.php", "/public/api/sync_post_v32.php");
        // the phone at the outlet, some 6 km from New Delhi's centre, out of the town's 5 km
        RetailerVisitJobsTest.atTheOutlet();
        Activity mark = AppStart.signIn("junior", "junior123");
        assertEquals(MarkAttendanceActivity.class, mark.getClass());
        AppStart.settle(1000);
        // no reason to pick before the check-in
        Spinner reason = mark.findViewById(R.id.reason_workstatus_spin);
        assertTrue(!AppStart.shows(reason));
        AppStart.tap(mark.findViewById(R.id.checkIn_btn));
        AppStart.settle(3000);
        // out of town, the reason picker shows under its caption; the user picks the second reason
        View caption = mark.findViewById(R.id.tv_reason_type);
        assertTrue(AppStart.shows(caption) && AppStart.shows(reason) && caption.getBottom() <= reason.getTop());
        reason.setSelection(1);
        Spinner colleague = mark.findViewById(R.id.spin_working_with);
        for (int i = 0; i < colleague.getCount(); i++) {
            if ("Sita Rao".equals(colleague.getItemAtPosition(i))) colleague.setSelection(i);
        }
        AppStart.settle(300);
        assertEquals("Sita Rao", colleague.getSelectedItem());
        Activity home = AppStart.markAttendance(mark);
        // the reason picked, Meeting at distributor, is the seed's reason 2
        assertTrue(submits.toString(), submits.size() == 1 && submits.get(0).contains("working_with=102&")
                && submits.get(0).contains("in_out_status=OUT&") && submits.get(0).contains("reason_id=2&"));
        SuperStockistJobsTest.tap(home, "Sync data");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        AppStart.settle(3000);
        assertTrue(syncs.toString(), syncs.toString().contains("\"colleague_id\":\"102\""));
    }

    /** A day marked as Leave on the tour plan's attendance takes a day off the leave type's balance (the seed's Casual Leave, 8 days). */
    @Test
    public void leaveMarkedLowersTheLeaveBalance() throws Exception {
        Activity attendance = AppStart.signIn("field", "field123");
        AppStart.settle(2000);
        Spinner status = attendance.findViewById(R.id.attn_workstatus_spin);
        int leave = 0;
        while (!"Leave".equals(((Cursor) status.getItemAtPosition(leave)).getString(1))) leave++;
        AppStart.markAttendance(attendance, leave);
        assertEquals("7", FormJobsTest.stored("select leave_value from leavetype where leave_id = '1'"));
    }

    /** The camera, full screen, stops the mark attendance screen; on its return the screen takes the photo and submits. */
    @Test
    public void attendanceGoesOnWhenTheCameraReturns() throws Exception {
        Activity mark = AppStart.signIn("junior", "junior123");
        AppStart.settle(2000);
        AppStart.tap(mark.findViewById(R.id.checkIn_btn));
        AppStart.settle(3000);
        ((Spinner) mark.findViewById(R.id.attn_workstatus_spin)).setSelection(1);
        AppStart.settle(500);
        ((EditText) mark.findViewById(R.id.atten_remark_edit)).setText("Starting the day");
        AppStart.tap(mark.findViewById(R.id.attandance_submit_btn));
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(mark);
        phone.callActivityOnStop(mark);
        phone.callActivityOnRestart(mark);
        phone.callActivityOnStart(mark);
        FormJobsTest.camera(mark);
        phone.callActivityOnResume(mark);
        assertTrue(!mark.isFinishing());
        AppStart.tap(mark.findViewById(R.id.attandance_submit_btn));
        assertEquals(NewMainActivity.class, AppStart.next(15000).getClass());
    }

    /** A check-in that the server answers with an error status leaves the screen open, with its message. */
    @Test
    public void aCheckInTheServerFailsKeepsTheScreen() throws Exception {
        Activity mark = AppStart.signIn("junior", "junior123");
        AppStart.settle(1000);
        server.createContext("/public/api/GeofenceAttandence", exchange -> {
            server.removeContext("/public/api/GeofenceAttandence");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        AppStart.tap(mark.findViewById(R.id.checkIn_btn));
        AppStart.settle(3000);
        assertTrue(toasted("Please wait for server response"));
        assertTrue(!mark.isFinishing());
    }

    @Test
    public void checkOutEndsTheDay() throws Exception {
        // a stand-in of its own: StartTest's tour plan attendance, marked out of town, is no start of this day
        stopServer();
        startServer();
        Activity home = AppStart.home("junior", "junior123"), hub = drawer(home, "Attendance");
        // the day's attendance was marked in New Delhi's centre; the phone is now at Connaught Place
        RetailerVisitJobsTest.atTheOutlet();
        Activity checkOut = AppStart.openMenu(hub, R.id.module_recycler, "Checkout");
        assertEquals(CheckOutActivity.class, checkOut.getClass());
        AppStart.settle(1500);
        double km = Double.parseDouble(text(checkOut, R.id.total_kms_text_View));
        assertTrue(km + " km", km > 5.5 && km < 6.5);
        ((EditText) checkOut.findViewById(R.id.atten_remark_edit)).setText("Day done");
        AppStart.tap(checkOut.findViewById(R.id.attandance_submit_btn));
        AppStart.settle(1500);
        assertTrue(toasted("Check Out Data has been submitted"));
        assertEquals(1, rows("check_out", "date = '" + LocalDate.now() + "'"));
        // the day's summary PDF, from the one view's calendar: the attendance's time and the hours worked
        RecyclerView days = calendar(home).findViewById(R.id.one_view_list_event);
        AppStart.tap(AppStart.row(days, days.getAdapter().getItemCount() - 1).findViewById(R.id.date_tv));
        AppStart.next(5000);
        String pdf = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(AppStart.pdfIn("MSELL_CHECKOUT_ALL_SUMMARY").getPath()), 1);
        assertTrue(pdf, pdf.matches("(?s).*ATTENDANCE TIME : \\d\\d:\\d\\d.*WORKING HOURS : \\d.*"));
    }

    @Test
    public void checkOutProductsTakeTheRowsScrolledOffTheScreen() throws Exception {
        Activity hub = drawer(AppStart.home("junior", "junior123"), "Attendance");
        // company 38 enters its products' quantities before checking out
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baseProduct.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("update user_company_detail set company_id = '38'");
        for (int i = 1; i <= 20; i++) {
            db.execSQL("insert into aakash_category_table (id, name) values ('" + i + "', 'Product " + i + "')");
        }
        AppStart.openMenu(hub, R.id.module_recycler, "Checkout");
        Activity products = AppStart.next(5000);
        RecyclerView list = products.findViewById(R.id.retailer_list_view);
        // every row but the first filled, scrolling down; the first row is now off the screen
        for (int i = 1; i < 20; i++) {
            ((EditText) AppStart.row(list, i).findViewById(R.id.qty_et)).setText("" + i);
        }
        AppStart.tap(products.findViewById(R.id.attendance_submit_btn));
        assertTrue(toasted("Please Fill All Product Quantity"));
        assertEquals(0, rows("aakashCheckOutProductSubmissionTable", "1"));
        ((EditText) AppStart.row(list, 0).findViewById(R.id.qty_et)).setText("7");
        AppStart.row(list, 19);
        AppStart.tap(products.findViewById(R.id.attendance_submit_btn));
        assertEquals(20, rows("aakashCheckOutProductSubmissionTable", "1"));
        assertEquals(1, rows("aakashCheckOutProductSubmissionTable", "product_id = '1' and product_qty = '7'"));
    }

    @Test
    public void checkOutCountsThePhonesFixThatComesAfterTheRoute() throws Exception {
        stopServer();
        startServer();
        Activity hub = drawer(AppStart.home("junior", "junior123"), "Attendance");
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, null);
        Activity checkOut = AppStart.openMenu(hub, R.id.module_recycler, "Checkout");
        AppStart.settle(1500);
        // the phone's first fix comes after the day's route
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.5677);
        fix.setLongitude(77.2433);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        AppStart.settle(500);
        double km = Double.parseDouble(text(checkOut, R.id.total_kms_text_View));
        assertTrue(km + " km", km > 5.5 && km < 6.5);
    }

    /** Submits the tour plan's attendance (the attendance hub's Mark attendance) with the first working status. */
    static void submitAttendance(Activity home) throws Exception {
        Activity attendance = AppStart.openMenu(drawer(home, "Attendance"), R.id.module_recycler, "Mark attendance");
        AppStart.settle(2000);
        ((Spinner) attendance.findViewById(R.id.attn_workstatus_spin)).setSelection(1);
        ((EditText) attendance.findViewById(R.id.atten_remark_edit)).setText("Starting the day");
        AppStart.tap(attendance.findViewById(R.id.attandance_submit_btn));
    }

    /** The tour plan's attendance refuses a day without a plan, then a day whose plan waits for approval (an approved one passes: StartTest's field user). */
    @Test
    public void attendanceWantsTheDaysApprovedPlan() throws Exception {
        Activity home = AppStart.home("asha", "asha123");
        submitAttendance(home);
        assertTrue(toasted("MTP Not found "));
        planDay(home, LocalDate.now(), "Karol Bagh", "4000");
        submitAttendance(home);
        assertTrue(toasted("MTP NOT Submitted And Approved"));
    }

    /** The one view's calendar of the signed-in user, from the home's one view and its user name. */
    static Activity calendar(Activity home) throws Exception {
        Activity oneView = BeatJobsTest.openNavItem(home, R.id.one_view);
        AppStart.settle(1500);
        return ReportJobsTest.open(oneView.findViewById(R.id.user_name_tv));
    }

    /** The one view's calendar: today's tracking, and its user's summary PDF for the month, with the order the user booked and synced. */
    @Test
    public void calendarsDaySummaryPdfShowsTheBookedOrder() throws Exception {
        RetailerVisitJobsTest.bookAndSync(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit("asha", "asha123")));
        Activity calendar = calendar(RetailerVisitJobsTest.home);
        RecyclerView days = calendar.findViewById(R.id.one_view_list_event);
        Activity tracking = ReportJobsTest.open(AppStart.row(days, days.getAdapter().getItemCount() - 1).findViewById(R.id.todayWorkingActivity));
        assertEquals(java.util.List.of("Attendance", "Call"), SuperStockistJobsTest.shown(tracking.findViewById(R.id.recyeclerView), R.id.androidCheckBox));
        AppStart.tap(calendar.findViewById(R.id.tv_user_name));
        Activity summary = AppStart.next(5000);
        assertEquals(pritalor.msell.CreateCheckOutAllSummaryPdf.class, summary.getClass());
        String pdf = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(AppStart.pdfIn("MSELL_CHECKOUT_ALL_SUMMARY").getPath()), 1);
        // the order: twelve of the first product, at 70
        assertTrue(pdf, pdf.contains("USER NAME : Asha Rani") && pdf.contains("CONTACT NUMBER : 9000003701") && pdf.contains("TOTAL PRODUCTIVE CALL : 1")
                && pdf.contains("TOTAL SALE : 840") && pdf.contains("Mango Drink 1L 1 12 840 Rs."));
    }

    /** The day's report is saved at the phone's position with the status chosen, and the sync hands it to the server. */
    @Test
    public void dailyReportingIsSavedAtThePhonesPositionAndSynced() throws Exception {
        Activity report = drawer(AppStart.home("junior", "junior123"), "Daily reporting");
        assertEquals(DailyReporting.class, report.getClass());
        AppStart.settle(1000);
        Spinner status = report.findViewById(R.id.attn_workstatus_spin);
        status.setSelection(1);
        AppStart.settle(500);
        ((EditText) report.findViewById(R.id.atten_remark_edit)).setText("Market visit");
        AppStart.tap(report.findViewById(R.id.attandance_submit_btn));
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
        List<String> syncs = record("/webservices/sync_post_v32.php", "/public/api/sync_post_v32.php");
        Activity form = drawer(AppStart.home("junior", "junior123"), "Close of the day");
        assertEquals(CloseTheDayActivity.class, form.getClass());
        AppStart.tap(form.findViewById(R.id.close_the_day_submit_btn));
        assertTrue(ShadowToast.showedToast("Please fill new outlets field"));
        ((EditText) form.findViewById(R.id.new_outlets_opened_today)).setText("2");
        ((EditText) form.findViewById(R.id.remarks_on_NPD_sales)).setText("New pack sells");
        ((EditText) form.findViewById(R.id.remarks_on_competitor_activity)).setText("Discounts nearby");
        ((EditText) form.findViewById(R.id.any_suggestion_to_the_company)).setText("More stock");
        AppStart.tap(form.findViewById(R.id.close_the_day_submit_btn));
        assertTrue(ShadowToast.showedToast("Data saved successfully"));
        assertEquals(1, rows("close_the_day", "new_outlets_opened_today = '2' and any_suggestion_to_the_company = 'More stock'"));
        Activity home = AppStart.next(2000);
        assertEquals(NewMainActivity.class, home.getClass());
        // the address the form showed goes with the day's close
        String address = text(form, R.id.address_cd);
        SuperStockistJobsTest.tap(home, "Sync data");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        AppStart.settle(3000);
        assertTrue(address + " " + syncs, !address.isBlank() && syncs.toString().contains("\"location\":\"" + address + "\",\"unique_id\""));
    }

    /** Taps the day on the tour plan's calendar, on the month page it shows, and opens the screen the tap starts. */
    static Activity tapDay(Activity calendar, LocalDate day) throws Exception {
        ViewGroup months = calendar.findViewById(R.id.calendarViewPager);
        for (int page = 0; page < months.getChildCount(); page++) {
            GridView days = months.getChildAt(page).findViewById(R.id.calendarGridView);
            for (int i = 0; AppStart.shows(days) && i < days.getCount(); i++) {
                if (new java.sql.Date(((java.util.Date) days.getItemAtPosition(i)).getTime()).toLocalDate().equals(day)) {
                    AppStart.tap(AppStart.row(days, i));
                    return AppStart.next(5000);
                }
            }
        }
        throw new AssertionError("the calendar shows no day " + day);
    }

    /** Turns the calendar on to the day's month, with its forward arrow. */
    static void toMonthOf(Activity calendar, LocalDate day) throws Exception {
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            AppStart.tap(calendar.findViewById(R.id.forwardButton));
            AppStart.settle(1500);
        }
    }

    /** Plans the day from the home's tour plan: retailing at the distributor's beat, with the day's targets; back on the calendar. */
    static Activity planDay(Activity home, LocalDate day, String beat, String rd) throws Exception {
        Activity calendar = drawer(home, "Tour plan");
        assertEquals(MtpCalender.class, calendar.getClass());
        AppStart.settle(1500);
        Activity plan = tapDay(calendar, day);
        assertEquals(Mtp.class, plan.getClass());
        AppStart.settle(500);
        // the multi-select pickers are company 61's alone
        AppStart.hidden(plan, R.id.multi_select_town_spin, R.id.multi_select_dist_spin, R.id.multi_select_beat_spin);
        Spinner beats = plan.findViewById(R.id.mtp_beat_spin);
        for (int i = 0; i < beats.getCount(); i++) {
            if (beat.equals(beats.getItemAtPosition(i))) beats.setSelection(i);
        }
        AppStart.settle(300);
        ((EditText) plan.findViewById(R.id.pc_et)).setText("15");
        ((EditText) plan.findViewById(R.id.rd_et)).setText(rd);
        ((EditText) plan.findViewById(R.id.collection_et)).setText("1000");
        ((EditText) plan.findViewById(R.id.primary_order_et)).setText("3000");
        ((EditText) plan.findViewById(R.id.new_outlet_opening_et)).setText("2");
        ((EditText) plan.findViewById(R.id.any_other_task_et)).setText("Launch the new pack");
        AppStart.tap(plan.findViewById(R.id.mtp_ok));
        AppStart.settle(1500);
        assertTrue(toasted("MTP Submitted Successfully !"));
        Activity back = AppStart.next(5000);
        AppStart.settle(1500);
        return back;
    }

    /** The page the day's plan opens on the calendar, as the stand-in serves it. */
    static String dayPage(Activity calendar, LocalDate day) throws Exception {
        Activity page = tapDay(calendar, day);
        assertEquals(UserMTP.class, page.getClass());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Taps the senior dashboard's tile labelled label, and opens the screen it starts. */
    static Activity tile(Activity dashboard, String label) throws Exception {
        return AppStart.openMenu(dashboard, R.id.newrecyclerViewDashboard, label);
    }

    /** Another phone, of another user: the app's database and settings of the first are gone. */
    static void otherPhone() throws Exception {
        AppStart.phone();
        RuntimeEnvironment.getApplication().deleteDatabase("baseProduct.sqlite");
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_NAME, 0).edit().clear().commit();
    }

    @Test
    public void tourPlanIsMadeSentAndApproved() throws Exception {
        LocalDate day = LocalDate.now().plusDays(1);
        Activity calendar = planDay(AppStart.home("junior", "junior123"), day, "Karol Bagh", "7500");
        assertEquals(MtpCalender.class, calendar.getClass());
        toMonthOf(calendar, day);
        ListView days = calendar.findViewById(R.id.list_event);
        String shown = "";
        for (int i = 0; i < days.getAdapter().getCount(); i++) shown += texts(days.getAdapter().getView(i, null, days)) + "| ";
        assertTrue(shown, shown.contains(day + " Retailing New Delhi 15 7,500"));
        String page = dayPage(calendar, day);
        assertTrue(page, page.contains("Karol Bagh") && page.contains("7500") && page.contains("Pending"));

        // the senior approves the junior's month
        otherPhone();
        Activity senior = AppStart.home("senior", "senior123");
        AppStart.settle(1000);
        Activity approvals = tile(senior, "Approval report");
        Activity month = AppStart.openMenu(approvals, R.id.module_recycler, "Tour plan approval");
        ((EditText) month.findViewById(R.id.month_edittext)).setText(day.toString().substring(0, 7));
        AppStart.tap(month.findViewById(R.id.report_btn));
        Activity juniors = AppStart.next(5000);
        AppStart.settle(1500);
        ListView list = juniors.findViewById(R.id.mtp_junior_listview);
        View junior = AppStart.row(list, 0);
        assertEquals("Jai Kumar", texts(junior).trim());
        Activity plans = ReportJobsTest.open(junior.findViewById(R.id.mtp_junior_name));
        AppStart.tap(plans.findViewById(R.id.mtp_junior_Submit_button));
        assertTrue(ShadowToast.showedToast("Data Saved Successfully"));
        assertEquals(MTPApprovalJunior.class, AppStart.next(5000).getClass());
        // the senior's decision goes with the app's sync (the sync adapter's)
        new GetSyncData(senior).syncAllData();
        AppStart.settle(2000);
        // an approval goes up as its status code, 1
        assertEquals("1", stubserver.StandInServer.last.storedRows("MTPApprovalReport").get(0).get("status").getAsString());
        otherPhone();
        calendar = drawer(AppStart.home("junior", "junior123"), "Tour plan");
        AppStart.settle(1500);
        toMonthOf(calendar, day);
        page = dayPage(calendar, day);
        assertTrue(page, page.contains("Approved"));
    }

    @Test
    public void savedPlanReopensWithItsDistributorAndBeat() throws Exception {
        // a plan saved offline stays on the phone, where its preview reopens it
        LocalDate day = LocalDate.now().plusDays(4);
        Activity calendar = drawer(AppStart.home("junior", "junior123"), "Tour plan");
        AppStart.settle(1500);
        toMonthOf(calendar, day);
        Activity plan = tapDay(calendar, day);
        AppStart.settle(500);
        Spinner beats = plan.findViewById(R.id.mtp_beat_spin);
        for (int i = 0; i < beats.getCount(); i++) {
            if ("Karol Bagh".equals(beats.getItemAtPosition(i))) beats.setSelection(i);
        }
        AppStart.settle(300);
        for (int id : new int[]{R.id.pc_et, R.id.rd_et, R.id.collection_et, R.id.primary_order_et, R.id.new_outlet_opening_et, R.id.any_other_task_et}) {
            ((EditText) plan.findViewById(id)).setText("2");
        }
        shadowOf((android.net.ConnectivityManager) plan.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppStart.tap(plan.findViewById(R.id.mtp_ok));
        AppStart.settle(500);
        AppStart.tap(plan.findViewById(R.id.mtp_Next));
        Activity preview = AppStart.next(5000);
        AppStart.tap(AppStart.row(preview.findViewById(R.id.grid_root_plan_preview), 0));
        Activity saved = AppStart.next(5000);
        AppStart.settle(1500);
        assertEquals(Mtp.class, saved.getClass());
        assertEquals("Sharma Distributors", ((Spinner) saved.findViewById(R.id.mtp_distributor_spin)).getSelectedItem());
        assertEquals("Karol Bagh", ((Spinner) saved.findViewById(R.id.mtp_beat_spin)).getSelectedItem());
    }

    /** Plan vs actual for the day, from the home's reports. */
    static Activity planVsActual(Activity home, LocalDate day) throws Exception {
        Activity reports = drawer(home, "Team report");
        Activity pva = AppStart.openMenu(reports, R.id.module_recycler, "Tour plan vs actual");
        assertEquals(PlanVsActual.class, pva.getClass());
        AppStart.tap(pva.findViewById(R.id.date_editplanvsactual));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(pva.findViewById(R.id.reportplan));
        AppStart.settle(1500);
        return pva;
    }

    @Test
    public void planVsActualShowsThePlanMadeAndTheCallsMade() throws Exception {
        // a call today at Lajpat Provisions, without an order, synced
        Activity call = RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit());
        RetailerVisitJobsTest.tap(call, "Non-productive");
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((Spinner) reasons.findViewById(R.id.reason_type_spin)).setSelection(1);
        AppStart.settle(300);
        AppStart.tap(reasons.findViewById(R.id.addremarks_btn));
        Activity home = AppStart.next(5000);
        new GetSyncData(home).syncAllData();
        AppStart.settle(2000);
        Activity today = planVsActual(home, LocalDate.now());
        assertEquals("Lajpat Nagar", text(today, R.id.actualLocation_edit));
        assertEquals("1", text(today, R.id.actualtotalcalls_edit));
        // a day the user plans
        LocalDate day = LocalDate.now().plusDays(2);
        planDay(home, day, "Karol Bagh", "9000");
        Activity planned = planVsActual(home, day);
        assertEquals("Karol Bagh", text(planned, R.id.planLocation_edit));
        assertEquals("Sharma Distributors", text(planned, R.id.plandealer_edit));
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
