/*
 * Shows a searchable list of order records as cards with retailer, order id, dates, time and the
 * name recorded as having cancelled the order, and lets the user approve or cancel each order.
 * Binding wires the taps: three text fields open a dialog with their full text, the card opens a
 * product-details screen, and the two buttons build a status code and timestamp and pass them to
 * submitData. submitData looks up the endpoint and base URL in the local database, posts through
 * Retrofit and reopens the order list when the server reports success. The filter swaps the
 * displayed list between the full list and the retailer-name matches, and both binding and
 * getItemCount read that displayed list.
 */
package pritalor.msell.Rasna;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondaryOrderCancellationAdapter extends RecyclerView.Adapter<SecondaryOrderCancellationAdapter.MyViewHolder> implements Filterable {
    DataBaseManipulate db;
    /**
     * arrModel is the full source list; mFilterListData is what the rows show, and only the filter
     * replaces it.
     */
    ArrayList<OrderStatusActivityModel> arrModel;
    Context context;
    String url_name = "", base_url = "";
    ApiInterface apiInterface;
    private ACProgressFlower dialog;
    /**
     * Only date and time are written in this class, by the button handlers; the other fields keep
     * their empty defaults.
     */
    String date = "", time = "", location = "", gps_status = "", battery_status = "", lat = "", lng = "", mcc_mnc_lac_cellid = "";
    private GPSTracker gps;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Overwritten on every button tap and passed straight to submitData, so they hold the values
     * of the most recent tap.
     */
    String order_status = "", date_time = "";
    private List<OrderStatusActivityModel> mFilterListData;

    public SecondaryOrderCancellationAdapter(Context context, ArrayList<OrderStatusActivityModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        // No copy is made: both fields point at the caller's list until the first filter run, so
        // the caller's later changes to it show in the rows.
        mFilterListData = arrModel;
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.secondary_order_cancellation_adapter, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        DecimalFormat precision = new DecimalFormat("#.##");
        // A new database helper is created on each bind and stored in the field; the button
        // handlers and submitData use whichever instance was stored last.
        db = new DataBaseManipulate(context);
        gps = new GPSTracker(context);

        // The listeners below re-read mFilterListData at click time using the position captured at
        // bind. The cancel and approve listeners use this model, captured at bind time.
        final OrderStatusActivityModel model = mFilterListData.get(position);

        // Text comes from the displayed list, so after a search the rows show only matching
        // orders.
        holder.retailer_name_tv.setText(mFilterListData.get(position).getRetailerName());
        holder.order_id.setText(mFilterListData.get(position).getOrderId());
        holder.date.setText(mFilterListData.get(position).getDate());
        holder.canelled_by_name.setText(mFilterListData.get(position).getCancelledBy());
        holder.order_date.setText(mFilterListData.get(position).getOrderDate());
        holder.time.setText(mFilterListData.get(position).getTime());

        // The retailer name, order id and canceller taps share one pattern: when the value is not
        // null, a dialog with the full text on a white background opens, and touching outside
        // closes it.
        holder.retailer_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getRetailerName() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(mFilterListData.get(position).getRetailerName());
                    LinearLayout lin = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    lin.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.order_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getOrderId() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(mFilterListData.get(position).getOrderId());
                    LinearLayout lin = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    lin.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.canelled_by_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getCancelledBy() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(mFilterListData.get(position).getCancelledBy());
                    LinearLayout lin = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    lin.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // date_time joins the date, one space and the time, so a date "d" and a time "t" give "d
        // t".
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String retailer_id = model.getRetailerId();
                String order_id = model.getOrderId();
                // The user id comes from the preference key "User_id" and the company id from the
                // local database.
                String user_id = Constants.getPrefrence(context, "User_id");
                String company_id = db.getCompanyId();
                date = Validation.getDate();
                time = Validation.getTime();
                date_time = date + " " + time;
                order_status = "3";      // 3 -canceled  2-approval
                submitData(user_id, company_id, order_status, date_time, order_id);
            }
        });


        // Mirrors the cancel handler and differs only in the status code it sends.
        holder.approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String retailer_id = model.getRetailerId();
                String order_id = model.getOrderId();
                String user_id = Constants.getPrefrence(context, "User_id");
                String company_id = db.getCompanyId();
                date = Validation.getDate();
                time = Validation.getTime();
                date_time = date + " " + time;
                order_status = "2";      // 3 -canceled  2-approval
                submitData(user_id, company_id, order_status, date_time, order_id);
            }
        });


        // The local date shadows the field and holds the order date, not the date column, and it
        // is sent under the extra "date" together with "order_id".
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String order_id = mFilterListData.get(position).getOrderId();
                String date = mFilterListData.get(position).getOrderDate();

                Intent intent = new Intent(context, SecondaryOrderCancellationProductDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("date", date);
                context.startActivity(intent);
            }

        });


    }


    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering this is the number of matches.
        return mFilterListData.size();
    }


    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * One filter instance serves every search; Filter runs performFiltering off the main thread
     * and publishResults on it.
     */
    private ItemFilter itemFilter = new ItemFilter();

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<OrderStatusActivityModel> filtered;

            // The query is lowercased once, so matching ignores case on both sides.
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            //If the search query doesn't contain any character,we simply set the complete list
            if (filterString.isEmpty()) {
                // An empty query returns the full list itself, which restores every row.
                filtered = arrModel;
            }
            //If the search query contains characters, keep the records whose retailer name contains it
            else {
                List<OrderStatusActivityModel> filteredList = new ArrayList<>();
                for (OrderStatusActivityModel data : arrModel) {
                    // Substring match on the retailer name: the query "TRAD" becomes "trad" and
                    // keeps "Ramesh Traders" but drops "City Store".
                    if ((data.getRetailerName()).toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(data);
                    }
                }
                filtered = filteredList;
            }
            results.values = filtered;
            results.count = filtered.size();

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the displayed list is replaced; arrModel is left as it was, so every later
            // query searches the full list, and notifyDataSetChanged redraws all rows.
            mFilterListData = (List<OrderStatusActivityModel>) results.values;
            notifyDataSetChanged();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused when the row is rebound to another
         * position.
         */
        TextView retailer_name_tv, date, order_id, time, order_date, canelled_by_name;
        LinearLayout main_linear_layout;
        Button cancel_btn, approval;
        CardView cardLayout;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            retailer_name_tv = (TextView) itemView.findViewById(R.id.retailer_name_tv);
            date = (TextView) itemView.findViewById(R.id.date);
            order_id = (TextView) itemView.findViewById(R.id.order_id);
            main_linear_layout = (LinearLayout) itemView.findViewById(R.id.main_linear_layout);
            cancel_btn = (Button) itemView.findViewById(R.id.cancel_btn);
            time = (TextView) itemView.findViewById(R.id.time);
            order_date = (TextView) itemView.findViewById(R.id.order_date);
            canelled_by_name = (TextView) itemView.findViewById(R.id.cancelled_by);
            approval = (Button) itemView.findViewById(R.id.approval);


            cardLayout = (CardView) itemView.findViewById(R.id.cardLayout);
        }
    }


    /**
     * Shows a spinner, builds the request and sends it asynchronously; every outcome path
     * dismisses the spinner and shows a toast.
     */
    public void submitData(String user_id, String company_id, String order_status, String date_time, String order_id) {

        // A new spinner replaces the field on each call, and the callbacks dismiss whatever the
        // field holds when they run.
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // The endpoint path is read from the database under the key
        // "SECONDARYORDERAPPROVALSUBMISSI", and the base URL also comes from the database, so both
        // can differ between calls.
        url_name = db.getUrlList("SECONDARYORDERAPPROVALSUBMISSI");
        base_url = db.getBaseUrl();
        // The Retrofit client is built on each call from the base URL read just before it.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.submissionSecondaryOrderCancellation(url_name, user_id, company_id, order_status, date_time, order_id);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int code = response.code();
                    // Only HTTP 200 has its body parsed; any other status shows the bare code as
                    // the toast text, so a server error shows "500".
                    if (code == 200) {
                        dialog.dismiss();
                        JsonObject object = response.body();
                        // The body must have a boolean "response" and a string "message"; a null
                        // body or a missing field throws here and ends in the "Something went
                        // wrong!" toast.
                        boolean response_flag = object.get("response").getAsBoolean();
                        String message = object.get("message").getAsString();
                        if (response_flag) {
                            Constants.customToast(context, message, 0);
                            // On success the server message is shown and the order list screen is
                            // started with CLEAR_TOP, so if it is already in the back stack the
                            // screens above it are closed.
                            context.startActivity(new Intent(context, SecondaryOrderCancellationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else {
                            Constants.customToast(context, message, 0);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, String.valueOf(code), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs when no HTTP response arrives, for example on a network error, and shows
                // the internet message.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }
}
