package pritalor.msell.pendingclaimsreport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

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
 * Distributor claims still pending, submitted between two dates (the month so far at first). The
 * server sends them a page at a time; scrolling to the end asks for the next page while
 * "hasMorePages" is true. Rows can be searched, and a row opens the claims of its distributor.
 */
public class PendingClaimsReport extends AppCompatActivity {
    Context mCtx;
    DataBaseManipulate db;
    EditText from_date_edxt, to_date_edxt, search_edxt;
    TextView mNoRecordTextView;
    RecyclerView claims_recyview;
    ProgressBar idPBLoading;
    PendingClaimsAdapter mAdapter;
    ArrayList<PendingClaimModel> pendingClaimArrayList = new ArrayList<>();
    String from_date, to_date;
    int nextPage = 1;
    boolean hasMorePages = false;
    int requestGen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_claims_report);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTv = findViewById(R.id.custom_title);
        titleTv.setText(R.string.pending_claims_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        from_date_edxt = findViewById(R.id.from_date_one_edxt);
        to_date_edxt = findViewById(R.id.to_date_one_edxt);
        search_edxt = findViewById(R.id.search_edxt);
        mNoRecordTextView = findViewById(R.id.attendance_listnotfound_txt);
        claims_recyview = findViewById(R.id.claims_recyview);
        claims_recyview.setLayoutManager(new LinearLayoutManager(mCtx));
        idPBLoading = findViewById(R.id.idPBLoading);
        Button report_btn = findViewById(R.id.commentReport_btn);
        NestedScrollView nestedScrollView = findViewById(R.id.idNestedSV);

        try {
            from_date = Validation.getFirstDay(new Date());
        } catch (Exception e) {
            from_date = Validation.getDate();
        }
        to_date = Validation.getDate();
        from_date_edxt.setText(from_date);
        to_date_edxt.setText(to_date);
        pickDateOn(from_date_edxt);
        pickDateOn(to_date_edxt);

        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                from_date = from_date_edxt.getText().toString();
                to_date = to_date_edxt.getText().toString();
                requestGen++;
                pendingClaimArrayList.clear();
                mAdapter = null;
                getPendingClaims(1);
            }
        });
        search_edxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the end of the list the next page is asked for, if the server has one.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && hasMorePages
                        && idPBLoading.getVisibility() != View.VISIBLE) {
                    getPendingClaims(nextPage);
                }
            }
        });
        getPendingClaims(1);
    }

    private void pickDateOn(final EditText field) {
        field.setFocusable(false);
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        field.setText(Validation.dateFormat(month, dayOfMonth, year));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    public void getPendingClaims(int page) {
        idPBLoading.setVisibility(View.VISIBLE);
        final int gen = requestGen;
        String url_name = db.getUrlList("DISTRIBUTORPENDINGCLAIMSREPORT");
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getDistributorPendingClaimsReportPagination(url_name, from_date, to_date, user_id, db.getCompanyId(), page);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (gen != requestGen) {
                    return;
                }
                idPBLoading.setVisibility(View.GONE);
                try {
                    if (response.code() != 200) {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                        return;
                    }
                    JsonObject body = response.body();
                    JsonArray result = body.get("result").getAsJsonArray();
                    hasMorePages = false;
                    if (body.get("response").getAsBoolean() && result.size() > 0) {
                        Gson gson = new Gson();
                        for (int i = 0; i < result.size(); i++) {
                            pendingClaimArrayList.add(gson.fromJson(result.get(i), PendingClaimModel.class));
                        }
                        nextPage = body.get("nextPage").getAsInt();
                        hasMorePages = body.get("hasMorePages").getAsBoolean();
                    }
                    if (mAdapter == null) {
                        mAdapter = new PendingClaimsAdapter(mCtx, pendingClaimArrayList);
                        claims_recyview.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    mNoRecordTextView.setVisibility(pendingClaimArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                if (gen != requestGen) {
                    return;
                }
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
