/*
 * Shows a month-to-date sales report for one retailer, whose id arrives in the launching intent.
 * Spinners are chained: picking a dealer loads its locations from the local database, and picking
 * a location fills the retailer autocomplete. Two buttons query the server for the chosen date
 * range on background tasks. The retailer query stores the retailer's total sale value and
 * rebuilds the local table of products sold. The product query fills the quantity and value boxes
 * for the selected product. Both tasks pass results back through activity fields that their
 * onPostExecute reads.
 */
package pritalor.msell.retailerpackage;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is held in fields shared by the listeners and the two background tasks, so the
 * order in which callbacks run decides which values the boxes show.
 */
public class MTDActivity extends AppCompatActivity {
    /**
     * Holds cursor-backed spinners whose selected item id is the row's _id, cast to int when read.
     */
    Spinner dealer_name, Location_name, product_name;
    Util u;
    private String imei;
    /**
     * Holds the selected location code as a string, kept for set_customer.
     */
    String retailername_str, ll = "";
    String retailer_code = "";
    ConnectionDetector cd;
    DataBaseManipulate db;
    Context context;
    Toolbar toolbar;
    int dealer_code, location_code;
    AutoCompleteTextView retailer_name;
    JSONObject json;
    Cursor cursor;
    ACProgressFlower dialog;
    /**
     * One calendar shared by both date listeners; each pick overwrites its year, month and day
     * before formatting.
     */
    Calendar mycalendar = Calendar.getInstance();
    /**
     * Zero stands for "no product chosen" and is sent as product_id=0.
     */
    int product_code = 0;
    String fromdate_data_str, todate_data_str;
    private String retailerID;
    Button report_submit_one, report_submit_two;
    EditText from_date, to_date;
    EditText retailer_totalvalue,
            total_quantity, total_pcs_quantity, total_sale_value;
    /**
     * Holds raw server strings, written on the worker thread in doInBackground and read on the UI
     * thread after the task ends.
     */
    String retailer_totalsavevalue, sku_totalsavevalue, sku_total_quantity, sku_total_pcs_quantity;
    /**
     * Formats request dates as year-month-day, the format the report URLs send as s_date and
     * e_date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Gives exactly two decimals, so 12.5 formats as 12.50.
     */
    private DecimalFormat dcfr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtd_layout);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.mtd_report));
        toolbar.setTitleTextColor(getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);
        u = new Util(context);
        db = new DataBaseManipulate(context);
        cd = new ConnectionDetector(context);
        dealer_name = (Spinner) findViewById(R.id.report_dealer_spin);
        Location_name = (Spinner) findViewById(R.id.report_location_spin);
        product_name = (Spinner) findViewById(R.id.report_product_spin);

        // The retailer id is sent unchanged in both report URLs; it comes from the intent extra,
        // not from the autocomplete.
        retailerID = getIntent().getStringExtra("retailer_id");

        total_quantity = (EditText) findViewById(R.id.report_total_qty);
        total_pcs_quantity = (EditText) findViewById(R.id.report_total_pcs_qty);
        total_sale_value = (EditText) findViewById(R.id.report_total_value);
        retailer_name = (AutoCompleteTextView) findViewById(R.id.retailer_name);
        // The from_date field is bound to the view with the todate id, and to_date to the fromdate
        // view, so the s_date and e_date sent come from those views.
        from_date = (EditText) findViewById(R.id.report_todate_edit);
        to_date = (EditText) findViewById(R.id.report_fromdate_edit);
        // Both range ends start at today, so an untouched form asks for a single day.
        from_date.setText(dateFormat.format(mycalendar.getTime()));
        to_date.setText(dateFormat.format(mycalendar.getTime()));

        report_submit_one = (Button) findViewById(R.id.report_submit_one);
        report_submit_two = (Button) findViewById(R.id.report_submit_two);
        retailer_totalvalue = (EditText) findViewById(R.id.retailer_value);
        dcfr = new DecimalFormat("0.00");
        imei = u.imei();
        // Not focusable, so a tap opens the date picker instead of the keyboard.
        from_date.setFocusable(false);
        to_date.setFocusable(false);
        // Each dealer selection, including the automatic first one after the adapter is set,
        // reloads the location spinner.
        dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dealer_code = (int) dealer_name.getSelectedItemId();
                dataShow1(dealer_code);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapter needs an _id column; the spinner shows DealerName, and getSelectedItemId
        // returns that row's _id.
        cursor = db.getAllDealers();
        SimpleCursorAdapter dept = new SimpleCursorAdapter(context,
                R.layout.deptspinnerrow, cursor, new String[]{"DealerName",
                "_id"}, new int[]{R.id.txtDeptName}, 0);
        dealer_name.setAdapter(dept);
        // Maps the chosen retailer name to its code; if several rows match, the last row read
        // wins.
        retailer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View arg1, int arg2,
                                    long arg3) {
                final String code = av.getItemAtPosition(arg2).toString();
                try {
                    Cursor cursor = db.check_customer_code(code);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            retailer_code = cursor.getString(cursor.getColumnIndex("c_code"));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Requests totals for one product over the date range and fills the three total boxes when
        // the request finishes.
        report_submit_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productid = null;
                // Both branches produce the same string; for product_code 7 the URL carries
                // product_id=7.
                if (product_code == 0) {
                    productid = String.valueOf(0);
                } else {
                    productid = String.valueOf(product_code);
                }
                if (cd.isConnectingToInternet()) {
                    try {
                        // Spaces in the dates are written as %20; other characters go out
                        // unescaped.
                        String singurl = Variables.main_url + "sku_date_wise_report.php?user_id=" + Constants.getPrefrence(MTDActivity.this, "User_id") + ""
                                + "&s_date=" + from_date.getText().toString().replace(" ", "%20")
                                + "&e_date=" + to_date.getText().toString().replace(" ", "%20")
                                + "&product_id=" + productid.replace(" ", "%20")
                                + "&retailer_id=" + retailerID + "&imei=" + imei;
                        getResponseTaskData11 getresponse = new getResponseTaskData11();
                        getresponse.execute(singurl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Each location selection enables typing in the retailer box and reloads its suggestions
        // for that location.
        Location_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                retailer_name.setFocusableInTouchMode(true);
                location_code = (int) Location_name.getSelectedItemId();
                ll = String.valueOf(location_code);
                set_customer(ll);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Called with the picker's zero-based month, which Calendar.MONTH also uses, so no shift
        // is needed.
        DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, final int year, final int monthOfYear,
                                  final int dayOfMonth) {
                String selected_date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                from_date.setText(sdf.format(mycalendar.getTime()));
                fromdate_data_str = selected_date;
            }
        };
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date already shown.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(context, odsl,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        // Same steps as the from-date listener, but writes to to_date and todate_data_str.
        DatePickerDialog.OnDateSetListener ods2 = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, final int year, final int monthOfYear,
                                  final int dayOfMonth) {
                String selected_date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                to_date.setText(sdf.format(mycalendar.getTime()));
                todate_data_str = selected_date;
            }
        };
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(context, ods2,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        // Requests the retailer's total for the range; when it finishes, the product spinner is
        // rebuilt and the product totals are reset to zero.
        report_submit_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retailername_str = retailer_name.getText().toString();

                if (cd.isConnectingToInternet()) {
                    try {
                        // Same URL form as the product report, without product_id.
                        String singurl = Variables.main_url + "retailer_date_wise_report.php?user_id=" + Constants.getPrefrence(MTDActivity.this, "User_id") + ""
                                + "&s_date=" + from_date.getText().toString().replace(" ", "%20")
                                + "&e_date=" + to_date.getText().toString().replace(" ", "%20")
                                + "&retailer_id=" + retailerID + "&imei=" + imei;
                        getResponseTaskData getresponse = new getResponseTaskData();
                        getresponse.execute(singurl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Fills the product spinner from the table the retailer task has just rewritten; the selection
     * listener keeps product_code equal to the selected row's _id.
     */
    public void setdata() {
        Cursor cursor = db.getAllSkuRetailerwise();
        // When the table is empty, the else branch also resets product_code to 0, so a stale
        // product id is not sent with the next request.
        if (cursor.moveToFirst()) {
            SimpleCursorAdapter userAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor, new String[]{"catname_retailerwise", "_id"}, new int[]{R.id.txtDeptName}, 0);
            product_name.setAdapter(userAdapter);
            product_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    product_code = (int) product_name.getSelectedItemId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            product_code = 0;
            SimpleCursorAdapter userAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor, new String[]{"catname_retailerwise", "_id"}, new int[]{R.id.txtDeptName}, 0);
            product_name.setAdapter(userAdapter);
            product_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    product_code = (int) product_name.getSelectedItemId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Copies the product task's strings into the boxes; product_name is set in onCreate, so the
     * zero branch runs only if that spinner were absent.
     */
    public void setname2() {
        if (product_name != null) {
            total_quantity.setText(sku_total_quantity);
            total_sale_value.setText(sku_totalsavevalue);
            total_pcs_quantity.setText(sku_total_pcs_quantity);
        } else {
            total_quantity.setText("0");
            total_pcs_quantity.setText("0");
            total_sale_value.setText("0");
        }

    }

    /**
     * Zeroes the boxes and the stored strings so a total from an earlier product request is not
     * shown after the product list is rebuilt.
     */
    public void setdata_bydefault() {
        total_quantity.setText("0");
        total_pcs_quantity.setText("0");
        total_sale_value.setText("0");

        sku_totalsavevalue = "0";
        sku_total_quantity = "0";
        sku_total_pcs_quantity = "0";

    }

    /**
     * Loads the locations of a dealer; any failure is logged and leaves the old adapter in place.
     */
    public void dataShow1(int code) {
        try {
            String grode = "" + code;
            // The dealer id is passed as text, so 12 is sent as "12".
            Cursor cursor1 = db.check_location(grode);
            SimpleCursorAdapter userAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor1, new String[]{"l_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
            Location_name.setAdapter(userAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when the customer table is empty, so the previous suggestions remain.
     */
    public void set_customer(String loaction_code) {
        if (db.getCustomerCount().getCount() > 0) {
            try {
                String[] city = db.getAllItemFilter(loaction_code);
                // Logs the names for debugging; the adapter below receives the whole array.
                for (int jj = 0; jj < city.length - 1; jj++) {
                    Log.i("customer name is=", city[jj]);
                }
                ArrayAdapter<String> cityArray = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, city);
                retailer_name.setAdapter(cityArray);
                // Suggestions appear after one typed character.
                retailer_name.setThreshold(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the retailer total exactly as the server sent it.
     */
    public void setname() {
        retailer_totalvalue.setText(retailer_totalsavevalue);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar home button goes back and then finishes the activity explicitly.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the retailer report on a worker thread and rebuilds the local product table from its
     * sku list.
     */
    public class getResponseTaskData extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            dialog = new ACProgressFlower.Builder(MTDActivity.this)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            dialog.show();
        }

        /**
         * Order matters: setdata reads the rebuilt table, then setdata_bydefault clears product
         * totals from any earlier query.
         */
        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            setname();
            setdata();
            setdata_bydefault();
        }

        /**
         * Returns "false" in every case; callers read results from fields, not from the return
         * value.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                JSONParser jParser = new JSONParser();
                json = jParser.getJSONFromUrl(params[0]);

                if (json != null) {
                    try {
                        // A missing "result" key throws JSONException, caught below, so no field
                        // changes.
                        JSONArray jra = json.getJSONArray("result");
                        if (jra != null) {
                            for (int j = 0; j < jra.length(); j++) {
                                JSONObject sub = jra.getJSONObject(j);
                                if (sub != null) {
                                    // With several result elements, each one overwrites this
                                    // value, so the last element's total is shown.
                                    retailer_totalsavevalue = sub.getString("total_sale_value");
                                    try {
                                        JSONArray sku_array = sub.getJSONArray("sku");
                                        // The table is emptied once per result element, so only
                                        // the last element's products remain.
                                        db.Alldelete("category_retailer_wise");
                                        if (sku_array != null) {
                                            for (int i1 = 0; i1 < sku_array.length(); i1++) {
                                                JSONObject sub_sku = sku_array.getJSONObject(i1);
                                                if (sub_sku != null) {
                                                    String id = sub_sku.getString("id");
                                                    String name = sub_sku.getString("name");
                                                    // A non-numeric id throws and ends the loop for this
                                                    // element, leaving the products inserted so far.
                                                    int cat_id = Integer.valueOf(id);
                                                    ContentValues cv = new ContentValues();
                                                    cv.clear();
                                                    cv.put("cat_id", cat_id);
                                                    cv.put("catname_retailerwise", name);
                                                    // cat_id is passed as the key column for the insert.
                                                    db.InsertData("category_retailer_wise", cv, "cat_id");
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getApplicationContext(), " record not found please login again", Toast.LENGTH_LONG)
                                                .show();
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Exce", "Exce" + e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "false";
        }

    }

    /**
     * Fetches totals for one product on a worker thread; setname2 then shows them.
     */
    public class getResponseTaskData11 extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            dialog = new ACProgressFlower.Builder(MTDActivity.this)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            dialog.show();
        }

        /**
         * Only the three product boxes change; the retailer total and product list stay as they
         * were.
         */
        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            setname2();
        }

        /**
         * If the response is null or lacks "result", the sku strings keep their previous values.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                JSONParser jParser = new JSONParser();
                json = jParser.getJSONFromUrl(params[0]);

                if (json != null) {
                    try {
                        JSONArray jra = json.getJSONArray("result");
                        if (jra != null) {
                            for (int j = 0; j < jra.length(); j++) {
                                JSONObject sub = jra.getJSONObject(j);
                                if (sub != null) {
                                    // As in the retailer task, the last result element wins.
                                    sku_totalsavevalue = sub.getString("total_sale_value");
                                    sku_total_quantity = sub.getString("quantity");
                                    // Reads the same "quantity" key as the line above, so both
                                    // quantity boxes show the same number.
                                    sku_total_pcs_quantity = sub.getString("quantity");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Exce", "Exce" + e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Always "false"; onPostExecute ignores it.
            return "false";
        }

    }
}
