/*
 * Binds each product line of an order being edited to a list row, and writes every edit straight
 * back to the tempdatastore table for the order held in oldOrderId. getView inflates one row per
 * position and wires its dealer spinner, discount spinner and two text fields. It then binds the
 * row's ProductEditAdapterNewModel, which the listeners read back through view tags. Quantity
 * edits recompute the line value from the rate, apply any stored discount percentage and ask the
 * hosting ProductEditActivity1 to recalculate its total, so the context must be that activity.
 * Removing a line, or confirming a discount in showDialog, deletes or updates the row and then
 * starts ProductEditActivity1 again to reload the list.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductEditAdapterNew1 extends BaseAdapter {
     /**
      * The caller's list itself is kept, not a copy, so model changes made here are visible to the
      * caller.
      */
     ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    DataBaseManipulate db;
    /**
     * Last quantity parsed by the quantity watcher; each edit overwrites it.
     */
    int int_quantity;
    /**
     * Dealer records are looked up by spinner position, so their order must match nameList, which
     * supplies the spinner's labels.
     */
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    /**
     * One holder object is shared by every row and both watchers; each user reassigns the view
     * fields it needs before reading them.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    /**
     * Order id used by the dealer, quantity, scheme and discount updates; row removal reads its
     * order id from preferences instead.
     */
    String oldOrderId;
    private ArrayList<String> prod_ratearray;
    private ArrayList<String> nameList;
    /**
     * Rebuilt on each inflation with the same three entries; the discount listener reads whichever
     * list this field holds when it fires.
     */
    ArrayList<String> discountArrayList = new ArrayList<String>();
    private Context mCtx;
    /**
     * Screen mode, compared against "previous" and "current"; any other value leaves the remove
     * button's visibility as inflated and the removal order id empty.
     */
    String TAG;
    private static String Tag = "";
    int freeqty;
    /**
     * Scheme buy and free quantities from the last scheme row read; they persist between edits,
     * and sch_buy is reset to "0" before each read.
     */
    String sch_qty,sch_buy,str_freeqty;
    /**
     * US symbols keep the decimal separator a dot, so the formatted line value can be parsed back
     * by Double.valueOf in the quantity watcher. Example: 6.666 becomes "6.67" and 37.50 becomes
     * "37.5".
     */
    private DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Opens a DataBaseManipulate on the given context, which must be a ProductEditActivity1
     * because the quantity watcher casts it to that type.
     */
    ProductEditAdapterNew1(Context ctx, ArrayList<ProductEditAdapterNewModel> ProductArraylist, ArrayList<String> prod_rate, ArrayList<ProductEditDealerSpinnerModel> dealerAdapter, String order_id_previous, ArrayList<String> nameList, String ActivityTag) {
        this.mCtx = ctx;
        mProductArraylist = ProductArraylist;
        db = new DataBaseManipulate(ctx);
        arrayList = dealerAdapter;
        oldOrderId = order_id_previous;
        this.nameList = nameList;
        prod_ratearray = prod_rate;
        TAG = ActivityTag;
    }

    /**
     * Each position is its own view type, so a recycled row only ever comes back for the same
     * position. Positions stay below getViewTypeCount, which is the number of rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // At least one type is reported because Android adapters may not report zero view types;
        // with one type per position this equals the row count.
        return Math.max(1, getCount());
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The listeners created on first inflation capture this model. Each position has its own
        // view type, so a row is only reused for the same position and the captured model stays
        // correct.
        final ProductEditAdapterNewModel childModel = mProductArraylist.get(position);
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_itemcat1, parent, false);
            // Fills the shared holder with this row's views; that same holder object becomes the
            // tag of every inflated row.
            holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
            holder.product_rate_tv = (TextView) convertView.findViewById(R.id.product_rate_tv);
            holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
            holder.remove_btn = (ImageView) convertView.findViewById(R.id.removebtn);
            holder.discount_spin = (Spinner) convertView.findViewById(R.id.discount_spin);
            holder.schemeqty = (EditText) convertView.findViewById(R.id.productscheme_value);

            // Dealer labels come from nameList; the dealer listener uses their positions to index
            // arrayList.
            ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(mCtx,
                    android.R.layout.simple_spinner_item, nameList);
            // Specify the layout to use when the list of choices appears
            nameAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(nameAdapter);
            discountArrayList=new ArrayList<>();
            discountArrayList.clear();
            // "Select" comes first so the spinner's initial selection does not open the discount
            // dialog.
            discountArrayList.add("Select");
            discountArrayList.add("%");
            discountArrayList.add("value");

            ArrayAdapter<String> reportTypeAdapter = new ArrayAdapter<String>(mCtx, R.layout.deptspinnerrow1, R.id.txtDeptName,
                    discountArrayList);
            holder.discount_spin.setAdapter(reportTypeAdapter);

            holder.discount_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String selected_discount = discountArrayList.get(position);
                    // Skipping "Select" keeps the initial selection, reported when the spinner is
                    // first laid out, from opening the dialog. Choosing "%" or "value" opens it
                    // with the model's current line value.
                    if (!selected_discount.equals("Select")){

                        showDialog(childModel.getProductid(),childModel.getProductname(),childModel.getProductvalue(),selected_discount);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });



            // Dealer selection: store the chosen dealer for this product
            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> paramAdapterView,
                                           View paramView, int paramInt, long id) {

                    try {
                        Spinner spin = (Spinner) paramAdapterView;
                        ProductEditAdapterNewModel model = (ProductEditAdapterNewModel) spin.getTag();
                        // ArrayAdapter ids equal positions, so this is the chosen index. It
                        // selects the entry in arrayList and is saved on the model as text so
                        // rebinding can restore it. Example: the third name gives 2 and
                        // arrayList.get(2).
                        int spinner_pos = (int) spin.getSelectedItemId();
                        String dealer_id = arrayList.get(spinner_pos).getId();

                        model.setSpinnerData("" + spinner_pos);

                        ContentValues cv = new ContentValues();
                        cv.clear();
                        cv.put("temp_pro_dealerid", dealer_id);
                        String productid = childModel.getProductid();

                        // Saves the dealer id on this product's row for oldOrderId, then records
                        // that there is data to sync. Any exception, such as an index past the end
                        // of arrayList, is printed and the choice is not saved.
                        db.UpdateOrderStatusforProduct11("tempdatastore", cv, productid,oldOrderId);
                        db.insertStatusOfSyncData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // The watchers are added before the row is bound, so the setText calls during binding
            // also fire them and write the bound values to the database.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(convertView));
            holder.schemeqty.addTextChangedListener(new SchemeMyTextWatcher(convertView));

            convertView.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }

        if (TAG.equals("previous")) {
            holder.remove_btn.setVisibility(View.INVISIBLE);
        } else if (TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }

        // Repoints the shared holder at this row's views, since the last inflated row or a watcher
        // may have left it pointing at another row.
        holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
        holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
        holder.product_rate_tv = (TextView) convertView.findViewById(R.id.product_rate_tv);
        holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
        holder.remove_btn = (ImageView) convertView.findViewById(R.id.removebtn);
        holder.schemeqty = (EditText) convertView.findViewById(R.id.productscheme_value);

        holder.product_rate_tv.setText(childModel.getProductrate());
        // Tags are set before the text, so the watchers fired by the following setText calls find
        // this model.
        holder.product_qty.setTag(childModel);
        holder.schemeqty.setTag(childModel);
        if (childModel.getProductqty() != null && !childModel.getProductqty().isEmpty()) {
            holder.product_qty.setText(childModel.getProductqty());
        } else {
            holder.product_qty.setText("");
        }
        if (childModel.getProductname() != null && !childModel.getProductname().isEmpty()) {
            holder.product_name.setText((position + 1) + "." + childModel.getProductname());
        } else {
            holder.product_name.setText("");
        }
        if (childModel.getProductschemevalue() != null && !childModel.getProductschemevalue().isEmpty()) {
            // The scheme value is shown with at most two decimals and default-locale symbols, e.g.
            // 180.456 shows as "180.46"; non-numeric text throws here.
            double val=Double.parseDouble(childModel.getProductschemevalue());
            DecimalFormat precision = new DecimalFormat("##.##");
           String final_val=String.valueOf(precision.format(val));
            holder.product_value.setText(final_val);
        } else {
            holder.product_value.setText("");
        }
        if (childModel.getProductscheme()!=null && !childModel.getProductscheme().isEmpty()){

            holder.schemeqty.setText(childModel.getProductscheme());

        }else {
            holder.schemeqty.setText("");
        }

        holder.dealer_name.setTag(childModel);
        if (childModel.getSpinnerData() != null
                && !childModel.getSpinnerData().isEmpty()) {
            // Restores the dealer position saved by the dealer listener.
            holder.dealer_name.setSelection(Integer.valueOf(childModel.getSpinnerData()));
        }

        holder.remove_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Log.e("postion", "dgdasdasd");
                try {
                    String order_id = "";
                    // Removal uses the order id saved in preferences for the screen mode rather
                    // than oldOrderId; an unknown mode leaves it empty.
                    if (TAG.equals("previous")) {
                        order_id = Constants.getPrefrence(mCtx, "previous_orderid");
                    } else if (TAG.equals("current")) {
                        order_id = Constants.getPrefrence(mCtx, "orderid_callwise");
                    }
                    String productid = childModel.getProductid();
                    System.out.println("productid" + productid);

                    long status = db.deleteproductfrom_table("tempdatastore", order_id, productid);

                    // When a row is deleted, the activity is started again, which rebuilds the
                    // list without the product; when nothing is deleted, the list stays as it is.
                    if (status > 0) {
                        Intent intent1 = new Intent(mCtx,
                                ProductEditActivity1.class);
                        intent1.putExtra("TAG", ProductEditActivity1.getActivity_Tag());

                        mCtx.startActivity(intent1);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return convertView;
    }

    /**
     * View references for a row; the fields ending in 1 are set by the watchers from the row each
     * watcher was created with.
     */
    public class ViewPlaceHolder {

        TextView product_name, product_value, product_rate_tv, dsName, product_value1;
        EditText product_qty,schemeqty,product_qty1,schemeqty1;
        ImageView remove_btn;
        Spinner dealer_name, discount_spin;
        int childposition_value;

    }

    /**
     * Quantity watcher tied to one row's view; it reads the model from that row's quantity field
     * tag.
     */
    class MyTextWatcher implements TextWatcher {
        View view;
        MyTextWatcher(View v) {
            view = v;
        }

        public void afterTextChanged(Editable s) {
            String num = s.toString();

            holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);

            ProductEditAdapterNewModel model = (ProductEditAdapterNewModel) holder.product_qty1.getTag();
            sch_buy ="0";
            double final_value = 0;
            // An emptied field counts as a quantity of 0, so the line value becomes 0.
            if (num.equals("")){
                num = "0";
            }

            if (!num.isEmpty()){
                // Quantity must be a whole number: text such as "2.5" throws here, before the try
                // block is reached.
                int_quantity = Integer.valueOf(num);
            }

            String productid = model.getProductid();
            String rate = model.getProductrate();
            // The line value is quantity times rate, e.g. 3 × 12.5 = 37.5; the rate must be
            // numeric text.
            double number = Double.valueOf(num) * Double.valueOf(rate);

            Cursor mCursor = db.getAllSchemeType(productid);

            if (mCursor.getCount() != 0) {

                if (mCursor.moveToFirst()) {
                    // When several scheme rows exist, the loop keeps the values of the last one.
                    do {
                        sch_buy = mCursor.getString(mCursor.getColumnIndex("buy_quantity"));
                        sch_qty = mCursor.getString(mCursor.getColumnIndex("schm_quantity"));

                    } while (mCursor.moveToNext());

                }

            }
            mCursor.close();

            int quantity = Integer.parseInt(num);
            int buy_qty = Integer.parseInt(sch_buy);



            // Free quantity: scheme quantity for every full "buy" quantity ordered
            if (buy_qty != 0){

                // Only whole buy blocks count: buy 10, scheme 2 and quantity 25 give (25/10)*2 =
                // 4.
                int a = Integer.parseInt(sch_buy);
                int b = Integer.parseInt(sch_qty);
                freeqty = (quantity/a)*b;

            }else {

                freeqty = 0;
            }




            // The scheme text already on the model is written back unchanged together with the new
            // quantity.
            str_freeqty = model.getProductscheme();

            String final_string = String.valueOf(df.format(number));

            model.setProductscheme(str_freeqty);
            model.setProductqty(num);

            model.setProductvalue(final_string);
            String scheme_pro_value = holder.schemeqty1.getText().toString();

            try {
                final_value = Double.valueOf(final_string);
                String Discount = db.getscheme(productid);
                // A stored scheme discount is taken as a percentage of the line value: 200 with 10
                // gives 200 - 20 = 180. The undiscounted value goes to temp_pro_total_value and
                // the discounted one to temp_pro_scheme_product_value.
                if ((Discount != null && !Discount.isEmpty()) && !Discount.equals("")) {

                    double disc_value = final_value * Double.valueOf(Discount);
                    double dis_val = disc_value / 100;
                    double discounted_value = final_value - dis_val;
                    final_value = discounted_value;
                    ContentValues cv_record = new ContentValues();
                    cv_record.clear();
                }

                ContentValues cv = new ContentValues();
                cv.put("temp_pro_qty", num);
                cv.put("temp_pro_scheme", str_freeqty);
                cv.put("temp_pro_total_value",final_string);
                cv.put("temp_pro_scheme_product_value",String.valueOf(final_value));

                // When this update reports a changed row, delete_status is reset to 0 for the
                // product.
                long status = db.updateTempProductIfQtyChanged(cv, productid, oldOrderId, num);
                if (status > 0) {

                    ContentValues cv1 = new ContentValues();
                    cv1.put("delete_status", 0);

                    long status1 = db.updateTempProductAfterQtyChange(cv1, productid, oldOrderId);
                }
                // Setting the scheme text fires the scheme watcher, which stores the same scheme
                // value again.
                holder.schemeqty1.setText(model.getProductscheme());
                holder.product_value1.setText(model.getProductvalue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ProductEditActivity1) mCtx).setTotalValue();

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
    /**
     * Scheme watcher: saves the typed scheme quantity on the model and on the product's row,
     * storing an empty field as "0".
     */
    class SchemeMyTextWatcher implements TextWatcher {
        View view;

        SchemeMyTextWatcher(View v) {
            view = v;

        }

        public void afterTextChanged(Editable s) {

            String num = s.toString();

            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);

            ProductEditAdapterNewModel model = (ProductEditAdapterNewModel) holder.schemeqty1.getTag();

            if (num.equals("")){
                num = "0";
            }
            String productid = model.getProductid();
            // The model is updated first, so a later quantity edit, which reads the scheme from
            // the model, writes this value back too.
            model.setProductscheme(num);
            String scheme_pro_value = holder.schemeqty1.getText().toString();

            try {

                ContentValues cv = new ContentValues();
                cv.put("temp_pro_scheme", num);
                // Any exception from the update is printed, and the model keeps the new value
                // regardless.
                long status = db.setSchemeAllfillProduct(cv, productid,
                        oldOrderId,num);
                if (status > 0) {

                    ContentValues cv1 = new ContentValues();
                    cv1.put("delete_status", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Shows a dialog for a manual discount on one product's line value p_value, entered either as
     * a percentage or as an amount to subtract; p_value must be numeric text once typing starts.
     */
    private void showDialog(String p_id, String p_name, final String p_value, final String discount_type) {

        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_scheme_check);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView off_name = (TextView) dialog.findViewById(R.id.text_dialog);
        final EditText edit_final_value = (EditText) dialog.findViewById(R.id.edit_final_value);
        final EditText edit_discount_value = (EditText) dialog.findViewById(R.id.edit_amount);
        // The result field is read-only and stays empty until a discount is typed, so Yes does
        // nothing before then.
        edit_final_value.setEnabled(false);

        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button no = (Button) dialog.findViewById(R.id.btn_no);

        off_name.setText(p_name);

        edit_discount_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Percent path: 200 with 10 gives 200 - 200*10/100 = 180.0, shown through
                // String.valueOf, so the result keeps a trailing ".0".
                if (discount_type.equals("%")) {
                    double final_val = 0.0;
                    double amount;

                    double value = Double.valueOf(p_value);
                    String Amount = s.toString();
                    // An empty entry counts as 0, so the final value equals p_value. Partial input
                    // such as "." also counts as 0.
                    if (!Amount.isEmpty() && Amount != null) {
                        try {
                            amount = Double.valueOf(Amount);
                        } catch (NumberFormatException e) {
                            amount = 0.0;
                        }
                    } else {
                        amount = Double.valueOf("0.0");
                    }
                    double after_disc = (value * amount);
                    double percentage = after_disc / 100;
                    final_val = value - percentage;
                    String string_val = String.valueOf(final_val);
                    edit_final_value.setText(string_val);

                } else {
                    double final_val = 0.0;
                    double amount;
                    double value = Double.valueOf(p_value);
                    String Amount = s.toString();
                    if (!Amount.isEmpty() && Amount != null) {
                        try {
                            amount = Double.valueOf(Amount);
                        } catch (NumberFormatException e) {
                            amount = 0.0;
                        }
                    } else {
                        amount = Double.valueOf("0.0");
                    }
                    // Amount path subtracts directly: 200 with 15 gives 185.0, and an amount above
                    // the value gives a negative result, e.g. 200 with 250 gives -50.0.
                    final_val = value - amount;
                    String string_val = String.valueOf(final_val);
                    edit_final_value.setText(string_val);
                }
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String value = edit_final_value.getText().toString();

                // An empty result keeps the dialog open and saves nothing.
                if (!value.equals("") && !value.equals("")) {

                    ContentValues cv = new ContentValues();
                    cv.clear();
                    cv.put("temp_pro_scheme_product_value", value);

                    // Stores the discounted value for this product on oldOrderId and reloads the
                    // screen in the same mode when a row changed; the dialog closes either way.
                    long status = db.UpdateProduct("tempdatastore", cv, oldOrderId, p_id);

                    if (status >0) {
                        Intent intent = new Intent(mCtx, ProductEditActivity1.class);
                        intent.putExtra("TAG", TAG);
                        mCtx.startActivity(intent);
                    }
                    dialog.dismiss();
                }


            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
