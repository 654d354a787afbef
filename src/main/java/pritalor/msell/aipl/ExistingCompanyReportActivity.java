/*
 * Shows a date-filtered list of report rows fetched from the server for the logged-in user and
 * company. On start it loads a single-day range from Validation.getDate(). After that, the toolbar
 * filter popup recomputes from_date and to_date, records them with the filter label in the static
 * filterMap, and calls getData again. getData sends the range through Retrofit and turns each
 * element of the response's data array into an ExistingCompanyReportModel, with JSON nulls made
 * into empty strings, then binds the static arrayList to a fresh adapter. Because arrayList is
 * static, ExistingCompanyReportActivityDetails reads its rows straight from the most recent
 * successful load.
 */
package pritalor.msell.aipl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ExistingCompanyReportActivity extends AppCompatActivity {
    Context context;
    DataBaseManipulate db;
    RecyclerView recyclerView;
    TextView filterNameTv;

    /**
     * Static, so it outlives this activity instance and ExistingCompanyReportActivityDetails can
     * read it directly. It is cleared and refilled only when a load returns a non-empty data
     * array; any other outcome leaves the previous rows in place.
     */
    public static ArrayList<ExistingCompanyReportModel> arrayList = new ArrayList<>();
    /**
     * Holds the last applied filter under the keys from_date, to_date and filterName. Every named
     * popup branch writes all three; the fallback branch writes none, and Custom Date writes only
     * when its submit button is pressed.
     */
    public static HashMap<String, String> filterMap = new HashMap<String, String>();

    /**
     * from_date and to_date keep the range last requested, but getData takes them as arguments
     * rather than reading these fields. user_id and company_id are reloaded from preferences on
     * every getData call.
     */
    String user_id = "", company_id = "", from_date = "", to_date = "";
    /**
     * Yields full day strings such as 2-digit month and day; used by the Last Week and Last Month
     * branches. The yyyy-MM format below feeds current_month only.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Written only by the Last Month branch, in yyyy-MM form.
     */
    String current_month = "";

    /**
     * The layout must be set before initData, because initData looks views up by id and
     * findViewById finds nothing before setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_company_report);
        initData();
    }

    private void initData() {
        // Assigned first because the database helper, getData, the dialogs and the toasts all use
        // it.
        context = this;
        // Supplies the base URL that getData reads for every request.
        db = new DataBaseManipulate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar4);
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        toolbar.setTitle("Existing Company Report");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Both ends come from the same Validation.getDate() call that the Today filter uses, so
        // the first screen matches choosing Today, though filterNameTv is not set here. An
        // exception is only printed, which leaves the list empty.
        try {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            getData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the shared custom_menu and hides the photo action, so the filter action that
     * onOptionsItemSelected handles stays visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);

        MenuItem filter = menu.findItem(R.id.action_add_photo);
        filter.setVisible(false);
        return true;
    }

    /**
     * Home acts as back, the filter action opens a popup under its toolbar view, and every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_filter) {
            // The themed wrapper applies the PopupMenu style to the popup; the anchor is found by
            // the filter item's id.
            final Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
            popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
            // Branches compare the visible title text literally, so these strings must match the
            // titles in R.menu.popup exactly. A title that matches none only updates the label and
            // does not reload.
            popup.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getTitle().equals("Custom Date")) {
                    // The sheet holds two pickers, start first and end second. Nothing is applied
                    // until submit, and tapping outside does not dismiss it.
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                    bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    final DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                    final DatePicker simpleDatePicker3 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                    Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

                    submitBtn.setOnClickListener(view -> {
                        // DatePicker months are zero-based, as Calendar.set expects, so the value
                        // passes straight through: picking the third month gives 2, which formats
                        // as -03-.
                        int day = simpleDatePicker2.getDayOfMonth();
                        int month = simpleDatePicker2.getMonth();
                        int year = simpleDatePicker2.getYear();

                        // The Calendar keeps the current time of day, but only the date part is
                        // formatted, so that part has no effect on the result.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, day);

                        SimpleDateFormat dateFormat =
                                new SimpleDateFormat("yyyy-MM-dd");
                        from_date = dateFormat.format(calendar.getTime());

                        int day1 = simpleDatePicker3.getDayOfMonth();
                        int month1 = simpleDatePicker3.getMonth();
                        int year1 = simpleDatePicker3.getYear();

                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(year1, month1, day1);

                        SimpleDateFormat dateFormat1 =
                                new SimpleDateFormat("yyyy-MM-dd");
                        to_date = dateFormat1.format(calendar1.getTime());

                        // The two pickers are read independently, so the range is stored and sent
                        // exactly as picked.
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", menuItem.getTitle().toString());
                        getData(from_date, to_date);
                        filterNameTv.setText(menuItem.getTitle());

                        // Closed only after getData has started, so its progress dialog is already
                        // showing.
                        bottomSheetDialog.dismiss();
                    });

                    bottomSheetDialog.show();
                } else if (menuItem.getTitle().equals("Today")) {
                    // Single-day range from Validation.getDate(), the same values as the startup
                    // load.
                    filterNameTv.setText(menuItem.getTitle());
                    from_date = Validation.getDate();
                    to_date = Validation.getDate();
                    filterMap.put("from_date", from_date);
                    filterMap.put("to_date", to_date);
                    filterMap.put("filterName", menuItem.getTitle().toString());
                    getData(from_date, to_date);
                } else if (menuItem.getTitle().equals("Yesterday")) {
                    // Both ends come from getYesterdayDateString, giving a single-day range one
                    // day back.
                    filterNameTv.setText(menuItem.getTitle());
                    from_date = Validation.getYesterdayDateString();
                    to_date = Validation.getYesterdayDateString();
                    filterMap.put("from_date", from_date);
                    filterMap.put("to_date", to_date);
                    filterMap.put("filterName", menuItem.getTitle().toString());
                    getData(from_date, to_date);
                } else if (menuItem.getTitle().equals("Last Week")) {
                    filterNameTv.setText(menuItem.getTitle());
                    // from is seven days before today and to is yesterday, so the range covers the
                    // seven days before today. For example, if today is day 10 of a month, it runs
                    // from day 3 to day 9.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, -7);
                    String lastWeek = month_dateFormat.format(calendar.getTime());
                    from_date = lastWeek;
                    to_date = Validation.getYesterdayDateString();
                    filterMap.put("from_date", from_date);
                    filterMap.put("to_date", to_date);
                    filterMap.put("filterName", menuItem.getTitle().toString());
                    getData(from_date, to_date);
                } else if (menuItem.getTitle().equals("This Month")) {
                    filterNameTv.setText(menuItem.getTitle());
                    // If getFirstDay throws, from_date keeps its previous value while to_date
                    // still becomes today.
                    try {
                        from_date = Validation.getFirstDay(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    to_date = Validation.getDate();
                    // Here getData runs before filterMap is updated, unlike the other branches.
                    // The request uses its arguments, so this order does not change what is
                    // fetched.
                    getData(from_date, to_date);
                    filterMap.put("from_date", from_date);
                    filterMap.put("to_date", to_date);
                    filterMap.put("filterName", menuItem.getTitle().toString());
                } else if (menuItem.getTitle().equals("Last Month")) {
                    filterNameTv.setText(menuItem.getTitle());
                    // add(MONTH, -1) moves to the same day of the previous month and clamps it if
                    // that month is shorter. The day is then set to the actual minimum and maximum
                    // to get the first and last day. Example: on the 31st of a month whose
                    // previous month has 30 days, the calendar lands on the 30th, giving from =
                    // day 1 and to = day 30 of that month.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    current_month = dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                    from_date = month_dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    to_date = month_dateFormat.format(calendar.getTime());
                    filterMap.put("from_date", from_date);
                    filterMap.put("to_date", to_date);
                    filterMap.put("filterName", menuItem.getTitle().toString());
                    getData(from_date, to_date);
                } else {
                    // Fallback for any other title: the label changes, but there is no reload and
                    // filterMap is untouched.
                    filterNameTv.setText(menuItem.getTitle());
                }
                return false;
            });
            popup.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a blocking progress dialog, builds a Retrofit service for the stored base URL and
     * enqueues the report request. The callbacks run later, and every branch in them dismisses the
     * dialog. The parameters shadow the fields, so the request always uses the passed range.
     */
    private void getData(String from_date, String to_date) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // Not cancelable, so the screen stays blocked until a callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait Loading Data.....");
        progressDialog.show();
        // The base URL is read from the local database on each call, so a changed value takes
        // effect on the next load.
        String BASE_URL = db.getBaseUrl();
        Retrofit retrofit = ApiClient.getBaseClient(BASE_URL);
        final ApiInterface apiService = retrofit.create(ApiInterface.class);
        // Both preference values are read fresh each time, so a different login is picked up
        // without restarting the screen.
        user_id = Constants.getPrefrence(context, "User_id");
        company_id = Constants.getPrefrence(context, "Login_company_id");

        // Along with the user, company and range, the action name and the trailing "2" are sent as
        // fixed values.
        Call<JsonObject> call = apiService.getExistingCompanyReportData(
                "get_meeting_working_report", user_id, company_id, from_date, to_date, "2");
        // enqueue runs the request asynchronously, and on Android Retrofit delivers these
        // callbacks on the main thread, which is why they can touch views directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only HTTP 200 is parsed. Any other status hides the list and shows the same No
                // Data Found toast as an empty result.
                if (response.code() == 200) {
                    // The body must carry a boolean "response" and a "data" array. The array is
                    // read only when the flag is true.
                    JsonObject result = response.body();
                    boolean isSuccess = result.get("response").getAsBoolean();
                    JsonArray jsonArray = isSuccess ? result.get("data").getAsJsonArray() : null;
                    if (isSuccess) {
                        if (jsonArray.size() != 0 && jsonArray != null) {
                            // The shared list is cleared only here, once a non-empty array has
                            // arrived. An empty, false or failed response therefore keeps the
                            // previous rows in arrayList for other screens.
                            arrayList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Every field follows the same rule: a JSON null becomes an empty
                                // string, and anything else is read with getAsString and trimmed.
                                // For example, " 12 " becomes "12", and a JSON number becomes its
                                // string form.
                                String id = jsonArray.get(i).getAsJsonObject().get("id")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("id").getAsString()
                                                .trim();
                                String existing_company_id =
                                        jsonArray.get(i).getAsJsonObject().get("existing_company_id")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("existing_company_id").getAsString()
                                                        .trim();
                                // This local company_id shadows the field that holds the login
                                // company; inside the loop it is the row's own value.
                                String company_id =
                                        jsonArray.get(i).getAsJsonObject().get("company_id")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("company_id").getAsString().trim();
                                String order_id =
                                        jsonArray.get(i).getAsJsonObject().get("order_id")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("order_id").getAsString().trim();
                                String lat = jsonArray.get(i).getAsJsonObject().get("lat")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("lat").getAsString()
                                                .trim();
                                String lng = jsonArray.get(i).getAsJsonObject().get("lng")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("lng").getAsString()
                                                .trim();
                                String location = jsonArray.get(i).getAsJsonObject()
                                        .get("location").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("location")
                                                .getAsString().trim();
                                String battery_status = jsonArray.get(i).getAsJsonObject()
                                        .get("battery_status").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("battery_status")
                                                .getAsString().trim();
                                String gps_status =
                                        jsonArray.get(i).getAsJsonObject().get("gps_status")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("gps_status").getAsString().trim();
                                // Stored in the model through setMcc_mnc.
                                String mcc_mnc_lac_cellid = jsonArray.get(i).getAsJsonObject()
                                        .get("mcc_mnc_lac_cellid").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject()
                                                .get("mcc_mnc_lac_cellid").getAsString().trim();
                                String date = jsonArray.get(i).getAsJsonObject().get("date")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("date").getAsString()
                                                .trim();
                                String time = jsonArray.get(i).getAsJsonObject().get("time")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("time").getAsString()
                                                .trim();
                                String date_time = jsonArray.get(i).getAsJsonObject()
                                        .get("date_time").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("date_time")
                                                .getAsString().trim();
                                // This local user_id shadows the field read from preferences; the
                                // model gets the row's own value.
                                String user_id =
                                        jsonArray.get(i).getAsJsonObject().get("user_id")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject().get("user_id")
                                                        .getAsString().trim();
                                String company_name =
                                        jsonArray.get(i).getAsJsonObject().get("company_name")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("company_name").getAsString().trim();
                                String company_address = jsonArray.get(i).getAsJsonObject()
                                        .get("company_address").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("company_address")
                                                .getAsString().trim();
                                String company_city =
                                        jsonArray.get(i).getAsJsonObject().get("company_city")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("company_city").getAsString().trim();
                                String company_state =
                                        jsonArray.get(i).getAsJsonObject().get("company_state")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("company_state").getAsString().trim();
                                String company_contact_person =
                                        jsonArray.get(i).getAsJsonObject()
                                                .get("company_contact_person").isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("company_contact_person").getAsString()
                                                        .trim();
                                String designation = jsonArray.get(i).getAsJsonObject()
                                        .get("designation").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("designation")
                                                .getAsString().trim();
                                // Stored in the model through setPhone_no.
                                String ph_no = jsonArray.get(i).getAsJsonObject().get("ph_no")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("ph_no").getAsString()
                                                .trim();
                                String email_id =
                                        jsonArray.get(i).getAsJsonObject().get("email_id")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("email_id").getAsString().trim();
                                String _follow_up_status_id = jsonArray.get(i).getAsJsonObject()
                                        .get("_follow_up_status_id").isJsonNull()
                                        ? ""
                                        : jsonArray.get(i).getAsJsonObject()
                                                .get("_follow_up_status_id").getAsString().trim();
                                String _follow_up_status_details_id =
                                        jsonArray.get(i).getAsJsonObject()
                                                .get("_follow_up_status_details_id").isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("_follow_up_status_details_id")
                                                        .getAsString().trim();
                                String _follow_up_status_details_details_id =
                                        jsonArray.get(i).getAsJsonObject()
                                                .get("_follow_up_status_details_details_id")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("_follow_up_status_details_details_id")
                                                        .getAsString().trim();
                                String _customer_feedback_id =
                                        jsonArray.get(i).getAsJsonObject()
                                                .get("_customer_feedback_id").isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("_customer_feedback_id").getAsString()
                                                        .trim();
                                String _refrence_type_id =
                                        jsonArray.get(i).getAsJsonObject()
                                                .get("_refrence_type_id").isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("_refrence_type_id").getAsString()
                                                        .trim();
                                String _type_of_costumer_id =
                                        jsonArray.get(i).getAsJsonObject()
                                                .get("_type_of_costumer_id").isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("_type_of_costumer_id").getAsString()
                                                        .trim();
                                String city_id = jsonArray.get(i).getAsJsonObject().get("city_id")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("city_id")
                                                .getAsString().trim();
                                String state_id = jsonArray.get(i).getAsJsonObject().get("state_id")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("state_id")
                                                .getAsString().trim();
                                String remarks = jsonArray.get(i).getAsJsonObject().get("remarks")
                                        .isJsonNull() ? ""
                                        : jsonArray.get(i).getAsJsonObject().get("remarks")
                                                .getAsString().trim();
                                String follow_up_date =
                                        jsonArray.get(i).getAsJsonObject().get("follow_up_date")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("follow_up_date").getAsString().trim();
                                String server_date_time =
                                        jsonArray.get(i).getAsJsonObject().get("server_date_time")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("server_date_time").getAsString()
                                                        .trim();
                                String image_name =
                                        jsonArray.get(i).getAsJsonObject().get("image_name")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("image_name").getAsString().trim();
                                String updated_at =
                                        jsonArray.get(i).getAsJsonObject().get("updated_at")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("updated_at").getAsString().trim();
                                String order_status =
                                        jsonArray.get(i).getAsJsonObject().get("order_status")
                                                .isJsonNull()
                                                ? ""
                                                : jsonArray.get(i).getAsJsonObject()
                                                        .get("order_status").getAsString().trim();
                                // One model per array element in server order, so list positions
                                // match the data array indices.
                                ExistingCompanyReportModel existingCompanyReportModel =
                                        new ExistingCompanyReportModel();
                                existingCompanyReportModel.setId(id);
                                existingCompanyReportModel.setExisting_company_id(
                                        existing_company_id);
                                existingCompanyReportModel.setCompanyId(company_id);
                                existingCompanyReportModel.setOrder_id(order_id);
                                existingCompanyReportModel.setLat(lat);
                                existingCompanyReportModel.setLng(lng);
                                existingCompanyReportModel.setLocation(location);
                                existingCompanyReportModel.setBattery_status(battery_status);
                                existingCompanyReportModel.setGps_status(gps_status);
                                existingCompanyReportModel.setMcc_mnc(mcc_mnc_lac_cellid);
                                existingCompanyReportModel.setDate(date);
                                existingCompanyReportModel.setTime(time);
                                existingCompanyReportModel.setDate_time(date_time);
                                existingCompanyReportModel.setUser_id(user_id);
                                existingCompanyReportModel.setCompany_name(company_name);
                                existingCompanyReportModel.setCompany_address(company_address);
                                existingCompanyReportModel.setCompany_city(company_city);
                                existingCompanyReportModel.setCompany_state(company_state);
                                existingCompanyReportModel.setCompany_contact_person(
                                        company_contact_person);
                                existingCompanyReportModel.setDesignation(designation);
                                existingCompanyReportModel.setPhone_no(ph_no);
                                existingCompanyReportModel.setEmail_id(email_id);
                                existingCompanyReportModel.set_follow_up_status_id(
                                        _follow_up_status_id);
                                existingCompanyReportModel.set_follow_up_status_details_id(
                                        _follow_up_status_details_id);
                                existingCompanyReportModel.set_follow_up_status_details_details_id(
                                        _follow_up_status_details_details_id);
                                existingCompanyReportModel.set_customer_feedback_id(
                                        _customer_feedback_id);
                                existingCompanyReportModel.set_refrence_type_id(
                                        _refrence_type_id);
                                existingCompanyReportModel.set_type_of_costumer_id(
                                        _type_of_costumer_id);
                                existingCompanyReportModel.setCity_id(city_id);
                                existingCompanyReportModel.setState_id(state_id);
                                existingCompanyReportModel.setRemarks(remarks);
                                existingCompanyReportModel.setFollow_up_date(follow_up_date);
                                existingCompanyReportModel.setServer_date_time(server_date_time);
                                existingCompanyReportModel.setImage_name(image_name);
                                existingCompanyReportModel.setUpdated_at(updated_at);
                                existingCompanyReportModel.setOrder_status(order_status);

                                arrayList.add(existingCompanyReportModel);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            progressDialog.dismiss();
                            Constants.customToast(context, "No Data Found", 1);
                            return;
                        }
                        // Reached only after the loop has filled the list. Each successful load
                        // attaches a new adapter and layout manager rather than updating the
                        // existing adapter.
                        recyclerView.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        ExistingCompanyReportAdapter adapter =
                                new ExistingCompanyReportAdapter(context, arrayList);
                        RecyclerView.LayoutManager mLayoutManager =
                                new LinearLayoutManager(context);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // A false response flag is shown the same way as an empty array, but here
                        // the previous list contents are kept.
                        recyclerView.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    progressDialog.dismiss();
                    Constants.customToast(context, "No Data Found", 1);
                }
            }

            // Retrofit calls this for network errors and for responses it cannot convert. The list
            // is hidden and the dialog dismissed, just as in the other error paths.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                recyclerView.setVisibility(View.GONE);
                progressDialog.dismiss();
                t.printStackTrace();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }
}
