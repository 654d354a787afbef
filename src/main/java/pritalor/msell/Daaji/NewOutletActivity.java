/*
 * Shows the outlets a user added within a date range, loaded from the server and listed on screen
 * with a search box that narrows the list by outlet name. onCreate runs initData first, because
 * getData relies on the context, database helper, dates and list view that initData sets up.
 * getData builds a Retrofit request from values kept in the local database plus the employee id
 * and dates, then returns at once. The asynchronous callback turns the JSON array into
 * NewOutletModel rows and installs a fresh NewOutletAdapter, whose filter the search field's text
 * watcher then drives.
 */
package pritalor.msell.Daaji;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewOutletActivity extends AppCompatActivity {

    Toolbar toolbar;
    Context mCtx;
    DataBaseManipulate db;

    String base_url = "";
    String url_name = "";
    String company_id = "";
    String from_date = "";
    String to_date = "";
    String beat_id = "";
    String dist_id = "";
    int retIdCount;

    TextView txtglass;
    ImageView filterBtn;

    ArrayList<NewOutletModel> mArrayList;
    ApiInterface apiInterface;
    NewOutletAdapter mAdapter;
    ACProgressFlower dialog;
    private LinearLayoutManager linearLayoutManager;
    public static RecyclerView recyclerView;
    RecyclerView retailerListView;
    EditText filterData;
    ImageView noDataFound;
    private int totalItems;
    private int currentItems;
    private int scrollOutItems;
    NewOutletModel arrModel;
    /**
     * Tracks the search field's visibility for the toggle below: 0 while hidden, 1 while shown.
     */
    int count = 0;
    public static String filterSelect;
    public static TextView filterSelectTv;
    int totalRetailerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_outlet);

        // Must come before getData, which reads mCtx, db, the dates and retailerListView set up
        // here.
        initData();

        // An exception while building the request is printed and swallowed, so the screen still
        // opens.
        try {
            getData(from_date, to_date);
        }catch (Exception e){e.printStackTrace();}
    }

    private void initData() {

        mCtx = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("New Outlet List");
        this.setSupportActionBar(toolbar);

        db = new DataBaseManipulate(mCtx);

        mArrayList = new ArrayList<NewOutletModel>();
        // getStringExtra returns null for any extra the caller did not supply, and those nulls
        // flow into the preferences and the request.
        from_date = getIntent().getStringExtra("from_date");
        to_date= getIntent().getStringExtra("to_date");
        beat_id = getIntent().getStringExtra("beat_id");
        dist_id = getIntent().getStringExtra("dist_id");

        // Stores the chosen range under the "date1" and "date2" preference keys.
        Constants.setPrefrence(mCtx,"date1", from_date);
        Constants.setPrefrence(mCtx,"date2", to_date);

        linearLayoutManager = new LinearLayoutManager(mCtx);

        retailerListView = findViewById(R.id.retailer_list_view);
        noDataFound = findViewById(R.id.nodatafound);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterBtn = findViewById(R.id.filterBtn);
        // Starting hidden matches the initial count of 0.
        filterData.setVisibility(View.GONE);

        // toggles the search field and swaps the search/close icon
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count 0 means the field is currently hidden, so this click shows it and switches
                // the icon to close.
                if (count==0)
                {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                }
                else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    // The adapter's filter always matches against its full list, so deleting
                    // characters widens the results again.
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(getApplicationContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.layout_filter);

            }
        });

    }

    /**
     * Shows a progress indicator, resolves the endpoint and ids, and enqueues the call; the list
     * is filled later in the callback, not before this method returns.
     */
    public void getData(String date1,String date2) {
            ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .bgColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();

            // This local dialog is captured by the callback and dismissed on each outcome path:
            // list built, no data, non-200 code, parse exception and network failure.
            dialog.show();

        // The "user_id" extra wins; when it is missing or empty, the saved "User_id" preference is
        // used instead.
        String empId = "";
        if (getIntent()!=null)
            empId = getIntent().getStringExtra("user_id");

            if (TextUtils.isEmpty(empId))
                empId = Constants.getPrefrence(mCtx, "User_id");

            // Endpoint name, base URL and company id all come from the local database rather than
            // the intent.
            url_name = db.getUrlList("OVERALLRETAILERDETAILSPAGINATI");
            base_url = db.getBaseUrl();
            company_id = db.getCompanyId();

            apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

            // The request sends the endpoint name, employee id, company id and both dates exactly
            // as passed in.
            Call<JsonObject> call = apiInterface.getNewOutletData(url_name,empId,company_id,date1,date2);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    try {

                        // Only HTTP 200 is parsed; any other status shows the generic error toast.
                        if (response.code() == 200) {
                            JsonObject jsonObject = response.body();
                            // A false "response" flag means the server found nothing; a missing
                            // flag throws and lands in the catch block.
                            if (jsonObject.get("response").getAsBoolean()) {
                                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                                // When the array is empty, mArrayList keeps its earlier contents
                                // (empty on first load) and the adapter below is still created
                                // from it.
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    mArrayList = new ArrayList<NewOutletModel>();
                                    mArrayList.clear();
                                    // Each element becomes one model; a JSON null field becomes an
                                    // empty string, any other value is trimmed.
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        String outletid = jsonArray.get(i).getAsJsonObject().get("").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("").getAsString().trim();
                                        String outletName = jsonArray.get(i).getAsJsonObject().get("").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("").getAsString().trim();
                                        String beatName = jsonArray.get(i).getAsJsonObject().get("").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("").getAsString().trim();
                                        String created_date = jsonArray.get(i).getAsJsonObject().get("").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("").getAsString().trim();
                                        String created_time= jsonArray.get(i).getAsJsonObject().get("").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("").getAsString().trim();

                                        NewOutletModel arrModel = new NewOutletModel();
                                        arrModel.setOutletId(outletid);
                                        arrModel.setOutletName(outletName);
                                        arrModel.setBeatName(beatName);
                                        arrModel.setCreated_date(created_date);
                                        arrModel.setCreated_time(created_time);

                                        mArrayList.add(arrModel);
                                    }
                                }
                                dialog.dismiss();
                                // A new adapter replaces any earlier one, so text already in the
                                // search field is not reapplied until the next keystroke.
                                mAdapter = new NewOutletAdapter(mCtx, mArrayList);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);
                                retailerListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                dialog.dismiss();
                                int toastConstant=2;
                                Constants.customToast(mCtx, "Data not found !",toastConstant);
                            }
                        } else {
                            dialog.dismiss();
                            int toastConstant=1;
                            Constants.customToast(mCtx, "Something went wrong !",toastConstant);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        int toastConstant=1;
                        Constants.customToast(mCtx, "Something went wrong !",toastConstant);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Reached on network or conversion failure rather than on an HTTP error
                    // status.
                    call.cancel();
                    dialog.dismiss();
                    int toastConstant=1;
                    Constants.customToast(mCtx, "Please check your Internet",toastConstant);
                }
            });

    }

    @Override
    public void onBackPressed() {
        // Plays the right-side exit animation and closes the screen without calling the default
        // back handling.
        this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        this.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow reuses the same exit animation and finish.
        onBackPressed();
        return true;
    }


}
