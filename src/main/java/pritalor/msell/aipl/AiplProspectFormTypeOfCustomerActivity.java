/*
 * Lets the user pick a customer type from types stored in the local database, then sends them to
 * the matching prospect form. The type names fill the spinner, and a parallel id list is filled in
 * the same loop, so a spinner position indexes both lists. Choosing "EXISTING" hides the picker
 * and asynchronously fetches existing companies for the saved city. Those companies are then
 * forwarded as raw JSON, along with their ids, to AiplProspectFormActivity. Choosing "NEW" opens
 * AiplNewTypeofProspectForm with the type id, and any other name keeps the picker on screen.
 */
package pritalor.msell.aipl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AiplProspectFormTypeOfCustomerActivity extends AppCompatActivity {
    DataBaseManipulate db;
    /**
     * Filled in getExistingSpinnerData from the server's "existing" array: company names, their
     * ids wrapped in LocationMod, and the plain id strings that are handed to the next screen.
     */
    ArrayList<LocationMod> existingUserListId = new ArrayList<>();
    public ArrayList<String> existingUserList = new ArrayList<>(), existingUserListId1 = new ArrayList<>();
    TextView customer_type_tv;
    Spinner customer_type_spinner;
    /**
     * Parallel to customTypeNameList: entry i holds the id for the spinner's i-th name.
     */
    ArrayList<LocationMod> customerTypeIdList = new ArrayList<>();
    public ArrayList<String> customTypeNameList = new ArrayList<>();
    Context context;
    ArrayList<PropspectFormAipHistoryModel> arrayList;
    /**
     * Both are set on each spinner selection; the id is forwarded to the new-customer form and the
     * name to the existing-customer form.
     */
    String typeCustomerId = "";
    String typeOfCustomerName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aipl_prospect_form_type_of_customer);

        initData();
    }

    private void initData() {
        context = AiplProspectFormTypeOfCustomerActivity.this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        customer_type_tv = findViewById(R.id.customer_type_tv);
        customer_type_spinner = findViewById(R.id.customer_type_spinner);
        arrayList = new ArrayList<>();

        toolbar.setTitle("Type Of Customer");

        setSupportActionBar(toolbar);
        // The spinner is filled before its listener is attached; Android still reports an initial
        // selection of position 0 once the spinner lays out, so the first stored type's branch can
        // run without a tap.
        getSpinnerDataAndSet();

        customer_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Passing the id through Integer.parseInt normalises it, for example "07" becomes
                // "7"; a non-numeric id throws here, outside the try block below.
                typeCustomerId = String.valueOf(Integer.parseInt(customerTypeIdList.get(position).getId()));
                typeOfCustomerName = customer_type_spinner.getSelectedItem().toString();
                // The branch depends on the stored display name, compared case-insensitively, not
                // on the id.
                if (typeOfCustomerName.equalsIgnoreCase("EXISTING")) {
                    customer_type_tv.setVisibility(View.GONE);
                    customer_type_spinner.setVisibility(View.GONE);
                    // The city comes from saved preferences, so the existing-company list covers
                    // only that city.
                    String cityId = Constants.getPrefrence(context, "cityId");

                    try {
                        // Status "1" tells the response handler to go on and build the existing
                        // list and open the form; an empty search name is passed through to the
                        // request.
                        getExistingUserList(cityId, "1", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (typeOfCustomerName.equalsIgnoreCase("NEW")) {
                    customer_type_spinner.setVisibility(View.GONE);
                    customer_type_tv.setVisibility(View.GONE);
                    startActivity(new Intent(context, AiplNewTypeofProspectForm.class)
                            .putExtra("typeCustomerId", typeCustomerId));
                } else {
                    // Any type other than EXISTING or NEW keeps both controls visible so the user
                    // can choose again.
                    customer_type_spinner.setVisibility(View.VISIBLE);
                    customer_type_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void getSpinnerDataAndSet() {
        try {
            // Both lists are cleared together so that a repeated load neither duplicates entries
            // nor misaligns names with ids.
            customerTypeIdList.clear();
            customTypeNameList.clear();
            Cursor cr = db.getCustomerType();
            // A null or empty cursor leaves both lists empty, and the spinner gets an empty
            // adapter.
            if (cr != null && cr.getCount() > 0) {
                while (cr.moveToNext()) {
                    // If a column is missing, getColumnIndex returns -1 and getString throws; the
                    // catch below then logs it and no adapter is attached.
                    String customerId = cr.getString(cr.getColumnIndex("customer_id"));
                    String customerName = cr.getString(cr.getColumnIndex("name"));


                    // The name and its id are appended in the same iteration, which keeps index i
                    // matched across both lists.
                    customTypeNameList.add(customerName);
                    LocationMod ma = new LocationMod();
                    ma.setId(customerId);
                    customerTypeIdList.add(ma);
                }
            }
            if (cr != null) {
                cr.close();
            }
            // Creating adapter for spinner
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, customTypeNameList);

            // Drop down layout style - list view with radio button
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            customer_type_spinner.setAdapter(arrayAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getExistingUserList(String cityId, String status, String searchName) {
        // The dialog is not cancellable; every branch of both callbacks dismisses it.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading Data");
        dialog.setCancelable(false);
        dialog.show();
        String server = db.getBaseUrl();
        String uuid2 = Constants.getPrefrence(context, "User_id");
        String companyId = db.getCompanyId();

        ApiInterface iInterface = ApiClient.getBaseClient(server).create(ApiInterface.class);
        // The call runs asynchronously through Retrofit, and both callbacks touch UI, so they rely
        // on Retrofit's Android delivery on the main thread.
        iInterface.getExistingUserList("meetingProspectingData", uuid2, cityId, "", searchName, companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only an HTTP 200 response is parsed; any other code shows "No Data Found".
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // A missing "response", "data" or "existing" key, or a null body, throws;
                        // the catch below reports "Something went wrong".
                        boolean responseStatus = object.get("response").getAsBoolean();
                        if (responseStatus) {
                            // Cleared first so a repeat fetch replaces earlier results instead of
                            // appending to them.
                            arrayList.clear();
                            JsonArray dataArray = object.get("data").getAsJsonArray();
                            JsonArray dataArray1 = object.get("existing").getAsJsonArray();

                            // Either array being non-empty is enough to continue; for example, an
                            // empty "data" with three "existing" entries skips the loop but still
                            // reaches getExistingSpinnerData.
                            if (dataArray.size() > 0 || dataArray1.size() > 0) {
                                for (int i = 0; i < dataArray.size(); i++) {

                                    // Each field that is JSON null becomes an empty string; a key
                                    // absent from the object makes get return null and throws
                                    // instead.
                                    String existing_company_id = dataArray.get(i).getAsJsonObject().get("existing_company_id").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("existing_company_id").getAsString();
                                    String company_id = dataArray.get(i).getAsJsonObject().get("company_id").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("company_id").getAsString();
                                    String company_name = dataArray.get(i).getAsJsonObject().get("company_name").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("company_name").getAsString();
                                    String company_address = dataArray.get(i).getAsJsonObject().get("company_address").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("company_address").getAsString();
                                    String company_city = dataArray.get(i).getAsJsonObject().get("company_city").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("company_city").getAsString();
                                    String company_state = dataArray.get(i).getAsJsonObject().get("company_state").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("company_state").getAsString();
                                    String company_contact_person = dataArray.get(i).getAsJsonObject().get("company_contact_person").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("company_contact_person").getAsString();
                                    String designation = dataArray.get(i).getAsJsonObject().get("designation").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("designation").getAsString();
                                    String ph_no = dataArray.get(i).getAsJsonObject().get("ph_no").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("ph_no").getAsString();
                                    String email_id = dataArray.get(i).getAsJsonObject().get("email_id").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("email_id").getAsString();
                                    String remarks = dataArray.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String follow_up_date = dataArray.get(i).getAsJsonObject().get("follow_up_date").isJsonNull() ? "" : dataArray.get(i).getAsJsonObject().get("follow_up_date").getAsString();

                                        PropspectFormAipHistoryModel model = new PropspectFormAipHistoryModel();
                                        model.setExistCompanyId(existing_company_id);
                                        model.setCompanyId(company_id);
                                        model.setCompany_name(company_name);
                                        model.setCompany_address(company_address);
                                        model.setCompany_city(company_city);
                                        model.setCompany_state(company_state);
                                        model.setCompany_contact_person(company_contact_person);
                                        model.setDesignation(designation);
                                        model.setPhone_no(ph_no);
                                        model.setEmailId(email_id);
                                        model.setFollowUpDate(follow_up_date);
                                        model.setRemark(remarks);
                                        arrayList.add(model);
                                }

                                // The dialog is dismissed before the next screen may be opened.
                                dialog.dismiss();
                                // Only status "1" goes on to open the form, and the sole caller in
                                // this activity always passes "1".
                                if (status.equalsIgnoreCase("1")) {
                                    getExistingSpinnerData(dataArray1,dataArray);
                                }
                            } else {
                                dialog.dismiss();
                                Constants.customToast(context, "No Data Found", 1);
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "No Data Found", 1);
                    }
                } catch (Exception e) {
                    // Parsing errors also dismiss the dialog, so the screen is never left blocked.
                    dialog.dismiss();
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on network or conversion failures; the call is cancelled and the user is
                // asked to check their connection.
                call.cancel();
                t.printStackTrace();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    private void getExistingSpinnerData(JsonArray existingArray, JsonArray userHierarchyArray) {
        existingUserList.clear();
        existingUserListId.clear();

        // An empty "existing" array ends with "No Existing Company", even when "data" held
        // entries.
        if (existingArray.size() > 0 && existingArray.size() > 0) {
            for (int j = 0; j < existingArray.size(); j++)
            {
                // Only the id and company name are stored below; the other fields reach the next
                // screen only inside the raw JSON string.
                String id = existingArray.get(j).getAsJsonObject().get("id").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("id").getAsString();
                String company_name = existingArray.get(j).getAsJsonObject().get("company_name").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("company_name").getAsString();
                String company_address = existingArray.get(j).getAsJsonObject().get("company_address").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("company_address").getAsString();
                String company_city = existingArray.get(j).getAsJsonObject().get("company_city").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("company_city").getAsString();
                String company_state = existingArray.get(j).getAsJsonObject().get("company_state").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("company_state").getAsString();
                String company_contact_person = existingArray.get(j).getAsJsonObject().get("company_contact_person_name").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("company_contact_person_name").getAsString();
                String designation = existingArray.get(j).getAsJsonObject().get("contact_person_designation").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("contact_person_designation").getAsString();
                String phoneNumber = existingArray.get(j).getAsJsonObject().get("phone_number").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("phone_number").getAsString();
                String email = existingArray.get(j).getAsJsonObject().get("email").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("email").getAsString();
                String alternateMobileNo = existingArray.get(j).getAsJsonObject().get("alternate_mobile_no").isJsonNull() ? "" : existingArray.get(j).getAsJsonObject().get("alternate_mobile_no").getAsString();

                existingUserList.add(company_name);
                LocationMod ma = new LocationMod();
                ma.setId(id);
                existingUserListId.add(ma);
                existingUserListId1.add(id);
            }
            // Forwards the whole "existing" array as JSON text, the accumulated id list, and the
            // chosen type name.
            startActivity(new Intent(context, AiplProspectFormActivity.class)
          .putExtra("existing", existingArray.toString())
          .putStringArrayListExtra("existingIdList", existingUserListId1)
        .putExtra("typeOfCustomerName",typeOfCustomerName)
            );
        } else {
            Constants.customToast(context, "No Existing Company", 1);
        }
    }
}
