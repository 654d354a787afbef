/*
 * Shows an order's products as editable list rows and writes every edit back to the
 * "tempdatastore" table through DataBaseManipulate. Each row shows a numbered name, quantity,
 * value, free scheme quantity, rate, a dealer spinner and a remove button. Typing a quantity
 * recomputes the row value and free quantity, stores them in the model and the database, then asks
 * the hosting ProductEditActivityVkc to refresh its total. Choosing a dealer stores that dealer's
 * id for the product, and removing a product deletes its row and starts the edit screen again. A
 * single ViewPlaceHolder field is shared by getView and every text watcher, and the context must
 * be a ProductEditActivityVkc.
 */
package pritalor.msell.VkcNuts;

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
import pritalor.msell.callWiseReporting.ProductEditAdapterNewModel;
import pritalor.msell.callWiseReporting.ProductEditDealerSpinnerModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductEditAdapterVkc extends BaseAdapter {
    String weight_value_text,sch_buy,sch_qty;
    /**
     * One holder instance serves every row, so getView points its fields at the current row's
     * views before using them, and the text watcher does the same with its own fields.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    private Context mCtx;
    String oldOrderId,TAG;
    int freeqty,int_quantity;
    String str_freeqty;
    private ArrayList<String> nameList;
    double w_value = 0;
    String weight_qty_text="";
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    DataBaseManipulate db;
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    /**
     * US symbols make the decimal separator a dot in any locale, so stored values such as "606.5"
     * can be read back with Double.parseDouble.
     */
    private DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * TAG is expected to be "previous" or "current". It picks the preference key for the order id
     * used on removal and whether the remove button is shown. Any other value leaves the button as
     * inflated.
     */
    ProductEditAdapterVkc(Context callRepotingOptionActivity, ArrayList<ProductEditAdapterNewModel> dealerArraylist, ArrayList<ProductEditDealerSpinnerModel> arrayList, String oldOrderId, ArrayList<String> nameList, String tag) {
        this.mCtx = callRepotingOptionActivity;
        this.mProductArraylist = dealerArraylist;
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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled convertView is only handed back for
        // the position that created it. The listeners captured at inflation therefore stay tied to
        // that row's model.
        return position;
    }

    /**
     * Math.max keeps the count at one or more when the list is empty, because a view type count of
     * zero is not accepted by the framework.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProductEditAdapterNewModel childModel = this.mProductArraylist.get(position);
        if (convertView == null) {
            LayoutInflater vi1 = (LayoutInflater) (mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = vi1.inflate(R.layout.list_itemcat_vkc, parent, false);
            holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
            holder.product_value= (TextView) convertView.findViewById(R.id.product_value);
            holder.weightqty = (TextView) convertView.findViewById(R.id.weight_value);
            holder.remove_btn=(ImageView) convertView.findViewById(R.id.removebtn);
            holder.schemeqty = (TextView) convertView.findViewById(R.id.productscheme_value);
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, nameList);
            // Drop down layout style
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            holder.dealer_name .setAdapter(dataAdapter);
            // The spinner's tag holds the row model, set further down in getView, so the listener
            // reads the model from the spinner rather than from the list position.
            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
               @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                   try
                   {
                       Spinner s1;
                       ProductEditAdapterNewModel pos;
                       int selecteditemposition;
                       String dealerid ="";
                       s1 = (Spinner)parent;
                       pos=(ProductEditAdapterNewModel)s1.getTag();
                       // For an ArrayAdapter the item id equals its position, so this index picks
                       // the dealer from arrayList and is saved as text for setSelection to
                       // restore.
                       selecteditemposition= (int)s1.getSelectedItemId();
                       dealerid = arrayList.get(selecteditemposition).getId();
                       pos.setSpinnerData(""+selecteditemposition);
                       ContentValues cv=new ContentValues();
                       cv.clear();
                       cv.put("temp_pro_dealerid",dealerid);
                       String product_id=childModel.getProductid();
                       // Writes the chosen dealer id to the tempdatastore row matched by product
                       // id and oldOrderId, then records a sync status entry.
                       db.UpdateOrderStatusforProduct11("tempdatastore", cv, product_id, oldOrderId);
                       db.insertStatusOfSyncData();
                   }catch (Exception e) {
                   e.printStackTrace();
               }
                }
       @Override
       public void onNothingSelected(AdapterView<?> arg0) {}
        });
            // The watcher keeps the row view so it can find that row's quantity, value and scheme
            // fields each time the text changes.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(convertView));
            convertView.setTag(holder);
        } else {
            holder=(ViewPlaceHolder) convertView.getTag();
        }
        if(TAG.equals("previous"))
        {
            holder.remove_btn.setVisibility(View.INVISIBLE);
        }else
            if(TAG.equals("current"))
        {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }
        // After the holder is taken from the tag these lookups rebind it to this row's views,
        // because the holder object itself is shared across rows.
        holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
        holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
        holder.product_value= (TextView) convertView.findViewById(R.id.product_value);
        holder.weightqty = (TextView) convertView.findViewById(R.id.weight_value);
        holder.remove_btn=(ImageView) convertView.findViewById(R.id.removebtn);
        holder.schemeqty = (TextView) convertView.findViewById(R.id.productscheme_value);
        // The quantity field carries the row model so MyTextWatcher can update the right product.
        holder.product_qty.setTag(childModel);
        if (childModel.getProductqty() != null && !childModel.getProductqty().isEmpty()) {
            holder.product_qty.setText(childModel.getProductqty());
        } else {
            holder.product_qty.setText("");
        }

        if (childModel.getProductname() != null && !childModel.getProductname().isEmpty()) {
            // Names are numbered from one, so position 0 shows as "1.Name".
            holder.product_name.setText((position+1)+ "." + childModel.getProductname());
        } else {
            holder.product_name.setText("");
        }
        if (childModel.getProductvalue() != null && !childModel.getProductvalue().isEmpty()) {
            float currencyRound = Float.parseFloat(childModel.getProductvalue());
            holder.product_value.setText(new DecimalFormat("#.##").format(currencyRound));
        }else
        {
            holder.product_value.setText("");
        }

        if (childModel.getProductscheme() != null && !childModel.getProductscheme().isEmpty()) {
            holder.schemeqty.setText(childModel.getProductscheme());
        }else
        {
            holder.schemeqty.setText("");
        }
        holder.dealer_name.setTag(childModel);
        if (childModel.getProductrate() != null && !childModel.getProductrate().isEmpty()) {
            holder.weightqty.setText(childModel.getProductrate());
        }else {
            holder.weightqty.setText("");
        }

        if (childModel.getSpinnerData() != null && !childModel.getSpinnerData().isEmpty()) {
                // Restores the dealer chosen earlier; setSelection may fire onItemSelected and
                // write the same dealer again.
                holder.dealer_name.setSelection(Integer.valueOf(childModel.getSpinnerData()));
        }
            holder.remove_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Log.e("postion", "dgdasdasd");
                try {
                    String previous_order_id = "";
                    // With a TAG other than "previous" or "current" the order id stays empty for
                    // the delete call.
                    if(TAG.equals("previous"))
                    {
                      previous_order_id= Constants.getPrefrence(mCtx, "previous_orderid");
                    }else
                       if(TAG.equals("current"))
                    {
                        previous_order_id= Constants.getPrefrence(mCtx, "orderid_callwise");
                    }
                    final String product_id = childModel.getProductid();
                    System.out.println("productid"+product_id);
                    long del = db.deleteproductfrom_table("tempdatastore", previous_order_id, product_id);

                    // Only a positive delete count restarts ProductEditActivityVkc, passing on its
                    // current tag so the screen reloads without the product.
                    if (del > (0)) {
                        // reload the edit screen after removing the product
                        Intent intent = new Intent(mCtx, ProductEditActivityVkc.class);
                        intent.putExtra("TAG",ProductEditActivityVkc.getActivity_Tag());
                        mCtx.startActivity(intent);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    class MyTextWatcher implements TextWatcher
    {
        View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String quentity = s.toString();
            holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (TextView) view.findViewById(R.id.productscheme_value);
            final ProductEditAdapterNewModel childModel =(ProductEditAdapterNewModel)holder.product_qty1.getTag();
            // Resetting sch_buy each time means a product with no scheme rows gets zero free
            // quantity instead of the last product's scheme.
            sch_buy ="0";

            // An empty field counts as zero, so clearing the quantity stores "0" with zero value
            // and zero free quantity.
            if(quentity.equals(""))
            {
                quentity="0";
            }
            if (!quentity.isEmpty()) {
                int_quantity = Integer.valueOf(quentity);
            }
            // A missing weight value or weight quantity becomes "0", so the weight part adds
            // nothing to the total.
            weight_value_text =childModel.getWeightValue();

            if(TextUtils.isEmpty(childModel.getWeightValue()))
            {
                weight_value_text="0";

            }else
            {
                weight_value_text =childModel.getWeightValue();

            }

            weight_qty_text=childModel.getWeightQty();
            if(TextUtils.isEmpty(childModel.getWeightQty()))
            {
                weight_qty_text="0";
            }
            else
            {
                weight_qty_text =childModel.getWeightQty();

            }
            double qty_value=0,rate_value=0,weight_value=0,weight_qty=0,totalvalue=0;
            final String product_id = childModel.getProductid();
            String value = childModel.getProductrate();
            qty_value=(Double.valueOf(quentity));
            weight_value=Double.parseDouble(weight_value_text );

            weight_qty=Double.parseDouble(weight_qty_text );
            rate_value=qty_value*Double.valueOf(value);
            // Total is quantity times rate plus weight value times weight quantity. For example,
            // 12 units at rate 50 with weight 2 and weight quantity 3 gives 600 + 6 = 606.
            totalvalue=rate_value+((weight_value*weight_qty));
            Cursor schemecursor = db.getAllSchemeType(product_id);
            // When the cursor has several rows, the loop keeps overwriting both values, so the
            // last row's buy and free quantities are used.
            if (schemecursor.getCount() != 0) {
                if (schemecursor.moveToFirst()) {
                    do {

                        sch_buy = schemecursor.getString(schemecursor.getColumnIndex("buy_quantity"));
                        sch_qty = schemecursor.getString(schemecursor.getColumnIndex("schm_quantity"));

                    }while (schemecursor.moveToNext());
                }
            }
            schemecursor.close();

            int qty=Integer.parseInt(quentity);
            // free quantity: schm_quantity free for every buy_quantity ordered
            if (Integer.parseInt(sch_buy) != 0) {

                // Integer division happens first. With buy 5 and free 1, a quantity of 12 gives 12
                // / 5 = 2, then 2 * 1 = 2 free.
                freeqty = qty / Integer.parseInt(sch_buy) * Integer.parseInt(sch_qty);
            } else
                freeqty = 0;

            str_freeqty=String.valueOf(freeqty);
            // For example, 606.0 formats as "606" and 606.5 as "606.5", with at most two decimals.
            String str_value= String.valueOf(df.format(totalvalue));
            childModel.setProductscheme(str_freeqty);
            childModel.setProductqty(quentity);
            childModel.setProductvalue(str_value);
            String tempraryvalue=holder.schemeqty1.getText().toString();
            try{
                ContentValues values = new ContentValues();
                values.put("temp_pro_qty", quentity);
                values.put("temp_pro_scheme", str_freeqty);
                values.put("temp_pro_total_value", str_value);
                // If this update reports a positive result, the row's delete_status is set back to
                // 0. The quantity, scheme and value are then written again by the next call either
                // way.
                long id = db.updateTempProductIfQtyChanged(values, product_id, oldOrderId, quentity);
                if (id > 0) {
                    ContentValues values1 = new ContentValues();
                    values1.put("delete_status", 0);
                    long id1 = db.updateTempProductAfterQtyChange(values1, product_id, oldOrderId);
                }
                db.updateTempProductQtySchemeValue(quentity, str_freeqty, str_value, product_id, oldOrderId);
                // The on-screen scheme and value fields are only refreshed when the database
                // writes above throw nothing.
                holder.schemeqty1.setText(childModel.getProductscheme());
                holder.product_value1.setText(childModel.getProductvalue());

            }catch (Exception e) {
                e.printStackTrace();
            }
            String scheme=db.getscheme(product_id);
            if(scheme != null && !scheme.isEmpty() && !scheme.equals(""))
            {
                String SchemeRange_from=db.getschemeRangeFirst(product_id);
                String SchemeRange_to=db.getschemeRangeLast(product_id);
                // value after the per-unit scheme amount is deducted
                double Schem_amt=qty_value*Double.valueOf(scheme);
                double totl=Double.valueOf(rate_value)-Schem_amt;
                ContentValues cv=new ContentValues();
                cv.clear();
                cv.put("temp_pro_scheme_product_value",String.valueOf(totl));
                db.UpdateProduct("tempdatastore", cv, oldOrderId, product_id);
            }
            ((ProductEditActivityVkc)mCtx).setTotalValue();

        }
        }

    /**
     * The fields ending in 1 are set only by MyTextWatcher, so the watcher's lookups do not
     * overwrite the views getView is binding.
     */
    public class ViewPlaceHolder {
        EditText product_qty,product_qty1;
        int childposition_value;
        TextView product_name;
        Spinner dealer_name;
       TextView dsName,product_value,product_value1,weightqty,schemeqty,schemeqty1;
         ImageView remove_btn;
    }
}
