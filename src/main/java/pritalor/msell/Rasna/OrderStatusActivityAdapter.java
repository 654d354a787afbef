/*
 * Shows a list of orders in a RecyclerView, filters them by retailer name, and in any mode other
 * than "Report" lets the user cancel an order by posting it to a server with device data attached.
 * The constructor makes the full list and the shown list the same list; the filter later swaps the
 * shown list, and binding and the item count read only the shown list. A cancel tap runs the GPS
 * prompt and then the location and cell lookup, which write the shared string fields, and then
 * hands those fields to submitData. submitData sends a Retrofit request behind a progress dialog
 * and turns the reply into a toast, plus navigation when the server reports success.
 */
package pritalor.msell.Rasna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Retailer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStatusActivityAdapter extends RecyclerView.Adapter<OrderStatusActivityAdapter.MyViewHolder> implements Filterable {

    /**
     * The rows that are currently displayed. It starts as the same list object as arrModel and is
     * replaced on each filter result, so positions passed to binding and click handlers index into
     * this list.
     */
    private List<OrderStatusActivityModel> mFilterListData;
    /**
     * One filter instance is reused for every getFilter call.
     */
    private ItemFilter itemFilter = new ItemFilter();

    Context context;
    /**
     * The complete, unfiltered list. Each filter pass searches this list, never the shown one, so
     * clearing the query restores every row.
     */
    ArrayList<OrderStatusActivityModel> arrModel;

    ApiInterface apiInterface;
    DataBaseManipulate db;

    /**
     * The progress indicator for the cancel request. submitData dismisses any earlier one before
     * building a new one, and each request callback dismisses it.
     */
    private ACProgressFlower dialog;

    String url_name = "";
    String base_url = "";

    /**
     * Request values shared between the cancel click handler, getLatLongAndMccMncLac and
     * submitData; each tap overwrites them just before the request is sent.
     */
    String date = "";
    String time = "";
    String location = "";
    String gps_status = "";
    String battery_status = "";
    String lat = "";
    String lng = "";
    String mcc_mnc_lac_cellid = "";

    private GPSTracker gps;
    /**
     * Both stay 0 until a location fix is read, and are reset to 0 when no fix is available.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Display mode; "Report", compared ignoring case, turns the row button into a read-only status
     * label.
     */
    String status = "";

    public OrderStatusActivityAdapter(Context context, ArrayList<OrderStatusActivityModel> arrModel, String status) {
        this.context = context;
        this.arrModel = arrModel;
        this.mFilterListData = arrModel;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_status_activity_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        DecimalFormat df = new DecimalFormat("#.##");

        // Both objects are rebuilt on every bind, and the click handlers read these fields at tap
        // time, so they use whichever instances the latest bind created.
        db = new DataBaseManipulate(context);
        gps = new GPSTracker(context);

        OrderStatusActivityModel mlist = mFilterListData.get(position);

        holder.retailer_name_tv.setText(mFilterListData.get(position).getRetailerName());
        holder.order_id_tv.setText(mFilterListData.get(position).getOrderId());
        holder.date_tv.setText(mFilterListData.get(position).getDate());

        // In report mode the button only shows the row's status text and no cancel listener is
        // attached; in any other mode, tapping it cancels that row's order.
        if (status.equalsIgnoreCase("Report")) {
            holder.cancel_btn.setText(mFilterListData.get(position).getStatus());
        } else {
            holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The GPS prompt does not block, so the location is read right away. If there
                    // is no fix, lat_long becomes "0.0 0.0" and location becomes "NA".
                    gpsEnabledCheck();
                    getLatLongAndMccMncLac();

                    String retailer_id = mFilterListData.get(position).getRetailerId();
                    String order_id = mFilterListData.get(position).getOrderId();
                    String user_id = Constants.getPrefrence(context, "User_id");
                    String company_id = db.getCompanyId();

                    date = Validation.getDate();
                    time = Validation.getTime();
                    // Joins the coordinates with a space, e.g. 28.61 and 77.2 give "28.61 77.2".
                    String lat_long = String.valueOf(latitude + " " + longitude);
                    int batteryLevel = Constants.getBatteryPercentage(context);
                    battery_status = batteryLevel + "";

                    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // The flag is inverted relative to the provider state: "1" is sent when the
                    // GPS provider is off, and "0" when it is on.
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        gps_status = "1";
                    } else {
                        gps_status = "0";
                    }

                    // location and mcc_mnc_lac_cellid are not set here; they are the values
                    // getLatLongAndMccMncLac just wrote to the fields.
                    submitData(user_id, company_id, order_id, date, time, location, gps_status, battery_status, lat_long, mcc_mnc_lac_cellid);
                }
            });
        }

        holder.retailer_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the retailer name opens a dismissable dialog with the full name, for
                // names too long for the row. A null name opens nothing.
                if (mFilterListData.get(position).getRetailerName() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv
                            .setText(mFilterListData.get(position).getRetailerName());
                    LinearLayout listItemContainer = (LinearLayout) dialog
                            .findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources()
                            .getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // String concatenation turns a null total into the literal text "null".
        holder.total_tv.setText("Total ordered value: " + mFilterListData.get(position).getTotal());

        // Same full-text dialog as for the retailer name, here showing the total.
        holder.total_tv.setOnClickListener(v -> {
            if (mFilterListData.get(position).getTotal() != null) {
                final Dialog dialog = new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                groupview_tv
                        .setText(mFilterListData.get(position).getTotal());
                LinearLayout listItemContainer = (LinearLayout) dialog
                        .findViewById(R.id.listItemContainer);
                listItemContainer.setBackgroundColor(context.getResources()
                        .getColor(R.color.WHITE));
                dialog.show();
            }
        });

        // Same full-text dialog again, for the order id.
        holder.order_id_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getOrderId() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv
                            .setText(mFilterListData.get(position).getOrderId());
                    LinearLayout listItemContainer = (LinearLayout) dialog
                            .findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources()
                            .getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    /**
     * Looks up each row's views once, so binding only sets text and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView retailer_name_tv, date_tv, order_id_tv, total_tv;
        Button cancel_btn;
        LinearLayout main_linear_layout;

        public MyViewHolder(final View view) {
            super(view);

            retailer_name_tv = (TextView) view.findViewById(R.id.retailer_name_tv);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            order_id_tv = (TextView) view.findViewById(R.id.order_id_tv);
            main_linear_layout = (LinearLayout) view.findViewById(R.id.main_linear_layout);
            cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
            total_tv = (TextView) view.findViewById(R.id.total_tv);

        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the number of rows follows the current filter.
        return mFilterListData.size();

    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {
        /**
         * Matches rows whose retailer name contains the query, ignoring case. For example, "ras"
         * keeps "Rasna Store" and drops "Metro Mart". An empty query returns arrModel itself
         * rather than a copy.
         */
        protected FilterResults performFiltering(CharSequence filterText) {
            List<OrderStatusActivityModel> shownList;

            String filterString = filterText.toString().toLowerCase();

            FilterResults results = new FilterResults();

            //If the search query is empty, then give back our local copy of the information
            if (filterString.isEmpty()) {
                shownList = arrModel;
            } else {
                //Otherwise, go through the data, and populate the filteredData list
                //with the items whose retailer name matches our search filter.

                List<OrderStatusActivityModel> filteredList = new ArrayList<>();
                for (OrderStatusActivityModel product : arrModel) {
                    final String text = product.getRetailerName().toLowerCase();
                    if (text.contains(filterString.toLowerCase())) {
                        filteredList.add(product);
                    }
                }

                shownList = filteredList;
            }

            //Finally, we'll push the filtered list back to wherever this was called from.
            results.values = shownList;
            results.count = shownList.size();

            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after filtering; it swaps the list that binding reads and
            // redraws every row.
            mFilterListData = (List<OrderStatusActivityModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Shows a progress dialog and posts the cancellation asynchronously; the result is reported
     * only through the callbacks below.
     */
    public void submitData(String user_id, String company_id, String order_id, String date, String time, String location, String gps_status, String battery_status, String lat_long, String mcc_mnc_lac_cellid) {

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // Both the endpoint path, looked up by its key, and the server root come from the local
        // database, and a client for that root is built on every call.
        url_name = db.getUrlList("SECONDARYORDERCANCELLATIONSUBM");
        base_url = db.getBaseUrl();

        //Creating an object of our api interface
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.submissionOrderStatus(url_name, user_id, company_id, order_id, date, time, location, gps_status, battery_status, lat_long, mcc_mnc_lac_cellid);

        //calling the api

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                //displaying the message from the response as toast
                try {

                    int statusCode = response.code();
                    // Only an HTTP 200 reply is parsed. The body must hold a boolean "response"
                    // and a string "message"; if either is missing, the call throws and ends in
                    // the generic error toast in the catch block.
                    if (statusCode == 200) {
                        dialog.dismiss();
                        JsonObject jsonObject = response.body();
                        boolean response2 = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        if (response2) {
                            Constants.customToast(context, message, Toast.LENGTH_SHORT);
                            // On success it returns to the Retailer screen, with CLEAR_TOP
                            // removing the screens stacked above it.
                            context.startActivity(new Intent(context, Retailer.class).
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else {
                            Constants.customToast(context, message, Toast.LENGTH_SHORT);
                        }

                    } else {
                        dialog.dismiss();
                        // Any non-200 reply shows only the numeric code, e.g. "500".
                        Constants.customToast(context, String.valueOf(statusCode), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong!", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on network or conversion failure; the dialog is still dismissed so the
                // screen does not stay blocked.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }

        });
    }

    /**
     * Fills the cell-id, latitude, longitude and location fields that the cancel request reads.
     * The text "false" from the cell lookup means no SIM, which shows a toast but still continues.
     * An exception is printed and leaves the fields holding their earlier values.
     */
    private void getLatLongAndMccMncLac() {

        try {

            mcc_mnc_lac_cellid = Constants.getMcc_Mnc_Lac_CellId(context);

            if (mcc_mnc_lac_cellid.equalsIgnoreCase("false")) {
                Toast.makeText(context, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }

            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
                location = Constants.showLocationString(latitude, longitude, context);
            } else {
                latitude = 0;
                longitude = 0;
                location = "NA";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only opens a prompt when the GPS provider is off; it does not change any field.
     */
    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The prompt cannot be dismissed by tapping outside it. "Yes" opens the system location
     * settings, and "No" closes the prompt.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
