/*
 * Builds one list row per dealer and wires the row's taps to report and order screens. For each
 * position, getView runs getDistributorData to load that dealer's summary figures from the local
 * database into shared instance fields, then copies those fields into the row's views. Its click
 * handlers store the chosen dealer in preferences before opening the next screen. For some company
 * ids, a tap first runs productDataToShow, which downloads the dealer's products with Retrofit and
 * writes them into two local tables before the Distributor screen opens. The row layout and the
 * visible controls depend on a URL entry looked up by code and on a department preference.
 */
package pritalor.msell.Distributor;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.CurrentSockReport;
import pritalor.msell.JuniorDashBoard.JuniorDistributorGraphRepresentation;
import pritalor.msell.OverallRankingData.BeatDeatils;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorStockReport;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * List adapter over three lists that share the same index, one entry per dealer: names, ids and
 * addresses. The name list sets the row count, so the id and address lists need at least as many
 * entries. Otherwise getView or the click handlers fail with an index error for the extra rows.
 */
public class DistributornameAdapter extends BaseAdapter {
    /**
     * Click handlers cast this to Activity for transitions and finish(), so the adapter has to be
     * built with an Activity context rather than an application context.
     */
    private Context _context;

    /**
     * Backs getCount and getItem, so its size alone decides how many rows the list asks for.
     */
    private ArrayList<String> _damage_dealername_list;

    /**
     * Working fields shared by every row. getView refreshes user_id, date and company_id on each
     * bind. getDistributorData overwrites the nine summary fields for the current dealer just
     * before getView reads them, so they only hold the values of the most recently bound row.
     */
    String totalBeats = "", totalRetailers = "", totalSale = "", lastVisit = "", stateName = "",
            user_id = "", date = "",company_id = "", dealerId = "", dealersId = "",
            dealersName = "", currentStockQty = "", currentStockValue = "";


    /**
     * Replaced on every productDataToShow call. The network callbacks dismiss whatever instance
     * this field holds when they run.
     */
    ACProgressFlower dialog;

    /**
     * phytoAssignCode is the key passed to db.getUrlList. The stored result in phytoAssignUrl
     * chooses the row layout and whether the plus button is wired.
     */
    String phytoAssignCode = "PreviousDateDataInsertion" , phytoAssignUrl = "";
    /**
     * Indexed by the same position as the name list. dealerid_list feeds the summary lookup and
     * the address list feeds the Dealer_Address preference on tap.
     */
    private ArrayList<String> dealerid_list , damage_dealer_address_list;
    /**
     * Opened once in the constructor and reused for every row bind and every tap.
     */
    DataBaseManipulate db;



    /**
     * Keeps references to the caller's lists rather than copies, so changes the caller makes to
     * them show up at the next getView.
     */
    public DistributornameAdapter(Context c,ArrayList<String> damage_dealername_list,
                                  ArrayList<String> dealerid_list, ArrayList<String> damage_dealer_address_list) {
        _context = c;
        _damage_dealername_list = damage_dealername_list;
        this.dealerid_list = dealerid_list;
        db=new DataBaseManipulate(c);
        this.damage_dealer_address_list = damage_dealer_address_list;
    }

    @Override
    public int getCount() {
        // The row count comes from the name list only. An empty list gives zero rows, and getView
        // is never called.
        return _damage_dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the dealer name string at this position.
        return _damage_dealername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the lists are reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater;
        ViewPlaceHolder viewPlaceHolder;


        // Re-read on every bind, so a preference changed while the list is on screen takes effect
        // at the next row drawn.
        user_id = Constants.getPrefrence(_context, "User_id");
        date = Validation.getDate();
        company_id = db.getCompanyId();


        // Looked up again for each row. The result is compared case-insensitively with
        // previousDateDataInsertion here and again below where the plus button is set up.
        phytoAssignUrl = db.getUrlList(phytoAssignCode);

        // View-holder pattern: a new row is inflated only when there is no recycled view to reuse.
        // A recycled view brings its holder back through the tag.
        if (convertView == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            mInflater = (LayoutInflater) _context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            // The layout is chosen only at inflation time. A recycled row keeps whichever of the
            // two layouts it was first inflated with.
            if (phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")){
                convertView = mInflater.inflate(
                        R.layout.common_adapter_list_phyto, parent, false);
            }else {
                convertView = mInflater.inflate(
                        R.layout.common_adapter_list, parent, false);
            }
            // Storing the holder as the tag is what lets the else branch below recover it when
            // this view is recycled.
            convertView.setTag(viewPlaceHolder);
        } else {

            viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();
        }

        // All the holder's views are looked up again on every bind, recycled or new. The holder
        // only carries the references from here to the setText and listener code further down.
        viewPlaceHolder.distributorName = (TextView) convertView.findViewById(R.id.distributorName);

        viewPlaceHolder.distributorName = (TextView) convertView.findViewById(R.id.distributorName);
        viewPlaceHolder.address = (TextView) convertView.findViewById(R.id.addressDestributor);
        viewPlaceHolder.totalBeat = (TextView) convertView.findViewById(R.id.totalBeat);
        viewPlaceHolder.lastVisitor = (TextView) convertView.findViewById(R.id.lastVisitor);
        viewPlaceHolder.totalState = (TextView) convertView.findViewById(R.id.totalState);
        viewPlaceHolder.totalRetailer = (TextView) convertView.findViewById(R.id.totalRetailer);
        viewPlaceHolder.sixmonth_analysis = (ImageView) convertView.findViewById(R.id.sixmonth_analysis);
        viewPlaceHolder.backBtn = (ImageView) convertView.findViewById(R.id.backBtn);

        viewPlaceHolder.eventPerform1 = (RelativeLayout) convertView.findViewById(R.id.eventPerform1);
        viewPlaceHolder.purchase_amount = (TextView) convertView.findViewById(R.id.purchase_amount);
        viewPlaceHolder.last_purchase_stock = (TextView) convertView.findViewById(R.id.last_purchase_stock);

        viewPlaceHolder.currentStockAmtLayout = (LinearLayout) convertView.findViewById(R.id.currentStockAmtLayout);

        viewPlaceHolder.currentStockQtyLayout = (LinearLayout) convertView.findViewById(R.id.currentStockQtyLayout);
        viewPlaceHolder.totalRetailerLayout = (LinearLayout) convertView.findViewById(R.id.totalRetailerLayout);
        viewPlaceHolder.totalSaleLayout = (LinearLayout) convertView.findViewById(R.id.totalSaleLayout);
        viewPlaceHolder.lastVisitLayout = (LinearLayout) convertView.findViewById(R.id.lastVisitLayout);
        viewPlaceHolder.totalBeatLayout = (LinearLayout) convertView.findViewById(R.id.totalBeatLayout);

        viewPlaceHolder.main_ll = (LinearLayout) convertView.findViewById(R.id.main_ll);
        viewPlaceHolder.barLayout = (RelativeLayout) convertView.findViewById(R.id.barLayout);

        // When the department_id preference equals 39, the main_ll and barLayout sections are
        // hidden. Both branches set visibility explicitly, because a recycled row may still carry
        // the other state.
        if (Constants.getPrefrence(_context,"department_id").equalsIgnoreCase("39")){
            viewPlaceHolder.main_ll.setVisibility(View.GONE);
            viewPlaceHolder.barLayout.setVisibility(View.GONE);
        }else {
            viewPlaceHolder.main_ll.setVisibility(View.VISIBLE);
            viewPlaceHolder.barLayout.setVisibility(View.VISIBLE);
        }


        viewPlaceHolder.addressDestributor = (TextView) convertView.findViewById(R.id.addressDestributor);
        // The summary lookup uses the id from dealerid_list at this position. The tap handlers
        // instead ask DistributorName for the id by position.
        dealerId = dealerid_list.get(position);

        // This fills the shared fields above from the local table. When the cursor has no rows,
        // the fields are left empty.
        getDistributorData(dealerId);

        // Only this branch looks up and wires plus_button and hides backBtn. In the other layout,
        // plus_button stays whatever reference the holder already held.
        if (phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")){
            viewPlaceHolder.plus_button = (ImageView) convertView.findViewById(R.id.plus_button);
            viewPlaceHolder.backBtn.setVisibility(View.GONE);
            viewPlaceHolder.plus_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and name are fetched at tap time by position through DistributorName,
                    // not taken from the lists held by this adapter.
                    String doctorId = DistributorName.getDealerId(position);
                    String doctorName = DistributorName.getDealerName(position);
                    // An empty id makes the tap do nothing: no preferences are written and no
                    // screen opens.
                    if (!doctorId.equals("")) {

                        // Reads this dealer's template id from the local database so the next
                        // screen can find it in the dealerTemplateId preference.
                        String export_date = db.getDealerTemplateId(doctorId);

                        Intent i = new Intent(_context, RetailerWithBeat.class);
                        // The preferences are written before startActivity because the opened
                        // screen reads the dealer from them rather than from intent extras. This
                        // screen is then finished, so Back does not return to the list.
                        Constants.setPrefrence(_context, "DEALERID", doctorId);
                        Constants.setPrefrence(_context, "DEALERNAME", doctorName);
                        Constants.setPrefrence(_context, "dealer_position", "" + position);
                        Constants.setPrefrence(_context, "whereComes", "DoctorVisit");
                        Constants.setPrefrence(_context, "module_id", "3");
                        Constants.setPrefrence(_context, "dealerTemplateId", export_date);
                        _context.startActivity(i);
                        ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right,
                                R.anim.animation_leave_out_to_left);
                        ((Activity) _context).finish();
                    }
                }
            });
        }

        // These values come from the shared fields that getDistributorData just filled for this
        // row's dealer. If it found no row, each text is set to the empty string.
        viewPlaceHolder.distributorName.setText(dealersName);
        viewPlaceHolder.address.setText(stateName);
        viewPlaceHolder.totalBeat.setText(totalBeats);
        // The totalState view shows the primary sale figure read from the primarysale column.
        viewPlaceHolder.totalState.setText(totalSale);
        viewPlaceHolder.totalRetailer.setText(totalRetailers);
        viewPlaceHolder.lastVisitor.setText(lastVisit);
        viewPlaceHolder.purchase_amount.setText(currentStockValue);
        viewPlaceHolder.last_purchase_stock.setText(currentStockQty);
        // Shown when the last row is bound and the list has at least eight rows. For example, with
        // 10 dealers the message appears whenever position 9 is drawn, including each time it
        // scrolls back into view. A list of 5 never shows it.
        if (position==_damage_dealername_list.size()-1){
            if(position>=7){
                ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
            }
        }


        // Row tap. When the company id is 50, it downloads products first. Otherwise, for a
        // non-empty id, it opens the current stock report if the current_stock preference is yes,
        // and the Distributor screen if not.
        viewPlaceHolder.eventPerform1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String distributor_id1 = DistributorName.getDealerId(position);
                String distributor_name1 = DistributorName.getDealerName(position);
                // The address is read from this adapter's own list at the same position. It is
                // stored as Dealer_Address.
                String dealer_address = damage_dealer_address_list.get(position).toString();

                // Both DEALERID (upper case) and later dealerid (lower case) are written. They are
                // separate preference keys, and each is read by different screens.
                Constants.setPrefrence(_context, "Dealer_Name", distributor_name1);
                Constants.setPrefrence(_context,"Dealer_Address",dealer_address);
                Constants.setPrefrence(_context, "DEALERID", distributor_id1);
                String stock = Constants.getPrefrence(_context, "current_stock");

                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
                Date now = new Date();
                String strDate = sdfDate.format(now);

                // Company 50 skips the stock preference and the empty-id check. productDataToShow
                // opens the Distributor screen itself once the download succeeds.
                if (db.getCompanyId().equals("50")){
                    productDataToShow(distributor_id1,distributor_name1);
                }else {
                    if (!distributor_id1.isEmpty()) {
                        // Only the exact lower-case value yes sends the user to the stock report.
                        // Any other value, including empty, opens the Distributor screen with the
                        // template id.
                        if (stock.equals("yes")) {

                            Intent i = new Intent(_context, CurrentSockReport.class);
                            Constants.setPrefrence(_context, "dealerid", distributor_id1);
                            Constants.setPrefrence(_context, "dealername", distributor_name1);

                            _context.startActivity(i);

                        } else {

                            // Only this branch sets dealerTemplateId. The stock report path and
                            // the download path leave the previous value in place.
                            String export_date = db.getDealerTemplateId(distributor_id1);

                            Intent i = new Intent(_context, Distributor.class);
                            Constants.setPrefrence(_context, "dealerid", distributor_id1);
                            Constants.setPrefrence(_context, "dealername", distributor_name1);
                            Constants.setPrefrence(_context, "dealerTemplateId", export_date);
                            _context.startActivity(i);
                            ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                        }
                    }
                }

            }
        });

         // Same flow as the row tap, except that company ids 50 and 213 both take the download
         // path. This button is hidden in the layout chosen when phytoAssignUrl matches.
         viewPlaceHolder.backBtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 String distributor_id1 = DistributorName.getDealerId(position);
                 String distributor_name1 = DistributorName.getDealerName(position);
                 String dealer_address = damage_dealer_address_list.get(position).toString();

                 Constants.setPrefrence(_context,"Dealer_Address",dealer_address);
                 Constants.setPrefrence(_context, "Dealer_Name", distributor_name1);
                 Constants.setPrefrence(_context, "DEALERID", distributor_id1);
                 String stock = Constants.getPrefrence(_context, "current_stock");

                 SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
                 Date now = new Date();
                 String strDate = sdfDate.format(now);

                 // The company id is read once into cmpId so the two comparisons use the same
                 // value.
                 String cmpId = db.getCompanyId();
                 if (cmpId.equals("50") || cmpId.equals("213")){
                     productDataToShow(distributor_id1,distributor_name1);
                 }else {
                     if (!distributor_id1.isEmpty()) {
                         if (stock.equals("yes")) {

                             Intent i = new Intent(_context, CurrentSockReport.class);
                             Constants.setPrefrence(_context, "dealerid", distributor_id1);
                             Constants.setPrefrence(_context, "dealername", distributor_name1);

                             _context.startActivity(i);

                         } else {

                             // Fetched from the local database by dealer id, as in the row tap, so
                             // the Distributor screen finds the template id for the dealer just
                             // chosen.
                             String export_date = db.getDealerTemplateId(distributor_id1);

                             Intent i = new Intent(_context, Distributor.class);
                             Constants.setPrefrence(_context, "dealerid", distributor_id1);
                             Constants.setPrefrence(_context, "dealername", distributor_name1);
                             Constants.setPrefrence(_context, "dealerTemplateId", export_date);
                             _context.startActivity(i);
                             ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right,
                                     R.anim.animation_leave_out_to_left);
                         }
                     }
                 }


             }
         });


        // Captured once when the row is bound. The six-month, beat, sale, retailer and stock
        // handlers below all use this value, not a fresh lookup at tap time.
        final String distributor_id = DistributorName.getDealerId(position);
        viewPlaceHolder.sixmonth_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the dealer only as the distributor_id extra. No preferences are written
                // on this path.
                Intent i = new Intent(_context, JuniorDistributorGraphRepresentation.class);
                i.putExtra("distributor_id", distributor_id);
                _context.startActivity(i);
            }
        });

        viewPlaceHolder.totalBeatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Start and end both come from Validation.getDate(), so the beat report covers a
                // single day, the current one as that helper reports it.
                String startdate = Validation.getDate();
                String endDate = Validation.getDate();

                Intent i = new Intent(_context, BeatDeatils.class);
                i.putExtra("dist_id", distributor_id);
                i.putExtra("from_date", startdate);
                i.putExtra("to_date", endDate);
                _context.startActivity(i);
            }
        });

        // Opens the primary sales report for the same single-day range, with this dealer passed as
        // dist_id.
        viewPlaceHolder.totalSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String startdate = Validation.getDate();
                String endDate = Validation.getDate();

                Intent i = new Intent(_context, PrimarySalesReport.class);
                i.putExtra("from_date", startdate);
                i.putExtra("to_date", endDate);
                i.putExtra("dist_id", distributor_id);
                _context.startActivity(i);
            }
        });


        viewPlaceHolder.totalRetailerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String startdate = Validation.getDate();
                String endDate = Validation.getDate();

                // An empty beat_id is passed, and no beat is chosen from this row.
                Intent i = new Intent(_context, BeatWiseTotalRetailer.class);
                String beatId = "";
                i.putExtra("beat_id", beatId);
                i.putExtra("from_date", startdate);
                i.putExtra("to_date", endDate);
                i.putExtra("dist_id", distributor_id);
                _context.startActivity(i);
            }
        });


        // The stock-quantity and stock-amount sections open the same report with identical extras.
        // This report uses the keys fromdate, toDate and DistId instead of the from_date, to_date
        // and dist_id used above.
        viewPlaceHolder.currentStockQtyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startdate = Validation.getDate();
                String endDate = Validation.getDate();
                Intent i = new Intent(_context, DistributorStockReport.class);
                i.putExtra("fromdate" , startdate);
                i.putExtra("toDate" , endDate);
                i.putExtra("DistId" , distributor_id);
                _context.startActivity(i);
            }
        });


        // Same target and extras as the quantity section, so both stock figures lead to one
        // screen.
        viewPlaceHolder.currentStockAmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startdate = Validation.getDate();
                String endDate = Validation.getDate();
                Intent i = new Intent(_context, DistributorStockReport.class);
                i.putExtra("fromdate" , startdate);
                i.putExtra("toDate" , endDate);
                i.putExtra("DistId" , distributor_id);
                _context.startActivity(i);
            }
        });


        // The same view that came in is returned when one was recycled, now rebound to this
        // position.
        return convertView;
    }

    /**
     * Fills the nine shared summary fields for one dealer from the user_wise_distributor_analysis
     * data. The fields are only meaningful until the next call, which is why getView calls this
     * immediately before setting the row's text.
     */
    public void getDistributorData(String DealarId) {
        Cursor getDistributor = db.getUserWiseDistributorData("user_wise_distributor_analysis",DealarId);
        // Resets every field first, so a dealer with no stored row shows empty text rather than
        // the figures of the row bound before it.
        dealersId = dealersName = stateName = totalBeats = totalRetailers = totalSale = "";
        lastVisit = currentStockQty = currentStockValue = "";

        // When the query returns several rows, the loop overwrites the fields each time, so the
        // last row's values are the ones shown. With no rows, the reset values stay.
        if (getDistributor.getCount() > 0) {
            if (getDistributor.moveToFirst()) {
                do {
                    dealersId = getDistributor.getString(getDistributor.getColumnIndex("dealerId"));
                    dealersName = getDistributor.getString(getDistributor.getColumnIndex("dealerName"));
                    stateName = getDistributor.getString(getDistributor.getColumnIndex("stateName"));
                    totalBeats = getDistributor.getString(getDistributor.getColumnIndex("totalBeat"));
                    totalRetailers = getDistributor.getString(getDistributor.getColumnIndex("totalRetailer"));
                    totalSale = getDistributor.getString(getDistributor.getColumnIndex("primarysale"));

                    lastVisit = getDistributor.getString(getDistributor.getColumnIndex("priamrysalevisit"));
                    currentStockQty = getDistributor.getString(getDistributor.getColumnIndex("stockPcs"));
                    currentStockValue = getDistributor.getString(getDistributor.getColumnIndex("stockValue"));

                } while (getDistributor.moveToNext());
            }
        }
        // Closed on every path through this method, including the empty case, once the values have
        // been copied into the fields.
        getDistributor.close();
    }

    /**
     * Shows a progress dialog, then asks the server for this dealer's product list. On success it
     * rewrites the local product data from the response and opens the Distributor screen. Every
     * outcome of the callback dismisses the dialog and either navigates or shows a toast.
     */
    public void productDataToShow(final String distributor_id1, final String distributor_name1) {
        // Shown before the request starts. The onResponse and onFailure handlers below dismiss it
        // on every branch, including the catch blocks.
        dialog = new ACProgressFlower.Builder(_context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE).build();
        dialog.show();
        // These locals shadow the fields of the same name, so this method does not change the
        // shared user_id or company_id.
        String user_id = Constants.getPrefrence(_context,"User_id");
        String urlData = db.getUrlList("USER_WISE_SALES_REPORT");
        String getBaseUrl = db.getBaseUrl();
        String company_id = db.getCompanyId();
        // The Retrofit client is built from the base URL stored in the local database each time
        // this runs.
        final ApiInterface apiInterface = ApiClient.getBaseClient(getBaseUrl).create(ApiInterface.class);
        // Sends the fixed first argument with the user, dealer and company ids. The result arrives
        // as a raw Gson JsonObject and is parsed by hand below.
        Call<JsonObject> call = apiInterface.getDistributorProductData("janak_template_product_details",user_id,distributor_id1,company_id);
        // The call is asynchronous, so this method returns at once. On Android, Retrofit delivers
        // the callbacks on the main thread, which is why they can touch the dialog and start
        // activities directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonArray productdata;
                JsonObject versionUserObject;

                try {
                    // Only HTTP 200 is treated as a reply. Any other code shows the generic error
                    // toast in the final else.
                    if (response.code() == 200) {
                        versionUserObject = response.body();
                        // The body must carry a boolean response member. A false value shows Data
                        // not found. A missing member or a null body throws and lands in the outer
                        // catch.
                        if (versionUserObject.get("response").getAsBoolean()) {
                            productdata = versionUserObject.get("data").getAsJsonArray();
                            // An empty data array shows a toast and leaves the local product data
                            // as it was, because the delete calls below are not reached.
                            if (productdata.size() == 0 || productdata == null) {
                                dialog.dismiss();

                                Constants.customToast(_context, "Data not found", 1);
                            }else{

                                try {
                                    // Both delete calls run once, before any insert. If an element
                                    // later throws, the rows inserted before it stay, and the rest
                                    // of the list is not written.
                                    db.deleteAllProduct();
                                    db.deleteAllProduct1();
                                    // Each element is read field by field. Gson's JsonObject.get
                                    // returns null for a member that is absent, and calling
                                    // isJsonNull on it throws, which sends control to the inner
                                    // catch.
                                    for (int k = 0; k < productdata.size(); k++) {
                                        String ProductId = "";
                                        String ProductcategoryId = "";
                                        String category_name = "";
                                        String classification_id = "";
                                        String classification_name = "";
                                        String ProductName = "";
                                        String ProductValue = "";
                                        String dealer_rate = "";
                                        String ProductMrp = "";
                                        String p_unit = "";
                                        String focus = "";
                                        String producttax = "";
                                        String focus_target = "";
                                        String pcs_mrp = "";
                                        String dealer_pcs_rate = "";
                                        String case_base_price = "";
                                        String quantity_per_case = "";
                                        String quantity_per_other = "";
                                        String product_type_id_rate_list = "";
                                        String product_type_name_rate_list = "";
                                        String other_type_rate = "";
                                        String other_dealer_rate = "";
                                        String sku_product_type_name_primary = "";
                                        String product_dealer_id = "";

                                        // A JSON null becomes the empty string, so no column below
                                        // is ever given a Java null from this loop.
                                        if (productdata.get(k).getAsJsonObject().get("id").isJsonNull()) {
                                            ProductId = "";
                                        } else {
                                            ProductId = productdata.get(k).getAsJsonObject().get("id").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("category").isJsonNull()) {
                                            ProductcategoryId = "";
                                        } else {
                                            ProductcategoryId = productdata.get(k).getAsJsonObject().get("category").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("category_name").isJsonNull()) {
                                            category_name = "";
                                        } else {
                                            category_name = productdata.get(k).getAsJsonObject().get("category_name").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("classification_id").isJsonNull()) {
                                            classification_id = "";
                                        } else {
                                            classification_id = productdata.get(k).getAsJsonObject().get("classification_id").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("classification_name").isJsonNull()) {
                                            classification_name = "";
                                        } else {
                                            classification_name = productdata.get(k).getAsJsonObject().get("classification_name").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("name").isJsonNull()) {
                                            ProductName = "";
                                        } else {
                                            ProductName = productdata.get(k).getAsJsonObject().get("name").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("base_price").isJsonNull()) {
                                            ProductValue = "";
                                        } else {
                                            ProductValue = productdata.get(k).getAsJsonObject().get("base_price").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("dealer_rate").isJsonNull()) {
                                            dealer_rate = "";
                                        } else {
                                            dealer_rate = productdata.get(k).getAsJsonObject().get("dealer_rate").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("mrp").isJsonNull()) {
                                            ProductMrp = "";
                                        } else {
                                            ProductMrp = productdata.get(k).getAsJsonObject().get("mrp").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("unit").isJsonNull()) {
                                            p_unit = "";
                                        } else {
                                            p_unit = productdata.get(k).getAsJsonObject().get("unit").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("focus").isJsonNull()) {
                                            focus = "";
                                        } else {
                                            focus = productdata.get(k).getAsJsonObject().get("focus").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("tax").isJsonNull()) {
                                            producttax = "";
                                        } else {
                                            producttax = productdata.get(k).getAsJsonObject().get("tax").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("focus_target").isJsonNull()) {
                                            focus_target = "";
                                        } else {
                                            focus_target = productdata.get(k).getAsJsonObject().get("focus_target").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("pcs_mrp").isJsonNull()) {
                                            pcs_mrp = "";
                                        } else {
                                            pcs_mrp = productdata.get(k).getAsJsonObject().get("pcs_mrp").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("dealer_pcs_rate").isJsonNull()) {
                                            dealer_pcs_rate = "";
                                        } else {
                                            dealer_pcs_rate = productdata.get(k).getAsJsonObject().get("dealer_pcs_rate").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("case_base_price").isJsonNull()) {
                                            case_base_price = "";
                                        } else {
                                            case_base_price = productdata.get(k).getAsJsonObject().get("case_base_price").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("quantity_per_case").isJsonNull()) {
                                            quantity_per_case = "";
                                        } else {
                                            quantity_per_case = productdata.get(k).getAsJsonObject().get("quantity_per_case").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("quantity_per_other").isJsonNull()) {
                                            quantity_per_other = "";
                                        } else {
                                            quantity_per_other = productdata.get(k).getAsJsonObject().get("quantity_per_other").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("product_type_id_rate_list").isJsonNull()) {
                                            product_type_id_rate_list = "";
                                        } else {
                                            product_type_id_rate_list = productdata.get(k).getAsJsonObject().get("product_type_id_rate_list").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("sku_product_type_name").isJsonNull()) {
                                            product_type_name_rate_list = "";
                                        } else {
                                            product_type_name_rate_list = productdata.get(k).getAsJsonObject().get("sku_product_type_name").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("other_retailer_type_rate").isJsonNull()) {
                                            other_type_rate = "";
                                        } else {
                                            other_type_rate = productdata.get(k).getAsJsonObject().get("other_retailer_type_rate").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("other_dealer_type_rate").isJsonNull()) {
                                            other_dealer_rate = "";
                                        } else {
                                            other_dealer_rate = productdata.get(k).getAsJsonObject().get("other_dealer_type_rate").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("sku_product_type_name_primary").isJsonNull()) {
                                            sku_product_type_name_primary = "";
                                        } else {
                                            sku_product_type_name_primary = productdata.get(k).getAsJsonObject().get("sku_product_type_name_primary").getAsString();
                                        }

                                        if (productdata.get(k).getAsJsonObject().get("dealer_id").isJsonNull()) {
                                            product_dealer_id = "";
                                        } else {
                                            product_dealer_id = productdata.get(k).getAsJsonObject().get("dealer_id").getAsString();
                                        }

                                        // Five fields fall back to numeric text when empty.
                                        // Quantities and the two product-type values become 0, and
                                        // other_type_rate becomes 0.0. For example, a null
                                        // quantity_per_case is stored as 0, not as empty text.
                                        if (quantity_per_case.equals("")){
                                            quantity_per_case = "0";
                                        }if (quantity_per_other.equals("")){
                                            quantity_per_other = "0";
                                        }if (product_type_id_rate_list.equals("")){
                                            product_type_id_rate_list = "0";
                                        }if (product_type_name_rate_list.equals("")){
                                            product_type_name_rate_list = "0";
                                        }if (other_type_rate.equals("")){
                                            other_type_rate = "0.0";
                                        }


                                        // The id must parse as an integer. An empty or non-numeric
                                        // id throws NumberFormatException here, after that
                                        // element's fields are read but before anything is written
                                        // for it, and the inner catch reports Error In Product
                                        // Type.
                                        int productId = Integer.valueOf(ProductId);
                                        ContentValues c = new ContentValues();
                                        c.clear();
                                        // First insert, into Product_table. It gets fixed scheme
                                        // 10 and scheme_qty 1, along with the parsed values.
                                        c.put("ProductId1", ProductId);
                                        c.put("ProductName", ProductName);
                                        c.put("ProductValue", ProductValue);
                                        c.put("ProductcategoryId",ProductcategoryId);
                                        c.put("ProductMrp", ProductMrp);
                                        c.put("focus_target", focus_target);
                                        c.put("scheme","10");
                                        c.put("scheme_qty","1");
                                        c.put("ProductMrp", ProductMrp);
                                        c.put("focus", focus);
                                        c.put("classificationid",classification_id);
                                        c.put("producttax",producttax);
                                        c.put("dealer_rate",dealer_rate);
                                        c.put("pcs_mrp",pcs_mrp);
                                        c.put("dealer_pcs_rate",dealer_pcs_rate);
                                        c.put("case_base_price",case_base_price);
                                        c.put("p_unit",p_unit);
                                        c.put("quantity_per_case",quantity_per_case);
                                        c.put("quantity_per_other",quantity_per_other);
                                        c.put("product_type_id_rate_list",product_type_id_rate_list);
                                        c.put("product_type_name_rate_list",product_type_name_rate_list);
                                        c.put("other_type_rate",other_type_rate);
                                        c.put("other_dealer_rate",other_dealer_rate);
                                        c.put("sku_product_type_name_primary",sku_product_type_name_primary);
                                        c.put("product_dealer_id",product_dealer_id);
                                        // Product_table is written first, then the same
                                        // ContentValues object is cleared and refilled for the
                                        // second table.
                                        db.InsertData("Product_table", c, "ProductId");

                                        // Clearing is required because the second table uses
                                        // different column names. Leftover keys from the first
                                        // insert would otherwise be sent with the second.
                                        c.clear();

                                        c.put("p_code", ProductId);
                                        c.put("p_name", ProductName);
                                        c.put("p_value", ProductValue);
                                        c.put("categoryid", ProductcategoryId);
                                        c.put("casevalue", "1");
                                        c.put("prefpreference_id", "1");
                                        c.put("mrp", ProductMrp);
                                        // The second table gets fixed casevalue 1,
                                        // prefpreference_id 1, scheme 10 and scheme_qty 2, so its
                                        // scheme_qty differs from the 1 written to Product_table.
                                        c.put("scheme", "10");//scheme
                                        c.put("focus_target", focus_target); // focus_target
                                        c.put("focus", focus);
                                        c.put("scheme_qty", "2"); //scheme_qty
                                        c.put("tax", producttax);
                                        c.put("classification_id",classification_id);
                                        c.put("classification_name",classification_name);

                                        // When the company id is 50, the category text is the
                                        // trimmed category name alone. Otherwise both names are
                                        // trimmed and joined with a slash, so classification Seeds
                                        // with category Hybrid gives Seeds/Hybrid. The company id
                                        // is read again for every element.
                                        if (db.getCompanyId().equals("50")){
                                            c.put("categoryname",category_name.trim());
                                        }else {
                                            c.put("categoryname",classification_name.trim()+"/"+category_name.trim());
                                        }
                                        c.put("dealer_rate", dealer_rate);
                                        c.put("pcs_mrp", pcs_mrp);
                                        c.put("dealer_pcs_rate", dealer_pcs_rate);
                                        c.put("case_base_price", case_base_price);
                                        c.put("unit", p_unit);
                                        c.put("quantity_per_case", quantity_per_case);
                                        c.put("quantity_per_other", quantity_per_other);
                                        c.put("sku_product_type_name_primary",sku_product_type_name_primary);
                                        c.put("product_type_id_rate_list", product_type_id_rate_list);
                                        c.put("product_type_name_rate_list", product_type_name_rate_list);
                                        c.put("other_type_rate", other_type_rate);
                                        c.put("other_dealer_rate", other_dealer_rate);
                                        c.put("product_dealer_id",product_dealer_id);
                                        // Second insert, into product_data_insert_sale_table, with
                                        // the third argument id instead of ProductId.
                                        db.InsertData("product_data_insert_sale_table", c, "id");
                                    }

                                    // Reached only after every element was inserted. The dealer is
                                    // stored under the lower-case keys just before the Distributor
                                    // screen opens. Unlike the row tap, this path does not finish
                                    // the list screen.
                                    dialog.dismiss();
                                    Intent i = new Intent(_context, Distributor.class);
                                    Constants.setPrefrence(_context, "dealerid", distributor_id1);
                                    Constants.setPrefrence(_context, "dealername", distributor_name1);
                                    _context.startActivity(i);
                                    ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right,
                                            R.anim.animation_leave_out_to_left);

                                } catch (Exception e) {
                                    // Any exception from the delete or insert loop ends here with
                                    // the Error In Product Type toast. The nested catch covers a
                                    // failure while showing that toast, falling back to the
                                    // generic message.
                                    try {
                                        e.printStackTrace();
                                        dialog.dismiss();
                                        Constants.customToast(_context, "Error In Product Type", 1);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                        dialog.dismiss();
                                        Constants.customToast(_context, "Something went wrong !", 1);
                                    }

                                }
                            }

                        }else {
                            // The server answered 200 but reported response false. This toast uses
                            // type 2, while the other error toasts use type 1.
                            dialog.dismiss();
                            Constants.customToast(_context, "Data not found !", 2);
                        }

                    }else {
                        // Any status other than 200 reaches this branch.
                        dialog.dismiss();
                        Constants.customToast(_context, "Something went wrong !", 1);
                    }
                }catch (Exception e){
                    // Covers failures in the outer parsing, such as a null body or a missing or
                    // non-boolean response or data member. It dismisses the dialog and shows the
                    // generic message.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(_context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs when the request could not complete, for example with no network. Nothing
                // local is deleted, since the delete calls only run inside onResponse.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(_context, "Please check your Internet", 1);
            }
        });

    }


    /**
     * Holds the row's view references between the lookup and binding steps of one getView call. It
     * is kept on the row through setTag so a recycled view brings its holder back. plus_button is
     * only looked up in the layout chosen when phytoAssignUrl matches.
     */
    public static class ViewPlaceHolder {
        TextView distributorName, totalState, totalBeat, totalRetailer, lastVisitor, address;
        TextView addressDestributor;
        ImageView sixmonth_analysis;
        ImageView plus_button,backBtn;
        RelativeLayout eventPerform1,barLayout;
        TextView purchase_amount,last_purchase_stock;
        LinearLayout currentStockAmtLayout,currentStockQtyLayout, totalRetailerLayout ,
                totalSaleLayout,lastVisitLayout, totalBeatLayout,main_ll ;
    }


}
