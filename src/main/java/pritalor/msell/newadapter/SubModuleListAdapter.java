/*
 * Shows the list of sub-modules for one module and turns a tap on a row into the matching screen,
 * dialog or network fetch. onBindViewHolder loads each row's icon and picks its title from the
 * sub-module id, sometimes adjusted by a company id or a feature flag read from the local
 * database. It then attaches a click listener that dispatches on the same id, writing preference
 * keys through Constants.setPrefrence for the next screen to read before it calls startActivity.
 * ItemFilter narrows the rows by name. distanceDialog, the mock-location helpers and getPOSMDetail
 * are reached only from that click handler, and they share adapter fields such as MODULEID,
 * mockLocationClickStatus and user_id with it.
 */
package pritalor.msell.newadapter;

import android.app.ActionBar;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pritalor.msell.Activity.PromotionalItemActivity;
import pritalor.msell.Activity.VKCMerchandiseActivity;
import pritalor.msell.Comments.CommentsActivity;
import pritalor.msell.CreateNewBeatActivity;
import pritalor.msell.CurrentSockReport;
import pritalor.msell.DailyProspectingWork.CompeitorNewProductLaunchReport;
import pritalor.msell.DailyProspectingWork.CompetitivePriceIntelligence;
import pritalor.msell.DailyProspectingWork.DailyProspectingWork;
import pritalor.msell.DailyProspectingWork.PendingClaim;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.Feedback.FeedbackSuggestion;
import pritalor.msell.FullFillmentReport.FullFillMentReportFirstLayer;
import pritalor.msell.FullFillmentReport.SSDealerFullFillmentReportActivity;
import pritalor.msell.Hindkush.FinalSummaryReport;
import pritalor.msell.Model.POSMStockModel;
import pritalor.msell.NEWDSR.Total_DSR;
import pritalor.msell.NEWMTP.MTPApproval;
import pritalor.msell.Payment.PaymentReceivedDetail;
import pritalor.msell.PreviousBookingActivity;
import pritalor.msell.ProductInvestigationReport.ProductInvestigationReportActivity;
import pritalor.msell.PvA.PlanVsActual;
import pritalor.msell.R;
import pritalor.msell.RajOil.RajoilLeaveApprovalWebView;
import pritalor.msell.Rasna.CancelOrderStatusReport;
import pritalor.msell.Rasna.OrderStatusActivity;
import pritalor.msell.Rasna.OutletCheckListActivity;
import pritalor.msell.Rasna.OutletCheckListStockReportActivity;
import pritalor.msell.Rasna.SecondaryOrderCancellationActivity;
import pritalor.msell.Rasna.TargetVsAchievementReportActivity;
import pritalor.msell.Srivari.OrderWiseSecondarySaleReport;
import pritalor.msell.TeamOnMap;
import pritalor.msell.UpdatePrimaryOrderActivity;
import pritalor.msell.VkcNuts.MustSaleVkc;
import pritalor.msell.aipl.AiplPrimaryBooking;
import pritalor.msell.aipl.AiplProspectFormActivity;
import pritalor.msell.aipl.AjitCallingActivity;
import pritalor.msell.aipl.AjitCallingReportActivity;
import pritalor.msell.aipl.DayWiseLeadSummaryActivity;
import pritalor.msell.aipl.ExistingCompanyReportActivity;
import pritalor.msell.aipl.ProspectMeetingFormReport;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.attendancepackage.NoAttendanceActivity;
import pritalor.msell.balanceStock.BalanceStock;
import pritalor.msell.balanceStock.JanakBalanceStock;
import pritalor.msell.callWiseReporting.JanakRetailerBalanceStock1;
import pritalor.msell.callWiseReporting.MerchandiseActivityNew;
import pritalor.msell.callWiseReporting.MerchandiseRequirementNew;
import pritalor.msell.callWiseReporting.MustSale;
import pritalor.msell.callWiseReporting.MustSale1;
import pritalor.msell.callWiseReporting.MustSaleDaaji;
import pritalor.msell.callWiseReporting.MustSaleRasna;
import pritalor.msell.callWiseReporting.RetailerBalanceStock1;
import pritalor.msell.closeoftheday.CloseOfTheDayReport;
import pritalor.msell.commentreport.CommentReport;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.counterSale.DistributorCounterSale;
import pritalor.msell.counterSale.JanakDistributorCounterSale;
import pritalor.msell.dailyExpense.DailyExpenseSelfReport;
import pritalor.msell.dailycomment.DailyCommentReport;
import pritalor.msell.dailyreporting.DailyReportingReport;
import pritalor.msell.damage.Damage_Product_Activity2;
import pritalor.msell.damage.JanakDamage_Product_Activity2;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorSaleReport;
import pritalor.msell.distributorSaleReport.DistributorStockFilter;
import pritalor.msell.fullfillment.FullfillmentActivity;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.SSCounterSaleReport;
import pritalor.msell.juniorReport.SSPrimarySaleReport;
import pritalor.msell.marketreport.MarketReport1;
import pritalor.msell.marketreport.MarketReport2;
import pritalor.msell.marketreport.MarketReportOne;
import pritalor.msell.marketreport.MarketReportTwo;
import pritalor.msell.meetingandorderbooking.MeetingAndOrderBooking;
import pritalor.msell.meetingandorderbooking.MeetingArchitect;
import pritalor.msell.meetingandorderbooking.MeetingBuilder;
import pritalor.msell.meetingandorderbooking.MeetingCustomer;
import pritalor.msell.meetingandorderbooking.MeetingDealer;
import pritalor.msell.meetingorderbookingreport.MeetingOrderBookingReport;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.orderpackage.CustomerOrderDetailsActivity;
import pritalor.msell.orderpackage.OrderFormActivity;
import pritalor.msell.pendingclaimsreport.PendingClaimsReport;
import pritalor.msell.primarySale.JanakPrimarySale;
import pritalor.msell.primarySale.PrimarySale;
import pritalor.msell.primarySale.RajdhaniPrimarySale;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.reports.AttendanceReport;
import pritalor.msell.reports.DSRSummeryReport;
import pritalor.msell.reports.DistributorPaymentCollectionFilter;
import pritalor.msell.reports.DistributorWisePaymentReport;
import pritalor.msell.reports.MyAtteendanceLog;
import pritalor.msell.reports.SKUReportActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.PaymentCollection;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.retailerstockreport.RetailerStockReport;
import pritalor.msell.salesactionplanmeeting.GeneralTradeMeeting;
import pritalor.msell.salesactionplanmeeting.ModernTradeMeeting;
import pritalor.msell.superstockist.SSBalanceStock;
import pritalor.msell.superstockist.SSCounterSaleActivity;
import pritalor.msell.superstockist.SSDealerFullFillMentActivity;
import pritalor.msell.superstockist.SSFullfillmentActivity;
import pritalor.msell.superstockist.SSPaymentReceivedDetail;
import pritalor.msell.superstockist.SSPrimarySale;
import pritalor.msell.trademeeting.GeneralTradeMeetingReport;
import pritalor.msell.trademeeting.ModernTradingMeetingReport;
import pritalor.msell.webview.DailyExpenseWebviewActivity;
import pritalor.msell.webview.WebViewDealerClaim;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds two list references: mSubModuleArrayList is the full source and mFilterListData is the
 * list the RecyclerView shows. getItemCount and onBindViewHolder read only the second. Most
 * behaviour sits in the click listener created on each bind, not in the list handling. The adapter
 * calls startActivity and builds Dialogs directly on mCtx, so the context it is given has to be
 * able to host dialogs.
 */
public class SubModuleListAdapter extends RecyclerView.Adapter<SubModuleListAdapter.MyViewHolder> implements Filterable {
    /**
     * Used for every preference read and write, the database helper, each startActivity call, each
     * Toast and each Dialog in this class. It is captured once by the constructor and is never
     * replaced.
     */
    Context mCtx;
    /**
     * Starts as the same list object passed to the constructor. publishResults replaces it with
     * that same object again (empty filter) or with a new filtered ArrayList. Positions in
     * onBindViewHolder index into this list, not into the full one.
     */
    private List<SubModuleModel> mFilterListData;
    /**
     * Unfiltered source that ItemFilter scans. The constructor keeps the caller's reference
     * without copying it. Changes the caller later makes to that list therefore appear in the next
     * filter pass, and they appear directly in the visible rows while no filter has narrowed the
     * list.
     */
    ArrayList<SubModuleModel> mSubModuleArrayList;
    /**
     * Network check used by the branches that open online-only screens. Any result other than
     * NetworkUtils.TYPE_NOT_CONNECTED counts as connected.
     */
    ConnectionCheck connectionCheck;
    /**
     * Local database helper created once per adapter. It supplies the company id, the feature-flag
     * lookups through getUrlList, the daily checkout flag and the user information cursor that the
     * click handler reads.
     */
    DataBaseManipulate dm;
    /**
     * Suffix appended to Validation.orderId() when most click branches build an order id. It
     * starts empty and this class never assigns it. The leave approval branch and getPOSMDetail
     * declare locals of the same name that hide this field inside their bodies.
     */
    String user_id = "";
    /**
     * One Filter instance serves every getFilter call. With Android's Filter, each new filter
     * request cancels any request that has not yet run, so fast typing only applies the latest
     * text.
     */
    private ItemFilter itemFilter = new ItemFilter();


    /**
     * Caches the row views so binding does not repeat findViewById lookups. onCreateViewHolder
     * creates one holder per row view, and RecyclerView reuses it for other positions as the list
     * scrolls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView backButton;
        /**
         * Root container of the row. onBindViewHolder attaches the click listener here, so a tap
         * anywhere on the row dispatches by sub-module id.
         */
        LinearLayout drawable_list_ll;
        /**
         * Receives the title chosen by the id chain in onBindViewHolder, either a string resource,
         * a literal or the server-provided name.
         */
        TextView name_tv;
        ImageView image_iv;
        /**
         * Target of the Picasso icon load. It is left untouched when the model has no icon name.
         */
        ImageView submodule_image;

        /**
         * The ids must exist in R.layout.submodule_list, the layout inflated in
         * onCreateViewHolder. A missing id leaves the field null, and the first setText or click
         * listener call on it during binding would then throw.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            drawable_list_ll = (LinearLayout) itemView.findViewById(R.id.drawable_list_ll);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            image_iv = (ImageView) itemView.findViewById(R.id.image_iv);
            submodule_image = (ImageView) itemView.findViewById(R.id.submodule_image);
        }
    }

    /**
     * Both list fields start as the same object, so the caller's list is shown as is until the
     * first filter result arrives. The adapter also creates its own ConnectionCheck and
     * DataBaseManipulate bound to the given context, and uses them for every tap.
     */
    public SubModuleListAdapter(Context context, ArrayList<SubModuleModel> mSubModuleArrayList) {
        this.mSubModuleArrayList = mSubModuleArrayList;
        this.mFilterListData = mSubModuleArrayList;
        this.mCtx = context;
        connectionCheck = new ConnectionCheck();
        dm = new DataBaseManipulate(mCtx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's root layout parameters be built for that parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.submodule_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // Replaces getSyncData with a new GetSyncData each time a holder is created. Only the
        // click branch for id "89" reads it, and a tap can only happen on a row that went through
        // this method first, so the field is set before that read.
        getSyncData = new GetSyncData(mCtx);
        return viewHolder;
    }

    /**
     * Runs on every display of a row, including rebinds while scrolling and after
     * notifyDataSetChanged. It works in three stages: load the icon, choose the title by id, then
     * attach a listener that captures this row's model. Binding has side effects beyond the row
     * itself: it refreshes order_type and assignUrl, and for several ids it overwrites the shared
     * "sub_module_name" preference.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the anonymous click listener can capture it. The listener dispatches
        // on this captured object, so each tap uses the model bound most recently to the holder.
        final SubModuleModel dashboardNavigationModel = mFilterListData.get(position);
        order_type = Constants.getPrefrence(mCtx, "ORDER_TYPE");
        // Re-read on every bind so the click branches for ids "87", "117", "89" and "90" see the
        // current flag. Those branches treat it as on only when this lookup returns the same
        // letters as assignCode, compared ignoring case.
        assignUrl = dm.getUrlList(assignCode);
        // Serialises the whole bound model with Gson and logs it under the tag responseReport.
        // This runs on every bind, so a fast scroll logs each row many times.
        Log.d("responseReport", new Gson().toJson(dashboardNavigationModel));

        String image_url = Variables.image_url;
        String subModuleImage = dashboardNavigationModel.getSub_module_icon();
        // No request is made when the icon name is null or empty, so submodule_image keeps
        // whatever drawable it already holds. Otherwise the URL is Variables.image_url
        // concatenated directly with the icon name. No separator is added, so the base string must
        // already end with the separator the server path needs.
        if (dashboardNavigationModel.getSub_module_icon() != null && !dashboardNavigationModel.getSub_module_icon().isEmpty()) {
            // Picasso shows ic_loading_small_dots while the image loads and no_image if the load
            // fails. It cancels any earlier request on the same ImageView when this view is
            // reused.
            Picasso.with(mCtx).load(Variables.image_url + dashboardNavigationModel.getSub_module_icon())
                    .placeholder(R.drawable.ic_loading_small_dots)
                    .error(R.drawable.no_image)
                    .into(holder.submodule_image);
        }

        // Title selection compares the id string with equals, so ids must arrive as plain digit
        // strings with no spaces or leading zeros. Most ids map to a fixed string resource. The
        // final else falls back to the server-provided name, so any id not listed still gets a
        // title. A null id would throw at this first comparison before any title is set.
        if (dashboardNavigationModel.getSub_module_id().equals("35")) {
            holder.name_tv.setText(R.string.atten_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("36")) {
            holder.name_tv.setText(R.string.no_atten_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("37")) {
            holder.name_tv.setText(R.string.mtp_planned);
        } else if (dashboardNavigationModel.getSub_module_id().equals("92")) {
            holder.name_tv.setText(R.string.ss_primary_order);
        } else if (dashboardNavigationModel.getSub_module_id().equals("93")) {
            holder.name_tv.setText(R.string.ss_closing_stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("94")) {
            holder.name_tv.setText(R.string.ss_payment_collection);
        } else if (dashboardNavigationModel.getSub_module_id().equals("96")) {
            holder.name_tv.setText(R.string.distributor_fullfillment);
        } else if (dashboardNavigationModel.getSub_module_id().equals("97")) {
            holder.name_tv.setText(R.string.ss_fullfillment);
        } else if (dashboardNavigationModel.getSub_module_id().equals("98")) {
            holder.name_tv.setText(R.string.ss_counter_sale);
        } else if (dashboardNavigationModel.getSub_module_id().equals("38")) {
            holder.name_tv.setText(R.string.junior_sales);
        } else if (dashboardNavigationModel.getSub_module_id().equals("39")) {
            holder.name_tv.setText(R.string.distributor_sales);
        } else if (dashboardNavigationModel.getSub_module_id().equals("41")) {
            holder.name_tv.setText(R.string.distributor_payment_sales);
        } else if (dashboardNavigationModel.getSub_module_id().equals("42")) {
            holder.name_tv.setText(R.string.distributor_stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("43")) {
            holder.name_tv.setText(R.string.dalily_expense);
        } else if (dashboardNavigationModel.getSub_module_id().equals("48")) {
            holder.name_tv.setText(R.string.market_one);
        } else if (dashboardNavigationModel.getSub_module_id().equals("49")) {
            holder.name_tv.setText(R.string.market_two);
        } else if (dashboardNavigationModel.getSub_module_id().equals("54")) {
            holder.name_tv.setText(R.string.daily_reporting);
        } else if (dashboardNavigationModel.getSub_module_id().equals("66")) {
            holder.name_tv.setText(R.string.meeting_order);
        } else if (dashboardNavigationModel.getSub_module_id().equals("83")) {
            holder.name_tv.setText(R.string.team_localize);
        } else if (dashboardNavigationModel.getSub_module_id().equals("11")) {
            // Company "213" from the local database replaces the stock label with the literal text
            // "Closing Stock". An empty company id, or any other id, shows stock_in_hand.
            String company_id = dm.getCompanyId();
            if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
                holder.name_tv.setText("Closing Stock");
            } else {
                holder.name_tv.setText(R.string.stock_in_hand);
            }
        } else if (dashboardNavigationModel.getSub_module_id().equals("12")) {
            // Reads the company from the "Login_company_id" preference rather than from the
            // database as id "11" does. The same "247" test changes the title of id "18" to the
            // literal "Prescription".
            if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("247")) {
                holder.name_tv.setText("Prescription");
            } else {
                holder.name_tv.setText(R.string.pri_order_booking);
            }
        } else if (dashboardNavigationModel.getSub_module_id().equals("13")) {
            holder.name_tv.setText(R.string.payment_collection);
        } else if (dashboardNavigationModel.getSub_module_id().equals("14")) {
            holder.name_tv.setText(R.string.counter_sale);
        } else if (dashboardNavigationModel.getSub_module_id().equals("15")) {
            holder.name_tv.setText(R.string.dealer_fullfilment);
        } else if (dashboardNavigationModel.getSub_module_id().equals("16")) {
            holder.name_tv.setText(R.string.stock_return);
        } else if (dashboardNavigationModel.getSub_module_id().equals("17")) {
            holder.name_tv.setText(R.string.pending_claims);
        } else if (dashboardNavigationModel.getSub_module_id().equals("75")) {
            holder.name_tv.setText(R.string.opening_stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("76")) {
            holder.name_tv.setText(R.string.purchase_stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("77")) {
            holder.name_tv.setText(R.string.counter_sale);
        } else if (dashboardNavigationModel.getSub_module_id().equals("78")) {
            holder.name_tv.setText(R.string.physical_stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("18")) {
            if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("247")) {
                holder.name_tv.setText("Prescription");
            } else {
                holder.name_tv.setText(R.string.take_order_rep);
            }
        } else if (dashboardNavigationModel.getSub_module_id().equals("19")) {
            holder.name_tv.setText(R.string.non_productive);
        } else if (dashboardNavigationModel.getSub_module_id().equals("20")) {
            holder.name_tv.setText(R.string.payment_collection);
        } else if (dashboardNavigationModel.getSub_module_id().equals("21")) {
            holder.name_tv.setText(R.string.return_pro);
        } else if (dashboardNavigationModel.getSub_module_id().equals("22")) {
            // Feature-flag convention used throughout this adapter: a flag counts as on when
            // getUrlList returns its own key back, compared ignoring case. Any other value,
            // including an empty string, selects the comments label here. The click branch for
            // "22" repeats the same lookup to pick the screen, so the label and the screen that
            // opens always agree.
            String comment_merchandise_heading = dm.getUrlList("MERCHANDISEFORVKC");
            if (comment_merchandise_heading.equalsIgnoreCase("MERCHANDISEFORVKC")) {
                holder.name_tv.setText(R.string.merchandise);
            } else {
                holder.name_tv.setText(R.string.comments);
            }
        } else if (dashboardNavigationModel.getSub_module_id().equals("23")) {
            holder.name_tv.setText(R.string.merchandise_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("24")) {
            // Uses the static Retailer.db rather than this adapter's dm. Company "222" swaps the
            // label to empty_jar, and any other non-empty id shows promotional_item.
            String company_id_retailer = Retailer.db.getCompanyId();
            if (!company_id_retailer.isEmpty() && company_id_retailer.equalsIgnoreCase("222")) {
                holder.name_tv.setText(R.string.empty_jar);
            } else {
                holder.name_tv.setText(R.string.promotional_item);
            }
        } else if (dashboardNavigationModel.getSub_module_id().equals("25")) {
            holder.name_tv.setText(R.string.stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("64")) {
            holder.name_tv.setText(R.string.refresh_stock);
        } else if (dashboardNavigationModel.getSub_module_id().equals("44")) {
            holder.name_tv.setText(R.string.market_report_one_pm);
        } else if (dashboardNavigationModel.getSub_module_id().equals("45")) {
            holder.name_tv.setText(R.string.market_report_four_pm);
        } else if (dashboardNavigationModel.getSub_module_id().equals("46")) {
            holder.name_tv.setText(R.string.general_trade_meeting);
        } else if (dashboardNavigationModel.getSub_module_id().equals("47")) {
            holder.name_tv.setText(R.string.modern_trade_meeting);
        } else if (dashboardNavigationModel.getSub_module_id().equals("52")) {
            holder.name_tv.setText(R.string.modern_trade_meeting_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("53")) {
            holder.name_tv.setText(R.string.general_trade_meeting);
        } else if (dashboardNavigationModel.getSub_module_id().equals("26")) {
            holder.name_tv.setText(R.string.prospecting_working);
        } else if (dashboardNavigationModel.getSub_module_id().equals("27")) {
            holder.name_tv.setText(R.string.competitor_new_product);
        } else if (dashboardNavigationModel.getSub_module_id().equals("28")) {
            holder.name_tv.setText(R.string.product_invest_rep);
        } else if (dashboardNavigationModel.getSub_module_id().equals("29")) {
            holder.name_tv.setText(R.string.competitive_price);
        } else if (dashboardNavigationModel.getSub_module_id().equals("30")) {
            holder.name_tv.setText(R.string.feedback_suggestion);
        } else if (dashboardNavigationModel.getSub_module_id().equals("68")) {
            holder.name_tv.setText(R.string.meeting_with_dealer);
        } else if (dashboardNavigationModel.getSub_module_id().equals("69")) {
            holder.name_tv.setText(R.string.meeting_with_arch);
        } else if (dashboardNavigationModel.getSub_module_id().equals("70")) {
            holder.name_tv.setText(R.string.meeting_with_cust);
        } else if (dashboardNavigationModel.getSub_module_id().equals("71")) {
            holder.name_tv.setText(R.string.meeting_with_builder);
        } else if (dashboardNavigationModel.getSub_module_id().equals("72")) {
            holder.name_tv.setText(R.string.order_booking);
        } else if (dashboardNavigationModel.getSub_module_id().equals("73")) {
            holder.name_tv.setText(R.string.working_in_off);
        } else if (dashboardNavigationModel.getSub_module_id().equals("81")) {
            holder.name_tv.setText(R.string.order_details);
        } else if (dashboardNavigationModel.getSub_module_id().equals("31")) {
            holder.name_tv.setText(R.string.toor_plan_approval);
        } else if (dashboardNavigationModel.getSub_module_id().equals("32")) {
            holder.name_tv.setText(R.string.leave_approval);
        } else if (dashboardNavigationModel.getSub_module_id().equals("33")) {
            holder.name_tv.setText(R.string.retailer_approval);
        } else if (dashboardNavigationModel.getSub_module_id().equals("34")) {
            holder.name_tv.setText(R.string.expense_approval);
        } else if (dashboardNavigationModel.getSub_module_id().equals("74")) {
            holder.name_tv.setText(R.string.ss_and_db_approval);
        } else if (dashboardNavigationModel.getSub_module_id().equals("40")) {
            holder.name_tv.setText(R.string.distrybutor_retailer_payment);
        } else if (dashboardNavigationModel.getSub_module_id().equals("50")) {
            holder.name_tv.setText(R.string.daily_comment_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("51")) {
            holder.name_tv.setText(R.string.close_of_the_day_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("55")) {
            holder.name_tv.setText(R.string.prospecting_working_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("57")) {
            holder.name_tv.setText(R.string.product_investing_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("59")) {
            holder.name_tv.setText(R.string.competitive_price_intelligence_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("60")) {
            holder.name_tv.setText(R.string.feedback_suggestion_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("61")) {
            holder.name_tv.setText(R.string.primary_sales_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("62")) {
            holder.name_tv.setText(R.string.retailer_stock_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("63")) {
            holder.name_tv.setText(R.string.retailer_comment_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("65")) {
            holder.name_tv.setText(R.string.distributor_pending_claims_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("67")) {
            holder.name_tv.setText(R.string.sku_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("79")) {
            holder.name_tv.setText(R.string.current_stock_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("80")) {
            holder.name_tv.setText(R.string.dsr_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("82")) {
            holder.name_tv.setText(R.string.customer_order_details);
        } else if (dashboardNavigationModel.getSub_module_id().equals("100")) {
            holder.name_tv.setText(R.string.previous_booking);
        } else if (dashboardNavigationModel.getSub_module_id().equals("99")) {
            holder.name_tv.setText(R.string.material_receive_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("104")) {
            holder.name_tv.setText(R.string.ss_primary_sale_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("105")) {
            holder.name_tv.setText(R.string.ss_counter_sale_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("101")) {
            holder.name_tv.setText(R.string.requisition_of_posm);
        } else if (dashboardNavigationModel.getSub_module_id().equals("106")) {
            holder.name_tv.setText(R.string.order_status);
        } else if (dashboardNavigationModel.getSub_module_id().equals("107")) {
            holder.name_tv.setText(R.string.secondary_order_cancellation);
        } else if (dashboardNavigationModel.getSub_module_id().equals("108")) {
            holder.name_tv.setText(R.string.cancel_order_status_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("84")) {
            holder.name_tv.setText(R.string.mark_attendance);
        } else if (dashboardNavigationModel.getSub_module_id().equals("85")) {
            holder.name_tv.setText(R.string.my_attendance_log);
        } else if (dashboardNavigationModel.getSub_module_id().equals("86")) {
            holder.name_tv.setText(R.string.checkout_new);
        } else if (dashboardNavigationModel.getSub_module_id().equals("91")) {
            holder.name_tv.setText(R.string.counter_sale_report);
        } else if (dashboardNavigationModel.getSub_module_id().equals("56")) {
            holder.name_tv.setText(R.string.competitor_new_product);
        } else if (dashboardNavigationModel.getSub_module_id().equals("95")) {
            holder.name_tv.setText(R.string.ss_target);
        } else if (dashboardNavigationModel.getSub_module_id().equals("110")) {
            holder.name_tv.setText(R.string.create_new_beat);
        } else if (dashboardNavigationModel.getSub_module_id().equals("111")) {
            holder.name_tv.setText(R.string.update_primary_order);
        } else if (dashboardNavigationModel.getSub_module_id().equals("112")) {
            holder.name_tv.setText(R.string.stock_in_hand);
        } else if (dashboardNavigationModel.getSub_module_id().equals("113")) {
            // Literal text rather than a string resource, so this title and the one for "114" are
            // not translated with the other resources.
            holder.name_tv.setText("FullFillMent Report");
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("114")) {
            holder.name_tv.setText("Distributor FullFillment Report");
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("115")) {
            // Ids "115", "124", "138", "127", "128", "125", "129", "126", "130", "131", "132",
            // "133", "135" and "136" show the server name and also overwrite the shared
            // "sub_module_name" preference during binding. The stored value is therefore the name
            // of whichever of these rows was bound last. The "115" click branch and getPOSMDetail
            // read that value back when opening their screens.
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
            String sub_module_name_pref_manual = sub_module_name;
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name_pref_manual);
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("116")) {
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("124")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("138")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("127")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("128")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equals("125")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("129")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("126")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("130")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("131")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("132")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("133")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("135")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("136")) {
            String sub_module_name = dashboardNavigationModel.getSub_module_name();
            Constants.setPrefrence(mCtx, "sub_module_name", sub_module_name);
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        } else {
            // Fallback for every id not listed above. This includes ids that the click handler
            // serves but that have no fixed title, such as "139", "123", "137", "87" and "140",
            // which all show their server name.
            holder.name_tv.setText(dashboardNavigationModel.getSub_module_name());
        }

        // A new listener is created on every bind and replaces the previous one on the reused row
        // view. Branches are tested top to bottom and the first match wins. This order matters
        // wherever one id has several branches guarded by company or flag conditions, as with
        // "11", "12", "14", "16", "20", "21" and "25".
        holder.drawable_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read fresh from the local database on every tap. Many branches pick a variant
                // screen when this id equals "50", and the leave approval and DSR branches pass it
                // on unchanged.
                final String company_id_primary = dm.getCompanyId();
                Log.d("reportModuleId", dashboardNavigationModel.getSub_module_id());
                // Id "11" splits on company "50". Other companies get BalanceStock with
                // "Activity_Name" set to "Stock In Hand". Company "50" gets its variant screen
                // without that preference. Both paths are online-only: when offline the tap ends
                // with no screen and no message, but "custom_date" has already been cleared.
                if (dashboardNavigationModel.getSub_module_id().equals("11") && !company_id_primary.equals("50")) {

                    // Most branches reset "custom_date" to an empty string before launching. The
                    // screen opened from here therefore starts with that preference empty rather
                    // than holding a value left by an earlier screen.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        Intent balance_intent = new Intent(mCtx, BalanceStock.class);
                        // The order id is Validation.orderId() followed by user_id and is stored
                        // under "Balance_order_Id". Opening stock (id "75") writes the same key,
                        // so the latest tap of either overwrites the other.
                        Constants.setPrefrence(mCtx, "Balance_order_Id", Validation.orderId() + user_id);
                        Constants.setPrefrence(mCtx, "Activity_Name", "Stock In Hand");
                        mCtx.startActivity(balance_intent);
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equals("11") && company_id_primary.equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        Intent balance_intent = new Intent(mCtx, JanakBalanceStock.class);
                        Constants.setPrefrence(mCtx, "Balance_order_Id", Validation.orderId() + user_id);
                        mCtx.startActivity(balance_intent);
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equals("12") && !company_id_primary.equals("50") && !company_id_primary.equals("71") && !company_id_primary.equals("211") && !dm.getUrlList("PRIMARY_RATE_EDIT").equalsIgnoreCase("PRIMARY_RATE_EDIT")) {
                    Intent primary_intent = new Intent(mCtx, PrimarySale.class);
                    // PrimarySale is also opened by id "76", which stores "ACTIVITY_NAME" as
                    // "Distributor Purchase Stock", and by id "90", which writes no
                    // "ACTIVITY_NAME" but sets "sale_return" to "yes".
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "ACTIVITY_NAME", "Primary Order Booking");
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("12") && company_id_primary.equals("71")) {
                    Intent primary_intent = new Intent(mCtx, RajdhaniPrimarySale.class);
                    Constants.setPrefrence(mCtx, "ACTIVITY_NAME", "Primary Order Booking");
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("12") && dm.getUrlList("PRIMARY_RATE_EDIT").equalsIgnoreCase("PRIMARY_RATE_EDIT")) {
                    Intent primary_intent = new Intent(mCtx, RajdhaniPrimarySale.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "ACTIVITY_NAME", "Primary Order Booking");
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("92")) {
                    // Ids "92", "93" and "112" all write a fresh id under the shared "SS_ORDERID"
                    // key. "93" and "112" open the same SSBalanceStock class.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, SSPrimarySale.class);
                    Constants.setPrefrence(mCtx, "SS_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("93")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, SSBalanceStock.class);
                    Constants.setPrefrence(mCtx, "SS_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("108")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent cancel_order_intent = new Intent(mCtx, CancelOrderStatusReport.class);
                    mCtx.startActivity(cancel_order_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("116")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent order_wise_sec_sale_intent = new Intent(mCtx, OrderWiseSecondarySaleReport.class);
                    mCtx.startActivity(order_wise_sec_sale_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("139")) {
                    // Id "139" opens the dealer-claim web view with a fresh "new_orderid". It
                    // records the tapped id in "module_id_web" and passes "hasStock" = "Retailer"
                    // as an extra.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                    Intent WebViewDealerClaim = new Intent(mCtx, WebViewDealerClaim.class);
                    Constants.setPrefrence(mCtx, "module_id_web", dashboardNavigationModel.getSub_module_id());
                    WebViewDealerClaim.putExtra("hasStock", "Retailer");
                    mCtx.startActivity(WebViewDealerClaim);
                } else if (dashboardNavigationModel.getSub_module_id().equals("94")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, SSPaymentReceivedDetail.class);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("96")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, SSDealerFullFillMentActivity.class);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("97")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_intent = new Intent(mCtx, SSFullfillmentActivity.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("98")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_intent = new Intent(mCtx, SSCounterSaleActivity.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("12") && company_id_primary.equals("50")) {
                    // Company "50" variant of id "12". It is reached only when the
                    // PRIMARY_RATE_EDIT flag is off, because the flag branch above already catches
                    // "12" for any company.
                    Intent primary_intent = new Intent(mCtx, JanakPrimarySale.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("13")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, PaymentReceivedDetail.class);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("76")) { //  Purchase Stock
                    // Purchase stock has no connection check and does not clear "custom_date". It
                    // is told apart from primary booking only by the "ACTIVITY_NAME" value.
                    Intent primary_intent = new Intent(mCtx, PrimarySale.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "ACTIVITY_NAME", "Distributor Purchase Stock");
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("75")) {  //Opening Stock
                    // Opening stock reuses BalanceStock and marks itself with "Activity_Name" =
                    // "Opening Stock" and "Submodule_id" = "75". Unlike id "11", it opens whether
                    // or not the device is online.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent balance_intent = new Intent(mCtx, BalanceStock.class);
                    Constants.setPrefrence(mCtx, "Balance_order_Id", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "Activity_Name", "Opening Stock");
                    Constants.setPrefrence(mCtx, "Submodule_id", "75");
                    mCtx.startActivity(balance_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("77")) {  //Distributor Counter sale
                    // Ids "77" and "14" (for companies other than "50") open the same distributor
                    // counter-sale screen with the same "activityType" extra and the same order id
                    // key.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, DistributorCounterSale.class);
                    counter_sale.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("14") && !company_id_primary.equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, DistributorCounterSale.class);
                    counter_sale.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("14") && company_id_primary.equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, JanakDistributorCounterSale.class);
                    counter_sale.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("15") && !company_id_primary.equals("50")) {
                    // Both branches for id "15", company "50" and the rest, open
                    // FullfillmentActivity with the same extra. Their order id goes under
                    // "damage_orderid", the key the stock-return branches also write.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, FullfillmentActivity.class);
                    dealer_order.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "damage_orderid", Validation.orderId() + user_id);
                    mCtx.startActivity(dealer_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("15") && company_id_primary.equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, FullfillmentActivity.class);
                    dealer_order.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "damage_orderid", Validation.orderId() + user_id);
                    mCtx.startActivity(dealer_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("16") && !company_id_primary.equals("50")) {
                    // For distributors, the generic stock-return screen also receives
                    // "ACTIVITY_NAME" = "DISTRIBUTOR STOCK RETURN", which the company "50" variant
                    // below does not. The "activityType" extra "Distributor" separates this from
                    // the retailer return under id "21", which opens the same class.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent stock_return_intent = new Intent(mCtx, Damage_Product_Activity2.class);
                    stock_return_intent.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "damage_orderid", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "ACTIVITY_NAME", "DISTRIBUTOR STOCK RETURN");
                    mCtx.startActivity(stock_return_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("16") && company_id_primary.equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent stock_return_intent = new Intent(mCtx, JanakDamage_Product_Activity2.class);
                    stock_return_intent.putExtra("activityType", "Distributor");
                    Constants.setPrefrence(mCtx, "damage_orderid", Validation.orderId() + user_id);
                    mCtx.startActivity(stock_return_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("17")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent pending_claims_intent = new Intent(mCtx, PendingClaim.class);
                    mCtx.startActivity(pending_claims_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("18")) {
                    // Take-order flow. MODULEID is an adapter field, so the value set here is the
                    // one the "Modern Trade" branch passes as its "MODULEID" extra, and id "137"
                    // overwrites it. The whole branch sits in a try block whose catch reports any
                    // exception as a distance problem.
                    MODULEID = "18";
                    try {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        // The company id and the flags for this flow are read through the static
                        // Retailer.db, while the screen-selection lookups further down go through
                        // dm.
                        String company_id = Retailer.db.getCompanyId();
                        String distance = Constants.getPrefrence(mCtx, "RETAILER_DISTANCE");
                        String isTakeOrderRestrictionAvailable = Retailer.db.getUrlList("TakeOrderDistanceRestriction");
                        // The distance limit applies only when the TakeOrderDistanceRestriction
                        // flag returns its own key. "RETAILER_DISTANCE" is parsed with
                        // Double.valueOf, so an empty or non-numeric value throws and the catch
                        // shows the distance toast. For example, "0.25" passes the 0.3 limit and
                        // goes on to screen selection, while "0.3" or "1.2" opens distanceDialog
                        // instead.
                        if (!TextUtils.isEmpty(isTakeOrderRestrictionAvailable) && isTakeOrderRestrictionAvailable.equalsIgnoreCase("TakeOrderDistanceRestriction")) {
                            Double distanceVALUE = Double.valueOf(distance);
                            if (distanceVALUE < 0.3) {
                                Constants.setPrefrence(mCtx, "custom_date", "");
                                // Screens are chosen in this order: other module "4" present,
                                // Retailer company "206", the app-view preference equal to "Modern
                                // Trade", the CASE PIECE VIEW flag, then the default MustSale. The
                                // first match wins, so a user with module "4" never reaches the
                                // company "206" screen even if both apply. The same ladder is
                                // repeated in full on the unrestricted path below.
                                String isRasnaExist = dm.getOtherModuleId("4");
                                String user_status = Constants.getPrefrence(mCtx, "USER_TYPE");
                                String getRasnaStatus = Constants.getPrefrence(mCtx, "RasnaAppView");
                                // This flag is compared with "case_piece_view" ignoring case, not
                                // with the key passed to getUrlList. It counts as on when the
                                // lookup returns that underscore form.
                                String isCasePieceExist = dm.getUrlList("CASE PIECE VIEW");
                                if (isRasnaExist.equals("4")) {
                                    int isDevelopmentModeEnable;
                                    // Reads the global developer-options switch, where 1 means on.
                                    // The default 0 applies where the setting is absent.
                                    isDevelopmentModeEnable = Settings.Secure.getInt(mCtx.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
                                    // When mock locations are allowed for the app, the order
                                    // screen is not opened. With developer options on,
                                    // mockLocationClickStatus is set to "true" before
                                    // showMockLocationDialog runs, so the dialog's OK button leads
                                    // to developer settings. With developer options off, only the
                                    // status is set to "false", and the tap ends with no screen
                                    // and no dialog.
                                    if (isMockLocationEnabled()) {
                                        if (isDevelopmentModeEnable == 1) {
                                            mockLocationClickStatus = "true";
                                            showMockLocationDialog();
                                        } else {
                                            mockLocationClickStatus = "false";
                                        }
                                    } else {
                                        // Reached only with mock locations off. Like the company
                                        // "206" branch, it stores Validation.orderId() plus
                                        // user_id as "new_orderid".
                                        Intent mustsale = new Intent(mCtx, MustSale1.class);
                                        mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                        Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                        mCtx.startActivity(mustsale);
                                    }
                                } else if (!company_id.isEmpty() && company_id.equalsIgnoreCase("206")) {
                                    Intent mustsale = new Intent(mCtx, MustSaleVkc.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                    mCtx.startActivity(mustsale);
                                } else if (!TextUtils.isEmpty(getRasnaStatus) && getRasnaStatus.equalsIgnoreCase("Modern Trade")) {
                                    // Only this branch in the ladder passes MODULEID. It builds
                                    // its order id by hand: a 14-digit yyyyMMddHHmmss timestamp
                                    // from the device clock in 24-hour form, followed by the
                                    // "User_id" preference rather than the user_id field.
                                    Intent mustsale = new Intent(mCtx, MustSaleRasna.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    mustsale.putExtra("MODULEID", MODULEID);
                                    // A new SimpleDateFormat is created per tap, using the default
                                    // locale and time zone, so the timestamp follows the device
                                    // settings. SimpleDateFormat is not thread-safe, and a fresh
                                    // instance avoids sharing one.
                                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date date = new Date();
                                    String new_orderid = dateFormat.format(date);
                                    new_orderid = new_orderid + Constants.getPrefrence(mCtx, "User_id");
                                    Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                    mCtx.startActivity(mustsale);
                                } else if (!TextUtils.isEmpty(isCasePieceExist) && isCasePieceExist.equalsIgnoreCase("case_piece_view")) {
                                    // The case-piece and default branches build the same kind of
                                    // timestamp id but append the user_id field. Their suffix
                                    // therefore comes from a different source than the "Modern
                                    // Trade" branch above.
                                    Intent mustsale = new Intent(mCtx, MustSaleDaaji.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date date = new Date();
                                    String new_orderid = dateFormat.format(date);
                                    new_orderid = new_orderid + user_id;
                                    Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                    mCtx.startActivity(mustsale);
                                } else {
                                    Intent mustsale = new Intent(mCtx, MustSale.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date date = new Date();
                                    String new_orderid = dateFormat.format(date);
                                    new_orderid = new_orderid + user_id;
                                    Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                    mCtx.startActivity(mustsale);
                                }
                            } else {
                                // Outside the 0.3 limit, the take-order flow stops at the distance
                                // dialog and no screen opens.
                                distanceDialog();
                            }
                        } else {
                            // Without the restriction flag, no distance is parsed, so a missing or
                            // malformed "RETAILER_DISTANCE" cannot cause the toast here.
                            // Exceptions from the lookups below still land in the same catch.
                            Constants.setPrefrence(mCtx, "custom_date", "");
                            String isRasnaExist = dm.getOtherModuleId("4");
                            String user_status = Constants.getPrefrence(mCtx, "USER_TYPE");
                            String getRasnaStatus = Constants.getPrefrence(mCtx, "RasnaAppView");
                            String isCasePieceExist = dm.getUrlList("CASE PIECE VIEW");
                            if (isRasnaExist.equals("4")) {
                                int isDevelopmentModeEnable;
                                isDevelopmentModeEnable = Settings.Secure.getInt(mCtx.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
                                if (isMockLocationEnabled()) {
                                    if (isDevelopmentModeEnable == 1) {
                                        mockLocationClickStatus = "true";
                                        showMockLocationDialog();
                                    } else {
                                        mockLocationClickStatus = "false";
                                    }
                                } else {
                                    Intent mustsale = new Intent(mCtx, MustSale1.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                    mCtx.startActivity(mustsale);
                                }
                            } else if (!company_id.isEmpty() && company_id.equalsIgnoreCase("206")) {
                                Intent mustsale = new Intent(mCtx, MustSaleVkc.class);
                                mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                mCtx.startActivity(mustsale);
                            } else if (!TextUtils.isEmpty(getRasnaStatus) && getRasnaStatus.equalsIgnoreCase("Modern Trade")) {
                                Intent mustsale = new Intent(mCtx, MustSaleRasna.class);
                                mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                mustsale.putExtra("MODULEID", MODULEID);
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                String new_orderid = dateFormat.format(date);
                                new_orderid = new_orderid + Constants.getPrefrence(mCtx, "User_id");
                                Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                mCtx.startActivity(mustsale);
                            } else if (!TextUtils.isEmpty(isCasePieceExist) && isCasePieceExist.equalsIgnoreCase("case_piece_view")) {
                                Intent mustsale = new Intent(mCtx, MustSaleDaaji.class);
                                mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                String new_orderid = dateFormat.format(date);
                                new_orderid = new_orderid + user_id;
                                Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                mCtx.startActivity(mustsale);
                            } else {
                                Intent mustsale = new Intent(mCtx, MustSale.class);
                                mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                String new_orderid = dateFormat.format(date);
                                new_orderid = new_orderid + user_id;
                                Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                mCtx.startActivity(mustsale);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception thrown in the branch produces this message, not only a bad
                        // distance value, so a failure in a database lookup or in startActivity is
                        // reported the same way.
                        Toast.makeText(mCtx, "Distance Not Calculated Properly", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equals("137")) {
                    try {
                        MODULEID = "137";
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        String company_id = Retailer.db.getCompanyId();
                        String distance = Constants.getPrefrence(mCtx, "RETAILER_DISTANCE");
                        String isTakeOrderRestrictionAvailable = Retailer.db.getUrlList("TakeOrderDistanceRestriction");
                        if (!TextUtils.isEmpty(isTakeOrderRestrictionAvailable) && isTakeOrderRestrictionAvailable.equalsIgnoreCase("TakeOrderDistanceRestriction")) {
                            Double distanceVALUE = Double.valueOf(distance);
                            if (distanceVALUE < 0.3) {
                                Constants.setPrefrence(mCtx, "custom_date", "");
                                String isRasnaExist = dm.getOtherModuleId("4");
                                String user_status = Constants.getPrefrence(mCtx, "USER_TYPE");
                                String getRasnaStatus = Constants.getPrefrence(mCtx, "RasnaAppView");
                                String isCasePieceExist = dm.getUrlList("CASE PIECE VIEW");
                                if (isRasnaExist.equals("4")) {
                                    int isDevelopmentModeEnable;
                                    isDevelopmentModeEnable = Settings.Secure.getInt(mCtx.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
                                    if (isMockLocationEnabled()) {
                                        if (isDevelopmentModeEnable == 1) {
                                            mockLocationClickStatus = "true";
                                            showMockLocationDialog();
                                        } else {
                                            mockLocationClickStatus = "false";
                                        }
                                    } else {
                                        Intent mustsale = new Intent(mCtx, MustSale1.class);
                                        mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                        Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                        mCtx.startActivity(mustsale);
                                    }
                                } else if (!company_id.isEmpty() && company_id.equalsIgnoreCase("206")) {
                                    Intent mustsale = new Intent(mCtx, MustSaleVkc.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                    mCtx.startActivity(mustsale);
                                } else if (!TextUtils.isEmpty(getRasnaStatus) && getRasnaStatus.equalsIgnoreCase("Modern Trade")) {
                                    Intent mustsale = new Intent(mCtx, MustSaleRasna.class);
                                    mustsale.putExtra("MODULEID", MODULEID);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date date = new Date();
                                    String new_orderid = dateFormat.format(date);
                                    new_orderid = new_orderid + Constants.getPrefrence(mCtx, "User_id");
                                    Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                    mCtx.startActivity(mustsale);
                                } else if (!TextUtils.isEmpty(isCasePieceExist) && isCasePieceExist.equalsIgnoreCase("case_piece_view")) {
                                    Intent mustsale = new Intent(mCtx, MustSaleDaaji.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date date = new Date();
                                    String new_orderid = dateFormat.format(date);
                                    new_orderid = new_orderid + user_id;
                                    Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                    mCtx.startActivity(mustsale);
                                } else {
                                    Intent mustsale = new Intent(mCtx, MustSale.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date date = new Date();
                                    String new_orderid = dateFormat.format(date);
                                    new_orderid = new_orderid + user_id;
                                    Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                    mCtx.startActivity(mustsale);
                                }
                            } else {
                                distanceDialog();
                            }
                        } else {
                            Constants.setPrefrence(mCtx, "custom_date", "");
                            String isRasnaExist = dm.getOtherModuleId("4");
                            String user_status = Constants.getPrefrence(mCtx, "USER_TYPE");
                            String getRasnaStatus = Constants.getPrefrence(mCtx, "RasnaAppView");
                            String isCasePieceExist = dm.getUrlList("CASE PIECE VIEW");
                            if (isRasnaExist.equals("4")) {
                                int isDevelopmentModeEnable;
                                isDevelopmentModeEnable = Settings.Secure.getInt(mCtx.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
                                if (isMockLocationEnabled()) {
                                    if (isDevelopmentModeEnable == 1) {
                                        mockLocationClickStatus = "true";
                                        showMockLocationDialog();
                                    } else {
                                        mockLocationClickStatus = "false";
                                    }
                                } else {
                                    Intent mustsale = new Intent(mCtx, MustSale1.class);
                                    mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                                    mCtx.startActivity(mustsale);
                                }
                            } else if (!TextUtils.isEmpty(getRasnaStatus) && getRasnaStatus.equalsIgnoreCase("Modern Trade")) {
                                Intent mustsale = new Intent(mCtx, MustSaleRasna.class);
                                mustsale.putExtra("MODULEID", MODULEID);
                                mustsale.putExtra("ACTIVITY_TAG", "retailer_activity");
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                String new_orderid = dateFormat.format(date);
                                new_orderid = new_orderid + Constants.getPrefrence(mCtx, "User_id");
                                Constants.setPrefrence(mCtx, "new_orderid", new_orderid);
                                mCtx.startActivity(mustsale);
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(mCtx, "Distance Not Calculated Properly", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equals("19")) {
                    try {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        String company_id = Retailer.db.getCompanyId();
                        String distance_nonproductive = Constants.getPrefrence(mCtx, "RETAILER_DISTANCE");
                        String getTime = Validation.getTime();
                        Constants.setPrefrence(mCtx, "non_productive_order_time", getTime);
                        String isTakeOrderRestrictionAvailable = Retailer.db.getUrlList("NP_Order_Restrictions");
                        if (!TextUtils.isEmpty(isTakeOrderRestrictionAvailable) && isTakeOrderRestrictionAvailable.equalsIgnoreCase("np_order_restrictions")) {
                            Double distanceVALUE = Double.valueOf(distance_nonproductive);
                            if (distanceVALUE < 0.3) {
                                Retailer.nonProductiveDialog();
                            } else {
                                distanceDialog();
                            }
                        } else {
                            Retailer.nonProductiveDialog();
                        }
                    } catch (Exception e) {
                        Toast.makeText(mCtx, "Distance Not Calculated Properly", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("20") && Retailer.db.getCompanyId().equalsIgnoreCase("220")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent payment_intent = new Intent(mCtx, PaymentCollection.class);
                    mCtx.startActivity(payment_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("20")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent payment_intent = new Intent(mCtx, PaymentCollection.class);
                    mCtx.startActivity(payment_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("21") && !company_id_primary.equals("50")) {
                    // Retailer stock return copies the current dealer, retailer id and retailer
                    // name preferences into "dealerid", "damage_r_id" and "damage_r_name", and
                    // writes a fresh "damage_orderid". The "activityType" extra "Retailer"
                    // separates this from the distributor return under id "16".
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String damage_dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
                    String beat_id = Constants.getPrefrence(mCtx, "BEATID");
                    String r_id = Constants.getPrefrence(mCtx, "RETAILERID");
                    String r_name = Constants.getPrefrence(mCtx, "RETAILERNAME");
                    Intent stock_return_intent = new Intent(mCtx, Damage_Product_Activity2.class);
                    Constants.setPrefrence(mCtx, "dealerid", damage_dealer_id);
                    Constants.setPrefrence(mCtx, "damage_r_id", r_id);
                    Constants.setPrefrence(mCtx, "damage_r_name", r_name);
                    Constants.setPrefrence(mCtx, "damage_orderid", Validation.orderId() + user_id);
                    stock_return_intent.putExtra("activityType", "Retailer");
                    Constants.setPrefrence(mCtx, "ACTIVITY_NAME", "RETAILER STOCK RETURN");
                    mCtx.startActivity(stock_return_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("21") && company_id_primary.equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String damage_dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
                    String beat_id = Constants.getPrefrence(mCtx, "BEATID");
                    String r_id = Constants.getPrefrence(mCtx, "RETAILERID");
                    String r_name = Constants.getPrefrence(mCtx, "RETAILERNAME");
                    Intent stock_return_intent = new Intent(mCtx, JanakDamage_Product_Activity2.class);
                    Constants.setPrefrence(mCtx, "dealerid", damage_dealer_id);
                    Constants.setPrefrence(mCtx, "damage_r_id", r_id);
                    Constants.setPrefrence(mCtx, "damage_r_name", r_name);
                    Constants.setPrefrence(mCtx, "damage_orderid", Validation.orderId() + user_id);
                    stock_return_intent.putExtra("activityType", "Retailer");
                    mCtx.startActivity(stock_return_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("22")) {
                    // The screen follows the same merchandise flag that chose the row title. The
                    // visit context (order id, beat, dealer, retailer id and name) is copied into
                    // the COMMENT_* keys before launch, so the opened screen finds those keys
                    // filled whichever class was chosen.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String merchandise_dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
                    String beat_id = Constants.getPrefrence(mCtx, "BEATID");
                    String merchandise_r_id = Constants.getPrefrence(mCtx, "RETAILERID");
                    String merchandise_r_name = Constants.getPrefrence(mCtx, "RETAILERNAME");

                    String comment_merchandise_heading = dm.getUrlList("MERCHANDISEFORVKC");
                    Intent merchandise_intent = null;
                    if (comment_merchandise_heading.equalsIgnoreCase("MERCHANDISEFORVKC")) {
                        merchandise_intent = new Intent(mCtx, VKCMerchandiseActivity.class);
                    } else {
                        merchandise_intent = new Intent(mCtx, CommentsActivity.class);
                    }
                    Constants.setPrefrence(mCtx, "COMMENT_ORDERID", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "COMMENT_BEATID", beat_id);
                    Constants.setPrefrence(mCtx, "COMMENT_DEALERID", merchandise_dealer_id);
                    Constants.setPrefrence(mCtx, "COMMENT_RETAILERID", merchandise_r_id);
                    Constants.setPrefrence(mCtx, "COMMENT_RETAILERNAME", merchandise_r_name);
                    mCtx.startActivity(merchandise_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("23")) { //  Merchandise Report
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                    Intent promotional_intent = new Intent(mCtx, MerchandiseActivityNew.class);
                    promotional_intent.putExtra("hasStock", "Retailer");
                    mCtx.startActivity(promotional_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("24")) { //  Promotional Item
                    // Promotional item passes the current "module_id" preference as an extra and
                    // an empty "sub_mode_name". Unlike most branches, it leaves "custom_date" as
                    // it is.
                    String module_id = Constants.getPrefrence(mCtx, "module_id");
                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                    Intent promotional_intent = new Intent(mCtx, MerchandiseRequirementNew.class);
                    promotional_intent.putExtra("hasStock", "Retailer");
                    promotional_intent.putExtra("module_id", module_id);
                    promotional_intent.putExtra("sub_mode_name", "");
                    mCtx.startActivity(promotional_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("115")) {
                    // Id "115" opens the same requirement screen as "24", but only when
                    // "module_id" is "2"; for any other module the tap does nothing. The name
                    // passed on comes from the shared "sub_module_name" preference written during
                    // binding, not from the tapped model.
                    String module_id = Constants.getPrefrence(mCtx, "module_id");
                    String sub_module_name = Constants.getPrefrence(mCtx, "sub_module_name");
                    if (module_id.equalsIgnoreCase("2")) {
                        Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                        Intent promotional_intent = new Intent(mCtx, MerchandiseRequirementNew.class);
                        promotional_intent.putExtra("hasStock", "Retailer");
                        promotional_intent.putExtra("module_id", module_id);
                        promotional_intent.putExtra("sub_mode_name", sub_module_name);
                        mCtx.startActivity(promotional_intent);
                    }

                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("124")) {
                    // Id "124" does not open a screen directly. getPOSMDetail downloads stock
                    // first and launches PromotionalItemActivity from its network callback.
                    getPOSMDetail();

                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("123")) {
                    // Unlike most branches, this order id uses the "User_id" preference as its
                    // suffix rather than the user_id field.
                    Constants.setPrefrence(mCtx, "aipl_order_id", Validation.orderId() + Constants.getPrefrence(mCtx, "User_id"));
                    Intent promotional_intent = new Intent(mCtx, AiplPrimaryBooking.class);
                    Constants.setPrefrence(mCtx, "Activity_Name", "AIPL Primary Booking");
                    mCtx.startActivity(promotional_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("25") && !company_id_primary.equals("50")) {
                    // Retailer stock uses the same company "50" split as the distributor screens.
                    // Both variants write a fresh "new_orderid" and skip the "custom_date" reset.
                    Intent retailer_balance_stock = new Intent(mCtx, RetailerBalanceStock1.class);
                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                    mCtx.startActivity(retailer_balance_stock);

                } else if (dashboardNavigationModel.getSub_module_id().equals("25") && company_id_primary.equals("50")) {
                    Intent retailer_balance_stock = new Intent(mCtx, JanakRetailerBalanceStock1.class);
                    Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + user_id);
                    mCtx.startActivity(retailer_balance_stock);

                } else if (dashboardNavigationModel.getSub_module_id().equals("26")) {  //prospecting working
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, DailyProspectingWork.class);
                    mCtx.startActivity(dealer_order);

                } else if (dashboardNavigationModel.getSub_module_id().equals("79")) {  //current stock report
                    // Current stock report opens distributor selection first, after storing
                    // "current_stock" = "yes".
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String dealer_currentstock = Constants.getPrefrence(mCtx, "DEALERID");
                    Intent intent = new Intent(mCtx, DistributorName.class);
                    Constants.setPrefrence(mCtx, "current_stock", "yes");
                    mCtx.startActivity(intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("27")) {  //competitor new product launch report
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, CompeitorNewProductLaunchReport.class);
                    mCtx.startActivity(dealer_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("28")) {  //product investigation report
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, ProductInvestigationReportActivity.class);
                    mCtx.startActivity(dealer_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("29")) {   //competitive price intelligence report
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, CompetitivePriceIntelligence.class);
                    mCtx.startActivity(dealer_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("30")) {   //feedback suggestion retailer
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dealer_order = new Intent(mCtx, FeedbackSuggestion.class);
                    mCtx.startActivity(dealer_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("31")) {    //MTP Planning
                    // Tour plan approval is online-only. When offline it shows a customToast of
                    // type 2 and no screen opens.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        Intent plan_approval = new Intent(mCtx, MTPApproval.class);
                        mCtx.startActivity(plan_approval);
                    } else {
                        Constants.customToast(mCtx, "Internet not available", 2);
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equals("32")) {  //leave_approval
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.getPrefrence(mCtx, "Login_company_id");
                    // Leave approval passes the "User_id" preference and the database company id
                    // as extras to the leave approval web view. This local hides the user_id field
                    // for the rest of the branch.
                    String user_id = Constants.getPrefrence(mCtx, "User_id");
                    Intent odometer_list_intent = new Intent(mCtx, RajoilLeaveApprovalWebView.class);
                    odometer_list_intent.putExtra("user_id", user_id);
                    odometer_list_intent.putExtra("company_id", company_id_primary);
                    mCtx.startActivity(odometer_list_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("33")) {  //Retailer approval
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    // Retailer approval shows only a message, and no screen is opened.
                    Constants.customToast(mCtx, "Not available in this version", 2);
                } else if (dashboardNavigationModel.getSub_module_id().equals("34")) {  //Expense approval
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dailyExpenseWebviewActivity = new Intent(mCtx, DailyExpenseWebviewActivity.class);
                    mCtx.startActivity(dailyExpenseWebviewActivity);

                } else if (dashboardNavigationModel.getSub_module_id().equals("35")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent attendance_intent = new Intent(mCtx, AttendanceReport.class);
                    mCtx.startActivity(attendance_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("36")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent no_attendance_intent = new Intent(mCtx, NoAttendanceActivity.class);
                    mCtx.startActivity(no_attendance_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("37")) {   //plan vs actual
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent mtpapproval_intent = new Intent(mCtx, PlanVsActual.class);
                    mCtx.startActivity(mtpapproval_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("38") ) {  //junior reports
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    // Ids "38" and "138" both open JuniorSaleReport1 and differ only in the
                    // "ReportCallType" value stored, which is the tapped id.
                    String report_call_type = dashboardNavigationModel.getSub_module_id();
                    Constants.setPrefrence(mCtx,"ReportCallType",report_call_type);
                    Intent jniorSale_intent = new Intent(mCtx, JuniorSaleReport1.class);
                    mCtx.startActivity(jniorSale_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("138") ) {  //junior reports
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String report_call_type = dashboardNavigationModel.getSub_module_id();
                    Constants.setPrefrence(mCtx,"ReportCallType",report_call_type);
                    Intent jniorSale_intent = new Intent(mCtx, JuniorSaleReport1.class);
                    mCtx.startActivity(jniorSale_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("39")) {   //Distributor reports
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent distributor_sale_intent = new Intent(mCtx, DistributorSaleReport.class);
                    mCtx.startActivity(distributor_sale_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("40")) {   //Distribution wise payment
                    // Ids "40", "41" and "42" pass the same Validation.getDate() value as both
                    // fromDate and toDate, so each report or filter opens on a single day.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String distributor_date = Validation.getDate();
                    String distributor_toDate= Validation.getDate();
                    Intent distributor_sale_intent = new Intent(mCtx, DistributorWisePaymentReport.class);
                    distributor_sale_intent.putExtra("fromDate",distributor_date);
                    distributor_sale_intent.putExtra("toDate",distributor_toDate);
                    mCtx.startActivity(distributor_sale_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("41")) { //Distribution wise payment
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent distributor_sale_intent = new Intent(mCtx, DistributorPaymentCollectionFilter.class);
                    String distributor_date = Validation.getDate();
                    String distributor_toDate= Validation.getDate();
                    distributor_sale_intent.putExtra("fromDate",distributor_date);
                    distributor_sale_intent.putExtra("toDate",distributor_toDate);
                    mCtx.startActivity(distributor_sale_intent);

                }  else if (dashboardNavigationModel.getSub_module_id().equals("42")) { // distributor Stock
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent distributor_stock_intent = new Intent(mCtx, DistributorStockFilter.class);
                    String distributor_date = Validation.getDate();
                    String distributor_toDate= Validation.getDate();
                    distributor_stock_intent.putExtra("fromDate",distributor_date);
                    distributor_stock_intent.putExtra("toDate",distributor_toDate);
                    mCtx.startActivity(distributor_stock_intent);

                }else if (dashboardNavigationModel.getSub_module_id().equals("43")) {  //daily expense
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, DailyExpenseSelfReport.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("44")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, MarketReport1.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("45")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, MarketReport2.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("46")) {  // General Trade Meeting
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, GeneralTradeMeeting.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("47")) {  // Modern Trade Meeting
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, ModernTradeMeeting.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("48")) {  // Market 1 PM
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, MarketReportOne.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("49")) {  //MARKET 4 PM
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, MarketReportTwo.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("50")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, DailyCommentReport.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("51")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, CloseOfTheDayReport.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("52")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, ModernTradingMeetingReport.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("53")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_Sale_Report = new Intent(mCtx, GeneralTradeMeetingReport.class);
                    mCtx.startActivity(primary_Sale_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("54")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent daily_Reporting_Report = new Intent(mCtx, DailyReportingReport.class);
                    mCtx.startActivity(daily_Reporting_Report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("61")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_SalesReport = new Intent(mCtx, PrimarySalesReport.class);
                    mCtx.startActivity(primary_SalesReport);
                } else if (dashboardNavigationModel.getSub_module_id().equals("62")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent retailer_stock_report = new Intent(mCtx, RetailerStockReport.class);
                    mCtx.startActivity(retailer_stock_report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("63")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent commentReport = new Intent(mCtx, CommentReport.class);
                    mCtx.startActivity(commentReport);
                } else if (dashboardNavigationModel.getSub_module_id().equals("64")) {
                    // Refresh stock calls a static method on Retailer instead of starting a
                    // screen.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Retailer.getRefreshStockDataToShow();
                } else if (dashboardNavigationModel.getSub_module_id().equals("65")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent distributor_pending_claims = new Intent(mCtx, PendingClaimsReport.class);
                    mCtx.startActivity(distributor_pending_claims);
                } else if (dashboardNavigationModel.getSub_module_id().equals("66")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent meetingAndBooking = new Intent(mCtx, MeetingOrderBookingReport.class);
                    mCtx.startActivity(meetingAndBooking);
                } else if (dashboardNavigationModel.getSub_module_id().equals("67")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent sku_report = new Intent(mCtx, SKUReportActivity.class);
                    mCtx.startActivity(sku_report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("68")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent meetingDealer = new Intent(mCtx, MeetingDealer.class);
                    mCtx.startActivity(meetingDealer);
                } else if (dashboardNavigationModel.getSub_module_id().equals("69")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent meetingDealer = new Intent(mCtx, MeetingArchitect.class);
                    mCtx.startActivity(meetingDealer);
                } else if (dashboardNavigationModel.getSub_module_id().equals("70")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent meetingDealer = new Intent(mCtx, MeetingCustomer.class);
                    mCtx.startActivity(meetingDealer);
                }
                else if (dashboardNavigationModel.getSub_module_id().equals("81")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent montraDespatchForm = new Intent(mCtx, OrderFormActivity.class);
                    mCtx.startActivity(montraDespatchForm);
                } else if (dashboardNavigationModel.getSub_module_id().equals("82")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent montraDespatchForm = new Intent(mCtx, CustomerOrderDetailsActivity.class);
                    mCtx.startActivity(montraDespatchForm);
                }
                else if (dashboardNavigationModel.getSub_module_id().equals("71")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent meetingDealer = new Intent(mCtx, MeetingBuilder.class);
                    mCtx.startActivity(meetingDealer);
                } else if (dashboardNavigationModel.getSub_module_id().equals("80")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent dsr_report = new Intent(mCtx, Total_DSR.class);
                    // The company id is passed twice: in the "DSR_COMPANY_ID" preference and as an
                    // intent extra with the same name.
                    Constants.setPrefrence(mCtx, "DSR_COMPANY_ID", company_id_primary);
                    dsr_report.putExtra("DSR_COMPANY_ID", company_id_primary);
                    mCtx.startActivity(dsr_report);
                } else if (dashboardNavigationModel.getSub_module_id().equals("73")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    // Working-in-office here, and track-me under id "126", call static dialog
                    // methods on MeetingAndOrderBooking rather than opening screens from this
                    // adapter.
                    MeetingAndOrderBooking.workOfficeDialog();
                } else if (dashboardNavigationModel.getSub_module_id().equals("83")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent team_on_map_intent = new Intent(mCtx, TeamOnMap.class);
                    mCtx.startActivity(team_on_map_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("84")) {  // Mark Attendance
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent attendance_intent = new Intent(mCtx, Attendance.class); // Attendance
                    Constants.setPrefrence(mCtx, "MODULE_ID", "84");
                    mCtx.startActivity(attendance_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("85")) {  // My Attendance Log
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent my_attendance_intent = new Intent(mCtx, MyAtteendanceLog.class);
                    mCtx.startActivity(my_attendance_intent);

                } else if (dashboardNavigationModel.getSub_module_id().equals("86")) {  // CheckOut
                    // Checkout rules are checked in order. Company "49" is refused once
                    // Constants.compareTime matches the current time against "22:00:00". Company
                    // "38" is refused when "checkOutTimeServer" is non-empty. Otherwise the local
                    // checkout flag for today decides. "module_id" is overwritten with "86" first,
                    // which changes what later "24", "115" and POSM taps read from that key.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardNavigationModel.getSub_module_id());
                    String checkOutTime = Constants.getTime();
                    String checkOutTimeServer = Constants.getPrefrence(mCtx, "checkOutTimeServer");
                    String clientName = dm.getCompanyId();
                    if (clientName.equals("49") && Constants.compareTime(checkOutTime, "22:00:00")) {
                        Constants.customToast(mCtx, "You are not allowed to checkout after 10:00 P.M", 1);
                    } else if (!TextUtils.isEmpty(clientName) && clientName.equalsIgnoreCase("38") && !TextUtils.isEmpty(checkOutTimeServer)) {
                        Constants.customToast(mCtx, "You are already checked out", 1);
                    } else {

                        String getDate = Validation.getDate();
                        int checkout_flag = 0;
                        // The code treats a checkout flag of 0 as not yet checked out for the date
                        // from Validation.getDate, and any other value as already done.
                        checkout_flag = dm.checkforcheckout(getDate);
                        // Company "213" skips the daily flag and may open checkout again on the
                        // same day, and when offline nothing is shown. For other companies, an
                        // offline device gets a connection toast.
                        if (!TextUtils.isEmpty(clientName) && clientName.equalsIgnoreCase("213")) {
                            if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                mCtx.startActivity(new Intent(mCtx, CheckOutActivity.class));
                                // startActivity only queues the launch, so clearing
                                // "productStatus" right after it still happens before the checkout
                                // screen is created.
                                Constants.setPrefrence(mCtx, "productStatus", "");
                            }
                        } else if (checkout_flag == 0) {
                            if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                mCtx.startActivity(new Intent(mCtx, CheckOutActivity.class));
                                Constants.setPrefrence(mCtx, "productStatus", "");

                            } else {
                                Constants.customToast(mCtx, "Please check your internet connection", 1);
                            }

                        } else {
                            Constants.customToast(mCtx, "You Have Already Marked Your CheckOut For Today", 1);
                        }
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equals("88") && company_id_primary.equals("44")) {
                    // Ids "88", "87", "117", "89" and "90" carry extra conditions. When a
                    // condition fails, no later branch matches the id and the tap ends in the
                    // "Added Soon" toast. For example, id "88" for any company other than "44"
                    // shows that toast.
                    Intent intent = new Intent(mCtx, DSRSummeryReport.class);
                    mCtx.startActivity(intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("87") && assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
                    Intent intent = new Intent(mCtx, CurrentSockReport.class);
                    mCtx.startActivity(intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("117") && assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
                    Intent intent = new Intent(mCtx, CurrentSockReport.class);
                    mCtx.startActivity(intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("89") && assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {

                    // Manual sync runs through the GetSyncData created in onCreateViewHolder, with
                    // an empty first argument and the adapter context.
                    getSyncData.manualsyncAllData("", mCtx);
                } else if (dashboardNavigationModel.getSub_module_id().equals("90") && assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
                    Intent primary_intent = new Intent(mCtx, PrimarySale.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "sale_return", "yes");
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("100")) {
                    // Previous booking writes the same primary order id key, and the same
                    // "sale_return" = "yes", as id "90".
                    Intent primary_intent = new Intent(mCtx, PreviousBookingActivity.class);
                    Constants.setPrefrence(mCtx, "PRIMARYSALE_ORDERID", Validation.orderId() + user_id);
                    Constants.setPrefrence(mCtx, "sale_return", "yes");
                    mCtx.startActivity(primary_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("99")) {
                    // Ids "99", "101", "56", "91" and "95" only show a toast. "99" and "101" use
                    // the text "Added soon " with a trailing space.
                    Constants.customToast(mCtx, "Added soon ", 2);
                } else if (dashboardNavigationModel.getSub_module_id().equals("104")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent primary_sale_rep = new Intent(mCtx, SSPrimarySaleReport.class);
                    mCtx.startActivity(primary_sale_rep);
                } else if (dashboardNavigationModel.getSub_module_id().equals("105")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent counter_sale = new Intent(mCtx, SSCounterSaleReport.class);
                    mCtx.startActivity(counter_sale);
                } else if (dashboardNavigationModel.getSub_module_id().equals("101")) {
                    Constants.customToast(mCtx, "Added soon ", 2);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("106")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent order_status = new Intent(mCtx, OrderStatusActivity.class);
                    mCtx.startActivity(order_status);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("107")) {
                    // Cancellation depends on the first row of the user information cursor.
                    // "is_junior" equal to "1" opens the screen, any other value shows a toast,
                    // and an empty cursor does nothing. The cursor is closed after the check
                    // whether or not a row was found.
                    Cursor mCursor = dm.getUserInformation();
                    if (mCursor.getCount() > 0) {
                        mCursor.moveToFirst();
                        String is_junior = mCursor.getString(mCursor.getColumnIndex("is_junior"));
                        if (is_junior.equals("1")) {
                            Constants.setPrefrence(mCtx, "custom_date", "");
                            Intent order_status = new Intent(mCtx, SecondaryOrderCancellationActivity.class);
                            mCtx.startActivity(order_status);
                        } else {
                            Constants.customToast(mCtx, "Added Soon", 1);
                        }
                    }
                    mCursor.close();
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("56")) {
                    Constants.customToast(mCtx, "Added Soon", 2);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("91")) {
                    Constants.customToast(mCtx, "Added Soon", 2);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("95")) {
                    Constants.customToast(mCtx, "Added Soon", 2);
                } else if (dashboardNavigationModel.getSub_module_id().equals("110")) {
                    Intent create_new_beat = new Intent(mCtx, CreateNewBeatActivity.class);
                    mCtx.startActivity(create_new_beat);
                } else if (dashboardNavigationModel.getSub_module_id().equals("111")) {
                    Intent update_primary_order = new Intent(mCtx, UpdatePrimaryOrderActivity.class);
                    mCtx.startActivity(update_primary_order);
                } else if (dashboardNavigationModel.getSub_module_id().equals("112")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent balance_intent = new Intent(mCtx, SSBalanceStock.class);
                    Constants.setPrefrence(mCtx, "SS_ORDERID", Validation.orderId() + user_id);
                    mCtx.startActivity(balance_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("113")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent balance_intent = new Intent(mCtx, FullFillMentReportFirstLayer.class);
                    mCtx.startActivity(balance_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("114")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent balance_intent = new Intent(mCtx, SSDealerFullFillmentReportActivity.class);
                    mCtx.startActivity(balance_intent);
                } else if (dashboardNavigationModel.getSub_module_id().equals("125")) {
                    // Ids "125", "127" to "131", "133" and "135" store the tapped id in
                    // "sub_module_id" and pass the tapped model's own name as an extra. These
                    // screens therefore get the clicked row's name rather than the shared
                    // preference.
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, AiplProspectFormActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("127")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, ExistingCompanyReportActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("128")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, ProspectMeetingFormReport.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("129")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, AjitCallingActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("130")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, AjitCallingReportActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("131")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, TargetVsAchievementReportActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("132")) {
                    try {

                        // Outlet checklist reuses the non-productive flag and the 0.3 limit.
                        // Inside the limit it stores the id and a new "outlet_check_list_order_id"
                        // built from the "User_id" preference, then opens the checklist with the
                        // row's name. A bad distance value shows the same toast as take-order.
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        String company_id = Retailer.db.getCompanyId();
                        String distance_nonproductive = Constants.getPrefrence(mCtx, "RETAILER_DISTANCE");
                        String getTime = Validation.getTime();
                        Constants.setPrefrence(mCtx, "non_productive_order_time", getTime);
                        String isTakeOrderRestrictionAvailable = Retailer.db.getUrlList("NP_Order_Restrictions");
                        if (!TextUtils.isEmpty(isTakeOrderRestrictionAvailable) && isTakeOrderRestrictionAvailable.equalsIgnoreCase("np_order_restrictions")) {
                            Double distanceVALUE = Double.valueOf(distance_nonproductive);
                            if (distanceVALUE < 0.3) {
                                Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                                String order_id = Validation.orderId() + Constants.getPrefrence(mCtx, "User_id");
                                Constants.setPrefrence(mCtx, "outlet_check_list_order_id", order_id);
                                mCtx.startActivity(new Intent(mCtx, OutletCheckListActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                            } else {
                                distanceDialog();
                            }
                        } else {
                            Retailer.nonProductiveDialog();
                        }
                    } catch (Exception e) {
                        Toast.makeText(mCtx, "Distance Not Calculated Properly", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("133")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, OutletCheckListStockReportActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("126")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    MeetingAndOrderBooking.trackMeDialog();
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("135")) {
                    Constants.setPrefrence(mCtx, "sub_module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, DayWiseLeadSummaryActivity.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("136")) {
                    Constants.setPrefrence(mCtx, "sub-module_id", dashboardNavigationModel.getSub_module_id());
                    mCtx.startActivity(new Intent(mCtx, FinalSummaryReport.class).putExtra("sub_module_name", dashboardNavigationModel.getSub_module_name()));
                } else if (!dashboardNavigationModel.getSub_module_id().equalsIgnoreCase("140")) {
                    // Last resort for every tap not matched above. "140" is silently ignored, and
                    // any other id clears "custom_date" and shows "Added Soon".
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.customToast(mCtx, "Added Soon", 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a filter with no matches shows zero rows while the full
        // list stays unchanged.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread. Only publishResults touches mFilterListData and notifies the RecyclerView.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SubModuleModel> filtered;

            // The constraint must not be null, since toString is called on it directly.
            // Lower-casing both the text and the names makes the match case-insensitive. For
            // example, "pay" keeps a row named "Payment Collection" and drops "Stock Return".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // keep the sub modules whose name contains the filter string
            if (filterString.isEmpty()) {
                // An empty filter returns the source list object itself rather than a copy, so
                // after a cleared search mFilterListData shares the caller's list again.
                filtered = mSubModuleArrayList;
            } else {
                List<SubModuleModel> filteredList = new ArrayList<>();
                for (SubModuleModel contact : mSubModuleArrayList) {
                    // Each row's name must be non-null, or the worker thread throws. The match is
                    // a substring anywhere in the name, so "sale" also keeps "Counter Sale
                    // Report".
                    if (contact.getSub_module_name().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(contact);
                    }
                }

                filtered = filteredList;
            }


            results.values = filtered;
            // results.count mirrors the list size. publishResults here ignores it and always takes
            // results.values.
            results.count = filtered.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast is unchecked because results.values is typed Object, and this filter only
            // ever stores a List<SubModuleModel> in it. notifyDataSetChanged rebinds every row,
            // which reruns the title logic and its preference writes.
            mFilterListData = (List<SubModuleModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Shown when the retailer distance fails the 0.3 limit. Back presses and outside touches are
     * ignored, so one of the two buttons must be used. Both only dismiss the dialog, and neither
     * retries the action.
     */
    public void  distanceDialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The layout must contain title_icon, txt_dialog_title, text_dialog, btn_cancel and
        // Ok_btn. A missing id returns null and the setup calls below throw.
        dialog.setContentView(R.layout.rajvaidya_non_productive_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current window attributes first keeps the theme's other window settings, so
        // only the width, height and gravity change.
        lp.copyFrom(window.getAttributes());
        lp.width = ActionBar.LayoutParams.MATCH_PARENT;
        lp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.text_dialog);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button ok = (Button) dialog.findViewById(R.id.Ok_btn);

        // Resources.getDrawable(int) is the older overload without a theme argument.
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.new_syncronize));
        title.setText(R.string.alert);
        msg.setText(R.string.your_location_seems);
        cancel.setText(R.string.no);
        ok.setText(R.string.ok);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
    /**
     * On Android M and later, asks AppOpsManager whether the mock-location operation is allowed
     * for this uid. Before M, reads the legacy "mock_location" secure setting, where any value
     * other than "0" counts as enabled and a null value throws into the catch. It records in mock
     * which path ran: 1 for the AppOps check and 0 for the legacy setting.
     */
    private boolean isMockLocationEnabled() {
        boolean isMockLocation = false;
        try
        {
            //if marshmallow
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                AppOpsManager opsManager = (AppOpsManager) mCtx.getSystemService(Context.APP_OPS_SERVICE);
                // The package name is fixed as "pritalor.msell". checkOp throws SecurityException
                // when that package does not belong to this uid, and the catch turns the exception
                // into false.
                isMockLocation = (Objects.requireNonNull(opsManager).checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), "pritalor.msell")== AppOpsManager.MODE_ALLOWED);
                mock = 1;
            }
            else
            {
                mock = 0;
                isMockLocation = !Settings.Secure.getString(mCtx.getContentResolver(), "mock_location").equals("0");
            }
        }
        catch (Exception e)
        {
            return false;
        }

        return isMockLocation;
    }
    /**
     * Written by the click handler just before showMockLocationDialog and read when the dialog's
     * button is pressed. "true" opens developer settings; anything else only closes the dialog.
     */
    String mockLocationClickStatus = "";

    /**
     * Uses the same full-width, non-cancelable setup as distanceDialog. Its single OK button acts
     * on mockLocationClickStatus, so that field must be set before this method is called.
     */
    private void showMockLocationDialog() {
        //custom dialog
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_mock_location);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the shape drawn by alert_mock_location show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ActionBar.LayoutParams.MATCH_PARENT;
        lp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView imageIcon = (ImageView) dialog.findViewById(R.id.imageIcon);
        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView textMessage = (TextView) dialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = (AppCompatButton) dialog.findViewById(R.id.buttonYes);

        imageIcon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.location_icon));
        textTitle.setText(R.string.disable_your_mock_location);
        textMessage.setText(R.string.for_getting_correct_location);
        buttonYes.setText(R.string.ok);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mockLocationClickStatus) && mockLocationClickStatus.equalsIgnoreCase("true")) {
                    Intent in = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    // NEW_TASK lets the settings screen start from a context that is not an
                    // Activity. NO_HISTORY keeps that screen off the back stack once the user
                    // leaves it.
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mCtx.startActivity(in);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        });

        dialog.show();

    }

    /**
     * assignCode is the key looked up on every bind, and assignUrl holds the result, which the
     * click branches compare with the same letters ignoring case. MODULEID is set by the "18" and
     * "137" branches and passed on as an extra.
     */
    String assignCode = "MANTRAHERBALPROCESS", assignUrl = "",
            MODULEID = "";
    ArrayList<POSMStockModel> POSMStockArrayList;
    String order_type = "";
    GetSyncData getSyncData;
    int mock;
    /**
     * Set to true after a download whose response contains a stock array. This class never resets
     * it to false.
     */
    boolean posm_status = false;
    /**
     * Handles id "124" asynchronously. It shows a spinner, calls getPOSMStockToShow with the
     * action "userPosmStockQty", the "User_id" preference and the company id, and returns at once.
     * Everything else happens in the Retrofit callback, which on Android runs on the main thread,
     * so the Toasts, dialog dismissal and startActivity inside it are allowed there.
     */
    public void getPOSMDetail() {
        // White theme, fade and background colours produce a plain white spinner. Every callback
        // path below dismisses it, including the exception path.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();
        // Creates a second DataBaseManipulate instead of reusing dm. It is declared final so the
        // callback can use it for the delete and the inserts.
        final DataBaseManipulate db = new DataBaseManipulate(mCtx);
        String company_id = db.getCompanyId();
        String base_url_data = db.getBaseUrl();
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        // The base URL is read from the local database at call time, so the request goes to
        // whichever server the stored configuration names.
        final ApiInterface apiService = ApiClient.getBaseClient(base_url_data).create(ApiInterface.class);
        Call<JsonObject> call = apiService.getPOSMStockToShow("userPosmStockQty", user_id, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, shows "Something went wrong !".
                    if (response.code() == 200) {
                        // The old stock rows are deleted before the body is inspected. A 200 reply
                        // whose "response" flag is false, or whose body fails to parse, therefore
                        // leaves the table empty.
                        db.DeletePOSMStock();
                        JsonObject jsonObject = response.body();
                        // A missing "response" key makes get return null, and the call on it
                        // throws. The catch turns that into the generic error toast.
                        Boolean response_status = jsonObject.get("response").getAsBoolean();
                        if (response_status) {
                            JsonArray posm_stock_report = jsonObject.get("posm_stock_report").getAsJsonArray();
                            if (posm_stock_report != null) {
                                posm_status = true;
                                POSMStockArrayList = new ArrayList<>();
                                POSMStockArrayList.clear();
                                // Each element needs posm_name, posm_id and stock_qty, and
                                // getAsString also accepts numbers. For example, posm_id 7,
                                // posm_name "A" and stock_qty 12 become a posm_brand_stock row
                                // with id "7", name "A" and stock_qty "12".
                                for (int i = 0; i < posm_stock_report.size(); i++) {
                                    String posm_name = posm_stock_report.get(i).getAsJsonObject().get("posm_name").getAsString();
                                    String posm_id = posm_stock_report.get(i).getAsJsonObject().get("posm_id").getAsString();
                                    String stock_qty = posm_stock_report.get(i).getAsJsonObject().get("stock_qty").getAsString();
                                    ContentValues args = new ContentValues();
                                    args.clear();
                                    args.put("id", posm_id);
                                    args.put("name", posm_name);
                                    args.put("stock_qty", stock_qty);
                                    // The returned row id is only printed, once per element.
                                    Long reg = db.InsertData("posm_brand_stock", args, "cv");
                                    System.out.println(reg);
                                }
                            }
                            // The spinner is dismissed before any screen opens. If "module_id" is
                            // not "2", the table is still replaced but no screen follows.
                            dialog.dismiss();
                            String module_id = Constants.getPrefrence(mCtx, "module_id");
                            String sub_module_name = Constants.getPrefrence(mCtx, "sub_module_name");
                            if (module_id.equalsIgnoreCase("2")) {
                                // Uses SubModuleListAdapter.this.user_id explicitly because the
                                // local user_id declared above, which holds the "User_id"
                                // preference sent with the request, hides the field.
                                Constants.setPrefrence(mCtx, "new_orderid", Validation.orderId() + SubModuleListAdapter.this.user_id);
                                Intent promotional_intent = new Intent(mCtx, PromotionalItemActivity.class);
                                promotional_intent.putExtra("hasStock", "Retailer");
                                promotional_intent.putExtra("module_id", module_id);
                                promotional_intent.putExtra("sub_mode_name", sub_module_name);
                                mCtx.startActivity(promotional_intent);
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for failures while reading or
                // converting the reply. The spinner is closed and a connection toast is shown, and
                // nothing is deleted from the local table.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
