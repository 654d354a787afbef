/*
 * Turns a list of dashboard module entries into drawer rows and maps a tap on a row to the action
 * for that row's module id. onBindViewHolder picks an icon and a label from the module id, then
 * attaches a click listener. When the saved attendance status is ReportOnly, the listener allows
 * only module "53"; otherwise it passes the entry to getAllModule. getAllModule writes shared
 * preferences such as module_id and custom_date and starts the target activity; some branches
 * first query the local database, call a REST service, or call static sync and logout helpers on
 * the two dashboard activities. getData and getData1 refresh the local
 * user_wise_distributor_analysis table from the server and then open the next screen, sending the
 * user_id, company_id and date fields that each bind fills in.
 */
package pritalor.msell.senior_dashboard;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.BTWTravellingExpense;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.Lead.LeadEnquiryActivity;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.RajOil.LeaveApplyActivity;
import pritalor.msell.Rasna.PrimarySchemeSocialActivity;
import pritalor.msell.Schwabe.TownListActivity;
import pritalor.msell.SyncStatusActivity;
import pritalor.msell.TravellingExpense.TravellingExpenseActivity;
import pritalor.msell.aipl.AiplTravellingExpenseActivity;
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
import pritalor.msell.newadapter.DashboardNavigationModel;
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.ranking.RankingActivity;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.sharedata.ShareDealerData;
import pritalor.msell.superstockist.SuperStockistNameActivity;
import pritalor.msell.suryacallwisereporting.CallWiseReport;
import pritalor.msell.suryacallwisereporting.DealerMappingActivity;
import pritalor.msell.suryacallwisereporting.MarketingActivity;
import pritalor.msell.tools.DataDumpActivity;
import pritalor.msell.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields are shared by every row rather than held per row. Each bind and each tap overwrites
 * them, so a click handler or network callback sees the value left by the most recent bind or
 * branch, not a value tied to the row that was tapped.
 */
public class NewDashboardDrawerListAdapter extends RecyclerView.Adapter<NewDashboardDrawerListAdapter.MyViewHolder> implements Filterable {
    /**
     * Set from the sync_status123 preference inside the module "26" branch; it starts as the text
     * "false" until that branch runs.
     */
    String sync_status = "false";
    /**
     * Refreshed on every bind from dm.getUrlList using the key held in code.
     */
    String url = "";
    /**
     * Lookup key passed to dm.getUrlList during each bind; the entry stored under it is copied
     * into url.
     */
    String code = "ORDER_RESTRICTION_AFTER_CHECKO";
    Context mCtx;
    /**
     * Key whose stored entry the module "2" branch reads into phytoAssignUrl. That entry decides
     * between opening TownListActivity and DistributorName.
     */
    String phytoAssignCode = "PreviousDateDataInsertion";
    /**
     * Assigned only in the module "2" branch, just before getData1 is called. The getData1
     * response handler compares it again later, so the assignment has to stay ahead of that call.
     */
    String phytoAssignUrl = "";
    /**
     * Read from the User_id preference on each bind and sent with the distributor analysis
     * request. attendanceDataToShow uses its own local of the same name instead.
     */
    String user_id = "";
    /**
     * Refreshed from dm.getCompanyId() on every bind and sent by getData and getData1. The module
     * "14", "21" and "26" branches and attendanceDataToShow overwrite it. The module "72" check
     * reads whichever of these values was written last.
     */
    String company_id="";
    String image_url_path = "";
    /**
     * Today's date from Validation.getDate(), refreshed on each bind and sent as the date of the
     * distributor analysis request.
     */
    String date = "";
    /**
     * The Attendance_status preference as read during the latest bind. The click listener tests
     * this field, so a preference change after that bind is not seen until a row is bound again.
     */
    String attendance_status = "";
    ConnectionCheck connectionCheck;
    /**
     * Starts true. attendanceDataToShow clears it when any returned attendance row has a checkout
     * time, and no code here sets it back to true.
     */
    Boolean flag = true;
    /**
     * Company id re-read from the database on each tap, before getAllModule runs, so the first
     * module "7" test compares a value that is current for that tap.
     */
    String c_id="";
    /**
     * List that rows are bound from. The constructor points it at the same list object as
     * mDashboardRankingList, so bound positions and getItemCount refer to one list.
     */
    private List<DashboardNavigationModel> mFilterListData;


    private ApiInterface apiInterface;
    /**
     * Attendance counters; attendanceDataToShow resets all three to zero at its start.
     */
    int working_count=0, leave_count=0, halfDay_count=0;
    private int resource;
    ArrayList<DashboardNavigationModel> mDashboardRankingList;
    DataBaseManipulate dm;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Endpoint name and base URL filled by attendanceDataToShow; getData and getData1 use a local
     * base_url instead of this field.
     */
    String url_name, base_url;

    /**
     * Keeps the caller's list by reference rather than copying it, and creates the connection
     * checker and database helper tied to mCtx. Both the database helper and the context are
     * needed by every bind and every tap.
     */
    public NewDashboardDrawerListAdapter(Context mCtx, ArrayList<DashboardNavigationModel> mDashboardRankingList) {
        this.mDashboardRankingList = mDashboardRankingList;
        this.mFilterListData = mDashboardRankingList;
        this.mCtx = mCtx;
        connectionCheck = new ConnectionCheck();
        dm = new DataBaseManipulate(mCtx);
        // Clears the "sync_status123" preference once, when the drawer is built. The module "15"
        // branch sets it back to "true" when a sync starts, and module "26" reads it.
        Constants.setPrefrence(mCtx, "sync_status123", "");

    }


    /**
     * Inflates one new_dashboard_navigation row per holder with attachToRoot false, because
     * RecyclerView attaches the row view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_dashboard_navigation, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    /**
     * Sets the row's icon and label from the module id and installs a click listener that captures
     * this row's entry. It also refreshes several shared fields that the tap handlers later read.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are read from mFilterListData, which is the same object as the list whose size
        // getItemCount reports.
        final DashboardNavigationModel notif = mFilterListData.get(position);
        // Re-read on each bind so the listener below tests the latest stored status.
        attendance_status = Constants.getPrefrence(mCtx, "Attendance_status");
        // The model's own name is shown first; the label chain below replaces it for every module
        // id it knows.
        holder.name_tv.setText(notif.getModule_name());


        // Icon selection by module id. Ids without a case, such as "9", "15" or "77", fall through
        // to no_image. Some icons are shared: "2" and "63" both use distributorvisit, and "8" and
        // "73" both use approval.
        if (notif.getModule_id().equals("3")) {
            holder.icon_image.setImageResource(R.drawable.outletvisit);
        }
        else if (notif.getModule_id().equals("4")) {
            holder.icon_image.setImageResource(R.drawable.dailyreporting);
        }
        else if (notif.getModule_id().equals("5")) {
            holder.icon_image.setImageResource(R.drawable.marketreporting);
        }
        else if (notif.getModule_id().equals("6")) {
            holder.icon_image.setImageResource(R.drawable.formsss);
        }
        else if (notif.getModule_id().equals("7")) {
            holder.icon_image.setImageResource(R.drawable.travelingexpense);
        }
        else if (notif.getModule_id().equals("8")) {
            holder.icon_image.setImageResource(R.drawable.approval);
        }
        else if (notif.getModule_id().equals("10")) {
            holder.icon_image.setImageResource(R.drawable.teamreport);
        }
        else if (notif.getModule_id().equals("11")) {
            holder.icon_image.setImageResource(R.drawable.complaint);
        }
        else if (notif.getModule_id().equals("12")) {
            holder.icon_image.setImageResource(R.drawable.closeoftheday);
        }
        else if (notif.getModule_id().equals("13")) {
            holder.icon_image.setImageResource(R.drawable.dailycomment);
        }
        else if (notif.getModule_id().equals("14")) {
            holder.icon_image.setImageResource(R.drawable.checkout);
        }else if (notif.getModule_id().equals("1")) {
            holder.icon_image.setImageResource(R.drawable.tourplan);
        }else if (notif.getModule_id().equals("53")) {
            holder.icon_image.setImageResource(R.drawable.attendance);
        }else if (notif.getModule_id().equals("25")) {
            holder.icon_image.setImageResource(R.drawable.meeting);
        }else if (notif.getModule_id().equals("2")) {
            holder.icon_image.setImageResource(R.drawable.distributorvisit);
        }
        else if (notif.getModule_id().equals("63")) {
            holder.icon_image.setImageResource(R.drawable.distributorvisit);
        }
        else if (notif.getModule_id().equals("73")) {
            holder.icon_image.setImageResource(R.drawable.approval);
        }else if (notif.getModule_id().equalsIgnoreCase("71")) {
            holder.icon_image.setImageResource(R.drawable.socialiconc);
        }else if (notif.getModule_id().equalsIgnoreCase("72")) {
            holder.icon_image.setImageResource(R.drawable.incentive);
        }else if (notif.getModule_id().equals("69")) {
            holder.icon_image.setImageResource(R.drawable.sync_status);
        }
        else {
            // Fallback icon for any module id not matched above.
            holder.icon_image.setImageResource(R.drawable.no_image);
        }
        // These shared fields do not depend on the row, but they are refreshed here. getData1 and
        // the tap branches use whatever values the latest bind left.
        user_id = Constants.getPrefrence(mCtx, "User_id");
        date = Validation.getDate();
        company_id = dm.getCompanyId();
        // Reads the URL entry stored under code on every bind.
        url = dm.getUrlList(code);
        String currentdate = Validation.getDate();

        // Label chain: each known id gets a string resource or a fixed text; unknown ids keep
        // getModule_name(). If choosing a label throws, the exception is printed and the row keeps
        // the name set above.
        try {
             if (notif.getModule_id().equals("10")) {
                holder.name_tv.setText(R.string.team_repport);
            } else if (notif.getModule_id().equals("2")) {
                 // Worked case: company "252" with department_id "39" shows customer_visit,
                 // because the company test runs first. Any other company with department "39"
                 // shows the literal "Doctor Visit"; all remaining cases show distrybutor_visit.
                 String departid = Constants.getPrefrence(mCtx, "department_id");

                 // company_id here is the field refreshed just above from dm.getCompanyId().
                 if (company_id.equalsIgnoreCase("252")) {
                    holder.name_tv.setText(R.string.customer_visit);
                }else if (departid.equalsIgnoreCase("39")) {
                     holder.name_tv.setText("Doctor Visit");
                 } else {
                    holder.name_tv.setText(R.string.distrybutor_visit);
                }
            } else if (notif.getModule_id().equals("63")) {
                 holder.name_tv.setText(R.string.superstockist);
             }else if (notif.getModule_id().equals("3")) {
                 // Department "39" gets the literal text "Chemist Visit"; every other department
                 // gets the outletVisit resource.
                 String depart = Constants.getPrefrence(mCtx, "department_id");
                 if (depart.equalsIgnoreCase("39")) {
                     holder.name_tv.setText("Chemist Visit");
                 }
                 else{
                     holder.name_tv.setText(R.string.outletVisit);
                 }
            } else if (notif.getModule_id().equals("4")) {
                holder.name_tv.setText(R.string.daily_reporting);
            } else if (notif.getModule_id().equals("5")) {
                holder.name_tv.setText(R.string.market_reporting);
            } else if (notif.getModule_id().equals("6")) {
                holder.name_tv.setText(R.string.forms);
            } else if (notif.getModule_id().equalsIgnoreCase("73")) {
                holder.name_tv.setText(R.string.leave_apply);
            } else if (notif.getModule_id().equals("7")) {
                holder.name_tv.setText(R.string.traveling_expense);
            } else if (notif.getModule_id().equals("8")) {
                holder.name_tv.setText(R.string.approval_report);
            } else if (notif.getModule_id().equals("11")) {
                holder.name_tv.setText(R.string.complaint_hindi);
            } else if (notif.getModule_id().equals("14")) {
                holder.name_tv.setText(R.string.checkout_hindi);
            } else if (notif.getModule_id().equals("17")) {
                holder.name_tv.setText(R.string.share_data);
            } else if (notif.getModule_id().equals("21")) {
                holder.name_tv.setText(R.string.update_data);
            } else if (notif.getModule_id().equals("22")) {
                holder.name_tv.setText(R.string.log_out);
            } else if (notif.getModule_id().equals("25")) {
                holder.name_tv.setText(R.string.meeting);
            } else if (notif.getModule_id().equals("61")) {
                holder.name_tv.setText(R.string.change_lang);
            } else if (notif.getModule_id().equals("1")) {
                holder.name_tv.setText(R.string.tour_plan);
            } else if (notif.getModule_id().equals("44")) {
                holder.name_tv.setText(R.string.mapping);
            } else if (notif.getModule_id().equals("33")) {
                holder.name_tv.setText(R.string.ret_order);
            } else if (notif.getModule_id().equals("38")) {
                holder.name_tv.setText(R.string.my_draft);
            } else if (notif.getModule_id().equals("39")) {
                holder.name_tv.setText(R.string.my_order);
            } else if (notif.getModule_id().equals("40")) {
                holder.name_tv.setText(R.string.feed_back);
            } else if (notif.getModule_id().equals("41")) {
                holder.name_tv.setText(R.string.ordering);
            } else if (notif.getModule_id().equals("42")) {
                holder.name_tv.setText(R.string.jar_return);
            } else if (notif.getModule_id().equals("43")) {
                holder.name_tv.setText(R.string.distributor_order);
            } else if (notif.getModule_id().equals("27")) {
                holder.name_tv.setText(R.string.dealer_appoinment);
            } else if (notif.getModule_id().equals("45")) {
                holder.name_tv.setText(R.string.callwise_reporting);
            } else if (notif.getModule_id().equals("46")) {
                holder.name_tv.setText(R.string.marketing_activity);
            } else if (notif.getModule_id().equals("47")) {
                holder.name_tv.setText(R.string.map_profile);
            } else if (notif.getModule_id().equals("48")) {
                holder.name_tv.setText(R.string.map_company);
            } else if (notif.getModule_id().equals("49")) {
                holder.name_tv.setText(R.string.map_contact);
            } else if (notif.getModule_id().equals("50")) {
                holder.name_tv.setText(R.string.map_notification);
            } else if (notif.getModule_id().equals("51")) {
                holder.name_tv.setText(R.string.map_social);
            } else if (notif.getModule_id().equals("52")) {
                holder.name_tv.setText(R.string.plan_stock);
            } else if (notif.getModule_id().equals("59")) {
                holder.name_tv.setText(R.string.sec_sale);
            } else if (notif.getModule_id().equals("13")) {
                holder.name_tv.setText(R.string.daily_comment);
            } else if (notif.getModule_id().equals("9")) {
                holder.name_tv.setText(R.string.map_ranking);
            } else if (notif.getModule_id().equals("12")) {
                holder.name_tv.setText(R.string.close_of_the_day);
            } else if (notif.getModule_id().equals("15")) {
                holder.name_tv.setText(R.string.sync_data);
            } else if (notif.getModule_id().equals("16")) {
                holder.name_tv.setText(R.string.sync_image);
            } else if (notif.getModule_id().equals("18")) {
                holder.name_tv.setText(R.string.data_dump);
            } else if (notif.getModule_id().equals("19")) {
                holder.name_tv.setText(R.string.tools);
            } else if (notif.getModule_id().equals("20")) {
                holder.name_tv.setText(R.string.web_reports);
            } else if (notif.getModule_id().equals("69")) {
                holder.name_tv.setText(R.string.sync_status);
            }else if (notif.getModule_id().equalsIgnoreCase("71")) {
                holder.name_tv.setText(R.string.primary_scheme);
            }else if (notif.getModule_id().equalsIgnoreCase("72")) {
                holder.name_tv.setText(R.string.incentive_plan);
            } else if (notif.getModule_id().equals("53")) {
                holder.name_tv.setText(R.string.attendance);
            } else {
                holder.name_tv.setText(notif.getModule_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lambda captures notif, the entry bound at this position, so a tap always acts on the
        // entry that was bound to this holder most recently.
        holder.drawable_list_ll.setOnClickListener(view -> {
            // Logs the tapped module id under the tag module_id.
            Log.d("module_id",notif.getModule_id());
            // Refreshed before dispatch so the company "43" test in getAllModule compares this
            // tap's company id.
            c_id = dm.getCompanyId();
            // With status ReportOnly, only module "53" opens; any other tapped module shows a
            // toast asking for attendance first. Any other status, including an empty one, sends
            // every module through getAllModule.
            if (attendance_status.equalsIgnoreCase("ReportOnly")) {
                if (notif.getModule_id().equals("53")) {
                    // Same preference writes as the module "53" branch of getAllModule, repeated
                    // here because that method is bypassed under ReportOnly.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
                    Intent intent = new Intent(mCtx, AttendanceRelatedActivity.class);
                    mCtx.startActivity(intent);
                }
                 else {
                    Constants.customToast(mCtx,"Please Mark Your Attendance First",1);
                }
            } else {
                getAllModule(notif);
            }
        });
    }

    /**
     * One if-else chain over the module id; the first matching test wins. That order matters for
     * "7", where company "43" is tested before the general case. Module "72" acts only when
     * company_id is "206". Ids with no branch, and "72" for other companies, do nothing. Most
     * branches clear custom_date and store the tapped id under module_id before starting an
     * activity.
     */
    public void getAllModule(DashboardNavigationModel notif) {

        // Module "1": custom_date is cleared even when offline, but MtpCalender opens only while
        // connected. Offline, the tap ends with no message.
        if (notif.getModule_id().equals("1")) {
            Constants.setPrefrence(mCtx, "custom_date", "");

            if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent intent = new Intent(mCtx, MtpCalender.class);
                Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
                mCtx.startActivity(intent);
            }
        } else if (notif.getModule_id().equals("2")) {
            // Stores the dashboard status as "Distributor Visit". The local company_id and
            // DashBoardStatus declared next hide or mirror fields, but getData1 still sends the
            // company_id field set during binding.
            Constants.setPrefrence(mCtx, "DashBoardStatus", "Distributor Visit");
            String DashBoardStatus = Constants.getPrefrence(mCtx, "DashBoardStatus");
            String company_id = Constants.getPrefrence(mCtx, "Login_company_id");
            // Read here so the getData1 response handler can choose the next screen with the same
            // entry.
            phytoAssignUrl = dm.getUrlList(phytoAssignCode);
            // Online, getData1 refreshes the distributor table and opens the screen after the
            // response arrives. Offline, the same screen choice is made at once without contacting
            // the server.
            if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {

                getData1();

            } else {
                // Case-insensitive match against the entry read above. A match opens
                // TownListActivity; otherwise DistributorName opens with custom_date cleared and
                // current_stock set to "no".
                if (phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")) {
                    mCtx.startActivity(new Intent(mCtx, TownListActivity.class));
                    Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
                } else {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent intent = new Intent(mCtx, DistributorName.class);
                    Constants.setPrefrence(mCtx, "current_stock", "no");
                    Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
                    mCtx.startActivity(intent);
                }
            }


        } else if (notif.getModule_id().equals("3")) {

            // Module "3" uses the database company id as a local, so later company checks in this
            // branch don't depend on the shared field.
            String company_id = dm.getCompanyId();
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());

            // Stores "2" under mantra_module_id in addition to the real module id.
            Constants.setPrefrence(mCtx, "mantra_module_id", "2");

            // Checks whether the retailer saved under RETAILERID already has an order for today's
            // date.
            String retailerid = Constants.getPrefrence(mCtx, "RETAILERID");
            Cursor c = dm.checkCurrentDayOrder(retailerid, Validation.getDate());
            if (c.moveToFirst()) {

                String dealerid = "";
                String beatid = "";
                // The loop visits every row but keeps only the last one's ids. For example, rows
                // (d1, b1) then (d2, b2) leave DEALERID as d2 and BEATID as b2.
                do {
                    dealerid = c.getString(c.getColumnIndex("temp_pro_dealerid"));
                    beatid = c.getString(c.getColumnIndex("temp_pro_beatid"));

                } while (c.moveToNext());
                // The cursor is closed on both paths, after reading in this branch and at once in
                // the else branch.
                c.close();

                Constants.setPrefrence(mCtx, "DEALERID", dealerid);
                Constants.setPrefrence(mCtx, "BEATID", beatid);

                // With an order today, company "213" goes to Dealer and every other company,
                // including an empty id, goes to RetailerWithBeat. Without an order, every company
                // goes to Dealer.
                if (! TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
                    Intent intent = new Intent(mCtx, Dealer.class);
                    mCtx.startActivity(intent);
                    // startActivity only queues the launch, so these writes made right after it
                    // are already stored when the new activity is created.
                    Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                    Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
                    Constants.setPrefrence(mCtx, "current_stock", "no");
                }else {
                    Intent intent = new Intent(mCtx, RetailerWithBeat.class);
                    mCtx.startActivity(intent);
                    Constants.setPrefrence(mCtx, "whereComes", "");
                    Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY", "TRUE");
                }
            } else {
                // No order found for today: the cursor is closed at once and the status is
                // recorded as "Outlet Visit".
                c.close();
                Constants.setPrefrence(mCtx, "DashBoardStatus", "Outlet Visit");
                String DashBoardStatus = Constants.getPrefrence(mCtx, "DashBoardStatus");
                Intent intent = new Intent(mCtx, Dealer.class);
                mCtx.startActivity(intent);
                Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
                Constants.setPrefrence(mCtx, "current_stock", "no");
            }

        } else if (notif.getModule_id().equals("4")) {
            // Module "4" also stores "1" under dailyreporting_attendence before opening
            // DailyReporting.
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "dailyreporting_attendence", "1");
            Intent intent = new Intent(mCtx, DailyReporting.class);
            mCtx.startActivity(intent);

        } else if (notif.getModule_id().equals("5")) {
            // Module "5" stores module_id but leaves custom_date unchanged.
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, MarketReporting.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("6")) {
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Constants.setPrefrence(mCtx, "custom_date", "");
            Intent intent = new Intent(mCtx, Forms.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("8")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, ApprovalActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equalsIgnoreCase("73")) {
            // Module "73" writes the custome_date key, so the custom_date preference keeps its
            // earlier value on this path.
            Constants.setPrefrence(mCtx, "custome_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, LeaveApplyActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("69")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, SyncStatusActivity.class);
            mCtx.startActivity(intent);
        }
        else if (notif.getModule_id().equals("9")) {
            // Module "9" opens RankingActivity only while connected. Offline, it neither stores
            // module_id nor shows a message.
            if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
                Intent intent = new Intent(mCtx, RankingActivity.class);
                mCtx.startActivity(intent);
            }

        } else if (notif.getModule_id().equals("10")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, ReportsActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("11")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, ComplaintReportActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("12")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, CloseTheDayActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("13")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, DailyCommentActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("14")) {
            // Checkout runs four checks in order: a time cutoff for one company, an
            // already-checked-out flag for company "38", then either a connection-only check for
            // company "213" or a check of today's checkout count for the rest.
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            // Current time, compared against the fixed cutoff by Constants.compareTime for the
            // company matched next.
            String ctime = Constants.getTime();
            String checkouttime = Constants.getPrefrence(mCtx, "checkOutTimeServer");
           // Overwrites the shared company_id field, which the module "72" test may read on a
           // later tap.
           company_id = dm.getCompanyId();
           // When Constants.compareTime returns true for the current time against 22:00:00 for
           // this company, only the refusal toast is shown.
           if (company_id.equals("4945656576") && Constants.compareTime(ctime, "22:00:00")) {

               Constants.customToast(mCtx,"You are not allowed to checkout after 10:00 P.M",1);
           }

           else {
               // Company "38" with any non-empty checkOutTimeServer preference is told it has
               // already checked out.
               if (! TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("38")
                       && ! TextUtils.isEmpty(checkouttime)) {

                   Constants.customToast(mCtx,"You are already checked out",1);
               }
               else {
                   String date = Validation.getDate();
                   // Counted before the company split, though company "213" ignores the result.
                   int checkoutcount = dm.checkforcheckout(date);
                   // Company "213" goes straight to CheckOutActivity when connected, even if a
                   // checkout was already recorded today. Offline, it gets no message.
                   if (! TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {

                       if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                           Intent intent = new Intent(mCtx, CheckOutActivity.class);
                           mCtx.startActivity(intent);
                           Constants.setPrefrence(mCtx, "productStatus", "");
                       }
                   } else {
                       // Other companies need both zero checkouts today and a connection. A count
                       // of 1 or more shows the already-checked-out toast; a count of 0 while
                       // offline shows the connection toast.
                       if (checkoutcount == 0) {
                           if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                               Intent intent = new Intent(mCtx, CheckOutActivity.class);
                               mCtx.startActivity(intent);
                               Constants.setPrefrence(mCtx, "productStatus", "");
                           }
                           else{
                               Constants.customToast(mCtx,"Please check your internet connection",1);
                           }
                       } else {
                           Constants.customToast(mCtx,"You Have Already Marked Your CheckOut For Today", 1);
                       }
                   }
               }
            }

        } else if (notif.getModule_id().equals("15")) {

            // Module "15" writes custom_date twice with the same empty value.
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Constants.setPrefrence(mCtx, "custom_date", "");
            // Sync needs a connection; offline, only the toast is shown.
            if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Cursor c = dm.getUserInformation();
                int count = c.getCount();
                if (count > 0) {
                    // Only the first user-information row is used. is_junior "0" runs the
                    // NewMainActivity sync, and any other value runs the SeniorDashBoardActivity
                    // sync.
                    c.moveToFirst();
                    String is_junior = c.getString(c.getColumnIndex("is_junior"));
                    if (is_junior.equals("0")) {
                        c.close();
                        NewMainActivity.SyncData("");
                        // Setting sync_status123 to "true" here reverses the reset done in the
                        // constructor. With an empty user table, no sync runs and the flag stays
                        // unchanged.
                        Constants.setPrefrence(mCtx, "sync_status123", "true");
                    } else {
                        c.close();
                        SeniorDashBoardActivity.SyncData("");
                        Constants.setPrefrence(mCtx, "sync_status123", "true");
                    }
                } else {
                    c.close();
                }
            } else {
                Constants.customToast(mCtx, "Please check your Internet", 2);
            }
        } else if (notif.getModule_id().equals("16")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                // Module "16" selects the dashboard the same way as module "15" but runs the image
                // sync and does not touch sync_status123.
                Cursor c = dm.getUserInformation();
                int count = c.getCount();
                if (count > 0) {
                    c.moveToFirst();
                    String is_junior = c.getString(c.getColumnIndex("is_junior"));
                    if (is_junior.equals("0")) {
                        c.close();
                        NewMainActivity.SyncImageData();
                    } else {
                        c.close();
                        SeniorDashBoardActivity.SyncImageData();

                    }
                } else {
                    c.close();
                }
            } else {
                Constants.customToast(mCtx, "Please check your Internet", 2);
            }

        } else if (notif.getModule_id().equals("17")) {
            // Modules "17", "18" and "19" each clear custom_date, store module_id and open one
            // screen with no further checks.
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, ShareDealerData.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("18")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, DataDumpActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("19")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, Tools.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("20")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            // Module "20" only stores its preferences and shows a notice; no screen opens.
            Constants.customToast(mCtx, "Added soon", 2);
        } else if (notif.getModule_id().equals("21")) {
            // Module "21": the password11 preference is passed to updatedata as the activation
            // number.
            String activationNumbere = Constants.getPrefrence(mCtx, "password11");
            String companyName ="";
            String userName = "";
            String baseUrl = "";
            String loginUrl = "";

            // Only the first company-detail row is read; it also stores loginUrl under the login
            // preference. With no rows, the four strings stay empty and company_id keeps its last
            // value, yet updatedata is still called.
            Cursor c = dm.getCheckUserCompanyDetail();
            int count = c.getCount();
            if (count > 0) {
                c.moveToFirst();
                userName = c.getString(c.getColumnIndex("user_name"));
                 // Overwrites the shared company_id field that the "72" test reads on later taps.
                 company_id = c.getString(c.getColumnIndex("company_id"));
                 companyName = c.getString(c.getColumnIndex("company_name"));
                 baseUrl = c.getString(c.getColumnIndex("base_url"));
                 loginUrl = c.getString(c.getColumnIndex("login_url"));
                Constants.setPrefrence(mCtx, "login",loginUrl);
            }
            c.close();
            // updatedata runs on a newly created LoginActivity object, with this adapter's context
            // passed in as an argument.
            new LoginActivity().updatedata(mCtx, loginUrl, userName, company_id, baseUrl, activationNumbere);

        } else if (notif.getModule_id().equals("22")) {
            // Module "22" chooses the logout dialog from the first user row's is_junior value;
            // with an empty user table, nothing happens after custom_date is cleared.
            Constants.setPrefrence(mCtx, "custom_date", "");
            Cursor c = dm.getUserInformation();
            int count = c.getCount();
            if (count > 0) {
                c.moveToFirst();
                String is_junior = c.getString(c.getColumnIndex("is_junior"));
                if (is_junior.equals("0")) {
                    c.close();
                    NewMainActivity.userLogoutDialog();
                } else {
                    c.close();
                    SeniorDashBoardActivity.userLogoutDialog();
                }
            } else {
                c.close();
            }

        } else if (notif.getModule_id().equals("61")) {
            // Module "61" calls the language dialog on mCtx cast to the dashboard type chosen by
            // is_junior. If mCtx is not that type, the ClassCastException is caught here and only
            // printed.
            try {
                Cursor c = dm.getUserInformation();
                int count = c.getCount();
                if (count > 0) {
                    c.moveToFirst();
                    String is_junior = c.getString(c.getColumnIndex("is_junior"));
                    // The cursor is closed before the dialog call, so it is released even when the
                    // cast throws.
                    c.close();
                    if (is_junior.equals("0")) {
                        ((NewMainActivity) mCtx).requestChangeLanguageDialog();
                    } else {
                        ((SeniorDashBoardActivity) mCtx).requestChangeLanguageDialog();
                    }
                } else {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (notif.getModule_id().equals("25")) {
            // Module "25" clears custom_date, stores module_id and opens MeetingAndOrderBooking.
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, MeetingAndOrderBooking.class);
            mCtx.startActivity(intent);

        } else if (notif.getModule_id().equals("7") && c_id.equals("43")) {
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Constants.setPrefrence(mCtx, "custom_date", "");
            Intent intent = new Intent(mCtx, BTWTravellingExpense.class);
            mCtx.startActivity(intent);

        } else if (notif.getModule_id().equals("7")) {
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            // This branch tests the Login_company_id preference rather than the database company
            // id. "252" opens AiplTravellingExpenseActivity, and only the other path clears
            // custom_date.
            String company_id = Constants.getPrefrence(mCtx, "Login_company_id");
            if (company_id.equalsIgnoreCase("252")) {
                Intent intent = new Intent(mCtx, AiplTravellingExpenseActivity.class);
                mCtx.startActivity(intent);
            }
            else {
                Constants.setPrefrence(mCtx, "custom_date", "");
                Intent intent = new Intent(mCtx, TravellingExpenseActivity.class);
                mCtx.startActivity(intent);
            }
        } else if (notif.getModule_id().equals("26")) {
            // Module "26" is a second checkout path that opens CheckOutActivityWithDSR; it uses
            // different preferences for the company "38" test than module "14" does.
            Constants.setPrefrence(mCtx, "custom_date", "");
            user_id = Constants.getPrefrence(mCtx, "User_id");
           // Overwrites the shared company_id field with the database value.
           company_id = dm.getCompanyId();
            String checkout_status = Constants.getPrefrence(mCtx, "checkout_status");
            String check_userid = Constants.getPrefrence(mCtx, "check_userid");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());

            // Stores the sync_status123 value in the sync_status field.
            sync_status = Constants.getPrefrence(mCtx, "sync_status123");
            // Example: company "38", checkout_status "YES" and check_userid equal to the User_id
            // preference give the already-checked-out toast, because the status is compared
            // ignoring case. A different user id falls through to the count check.
            if (company_id.equals("38") && checkout_status.equalsIgnoreCase("yes") && user_id.equals(check_userid)) {
                Constants.customToast(mCtx, "You are already chechked out", 0);
            } else {
                String todate = Validation.getDate();
                // Today's checkout count. Zero plus a connection opens the screen; zero while
                // offline shows the connection toast; a count of 1 or more shows the
                // already-marked toast.
                int resultcount = dm.checkforcheckout(todate);
                if (resultcount == 0) {
                        if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            Intent intent = new Intent(mCtx, CheckOutActivityWithDSR.class);
                            mCtx.startActivity(intent);
                        } else {
                            Constants.customToast(mCtx,"Please check your internet connection",1);
                        }
                } else {
                    Constants.customToast(mCtx,"Your Have Already Marked Your CheckOut For Today", 1);
                }
            }
        } else if (notif.getModule_id().equals("27")) {
            // Modules "27", "44", "45" and "46" each clear custom_date, store module_id and open
            // their own screen with no other checks.
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, DealerAppointmentActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("44")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, DealerMappingActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("45")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, CallWiseReport.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("46")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, MarketingActivity.class);
            mCtx.startActivity(intent);
        } else if (notif.getModule_id().equals("53")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, AttendanceRelatedActivity.class);
            mCtx.startActivity(intent);
        }
        else if (notif.getModule_id().equalsIgnoreCase("71")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, PrimarySchemeSocialActivity.class);
            mCtx.startActivity(intent);
        }
        else if (notif.getModule_id().equalsIgnoreCase("72") && company_id.equalsIgnoreCase("206")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, PrimarySchemeSocialActivity.class);
            mCtx.startActivity(intent);
        }
        else if (notif.getModule_id().equals("63")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, SuperStockistNameActivity.class);
            mCtx.startActivity(intent);
        }  else if (notif.getModule_id().equals("77")) {
            Constants.setPrefrence(mCtx, "custom_date", "");
            Constants.setPrefrence(mCtx, "module_id", notif.getModule_id());
            Intent intent = new Intent(mCtx, LeadEnquiryActivity.class);
            mCtx.startActivity(intent);
        }

    }

    /**
     * Requests the user's attendance rows between todate and nextDate. On a successful response,
     * its only effect is to clear flag when a checkout time appears. Errors show a toast instead.
     */
    private void attendanceDataToShow(String todate, String nextDate) {
        // Counters are zeroed before the request is sent.
        working_count = 0;
        leave_count = 0;
        halfDay_count = 0;
        // This local starts empty, so the test below always takes the User_id preference.
        String user_id = "";
        String header_token = "", content_type = "";

        if (TextUtils.isEmpty(user_id))
            user_id = Constants.getPrefrence(mCtx, "User_id");

        // Endpoint name looked up under USER_DAILY_ATTENDANCE_REPORT; the call sends it together
        // with the base URL read next.
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        // get Base Url
        base_url = dm.getBaseUrl();
        // Overwrites the shared company_id field as a side effect of building the request.
        company_id = dm.getCompanyId();

        // If reading the header token throws, the exception is printed and the request is still
        // sent with an empty token and content type.
        try {
            header_token = Constants.getPrefrence(mCtx, "HeaderToken");
            content_type = "application/json";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // call the attendance report service
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Along with the fixed values "1" and an empty string, the dates and ids are passed
        // through to the service exactly as given.
        apiInterface.getAttendanceToShow(url_name, header_token, content_type, todate, nextDate,
                user_id, "1", company_id, "").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Non-200 codes show a generic toast. A null body, a missing key or a
                    // non-boolean response value throws, and the catch shows the same toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        if (jsonObject.get("response").getAsBoolean()) {
                            // When response is false, the rows are not read and flag keeps its
                            // value.
                            JsonArray result = jsonObject.get("result").getAsJsonArray();
                            if (result != null) {
                                for (int i = 0; i < result.size(); i++) {

                                    // JSON null times become empty strings. A missing key makes
                                    // get return null, and the resulting exception ends the loop
                                    // through the catch.
                                    String checkin_time = result.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    String checkout_time = result.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("checkout_time").getAsString();

                                    // Any non-empty checkout time clears flag. For example, rows
                                    // with checkout times "" and "18:05" leave flag false, while
                                    // rows that are all empty leave it unchanged.
                                    if (!checkout_time.isEmpty())
                                        flag = false;
                                }
                            }

                        }


                    } else {
                        Constants.customToast(mCtx,"Something went wrong !",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx,"Something went wrong !",1);
                }
            }

            // Transport failures cancel the call and show a connection toast; flag is not changed.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(mCtx,"Please check your Internet",1);

            }
        });
    }

    /**
     * Opens the attendance screen only for module "53", with the same preference writes as
     * getAllModule; every other id is ignored.
     */
    public void getReportAndAttendance(DashboardNavigationModel notif) {
        if (notif.getModule_id().equals("53")){
            Constants.setPrefrence(mCtx,"custom_date","");
            Constants.setPrefrence(mCtx,"module_id",notif.getModule_id());
            Intent intent = new Intent(mCtx, AttendanceRelatedActivity.class);
            mCtx.startActivity(intent);
        }
    }


    /**
     * Fetches distributor analysis type "1" and replaces the local table with secondary-sale
     * columns. Then it opens Dealer. The progress dialog is dismissed on every outcome: success,
     * false response, bad code, exception and failure.
     */
    public void getData() {
        String DashBoardStatus = Constants.getPrefrence(mCtx, "DashBoardStatus");
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        String base_url = dm.getBaseUrl();
        // user_id, company_id and date are the shared fields left by the latest bind or branch,
        // not values read at call time.
        ApiClient.getBaseClient(base_url).create(ApiInterface.class)
                .getUserWiseDistributorAnalysis("userWiseDistributorAnalysis", user_id, company_id, date, "1").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();

                        // The table is cleared only after a true response, so a false response, a
                        // bad code or a failure leaves the earlier rows in place.
                        if (jsonObject.get("response").getAsBoolean()) {
                            dm.DeleteUserWiseDistributor();
                            JsonArray result_array = jsonObject.get("result").getAsJsonArray();
                            // Declared outside the loop, but each value is assigned again for
                            // every row before it is stored.
                            String totalBeat = "", totalRetailer = "", totalSale = "", last_visit = "", stockValue = "", stockPcs = "";

                            if (result_array != null) {
                                for (int i = 0; i < result_array.size(); i++) {

                                    // Each JSON null becomes an empty string. A missing key
                                    // throws, and the catch then shows the error toast; rows
                                    // inserted before that point stay in the table.
                                    String dealerId = result_array.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealerName = result_array.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String stateName = result_array.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("state_name").getAsString();
                                    totalBeat = result_array.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("totalBeat").getAsString();
                                    totalRetailer = result_array.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    totalSale = result_array.get(i).getAsJsonObject().get("totalSale").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("totalSale").getAsString();
                                    last_visit = result_array.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    stockPcs = result_array.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    stockValue = result_array.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("stockValue").getAsString();




                                    // Type "1" fills totalSale and last_visit and leaves the two
                                    // primary columns empty. getData1 does the reverse, so the
                                    // table holds one kind of sale at a time.
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("dealerId", dealerId);
                                    contentValues.put("dealerName", dealerName);
                                    contentValues.put("stateName", stateName);
                                    contentValues.put("totalBeat", totalBeat);
                                    contentValues.put("totalRetailer", totalRetailer);
                                    contentValues.put("totalSale", totalSale);
                                    contentValues.put("last_visit", last_visit);
                                    contentValues.put("stockValue", stockValue);
                                    contentValues.put("stockPcs", stockPcs);
                                    contentValues.put("primarysale", "");
                                    contentValues.put("priamrysalevisit", "");


                                    // One insert per result row; an empty result array leaves the
                                    // table empty but still opens Dealer.
                                    dm.InsertData("user_wise_distributor_analysis", contentValues, "id");
                                }
                            }

                            Intent intent = new Intent(mCtx, Dealer.class);
                            mCtx.startActivity(intent);

                            // Both preferences are cleared after the launch call, before the
                            // dialog closes.
                            Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                            Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");

                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            // A false response shows "Data not found !" and leaves the current
                            // screen in place.
                            Constants.customToast(mCtx,"Data not found !",2);
                        }


                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx,"Something went wrong",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx,"Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx,"Please check your Internet",1);

            }
        });
    }

    /**
     * Same flow as getData but requests type "2" and stores the primary-sale columns. Then it
     * opens the screen chosen by phytoAssignUrl.
     */
    public void getData1() {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        String base_url = dm.getBaseUrl();

        ApiClient.getBaseClient(base_url).create(ApiInterface.class)
                .getUserWiseDistributorAnalysis("userWiseDistributorAnalysis", user_id, company_id, date, "2").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();

                        if (jsonObject.get("response").getAsBoolean()) {
                            // The table is cleared only on a true response; other outcomes keep
                            // the earlier rows.
                            dm.DeleteUserWiseDistributor();
                            JsonArray result_array = jsonObject.get("result").getAsJsonArray();
                            String totalBeat = "", totalRetailer = "", stockValue = "", stockPcs = "", primarysale ="", priamrysalevisit ="";

                            if (result_array != null) {
                                for (int i = 0; i < result_array.size(); i++) {

                                    String dealerId = result_array.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealerName = result_array.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String stateName = result_array.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("state_name").getAsString();
                                    totalBeat = result_array.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("totalBeat").getAsString();
                                    totalRetailer = result_array.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    // Primary values come from totalSalePrimary and
                                    // last_visit_primary, which are stored in the primarysale and
                                    // priamrysalevisit columns.
                                    primarysale = result_array.get(i).getAsJsonObject().get("totalSalePrimary").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("totalSalePrimary").getAsString();
                                    priamrysalevisit = result_array.get(i).getAsJsonObject().get("last_visit_primary").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("last_visit_primary").getAsString();
                                    stockPcs = result_array.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    stockValue = result_array.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : result_array.get(i).getAsJsonObject().get("stockValue").getAsString();

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("dealerId", dealerId);
                                    contentValues.put("dealerName", dealerName);
                                    contentValues.put("stateName", stateName);
                                    contentValues.put("totalBeat", totalBeat);
                                    contentValues.put("totalRetailer", totalRetailer);
                                    // Secondary columns are left empty for type "2" rows.
                                    contentValues.put("totalSale", "");
                                    contentValues.put("last_visit", "");
                                    contentValues.put("stockValue", stockValue);
                                    contentValues.put("stockPcs", stockPcs);
                                    contentValues.put("primarysale", primarysale);
                                    contentValues.put("priamrysalevisit", priamrysalevisit);

                                    dm.InsertData("user_wise_distributor_analysis", contentValues, "id");
                                }
                            }

                            // Uses the value stored by the module "2" branch before this request
                            // was sent. module_id is written as "2" directly because the tapped
                            // entry is not available in this callback.
                            if (phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion")) {
                                mCtx.startActivity(new Intent(mCtx, TownListActivity.class));
                                Constants.setPrefrence(mCtx, "module_id", "2");

                            } else {
                                Constants.setPrefrence(mCtx, "custom_date", "");
                                Intent intent = new Intent(mCtx, DistributorName.class);
                                Constants.setPrefrence(mCtx, "current_stock", "no");
                                Constants.setPrefrence(mCtx, "module_id", "2");
                                mCtx.startActivity(intent);
                            }
                            // The dialog closes after the launch call on success, and in every
                            // error path below.
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Data not found !",2);
                        }


                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx,"Something went wrong",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx,"Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx,"Please check your Internet",1);

            }
        });




    }

    /**
     * Reports the size of mDashboardRankingList. Because the constructor makes mFilterListData
     * point to the same object, this matches the list onBindViewHolder reads.
     */
    @Override
    public int getItemCount() {
        return mDashboardRankingList.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Holds the row's views so binding does not repeat findViewById. drawable_list_ll is the view
     * that receives the tap listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon_image;
        ConstraintLayout drawable_list_ll;
        TextView name_tv;
        ImageView image_iv;

        public MyViewHolder(View v) {
            super(v);
            // Cast to ConstraintLayout, so the ll_compat view in the row layout must be one; any
            // other type throws ClassCastException when the holder is created.
            drawable_list_ll = (ConstraintLayout) v.findViewById(R.id.ll_compat);
            name_tv = (TextView) v.findViewById(R.id.textDashboardModule);
            // A SimpleDraweeView, given local drawable resources by setImageResource during
            // binding.
            icon_image = v.findViewById(R.id.imageDashboardModule);
            image_iv = v.findViewById(R.id.image_iv);
        }
    }

}
