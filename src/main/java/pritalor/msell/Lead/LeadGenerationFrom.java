/*
 * Shows a read-only summary of one lead enquiry passed in by intent and lets the user submit a
 * follow-up with a date, a follow-up status, an open/close status and a remark. onCreate binds the
 * views, fills them from the intent through initData, builds both spinners and takes a first
 * location reading. onResume refreshes location, battery and GPS state each time the screen comes
 * back. Spinner listeners and the location helpers write into fields that the submit handler reads
 * later, so the request carries whatever values were last stored there. A successful server
 * response returns to LeadEnquiryActivity, and any other outcome keeps the user on this form.
 */
package pritalor.msell.Lead;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadGenerationFrom extends AppCompatActivity {
    /**
     * Values copied from the "intentMap" extra in initData; they only feed the read-only text
     * fields above the form.
     */
    String inquiryCode,source,location,org_name,org_website,org_address,org_size,contact_person_name,contact_person_no,cp_email,cp_desigantion;
    EditText org_name_tv,inquiry_code,source_tv,location_tv,org_address_tv,org_size_tv,cp_name_tv,cp_number_tv,cp_email_tv,cp_designation_tv,org_website_tv;
    Spinner lead_follow_up,lead_status;
    Button submitBtn;
    EditText lead_follow_up_date,remark_tv;
    Context mCtx;
    DataBaseManipulate dm;
    /**
     * userID and company_id are read once in onCreate, from preferences and from the local
     * database, and are sent with every submission.
     */
    String userID="";
    String company_id="";
    /**
     * nameList and idList are filled in parallel by getFollowUpData, so index i of the follow-up
     * spinner maps to idList.get(i).
     */
    List<String> nameList = new ArrayList<String>();
    List<String> idList = new ArrayList<String>();
    List<String> leadList = new ArrayList<String>();
    /**
     * Set by the spinner listeners: lead_follow_upID is a server id taken from idList, and
     * lead_statusID is the selected position written as text.
     */
    String lead_follow_upID,lead_statusID;
    /**
     * Device context captured by onResume and getLat_Long_Mcc_Mnc_Lac_Cellid and sent with the
     * submission; lat and lng stay 0.0 when no location source is usable.
     */
    private String battery_status="";
    private String gps_status="";
    private String geo_address="";
    private String mcc_mnc_lac_cellId="";
    private double lat=0.0;
    private double lng=0.0;
    GPSTracker gps;
    /**
     * Id of the lead being followed up, taken from the "lead_id" extra; position comes from the
     * "position" extra and defaults to 0.
     */
    String lead_id="";
    int position;
    /**
     * Order matters here: views must be bound before initData writes into them and wires the
     * spinners, and the listeners below read fields that those calls set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_generation_from);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv=findViewById(R.id.custom_title);
        tv.setText("Lead Enquiry Details");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mCtx=this;
        gps=new GPSTracker(this);
        dm=new DataBaseManipulate(mCtx);
        userID=Constants.getPrefrence(mCtx, "User_id");
        company_id=dm.getCompanyId();

        submitBtn=findViewById(R.id.submitBtn);
        inquiry_code=findViewById(R.id.inquiry_code);
        source_tv=findViewById(R.id.source_tv);
        location_tv=findViewById(R.id.location_tv);
        org_name_tv=findViewById(R.id.org_name_tv);
        org_address_tv=findViewById(R.id.org_address_tv);
        org_size_tv=findViewById(R.id.org_size_tv);
        cp_name_tv=findViewById(R.id.cp_name_tv);
        cp_number_tv=findViewById(R.id.cp_number_tv);
        cp_email_tv=findViewById(R.id.cp_email_tv);
        cp_designation_tv=findViewById(R.id.cp_designation_tv);
        org_website_tv=findViewById(R.id.org_website_tv);
        lead_follow_up=findViewById(R.id.lead_follow_up);
        lead_status=findViewById(R.id.action_lead_status);
        submitBtn=findViewById(R.id.submitBtn);
        lead_follow_up_date=findViewById(R.id.lead_follow_up_date);
        remark_tv=findViewById(R.id.remark_tv);

        initData();
        // Takes an initial location reading; onResume repeats it, so the values sent are from the
        // latest resume.
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        // Both setText calls run, so the field ends up showing the Validation.dateFormat result
        // for the picked day, replacing the dd/MM/yyyy text.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            Calendar myCalendar = Calendar.getInstance();
            String dob_var=(Validation.dateFormat(monthOfYear,dayOfMonth,year));
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            lead_follow_up_date.setText(sdf.format(myCalendar.getTime()));
            lead_follow_up_date.setText(dob_var);

        };
        // The picker opens on today and its minimum date is the current time, so only today or a
        // later day can be chosen.
        lead_follow_up_date.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            DatePickerDialog datePickerDialog= new DatePickerDialog(mCtx, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        // Checks run in order, so with both fields empty only the date message appears; nothing is
        // sent until both fields are filled.
        submitBtn.setOnClickListener(v -> {
            String lead_follow_up_dateStr=lead_follow_up_date.getText().toString();
            String remarkStr=remark_tv.getText().toString();
            if (lead_follow_up_dateStr.isEmpty()){
                Constants.customToast(mCtx,"Please choose lead follow up date",1);
            }else if (remarkStr.isEmpty()){
                Constants.customToast(mCtx,"Please fill remark first",1);
            }
            else {
                // The progress dialog stays up until the response or failure callback dismisses
                // it.
                ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                        .build();
                dialog.show();
                // Location goes out as "lat,lng", so 0.0 and 0.0 become "0.0,0.0"; the follow-up
                // id and the status position come from the last spinner selections.
                Call<JsonObject> call= ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class)
                        .submissionLeadEnquiry(userID,company_id,lead_id,geo_address,battery_status,lat+","+lng,mcc_mnc_lac_cellId,lead_follow_upID,lead_statusID,lead_follow_up_dateStr,remarkStr);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // Only HTTP 200 is parsed. The body must carry a boolean "response"
                            // and a string "message", and any exception while reading them falls
                            // into the catch and shows the generic toast.
                            if (response.code()==200){
                                dialog.dismiss();
                                JsonObject jsonObject=response.body();
                                boolean b=jsonObject.get("response").getAsBoolean();
                                String m=jsonObject.get("message").getAsString();
                                if (b){
                                    Constants.customToast(mCtx,m,0);
                                    // On success the user goes back to LeadEnquiryActivity with
                                    // FLAG_ACTIVITY_CLEAR_TOP and this form closes; a false
                                    // response shows the server message and keeps the form open.
                                    startActivity(new Intent(mCtx,LeadEnquiryActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    finish();
                                }else {
                                    Constants.customToast(mCtx,m,2);
                                }
                            }else {
                                dialog.dismiss();
                                Constants.customToast(mCtx,"Something went wrong !",1);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Something went wrong !",1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure only closes the progress dialog and shows no message.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * get latlong, mcc-mnc-lac
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        // A "false" result is only logged, and the same string is still sent with the submission.
        mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mCtx);

        if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")){
            System.out.println("no sim card");
        }
        try {
            // Coordinates fall back to zero only when the tracker reports no location ability, GPS
            // off and network off all at once. Otherwise the tracker's position is read and turned
            // into an address string. Exceptions are printed and leave earlier values in place.
            if (!gps.canGetLocation && !gps.isGPSEnabled && !gps.isNetworkEnabled) {
                lat = 0;
                lng = 0;
            }else {
                lat= gps.getLatitude();
                lng= gps.getLongitude();
                geo_address= Constants.showLocationString(lat,lng,this);
                Log.d("lat_lng:",lat+","+lng+"    "+geo_address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: the starting intent must carry a HashMap extra named "intentMap" holding these
     * keys. lead_id is null when its extra is absent.
     */
    @SuppressWarnings("unchecked")
    private void initData() {
        Intent intent=getIntent();
        HashMap<String, String> intentMap = (HashMap<String,String>) intent.getSerializableExtra("intentMap");
        inquiryCode = intentMap.get("inquiryCode");
        source = intentMap.get("source");
        location = intentMap.get("location");
        org_name = intentMap.get("org_name");
        org_website = intentMap.get("org_website");
        org_address = intentMap.get("org_address");
        org_size = intentMap.get("org_size");
        contact_person_name = intentMap.get("contact_person_name");
        contact_person_no = intentMap.get("contact_person_no");
        cp_email = intentMap.get("cp_email");
        cp_desigantion = intentMap.get("cp_desigantion");
        position=intent.getIntExtra("position",0);
        lead_id= intent.getStringExtra("lead_id");
        inquiry_code.setText(inquiryCode);
        source_tv.setText(source);
        location_tv.setText(location);
        org_name_tv.setText(org_name);
        org_address_tv.setText(org_address);
        org_size_tv.setText(org_size);
        cp_name_tv.setText(contact_person_name);
        cp_number_tv.setText(contact_person_no);
        cp_email_tv.setText(cp_email);
        cp_designation_tv.setText(cp_desigantion);
        org_website_tv.setText(org_website);
        // The spinners are built after the text fields are filled; both depend on views already
        // bound in onCreate.
        getFollowUpData();
        getLeadSpinnerData();
    }
    private void getLeadSpinnerData() {
        // Positions are fixed, so Open sends "0" and Close sends "1" as lead_statusID.
        leadList.clear();
        leadList.add("Open");
        leadList.add("Close");
        ArrayAdapter<String> dataAdapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, leadList);
        lead_status.setAdapter(dataAdapter);
        // A spinner reports its first selection once it is laid out, so lead_statusID starts as
        // "0" without any user action.
        lead_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lead_statusID=position+"";
                Log.d("Lead_status",lead_statusID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    public void getFollowUpData() {
        nameList.clear();
        idList.clear();
        // Reads the static leadFollowUpStatusList held by LeadEnquiryActivity. It must already be
        // filled; otherwise the spinner is empty and lead_follow_upID stays null.
        for (int i=0;i<LeadEnquiryActivity.leadFollowUpStatusList.size();i++){
            // Names go to nameList for display and ids go to idList, keeping both at the same
            // index whatever the local variable names suggest.
            String idStr=LeadEnquiryActivity.leadFollowUpStatusList.get(i).getName();
            String nameStr=LeadEnquiryActivity.leadFollowUpStatusList.get(i).getId();
            nameList.add(idStr);
            idList.add(nameStr);
        }
        ArrayAdapter<String> dataAdapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nameList);
        lead_follow_up.setAdapter(dataAdapter);
        lead_follow_up.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the shown position back to its id: picking the third name sends
                // idList.get(2).
                lead_follow_upID=idList.get(position);
                Log.d("lead_follow_up_id",lead_follow_upID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from the GPS settings page, so
        // location, battery and GPS state are fresh before the next submit.
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        // check the automatic date and time of phone
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
        gpsEnabledCheck();
        battery_status=Constants.getBatteryPercentage(mCtx)+"";
        LocationManager locationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if(!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
            gps_status="1";
        }else {
            gps_status="0";
        }
    }

    /**
     * Only the GPS provider is checked, so having network location on does not stop the prompt.
     */
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }
    }
    private void buildAlertMessageNoGps( ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( LeadGenerationFrom.this );
        // The dialog cannot be dismissed with back or by tapping outside. Yes opens location
        // settings, and No closes this form.
        builder.setMessage( "Your GPS seems to be disabled, do you want to enable it?" )
                .setCancelable( false )
                .setPositiveButton( "Yes", (dialog, id) -> startActivity( new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ) ) )
                .setNegativeButton( "No", (dialog, id) -> {
                    dialog.cancel();
                    finish();

                } );
        final AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as back, including the exit animation.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // The exit animation replaces the default transition when the form closes.
        this.finish();
        leadList.clear();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }
}
