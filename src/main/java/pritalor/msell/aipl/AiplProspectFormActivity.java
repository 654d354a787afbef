/*
 * Records a sales meeting with a customer, mainly with an existing company, and posts it to the
 * server. At creation it loads lookup lists from the local database into spinners, each kept in
 * step with a parallel list of ids, and it reads the device's cell and location data. The customer
 * type spinner decides the layout: "EXISTING" fetches the meeting history and company list from
 * the server and fills the form from the chosen company, "NEW" hands off to another form, and
 * anything else hides the form. Spinner and radio listeners store the current choices in string
 * fields, and submitData reads them when the user submits. A successful submit uploads a JSON
 * payload and the resized visiting card image, saves a subset of the data locally and opens
 * MeetingAndOrderBooking.
 */
package pritalor.msell.aipl;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.Schwabe.MyAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.meetingandorderbooking.MeetingAndOrderBooking;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One screen whose state lives almost entirely in fields. The selection ids and names are written
 * by listeners and read later by submitData, so the order in which the user touches the controls
 * decides what is sent.
 */
public class AiplProspectFormActivity extends AppCompatActivity{
    AutoCompleteTextView existing_user_spinner;
    /**
     * Every spinner's adapter is built from a name list whose positions match a parallel id list.
     * The listeners read the id at the selected position, so both lists must always be filled
     * together and in the same order.
     */
    Spinner loose_spinner,new_user_spinner,customer_feedback_spinner
            ,follow_up_status_spinner,close_follow_up_spinner,purpose_of_meeting_spinner,
            customer_type_spinner,type_of_meeting_spinner;
    RadioGroup radio_group;
    DataBaseManipulate db;
    ScrollView scroll_view;
    JSONArray jsonArray;
    RecyclerView recyclerView;
    EditText etCompanyName,etAddress,etCityName,etStateName,etDesignation,etMobileNo,
            etContactPersonName,etEmail,etRemark,et_date,et_start_time,et_end_time,etAlterNateMobileNo;
    TextView order_status,company_name_tv,follow_up_date_header_tv,type_of_meeting_tv,purpose_of_meeting_tv,time_tv,
            header_alternate_mobile_no_tv, customer_type_tv, existing_user_tv, new_user_tv, customer_feed_back_tv,
            follow_up_status_tv, close_follow_up_tv, loose_tv, image_view, meetingHistoryTv;
    /**
     * Reused across submits. Each submit overwrites its "response" key with the newest payload
     * before serialising it.
     */
    JSONObject parent_jsonObject;
    GPSTracker gpsTracker;
    CardView history_card;
    ProspectFormAipAdapter adapter;
    /**
     * Meeting history rows for the horizontal RecyclerView. It is cleared and rebuilt on every
     * successful fetch in getExistingUserList.
     */
    ArrayList<PropspectFormAipHistoryModel> arrayList;
    /**
     * Companies shown in the searchable dialog. getExistingSpinnerData replaces this with a new
     * list instance, so only a dialog opened after a fetch shows the fresh data.
     */
    ArrayList<ExistingCompanyDataModel> arrayList1;

    Context context;
    ImageButton visitingCardImage;
    int  check=0;
    private boolean mIsSpinnerFirstCall = true;
    private Calendar calendar;
    /**
     * Set to "1" once the company and history request returns HTTP 200.
     */
    String status="";
    /**
     * Formats the chosen follow-up date as four-digit year, two-digit month and two-digit day,
     * joined by hyphens.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * oneImage holds the path of the captured visiting card. It stays empty unless
     * onActivityResult receives a path to a file that exists. latitude and longitude are filled
     * once at start by getLat_Long_Mcc_Mnc_Lac_Cellid.
     */
    String check_mcc_mnc_lac_cellId="",latitude ="", longitude ="", visitingImage ="", oneImage = "";

    public ArrayList<String> customTypeNameList = new ArrayList<>();
    public ArrayList<String> customerFeedbackList = new ArrayList<>();
    public ArrayList<String> followUpStatusList = new ArrayList<>();
    public ArrayList<String> looseStatusList = new ArrayList<>();
    public ArrayList<String> purposeOfMeetingList = new ArrayList<>();
    public ArrayList<String> typeOfMeetingList = new ArrayList<>();
    public ArrayList<String> leadTypeList = new ArrayList<>();
    public ArrayList<String> followUpStatusListDetails = new ArrayList<>();

    public ArrayList<String> existingUserList = new ArrayList<>();

    ArrayList<ExistingCompanyDataModel> existingCompanyDataModelArrayList = new ArrayList<>();

    /**
     * Each LocationMod here carries only an id, stored at the same position as its name in the
     * matching name list.
     */
    ArrayList<LocationMod> customerTypeIdList = new ArrayList<>();
    ArrayList<LocationMod> purposeOfMeetingIdList = new ArrayList<>();
    ArrayList<LocationMod> typeOfMeetingIdList = new ArrayList<>();

    ArrayList<LocationMod> existingUserListId = new ArrayList<>();
    ArrayList<LocationMod> customerFeedbackListId = new ArrayList<>();
    ArrayList<LocationMod> looseStatusIdList = new ArrayList<>();
    ArrayList<LocationMod> followUpStatusListDetailsId = new ArrayList<>();

    ArrayList<LocationMod> followUpStatusListId = new ArrayList<>();
    ArrayList<LocationMod> leadTypeListId = new ArrayList<>();
    /**
     * Ids of the current selections. Each stays empty until its listener fires, and submitData
     * checks several of them for empty or "0". checkCondition only gates onSelectedCompany: a
     * company pick is applied only while it is empty.
     */
    String typeCustomerId = "", existingUserIdData = "", checkCondition = "",
            leadStatusIdData = "", customerFeedBackIdData = "", followUpStatusIdData = "",
            closeFollowUpStatusIdData = "", looseReasonStatusId = "", purposeOfMeetingId = "",
            typeOfMeetingId = "" ;

    /**
     * Display names of the current selections. Branching compares them against fixed labels such
     * as "EXISTING", "NEW" and "Pending For Follow Up", ignoring case.
     */
    String typeOfCustomerName = "", followUpStatusName = "", closeFollowUpStatusName = "",
            looseReasonName = "", purposeOfMeetingName = "", typeOfMeetingName = "",
            customerFeedBackName = "";
    /**
     * "1" when the Yes radio button is checked and "0" for No. It stays empty until the user
     * chooses, and submitData refuses to send while it is empty.
     */
    String orderStatus = "";
    MyAdapter myAdapter;
    ArrayList<ExistingCompanyDataModel> nList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aipl_prospect_form);
        // All view binding, lookup loading and listener wiring happen in initData, after the
        // layout is set.
        initData();
    }

    /**
     * Finds the views, captures the location and cell data, fills the spinners from the local
     * database, and attaches every listener. The listeners are attached after getSpinnerDataAndSet
     * has set the adapters.
     */
    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        gpsTracker = new GPSTracker(context);
        // Created once here and reused by every submit.
        parent_jsonObject = new JSONObject();
        jsonArray = new JSONArray();
        arrayList = new ArrayList<>();
        toolbar.setTitle("Meeting");
        setSupportActionBar(toolbar);
        etCompanyName = findViewById(R.id.etCompanyName);
        etAddress = findViewById(R.id.etAddress);
        etCityName = findViewById(R.id.etCityName);
        image_view = findViewById(R.id.image_view);
        meetingHistoryTv = findViewById(R.id.meetingHistoryTv);
        etStateName = findViewById(R.id.etStateName);
        etDesignation = findViewById(R.id.etDesignation);
        etMobileNo = findViewById(R.id.etMobileNo);
        etContactPersonName = findViewById(R.id.etContactPersonName);
        etEmail = findViewById(R.id.etEmail);
        etRemark = findViewById(R.id.etRemark);
        et_date = findViewById(R.id.et_date);
        recyclerView = findViewById(R.id.recycler_view);
        company_name_tv = findViewById(R.id.company_name_tv);
        follow_up_date_header_tv = findViewById(R.id.follow_up_date_header_tv);
        history_card = findViewById(R.id.history_card);
        scroll_view = findViewById(R.id.scroll_view);
        et_start_time = findViewById(R.id.et_depature_time);
        et_end_time = findViewById(R.id.et_end_time);
        order_status = findViewById(R.id.order_status);
        radio_group = findViewById(R.id.radio_group);
        // Shared with datePickerMethod, so the date picker reopens on the last date the user
        // picked.
        calendar = Calendar.getInstance();

        customer_type_tv = findViewById(R.id.customer_type_tv);
        customer_type_spinner = findViewById(R.id.customer_type_spinner);

        existing_user_tv = findViewById(R.id.existing_user_tv);

        new_user_tv = findViewById(R.id.new_user_tv);
        new_user_spinner = findViewById(R.id.new_user_spinner);

        customer_feed_back_tv = findViewById(R.id.customer_feed_back_tv);
        customer_feedback_spinner = findViewById(R.id.customer_feedback_spinner);

        follow_up_status_tv = findViewById(R.id.follow_up_status_tv);
        follow_up_status_spinner = findViewById(R.id.follow_up_status_spinner);

        close_follow_up_tv = findViewById(R.id.close_follow_up_tv);
        close_follow_up_spinner = findViewById(R.id.close_follow_up_spinner);

        loose_tv = findViewById(R.id.loose_tv);
        loose_spinner = findViewById(R.id.loose_spinner);

        visitingCardImage = findViewById(R.id.visitingCardImage);
        purpose_of_meeting_spinner = findViewById(R.id.purpose_of_meeting_spinner);
        purpose_of_meeting_tv = findViewById(R.id.purpose_of_meeting_tv);

        arrayList1 = new ArrayList<>();
        etAlterNateMobileNo = findViewById(R.id.etAlterNateMobileNo);
        header_alternate_mobile_no_tv = findViewById(R.id.header_alternate_mobile_no_tv);
        Button submitBtn = findViewById(R.id.submit_btn);

        // Runs once at start. submitData does not use the fields set here for the payload: it
        // reads fresh coordinates from gpsTracker at submit time.
        getLat_Long_Mcc_Mnc_Lac_Cellid();

        // If any of these three calls throws, the calls after it are skipped, so a failure while
        // loading spinners leaves both time fields without click listeners.
        try {
            getSpinnerDataAndSet();
            timePickerMethod();
            endTimePickerMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
        submitBtn.setOnClickListener(v -> {
            submitData();
        });

        // Request code 100 is the value onActivityResult checks before it reads the captured image
        // path.
        visitingCardImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, RetailerImageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 100);
        });

        et_date.setOnClickListener(view -> {
            datePickerMethod();
        });


        // Builds a new dialog on every tap and stores it in the dialog field, which
        // onSelectedCompany later dismisses. A company can therefore only be picked after this
        // dialog has been opened.
        existing_user_tv.setOnClickListener(view -> {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_searchable_spinner);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            EditText editText = dialog.findViewById(R.id.edit_text);
            ListView listView = dialog.findViewById(R.id.list_view);
            // The adapter wraps whatever arrayList1 holds now. Before the first successful fetch
            // that list is empty, so the dialog shows no companies.
            myAdapter = new MyAdapter(this, arrayList1);
            listView.setAdapter(myAdapter);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query puts back the adapter that holds the full list, so clearing
                    // the box restores every company.
                    if (s.toString().isEmpty()) {
                        listView.setAdapter(myAdapter);
                    } else {
                        // case-insensitive filter on company name
                        ArrayList<ExistingCompanyDataModel> filteredList = new ArrayList<>();
                        // Both sides are lower-cased before the substring test, so the query "ent"
                        // matches names containing "ENT", "Ent" or "ent" anywhere.
                        for (ExistingCompanyDataModel task : arrayList1) {
                            if (task.getCompanyName().toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredList.add(task);
                            }
                        }
                        // A new adapter is built on every keystroke from a new filtered list, so
                        // the full-list adapter itself is never changed.
                        MyAdapter adapter = new MyAdapter(AiplProspectFormActivity.this, filteredList);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        });

        customer_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes customerTypeIdList, which getSpinnerDataAndSet fills in the
                // same order as the names. Parsing and re-stringifying normalises the id, so "07"
                // becomes "7". A non-numeric id throws NumberFormatException, which nothing here
                // catches.
                typeCustomerId = String.valueOf(Integer.parseInt(customerTypeIdList.get(i).getId()));
                typeOfCustomerName = customer_type_spinner.getSelectedItem().toString();

                // EXISTING shows the company picker, feedback and order status, and hides the
                // customer type selector itself, so the type cannot be changed again on this
                // screen.
                if (typeOfCustomerName.equalsIgnoreCase("EXISTING")) {

                    scroll_view.setVisibility(View.VISIBLE);
                    existing_user_tv.setVisibility(View.VISIBLE);
                    new_user_tv.setVisibility(View.GONE);
                    new_user_spinner.setVisibility(View.GONE);
                    customer_feed_back_tv.setVisibility(View.VISIBLE);
                    customer_feedback_spinner.setVisibility(View.VISIBLE);


                    follow_up_status_tv.setVisibility(View.GONE);
                    follow_up_status_spinner.setVisibility(View.GONE);
                    company_name_tv.setVisibility(View.VISIBLE);
                    etCompanyName.setVisibility(View.VISIBLE);
                    image_view.setVisibility(View.GONE);
                    visitingCardImage.setVisibility(View.GONE);
                    header_alternate_mobile_no_tv.setVisibility(View.GONE);
                    etAlterNateMobileNo.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                    et_end_time.setVisibility(View.VISIBLE);

                    customer_type_tv.setVisibility(View.GONE);
                    customer_type_spinner.setVisibility(View.GONE);

                    order_status.setVisibility(View.VISIBLE);
                    radio_group.setVisibility(View.VISIBLE);

                    // The city comes from stored preferences, and purposeOfMeetingId is whatever
                    // the purpose spinner last reported, possibly still empty.
                    String cityId = Constants.getPrefrence(context, "cityId");

                    try {
                        // First fetch, usually made before any company is chosen, so
                        // existingUserIdData may be empty. It fills the company list that the
                        // dialog searches.
                        getExistingUserList(cityId, purposeOfMeetingId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (typeOfCustomerName.equalsIgnoreCase("NEW")) {
                    customer_type_spinner.setVisibility(View.GONE);
                    customer_type_tv.setVisibility(View.GONE);
                    existing_user_tv.setVisibility(View.GONE);
                    new_user_tv.setVisibility(View.VISIBLE);
                    new_user_spinner.setVisibility(View.VISIBLE);
                    customer_feed_back_tv.setVisibility(View.VISIBLE);
                    customer_feedback_spinner.setVisibility(View.VISIBLE);
                    follow_up_status_tv.setVisibility(View.VISIBLE);
                    follow_up_status_spinner.setVisibility(View.VISIBLE);
                    company_name_tv.setVisibility(View.VISIBLE);
                    etCompanyName.setVisibility(View.VISIBLE);
                    history_card.setVisibility(View.GONE);
                    meetingHistoryTv.setVisibility(View.GONE);
                    image_view.setVisibility(View.VISIBLE);
                    visitingCardImage.setVisibility(View.VISIBLE);
                    header_alternate_mobile_no_tv.setVisibility(View.VISIBLE);
                    etAlterNateMobileNo.setVisibility(View.VISIBLE);

                    order_status.setVisibility(View.GONE);
                    radio_group.setVisibility(View.GONE);

                    etCompanyName.setText("");
                    etAddress.setText("");
                    etCityName.setText("");
                    etStateName.setText("");
                    etContactPersonName.setText("");
                    etDesignation.setText("");
                    etMobileNo.setText("");
                    etEmail.setText("");
                    etAlterNateMobileNo.setText("");

                    Intent intent = new Intent(context, AiplNewTypeofProspectForm.class).putExtra("typeCustomerId", typeCustomerId);
                    startActivity(intent);

                } else {

                    // Any other name, such as the "SELECT" placeholder, hides the whole scroll
                    // view and every dependent field, the order status and the history card.
                    scroll_view.setVisibility(View.GONE);
                    company_name_tv.setVisibility(View.GONE);
                    etCompanyName.setVisibility(View.GONE);
                    new_user_tv.setVisibility(View.GONE);
                    new_user_spinner.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                    follow_up_date_header_tv.setVisibility(View.GONE);
                    existing_user_tv.setVisibility(View.GONE);
                    customer_feed_back_tv.setVisibility(View.GONE);
                    customer_feedback_spinner.setVisibility(View.GONE);
                    follow_up_status_tv.setVisibility(View.GONE);
                    follow_up_status_spinner.setVisibility(View.GONE);
                    close_follow_up_tv.setVisibility(View.GONE);
                    close_follow_up_spinner.setVisibility(View.GONE);
                    loose_tv.setVisibility(View.GONE);
                    loose_spinner.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                    history_card.setVisibility(View.GONE);

                    order_status.setVisibility(View.GONE);
                    radio_group.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        purpose_of_meeting_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same index-to-id mapping as the customer type spinner. This id is sent with the
                // company fetch and checked by submitData.
                purposeOfMeetingId = String.valueOf(Integer.parseInt(purposeOfMeetingIdList.get(i).getId()));
                purposeOfMeetingName = purpose_of_meeting_spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        new_user_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // submitData clears leadStatusIdData before it builds the existing-customer
                // payload, so the value picked here is not sent on that path.
                leadStatusIdData = String.valueOf(Integer.parseInt(leadTypeListId.get(i).getId()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        customer_feedback_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The feedback id is required by submitData: empty or "0" stops the submit with
                // the "Please Select Result" message.
                customerFeedBackIdData = String.valueOf(Integer.parseInt(customerFeedbackListId.get(i).getId()));
                customerFeedBackName = customer_feedback_spinner.getSelectedItem().toString();
                // Only "Pending For Follow Up", ignoring case, reveals the follow-up date. Any
                // other result hides the date and clears it, and submitData reads the date only in
                // the pending case.
                if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up")) {
                    loose_tv.setVisibility(View.GONE);
                    loose_spinner.setVisibility(View.GONE);
                    follow_up_date_header_tv.setVisibility(View.VISIBLE);
                    et_date.setVisibility(View.VISIBLE);
                } else {
                    loose_tv.setVisibility(View.GONE);
                    loose_spinner.setVisibility(View.GONE);
                    follow_up_date_header_tv.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                    et_date.setText("");
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        follow_up_status_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the follow-up status id and name, which submitData sends as
                // followUpStatusId. Both branches below hide the same close-status and date views.
                followUpStatusIdData = String.valueOf(Integer.parseInt(followUpStatusListId.get(i).getId()));
                followUpStatusName = follow_up_status_spinner.getSelectedItem().toString();
                if (followUpStatusName.equalsIgnoreCase("CLOSE") || followUpStatusName.equalsIgnoreCase("CONTINUE")) {
                    close_follow_up_tv.setVisibility(View.GONE);
                    close_follow_up_spinner.setVisibility(View.GONE);
                    follow_up_date_header_tv.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                } else {
                    close_follow_up_tv.setVisibility(View.GONE);
                    close_follow_up_spinner.setVisibility(View.GONE);
                    follow_up_date_header_tv.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        close_follow_up_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Takes the id from followUpStatusListDetailsId, which getSpinnerDataAndSet fills
                // from the database in the same order as the close spinner's names.
                closeFollowUpStatusIdData = String.valueOf(Integer.parseInt(followUpStatusListDetailsId.get(i).getId()));
                closeFollowUpStatusName = close_follow_up_spinner.getSelectedItem().toString();
                if (closeFollowUpStatusName.equalsIgnoreCase("LOSE") || closeFollowUpStatusName.equalsIgnoreCase("WIN")) {
                    loose_tv.setVisibility(View.GONE);
                    loose_spinner.setVisibility(View.GONE);
                } else {
                    loose_tv.setVisibility(View.GONE);
                    loose_spinner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        loose_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The lose reason id is sent as looseReasonId. It stays empty until this spinner
                // reports a selection.
                looseReasonStatusId = String.valueOf(Integer.parseInt(looseStatusIdList.get(i).getId()));
                looseReasonName = loose_spinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id identifies the radio button, whose label decides the status. A
                // label other than "Yes" or "No" leaves orderStatus as it was.
                RadioButton radioButton = findViewById(i);
                if (radioButton.getText().equals("Yes")) {
                    orderStatus = "1";

                } else if (radioButton.getText().equals("No")) {
                    orderStatus = "0";
                }
            }
        });
    }

    /**
     * Fetches "meetingProspectingData" for the user, city, chosen company, purpose and company id.
     * The "data" array becomes the meeting history, and the "existing" array becomes the company
     * list and autofill source. A progress dialog that cannot be cancelled blocks the screen until
     * one of the callback paths dismisses it.
     */
    private void getExistingUserList(String cityId, String purposeId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The base URL and company id come from the local database, and the user id from
        // preferences, so all three depend on earlier login data.
        String baseUrl = db.getBaseUrl();
        String user_id = Constants.getPrefrence(context, "User_id");
        String companyId = db.getCompanyId();
        Log.d("data___", user_id + "----" + cityId + "----" + existingUserIdData + "---" + purposeId + "---" + companyId);
        Call<JsonObject> call = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class)
                .getExistingUserList("meetingProspectingData", user_id, cityId, existingUserIdData, purposeId, companyId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 counts as success. Any other code shows "No Data Found" and
                    // reveals the history card.
                    if (response.code() == 200) {
                        status = "1";
                        JsonObject jsonObject = response.body();
                        // The body must hold a boolean "response". A missing key or a null body
                        // throws, and the catch below reports "Something went wrong".
                        if (jsonObject.get("response").getAsBoolean()) {
                            // Old history is cleared first so that rows from the previously chosen
                            // company do not mix with the new ones.
                            arrayList.clear();
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            JsonArray jsonArray4 = jsonObject.get("existing").getAsJsonArray();
                            // With no companies returned, every contact field is cleared and the
                            // history is hidden. The code then still continues to the checks
                            // below.
                            if (jsonArray4.size() == 0) {
                                meetingHistoryTv.setVisibility(View.GONE);
                                history_card.setVisibility(View.GONE);
                                etCompanyName.setText("");
                                etAddress.setText("");
                                etCityName.setText("");
                                etStateName.setText("");
                                etContactPersonName.setText("");
                                etDesignation.setText("");
                                etMobileNo.setText("");
                                etEmail.setText("");
                                etAlterNateMobileNo.setText("");
                            }
                            // When both arrays are empty this falls to the else branch, which
                            // shows the history card and a "No Data Found" message.
                            if (jsonArray.size() > 0 || jsonArray4.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // JSON null becomes an empty string, but a missing key returns
                                    // null from get(), and the following call throws. The outer
                                    // catch then handles it as a general failure.
                                    String existingCompanyId = jsonArray.get(i).getAsJsonObject().get("existing_company_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("existing_company_id").getAsString();
                                    String companyId = jsonArray.get(i).getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_id").getAsString();
                                    String companyName = jsonArray.get(i).getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_name").getAsString();
                                    String companyAddress = jsonArray.get(i).getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_address").getAsString();
                                    String companyCity = jsonArray.get(i).getAsJsonObject().get("company_city").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_city").getAsString();
                                    String companyState = jsonArray.get(i).getAsJsonObject().get("company_state").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_state").getAsString();
                                    String companyContactPerson = jsonArray.get(i).getAsJsonObject().get("company_contact_person").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_contact_person").getAsString();
                                    String designation = jsonArray.get(i).getAsJsonObject().get("designation").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("designation").getAsString();
                                    String phoneNo = jsonArray.get(i).getAsJsonObject().get("ph_no").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("ph_no").getAsString();
                                    String emailId = jsonArray.get(i).getAsJsonObject().get("email_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("email_id").getAsString();
                                    String remark = jsonArray.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String followUpDate = jsonArray.get(i).getAsJsonObject().get("follow_up_date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("follow_up_date").getAsString();

                                    PropspectFormAipHistoryModel propspectFormAipHistoryModel = new PropspectFormAipHistoryModel();
                                    propspectFormAipHistoryModel.setExistCompanyId(existingCompanyId);
                                    propspectFormAipHistoryModel.setCompanyId(companyId);
                                    propspectFormAipHistoryModel.setCompany_name(companyName);
                                    propspectFormAipHistoryModel.setCompany_address(companyAddress);
                                    propspectFormAipHistoryModel.setCompany_city(companyCity);
                                    propspectFormAipHistoryModel.setCompany_state(companyState);
                                    propspectFormAipHistoryModel.setCompany_contact_person(companyContactPerson);
                                    propspectFormAipHistoryModel.setDesignation(designation);
                                    propspectFormAipHistoryModel.setPhone_no(phoneNo);
                                    propspectFormAipHistoryModel.setEmailId(emailId);
                                    propspectFormAipHistoryModel.setFollowUpDate(followUpDate);
                                    propspectFormAipHistoryModel.setRemark(remark);
                                    arrayList.add(propspectFormAipHistoryModel);
                                }
                                // The progress dialog is dismissed before the company list is
                                // rebuilt. The second dismiss in the empty-history branch does
                                // nothing more.
                                progressDialog.dismiss();
                                // Rebuilds the company list and autofills the form when the chosen
                                // company id is found in it.
                                getExistingSpinnerData(jsonArray4, jsonArray);

                                // The history card becomes visible only when at least one history
                                // row came back. Otherwise it is hidden and the row list emptied.
                                if (jsonArray.size() > 0) {
                                    setAdapter();
                                } else {

                                    meetingHistoryTv.setVisibility(View.GONE);
                                    history_card.setVisibility(View.GONE);
                                    progressDialog.dismiss();
                                    arrayList.clear();
                                }


                            } else {
                                progressDialog.dismiss();
                                meetingHistoryTv.setVisibility(View.VISIBLE);
                                history_card.setVisibility(View.VISIBLE);
                                Constants.customToast(context, "No Data Found", 1);
                            }
                        } else {
                            progressDialog.dismiss();
                            meetingHistoryTv.setVisibility(View.VISIBLE);
                            history_card.setVisibility(View.VISIBLE);
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {

                        progressDialog.dismiss();
                        meetingHistoryTv.setVisibility(View.VISIBLE);
                        history_card.setVisibility(View.VISIBLE);
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    meetingHistoryTv.setVisibility(View.VISIBLE);
                    history_card.setVisibility(View.VISIBLE);
                    Constants.customToast(context, "Something went wrong", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failure: the call is cancelled, the spinner removed, the
                // history card shown and a connectivity message raised.
                call.cancel();
                t.printStackTrace();
                progressDialog.dismiss();
                meetingHistoryTv.setVisibility(View.VISIBLE);
                history_card.setVisibility(View.VISIBLE);
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Holds the searchable company dialog created by the existing_user_tv click listener. It is
     * null until that dialog has been opened once.
     */
    Dialog dialog;

    /**
     * Applies a company picked in the searchable dialog. It closes the dialog, records the
     * company's id and name while checkCondition is empty, and for an existing customer refetches
     * so that the history and autofill follow the new company. Calling it before the dialog exists
     * fails on the null dialog field.
     */
    public void onSelectedCompany(String id, String name) {
        dialog.dismiss();
        if (checkCondition.isEmpty() || checkCondition.equalsIgnoreCase("")) {
            existingUserIdData = id;
            existing_user_tv.setText(name);
        }

        // "Existing" is compared ignoring case, so it matches the spinner's "EXISTING". An empty
        // id skips the refetch.
        if (typeOfCustomerName.equalsIgnoreCase("Existing")) {
            if (!existingUserIdData.equalsIgnoreCase("")) {
                String cityId = Constants.getPrefrence(context, "cityId");
                try {
                    getExistingUserList(cityId, purposeOfMeetingId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Turns the "existing" array into company models, which feed both the full list and the dialog
     * list. It then fills and locks the form from the company whose id matches existingUserIdData.
     * The dialog list is a new instance each time, so an already open dialog keeps its old adapter
     * data.
     */
    private void getExistingSpinnerData(JsonArray jsonArray4, JsonArray jsonArray) {
        existingUserList.clear();
        existingUserListId.clear();
        existingCompanyDataModelArrayList.clear();
        // Replacing the list rather than clearing it leaves any adapter built earlier pointing at
        // the previous list.
        arrayList1 = new ArrayList<>();
        if (jsonArray4.size() > 0) {
            if (jsonArray4.size() > 0) {
                for (int i = 0; i < jsonArray4.size(); i++) {
                    String idData = jsonArray4.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("id").getAsString();
                    String companyName = jsonArray4.get(i).getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("company_name").getAsString();

                    // Every field except id and company name is trimmed, so " 12 Main Rd " is
                    // stored as "12 Main Rd".
                    String address = jsonArray4.get(i).getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("company_address").getAsString().trim();
                    String city = jsonArray4.get(i).getAsJsonObject().get("company_city").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("company_city").getAsString().trim();
                    String state = jsonArray4.get(i).getAsJsonObject().get("company_state").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("company_state").getAsString().trim();
                    String contactPersonName = jsonArray4.get(i).getAsJsonObject().get("company_contact_person_name").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("company_contact_person_name").getAsString().trim();
                    String contactPersonDesignation = jsonArray4.get(i).getAsJsonObject().get("contact_person_designation").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("contact_person_designation").getAsString().trim();
                    String phoneNumber = jsonArray4.get(i).getAsJsonObject().get("phone_number").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("phone_number").getAsString().trim();
                    String email = jsonArray4.get(i).getAsJsonObject().get("email").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("email").getAsString().trim();
                    String alternateMobileNo = jsonArray4.get(i).getAsJsonObject().get("alternate_mobile_no").isJsonNull() ? "" : jsonArray4.get(i).getAsJsonObject().get("alternate_mobile_no").getAsString().trim();
                    ExistingCompanyDataModel model = new ExistingCompanyDataModel();
                    model.setId(idData);
                    model.setCompanyName(companyName);
                    model.setAddress(address);
                    model.setCity(city);
                    model.setState(state);
                    model.setContactPersonName(contactPersonName);
                    model.setDesignation(contactPersonDesignation);
                    model.setEmail(email);
                    model.setMobileNo(phoneNumber);
                    model.setAlterNateMobileNo(alternateMobileNo);
                    existingCompanyDataModelArrayList.add(model);
                    arrayList1.add(model);
                }
                // The id comparison ignores case. With an empty existingUserIdData there is
                // normally no match, so nothing is filled until a company has been picked.
                for (ExistingCompanyDataModel model : existingCompanyDataModelArrayList) {
                    if (model.getId().equalsIgnoreCase(existingUserIdData)) {
                        etAddress.setText(model.getAddress());
                        etCityName.setText(model.getCity());
                        etStateName.setText(model.getState());
                        etContactPersonName.setText(model.getContactPersonName());
                        etDesignation.setText(model.getDesignation());
                        etMobileNo.setText(model.getMobileNo());
                        etEmail.setText(model.getEmail());
                        etAlterNateMobileNo.setText(model.getAlterNateMobileNo());
                        etCompanyName.setText(model.getCompanyName());

                        // Autofilled fields stop taking focus, and designation is disabled
                        // instead. No code in this class makes them editable again, so they stay
                        // locked for the rest of the activity.
                        etAddress.setFocusable(false);
                        etCityName.setFocusable(false);
                        etStateName.setFocusable(false);
                        etContactPersonName.setFocusable(false);
                        etDesignation.setEnabled(false);
                        etMobileNo.setFocusable(false);
                        etEmail.setFocusable(false);
                        etAlterNateMobileNo.setFocusable(false);
                        etCompanyName.setFocusable(false);

                        // Reset to empty so that the next pick in the dialog is still applied by
                        // onSelectedCompany.
                        checkCondition = "";
                    }
                }
            }
        } else {
            Constants.customToast(context, "No Existing Company", 1);
        }
    }


    /**
     * Shows the history card and binds a new horizontal adapter over arrayList each time it is
     * called.
     */
    private void setAdapter() {
        meetingHistoryTv.setVisibility(View.VISIBLE);
        history_card.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ProspectFormAipAdapter(context, arrayList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills seven spinners from local database cursors. Every cursor is read through its
     * "customer_id" and "name" columns. Each list has its own try block, so one failing query
     * leaves the other spinners loaded. Each block clears its name list and its id list together
     * before refilling them, which keeps their positions aligned.
     */
    private void getSpinnerDataAndSet() {

        try {

            customerTypeIdList.clear();
            customTypeNameList.clear();

            Cursor cursor = db.getCustomerType();

            // A null or empty cursor leaves the lists empty, and the spinner gets an empty
            // adapter, so its listener never supplies an id.
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    // getColumnIndex returns -1 for a missing column, and reading with -1 throws
                    // inside the try block, so that spinner is left without an adapter.
                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    customTypeNameList.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    customerTypeIdList.add(mod);

                }
            }
            if (cursor != null) {
                cursor.close();
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, customTypeNameList);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            customer_type_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            leadTypeList.clear();
            leadTypeListId.clear();

            Cursor cursor = db.getLeadType();

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    leadTypeList.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    leadTypeListId.add(mod);

                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, leadTypeList);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            new_user_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            customerFeedbackList.clear();
            customerFeedbackListId.clear();

            Cursor cursor = db.getCustomerFeedback();

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    customerFeedbackList.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    customerFeedbackListId.add(mod);

                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, customerFeedbackList);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            customer_feedback_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            followUpStatusList.clear();
            followUpStatusListId.clear();

            Cursor cursor = db.getAiplFollowUpStatus();

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    followUpStatusList.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    followUpStatusListId.add(mod);

                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, followUpStatusList);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            follow_up_status_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            followUpStatusListDetails.clear();
            followUpStatusListDetailsId.clear();

            Cursor cursor = db.getAiplFollowUpStatusDetails();

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    followUpStatusListDetails.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    followUpStatusListDetailsId.add(mod);

                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, followUpStatusListDetails);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            close_follow_up_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            looseStatusList.clear();
            looseStatusIdList.clear();

            Cursor cursor = db.getAiplFollowUpStatusDetailsDetails();

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    looseStatusList.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    looseStatusIdList.add(mod);

                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, looseStatusList);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            loose_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            purposeOfMeetingList.clear();
            purposeOfMeetingIdList.clear();

            Cursor cursor = db.getPurposeOfMeetingData();

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("customer_id"));
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));

                    purposeOfMeetingList.add(name);
                    LocationMod mod = new LocationMod();
                    mod.setId(id);
                    purposeOfMeetingIdList.add(mod);

                }
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, purposeOfMeetingList);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            purpose_of_meeting_spinner.setAdapter(arrayAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            // Only the purpose-of-meeting block tells the user about its failure. The other blocks
            // only print the stack trace.
            Constants.customToast(this, "Error in Purpose Of Meeting Spinner", 1);
        }
    }

    /**
     * Binds existingUserList to existing_user_spinner with the dropdown_item layout. Nothing in
     * this class assigns that spinner field.
     */
    public void setExistingUserSpinnerData() {

        ArrayAdapter<String> subTaskDataModelArrayAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item, existingUserList);
        existing_user_spinner.setAdapter(subTaskDataModelArrayAdapter);

    }

    /**
     * Stores the cell identity string and the start-up coordinates. Constants returns the literal
     * "false" when cell data is unavailable, and that value is kept as it is and later sent as
     * mcc_mncc.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);

        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            // Any one of the three tracker flags is enough to read coordinates. Only when all
            // three are false are they set to "0.0". An exception leaves the fields at their
            // earlier values, empty on first use.
            if (gpsTracker.canGetLocation || gpsTracker.isGPSEnabled || gpsTracker.isNetworkEnabled) {

                latitude = String.valueOf(gpsTracker.getLatitude());
                longitude = String.valueOf(gpsTracker.getLongitude());

            } else {
                latitude = "0.0";
                longitude = "0.0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the form for an existing customer and posts it. A type of "SELECT" gives a prompt,
     * and any other type, including "NEW" or an empty name before any selection, does nothing.
     * Checks run in a fixed order and stop at the first failure: company chosen, name, contact,
     * purpose, mobile, email, result, then date and times, then order status. Each valid submit
     * sends a new request, with nothing to stop repeated taps.
     */
    private void submitData() {

        if (typeOfCustomerName.equalsIgnoreCase("SELECT")) {
            Constants.customToast(context, "Please Select Customer Type", 1);

        } else if (typeOfCustomerName.equalsIgnoreCase("EXISTING")) {
            String userId = Constants.getPrefrence(context, "User_id");
            String batteryPercentage = Constants.getBatteryPercentage(context) + "";
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // The GPS prompt is only shown. Submission continues at once, whatever the user
            // answers.
            gpsEnabledCheck();
            String gpsStatus;
            // The value is "1" when the GPS provider is disabled and "0" when it is enabled.
            gpsStatus = !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0";
            String finalLatitude = String.valueOf(gpsTracker.getLatitude());
            String finalLongitude = String.valueOf(gpsTracker.getLongitude());
            // The coordinates are turned into text and then parsed back for the address lookup.
            // With no fix the tracker's own default coordinates are used.
            String geoLocationAddress = Constants.getGeoLocationAddress(context, Double.parseDouble(finalLatitude), Double.parseDouble(finalLongitude));
            String curDate = Validation.getDate();
            String curTime = Validation.getTime();

            String companyName = etCompanyName.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String cityName = etCityName.getText().toString().trim();
            String stateName = etStateName.getText().toString().trim();
            String contactPersonName = etContactPersonName.getText().toString().trim();
            String designation = etDesignation.getText().toString().trim();
            String mobileNo = etMobileNo.getText().toString().trim();
            String emailId = etEmail.getText().toString().trim();
            String remark = etRemark.getText().toString().trim();
            String followUpDate = "";
            String start_time = et_start_time.getText().toString().trim(), end_time = et_end_time.getText().toString().trim();
            // The lead type is always blanked for existing customers, so "leadType" is sent empty.
            leadStatusIdData = "";
            String company_id = db.getCompanyId();
            String alterNateMobileNo = etAlterNateMobileNo.getText().toString().trim();

            // The follow-up date is read only for "Pending For Follow Up". Otherwise it is sent
            // empty even if the field still shows text.
            if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up")) {
                followUpDate = et_date.getText().toString().trim();
                start_time = et_start_time.getText().toString().trim();
            }

            // A company must have been picked through the dialog. Both an empty id and "0" count
            // as none chosen.
            if (!existingUserIdData.isEmpty() && !existingUserIdData.equalsIgnoreCase("0") && !existingUserIdData.equalsIgnoreCase("")) {

                if (companyName.isEmpty()) {
                    Constants.customToast(context, "Please Fill Company Name First", 1);
                } else if (contactPersonName.isEmpty()) {
                    Constants.customToast(context, "Please Fill Contact Name First", 1);

                } else if (purposeOfMeetingId.isEmpty() || purposeOfMeetingId.equalsIgnoreCase("0")) {
                    Constants.customToast(context, "Please select Purpose Of First", 1);
                } else if (mobileNo.isEmpty()) {
                    Constants.customToast(context, "Please Fill Mobile Number First", 1);
                } else if (mobileNo.length() != 10) {
                    Constants.customToast(context, "Mobile Number Should be 10 Digit", 1);
                } else if (isEmailValid(emailId) && emailId.length() > 0) {

                    if (customerFeedBackIdData.isEmpty() || customerFeedBackIdData.equalsIgnoreCase("0")) {
                        Constants.customToast(context, "Please Select Result", 1);
                    } else {

                        // Pending follow-up needs a date in addition to the checks made by the
                        // other branch. Both branches then build the same payload.
                        if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up")) {

                            if (followUpDate.isEmpty() || followUpDate.equalsIgnoreCase("")) {
                                Constants.customToast(context, "Please Select Follow Up Date", 1);

                            } else if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up") && (end_time.isEmpty() || end_time.equalsIgnoreCase(""))) {
                                Constants.customToast(context, "Please Select Time First", 1);
                            } else if (remark.isEmpty()) {
                                Constants.customToast(context, "Please Fill Remark First", 1);
                            } else if (start_time.isEmpty() || start_time.equalsIgnoreCase("")) {
                                Constants.customToast(context, "Please Select Meeting Start Time First", 1);
                            } else if (end_time.isEmpty() || end_time.equalsIgnoreCase("")) {
                                Constants.customToast(context, "Please Select Meeting End time First", 1);
                            }
                            else if (!Constants.time_difference(start_time,end_time)){
                                Constants.customToast(context, "Please Enter End Time is Greater Than Start Time", 1);
                                return;
                            }else {

                                if (orderStatus.equals("") || orderStatus.isEmpty()) {
                                    Constants.customToast(context, "Please Select Order Status First", 1);
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        // The order id joins Validation.orderId() with the user
                                        // id, with no separator between them.
                                        jsonObject.put("order_id", Validation.orderId() + userId);
                                        jsonObject.put("latitude", finalLatitude);
                                        jsonObject.put("longitude", finalLongitude);
                                        jsonObject.put("location", geoLocationAddress);
                                        jsonObject.put("battery_status", batteryPercentage);
                                        jsonObject.put("gps_status", gpsStatus);
                                        jsonObject.put("mcc_mncc", check_mcc_mnc_lac_cellId);
                                        jsonObject.put("cur_date", curDate);
                                        jsonObject.put("cur_time", curTime);
                                        jsonObject.put("user_id", userId);
                                        jsonObject.put("company_name", companyName);
                                        jsonObject.put("address", address);
                                        jsonObject.put("city", cityName);
                                        jsonObject.put("state", stateName);
                                        jsonObject.put("contactPersonName", contactPersonName);
                                        jsonObject.put("designation", designation);
                                        jsonObject.put("phoneNumber", mobileNo);
                                        jsonObject.put("emailId", emailId);
                                        jsonObject.put("remark", remark);
                                        jsonObject.put("leadType", leadStatusIdData);
                                        jsonObject.put("closeFollowUpStatusId", closeFollowUpStatusIdData);
                                        jsonObject.put("followUpStatusId", followUpStatusIdData);
                                        jsonObject.put("looseReasonId", looseReasonStatusId);
                                        jsonObject.put("customerFeedBackId", customerFeedBackIdData);
                                        jsonObject.put("customer_type_id", typeCustomerId);
                                        jsonObject.put("city_id", Constants.getPrefrence(context, "cityId"));
                                        jsonObject.put("stateId", Constants.getPrefrence(context, "state_id"));
                                        jsonObject.put("company_id", company_id);
                                        jsonObject.put("followUpDate", followUpDate);
                                        jsonObject.put("existingCompanyId", existingUserIdData);
                                        jsonObject.put("purpose_type_of_meeting_id", purposeOfMeetingId);
                                        jsonObject.put("alterNateMobileNo", alterNateMobileNo);
                                        // meetingTime and meetingEndTime both carry the end time.
                                        jsonObject.put("meetingTime", end_time);
                                        jsonObject.put("meetingStartTime", start_time);
                                        jsonObject.put("meetingEndTime", end_time);
                                        jsonObject.put("order_status", orderStatus);
                                        // Nested under "response" in the shared parent object,
                                        // which replaces the previous submit's payload.
                                        parent_jsonObject.put("response", jsonObject);
                                        // Removes every apostrophe and replaces every lowercase
                                        // "null" with a space, inside user text as well. "Don't"
                                        // becomes "Dont", and "annulled" becomes "an ed". JSON
                                        // nulls printed as null also become a space.
                                        String json_data = parent_jsonObject.toString().replace("null", " ").replace("'", "");
                                        // The whole JSON text travels as one multipart part beside
                                        // the image part.
                                        RequestBody data = RequestBody.create(MediaType.parse("multipart/form-data"), json_data);
                                        // With no captured image, oneImage is empty. Decoding then
                                        // yields null, scaling throws, the catch swallows it, and
                                        // body stays null, so the form is posted without an image.
                                        File file = new File(oneImage.toString());

                                        MultipartBody.Part body = null;
                                        try {
                                            // shrink and recompress the captured image in place before upload
                                            File f = new File(file.getAbsolutePath());
                                            Bitmap bm = BitmapFactory.decodeFile(f.getPath());
                                            // Scaled to exactly 768 by 1024 pixels whatever the
                                            // original aspect ratio, without filtering.
                                            Bitmap resizeImage = Bitmap.createScaledBitmap(bm, 768, 1024, false);
                                            // Overwrites the captured file in place at JPEG
                                            // quality 30, so the local copy saved later is the
                                            // recompressed image.
                                            FileOutputStream outFile = new FileOutputStream(f);
                                            resizeImage.compress(Bitmap.CompressFormat.JPEG, 30, outFile);
                                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                                            body = MultipartBody.Part.createFormData("image_source", f.getName(), requestBody);
                                            RequestBody.create(MediaType.parse("multipart/form-data"), oneImage);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        String baseUrl = db.getBaseUrl();
                                        ApiInterface apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
                                        // Both the data part and the optional image part go to the
                                        // "meeting_prospect_working_submit" action.
                                        Call<JsonObject> call = apiInterface.submitProspectForm("meeting_prospect_working_submit",
                                                data, body);
                                        call.enqueue(new Callback<JsonObject>() {
                                            @Override
                                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                try {
                                                    // Only HTTP 200 counts as success. The meeting is
                                                    // then stored locally and MeetingAndOrderBooking is
                                                    // started, without finishing this activity.
                                                    if (response.code() == 200) {
                                                        Constants.customToast(context, "Submit Successfully", 1);
                                                        saveMeeting(jsonObject);
                                                        startActivity(new Intent(context, MeetingAndOrderBooking.class));
                                                    } else {
                                                        Constants.customToast(context, "There is some issue to Submit form", 1);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Constants.customToast(context, "Something went wrong", 1);
                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                                call.cancel();
                                                t.printStackTrace();
                                                Constants.customToast(context, "Please Check Your Internet", 1);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }



                        } else   {

                            if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up") && (end_time.isEmpty() || end_time.equalsIgnoreCase(""))) {
                                Constants.customToast(context, "Please Select Time First", 1);
                            } else if (remark.isEmpty()) {
                                Constants.customToast(context, "Please Fill Remark First", 1);
                            } else if (start_time.isEmpty() || start_time.equalsIgnoreCase("")) {
                                Constants.customToast(context, "Please Select Meeting Start Time First", 1);
                            } else if (end_time.isEmpty() || end_time.equalsIgnoreCase("")) {
                                Constants.customToast(context, "Please Select Meeting End time First", 1);
                            } else if (!Constants.time_difference(start_time, end_time)) {
                                Constants.customToast(context, "Please Enter End Time is Greater Than Start Time", 1);
                                return;
                            } else {

                                if (orderStatus.equals("") || orderStatus.isEmpty()) {
                                    Constants.customToast(context, "Please Select Order Status First", 1);
                                } else {


                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("order_id", Validation.orderId() + userId);
                                        jsonObject.put("latitude", finalLatitude);
                                        jsonObject.put("longitude", finalLongitude);
                                        jsonObject.put("location", geoLocationAddress);
                                        jsonObject.put("battery_status", batteryPercentage);
                                        jsonObject.put("gps_status", gpsStatus);
                                        jsonObject.put("mcc_mncc", check_mcc_mnc_lac_cellId);
                                        jsonObject.put("cur_date", curDate);
                                        jsonObject.put("cur_time", curTime);
                                        jsonObject.put("user_id", userId);
                                        jsonObject.put("company_name", companyName);
                                        jsonObject.put("address", address);
                                        jsonObject.put("city", cityName);
                                        jsonObject.put("state", stateName);
                                        jsonObject.put("contactPersonName", contactPersonName);
                                        jsonObject.put("designation", designation);
                                        jsonObject.put("phoneNumber", mobileNo);
                                        jsonObject.put("emailId", emailId);
                                        jsonObject.put("remark", remark);
                                        jsonObject.put("leadType", leadStatusIdData);
                                        jsonObject.put("closeFollowUpStatusId", closeFollowUpStatusIdData);
                                        jsonObject.put("followUpStatusId", followUpStatusIdData);
                                        jsonObject.put("looseReasonId", looseReasonStatusId);
                                        jsonObject.put("customerFeedBackId", customerFeedBackIdData);
                                        jsonObject.put("customer_type_id", typeCustomerId);
                                        jsonObject.put("city_id", Constants.getPrefrence(context, "cityId"));
                                        jsonObject.put("stateId", Constants.getPrefrence(context, "state_id"));
                                        jsonObject.put("company_id", company_id);
                                        jsonObject.put("followUpDate", followUpDate);
                                        jsonObject.put("existingCompanyId", existingUserIdData);
                                        jsonObject.put("purpose_type_of_meeting_id", purposeOfMeetingId);
                                        jsonObject.put("alterNateMobileNo", alterNateMobileNo);
                                        jsonObject.put("meetingTime", end_time);
                                        jsonObject.put("meetingStartTime", start_time);
                                        jsonObject.put("meetingEndTime", end_time);
                                        jsonObject.put("order_status", orderStatus);
                                        parent_jsonObject.put("response", jsonObject);
                                        // Same text cleaning as in the pending branch: apostrophes
                                        // are dropped and every lowercase "null" becomes a space.
                                        String json_data = parent_jsonObject.toString().replace("null", " ").replace("'", "");
                                        RequestBody data = RequestBody.create(MediaType.parse("multipart/form-data"), json_data);
                                        File file = new File(oneImage.toString());
                                        MultipartBody.Part body = null;
                                        try {
                                            // shrink and recompress the captured image in place before upload
                                            File f = new File(file.getAbsolutePath());
                                            Bitmap bm = BitmapFactory.decodeFile(f.getPath());
                                            Bitmap resizeImage = Bitmap.createScaledBitmap(bm, 768, 1024, false);
                                            FileOutputStream outFile = new FileOutputStream(f);
                                            resizeImage.compress(Bitmap.CompressFormat.JPEG, 30, outFile);
                                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                                            body = MultipartBody.Part.createFormData("image_source", f.getName(), requestBody);
                                            RequestBody.create(MediaType.parse("multipart/form-data"), oneImage);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        String baseUrl = db.getBaseUrl();
                                        ApiInterface apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
                                        Call<JsonObject> call = apiInterface.submitProspectForm("meeting_prospect_working_submit",
                                                data, body);
                                        call.enqueue(new Callback<JsonObject>() {
                                            @Override
                                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                try {
                                                    // Only HTTP 200 saves the meeting locally and moves
                                                    // on. Any other code leaves the form as it is for
                                                    // another attempt.
                                                    if (response.code() == 200) {
                                                        Constants.customToast(context, "Submit Successfully", 1);
                                                        saveMeeting(jsonObject);
                                                        startActivity(new Intent(context, MeetingAndOrderBooking.class));
                                                    } else {
                                                        Constants.customToast(context, "There is some issue to Submit form", 1);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Constants.customToast(context, "Something went wrong", 1);
                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                                call.cancel();
                                                t.printStackTrace();
                                                Constants.customToast(context, "Please Check Your Internet", 1);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                        }
                    }

                } else {
                    Constants.customToast(context, "Please Enter Valid Email", 1);
                }


            } else {
                Constants.customToast(context, "Please Select Existing Company First", 1);
            }


        }


    }

    /** Keeps the submitted meeting, with its visiting card, in MeetingProspectForm for the sync. */
    private void saveMeeting(JSONObject meeting) {
        ContentValues values = new ContentValues();
        // Copies 18 of the payload fields into the table. optString turns a missing key into an
        // empty string, and the ids, remark and times are not stored.
        for (String column : new String[]{"order_id", "latitude", "longitude", "location", "battery_status", "gps_status", "mcc_mncc", "cur_date",
                "cur_time", "user_id", "company_name", "address", "city", "state", "contactPersonName", "designation", "phoneNumber", "emailId"}) {
            values.put(column, meeting.optString(column));
        }
        // The image path is stored even when empty, and points at the recompressed file.
        values.put("image", oneImage);
        // Sync status is recorded only when the insert call returns a value above zero.
        if (db.InsertData(DataBaseManipulate.MeetingProspectForm, values, "id") > 0) {
            db.insertStatusOfSyncData();
        }
    }

    /**
     * Asks the user to enable GPS only when the GPS provider is off. Network location being on
     * does not stop the prompt.
     */
    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    public static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * The dialog cannot be dismissed without choosing. Yes opens the location settings, and No
     * closes this activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 100 with RESULT_OK is handled. A null data intent or
        // missing extras throws, and the catch swallows it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                visitingImage = data.getExtras().getString("Retailer_Image");
                Log.d("IMageCapture", visitingImage);

                File file = new File(visitingImage);
                // The preview and oneImage are updated only when the returned path exists.
                // Otherwise the previous image, if any, is kept.
                if (file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    visitingCardImage.setImageBitmap(myBitmap);
                    oneImage = file.toString();
                    Log.d("OneImage", oneImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onBackPressed finishes this screen, and MeetingAndOrderBooking is then started with a
     * slide-out animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(context, MeetingAndOrderBooking.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Calls the superclass back handling directly, bypassing this class's override, so the
        // toolbar's up arrow closes the screen without starting MeetingAndOrderBooking.
        super.onBackPressed();
        return true;
    }

    /**
     * Opens a date picker starting from the shared calendar and writes the picked date through
     * sdf. The minimum date is one second before now, so today can be picked and earlier days
     * cannot.
     */
    private void datePickerMethod() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogSlideAnim, (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            et_date.setText(sdf.format(calendar.getTime()));
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();

    }

    /**
     * Writes the chosen start time as zero-padded "HH:mm:00" in a 24-hour picker. The four checks
     * run in order and the last matching one wins. 9:05 first gives "09:5:00", then "9:05:00",
     * then finally "09:05:00". 9:30 matches only the first check and gives "09:30:00", 14:05 only
     * the second and gives "14:05:00", and 14:30 only the last and gives "14:30:00".
     */
    private void timePickerMethod() {
        et_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(AiplProspectFormActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay < 10) {
                                    et_start_time.setText("0" + hourOfDay + ":" + minute + ":00");
                                }
                                if (minute < 10) {
                                    et_start_time.setText(hourOfDay + ":" + "0" + minute + ":00");
                                }
                                if (minute < 10 && hourOfDay < 10) {
                                    et_start_time.setText("0" + hourOfDay + ":" + "0" + minute + ":00");
                                }
                                if (minute > 9 && hourOfDay > 9) {
                                    et_start_time.setText(hourOfDay + ":" + minute + ":00");
                                }

                            }
                        }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });
    }


    /**
     * Same formatting as the start picker, writing to the end time field. For example 7:45 gives
     * "07:45:00" and 0:00 gives "00:00:00". submitData compares this value with the start time.
     */
    private void endTimePickerMethod() {
        et_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(AiplProspectFormActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay < 10) {
                                    et_end_time.setText("0" + hourOfDay + ":" + minute + ":00");
                                }
                                if (minute < 10) {
                                    et_end_time.setText(hourOfDay + ":" + "0" + minute + ":00");
                                }
                                if (minute < 10 && hourOfDay < 10) {
                                    et_end_time.setText("0" + hourOfDay + ":" + "0" + minute + ":00");
                                }
                                if (minute > 9 && hourOfDay > 9) {
                                    et_end_time.setText(hourOfDay + ":" + minute + ":00");
                                }

                            }
                        }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });
    }

}
