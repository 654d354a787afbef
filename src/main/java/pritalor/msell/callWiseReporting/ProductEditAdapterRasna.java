/*
 * Adapter for an order-editing list: one row per product of an order, each with a dealer spinner,
 * a quantity, rate and scheme field, a discount-type spinner and a remove button. Edits in a row
 * are copied into that row's model and written to the tempdatastore table through
 * DataBaseManipulate, keyed by product id and order id. Quantity and rate edits then call
 * setTotalValue on the hosting ProductEditActivityRasna, so the context passed in must be that
 * activity. Each editable field carries its row's model as its view tag, which is how the watchers
 * and the dealer listener find what to update. Confirming a discount or removing a row starts
 * ProductEditActivityRasna again to rebuild the list.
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

public class ProductEditAdapterRasna extends BaseAdapter {
    /**
     * Row models in display order; getView, getItem and getCount all index this list by list
     * position.
     */
    ArrayList<ProductEditAdapterNewModel> mProductArraylist;
    private Context mCtx;
    private static String Tag = "";
    /**
     * Discount choices, replaced with a fresh "Select", "%", "value" list whenever a row view is
     * inflated; the discount listener reads it by the chosen index, which works because every copy
     * has the same three entries.
     */
    ArrayList<String> discountArrayList = new ArrayList<>();
    DataBaseManipulate db;
    double d_rate;
    /**
     * Order id used as the key, with the product id, for every table update in this adapter; the
     * remove button instead reads its order id from preferences.
     */
    String oldOrderId;
    /**
     * US symbols keep the decimal separator a '.', so the formatted text parses back with
     * Double.valueOf; the pattern rounds to at most two decimals and drops trailing zeros, e.g. 7
     * × 0.333 = 2.331 gives "2.33" and 20.0 gives "20".
     */
    private DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * A single holder shared by every row: getView refills it on each call and the watchers refill
     * its extra fields with their own row's views just before use, so its contents only describe
     * the row handled last.
     */
    ViewPlaceHolder holder = new ViewPlaceHolder();
    /**
     * Dealer records; the dealer listener indexes this list by the selected position of a spinner
     * filled from nameList, so both lists must line up entry for entry.
     */
    ArrayList<ProductEditDealerSpinnerModel> arrayList;
    String TAG;
    private ArrayList<String> nameList;

    /**
     * Scheme thresholds from getAllSchemeType: for every sch_buy units bought, sch_qty are free.
     * sch_buy is reset to "0" before each quantity calculation so a product with no scheme rows
     * gets no free quantity.
     */
    String sch_buy, sch_qty;
    int int_quantity;
    String str_freeqty;
    int freeqty;
    int int_rate;
    private ArrayList<String> prod_ratearray;

    /**
     * Keeps the given lists by reference; tag is expected to be "previous" or "current", which
     * decides whether the remove button shows and which stored order id it deletes from.
     */
    ProductEditAdapterRasna(Context ctx, ArrayList<ProductEditAdapterNewModel> instructorArraylist, ArrayList<String> prod_ratearray2, ArrayList<ProductEditDealerSpinnerModel> arrayList, String oldOrderId2, ArrayList<String> distributor, String tag) {

        mCtx = ctx;
        mProductArraylist = instructorArraylist;
        db = new DataBaseManipulate(ctx);
        this.arrayList = arrayList;
        this.oldOrderId = oldOrderId2;
        this.nameList = distributor;
        this.prod_ratearray = prod_ratearray2;
        TAG = tag;
    }

    @Override
    public int getCount() {
        return mProductArraylist.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mProductArraylist.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled view only comes back for the same row.
        // ListView requires every type to be below getViewTypeCount, which is the number of rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Never returns zero, since ListView needs at least one view type even when the list is
        // empty.
        return Math.max(1, getCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewPlaceHolder holder1;
        final ProductEditAdapterNewModel model = mProductArraylist.get(position);
        if (convertView == null) {
            convertView = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_itemcatrasna, parent, false);
            holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
            holder.product_rate_tv = (EditText) convertView.findViewById(R.id.product_rate_tv);
            holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
            holder.remove_btn = (ImageView) convertView.findViewById(R.id.removebtn);
            holder.discount_spin = (Spinner) convertView.findViewById(R.id.discount_spin);
            holder.schemeqty = (EditText) convertView.findViewById(R.id.productscheme_value);

            // Dealer names from nameList; the selected index is later mapped to arrayList.
            ArrayAdapter adapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, this.nameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.dealer_name.setAdapter(adapter);

            discountArrayList = new ArrayList<>();
            discountArrayList.clear();
            discountArrayList.add("Select");
            discountArrayList.add("%");
            discountArrayList.add("value");

            ArrayAdapter adapter1 = new ArrayAdapter<String>(mCtx, R.layout.deptspinnerrow1, R.id.txtDeptName, discountArrayList);
            holder.discount_spin.setAdapter(adapter1);

            // A spinner reports its initial selection, index 0, once laid out; the "Select" check
            // keeps that first call from opening the dialog.
            holder.discount_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String dis_typ_spinnertext = discountArrayList.get(position);
                    if (!dis_typ_spinnertext.equals("Select")) {
                        // The row's current line total is passed as the base amount the discount
                        // applies to.
                        showDialog(model.getProductid(), model.getProductname(), model.getProductvalue(), dis_typ_spinnertext);
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        Spinner spinner = (Spinner) parent;
                        // The model comes from the spinner's tag, set during binding below, rather
                        // than from the captured row.
                        ProductEditAdapterNewModel s = (ProductEditAdapterNewModel) spinner.getTag();
                        // ArrayAdapter uses the position as item id, so this is the selected
                        // index; it is stored on the model as text so binding can restore the
                        // selection.
                        int childPosition = (int) spinner.getSelectedItemId();
                        String dealerID = arrayList.get(childPosition).getId();
                        s.setSpinnerData("" + childPosition);

                        ContentValues cv = new ContentValues();
                        cv.clear();
                        cv.put("temp_pro_dealerid", dealerID);

                        String pro_id = model.getProductid();
                        // Saves the chosen dealer's id on this product's row of the order; any
                        // failure, such as an index past the end of arrayList, is printed and the
                        // selection stays unsaved.
                        db.UpdateOrderStatusforProduct11("tempdatastore", cv, pro_id, oldOrderId);

                        db.insertStatusOfSyncData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });


            // Each watcher gets this row's view so it can find the row's fields, and it reads the
            // model from the field's tag at the time of the edit.
            holder.product_qty.addTextChangedListener(new MyTextWatcher(convertView));
            holder.schemeqty.addTextChangedListener(new SchemeMyTextWatcher(convertView));
            holder.product_rate_tv.addTextChangedListener(new RateTextWatcher(convertView));


            convertView.setTag(holder);

        } else {
            holder1 = (ViewPlaceHolder) convertView.getTag();
            holder = holder1;
        }
        // Any other tag leaves the button's visibility as it already was.
        if (TAG.equals("previous")) {
            holder.remove_btn.setVisibility(View.INVISIBLE);
        } else if (TAG.equals("current")) {
            holder.remove_btn.setVisibility(View.VISIBLE);
        }
        // The shared holder may point at another row's views, so this row's views are looked up
        // again before binding.
        holder.dealer_name = (Spinner) convertView.findViewById(R.id.dealer_name);
        holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
        holder.product_qty = (EditText) convertView.findViewById(R.id.product_qty);
        holder.product_rate_tv = (EditText) convertView.findViewById(R.id.product_rate_tv);
        holder.product_value = (TextView) convertView.findViewById(R.id.product_value);
        holder.remove_btn = (ImageView) convertView.findViewById(R.id.removebtn);
        holder.schemeqty = (EditText) convertView.findViewById(R.id.productscheme_value);


        // Tags must be set before the setText calls below: setting text runs the row's watchers,
        // which read the model from these tags and write the recalculated values back to the
        // table.
        holder.product_qty.setTag(model);
        holder.schemeqty.setTag(model);
        holder.product_rate_tv.setTag(model);

        // Runs RateTextWatcher, which recomputes the value as rate × quantity, saves it and
        // refreshes the order total.
        holder.product_rate_tv.setText(model.getProductrate());


        if (model.getProductqty() != null && !model.getProductqty().isEmpty()) {
            holder.product_qty.setText(model.getProductqty());
        } else {
            holder.product_qty.setText("");
        }
        if (model.getProductname() != null && !model.getProductname().isEmpty()) {
            // Rows are numbered from 1, e.g. position 0 shows "1.Name".
            holder.product_name.setText((position + 1) + "." + model.getProductname());
        } else {
            holder.product_name.setText("");
        }

        if (model.getProductvalue() != null && !model.getProductvalue().isEmpty()) {
            // Rounds to at most two decimals for display, e.g. "37.500" shows "37.5"; the value
            // must be numeric text or parsing throws.
            String newvalue = new DecimalFormat("##.##").format(Double.parseDouble(model.getProductvalue()));
            holder.product_value.setText(newvalue);
        } else {
            holder.product_value.setText("");

        }
        if (model.getProductscheme() != null && !model.getProductscheme().isEmpty()) {
            holder.schemeqty.setText(model.getProductscheme());
        } else {
            holder.schemeqty.setText("");

        }
        holder.dealer_name.setTag(model);

        if (model.getSpinnerData() != null && !model.getSpinnerData().isEmpty()) {
            // Restores the dealer index saved by the dealer listener; rows with no saved index
            // keep the spinner's current selection.
            holder.dealer_name.setSelection(Integer.valueOf(model.getSpinnerData()));
        }


        // Set again on every bind, replacing the earlier listener, so a click always acts on this
        // position's current model.
        holder.remove_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("postion", "dgdasdasd");
                String orderidasperTag = "";
                try {
                    // The order id comes from a stored preference chosen by the tag; with any
                    // other tag it stays empty.
                    if (TAG.equals("previous")) {
                        orderidasperTag = Constants.getPrefrence(mCtx, "previous_orderid");
                    } else if (TAG.equals("current")) {
                        orderidasperTag = Constants.getPrefrence(mCtx, "orderid_callwise");
                    }
                    String productId = model.getProductid();
                    System.out.println("productid" + productId);

                    long dlt = db.deleteproductfrom_table("tempdatastore", orderidasperTag, productId);
                    // The activity is restarted only when a row was actually deleted, so it
                    // reloads the list without that product.
                    if (dlt > 0) {
                        Intent resIntent = new Intent(mCtx, ProductEditActivityRasna.class);
                        resIntent.putExtra("TAG", ProductEditActivityRasna.getActivity_Tag());
                        mCtx.startActivity(resIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        return convertView;
    }

    /**
     * Builds a discount dialog for one product: typing an amount shows the discounted value in a
     * read-only field, Yes stores that value as the product's scheme value and restarts
     * ProductEditActivityRasna, and No just closes it. Any discount_type other than "%" is treated
     * as a flat amount.
     */
    private void showDialog(final String productId, final String productName, final String productValue, final String discount_type) {

        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_scheme_check);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Starts from the dialog window's own attributes, then widens it to the screen width and
        // centres it.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        final TextView textDialog = dialog.findViewById(R.id.text_dialog);
        final EditText edit_final_value = dialog.findViewById(R.id.edit_final_value);
        final EditText editAmount = dialog.findViewById(R.id.edit_amount);
        edit_final_value.setEnabled(false);
        Button yesButton = dialog.findViewById(R.id.btn_yes);
        Button noButton = dialog.findViewById(R.id.btn_no);

        textDialog.setText(productName);

        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Percent discount, e.g. value 200 and amount 10 give 200 − 10 × 200 / 100 =
                // 180.0.
                if (discount_type.equals("%")) {
                    double pro_value = Double.valueOf(productValue);

                    String scemeVal = editable.toString();
                    // An empty field, or partial input such as ".", counts as zero, so the final
                    // value equals the product value.
                    if (scemeVal.isEmpty() || scemeVal == null) {
                        scemeVal = "0.0";
                    }

                    double scemeVal2;
                    try {
                        scemeVal2 = Double.valueOf(scemeVal);
                    } catch (NumberFormatException e) {
                        scemeVal2 = 0.0;
                    }

                    double total = pro_value - (scemeVal2 * pro_value / 100);
                    edit_final_value.setText(String.valueOf(total));


                } else {

                    double pro_value = Double.valueOf(productValue);

                    String scemeVal = editable.toString();
                    if (scemeVal.isEmpty() || scemeVal == null) {
                        scemeVal = "0.0";
                    }

                    double scemeVal2;
                    try {
                        scemeVal2 = Double.valueOf(scemeVal);
                    } catch (NumberFormatException e) {
                        scemeVal2 = 0.0;
                    }
                    // Flat discount, e.g. value 200 and amount 15 give 185.0.
                    double total = pro_value - scemeVal2;
                    edit_final_value.setText(String.valueOf(total));

                }
            }
        });


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String product_value = edit_final_value.getText().toString();
                // The preview field stays empty until the amount is edited, so Yes before any
                // typing neither saves nor closes the dialog.
                if (!(product_value.equals("")) && !(product_value.equals(""))) {


                    ContentValues cv = new ContentValues();
                    cv.clear();
                    cv.put("temp_pro_scheme_product_value", product_value);

                    // Keyed by oldOrderId and product id; the list is reopened only when a row
                    // changed, while the dialog closes either way.
                    long up = db.UpdateProduct("tempdatastore", cv, oldOrderId, productId);
                    if (up > 0) {
                        Intent i = new Intent(mCtx, ProductEditActivityRasna.class);
                        i.putExtra("TAG", TAG);
                        mCtx.startActivity(i);
                    }
                    dialog.dismiss();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    /**
     * Recalculates a row after its quantity changes: line total, free-quantity scheme and scheme
     * value, then saves them to the model and the table and refreshes the order total through the
     * hosting activity.
     */
    class MyTextWatcher implements TextWatcher {

        View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Quantity text must be a whole number, since Integer.valueOf and parseInt below throw on
         * anything else; empty text counts as 0.
         */
        public void afterTextChanged(Editable s) {
            String charSequenceqty = s.toString();
            // Views are looked up from this watcher's own row, not taken from what the shared
            // holder held before.
            holder.product_qty1 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_value1 = (TextView) view.findViewById(R.id.product_value);
            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);


            ProductEditAdapterNewModel q = (ProductEditAdapterNewModel) holder.product_qty1.getTag();
            sch_buy = "0";

            if (charSequenceqty.equals("")) {
                charSequenceqty = "0";
            }
            if (!charSequenceqty.isEmpty()) {
                int_quantity = Integer.valueOf(charSequenceqty);

            }
            String product_id = q.getProductid();
            String product_rate = q.getProductrate();
            // Line total is quantity × the model's rate, e.g. 3 × 12.5 = 37.5.
            double totalValue = (Double.valueOf(charSequenceqty)) * (Double.valueOf(product_rate));
            Cursor c = db.getAllSchemeType(product_id);
            if (!(c.getCount() == 0)) {
                if (c.moveToFirst()) {
                    // If several scheme rows match, the last one wins.
                    do {
                        sch_buy = c.getString(c.getColumnIndex("buy_quantity"));
                        sch_qty = c.getString(c.getColumnIndex("schm_quantity"));
                    }
                    while (c.moveToNext());
                }
            }
            c.close();
            int int_qty = Integer.parseInt(charSequenceqty);

            if (Integer.parseInt(sch_buy) != 0) {
                // Integer division counts whole buy lots only, e.g. buy 10 get 2 with quantity 25
                // gives (25 / 10) × 2 = 4.
                freeqty = (int_qty / Integer.parseInt(sch_buy)) * (Integer.parseInt(sch_qty));
            } else {
                freeqty = 0;
            }
            // The scheme text written below is the model's existing one, unchanged by this
            // calculation.
            str_freeqty = q.getProductscheme();
            String input = String.valueOf(df.format(totalValue));


            q.setProductscheme(str_freeqty);
            q.setProductqty(charSequenceqty);
            q.setProductvalue(input);

            String priceValue = holder.schemeqty1.getText().toString();
            try {
                double tprice = Double.valueOf(input);
                String schemePrice = db.getscheme(product_id);
                double totalprice = tprice;
                // A percent scheme from getscheme reduces the total, e.g. 37.5 with 10 gives
                // 33.75; without one the scheme value equals the line total.
                if (schemePrice != null && !schemePrice.isEmpty() && !schemePrice.equals("")) {
                    totalprice = Double.valueOf(input);
                    double percent = (Double.valueOf(schemePrice));
                    totalprice = totalprice - (percent * totalprice / 100);
                    ContentValues cswc = new ContentValues();
                    cswc.clear();

                }

                ContentValues cv = new ContentValues();
                cv.put("temp_pro_qty", charSequenceqty);
                cv.put("temp_pro_scheme", str_freeqty);
                cv.put("temp_pro_total_value", input);
                cv.put("temp_pro_scheme_product_value", String.valueOf(totalprice));
                // The quantity is passed with the values; only when a row is updated is its
                // delete_status then set to 0.
                long updateStatuss = db.updateTempProductIfQtyChanged(cv, product_id, oldOrderId, charSequenceqty);

                if (updateStatuss > 0) {
                    int flag = 0;
                    ContentValues cv3 = new ContentValues();
                    cv3.put("delete_status", flag);

                    db.updateTempProductAfterQtyChange(cv3, product_id, oldOrderId);
                }
                // Setting the scheme text also runs SchemeMyTextWatcher for this row, which saves
                // the scheme again.
                holder.schemeqty1.setText(q.getProductscheme());
                holder.product_value1.setText(q.getProductvalue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ProductEditActivityRasna) mCtx).setTotalValue();
        }


        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }


    /**
     * Saves an edited scheme quantity to the row's model and to the table, with empty text stored
     * as "0"; unlike the other watchers it leaves the order total alone.
     */
    class SchemeMyTextWatcher implements TextWatcher {

        View view;

        SchemeMyTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable s) {
            String charSequenceqty = s.toString();
            holder.schemeqty1 = (EditText) view.findViewById(R.id.productscheme_value);

            ProductEditAdapterNewModel q = (ProductEditAdapterNewModel) holder.schemeqty1.getTag();

            if (charSequenceqty.equals("")) {
                charSequenceqty = "0";
            }
            String product_id = q.getProductid();

            q.setProductscheme(charSequenceqty);

            String priceValue = holder.schemeqty1.getText().toString();
            try {


                ContentValues cv = new ContentValues();
                cv.put("temp_pro_scheme", charSequenceqty);
                // Keyed by product id and oldOrderId, with the new text passed alongside the
                // values.
                long updateStatuss = db.setSchemeAllfillProduct(cv, product_id, oldOrderId, charSequenceqty);

                if (updateStatuss > 0) {
                    int flag = 0;
                    ContentValues cv3 = new ContentValues();
                    cv3.put("delete_status", flag);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

    /**
     * Holds one row's views; the fields ending in 1 and 2 are filled by the watchers from their
     * own row.
     */
    public class ViewPlaceHolder {
        TextView dsName;
        TextView product_name;
        EditText product_qty, product_qty1, product_qty2;
        EditText product_rate_tv, product_rate_tv1;
        TextView product_value, product_value1, product_value2;
        Spinner discount_spin;
        int childposition_value;
        Spinner dealer_name;
        ImageView remove_btn;
        EditText schemeqty, schemeqty1;
    }

    /**
     * Recalculates a row after its rate changes: the new rate times the model's quantity becomes
     * the line total, saved to the model and the table before the order total is refreshed.
     */
    class RateTextWatcher implements TextWatcher {
        View view;

        RateTextWatcher(View view) {
            this.view = view;

        }

        public void afterTextChanged(Editable editable) {

            String s = editable.toString();

            holder.product_qty2 = (EditText) view.findViewById(R.id.product_qty);
            holder.product_rate_tv1 = (EditText) view.findViewById(R.id.product_rate_tv);
            holder.product_value2 = (TextView) view.findViewById(R.id.product_value);

            ProductEditAdapterNewModel cart_model = (ProductEditAdapterNewModel) holder.product_rate_tv1.getTag();
            sch_buy = "0";

            // Rate text must parse as a number, since Double.valueOf below runs outside the try;
            // empty text counts as 0.
            if (s.equals("")) {
                s = "0";
            }
            if (!s.isEmpty()) {
                d_rate = Double.valueOf(s);
            }

            final String product_id = cart_model.getProductid();
            String product_rate = cart_model.getProductrate();
            String product_qty = cart_model.getProductqty();
            // No quantity yet counts as 0, so the total becomes 0.0.
            if (product_qty == null || product_qty.isEmpty()) {
                product_qty = "0";
            }
            // Unlike the quantity watcher, the total is not rounded, e.g. rate 12.5 × quantity 4
            // is stored as "50.0".
            double totalValue = (Double.valueOf(s)) * (Double.valueOf(product_qty));
            cart_model.setProductrate(s);
            cart_model.setProductvalue(String.valueOf(totalValue));


            try {
                ContentValues cv = new ContentValues();
                cv.put("temp_pro_rate", s);
                cv.put("temp_pro_total_value", String.valueOf(totalValue));
                long updateStatuss = db.updateTempProductIfRateChanged(cv, product_id, oldOrderId, s);
                // delete_status is reset to 0 only when the rate update changed a row.
                if (updateStatuss > 0) {
                    int flag = 0;
                    ContentValues cv3 = new ContentValues();
                    cv3.put("delete_status", flag);
                    db.updateTempProductAfterRateChange(cv3, product_id, oldOrderId);
                }

                holder.product_value2.setText(cart_model.getProductvalue());

            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ProductEditActivityRasna) mCtx).setTotalValue();
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
