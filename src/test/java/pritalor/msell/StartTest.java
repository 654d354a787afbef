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

    /** The seed's modules for one place of the menus ("left" the drawer, "bottom" the bottom bar). */
    static int seedModules(String place) throws Exception {
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        int count = 0;
        for (com.google.gson.JsonElement module : seed.getAsJsonArray("modules")) {
            count += "1".equals(module.getAsJsonObject().get(place).getAsString()) ? 1 : 0;
        }
        return count;
    }

    static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void juniorReachesHomeWithTheSeedMenus() throws Exception {
        Activity home = AppStart.markAttendance(AppStart.signIn("junior", "junior123"));
        assertEquals(NewMainActivity.class, home.getClass());
        assertEquals(seedModules("left"), rows(home, R.id.nav_drawer_recycler_view));
        assertEquals(seedModules("bottom"), rows(home, R.id.botto_nav_recycler));
    }

    @Test
    public void seniorReachesTheSeniorDashboard() throws Exception {
        Activity home = AppStart.markAttendance(AppStart.signIn("senior", "senior123"));
        assertEquals(SeniorDashBoardActivity.class, home.getClass());
        assertEquals(seedModules("bottom"), rows(home, R.id.botto_nav_recycler));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity screen = AppStart.signIn("junior", "not-the-password", 5000);
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(ShadowToast.showedToast("Please Try Again , Username and Password is Incorrect."));
    }
}
