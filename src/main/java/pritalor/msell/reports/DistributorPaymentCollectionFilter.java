/*
 * Shows dealer payment amounts for a date range, with a running total, and lets the user change
 * the range from a toolbar filter menu. onCreate wires the views through initData, takes the
 * starting range from the launching intent and calls listAllDealerPaymentShow, which each
 * reloading filter choice also calls with its own range. That method reads the endpoint, base URL
 * and company id from the local database and sends the request through Retrofit. Its callback
 * refills the shared arrmodel list and the disTotalVal total, then sets a new adapter. Tapping a
 * row opens the details screen for that dealer, and back opens the reports screen.
 */
package pritalor.msell.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorWiseReportAdapter;
import pritalor.msell.distributorSaleReport.DistributorWiseReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own row click listener, so onItemClick reads from arrmodel, the same list the
 * network callback fills.
 */
public class DistributorPaymentCollectionFilter extends AppCompatActivity implements  AdapterView.OnItemClickListener{

    /**
     * Request URL that AttendanceAsyncTask.doInBackground fetches.
     */
    String userUrl = "";
    /**
     * Set by AttendanceAsyncTask for each result row: 0 when that row's dealer_id is JSON null, 1
     * otherwise.
     */
    int flag=1;
    ListView mAllDistributorListView;
    ImageView nodatafound;
    private TextView disTotalValue;
    TextView filterNameTv;
    String userId;
    /**
     * Range received in the launching intent; markAttendance reloads with these fields and
     * onItemClick passes them on, while the filter menu uses its own values.
     */
    String fromDate, toDate;
    Context context;
    ConnectionDetector mConnectionDetector;
    /**
     * Last result array parsed by AttendanceAsyncTask.
     */
    JSONArray user;
    String fromDateBack="", toDateBack="";
    /**
     * Gates row clicks: onItemClick opens details only when this holds "0", "1" or "2", compared
     * ignoring case.
     */
    String value;
    /**
     * Running sum of the amount column; listAllDealerPaymentShow resets it to 0.0 on each HTTP 200
     * reply before adding rows, so totals from earlier loads do not carry over.
     */
    private Double disTotalVal=0.0;

    DistributorWiseReportAdapter adapter;
    /**
     * Backing list for the adapter; cleared and refilled by the network callback, and indexed by
     * list position in onItemClick.
     */
    ArrayList<DistributorWiseReportModel> arrmodel;

    DataBaseManipulate db;
    /**
     * Endpoint path, base URL and company id, read from the local database at the start of each
     * request.
     */
    private String url_name="",base_url="",company_id="";

    /**
     * Range built by the filter menu branches; the Custom Date branch uses local variables
     * instead.
     */
    String from_date="",to_date="";
    LinearLayout total_layout;

    private ApiInterface apiInterface;
    /**
     * Spinner for the current request; each call to listAllDealerPaymentShow builds a new one, and
     * the callback dismisses the one held here.
     */
    private ACProgressFlower dialog;
    /**
     * Previous month as yyyy-MM, set by the Last Month filter.
     */
    String current_month="";
    /**
     * yyyy-MM-dd, the form the request dates take.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_payment_collection_filter);
        filterNameTv = findViewById(R.id.filterNameTv);
        nodatafound = findViewById(R.id.nodatafound);
        total_layout = findViewById(R.id.total_layout);
        // Must run before the request below, because it sets context, db and the list view that
        // listAllDealerPaymentShow and its callback use.
        initData();
        TextView headerValueTxt = findViewById(R.id.header_value_textView);
        headerValueTxt.setText(R.string.payment_collec);
        // The range comes straight from the extras named fromDate and toDate; getStringExtra gives
        // null for any key the launcher did not put.
        if (getIntent() != null) {
            fromDate = getIntent().getStringExtra("fromDate");
            toDate = getIntent().getStringExtra("toDate");
        } else {
            fromDate = Validation.getDate();
            toDate = Validation.getDate();
        }
        mAllDistributorListView.setOnItemClickListener(this);
        // Loads the list for the starting range as soon as the screen opens.
        listAllDealerPaymentShow(fromDate, toDate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.custom_menu, menu);
        MenuItem item2 = menu.findItem(R.id.action_add_photo);
        // The shared custom_menu also defines an add-photo action; this screen hides it and keeps
        // the filter action.
        item2.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:
                ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
                // Anchors the popup below the toolbar filter item.
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                MenuInflater menuInflater = popup.getMenuInflater();
                menuInflater.inflate(R.menu.popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Branches are chosen by the clicked item's title text, so each must match
                        // the titles in R.menu.popup exactly; every branch checks three fixed
                        // title strings.
                        if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट") ||
                                item.getTitle().equals("કસ્ટમ તારીખ")) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DistributorPaymentCollectionFilter.this);
                            bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                            DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // get the selected dates
                                    int day = simpleDatePicker.getDayOfMonth();
                                    // DatePicker months are zero-based like Calendar's, so they
                                    // pass to calendar.set unchanged; picking the 5th of the third
                                    // month gives month 2 and formats as yyyy-03-05.
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String str_fromDate = simpleDateFormat.format(calendar.getTime());
                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                    String str_toDate = simpleDateFormat2.format(calendar2.getTime());
                                    // Stores the chosen range under the preference keys date1 and
                                    // date2, as each reloading branch does, before reloading.
                                    Constants.setPrefrence(context, "date1", str_fromDate);
                                    Constants.setPrefrence(context, "date2", str_toDate);
                                    listAllDealerPaymentShow(str_fromDate, str_toDate);
                                    // The label and the list change only when Submit is pressed.
                                    filterNameTv.setText(item.getTitle());
                                    bottomSheetDialog.dismiss();
                                }
                            });
                            bottomSheetDialog.show();
                        } else if (item.getTitle().equals("Today") || item.getTitle().equals("आज")
                                || item.getTitle().equals("આજે")) {
                            filterNameTv.setText(item.getTitle());
                            // Today and Yesterday use the same day for both ends, so the request
                            // covers a single day.
                            from_date= Validation.getDate();
                            to_date=Validation.getDate();
                            Constants.setPrefrence(context, "date1", from_date);
                            Constants.setPrefrence(context, "date2", to_date);
                            listAllDealerPaymentShow(from_date, to_date);
                        } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल")
                                || item.getTitle().equals("ગઇકાલે")) {
                            filterNameTv.setText(item.getTitle());
                            from_date= Validation.getYesterdayDateString();
                            to_date=Validation.getYesterdayDateString();
                            Constants.setPrefrence(context, "date1", from_date);
                            Constants.setPrefrence(context, "date2", to_date);
                            listAllDealerPaymentShow(from_date, to_date);
                        } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह")
                                || item.getTitle().equals("ગયા સપ્તાહે")) {
                            filterNameTv.setText(item.getTitle());
                            Calendar cal = Calendar.getInstance();
                            // Last Week runs from today minus seven days through yesterday, so
                            // today itself is not included.
                            cal.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(cal.getTime());
                            to_date=Validation.getYesterdayDateString();
                            Constants.setPrefrence(context, "date1", from_date);
                            Constants.setPrefrence(context, "date2", to_date);
                            listAllDealerPaymentShow(from_date, to_date);
                        }  else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने")
                                || item.getTitle().equals("આ મહિને")) {
                            filterNameTv.setText(item.getTitle());
                            // If getFirstDay throws, the error is only printed and from_date keeps
                            // whatever value it already had, initially the empty string.
                            try {
                                from_date= Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This Month runs from the first of the current month through today.
                            to_date=Validation.getDate();
                            Constants.setPrefrence(context, "date1", from_date);
                            Constants.setPrefrence(context, "date2", to_date);
                            listAllDealerPaymentShow(from_date, to_date);
                        }  else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने")
                                || item.getTitle().equals("\u0a97\u0aaf\u0abe \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                            filterNameTv.setText(item.getTitle());
                            Calendar previousMonth = Calendar.getInstance();
                            // Stepping back one month before reading the minimum and maximum day
                            // gives that month's own length; run in any March, from_date becomes
                            // the 1st of February and to_date the 28th or 29th.
                            previousMonth.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(previousMonth.getTime());
                            previousMonth.set(Calendar.DAY_OF_MONTH, previousMonth.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(previousMonth.getTime());
                            previousMonth.set(Calendar.DAY_OF_MONTH, previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(previousMonth.getTime());
                            Constants.setPrefrence(context, "date1", from_date);
                            Constants.setPrefrence(context, "date2", to_date);
                            listAllDealerPaymentShow(from_date, to_date);
                        } else {
                            // Any other title only updates the label and does not reload.
                            filterNameTv.setText(item.getTitle());
                        }
                        return false;
                    }
                });
                popup.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Reloads the intent's range only when a connection is present; otherwise it shows the
     * no-internet message and leaves the list as it is.
     */
    public void markAttendance() {

        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                listAllDealerPaymentShow(fromDate, toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    public void initData() {
        context = this;
        // Local database that supplies the endpoint, base URL and company id for each request.
        db = new DataBaseManipulate(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.custom_title);
        toolbarTitle.setText(R.string.distributor);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        userId = Constants.getPrefrence(context, "User_id");
        mConnectionDetector = new ConnectionDetector(context);

        mAllDistributorListView = (ListView) findViewById(R.id.main_listView);
        nodatafound = findViewById(R.id.nodatafound);
        arrmodel = new ArrayList<>();
        disTotalValue = (TextView) findViewById(R.id.tv_dis_totalvalue);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Uses position as an index into arrmodel, so it relies on the adapter showing that list
        // in the same order.
        DistributorWiseReportModel currentmov = arrmodel.get(position);
        String destId = currentmov.getDistId();

        // Nothing happens when value is null or holds any string other than 0, 1 or 2.
        if (value != null) {
            if (value.equalsIgnoreCase("0")) {
                // The details screen gets the dealer id under DistId and the range under fromdate
                // and toDate; the key casing differs, and these keys must match what that screen
                // reads.
                Intent intent = new Intent(context, DistributorPaymentCollectionDetails.class);
                intent.putExtra("DistId", destId);
                intent.putExtra("fromdate", fromDate);
                intent.putExtra("toDate", toDate);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                // finish removes this screen, so going back from details does not return here.
                finish();
            } else if (value.equalsIgnoreCase("1")) {
                Intent intent = new Intent(context, DistributorPaymentCollectionDetails.class);
                intent.putExtra("DistId", destId);
                intent.putExtra("fromdate", fromDate);
                intent.putExtra("toDate", toDate);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                finish();

            } else if (value.equalsIgnoreCase("2")) {
                Intent intent = new Intent(context, DistributorPaymentCollectionDetails.class);
                intent.putExtra("DistId", destId);
                intent.putExtra("fromdate", fromDate);
                intent.putExtra("toDate", toDate);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                finish();
            }

        }
    }


    @Override
    public void onBackPressed() {
        // Back opens ReportsActivity instead of calling super, so this method does not finish the
        // current screen; the exit animations play on the transition.
        startActivity(new Intent(context, ReportsActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation takes the same path as back.
        onBackPressed();
        return true;
    }

    /*** Loads the dealer payment list from userUrl and shows it in the list*/
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress dialog cannot be cancelled by touch or by back, so it stays until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();

            // Runs off the main thread; the parsed object, possibly null, is handed to
            // onPostExecute.
            JSONObject json = jParser.getJSONFromUrl(userUrl);

            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json1) {
            // Dismissed first so the dialog closes whatever the parsing below does.
            pDialog.dismiss();
            try {
                if (json1 != null) {

                    // getJSONArray throws JSONException if result is missing or not an array; the
                    // catch below only prints it, so the list stays as it was.
                    user = json1.getJSONArray("result");

                    if (user != null) {

                        for (int i = 0; i < user.length(); i++) {

                            JSONObject c = user.getJSONObject(i);
                            String Dist_id = c.getString("dealer_id");

                            if (c.isNull("dealer_id")) {
                                flag = 0;
                            } else {
                                flag = 1;
                            }

                            String dist_name = c.getString("dealer_name");

                            String tot_inv = c.getString("amount");

                            DistributorWiseReportModel model =
                                    new DistributorWiseReportModel(Dist_id, dist_name, tot_inv, "", "");

                            // Rows are appended to arrmodel without clearing it first, and each
                            // amount is added to disTotalVal.
                            arrmodel.add(model);
                            disTotalVal += Double.parseDouble(tot_inv);
                        }
                        if (flag == 0) {
                            arrmodel.clear();
                        }

                        adapter = new DistributorWiseReportAdapter(arrmodel, context, "YES", "payment");

                        mAllDistributorListView.setAdapter(adapter);

                        adapter.notifyDataSetChanged();
                        disTotalValue.setText(String.valueOf(disTotalVal));

                    } else {
                        Toast.makeText(context, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void listAllDealerPaymentShow(String fromDate, String toDate) {
        Log.d("date_response1",fromDate+":"+toDate);
        // A new spinner is shown for every request and dismissed on each path of the callback
        // below.
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The user id is read again from preferences for each request rather than taken from the
        // field.
        final String userId = Constants.getPrefrence(context, "User_id");
        // The endpoint path is stored in the local database under LIST_ALL_DEALER_PAYMENT and is
        // passed with the base URL to the Retrofit client built here.
        url_name = db.getUrlList("LIST_ALL_DEALER_PAYMENT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> dayWisePayload = apiInterface.getListAllDealerPaymentShow(url_name,
                userId, fromDate, toDate, company_id);
        // enqueue runs the request asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the views can be updated directly.
        dayWisePayload.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 counts as success; any other status dismisses the spinner and
                    // shows the generic error.
                    if (response.code() == 200) {
                        // Reset once per reply rather than per row, so the total covers exactly
                        // the rows of this reply.
                        disTotalVal = 0.0;

                        JsonObject detailsObj = response.body();

                        // A null body or a missing response field throws here and falls to the
                        // catch, which shows the generic error.
                        if (detailsObj.get("response").getAsBoolean()) {
                            JsonArray jsonArray = detailsObj.get("result").getAsJsonArray();

                            if (jsonArray != null) {
                                // Clears the previous rows and the local user_table before adding
                                // this reply's rows.
                                arrmodel.clear();
                                db.Alldelete("user_table");
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // A JSON null in dealer_id, dealer_name or amount becomes an
                                    // empty string; a field absent from the object makes get
                                    // return null, so the call after it throws and the catch
                                    // handles it.
                                    String Dist_id = jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dist_name = jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String tot_inv = jsonArray.get(i).getAsJsonObject().get("amount").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("amount").getAsString();

                                    DistributorWiseReportModel model =
                                            new DistributorWiseReportModel(Dist_id, dist_name, tot_inv, "", "");

                                    arrmodel.add(model);
                                    // Each non-empty amount must parse as a number. Any exception
                                    // here lands in the catch below, which dismisses the dialog and
                                    // shows the generic error.
                                    if (!tot_inv.isEmpty()) {
                                        // With amounts 120.5, empty and 80, the empty one is
                                        // skipped and the total becomes 200.5, shown as 200.5.
                                        disTotalVal += Double.parseDouble(tot_inv);
                                    }
                                }
                            }

                            // A new adapter is built on every successful reply and set on the
                            // list.
                            adapter = new DistributorWiseReportAdapter(arrmodel, context, "YES", "payment");
                            disTotalValue.setText(String.valueOf(disTotalVal));
                            mAllDistributorListView.setVisibility(View.VISIBLE);
                            mAllDistributorListView.setAdapter(adapter);
                            nodatafound.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            // When response is false the total was already reset to 0.0, so the
                            // label shows 0.0 and the no-data image replaces the list.
                            disTotalValue.setText(String.valueOf(disTotalVal));
                            mAllDistributorListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Called for network errors or a body that cannot be read; the spinner is
                // dismissed and the user is asked to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }
}
