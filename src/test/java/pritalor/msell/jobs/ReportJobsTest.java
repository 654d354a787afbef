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

import java.time.LocalDate;

import pritalor.msell.AppStart;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.attendancepackage.NoAttendanceActivity;
import pritalor.msell.distributorSaleReport.DistributorStockFilter;
import pritalor.msell.reports.AttendanceReport;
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

    /** Sets the date fields of a report and taps its report button with a finger. */
    static void run(Activity report, int from, String fromDate, int to, String toDate, int button) throws Exception {
        ((EditText) report.findViewById(from)).setText(fromDate);
        if (to != 0) {
            ((EditText) report.findViewById(to)).setText(toDate);
        }
        AppStart.tap(report.findViewById(button));
        AppStart.settle(1500);
    }

    /** Picks a date filter from the report's filter menu, as its user does: the toolbar's Filter, then the item of the popup that it opens. */
    static void filter(Activity report, String title) throws Exception {
        AppStart.tap(report.findViewById(R.id.action_filter));
        ListView items = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu(), "getMenuListView");
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                AppStart.tap(AppStart.row(items, i));
            }
        }
        AppStart.settle(1500);
    }

    /** Opens the report's Custom Date sheet from its filter menu and sets its two pickers to from and to; returns the sheet, its Submit not yet tapped. */
    static android.app.Dialog customDate(Activity report, LocalDate from, LocalDate to) throws Exception {
        filter(report, "Custom Date");
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) sheet.findViewById(R.id.simpleDatePicker)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((android.widget.DatePicker) sheet.findViewById(R.id.simpleDatePicker2)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        return sheet;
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
     * A retailer order as the junior books it, from a home screen of its own: twelve of the first product booked
     * at Lajpat Provisions (the first retailer of Gupta Traders), then the app's sync. Returns the home.
     */
    static Activity orderBookedAndSynced() throws Exception {
        RetailerVisitJobsTest.atTheOutlet();
        Activity home = AppStart.home("junior", "junior123");
        orderBookedAndSynced(home, 0);
        return home;
    }

    /** As orderBookedAndSynced(), from the home, at the outlet that callScreen(home, dealer) opens. */
    static void orderBookedAndSynced(Activity home, int dealer) throws Exception {
        synced(RetailerVisitJobsTest.book(callScreen(home, dealer)));
    }

    /** The call screen of the first retailer of the distributor in row dealer of the home's Outlet Visit. */
    static Activity callScreen(Activity home, int dealer) throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visitFrom(home, dealer));
    }

    /** The app's own sync of what is pending, as Sync data runs it. */
    static void synced(Activity screen) throws Exception {
        new pritalor.msell.allSyncMethod.GetSyncData(screen).syncAllData();
        AppStart.settle(1500);
    }

    /**
     * The home's own sync, run twice: the home keeps one GetSyncData, whose second upload carries
     * the sections of the first again.
     */
    static void syncedTwiceByTheHome() throws Exception {
        for (int i = 0; i < 2; i++) {
            pritalor.msell.NewMainActivity.syncdata.syncAllData();
            AppStart.settle(1500);
        }
    }

    /** The report whose row in the reports hub of the home shows the text label, after its first answer. */
    static Activity report(Activity home, int label) throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(label));
        AppStart.settle(1500);
        return report;
    }

    /** Taps row i of a list (the row's view viewId, or the row itself with 0) and returns the screen it opens, after its answer. */
    static Activity tapRow(Activity screen, int list, int i, int viewId) throws Exception {
        View row = AppStart.row(screen.findViewById(list), i);
        return open(viewId != 0 ? row.findViewById(viewId) : row);
    }

    /** The booked order, by the junior, then by beat, retailer and product, and the beat's six-month graph. */
    @Test
    public void juniorSalesDrillFromTheJuniorToTheProducts() throws Exception {
        Activity home = orderBookedAndSynced();
        Activity report = report(home, R.string.junior_sales);
        assertTrue(rows(report, R.id.report_grid_preview).contains("Jai Kumar"));
        // the report filters through the toolbar: no Report button that does nothing
        assertTrue(!AppStart.shows(report.findViewById(R.id.report_btn)));
        AppStart.hidden(report, R.id.search_edittext);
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
        // the level sends no dates: the junior's orders of the product in other tests count too
        assertTrue(shown, shown.contains("Mango Drink 1L"));
        // in a product's row each caption stands directly above its own value
        View row = AppStart.row(products.findViewById(R.id.report_listview), 0);
        DistributorJobsTest.captionAbove(products, R.id.headerName, R.id.report1_name);
        DistributorJobsTest.captionAbove(products, R.id.headerScheme, R.id.t_retailer);
        assertEquals("Product name", ((TextView) row.findViewById(R.id.headerName)).getText().toString());
        assertEquals("Qty", ((TextView) row.findViewById(R.id.headerScheme)).getText().toString());
        // each level's search icon sits above its rows
        for (Activity level : new Activity[]{beats, retailers, products}) assertTrue(level.findViewById(R.id.txtglass).getBottom() <= level.findViewById(R.id.report_listview).getTop());
    }

    /**
     * The one search field that a level of the distributor reports reads (or the caption that opens
     * it) is the only one it shows; 0 for none.
     */
    static void searchesOnlyBy(Activity level, int search) {
        for (View view : AppStart.views(level.findViewById(R.id.main_listView).getRootView())) {
            if (view instanceof EditText || view.getId() == R.id.txtglass) assertEquals(String.valueOf(view), view.getId() == search, AppStart.shows(view));
        }
    }

    /** The list of a distributor report takes the height that its loading bar leaves, and the bar, which nothing starts, doesn't show. */
    static void listTakesTheRest(Activity report) {
        android.view.ViewGroup loading = report.findViewById(R.id.idNestedSV);
        assertEquals(loading.getChildAt(0).getHeight(), loading.getHeight());
        AppStart.hidden(report, R.id.idPBLoading);
    }

    /** The booked order, by distributor (and its graph), then by salesman (and his graph), beat, retailer and product. */
    @Test
    public void distributorSalesDrillFromTheDistributorToTheProducts() throws Exception {
        RetailerVisitJobsTest.atTheOutlet();
        Activity home = AppStart.home("junior", "junior123");
        // twelve of the first product and two of the second, both from Gupta Traders
        synced(RetailerVisitJobsTest.book(callScreen(home, 0), "Gupta Traders"));
        Activity report = report(home, R.string.distributor_sales);
        String shown = rows(report, R.id.main_listView);
        assertTrue(shown, shown.contains("Gupta Traders"));
        searchesOnlyBy(report, R.id.txtglass);
        listTakesTheRest(report);
        int gupta = shown.indexOf("Gupta Traders") < shown.indexOf("Sharma Distributors") ? 0 : 1;
        assertTrue(monthsOfGraph(tapRow(report, R.id.main_listView, gupta, R.id.sixmonth_analysis), R.id.barchart1)[5] > 0);
        Activity salesmen = tapRow(report, R.id.main_listView, gupta, R.id.linearLayout);
        assertTrue(rows(salesmen, R.id.main_listView).contains("Jai Kumar"));
        searchesOnlyBy(salesmen, R.id.txtglass);
        // no "Quantity" caption over rows of a name, a sale value and a mobile number
        AppStart.hidden(salesmen, R.id.header_qty_textView);
        assertTrue(monthsOfGraph(tapRow(salesmen, R.id.main_listView, 0, R.id.sixmonth_analysis), R.id.barchart1)[5] > 0);
        Activity beats = tapRow(salesmen, R.id.main_listView, 0, R.id.linearLayout);
        assertTrue(rows(beats, R.id.main_listView).contains("Lajpat Nagar"));
        searchesOnlyBy(beats, R.id.search_edittext);
        Activity retailers = tapRow(beats, R.id.main_listView, 0, R.id.linearLayout);
        assertTrue(rows(retailers, R.id.main_listView).contains("Lajpat Provisions"));
        searchesOnlyBy(retailers, R.id.search_edittext);
        Activity products = tapRow(retailers, R.id.main_listView, 0, R.id.linearLayout);
        shown = rows(products, R.id.main_listView);
        assertTrue(shown, shown.contains("Mango Drink 1L") && shown.contains("12"));
        searchesOnlyBy(products, R.id.search_edittext);
        // the quantity stands under its caption
        android.view.ViewGroup row = (android.view.ViewGroup) AppStart.row(products.findViewById(R.id.main_listView), 0);
        assertEquals("Qty", ((TextView) row.getChildAt(row.indexOfChild(row.findViewById(R.id.tv_mobile1)) - 1)).getText().toString());
        // the search leaves the 200ml row, and the row reads it
        ((EditText) products.findViewById(R.id.search_edittext)).setText("200ml");
        AppStart.settle(500);
        assertEquals(1, items(products, R.id.main_listView));
        shown = rows(products, R.id.main_listView);
        assertTrue(shown, shown.contains("Mango Drink 200ml") && !shown.contains("1L"));
        // a Custom Date range, from four days ago to yesterday, is handed on by Gupta Traders' row to the salesman level
        AppStart.tap(customDate(report, LocalDate.parse(day(4)), LocalDate.parse(day(1))).findViewById(R.id.submitBtn));
        AppStart.settle(1500);
        shown = rows(report, R.id.main_listView);
        android.content.Intent next = tapRow(report, R.id.main_listView, shown.indexOf("Gupta Traders") < shown.indexOf("Sharma Distributors") ? 0 : 1, R.id.linearLayout).getIntent();
        assertEquals(day(4) + " " + day(1), next.getStringExtra("fromdate") + " " + next.getStringExtra("toDate"));
        // the other tests here get a stand-in of their own, whose orders are twelve of the first product alone
        stopServer();
        startServer();
    }

    /** The day's booked orders in the DSR's productive retailers, an outlet's own products, the products and their classes. */
    @Test
    public void dsrDrillsToTheDaysRetailersAndProducts() throws Exception {
        Activity home = orderBookedAndSynced();
        // and at Anand General Store, the first outlet of the other distributor
        orderBookedAndSynced(home, 1);
        Activity report = report(home, R.string.dsr_report);
        run(report, R.id.date_edittt, day(0), 0, null, R.id.report);
        assertTrue(Integer.parseInt(text(report, R.id.total_prod_calls)) >= 2);
        Activity retailers = open(report.findViewById(R.id.productivewise));
        assertTrue(rows(retailers, R.id.retailerlistview).contains("Lajpat Provisions"));
        Activity skus = open(report.findViewById(R.id.sku_btn));
        String shown = rows(skus, R.id.grid_sku);
        assertTrue(shown, shown.contains("Mango Drink 1L"));
        Activity classes = open(report.findViewById(R.id.classification_btn));
        assertTrue(rows(classes, R.id.dealerlistview).contains("Drinks"));
        // the other distributor's outlet, Anand General Store: its level lists its own twelve alone
        android.widget.Spinner dealers = report.findViewById(R.id.summrydealer_spin);
        int sharma = 0;
        while (dealers.getItemIdAtPosition(sharma) != 1) sharma++;
        dealers.setSelection(sharma);
        AppStart.settle(300);
        ListView outlets = open(report.findViewById(R.id.productivewise)).findViewById(R.id.retailerlistview);
        View anand = AppStart.row(outlets, 0);
        assertEquals("Anand General Store", ((TextView) anand.findViewById(R.id.dsrlistview_text)).getText().toString());
        String sold = rows(open(anand.findViewById(R.id.dsrlistview_text)), R.id.sale_product_listview);
        assertTrue(sold, sold.startsWith("[Mango Drink 1L][12]"));
    }

    /** Each share of the DSR, after a date picked in its picker, is counted under that date. */
    @Test
    public void dsrSharesAreCountedUnderThePickedDate() throws Exception {
        Activity report = report(R.string.dsr_report);
        AppStart.tap(report.findViewById(R.id.date_edittt));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.parse(day(1));
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        AppStart.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        for (int i = 0; i < 2; i++) {
            AppStart.tap(report.findViewById(R.id.action_share));
            AppStart.settle(300);
        }
        android.database.Cursor shares = new pritalor.msell.databaseFiles.DataBaseManipulate(report).getShareCount(day(1));
        String counts = "";
        while (shares.moveToNext()) {
            counts += shares.getString(shares.getColumnIndex("count")) + " ";
        }
        shares.close();
        assertEquals("1 2 ", counts);
    }

    /**
     * The day's calls drill to the retailers called on; the beat and retailer pages count the
     * user's beats and outlets, and list the outlets not called on, and the calls with and without an order.
     */
    @Test
    public void rankingDrillsToTheBeatsAndRetailers() throws Exception {
        Activity home = orderBookedAndSynced();
        // a second call at the outlet, without an order
        RetailerVisitJobsTest.tap(callScreen(home, 0), "Non-productive");
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) reasons.findViewById(R.id.reason_type_spin)).setSelection(1);
        AppStart.settle(300);
        AppStart.tap(reasons.findViewById(R.id.addremarks_btn));
        DistributorJobsTest.tapDrawer(home, "Sync data");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity ranking = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.map_ranking));
        AppStart.settle(2000);
        assertTrue(rows(open(ranking.findViewById(R.id.total_call_tv)), R.id.retailer_list_view).contains("Lajpat Provisions"));
        // the Distributor tab lays out the junior's distributors, as a finger sees them
        ((androidx.viewpager.widget.ViewPager) ranking.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        AppStart.settle(2000);
        StringBuilder distributors = new StringBuilder();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) ranking).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof pritalor.msell.ranking.DistributorRankingFragment)) continue;
            for (int i = 0; i < 2; i++) {
                View row = AppStart.row(f.getView().findViewById(R.id.ranking_recycler1), i);
                assertTrue("the Distributor tab shows its row " + i, AppStart.shows(row));
                texts(row, distributors);
            }
        }
        assertTrue(distributors.toString(), distributors.toString().contains("Gupta") && distributors.toString().contains("Sharma"));
        View beats = page(ranking, 2);
        // the junior's distributors 1 and 2 have the beats 11, 12 and 13
        assertEquals("3", ((TextView) beats.findViewById(R.id.totalBeatTv)).getText().toString());
        Activity visited = open(beats.findViewById(R.id.visitedTv));
        assertTrue(rows(visited, R.id.beat_list_view).contains("Lajpat Nagar"));
        // the search filters the one visited beat too
        searchFor(visited, "Karol");
        assertEquals(0, items(visited, R.id.beat_list_view));
        ListView beatRows = beats.findViewById(R.id.ranking_recycler1);
        Activity notVisitedDetails = open(AppStart.row(beatRows, 0).findViewById(R.id.not_contacted_tv));
        AppStart.hidden(notVisitedDetails, R.id.txtglass, R.id.editdealer);
        String notVisited = rows(notVisitedDetails, R.id.non_productive_tv);
        assertTrue(notVisited, notVisited.contains("Anand General Store") && !notVisited.contains("Lajpat Provisions"));
        View retailers = page(ranking, 3);
        // and the outlets 1001 to 1004
        assertEquals("4", ((TextView) retailers.findViewById(R.id.totalRetailerTv)).getText().toString());
        assertTrue(Integer.parseInt(((TextView) retailers.findViewById(R.id.totalContactedTv)).getText().toString()) >= 1);
        Activity nonProductive = open(retailers.findViewById(R.id.non_prod_tv));
        assertTrue(rows(nonProductive, R.id.non_productive_tv).contains("Lajpat Provisions") && !AppStart.shows(nonProductive.findViewById(R.id.nodatafound)));
        assertTrue(rows(open(retailers.findViewById(R.id.productive_tv)), R.id.report_listview).contains("Lajpat Provisions"));
        Activity outlets = open(retailers.findViewById(R.id.totalRetailerTv));
        String shown = rows(outlets, R.id.retailer_list_view);
        assertTrue(shown, shown.contains("Anand General Store") && shown.contains("Lajpat Provisions"));
        // Lajpat Provisions, the fourth outlet, has this month's order in its graph and its month to date
        assertTrue(monthsOfGraph(tapRow(outlets, R.id.retailer_list_view, 3, R.id.sixmonth_analysis), R.id.barchart1)[5] > 0);
        Activity monthToDate = tapRow(outlets, R.id.retailer_list_view, 3, R.id.retailer_name_tv);
        assertTrue(Double.parseDouble(text(monthToDate, R.id.retailer_t_sale_tv)) > 0);
    }

    /** With calls in two of the junior's three beats, the search of the one beat not visited filters it. */
    @Test
    public void notVisitedBeatsSearchFiltersTheOneBeatLeft() throws Exception {
        Activity home = orderBookedAndSynced();
        // and at Anand General Store, of Connaught Place: Karol Bagh is left
        orderBookedAndSynced(home, 1);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity ranking = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.map_ranking));
        AppStart.settle(2000);
        Activity notVisited = open(page(ranking, 2).findViewById(R.id.not_visited_tv));
        String shown = rows(notVisited, R.id.beat_list_view);
        assertTrue(shown, shown.contains("Karol Bagh") && items(notVisited, R.id.beat_list_view) == 1);
        searchFor(notVisited, "Lajpat");
        assertEquals(0, items(notVisited, R.id.beat_list_view));
        // the other tests here get a stand-in of their own, without the order at Anand General Store
        stopServer();
        startServer();
    }

    /** Opens a list's search box with its icon and types text into it. */
    static void searchFor(Activity list, String text) throws Exception {
        AppStart.tap(list.findViewById(R.id.txtglass));
        ((EditText) list.findViewById(R.id.editdealer)).setText(text);
        AppStart.settle(500);
    }

    /** The sub-module labelled label of the visit of the first distributor, Gupta Traders, from the home's Distributor visit. */
    static Activity distributorJob(Activity home, String label) throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity list = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Distributor visit");
        ListView rows = list.findViewById(R.id.damage_dealerlistview);
        AppStart.tap(AppStart.row(rows, 0).findViewById(R.id.eventPerform1));
        return AppStart.openMenu(AppStart.next(5000), R.id.module_recycler, label);
    }

    /** As the junior books it: a primary order of ten pieces of the first product for Gupta Traders, then the app's sync. */
    static void primaryOrderBookedAndSynced(Activity home) throws Exception {
        Activity order = distributorJob(home, "Primary order booking");
        DistributorJobsTest.bookPrimary(order, "10");
        synced(order);
    }

    /** The primary order booked and synced in the app, with its value and its product at its dealer rate. */
    @Test
    public void primarySalesReportShowsTheOrderBookedInTheApp() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        primaryOrderBookedAndSynced(home);
        Activity report = report(home, R.string.primary_sales_report);
        String shown = rows(report, R.id.mreport1_recyview);
        assertTrue(shown, shown.contains("Gupta Traders"));
        assertEquals(View.GONE, report.findViewById(R.id.attendance_listnotfound_txt).getVisibility());
        // the Report button's range replaces the rows shown, from its first page
        run(report, R.id.from_date_one_edittext, day(0), R.id.to_date_one_edittext, day(0), R.id.report_one_btn);
        assertEquals(1, items(report, R.id.mreport1_recyview));
        shown = rows(tapRow(report, R.id.mreport1_recyview, 0, R.id.linearLayout_primarySales), R.id.mreport1_recyview);
        // the dealer rate that the app sent as pcs_rate (64), not the retail price (70), then the pieces
        assertTrue(shown, shown.contains("[Mango Drink 1L][64][10]"));
    }

    /** A cheque from Gupta Traders taken in the app and synced, in the distributor's payments and their details. */
    @Test
    public void distributorPaymentsDrillToThePayment() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity payment = distributorJob(home, "Payment collection");
        ((android.widget.Spinner) payment.findViewById(R.id.sp_payment_mode)).setSelection(1, false);
        AppStart.settle(300);
        DistributorJobsTest.fill(payment, "tv_number", "104577", "tv_date", day(0), "tv_amount", "2500", "tv_drawn_from_bank", "City Bank",
                "tv_deposited_bank", "State Bank", "tv_deposited_date", day(0));
        AppStart.tap(payment.findViewById(R.id.submit_button));
        synced(AppStart.next(2000));
        Activity payments = report(home, R.string.distrybutor_retailer_payment);
        String shown = rows(payments, R.id.main_listView);
        assertTrue(shown, shown.contains("Gupta Traders") && shown.contains("2500"));
        searchesOnlyBy(payments, 0);
        listTakesTheRest(payments);
        Activity report = report(home, R.string.distributor_payment_sales);
        shown = rows(report, R.id.main_listView);
        assertTrue(shown, shown.contains("Gupta Traders"));
        int gupta = shown.indexOf("Gupta Traders") < shown.indexOf("Sharma Distributors") ? 0 : 1;
        shown = rows(tapRow(report, R.id.main_listView, gupta, R.id.linearLayout), R.id.lv_AllSaleman_SalemanWiseDistReport);
        assertTrue(shown, shown.contains("2500"));
    }

    /** The junior's day (attendance, an order, a primary order) in the senior's one view, and the team it opens. */
    @Test
    public void oneViewShowsTheTeamsDay() throws Exception {
        Activity junior = orderBookedAndSynced();
        primaryOrderBookedAndSynced(junior);
        // the senior's own phone
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (String db : app.databaseList()) app.deleteDatabase(db);
        for (String prefs : new java.io.File(app.getDataDir(), "shared_prefs").list()) {
            app.getSharedPreferences(prefs.replace(".xml", ""), 0).edit().clear().commit();
        }
        AppStart.phone();
        Activity dashboard = AppStart.home("senior", "senior123");
        AppStart.settle(1500);
        // both marked a working day today; the team's distributors are 1, 2 and 3; each seed user has a primary target
        assertEquals("2", Constants.getPrefrence(dashboard, "working"));
        assertEquals("3", Constants.getPrefrence(dashboard, "distributor"));
        assertEquals("150000", Constants.getPrefrence(dashboard, "primaryTarget"));
        assertTrue(Integer.parseInt(Constants.getPrefrence(dashboard, "noOfSKU")) >= 1);
        assertTrue(Double.parseDouble(Constants.getPrefrence(dashboard, "senior_total_primary_sale")) > 0);
        Activity teamScreen = open(dashboard.findViewById(R.id.teamSizeTV));
        String team = rows(teamScreen, R.id.team_recycler1);
        assertTrue(teamScreen.findViewById(R.id.search_imageview).getBottom() <= teamScreen.findViewById(R.id.team_recycler1).getTop());
        assertTrue(team, team.contains("Jai Kumar") && team.contains("YES"));
        // the outlet-coverage and productive-call tiles list the outlet the team called on
        androidx.viewpager.widget.ViewPager tiles = dashboard.findViewById(R.id.view_pager);
        for (int[] tile : new int[][]{{1, R.id.outlet_coverTV}, {2, R.id.productiveCall_tv}}) {
            tiles.setCurrentItem(tile[0], false);
            AppStart.settle(500);
            String outlets = rows(open(dashboard.findViewById(tile[1])), R.id.report_listview);
            assertTrue(outlets, outlets.contains("Lajpat Provisions"));
        }
        // the senior's name in the one view opens her month: today a working day, the days before it unmarked
        tiles.setCurrentItem(2, false);
        AppStart.settle(500);
        Activity oneView = open(dashboard.findViewById(R.id.total_call_tv));
        Activity calendar = open(oneView.findViewById(R.id.user_name_tv));
        assertEquals("Sita Rao", text(calendar, R.id.tv_user_name));
        assertEquals("1", text(calendar, R.id.workingTv));
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth() - 1), text(calendar, R.id.notPunchedTv));
        // her tap on her junior opens his one view, and his name his month; today's tracking count maps his day
        calendar = open(tapRow(oneView, R.id.first_one_view_recycle, 0, R.id.user_list_ll).findViewById(R.id.user_name_tv));
        assertEquals("Jai Kumar", text(calendar, R.id.tv_user_name));
        Activity map = tapRow(calendar, R.id.one_view_list_event, LocalDate.now().getDayOfMonth() - 1, R.id.tracking_count_tv);
        assertEquals(pritalor.msell.oneview.OneViewMapActivity.class, map.getClass());
        String points = rows(map, R.id.data_recycler);
        assertTrue(points, points.contains("Attendance") && points.contains("Call"));
    }

    /** A comment written and synced in the app shows once; a typed range without it shows none, one with it shows it. */
    @Test
    public void dailyCommentReportShowsTheCommentOnceAndByRange() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        // the home's module grid, whose rows take the tap on ll_compat
        int row = 0;
        while (!rows(home, R.id.newrecyclerViewDashboard).split("\\]")[row].equals("[" + home.getString(R.string.daily_comment))) row++;
        Activity form = tapRow(home, R.id.newrecyclerViewDashboard, row, R.id.ll_compat);
        String comment = "Met the team at the gate " + System.nanoTime();
        ((EditText) form.findViewById(R.id.gate_meeting_summary_edt)).setText(comment);
        AppStart.tap(form.findViewById(R.id.submit_btn));
        syncedTwiceByTheHome();
        Activity report = report(home, R.string.daily_comment_report);
        filter(report, "Today");
        assertEquals(1, rows(report, R.id.mreport1_recyview).split(comment, -1).length - 1);
        ExpenseJobsTest.opensItsPicker(report, R.id.from_date_daily_comment_et, R.id.to_date_one_daily_comment_et);
        run(report, R.id.from_date_daily_comment_et, day(9), R.id.to_date_one_daily_comment_et, day(8), R.id.report_daily_comment_btn);
        assertTrue(!rows(report, R.id.mreport1_recyview).contains(comment));
        run(report, R.id.from_date_daily_comment_et, day(1), R.id.to_date_one_daily_comment_et, day(0), R.id.report_daily_comment_btn);
        assertEquals(1, rows(report, R.id.mreport1_recyview).split(comment, -1).length - 1);
    }

    /** A close of the day written and synced in the app shows once; a typed range without it shows none, one with it shows it. */
    @Test
    public void closeOfTheDayReportShowsTheDayOnceAndByRange() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity form = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.close_of_the_day));
        String remark = "New pack sells " + System.nanoTime();
        ((EditText) form.findViewById(R.id.new_outlets_opened_today)).setText("2");
        ((EditText) form.findViewById(R.id.remarks_on_NPD_sales)).setText(remark);
        ((EditText) form.findViewById(R.id.remarks_on_competitor_activity)).setText("Discounts nearby");
        ((EditText) form.findViewById(R.id.any_suggestion_to_the_company)).setText("More stock");
        AppStart.tap(form.findViewById(R.id.close_the_day_submit_btn));
        syncedTwiceByTheHome();
        Activity report = report(home, R.string.close_of_the_day_report);
        assertEquals(1, rows(report, R.id.mreport1_recyview).split(remark, -1).length - 1);
        run(report, R.id.from_date_coftheday_et, day(9), R.id.to_date_one_coftheday_et, day(8), R.id.report_coftheday_btn);
        assertTrue(!rows(report, R.id.mreport1_recyview).contains(remark));
        run(report, R.id.from_date_coftheday_et, day(1), R.id.to_date_one_coftheday_et, day(0), R.id.report_coftheday_btn);
        assertEquals(1, rows(report, R.id.mreport1_recyview).split(remark, -1).length - 1);
    }

    /** Taps a view and returns the screen it opens, after its answer. */
    static Activity open(View view) throws Exception {
        AppStart.tap(view);
        Activity next = AppStart.next(5000);
        AppStart.settle(1500);
        return next;
    }

    /** The view of page i of the ranking's tabs, once it has its answer. */
    static View page(Activity ranking, int i) throws Exception {
        ((androidx.viewpager.widget.ViewPager) ranking.findViewById(R.id.viewpager)).setCurrentItem(i, false);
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
        // no empty strip of a bottom menu without items under the bar
        AppStart.hidden(hub, R.id.bottomNavigationView);
        // every report sub-module the seed gives module 10
        assertEquals(seedSubModules("10"), items(hub, R.id.module_recycler));
    }

    @Test
    public void attendanceReportShowsTheDaysAttendance() throws Exception {
        Activity report = report(R.string.atten_report);
        assertEquals(AttendanceReport.class, report.getClass());
        assertEquals(1, items(report, R.id.attendance_listview));
        assertEquals("1", text(report, R.id.workingTv));
        // the check-in column shows the time the day was marked, not its date
        String checkIn = ((TextView) AppStart.row(report.findViewById(R.id.attendance_listview), 0).findViewById(R.id.tv_checkin)).getText().toString();
        assertTrue(checkIn, checkIn.matches("\\d\\d:\\d\\d:\\d\\d"));
        // the title and the search above the rows, and no "no data" icon under them
        assertTrue(report.findViewById(R.id.custom_title).getBottom() <= report.findViewById(R.id.attendance_listview).getTop());
        assertTrue(report.findViewById(R.id.txtglass).getBottom() <= report.findViewById(R.id.attendance_listview).getTop());
        AppStart.hidden(report, R.id.search_edittext);
        assertTrue(!AppStart.shows(report.findViewById(R.id.nodatafound)));
        // yesterday, asked through the date fields and the report button, had no attendance
        run(report, R.id.from_date_edittext, day(1), R.id.to_date_edittext, day(1), R.id.report_btn);
        assertTrue(AppStart.shows(report.findViewById(R.id.nodatafound)));
    }

    /** Opened for the leave days, as the senior dashboard's leave count opens it, the report lists none of the day's working attendance; its tiles still count it. */
    @Test
    public void attendanceReportForLeaveListsOnlyLeave() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        home.startActivity(new android.content.Intent(home, AttendanceReport.class).putExtra("from_date", day(0)).putExtra("to_date", day(0)).putExtra("status", "leave"));
        Activity report = AppStart.next(5000);
        AppStart.settle(1500);
        assertEquals(0, items(report, R.id.attendance_listview));
        assertEquals("1", text(report, R.id.workingTv));
    }

    @Test
    public void noAttendanceReportListsTheDayWithout() throws Exception {
        Activity report = report(R.string.no_atten_report);
        assertEquals(NoAttendanceActivity.class, report.getClass());
        AppStart.hidden(report, R.id.search_edittext);
        ((EditText) report.findViewById(R.id.from_date_edittext)).setText(LocalDate.now().minusDays(1).toString());
        ((EditText) report.findViewById(R.id.to_date_edittext)).setText(LocalDate.now().toString());
        AppStart.tap(report.findViewById(R.id.report_btn));
        AppStart.settle(1500);
        assertEquals(1, items(report, R.id.attendance_listview));
        // a tap on the row's call button opens the dialer once
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        AppStart.tap(AppStart.row(report.findViewById(R.id.attendance_listview), 0).findViewById(R.id.callingBtn));
        assertEquals(android.content.Intent.ACTION_DIAL, app.getNextStartedActivity().getAction());
        assertEquals(null, app.getNextStartedActivity());
    }

    /** Forty pieces counted at Gupta Traders in the app and synced, in the distributor's stock. */
    @Test
    public void distributorStockReportShowsTheCountedStock() throws Exception {
        DistributorJobsTest.countStock(DistributorJobsTest.job("Stock in hand"), "40");
        DistributorJobsTest.tapDrawer(DistributorJobsTest.home, "Sync data");
        Activity report = report(DistributorJobsTest.home, R.string.distributor_stock);
        assertEquals(DistributorStockFilter.class, report.getClass());
        ListView dealers = report.findViewById(R.id.main_listView);
        assertTrue(rows(report, R.id.main_listView).contains("Gupta Traders"));
        // a tap on its number opens the dialer once
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        AppStart.tap(AppStart.row(dealers, 1).findViewById(R.id.tv_mobile));
        assertEquals(android.content.Intent.ACTION_DIAL, app.getNextStartedActivity().getAction());
        assertEquals(null, app.getNextStartedActivity());
        Activity stock = open(AppStart.labelOf(AppStart.row(dealers, 1), "Gupta Traders"));
        String shown = rows(stock, R.id.main_listView);
        assertTrue(shown, shown.contains("Mango Drink 1L") && shown.contains("40"));
    }

    /** The day's report written in the app and synced is listed; a new range without it replaces it with none. */
    @Test
    public void dailyReportingReportShowsTheSyncedReport() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity form = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Daily reporting");
        AppStart.settle(1000);
        ((android.widget.Spinner) form.findViewById(R.id.attn_workstatus_spin)).setSelection(1);
        AppStart.settle(500);
        ((EditText) form.findViewById(R.id.atten_remark_edit)).setText("Covered the CP beat");
        AppStart.tap(form.findViewById(R.id.attandance_submit_btn));
        AppStart.settle(1000);
        DistributorJobsTest.tapDrawer(home, "Sync data");
        Activity report = report(home, R.string.daily_reporting);
        assertTrue(rows(report, R.id.mreport1_recyview).contains("Covered the CP beat"));
        run(report, R.id.from_date_edittext, day(9), R.id.to_date_edittext, day(9), R.id.report_btn);
        assertEquals(0, items(report, R.id.mreport1_recyview));
        assertEquals(View.VISIBLE, report.findViewById(R.id.nodatafound).getVisibility());
    }

    /** Stock taken twice at the outlet in the app and synced: under the user, the outlet once, with both counts. */
    @Test
    public void retailerStockReportShowsAnOutletCountedTwiceOnce() throws Exception {
        Activity call = RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit());
        for (String pieces : new String[]{"12", "5"}) {
            RetailerVisitJobsTest.tap(call, "Stock");
            Activity stock = AppStart.next(5000);
            AppStart.settle(500);
            android.widget.ExpandableListView products = stock.findViewById(R.id.categoryliastview1);
            ((EditText) DistributorJobsTest.firstProduct(products).findViewById(R.id.retailer_pro_piece)).setText(pieces);
            AppStart.tap(stock.findViewById(R.id.btn_preview1));
            AppStart.tap(AppStart.next(5000).findViewById(R.id.retailer_stock_submit));
            // a count's id is the second it was taken in
            AppStart.settle(1000);
        }
        DistributorJobsTest.tapDrawer(RetailerVisitJobsTest.home, "Sync data");
        Activity report = report(RetailerVisitJobsTest.home, R.string.retailer_stock_report);
        assertTrue(rows(report, R.id.retailerStock_recyview).contains("Jai Kumar"));
        Activity outlets = tapRow(report, R.id.retailerStock_recyview, 0, R.id.linearLayout);
        assertEquals(1, items(outlets, R.id.retailer_stock_listview));
        String counted = rows(outlets, R.id.retailer_stock_listview);
        assertTrue(counted, counted.contains(" : 12") && counted.contains(" : 5"));
    }

    /** A comment written at the outlet in the app and synced, under the user who wrote it. */
    @Test
    public void retailerCommentReportShowsWhoCommented() throws Exception {
        RetailerVisitJobsTest.tap(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()), "Comments");
        Activity comment = AppStart.next(5000);
        ((EditText) comment.findViewById(R.id.comment_et)).setText("Wants more stock");
        AppStart.tap(comment.findViewById(R.id.comment_save_btn));
        DistributorJobsTest.tapDrawer(RetailerVisitJobsTest.home, "Sync data");
        Activity report = report(RetailerVisitJobsTest.home, R.string.retailer_comment_report);
        // a name searched before any report has loaded narrows the report that loads then
        ((EditText) report.findViewById(R.id.search_edxt)).setText("Jai");
        run(report, R.id.from_date_one_edxt, day(0), R.id.to_date_one_edxt, day(0), R.id.commentReport_btn);
        assertTrue(rows(report, R.id.comment_recyview).contains("Jai Kumar"));
    }

    /** The senior meets a distributor for the first kind of meeting; once synced, the report counts it under that kind's name, and lists it below. */
    @Test
    public void meetingOrderBookingReportNamesTheKindOfMeeting() throws Exception {
        Activity form = AppStart.openMenu(FormJobsTest.seniorTile("Meeting"), R.id.module_recycler, "Meeting with dealer");
        assertEquals("Product Demo", ((android.widget.Spinner) form.findViewById(R.id.dealer_meeting_type)).getSelectedItem());
        FormJobsTest.tap(form, R.id.dealer_name_edt);
        ListView dealers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.junior_listView);
        String dealer = (String) dealers.getItemAtPosition(0);
        AppStart.tap(AppStart.row(dealers, 0));
        FormJobsTest.fill(form, R.id.dealer_time_in_select, "10:00", R.id.dealer_time_out_select, "11:00", R.id.dealer_remark_edt, "New pack demo");
        FormJobsTest.tap(form, R.id.dealer_submit_meet);
        new pritalor.msell.allSyncMethod.GetSyncData(form).syncAllData();
        AppStart.settle(1500);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity report = AppStart.openMenu(FormJobsTest.tile(FormJobsTest.home, FormJobsTest.home.getString(R.string.team_repport)),
                R.id.module_recycler, FormJobsTest.home.getString(R.string.meeting_order));
        run(report, R.id.from_date_two_edittext, day(0), R.id.to_date_two_edittext, day(0), R.id.report_two_btn);
        String shown = rows(report, R.id.mreport1_recyview);
        assertTrue(shown, shown.contains("[Product Demo]"));
        AppStart.tap(AppStart.row(report.findViewById(R.id.mreport1_recyview), 0).findViewById(R.id.meetingOrderBooking));
        Activity meetings = AppStart.next(5000);
        AppStart.hidden(meetings, R.id.searchMeetingType_edt);
        String listed = rows(meetings, R.id.meetingType_recyview);
        assertTrue(listed, listed.contains(dealer) && listed.contains("[Product Demo]"));
    }

    /** A general trade meeting written in the app and synced, in its report. */
    @Test
    public void tradeMeetingReportShowsTheSyncedMeeting() throws Exception {
        Activity form = FormJobsTest.form("General trade meeting");
        FormJobsTest.fill(form, R.id.et_start_time, "12:00:00", R.id.duration, "45", R.id.so_name, "Ravi Sharma", R.id.segment_wise_target, "Biscuits 20%",
                R.id.first_product, "Glucose 100 g", R.id.second_product, "Cream 50 g", R.id.so_one_travelling, "Amit");
        ((android.widget.CheckBox) form.findViewById(R.id.sales_performance)).setChecked(true);
        FormJobsTest.tap(form, R.id.btn_submit_share);
        FormJobsTest.takePhoto(form);
        FormJobsTest.tap(form, R.id.btn_submit_share);
        DistributorJobsTest.tapDrawer(FormJobsTest.home, "Sync data");
        Activity report = report(FormJobsTest.home, R.string.general_trade_meeting);
        run(report, R.id.from_date_two_edittext, day(0), R.id.to_date_two_edittext, day(0), R.id.report_two_btn);
        String shown = rows(report, R.id.mreport1_recyview);
        assertTrue(shown, shown.contains("Ravi Sharma"));
    }

    @Test
    public void myAttendanceLogCountsTheWorkingDays() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.attendance));
        Activity log = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.my_attendance_log));
        AppStart.settle(1500);
        assertEquals("1 Days", text(log, R.id.tv_working1));
    }

    /** Market reports one and two written in the app and synced, in their reports. */
    @Test
    public void marketReportsShowTheSyncedReports() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.market_reporting));
        Activity form = AppStart.openMenu(hub, R.id.module_recycler, "Market report (1 PM)");
        ((android.widget.CheckBox) form.findViewById(R.id.ch_que2)).setChecked(true);
        FormJobsTest.tap(form, R.id.market_submit_btn);
        String saved = FormJobsTest.stored("select report_date || '/' || report_time from marketreport_one_table");
        form = AppStart.openMenu(hub, R.id.module_recycler, "Market report (4 PM)");
        FormJobsTest.fill(form, R.id.outlet_added_today_et, "3", R.id.outlet_visited_today_et, "14", R.id.distributed_visited_today_et, "2");
        FormJobsTest.tap(form, R.id.market_submit_btn);
        DistributorJobsTest.tapDrawer(home, "Sync data");
        Activity one = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.market_one));
        run(one, R.id.from_date_two_edittext, day(0), R.id.to_date_two_edittext, day(0), R.id.report_two_btn);
        assertTrue(rows(one, R.id.mreport1_recyview).contains(saved));
        Activity two = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.market_two));
        filter(two, "Today");
        assertTrue(rows(two, R.id.mreport1_recyview).contains("[14]"));
    }

    /** The day's order booked in the app and synced, in the SKU report's sums and in the customer orders. */
    @Test
    public void skuReportAndCustomerOrdersShowTheBookedOrder() throws Exception {
        Activity home = orderBookedAndSynced();
        Activity report = report(home, R.string.sku_report);
        run(report, R.id.date_editsku, day(0), 0, null, R.id.reportsku);
        // every order of the class's server is twelve of Mango Drink 1L
        int pieces = Integer.parseInt(text(report, R.id.skuqty));
        assertTrue(pieces > 0 && pieces % 12 == 0);
        assertEquals(pieces * 70, Integer.parseInt(text(report, R.id.skuval)));
        report = report(home, R.string.customer_order_details);
        run(report, R.id.from_date_et, day(0), R.id.to_date_et, day(0), R.id.customer_order_search_btn);
        String shown = rows(report, R.id.customer_order_list);
        assertTrue(shown, shown.contains("Lajpat Provisions") && shown.contains("840"));
    }

    // ---- the rules the reports rest on ----

    /** A leave marked in the app, by the company 37 user whose team is herself, counts apart from working days. */
    @Test
    public void attendanceReportCountsALeaveDayApartFromWorkingDays() throws Exception {
        Activity home = AppStart.markAttendance(AppStart.signIn("asha", "asha123"), 3);
        Activity report = report(home, R.string.atten_report);
        // the period's dates show, the single day's field only once the single day is picked
        assertTrue(!AppStart.shows(report.findViewById(R.id.single_date_edittext)) && AppStart.shows(report.findViewById(R.id.from_date_edittext)));
        assertEquals(1, items(report, R.id.attendance_listview));
        assertEquals("0", text(report, R.id.workingTv));
        assertEquals("1", text(report, R.id.leaveTv));
    }
}
