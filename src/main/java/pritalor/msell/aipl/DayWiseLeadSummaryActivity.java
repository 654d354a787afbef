/*
 * Shows a day-wise lead summary for a chosen date range: it asks the server through Retrofit for
 * counts, turns the single "gone_ar" object in the reply into one DayWiseLeadSummaryModel, and
 * displays it through a new DaYWiseLeadSummaryAdapter. onCreate loads the first range right away,
 * and each action-bar filter choice sets from_date and to_date, saves its title under the
 * "filterName" preference, clears arrayList and calls getData again. Because arrayList is shared
 * with the adapter, clearing it before each request leaves only the latest reply's row. Text typed
 * into editdealer goes to the adapter's filter once an adapter exists.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import pritalor.msell.CustomProgressDialog;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayWiseLeadSummaryActivity extends AppCompatActivity {
    TextView filterNameTv;
    Context context;
    DataBaseManipulate db;
    RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter; each successful fetch appends exactly one model.
     */
    ArrayList<DayWiseLeadSummaryModel> arrayList = new ArrayList<>();
    EditText editdealer;
    DaYWiseLeadSummaryAdapter adapter;
    /**
     * Hold the range last requested; getData receives them as parameters and hands them to each
     * new adapter for its detail links.
     */
    String from_date = "", to_date = "", filterName = "";
    String current_month = "";
    /**
     * Formats full dates for the ends of a request range.
     */
    private final SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Year-month format, only used to fill current_month in the last-month filter.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_wise_lead_summary);
        initData();
    }

    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Day Wise Lead Summary");
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        editdealer = findViewById(R.id.editdealer);
        filterNameTv = findViewById(R.id.filterNameTv);

        // Both ends of the first request come from Validation.getDate, the same source the Today
        // filter uses.
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        // Exceptions thrown before the call is enqueued are only logged, and the screen then
        // starts with no adapter.
        try {
            getData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter only exists once data has been loaded
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared menu resource carries a photo action that this screen hides.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    // define onOptionsItemSelect() callback to handle
    // the action bar item clicks here 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // get selected item ID 
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            //creating a popup menu 
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
            // Anchored to the filter action's view; the themed wrapper applies the PopupMenu
            // style.
            PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
            //inflating the menu resource
            popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
            //adding click listener to the items 
            popup.setOnMenuItemClickListener(paramAnonymousMenuItem -> {
                // Titles are matched in English, Hindi and Gujarati, so a new menu language needs
                // a new match in every branch; an unmatched title only updates the label and
                // fetches nothing.
                if (paramAnonymousMenuItem.getTitle().equals("Custom Date") || paramAnonymousMenuItem.getTitle().equals("कस्टम_डेट") || paramAnonymousMenuItem.getTitle().equals("કસ્ટમ તારીખ")) {
                    BottomSheetDialog dialog = new BottomSheetDialog(DayWiseLeadSummaryActivity.this);
                    dialog.setContentView(R.layout.layout_custom_date);
                    dialog.setCanceledOnTouchOutside(false);
                    // The first picker gives from_date and the second to_date.
                    DatePicker picker = dialog.findViewById(R.id.simpleDatePicker);
                    DatePicker picker2 = dialog.findViewById(R.id.simpleDatePicker2);
                    Button button = dialog.findViewById(R.id.submitBtn);
                    Objects.requireNonNull(button).setOnClickListener(v -> {
                        int day = Objects.requireNonNull(picker).getDayOfMonth();
                        int month = picker.getMonth();
                        int year = picker.getYear();
                        Calendar calendar = Calendar.getInstance();
                        // DatePicker months are zero-based like Calendar's, so they pass straight
                        // through; only the date fields reach the yyyy-MM-dd output, so the
                        // current time of day kept by getInstance has no effect.
                        calendar.set(year, month, day);
                        from_date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

                        int day2 = picker2.getDayOfMonth();
                        int month2 = picker2.getMonth();
                        int year2 = picker2.getYear();
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.set(year2, month2, day2);
                        to_date = new SimpleDateFormat("yyyy-MM-dd").format(calendar2.getTime());

                        // Title, preference and range change only when Submit is pressed, so
                        // leaving the dialog any other way keeps the previous range.
                        arrayList.clear();
                        getData(from_date, to_date);
                        filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                        filterName = (String) paramAnonymousMenuItem.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        dialog.dismiss();
                    });
                    dialog.show();

                } else if (paramAnonymousMenuItem.getTitle().equals("Today") || paramAnonymousMenuItem.getTitle().equals("आज") || paramAnonymousMenuItem.getTitle().equals("આજે")) {
                    filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                    from_date = Validation.getDate();
                    to_date = Validation.getDate();
                    filterName = (String) paramAnonymousMenuItem.getTitle();
                    Constants.setPrefrence(context, "filterName", filterName);
                    arrayList.clear();
                    getData(from_date, to_date);

                } else if (paramAnonymousMenuItem.getTitle().equals("Yesterday") || paramAnonymousMenuItem.getTitle().equals("बीता हुआ कल") || paramAnonymousMenuItem.getTitle().equals("ગઇકાલે")) {
                    filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                    from_date = Validation.getYesterdayDateString();
                    to_date = Validation.getYesterdayDateString();
                    filterName = (String) paramAnonymousMenuItem.getTitle();
                    Constants.setPrefrence(context, "filterName", filterName);
                    arrayList.clear();
                    getData(from_date, to_date);

                } else if (paramAnonymousMenuItem.getTitle().equals("Last Week") || paramAnonymousMenuItem.getTitle().equals("पिछले सप्ताह") || paramAnonymousMenuItem.getTitle().equals("ગયા સપ્તાહે")) {
                    filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                    Calendar calendar31 = Calendar.getInstance();
                    // Seven days back through yesterday; run on the 10th, from_date is the 3rd and
                    // to_date comes from getYesterdayDateString.
                    calendar31.add(Calendar.DAY_OF_YEAR, -7);
                    from_date = month_dateFormat.format(calendar31.getTime());
                    to_date = Validation.getYesterdayDateString();

                    filterName = (String) paramAnonymousMenuItem.getTitle();
                    Constants.setPrefrence(context, "filterName", filterName);
                    arrayList.clear();
                    getData(from_date, to_date);

                } else if (paramAnonymousMenuItem.getTitle().equals("This Month") || paramAnonymousMenuItem.getTitle().equals("इस महीने") || paramAnonymousMenuItem.getTitle().equals("આ મહિને")) {
                    filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                    // If getFirstDay throws, from_date keeps its previous value while to_date is
                    // still reset.
                    try {
                        Date date = new Date();
                        from_date = Validation.getFirstDay(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    to_date = Validation.getDate();

                    filterName = (String) paramAnonymousMenuItem.getTitle();
                    Constants.setPrefrence(context, "filterName", filterName);
                    arrayList.clear();
                    getData(from_date, to_date);

                } else if (paramAnonymousMenuItem.getTitle().equals("Last Month") || paramAnonymousMenuItem.getTitle().equals("पिछले महीने") || paramAnonymousMenuItem.getTitle().equals("ગયા મહિને")) {
                    filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                    Calendar calendar = Calendar.getInstance();
                    // Step back a month first, then pin the day to that month's first and last; a
                    // 30-day month gives day 01 to day 30. Calendar.add clamps the day, so the
                    // 31st becomes the previous month's last day before the min and max are set.
                    calendar.add(Calendar.MONTH, -1);
                    current_month = dateFormat.format(calendar.getTime());

                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                    from_date = month_dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    to_date = month_dateFormat.format(calendar.getTime());

                    filterName = (String) paramAnonymousMenuItem.getTitle();
                    Constants.setPrefrence(context, "filterName", filterName);
                    arrayList.clear();
                    getData(from_date, to_date);
                } else {
                    filterNameTv.setText(paramAnonymousMenuItem.getTitle());
                }
                // Returning false leaves the click unmarked as consumed.
                return false;
            });
            popup.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData(String from_date, String to_date) {
        CustomProgressDialog progressDialog = new CustomProgressDialog();
        progressDialog.showProgress(context);
        // Base URL comes from the local database and the user and company ids from preferences,
        // all read again on every call.
        String baseUrl = db.getBaseUrl();
        String User_id = Constants.getPrefrence(context, "User_id");
        String Login_company_id = Constants.getPrefrence(context, "Login_company_id");
        ApiClient.getBaseClient(baseUrl).create(ApiInterface.class).getDayWiseLeadSummaryData(User_id, Login_company_id, from_date, to_date).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only HTTP 200 is parsed; every branch below hides the progress dialog, and each
                // non-success branch hides the list and shows a toast.
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    // The reply must carry a boolean "response"; false is reported as no data.
                    boolean respone_b = jsonObject.get("response").getAsBoolean();
                    if (respone_b) {
                        // A missing "gone_ar", or one that is not a JSON object, is treated as no
                        // data.
                        JsonObject goneOutArray = jsonObject.has("gone_ar") && jsonObject.get("gone_ar").isJsonObject() ? jsonObject.get("gone_ar").getAsJsonObject() : null;
                        if (goneOutArray != null) {
                            // A JSON null count becomes an empty string; tt_count is what gets
                            // stored as the total lead count.
                            String attended_count = goneOutArray.get("tt_count").isJsonNull() ? "" : goneOutArray.get("tt_count").getAsString().trim();
                            String open_val = goneOutArray.get("open").isJsonNull() ? "" : goneOutArray.get("open").getAsString().trim();
                            String close_val = goneOutArray.get("close").isJsonNull() ? "" : goneOutArray.get("close").getAsString().trim();
                            // Not-attended is total minus open and closed in double arithmetic:
                            // tt_count "10", open "3", close "4" give "3.0". If any of the three
                            // is empty the result is empty; a non-numeric value throws
                            // NumberFormatException here.
                            String non_attendedCount = attended_count.isEmpty() || open_val.isEmpty() || close_val.isEmpty() ? "" : String.valueOf(Double.parseDouble(attended_count) - (Double.parseDouble(open_val) + Double.parseDouble(close_val)));

                            DayWiseLeadSummaryModel classModel = new DayWiseLeadSummaryModel();
                            classModel.setTotalLeadCount(attended_count);
                            classModel.setNotAttendedCount(non_attendedCount);
                            classModel.setWin(open_val);
                            classModel.setClose(close_val);
                            arrayList.add(classModel);

                            // A fresh layout manager and adapter are made on each success, so the
                            // new adapter carries this range, and text already typed in editdealer
                            // is not reapplied to it.
                            recyclerView.setVisibility(View.VISIBLE);
                            progressDialog.hideProgress();
                            RecyclerView.LayoutManager mManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(mManager);
                            adapter = new DaYWiseLeadSummaryAdapter(context, arrayList, from_date, to_date);
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            progressDialog.hideProgress();
                            Constants.customToast(context, "NO Data Found", Toast.LENGTH_LONG);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        progressDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", Toast.LENGTH_LONG);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    progressDialog.hideProgress();
                    Constants.customToast(context, "No Data Found", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On network failure only the dialog is hidden and a toast shown; the list's
                // visibility and adapter are left as they were.
                progressDialog.hideProgress();
                call.cancel();
                t.printStackTrace();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }
}
