package pritalor.msell.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import pritalor.msell.AppStart;
import pritalor.msell.BeatNewModalClass;
import pritalor.msell.CreateNewBeatActivity;
import pritalor.msell.CreateRetailerActivity1;
import pritalor.msell.GraphActivity;
import pritalor.msell.DetailOnMapActivity;
import pritalor.msell.MapReportModel;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.TeamOnMap;
import pritalor.msell.RetailerReshuffle.RetailerReShuffleActivity;
import pritalor.msell.damage.Damage_Product_Activity2;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.fragments.BeatFragment;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardProductGraphFragment;
import pritalor.msell.oneview.FirstOneViewReportActivity;
import pritalor.msell.retailerpackage.Board;
import pritalor.msell.retailerpackage.Dealer;

/**
 * The beat and team jobs, each from the junior's home screen through its menu entry, against the
 * server stand-in: creating a beat, re-shuffling a beat's retailers, the team on the map and the
 * team's one-view report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class BeatJobsTest {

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

    /** Taps the home screen's navigation menu item id and opens the screen it starts. */
    static Activity openNavItem(Activity home, int id) throws Exception {
        AppStart.tapNavItem(home, R.id.nav_view, id);
        return AppStart.next(10000);
    }

    /** Taps row position of a list screen and opens the screen it starts. */
    static Activity tapRow(Activity screen, int listId, int position) throws Exception {
        ListView list = screen.findViewById(listId);
        AppStart.settle(300);
        AppStart.tap(AppStart.row(list, position));
        return AppStart.next(10000);
    }

    /** The position of the beat named name in a beat list screen. */
    static int beatRow(Activity screen, String name) {
        ListView list = screen.findViewById(R.id.beat_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((BeatNewModalClass) list.getAdapter().getItem(i)).getBeat_name())) {
                return i;
            }
        }
        throw new AssertionError("no beat " + name);
    }

    @Test
    public void createBeatSavesItUnderTheDistributor() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity forms = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Forms");
        Activity form = AppStart.openMenu(forms, R.id.module_recycler, "Create new beat");
        assertEquals(CreateNewBeatActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.create_beat_name_et)).setText("Janpath");
        AppStart.tap(form.findViewById(R.id.create_beat_save_btn));
        AppStart.settle(300);
        assertTrue(form.isFinishing());
        Cursor beat = new DataBaseManipulate(form).check_beat_code("Janpath");
        assertEquals(1, beat.getCount());
        beat.close();
    }

    @Test
    public void reShuffleMovesARetailerUpTheVisitOrder() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity dealers = openNavItem(home, R.id.retailer_re_shuffle);
        Activity beats = tapRow(dealers, R.id.dealerlistview, RetailerReShuffleActivity.Dealer_namearray.indexOf("Sharma Distributors"));
        int connaughtPlace = beatRow(beats, "Connaught Place");
        Activity board = tapRow(beats, R.id.beat_list_view, connaughtPlace);
        assertEquals(Board.class, board.getClass());
        ListView retailers = board.findViewById(R.id.board_list);
        String first = (String) retailers.getAdapter().getItem(0), second = (String) retailers.getAdapter().getItem(1);
        AppStart.tap(AppStart.row(retailers, 1));
        AppStart.tap(board.findViewById(R.id.board_up_btn));
        AppStart.tap(board.findViewById(R.id.board_save_btn));
        // Sync data sends the new order, and the next login's data brings it back
        DistributorJobsTest.tapDrawer(home, "Sync data");
        DistributorJobsTest.tapDrawer(home, "Update data");
        Activity again = tapRow(beats, R.id.beat_list_view, connaughtPlace);
        assertEquals(second, ((ListView) again.findViewById(R.id.board_list)).getAdapter().getItem(0));
        // the Outlet Visit lists the beat, Sharma's first, in the new order
        String shown = ReportJobsTest.rows(beats(home, 1), R.id.listview_retailer).toUpperCase();
        assertTrue(shown, shown.contains(first.toUpperCase()) && shown.indexOf(second.toUpperCase()) < shown.indexOf(first.toUpperCase()));
    }

    @Test
    public void teamOnMapShowsWhereTheTeamMarkedAttendance() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity reports = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Team report");
        Activity team = AppStart.openMenu(reports, R.id.module_recycler, "Team location");
        assertEquals(TeamOnMap.class, team.getClass());
        AppStart.settle(1500);
        AppStart.tap(team.findViewById(R.id.mao_button));
        Activity map = AppStart.next(10000);
        assertEquals(DetailOnMapActivity.class, map.getClass());
        @SuppressWarnings("unchecked")
        ArrayList<MapReportModel> members = (ArrayList<MapReportModel>) map.getIntent().getSerializableExtra("detailArrayList1");
        assertEquals(1, members.size());
        assertEquals("Jai Kumar", members.get(0).getName());
        assertEquals(28.6139, Double.parseDouble(members.get(0).getLat()), 0.001);
    }

    @Test
    public void oneViewShowsTheTeamsDay() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        Activity report = openNavItem(home, R.id.one_view);
        assertEquals(FirstOneViewReportActivity.class, report.getClass());
        AppStart.settle(1500);
        assertEquals("Jai Kumar/Sales Officer", ((TextView) report.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.team_size_tv)).getText().toString());
        // the day's attendance counts the user in the field
        assertEquals("1", ((TextView) report.findViewById(R.id.in_field_count_tv)).getText().toString());
        // no caption stands over the secondary sale figure
        assertEquals("", ((TextView) report.findViewById(R.id.outlet_category_tv)).getText().toString());
    }

    @Test
    public void oneViewOfflineAsksForANetwork() throws Exception {
        Activity home = AppStart.home("junior", "junior123");
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        // the menu gives the one view no dates; offline it opens on today and asks for a network
        Activity report = openNavItem(home, R.id.one_view);
        assertEquals("No Network Connection", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_title)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("E,ddMMMyy").format(new java.util.Date()), ((TextView) report.findViewById(R.id.date_filter_tv)).getText().toString());
    }

    /** The retailer return, from the retailer's call screen, saves the returned quantity for the sync. */
    @Test
    public void retailerReturnSavesTheDamagedStock() throws Exception {
        Activity call = RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit());
        RetailerVisitJobsTest.tap(call, "Product return");
        Activity stockReturn = AppStart.next(5000);
        assertEquals(Damage_Product_Activity2.class, stockReturn.getClass());
        ExpandableListView groups = stockReturn.findViewById(R.id.list_damage_product_expand);
        View child = DistributorJobsTest.firstProduct(groups);
        ((TextView) child.findViewById(R.id.damage_pro_qty_child)).setText("2");
        ((TextView) child.findViewById(R.id.damage_pro_mrp_child)).setText("20");
        AppStart.tap(stockReturn.findViewById(R.id.btn_submit_damageproduct));
        assertEquals("Data Submit !!!", DistributorJobsTest.toast());
        // the return is the retailer's (order type 2), valued at 65 % of the price: 2 x 20 x 0.65
        assertArrayEquals(new String[]{Constants.getPrefrence(call, "RETAILERID"), "2", "26", "2", "Done"}, DistributorJobsTest.row(
                "select damage_retailer, damage_product_quantity, damage_product_sale_value, damage_order_type, damage_order_status from Damage_Product"));
    }

    /** The view id of the shown beat's page in the beats screen. */
    static View onBeatPage(Activity beats, int id) {
        for (Fragment page : ((FragmentActivity) beats).getSupportFragmentManager().getFragments()) {
            if (page instanceof BeatFragment && page.isResumed()) return page.getView().findViewById(id);
        }
        throw new AssertionError("no beat page");
    }

    /** Home, Outlet Visit, the first distributor: its beats, each page listing the beat's retailers. */
    static Activity beats() throws Exception {
        return beats(DistributorJobsTest.home = AppStart.home("junior", "junior123"), 0);
    }

    /**
     * From the home screen: Outlet Visit, the distributor in row dealer of its list: its beats. After
     * an order today the visit opens that order's beat, and back from it lists the distributors.
     */
    static Activity beats(Activity home, int dealer) throws Exception {
        Activity dealers = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Outlet Visit");
        if (dealers.findViewById(R.id.dealerlistview) == null) {
            dealers.onBackPressed();
            dealers = AppStart.next(5000);
        }
        assertEquals(Dealer.class, dealers.getClass());
        ListView list = dealers.findViewById(R.id.dealerlistview);
        AppStart.tap(AppStart.row(list, dealer).findViewById(R.id.distributorName));
        Activity beats = AppStart.next(5000);
        AppStart.settle(1000);
        return beats;
    }

    /** Taps the beat's floating +, fills the new outlet form with the pin given, and submits it. */
    static Activity outletForm(Activity beats, String pin) throws Exception {
        AppStart.tap(onBeatPage(beats, R.id.floatingBtn));
        Activity form = AppStart.next(5000);
        assertEquals(CreateRetailerActivity1.class, form.getClass());
        ((EditText) form.findViewById(R.id.cust_firm_name)).setText("Gupta Stores");
        ((EditText) form.findViewById(R.id.cust_retailer_name)).setText("Ravi Gupta");
        ((EditText) form.findViewById(R.id.cust_Contact_no)).setText("9810000099");
        ((EditText) form.findViewById(R.id.cust_pin)).setText(pin);
        ((EditText) form.findViewById(R.id.cust_address)).setText("14 Janpath Lane");
        ((EditText) form.findViewById(R.id.cust_rem)).setText("Opens at nine");
        ((Spinner) form.findViewById(R.id.customer)).setSelection(1);
        ((Spinner) form.findViewById(R.id.cust_outlet_sp)).setSelection(1);
        AppStart.settle(300);
        AppStart.tap(form.findViewById(R.id.cust_submit_btn));
        return form;
    }

    /** A new outlet whose pin is not six digits is refused on the form: nothing is saved. */
    @Test
    public void anOutletWithAShortPinIsRefused() throws Exception {
        Activity beats = beats();
        // the outlets the stand-in already holds, from the tests before
        String[] outlets = DistributorJobsTest.row("select count(*) from retailer_data_insert");
        Activity form = outletForm(beats, "11001");
        assertEquals("Please fill valid pin number", ((EditText) form.findViewById(R.id.cust_pin)).getError().toString());
        assertNull(AppStart.next(500));
        assertArrayEquals(outlets, DistributorJobsTest.row("select count(*) from retailer_data_insert"));
    }

    /** The beat's floating + opens the new outlet form; the outlet is saved under the beat, synced, and kept by the next update of the data. */
    @Test
    public void createRetailerSavesTheNewOutletInTheBeat() throws Exception {
        Activity beats = beats();
        Activity form = outletForm(beats, "110001");
        // no photo of the outlet
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("Customer Created Successfully.", DistributorJobsTest.toast());
        assertEquals(beats.getClass(), AppStart.next(3000).getClass());
        // the outlet's name carries its address
        assertArrayEquals(new String[]{"Gupta Stores[14 Janpath Lane]", "Ravi Gupta", "9810000099", form.getIntent().getStringExtra("beat_id")},
                DistributorJobsTest.row("select c_name, contactperson, contactno, l_id from retailer_data_insert where contactno = '9810000099'"));
        DistributorJobsTest.tapDrawer(DistributorJobsTest.home, "Sync data");
        assertTrue(stubserver.StandInServer.last.storedRows("CreateCustomer").stream().anyMatch(sent -> sent.get("remark").getAsString().equals("Opens at nine")));
        DistributorJobsTest.tapDrawer(DistributorJobsTest.home, "Update data");
        assertArrayEquals(new String[]{"1", "Gupta Stores[14 Janpath Lane]", form.getIntent().getStringExtra("beat_id"), "14 Janpath Lane"},
                DistributorJobsTest.row("select count(*), c_name, l_id, address from retailer_data_insert where contactno = '9810000099'"));
        // the retailers fetched: the outlet's beat row shows the type picked, and when and by whom it was made
        DistributorJobsTest.tapDrawer(DistributorJobsTest.home, "Get Retailer");
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) onBeatPage(beats(DistributorJobsTest.home, 0), R.id.listview_retailer);
        View row = SuperStockistJobsTest.row(rows, rows.getAdapter().getItemCount() - 1);
        assertTrue(((TextView) row.findViewById(R.id.distance_text)).getText().toString().endsWith("Outlet type : " + ((Spinner) form.findViewById(R.id.cust_outlet_sp)).getSelectedItem()));
        assertTrue(((TextView) row.findViewById(R.id.created_at_text)).getText().toString().matches("Created at : " + Validation.getDate() + " [0-9:]{8} Created by : Jai Kumar\\[Sales Officer]"));
    }

    /** A retailer row's analysis in the beat shows the retailer's sales by product category, from the calls synced. */
    @Test
    public void retailerGraphShowsItsSalesByCategory() throws Exception {
        // twelve Mango Drink 1L (Drinks) at 70 booked at the first beat's retailer, and synced
        RetailerVisitJobsTest.bookAndSync(RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit()));
        AppStart.tap(onBeatPage(beats(RetailerVisitJobsTest.home, 0), R.id.analysis));
        Activity graph = AppStart.next(5000);
        assertEquals(GraphActivity.class, graph.getClass());
        AppStart.tap(graph.findViewById(R.id.image_refrash));
        AppStart.settle(1500);
        assertEquals(1, SeniorDashBoardProductGraphFragment.productArrayList.size());
        assertEquals("Drinks", SeniorDashBoardProductGraphFragment.productArrayList.get(0).getSub_product());
        assertEquals("840", SeniorDashBoardProductGraphFragment.productArrayList.get(0).getTotal_sale_value());
        assertEquals(1, SeniorDashBoardProductGraphFragment.productSKUArrayList.size());
    }
}
