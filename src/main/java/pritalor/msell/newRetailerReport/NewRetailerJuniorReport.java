/*
 * Fetches a list of users for the logged-in id stored in preferences under "User_id", shows each
 * full name as a row, and on a tap opens the location report for that row's id. initdata prepares
 * the context, id, ListView and list. markAttendance then starts an AsyncTask that downloads JSON
 * off the main thread and fills arrmodel on it before attaching the adapter. The click handler
 * reads the same arrmodel, so a row position is its list index.
 */
package pritalor.msell.newRetailerReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRetailerJuniorReport extends Activity implements AdapterView.OnItemClickListener {
    ArrayList<JuniorSalesCreatedRetailerModel> arrmodel;
    NewRetailerJuniorReportAdapter adapter;
    ListView mJuniorSalesListView;
    EditText mSearchEditText;
    Context context;
    String userUrl, userId;
    JSONArray user = null;
    ConnectionDetector mConnectionDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview60);
        initdata();
        markAttendance();
        mJuniorSalesListView.setOnItemClickListener(this);
    }

    /**
     * This must run before markAttendance, which needs context for the connectivity check and
     * userId for the URL.
     */
    public void initdata() {
        context = this;
        userId = Constants.getPrefrence(NewRetailerJuniorReport.this, "User_id");
        mJuniorSalesListView = (ListView) findViewById(R.id.lv_111);
        arrmodel = new ArrayList<JuniorSalesCreatedRetailerModel>();
    }

    /**
     * Appends two fixed entries with the id first and the name second, matching the model
     * constructor's order.
     */
    public void displayData() {
        JuniorSalesCreatedRetailerModel modelobj = new JuniorSalesCreatedRetailerModel("1", "alex Miller");
        arrmodel.add(modelobj);
        JuniorSalesCreatedRetailerModel modelobj1 = new JuniorSalesCreatedRetailerModel("2", "Sam Miller");
        arrmodel.add(modelobj1);
    }

    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                // For example, a stored id "12" gives main_url followed by
                // "list_users_for_new_retailer.php?userid=12".
                userUrl = Variables.main_url + "list_users_for_new_retailer.php?userid=" + userId;
                new NewRetailerJuniorReport.AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast toast = Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The spinner appears in onPreExecute, the download runs in doInBackground using the userUrl
     * field, and onPostExecute dismisses the spinner before parsing so it closes even if parsing
     * throws.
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
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {
                // Each element of the "result" array needs "id" and "fullname". A missing key
                // throws JSONException, which is only printed, so the adapter is not attached and
                // any rows parsed so far stay in arrmodel.
                user = json.getJSONArray("result");

                if (user != null || user.equals("null") || !user.equals("")) {

                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);

                        String id = c.getString("id");
                        String fullname = c.getString("fullname");

                        // The id goes first here, the reverse of the beat model's order. A row
                        // {"id":"5","fullname":"A B"} shows "A B" and yields id "5" when tapped.
                        JuniorSalesCreatedRetailerModel modelobj = new JuniorSalesCreatedRetailerModel(id,fullname);
                            arrmodel.add(modelobj);
                    }
                    // The adapter is built once, after the loop, over arrmodel itself.
                    adapter = new NewRetailerJuniorReportAdapter(arrmodel, context);
                    mJuniorSalesListView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The id is sent under "JuniorId", the exact key NewRetailerBeatReport reads in its onCreate
     * before building its request.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       String juniorId = arrmodel.get(position).getJuniorid();
        Intent intent = new Intent(this,NewRetailerBeatReport.class);
        intent.putExtra("JuniorId",juniorId);

       startActivity(intent);

    }

    /**
     * After the default back handling, this starts the main screen explicitly, plays the
     * right-exit slide animation, and calls finish on this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(context, NewMainActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }
}
