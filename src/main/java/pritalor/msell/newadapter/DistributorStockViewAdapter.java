/*
 * Binds distributor stock rows to a list view and picks one of two row layouts from the company
 * id, which is read from the local database on every bind. When the company id is "219", the row
 * uses a layout with an extra litre quantity column. Any other id, including an empty one, gets
 * the plain layout. Both branches fill date, name, cases, pieces, value and secondary quantity
 * from the same model. Both also attach the same click handler, which shows the full product name
 * in a dialog.
 */
package pritalor.msell.newadapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class DistributorStockViewAdapter extends BaseAdapter {
    private ArrayList<DistributorStockViewModal> distributorStockViewModals;
    private Context context;
    /**
     * Each getView call overwrites this with the value read from the database, so it only holds
     * the id seen by the most recent bind.
     */
    String companyId = "";
    DataBaseManipulate dm;

    public DistributorStockViewAdapter(ArrayList<DistributorStockViewModal> distributorStockViewModals, Context context) {
        this.distributorStockViewModals = distributorStockViewModals;
        this.context = context;
        // The database helper is created once per adapter and queried for the company id on each
        // row bind.
        this.dm = new DataBaseManipulate(context);
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, so changes to that list appear only after
        // notifyDataSetChanged is called.
        return distributorStockViewModals.size();
    }

    @Override
    public Object getItem(int position) {
        return distributorStockViewModals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The assignment inside the test stores the freshly read id. TextUtils.isEmpty treats null
        // and empty alike, so a missing id falls through to the plain layout.
        if (!TextUtils.isEmpty(companyId = dm.getCompanyId()) && companyId.equalsIgnoreCase("219")) {
            // A new row is inflated on every call instead of reusing convertView, so no view state
            // from an earlier position carries over.
            convertView = LayoutInflater.from(context).inflate(R.layout.rajoil_distributor_stock, null);
            final DistributorStockViewModal stockViewModal = distributorStockViewModals.get(position);

            TextView date = (TextView) convertView.findViewById(R.id.tv_date);
            TextView name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView Case = (TextView) convertView.findViewById(R.id.tv_case);
            TextView pcs = (TextView) convertView.findViewById(R.id.tv_pcs);
            TextView value = (TextView) convertView.findViewById(R.id.tv_value);
            TextView secondary_qty = (TextView) convertView.findViewById(R.id.tv_secondary_qty);

            TextView tv_litre_qty = (TextView) convertView.findViewById(R.id.tv_litre_qty);
            String litreQTy = stockViewModal.getLitre_qty();
            // A null or empty litre quantity shows as "0 Ltr", and a value such as "12.5" becomes
            // "12.5 Ltr". The six-argument model constructor leaves this field null, so such rows
            // take the zero branch.
            if (!TextUtils.isEmpty(litreQTy)) {
                tv_litre_qty.setText(litreQTy + " Ltr");
            } else {
                tv_litre_qty.setText("0 Ltr");
            }

            secondary_qty.setVisibility(View.VISIBLE);

            date.setText(stockViewModal.getDate());
            name.setText(stockViewModal.getName());
            Case.setText(stockViewModal.getCases());
            pcs.setText(stockViewModal.getPcs());
            value.setText(stockViewModal.getValue());
            secondary_qty.setText(stockViewModal.getSecondary_qty());

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only when the row has a name; tapping a row with a null
                    // name does nothing.
                    if (stockViewModal.getName() != null) {
                        final Dialog dialog2 = new Dialog(context);
                        // Lets a touch outside the dialog close it.
                        dialog2.setCanceledOnTouchOutside(true);
                        dialog2.setContentView(R.layout.layout_text23);
                        TextView tv = (TextView) dialog2.findViewById(R.id.groupview_tv);
                        tv.setText(stockViewModal.getName());

                        LinearLayout item_container = (LinearLayout) dialog2.findViewById(R.id.listItemContainer);
                        item_container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                        dialog2.show();
                    }
                }
            });

        } else {
            // Every other company id, and an empty or null one, takes the plain layout, which has
            // no litre column.
            convertView = LayoutInflater.from(context).inflate(R.layout.distributor_stock, null);
            final DistributorStockViewModal stockViewModal = distributorStockViewModals.get(position);

            TextView date = (TextView) convertView.findViewById(R.id.tv_date);
            TextView name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView Case = (TextView) convertView.findViewById(R.id.tv_case);
            TextView pcs = (TextView) convertView.findViewById(R.id.tv_pcs);
            TextView value = (TextView) convertView.findViewById(R.id.tv_value);
            TextView secondary_qty = (TextView) convertView.findViewById(R.id.tv_secondary_qty);
            secondary_qty.setVisibility(View.VISIBLE);

            date.setText(stockViewModal.getDate());
            name.setText(stockViewModal.getName());
            Case.setText(stockViewModal.getCases());
            pcs.setText(stockViewModal.getPcs());
            value.setText(stockViewModal.getValue());
            secondary_qty.setText(stockViewModal.getSecondary_qty());

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stockViewModal.getName() != null) {
                        final Dialog dialog2 = new Dialog(context);
                        dialog2.setCanceledOnTouchOutside(true);
                        dialog2.setContentView(R.layout.layout_text23);
                        TextView tv = (TextView) dialog2.findViewById(R.id.groupview_tv);
                        tv.setText(stockViewModal.getName());

                        LinearLayout item_container = (LinearLayout) dialog2.findViewById(R.id.listItemContainer);
                        item_container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                        dialog2.show();
                    }
                }
            });
        }
        return convertView;
    }
}
