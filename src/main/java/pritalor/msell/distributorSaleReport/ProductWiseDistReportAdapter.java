/*
 * Shows a product-wise sales list in list rows, with a case-insensitive product-name search and a
 * tap on a product name that opens an image screen. The list passed to the constructor stays the
 * search source, while mFilterListData holds what is displayed. getCount, getItem and getView all
 * read mFilterListData, and ItemFilter replaces it after each search before asking the list to
 * redraw. Each bound row reads a company id from the local database to choose which columns
 * appear. A name tap first looks up the product's image path, stored in the shared product_image
 * field, and then starts the image activity with it.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class ProductWiseDistReportAdapter extends BaseAdapter implements Filterable {

    /**
     * Full, unfiltered list given to the constructor. Every search scans this list, so clearing
     * the search brings back every row.
     */
    ArrayList<ProductWiseDistributorModel> arrmodel = new ArrayList<ProductWiseDistributorModel>();
    /**
     * Model of the row bound most recently; getView overwrites it on each call, so it is not tied
     * to any one row.
     */
    ProductWiseDistributorModel mDistryviewModel;
    private ItemFilter itemFilter = new ItemFilter();
    Context context;
    /**
     * Opened anew in each getView call; getProductImage uses whichever instance was set last, so
     * it depends on getView having run at least once.
     */
    DataBaseManipulate db;
    ViewHolderProductWise viewHolderProductWise;

    /**
     * Read from the database on each getView call; its value picks one of three column layouts for
     * the row.
     */
    String company_id = "";
    /**
     * Image path written by getProductImage and read by the click handlers right after, so the
     * lookup must run before the intent is built.
     */
    String product_image = "";

    /**
     * Rows currently shown. This starts as the same list object as arrmodel and is replaced by a
     * new list after each search.
     */
    private List<ProductWiseDistributorModel> mFilterListData;

    public ProductWiseDistReportAdapter(ArrayList<ProductWiseDistributorModel> arrmodel, Context context) {
        super();
        this.arrmodel = arrmodel;
        this.context = context;

        mFilterListData = arrmodel;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {

        /**
         * Runs off the main thread. A row matches when its lower-cased name contains the
         * lower-cased query, so "oil" keeps "Mustard Oil" and "Oil Drum" but drops "Ghee". An
         * empty query keeps every row, because every string contains the empty string.
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<ProductWiseDistributorModel> list = arrmodel;

            int count = list.size();
            // Sized to the full list, which is the largest result a search can give.
            final ArrayList<ProductWiseDistributorModel> nlist = new ArrayList<ProductWiseDistributorModel>(count);

            String filterableString1;

            for (int i = 0; i < count; i++) {
                filterableString1 = list.get(i).getProductName();

                ProductWiseDistributorModel mDmodl = list.get(i);
                if (filterableString1.toLowerCase().contains(filterString)) {
                    // Each match becomes a new model with the same six values, passed in the
                    // constructor's own order: id, name, quantity, value, final value, litre
                    // quantity.
                    nlist.add(new ProductWiseDistributorModel(mDmodl.getProductId(), mDmodl.getProductName(), mDmodl.getQuantity(), mDmodl.getProductValue(), mDmodl.getFinal_value(), mDmodl.getLitreQty()));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, so the displayed list is swapped only there, and the list
            // then redraws.
            mFilterListData = (List<ProductWiseDistributorModel>) results.values;
            notifyDataSetChanged();
        }

    }



    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    public long getItemId(int position) {
        // Row ids are positions, so they change whenever a search narrows the list.
        return position;
    }

    public int getCount() {
        return mFilterListData.size();
    }

        /**
         * Holds a row's views in the row's tag, so a recycled row skips the view lookups.
         */
        private class ViewHolderProductWise {
            TextView tv_name;
            TextView tv_mobile;
            TextView tv_qty;
        TextView tv_mobile1;
            TextView mNameTextView;
            TextView mQuantityTextView;
            TextView mValueTextView;
            TextView mNo;
            TextView mSchemeValue;
        TextView final_value;

            TextView mHeaderScheme;

            LinearLayout litreLayout;
            LinearLayout literLayout1;
        TextView tv_liter_quantity,litre_Qty;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is made on each call. When a recycled row arrives, it is replaced by the
        // holder stored in that row's tag.
        viewHolderProductWise = new ViewHolderProductWise();
        db = new DataBaseManipulate(context);
        company_id = db.getCompanyId();

        // Only a newly inflated row looks up its views. The quantity column from tv_mobile is
        // hidden, and tv_mobile1 shows the quantity instead.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter, null);
            viewHolderProductWise.mNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderProductWise.mQuantityTextView = (TextView) convertView.findViewById(R.id.tv_mobile);
            viewHolderProductWise.mNo = (TextView) convertView.findViewById(R.id.m_no);
            viewHolderProductWise.mValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolderProductWise.final_value = (TextView) convertView.findViewById(R.id.final_value11111);
            viewHolderProductWise.mHeaderScheme = (TextView) convertView.findViewById(R.id.m_header_scheme);
            viewHolderProductWise.mSchemeValue = (TextView) convertView.findViewById(R.id.tv_s_value);

            viewHolderProductWise.tv_mobile1 = (TextView) convertView.findViewById(R.id.tv_mobile1);

            viewHolderProductWise.mQuantityTextView.setVisibility(View.GONE);

            viewHolderProductWise.litreLayout = (LinearLayout) convertView.findViewById(R.id.litreLayout);
            viewHolderProductWise.literLayout1 = (LinearLayout) convertView.findViewById(R.id.litreLayout1);
            viewHolderProductWise.tv_liter_quantity = (TextView) convertView.findViewById(R.id.tv_litre_qty);

            convertView.setTag(viewHolderProductWise);
        } else {
            viewHolderProductWise = (ViewHolderProductWise) convertView.getTag();
        }


        // All three branches set the same name, quantity, value and final-value texts and differ
        // only in the extra columns. "44" shows the scheme header and value and hides the litre
        // rows, "219" shows the litre rows, and any other id hides the litre rows.
        if(company_id.equals("44")){

            viewHolderProductWise.mNo.setText("Qty");

            viewHolderProductWise.mSchemeValue.setVisibility(View.VISIBLE);
            viewHolderProductWise.mHeaderScheme.setVisibility(View.VISIBLE);

            mDistryviewModel = mFilterListData.get(position);
            viewHolderProductWise.tv_mobile1.setVisibility(View.VISIBLE);

            viewHolderProductWise.mNameTextView.setText(mDistryviewModel.getProductName());
            viewHolderProductWise.tv_mobile1.setText(mDistryviewModel.getQuantity());
            viewHolderProductWise.mValueTextView.setText(mDistryviewModel.getProductValue());
            viewHolderProductWise.mSchemeValue.setText(mDistryviewModel.getFinal_value());
            viewHolderProductWise.litreLayout.setVisibility(View.GONE);
            viewHolderProductWise.literLayout1.setVisibility(View.GONE);

            // The handler reads mFilterListData at click time, so it uses whatever list is
            // displayed then, at the position captured when the row was bound.
            viewHolderProductWise.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String produt_id = mFilterListData.get(position).getProductId();
                    String product_name = mFilterListData.get(position).getProductName();

                    // Must run before the intent is built, because it sets product_image, which is
                    // passed on as the image path.
                    getProductImage(produt_id);

                    Intent viewImage = new Intent(context, WViewImageActivity.class);
                    viewImage.putExtra("product_id", produt_id);
                    viewImage.putExtra("product_name", product_name);
                    viewImage.putExtra("product_img_path", product_image);
                    context.startActivity(viewImage);
                }
            });

        }
        else if(company_id.equalsIgnoreCase("219")) {

            viewHolderProductWise.mNo.setText("Qty");
            mDistryviewModel = mFilterListData.get(position);
            viewHolderProductWise.tv_mobile1.setVisibility(View.VISIBLE);

            viewHolderProductWise.mNameTextView.setText(mDistryviewModel.getProductName());
            viewHolderProductWise.tv_mobile1.setText(mDistryviewModel.getQuantity());
            viewHolderProductWise.mValueTextView.setText(mDistryviewModel.getProductValue());
            viewHolderProductWise.mSchemeValue.setText(mDistryviewModel.getFinal_value());

            viewHolderProductWise.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String produt_id = mFilterListData.get(position).getProductId();
                    String product_name = mFilterListData.get(position).getProductName();

                    getProductImage(produt_id);

                    Intent viewImage = new Intent(context, WViewImageActivity.class);
                    viewImage.putExtra("product_id", produt_id);
                    viewImage.putExtra("product_name", product_name);
                    viewImage.putExtra("product_img_path", product_image);
                    context.startActivity(viewImage);
                }
            });

            viewHolderProductWise.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String produt_id = mFilterListData.get(position).getProductId();
                    String product_name = mFilterListData.get(position).getProductName();

                    getProductImage(produt_id);

                    Intent viewImage = new Intent(context, WViewImageActivity.class);
                    viewImage.putExtra("product_id", produt_id);
                    viewImage.putExtra("product_name", product_name);
                    viewImage.putExtra("product_img_path", product_image);
                    context.startActivity(viewImage);
                }
            });
            // Recycled rows keep their earlier visibility, so each branch sets the litre rows
            // explicitly.
            viewHolderProductWise.litreLayout.setVisibility(View.VISIBLE);
            viewHolderProductWise.literLayout1.setVisibility(View.VISIBLE);

            String litreQuantity = mFilterListData.get(position).getLitreQty();
            // TextUtils.isEmpty is true for both null and "", so a missing litre quantity shows
            // "0Ltr", while "12.5" shows "12.5Ltr".
            if(!TextUtils.isEmpty(litreQuantity)){
                viewHolderProductWise.tv_liter_quantity.setText(litreQuantity+"Ltr");
            }else{
                viewHolderProductWise.tv_liter_quantity.setText("0Ltr");
            }


        }
        else {

            viewHolderProductWise.literLayout1.setVisibility(View.GONE);
            viewHolderProductWise.litreLayout.setVisibility(View.GONE);
            viewHolderProductWise.mNo.setText("Qty");

            mDistryviewModel = mFilterListData.get(position);
            viewHolderProductWise.tv_mobile1.setVisibility(View.VISIBLE);

            viewHolderProductWise.mNameTextView.setText(mDistryviewModel.getProductName());
            viewHolderProductWise.tv_mobile1.setText(mDistryviewModel.getQuantity());

            viewHolderProductWise.mValueTextView.setText(mDistryviewModel.getProductValue());
            viewHolderProductWise.mSchemeValue.setText(mDistryviewModel.getFinal_value());

            viewHolderProductWise.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String produt_id = mFilterListData.get(position).getProductId();
                    String product_name = mFilterListData.get(position).getProductName();

                    getProductImage(produt_id);

                    Intent viewImage = new Intent(context, WViewImageActivity.class);
                    viewImage.putExtra("product_id", produt_id);
                    viewImage.putExtra("product_name", product_name);
                    viewImage.putExtra("product_img_path", product_image);
                    context.startActivity(viewImage);
                }
            });

            viewHolderProductWise.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String produt_id = mFilterListData.get(position).getProductId();
                    String product_name = mFilterListData.get(position).getProductName();

                    getProductImage(produt_id);

                    Intent viewImage = new Intent(context, WViewImageActivity.class);
                    viewImage.putExtra("product_id", produt_id);
                    viewImage.putExtra("product_name", product_name);
                    viewImage.putExtra("product_img_path", product_image);
                    context.startActivity(viewImage);
                }
            });
        }

        return convertView;
    }

    /**
     * Walks every row the lookup returns, so when several rows match, the last row's path is kept.
     * When none match, product_image keeps its earlier value.
     */
    public void getProductImage(String productId) {
        Cursor cursor = db.getProductImage(productId);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    product_image = cursor.getString(cursor.getColumnIndex("product_image"));
                }
                while (cursor.moveToNext());
            }
        }
        // Reached on every path, including an empty result, so the cursor is always closed.
        cursor.close();
    }

}
