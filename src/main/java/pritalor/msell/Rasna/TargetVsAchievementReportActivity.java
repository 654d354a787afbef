package pritalor.msell.Rasna;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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
 * Target vs achievement report (sub-module 131): for the chosen month, the user's target, sale
 * and calls day by day, as the JUNIORDASHBOARD service returns them, with the month's totals.
 */
public class TargetVsAchievementReportActivity extends AppCompatActivity {

    TextView monthTv, totalTv;
    ListView reportList;
    DataBaseManipulate db;
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_vs_achievement_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("sub_module_name"));
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(this);

        monthTv = (TextView) findViewById(R.id.month_tv);
        totalTv = (TextView) findViewById(R.id.total_tv);
        reportList = (ListView) findViewById(R.id.report_list);
        reportList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"date", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));

        monthTv.setText(Validation.getCurrentMonth());
        monthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(TargetVsAchievementReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        monthTv.setText(String.format(Locale.US, "%04d-%02d", year, month + 1));
                        getData(monthTv.getText().toString());
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1).show();
            }
        });
        getData(monthTv.getText().toString());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "0" : e.getAsString();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void getData(String month) {
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getJuniorTargetVsAchievementData(db.getUrlList("JUNIORDASHBOARD"),
                Constants.getPrefrence(this, "User_id"), month, db.getCompanyId());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                rows.clear();
                double target = 0, sale = 0;
                JsonObject body = response.body();
                if (response.code() == 200 && body != null && body.has("response") && body.get("response").getAsBoolean() && body.has("result")) {
                    JsonArray result = body.get("result").getAsJsonArray();
                    for (int i = 0; i < result.size(); i++) {
                        JsonObject o = result.get(i).getAsJsonObject();
                        HashMap<String, String> row = new HashMap<>();
                        row.put("date", text(o, "date"));
                        row.put("detail", "Target: " + text(o, "target") + "   Achievement: " + text(o, "sale") + "   Calls: " + text(o, "total_call"));
                        rows.add(row);
                        target += number(text(o, "target"));
                        sale += number(text(o, "sale"));
                    }
                } else {
                    Constants.customToast(TargetVsAchievementReportActivity.this, "Data not found !", 2);
                }
                DecimalFormat df = new DecimalFormat("#.##");
                totalTv.setText("Target: " + df.format(target) + "   Achievement: " + df.format(sale)
                        + (target > 0 ? "   (" + df.format(sale * 100 / target) + "%)" : ""));
                ((SimpleAdapter) reportList.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(TargetVsAchievementReportActivity.this, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
