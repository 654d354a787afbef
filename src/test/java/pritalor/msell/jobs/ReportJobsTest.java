package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import pritalor.msell.AppStart;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.attendancepackage.NoAttendanceActivity;
import pritalor.msell.distributorSaleReport.DistributorSaleReport;
import pritalor.msell.distributorSaleReport.DistributorStockFilter;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.reports.AttendanceReport;
import pritalor.msell.reports.DistributorWisePaymentReport;
import pritalor.msell.reports.ReportsActivity;

/**
 * The report jobs, each from the junior's home screen through the drawer's reports hub to its
 * report, against the server stand-in: what the report then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class ReportJobsTest {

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

    /** The reports hub, opened from the junior's home drawer. */
    static Activity hub() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        return AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
    }

    /** The report whose hub row shows the text label, after its first answer. */
    static Activity report(int label) throws Exception {
        Activity hub = hub();
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(label));
        AppStart.settle(1500);
        return report;
    }

    /** The date daysAgo days before today, as the reports send it. */
    static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /**
     * What the junior's app synced before, sent as its sync upload sends it: sections is the JSON
     * of the upload's sections, for example "\"CloseOfTheDay\":[{...}]".
     */
    static void synced(String sections) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("msell.server") + "sync_post_v32.php").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("response=" + URLEncoder.encode("{\"user_id\":\"101\"," + sections + "}", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    /** Sets the date fields of a report and taps its report button. */
    static void run(Activity report, int from, String fromDate, int to, String toDate, int button) throws Exception {
        ((EditText) report.findViewById(from)).setText(fromDate);
        if (to != 0) {
            ((EditText) report.findViewById(to)).setText(toDate);
        }
        report.findViewById(button).performClick();
        AppStart.settle(1500);
    }

    /** Picks a date filter from the report's filter menu, as its user does. */
    static void filter(Activity report, String title) throws Exception {
        org.robolectric.Shadows.shadowOf(report).clickMenuItem(R.id.action_filter);
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        AppStart.settle(1500);
    }

    static int items(Activity screen, int list) {
        View view = screen.findViewById(list);
        return view instanceof ListView ? ((ListView) view).getAdapter().getCount() : ((RecyclerView) view).getAdapter().getItemCount();
    }

    /** The texts the rows of a list show. */
    static String rows(Activity screen, int list) {
        StringBuilder shown = new StringBuilder();
        View view = screen.findViewById(list);
        if (view instanceof ListView) {
            ListView rows = (ListView) view;
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                texts(rows.getAdapter().getView(i, null, rows), shown);
            }
        } else {
            RecyclerView rows = (RecyclerView) view;
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                texts(row.itemView, shown);
            }
        }
        return shown.toString();
    }

    static void texts(View view, StringBuilder shown) {
        if (view instanceof TextView) {
            shown.append('[').append(((TextView) view).getText()).append(']');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** The number of sub-modules the seed gives a module. */
    static int seedSubModules(String module) throws Exception {
        return com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("sub_modules").getAsJsonObject(module).size();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * J10 as the junior does it, from a home screen of its own: twelve of the first product booked
     * at Lajpat Provisions (the first retailer of Gupta Traders), then the app's sync. Returns the home.
     */
    static Activity orderBookedAndSynced() throws Exception {
        RetailerVisitJobsTest.atTheOutlet();
        Activity home = AppStart.home("junior", "junior123");
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        Activity dealers = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Outlet Visit");
        ListView list = dealers.findViewById(R.id.dealerlistview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.distributorName).performClick();
        Activity beats = AppStart.next(5000);
        AppStart.settle(1000);
        RecyclerView retailers = beats.findViewById(R.id.listview_retailer);
        RecyclerView.ViewHolder row = retailers.getAdapter().createViewHolder(retailers, retailers.getAdapter().getItemViewType(0));
        retailers.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.retailer_ll).performClick();
        ((android.widget.RadioGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.radio_gp_dialog)).check(R.id.connected);
        Activity call = RetailerVisitJobsTest.callScreen(AppStart.next(5000));
        RetailerVisitJobsTest.tap(call, "Take order rep");
        AppStart.next(5000).findViewById(R.id.btn_addmore).performClick();
        Activity products = AppStart.next(5000);
        AppStart.settle(500);
        android.widget.ExpandableListView groups = products.findViewById(R.id.categoryliastview);
        groups.expandGroup(0);
        ((EditText) groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups).findViewById(R.id.et_product_quantity1)).setText("12");
        products.findViewById(R.id.btn_preview).performClick();
        AppStart.next(5000).findViewById(R.id.bookorder).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.addremarks_btn).performClick();
        android.app.Dialog remarks = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.addremarks_edittext)).setText("Weekly order");
        remarks.findViewById(R.id.addremarks_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        synced(AppStart.next(5000));
        return home;
    }

    /** The app's own sync of what is pending, as Sync data runs it. */
    static void synced(Activity screen) throws Exception {
        new pritalor.msell.allSyncMethod.GetSyncData(screen).syncAllData();
        AppStart.settle(1500);
    }

    /** The report whose row in the reports hub of the home shows the text label, after its first answer. */
    static Activity report(Activity home, int label) throws Exception {
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(label));
        AppStart.settle(1500);
        return report;
    }

    /** Taps row i of a list (the row's view viewId, or the row itself with 0) and returns the screen it opens, after its answer. */
    static Activity tapRow(Activity screen, int list, int i, int viewId) throws Exception {
        View view = screen.findViewById(list);
        View row;
        if (view instanceof ListView) {
            row = ((ListView) view).getAdapter().getView(i, null, (ListView) view);
            if (viewId == 0) ((ListView) view).performItemClick(row, i, i);
        } else {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) ((RecyclerView) view).getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            row = holder.itemView;
        }
        if (viewId != 0) row.findViewById(viewId).performClick();
        else if (!(view instanceof ListView)) row.performClick();
        Activity next = AppStart.next(5000);
        AppStart.settle(1500);
        return next;
    }

    /** J66 and J62: the booked order, by the junior, then by beat, retailer and product, and the beat's six-month graph. */
    @Test
    public void juniorSalesDrillFromTheJuniorToTheProducts() throws Exception {
        Activity home = orderBookedAndSynced();
        Activity report = report(home, R.string.junior_sales);
        assertTrue(rows(report, R.id.report_grid_preview).contains("Jai Kumar"));
        Activity beats = tapRow(report, R.id.report_grid_preview, 0, R.id.linearLayout);
        String shown = rows(beats, R.id.report_listview);
        assertTrue(shown, shown.contains("Lajpat Nagar"));
        // this month's bar, the last of six, holds the order
        assertTrue(monthsOfGraph(tapRow(beats, R.id.report_listview, 0, R.id.sixmonth_analysis), R.id.barchart1)[5] > 0);
        Activity retailers = tapRow(beats, R.id.report_listview, 0, R.id.linearLayout);
        shown = rows(retailers, R.id.report_listview);
        assertTrue(shown, shown.contains("Lajpat Provisions"));
        Activity products = tapRow(retailers, R.id.report_listview, 0, R.id.linearLayout);
        shown = rows(products, R.id.report_listview);
        assertTrue(shown, shown.contains("Mango Drink 1L") && shown.contains("12"));
    }

    /** J67 and J62: the booked order, by distributor (and its graph), then by salesman (and his graph), beat, retailer and product. */
    @Test
    public void distributorSalesDrillFromTheDistributorToTheProducts() throws Exception {
        Activity home = orderBookedAndSynced();
        Activity report = report(home, R.string.distributor_sales);
        String shown = rows(report, R.id.main_listView);
        assertTrue(shown, shown.contains("Gupta Traders"));
        int gupta = shown.indexOf("Gupta Traders") < shown.indexOf("Sharma Distributors") ? 0 : 1;
        assertTrue(monthsOfGraph(tapRow(report, R.id.main_listView, gupta, R.id.sixmonth_analysis), R.id.barchart1)[5] > 0);
        Activity salesmen = tapRow(report, R.id.main_listView, gupta, R.id.linearLayout);
        assertTrue(rows(salesmen, R.id.main_listView).contains("Jai Kumar"));
        assertTrue(monthsOfGraph(tapRow(salesmen, R.id.main_listView, 0, R.id.sixmonth_analysis), R.id.barchart1)[5] > 0);
        Activity beats = tapRow(salesmen, R.id.main_listView, 0, R.id.linearLayout);
        assertTrue(rows(beats, R.id.main_listView).contains("Lajpat Nagar"));
        Activity retailers = tapRow(beats, R.id.main_listView, 0, R.id.linearLayout);
        assertTrue(rows(retailers, R.id.main_listView).contains("Lajpat Provisions"));
        shown = rows(tapRow(retailers, R.id.main_listView, 0, R.id.linearLayout), R.id.main_listView);
        assertTrue(shown, shown.contains("Mango Drink 1L") && shown.contains("12"));
    }

    /** J71: the day's booked order in the DSR's productive retailers, its products and its classes of product. */
    @Test
    public void dsrDrillsToTheDaysRetailersAndProducts() throws Exception {
        Activity home = orderBookedAndSynced();
        Activity report = report(home, R.string.dsr_report);
        run(report, R.id.date_edittt, day(0), 0, null, R.id.report);
        Activity retailers = open(report.findViewById(R.id.productivewise));
        assertTrue(rows(retailers, R.id.retailerlistview).contains("Lajpat Provisions"));
        Activity skus = open(report.findViewById(R.id.sku_btn));
        String shown = rows(skus, R.id.grid_sku);
        assertTrue(shown, shown.contains("Mango Drink 1L"));
        Activity classes = open(report.findViewById(R.id.classification_btn));
        assertTrue(rows(classes, R.id.dealerlistview).contains("Drinks"));
    }

    /** J61: the day's calls drill to the retailers called on; the beat and retailer pages count the user's beats and outlets. */
    @Test
    public void rankingDrillsToTheBeatsAndRetailers() throws Exception {
        Activity home = orderBookedAndSynced();
        Activity ranking = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.map_ranking));
        AppStart.settle(2000);
        assertTrue(rows(open(ranking.findViewById(R.id.total_call_tv)), R.id.retailer_list_view).contains("Lajpat Provisions"));
        View beats = page(ranking, 2);
        // the junior's distributors 1 and 2 have the beats 11, 12 and 13
        assertEquals("3", ((TextView) beats.findViewById(R.id.totalBeatTv)).getText().toString());
        assertTrue(rows(open(beats.findViewById(R.id.visitedTv)), R.id.beat_list_view).contains("Lajpat Nagar"));
        View retailers = page(ranking, 3);
        // and the outlets 1001 to 1004
        assertEquals("4", ((TextView) retailers.findViewById(R.id.totalRetailerTv)).getText().toString());
        assertTrue(Integer.parseInt(((TextView) retailers.findViewById(R.id.totalContactedTv)).getText().toString()) >= 1);
        String shown = rows(open(retailers.findViewById(R.id.totalRetailerTv)), R.id.retailer_list_view);
        assertTrue(shown, shown.contains("Anand General Store") && shown.contains("Lajpat Provisions"));
    }

    /** Taps a view and returns the screen it opens, after its answer. */
    static Activity open(View view) throws Exception {
        view.performClick();
        Activity next = AppStart.next(5000);
        AppStart.settle(1500);
        return next;
    }

    /** The view of page i of the ranking's tabs, once it has its answer. */
    static View page(Activity ranking, int i) throws Exception {
        ((androidx.viewpager.widget.ViewPager) ranking.findViewById(R.id.viewpager)).setCurrentItem(i);
        AppStart.settle(2000);
        Class<?> kind = i == 2 ? pritalor.msell.ranking.BeatRankingFragment.class : pritalor.msell.ranking.RetailerRankingFragment.class;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) ranking).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    /** The bars of a six-month graph: the values its chart was given. */
    static float[] monthsOfGraph(Activity graph, int chart) throws Exception {
        java.lang.reflect.Field data = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("data");
        data.setAccessible(true);
        com.github.mikephil.charting.data.ChartData<?> bars = (com.github.mikephil.charting.data.ChartData<?>) data.get(graph.findViewById(chart));
        java.util.List<?> entries = ((com.github.mikephil.charting.data.DataSet<?>) bars.getDataSets().get(0)).getEntries();
        float[] values = new float[entries.size()];
        for (int i = 0; i < values.length; i++) values[i] = ((com.github.mikephil.charting.data.Entry) entries.get(i)).getY();
        return values;
    }

    @Test
    public void reportsHubListsTheReportSubModules() throws Exception {
        Activity hub = hub();
        assertEquals(ReportsActivity.class, hub.getClass());
        // every report sub-module the seed gives module 10
        assertEquals(seedSubModules("10"), items(hub, R.id.module_recycler));
    }

    @Test
    public void attendanceReportShowsTheDaysAttendance() throws Exception {
        Activity report = report(R.string.atten_report);
        assertEquals(AttendanceReport.class, report.getClass());
        assertEquals(1, items(report, R.id.attendance_listview));
        assertEquals("1", text(report, R.id.workingTv));
    }

    @Test
    public void noAttendanceReportListsTheDayWithout() throws Exception {
        Activity report = report(R.string.no_atten_report);
        assertEquals(NoAttendanceActivity.class, report.getClass());
        ((EditText) report.findViewById(R.id.from_date_edittext)).setText(LocalDate.now().minusDays(1).toString());
        ((EditText) report.findViewById(R.id.to_date_edittext)).setText(LocalDate.now().toString());
        report.findViewById(R.id.report_btn).performClick();
        AppStart.settle(1500);
        assertEquals(1, items(report, R.id.attendance_listview));
    }

    @Test
    public void juniorSalesReportListsTheTeam() throws Exception {
        Activity report = report(R.string.junior_sales);
        assertEquals(JuniorSaleReport1.class, report.getClass());
        assertTrue(rows(report, R.id.report_grid_preview).contains("Jai Kumar"));
    }

    @Test
    public void distributorSalesReportListsTheDistributors() throws Exception {
        Activity report = report(R.string.distributor_sales);
        assertEquals(DistributorSaleReport.class, report.getClass());
        assertTrue(rows(report, R.id.main_listView).contains("Gupta Traders"));
    }

    @Test
    public void distributorPaymentReportListsTheDistributors() throws Exception {
        synced("\"paymentReceivedDetail\":[{\"distributor_id\":\"2\",\"payment_received_date\":\"" + day(0) + "\",\"amount\":\"5000\"}]");
        Activity report = report(R.string.distrybutor_retailer_payment);
        assertEquals(DistributorWisePaymentReport.class, report.getClass());
        String shown = rows(report, R.id.main_listView);
        assertTrue(shown, shown.contains("Gupta Traders") && shown.contains("5000"));
    }

    @Test
    public void distributorStockReportShowsTheCountedStock() throws Exception {
        synced("\"BalanceStock\":[{\"product_name\":\"Mango Drink 1L\",\"dealer_id\":\"2\",\"balance_current_date\":\"" + day(0)
                + "\",\"balance_pieces\":\"40\",\"balance_cases\":\"2\",\"balance_value\":\"2560\"}]");
        Activity report = report(R.string.distributor_stock);
        assertEquals(DistributorStockFilter.class, report.getClass());
        ListView dealers = report.findViewById(R.id.main_listView);
        assertTrue(rows(report, R.id.main_listView).contains("Gupta Traders"));
        dealers.performItemClick(null, 1, 1);
        Activity stock = AppStart.next(5000);
        AppStart.settle(1500);
        String shown = rows(stock, R.id.main_listView);
        assertTrue(shown, shown.contains("Mango Drink 1L") && shown.contains("40"));
    }

    @Test
    public void primarySalesReportShowsTheSyncedOrder() throws Exception {
        synced("\"PrimarySaleSummary\":[{\"order_id\":\"P70\",\"dealer_id\":\"1\",\"sale_date\":\"" + day(0) + "\"}],"
                + "\"PrimarySaleDetail\":[{\"order_id\":\"P70\",\"product_id\":\"501\",\"rate\":\"16\",\"quantity\":\"10\"}]");
        Activity report = report(R.string.primary_sales_report);
        String shown = rows(report, R.id.mreport1_recyview);
        assertTrue(shown, shown.contains("Sharma Distributors") && shown.contains("160"));
    }

    @Test
    public void dsrReportCountsTheDaysCalls() throws Exception {
        synced("\"CallWiseReporting\":[{\"order_id\":\"C71\",\"retailer_id\":\"1001\",\"dealer_id\":\"1\",\"date\":\"" + day(3) + "\",\"total_sale_value\":\"250\"},"
                + "{\"order_id\":\"C72\",\"retailer_id\":\"1002\",\"dealer_id\":\"1\",\"date\":\"" + day(3) + "\",\"total_sale_value\":\"0\"}]");
        Activity report = report(R.string.dsr_report);
        run(report, R.id.date_edittt, day(3), 0, null, R.id.report);
        assertEquals("2", text(report, R.id.total_calls));
        assertEquals("1", text(report, R.id.total_prod_calls));
        assertEquals("2", text(report, R.id.totel_sku));
    }

    @Test
    public void dailyCommentReportShowsTheSyncedComment() throws Exception {
        synced("\"daily_comments\":[{\"date_time\":\"" + day(0) + " 10:00:00\",\"orderid\":\"D73\",\"gate_meeting_summary\":\"Met the team at the gate\"}]");
        Activity report = report(R.string.daily_comment_report);
        filter(report, "Today");
        assertTrue(rows(report, R.id.mreport1_recyview).contains("Jai Kumar"));
    }

    @Test
    public void closeOfTheDayReportShowsTheSyncedDay() throws Exception {
        synced("\"CloseOfTheDay\":[{\"currentDate\":\"" + day(0) + "\",\"currentTime\":\"18:00:00\",\"new_outlets_opened_today\":\"3\","
                + "\"remarks_on_NPD_sales\":\"Mango 1L moving well\"}]");
        Activity report = report(R.string.close_of_the_day_report);
        assertTrue(rows(report, R.id.mreport1_recyview).contains("Mango 1L moving well"));
    }

    @Test
    public void dailyReportingReportShowsTheSyncedReport() throws Exception {
        synced("\"dailyReporting\":[{\"status\":\"1\",\"working_with\":\"\",\"remark\":\"Covered the CP beat\",\"date_time\":\"" + day(0)
                + " 09:00:00\",\"dealerid\":\"1\",\"LocId\":\"11\",\"orderid\":\"D76\"}]");
        Activity report = report(R.string.daily_reporting);
        assertTrue(rows(report, R.id.mreport1_recyview).contains("Covered the CP beat"));
    }

    @Test
    public void retailerStockReportShowsWhoTookStock() throws Exception {
        synced("\"RetailerStock\":[{\"order_id\":\"S77\",\"retailer_id\":\"1001\",\"dealer_id\":\"1\",\"date\":\"" + day(0) + "\"}],"
                + "\"RetailerStockStatus\":[{\"order_id\":\"S77\",\"product_id\":\"501\",\"quantity\":\"12\"}]");
        Activity report = report(R.string.retailer_stock_report);
        assertTrue(rows(report, R.id.retailerStock_recyview).contains("Jai Kumar"));
    }

    @Test
    public void retailerCommentReportShowsWhoCommented() throws Exception {
        synced("\"retailerComment\":[{\"dealer_id\":\"1\",\"retailer_id\":\"1001\",\"retailer_name\":\"Anand General Store\",\"date\":\"" + day(0)
                + "\",\"time\":\"11:00:00\",\"comment\":\"Wants more stock\"}]");
        Activity report = report(R.string.retailer_comment_report);
        run(report, R.id.from_date_one_edxt, day(0), R.id.to_date_one_edxt, day(0), R.id.commentReport_btn);
        assertTrue(rows(report, R.id.comment_recyview).contains("Jai Kumar"));
    }

    @Test
    public void pendingClaimsReportShowsTheSyncedClaim() throws Exception {
        synced("\"pendingClaim\":[{\"submission_date\":\"" + day(0) + "\",\"distributor_id\":\"2\",\"nature_of_claim\":\"Damaged goods\",\"invoice_number\":\"INV-79\","
                + "\"cur_date\":\"" + day(0) + "\"}]");
        Activity report = report(R.string.distributor_pending_claims_report);
        String shown = rows(report, R.id.claims_recyview);
        assertTrue(shown, shown.contains("Gupta Traders"));
    }

    @Test
    public void meetingOrderBookingReportCountsTheMeetings() throws Exception {
        synced("\"MeetingOrderBooking\":[{\"current_date\":\"" + day(0) + "\",\"type_of_meet\":\"Retailer Meet\",\"meet_name\":\"CP retailers\"}]");
        Activity report = report(R.string.meeting_order);
        run(report, R.id.from_date_two_edittext, day(0), R.id.to_date_two_edittext, day(0), R.id.report_two_btn);
        String shown = rows(report, R.id.mreport1_recyview);
        assertTrue(shown, shown.contains("Retailer Meet") && shown.contains("1"));
    }

    @Test
    public void tradeMeetingReportShowsTheSyncedMeeting() throws Exception {
        synced("\"generalTradeMeetings\":[{\"cur_date\":\"" + day(0) + "\",\"cur_time\":\"12:00:00\",\"so_name\":\"Ravi Sharma\"}]");
        Activity report = report(R.string.general_trade_meeting);
        run(report, R.id.from_date_two_edittext, day(0), R.id.to_date_two_edittext, day(0), R.id.report_two_btn);
        String shown = rows(report, R.id.mreport1_recyview);
        assertTrue(shown, shown.contains("Ravi Sharma"));
    }

    @Test
    public void rankingRanksTheTeamByTheDaysCalls() throws Exception {
        synced("\"CallWiseReporting\":[{\"order_id\":\"C61\",\"retailer_id\":\"1004\",\"dealer_id\":\"2\",\"location_id\":\"13\",\"date\":\"" + day(0)
                + "\",\"total_sale_value\":\"300\"}]");
        Activity home = AppStart.home("junior", "junior123");
        Activity ranking = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.map_ranking));
        AppStart.settle(2000);
        assertEquals(pritalor.msell.ranking.RankingActivity.class, ranking.getClass());
        assertEquals("1", text(ranking, R.id.total_call_tv));
        assertEquals("1", text(ranking, R.id.p_call_tv));
    }

    @Test
    public void myAttendanceLogCountsTheWorkingDays() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.attendance));
        Activity log = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.my_attendance_log));
        AppStart.settle(1500);
        assertEquals("1 Days", text(log, R.id.tv_working1));
    }

    @Test
    public void marketReportsShowTheSyncedReports() throws Exception {
        synced("\"MarketReport1\":[{\"date\":\"" + day(0) + "\",\"time\":\"13:00:00\",\"range_selling\":\"Full range\",\"orderid\":\"M72\"}],"
                + "\"MarketReport2\":[{\"date\":\"" + day(0) + "\",\"time\":\"16:00:00\",\"outlet_visited_today\":\"14\",\"orderid\":\"M73\"}]");
        Activity home = AppStart.home("junior", "junior123");
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.market_reporting));
        Activity one = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.market_one));
        run(one, R.id.from_date_two_edittext, day(0), R.id.to_date_two_edittext, day(0), R.id.report_two_btn);
        assertTrue(rows(one, R.id.mreport1_recyview).contains("Full range"));
        Activity two = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.market_two));
        filter(two, "Today");
        assertTrue(rows(two, R.id.mreport1_recyview).contains("14"));
    }

    @Test
    public void skuReportSumsTheDaysProducts() throws Exception {
        synced("\"CallWiseReporting\":[{\"order_id\":\"C81\",\"retailer_id\":\"1001\",\"dealer_id\":\"1\",\"date\":\"" + day(4) + "\",\"total_sale_value\":\"90\"}],"
                + "\"CallWiseReportingStatus\":[{\"order_id\":\"C81\",\"product_id\":\"501\",\"rate\":\"18\",\"quantity\":\"5\"}]");
        Activity report = report(R.string.sku_report);
        run(report, R.id.date_editsku, day(4), 0, null, R.id.reportsku);
        assertEquals("5", text(report, R.id.skuqty));
        assertEquals("90", text(report, R.id.skuval));
    }

    @Test
    public void customerOrderDetailsListTheOrders() throws Exception {
        synced("\"CallWiseReporting\":[{\"order_id\":\"C82\",\"retailer_id\":\"1003\",\"dealer_id\":\"1\",\"date\":\"" + day(5) + "\",\"total_sale_value\":\"420\"}]");
        Activity report = report(R.string.customer_order_details);
        run(report, R.id.from_date_et, day(5), R.id.to_date_et, day(5), R.id.customer_order_search_btn);
        String shown = rows(report, R.id.customer_order_list);
        assertTrue(shown, shown.contains("City Mart") && shown.contains("420"));
    }

    // ---- the rules the reports rest on ----

    @Test
    public void attendanceReportCountsALeaveDayApartFromWorkingDays() throws Exception {
        synced("\"Attandance\":[{\"order_id\":\"A64\",\"work_date\":\"" + day(2) + " 09:00:00\",\"work_status\":\"3\",\"remarks\":\"Family function\"}]");
        Activity report = report(R.string.atten_report);
        filter(report, "Last Week");
        assertEquals(1, items(report, R.id.attendance_listview));
        assertEquals("0", text(report, R.id.workingTv));
        assertEquals("1", text(report, R.id.leaveTv));
    }

    @Test
    public void aNewRangeReplacesTheRowsOfTheLastOne() throws Exception {
        synced("\"dailyReporting\":[{\"status\":\"2\",\"remark\":\"Office review\",\"date_time\":\"" + day(0) + " 09:30:00\",\"orderid\":\"D77\"}]");
        Activity report = report(R.string.daily_reporting);
        assertTrue(rows(report, R.id.mreport1_recyview).contains("Office review"));
        run(report, R.id.from_date_edittext, day(9), R.id.to_date_edittext, day(9), R.id.report_btn);
        assertEquals(0, items(report, R.id.mreport1_recyview));
        assertEquals(View.VISIBLE, report.findViewById(R.id.nodatafound).getVisibility());
    }
}
