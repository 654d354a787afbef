/*
 * Shows the first level of a fulfillment report: a list of rows, each holding a user name, date
 * and user id, fetched for a date range chosen from a filter menu. On start the range is today to
 * today. Each menu choice sets from_date and to_date, stores its label under the "filterName"
 * preference, clears the shared list and calls getFullFilMentData again. getFullFilMentData posts
 * the user id, company id and range through Retrofit. On a good reply it rebuilds arrayList and
 * attaches a new adapter, which the search field then filters as the user types.
 */
package pritalor.msell.FullFillmentReport;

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

public class FullFillMentReportFirstLayer extends AppCompatActivity {
    DataBaseManipulate db;
    Context context;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter. It is cleared before each fetch and refilled in onResponse, so the
     * list the adapter shows is only complete once the response has arrived.
     */
    ArrayList<FullFilMentReportFirstLayerModel> arrayList = new ArrayList<>();
    FullFillMentReportFirstLayerAdapter adapter;
    TextView filterNameTv;
    /**
     * These hold the last chosen range. getFullFilMentData takes its dates as parameters of the
     * same names, which hide these fields inside it.
     */
    String from_date = "", to_date = "";
    String filterName = "";
    String current_month = "";

    /**
     * "yyyy-MM" is used only for current_month in the Last Month branch, while month_dateFormat
     * gives the full day strings sent to the server.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Acts as a toggle: 0 means the search field is hidden and the search icon is shown, 1 means
     * the field is visible and the close icon is shown.
     */
    int count = 0;
    EditText filterData;
    TextView txtglass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fill_ment_report_first_layer);
        initData();
    }

    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView customTitle = findViewById(R.id.custom_title);
        customTitle.setText("FulFillment Report");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        filterNameTv = findViewById(R.id.filterNameTv);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state. Hiding the field leaves its text and any filter
                // already applied in place.
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });
        filterData.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filters once the adapter exists, which is only after a non-empty response. The
                // count parameter hides the field of the same name.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both ends come from Validation.getDate, so the first load covers a single day, today.
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        // This only catches errors thrown while building and queuing the request, such as reading
        // the base URL. Network and parsing outcomes arrive later through the callback.
        try {
            getFullFilMentData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(context, "Error in Getting FullFilMent Data", 1);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared custom_menu is reused here, with the photo action hidden so only the filter
        // action applies.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {

            Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
            // The popup is anchored to the toolbar's filter action view and opens below it.
            PopupMenu popup = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
            popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(final MenuItem item) {
                    // Branches are chosen by the item's visible title in English, Hindi or
                    // Gujarati. A menu title changed in the resources without changing the
                    // matching string here falls through to the final else, which fetches nothing.
                    if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट")
                            || item.getTitle().equals("કસ્ટમ તારીખ")) {
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                        Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // DatePicker months are zero-based, as Calendar.set expects, so
                                // month index 2 means March and needs no adjustment.
                                int day = simpleDatePicker.getDayOfMonth();
                                int month = simpleDatePicker.getMonth();
                                int year = simpleDatePicker.getYear();
                                Calendar calendar = Calendar.getInstance();
                                // Calendar.getInstance keeps the current time of day, but the
                                // yyyy-MM-dd pattern drops it, so only the picked day reaches the
                                // server.
                                calendar.set(year, month, day);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                from_date = dateFormat.format(calendar.getTime());


                                int day2 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();
                                int year2 = simpleDatePicker2.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2, month2, day2);
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                to_date = dateFormat2.format(calendar2.getTime());
                                // No check orders the two pickers, so the range is sent exactly as
                                // picked.
                                arrayList.clear();
                                getFullFilMentData(from_date, to_date);
                                // item here is the popup entry passed to onMenuItemClick, which
                                // hides the toolbar item of onOptionsItemSelected. The label and
                                // preference therefore show the chosen filter.
                                filterNameTv.setText(item.getTitle());
                                filterName = (String) item.getTitle();
                                Constants.setPrefrence(context, "filterName", filterName);
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();

                    } else if (item.getTitle().equals("Today") || item.getTitle().equals("आज")
                            || item.getTitle().equals("આજે")) {

                        filterNameTv.setText(item.getTitle());
                        // Today sends the same day as both ends of the range.
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        arrayList.clear();
                        getFullFilMentData(from_date, to_date);

                    } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल")
                            || item.getTitle().equals("ગઇકાલે")) {

                        filterNameTv.setText(item.getTitle());
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        arrayList.clear();
                        getFullFilMentData(from_date, to_date);

                    } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह")
                            || item.getTitle().equals("ગયા સપ્તાહે")) {

                        filterNameTv.setText(item.getTitle());
                        Calendar c = Calendar.getInstance();
                        // The range is today minus seven days through yesterday, and today is left
                        // out. For example, on the 10th it covers the 3rd through the 9th, which
                        // is seven days.
                        c.add(Calendar.DATE, -7);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        from_date = dateFormat.format(c.getTime());
                        to_date = Validation.getYesterdayDateString();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        arrayList.clear();
                        getFullFilMentData(from_date, to_date);

                    } else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने")
                            || item.getTitle().equals("આ મહિને")) {

                        filterNameTv.setText(item.getTitle());

                        // If getFirstDay throws, from_date keeps its earlier value while to_date
                        // still becomes today.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        arrayList.clear();
                        getFullFilMentData(from_date, to_date);

                    } else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने")
                            || item.getTitle().equals("ગયા મહિને")) {


                        filterNameTv.setText(item.getTitle());
                        Calendar cal = Calendar.getInstance();
                        // Calendar.add clamps the day to the target month, so running on the 31st
                        // into a 30-day month lands on the 30th. The next lines reset the day
                        // anyway, so this clamp has no effect on the result.
                        cal.add(Calendar.MONTH, -1);

                        current_month = dateFormat.format(cal.getTime());// logic for last month
                        // Setting the day to the month's actual minimum and then its maximum gives
                        // that month's bounds. For February in a non-leap year this gives day 1
                        // through day 28.
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(cal.getTime());
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(cal.getTime());

                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        arrayList.clear();
                        getFullFilMentData(from_date, to_date);
                    } else {
                        // Titles that match no branch only change the label. The dates and list
                        // stay as they were.
                        filterNameTv.setText(item.getTitle());
                    }
                    return false;
                }
            });
            popup.show();


            // Returning true marks the filter action as handled. All other items go to the default
            // handling.
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void getFullFilMentData(String from_date, String to_date) {
        // Callers clear arrayList before calling this method, so the notify makes the RecyclerView
        // drop the old rows while the request is in flight.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The progress dialog is hidden on every path of both callbacks, so no outcome leaves it
        // on screen.
        final CustomProgressDialog progressDialog = new CustomProgressDialog();
        progressDialog.showProgress(context);
        String UserId = Constants.getPrefrence(context, "User_id");
        String company_id = Constants.getPrefrence(context, "Login_company_id");
        // The base URL is read from the local database on each call, so the client is rebuilt for
        // whatever server is stored at that moment.
        String BaseUrl = db.getBaseUrl();
        ApiInterface api = ApiClient.getBaseClient(BaseUrl).create(ApiInterface.class);
        Call<JsonObject> jsonCall = api.getFullFilMentData(UserId, company_id, from_date, to_date, "1");
        // enqueue runs the request asynchronously, and Retrofit delivers these callbacks on
        // Android's main thread, so views and the list can be updated here directly.
        jsonCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response1) {
                // Only HTTP 200 counts as success. Any other code shows an error toast and leaves
                // the list's visibility unchanged.
                if (response1.code() == 200) {
                    JsonObject object = response1.body();
                    // A false "response" flag in the body is treated the same as an empty result.
                    if (object.get("response").getAsBoolean()) {
                        JsonArray jsonArray = object.get("overall_data_query").getAsJsonArray();
                        if (jsonArray.size() > 0) {
                            // The list is cleared again before refilling, so it holds only this
                            // reply's rows, without any left from an earlier fetch.
                            arrayList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // A JSON null becomes an empty string, while any other value is
                                // trimmed of surrounding spaces before it is stored on the row
                                // model.
                                String user_name = jsonArray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" :
                                        jsonArray.get(i).getAsJsonObject().get("user_name").getAsString().trim();
                                String date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" :
                                        jsonArray.get(i).getAsJsonObject().get("date").getAsString().trim();
                                String user_id = jsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" :
                                        jsonArray.get(i).getAsJsonObject().get("user_id").getAsString().trim();
                                FullFilMentReportFirstLayerModel fullFilMentReportFirstLayerModel = new FullFilMentReportFirstLayerModel();
                                fullFilMentReportFirstLayerModel.setUser_name(user_name);
                                fullFilMentReportFirstLayerModel.setDate(date);
                                fullFilMentReportFirstLayerModel.setUser_id(user_id);
                                arrayList.add(fullFilMentReportFirstLayerModel);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            progressDialog.hideProgress();
                            // A new layout manager and adapter are attached on each successful
                            // fetch. The search watcher always filters the current adapter,
                            // because it reads the field at the time of typing.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            adapter = new FullFillMentReportFirstLayerAdapter(context, arrayList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            // An empty array hides the list instead of showing an empty one, and a
                            // toast reports that no data was found.
                            recyclerView.setVisibility(View.GONE);
                            progressDialog.hideProgress();
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        progressDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } else {
                    progressDialog.hideProgress();
                    Constants.customToast(context, "Error in Getting FullFilMent Data", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The call is cancelled, the list is hidden and a connectivity toast is shown.
                // Network failures and errors while reading the response both end up here.
                call.cancel();
                t.printStackTrace();
                recyclerView.setVisibility(View.GONE);
                progressDialog.hideProgress();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }
}
