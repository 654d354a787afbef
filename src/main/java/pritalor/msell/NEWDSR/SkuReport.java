/*
 * Shows product-wise sale quantities and values for one dealer code and date in a ListView,
 * through ClassificationNewAdapter. onCreate reads the dealer code and date from preferences, puts
 * the date in a read-only field and loads the grid for it with LoadGrid. The user can pick another
 * date from a DatePickerDialog and press the report button, which reloads through LoadGrid1 with
 * the same dealer code. Both loaders send request type 3 and parse a data array into TotalDsrModel
 * rows held in modelArrayList. On success they build a new adapter over those rows.
 */
package pritalor.msell.NEWDSR;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import pritalor.msell.ClassificationNewAdapter;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkuReport extends AppCompatActivity {
    private ArrayList<HashMap<String, String>> classificationList;
    ListView grid_sku_listview;
    DataBaseManipulate db;
    Button summart_btn;
    /**
     * Holds the rows of the latest reply. Both loaders clear and refill this one list, and each
     * new adapter is built over it.
     */
    ArrayList<TotalDsrModel>modelArrayList;
    String product_id,productName,productQuantity,productTotal,dcode,time;
    TextView skuqty,skuval;
    ClassificationNewAdapter classificationNewAdapter;
    EditText date_e;
    TextView header_text;
    Context context;
    String proD_qty = "", prodD_tsrate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sku_report);

        context=this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.custom_title);
        mTitle.setText(R.string.total_sku_wise);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        classificationList=new ArrayList<>();
        modelArrayList=new ArrayList<>();

        date_e=(EditText)findViewById(R.id.date_editsku);
        // The field is not focusable, so a tap does not bring up the keyboard and goes to the
        // click listener that opens the date picker.
        date_e.setFocusable(false);
        skuqty=(TextView) findViewById(R.id.skuqty);
        skuval = (TextView) findViewById(R.id.skuval);
        summart_btn = (Button) findViewById(R.id.reportsku);

        dcode= Constants.getPrefrence(getApplicationContext(),"dcodeforsale");
        time= Constants.getPrefrence(getApplicationContext(),"dateforsale");
        db = new DataBaseManipulate(context);

        // The field starts with the stored date, so pressing the button before picking a date
        // reloads that same date.
        date_e.setText(time);

        grid_sku_listview=(ListView) findViewById(R.id.grid_sku);
        LoadGrid(dcode,time);

        summart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The date is read from the field as text, in whatever format it holds. LoadGrid1
                // takes the date first and the dealer code second, the reverse of LoadGrid.
                String time1=date_e.getText().toString();
                // Clears classificationList. The grid itself is fed from modelArrayList, which the
                // loader clears on success.
                classificationList.clear();
                LoadGrid1(time1,dcode);
            }
        });

        DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

                // month arrives zero-based, as DatePicker reports it, and is passed on unchanged.
                // Any shift to a calendar month is left to Validation.dateFormat.
                String date=Validation.dateFormat(month,dayOfMonth,year);
                date_e.setText(date);

            }

        };

        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date shown in the field.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dpg = new DatePickerDialog(SkuReport.this, odsl,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                dpg.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. Total_DSR is then started with a
        // slide-out transition, and finish is called once more.
        super.onBackPressed();
        Intent sr=new Intent(context,Total_DSR.class);
        startActivity(sr);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }


    /**
     * Loads the grid for a dealer code and date with request type 3. The call is enqueued, so the
     * method returns at once and the grid changes later in onResponse, which Retrofit runs on the
     * main thread on Android.
     */
    public void  LoadGrid(String dealerCode,String time) {

        ACProgressFlower dialogue_req = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialogue_req.show();

            // The server address and company id are read from the local database, and the user id
            // from preferences, for each request.
            String url=db.getBaseUrl();
            String comp_code=db.getCompanyId();
            String userid=Constants.getPrefrence(context,"User_id");

            ApiInterface apiService = ApiClient.getBaseClient(url).create(ApiInterface.class);
            Call<JsonObject> call = apiService.getTotalDsrProductiveSaleData("onlineDsrReport",dealerCode,time,comp_code,userid,"3");
            call.enqueue(new Callback<JsonObject>(){
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response){
                    try {
                        // Any status other than 200 shows a generic error and leaves the grid
                        // unchanged. A 200 reply without a response flag throws and is caught
                        // below.
                        if (response.code() == 200) {
                            JsonObject res = response.body();
                            if (res.get("response").getAsBoolean()) {

                                // A missing data key, or a value that is not an array, throws and
                                // the catch reports it. An empty array clears the rows and shows
                                // an empty grid.
                                JsonArray jelementdata=res.get("data").getAsJsonArray();

                                if (jelementdata != null) {
                                    modelArrayList.clear();

                                    // Each entry gives product_name, quantity and sale_value as
                                    // strings, and JSON nulls become empty strings. A missing key
                                    // throws and stops the loop. The rows added so far stay in
                                    // modelArrayList, and no new adapter is built.
                                    for(int i = 0; i< jelementdata.size(); i++){
                                        String productName = jelementdata.get(i).getAsJsonObject().get("product_name").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("product_name").getAsString().trim();
                                        String quantity = jelementdata.get(i).getAsJsonObject().get("quantity").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("quantity").getAsString().trim();
                                        String saleValue = jelementdata.get(i).getAsJsonObject().get("sale_value").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("sale_value").getAsString().trim();

                                        TotalDsrModel totalDsrModel = new TotalDsrModel();
                                        totalDsrModel.setSkuName(productName);
                                        totalDsrModel.setProductValue(saleValue);
                                        totalDsrModel.setProductQty(quantity);
                                        modelArrayList.add(totalDsrModel);
                                    }
                                }

                                grid_sku_listview.setVisibility(View.VISIBLE);
                                // A new adapter is built over modelArrayList on each success
                                // instead of refreshing the old one.
                                classificationNewAdapter = new ClassificationNewAdapter(context,modelArrayList,"");
                                grid_sku_listview.setAdapter(classificationNewAdapter);

                                dialogue_req.dismiss();
                            } else {
                                // When the response flag is false, the grid here keeps showing the
                                // previous rows. LoadGrid1 hides the grid in the same case.
                                dialogue_req.dismiss();
                                Constants.customToast(context,"Data not found !",2);
                            }
                        } else {
                            dialogue_req.dismiss();
                            Constants.customToast(context,"Something went wrong !",1);
                        }
                    } catch ( Exception e) {
                        e.printStackTrace();
                        dialogue_req.dismiss();
                        Constants.customToast(context,"Something went wrong !",1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failure cancels the call and closes the dialog, and the grid keeps whatever
                    // it showed before.
                    call.cancel();
                    dialogue_req.dismiss();
                    Constants.customToast(context,"Please check your Internet",1);
                }
            });
    }



    /**
     * Reloads the grid for the date in the field with the same request as LoadGrid. The parameters
     * come in reverse order, date first. The only other difference is that it hides the grid when
     * the server reports no data.
     */
    public void  LoadGrid1(String time,String dealerCode) {

        ACProgressFlower dialogue_req = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialogue_req.show();

            String url=db.getBaseUrl();
            String comp_code=db.getCompanyId();
            String userid=Constants.getPrefrence(context,"User_id");

            ApiInterface apiService = ApiClient.getBaseClient(url).create(ApiInterface.class);
            Call<JsonObject> call = apiService.getTotalDsrProductiveSaleData("onlineDsrReport",dealerCode,time,comp_code,userid,"3");
            call.enqueue(new Callback<JsonObject>(){
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response){
                    try {
                        if (response.code() == 200) {
                            JsonObject res = response.body();
                            if (res.get("response").getAsBoolean()) {

                                // Parsing follows the same rules as in LoadGrid. A missing data
                                // array throws into the catch, and null fields become empty
                                // strings.
                                JsonArray jelementdata=res.get("data").getAsJsonArray();

                                if (jelementdata != null) {
                                    modelArrayList.clear();

                                    for(int i = 0; i< jelementdata.size(); i++){
                                        String productName = jelementdata.get(i).getAsJsonObject().get("product_name").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("product_name").getAsString().trim();
                                        String quantity = jelementdata.get(i).getAsJsonObject().get("quantity").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("quantity").getAsString().trim();
                                        String saleValue = jelementdata.get(i).getAsJsonObject().get("sale_value").isJsonNull()?"":jelementdata.get(i).getAsJsonObject().get("sale_value").getAsString().trim();

                                        TotalDsrModel totalDsrModel = new TotalDsrModel();
                                        totalDsrModel.setSkuName(productName);
                                        totalDsrModel.setProductValue(saleValue);
                                        totalDsrModel.setProductQty(quantity);
                                        modelArrayList.add(totalDsrModel);
                                    }
                                }

                                grid_sku_listview.setVisibility(View.VISIBLE);
                                classificationNewAdapter = new ClassificationNewAdapter(context,modelArrayList,"");
                                grid_sku_listview.setAdapter(classificationNewAdapter);

                                dialogue_req.dismiss();
                            } else {
                                dialogue_req.dismiss();
                                // Hiding the grid keeps rows from another date from staying
                                // visible after a day with no data. The next successful load makes
                                // the grid visible again.
                                grid_sku_listview.setVisibility(View.GONE);
                                Constants.customToast(context,"Data not found !",2);
                            }
                        } else {
                            // Non-200 replies and exceptions only show a toast, so the grid still
                            // shows the earlier date's rows.
                            dialogue_req.dismiss();
                            Constants.customToast(context,"Something went wrong !",1);
                        }
                    } catch ( Exception e) {
                        e.printStackTrace();
                        dialogue_req.dismiss();
                        Constants.customToast(context,"Something went wrong !",1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Connection errors arrive here rather than in onResponse, so the toast points
                    // to the network.
                    call.cancel();
                    dialogue_req.dismiss();
                    Constants.customToast(context,"Please check your Internet",1);
                }
            });


    }
}
