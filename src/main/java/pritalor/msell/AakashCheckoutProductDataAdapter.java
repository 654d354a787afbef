/*
 * Binds each product row to a name label and a quantity field, and records every edit in
 * qtyByPosition keyed by the row's adapter position; the activity reads that map on submit. The
 * text watcher is attached once per view holder and writes to whichever position the holder is
 * bound to when the text changes, so recycled holders file edits under the right product.
 */
package pritalor.msell;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.databaseFiles.DataBaseManipulate;

public class AakashCheckoutProductDataAdapter extends RecyclerView.Adapter<AakashCheckoutProductDataAdapter.MyViewHolder> {

    Context context;
    DataBaseManipulate db;

    /**
     * Static and therefore shared across adapter instances; the activity clears the three submit
     * lists on each resume.
     */
    public static ArrayList submitIdList = new ArrayList();
    public static ArrayList submitNameList = new ArrayList();
    public static ArrayList submitQtyList = new ArrayList();

    public static HashMap<String, String> productIdHashMap = new HashMap<String, String>();
    public static HashMap<String, String> productNameHashMap = new HashMap<String, String>();
    public static HashMap<String, String> productQtyHashMap = new HashMap<String, String>();

    String product_id ="";
    String product_name ="";
    String product_qty ="";

    /**
     * Keys are adapter positions, which match product_list indexes because the list is never
     * reordered; values are the raw typed text, possibly empty.
     */
    final HashMap<Integer, String> qtyByPosition = new HashMap<Integer, String>();


    ArrayList<HashMap<String ,String>> mProductList;
    public AakashCheckoutProductDataAdapter(Context context,  ArrayList<HashMap<String ,String> > mProductList) {
        notifyDataSetChanged();
        this.context = context;
        this.mProductList = mProductList;
        db = new DataBaseManipulate(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkout_product_list, parent, false);

        return new MyViewHolder(itemView);
    }
    /**
     * The name is bound, and the quantity field shows the quantity entered for this row's product.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.product_name_tv.setText(mProductList.get(position).get("name")+" :");
        String qty = qtyByPosition.get(position);
        // Setting the text fires this holder's watcher, which stores the same text back; the
        // activity maps a missing entry to an empty string, so both count as unfilled.
        holder.qty_et.setText(qty == null ? "" : qty);


    }


    @Override
    public int getItemCount() { return mProductList.size();}

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView product_name_tv;
        EditText qty_et;


        public MyViewHolder(View itemView) {
            super(itemView);
            product_name_tv = (TextView) itemView.findViewById(R.id.product_name_tv);
            qty_et = (EditText) itemView.findViewById(R.id.qty_et);
            // Attached in the constructor rather than in onBindViewHolder, so rebinding a recycled
            // holder does not stack extra watchers.
            qty_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = getAdapterPosition();
                    // NO_POSITION means the holder is not bound to a current item, and skipping it
                    // keeps such edits out of the map.
                    if (pos != RecyclerView.NO_POSITION) {
                        qtyByPosition.put(pos, s.toString());
                    }
                }
            });

        }
    }

}
