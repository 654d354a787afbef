/*
 * Shows the people with no attendance over a chosen date range, fetched from a server, and writes
 * the same list to a PDF that can be shared. onCreate wires the views through bindView and then
 * makes a first request. Later requests come from the filter popup, the report button or
 * markAttendance, and all of them go through noAttendanceDataToShow. That method enqueues a
 * Retrofit call, fills noAttendanceReportList, shows it through NoAttendanceAdapter, and starts
 * getPdfInformation, which writes myFile on a background task for the share menu. The state shared
 * across these steps is the list, myFile, filterType and noAttendanceCall, which remembers the
 * newest request so that older replies are dropped.
 */
package pritalor.msell.attendancepackage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NewPageNumeration;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the screen's views, the current filter and date inputs, the fetched rows and the PDF file
 * as fields, because listeners, callbacks and background tasks created in different methods all
 * read and write them.
 */
public class NoAttendanceActivity extends AppCompatActivity {


    /**
     * Set to the written PDF by getPdfInformation's background task once createSingleDataPdf
     * returns a file.
     */
    File finalPDFFile;
    Context mCtx;
    Button mDateReportButton;
    ConnectionDetector mConnectionDetector;
    /**
     * Holds the "result" array parsed by AttendanceAsyncTask. It is reassigned on each run of that
     * task.
     */
    JSONArray user = null;
    /**
     * URL that AttendanceAsyncTask passes to JSONParser.getJSONFromUrl in the background.
     */
    String userUrl;
    String userId;
    NoAttendanceAdapter mAdapter;
    ListView mListView;
    TextView mNoRecordTextView;
    /**
     * Rewritten for every row in AttendanceAsyncTask, so only the id of the last row decides
     * whether that task empties the list.
     */
    int flag = 0;
    private EditText fromDateEditText;
    private EditText toDateEditText;
    /**
     * The rows on screen and in the PDF. noAttendanceDataToShow replaces it with a new list on
     * each fetch, and the search watcher, the adapter and createSingleDataPdf all read it.
     */
    ArrayList<NoAttendance> noAttendanceReportList;
    /**
     * Tells the shared date listener in initDate which field to fill: 0 is the from date, 1 the to
     * date and 2 the single date.
     */
    private int pickerTarget;
    String currentDate;
    /**
     * Shared by every date picker. Each pick overwrites only its year, month and day before the
     * value is formatted.
     */
    Calendar myCalendar = Calendar.getInstance();
    private SimpleDateFormat sdf;
    /**
     * Path of the latest PDF. It stays null until the first successful fetch, and the share menu
     * does nothing while it is null.
     */
    File myFile;
    /**
     * Static so that createSingleDataPdf, which runs on a background thread, can read the company
     * name. It is reassigned each time the activity is created.
     */
    public static DataBaseManipulate db;
    /**
     * Points of space after the PDF's "No Attendance Report" title paragraph.
     */
    private static final int SPACING_AFTER_MEDIUM = 7;
    private static final int SPACING_AFTER_SMALL = -3;
    private static final int SPACING_AFTER_HEADER = 10;
    private static final int SPACING_AFTER_HEADER_ALL = 15;
    private ACProgressFlower dialog;
    private LinearLayout singleDateFilterLayout;
    private LinearLayout periodicFilterLayout;
    private EditText singleDateEditText;
    /**
     * Either "periodic" or "singleDate". The report button and markAttendance switch on it, and
     * any other value makes both do nothing.
     */
    private String filterType;
    /**
     * URL path, base URL and company id are read again from the local database on every fetch
     * rather than cached once.
     */
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    /**
     * Set by the preset filters. noAttendanceDataToShow takes its own parameters with the same
     * names, so inside it these fields are shadowed.
     */
    String from_date = "";
    String to_date = "";
    private EditText searchEt;
    EditText filterData;
    TextView txtglass,filterNameTv;
    /**
     * Search-box toggle state: 0 means the box is hidden, 1 means it is shown.
     */
    int count=0;
    ImageView nodatafound;
    Double mrpSum = 0.0;
    Double pieceSum = 0.0;
    Double caseSum = 0.0;
    Double rateSum = 0.0;
    Double amountSum = 0.0;
    ShimmerFrameLayout shimmerFrameLayout;
     /**
      * Set by the "Last Month" filter to the previous month in yyyy-MM form.
      */
     String current_month = "";
     String status="";
    /**
     * Formats full dates as yyyy-MM-dd for the Last Week and Last Month ranges, while dateFormat
     * gives yyyy-MM for current_month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
     private DataBaseManipulate dataBaseManipulator;
     private ApiInterface apiInterface;
     /**
      * The most recently enqueued request. onResponse compares each reply's call against it so
      * that only the newest request updates the screen.
      */
     private Call<JsonObject> noAttendanceCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_attendance);

        // Assigns the static db before any PDF can be built, because createSingleDataPdf reads it.
        db = new DataBaseManipulate(this);
        filterNameTv =findViewById(R.id.filterNameTv);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The default matches bindView, which shows the periodic (from/to) inputs.
        filterType = "periodic";
        if(getIntent() != null){
            // status stays null when the extra is missing. The TextUtils.isEmpty check below
            // handles that case.
            status = getIntent().getStringExtra("status");
        }
        // Must run before any fetch, since it creates dataBaseManipulator, the shimmer, the list
        // view and the empty row list that noAttendanceDataToShow uses.
        bindView();

        // The first fetch only happens when the filter label already has text from the layout.
        // With an empty label, nothing loads until the user picks a filter.
        if (!filterNameTv.getText().toString().isEmpty()){
            Date cal = Calendar.getInstance().getTime();
            SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
            String check_day = simp.format(cal);
            // When the activity is opened with status "AttendanceReport" (case ignored), the
            // caller's from_date and to_date extras set the range. Otherwise the range is the
            // single current day, formatted as yyyy-MM-dd.
            if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("AttendanceReport")){
                from_date = getIntent().getStringExtra("from_date");
                to_date = getIntent().getStringExtra("to_date");
                noAttendanceDataToShow(from_date,to_date);
            }else {
                noAttendanceDataToShow(check_day, check_day);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // Reuses a shared menu resource: the photo action is hidden and the share action that
        // sends myFile is shown.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        menu.findItem(R.id.action_share).setVisible(true);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Goes through onBackPressed so that the Up button gets the same exit animation as the
            // system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:
                ContextThemeWrapper ctw;
                // The themed wrapper applies the PopupMenu style, and the popup is anchored under
                // the filter toolbar item.
                ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Options are matched by their visible title in English, Hindi and
                        // Gujarati, so each choice works in any of those locales. A renamed or
                        // newly translated title has to be added to the matching chain, or it
                        // falls through to the final else and only changes the label.
                        if (item.getTitle().equals("Custom Date") ||
                                item.getTitle().equals("कस्टम_डेट") ||
                                item.getTitle().equals("કસ્ટમ તારીખ")) {

                            BottomSheetDialog dialog = new BottomSheetDialog(NoAttendanceActivity.this);
                            dialog.setContentView(R.layout.layout_custom_date);
                            // Touching outside the sheet does not close it, so the sheet only
                            // closes through the submit button.
                            dialog.setCanceledOnTouchOutside(false);
                            final DatePicker startDatePicker = dialog.findViewById(R.id.simpleDatePicker);
                            final DatePicker endDatePicker = dialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn = dialog.findViewById(R.id.submitBtn);


                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // DatePicker.getMonth is zero-based, which is what
                                    // Calendar.set expects. Picking day 5 of the third month gives
                                    // month 2 here, and the formatter writes it as "03", producing
                                    // a yyyy-03-05 string.
                                    int startDay = startDatePicker.getDayOfMonth();
                                    int startMonth = startDatePicker.getMonth();
                                    int startYear = startDatePicker.getYear();
                                    Calendar startCalender = Calendar.getInstance();
                                    startCalender.set(startYear, startMonth, startDay);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String startDate = simpleDateFormat.format(startCalender.getTime());


                                    int endDay = endDatePicker.getDayOfMonth();
                                    int endMonth = endDatePicker.getMonth();
                                    int endYear = endDatePicker.getYear();
                                    Calendar endCalender = Calendar.getInstance();
                                    endCalender.set(endYear, endMonth, endDay);
                                    SimpleDateFormat endSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String endDate = endSimpleDateFormat.format(endCalender.getTime());

                                    // The shimmer is shown before the request so that it covers
                                    // the list until onResponse or onFailure hides it.
                                    shimmerFrameLayout.startShimmer();
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    noAttendanceDataToShow(startDate, endDate);
                                    // The label is changed only when the dates are submitted, so
                                    // closing the sheet any other way keeps the previous label.
                                    filterNameTv.setText(item.getTitle());
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        } else if (item.getTitle().equals("Today") ||
                                item.getTitle().equals("आज") ||
                                item.getTitle().equals("આજે")) {
                            filterNameTv.setText(item.getTitle());
                            // Both ends get the same Validation.getDate value, which makes a
                            // one-day range. The values are stored in the fields so they persist
                            // after the call.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);

                            noAttendanceDataToShow(from_date, to_date);

                        } else if (item.getTitle().equals("Yesterday") ||
                                item.getTitle().equals("बीता हुआ कल") ||
                                item.getTitle().equals("ગઇકાલે")) {
                            filterNameTv.setText(item.getTitle());

                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);

                            noAttendanceDataToShow(from_date, to_date);

                        }  else if (item.getTitle().equals("Last Week") ||
                                item.getTitle().equals("पिछले सप्ताह") ||
                                item.getTitle().equals("\u0a97\u0aaf\u0abe \u0ab8\u0aaa\u0acd\u0aa4\u0abe\u0ab9\u0ac7")) {
                            filterNameTv.setText(item.getTitle());


                            // from is the current day minus seven calendar days in yyyy-MM-dd
                            // form, and to comes from getYesterdayDateString. On the 10th of a
                            // month, for example, from is the 3rd.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, -7);

                            from_date = month_dateFormat.format(calendar.getTime());
                            to_date = Validation.getYesterdayDateString();

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);

                            noAttendanceDataToShow(from_date, to_date);

                        }  else if (item.getTitle().equals("This Month") ||
                                item.getTitle().equals("इस महीने") ||
                                item.getTitle().equals("આ મહિને")) {
                            filterNameTv.setText(item.getTitle());

                            // If getFirstDay throws, from_date keeps whatever value it had before
                            // (initially ""), and the fetch below still runs with that value.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            to_date = Validation.getDate();

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);

                            noAttendanceDataToShow(from_date, to_date);


                        }  else if (item.getTitle().equals("Last Month") ||
                                item.getTitle().equals("पिछले महीने") ||
                                item.getTitle().equals("ગયા મહિને")) {
                            filterNameTv.setText(item.getTitle());

                            // Going back one month first, and only then setting the day, keeps the
                            // target month correct. On the 31st, add(MONTH, -1) clamps to the last
                            // day of the previous month instead of spilling into the next one.
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.add(Calendar.MONTH, -1);

                            // Captured before the day is changed. Only the year and month matter
                            // here.
                            current_month = dateFormat.format(calendar1.getTime());

                            // The actual minimum and maximum of the shifted month give its first
                            // and last day. For February, from is yyyy-02-01 and to is yyyy-02-28,
                            // or the 29th in a leap year.
                            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(calendar1.getTime());

                            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(calendar1.getTime());

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);

                            noAttendanceDataToShow(from_date,to_date);



                        } else {
                            // A title that matches none of the chains only updates the label and
                            // does not start a fetch.
                            filterNameTv.setText(item.getTitle());
                        }
                        return false;
                    }
                });
                popup.show();
                return true;

            case R.id.action_share:
                // myFile is null until the first successful fetch has started a PDF, so an early
                // tap on share does nothing.
                if (myFile != null) {
                    Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // getPdfInformation deletes the old file before writing the new one, so while
                    // a PDF is still being written this branch reports that the file has not
                    // loaded.
                    if (myFile.exists()) {
                        shareIntent.setType("application/pdf"); 
                        // FileProvider needs a content URI with this authority, and the authority
                        // must match a provider the app declares. A plain file URI is not used.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "pritalor.msell.provider", myFile));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, myFile.getName());
                        startActivity(Intent.createChooser(shareIntent, "Send File"));


                    } else {
                        Toast.makeText(this, "File not loaded.", Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Lets the user choose between a from/to range and a single day. It sets filterType, which the
     * report button and markAttendance then read, and it swaps which input layout is visible.
     */
    public void dateFilterTypeDialog(){
        final Dialog dialog = new Dialog(this,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the dialog's current window attributes first, so that only width, height and
        // gravity are overridden and everything else is kept.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        final RadioGroup radio_gp = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);
        radio_gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Each choice closes the dialog right away, so picking a radio button both applies
                // the choice and dismisses the dialog.
                if(checkedId == R.id.RB_periodic){
                    filterType = "periodic";
                    singleDateFilterLayout.setVisibility(View.GONE);
                    periodicFilterLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }else if(checkedId == R.id.RB_single_day){
                    filterType = "singleDate";
                    singleDateFilterLayout.setVisibility(View.VISIBLE);
                    periodicFilterLayout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    private void bindView() {
        // Set first because the connection detector, preferences and date pickers below all take
        // mCtx.
        mCtx = this;

        Toolbar myToolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.custom_title);
        title.setText(R.string.no_atten_report);
        myToolbar.setTitle("");
        setSupportActionBar(myToolbar);

        singleDateFilterLayout = (LinearLayout) findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = (LinearLayout) findViewById(R.id.periodic_filter_layout);
        singleDateEditText = (EditText) findViewById(R.id.single_date_edittext);
        fromDateEditText = (EditText) findViewById(R.id.from_date_edittext);
        toDateEditText = (EditText) findViewById(R.id.to_date_edittext);
        mDateReportButton = (Button) findViewById(R.id.report_btn);
        mListView = (ListView) findViewById(R.id.attendance_listview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(mCtx,"User_id");

        shimmerFrameLayout = findViewById(R.id.shimmer);
        // The shimmer runs as a loading placeholder from the start, until a response or failure
        // stops it.
        shimmerFrameLayout.startShimmer();
        // noAttendanceDataToShow reads the URL, base URL and company id through this instance, so
        // it has to exist before the first fetch.
        dataBaseManipulator = new DataBaseManipulate(mCtx);

        nodatafound = (ImageView) findViewById(R.id.nodatafound);

        // Runs after the three date EditTexts are looked up, because it attaches click listeners
        // to them.
        initDate();

        Log.e("User Id is:", "" + userId);

        // Matches the default "periodic" filterType. The single-date layout only appears after
        // dateFilterTypeDialog is used.
        periodicFilterLayout.setVisibility(View.VISIBLE);


        searchEt = (EditText) findViewById(R.id.search_edittext);
        // Starts empty so that the search watcher's size check works before any data arrives.
        noAttendanceReportList = new ArrayList<>();

        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(filterType){

                    case "periodic" :
                        String strFromDate = fromDateEditText.getText().toString();
                        String strToDate = toDateEditText.getText().toString();

                        Date fromDate = null, toDate = null;
                        try {
                            // A failed parse leaves the date null. Empty fields are caught by the
                            // checks below before fromDate.after is reached.
                            fromDate = sdf.parse(strFromDate);
                            toDate = sdf.parse(strToDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if(fromDateEditText.getText().toString().isEmpty()){
                            Constants.customToast(mCtx,"Please Select Start Date",2);
                        }else if(toDateEditText.getText().toString().isEmpty()){
                            Constants.customToast(mCtx,"Please Select End Date",2);
                        }else if (fromDate.after(toDate)) {
                            Constants.customToast(NoAttendanceActivity.this,
                                    "From date must be smaller than To date !", 2);

                        } else {
                            // Validation is done here, and markAttendance then checks connectivity
                            // and reads the same fields again.
                            markAttendance();
                        }

                        break;

                    case "singleDate" :

                        // A single date needs only a non-empty field, because the picker always
                        // writes it in yyyy-MM-dd form.
                        if(singleDateEditText.getText().toString().isEmpty()){
                            Constants.customToast(mCtx,"Please Select Date",2);
                        } else {
                            markAttendance();
                        }
                        break;
                }
            }
        });

        filterData =findViewById(R.id.editdealer);
        txtglass =findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips count between 0 and 1, switching both the icon and the search
                // box.
                if ( count == 0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                }else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }

            }
        });
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering only runs when there are at least two rows. With zero or one row,
                // typing does nothing. Rows are added in the same callback that builds mAdapter,
                // so the adapter already exists whenever this check passes.
                if (noAttendanceReportList.size()>1){
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Builds a new connection detector on each call and only fetches when it reports a connection.
     * Otherwise it shows the no-internet message.
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {


            try {
                // filterType picks which inputs become the range. An unrecognised value starts no
                // request.
                switch(filterType){

                    case "periodic" :

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);

                        // The strings are sent exactly as the picker wrote them, in yyyy-MM-dd
                        // form.
                        noAttendanceDataToShow(fromDateEditText.getText().toString(),toDateEditText.getText().toString());

                        break;

                    case "singleDate" :

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);

                        // A single day is sent as both the start and the end of the range.
                        noAttendanceDataToShow(singleDateEditText.getText().toString(),singleDateEditText.getText().toString());

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    private void initDate() {
        // One listener serves all three fields. pickerTarget, set just before each dialog opens,
        // decides which field receives the formatted date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only the picked year, month and day are written, so the shared calendar keeps
                // its time of day between picks.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                switch(pickerTarget) {

                    case 0 :
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1 :
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;

                    case 2 :
                        singleDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTarget = 0;
                // Each picker opens at the current date, not at the date already in the field.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        mCtx,date,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTarget = 1;
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        mCtx, date,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        singleDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTarget = 2;
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        mCtx, date,calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with a slide-to-right animation and finishes it directly, without
        // calling the superclass back handling.
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                  R.anim.exit_animation_leave_to_right);
        this.finish();
    }

    /**
     * Loads rows from userUrl through JSONParser off the main thread and then fills the list on
     * the main thread. It shows a progress flower in onPreExecute and dismisses it on every
     * outcome of onPostExecute.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();

            // getJSONFromUrl runs inside doInBackground, so the network read happens off the main
            // thread.
            JSONObject json = jParser.getJSONFromUrl(userUrl);

            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                if (json != null) {
                    // Rows are read only when "response" is true. A false value hides the list and
                    // shows "No Data Found !".
                    if (json.getBoolean("response")) {
                        user = json.getJSONArray("result");

                        noAttendanceReportList.clear();
                        if (user != null) {

                            for (int i = 0; i < user.length(); i++) {
                                JSONObject c = user.getJSONObject(i);

                                String id = c.getString("id");

                                // flag is overwritten on every row, so only the last row counts.
                                // With ids "12" then "0", flag ends at 1 and the list is cleared.
                                // With "0" then "12", it ends at 0 and both rows are kept.
                                if (id.equals("0")) {
                                    flag = 1;
                                } else {
                                    flag = 0;
                                }

                                String date = c.getString("date");
                                String fullName = c.getString("fullname");
                                String roleName = c.getString("rolename");
                                String hq = c.getString("hq");
                                String attImage = c.getString("att_image");
                                String state = c.getString("state");
                                String senior = c.getString("senior");

                                noAttendanceReportList.add(new NoAttendance(date, id, fullName, roleName, hq, attImage, state,senior));

                            }

                            if (flag == 1) {
                                noAttendanceReportList.clear();
                            }

                            // A new adapter is built over the refreshed list on each successful
                            // load.
                            mAdapter = new NoAttendanceAdapter(mCtx, noAttendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mListView.setVisibility(View.VISIBLE);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "No Data Found !",2);
                        }
                    } else {
                        pDialog.dismiss();
                        mListView.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "No Data Found !",2);
                    }

                } else {
                    pDialog.dismiss();
                    mListView.setVisibility(View.GONE);
                    Constants.customToast(NoAttendanceActivity.this, "Something went wrong !",1);
                }

            } catch (JSONException e) {
                // On a JSON error the dialog is dismissed, but the list keeps whatever visibility
                // it had.
                pDialog.dismiss();
                e.printStackTrace();
            }
        }
    }

    // No Attendance Data Show

    public void noAttendanceDataToShow(String from_date, String to_date) {
        // Starts the placeholder, creates a new list and enqueues the request. The previous
        // adapter keeps pointing at the old list until this request's response replaces the
        // adapter.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        noAttendanceReportList = new ArrayList<>();
        String user_id = Constants.getPrefrence(mCtx,"User_id");
        // The endpoint path comes from the local database under the key "NO_ATTENDANCE". The base
        // URL and company id are also read fresh, so changes to them take effect on the next
        // fetch.
        url_name = dataBaseManipulator.getUrlList("NO_ATTENDANCE");
        base_url = dataBaseManipulator.getBaseUrl();
        company_id = dataBaseManipulator.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The arguments go in the order the interface method declares: path, from, to, user id,
        // company id. The dates are passed through unchanged.
        Call<JsonObject> jsonObjectCall = apiInterface.getAttendanceToShow1(url_name, from_date, to_date, user_id, company_id);
        // Recorded before enqueue, so that any reply to an earlier call can be recognised as
        // stale.
        noAttendanceCall = jsonObjectCall;
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Replies to earlier requests are ignored. If the user picks Today and then Last
                // Month in quick succession, Today's late reply is dropped, and only the Last
                // Month data reaches the list and the PDF.
                if (call != noAttendanceCall) {
                    return;
                }
                try {
                    // Only HTTP 200 is treated as success. Any other status hides the shimmer and
                    // shows "Something went wrong !".
                    if(response.code() == 200){
                        JsonObject jsonObject = response.body();
                        // A missing body or a missing "response" field throws here and is handled
                        // by the catch below, which hides the shimmer and shows a toast.
                        if(jsonObject.get("response").getAsBoolean()){
                            JsonArray store = jsonObject.get("result").getAsJsonArray();
                            if (store.size() != 0 && store != null) {
                                for(int i=0; i<store.size(); i++){
                                    // A JSON null becomes "". A field missing altogether makes get
                                    // return null, which throws and sends the whole response to
                                    // the catch block.
                                    String date = store.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : store.get(i).getAsJsonObject().get("date").getAsString();
                                    String fullName = store.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : store.get(i).getAsJsonObject().get("fullname").getAsString();
                                    String roleName = store.get(i).getAsJsonObject().get("rolename").isJsonNull() ? "" : store.get(i).getAsJsonObject().get("rolename").getAsString();
                                    String hq = store.get(i).getAsJsonObject().get("hq").isJsonNull() ? "" : store.get(i).getAsJsonObject().get("hq").getAsString();
                                    String state = store.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : store.get(i).getAsJsonObject().get("state").getAsString();
                                    String attImage = store.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : store.get(i).getAsJsonObject().get("att_image").getAsString();
                                    String senior = "";
                                    if(!store.get(i).getAsJsonObject().get("senior").isJsonNull()){
                                        senior = store.get(i).getAsJsonObject().get("senior").getAsString();
                                    }
                                    // The id is passed as "" because this endpoint's rows are not
                                    // read for an id.
                                    noAttendanceReportList.add(new NoAttendance(date, "", fullName, roleName, hq,  attImage, state, senior));
                                }
                            }

                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // The PDF is built from the list filled just above. An empty result
                            // still produces a PDF with only the title and the column headers.
                            getPdfInformation();
                            mAdapter = new NoAttendanceAdapter(mCtx, noAttendanceReportList);
                            mListView.setVisibility(View.VISIBLE);
                            mListView.setAdapter(mAdapter);
                            nodatafound.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // "response" false hides the list and shows the no-data image instead
                            // of a toast.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Called on network or conversion failure. The call is marked cancelled, the
                // placeholder is removed and the user is asked to check their connection.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(mCtx,"Please check your Internet",1);
            }

        });
    }
    //---------------PDF SHARE----------------------------
    private void getPdfInformation() {
        /* Create a directory for your PDF */
        String uniqueId = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(),"User_id")));
        // Reports go to Documents/Msell/NO_ATTENDANCE_REPORT in public external storage. The
        // folders are created on the first use.
        File pdfDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/Msell/" + "NO_ATTENDANCE_REPORT");
        if (!pdfDir.exists()) {
            pdfDir.mkdirs();
        }

        // The file name is uniqueId followed by "order_report.pdf", built from the User_id
        // preference, and myFile points at it right away.
        myFile = new File(pdfDir + File.separator + uniqueId + "order_report.pdf");

        // The old file is removed first, so sharing during a rebuild reports "File not loaded."
        // instead of sending an outdated report.
        if (myFile.exists()) {
            myFile.delete();
        }

        // Writing runs in doInBackground, partly because createSingleDataPdf loads the logo from a
        // URL. onPostExecute runs on the main thread and can therefore show a dialog.
        AsyncTask<Void, Void, File> pdfCreateAsync = new AsyncTask<Void, Void, File>() {

            @Override
            protected File doInBackground(Void... voids) {

                File finalPDfFile = null;

                try {
                    // An IOException or DocumentException, including a logo that cannot be loaded,
                    // leaves the result null, and onPostExecute turns that into the error dialog.
                    finalPDfFile = createSingleDataPdf(myFile);
                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                }

                return finalPDfFile;
            }

            @Override
            protected void onPostExecute(File pdfFile) {

                if (pdfFile != null) {
                    finalPDFFile = pdfFile;
                } else {
                    // The failure dialog cannot be cancelled, and its only button closes the whole
                    // activity.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(NoAttendanceActivity.this,R.style.DialogSlideAnim);
                    dialog.setTitle("Please Try Again !");
                    dialog.setMessage("PDF cannot loaded due to some technical error !")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    NoAttendanceActivity.this.finish();
                                }
                            }).show();
                }

            }
        };

        pdfCreateAsync.execute();
    }

    /**
     * Writes an A4 PDF to dest: a centred logo, the title, then a four-column table with a NAME,
     * DESIGNATION, STATE and SENIOR header row followed by one row per entry. It returns dest if
     * the file exists after writing, and null otherwise.
     */
    public File createSingleDataPdf(File dest) throws IOException, DocumentException, NullPointerException {

        Document document = new Document(PageSize.A4);
        // rows is the same list object as the field, not a copy.
        ArrayList<NoAttendance> rows = noAttendanceReportList;

        // The variable names do not give the point size. The second argument does, so boldFont21
        // is 30 pt and boldFont30 is 50 pt.
        Font font13 = new Font(Font.FontFamily.TIMES_ROMAN, 15,Font.NORMAL, BaseColor.BLACK);
        Font boldFont13 = new Font(Font.FontFamily.TIMES_ROMAN,15, Font.BOLD, BaseColor.BLACK);
        Font boldFont21 = new Font(Font.FontFamily.TIMES_ROMAN,30, Font.BOLD, BaseColor.BLACK);
        Font boldFont30 = new Font(Font.FontFamily.TIMES_ROMAN, 50, Font.BOLD, BaseColor.BLACK);
        Font boldFont17 = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        Font boldFont15 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font boldFont15Blue = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
        Font font11 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);

        // The stream is opened before the try, and the finally block closes it even when writing
        // throws.
        FileOutputStream outputStream = new FileOutputStream(dest);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);

        // Adds XMP metadata and marks the PDF as tagged, and NewPageNumeration is registered to
        // handle page events.
        writer.createXmpMetadata();
        writer.setTagged();
        writer.setPageEvent(new NewPageNumeration());
        // The document has to be opened before any add call.
        document.open();

        PdfPTable headerTable = new PdfPTable(2);
        headerTable.setWidthPercentage(100);

        PdfPCell cell;

        Paragraph headerParagraph = new Paragraph("", boldFont30);

        // The logo URL is Variables.image_url joined with the company_image preference.
        // Image.getInstance loads it, and a failure throws out of this method.
        String profileUrl = Variables.image_url + Constants.getPrefrence(mCtx,"company_image");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(profileUrl);
        Image courierLogo;

        courierLogo = Image.getInstance(stringBuilder.toString());
        // The zero offsets place the image inline in the centred paragraph.
        headerParagraph.add(new Chunk(courierLogo, 0, 0));
        headerParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(headerParagraph);

        String companyName = db.getCompanyName();

        Paragraph subHeaderParagraph = new Paragraph("No Attendance Report", boldFont21);
        subHeaderParagraph.add(new Phrase("", boldFont15Blue));
        subHeaderParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        subHeaderParagraph.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(subHeaderParagraph);

        PdfPTable headerTable4 = new PdfPTable(4);
        headerTable4.setWidthPercentage(100);

        // Two full-width cells spanning all four columns come before the header: the first has no
        // border, the second keeps the default border.
        cell = new PdfPCell();
        cell.setColspan(4);
        cell.setBorder(Rectangle.NO_BORDER);
        headerTable4.addCell(cell);
        cell = new PdfPCell();
        cell.setColspan(4);
        headerTable4.addCell(cell);

        // cell is reused here for the NAME header after serving as the spacer cells above.
        cell = new PdfPCell(new Paragraph("NAME :", boldFont15));
        PdfPCell cell3 = new PdfPCell(new Paragraph("DESIGNATION :", boldFont15));
        PdfPCell cell4 = new PdfPCell(new Paragraph("STATE :", boldFont15));
        PdfPCell cell5 = new PdfPCell(new Paragraph("SENIOR :", boldFont15));

        cell.setPadding(5);
        cell3.setPadding(5);
        cell4.setPadding(5);
        cell5.setPadding(5);


        headerTable4.addCell(cell);
        headerTable4.addCell(cell3);
        headerTable4.addCell(cell4);
        headerTable4.addCell(cell5);


        // Each entry adds exactly four cells, completing one table row, so the columns stay
        // aligned. An empty list leaves only the spacer and header rows.
        for (int i = 0; i< rows.size(); i++){
            String row_name = rows.get(i).getName();
            String row_role = rows.get(i).getRole();
            String row_state = rows.get(i).getState();
            String row_senior = rows.get(i).getSenior();

            PdfPCell detailCell = new PdfPCell(new Paragraph(row_name, boldFont15Blue));
            PdfPCell detailCell2 = new PdfPCell(new Paragraph(row_role, boldFont15Blue));
            PdfPCell detailCell3 = new PdfPCell(new Paragraph(row_state, boldFont15Blue));
            PdfPCell detailCell5 = new PdfPCell(new Paragraph(row_senior, boldFont15Blue));

            detailCell.setPadding(5);
            detailCell2.setPadding(5);
            detailCell3.setPadding(5);
            detailCell5.setPadding(5);


            headerTable4.addCell(detailCell);
            headerTable4.addCell(detailCell2);
            headerTable4.addCell(detailCell3);
            headerTable4.addCell(detailCell5);

        }


        // headerTable gets no cells before it is added. Only headerTable4 carries the data.
        document.add(headerTable);
        document.add(headerTable4);
        document.newPage();
        // close finishes the document. The stream itself is closed in the finally block.
        document.close();
        } finally {
            outputStream.close();
        }

        // A missing file after writing is reported as null, which getPdfInformation treats the
        // same way as an exception.
        if (!dest.exists()) {
            return null;
        }

        return dest;
    }
}
