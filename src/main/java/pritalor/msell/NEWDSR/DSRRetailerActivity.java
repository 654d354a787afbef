/*
 * Shows the retailers for one dealer code and date by querying the report API and listing the
 * reply through DSRAdapter. The dealer code and date come from shared preferences. onCreate sets
 * up the toolbar and calls initData, which resets the static lists, finds the views and starts
 * productiveSaleData. Retrofit runs the network call asynchronously. Its callback refills
 * mArrayList, builds a new adapter over it and shows the list, while a progress dialog covers the
 * wait. totalSaleData fetches the same kind of rows with a different request type and reply shape,
 * and fills the same list.
 */
package pritalor.msell.NEWDSR;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Set;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DSRRetailerActivity extends AppCompatActivity {
    private String beat_id = "", cust_code;
    String productive;
    private ListView listview;
    /**
     * These static lists are shared by every instance and by the static accessors below. initData
     * replaces them with empty lists each time this activity is created.
     */
    public static ArrayList<String> Retailer_namearray;
    public static ArrayList<String>Retailer_idarray;

    private DSRAdapter retailer_adapter;
    private DataBaseManipulate db;
    private Context mContext;
    private TextView info_text;
    private String temp_pro_retailerid, temp_pro_booked_order_type;
    public static ArrayList<String> bookoredertype;

    String c_code[] = null,dcode,time;
    int i = 0;
    /**
     * Holds the rows of the latest reply. Both loaders clear and refill this list, and the adapter
     * is built over this same list.
     */
    ArrayList<TotalDsrModel>mArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsractivity_retailer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.custom_title);
        mTitle.setText(R.string.team_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        initData();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished here. Total_DSR is
        // started on top of it with a slide-out transition.
        Intent i = new Intent(mContext, Total_DSR.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }


    /**
     * The static accessors need initData to have run, because until then the lists are null. A
     * position outside the list throws IndexOutOfBoundsException.
     */
    public static String getRetailerId(int position) {
        return Retailer_idarray.get(position);
    }


    /**
     * Returns -1 when the id is not in the list. indexOf compares with equals, so the first
     * matching entry wins.
     */
    public static int getPosition(String id) {
        return Retailer_idarray.indexOf(id);
    }

    public static String getRetailername(int position) {
        return Retailer_namearray.get(position);
    }

    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(this);
        Retailer_namearray = new ArrayList<String>();
        Retailer_idarray = new ArrayList<String>();
        bookoredertype = new ArrayList<String>();
        mArrayList=new ArrayList<>();


        listview = (ListView) findViewById(R.id.retailerlistview);

        info_text = (TextView) findViewById(R.id.retailerinfoText);

       // The dealer code, date and status come from preferences. isEmpty is called on the status
       // below, so the status must not be null.
       dcode= Constants.getPrefrence(getApplicationContext(),"dcodeforsale");
       time= Constants.getPrefrence(getApplicationContext(),"dateforsale");

       productive= Constants.getPrefrence(getApplicationContext(),"status");

       // Each branch (empty status, P, or anything else) calls productiveSaleData with the same
       // dealer code and date.
       if (productive.isEmpty()){

           productiveSaleData(dcode,time);

       }else{


           if (productive.equalsIgnoreCase("P")){

               productiveSaleData(dcode,time);}
           else{

               productiveSaleData(dcode, time);
           }

       }


    }



    /**
     * Requests the retailers for a dealer code and date with request type 1 and action
     * onlineDsrReport. The call is enqueued, so this method returns at once. The list is filled
     * later in onResponse, which Retrofit delivers on the main thread on Android.
     */
    public void productiveSaleData(String dcode,String time) {

        ACProgressFlower dialogue_req = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialogue_req.show();

            // The base URL and company id come from the local database and the user id from
            // preferences, and all of them travel with the request.
            String url=db.getBaseUrl();
            String comp_code=db.getCompanyId();
            String userid=Constants.getPrefrence(mContext,"User_id");

            ApiInterface apiService = ApiClient.getBaseClient(url).create(ApiInterface.class);
            Call<JsonObject> call = apiService.getTotalDsrProductiveSaleData("onlineDsrReport",dcode,time,comp_code,userid,"1");
            call.enqueue(new Callback<JsonObject>(){
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response){
                    try {
                        // Only HTTP 200 is parsed. Any other code shows a generic error and leaves
                        // the list as it was.
                        if (response.code() == 200) {
                            JsonObject res = response.body();
                            // A false response flag means no data. A reply with no flag at all
                            // throws and ends in the catch below.
                            if (res.get("response").getAsBoolean()) {

                                JsonObject jsonObject = res.getAsJsonObject("data");

                                // If data is absent, the list is not cleared, so the adapter below
                                // is rebuilt over the previous rows.
                                if (jsonObject != null) {

                                    mArrayList.clear();

                                    // Each key maps to an object holding retailer_id,
                                    // retailer_name and date. Rows are added in the key order of
                                    // the JsonObject.
                                    Set<String> keyset = jsonObject.keySet();
                                    for (String key : keyset) {
                                        // An entry that is missing a field or holds a null throws
                                        // here. It is logged and skipped, so one bad retailer does
                                        // not drop the rest.
                                        try {
                                            String retailer_id = jsonObject.getAsJsonObject(key).get("retailer_id").getAsString().trim();
                                            String retailer_name = jsonObject.getAsJsonObject(key).get("retailer_name").getAsString().trim();
                                            String date = jsonObject.getAsJsonObject(key).get("date").getAsString().trim();


                                            TotalDsrModel totalDsrModel = new TotalDsrModel();
                                            totalDsrModel.setRetailerName(retailer_name);
                                            totalDsrModel.setRetailerId(retailer_id);
                                            totalDsrModel.setSaleDate(date);
                                            mArrayList.add(totalDsrModel);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                listview.setVisibility(View.VISIBLE);
                                // A new adapter is set each time instead of notifying the old one.
                                // It shares mArrayList, so its rows match the list just filled.
                                retailer_adapter = new DSRAdapter(mContext,mArrayList);
                                listview.setAdapter(retailer_adapter);

                                // Every path dismisses the progress dialog, including the catch and
                                // onFailure, so it never stays on screen after a reply or failure.
                                dialogue_req.dismiss();
                            } else {
                                dialogue_req.dismiss();
                                Constants.customToast(mContext,"Data not found !",2);
                            }
                        } else {
                            dialogue_req.dismiss();
                            Constants.customToast(mContext,"Something went wrong !",1);
                        }
                    } catch ( Exception e) {
                        e.printStackTrace();
                        dialogue_req.dismiss();
                        Constants.customToast(mContext,"Something went wrong !",1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Connection errors arrive here rather than in onResponse. The call is
                    // cancelled, the dialog closed and the user asked to check the connection, and
                    // mArrayList keeps its earlier rows.
                    call.cancel();
                    dialogue_req.dismiss();
                    Constants.customToast(mContext,"Please check your Internet",1);
                }
            });
    }






    /**
     * Follows the same flow as productiveSaleData but with request type 2 and an empty action. It
     * reads a result array whose entries carry retailer_id, retailer_name and saleDate.
     */
    public void totalSaleData(String dcode,String time) {

        ACProgressFlower dialogue_req = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialogue_req.show();

            String url=db.getBaseUrl();
            String comp_code=db.getCompanyId();
            String userid=Constants.getPrefrence(mContext,"User_id");

            ApiInterface apiService = ApiClient.getBaseClient(url).create(ApiInterface.class);
            Call<JsonObject> call = apiService.getTotalDsrProductiveSaleData("",dcode,time,comp_code,userid,"2");
            call.enqueue(new Callback<JsonObject>(){
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response){
                    try {
                        if (response.code() == 200) {
                            JsonObject res = response.body();
                            if (res.get("response").getAsBoolean()) {

                                // If result is missing or is not an array, this throws, and the
                                // outer catch reports it as an error.
                                JsonArray jelementdata=res.get("result").getAsJsonArray();

                                if (jelementdata != null) {
                                    mArrayList.clear();

                                    // JSON nulls become empty strings, but a missing key makes get
                                    // return null, and the isJsonNull call then throws. There is
                                    // no per-entry catch here, unlike the keyed parse above. The
                                    // outer catch therefore stops the whole parse, the adapter is
                                    // not rebuilt, and the rows already added stay in mArrayList.
                                    for(int i = 0; i< jelementdata.size(); i++){
                                        String productId = jelementdata.get(i).getAsJsonObject().get("retailer_id").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("retailer_id").getAsString().trim();
                                        String productName = jelementdata.get(i).getAsJsonObject().get("retailer_name").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("retailer_name").getAsString().trim();
                                        String saleDate = jelementdata.get(i).getAsJsonObject().get("saleDate").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("saleDate").getAsString().trim();

                                        TotalDsrModel totalDsrModel = new TotalDsrModel();
                                        totalDsrModel.setRetailerId(productId);
                                        totalDsrModel.setRetailerName(productName);
                                        totalDsrModel.setSaleDate(saleDate);
                                        mArrayList.add(totalDsrModel);
                                    }
                                }

                                listview.setVisibility(View.VISIBLE);
                                retailer_adapter = new DSRAdapter(mContext,mArrayList);
                                listview.setAdapter(retailer_adapter);

                                dialogue_req.dismiss();
                            } else {
                                dialogue_req.dismiss();
                                Constants.customToast(mContext,"Data not found !",2);
                            }
                        } else {
                            dialogue_req.dismiss();
                            Constants.customToast(mContext,"Something went wrong !",1);
                        }
                    } catch ( Exception e) {
                        e.printStackTrace();
                        dialogue_req.dismiss();
                        Constants.customToast(mContext,"Something went wrong !",1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    dialogue_req.dismiss();
                    Constants.customToast(mContext,"Please check your Internet",1);
                }
            });
    }


}
