/*
 * Shows the first-layer retailer stock entries as a searchable RecyclerView list of user and role
 * names. Tapping a row opens SecondLayerRetailerStock with the second- and third-layer lists. The
 * constructor keeps the full first-layer list and starts mFilterListData pointing at that same
 * list object; getItemCount and onBindViewHolder read only mFilterListData. The filter from
 * getFilter matches against the full list and then swaps mFilterListData and redraws, so filtering
 * never changes firstLayerList itself.
 */
package pritalor.msell.retailerstockreport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class RetailerStockAdapter extends RecyclerView.Adapter<RetailerStockAdapter.ViewHolder> implements Filterable {

    Context mCtx;
    private ArrayList<FirstLayerModel> firstLayerList;
    private ArrayList<ThirdLayerModel> thirdLayerList;
    private ArrayList<SecondLayerModel> secondLayerList;

    /**
     * Rows currently on screen: either the same object as firstLayerList when there is no query,
     * or a new list built by the filter.
     */
    ArrayList<FirstLayerModel> mFilterListData ;

    /**
     * Caches the two text views and the clickable row container from retailer_stock_adapter, so
     * binding does not search the view tree again for each row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView rStock_userName_tv, rStock_roleName_tv;
        LinearLayout linearLayout_retailerStock;

        public ViewHolder(View itemView) {
            super(itemView);
            rStock_userName_tv = itemView.findViewById(R.id.rStock_userName_tv);
            rStock_roleName_tv = itemView.findViewById(R.id.rStock_roleName_tv);
            linearLayout_retailerStock = itemView.findViewById(R.id.linearLayout);
        }

    }

    public RetailerStockAdapter(Context mCtx, ArrayList<FirstLayerModel> firstLayerList, ArrayList<SecondLayerModel>
            secondLayerList, ArrayList<ThirdLayerModel> thirdLayerList) {
        this.mCtx = mCtx;
        this.firstLayerList = firstLayerList;
        this.thirdLayerList = thirdLayerList;
        this.secondLayerList = secondLayerList;
        mFilterListData = firstLayerList;
    }

    @Override
    public RetailerStockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.retailer_stock_adapter, parent, false);

        return new RetailerStockAdapter.ViewHolder(view);
    }

    /**
     * Overwritten on every bind, so it only holds the model for the most recently bound position.
     */
    FirstLayerModel firstLayerModel;

    @Override
    public void onBindViewHolder(RetailerStockAdapter.ViewHolder holder, int position) {

        firstLayerModel = mFilterListData.get(position);

        // A null or empty name is shown as "", so a recycled row never keeps the previous row's
        // text.
        if (firstLayerModel.getUserName() != null && !firstLayerModel.getUserName().isEmpty()) {
            holder.rStock_userName_tv.setText(firstLayerModel.getUserName());
        } else {
            holder.rStock_userName_tv.setText("");
        }

        if (firstLayerModel.getRolename() != null && !firstLayerModel.getRolename().isEmpty()) {
            holder.rStock_roleName_tv.setText(firstLayerModel.getRolename());
        } else {
            holder.rStock_roleName_tv.setText("");
        }

        // Every row's click sends the full second- and third-layer lists unchanged, whichever row
        // was tapped.
        holder.linearLayout_retailerStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, SecondLayerRetailerStock.class);
                intent.putParcelableArrayListExtra("secondLayerList", secondLayerList);
                intent.putParcelableArrayListExtra("thirdLayerList", thirdLayerList);
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<FirstLayerModel> filtered;

                String search = charSequence.toString();
                // An empty query restores the full list object itself, not a copy.
                if (search.isEmpty()) {
                    filtered = firstLayerList;
                } else {
                    ArrayList<FirstLayerModel> filterList = new ArrayList<>();
                    for (FirstLayerModel firstLayerLists : firstLayerList) {
                        // Case-insensitive substring match on either field, e.g. the query "ret"
                        // keeps a row whose role is "Retailer" even when its user name has no
                        // match; a null field just doesn't match.
                        if ((firstLayerLists.getUserName() != null
                                && firstLayerLists.getUserName().toLowerCase().contains(search.toLowerCase())) ||
                                (firstLayerLists.getRolename() != null
                                && firstLayerLists.getRolename().toLowerCase().contains(search.toLowerCase()))) {
                            filterList.add(firstLayerLists);
                        }
                    }
                    filtered = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering; notifyDataSetChanged then
                // rebinds every visible row against the new list.
                mFilterListData = (ArrayList<FirstLayerModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
