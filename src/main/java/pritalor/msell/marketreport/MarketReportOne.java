package pritalor.msell.marketreport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Market report 1 (the 1 PM check-ins) of the user's team for a date range, a page at a time: the
 * first page when the report button is pressed, the next ones as the list is scrolled to its
 * bottom. The trade meeting and meeting order booking reports work the same way on their own
 * server paths and rows.
 */
public class MarketReportOne extends AppCompatActivity {

    protected Context mCtx;
    private DataBaseManipulate dm;
    private EditText fromDateEditText, toDateEditText;
    private RecyclerView recyclerView;
    private ProgressBar idPBLoading;
    private ImageView nodatafound;
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private String from_date = "", to_date = "";
    /** The page the next load asks for, from 1; the server's "lastPage" bounds it. */
    private int nextPageCount = 1, totalPage = 0;
    /** Counts the requests sent, so that only the answer to the latest one is shown. */
    private int requestCount = 0;
    private final List<MarketReportOneModel> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_report_two);
        mCtx = this;
        dm = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText(title());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        LinearLayout periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        periodicFilterLayout.setVisibility(View.VISIBLE);
        fromDateEditText = findViewById(R.id.from_date_two_edittext);
        toDateEditText = findViewById(R.id.to_date_two_edittext);
        recyclerView = findViewById(R.id.mreport1_recyview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        idPBLoading = findViewById(R.id.idPBLoading);
        nodatafound = findViewById(R.id.nodatafound);
        fromDateEditText.setText(Validation.getDate());
        toDateEditText.setText(Validation.getDate());
        fromDateEditText.setOnClickListener(v -> pickDate(fromDateEditText));
        toDateEditText.setOnClickListener(v -> pickDate(toDateEditText));
        Button reportButton = findViewById(R.id.report_two_btn);
        reportButton.setOnClickListener(v -> {
            if (!new ConnectionDetector(mCtx).isConnectingToInternet()) {
                Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
                return;
            }
            from_date = fromDateEditText.getText().toString();
            to_date = toDateEditText.getText().toString();
            nextPageCount = 1;
            totalPage = 0;
            clearRows();
            loadPage(nextPageCount);
        });
        NestedScrollView nestedScrollView = findViewById(R.id.idNestedSV);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && nextPageCount <= totalPage
                    && idPBLoading.getVisibility() != View.VISIBLE) {
                loadPage(nextPageCount);
            }
        });
    }

    protected String title() {
        return getString(R.string.market_report) + " 1";
    }

    /** The key of the server path in the URL list that the login stored. */
    protected String urlName() {
        return "MARKETREPORT1PAGINATION";
    }

    protected void clearRows() {
        rows.clear();
    }

    /** Adds one page of rows and shows all rows loaded so far. */
    protected RecyclerView.Adapter<?> addRows(JsonArray result) {
        for (JsonElement row : result) {
            rows.add(new Gson().fromJson(row, MarketReportOneModel.class));
        }
        return new MarketReportOneAdapter(mCtx, rows);
    }

    private void pickDate(EditText field) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mCtx, (view, year, month, day) -> {
            c.set(year, month, day);
            field.setText(sdf.format(c.getTime()));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadPage(int page) {
        final int requestId = ++requestCount;
        idPBLoading.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        apiInterface.getMarketReport1Pagination(dm.getUrlList(urlName()), from_date, to_date,
                Constants.getPrefrence(mCtx, "User_id"), dm.getCompanyId(), page).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (requestId != requestCount) {
                    return;
                }
                idPBLoading.setVisibility(View.GONE);
                JsonObject object = response.body();
                try {
                    JsonArray result = object.get("result").getAsJsonArray();
                    if (!object.get("response").getAsBoolean() || result.size() == 0) {
                        if (page == 1) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }
                        Constants.customToast(mCtx, "Data not found", Toast.LENGTH_LONG);
                        return;
                    }
                    nextPageCount = object.get("nextPage").getAsInt();
                    totalPage = object.get("lastPage").getAsInt();
                    if (object.has("message") && !TextUtils.isEmpty(object.get("message").getAsString().trim())) {
                        Constants.customToast(mCtx, object.get("message").getAsString().trim(), Toast.LENGTH_LONG);
                    }
                    recyclerView.setAdapter(addRows(result));
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafound.setVisibility(View.GONE);
                } catch (Exception e) {
                    Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (requestId != requestCount) {
                    return;
                }
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Server Error", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(mCtx, ReportsActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
