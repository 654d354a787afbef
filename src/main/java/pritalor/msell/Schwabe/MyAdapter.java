/*
 * Backs a filterable list of existing companies. Each row shows a company name, and tapping it
 * hands the company's id and name to the hosting AiplProspectFormActivity through
 * onSelectedCompany. arrmodel is the full list and mFilterListData is the list currently shown.
 * ItemFilter builds a sublist from arrmodel, and publishResults swaps that sublist in and
 * refreshes the rows. The context passed in must be an AiplProspectFormActivity, or the cast on
 * tap throws ClassCastException.
 */
package pritalor.msell.Schwabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.aipl.AiplProspectFormActivity;
import pritalor.msell.aipl.ExistingCompanyDataModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class MyAdapter extends BaseAdapter implements  Filterable{
    Context context;
    ArrayList<ExistingCompanyDataModel> arrmodel;
    DataBaseManipulate db;
    String company_id ="",status ="";

    ExistingCompanyDataModel mDistryviewModel;
    /**
     * One filter instance is created per adapter and returned by every getFilter call.
     */
    ItemFilter mFilter = new ItemFilter();
    private List<ExistingCompanyDataModel> mFilterListData;

    public MyAdapter(Context context, ArrayList<ExistingCompanyDataModel> arrmodel) {
        this.arrmodel = arrmodel;
        this.context = context;
        // Both fields refer to the same list object until the first filter result replaces
        // mFilterListData.
        this.mFilterListData = arrmodel;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row's position in the currently shown list.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        db = new DataBaseManipulate(context);
        company_id=db.getCompanyId();
        mDistryviewModel =mFilterListData.get(position);
        // A new row is inflated on every call and the passed-in view is ignored, so nothing from a
        // recycled row carries over.
        view = LayoutInflater.from(context).inflate(R.layout.row,null);

        final TextView name = (TextView)view.findViewById(R.id.studentName);

        name.setText(mDistryviewModel.getCompanyName());

        // The click reads mFilterListData at tap time using the captured position, so it uses
        // whichever list is shown at that moment.
        name.setOnClickListener(v -> {
            String id = mFilterListData.get(position).getId();
            String cname = mFilterListData.get(position).getCompanyName();
            AiplProspectFormActivity aiplProspectFormActivity = (AiplProspectFormActivity) context;
            aiplProspectFormActivity.onSelectedCompany(id,cname);
        });
        return view;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always starts from the full arrmodel list, so each search filters all companies
            // instead of narrowing the previous result.
            final List<ExistingCompanyDataModel> list = arrmodel;

            int count = list.size();
            final ArrayList<ExistingCompanyDataModel> nlist = new ArrayList<ExistingCompanyDataModel>(count);

            String filterableString ;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getCompanyName();
                ExistingCompanyDataModel model = list.get(i);
                if (filterableString.toLowerCase().contains(filterString)) {
                    model.getCompanyName();
                    model.getId();
                    nlist.add(model);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and replaces the shown list with the new sublist; the full
            // list stays unchanged.
            mFilterListData = (List<ExistingCompanyDataModel>) results.values;
            notifyDataSetChanged();
        }

    }
}
