/*
 * Lets a user review the retailers fetched for one junior and location, tick some of them, and
 * send one approve or reject status for every ticked row to the server. onCreate binds the views,
 * starts the list download and fills the two-item spinner. The download task builds the list
 * adapter, and the submit handler reads the ticked rows from that adapter. The field jsonobj is
 * shared state: the click handler stores the status array in it, then getalldata12, run by
 * PostDataAsyncTask, adds the user fields and posts it. A server reply of Y returns to
 * NewRetailerBeatReport.
 */
package pritalor.msell.newRetailerReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class newRetailerRetailerWiseASMReport extends Activity {

    /**
     * jsonobj is created once in initdata and reused across submits; each put replaces the
     * ApprovRejectNewRetailer, imei and user_id keys, so only the latest selection is sent.
     */
    public JSONObject jsonobj, parent_object;
    Cursor cursor;
    DataBaseManipulate db;
    NewRetailerRetailerWiseAdapter adapterASM;

    /**
     * dcodeid holds the spinner position, 0 for approve and 1 for reject; it starts at 0, so an
     * untouched spinner approves.
     */
    int dcodeid;
    String locationId, juniorId, userUrl, userId12, checkretailerName, checkmobNo, checkretailerShopName, role, text, textId, userId;

    ConnectionDetector mConnectionDetector;
    Context context;

    Button mSubmitButton;

    Spinner mApprovRejectSpinner;

    ListView mApprovalListView;

    /**
     * Status codes sent for each retailer: spinner position 0 sends approvId and position 1 sends
     * rejectId.
     */
    String approvId = "1", rejectId = "2";

    JSONArray user = null;

    EditText mSearchEditText;
    ArrayList<NewRetailerRetailerWiseModel> arrCheckedData, arrmodelASM;
    ArrayList<String> arrSpinner;
    HashMap<String, NewRetailerRetailerWiseModel> hashqwe = new HashMap<String, NewRetailerRetailerWiseModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview56);
        // initdata must run first because it sets context, jsonobj and the lists that
        // markAttendance, addSpinner and the listeners use.
        initdata();

        // Both extras are read before markAttendance because it builds the request URL from them.
        locationId = getIntent().getStringExtra("BeatId");
        juniorId = getIntent().getStringExtra("juniorId");

        markAttendance();
        addSpinner();

        mApprovRejectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dcodeid = position;
                text = arrSpinner.get(dcodeid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONArray arrJson = new JSONArray();

                // The label in text is overwritten here, but only textId reaches the request; a
                // position other than 0 or 1 would keep the previous textId.
                if (dcodeid == 0) {
                    text = "Approv";
                    textId = approvId;
                    Log.e("newRetailerRetailerWise", "textId==" + textId);
                } else if (dcodeid == 1) {
                    text = "Rejected";
                    textId = rejectId;
                    Log.e("newRetailerRetailerWise", "textId==" + textId);
                }
                // adapterASM is only set once the retailer list has loaded, so a click before then
                // does nothing.
                if (adapterASM == null) {
                    return;
                }
                arrCheckedData = adapterASM.getAllCheckedData();
                try {
                    int i = 0;
                    // Each ticked row becomes one object at index i; for example, ticked ids 17
                    // and 23 with Rejected selected give [{id:17,status:2},{id:23,status:2}].
                    for (NewRetailerRetailerWiseModel obj : arrCheckedData) {
                        String retailerId = obj.getRetailerId();
                        checkretailerName = obj.getRetailerName();
                        checkretailerShopName = obj.getRetailershopname();
                        checkmobNo = obj.getMobileNo();
                        JSONObject jsonobj = new JSONObject();
                        jsonobj.put("id", retailerId);
                        jsonobj.put("status", textId);
                        arrJson.put(i, jsonobj);
                        i = i + 1;
                    }
                    // This refers to the shared field, not the loop's local jsonobj, so
                    // getalldata12 finds the array when the task posts it.
                    jsonobj.put("ApprovRejectNewRetailer", arrJson);
                    new newRetailerRetailerWiseASMReport.PostDataAsyncTask(context).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the background thread of PostDataAsyncTask. Takes userId from the first row of the
     * user table, or an empty string if there is none, adds it and an empty imei to jsonobj, wraps
     * the result as {response: jsonobj} and posts it to submitRetailerApproveReject.php. Returns
     * the reply text, or an empty string when the reply is null or any step throws.
     */
    public String getalldata12() {
        String result = "";
        JSONArray jsonArray = new JSONArray();
        try {
            Cursor cursor = db.getuserdetails();
            String str_UserId;
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    str_UserId = cursor.getString(cursor.getColumnIndex("userId"));
                } else {
                    str_UserId = "";
                }
            } else {
                str_UserId = "";
            }

            cursor.close();

            jsonobj.put("imei", "");
            jsonobj.put("user_id", str_UserId);

            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);

            String data1 = parent_object.toString();
            data1 = data1.replace("null", " ");
            String response = Constants.sendByPOSTJson(Variables.main_url + "submitRetailerApproveReject.php", parent_object);
            result = response != null ? response : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the retailer list: when a connection is available it builds the list URL from juniorId
     * and locationId and starts AttendanceAsyncTask; otherwise it only shows a toast and the list
     * stays empty.
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);

        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                userUrl = Variables.main_url + "list_retailers_for_new_retailer.php?userid=" + juniorId + "&locationid=" + locationId;

                new AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Binds the views and creates the shared objects; userId12 is read from preferences under
     * User_id.
     */
    public void initdata() {
        context = this;
        jsonobj = new JSONObject();
        mSubmitButton = (Button) findViewById(R.id.btn_newRetailer_savebtn);
        mApprovRejectSpinner = (Spinner) findViewById(R.id.sp_1);
        mApprovalListView = (ListView) findViewById(R.id.lv_111);

        db = new DataBaseManipulate(context);
        userId12 = Constants.getPrefrence(context, "User_id");

        arrSpinner = new ArrayList<>();
        arrCheckedData = new ArrayList<>();
        arrmodelASM = new ArrayList<>();
    }

    public void displayData() {

        NewRetailerRetailerWiseModel model = new NewRetailerRetailerWiseModel("Raj General Store", "Raj", "5550000000","null");
        arrmodelASM.add(model);
        NewRetailerRetailerWiseModel model1 = new NewRetailerRetailerWiseModel("Sham General Store", "Sham", "1234454","null");
        arrmodelASM.add(model1);
        NewRetailerRetailerWiseModel model2 = new NewRetailerRetailerWiseModel("Radhe General Store", "Radhe", "1234454","null");
        arrmodelASM.add(model2);
        NewRetailerRetailerWiseModel model3 = new NewRetailerRetailerWiseModel("Sujeet General Store", "Sujeet", "1234454","null");
        arrmodelASM.add(model3);
        NewRetailerRetailerWiseModel model4 = new NewRetailerRetailerWiseModel("Rahul General Store", "Rahul", "1234454","null");
        arrmodelASM.add(model4);
        NewRetailerRetailerWiseModel model5 = new NewRetailerRetailerWiseModel("Rupak General Store", "Rupak", "1234454","null");
        arrmodelASM.add(model5);
        NewRetailerRetailerWiseModel model6 = new NewRetailerRetailerWiseModel("Prakash General Store", "Prakash", "1234454","null");
        arrmodelASM.add(model6);
    }

    /**
     * The order of these two labels fixes the meaning of dcodeid: index 0 approves and index 1
     * rejects.
     */
    public void addSpinner() {
        arrSpinner.add("Approve");
        arrSpinner.add("Rejected");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(newRetailerRetailerWiseASMReport.this, android.R.layout.simple_spinner_item, arrSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mApprovRejectSpinner.setAdapter(adapter);
    }

    /**
     * super.onBackPressed finishes this screen; the beat report is then started again with the
     * junior id under the key JuniorId.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(context, NewRetailerBeatReport.class);
        intent.putExtra("JuniorId", juniorId);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the retailer list behind a modal progress dialog and turns the result array into
     * rows for the list.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONObject json = new JSONParser()
                    .getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {
                // getJSONArray throws if result is absent or not an array, so the catch leaves the
                // adapter unset and the submit button does nothing.
                user = json.getJSONArray("result");
                if (user != null || user.equals("null") || !user.equals("")) {
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);
                        String retailerId = c.getString("id");
                        String retailerName = c.getString("name");
                        String retailerpersonName = c.getString("contact_per_name");
                        String mobileNo = c.getString("landline");
                        // Each entry maps name, contact_per_name, landline and id into the model
                        // in that order; rows are appended, so arrmodelASM is not cleared first.
                        NewRetailerRetailerWiseModel model = new NewRetailerRetailerWiseModel(retailerName, retailerpersonName, mobileNo, retailerId);
                        arrmodelASM.add(model);
                    }
                    adapterASM = new NewRetailerRetailerWiseAdapter(arrmodelASM, context);
                    mApprovalListView.setAdapter(adapterASM);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the approve or reject request off the main thread and acts on the server's one-letter
     * reply.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        private ACProgressFlower dialog;

        /**
         * The argument is not stored; the dialog and toasts use the outer activity's context
         * field.
         */
        PostDataAsyncTask(Context context) {
        }

        @Override
        protected void onPreExecute() {
            dialog = new ACProgressFlower.Builder(context)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String filests12 = "";
            try {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                filests12 = getalldata12();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Toast.makeText(context, "No Data Found To Sync", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return filests12;
        }

        @Override
        protected void onPostExecute(String responseSTring) {
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            // Y means the data was saved: confirm it and return to the beat report with the junior
            // id, closing this screen. An empty string, as returned when getalldata12 fails, falls
            // into the last branch.
            if ((responseSTring.equals("Y"))) {
                Toast.makeText(context, "SuccessFully Uploaded Data Saved on Server", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, NewRetailerBeatReport.class);
                intent.putExtra("JuniorId", juniorId);
                startActivity(intent);
                finish();
            } else if ((responseSTring.equals("N"))) {
                Toast.makeText(context, " Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG).show();
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File file12 = new File(externalStorageDirectory, "/BaseProductData/sync.txt");
                file12.delete();
            } else {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File file12 = new File(externalStorageDirectory, "/BaseProductData/sync.txt");
                file12.delete();
                Toast.makeText(context, "No File To Sync", Toast.LENGTH_LONG).show();
            }
        }
    }
}
