/*
 * Lets the user pick a month and then lists the people the server returns for that month and user.
 * A month picker opens as soon as the screen is created, and tapping the date field opens another;
 * both store the choice in selectedDate. The submit button calls MTPJunior, which builds the query
 * from the stored user id and selectedDate and runs MTPJuniorAsyncTask to fetch the list and show
 * it through DailyExpenseJuniorAdapter. Back leads to ReportsActivity.
 */
package pritalor.msell.dailyExpense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.suru.myp.MonthYearPicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NEWMTP.MtpJuniorModel;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyExpenseApprovalReport extends AppCompatActivity {
    Context mCtx;
    ArrayList<MtpJuniorModel> mMtpJuniorListData;
    MtpJuniorModel mtpJuniorModel;
    ListView mMtpJuniorListView;
    DailyExpenseJuniorAdapter mtpJuniorAdapter;
    String userUrl;
    ConnectionDetector mConnectionDetector;
    JSONArray user = null;
    String from_date = "";
    String to_date = "";
    String current_month = "";
    Button mSubmitBtn;
    private EditText singleDateEditText;
    String currentDate;
    /**
     * Month sent to the server, built as year, a dash and the picker's month plus one, with no
     * zero padding. It stays null until a picker is confirmed.
     */
    String selectedDate;
    ImageView nodatafound;
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_junior);

        initData();
    }

    private void initData() {
        mCtx = this;

        // Looked up here but not changed by this class.
        nodatafound=findViewById(R.id.nodatafound);

        singleDateEditText = (EditText) findViewById(R.id.single_date_edittext);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Daily Exp. Approval Report");
        setSupportActionBar(toolbar);

        mSubmitBtn = (Button) findViewById(R.id.report_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MTPJunior();
            }
        });
        mMtpJuniorListView = (ListView) findViewById(R.id.mtp_junior_listview);

        // Must run after singleDateEditText is found above, because it attaches the listener to
        // that field.
        initDate();
        // The query uses this stored user id; if the id is missing from preferences, whatever
        // getPrefrence returns is sent.
        userId = Constants.getPrefrence(mCtx, "User_id");

        // The picker opens as soon as the screen is created, and this first picker sets
        // selectedDate.
        final MonthYearPicker monthYearPicker = new MonthYearPicker(this);
        monthYearPicker.build(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For example, a picker month value of 8 gives "-9" after the year. Only the parse
                // below checks the format; this picker does not fill the text field.
                selectedDate = monthYearPicker.getSelectedYear() + "-" + (monthYearPicker.getSelectedMonth() + 1);
                DateFormat theDate = new SimpleDateFormat("yyyy-MM");
                try {
                    Date date = theDate.parse(selectedDate);
                    System.out.println(theDate.format(date));
                } catch (ParseException e) {
                    // A value that cannot be parsed is only logged, and selectedDate keeps the
                    // unparsed text.
                    e.printStackTrace();
                }

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        monthYearPicker.show();

    }

    private void initDate() {
        try {

            singleDateEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This picker fills the text field and also updates selectedDate.
                    final MonthYearPicker monthYearPicker = new MonthYearPicker(DailyExpenseApprovalReport.this);
                    monthYearPicker.build(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Built the same way as the picker in initData, for example a month
                            // value of 8 gives "-9" after the year.
                            String selectedDate1 = monthYearPicker.getSelectedYear() + "-" + (monthYearPicker.getSelectedMonth() + 1);
                            selectedDate = selectedDate1;
                            DateFormat theDate = new SimpleDateFormat("yyyy-MM");
                            try {
                                Date date = theDate.parse(selectedDate1);
                                System.out.println(theDate.format(date));
                                // Lenient parsing of "yyyy-MM" accepts the single-digit month, so
                                // the field shows it padded as "-09" while selectedDate keeps the
                                // unpadded "-9".
                                singleDateEditText.setText(theDate.format(date));

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    monthYearPicker.show();
                }
            });


        } catch (Exception e) {
            // Only guards wiring the listener; a failure is logged and the field stays inert.
            e.printStackTrace();
        }


    }


    protected void MTPJunior() {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                // If no month has been picked yet, selectedDate is still null and goes into the
                // query as the text "null".
                userUrl = Variables.main_url
                        + "daily_approval_user_list.php"
                        + "?userid="
                        + userId
                        + "&month="
                        + selectedDate;
                // Each tap of the submit button starts a new task and a new request.
                new MTPJuniorAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(mCtx,
                    getResources().getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }

    }


    private class MTPJuniorAsyncTask extends
            AsyncTask<String, String, JSONObject> {
        /**
         * Blocks the screen until the download finishes; it cannot be cancelled by the user.
         */
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mCtx);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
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
            // Dismissed before parsing so that a JSONException does not leave the dialog showing.
            pDialog.dismiss();
            try {
                if (json != null) {
                    // A missing or non-array "result" throws JSONException, which is only logged,
                    // and the list keeps its previous contents.
                    user = json.getJSONArray("result");

                    mMtpJuniorListData = new ArrayList<MtpJuniorModel>();
                    mMtpJuniorListData.clear();
                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject c = user.getJSONObject(i);
                            mtpJuniorModel = new MtpJuniorModel();

                            // A row without person_id or person_fullname throws, which stops the
                            // loop before the adapter is set.
                            String id = c.getString("person_id");
                            String name = c.getString("person_fullname");

                            // Rows whose id is empty or the text "null" are left out, with one
                            // toast for each such row.
                            if (id != null && !(id.isEmpty())
                                    && !(id.equals("null"))) {
                                mtpJuniorModel.setId(id);
                                mtpJuniorModel.setName(name);

                                mMtpJuniorListData.add(mtpJuniorModel);
                            } else {
                                Toast.makeText(mCtx, "No Records Found !!!",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        // A fresh adapter replaces the earlier one on each load. An empty result
                        // array shows an empty list without a toast.
                        mtpJuniorAdapter = new DailyExpenseJuniorAdapter(
                                mCtx, mMtpJuniorListData);

                        mMtpJuniorListView.setAdapter(mtpJuniorAdapter);

                    } else {
                        Toast.makeText(mCtx, "No Records Found !!!",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mCtx, "No Records Found !!!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back opens ReportsActivity and finishes this screen rather than returning to the
        // previous back stack entry.
        Intent goToBudgetSetting = new Intent(mCtx, ReportsActivity.class);
        startActivity(goToBudgetSetting);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
