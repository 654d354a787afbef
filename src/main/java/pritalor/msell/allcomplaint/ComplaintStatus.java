/*
 * Lets the user pick either one day or a from/to range, fetches complaints for that span from the
 * server, and lists them. The filter action in the options menu opens a dialog that sets
 * filterType and shows one of two input layouts. Tapping a date EditText opens a DatePickerDialog
 * whose shared listener writes into the field chosen by pickerTarget. The report button checks the
 * inputs for the current filterType and calls mtpJunior, which builds the request URL into userUrl
 * and starts MTPJuniorAsyncTask. That task reads userUrl in the background, turns each row of the
 * "result" array into a ComplaintStatusModel, stores the list in a static field for getType, and
 * shows it in the ListView through ComplaintStatusAdapter.
 */
package pritalor.msell.allcomplaint;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintStatus extends AppCompatActivity {
    private Context mCtx;
    private String userId;
    /**
     * Static, so getType can reach it without an instance. Each successful parse replaces it, and
     * it holds only rows that have a usable complaint_id.
     */
    private static ArrayList<ComplaintStatusModel> mMtpJuniorListData;
    private ListView mMtpJuniorListView;
    /**
     * Request URL shared between mtpJunior, which writes it, and the task's doInBackground, which
     * reads it instead of its argument.
     */
    private String userUrl;
    private LinearLayout singleDateFilterLayout, periodicFilterLayout;
    private EditText singleDateEditText, fromDateEditText, toDateEditText;
    /**
     * One calendar reused by every date pick. Only year, month and day are set on it; its other
     * fields keep whatever they held before.
     */
    private Calendar myCalendar;
    /**
     * Either "singleDate" or "periodic". It decides which inputs the report button checks and
     * which dates go into the request URL.
     */
    private String filterType;

    /**
     * Formats picked dates and parses the field text as yyyy-MM-dd in the US locale. The from/to
     * strings sent to the server and the order check on them both use this pattern.
     */
    private SimpleDateFormat sdf;
    private int flag = 0;
    /**
     * 0 means the from field, 1 the to field and 2 the single-date field. Each EditText's click
     * listener sets it just before its picker opens.
     */
    private int pickerTarget;
    private String currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        myCalendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Starts in single-date mode; the filter dialog is the only place that changes it.
        filterType = "singleDate";

        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared menu layout also carries an add-photo action, which is hidden on this screen.
        MenuItem menuItemdummy = menu.findItem(R.id.action_add_photo);
        menuItemdummy.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The filter action opens the single-day/periodic chooser. Returning true marks the
            // event as handled.
            case R.id.action_filter:
                dateFilterTypeDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void dateFilterTypeDialog() {

        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);
        // Copies the dialog window's current attributes, then sets full screen width, a height
        // that fits the content, and centred placement.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing a mode swaps which input layout is visible and closes the dialog at
                // once. Dates already entered stay in the hidden fields and are not cleared.
                if (checkedId == R.id.RB_periodic) {
                    filterType = "periodic";
                    singleDateFilterLayout.setVisibility(View.GONE);
                    periodicFilterLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();

                } else if (checkedId == R.id.RB_single_day) {
                    filterType = "singleDate";
                    singleDateFilterLayout.setVisibility(View.VISIBLE);
                    periodicFilterLayout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void initData() {
        mCtx = this;


        // These layouts and EditTexts are read by the dialog, the picker listener and the report
        // button, so they must be found before any of those can run.
        singleDateFilterLayout = (LinearLayout) findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = (LinearLayout) findViewById(R.id.periodic_filter_layout);

        singleDateEditText = (EditText) findViewById(R.id.single_date_edittext);
        fromDateEditText = (EditText) findViewById(R.id.from_date_edittext);
        toDateEditText = (EditText) findViewById(R.id.to_date_edittext);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked, and the custom TextView carries the screen title
        // instead.
        toolbar.setTitle("");
        TextView txttitle = (TextView) findViewById(R.id.custom_title);
        txttitle.setText("Complaint Status");
        setSupportActionBar(toolbar);


        // Despite the variable name, this button starts the complaint fetch after checking the
        // inputs; it does not navigate back.
        Button backButton = (Button) findViewById(R.id.report_btn);

        mMtpJuniorListView = (ListView) findViewById(R.id.complaint_junior_listview);



        // Must run after the three EditTexts are found above, because it attaches click listeners
        // to them.
        initDate();

        // Read from preferences once here; every request URL built later uses this value.
        userId = Constants.getPrefrence(mCtx, "User_id");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (filterType) {
                    case "singleDate":
                        // Single-day mode only checks that the field is not empty; mtpJunior then
                        // sends that same date as both from and to.
                        if (singleDateEditText.getText().toString().isEmpty())
                        {
                            Toast.makeText(mCtx, "Please Select Date", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            mtpJunior();
                        }

                        break;

                    case "periodic":


                        String stromDate = fromDateEditText.getText().toString();
                        String strtoDate = toDateEditText.getText().toString();
                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = sdf.parse(stromDate);
                            date2 = sdf.parse(strtoDate);


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // An empty start date is reported before an empty end date. The parsed
                        // dates are compared only when both fields are filled.
                        if (fromDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select Start Date", 2);
                        } else if (toDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select End Date", 2);
                        } else {

                            // after is strict, so equal from and to dates pass and fetch that one
                            // day. For example, a from day of 12 and a to day of 10 in the same
                            // month shows the toast and fetches nothing.
                            if (date1.after(date2)) {
                                Constants.customToast(mCtx, "From date must be smaller than To date !", 2);
                            } else {
                                mtpJunior();
                            }
                        }
                        break;

                }

                Constants.setPrefrence(mCtx, "crntdate", currentDate);

            }
        });
    }

    private void initDate() {
        // One listener serves all three pickers. monthOfYear is zero-based like Calendar.MONTH, so
        // it is stored unchanged, and the formatter prints it one-based: 0 becomes "01".
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // pickerTarget selects the EditText that receives the formatted date; any other
                // value leaves all three fields unchanged.
                switch (pickerTarget) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;

                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 2:
                        singleDateEditText.setText(sdf.format(myCalendar.getTime()));

                }
            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each picker opens on today's date from a fresh Calendar, not on the date already
                // shown in the field.
                pickerTarget = 0;
                final Calendar cal = Calendar.getInstance();
                DatePickerDialog pickerDialog = new DatePickerDialog(mCtx, date,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickerTarget = 1;
                final Calendar cal = Calendar.getInstance();
                final int y = cal.get(Calendar.YEAR);
                final int m = cal.get(Calendar.MONTH);
                final int d = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog pickerDialog = new DatePickerDialog(mCtx, date,
                        y, m, d);
                pickerDialog.show();
            }
        });

        singleDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickerTarget = 2;
                final Calendar cal = Calendar.getInstance();
                DatePickerDialog pickerDialog = new DatePickerDialog(mCtx, date,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
            }
        });

    }

    /**
     * Checks connectivity first; without it, only a long toast is shown and no request is made.
     * Otherwise it builds the URL from the base URL, the user id and the dates, stores it in
     * userUrl, and starts the task.
     */
    protected void mtpJunior() {
        boolean isInternetPresent;
        ConnectionDetector cd = new ConnectionDetector(mCtx);
        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent) {
            try {
                switch (filterType) {
                    case "periodic":

                        userUrl = Variables.main_url
                                + "complaint.php?"
                                + "user_id=" + userId
                                + "&from=" + fromDateEditText.getText().toString()
                                + "&to=" + toDateEditText.getText().toString();

                        new MTPJuniorAsyncTask().execute(userUrl);
                        break;

                    case "singleDate":

                        // The single day is sent as both from and to, so the server receives a
                        // one-day range.
                        userUrl = Variables.main_url
                                + "complaint.php?"
                                + "user_id=" + userId
                                + "&from=" + singleDateEditText.getText().toString()
                                + "&to=" + singleDateEditText.getText().toString();

                        new MTPJuniorAsyncTask().execute(userUrl);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            Toast.makeText(mCtx, getResources()
                            .getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles one request per execute: shows a progress spinner, fetches JSON off the UI thread,
     * then rebuilds the list on the UI thread.
     */
    private class MTPJuniorAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Create Dialogue Progress

            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            // Getting JSON from URL
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // The spinner is dismissed first, so it closes whatever the response turns out to be.
            pDialog.dismiss();
            try {
                if (json != null) {
                    // getJSONArray throws when "result" is absent. The catch below then leaves the
                    // list view empty and shows a message.
                    JSONArray array = json
                            .getJSONArray("result");
                    // A new list is built on every response, so results from an earlier search are
                    // replaced rather than added to.
                    ArrayList<ComplaintStatusModel> newListData = new ArrayList<ComplaintStatusModel>();
                    newListData.clear();
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject c = array.getJSONObject(i);
                            ComplaintStatusModel mtpJuniorFetchContact = new ComplaintStatusModel();

                            // getString throws JSONException if any of these keys is missing from
                            // a row. That ends the whole loop in the catch below, so the list is
                            // not replaced with the rows read so far.
                            String personid = c.getString("complaint_id");
                            String dealerretailerid = c.getString("dealer_retailer_id");
                            String dealerretailername = c.getString("name");
                            String type = c.getString("type");
                            String date = c.getString("date");
                            String roleid = c.getString("role_id");

                            // Rows whose complaint_id is null, the text "null" or empty are left
                            // out of the list. A toast is shown for each such row while the loop
                            // goes on to the next one.
                            if (personid != null && !personid.equals("null") && !personid.isEmpty()) {


                                mtpJuniorFetchContact.setDate(date);
                                mtpJuniorFetchContact.setPersonid(personid);
                                mtpJuniorFetchContact.setRoleid(roleid);
                                mtpJuniorFetchContact.setType(type);
                                mtpJuniorFetchContact.setDealerretailername(dealerretailername);
                                mtpJuniorFetchContact.setDealerretailerid(dealerretailerid);
                                newListData.add(mtpJuniorFetchContact);
                            } else
                            {
                                Toast.makeText(mCtx, "No Complaint Found !!!", Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                        // The same list is stored in the static field and passed to the adapter,
                        // so the positions getType uses match the rows shown.
                        mMtpJuniorListData = newListData;
                        ComplaintStatusAdapter imageAdapter = new ComplaintStatusAdapter(
                                mCtx, mMtpJuniorListData);
                        mMtpJuniorListView.setAdapter(imageAdapter);

                    } else {
                        Toast.makeText(mCtx, "No Complaint Found !!!", Toast.LENGTH_LONG)
                                .show();
                    }

                } else {

                    // A null response changes no adapter, so the list view keeps whatever it
                    // showed before.
                    Toast.makeText(mCtx, "No Complaint Found !!!", Toast.LENGTH_LONG)
                            .show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mMtpJuniorListView.setAdapter(null);
                Toast.makeText(mCtx, "No Complaint Found !!!", Toast.LENGTH_LONG)
                        .show();
            }

        }
    }

    /**
     * Returns the type of the row at pos from the most recently parsed list; pos must be within
     * that list's size.
     */
    public static String getType(int pos) {
        return mMtpJuniorListData.get(pos).getType();
    }

    @Override
    public void onBackPressed() {
        // Back starts ReportsActivity with a right-slide animation and finishes this screen,
        // instead of using the default back behaviour.
        Intent intent2 = new Intent(mCtx, ReportsActivity.class);
        startActivity(intent2);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }
}
