package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pritalor.msell.Notification.NotificationLayoutActivity;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.dailyExpense.DailyExpenseSelfReport;
import pritalor.msell.incensite.IncentiveActivity;
import pritalor.msell.login.LoginMainActivity;
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.tools.Tools;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pritalor.msell.AppStart;
import pritalor.msell.CreateTravellingExpensesPdf;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.sharedata.ShareDealerData;

/**
 * The expense, approval, tools and settings jobs, each from the home screen's menu entry through
 * its screen, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class ExpenseJobsTest {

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

    static Activity junior() throws Exception {
        return AppStart.home("junior", "junior123");
    }

    /** A query on the app's local database. */
    static Cursor query(Activity screen, String sql, String... args) {
        return SQLiteDatabase.openDatabase(screen.getDatabasePath("baseProduct.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE)
                .rawQuery(sql, args);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps each date or time field of screen once, as a finger does, and shuts the picker that each opens at once. */
    static void opensItsPicker(Activity screen, int... fields) throws Exception {
        for (int field : fields) {
            Dialog before = ShadowDialog.getLatestDialog();
            AppStart.tap(screen.findViewById(field));
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(screen.getResources().getResourceEntryName(field), picker != before && picker.isShowing());
            picker.dismiss();
        }
    }

    /** Claims today's travelling expense from the drawer: seven amounts of 10, and returns the PDF screen it opens. */
    static Activity claimTravellingExpense(Activity home) throws Exception {
        return fillTravellingExpense(AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.traveling_expense)));
    }

    /** The screen the senior home's grid row label opens. */
    static Activity openGrid(Activity home, String label) throws Exception {
        tap(home, R.id.newrecyclerViewDashboard, label);
        return AppStart.next(10000);
    }

    /** Fills and submits the travelling expense screen: seven amounts of 10; returns the PDF screen it opens. */
    static Activity fillTravellingExpense(Activity expense) throws Exception {
        type(expense, R.id.et_date, LocalDate.now().toString());
        type(expense, R.id.et_depature_time, "09:00");
        type(expense, R.id.et_arrival_time, "11:30");
        int[] amounts = {R.id.et_distance, R.id.et_fare, R.id.et_da, R.id.et_hotel, R.id.et_postage, R.id.et_telephone_expense,
                R.id.et_conveyance, R.id.et_misc};
        for (int id : amounts) {
            type(expense, id, "10");
        }
        type(expense, R.id.remark_fill, "Client visit");
        ((Spinner) expense.findViewById(R.id.sp_town_type)).setSelection(1);
        AppStart.settle(300);
        AppStart.tap(expense.findViewById(R.id.submit_button));
        return AppStart.next(5000);
    }

    @Test
    public void travellingExpenseIsSavedAndOpensItsPdf() throws Exception {
        Activity home = junior();
        Activity expense = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.traveling_expense));
        // the voice button shows; no recogniser answers on this phone: the remark asks to be typed, and a tap asks the system for one
        View voice = expense.findViewById(R.id.search_btn);
        assertTrue(AppStart.shows(voice));
        assertEquals("Please fill remark", ((EditText) expense.findViewById(R.id.remark_fill)).getHint().toString());
        AppStart.tap(voice);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(expense).getNextStartedActivityForResult().intent.getAction());
        opensItsPicker(expense, R.id.et_date, R.id.et_depature_time, R.id.et_arrival_time);
        // a lone decimal point, as an amount such as ".5" starts, counts as 0
        type(expense, R.id.et_fare, ".");
        assertEquals("0.0", ((EditText) expense.findViewById(R.id.et_total)).getText().toString());
        Activity pdf = fillTravellingExpense(expense);
        assertEquals(CreateTravellingExpensesPdf.class, pdf.getClass());
        assertTrue(AppStart.shows(pdf.findViewById(R.id.pdf_viewer)));
        Cursor row = query(pdf, "SELECT total, remark FROM travelling_expense_bill WHERE order_id = ?", pdf.getIntent().getStringExtra("order_id"));
        assertTrue(row.moveToFirst());
        // the distance is no amount: seven amounts of 10
        assertEquals("70.0", row.getString(0));
        assertEquals("Client visit", row.getString(1));
        // the PDF, with the company's logo, is built
        byte[] start = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(AppStart.pdfIn("MSELL_Travelling_Expenses_SUMMARY").toPath()), 5);
        assertEquals("%PDF-", new String(start, "ISO-8859-1"));
    }

    /** Company 213 with class types: the total follows the amounts typed, and a DA above the class's cap counts as the cap. */
    @Test
    public void classTypeTotalOfCompany213() throws Exception {
        Activity home = junior();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("baseProduct.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("update user_company_detail set company_id = '213'");
        db.execSQL("insert into login_url_list (code, url_list) values ('CLASSTYPESPINNERURL', 'CLASSTYPESPINNERURL')");
        db.execSQL("insert into login_class_type (id, name, km, DA) values ('1', 'First', '0', '500')");
        db.execSQL("insert into login_expense_details (ta, telephone_expense) values ('0', '300')");
        db.execSQL("update TravellingModde_table set modeAmount = '0'");
        Activity expense = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.traveling_expense));
        AppStart.settle(300);
        type(expense, R.id.et_fare, "100");
        type(expense, R.id.et_da, "600");
        assertEquals("500", ((EditText) expense.findViewById(R.id.et_da)).getText().toString());
        assertEquals("900.0", ((EditText) expense.findViewById(R.id.et_total)).getText().toString());
    }

    /** The home screen of another user, signed in on a new phone: the app's database and settings are gone. */
    static Activity signInAs(String user, String password) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AppStart.phone();
        for (String database : app.databaseList()) app.deleteDatabase(database);
        for (String settings : new java.io.File(app.getDataDir(), "shared_prefs").list()) {
            app.getSharedPreferences(settings.replace(".xml", ""), 0).edit().clear().commit();
        }
        shadowOf(app).clearNextStartedActivities();
        return AppStart.home(user, password);
    }

    /** The page a web view screen loaded, fetched from the stand-in as the web view fetches it. */
    static String page(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The senior's approval page of the approvals hub's row label: the page, and the page after its first approve link. */
    static String[] seniorApproves(String label) throws Exception {
        Activity home = signInAs("senior", "senior123");
        Activity hub = openGrid(home, home.getString(R.string.approval_report));
        Activity approval = AppStart.openMenu(hub, R.id.module_recycler, label);
        String url = shadowOf((WebView) approval.findViewById(R.id.webView)).getLastLoadedUrl();
        String page = page(url);
        int link = page.indexOf("href=\"") + 6;
        assertTrue(page, link > 5);
        return new String[]{page, page(url.substring(0, url.lastIndexOf('/') + 1) + page.substring(link, page.indexOf('"', link)))};
    }

    /** Taps the menu row labelled label in the list listId of screen, for rows that open no screen and the bottom bar. */
    static void tap(Activity screen, int listId, String label) throws Exception {
        AppStart.tapRow(screen, listId, label);
    }

    /** The text of the last toast, plain or the app's own (a TextView). */
    static String toast() {
        Toast last = ShadowToast.getLatestToast();
        return last == null ? null : last.getView() instanceof TextView ? ((TextView) last.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void approvalsHubListsTheApprovalSubModulesAndOpensExpenseApproval() throws Exception {
        Activity home = junior();
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.approval_report));
        assertEquals(ApprovalActivity.class, hub.getClass());
        // the seed's module 8 has five sub-modules
        assertEquals(5, ((RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
        Activity approval = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.expense_approval));
        String url = shadowOf((WebView) approval.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("webview/daily_expense_approval.php?user_id=101&company_id=1"));
    }

    @Test
    public void dataDumpSharesTheDatabaseAndTheSyncFile() throws Exception {
        Activity home = junior();
        Activity dump = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.data_dump));
        RetailerVisitJobsTest.barUnder(dump.findViewById(R.id.btn_submit));
        AppStart.tap(dump.findViewById(R.id.ch_sendDatabse));
        AppStart.tap(dump.findViewById(R.id.ch_sendfile));
        AppStart.tap(dump.findViewById(R.id.btn_submit));
        Intent chooser = shadowOf(dump).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(dump).getNextStartedActivity();
        }
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void toolsOpensItsHub() throws Exception {
        Activity home = junior();
        Activity tools = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.tools));
        assertEquals(Tools.class, tools.getClass());
        assertEquals(home.getString(R.string.tools), ((TextView) tools.findViewById(R.id.custom_title)).getText().toString());
        // the navigation drawer's Tools lists its own rows after the reports hub was opened
        AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        tools = BeatJobsTest.openNavItem(home, R.id.tools);
        assertEquals(ReportJobsTest.seedSubModules("19"), ((RecyclerView) tools.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void shareDataListsTheUsersDistributors() throws Exception {
        Activity home = junior();
        Activity share = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.share_data));
        ListView dealers = share.findViewById(R.id.share_dealer_lv);
        // the junior serves the seed's dealers 1 and 2
        assertEquals(2, dealers.getAdapter().getCount());
        ((EditText) share.findViewById(R.id.share_dealer_search_et)).setText("zzz");
        assertEquals(0, ((ListView) share.findViewById(R.id.share_dealer_lv)).getAdapter().getCount());
    }

    /**
     * An order booked with one distributor: its Excel share attaches its sales sheet, and the
     * other distributor's share, with no sales today, attaches none.
     */
    @Test
    public void shareAttachesOnlyTheDistributorsOwnSales() throws Exception {
        RetailerVisitJobsTest.book(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        Activity home = RetailerVisitJobsTest.home;
        Activity share = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.share_data));
        int booked = Constants.getPrefrence(home, "DEALERID").equals(ShareDealerData.getDealerId(0)) ? 0 : 1;
        assertEquals(1, sharedSales(share, booked));
        assertEquals(0, sharedSales(share, 1 - booked));
    }

    /** Shares the sales of the distributor in row of the share list as Excel: the number of files shared. */
    static int sharedSales(Activity share, int row) throws Exception {
        AppStart.tap(AppStart.row(share.findViewById(R.id.share_dealer_lv), row).findViewById(R.id.distributorName));
        AppStart.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) dialog.findViewById(R.id.ch_send_sales)).setChecked(true);
        AppStart.tap(dialog.findViewById(R.id.Ok_btn));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableArrayListExtra(Intent.EXTRA_STREAM).size();
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        Activity home = junior();
        tap(home, R.id.botto_nav_recycler, home.getString(R.string.me));
        Activity profile = AppStart.next(5000);
        assertEquals("Jai Kumar", ((TextView) profile.findViewById(R.id.profile_name_tv)).getText().toString());
        assertEquals("E101", ((TextView) profile.findViewById(R.id.profile_emp_id_tv)).getText().toString());
        // back on the home, its Me cell opens the profile again
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(home);
        phone.callActivityOnResume(home);
        AppStart.settle(500);
        tap(home, R.id.botto_nav_recycler, home.getString(R.string.me));
        assertEquals(profile.getClass(), AppStart.next(5000).getClass());
    }

    @Test
    public void incentiveOpensFromTheClaimHeader() throws Exception {
        Activity home = junior();
        AppStart.tap(home.findViewById(R.id.headerTextClaim));
        assertEquals(IncentiveActivity.class, AppStart.next(5000).getClass());
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheCompanyCheck() throws Exception {
        Activity home = junior();
        Cursor stored = query(home, "SELECT * FROM userNamePass_Store_from_url");
        assertTrue(stored.getCount() > 0);
        tap(home, R.id.nav_drawer_recycler_view, home.getString(R.string.log_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStart.tap(dialog.findViewById(R.id.Ok_btn));
        assertEquals(LoginMainActivity.class, AppStart.next(5000).getClass());
        assertEquals(0, query(home, "SELECT * FROM userNamePass_Store_from_url").getCount());
    }

    @Test
    public void materialReceivedReportIsNotWired() throws Exception {
        Activity home = junior();
        Activity reports = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        tap(reports, R.id.module_recycler, reports.getString(R.string.material_receive_report));
        assertEquals("Added soon ", toast());
    }

    @Test
    public void calendarLoadsTheUsersCalendarPage() throws Exception {
        Activity home = junior();
        Activity calendar = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.calender));
        String url = shadowOf((WebView) calendar.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("webview/calender.php?user_id=101&company_id=1"));
    }

    @Test
    public void notificationsOpenFromTheBell() throws Exception {
        Activity home = junior();
        AppStart.settle(500);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        AppStart.tap(menu.findItem(R.id.menu_notificationcount).getActionView().findViewById(R.id.rl_123));
        assertEquals(NotificationLayoutActivity.class, AppStart.next(5000).getClass());
    }

    @Test
    public void leaveIsAppliedAndTheScreenCloses() throws Exception {
        Activity home = junior();
        Activity leave = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.leave_apply));
        LocalDate day = LocalDate.now().plusDays(7);
        String from = day.toString();
        // a finger's first tap on each date opens its picker
        for (int date : new int[]{R.id.from_date_edittext, R.id.to_date_edittext}) {
            AppStart.tap(leave.findViewById(date));
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            AppStart.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        type(leave, R.id.atten_remark_edit, "Family function");
        // the seed's two leave types, from the login
        Spinner types = leave.findViewById(R.id.type_of_leave_spinner);
        assertEquals(2, types.getCount());
        types.setSelection(1);
        AppStart.settle(300);
        AppStart.tap(leave.findViewById(R.id.attandance_submit_btn));
        AppStart.settle(2000);
        assertEquals("Leave Applied Successfully", toast());
        assertTrue(leave.isFinishing());
        // the senior's leave approval page lists it with its type, and approves it
        String[] pages = seniorApproves(home.getString(R.string.leave_approval));
        assertTrue(pages[0], pages[0].contains("<td>Jai Kumar</td><td>" + from + "</td><td>" + from + "</td><td>Sick Leave</td><td>Family function</td><td>Pending</td>"));
        assertTrue(pages[1], pages[1].contains("<td>Family function</td><td>Approved</td>"));
    }

    /** A leave that the server fails is sent again by the next tap for the day chosen. */
    @Test
    public void aLeaveSentAgainAfterAFailureKeepsItsDay() throws Exception {
        Activity home = junior();
        Activity leave = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.leave_apply));
        String from = LocalDate.now().plusDays(7).toString();
        type(leave, R.id.from_date_edittext, from);
        type(leave, R.id.to_date_edittext, from);
        // the server answers the first submit with an error status
        server.createContext("/public/api/leaveSubmit", exchange -> {
            server.removeContext("/public/api/leaveSubmit");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        AppStart.tap(leave.findViewById(R.id.attandance_submit_btn));
        AppStart.settle(2000);
        assertEquals("Something went wrong", toast());
        AppStart.tap(leave.findViewById(R.id.attandance_submit_btn));
        AppStart.settle(2000);
        assertEquals("Leave Applied Successfully", toast());
        java.util.List<com.google.gson.JsonObject> sent = stubserver.StandInServer.last.storedRows("LeaveArray");
        assertEquals(from, sent.get(sent.size() - 1).get("leave_date").getAsString());
    }

    @Test
    public void dailyExpenseSelfReportShowsTheDaysClaims() throws Exception {
        Activity home = junior();
        // a claim of today, sent with the app's sync
        new GetSyncData(claimTravellingExpense(home)).syncAllData();
        AppStart.settle(1500);
        Activity reports = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        Activity report = AppStart.openMenu(reports, R.id.module_recycler, reports.getString(R.string.dalily_expense));
        AppStart.settle(1500);
        assertEquals(DailyExpenseSelfReport.class, report.getClass());
        ListView claims = report.findViewById(R.id.mtp_junior_listview);
        assertEquals(1, claims.getAdapter().getCount());
        // the senior approves it on the expense approval page
        String[] pages = seniorApproves(home.getString(R.string.expense_approval));
        assertTrue(pages[0], pages[0].contains("<td>Jai Kumar</td><td>" + LocalDate.now() + "</td><td>70.0</td><td>Client visit</td><td>Pending</td>"));
        // the junior's report of the day, asked for with the Report button, shows it approved
        home = signInAs("junior", "junior123");
        reports = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        report = AppStart.openMenu(reports, R.id.module_recycler, reports.getString(R.string.dalily_expense));
        AppStart.settle(1500);
        opensItsPicker(report, R.id.from_date_edittext, R.id.to_date_edittext);
        type(report, R.id.from_date_edittext, LocalDate.now().toString());
        type(report, R.id.to_date_edittext, LocalDate.now().toString());
        AppStart.tap(report.findViewById(R.id.report_btn));
        AppStart.settle(1500);
        claims = report.findViewById(R.id.mtp_junior_listview);
        View row = claims.getAdapter().getView(0, null, claims);
        assertEquals("Approved", ((TextView) row.findViewById(R.id.dailyexpense_selfreport_status)).getText().toString());
    }

    @Test
    public void seniorSyncsFromTheHomeGrid() throws Exception {
        Activity home = AppStart.home("senior", "senior123");
        Activity pdf = fillTravellingExpense(openGrid(home, home.getString(R.string.traveling_expense)));
        String order = pdf.getIntent().getStringExtra("order_id");
        tap(home, R.id.newrecyclerViewDashboard, home.getString(R.string.sync_data));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        AppStart.settle(3000);
        Cursor row = query(home, "SELECT delete_status FROM travelling_expense_bill WHERE order_id = ?", order);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(0));
    }

    /** Books 12 of the first product for the first retailer of the junior's outlet visit, and syncs it; returns the home screen. */
    static Activity retailerOrder() throws Exception {
        RetailerVisitJobsTest.bookAndSync(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        return RetailerVisitJobsTest.home;
    }

    @Test
    public void seniorDecidesAJuniorsOrderCancellation() throws Exception {
        Activity home = retailerOrder();
        Activity reports = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        Activity status = AppStart.openMenu(reports, R.id.module_recycler, "Order status");
        AppStart.settle(2000);
        RecyclerView orders = status.findViewById(R.id.retailer_list_view);
        View order = AppStart.row(orders, orders.getAdapter().getItemCount() - 1);
        String orderId = ((TextView) order.findViewById(R.id.order_id_tv)).getText().toString();
        AppStart.tap(order.findViewById(R.id.cancel_btn));
        AppStart.settle(1500);
        assertEquals("Cancellation sent for approval", toast());
        // the senior sees it on the approvals hub's cancellation row, and cancels the order
        Activity senior = signInAs("senior", "senior123");
        Activity hub = openGrid(senior, senior.getString(R.string.approval_report));
        Activity approval = AppStart.openMenu(hub, R.id.module_recycler, senior.getString(R.string.secondary_order_cancellation));
        AppStart.settle(2000);
        View asked = AppStart.row(approval.findViewById(R.id.retailer_list_view), 0);
        assertEquals(orderId, ((TextView) asked.findViewById(R.id.order_id)).getText().toString());
        assertEquals("Jai Kumar", ((TextView) asked.findViewById(R.id.cancelled_by)).getText().toString());
        AppStart.tap(asked.findViewById(R.id.cancel_btn));
        AppStart.settle(1500);
        assertEquals("Order cancelled", toast());
        // decided: the list no longer asks for it
        approval = AppStart.next(5000);
        AppStart.settle(2000);
        RecyclerView left = approval.findViewById(R.id.retailer_list_view);
        assertEquals(0, left.getAdapter() == null ? 0 : left.getAdapter().getItemCount());
    }

    // ---- the rules the expense jobs rest on ----

    @Test
    public void anIncompleteClaimIsRefusedAndSavesNothing() throws Exception {
        Activity home = junior();
        Activity expense = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.traveling_expense));
        type(expense, R.id.et_date, LocalDate.now().toString());
        AppStart.tap(expense.findViewById(R.id.submit_button));
        assertEquals("Please select arrival time !", toast());
        assertEquals(0, query(expense, "SELECT * FROM travelling_expense_bill").getCount());
    }

    @Test
    public void aLeaveEndingBeforeItStartsIsRefused() throws Exception {
        Activity home = junior();
        Activity leave = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.leave_apply));
        type(leave, R.id.from_date_edittext, LocalDate.now().plusDays(7).toString());
        type(leave, R.id.to_date_edittext, LocalDate.now().plusDays(6).toString());
        AppStart.tap(leave.findViewById(R.id.attandance_submit_btn));
        AppStart.settle(500);
        assertEquals("To Date is greater than From Date", toast());
        assertFalse(leave.isFinishing());
    }
}
