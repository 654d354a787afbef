package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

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
import pritalor.msell.DailyProspectingWork.Forms;

/**
 * The forms jobs, each from the home screen through its menu entry, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class FormJobsTest {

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

    /** The junior's forms hub, opened from the home drawer. */
    static Activity forms() throws Exception {
        return AppStart.openMenu(AppStart.home("junior", "junior123"), R.id.nav_drawer_recycler_view, "Forms");
    }

    /** The form a row of the forms hub opens. */
    static Activity form(String label) throws Exception {
        return AppStart.openMenu(forms(), R.id.module_recycler, label);
    }

    @Test
    public void formsHubListsItsForms() throws Exception {
        Activity hub = forms();
        assertEquals(Forms.class, hub.getClass());
        assertEquals(7, ((RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }
}
