/*
 * Fetches and lists one user's daily expenses for a chosen date range. A range comes from one of
 * two places. The toolbar filter popup offers preset ranges or a pair of date pickers. The form
 * takes from/to or single-date fields, which the submit button checks first. Every path ends in
 * selfExpenseShow, which reads the endpoint name, base URL and company id from the local database,
 * makes a Retrofit call and fills the ListView with DailyExpenseSelfModel rows through
 * DailyExpenseSelfAdapter. The filterType field picks which fields the submit button checks, and
 * selectedDateTarget sends each picked date to the field that opened the picker. A nested
 * AsyncTask is a second loader that fills the same list from the JSON at userUrl.
 */
package pritalor.msell.dailyExpense;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyExpenseSelfReport extends AppCompatActivity {
    Context mCtx;
    private String filterType;
    private LinearLayout singleDateFilterLayout, periodicFilterLayout;
    private EditText singleDateEditText, fromDateEditText, toDateEditText;
    // 0 = from date, 1 = to date, 2 = single date
    private int selectedDateTarget;
    /**
     * Shows the title of the last chosen filter. Its text from the layout also decides whether
     * initData loads today's report at start-up.
     */
    TextView filterNameTv;

    // List View
    ListView mMtpJuniorListView;
    // List Array
    ArrayList<DailyExpenseSelfModel> mMtpJuniorListData;

    // Model
    DailyExpenseSelfModel mtpJuniorModel;

    // Adapter
    DailyExpenseSelfAdapter mtpJuniorAdapter;

    // Internet Detector
    ConnectionDetector mConnectionDetector;

    EditText searchEt;

    // Button
    Button mSubmitBtn;
    /**
     * currentDate is written to the "crntdate" preference on every submit click.
     */
    String currentDate, userId;

    int flag = 0;
    /**
     * The URL that MTPJuniorAsyncTask fetches in doInBackground.
     */
    String userUrl;
    ProgressBar idPBLoading;
    DataBaseManipulate db;
    /**
     * Shared by the date-set listener in initDate. Each pick overwrites year, month and day and
     * keeps the other fields as they were.
     */
    Calendar myCalendar = Calendar.getInstance();
    ImageView nodatafound;
    int totalRetailerCount;
    /**
     * Created in initDate. It formats the picked dates and parses the periodic fields on submit,
     * so initDate must run before the submit button can be clicked.
     */
    private SimpleDateFormat sdf;
    /**
     * Loaded again from the database on each selfExpenseShow call, so a changed server setting is
     * seen by the next request.
     */
    private String url_name = "", base_url = "", company_id = "";
    /**
     * from_date and to_date hold the range of the last preset popup filter, or today's date from
     * the start-up load.
     */
    private String from_date = "";
    private String to_date = "";
    private String user_id = "";
    private int totalItems, currentItems, scrollOutItems, totalPage, nextPage;
    private String current_month = "";
    /**
     * Formats full dates as yyyy-MM-dd, the form sent to the API for the preset ranges.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Year-month only. The Last Month filter uses it to fill current_month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Replaced by a new spinner on each selfExpenseShow call. The callbacks dismiss whichever
     * instance the field holds when they run.
     */
    private ACProgressFlower dialog;
    private int nextPageCount = 1;
    private boolean hasMorePage;
    private boolean isLoadingData = false;
    private ApiInterface apiInterface;
    private LinearLayoutManager linearLayoutManager;
    private NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initData, because initData looks up every view by
        // id.
        setContentView(R.layout.mtp_junior);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the shared custom menu and hides its add-photo action, so this screen shows the
        // filter action only.
        inflater.inflate(R.menu.custom_menu, menu);
        MenuItem addPhotoAction = menu.findItem(R.id.action_add_photo);
        addPhotoAction.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_filter) {
            // Wraps the activity in the PopupMenu style so the popup takes that theme and not the
            // toolbar's.
            ContextThemeWrapper ctx = new ContextThemeWrapper(this, R.style.PopupMenu);
            // Anchors the popup under the toolbar's filter action view.
            PopupMenu popup = new PopupMenu(ctx, findViewById(R.id.action_filter), Gravity.BOTTOM);
            popup.getMenuInflater()
                    .inflate(R.menu.popup, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(final MenuItem item) {
                    // Each branch matches the item title against an English literal or one of two
                    // other literal titles. The choice depends on the exact titles in
                    // R.menu.popup, so renaming a title there sends it to the final else branch,
                    // which only relabels.
                    if (item.getTitle().equals("Custom Date") || item.getTitle().equals("\u0915\u0938\u094d\u091f\u092e_\u0921\u0947\u091f") || item.getTitle().equals("\u0a95\u0ab8\u0acd\u0a9f\u0aae \u0aa4\u0abe\u0ab0\u0ac0\u0a96")) {
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DailyExpenseSelfReport.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        // The first picker gives the start of the range and the second gives the
                        // end.
                        final DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2);

                        Button submitBtn = (Button) bottomSheetDialog.findViewById(R.id.submitBtn);

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int day = simpleDatePicker.getDayOfMonth();
                                int month = simpleDatePicker.getMonth();
                                int year = simpleDatePicker.getYear();

                                // getInstance starts at the current time and only year, month and
                                // day are replaced. Only the date part is formatted, so the time
                                // does not matter.
                                Calendar calender = Calendar.getInstance();
                                // DatePicker and Calendar both count months from zero, so no
                                // offset is needed: month index 2 with day 5 formats as
                                // yyyy-03-05.
                                calender.set(year, month, day);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String date = dateFormat.format(calender.getTime());

                                int day2 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();
                                int year2 = simpleDatePicker2.getYear();

                                Calendar calender2 = Calendar.getInstance();
                                calender2.set(year2, month2, day2);

                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                String date2 = dateFormat2.format(calender2.getTime());


                                // Unlike the preset branches, this one passes the picked dates
                                // straight to the request and leaves from_date and to_date as they
                                // were.
                                selfExpenseShow(date, date2);
                                // The label is set after the request is queued. Because the call
                                // is asynchronous, the label changes before any data arrives.
                                filterNameTv.setText(item.getTitle());
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                    } else if (item.getTitle().equals("Today") || item.getTitle().equals("\u0906\u091c") || item.getTitle().equals("\u0a86\u0a9c\u0ac7")) {
                        filterNameTv.setText(item.getTitle());
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        selfExpenseShow(from_date, to_date);
                    } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("\u092c\u0940\u0924\u093e \u0939\u0941\u0906 \u0915\u0932") || item.getTitle().equals("\u0a97\u0a87\u0a95\u0abe\u0ab2\u0ac7")) {
                        filterNameTv.setText(item.getTitle());
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        selfExpenseShow(from_date, to_date);
                    } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("\u092a\u093f\u091b\u0932\u0947 \u0938\u092a\u094d\u0924\u093e\u0939") || item.getTitle().equals("\u0a97\u0aaf\u0abe \u0ab8\u0aaa\u0acd\u0aa4\u0abe\u0ab9\u0ac7")) {
                        filterNameTv.setText(item.getTitle());
                        // The start is today minus seven days and the end is yesterday, so the
                        // range is the seven full days before today. On the 10th of a month the
                        // range is the 3rd to the 9th.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, -7);

                        from_date = month_dateFormat.format(c.getTime());
                        to_date = Validation.getYesterdayDateString();
                        selfExpenseShow(from_date, to_date);
                    } else if (item.getTitle().equals("This Month") || item.getTitle().equals("\u0907\u0938 \u092e\u0939\u0940\u0928\u0947") || item.getTitle().equals("\u0a86 \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                        filterNameTv.setText(item.getTitle());

                        // If getFirstDay throws, the error is only printed and from_date keeps its
                        // previous value, which is then sent with today as the end.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();
                        selfExpenseShow(from_date, to_date);
                    } else if (item.getTitle().equals("Last Month") || item.getTitle().equals("\u092a\u093f\u091b\u0932\u0947 \u092e\u0939\u0940\u0928\u0947") || item.getTitle().equals("\u0a97\u0aaf\u0abe \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                        filterNameTv.setText(item.getTitle());
                        // Steps back one month from today. If today is the 31st and the previous
                        // month is shorter, Calendar clamps to that month's last day, so it still
                        // lands in the previous month.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(calendar.getTime());
                        // The actual minimum and maximum day fit the month's real length. Stepping
                        // back from March gives the 1st to the 28th of February, or the 29th in a
                        // leap year.
                        calendar.set(Calendar.DAY_OF_MONTH,
                                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(calendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH,
                                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(calendar.getTime());
                        selfExpenseShow(from_date, to_date);

                    } else {
                        // Any title not matched above only updates the label and sends no request.
                        filterNameTv.setText(item.getTitle());
                    }
                    return false;
                }
            });
            popup.show();
            // Returning true consumes the filter action. Every other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the user switch between a from/to range and a single date. The choice sets filterType,
     * which the submit button reads, and toggles which input layout is visible. The dialog closes
     * as soon as an option is checked.
     */
    public void dateFilterTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity change
        // and the rest of the style applied by DialogSlideAnim stays.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        RadioGroup rgFilterDialog = dialog.findViewById(R.id.radio_gp_dialog);
        rgFilterDialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
     * Finds the views, sets up the toolbar, wires the date pickers, may load today's report, and
     * attaches the submit handler. The three date fields must be found before initDate, because
     * initDate attaches listeners to them.
     */
    private void initData() {
        // Context
        mCtx = this;
        db = new DataBaseManipulate(this);

        // Layout
        singleDateFilterLayout = findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        singleDateEditText = findViewById(R.id.single_date_edittext);
        fromDateEditText = findViewById(R.id.from_date_edittext);
        toDateEditText = findViewById(R.id.to_date_edittext);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView mCustomTitle = findViewById(R.id.custom_title);
        mCustomTitle.setText(R.string.daily_exp_self_report);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mSubmitBtn = findViewById(R.id.report_btn);
        // Starts in periodic mode to match the default layout. dateFilterTypeDialog is the only
        // code shown that changes it.
        filterType = "periodic";
        nodatafound = findViewById(R.id.nodatafound);
        mMtpJuniorListView = findViewById(R.id.mtp_junior_listview);
        initDate();
        idPBLoading = findViewById(R.id.idPBLoading);
        linearLayoutManager = new LinearLayoutManager(mCtx);
        nestedScrollView = findViewById(R.id.idNestedSV);
        // userId is read from preferences here. selfExpenseShow reads the same preference again on
        // each call.
        userId = Constants.getPrefrence(mCtx, "User_id");

        filterNameTv = findViewById(R.id.filterNameTv);
        // Loads today's report only when the label already has text from the layout. With an empty
        // label, the list stays empty until the user picks a filter or submits.
        if (!filterNameTv.getText().toString().isEmpty()) {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                from_date = Validation.getDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            to_date = Validation.getDate();
            selfExpenseShow(from_date, to_date);
        }
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // filterType starts "periodic"; dateFilterTypeDialog may switch it to "singleDate".
                switch (filterType) {
                    case "periodic":
                        String fromDate = fromDateEditText.getText().toString();
                        String toDate = toDateEditText.getText().toString();
                        Date start = null;
                        Date end = null;
                        try {
                            // An empty field fails to parse and leaves start or end null. The
                            // empty checks below run before start.after(end), so that comparison
                            // is reached only when both fields are filled.
                            start = sdf.parse(fromDate);
                            end = sdf.parse(toDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Checks run in order: start filled, end filled, then start not after end.
                        // The first failure shows its toast and no request is sent. Equal dates
                        // pass.
                        if (fromDateEditText.getText().toString().isEmpty())
                            Constants.customToast(mCtx, "Please Select Start Date", 2);
                        else if (toDateEditText.getText().toString().isEmpty())
                            Constants.customToast(mCtx, "Please Select End Date", 2);
                        else if (start.after(end))
                            Constants.customToast(mCtx, "From date must be smaller than To date !", 2);
                        else
                            mtpJunior();
                        break;

                    case "singleDate":
                        if (singleDateEditText.getText().toString().isEmpty())
                            Toast.makeText(mCtx, "Please Select Date", Toast.LENGTH_SHORT).show();
                        else
                            mtpJunior();

                        break;
                }
                // Saved on every click, whether or not validation passed or a request was sent.
                Constants.setPrefrence(mCtx, "crntdate", currentDate);
            }
        });

    }

    /**
     * One date-set listener serves all three fields. Each field's click handler sets
     * selectedDateTarget before showing the picker, and the listener uses that value to choose the
     * field to fill. Every picker opens on today's date, not the field's current value.
     */
    private void initDate() {
        // Date SetUp
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        DatePickerDialog.OnDateSetListener oDSL = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // 0 fills the from field, 1 the to field and 2 the single-date field. Any other
                // value fills none.
                switch (selectedDateTarget) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;

                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;

                    case 2:
                        singleDateEditText.setText(sdf.format(myCalendar.getTime()));
                }

            }
        };
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the dialog is shown, because the shared listener reads it
                // when the user confirms.
                selectedDateTarget = 0;
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mCtx, oDSL, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDateTarget = 1;
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mCtx, oDSL, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        singleDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDateTarget = 2;
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mCtx, oDSL, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    /**
     * Called only after the submit button's validation has passed. It checks connectivity first
     * and shows a toast with no request when offline. When online, it reads the fields that match
     * filterType. The preset popup filters call selfExpenseShow directly and skip this check, so
     * offline they fall to onFailure.
     */
    protected void mtpJunior() {

        mConnectionDetector = new ConnectionDetector(mCtx);

        // Check for internet connection

        if (mConnectionDetector.isConnectingToInternet() == false) {
            // Internet Connection is not present

            Constants.customToast(mCtx, getResources().getString(R.string.attendance_nointernet), 2);

        }

        // Internet Connection is present

        else {

            try {
                switch (filterType) {
                    case "periodic":
                        selfExpenseShow(fromDateEditText.getText().toString(), toDateEditText.getText().toString());

                        break;

                    case "singleDate":
                        // A single date is sent as both start and end, so the server gets a
                        // one-day range.
                        selfExpenseShow(singleDateEditText.getText().toString(), singleDateEditText.getText().toString());
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    @Override
    public void onBackPressed() {
        // Opens ReportsActivity explicitly with the exit animation and finishes this activity, so
        // Back always returns to the reports screen, whatever opened this one.
        this.startActivity(new Intent(mCtx, ReportsActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Shows a spinner, reads the current settings, and queues an asynchronous request for the
     * range. Retrofit on Android runs the callbacks on the main thread, so they can update the
     * views directly. Each outcome of the callback, success or error, dismisses the spinner.
     */
    public void selfExpenseShow(String fromDate, String toDate) {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // This local shadows the user_id field and is read fresh from preferences on each call.
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        this.url_name = this.db.getUrlList("SELF_EXPENSE");
        this.base_url = this.db.getBaseUrl();
        this.company_id = this.db.getCompanyId();

        // A client is built from base_url on every call, so a changed base URL in the database
        // takes effect on the next request.
        apiInterface = ApiClient.getBaseClient(this.base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getSelfExpenseShow(this.url_name, user_id, fromDate, toDate, this.company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other status dismisses the spinner and shows a
                    // generic error toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A false "response" flag means no data: the list is hidden and the
                        // no-data image shown. If "response" or "result" is missing, Gson's get
                        // returns null, and the exception is handled by the catch below.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray result = jsonObject.get("result").getAsJsonArray();

                            if (result != null) {
                                mMtpJuniorListData = new ArrayList<DailyExpenseSelfModel>();
                                mMtpJuniorListData.clear();
                                // Each successful load also empties the local "user_table" table.
                                db.Alldelete("user_table");
                                int length = result.size();
                                for (int i = 0; i < length; i++) {
                                    // A JSON null in any field becomes an empty string. A key
                                    // missing entirely makes get return null and throws, so the
                                    // whole load goes to the catch, and the list is left as it
                                    // was.
                                    String date = result.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("date").getAsString();

                                    String value = result.get(i).getAsJsonObject().get("value").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("value").getAsString();
                                    String status = result.get(i).getAsJsonObject().get("status").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("status").getAsString();
                                    String fare = result.get(i).getAsJsonObject().get("fare").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("fare").getAsString();
                                    String da = result.get(i).getAsJsonObject().get("da").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("da").getAsString();
                                    String hotel = result.get(i).getAsJsonObject().get("hotel").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("hotel").getAsString();
                                    String postage = result.get(i).getAsJsonObject().get("postage").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("postage").getAsString();
                                    String telephone = result.get(i).getAsJsonObject().get("telephone").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("telephone").getAsString();
                                    String conveyance = result.get(i).getAsJsonObject().get("conveyance").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("conveyance").getAsString();
                                    String misc = result.get(i).getAsJsonObject().get("misc").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("misc").getAsString();
                                    mtpJuniorModel = new DailyExpenseSelfModel();
                                    mtpJuniorModel.setDate(date);
                                    mtpJuniorModel.setValue(value);
                                    mtpJuniorModel.setStatus(status);
                                    mtpJuniorModel.setFare(fare);
                                    mtpJuniorModel.setDa(da);
                                    mtpJuniorModel.setHotel(hotel);
                                    mtpJuniorModel.setPostage(postage);
                                    // The server's "telephone" field is stored through
                                    // setTele_exp.
                                    mtpJuniorModel.setTele_exp(telephone);
                                    mtpJuniorModel.setConveyance(conveyance);
                                    mtpJuniorModel.setMisc(misc);
                                    mMtpJuniorListData.add(mtpJuniorModel);
                                }
                            }

                            // A new adapter is built on every load. An empty result still shows
                            // the list, now empty, and hides the no-data image.
                            mtpJuniorAdapter = new DailyExpenseSelfAdapter(mCtx, mMtpJuniorListData);
                            mMtpJuniorListView.setVisibility(View.VISIBLE);
                            mMtpJuniorListView.setAdapter(mtpJuniorAdapter);
                            nodatafound.setVisibility(View.GONE);
                            mtpJuniorAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            // With the flag false, only visibility changes. The previous adapter
                            // stays attached to the hidden list.
                            mMtpJuniorListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    // Any parsing or view error while handling a 200 response lands here. The
                    // spinner is dismissed so it does not stay on screen.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs when the request fails, such as when there is no network. The toast tells
                // the user to check their connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * A second loader. It fetches userUrl with JSONParser on a background thread, then fills
     * mMtpJuniorListData and sets a new adapter on the main thread. A missing key makes getString
     * throw a JSONException, which is only printed.
     */
    private class MTPJuniorAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A modal dialog that cannot be cancelled by touch or Back, so the user waits until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(mCtx);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            // Getting JSON from URL
            JSONParser jsonParser = new JSONParser();
            // Runs off the main thread, so the blocking fetch does not freeze the UI.
            JSONObject json = jsonParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed before parsing, so a parse error cannot leave the dialog on screen.
            pDialog.dismiss();
            try {
                int i2;
                if (json != null) {
                    // A null body or a body without "result" shows the no-expense toast and leaves
                    // the list unchanged.
                    if (json.has("result")) {

                        JSONArray result = json.getJSONArray("result");

                        mMtpJuniorListData = new ArrayList<DailyExpenseSelfModel>();
                        mMtpJuniorListData.clear();
                        if (result.length() == 0 && result.isNull(0)) {

                        } else {
                            for (i2 = 0; i2 < result.length(); i2++) {
                                JSONObject c = result.getJSONObject(i2);
                                mtpJuniorModel = new DailyExpenseSelfModel();

                                String date = c.getString("date");
                                String value = c.getString("value");
                                String status = c.getString("status");
                                String fare = c.getString("fare");
                                String da = c.getString("da");
                                String hotel = c.getString("hotel");
                                String postage = c.getString("postage");
                                String telephone = c.getString("telephone");
                                String conveyance = c.getString("conveyance");
                                String misc = c.getString("misc");

                                mtpJuniorModel.setDate(date);
                                mtpJuniorModel.setValue(value);
                                mtpJuniorModel.setStatus(status);
                                mtpJuniorModel.setFare(fare);
                                mtpJuniorModel.setDa(da);
                                mtpJuniorModel.setHotel(hotel);
                                mtpJuniorModel.setPostage(postage);
                                mtpJuniorModel.setTele_exp(telephone);
                                mtpJuniorModel.setConveyance(conveyance);
                                mtpJuniorModel.setMisc(misc);
                                mMtpJuniorListData.add(mtpJuniorModel);
                            }

                            // Sets the adapter without changing the visibility of the list or the
                            // no-data image.
                            mtpJuniorAdapter = new DailyExpenseSelfAdapter(mCtx, mMtpJuniorListData);
                            mMtpJuniorListView.setAdapter(mtpJuniorAdapter);
                        }
                    } else {
                        Constants.customToast(mCtx, "No Daily Expense Found !!!", 2);
                    }
                } else {
                    Constants.customToast(mCtx, "No Daily Expense Found !!!", 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
