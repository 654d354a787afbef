/*
 * Adapter that feeds an ExpandableListView with damage groups as headers and, under each, product
 * rows showing a name and three editable quantity fields (case, secondary and piece). Headers come
 * from a list of group models, and each header's rows come from a map keyed by that same group
 * object. When a row is bound, its three EditTexts are tagged with the row's DamageChildModel.
 * Text watchers attached once at inflation read that tag on every edit, write the new text into
 * the model and, for non-empty text, pass all of the model's quantities to the activity through
 * setValue8. setActivity must therefore be called before the user types anything.
 */
package pritalor.msell.damage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;

public class JanakDamage_Expandable_Adapter2 extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Receives every non-empty quantity edit through setValue8. It stays null until setActivity is
     * called, and the watchers call it without checking.
     */
    private JanakDamage_Product_Activity2 activity;

    private List<DamageGrpModel> _listDataHeader;
    /**
     * getChildrenCount and getChild look rows up by the header object itself. Every entry of
     * _listDataHeader therefore needs a key here; otherwise get returns null and the size or get
     * call throws NullPointerException.
     */
    private HashMap<DamageGrpModel, List<DamageChildModel>> _listDataChild;
    private DamageChildModel damageChildModel5;
    private GroupClassViewHolder groupClassViewHolder;
    /**
     * A single holder shared by the adapter. getChildView fills it for a new row or replaces it
     * with a recycled row's tag, and the watchers store their lookups in whichever holder is
     * current.
     */
    ChildClassViewHolder childClassViewHolder = new ChildClassViewHolder();

    public JanakDamage_Expandable_Adapter2(Context context, List<DamageGrpModel> listDataHeader,
                                           HashMap<DamageGrpModel, List<DamageChildModel>> listChildData) {
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.context = context;
    }

    public void setActivity(JanakDamage_Product_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so the list cannot track rows
        // across data changes by id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call and never stored as a tag, so the header views are
        // looked up again each time.
        groupClassViewHolder = new GroupClassViewHolder();
        DamageGrpModel damageGrpModel1 = (DamageGrpModel) getGroup(groupPosition);
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // Expands this group every time its header is bound, so rows appear without the user
        // tapping the header.
        mExpandableListView.expandGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.damage_expandable_header, null);
        }
        groupClassViewHolder.mGroupNameTextView = (TextView) convertView.findViewById(R.id.damage_product_header_text);
        groupClassViewHolder.mArrowImageView = (ImageView) convertView.findViewById(R.id.damage_product_header_image);
        groupClassViewHolder.mGroupNameTextView.setText(damageGrpModel1.getDamageGrpName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final DamageChildModel damageChildModel2 = (DamageChildModel) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Runs only for a newly inflated row. Watchers are attached here and nowhere else, so
            // a recycled view keeps its original three watchers instead of gaining more on each
            // bind.
            convertView = layoutInflater.inflate(R.layout.damage_product_child1, null);
            childClassViewHolder.mCaseQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_case_qty_child);
            childClassViewHolder.mSecondaryQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_secondary_qty_child);
            childClassViewHolder.mPieceQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_piece_child);
            childClassViewHolder.mChildNameTextView = (TextView) convertView.findViewById(R.id.damage_proname_child);
            childClassViewHolder.mCaseQuantityEditText.setText("");
            childClassViewHolder.mSecondaryQuantityEditText.setText("");
            childClassViewHolder.mPieceQuantityEditText.setText("");
            // Each watcher keeps the row view, not a model, and finds the current model through
            // the EditText's tag at edit time.
            childClassViewHolder.mCaseQuantityEditText.addTextChangedListener(new MyCaseQtyTextWatcher(convertView));
            childClassViewHolder.mSecondaryQuantityEditText.addTextChangedListener(new MySecondaryQtyTextWatcher(convertView));
            childClassViewHolder.mPieceQuantityEditText.addTextChangedListener(new MyPieceQtyTextWatcher(convertView));
            convertView.setTag(childClassViewHolder);
        } else {
            childClassViewHolder = (ChildClassViewHolder) convertView.getTag();
        }
        childClassViewHolder.mChildNameTextView = (TextView) convertView.findViewById(R.id.damage_proname_child);
        childClassViewHolder.mCaseQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_case_qty_child);
        // Tagging must come before the setText calls below, because setText fires
        // afterTextChanged, which reads this tag. For example, if the model's piece quantity is
        // "5", setText("5") makes the watcher store "5" again and call setValue8 for this row.
        childClassViewHolder.mCaseQuantityEditText.setTag(damageChildModel2);
        childClassViewHolder.mSecondaryQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_secondary_qty_child);
        childClassViewHolder.mSecondaryQuantityEditText.setTag(damageChildModel2);
        childClassViewHolder.mPieceQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_piece_child);
        childClassViewHolder.mPieceQuantityEditText.setTag(damageChildModel2);
        // A null or empty name shows a blank label rather than the text left over from a recycled
        // row.
        if (damageChildModel2.getChildName() == null || damageChildModel2.getChildName().isEmpty()) {
            childClassViewHolder.mChildNameTextView.setText("");
        } else {
            childClassViewHolder.mChildNameTextView.setText(damageChildModel2.getChildName());
        }
        // Quantity text is written from the model. A null or empty quantity clears the field.
        if (damageChildModel2.getChildQty() != null && !damageChildModel2.getChildQty().isEmpty()) {
            childClassViewHolder.mPieceQuantityEditText.setText(damageChildModel2.getChildQty());
        } else {
            childClassViewHolder.mPieceQuantityEditText.setText("");
        }
        if (damageChildModel2.getChildCaseQty() != null && !damageChildModel2.getChildCaseQty().isEmpty()) {
            childClassViewHolder.mCaseQuantityEditText.setText(damageChildModel2.getChildCaseQty());
        } else {
            childClassViewHolder.mCaseQuantityEditText.setText("");
        }
        if (damageChildModel2.getChildSecondaryQty() != null && !damageChildModel2.getChildSecondaryQty().isEmpty()) {
            childClassViewHolder.mSecondaryQuantityEditText.setText(damageChildModel2.getChildSecondaryQty());
        } else {
            childClassViewHolder.mSecondaryQuantityEditText.setText("");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows cannot be selected as list items; input happens only inside the EditTexts.
        return false;
    }

    private class MyPieceQtyTextWatcher implements TextWatcher {

        View view;

        MyPieceQtyTextWatcher(View view) {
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

            String caseValueStr=s.toString();
            // Reads the tag from the piece field of the row this watcher was created for, which is
            // the model bound to that row most recently.
            childClassViewHolder.mPieceQuantityEditText2 = (EditText)view.findViewById(R.id.damage_pro_piece_child);
            DamageChildModel changedModel= (DamageChildModel) childClassViewHolder.mPieceQuantityEditText2.getTag();
            if (!caseValueStr.isEmpty()) {
                // The model is updated first, and then all fields are read back, so the activity
                // gets the full set of quantities, not only the field that changed. For example,
                // with case "2", secondary null and piece typed as "3", the call is setValue8("2",
                // null, "3", "0.0", name, rate, id, category name, category id).
                changedModel.setChildQty(caseValueStr);
                String productName=changedModel.getChildName();
                String productId=changedModel.getChildId();
                String productRate=changedModel.getChildRate();
                String storeProductCategoryName=changedModel.getCategoryName();
                String productCategoryId=changedModel.getCategoryId();
                String storeProductCategoryId=changedModel.getCategoryId();
                String Piece=changedModel.getChildQty();
                String Case=changedModel.getChildCaseQty();
                String Secondary=changedModel.getChildSecondaryQty();
                // The fourth argument is always "0.0". The last argument comes from getCategoryId,
                // the same getter used for productCategoryId.
                activity.setValue8(Case,Secondary,Piece,"0.0",productName,productRate,productId,storeProductCategoryName,storeProductCategoryId);

            }
            else{
                // Clearing the field stores an empty string in the model, and the activity is not
                // called, so it gets no update for the cleared quantity.
                changedModel.setChildQty("");

            }
        }


    }

    private class MySecondaryQtyTextWatcher implements TextWatcher {

        View view;

        MySecondaryQtyTextWatcher(View view1) {
            this.view = view1;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String caseValueStr=s.toString();
            // Same flow as the piece watcher, using the secondary field's tag and
            // setChildSecondaryQty.
            childClassViewHolder.mSecondaryQuantityEditText2 = (EditText)view.findViewById(R.id.damage_pro_secondary_qty_child);
            DamageChildModel changedModel= (DamageChildModel) childClassViewHolder.mSecondaryQuantityEditText2.getTag();
            if (!caseValueStr.isEmpty()) {
                changedModel.setChildSecondaryQty(caseValueStr);
                String productName=changedModel.getChildName();
                String productId=changedModel.getChildId();
                String productRate=changedModel.getChildRate();
                String storeProductCategoryName=changedModel.getCategoryName();
                String productCategoryId=changedModel.getCategoryId();
                String storeProductCategoryId=changedModel.getCategoryId();
                String Piece=changedModel.getChildQty();
                String Case=changedModel.getChildCaseQty();
                String Secondary=changedModel.getChildSecondaryQty();
                // The argument order matches the piece watcher: case, secondary, piece, "0.0",
                // then the product and category details.
                activity.setValue8(Case,Secondary,Piece,"0.0",productName,productRate,productId,storeProductCategoryName,storeProductCategoryId);

            }
            else{
                // An empty secondary field clears only the model value; the activity is not
                // notified.
                changedModel.setChildSecondaryQty("");

            }

        }
    }

    private class MyCaseQtyTextWatcher implements TextWatcher {

        View view;

        MyCaseQtyTextWatcher(View view1) {
            this.view = view1;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String caseValueStr=s.toString();
            // Same flow for the case quantity, looking up the model through the case field's tag.
            childClassViewHolder.mCaseQuantityEditText2 = (EditText)view.findViewById(R.id.damage_pro_case_qty_child);
            DamageChildModel changedModel= (DamageChildModel) childClassViewHolder.mCaseQuantityEditText2.getTag();
            if (!caseValueStr.isEmpty()) {
                changedModel.setChildCaseQty(caseValueStr);
                String productName=changedModel.getChildName();
                String productId=changedModel.getChildId();
                String productRate=changedModel.getChildRate();
                String storeProductCategoryName=changedModel.getCategoryName();
                String productCategoryId=changedModel.getCategoryId();
                String storeProductCategoryId=changedModel.getCategoryId();
                String Piece=changedModel.getChildQty();
                String Case=changedModel.getChildCaseQty();
                String Secondary=changedModel.getChildSecondaryQty();
                activity.setValue8(Case,Secondary,Piece,"0.0",productName,productRate,productId,storeProductCategoryName,storeProductCategoryId);

            }
            else{
                // An empty case field clears only the model value; the activity is not notified.
                changedModel.setChildCaseQty("");
            }
        }


    }

    // Each group uses its own view type so child rows are only recycled within a group.
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // ExpandableListView requires a child type from 0 up to, but not including,
        // getChildTypeCount, so group positions must stay below that count.
        int type = groupPosition;
        return type;
    }

    @Override
    public int getChildTypeCount() {
        // Sets the number of distinct child types. Because the type equals the group position,
        // this allows up to 50000 groups.
        int type = 50000;
        return type;
    }

    /**
     * Holds the header views for a single getGroupView call only; it is never attached to the
     * view.
     */
    private class GroupClassViewHolder {
        TextView mGroupNameTextView;
        ImageView mArrowImageView;
    }

    private class ChildClassViewHolder {
        TextView mChildNameTextView;
        EditText mCaseQuantityEditText;
        EditText mSecondaryQuantityEditText;
        EditText mPieceQuantityEditText;
        /**
         * The fields ending in 2 are written only by the text watchers, each time they look up the
         * edited field to read its model tag.
         */
        EditText mCaseQuantityEditText2;
        EditText mSecondaryQuantityEditText2;
        EditText mPieceQuantityEditText2;
    }
}
