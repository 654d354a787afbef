/*
 * Shows one user's tracked check-ins for a day. onCreate runs initData, which reads the user and
 * dates from the launching intent into fields and header views, then getData, which requests the
 * tracking records and fills the list. The endpoint path, base URL and company id are read from
 * the local DataBaseManipulate store when the request is made. The asynchronous response is parsed
 * into TodayWorkingDetailsModel objects in the static list, which is then bound to the
 * RecyclerView through a TodayWorkingDetailsAdapter. A progress dialog shown before the request is
 * dismissed on every response path, and a toast reports empty data, server errors or network
 * failure.
 */
package pritalor.msell;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayWorkingDetails extends AppCompatActivity {

    /**
     * url_name, base_url and company_id are filled from the database in getData; userId,
     * designation and the strings on the next line come from the intent in initData.
     */
    String url_name = "", base_url = "", company_id = "", status = "checked", userId = "", designation = "";
    String userName = "", mobile = "", from_date = "", to_date = "";
    TextView name_tv, mobile_tv, designation_tv, date_tv;
    /**
     * Because this list is public and static, it outlives any one activity instance. initData
     * replaces it with a fresh list, and each successful response clears and refills it. The
     * adapter is given this same list object.
     */
    public static ArrayList<TodayWorkingDetailsModel> todayWorkingDetailsModelArrayList;
    Context context;
    DataBaseManipulate db;
    RecyclerView recyclerView;
    TodayWorkingDetailsAdapter todayWorkingDetailsAdapter;
    Toolbar toolbar;
    ACProgressFlower dialog;
    TodayWorkingDetailsModel model;

    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_working_details);
        // initData has to run first, because it sets context, db, recyclerView and the list that
        // getData and its callback use.
        initData();
        // Exceptions thrown while building or queuing the request, such as from the database
        // lookups, are only printed, and the screen is left without rows.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void initData() {
        context = this;
        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = findViewById(R.id.custom_title);
        mTitle.setText(R.string.today_working_activity);
        // The title is shown in the custom TextView, so the toolbar's own title is blanked before
        // the toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(context);
        todayWorkingDetailsModelArrayList = new ArrayList<TodayWorkingDetailsModel>();
        date_tv = (TextView) findViewById(R.id.date_tv);
        mobile_tv = (TextView) findViewById(R.id.mobile_tv);
        designation_tv = (TextView) findViewById(R.id.designation_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyeclerView);

        // The header shows from_date, but the request in getData sends only to_date.
        if (getIntent() != null) {

            userId = getIntent().getStringExtra("Junior_id");
            designation = getIntent().getStringExtra("designation");
            userName = getIntent().getStringExtra("u_name");
            mobile = getIntent().getStringExtra("m_no");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            name_tv.setText(userName);
            designation_tv.setText(designation);
            mobile_tv.setText(mobile);
            date_tv.setText(from_date);


        } else {
            userId = getIntent().getStringExtra("Junior_id");

            from_date = Validation.getDate();
            to_date = Validation.getDate();

        }

    }


    /**
     * Shows the spinner, resolves the endpoint and enqueues a single asynchronous request. The
     * method returns before any rows exist, and the list is filled later in the callback.
     */
    public void getData() {

        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();
        // The endpoint path stored under this key is passed with each call, while the base URL
        // configures the client two lines below.
        url_name = db.getUrlList("MASTER_MODULE_TRACKING");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The request sends to_date, the user id from the intent and the stored company id.
        Call<JsonObject> call = apiInterface.getAttendanceToShow2(url_name, to_date, userId, company_id);
        // On Android, Retrofit delivers these callbacks on the main thread, so the RecyclerView
        // and the toasts can be updated directly inside them.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed; any other status code shows the generic error
                    // toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A null body or a missing "response" key throws at this line, and the
                        // catch below reports it as a generic error.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray jsonArray = jsonObject.get("data_set_details").getAsJsonArray();
                            if (jsonArray != null) {

                                // Clearing first stops a repeated response from adding duplicate
                                // rows to the shared static list.
                                todayWorkingDetailsModelArrayList.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // Every key has to be present. A JSON null becomes an empty
                                    // string, but a missing key makes get() return null, and the
                                    // resulting exception aborts the whole parse through the
                                    // catch. These locals shadow the fields userId, company_id and
                                    // status.
                                    String userId = jsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("user_id").getAsString();
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String company_id = jsonArray.get(i).getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_id").getAsString();
                                    String track_date = jsonArray.get(i).getAsJsonObject().get("track_date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("track_date").getAsString();
                                    String track_time = jsonArray.get(i).getAsJsonObject().get("track_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("track_time").getAsString();
                                    String mnc_mcc_lat_cellid = jsonArray.get(i).getAsJsonObject().get("mnc_mcc_lat_cellid").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("mnc_mcc_lat_cellid").getAsString();
                                    String lat_lng = jsonArray.get(i).getAsJsonObject().get("lat_lng").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("lat_lng").getAsString();
                                    String address = jsonArray.get(i).getAsJsonObject().get("track_address").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("track_address").getAsString();
                                    String status = jsonArray.get(i).getAsJsonObject().get("status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("status").getAsString();
                                    String server_date_time = jsonArray.get(i).getAsJsonObject().get("server_date_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("server_date_time").getAsString();
                                    String battery_status = jsonArray.get(i).getAsJsonObject().get("battery_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("battery_status").getAsString();
                                    String gps_status = jsonArray.get(i).getAsJsonObject().get("gps_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("gps_status").getAsString();

                                    TodayWorkingDetailsModel model = new TodayWorkingDetailsModel();
                                    model.setPersonId(userId);
                                    model.setId(id);
                                    model.setCompany_id(company_id);
                                    model.setTrack_date(track_date);
                                    model.setTrack_time(track_time);
                                    model.setMnc_mcc_lat_cellid(mnc_mcc_lat_cellid);
                                    model.setLat_lng(lat_lng);
                                    // The record's "status" value is stored as the model's module,
                                    // and the adapter shows it as the row title.
                                    model.setModule(status);
                                    model.setServer_date_time(server_date_time);
                                    model.setBattery_status(battery_status);
                                    model.setGps_status(gps_status);
                                    model.setTrackAddress(address);


                                    todayWorkingDetailsModelArrayList.add(model);
                                }

                            } else {
                                // After this branch, execution still falls through to bind the
                                // list, which is not cleared on this path.
                                dialog.dismiss();
                                Constants.customToast(context, "Data not found !", 2);
                            }
                            // A new adapter and layout manager are created on each successful
                            // response. The adapter holds the static list itself rather than a
                            // copy.
                            todayWorkingDetailsAdapter = new TodayWorkingDetailsAdapter(todayWorkingDetailsModelArrayList, context);
                            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(todayWorkingDetailsAdapter);
                            todayWorkingDetailsAdapter.notifyDataSetChanged();
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            Constants.customToast(context, "Data not found !", 2);
                        }


                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    // Parse faults, such as a missing key or a data_set_details value that is not
                    // an array, end up here and are reported the same way as a server error.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network and conversion failures come here: the call is cancelled and the user is
                // asked to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }


}
