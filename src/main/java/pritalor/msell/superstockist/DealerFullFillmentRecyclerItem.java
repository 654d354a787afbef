/*
 * Binds a list of FullfillmentModel rows to RecyclerView items. Each item shows the product name,
 * piece and case rates and the ordered quantities, plus editable fields for the fulfilled piece
 * and case quantity. Each bind first detaches the holder's previous TextWatchers, then fills the
 * fields from the model, then attaches new watchers tied to that row's position. Typing in either
 * field writes the text back into the model and recomputes the model's value as quantity times the
 * matching rate. The edits therefore land in the list object the caller passed in.
 */
package pritalor.msell.superstockist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.fullfillment.FullfillmentModel;

public class DealerFullFillmentRecyclerItem extends RecyclerView.Adapter<DealerFullFillmentRecyclerItem.MyViewHolder> {

    /**
     * Kept by reference, not copied, so the watchers change the caller's model objects in place.
     */
    ArrayList<FullfillmentModel> mUserRankingListArrayList;
    private int resource;
    Context mCtx;
    String user_id = "";

    /**
     * Shared by both watchers: at most two decimal places and no trailing zeros, so 37.50 prints
     * as "37.5" and 200.0 as "200".
     */
    DecimalFormat df = new DecimalFormat("##.##");

    public DealerFullFillmentRecyclerItem(Context mCtx, ArrayList<FullfillmentModel> mUserRankingListArrayList) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
    }

    /**
     * Besides the views, keeps the two watchers currently attached so that the next bind of this
     * recycled holder can remove exactly those instances.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_name_tv, product_qty_edit_text_tv, product_rate_tv,product_case_rate_tv, product_case_qty_edit_text_tv ;
        EditText
                product_fullfillment__case_qty_edit_text_tv, product_fullfillment_qty_edit_text_tv, product_fullfillment_value_edit_text_tv;
        LinearLayout retailer_ll;
        TextWatcher qtyWatcher, caseQtyWatcher;
        public MyViewHolder(View view) {
            super(view);
            product_case_rate_tv=(TextView)view.findViewById(R.id.product_case_rate_tv);
            product_fullfillment__case_qty_edit_text_tv=(EditText)view.findViewById(R.id.product_fullfillment__case_qty_edit_text_tv);
            product_case_qty_edit_text_tv=(TextView)view.findViewById(R.id.product_case_qty_edit_text_tv);
            product_name_tv=(TextView)view.findViewById(R.id.product_name_tv);
            product_rate_tv=(TextView)view.findViewById(R.id.product_rate_tv);

            product_qty_edit_text_tv=(TextView)view.findViewById(R.id.product_qty_edit_text_tv);


            product_fullfillment_qty_edit_text_tv=(EditText)view.findViewById(R.id.product_fullfillment_qty_edit_text_tv);
            product_fullfillment_value_edit_text_tv=(EditText)view.findViewById(R.id.product_fullfillment_value_edit_text_tv);
            retailer_ll = (LinearLayout) view.findViewById(R.id.retailer_ll);
        }
    }

    @Override
    public DealerFullFillmentRecyclerItem.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fullfillment_list_item, parent, false);
        return new DealerFullFillmentRecyclerItem.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealerFullFillmentRecyclerItem.MyViewHolder myViewHolder, final int position) {
        // The position and model captured here are the ones the watchers created below use for
        // every later edit in this holder, until the next bind.
        final FullfillmentModel fullfillmentModel = mUserRankingListArrayList.get(position);

        myViewHolder.product_name_tv.setText("Product Name : "+fullfillmentModel.getProduct_name());
        myViewHolder.product_rate_tv.setText("Piece Rate : " + "\u20B9" + fullfillmentModel.getRate());
        myViewHolder.product_qty_edit_text_tv.setText("Piece Qty : "+fullfillmentModel.getQuantity());

        // Detaching must come before the setText calls. Otherwise filling in this row's stored
        // quantities would fire the watchers of the row this holder showed before, and write these
        // numbers into that other model.
        myViewHolder.product_fullfillment_qty_edit_text_tv.removeTextChangedListener(myViewHolder.qtyWatcher);
        myViewHolder.product_fullfillment__case_qty_edit_text_tv.removeTextChangedListener(myViewHolder.caseQtyWatcher);
        myViewHolder.product_fullfillment_qty_edit_text_tv.setText(fullfillmentModel.getFullfillment_qty());
        myViewHolder.product_fullfillment_value_edit_text_tv.setText("Amount : "+fullfillmentModel.getValue());
        myViewHolder.product_fullfillment_value_edit_text_tv.setVisibility(View.GONE);
        myViewHolder.product_case_rate_tv.setText("Case Rate : " + "\u20B9" + fullfillmentModel.getCase_rate());
        myViewHolder.product_case_qty_edit_text_tv.setText("Case Qty : "+fullfillmentModel.getCase_qty());
        myViewHolder.product_fullfillment__case_qty_edit_text_tv.setText(fullfillmentModel.getFullfillment_case_qty());
        // This later INVISIBLE call decides the final state: the amount field stays hidden but
        // keeps its layout space. The watchers still write the computed amount into it.
        myViewHolder.product_fullfillment_value_edit_text_tv.setVisibility(View.INVISIBLE);

        // A new watcher is created on every bind because it captures this bind's model and
        // position.
        myViewHolder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String qty = s.toString();
                String rate = fullfillmentModel.getRate();
                // Empty text stores "0" as both quantity and value. Otherwise, for example, qty
                // "3" with rate "12.5" gives 37.5, stored as "37.5". Text or a rate that
                // Double.valueOf cannot parse throws NumberFormatException from inside this
                // callback.
                if (!qty.equals("")) {
                    double value = Double.valueOf(qty) * Double.valueOf(rate);
                    String valueupldate = String.valueOf(df.format(value));
                    mUserRankingListArrayList.get(position).setFullfillment_qty(qty);
                    mUserRankingListArrayList.get(position).setValue(valueupldate);
                    myViewHolder.product_fullfillment_value_edit_text_tv.setText(mUserRankingListArrayList.get(position).getValue());

                }
                else
                {
                    mUserRankingListArrayList.get(position).setFullfillment_qty("0");
                    mUserRankingListArrayList.get(position).setValue("0");
                    myViewHolder.product_fullfillment_value_edit_text_tv.setText(mUserRankingListArrayList.get(position).getValue());
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        myViewHolder.product_fullfillment_qty_edit_text_tv.addTextChangedListener(myViewHolder.qtyWatcher);

        // Follows the piece watcher's steps but uses the case rate and the case-quantity field.
        // For example, case qty "2" at case rate "100" stores "200". Both watchers write the same
        // value field, so the model's value reflects whichever field was edited last.
        myViewHolder.caseQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String qty = s.toString();
                String rate = fullfillmentModel.getCase_rate();
                if (!qty.equals("")) {
                    double value = Double.valueOf(qty) * Double.valueOf(rate);
                    String valueupldate = String.valueOf(df.format(value));
                    mUserRankingListArrayList.get(position).setFullfillment_case_qty(qty);
                    mUserRankingListArrayList.get(position).setValue(valueupldate);
                    myViewHolder.product_fullfillment_value_edit_text_tv.setText(mUserRankingListArrayList.get(position).getValue());

                }
                else
                {
                    mUserRankingListArrayList.get(position).setFullfillment_case_qty("0");
                    mUserRankingListArrayList.get(position).setValue("0");
                    myViewHolder.product_fullfillment_value_edit_text_tv.setText(mUserRankingListArrayList.get(position).getValue());
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        myViewHolder.product_fullfillment__case_qty_edit_text_tv.addTextChangedListener(myViewHolder.caseQtyWatcher);

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so rows added to or removed from it outside this
        // adapter show only after the adapter is notified.
        return mUserRankingListArrayList.size();
    }

}
