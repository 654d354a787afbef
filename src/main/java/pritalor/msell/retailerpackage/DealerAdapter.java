/*
 * Builds one list row per dealer, showing a name and analysis figures read from a local database
 * table for that dealer's id. For each row, getView calls getDistributorData, which fills a set of
 * shared instance fields, and then copies those fields into the row's views. Tapping the dealer
 * name either opens the retailer-with-beat screen straight away or, for certain company ids, first
 * downloads that dealer's products into two local tables and then opens it. The other tappable
 * parts of the row open report or graph screens, passing the dealer id and today's date as intent
 * extras.
 */
package pritalor.msell.retailerpackage;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.DealerAdapterModel;
import pritalor.msell.GraphActivity;
import pritalor.msell.JuniorDashBoard.JuniorDistributorGraphRepresentation;
import pritalor.msell.OverallRankingData.BeatDeatils;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorStockReport;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Response;

/**
 * Backed by two index-aligned lists of names and ids. getCount uses the name list's size, so the
 * id list needs at least as many entries or getView fails on dealerid_list.get(position).
 */
public class DealerAdapter extends BaseAdapter {

    /**
     * Stored here and later used to start activities. The click paths also cast it to Activity, so
     * it must be an Activity for those taps to work.
     */
    private Context _context;
    /**
     * Parallel lists: the entry at index i of each list describes the same dealer. Both are kept
     * by reference, not copied.
     */
    private ArrayList<String> _dealername_list, dealerid_list;
    int myPosition = 0;
    String url_name = "";
    ACProgressFlower dialog;
    ApiInterface apiInterface;
    String base_url = "";String company_id = "";
    /**
     * Refreshed from preferences on every getView call. The sale click handler reads this field
     * when it is tapped.
     */
    String user_id = "";
    String date = "";
    /**
     * Holds the id of the row currently being bound. It is overwritten on each getView call.
     */
    String dealerId = "";
    String dealersId = "";
    String dealerName = "";
    String dealersName = "";
    /**
     * Scratch values filled by getDistributorData for one dealer and read straight back by
     * getView. They only hold valid data between those two steps.
     */
    String stateName = "";
    String totalBeats = "";
    String totalRetailers = "";
    String totalSale = "";
    String lastVisit = "";
    String currentStockQty = "";
    String currentStockValue = "";
    TextView distributor_name;
    TextView address;
    TextView totalBeat;
    TextView lastVisitor;
    TextView totalState;
    TextView totalRetailer;
    ArrayList<DealerAdapterModel> getDataArrayList;
    DealerAdapterModel dealerAdapterModel;
    /**
     * Created once in the constructor. It serves the company id, template id, analysis cursor and
     * product-table writes.
     */
    DataBaseManipulate db;

    /**
     * Context and lists are kept as given. The database helper is created here so that every row
     * reuses it.
     */
    public DealerAdapter(Context context, ArrayList<String> dealerName, ArrayList<String> dealerId) {

        this._context = context;
        this._dealername_list = dealerName;
        this.dealerid_list = dealerId;
        db = new DataBaseManipulate(context);
    }

    @Override
    public int getCount() {
        // Row count follows the name list only.
        return _dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the dealer's name string, not an id or a model object.
        return _dealername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change if the lists are reordered.
        return position;
    }

    /**
     * Inflates or reuses a row, fills it from the analysis table for this position's dealer id,
     * and attaches click handlers. Each handler captures this row's position and id.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewPlaceHolder viewPlaceHolder;
        // These three values are reread from preferences and the database on every bind, so the
        // latest values are always used.
        user_id = Constants.getPrefrence(_context, "User_id");
        date = Validation.getDate();
        company_id = db.getCompanyId();

        // A new layout is inflated only when there is no recycled view. The holder is tagged so it
        // can be recovered on reuse.
        if (convertView == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.common_adapter_list, parent, false);

            convertView.setTag(viewPlaceHolder);
        } else {
            viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();
        }
        // View lookups run on every bind, both fresh and recycled, so the holder always points
        // into the view being returned.
        viewPlaceHolder.distributorName = (TextView) convertView.findViewById(R.id.distributorName);
        viewPlaceHolder.address = (TextView) convertView.findViewById(R.id.addressDestributor);
        viewPlaceHolder.totalBeat = (TextView) convertView.findViewById(R.id.totalBeat);
        viewPlaceHolder.lastVisitor = (TextView) convertView.findViewById(R.id.lastVisitor);
        viewPlaceHolder.totalState = (TextView) convertView.findViewById(R.id.totalState);
        viewPlaceHolder.totalRetailer = (TextView) convertView.findViewById(R.id.totalRetailer);

        viewPlaceHolder.sixmonth_analysis = convertView.findViewById(R.id.sixmonth_analysis);
        viewPlaceHolder.analysis = convertView.findViewById(R.id.analysis);
        // Forced visible on every bind, so a recycled row never keeps a hidden state.
        viewPlaceHolder.analysis.setVisibility(View.VISIBLE);
        viewPlaceHolder.purchase_amount = convertView.findViewById(R.id.purchase_amount);
        viewPlaceHolder.last_purchase_stock = convertView.findViewById(R.id.last_purchase_stock);

        viewPlaceHolder.totalBeatLayout = (LinearLayout) convertView.findViewById(R.id.totalBeatLayout);
        viewPlaceHolder.lastVisitLayout = (LinearLayout) convertView.findViewById(R.id.lastVisitLayout);
        viewPlaceHolder.totalSaleLayout = (LinearLayout) convertView.findViewById(R.id.totalSaleLayout);
        viewPlaceHolder.totalRetailerLayout = (LinearLayout) convertView.findViewById(R.id.totalRetailerLayout);
        viewPlaceHolder.currentStockQtyLayout = (LinearLayout) convertView.findViewById(R.id.currentStockQtyLayout);
        viewPlaceHolder.currentStockAmtLayout = (LinearLayout) convertView.findViewById(R.id.currentStockAmtLayout);

        viewPlaceHolder.main_ll =  convertView.findViewById(R.id.main_ll);
        viewPlaceHolder.batLayout =  convertView.findViewById(R.id.barLayout);
        // Taken from the constructor's id list at the same index as the name shown below.
        dealerId = dealerid_list.get(position);
        viewPlaceHolder.distributorName.setText(_dealername_list.get(position));
        // When the stored department id is 39, both the main block and the bar are hidden;
        // otherwise both are shown. Both branches set visibility explicitly because recycled rows
        // keep their earlier state.
        if (Constants.getPrefrence(_context, "department_id").equalsIgnoreCase("39")) {
            viewPlaceHolder.main_ll.setVisibility(View.GONE);
            viewPlaceHolder.batLayout.setVisibility(View.GONE);
        } else {
            viewPlaceHolder.main_ll.setVisibility(View.VISIBLE);
            viewPlaceHolder.batLayout.setVisibility(View.VISIBLE);
        }

        // Must run before the setText calls that follow, which read the fields it fills. A dealer
        // with no analysis row shows empty text because the fields are reset first.
        getDistributorData(dealerId);
        viewPlaceHolder.address.setText(stateName);
        viewPlaceHolder.totalBeat.setText(totalBeats);
        // The view named totalState receives the sale figure.
        viewPlaceHolder.totalState.setText(totalSale);
        viewPlaceHolder.totalRetailer.setText(totalRetailers);
        viewPlaceHolder.lastVisitor.setText(lastVisit);

        // purchase_amount shows the stock value and last_purchase_stock shows the stock quantity.
        viewPlaceHolder.purchase_amount.setText(currentStockValue);
        viewPlaceHolder.last_purchase_stock.setText(currentStockQty);
        // Shows the toast only when binding the last row of a list with at least eight entries
        // (position 7 or more). With 8 dealers, binding index 7 shows it; with 5 dealers it never
        // appears. It can show again each time the last row is rebound.
        if (position == _dealername_list.size() - 1) {
            if (position >= 7) {
                ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");

            }
        }
        // Tapping the name chooses between downloading products first and navigating directly.
        viewPlaceHolder.distributorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id and name here come from Dealer by position, not from the constructor lists.
                String dealerId = Dealer.getDealerId(position);
                String dealerName = Dealer.getDealerName(position);

                String strCompID = db.getCompanyId();
                Constants.getPrefrence(_context, "User_id");
                Constants.getPrefrence(_context, "USER_TYPE");
                String appView = Constants.getPrefrence(_context, "rasna_app_view");
                // Company id 50 always takes the download path. Company id 213 takes it only when
                // the stored app view equals "MODERN TRADE", ignoring case. TextUtils.isEmpty
                // returns true for a null app view, so equalsIgnoreCase is never called on null.
                if (strCompID.equals("50") || (strCompID.equals("213") && !TextUtils.isEmpty(appView) && appView.equalsIgnoreCase("MODERN TRADE"))) {
                    productDataToShow(dealerId, dealerName, position);
                } else {
                    // An empty dealer id makes the tap do nothing.
                    if (!dealerId.equals("")) {

                        // The dealer, its list position and its template id are written to
                        // preferences before the activity starts, so the next screen can read
                        // them. whereComes is reset to an empty string.
                        String dealerTemplateId = db.getDealerTemplateId(dealerId);
                        Intent intent = new Intent(_context, RetailerWithBeat.class);
                        Constants.setPrefrence(_context, "DEALERID", dealerId);
                        Constants.setPrefrence(_context, "DEALERNAME", dealerName);
                        Constants.setPrefrence(_context, "dealer_position", "" + position);
                        Constants.setPrefrence(_context, "dealerTemplateId", "" + dealerTemplateId);
                        Constants.setPrefrence(_context, "whereComes", "");
                        _context.startActivity(intent);
                        ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                    }
                }
            }
        });

        // Captured as final so the remaining click handlers all send this row's id.
        final String distributor_id = Dealer.getDealerId(position);
        viewPlaceHolder.sixmonth_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The six-month icon opens the distributor graph screen, keyed by distributor_id.
                Intent intent = new Intent(_context, JuniorDistributorGraphRepresentation.class);
                intent.putExtra("distributor_id", distributor_id);
                _context.startActivity(intent);
            }
        });

        viewPlaceHolder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The analysis icon opens GraphActivity under the extra name dist_id.
                Intent intent = new Intent(_context, GraphActivity.class);
                intent.putExtra("dist_id", distributor_id);
                _context.startActivity(intent);
            }
        });

        viewPlaceHolder.totalBeatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both calls give today's date, so the beat details cover a single day.
                String date = Validation.getDate();
                String dateTo = Validation.getDate();
                Intent intent = new Intent(_context, BeatDeatils.class);
                intent.putExtra("dist_id", distributor_id);
                intent.putExtra("from_date", date);
                intent.putExtra("to_date", dateTo);
                _context.startActivity(intent);
            }
        });
        viewPlaceHolder.totalSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first getDate result is discarded. Only dateTo is sent, along with the user
                // id read during the most recent bind.
                Validation.getDate();
                String dateTo = Validation.getDate();
                Intent intent = new Intent(_context, JuniorSaleReportBeatWise.class);
                intent.putExtra("user_id", user_id);
                intent.putExtra("user_Date", dateTo);
                intent.putExtra("filterName", "");
                intent.putExtra("dist_id", distributor_id);
                _context.startActivity(intent);
            }
        });
        viewPlaceHolder.totalRetailerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the beat-wise retailer list for today with an empty beat_id, next to this
                // dealer's id.
                String date = Validation.getDate();
                String dateTo = Validation.getDate();
                Intent intent = new Intent(_context, BeatWiseTotalRetailer.class);
                intent.putExtra("beat_id", "");
                intent.putExtra("from_date", date);
                intent.putExtra("to_date", dateTo);
                intent.putExtra("dist_id", distributor_id);
                _context.startActivity(intent);
            }
        });
        viewPlaceHolder.currentStockQtyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the stock report today's date as both ends of the range.
                String date = Validation.getDate();
                String dateTo = Validation.getDate();
                Intent intent = new Intent(_context, DistributorStockReport.class);
                intent.putExtra("fromdate", date);
                intent.putExtra("toDate", dateTo);
                intent.putExtra("DistId", distributor_id);
                _context.startActivity(intent);
            }
        });
        viewPlaceHolder.currentStockAmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stock-amount area opens the same report with the same extras as the quantity
                // area.
                String date = Validation.getDate();
                String dateTo = Validation.getDate();
                Intent intent = new Intent(_context, DistributorStockReport.class);
                intent.putExtra("fromdate", date);
                intent.putExtra("toDate", dateTo);
                intent.putExtra("DistId", distributor_id);
                _context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Queries the user_wise_distributor_analysis table for one dealer id through the database
     * helper and writes its columns into the shared fields.
     */
    public void getDistributorData(String dealerId) {
        // Reads every matching row and keeps only the last one's values in the shared fields,
        // because getView reads those fields right after this call. When no row matches, the
        // fields are left empty.
        Cursor cursor = db.getUserWiseDistributorData("user_wise_distributor_analysis", dealerId);
        // Resetting first stops a dealer without data from showing the previous row's figures.
        dealersId = dealersName = stateName = totalBeats = totalRetailers = totalSale = "";
        lastVisit = currentStockQty = currentStockValue = "";
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    dealersId = cursor.getString(cursor.getColumnIndex("dealerId"));
                    dealersName = cursor.getString(cursor.getColumnIndex("dealerName"));
                    stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                    totalBeats = cursor.getString(cursor.getColumnIndex("totalBeat"));
                    totalRetailers = cursor.getString(cursor.getColumnIndex("totalRetailer"));
                    totalSale = cursor.getString(cursor.getColumnIndex("totalSale"));
                    lastVisit = cursor.getString(cursor.getColumnIndex("last_visit"));
                    currentStockQty = cursor.getString(cursor.getColumnIndex("stockPcs"));
                    currentStockValue = cursor.getString(cursor.getColumnIndex("stockValue"));


                } while (cursor.moveToNext());
            }
        }
        // Closed here once all rows have been read.
        cursor.close();
    }

    /**
     * Shows a progress dialog, requests the dealer's product list, replaces both local product
     * tables with it and then opens the retailer-with-beat screen. Every outcome of the request
     * dismisses the dialog.
     */
    public void productDataToShow(String dealerId, String dealerName, int position) {
        // Kept in a field so the asynchronous callbacks below can dismiss it.
        this.dialog = new ACProgressFlower.Builder(_context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        String userID = Constants.getPrefrence(_context, "User_id");
        db.getUrlList("USER_WISE_SALES_REPORT");
        // The base URL and company id are read from the local database at call time, not taken
        // from the adapter's fields.
        String base_url = db.getBaseUrl();
        String dealerId1 = dealerId;
        String company_id = db.getCompanyId();
        // A client is built per call from the stored base URL. The request name string, user id,
        // dealer id and company id are passed to getDistributorProductData.
        ApiInterface api = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        retrofit2.Call<JsonObject> call = api.getDistributorProductData("janak_template_product_details", userID, dealerId1, company_id);
        // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main thread,
        // which is why they can touch the dialog and start activities.
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is treated as success; any other code dismisses the dialog and
                    // shows a generic error toast.
                    if (response.code() == 200) {
                        JsonObject getResponse = response.body();
                        // A missing "response" member makes get return null, and the resulting
                        // exception is caught by the outer catch.
                        boolean responses = getResponse.get("response").getAsBoolean();
                        JsonArray datArray = null;
                        if (responses) {

                            // getAsJsonArray throws if "data" is not an array; the outer catch
                            // handles that case.
                            datArray = getResponse.get("data").getAsJsonArray();
                            if (datArray != null) {
                                try {
                                    // Both tables are emptied before any insert. If an item fails
                                    // part way, the tables hold only the rows written before the
                                    // failure, and an empty array leaves them empty.
                                    db.deleteAllProduct();
                                    db.deleteAllProduct1();
                                    for (int i = 0; i < datArray.size(); i++) {
                                        // Reset for each item so no value leaks over from the
                                        // previous product.
                                        String product_code = "";
                                        String category_id = "";
                                        String category_Name = "";
                                        String classification_id = "";
                                        String classification_name = "";
                                        String product_name = "";
                                        String product_basePrice = "";
                                        String product_dealerRate = "";
                                        String product_mrp = "";
                                        String product_unit = "";
                                        String product_focus = "";
                                        String product_tax = "";
                                        String focus_target = "";
                                        String pcs_mrp = "";
                                        String dealer_pcs_rate = "";
                                        String case_base_price = "";
                                        String quantity_per_case = "";
                                        String quantity_per_other = "";
                                        String product_type_id_rate_list = "";
                                        String sku_product_type_name = "";
                                        String other_retailer_type_rate = "";
                                        String other_dealer_type_rate = "";
                                        String product_image = "";
                                        String sku_product_type_name_primary = "";
                                        String productDealerId = "";

                                        // JSON null maps to an empty string. An absent key makes
                                        // get return null, so isJsonNull throws, and the inner
                                        // catch shows "Error In Product Type".
                                        product_code = datArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("id").getAsString();
                                        category_id = datArray.get(i).getAsJsonObject().get("category").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("category").getAsString();
                                        category_Name = datArray.get(i).getAsJsonObject().get("category_name").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("category_name").getAsString();
                                        classification_id = datArray.get(i).getAsJsonObject().get("classification_id").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("classification_id").getAsString();
                                        classification_name = datArray.get(i).getAsJsonObject().get("classification_name").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("classification_name").getAsString();
                                        product_name = datArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("name").getAsString();
                                        product_basePrice = datArray.get(i).getAsJsonObject().get("base_price").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("base_price").getAsString();
                                        product_dealerRate = datArray.get(i).getAsJsonObject().get("dealer_rate").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("dealer_rate").getAsString();
                                        product_mrp = datArray.get(i).getAsJsonObject().get("mrp").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("mrp").getAsString();
                                        product_unit = datArray.get(i).getAsJsonObject().get("unit").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("unit").getAsString();
                                        product_focus = datArray.get(i).getAsJsonObject().get("focus").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("focus").getAsString();
                                        product_tax = datArray.get(i).getAsJsonObject().get("tax").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("tax").getAsString();
                                        focus_target = datArray.get(i).getAsJsonObject().get("focus_target").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("focus_target").getAsString();
                                        pcs_mrp = datArray.get(i).getAsJsonObject().get("pcs_mrp").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("pcs_mrp").getAsString();
                                        dealer_pcs_rate = datArray.get(i).getAsJsonObject().get("dealer_pcs_rate").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("dealer_pcs_rate").getAsString();
                                        case_base_price = datArray.get(i).getAsJsonObject().get("case_base_price").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("case_base_price").getAsString();
                                        quantity_per_case = datArray.get(i).getAsJsonObject().get("quantity_per_case").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("quantity_per_case").getAsString();
                                        quantity_per_other = datArray.get(i).getAsJsonObject().get("quantity_per_other").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("quantity_per_other").getAsString();
                                        product_type_id_rate_list = datArray.get(i).getAsJsonObject().get("product_type_id_rate_list").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("product_type_id_rate_list").getAsString();
                                        sku_product_type_name = datArray.get(i).getAsJsonObject().get("sku_product_type_name").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("sku_product_type_name").getAsString();
                                        other_retailer_type_rate = datArray.get(i).getAsJsonObject().get("other_retailer_type_rate").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("other_retailer_type_rate").getAsString();
                                        other_dealer_type_rate = datArray.get(i).getAsJsonObject().get("other_dealer_type_rate").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("other_dealer_type_rate").getAsString();
                                        product_image = datArray.get(i).getAsJsonObject().get("product_image").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("product_image").getAsString();
                                        sku_product_type_name_primary = datArray.get(i).getAsJsonObject().get("sku_product_type_name_primary").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("sku_product_type_name_primary").getAsString();
                                        productDealerId = datArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : datArray.get(i).getAsJsonObject().get("dealer_id").getAsString();


                                        // Empty quantities, type ids and type names default to
                                        // "0", and an empty retailer-type rate defaults to "0.0".
                                        // For example, "" becomes "0" and stores as 0 instead of a
                                        // blank.
                                        if (quantity_per_case.isEmpty()) {
                                            quantity_per_case = "0";
                                        }
                                        if (quantity_per_other.isEmpty()) {
                                            quantity_per_other = "0";
                                        }
                                        if (product_type_id_rate_list.isEmpty()) {
                                            product_type_id_rate_list = "0";
                                        }
                                        if (sku_product_type_name.isEmpty()) {
                                            sku_product_type_name = "0";
                                        }
                                        if (other_retailer_type_rate.isEmpty()) {
                                            other_retailer_type_rate = "0.0";
                                        }

                                        // a non-numeric product id aborts the import
                                        Integer.parseInt(product_code);
                                        // First row, for Product_table. scheme and scheme_qty are
                                        // fixed at "10" and "1".
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("ProductId1", product_code);
                                        cv.put("ProductName", product_name);
                                        cv.put("ProductValue", product_basePrice);
                                        cv.put("ProductcategoryId", category_id);
                                        cv.put("ProductMrp", product_mrp);
                                        cv.put("focus_target", focus_target);
                                        cv.put("scheme", "10");
                                        cv.put("scheme_qty", "1");
                                        cv.put("ProductMrp", product_mrp);
                                        cv.put("focus", product_focus);
                                        cv.put("classificationid", classification_id);
                                        cv.put("producttax", product_tax);
                                        cv.put("dealer_rate", product_dealerRate);
                                        cv.put("pcs_mrp", pcs_mrp);
                                        cv.put("dealer_pcs_rate", dealer_pcs_rate);
                                        cv.put("case_base_price", case_base_price);
                                        cv.put("p_unit", product_unit);
                                        cv.put("quantity_per_case", quantity_per_case);
                                        cv.put("quantity_per_other", quantity_per_other);
                                        cv.put("product_type_id_rate_list", product_type_id_rate_list);
                                        cv.put("product_type_name_rate_list", sku_product_type_name);
                                        cv.put("other_type_rate", other_retailer_type_rate);
                                        cv.put("other_dealer_rate", other_dealer_type_rate);
                                        cv.put("sku_product_type_name_primary", sku_product_type_name_primary);
                                        cv.put("product_dealer_id", productDealerId);
                                        db.InsertData("Product_table", cv, "ProductId");
                                        // The same ContentValues is cleared and reused for the
                                        // second table, so no first-table columns carry over.
                                        cv.clear();
                                        cv.put("p_code", product_code);
                                        cv.put("p_name", product_name);
                                        cv.put("p_value", product_basePrice);
                                        cv.put("categoryid", category_id);
                                        cv.put("casevalue", "1");
                                        cv.put("prefpreference_id", "1");
                                        cv.put("mrp", product_mrp);
                                        cv.put("scheme", "10");
                                        cv.put("focus_target", focus_target);
                                        cv.put("focus", product_focus);
                                        // This table stores scheme_qty as "2", unlike the "1"
                                        // stored in Product_table.
                                        cv.put("scheme_qty", "2");
                                        cv.put("tax", product_tax);
                                        cv.put("classification_id", classification_id);
                                        cv.put("classification_name", classification_name);
                                        // Company 50 stores the category name alone. Other
                                        // companies store "classification/category" with both
                                        // parts trimmed, so " Juice " and "Mango " become
                                        // "Juice/Mango".
                                        if ((db.getCompanyId()).equals("50")) {
                                            cv.put("categoryname", category_Name.trim());
                                        } else {
                                            cv.put("categoryname", classification_name.trim() + "/" + category_Name.trim());
                                        }

                                        cv.put("dealer_rate", product_dealerRate);
                                        cv.put("pcs_mrp", pcs_mrp);
                                        cv.put("dealer_pcs_rate", dealer_pcs_rate);
                                        cv.put("case_base_price", case_base_price);
                                        cv.put("unit", product_unit);
                                        cv.put("quantity_per_case", quantity_per_case);
                                        cv.put("quantity_per_other", quantity_per_other);
                                        cv.put("sku_product_type_name_primary", sku_product_type_name_primary);
                                        cv.put("product_type_id_rate_list", product_type_id_rate_list);
                                        cv.put("product_type_name_rate_list", sku_product_type_name);
                                        cv.put("other_type_rate", other_retailer_type_rate);
                                        cv.put("other_dealer_rate", other_dealer_type_rate);
                                        cv.put("product_dealer_id", productDealerId);
                                        cv.put("product_image", product_image);
                                        db.InsertData("product_data_insert_sale_table", cv, "id");
                                    }
                                    // Reached only when every item was inserted. Unlike the direct
                                    // path, the dealer's template id and whereComes are not
                                    // written here.
                                    Intent intent = new Intent(_context, RetailerWithBeat.class);
                                    Constants.setPrefrence(_context, "DEALERID", dealerId);
                                    Constants.setPrefrence(_context, "DEALERNAME", dealerName);
                                    Constants.setPrefrence(_context, "dealer_position", "" + position);
                                    _context.startActivity(intent);
                                    ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);


                                } catch (Exception e) {
                                    // Any exception inside the import skips navigation and shows
                                    // the error toast. The dialog is still dismissed right after.
                                    e.printStackTrace();
                                    Constants.customToast(_context, "Error In Product Type", 1);
                                }
                            }
                            // Runs after the inner try whether the import succeeded or failed.
                            dialog.dismiss();
                        } else {
                            // The server replied with response false, so nothing is written to the
                            // tables.
                            dialog.dismiss();
                            Constants.customToast(_context, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(_context, "Something went wrong !", 1);
                    }

                } catch (Exception e) {
                    // Catches failures outside the import, such as a null body or a missing or
                    // non-array "data".
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(_context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                // Called for network or conversion failures; the dialog is dismissed and a
                // connectivity message is shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(_context, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Per-row view references stored as the row's tag. getView reassigns every field on every
     * bind.
     */
    public static class ViewPlaceHolder {
        TextView distributorName;
        TextView address;
        TextView totalBeat;
        TextView lastVisitor;
        TextView totalState;
        TextView totalRetailer;
        /**
         * Two icons: the six-month graph and the analysis graph.
         */
        ImageView sixmonth_analysis;
        ImageView analysis;
        /**
         * Show the stock value and the stock quantity, respectively.
         */
        TextView purchase_amount;
        TextView last_purchase_stock;

        /**
         * Tappable areas that open the beat, sale, retailer and stock reports. lastVisitLayout is
         * looked up but is given no click handler.
         */
        LinearLayout totalBeatLayout;
        LinearLayout lastVisitLayout;
        LinearLayout totalSaleLayout;
        LinearLayout totalRetailerLayout;
        LinearLayout currentStockQtyLayout;
        LinearLayout currentStockAmtLayout;
        /**
         * These two containers are hidden together when the department id is 39.
         */
        LinearLayout main_ll;
        RelativeLayout batLayout;
    }


}
