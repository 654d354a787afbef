/*
 * Shows the team of one user, fetched from the server, as a list the user can filter, and lets a
 * team member be sent a message. onCreate wires the views and the search toggle, then calls
 * getData. getData picks the user ID from the launching intent or from stored preferences, reads
 * the company ID from the local database and requests the team asynchronously. The response is
 * parsed into TotalTeamModel items and given to a new adapter, which the filter box narrows as the
 * user types. sendMessageJunior reuses the company_id that getData stores.
 */
package pritalor.msell;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.TotalTeamModel;
import pritalor.msell.newadapter.UserTotalTeamRecyclerAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalTeamDetail extends AppCompatActivity {

    Toolbar toolbar;
    ArrayList<TotalTeamModel> attendanceReportList1;
    UserTotalTeamRecyclerAdapter userTotalTeamRecyclerAdapter;
    ListView team_recycler;
    TextView txtglass;
    /**
     * Two progress dialogs: mdialog covers the team load and dialog covers a message send, so
     * starting a send does not replace the reference the load callback will dismiss.
     */
    private ACProgressFlower dialog, mdialog;
    Context mCtx;
    private ApiInterface apiInterface;
    /**
     * userID stays empty until getData fills it, and company_id stays null until then, which
     * sendMessageJunior depends on.
     */
    String userID = "", company_id;
    DataBaseManipulate dm;
    EditText filterData;
    /**
     * Search-box toggle state shared by both click listeners: 0 means the box is hidden and the
     * search icon shows, 1 means the box is visible and the close icon shows.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_team_report);
        mCtx = this;
        team_recycler = findViewById(R.id.team_recycler1);
        txtglass = findViewById(R.id.txtglass);
        filterData = findViewById(R.id.editdealer);
        // The filter box starts hidden, matching the initial count of 0.
        filterData.setVisibility(View.GONE);
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, so tapping twice returns to the hidden box with the
                // search icon.
                if (count == 0) {

                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        dm = new DataBaseManipulate(mCtx);
        toolbar.setTitle(R.string.user_team_details);

        // Exceptions thrown while building or enqueuing the request are logged here so onCreate
        // finishes; network and parsing errors arrive later in the callback instead.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView imageViewSearch = findViewById(R.id.search_imageview);
        // This image only opens the box. It sets count to 1 so the next tap on txtglass closes the
        // box rather than reopening it.
        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterData.setVisibility(View.VISIBLE);
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                count = 1;
            }
        });

        /*dealer filter */
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the list once a response has created userTotalTeamRecyclerAdapter.
                if (userTotalTeamRecyclerAdapter != null) {
                    userTotalTeamRecyclerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public void getData() {

        // The dialog is shown before the request is enqueued, and each branch of both callbacks
        // dismisses it.
        mdialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        mdialog.show();

        // The intent's "user_id" extra picks whose team to load; if it is absent or empty, the
        // stored "User_id" preference is used, so opening the screen with no extra shows the
        // logged-in user's own team.
        if (getIntent() != null) {
            userID = getIntent().getStringExtra("user_id");
        }
        if (TextUtils.isEmpty(userID))
            userID = Constants.getPrefrence(mCtx, "User_id");
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getClient2().create(ApiInterface.class);

        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread, so
        // they can touch views directly.
        Call<JsonObject> juniorDetailsCall = apiInterface.getJuniorDetailsData(userID, company_id);
        juniorDetailsCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {


                    // Only HTTP 200 is parsed; any other status shows the generic error toast.
                    if (response.code() == 200) {
                        JsonObject jsonArrayOne = response.body();
                        // A false "response" flag means the server has no team data. A missing
                        // body or a missing flag throws here and ends in the catch below.
                        if (jsonArrayOne.get("response").getAsBoolean()) {


                            JsonArray jsonArray = jsonArrayOne.get("trackDetails").getAsJsonArray();

                            if (jsonArray != null) {
                                // A fresh list is built for each response, so a reload replaces
                                // the rows instead of appending to them.
                                attendanceReportList1 = new ArrayList<TotalTeamModel>();
                                attendanceReportList1.clear();

                                for (int k = 0; k < jsonArray.size(); k++) {
                                    // A JSON null becomes "" so the model holds no null strings
                                    // for these fields, but a key absent from an entry makes get()
                                    // return null and throws, which drops the whole response into
                                    // the catch.
                                    String user_idd = jsonArray.get(k).getAsJsonObject().get("user_id").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("user_id").getAsString();
                                    String user_named = jsonArray.get(k).getAsJsonObject().get("user_name").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("user_name").getAsString();
                                    String role_named = jsonArray.get(k).getAsJsonObject().get("role_name").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("role_name").getAsString();
                                    String mobilenumber = jsonArray.get(k).getAsJsonObject().get("mobile").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("mobile").getAsString();
                                    String att_status = jsonArray.get(k).getAsJsonObject().get("att_status").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("att_status").getAsString();
                                    String sale_status = jsonArray.get(k).getAsJsonObject().get("sale_status").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("sale_status").getAsString();
                                    String profile_image = jsonArray.get(k).getAsJsonObject().get("profile_image").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("profile_image").getAsString();
                                    String version = jsonArray.get(k).getAsJsonObject().get("version").isJsonNull() ? "" : jsonArray.get(k).getAsJsonObject().get("version").getAsString();

                                    TotalTeamModel item = new TotalTeamModel();
                                    item.setUserID(user_idd);
                                    item.setUser_name(user_named);
                                    item.setMobile(mobilenumber);
                                    item.setRole_name(role_named);
                                    item.setAtt_status(att_status);
                                    item.setSale_status(sale_status);
                                    item.setProfile_image(profile_image);
                                    item.setVersionName(version);

                                    attendanceReportList1.add(item);

                                }
                            }

                            // A new adapter is made per response, and the filter TextWatcher reads
                            // this field when text changes, so typing filters whatever list loaded
                            // last.
                            userTotalTeamRecyclerAdapter = new UserTotalTeamRecyclerAdapter(TotalTeamDetail.this, attendanceReportList1);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TotalTeamDetail.this);
                            team_recycler.setAdapter(userTotalTeamRecyclerAdapter);
                            userTotalTeamRecyclerAdapter.notifyDataSetChanged();

                            // The spinner is dismissed only after the adapter is attached, so the
                            // list is in place when it disappears.
                            mdialog.dismiss();


                        } else {
                            mdialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        mdialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mdialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers transport errors such as no connection, as opposed to non-200
                // replies, which reach onResponse.
                call.cancel();
                mdialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });


    }

    /**
     * Sends message to the member juniorID through the API, with company_id from getData, and
     * reports the outcome in a toast.
     */
    public void sendMessageJunior(final String juniorID, String message) {


        dialog = new ACProgressFlower.Builder(mCtx).direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        // This local userID shadows the field. The sender is always the stored logged-in user,
        // even when the screen shows another user's team from the intent.
        String userID = Constants.getPrefrence(mCtx, "User_id");

        apiInterface = ApiClient.getClient2().create(ApiInterface.class);

        // company_id must already be set by getData's database read, or null is sent in its place.
        Call<JsonObject> sendMessageCall = apiInterface.sendJuniorMessageData(userID, juniorID, message, company_id);
        sendMessageCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {


                    if (response.code() == 200) {
                        JsonObject jsonOneObject = response.body();
                        // As in getData, a missing body or missing "response" field throws into
                        // the catch, which dismisses the dialog.
                        if (jsonOneObject.get("response").getAsBoolean()) {

                            dialog.dismiss();

                            // On success, the toast shows the server's own "message" text rather
                            // than a fixed string.
                            String message_response = jsonOneObject.get("message").getAsString();
                            Constants.customToast(TotalTeamDetail.this, message_response, 0);


                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
