package pritalor.msell.retailerstockreport;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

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
 * Retailer stock taken by the team between two dates (today at first). The server answers with
 * three layers (users, the retailers whose stock they took, and the products counted there), read
 * into RetailerStockModel. The first layer is listed here and can be searched; a row opens the
 * other two layers.
 */
public class RetailerStockReport extends AppCompatActivity {
    Context mCtx;
    DataBaseManipulate db;
    EditText from_date_edxt, to_date_edxt, search_edxt;
    TextView mNoRecordTextView;
    RecyclerView retailerStock_recyview;
    ProgressBar idPBLoading;
    RetailerStockAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_stock_report);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTv = findViewById(R.id.custom_title);
        titleTv.setText(R.string.retailer_stock_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        from_date_edxt = findViewById(R.id.from_date_one_edxt);
        to_date_edxt = findViewById(R.id.to_date_one_edxt);
        search_edxt = findViewById(R.id.search_edxt);
        mNoRecordTextView = findViewById(R.id.attendance_listnotfound_txt);
        retailerStock_recyview = findViewById(R.id.retailerStock_recyview);
        retailerStock_recyview.setLayoutManager(new LinearLayoutManager(mCtx));
        idPBLoading = findViewById(R.id.idPBLoading);
        Button report_btn = findViewById(R.id.commentReport_btn);

        from_date_edxt.setText(Validation.getDate());
        to_date_edxt.setText(Validation.getDate());
        pickDateOn(from_date_edxt);
        pickDateOn(to_date_edxt);
        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRetailerStock();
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
        getRetailerStock();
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

    public void getRetailerStock() {
        idPBLoading.setVisibility(View.VISIBLE);
        String url_name = db.getUrlList("RETAILERSTOCKREPORT");
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        // The report is not paged: the whole range comes back as page 1.
        Call<JsonObject> call = apiInterface.getMarketReport1Pagination(url_name, from_date_edxt.getText().toString(),
                to_date_edxt.getText().toString(), user_id, db.getCompanyId(), 1);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                idPBLoading.setVisibility(View.GONE);
                try {
                    if (response.code() != 200) {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                        return;
                    }
                    RetailerStockModel model = new Gson().fromJson(response.body(), RetailerStockModel.class);
                    ArrayList<FirstLayerModel> firstLayer = model.getFirstLayerModel() == null ? new ArrayList<FirstLayerModel>() : model.getFirstLayerModel();
                    ArrayList<SecondLayerModel> secondLayer = model.getSecondLayerModel() == null ? new ArrayList<SecondLayerModel>() : model.getSecondLayerModel();
                    ArrayList<ThirdLayerModel> thirdLayer = model.getThirdLayerModel() == null ? new ArrayList<ThirdLayerModel>() : model.getThirdLayerModel();
                    if (!Boolean.TRUE.equals(model.getResponse())) {
                        firstLayer.clear();
                    }
                    mAdapter = new RetailerStockAdapter(mCtx, firstLayer, secondLayer, thirdLayer);
                    retailerStock_recyview.setAdapter(mAdapter);
                    mNoRecordTextView.setVisibility(firstLayer.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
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
