package pritalor.msell.orderpackage;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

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
 * Report of the customer orders the user took between two dates: each order the server lists in
 * "final_data" is shown with all its fields.
 */
public class CustomerOrderDetailsActivity extends AppCompatActivity {

    Context mContext;
    DataBaseManipulate db;
    EditText fromDate, toDate;
    ListView mListView;
    TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_details);
        mContext = this;
        db = new DataBaseManipulate(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Customer Order Details");
        setSupportActionBar(toolbar);

        fromDate = datePicking(R.id.from_date_et);
        toDate = datePicking(R.id.to_date_et);
        fromDate.setText(Validation.getDate());
        toDate.setText(Validation.getDate());
        mListView = findViewById(R.id.customer_order_list);
        mEmptyTextView = findViewById(R.id.customer_order_empty_tv);
        findViewById(R.id.customer_order_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders();
            }
        });
        loadOrders();
    }

    /** The date box with this id, which a date picker fills as yyyy-MM-dd. */
    private EditText datePicking(int id) {
        final EditText editText = findViewById(id);
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });
        return editText;
    }

    private void loadOrders() {
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        apiInterface.getCustomerOrderDetails(db.getUrlList("CUSTOMERORDERDETAILS"), db.getCompanyId(),
                Constants.getPrefrence(mContext, "User_id"), fromDate.getText().toString(), toDate.getText().toString())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        ArrayList<String> rows = new ArrayList<>();
                        JsonObject body = response.body();
                        if (body != null && body.has("final_data") && body.get("final_data").isJsonArray()) {
                            JsonArray orders = body.getAsJsonArray("final_data");
                            for (JsonElement order : orders) {
                                StringBuilder row = new StringBuilder();
                                for (Map.Entry<String, JsonElement> field : order.getAsJsonObject().entrySet()) {
                                    JsonElement value = field.getValue();
                                    row.append(row.length() == 0 ? "" : "\n").append(field.getKey()).append(": ")
                                            .append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
                                }
                                rows.add(row.toString());
                            }
                        }
                        showRows(rows);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        showRows(new ArrayList<String>());
                    }
                });
    }

    private void showRows(ArrayList<String> rows) {
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
        mEmptyTextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
