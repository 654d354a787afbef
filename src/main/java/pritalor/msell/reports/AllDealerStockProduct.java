/*
 * Shows one dealer's product stock as a two-column list of product and stock. onCreate reads the
 * dealer id and date range from the launching intent, and initData binds the views and an empty
 * row list. markAttendance then starts an AsyncTask that fetches dealer_stock_for_user.php for
 * that dealer, but only when a connection is available. The task's onPostExecute runs on the UI
 * thread, turns each result item into a row model with the stock formatted as a grouped whole
 * number, and installs a fresh adapter. Back, or the toolbar home item, returns to ReportsActivity
 * carrying the same dates.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.distributorSaleReport.SalemanWiseDistAdapter;
import pritalor.msell.distributorSaleReport.SalemanWiseDistReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllDealerStockProduct extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private Context context;
    /**
     * distId, fromDate and ToDate come from intent extras and stay null if the caller omits them;
     * fromDate and ToDate are used only when leaving in onBackPressed.
     */
    private String userId, userUrl, distId, ToDate, fromDate;
    private ListView mAllSalemanListView;
    private ConnectionDetector mConnectionDetector;
    private ArrayList<SalemanWiseDistReportModel> arrmodel;
    private SalemanWiseDistAdapter adapter;
    private JSONArray user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dist);

        distId = getIntent().getStringExtra("DistId");
        fromDate = getIntent().getStringExtra("fromdate");
        ToDate = getIntent().getStringExtra("toDate");
        // initData must run first: it assigns context and the list view, which markAttendance and
        // the adapter lines below rely on.
        initData();
        markAttendance();
        // This adapter wraps the still-empty list; onPostExecute cannot run before onCreate
        // returns, so the task later replaces it with a new adapter holding the rows.
        adapter = new SalemanWiseDistAdapter(arrmodel, context, "");
        mAllSalemanListView.setAdapter(adapter);
        mAllSalemanListView.setOnItemClickListener(this);
    }


    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {

            try {
                // userUrl must be stored in the field before execute, because doInBackground reads
                // the field and ignores the argument passed here.
                userUrl = Variables.main_url + "dealer_stock_for_user.php?dealer_id=" + distId;
                new AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else

            Constants.customToast(context, "No Data Found !", 2);
    }


    public void initData() {
        context = this;
        userId = Constants.getPrefrence(this, "User_id");
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Product Stock");
        setSupportActionBar(mToolbar);
        mConnectionDetector = new ConnectionDetector(context);
        mAllSalemanListView = (ListView) findViewById(R.id.main_listView);
        arrmodel = new ArrayList<>();

        TextView nameTv = (TextView) findViewById(R.id.header_name_textView);
        nameTv.setText("Product");

        TextView value = (TextView) findViewById(R.id.header_value_textView);
        value.setText("Stock");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this screen; the explicit Intent then opens
        // ReportsActivity with the date range and the flag "1".
        Intent i = new Intent(context, ReportsActivity.class);
        i.putExtra("fromDate", fromDate);
        i.putExtra("fromSalemanToDistributor", "1");
        i.putExtra("toDate", ToDate);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ACProgressFlower.Builder(context)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json2) {
            // Dismissed first so the spinner closes on every outcome, including the JSON error
            // path.
            pDialog.dismiss();
            try {
                // A missing "response" key throws JSONException, which the catch logs and shows
                // as "No Data Found !".
                if(json2.getBoolean("response")) {
                    user = json2.getJSONArray("result");
                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject jsonobject = user.getJSONObject(i);
                            String retailerName = jsonobject.getString("product_name");
                            String value = jsonobject.getString("stock");

                            // The pattern groups by threes, because DecimalFormat uses the last
                            // grouping interval, and drops decimals with half-even rounding:
                            // "1234567" becomes "1,234,567" and "2.4" becomes "2".
                            DecimalFormat df = new DecimalFormat("##,##,##0");
                            value = df.format(Float.parseFloat(value));
                            SalemanWiseDistReportModel
                                    model = new SalemanWiseDistReportModel("", retailerName, value);
                            // Rows are appended, never cleared first, so another run of the task
                            // adds to the existing list.
                            arrmodel.add(model);
                        }
                        adapter = new SalemanWiseDistAdapter(arrmodel, context, "");
                        mAllSalemanListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Constants.customToast(context, "No Data Found !", 2);
                    }
                }else {
                    Constants.customToast(context, "No Data Found !", 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Constants.customToast(context, "No Data Found !", 2);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
