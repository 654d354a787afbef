/*
 * Shows a report of prospect meeting entries for the logged-in user and company over a date range
 * picked from a toolbar filter. On creation the range is today; each filter choice sets from_date
 * and to_date, stores them with the filter label in the static filterMap, and calls getData.
 * getData fetches rows from the server through Retrofit, turns each JSON row into a
 * ProspectMeetingReportModel in the static arrayList, and binds that list to the RecyclerView
 * through a new adapter. Dates travel as yyyy-MM-dd strings from the filters to the request.
 */
package pritalor.msell.aipl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Activity that owns the filter popup, the progress dialog and the list; all of its state is
 * replaced on each filter choice and each server reply.
 */
public class ProspectMeetingFormReport extends AppCompatActivity {
    /**
     * Set in initData; getData needs it for the dialog, the preference reads and the adapter, so
     * initData must run before any request.
     */
    Context context;

    TextView filterNameTv;

    /**
     * Both ids are read again from preferences on every getData call, so a change in the stored
     * login is picked up on the next request.
     */
    String user_id = "";
    String company_id = "";
    DataBaseManipulate db;
    /**
     * from_date and to_date hold the range of the latest request; the filter branches overwrite
     * them before they call getData.
     */
    String from_date = "";
    String to_date = "";
    /**
     * Written only by the Last Month branch, as a yyyy-MM string.
     */
    String current_month = "";
    RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance of this screen; a successful reply clears and
     * refills it, and the adapter gets this same list, not a copy.
     */
    public static ArrayList<ProspectMeetingReportModel> arrayList = new ArrayList<>();
    /**
     * Static map of the latest filter, under the keys from_date, to_date and filterName; only the
     * popup branches that request data write it.
     */
    public static HashMap<String, String> filterMap = new HashMap<>();

    /**
     * Pattern is a full yyyy-MM-dd day, used for the Last Week and Last Month bounds.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pattern is year and month only, used for current_month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * The layout must be set before initData, because initData looks views up by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prospect_meeting_form_report);

        initData();
    }

    private void initData() {
        // getData and the popup code use this field rather than this, so it is set before anything
        // else.
        context = ProspectMeetingFormReport.this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar4);
        filterNameTv = findViewById(R.id.filterNameTv);
        toolbar.setTitle("Meeting With Prospect Report");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        // Makes the toolbar the action bar, so onCreateOptionsMenu and onOptionsItemSelected act
        // on it.
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recycler_view);

        // The first load covers today only; filterNameTv and filterMap are left unset until the
        // user picks a filter. Any exception here is only logged.
        try {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            getData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu resource is shared, so the photo item is hidden here for this screen.
        inflater.inflate(R.menu.custom_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_add_photo);
        menuItem.setVisible(false);

        // Returning true makes the inflated menu appear.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The themed wrapper gives the popup the PopupMenu style; the popup is anchored
                // under the filter action view.
                ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                // Items are matched by their shown title text, so renaming a title in the popup
                // menu resource silently sends it to the last else branch.
                popup.setOnMenuItemClickListener(item1 -> {

                    if (item1.getTitle().equals("Custom Date")) {
                        // Custom Date asks for both ends in a bottom sheet; nothing is fetched
                        // until the submit button is pressed, and tapping outside does not close
                        // it.
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker1 = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                        final Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

                        // DatePicker months are zero-based like Calendar months, so the values go
                        // into Calendar.set unchanged; the current time of day kept by getInstance
                        // is dropped by the day-only format.
                        submitBtn.setOnClickListener(v -> {

                            int day1 = simpleDatePicker1.getDayOfMonth();
                            int month1 = simpleDatePicker1.getMonth();
                            int year1 = simpleDatePicker1.getYear();
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(year1, month1, day1);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            from_date = simpleDateFormat.format(calendar1.getTime());

                            int day2 = simpleDatePicker2.getDayOfMonth();
                            int month2 = simpleDatePicker2.getMonth();
                            int year2 = simpleDatePicker2.getYear();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(year2, month2, day2);
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            // The two pickers are read separately, so the range is sent in the
                            // order picked, with no check that from_date comes first.
                            to_date = simpleDateFormat1.format(calendar2.getTime());
                            filterMap.put("from_date", from_date);
                            filterMap.put("to_date", to_date);
                            filterMap.put("filterName", item1.getTitle().toString());

                            // The label is set after the request starts; the reply arrives later
                            // on the callback.
                            getData(from_date, to_date);
                            filterNameTv.setText(item1.getTitle());

                            bottomSheetDialog.dismiss();
                        });
                        bottomSheetDialog.show();
                    } else if (item1.getTitle().equals("Today")) {
                        filterNameTv.setText(item1.getTitle());
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());
                        getData(from_date, to_date);
                    } else if (item1.getTitle().equals("Yesterday")) {
                        filterNameTv.setText(item1.getTitle());
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());
                        getData(from_date, to_date);
                    } else if (item1.getTitle().equals("Last Week")) {
                        filterNameTv.setText(item1.getTitle());
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, -7);
                        from_date = month_dateFormat.format(calendar.getTime());
                        to_date = Validation.getYesterdayDateString();
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());
                        getData(from_date, to_date);

                    } else if (item1.getTitle().equals("This Month")) {
                        filterNameTv.setText(item1.getTitle());
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        to_date = Validation.getDate();
                        // Here the request starts before filterMap is updated; both use the same
                        // from_date and to_date, so the result is the same.
                        getData(from_date, to_date);
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());

                    } else if (item1.getTitle().equals("Last Month")) {
                        filterNameTv.setText(item1.getTitle());

                        Calendar calendar = Calendar.getInstance();
                        // Stepping back one month first clamps the day if needed; run on day 31
                        // after a 30-day month, the day becomes 30, then the min and max set it to
                        // 1 and 30, giving the full previous month.
                        calendar.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(calendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(calendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(calendar.getTime());
                        filterMap.put("from_date", from_date);
                        filterMap.put("to_date", to_date);
                        filterMap.put("filterName", item1.getTitle().toString());
                        getData(from_date, to_date);

                    } else {
                        filterNameTv.setText(item1.getTitle());
                    }
                    // The listener returns false for every item, after the chosen branch has run.
                    return false;
                });

                popup.show();
                return true;
            // The home button acts like the back button and closes this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a blocking dialog, builds a Retrofit client from the base URL stored in the local
     * database, and sends the range with the stored user and company ids; the reply is handled on
     * the callbacks below, which dismiss the dialog on every path.
     */
    private void getData(String fr_date, String t_date) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Please Wait Loading Data.....");
        dialog.show();
        String baseURL = db.getBaseUrl();
        user_id = Constants.getPrefrence(context, "User_id");
        company_id = Constants.getPrefrence(context, "Login_company_id");
        ApiInterface apiInterface = ApiClient.getBaseClient(baseURL).create(ApiInterface.class);
        // The action name and the trailing "1" are passed as fixed values; only the two dates
        // change between calls.
        Call<JsonObject> userDataCall = apiInterface.getExistingCompanyReportData("get_meeting_working_report", user_id, company_id, fr_date, t_date, "1");
        // enqueue is asynchronous, so this method returns at once and the list changes only when a
        // callback runs.
        userDataCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any status other than 200 is shown the same way as an empty result.
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    // The "data" array is read only when the response flag is true.
                    boolean res = jsonObject.get("response").getAsBoolean();
                    // A false flag leaves jsonArray null, and the else branch below handles that
                    // case.
                    JsonArray jsonArray = res ? jsonObject.get("data").getAsJsonArray() : null;
                    if (res) {
                        // When the array is empty, the code after this if/else still runs, so the
                        // list ends up visible with a new adapter holding no rows, after the
                        // toast.
                        if (jsonArray.size() == 0 || jsonArray == null) {
                            // Drop rows of the previous query so they are not shown again below
                            arrayList.clear();
                            recyclerView.setVisibility(View.GONE);
                            dialog.dismiss();
                            Constants.customToast(context, "No Data Found", 1);
                        } else {
                            // Cleared before filling, so rows from an earlier range do not mix
                            // with the new ones.
                            arrayList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each listed key is read from every row; a JSON null becomes an
                                // empty string and any other value is taken as a trimmed string.
                                String id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString().trim();
                                String order_id = jsonArray.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("order_id").getAsString().trim();
                                String latitude = jsonArray.get(i).getAsJsonObject().get("latitude").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("latitude").getAsString().trim();
                                String longitude = jsonArray.get(i).getAsJsonObject().get("longitude").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("longitude").getAsString().trim();
                                String location = jsonArray.get(i).getAsJsonObject().get("location").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("location").getAsString().trim();
                                String battery_status = jsonArray.get(i).getAsJsonObject().get("battery_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("battery_status").getAsString().trim();
                                String gps_status = jsonArray.get(i).getAsJsonObject().get("gps_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("gps_status").getAsString().trim();
                                String mcc_mncc = jsonArray.get(i).getAsJsonObject().get("mcc_mncc").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("mcc_mncc").getAsString().trim();
                                String cur_date = jsonArray.get(i).getAsJsonObject().get("cur_date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("cur_date").getAsString().trim();
                                String cur_time = jsonArray.get(i).getAsJsonObject().get("cur_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("cur_time").getAsString().trim();
                                String company_name = jsonArray.get(i).getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_name").getAsString().trim();
                                String company_address = jsonArray.get(i).getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_address").getAsString().trim();
                                String company_city = jsonArray.get(i).getAsJsonObject().get("company_city").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_city").getAsString().trim();
                                String company_state = jsonArray.get(i).getAsJsonObject().get("company_state").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_state").getAsString().trim();
                                String company_contact_person_name = jsonArray.get(i).getAsJsonObject().get("company_contact_person_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_contact_person_name").getAsString().trim();
                                String contact_person_designation = jsonArray.get(i).getAsJsonObject().get("contact_person_designation").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("contact_person_designation").getAsString().trim();
                                String phone_number = jsonArray.get(i).getAsJsonObject().get("phone_number").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("phone_number").getAsString().trim();
                                String email = jsonArray.get(i).getAsJsonObject().get("email").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("email").getAsString().trim();
                                String customer_feedback_id = jsonArray.get(i).getAsJsonObject().get("customer_feedback_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("customer_feedback_id").getAsString().trim();
                                String customer_type_id = jsonArray.get(i).getAsJsonObject().get("customer_type_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("customer_type_id").getAsString().trim();
                                String city_id = jsonArray.get(i).getAsJsonObject().get("city_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("city_id").getAsString().trim();
                                String state_id = jsonArray.get(i).getAsJsonObject().get("state_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("state_id").getAsString().trim();
                                String remark = jsonArray.get(i).getAsJsonObject().get("remark").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("remark").getAsString().trim();
                                String follow_up_date = jsonArray.get(i).getAsJsonObject().get("follow_up_date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("follow_up_date").getAsString().trim();
                                String server_date_time = jsonArray.get(i).getAsJsonObject().get("server_date_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("server_date_time").getAsString().trim();
                                String image_name = jsonArray.get(i).getAsJsonObject().get("image_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("image_name").getAsString().trim();
                                String alternate_mobile_no = jsonArray.get(i).getAsJsonObject().get("alternate_mobile_no").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("alternate_mobile_no").getAsString().trim();
                                String lead_type = jsonArray.get(i).getAsJsonObject().get("lead_type").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("lead_type").getAsString().trim();
                                String type_of_business_id = jsonArray.get(i).getAsJsonObject().get("type_of_business_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("type_of_business_id").getAsString().trim();
                                String type_of_industry_id = jsonArray.get(i).getAsJsonObject().get("type_of_industry_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("type_of_industry_id").getAsString().trim();
                                String order_status = jsonArray.get(i).getAsJsonObject().get("order_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("order_status").getAsString().trim();
                                ProspectMeetingReportModel model = new ProspectMeetingReportModel();
                                model.setId(id);
                                model.setOrder_id(order_id);
                                model.setLatitude(latitude);
                                model.setLongitude(longitude);
                                model.setLocation(location);
                                model.setBattery_status(battery_status);
                                model.setGps_status(gps_status);
                                model.setMcc(mcc_mncc);
                                model.setCur_date(cur_date);
                                model.setCur_time(cur_time);
                                // The user id comes from the stored login, not from the row.
                                model.setUser_id(user_id);
                                model.setCompanyName(company_name);
                                model.setCompanyAddress(company_address);
                                model.setCompanyCity(company_city);
                                model.setCompanyState(company_state);
                                model.setContactPersonName(company_contact_person_name);
                                model.setDesignation(contact_person_designation);
                                model.setPhoneNo(phone_number);
                                model.setEmail(email);
                                model.setCustomerFeedbackId(customer_feedback_id);
                                model.setCustomerTypeId(customer_type_id);
                                model.setCityId(city_id);
                                model.setStateId(state_id);
                                model.setRemark(remark);
                                model.setFollowUpDate(follow_up_date);
                                model.setServerDateTime(server_date_time);
                                model.setImageName(image_name);
                                model.setAlternateMobileNo(alternate_mobile_no);
                                model.setLeadType(lead_type);
                                model.setTypeOfBusinessId(type_of_business_id);
                                model.setTypeOfIndustryId(type_of_industry_id);
                                model.setOrder_status(order_status);
                                // Rows are added in the order the server sent them.
                                arrayList.add(model);
                            }
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        // A new adapter and layout manager are attached on every reply, so the
                        // list shows the current contents of arrayList.
                        ProspectMeetingReportAdapter adapter = new ProspectMeetingReportAdapter(context, arrayList);
                        RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    dialog.dismiss();
                    Constants.customToast(context, "No Data Found", 1);
                }
            }

            // Network or parse failures land here; the list is hidden and a connection message is
            // shown, while arrayList keeps the earlier rows.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                recyclerView.setVisibility(View.GONE);
                t.printStackTrace();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }
}
