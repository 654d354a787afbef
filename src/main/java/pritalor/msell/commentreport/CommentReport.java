/*
 * Shows the signed-in user's comment report, one page at a time, for a chosen date range. A range
 * comes either from the two date fields with the report button or from the toolbar filter menu,
 * and each such choice clears the shared row lists and asks commentReport for page 1.
 * commentReport builds a Retrofit request from the stored user id and from the report URL, base
 * URL and company id held in the local database. It then parses the two JSON layers into the
 * shared lists and rebuilds the adapter. Scrolling the NestedScrollView to its bottom asks for
 * nextPageCount while no load is running, so later pages are appended to the same lists, and
 * pendingCall lets only the latest request's callback act.
 */
package pritalor.msell.commentreport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentReport extends AppCompatActivity {

    JSONArray user = null;
    Context mCtx;
    Button commentReport_btn;
    TextView mNoRecordTextView,filterNameTv;
    RecyclerView comment_recyview;
    LinearLayoutManager manager;
    ConnectionDetector mConnectionDetector;
    String userId;
    Calendar myCalendar = Calendar.getInstance();
    private SimpleDateFormat sdf;
    private EditText from_date_one_edxt, to_date_one_edxt;
    /**
     * A value of 0 sends the picked date to the from field and 1 sends it to the to field. Each
     * field's click listener sets it before showing the dialog.
     */
    private int datePickerTarget;
    /**
     * These are copied from nextPage and lastPage of a non-empty response. totalPage is set back
     * to 0 whenever page 1 is requested.
     */
    private int totalPage, nextPage;
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    /**
     * Rows build up across pages. They are cleared only when a new range is chosen, so each later
     * page adds to them.
     */
    ArrayList<FirstLayerModel1> firstLayerModelArrayList;
    ArrayList<SecondLayerModel1> secondLayerModelArrayList;
    FirstLayerModel1 firstLayerModel;
    SecondLayerModel1 secondLayerModel;
    CommentReportAdapter mAdapter;
    private DataBaseManipulate dm;
    /**
     * These are read again from the local database on every request.
     */
    private String url_name="", base_url="", company_id="";
    String from_date = "", to_date = "";
    String current_month = "";
    /**
     * month_dateFormat formats days for the month and week ranges. The yyyy-MM dateFormat below is
     * used only to fill current_month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Holds the page to request next. It starts at 1, goes back to 1 for each page-1 request, and
     * then takes the response's nextPage.
     */
    private int nextPageCount = 1;
    int totalRetailerCount;
    private int totalItems, currentItems, scrollOutItems;
    private LinearLayoutManager linearLayoutManager;
    /**
     * isLoadingData is true from the start of a request until its callback runs. This stops the
     * scroll listener from sending a second request while one is still out.
     */
    private boolean isLoadingData = false, hasMorePage;
    /**
     * Holds the latest request sent. A callback that belongs to any other call returns straight
     * away.
     */
    private Call<JsonObject> pendingCall;
    ProgressBar idPBLoading;
    private NestedScrollView nestedScrollView;
    private EditText search_edxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_report);

        // Locale.US keeps the picked dates in ASCII digits whatever the device locale is.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // search_edxt is only assigned inside bindView, so bindView has to run before the watcher
        // is attached.
        bindView();

        search_edxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter set by the most recent page load; a new page's adapter
                // gets the typed search again.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void bindView() {

        // mCtx is set first because the ConnectionDetector, the DataBaseManipulate and the layout
        // manager below all take it.
        mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleTv = (TextView) findViewById(R.id.custom_title);
        titleTv.setText(R.string.user_comment_rep);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        filterNameTv=findViewById(R.id.filterNameTv);


        from_date_one_edxt = (EditText) findViewById(R.id.from_date_one_edxt);
        to_date_one_edxt = (EditText) findViewById(R.id.to_date_one_edxt);
        commentReport_btn = (Button) findViewById(R.id.commentReport_btn);
        comment_recyview = (RecyclerView) findViewById(R.id.comment_recyview);
        search_edxt = (EditText) findViewById(R.id.search_edxt);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(CommentReport.this, "User_id");
        manager = new LinearLayoutManager(mCtx);
        dm = new DataBaseManipulate(mCtx);
        // initDate attaches listeners to the two date fields found above, so it has to come after
        // them.
        initDate();

        Log.e("User Id is:",userId+"");

        firstLayerModelArrayList = new ArrayList<FirstLayerModel1>();
        secondLayerModelArrayList = new ArrayList<SecondLayerModel1>();
        linearLayoutManager = new LinearLayoutManager(this);

        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The child's height minus the view's own height is the largest possible scrollY,
                // so this fires only at the exact bottom. For example, a 3000 px child in a 1200
                // px view fires at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {

                    // Before any non-empty response, totalPage is 0, so nextPageCount 1 is already
                    // greater and no request is sent. After page 1 of 3, nextPageCount 2 is no
                    // greater than 3, so page 2 is requested.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {

                        idPBLoading.setVisibility(View.VISIBLE);
                        // Later pages use the range in from_date and to_date, and the filter
                        // menu or the report button sets those fields.
                        commentReport(from_date, to_date, nextPageCount);
                    }
                }
            }
        });
        commentReport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new detector is made for each click before the connection is checked.
                mConnectionDetector = new ConnectionDetector(mCtx);

                if (mConnectionDetector.isConnectingToInternet()) {
                    if (from_date_one_edxt.getText().toString().isEmpty()) {

                        Constants.customToast(mCtx, "Please fill FromDate", 2);
                    } else if (to_date_one_edxt.getText().toString().isEmpty()) {
                        Constants.customToast(mCtx, "Please fill ToDate", 2);
                    } else {
                        // The lists are cleared here, so rows from this request replace those
                        // already shown. The request asks for page 1.
                        from_date = from_date_one_edxt.getText().toString();
                        to_date = to_date_one_edxt.getText().toString();
                        firstLayerModelArrayList.clear();
                        secondLayerModelArrayList.clear();
                        commentReport(from_date, to_date, 1);
                    }
                }
                else {
                    Toast.makeText(mCtx,getResources().getString(R.string.attendance_nointernet),Toast.LENGTH_LONG).show();
                }

            }
        });

        // Loads on start only if the filter label already holds text. In that case today's date is
        // used for both ends of the range, and the page is nextPageCount, which is still 1 at this
        // point.
        if(!filterNameTv.getText().toString().isEmpty())
        {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = dateFormat.format(date); // Find todays date
            commentReport(currentDate, currentDate,nextPageCount);
        }
    }

    private void initDate() {
        // One listener serves both fields, and datePickerTarget, set by whichever field was
        // tapped, decides where the result goes.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only the date parts of the shared myCalendar change and its time of day stays as
                // it was, which the day-only format ignores.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                switch (datePickerTarget) {
                    case 0:
                        from_date_one_edxt.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1:
                        to_date_one_edxt.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }
        };

        from_date_one_edxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerTarget = 0;
                // The dialog always opens on today's date, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        to_date_one_edxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerTarget = 1;
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens ReportsActivity and finishes this screen instead of just popping it. The
        // toolbar's home item also goes through here.
        Intent in = new Intent(mCtx, ReportsActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Requests one page of the report for the given range. A request for page 1 also resets the
     * paging counters. It does not clear the row lists, so callers that start a new range clear
     * them first. Results are appended, and the adapter is rebuilt over the whole lists.
     */
    public void commentReport(final String fromDates, final String toDates,int nextPage)
    {
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        String userid = Constants.getPrefrence(mCtx, "User_id");
        // The endpoint path is looked up by key in the local database on every call, and so are
        // the base URL and the company id.
        url_name = dm.getUrlList("RETAILERCOMMENTREPORTPAGINATIO");
        base_url=dm.getBaseUrl();
        company_id=dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getMarketReport1Pagination(url_name,
                fromDates, toDates, userid, company_id,nextPage);
        // This is stored before enqueue so the callback can compare against it. A later call to
        // commentReport replaces it, and the earlier callback is then ignored.
        pendingCall = call;
        // The reset happens before the reply arrives. Until then nextPageCount 1 is greater than
        // totalPage 0, so the scroll listener cannot ask for page 2 of the old range.
        if (nextPage == 1) {
            nextPageCount = 1;
            totalPage = 0;
        }

        call.enqueue(new Callback<JsonObject>() {
            // The success flag is parsed once from the body, and both checks below read it.
            boolean success;
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // a response to an earlier request, overtaken by a new range, is dropped
                if (call != pendingCall) return;
                isLoadingData = false;

                try {
                    if (response.code()==200) {

                        // A null body or a missing key makes the get calls below throw, which
                        // lands in the catch further down with a generic toast.
                        JsonObject object = response.body();
                        success = object.get("response").getAsBoolean();
                        JsonArray first_layer=object.get("first_layer").getAsJsonArray();
                        JsonArray second_layer=object.get("second_layer").getAsJsonArray();

                        // && binds tighter than ||, so this means success is false, or both layers
                        // are empty. In that case the paging counters are not advanced; a request
                        // for page 1 has reset them.
                        if (String.valueOf(success).equalsIgnoreCase("false")|| first_layer.size()==0 && second_layer.size()==0){
                            Constants.customToast(mCtx, "Data not found", 1);
                        } else {
                            // For example, page 1 of 3 gives nextPage 2 and lastPage 3, so the
                            // next scroll to the bottom asks for page 2.
                            CommentReport.this.nextPage = object.get("nextPage").getAsInt();
                            totalPage = object.get("lastPage").getAsInt();
                            hasMorePage = object.get("hasMorePages").getAsBoolean();
                            if(!TextUtils.isEmpty(object.get("message").getAsString().trim())){
                                Constants.customToast(mCtx,object.get("message").getAsString().trim(),1);
                            }
                            nextPageCount=CommentReport.this.nextPage;
                        }
                        // A true response with both layers empty still gets here, and the adapter
                        // is rebuilt over the lists as they already stand.
                        if (success){
                            if (first_layer != null) {
                                for (int i = 0; i < first_layer.size(); i++) {
                                    Gson gson = new GsonBuilder().create();
                                    firstLayerModel = gson.fromJson(first_layer.get(i), FirstLayerModel1.class);
                                    firstLayerModelArrayList.add(firstLayerModel);
                                }

                                // The second layer is parsed even when the first is empty, and the
                                // adapter receives both lists.
                                for (int j = 0; j < second_layer.size(); j++) {
                                    Gson gson1 = new GsonBuilder().create();
                                    secondLayerModel = gson1.fromJson(second_layer.get(j), SecondLayerModel1.class);
                                    secondLayerModelArrayList.add(secondLayerModel);
                                }

                                // A new adapter is created over the shared lists on every page
                                // instead of notifying the old one, so the layout manager is
                                // attached again too.
                                mAdapter = new CommentReportAdapter(mCtx, firstLayerModelArrayList,secondLayerModelArrayList);
                                comment_recyview.setLayoutManager(linearLayoutManager);
                                comment_recyview.setAdapter(mAdapter);
                                if (!TextUtils.isEmpty(search_edxt.getText().toString()))
                                    mAdapter.getFilter().filter(search_edxt.getText().toString());
                                comment_recyview.setVisibility(View.VISIBLE);
                                idPBLoading.setVisibility(View.GONE);
                            } else {
                                idPBLoading.setVisibility(View.GONE);
                                comment_recyview.setVisibility(View.GONE);
                                Constants.customToast(mCtx, object.get("message").getAsString(), 1);

                            }
                        }else {
                            // When success is false the list is hidden, so rows already loaded for
                            // this range disappear from view.
                            idPBLoading.setVisibility(View.GONE);
                            comment_recyview.setVisibility(View.GONE);
                            Constants.customToast(mCtx,"Data is not found on this Date",1);
                        }
                    }
                    else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, response.body().get("message").getAsString(), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (call != pendingCall) return;
                isLoadingData = false;
                // nextPageCount was not advanced, so a later scroll to the bottom retries the same
                // page.
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared menu's photo action is hidden, and this screen handles the home and filter
        // items below.
        MenuItem addPhoto = menu.findItem(R.id.action_add_photo);
        addPhoto.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
                case R.id.action_filter:
                    // The wrapper applies the PopupMenu style to the popup built from it.
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(CommentReport.this, R.style.PopupMenu);
                    PopupMenu popupMenu=new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
                    MenuInflater menuInflater=popupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.popup, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Items are matched by their displayed titles, so changing a title in
                            // the popup menu resource changes which branch runs.
                            if (item.getTitle().equals("Custom Date")) {
                                BottomSheetDialog dialog=new BottomSheetDialog(CommentReport.this);
                                dialog.setContentView(R.layout.layout_custom_date);
                                // A tap outside the sheet does not close it, so the range is taken
                                // from the submit button.
                                dialog.setCanceledOnTouchOutside(false);
                                DatePicker datePickerd=dialog.findViewById(R.id.simpleDatePicker);
                                DatePicker datePickerd2=dialog.findViewById(R.id.simpleDatePicker2);
                                Button submitBtn=dialog.findViewById(R.id.submitBtn);

                                submitBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        {
                                            // DatePicker months are zero-based, as Calendar.set
                                            // expects, so no adjustment is made. For example,
                                            // March is 2 in both.
                                            int day = datePickerd.getDayOfMonth();
                                            int month = datePickerd.getMonth();
                                            int year = datePickerd.getYear();
                                            // getInstance keeps the current time of day, which the
                                            // day format below drops.
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(year, month, day);
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            from_date= sdf.format(calendar.getTime());


                                            int day1 = datePickerd2.getDayOfMonth();
                                            int month1 = datePickerd2.getMonth();
                                            int year1 = datePickerd2.getYear();
                                            Calendar calendar1 = Calendar.getInstance();
                                            calendar1.set(year1, month1, day1);
                                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                            to_date= sdf1.format(calendar1.getTime());
                                            firstLayerModelArrayList.clear();
                                            secondLayerModelArrayList.clear();
                                            // The label is updated after the request is sent. The
                                            // request itself reads only from_date and to_date.
                                            commentReport(from_date,to_date,1);
                                            filterNameTv.setText(item.getTitle());
                                            dialog.dismiss();
                                        }
                                   }
                                });
                                dialog.show();




                            }
                            else if (item.getTitle().equals("Today")) {

                                filterNameTv.setText(item.getTitle());
                                from_date= Validation.getDate();
                                to_date= Validation.getDate();
                                firstLayerModelArrayList.clear();
                                secondLayerModelArrayList.clear();
                                commentReport(from_date,to_date,1);

                            }else if (item.getTitle().equals("Yesterday")) {

                                filterNameTv.setText(item.getTitle());
                                from_date= Validation.getYesterdayDateString();
                                to_date= Validation.getYesterdayDateString();
                                firstLayerModelArrayList.clear();
                                secondLayerModelArrayList.clear();
                                commentReport(from_date,to_date,1);

                            } else if (item.getTitle().equals("Last Week")) {

                                filterNameTv.setText(item.getTitle());
                                // The start of the range is seven days before today. For example,
                                // on the 15th from_date is the 8th.
                                Calendar cal = Calendar.getInstance();
                                cal.add(Calendar.DAY_OF_YEAR, -7);
                                from_date = month_dateFormat.format(cal.getTime());
                                to_date = Validation.getYesterdayDateString();
                                firstLayerModelArrayList.clear();
                                secondLayerModelArrayList.clear();
                                commentReport(from_date, to_date,1);
                            } else if (item.getTitle().equals("This Month")) {

                                filterNameTv.setText(item.getTitle());
                                // If getFirstDay throws, from_date keeps its previous value and
                                // the request is still sent.
                                try {
                                    from_date= Validation.getFirstDay(new Date());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                to_date= Validation.getDate();
                                firstLayerModelArrayList.clear();
                                secondLayerModelArrayList.clear();
                                commentReport(from_date,to_date,1);
                            }  else if (item.getTitle().equals("Last Month")) {

                                filterNameTv.setText(item.getTitle());
                                 Calendar cal1 = Calendar.getInstance();
                                // Going back one month and then setting the day to its actual
                                // minimum and maximum gives that month's first and last day. For
                                // example, from March 31 this gives February 1 to February 28 in a
                                // non-leap year.
                                cal1.add(Calendar.MONTH, -1);
                                current_month = dateFormat.format(cal1.getTime());

                                cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMinimum(Calendar.DAY_OF_MONTH));
                                from_date = month_dateFormat.format(cal1.getTime());
                                cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMaximum(Calendar.DAY_OF_MONTH));
                                to_date = month_dateFormat.format(cal1.getTime());
                                firstLayerModelArrayList.clear();
                                secondLayerModelArrayList.clear();
                                commentReport(from_date,to_date,1);
                            }   else {
                                // Any other title only changes the label and sends no request.
                                filterNameTv.setText(item.getTitle());
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
            // The filter action counts as handled as soon as the popup is shown. Its items act
            // later, through the listener.
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
