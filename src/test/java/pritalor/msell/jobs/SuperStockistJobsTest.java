package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import pritalor.msell.AppStart;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.superstockist.SuperStockist;
import pritalor.msell.superstockist.SuperStockistNameActivity;

/**
 * The super stockist jobs and their reports, each from the junior's home screen through its menu
 * entry, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class SuperStockistJobsTest {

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

    /** The junior's home screen. */
    static Activity home() throws Exception {
        return lastHome = AppStart.home("junior", "junior123");
    }

    /** The text of the last toast the app showed (its toasts carry their own text view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast.getView() instanceof android.widget.TextView ? ((android.widget.TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Row i of a list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> rows =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
        rows.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Each row of a list as the texts of the views ids, joined by " | ". */
    static java.util.List<String> shown(androidx.recyclerview.widget.RecyclerView list, int... ids) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = row(list, i);
            StringBuilder texts = new StringBuilder();
            for (int id : ids) {
                texts.append(texts.length() > 0 ? " | " : "").append(text(row, id));
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    static String text(android.view.View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString().trim();
    }

    /** Rows of the app's local database. */
    static android.database.Cursor query(Activity screen, String sql, String... args) {
        return android.database.sqlite.SQLiteDatabase.openDatabase(screen.getDatabasePath("baseProduct.sqlite").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY).rawQuery(sql, args);
    }

    static Activity lastList, lastHome;

    /** The super stockist hub for the seed's first super stockist, picked from the list. */
    static Activity hub() throws Exception {
        return hub(home());
    }

    static Activity hub(Activity home) throws Exception {
        Activity list = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Super stockist");
        ListView names = list.findViewById(R.id.damage_dealerlistview);
        AppStart.tap(AppStart.row(names, 0).findViewById(R.id.distributorName));
        lastList = list;
        return AppStart.next(5000);
    }

    @Test
    public void pickSuperStockistOpensItsHub() throws Exception {
        Activity hub = hub();
        assertEquals(SuperStockist.class, hub.getClass());
        assertEquals("701", pritalor.msell.newcommon.Constants.getPrefrence(hub, "ss_id"));
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }

    /** A search that names no super stockist says so in place of the list, a name lists its row again, and Back leaves the list. */
    @Test
    public void searchTheSuperStockistList() throws Exception {
        Activity list = AppStart.openMenu(home(), R.id.nav_drawer_recycler_view, "Super stockist");
        android.widget.EditText search = list.findViewById(R.id.editdealer);
        search.setText("zzz");
        AppStart.settle(300);
        assertTrue(AppStart.shows(list.findViewById(R.id.damage_dealerinfoText)));
        AppStart.hidden(list, R.id.damage_dealerlistview);
        search.setText("Capital");
        AppStart.settle(300);
        ListView names = list.findViewById(R.id.damage_dealerlistview);
        assertTrue(AppStart.shows(names) && names.getAdapter().getCount() == 1);
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    /**
     * Books cases of the first product for the seed's super stockist, through the order screen
     * and its preview, declining to share; returns the preview.
     */
    static Activity bookPrimaryOrder(String cases) throws Exception {
        Activity preview = book("Super stockist primary order", cases);
        assertEquals(pritalor.msell.superstockist.SSSalePreview.class, preview.getClass());
        AppStart.tap(preview.findViewById(R.id.balance_bookorder));
        DistributorJobsTest.tapDialog(R.id.btn_cancel);
        return preview;
    }

    /** Fills cases of the first product on the hub's order screen labelled label, and submits it; returns its preview. */
    static Activity book(String label, String cases) throws Exception {
        Activity order = AppStart.openMenu(hub(), R.id.module_recycler, label);
        android.view.View product = DistributorJobsTest.firstProduct(order.findViewById(R.id.expenddata));
        ((android.widget.EditText) product.findViewById(R.id.pro_case)).setText(cases);
        AppStart.tap(order.findViewById(R.id.btn_submit_primarysale));
        return AppStart.next(5000);
    }

    /** Goes back from the hub through the super stockist list to the home screen, which sends what is pending. */
    static Activity homeAgain() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        lastList.onBackPressed();
        Activity home = AppStart.next(10000);
        AppStart.settle(3000);
        return home;
    }

    @Test
    public void bookSuperStockistPrimaryOrder() throws Exception {
        Activity preview = bookPrimaryOrder("5");
        assertEquals("Sale Order Booking Submitted", toast());
        android.database.Cursor rows = query(preview, "select primary_cases, primary_order_status from SS_Primary_Sale where primary_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("5", rows.getString(0));
        assertEquals("Done", rows.getString(1));
    }

    @Test
    public void cancelSuperStockistPrimaryOrderOnItsPreview() throws Exception {
        Activity preview = book("Super stockist primary order", "4");
        preview.onBackPressed();
        AppStart.settle(1000);
        DistributorJobsTest.tapDialog(R.id.Ok_btn);
        assertTrue(!query(preview, "select * from SS_Primary_Sale").moveToFirst());
    }

    /** Pieces typed after the group is closed and opened again keep the cases saved before. */
    @Test
    public void aPrimaryOrderRetypeKeepsTheSavedCases() throws Exception {
        android.widget.ExpandableListView groups = AppStart.openMenu(hub(), R.id.module_recycler, "Super stockist primary order").findViewById(R.id.expenddata);
        ((android.widget.EditText) DistributorJobsTest.firstProduct(groups).findViewById(R.id.pro_case)).setText("5");
        AppStart.tap(AppStart.row(groups, 0));
        ((android.widget.EditText) DistributorJobsTest.firstProduct(groups).findViewById(R.id.pro_piece)).setText("2");
        AppStart.tap(AppStart.row(groups, 0));
        android.database.Cursor rows = query(lastList, "select count(*), primary_cases, primary_pieces from SS_Primary_Sale");
        assertTrue(rows.moveToFirst());
        assertEquals("1 5 2", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
    }

    /** The report screen of sub-module label in the home drawer's reports hub. */
    static Activity report(Activity home, String label) throws Exception {
        return AppStart.openMenu(AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Team report"), R.id.module_recycler, label);
    }

    @Test
    public void primarySaleReportShowsTheSyncedOrder() throws Exception {
        bookPrimaryOrder("6");
        Activity report = report(homeAgain(), "Super stockist primary sale report");
        AppStart.settle(3000);
        assertTrue(shown(report.findViewById(R.id.report_grid_preview), R.id.ss_name_tv, R.id.total_sale_tv)
                .contains("Capital Super Stockist | 384"));
        assertTrue(!AppStart.shows(report.findViewById(R.id.nodatafound)));
        AppStart.hidden(report, R.id.search_edittext, R.id.txtglass, R.id.editdealer);
    }

    /** Books a counter sale of cases through its preview; returns the preview. */
    static Activity bookCounterSale(String cases) throws Exception {
        Activity preview = book("Super stockist counter sale", cases);
        assertEquals(pritalor.msell.superstockist.SSCounterSalePreview.class, preview.getClass());
        AppStart.tap(preview.findViewById(R.id.balance_bookorder));
        return preview;
    }

    @Test
    public void bookSuperStockistCounterSale() throws Exception {
        Activity preview = bookCounterSale("3");
        assertEquals("Counter Sale Booking Submitted", toast());
        assertTrue(preview.isFinishing());
        android.database.Cursor rows = query(preview, "select counter_sale_cases, counter_sale_order_status from SS_Counter_Sale where counter_sale_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("3", rows.getString(0));
        assertEquals("Done", rows.getString(1));
    }

    /** Pieces typed after the group is closed and opened again keep the cases saved before. */
    @Test
    public void aCounterSaleRetypeKeepsTheSavedCases() throws Exception {
        android.widget.ExpandableListView groups = AppStart.openMenu(hub(), R.id.module_recycler, "Super stockist counter sale").findViewById(R.id.expenddata);
        ((android.widget.EditText) DistributorJobsTest.firstProduct(groups).findViewById(R.id.pro_case)).setText("5");
        AppStart.tap(AppStart.row(groups, 0));
        ((android.widget.EditText) DistributorJobsTest.firstProduct(groups).findViewById(R.id.pro_piece)).setText("2");
        AppStart.tap(AppStart.row(groups, 0));
        android.database.Cursor rows = query(lastList, "select count(*), counter_sale_cases, counter_sale_pieces from SS_Counter_Sale");
        assertTrue(rows.moveToFirst());
        assertEquals("1 5 2", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
    }

    @Test
    public void counterSaleReportShowsTheSyncedSale() throws Exception {
        Activity preview = bookCounterSale("3");
        Activity report = report(homeAgain(), "Super stockist counter sale report");
        AppStart.settle(3000);
        androidx.recyclerview.widget.RecyclerView sales = report.findViewById(R.id.report_grid_preview);
        int sale = shown(sales, R.id.ss_name_tv, R.id.case_qty_tv).indexOf("Capital Super Stockist | 3");
        assertTrue(sale >= 0 && !AppStart.shows(report.findViewById(R.id.nodatafound)));
        AppStart.hidden(report, R.id.search_edittext, R.id.txtglass, R.id.editdealer);
        // the sale's products, one level below
        AppStart.tap(AppStart.row(sales, sale).findViewById(R.id.main_ll));
        Activity products = AppStart.next(5000);
        AppStart.settle(2000);
        android.database.Cursor booked = query(preview, "select counter_sale_product_name from SS_Counter_Sale where counter_sale_cases = ?", "3");
        assertTrue(booked.moveToFirst());
        assertEquals(java.util.List.of(booked.getString(0) + " | 3"), shown(products.findViewById(R.id.mreport1_recyview), R.id.product_name_tv, R.id.case_qty_tv));
    }

    @Test
    public void collectSuperStockistPayment() throws Exception {
        Activity payment = AppStart.openMenu(hub(), R.id.module_recycler, "Super stockist payment collection");
        ((android.widget.Spinner) payment.findViewById(R.id.sp_payment_mode)).setSelection(0);
        AppStart.settle(300);
        ((android.widget.EditText) payment.findViewById(R.id.tv_amount)).setText("1500");
        AppStart.tap(payment.findViewById(R.id.submit_button));
        assertEquals("Payment Received Details saved successfully !", toast());
        android.database.Cursor rows = query(payment, "select amount, payment_mode_id from ss_payment_received_details where distributor_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("1500", rows.getString(0));
        assertEquals("5", rows.getString(1));
    }

    /** Opens the last order of a fulfilment list (the one booked last) and returns its details screen. */
    static Activity lastOrder(Activity orders) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.fullfillment_recycler);
        AppStart.tap(AppStart.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.retailer_ll));
        return AppStart.next(5000);
    }

    /** Serves the first product of a fulfilment's details: the quantity typed into its field; submits it, passing over the photo it offers. */
    static void serve(Activity details, int field, String quantity) throws Exception {
        ((android.widget.EditText) AppStart.row(details.findViewById(R.id.fullfillment_recycler), 0).findViewById(field)).setText(quantity);
        ((android.widget.EditText) details.findViewById(R.id.invoice_no_edittext)).setText("INV-7");
        AppStart.tap(details.findViewById(R.id.submit_btn));
        // the first Submit offers the camera or the gallery: Cancel, the list's third item
        AppStart.tap(AppStart.row(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView(), 2));
        AppStart.tap(details.findViewById(R.id.submit_btn));
    }

    @Test
    public void fulfilSuperStockistOrder() throws Exception {
        bookPrimaryOrder("6");
        Activity orders = AppStart.openMenu(hub(homeAgain()), R.id.module_recycler, "Super stockist fulfillment");
        AppStart.settle(2000);
        int pending = ((androidx.recyclerview.widget.RecyclerView) orders.findViewById(R.id.fullfillment_recycler)).getAdapter().getItemCount();
        assertTrue(pending > 0);
        // 5 of the 6 cases are served
        serve(lastOrder(orders), R.id.product_fullfillment__case_qty_edit_text_tv, "5");
        Activity again = AppStart.next(5000);
        AppStart.settle(2000);
        // the order stays offered with the one case left
        assertEquals(pending, ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.fullfillment_recycler)).getAdapter().getItemCount());
        Activity rest = lastOrder(again);
        assertEquals("Case Qty : 1", text(row(rest.findViewById(R.id.fullfillment_recycler), 0), R.id.product_case_qty_edit_text_tv));
        // serving it whole takes it off the list
        serve(rest, R.id.product_fullfillment__case_qty_edit_text_tv, "1");
        again = AppStart.next(5000);
        AppStart.settle(2000);
        assertEquals(pending - 1, ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.fullfillment_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void fulfilADistributorOrderFromTheSuperStockist() throws Exception {
        // the junior books 10 pieces for the first distributor, Gupta Traders, and syncs
        Activity visit = AppStart.openMenu(home(), R.id.nav_drawer_recycler_view, "Distributor visit");
        android.widget.ListView dealers = visit.findViewById(R.id.damage_dealerlistview);
        AppStart.tap(AppStart.row(dealers, 0).findViewById(R.id.eventPerform1));
        DistributorJobsTest.bookPrimary(AppStart.openMenu(AppStart.next(5000), R.id.module_recycler, "Primary order booking"), "10");
        DistributorJobsTest.tapDrawer(lastHome, "Sync data");
        // the super stockist serves 4 of the pieces
        Activity orders = AppStart.openMenu(hub(lastHome), R.id.module_recycler, "Distributor fulfillment");
        AppStart.settle(2000);
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.fullfillment_recycler);
        assertEquals("Gupta Traders", text(row(list, list.getAdapter().getItemCount() - 1), R.id.retailer_name_tv));
        AppStart.hidden(orders, R.id.po_number_header_layout, R.id.po_number, R.id.po_date_number_header_layout, R.id.po_date_number_value_layout, R.id.po_value_header_layout, R.id.po_value);
        Activity details = lastOrder(orders);
        serve(details, R.id.product_fullfillment_qty_edit_text_tv, "4");
        AppStart.settle(2000);
        assertEquals("Fulfilment saved", toast());
        // the 6 pieces left are offered
        orders = AppStart.openMenu(hub(lastHome), R.id.module_recycler, "Distributor fulfillment");
        AppStart.settle(2000);
        assertEquals("Piece Qty : 6", text(row(lastOrder(orders).findViewById(R.id.fullfillment_recycler), 0), R.id.product_qty_edit_text_tv));
    }

    /** The distributor order the super stockist served is listed by the distributor fulfilment report, and its products below. */
    @Test
    public void distributorFulfilmentReportListsTheServedOrder() throws Exception {
        fulfilADistributorOrderFromTheSuperStockist();
        Activity report = report(lastHome, "Distributor FullFillment Report");
        AppStart.settle(2000);
        androidx.recyclerview.widget.RecyclerView served = report.findViewById(R.id.retailer_list_view);
        assertTrue(shown(served, R.id.retailer_name_tv, R.id.full_fil_ment_by_tv).contains("Gupta Traders | Jai Kumar"));
        // the search icon above the rows, and no "no data" icon under them
        assertTrue(report.findViewById(R.id.txtglass).getBottom() <= served.getTop() && !AppStart.shows(report.findViewById(R.id.nodatafound)));
        AppStart.tap(AppStart.row(served, served.getAdapter().getItemCount() - 1).findViewById(R.id.main_layout));
        Activity products = AppStart.next(5000);
        AppStart.settle(500);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) products.findViewById(R.id.mreport1_recyview)).getAdapter().getItemCount());
    }

    @Test
    public void superStockistListShowsTheSyncedSaleAndStock() throws Exception {
        bookPrimaryOrder("6");
        Activity home = homeAgain();
        closingStock(hub(home), "4");
        DistributorJobsTest.tapDrawer(home, "Sync data");
        Activity list = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Super stockist");
        AppStart.settle(1000);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStart.tap(list.findViewById(R.id.syncTv));
        list = AppStart.next(5000);
        assertEquals(SuperStockistNameActivity.class, list.getClass());
        ListView names = list.findViewById(R.id.damage_dealerlistview);
        android.view.View row = names.getAdapter().getView(0, null, names);
        // the class's server keeps the other tests' orders too: at least these 6 cases at 64
        assertTrue(text(row, R.id.totalSale), Double.parseDouble(text(row, R.id.totalSale)) >= 384);
        assertEquals(java.time.LocalDate.now().toString(), text(row, R.id.lastVisitor));
        // the last count: 4 cases at 1100, in pieces by the app's case size of the product (one piece)
        assertEquals("4400", text(row, R.id.currentStockAmt));
        assertEquals("4", text(row, R.id.currentStock));
    }

    @Test
    public void targetVsAchievementShowsTheMonthTarget() throws Exception {
        Activity report = report(home(), "Target vs Achievement");
        AppStart.settle(2000);
        assertEquals(java.time.YearMonth.now().lengthOfMonth(), ((ListView) report.findViewById(R.id.report_list)).getAdapter().getCount());
        // the seed user's month target, with what the other tests booked
        assertTrue(text(report.getWindow().getDecorView(), R.id.total_tv).startsWith("Target: 50000   Achievement: "));
    }

    /** The junior home's Analysis tab, on its Data Wise Analysis page: this month's days with an order booked and synced today. */
    @Test
    public void dataWiseAnalysisShowsTodaysBookedCall() throws Exception {
        RetailerVisitJobsTest.bookAndSync(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) RetailerVisitJobsTest.home;
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
        AppStart.settle(500);
        androidx.fragment.app.Fragment analysis = null;
        for (androidx.fragment.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof pritalor.msell.newadapter.MTPFragmnt) analysis = page;
        }
        ((androidx.viewpager.widget.ViewPager) analysis.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        AppStart.settle(2000);
        ListView days = null;
        for (androidx.fragment.app.Fragment page : analysis.getChildFragmentManager().getFragments()) {
            if (page instanceof pritalor.msell.RankingMainFragment) days = page.getView().findViewById(R.id.listview_graph);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        assertEquals(today.getDayOfMonth(), days.getAdapter().getCount());
        android.view.View row = days.getAdapter().getView(today.getDayOfMonth() - 1, null, days);
        assertEquals(today.toString(), text(row, R.id.date_text));
        assertEquals(String.valueOf(50000.0 / today.lengthOfMonth()), text(row, R.id.target_text));
        assertTrue(Integer.parseInt(text(row, R.id.total_call_text)) >= 1 && !"0".equals(text(row, R.id.sale_text)));
    }

    /** The junior home's chart, kept from last month from the 5th on: its first bar opens the DSR of its own date. */
    @Test
    public void homeChartBarOpensTheDsrOfItsDate() throws Exception {
        Activity home = home();
        AppStart.settle(2000);
        String day = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(5).toString();
        pritalor.msell.databaseFiles.DataBaseManipulate db = new pritalor.msell.databaseFiles.DataBaseManipulate(home);
        db.Alldelete("junior_graph_data");
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("date", day);
        row.put("sale", "10");
        row.put("total_call", "1");
        row.put("target", "20");
        db.InsertData("junior_graph_data", row, "juniorGraphId");
        androidx.fragment.app.FragmentActivity again = org.robolectric.Robolectric.buildActivity(pritalor.msell.NewMainActivity.class).setup().get();
        AppStart.settle(500);
        com.github.mikephil.charting.charts.BarChart chart = null;
        for (androidx.fragment.app.Fragment page : again.getSupportFragmentManager().getFragments()) {
            if (page instanceof pritalor.msell.BarChartFragment) chart = page.getView().findViewById(R.id.chart11);
        }
        org.robolectric.shadows.ShadowApplication phone = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        phone.clearNextStartedActivities();
        // a tap on the first bar, as the chart reports it to its listener
        java.lang.reflect.Field listener = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("selectionListener");
        java.lang.reflect.Field bars = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("data");
        listener.setAccessible(true);
        bars.setAccessible(true);
        com.github.mikephil.charting.data.Entry bar = ((com.github.mikephil.charting.data.BarData) bars.get(chart)).getDataSets().get(0).getEntries().get(0);
        ((com.github.mikephil.charting.listener.OnChartValueSelectedListener) listener.get(chart))
                .onValueSelected(bar, new com.github.mikephil.charting.highlight.Highlight(bar.getX(), bar.getY(), 0));
        assertEquals(day, phone.getNextStartedActivity().getStringExtra("date"));
    }

    /** Twelve of Mango Drink 1L at 70 booked at the outlet in the app and synced, listed by the order-wise secondary sale. */
    @Test
    public void orderWiseSecondarySaleListsTheSyncedOrders() throws Exception {
        RetailerVisitJobsTest.book(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        DistributorJobsTest.tapDrawer(RetailerVisitJobsTest.home, "Sync data");
        Activity report = report(RetailerVisitJobsTest.home, "Order Wise Secondary Sale");
        AppStart.settle(2000);
        // the class's server keeps the other tests' orders too
        assertTrue(shown(report.findViewById(R.id.report_grid_preview), R.id.retailer_name_tv, R.id.beat_name_tv, R.id.sale_value_tv)
                .contains("Lajpat Provisions | Lajpat Nagar | 840"));
    }

    /** An order booked at the outlet and synced is listed by the order status, cancelled there, and listed as cancelled, pending approval. */
    @Test
    public void orderStatusCancelsTheSyncedOrder() throws Exception {
        RetailerVisitJobsTest.bookAndSync(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        Activity report = report(RetailerVisitJobsTest.home, "Order status");
        AppStart.settle(2000);
        androidx.recyclerview.widget.RecyclerView orders = report.findViewById(R.id.retailer_list_view);
        java.util.List<String> retailers = shown(orders, R.id.retailer_name_tv);
        int booked = retailers.indexOf("Lajpat Provisions");
        assertTrue(retailers.toString(), booked >= 0);
        // the search, opened by its icon, narrows the list to the retailer typed, a single order too
        AppStart.tap(report.findViewById(R.id.txtglass));
        android.widget.EditText search = report.findViewById(R.id.editdealer);
        search.setText("City Mart");
        AppStart.settle(300);
        assertEquals(0, orders.getAdapter().getItemCount());
        search.setText("");
        AppStart.settle(300);
        String order = text(row(orders, booked), R.id.order_id_tv);
        AppStart.tap(AppStart.row(orders, booked).findViewById(R.id.cancel_btn));
        AppStart.settle(2000);
        assertEquals("Cancellation sent for approval", toast());
        Activity cancelled = report(RetailerVisitJobsTest.home, "Cancelled order status report");
        AppStart.settle(2000);
        assertTrue(shown(cancelled.findViewById(R.id.retailer_list_view), R.id.order_id_tv, R.id.retailer_name_tv, R.id.cancel_btn)
                .contains(order + " | Lajpat Provisions | Pending"));
        // the order status no longer offers it
        Activity again = report(RetailerVisitJobsTest.home, "Order status");
        AppStart.settle(2000);
        androidx.recyclerview.widget.RecyclerView left = again.findViewById(R.id.retailer_list_view);
        assertTrue(left.getAdapter() == null || !shown(left, R.id.order_id_tv).contains(order));
    }

    @Test
    public void finalSummaryShowsTodaysDocumentsOfTheUser() throws Exception {
        bookCounterSale("9");
        Activity report = report(homeAgain(), "Final Summary");
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
        String today = java.time.LocalDate.now().toString();
        assertTrue(page, page.endsWith("company_id=1&user_id=101&from_date=" + today + "&to_date=" + today + "&flag_web_pdf=1"));
        // the page leaves room for the button that makes the PDF, a finger high
        android.view.View convert = report.findViewById(R.id.button_convert);
        assertTrue(AppStart.shows(convert) && convert.getHeight() >= 48 * convert.getResources().getDisplayMetrics().density);
        // the page lists the counter sale the user synced today
        android.database.Cursor sale = query(report, "select counter_sale_order_id from SS_Counter_Sale where counter_sale_cases = ?", "9");
        assertTrue(sale.moveToFirst());
        try (java.io.InputStream in = new java.net.URL(pritalor.msell.restapi.ApiClient.toServer(page)).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains(sale.getString(0)));
        }
    }

    @Test
    public void syncDataFromTheHomeMenuSendsWhatIsPending() throws Exception {
        bookCounterSale("7");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapOverflowItem(lastHome, "Sync");
        Activity home = AppStart.next(10000);
        assertEquals(pritalor.msell.NewMainActivity.class, home.getClass());
        AppStart.settle(3000);
        // the stand-in now holds the sale: its report lists it
        Activity report = report(home, "Super stockist counter sale report");
        AppStart.settle(2000);
        assertTrue(shown(report.findViewById(R.id.report_grid_preview), R.id.ss_name_tv, R.id.case_qty_tv)
                .contains("Capital Super Stockist | 7"));
    }

    @Test
    public void outletCheckListStockReportListsTheSyncedCheckLists() throws Exception {
        RetailerVisitJobsTest.outletCheckList(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        DistributorJobsTest.tapDrawer(RetailerVisitJobsTest.home, "Sync data");
        Activity report = report(RetailerVisitJobsTest.home, "Outlet Check List Stock");
        AppStart.settle(2000);
        androidx.recyclerview.widget.RecyclerView lists = report.findViewById(R.id.recyclerView);
        assertTrue(report.findViewById(R.id.search_et).getBottom() <= lists.getTop());
        int list = shown(lists, R.id.dealer_tv).indexOf("Gupta Traders");
        assertTrue(list >= 0);
        String order = text(row(lists, list), R.id.order_id_tv);
        // the distributor's check lists by beat and retailer, one level below
        AppStart.tap(AppStart.row(lists, list).findViewById(R.id.dealerLL));
        Activity beats = AppStart.next(5000);
        AppStart.settle(2000);
        assertTrue(shown(beats.findViewById(R.id.recyclerView), R.id.order_id_tv, R.id.dealer_tv).contains(order + " | Lajpat Nagar\nLajpat Provisions"));
    }

    @Test
    public void outletCheckListStockReportLeftWhileLoadingTakesItsDialogAlong() throws Exception {
        AppStart.tapRow(AppStart.openMenu(home(), R.id.nav_drawer_recycler_view, "Team report"), R.id.module_recycler, "Outlet Check List Stock");
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String server = System.getProperty("msell.server");
        // a server that takes the request and has not answered yet
        try (java.net.ServerSocket slow = new java.net.ServerSocket(0)) {
            System.setProperty("msell.server", "http://127.0.0.1:" + slow.getLocalPort() + "/");
            org.robolectric.android.controller.ActivityController<pritalor.msell.Rasna.OutletCheckListStockReportActivity> report =
                    org.robolectric.Robolectric.buildActivity(pritalor.msell.Rasna.OutletCheckListStockReportActivity.class, opened).setup();
            System.setProperty("msell.server", server);
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            report.destroy();
            assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("msell.server", server);
        }
    }

    @Test
    public void superStockistEntriesRefuseWhatIsMissing() throws Exception {
        Activity hub = hub();
        // an order with no product filled stays on its screen
        Activity order = AppStart.openMenu(hub, R.id.module_recycler, "Super stockist primary order");
        AppStart.tap(order.findViewById(R.id.btn_submit_primarysale));
        assertEquals("Please Fill Some Product First !!", toast());
        assertTrue(!order.isFinishing());
        // a payment without its amount is not saved
        Activity payment = AppStart.openMenu(hub, R.id.module_recycler, "Super stockist payment collection");
        AppStart.tap(payment.findViewById(R.id.submit_button));
        assertEquals("Amount field cannot be empty !", toast());
        assertTrue(!query(payment, "select * from ss_payment_received_details").moveToFirst());
    }

    /**
     * Counts cases of the first product, with its manufacturing date, on the closing stock
     * screen and submits it; returns the preview.
     */
    static Activity closingStock(String cases) throws Exception {
        return closingStock(hub(), cases);
    }

    static Activity closingStock(Activity hub, String cases) throws Exception {
        Activity stock = AppStart.openMenu(hub, R.id.module_recycler, "Super stockist closing stock");
        android.view.View product = DistributorJobsTest.firstProduct(stock.findViewById(R.id.list_balance_stock_expand));
        AppStart.tap(product.findViewById(R.id.pro_manuf_balance_child));
        AppStart.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        ((android.widget.EditText) product.findViewById(R.id.pro_case_balance_child)).setText(cases);
        AppStart.tap(stock.findViewById(R.id.btn_submit_balancestock));
        Activity preview = AppStart.next(5000);
        AppStart.tap(preview.findViewById(R.id.balance_bookorder));
        return preview;
    }

    @Test
    public void recordSuperStockistClosingStock() throws Exception {
        Activity preview = closingStock("4");
        assertEquals("Stock In Hand Submitted", toast());
        android.database.Cursor rows = query(preview, "select balance_cases, balance_mrp, value_str, balance_order_status from SS_Balance_Stock where balance_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        // the super stockist's case price of the product, from the login
        assertEquals("4 | 1100 | 4400.00 | Done", rows.getString(0) + " | " + rows.getString(1) + " | " + rows.getString(2) + " | " + rows.getString(3));
    }

    /** Cases without their date on one product are not saved when a later product has a date alone. */
    @Test
    public void closingStockRefusesCasesWithoutTheirDate() throws Exception {
        Activity stock = AppStart.openMenu(hub(), R.id.module_recycler, "Super stockist closing stock");
        android.widget.ExpandableListView groups = stock.findViewById(R.id.list_balance_stock_expand);
        ((android.widget.EditText) DistributorJobsTest.firstProduct(groups).findViewById(R.id.pro_case_balance_child)).setText("3");
        AppStart.tap(AppStart.row(groups, 2).findViewById(R.id.pro_manuf_balance_child));
        AppStart.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppStart.tap(stock.findViewById(R.id.btn_submit_balancestock));
        assertEquals("Please Fill Some Product First !!", toast());
        assertTrue(!query(stock, "select * from SS_Balance_Stock").moveToFirst());
    }

    /** Taps the drawer row labelled label of the home screen, an entry that opens no screen. */
    static void tap(Activity home, String label) throws Exception {
        AppStart.tapRow(home, R.id.nav_drawer_recycler_view, label);
    }

    /** Taps the toolbar's overflow button of screen, then the item titled title in the menu it opens, as a finger does. */
    static void tapOverflowItem(Activity screen, String title) throws Exception {
        for (android.view.View view : AppStart.views(screen.findViewById(R.id.toolbar))) {
            if (view.getLayoutParams() instanceof androidx.appcompat.widget.ActionMenuView.LayoutParams
                    && ((androidx.appcompat.widget.ActionMenuView.LayoutParams) view.getLayoutParams()).isOverflowButton) {
                AppStart.tap(view);
                ListView items = (ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                        .getLatestPopupWindow().getContentView();
                for (int i = 0; i < items.getCount(); i++) {
                    android.view.View item = AppStart.row(items, i);
                    if (((androidx.appcompat.view.menu.MenuView.ItemView) item).getItemData().getTitle().toString().equals(title)) {
                        AppStart.tap(item);
                        return;
                    }
                }
                throw new AssertionError("no item " + title + " in the toolbar's overflow");
            }
        }
        throw new AssertionError("no overflow button in the toolbar");
    }

    @Test
    public void syncDataSendsTheClosingStock() throws Exception {
        Activity preview = closingStock("2");
        DistributorJobsTest.tapDrawer(lastHome, "Sync data");
        android.database.Cursor rows = query(preview, "select delete_status from SS_Balance_Stock where balance_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals(1, rows.getInt(0));
    }

    @Test
    public void updateDataReloadsTheUser() throws Exception {
        tap(home(), "Update data");
        AppStart.settle(3000);
        assertEquals("Data has been updated successfully", toast());
    }

    @Test
    public void syncImageSendsTheAttendancePhoto() throws Exception {
        Activity home = home();
        // a phone with 200 MB free
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        DistributorJobsTest.tapDrawer(home, "Sync image");
        assertEquals("Attendance Uploaded", toast());
        android.database.Cursor rows = query(home, "select images_status from attendance_store_table");
        assertTrue(rows.moveToFirst());
        assertEquals(1, rows.getInt(0));
    }
}
