package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.database.Cursor;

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

import pritalor.msell.AppStart;
import pritalor.msell.NewMainActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.PreviousBookingActivity;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.retailerpackage.Retailer;

/** The retailer visit: from the home screen's Outlet Visit to a retailer's call screen and its sub-modules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class RetailerVisitJobsTest {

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

    /** Home, Outlet Visit, the first distributor, the first retailer of its first beat: the screen the visit opens with. */
    static Activity visit() throws Exception {
        return visit("junior", "junior123");
    }

    /** The home screen the last visit started from. */
    static Activity home;

    /** As visit(), signed in as user. */
    static Activity visit(String user, String password) throws Exception {
        atTheOutlet();
        home = AppStart.home(user, password);
        // the home screen is started twice on the way; the second start is not a screen the user opens
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return visitFrom(home);
    }

    /** From the home screen: Outlet Visit, the first distributor, the first retailer of its first beat, connected. */
    static Activity visitFrom(Activity home) throws Exception {
        return visitFrom(home, 0);
    }

    /** As visitFrom(home), for the distributor in row dealer of the Outlet Visit list. */
    static Activity visitFrom(Activity home, int dealer) throws Exception {
        Activity beats = BeatJobsTest.beats(home, dealer);
        RecyclerView retailers = beats.findViewById(R.id.listview_retailer);
        AppStart.tap(AppStart.row(retailers, 0).findViewById(R.id.dsrlistview_text));
        Dialog contact = ShadowDialog.getLatestDialog();
        AppStart.tap(contact.findViewById(R.id.connected));
        return AppStart.next(5000);
    }

    /** The phone stands at Lajpat Provisions, the seed's retailer that the visit opens, where calls without an order are allowed. */
    static void atTheOutlet() {
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(28.5677);
            fix.setLongitude(77.2433);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(provider, fix);
        }
    }

    /** Taps the floating button of the previous booking screen, once its bookings have loaded, which opens the retailer's call screen. */
    static Activity callScreen(Activity bookings) throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 50 && loading != null && loading.isShowing(); i++) {
            AppStart.settle(100);
        }
        AppStart.tap(bookings.findViewById(R.id.floatingBtn));
        return AppStart.next(5000);
    }

    /** The view with id on the first of the screens opened so far that holds one. */
    static View opened(int id) {
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(id) != null) return window.findViewById(id);
        }
        throw new AssertionError("no screen holds " + id);
    }

    /** Asserts that the bottom bar of content's screen stands under content, at the screen's bottom edge. */
    static void barUnder(View content) {
        View bar = content.getRootView().findViewById(R.id.botto_nav_recycler), screen = content.getRootView().findViewById(android.R.id.content);
        int[] above = new int[2], at = new int[2], edge = new int[2];
        content.getLocationInWindow(above);
        bar.getLocationInWindow(at);
        screen.getLocationInWindow(edge);
        assertTrue("the bar at " + at[1] + " under the content's bottom " + (above[1] + content.getHeight()), at[1] >= above[1] + content.getHeight());
        assertEquals(edge[1] + screen.getHeight() - ((View) bar.getParent()).getPaddingBottom(), at[1] + bar.getHeight());
    }

    @Test
    public void outletVisitOpensTheRetailerCallScreen() throws Exception {
        Activity bookings = visit();
        // the distributor list takes the screen under its title and search, above its bottom bar
        View dealers = opened(R.id.dealerlistview);
        assertTrue(dealers.getRootView().findViewById(R.id.toolbar).getBottom() <= dealers.getRootView().findViewById(R.id.search).getTop());
        barUnder(dealers);
        // the menu bar with no menu leaves no blank strip between the list and the bar
        assertEquals(0, dealers.getRootView().findViewById(R.id.bottomNavigationView).getHeight());
        // the search icon, which opens the search, sits above the list
        assertTrue(dealers.getRootView().findViewById(R.id.search_imageview).getBottom() <= dealers.getTop());
        assertEquals(PreviousBookingActivity.class, bookings.getClass());
        Activity call = callScreen(bookings);
        assertEquals(Retailer.class, call.getClass());
        // the retailer's sub-modules of the seed's Outlet Visit
        assertEquals(ReportJobsTest.seedSubModules("3"), ((RecyclerView) call.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }

    /** The text of the last toast, which the app shows as a custom view. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps the row labelled label in a hub's sub-module list, as AppStart.openMenu does, for rows that open a dialog. */
    static void tap(Activity hub, String label) throws Exception {
        AppStart.tapRow(hub, R.id.module_recycler, label);
    }

    /** Whether a line of the previous bookings the screen stored holds value in column. */
    static boolean hasLine(Activity bookings, String column, String value) {
        Cursor lines = new DataBaseManipulate(bookings).getPreviousBookingAllData();
        while (lines.moveToNext()) {
            if (value.equals(lines.getString(lines.getColumnIndex(column)))) return true;
        }
        return false;
    }

    /**
     * A user of company 37 books an order, syncs it, and finds it among the retailer's previous
     * bookings, whose PDF card (company 37's alone) lists its quantity and value; a range picked in
     * the filter's Custom Date sheet that leaves its day out lists none.
     */
    @Test
    public void previousBookingListsTheRetailersSyncedOrders() throws Exception {
        Activity bookings = bookAndSync(callScreen(visit("asha", "asha123")));
        assertEquals(1, ((RecyclerView) bookings.findViewById(R.id.beat_list_view)).getAdapter().getItemCount());
        AppStart.hidden(bookings, R.id.txtglass, R.id.editdealer);
        assertEquals(View.VISIBLE, bookings.findViewById(R.id.excel_card).getVisibility());
        AppStart.tap(bookings.findViewById(R.id.excel_card));
        AppStart.next(5000);
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(AppStart.pdfIn("MSELL_PREVIOUS_BOOKING").getPath()), 1);
        Cursor line = new DataBaseManipulate(bookings).getPreviousBookingAllData();
        assertTrue(line.moveToFirst());
        String value = new java.math.BigDecimal(line.getString(line.getColumnIndex("temp_pro_total_value"))).stripTrailingZeros().toPlainString();
        // date, lines, quantity, weight and value of the order, then the totals
        assertTrue(text, text.contains(Validation.getDate() + " 1 12 0 " + value + " Rs.\nTotal 1.00 12.0 0.00 Rs "));

        // a range picked in the filter's Custom Date sheet, yesterday alone, is applied by a finger: no order is listed
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        Dialog range = ReportJobsTest.customDate(bookings, yesterday, yesterday);
        // each picker has its caption, "From" then "To", directly above it
        String[] captions = {"From", "To"};
        int[] pickers = {R.id.simpleDatePicker, R.id.simpleDatePicker2};
        for (int i = 0; i < pickers.length; i++) {
            View picker = range.findViewById(pickers[i]);
            ViewGroup sheet = (ViewGroup) picker.getParent();
            View caption = sheet.getChildAt(sheet.indexOfChild(picker) - 1);
            assertEquals(captions[i], caption instanceof TextView ? ((TextView) caption).getText().toString() : String.valueOf(caption));
            assertTrue(AppStart.shows(caption));
        }
        AppStart.tap(range.findViewById(R.id.submitBtn));
        AppStart.settle(1500);
        assertEquals(0, ((RecyclerView) bookings.findViewById(R.id.beat_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void nonProductiveCallIsSavedWithItsReason() throws Exception {
        // a stand-in of its own, so that no order booked by another test here fills the retailer's day
        stopServer();
        startServer();
        Activity call = callScreen(visit());
        tap(call, "Non-productive");
        Dialog reasons = ShadowDialog.getLatestDialog();
        Spinner reason = reasons.findViewById(R.id.reason_type_spin);
        reason.setSelection(1);
        AppStart.settle(300);
        AppStart.tap(reasons.findViewById(R.id.addremarks_btn));
        assertEquals(NewMainActivity.class, AppStart.next(5000).getClass());
        assertEquals("Order Booked Successfully", toast());
        Cursor saved = new DataBaseManipulate(call).checkCurrentDayOrder(Constants.getPrefrence(call, "RETAILERID"), Validation.getDate());
        assertTrue(saved.moveToFirst());
        assertEquals(String.valueOf(reason.getSelectedItemId()), saved.getString(saved.getColumnIndex("temp_pro_non_productive_id")));
        // synced, the retailer is visited again: its previous bookings open its call screen
        new GetSyncData(call).syncAllData();
        AppStart.settle(1500);
        Activity bookings = visitFrom(home);
        AppStart.settle(1000);
        assertEquals(Retailer.class, callScreen(bookings).getClass());
    }

    /** The outlet visited twice: the second exit closes only the second entry, and the first keeps its own exit. */
    @Test
    public void secondExitFromAnOutletLeavesTheFirstExitAsItWas() throws Exception {
        Activity call = AppStart.home("junior", "junior123");
        DataBaseManipulate db = new DataBaseManipulate(call);
        // the place as a visit stores it for the fence
        android.content.ContentValues place = new android.content.ContentValues();
        place.put("dealer_and_retailer_id", "1004");
        place.put("latitude", "28.5677");
        place.put("longitude", "77.2433");
        place.put("role", 1);
        place.put("name", "Lajpat Provisions");
        db.InsertData("geo_fancing_table", place, "id");
        org.robolectric.util.ReflectionHelpers.setStaticField(pritalor.msell.geoFancing.Geo_Fance.class, "instance", null);
        pritalor.msell.geoFancing.Geo_Fance fence = pritalor.msell.geoFancing.Geo_Fance.getInstance(call);
        fence.prepareLatLongData();
        fence.stoptimertask();
        // the timer's ticks, at the outlet and a kilometre away, twice, each exit in its own second
        for (int i = 0; i < 2; i++) {
            fence.compareThem(28.5677, 77.2433);
            fence.compareThem(28.5767, 77.2433);
            Thread.sleep(1100);
        }
        Cursor exits = db.check_geoFancing_data();
        assertEquals(2, exits.getCount());
        exits.moveToFirst();
        String first = exits.getString(exits.getColumnIndex("order_id"));
        exits.moveToNext();
        assertTrue("the first exit took the second's order id " + first, !first.equals(exits.getString(exits.getColumnIndex("order_id"))));
    }

    @Test
    public void retailerStockIsCountedPreviewedAndSubmitted() throws Exception {
        Activity call = callScreen(visit());
        tap(call, "Stock");
        Activity stock = AppStart.next(5000);
        AppStart.settle(500);
        ExpandableListView products = stock.findViewById(R.id.categoryliastview1);
        View first = DistributorJobsTest.firstProduct(products);
        DistributorJobsTest.captionAbove(stock, R.id.retailer_stock_child, R.id.retailer_pro_piece);
        ((EditText) first.findViewById(R.id.retailer_pro_piece)).setText("12");
        String counts = ((TextView) first.findViewById(R.id.retailer_stock_child)).getText() + " : 12\n";
        View second = AppStart.row(products, 2);
        ((EditText) second.findViewById(R.id.retailer_pro_piece)).setText("5");
        counts += ((TextView) second.findViewById(R.id.retailer_stock_child)).getText() + " : 5";
        AppStart.tap(stock.findViewById(R.id.btn_preview1));
        Activity preview = AppStart.next(5000);
        assertEquals(2, ((ListView) preview.findViewById(R.id.retailer_stock_preview_list)).getAdapter().getCount());
        AppStart.tap(preview.findViewById(R.id.retailer_stock_submit));
        assertTrue(ShadowToast.showedToast("Retailer stock submitted"));
        new GetSyncData(call).syncAllData();
        AppStart.settle(1500);
        // the retailer stock report shows each count once, under the retailer
        Activity hub = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.team_repport));
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, hub.getString(R.string.retailer_stock_report));
        AppStart.settle(1500);
        RecyclerView users = report.findViewById(R.id.retailerStock_recyview);
        AppStart.tap(AppStart.row(users, 0).findViewById(R.id.linearLayout));
        ListView retailers = AppStart.next(5000).findViewById(R.id.retailer_stock_listview);
        assertEquals(1, retailers.getAdapter().getCount());
        String counted = ((TextView) retailers.getAdapter().getView(0, null, retailers).findViewById(android.R.id.text2)).getText().toString();
        assertEquals(counts, counted);
    }

    @Test
    public void retailerCommentIsSaved() throws Exception {
        Activity call = callScreen(visit());
        tap(call, "Comments");
        Activity comment = AppStart.next(5000);
        ((EditText) comment.findViewById(R.id.comment_et)).setText("Wants the 1L pack");
        AppStart.tap(comment.findViewById(R.id.comment_save_btn));
        assertEquals("Comment saved", toast());
        Cursor saved = new DataBaseManipulate(comment).getRetailerComment();
        assertTrue(saved.moveToFirst());
        assertEquals(Constants.getPrefrence(call, "RETAILERID"), saved.getString(saved.getColumnIndex("retailer_id")));
        assertEquals("Wants the 1L pack", saved.getString(saved.getColumnIndex("comm")));
    }

    @Test
    public void paymentIsCollectedFromTheRetailer() throws Exception {
        Activity call = callScreen(visit());
        for (String amount : new String[]{"500", "300"}) {
            tap(call, "Payment collection");
            Activity payment = AppStart.next(5000);
            ((Spinner) payment.findViewById(R.id.payment_mode_spin)).setSelection(1);
            // an amount that is only a decimal point is asked for again, not saved
            ((EditText) payment.findViewById(R.id.payment_amount_et)).setText(".");
            AppStart.tap(payment.findViewById(R.id.payment_submit_btn));
            assertTrue(ShadowToast.showedToast("Please enter the amount") && !payment.isFinishing());
            ((EditText) payment.findViewById(R.id.payment_amount_et)).setText(amount);
            AppStart.tap(payment.findViewById(R.id.payment_submit_btn));
            assertTrue(ShadowToast.showedToast("Payment submitted successfully"));
            assertTrue(payment.isFinishing());
        }
        // the retailer's information, from its row's info icon, shows the last payment
        View retailers = BeatJobsTest.onBeatPage(BeatJobsTest.beats(home, 0), R.id.listview_retailer);
        AppStart.tap(AppStart.row(retailers, 0).findViewById(R.id.iv_information));
        Activity info = AppStart.next(5000);
        AppStart.settle(500);
        assertEquals("300", ((TextView) info.findViewById(R.id.retailer_lastpaymentamount_tv)).getText().toString());
    }

    /**
     * Books twelve of the first product through Take order and Add more, syncs, and opens the
     * retailer's previous bookings, where the server hands the synced order back.
     */
    static Activity bookAndSync(Activity call, String... otherDealer) throws Exception {
        Activity retailer = book(call, otherDealer);
        new GetSyncData(retailer).syncAllData();
        AppStart.settle(1500);
        tap(retailer, "Previous booking");
        Activity bookings = AppStart.next(5000);
        AppStart.settle(1000);
        return bookings;
    }

    /**
     * Books twelve of the first product through Take order and Add more, with a remark; returns the
     * screen the booking goes back to. Given otherDealer, two of the second product too, whose cart
     * line is set to that distributor.
     */
    static Activity book(Activity call, String... otherDealer) throws Exception {
        tap(call, "Take order");
        Activity suggested = AppStart.next(5000);
        AppStart.tap(suggested.findViewById(R.id.btn_addmore));
        Activity products = AppStart.next(5000);
        AppStart.settle(500);
        ExpandableListView list = products.findViewById(R.id.categoryliastview);
        ((EditText) DistributorJobsTest.firstProduct(list).findViewById(R.id.et_product_quantity1)).setText("12");
        if (otherDealer.length > 0) {
            View second = AppStart.row(list, 2);
            ((EditText) second.findViewById(R.id.et_product_quantity1)).setText("2");
        }
        AppStart.tap(products.findViewById(R.id.btn_preview));
        Activity cart = AppStart.next(5000);
        if (otherDealer.length > 0) {
            AppStart.settle(500);
            ListView lines = cart.findViewById(R.id.mainlistview);
            Spinner dealer = lines.getChildAt(1).findViewById(R.id.dealer_name);
            assertTrue(AppStart.shows(dealer));
            for (int i = 0; i < dealer.getCount(); i++) {
                if (otherDealer[0].equals(dealer.getItemAtPosition(i))) dealer.setSelection(i);
            }
            AppStart.settle(500);
        }
        AppStart.tap(cart.findViewById(R.id.bookorder));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addremarks_btn));
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.addremarks_edittext)).setText("Weekly order");
        AppStart.tap(remarks.findViewById(R.id.addremarks_btn));
        // no photo of the outlet, no sharing
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("Order Book Successfully", toast());
        // one share prompt, answered: the line moved to the other distributor leaves none open
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // booked at the phone's position, the outlet's, which the sync sends as the order's lat_lng
        Cursor booked = android.database.sqlite.SQLiteDatabase.openDatabase(cart.getDatabasePath("baseProduct.sqlite").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT temp_pro_latitude || ' ' || temp_pro_longitude FROM tempdatastore", null);
        assertTrue(booked.moveToFirst());
        assertEquals("28.5677 77.2433", booked.getString(0));
        return AppStart.next(5000);
    }

    /**
     * Twelve of the first product, booked through Take order and Add more, synced, and handed
     * back as the retailer's previous booking; a second line, set in the cart to the other
     * distributor, reaches the stand-in as that one's order.
     */
    @Test
    public void orderIsBookedForTheRetailer() throws Exception {
        Activity bookings = bookAndSync(callScreen(visit()), "Sharma Distributors");
        // the suggested products and the product list take their screens, each above its bottom bar
        barUnder(opened(R.id.productmustsaleListview));
        barUnder(opened(R.id.categoryliastview));
        java.util.List<String> sent = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject order : stubserver.StandInServer.last.storedRows("CallWiseReporting")) {
            sent.add(order.get("dealer_id").getAsString() + ":" + order.get("total_sale_qty").getAsString());
        }
        // Gupta Traders' order of twelve and Sharma Distributors' of two
        assertTrue(sent.toString(), sent.containsAll(java.util.List.of("2:12", "1:2")));
        assertEquals(1, ((RecyclerView) bookings.findViewById(R.id.beat_list_view)).getAdapter().getItemCount());
        assertTrue(hasLine(bookings, "temp_pro_qty", "12"));
        // the beat page: its retailer, today's two calls, both booked, and the seed's earlier visit without an order, whose day its productive calls open
        Activity beats = BeatJobsTest.beats(home, 0);
        StringBuilder figures = new StringBuilder();
        for (int id : new int[]{R.id.retailer_count, R.id.today_tc_tv, R.id.todayPCTv, R.id.todayNCTv, R.id.previous_visit, R.id.total_call_tv, R.id.p_call_tv}) {
            figures.append(((TextView) BeatJobsTest.onBeatPage(beats, id)).getText()).append(' ');
        }
        assertEquals("1 2 2 0 Mon,06 Jan,2025 1 0 ", figures.toString());
        AppStart.tap(BeatJobsTest.onBeatPage(beats, R.id.productiveCallLayout));
        assertEquals("2025-01-06", AppStart.next(5000).getIntent().getStringExtra("from_date"));
    }

    /**
     * A quantity typed for the first product of the second group stays with that product: the
     * eleventh product of the first group, shown again, holds none.
     */
    @Test
    public void quantityStaysWithItsProduct() throws Exception {
        tap(callScreen(visit()), "Take order");
        AppStart.tap(AppStart.next(5000).findViewById(R.id.btn_addmore));
        Activity products = AppStart.next(5000);
        AppStart.settle(500);
        ExpandableListView list = products.findViewById(R.id.categoryliastview);
        assertEquals(11, list.getExpandableListAdapter().getChildrenCount(0));
        if (!list.isGroupExpanded(1)) AppStart.tap(AppStart.row(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))));
        View first = AppStart.row(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)));
        ((EditText) first.findViewById(R.id.et_product_quantity1)).setText("3");
        View eleventh = list.getExpandableListAdapter().getChildView(0, 10, false, null, list);
        assertEquals("", ((EditText) eleventh.findViewById(R.id.et_product_quantity1)).getText().toString());
    }

    /**
     * Quantities of two merchandise items given at the outlet are stored for the sync, under the
     * retailer; once synced, the distributor visit's Promotional Items holds the user's POSM stock less them.
     */
    @Test
    public void merchandiseAtTheOutletIsSaved() throws Exception {
        Activity call = callScreen(visit());
        tap(call, "Merchandise report");
        Activity merchandise = AppStart.next(5000);
        ViewGroup items = merchandise.findViewById(R.id.merchandise_container);
        ((EditText) items.getChildAt(0).findViewById(R.id.merchandise_qty_et)).setText("4");
        ((EditText) items.getChildAt(1).findViewById(R.id.merchandise_qty_et)).setText("2");
        AppStart.tap(merchandise.findViewById(R.id.merchandise_submit_btn));
        assertTrue(ShadowToast.showedToast("Submitted successfully"));
        Cursor saved = android.database.sqlite.SQLiteDatabase.openDatabase(merchandise.getDatabasePath("baseProduct.sqlite").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT * FROM Merchandise_TABLE", null);
        assertTrue(saved.moveToFirst());
        assertEquals(Constants.getPrefrence(call, "RETAILERID"), saved.getString(saved.getColumnIndex("retailerid")));
        assertEquals(((TextView) items.getChildAt(0).findViewById(R.id.merchandise_name_tv)).getText().toString(),
                saved.getString(saved.getColumnIndex("merchandise_name")));
        assertEquals("4", saved.getString(saved.getColumnIndex("text1")));
        new GetSyncData(call).syncAllData();
        AppStart.settle(1500);
        ListView distributors = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Distributor visit").findViewById(R.id.damage_dealerlistview);
        AppStart.tap(AppStart.row(distributors, 0).findViewById(R.id.eventPerform1));
        Activity promotional = AppStart.openMenu(AppStart.next(5000), R.id.module_recycler, "Promotional Items");
        assertEquals(pritalor.msell.Activity.PromotionalItemActivity.class, promotional.getClass());
        ViewGroup listed = promotional.findViewById(R.id.promotional_items_container);
        StringBuilder left = new StringBuilder();
        for (int i = 0; i < listed.getChildCount(); i++) {
            left.append(((TextView) listed.getChildAt(i).findViewById(R.id.promotional_item_name_tv)).getText()).append(' ')
                    .append(((TextView) listed.getChildAt(i).findViewById(R.id.promotional_item_stock_tv)).getText()).append(' ');
        }
        assertEquals("Pen 46 Cap 28 ", left.toString());
    }

    /** The outlet check list answered and a stock count of the first product, submitted for the retailer. */
    @Test
    public void outletCheckListIsSubmitted() throws Exception {
        Activity call = callScreen(visit());
        Activity edit = outletCheckList(call);
        Cursor saved = android.database.sqlite.SQLiteDatabase.openDatabase(edit.getDatabasePath("baseProduct.sqlite").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT * FROM outletCheckListStock", null);
        assertTrue(saved.moveToFirst());
        assertEquals(Constants.getPrefrence(call, "RETAILERID"), saved.getString(saved.getColumnIndex("temp_pro_retailerid")));
        assertEquals("6", saved.getString(saved.getColumnIndex("temp_pro_qty")));
        assertEquals("Yes", saved.getString(saved.getColumnIndex("productDisplayString")));
        // the closing remark stands on the rows the sync sends
        assertEquals("Shelf tidy", saved.getString(saved.getColumnIndex("remarks")));
    }

    /** The call screen's outlet check list answered yes, six of the first product counted and submitted with a remark; returns the last screen. */
    static Activity outletCheckList(Activity call) throws Exception {
        tap(call, "Outlet Check List");
        Activity checkList = AppStart.next(5000);
        // each group stands under its question, in the order that the screen checks them
        ViewGroup form = (ViewGroup) checkList.findViewById(R.id.submit_btn).getParent();
        StringBuilder asked = new StringBuilder();
        int at = 0;
        for (int group : new int[]{R.id.productDisplayRadioGroup, R.id.productFacingRadioGroup, R.id.offerRunningInStoreRadioGroup,
                R.id.signageAvailableForAllProductsRadioGroup, R.id.visibilityProvidedRadioGroup}) {
            assertTrue(form.indexOfChild(checkList.findViewById(group)) > at);
            at = form.indexOfChild(checkList.findViewById(group));
            asked.append(((TextView) form.getChildAt(at - 1)).getText()).append(' ');
        }
        assertEquals("Product display? Product facing? Offer running in store? Signage available for all products? Visibility provided? ", asked.toString());
        for (int group : new int[]{R.id.productDisplayRadioGroup, R.id.productFacingRadioGroup, R.id.offerRunningInStoreRadioGroup,
                R.id.signageAvailableForAllProductsRadioGroup, R.id.visibilityProvidedRadioGroup}) {
            AppStart.tap(((ViewGroup) checkList.findViewById(group)).getChildAt(0));
        }
        AppStart.tap(checkList.findViewById(R.id.submit_btn));
        Activity stock = AppStart.next(5000);
        AppStart.settle(500);
        ExpandableListView products = stock.findViewById(R.id.categoryliastview);
        ((EditText) DistributorJobsTest.firstProduct(products).findViewById(R.id.product_qty)).setText("6");
        AppStart.tap(stock.findViewById(R.id.submit_btn));
        Activity edit = AppStart.next(5000);
        AppStart.tap(edit.findViewById(R.id.bookorder));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addremarks_btn));
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.addremarks_edittext)).setText("Shelf tidy");
        AppStart.tap(remarks.findViewById(R.id.addremarks_btn));
        assertEquals("Stock Submitted Successfully", toast());
        return edit;
    }
}
