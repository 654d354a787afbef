/*
 * Shows a focus-product target report for the logged-in user on a chosen date. The user taps a
 * read-only date field to pick a day, which updateLabel formats as yyyy-MM-dd, then presses the
 * report button. The button checks for a date and a network connection, then starts
 * GetResponseTaskData with a URL built from the stored user id and that date. The task shows a
 * progress dialog, flattens the JSON "result" array into string maps on a background thread, and
 * on the UI thread hands them to a new FocusTargetReportAdapter. The back key returns to the
 * reports screen, while the toolbar arrow goes to a screen chosen by the "from" extra.
 */
package pritalor.msell;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.callWiseReporting.MustSale;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FocusTargetReport extends AppCompatActivity {
    ListView listView;

    /**
     * Read from the User_id preference in onCreate and sent as the userid query parameter.
     */
    private String userID;
    /**
     * Filled only by prepareListData from the local retailer table.
     */
    private ArrayList<NewRetailerModelClass> retailerDataList;
    DataBaseManipulate db;
    EditText reportEditText;
    Button report_btn;
    ConnectionDetector cd;
    /**
     * Rows last shown in the list, replaced as a whole by each successful fetch.
     */
    private ArrayList<HashMap<String, String>> reportShow;

    String TotalSaleValue;
    /**
     * Written by the background task; it is null after a fetch when the parser returned no JSON.
     */
    JSONObject json;
    /**
     * Created anew in each task's onPreExecute and dismissed on every outcome path of that task.
     */
    ACProgressFlower dialog;
    /**
     * Taken from the launching intent's beat_id extra; it is null when that extra was not set.
     */
    private String beat_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_target_report);

        myCalendar = Calendar.getInstance();
        db = new DataBaseManipulate(FocusTargetReport.this);

        reportShow = new ArrayList<>();
        userID = Constants.getPrefrence(FocusTargetReport.this, "User_id");
        if (getIntent() != null) {
            beat_id = getIntent().getStringExtra("beat_id");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Focus Target Report");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the extra values "button" and "Report" lead anywhere; any other value, or
                // none, leaves the arrow tap with no effect.
                if (getIntent().getStringExtra("from") != null) {
                    if (getIntent().getStringExtra("from").equals("button")) {
                        Intent i = new Intent(FocusTargetReport.this, MustSale.class);
                        startActivity(i);
                    } else if (getIntent().getStringExtra("from").equals("Report")) {
                        Intent i = new Intent(FocusTargetReport.this, ReportsActivity.class);
                        startActivity(i);
                    }
                }

            }
        });


        listView = findViewById(R.id.listView_retailer_name);
        report_btn = findViewById(R.id.report_btn);
        retailerDataList = new ArrayList<NewRetailerModelClass>();
        reportEditText = findViewById(R.id.report_editText);
        // Made non-focusable so the keyboard never opens; text arrives only through the date
        // picker.
        reportEditText.setFocusable(false);

        reportEditText.getText().toString();

        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored as given.
        // Picking January gives 0, which updateLabel prints as 01.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: a missing date is reported before connectivity is
                // tested, and no request starts without both.
                cd = new ConnectionDetector(FocusTargetReport.this);
                if (reportEditText.getText().toString().isEmpty()) {
                    Toast.makeText(FocusTargetReport.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                } else if (!cd.isConnectingToInternet()) {
                    Toast.makeText(FocusTargetReport.this, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // The date text is already in yyyy-MM-dd form from updateLabel and is
                        // appended as current_date.
                        String url = Variables.main_url + "focus_product_target_report.php?" +
                                "userid=" + userID + "&current_date=" + reportEditText.getText().toString();
                        // The last date's rows leave the list while this date loads.
                        listView.setAdapter(null);

                        // The task runs off the UI thread, so the click returns at once; the list
                        // is refilled in onPostExecute.
                        new GetResponseTaskData().execute(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        reportEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens on the last picked date, or on today if nothing has been picked yet,
                // because myCalendar starts from Calendar.getInstance.
                new DatePickerDialog(FocusTargetReport.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }


    /**
     * Holds the picked date between the picker callback and updateLabel. It is initialised at the
     * top of onCreate, before any listener can use it.
     */
    Calendar myCalendar;

    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps ASCII digits whatever the device locale, so the request always carries
        // the same date shape.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        reportEditText.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Replaces retailerDataList with the retailers of the given beat, each built from the c_code,
     * c_name and seq_no columns. A null or empty cursor leaves the list unchanged, and the finally
     * block closes the cursor on every path.
     */
    private void prepareListData(String beat_id) {
        Cursor cursor = db.getRetailer11(beat_id);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    retailerDataList.clear();
                    if (cursor.moveToFirst()) {
                        do {
                            String id = cursor.getString(cursor.getColumnIndex("c_code"));
                            String retailerName = cursor.getString(cursor.getColumnIndex("c_name"));
                            String seq_no = cursor.getString(cursor.getColumnIndex("seq_no"));
                            NewRetailerModelClass data = new NewRetailerModelClass(retailerName, id, seq_no);
                            retailerDataList.add(data);
                        } while (cursor.moveToNext());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the reports screen is then started
        // with a right-exit animation.
        super.onBackPressed();
        Intent i = new Intent(FocusTargetReport.this, ReportsActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }


    /**
     * Fetches the report off the UI thread and returns "data" when the JSON parsed, otherwise
     * "no_data"; rows collects one map per record.
     */
    private class GetResponseTaskData extends AsyncTask<String, String, String> {
        private ArrayList<HashMap<String, String>> rows;

        @Override
        protected void onPreExecute() {
            dialog = new ACProgressFlower.Builder(FocusTargetReport.this)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Starts as no_data and becomes data only after the whole result array parses; a
            // JSONException or any other exception leaves it as no_data.
            String result = "no_data";
            rows = new ArrayList<>();
            try {
                JSONParser jParser = new JSONParser();
                // get JSON data from URL
                json = jParser.getJSONFromUrl(params[0]);

                if (json != null) {
                    try {
                        // getJSONArray throws when result is missing or is not an array; the catch
                        // below then keeps no_data.
                        JSONArray records = json.getJSONArray("result");
                        if (records != null) {
                            HashMap<String, String> dataList;
                            for (int i = 0; i < records.length(); i++) {
                                JSONObject object = records.getJSONObject(i);
                                if (object != null) {
                                    // getString throws if any of these five keys is missing, so
                                    // one incomplete record aborts the whole batch.
                                    String UserName = object.getString("username");
                                    String Designation = object.getString("rolename");
                                    String ProductName = object.getString("product_name");
                                    String Target_Achieved_Show = object.getString("achieved");
                                    String Total_Target_Show = object.getString("target_value");

                                    // org.json returns the text "null" for a JSON null, hence the
                                    // string check. Text fields fall back to NA and amounts to
                                    // 0.00, so a null target_value is shown as 0.00.
                                    if (UserName == null || UserName.equals("null") || UserName.isEmpty()) {
                                        UserName = "NA";
                                    }
                                    if (Designation == null || Designation.equals("null") || Designation.isEmpty()) {
                                        Designation = "NA";
                                    }
                                    if (ProductName == null || ProductName.equals("null") || ProductName.isEmpty()) {
                                        ProductName = "NA";
                                    }
                                    if (Total_Target_Show == null || Total_Target_Show.equals("null") || Total_Target_Show.isEmpty()) {
                                        Total_Target_Show = "0.00";
                                    }
                                    if (Target_Achieved_Show == null || Target_Achieved_Show.equals("null") || Target_Achieved_Show.isEmpty()) {
                                        Target_Achieved_Show = "0.00";
                                    }
                                    if (TotalSaleValue == null || TotalSaleValue.equals("null") || TotalSaleValue.isEmpty()) {
                                        TotalSaleValue = "0.00";
                                    }
                                    dataList = new HashMap<>();
                                    // These five keys form each row handed to
                                    // FocusTargetReportAdapter.
                                    dataList.put("User_Name", UserName);
                                    dataList.put("Designation", Designation);
                                    dataList.put("ProductName", ProductName);
                                    dataList.put("Total_Target_Show", Total_Target_Show);
                                    dataList.put("Target_Achieved_Show", Target_Achieved_Show);
                                    rows.add(dataList);
                                }
                            }
                        }
                        // An empty result array still sets data, so onPostExecute installs an
                        // adapter with no rows.
                        result = "data";
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }

                } else {
                    dialog.dismiss();
                    // Toasts must be shown from the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FocusTargetReport.this, "No Data Found!!!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                dialog.dismiss();
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread, and only here are the fetched rows published to reportShow
            // and the list.
            if (result.equals("data")) {
                reportShow = rows;
                FocusTargetReportAdapter adapter = new FocusTargetReportAdapter(FocusTargetReport.this, reportShow);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        }
    }
}
