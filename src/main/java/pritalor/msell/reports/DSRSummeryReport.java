/*
 * Shows a sales summary report for the signed-in user, for either a date range or a single day,
 * fetched from a server and listed in an ExpandableListView. onCreate sets the date format and the
 * "periodic" filter, then bindView finds the views and wires the report button and group
 * listeners, and initDate attaches date pickers that write into the three date fields. The report
 * button checks the chosen dates and calls markAttendance, which checks connectivity and passes a
 * from and to date to getUserData. getUserData sends the request through Retrofit and, on success,
 * rebuilds the adapter from the returned rows. The shared filterType field, switched by
 * dateFilterTypeDialog, decides which date fields are read.
 */
package pritalor.msell.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scroll listener methods are empty; the work happens in the click, date-picker and Retrofit
 * callbacks.
 */
public class DSRSummeryReport extends AppCompatActivity implements AbsListView.OnScrollListener {
    ConnectionDetector mConnectionDetector;
    Context mCtx;
    ExpandableListView mListView;
    DSRSummeryAdapter mAdapter;
    Button mDateReportButton;
    TextView mNoRecordTextView;
    /**
     * userId is read from preferences in bindView, and getUserData reads the same preference again
     * for the request.
     */
    String userId, currentDate;
    String userUrl;
    /**
     * Endpoint path looked up from the local database under "JUNIOR_SALE_DETAIL" at the start of
     * every request.
     */
    private String url_name = "";
    /**
     * A new progress dialog is created for each request in getUserData, and every path through the
     * callback dismisses it.
     */
    private ProgressDialog dialog;
    private ApiInterface apiInterface;
    private DataBaseManipulate dm;
    /**
     * The same list instance is kept for the activity's life; a successful response clears and
     * refills it before it is handed to a new adapter.
     */
    ArrayList<DSRSummeryModel> noAttendanceReportList;
    /**
     * Holds only the most recently parsed row.
     */
    DSRSummeryModel dsrSummeryModel;
    /**
     * Formats picker results and parses the range fields, so both sides use "yyyy-MM-dd" and
     * compare correctly.
     */
    private SimpleDateFormat sdf;
    private LinearLayout singleDateFilterLayout, periodicFilterLayout;
    private EditText singleDateEditText, fromDateEditText, toDateEditText;
    /**
     * Either "periodic" or "singleDate"; any other value makes the switches in the button listener
     * and in markAttendance do nothing.
     */
    private String filterType;
    // 0 = from date, 1 = to date, 2 = single date
    private int dateTarget;

    private EditText searchEt;
    private String base_url = "";
    private String company_id = "";

    int flag = 0;
    /**
     * Set by the expand listener to the group that was expanded most recently.
     */
    private int Group_position = -1;
    JSONArray user = null;
    TextView user_name;

    /**
     * Shared by all three pickers; only year, month and day are changed, and the format drops the
     * time of day.
     */
    Calendar myCalendar = Calendar.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // filterType starts as "periodic" to match the periodic layout that bindView makes
        // visible, and it is never null when the button switch runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_s_r_summery_report);
        user_name = (TextView) findViewById(R.id.user_name);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        filterType = "periodic";
        bindView();
    }

    /**
     * Shows a full-width, title-less picker of the filter type; choosing an option updates
     * filterType, swaps which date layout is visible and closes the dialog.
     */
    public void dateFilterTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);
        // The current window attributes are copied first so that only width, height and gravity
        // change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_gp_dialog);
        radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        if (checkedId == R.id.RB_periodic) {
                            filterType = "periodic";
                            singleDateFilterLayout.setVisibility(View.GONE);
                            periodicFilterLayout.setVisibility(View.VISIBLE);
                            dialog.dismiss();

                        } else if (checkedId == R.id.RB_single_day) {
                            filterType = "singleDate";
                            singleDateFilterLayout.setVisibility(View.VISIBLE);
                            periodicFilterLayout.setVisibility(View.GONE);
                            dialog.dismiss();

                        }

                    }
                });
        dialog.show();
    }

    /**
     * mCtx has to be set first, because the connection detector, the preference reads and
     * DataBaseManipulate all take it.
     */
    private void bindView() {
        mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dsr_summery_report);
        setSupportActionBar(toolbar);

        singleDateFilterLayout = findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        singleDateEditText = findViewById(R.id.single_date_edittext);
        fromDateEditText = findViewById(R.id.from_date_edittext);
        toDateEditText = findViewById(R.id.to_date_edittext);

        mDateReportButton = (Button) findViewById(R.id.report_btn);
        mListView = findViewById(R.id.attendance_listview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(mCtx, "User_id");
        dm = new DataBaseManipulate(mCtx);
        // Runs after the date fields are found, since it attaches click listeners to them.
        initDate();
        Log.e("User Id is:", "" + userId);
        periodicFilterLayout.setVisibility(View.VISIBLE);
        searchEt = (EditText) findViewById(R.id.search_edittext);

        noAttendanceReportList = new ArrayList<>();


        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validates input for the current filter type before any request is sent.
                switch (filterType) {
                    case "singleDate":


                        // A single-day report needs only the one field filled.
                        if (singleDateEditText.getText().toString().isEmpty()) {

                            Constants.customToast(mCtx, "Please Select Date", 2);

                        } else {
                            markAttendance();
                        }

                        break;
                    case "periodic":

                        String sfromDate = fromDateEditText.getText().toString();

                        String stoDate = toDateEditText.getText().toString();


                        // An empty or badly formed field makes parse throw and leaves the Date
                        // null, but the emptiness checks below run first, so after() is reached
                        // only when both fields hold text.
                        Date fromDate = null;
                        Date toDate = null;
                        try {
                            fromDate = sdf.parse(sfromDate);
                            toDate = sdf.parse(stoDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (fromDateEditText.getText().toString().isEmpty()) {

                            Constants.customToast(mCtx, "Please Select Start Date", 2);
                        } else if (toDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select End Date", 2);
                        } else if (fromDate.after(toDate)) {

                            Constants.customToast(DSRSummeryReport.this, "From date must be smaller than To date !", 2);

                        } else {
                            markAttendance();
                        }
                        break;
                }

            }
        });

        // Keeps at most one group open: expanding a different group collapses the one that was
        // open before.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Belongs to this listener instance, so it survives between expand events; -1 means no
            // group has been expanded yet.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {

                    Group_position = groupPosition;
                    if (prevoiusgrp == -1) {
                        prevoiusgrp = groupPosition;//here save the previously clicked .one.

                    } else if (groupPosition != prevoiusgrp) {

                        mListView.collapseGroup(prevoiusgrp);
                        prevoiusgrp = groupPosition;
                    }
                    // Removes focus from whichever view holds it, so a focused field does not keep
                    // focus inside the list that is changing.
                    View vc = getCurrentFocus();
                    if (vc != null)
                        vc.clearFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

                View vc = getCurrentFocus();
                if (vc != null)
                    vc.clearFocus();
            }
        });


    }


    /**
     * Proceeds only when a connection is reported, and then sends the dates that match filterType.
     */
    public void markAttendance() {

        mConnectionDetector = new ConnectionDetector(mCtx);
        boolean isInternetpresent = mConnectionDetector
                .isConnectingToInternet();
        if (isInternetpresent) {
            try {
                switch (filterType) {
                    case "periodic":
                        getUserData(fromDateEditText.getText().toString(), toDateEditText.getText().toString());
                        break;
                    case "singleDate":
                        // A single day is sent as the same date for both ends, which gives a
                        // one-day range.
                        getUserData(singleDateEditText.getText().toString(), singleDateEditText.getText().toString());
                        break;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {

            Toast.makeText(
                    mCtx,
                    getResources().getString(
                            R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One date-set listener serves all three fields, and dateTarget, set just before each picker
     * opens, decides which field receives the result.
     */
    private void initDate() {

        final DatePickerDialog.OnDateSetListener odsl =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        // Calendar months are zero-based, so the picker's month 0 is formatted as
                        // "01".
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        switch (dateTarget) {
                            case 0:
                                fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                                break;

                            case 1:
                                toDateEditText.setText(sdf.format(myCalendar.getTime()));
                                break;
                            case 2:
                                singleDateEditText.setText(sdf.format(myCalendar.getTime()));
                                break;
                        }
                    }
                };
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dateTarget = 0;
                // Each picker opens on today's date, not on the date already in the field.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, odsl, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dateTarget = 1;
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, odsl, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();


            }
        });
        singleDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTarget = 2;
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, odsl, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();


            }
        });
    }

    /**
     * Required by the scroll listener interface; no action is taken.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * The toolbar's up arrow acts like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void getUserData(String fromdate, String todate) {

        // The chosen dates are saved before the request is made, so they stay stored even if the
        // request fails.
        Constants.setPrefrence(mCtx, "dsr_from_date", fromdate);
        Constants.setPrefrence(mCtx, "dsr_to_date", todate);
        dialog = new ProgressDialog(mCtx, R.style.DialogSlideAnim);
        dialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss it while the request is running.
        dialog.setCancelable(false);
        dialog.show();

        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("JUNIOR_SALE_DETAIL");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        // A Retrofit client is built for the base URL read on this call.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getAttendanceToShow1(url_name, fromdate, todate, user_id, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // Only HTTP 200 is handled as data; any other code dismisses the dialog and
                    // shows the generic error.
                    if (response.code() == 200) {
                        JsonObject responseObject = response.body();

                        // A missing "response" or "finalDetails" key, or a null body, throws
                        // inside the try, and the catch below dismisses the dialog and shows the
                        // generic error.
                        boolean result = responseObject.get("response").getAsBoolean();

                        if (result) {

                            JsonArray finalDetArray = responseObject.get("finalDetails").getAsJsonArray();

                            if (finalDetArray != null) {
                                noAttendanceReportList.clear();

                                // Each element of "finalDetails" is mapped to one DSRSummeryModel
                                // through Gson, keeping the server's order.
                                for (int i = 0; i < finalDetArray.size(); i++) {
                                    Gson gson = new GsonBuilder().create();
                                    dsrSummeryModel = gson.fromJson(finalDetArray.get(i), DSRSummeryModel.class);
                                    noAttendanceReportList.add(dsrSummeryModel);
                                }
                            }

                            // A new adapter is made on every successful load; an empty array shows
                            // an empty list, and the no-record text view is not changed here.
                            mAdapter = new DSRSummeryAdapter(mCtx, noAttendanceReportList, "dsr_summery");
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mListView.setVisibility(View.VISIBLE);
                            dialog.dismiss();

                        } else {

                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }

                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network failure: the call is cancelled, the dialog closed and the user told to
                // check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
