/*
 * Shows a user's calling report for a chosen date range. On creation it loads the range whose both
 * bounds come from Validation.getDate(), and each option in the toolbar's filter popup recomputes
 * from_date and to_date, records them with the option title in the static filterMap, and calls
 * getCallingData again. getCallingData sends the range with the stored user and company ids
 * through Retrofit, turns each element of the returned data array into a CallingReportModel in
 * arrayList, and installs a fresh CallingReportAdapter over that list. Text typed into the filter
 * box goes to that adapter's filter, and onDestroy cancels the latest request and closes its
 * progress dialog.
 */
package pritalor.msell.aipl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AjitCallingReportActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    Context context;
    CallingReportAdapter adapter;
    DataBaseManipulate db;
    EditText filterData;
    TextView filterNameTv;
    /**
     * Set to the yyyy-MM text of the previous month by the Last Month option.
     */
    String current_month="";
    /**
     * Current range bounds; every filter handler overwrites both before it reloads, and
     * getCallingData receives them as arguments rather than reading these fields.
     */
    String from_date="";
    String to_date="";
    /**
     * Rows of the last response that had data; the same list object is handed to every adapter
     * built in getCallingData.
     */
    ArrayList<CallingReportModel> arrayList=new ArrayList<>();
    /**
     * These hold only the most recent dialog and request, because each getCallingData call
     * replaces them, so onDestroy reaches only the newest one.
     */
    ProgressDialog progressDialog;
    Call<JsonObject> callingCall;
    /**
     * Day-level format used for range bounds; the yyyy-MM format below only feeds current_month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Static, so it outlives this activity instance and is shared by all of them; each matched
     * filter option writes from_date, to_date and filterName here, Custom Date only once submit is
     * pressed.
     */
    public static HashMap<String,String>filterMap=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajit_calling_report);
        initData();
    }

    private void initData() {
        context=this;
        db=new DataBaseManipulate(this);
        recyclerView=findViewById(R.id.recycler_view);
        Toolbar toolbar = findViewById(R.id.toolbar4);
        toolbar.setTitle("Calling Report");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.color_white));
        setSupportActionBar(toolbar);
        // The first load uses the same single-day range as the Today option.
        from_date= Validation.getDate();
        to_date=Validation.getDate();
        filterData=findViewById(R.id.editTextText);
        filterNameTv=findViewById(R.id.filterNameTv);
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is created only after a response with rows fills arrayList, so this
                // check keeps text typed before any data arrives from reaching a null adapter.
                if(arrayList.size()>0)
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // An exception thrown while building or sending the request is printed and the screen
        // stays empty; the response itself arrives later in the callback.
        try {
            getCallingData(from_date,to_date);
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem item = menu.findItem(R.id.action_add_photo);
        // The shared menu resource carries an add-photo action that this screen hides, leaving the
        // filter action.
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_filter: {
                // The theme wrapper applies the PopupMenu style to the popup, which is anchored
                // under the filter action.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(AjitCallingReportActivity.this, R.style.PopupMenu);
                PopupMenu popupMenu = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item12 -> {
                    // Options are told apart by their visible titles, so these strings must match
                    // the popup menu resource exactly; a title matching none of them only updates
                    // the label and loads nothing.
                    if (item12.getTitle().equals("Custom Date")) {
                        BottomSheetDialog reason_sheet = new BottomSheetDialog(AjitCallingReportActivity.this);
                        reason_sheet.setContentView(R.layout.layout_custom_date);
                        reason_sheet.setCanceledOnTouchOutside(false);
                        DatePicker simpleDatePicker = (DatePicker) reason_sheet.findViewById(R.id.simpleDatePicker); // initiate a date picker
                        DatePicker simpleDatePicker2 = (DatePicker) reason_sheet.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                        Button submitBtn = (Button) reason_sheet.findViewById(R.id.submitBtn);

                        // Both pickers are read only when submit is pressed, and nothing keeps
                        // from_date at or before to_date, so a reversed pair is sent as chosen.
                        submitBtn.setOnClickListener(v -> {
                            int day = simpleDatePicker.getDayOfMonth();
                            // DatePicker months are zero-based like Calendar's, so the value goes
                            // straight into Calendar.set; getInstance keeps the current time of
                            // day, which the date-only format then drops.
                            int month = simpleDatePicker.getMonth();
                            int year = simpleDatePicker.getYear();

                            // create a Calendar
                            Calendar calendar = Calendar.getInstance();
                            // set Calendar date
                            calendar.set(year, month, day);
                            // format the selected date
                            SimpleDateFormat dateString = new SimpleDateFormat("yyyy-MM-dd");
                            from_date=dateString.format(calendar.getTime());
                            int day2 = simpleDatePicker2.getDayOfMonth();
                            int month2 = simpleDatePicker2.getMonth();
                            int year2 = simpleDatePicker2.getYear();

                            // create a Calendar
                            Calendar calendar2 = Calendar.getInstance();
                            // set Calendar date
                            calendar2.set(year2, month2, day2);
                            // format the selected date
                            SimpleDateFormat dateString2 = new SimpleDateFormat("yyyy-MM-dd");
                            to_date=dateString2.format(calendar2.getTime());
                            filterMap.put("from_date",from_date);
                            filterMap.put("to_date",to_date);
                            filterMap.put("filterName",item12.getTitle().toString());
                            getCallingData(from_date,to_date);

                            filterNameTv.setText(item12.getTitle());

                            // The sheet closes after the request has started, and the progress
                            // dialog from getCallingData then covers the screen.
                            reason_sheet.dismiss();
                        });
                        reason_sheet.show();
                    }
                    else if(item12.getTitle().equals("Today")){
                        filterNameTv.setText(item12.getTitle());
                        from_date= Validation.getDate();
                        to_date=Validation.getDate();
                        filterMap.put("from_date",from_date);
                        filterMap.put("to_date",to_date);
                        filterMap.put("filterName",item12.getTitle().toString());
                        getCallingData(from_date,to_date);
                    }
                    else if(item12.getTitle().equals("Yesterday")){
                        filterNameTv.setText(item12.getTitle());
                        from_date=Validation.getYesterdayDateString();
                        to_date=Validation.getYesterdayDateString();
                        filterMap.put("from_date",from_date);
                        filterMap.put("to_date",to_date);
                        filterMap.put("filterName",item12.getTitle().toString());
                        getCallingData(from_date,to_date);

                    }
                    else if(item12.getTitle().equals("Last Week")){
                        filterNameTv.setText(item12.getTitle());
                        Calendar calendar = Calendar.getInstance();
                        // from_date is seven days before the current day while to_date is
                        // Validation's yesterday string, so the range spans the seven days before
                        // today when that string is yesterday's date.
                        calendar.add(Calendar.DAY_OF_YEAR, -7);
                        from_date=month_dateFormat.format(calendar.getTime());
                        to_date=Validation.getYesterdayDateString();
                        filterMap.put("from_date",from_date);
                        filterMap.put("to_date",to_date);
                        filterMap.put("filterName",item12.getTitle().toString());
                        getCallingData(from_date,to_date);
                    }
                    else if(item12.getTitle().equals("This Month")){
                        filterNameTv.setText(item12.getTitle());
                        // If getFirstDay throws, from_date keeps whatever start the previous
                        // filter set, while to_date still moves to Validation.getDate().
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        to_date=Validation.getDate();
                        // The request starts before filterMap is updated here; the order doesn't
                        // affect the request because getCallingData takes the bounds as arguments.
                        getCallingData(from_date,to_date);
                        filterMap.put("from_date",from_date);
                        filterMap.put("to_date",to_date);
                        filterMap.put("filterName",item12.getTitle().toString());
                    }
                    else if(item12.getTitle().equals("Last Month")){
                        filterNameTv.setText(item12.getTitle());
                        Calendar calendar = Calendar.getInstance();
                        // Stepping back one month and then setting the day to that month's actual
                        // minimum and maximum gives the whole previous month: run in March it
                        // yields the first of February through the 28th or 29th, depending on the
                        // year.
                        calendar.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(calendar.getTime());
                        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                        from_date=month_dateFormat.format(calendar.getTime());
                        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                        to_date=month_dateFormat.format(calendar.getTime());
                        filterMap.put("from_date",from_date);
                        filterMap.put("to_date",to_date);
                        filterMap.put("filterName",item12.getTitle().toString());
                        getCallingData(from_date,to_date);
                    }
                    else{
                        filterNameTv.setText(item12.getTitle());
                    }
                    return false;
                });
                popupMenu.show();
            }
            // The filter branch falls through to the final return true, marking the toolbar item
            // as handled.
            break;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Starts one asynchronous request for the given bounds; each call builds a new dialog and a
     * new Retrofit service from the base URL stored in the local database.
     */
    private void getCallingData(String from_date,String to_date) {
        ProgressDialog dialog=new ProgressDialog(context);
        dialog.setMessage("Please Wait Loading Data......");
        // The dialog can't be dismissed by the user, so the screen stays blocked until one of the
        // callback branches below closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        progressDialog=dialog;
        String baseUrl=db.getBaseUrl();
        // User and company ids are read from preferences under these keys at request time, so the
        // report follows whichever user is stored when the filter is applied.
        String userId= Constants.getPrefrence(context,"User_id");
        String companyId=Constants.getPrefrence(context,"Login_company_id");
        ApiInterface apiservice = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        callingCall=apiservice.getCallingListData(from_date, to_date, userId, companyId);
        callingCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only HTTP 200 is parsed, and any other status is shown as No Data Found; a 200
                // body must then hold a boolean response field and, when that is true, a data
                // array.
                if (response.code() == 200) {
                    JsonObject object=response.body();
                    boolean checkStatus=object.get("response").getAsBoolean();
                    if(checkStatus){
                        JsonArray jsonArray=object.get("data").getAsJsonArray();
                        if(jsonArray.size()>0){

                            // Clearing happens only once a reply with rows has arrived, so a
                            // failed, false or empty reply leaves the previous rows in arrayList
                            // while the list view is hidden.
                            arrayList.clear();

                            for(int i=0;i<jsonArray.size();i++){
                                // Each key read below must be present in every element, since get
                                // returns null for a missing key; a JSON null becomes an empty
                                // string, and any other value is read as trimmed text.
                                String id= jsonArray.get(i).getAsJsonObject().get("id").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("id").getAsString().trim();

                                String order_id= jsonArray.get(i).getAsJsonObject().get("order_id").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("order_id").getAsString().trim();

                                String latitude= jsonArray.get(i).getAsJsonObject().get("latitude").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("latitude").getAsString().trim();

                                String longitude= jsonArray.get(i).getAsJsonObject().get("longitude").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("longitude").getAsString().trim();

                                String location= jsonArray.get(i).getAsJsonObject().get("location").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("location").getAsString().trim();

                                String battry_status= jsonArray.get(i).getAsJsonObject().get("battery_status").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("battery_status").getAsString().trim();

                                String gps_status= jsonArray.get(i).getAsJsonObject().get("gps_status").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("gps_status").getAsString().trim();

                                String mcc= jsonArray.get(i).getAsJsonObject().get("mcc_mncc").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("mcc_mncc").getAsString().trim();

                                String cur_date= jsonArray.get(i).getAsJsonObject().get("cur_date").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("cur_date").getAsString().trim();

                                String cur_time= jsonArray.get(i).getAsJsonObject().get("cur_time").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("cur_time").getAsString().trim();

                                String user_id= jsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("user_id").getAsString().trim();

                                String city_id= jsonArray.get(i).getAsJsonObject().get("city_id").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("city_id").getAsString().trim();

                                // The server keys mix snake_case and camelCase (stateId,
                                // followUpDate, existingCompanyId), and each must be spelled
                                // exactly as written here.
                                String state_id= jsonArray.get(i).getAsJsonObject().get("stateId").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("stateId").getAsString().trim();

                                String followUpDate= jsonArray.get(i).getAsJsonObject().get("followUpDate").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("followUpDate").getAsString().trim();

                                String followUpTime= jsonArray.get(i).getAsJsonObject().get("followUpTime").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("followUpTime").getAsString().trim();

                                String remark= jsonArray.get(i).getAsJsonObject().get("remark").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("remark").getAsString().trim();

                                String existingCompanyId= jsonArray.get(i).getAsJsonObject().get("existingCompanyId").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("existingCompanyId").getAsString().trim();

                                // The element's company_id goes into the model's companyId, while
                                // existingCompanyId is kept separately and is the one the adapter
                                // uses for the dealer-name lookup.
                                String company= jsonArray.get(i).getAsJsonObject().get("company_id").isJsonNull()?"":
                                        jsonArray.get(i).getAsJsonObject().get("company_id").getAsString().trim();

                                CallingReportModel callingReportModel=new CallingReportModel();
                                callingReportModel.setId(id);
                                callingReportModel.setOrder_id(order_id);
                                callingReportModel.setLatitude(latitude);
                                callingReportModel.setLongitude(longitude);
                                callingReportModel.setLocation(location);
                                callingReportModel.setBattery_status(battry_status);
                                callingReportModel.setGps_status(gps_status);
                                callingReportModel.setMcc(mcc);
                                callingReportModel.setCur_date(cur_date);
                                callingReportModel.setCur_time(cur_time);
                                callingReportModel.setUser_id(user_id);
                                callingReportModel.setCity_id(city_id);
                                callingReportModel.setState_id(state_id);
                                callingReportModel.setFollowUpDate(followUpDate);
                                callingReportModel.setFollowUpTime(followUpTime);
                                callingReportModel.setRemark(remark);
                                callingReportModel.setExistingCompanyId(existingCompanyId);
                                callingReportModel.setCompanyId(company);
                                arrayList.add(callingReportModel);

                            }
                            // A new adapter and layout manager are installed on every successful
                            // load, so text already in the filter box isn't applied to the new
                            // rows until it changes again.
                            dialog.dismiss();
                            recyclerView.setVisibility(View.VISIBLE);
                            RecyclerView.LayoutManager recyce = new LinearLayoutManager(context);
                            adapter=new CallingReportAdapter(context,arrayList);
                            recyclerView.setLayoutManager(recyce);
                            recyclerView.setAdapter(adapter);
                        }else{
                            // An empty data array hides the list but keeps the old adapter and
                            // rows in memory.
                            dialog.dismiss();
                            recyclerView.setVisibility(View.GONE);
                            Constants.customToast(context,"No Data Found", Toast.LENGTH_LONG);
                        }

                    }else{
                        // A false response flag is handled the same way as an empty array.
                        recyclerView.setVisibility(View.GONE);
                        dialog.dismiss();
                        Constants.customToast(context,"No Data Found",Toast.LENGTH_LONG);

                    }
                } else {
                    dialog.dismiss();
                    recyclerView.setVisibility(View.GONE);
                    Constants.customToast(context,"No Data Found",Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A cancelled call, such as the one onDestroy cancels, returns before touching
                    // views or its dialog; onDestroy closes that dialog itself.
                    if(call.isCanceled()) return;
                    dialog.dismiss();
                    call.cancel();
                t.printStackTrace();
                recyclerView.setVisibility(View.GONE);
                Constants.customToast(context,"Please check your Internet",Toast.LENGTH_LONG);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancelling sends the pending callback to onFailure, whose isCanceled check skips all
        // view work on the destroyed activity.
        if(callingCall!=null) callingCall.cancel();
        if(progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both the system back button and the toolbar home item end up here, since the home case
        // calls onBackPressed.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // This calls the superclass back handling directly, so it skips the finish call in this
        // class's onBackPressed.
        super.onBackPressed();
        return true;
    }
}
