/*
 * Shows a report of cancelled orders for a chosen date range, fetched from a server endpoint whose
 * address is read from the local database. onCreate wires up the views and requests today's range.
 * The toolbar's filter popup rewrites the shared from_date and to_date fields for Today,
 * Yesterday, Last Week, This Month, Last Month or a custom range, then calls getData. getData
 * sends the range with the stored user and company ids, turns each JSON row into an
 * OrderStatusActivityModel and installs a fresh adapter, or shows the no-data image when nothing
 * usable comes back. A search toggle reveals a text box whose input filters the current adapter.
 */
package pritalor.msell.Rasna;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in fields so the popup handlers and the Retrofit callback, which run later on the
 * main thread, can read and replace it.
 */
public class CancelOrderStatusReport extends AppCompatActivity {

    Toolbar toolbar;
    private LinearLayoutManager linearLayoutManager;
    Context context;
    RecyclerView retailerListView;
    /**
     * Rows of the latest successful load. getData replaces this list object instead of appending,
     * and it only gains entries on the same path that creates mAdapter.
     */
    ArrayList<OrderStatusActivityModel> mArrayList;
    OrderStatusActivityAdapter mAdapter;
    DataBaseManipulate dm;
    EditText filterData;
    TextView filterNameTv,txtglass;
    ImageView nodatafound;
    /**
     * Search box toggle: 0 means the box is hidden and the icon shows search, 1 means it is
     * visible and the icon shows close.
     */
    int count=0;
    ApiInterface apiInterface;
    String base_url="", url_name="",company_id=""; //global variables
    /**
     * Range sent to the server as yyyy-MM-dd strings. Both start as today, and every filter choice
     * except the fallback branch overwrites both before fetching.
     */
    String from_date="",to_date="",current_month="";
    /**
     * Full-day format used for the Last Week start and both Last Month bounds; dateFormat below
     * keeps only year and month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    String filterName="";
    /**
     * Held as a field, so each row's status is assigned fresh inside the loop before it is copied
     * into its model.
     */
    String status="";
    ShimmerFrameLayout shimmerFrameLayout;
    ACProgressFlower dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_status_report);
        dm = new DataBaseManipulate(this);
        context=CancelOrderStatusReport.this;
        filterData=findViewById(R.id.editdealer);
        txtglass=findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);
        mArrayList = new ArrayList<>();
        retailerListView = findViewById(R.id.retailer_list_view);
        linearLayoutManager = new LinearLayoutManager(context);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.custom_title);
        String filterType = "Cancel Order Status";
        mTitle.setText(filterType);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        filterNameTv=findViewById(R.id.filterNameTv);
        shimmerFrameLayout=findViewById(R.id.shimmer);
        // The first report covers today only, the same range as the Today choice in the filter
        // popup.
        from_date= Validation.getDate();
        to_date= Validation.getDate();
        nodatafound=findViewById(R.id.nodatafound);
        // getData only builds and enqueues the request, so this catch covers exceptions raised
        // while doing that; network and parsing problems are handled inside the callback instead.
        try{
            getData(from_date,to_date);
        }catch(Exception e){
            e.printStackTrace();
        }
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips between the two states. The box is only hidden, so its text stays
                // and the adapter keeps whatever filter it last applied.
                if(count==0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }else{
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The size check also keeps a null mAdapter from being used: the list only has
                // entries after a successful load, and that same branch creates the adapter. With
                // zero or one row, typing does nothing.
                if (mArrayList.size() > 1)
                    mAdapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Reuses the shared custom menu but hides its add-photo action, leaving the filter action for
     * this screen.
     */
    public boolean onCreateOptionsMenu(Menu menu){

        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem menuItemAddPhoto = menu.findItem(R.id.action_add_photo);
        menuItemAddPhoto.setVisible(false);
        return true;


    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter: {
                // The popup is styled through a themed wrapper context and anchored below the
                // filter action's view.
                ContextThemeWrapper ctw = new ContextThemeWrapper( CancelOrderStatusReport.this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Branches compare the clicked item's title text, so the titles in the
                        // popup menu resource must match these strings exactly.
                        if (item.getTitle().equals("Custom Date")) {
                            // For a custom range nothing is fetched until the submit button in the
                            // bottom sheet is pressed, and touching outside does not close the
                            // sheet.
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CancelOrderStatusReport.this);
                            bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);

                            final DatePicker fromDatePicker=bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                            final DatePicker toDatePicker=bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn=bottomSheetDialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // DatePicker months are zero-based, as Calendar.set expects,
                                    // so the values pass straight through. For example, picking 5
                                    // March gives month 2 and formats as yyyy-03-05.
                                    int day = fromDatePicker.getDayOfMonth();
                                    int month = fromDatePicker.getMonth();
                                    int year =  fromDatePicker.getYear();
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    from_date = dateFormat.format(calendar.getTime());

                                    // The end date is read from the second picker the same way.
                                    int day2 = toDatePicker.getDayOfMonth();
                                    int month2 = toDatePicker.getMonth();
                                    int year2 =  toDatePicker.getYear();
                                    Calendar calendar1 = Calendar.getInstance();
                                    calendar1.set(year2, month2, day2);
                                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                    to_date = dateFormat1.format(calendar1.getTime());
                                    shimmerFrameLayout.startShimmer();
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    getData(from_date,to_date);
                                    // The label and the stored preference take the title of the
                                    // popup item that opened the sheet, that is Custom Date.
                                    filterNameTv.setText(item.getTitle());
                                    filterName= (String) item.getTitle();
                                    // The chosen filter name is saved under the "filterName"
                                    // preference key each time a range is applied.
                                    Constants.setPrefrence(context,"filterName",filterName);
                                    bottomSheetDialog.dismiss();
                                }
                            });
                            bottomSheetDialog.show();

                        }else if(item.getTitle().equals("Today")){
                            filterNameTv.setText(item.getTitle());
                            from_date= Validation.getDate();
                            to_date=Validation.getDate();
                            filterName= (String) item.getTitle();
                            Constants.setPrefrence(context,"filterName",filterName);
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            getData(from_date,to_date);
                        }else if(item.getTitle().equals("Yesterday")){
                            filterNameTv.setText(item.getTitle());
                            // Yesterday uses the same single day as both ends of the range.
                            from_date= Validation.getYesterdayDateString();
                            to_date=Validation.getYesterdayDateString();
                            filterName= (String) item.getTitle();
                            Constants.setPrefrence(context,"filterName",filterName);
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            getData(from_date,to_date);
                        }
                        else if(item.getTitle().equals("Last Week")){
                            filterNameTv.setText(item.getTitle());
                            // Last Week runs from seven days ago to yesterday. Run on the 10th of
                            // a month, that is the 3rd through the 9th, seven days in all.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DAY_OF_YEAR, -7);
                            from_date= month_dateFormat.format(cal.getTime());
                            to_date=Validation.getYesterdayDateString();
                            filterName= (String) item.getTitle();
                            Constants.setPrefrence(context,"filterName",filterName);
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            getData(from_date,to_date);
                        }
                        else if(item.getTitle().equals("This Month")){
                            filterNameTv.setText(item.getTitle());
                            try {
                                // This Month starts on the date Validation.getFirstDay returns for
                                // now and ends today. If that call throws, from_date keeps its
                                // previous value.
                                from_date=Validation.getFirstDay(new Date());
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            to_date=Validation.getDate();
                            filterName= (String) item.getTitle();
                            Constants.setPrefrence(context,"filterName",filterName);
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            getData(from_date,to_date);
                        }else if(item.getTitle().equals("Last Month")){
                            filterNameTv.setText(item.getTitle());
                            Calendar aCalendar = Calendar.getInstance();
                            // Steps back one month, then pins the day to that month's first and
                            // last valid dates. Run in March, this gives 1 February to 28 or 29
                            // February, depending on the year.
                            aCalendar.add(Calendar.MONTH, -1);
                            // current_month records the previous month as yyyy-MM.
                            current_month= dateFormat.format(aCalendar.getTime());
                            aCalendar.set(Calendar.DATE, aCalendar.getActualMinimum(Calendar.DATE));
                            from_date= month_dateFormat.format(aCalendar.getTime());
                            aCalendar.set(Calendar.DATE,aCalendar.getActualMaximum(Calendar.DATE));
                            to_date= month_dateFormat.format(aCalendar.getTime());
                            filterName= (String) item.getTitle();
                            Constants.setPrefrence(context,"filterName",filterName);
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            getData(from_date,to_date);
                        }else{
                            // Any other title only updates the label; the range and the list stay
                            // as they were.
                            filterNameTv.setText(item.getTitle());
                        }

                        // Returning false reports the click as not consumed by this listener.
                        return false;
                    }
                });
                popup.show();
            }

            // After the filter action is handled, the method returns true. Any other item falls to
            // the default case and goes to the superclass.
            break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Applies the slide-out-to-right animation pair and closes this screen, replacing the
        // default back behaviour.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    /**
     * The parameters shadow the fields of the same names, and every caller here passes those
     * fields. The method shows the shimmer, sends the request and leaves all list and visibility
     * updates to the callback.
     */
    public void getData(String from_date,String to_date){
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        String user_id;
        user_id=Constants.getPrefrence(context, "User_id");
        // The endpoint path is looked up under this key on every call, along with the base URL and
        // company id, and a new Retrofit client is built for each fetch.
        url_name= dm.getUrlList("CANCELFULLFILLMENTORDERSTATUSR");
        base_url= dm.getBaseUrl();
        company_id= dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // The request carries the endpoint, user id, company id and both dates, and enqueue
        // delivers the answer asynchronously.
        Call<JsonObject> call=apiInterface.getOrderStatusData(url_name,user_id,company_id,from_date,to_date);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try{
                    int statusCode = response.code();
                    String response_msg = response.message();
                    // Only HTTP 200 is parsed. Any other code shows the empty state and toasts the
                    // server's status message.
                    if (statusCode == 200) {
                        JsonObject jsonObject=response.body();
                        // The body must hold a boolean "response". False shows the empty state
                        // without a toast, and true means the rows sit under the key "date".
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        if(responseStatus){
                            JsonArray jsonArray=jsonObject.get("date").getAsJsonArray();
                            // An empty row array shows the no-data image instead of the list.
                            if(jsonArray.size()!=0 && jsonArray!=null) {
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    String date="",orderId="",retailerName="",time="";
                                    // Each field that is JSON null becomes "". If a row lacks one
                                    // of these keys, get returns null and the call on it throws,
                                    // and the outer catch turns that into the empty state and a
                                    // generic toast.
                                    date=jsonArray.get(j).getAsJsonObject().get("date").isJsonNull()?"":
                                            jsonArray.get(j).getAsJsonObject().get("date").getAsString();
                                    orderId=jsonArray.get(j).getAsJsonObject().get("order_id").isJsonNull()?"":
                                            jsonArray.get(j).getAsJsonObject().get("order_id").getAsString();
                                    retailerName=jsonArray.get(j).getAsJsonObject().get("retailer_name").isJsonNull()?"":
                                            jsonArray.get(j).getAsJsonObject().get("retailer_name").getAsString();
                                    time=jsonArray.get(j).getAsJsonObject().get("time").isJsonNull()?"":
                                            jsonArray.get(j).getAsJsonObject().get("time").getAsString();
                                    // Only status has its own catch. If reading it throws, for
                                    // instance when the row has no status key, that row gets
                                    // "Approved" and the rest of the load continues.
                                    try{
                                        status= jsonArray.get(j).getAsJsonObject().get("status").isJsonNull()?"":
                                                jsonArray.get(j).getAsJsonObject().get("status").getAsString();
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        status="Approved";
                                    }
                                    OrderStatusActivityModel dataModel=new OrderStatusActivityModel();
                                    dataModel.setDate(date);
                                    dataModel.setOrderId(orderId);
                                    dataModel.setRetailerName(retailerName);
                                    dataModel.setTime(time);
                                    dataModel.setStatus(status);
                                    mArrayList.add(dataModel);
                                }
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.VISIBLE);
                                // A new adapter is built on each load with "Report" as its third
                                // argument and replaces the old one. Nothing here reapplies any
                                // text still in the search box.
                                mAdapter = new OrderStatusActivityAdapter(context, mArrayList,"Report");
                                retailerListView.setLayoutManager(linearLayoutManager);
                                retailerListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.VISIBLE);
                            }

                        }else{
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            retailerListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                        }

                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        retailerListView.setVisibility(View.GONE);
                        nodatafound.setVisibility(View.VISIBLE);
                        Constants.customToast(context,response_msg,1);
                    }
                }catch(Exception e){
                    // Any exception while parsing, including a null body, lands here and shows the
                    // empty state with a generic toast.
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    retailerListView.setVisibility(View.GONE);
                    nodatafound.setVisibility(View.VISIBLE);
                    Constants.customToast(context,"Something went wrong !",1);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure the shimmer stops and a connectivity toast appears. The
                // list and no-data views keep the visibility they had before.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(context,"Please check your Internet",1);
            }
        });
    }
}
