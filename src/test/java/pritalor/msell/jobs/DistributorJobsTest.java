package pritalor.msell.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pritalor.msell.AppStart;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.Distributor.Distributor;

/**
 * The distributor visit's jobs, from the junior's home screen through the Distributor menu, the
 * picked distributor and its sub-modules, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class DistributorJobsTest {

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

    /** The home screen the test signed in to. */
    static Activity home;

    /** The distributor list the home drawer's Distributor entry opens. */
    static Activity distributors() throws Exception {
        home = AppStart.home("junior", "junior123");
        // the day's attendance may start the home screen more than once: the test stays on the first
        AppStart.settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppStart.settle(100);
        }
        return AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Distributor visit");
    }

    /** The visit screen of the first distributor of the list, with its sub-modules. */
    static Activity visit() throws Exception {
        return openVisit(distributors());
    }

    /** The visit screen of the first distributor of the list given. */
    static Activity openVisit(Activity list) throws Exception {
        return openVisit(list, 0);
    }

    /** The visit screen of the distributor in row of the list given. */
    static Activity openVisit(Activity list, int row) throws Exception {
        ListView rows = list.findViewById(R.id.damage_dealerlistview);
        AppStart.tap(AppStart.row(rows, row).findViewById(R.id.eventPerform1));
        return AppStart.next(5000);
    }

    static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the home drawer's row labelled label, for rows that open no screen; then answers a yes/no dialog with yes. */
    static void tapDrawer(Activity home, String label) throws Exception {
        AppStart.tapRow(home, R.id.nav_drawer_recycler_view, label);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.Ok_btn) != null) AppStart.tap(dialog.findViewById(R.id.Ok_btn));
        AppStart.settle(3000);
    }

    /** Taps the latest dialog's button id with a finger. */
    static void tapDialog(int id) throws Exception {
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * The first product of an order screen's list, laid out under its group: the group's row is
     * tapped with a finger unless it shows open already, and must open.
     */
    static android.view.View firstProduct(android.widget.ExpandableListView groups) throws Exception {
        android.view.View group = AppStart.row(groups, 0);
        if (!groups.isGroupExpanded(0)) AppStart.tap(group);
        assertTrue("the product group opens to a finger", groups.isGroupExpanded(0));
        return AppStart.row(groups, 1);
    }

    /** The Distributor menu lists the user's distributors; a row opens its visit, and shows the stock and primary orders synced. */
    @Test
    public void pickADistributor() throws Exception {
        Activity list = distributors();
        ListView rows = list.findViewById(R.id.damage_dealerlistview);
        assertEquals(2, rows.getAdapter().getCount());
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Gupta Traders", text(row, R.id.distributorName));
        assertEquals("1", text(row, R.id.totalBeat));
        // part of a name leaves that distributor's row; a cleared field brings both back
        TextView search = list.findViewById(R.id.editdealer);
        search.setText("shar");
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Sharma Distributors", text(rows.getAdapter().getView(0, null, rows), R.id.distributorName));
        search.setText("");
        assertEquals(2, rows.getAdapter().getCount());
        countStock(AppStart.openMenu(openVisit(list), R.id.module_recycler, "Stock in hand"), "12");
        bookPrimary(AppStart.openMenu(openVisit(list), R.id.module_recycler, "Primary order booking"), "10");
        tapDrawer(home, "Sync data");
        // 10 pieces of Mango Drink 1L at 64 booked, 12 counted worth 768
        rows = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Distributor visit").findViewById(R.id.damage_dealerlistview);
        row = rows.getAdapter().getView(0, null, rows);
        assertArrayEquals(new String[]{"640", "12", "768"},
                new String[]{text(row, R.id.totalState), text(row, R.id.last_purchase_stock), text(row, R.id.purchase_amount)});
        AppStart.tap(AppStart.row(rows, 0).findViewById(R.id.eventPerform1));
        Activity hub = AppStart.next(5000);
        assertEquals(Distributor.class, hub.getClass());
        assertEquals("Gupta Traders", ((androidx.appcompat.widget.Toolbar) hub.findViewById(R.id.toolbar)).getTitle());
        assertEquals(10, ((RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }

    /** The list's Sync reloads the distributors' figures into a new list screen, which takes the old one's place. */
    @Test
    public void syncTheDistributorList() throws Exception {
        Activity list = distributors();
        AppStart.tap(list.findViewById(R.id.syncTv));
        assertEquals(pritalor.msell.Distributor.DistributorName.class, AppStart.next(5000).getClass());
        assertTrue("the old list closes", list.isFinishing());
    }

    /** The visit's sub-module labelled label, opened from the first distributor's visit. */
    static Activity job(String label) throws Exception {
        return AppStart.openMenu(visit(), R.id.module_recycler, label);
    }

    /** The first row of a query on the app's local database, as text, or null when there is none. */
    static String[] row(String sql) {
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("baseProduct.sqlite").getPath(), null, 0);
             android.database.Cursor c = db.rawQuery(sql, null)) {
            if (!c.moveToFirst()) return null;
            String[] values = new String[c.getColumnCount()];
            for (int i = 0; i < values.length; i++) values[i] = c.getString(i);
            return values;
        }
    }

    /** The text of the last toast, shown as a plain text or as the app's own text view. */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Types each value into the screen's field of the id name before it. */
    static void fill(Activity screen, String... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((TextView) screen.findViewById(screen.getResources().getIdentifier(idsAndValues[i], "id", screen.getPackageName()))).setText(idsAndValues[i + 1]);
        }
    }

    /** The caption stands right above its field, in the same group. */
    static void captionAbove(Activity screen, int caption, int field) {
        android.view.View view = screen.findViewById(field);
        android.view.ViewGroup group = (android.view.ViewGroup) view.getParent();
        assertEquals(group.indexOfChild(view) - 1, group.indexOfChild(screen.findViewById(caption)));
    }

    /** A cheque payment from the distributor picked on the form is synced for that distributor, and the visit opens again. */
    @Test
    public void collectAPaymentFromADistributor() throws Exception {
        Activity payment = job("Payment collection");
        ((android.widget.Spinner) payment.findViewById(R.id.sp_payment_mode)).setSelection(1, false);
        AppStart.settle(300);
        captionAbove(payment, R.id.tv_number_title, R.id.tv_number);
        captionAbove(payment, R.id.tv_deposited_date_text, R.id.tv_deposited_date);
        // the visited distributor on its picker, and the picked mode, in white, readable on its own
        android.widget.Spinner mode = payment.findViewById(R.id.sp_payment_mode);
        assertEquals("Gupta Traders", ((TextView) ((android.widget.Spinner) payment.findViewById(R.id.sp_distributor_name)).getSelectedView()).getText().toString());
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) mode.getSelectedView()).getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) mode.getBackground()).getColor()) > 4.5);
        // a finger picks the other distributor, Sharma Distributors, first in the picker's list
        AppStart.tap(payment.findViewById(R.id.sp_distributor_name));
        AppStart.tap(AppStart.row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0));
        assertEquals("Sharma Distributors", text(payment.getWindow().getDecorView(), R.id.tv_distributor_name));
        fill(payment, "tv_number", "104577", "tv_date", "2026-01-05", "tv_amount", "2500", "tv_drawn_from_bank", "City Bank",
                "tv_deposited_bank", "State Bank", "tv_deposited_date", "2026-01-06");
        AppStart.tap(payment.findViewById(R.id.submit_button));
        assertEquals("Payment Received Details saved successfully !", toast());
        assertEquals(Distributor.class, AppStart.next(2000).getClass());
        tapDrawer(home, "Sync data");
        // stored for Sharma Distributors (1), of New Delhi (1)
        com.google.gson.JsonObject paid = stubserver.StandInServer.last.storedRows("paymentReceivedDetail").stream()
                .filter(r -> r.get("number").getAsString().equals("104577")).findFirst().get();
        assertArrayEquals(new String[]{"1", "1", "2500", "2", "City Bank"}, new String[]{paid.get("distributor_id").getAsString(),
                paid.get("town").getAsString(), paid.get("amount").getAsString(), paid.get("payment_mode_id").getAsString(),
                paid.get("drawn_from_bank").getAsString()});
    }

    /** A cash payment asks for no cheque: the cheque fields are hidden and the payment is saved under the cash mode. */
    @Test
    public void collectACashPayment() throws Exception {
        Activity payment = job("Payment collection");
        ((android.widget.Spinner) payment.findViewById(R.id.sp_payment_mode)).setSelection(0, false);
        AppStart.settle(300);
        assertEquals(android.view.View.GONE, payment.findViewById(R.id.tv_number).getVisibility());
        fill(payment, "tv_amount", "900");
        AppStart.tap(payment.findViewById(R.id.submit_button));
        assertEquals("Payment Received Details saved successfully !", toast());
        assertArrayEquals(new String[]{"2", "900", "5", "", ""}, row("select distributor_id, amount, payment_mode_id, number, upi_id from payment_received_details"));
    }

    /** A UPI payment takes the UPI id typed into its field, and is refused without one. */
    @Test
    public void collectAUpiPayment() throws Exception {
        Activity payment = job("Payment collection");
        ((android.widget.Spinner) payment.findViewById(R.id.sp_payment_mode)).setSelection(2, false);
        AppStart.settle(300);
        // the UPI caption and field show just under the mode picker
        captionAbove(payment, R.id.tv_upi_header_id, R.id.tv_upi_id);
        assertTrue(AppStart.shows(payment.findViewById(R.id.tv_upi_id)));
        assertEquals(payment.findViewById(R.id.sp_payment_mode).getBottom(), payment.findViewById(R.id.tv_upi_header_id).getTop());
        fill(payment, "tv_amount", "700");
        AppStart.tap(payment.findViewById(R.id.submit_button));
        assertEquals("UPI field cannot be empty !", toast());
        assertNull(row("select * from payment_received_details"));
        assertTrue(payment.findViewById(R.id.tv_upi_id).onCheckIsTextEditor());
        fill(payment, "tv_upi_id", "jai@okbank");
        AppStart.tap(payment.findViewById(R.id.submit_button));
        assertEquals("Payment Received Details saved successfully !", toast());
        assertArrayEquals(new String[]{"700", "10", "jai@okbank"}, row("select amount, payment_mode_id, upi_id from payment_received_details"));
    }

    /** A pending claim against the distributor picked on the form is saved for the sync. */
    @Test
    public void enterADistributorClaim() throws Exception {
        Activity claim = job("Pending claims");
        fill(claim, "tv_date_of_submission", "2026-01-07", "nature_of_claim", "Short supply", "tv_number", "INV-88", "tv_date", "2026-01-02");
        AppStart.tap(claim.findViewById(R.id.submit_button));
        assertEquals("Data Saved !!", toast());
        assertEquals(Distributor.class, AppStart.next(2000).getClass());
        assertArrayEquals(new String[]{"1", "1", "Short supply", "INV-88"},
                row("select distributor_id, town_id, nature_of_claim, invoice_number from pending_claim"));
        // synced, the claim comes back in the pending claims report with the time it was saved
        tapDrawer(home, "Sync data");
        String[] saved = row("select cur_date || ' ' || cur_time from pending_claim");
        Activity report = AppStart.openMenu(AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport)),
                R.id.module_recycler, home.getString(R.string.distributor_pending_claims_report));
        AppStart.settle(1500);
        assertTrue(ReportJobsTest.rows(report, R.id.claims_recyview).contains(saved[0]));
    }

    /** Pieces in hand typed for the first product are submitted for the sync, and the visit opens again. */
    @Test
    public void recordDistributorStock() throws Exception {
        countStock(job("Stock in hand"), "12");
        // 12 pieces of the first product by name, Mango Drink 1L at the dealer rate 64, sent by the
        // sync and marked sent by the server's answer
        assertArrayEquals(new String[]{"2", "12", "768.00", "1"},
                row("select balance_dealer_id, balance_pieces, value_str, delete_status from Balance_Stock"));
    }

    /** Pieces saved by closing the product group show under the product when the group opens again. */
    @Test
    public void stockSavedOnClosingTheGroupShowsWhenItOpens() throws Exception {
        android.widget.ExpandableListView groups = job("Stock in hand").findViewById(R.id.list_balance_stock_expand);
        ((TextView) firstProduct(groups).findViewById(R.id.pro_piece_balance_child)).setText("12");
        AppStart.tap(AppStart.row(groups, 0));
        TextView saved = firstProduct(groups).findViewById(R.id.dynamic_piece);
        assertEquals("12", saved == null ? null : saved.getText().toString());
    }

    /** Types pieces in hand for the first product on the stock screen, and submits them from the preview. */
    static void countStock(Activity stock, String pieces) throws Exception {
        android.view.View child = firstProduct(stock.findViewById(R.id.list_balance_stock_expand));
        ((TextView) child.findViewById(R.id.pro_piece_balance_child)).setText(pieces);
        AppStart.tap(stock.findViewById(R.id.btn_submit_balancestock));
        Activity preview = AppStart.next(3000);
        AppStart.tap(preview.findViewById(R.id.balance_bookorder));
        assertEquals("Stock In Hand Submitted", toast());
        assertEquals(Distributor.class, AppStart.next(3000).getClass());
    }

    /** A primary order of pieces of the first product is booked for the distributor. */
    @Test
    public void bookAPrimaryOrder() throws Exception {
        Activity order = job("Primary order booking");
        // the bottom bar takes its cells' height, the products the rest
        assertTrue(order.findViewById(R.id.expenddata).getHeight() > order.findViewById(R.id.botto_nav_recycler).getHeight());
        bookPrimary(order, "10");
        assertArrayEquals(new String[]{"2", "Mango Drink 1L", "10", "0", "Primary Order Booking"},
                row("select primary_dealer_id, primary_product_name, primary_pieces, delete_status, activity_name from Primary_Sale"));
    }

    /** A product saved on closing its group stays on the order, with the decimal pieces typed again. */
    @Test
    public void aDecimalRetypeKeepsTheSavedProduct() throws Exception {
        android.widget.ExpandableListView groups = job("Primary order booking").findViewById(R.id.expenddata);
        ((TextView) firstProduct(groups).findViewById(R.id.pro_piece)).setText("10");
        AppStart.tap(AppStart.row(groups, 0));
        ((TextView) firstProduct(groups).findViewById(R.id.pro_piece)).setText("1.5");
        AppStart.tap(AppStart.row(groups, 0));
        assertArrayEquals(new String[]{"Mango Drink 1L", "1.5"}, row("select primary_product_name, primary_pieces from Primary_Sale"));
    }

    /** Pieces typed after the group is closed and opened again keep the cases saved before. */
    @Test
    public void aPiecesRetypeKeepsTheSavedCases() throws Exception {
        android.widget.ExpandableListView groups = job("Primary order booking").findViewById(R.id.expenddata);
        ((TextView) firstProduct(groups).findViewById(R.id.pro_case)).setText("5");
        AppStart.tap(AppStart.row(groups, 0));
        ((TextView) firstProduct(groups).findViewById(R.id.pro_piece)).setText("2");
        AppStart.tap(AppStart.row(groups, 0));
        assertArrayEquals(new String[]{"1", "5", "2"}, row("select count(*), primary_cases, primary_pieces from Primary_Sale"));
    }

    /** Types pieces of the first product on the primary order screen, and books them from the preview. */
    static void bookPrimary(Activity order, String pieces) throws Exception {
        android.view.View child = firstProduct(order.findViewById(R.id.expenddata));
        ((TextView) child.findViewById(R.id.pro_piece)).setText(pieces);
        AppStart.tap(order.findViewById(R.id.btn_submit_primarysale));
        Activity preview = AppStart.next(3000);
        AppStart.tap(preview.findViewById(R.id.balance_bookorder));
        tapDialog(R.id.btn_cancel);
        assertEquals("Primary Order Booking Submitted", toast());
        assertEquals(Distributor.class, AppStart.next(3000).getClass());
    }

    /** A counter sale of pieces of the first product is booked at the distributor's counter. */
    @Test
    public void bookACounterSale() throws Exception {
        Activity sale = job("Counter sale");
        android.view.View child = firstProduct(sale.findViewById(R.id.expenddata));
        assertEquals("Mango Drink 1L", text(child, R.id.primary_child));
        assertTrue("the name heads its cases", child.findViewById(R.id.primary_child).getTop() < child.findViewById(R.id.pro_case).getTop());
        ((TextView) child.findViewById(R.id.pro_piece)).setText("4");
        AppStart.tap(sale.findViewById(R.id.btn_submit_primarysale));
        Activity preview = AppStart.next(3000);
        AppStart.tap(preview.findViewById(R.id.balance_bookorder));
        tapDialog(R.id.btn_cancel);
        assertEquals("Counter Sale Booking Submitted", toast());
        assertEquals(Distributor.class, AppStart.next(3000).getClass());
        // 4 of Mango Drink 1L (502) at the dealer rate 64, a total quantity of 4, sent by Sync data and marked sent
        tapDrawer(home, "Sync data");
        assertArrayEquals(new String[]{"2", "502", "4", "4", "256.00", "Done", "1"}, row("select counter_sale_dealer_id, counter_sale_product_code, "
                + "counter_sale_pieces, counter_sale_total_value, value_str, counter_sale_order_status, delete_status from Distributor_Counter_Sale"));
    }

    /** Pieces typed again after the group is closed replace the product's saved sale row. */
    @Test
    public void aCounterSaleRetypeReplacesTheSavedRow() throws Exception {
        android.widget.ExpandableListView groups = job("Counter sale").findViewById(R.id.expenddata);
        ((TextView) firstProduct(groups).findViewById(R.id.pro_piece)).setText("4");
        AppStart.tap(AppStart.row(groups, 0));
        ((TextView) firstProduct(groups).findViewById(R.id.pro_piece)).setText("6");
        AppStart.tap(AppStart.row(groups, 0));
        assertArrayEquals(new String[]{"1", "6"}, row("select count(*), max(counter_sale_pieces) from Distributor_Counter_Sale"));
    }

    /** Damaged pieces of the first product go back to the distributor as a stock return. */
    @Test
    public void returnDamagedStock() throws Exception {
        Activity stockReturn = job("Stock return");
        android.view.View child = firstProduct(stockReturn.findViewById(R.id.list_damage_product_expand));
        ((TextView) child.findViewById(R.id.damage_pro_qty_child)).setText("3");
        ((TextView) child.findViewById(R.id.damage_pro_mrp_child)).setText("20");
        AppStart.tap(stockReturn.findViewById(R.id.btn_submit_damageproduct));
        assertEquals("please select retailer", toast());
        android.widget.AutoCompleteTextView retailer = stockReturn.findViewById(R.id.retailer_damge_name);
        retailer.showDropDown();
        AppStart.tap(AppStart.row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0));
        AppStart.tap(stockReturn.findViewById(R.id.btn_submit_damageproduct));
        assertEquals("Data Submit !!!", toast());
        assertEquals(Distributor.class, AppStart.next(3000).getClass());
        // the return, from the picked retailer, is valued at 65 % of the price: 3 x 20 x 0.65
        assertArrayEquals(new String[]{"2", "1001", "3", "39", "1", "Done"},
                row("select damage_dealer_id, damage_retailer, damage_product_quantity, damage_product_sale_value, damage_order_type, damage_order_status from Damage_Product"));
    }

    /** A price begun with its decimal point waits for its digits, and the row is valued once they come. */
    @Test
    public void returnPriceBegunWithItsPoint() throws Exception {
        android.view.View child = firstProduct(job("Stock return").findViewById(R.id.list_damage_product_expand));
        ((TextView) child.findViewById(R.id.damage_pro_qty_child)).setText("3");
        ((TextView) child.findViewById(R.id.damage_pro_mrp_child)).setText(".");
        ((TextView) child.findViewById(R.id.damage_pro_mrp_child)).setText(".5");
        // 3 x 0.5 x 0.65 = 0.975, shown whole
        assertEquals("1", ((TextView) child.findViewById(R.id.damage_pro_value_child)).getText().toString());
    }

    /** The current stock report lists the distributors again and shows the last stock count of the one picked. */
    @Test
    public void currentStockReport() throws Exception {
        Activity visit = visit();
        countStock(AppStart.openMenu(visit, R.id.module_recycler, "Stock in hand"), "12");
        Activity list = AppStart.openMenu(visit, R.id.module_recycler, "Current stock report");
        ListView rows = list.findViewById(R.id.damage_dealerlistview);
        // the other distributor has no stock counted
        AppStart.tap(AppStart.row(rows, 1).findViewById(R.id.eventPerform1));
        AppStart.next(3000);
        AppStart.settle(1500);
        assertEquals("Data not found !", toast());
        AppStart.tap(AppStart.row(rows, 0).findViewById(R.id.eventPerform1));
        Activity report = AppStart.next(3000);
        assertEquals(pritalor.msell.CurrentSockReport.class, report.getClass());
        AppStart.settle(1500);
        String shown = ReportJobsTest.rows(report, R.id.dailyReporting_recyview);
        assertTrue(shown, shown.contains("Gupta Traders") && shown.contains("Mango Drink 1L") && shown.contains("12"));
    }

    /** Books twelve of the first product for Anand General Store, the first outlet of Sharma Distributors (the Outlet Visit's second row), through its Take order,
     *  syncs it, and opens the distributor's fulfilment from its visit. */
    static Activity bookRetailerOrder() throws Exception {
        RetailerVisitJobsTest.atTheOutlet();
        Activity visit = openVisit(distributors(), 1);
        RetailerVisitJobsTest.book(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visitFrom(home, 1)));
        AppStart.settle(1000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppStart.settle(100);
        }
        tapDrawer(home, "Sync data");
        Activity fulfilment = AppStart.openMenu(visit, R.id.module_recycler, "Dealer fulfillment");
        AppStart.settle(1500);
        return fulfilment;
    }

    /** A retailer's order on the distributor, booked and synced, is listed for fulfilment, a line's cases priced; served with an invoice, it is listed no more. */
    @Test
    public void fulfilDealerOrders() throws Exception {
        Activity fulfilment = bookRetailerOrder();
        RecyclerView orders = fulfilment.findViewById(R.id.fullfillment_recycler);
        assertEquals(1, orders.getAdapter().getItemCount());
        String shown = ReportJobsTest.rows(fulfilment, R.id.fullfillment_recycler);
        assertTrue(shown, shown.contains("Anand General Store"));
        AppStart.tap(fulfilment.findViewById(R.id.from_date_edittext));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("From opens its picker at the first tap", picker instanceof android.app.DatePickerDialog && picker.isShowing());
        picker.dismiss();
        AppStart.tap(AppStart.row(orders, 0).findViewById(R.id.retailer_ll));
        Activity details = AppStart.next(5000);
        assertTrue("the challan date opens its picker at the first tap", !details.findViewById(R.id.from_date_edittext).isFocusable());
        // one case of the line, at the product's case price, is its value
        android.view.View line = AppStart.row(details.findViewById(R.id.fullfillment_recycler), 0);
        TextView cases = line.findViewById(R.id.product_fullfillment__case_qty_edit_text_tv);
        AppStart.tap(cases);
        cases.setText("1");
        assertEquals("Case Rate : \u20B91350 | 1350", text(line, R.id.product_case_rate_tv) + " | " + text(line, R.id.product_fullfillment_value_edit_text_tv));
        fill(details, "invoice_no_edittext", "INV-301");
        AppStart.tap(details.findViewById(R.id.submit_btn));
        // a progress covers the submit while the order is sent, so a second tap can't send it twice
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        Activity visit = AppStart.next(5000);
        assertEquals(Distributor.class, visit.getClass());
        fulfilment = AppStart.openMenu(visit, R.id.module_recycler, "Dealer fulfillment");
        AppStart.settle(1500);
        assertEquals("Data not found !", toast());
    }

    /** A product added to the order through "Add more" takes cases, at its case price. */
    @Test
    public void fulfilAnAddedProductByTheCase() throws Exception {
        Activity fulfilment = bookRetailerOrder();
        AppStart.tap(AppStart.row(fulfilment.findViewById(R.id.fullfillment_recycler), 0).findViewById(R.id.retailer_ll));
        AppStart.tap(AppStart.next(5000).findViewById(R.id.add_more_btn));
        Activity more = AppStart.next(5000);
        TextView pieces = AppStart.row(more.findViewById(R.id.fullfillment_recycler), 0).findViewById(R.id.fullfillment_qty_et);
        AppStart.tap(pieces);
        pieces.setText("1");
        // back and Yes give the order's line alone, without the product typed, and close the added products
        more.onBackPressed();
        AppStart.settle(500);
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        Activity details = AppStart.next(5000);
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.fullfillment_recycler)).getAdapter().getItemCount());
        assertTrue(more.isFinishing());
        AppStart.tap(details.findViewById(R.id.add_more_btn));
        more = AppStart.next(5000);
        pieces = AppStart.row(more.findViewById(R.id.fullfillment_recycler), 0).findViewById(R.id.fullfillment_qty_et);
        AppStart.tap(pieces);
        pieces.setText("1");
        AppStart.tap(more.findViewById(R.id.submit_btn));
        // the submitted screen closes, so it can't be come back to and submitted twice
        assertTrue(more.isFinishing());
        android.view.View line = AppStart.row(AppStart.next(5000).findViewById(R.id.fullfillment_recycler), 1);
        TextView cases = line.findViewById(R.id.product_fullfillment__case_qty_edit_text_tv);
        AppStart.tap(cases);
        cases.setText("1");
        assertEquals("Mango Drink 200ml | Case Rate : \u20B9350 | 350", text(line, R.id.product_name_tv).replace("Product Name : ", "") + " | "
                + text(line, R.id.product_case_rate_tv) + " | " + text(line, R.id.product_fullfillment_value_edit_text_tv));
    }

    /** The order served in fulfilDealerOrders is listed by the fulfilment report: the day, then the invoice, then its products. */
    @Test
    public void fulfilmentReportListsTheServedOrder() throws Exception {
        fulfilDealerOrders();
        Activity days = SuperStockistJobsTest.report(home, "FullFillMent Report");
        AppStart.settle(1500);
        RecyclerView list = days.findViewById(R.id.recyclerView);
        assertEquals(java.util.List.of("Jai Kumar | " + java.time.LocalDate.now()), SuperStockistJobsTest.shown(list, R.id.full_fil_ment_by_tv, R.id.full_fil_ment_date_tv));
        assertTrue(days.findViewById(R.id.txtglass).getBottom() <= list.getTop());
        Activity invoices = ReportJobsTest.open(AppStart.row(list, 0).findViewById(R.id.main_layout));
        RecyclerView served = invoices.findViewById(R.id.retailer_list_view);
        assertTrue(invoices.findViewById(R.id.txtglass).getBottom() <= served.getTop() && !AppStart.shows(invoices.findViewById(R.id.nodatafound)));
        assertEquals(java.util.List.of("Anand General Store | Jai Kumar"), SuperStockistJobsTest.shown(served, R.id.retailer_name_tv, R.id.order_by_tv));
        captionAbove(invoices, R.id.header_retailer_name_tv, R.id.retailer_name_tv);
        AppStart.tap(AppStart.row(served, 0).findViewById(R.id.main_layout));
        Activity products = AppStart.next(5000);
        AppStart.settle(500);
        assertEquals(1, ((RecyclerView) products.findViewById(R.id.mreport1_recyview)).getAdapter().getItemCount());
    }

    /** A stock count with no product filled is refused on the screen: no preview, nothing to sync. */
    @Test
    public void anEmptyStockCountIsRefused() throws Exception {
        Activity stock = job("Stock in hand");
        AppStart.tap(stock.findViewById(R.id.btn_submit_balancestock));
        assertEquals("Please Fill Some Product First !!", toast());
        assertNull(AppStart.next(500));
        assertNull(row("select * from Balance_Stock"));
    }
}
