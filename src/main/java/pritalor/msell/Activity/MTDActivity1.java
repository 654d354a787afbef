/*
 * Shows sale and weight totals for one retailer, first for a date range and then for one product
 * category chosen from a spinner. On start it takes the retailer id from the intent, sets the
 * range from the first day of the current month through today, fills the spinner from a local
 * database cursor and requests the retailer totals. The toolbar filter menu rewrites the shared
 * from_date and to_date fields and requests the retailer totals again. The submit button then uses
 * whatever range those fields hold, together with product_code, to request product totals. Each
 * request shows a progress dialog held in the dialog field. A successful reply shows firstPage,
 * while a false reply or a non-200 status shows secondPage.
 */
package pritalor.msell.Activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardProductGraphFragment;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MTDActivity1 extends AppCompatActivity {
    Toolbar toolbar;
    Context context;
    DataBaseManipulate db;
    Spinner product_name;
    TextView custom_title,filterNameTv,retailer_t_sale_tv,reatiler_weight_tv,product_sale_tv,product_weight_tv,total_sku_tv;
    Button report_submit_two;
    LinearLayout firstPage,secondPage;
    ArrayList<MTDActivity1Model> arrList;
    /**
     * Screen-wide state. from_date and to_date are written by initData and by each dated filter
     * choice, and they are read again by the submit button, so the product request always uses the
     * last range chosen.
     */
    String from_date="", to_date="",current_month="",userId="",base_url="",url_name="",company_id="",filterName="";
    ACProgressFlower dialog;
    /**
     * month_dateFormat gives full days for the range bounds; dateFormat gives year and month only
     * and feeds nothing but current_month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Figures parsed from the two replies are kept as strings and shown unchanged.
     */
    String retailerID="",retailerSaleValue="",retailerWeightValue="",productSaleValue="",productWeightValue="",productSku="";
    ApiInterface apiInterface;
    /**
     * Row id of the selected spinner entry, sent as department by getData1. It stays 0 when the
     * spinner cursor is empty.
     */
    int product_code;
    String retailerName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_t_d1);
        // initData must run first, because it binds the views and db and sets the default range
        // that getData and the button listener use.
        initData();
        setdata();


        try {
            getData(from_date,to_date);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The button holds no dates of its own. It reads from_date and to_date at click time, so
        // it follows the latest filter.
        report_submit_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getData1(from_date,to_date);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }

    private void initData() {
        context = this;
        toolbar = findViewById(R.id.toolbar);
        custom_title = findViewById(R.id.custom_title);
        custom_title.setText("MTD REPORT");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(context);
        filterNameTv = findViewById(R.id.filterNameTv);
        retailer_t_sale_tv = findViewById(R.id.retailer_t_sale_tv);
        reatiler_weight_tv = findViewById(R.id.reatiler_weight_tv);
        product_sale_tv = findViewById(R.id.product_sale_tv);
        product_weight_tv = findViewById(R.id.product_weight_tv);
        total_sku_tv = findViewById(R.id.total_sku_tv);
        firstPage = findViewById(R.id.firstPage);
        secondPage = findViewById(R.id.secondPage);
        report_submit_two = findViewById(R.id.report_submit_two);
        product_name = findViewById(R.id.report_product_spin);
        arrList = new ArrayList<>();
        // getStringExtra returns null when the starting intent lacks this extra, and that null is
        // then passed to both API calls.
        retailerID = getIntent().getStringExtra("retailer_id");
        retailerName = Constants.getPrefrence(context,"RETAILERNAME");
        // Both bounds share one try. If getFirstDay throws, to_date also stays empty and the first
        // request goes out with two empty dates.
        try{
            from_date = Validation.getFirstDay(new Date());
            to_date = Validation.getDate();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.custom_menu, menu);
        // The shared custom_menu carries an add-photo action that this screen hides; only the
        // filter action is handled below.
        MenuItem item = menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only action_filter is handled here; every other item goes to the superclass.
        if(id == R.id.action_filter){
            ContextThemeWrapper ctw = new ContextThemeWrapper(MTDActivity1.this, R.style.PopupMenu);

            // The popup is themed through the wrapper and anchored under the filter action's view.
            PopupMenu popup = new PopupMenu(ctw,findViewById(R.id.action_filter), Gravity.BOTTOM);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup1, popup.getMenu());
            /*registering popup with OnMenuItemClickListener*/
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    // Entries are matched by their visible title, so the titles in popup1 must
                    // equal these strings exactly. A renamed or translated entry falls through to
                    // the final else.
                    if(item.getTitle().equals("Custom Date")){
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MTDActivity1.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);

                        Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // DatePicker months are zero-based like Calendar's, so they go
                                // straight into calendar.set with no offset. The current time of
                                // day is kept, but the yyyy-MM-dd pattern drops it.
                                int day = simpleDatePicker.getDayOfMonth();
                                int month = simpleDatePicker.getMonth();
                                int year =  simpleDatePicker.getYear();
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year,month,day);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String getFromDate = dateFormat.format(calendar.getTime());

                                int day2 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();
                                int year2 =  simpleDatePicker2.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2,month2,day2);
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                String getToDate = dateFormat2.format(calendar2.getTime());

                                // The fields are updated along with the request so that a later
                                // submit uses this same range.
                                from_date = getFromDate;
                                to_date = getToDate;
                                getData(getFromDate,getToDate);
                                filterNameTv.setText(item.getTitle());
                                filterName = (String) item.getTitle();
                                // The chosen filter title is also saved under the filterName
                                // preference key.
                                Constants.setPrefrence(context,"filterName",filterName);
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();

                    }else if(item.getTitle().equals("This Month")){
                        filterNameTv.setText(item.getTitle());
                        try{
                            // If getFirstDay throws, from_date keeps its previous value while
                            // to_date still becomes today.
                            from_date = Validation.getFirstDay(new Date());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context,"filterName",filterName);
                        getData(from_date,to_date);
                    }else if(item.getTitle().equals("Last Month")){
                        filterNameTv.setText(item.getTitle());
                        Calendar aCalendar = Calendar.getInstance();

                        // Stepping back one month clamps the day: run on the 31st when the
                        // previous month has 30 days, the day becomes 30. Setting DATE to the
                        // actual minimum and maximum then gives the 1st and the 30th, so the range
                        // covers the whole previous month.
                        aCalendar.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(aCalendar.getTime());
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(aCalendar.getTime());
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(aCalendar.getTime());
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context,"filterName",filterName);
                        getData(from_date, to_date);

                    }else if(item.getTitle().equals("This Month Last Year")){
                        filterNameTv.setText(item.getTitle());
                        Calendar aCalendar = Calendar.getInstance();
                        // Adding zero months leaves the month as it is; the year step moves to the
                        // same month one year back. The min and max steps below then cover all of
                        // that month, for example a 28-day February ends on the 28th.
                        aCalendar.add(Calendar.MONTH, 0);
                        aCalendar.add(Calendar.YEAR, -1);
                        current_month = dateFormat.format(aCalendar.getTime());

                        aCalendar.set(Calendar.DATE, aCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));

                        from_date = month_dateFormat.format(aCalendar.getTime());
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                        to_date = month_dateFormat.format(aCalendar.getTime());
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context,"filterName",filterName);
                        getData(from_date, to_date);
                    }else{
                        // Any other title only changes the label; the range and the shown data
                        // stay as they were.
                        filterNameTv.setText(item.getTitle());
                    }
                    // Every entry returns false, so the click is reported as not consumed by this
                    // listener.
                    return false;
                }
            });
            popup.show();

        }else{
            return super.onOptionsItemSelected(item);

        }
        // true reports that the filter action was handled.
        return true;
    }

    private void getData(final String f_d, final String t_d){

        // Each call builds a new progress dialog into the shared field, and the callbacks dismiss
        // whichever dialog the field holds when they run.
        dialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        userId = Constants.getPrefrence(context, "User_id");
        company_id = db.getCompanyId();
        // The endpoint name comes from the local database under RETAILERMTDDETAILS, and the base
        // URL comes from the same store rather than from constants.
        url_name = db.getUrlList("RETAILERMTDDETAILS");
        base_url = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getRetailerData(url_name, userId, f_d, t_d, retailerID, company_id);
        // enqueue returns at once; the reply arrives later in one of the two callbacks below.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only status 200 is parsed; any other status shows secondPage.
                    if(response.code()==200){
                        JsonObject jsonObject = response.body();

                        // The response member is read as text and compared with true and false. A
                        // null body or an absent member makes this chain throw, which lands in the
                        // catch and shows the error toast.
                        String resp = jsonObject.getAsJsonObject().get("response").getAsString();
                        if (resp.equals("true")) {

                            // A JSON null becomes an empty string, so the TextView shows nothing
                            // instead of failing.
                            retailerSaleValue = jsonObject.getAsJsonObject().get("saleValue").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("saleValue").getAsString();
                            retailerWeightValue = jsonObject.getAsJsonObject().get("weightValue").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("weightValue").getAsString();
                            dialog.dismiss();
                            firstPage.setVisibility(View.VISIBLE);
                            secondPage.setVisibility(View.GONE);
                            retailer_t_sale_tv.setText(retailerSaleValue);
                            // The retailer weight gets a Kg suffix, while the product weight in
                            // getData1 is shown bare.
                            reatiler_weight_tv.setText(retailerWeightValue+"Kg");
                            // Product figures from an earlier submit are cleared because they
                            // belonged to the previous range.
                            product_weight_tv.setText("");
                            product_sale_tv.setText("");
                            total_sku_tv.setText("");
                            // The graph fragment is handed the same range, retailer id and
                            // retailer name under these keys.
                            Bundle bundle=new Bundle();
                            bundle.putString("from_date",f_d);
                            bundle.putString("to_date",t_d);
                            bundle.putString("ret_id",retailerID);
                            bundle.putString("RETAILER_NAME", retailerName);
                            Fragment fragment = new SeniorDashBoardProductGraphFragment();
                            fragment.setArguments(bundle);
                            loadFragment(fragment);

                        }
                        else if (resp.equalsIgnoreCase("false"))
                        {
                            dialog.dismiss();
                            firstPage.setVisibility(View.GONE);
                            secondPage.setVisibility(View.VISIBLE);
                        }
                    }else{
                        dialog.dismiss();
                        firstPage.setVisibility(View.GONE);
                        secondPage.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    dialog.dismiss();
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong!", Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity closes directly, without calling the superclass handler.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    /**
     * Both branches bind the same adapter and listener. The only difference is that an empty
     * cursor first sets product_code to 0, so a submit with nothing to select sends department 0.
     */
    public void setdata() {
        Cursor cur = db.getAllSkuRetailerwise();
        if(cur.moveToFirst()) {

            // SimpleCursorAdapter needs an _id column in the cursor. getSelectedItemId returns
            // that row's _id, and the listener narrows it to int.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cur,

                    new String[] {"catname_retailerwise","_id" },
                    new int[] {R.id.txtDeptName }, 0);

            product_name.setAdapter(adapter);
            product_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    product_code = (int) product_name.getSelectedItemId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else{
            product_code = 0;
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cur,
                    new String[] {"catname_retailerwise","_id" },
                    new int[] {R.id.txtDeptName }, 0);

            product_name.setAdapter(adapter);
            product_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    product_code = (int) product_name.getSelectedItemId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        }
    }

    /**
     * Fetches product totals for the selected category within the current range. Unlike getData,
     * it uses a fixed endpoint name and its call carries department but no user id.
     */
    private void getData1(final String f_d, final String t_d) {
        dialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // product_code is read once here, so changing the spinner while the request is running
        // does not change what is sent.
        final String department = String.valueOf(product_code) ;
        userId = Constants.getPrefrence(context, "User_id");
        company_id = db.getCompanyId();
        url_name = "retailerMtdProductDetails";
        base_url = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getRetailerProductData(url_name, f_d, t_d, retailerID, company_id,department  );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if(response.code()==200){
                        JsonObject jsonObject = response.body();

                        String resp = jsonObject.getAsJsonObject().get("response").getAsString();
                        if (resp.equals("true")) {
                            // The same JSON-null-to-empty rule as in getData applies, and skuPcs
                            // is read only in this reply.
                            productSaleValue = jsonObject.getAsJsonObject().get("saleValue").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("saleValue").getAsString();
                            productWeightValue = jsonObject.getAsJsonObject().get("weightValue").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("weightValue").getAsString();
                            productSku = jsonObject.getAsJsonObject().get("skuPcs").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("skuPcs").getAsString();
                            dialog.dismiss();
                            // The retailer figures from getData stay on firstPage, so both sets of
                            // figures show together.
                            firstPage.setVisibility(View.VISIBLE);
                            secondPage.setVisibility(View.GONE);
                            product_sale_tv.setText(productSaleValue);
                            product_weight_tv.setText(productWeightValue);
                            total_sku_tv.setText(productSku);


                        }
                        else if (resp.equalsIgnoreCase("false"))
                        {
                            dialog.dismiss();
                            firstPage.setVisibility(View.GONE);
                            secondPage.setVisibility(View.VISIBLE);
                        }
                    }else{
                        dialog.dismiss();
                        firstPage.setVisibility(View.GONE);
                        secondPage.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    dialog.dismiss();
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong!", Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Replaces whatever fragment sits in container2222, so each successful retailer reply swaps
     * the graph instead of stacking a new one. The transaction is not added to the back stack, and
     * commit schedules it rather than running it at once. Only a null argument returns false.
     */
    public boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container2222, fragment)
                    .commit();
            return true;
        }
        return false;
    }
}
