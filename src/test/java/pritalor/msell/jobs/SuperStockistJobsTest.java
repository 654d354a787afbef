package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import pritalor.msell.AppStart;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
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

    /**
     * The junior's home screen with the seed's super stockists in the phone's SS table: no code
     * of the app fills that table, so they are put there as the login would.
     */
    static Activity home() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        DataBaseManipulate db = new DataBaseManipulate(home);
        for (JsonElement ss : JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("super_stockists")) {
            ContentValues row = new ContentValues();
            for (String key : ss.getAsJsonObject().keySet()) {
                row.put(key, ss.getAsJsonObject().get(key).getAsString());
            }
            db.InsertData("SS", row, "t_id");
        }
        return home;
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

    static String text(android.view.View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString().trim();
    }

    /** Rows of the app's local database. */
    static android.database.Cursor query(Activity screen, String sql, String... args) {
        return android.database.sqlite.SQLiteDatabase.openDatabase(screen.getDatabasePath("baseProduct.sqlite").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY).rawQuery(sql, args);
    }

    static Activity lastHub;

    /** The super stockist hub for the seed's first super stockist, picked from the list. */
    static Activity hub() throws Exception {
        return hub(home());
    }

    static Activity hub(Activity home) throws Exception {
        Activity list = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Superstockist");
        ListView names = list.findViewById(R.id.damage_dealerlistview);
        android.view.View row = names.getAdapter().getView(0, null, names);
        row.findViewById(R.id.distributorName).performClick();
        return lastHub = AppStart.next(5000);
    }

    @Test
    public void pickSuperStockistOpensItsHub() throws Exception {
        Activity hub = hub();
        assertEquals(SuperStockist.class, hub.getClass());
        assertEquals("701", pritalor.msell.newcommon.Constants.getPrefrence(hub, "ss_id"));
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }

    /**
     * Books 5 cases of the first product for the seed's super stockist, through the order screen
     * and its preview, declining to share; returns the preview.
     */
    static Activity bookPrimaryOrder() throws Exception {
        Activity preview = book("Ss primary order", "5");
        assertEquals(pritalor.msell.superstockist.SSSalePreview.class, preview.getClass());
        preview.findViewById(R.id.balance_bookorder).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        return preview;
    }

    /** Fills cases of the first product on the hub's order screen labelled label, and submits it; returns its preview. */
    static Activity book(String label, String cases) throws Exception {
        Activity order = AppStart.openMenu(hub(), R.id.module_recycler, label);
        android.widget.ExpandableListView groups = order.findViewById(R.id.expenddata);
        groups.expandGroup(0);
        android.view.View product = groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups);
        ((android.widget.EditText) product.findViewById(R.id.pro_case)).setText(cases);
        order.findViewById(R.id.btn_submit_primarysale).performClick();
        return AppStart.next(5000);
    }

    /** Goes back from the hub to the home screen, which sends what is pending. */
    static Activity homeAgain(Activity hub) throws Exception {
        hub.onBackPressed();
        Activity home = AppStart.next(10000);
        AppStart.settle(3000);
        return home;
    }

    @Test
    public void bookSuperStockistPrimaryOrder() throws Exception {
        Activity preview = bookPrimaryOrder();
        assertEquals("Sale Order Booking Submitted", toast());
        android.database.Cursor rows = query(preview, "select primary_cases, primary_order_status from SS_Primary_Sale where primary_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("5", rows.getString(0));
        assertEquals("Done", rows.getString(1));
    }

    /** The report screen of sub-module label in the home drawer's reports hub. */
    static Activity report(Activity home, String label) throws Exception {
        return AppStart.openMenu(AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Team repport"), R.id.module_recycler, label);
    }

    @Test
    public void primarySaleReportShowsTheSyncedOrder() throws Exception {
        bookPrimaryOrder();
        Activity report = report(homeAgain(AppStart.next(5000)), "Ss primary sale report");
        AppStart.settle(3000);
        androidx.recyclerview.widget.RecyclerView orders = report.findViewById(R.id.report_grid_preview);
        assertEquals(1, orders.getAdapter().getItemCount());
        android.view.View row = row(orders, 0);
        assertEquals("Capital Super Stockist", text(row, R.id.ss_name_tv));
        assertEquals("320", text(row, R.id.total_sale_tv));
    }

    /** Books a counter sale of 3 cases through its preview; returns the preview. */
    static Activity bookCounterSale() throws Exception {
        Activity preview = book("Ss counter sale", "3");
        assertEquals(pritalor.msell.superstockist.SSCounterSalePreview.class, preview.getClass());
        preview.findViewById(R.id.balance_bookorder).performClick();
        return preview;
    }

    @Test
    public void bookSuperStockistCounterSale() throws Exception {
        Activity preview = bookCounterSale();
        assertEquals("Counter Sale Booking Submitted", toast());
        assertTrue(preview.isFinishing());
        android.database.Cursor rows = query(preview, "select counter_sale_cases, counter_sale_order_status from SS_Counter_Sale where counter_sale_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("3", rows.getString(0));
        assertEquals("Done", rows.getString(1));
    }

    @Test
    public void counterSaleReportShowsTheSyncedSale() throws Exception {
        Activity preview = bookCounterSale();
        Activity report = report(homeAgain(lastHub), "Ss counter sale report");
        AppStart.settle(3000);
        android.view.View row = row(report.findViewById(R.id.report_grid_preview), 0);
        assertEquals("Capital Super Stockist", text(row, R.id.ss_name_tv));
        assertEquals("3", text(row, R.id.case_qty_tv));
    }

    @Test
    public void recordSuperStockistClosingStock() throws Exception {
        Activity stock = AppStart.openMenu(hub(), R.id.module_recycler, "Ss closing stock");
        android.widget.ExpandableListView groups = stock.findViewById(R.id.list_balance_stock_expand);
        groups.expandGroup(0);
        android.view.View product = groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups);
        ((android.widget.EditText) product.findViewById(R.id.pro_case_balance_child)).setText("4");
        product.findViewById(R.id.addmore_balance_child).performClick();
        stock.findViewById(R.id.btn_submit_balancestock).performClick();
        Activity preview = AppStart.next(5000);
        assertEquals(pritalor.msell.superstockist.SSBalanceStockPreview.class, preview.getClass());
        preview.findViewById(R.id.balance_bookorder).performClick();
        assertEquals("Stock In Hand Submitted", toast());
        android.database.Cursor rows = query(preview, "select balance_cases, balance_order_status from SS_Balance_Stock where balance_dealer_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("4", rows.getString(0));
        assertEquals("Done", rows.getString(1));
    }

    @Test
    public void collectSuperStockistPayment() throws Exception {
        Activity payment = AppStart.openMenu(hub(), R.id.module_recycler, "Ss payment collection");
        ((android.widget.Spinner) payment.findViewById(R.id.sp_payment_mode)).setSelection(0);
        AppStart.settle(300);
        ((android.widget.EditText) payment.findViewById(R.id.tv_amount)).setText("1500");
        payment.findViewById(R.id.submit_button).performClick();
        assertEquals("Payment Received Details saved successfully !", toast());
        android.database.Cursor rows = query(payment, "select amount, payment_mode_id from ss_payment_received_details where distributor_id = ?", "701");
        assertTrue(rows.moveToFirst());
        assertEquals("1500", rows.getString(0));
        assertEquals("1", rows.getString(1));
    }

    @Test
    public void fulfilSuperStockistOrder() throws Exception {
        bookPrimaryOrder();
        Activity orders = AppStart.openMenu(hub(homeAgain(AppStart.next(5000))), R.id.module_recycler, "Ss fullfillment");
        AppStart.settle(2000);
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.fullfillment_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.retailer_ll).performClick();
        Activity details = AppStart.next(5000);
        ((android.widget.EditText) details.findViewById(R.id.invoice_no_edittext)).setText("INV-7");
        details.findViewById(R.id.submit_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        details.findViewById(R.id.submit_btn).performClick();
        Activity again = AppStart.next(5000);
        AppStart.settle(2000);
        // the order is served: the list no longer offers it
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.fullfillment_recycler)).getAdapter().getItemCount());
        assertEquals("Data not found !", toast());
    }

    @Test
    public void targetVsAchievementShowsTheMonthTarget() throws Exception {
        Activity report = report(home(), "Target vs Achievement");
        AppStart.settle(2000);
        assertEquals(java.time.YearMonth.now().lengthOfMonth(), ((ListView) report.findViewById(R.id.report_list)).getAdapter().getCount());
        // the seed user's month target, nothing booked yet
        assertEquals("Target: 50000   Achievement: 0   (0%)", text(report.getWindow().getDecorView(), R.id.total_tv));
    }
}
