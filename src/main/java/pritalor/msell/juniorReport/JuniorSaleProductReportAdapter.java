/*
 * Supplies the rows of a product-wise sales report list and filters them by product name. On each
 * getView it reads the company id and a settings value from the local database, then picks a row
 * layout and the columns to show from them. Tapping a product name looks up that product's image
 * path in the database and opens WViewImageActivity with the id, name and path. The db and
 * product_image fields are shared: getView creates db, and getProductImage writes product_image
 * just before the click handler reads it.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class JuniorSaleProductReportAdapter extends BaseAdapter implements Filterable {


    /**
     * Replaced by a new DataBaseManipulate on every getView call; getProductImage uses whichever
     * instance was created last.
     */
    DataBaseManipulate db;
    private Context context;
    /**
     * The list currently shown. At first it is the same object as modelArrayList, and
     * publishResults later swaps it for a filtered copy.
     */
    private List<JuniorSaleReportProductModel> mFilterListData;
    /**
     * Keeps the full unfiltered list, which is the source every filter pass searches.
     */
    private ArrayList<JuniorSaleReportProductModel> modelArrayList;
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * Shared per-adapter state. company_id and url_code are refreshed on each getView, code is the
     * key passed to getUrlList, product_image holds the last image lookup, and caseQty is
     * overwritten for each row drawn.
     */
    String company_id="",product_image="",code="WEIGHT_ASSIGN",url_code="",caseQty="";

    public JuniorSaleProductReportAdapter(Context context, ArrayList<JuniorSaleReportProductModel> mFilterListData) {
        this.context = context;
        this.mFilterListData = mFilterListData;
        this.modelArrayList=mFilterListData;

    }

    /**
     * Counts the filtered list, so after a search the list view shows only the matching rows.
     */
    public int getCount() {
        return mFilterListData.size();
    }

    public Filter getFilter() {
        return itemFilter;
    }

    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever the filter changes the list.
     */
    public long getItemId(int position) {
        return position;
    }


    /**
     * Ignores the recycled view and inflates a fresh row on each call. Company id "44" and "206"
     * share one layout, with the case-quantity columns shown or hidden. "219" uses a layout with a
     * litre column. Any other id falls through to the beat-wise layout, whose weight column
     * depends on url_code.
     */
    public View getView(int position, View view, ViewGroup parent) {
        View vi = null;

        db = new DataBaseManipulate(context);
        company_id =db.getCompanyId();

        // Looks up the value stored under the "WEIGHT_ASSIGN" key. Only the default branch reads
        // it, to decide whether the weight columns appear.
        url_code=db.getUrlList(code);

        // Declared final so the click listener created below can capture this row's model.
        final JuniorSaleReportProductModel jsPRModel=mFilterListData.get(position);

        if(company_id.equals("44")) {
            LayoutInflater inflater = LayoutInflater.from(context);
            vi = inflater.inflate(R.layout.junior_sale_product_wise_report, null);

            TextView pProductName = (TextView) vi.findViewById(R.id.report1_name);
            TextView pProductTotalsale = (TextView) vi.findViewById(R.id.tv_s_value);
            TextView pProductTotalsaleValue = (TextView) vi.findViewById(R.id.ts_value);
            TextView pQty = (TextView) vi.findViewById(R.id.qty);
            TextView headerName = (TextView) vi.findViewById(R.id.headerName);

            TextView caseQty1 = (TextView) vi.findViewById(R.id.case_qty1);
            TextView caseQtyValue = (TextView) vi.findViewById(R.id.case_qty_tv);

            caseQty1.setVisibility(View.VISIBLE);
            caseQtyValue.setVisibility(View.VISIBLE);

            headerName.setText("P Name");

            // A null or empty case quantity is shown as "0" rather than left blank.
            caseQty = jsPRModel.getCase_qty();

            pProductName.setText(jsPRModel.getName());
            pProductTotalsale.setText(jsPRModel.getFinal_price());
            pProductTotalsaleValue.setText(jsPRModel.sale_value);
            if (!TextUtils.isEmpty(caseQty))
                caseQtyValue.setText(caseQty);
            else
                caseQtyValue.setText("0");

            pQty.setText(jsPRModel.getQty());

            // Only the product name is clickable. Each row gets its own listener bound to its own
            // model.
            pProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String product_id = jsPRModel.getId();
                    // The lookup writes the shared product_image field, which must happen before
                    // it is put in the intent. If no image row is found, an empty path is passed
                    // on.
                    getProductImage(product_id);

                    String product_name = jsPRModel.getName();

                    Intent i = new Intent(context, WViewImageActivity.class);
                    i.putExtra("product_id", product_id);
                    i.putExtra("product_name",product_name);
                    i.putExtra("product_img_path",product_image);
                    context.startActivity(i);

                }
            });
        } else if(company_id.equalsIgnoreCase("206")){
            LayoutInflater inflater = LayoutInflater.from(context);
            vi = inflater.inflate(R.layout.junior_sale_product_wise_report, null);

            TextView pProductName = (TextView) vi.findViewById(R.id.report1_name);
            TextView pProductTotalsale = (TextView) vi.findViewById(R.id.tv_s_value);
            TextView pProductTotalsaleValue = (TextView) vi.findViewById(R.id.ts_value);
            TextView pQty = (TextView) vi.findViewById(R.id.qty);
            TextView headerName = (TextView) vi.findViewById(R.id.headerName);

            TextView caseQty1 = (TextView) vi.findViewById(R.id.case_qty1);
            TextView caseQtyValue = (TextView) vi.findViewById(R.id.case_qty_tv);

            caseQty1.setVisibility(View.GONE);
            caseQtyValue.setVisibility(View.GONE);

            headerName.setText("P Name");

            caseQty = jsPRModel.getCase_qty();

            pProductName.setText(jsPRModel.getName());
            pProductTotalsale.setText(jsPRModel.getFinal_price());
            pProductTotalsaleValue.setText(jsPRModel.sale_value);
            if (!TextUtils.isEmpty(caseQty))
                caseQtyValue.setText(caseQty);
            else
                caseQtyValue.setText("0");

            pQty.setText(jsPRModel.getQty());

            pProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String product_id = jsPRModel.getId();
                    getProductImage(product_id);

                    String product_name = jsPRModel.getName();

                    Intent i = new Intent(context, WViewImageActivity.class);
                    i.putExtra("product_id", product_id);
                    i.putExtra("product_name",product_name);
                    i.putExtra("product_img_path",product_image);
                    context.startActivity(i);

                }
            });
        } else if(company_id.equals("219")){

            // This layout has no final-price column, and the scheme header is relabelled to show
            // the total sale value instead.
            LayoutInflater inflater = LayoutInflater.from(context);
            vi = inflater.inflate(R.layout.rajioil_product_report, null);

            TextView pProductName = (TextView) vi.findViewById(R.id.report1_name);
            TextView pProductTotalsaleValue = (TextView) vi.findViewById(R.id.ts_value);
            TextView pQty = (TextView) vi.findViewById(R.id.qty);
            TextView headerName = (TextView) vi.findViewById(R.id.headerName);

            TextView caseQty1 = (TextView) vi.findViewById(R.id.case_qty1);
            TextView caseQtyValue = (TextView) vi.findViewById(R.id.case_qty_tv);

            TextView headerScheme = (TextView) vi.findViewById(R.id.headerScheme);

            TextView pLitre = (TextView) vi.findViewById(R.id.litre_qty);

            caseQty1.setVisibility(View.VISIBLE);
            caseQtyValue.setVisibility(View.VISIBLE);

            headerName.setText("P Name");
            headerScheme.setText("Total Sale Value");

            String litre=jsPRModel.getLitreQty();

            caseQty = jsPRModel.getCase_qty();

            pProductName.setText(jsPRModel.getName());
            pProductTotalsaleValue.setText(jsPRModel.sale_value);
            if (!TextUtils.isEmpty(caseQty))
                caseQtyValue.setText(caseQty);
            else
                caseQtyValue.setText("0");

            pQty.setText(jsPRModel.getQty());

            // Appends "Ltr" with no space, so a litre value of "12" shows as "12Ltr" and an empty
            // value as "0Ltr".
            if (!TextUtils.isEmpty(litre))
                pLitre.setText(litre+"Ltr");
            else
                pLitre.setText("0"+"Ltr");

            pProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String product_id = jsPRModel.getId();
                    getProductImage(product_id);

                    String product_name = jsPRModel.getName();

                    Intent i = new Intent(context, WViewImageActivity.class);
                    i.putExtra("product_id", product_id);
                    i.putExtra("product_name",product_name);
                    i.putExtra("product_img_path",product_image);
                    context.startActivity(i);

                }
            });
        } else {

        // Default layout for all other company ids, where the quantity goes into the t_retailer
        // view.
        LayoutInflater inflater = LayoutInflater.from(context);
        vi = inflater.inflate(R.layout.junior_sale_beat_wise_report, null);


            TextView pProductName = (TextView) vi.findViewById(R.id.report1_name);
            TextView pSaleValue = (TextView) vi.findViewById(R.id.t_retailer);
            TextView pWeightQty = (TextView) vi.findViewById(R.id.weight_qty);
            TextView pWeightLabel=(TextView) vi.findViewById(R.id.weight_qty_tv);


            // The weight columns appear only when the stored value equals "WEIGHT_ASSIGN",
            // ignoring case. Otherwise the weight and case-quantity columns are both hidden. When
            // weight is shown, the case-quantity views keep whatever visibility the layout gives
            // them.
            if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("WEIGHT_ASSIGN")) {
                pWeightQty.setVisibility(View.VISIBLE);
                pWeightLabel.setVisibility(View.VISIBLE);
            }
            else {
                pWeightQty.setVisibility(View.GONE);
                pWeightLabel.setVisibility(View.GONE);

                TextView caseQty1 = (TextView) vi.findViewById(R.id.case_qty1);
                // This local TextView named caseQty hides the String field of the same name inside
                // this block.
                TextView caseQty = (TextView) vi.findViewById(R.id.case_qty_tv);

                caseQty1.setVisibility(View.GONE);
                caseQty.setVisibility(View.GONE);
            }


            // Despite its id, this view is filled with the row's sale value below.
            TextView pSalesDate = (TextView) vi.findViewById(R.id.report1_date);


            TextView headerName = (TextView) vi.findViewById(R.id.headerName);
            headerName.setText(R.string.product_name);

            TextView headerSchemeQty = (TextView) vi.findViewById(R.id.headerScheme);
            headerSchemeQty.setVisibility(View.VISIBLE);
            headerSchemeQty.setText(R.string.pro_qty);

            pSaleValue.setVisibility(View.VISIBLE);


            pProductName.setText(jsPRModel.getName());

            // Here an empty quantity shows as blank, unlike the case-quantity branches, which show
            // "0".
            if (!TextUtils.isEmpty(jsPRModel.getQty()))
                pSaleValue.setText(jsPRModel.getQty());
            else
                pSaleValue.setText("");

            pSalesDate.setText(jsPRModel.getSale_value());

            if (!TextUtils.isEmpty(jsPRModel.getWeight_Qty()))
                pWeightQty.setText(jsPRModel.getWeight_Qty());
            else
                pWeightQty.setText("");


            pProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String product_id=jsPRModel.getId();
                    getProductImage(product_id);

                    String product_name=jsPRModel.getName();

                    Intent i=new Intent(context, WViewImageActivity.class);
                    i.putExtra("product_id",product_id);
                    i.putExtra("product_name",product_name);
                    i.putExtra("product_img_path",product_image);
                    context.startActivity(i);

                }
            });
        }

        return vi;
    }


    /**
     * Resets product_image to "" and then walks every cursor row, so the last row's path wins. For
     * example, rows "a.jpg" then "b.jpg" leave "b.jpg". With no rows the path stays "". It relies
     * on db having been set by an earlier getView, and it closes the cursor before returning.
     */
    public void getProductImage(String id){
        product_image = "";
        Cursor cursor = db.getProductImage(id);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    product_image = cursor.getString(cursor.getColumnIndex("product_image"));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }


    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so only
     * publishResults touches the shown list.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lowercased once. An empty query matches every name, because
            // contains("") is true.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Each search starts from the full list, so shortening a query widens the results
            // again. For example, typing "oil" and then deleting back to "o" brings back every
            // name containing "o".
            final List<JuniorSaleReportProductModel> list = modelArrayList;

            int count = list.size();
            final ArrayList<JuniorSaleReportProductModel> nlist = new ArrayList<JuniorSaleReportProductModel>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                // Matches are case-insensitive substrings, so "Sun" matches "SUNFLOWER OIL".
                filterableString = list.get(i).getName();
                JuniorSaleReportProductModel model=list.get(i);
                if (filterableString.toLowerCase().contains(filterString)) {
                   String pName=model.getName();
                   String tSale=model.getSale_value();
                   String pQty=model.getQty();
                    nlist.add(model);
                }
            }

            // The count is set along with the list so Filter's callers see the matched size.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the shown list and leaves modelArrayList whole, then
            // notifyDataSetChanged makes the list redraw using the new getCount.
            mFilterListData = (List<JuniorSaleReportProductModel>)results.values;
            notifyDataSetChanged();
        }
    }


}
