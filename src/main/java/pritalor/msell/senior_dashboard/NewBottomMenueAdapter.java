/*
 * Feeds a RecyclerView with one item per BottomNavModel and turns a tap on an item into an action
 * chosen by its module id string. onBindViewHolder picks the icon and the label from fixed id
 * tables, falling back to the model's own name, then installs a click listener. That listener's
 * branches open activities, start sync or logout on the junior or senior dashboard, or call
 * getData1 to refresh the distributor analysis table from the server before opening its screen.
 * The status string given at construction names the screen hosting the strip: with home or
 * reports, the matching item is dimmed and its tap does nothing. State is shared through
 * preferences written with Constants.setPrefrence (above all module_id and custom_date), through
 * the local database behind DataBaseManipulate, and through the fields date and company_id, which
 * each bind refreshes before any tap can use them.
 */
package pritalor.msell.senior_dashboard;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.BTWTravellingExpense;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.TravellingExpense.TravellingExpenseActivity;
import pritalor.msell.allcomplaint.ComplaintReportActivity;
import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.attendancepackage.CheckOutActivityWithDSR;
import pritalor.msell.attendancepackage.DailyReporting;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.closeoftheday.CloseTheDayActivity;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.dailycomment.DailyCommentActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.dealerappointment.DealerAppointmentActivity;
import pritalor.msell.login.LoginActivity;
import pritalor.msell.marketreport.MarketReporting;
import pritalor.msell.meetingandorderbooking.MeetingAndOrderBooking;
import pritalor.msell.newadapter.AttendanceRelatedActivity;
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.ranking.RankingActivity;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.sharedata.ShareDealerData;
import pritalor.msell.suryacallwisereporting.CallWiseReport;
import pritalor.msell.suryacallwisereporting.DealerMappingActivity;
import pritalor.msell.suryacallwisereporting.MarketingActivity;
import pritalor.msell.tools.DataDumpActivity;
import pritalor.msell.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor keeps a reference to the caller's list rather than a copy, so changes the caller
 * makes to that list show only after the RecyclerView is notified of them.
 */
public class NewBottomMenueAdapter extends RecyclerView.Adapter<NewBottomMenueAdapter.MyViewHolder> {
    /**
     * Context of the hosting screen. It starts every activity and backs toasts and dialogs, and
     * the item 61 branch casts it to NewMainActivity or SeniorDashBoardActivity, so that item acts
     * only when the adapter was built with one of those.
     */
    Context mCtx;
    private List<BottomNavModel> mFilterListData;
    private int resource;
    /**
     * Items shown, in order. The position in onBindViewHolder indexes straight into this list, and
     * getItemCount returns its size.
     */
    ArrayList<BottomNavModel> mDashboardRankingList;
    DataBaseManipulate dm;
    /**
     * Shared scratch state. Each bind refreshes company_id, and taps on items 14, 21 and 26 may
     * overwrite it; getData and getData1 send whatever value it holds when they run. c_id is read
     * again on every tap for the item 7 choice, and user_id is set only by item 26.
     */
    String user_id =  "", company_id = "", image_url_path = "", c_id = "";
    ConnectionCheck connectionCheck;
    /**
     * Local copy of the sync_status123 preference, read by item 26. Item 15 sets that preference
     * to true after it starts a data sync.
     */
    String sync_status = "false";
    /**
     * date is set to Validation.getDate() on each bind and sent with the distributor analysis
     * requests. status names the hosting screen and is compared case-insensitively with home and
     * reports.
     */
    String date = "", status = "";

    /**
     * Builds the connectivity checker and the database helper once per adapter, so every bind and
     * tap reuses them. status must not be null, because onBindViewHolder calls isEmpty on it
     * outside any try block for items 10 and 64.
     */
    public NewBottomMenueAdapter(Context mCtx, ArrayList<BottomNavModel> mDashboardRankingList,String status) {
        this.mDashboardRankingList = mDashboardRankingList;
        this.mCtx = mCtx;
        connectionCheck=new ConnectionCheck();
        dm = new DataBaseManipulate(mCtx);//database object
        this.status = status;
    }

    /**
     * Inflates new_bottom_navigation for each item without attaching it to the parent, since
     * RecyclerView attaches it itself. The holder looks up its child views once, here.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bottom_navigation,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;

    }

    /**
     * Binds one item in three steps: icon, label, then click listener. Holders are recycled, so
     * the state a tap or an earlier bind may have changed, namely the enabled flag and the alpha,
     * is reset first.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final BottomNavModel dashboardNavigationModel = mDashboardRankingList.get(position);
        myViewHolder.name_tv.setText(dashboardNavigationModel.getModule_name());
        myViewHolder.name_tv.setText(dashboardNavigationModel.getModule_name());
        // This is the only place that turns the tap target back on after the click listener has
        // disabled it.
        myViewHolder.drawable_list_ll.setEnabled(true);
        // Resetting alpha to full opacity undoes the dimming a recycled holder may still carry
        // from item 10 or 64.
        myViewHolder.itemView.setAlpha(1f);

        // Only ids 10, 62, 64 and 61 have their own icon; every other id shows no_image. Example:
        // with status Reports, the item with id 10 is drawn at half opacity, because
        // equalsIgnoreCase ignores case, and the matching test in the listener then ignores its
        // tap.
        if (dashboardNavigationModel.getModule_id().equals("10")){
            if (!status.isEmpty() && status.equalsIgnoreCase("reports")){
                myViewHolder.itemView.setAlpha(0.5f);
            }
            myViewHolder.icon_image.setImageResource(R.drawable.teamreport);
        }
        else if (dashboardNavigationModel.getModule_id().equals("62")){
            myViewHolder.icon_image.setImageResource(R.drawable.me);
        }
        else if (dashboardNavigationModel.getModule_id().equals("64")){
            // The same rule applies to the home item: status home dims id 64, and the listener
            // skips its navigation for that status.
            if (!status.isEmpty() && status.equalsIgnoreCase("home")){
                myViewHolder.itemView.setAlpha(0.5f);
            }
            myViewHolder.icon_image.setImageResource(R.drawable.homes);
        }
        else if (dashboardNavigationModel.getModule_id().equals("61")){
            myViewHolder.icon_image.setImageResource(R.drawable.changelanguage);
        }
        else {
            myViewHolder.icon_image.setImageResource(R.drawable.no_image);
        }

        // Refreshed on every bind, so a later tap on item 2 sends these current values with
        // getData1.
        date = Validation.getDate();
        company_id = dm.getCompanyId();
        // Replaces the label set above with a string resource when the id is known, so the shown
        // name follows the app's resources rather than the server-sent module name. Any exception
        // here is printed, and the item keeps the label already set.
        try {
            if (dashboardNavigationModel.getModule_id().equals("10")) {
                myViewHolder.name_tv.setText(R.string.team_repport);
            } else if (dashboardNavigationModel.getModule_id().equals("2")) {
                myViewHolder.name_tv.setText(R.string.distrybutor_visit);
            } else if (dashboardNavigationModel.getModule_id().equals("3")) {
                myViewHolder.name_tv.setText(R.string.outletVisit);
            } else if (dashboardNavigationModel.getModule_id().equals("4")) {
                myViewHolder.name_tv.setText(R.string.daily_reporting);
            } else if (dashboardNavigationModel.getModule_id().equals("5")) {
                myViewHolder.name_tv.setText(R.string.market_reporting);
            } else if (dashboardNavigationModel.getModule_id().equals("6")) {
                myViewHolder.name_tv.setText(R.string.forms);
            } else if (dashboardNavigationModel.getModule_id().equals("7")) {
                myViewHolder.name_tv.setText(R.string.traveling_expense);
            } else if (dashboardNavigationModel.getModule_id().equals("8")) {
                myViewHolder.name_tv.setText(R.string.approval_report);
            }
            else if (dashboardNavigationModel.getModule_id().equals("11")) {
                myViewHolder.name_tv.setText(R.string.complaint_hindi);
            }

            else if (dashboardNavigationModel.getModule_id().equals("14")) {
                myViewHolder.name_tv.setText(R.string.checkout_hindi);
            }
            else if (dashboardNavigationModel.getModule_id().equals("17")) {
                myViewHolder.name_tv.setText(R.string.share_data);
            }
            else if (dashboardNavigationModel.getModule_id().equals("21")) {
                myViewHolder.name_tv.setText(R.string.update_data);
            }  else if (dashboardNavigationModel.getModule_id().equals("22")) {
                myViewHolder.name_tv.setText(R.string.log_out);
            }
            else if (dashboardNavigationModel.getModule_id().equals("25")) {
                myViewHolder.name_tv.setText(R.string.meeting);
            }
            else if (dashboardNavigationModel.getModule_id().equals("61")) {
                myViewHolder.name_tv.setText(R.string.change_lang);
            }
            else if (dashboardNavigationModel.getModule_id().equals("1")) {
                myViewHolder.name_tv.setText(R.string.tour_plan);
            }
            else if (dashboardNavigationModel.getModule_id().equals("44")) {
                myViewHolder.name_tv.setText(R.string.mapping);
            }
            else if (dashboardNavigationModel.getModule_id().equals("33")) {
                myViewHolder.name_tv.setText(R.string.ret_order);
            }
            else if (dashboardNavigationModel.getModule_id().equals("38")) {
                myViewHolder.name_tv.setText(R.string.my_draft);
            }
            else if (dashboardNavigationModel.getModule_id().equals("39")) {
                myViewHolder.name_tv.setText(R.string.my_order);
            }
            else if (dashboardNavigationModel.getModule_id().equals("40")) {
                myViewHolder.name_tv.setText(R.string.feed_back);
            }
            else if (dashboardNavigationModel.getModule_id().equals("41")) {
                myViewHolder.name_tv.setText(R.string.ordering);
            }
            else if (dashboardNavigationModel.getModule_id().equals("42")) {
                myViewHolder.name_tv.setText(R.string.jar_return);
            }
            else if (dashboardNavigationModel.getModule_id().equals("43")) {
                myViewHolder.name_tv.setText(R.string.distributor_order);
            }
            else if (dashboardNavigationModel.getModule_id().equals("27")) {
                myViewHolder.name_tv.setText(R.string.dealer_appoinment);
            }
            else if (dashboardNavigationModel.getModule_id().equals("45")) {
                myViewHolder.name_tv.setText(R.string.callwise_reporting);
            }
            else if (dashboardNavigationModel.getModule_id().equals("46")) {
                myViewHolder.name_tv.setText(R.string.marketing_activity);
            }
            else if (dashboardNavigationModel.getModule_id().equals("47")) {
                myViewHolder.name_tv.setText(R.string.map_profile);
            }
            else if (dashboardNavigationModel.getModule_id().equals("48")) {
                myViewHolder.name_tv.setText(R.string.map_company);
            }
            else if (dashboardNavigationModel.getModule_id().equals("49")) {
                myViewHolder.name_tv.setText(R.string.map_contact);
            }
            else if (dashboardNavigationModel.getModule_id().equals("50")) {
                myViewHolder.name_tv.setText(R.string.map_notification);
            }
            else if (dashboardNavigationModel.getModule_id().equals("51")) {
                myViewHolder.name_tv.setText(R.string.map_social);
            }
            else if (dashboardNavigationModel.getModule_id().equals("52")) {
                myViewHolder.name_tv.setText(R.string.plan_stock);
            }
            else if (dashboardNavigationModel.getModule_id().equals("59")) {
                myViewHolder.name_tv.setText(R.string.sec_sale);
            }
            else if (dashboardNavigationModel.getModule_id().equals("13")) {
                myViewHolder.name_tv.setText(R.string.daily_comment);
            }
            else if (dashboardNavigationModel.getModule_id().equals("9")) {
                myViewHolder.name_tv.setText(R.string.map_ranking);
            }
            else if (dashboardNavigationModel.getModule_id().equals("12")) {
                myViewHolder.name_tv.setText(R.string.close_of_the_day);
            }
            else if (dashboardNavigationModel.getModule_id().equals("15")) {
                myViewHolder.name_tv.setText(R.string.sync_data);
            }
            else if (dashboardNavigationModel.getModule_id().equals("16")) {
                myViewHolder.name_tv.setText(R.string.sync_image);
            }
            else if (dashboardNavigationModel.getModule_id().equals("18")) {
                myViewHolder.name_tv.setText(R.string.data_dump);
            }
            else if (dashboardNavigationModel.getModule_id().equals("19")) {
                myViewHolder.name_tv.setText(R.string.tools);
            }
            else if (dashboardNavigationModel.getModule_id().equals("20")) {
                myViewHolder.name_tv.setText(R.string.web_reports);
            }
            else if (dashboardNavigationModel.getModule_id().equals("53")) {
                myViewHolder.name_tv.setText(R.string.attendance);
            }
            else if (dashboardNavigationModel.getModule_id().equals("64")) {
                myViewHolder.name_tv.setText(R.string.home);
            }
            else if (dashboardNavigationModel.getModule_id().equals("62")) {
                myViewHolder.name_tv.setText(R.string.me);
            }
            else {
                // Fallback for ids with no resource. For example, an item with id 99 would show
                // exactly the name carried in its model.
                myViewHolder.name_tv.setText(dashboardNavigationModel.getModule_name());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        

        // A new listener is installed on every bind and captures this item's model and holder, so
        // a recycled holder always acts for the item it currently shows. The branches test the id
        // string in order, and at most one runs per tap.
        myViewHolder.drawable_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("botttom_module_id",dashboardNavigationModel.getModule_id());
                // Read fresh on each tap. Only the item 7 branches use it, to choose between the
                // two travelling expense screens.
                c_id = dm.getCompanyId();
                // the item is disabled after the first tap to ignore repeated taps, until it is bound again
                if (myViewHolder.drawable_list_ll.isEnabled()){
                    myViewHolder.drawable_list_ll.setEnabled(false);

                    // Item 1 clears custom_date even when offline. The calendar opens only when
                    // the checker reports any state other than TYPE_NOT_CONNECTED; offline,
                    // nothing else happens and no message is shown.
                    if (dashboardNavigationModel.getModule_id().equals("1")) {
                        Constants.setPrefrence(mCtx,"custom_date","");
                        if(connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            Intent tour = new Intent(mCtx, MtpCalender.class);
                            Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                            mCtx.startActivity(tour);
                        }
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("2")) {
                        // Item 2 records the dashboard status and hands over to getData1. That
                        // method shows a progress dialog, refreshes the distributor analysis table
                        // and opens DistributorName only after a successful response.
                        Constants.setPrefrence(mCtx, "DashBoardStatus", "Distributor Visit");
                        Constants.getPrefrence(mCtx, "DashBoardStatus");
                        getData1();
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("3")) {
                        // Item 3: if the retailer stored in RETAILERID has an order for today's
                        // date in the local database, the visit resumes directly in
                        // RetailerWithBeat with that order's dealer and beat. Otherwise the user
                        // starts from the Dealer list, and moveToFirst returning false on an empty
                        // cursor selects that case.
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        String retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");
                        String date1 = Validation.getDate();
                        Cursor retailer_name = dm.checkCurrentDayOrder(retailer_id, date1);
                        if (retailer_name.moveToFirst() ) {
                            String tmp_dealerid;
                            String tmp_beatid;
                            // The loop keeps only the last row: with two matching rows, the dealer
                            // and beat ids of the second row are the ones stored below. Because
                            // moveToFirst succeeded, the loop runs at least once, so both strings
                            // are assigned before use.
                            do {
                                tmp_dealerid = retailer_name.getString(retailer_name.getColumnIndex("temp_pro_dealerid"));
                                tmp_beatid = retailer_name.getString(retailer_name.getColumnIndex("temp_pro_beatid"));
                            } while (retailer_name.moveToNext());
                            retailer_name.close();
                            // The resumed order's dealer and beat ids travel through preferences,
                            // not intent extras; RetailerWithBeat is started with a bare intent.
                            Constants.setPrefrence(mCtx, "DEALERID", tmp_dealerid);
                            Constants.setPrefrence(mCtx, "BEATID", tmp_beatid);
                            Intent previous_retailers = new Intent(mCtx, RetailerWithBeat.class);
                            mCtx.startActivity(previous_retailers);
                            Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY", "TRUE");
                        } else {
                            // When there is no order today, this cursor is also closed before
                            // anything is launched, and the Dealer list opens whether or not the
                            // device is online.
                            retailer_name.close();
                            Constants.setPrefrence(mCtx, "DashBoardStatus", "Outlet Visit");
                            Constants.getPrefrence(mCtx, "DashBoardStatus");
                            if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                Intent outletvisit = new Intent(mCtx, Dealer.class);
                                mCtx.startActivity(outletvisit);
                            } else {
                                Intent outletvisit = new Intent(mCtx, Dealer.class);
                                outletvisit.putExtra("status", "connectivity");
                                mCtx.startActivity(outletvisit);
                                Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                                Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
                                Constants.setPrefrence(mCtx, "current_stock", "no");
                            }
                        }
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("4")) {
                        // Item 4 records module_id and clears custom_date like the plain branches,
                        // and also sets dailyreporting_attendence to 1 before DailyReporting
                        // opens.
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx, "dailyreporting_attendence", "1");
                        Intent dailyreporting = new Intent(mCtx, DailyReporting.class);
                        mCtx.startActivity(dailyreporting);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("5")) {
                        // Items 5, 6 and 8, and the later plain branches such as 11, 12, 13, 17 to
                        // 19, 25, 27, 44 to 46, 53 and 62, share one pattern: record module_id,
                        // usually clear custom_date, and start a single activity with no extras.
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent market_report = new Intent(mCtx, MarketReporting.class);
                        mCtx.startActivity(market_report);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("6")) {
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Intent forms = new Intent(mCtx, Forms.class);
                        mCtx.startActivity(forms);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("8")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent approval = new Intent(mCtx, ApprovalActivity.class);
                        mCtx.startActivity(approval);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("9")) {
                        // Item 9 opens the ranking screen only when online, and records module_id
                        // only in that case; offline, the tap has no visible effect.
                        if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                            Intent user_ranking = new Intent(mCtx, RankingActivity.class);
                            mCtx.startActivity(user_ranking);
                        }
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("10")) {
                        // This is the negation of the dimming test for id 10. On the reports
                        // screen the tap is swallowed; anywhere else, reports open with
                        // custom_date cleared.
                        if (status.isEmpty() || !status.equalsIgnoreCase("reports")) {
                            Constants.setPrefrence(mCtx, "custom_date", "");
                            Constants.setPrefrence(mCtx, "module_id", dashboardNavigationModel.getModule_id());
                            Intent reports = new Intent(mCtx, ReportsActivity.class);
                            mCtx.startActivity(reports);
                        }
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("11")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent all_complaints = new Intent(mCtx, ComplaintReportActivity.class);
                        mCtx.startActivity(all_complaints);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("12")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent close_the_day = new Intent(mCtx, CloseTheDayActivity.class);
                        mCtx.startActivity(close_the_day);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("13")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent daily_comment = new Intent(mCtx, DailyCommentActivity.class);
                        mCtx.startActivity(daily_comment);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("14")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        // Item 14 checks in a fixed order before it allows a checkout: first the
                        // time cutoff for company 49, then any rows returned by checkforsyncupdate
                        // (reported to the user as data still to sync), then the connection.
                        // CheckOutActivity starts only when all three pass.
                        Cursor checkforsync = dm.checkforsyncupdate();
                        String  cTime    = Constants.getTime();
                        company_id = dm.getCompanyId();
                        // company_id is read again from the database here, so the cutoff test uses
                        // the stored value even if the field was overwritten elsewhere.
                        // Constants.compareTime compares the current time from Constants.getTime
                        // with 22:00:00.
                        if (company_id.equals("49") && Constants.compareTime(cTime,"22:00:00")){
                            Constants.customToast(mCtx, "You are not allowed to checkout after 10:00 P.M", 1);
                        }else {
                            if (checkforsync.getCount() > 0) {
                                Constants.customToast(mCtx, "Please sync your data first", 1);
                            } else {
                                if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                    mCtx.startActivity(new Intent(mCtx, CheckOutActivity.class));
                                } else {
                                    Constants.customToast(mCtx, "Please check your internet connection", 1);
                                }
                            }}
                        // The cursor is opened before the checks, so it is closed here after every
                        // outcome, including the time-cutoff refusal.
                        checkforsync.close();

                    }

                    else if (dashboardNavigationModel.getModule_id().equals("15")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        // Item 15 runs only when online. The is_junior value of the user row
                        // decides whose static SyncData runs: 0 means NewMainActivity, and any
                        // other value means SeniorDashBoardActivity. With no user row, nothing is
                        // synced and no message shows.
                        if(connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            Cursor syn = dm.getUserInformation();
                            if (syn.getCount() > 0) {
                                syn.moveToFirst();
                                String is_junior = syn.getString(syn.getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    syn.close();
                                    NewMainActivity.SyncData("");
                                    // Marks that a sync was started. Item 26 reads sync_status123
                                    // and refuses its checkout while that value is empty or false.
                                    Constants.setPrefrence(mCtx, "sync_status123", "true");
                                } else {
                                    syn.close();
                                    SeniorDashBoardActivity.SyncData("");
                                    Constants.setPrefrence(mCtx, "sync_status123", "true");
                                }

                            } else {
                                syn.close();
                            }
                        }else{
                            Constants.customToast(mCtx,"Please check your Internet",2);
                        }

                    }

                    else if (dashboardNavigationModel.getModule_id().equals("16")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        // Item 16 mirrors item 15 for images, through the static SyncImageData of
                        // the same two activities, but it leaves sync_status123 untouched.
                        if(connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            Cursor image = dm.getUserInformation();
                            if (image.getCount() > 0) {
                                image.moveToFirst();
                                String is_junior = image.getString(image.getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    image.close();
                                    NewMainActivity.SyncImageData();
                                } else {
                                    image.close();
                                    SeniorDashBoardActivity.SyncImageData();
                                }
                            } else {
                                image.close();
                            }
                        }else{
                            Constants.customToast(mCtx,"Please check your Internet",2);
                        }

                    }

                    else if (dashboardNavigationModel.getModule_id().equals("17")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent share_data = new Intent(mCtx, ShareDealerData.class);
                        mCtx.startActivity(share_data);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("18")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent dump = new Intent(mCtx, DataDumpActivity.class);
                        mCtx.startActivity(dump);

                    }
                    else if (dashboardNavigationModel.getModule_id().equals("19")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent tools = new Intent(mCtx, Tools.class);
                        mCtx.startActivity(tools);

                    }
                    else if (dashboardNavigationModel.getModule_id().equals("20")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Constants.customToast(mCtx,"Added soon",2);
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("21")) {
                        // Item 21 reloads data through LoginActivity.updatedata, using the
                        // password kept in password11 and the credentials saved for the current
                        // user. Unlike most branches, it leaves module_id and custom_date as they
                        // are.
                        String password = Constants.getPrefrence(mCtx, "password11");
                        String base_url;
                        String user_name;
                        String uri = "";
                        // When a stored row exists, its login_url is also saved as the login
                        // preference, and its company_id overwrites the shared field.
                        Cursor updateuser_credentials = dm.getCheckUserCompanyDetail();
                        if (updateuser_credentials.getCount() > 0) {
                            updateuser_credentials.moveToFirst();
                            user_name= updateuser_credentials.getString(updateuser_credentials.getColumnIndex("user_name"));
                            company_id = updateuser_credentials.getString(updateuser_credentials.getColumnIndex("company_id"));
                            updateuser_credentials.getString(updateuser_credentials.getColumnIndex("company_name"));
                            base_url = updateuser_credentials.getString(updateuser_credentials.getColumnIndex("base_url"));
                            uri = updateuser_credentials.getString(updateuser_credentials.getColumnIndex("login_url"));
                            Constants.setPrefrence(mCtx, "login", uri);

                        }
                        else {
                            // Without a stored row, the user name and base URL become empty
                            // strings, uri stays empty, and company_id keeps whatever the last
                            // bind or tap put there.
                            user_name= "";
                            base_url= "";

                        }
                        updateuser_credentials.close();

                        // A LoginActivity object is created here only so that its updatedata
                        // method can be called with the values gathered above.
                        LoginActivity ll = new LoginActivity();
                        ll.updatedata(mCtx,uri,user_name,company_id,base_url,password);
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("22")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        // Item 22 clears custom_date. The logout dialog then comes from the static
                        // method of the junior or senior dashboard chosen by is_junior; with no
                        // user row, nothing is shown.
                        Cursor logout = dm.getUserInformation();
                        if (logout.getCount() > 0) {
                            logout.moveToFirst();
                            String is_junior = logout.getString(logout.getColumnIndex("is_junior"));
                            if (is_junior.equals("0")) {
                                logout.close();
                                NewMainActivity.userLogoutDialog();
                            } else {
                                logout.close();
                                SeniorDashBoardActivity.userLogoutDialog();
                            }


                        } else {
                            logout.close();
                        }
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("61")) {
                        // Item 61: the language dialog is an instance method, so mCtx is cast to
                        // the dashboard chosen by is_junior. If the adapter was built with another
                        // context, the cast throws, the catch prints the exception, and the tap
                        // does nothing.
                        try {
                            Cursor user_information = dm.getUserInformation();
                            if (user_information.getCount() > 0) {
                                user_information.moveToFirst();
                                String is_junior = user_information.getString(user_information.getColumnIndex("is_junior"));
                                // The cursor is closed before the cast, so a failing cast does not
                                // leave it open.
                                user_information.close();
                                if (is_junior.equals("0")) {
                                    ((NewMainActivity) mCtx).requestChangeLanguageDialog();
                                } else {
                                    ((SeniorDashBoardActivity) mCtx).requestChangeLanguageDialog();
                                }
                            } else {
                                user_information.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("25")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent meeting = new Intent(mCtx, MeetingAndOrderBooking.class);
                        mCtx.startActivity(meeting);
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("7") && (c_id.equals("43")) ) {
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Constants.setPrefrence(mCtx,"custom_date","");
                        mCtx.startActivity(new Intent(mCtx, BTWTravellingExpense.class));
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("7")) {
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Constants.setPrefrence(mCtx,"custom_date","");
                        mCtx.startActivity(new Intent(mCtx, TravellingExpenseActivity.class));
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("26") ){
                        // Item 26 allows checkout with DSR only when dm.hasPendingSync() is false
                        // and sync_status123 holds something other than false or empty, as after
                        // item 15 has set it to true. Example: with nothing pending but the
                        // preference empty, sync_status becomes false below, so the user still
                        // sees the sync message.
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        user_id = Constants.getPrefrence(mCtx, "User_id");
                        company_id = dm.getCompanyId();
                        String check_status = Constants.getPrefrence(mCtx, "checkout_status");
                        // check_userid is kept apart from User_id, so the already-checked-out test
                        // applies only when both preferences name the same user.
                        String check_user = Constants.getPrefrence(mCtx, "check_userid");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        boolean pending = dm.hasPendingSync();
                        sync_status = Constants.getPrefrence(mCtx, "sync_status123");

                        if (sync_status.equals(""))
                            sync_status = "false";
                        if (!pending && !(sync_status.equals("false"))) {
                            String check_userId = Constants.getPrefrence(mCtx, "User_id");
                            // This applies to company 38 only. If checkout_status is yes and
                            // check_userid equals the signed-in User_id, the user is told they
                            // already checked out and no screen opens; for any other company, this
                            // test never blocks.
                            if (company_id.equals("38") && (check_status.equalsIgnoreCase("yes")) && (check_userId.equals(check_user))) {
                                Constants.customToast(mCtx, "You are already chechked out", 0);
                            } else {
                                // The online check comes last, after both the sync test and the
                                // already-checked-out test have passed.
                                if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                    mCtx.startActivity(new Intent(mCtx, CheckOutActivityWithDSR.class));
                                } else {
                                    Constants.customToast(mCtx, "Please check your internet connection", 1);
                                }
                            }
                        }else{
                            Constants.customToast(mCtx,"Please sync your data first",1);
                        }
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("27")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent dealer_appointment = new Intent(mCtx, DealerAppointmentActivity.class);
                        mCtx.startActivity(dealer_appointment);
                    }

                    else if (dashboardNavigationModel.getModule_id().equals("44")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent dealer_mapping = new Intent(mCtx, DealerMappingActivity.class);
                        mCtx.startActivity(dealer_mapping);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("45")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent callwise = new Intent(mCtx, CallWiseReport.class);
                        mCtx.startActivity(callwise);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("46")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent marketing = new Intent(mCtx, MarketingActivity.class);
                        mCtx.startActivity(marketing);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("53")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent attendance = new Intent(mCtx, AttendanceRelatedActivity.class);
                        mCtx.startActivity(attendance);
                    }
                    else if (dashboardNavigationModel.getModule_id().equals("62")) {
                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Constants.setPrefrence(mCtx,"module_id",dashboardNavigationModel.getModule_id());
                        Intent intent = new Intent(mCtx, ProfileActivity.class);
                        mCtx.startActivity(intent);
                    }
                    else if (dashboardNavigationModel.getModule_id().equalsIgnoreCase("64")){
                        // Item 64 goes home unless this strip already sits on the home screen. The
                        // target is NewMainActivity when is_junior is 0, and
                        // SeniorDashBoardActivity otherwise. With no user row nothing opens, and
                        // the cursor is closed in both cases.
                        if (status.isEmpty() || !status.equalsIgnoreCase("home")) {
                            try {
                                Cursor user_information = dm.getUserInformation();
                                if (user_information.getCount() > 0) {
                                    user_information.moveToFirst();
                                    String is_junior = user_information.getString(user_information.getColumnIndex("is_junior"));
                                    if (is_junior.equals("0")) {
                                        mCtx.startActivity(new Intent(mCtx, NewMainActivity.class));
                                    } else {
                                        mCtx.startActivity(new Intent(mCtx, SeniorDashBoardActivity.class));
                                    }
                                }
                                user_information.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Loads page 1 of the user-wise distributor analysis, using a request path from dm.getUrlList,
     * and opens the Dealer list once the rows are stored. Its rows fill totalSale and last_visit
     * and leave the primary sale columns empty, the reverse of getData1. Both methods replace the
     * whole table, so whichever ran last decides which columns hold data.
     */
    public void getData() {
        Constants.getPrefrence(mCtx,"DashBoardStatus");
        // The progress dialog is dismissed on every path below: success, a false response flag, a
        // non-200 code, an exception while parsing, and a network failure.
        ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                .build();
        dialog.show();

        String next_page = "1";
        String urlList = dm.getUrlList("USERWISEDISTRIBUTORANALYISIS");

        String user_Id = Constants.getPrefrence(mCtx,"User_id");
        // Sends the stored URL entry, the User_id preference, the company_id and date fields as
        // last set by a bind or a tap, and page 1. The result arrives later on the callback.
        ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class).getUserWiseDistributorAnalysis(urlList,user_Id,company_id,date,next_page).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try{
                    if(response.code() == 200){
                        JsonObject res = response.body();
                        // A 200 code alone is not success: the body's response flag must also be
                        // true. A null body or a missing flag throws and lands in the catch below,
                        // which shows the generic error toast.
                        if(res.get("response").getAsBoolean()){

                            // The table is emptied before the new rows go in, so it ends up
                            // holding only this response's items. An empty result array leaves the
                            // table empty and still opens the list.
                            dm.DeleteUserWiseDistributor();

                            JsonArray array = res.get("result").getAsJsonArray();


                            if (array != null) {
                                for (int i = 0; i < array.size(); i++) {

                                    // Each field becomes an empty string when its JSON value is
                                    // null. Every listed key must exist in every item:
                                    // JsonObject.get returns null for an absent key, and calling
                                    // isJsonNull on that throws into the catch below.
                                    String dealer_id = array.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealer_name = array.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String state_name = array.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("state_name").getAsString();
                                    String totalBeat = array.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("totalBeat").getAsString();
                                    String totalRetailer = array.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    String totalSale = array.get(i).getAsJsonObject().get("totalSale").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("totalSale").getAsString();
                                    String last_visit = array.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    String stockPcs = array.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    String stockValue = array.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("stockValue").getAsString();

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("dealerId", dealer_id);
                                    contentValues.put("dealerName", dealer_name);
                                    contentValues.put("stateName", state_name);
                                    contentValues.put("totalBeat", totalBeat);
                                    contentValues.put("totalRetailer", totalRetailer);
                                    contentValues.put("totalSale", totalSale);
                                    contentValues.put("last_visit", last_visit);
                                    contentValues.put("stockValue", stockValue);
                                    contentValues.put("stockPcs", stockPcs);
                                    // The primary sale columns stay empty in this variant;
                                    // getData1 fills them instead.
                                    contentValues.put("primarysale", "");
                                    contentValues.put("priamrysalevisit", "");

                                    dm.InsertData("user_wise_distributor_analysis", contentValues, "id");
                                }
                            }

                            // The Dealer screen starts only after all rows are inserted. The beat
                            // shortcut and last booked retailer preferences are cleared after the
                            // start request.
                            Intent c = new Intent(mCtx, Dealer.class);
                            mCtx.startActivity(c);
                            Constants.setPrefrence(mCtx,"HOME_TO_BEAT_ACTIVITY","");
                            Constants.setPrefrence(mCtx,"RECENT_BOOKEDORDER_RETAILERID","");
                            dialog.dismiss();

                        }else{
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Data not found !",2);
                        }

                    }else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong", 1);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure the call is cancelled and the user gets a connectivity
                // message. The table is unchanged, because the delete happens only inside
                // onResponse.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Loader for item 2. It makes the same request and table refresh as getData, with three
     * differences: it asks for page 2, passes the literal userWiseDistributorAnalysis as the first
     * argument instead of a URL from the database, and reads the primary sale fields. On success
     * it opens DistributorName.
     */
    public void getData1() {
        ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                .build();
        dialog.show();

        String baseurl = dm.getBaseUrl();
        String next_page = "2";
        String table1 = "userWiseDistributorAnalysis";
        String user_Id = Constants.getPrefrence(mCtx,"User_id");

        ApiClient.getBaseClient(baseurl).create(ApiInterface.class).getUserWiseDistributorAnalysis(table1,user_Id,company_id,date,next_page).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try{
                    if(response.code() == 200){
                        JsonObject res = response.body();
                        if(res.get("response").getAsBoolean()){


                            // The same replace-all rule as in getData applies here, so rows
                            // written by an earlier getData call are removed.
                            dm.DeleteUserWiseDistributor();

                            JsonArray array = res.get("result").getAsJsonArray();
                            if (array != null) {
                                for (int i = 0; i < array.size(); i++) {

                                    String dealer_id = array.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealer_name = array.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String state_name = array.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("state_name").getAsString();
                                    String totalBeat = array.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("totalBeat").getAsString();
                                    String totalRetailer = array.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    // Here the sale total and last visit come from
                                    // totalSalePrimary and last_visit_primary, and are stored
                                    // below in primarysale and priamrysalevisit, while totalSale
                                    // and last_visit are written empty. Example: an item with
                                    // totalSalePrimary 1500 is stored with primarysale 1500 and an
                                    // empty totalSale.
                                    String totalSale = array.get(i).getAsJsonObject().get("totalSalePrimary").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("totalSalePrimary").getAsString();
                                    String last_visit = array.get(i).getAsJsonObject().get("last_visit_primary").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_visit_primary").getAsString();
                                    String stockPcs = array.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    String stockValue = array.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("stockValue").getAsString();

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("dealerId", dealer_id);
                                    contentValues.put("dealerName", dealer_name);
                                    contentValues.put("stateName", state_name);
                                    contentValues.put("totalBeat", totalBeat);
                                    contentValues.put("totalRetailer", totalRetailer);
                                    contentValues.put("totalSale", "");
                                    contentValues.put("last_visit", "");
                                    contentValues.put("stockValue", stockValue);
                                    contentValues.put("stockPcs", stockPcs);
                                    contentValues.put("primarysale", totalSale);
                                    contentValues.put("priamrysalevisit", last_visit);
                                    dm.InsertData("user_wise_distributor_analysis", contentValues, "id");
                                }
                            }

                            // Before DistributorName opens, custom_date is cleared, current_stock
                            // is set to no, and module_id is forced to 2, because the item 2
                            // branch does not record module_id itself.
                            Constants.setPrefrence(mCtx, "custom_date", "");
                            Intent c = new Intent(mCtx, DistributorName.class);
                            Constants.setPrefrence(mCtx, "current_stock", "no");
                            Constants.setPrefrence(mCtx,"module_id","2");
                            mCtx.startActivity(c);
                            dialog.dismiss();

                        }else{
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Data not found !",2);
                        }

                    }else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong", 1);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure handling matches getData: the progress dialog closes, and the table
                // keeps the rows it had before the request.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * The count is the current size of the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return mDashboardRankingList.size();
    }

    /**
     * Holds the views of one item. drawable_list_ll is both the click target and, through its
     * enabled flag, the guard against repeated taps. icon_image is a Fresco SimpleDraweeView,
     * which the bind step fills from local drawables.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv;
        SimpleDraweeView icon_image;
        LinearLayoutCompat drawable_list_ll;

        ImageView image_iv;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The casts assume new_bottom_navigation declares these ids with these view types; a
            // mismatch fails as soon as a holder is created.
            drawable_list_ll = (LinearLayoutCompat)itemView.findViewById(R.id.ll_compat);
            name_tv = (TextView)itemView.findViewById(R.id.textDashboardModule);
            icon_image = (SimpleDraweeView)itemView.findViewById(R.id.imageDashboardModule);
            image_iv = (ImageView)itemView.findViewById(R.id.image_iv);


        }
    }
}
