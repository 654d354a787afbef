/*
 * Fetches tracking details for the user id stored in preferences from a REST endpoint and keeps
 * them as a list of MapReportModel to hand to DetailOnMapActivity. onCreate sets up the toolbar,
 * creates the database helper and calls getData. getData shows a spinner and enqueues a Retrofit
 * call whose endpoint name, base URL and company id come from the local database. The asynchronous
 * response callback rebuilds attendanceReportList from the "trackDetails" array, and the button
 * sends that list on. Back and up navigation both open ReportsActivity.
 */
package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamOnMap extends AppCompatActivity{

    private DataBaseManipulate dm;
    private List<LatLng> listLatLong;
    private ArrayList<MapReportModel> trackingMapArrayList;
    Context mCtx;
    ArrayList<HashMap<String, String>> mapArrayList;
    Uri resource;
    private ACProgressFlower dialog;
    Button button;
    /**
     * Rebuilt from scratch on each successful response. It stays null until the first one arrives,
     * so a button press before then sends a null extra.
     */
    ArrayList<MapReportModel> attendanceReportList;
    MapReportModel mAttendanceModel;
    private String url_name="",base_url="",company_id="";
    private ApiInterface apiInterface;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_team);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        TextView toolbar_title=findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.team_in_field);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        button=findViewById(R.id.mao_button);
        // mCtx and dm must be set before getData runs, because it builds the dialog and reads the
        // URL values through them.
        mCtx=TeamOnMap.this;
        listLatLong = new ArrayList<>();
        mapArrayList = new ArrayList<>();
        dm=new DataBaseManipulate(mCtx);

        //calling the function
        getData();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, DetailOnMapActivity.class);
                // The ArrayList goes through the Serializable overload of putExtra, so its
                // elements are serialized along with it when the next activity starts.
                intent.putExtra("detailArrayList1", attendanceReportList);
                mCtx.startActivity(intent);
            }
        });
    }

    public void getData()
    {
        // The spinner is shown before the call and dismissed in every branch of both callbacks,
        // including the catch block.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        //get userId
        String userId = Constants.getPrefrence(mCtx, "User_id");

        // The endpoint name is looked up by key in the local database and passed as the first
        // argument of the API call.
        url_name = dm.getUrlList("JUNIORTASKDETAILS");
        url_name = dm.getUrlList("JUNIORTASKDETAILS");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call =apiInterface.getDataToShowOnMap(url_name,userId,company_id);
        // enqueue returns at once, and Retrofit on Android delivers both callbacks on the main
        // thread, so the dialog and toasts can be touched there.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only HTTP 200 is parsed; any other status, such as 404 or 500, ends in the
                    // generic error toast.
                    if (response.code()==200)
                    {
                        JsonObject object=response.body();
                        String status=object.get("response").getAsString();
                        // Boolean.parseBoolean is true only for "true" in any letter case, so "1"
                        // or "yes" count as no data.
                        boolean bStatus=Boolean.parseBoolean(status);
                        if (bStatus)
                        {
                            // Gson's get returns null for a missing key, so a body without
                            // "trackDetails" throws here and ends in the catch block.
                            JsonArray jsonArray=object.get("trackDetails").getAsJsonArray();

                            if (jsonArray!=null)
                            {
                                attendanceReportList = new ArrayList<>();
                                attendanceReportList.clear();
                                for (int i=0;i<jsonArray.size();i++)
                                {
                                    // A JSON null in any of the six fields becomes an empty
                                    // string. A key missing from an element throws, which ends the
                                    // loop in the catch block with the list holding only the
                                    // elements read before it.
                                    String user_id=(jsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull())?
                                            "": jsonArray.get(i).getAsJsonObject().get("user_id").getAsString();

                                    String user_name=(jsonArray.get(i).getAsJsonObject().get("user_name").isJsonNull())?
                                            "": jsonArray.get(i).getAsJsonObject().get("user_name").getAsString();

                                    String lat=(jsonArray.get(i).getAsJsonObject().get("lat").isJsonNull())?
                                            "": jsonArray.get(i).getAsJsonObject().get("lat").getAsString();

                                    String lng=(jsonArray.get(i).getAsJsonObject().get("lng").isJsonNull())?
                                            "": jsonArray.get(i).getAsJsonObject().get("lng").getAsString();

                                    String time=(jsonArray.get(i).getAsJsonObject().get("track_time").isJsonNull())?
                                            "": jsonArray.get(i).getAsJsonObject().get("track_time").getAsString();
                                    String profile_image=(jsonArray.get(i).getAsJsonObject().get("profile_image").isJsonNull())?
                                            "": jsonArray.get(i).getAsJsonObject().get("profile_image").getAsString();

                                    mAttendanceModel = new MapReportModel();
                                    mAttendanceModel.setName((user_name));
                                    mAttendanceModel.setLat(lat);
                                    mAttendanceModel.setLng(lng);
                                    mAttendanceModel.setCheckout(time);
                                    mAttendanceModel.setId(user_id);
                                    mAttendanceModel.setImage(profile_image);
                                    attendanceReportList.add(mAttendanceModel);
                                }
                            }
                            dialog.dismiss();
                        }
                        else {
                            //no data to show
                            dialog.dismiss();
                            // A response flag that is not true leaves attendanceReportList as it
                            // was and only shows a toast.
                            Constants.customToast(mCtx,"Data not found !",2);
                        }
                    }
                    else {
                        dialog.dismiss();
                        Constants.customToast(mCtx,"Something went wrong !",1);
                    }
                } catch (Exception e) {
                    // Any parsing exception, such as a missing key or a trackDetails value that is
                    // not an array, dismisses the spinner and shows the generic error toast.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx,"Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers transport errors such as lost connectivity or a timeout, where
                // no response body exists.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx,"Please check your Internet",1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and then ReportsActivity is started with a
        // right-side exit animation.
        super.onBackPressed();
        Intent i=new Intent(mCtx, ReportsActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
