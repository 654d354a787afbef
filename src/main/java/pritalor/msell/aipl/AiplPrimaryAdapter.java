/*
 * Backs an expandable product list for booking orders: each group is a category header string and
 * each child is a product name. Every child row has fields for type details, cases and rate, a
 * computed value, an add button and a container of saved entries. Typed text is kept per row key
 * in parallel arrays so a rebuilt row shows it again, and text watchers also copy it into string
 * maps keyed by the same row key. The add button checks the row, inserts one record into the
 * Aipl_PrimaryBooking table through DataBaseManipulate and shows it as a removable line.
 * Collapsing a group inserts each complete pending row of that group through insertToTable. Saved
 * lines for the current order are read back from the table each time a row is built.
 */
package pritalor.msell.aipl;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * InflateParams covers the inflate calls with a null parent used for saved-entry lines, and
 * SimpleDateFormat covers the timestamp formatter built without a locale.
 */
@SuppressLint({"InflateParams", "SimpleDateFormat"})
public class AiplPrimaryAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    // Product names per category header; every header in prodheader needs a list here, or the
    // child count and child lookups get null.
    private HashMap<String, List<String>> alldata;
    private List<String> prodheader;
    // Set in onGroupCollapsed and written as catagory_id by insertToTable, so it must be set
    // before that method runs.
    private int grpid;
    // One ContentValues is reused for every insert; each insert clears it first so columns from an
    // earlier record are not carried into the next one.
    private ContentValues cv;
    private DataBaseManipulate dm;
    // procase, promrp, valueArray and pro_manuf_date hold the text of the cases, rate, value and
    // type-details fields, indexed by row key.
    private String[] procase;
    // child_values, child_manuf, child_cases and child_mrp are scratch state shared by every row:
    // both the saved-entry loader and the add button overwrite them.
    private String child_values;
    private String[] promrp;
    private String[] valueArray;
    private String[] pro_manuf_date;

    // Order and location context from the constructor, copied into the matching columns of every
    // inserted record.
    private String dealer_id = "";
    private String order_id = "";
    private String str_lat = "";
    private String str_lng = "";
    private String str_mcc_mnc_lac_cellId = "";
    private String str_address = "";
    private String strImei = "";
    private String retailer_id;
    private String retailer_name;
    private String beat_id;

    // Pending-entry maps keyed by the row key as a string; the type-details, cases, value and rate
    // maps are written by the text watchers and read by add_more and onGroupCollapsed.
    private HashMap<String, String> manuf_date_hashmap = new HashMap<>();
    private HashMap<String, String> casehashmap = new HashMap<>();
    private HashMap<String, String> newValueHashmap = new HashMap<>();
    private HashMap<String, String> mrpvaluehashmap = new HashMap<>();
    // procodehmap, prodnamehashmap and the maps below are filled from the product lookup in
    // getChildView each time a row is built.
    private HashMap<String, String> procodehmap = new HashMap<>();
    private HashMap<String, String> prodnamehashmap = new HashMap<>();
    String weightRate, value, quantity_per_case, child_manuf;
    String child_mrp = "", child_cases = "", child_piece = "";
    String GRPNMAE = "";
    // Scratch field for the product lookup cursor; its value is shared across rows until the next
    // lookup overwrites it.
    private String pro_code = "";
    private HashMap<String,String> valuehashmap = new HashMap<>();
    private HashMap<String, String> weight_rate_hashmap = new HashMap<>();
    private HashMap<String, String> quantity_per_case_hashMap = new HashMap<>();


    // Stores the list data and the order context given by the caller; the strings after alldata
    // are kept as they are and only copied into records later.
    public  AiplPrimaryAdapter(Context mContext, List<String> prodheader,
                               HashMap<String, List<String>> alldata,String str_aipl_id,String id_detail,String lat,String lng,String mobile_mcc_mnc_lac_cellId,String address,String IMeinumber,String retailer_id,String retailer_name,String beat_id) {
        this.mContext = mContext;
        this.alldata = alldata;
        this.prodheader = prodheader;
        dm = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        // These arrays keep each row's typed text, indexed by the row key as an int, so the text
        // survives when the row is inflated again. The key is the row's flat index in the list, so
        // the list must have fewer than 999999 rows.
        procase = new String[999999];
        promrp = new String[999999];
        valueArray = new String[999999];
        pro_manuf_date = new String[999999];
        this.dealer_id=str_aipl_id;
        this.order_id=id_detail;
        this.str_lat=lat;
        this.str_lng=lng;
        this.str_mcc_mnc_lac_cellId=mobile_mcc_mnc_lac_cellId;
        this.str_address=address;
        this.strImei=IMeinumber;
        this.retailer_id=retailer_id;
        this.retailer_name=retailer_name;
        this.beat_id=beat_id;



    }

    @Override
    public int getGroupCount() {
        return prodheader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Throws if the header has no list in alldata, since size is called on the lookup result.
        return alldata.get(prodheader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return prodheader.get(groupPosition);
    }

    @Override
    public Object getChild(int grpid, int childPosition) {

        return alldata.get(prodheader.get(grpid)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int grpid, int childPosition) {

        // Ids are plain positions and hasStableIds is false, so the list does not rely on them
        // staying tied to a row when data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public View getGroupView(int grpid, boolean isExpanded, View contentView,
                             ViewGroup paren) {

        String header = (String) getGroup(grpid);
        // Unlike child rows, a header view is recycled when one is passed in; only its text and
        // icon are rebound.
        if (contentView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.balance_stock_header, paren, false);
        }
        TextView headertext = (TextView) contentView
                .findViewById(R.id.balance_stock_header);
        ImageView headerimg = (ImageView) contentView
                .findViewById(R.id.balance_stock_header_image);
        group_header = (LinearLayout) contentView.findViewById(R.id.balance_stock_group_header);
        headertext.setText(header);
        // ic_expand is shown while the group is open and ic_collapse while it is closed.
        if (isExpanded) {
            headerimg.setImageDrawable(mContext.getResources().getDrawable(
			R.drawable.ic_expand));

        } else {
            headerimg.setImageDrawable(mContext.getResources().getDrawable(
			R.drawable.ic_collapse));

        }
        return contentView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    private LinearLayout group_header;

    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View contentView,
                             ViewGroup parent) {
        // Builds a row in order: inflate, restore typed text, look up product data, load saved
        // entries, then attach watchers and the add button. The order matters because the restore
        // and load steps call setText before any watcher exists, so they do not write into the
        // pending maps.
        final String child = (String) getChild(groupPosition, childPosition);
        final HolderView holder;

        holder = new HolderView();


        dm.getCompanyId();

        // A fresh row view is inflated every time; recycled views are not reused.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.childview_primary_booking, parent, false);
        contentView.setTag(holder);


        holder.proname = (TextView)contentView.findViewById(R.id.proname_balance_child);
        holder.manuf_date = (EditText) contentView.findViewById(R.id.manuf_details_ed);
        holder.Case = (EditText) contentView.findViewById(R.id.case_qty_edit);
        holder.mrp = (EditText) contentView.findViewById(R.id.rate_editText);
        holder.values = (EditText) contentView.findViewById(R.id.et_values_edit);
        holder.add_more = (ImageView) contentView.findViewById(R.id.addmore_balance_child);
        holder.container = (LinearLayout) contentView.findViewById(R.id.container);

        // Row key: the row's flat index in the list, which no other row shares
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition=rowKey;
        // An unset array slot is null, which leaves the field empty; a slot set earlier shows the
        // text typed before the row was rebuilt.
        holder.manuf_date.setText(pro_manuf_date[rowKey]);
        holder.Case.setText(procase[rowKey]);
        holder.mrp.setText(promrp[rowKey]);
        holder.values.setText(valueArray[rowKey]);
        holder.proname.setText(child);



        try {
            // Looks up the product by its displayed name; when several rows match, the loop keeps
            // the last one's values. The values pass through shared fields, so when no row
            // matches, the maps receive whatever those fields last held.
            Cursor cur = dm.check_product_code(child);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    do {
                        pro_code = cur.getString(cur.getColumnIndex("p_code"));
                        value = cur.getString(cur.getColumnIndex("p_value"));
                        weightRate = cur.getString(cur.getColumnIndex("dealer_weight_rate"));
                        quantity_per_case = cur.getString(cur.getColumnIndex("quantity_per_case"));
                    } while (cur.moveToNext());
                }
            }

            cur.close();
            // Stored under the row key so add_more and onGroupCollapsed can find this row's
            // product code, name, value, weight rate and case quantity.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, child);
            valuehashmap.put("" + rowKey, value);
            weight_rate_hashmap.put("" + rowKey, weightRate);
            quantity_per_case_hashMap.put("" + rowKey, quantity_per_case);
        } catch (Exception e) {
            // Any exception here is printed and the row's lookup maps are left as they were.
            e.printStackTrace();
        }

        // Saved entries for this row key and the current order are drawn as lines in the
        // container, so they reappear every time the row is rebuilt.
        Cursor fill_pre_data = dm.checkAiplChildViewProduct("" + rowKey, order_id);
        if (fill_pre_data.getCount() > 0) {

            if (fill_pre_data.moveToFirst()) {
                do {
                    child_manuf = fill_pre_data.getString(fill_pre_data.getColumnIndex("type_details"));
                    child_cases = fill_pre_data.getString(fill_pre_data.getColumnIndex("aipl_case"));
                    child_mrp = fill_pre_data.getString(fill_pre_data.getColumnIndex("mrp"));
                    String uniqueremove_id= fill_pre_data.getString(fill_pre_data.getColumnIndex("remove_unique_id"));
                    child_values = fill_pre_data.getString(fill_pre_data.getColumnIndex("value_str"));

                    final View child_view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_view_dynamic_primary, null);
                    TextView ex_manuf_date = (TextView) child_view.findViewById(R.id.dynamic_manuf_date);
                    TextView ex_mrp = (TextView) child_view.findViewById(R.id.dynamic_mrp);
                    TextView ex_case = (TextView) child_view.findViewById(R.id.dynamic_cases);
                    TextView ex_value = (TextView) child_view.findViewById(R.id.dynamic_value);
                    final ImageView remove = (ImageView) child_view.findViewById(R.id.dynamic_img_remove);
                    child_view.setTag(holder);
                    ex_manuf_date.setText(child_manuf);
                    ex_case.setText(child_cases);
                    ex_mrp.setText(child_mrp);
                    ex_value.setText(child_values);
                    // The remove button carries the entry's remove_unique_id, which the delete
                    // uses together with the order id and row key.
                    remove.setTag(uniqueremove_id);
                    // While any saved entry exists, the row's input slots are reset to empty, so
                    // text typed but not yet added is dropped when the row is rebuilt.
                    pro_manuf_date[(holder.childposition)] = "";
                    holder.manuf_date.setText(pro_manuf_date[rowKey]);
                    procase[(holder.childposition)] = "";
                    holder.Case.setText(procase[rowKey]);
                    promrp[(holder.childposition)] = "";
                    holder.mrp.setText(promrp[rowKey]);
                    valueArray[(holder.childposition)] = "";
                    holder.values.setText(valueArray[rowKey]);

                    remove.setOnClickListener(v -> {
                        String ids = (String) remove.getTag();


                        int deletedone = dm.deleteAIplChildData("Aipl_PrimaryBooking", order_id, ids, "" + rowKey);


                        // The line leaves the screen only when the delete reports at least one row
                        // removed; otherwise it stays visible.
                        if (deletedone > 0) {
                            ((LinearLayout) child_view.getParent()).removeView(child_view);
                        }
                    });

                    holder.container.addView(child_view);

                } while (fill_pre_data.moveToNext());
            }
        } else {
            System.out.println("No Child View Items------");
        }
        fill_pre_data.close();
        // Type-details text goes to the array for redisplay and to the map that add_more and
        // onGroupCollapsed read.
        holder.manuf_date.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
                pro_manuf_date[(holder.childposition)] = s.toString();
                manuf_date_hashmap.put("" + rowKey, s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        holder.Case.addTextChangedListener(new TextWatcher()
        {
            // Recomputes value as rate times cases whenever cases changes, e.g. cases 3 and rate
            // 12.5 give 37.50; text that does not parse counts as 0 through parseOrZero, so cases
            // "3x" gives 0.00.
            public void afterTextChanged(Editable s) {
                procase[(holder.childposition)] = s.toString();


                String Case = holder.Case.getText().toString();
                Double mrp1 = 0.0;
                String mrp= holder.mrp.getText().toString();
                if(!mrp.isEmpty())
                {
                    mrp1 = parseOrZero(mrp);
                }
                if (!Case.isEmpty())
                {
                    casehashmap.put("" + rowKey, Case);
                    Double value = mrp1 * parseOrZero(Case);
                    newValueHashmap.put("" + rowKey, String.format("%.2f", value));
                    holder.values.setText(String.format("%.2f", value));
                    valueArray[(holder.childposition)] = holder.values.getText().toString();
                } else
                {
                    Double value = mrp1 * 0.0;
                    newValueHashmap.put("" + rowKey, String.format("%.2f", value));
                    holder.values.setText(String.format("%.2f", value));
                    valueArray[(holder.childposition)] = holder.values.getText().toString();
                    casehashmap.put("" + rowKey, "");
                }
            }

            public void beforeTextChanged(CharSequence s, int start,int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
        });
        // Mirrors the cases watcher with the roles swapped, so editing either field keeps the
        // value current; an empty rate stores an empty rate entry and a value of 0.00.
        holder.mrp.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
                promrp[(holder.childposition)] = s.toString();


                String mrp= holder.mrp.getText().toString();
                Double Case = 0.0;
                String case1 = holder.Case.getText().toString();
                if(!case1.isEmpty())
                {
                    Case = parseOrZero(case1);
                }
                if (!mrp.isEmpty())
                {
                    mrpvaluehashmap.put("" + rowKey, mrp);
                    Double value = Case * parseOrZero(mrp);
                    newValueHashmap.put("" + rowKey, String.format("%.2f", value));
                    holder.values.setText(String.format("%.2f", value));
                    valueArray[(holder.childposition)] = holder.values.getText().toString();
                } else
                {
                    Double value = Case * 0.0;
                    newValueHashmap.put("" + rowKey, String.format("%.2f", value));
                    holder.values.setText(String.format("%.2f", value));
                    valueArray[(holder.childposition)] = holder.values.getText().toString();
                    mrpvaluehashmap.put("" + rowKey, "");
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // Saves the row's pending entry: type details must be set, and cases and rate must be
        // present and not the exact string "0"; otherwise a toast names the missing field and
        // nothing is stored.
        holder.add_more.setOnClickListener(v -> {

            child_manuf = manuf_date_hashmap.get("" + rowKey);
            String str_mrp = mrpvaluehashmap.get("" + rowKey);
            if (child_manuf != null) {
                child_cases = casehashmap.get("" + rowKey);
                child_values = newValueHashmap.get("" + rowKey);
                child_mrp = mrpvaluehashmap.get("" + rowKey);
                String childGroup = prodnamehashmap.get("" + rowKey);

                GRPNMAE = (String) getGroup(groupPosition);
                String proCodes = procodehmap.get("" + rowKey);
                // A missing cases or rate entry becomes "0" so the checks below show the matching
                // toast.
                if (child_cases == null) {
                    child_cases = "0";
                }
                if (child_mrp == null) {
                    child_mrp = "0";
                }
                if (!child_cases.equals("0")) {
                    if (!child_mrp.equals("0")) {
                        try {
                            // Cases and rate are parsed as numbers here. Text that does not parse
                            // throws, the catch below prints it, and nothing is saved or shown.
                            double cases = Double.parseDouble(child_cases);
                            double MRPs = Double.parseDouble(child_mrp);

                           String dealerName = Constants.getPrefrence(mContext, "dealername");
                            // total_value is the product of the parsed numbers while value_str
                            // keeps the two-decimal text from the watchers; e.g. cases 2 and rate
                            // 7.5 give 15.0 and "15.00".
                            double totalvalue = cases * MRPs;
                            System.out.println("actual value" + totalvalue);
                            // Time-based id that tags both the stored record and its remove
                            // button, so a later delete finds this exact entry.
                            String uniqueRemove_id = new SimpleDateFormat("yyyyMMddHHmmssmsSSS").format(new Date());

                            cv.clear();

                            cv.put("aipl_dealer_id", dealer_id);
                            cv.put("aipl_dealer_name",dealerName);
                            cv.put("product_name",childGroup);
                            cv.put("type_details", child_manuf);
                            cv.put("aipl_case", child_cases);
                            cv.put("mrp", child_mrp);
                            cv.put("total_value", totalvalue);
                            cv.put("catagory_id", groupPosition);
                            cv.put("catagory_name", GRPNMAE);
                            cv.put("aipl_product_code", proCodes);
                            cv.put("remove_unique_id", uniqueRemove_id);
                            cv.put("aipl_order_id", order_id);
                            cv.put("aipl_grpID_childId", "" + rowKey);
                            cv.put("aipl_current_date", Validation.getDate());
                            cv.put("aipl_current_time", Validation.getTime());
                            cv.put("lat", str_lat);
                            cv.put("lng", str_lng);
                            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
                            cv.put("address", str_address);
                            cv.put("imei", strImei);
                            cv.put("value_str", child_values);
                            cv.put("retailer_id", retailer_id);
                            cv.put("retailer_name", retailer_name);
                            cv.put("beat_id", beat_id);
                            cv.put("activity_name",Constants.getPrefrence(mContext,"Activity_Name"));


                            long added = dm.InsertData("Aipl_PrimaryBooking", cv, "aipl_order_id");

                            // Only a positive insert result draws the new line and clears the
                            // inputs; otherwise the typed text stays for another try.
                            if (added > 0) {


                                View child_view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_view_dynamic_primary, null);
                                TextView tv_manuf = (TextView) child_view.findViewById(R.id.dynamic_manuf_date);
                                TextView tv_mrp = (TextView) child_view.findViewById(R.id.dynamic_mrp);
                                TextView tv_cases = (TextView) child_view.findViewById(R.id.dynamic_cases);
                                TextView tv_value = (TextView) child_view.findViewById(R.id.dynamic_value);

                                final ImageView imgremove = (ImageView) child_view.findViewById(R.id.dynamic_img_remove);
                                child_view.setTag(holder);
                                tv_manuf.setText(child_manuf);
                                tv_cases.setText(child_cases);
                                tv_mrp.setText(child_mrp);
                                tv_value.setText(child_values);

                                imgremove.setTag(uniqueRemove_id);
                                dm.UpdateColumnForAIpl("Aipl_PrimaryBooking", uniqueRemove_id);

                                imgremove.setOnClickListener(v1 -> {
                                    String ids = (String) imgremove.getTag();

                                    int row = dm.deleteAIplChildData("Aipl_PrimaryBooking", order_id, ids, "" + rowKey);

                                    if (row > 0)

                                    {
                                        ((LinearLayout) child_view.getParent()).removeView(child_view);
                                    }
                                });

                                holder.container.addView(child_view);


                                // Each setText below fires that field's watcher, which writes an
                                // empty or 0.00 entry; the map put right after overrides it with
                                // null. The value field is reset last because the cases and rate
                                // watchers set it to 0.00 again.
                                pro_manuf_date[(holder.childposition)] = "";
                                holder.manuf_date.setText(pro_manuf_date[rowKey]);
                                manuf_date_hashmap.put("" + rowKey, null);

                                procase[(holder.childposition)] = "";
                                holder.Case.setText(procase[rowKey]);
                                casehashmap.put("" + rowKey, null);



                                promrp[(holder.childposition)] = "";
                                holder.mrp.setText(promrp[rowKey]);
                                mrpvaluehashmap.put("" + rowKey, null);

                                valueArray[(holder.childposition)] = "";
                                holder.values.setText(valueArray[rowKey]);
                                newValueHashmap.put("" + rowKey, null);



                                // Scratch fields are blanked after the line is drawn; the next
                                // load or add writes them again before use.
                                child_manuf = "";
                                child_cases = "";
                                child_mrp = "";
                                child_piece = "";
                                child_values = "";



                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } else {
                        Constants.customToast(mContext, "Please fill rate or piece", 2);
                    }
                } else {
                    Constants.customToast(mContext, "Please fill case or piece", 2);
                }
            }
            else {
                Constants.customToast(mContext, "Please fill type details", 2);
            }


        });
        return contentView;








    }

    // Per-row view references; a new holder is made for every child view, and childposition holds
    // the row key that indexes the arrays.
    private static class HolderView {
        private TextView proname;
        private EditText manuf_date,Case,mrp,values,BatchNo;
        private ImageView add_more;
        private LinearLayout container;
        private int childposition;

    }


    @Override
    public void onGroupExpanded(int groupPosition) {

        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

        // grpid and GRPNMAE are set before the loop because insertToTable reads them as the
        // category id and name of every record it writes.
        this.grpid=groupPosition;
        super.onGroupCollapsed(groupPosition);

        GRPNMAE= (String) getGroup(groupPosition);
        int grpcount=getChildrenCount(groupPosition);
        boolean value_added=false;
        // Walks every child of the collapsed group by row key and inserts each pending entry that
        // is complete.
        for(int i=0;i<grpcount;i++) {
            int key = Constants.rowKey(this, groupPosition, i);
            String pro_code = procodehmap.get("" + key);
            String case_value = casehashmap.get("" + key);
            String child_value = newValueHashmap.get("" + key);
            String childgroupName=prodnamehashmap.get("" + key);
            String mrp_value=mrpvaluehashmap.get("" + key);
            String manuf_date=manuf_date_hashmap.get("" + key);
            String product_weight_rate=weight_rate_hashmap.get("" + key);
            String product_rate=valuehashmap.get("" + key);
            String quantity_per_case=quantity_per_case_hashMap.get("" + key);

            // Missing cases or value become "0" and missing type details or rate become "", so the
            // check below skips any row where one of the four is not filled.
            if (case_value == null || case_value.trim().equals("")) {
                case_value = "0";
            }
            if (child_value == null || child_value.trim().equals("")) {
                child_value = "0";
            }
            if (manuf_date == null) {
                manuf_date = "";
            }
            if(mrp_value==null ||mrp_value.trim().equals("")){
                mrp_value="";
            }

            try {

                // Example: type details set, cases "2", value "30.00" and rate "15" pass and are
                // inserted; cases "" becomes "0" and the row is skipped.
                if (!manuf_date.equals("") && !case_value.equals("0") && !child_value.equals("0") && !mrp_value.equals("")) {
                    // childID here is the same row key that add_more stores.
                    value_added = insertToTable(pro_code,case_value,child_value,childgroupName, mrp_value, manuf_date,"" + key,product_weight_rate,product_rate,quantity_per_case) || value_added;


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // value_added becomes true once any row is inserted, and then the maps are cleared.
        if(value_added){
            System.out.println("value Inserted");
            // Clearing the pending maps keeps the next collapse from inserting the same entries
            // again, since cleared cases read as "0"; notifyDataSetChanged then rebuilds the rows,
            // which reloads the saved lines from the table.
            manuf_date_hashmap.clear();
            procodehmap.clear();
            casehashmap.clear();
            prodnamehashmap.clear();
            newValueHashmap.clear();
            weight_rate_hashmap.clear();
            valuehashmap.clear();
            quantity_per_case_hashMap.clear();
            notifyDataSetChanged();

        }
    }

    // Lenient parse used by the watchers: "12.5" gives 12.5, while "" or "abc" gives 0.0 instead
    // of throwing.
    private double parseOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    // Builds one record from a pending row and the order context, returning true only when
    // InsertData reports a positive result; a parse failure or any other exception is printed and
    // yields false. total_value is cases times rate, e.g. "4" and "25" give 100.0, while value_str
    // keeps the caller's amount text.
    private boolean insertToTable(String pcode, String qty, String amount, String childgroup, String mrp, String manufDetails, String childID, String product_rate, String product_weight, String qtyPerCase) {
        try {
            double cases = Double.parseDouble(qty);
            double value = Double.parseDouble(mrp);


            String dealername = Constants.getPrefrence(mContext, "dealername");
            cv.clear();

            cv.put("aipl_dealer_id", dealer_id);
            cv.put("aipl_dealer_name", dealername);
            cv.put("product_name", childgroup);
            cv.put("type_details", manufDetails);
            cv.put("aipl_case", qty);
            cv.put("mrp", mrp);
            cv.put("total_value", cases * value);
            cv.put("catagory_id", grpid);
            cv.put("catagory_name", GRPNMAE);
            cv.put("aipl_product_code", pcode);
            cv.put("aipl_order_id", order_id);
            cv.put("aipl_grpID_childId", childID);
            cv.put("aipl_current_date", Validation.getDate());
            cv.put("aipl_current_time", Validation.getTime());
            cv.put("lat", str_lat);
            cv.put("lng", str_lng);
            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
            cv.put("address", str_address);
            cv.put("imei", strImei);
            cv.put("value_str", amount);
            cv.put("retailer_id", retailer_id);
            cv.put("retailer_name", retailer_name);
            cv.put("beat_id", beat_id);

            cv.put("product_rate", product_rate);
            cv.put("product_weight", product_weight);
            cv.put("quantity_per_case", qtyPerCase);
            cv.put("activity_name",Constants.getPrefrence(mContext,"Activity_Name"));

            long added = dm.InsertData("Aipl_PrimaryBooking", cv, "aipl_order_id");
            if (added > 0)
            {
                return true;
            } else {

                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
