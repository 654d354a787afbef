/*
 * Shows each product of the current damage order as a list row with its name, an editable quantity
 * and a value, and keeps the database in step with each edit. getView binds a model to a row and
 * tags the quantity field with it. A watcher, added once per inflated row, reads that tag on every
 * text change. It recomputes the value from quantity and MRP, writes both to the model and the
 * database, and asks the hosting activity to refresh its total. The remove button deletes the
 * product from the order and restarts the preview screen, and one holder object is shared by all
 * rows and re-pointed on each use.
 */
package pritalor.msell.damage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class DamageProductPreviewAdapterNew extends BaseAdapter {

    ArrayList<DamageProductPreviewModel> mProductArraylist;
    private Context mCtx;
    DataBaseManipulate db;
    String str_freeqty, sch_buy, sch_qty;
    int int_quantity, freeqty;
    /**
     * A single holder shared by every row: each inflated view is tagged with this same object, so
     * its widget fields only describe the row most recently bound or edited.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    /**
     * At most three decimals, no trailing zeros and a dot separator whatever the device locale;
     * 32.5 formats as "32.5" and 1.23456 as "1.235".
     */
    private DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));

    public DamageProductPreviewAdapterNew(Context mCtx, ArrayList<DamageProductPreviewModel> productlist) {
        this.mCtx = mCtx;
        this.mProductArraylist = productlist;
        db = new DataBaseManipulate(mCtx);
    }

    @Override
    public int getCount() {
        return mProductArraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductArraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Together with getItemViewType, each position gets its own view type, so a row view is only
     * ever reused for the same position. That keeps the watcher attached at inflation tied to its
     * row. A view type must be below this count, so it is the number of items.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final DamageProductPreviewModel childModel = mProductArraylist.get(position);
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.damageproductadapterlist, parent, false);
            holder.product_name = (TextView) view.findViewById(R.id.damage_product_name);
            holder.product_qty = (EditText) view.findViewById(R.id.damage_product_qty);
            holder.product_value = (TextView) view.findViewById(R.id.damage_product_value);
            holder.remove_btn = view.findViewById(R.id.damage_removebtn);
            // The watcher is attached before any text is set, so the setText calls below already
            // trigger it for a new row.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(view));
            view.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) view.getTag();
        }

        // The tag is the shared holder whatever the view, so these lookups are what point it at
        // this view's widgets before binding.
        holder.product_name = view.findViewById(R.id.damage_product_name);
        holder.product_qty = view.findViewById(R.id.damage_product_qty);
        holder.product_value = view.findViewById(R.id.damage_product_value);
        holder.remove_btn = view.findViewById(R.id.damage_removebtn);
        // The watcher finds the model to update through this tag, not through the position.
        holder.product_qty.setTag(childModel);

        // setText fires this row's watcher, so binding also recomputes the value from the stored
        // quantity and MRP and writes it to the model and the database.
        if (childModel.getProductqty() != null && !childModel.getProductqty().isEmpty()) {
            holder.product_qty.setText(childModel.getProductqty());
        } else {
            holder.product_qty.setText("");
        }


        if (childModel.getProductname() != null && !childModel.getProductname().isEmpty()) {
            holder.product_name.setText(childModel.getProductname());
        } else {
            holder.product_name.setText("");
        }

        // Shown with two decimals in the default locale, so "32.5" becomes "32.50"; a string
        // BigDecimal cannot parse throws out of getView.
        if (childModel.getProductvalue() != null && !childModel.getProductvalue().isEmpty()) {
            BigDecimal savedecimal = new BigDecimal(childModel.getProductvalue());
            String afterTax = String.format("%.2f", savedecimal);
            holder.product_value.setText(afterTax);
        } else {
            holder.product_value.setText("");
        }
        holder.remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("postion", "dgdasdasd");
                try {
                    // Deletes by the order id kept in preferences and this row's product id; the
                    // list is not changed here, and the preview screen is restarted only when at
                    // least one row was removed.
                    String orderId = Constants.getPrefrence(mCtx, "damage_orderid");
                    String productid = childModel.getProductid();
                    long suc = db.deleteproductfrom_damagetable("Damage_Product", orderId, productid);

                    if (suc > 0) {
                        Intent intent = new Intent(mCtx, DamageProductPreview.class);
                        mCtx.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    public class ViewPlaceHolder {
        TextView product_name, product_value, product_value1, schemeqty, schemeqty1;
        EditText product_qty, product_qty1;
        ImageView remove_btn;
        Spinner dealer_name;

        int childposition_value;
        TextView dsName;
    }

    /**
     * Each instance keeps the row view it was created for, so the lookups in afterTextChanged
     * reach that row's widgets even though the holder is shared.
     */
    class MyTextWatcher implements TextWatcher {
        View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {

            String qty = s.toString();

            holder.product_qty1 = view.findViewById(R.id.damage_product_qty);
            holder.product_value1 = view.findViewById(R.id.damage_product_value);

            DamageProductPreviewModel model = (DamageProductPreviewModel) holder.product_qty1.getTag();

            // An emptied field counts as quantity 0, so the value drops to 0 instead of keeping
            // its old number.
            if (qty.equals("") || qty == null) {
                qty = "0";
            } else {
                qty = s.toString();
            }

            // The quantity must be a whole number here; text such as "1.5" throws before the try
            // below is reached.
            if (!qty.isEmpty())
                int_quantity = Integer.valueOf(qty);

            String productid = model.getProductid();
            String mrp = model.getProductmrp();

            // The value is 65% of quantity times MRP: qty "4" and MRP "12.5" give 50.0, then 32.5,
            // stored as "32.5".
            double mrpupdate = Double.valueOf(qty) * Double.valueOf(mrp);
            double perupdate = (65.0 / 100) * mrpupdate;
            String mrp_str = String.valueOf(df.format(perupdate));

            model.setProductqty(qty);
            model.setProductvalue(mrp_str);
            // The row shows df's format now and switches to two decimals when getView binds it
            // again.
            holder.product_value1.setText(model.getProductvalue());

            try {
                ContentValues contentvalues = new ContentValues();
                String orderId = Constants.getPrefrence(mCtx, "damage_orderid");
                // The database update comes before the total refresh so setTotalValue can see the
                // new value; the cast needs the adapter's context to be a DamageProductPreview,
                // and any failure here is only logged.
                db.updateDamageProductQtyAndValue(qty, mrp_str, productid, orderId);
                ((DamageProductPreview) mCtx).setTotalValue();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
