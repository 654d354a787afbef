package pritalor.msell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import pritalor.msell.login.LoginActivity;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * The app's start, from the launcher through consent, splash, company check, login and the day's
 * attendance to the home screen, against the server stand-in and its seed users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class StartTest {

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

    static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void juniorReachesHomeWithTheSeedMenus() throws Exception {
        Activity home = AppStart.markAttendance(AppStart.signIn("junior", "junior123"));
        assertEquals(NewMainActivity.class, home.getClass());
        // the seed gives 12 modules for the drawer and 4 for the bottom bar
        assertEquals(12, rows(home, R.id.nav_drawer_recycler_view));
        assertEquals(4, rows(home, R.id.botto_nav_recycler));
    }

    @Test
    public void seniorReachesTheSeniorDashboard() throws Exception {
        Activity home = AppStart.markAttendance(AppStart.signIn("senior", "senior123"));
        assertEquals(SeniorDashBoardActivity.class, home.getClass());
        assertEquals(4, rows(home, R.id.botto_nav_recycler));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity screen = AppStart.signIn("junior", "not-the-password", 5000);
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(ShadowToast.showedToast("Please Try Again , Username and Password is Incorrect."));
    }
}
