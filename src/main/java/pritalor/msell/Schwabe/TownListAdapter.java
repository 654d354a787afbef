/*
 * Binds town entries to card rows and filters them by name. arrayList is the full list given at
 * construction and filterListData is what is shown; both start as the same list. ItemFilter always
 * searches arrayList, and publishResults replaces filterListData with the matches before
 * redrawing. Tapping a row stores the town id and some preference values, then opens
 * DistributorName.
 */
package pritalor.msell.Schwabe;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class TownListAdapter extends RecyclerView.Adapter<TownListAdapter.MyViewHolder> implements Filterable {

    Context context;
    List<TownListModel> filterListData;
    List<TownListModel> arrayList;

    public TownListAdapter(Context context, List<TownListModel> list) {
        this.context = context;
        this.filterListData = list;
        this.arrayList = list;
    }


    /**
     * One filter instance is returned by every getFilter call.
     */
    private ItemFilter itemFilter = new ItemFilter();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_catalogue_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // The position indexes the displayed, filtered list, not the full one.
        TownListModel townListModel = filterListData.get(i);

        myViewHolder.productName.setText(townListModel.getTownName());

        // The listener captures the model bound to this row, so the id saved is that of the town
        // shown when the row was bound.
        myViewHolder.cardButton.setOnClickListener(view -> {

            String townListId = townListModel.getTownId();
            // Before DistributorName starts, custom_date is cleared, current_stock is set to no
            // and phytoTownId is set to the tapped town's id through Constants preferences.
            Constants.setPrefrence(context,"custom_date","");

            Intent intent = new Intent(context, DistributorName.class);
            Constants.setPrefrence(context,"current_stock","no");
            String module_id = Constants.getPrefrence(context,"module_id");
            Constants.setPrefrence(context,"module_id",module_id);

            Constants.setPrefrence(context, "phytoTownId",townListId);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return filterListData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productName;
        MaterialCardView cardButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cardButton = itemView.findViewById(R.id.cardButton);
            productName = itemView.findViewById(R.id.productName);
        }
    }


    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            // Matching is a case-insensitive substring test: with text "ab", a town named "Kabul"
            // matches because "kabul" contains "ab"; an empty text matches every town.
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // The full list is read, so each query starts from all towns rather than from the
            // previous result.
            final List<TownListModel> list = arrayList;

            int count = list.size();
            final ArrayList<TownListModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getTownName();

                TownListModel filterableObj = list.get(i);

                if (filterableString.toLowerCase().contains(filterString)) {
                    filterableObj.getTownName();
                    nlist.add(filterableObj);
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replacing the displayed list changes getItemCount and the positions onBindViewHolder
            // reads, so the whole dataset is redrawn.
            filterListData = (List<TownListModel>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
