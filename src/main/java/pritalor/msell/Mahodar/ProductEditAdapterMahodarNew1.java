/*
 * Shows editable product lines of an order in a list, with each row holding a dealer spinner, a
 * quantity field, the computed value and the free scheme quantity. getView binds one
 * ProductEditAdapterNewModel per row and tags the quantity field and the spinner with it, so the
 * listeners can reach the row's model. Editing a quantity recomputes the line value and the free
 * quantity, writes them into the model and the "tempdatastore" rows for oldOrderId, then asks the
 * hosting ProductEditActivity to recompute its total. Picking a dealer stores the dealer id for
 * that product, and the remove button deletes the product row and restarts ProductEditActivity.
 */
package pritalor.msell.Mahodar;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.callWiseReporting.ProductEditActivity;
import pritalor.msell.callWiseReporting.ProductEditAdapterNewModel;
import pritalor.msell.callWiseReporting.ProductEditDealerSpinnerModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductEditAdapterMahodarNew1 extends BaseAdapter {
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    private Context mCtx;
    /**
     * One holder object is created per adapter; it is stored as the tag of each inflated row and
     * re-pointed at the current row's widgets during binding and in the text watcher.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    String weight_value_text;
    double w_value = 0;
    String weight_qty_text = "";
    int int_quantity;
    String sch_buy, sch_qty;
    /**
     * A US-locale format always writes '.' as the decimal separator, so the stored total stays
     * readable by Float.parseFloat in getView whatever the device locale is.
     */
    private DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    int freeqty;
    String str_freeqty;
    DataBaseManipulate db;
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    String oldOrderId;
    private ArrayList<String> nameList;
    String TAG;

    /**
     * The tag is expected to be "previous" or "current"; it decides whether the remove button
     * shows and which preference key supplies the order id on delete. nameList and arrayList must
     * line up by index, because a spinner position is used directly as an index into arrayList.
     */
    ProductEditAdapterMahodarNew1(Context context, ArrayList<ProductEditAdapterNewModel> apps, ArrayList<ProductEditDealerSpinnerModel> arrayList, String oldOrderId, ArrayList<String> nameList, String tag) {
        this.mCtx = context;
        this.mProductArraylist = apps;
        db = new DataBaseManipulate(mCtx);
        this.arrayList = arrayList;
        this.oldOrderId = oldOrderId;
        this.nameList = nameList;
        this.TAG = tag;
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
     * Each position is its own view type, so the list only hands back a recycled convertView that
     * was built for the same position; this holds while the list has no more than the 500 types
     * declared below.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 500;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        final ProductEditAdapterNewModel childModel = mProductArraylist.get(position);

        if (convertView == null) {

            LayoutInflater inflater;
            inflater = (LayoutInflater) mCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.list_itemcat_mahodar, parent,
                    false);
            holder.dealer_name = (Spinner) convertView
                    .findViewById(R.id.dealer_name);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
            holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
            holder.weightqty = (TextView) convertView.findViewById(R.id.weight_value);
            holder.remove_btn = (ImageView) convertView.findViewById(R.id.removebtn);
            holder.schemeqty = (TextView) convertView.findViewById(R.id.productscheme_value);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx,
                    android.R.layout.simple_spinner_item, nameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(adapter);


            // The listener is attached once per inflated row, so it reads the row's model from the
            // spinner tag rather than capturing one.
            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {

                    try {
                        Spinner spinner = (Spinner) parent;
                        ProductEditAdapterNewModel model = (ProductEditAdapterNewModel) spinner.getTag();
                        // ArrayAdapter returns the position as the item id, so this is the
                        // selected index. It picks the dealer at the same index in arrayList, and
                        // it is saved on the model as text so rebinding can restore the selection.
                        int pos = (int) spinner.getSelectedItemId();
                        String getdealer_id = arrayList.get(pos).getId();
                        model.setSpinnerData(pos + "");
                        ContentValues content = new ContentValues();
                        content.clear();
                        content.put("temp_pro_dealerid", getdealer_id);
                        String product_id = model.getProductid();
                        // The update writes the dealer id to the temp row for this product and
                        // oldOrderId, and the next call records that there is data to sync.
                        db.UpdateOrderStatusforProduct11("tempdatastore", content, product_id, oldOrderId);
                        db.insertStatusOfSyncData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Any change to the quantity text, including the setText calls made while binding,
            // runs MyTextWatcher against this row's views.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(convertView));
            convertView.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }

        if (TAG.equals("previous")) {
            holder.remove_btn.setVisibility(View.INVISIBLE);
        } else if (TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }


        // Looking the views up again from convertView makes the shared holder point at this row's
        // widgets, whichever branch ran above.
        holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
        holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
        holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
        holder.weightqty = (TextView) convertView.findViewById(R.id.weight_value);
        holder.remove_btn = (ImageView) convertView.findViewById(R.id.removebtn);
        holder.schemeqty = (TextView) convertView.findViewById(R.id.productscheme_value);

        // The tag has to be set before setText, because setText fires the text watcher and the
        // watcher reads its model from this tag.
        holder.product_qty.setTag(childModel);
        if (childModel.getProductqty() != null && !childModel.getProductqty().isEmpty()) {
            holder.product_qty.setText(childModel.getProductqty());
        } else
            holder.product_qty.setText("");

        if (childModel.getProductname() != null && !childModel.getProductname().isEmpty()) {
            // Names are numbered from 1, so position 0 shows as "1.Name".
            holder.product_name.setText((position + 1) + "." + childModel.getProductname());
        } else
            holder.product_name.setText("");

        if (childModel.getProductvalue() != null && !childModel.getProductvalue().isEmpty()) {
            // This format uses the device locale, unlike df.
            holder.product_value.setText(new DecimalFormat("#.##").format(Float.parseFloat(childModel.getProductvalue())));
        } else
            holder.product_value.setText("");


        if (childModel.getProductscheme() != null && !childModel.getProductscheme().isEmpty()) {
            holder.schemeqty.setText(childModel.getProductscheme());
        } else
            holder.schemeqty.setText("");

        // The spinner is tagged before setSelection so that the selection listener finds this
        // row's model.
        holder.dealer_name.setTag(childModel);

        if (childModel.getProductrate() != null && !childModel.getProductrate().isEmpty()) {
            holder.weightqty.setText(childModel.getProductrate());
        } else
            holder.weightqty.setText("");


        if (childModel.getSpinnerData() != null && !childModel.getSpinnerData().isEmpty()) {
            holder.dealer_name.setSelection(Integer.valueOf(childModel.getSpinnerData()));
        }

        holder.remove_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Log.e here writes a fixed text only; the position is not logged.
                Log.e("postion", "dgdasdasd");
                try {

                    // The order id comes from the preference that matches TAG and stays empty if
                    // TAG is neither value.
                    String orderId = "";
                    if (TAG.equals("previous")) {
                        orderId = Constants.getPrefrence(mCtx, "previous_orderid");
                    } else if (TAG.equals("current")) {
                        orderId = Constants.getPrefrence(mCtx, "orderid_callwise");
                    }

                    String product_id = childModel.getProductid();
                    System.out.println("productid" + product_id);
                    long status = db.deleteproductfrom_table("tempdatastore", orderId, product_id);
                    // The activity is only restarted when a row was actually deleted, which
                    // rebuilds the list without that product.
                    if (status > 0) {
                        Intent i = new Intent(mCtx, ProductEditActivity.class);
                        i.putExtra("TAG", ProductEditActivity.getActivity_Tag());
                        mCtx.startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        return convertView;
    }

    /**
     * Keeps the row view it was created with, so it always reads the quantity, value and scheme
     * widgets of that row.
     */
    class MyTextWatcher implements TextWatcher {
        View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String qty_text = s.toString();


            // Re-points the shared holder at this row's widgets before anything reads them.
            holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (TextView) view.findViewById(R.id.productscheme_value);


            ProductEditAdapterNewModel data = (ProductEditAdapterNewModel) holder.product_qty1.getTag();
            sch_buy = "0";
            // An emptied field counts as 0, which gives a line value of 0 and no free quantity.
            if (qty_text.equals("")) {
                qty_text = "0";
            }
            if (!qty_text.isEmpty()) {
                int_quantity = Integer.valueOf(qty_text);
            }

            weight_value_text = data.getWeightValue();
            if (TextUtils
                    .isEmpty(data.getWeightValue())) {
                weight_value_text = "0";
            } else {
                weight_value_text = data.getWeightValue();
            }
            weight_qty_text = data.getWeightQty();

            if (TextUtils
                    .isEmpty(data.getWeightQty())) {
                weight_qty_text = "0";
            } else {
                weight_qty_text = data.getWeightQty();
            }
            String getproduct_id = data.getProductid();

            String rate_text = data.getProductrate();
            String total_value = data.getProductvalue();
            String w_lop = data.getGst();


            double qty_float = Double.valueOf(qty_text);
            double wer_float = Double.parseDouble(weight_value_text);
            double qwer_float = Double.parseDouble(weight_qty_text);

            // Worked example: quantity 3 at rate 12.5 gives 37.5, which df later turns into
            // "37.5".
            double product_total_value = qty_float * Double.valueOf(rate_text);

            // sch_buy starts at "0" above, so a product with no scheme rows gets no free quantity.
            // When there are several rows, the last row's buy and scheme quantities win.
            Cursor sch_cursor = db.getAllSchemeType(getproduct_id);
            if (sch_cursor.getCount() != 0) {
                if (sch_cursor.moveToFirst()) {
                    do {
                        sch_buy = sch_cursor.getString(sch_cursor.getColumnIndex("buy_quantity"));
                        sch_qty = sch_cursor.getString(sch_cursor.getColumnIndex("schm_quantity"));
                    } while (sch_cursor.moveToNext());
                }
            }
            sch_cursor.close();
            int ordered_qty = Integer.parseInt(qty_text);

            // free quantity: scheme quantity for every full buy quantity ordered
            if (Integer.parseInt(sch_buy) != 0) {


                int first_scheme_qty = Integer.parseInt(sch_buy);
                int second_scheme_qty = Integer.parseInt(sch_qty);
                int total_qty = ordered_qty;
                // Integer division counts only complete buy blocks. For example, buy 10 with a
                // scheme of 2 and 25 ordered gives 25 / 10 = 2 blocks, which is 4 free.
                int scheme_sum = total_qty / first_scheme_qty;
                freeqty = scheme_sum * second_scheme_qty;
            } else {
                freeqty = 0;
            }

            str_freeqty = String.valueOf(freeqty);


            String product_total_value_str = String.valueOf(df.format(product_total_value));
            // The model is updated first so that a rebind of this row shows the new quantity,
            // value and scheme even if the database writes below fail.
            data.setProductscheme(str_freeqty);
            data.setProductqty(qty_text);
            data.setProductvalue(product_total_value_str);
            String free = holder.schemeqty1.getText().toString();

            try {

                ContentValues tempvalues = new ContentValues();
                tempvalues.put("temp_pro_qty", qty_text);
                tempvalues.put("temp_pro_scheme", str_freeqty);
                tempvalues.put("temp_pro_total_value", product_total_value_str);


                // When this call reports an affected row, delete_status on that product's temp row
                // is reset to 0. The quantity, scheme and value are then written again in all
                // cases by the next call.
                long exist = db.updateTempProductIfQtyChanged(tempvalues, getproduct_id, oldOrderId, qty_text);
                if (exist > 0) {
                    ContentValues content = new ContentValues();
                    content.put("delete_status", 0);
                    db.updateTempProductAfterQtyChange(content, getproduct_id, oldOrderId);

                }


                db.updateTempProductQtySchemeValue(qty_text, str_freeqty, product_total_value_str, getproduct_id, oldOrderId);
                // These fields are set from the model only after the database writes, and inside
                // the same try, so a failed write leaves them showing their old values.
                holder.schemeqty1.setText(data.getProductscheme());
                holder.product_value1.setText(data.getProductvalue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ProductEditActivity) mCtx).setTotalValue();
        }
    }

    /**
     * Holds the row widgets. The "1" fields are the ones the text watcher fills from its own row
     * view.
     */
    public class ViewPlaceHolder {
        Spinner dealer_name;
        TextView product_name, product_value, product_value1, weightqty, dsName, schemeqty, schemeqty1;
        EditText product_qty, product_qty1;
        ImageView remove_btn;
        int childposition_value;
    }
}
