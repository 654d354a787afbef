/*
 * Shows a dealer's fulfillment orders for a date range, fetched from a server and grouped by
 * order, with each order's product lines. initData sets both ends of the range from
 * Validation.getDate(), reads the dealer id and name from preferences, wires two date pickers and
 * loads data at once. The report button reruns the load after invalidateData checks the chosen
 * range. OneViewDataToShow builds a Retrofit call from URLs stored in the local database and the
 * company id. It parses the JSON into RetailerFullFillmentModel rows, each holding a list of
 * FullfillmentModel lines, and hands them to the recycler. Back, including the toolbar home
 * button, returns to the Distributor screen.
 */
package pritalor.msell.fullfillment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JanakFullfillmentActivity extends AppCompatActivity {
    private ApiInterface apiInterface;
    Context mCtx;
    private EditText fromDateEditText;
    private SimpleDateFormat sdf;
    private EditText toDateEditText;
    Calendar myCalendar;
    /**
     * Tells the shared date listener which field to write: 0 for the from field, 1 for the to
     * field. Each field's click handler sets it before opening the picker.
     */
    int p;
    /**
     * Range used by the first load. The report button passes the edit-text values as parameters
     * and leaves these fields unchanged.
     */
    String from_date="";
    String to_date="";
    private DataBaseManipulate dm;
    private ACProgressFlower dialog;
    private RetailerFullFillmentRecyclerAdapter retailerFullFillmentRecyclerAdapter;
    private Button submit_btn;
    String user_id="";
    /**
     * Read from the "dealerid" preference and sent with every fetch.
     */
    String dealer_id="";
    String dealer_name="";
    RecyclerView fullfillment_recycler;
    /**
     * Reassigned for every order in the response, so after a load it holds only the last order's
     * lines.
     */
    private ArrayList<FullfillmentModel> mFullFillmentArrayList;
    /**
     * Rebuilt on each 200 response and handed to a new adapter.
     */
    private ArrayList<RetailerFullFillmentModel> mRetailerFullFillmentArrayList;
    /**
     * Set on each load; the call itself uses a local of the same name read from the same method.
     */
    private String company_id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullfillment_activity);
        initData();
    }

    /**
     * Get Id of all the views
     */
    public void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Fullfillment");
        setSupportActionBar(toolbar);
        mCtx=this;
        dm=new DataBaseManipulate(this);
        myCalendar = Calendar.getInstance();
        // The fixed US locale keeps formatting and parsing to the pattern yyyy-MM-dd. The pickers
        // write with this format and invalidateData parses with it.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        fromDateEditText = (EditText) findViewById(R.id.from_date_edittext);
        toDateEditText = (EditText) findViewById(R.id.to_date_edittext);
        submit_btn = (Button) findViewById(R.id.report_btn);
        fullfillment_recycler = (RecyclerView) findViewById(R.id.fullfillment_recycler);

        // Both ends take the same value, so the first load uses a single-value range.
        from_date= Validation.getDate();
        to_date= Validation.getDate();
        dealer_id=Constants.getPrefrence(mCtx,"dealerid");
        dealer_name=Constants.getPrefrence(mCtx,"dealername");

        initDate();
        // Loads immediately, before the user touches either picker.
        OneViewDataToShow(from_date,to_date);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invalidateData();
            }
        });
    }

    /**
     * Select from date and to date
     */
    private void initDate() {
        // One listener serves both fields: p picks the target field, and the shared myCalendar
        // carries the last picked date.
        final DatePickerDialog.OnDateSetListener datePicker =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Any other value of p writes nothing.
                        switch (p) {
                            case 0:
                                fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                                break;

                            case 1:
                                toDateEditText.setText(sdf.format(myCalendar.getTime()));
                                break;
                        }

                    }
                };
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 0;
                // The picker always opens on the current date, not on the value already in the
                // field.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(mCtx, datePicker, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(mCtx, datePicker, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });
    }

    /**
     * checks date are proper or not like from date must be less than to date
     */
    public void invalidateData() {
        // Both strings are parsed before the empty checks. A parse failure is only printed and
        // leaves that date null.
        String dateStr = fromDateEditText.getText().toString();
        String dateStr1 = toDateEditText.getText().toString();
        Date date = null, date1 = null;
        try {
            date = sdf.parse(dateStr);
            date1 = sdf.parse(dateStr1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Checks run in order: empty from, empty to, then from after to. For example, from the
        // 12th and to the 10th of the same month makes date.after true and shows the toast. Equal
        // dates pass, because after is false for the same instant.
        if (fromDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx, "Please Select from Date", 2);
        }
        else if (toDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx, "Please Select To Date", 2);
        }
        else if ((date.after(date1))) {

            Constants.customToast(mCtx, "From date must be smaller than To date !", 2);

        } else {
            // Passes the field texts rather than the parsed dates, so the server gets yyyy-MM-dd
            // strings.
            OneViewDataToShow(fromDateEditText.getText().toString(), toDateEditText.getText().toString());

        }
    }

    /**
     * Get All Fullfillment data from server according to date range
     * @param from_date
     * @param to_date
     */

    public void OneViewDataToShow(String from_date,String to_date) {
        // A new progress dialog is built on every call and stored in the field that the callback
        // closes. Each branch of the callback dismisses it.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        Constants.getPrefrence(mCtx,"User_id");
        company_id = dm.getCompanyId();
        // The endpoint path is looked up under the key DEALER_FULLFILLMENT. The base URL also
        // comes from the database, and a client for it is built on every call.
        String url = dm.getUrlList("DEALER_FULLFILLMENT");
        String baseUrl = dm.getBaseUrl();
        String company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        // Sends the endpoint, dealer id, range start, range end and company id.
        Call<JsonObject> callData = apiInterface.getFullfillmentData(url,dealer_id, from_date, to_date,company_id);
        callData.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other code shows a generic error and leaves the
                    // current list on screen.
                    if (response.code() == 200) {
                        mRetailerFullFillmentArrayList = new ArrayList<RetailerFullFillmentModel>();
                        mRetailerFullFillmentArrayList.clear();
                        JsonObject jsonObject = response.body();
                        // A false flag goes to the else branch, which shows an empty list and a
                        // not-found toast, so results from an earlier range are cleared.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray Array = jsonObject.get("date").getAsJsonArray();
                            if (Array!=null) {
                                // Serial number shown for each order, starting at 1 in response
                                // order, so the third order gets "3".
                                int console_counter=1;
                                for(int i=0;i<Array.size();i++)
                                {
                                    // A JSON null becomes an empty string. A missing key makes get
                                    // return null, and the call on it throws, which the outer
                                    // catch turns into the generic error toast.
                                    String date = (Array.get(i).getAsJsonObject().get("date").isJsonNull())?"":Array.get(i).getAsJsonObject().get("date").getAsString();
                                    String order_id = (Array.get(i).getAsJsonObject().get("order_id").isJsonNull())?"":Array.get(i).getAsJsonObject().get("order_id").getAsString();
                                    String retailer_id = (Array.get(i).getAsJsonObject().get("retailer_id").isJsonNull())?"":Array.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String retailer_name = (Array.get(i).getAsJsonObject().get("retailer_name").isJsonNull())?"":Array.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    JsonArray detailsArray = Array.get(i).getAsJsonObject().get("details").getAsJsonArray();
                                    // A fresh line list for each order, so each
                                    // RetailerFullFillmentModel keeps its own lines.
                                    mFullFillmentArrayList = new ArrayList<FullfillmentModel>();

                                    for(int j=0;j<detailsArray.size();j++)
                                    {
                                        String product_name = (detailsArray.get(j).getAsJsonObject().get("product_name").isJsonNull())?"":detailsArray.get(j).getAsJsonObject().get("product_name").getAsString();
                                        String product_id = (detailsArray.get(j).getAsJsonObject().get("product_id").isJsonNull())?"":detailsArray.get(j).getAsJsonObject().get("product_id").getAsString();
                                        String rate = (detailsArray.get(j).getAsJsonObject().get("rate").isJsonNull())?"":detailsArray.get(j).getAsJsonObject().get("rate").getAsString();
                                        String quantity = (detailsArray.get(j).getAsJsonObject().get("quantity").isJsonNull())?"":detailsArray.get(j).getAsJsonObject().get("quantity").getAsString();
                                        String total_sale_value = (detailsArray.get(j).getAsJsonObject().get("total_sale_value").isJsonNull())?"":detailsArray.get(j).getAsJsonObject().get("total_sale_value").getAsString();

                                        FullfillmentModel fullfillmentModel = new FullfillmentModel();
                                        fullfillmentModel.setProduct_id(product_id);
                                        fullfillmentModel.setProduct_name(product_name);
                                        fullfillmentModel.setRate(rate);
                                        fullfillmentModel.setQuantity(quantity);
                                        // The fulfillment quantity starts equal to the ordered
                                        // quantity, so an untouched line carries the ordered
                                        // amount.
                                        fullfillmentModel.setFullfillment_qty(quantity);
                                        fullfillmentModel.setValue(total_sale_value);
                                        fullfillmentModel.setOrder_id(order_id);
                                        mFullFillmentArrayList.add(fullfillmentModel);

                                    }

                                    RetailerFullFillmentModel retailerFullFillmentModel = new RetailerFullFillmentModel();
                                    retailerFullFillmentModel.setRetailer_id(retailer_id);
                                    retailerFullFillmentModel.setRetailer_name(retailer_name);
                                    retailerFullFillmentModel.setFullfillmentModelArrayList(mFullFillmentArrayList);
                                    retailerFullFillmentModel.setDate(date);
                                    retailerFullFillmentModel.setCount(String.valueOf(console_counter));
                                    retailerFullFillmentModel.setOrder_id(order_id);
                                    console_counter++;
                                    mRetailerFullFillmentArrayList.add(retailerFullFillmentModel);
                                }
                            }

                            dialog.dismiss();
                            retailerFullFillmentRecyclerAdapter = new RetailerFullFillmentRecyclerAdapter(mCtx, mRetailerFullFillmentArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
                            fullfillment_recycler.setLayoutManager(linearLayoutManager);
                            fullfillment_recycler.setAdapter(retailerFullFillmentRecyclerAdapter);
                            // Keeps one off-screen item view per order instead of recycling them.
                            fullfillment_recycler.setItemViewCacheSize(mRetailerFullFillmentArrayList.size());
                        } else {
                            dialog.dismiss();
                            retailerFullFillmentRecyclerAdapter = new RetailerFullFillmentRecyclerAdapter(mCtx, mRetailerFullFillmentArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
                            fullfillment_recycler.setLayoutManager(linearLayoutManager);
                            fullfillment_recycler.setAdapter(retailerFullFillmentRecyclerAdapter);
                            fullfillment_recycler.setItemViewCacheSize(mRetailerFullFillmentArrayList.size());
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
                // On a network or conversion failure, it cancels the call, closes the dialog and
                // asks the user to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, which finishes this screen. The
        // super call still runs afterwards, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Returns to Distributor with CLEAR_TOP, so if that screen is already in the task the
        // screens above it are removed. It then finishes this one and plays the exit slide
        // animation.
        Intent intent=new Intent(mCtx, Distributor.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

}
