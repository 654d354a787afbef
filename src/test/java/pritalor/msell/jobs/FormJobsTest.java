package pritalor.msell.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Spinner;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.robolectric.annotation.Config;

import pritalor.msell.AppStart;
import pritalor.msell.PhoneGeocoder;
import pritalor.msell.R;
import pritalor.msell.aipl.DeviationActivity;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.meetingandorderbooking.MeetingAndOrderBooking;
import pritalor.msell.meetingandorderbooking.MeetingReceiver;
import stubserver.StandInServer;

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

    /** The home screen the test started from. */
    static Activity home;

    /** The junior's forms hub, opened from the home drawer. */
    static Activity forms() throws Exception {
        return AppStart.openMenu(home = AppStart.home("junior", "junior123"), R.id.nav_drawer_recycler_view, "Forms");
    }

    /** Sends what is pending with the home drawer's Sync data, or its photos with Sync image. */
    static void sync(String entry) throws Exception {
        // a phone with 200 MB free, which the image sync asks for
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        SuperStockistJobsTest.tap(home, entry);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn));
        AppStart.settle(3000);
    }

    /** What the stand-in answers to a service of the app, asked with the form fields given. */
    static String ask(String service, String... fields) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("msell.server") + "public/api/" + service).openConnection();
        http.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        http.getOutputStream().write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The rows a report of the stand-in lists for the junior today. */
    static String reported(String service) throws Exception {
        String today = java.time.LocalDate.now().toString();
        return ask(service, "user_id", "101", "from_date", today, "to_date", today);
    }

    /** The screen a tile of the senior's home grid opens. */
    static Activity seniorTile(String label) throws Exception {
        return tile("senior", "senior123", label);
    }

    /** The screen a tile of the user's home grid opens. */
    static Activity tile(String user, String password, String label) throws Exception {
        home = AppStart.home(user, password);
        AppStart.settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the home screen started on its own
        }
        return tile(home, label);
    }

    /** The screen a tile of the home screen's grid opens. */
    static Activity tile(Activity home, String label) throws Exception {
        return AppStart.openMenu(home, R.id.newrecyclerViewDashboard, label);
    }

    /** The row of the lead enquiry list that shows the organisation's lead. */
    static android.view.View lead(Activity leads, String organisation) throws Exception {
        return row(leads, R.id.canopyRetailerSaleReportRv, SuperStockistJobsTest.shown(leads.findViewById(R.id.canopyRetailerSaleReportRv), R.id.org_name).indexOf(organisation));
    }

    /** Row i of the list, as the screen lays it out. */
    static android.view.View row(Activity screen, int listId, int i) throws Exception {
        return AppStart.row(screen.findViewById(listId), i);
    }

    /** The form a row of the forms hub opens. */
    static Activity form(String label) throws Exception {
        return AppStart.openMenu(forms(), R.id.module_recycler, label);
    }

    /** Types each text into the field of its id. */
    static void fill(Activity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** The first column of the first row the query finds in the app's database, or null. */
    static String stored(String sql, String... args) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baseProduct.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery(sql, args)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** Taps the button with a finger and runs the main thread's work. */
    static void tap(Activity screen, int id) throws Exception {
        AppStart.tap(screen.findViewById(id));
        AppStart.settle(500);
    }

    /** Answers the photo screen the form started as the camera screen does: RESULT_OK with the picture's path. */
    static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        File picture = new File(screen.getCacheDir(), "photo.jpg");
        Bitmap shot = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("Retailer_Image", picture.getPath()));
    }

    /** Answers the camera the screen asked for: writes a picture where it asked, and returns RESULT_OK. */
    static void camera(Activity screen) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            asked = shadowOf(screen).getNextStartedActivityForResult();
        }
        Uri photo = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void formsHubListsItsForms() throws Exception {
        Activity hub = forms();
        assertEquals(Forms.class, hub.getClass());
        assertEquals(ReportJobsTest.seedSubModules("6"), ((RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
        // the navigation drawer's Forms lists them too after the Tools hub was opened
        AppStart.openMenu(home, R.id.nav_drawer_recycler_view, home.getString(R.string.tools));
        hub = BeatJobsTest.openNavItem(home, R.id.forms);
        assertEquals(ReportJobsTest.seedSubModules("6"), ((RecyclerView) hub.findViewById(R.id.module_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void competitorNewProductLaunchIsSaved() throws Exception {
        Activity form = form("Competitor new product");
        fill(form, R.id.town_area_et, "Karol Bagh", R.id.launch_date_et, "2026-12-01", R.id.product_and_brand_name_et, "Zesty Chips",
                R.id.marketed_by_et, "Rival Foods");
        tap(form, R.id.submit_btn);
        assertEquals("Rival Foods", stored("select marketed_by from COMPETITION_NEW_PRODUCT_LAUNCH_REPORT where product_and_brand_name=?", "Zesty Chips"));
    }

    @Test
    public void competitivePriceIsSaved() throws Exception {
        Activity form = form("Competitive price");
        fill(form, R.id.brand_et, "Rival", R.id.weight_pricing_et, "200 g", R.id.mrp_et, "40", R.id.being_sold_to_consumer_et, "38",
                R.id.before_trade_scheme_et, "35");
        tap(form, R.id.submit_btn);
        assertEquals("40", stored("select mrp from competitive_price_intelligence where brand=?", "Rival"));
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        Activity form = form("Feedback and suggestions");
        fill(form, R.id.feedback_suggestion, "Smaller packs sell faster", R.id.suggested_date, "2026-12-20", R.id.estimated_volume_growth, "5000");
        tap(form, R.id.submit_btn);
        assertEquals("5000", stored("select estimated_volume_growth from feedback_suggestion where suggestion=?", "Smaller packs sell faster"));
    }

    @Test
    public void prospectingVisitIsSaved() throws Exception {
        Activity form = form("Prospecting work");
        fill(form, R.id.et_daily_prospecting_town, "Delhi", R.id.et_daily_prospecting_district, "Central", R.id.et_daily_prospecting_state, "Delhi",
                R.id.party_name_et, "New Traders", R.id.party_address_et, "4 Main Bazar", R.id.mobile_no_et, "9811122233",
                R.id.from_time_et, "10:00", R.id.to_time_et, "11:30");
        // Submit, under the fields that it needs, is enabled once they are filled
        AppStart.tap(form.findViewById(R.id.submit_btn));
        assertEquals("9811122233", stored("select mobile_no from DAILY_PROSPECTING_WORK where party_name=?", "New Traders"));
    }

    @Test
    public void prospectingSubmitIsEnabledWhenThePlaceIsTypedLast() throws Exception {
        Activity form = form("Prospecting work");
        fill(form, R.id.party_name_et, "Late Traders", R.id.party_address_et, "5 Main Bazar", R.id.mobile_no_et, "9811122244",
                R.id.from_time_et, "10:00", R.id.to_time_et, "11:30",
                R.id.et_daily_prospecting_town, "Delhi", R.id.et_daily_prospecting_district, "Central", R.id.et_daily_prospecting_state, "Delhi");
        assertTrue(form.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void productInvestigationIsSaved() throws Exception {
        Activity form = form("Product investigation report");
        fill(form, R.id.et_brand_product, "Rival Namkeen", R.id.et_pack_sizes, "1 kg", R.id.et_product_purchased_from, "Gupta Stores",
                R.id.et_product_purchased_town, "Delhi", R.id.et_product_purchased_district, "Central", R.id.et_product_purchased_state, "Delhi");
        tap(form, R.id.submit_button);
        assertEquals("1 kg", stored("select packSize from product_investigation_report where brandProduct=?", "Rival Namkeen"));
    }

    @Test
    public void generalTradeMeetingIsSavedWithItsPhoto() throws Exception {
        Activity form = form("General trade meeting");
        fill(form, R.id.et_start_time, "10:30:00", R.id.duration, "45", R.id.so_name, "Ravi", R.id.segment_wise_target, "Biscuits 20%",
                R.id.first_product, "Glucose 100 g", R.id.second_product, "Cream 50 g", R.id.so_one_travelling, "Amit");
        DistributorJobsTest.captionAbove(form, R.id.meeting_target_wise_tv, R.id.segment_wise_target);
        // the DSM name, kept only for designations 5 and 11, is not asked of this user
        assertTrue(!java.util.List.of("5", "11").contains(pritalor.msell.newcommon.Constants.getPrefrence(form, "designation")));
        AppStart.hidden(form, R.id.dsm_name_title, R.id.dsm_name);
        ((CheckBox) form.findViewById(R.id.sales_performance)).setChecked(true);
        tap(form, R.id.btn_submit_share);
        takePhoto(form);
        tap(form, R.id.btn_submit_share);
        assertEquals("Biscuits 20%", stored("select segment_wise_target from general_trade_meetings where so_name=?", "Ravi"));
        sync("Sync data");
        assertTrue(reported("generaltrademeetingpagination").contains("\"so_name\":\"Ravi\""));
        assertTrue(reported("generaltrademeetingpagination").contains("\"image\":\"photo.jpg\""));
        // the photo itself goes with the image sync, and the meeting is marked once the stand-in takes it
        sync("Sync image");
        assertEquals("1", stored("select image_status from general_trade_meetings where so_name=?", "Ravi"));
    }

    @Test
    public void generalTradeMeetingWithOnlyStockShortageTickedIsSaved() throws Exception {
        Activity form = form("General trade meeting");
        fill(form, R.id.et_start_time, "12:00:00", R.id.duration, "20", R.id.so_name, "Kiran", R.id.segment_wise_target, "Rusk 10%",
                R.id.first_product, "Rusk 200 g", R.id.second_product, "Toast 100 g", R.id.so_one_travelling, "Amit");
        ((CheckBox) form.findViewById(R.id.stock_shortage)).setChecked(true);
        tap(form, R.id.btn_submit_share);
        takePhoto(form);
        tap(form, R.id.btn_submit_share);
        assertEquals("1", stored("select is_stock_shortage from general_trade_meetings where so_name=?", "Kiran"));
    }

    @Test
    public void marketReportIsSaved() throws Exception {
        Activity hub = AppStart.openMenu(AppStart.home("junior", "junior123"), R.id.nav_drawer_recycler_view, "Market reporting");
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, "Market report (1 PM)");
        ((CheckBox) report.findViewById(R.id.ch_que2)).setChecked(true);
        tap(report, R.id.market_submit_btn);
        assertEquals("2 1 2", stored("select que1 || ' ' || que2 || ' ' || que3 from marketreport_one_table"));
    }

    @Test
    public void marketReportOpensWithTheLocationOff() throws Exception {
        Activity hub = AppStart.openMenu(AppStart.home("junior", "junior123"), R.id.nav_drawer_recycler_view, "Market reporting");
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setLastKnownLocation(provider, null);
        }
        // with the phone's location off and no fix, the screen opens and waits for one
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, "Market report (1 PM)");
        assertEquals(pritalor.msell.marketreport.MarketReport1.class, report.getClass());
        assertTrue(!report.isFinishing());
    }

    @Test
    public void telecallingIsSentForAnExistingCompany() throws Exception {
        Activity form = form("Telecalling");
        AppStart.settle(1000);
        Spinner companies = form.findViewById(R.id.customer_type_spinner);
        assertEquals("Sharma Distributors", companies.getItemAtPosition(1));
        DistributorJobsTest.captionAbove(form, R.id.customer_type_tv, R.id.customer_type_spinner);
        companies.setSelection(1);
        AppStart.settle(300);
        fill(form, R.id.et_date, "2026-12-24", R.id.et_time, "11:00", R.id.etRemark, "Wants the new price list");
        tap(form, R.id.submit_btn);
        assertEquals(MeetingAndOrderBooking.class, AppStart.next(15000).getClass());
        // the company's history now holds the call
        assertTrue(ask("meetingProspectingData", "user_id", "101", "existing_company_id", "1").contains("\"remarks\":\"Wants the new price list\""));
        // and the calling report lists it
        Activity report = SuperStockistJobsTest.report(home, "Calling Report");
        AppStart.settle(1500);
        assertTrue(SuperStockistJobsTest.shown(report.findViewById(R.id.recycler_view), R.id.company_name_tv, R.id.follow_up_date_tv, R.id.remarktv)
                .contains("Sharma Distributors | 2026-12-24 | Wants the new price list"));
    }

    @Test
    public void complaintIsSaved() throws Exception {
        Activity form = seniorTile("Complaint");
        fill(form, R.id.et_complaint_product, "Glucose 100 g", R.id.et_size, "100 g", R.id.nature_of_complaint, "Broken biscuits");
        // the choices, the date's picker and Submit by finger, in the form's order
        AppStart.tap(form.findViewById(R.id.rb_retailer));
        AppStart.tap(form.findViewById(R.id.rb_yes));
        fill(form, R.id.et_quantity_lying, "4", R.id.et_complaint_with_retailer, "2", R.id.et_with_complaint, "1", R.id.et_cases_rv, "6",
                R.id.et_packers_slip, "PS-7", R.id.et_bill_no, "B-12");
        AppStart.tap(form.findViewById(R.id.et_date));
        AppStart.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        fill(form, R.id.et_amount_of_bill, "1200", R.id.et_product_dispatched, "40", R.id.et_manufacturing_unit, "Unit 2", R.id.et_sample_enclosed, "Yes",
                R.id.et_concerned_retailer_address, "Block B, CP", R.id.et_action_taken_any, "Replaced", R.id.et_comments, "Check the packing line");
        AppStart.tap(form.findViewById(R.id.submit_button));
        AppStart.settle(500);
        assertEquals("Block B, CP", stored("select concernedRetailerAddress from complaint_report where complaintProduct=?", "Glucose 100 g"));
    }

    @Test
    public void dailyCommentIsSaved() throws Exception {
        Activity form = seniorTile("Daily comment");
        fill(form, R.id.market_comments_edt, "Demand up before the festival");
        tap(form, R.id.submit_btn);
        assertEquals("Demand up before the festival", stored("select market from " + DataBaseManipulate.Comment_new_Table));
    }

    @Test
    public void meetingWithDealerIsSaved() throws Exception {
        Activity form = AppStart.openMenu(seniorTile("Meeting"), R.id.module_recycler, "Meeting with dealer");
        tap(form, R.id.dealer_name_edt);
        ListView dealers = ShadowDialog.getLatestDialog().findViewById(R.id.junior_listView);
        String dealer = (String) dealers.getItemAtPosition(0);
        AppStart.tap(AppStart.row(dealers, 0));
        fill(form, R.id.dealer_time_in_select, "10:00", R.id.dealer_time_out_select, "11:00", R.id.dealer_remark_edt, "Stock for the festival",
                R.id.dealer_date_select, "2026-12-30");
        tap(form, R.id.dealer_submit_meet);
        assertEquals("Meeting with Dealer", stored("select type_with from meeting_table where meet_name=?", dealer));
        // the follow-up alarm, the day before, puts the meeting's notification up
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(form.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            Intent meeting = shadowOf(alarm.operation).getSavedIntent();
            if (meeting.getComponent() == null || !MeetingReceiver.class.getName().equals(meeting.getComponent().getClassName())) continue;
            assertEquals("2026-12-29 10", new java.text.SimpleDateFormat("yyyy-MM-dd HH").format(new java.util.Date(alarm.triggerAtTime)));
            new MeetingReceiver().onReceive(form, meeting);
            android.app.Notification shown = shadowOf(form.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0);
            assertEquals("Your meeting with " + dealer + " tomorrow", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
            // from Android 8 a notification shows only on a channel that exists
            assertTrue(shown.getChannelId() != null && form.getSystemService(android.app.NotificationManager.class).getNotificationChannel(shown.getChannelId()) != null);
            return;
        }
        throw new AssertionError("no follow-up alarm");
    }

    @Test
    public void callReportIsSaved() throws Exception {
        Activity form = tile("junior", "junior123", "Call-wise reporting");
        fill(form, R.id.distributor_et, "Sharma Distributors", R.id.location_et, "Karol Bagh", R.id.order_value_et, "15000");
        // a distributor visit hides the site visit's fields; the plumber meet shows its photo buttons
        assertTrue(AppStart.shows(form.findViewById(R.id.order_value_et)) && !form.findViewById(R.id.project_name_et).isShown());
        ((Spinner) form.findViewById(R.id.visited_spin)).setSelection(2);
        AppStart.settle(300);
        assertTrue(AppStart.shows(form.findViewById(R.id.image_1)) && !form.findViewById(R.id.order_value_et).isShown());
        tap(form, R.id.submit_btn);
        assertEquals("15000", stored("select order_value from CALL_WISE_REPORTING_TABLE where distributor=?", "Sharma Distributors"));
        // the order collection box was left unticked
        assertEquals("", stored("select order_collection from CALL_WISE_REPORTING_TABLE where distributor=?", "Sharma Distributors"));
        sync("Sync data");
        // marked sent only when the stand-in takes the report under its order id
        assertEquals("1", stored("select delete_status from CALL_WISE_REPORTING_TABLE where distributor=?", "Sharma Distributors"));
    }

    @Test
    public void callReportKeepsTheDesignationAndTotalStaff() throws Exception {
        Activity form = tile("junior", "junior123", "Call-wise reporting");
        ((Spinner) form.findViewById(R.id.visited_spin)).setSelection(1);
        AppStart.settle(300);
        fill(form, R.id.place_et, "Rohini", R.id.contact_person_et, "Anil Verma", R.id.designation_et, "Site engineer");
        ((Spinner) form.findViewById(R.id.visited_spin)).setSelection(2);
        AppStart.settle(300);
        fill(form, R.id.total_staff_et, "12");
        tap(form, R.id.submit_btn);
        assertEquals("Site engineer | 12", stored("select designation || ' | ' || total_staff from CALL_WISE_REPORTING_TABLE where contact_person=?", "Anil Verma"));
    }

    @Test
    public void dealerMappingIsSavedWithItsPhoto() throws Exception {
        Activity form = tile("junior", "junior123", "Mapping");
        fill(form, R.id.firm_name_et, "Kapoor Hardware", R.id.owner_name_et, "Raj Kapoor", R.id.mobile_et, "9811100011");
        tap(form, R.id.dealer_mapping_image_1);
        camera(form);
        tap(form, R.id.dealer_mapping_submit_btn);
        assertTrue(stored("select Oneimage from DEALER_MAPPING_TABLE where firm_name=?", "Kapoor Hardware").endsWith(".jpg"));
        assertTrue(form.isFinishing());
        sync("Sync image");
        assertEquals("1", stored("select images_status from DEALER_MAPPING_TABLE where firm_name=?", "Kapoor Hardware"));
    }

    @Test
    public void leadFollowUpShowsInTheLeadList() throws Exception {
        Activity leads = seniorTile("Lead Enquiry");
        AppStart.settle(1000);
        android.view.View lead = row(leads, R.id.canopyRetailerSaleReportRv, 0);
        assertEquals("Metro Builders", ((TextView) lead.findViewById(R.id.org_name)).getText().toString());
        AppStart.tap(lead.findViewById(R.id.action_btn));
        Activity followUp = AppStart.next(5000);
        fill(followUp, R.id.lead_follow_up_date, "2026-12-28", R.id.remark_tv, "Sample delivered");
        tap(followUp, R.id.submitBtn);
        Activity after = AppStart.next(5000);
        AppStart.settle(1000);
        assertEquals("2026-12-28", ((TextView) row(after, R.id.canopyRetailerSaleReportRv, 0).findViewById(R.id.dailyReporting_dealerName_tv)).getText().toString());
        // another lead is followed up as closed
        AppStart.tap(lead(after, "Lotus Hotels").findViewById(R.id.action_btn));
        followUp = AppStart.next(5000);
        ((Spinner) followUp.findViewById(R.id.action_lead_status)).setSelection(1);
        AppStart.settle(300);
        fill(followUp, R.id.lead_follow_up_date, "2026-12-29", R.id.remark_tv, "Bought elsewhere");
        tap(followUp, R.id.submitBtn);
        after = AppStart.next(5000);
        AppStart.settle(1000);
        // a range picked in the filter's Custom Date sheet, the day of the lead dated 6 Jan 2025, lists that lead and not today's
        java.time.LocalDate leadDay = java.time.LocalDate.of(2025, 1, 6);
        AppStart.tap(ReportJobsTest.customDate(after, leadDay, leadDay).findViewById(R.id.submitBtn));
        AppStart.settle(1500);
        assertEquals(java.util.List.of("Old Mill Foods"), SuperStockistJobsTest.shown(after.findViewById(R.id.canopyRetailerSaleReportRv), R.id.org_name));
        // Back leaves the list and its range, as a user does
        after.onBackPressed();
        // the lead summary, on its default range of today, counts the lead followed up as open, the closed one as closed, and its open leads list the open one
        Activity summary = AppStart.openMenu(tile(home, home.getString(R.string.team_repport)), R.id.module_recycler, "Lead Summary");
        AppStart.settle(1500);
        assertTrue("no search over the one summary row", !summary.findViewById(R.id.editdealer).isShown());
        android.view.View counts = row(summary, R.id.recyclerView, 0);
        assertEquals("1 1", ((TextView) counts.findViewById(R.id.open_text_view)).getText() + " " + ((TextView) counts.findViewById(R.id.close_text_view)).getText());
        AppStart.tap(counts.findViewById(R.id.open_text_view));
        Activity open = AppStart.next(5000);
        AppStart.settle(1500);
        assertEquals("Metro Builders", ((TextView) row(open, R.id.recyclerView, 0).findViewById(R.id.organization_name_tv)).getText().toString());
        // a range picked in the summary's Custom Date sheet, the day of the lead dated 6 Jan 2025, counts that lead alone
        open.onBackPressed();
        AppStart.tap(ReportJobsTest.customDate(summary, leadDay, leadDay).findViewById(R.id.submitBtn));
        AppStart.settle(1500);
        assertEquals("1", ((TextView) row(summary, R.id.recyclerView, 0).findViewById(R.id.total_count_tv)).getText().toString());
    }

    @Test
    public void leadRangesOfAPhoneInMarathiAreSentAsDates() throws Exception {
        java.util.Locale phone = java.util.Locale.getDefault();
        // a phone in Marathi writes the digits of a formatted date in Devanagari
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("mr-IN"));
        Activity leads = null;
        try {
            leads = seniorTile("Lead Enquiry");
            AppStart.settle(1000);
            ReportJobsTest.filter(leads, "Last Week");
            assertEquals(java.time.LocalDate.now().minusDays(7).toString(), pritalor.msell.Lead.LeadEnquiryActivity.filterMap.get("from_date"));
            java.time.LocalDate leadDay = java.time.LocalDate.of(2025, 1, 6);
            AppStart.tap(ReportJobsTest.customDate(leads, leadDay, leadDay).findViewById(R.id.submitBtn));
            AppStart.settle(1500);
            assertEquals(java.util.List.of("Old Mill Foods"), SuperStockistJobsTest.shown(leads.findViewById(R.id.canopyRetailerSaleReportRv), R.id.org_name));
        } finally {
            java.util.Locale.setDefault(phone);
            // Back leaves the list and its range
            if (leads != null) leads.onBackPressed();
        }
    }

    @Test
    public void modernTradeMeetingIsSavedWithItsPhoto() throws Exception {
        Activity form = form("Modern trade meeting");
        fill(form, R.id.et_start_time, "11:00:00", R.id.duration, "30", R.id.isr_name_id, "Mohan", R.id.so_name, "Suresh",
                R.id.so_target, "Big stores 15%", R.id.so_one_travelling, "Vijay");
        DistributorJobsTest.captionAbove(form, R.id.meeting_target_wise_tv, R.id.so_target);
        DistributorJobsTest.captionAbove(form, R.id.isr_name_tv, R.id.isr_name_id);
        ((CheckBox) form.findViewById(R.id.primary_secondary_scheme)).setChecked(true);
        tap(form, R.id.btn_submit_share);
        takePhoto(form);
        tap(form, R.id.btn_submit_share);
        assertEquals("Big stores 15%", stored("select so_target from modern_trade_meetings where so_name=?", "Suresh"));
        sync("Sync data");
        assertTrue(reported("moderntrademeetingpagination").contains("\"image\":\"photo.jpg\""));
        sync("Sync image");
        assertEquals("1", stored("select image_status from modern_trade_meetings where so_name=?", "Suresh"));
    }

    @Test
    public void marketingActivityIsSaved() throws Exception {
        Activity form = seniorTile("Marketing activity");
        ((Spinner) form.findViewById(R.id.plan_type_spin)).setSelection(2);
        AppStart.settle(300);
        fill(form, R.id.date_et, "2026-12-12", R.id.total_count_et, "25", R.id.venue_et, "Hotel Plaza", R.id.budget_et, "8000");
        tap(form, R.id.submit_btn);
        assertEquals("Plan Dealer Meet 25", stored("select activity_type || ' ' || plan_type || ' ' || total_count from MARKETING_ACTIVITY where venue=?", "Hotel Plaza"));
    }

    @Test
    public void marketingActivityOpensWithGpsOff() throws Exception {
        home = AppStart.home("senior", "senior123");
        AppStart.settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the home screen started on its own
        }
        android.location.LocationManager phone = (android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(phone).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        Activity form = tile(home, "Marketing activity");
        // the screen stays up and asks for GPS
        assertTrue(!form.isFinishing() && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deviationFollowsThePhonesPosition() throws Exception {
        Activity screen = AppStart.openMenu(AppStart.home("junior", "junior123"), R.id.nav_drawer_recycler_view, "Deviation");
        assertEquals(DeviationActivity.class, screen.getClass());
        android.location.LocationManager phone = (android.location.LocationManager) screen.getSystemService(android.content.Context.LOCATION_SERVICE);
        assertTrue(shadowOf(phone).getRequestLocationUpdateListeners().contains(screen));
        assertEquals("New Delhi", ((Spinner) screen.findViewById(R.id.city_spinner)).getAdapter().getItem(0).toString());
    }

    @Test
    public void marketReportTwoSendsItsCountsUnderTheirNames() throws Exception {
        Activity hub = AppStart.openMenu(home = AppStart.home("junior", "junior123"), R.id.nav_drawer_recycler_view, "Market reporting");
        Activity report = AppStart.openMenu(hub, R.id.module_recycler, "Market report (4 PM)");
        fill(report, R.id.outlet_added_today_et, "3", R.id.outlet_visited_today_et, "17", R.id.distributed_visited_today_et, "2");
        tap(report, R.id.market_submit_btn);
        sync("Sync data");
        String sent = reported("marketreport2pagination");
        assertTrue(sent, sent.contains("\"outlet_added_today\":\"3\"") && sent.contains("\"outlet_visited_today\":\"17\""));
    }

    @Test
    public void orderFromTheMeetingsHubIsTaken() throws Exception {
        Activity form = AppStart.openMenu(seniorTile("Meeting"), R.id.module_recycler, "Order details");
        fill(form, R.id.customer_name_et, "Gupta Stores", R.id.customer_contact_no_et, "9811100033", R.id.customer_email_et, "gupta@stores.test",
                R.id.customer_address_et, "5 Chandni Chowk", R.id.number_of_unit_et, "12");
        tap(form, R.id.order_form_submit_btn);
        assertEquals("Order submitted successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        com.google.gson.JsonObject order = StandInServer.last.storedRows("order_form_submission").get(0);
        assertEquals("Gupta Stores 12 Mango Drink 200ml", order.get("customer_name").getAsString() + " " + order.get("number_of_unit").getAsString()
                + " " + order.get("product_name").getAsString());
    }

    @Test
    public void prospectMeetingIsSubmittedAndReported() throws Exception {
        Activity form = form("Meet a Prospect");
        Spinner type = form.findViewById(R.id.customer_type_spinner);
        assertEquals("EXISTING", type.getItemAtPosition(1));
        type.setSelection(1);
        AppStart.settle(1000);
        // the picker lists the companies of the stand-in's answer once it has come: until then it opens empty
        ListView companies = null;
        for (int wait = 0; wait < 30 && (companies == null || companies.getAdapter().getCount() == 0); wait++) {
            if (companies != null) ShadowDialog.getLatestDialog().dismiss();
            tap(form, R.id.existing_user_tv);
            companies = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        }
        AppStart.tap(AppStart.row(companies, 0).findViewById(R.id.studentName));
        AppStart.settle(1000);
        ((Spinner) form.findViewById(R.id.purpose_of_meeting_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.customer_feedback_spinner)).setSelection(1);
        AppStart.settle(300);
        fill(form, R.id.etContactPersonName, "Anil Sharma", R.id.etDesignation, "Owner", R.id.etMobileNo, "9811100022", R.id.etEmail, "anil@sharma.test",
                R.id.etRemark, "Wants a demo", R.id.et_depature_time, "10:00:00", R.id.et_end_time, "11:00:00");
        DistributorJobsTest.captionAbove(form, R.id.order_status, R.id.radio_group);
        DistributorJobsTest.captionAbove(form, R.id.purpose_of_meeting_tv, R.id.purpose_of_meeting_spinner);
        // the company's picker heads the fields that its pick fills
        DistributorJobsTest.captionAbove(form, R.id.existing_user_tv, R.id.company_name_tv);
        ((RadioButton) ((android.widget.RadioGroup) form.findViewById(R.id.radio_group)).getChildAt(0)).setChecked(true);
        tap(form, R.id.submit_btn);
        AppStart.settle(1000);
        assertEquals("Anil Sharma", stored("select contactPersonName from MeetingProspectForm where company_name=?", "Sharma Distributors"));
        sync("Sync data");
        // the prospect meeting report lists it, and the existing company report too, with the contact in its details
        Activity prospects = SuperStockistJobsTest.report(home, "Prospect Meeting Report");
        AppStart.settle(1500);
        java.util.List<String> listed = SuperStockistJobsTest.shown(prospects.findViewById(R.id.recycler_view), R.id.company_name_tv, R.id.designation_tv, R.id.phone_no);
        assertTrue(listed.toString(), listed.contains("Sharma Distributors | Owner | 9811100022"));
        AppStart.tap(AppStart.row(prospects.findViewById(R.id.recycler_view), listed.indexOf("Sharma Distributors | Owner | 9811100022")).findViewById(R.id.cardView));
        Activity meeting = AppStart.next(5000);
        AppStart.settle(500);
        assertEquals(java.util.List.of("Wants a demo | Yes"),
                SuperStockistJobsTest.shown(meeting.findViewById(R.id.recycler_view), R.id.remark_tv, R.id.order_status_tv));
        Activity report = SuperStockistJobsTest.report(home, "Existing Company Report");
        AppStart.settle(1500);
        RecyclerView meetings = report.findViewById(R.id.recycler_view);
        assertEquals(java.util.List.of("Sharma Distributors | Owner | 9811100022"),
                SuperStockistJobsTest.shown(meetings, R.id.company_name_tv, R.id.designation_tv, R.id.phone_no));
        AppStart.tap(AppStart.row(meetings, 0).findViewById(R.id.cardView));
        Activity details = AppStart.next(5000);
        AppStart.settle(500);
        assertTrue(AppStart.describe(details).contains("Anil Sharma"));
    }

    @Test
    public void leadIsTransferredToAJunior() throws Exception {
        Activity leads = seniorTile("Lead Enquiry");
        AppStart.settle(1000);
        android.view.View lead = row(leads, R.id.canopyRetailerSaleReportRv, 1);
        assertEquals("Cyber Caterers", ((TextView) lead.findViewById(R.id.org_name)).getText().toString());
        AppStart.tap(lead.findViewById(R.id.lead_transfer_button));
        Activity transfer = AppStart.next(5000);
        assertEquals("Jai Kumar", ((Spinner) transfer.findViewById(R.id.junior_list_spinner)).getSelectedItem());
        fill(transfer, R.id.remark_fill, "His area");
        tap(transfer, R.id.submit);
        assertTrue(ask("lead_data", "user_id", "101").contains("Cyber Caterers"));
        assertTrue(!ask("lead_data", "user_id", "102").contains("Cyber Caterers"));
    }

    @Test
    public void leadIsUnassignedWithARemark() throws Exception {
        Activity leads = seniorTile("Lead Enquiry");
        AppStart.settle(1000);
        AppStart.tap(lead(leads, "Pine Bakers").findViewById(R.id.not_pretend_to_me));
        AppStart.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppStart.settle(300);
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_lead)).setText("Not our segment");
        AppStart.tap(remark.findViewById(R.id.submit_btn));
        Activity after = AppStart.next(5000);
        AppStart.settle(1000);
        java.util.List<String> left = SuperStockistJobsTest.shown(after.findViewById(R.id.canopyRetailerSaleReportRv), R.id.org_name);
        assertTrue(left.toString(), left.contains("Metro Builders") && !left.contains("Pine Bakers"));
        assertTrue(StandInServer.last.storedRows("lead_transfer").stream().anyMatch(sent -> sent.get("lead_id").getAsString().equals("504")
                && sent.get("unassign_remarks").getAsString().equals("Not our segment")));
    }

    /** The new customer's prospect form, opened by choosing NEW (again) on the prospect meeting form. */
    static Activity newCustomerForm(Activity prospectForm) throws Exception {
        Spinner type = prospectForm.findViewById(R.id.customer_type_spinner);
        type.setSelection(0);
        AppStart.settle(300);
        type.setSelection(2);
        AppStart.settle(300);
        Activity form = AppStart.next(5000);
        AppStart.settle(500);
        return form;
    }

    @Test
    public void newCustomersMeetingIsSubmittedAndReported() throws Exception {
        Activity prospectForm = form("Meet a Prospect");
        Activity form = newCustomerForm(prospectForm);
        ((Spinner) form.findViewById(R.id.source_of_lead_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.type_of_business_spinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.industry_type_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.customer_feedback_spinner)).setSelection(2);
        AppStart.settle(300);
        fill(form, R.id.etCompanyName, "Verma Foods", R.id.etAddress, "9 Lajpat Nagar", R.id.etCityName, "New Delhi", R.id.etStateName, "Delhi",
                R.id.etContactPersonName, "Sunil Verma", R.id.etDesignation, "Partner", R.id.etMobileNo, "9811100044", R.id.etEmail, "sunil@verma.test",
                R.id.etRemark, "Needs samples", R.id.et_date, "2026-12-28", R.id.et_remark, "Call after the samples");
        AppStart.settle(1000);
        tap(form, R.id.visitingCardImage);
        takePhoto(form);
        ((RadioButton) ((android.widget.RadioGroup) form.findViewById(R.id.radio_group1)).getChildAt(0)).setChecked(true);
        tap(form, R.id.submit_btn);
        assertEquals(MeetingAndOrderBooking.class, AppStart.next(15000).getClass());
        // the prospect meeting report lists it with its follow-up date, and its details with the remark and the order status
        Activity report = SuperStockistJobsTest.report(home, "Prospect Meeting Report");
        AppStart.settle(1500);
        RecyclerView meetings = report.findViewById(R.id.recycler_view);
        java.util.List<String> listed = SuperStockistJobsTest.shown(meetings, R.id.company_name_tv, R.id.designation_tv, R.id.phone_no, R.id.follow_up_date_tv);
        assertTrue(listed.toString(), listed.contains("Verma Foods | Partner | 9811100044 | 2026-12-28"));
        AppStart.tap(AppStart.row(meetings, listed.indexOf("Verma Foods | Partner | 9811100044 | 2026-12-28")).findViewById(R.id.cardView));
        Activity details = AppStart.next(5000);
        AppStart.settle(500);
        assertEquals(java.util.List.of("Needs samples | Yes"),
                SuperStockistJobsTest.shown(details.findViewById(R.id.recycler_view), R.id.remark_tv, R.id.order_status_tv));
        // the number now belongs to a company held: the next new customer's form finds it and fills the form with it
        Activity again = newCustomerForm(AppStart.openMenu(AppStart.openMenu(home, R.id.nav_drawer_recycler_view, "Forms"), R.id.module_recycler, "Meet a Prospect"));
        fill(again, R.id.etMobileNo, "9811100044");
        AppStart.settle(1500);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes));
        assertEquals("Verma Foods Sunil Verma", ((EditText) again.findViewById(R.id.etCompanyName)).getText() + " "
                + ((EditText) again.findViewById(R.id.etContactPersonName)).getText());
        assertEquals("Wholesale", ((Spinner) again.findViewById(R.id.type_of_business_spinner)).getSelectedItem());
    }
}
