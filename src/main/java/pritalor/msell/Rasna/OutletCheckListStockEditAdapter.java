/*
 * Shows one row per product of an outlet check-list stock order in a list, with a dealer spinner
 * and a remove button. Picking a dealer writes that dealer's id into the "outletCheckListStock"
 * table for the row's product and oldOrderId, then records a sync status. Tapping remove deletes
 * the product for the order id held in preferences and restarts OutletCheckListStockEditActivity
 * so the list reloads. The spinner's selected position in nameList is used as an index into the
 * dealer models, so the two lists are expected to line up by index. Because row views are never
 * recycled, each inflated row stays tied to the model it was built for.
 */
package pritalor.msell.Rasna;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.callWiseReporting.ProductEditAdapterNewModel;
import pritalor.msell.callWiseReporting.ProductEditDealerSpinnerModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class OutletCheckListStockEditAdapter extends BaseAdapter {
    private Context mCtx;
    /**
     * Shared by all rows and reassigned on every getView call; the listeners read their row model
     * from captured variables and view tags, not from this field.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    double weightValue = 0.0;
    String emptyText = "";
    String weightErt;
    String strFreeQty;
    int intQuantity;
    int freeQty;
    private DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Labels shown in every row's dealer spinner.
     */
    private ArrayList<String> nameList;
    DataBaseManipulate db;
    String schemeBuy;
    String schemeQty;
    /**
     * Dealer models picked by the spinner's selected index.
     */
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    /**
     * Paired with a product id to pick the database row that a dealer change updates.
     */
    String oldOrderId;
    /**
     * Expected to be "previous" or "current"; it sets the remove button's visibility and which
     * preference key supplies the order id on removal.
     */
    String TAG;


    /**
     * Caches a row's child views and is stored as the row view's tag.
     */
    public class ViewPlaceHolder {

        TextView product_name, product_value, weightqty, dsName,schemeqty,schemeqty1;
        int childposition_value;
        EditText product_qty,product_qty1;
        ImageView remove_btn;
        Spinner dealer_name;
        TextView product_value1;
    }

    OutletCheckListStockEditAdapter(Context c, ArrayList<ProductEditAdapterNewModel> arraylist, ArrayList<ProductEditDealerSpinnerModel> arrayList, String oldOrderId, ArrayList<String> dealerNames, String TAG) {
        mCtx = c;
        this.mProductArraylist = arraylist;
        db = new DataBaseManipulate(mCtx);
        this.arrayList = arrayList;
        this.oldOrderId = oldOrderId;
        this.nameList = dealerNames;
        this.TAG = TAG;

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

    @Override
    public int getItemViewType(int position) {
        // Row views are not recycled, so a row view is never reused for another position,
        // whatever the number of rows.
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public int getViewTypeCount() {
        return 500;
    }

    /**
     * On the first call for a row it inflates the layout and attaches the spinner adapter and
     * listener once; every call then rebinds the texts, the saved spinner selection and the remove
     * listener from the model at this position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ProductEditAdapterNewModel childModel = mProductArraylist.get(position);
        if (view == null) {
            holder = new ViewPlaceHolder();
            view = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_itemcat_outlet_check_list, parent, false);
            holder.dealer_name = (Spinner) view.findViewById(R.id.dealer_name);
            holder.product_name = (TextView) view.findViewById(R.id.product_name);
            holder.product_qty = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value = (TextView) view.findViewById(R.id.product_value);
            holder.weightqty = (TextView) view.findViewById(R.id.weight_value);
            holder.remove_btn = (ImageView) view.findViewById(R.id.removebtn);
            holder.schemeqty = (TextView) view.findViewById(R.id.productscheme_value);

            // Each row gets its own spinner adapter over the same shared nameList.
            ArrayAdapter arrayAdapter = new ArrayAdapter(mCtx, android.R.layout.simple_spinner_item, nameList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(arrayAdapter);
            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    try {

                        Spinner s = (Spinner) parent;
                        final ProductEditAdapterNewModel temp = (ProductEditAdapterNewModel) s.getTag();

                        // For an ArrayAdapter the item id is the position, so ids is the selected
                        // index: choosing the third name gives 2, which then reads
                        // arrayList.get(2).
                        Long dealerid = s.getSelectedItemId();
                        int ids = dealerid.intValue();

                        // The initial selection of a row without a saved dealer (spinner data "-1")
                        // is not a user choice.
                        if ((temp.getSpinnerData() == null || temp.getSpinnerData().isEmpty() || temp.getSpinnerData().equals("-1")) && ids == 0) {
                            return;
                        }

                        // An index beyond arrayList throws here, and the catch below stops the
                        // write.
                        String Dealerid = arrayList.get(ids).getId();

                        // The index is kept as text so that a later getView can restore it with
                        // setSelection.
                        temp.setSpinnerData("" + ids);
                        ContentValues cv = new ContentValues();
                        cv.clear();
                        cv.put("temp_pro_dealerid", Dealerid);
                        String ordId = childModel.getProductid();

                        // Updates only the row that matches both this product id and oldOrderId,
                        // and then queues a sync status.
                        db.UpdateOrderStatusforProduct11("outletCheckListStock", cv, ordId, oldOrderId);
                        db.insertStatusOfSyncData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            view.setTag(holder);
        } else
            holder = (ViewPlaceHolder) view.getTag();

        // Any other TAG leaves the button as the layout inflated it.
        if (TAG.equals("previous")) {
            holder.remove_btn.setVisibility(View.INVISIBLE);
        } else if (TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }


        // These lookups return the same child views already held, because the row view is never
        // reused for another position.
        holder.product_name = (TextView) view.findViewById(R.id.product_name);
        holder.product_qty = (EditText) view.findViewById(R.id.product_qty);
        holder.product_value = (TextView) view.findViewById(R.id.product_value);
        holder.weightqty = (TextView) view.findViewById(R.id.weight_value);
        holder.remove_btn = (ImageView) view.findViewById(R.id.removebtn);
        holder.schemeqty = (TextView) view.findViewById(R.id.productscheme_value);

        holder.product_qty.setTag(childModel);

        if (childModel.getProductqty() != null && !childModel.getProductqty().isEmpty()) {
            holder.product_qty.setText(childModel.getProductqty());
        } else {
            holder.product_qty.setText("");
        }
        if (childModel.getProductname() != null && !childModel.getProductname().isEmpty()) {
            // Rows are numbered from 1, so position 0 with the name "Item" shows "1.Item".
            holder.product_name.setText((position + 1) + "." + childModel.getProductname());
        } else {
            holder.product_name.setText("");
        }
        if (childModel.getProductvalue() != null && !childModel.getProductvalue().isEmpty()) {
            DecimalFormat precision = new DecimalFormat("#.##");
            // The text is parsed as a float and shown with at most two decimals and no trailing
            // zeros: "12.345" shows "12.35" and "10.0" shows "10".
            double d = Float.parseFloat(childModel.getProductvalue());
            holder.product_value.setText(precision.format(d));
        } else {
            holder.product_value.setText("");
        }

        if (childModel.getProductscheme() != null && !childModel.getProductscheme().isEmpty()) {
            holder.schemeqty.setText(childModel.getProductscheme());
        } else {
            holder.schemeqty.setText("");
        }
        // The listener reads its row model from this tag.
        holder.dealer_name.setTag(childModel);

        TextUtils.isEmpty(emptyText);
        if (childModel.getProductrate() != null && !childModel.getProductrate().isEmpty()) {
            // The weight_value view shows the product rate.
            holder.weightqty.setText(childModel.getProductrate());
        } else {
            holder.weightqty.setText("");
        }

        // Restores the saved dealer index. Changing the selection in code also fires
        // onItemSelected, which writes the same dealer back. The listener's guard skips index 0
        // only when no dealer is saved.
        if (childModel.getSpinnerData() != null && !childModel.getSpinnerData().isEmpty()) {
            holder.dealer_name.setSelection(Integer.valueOf(childModel.getSpinnerData()));
        }


        // Each bind replaces the previous click listener, so the click always acts on this row's
        // model.
        holder.remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("postion", "dgdasdasd");

                try {
                    String orderId = "";
                    // For any other TAG the order id stays empty.
                    if (TAG.equals("previous")) {
                        orderId = Constants.getPrefrence(mCtx, "previous_orderid");
                    } else if (TAG.equals("current")) {
                        orderId = Constants.getPrefrence(mCtx, "orderid_callwise");
                    }
                    String pro_id = childModel.getProductid();
                    System.out.println("productid" + pro_id);
                    Long l = db.deleteproductfrom_table("outletCheckListStock", orderId, pro_id);
                    // A positive result means a row was deleted; only then does the screen restart
                    // to show the shorter list, because mProductArraylist itself is not changed.
                    if (l > 0) {

                        Intent sign_activity = new Intent(mCtx, OutletCheckListStockEditActivity.class);
                        sign_activity.putExtra("TAG", OutletCheckListStockEditActivity.getActivity_Tag());
                        mCtx.startActivity(sign_activity);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        return view;

    }
}
