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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsHubListsTheReportSubModules() throws Exception {
        Activity hub = hub();
        assertEquals(ReportsActivity.class, hub.getClass());
        assertEquals(25, items(hub, R.id.module_recycler));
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
        Activity report = report(R.string.distrybutor_retailer_payment);
        assertEquals(DistributorWisePaymentReport.class, report.getClass());
        assertTrue(rows(report, R.id.main_listView).contains("Gupta Traders"));
    }

    @Test
    public void distributorStockFilterListsTheDistributors() throws Exception {
        Activity report = report(R.string.distributor_stock);
        assertEquals(DistributorStockFilter.class, report.getClass());
        assertTrue(rows(report, R.id.main_listView).contains("Gupta Traders"));
    }
}
