package pritalor.msell;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StandInServer;

/**
 * Drives the app's start as its users go through it: consent, splash, company check, login, and
 * the screens after it. Each step opens the screen that the one before started.
 */
public class AppStart {

    /** Points the app at the server stand-in, started here on a free loopback port when none is set. */
    public static HttpServer pointAtServer() throws Exception {
        if (System.getProperty("msell.server") != null) {
            return null;
        }
        HttpServer server = StandInServer.start(0);
        System.setProperty("msell.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /**
     * The phone as the user holds it: the app's permissions granted, a camera, a ready SIM, and a
     * location fix in the seed company's town, New Delhi.
     */
    public static void phone() throws Exception {
        newInstall();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        android.telephony.TelephonyManager sim = (android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        shadowOf(sim).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        shadowOf(sim).setSimOperator("40410");
        shadowOf(sim).setNetworkOperator("40410");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(28.6139);
            fix.setLongitude(77.2090);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(provider, fix);
        }
    }

    /**
     * A new install: the database helper, the file provider's folders and AsyncTask's result
     * handler are process-wide, and would otherwise keep those of the test before.
     */
    public static void newInstall() throws Exception {
        java.lang.reflect.Field helper = Class.forName("pritalor.msell.databaseFiles.DataBaseManipulate$DataBaseHelper")
                .getDeclaredField("sInstance");
        helper.setAccessible(true);
        helper.set(null, null);
        // FileProvider keeps each authority's folders, which belong to the test before
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // AsyncTask posts its results through a handler of the main thread of the test before
        java.lang.reflect.Field handler = android.os.AsyncTask.class.getDeclaredField("sHandler");
        handler.setAccessible(true);
        handler.set(null, null);
    }

    /** Waits, running the main thread's work, until a screen starts another, and opens that one. */
    public static Activity next(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                || intent.getComponent() == null) {
            if (intent != null) {
                System.out.println("  (asks the system: " + intent.getAction() + ")");
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        if (tell) {
            settle(1000);
            System.out.println(describe(opened));
        }
        return opened;
    }

    /** Whether each screen reached is printed with what it shows (the README's start). */
    static boolean tell;

    /** The screen's name and the texts it shows. */
    public static String describe(Activity screen) {
        StringBuilder shown = new StringBuilder("screen: " + screen.getClass().getName() + "\n  shows:");
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        int texts = 0;
        while (!views.isEmpty() && texts < 25) {
            android.view.View view = views.poll();
            if (view.getVisibility() != android.view.View.VISIBLE) {
                continue;
            }
            if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
                shown.append(" [").append(((android.widget.TextView) view).getText().toString().replace('\n', ' ')).append(']');
                texts++;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return shown.toString();
    }

    /** Whether a control shows as on a phone's screen: visible, with a size. */
    public static boolean shows(android.view.View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Runs the main thread's work for a while, for answers that end on the same screen. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /**
     * Marks the day's attendance on the screen the login opened: checks in, picks the first
     * working status, writes a remark, takes the photo the screen asks the camera for, and submits.
     */
    public static Activity markAttendance(Activity screen) throws Exception {
        return markAttendance(screen, 1);
    }

    /** As markAttendance, with the working status at position of the screen's list. */
    public static Activity markAttendance(Activity screen, int position) throws Exception {
        settle(2000);
        // MarkAttendanceActivity checks in first; Attendance (the tour plan's, MTP flag "2") has no check-in
        if (screen.findViewById(R.id.checkIn_btn) != null) {
            screen.findViewById(R.id.checkIn_btn).performClick();
            settle(3000);
        }
        Spinner status = screen.findViewById(R.id.attn_workstatus_spin);
        status.setSelection(position);
        settle(500);
        ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("Starting the day");
        screen.findViewById(R.id.attandance_submit_btn).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        while (camera != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            camera = shadow.getNextStartedActivityForResult();
        }
        if (camera != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            try (OutputStream out = screen.getContentResolver().openOutputStream(photo)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
            screen.findViewById(R.id.attandance_submit_btn).performClick();
        }
        return next(15000);
    }

    /** The seed user's home screen, reached as the user reaches it (sign-in and the day's attendance). */
    public static Activity home(String user, String password) throws Exception {
        Activity home = markAttendance(signIn(user, password));
        // the home screen's own later starts (a repeat of itself) are not the menu's
        settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return home;
    }

    /**
     * Taps the menu row labelled label in the list listId of screen (the home screen's drawer
     * R.id.nav_drawer_recycler_view or bottom bar R.id.botto_nav_recycler, a hub's
     * R.id.module_recycler), and opens the screen it starts; null when it starts none.
     */
    public static Activity openMenu(Activity screen, int listId, String label) throws Exception {
        tapRow(screen, listId, label);
        return next(10000);
    }

    /** Taps the menu row labelled label (its texts, or its name) in the list listId of screen, as openMenu does, for rows that open no screen. */
    public static void tapRow(Activity screen, int listId, String label) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(listId);
        @SuppressWarnings("unchecked")
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> rows =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            android.view.View name = row.itemView.findViewById(R.id.name_tv);
            if (label.equals(texts(row.itemView)) || name != null && label.equals(texts(name))) {
                android.view.View tap = row.itemView.findViewById(R.id.drawable_list_ll);
                (tap != null ? tap : row.itemView).performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + label + " in " + describe(screen));
    }

    /** The texts a row shows, joined by spaces. */
    static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (!text.isEmpty()) {
                    joined.append(joined.length() > 0 ? " " : "").append(text);
                }
            }
        }
        return joined.toString();
    }

    /** Consent, then the splash, to the company check. */
    static Activity toCompanyCheck() throws Exception {
        Activity consent = Robolectric.buildActivity(DiscloserActivity.class).setup().get();
        if (tell) {
            System.out.println(describe(consent));
        }
        ((CheckBox) consent.findViewById(R.id.checkBoxAgree)).setChecked(true);
        consent.findViewById(R.id.button).performClick();
        next(5000);
        return next(5000);
    }

    /** The company check for the user, then the login with the password; returns the screen after the login. */
    public static Activity signIn(String user, String password) throws Exception {
        return signIn(user, password, 30000);
    }

    /** As signIn, waiting at most waitMillis for the screen after the login. */
    static Activity signIn(String user, String password, long waitMillis) throws Exception {
        Activity check = toCompanyCheck();
        ((EditText) check.findViewById(R.id.username_edit)).setText(user);
        check.findViewById(R.id.login_btn).performClick();
        Activity login = next(15000);
        if (login == null) {
            return check;
        }
        ((EditText) login.findViewById(R.id.username_edit)).setText(user);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        ((Button) login.findViewById(R.id.login_btn)).performClick();
        Activity after = next(waitMillis);
        return after == null ? login : after;
    }
}
