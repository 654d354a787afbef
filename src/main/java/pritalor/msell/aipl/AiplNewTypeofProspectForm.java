/*
 * Runs a prospect form screen: it fills dropdowns from the local database, checks a typed mobile
 * number against the server, and can prefill the form from a matching record. It then validates
 * every field and uploads them with a shrunk visiting-card photo as one multipart request.
 * initData wires the views and listeners and loads the dropdown lists. A 10-digit number calls
 * checkMobileNoExistOrNot, and a match opens showWarningDialog, whose Proceed button copies server
 * data in, locks fields and narrows the dropdowns. The camera result sets oneImage, and submit
 * runs validateAndSubmitData, which on HTTP 200 opens MeetingAndOrderBooking. The spinner
 * listeners and the parallel id/name lists share state through fields that the submit step reads
 * last.
 */
package pritalor.msell.aipl;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity whose fields are the shared state between listeners, the lookup callback, the camera
 * result and the submit step; most are written by callbacks and read only when the form is
 * submitted.
 */
public class AiplNewTypeofProspectForm extends AppCompatActivity {

    /**
     * Set to this activity in initData and used as the Context for dialogs, toasts, preferences
     * and intents throughout.
     */
    Context context;
    /**
     * Form inputs read and trimmed at submit time; after Proceed on the duplicate dialog, all but
     * the state, alternate mobile and remark fields are disabled.
     */
    EditText etCompanyName, etAddress, etCityName, etStateName, etContactPersonName, etDesignation, etMobileNo
            , etAlterNateMobileNo, etEmail, etRemark;
    TextView mobileNo_tv, follow_up_header_tv, follow_up_remark_tv, order_status1;
    /**
     * Shared with the date picker: each picked date is written back here, so reopening the picker
     * starts on the last chosen day instead of today.
     */
    Calendar calendar;
    /**
     * Created once in initData; each submit attempt overwrites its "response" key with a fresh
     * header object before serialising.
     */
    JSONObject parent_jsonObject;
    /**
     * Snapshot of the inputs, refilled at the start of every validateAndSubmitData call and then
     * used for both checks and payload.
     */
    String companyName, address, city, state, contactPersonName, designation, mobileNo, alternateMobileNo, emailId, remark, followUpDate, followUpRemark;
    ImageButton visitingCardImage;
    /**
     * Formats the picked follow-up date as a four-digit year, two-digit month and two-digit day
     * joined by hyphens, which is the text stored in et_date and sent as follow_up_date.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Raw path returned by the camera activity; oneImage is copied from it only when the file
     * exists.
     */
    String image;
    DataBaseManipulate db;
    Spinner source_of_lead_spinner, industry_type_spinner, type_of_business_spinner, customer_feedback_spinner;
    /**
     * Each id list runs parallel to its name list: position i in a spinner selects entry i of
     * both, so the two lists must have the same length and order.
     */
    List<String> sourceOfLeadIdList, sourceOfLeadNameList, typeOfIndustryIdList, typeOfIndustryNameList, TypeOfBusinessIdList, typeOfBusinessNameList;
    /**
     * Set only by the spinner listeners, so they stay null until a spinner reports a selection;
     * submit treats an id of "0" as nothing selected.
     */
    String sourceOfLeadId, sourceOfLeadName, typeOfIndustryId, typeOfIndustryName, typeOfBusinessId, typeOfBusinessName;
    EditText et_date, et_remark;
    Button submit_btn;
    /**
     * Empty for a new prospect; set from the server record's "id" when the duplicate dialog is
     * built and sent as existing_company_id.
     */
    String existingCompanyId = "";
    /**
     * Read from the launching intent's "typeCustomerId" extra; stays null if the extra is absent.
     */
    String typeCustomerId;

    /**
     * Feedback names shown in the feedback spinner, in the same order as the ids in
     * customerFeedbackListId.
     */
    public ArrayList<String> customerFeedbackList = new ArrayList<>();
    /**
     * Holds only the customer_id of each feedback row, wrapped in LocationMod so position i
     * matches customerFeedbackList position i.
     */
    ArrayList<LocationMod> customerFeedbackListId = new ArrayList<>();
    RadioGroup radio_group1;

    /**
     * oneImage is the path of the captured card image and stays empty until a valid camera result
     * arrives. buttonClickStatus is "0" until Proceed is tapped, then "1", which stops any further
     * number lookups.
     */
    String oneImage = "", buttonClickStatus = "0";
    /**
     * customerFeedBackIdData and customerFeedBackName come from the feedback spinner; orderStatus
     * is "" until a radio button is chosen, then "1" for Yes or "0" for No.
     */
    String customerFeedBackIdData = "", customerFeedBackName = "", orderStatus = "";

    /**
     * Inflates the layout and hands all wiring to initData, which must run after setContentView
     * because every findViewById depends on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aipl_new_typeof_prospet_form);
        initData();
    }

    /**
     * Binds views, registers every listener and then loads the spinner data. Listeners are
     * attached before the adapters so that each spinner's first reported position reaches code
     * that copies the matching id and name into fields.
     */
    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        calendar = Calendar.getInstance();

        parent_jsonObject = new JSONObject();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Prospect Form");
        setSupportActionBar(toolbar);

        etCompanyName = findViewById(R.id.etCompanyName);
        etAddress = findViewById(R.id.etAddress);
        etCityName = findViewById(R.id.etCityName);
        etStateName = findViewById(R.id.etStateName);
        etContactPersonName = findViewById(R.id.etContactPersonName);
        etDesignation = findViewById(R.id.etDesignation);
        etMobileNo = findViewById(R.id.etMobileNo);
        mobileNo_tv = findViewById(R.id.mobileNo_tv);
        follow_up_header_tv = findViewById(R.id.follow_up_date_header_tv);
        follow_up_remark_tv = findViewById(R.id.follow_up_remark_tv);
        etAlterNateMobileNo = findViewById(R.id.etAlterNateMobileNo);
        etEmail = findViewById(R.id.etEmail);
        etRemark = findViewById(R.id.etRemark);
        et_date = findViewById(R.id.et_date);
        order_status1 = findViewById(R.id.order_status1);
        radio_group1 = findViewById(R.id.radio_group1);
        et_remark = findViewById(R.id.et_remark);
        source_of_lead_spinner = findViewById(R.id.source_of_lead_spinner);
        industry_type_spinner = findViewById(R.id.industry_type_spinner);
        type_of_business_spinner = findViewById(R.id.type_of_business_spinner);
        visitingCardImage = findViewById(R.id.visitingCardImage);
        customer_feedback_spinner = findViewById(R.id.customer_feedback_spinner);
        submit_btn = findViewById(R.id.submit_btn);

        Constants.getPrefrence(context, "cityId");

        // Opens the image capture screen with request code 100; onActivityResult only accepts
        // results carrying that same code.
        visitingCardImage.setOnClickListener(v -> {
            Intent intent = new Intent(context, RetailerImageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 100);
        });

        // Maps the chosen position to its id through the parallel LocationMod list. Parsing and
        // re-stringifying the id normalises it, e.g. "07" becomes "7"; a non-numeric id would
        // throw here. Choosing "Pending For Follow Up" (any case) reveals the follow-up date and
        // remark inputs, and any other choice hides them.
        customer_feedback_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                customerFeedBackIdData = String.valueOf(Integer.parseInt(customerFeedbackListId.get(i).getId()));
                customerFeedBackName = customer_feedback_spinner.getSelectedItem().toString();
                if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up")) {
                    follow_up_header_tv.setVisibility(View.VISIBLE);
                    et_date.setVisibility(View.VISIBLE);

                    follow_up_remark_tv.setVisibility(View.VISIBLE);
                    et_remark.setVisibility(View.VISIBLE);
                } else {
                    follow_up_header_tv.setVisibility(View.GONE);
                    et_date.setVisibility(View.GONE);
                    // Hidden follow-up inputs are cleared so that a date or remark typed under a
                    // previous feedback choice is neither validated nor sent.
                    et_date.setText("");

                    follow_up_remark_tv.setVisibility(View.GONE);
                    et_remark.setVisibility(View.GONE);
                    et_remark.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Copies the id and name at the same index from the two source-of-lead lists; these lists
        // are replaced after Proceed, and the listener always reads whichever lists are current.
        source_of_lead_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                sourceOfLeadId = sourceOfLeadIdList.get(i);
                sourceOfLeadName = sourceOfLeadNameList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Rebuilds both feedback lists from the database cursor, adding each row's name and id
        // together so their positions stay aligned. A null or empty cursor leaves the spinner
        // empty, and submit then stops at "Please Select Result" because the feedback id stays "".
        try {
            customerFeedbackList.clear();
            customerFeedbackListId.clear();
            Cursor cursor = db.getCustomerFeedback();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String customerId = cursor.getString(cursor.getColumnIndex("customer_id"));
                        String s_name = cursor.getString(cursor.getColumnIndex("name"));
                        customerFeedbackList.add(s_name);

                        LocationMod localMod = new LocationMod();
                        localMod.setId(customerId);
                        customerFeedbackListId.add(localMod);
                    }
                }
            }

            // The adapter wraps customerFeedbackList, whose entries map to ids by position through
            // customerFeedbackListId.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, customerFeedbackList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            customer_feedback_spinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same pattern as the source-of-lead listener, reading the industry id and name lists at
        // one index.
        industry_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                typeOfIndustryId = typeOfIndustryIdList.get(i);
                typeOfIndustryName = typeOfIndustryNameList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Same pattern for type of business, reading TypeOfBusinessIdList and
        // typeOfBusinessNameList at one index.
        type_of_business_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                typeOfBusinessId = TypeOfBusinessIdList.get(i);
                typeOfBusinessName = typeOfBusinessNameList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        try {
            // Loads the three unfiltered id/name list pairs; setSpinnerData already catches each
            // block's failure, so this outer catch covers anything thrown outside those blocks.
            setSpinnerData();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIntent() != null) {
            // May be null when the extra is missing; the value is only used in the submit payload.
            typeCustomerId = getIntent().getStringExtra("typeCustomerId");
        }

        submit_btn.setOnClickListener(v -> validateAndSubmitData());

        et_date.setOnClickListener(v -> datePickerMethod());

        // Watches the mobile number as it is typed; only afterTextChanged does any work.
        etMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobileNO = editable.toString();

                // An empty field is ignored, which also ends the re-entry that follows
                // etMobileNo.setText("") below.
                if (!mobileNO.equals("")) {
                    // Mobile numbers must start with 6, 7, 8 or 9
                    if (!mobileNO.startsWith("9") && !mobileNO.startsWith("8") && !mobileNO.startsWith("7") && !mobileNO.startsWith("6")) {
                        Constants.customToast(context, "Please enter a valid mobile number", 1);
                        // Clearing the text fires this watcher again with an empty string, which
                        // the empty check above stops.
                        etMobileNo.setText("");
                    }
                    // The server lookup runs only when exactly 10 characters are present and
                    // Proceed has not been used. This matters because Proceed writes the server's
                    // number back into this field, and without the "0" check that write would
                    // start another lookup.
                    if (mobileNO.length() == 10) {
                        if (buttonClickStatus.equalsIgnoreCase("0")) {
                            checkMobileNoExistOrNot(mobileNO);
                        }
                    }
                }
            }
        });

        // Turns the checked radio button's label into orderStatus; labels other than "Yes" and
        // "No" leave it unchanged.
        radio_group1.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(checkedId);
            if (radioButton.getText().equals("Yes")) {
                orderStatus = "1";
            } else if (radioButton.getText().equals("No")) {
                orderStatus = "0";
            }
        });
    }

    /**
     * Asks the server whether the number is already on record for this user's company, under a
     * progress dialog that cannot be cancelled. HTTP 200 with status "1" opens the duplicate
     * dialog. Any other status on a 200 just dismisses the progress. A non-200 code shows "No Data
     * Found", and a network failure shows an internet message. Each path dismisses the progress
     * dialog.
     */
    private void checkMobileNoExistOrNot(String mobileNo) {
        final ProgressDialog progressDailog = new ProgressDialog(context);
        progressDailog.setMessage("Check Mobile No");
        progressDailog.setCancelable(false);
        progressDailog.show();
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = Constants.getPrefrence(context, "Login_company_id");

        // The server base URL is read from the local database each time instead of being fixed in
        // code.
        Retrofit retrofit = ApiClient.getBaseClient(db.getBaseUrl());
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        // The first argument is the action name the server dispatches on; user and company ids
        // come from saved preferences.
        Call<JsonObject> call = apiService.checkMobileNoExistOrNot("checkAiplNumberOnCompany", userId, companyId, mobileNo);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        progressDailog.dismiss();
                        JsonObject jsonObject = response.body();
                        String status = null;
                        // A null body leaves status null, so the dialog is skipped. A body without
                        // a "status" key makes Gson's get return null, and the resulting exception
                        // is caught below with a "Something Went Wrong" message.
                        if (jsonObject != null)
                            status = jsonObject.get("status").getAsString();
                        if (status != null && status.equalsIgnoreCase("1")) {
                            String message = jsonObject.get("message").getAsString();
                            JsonObject dataObject = jsonObject.getAsJsonObject("data");
                            // Only the "data" object is passed on; the dialog reads every record
                            // field from it by key.
                            showWarningDialog(message, dataObject);
                        }
                    } else {
                        progressDailog.dismiss();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } catch (Exception e) {
                    progressDailog.dismiss();
                    e.printStackTrace();
                    Constants.customToast(context, "Something Went Wrong", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Cancels the call, logs, dismisses the progress and tells the user to check the
                // connection.
                call.cancel();
                t.printStackTrace();
                progressDailog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Builds a full-width, centred, non-cancellable dialog that shows the server's message and a
     * summary of the matching record. Its button, labelled Proceed, loads that record into the
     * form, locks the identity fields and narrows the three spinners to the record's values.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showWarningDialog(String messageText, JsonObject dataObject) {
        Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show; requireNonNull fails
        // fast if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        // Copies the current window attributes first so that only width, height and gravity
        // change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView imageIcon = dialog.findViewById(R.id.imageIcon);
        TextView textTitle = dialog.findViewById(R.id.textTitle);
        TextView textMessage = dialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = dialog.findViewById(R.id.buttonYes);

        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.mobile));
        textTitle.setText(messageText);

        String visitor_name, visitDate, visitTime, company_name;

        // A JSON null in the record becomes an empty string so the summary text never shows the
        // word null.
        visitor_name = dataObject.get("user_name").isJsonNull() ? "" : dataObject.get("user_name").getAsString();
        visitDate = dataObject.get("cur_date").isJsonNull() ? "" : dataObject.get("cur_date").getAsString();
        visitTime = dataObject.get("cur_time").isJsonNull() ? "" : dataObject.get("cur_time").getAsString();
        company_name = dataObject.get("company_name").isJsonNull() ? "" : dataObject.get("company_name").getAsString();
        // The record id is kept as soon as the dialog is built, and it is later sent as
        // existing_company_id with the submitted form.
        existingCompanyId = dataObject.get("id").isJsonNull() ? "" : dataObject.get("id").getAsString();

        // Four lines of summary, e.g. the company name, the visiting user, and the date and time
        // of the earlier visit.
        textMessage.setText("Company Name: " + company_name + "\nVisited By: " + visitor_name + "\nVisit Date: " + visitDate + "\nVisit Time: " + visitTime);

        buttonYes.setText("Proceed");
        buttonYes.setOnClickListener(v -> {
            dialog.dismiss();
            // Set before the fields are filled, so writing the server's number into etMobileNo
            // below does not start another lookup.
            buttonClickStatus = "1";
            etCompanyName.setText(dataObject.get("company_name").isJsonNull() ? "" : dataObject.get("company_name").getAsString());
            etAddress.setText(dataObject.get("company_address").isJsonNull() ? "" : dataObject.get("company_address").getAsString());
            etCityName.setText(dataObject.get("company_city").isJsonNull() ? "" : dataObject.get("company_city").getAsString());
            etStateName.setText(dataObject.get("company_state").isJsonNull() ? "" : dataObject.get("company_state").getAsString());
            etContactPersonName.setText(dataObject.get("company_contact_person_name").isJsonNull() ? "" : dataObject.get("company_contact_person_name").getAsString());
            etDesignation.setText(dataObject.get("contact_person_designation").isJsonNull() ? "" : dataObject.get("contact_person_designation").getAsString());
            etMobileNo.setText(dataObject.get("phone_number").isJsonNull() ? "" : dataObject.get("phone_number").getAsString());
            etAlterNateMobileNo.setText(dataObject.get("alternate_mobile_no").isJsonNull() ? "" : dataObject.get("alternate_mobile_no").getAsString());
            etEmail.setText(dataObject.get("email").isJsonNull() ? "" : dataObject.get("email").getAsString());
            etRemark.setText(dataObject.get("remark").isJsonNull() ? "" : dataObject.get("remark").getAsString());
            // The server's follow-up date fills et_date even if the feedback spinner currently
            // hides it; choosing a non-follow-up feedback later clears it again.
            et_date.setText(dataObject.get("follow_up_date").isJsonNull() ? "" : dataObject.get("follow_up_date").getAsString());

            // These locals shadow the fields of the same names and hold the record's
            // type_of_business_id, type_of_industry_id and lead_type values, which are used as
            // keys to filter the database lists.
            String typeOfBusinessName = dataObject.get("type_of_business_id").isJsonNull() ? "" : dataObject.get("type_of_business_id").getAsString();
            String typeOfIndustryName = dataObject.get("type_of_industry_id").isJsonNull() ? "" : dataObject.get("type_of_industry_id").getAsString();
            String sourceOfLeadName = dataObject.get("lead_type").isJsonNull() ? "" : dataObject.get("lead_type").getAsString();

            // Identity fields are disabled so the existing record's details go back unchanged;
            // state, alternate mobile, remark and follow-up inputs stay editable.
            etCompanyName.setEnabled(false);
            etAddress.setEnabled(false);
            etCityName.setEnabled(false);
            etContactPersonName.setEnabled(false);
            etDesignation.setEnabled(false);
            etMobileNo.setEnabled(false);
            etEmail.setEnabled(false);

            // Replaces both business lists with the ones filtered by the record's key and sets a
            // new adapter. From then on the listener indexes the filtered lists, so the chosen id
            // always matches the shown name.
            try {
                typeOfBusinessNameList = db.getTypeOfBusinessNameDataOnId(typeOfBusinessName);
                TypeOfBusinessIdList = db.getTypeOfBusinessIdDataOnId(typeOfBusinessName);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeOfBusinessNameList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                type_of_business_spinner.setAdapter(dataAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same replacement for the industry lists, filtered by the record's industry key.
            try {
                typeOfIndustryNameList = db.getTypeOfIndustryNameDataOnId(typeOfIndustryName);
                typeOfIndustryIdList = db.getTypeOfIndsutryIdDataOnId(typeOfIndustryName);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeOfIndustryNameList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                industry_type_spinner.setAdapter(dataAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same replacement for the source-of-lead lists, filtered by the record's lead_type;
            // only this block shows an error message when it fails.
            try {
                sourceOfLeadIdList = db.getSourceOfLeadIdDataOnId(sourceOfLeadName);
                sourceOfLeadNameList = db.getSourceOfLeadNameDataOnId(sourceOfLeadName);

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sourceOfLeadNameList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                source_of_lead_spinner.setAdapter(dataAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                Constants.customToast(context, "Error in Setting Source Of Lead Spinner Data", 1);
            }

        });

        dialog.show();
    }

    /**
     * Loads the unfiltered id and name lists for source of lead, type of business and industry,
     * and binds each name list to its spinner. Each pair sits in its own try, so a failure in one
     * shows its own message and the other two still load.
     */
    private void setSpinnerData() {
        try {
            sourceOfLeadIdList = db.getSourceOfLeadIdData();
            sourceOfLeadNameList = db.getSourceOfLeadNameData();

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sourceOfLeadNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            source_of_lead_spinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(context, "Error in Setting Source Of Lead Spinner Data", 1);
        }
        try {
            // The id list and the name list come from separate database calls, and the spinner
            // listener pairs them by position, so both calls must return rows in the same count
            // and order.
            TypeOfBusinessIdList = db.getAiplTypeOfBusinessIdData();
            typeOfBusinessNameList = db.getTypeOfBusinessNameData();
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeOfBusinessNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type_of_business_spinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(context, "Error in Setting Type Of Business Data", 1);
        }
        try {
            typeOfIndustryIdList = db.getTypeOfIndsutryIdData();
            typeOfIndustryNameList = db.getTypeOfIndustryNameData();
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeOfIndustryNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            industry_type_spinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(context, "Error in Setting Type Of Industry Spinner Data", 1);
        }
    }

    /**
     * Opens a date picker on the date held in calendar; a pick updates calendar and writes the
     * formatted date into et_date.
     */
    private void datePickerMethod() {
        // DatePicker months and Calendar.MONTH are both zero-based, so the month is stored without
        // any offset.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogSlideAnim, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String dateString = sdf.format(calendar.getTime());
            et_date.setText(dateString);

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is now minus one second, so today stays selectable while every earlier day
        // is disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Reads and trims every input, then checks them in a fixed order: company, address, city,
     * state, contact person, designation, mobile, email, the three dropdowns, image, feedback,
     * follow-up and order status. The first failure shows its message and stops; only when every
     * check passes is the payload built and uploaded.
     */
    private void validateAndSubmitData() {
        companyName = etCompanyName.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        city = etCityName.getText().toString().trim();
        state = etStateName.getText().toString().trim();
        contactPersonName = etContactPersonName.getText().toString().trim();
        designation = etDesignation.getText().toString().trim();
        mobileNo = etMobileNo.getText().toString().trim();
        alternateMobileNo = etAlterNateMobileNo.getText().toString().trim();
        emailId = etEmail.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        followUpDate = et_date.getText().toString().trim();
        followUpRemark = et_remark.getText().toString().trim();

        // Created before validation starts; its coordinates are read only once every check has
        // passed.
        GPSTracker gpsTracker = new GPSTracker(context);

        if (!companyName.isEmpty() && !companyName.equalsIgnoreCase("")) {
            if (!address.isEmpty() && !address.equalsIgnoreCase("")) {
                if (!city.isEmpty() && !city.equalsIgnoreCase("")) {
                    if (!state.isEmpty() && !state.equalsIgnoreCase("")) {
                        if (!contactPersonName.isEmpty() && !contactPersonName.equalsIgnoreCase("")) {
                            if (!designation.isEmpty() && !designation.equalsIgnoreCase("")) {
                                if (!mobileNo.isEmpty() && !mobileNo.equalsIgnoreCase("")) {
                                    // Only the length is checked at this point, e.g. 9 characters
                                    // shows the message and 11 cannot reach here only if input
                                    // limits prevent it; the leading-digit rule is enforced by the
                                    // text watcher.
                                    if (mobileNo.length() != 10) {
                                        Toast.makeText(context, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // An empty email fails the pattern too, so the email is
                                        // effectively required.
                                        if (isEmailValid(emailId) && emailId.length() > 0) {
                                            // An id of "0" is treated the same as no choice, so a
                                            // placeholder row with id "0" in the list makes the
                                            // user pick a real entry.
                                            if (!sourceOfLeadId.isEmpty() && !sourceOfLeadId.equalsIgnoreCase("0")) {

                                                if (!typeOfBusinessId.isEmpty() && !typeOfBusinessId.equalsIgnoreCase("0")) {

                                                    if (!typeOfIndustryId.isEmpty() && !typeOfIndustryId.equalsIgnoreCase("0")) {

                                                        // The visiting card image is mandatory; oneImage is
                                                        // set only by onActivityResult when the captured
                                                        // file exists.
                                                        if (!oneImage.isEmpty() && !oneImage.equalsIgnoreCase("")) {

                                                            // A feedback id of "0" or "" counts as unselected
                                                            // and shows "Please Select Result".
                                                            if (!customerFeedBackIdData.isEmpty() && !customerFeedBackIdData.equalsIgnoreCase("0")) {

                                                                // A follow-up date and then a follow-up remark are
                                                                // required only when the feedback is "Pending For
                                                                // Follow Up" (any case); for other feedback both are
                                                                // blank because the listener cleared them.
                                                                if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up") && (followUpDate.isEmpty() || followUpDate.equalsIgnoreCase("")))
                                                                {
                                                                    Constants.customToast(context, "Please Select Follow Up Date", 1);
                                                                }
                                                                else if (customerFeedBackName.equalsIgnoreCase("Pending For Follow Up") && (followUpRemark.isEmpty() || followUpRemark.equalsIgnoreCase("")))
                                                                {
                                                                    Constants.customToast(context, "Please Select Follow Up Remark", 1);
                                                                }
                                                                else
                                                                {
                                                                    // Order status must be chosen on the radio group;
                                                                    // its value is "1" or "0" by then.
                                                                    if (!orderStatus.equals("") && !orderStatus.isEmpty()) {
                                                                        String userId = Constants.getPrefrence(context, "User_id");
                                                                        String battery = Constants.getBatteryPercentage(context) + "";
                                                                        String mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(context);

                                                                        if (mcc_mnc.equalsIgnoreCase("false")) {
                                                                            System.out.println("no sim card");
                                                                        }

                                                                        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
                                                                        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                                                        String gps_status;
                                                                        // If GPS is off, this shows a prompt that does not
                                                                        // block. Submission goes on with the reading taken
                                                                        // above, and the prompt's No button closes the
                                                                        // screen.
                                                                        gpsEnabledCheck();
                                                                        if (!enabled) {
                                                                            gps_status = "1";
                                                                        } else {
                                                                            gps_status = "0";
                                                                        }

                                                                        // The coordinates are turned into strings for the
                                                                        // payload, then parsed back to doubles to look up a
                                                                        // readable address.
                                                                        String latitude = String.valueOf(gpsTracker.getLatitude());
                                                                        String longitude = String.valueOf(gpsTracker.getLongitude());

                                                                        String location = Constants.getGeoLocationAddress(context, Double.parseDouble(latitude), Double.parseDouble(longitude));
                                                                        String cur_date = Validation.getDate();
                                                                        String cur_time = Validation.getTime();

                                                                        try {
                                                                            JSONObject header_JsonObject = new JSONObject();
                                                                            // The order id joins the value from
                                                                            // Validation.orderId() with the user id.
                                                                            header_JsonObject.put("order_id", Validation.orderId() + userId);
                                                                            header_JsonObject.put("latitude", latitude);
                                                                            header_JsonObject.put("longitude", longitude);
                                                                            header_JsonObject.put("location", location);
                                                                            header_JsonObject.put("battery_status", battery);
                                                                            header_JsonObject.put("gps_status", gps_status);
                                                                            header_JsonObject.put("mcc_mncc", mcc_mnc);
                                                                            header_JsonObject.put("cur_date", cur_date);
                                                                            header_JsonObject.put("cur_time", cur_time);

                                                                            header_JsonObject.put("user_id", userId);
                                                                            header_JsonObject.put("company_name", companyName);
                                                                            header_JsonObject.put("address", address);
                                                                            header_JsonObject.put("city", city);
                                                                            header_JsonObject.put("state", state);
                                                                            header_JsonObject.put("contactPersonName", contactPersonName);
                                                                            header_JsonObject.put("designation", designation);
                                                                            header_JsonObject.put("phoneNumber", mobileNo);
                                                                            header_JsonObject.put("emailId", emailId);
                                                                            header_JsonObject.put("remark", remark);
                                                                            // org.json's put with a null value removes the key,
                                                                            // so a missing typeCustomerId extra leaves
                                                                            // customer_type_id out of the payload instead of
                                                                            // sending null.
                                                                            header_JsonObject.put("customer_type_id", typeCustomerId);
                                                                            header_JsonObject.put("city_id", Constants.getPrefrence(context, "cityId"));
                                                                            header_JsonObject.put("stateId", Constants.getPrefrence(context, "state_id"));
                                                                            header_JsonObject.put("company_id", Constants.getPrefrence(context, "Login_company_id"));
                                                                            header_JsonObject.put("alterNateMobileNo", alternateMobileNo);
                                                                            header_JsonObject.put("leadType", sourceOfLeadId);
                                                                            header_JsonObject.put("type_of_business_id", typeOfBusinessId);
                                                                            header_JsonObject.put("type_of_industry_id", typeOfIndustryId);
                                                                            header_JsonObject.put("follow_up_date", followUpDate);
                                                                            header_JsonObject.put("follow_up_remark", followUpRemark);
                                                                            header_JsonObject.put("existing_company_id", existingCompanyId);
                                                                            header_JsonObject.put("customer_feedback_id", customerFeedBackIdData);
                                                                            header_JsonObject.put("order_status", orderStatus);

                                                                            // The whole form goes under a single "response" key
                                                                            // of the parent object, replacing whatever an
                                                                            // earlier attempt stored there.
                                                                            parent_jsonObject.put("response", header_JsonObject);
                                                                            String response = parent_jsonObject.toString().replace("null", " ").replace("'", "");
                                                                            // The serialised JSON is sent as the text body of
                                                                            // one multipart part.
                                                                            RequestBody request = RequestBody.create(MediaType.parse("multipart/form-data"), response);

                                                                            // Stays null if reading, scaling or writing the
                                                                            // image throws, and the request is still sent with
                                                                            // that null part.
                                                                            MultipartBody.Part part = null;
                                                                            File atachedImage = new File(oneImage);
                                                                            try {
                                                                                // Downscale and recompress the visiting card image in place before upload
                                                                                File convertedImage = new File(atachedImage.getAbsolutePath());
                                                                                Bitmap bmRotated;
                                                                                Bitmap bmSample = BitmapFactory.decodeFile(convertedImage.getPath());
                                                                                // Scales to exactly 768 by 1024 whatever the source
                                                                                // shape, e.g. a 3000 by 4000 photo keeps its
                                                                                // proportions but a 4000 by 3000 one is squeezed. If
                                                                                // decoding returns null, this call throws and the
                                                                                // catch below leaves part null.
                                                                                bmRotated = Bitmap.createScaledBitmap(bmSample, 768, 1024, false);

                                                                                // The JPEG at quality 30 overwrites the captured
                                                                                // file itself, and try-with-resources closes the
                                                                                // stream before the file is attached to the part
                                                                                // below.
                                                                                try (FileOutputStream imageOut = new FileOutputStream(convertedImage)) {
                                                                                    bmRotated.compress(Bitmap.CompressFormat.JPEG, 30, imageOut);
                                                                                }
                                                                                // The file is attached under the form name
                                                                                // "image_source", keeping its own file name.
                                                                                part = MultipartBody.Part.createFormData("image_source", convertedImage.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), convertedImage));
                                                                                RequestBody.create(MediaType.parse("multipart/form-data"), oneImage);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                            Retrofit retrofit = ApiClient.getBaseClient(db.getBaseUrl());
                                                                            ApiInterface apiService = retrofit.create(ApiInterface.class);

                                                                            // Sends the action name, the JSON part and the image
                                                                            // part in one call.
                                                                            Call<JsonObject> call = apiService.submitProspectForm("meeting_prospect_working_master_submit", request, part);
                                                                            call.enqueue(new Callback<JsonObject>() {
                                                                                @Override
                                                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                                                                    try {
                                                                                        // Only the HTTP status is checked, and the body is
                                                                                        // ignored; a 200 shows success and opens
                                                                                        // MeetingAndOrderBooking on top without finishing
                                                                                        // this screen.
                                                                                        if (response.code() == 200) {
                                                                                            Constants.customToast(context, "Submit Successfully", 1);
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
                                                                                    // Cancels the call, logs the error and asks the user
                                                                                    // to check the connection; the form keeps its input
                                                                                    // for another try.
                                                                                    call.cancel();
                                                                                    t.printStackTrace();
                                                                                    Constants.customToast(context, "Please Check Your Internet", 1);
                                                                                }
                                                                            });

                                                                        } catch (Exception e) {
                                                                            // Catches failures while building the payload, such
                                                                            // as a JSONException from put, and logs them without
                                                                            // telling the user.
                                                                            e.printStackTrace();
                                                                        }

                                                                    } else {
                                                                        Constants.customToast(context, "Please Select Order Status First", 1);
                                                                    }
                                                                }
                                                            } else {
                                                                Constants.customToast(context, "Please Select Result", 1);
                                                            }
                                                        } else {
                                                            Constants.customToast(context, "Please Capture Visiting Card Image First", 1);
                                                        }
                                                    } else {
                                                        Constants.customToast(context, "Please Select Type of Industry", 1);
                                                    }
                                                } else {
                                                    Constants.customToast(context, "Please Select Type Of Business", 1);
                                                }
                                            } else {
                                                Constants.customToast(context, "Please Select Source Of Lead", 1);
                                            }
                                        } else {
                                            Constants.customToast(context, "Please Enter Valid Email Id", 1);
                                        }
                                    }
                                } else {
                                    Constants.customToast(context, "Please Enter Mobile No First", 1);
                                }
                            } else {
                                Constants.customToast(context, "Please Enter Designation First", 1);
                            }
                        } else {
                            Constants.customToast(context, "Please Enter Contact No First", 1);
                        }
                    } else {
                        Constants.customToast(context, "Please Enter State Name First", 1);
                    }
                } else {
                    Constants.customToast(context, "Please Enter City Name First", 1);
                }
            } else {
                Constants.customToast(context, "Please Enter Address first", 1);
            }
        } else {
            Constants.customToast(context, "Please Enter Company Name First", 1);
        }
    }

    /**
     * super finishes this activity, and a new MeetingAndOrderBooking is then started so back
     * always lands there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(context, MeetingAndOrderBooking.class));
    }

    /**
     * The toolbar's up arrow takes the same path as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows the enable-GPS prompt only when the GPS provider is off.
     */
    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Yes opens the system location settings. No cancels the prompt and finishes this activity, so
     * the form is lost, though a submit already queued still completes.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Accepts only request code 100 with RESULT_OK and reads the image path from the
     * "Retailer_Image" extra. The preview and oneImage are updated only when that file exists, so
     * a missing file leaves any earlier image in place. A null intent or extras throws and is
     * caught below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                image = data.getExtras().getString("Retailer_Image");
                Log.d("IMageCapture", image);
                File imgFile = new File(image);

                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    visitingCardImage.setImageBitmap(myBitmap);
                    // This path is what submit checks for and later shrinks and overwrites before
                    // upload.
                    oneImage = imgFile.toString();
                    Log.d("OneImage", oneImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
