/*
 * Lists lead enquiries for a date range fetched from the server and shows them in a RecyclerView.
 * Both onCreate and onResume fetch the range stored in the static filterMap, or today's date when
 * it is empty; the filter popup writes a new range into that map and refetches, and onBackPressed
 * clears it. Location, battery and cell data collected here go into static fields, which the
 * static submitUnAssignLead reads when it posts an unassign request and then reopens this screen.
 * The order is fixed: an instance must have refreshed those statics before the submit call sends
 * them.
 */
package pritalor.msell.Lead;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadEnquiryActivity extends AppCompatActivity {

    RecyclerView canopyRetailerSaleReportRv;
    Context mCtx;
    /**
     * Static, so other classes can read it without an instance; each successful fetch replaces it
     * with the server's follow-up status list.
     */
    public static List<LeadGenerationModel.LeadFollowUpStatus> leadFollowUpStatusList = new ArrayList<>();
    public static List<ProductAndMoq> leadHistoryFollowup = new ArrayList<>();
    public static List<FollowUpArray> leadFollowUpArray = new ArrayList<>();
    /**
     * Shared device state, written by getLat_Long_Mcc_Mnc_Lac_Cellid and onResume and read by the
     * static submitUnAssignLead. Until an instance fills them they stay empty strings and 0.0.
     */
    static String geo_address = "", battery_status = "", gps_status = "",
            mcc_mnc_lac_cellId = "";
    static double lat = 0.0, lng = 0.0;
    DataBaseManipulate dm;
    GPSTracker gps;
    private ApiInterface apiInterface;
    private ProgressDialog mdialog;
    Calendar myCalendar = Calendar.getInstance();
    String userID = "", company_id = "";
    private SimpleDateFormat sdf;
    /**
     * Pinned to Locale.US, like sdf.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * No explicit locale, unlike the two formats above, so it formats with the device default; it
     * produces a year-month stamp only.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    Toolbar toolbar;
    TextView filterNameTv;
    List<LeadDatum> leadDatumList = new ArrayList<>();
    String from_date = "", to_date = "", current_month = "";
    /**
     * Holds the last chosen range under the keys from_date, to_date and filterName. Being static,
     * it outlives any one instance, so a recreated or resumed screen reuses the range. An empty
     * map means the default of today.
     */
    public static HashMap<String, String> filterMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_enquiry1);
        mCtx = LeadEnquiryActivity.this;
        dm = new DataBaseManipulate(this);
        gps = new GPSTracker(mCtx);
        toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.custom_title);
        userID = Constants.getPrefrence(mCtx, "User_id");
        company_id = dm.getCompanyId();
        toolbarTitle.setText("Lead Enquiry");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        filterNameTv = findViewById(R.id.filterNameTv);

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        getLat_Long_Mcc_Mnc_Lac_Cellid();


        canopyRetailerSaleReportRv = findViewById(R.id.canopyRetailerSaleReportRv);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -15);
        // Both ends default to today; a stored filter below overrides them.
        from_date = Validation.getDate();
        to_date = Validation.getDate();

        // restore the last chosen filter, if any
        if (!filterMap.isEmpty()) {
            // If filterName is absent or the label update throws, the dates read before the
            // failure are kept and the fetch still runs.
            try {

                from_date = filterMap.get("from_date");
                to_date = filterMap.get("to_date");
                filterNameTv.setText(filterMap.get("filterName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        leadEnquiryDataToShow(from_date, to_date);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // custom_menu is inflated as a whole, so the photo action is hidden here instead of being
        // left out of the resource.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        switch (item.getItemId()) {
            case R.id.action_filter:

                // The themed wrapper styles the popup, and anchoring it to the filter action view
                // makes it open beneath that icon.
                ContextThemeWrapper ctw = new ContextThemeWrapper(LeadEnquiryActivity.this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                popup.setOnMenuItemClickListener(item1 -> {

                    // Branches are chosen by comparing title text, so the titles in R.menu.popup
                    // must match these strings exactly. Any other title only updates the label and
                    // fetches nothing.
                    if (item1.getTitle().equals("Custom Date")) {

                        final BottomSheetDialog dialog = new BottomSheetDialog(LeadEnquiryActivity.this);
                        dialog.setContentView(R.layout.layout_custom_date);
                        dialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker = (DatePicker) dialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                        final DatePicker simpleDatePicker2 = (DatePicker) dialog.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                        Button submit = (Button) dialog.findViewById(R.id.submitBtn);
                        submit.setOnClickListener(view -> {

                            int day = simpleDatePicker.getDayOfMonth();
                            int month = simpleDatePicker.getMonth();
                            int year = simpleDatePicker.getYear();

                            Calendar calendar1 = Calendar.getInstance();
                            // DatePicker months are zero-based, as Calendar months are, so they
                            // pass through unchanged. The time of day stays at now, but sdf prints
                            // only the date.
                            calendar1.set(year, month, day);

                            from_date = sdf.format(calendar1.getTime());


                            int day2 = simpleDatePicker2.getDayOfMonth();
                            int month2 = simpleDatePicker2.getMonth();
                            int year2 = simpleDatePicker2.getYear();

                            Calendar calendar2 = Calendar.getInstance();

                            calendar2.set(year2, month2, day2);

                            to_date = sdf.format(calendar2.getTime());

                            // Stored so that onResume and any later instance restore this range
                            // instead of falling back to today.
                            filterMap.put("from_date", from_date);
                            filterMap.put("to_date", to_date);
                            filterMap.put("filterName", item1.getTitle().toString());

                            leadEnquiryDataToShow(from_date, to_date);
                            filterNameTv.setText(item1.getTitle());
                            dialog.dismiss();
                        });
                        dialog.show();

                    } else if (item1.getTitle().equals("Today")) {
                        filterNameTv.setText(item1.getTitle());

                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());

                        leadEnquiryDataToShow(from_date, to_date);

                    } else if (item1.getTitle().equals("Yesterday")) {
                        filterNameTv.setText(item1.getTitle());

                        // Both ends are yesterday, so the request covers a single day.
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();

                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());

                        leadEnquiryDataToShow(from_date, to_date);

                    } else if (item1.getTitle().equals("Last Week")) {
                        filterNameTv.setText(item1.getTitle());

                        // From is seven days before today and to is yesterday, so today is left
                        // out. If today is the 10th, the range runs from the 3rd to the 9th.
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.DAY_OF_YEAR, -7);
                        from_date = month_dateFormat.format(cal.getTime());
                        to_date = Validation.getYesterdayDateString();

                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());

                        leadEnquiryDataToShow(from_date, to_date);

                    } else if (item1.getTitle().equals("This Month")) {
                        filterNameTv.setText(item1.getTitle());

                        // If getFirstDay throws, from_date keeps its previous value while to_date
                        // still becomes today.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();
                        // The fetch is started before filterMap is updated; that is harmless
                        // because it uses the arguments, not the map.
                        leadEnquiryDataToShow(from_date, to_date);
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());

                    } else if (item1.getTitle().equals("Last Month")) {
                        filterNameTv.setText(item1.getTitle());

                        // Steps back one month. Calendar clamps the day, so the 31st goes to the
                        // 30th when the previous month has 30 days; the first and last day are
                        // then set explicitly.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(c.getTime());

                        c.set(Calendar.DATE, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(c.getTime());
                        // getActualMaximum respects month length and leap years, giving 28 or 29
                        // for February and 30 or 31 for the others.
                        int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                        c.set(Calendar.DATE, maxDate);
                        to_date = month_dateFormat.format(c.getTime());

                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());

                        leadEnquiryDataToShow(from_date, to_date);

                    } else {
                        filterNameTv.setText(item1.getTitle());
                    }

                    return false;

                });
                popup.show();

                return true;
            // Routed through onBackPressed so the stored filter is cleared, just as with the
            // system back key.
            case android.R.id.home:

                onBackPressed();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void leadEnquiryDataToShow(String fromDate, String toDate) {

        // A new progress dialog is built on each call and dismissed on every response and failure
        // branch.
        ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // The Retrofit client is built on each call from the base URL stored in the local
        // database.
        apiInterface = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        Log.d("userid", userID);
        apiInterface.getLeadEnquiry(userID, company_id, fromDate, toDate).enqueue(new Callback<LeadGenerationModel>() {
            @Override
            public void onResponse(Call<LeadGenerationModel> call, Response<LeadGenerationModel> response) {

                // Only HTTP 200 is parsed; any other status gets the generic error toast.
                if (response.code() == 200) {

                    LeadGenerationModel leadGenerationModel = response.body();


                    // A false response flag means no data, so the list keeps whatever it showed
                    // before.
                    if (leadGenerationModel.getResponse()) {
                        dialog.dismiss();
                        // The old list is emptied and then replaced by the server's list; a new
                        // adapter and layout manager are set each time, so the RecyclerView is
                        // rebuilt.
                        leadDatumList.clear();
                        leadDatumList = leadGenerationModel.getLeadData();
                        // Refreshes the shared static status list together with the lead data.
                        leadFollowUpStatusList = leadGenerationModel.getLeadFollowUpStatus();
                        LeadEnquiryAdapter leadEnquiryAdapter = new LeadEnquiryAdapter(LeadEnquiryActivity.this, leadDatumList);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mCtx);
                        canopyRetailerSaleReportRv.setLayoutManager(layoutManager);
                        canopyRetailerSaleReportRv.setAdapter(leadEnquiryAdapter);
                        leadEnquiryAdapter.notifyDataSetChanged();


                    } else {
                        dialog.dismiss();
                        Constants.customToast(LeadEnquiryActivity.this, "Data not Found", 1);

                    }
                } else {
                    dialog.dismiss();
                    Constants.customToast(LeadEnquiryActivity.this, "Something went wrong", 1);
                }

            }

            @Override
            public void onFailure(Call<LeadGenerationModel> call, Throwable t) {
                dialog.dismiss();
                Constants.customToast(LeadEnquiryActivity.this, "Something went wrong", 1);
            }
        });
    }


    /**
     * Refreshes the shared static cell, location and address fields. The cell helper returns the
     * string "false" when it finds no SIM, and that value is still stored and sent.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mCtx);

        if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            // Coordinates are zeroed and the address cleared only when all three flags are false;
            // if any one is true, the tracker's current values are used.
            if (!gps.canGetLocation && !gps.isGPSEnabled && !gps.isNetworkEnabled) {
                lat = 0.0;
                lng = 0.0;
                geo_address = "";

            } else {

                lat = gps.getLatitude();
                lng = gps.getLongitude();
                geo_address = Constants.showLocationString(lat, lng, LeadEnquiryActivity.this);
                Log.d("lat_lng:", lat + "," + lng + "    " + geo_address);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the shared device state each time the screen returns, so a later unassign
        // sends current values.
        getLat_Long_Mcc_Mnc_Lac_Cellid();

        // Repeats the onCreate restore; on first launch both methods run, so the list is requested
        // twice.
        from_date = Validation.getDate();
        to_date = Validation.getDate();

        if (!filterMap.isEmpty()) {
            try {

                from_date = filterMap.get("from_date");
                to_date = filterMap.get("to_date");
                filterNameTv.setText(filterMap.get("filterName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        leadEnquiryDataToShow(from_date, to_date);

        // Warns when the device's automatic date and time setting is off.
        if (!Variables.isTimeAutomatic(mCtx))
            Variables.dialogAutomaticDateTime(mCtx);


        gpsEnabledCheck();

        // Stored as a string because the unassign request sends it as text.
        battery_status = "" + Constants.getBatteryPercentage(mCtx);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // gps_status is "1" when the GPS provider is disabled and "0" when it is enabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();

        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Yes opens the system location settings, and
     * onResume checks again on return; No closes the dialog and finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();

                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        // Clearing filterMap here makes the next launch start from today. The custom transition
        // must follow finish to replace the default exit animation.
        LeadEnquiryActivity.this.finish();
        filterMap.clear();

        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

    }


    /**
     * Static so it can be called with any Context, without an instance. It reads the location and
     * device fields last filled by an instance, posts the unassign request, and on success reopens
     * the list screen.
     */
    public static void submitUnAssignLead(Context context, String leadId, String remarks) {

        DataBaseManipulate dm = new DataBaseManipulate(context);
        String userID = Constants.getPrefrence(context, "User_id");
        String company_id = dm.getCompanyId();
        Log.d("submitUnAssignLead", userID + "  " + company_id + "__" + leadId + "__" + remarks);

        ACProgressFlower mdialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                .build();
        mdialog.show();
        String base_url = dm.getBaseUrl();

        // A missing base URL stops the call before any request, with a prompt to update data.
        if (base_url == null) {
            mdialog.dismiss();
            Constants.customToast(context, "Please update data", 1);
            return;
        }
        ApiInterface apiInterface = ApiClient.getBaseClient(base_url
        ).create(ApiInterface.class);
        // Coordinates are joined as "lat,lng"; without a location fix this is "0.0,0.0".
        apiInterface.unAssignLead(userID, company_id, remarks, geo_address, battery_status,
                lat + "," + lng, mcc_mnc_lac_cellId, leadId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        mdialog.dismiss();
                        JsonObject jsonObject = response.body();
                        // The body must contain a boolean "response" and a string "message"; a
                        // null body or a missing key throws and lands in the catch below.
                        boolean responce = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        if (responce) {

                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // LeadEnquiryActivity, so the list screen is shown again and reloads.
                            Constants.customToast(context, message, 0);
                            context.startActivity(new Intent(context, LeadEnquiryActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else {
                            // The server's own message is shown with toast type 2 when it declines
                            // the request.
                            Constants.customToast(context, message, 2);
                        }

                    } else {
                        mdialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }

                } catch (Exception e) {
                    // Covers a null body, missing keys or a wrong value type; the dialog is
                    // dismissed and a generic toast shown.
                    e.printStackTrace();
                    mdialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mdialog.dismiss();
                Constants.customToast(context, "Something went wrong !", 1);
            }
        });
    }
}
