/*
 * Fetches the current user's primary orders between two dates from the company server and shows
 * each as a card; tapping a card opens a dialog where each product line's case rate and case count
 * can be edited and submitted again. getData fills the outer OrderUpdateAdapter, whose
 * popupcardView builds a DialogRecyclerAdapter over that order's product detail list. The dialog's
 * text watchers write edits back into that same list, which submitUpdateData later reads to build
 * the JSON payload. Cell, location, battery and GPS fields are captured by onCreate and onResume
 * into activity fields and attached to each submission, and lineValue is the rate × cases
 * calculation shared by the display and the payload.
 */
package pritalor.msell;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state: the outer order list, the two date fields, and the device readings captured for
 * submissions.
 */
public class UpdatePrimaryOrderActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private OrderUpdateAdapter orderUpdateAdapter;
    /**
     * Replaced, not appended to, on each successful fetch; popupcardView reads its size for the
     * outer list's view cache.
     */
    List<UpdateOrderPrimaryModel.Datum> updateOrderPrimaryModelList = new ArrayList<>();
    Context context;
    EditText to_date, from_date;
    GPSTracker gps;
    DataBaseManipulate db;
    /**
     * Set only by getLat_Long_Mcc_Mnc_Lac_Cellid, which onCreate calls once, so a submission
     * carries the position from when the screen opened.
     */
    private double lat = 0.0, lng = 0.0;
    /**
     * Filled from Constants.getMcc_Mnc_Lac_CellId; the text "false" marks no SIM and is still sent
     * as it stands.
     */
    private String mcc_mnc_lac_cellId = "";
    /**
     * This and gps_status are refreshed on each onResume, so they reflect the device as it was
     * when the screen last came to the foreground.
     */
    private String battery_status = "";
    private String gps_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_primary_order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.update_primary_order);
        setSupportActionBar(toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_order_update);
        to_date = (EditText) findViewById(R.id.to_date);
        from_date = (EditText) findViewById(R.id.from_date);
        context = UpdatePrimaryOrderActivity.this;
        layoutManager = new LinearLayoutManager(this);
        db = new DataBaseManipulate(context);
        // Checked here and again in onResume, so the prompt comes back after the user returns from
        // another screen.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        //Method to initialise all the values required
        initData();
        // Both fields start at today in yyyy-MM-dd, so the first fetch covers a single day.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String newDate = sdf.format(date);
        from_date.setText(newDate);
        to_date.setText(newDate);
        // Arguments go to-date first, matching getData's parameter order.
        getData(to_date.getText().toString(), from_date.getText().toString());
        // The tracker must exist before the next line, which reads location from gps.
        gps = new GPSTracker(this);
        getLat_Long_Mcc_Mnc_Lac_Cellid();
    }

    /**
     * Wires the two date pickers and the refresh button; it must run after the EditTexts are
     * found, as it attaches listeners to them.
     */
    public void initData(){
        DatePickerDialog.OnDateSetListener todate=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker reports months counted from 0, as Calendar does, and that raw value
                // is what Validation.dateFormat receives.
                String date = Validation.dateFormat(month, dayOfMonth, year);
                to_date.setText(date);
            }
        };
        DatePickerDialog.OnDateSetListener fromdate=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = Validation.dateFormat(month, dayOfMonth, year);
                from_date.setText(date);
            }
        };
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker opens on today rather than on the date already in the field.
                final Calendar cal=Calendar.getInstance();
                new DatePickerDialog(context,todate,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cal=Calendar.getInstance();
                new DatePickerDialog(context,fromdate,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Re-fetches with the fields' current text, to-date first; the text is passed as typed or
        // picked, with no ordering check.
        findViewById(R.id.update_primary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(to_date.getText().toString(), from_date.getText().toString());
            }
        });
    }
    /**
     * Starts an asynchronous fetch and, on a non-null body, rebuilds the outer list adapter from
     * it. The parameters shadow the EditText fields of the same names, and primaryOrderList
     * receives from_date before to_date, the reverse of this method's parameters.
     */
    public void getData(String to_date, String from_date) {
        final ACProgressFlower acProgressFlower = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        // Dismissed on every callback path: body present, null body, or transport failure.
        acProgressFlower.show();
        String companyId = db.getCompanyId();
        String user_id = Constants.getPrefrence(context, "User_id");
        ApiInterface apiInterface = ApiClient.getCompanyClient().create(ApiInterface.class);
        Call<UpdateOrderPrimaryModel> modelCall = apiInterface.primaryOrderList(user_id, companyId, from_date, to_date);
        modelCall.enqueue(new Callback<UpdateOrderPrimaryModel>() {
            @Override
            public void onResponse(Call<UpdateOrderPrimaryModel> call, Response<UpdateOrderPrimaryModel> response) {
                UpdateOrderPrimaryModel updateOrderPrimaryModel = response.body();
                // Retrofit gives a null body for a non-2xx response as well as for an empty one,
                // so both show "Data not found".
                if (updateOrderPrimaryModel != null) {
                    acProgressFlower.dismiss();
                    updateOrderPrimaryModelList = updateOrderPrimaryModel.getData();
                    // A new adapter per fetch; orderUpdateAdapter is the field popupcardView later
                    // notifies, so it must be set before any card is tapped.
                    orderUpdateAdapter = new OrderUpdateAdapter(context, updateOrderPrimaryModelList);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(orderUpdateAdapter);
                    // Caches one view per order, so rows already built are not rebound while
                    // scrolling.
                    recyclerView.setItemViewCacheSize(updateOrderPrimaryModelList.size());
                    orderUpdateAdapter.notifyDataSetChanged();
                } else {
                    acProgressFlower.dismiss();
                    Constants.customToast(context, "Data not found", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<UpdateOrderPrimaryModel> call, Throwable t) {
                acProgressFlower.dismiss();
                Constants.customToast(context, "Something went wrong", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Inner, not static, so it reaches the activity's lat, lng, db, recyclerView and
     * orderUpdateAdapter, which popupcardView and submitUpdateData use directly.
     */
    class OrderUpdateAdapter extends RecyclerView.Adapter<OrderUpdateAdapter.MyViewHolder> {

        Context context;
        List<UpdateOrderPrimaryModel.Datum> updateOrderList;
        RecyclerView recyclerView1;

        public OrderUpdateAdapter(Context context, List<UpdateOrderPrimaryModel.Datum> updateOrderList) {
            this.context = context;
            this.updateOrderList = updateOrderList;
        }

        @Override
        public OrderUpdateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.update_order_primary, parent, false);
            return new OrderUpdateAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final OrderUpdateAdapter.MyViewHolder holder, final int position) {
            // Rows read the list by the bound position; the click listener below captures that
            // same position.
            holder.order_id.setText("Order Id : " + updateOrderList.get(position).getOrderId());
            holder.date_order.setText("Date : " + updateOrderList.get(position).getSaleDate());
            holder.user_name.setText("Order Taken By : " + updateOrderList.get(position).getUserName());
            // setOnClickListener replaces the previous listener, so a recycled card opens the
            // order now bound to it.
            holder.card_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String orderID = updateOrderList.get(position).getOrderId();
                    String user_Name = updateOrderList.get(position).getUserName();
                    // The dialog's edits and the later submit both work on the list this getter
                    // returns.
                    popupcardView(updateOrderList.get(position).getProductDetails(), orderID, user_Name);
                }
            });
        }

        @Override
        public int getItemCount() {
            return updateOrderList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView order_id, date_order, user_name;
            LinearLayout card_ll;

            public MyViewHolder(View view) {
                super(view);
                order_id = (TextView) view.findViewById(R.id.order_id);
                date_order = (TextView) view.findViewById(R.id.date_order);
                user_name = (TextView) view.findViewById(R.id.user_name);
                card_ll = (LinearLayout) view.findViewById(R.id.update_linear);
            }
        }

        /**
         * The dialog's RecyclerView is stored in recyclerView1. It always points to the most
         * recently opened dialog.
         */
        public void popupcardView(final List<UpdateOrderPrimaryModel.ProductDetail> productDetailList, final String orderID, final String usern_Ame) {
            // A new Dialog is built on each tap; earlier dialogs are not dismissed here.
            Dialog dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);

            //set content
            dialog.setContentView(R.layout.dialog_recylerview_primary_update);
            // Lookups on the dialog only find views after setContentView, so this order of steps
            // is required.
            recyclerView1 = (RecyclerView) dialog.findViewById(R.id.recycler_update_dialog);
            // The button submits the captured order ID and detail list, so edits made in this
            // dialog reach submitUpdateData through that list.
            dialog.findViewById(R.id.update_primary).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitUpdateData(orderID,productDetailList,usern_Ame);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            DialogRecyclerAdapter adapter = new DialogRecyclerAdapter(productDetailList, context);
            recyclerView1.setAdapter(adapter);
            recyclerView1.setLayoutManager(linearLayoutManager);
            // These two calls act on the outer order list, not on the dialog's list.
            recyclerView.setItemViewCacheSize(updateOrderPrimaryModelList.size());
            orderUpdateAdapter.notifyDataSetChanged();
            dialog.show();
        }

        /**
         * Builds one JSON object holding the order header plus a product_details array of all
         * lines, posts it as a string, and toasts the server's message.
         */
        public void submitUpdateData(final String order_id, List<UpdateOrderPrimaryModel.ProductDetail> productDetail, String usern_Name) {
            // Reverse-geocodes the position held since onCreate; with no fix, lat and lng are both
            // 0.0.
            String address = Constants.getGeoLocationAddress(getApplicationContext(), lat, lng);
            String user_id = Constants.getPrefrence(context, "User_id");
            String companyId = db.getCompanyId();
            JSONArray payloadLine = new JSONArray();
            JSONObject upPriOrderObject = new JSONObject();
            // A failed put skips the rest of this header block; the exception is only logged and
            // the product lines are still built.
            try {
                upPriOrderObject.put("user_name", usern_Name);
                upPriOrderObject.put("user_id", user_id);
                upPriOrderObject.put("company_id", companyId);
                upPriOrderObject.put("mnc_mnc", mcc_mnc_lac_cellId);
                upPriOrderObject.put("gps_status", gps_status);
                upPriOrderObject.put("battery_status", battery_status);
                upPriOrderObject.put("address", address);
                upPriOrderObject.put("lat", lat);
                upPriOrderObject.put("lng", lng);
                upPriOrderObject.put("order_id", order_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each row's watchers keep its edited case rate and count in its productDetail entry,
            // so every line of the order is sent, whether or not its row is on screen.
            for (int j = 0; j < productDetail.size(); j++) {
                String case_rate = productDetail.get(j).getCaseRate();
                String case_qty = productDetail.get(j).getCase();
                // Example: rate "10" and count "3" give "30.00", and a blank count gives "0.00".
                // String.format uses the default locale, so the decimal separator can be a comma.
                String value = String.format("%.2f", lineValue(case_rate, case_qty));
                String product_name = productDetail.get(j).getProductName();
                String product_id = productDetail.get(j).getProductId();
                // Each line sends the order ID stored on its own detail entry, alongside the
                // header's order_id.
                String order_Id = productDetail.get(j).getOrderId();
                JSONObject productObject = new JSONObject();
                try {
                    productObject.put("order_id", order_Id);
                    productObject.put("product_id", product_id);
                    productObject.put("product_name", product_name);
                    productObject.put("case_rate", case_rate);
                    productObject.put("pro_case", case_qty);
                    productObject.put("value", value);
                    // Added only after every put above succeeds, so a line whose put throws is
                    // left out whole rather than half-built.
                    payloadLine.put(productObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Attached after the loop, so the array is complete when the payload is logged and
                // sent.
                upPriOrderObject.put("product_details", payloadLine);
                Log.d("Update_JSON", upPriOrderObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final ACProgressFlower acProgressFlower = new ACProgressFlower.Builder(context)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            acProgressFlower.show();

            //Update the primary order data to the server
            ApiInterface apiInterface = ApiClient.getCompanyClient().create(ApiInterface.class);
            // The whole payload travels as one serialized string argument.
            Call<JsonObject> modelCall = apiInterface.submitPrimaryUpdate(upPriOrderObject.toString());
            modelCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only status 200 reads the body; any other code, including other 2xx codes,
                    // shows the generic error toast.
                    if (response.code() == 200) {
                        acProgressFlower.dismiss();
                        JsonObject jsonObject = response.body();
                        // Both branches below toast the same server message, so res picks a branch
                        // but not the text shown.
                        boolean res = jsonObject.get("response").getAsBoolean();
                        // A string message is shown as its plain text; any other element is
                        // shown in its JSON form.
                        String msg = jsonObject.get("message").isJsonPrimitive() ? jsonObject.get("message").getAsString() : jsonObject.get("message").toString();
                        if (res) {
                            Constants.customToast(context, msg, Toast.LENGTH_LONG);
                        } else {
                            Constants.customToast(context, msg, Toast.LENGTH_LONG);
                        }
                    } else {
                        acProgressFlower.dismiss();
                        Constants.customToast(context, "Something went wrong", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    acProgressFlower.dismiss();
                    Constants.customToast(context, "Something went wrong", Toast.LENGTH_LONG);
                }
            });
        }
    }


    /**
     * Lists one order's product lines with an editable rate and case count; edits are written
     * straight into detailList, the same list submitUpdateData reads.
     */
    class DialogRecyclerAdapter extends RecyclerView.Adapter<DialogRecyclerAdapter.Holder> {

        List<UpdateOrderPrimaryModel.ProductDetail> detailList;
        Context myContext;
        /**
         * pro_case_qty and case_value are shared by all rows and serve only as scratch values
         * inside the count watcher.
         */
        String pro_case_qty;
        Double case_value = 0.0;

        public DialogRecyclerAdapter(List<UpdateOrderPrimaryModel.ProductDetail> detailList, Context context) {
            this.detailList = detailList;
            this.myContext = context;
        }

        @Override
        public DialogRecyclerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(myContext).inflate(R.layout.edit_case_in_primary, parent, false);
            return new DialogRecyclerAdapter.Holder(view);
        }

        @Override
        public void onBindViewHolder(final DialogRecyclerAdapter.Holder holder, int position) {
            // Fields are filled before this bind's watchers are attached below, so these setText
            // calls do not trigger them.
            holder.product_name.setText(detailList.get(position).getProductName());
            holder.case_rate.setText(detailList.get(position).getCaseRate());
            holder.pro_case.setText(detailList.get(position).getCase());
            // The value is rate × cases, for example "12.5" × "4" gives "50.00".
            holder.value.setText(String.format("%.2f", lineValue(detailList.get(position).getCaseRate(), detailList.get(position).getCase())));

            // An edited rate is kept with its line, so the submit sends it.
            holder.case_rate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // NO_POSITION is returned while the holder is unbound or the adapter has
                    // pending changes; the edit is then not saved to the list.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        detailList.get(holder.getAdapterPosition()).setCaseRate(holder.case_rate.getText().toString());
                    }
                }
            });

            // A rate edit alone leaves the value field as it was; the value is recomputed from the
            // typed rate only when the count changes.
            holder.pro_case.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    pro_case_qty = holder.pro_case.getText().toString();
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Saved to the entry before the value is recomputed, so the model keeps
                        // the typed count even when it does not parse.
                        detailList.get(holder.getAdapterPosition()).setCase(pro_case_qty);
                    }
                    // A blank count shows 0.00 directly; a partial number such as "." goes to
                    // lineValue and also ends as 0.00.
                    if (pro_case_qty.isEmpty() && pro_case_qty.equals("")) {
                        holder.value.setText("0.00");
                    } else {
                        // Uses the rate currently typed in this row, so rate 7.5 and count 2 show
                        // 15.00.
                        case_value = lineValue(holder.case_rate.getText().toString(), pro_case_qty);
                        holder.value.setText(String.format("%.2f", case_value));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return detailList.size();
        }

        /**
         * value is an EditText, but only the count watcher writes it; its text is never read back,
         * and submit recomputes the value from rate and count.
         */
        public class Holder extends RecyclerView.ViewHolder {
            TextView product_name;
            EditText case_rate, pro_case, value;

            public Holder(View itemView) {
                super(itemView);
                product_name = (TextView) itemView.findViewById(R.id.product_name_tv);
                case_rate = (EditText) itemView.findViewById(R.id.pro_case_rate);
                pro_case = (EditText) itemView.findViewById(R.id.pro_case);
                value = (EditText) itemView.findViewById(R.id.et_values_text);
            }
        }
    }

    /** A line's rate × cases; a rate or count that is no number yet, such as "" or ".", counts as 0. */
    static double lineValue(String rate, String cases) {
        // Shared by the dialog display and the submit payload, so the shown value and the sent
        // value come from one calculation.
        try {
            return Double.parseDouble(rate) * Double.parseDouble(cases);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example after the user visits the device
        // settings.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        // Stored as text, so a reading of 85 becomes "85".
        battery_status = "" + Constants.getBatteryPercentage(context);
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = 1 + "";
        } else {
            gps_status = 0 + "";
        }
    }

    /**
     * Opens the prompt only when the GPS provider is off.
     */
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        // Not cancelable, so the user must choose: Yes opens location settings and leaves this
        // screen open, No closes both the dialog and the activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads the cell identity and the location once into the fields that submitUpdateData sends.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(this);
        // The text "false" marks no SIM; it is only printed, and the field keeps that text.
        if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }

        try {
            // Check if GPS enabled
            if (gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled) {
                lat = gps.getLatitude();
                lng = gps.getLongitude();
            } else {
                lat = 0.0;
                lng = 0.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish comes first and overridePendingTransition right after it, so the custom exit
        // animation replaces the default one.
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }


}
