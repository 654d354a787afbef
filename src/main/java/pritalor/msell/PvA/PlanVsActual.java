/*
 * Shows a user's planned and actual figures for one chosen date side by side, fetched from two
 * server reports. A date picker stores the chosen date in currentdate and shows it as dd/MM/yyyy,
 * and the report button then starts one SyncFromServer task for the planned URL and one for the
 * actual URL. Each task calls view_detail on a worker thread, which parses the JSON into the
 * activity's shared server_* fields; the task copies them into its own res* fields and tags its
 * "true" or "false" result with the report type. onPostExecute uses that tag to decide which group
 * of boxes to fill or clear.
 */
package pritalor.msell.PvA;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plan Vs Actual page
 */
public class PlanVsActual extends AppCompatActivity {

    /**
     * The eight plan and actual dealer, location, call and sale boxes are disabled in initData,
     * and the date, primary order and new outlet boxes are made non-focusable, so their contents
     * come from code rather than typing.
     */
    EditText date_editplan, plandealer_edit, planLocation_edit, plantotalcalls_edit, plantotalsale_edit, actualtotalsale_edit,
            actualdealer_edit, actualLocation_edit, actualtotalcalls_edit, primaryorderplanned_edit, newoutletplannedplanned_edit,
            actualprimaryorder_edit, newoutletactual_edit;
    /**
     * Null until a date is picked, and reportPlan does nothing while it is null. It holds the
     * string from Validation.dateFormat, which is sent as the date query parameter and is separate
     * from the dd/MM/yyyy text shown in the box.
     */
    String currentdate;
    ConnectionDetector cd;
    private String userID;
    Util u;
    /**
     * Each value is both the type query parameter of its URL and the tag SyncFromServer appends to
     * its result, so a task's URL must contain the word for its tag to be added.
     */
    private final String PLANNED = "planned";
    private final String ACTUAL = "actual";
    StringBuilder dtemp, ltemp;
    /**
     * Written by view_detail on the worker thread and read back by SyncFromServer right after.
     * Both tasks share them, so each task takes its own copy before another fetch can overwrite
     * them.
     */
    String server_disname = "", server_locname = "", server_totalcall = "",
            server_totalsalevalue = "", primaryorder = "", newoutlet = "",
            disname = "", locname = "", totalcall = "", totalsalevalue = "";
    Context mContext;
    DataBaseManipulate db;
    Button reportplan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_vs_actual);

        initData();

        // DatePicker months are zero-based and Calendar.MONTH is too, so monthOfYear is passed on
        // unchanged: picking the third month gives monthOfYear 2, which the formatted text shows
        // as 03.
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                currentdate = date;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // myCalendar keeps the picked date only for formatting this text; the dialog
                // itself does not read it.
                date_editplan.setText(format.format(myCalendar.getTime()));

            }

        };

        date_editplan.setOnClickListener(new View.OnClickListener() {
            Calendar myCalendar1;

            @Override
            public void onClick(View v) {
                // A fresh Calendar on every click, so the picker always opens on today's date
                // rather than on the last date picked.
                myCalendar1 = Calendar.getInstance();
                int month = myCalendar1.get(Calendar.MONTH);
                int year = myCalendar1.get(Calendar.YEAR);
                int day = myCalendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(mContext, odsl, year, month, day);
                datePicker.show();

            }
        });

        // Nothing is fetched when a date is picked; only this button starts the requests, so
        // changing the date alone leaves the previous figures on screen.
        reportplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPlan();

            }
        });

    }


    /**
     * Initialized when the activity object is constructed, before onCreate runs, so the date
     * listener can use it even though it is declared after onCreate.
     */
    Calendar myCalendar = Calendar.getInstance();

    private void initData() {
        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.mtp_planned);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        db = new DataBaseManipulate(mContext);

        u = new Util(mContext);
        cd = new ConnectionDetector(mContext);
        // Sent as the user_id parameter of both report URLs.
        userID = Constants.getPrefrence(PlanVsActual.this, "User_id");

        date_editplan = (EditText) findViewById(R.id.date_editplanvsactual);
        plandealer_edit = (EditText) findViewById(R.id.plandealer_edit);
        planLocation_edit = (EditText) findViewById(R.id.planLocation_edit);
        plantotalcalls_edit = (EditText) findViewById(R.id.plantotalcalls_edit);
        plantotalsale_edit = (EditText) findViewById(R.id.plantotalsale_edit);
        actualtotalsale_edit = (EditText) findViewById(R.id.actualtotalsale_edit);
        actualdealer_edit = (EditText) findViewById(R.id.actualdealer_edit);
        actualLocation_edit = (EditText) findViewById(R.id.actualLocation_edit);
        actualtotalcalls_edit = (EditText) findViewById(R.id.actualtotalcalls_edit);
        primaryorderplanned_edit = (EditText) findViewById(R.id.primaryorderplanned_edit);
        newoutletplannedplanned_edit = (EditText) findViewById(R.id.newoutletplannedplanned_edit);
        actualprimaryorder_edit = (EditText) findViewById(R.id.actualprimaryorder_edit);
        newoutletactual_edit = (EditText) findViewById(R.id.newoutletactual_edit);
        reportplan = (Button) findViewById(R.id.reportplan);

        plandealer_edit.setEnabled(false);
        planLocation_edit.setEnabled(false);
        plantotalcalls_edit.setEnabled(false);
        plantotalsale_edit.setEnabled(false);
        actualtotalsale_edit.setEnabled(false);
        actualdealer_edit.setEnabled(false);
        actualLocation_edit.setEnabled(false);
        actualtotalcalls_edit.setEnabled(false);

        // Without focus the keyboard does not open on the date box, so a tap reaches the click
        // listener that shows the picker.
        date_editplan.setFocusable(false);
        primaryorderplanned_edit.setFocusable(false);
        newoutletplannedplanned_edit.setFocusable(false);
        actualprimaryorder_edit.setFocusable(false);
        newoutletactual_edit.setFocusable(false);
    }


    private void reportPlan() {
        if (currentdate != null) {

            String url_plan = Variables.main_url + "planned_mtp.php?user_id=" + userID + "&date=" + currentdate + "&type=" + PLANNED;
            String url_act = Variables.main_url + "actual_mtp.php?user_id=" + userID + "&date=" + currentdate + "&type=" + ACTUAL;

            if (cd.isConnectingToInternet()) {
                // AsyncTask.execute runs tasks one at a time on a shared serial executor, so the
                // actual task's view_detail cannot overwrite the shared server_* fields before
                // this planned task has copied them.
                new SyncFromServer().execute(url_plan);
            } else {
                // When offline, the planned boxes and the actual primary order and new outlet
                // boxes are cleared, but the other actual boxes keep their last values; the second
                // connectivity check below shows the toast again.
                Constants.customToast(mContext, "No Internet Connection", Toast.LENGTH_LONG);
                plandealer_edit.setText("");
                planLocation_edit.setText("");
                plantotalcalls_edit.setText("");
                plantotalsale_edit.setText("");
                primaryorderplanned_edit.setText("");
                newoutletplannedplanned_edit.setText("");

                actualprimaryorder_edit.setText("");
                newoutletactual_edit.setText("");
            }
            try {
                if (currentdate != null) {
                    if (cd.isConnectingToInternet()) {
                        new SyncFromServer().execute(url_act);
                    } else {
                        Constants.customToast(mContext, "No Internet Connection", Toast.LENGTH_LONG);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts ReportsActivity and finishes this screen instead of returning to
        // whatever was below it; onSupportNavigateUp sends the toolbar up arrow through the same
        // path.
        Intent intent = new Intent(mContext, ReportsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * One task fetches one report. Its res* fields snapshot the shared values right after its own
     * fetch, so the planned and actual tasks each fill the screen from their own response.
     */
    class SyncFromServer extends AsyncTask<String, String, String> {
        private ACProgressFlower dialog;
        private String resDisname = "", resLocname = "", resTotalcall = "",
                resTotalsalevalue = "", resPrimaryorder = "", resNewoutlet = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs as soon as execute is called, so the spinners of both tasks appear
            // together even though their fetches run one after the other.
            dialog = new ACProgressFlower.Builder(mContext)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
            dialog.show();

        }

        @Override
        protected String doInBackground(String... url) {
            String urlresult;
            String requestUrl = url[0];

            try {
                urlresult = view_detail(url[0]);
                resDisname = server_disname;
                resLocname = server_locname;
                resTotalcall = server_totalcall;
                resTotalsalevalue = server_totalsalevalue;
                resPrimaryorder = primaryorder;
                resNewoutlet = newoutlet;
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception the result is only the tag, for example "##planned", which
                // contains neither "true" nor "false"; onPostExecute then leaves every box
                // unchanged and only dismisses the spinner.
                urlresult = "";
            }
            // Tag the result with the report type so onPostExecute knows which fields to fill
            String tempresult = urlresult;
            // For example, view_detail returns "true" for the planned URL, giving "true##planned".
            // This is a substring test on the whole URL, so it matches the script name as well as
            // the type parameter.
            if (requestUrl.contains(PLANNED)) {
                tempresult = tempresult + "##" + PLANNED;
            }
            if (requestUrl.contains(ACTUAL)) {
                tempresult = tempresult + "##" + ACTUAL;
            }
            return tempresult;

        }

        @Override
        protected void onPostExecute(final String file_url) {
            super.onPostExecute(file_url);
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }

            // "false" here means view_detail found no record: a null response, a missing
            // "pritalor" array or an empty one.
            if (file_url.contains("false")) {
                if (file_url.contains("##" + PLANNED)) {
                    // The planned case clears the planned boxes and also the actual primary order
                    // and new outlet boxes; the actual case below clears the matching set the
                    // other way round.
                    plandealer_edit.setText("");
                    planLocation_edit.setText("");
                    plantotalcalls_edit.setText("");
                    plantotalsale_edit.setText("");
                    primaryorderplanned_edit.setText("");
                    newoutletplannedplanned_edit.setText("");

                    actualprimaryorder_edit.setText("");
                    newoutletactual_edit.setText("");

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Constants.customToast(mContext, "No Record Found For Planned", Toast.LENGTH_LONG);
                }
                if (file_url.contains("##" + ACTUAL)) {
                    actualtotalsale_edit.setText("");
                    actualdealer_edit.setText("");
                    actualLocation_edit.setText("");
                    actualtotalcalls_edit.setText("");

                    primaryorderplanned_edit.setText("");
                    newoutletplannedplanned_edit.setText("");
                    actualprimaryorder_edit.setText("");
                    newoutletactual_edit.setText("");

                    Constants.customToast(mContext, "No Record Found For Actual", Toast.LENGTH_LONG);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
            // The fields are filled from the values this task copied right after its own
            // view_detail call.
            if (file_url.contains("true")) {

                // Both reports deliver the same six keys, and the tag alone decides which column
                // they land in.
                if (file_url.contains("##" + PLANNED)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    plandealer_edit.setText(resDisname);
                    planLocation_edit.setText(resLocname);
                    plantotalcalls_edit.setText(resTotalcall);
                    plantotalsale_edit.setText(resTotalsalevalue);
                    primaryorderplanned_edit.setText(resPrimaryorder);
                    newoutletplannedplanned_edit.setText(resNewoutlet);

                }
                if (file_url.contains("##" + ACTUAL)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The sale value comes from the "totalsales" key and the call count from
                    // "total_call", read in view_detail.
                    actualtotalsale_edit.setText(resTotalsalevalue);
                    actualdealer_edit.setText(resDisname);
                    actualLocation_edit.setText(resLocname);
                    actualtotalcalls_edit.setText(resTotalcall);
                    actualprimaryorder_edit.setText(resPrimaryorder);
                    newoutletactual_edit.setText(resNewoutlet);

                }
            }
            // This final dismiss also covers the empty-result case, where none of the branches
            // above ran.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fetches the report JSON and reads the "pritalor" array into the shared server_* fields,
     * primaryorder and newoutlet. Returns "true" once at least one element is read. It returns
     * "false" when the response is null or the array is empty. It is called from doInBackground.
     */
    public String view_detail(String urlres) {
        String result = "false";
        JSONParser jsonParser = new JSONParser();
        JSONObject json = jsonParser.getJSONFromUrl(urlres);
        if (json != null) {
            JSONArray pritalor;
            try {
                // A response without a "pritalor" array throws here, leaving the result "false"
                // and the shared fields unchanged, so the caller clears the boxes.
                pritalor = json.getJSONArray("pritalor");
                // Each element overwrites the same fields, so only the last one is shown: with
                // three elements the boxes display the element at index 2. If an element lacks one
                // of the six keys, getString throws and the loop stops; fields read before that
                // key keep their new values, and the result stays "true" if an earlier element was
                // read in full.
                for (int i = 0; i < pritalor.length(); i++) {
                    JSONObject myjson = pritalor.getJSONObject(i);
                    server_disname = myjson.getString("dealer");
                    server_locname = myjson.getString("location");
                    server_totalcall = myjson.getString("total_call");
                    server_totalsalevalue = myjson.getString("totalsales");
                    primaryorder = myjson.getString("primaryorder");
                    newoutlet = myjson.getString("newoutlet");
                    result = "true";
                }
            } catch (JSONException e) {
                Constants.customToast(mContext, "record not found", Toast.LENGTH_LONG);
                // The exception is passed to SDCardLocation.SD and printed, as well as shown in
                // the toast.
                SDCardLocation.SD(e);
                e.printStackTrace();
            } finally {
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("message", "updatelist");
                msg.setData(b);
            }
        }

        return result;

    }
}
