/*
 * Shows categories as expandable groups and products as child rows with a quantity field, laid out
 * with retailerstocklistitem1, and forwards each quantity edit to the activity. _listDataHeader
 * orders the groups and _listDataChild maps each header to its products; getChildView binds a
 * ChildModel to a row by tagging the row's quantity field with it. MyTextWatcher is attached once
 * per inflated row and reads that tag. It prices the quantity against the base price, writes
 * quantity and total back to the model, and calls setValue8 on the activity given to setActivity.
 * MyMonthTextWatcher repeats the same steps, and both install a backspace listener that reports a
 * zero quantity.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;

public class RetailerBalanceStockExpandableAdapter1 extends BaseExpandableListAdapter
{
    Context context;
    /**
     * Target of every setValue8 call from the watchers; it is null until setActivity runs, so
     * setActivity must be called before the user types a quantity.
     */
    RetailerBalanceStock1 activity;
    /**
     * The last parsed quantity is held on the adapter, and both MyTextWatcher and
     * MyMonthTextWatcher write to it.
     */
    int int_quantity;
    private List<GrpModel> _listDataHeader; // header titles
    GroupViewHolder groupViewHolder;
    // child data in format of header title, child title
    private HashMap<GrpModel, List<ChildModel>> _listDataChild;
    /**
     * The single holder starts here; getChildView fills it for each inflated row and replaces it
     * with the tag of any recycled row.
     */
    ChildViewHolder childViewHolder = new ChildViewHolder();
    String neworderid, remarks;

    public RetailerBalanceStockExpandableAdapter1(Context context, List<GrpModel> listDataHeader,
                                                  HashMap<GrpModel, List<ChildModel>> listChildData, String neworderid, String remarks)
    {
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;

        this.context = context;
        this.neworderid = neworderid;
        this.remarks = remarks;
    }

    public void setActivity(RetailerBalanceStock1 activity)
    {
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon)
    {
        // Finds the group's header, then its product list in the map; every header must have an
        // entry, or the lookup returns null and the list access fails.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // The child id is its position within the group, so ids change when products move, as
        // hasStableIds returning false declares.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
    {

        final ChildModel childModel = (ChildModel) getChild(groupPosition, childPosition);

        // Inflation happens only for a new row, and only then is a MyTextWatcher attached, so a
        // recycled row never gains a second watcher.
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.retailerstocklistitem1, parent, false);

            childViewHolder.mQuantityEditText = (EditText) convertView.findViewById(R.id.retailer_pro_piece);
            childViewHolder.mProductNameTextView = (TextView) convertView.findViewById(R.id.retailer_stock_child);
            // The field is emptied before addTextChangedListener, so this setText does not reach
            // the activity.
            childViewHolder.mQuantityEditText.setText("");
            // The watcher is given the whole row so it can find the quantity field and its current
            // tag each time the text changes.
            childViewHolder.mQuantityEditText.addTextChangedListener(new MyTextWatcher(convertView));
            convertView.setTag(childViewHolder);
        } else
        {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.mProductNameTextView = (TextView) convertView.findViewById(R.id.retailer_stock_child);
        childModel.getProdMrp();
        childViewHolder.mQuantityEditText = (EditText) convertView.findViewById(R.id.retailer_pro_piece);
        // The model is tagged before setText runs below, because setText triggers the attached
        // watcher, which reads this tag to know which product changed.
        childViewHolder.mQuantityEditText.setTag(childModel);
        String prodName = childModel.getProdutName();
        childViewHolder.mProductNameTextView.setText(prodName);

        // Each setText here fires afterTextChanged, so showing a row sends its stored quantity to
        // the activity; a null or empty quantity is shown as blank and sent with a total of
        // "0.00".
        if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty())
        {
            childViewHolder.mQuantityEditText.setText(childModel.getQuantity());
        } else
        {
            childViewHolder.mQuantityEditText.setText("");
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        groupViewHolder = new GroupViewHolder();
        GrpModel headerTitle = (GrpModel) getGroup(groupPosition);

        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // Calling expandGroup while drawing keeps every group open, so its products are listed
        // without the user tapping the header; the cast needs an ExpandableListView parent.
        mExpandableListView.expandGroup(groupPosition);

        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.list_group, parent, false);

        }

        groupViewHolder.mCategoryNameTextView = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        groupViewHolder.mArrowImageView = (ImageView) convertView.findViewById(R.id.expendicon);
        groupViewHolder.mCategoryNameTextView.setText(headerTitle.getProductname());
        groupViewHolder.mCategoryNameTextView.setTypeface(null, Typeface.BOLD);

        // isExpanded selects the collapse icon for an open group and the expand icon for a closed
        // one.
        if (isExpanded)
        {
            groupViewHolder.mArrowImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.collapse));
        } else
        {
            groupViewHolder.mArrowImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    class GroupViewHolder
    {
        TextView mCategoryNameTextView;
        ImageView mArrowImageView;

    }

    class ChildViewHolder
    {
        TextView mProductNameTextView;
        TextView mBasePriceTextView;
        EditText mQuantityEditText;
        EditText mQuantityEditText2;
        /**
         * mMonthEditText sits beside the scheme quantity fields in the holder; no code here
         * assigns it.
         */
        EditText mSchemeQuantityEditText, mSchemeQuantityEditText2, mMonthEditText;
        EditText mTotalPriceEditText2;
    }

    /**
     * Runs the same pricing and reporting steps as MyTextWatcher on the retailer_pro_piece field
     * of the row it holds.
     */
    public class MyMonthTextWatcher implements TextWatcher
    {
        View view;

        public MyMonthTextWatcher(View view)
        {
            this.view = view;

        }

        public void afterTextChanged(Editable editable)
        {

            String s = editable.toString();

            // The field is fetched from the held row each time, so its tag names the product the
            // row shows now.
            childViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.retailer_pro_piece);

            final ChildModel childModel2 = (ChildModel) childViewHolder.mQuantityEditText2.getTag();
            if (s != null && !s.isEmpty())
            {
                int_quantity = Integer.valueOf(s);
            }

            // The total is base price times quantity, for example "8" and 5 give 40.0, formatted
            // as "40.00"; BigDecimal keeps the double's exact value and %.2f rounds it to two
            // places.
            Double d = Double.valueOf(childModel2.getProdBasePrice()) * int_quantity;
            String totalprice = String.format("%.2f", new BigDecimal(d));
            childModel2.setQuantity(s);
            childModel2.setProdTotalPrice(totalprice);

            String prodName = childModel2.getProdutName();
            String prodId = childModel2.getProductId();
            String quantity = childModel2.getQuantity();
            String TotalPrice = childModel2.getProdTotalPrice();
            // MRP, base price, quote id and lead id are always passed to setValue8 as empty
            // strings.
            String prodMrp = "";
            String prdBasePrice = "";
            String categoryId = childModel2.getCategoryId();
            String quoteId = "";
            String leadId = "";
            String classificationId = childModel2.getClassificationId();

            Log.e("ExpandableListAdapter4", "prodName=" + prodName);
            Log.e("ExpandableListAdapter4", "prodId=" + prodId);
            Log.e("ExpandableListAdapter4", "quantity=" + quantity);
            Log.e("ExpandableListAdapter4", "ProdMrp=" + prodMrp);
            Log.e("ExpandableListAdapter4", "ProdBasePrice=" + prdBasePrice);

            // setOnKeyListener replaces any earlier listener on the field, so after each edit the
            // backspace handler refers to the model just read.
            activity.setValue8(prodName, prodId, quantity, TotalPrice, prodMrp, prdBasePrice, categoryId,
                    quoteId, leadId, classificationId);

            // backspace on an empty field resets the product's quantity and total to zero
            childViewHolder.mQuantityEditText2.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event)
                {
                    // Reports quantity and total "0" with blank MRP, base price, quote, lead and
                    // classification ids, but only when backspace arrives with the field already
                    // empty.
                    if (keyCode == KeyEvent.KEYCODE_DEL)
                    {
                        if (childViewHolder.mQuantityEditText2.getText().length() == 0)
                        {
                            String prodName1 = childModel2.getProdutName();
                            String prodId1 = childModel2.getProductId();
                            String categoryId1 = childModel2.getCategoryId();
                            activity.setValue8(prodName1, prodId1, "0", "0", "", "", categoryId1,
                                    "", "", "");
                            Log.e("ExpandableListAdapter4", "prodName=" + prodName1);
                            Log.e("ExpandableListAdapter4", "prodId=" + prodId1);
                            Log.e("ExpandableListAdapter4", "quantity=" + "0");
                            Log.e("ExpandableListAdapter4", "TotalPrice=" + "0");
                            Log.e("ExpandableListAdapter4", "ProdMrp=" + "");
                            Log.e("ExpandableListAdapter4", "ProdBasePrice=" + "");
                        }

                    }
                    // Returning false leaves the key event to the EditText, which still performs
                    // its normal deletion.
                    return false;
                }
            });
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }
    }

    /**
     * Watcher attached to each inflated row by getChildView; the document's other watcher,
     * MyMonthTextWatcher, is not attached anywhere in it.
     */
    public class MyTextWatcher implements TextWatcher
    {
        View view;

        public MyTextWatcher(View view)
        {
            this.view = view;

        }

        /**
         * Fires for typing and for the setText calls in getChildView, so every bind and every edit
         * reaches the activity.
         */
        public void afterTextChanged(Editable editable)
        {

            String s = editable.toString();
            childViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.retailer_pro_piece);
            final ChildModel childModel2 = (ChildModel) childViewHolder.mQuantityEditText2.getTag();
            // Empty text gives quantity 0, so clearing the field reports a total of "0.00"; other
            // text must be digits only, as Integer.valueOf throws NumberFormatException otherwise.
            if (s != null && !s.isEmpty())
            {
                int_quantity = Integer.valueOf(s);
            } else
            {
                int_quantity = 0;
            }

            // With base price "2.75" and quantity 4 the product is 11.0, stored as "11.00"; the
            // decimal separator follows the default locale, and the base price must parse as a
            // double.
            Double d = Double.valueOf(childModel2.getProdBasePrice()) * int_quantity;
            String totalprice = String.format("%.2f", new BigDecimal(d));
            // The quantity is stored as the raw text, so an emptied field leaves an empty
            // quantity, which getChildView then shows as blank.
            childModel2.setQuantity(s);
            childModel2.setProdTotalPrice(totalprice);

            String prodName = childModel2.getProdutName();
            String prodId = childModel2.getProductId();
            String quantity = childModel2.getQuantity();
            String TotalPrice = childModel2.getProdTotalPrice();
            String prodMrp = "";
            String prdBasePrice = "";
            String categoryId = childModel2.getCategoryId();
            String quoteId = "";
            String leadId = "";
            String classificationId = childModel2.getClassificationId();

            Log.e("ExpandableListAdapter4", "prodName=" + prodName);
            Log.e("ExpandableListAdapter4", "prodId=" + prodId);
            Log.e("ExpandableListAdapter4", "quantity=" + quantity);
            Log.e("ExpandableListAdapter4", "ProdMrp=" + prodMrp);
            Log.e("ExpandableListAdapter4", "ProdBasePrice=" + prdBasePrice);

            // The product name, id, category and classification come from the model, and the
            // remaining arguments are fixed values set just above.
            activity.setValue8(prodName, prodId, quantity, TotalPrice, prodMrp, prdBasePrice, categoryId,
                    quoteId, leadId, classificationId);
            // backspace on an empty field resets the product's quantity and total to zero
            childViewHolder.mQuantityEditText2.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event)
                {
                    // Only a backspace on an already empty field sends the zero reset; deleting
                    // the last digit is reported earlier by afterTextChanged with quantity "" and
                    // total "0.00".
                    if (keyCode == KeyEvent.KEYCODE_DEL)
                    {
                        if (((EditText) view).getText().length() == 0)
                        {
                            String prodName1 = childModel2.getProdutName();
                            String prodId1 = childModel2.getProductId();
                            String categoryId1 = childModel2.getCategoryId();
                            activity.setValue8(prodName1, prodId1, "0", "0", "", "", categoryId1,
                                    "", "", "");
                            Log.e("ExpandableListAdapter4", "prodName=" + prodName1);
                            Log.e("ExpandableListAdapter4", "prodId=" + prodId1);
                            Log.e("ExpandableListAdapter4", "quantity=" + "0");
                            Log.e("ExpandableListAdapter4", "TotalPrice=" + "0");
                            Log.e("ExpandableListAdapter4", "ProdMrp=" + "");
                            Log.e("ExpandableListAdapter4", "ProdBasePrice=" + "");
                        }
                    }
                    // Not consuming the key lets the EditText carry out its own handling of the
                    // press.
                    return false;
                }
            });
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }
    }

    /**
     * Stores the row view it is built with, but its callbacks do nothing, so a field watched only
     * by it updates neither the model nor the activity.
     */
    public class MySchemQtytWatcher implements TextWatcher
    {

        View view;

        public MySchemQtytWatcher(View view)
        {
            this.view = view;

        }

        public void afterTextChanged(Editable editable)
        {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

    }

    }
