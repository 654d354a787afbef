/*
 * Shows sales lines for the classification chosen in ClassificationList. onCreate reads the
 * classification id, dealer code, date and a report flag from preferences, hides main_layout when
 * the flag is "yes", and calls LoadGrid. LoadGrid requests the same online DSR report as the list
 * screen and keeps only the "details" of the entry whose key matches the classification id. The
 * summary button instead calls LoadGrid1 with the date from date_e, which requests a
 * classification-wise sale result for that id. Both methods refill one shared modelArrayList and
 * rebuild ClassificationNewAdapter over it; back returns to ClassificationList.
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
import android.widget.LinearLayout;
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
import java.util.Set;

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

public class ClassificationReport extends AppCompatActivity {

    TextView skuqty, skuval;
    String productName, productQuantity, productTotal;
    String proD_qty = "", prodD_tsrate = "";






    String dealer_id = "";
    String status = "";
    DataBaseManipulate db;

    String time;


    Button summart_btn;
    EditText date_e;
    String dcode;


    ListView grid_sku_listview;
    /**
     * Replaced with a new instance on every successful load by either LoadGrid or LoadGrid1.
     */
    ClassificationNewAdapter classificationNewAdapter;


    Context context;

    private ArrayList<HashMap<String, String>> classificationList, classificationListDate;
    HashMap<String, String> classificationValues;
    HashMap<String, String> skuValues;
    LinearLayout main_layout;
    /**
     * LoadGrid and LoadGrid1 both clear and refill this same list, so the rows on screen come from
     * whichever of them last rebuilt the adapter.
     */
    ArrayList<TotalDsrModel> modelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sku_report);
        context = this;
        main_layout = findViewById(R.id.main_layout);


        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.custom_title);
        textView.setText(R.string.total_sku_wise);
        toolbar.setTitle("");
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        classificationList = new ArrayList<>();
        classificationListDate = new ArrayList<>();
        modelArrayList=new ArrayList<>();

        date_e = findViewById(R.id.date_editsku);
        // Being non-focusable, the field takes no typed input; the click listener set below opens
        // a date picker, which becomes the way to fill it.
        date_e.setFocusable(false);
        skuqty = findViewById(R.id.skuqty);
        skuval = findViewById(R.id.skuval);
        summart_btn = findViewById(R.id.reportsku);

        // The field dcode holds the classification id (CID), not a dealer code; the dealer code
        // goes into dealer_id.
        dcode = Constants.getPrefrence(getApplicationContext(), "CID");
        dealer_id = Constants.getPrefrence(getApplicationContext(), "dcodeforsale");
        time = Constants.getPrefrence(getApplicationContext(), "dateforsale");
        status = Constants.getPrefrence(getApplicationContext(), "Classification_report");

        // A "yes" in any letter case, as written by ClassificationListAdapter on a row tap, hides
        // main_layout; any other value shows it.
        if (!status.isEmpty() && status.equalsIgnoreCase("yes")) {
            main_layout.setVisibility(View.GONE);
        } else {
            main_layout.setVisibility(View.VISIBLE);
        }


        db = new DataBaseManipulate(context);
        grid_sku_listview = findViewById(R.id.grid_sku);

        // The first load uses the dealer code and date from preferences, not the date in date_e.
        LoadGrid(dealer_id,time);


        summart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text of date_e is sent unchanged; nothing checks that a date was actually
                // picked.
                String dateInStr = date_e.getText().toString();
                classificationList.clear();
                LoadGrid1(dateInStr);

            }
        });


        final DatePickerDialog.OnDateSetListener odsl;
        odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                // DatePicker passes year, zero-based month and day as arg1, arg2 and arg3; they go
                // to Validation.dateFormat in month, day, year order, with the month still
                // zero-based as received (March arrives as 2).
                String currentDateTimeString1 = Validation.dateFormat(arg2, arg3, arg1);
                date_e.setText(currentDateTimeString1);
            }
        };
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date each time, not on the date already shown in
                // date_e.
                Calendar myCalendar = Calendar.getInstance();
                new DatePickerDialog(ClassificationReport.this, odsl, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }


    @Override
    public void  onBackPressed (){
        // super.onBackPressed() already finishes this activity by default; a fresh
        // ClassificationList is then started, and its initData fetches the list again.
        super.onBackPressed();
        Intent intent = new Intent(context, ClassificationList.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }



    /**
     * The parameter dcode is the dealer code and shadows the field that holds the classification
     * id, which is why the key comparison below names ClassificationReport.this.dcode explicitly.
     */
    public void LoadGrid(String dcode,String date) {


        final ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        String url=db.getBaseUrl();
        String type="onlineDsrReport";
        String c_id=db.getCompanyId();
        String user_id=Constants.getPrefrence(context,"User_id");
        // This is the same type and report_type as ClassificationList.LoadGrid, so "data" has the
        // same keyed entries the list screen was built from.
        String report_type="2";
        ApiClient.getBaseClient(url).create(ApiInterface.class)
                .getTotalDsrProductiveSaleData(type,dcode,date,c_id,user_id,report_type).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code()==200){
                        JsonObject jsonObject=response.body();
                        boolean response_bool=jsonObject.get("response").getAsBoolean();
                        if (response_bool){
                            JsonObject jsonObjectdata=jsonObject.getAsJsonObject("data");
                            if (jsonObjectdata!=null){
                                // The list is cleared only when "data" is present; without it, the
                                // previous rows stay and are shown again.
                                modelArrayList.clear();
                                Set<String> keys = jsonObjectdata.keySet();
                                for(String key: keys) {
                                    try {

                                        // only the selected classification's details are listed
                                        if (key.equals(ClassificationReport.this.dcode)){

                                            // A missing "details" member gives null, and size()
                                            // then throws into the per-key catch, which skips that
                                            // key.
                                            JsonArray jsonArraydetails=jsonObjectdata.getAsJsonObject(key).getAsJsonObject().getAsJsonArray("details");
                                            for (int i=0;i<jsonArraydetails.size();i++){
                                                String product_name="";
                                                String quantity="";
                                                String sale_value="";
                                                // A JSON null becomes "", but a missing field
                                                // throws. The catch sits outside the inner loop, so
                                                // the rest of this key's details is dropped: with 4
                                                // details and the 3rd lacking quantity, only the
                                                // first 2 rows are kept.
                                                product_name=jsonArraydetails.get(i).getAsJsonObject().get("product_name").isJsonNull()?"":jsonArraydetails.get(i).getAsJsonObject().get("product_name").getAsString().trim();
                                                quantity=jsonArraydetails.get(i).getAsJsonObject().get("quantity").isJsonNull()?"":jsonArraydetails.get(i).getAsJsonObject().get("quantity").getAsString().trim();
                                                sale_value=jsonArraydetails.get(i).getAsJsonObject().get("sale_value").isJsonNull()?"":jsonArraydetails.get(i).getAsJsonObject().get("sale_value").getAsString().trim();
                                                TotalDsrModel model=new TotalDsrModel();
                                                model.setProductName(product_name);
                                                model.setProductQty(quantity);
                                                model.setProductValue(sale_value);
                                                modelArrayList.add(model);
                                            }

                                        }



                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                            grid_sku_listview.setVisibility(View.VISIBLE);
                            // The third argument here is status ("yes" after a row tap), while
                            // LoadGrid1 passes the fixed string "classificationReport"; how rows
                            // render for each value is decided inside ClassificationNewAdapter.
                            classificationNewAdapter = new ClassificationNewAdapter(
                                    context,modelArrayList,status);
                            grid_sku_listview.setAdapter(classificationNewAdapter);
                            dialog.dismiss();
                        }else {
                            dialog.dismiss();
                            Constants.customToast(context,"Data not found !",2);
                        }
                    }else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Requests classification-wise sales for the picked date with an empty dealer code and
     * report_type "1", reading a top-level "result" array instead of the keyed "data" object.
     */
    public void LoadGrid1(String date) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Reads CID from preferences again instead of using the dcode field; the two hold the same
        // value unless the preference changed since onCreate.
        String classificationId=Constants.getPrefrence(getApplicationContext(), "CID");

        String url=db.getBaseUrl();
        String dcode="";
        String c_id=db.getCompanyId();
        String user_id=Constants.getPrefrence(context,"User_id");
        String report_type="1";
        ApiClient.getBaseClient(url).create(ApiInterface.class)
                .getClassificationWiseSale(dcode,classificationId,date,c_id,user_id,report_type).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code()==200){
                        JsonObject jsonObject=response.body();
                        boolean response_bool=jsonObject.get("response").getAsBoolean();
                        if (response_bool){
                            // A missing "result" member or one that is not an array throws into
                            // the outer catch, which shows the error toast and leaves the adapter
                            // as it was.
                            JsonArray jsonArray=jsonObject.get("result").getAsJsonArray();
                            if (jsonArray!=null){


                                // This loop has no per-item catch, so one item with a missing
                                // field aborts the whole parse into the outer catch. The shared
                                // list then holds only the items before the bad one while the
                                // error toast shows.
                                modelArrayList.clear();
                                for (int i=0;i<jsonArray.size();i++){


                                    String Skuname="";
                                    String ProductValue="";
                                    String ProductQty="";
                                    // The field names differ from LoadGrid's details (sku_name,
                                    // product_qty and product_value instead of product_name,
                                    // quantity and sale_value), and the name goes into setSkuName
                                    // instead of setProductName.
                                    Skuname=jsonArray.get(i).getAsJsonObject().get("sku_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("sku_name").getAsString().trim();
                                    ProductQty=jsonArray.get(i).getAsJsonObject().get("product_qty").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("product_qty").getAsString().trim();
                                    ProductValue=jsonArray.get(i).getAsJsonObject().get("product_value").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("product_value").getAsString().trim();



                                    TotalDsrModel model=new TotalDsrModel();
                                    model.setSkuName(Skuname);
                                    model.setProductValue(ProductValue);
                                    model.setProductQty(ProductQty);
                                    modelArrayList.add(model);




                           }



                            }


                            grid_sku_listview.setVisibility(View.VISIBLE);
                            classificationNewAdapter = new ClassificationNewAdapter(
                                    context,modelArrayList,"classificationReport");
                            grid_sku_listview.setAdapter(classificationNewAdapter);
                            dialog.dismiss();
                        }else {
                            dialog.dismiss();
                            Constants.customToast(context,"Data not found !",2);
                        }
                    }else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on network or conversion failure rather than on an HTTP error code; the
                // call is cancelled, the dialog is closed and a connectivity toast is shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }
}
