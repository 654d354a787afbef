package pritalor.msell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.attendancepackage.MarkAttendanceActivity;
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

    /** The tour plan's attendance (the seed user on MTP flag "2") saves the day's status, remark, position and photo, and the sync sends it. */
    @Test
    public void attendanceIsMarkedWithItsPhotoAndSynced() throws Exception {
        Activity attendance = AppStart.signIn("field", "field123");
        assertEquals(Attendance.class, attendance.getClass());
        Activity home = AppStart.markAttendance(attendance);
        assertEquals(NewMainActivity.class, home.getClass());
        String status = String.valueOf(((android.widget.Spinner) attendance.findViewById(R.id.attn_workstatus_spin)).getSelectedItemId());
        String saved = "select image from attendance_store_table where work_status = ? and remark = 'Starting the day' and lat = '28.6139' and lng = '77.209'";
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                home.getDatabasePath("baseProduct.sqlite").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
        try (android.database.Cursor row = db.rawQuery(saved, new String[]{status})) {
            assertTrue(row.moveToFirst());
            // the photo the camera took, a JPEG
            byte[] photo = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(row.getString(0)));
            assertEquals(0xFF, photo[0] & 0xFF);
            assertEquals(0xD8, photo[1] & 0xFF);
        }
        new pritalor.msell.allSyncMethod.GetSyncData(home).syncAllData();
        AppStart.settle(1500);
        // the server answers with the ids it took in, and the app marks those rows sent
        try (android.database.Cursor row = db.rawQuery(saved + " and delete_status = '1'", new String[]{status})) {
            assertEquals(1, row.getCount());
        }
    }

    /** A password with the signs that a query string reads (&, #, +, %) signs in as any other, and goes out in no URL. */
    @Test
    public void passwordWithQuerySignsSignsIn() throws Exception {
        java.util.List<String> urls = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.lang.reflect.Method handle = stubserver.StandInServer.class.getDeclaredMethod("handle", com.sun.net.httpserver.HttpExchange.class);
        handle.setAccessible(true);
        server.removeContext("/");
        server.createContext("/", exchange -> {
            urls.add(exchange.getRequestURI().getRawQuery());
            try {
                handle.invoke(stubserver.StandInServer.last, exchange);
            } catch (ReflectiveOperationException e) {
                throw new java.io.IOException(e);
            }
        });
        java.lang.reflect.Field seed = stubserver.StandInServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        com.google.gson.JsonObject junior = ((com.google.gson.JsonObject) seed.get(stubserver.StandInServer.last)).getAsJsonArray("users").get(0).getAsJsonObject();
        junior.addProperty("pass", "jun&or#1+%");
        try {
            assertEquals(MarkAttendanceActivity.class, AppStart.signIn("junior", "jun&or#1+%").getClass());
            assertFalse(urls.isEmpty());
            for (String query : urls) {
                assertFalse(query, String.valueOf(query).contains("pass="));
            }
        } finally {
            junior.addProperty("pass", "junior123");
        }
    }

    /** Once consent is given, the consent screen finishes, so back from the splash leaves the app. */
    @Test
    public void consentScreenFinishesOnceGiven() throws Exception {
        Activity consent = Robolectric.buildActivity(DiscloserActivity.class).setup().get();
        AppStart.tap(consent.findViewById(R.id.checkBoxAgree));
        AppStart.tap(consent.findViewById(R.id.button));
        assertTrue(consent.isFinishing());
        assertTrue(Robolectric.buildActivity(DiscloserActivity.class).setup().get().isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity screen = AppStart.signIn("junior", "not-the-password", 5000);
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(ShadowToast.showedToast("Please Try Again , Username and Password is Incorrect."));
    }
}
