/*
 * Lists the retailers of one salesman for one report date with their total sale, beat and status,
 * and opens a product screen for a productive retailer. The salesman id arrives as the
 * "salesManId" extra and is saved to preferences; juniorSalesRetailerList always reads it back
 * from there and takes the date from the "current date" preference. Loading runs in
 * JuniorSalesRetailerListAsync, which fetches the JSON off the UI thread and rebuilds the adapter
 * in onPostExecute. onCreate and onResume both start a load, so the first start makes two requests
 * and returning to the screen refreshes the list.
 */
package pritalor.msell.juniorReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuniorSaleRetailerActivity extends Activity implements AdapterView.OnItemClickListener {

    Context mCtx;
    JuniorSalesRetailerModel mJuniorRetailerModel;
    ArrayList<JuniorSalesRetailerModel> juniorRetailerReportList;
    JSONArray user = null;
    String userUrl;
    ConnectionDetector mConnectionDetector;
    EditText mFilterRetailerEditText;
    JuniorSaleRetailerAdapter mAdapter;
    ListView mListView;
    String currentDate, salemanId;
    /**
     * Set from each row's id while parsing; 1 means the row just read had id "0".
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juniorsaleretailer);

        bindView();
    }

    private void bindView() {
        mCtx = JuniorSaleRetailerActivity.this;
        mListView = (ListView) findViewById(R.id.juniorsalesretailer_listview);
        mFilterRetailerEditText = (EditText) findViewById(R.id.juniorsalesretailer_filter_edittext);

        // Without extras, salemanId stays null here, and the load uses whatever salesman id was
        // stored in preferences earlier.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && !mBundle.isEmpty()) {
            salemanId = mBundle.getString("salesManId");
            Constants.setPrefrence(mCtx, "salesManId", salemanId);

            Log.e("bundle values is:", "salesmanId:" + salemanId + " currentdate" + currentDate);
        }
        TextView headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText(getResources().getString(R.string.report_juniorsale_retailer_title));

        // The report date comes only from the "current date" preference, not from the intent.
        currentDate = Constants.getPrefrence(mCtx,"current date");

        juniorSalesRetailerList(salemanId, currentDate);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, using the stored salesman id and the date field already set in
        // bindView.
        String salemanId = Constants.getPrefrence(mCtx, "salesManId");
        juniorSalesRetailerList(salemanId, currentDate);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Builds the report URL and starts a new async load when online; otherwise it shows a
     * no-internet toast. The salesman_id argument is replaced by the stored preference, and the
     * URL uses the field this.currentDate instead of the parameter, so callers change the request
     * only through those stored values.
     */
    public void juniorSalesRetailerList(String salesman_id, String currentDate) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                salesman_id = Constants.getPrefrence(mCtx, "salesManId");
                userUrl = Variables.main_url + "list_all_retailers_with_total_sale.php?userid=" + salesman_id + "&report_date=" + this.currentDate;
                new JuniorSalesRetailerListAsync().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    private class JuniorSalesRetailerListAsync extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            // The params passed to execute are not read; the URL comes from the userUrl field,
            // which is set just before execute.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // The progress dialog is dismissed before parsing, so it closes even when parsing
            // fails.
            pDialog.dismiss();
            try {
                // Getting JSON Array
                user = json.getJSONArray("result");
                ArrayList<JuniorSalesRetailerModel> newList = new ArrayList<JuniorSalesRetailerModel>();

                if (user != null || !user.equals("null") || !user.equals("")) {
                    for (int i = 0; i < user.length(); i++) {

                        JSONObject c = user.getJSONObject(i);
                        mJuniorRetailerModel = new JuniorSalesRetailerModel();

                        // getString throws JSONException when a row lacks id, fullname, sale, beat
                        // or status. The catch below then skips the update, and the previous list
                        // stays on screen.
                        String id = c.getString("id");
                        if (id.equals("0")) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                        String fullname = c.getString("fullname");
                        String sale = c.getString("sale");
                        String beat = c.getString("beat");
                        String status = c.getString("status");
                        mJuniorRetailerModel.setId(id);
                        mJuniorRetailerModel.setFullname(fullname);
                        mJuniorRetailerModel.setSale(sale);
                        mJuniorRetailerModel.setBeat(beat);
                        mJuniorRetailerModel.setStatus(status);

                        newList.add(mJuniorRetailerModel);

                    }

                    juniorRetailerReportList = newList;

                    // an id of "0" in the last row marks an empty result
                    if (flag == 1) {
                        juniorRetailerReportList.clear();
                    }

                    // Each load creates a new adapter that replaces the old one on the list.
                    mAdapter = new JuniorSaleRetailerAdapter(mCtx, juniorRetailerReportList);
                    mAdapter.notifyDataSetChanged();
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            // Only rows whose status is "P", in any letter case, open the product screen, which
            // receives the row's id as "retailerId"; other rows show a non-productive toast.
            if (juniorRetailerReportList.get(pos).getStatus().equalsIgnoreCase("P")) {
                String saleId = juniorRetailerReportList.get(pos).getId();
                Log.e("sales man Id:", "" + saleId);
                Bundle mBundle = new Bundle();
                Intent mIntent = new Intent(mCtx, JuniorSalesRetailerProductActivity.class);
                mBundle.putString("retailerId", saleId);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            } else {
                Toast.makeText(mCtx, getResources().getString(R.string.report_juniorsale_retailer_nonproductive), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }


    }


}
