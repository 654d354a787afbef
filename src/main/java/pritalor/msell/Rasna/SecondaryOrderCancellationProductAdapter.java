/*
 * Lists one order's products, one row each, showing name, secondary sale, quantity and case
 * quantity, and lets the user cancel or approve the order from any row. Tapping a product name
 * opens a dialog holding the full name. Both buttons call submitData with the row's order id, the
 * stored user and company ids, the current date and time and a status code. On a successful reply
 * submitData restarts SecondaryOrderCancellationActivity. ItemFilter narrows the shown rows by
 * product name while arrModel keeps the full list.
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
import android.widget.Toast;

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

public class SecondaryOrderCancellationProductAdapter extends RecyclerView.Adapter<SecondaryOrderCancellationProductAdapter.MyViewHolder> implements Filterable {
    /**
     * Rows currently on screen. getItemCount and onBindViewHolder read only this list, and
     * publishResults replaces it after each search.
     */
    private List<OrderStatusActivityProductModel> mFilterListData;
    Context context;
    /**
     * Full unfiltered list that every search starts from. The adapter never reassigns it.
     */
    ArrayList<OrderStatusActivityProductModel> arrModel;
    private ItemFilter itemFilter = new ItemFilter();

    DataBaseManipulate db;
    ApiInterface apiInterface;
    String url_name = "", base_url = "";
    private ACProgressFlower dialog;
    /**
     * Shared by all rows. Each button tap overwrites date and time just before it calls
     * submitData.
     */
    String date = "", time = "", location = "", gps_status = "", battery_status = "", lat = "", lng = "", mcc_mnc_lac_cellid = "";
    private GPSTracker gps;
    private double latitude = 0.0, longitude = 0.0;
    String order_status = "", date_time = "";

    /**
     * Both list fields point at the same ArrayList object until the first search runs.
     */
    public SecondaryOrderCancellationProductAdapter(Context context, ArrayList<OrderStatusActivityProductModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        this.mFilterListData = arrModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.secondary_order_cancellation_product_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DecimalFormat decimalFormat = new DecimalFormat("#.##");

        // db is replaced on every bind. The click handlers and submitData use whichever instance
        // the latest bind left here.
        db = new DataBaseManipulate(context);
        gps = new GPSTracker(context);

        // The product name listener reads mFilterListData.get(position) when tapped, not when
        // bound. The cancel and approve listeners use the model captured here at bind time.
        final OrderStatusActivityProductModel model = mFilterListData.get(position);

        holder.product_name_tv.setText(mFilterListData.get(position).getProduct_name());
        holder.secondary_sale_tv.setText(mFilterListData.get(position).getSecondary_sale());
        holder.quantity_tv.setText(mFilterListData.get(position).getQuantity());
        holder.case_qty_tv.setText(mFilterListData.get(position).getCase_qty());

        holder.product_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null name skips the dialog. An empty name still opens it with blank text.
                if (mFilterListData.get(position).getProduct_name() != null) {

                    final Dialog dialog1 = new Dialog(context);
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = dialog1.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mFilterListData.get(position).getProduct_name());


                    LinearLayout linear = dialog1.findViewById(R.id.listItemContainer);
                    // Sets the dialog's content container to the app's white colour before the
                    // dialog is shown.
                    linear.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog1.show();

                }
            }
        });

        // retailer id not use here we use here order id
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String retailer_id = model.getRetailer_id();
                String order_id = model.getOrder_id();
                String user_id = Constants.getPrefrence(context, "User_id");
                String company_id = db.getCompanyId();
                date = Validation.getDate();
                time = Validation.getTime();
                // Date and time from Validation, joined by a single space, form the date_time
                // value sent to the server.
                date_time = date + " " + time;
                // Cancel and approve build the same request, and only this status code differs:
                // "3" here, "2" for approve.
                order_status = "3";
                submitData(user_id, company_id, order_status, date_time, order_id);

            }
        });

        holder.approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String retailer_id = model.getRetailer_id();
                String order_id = model.getOrder_id();
                String user_id = Constants.getPrefrence(context, "User_id");
                String company_id = db.getCompanyId();
                date = Validation.getDate();
                time = Validation.getTime();
                date_time = date + " " + time;
                order_status = "2";
                submitData(user_id, company_id, order_status, date_time, order_id);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so bind positions index mFilterListData and not
        // arrModel.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        Button cancel_btn, approval;
        LinearLayout main_linear_layout;
        TextView product_name_tv, secondary_sale_tv, quantity_tv, case_qty_tv;
        CardView cardLayout;

        /**
         * Looks up each row view once per holder. main_linear_layout is declared but not looked up
         * here.
         */
        public MyViewHolder(View view) {
            super(view);

            product_name_tv = view.findViewById(R.id.product_name_tv);
            secondary_sale_tv = view.findViewById(R.id.secondary_sale_tv);
            quantity_tv = view.findViewById(R.id.quantity_tv);
            case_qty_tv = view.findViewById(R.id.case_qty_tv);
            cancel_btn = view.findViewById(R.id.cancel_btn);
            approval = view.findViewById(R.id.approval);
            cardLayout = view.findViewById(R.id.cardLayout);

        }
    }

    /**
     * Shows a progress dialog, then reads from the local database the endpoint name stored under
     * the given key and the base URL. It builds a client for that base URL and sends the update
     * asynchronously. Every outcome in the callbacks below dismisses the dialog.
     */
    public void submitData(String user_id, String company_id, String order_status, String date_time, String order_id) {

        dialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).bgColor(Color.WHITE).fadeColor(Color.DKGRAY).build();

        dialog.show();

        url_name = db.getUrlList("SECONDARYORDERAPPROVALSUBMISSI");

        base_url = db.getBaseUrl();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // The server receives the values in this order: endpoint name, user id, company id, status
        // code, date_time, order id.
        Call<JsonObject> call = apiInterface.submissionSecondaryOrderCancellation(url_name, user_id, company_id, order_status, date_time, order_id);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    int code = response.code();

                    // Only HTTP 200 has its body read. Any other status dismisses the dialog and
                    // shows the bare code as a toast, for example "500".
                    if (code == 200) {

                        dialog.dismiss();

                        JsonObject jsonObject = response.body();

                        // The body must contain a boolean "response" and a string "message". A
                        // missing key throws and ends in the catch block's generic toast.
                        boolean status = jsonObject.get("response").getAsBoolean();
                        String reason = jsonObject.get("message").getAsString();

                        if (status) {

                            Constants.customToast(context, reason, Toast.LENGTH_SHORT);

                            // CLEAR_TOP makes the system remove any activities above
                            // SecondaryOrderCancellationActivity if it is already in the back
                            // stack, so the user returns to that list.
                            Intent intent = new Intent(context, SecondaryOrderCancellationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            context.startActivity(intent);
                        } else {

                            // A false "response" keeps the user on this screen and shows the
                            // server's message.
                            Constants.customToast(context, reason, Toast.LENGTH_SHORT);
                        }
                    } else {

                        dialog.dismiss();

                        Constants.customToast(context, code + "", Toast.LENGTH_SHORT);

                    }


                } catch (Exception e) {

                    e.printStackTrace();

                    dialog.dismiss();

                    Constants.customToast(context, "Something went wrong!", Toast.LENGTH_LONG);

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable error) {
                // Runs when no HTTP response arrives, for example when there is no network.
                call.cancel();

                dialog.dismiss();

                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }

    // search functionality
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<OrderStatusActivityProductModel> filtered;
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            if (filterString.isEmpty()) {
                filtered = arrModel;
            } else {

                final List<OrderStatusActivityProductModel> list = new ArrayList<>();

                for (OrderStatusActivityProductModel model : arrModel) {

                    OrderStatusActivityProductModel product = model;

                    if (product.getProduct_name().toLowerCase().contains(filterString.toLowerCase())) {
                        list.add(product);
                    }
                }
                filtered = list;
            }

            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            mFilterListData = (List<OrderStatusActivityProductModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
