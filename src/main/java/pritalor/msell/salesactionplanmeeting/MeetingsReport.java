/*
 * Fetches the meetings for a date range from the server and lists each meeting's name and
 * submission time. onCreate reads the dates saved in shared preferences, builds the request URL
 * and starts CommentReportAsync. That task shows a blocking progress dialog and runs the request
 * off the UI thread. It then parses the JSON on the UI thread and sets a MeetingsAdapter over the
 * collected list. Outcomes are reported as toasts, while parsing exceptions are only printed.
 */
package pritalor.msell.salesactionplanmeeting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeetingsReport extends Activity {

    private TextView header_text;
    private Context mContext;
    private ListView meetingsListview;
    private ArrayList<MeetingsList> meetings_list;
    private ConnectionDetector cd;
    private String from_dt = "", to_dt = "", user_id = "", report_url;
    private JSONObject json;
    private ProgressDialog dialog;
    private Boolean responseCheck;
    private DataBaseManipulate dm;
    private Util u;
    private MeetingsAdapter meetingsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings_report);

        header_text = (TextView) findViewById(R.id.header_name);
        header_text.setText("Sales Meeting Report");

        cd = new ConnectionDetector(MeetingsReport.this);

        mContext = this;
        meetingsListview = (ListView) findViewById(R.id.meetings_listview);
        meetings_list = new ArrayList<>();
        dm = new DataBaseManipulate(this);
        u = new Util(this);

        from_dt = Constants.getPrefrence(mContext, "fromDate");
        to_dt = Constants.getPrefrence(mContext, "toDate");
        user_id = Constants.getPrefrence(MeetingsReport.this, "user_id232");

        report_url = Variables.main_url + "meetings.php?user_id=" + user_id + "&from_date=" + from_dt + "&to_date=" + to_dt;

        // The task must start after report_url is assigned, because doInBackground reads that
        // field rather than the argument passed to execute.
        new CommentReportAsync().execute(report_url);

    }

    private class CommentReportAsync extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Touch and back cannot dismiss the dialog, so the screen stays blocked until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(MeetingsReport.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // Getting JSON Object from Webservice
            return new JSONParser().getJSONFromUrl(report_url);
        }

        /**
         * Runs on the UI thread. The dialog is dismissed first, so it closes on every path,
         * including exceptions. A null response is reported as no records. The whole result is
         * shown only when the connectivity check passes; otherwise only the no-internet toast
         * appears.
         */
        @Override
        protected void onPostExecute(JSONObject jResponse) {
            pDialog.dismiss();
            try {
                if (cd.isConnectingToInternet()) {
                    if (jResponse != null) {
                        // getBoolean throws if the key is missing, which lands in the catch and
                        // leaves no adapter set.
                        responseCheck = jResponse.getBoolean("response"); // getting response TRUE or FALSE value
                        if (responseCheck) {
                            JSONArray meeting_jsonarray = jResponse.getJSONArray("meeting");
                            // Each element must carry name and submission_time strings. A missing
                            // key throws and ends the loop, and items added so far are never shown
                            // because the adapter is set only after the loop.
                            for (int i = 0; i < meeting_jsonarray.length(); i++) {
                                JSONObject meeting_jsonobject = meeting_jsonarray.getJSONObject(i);
                                String name = meeting_jsonobject.getString("name");
                                String submission_time = meeting_jsonobject.getString("submission_time");
                                meetings_list.add(new MeetingsList(name, submission_time));
                            }
                        } else {
                            Toast.makeText(MeetingsReport.this, "Response is False from server side !", Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is created even when response is false, so the list is then
                        // set empty and the toast explains why.
                        meetingsAdapter = new MeetingsAdapter(MeetingsReport.this, meetings_list);
                        meetingsAdapter.notifyDataSetChanged();
                        meetingsListview.setAdapter(meetingsAdapter);
                        meetingsAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MeetingsReport.this, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MeetingsReport.this, "No Internet found , Please connect to Internet !", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
