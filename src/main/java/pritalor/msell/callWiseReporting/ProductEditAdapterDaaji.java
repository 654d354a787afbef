/*
 * Shows each product line of an order being edited as a list row and writes changes back to the
 * tempdatastore table. The row has piece and case quantities, rates, a free quantity, a value, a
 * dealer spinner and a discount spinner. getView inflates one row per position, attaches text
 * watchers and spinner listeners to it, and tags the editable fields with that row's model so the
 * watchers can find it. The rate and quantity watchers recompute the row value from the model's
 * rates and quantities, update the model and the database, show the new value, and ask the hosting
 * ProductEditActivityDaaji to refresh the order total. The discount dialog and the remove button
 * change the stored row and, on success, restart that activity so the list is rebuilt.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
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

public class ProductEditAdapterDaaji extends BaseAdapter {

    /**
     * Must be a ProductEditActivityDaaji, because the watchers cast it to call setTotalValue. It
     * is also used to inflate rows, read preferences and start that activity again.
     */
    private Context mCtx;

    /**
     * One holder object is shared by every row, so its fields point at whichever row was bound or
     * edited last. Each watcher therefore looks its fields up again from its own row view before
     * reading them.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    /**
     * Discount choices for the spinner. Entry 0, "Select", is the neutral choice that opens no
     * dialog; the list is rebuilt with the same three entries on each inflation.
     */
    ArrayList<String> discountArrayList = new ArrayList<String>();
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    DataBaseManipulate db;
    /**
     * Dealer models whose positions line up with the labels in nameList, because the selected
     * spinner position is used directly as an index into this list.
     */
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    /**
     * Order key used when the dealer spinner, the discount dialog and the watchers update
     * tempdatastore rows; the remove button takes its order id from preferences instead.
     */
    String oldOrderId;
    private ArrayList<String> nameList;
    /**
     * Scratch values shared by all rows and overwritten on every watcher call, so they only hold
     * meaning during the call that set them.
     */
    int int_quantity, int_rate, freeqty;
    /**
     * sch_buy is reset to "0" before each quantity edit and replaced only when the product has
     * scheme rows, so a product without a scheme gives a buy quantity of zero.
     */
    String str_freeqty, sch_buy, sch_qty;

    private ArrayList<String> prod_ratearray, prod_caseqtyarray, prod_caseratearray;
    /**
     * Locale.US fixes the decimal point as '.', so a formatted total can be parsed back with
     * Double.valueOf. The pattern keeps at most two decimals: 262.5 stays "262.5" and 350.0
     * becomes "350".
     */
    private DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Last piece rate parsed by RateTextWatcher, kept between calls like the other scratch fields.
     */
    double d_rate;
    private static String Tag = "";
    /**
     * Screen mode, compared with "previous" and "current". It decides whether rows can be removed,
     * which preference holds the order id, and which tag the dialog passes on restart; it must not
     * be null, since getView calls equals on it.
     */
    String TAG;


    /**
     * Keeps the given lists by reference and opens a DataBaseManipulate on the context for all
     * later reads and writes.
     */
    ProductEditAdapterDaaji(Context context, ArrayList<ProductEditAdapterNewModel> productArraylist, ArrayList<String> prod_ratearray,
                            ArrayList<ProductEditDealerSpinnerModel> dealerArraylist, String oldOrderId, ArrayList<String> namearray, String valueToPass, ArrayList<String> prod_caseratearray, ArrayList<String> prod_caseqtyarray) {
        mCtx = context;
        mProductArraylist = productArraylist;
        db = new DataBaseManipulate(mCtx);
        arrayList = dealerArraylist;
        this.oldOrderId = oldOrderId;
        this.nameList = namearray;
        this.prod_ratearray = prod_ratearray;
        this.prod_caseqtyarray = prod_caseqtyarray;
        this.prod_caseratearray = prod_caseratearray;
        TAG = valueToPass;

    }

    @Override
    public int getCount() {
        return mProductArraylist.size();
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public Object getItem(int pos) {
        return mProductArraylist.get(pos);
    }

    /**
     * Together with getItemViewType, gives every position its own view type. ListView then only
     * hands back a view that was built for that same position, so the row model captured by its
     * listeners stays the right one.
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
    public View getView(final int position, View view, ViewGroup arg2) {
        // The anonymous listeners created below capture this model, so they act on the product of
        // the position that first inflated the view.
        final ProductEditAdapterNewModel productArrayListChild = mProductArraylist.get(position);
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) mCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_itemcatdaaji, arg2, false);

            holder.dealer_name = (Spinner) view.findViewById(R.id.dealer_name);
            holder.product_name = (TextView) view.findViewById(R.id.product_name);
            holder.product_qty = (EditText) view.findViewById(R.id.product_qty);
            holder.product_rate_tv = (EditText) view.findViewById(R.id.product_rate_tv);
            holder.case_rate_tv = (EditText) view.findViewById(R.id.case_rate_tv);
            holder.case_qty = (EditText) view.findViewById(R.id.case_qty_et);
            holder.product_value = (TextView) view.findViewById(R.id.product_value);
            holder.remove_btn = (ImageView) view.findViewById(R.id.removebtn);
            holder.discount_spin = (Spinner) view.findViewById(R.id.discount_spin);
            holder.schemeqty = (EditText) view.findViewById(R.id.productscheme_value);

            // The dealer spinner shows the nameList labels; a selection is mapped to arrayList by
            // the same index.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, nameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(adapter);

            discountArrayList = new ArrayList<String>();
            discountArrayList.add("Select");
            discountArrayList.add("%");
            discountArrayList.add("value");

            ArrayAdapter<String> deptArray = new ArrayAdapter<String>(mCtx, R.layout.deptspinnerrow1, R.id.txtDeptName, discountArrayList);
            holder.discount_spin.setAdapter(deptArray);
            // The spinner starts on "Select", so its first selection callback opens no dialog.
            // Choosing "%" or "value" opens the discount dialog with this row's product id, name
            // and current value.
            holder.discount_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String discountType = discountArrayList.get(position);
                    String pro_id = productArrayListChild.getProductid();
                    String pro_name = productArrayListChild.getProductname();
                    String pro_value = productArrayListChild.getProductvalue();
                    if (!discountType.equals("Select")) {
                        showDialog(pro_id, pro_name, pro_value, discountType);
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    try {
                        // The spinner's tag is the row model set during binding. The selected item
                        // id from an ArrayAdapter equals its position, which is used both as the
                        // arrayList index and as the saved selection.
                        Spinner mySpinner = (Spinner) parent;
                        ProductEditAdapterNewModel mParentModel = (ProductEditAdapterNewModel) mySpinner.getTag();
                        int spinner_position = (int) mySpinner.getSelectedItemId();
                        String dealerid = arrayList.get(spinner_position).getId();


                        // The position is stored as text so that a later bind can restore the same
                        // dealer with setSelection.
                        mParentModel.setSpinnerData(spinner_position + "");

                        ContentValues values = new ContentValues();
                        values.clear();
                        values.put("temp_pro_dealerid", dealerid);
                        String pro_id = productArrayListChild.getProductid();

                        // Writes the chosen dealer id onto this product's row of oldOrderId and
                        // then records a sync status. Any exception is printed and the selection
                        // stays as shown.
                        db.UpdateOrderStatusforProduct11("tempdatastore", values, pro_id, oldOrderId);
                        db.insertStatusOfSyncData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            // Watchers are attached only once per inflated view; each one finds the current model
            // through the tag of its own field rather than through captured state.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(view));
            holder.schemeqty.addTextChangedListener(new SchemeMyTextWatcher(view));
            holder.case_qty.addTextChangedListener(new CaseQtyTextWatcher(view));
            holder.product_rate_tv.addTextChangedListener(new RateTextWatcher(view));
            view.setTag(holder);

        } else {
            // Reuses the holder stored on the view. That is the shared holder object, so the
            // lookups below point it back at this row's views.
            holder = (ViewPlaceHolder) view.getTag();
        }
        // "previous" hides the remove button but keeps its space (INVISIBLE), and "current" shows
        // it; any other mode leaves the button as inflated.
        if (TAG.equals("previous")) {

            holder.remove_btn.setVisibility(View.INVISIBLE);
        } else if (TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }
        // These lookups re-point the shared holder at this row's views, since its fields may still
        // refer to another row bound earlier.
        holder.dealer_name = (Spinner) view.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) view.findViewById(R.id.product_name);
        holder.product_qty = (EditText) view.findViewById(R.id.product_qty);
        holder.product_rate_tv = (EditText) view.findViewById(R.id.product_rate_tv);
        holder.case_rate_tv = (EditText) view.findViewById(R.id.case_rate_tv);
        holder.case_qty = (EditText) view.findViewById(R.id.case_qty_et);
        holder.product_value = (TextView) view.findViewById(R.id.product_value);
        holder.remove_btn = (ImageView) view.findViewById(R.id.removebtn);
        holder.schemeqty = (EditText) view.findViewById(R.id.productscheme_value);
        // Tags must be set before the setText calls below. Setting text runs the attached
        // watchers, and they read the row model from these tags.
        holder.product_qty.setTag(productArrayListChild);
        holder.schemeqty.setTag(productArrayListChild);
        holder.product_rate_tv.setTag(productArrayListChild);
        holder.case_qty.setTag(productArrayListChild);


        //For showing product Details
        //for showing product rate
        holder.product_rate_tv.setText(productArrayListChild.getProductrate());
        //for showing product Qty
        if (productArrayListChild.getProductPieceQty() != null && !productArrayListChild.getProductPieceQty().isEmpty()) {
            // This setText runs MyTextWatcher, so binding a row also recomputes its value and
            // writes it to the database. An empty quantity is treated as "0" there.
            holder.product_qty.setText(productArrayListChild.getProductPieceQty());
        } else {
            holder.product_qty.setText("");
        }

        if (productArrayListChild.getProdCaseQty() != null && !productArrayListChild.getProdCaseQty().isEmpty()) {
            holder.case_qty.setText(productArrayListChild.getProdCaseQty());
        } else {
            holder.case_qty.setText("");
        }
        //for showing case Rate
        holder.case_rate_tv.setText(productArrayListChild.getProdCaseRate());

        // An empty or null case rate shows as a blank field instead of the text "null".
        if (productArrayListChild.getProdCaseRate() != null && !productArrayListChild.getProdCaseRate().isEmpty()) {
            holder.case_rate_tv.setText(productArrayListChild.getProdCaseRate());
        } else {
            holder.case_rate_tv.setText("");
        }


        // For showing product name
        if (productArrayListChild.getProductname() != null && !productArrayListChild.getProductname().isEmpty()) {
            String name = productArrayListChild.getProductname();
            // Numbering is one-based, so position 0 with name Soap shows as "1.Soap".
            holder.product_name.setText(""+(position+1) +"."+name);
        } else {
            holder.product_name.setText("");
        }

        // for showing value

        if (productArrayListChild.getProductvalue() != null && !productArrayListChild.getProductvalue().isEmpty()) {

            // Uses the default locale with at most two decimals for display only; a stored value
            // "50.0" shows as "50".
            DecimalFormat dfs = new DecimalFormat("##.##");
            String product_value = productArrayListChild.getProductvalue();
            String productValues = String.valueOf(dfs.format(Double.parseDouble(product_value)));
            holder.product_value.setText(productValues);
        } else {
            holder.product_value.setText("");
        }


        //for showing free Qty
        if (productArrayListChild.getProductscheme() != null && !productArrayListChild.getProductscheme().isEmpty()) {
            holder.schemeqty.setText(productArrayListChild.getProductscheme());
        } else {
            holder.schemeqty.setText("");
        }
        //for dealerselection

        holder.dealer_name.setTag(productArrayListChild);
        // Restores the dealer chosen earlier, which the dealer listener stored as a position
        // string in the model.
        if ((productArrayListChild.getSpinnerData() != null) && !productArrayListChild.getSpinnerData().isEmpty()) {
            int spinner_po = Integer.valueOf(productArrayListChild.getSpinnerData());
            holder.dealer_name.setSelection(spinner_po);

        }


        holder.remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("postion", "dgdasdasd");
                try {

                    String oderidCallwise = "";
                    // The order id comes from the preference for the current mode; with any other
                    // mode it stays empty.
                    if (TAG.equals("previous")) {
                        oderidCallwise = Constants.getPrefrence(mCtx, "previous_orderid");

                    } else if (TAG.equals("current")) {
                        oderidCallwise = Constants.getPrefrence(mCtx, "orderid_callwise");

                    }


                    String productid = productArrayListChild.getProductid();

                    System.out.println("productid" + productid);

                    // A positive count means a row was deleted. The activity is then restarted
                    // with its own current tag, so the list is rebuilt without that product;
                    // otherwise nothing changes.
                    long deleteData = db.deleteproductfrom_table("tempdatastore", oderidCallwise, productid);
                    if (deleteData > 0) {
                        Intent intent = new Intent(mCtx, ProductEditActivityDaaji.class);
                        intent.putExtra("TAG", ProductEditActivityDaaji.getActivity_Tag());
                        mCtx.startActivity(intent);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Opens a dialog to apply a "%" or "value" discount to one product's value. A confirmed
     * discounted price is saved to the product's row and the activity is restarted.
     */
    private void showDialog(final String p_id, String pro_name, final String p_value, final String dis_type) {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_scheme_check);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes before widening them, so the other attributes
        // stay as they were and only the size and gravity change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);

        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        final EditText edit_amount = (EditText) dialog.findViewById(R.id.edit_amount);
        final EditText edit_final_value = (EditText) dialog.findViewById(R.id.edit_final_value);
        // Disabled so the discounted price can only come from the amount typed above.
        edit_final_value.setEnabled(false);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        text_dialog.setText(pro_name);

        edit_amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // For "%", the final value is value minus amount percent of it: a value of 200
                // with 10 gives 200 - 20 = 180.0.
                if (dis_type.equals("%")) {
                    double p_r = Double.valueOf(p_value);
                    String editAmount = s.toString();
                    if (!editAmount.isEmpty() && (editAmount != null)) {

                    } else {
                        // An empty amount counts as 0, so the final value equals the original
                        // value.
                        editAmount = "0.0";

                    }
                    double d_amount = parseAmount(editAmount);
                    double final_value = (p_r - ((d_amount * p_r) / 100));
                    edit_final_value.setText(String.valueOf(final_value));
                } else {

                    double p_r = Double.valueOf(p_value);
                    String editAmount = s.toString();
                    if (!editAmount.isEmpty() && (editAmount != null)) {

                    } else {
                        editAmount = "0.0";

                    }
                    double d_amount = parseAmount(editAmount);
                    // For "value", the amount is subtracted directly: 200 with 15 gives 185.0.
                    double final_value = (p_r - d_amount);
                    edit_final_value.setText(String.valueOf(final_value));

                }


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
        });


        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String discountedPrice = edit_final_value.getText().toString();

                // Only a non-empty final value is saved. Before an amount is typed the field is
                // empty, so Yes does nothing and the dialog stays open.
                if (!discountedPrice.equals("") && !discountedPrice.equals("")) {

                    ContentValues values = new ContentValues();
                    values.clear();
                    values.put("temp_pro_scheme_product_value", discountedPrice);

                    // Stores the discounted price in temp_pro_scheme_product_value for this order
                    // and product; only when a row was updated is the activity restarted to show
                    // it.
                    if (db.UpdateProduct("tempdatastore", values, oldOrderId, p_id) > 0) {
                        Intent intent = new Intent(mCtx, ProductEditActivityDaaji.class);
                        intent.putExtra("TAG", TAG);
                        mCtx.startActivity(intent);
                    }


                    dialog.dismiss();
                }

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The number that s holds, or 0 where it is empty or no number, such as a lone "." or "-". */
    private static double parseAmount(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Recomputes and saves a row's value when its piece rate is edited.
     */
    class RateTextWatcher implements TextWatcher {
        View view;

        RateTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {


            String editstr = editable.toString();
            // Looks the fields up from this watcher's own row, because the shared holder may point
            // at another row.
            holder.product_qty2 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_rate_tv1 = (EditText) view.findViewById(R.id.product_rate_tv);
            holder.product_value2 = (TextView) view.findViewById(R.id.product_value);
            ProductEditAdapterNewModel editModel = (ProductEditAdapterNewModel) holder.product_rate_tv1.getTag();
            sch_buy = "0";
            // An empty rate becomes "0", so the isEmpty check below always passes, and an empty
            // field is both parsed and stored as 0.
            if(editstr.equals("")){
                editstr = "0";
            }
            if (!editstr.isEmpty()) {
                d_rate = Double.valueOf(editstr);
            }
            String productid = editModel.getProductid();
            String productrate = editModel.getProductrate();
            String productqty = editModel.getProductPieceQty();
            // As in the quantity watchers, the row value is the case amount plus rate × piece
            // quantity; a rate of "12.5" and 4 pieces with no cases give 50.0. An empty rate field
            // is stored as "0".
            double totalValue = parseAmount(editModel.getProdCaseQty()) * parseAmount(editModel.getProdCaseRate())
                    + d_rate * parseAmount(productqty);
            editModel.setProductrate(editstr);
            editModel.setProductvalue(String.valueOf(totalValue));
            try {
                ContentValues values;

                values = new ContentValues();
                values.put("temp_pro_rate", editstr);
                values.put("temp_pro_total_value", String.valueOf(totalValue));
                // The rate and total are written through the rate-changed update with the new
                // rate; when it reports updated rows, delete_status is then set to 0 for the same
                // product and order.
                long updateorderstatus = db.updateTempProductIfRateChanged(values, productid, oldOrderId, editstr);
                if (updateorderstatus > 0) {
                    ContentValues valuesDeleted = new ContentValues();
                    valuesDeleted.put("delete_status", 0);
                    db.updateTempProductAfterRateChange(valuesDeleted, productid, oldOrderId);
                }
                // Shows the unformatted total, such as "50.0", unlike the quantity watchers, which
                // format with df.
                holder.product_value2.setText(editModel.getProductvalue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ProductEditActivityDaaji) mCtx).setTotalValue();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }

    /**
     * Recomputes value, scheme price and stored quantity when a row's piece quantity is edited.
     */
    class MyTextWatcher implements TextWatcher {
        View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {


            String editstr = editable.toString();
            holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);
            // The model comes from the quantity field's tag, which getView sets before any text is
            // placed in the field.
            ProductEditAdapterNewModel editModel = (ProductEditAdapterNewModel) holder.product_qty1.getTag();
            String casqtystr = editModel.getProdCaseQty();
            sch_buy = "0";
            if(editstr.equals("")){
               editstr = "0";
            }
            // An empty case quantity becomes "0" so the product below parses; the piece quantity
            // was defaulted the same way above.
            if(casqtystr.equalsIgnoreCase("")){
                casqtystr = "0";
            }

            if (!editstr.isEmpty()) {
                int_quantity = Integer.valueOf(editstr);
            }
            String productid = editModel.getProductid();
            String productrate = editModel.getProductrate();
            String casrate = editModel.getProdCaseRate();
                // A missing or empty case rate counts as 0, so rows without case pricing still get
                // a piece-only total.
                if(casrate!=null && !casrate.equalsIgnoreCase("") && !casrate.isEmpty() ) {

                }else{
                    casrate = "0";
                }
            double casetotalAmt = Double.parseDouble(casqtystr) * Double.parseDouble(casrate);
            String str_casetotalAmt = String.valueOf(casetotalAmt);

            try {
                if(str_casetotalAmt.equalsIgnoreCase("null")){

                }else if(!str_casetotalAmt.isEmpty()){

                }else if(str_casetotalAmt.equals("")){

                }
            }catch (Exception e){
                e.printStackTrace();
            }





            // Row value is the case amount plus piece rate times piece quantity: 2 cases at 100
            // and 5 pieces at 12.5 give 200 + 62.5 = 262.5.
            double totalValue = casetotalAmt + (Double.valueOf(productrate) * Double.valueOf(editstr));
            // When the product has several scheme rows, the loop keeps the buy and scheme
            // quantities of the last one.
            Cursor cursor = db.getAllSchemeType(productid);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        sch_buy = cursor.getString(cursor.getColumnIndex("buy_quantity"));


                        sch_qty = cursor.getString(cursor.getColumnIndex("schm_quantity"));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            // free quantity granted per full "buy" block of the scheme
            int current_qty = Integer.parseInt(editstr);
            // Integer division counts whole blocks: buy 10 and scheme quantity 2 with 25 pieces
            // gives 2 blocks, so freeqty is 4. A buy of 0 gives 0 and avoids dividing by zero.
            if (Integer.parseInt(sch_buy) != 0) {
                freeqty = (current_qty / Integer.parseInt(sch_buy)) * Integer.parseInt(sch_qty);
            } else {
                freeqty = 0;
            }
            // The free quantity saved below is the one the model already holds, as last set
            // through the free quantity field.
            str_freeqty = editModel.getProductscheme();
            // Formatted with df so the stored total uses '.' and at most two decimals, for example
            // "262.5".
            String dec_totalValue = String.valueOf((df.format(totalValue)));
            editModel.setProductscheme(str_freeqty);
            editModel.setProductPieceQty(editstr);
            editModel.setProductvalue(dec_totalValue);

            String s = holder.schemeqty1.getText().toString();

            try {
                double fill_price = Double.valueOf(dec_totalValue);
                String scheme_price = db.getscheme(productid);


                if (scheme_price != null && !scheme_price.isEmpty() && !scheme_price.equals("")) {
                    double scheme_total_price = Double.valueOf(dec_totalValue);
                    // getscheme gives a percentage taken off the total: 10 on 262.5 gives 262.5 -
                    // 26.25 = 236.25. Without a scheme, the price equals the total.
                    double final_sc_price = scheme_total_price - ((Double.valueOf(scheme_price) * scheme_total_price) / 100);
                    fill_price = final_sc_price;
                    ContentValues valuess;
                    valuess = new ContentValues();
                    valuess.clear();
                }
                ContentValues values;

                values = new ContentValues();


                values.put("temp_pro_qty", editstr);
                values.put("temp_pro_scheme", str_freeqty);
                values.put("temp_pro_total_value", dec_totalValue);
                values.put("temp_pro_scheme_product_value", String.valueOf(fill_price));
                // Saves quantity, free quantity, total and scheme price through the
                // quantity-changed update with the new quantity; if rows were updated,
                // delete_status is then set to 0.
                long updateorderstatus = db.updateTempProductIfQtyChanged(values, productid, oldOrderId, editstr);
                if (updateorderstatus > 0) {
                    ContentValues valuesDeleted = new ContentValues();
                    valuesDeleted.put("delete_status", 0);
                    db.updateTempProductAfterQtyChange(valuesDeleted, productid, oldOrderId);
                }
                // Setting this text also runs SchemeMyTextWatcher for the row, which saves the
                // same free quantity again.
                holder.schemeqty1.setText(editModel.getProductscheme());

                holder.product_value1.setText(editModel.getProductvalue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ProductEditActivityDaaji) mCtx).setTotalValue();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }

    /**
     * Saves an edited free quantity to the model and the database, and refreshes the order total
     * only under the case-piece setting.
     */
    class SchemeMyTextWatcher implements TextWatcher {
        View view;

        SchemeMyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {


            String editstr = editable.toString();
            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);

            ProductEditAdapterNewModel editModel = (ProductEditAdapterNewModel) holder.schemeqty1.getTag();
            // An empty field is stored as "0".
            if(editstr.equals("")){
                editstr = "0";
            }


            String productid = editModel.getProductid();
            editModel.setProductscheme(editstr);


            String s = holder.schemeqty1.getText().toString();

            try {
                ContentValues values;
                values = new ContentValues();

                values.put("temp_pro_scheme", editstr);
                // Writes temp_pro_scheme for this product and order through
                // setSchemeAllfillProduct, passing the new value as well.
                long updateorderstatus = db.setSchemeAllfillProduct(values, productid, oldOrderId, editstr);
                if (updateorderstatus > 0) {
                    ContentValues valuesDeleted = new ContentValues();
                    valuesDeleted.put("delete_status", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // The order total is refreshed only when the "CASE PIECE VIEW" setting equals
            // "case_piece_view", ignoring case; an empty setting leaves it unchanged.
            String url=db.getUrlList("CASE PIECE VIEW");
            if(TextUtils.isEmpty(url)){

            }else if(url.equalsIgnoreCase("case_piece_view")){
                ((ProductEditActivityDaaji) mCtx).setTotalValue();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }


    /**
     * Recomputes value, scheme price and stored case quantity when a row's case quantity is
     * edited, mirroring MyTextWatcher with cases and pieces swapped.
     */
    class CaseQtyTextWatcher implements TextWatcher {

        View view;

        CaseQtyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {


            String editstr = editable.toString();

            holder.case_qty1 = (EditText) view.findViewById(R.id.case_qty_et);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);
            ProductEditAdapterNewModel editModel = (ProductEditAdapterNewModel) holder.case_qty1.getTag();
            // The piece quantity comes from the model; an empty one becomes "0" below.
            String piecestr = editModel.getProductPieceQty();
            sch_buy = "0";
            if(editstr.equals("")){
                editstr = "0";
            }
            if(piecestr.equalsIgnoreCase("")){
                piecestr = "0";
            }

            if (!editstr.isEmpty()) {
                int_quantity = Integer.valueOf(editstr);
            }
            String productid = editModel.getProductid();
            String casrate = editModel.getProdCaseRate();
            // A missing or empty case rate counts as 0, so the case part of the total is 0.
            if (casrate==null || casrate.isEmpty()) {
                casrate = "0.0";
            }
            String piecerate = editModel.getProductrate();
            if(piecerate!=null && !piecerate.equalsIgnoreCase("") && !piecerate.isEmpty() ) {

            }else{
                piecerate = "0";
            }
            // Piece amount: 4 pieces at 12.5 gives 50.0, and a missing piece rate gives 0.
            double piecetotalAmt = Double.parseDouble(piecestr) * Double.parseDouble(piecerate);
            String str_piecetotalAmt = String.valueOf(piecetotalAmt);

            try {
                if(str_piecetotalAmt.equalsIgnoreCase("null")){

                }else if(!str_piecetotalAmt.isEmpty()){

                }else if(str_piecetotalAmt.equals("")){

                }
            }catch (Exception e){
                e.printStackTrace();
            }





            // Adds the case amount: with 3 cases at 100 and the 50.0 above, the total is 350.0,
            // formatted as "350".
            double totalValue = piecetotalAmt + (Double.valueOf(casrate) * Double.valueOf(editstr));
            Cursor cursor = db.getAllSchemeType(productid);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        sch_buy = cursor.getString(cursor.getColumnIndex("buy_quantity"));


                        sch_qty = cursor.getString(cursor.getColumnIndex("schm_quantity"));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            // free quantity granted per full "buy" block of the scheme
            int current_qty = Integer.parseInt(editstr);
            // Here the free quantity is counted from the number of cases: buy 2 and scheme
            // quantity 1 with 5 cases gives 2.
            if (Integer.parseInt(sch_buy) != 0) {
                freeqty = (current_qty / Integer.parseInt(sch_buy)) * Integer.parseInt(sch_qty);
            } else {
                freeqty = 0;
            }
            str_freeqty = editModel.getProductscheme();
            String dec_totalValue = String.valueOf((df.format(totalValue)));
            editModel.setProductscheme(str_freeqty);
            editModel.setProdCaseQty(editstr);
            editModel.setProductvalue(dec_totalValue);

            String s = holder.schemeqty1.getText().toString();

            try {
                double fill_price = Double.valueOf(dec_totalValue);
                String scheme_price = db.getscheme(productid);


                if (scheme_price != null && !scheme_price.isEmpty() && !scheme_price.equals("")) {
                    double scheme_total_price = Double.valueOf(dec_totalValue);
                    double final_sc_price = scheme_total_price - ((Double.valueOf(scheme_price) * scheme_total_price) / 100);
                    fill_price = final_sc_price;
                    ContentValues valuess;
                    valuess = new ContentValues();
                    valuess.clear();
                }
                ContentValues values;

                values = new ContentValues();


                values.put("temp_pro_case_qty", editstr);
                values.put("temp_pro_scheme", str_freeqty);
                values.put("temp_pro_total_value", dec_totalValue);
                values.put("temp_pro_scheme_product_value", String.valueOf(fill_price));
                // Unlike the piece watcher, this writes through the plain quantity update every
                // time, then repeats the same update with delete_status 0 when rows were updated.
                long updateorderstatus = db.updateTempProductAfterQtyChange(values, productid, oldOrderId);
                if (updateorderstatus > 0) {
                    ContentValues valuesDeleted = new ContentValues();
                    valuesDeleted.put("delete_status", 0);
                    db.updateTempProductAfterQtyChange(valuesDeleted, productid, oldOrderId);
                }
                // As in MyTextWatcher, this setText runs the row's SchemeMyTextWatcher and saves
                // the free quantity again.
                holder.schemeqty1.setText(editModel.getProductscheme());

                holder.product_value1.setText(editModel.getProductvalue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ProductEditActivityDaaji) mCtx).setTotalValue();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }


    /**
     * Row view references. The plain fields are filled in getView; the numbered copies are set by
     * the watchers from their own row view before use.
     */
    public class ViewPlaceHolder {
        TextView dsName,product_value1;
        EditText case_qty,case_qty1;
        EditText product_qty,product_qty1,product_qty2, schemeqty1,schemeqty;
        int childposition_value;
        EditText product_rate_tv,product_rate_tv1, case_rate_tv;
        TextView product_name, product_value2,product_value;
        ImageView remove_btn;
        Spinner discount_spin;
        Spinner dealer_name;

    }


}
