/*
 * Shows one editable row per ordered product, with a dealer spinner, quantity box, value,
 * free-scheme quantity and remove button, and keeps a temporary order table in step with the
 * edits. Typing a quantity recomputes the line value as quantity times rate and the free quantity
 * from the product's scheme rows. Both go to the row's model and to the table row for oldOrderId,
 * then the hosting activity retotals. Choosing a dealer stores its id for that product; removing
 * deletes the product and restarts ProductEditMahodarActivity. Rows find their product through
 * view tags, while one holder object is shared between getView and the watchers.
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
import pritalor.msell.callWiseReporting.ProductEditAdapterNewModel;
import pritalor.msell.callWiseReporting.ProductEditDealerSpinnerModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductEditAdapterMahodarNew extends BaseAdapter {
    private Context mCtx;
    /**
     * Every database read and write by the row listeners goes through this one instance.
     */
    DataBaseManipulate db;
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    /**
     * Starts as a single instance; getView replaces it with the tag of a recycled row, and each
     * watcher refills its "1" fields from its own row before using them.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    String weight_value_text;
    String weight_qty_text;
    int int_quantity;
    String sch_buy;
    String sch_qty;
    /**
     * Last computed free quantity, overwritten on each quantity edit.
     */
    int freeqty;
    double w_value=0.0;
    String str_freeqty;
     ArrayList<ProductEditDealerSpinnerModel> arrayList;
    /**
     * US symbols force '.' as the decimal separator so stored values parse back as doubles; "#.##"
     * drops trailing zeros, e.g. 10.0 becomes "10" and 7.456 becomes "7.46".
     */
    private DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Order id that keys every table update made by the spinner and quantity listeners.
     */
    String oldOrderId;
    /**
     * Spinner labels; the selected position also indexes arrayList, so both lists must be in the
     * same order.
     */
    private ArrayList<String> nameList;
    /**
     * Expected to be "previous" or "current"; it sets the remove button's visibility and which
     * preference supplies the order id on removal.
     */
    String TAG;
ProductEditAdapterMahodarNew(Context mCtx, ArrayList<ProductEditAdapterNewModel> mProductArraylist,ArrayList<ProductEditDealerSpinnerModel> arrayList,
                            String oldOrderId,ArrayList<String> nameList,String TAG) {
        this.mCtx = mCtx;
        this.mProductArraylist = mProductArraylist;
        db = new DataBaseManipulate(mCtx);
        weight_qty_text="";
        this.arrayList=arrayList;
        this.oldOrderId=oldOrderId;
        this.nameList=nameList;
        this.TAG=TAG;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProductEditAdapterNewModel childModel = mProductArraylist.get(position);
        // Listeners are attached only when a row is first inflated; recycled rows keep theirs and
        // find the current product through view tags.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_itemcat_mahodar, parent, false);
            holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
            holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
            holder.weightqty = (TextView) convertView.findViewById(R.id.weight_value);
            holder.remove_btn=(ImageView)convertView.findViewById(R.id.removebtn);
            holder.schemeqty=(TextView)convertView.findViewById(R.id.productscheme_value);
            ArrayAdapter adapter1 = new ArrayAdapter(mCtx, android.R.layout.simple_spinner_item, nameList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(adapter1);
            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ContentValues contentValues;
                    try {
                        String dealer_id="";
                        Spinner spinnerObj = (Spinner) adapterView;
                        // The model comes from the spinner's tag, set in getView, so a recycled
                        // row writes to the product it now shows.
                        ProductEditAdapterNewModel getProDataClass = (ProductEditAdapterNewModel) spinnerObj.getTag();
                        // For an ArrayAdapter the item id is the position, used here to pick the
                        // dealer from arrayList; a position past its end throws and is caught
                        // below.
                        int spinner_postion = (int) spinnerObj.getSelectedItemId();
                        dealer_id=   arrayList.get(spinner_postion).getId();

                        // Saved as text so getView can restore the same selection when the row is
                        // bound again.
                        getProDataClass.setSpinnerData(""+spinner_postion);
                        contentValues = new ContentValues();
                        contentValues.clear();
                        contentValues.put("temp_pro_dealerid",dealer_id);
                        String productId = getProDataClass.getProductid();
                        db.UpdateOrderStatusforProduct11("tempdatastore",contentValues,productId,oldOrderId);
                        db.insertStatusOfSyncData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // The watcher keeps this row's view so it can find this row's widgets on each edit.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(convertView));
            convertView.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }

        // Any other tag value leaves the visibility of a recycled row unchanged.
        if(TAG.equals("previous")) {holder.remove_btn.setVisibility(View.INVISIBLE);}
         else if(TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);}

        // Looks the widgets up again in this row, since the shared holder may still point at
        // another row's widgets.
        holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
        holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
        holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
        holder.weightqty = (TextView) convertView.findViewById(R.id.weight_value);
        holder.remove_btn=(ImageView)convertView.findViewById(R.id.removebtn);
        holder.schemeqty=(TextView)convertView.findViewById(R.id.productscheme_value);
        // The tag is set before setText because setText fires the watcher, which reads the model
        // from this tag; binding a row therefore also recomputes it and writes it to the table.
        holder.product_qty.setTag(childModel);
        if (childModel.getProductqty() != null && !childModel.getProductqty().isEmpty()) {
            holder.product_qty.setText(childModel.getProductqty());
        } else {
            holder.product_qty.setText("");
        }
        if (childModel.getProductname() != null && !childModel.getProductname().isEmpty()) {

            // Numbers rows from 1: position 0 with name "Rice" shows "1.Rice".
            holder.product_name.setText(position+1 + "." + childModel.getProductname());
        } else {
            holder.product_name.setText("");
        }

        String enter_value=childModel.getEnterValue();
        if (childModel.getProductvalue() != null && !childModel.getProductvalue().isEmpty()) {
            // This local format uses the device locale, unlike the field; a stored value that is
            // not numeric throws in the next line, outside any catch.
            DecimalFormat df = new DecimalFormat("#.##");
            float best_seller_value = Float.parseFloat(childModel.getProductvalue());
            holder.product_value.setText(df.format(best_seller_value));
        } else {
            holder.product_value.setText("");
        }

         if (childModel.getProductscheme() != null && !childModel.getProductscheme().isEmpty()) {
             holder.schemeqty.setText(childModel.getProductscheme());
        } else {
             holder.schemeqty.setText("");
        }
        holder.dealer_name.setTag(childModel);
        if (childModel.getProductrate() != null && !childModel.getProductrate().isEmpty()) {
            holder.weightqty.setText(childModel.getProductrate());
        } else {
            holder.weightqty.setText("");
        }

        if(childModel.getSpinnerData()!=null && !childModel.getSpinnerData().isEmpty()){

            // Restores the saved dealer position; a selection change can fire onItemSelected,
            // which writes the dealer id again.
            holder.dealer_name.setSelection(Integer.valueOf(childModel.getSpinnerData()));
        }

        // A new listener each time a row is bound, so it captures this row's current childModel.
        holder.remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("postion","dgdasdasd");
                try{
                    String orderid="";
                    // A tag other than these two leaves the order id empty.
                    if(TAG.equals("previous")) {
                        orderid=Constants.getPrefrence(mCtx,"previous_orderid");
                    }
                    else if(TAG.equals("current")) {
                        orderid=Constants.getPrefrence(mCtx,"orderid_callwise");
                    }
                    String product=childModel.getProductid();
                    System.out.println("productid"+product);
                    long id=db.deleteproductfrom_table("tempdatastore", orderid,product);
                    // The activity is restarted with its current tag only when the delete removed
                    // a row, which reloads the list without that product.
                    if(id >0){
                        Intent intent=new Intent(mCtx,ProductEditMahodarActivity.class);
                        intent.putExtra("TAG",ProductEditMahodarActivity.getActivity_Tag());
                        mCtx.startActivity(intent);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        return convertView;
    }

    class MyTextWatcher implements TextWatcher {
        View view;
        MyTextWatcher(View view) {
            this.view = view;
        }
        @Override
        public void afterTextChanged(Editable edit) {
            String SA_product_qty = edit.toString();
            // When this preference is "true", the total is written under "enterValue" whatever the
            // GST settings are.
            String value =Constants.getPrefrence(view.getContext(),"MAHODARAPREVIOUS");
            holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (TextView) view.findViewById(R.id.productscheme_value);
            // The model comes from the quantity box tag, so the edit updates the product currently
            // shown in this row.
            ProductEditAdapterNewModel getProDataClass = (ProductEditAdapterNewModel) holder.product_qty1.getTag();
            sch_buy="0";
            // An empty box counts as 0; text that is not an integer makes valueOf throw, outside
            // any catch.
            if (SA_product_qty.equals("")) { SA_product_qty = "0";}
            if (!SA_product_qty.isEmpty()) {
                int_quantity = Integer.valueOf(SA_product_qty);
            }
            weight_value_text = getProDataClass.getWeightValue();
            // Missing weight values default to "0" so the parses below succeed.
            if (TextUtils.isEmpty(getProDataClass.getWeightValue())) {   weight_value_text = "0";
            }else { weight_value_text = getProDataClass.getWeightValue(); }
            weight_qty_text=getProDataClass.getWeightQty(); if(TextUtils.isEmpty(getProDataClass.getWeightQty())){ weight_qty_text="0";}else { weight_qty_text=getProDataClass.getWeightQty(); }
            String proId=getProDataClass.getProductid();
            String prorate=getProDataClass.getProductrate();
            String gst=getProDataClass.getGst();
            String gst1=getProDataClass.getGstReverseCalcuation();
            double quantity = Double.valueOf(SA_product_qty);
             double wright_price = Double.parseDouble(weight_value_text);
            double weight_value = Double.parseDouble(weight_qty_text);
            double total_value=0;
             String fieldName = "";
            String gstReverseCalcuation=getProDataClass.getGstReverseCalcuation();
            // All three branches compute quantity times rate, e.g. 3 × 2.5 = 7.5; they differ only
            // in fieldName, which is "enterValue" for the flag or a non-empty reverse GST value,
            // else "total_value".
            if(!TextUtils.isEmpty(value)&& value.equalsIgnoreCase("true")){
                 total_value = quantity* Double.valueOf(prorate);
                fieldName = "enterValue";
            }else {
                if(!gstReverseCalcuation.isEmpty()){
                    total_value = quantity * Double.valueOf(prorate);
                    double gstRate=Double.parseDouble(gst);
                    fieldName="enterValue";
                }else {
                    total_value = quantity * Double.valueOf(prorate);
                    double gstRate=Double.parseDouble(gst);
                    fieldName="total_value";
                }
            }
            // When several scheme rows exist, the last one wins; with none, sch_buy stays "0" from
            // above, which gives no free quantity.
            Cursor c = db.getAllSchemeType(proId);
            if (c.getCount() != 0 && c.moveToFirst()) {
                do {
                    sch_buy = c.getString(c.getColumnIndex("buy_quantity"));
                    sch_qty = c.getString(c.getColumnIndex("schm_quantity"));
                } while (c.moveToNext());
            }
            c.close();
            int ordered_qty = Integer.valueOf(SA_product_qty);
            int buy_qty = Integer.parseInt(sch_buy);
            // free quantity: one scheme quantity for every full "buy" quantity ordered
            if (buy_qty != 0)
            {
                // Worked example: 25 ordered, buy 10, scheme 2 gives (25 / 10) × 2 = 2 × 2 = 4
                // free.
                freeqty = (ordered_qty / buy_qty) * Integer.parseInt(sch_qty);
            }else {
                freeqty=0;
            }
            str_freeqty = String.valueOf(freeqty);
            // The value and the entered value get the same formatted total.
            String enter_val= String.valueOf(df.format(total_value));
            String Total_valuobj= String.valueOf(df.format(total_value));
            getProDataClass.setProductscheme(str_freeqty);
            getProDataClass.setProductqty(SA_product_qty);
            getProDataClass.setProductvalue(enter_val);
            getProDataClass.setEnterValue(Total_valuobj);
            String enter_scheme=holder.schemeqty1.getText().toString();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("temp_pro_qty",SA_product_qty );
                contentValues.put("temp_pro_scheme",str_freeqty);
                contentValues.put("temp_pro_total_value",enter_val);
                contentValues.put("temp_pro_enter_value",Total_valuobj);
                 // A positive count from this call means the stored quantity differed; the row's
                 // delete_status is then reset to 0.
                 long test_id=db.updateTempProductIfQtyChanged(contentValues,proId,oldOrderId,SA_product_qty);
                if(test_id>0){
                    ContentValues values = new ContentValues();
                    values.put("delete_status", 0);
                    db.updateTempProductAfterQtyChange(values,proId,oldOrderId);
                }
                // This write runs whether or not the quantity changed, so quantity, scheme and
                // value are always stored.
                db.updateTempProductQtySchemeValue(SA_product_qty,str_freeqty,enter_val,proId,oldOrderId);
                holder.schemeqty1.setText(getProDataClass.getProductscheme());
                String reverseCalculationValue=getProDataClass.getGstReverseCalcuation();
                holder.product_value1.setText(getProDataClass.getProductvalue());

            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ProductEditMahodarActivity) mCtx).setTotalValue(fieldName);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Widget references for a row; the "1" fields are filled by the quantity watcher and the
     * others by getView.
     */
    public class ViewPlaceHolder {
         Spinner dealer_name;
        TextView product_name, product_value, dsName, product_value1, schemeqty, schemeqty1, weightqty;
        EditText product_qty, product_qty1;
        int childposition_value;
        ImageView remove_btn;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // View types must stay below this count, so it is the number of products.
        return Math.max(1, getCount());
    }

}
