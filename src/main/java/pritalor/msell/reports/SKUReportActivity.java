package pritalor.msell.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * The user's own sales of one day (today at first), product by product: quantity and sale value
 * of each SKU, with the totals. It reads the same user-wise sales report as the junior preview.
 */
public class SKUReportActivity extends AppCompatActivity {
    Context context;
    EditText date_e;
    ListView grid_sku_listview;
    TextView skuqty, skuval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_report);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = findViewById(R.id.custom_title);
        mTitle.setText(R.string.sku_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        date_e = findViewById(R.id.date_editsku);
        date_e.setFocusable(false);
        date_e.setText(Validation.getDate());
        skuqty = findViewById(R.id.skuqty);
        skuval = findViewById(R.id.skuval);
        grid_sku_listview = findViewById(R.id.grid_sku);
        Button report_btn = findViewById(R.id.reportsku);
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        date_e.setText(Validation.dateFormat(month, dayOfMonth, year));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSkuReport(date_e.getText().toString());
            }
        });
        loadSkuReport(date_e.getText().toString());
    }

    public void loadSkuReport(String date) {
        if (!new ConnectionDetector(context).isConnectingToInternet()) {
            Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_LONG).show();
            return;
        }
        final String url = Variables.main_url + "user_wise_sales_report_data.php?" + "imei=" + new Util(context).imei()
                + "&sale_date=" + date.replace(" ", "%20") + "&user_id=" + Constants.getPrefrence(context, "User_id").replace(" ", "%20");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                double totalQty = 0, totalValue = 0;
                try {
                    JSONObject json = new JSONParser().getJSONFromUrl(url);
                    JSONArray result = json.getJSONArray("result");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject sku = result.getJSONObject(i);
                        HashMap<String, String> row = new HashMap<>();
                        row.put("product", sku.getString("product_name"));
                        row.put("detail", sku.getString("quantity") + " x " + sku.getString("rate") + " = " + sku.getString("total_sale_value"));
                        totalQty += Double.parseDouble(sku.getString("quantity"));
                        totalValue += Double.parseDouble(sku.getString("total_sale_value"));
                        rows.add(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            grid_sku_listview.setAdapter(null);
                            skuqty.setText("");
                            skuval.setText("");
                            Toast.makeText(context, "Unable to load report, please try again", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                final String qty = new DecimalFormat("#.##").format(totalQty), value = new DecimalFormat("#.##").format(totalValue);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        grid_sku_listview.setAdapter(new SimpleAdapter(context, rows, android.R.layout.simple_list_item_2,
                                new String[]{"product", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
                        skuqty.setText(qty);
                        skuval.setText(value);
                        if (rows.isEmpty()) {
                            Constants.customToast(context, "Data not found !", 2);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
