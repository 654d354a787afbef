/*
 * Shows the signed-in user's dealers from the local database in a filterable list, with a bottom
 * module bar and a sync button. initData must run first: it builds the database helper, the three
 * shared dealer lists and the stored URL that picks between a town-restricted query and an
 * unrestricted one. Each keystroke in the filter re-queries and rebuilds the list adapter. When
 * online with no stored login-dealer rows, checkUser logs in again, replaces the stored dealers
 * and reopens this screen. The sync button stores a per-user distributor analysis and also reopens
 * it, and back navigation picks a dashboard from the stored user's is_junior flag.
 */
package pritalor.msell.Distributor;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.Dealer;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose list contents live in static lists, so they outlast this instance and are
 * replaced when the next instance runs initData.
 */
public class DistributorName extends AppCompatActivity {


    /**
     * Parallel lists: index i of the name, id and address lists describes the same dealer, because
     * each cursor row appends to all three together. Being static lets getDealerId and
     * getDealerName read them without an instance.
     */
    public static ArrayList<String> Damage_Dealer_namearray;
    public static ArrayList<String> Damage_Dealer_idarray;
    public static ArrayList<String> Damage_Dealer_address;
    ArrayList<BottomNavModel> bottomNavModuleList;
    RecyclerView recyclerViewNavigation;
    TextView syncTv;
    /**
     * Key passed to db.getUrlList in initData; the value it returns lands in phytoAssignUrl.
     */
    String phytoAssignCode="PreviousDateDataInsertion";
    /**
     * Filled in initData; when it equals "previousDateDataInsertion" ignoring case, dealer queries
     * are limited to town_id.
     */
    String phytoAssignUrl="";
    /**
     * Read from the "phytoTownId" preference only on the town-restricted path, then reused by the
     * filter watcher.
     */
    String town_id="";
    NewBottomMenueAdapter newBottomMenueAdapter;
    /**
     * Incremented once per module row in prepareDataList2 and used as the grid's span count.
     */
    int count = 0;
    private Context mContext;
    private DataBaseManipulate db;
    private ConnectionCheck connectionCheck;
    private ListView damage_listview;
    private DistributornameAdapter damage_dealer_Adapter;
    private TextView damage_info_text;
    LinearLayout mSearchLinearLayout;
    EditText filterdealer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_dealer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.custom_title);
        title.setText(R.string.distributor);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Must come before the list queries below, which need db, the three lists and
        // phytoAssignUrl set up here.
        initData();
        ImageView search = findViewById(R.id.search_imageview);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initData already shows the filter field, so the search icon only shows it again.
                filterdealer.setVisibility(View.VISIBLE);
            }
        });

        // Town-restricted path versus every dealer; the same test is repeated in the filter
        // watcher, so both stay consistent.
        if(phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")){
            town_id=Constants.getPrefrence(mContext,"phytoTownId");
            prepareListDataPhyto("",town_id);
        }else{
            prepareListData("");
        }



        // Bottom module bar is built independently of the dealer list.
        prepareDataList2();



        // Decides once, after the initial unfiltered load, whether to show the empty message or
        // the list; the filter watcher does not revisit this choice.
        if (Damage_Dealer_namearray.size()==0){
            damage_info_text.setVisibility(View.VISIBLE);
            damage_listview.setVisibility(View.GONE);
        }
        else{
            damage_info_text.setVisibility(View.GONE);
            damage_listview.setVisibility(View.VISIBLE);
            setDealers();
        }


        // Each text change re-runs the same query as onCreate with the typed text as the name
        // filter; typing "ab" queries with "a" and then with "ab", each time clearing the lists
        // first.
        filterdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any exception from the query or adapter rebuild is only printed, so the previous
                // list stays on screen.
                try {
                    if(phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")){
                        prepareListDataPhyto(s.toString(),town_id);
                        setDealers();
                    }else{
                        prepareListData(s.toString());
                        setDealers();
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

    // dealers filtered by name within the given town
    private void prepareListDataPhyto(String name,String townId) {

        // Cleared first so each call replaces, not appends to, the previous results.
        Damage_Dealer_idarray.clear();
        Damage_Dealer_namearray.clear();
        Damage_Dealer_address.clear();

        // The database helper applies both the name filter and the town; an empty name is what
        // onCreate passes for the initial load.
        Cursor mCursor = db.getAllsearchDealersPhyto(name,townId);
        // Rows are read in cursor order, so list position matches query order.
        if (mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {

                    String ID = mCursor.getString(mCursor.getColumnIndex("_id"));
                    String Name = mCursor.getString(mCursor.getColumnIndex("DealerName"));
                    String dealer_address = mCursor.getString(mCursor.getColumnIndex("dealer_address"));

                    Damage_Dealer_namearray.add(Name);
                    Damage_Dealer_idarray.add(ID);
                    Damage_Dealer_address.add(dealer_address);

                } while (mCursor.moveToNext());
            }
        }
        // The cursor is closed whether or not it had rows.
        if (mCursor != null) {
            mCursor.close();
        }
    }


    /**
     * Same as prepareListDataPhyto but without a town restriction.
     */
    private void prepareListData(String name) {

        Damage_Dealer_idarray.clear();
        Damage_Dealer_namearray.clear();
        Damage_Dealer_address.clear();

        Cursor mCursor = db.getAllsearchDealers(name);
        if (mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {

                    String ID = mCursor.getString(mCursor.getColumnIndex("_id"));
                    String Name = mCursor.getString(mCursor.getColumnIndex("DealerName"));
                    String dealer_address = mCursor.getString(mCursor.getColumnIndex("dealer_address"));

                    Damage_Dealer_namearray.add(Name);
                    Damage_Dealer_idarray.add(ID);
                    Damage_Dealer_address.add(dealer_address);

                } while (mCursor.moveToNext());
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }
    }


    /**
     * Sets up views, the database helper and shared lists, picks the title and filter hint, and
     * may start a background login and hook up the sync button.
     */
    private void initData() {

        mContext = this;
        db = new DataBaseManipulate(this);
        mSearchLinearLayout=findViewById(R.id.search);
        mSearchLinearLayout.setVisibility(View.VISIBLE);
        filterdealer=findViewById(R.id.editdealer);
        filterdealer.setVisibility(View.VISIBLE);
        filterdealer.setFocusable(true);
        damage_listview = findViewById(R.id.damage_dealerlistview);
        damage_info_text = findViewById(R.id.damage_dealerinfoText);
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.custom_title);
        syncTv=findViewById(R.id.syncTv);
        String departmentId = Constants.getPrefrence(this, "department_id");
       String companyIds = db.getCompanyId();
       // Looked up before the title choice; onCreate and the filter watcher branch on it.
       phytoAssignUrl=db.getUrlList(phytoAssignCode);
        if (companyIds.equalsIgnoreCase("252")) {
            // company 252 lists its distributors as customers
            title.setText(R.string.customer_visit);
            filterdealer.setHint("Filter Customer");
        } else if(departmentId.equalsIgnoreCase("39")){
            title.setText("All Doctors");
            filterdealer.setHint("Filter Doctor");
        }else {
            title.setText(R.string.all_distry);
            filterdealer.setHint("filter Distributor");
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // New lists per activity instance, so the static fields never point at a previous
        // instance's data.
        Damage_Dealer_namearray = new ArrayList<>();
        Damage_Dealer_idarray = new ArrayList<>();
        Damage_Dealer_address = new ArrayList<>();
        connectionCheck = new ConnectionCheck();

        // Network login happens only when some connection type is reported; offline, the screen
        // relies on what is already stored.
        if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {

            final String login_url = Constants.getPrefrence(mContext, "login_url");
            final String login_username = Constants.getPrefrence(mContext, "Login_user_name");
            final String login_password = Constants.getPrefrence(mContext, "Login_user_password");
            final String version_code = Constants.getPrefrence(mContext, "version_code");
            final String version_name = Constants.getPrefrence(mContext, "version_name");
            final String company_id = db.getCompanyId();
            final String login_token = Constants.getPrefrence(mContext, "login_token");
            final String login_imei = Constants.getPrefrence(mContext, "imei");

            // Only the row count is needed, so the cursor is closed straight away.
            Cursor loginDealerCursor = db.getLoginDealerData();
            int loginDealerCount = loginDealerCursor.getCount();
            loginDealerCursor.close();
            // A relogin runs only when no login-dealer rows are stored; its response repopulates
            // the Dealer table.
            if (loginDealerCount <= 0) {

                checkUser(login_url, login_username, login_password,version_code, version_name, login_imei,company_id,login_token);
            }

        }

        // Sync failures thrown before the request is queued are printed and otherwise ignored.
        syncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getData1();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Rebuilds the adapter over the current list contents; called after every query that changes
     * them.
     */
    private void setDealers() {
        damage_listview.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
        damage_listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A fresh adapter per call means the list always reflects the lists as they are at that
        // moment.
        damage_dealer_Adapter = new DistributornameAdapter(mContext, Damage_Dealer_namearray, Damage_Dealer_idarray,Damage_Dealer_address);
        damage_listview.setAdapter(damage_dealer_Adapter);
    }


    /**
     * Position must index the current lists; after a filter change, positions refer to the
     * filtered results.
     */
    public static String getDealerId(int position) {
        return Damage_Dealer_idarray.get(position);
    }

    public static String getDealerName(int position) {
        return Damage_Dealer_namearray.get(position);
    }


    @Override
    public void onBackPressed() {


        // Routing depends on the first stored user row; with no row, back does nothing and the
        // screen stays.
        Cursor cursor = db.getUserInformation();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String juniorLogin = cursor.getString(cursor.getColumnIndex("is_junior"));
            // "0" goes to the main screen, any other value to the senior dashboard; both finish
            // this activity after starting the next.
            if (juniorLogin.equals("0")) {
                cursor.close();
                Intent intent = new Intent(mContext, NewMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
                finish();
            } else {
                cursor.close();
                Intent intent = new Intent(mContext, SeniorDashBoardActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
                finish();
            }
        } else {
            cursor.close();
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up arrow follows the same routing as back.
        onBackPressed();
        return true;

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings re-checks both the automatic time
        // setting and GPS.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked; network location being on does not prevent the prompt.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }



    /**
     * Fills the bottom bar from module rows stored under "1", then attaches the adapter.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor cursor = db.getAllAppModule3("1");
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String moduleId = cursor.getString(cursor.getColumnIndex("module_id"));
                    String moduleName = cursor.getString(cursor.getColumnIndex("module_name"));
                    String moduleIcon = cursor.getString(cursor.getColumnIndex("module_icon_image"));

                    BottomNavModel bottomNavModel = new BottomNavModel();
                    bottomNavModel.setModule_id(moduleId);
                    bottomNavModel.setModule_name(moduleName);
                    bottomNavModel.setModule_icon(moduleIcon);
                    bottomNavModuleList.add(bottomNavModel);
                    count++;
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {

        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList,"");
        // The span count equals the module count, and is at least one.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Cache size equals the module count so every bottom item's view can stay cached.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());

    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick Yes or No.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Yes opens location settings; onResume re-checks when the user returns.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No closes the dialog and this screen.
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });


        final AlertDialog alert = builder.create();
        alert.show();
    }

    //sync data
    public void getData1() {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE).build();
        dialog.show();
        String User_id = Constants.getPrefrence(mContext, "User_id");
        String companyIds = db.getCompanyId();
        // Sent with the request and also saved as the "module_id" preference on success.
        final String module_id="2";
        String current_date = Validation.getDate();
        String usrp_view = db.getUrlList("USERWISEDISTRIBUTORANALYISIS");
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> responseBodyCall = apiInterface.getUserWiseDistributorAnalysis(usrp_view, User_id, companyIds,current_date,module_id);
        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                try {
                    // Any status other than 200 gets the generic error toast, with no body
                    // parsing.
                    int statuscode = response.code();
                    if (statuscode == 200) {
                        JsonObject mJsonObject = response.body();
                        Boolean itemStatus = mJsonObject.get("response").getAsBoolean();
                        if (itemStatus) {
                            // Existing analysis rows are deleted only after the server reports
                            // success, so a failed or empty response keeps the old data.
                            db.DeleteUserWiseDistributor();
                            JsonArray itemArray = mJsonObject.get("result").getAsJsonArray();
                            if (itemArray != null) {
                                for (int i = 0; i < itemArray.size(); i++) {
                                    // A JSON null becomes an empty string; a field absent
                                    // altogether makes get return null and the call throw, which
                                    // reaches the catch below and stops the loop.
                                    String dealerId = itemArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealerName = itemArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String stateName = itemArray.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("state_name").getAsString();
                                    String totalBeat = itemArray.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("totalBeat").getAsString();
                                    String totalRetailer = itemArray.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    String primarySale = itemArray.get(i).getAsJsonObject().get("totalSalePrimary").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("totalSalePrimary").getAsString();
                                    String primaryLastVisit = itemArray.get(i).getAsJsonObject().get("last_visit_primary").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("last_visit_primary").getAsString();
                                    String stockPcs = itemArray.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    String stockValue = itemArray.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : itemArray.get(i).getAsJsonObject().get("stockValue").getAsString();

                                    ContentValues contentValues1 = new ContentValues();
                                    contentValues1.put("dealerId", dealerId);
                                    contentValues1.put("dealerName", dealerName);
                                    contentValues1.put("stateName", stateName);
                                    contentValues1.put("totalBeat", totalBeat);
                                    contentValues1.put("totalRetailer", totalRetailer);
                                    // totalSale and last_visit are stored empty; the primary sale
                                    // figures go into their own columns.
                                    contentValues1.put("totalSale", "");
                                    contentValues1.put("last_visit", "");
                                    contentValues1.put("stockValue", stockValue);
                                    contentValues1.put("stockPcs", stockPcs);
                                    contentValues1.put("primarysale", primarySale);
                                    contentValues1.put("priamrysalevisit", primaryLastVisit);
                                    db.InsertData("user_wise_distributor_analysis", contentValues1, "id");
                                }
                            }
                            // Preferences are written before the restart so the new instance reads
                            // them.
                            Constants.setPrefrence(mContext, "custom_date", "");
                            Intent intent = new Intent(mContext, DistributorName.class);
                            Constants.setPrefrence(mContext, "current_stock", "no");
                            Constants.setPrefrence(mContext, "module_id", module_id);
                            // Opens a new copy of this screen and finishes this one, so the list
                            // is rebuilt from stored data.
                            mContext.startActivity(intent);
                            dialog.dismiss();
                            finish();
                        }else{
                            dialog.dismiss();
                            Constants.customToast(mContext, "Data not found !", 2);
                        }

                    }else{
                        dialog.dismiss();
                        Constants.customToast(mContext, "Something went wrong", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }

            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or parsing failure: the call is cancelled and the user is asked to check
                // the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }



    /**
     * Logs in again with stored credentials and replaces the local Dealer table with the dealer
     * array from the response. version_code is converted to an int before the request is queued.
     */
    public void checkUser(String login_url, String login_username, String login_password, String version_code, String version_names,
                          String login_imei,String company_ids,String login_token) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE).build();
        dialog.show();

        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> responseBodyCall = apiInterface.getLogin(login_url, login_username, login_password, Integer.parseInt(version_code),version_names, login_imei,company_ids,login_token);
        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    int statuscode = response.code();
                    // Non-200 responses toast the status code itself.
                    if (statuscode == 200) {
                        JsonObject mJsonObject = response.body();
                        Boolean itemStatus = mJsonObject.get("response").getAsBoolean();
                        // Read before the status check so a failed login can show the server's
                        // message.
                        String message = mJsonObject.get("message").getAsString();

                        if (itemStatus) {
                            JsonObject userObj = mJsonObject.get("user_details").getAsJsonObject();
                            Log.d("login1Response", new Gson().toJson(userObj));

                            JsonArray responseJsonArray = mJsonObject.getAsJsonArray("dealer");
                            // The stored dealers are deleted before any new row is read from the
                            // response.
                            db.DeleteDealer();
                            {
                                for (int i = 0; i < responseJsonArray.size(); i++) {

                                    // dealer_id, name, lname, lid and template_id map to id,
                                    // DealerName, town_name, town_id and template_id; JSON nulls
                                    // become empty strings.
                                    String dealer_id = responseJsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : responseJsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealer_name = responseJsonArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : responseJsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                    String town_name = responseJsonArray.get(i).getAsJsonObject().get("lname").isJsonNull() ? "" : responseJsonArray.get(i).getAsJsonObject().get("lname").getAsString();
                                    String lid = responseJsonArray.get(i).getAsJsonObject().get("lid").isJsonNull() ? "" : responseJsonArray.get(i).getAsJsonObject().get("lid").getAsString();
                                    String template_id = responseJsonArray.get(i).getAsJsonObject().get("template_id").isJsonNull() ? "" : responseJsonArray.get(i).getAsJsonObject().get("template_id").getAsString();
                                    String dealer_address = "";
                                    // Own try block, so a missing or odd address only leaves
                                    // dealer_address empty and the row is still saved.
                                    try {
                                        boolean isJsonNull = responseJsonArray.get(i).getAsJsonObject().get("dealer_address").isJsonNull();
                                        dealer_address = !isJsonNull ? responseJsonArray.get(i).getAsJsonObject().get("dealer_address").getAsString().trim() : "";
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // An empty dealer_id cannot be parsed here; the exception goes
                                    // to the outer catch, which ends the loop with an error toast.
                                    Dealer mDealer = new Dealer(Integer.valueOf(dealer_id), dealer_name, "");
                                    ContentValues contentValues3 = new ContentValues();
                                    contentValues3.clear();
                                    contentValues3.put("id", mDealer.getID());
                                    contentValues3.put("DealerName", mDealer.getName());
                                    contentValues3.put("ss_id", mDealer.getssid());
                                    contentValues3.put("town_name", town_name);
                                    contentValues3.put("town_id", lid);
                                    contentValues3.put("dealer_address", dealer_address);
                                    contentValues3.put("template_id", template_id);
                                    db.deleteAlldealer();

                                    db.InsertData("Dealer", contentValues3, "t_id");
                                }
                            }

                            dialog.dismiss();
                            // Reopens the screen so the list is rebuilt from the freshly stored
                            // dealers. With none stored, the new copy would log in again, so this
                            // one stays.
                            if (responseJsonArray.size() > 0) {
                                Intent intent = new Intent(mContext, DistributorName.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            dialog.dismiss();
                            Constants.customToast(mContext, message, 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mContext, String.valueOf(statuscode), 1);
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    Constants.customToast(mContext, "Someone JsonArray key is not responding", 1);

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                dialog.dismiss();
                call.cancel();
            }
        });
    }
}
