/*
 * Shows the products of an order being edited, one row per ProductEditAdapterNewModel, and writes
 * each edit straight to the tempdatastore table through DataBaseManipulate. getView builds a row
 * once and wires three controls: a dealer spinner whose choice stores a dealer id, a quantity
 * field whose watcher recomputes the row value and free scheme quantity, and a remove button that
 * deletes the product and restarts ProductEditActivity. Quantity edits update the model, then the
 * database, then the row's text views, and finally ask the hosting ProductEditActivity to
 * recompute its total. Each position is its own view type, so ListView only hands a recycled row
 * back to the position that built it.
 */
package pritalor.msell.callWiseReporting;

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
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductEditAdapterNew extends BaseAdapter {

    /**
     * A single holder object shared by every row; getView and the watcher reassign its view fields
     * from the current row before using them, so its contents only describe the row last touched.
     */
    ProductEditAdapterNew.ViewPlaceHolder holder = new ProductEditAdapterNew.ViewPlaceHolder();
    int int_quantity;
    double w_value = 0.0;
    /**
     * Scratch values for the latest quantity edit; sch_buy is reset to "0" on each edit so a
     * product without scheme rows gets no free quantity.
     */
    String sch_buy, sch_qty, weight_value_text, weight_qty_text = "";
    /**
     * Row models, edited in place by the watcher so a rebuilt row shows the latest quantity, value
     * and scheme.
     */
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    private Context mCtx;
    boolean flag = true;
    int freeqty;
    DataBaseManipulate db;
    String str_freeqty;

    /**
     * Dealer models aligned by index with nameList: spinner position i shows nameList[i] and
     * stores arrayList[i]'s id.
     */
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    /**
     * Order key used with the product id to find the tempdatastore row for spinner and quantity
     * updates.
     */
    String oldOrderId;
    private ArrayList<String> nameList;
    /**
     * Either "previous" or "current"; it picks which saved preference supplies the order id when a
     * product is removed.
     */
    String TAG;

    /**
     * Always uses '.' as the decimal separator and at most two decimals, so 56.456 is stored as
     * "56.46" whatever the device locale.
     */
    private DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * The context must be a ProductEditActivity, because the quantity watcher casts it to call
     * setTotalValue.
     */
    ProductEditAdapterNew(Context mCtx, ArrayList<ProductEditAdapterNewModel> arraylist, ArrayList<ProductEditDealerSpinnerModel> spinnerArraylist, String oldorderid, ArrayList<String> nameList, String tag) {
        this.mCtx = mCtx;
        this.mProductArraylist = arraylist;
        db = new DataBaseManipulate(mCtx);
        this.arrayList = spinnerArraylist;
        this.oldOrderId = oldorderid;
        this.nameList = nameList;
        this.TAG = tag;
    }

    @Override
    public int getCount() {
        return mProductArraylist.size();
    }

    @Override
    public Object getItem(int i) {
        return mProductArraylist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Returns the row for position, inflating and wiring it only on first use and rebinding its
     * texts from the model on every call.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ProductEditAdapterNewModel childModel = mProductArraylist.get(position);

        if (view == null) {


            LayoutInflater mInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = mInflater.inflate(R.layout.list_itemcat, viewGroup, false);
            // These lookups and listeners run once per row view; the listeners stay attached for
            // the life of that view.
            holder.dealer_name = (Spinner) view.findViewById(R.id.dealer_name);

            holder.product_name = (TextView) view.findViewById(R.id.product_name);
            holder.product_qty = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value = (TextView) view.findViewById(R.id.product_value);
            holder.weightqty = (TextView) view.findViewById(R.id.weight_value);
            holder.remove_btn = (ImageView) view.findViewById(R.id.removebtn);
            holder.schemeqty = view.findViewById(R.id.productscheme_value);


            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, nameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(dataAdapter);

            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {

                        // The spinner's tag holds its row model, set on each bind further down, so
                        // the selection is written to that model.
                        Spinner spinner1 = (Spinner) adapterView;
                        ProductEditAdapterNewModel model2 = ((ProductEditAdapterNewModel) spinner1.getTag());
                        // ArrayAdapter ids equal positions, so pos indexes both nameList and
                        // arrayList; for example, choosing the third name stores arrayList[2]'s
                        // id.
                        int pos = (int) spinner1.getSelectedItemId();
                        String  sapCode = arrayList.get(pos).getId();
                        // The index is kept as a string so a rebuilt row can restore the same
                        // selection through setSelection.
                        model2.setSpinnerData(pos + "");
                        ContentValues valuesProductId = new ContentValues();
                        valuesProductId.clear();
                        valuesProductId.put("temp_pro_dealerid", sapCode);
                        String productid2 = childModel.getProductid();
                        long issending11 = db.UpdateOrderStatusforProduct11("tempdatastore", valuesProductId, productid2, oldOrderId);
                        db.insertStatusOfSyncData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // The watcher keeps this row's view so later edits read and write this row's fields,
            // not whichever row the shared holder points at.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(view));

            view.setTag(holder);


        } else {

            holder = (ProductEditAdapterNew.ViewPlaceHolder) view.getTag();
        }
        // Any other tag leaves the remove button with the visibility set in the layout.
        if (TAG.equals("previous")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        } else if (TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }

        // Refreshes the shared holder's fields from this row's view, since the holder may still
        // hold another row's views.
        holder.dealer_name = (Spinner) view.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) view.findViewById(R.id.product_name);
        holder.product_qty = (EditText) view.findViewById(R.id.product_qty);
        holder.product_value = (TextView) view.findViewById(R.id.product_value);
        holder.weightqty = (TextView) view.findViewById(R.id.weight_value);
        holder.remove_btn = (ImageView) view.findViewById(R.id.removebtn);
        holder.schemeqty = view.findViewById(R.id.productscheme_value);
        // The quantity field's tag tells the watcher which model to update.
        holder.product_qty.setTag(childModel);

        if ((null != childModel.getProductqty()) && (!childModel.getProductqty().isEmpty())) {
            holder.product_qty.setText(childModel.getProductqty());
        } else {
            holder.product_qty.setText("");
        }

        if ((null != childModel.getProductname()) && (!childModel.getProductname().isEmpty())) {
            // Rows are numbered from 1, so position 0 shows "1.Name".
            holder.product_name.setText(position + 1 + "." + childModel.getProductname());
        } else {
            holder.product_name.setText("");
        }

        if ((null != childModel.getProductvalue()) && (!childModel.getProductvalue().isEmpty())) {

            // The stored value is parsed as a float and reformatted to at most two decimals, e.g.
            // "56.456" shows as "56.46".
            double qty = Float.parseFloat((childModel.getProductvalue()));
            // This local format uses the device's default locale, unlike the df field.
            DecimalFormat df = new DecimalFormat("#.##");

            String str = df.format(qty);

            holder.product_value.setText(str);

        } else {
            holder.product_value.setText("");
        }

        if ((null != childModel.getProductscheme()) && (!childModel.getProductscheme().isEmpty())) {
            holder.schemeqty.setText(childModel.getProductscheme());
        } else {
            holder.schemeqty.setText("");
        }

        holder.dealer_name.setTag(childModel);
        boolean isEmpty = TextUtils.isEmpty("");


        if ((null != childModel.getProductrate()) && (!childModel.getProductrate().isEmpty())) {
            holder.weightqty.setText(childModel.getProductrate());

        } else {
            holder.weightqty.setText("");
        }
        if ((null != childModel.getSpinnerData()) && (!childModel.getSpinnerData().isEmpty())) {

            // Restores the saved spinner index.
            holder.dealer_name.setSelection(Integer.valueOf(childModel.getSpinnerData()));
        }
        holder.remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("postion", "dgdasdasd");
                try {
                    String order_id = "";
                    // The two tags read different saved order ids; any other tag leaves order_id
                    // empty.
                    if (TAG.equals("previous")) {

                        order_id = Constants.getPrefrence(mCtx, "previous_orderid");

                    } else if (TAG.equals("current")) {

                        order_id = Constants.getPrefrence(mCtx, "orderid_callwise");

                    }
                    String productid4 = childModel.getProductid();
                    System.out.println("productid" + productid4);
                    long delete_result = db.deleteproductfrom_table("tempdatastore", order_id, productid4);
                    // Reopens ProductEditActivity with its current tag only when a row was
                    // actually deleted, so the list reloads without the product.
                    if (delete_result > 0) {
                        Intent in = new Intent(mCtx, ProductEditActivity.class);
                        in.putExtra("TAG", ProductEditActivity.getActivity_Tag());
                        mCtx.startActivity(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }



    /**
     * Recomputes a row's value and free scheme quantity on every quantity change and saves them.
     */
    class MyTextWatcher implements TextWatcher {
        View view;

        MyTextWatcher(View view){
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        public void afterTextChanged(Editable s) {
            // A lone "0" is rejected; clearing the field triggers this watcher again with an empty
            // string, which is then handled as quantity 0.
            if (s.toString().equals("0")) {
                Toast.makeText(mCtx, "0 quantity not allowed", Toast.LENGTH_SHORT).show();
                ((EditText) view.findViewById(R.id.product_qty)).setText("");
            } else {
                String[] one = {""};

                one[0] = s.toString();

                holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
                holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
                holder.schemeqty1 = (TextView) view.findViewById(R.id.productscheme_value);
                // The model comes from the quantity field's tag, set each time the row is bound.
                ProductEditAdapterNewModel text = ((ProductEditAdapterNewModel) holder.product_qty1.getTag());
                sch_buy = "0";


                // An empty field counts as 0, so clearing a quantity stores "0" and a value of
                // just the weight part.
                if (one[0].equals("")) {
                    one[0] = "0";
                }
                if (!one[0].isEmpty()) {
                    // The text must be digits only; any other text makes this parse throw.
                    int_quantity = Integer.valueOf(one[0]);

                }

                weight_value_text = text.getWeightValue();
                if (TextUtils.isEmpty(text.getWeightValue())) {
                    weight_value_text = "0";
                } else {
                    weight_value_text = text.getWeightValue();
                }
                weight_qty_text = text.getWeightQty();
                if (TextUtils.isEmpty(text.getWeightQty())) {
                    weight_qty_text = "0";
                } else {
                    weight_qty_text = text.getWeightQty();
                }



                String productid = text.getProductid();
                String rate = text.getProductrate();

                double qty = Double.valueOf(one[0]);
                double wei = Double.parseDouble(weight_value_text);
                double weightQty = Double.parseDouble(weight_qty_text);

                // Row value is quantity times rate plus weight value times weight quantity, e.g.
                // qty 5, rate 10, weight 2, weight qty 3 gives 50 + 6 = 56. The rate must parse as
                // a number.
                double single_totalvaluemultiAdapter = qty * Double.valueOf(rate) + wei * weightQty;


                Cursor curSelectSchemeType = db.getAllSchemeType(productid);
                if (curSelectSchemeType.getCount() != 0) {
                    if (curSelectSchemeType.moveToFirst()) {
                        // the last scheme row wins
                        do {
                            sch_buy = curSelectSchemeType.getString(curSelectSchemeType
                                    .getColumnIndex("buy_quantity"));
                            sch_qty = curSelectSchemeType.getString(curSelectSchemeType
                                    .getColumnIndex("schm_quantity"));


                        } while (curSelectSchemeType.moveToNext());
                    }
                }
                curSelectSchemeType.close();

                // Free quantity is whole multiples of the buy quantity times the scheme quantity,
                // e.g. qty 25, buy 10, scheme 2 gives 25 / 10 = 2 and 2 * 2 = 4 free.
                int f_sch = Integer.parseInt(one[0]);
                int sch_b = Integer.parseInt(sch_buy);
                // A buy quantity of 0, including the case with no scheme rows, gives no free items
                // and avoids dividing by zero.
                if (sch_b != 0) {
                    int s_ch = f_sch / Integer.parseInt(sch_buy);
                    freeqty = s_ch * Integer.parseInt(sch_qty);
                } else {
                    freeqty = 0;
                }

                str_freeqty = String.valueOf(freeqty);
                String str_totalvalue = String.valueOf(df.format(single_totalvaluemultiAdapter));
                // The model is updated before the database, so a rebuilt row shows the new figures
                // even if the database update throws.
                text.setProductscheme(str_freeqty);
                text.setProductqty(one[0]);
                text.setProductvalue(str_totalvalue);


                String schemeValue = holder.schemeqty1.getText().toString();
                try {

                    ContentValues total_value_fetch = new ContentValues();
                    total_value_fetch.put("temp_pro_qty", one[0]);
                    total_value_fetch.put("temp_pro_scheme", str_freeqty);
                    total_value_fetch.put("temp_pro_total_value", str_totalvalue);
                    // Saves the new figures; when a row is updated, its delete_status is then set
                    // to 0.
                    long set_deletestatus21111 = db.updateTempProductIfQtyChanged(total_value_fetch, productid, oldOrderId, one[0]);
                    if (set_deletestatus21111 > 0) {
                        ContentValues values11 = new ContentValues();
                        values11.put("delete_status", 0);
                        long set_deletestatus1111 = db.updateTempProductAfterQtyChange(values11, productid, oldOrderId);
                    }

                    // Writes quantity, scheme and value again through a second update, keyed the
                    // same way by product and order id.
                    db.updateTempProductQtySchemeValue(one[0], str_freeqty, str_totalvalue, productid, oldOrderId);
                    holder.schemeqty1.setText(text.getProductscheme());
                    holder.product_value1.setText(text.getProductvalue());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((ProductEditActivity) mCtx).setTotalValue();

            }
        }

    }

    /**
     * Giving every position its own type makes ListView pass getView only a view built for that
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires getItemViewType to stay below this count. Because every position is its
        // own type, the count is the number of rows.
        return Math.max(1, getCount());
    }

    /**
     * Per-row view references; the fields ending in 1 are the ones the quantity watcher uses.
     */
    public class ViewPlaceHolder {
        TextView dsName;
        EditText product_qty, product_qty1;
        TextView product_name;
        TextView product_value, weightqty, product_value1, schemeqty, schemeqty1;
        Spinner dealer_name;
        int childposition_value;
        ImageView remove_btn;

    }
}
