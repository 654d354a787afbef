/*
 * Fetches the locations for the junior whose id arrives in the "JuniorId" extra, shows each
 * location's name as a row, and opens the retailer-wise report with both ids when a row is tapped.
 * onCreate reads the extra before markAttendance builds the request URL from it. An AsyncTask then
 * downloads the JSON off the main thread and, back on it, fills arrmodel and attaches the adapter.
 * arrmodel is shared by that task and the click handler, so a row position is also a list index.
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
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRetailerBeatReport extends Activity implements AdapterView.OnItemClickListener {
    ArrayList<BeatCreatedRetailerModel> arrmodel;
    NewRetailerBeatReportAdapter adapter;
    ListView mJuniorSalesListView;
    EditText mSearchEditText;
    Context context;
    String userUrl, userId, JuniorId;
    JSONArray user = null;
    ConnectionDetector mConnectionDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview57);
        initdata();
        // This must come before markAttendance, which concatenates JuniorId into the URL; if the
        // extra is absent the value is null, and Java string concatenation appends the text
        // "null".
        JuniorId = getIntent().getStringExtra("JuniorId");
        markAttendance();
        mJuniorSalesListView.setOnItemClickListener(this);
    }

    public void initdata() {
        context = this;
        userId = Constants.getPrefrence(NewRetailerBeatReport.this, "User_id");
        mJuniorSalesListView = (ListView) findViewById(R.id.lv_111);
        arrmodel = new ArrayList<BeatCreatedRetailerModel>();
    }

    /**
     * Appends two fixed entries with the name first and the id second, the same argument order the
     * network path uses below.
     */
    public void displayData() {
        BeatCreatedRetailerModel modelobj = new BeatCreatedRetailerModel("Lajpat Nagar", "1");
        arrmodel.add(modelobj);
        BeatCreatedRetailerModel modelobj1 = new BeatCreatedRetailerModel("Kotla", "2");
        arrmodel.add(modelobj1);
    }

    /**
     * Connectivity is checked first. Offline, only a long toast is shown and no adapter is set.
     * Online, the task is started and this method returns at once while the fetch runs.
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                userUrl = Variables.main_url + "list_locations_for_new_retailer.php?userid=" + JuniorId;
                new NewRetailerBeatReport.AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast toast = Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The spinner is shown in onPreExecute on the main thread, the blocking download happens in
     * doInBackground, and onPostExecute dismisses the spinner and builds rows on the main thread.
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
            // Reads the outer userUrl field instead of params; both hold the same string because
            // markAttendance sets the field and passes it to execute.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // The spinner is dismissed before parsing, so it closes even when parsing below throws
            // a JSONException.
            pDialog.dismiss();
            try {
                // The response must hold an array under "result". A missing key, or a row without
                // "id" or "location", throws JSONException, which is only printed. In that case no
                // adapter is attached, and any rows already added stay in arrmodel.
                user = json.getJSONArray("result");

                if (user != null || user.equals("null") || !user.equals("")) {

                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);

                        String id = c.getString("id");
                        String location = c.getString("location");

                        // Location goes first and id second. A row {"id":"7","location":"Market"}
                        // is shown as "Market" and yields BeatId "7" when tapped.
                        BeatCreatedRetailerModel modelobj = new BeatCreatedRetailerModel(location,id);
                        arrmodel.add(modelobj);
                    }
                    // The adapter is created once, after every row is added, over arrmodel itself
                    // rather than a copy.
                    adapter = new NewRetailerBeatReportAdapter(arrmodel, context);
                    mJuniorSalesListView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
        /**
         * position indexes arrmodel directly because the adapter is backed by that list and its
         * ids equal positions. The extras use the keys "juniorId" and "BeatId" exactly as spelled,
         * and the receiving screen must read them with the same keys.
         */
        @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String BeatId = arrmodel.get(position).getId();
        Intent intent = new Intent(context,newRetailerRetailerWiseASMReport.class);

        intent.putExtra("juniorId",JuniorId);
        intent.putExtra("BeatId",BeatId);

        startActivity(intent);
    }

    /**
     * After the default back handling, this starts the junior list screen explicitly, plays the
     * right-exit slide animation, and calls finish on this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(context, NewRetailerJuniorReport.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }
}
