/*
 * Shows the super stockists stored on the device in a searchable list, with a bottom grid of app
 * modules and a sync action. onCreate builds the views in initData, fills the two static name/id
 * lists from the database, builds the bottom menu, then attaches the list adapter. Every keystroke
 * in the search box repeats that query and rebuilds the adapter. The sync text fetches fresh
 * analysis rows from the server, replaces the local table and relaunches this activity. onResume
 * and back navigation check the clock setting, GPS and the user's role.
 */
package pritalor.msell.superstockist;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.UserWiseSuperStockistAnalysisModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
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

public class SuperStockistNameActivity extends AppCompatActivity {
    /**
     * Passed to every new list adapter; getData replaces it with one model per server row, holding
     * only id and name.
     */
    ArrayList<UserWiseSuperStockistAnalysisModel> mArrayList;
    /**
     * These string fields are scratch slots that getData overwrites once per JSON row before
     * copying them into ContentValues; between rows they hold the last row's values.
     */
    String superStockistId = "";
    String superStockistName = "";
    String stateName = "";
    String totalBeat = "";
    String totalRetailer = "";
    String totalSale = "";
    String lastVisit = "";
    String stockPcs = "";
    String stockValue = "";
    String totalSalePrimary = "";
    String PrimaryLastVisit = "";
    String last_visit_primary = "";
    LinearLayout mSearchLinearLayout;
    EditText filterDealer;
    ArrayList<BottomNavModel> bottomNavModuleList;
    /**
     * Number of bottom menu modules read by prepareDataList2, used as the grid's column count; it
     * only grows, by one per cursor row.
     */
    int count = 0;

    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    private ListView mListView;
    private Context context;
    /**
     * Static so that getSuperStockistId and getSuperStockistName can be read without an instance;
     * the two lists are filled in the same order, so index i in one pairs with index i in the
     * other.
     */
    public static ArrayList<String> Damage_superStockist_nameArray, Damage_superStockist_idArray;
    private DataBaseManipulate db;
    private SuperStockistNameAdapter superStockistNameAdapter;
    private TextView damage_info_text;
    TextView syncTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superstockist);
        initData();

        // The search box is already made visible in initData, so this click only matters if
        // something else has hidden it.
        ImageView mSearchImageview = (ImageView) findViewById(R.id.search_imageview);
        mSearchImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filterDealer.setVisibility(View.VISIBLE);
            }
        });

        // An empty search string gives the unfiltered list, which decides the first screen state
        // below.
        prepareListData("");
        prepareDataList2();

        // Decided from the unfiltered query, and again on each search; the adapter is only attached
        // here when at least one row exists.
        if (Damage_superStockist_idArray.size() == 0) {
            damage_info_text.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            damage_info_text.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            setSuperStockist();
        }

        filterDealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on every character change: the static lists are cleared and refilled by the
                // query, and a fresh adapter is attached whether or not rows were found.
                // Exceptions are printed and the screen keeps its last state.
                try {
                    prepareListData(charSequence.toString());
                    setSuperStockist();
                    boolean noRows = Damage_superStockist_idArray.size() == 0;
                    damage_info_text.setVisibility(noRows ? View.VISIBLE : View.GONE);
                    mListView.setVisibility(noRows ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Clears both static lists first, so a search that matches nothing leaves them empty rather
     * than holding old rows.
     */
    private void prepareListData(String textToSearch) {
        Damage_superStockist_idArray.clear();
        Damage_superStockist_nameArray.clear();


        Cursor getsearchGST = null;
        getsearchGST = db.getAllsearchSuperStockist(textToSearch);
        // getCount is checked before moveToFirst, so an empty result skips the loop and both lists
        // stay empty.
        if (getsearchGST.getCount() > 0 && getsearchGST.moveToFirst()) {
            do {
                // Each row's "_id" goes to the id list and its "csa_name" to the name list,
                // appended together to keep the two lists index-aligned.
                String _id = getsearchGST.getString(getsearchGST.getColumnIndex("_id"));
                String distributor_name = getsearchGST.getString(getsearchGST.getColumnIndex("csa_name"));

                Damage_superStockist_nameArray.add(distributor_name);
                Damage_superStockist_idArray.add(_id);


            } while (getsearchGST.moveToNext());
        }

        if (getsearchGST != null) {
            getsearchGST.close();
        }

    }

    /**
     * Loads the modules returned by getAllAppModule3("1") into BottomNavModel objects and then
     * hands them to the grid adapter.
     */
    private void prepareDataList2() {

        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor getMenuGST = db.getAllAppModule3("1");
        // Every row read raises count, which becomes the grid's column count. For example, four
        // modules give four columns and all four sit on one row.
        if (getMenuGST.getCount() > 0 && getMenuGST.moveToFirst()) {
            do {

                String module_id = getMenuGST.getString(getMenuGST.getColumnIndex("module_id"));
                String module_name = getMenuGST.getString(getMenuGST.getColumnIndex("module_name"));
                String module_icon = getMenuGST.getString(getMenuGST.getColumnIndex("module_icon_image"));

                BottomNavModel fyi = new BottomNavModel();

                fyi.setModule_id(module_id);
                fyi.setModule_name(module_name);
                fyi.setModule_icon(module_icon);
                bottomNavModuleList.add(fyi);
                count++;

            } while (getMenuGST.moveToNext());
        }

        if (getMenuGST != null) {
            getMenuGST.close();
        }

        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {

        newBottomMenueAdapter = new NewBottomMenueAdapter(context, bottomNavModuleList, "");
        // GridLayoutManager rejects a span count below one, so Math.max keeps it at 1 when no
        // module rows were found.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The view cache is sized to the module count, so each menu item view is kept rather than
        // rebound on scroll.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());

    }


    /**
     * Must run before prepareListData, because it creates the database helper and the static lists
     * that the query fills.
     */
    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);

        mSearchLinearLayout = (LinearLayout) findViewById(R.id.search);
        mSearchLinearLayout.setVisibility(View.VISIBLE);

        filterDealer = (EditText) findViewById(R.id.editdealer);
        filterDealer.setVisibility(View.VISIBLE);
        filterDealer.setFocusable(true);

        mListView = (ListView) findViewById(R.id.damage_dealerlistview);
        damage_info_text = (TextView) findViewById(R.id.damage_dealerinfoText);

        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);

        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitleTextView = (TextView) findViewById(R.id.custom_title);
        syncTv = (TextView) findViewById(R.id.syncTv);
        mTitleTextView.setText(R.string.all_superstockist);
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        // getSupportActionBar is only non-null after setSupportActionBar above, so these two lines
        // must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Damage_superStockist_nameArray = new ArrayList<>();
        Damage_superStockist_idArray = new ArrayList<>();
        mArrayList = new ArrayList<>();

        // Sync runs getData; any exception thrown while setting up the request is printed and the
        // screen is left unchanged.
        syncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void setSuperStockist() {


        // Only the last focusability setting holds. Blocking descendant focus keeps focusable
        // views inside the rows from taking focus, so the list itself stays the focus target.
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A new adapter is built on each call, around the current static lists and mArrayList.
        superStockistNameAdapter = new SuperStockistNameAdapter(context, Damage_superStockist_nameArray, Damage_superStockist_idArray, mArrayList);
        mListView.setAdapter(superStockistNameAdapter);

    }

    /**
     * Reads the static id list by position, so i must be below the current list size. The value
     * changes after each search, because the lists are refilled.
     */
    public static String getSuperStockistId(int i) {

        return Damage_superStockist_idArray.get(i);
    }

    public static String getSuperStockistName(int i) {

        return Damage_superStockist_nameArray.get(i);
    }

    /**
     * Reads the first user row. If "is_junior" equals "0" it opens NewMainActivity, otherwise
     * SeniorDashBoardActivity, and finishes this screen either way.
     */
    @Override
    public void onBackPressed() {
        Cursor getUserData = db.getUserInformation();
        if (getUserData.getCount() > 0) {
            getUserData.moveToFirst();
            if (getUserData.getString(getUserData.getColumnIndex("is_junior")).equals("0")) {
                getUserData.close();
                Intent in = new Intent(context, NewMainActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            } else {
                getUserData.close();
                Intent in = new Intent(context, SeniorDashBoardActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                finish();
            }
        } else {
            getUserData.close();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the time and GPS prompts reappear until the
        // settings are changed.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the system location
     * settings, and coming back triggers onResume, which checks GPS again. "No" closes this
     * activity.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * The progress dialog is dismissed on every exit path of the callback, including the exception
     * catch and onFailure.
     */
    public void getData() {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        final String todaysdate = Validation.getDate();
        final String userId = Constants.getPrefrence(context, "User_id");
        final String companyId = db.getCompanyId();
        // The endpoint path is read from the local URL table under the key
        // USERWISESUPERSTOCKISTANALYSIS, and the base URL also comes from the database.
        final String url = db.getUrlList("USERWISESUPERSTOCKISTANALYSIS");

        ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiService.getUserWiseSuperStockistAnalysis(url, userId, companyId, todaysdate);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is handled as data. Any other code shows a generic error and
                    // leaves the local table untouched.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        if (jsonObject.get("response").getAsBoolean()) {
                            // The local table is emptied only after the server reports success,
                            // and before the new rows are inserted, so it ends up holding just
                            // this response's rows.
                            db.DeleteUserWiseSuperStockist();

                            JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();

                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // A field sent as JSON null is stored as an empty string. A
                                    // field that is absent makes get return null, and the catch
                                    // block then reports an error.
                                    superStockistId = jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    superStockistName = jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();

                                    stateName = jsonArray.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("state_name").getAsString();
                                    totalBeat = jsonArray.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("totalBeat").getAsString();

                                    totalRetailer = jsonArray.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    // totalSale is filled from the server's "totalSalePrimary",
                                    // and lastVisit from "last_visit_primary".
                                    totalSale = jsonArray.get(i).getAsJsonObject().get("totalSalePrimary").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("totalSalePrimary").getAsString();
                                    lastVisit = jsonArray.get(i).getAsJsonObject().get("last_visit_primary").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("last_visit_primary").getAsString();
                                    stockPcs = jsonArray.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    stockValue = jsonArray.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("stockValue").getAsString();
                                    PrimaryLastVisit = jsonArray.get(i).getAsJsonObject().get("PrimaryLastVisit").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("PrimaryLastVisit").getAsString();


                                    ContentValues values = new ContentValues();
                                    values.put("s_id", superStockistId);
                                    values.put("s_name", superStockistName);
                                    values.put("stateName", stateName);
                                    values.put("totalBeat", totalBeat);
                                    values.put("totalRetailer", totalRetailer);
                                    values.put("totalSale", totalSale);
                                    values.put("last_visit", lastVisit);
                                    values.put("stockValue", stockValue);
                                    values.put("stockPcs", stockPcs);
                                    // "primarysale" and "priamrysalevisit" are always written as
                                    // empty strings here; they are not filled from the response.
                                    values.put("primarysale", "");
                                    values.put("priamrysalevisit", "");
                                    // Each row is inserted as it is parsed. If a later row throws,
                                    // the rows already inserted stay in the table, which was
                                    // emptied above.
                                    db.InsertData("user_wise_superstockist_analysis", values, "id");

                                    UserWiseSuperStockistAnalysisModel model = new UserWiseSuperStockistAnalysisModel();
                                    model.setSuperStockistId(superStockistId);
                                    model.setSuperStockistName(superStockistName);

                                    mArrayList.add(model);
                                }

                            }

                            // The activity relaunches itself without animation and finishes. The
                            // new instance runs onCreate again, reinitializing the static lists
                            // and re-reading the database.
                            Intent intent = new Intent(context, SuperStockistNameActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            Constants.customToast(context, "Data Not Found", Toast.LENGTH_LONG);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or parsing failure of the call itself. The local data is left as it was,
                // and the user is asked to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }


}
