package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import pritalor.msell.Activity.WebViewActivity;
import pritalor.msell.AppStart;
import pritalor.msell.NewMainActivity;
import pritalor.msell.NotificationDetailsActivity;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.services.NotifiService;
import pritalor.msell.webview.WebViewReport;

/**
 * The web pages, sync, help, notices, share-data PDF and settings jobs, each from the home screen
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class PageJobsTest {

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
        // the notices' fetcher keeps the database of the first screen that used it
        java.lang.reflect.Field fetcher = pritalor.msell.Notification.Generate_Notification.class.getDeclaredField("instance");
        fetcher.setAccessible(true);
        fetcher.set(null, null);
    }

    static Activity junior() throws Exception {
        return AppStart.home("junior", "junior123");
    }

    /** The page a web view loaded, as the stand-in serves it. */
    static String page(Activity screen) throws Exception {
        return fetch(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    static String fetch(String url) throws Exception {
        assertTrue(url, url.startsWith(System.getProperty("msell.server")));
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The calendar page shows the day's attendance that the user marked. */
    @Test
    public void calendarPageShowsTodaysAttendance() throws Exception {
        Activity home = junior();
        Activity calendar = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.calender));
        assertTrue(page(calendar).contains("<td>" + Validation.getDate() + "</td><td>Present</td>"));
    }

    /** The company's web reports are shown in the drawer and open the user's report page; the toolbar has no dead entry. */
    @Test
    public void webReportsOpenTheUsersReportPage() throws Exception {
        Activity home = junior();
        assertNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.webViewReports));
        MenuItem reports = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.webViewReports);
        assertTrue(reports.isVisible());
        AppStart.tapNavItem(home, R.id.nav_view, R.id.webViewReports);
        Activity report = AppStart.next(5000);
        assertEquals(WebViewReport.class, report.getClass());
        assertTrue(page(report).contains("Sales this month"));
    }

    /** A primary order booked and synced is listed on the PDF page, and its link gives the order's PDF. */
    @Test
    public void pdfPageListsTheSyncedOrder() throws Exception {
        Activity home = junior();
        Activity list = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Distributor visit");
        android.widget.ListView dealers = list.findViewById(R.id.damage_dealerlistview);
        AppStart.tap(AppStart.row(dealers, 0).findViewById(R.id.eventPerform1));
        Activity order = AppStart.openMenu(AppStart.next(5000), R.id.module_recycler, "Primary order booking");
        DistributorJobsTest.bookPrimary(order, "10");
        new pritalor.msell.allSyncMethod.GetSyncData(order).syncAllData();
        AppStart.settle(2000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStart.tapNavItem(home, R.id.nav_view, R.id.pdf_view);
        String index = page(AppStart.next(5000));
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\">Order [^<]*Gupta Traders").matcher(index);
        assertTrue(index, link.find());
        String pdf = fetch(System.getProperty("msell.server") + "public/pdf/" + link.group(1));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Mango Drink 1L  qty 10 pcs 10 rate "));
    }

    /** "Update data" reloads the user's data and keeps the name that the home and profile read. */
    @Test
    public void updateDataKeepsTheUsersName() throws Exception {
        Activity home = junior();
        ExpenseJobsTest.tap(home, R.id.nav_drawer_recycler_view, home.getString(R.string.update_data));
        AppStart.settle(5000);
        Cursor user = new DataBaseManipulate(home).getUserInformation();
        assertTrue(user.moveToFirst());
        assertEquals("Jai Kumar", user.getString(user.getColumnIndex("full_name")));
    }

    /** An app older than the company's current version is told to update when the home screen opens. */
    @Test
    public void anOlderAppIsToldToUpdate() throws Exception {
        Activity home = junior();
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionCode = 0;
        Robolectric.buildActivity(NewMainActivity.class).setup();
        AppStart.settle(2000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Update App", ((TextView) update.findViewById(R.id.txt_dialog_title)).getText().toString());
        // the update notification is on a channel that exists, so Android 8 and later show it
        android.app.NotificationManager manager = home.getSystemService(android.app.NotificationManager.class);
        android.app.Notification shown = shadowOf(manager).getNotification(12);
        assertTrue(shown.getChannelId() != null && manager.getNotificationChannel(shown.getChannelId()) != null);
    }

    /** The Tools list holds the seed's tools, and the help screen mails the company's help desk. */
    @Test
    public void toolsAndHelp() throws Exception {
        Activity home = junior();
        Activity tools = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.tools));
        assertEquals(ReportJobsTest.seedSubModules("19"), ((RecyclerView) tools.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
        assertNull("no search field that filters nothing", tools.findViewById(R.id.search_et));
        AppStart.tap(home.findViewById(R.id.help_button));
        Activity help = AppStart.next(5000);
        assertEquals("Email", ((TextView) help.findViewById(R.id.email_textView)).getText().toString());
        AppStart.tap(help.findViewById(R.id.email_icon));
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:helpdesk@demo-sales.test", mail.getDataString());
    }

    /** The bell lists the company's notices; one is deleted, and a tap marks another read on the server and opens it. */
    @Test
    public void noticesAreListedAndOpened() throws Exception {
        Activity home = junior();
        AppStart.settle(1000);
        AppStart.tap(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notificationcount).getActionView().findViewById(R.id.rl_123));
        Activity inbox = AppStart.next(5000);
        RecyclerView notices = inbox.findViewById(R.id.lv_allData_NotificationLayoutActivity);
        assertEquals(2, notices.getAdapter().getItemCount());
        // the second notice is deleted, on the phone and from the user's later feeds
        AppStart.tap(AppStart.row(notices, 1).findViewById(R.id.iv_delete_NotificationAdapter));
        AppStart.settle(1500);
        assertEquals(1, notices.getAdapter().getItemCount());
        assertTrue(!fetch(System.getProperty("msell.server") + "public/api/circular_v23_new.php?user_id=101").contains("\"title\":\"New price list\""));
        AppStart.tap(AppStart.row(notices, 0));
        Activity notice = AppStart.next(5000);
        assertEquals(NotificationDetailsActivity.class, notice.getClass());
        assertEquals("Monthly meeting", ((TextView) notice.findViewById(R.id.notification_title_tv)).getText().toString());
        assertTrue(fetch(System.getProperty("msell.server") + "public/api/circular_v23_new.php?user_id=101").contains("\"id\":\"2\",\"title\":\"Monthly meeting\",\"content\":\"The monthly sales meeting is on Friday at the office.\",\"image_path\":\"\",\"image_type\":\"\",\"status\":\"READ\""));
    }

    /** A notice's stored picture goes to WhatsApp as a content URI of the app's file provider, which WhatsApp may read. */
    @Test
    public void noticePictureIsSharedAsAContentUri() throws Exception {
        Activity home = junior();
        AppStart.settle(1000);
        java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "notice.png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        android.content.ContentValues stored = new android.content.ContentValues();
        stored.put("image_path", picture.getAbsolutePath());
        new DataBaseManipulate(home).UpdateData("notification", stored, "id", "2");
        android.content.pm.PackageInfo whatsapp = new android.content.pm.PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(home.getPackageManager()).installPackage(whatsapp);
        AppStart.tap(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notificationcount).getActionView().findViewById(R.id.rl_123));
        Activity inbox = AppStart.next(5000);
        AppStart.tap(AppStart.row(inbox.findViewById(R.id.lv_allData_NotificationLayoutActivity), 0).findViewById(R.id.iv_shareData_NotificationAdapter));
        Intent share = shadowOf(inbox).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(home.getPackageName() + ".provider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Yes on the update notice's sync returns at once, with the progress shown, and the booked order is then sent. */
    @Test
    public void updateNoticeSyncsInTheBackground() throws Exception {
        Activity home = junior();
        Activity list = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Distributor visit");
        AppStart.tap(AppStart.row(list.findViewById(R.id.damage_dealerlistview), 0).findViewById(R.id.eventPerform1));
        DistributorJobsTest.bookPrimary(AppStart.openMenu(AppStart.next(5000), R.id.module_recycler, "Primary order booking"), "10");
        DataBaseManipulate db = new DataBaseManipulate(home);
        assertTrue(db.hasPendingSync());
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // the upload waits until the test lets it go, or 3 s
        java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
            try {
                go.await(3, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            task.run();
            sent.countDown();
        }).start());
        Activity notice = Robolectric.buildActivity(pritalor.msell.Notification.UpdateAppNotificationActivity.class).setup().get();
        AppStart.tap(notice.findViewById(R.id.updatebuttonnotification));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        assertEquals("the tap waited for the upload", 1, sent.getCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        go.countDown();
        assertTrue(sent.await(30, java.util.concurrent.TimeUnit.SECONDS));
        AppStart.settle(2000);
        assertTrue(!db.hasPendingSync());
    }

    /** The sales head's daily alert lists the team with the attendance they marked today. */
    @Test
    public void salesHeadAlertListsTheTeam() throws Exception {
        Activity junior = junior();
        ExpenseJobsTest.tap(junior, R.id.nav_drawer_recycler_view, junior.getString(R.string.log_out));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        // the sales head signs in on the company check that the log-out opens
        Activity check = AppStart.next(5000);
        ExpenseJobsTest.type(check, R.id.username_edit, "senior");
        AppStart.tap(check.findViewById(R.id.login_btn));
        Activity login = AppStart.next(15000);
        ExpenseJobsTest.type(login, R.id.username_edit, "senior");
        ExpenseJobsTest.type(login, R.id.password_edit, "senior123");
        AppStart.tap(login.findViewById(R.id.login_btn));
        Activity home = AppStart.next(30000);
        AlarmManager alarms = (AlarmManager) home.getSystemService(android.content.Context.ALARM_SERVICE);
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarm.operation.send();
        }
        AppStart.settle(500);
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (NotifiService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(NotifiService.class, started).create().startCommand(0, 1);
            }
        }
        AppStart.settle(2000);
        Cursor alerts = ExpenseJobsTest.query(home, "select SalesHeadNotifiFullName, SalesHeadNotifiCheckIn from SalesHeadNotificationTable");
        assertTrue(alerts.moveToFirst());
        assertEquals("Jai Kumar", alerts.getString(0));
        assertTrue(alerts.getString(1).startsWith(Validation.getDate()));
        // the alert is on a channel that exists, so Android 8 and later show it
        android.app.NotificationManager manager = home.getSystemService(android.app.NotificationManager.class);
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shown.getChannelId() != null && manager.getNotificationChannel(shown.getChannelId()) != null);
    }

    /** An order booked at one of the distributor's outlets and synced gives the distributor's sales PDF. */
    @Test
    public void shareDataMakesTheDistributorsSalesPdf() throws Exception {
        Activity call = RetailerVisitJobsTest.callScreen(RetailerVisitJobsTest.visit());
        RetailerVisitJobsTest.tap(call, call.getString(R.string.take_order_rep));
        AppStart.tap(AppStart.next(5000).findViewById(R.id.btn_addmore));
        Activity products = AppStart.next(5000);
        android.widget.ExpandableListView groups = products.findViewById(R.id.categoryliastview);
        ((TextView) DistributorJobsTest.firstProduct(groups).findViewById(R.id.et_product_quantity1)).setText("5");
        AppStart.tap(products.findViewById(R.id.btn_preview));
        Activity preview = AppStart.next(5000);
        AppStart.tap(preview.findViewById(R.id.bookorder));
        // the order's remarks, its remarks again, no photo, no sharing
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addremarks_btn));
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((TextView) remarks.findViewById(R.id.addremarks_edittext)).setText("Weekly order");
        AppStart.tap(remarks.findViewById(R.id.addremarks_btn));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        AppStart.settle(1000);
        new pritalor.msell.allSyncMethod.GetSyncData(preview).syncAllData();
        AppStart.settle(2000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Activity share = AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.share_data));
        android.widget.ListView dealers = share.findViewById(R.id.share_dealer_lv);
        for (int i = 0; i < dealers.getAdapter().getCount(); i++) {
            android.view.View row = AppStart.row(dealers, i);
            if (((TextView) row.findViewById(R.id.distributorName)).getText().toString().equals("Gupta Traders")) {
                AppStart.tap(row.findViewById(R.id.distributorName));
            }
        }
        AppStart.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppStart.settle(300);
        Dialog kind = ShadowDialog.getLatestDialog();
        AppStart.tap(kind.findViewById(R.id.rb_Sales));
        AppStart.tap(kind.findViewById(R.id.Ok_pdf_btn));
        AppStart.next(5000);
        assertTrue(AppStart.pdfIn("MSELL/ORDER_REPORT").length() > 0);
    }

    /** The language row opens the language dialog, and English is kept. */
    @Test
    public void languageIsPicked() throws Exception {
        Activity home = junior();
        ExpenseJobsTest.tap(home, R.id.nav_drawer_recycler_view, home.getString(R.string.change_lang));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addEnglish_btn));
        assertEquals("en", pritalor.msell.newcommon.Constants.getPrefrence(home, "locale"));
    }

    /** The home's links open the company's social page, the privacy policy and the videos. */
    @Test
    public void linksOpenTheirPages() throws Exception {
        Activity home = junior();
        assertEquals("Incentive", ((TextView) home.findViewById(R.id.headerTextClaim)).getText().toString());
        AppStart.tap(home.findViewById(R.id.footer_instagram));
        Activity social = AppStart.next(5000);
        assertEquals(WebViewActivity.class, social.getClass());
        assertTrue(page(social).contains("Demo Sales on Instagram"));
        AppStart.tap(home.findViewById(R.id.footer_privacy_policy));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        ExpenseJobsTest.tap(home, R.id.nav_drawer_recycler_view, "Videos");
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString(), video.getDataString().startsWith("https://youtube.com/"));
    }
}
