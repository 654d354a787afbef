/*
 * Shows the classification list for one dealer and date, taken from the online DSR report.
 * initData reads the dealer code and date from preferences under "dcodeforsale" and "dateforsale"
 * and calls LoadGrid. LoadGrid fetches the report in the background and turns each entry of the
 * response's "data" object into a TotalDsrModel holding a category id and name. It then hands that
 * list to ClassificationListAdapter, whose row taps open ClassificationReport. Back and up
 * navigation both lead to Total_DSR.
 */
package pritalor.msell.NEWDSR;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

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

public class ClassificationList extends AppCompatActivity {


    EditText filterdealer;
    private Context mContext;
    private DataBaseManipulate db;
    private ClassificationListAdapter dealer_adapter;
    private ListView listview;
    private TextView info_text;
    /**
     * Static, so the list is shared by every instance of this activity; initData replaces it with
     * a new empty list each time the activity is created.
     */
    public static ArrayList<String> Dealer_idarray;
    public ArrayList<String> Dealer_namearray;
    /**
     * One list object is kept for the activity's life: LoadGrid clears and refills it, and each
     * new adapter is built over this same instance.
     */
    ArrayList<TotalDsrModel> modelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_wise_dealer_);
        initData();

    }

    @Override
    public void onBackPressed() {
        // Starts Total_DSR explicitly and finishes this activity, with a right-side exit
        // animation, instead of calling super.onBackPressed().
        startActivity(new Intent(mContext, Total_DSR.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    private void initData() {

        // mContext must be set before LoadGrid runs, because LoadGrid builds the progress dialog
        // from it and the callbacks use it for toasts and the adapter.
        mContext = this;
        db = new DataBaseManipulate(this);
        Dealer_namearray = new ArrayList<>();
        Dealer_idarray = new ArrayList<>();
        modelArrayList=new ArrayList<>();
        filterdealer = (EditText) findViewById(R.id.editdealer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.custom_title);
        textView.setText(R.string.classi_fiation_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);

        // The request is sent as soon as the activity is created, so the list reflects whatever
        // dealer code and date are stored in preferences at that moment.
        String d_code = Constants.getPrefrence(getApplicationContext(), "dcodeforsale");
        String date=Constants.getPrefrence(getApplicationContext(),"dateforsale");
        LoadGrid(d_code,date);


    }

    public void LoadGrid(String dcode, String date) {

        // Shown before the request is sent; every branch of onResponse and onFailure dismisses it,
        // which is why it is final and captured by the callback.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();


        String url=db.getBaseUrl();
        String type="onlineDsrReport";
        String c_id=db.getCompanyId();
        String user_id=Constants.getPrefrence(mContext,"User_id");
        // ClassificationReport.LoadGrid sends the same type and report_type and then reads the
        // nested "details" array of these same "data" entries.
        String report_type="2";
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so onResponse can touch the views directly.
        ApiClient.getBaseClient(url).create(ApiInterface.class)
                .getTotalDsrProductiveSaleData(type,dcode,date,c_id,user_id,report_type).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Any code other than 200 ends in the generic error toast; a 200 with a null
                    // body throws at the next lines and reaches the outer catch instead.
                    if (response.code()==200){
                        JsonObject jsonObject=response.body();
                        boolean response_bool=jsonObject.get("response").getAsBoolean();
                        if (response_bool){

                            // A missing "data" member gives null, which skips parsing but still
                            // shows the list with its previous contents; a "data" value that is
                            // not an object throws into the outer catch.
                            JsonObject jsonObjectdata=jsonObject.getAsJsonObject("data");
                            if (jsonObjectdata!=null){
                                // Clearing first keeps a repeated load from appending duplicate
                                // rows to the list the adapter already holds.
                                modelArrayList.clear();

                                Set<String> keys = jsonObjectdata.keySet();
                                // Builds one model per key, in the response's key order; the key
                                // itself is not stored, only the category fields inside the entry.
                                for(String key: keys) {
                                    try {
                                        String category_id="";
                                        String category_name="";
                                        // A JSON null becomes "", but a missing member makes get
                                        // return null, so isJsonNull throws. The inner catch then
                                        // skips only that entry: for three keys where the middle
                                        // one lacks category_name, the list gets two rows.
                                        category_id=jsonObjectdata.getAsJsonObject(key).get("category_id").isJsonNull()?"":jsonObjectdata.getAsJsonObject(key).get("category_id").getAsString().trim();
                                        category_name=jsonObjectdata.getAsJsonObject(key).get("category_name").isJsonNull()?"":jsonObjectdata.getAsJsonObject(key).get("category_name").getAsString().trim();
                                        TotalDsrModel model=new TotalDsrModel();
                                        model.setClassificationId(category_id);
                                        model.setClassificationName(category_name);
                                        modelArrayList.add(model);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                            }

                            listview.setVisibility(View.VISIBLE);
                            // A new adapter is made on each successful load, wrapping the shared
                            // list.
                            dealer_adapter = new ClassificationListAdapter(mContext,modelArrayList);
                            listview.setAdapter(dealer_adapter);

                            dialog.dismiss();
                        }else {
                            dialog.dismiss();
                            Constants.customToast(mContext,"Data not found !",2);
                        }
                    }else {
                        dialog.dismiss();
                        Constants.customToast(mContext, "Something went wrong !", 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation opens Total_DSR with the same exit animation as back, and returns true to
        // mark the event as handled.
        startActivity(new Intent(this,Total_DSR.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        return true;
    }
}
