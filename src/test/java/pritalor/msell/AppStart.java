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
     * The phone as the user holds it: the app's permissions granted, a camera, a ready SIM,
     * automatic date, time and time zone on, and a location fix in the seed company's town, New Delhi.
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
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AUTO_TIME_ZONE, 1);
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

    /** Whether a control shows as on a phone's screen: visible, with a size, and inside the window. */
    public static boolean shows(android.view.View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && seen(view) != null;
    }

    /** Fails when one of the views ids shows on screen. */
    public static void hidden(Activity screen, int... ids) {
        for (int id : ids) {
            if (shows(screen.findViewById(id))) fail(name(screen.findViewById(id)) + " shows on " + screen.getClass().getSimpleName());
        }
    }

    /** The part of view that lies inside its window, in the window's coordinates; null when none. */
    static android.graphics.Rect seen(android.view.View view) {
        android.view.View root = view.getRootView();
        android.graphics.Rect part = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(part) || !part.intersect(0, 0, root.getWidth(), root.getHeight())) {
            return null;
        }
        return part;
    }

    /**
     * Taps view as a finger does: scrolls the lists and pages around it, as a swipe would, until it
     * lies in the window, then touches the window down and up at the middle of what the user sees
     * of it, and runs the main thread's work. Fails when a dialog or popup lies over its window.
     */
    public static void tap(android.view.View view) throws Exception {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a finger can't tap " + name(view) + ": it isn't shown (shown " + view.isShown()
                    + ", " + view.getWidth() + "x" + view.getHeight() + " px)");
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        android.graphics.Rect part = seen(view);
        android.view.View root = view.getRootView();
        if (part == null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new AssertionError("a finger can't tap " + name(view) + ": it lies at " + at[0] + "," + at[1]
                    + " outside the " + root.getWidth() + "x" + root.getHeight() + " px window");
        }
        android.view.View over = over(root);
        if (over != null) {
            throw new AssertionError("a finger can't tap " + name(view) + ": a window lies over it, " + name(over));
        }
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, part.exactCenterX(), part.exactCenterY(), 0);
            touch.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // a list performs its row's click once the row has shown pressed for a moment; a drawer closes after its item
        frames(root, 40);
    }

    /**
     * The first window shown over window: a dialog or popup of its screen, over the screen itself,
     * or opened after window when window is one of them; null when none.
     */
    static android.view.View over(android.view.View window) {
        java.util.List<android.view.View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = 0; i < windows.size(); i++) {
            android.view.View other = windows.get(i);
            if (other != window && other.isShown() && !screen(other) && screenOf(windows, other) == screenOf(windows, window)
                    && (screen(window) || i > windows.indexOf(window))) {
                return other;
            }
        }
        return null;
    }

    /** Whether window is a screen's own window, not a dialog or popup. */
    static boolean screen(android.view.View window) {
        return ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    /** The token of the screen that window belongs to: its own, or for a popup that of the window it pops up from. */
    static android.os.IBinder screenOf(java.util.List<android.view.View> windows, android.view.View window) {
        android.view.WindowManager.LayoutParams attrs = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
        if (attrs.type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && attrs.type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            for (android.view.View parent : windows) {
                if (parent != window && parent.getWindowToken() == attrs.token) {
                    return screenOf(windows, parent);
                }
            }
        }
        return attrs.token;
    }

    /** Runs the main thread for count frames of 16 ms, drawing the window each frame as the screen does (a drawer slides as it draws). */
    static void frames(android.view.View root, int count) {
        android.graphics.Canvas screen = new android.graphics.Canvas(
                Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < count; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(screen);
        }
    }

    /** The view's id name and texts, for messages. */
    static String name(android.view.View view) {
        String id = view.getClass().getSimpleName();
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException none) {
        }
        return id + " [" + texts(view) + "]";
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
     * The one PDF in the Documents folder named folder, once it is written whole, from its "%PDF-"
     * header to its "%%EOF" trailer, running the main thread's work meanwhile; fails after a minute without.
     */
    public static java.io.File pdfIn(String folder) throws Exception {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS), folder);
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            java.io.File[] files = dir.listFiles();
            if (files != null && files.length == 1) {
                String pdf = new String(java.nio.file.Files.readAllBytes(files[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
                if (pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF")) {
                    return files[0];
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no one PDF written whole in " + dir + " within 60 s; it holds "
                        + (files == null ? "nothing" : java.util.Arrays.toString(files)));
            }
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
        // MarkAttendanceActivity checks in first, unless the test has checked in already; Attendance (the tour plan's, MTP flag "2") has no check-in
        if (screen.findViewById(R.id.checkIn_btn) != null && screen.findViewById(R.id.checkIn_btn).isShown()) {
            tap(screen.findViewById(R.id.checkIn_btn));
            settle(3000);
        }
        Spinner status = screen.findViewById(R.id.attn_workstatus_spin);
        status.setSelection(position);
        settle(500);
        ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("Starting the day");
        tap(screen.findViewById(R.id.attandance_submit_btn));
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
            tap(screen.findViewById(R.id.attandance_submit_btn));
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

    /**
     * Taps the menu row labelled label (its texts, or its name) in the list listId of screen, as
     * openMenu does, for rows that open no screen: opens the drawer that holds the list, scrolls
     * the list to the row as laid out on the screen, and taps the row's label with a finger.
     */
    public static void tapRow(Activity screen, int listId, String label) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(listId);
        openDrawerOf(list);
        int count = list.getAdapter().getItemCount();
        for (int i = -1; i < count; i++) {
            if (i >= 0) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            for (int c = 0; c < list.getChildCount(); c++) {
                android.view.View row = list.getChildAt(c);
                android.view.View name = row.findViewById(R.id.name_tv);
                if (label.equals(texts(row)) || name != null && label.equals(texts(name))) {
                    tap(labelOf(row, label));
                    return;
                }
            }
        }
        throw new AssertionError("no menu row " + label + " laid out in the " + list.getWidth() + "x" + list.getHeight()
                + " px list of " + count + " rows, in " + describe(screen));
    }

    /**
     * The row at position of list (a RecyclerView, or a ListView or GridView) as the screen lays it
     * out, the list scrolled to it as a swipe would; fails when the list lays out no such row.
     */
    public static android.view.View row(android.view.View list, int position) throws Exception {
        android.view.View row = null;
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            row = holder == null ? null : holder.itemView;
        } else {
            android.widget.AbsListView rows = (android.widget.AbsListView) list;
            rows.setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        }
        if (row == null) {
            throw new AssertionError("the " + list.getWidth() + "x" + list.getHeight() + " px list " + name(list)
                    + " lays out no row " + position);
        }
        return row;
    }

    /** The row's label: its text view that reads label, else its name, else its first text. */
    public static android.view.View labelOf(android.view.View row, String label) {
        android.view.View first = null;
        for (android.view.View view : views(row)) {
            if (view instanceof android.widget.TextView && view.getVisibility() == android.view.View.VISIBLE
                    && ((android.widget.TextView) view).getText().length() > 0) {
                if (label.equals(texts(view))) {
                    return view;
                }
                first = first == null ? view : first;
            }
        }
        android.view.View name = row.findViewById(R.id.name_tv);
        return name != null ? name : first != null ? first : row;
    }

    /** Opens the drawer of screen's navigation view nav with the toolbar's button, and taps its item id. */
    public static void tapNavItem(Activity screen, int navId, int id) throws Exception {
        androidx.recyclerview.widget.RecyclerView items = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) screen.findViewById(navId)).getChildAt(0);
        openDrawerOf(items);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            android.view.View item = row(items, i);
            if (item instanceof androidx.appcompat.view.menu.MenuView.ItemView
                    && ((androidx.appcompat.view.menu.MenuView.ItemView) item).getItemData().getItemId() == id) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no item " + screen.getResources().getResourceEntryName(id) + " in the drawer");
    }

    /** When view lies in a shut drawer, opens it as a user does, with the toolbar's drawer button. */
    static void openDrawerOf(android.view.View view) throws Exception {
        android.view.View child = view;
        for (android.view.ViewParent parent = view.getParent(); parent instanceof android.view.View;
                child = (android.view.View) parent, parent = parent.getParent()) {
            if (parent instanceof androidx.drawerlayout.widget.DrawerLayout) {
                androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) parent;
                if (((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0
                        && !drawer.isDrawerOpen(child)) {
                    tap(drawerButton(drawer));
                }
                return;
            }
        }
    }

    /** The toolbar's button that opens the drawer. */
    static android.view.View drawerButton(android.view.View screen) {
        for (android.view.View view : views(screen)) {
            if (view instanceof androidx.appcompat.widget.Toolbar) {
                androidx.appcompat.widget.Toolbar bar = (androidx.appcompat.widget.Toolbar) view;
                for (int i = 0; i < bar.getChildCount(); i++) {
                    android.view.View button = bar.getChildAt(i);
                    if (button instanceof android.widget.ImageButton && bar.getNavigationIcon() != null
                            && ((android.widget.ImageButton) button).getDrawable() == bar.getNavigationIcon()) {
                        return button;
                    }
                }
            }
        }
        throw new AssertionError("no drawer button in the toolbar");
    }

    /** root and the views inside it, breadth first. */
    public static java.util.List<android.view.View> views(android.view.View root) {
        java.util.List<android.view.View> views = new java.util.ArrayList<>(java.util.List.of(root));
        for (int at = 0; at < views.size(); at++) {
            if (views.get(at) instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) views.get(at);
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return views;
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
        tap(consent.findViewById(R.id.checkBoxAgree));
        tap(consent.findViewById(R.id.button));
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
        tap(check.findViewById(R.id.login_btn));
        Activity login = next(15000);
        if (login == null) {
            return check;
        }
        ((EditText) login.findViewById(R.id.username_edit)).setText(user);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        tap(login.findViewById(R.id.login_btn));
        Activity after = next(waitMillis);
        return after == null ? login : after;
    }
}
