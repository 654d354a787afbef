/*
 * Binds ProductiveCallDetailsModel items to rows inflated from productive_call_details_adapter,
 * setting six text views from the model's getters. The adapter keeps the list object it is given,
 * so getItemCount follows that list as the activity appends to it.
 */
package pritalor.msell.OverallRankingData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;

public class NotVisitedDetailsAdapter extends RecyclerView.Adapter<NotVisitedDetailsAdapter.MyViewHolder> {
    Context context;
    /**
     * The same list object the activity passes in; it is stored by reference here.
     */
    ArrayList<ProductiveCallDetailsModel> arrModel;

    public NotVisitedDetailsAdapter(Context context,ArrayList<ProductiveCallDetailsModel> arrModel) {
        this.context = context;
        this.arrModel=arrModel;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView retailerName,address,retailerCategory,lastVisit,lastSaleValue,lastVisitedBy;

        /**
         * Looks each text view up once per row view, so binding only sets text.
         */
        public MyViewHolder(View view) {
            super(view);
            retailerName = view.findViewById(R.id.retailer_name_tv);
            address = view.findViewById(R.id.address_tv);
            retailerCategory = view.findViewById(R.id.retailer_category);
            lastVisit = view.findViewById(R.id.last_visit_tv);
            lastSaleValue = view.findViewById(R.id.l_sale_value);
            lastVisitedBy = view.findViewById(R.id.l_visited_by);
        }
    }

    @Override
    public NotVisitedDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productive_call_details_adapter, parent, false);
        return new NotVisitedDetailsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotVisitedDetailsAdapter.MyViewHolder holder, int position) {

        final DecimalFormat df = new DecimalFormat("#.##");
        // position is the RecyclerView's index into the list, from 0 to getItemCount() - 1.
        ProductiveCallDetailsModel model = arrModel.get(position);
        // For retailer name
        holder.retailerName.setText(model.getRetailerName());
        // For address
        holder.address.setText(model.getAddress());
        // For retailer category
        holder.retailerCategory.setText(model.getRetailerCategory());
        // For last visit
        holder.lastVisit.setText(model.getLastVisit());
        // For last sale value
        holder.lastSaleValue.setText(model.getLastSaleValue());
        // For last visited by
        holder.lastVisitedBy.setText(model.getLastVisitedBy());


    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so rows appended after the adapter was built are
        // counted.
        return arrModel.size();
    }
}
