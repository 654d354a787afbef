/*
 * Shows follow-up reminders for the stored user and company, fetched from a REST endpoint for a
 * window from today to three days ahead. onCreate inflates the layout and calls initData, which
 * sets up the toolbar, database helper and the two date strings and then calls getData. getData
 * enqueues the request, and its callback groups each section's rows into mainHashMap keyed by
 * section name. It also records the section names in tittleList, and both are handed to
 * FollowUpAdapter. initDate attaches date pickers to fromDate and toDate; the pickers share one
 * listener and pick their target through selectedDateField.
 */
package pritalor.msell.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpActivity extends AppCompatActivity {

    RecyclerView followUpRv;
    Toolbar toolbar;

    Context context;
    /**
     * Range bounds in yyyy-MM-dd form, sent as the request's date parameters; initData fills both
     * before getData runs.
     */
    String currentdate = "";
    String to_date = "";
    DataBaseManipulate db;
    Button submitBtn;
     EditText fromDate,toDate;
    Calendar myCalendar = Calendar.getInstance();
    private SimpleDateFormat sdf;
    /**
     * Maps each section name to its list of row maps; the adapter reads this same instance, not a
     * copy.
     */
    HashMap<String, ArrayList<HashMap<String, String>>> mainHashMap = new HashMap<>();
    /**
     * childHashMap and followUpList act as reusable builders; after each one is stored it is
     * replaced by a fresh instance, so stored rows and lists are not changed by later parsing.
     */
    HashMap<String, String> childHashMap = new HashMap<>();
    ArrayList<HashMap<String, String>> followUpList = new ArrayList<>();
    ArrayList<String> tittleList = new ArrayList<>();
    /**
     * 0 sends the picked date to fromDate, 1 to toDate; any other value makes the listener write
     * nothing.
     */
    private int selectedDateField = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.followup_activity);
        initData();
    }

    private void initData() {
        context = FollowUpActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("FollowUps");
        setSupportActionBar(toolbar);
        followUpRv = (RecyclerView) findViewById(R.id.follow_up_rv);
        db =new DataBaseManipulate(context);

        // Date format used by the picker listener; it matches the request's date format.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Calendar calendar = Calendar.getInstance();
        currentdate = now.format(calendar.getTime()); // Now use today date.

        // Calendar.add rolls over month and year ends, so adding three days near the end of a
        // month lands in the next month.
        calendar.add(Calendar.DATE, 3); // Adding 3 days
        to_date = now.format(calendar.getTime());


        getData();

    }

    private void getData() {

        // Resets all builders so a repeated call does not append to sections from an earlier
        // response.
        followUpList.clear();
        tittleList.clear();
        mainHashMap.clear();
        childHashMap.clear();
        String mbaseUrl = db.getBaseUrl();
        Call<JsonObject> call = ApiClient.getBaseClient(mbaseUrl).create(ApiInterface.class).getFollowUpReminder(Constants.getPrefrence(context, "User_id"), db.getCompanyId(), currentdate,to_date);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only HTTP 200 is parsed; any other status shows the generic error toast.
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();

                    // A false "response" flag means the server found no reminders.
                    if (jsonObject.get("response").getAsBoolean()) {
                        JsonObject dynamicJsonObject = jsonObject.getAsJsonObject().get("dynamic_arr").getAsJsonObject();
                        JsonObject dataJsonObject = jsonObject.getAsJsonObject().get("data").getAsJsonObject();
                        if (dynamicJsonObject != null && dataJsonObject != null) {
                            // dynamic_arr names each section and its "select" list of fields to
                            // copy, while data holds that section's rows under the same key.
                            for (String key : dynamicJsonObject.keySet()) {
                                String mainKey = key.toString();
                                JsonObject mainKeyObject = dynamicJsonObject.getAsJsonObject(mainKey);
                                JsonArray dataJsonArray = dataJsonObject.get(mainKey).getAsJsonArray();
                                JsonArray selectKeyJsonArray = mainKeyObject.get("select").getAsJsonArray();
                                // Empty sections are skipped, so tittleList and mainHashMap hold
                                // only sections that have rows and gain one entry each, keeping
                                // the adapter's count and titles aligned.
                                if (dataJsonArray.size() != 0) {
                                    for (int mainCount = 0; mainCount < dataJsonArray.size(); mainCount++) {
                                        JsonObject object = dataJsonArray.get(mainCount).getAsJsonObject();
                                        for (int selectKeyCount = 0; selectKeyCount < selectKeyJsonArray.size(); selectKeyCount++) {
                                            String selectKey = selectKeyJsonArray.get(selectKeyCount).getAsString();
                                            // A missing or JSON-null field becomes an empty
                                            // string, so every row has every selected key; e.g.
                                            // select ["name","phone"] with row {"name":"A"} gives
                                            // {name=A, phone=}.
                                            String selectKeyValue = (object.has(selectKey) && !object.get(selectKey).isJsonNull()) ? object.get(selectKey).getAsString() : "";
                                            childHashMap.put(selectKey, selectKeyValue);
                                        }
                                        followUpList.add(childHashMap);
                                        childHashMap = new HashMap<>();
                                    }
                                    mainHashMap.put(mainKey,followUpList);
                                    followUpList = new ArrayList<>();
                                    tittleList.add(mainKey);
                                }
                            }
                            // The adapter is built only after every section has been parsed, so it
                            // sees complete data.
                            FollowUpAdapter followUpAdapter =  new FollowUpAdapter(context,mainHashMap,tittleList);
                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                            followUpRv.setLayoutManager(mLinearLayoutManager);
                            followUpRv.setAdapter(followUpAdapter);
                            // Setting the cache to the section count lets scrolled-off section
                            // views be kept rather than rebound.
                            followUpRv.setItemViewCacheSize(mainHashMap.size());
                        }
                    } else {
                        Constants.customToast(context, "Data Not Found", Toast.LENGTH_LONG);
                    }
                } else {

                    Constants.customToast(context, "Something Went Wrong", Toast.LENGTH_LONG);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport errors and failures to convert the body both end here with the same
                // toast.
                Constants.customToast(context, "Something Went Wrong", Toast.LENGTH_LONG);
            }
        });
    }



    private void initDate() {
        // date picker dialog

        final DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picked year, month and day are stored in the shared myCalendar, and the
                // result is formatted into whichever field was last tapped.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                switch (selectedDateField) {
                    case 0:
                        fromDate.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1:
                        toDate.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }
        };


        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on today's date, not on the date already shown in the
                // field.
                selectedDateField = 0;
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(context, mDateListener, year, month, day).show();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDateField = 1;
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(context, mDateListener, year, month, day).show();
            }
        });

    }
}
