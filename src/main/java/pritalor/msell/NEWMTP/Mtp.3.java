package pritalor.msell.NEWMTP;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pritalor.msell.CustomProgressDialog;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.Dealer;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for entering an MTP item. The town spinner drives the distributor and beat lists. Back
 * navigation always returns to MtpCalender.
 */
public class Mtp extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    EditText editsearchtown;

    DataBaseManipulate dm;

    Cursor cur;
    Spinner townspin, working_town_spinner;
    private String town_id, town_name, working_town_id, working_town_name;

    int bufferdays;
    private List<String> townNameList, townNameId;

    MultiSpinner multi_town_sp;

    Map dealerItemsMap, locationItemsMap;

    String ssdcode;
    String code;
    Context context;


    String assign_url = "";

    Bundle b = null;
    String s = "";

    String beat_id;

    int mtpapproverequire;


    int mtpextended;

    Spinner beat, distributor;
    Spinner status;

    private String beat11;
    private String distri1 = null;
    String status1;

    String[] arr_nameddname = null;
    String[] arr_beatname = null;

    EditText et_other_town;

    TextView header_other_town_tv;


    String battery_status = "";
    String gps_status = "";



    /**
     * townNameList and townNameId are always replaced as a pair from matching queries.
     * onItemSelected reads both at the same spinner position, so they must stay the same length
     * and order.
     */
    private void townSpinnerMethod(final String TASK_ID) {

        try {

            if (TASK_ID == "2") {
                townNameList = dm.getAllUserStateTownNameListFilter("");
                townNameId = dm.getAllUserStateTownNameListIdFilter("");
                ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                townspin.setAdapter(townNameAdapter);
                if (assign_url.equalsIgnoreCase("ShowWorkingWith")) {
                    working_town_spinner.setAdapter(townNameAdapter);
                }
            } else {
                townNameList = dm.getAllTownNameListFilter("");
                townNameId = dm.getAllTownNameListIdFilter("");
                ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                townspin.setAdapter(townNameAdapter);
                if (assign_url.equalsIgnoreCase("ShowWorkingWith")) {
                    working_town_spinner.setAdapter(townNameAdapter);
                }

                getDealer(town_id);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new watcher is added on each call. Every keystroke re-runs the town queries with the
        // typed text as the filter and rebuilds the spinner adapter.
        editsearchtown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {

                    // This stored setting decides whether distributors come from the server
                    // (getDistributorData) or from the local table (getDealer). onItemSelected
                    // checks the same setting.
                    String urlList = dm.getUrlList("MTP DISTRIBUTOR LIST ONLINE");

                    if (TASK_ID == "2") {
                        townNameList = dm.getAllUserStateTownNameListFilter(cs.toString());
                        townNameId = dm.getAllUserStateTownNameListIdFilter(cs.toString());
                        ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                        townspin.setAdapter(townNameAdapter);
                    } else {

                        if (urlList.equalsIgnoreCase("mtpDistributorListOnline")) {
                            townNameList = dm.getAllTownNameListFilter(cs.toString());
                            townNameId = dm.getAllTownNameListIdFilter(cs.toString());
                            ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                            townspin.setAdapter(townNameAdapter);
                            // This fires a network request on every keystroke. It uses town_id
                            // from the last spinner selection, not from the filtered list.
                            getDistributorData(town_id);
                        } else {
                            townNameList = dm.getAllTownNameListFilter(cs.toString());
                            townNameId = dm.getAllTownNameListIdFilter(cs.toString());
                            ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                            townspin.setAdapter(townNameAdapter);
                            getDealer(town_id);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void SetTotalCalls(String userId) {
        String totalCallList = dm.getTotalCalls(userId);
        if (totalCallList.equals(""))
            return;
    }

    // Data show
    private void dataShow11(String town_id) {

        // getLocation also overwrites arr_beatname, so the loop below checks the list that was
        // just loaded.
        ArrayAdapter<String> tradenam123 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocation(town_id));
        beat.setAdapter(tradenam123);
        try {
            if (b != null) {
                if (arr_beatname != null) {
                    for (String name : arr_beatname) {
                        // Preselection runs only when b is set. beat_id is used as a spinner
                        // position, and a non-numeric value throws NumberFormatException. That
                        // exception, and the one from contains(null) when beat11 is null, is
                        // caught and printed below.
                        if (name.contains(beat11)) {
                            beat.setSelection(Integer.valueOf(beat_id));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }
    }

    private void dataShowRasna(String town_id) {

        ArrayAdapter<String> tradenam123 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocationRasna(town_id));
        beat.setAdapter(tradenam123);
        try {
            if (b != null) {
                if (arr_beatname != null) {
                    for (String name : arr_beatname) {
                        if (name.contains(beat11)) {
                            beat.setSelection(Integer.valueOf(beat_id));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }
    }


    ArrayAdapter<String> dataAdapterForGrade;

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Dispatches on the id of the spinner that changed, since this activity is the listener
        // for more than one spinner.
        switch (parent.getId()) {


            case R.id.working_town_spinner:
                // The position indexes townNameId and townNameList directly, which relies on both
                // lists matching the adapter's current contents.
                working_town_id = townNameId.get(position);
                working_town_name = townNameList.get(position);
                break;

            case R.id.townspin:
                town_id = townNameId.get(position);
                town_name = townNameList.get(position);

                // Selecting the town named "Other", in any case, shows the free-text town field.
                // Any other town hides it.
                if (town_name.equalsIgnoreCase("Other")) {
                    header_other_town_tv.setVisibility(View.VISIBLE);
                    et_other_town.setVisibility(View.VISIBLE);
                } else {
                    header_other_town_tv.setVisibility(View.GONE);
                    et_other_town.setVisibility(View.GONE);
                }

                String urlList = dm.getUrlList("MTP DISTRIBUTOR LIST ONLINE");

                if (urlList.equalsIgnoreCase("mtpDistributorListOnline")) {

                    getDistributorData(town_id);

                } else {

                    datashow5(town_id);

                }
                break;
        }
    }

    /**
     * Loads the distributors for one town from the server and rewrites the local TownDealer table.
     * It runs asynchronously, so the spinner is filled inside the callback, not when this method
     * returns.
     */
    private void getDistributorData(final String town_id) {

        CustomProgressDialog pDialog = new CustomProgressDialog();
        pDialog.showProgress(context);
        final String baseUrl = dm.getBaseUrl();
        final String userId = Constants.getPrefrence(context, "User_id");
        final String cmpId = Constants.getPrefrence(context, "Login_company_id");

        ApiInterface api = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> callApiHomeApiList = api.getDistributorData(userId, cmpId, town_id);
        callApiHomeApiList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    JsonObject myResponse = response.body();

                    if (myResponse.get("response").getAsBoolean()) {
                        JsonArray getDealDataArray = myResponse.get("get_dealer").getAsJsonArray();
                        if (getDealDataArray.size() > 0) {

                            // Old rows are cleared only when at least one dealer arrived, so an
                            // empty result leaves the previous rows in place.
                            dm.DeleteTownDealer();

                            for (int i = 0; i < getDealDataArray.size(); i++) {

                                // A JSON null becomes "".
                                String dealHosId = getDealDataArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("id").getAsString();
                                String dealerName = getDealDataArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("name").getAsString();
                                // This local shadows the parameter only inside the loop. The call
                                // after the loop still receives the requested town.
                                String town_id = getDealDataArray.get(i).getAsJsonObject().get("town_id").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("town_id").getAsString();
                                String template_id = getDealDataArray.get(i).getAsJsonObject().get("template_id").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("template_id").getAsString();


                                String address = "";
                                try {
                                    address = getDealDataArray.get(i).getAsJsonObject().get("address").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("address").getAsString().trim();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The server id must be a numeric string. "" or "12a" throws
                                // NumberFormatException here.
                                int dealerHospitalId = Integer.valueOf(dealHosId);
                                String dealerHospitalName = dealerName;

                                Dealer dh = new Dealer(dealerHospitalId, dealerHospitalName, "");

                                ContentValues cv = new ContentValues();
                                cv.clear();
                                cv.put("id", dh.getID());
                                cv.put("DealerName", dh.getName());
                                cv.put("ss_id", dh.getssid());
                                cv.put("town_name", "");
                                cv.put("town_id", town_id);
                                cv.put("template_id", template_id);
                                cv.put("dealer_address", address);

                                dm.InsertData("TownDealer", cv, "t_id");
                            }
                            pDialog.hideProgress();
                            // getDealerRasna does not use its town argument, so the spinner shows
                            // whatever getAllDealerRasna returns after the rows above were
                            // written.
                            datashowRasna(town_id);
                        }
                    } else {
                        pDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", 1);

                    }
                } else {
                    pDialog.hideProgress();
                    Constants.customToast(context, "No Data Found", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                pDialog.hideProgress();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }


    /**
     * Flattens the key of every map entry into arr_nameddname and returns that field, which
     * datashow5 then scans. The array is sized by row count. Each map must therefore hold exactly
     * one entry: two entries in one row overflow the array, and an empty map leaves a null slot.
     */
    public String[] getDealer(String town_id) {

        List<Map<String, String>> gradetyp = dm.getAllDealer(town_id);
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_nameddname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            dealerItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) dealerItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_nameddname[a] = paperQuestionInf;
                a++;
            }

        }

        return arr_nameddname;
    }

    /**
     * Same flattening as getDealer, but over all rows from getAllDealerRasna. The town argument is
     * not used.
     */
    public String[] getDealerRasna(String town_id) {
        List<Map<String, String>> gradetyp = dm.getAllDealerRasna();
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_nameddname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            dealerItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) dealerItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_nameddname[a] = paperQuestionInf;
                a++;
            }

        }

        return arr_nameddname;
    }


    /**
     * Fills arr_beatname under the one-entry-per-map rule described for getDealer.
     */
    public String[] getLocation(String town_id) {

        List<Map<String, String>> gradetyp = dm.getAllLocation(town_id);
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_beatname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            locationItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) locationItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_beatname[a] = paperQuestionInf;
                a++;
            }

        }

        return arr_beatname;
    }

    /**
     * Like getLocation, but over all rows from getAllLocationRasna. The town argument is not used.
     */
    public String[] getLocationRasna(String town_id) {

        List<Map<String, String>> gradetyp = dm.getAllLocationRasna();
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_beatname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            locationItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) locationItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_beatname[a] = paperQuestionInf;
                a++;
            }

        }
        return arr_beatname;
    }


    /**
     * The status spinner ends up holding a single item, the current value of status1.
     */
    public void datashow1() {

        ArrayAdapter<String> status_adapterstatus = new ArrayAdapter<String>(this, R.layout.deptspinnerrow);
        status_adapterstatus.setDropDownViewResource(R.layout.deptspinnerrow);
        status.setAdapter(status_adapterstatus);
        status_adapterstatus.add(status1);

    }

    /**
     * The distributor spinner ends up holding only distri1.
     */
    public void datashow2() {

        ArrayAdapter<String> tradenam = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName);
        tradenam.setDropDownViewResource(R.layout.deptspinnerrow);
        distributor.setAdapter(tradenam);
        tradenam.add(distri1);

    }

    /**
     * The beat spinner ends up holding only beat11.
     */
    public void datashow3() {

        ArrayAdapter<String> tradenam123 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName);
        tradenam123.setDropDownViewResource(R.layout.deptspinnerrow);
        beat.setAdapter(tradenam123);
        tradenam123.add(beat11);

    }


    /**
     * Preselects the distributor only when b is set. ssdcode is used as a spinner position, and a
     * non-numeric value is caught and printed below.
     */
    public void datashow5(String town_id) {

        ArrayAdapter<String> tradenam = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealer(town_id));
        distributor.setAdapter(tradenam);
        try {
            if (b != null) {
                if (arr_nameddname != null) {
                    for (String name : arr_nameddname) {
                        if (name.contains(distri1)) {
                            distributor.setSelection(Integer.valueOf(ssdcode));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }


    }

    public void datashowRasna(String town_id) {
        ArrayAdapter<String> tradenam = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealerRasna(town_id));
        distributor.setAdapter(tradenam);
        try {
            if (b != null) {
                if (arr_nameddname != null) {
                    for (String name : arr_nameddname) {
                        if (name.contains(distri1)) {
                            distributor.setSelection(Integer.valueOf(ssdcode));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }


    }

    /**
     * True only when there is an active network and it reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MtpCalender.class);
        // CLEAR_TOP returns to an existing MtpCalender instance instead of stacking a new one.
        // finish() then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu item falls through to default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        super.onResume();
        // Checked on every resume, so the prompt reappears until automatic date and time is turned
        // on.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        cur = dm.getMTPConstants();
        // Each row overwrites the three values, so the last row of getMTPConstants wins. If there
        // are no rows, the previous values are kept.
        if (cur != null && cur.moveToFirst()) {
            do {
                mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));
                mtpextended = cur.getInt(cur.getColumnIndex("mtpextended"));
                // The column name is read as spelled, "buffurdays". Renaming the field does not
                // change the query.
                bufferdays = cur.getInt(cur.getColumnIndex("buffurdays"));
            } while (cur.moveToNext());
        }
        // Stored as text, e.g. 57 becomes "57".
        battery_status = "" + Constants.getBatteryPercentage(context);
        // "1" when GPS is switched off, "0" when it is on
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    public void showStatus() {
        // Shows the bufferdays value read in the last onResume. It stays 0 before the first
        // resume.
        Toast.makeText(this, "Plz select proper date at least after " + bufferdays + " day(s)", Toast.LENGTH_SHORT).show();
    }


    private List<String> multiTownName, multiTownId;
    String multi_town_str = "";

    // working with
    private void workingwithLoadData() {

        // Spinner Drop down elements
        multiTownName = dm.getAllTownNameList();
        multiTownId = dm.getAllTownNameListId();
        // Creating adapter for spinner
        dataAdapterForGrade = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, multiTownName);
        // Drop down layout style
        dataAdapterForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Selected  Option
        multi_town_sp.setAdapter(dataAdapterForGrade, false, new MultiSpinner.MultiSpinnerListener() {

            @Override
            public void onItemsSelected(boolean[] selected) {

                StringBuilder stringBuilderName = new StringBuilder();
                StringBuilder stringBuilderId = new StringBuilder();

                // Sized by the adapter's count. A selected array longer than that count overflows
                // here.
                boolean[] selected1 = new boolean[dataAdapterForGrade.getCount()];

                for (int n = 0; n < selected.length; n++) {

                    selected1[n] = selected[n];

                    if (selected1[n]) {
                        // Each chosen id keeps a trailing comma, e.g. choosing ids 3 and 7 gives
                        // "3,7,". Names are joined the same way for the display text.
                        stringBuilderId.append(multiTownId.get(n)).append(",");
                        stringBuilderName.append(multiTownName.get(n)).append(",");
                    }
                }
                multi_town_sp.setText(String.valueOf(stringBuilderName));
                multi_town_str = String.valueOf(stringBuilderId);
                // The comma-joined id string, with its trailing comma, is passed on as it is.
                distributorLoadLoadData(multi_town_str);

            }
        });
    }

}
