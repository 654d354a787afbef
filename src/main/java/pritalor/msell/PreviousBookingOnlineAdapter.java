/*
 * Lists a retailer's previous bookings, with the retailer id read from the "RETAILERID"
 * preference. Each bind rebuilds parallel field lists from two local database queries, one giving
 * date, sale value, weight, dealer and retailer per booking, the other an item sale count, and the
 * bound position indexes all of them. Row count comes from arrModel, but the shown values come
 * from those lists, so the lists need at least as many entries. A row tap finds its order id and
 * opens a product edit screen chosen by module, company and user type; the share icon sends the
 * row text to WhatsApp.
 */
package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.Mahodar.ProductEditMahodarActivity;
import pritalor.msell.VkcNuts.ProductEditActivityVkc;
import pritalor.msell.callWiseReporting.ProductEditActivity;
import pritalor.msell.callWiseReporting.ProductEditActivity1;
import pritalor.msell.callWiseReporting.ProductEditActivityDaaji;
import pritalor.msell.callWiseReporting.ProductEditActivityRasna;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class PreviousBookingOnlineAdapter extends RecyclerView.Adapter<PreviousBookingOnlineAdapter.MyViewHolder> {

    Context context;

    ArrayList<PreviousBookingModel> arrModel;

    /**
     * Scratch fields: the load loop writes each booking into them, so after a bind they hold the
     * last booking's values, and a row tap overwrites date, dealer_id and retailer_id before
     * looking up the order id.
     */
    String date = "", sku_count = "", sale_value = "", weight = "", retailer_id = "", dealer_id = "", product_id = "", retailer_name = "";

    DataBaseManipulate db;

    /**
     * Replaced with new instances on every bind; index i in each refers to the same booking, and
     * skuCountList is paired with the others only by the order of its own query's rows.
     */
    ArrayList<String> dateList, skuCountList, weightList, saleValueList, dealerList, retailerList, productIdList;

    ArrayList<String> retailerNameList;

    /**
     * Last order id found by getPreviousBookingOrderId; it keeps its old value between taps and is
     * replaced only when the order id query returns rows.
     */
    String previousOrderId = "";

    /**
     * Reread from preferences on each bind and passed to both load queries.
     */
    String RETAILERID = "";

    public PreviousBookingOnlineAdapter(Context context, ArrayList<PreviousBookingModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
    }

    @NonNull
    @Override
    public PreviousBookingOnlineAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.previous_booking_adapter, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Rebuilds the lists from the database for every row bound, so binding n rows runs both
     * queries n times, and each row uses only the entries at its own position.
     */
    @Override
    public void onBindViewHolder(@NonNull PreviousBookingOnlineAdapter.MyViewHolder holder, int position) {

        PreviousBookingModel model = arrModel.get(position);

        RETAILERID = Constants.getPrefrence(context, "RETAILERID");

        db = new DataBaseManipulate(context);
        dateList = new ArrayList<>();
        skuCountList = new ArrayList<>();
        weightList = new ArrayList<>();
        saleValueList = new ArrayList<>();
        dealerList = new ArrayList<>();
        retailerList = new ArrayList<>();
        productIdList = new ArrayList<>();

        // Load failures are printed and swallowed; the lists then stay empty or short, and the
        // get(position) calls below throw IndexOutOfBoundsException.
        try {
            getPrevousBookingData(RETAILERID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getPreviousBookingSaleItem(RETAILERID);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.date_tv.setText(dateList.get(position));
        holder.sku_count_tv.setText(skuCountList.get(position));


        // The sale value is parsed as a double and shown with at most two decimals and no trailing
        // zeros, e.g. "1234.5678" becomes "1234.57" and "250.0" becomes "250"; empty or
        // non-numeric text throws NumberFormatException here.
        double createData = Double.parseDouble(saleValueList.get(position));
        DecimalFormat formatter = new DecimalFormat("#.##");
        String rupes = formatter.format(createData);

        holder.sale_value_tv.setText(rupes);

        holder.weight_tv.setText(weightList.get(position));
        // The name comes from the preference, not from the booking rows, so every row shows the
        // same retailer name.
        holder.retailer_name_tv.setText(Constants.getPrefrence(context, "RETAILER_NAME"));

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures the bind-time position and reads the field lists as the
                // most recent bind left them.
                date = dateList.get(position);
                dealer_id = dealerList.get(position);
                retailer_id = retailerList.get(position);

                getPreviousBookingOrderId(retailer_id, dealer_id, date);

            }
        });

        holder.share_list_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareData(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrModel.size();
    }

    /**
     * Caches the row views of previous_booking_adapter; linearLayout is the tap target that opens
     * the booking, and share_list_button starts the share.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView date_tv, sku_count_tv, sale_value_tv, weight_tv, retailer_name_tv;

        ImageView share_list_button;

        LinearLayout linearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            date_tv = itemView.findViewById(R.id.date_tv);
            sku_count_tv = itemView.findViewById(R.id.sku_count_tv);
            sale_value_tv = itemView.findViewById(R.id.sale_value_tv);
            weight_tv = itemView.findViewById(R.id.weight_tv);
            share_list_button = itemView.findViewById(R.id.share_list_button);
            linearLayout = itemView.findViewById(R.id.linearLayout);

            retailer_name_tv = itemView.findViewById(R.id.retailer_name_tv);
        }
    }

    /**
     * Keeps the last temp_pro_order_id among the cursor's rows, stores it in the
     * "previous_orderid" preference along with "take_order_start_time", and starts an edit screen
     * with TAG "previous". Branches are tried in order and the first match wins: module "4", then
     * a "Modern Trade" user of company "213", then company "220", then the "case_piece_view" URL
     * entry, then company "206", and otherwise the plain edit screen. For example, company "220"
     * with the case piece entry opens the company "220" screen, not the case piece one.
     */
    public void getPreviousBookingOrderId(String retailerId, String dealerId, String date) {

        String tag = "CASE PIECE VIEW";
        String casePeace = db.getUrlList(tag);

        Cursor cursorGetPreviousOrderId = db.getPreviousOrderBookingOrderId(retailerId, dealerId, date);
        // An empty cursor gives the "No Previous Order" toast; a cursor with rows whose order id
        // is empty gives "Previous OrderId Miss!!".
        if (cursorGetPreviousOrderId.getCount() > 0) {
            if (cursorGetPreviousOrderId.moveToFirst()) {
                do {
                    previousOrderId = cursorGetPreviousOrderId.getString(cursorGetPreviousOrderId.getColumnIndex("temp_pro_order_id"));

                } while (cursorGetPreviousOrderId.moveToNext());
            }
            cursorGetPreviousOrderId.close();


            if (!previousOrderId.equals("")) {

                String otherModuleId = db.getOtherModuleId("4");
                String userType = Constants.getPrefrence(context, "USER_TYPE");
                String compId = db.getCompanyId();

                if (otherModuleId.equals("4")) {
                    Intent newActivity = new Intent(context, ProductEditActivity1.class);
                    Constants.setPrefrence(context, "previous_orderid", previousOrderId);
                    newActivity.putExtra("TAG", "previous");
                    Constants.setPrefrence(context, "take_order_start_time", Validation.getTime());
                    context.startActivity(newActivity);

                } else if (!TextUtils.isEmpty(userType) && userType.equalsIgnoreCase("Modern Trade") && compId.equalsIgnoreCase("213")) {
                    Intent newActivity = new Intent(context, ProductEditActivityRasna.class);
                    Constants.setPrefrence(context, "previous_orderid", previousOrderId);
                    newActivity.putExtra("TAG", "previous");
                    String startTime = Validation.getTime();
                    Constants.setPrefrence(context, "take_order_start_time", startTime);
                    Constants.setPrefrence(context, "take_order_start_time", Validation.getTime());
                    context.startActivity(newActivity);

                } else if (!TextUtils.isEmpty(compId) && compId.equalsIgnoreCase("220")) {
                    Intent newActivity = new Intent(context, ProductEditMahodarActivity.class);
                    Constants.setPrefrence(context, "previous_orderid", previousOrderId);
                    newActivity.putExtra("TAG", "previous");
                    // Only this branch also sets an extra flag preference to "true" before
                    // starting its screen.
                    Constants.setPrefrence(context, "MAHODARAPREVIOUS", "true");
                    Constants.setPrefrence(context, "take_order_start_time", Validation.getTime());
                    context.startActivity(newActivity);
                } else if (!TextUtils.isEmpty(casePeace) && casePeace.equalsIgnoreCase("case_piece_view")) {

                    Intent newActivity = new Intent(context, ProductEditActivityDaaji.class);
                    Constants.setPrefrence(context, "previous_orderid", previousOrderId);
                    newActivity.putExtra("TAG", "previous");
                    Constants.setPrefrence(context, "take_order_start_time", Validation.getTime());
                    context.startActivity(newActivity);


                } else if (!TextUtils.isEmpty(compId) && compId.equalsIgnoreCase("206")) {

                    Intent newActivity = new Intent(context, ProductEditActivityVkc.class);
                    Constants.setPrefrence(context, "previous_orderid", previousOrderId);
                    newActivity.putExtra("TAG", "previous");
                    Constants.setPrefrence(context, "take_order_start_time", Validation.getTime());
                    context.startActivity(newActivity);
                } else {

                    Intent newActivity = new Intent(context, ProductEditActivity.class);
                    Constants.setPrefrence(context, "previous_orderid", previousOrderId);
                    newActivity.putExtra("TAG", "previous");
                    Constants.setPrefrence(context, "take_order_start_time", Validation.getTime());
                    context.startActivity(newActivity);

                }
            } else {
                Constants.customToast(context, "Previous OrderId Miss!!", 1);
            }

        } else {
            cursorGetPreviousOrderId.close();
            Constants.customToast(context, "No Previous Order", 1);

        }

    }

    /**
     * Clears and refills five of the lists (skuCountList excluded) only when the cursor has rows;
     * with no rows the lists keep their contents, which during a bind are the freshly created
     * empty lists.
     */
    public void getPrevousBookingData(String retailer_id) {

        Cursor cursor = db.getPreviousOrderBookingData(retailer_id);

        if (cursor.getCount() > 0) {

            dateList.clear();
            saleValueList.clear();
            weightList.clear();
            dealerList.clear();
            retailerList.clear();

            if (cursor.moveToFirst()) {
                do {
                    date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                    sale_value = cursor.getString(cursor.getColumnIndex("saleValue"));
                    weight = cursor.getString(cursor.getColumnIndex("weight_sum"));
                    retailer_id = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
                    dealer_id = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));


                    dateList.add(date);
                    saleValueList.add(sale_value);
                    weightList.add(weight);
                    dealerList.add(dealer_id);
                    retailerList.add(retailer_id);

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Appends one "itemSale" value per row without clearing first, so calling it twice on the same
     * list doubles skuCountList; onBindViewHolder avoids this by creating new lists before each
     * call.
     */
    public void getPreviousBookingSaleItem(String retailer_id) {

        Cursor cursor = db.getPreviousBookingSaleItem(retailer_id);

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    sku_count = cursor.getString(cursor.getColumnIndex("itemSale"));
                    skuCountList.add(sku_count);

                } while (cursor.moveToNext());
            }
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Sends date, item count, raw sale value (not the two-decimal form the row shows), weight and
     * the preference retailer name as plain text, one per line. Setting the package restricts the
     * target to WhatsApp; if that app is not installed, startActivity throws
     * ActivityNotFoundException.
     */
    public void shareData(int position) {

        Intent iShareData = new Intent();
        ArrayList<String> sharedData = new ArrayList<>();

        sharedData.add("Date: " + dateList.get(position));
        sharedData.add("Item Sale Count: " + skuCountList.get(position));
        sharedData.add("Sale Value: " + saleValueList.get(position));
        sharedData.add("Weight: " + weightList.get(position));
        sharedData.add("Retailer Name: " + Constants.getPrefrence(context, "RETAILER_NAME"));

        iShareData.setAction(Intent.ACTION_SEND);
        iShareData.putExtra(Intent.EXTRA_TEXT, "Date: " + dateList.get(position) + "\n"
                + "Item Sale Count: " + skuCountList.get(position) + "\n"
                + "Sale Value: " + saleValueList.get(position) + "\n"
                + "Weight: " + weightList.get(position) + "\n"
                + "Retailer Name: " + Constants.getPrefrence(context, "RETAILER_NAME"));

        iShareData.setType("text/plain");
        iShareData.setPackage("com.whatsapp");
        context.startActivity(iShareData);
    }

}
