/*
 * Shows a product-by-quantity list for one id and date passed in by the launching screen. onCreate
 * reads the DistId and fromdate extras and sets up the toolbar and list in initData.
 * markAttendance then runs a background task against isr_product_report.php, and its onPostExecute
 * appends each product and quantity to arrmodel and rebinds SalemanWiseDistAdapter. Going back, by
 * the system key or the toolbar arrow, reopens DistributorSaleReport with the date.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.distributorSaleReport.DistributorSaleReport;
import pritalor.msell.distributorSaleReport.SalemanWiseDistAdapter;
import pritalor.msell.distributorSaleReport.SalemanWiseDistReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ISRPRODUCTREPORT extends AppCompatActivity implements AdapterView.OnItemClickListener {
    Context context;
    ListView  mAllSalemanListView;
    ArrayList<SalemanWiseDistReportModel> arrmodel;
    SalemanWiseDistAdapter adapter;
    ConnectionDetector mConnectionDetector;
    String userId, userUrl;
    JSONArray user;
    String fromDate,ToDate,distId;
    String isr_id="";
    String date_str="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dist);

        // The DistId extra is sent as isr_id in the request and fromdate as date. Both are read
        // before markAttendance builds the URL.
        distId = getIntent().getStringExtra("DistId");
        fromDate = getIntent().getStringExtra("fromdate");

        // initData must run before markAttendance and the adapter setup, since it sets the
        // context, the list view and the empty arrmodel they use.
        initData();
        TextView hqty = (TextView) findViewById(R.id.header_qty_textView);
        TextView hValue = (TextView) findViewById(R.id.header_value_textView);
        // The shared layout has header columns for value and quantity, and this report shows only
        // quantity.
        hValue.setVisibility(View.GONE);
        hqty.setVisibility(View.VISIBLE);
        markAttendance();
        // Bound to the still-empty list so the view has an adapter before the response arrives.
        // onPostExecute replaces it with one over the filled list.
        adapter = new SalemanWiseDistAdapter(arrmodel, context,"");
        mAllSalemanListView.setAdapter(adapter);
        mAllSalemanListView.setOnItemClickListener(this);


    }
    public void prepareData()
    {
        SalemanWiseDistReportModel di=new SalemanWiseDistReportModel("1","Ram","5000");
        arrmodel.add(di);

    }
    public void markAttendance() {

        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {



            try {
                // Both values go into the query as they are, with no escaping of spaces or other
                // characters.
                userUrl = Variables.main_url + "isr_product_report.php?isr_id="+distId+"&date="+fromDate;
                AttendanceAsyncTask mAttendanceAsyncTask = new AttendanceAsyncTask();
                mAttendanceAsyncTask.execute(userUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the product report, showing a progress dialog from onPreExecute until onPostExecute
     * dismisses it.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ACProgressFlower.Builder(context)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
                        pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            JSONObject json = new JSONParser().getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {

                // isNull is true both when result is missing and when it is JSON null. In either
                // case no rows are added and no message is shown.
                if (!json.isNull("result")) {

                    user = json.getJSONArray("result");
                    if(!(user==null))
                    {
                        for (int i = 0; i < user.length(); i++) {

                            // Each entry needs product_name and quantity. A missing key throws
                            // JSONException, caught below; rows appended before it stay in
                            // arrmodel, but the adapter is not rebuilt.
                            JSONObject jsonObject = user.getJSONObject(i);
                            String name = jsonObject.getString("product_name");
                            String checkin = jsonObject.getString("quantity");

                            // The id slot is left empty, and the quantity string fills the third
                            // field, which sits under the quantity header.
                            SalemanWiseDistReportModel data = new SalemanWiseDistReportModel("", name, checkin);
                            // arrmodel is not cleared before this loop, so rows accumulate on top
                            // of any already in the list.
                            arrmodel.add(data);
                        }

                        adapter = new SalemanWiseDistAdapter(arrmodel, context,"");

                        mAllSalemanListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public void initData() {

        context = ISRPRODUCTREPORT.this;
        userId = Constants.getPrefrence(this, "User_id");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("All Salesman");
        setSupportActionBar(toolbar);

        mConnectionDetector = new ConnectionDetector(context);
        mAllSalemanListView = (ListView) findViewById(R.id.main_listView);
        arrmodel = new ArrayList<SalemanWiseDistReportModel>();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen before DistributorSaleReport is started again with the
        // dates. ToDate is not assigned in this class, so "toDate" is sent as null.
        super.onBackPressed();
        Intent mInt = new Intent(context, DistributorSaleReport.class);
        mInt.putExtra("fromDate",fromDate);
        mInt.putExtra("fromSalemanToDistributor", "1");
        mInt.putExtra("toDate",ToDate);
        startActivity(mInt);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
