/*
 * Loads one junior's daily expense rows for a month from the server and records an Approved or
 * Rejected decision, with remarks that can be typed or dictated. initData reads the junior id and
 * month from preferences, fills the status spinner, starts the download through mtpJuniorData and
 * wires the submit button, the microphone permission and the speech recognizer.
 * MTPJuniorDataAsyncTask fetches JSON off the main thread and shows the rows through
 * DailyExpenseJuniorDataAdapter. Submitting inserts one row into the local mtpjuniordata table,
 * calls insertStatusOfSyncData and opens DailyExpenseApprovalReport, which is also where the back
 * button leads.
 */
package pritalor.msell.dailyExpense;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NEWMTP.MtpJuniorDataModel;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyExpenseApproval extends AppCompatActivity {

    /**
     * Not assigned in this class; initData declares a local dm of the same name, and the submit
     * listener uses that local instance.
     */
    DataBaseManipulate dm;
    Context mCtx;
    ArrayList<MtpJuniorDataModel> mMtpJuniorDataArraylist;
    MtpJuniorDataModel mtpJuniorDataModel;
    ListView mMtpJuniorDataListView;
    DailyExpenseJuniorDataAdapter mtpJuniorDataAdapter;
    String userUrl;
    ConnectionDetector mConnectionDetector;
    JSONArray user = null;
    ArrayList<String> mStatusArraylist;
    Spinner mStatusSpinner;
    EditText mRemarksEditText;
    Button mSubmitBtn;
    String juniorId;
    String currentDate;
    String statusreport;
    /**
     * Decision code written to the approved column: "1" for Approved and "9" for Rejected. The
     * spinner listener sets it, and the submit handler forces "1" when position 0 is selected.
     */
    String approvereject;
    String Remarks = "";
    /**
     * Last selected spinner index; it starts at 0, which is the Approved entry.
     */
    int posstatus;
    Calendar cal;
    TextView mHeaderMtpJuniorTextView;
    ImageView speak;
    /**
     * Request code passed with the microphone request and matched again in
     * onRequestPermissionsResult.
     */
    private static final Integer RecordAudioRequestCode = 1;
    private SpeechRecognizer speechRecognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_junior_list_item);

        initData();
    }

    private void initData() {
        mCtx = this;
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Daily Expense Approval Report");
        setSupportActionBar(toolbar);
        // This local instance, not the field, is captured by the submit listener below.
        final DataBaseManipulate dm = new DataBaseManipulate(mCtx);

        speak = findViewById(R.id.search_btn);
        mMtpJuniorDataListView = (ListView) findViewById(R.id.mtp_junior_list_item);

        mStatusArraylist = new ArrayList<String>();
        // The order matters: the submit handler treats index 0 as Approved.
        mStatusArraylist.add("Approved");
        mStatusArraylist.add("Rejected");
        mStatusSpinner = (Spinner) findViewById(R.id.mtp_junior_Status_Spinner);
        mRemarksEditText = (EditText) findViewById(R.id.mtp_junior_Status_et);
        mSubmitBtn = (Button) findViewById(R.id.mtp_junior_Submit_button);
        // Both values key the server query and the inserted row, so they need to be in preferences
        // before this screen opens.
        juniorId = Constants.getPrefrence(mCtx, "junior_Id");
        currentDate = Constants.getPrefrence(mCtx, "cur_date");

        ArrayAdapter<String> deptadapter = new ArrayAdapter<String>(this,
                R.layout.deptspinnerrow, R.id.txtDeptName, mStatusArraylist);
        mStatusSpinner.setAdapter(deptadapter);
        mStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                posstatus = position;
                statusreport = mStatusArraylist.get(position);
                // Rejected shows the remarks field and sets code 9; any other choice sets code 1.
                if (statusreport.equals("Rejected")) {
                    mRemarksEditText.setVisibility(View.VISIBLE);
                     approvereject ="9";
                } else {
                    approvereject ="1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The download runs asynchronously, so the listeners below are wired while it is still in
        // flight.
        mtpJuniorData();


        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String time = Validation.getTime();
                String date = Validation.getDate();
                String userid = Constants.getPrefrence(mCtx, "User_id");
                String orderId = Validation.orderId();
                // The row's order id is the generated id with the user id appended as text.
                String counter_Order_ID = orderId + userid;

                try {
                    // Covers the case where the spinner listener has not run yet, so approvereject
                    // would still be unset; position 0 means Approved, so code 1 is used.
                    if (posstatus == 0) {
                         approvereject = "1";

                    }


                    if (mRemarksEditText == null || mRemarksEditText.equals("")) {
                        Remarks = "";
                    } else {
                        // Any text in the field is saved, even when Approved is chosen.
                        Remarks = mRemarksEditText.getText().toString();
                    }

                    // current_date holds today's date from Validation, while month holds the month
                    // value read from preferences when the screen opened.
                    ContentValues values = new ContentValues();

                    values.put("personid", juniorId);
                    values.put("current_date", date);
                    values.put("month", currentDate);
                    values.put("time", time);
                    values.put("remarks", Remarks);
                    values.put("approved", approvereject);
                    values.put("order_id", counter_Order_ID);

                    // Only a return above zero counts as saved. Otherwise no message is shown and
                    // the screen stays open.
                    long i = dm.InsertData("mtpjuniordata", values,
                            "_id");
                    if (i > 0) {
                        Log.e("CounterSale", "Data inserted");
                        Toast.makeText(mCtx,
                                "Data Saved Successfully",Toast.LENGTH_SHORT).show();
                        // Runs only after a successful insert and before leaving for the report
                        // screen.
                        dm.insertStatusOfSyncData();
                        Intent i1 = new Intent(mCtx, DailyExpenseApprovalReport.class);
                        startActivity(i1);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                } catch (Exception e) {
                    // A failure while building or inserting the row is only logged; the user sees
                    // no message.
                    e.printStackTrace();
                }
            }
        });


        // Asks for microphone access when it is not yet granted; the recognizer set up below is
        // created without waiting for the answer.
        if (ContextCompat.checkSelfPermission(DailyExpenseApproval.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        }

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Free-form dictation in the device's current locale.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

            }

            @Override
            public void onBeginningOfSpeech() {
                // Clears earlier text when speech begins so the hint shows that listening is under
                // way; the result then replaces the field.
                mRemarksEditText.setText("");
                mRemarksEditText.setHint("Listening...");
            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onResults(Bundle bundle) {
                speak.setImageResource(R.drawable.ic_baseline_mic_24);
                // Only the first match in the result list is used, and it overwrites the remarks
                // field.
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                mRemarksEditText.setText(matches.get(0));

            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });


        speak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Press and hold: pressing starts listening and releasing stops it, after which
                // the result arrives in onResults. Returning false leaves the touch event
                // unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    speechRecognizer.stopListening();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    speak.setImageResource(R.drawable.ic_baseline_mic_24);
                    speechRecognizer.startListening(speechRecognizerIntent);
                }
                return false;
            }
        });
    }

    private void checkPermission() {

        // Runtime permission requests apply from API 23 on; on older versions nothing is asked
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(DailyExpenseApproval.this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant gets a message; a denial or an empty result array is silent.
        if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(DailyExpenseApproval.this, "Permission Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer before the activity is torn down.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens the report screen explicitly and finishes this one, instead of returning to
        // the previous entry in the back stack.
        Intent goToBudgetSetting = new Intent(mCtx, DailyExpenseApprovalReport.class);
        startActivity(goToBudgetSetting);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    protected void mtpJuniorData() {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {


                // Query for this junior's expense rows for the month read from preferences, for
                // example junior_id=J&month=M.
                userUrl = Variables.main_url
                        + "daily_expence_approve.php?"
                        + "junior_id=" + juniorId
                        + "&month=" + currentDate.replace(" ", " ");
                // doInBackground reads the userUrl field rather than its argument, so the field
                // has to be set before execute.
                new MTPJuniorDataAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(mCtx,
                    getResources().getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }

    }

    private class MTPJuniorDataAsyncTask extends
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
            // Dismissed first so that a parse error does not leave the dialog on screen.
            pDialog.dismiss();

            try {
                if (json != null) {
                    // getJSONArray throws JSONException when "result" is absent or is not an
                    // array; that is caught below and only logged.
                    user = json.getJSONArray("result");

                    mMtpJuniorDataArraylist = new ArrayList<MtpJuniorDataModel>();
                    mMtpJuniorDataArraylist.clear();
                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject c = user.getJSONObject(i);
                            mtpJuniorDataModel = new MtpJuniorDataModel();

                            // getString throws when a key is missing, which ends the loop at that
                            // row. The adapter is then never set, so rows parsed before it are not
                            // shown.
                            String id = c.getString("person_id");
                            String name = c.getString("person_fullname");
                            String call = c.getString("travelling_allowance");
                            String sale = c.getString("drawing_allowance");
                            String ss = c.getString("other_expense");
                            String from = c.getString("start_journey");
                            String to = c.getString("end_journey");

                            // Rows whose person_id is empty or the text "null" are skipped with a
                            // toast each; for example, three rows with one such id give a list of
                            // two and one toast.
                            if (id != null && !(id.isEmpty())
                                    && !(id.equals("null"))) {


                                // Fields map as other_expense to TotalCall, travelling_allowance
                                // to TotalSale and drawing_allowance to SuperStockist.
                                mtpJuniorDataModel.setTotalCall(ss);
                                mtpJuniorDataModel.setTotalSale(call);
                                mtpJuniorDataModel.setSuperStockist(sale);
                                mtpJuniorDataModel.setFrom(from);
                                mtpJuniorDataModel.setTo(to);

                                mMtpJuniorDataArraylist.add(mtpJuniorDataModel);
                            } else {
                                Toast.makeText(mCtx, "No Records Found !!!",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        // A new adapter is built on each load, replacing any earlier list. An
                        // empty result array gives an empty list with no toast.
                        DailyExpenseJuniorDataAdapter mMtpJuniorDataAdapter = new DailyExpenseJuniorDataAdapter(
                                mCtx, mMtpJuniorDataArraylist);
                        mMtpJuniorDataAdapter.notifyDataSetChanged();

                        mMtpJuniorDataListView.setAdapter(mMtpJuniorDataAdapter);
                        mMtpJuniorDataAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(mCtx, "No Records Found !!!",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mCtx, "No Records Found !!!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // Only logged; the list keeps whatever adapter it had before.
                e.printStackTrace();
            }
        }

    }

}
