/*
 * Loads the attendance rows for one user and date range, lets the approver decide on each row, and
 * submits the decisions. onCreate reads the dates from the intent and starts LeaveApplyAsyncTask.
 * That task fetches the rows in the background, turns them into arrmodel and hands the same list
 * to LeaveApplyAdapter. Tapping submit makes leaveApproved serialise every row of that list,
 * decisions included, and send it. LeaveApprovelStatusAsyncTask then reads the reply, shows its
 * message and returns to LeaveApprovalActivity. Both tasks share the pDialog field for their
 * progress dialog.
 */
package pritalor.msell.leaveapproval;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class LeaveApplyListActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView leave_user_listview;

    LinearLayoutManager layoutManager;
    LeaveApplyAdapter adapter;
    String response = "", unique_id = "";

    String userUrl = "", userId = "", fromDate = "", toDate = "", userUrl1 = "";
    ConnectionDetector mConnectionDetector;
    private ACProgressFlower pDialog;
    JSONArray user;
    /**
     * Filled once by the fetch task and shared with the adapter, which writes each decision into
     * these items.
     */
    ArrayList<LeaveApplyData> arrmodel;

    Button leave_submit_btn;
    String userName = "";
    String remarks = "";
    String checkin_date = "";
    String ch_id = "", id = "", persion_id = "", order_id = "";
    Util u;

    JSONObject responseObject, mainDataObject;
    String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply_list);
        // Must run first: it creates arrmodel and u, and both are used by the request that
        // markAttendance starts.
        initData();
        userId = Constants.getPrefrence(LeaveApplyListActivity.this, "User_id");

        layoutManager = new LinearLayoutManager(LeaveApplyListActivity.this);
        if (getIntent() != null) {
            // The dates come as strings already in the form LeaveApprovalActivity built them; they
            // are put into the URL without change.
            fromDate = getIntent().getStringExtra("fromDate");
            toDate = getIntent().getStringExtra("toDate");
        }
        markAttendance();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.leave_submit_btn) {
            leaveApproved();
        }
    }

    public void initData() {

        leave_user_listview = findViewById(R.id.leave_user_listview);
        leave_submit_btn = findViewById(R.id.leave_submit_btn);
        arrmodel = new ArrayList<>();
        u = new Util(LeaveApplyListActivity.this);
        leave_submit_btn.setOnClickListener(this);

    }

    /**
     * Opens the date screen explicitly instead of relying on the back stack, since that screen
     * finishes itself when it starts this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent a = new Intent(LeaveApplyListActivity.this, LeaveApprovalActivity.class);
        startActivity(a);
        LeaveApplyListActivity.this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public void markAttendance() {

        mConnectionDetector = new ConnectionDetector(LeaveApplyListActivity.this);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                // The request carries imei, from_date, to_date and user_id as query parameters;
                // the dates are inserted as they were received.
                userUrl = Variables.main_url + "user_wise_daily_attendence_leave_status_v1.php?imei=" + u.imei() + "&from_date=" + fromDate + "&to_date=" + toDate + "&user_id=" + userId;
                LeaveApplyAsyncTask taskis = new LeaveApplyAsyncTask();
                taskis.execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(LeaveApplyListActivity.this, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    public void leaveApproved() {

        JSONArray jsonArray = new JSONArray();
        // Every row is sent, including rows with no decision, whose ch_status is the empty string
        // they were created with.
        for (int i = 0; i < arrmodel.size(); i++) {

            LeaveApplyData  vi= arrmodel.get(i);
            JSONObject jsonObject = new JSONObject();

            try {
                // The row's id goes out as person_id, and its checkin_date goes out under the key
                // checkin_time.
                jsonObject.put("person_id",vi.getId());
                jsonObject.put("remark",vi.getRemarks());
                jsonObject.put("checkin_time",vi.getCheckin_date());
                if(vi.getApprovelstutusremarks() == null){
                    jsonObject.put("not_approve_remarks","");
                }else {
                    jsonObject.put("not_approve_remarks",vi.getApprovelstutusremarks());
                }
                jsonObject.put("ch_id",vi.getCh_id());
                jsonObject.put("ch_status",vi.getStrapprovelstutus());
                jsonObject.put("order_id",vi.getOrder_id());
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        responseObject = new JSONObject();
        mainDataObject = new JSONObject();
        try {
            mainDataObject.put("imei", u.imei());
            mainDataObject.put("user_id", userId);
            mainDataObject.put("leavestatus", jsonArray);
            responseObject.put("response", mainDataObject);
            data = responseObject.toString();
            data = data.replace("null", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        mConnectionDetector = new ConnectionDetector(LeaveApplyListActivity.this);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                // The send happens here, before the task starts; userUrl1 keeps what
                // Constants.sendByPOSTJson returns, and the task only carries it to onPostExecute.
                userUrl1 =  Constants.sendByPOSTJson(Variables.main_url + "user_wise_daily_leave_submit_v1.php",responseObject);
                LeaveApprovelStatusAsyncTask taskis = new LeaveApprovelStatusAsyncTask();
                taskis.execute(userUrl1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(LeaveApplyListActivity.this, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    private class LeaveApprovelStatusAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ACProgressFlower.Builder(LeaveApplyListActivity.this)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // No work is done in the background; the stored reply is passed through unchanged.
            return userUrl1;
        }

        @Override
        protected void onPostExecute(String result) {

            pDialog.dismiss();
            // On a null reply the dialog is closed and the screen stays open with no message.
            if (result != null) {
                JSONObject jObj;
                try {

                    jObj = new JSONObject(result);
                    // Both keys are required; if either is missing, the JSONException is caught
                    // and the user stays on this screen without a message.
                    response = jObj.getString("response");
                    unique_id = jObj.getString("unique_id");

                    Intent intent = new Intent(LeaveApplyListActivity.this, LeaveApprovalActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    Toast.makeText(LeaveApplyListActivity.this, response, Toast.LENGTH_LONG).show();
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private class LeaveApplyAsyncTask extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ACProgressFlower.Builder(LeaveApplyListActivity.this)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            // Reads the userUrl field rather than the argument passed to execute; in this file the
            // two always hold the same string.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                // A null result shows the not-found message and leaves the list empty.
                if (json == null) {
                    pDialog.dismiss();
                    Toast.makeText(LeaveApplyListActivity.this, "Record is not found on selected Date", Toast.LENGTH_LONG).show();
                } else {
                    user = json.getJSONArray("result");
                    if (user == null && !user.equals("null") && user.equals("")) {
                        pDialog.dismiss();
                        Toast.makeText(LeaveApplyListActivity.this, "no record found", Toast.LENGTH_LONG).show();
                    } else {
                        // Any entry missing one of these keys throws to the catch below; rows read
                        // before the failure stay in arrmodel, but no adapter is attached.
                        for (int j = 0; j < user.length(); j++) {
                            JSONObject jsonObject = user.getJSONObject(j);
                            userName = jsonObject.getString("fullname");
                            remarks = jsonObject.getString("remarks");
                            checkin_date = jsonObject.getString("checkin_date");
                            ch_id = jsonObject.getString("ch_id");
                            persion_id = jsonObject.getString("person_id_senior");
                            id = jsonObject.getString("id");
                            order_id = jsonObject.getString("order_id");
                            // The status starts empty, so each card opens with neither button
                            // checked.
                            LeaveApplyData leaveApplyData = new LeaveApplyData(userName, remarks,checkin_date, ch_id, "", persion_id, id, order_id);
                            arrmodel.add(leaveApplyData);
                        }

                        // An empty result array builds no adapter and only shows the message.
                        if (arrmodel.isEmpty()) {
                            pDialog.dismiss();
                            Toast.makeText(LeaveApplyListActivity.this, "no record found", Toast.LENGTH_LONG).show();
                        } else {
                            pDialog.dismiss();
                            // The adapter gets arrmodel itself, so the submit step later sees
                            // every choice made on the cards.
                            adapter = new LeaveApplyAdapter(LeaveApplyListActivity.this, arrmodel);
                            leave_user_listview.setLayoutManager(layoutManager);
                            leave_user_listview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            } catch (JSONException e) {
                pDialog.dismiss();
                e.printStackTrace();
            }
        }
    }

}
