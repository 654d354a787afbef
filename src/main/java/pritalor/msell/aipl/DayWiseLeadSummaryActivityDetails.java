/*
 * Shows a list of leads for a date range, fetched from a server and chosen by a status string
 * passed in the launching Intent. On creation the activity reads the dates and the status, puts
 * the status in the toolbar title, and starts one of four loaders. Two of them call
 * getTotalAttendedOpenStatusLead with flag "1" or "2", one calls getNonAttendedLeadCount with flag
 * "1", and one calls getTotalLeadCountData with no flag. Each loader shows a progress dialog and
 * enqueues a Retrofit call; its callback rebuilds the shared arrayList from the response's
 * "gone_ar" array and attaches a new adapter over it. A text watcher forwards typed text to that
 * adapter's filter once the list holds rows.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.CustomProgressDialog;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose fields are shared by initData, the four loaders and the search watcher. Whichever
 * loader succeeds fills arrayList and replaces adapter, and those two fields are what the search
 * box works against.
 */
public class DayWiseLeadSummaryActivityDetails extends AppCompatActivity {
    /**
     * Set to this activity in initData. It is used by the progress dialog, the toasts, the layout
     * manager and the adapter.
     */
    Context context;
    RecyclerView recyclerView;
    EditText editTextText;
    /**
     * Assigned only inside a successful response that has at least one row, so it stays null until
     * such a response arrives.
     */
    DayWiseLeadSummaryActivityDetailsAdapter adapter;
    /**
     * Supplies the base URL that every loader passes to ApiClient when it builds the service.
     */
    DataBaseManipulate db;
   /**
    * These start empty and are replaced from the Intent extras in initData. status also becomes
    * the toolbar title and selects the loader.
    */
   String  status="",from_date ="",to_date="";
   /**
    * Backing rows for the RecyclerView. A successful loader clears and refills this list in place,
    * and its size decides whether typed text is passed to the filter.
    */
   ArrayList<DayWiseLeadSummaryModel> arrayList = new ArrayList<DayWiseLeadSummaryModel>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar, recyclerView and editTextText ids that initData
        // looks up.
        setContentView(R.layout.activity_day_wise_lead_summary_details);
        // All setup, including the network request, starts here. Each time the activity is created
        // again, for example after a configuration change, the request is sent again.
        initData();
    }

    /**
     * Reads the launch parameters, wires the toolbar and views, starts at most one request chosen
     * by status, and installs the search watcher. recyclerView is looked up before any loader
     * runs, and every loader callback writes to it.
     */
    private void initData() {
        context= DayWiseLeadSummaryActivityDetails.this;
        // A new instance is made for each activity, and each loader reads getBaseUrl from it when
        // it builds the client.
        db=new DataBaseManipulate(this);
        if(getIntent()!=null){

            // The launching code must use the keys "from_date", "to_date" and "status". The dates
            // are sent to the server exactly as received, with no parsing or checking here.
            from_date=getIntent().getStringExtra("from_date");
            to_date=getIntent().getStringExtra("to_date");
            status=getIntent().getStringExtra("status");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The raw status key itself is used as the title, so launching with "TotalLeadDetails"
        // shows that exact text.
        toolbar.setTitle(status);
        setSupportActionBar(toolbar);
        recyclerView=findViewById(R.id.recyclerView);
        editTextText=findViewById(R.id.editTextText);
        // Both ids are read from stored preferences through Constants and sent unchanged as
        // arguments with every request below.
        String user_id=Constants.getPrefrence(context,"User_id");
        String company_id=Constants.getPrefrence(context,"Login_company_id");
        // The comparison ignores case, so "totalleaddetails" selects the same loader as
        // "TotalLeadDetails". The branches exclude each other, so at most one request is started.
        if(status.equalsIgnoreCase("TotalLeadDetails")){

            // Uses the total-lead endpoint, the only one here that is called without a trailing
            // flag argument.
            totalLeadCountGetData(from_date,to_date,user_id,company_id);
        }
        else if(status.equalsIgnoreCase("TotalNonAttendedLeadDetails")){

            // Uses the non-attended endpoint and passes flag "1".
            totalNonAttendedLeadCountGetData(from_date,to_date,user_id,company_id);
        }
        else if(status.equalsIgnoreCase("TotalAttendedOpenStatusLead")){

            // Uses the open-status endpoint and passes flag "2".
            totalAttendedOpenStatusLeadGetData(from_date,to_date,user_id,company_id);
        }else if(status.equalsIgnoreCase("TotalAttendedCloseStatusLead")){
            // Calls the same open-status endpoint as the branch above, but with flag "1". The two
            // branches differ only in that last argument.
            totalAttendedCloseStatusLeadGetData(from_date,to_date,user_id,company_id);

        }
        else {

            // For an unrecognised status no request is made. arrayList stays empty and adapter
            // stays null, so the search box below has no effect.
            Constants.customToast(context, "No Data Found", 1);

        }

        // Only afterTextChanged does work, once per edit after the text has changed. TextWatcher
        // requires the other two callbacks, and they are empty here.
        editTextText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // adapter is assigned in the same main-thread callback that fills arrayList, so a
                // non-empty list means adapter is set. Before any rows have loaded, typing is
                // ignored and getFilter is never called on null.
                if (arrayList.size() > 0) {

                    // Passes the whole current text to the adapter's Filter, which filters
                    // asynchronously. The fields it matches on are defined in the adapter.
                    adapter.getFilter().filter(s);
                }
            }
        });
    }

    /**
     * Loads leads through getTotalAttendedOpenStatusLead with flag "1" and shows them. The
     * structure below is repeated in all four loaders; only the API method and its last argument
     * change.
     */
    private void totalAttendedCloseStatusLeadGetData(String from_date, String to_date, String user_id, String company_id) {
        try {
            // A new dialog is made for each request, shown before the call, and captured by the
            // anonymous callback. Every branch of onResponse and onFailure calls hideProgress on
            // it.
            CustomProgressDialog customProgressDialog = new CustomProgressDialog();
            customProgressDialog.showProgress(context);

            // A new Retrofit service is built for each request from the base URL stored in the
            // database.
            ApiInterface apiService =
                    ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);

            // Arguments are passed in this order: start date, end date, user id, company id, flag.
            Call<JsonObject> call = apiService.getTotalAttendedOpenStatusLead(from_date, to_date, user_id, company_id,"1");

            // enqueue returns at once. onResponse or onFailure runs later on the main thread, so
            // the list, the adapter and the views are only changed from there.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Only HTTP 200 counts as success. Any other code, including other 2xx codes
                    // such as 204, goes to the final else and shows "No Data Found" without
                    // reading the body.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // The body must contain a boolean "response". A false value is handled the
                        // same way as an empty result.
                        if(jsonObject.get("response").getAsBoolean()){

                            // Rows are read from the "gone_ar" array, and each element is read as
                            // a JSON object.
                            JsonArray jsonArray=jsonObject.get("gone_ar").getAsJsonArray();
                            // An empty array skips the rebuild entirely, so arrayList and any
                            // existing adapter are left as they were while the list is hidden.
                            if(jsonArray.size()>0){
                                // The list is cleared only after a non-empty array is confirmed,
                                // so an empty or rejected response never empties arrayList.
                                arrayList.clear();


                                // Every field of each element is read the same way: a JSON null
                                // becomes "", and any other value goes through getAsString and is
                                // trimmed. For example, {"lead_id":" 42
                                // ","organization_website":null} gives lead_id "42" and
                                // organization_website "".
                                for (int i=0;i<jsonArray.size();i++){

                                    String lead_id=jsonArray.get(i).getAsJsonObject().get("lead_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_id").getAsString().trim();
                                    String lead_location=jsonArray.get(i).getAsJsonObject().get("lead_location").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_location").getAsString().trim();
                                    String organization_name=jsonArray.get(i).getAsJsonObject().get("organization_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_name").getAsString().trim();
                                    String organization_address=jsonArray.get(i).getAsJsonObject().get("organization_address").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_address").getAsString().trim();
                                    String organization_website=jsonArray.get(i).getAsJsonObject().get("organization_website").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_website").getAsString().trim();
                                    String contact_person_name=jsonArray.get(i).getAsJsonObject().get("contact_person_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_name").getAsString().trim();
                                    String contact_person_number=jsonArray.get(i).getAsJsonObject().get("contact_person_number").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_number").getAsString().trim();
                                    String contact_person_email=jsonArray.get(i).getAsJsonObject().get("contact_person_email").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_email").getAsString().trim();
                                    String contact_person_designation=jsonArray.get(i).getAsJsonObject().get("contact_person_designation").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_designation").getAsString().trim();
                                    String lead_follow_up_remarks=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").getAsString().trim();
                                    String last_lead_follow_up_date=jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").getAsString().trim();
                                    String lead_follow_up_status_name=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").getAsString().trim();
                                    String lead_follow_up_status_id=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").getAsString().trim();
                                    String lead_user_name=jsonArray.get(i).getAsJsonObject().get("lead_user_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_user_name").getAsString().trim();

                                    // Copies the fourteen extracted strings into a new model,
                                    // using one setter per field.
                                    DayWiseLeadSummaryModel dayWiseLeadSummaryModel=new DayWiseLeadSummaryModel();
                                    dayWiseLeadSummaryModel.setLead_id(lead_id);
                                    dayWiseLeadSummaryModel.setLead_location(lead_location);
                                    dayWiseLeadSummaryModel.setOrganization_name(organization_name);
                                    dayWiseLeadSummaryModel.setOrganization_address(organization_address);
                                    dayWiseLeadSummaryModel.setOrganization_website(organization_website);
                                    dayWiseLeadSummaryModel.setContact_person_name(contact_person_name);
                                    dayWiseLeadSummaryModel.setContact_person_number(contact_person_number);
                                    dayWiseLeadSummaryModel.setContact_person_email(contact_person_email);
                                    dayWiseLeadSummaryModel.setContact_person_designation(contact_person_designation);
                                    dayWiseLeadSummaryModel.setLead_follow_up_remarks(lead_follow_up_remarks);
                                    dayWiseLeadSummaryModel.setLast_lead_follow_up_date(last_lead_follow_up_date);
                                    dayWiseLeadSummaryModel.setLead_follow_up_status_name(lead_follow_up_status_name);
                                    dayWiseLeadSummaryModel.setLead_follow_up_status_id(lead_follow_up_status_id);
                                    dayWiseLeadSummaryModel.setLead_user_name(lead_user_name);
                                    // Rows keep the server's order. Nothing is sorted or
                                    // de-duplicated, so a repeated lead_id shows up as two rows.
                                    arrayList.add(dayWiseLeadSummaryModel);

                                }
                                // Makes the list visible again, since the other branches set it to
                                // GONE.
                                recyclerView.setVisibility(View.VISIBLE);
                                // A new vertical LinearLayoutManager is attached on each
                                // successful load.
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                                recyclerView.setLayoutManager(mLayoutManager);
                                // The dialog is dismissed before the adapter is created and
                                // attached.
                                customProgressDialog.hideProgress();
                                // The adapter is given the activity's own arrayList reference, the
                                // same list the search watcher checks before filtering.
                                adapter=new DayWiseLeadSummaryActivityDetailsAdapter(context,arrayList);
                                recyclerView.setAdapter(adapter);
                            }
                            else {
                                // For an empty "gone_ar" array the list is hidden, the dialog is
                                // dismissed and a toast is shown.
                                recyclerView.setVisibility(View.GONE);
                                customProgressDialog.hideProgress();
                                Constants.customToast(context, "No Data Found", 1);
                            }

                        }
                        else {
                            // A false "response" flag is handled exactly like an empty array.
                            recyclerView.setVisibility(View.GONE);
                            customProgressDialog.hideProgress();
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {
                        // Reached for any status other than 200; the body is never read on this
                        // path.
                        recyclerView.setVisibility(View.GONE);
                        customProgressDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Runs on a network or conversion failure. The list is hidden and the same
                    // connectivity toast is shown whatever the actual cause was.
                    recyclerView.setVisibility(View.GONE);
                    call.cancel();
                    t.printStackTrace();
                    customProgressDialog.hideProgress();
                    // The dialog is already hidden on the line above, so the toast is the only
                    // thing left showing.
                    Constants.customToast(context, "Please check your Internet", 1);


                }
            });

        } catch (Exception e) {
            // Catches only exceptions thrown while the service is built or the call is enqueued.
            // Exceptions inside the callbacks happen later on another call stack and do not reach
            // this block.
            e.printStackTrace();
            Constants.customToast(context, "Something Went Wrong", 1);
        }

    }

    /**
     * Same flow as the loader above, but passes flag "2" to getTotalAttendedOpenStatusLead. A
     * successful result replaces the contents of arrayList and attaches a new adapter.
     */
    private void totalAttendedOpenStatusLeadGetData(String from_date, String to_date, String user_id, String company_id) {
        try {
            // Each request has its own dialog, which this request's callback dismisses on every
            // path.
            CustomProgressDialog customProgressDialog = new CustomProgressDialog();
            customProgressDialog.showProgress(context);

            ApiInterface apiService =
                    ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);

            // This is the only difference from the request above: the final argument is "2".
            Call<JsonObject> call = apiService.getTotalAttendedOpenStatusLead(from_date, to_date, user_id, company_id,"2");

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // The same three outcomes lead to "No Data Found": a status other than 200, a
                    // false "response", or an empty "gone_ar".
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        if(jsonObject.get("response").getAsBoolean()){

                            JsonArray jsonArray=jsonObject.get("gone_ar").getAsJsonArray();
                            if(jsonArray.size()>0){
                                // Cleared only after a non-empty array is confirmed, so rows from
                                // an earlier load survive an empty reply.
                                arrayList.clear();


                                // Each element produces exactly one model, so the list size after
                                // the loop equals jsonArray.size().
                                for (int i=0;i<jsonArray.size();i++){

                                    // Each field becomes "" when it is a JSON null; otherwise it
                                    // is the trimmed string value.
                                    String lead_id=jsonArray.get(i).getAsJsonObject().get("lead_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_id").getAsString().trim();
                                    String lead_location=jsonArray.get(i).getAsJsonObject().get("lead_location").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_location").getAsString().trim();
                                    String organization_name=jsonArray.get(i).getAsJsonObject().get("organization_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_name").getAsString().trim();
                                    String organization_address=jsonArray.get(i).getAsJsonObject().get("organization_address").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_address").getAsString().trim();
                                    String organization_website=jsonArray.get(i).getAsJsonObject().get("organization_website").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_website").getAsString().trim();
                                    String contact_person_name=jsonArray.get(i).getAsJsonObject().get("contact_person_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_name").getAsString().trim();
                                    String contact_person_number=jsonArray.get(i).getAsJsonObject().get("contact_person_number").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_number").getAsString().trim();
                                    String contact_person_email=jsonArray.get(i).getAsJsonObject().get("contact_person_email").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_email").getAsString().trim();
                                    String contact_person_designation=jsonArray.get(i).getAsJsonObject().get("contact_person_designation").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_designation").getAsString().trim();
                                    String lead_follow_up_remarks=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").getAsString().trim();
                                    String last_lead_follow_up_date=jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").getAsString().trim();
                                    String lead_follow_up_status_name=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").getAsString().trim();
                                    String lead_follow_up_status_id=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").getAsString().trim();
                                    String lead_user_name=jsonArray.get(i).getAsJsonObject().get("lead_user_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_user_name").getAsString().trim();

                                    // The setter sequence matches the fourteen strings read above,
                                    // one to one.
                                    DayWiseLeadSummaryModel dayWiseLeadSummaryModel=new DayWiseLeadSummaryModel();
                                    dayWiseLeadSummaryModel.setLead_id(lead_id);
                                    dayWiseLeadSummaryModel.setLead_location(lead_location);
                                    dayWiseLeadSummaryModel.setOrganization_name(organization_name);
                                    dayWiseLeadSummaryModel.setOrganization_address(organization_address);
                                    dayWiseLeadSummaryModel.setOrganization_website(organization_website);
                                    dayWiseLeadSummaryModel.setContact_person_name(contact_person_name);
                                    dayWiseLeadSummaryModel.setContact_person_number(contact_person_number);
                                    dayWiseLeadSummaryModel.setContact_person_email(contact_person_email);
                                    dayWiseLeadSummaryModel.setContact_person_designation(contact_person_designation);
                                    dayWiseLeadSummaryModel.setLead_follow_up_remarks(lead_follow_up_remarks);
                                    dayWiseLeadSummaryModel.setLast_lead_follow_up_date(last_lead_follow_up_date);
                                    dayWiseLeadSummaryModel.setLead_follow_up_status_name(lead_follow_up_status_name);
                                    dayWiseLeadSummaryModel.setLead_follow_up_status_id(lead_follow_up_status_id);
                                    dayWiseLeadSummaryModel.setLead_user_name(lead_user_name);
                                    arrayList.add(dayWiseLeadSummaryModel);

                                }
                                // Restores visibility in case another branch hid the list.
                                recyclerView.setVisibility(View.VISIBLE);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                                recyclerView.setLayoutManager(mLayoutManager);
                                // The dialog is dismissed before the new adapter is attached.
                                customProgressDialog.hideProgress();
                                // A new adapter over the shared arrayList replaces any previous
                                // one, and the search watcher then filters through it.
                                adapter=new DayWiseLeadSummaryActivityDetailsAdapter(context,arrayList);
                                recyclerView.setAdapter(adapter);
                            }
                            else {
                                // An empty "gone_ar" hides the list and shows the no-data toast.
                                recyclerView.setVisibility(View.GONE);
                                customProgressDialog.hideProgress();
                                Constants.customToast(context, "No Data Found", 1);
                            }

                        }
                        else {
                            // A false "response" flag is treated like an empty array.
                            recyclerView.setVisibility(View.GONE);
                            customProgressDialog.hideProgress();
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {
                        // A status other than 200 gives the same no-data result; the body is
                        // ignored.
                        recyclerView.setVisibility(View.GONE);
                        customProgressDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On failure the list is hidden, the dialog is dismissed and the connectivity
                    // toast is shown.
                    recyclerView.setVisibility(View.GONE);
                    call.cancel();
                    t.printStackTrace();
                    customProgressDialog.hideProgress();
                    Constants.customToast(context, "Please check your Internet", 1);


                }
            });

        } catch (Exception e) {
            // Only synchronous setup errors land here; failures inside the callbacks do not.
            e.printStackTrace();
            Constants.customToast(context, "Something Went Wrong", 1);
        }

    }

    /**
     * Loads leads through getNonAttendedLeadCount with flag "1". Parsing, display and error
     * handling follow the same pattern as the two attended-lead loaders.
     */
    private void totalNonAttendedLeadCountGetData(String from_date, String to_date, String user_id, String company_id) {
        try {
            // The dialog is local to this call and is captured by the callback, which dismisses it
            // on every outcome.
            CustomProgressDialog customProgressDialog = new CustomProgressDialog();
            customProgressDialog.showProgress(context);

            ApiInterface apiService =
                    ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);

            // This is a different endpoint from the attended loaders, but the arguments come in
            // the same order and the flag is again last.
            Call<JsonObject> call = apiService.getNonAttendedLeadCount(from_date, to_date, user_id,company_id,"1");

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // The body must carry a boolean "response". When it is false, the list is
                        // hidden and the no-data toast is shown.
                        if(jsonObject.get("response").getAsBoolean()){
                            JsonArray jsonArray=jsonObject.get("gone_ar").getAsJsonArray();
                            // Rows are rebuilt only when "gone_ar" has at least one element.
                            if(jsonArray.size()>0){
                                arrayList.clear();


                                for (int i=0;i<jsonArray.size();i++){

                                    // As in the other loaders, a null becomes "" and other values
                                    // are trimmed strings, so the models never hold null for these
                                    // fields.
                                    String lead_id=jsonArray.get(i).getAsJsonObject().get("lead_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_id").getAsString().trim();
                                    String lead_location=jsonArray.get(i).getAsJsonObject().get("lead_location").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_location").getAsString().trim();
                                    String organization_name=jsonArray.get(i).getAsJsonObject().get("organization_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_name").getAsString().trim();
                                    String organization_address=jsonArray.get(i).getAsJsonObject().get("organization_address").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_address").getAsString().trim();
                                    String organization_website=jsonArray.get(i).getAsJsonObject().get("organization_website").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_website").getAsString().trim();
                                    String contact_person_name=jsonArray.get(i).getAsJsonObject().get("contact_person_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_name").getAsString().trim();
                                    String contact_person_number=jsonArray.get(i).getAsJsonObject().get("contact_person_number").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_number").getAsString().trim();
                                    String contact_person_email=jsonArray.get(i).getAsJsonObject().get("contact_person_email").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_email").getAsString().trim();
                                    String contact_person_designation=jsonArray.get(i).getAsJsonObject().get("contact_person_designation").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_designation").getAsString().trim();
                                    String lead_follow_up_remarks=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").getAsString().trim();
                                    String last_lead_follow_up_date=jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").getAsString().trim();
                                    String lead_follow_up_status_name=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").getAsString().trim();
                                    String lead_follow_up_status_id=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").getAsString().trim();
                                    String lead_user_name=jsonArray.get(i).getAsJsonObject().get("lead_user_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_user_name").getAsString().trim();

                                    DayWiseLeadSummaryModel dayWiseLeadSummaryModel=new DayWiseLeadSummaryModel();
                                    dayWiseLeadSummaryModel.setLead_id(lead_id);
                                    dayWiseLeadSummaryModel.setLead_location(lead_location);
                                    dayWiseLeadSummaryModel.setOrganization_name(organization_name);
                                    dayWiseLeadSummaryModel.setOrganization_address(organization_address);
                                    dayWiseLeadSummaryModel.setOrganization_website(organization_website);
                                    dayWiseLeadSummaryModel.setContact_person_name(contact_person_name);
                                    dayWiseLeadSummaryModel.setContact_person_number(contact_person_number);
                                    dayWiseLeadSummaryModel.setContact_person_email(contact_person_email);
                                    dayWiseLeadSummaryModel.setContact_person_designation(contact_person_designation);
                                    dayWiseLeadSummaryModel.setLead_follow_up_remarks(lead_follow_up_remarks);
                                    dayWiseLeadSummaryModel.setLast_lead_follow_up_date(last_lead_follow_up_date);
                                    dayWiseLeadSummaryModel.setLead_follow_up_status_name(lead_follow_up_status_name);
                                    dayWiseLeadSummaryModel.setLead_follow_up_status_id(lead_follow_up_status_id);
                                    dayWiseLeadSummaryModel.setLead_user_name(lead_user_name);
                                    // Each appended model becomes one row in the adapter's list,
                                    // in server order.
                                    arrayList.add(dayWiseLeadSummaryModel);

                                }
                                // Makes the list visible again before the layout manager and
                                // adapter are attached.
                                recyclerView.setVisibility(View.VISIBLE);

                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                                recyclerView.setLayoutManager(mLayoutManager);
                                customProgressDialog.hideProgress();
                                // The adapter wraps the shared arrayList, which the search watcher
                                // relies on.
                                adapter=new DayWiseLeadSummaryActivityDetailsAdapter(context,arrayList);
                                recyclerView.setAdapter(adapter);
                            }
                            else {
                                recyclerView.setVisibility(View.GONE);
                                customProgressDialog.hideProgress();
                                // An empty array leaves the earlier list contents untouched and
                                // only hides the view.
                                Constants.customToast(context, "No Data Found", 1);
                            }

                        }
                        else {
                            recyclerView.setVisibility(View.GONE);
                            customProgressDialog.hideProgress();
                            // A false "response" is handled the same way as an empty array.
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        customProgressDialog.hideProgress();
                        // Non-200 responses do not read the body.
                        Constants.customToast(context, "No Data Found", 1);
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failed call hides the list and reports a connectivity problem.
                    recyclerView.setVisibility(View.GONE);
                    call.cancel();
                    t.printStackTrace();
                    customProgressDialog.hideProgress();
                    Constants.customToast(context, "Please check your Internet", 1);


                }
            });

        } catch (Exception e) {
            // Catches setup errors only; the callbacks run outside this try block.
            e.printStackTrace();
            Constants.customToast(context, "Something Went Wrong", 1);
        }

    }

    /**
     * Loads leads through getTotalLeadCountData, which takes only the dates, user id and company
     * id. This loader has no surrounding try/catch, so an exception while the client is built or
     * the call is enqueued propagates out through initData and onCreate.
     */
    private void totalLeadCountGetData(String from_date, String to_date, String user_id, String company_id) {
        // A new dialog is shown before the request and dismissed on every callback path.
        CustomProgressDialog customProgressDialog = new CustomProgressDialog();
        customProgressDialog.showProgress(context);

        // The service is built from the database's base URL, the same way as in the other loaders.
        ApiInterface apiService =
                ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);

        // No flag argument is passed here, unlike the other three loaders.
        Call<JsonObject> call = apiService.getTotalLeadCountData(from_date, to_date, user_id,company_id);

        // The callback runs on the main thread after the request completes or fails.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only status 200 continues to read the body; every other code shows "No Data
                // Found".
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    // A false "response" boolean skips parsing and hides the list.
                    if(jsonObject.get("response").getAsBoolean()){
                        // Rows are read from "gone_ar", the same key the other endpoints use.
                        JsonArray jsonArray=jsonObject.get("gone_ar").getAsJsonArray();
                        if(jsonArray.size()>0){
                            // Clearing waits until at least one row is known to exist.
                            arrayList.clear();


                            // Builds one model per array element, in array order.
                            for (int i=0;i<jsonArray.size();i++){

                                // A null field becomes ""; any other value is converted to a
                                // string and trimmed.
                                String lead_id=jsonArray.get(i).getAsJsonObject().get("lead_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_id").getAsString().trim();
                                String lead_location=jsonArray.get(i).getAsJsonObject().get("lead_location").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_location").getAsString().trim();
                                String organization_name=jsonArray.get(i).getAsJsonObject().get("organization_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_name").getAsString().trim();
                                String organization_address=jsonArray.get(i).getAsJsonObject().get("organization_address").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_address").getAsString().trim();
                                String organization_website=jsonArray.get(i).getAsJsonObject().get("organization_website").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("organization_website").getAsString().trim();
                                String contact_person_name=jsonArray.get(i).getAsJsonObject().get("contact_person_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_name").getAsString().trim();
                                String contact_person_number=jsonArray.get(i).getAsJsonObject().get("contact_person_number").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_number").getAsString().trim();
                                String contact_person_email=jsonArray.get(i).getAsJsonObject().get("contact_person_email").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_email").getAsString().trim();
                                String contact_person_designation=jsonArray.get(i).getAsJsonObject().get("contact_person_designation").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_person_designation").getAsString().trim();
                                String lead_follow_up_remarks=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_remarks").getAsString().trim();
                                String last_lead_follow_up_date=jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_lead_follow_up_date").getAsString().trim();
                                String lead_follow_up_status_name=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_name").getAsString().trim();
                                String lead_follow_up_status_id=jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_follow_up_status_id").getAsString().trim();
                                String lead_user_name=jsonArray.get(i).getAsJsonObject().get("lead_user_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lead_user_name").getAsString().trim();

                                // Fills a new model with the fourteen extracted values.
                                DayWiseLeadSummaryModel dayWiseLeadSummaryModel=new DayWiseLeadSummaryModel();
                                dayWiseLeadSummaryModel.setLead_id(lead_id);
                                dayWiseLeadSummaryModel.setLead_location(lead_location);
                                dayWiseLeadSummaryModel.setOrganization_name(organization_name);
                                dayWiseLeadSummaryModel.setOrganization_address(organization_address);
                                dayWiseLeadSummaryModel.setOrganization_website(organization_website);
                                dayWiseLeadSummaryModel.setContact_person_name(contact_person_name);
                                dayWiseLeadSummaryModel.setContact_person_number(contact_person_number);
                                dayWiseLeadSummaryModel.setContact_person_email(contact_person_email);
                                dayWiseLeadSummaryModel.setContact_person_designation(contact_person_designation);
                                dayWiseLeadSummaryModel.setLead_follow_up_remarks(lead_follow_up_remarks);
                                dayWiseLeadSummaryModel.setLast_lead_follow_up_date(last_lead_follow_up_date);
                                dayWiseLeadSummaryModel.setLead_follow_up_status_name(lead_follow_up_status_name);
                                dayWiseLeadSummaryModel.setLead_follow_up_status_id(lead_follow_up_status_id);
                                dayWiseLeadSummaryModel.setLead_user_name(lead_user_name);
                                arrayList.add(dayWiseLeadSummaryModel);

                            }
                            // Restores visibility before the adapter is attached.
                            recyclerView.setVisibility(View.VISIBLE);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(mLayoutManager);
                            // The dialog is dismissed before the adapter is created and set.
                            customProgressDialog.hideProgress();
                            // The adapter is built over the same arrayList the search watcher
                            // checks.
                            adapter=new DayWiseLeadSummaryActivityDetailsAdapter(context,arrayList);
                            recyclerView.setAdapter(adapter);
                        }
                        else {
                            // An empty "gone_ar" hides the list and shows the no-data toast.
                            recyclerView.setVisibility(View.GONE);
                            customProgressDialog.hideProgress();
                            Constants.customToast(context, "No Data Found", 1);
                        }

                    }
                    else {
                        // "response" false: same handling as an empty array.
                        recyclerView.setVisibility(View.GONE);
                        customProgressDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } else {
                    // Non-200 status: the body is not read and the no-data toast is shown.
                    recyclerView.setVisibility(View.GONE);
                    customProgressDialog.hideProgress();
                    Constants.customToast(context, "No Data Found", 1);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // This failure path logs and cancels before hiding the list. It ends in the same
                // state as the other loaders: list hidden, dialog dismissed, connectivity toast
                // shown.
                t.printStackTrace();
                call.cancel();
                recyclerView.setVisibility(View.GONE);
                customProgressDialog.hideProgress();
                Constants.customToast(context, "Please check your Internet", 1);

            }
        });

    }
}
