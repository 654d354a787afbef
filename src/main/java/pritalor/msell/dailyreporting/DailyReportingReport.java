package pritalor.msell.dailyreporting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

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
 * Paginated report of the daily reporting entries for a date range (today at first). The next
 * page is appended when the scroll view reaches its bottom; the search box filters the rows by
 * user name. The range is kept in the "f_date" and "t_date" preferences, which a row tap passes
 * on.
 */
public class DailyReportingReport extends AppCompatActivity {

    private Context mCtx;
    private DataBaseManipulate dm;
    private EditText fromDateEditText, toDateEditText, searchEt;
    private RecyclerView recyclerView;
    private ImageView nodatafound;
    private ProgressBar idPBLoading;
    private DailyReportingAdapter mAdapter;
    private final ArrayList<DailyReportingModel> dailyReportingModelArrayList = new ArrayList<>();
    private String from_date = "", to_date = "";
    private int nextPageCount = 1, totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reporting_report);
        mCtx = this;
        dm = new DataBaseManipulate(mCtx);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.custom_title);
        tvTitle.setText(R.string.daily_reporting_rep);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        fromDateEditText = findViewById(R.id.from_date_edittext);
        toDateEditText = findViewById(R.id.to_date_edittext);
        searchEt = findViewById(R.id.search_edittext);
        recyclerView = findViewById(R.id.mreport1_recyview);
        nodatafound = findViewById(R.id.nodatafound);
        idPBLoading = findViewById(R.id.idPBLoading);
        NestedScrollView nestedScrollView = findViewById(R.id.idNestedSV);
        Button reportButton = findViewById(R.id.report_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        fromDateEditText.setOnClickListener(v -> pickDate(fromDateEditText));
        toDateEditText.setOnClickListener(v -> pickDate(toDateEditText));
        reportButton.setOnClickListener(v -> {
            if (fromDateEditText.getText().toString().isEmpty()) {
                Constants.customToast(mCtx, "Please fill from date first !!", 2);
            } else if (toDateEditText.getText().toString().isEmpty()) {
                Constants.customToast(mCtx, "Please fill to date first !!", 2);
            } else {
                load(fromDateEditText.getText().toString(), toDateEditText.getText().toString());
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) mAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() && nextPageCount <= totalPage
                    && idPBLoading.getVisibility() != View.VISIBLE) {
                dailyReportingShow(nextPageCount);
            }
        });

        load(Validation.getDate(), Validation.getDate());
    }

    private void pickDate(EditText target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mCtx, (view, year, month, day) -> target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Starts the report over from page 1 for the inclusive yyyy-MM-dd range.
     */
    private void load(String from, String to) {
        from_date = from;
        to_date = to;
        Constants.setPrefrence(mCtx, "f_date", from_date);
        Constants.setPrefrence(mCtx, "t_date", to_date);
        dailyReportingModelArrayList.clear();
        totalPage = 0;
        dailyReportingShow(1);
    }

    /**
     * Requests one page. The answer holds "response", "result" (the rows), "nextPage" and
     * "lastPage".
     */
    public void dailyReportingShow(int page) {
        idPBLoading.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> calls = apiInterface.getMarketReport1Pagination(dm.getUrlList("DAILYREPORTINGPAGINATION"), from_date, to_date,
                Constants.getPrefrence(mCtx, "User_id"), dm.getCompanyId(), page);
        calls.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                idPBLoading.setVisibility(View.GONE);
                try {
                    JsonObject jsonObject = response.body();
                    if (response.code() != 200 || jsonObject == null) {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                        return;
                    }
                    JsonArray jsonArray = jsonObject.get("response").getAsBoolean() ? jsonObject.get("result").getAsJsonArray() : new JsonArray();
                    if (jsonArray.size() == 0) {
                        Constants.customToast(mCtx, "Data not found", 1);
                    } else {
                        nextPageCount = jsonObject.get("nextPage").getAsInt();
                        totalPage = jsonObject.get("lastPage").getAsInt();
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject row = jsonArray.get(i).getAsJsonObject();
                        DailyReportingModel model = new DailyReportingModel(text(row, "user_name"), text(row, "work_status"), text(row, "wdate"),
                                text(row, "working_with"), text(row, "remarks"), text(row, "order_id"),
                                text(row, "image_name1"), text(row, "image_name2"), text(row, "image_name3"));
                        model.setWork_status_name(text(row, "work_status_name"));
                        model.setDealer_name(text(row, "dealer_name"));
                        model.setBeat(text(row, "beat"));
                        dailyReportingModelArrayList.add(model);
                    }
                    mAdapter = new DailyReportingAdapter(mCtx, dailyReportingModelArrayList);
                    recyclerView.setAdapter(mAdapter);
                    if (searchEt.getText().length() > 0) mAdapter.getFilter().filter(searchEt.getText());
                    boolean empty = dailyReportingModelArrayList.isEmpty();
                    recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    nodatafound.setVisibility(empty ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    private static String text(JsonObject row, String key) {
        return row.get(key) == null || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }
}
