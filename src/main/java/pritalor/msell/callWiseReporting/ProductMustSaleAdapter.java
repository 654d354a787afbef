/*
 * Shows one row per product name, looks up that product's code, price, MRP, focus flag and
 * category by name, and greys out focus products. A blinking icon marks products that have
 * schemes, and tapping it opens a dialog listing them. Typing a quantity multiplies it by the
 * row's price and writes the result, with two decimals, into the read-only value field. One
 * ViewPlaceHolder, made in the constructor, is tagged on every inflated view and refilled on each
 * bind. Listeners therefore capture final locals, not holder or adapter fields, to stay tied to
 * their own row.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class ProductMustSaleAdapter extends BaseAdapter {
    private String categoryid;

    ArrayList<String> mProductArraylist;
    Context mCtx;
    ArrayList<String> mBuyQuantity;
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mStartDate;
    ArrayList<String> mEndDate;
    DataBaseManipulate db;
    private String categoryname;
    private String retailer_id;
    private String dealer_id;
    private String beat_id;

    ArrayList<String> mProductCodeArrayList;
    ArrayList<String> mMrpArrayLIst;
    ArrayList<String> mProductBalanceStock;
    String order_id;
    ArrayList<String> mProductPriceArrayList;
    ArrayList<String> mClassificationArrayList;
    ArrayList<String> mCategoryArrayList;
    ArrayList<String> mCategoryNameArrayList;

    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    private String[] Allproscheme;
    String values;
    String focus;

    /**
     * This single holder is shared by all rows, so its view references are only valid for the row
     * currently being bound.
     */
    ViewPlaceHolder holder;
    DecimalFormat dc = new DecimalFormat("0.00");
    /**
     * These fields are overwritten on every bind by the product lookup, so they hold the last
     * bound row's data.
     */
    private String value = "";
    private String pro_code = "";
    private String qunty = "";
    private String scheme = "";
    private String mrp = "";
    private String classificationId = "";

    /**
     * The list passed in is kept, not copied, so the activity's later additions are seen on the
     * next redraw.
     */
    ProductMustSaleAdapter(Context ctx, ArrayList<String> productArraylist) {
        this.mCtx = ctx;
        this.mProductArraylist = productArraylist;
        db = new DataBaseManipulate(ctx);
        mProductCodeArrayList = new ArrayList<>();
        mMrpArrayLIst = new ArrayList<>();
        mProductBalanceStock = new ArrayList<>();
        mClassificationArrayList = new ArrayList<>();
        mCategoryArrayList = new ArrayList<>();
        mCategoryNameArrayList = new ArrayList<>();
        mProductCodeArrayList = new ArrayList<>();
        holder = new ViewPlaceHolder();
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
        return position;
    }

    private static class ViewPlaceHolder {
        private TextView product_name;
        private TextView product_qty;
        private TextView product_price;
        private TextView mrp_value;
        private EditText prod_quantity;
        private EditText prod_value;
        private EditText prod_scheme;
        private TextView stck;
        LinearLayout mProductLinearLayout;
        private int childposition_qty;
        private int childposition_scheme;
        private int childposition_value;
        ImageView imageview;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New views get the shared holder as their tag. Recycled views give the same holder back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_expenitem, parent, false);
            holder.prod_quantity = convertView.findViewById(R.id.et_product_quantity1);
            holder.prod_value = convertView.findViewById(R.id.et_product_value1);
            convertView.setTag(holder);

        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }
        // Every view is looked up again on each bind, because the shared holder may still point at
        // another row's views.
        holder.product_name = convertView.findViewById(R.id.callwise_product_name1);
        holder.mProductLinearLayout = convertView.findViewById(R.id.main_layout_prod);
        holder.mrp_value = convertView.findViewById(R.id.callwise_product_mrp);
        holder.stck = convertView.findViewById(R.id.callwise_product_stck);
        holder.prod_quantity = convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_value = convertView.findViewById(R.id.et_product_value1);
        holder.imageview = convertView.findViewById(R.id.green_scheme_imageview);


        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);
        holder.product_name.setText(mProductArraylist.get(position));
        final String pro_name = holder.product_name.getText().toString();
        // When several rows share the name, each one overwrites the fields, so the last row's
        // code, price, MRP, focus flag and category win. The scheme icon is updated once per row.
        Cursor mCursor = db.getProductRegardingProduct(pro_name);
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                pro_code = mCursor.getString(mCursor.getColumnIndex("p_code"));
                value = mCursor.getString(mCursor.getColumnIndex("p_value"));
                mrp = mCursor.getString(mCursor.getColumnIndex("mrp"));

                focus = mCursor.getString(mCursor.getColumnIndex("focus"));
                categoryid = mCursor.getString(mCursor.getColumnIndex("categoryid"));
                categoryname = mCursor.getString(mCursor.getColumnIndex("categoryname"));
                classificationId = mCursor.getString(mCursor.getColumnIndex("classification_id"));
                Cursor schemeCursor = db.getAllSchemeType(pro_code);
                int schemeCount = schemeCursor.getCount();
                schemeCursor.close();
                if (schemeCount == 0) {
                    holder.imageview.setVisibility(View.INVISIBLE);

                }
                if (schemeCount > 0) {
                    Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.blinking_animation);
                    holder.imageview.startAnimation(anim);
                }
                holder.mrp_value.setText(mrp);
            } while (mCursor.moveToNext());
        }
        // The cursor is closed only when one was returned.
        if (mCursor != null) {
            mCursor.close();
        }

        final String rowCode = pro_code;
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product code is captured when the row is bound, so the dialog uses this
                // row's product.
                showSchemeDialog(rowCode);
            }
        });
        // A focus flag of "1" gives a grey row; any other value gives white.
        if (focus.equals("1")) {
            holder.mProductLinearLayout.setBackgroundResource(R.color.grey_spinner);
        } else {
            holder.mProductLinearLayout.setBackgroundResource(R.color.WHITE);
        }
        // The watcher from the previous bind of this view is replaced.
        TextWatcher oldWatcher = (TextWatcher) holder.prod_quantity.getTag(R.id.et_product_quantity1);
        // The watcher is kept as a keyed tag on the quantity field itself, separate from the view
        // tag that holds the shared holder, so a recycled view can find and remove it.
        if (oldWatcher != null) {
            holder.prod_quantity.removeTextChangedListener(oldWatcher);
        }
        // The price and value field are captured now, so later binds of other rows cannot change
        // which price or field this watcher uses.
        final String rowValue = value;
        final EditText rowValueField = holder.prod_value;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!editable.equals("")) {
                        String a = editable.toString();
                        // rowValue is the price of this row's product.
                        double module_theamValue = Double.parseDouble(rowValue);
                        // Text that is not a number, including an emptied field, throws and is
                        // caught below, so the value field keeps its previous text. For example,
                        // price "12.5" and quantity "3" give 37.5, shown as "37.50".
                        double etQuantity_value = Double.parseDouble(a);
                        double mul = module_theamValue * etQuantity_value;
                        values = String.valueOf(dc.format(mul));
                        rowValueField.setText(values);
                        String final_moduleValue = values;
                        // Asks the list to rebind its visible rows after each accepted edit.
                        notifyDataSetChanged(
                        );
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        holder.prod_quantity.addTextChangedListener(watcher);
        holder.prod_quantity.setTag(R.id.et_product_quantity1, watcher);
        return convertView;
    }

    /**
     * Opens a full-width, centred dialog with no title. The four scheme lists are recreated on
     * each open, so a dialog never shows another product's schemes.
     */
    private void showSchemeDialog(String productCode) {
        // custom dialog
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schemedialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();

        // The lists must be filled before the SchemeAdapter is built on them.
        prepareListData(productCode);
        ListView lv = dialog.findViewById(R.id.schemeList);
        SchemeAdapter schemeAdapter = new SchemeAdapter(mCtx, mBuyQuantity, mStartDate, mEndDate);
        lv.setAdapter(schemeAdapter);
        Button dialogButton = dialog.findViewById(R.id.scheme_cancel_btn);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Each scheme row turns into one entry per list at the same index. Buy and scheme quantities
     * are joined as "buy+scheme", so buy 10 with scheme 2 reads "10+2".
     */
    private void prepareListData(String productCode) {
        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();
        Cursor mCursor = db.getAllSchemeType(productCode);
        if (mCursor != null && mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    String buyQuantity = mCursor.getString(mCursor.getColumnIndex("buy_quantity"));
                    String schmQuantity = mCursor.getString(mCursor.getColumnIndex("schm_quantity"));
                    String startDate = mCursor.getString(mCursor.getColumnIndex("start_date"));
                    String endDate = mCursor.getString(mCursor.getColumnIndex("end_date"));
                    mBuyQuantity.add(buyQuantity + "+" + schmQuantity);
                    mStartDate.add(startDate);
                    mEndDate.add(endDate);
                } while (mCursor.moveToNext());
            }
        }
        mCursor.close();
        if (mCursor != null) {
            mCursor.close();
        }
    }

}
