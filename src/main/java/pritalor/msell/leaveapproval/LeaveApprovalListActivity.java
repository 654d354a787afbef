/*
 * Fetches one user's daily attendance leave approval records for a date range and lists them.
 * onCreate calls initData to find the views, then reads the stored user id and the fromDate/toDate
 * extras, and calls markAttendance. When a connection is available, markAttendance builds a GET
 * URL and starts LeaveApprovedAsyncTask. The task shows a spinner and fetches JSON on a background
 * thread. Back on the main thread, it turns each element of the result array into a LeaveInfoData
 * appended to arrmodel, then binds arrmodel through LeaveInfroDataAdapter. Each branch of
 * onPostExecute, including the JSONException handler, dismisses the spinner.
 */
package pritalor.msell.leaveapproval;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveApprovalListActivity extends AppCompatActivity {

    ConnectionDetector mConnectionDetector;
    Util u;
    Button leave_submit_btn;
    JSONArray jsonData = null;
    private ACProgressFlower pDialog;
    /**
     * Created once in initData and only appended to, so calling markAttendance again on the same
     * instance adds rows after the earlier ones.
     */
    ArrayList<LeaveInfoData> arrmodel;
    ListView leave_user_listview;
    LeaveInfroDataAdapter adapter;
    /**
     * After the parse loop, the per-record fields keep only the values of the last record read.
     */
    String userUrl = "", userId = "", fromDate = "",
            toDate = "", leave_status = "", senior_name = "", senior_role = "",
            fullname = "", working_status = "", checkin_date = "",remarks = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_list);
        // initData must run before markAttendance, because the URL build reads the u field that
        // initData assigns.
        initData();
        userId = Constants.getPrefrence(this, "User_id");
        // LeaveApprovalReportActivity always puts both keys. If one were missing, getStringExtra
        // would return null and replace the empty default.
        if (getIntent() != null) {
            fromDate = getIntent().getStringExtra("fromDate");
            toDate = getIntent().getStringExtra("toDate");
        }
        markAttendance();
    }

    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(this);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                // Values are concatenated into the query as given, in imei, from_date, to_date,
                // user_id order, with no encoding step.
                userUrl = Variables.main_url + "user_wise_daily_attendence_leave_approval_status_v1.php?imei=" + u.imei() + "&from_date=" + fromDate + "&to_date=" +
                        toDate + "&user_id=" + userId;

                // doInBackground reads the userUrl field rather than its argument, so the field
                // must be set before execute.
                new LeaveApprovedAsyncTask().execute(userUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this,
                    getResources().getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }
    }

    public void initData() {
        leave_user_listview = (ListView) findViewById(R.id.leave_user_listview);
        leave_submit_btn = (Button) findViewById(R.id.leave_submit_btn);
        arrmodel = new ArrayList<LeaveInfoData>();
        u = new Util(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back starts the report screen anew with the exit animation and then finishes this one.
        Intent i = new Intent(this, LeaveApprovalReportActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    private class LeaveApprovedAsyncTask extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so onPostExecute can dismiss it on any outcome.
            pDialog = new ACProgressFlower.Builder(LeaveApprovalListActivity.this)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // Runs off the main thread; the returned object, possibly null, is handed to
            // onPostExecute.
            JSONParser jParser = new JSONParser();
            JSONObject json = jParser
                    .getJSONFromUrl(userUrl);
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                // A null response gets the same not-found toast as the other empty cases.
                if (json == null) {
                    pDialog.dismiss();
                    Toast.makeText(LeaveApprovalListActivity.this, "Record is not found on selected Date", Toast.LENGTH_LONG).show();
                } else {

                    // Throws JSONException if "result" is missing or is not an array. The catch
                    // below then dismisses the dialog and shows a toast.
                    jsonData = json.getJSONArray("result");

                    if (jsonData != null) {

                        if (jsonData != null && !(jsonData.equals("null")) && !(jsonData.equals(""))) {

                            // An empty array skips the loop and binds an empty adapter, so no
                            // toast appears in that case.
                            for (int i = 0; i < jsonData.length(); i++) {

                                JSONObject jsonLeaveData = jsonData.getJSONObject(i);

                                // getString throws if a key is missing. That jumps to the catch,
                                // leaving earlier rows in arrmodel but setting no adapter.
                                leave_status = jsonLeaveData.getString("leave_status");
                                // Status "2", which the adapter shows as Not Approved, reads
                                // leave_approval_remarks; every other status reads the remarks
                                // key.
                                if(leave_status.equals("2")){
                                    remarks = jsonLeaveData.getString("leave_approval_remarks");
                                }
                                else {
                                    remarks = jsonLeaveData.getString("remarks");
                                }
                                fullname = jsonLeaveData.getString("fullname");
                                working_status = jsonLeaveData.getString("working_status");
                                senior_name = jsonLeaveData.getString("leave_approved_name");
                                checkin_date = jsonLeaveData.getString("checkin_date");

                                // Arguments are positional. Only the 4th (status), 7th (approver
                                // name), 9th (full name), 11th (working status), 13th (check-in
                                // date) and 14th (remarks) carry data; the rest are empty strings.
                                LeaveInfoData item_data = new LeaveInfoData(
                                        "",
                                        "",
                                        "",
                                        leave_status,
                                        "",
                                        "",
                                        senior_name,
                                        "",
                                        fullname,
                                        "",
                                        working_status,
                                        "",
                                        checkin_date,
                                        remarks);

                                arrmodel.add(item_data);

                            }

                            pDialog.dismiss();

                            // A new adapter is built each time but wraps the same arrmodel list.
                            adapter = new LeaveInfroDataAdapter(LeaveApprovalListActivity.this, arrmodel);
                            leave_user_listview.setAdapter(adapter);

                        } else {
                            pDialog.dismiss();
                            Toast.makeText(LeaveApprovalListActivity.this, "Record is not found on selected Date", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        pDialog.dismiss();
                        Toast.makeText(LeaveApprovalListActivity.this, "Record is not found on selected Date", Toast.LENGTH_LONG).show();
                    }
                }

            } catch (JSONException e) {

                // Dismissed first so the spinner cannot stay up after a malformed response.
                pDialog.dismiss();
                e.printStackTrace();
                Toast.makeText(LeaveApprovalListActivity.this, "Unable to read data from server", Toast.LENGTH_LONG).show();
            }
        }
    }
}
