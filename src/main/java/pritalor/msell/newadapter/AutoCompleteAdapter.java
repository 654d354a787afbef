package pritalor.msell.newadapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for an AutoCompleteTextView: every item that holds the typed text anywhere,
 * ignoring case (the retailer names read "name[owner]", so a match on the owner counts too).
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {

    private final List<String> allItems;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<String> items) {
        super(context, resource, textViewResourceId, new ArrayList<>(items));
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<String> found = new ArrayList<>();
                for (String item : allItems) {
                    if (item != null && item.toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                addAll((List<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
