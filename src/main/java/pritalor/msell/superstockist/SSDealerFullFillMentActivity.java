/*
 * Shows a super stockist's dealer fulfillment records for a chosen date range and lets the user
 * change that range from a filter popup. On start it reads the stockist id and name from
 * preferences and loads today's records. Each filter choice rewrites the shared from_date/to_date
 * fields and calls OneViewDataToShow. That method takes the endpoint, base URL and company id from
 * the local database, fetches JSON through Retrofit and turns it into one
 * RetailerFullFillmentModel per record, each holding FullfillmentModel product lines. It then
 * installs a new adapter on the RecyclerView. Pressing back returns to the SuperStockist screen.
 */
package pritalor.msell.superstockist;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.fullfillment.FullfillmentModel;
import pritalor.msell.fullfillment.RetailerFullFillmentModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the current range and the result list in fields shared by the menu handlers, the date
 * pickers and the network callback, so all of them run on the main thread.
 */
public class SSDealerFullFillMentActivity extends AppCompatActivity {
    /**
     * Progress spinner; each fetch builds a new one, and every exit of the callback dismisses it.
     */
    private ACProgressFlower dialog;
    RecyclerView fullfillment_recycler;
    private Button submit_btn;
    /**
     * Active range in yyyy-MM-dd form; each menu filter overwrites both ends before fetching.
     */
    String from_date = "";
    String to_date = "";
    Context mCtx;
    String user_id = "";
    DataBaseManipulate dm;
    /**
     * Read from the "ss_id" preference and sent as the dealer parameter of every request.
     */
    String dealer_id = "";
    String dealer_name = "";
    /**
     * Set only by the Last Month filter, in yyyy-MM form.
     */
    String current_month = "";
    TextView txt_name, filterNameTv,txtglass;
    private SSDealerFullFillMentAdapter ssDealerFullFillMentAdapter = null;
    /**
     * Rows shown in the list; filters clear it before a fetch, and a response replaces it with a
     * new list.
     */
    private ArrayList<RetailerFullFillmentModel> mArrayList = new ArrayList<>();
    /**
     * Product lines of the record being parsed; a new list is made for each record, so records
     * never share lines.
     */
    private ArrayList<FullfillmentModel> mFullFillMentArrayList;
    private ApiInterface apiInterface;
    private EditText fromDateEditText, toDateEditText;
    /**
     * Tells the shared date listener which field to fill: 0 for the from field, 1 for the to
     * field.
     */
    int p;
    Calendar myCalendar;
    EditText filterData;
    /**
     * Locale.US yyyy-MM-dd format used to write and parse the manual date fields.
     */
    private SimpleDateFormat sdf;
    String filterName = "";
    private String company_id = "";
    int count = 0;
    /**
     * yyyy-MM-dd in the default locale, used for the Last Week and Last Month ranges.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Year and month only; feeds current_month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_dealer_full_fill_ment);
        initData();
    }

    /**
     * Binds the toolbar and views, hides the manual date fields and their button, reads the
     * stockist from preferences, then loads the first range.
     */
    public void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.custom_title);
        textView.setText(R.string.distributor_fullfillment);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        mCtx = this;
        dm = new DataBaseManipulate(this);
        myCalendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        txt_name = findViewById(R.id.txt_name);
        txt_name.setText("Dealer Name");
        fromDateEditText = findViewById(R.id.from_date_edittext);
        fromDateEditText.setVisibility(View.GONE);
        toDateEditText = findViewById(R.id.to_date_edittext);
        toDateEditText.setVisibility(View.GONE);
        submit_btn = findViewById(R.id.report_btn);
        submit_btn.setVisibility(View.GONE);

        filterNameTv = findViewById(R.id.filterNameTv);
        txtglass = findViewById(R.id.txtglass);
        fullfillment_recycler = findViewById(R.id.fullfillment_recycler);

        // Both ends are today, so the first load covers one day.
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        dealer_id = Constants.getPrefrence(mCtx, "ss_id");
        dealer_name = Constants.getPrefrence(mCtx, "ss_name");
        // Must run after the two edit texts are looked up, because it attaches listeners to them.
        initDate();
        OneViewDataToShow(from_date, to_date);
        // The button checks the manual fields through invalidateData before fetching.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invalidateData();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared menu resource also has a photo item that this screen hides.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the filter item opens the popup; everything else goes to the default handling.
        if (id != R.id.action_filter) {
            return super.onOptionsItemSelected(item);
        }
        // The themed wrapper makes the popup use R.style.PopupMenu, and it is anchored below the
        // toolbar's filter item view.
        ContextThemeWrapper ctw = new ContextThemeWrapper(SSDealerFullFillMentActivity.this, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Branches are chosen by the item's title text, matched in English, Hindi and
                // Gujarati. A title that matches none falls through to the last branch, so
                // renaming a title in the popup menu resource stops its filter from fetching.
                if (item.getTitle().equals("Custom Date") ||
                        item.getTitle().equals("कस्टम_डेट") ||
                        item.getTitle().equals("કસ્ટમ તારીખ")) {
                    // A bottom sheet with two pickers, the first for the start and the second for
                    // the end. Touching outside does not close it.
                    final BottomSheetDialog dialog = new BottomSheetDialog(SSDealerFullFillMentActivity.this);
                    dialog.setContentView(R.layout.layout_custom_date);
                    dialog.setCanceledOnTouchOutside(false);

                    final DatePicker simpleDatePicker = (DatePicker) dialog.findViewById(R.id.simpleDatePicker);
                    final DatePicker simpleDatePicker2 = (DatePicker) dialog.findViewById(R.id.simpleDatePicker2);

                    Button submitBtn = (Button) dialog.findViewById(R.id.submitBtn);
                    submitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // DatePicker months count from zero, like Calendar, so they pass
                            // straight to set. Picking the 5th of March gives month 2 and formats
                            // as "yyyy-03-05".
                            int day = simpleDatePicker.getDayOfMonth();
                            int month = simpleDatePicker.getMonth();
                            int year = simpleDatePicker.getYear();
                            // getInstance keeps the current time of day, but only the date part is
                            // formatted.
                            Calendar c = Calendar.getInstance();
                            c.set(year, month, day);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            from_date = format.format(c.getTime());

                            int day2 = simpleDatePicker2.getDayOfMonth();
                            int month2 = simpleDatePicker2.getMonth();
                            int year2 = simpleDatePicker2.getYear();
                            Calendar c2 = Calendar.getInstance();
                            c2.set(year2, month2, day2);
                            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                            to_date = format2.format(c2.getTime());

                            // The label, the filter and the saved "filterName" preference change
                            // only when Submit is pressed, not when the sheet opens.
                            mArrayList.clear();
                            OneViewDataToShow(from_date, to_date);
                            filterNameTv.setText(item.getTitle());
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mCtx, "filterName", filterName);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (item.getTitle().equals("Today") ||
                        item.getTitle().equals("आज") ||
                        item.getTitle().equals("આજે")) {
                    filterNameTv.setText(item.getTitle());
                    // Today and Yesterday both use a single-day range, with the same date on both
                    // ends.
                    from_date = Validation.getDate();
                    to_date = Validation.getDate();
                    filterName = (String) item.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if (item.getTitle().equals("Yesterday") ||
                        item.getTitle().equals("बीता हुआ कल") ||
                        item.getTitle().equals("ગઇકાલે")) {
                    filterNameTv.setText(item.getTitle());
                    from_date = Validation.getYesterdayDateString();
                    to_date = Validation.getYesterdayDateString();
                    filterName = (String) item.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if (item.getTitle().equals("Last Week") ||
                        item.getTitle().equals("पिछले सप्ताह") ||
                        item.getTitle().equals("ગયા સપ્તાહે")) {
                    filterNameTv.setText(item.getTitle());
                    // The range runs from seven days before today to yesterday. If today is the
                    // 15th, it covers the 8th to the 14th.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DAY_OF_YEAR, -7);
                    from_date = month_dateFormat.format(cal.getTime());
                    to_date = Validation.getYesterdayDateString();
                    filterName = (String) item.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if (item.getTitle().equals("This Month") ||
                        item.getTitle().equals("इस महीने") ||
                        item.getTitle().equals("આ મહિને")) {
                    filterNameTv.setText(item.getTitle());

                    // If getFirstDay throws, the exception is only printed and from_date keeps its
                    // previous value, while to_date still becomes today.
                    try {
                        from_date = Validation.getFirstDay(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    to_date = Validation.getDate();
                    filterName = (String) item.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if (item.getTitle().equals("Last Month") ||
                        item.getTitle().equals("पिछले महीने") ||
                        item.getTitle().equals("ગયા મહિને")) {
                    filterNameTv.setText(item.getTitle());
                    // Moves back one month, then sets the day to the month's smallest and largest
                    // values. From any day in March this gives the 1st of February to the 28th or
                    // 29th, depending on the year. If today is the 31st, add clamps first to the
                    // last day of the shorter month, and the range is still the whole month.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -1);
                    current_month = dateFormat.format(cal.getTime());
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    from_date = month_dateFormat.format(cal.getTime());
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    to_date = month_dateFormat.format(cal.getTime());
                    filterName = (String) item.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else {
                    filterNameTv.setText(item.getTitle());
                }
                // Returning false reports the click as not consumed; the branch above has already
                // done its work.
                return false;
            }
        });

        popup.show();
        return true;
    }

    /**
     * Attaches date pickers to the two manual fields. Both share one listener, and p, set just
     * before the dialog opens, decides which field gets the result.
     */
    private void initDate() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Writes into the shared myCalendar, so its time of day is whatever it last held;
                // only the date is formatted.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                switch (p) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar
                                .getTime()));
                        break;
                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;

                    default:
                        break;
                }
            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 0;
                // The picker always opens on today, whatever the field already shows.
                Calendar mcurrentDate = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        mCtx, date, mcurrentDate.get(Calendar.YEAR),
                        mcurrentDate.get(Calendar.MONTH),
                        mcurrentDate.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                Calendar mcurrentDate = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        mCtx, date, mcurrentDate.get(Calendar.YEAR),
                        mcurrentDate.get(Calendar.MONTH),
                        mcurrentDate.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    /**
     * Checks the manual range and fetches only when both fields are filled and the from date is
     * not after the to date.
     */
    public void invalidateData() {
        String date1 = fromDateEditText.getText().toString();
        String date2 = toDateEditText.getText().toString();
        Date dateObj1 = null;
        Date dateObj2 = null;
        try {
            // Parsing runs before the emptiness checks. An empty field makes parse throw, which is
            // caught and leaves that Date null, and the matching empty check below then stops
            // before the null is used.
            dateObj1 = sdf.parse(date1);

            dateObj2 = sdf.parse(date2);

        } catch (ParseException e1) {

            e1.printStackTrace();
        }

        if (fromDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx, "Please Select from Date", 2);
        } else if (toDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx, "Please Select To Date", 2);
        } else if (dateObj1.after(dateObj2)) {
            Constants.customToast(mCtx, "From date must be smaller than To date !", 2);

        } else {
            // Passes the field text directly, so the from_date and to_date fields are not updated
            // by this path.
            OneViewDataToShow(fromDateEditText.getText().toString(), toDateEditText
                    .getText().toString());
        }
    }

    /**
     * Fetches the fulfillment records for the given range and rebuilds the list. The parameters
     * shadow the fields of the same name, so the callback uses the range this call was made with.
     */
    public void OneViewDataToShow(final String from_date, final String to_date) {
        // A new spinner replaces the field on each call; the callback dismisses whichever spinner
        // the field holds when it runs.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE).bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        final String User_id = Constants.getPrefrence(mCtx, "User_id");
        company_id = dm.getCompanyId();
        // The endpoint path comes from the local database under "DEALER_PRIMARY_FULFILLMENT", and
        // a new client is built against the stored base URL on every call.
        String normalUrl = dm
                .getUrlList("DEALER_PRIMARY_FULFILLMENT");
        String baseUrl = dm.getBaseUrl();
        final String companyId = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        // Arguments in order: endpoint path, stockist id from "ss_id", from and to dates, company
        // id, and the "User_id" preference.
        Call<JsonObject> call = apiInterface.getSSFullfillmentData(normalUrl,dealer_id,from_date, to_date,companyId,User_id);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so views can be touched inside them.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed; any other code shows an error toast and leaves the
                    // list as it was.
                    if (response.code() == 200) {
                        mArrayList = new ArrayList<>();
                        mArrayList.clear();
                        JsonObject jsonObj = response.body();
                        // The boolean "response" flag chooses between building rows and showing an
                        // empty list with "Data not found".
                        boolean res = jsonObj.get("response").getAsBoolean();
                        if (res) {
                            JsonArray res_arr = jsonObj.get("data").getAsJsonArray();
                            if (res_arr != null) {
                                // The serial number starts at 1 in each response and goes up by
                                // one per record, so rows are numbered 1, 2, 3 in server order.
                                int count = 1;
                                for (int i = 0; i < res_arr.size(); i++) {
                                    // A JSON null becomes "". A key that is absent makes get()
                                    // return null, so isJsonNull throws, and the outer catch
                                    // reports "Something went wrong".
                                    String date = res_arr.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : res_arr.get(i).getAsJsonObject().get("date").getAsString();
                                    String order_id = res_arr.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : res_arr.get(i).getAsJsonObject().get("order_id").getAsString();
                                    // This local dealer_id is the server's value for the record
                                    // and hides the field until the loop ends.
                                    String dealer_id = res_arr.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : res_arr.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealer_name = res_arr.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : res_arr.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    // "details" must be a JSON array; a null or other type throws
                                    // into the outer catch.
                                    JsonArray details = res_arr.get(i).getAsJsonObject().get("details").getAsJsonArray();
                                    mFullFillMentArrayList = new ArrayList<>();
                                    for (int j = 0; j < details.size(); j++) {
                                        String product_name = details.get(j).getAsJsonObject().get("product_name").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("product_name").getAsString();
                                        String product_id = details.get(j).getAsJsonObject().get("product_id").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("product_id").getAsString();
                                        String case_rate = details.get(j).getAsJsonObject().get("case_rate").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("case_rate").getAsString();
                                        // Server keys map onto the model as follows: "quantity"
                                        // becomes case_qty and fullfillment_case_qty, and
                                        // "piece_qty" becomes both fullfillment_qty and quantity.
                                        // "piece_rate" becomes rate, and "total_sale_value"
                                        // becomes value.
                                        String case_qty = details.get(j).getAsJsonObject().get("quantity").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("quantity").getAsString();
                                        String piece_qty = details.get(j).getAsJsonObject().get("piece_qty").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("piece_qty").getAsString();
                                        String piece_rate = details.get(j).getAsJsonObject().get("piece_rate").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("piece_rate").getAsString();
                                        String total_sale_value = details.get(j).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : details.get(j).getAsJsonObject().get("total_sale_value").getAsString();
                                        FullfillmentModel fmModel = new FullfillmentModel();
                                        fmModel.setProduct_id(product_id);
                                        fmModel.setProduct_name(product_name);
                                        fmModel.setValue(total_sale_value);
                                        fmModel.setOrder_id(order_id);
                                        fmModel.setCase_rate(case_rate);
                                        fmModel.setCase_qty(case_qty);
                                        fmModel.setFullfillment_qty(piece_qty);
                                        fmModel.setQuantity(piece_qty);
                                        fmModel.setRate(piece_rate);
                                        fmModel.setCase_qty(case_qty);
                                        fmModel.setFullfillment_case_qty(case_qty);
                                        mFullFillMentArrayList.add(fmModel);
                                    }
                                    // One row per record, holding its product lines, date, order
                                    // id and serial number.
                                    RetailerFullFillmentModel fullFillmentModel = new RetailerFullFillmentModel();
                                    fullFillmentModel.setDealer_id(dealer_id);
                                    fullFillmentModel.setDealer_name(dealer_name);
                                    fullFillmentModel.setFullfillmentModelArrayList(mFullFillMentArrayList);
                                    fullFillmentModel.setDate(date);
                                    fullFillmentModel.setCount(String.valueOf(count));
                                    fullFillmentModel.setOrder_id(order_id);
                                    count++;
                                    mArrayList.add(fullFillmentModel);
                                }
                            }
                            // The spinner is dismissed before the adapter is built, so a failure
                            // while binding still leaves no spinner on screen.
                            dialog.dismiss();
                            // The loop's local dealer_id is out of scope here, so the adapter gets
                            // the stockist id field, along with this call's range.
                            ssDealerFullFillMentAdapter = new SSDealerFullFillMentAdapter( mCtx, mArrayList,from_date,to_date,dealer_id);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
                            fullfillment_recycler.setLayoutManager(layoutManager);
                            fullfillment_recycler.setAdapter(ssDealerFullFillMentAdapter);
                            // The cache size equals the row count, so every row view already built
                            // is kept instead of being recycled.
                            fullfillment_recycler.setItemViewCacheSize(mArrayList.size());
                        } else {
                            dialog.dismiss();
                            // mArrayList is the empty list made above, so a false flag clears the
                            // screen before the toast.
                            ssDealerFullFillMentAdapter = new SSDealerFullFillMentAdapter(mCtx, mArrayList,from_date,to_date,dealer_id);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
                            fullfillment_recycler.setLayoutManager(layoutManager);
                            fullfillment_recycler.setAdapter(ssDealerFullFillMentAdapter);
                            fullfillment_recycler.setItemViewCacheSize(mArrayList.size());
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
                // Reached when the request could not complete, for example with no network
                // connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with finish returns to an existing SuperStockist and removes activities above
        // it instead of stacking a new copy, then plays the right-exit animation.
        Intent intent = new Intent(mCtx, SuperStockist.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }
}
