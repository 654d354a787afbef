/*
 * Shows a grid of the products sold by the user and on the date passed in the user_id and
 * user_Date extras. onCreate fills the name and location fields from the local database. When
 * online, it then sends those values to the server through getResponseTaskData, which replaces the
 * rows of sku_user_table with the reply off the UI thread. Only a fully stored reply makes
 * onPostExecute call LoadGrid, which binds the cursor from get_user_sku_reports to the grid.
 */
package pritalor.msell.juniorReport;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.writeExternalStorage.SDCardLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuniorSaleReportPreview extends Activity {
    Context mContext;
    DataBaseManipulate db;
    JSONObject json;
    ACProgressFlower dialog;
    String userId, userDate, userLocation, report;
    /**
     * Static, so the reference outlives this activity instance; onDestroy drops it only when it
     * still points at this instance's grid.
     */
    public static GridView report_sku_grid_priview;
    EditText sku_user;
    EditText beatname;
    Button reportunder;
    /**
     * One ContentValues object is reused for every inserted row in the background task, which is
     * why each row clears it first.
     */
    ContentValues cv;
    Util u;
    ConnectionDetector cd;
    Boolean isNet = false;
    int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report_preview);
        initData();
        initJsonData();
    }

    private void initData() {
        mContext = this;
        TextView tvHeader = findViewById(R.id.header_text);
        tvHeader.setText("Junior's Sales Report Preview");
        cd = new ConnectionDetector(mContext);
        cv = new ContentValues();
        beatname = findViewById(R.id.report_beat_name);
        sku_user = findViewById(R.id.report_sku_user_edit);
        db = new DataBaseManipulate(mContext);
        report_sku_grid_priview = findViewById(R.id.report_sku_grid_preview);
        u = new Util(mContext);
        userId = getIntent().getStringExtra("user_id");
        // If user_Date or user_id is missing, the replace calls in initJsonData throw and its
        // catch only prints the trace, so no request is sent and no dialog appears.
        userDate = getIntent().getStringExtra("user_Date");
        // Name and location come from the local database, not from the report response, so they
        // show even when the download fails.
        String userName = db.GetUserName(userId);
        String userLocation = db.GetUserLocation(userId);
        sku_user.setEnabled(false);
        sku_user.setFocusable(false);
        beatname.setEnabled(false);
        beatname.setFocusable(false);
        sku_user.setText(userName);
        beatname.setText(userLocation);
    }

    private void initJsonData() {
        if (cd.isConnectingToInternet()) {
            try {
                // Only spaces are escaped, as %20, so a user id such as A B is sent as A%20B; any
                // other reserved character goes out unchanged.
                String newUrl = Variables.main_url + "user_wise_sales_report_data.php?" + "imei=" + u.imei() + "&sale_date=" + userDate.replace(" ", "%20") + "&user_id=" + userId.replace(" ", "%20");
                new getResponseTaskData().execute(newUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }
    }

    public class getResponseTaskData extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {
            // Stays false unless the loop below finishes, so a null parse result or any exception
            // reports failure.
            String result = "false";
            try {
                JSONParser jParser = new JSONParser();
                json = jParser.getJSONFromUrl(aurl[0]);

                if (json != null) {
                    try {
                        // A reply without a result array throws JSONException here, before the
                        // delete below, so the rows of the previous report stay in the table.
                        JSONArray jsonMainsku = json.getJSONArray("result");
                        if (jsonMainsku != null) {
                            // Emptying the table first means a complete fetch leaves only this
                            // report; an empty array leaves it empty and still counts as success,
                            // and a row that fails partway leaves the earlier rows stored but
                            // returns false.
                            db.Alldelete("sku_user_table");
                            for (int i = 0; i < jsonMainsku.length(); i++) {
                                JSONObject jsonsku = jsonMainsku.getJSONObject(i);
                                if (jsonsku != null) {

                                    // getString throws if any of these four keys is missing,
                                    // ending the loop at that row.
                                    String product = jsonsku.getString("product_name");
                                    String sku_qty = jsonsku.getString("quantity");
                                    String rate = jsonsku.getString("rate");
                                    String totalsaleValue = jsonsku.getString("total_sale_value");

                                    cv.clear();
                                    cv.put("sku_user_productname", product);
                                    cv.put("sku_user_quantity", sku_qty);
                                    cv.put("sku_user_rate", rate);
                                    cv.put("sku_user_totalsalerate", totalsaleValue);
                                    db.InsertData("sku_user_table", cv, "s0e");
                                }
                            }
                            result = "true";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns "true" only when every row was read and stored; otherwise onPostExecute
            // shows a notice instead of loading the grid.
            return result;

        }

        @Override
        protected void onPreExecute() {
            // Showing progress dialog before starting background task
            dialog = new ACProgressFlower.Builder(mContext)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            dialog.show();
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String unused) {
            dialog.dismiss();
            // The grid reads the local table, so it is loaded only after a complete fetch.
            if ("true".equals(unused)) {
                LoadGrid();
            } else {
                Toast.makeText(mContext, "Unable to load report", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void LoadGrid() {
        try {
            Cursor reportdata = db.get_user_sku_reports();

            // Columns and view ids pair by position, so product name, quantity and total sale
            // value land in the three row views; the stored rate is not shown.
            String from[] = {"sku_user_productname", "sku_user_quantity", "sku_user_totalsalerate"};
            int to[] = {R.id.report1_sku_product, R.id.report1_sku_qty, R.id.report1_sku_totalvalue};
            // CursorAdapter needs an _id column in the cursor, otherwise this constructor throws
            // and the catch below reports it; flag 0 turns off automatic requery.
            SimpleCursorAdapter sca = new SimpleCursorAdapter(
                    this, R.layout.new_person_sku_report1, reportdata, from, to, 0);
            report_sku_grid_priview.setAdapter(sca);
        } catch (Exception e) {
            SDCardLocation.SD(e);
            Toast.makeText(mContext, "Load Grid Eror=" + e, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Comparing the grid's context with this guards against a newer instance having already
        // replaced the static field, which must then be left alone.
        if (report_sku_grid_priview != null && report_sku_grid_priview.getContext() == this) {
            if (report_sku_grid_priview.getAdapter() instanceof SimpleCursorAdapter) {
                ((SimpleCursorAdapter) report_sku_grid_priview.getAdapter()).changeCursor(null);
            }
            report_sku_grid_priview = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens JuniorSaleReport1 again and finishes this screen, instead of returning to the
        // previous activity.
        Intent ki = new Intent(mContext, JuniorSaleReport1.class);
        startActivity(ki);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
