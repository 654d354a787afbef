/*
 * Shows the dashboard's module list in a RecyclerView and turns a tap on a row into a screen
 * launch, a data sync, a logout dialog or a server fetch. The row label and the tap action are
 * both chosen by comparing the row's module id string. Most actions first write shared preferences
 * such as "module_id" and "custom_date" for the next screen to read. Actions that depend on the
 * user's role read is_junior from the user information cursor and call static methods on
 * NewMainActivity or SeniorDashBoardActivity. Online visit modules go through getData or getData1,
 * which rebuild the local distributor-analysis table from the user_id, company_id and date fields
 * that each bind refreshes.
 */
package pritalor.msell.newadapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Activity.FollowUpActivity;
import pritalor.msell.BTWTravellingExpense;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.RajOil.LeaveApplyActivity;
import pritalor.msell.TravellingExpense.TravellingExpenseActivity;
import pritalor.msell.aipl.DeviationActivity;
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
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.ranking.RankingActivity;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.sharedata.ShareDealerData;
import pritalor.msell.superstockist.SuperStockistNameActivity;
import pritalor.msell.suryacallwisereporting.CallWiseReport;
import pritalor.msell.suryacallwisereporting.DealerMappingActivity;
import pritalor.msell.suryacallwisereporting.MarketingActivity;
import pritalor.msell.tools.DataDumpActivity;
import pritalor.msell.tools.Tools;
import pritalor.msell.webview.CalenderWebViewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two lists are kept. mDashboardRankingList holds every module and mFilterListData holds the rows
 * on screen. RecyclerView positions index the second list, and ItemFilter replaces it after each
 * search while the first list stays as it was given.
 */
public class DashboardDrawerListAdapter extends RecyclerView.Adapter<DashboardDrawerListAdapter.MyViewHolder>
implements Filterable {
    private int resource;
    /**
     * Used for preferences, the database helper, Picasso and every startActivity call. Module 61
     * casts it to NewMainActivity or SeniorDashBoardActivity; a failed cast there is caught and
     * printed rather than crashing the tap.
     */
    Context mCtx;
    /**
     * Full module list as handed to the constructor. The filter reads it as the source for every
     * search and hands it back unchanged when the query is empty.
     */
    ArrayList<DashboardNavigationModel> mDashboardRankingList;
    /**
     * Rows currently displayed. It starts as the same list object as mDashboardRankingList and is
     * replaced by ItemFilter.publishResults, so getItemCount and onBindViewHolder both follow the
     * latest search.
     */
    private List<DashboardNavigationModel> mFilterListData;
    ConnectionCheck connectionCheck;
    /**
     * user_id, company_id and date are rewritten on every bind and read later by getData and
     * getData1 as request parameters, so a fetch sends whatever the most recent bind or click
     * branch stored. Module 21 also overwrites company_id, from the company-detail row rather than
     * from getCompanyId.
     */
    String user_id = "", company_id = "",date="",image_url_path = "";
    DataBaseManipulate dm;
    /**
     * A single Filter instance serves every getFilter call, so consecutive searches run through
     * the same object.
     */
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * Company id re-read from the database on each tap; it is the only value that decides whether
     * module 7 opens BTWTravellingExpense or TravellingExpenseActivity.
     */
    String c_id = "";
    /**
     * Working copy of the "sync_status123" preference used by the module 26 gate. Each module 26
     * tap reassigns it from the preference and maps an empty value to "false".
     */
    String sync_status = "false";
    String status5501 = "5501";

    /**
     * Keeps the caller's list by reference for both the full and the displayed list, so no copy is
     * made and later changes to that list are seen on the next bind. The connectivity checker and
     * database helper are created once and shared by all rows and both fetch methods.
     */
    public DashboardDrawerListAdapter(Context ctx, ArrayList<DashboardNavigationModel> mList) {
        this.mDashboardRankingList=mList;
        this.mFilterListData = mList;
        this.mCtx = ctx;
        connectionCheck = new ConnectionCheck();
        dm = new DataBaseManipulate(mCtx);
        // Building the drawer clears "sync_status123". The check-out branch for module 26 treats
        // an empty value as "false", so check-out stays blocked until the sync row (module 15) is
        // tapped.
        Constants.setPrefrence(mCtx, "sync_status123", "");

    }

    /**
     * Every row uses the same dashboard_navigation layout; viewType is not consulted.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // parent still lets the row's layout params resolve against the list.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_navigation, parent, false);
        final MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Fills one row: loads its icon, refreshes the shared request fields, chooses the label and
     * installs a click listener that captures this row's model.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Position indexes the filtered list, not the full one. After a search, position 0 is the
        // first match, not the first module.
        final DashboardNavigationModel dashboardModel = mFilterListData.get(position);

        // The icon is requested only for a non-null, non-empty name. The full address is
        // Variables.image_url followed by that name; Picasso shows the loading placeholder while
        // it fetches and the no_image drawable if the load fails.
        if (dashboardModel.getModule_icon() != null && !dashboardModel.getModule_icon().isEmpty()) {
            Picasso.with(mCtx).load(Variables.image_url + dashboardModel.getModule_icon())
                    .placeholder(R.drawable.ic_loading_small_dots)
                    .error(R.drawable.no_image)
                    .into(holder.imgLogo);

        }
        // These three values do not depend on the row but are reloaded on every bind. getData and
        // getData1 send them to the server later, so they reflect the preference, date and company
        // at the time of the most recent bind.
        user_id =Constants.getPrefrence(mCtx, "User_id");
        date = Validation.getDate();
        company_id = dm.getCompanyId();


        // Known module ids get a fixed string resource or literal, some varying by company or
        // department, and any other id shows the server-provided module name. An exception here,
        // such as from a null module id, is printed and leaves the view showing whatever text a
        // recycled holder already had.
        try {
            if (dashboardModel.getModule_id().equals("10")) {
                holder.name_tv.setText(R.string.team_repport);
            } else if (dashboardModel.getModule_id().equals("2")) {
                String department_id = Constants.getPrefrence(mCtx, "department_id");
                // The company check runs before the department check. Example: company "252" with
                // department_id "39" shows customer_visit; department "39" under any other company
                // gives "Doctor Visit"; anything else falls to the distributor visit label.
                if (company_id.equalsIgnoreCase("252")) {
                    holder.name_tv.setText(R.string.customer_visit);
                }else if (department_id.equalsIgnoreCase("39")) {
                    holder.name_tv.setText("Doctor Visit");
                }
                else {

                    holder.name_tv.setText(R.string.distrybutor_visit);
                }

            } else if (dashboardModel.getModule_id().equals("3")) {
                String department_id = Constants.getPrefrence(mCtx, "department_id");
                // Department "39" is the only case that replaces the module 3 label, here with a
                // literal instead of a string resource.
                if (department_id.equalsIgnoreCase("39"))
                    holder.name_tv.setText("Chemist Visit");
                else
                    holder.name_tv.setText(R.string.outletVisit);
            } else if (dashboardModel.getModule_id().equals("4")) {
                holder.name_tv.setText(R.string.daily_reporting);
            } else if (dashboardModel.getModule_id().equals("5")) {
                holder.name_tv.setText(R.string.market_reporting);
            } else if (dashboardModel.getModule_id().equals("6")) {
                holder.name_tv.setText(R.string.forms);
            } else if (dashboardModel.getModule_id().equals("7")) {
                holder.name_tv.setText(R.string.traveling_expense);
            } else if (dashboardModel.getModule_id().equals("8")) {
                holder.name_tv.setText(R.string.approval_report);
            }
            else if (dashboardModel.getModule_id().equals("11")) {
                holder.name_tv.setText(R.string.complaint_hindi);
            }
            else if (dashboardModel.getModule_id().equals("14")) {
                holder.name_tv.setText(R.string.checkout_hindi);
            }
            else if (dashboardModel.getModule_id().equals("17")) {
                holder.name_tv.setText(R.string.share_data);
            }
            else if (dashboardModel.getModule_id().equals("21")) {
                holder.name_tv.setText(R.string.update_data);
            }else if (dashboardModel.getModule_id().equals("22")) {
                holder.name_tv.setText(R.string.log_out);
            }else if (dashboardModel.getModule_id().equals("25")) {
                holder.name_tv.setText(R.string.meeting);
            }
            else if (dashboardModel.getModule_id().equals("61")) {
                holder.name_tv.setText(R.string.change_lang);
            }
            else if (dashboardModel.getModule_id().equals("1")) {
                holder.name_tv.setText(R.string.tour_plan);
            }else if (dashboardModel.getModule_id().equals("44")) {
                holder.name_tv.setText(R.string.mapping);
            }else if (dashboardModel.getModule_id().equals("33")) {
                holder.name_tv.setText(R.string.ret_order);
            }
            else if (dashboardModel.getModule_id().equals("38")) {
                holder.name_tv.setText(R.string.my_draft);
            }
            else if (dashboardModel.getModule_id().equalsIgnoreCase("73")) {
                holder.name_tv.setText(R.string.leave_apply);
            }
            else if (dashboardModel.getModule_id().equals("39")) {
                holder.name_tv.setText(R.string.my_order);
            }
            else if (dashboardModel.getModule_id().equals("40")) {
                holder.name_tv.setText(R.string.feed_back);
            }
            else if (dashboardModel.getModule_id().equals("41")) {
                holder.name_tv.setText(R.string.ordering);
            }
            else if (dashboardModel.getModule_id().equals("42")) {
                holder.name_tv.setText(R.string.jar_return);
            }
            else if (dashboardModel.getModule_id().equals("43")) {
                holder.name_tv.setText(R.string.distributor_order);
            }
            else if (dashboardModel.getModule_id().equals("27")) {
                holder.name_tv.setText(R.string.dealer_appoinment);
            }
            else if (dashboardModel.getModule_id().equals("45")) {
                holder.name_tv.setText(R.string.callwise_reporting);
            } else if (dashboardModel.getModule_id().equals("46")) {
                holder.name_tv.setText(R.string.marketing_activity);
            } else if (dashboardModel.getModule_id().equals("47")) {
                holder.name_tv.setText(R.string.map_profile);
            } else if (dashboardModel.getModule_id().equals("48")) {
                holder.name_tv.setText(R.string.map_company);
            } else if (dashboardModel.getModule_id().equals("49")) {
                holder.name_tv.setText(R.string.map_contact);
            } else if (dashboardModel.getModule_id().equals("50")) {
                holder.name_tv.setText(R.string.map_notification);
            } else if (dashboardModel.getModule_id().equals("51")) {
                holder.name_tv.setText(R.string.map_social);
            } else if (dashboardModel.getModule_id().equals("52")) {
                holder.name_tv.setText(R.string.plan_stock);
            } else if (dashboardModel.getModule_id().equals("59")) {
                holder.name_tv.setText(R.string.sec_sale);
            }else if (dashboardModel.getModule_id().equals("13")) {
                holder.name_tv.setText(R.string.daily_comment);
            } else if (dashboardModel.getModule_id().equals("9")) {
                holder.name_tv.setText(R.string.map_ranking);
            } else if (dashboardModel.getModule_id().equals("12")) {
                holder.name_tv.setText(R.string.close_of_the_day);
            }else if (dashboardModel.getModule_id().equals("15")) {
                holder.name_tv.setText(R.string.sync_data);
            }else if (dashboardModel.getModule_id().equals("16")) {
                holder.name_tv.setText(R.string.sync_image);
            }else if (dashboardModel.getModule_id().equals("18")) {
                holder.name_tv.setText(R.string.data_dump);
            }else if (dashboardModel.getModule_id().equals("19")) {
                holder.name_tv.setText(R.string.tools);
            }else if (dashboardModel.getModule_id().equals("20")) {
                holder.name_tv.setText(R.string.web_reports);
            }
            else if (dashboardModel.getModule_id().equals("63")) {
                holder.name_tv.setText(R.string.superstockist);
            }
            else if (dashboardModel.getModule_id().equals("53")) {
                holder.name_tv.setText(R.string.attendance);
            }
            else if (dashboardModel.getModule_id().equals("81")) {

                holder.name_tv.setText(R.string.calender);
            }
            else if (dashboardModel.getModule_id().equalsIgnoreCase("70")) {
                // Same department rule as modules 2 and 3: department "39" gets a literal label
                // and every other department the getRetailer resource.
                String department_id = Constants.getPrefrence(mCtx, "department_id");
                if (department_id.equalsIgnoreCase("39")) {
                    holder.name_tv.setText("Get Chemist");
                }else{
                    holder.name_tv.setText(R.string.getRetailer);
                }

            }
            else if (dashboardModel.getModule_id().equalsIgnoreCase("79")) {
                holder.name_tv.setText(R.string.privacy_policy);
            } else if (dashboardModel.getModule_id().equalsIgnoreCase("83")) {
                // Module 83 uses a literal English label rather than a string resource, so it does
                // not change with the app language.
                holder.name_tv.setText("Followup Reminder");
            }
            else {
                // Fallback for ids without a mapping. The search filter matches against
                // getModule_name, so a row whose label came from a resource above is found by its
                // server name, not by the text the user sees.
                holder.name_tv.setText(dashboardModel.getModule_name());
            }

        }catch (Exception e) {

            e.printStackTrace();
        }

        // A new listener is set on each bind and captures this bind's dashboardModel, so a
        // recycled holder acts on the row it currently shows. Each tap tests the module id against
        // the branches below in order; an id with no branch does nothing.
        holder.drawable_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refreshed per tap so the module 7 routing follows the company stored in the
                // database at the moment of the tap.
                c_id = dm.getCompanyId();
                Log.d("dashboardModuleId",""+dashboardModel.getModule_id());


                // Module 1 opens MtpCalender only when a connection exists. Offline, the tap
                // clears custom_date and shows no message.
                if (dashboardModel.getModule_id().equals("1")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    if (connectionCheck.isConnected(mCtx)== NetworkUtils.TYPE_NOT_CONNECTED) {
                    } else {
                        Intent intent=new Intent(mCtx, MtpCalender.class);
                        Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                        mCtx.startActivity(intent);
                    }
                }
                else if (dashboardModel.getModule_id().equals("2")) {

                    // The status string is stored before either path runs, so screens opened by
                    // both the offline and online routes see "Distributor Visit".
                    Constants.setPrefrence(mCtx, "DashBoardStatus", "Distributor Visit");
                    String value = Constants.getPrefrence(mCtx, "DashBoardStatus");
                    // Offline, DistributorName opens at once on whatever is already stored
                    // locally. Online, getData1 refreshes the distributor table first and then
                    // sets the same three preferences and opens the same screen from its callback.
                    if (connectionCheck.isConnected(mCtx)== NetworkUtils.TYPE_NOT_CONNECTED) {

                        Constants.setPrefrence(mCtx, "custom_date", "");
                        Intent intent = new Intent(mCtx , DistributorName.class);
                        Constants.setPrefrence(mCtx, "current_stock", "no");
                        Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                        mCtx.startActivity(intent);
                    } else {
                            // The launch happens later, once the response arrives; a failed call
                            // leaves the user on this screen with a toast.
                            getData1();

                    }
                }

                else if (dashboardModel.getModule_id().equals("3")) {
                    // Module 3 first looks for an order already recorded today for the stored
                    // RETAILERID.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    String retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");

                    String dealer_id = "";
                    String temp_pro_beatid = "";
                    // The date comes from Validation.getDate, the same source as the date field
                    // set during binding.
                    Cursor mCursor = dm.checkCurrentDayOrder(retailer_id, Validation.getDate());
                    if (mCursor.moveToFirst()) {
                        // The loop overwrites both values on each row, so when several orders
                        // match, the dealer and beat of the last row returned are saved. Example:
                        // rows (D1, B1) then (D2, B2) store DEALERID D2 and BEATID B2.
                        do {
                            dealer_id = mCursor.getString(mCursor.getColumnIndex("temp_pro_dealerid"));
                            temp_pro_beatid = mCursor.getString(mCursor.getColumnIndex("temp_pro_beatid"));

                        } while (mCursor.moveToNext());
                        mCursor.close();
                        Constants.setPrefrence(mCtx, "DEALERID", dealer_id);
                        Constants.setPrefrence(mCtx, "BEATID", temp_pro_beatid);
                        // With an order already recorded today, dealer selection is skipped and
                        // the retailer list for that beat opens directly.
                        Intent intent = new Intent(mCtx, RetailerWithBeat.class);
                        mCtx.startActivity(intent);
                        Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY", "TRUE");
                    } else {
                        // No order today: the cursor is closed here and the dealer list opens,
                        // directly when offline or after getData refreshes the analysis table when
                        // online.
                        mCursor.close();
                        Constants.setPrefrence(mCtx, "DashBoardStatus", "Outlet Visit");
                        String value = Constants.getPrefrence(mCtx, "DashBoardStatus");


                        if (connectionCheck.isConnected(mCtx)== NetworkUtils.TYPE_NOT_CONNECTED) {
                            // Offline, Dealer opens on local data and the two navigation markers
                            // are cleared. getData clears the same two markers after its fetch but
                            // does not set current_stock.
                            Intent intent = new Intent(mCtx, Dealer.class);
                            mCtx.startActivity(intent);
                            Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                            Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
                            Constants.setPrefrence(mCtx, "current_stock", "no");

                        } else {

                            getData();

                        }
                    }

                }
                else if (dashboardModel.getModule_id().equals("4")) {
                    // Like most launch branches, it stores its own module id and clears
                    // custom_date, so no date left by an earlier screen remains for the next one.
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "dailyreporting_attendence", "1");
                    Intent intent = new Intent(mCtx, DailyReporting.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("53")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    // AttendanceRelatedActivity has no import, so it resolves to a class in this
                    // same package.
                    Intent intent = new Intent(mCtx, AttendanceRelatedActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("81")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, CalenderWebViewActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equalsIgnoreCase("73")) {
                    Constants.setPrefrence(mCtx, "custome_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, LeaveApplyActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("5")) {
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, MarketReporting.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("6")) {
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent intent = new Intent(mCtx, Forms.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("8")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, ApprovalActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("9")) {
                    // Module 9 needs a connection. Offline the tap is ignored without a message
                    // and module_id is not written.
                    if (connectionCheck.isConnected(mCtx) == NetworkUtils.TYPE_NOT_CONNECTED) {


                    } else {
                        Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                        Intent intent = new Intent(mCtx, RankingActivity.class);
                        mCtx.startActivity(intent);
                    }
                }
                else if (dashboardModel.getModule_id().equals("10")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, ReportsActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("11")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, ComplaintReportActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("12")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, CloseTheDayActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("13")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, DailyCommentActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("14")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());

                    // Check-out is time-limited for one company only. For company "495656565", if
                    // Constants.compareTime returns true for the current time against "22:00:00",
                    // a toast replaces the launch; every other company goes straight to the
                    // connectivity check.
                    String current_time = Constants.getTime();
                    company_id = dm.getCompanyId();
                    if (company_id.equals("495656565") && Constants.compareTime(current_time, "22:00:00")) {
                        Constants.customToast(mCtx, "You are not allowed to checkout after 10:00 P.M", 1);

                    }
                    else {
                        // CheckOutActivity needs a connection; offline the toast is the only
                        // effect.
                        if (connectionCheck.isConnected(mCtx) == NetworkUtils.TYPE_NOT_CONNECTED) {
                            Constants.customToast(mCtx, "Please check your internet connection", 1);
                        } else {
                            Intent intent = new Intent(mCtx, CheckOutActivity.class);
                            mCtx.startActivity(intent);
                        }
                    }
                }
                else if (dashboardModel.getModule_id().equals("15")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Constants.setPrefrence(mCtx, "custom_date", "");

                    // Module 15 syncs only when online. The is_junior column of the first user row
                    // picks the owner: "0" routes to NewMainActivity.SyncData, any other value to
                    // SeniorDashBoardActivity.SyncData.
                    if (connectionCheck.isConnected(mCtx)!= NetworkUtils.TYPE_NOT_CONNECTED) {
                        Cursor mCursMember = dm.getUserInformation();
                        String is_junior=null;
                        // With no user row nothing is synced and sync_status123 is not written, so
                        // module 26 keeps refusing check-out.
                        if (mCursMember.getCount() > 0) {
                            if (mCursMember.moveToFirst()) {
                                is_junior=mCursMember.getString(mCursMember.getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    mCursMember.close();
                                    NewMainActivity.SyncData("");
                                    // The flag is set as soon as SyncData returns. Together with
                                    // an empty checkforsyncupdate cursor, it is what lets module
                                    // 26 get past its sync gate.
                                    Constants.setPrefrence(mCtx, "sync_status123", "true");
                                }else{
                                    mCursMember.close();
                                    SeniorDashBoardActivity.SyncData("");
                                    Constants.setPrefrence(mCtx, "sync_status123", "true");
                                }
                            }

                        }

                    } else {
                        Constants.customToast(mCtx, "Please check your Internet", 2);
                    }
                }
                else if (dashboardModel.getModule_id().equals("16")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());

                    // Module 16 uses the same role routing as module 15 but calls SyncImageData
                    // and leaves sync_status123 alone, so it does not unlock module 26.
                    if (connectionCheck.isConnected(mCtx)== NetworkUtils.TYPE_NOT_CONNECTED) {
                        Constants.customToast(mCtx, "Please check your Internet", 2);
                    } else {
                        Cursor mCursMember = dm.getUserInformation();
                        String is_junior = null;
                        if (mCursMember.getCount() > 0) {
                            if (mCursMember.moveToFirst()) {
                                is_junior = mCursMember.getString(mCursMember.getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    mCursMember.close();
                                    NewMainActivity.SyncImageData();
                                } else {
                                    mCursMember.close();
                                    SeniorDashBoardActivity.SyncImageData();

                                }
                            }
                        } else {
                            mCursMember.close();
                        }
                    }
                }

                else if (dashboardModel.getModule_id().equals("17")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, ShareDealerData.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("18")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, DataDumpActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("19")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, Tools.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equals("20")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    // Module 20 shows a toast and opens no screen.
                    Constants.customToast(mCtx, "Added soon", 2);
                }
                else if (dashboardModel.getModule_id().equals("21")) {

                    // Module 21 refreshes login data from stored values: the "password11"
                    // preference plus user name, company id, company name, base URL and login URL
                    // from the first company-detail row.
                    String password = "";
                    password = Constants.getPrefrence(mCtx, "password11");
                    Cursor checkUserCompany = dm.getCheckUserCompanyDetail();
                    String userName = "",companyName="";
                    String baseUrl = "",loginUrl="";

                    // Without a row, the user name, base URL and login URL stay empty strings and
                    // company_id keeps its previous value, and all are still passed to updatedata.
                    // With a row, the login URL is also saved under the "login" preference.
                    if (checkUserCompany.getCount() > 0) {
                        checkUserCompany.moveToFirst();
                        userName = checkUserCompany.getString(checkUserCompany.getColumnIndex("user_name"));
                        // This overwrites the company_id field, so a getData or getData1 call
                        // started before the next bind sends the company-detail table's value.
                        company_id = checkUserCompany.getString(checkUserCompany.getColumnIndex("company_id"));
                        companyName= checkUserCompany.getString(checkUserCompany.getColumnIndex("company_name"));
                        baseUrl = checkUserCompany.getString(checkUserCompany.getColumnIndex("base_url"));
                        loginUrl = checkUserCompany.getString(checkUserCompany.getColumnIndex("login_url"));
                        Constants.setPrefrence(mCtx, "login", loginUrl);

                    }
                    checkUserCompany.close();

                    // LoginActivity is built with new only to call updatedata with this adapter's
                    // context; no activity is started here.
                    LoginActivity loginActivity = new LoginActivity();
                    loginActivity.updatedata(mCtx, loginUrl, userName, company_id, baseUrl, password);
                }
                else if (dashboardModel.getModule_id().equals("22")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    String userIsJunior = null;

                    // Module 22 routes by is_junior like the sync branches, and each dashboard
                    // shows its own confirmation through a static userLogoutDialog.
                    Cursor mCursMember = dm.getUserInformation();
                    if (mCursMember.getCount() > 0) {
                        if (mCursMember.moveToFirst()) {
                            userIsJunior = mCursMember.getString(mCursMember.getColumnIndex("is_junior"));

                            if (userIsJunior.equals("0")) {
                                mCursMember.close();
                                NewMainActivity.userLogoutDialog();
                            } else {
                                mCursMember.close();
                                SeniorDashBoardActivity.userLogoutDialog();
                            }
                        }
                    } else {
                        mCursMember.close();
                    }
                }else if (dashboardModel.getModule_id().equals("61")) {
                    // Language change calls an instance method, so mCtx must be the matching
                    // dashboard activity. A wrong type throws ClassCastException, which the catch
                    // below prints.
                    try {
                    String userIsJunior = null;
                    Cursor mCursMember = dm.getUserInformation();
                    if (mCursMember.getCount() > 0) {
                        if (mCursMember.moveToFirst()) {
                            userIsJunior = mCursMember.getString(mCursMember.getColumnIndex("is_junior"));

                            if (userIsJunior.equals("0")) {
                                ((NewMainActivity) mCtx).requestChangeLanguageDialog();
                            } else {
                                ((SeniorDashBoardActivity) mCtx).requestChangeLanguageDialog();
                            }
                        }
                    }
                    mCursMember.close();
                    }catch (Exception e) {

                        e.printStackTrace();
                    }
                } else if (dashboardModel.getModule_id().equals("25")) {

                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());

                    Intent intent = new Intent(mCtx, MeetingAndOrderBooking.class);
                    mCtx.startActivity(intent);
                }


                else if (dashboardModel.getModule_id().equals("7") && c_id.equals("43")) {
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    mCtx.startActivity(new Intent(mCtx, BTWTravellingExpense.class));



                }else if (dashboardModel.getModule_id().equals("7")) {
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    mCtx.startActivity(new Intent(mCtx, TravellingExpenseActivity.class));



                } else if (dashboardModel.getModule_id().equals("26")) {

                    // Module 26 is gated in three steps: local data must be synced, a company "38"
                    // user who already checked out is stopped, and a connection is required.
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    user_id = Constants.getPrefrence(mCtx, "User_id");
                    company_id = dm.getCompanyId();
                    // The already-checked-out test needs both values, so a stored checkout under a
                    // different user id does not block this user.
                    String check_status = Constants.getPrefrence(mCtx, "checkout_status");
                    String check_userid = Constants.getPrefrence(mCtx, "check_userid");

                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    // Any row returned by checkforsyncupdate counts as unsynced local data.
                    Cursor synccursor = dm.checkforsyncupdate();
                    sync_status = Constants.getPrefrence(mCtx, "sync_status123");
                    // An empty flag, as left by the constructor, counts as not synced. Example:
                    // after opening the list and never tapping module 15, sync_status becomes
                    // "false" and the toast shows even when the cursor is empty.
                    if (sync_status.equals("")) {
                        sync_status = "false";
                    }
                    // Either condition alone blocks check-out. To pass, the cursor must be empty
                    // and the flag must be anything other than "false", such as the "true" module
                    // 15 writes.
                    if (synccursor.getCount() > 0||sync_status.equals("false")) {
                        synccursor.close();
                        Constants.customToast(mCtx, "Please sync your data first", 1);
                    }
                    else {


                        // Only company "38" is checked against a stored checkout. The status is
                        // compared ignoring case, so "YES" also blocks, while the user id must
                        // match exactly.
                        if (company_id.equals("38")  && check_status.equalsIgnoreCase("yes") && user_id.equals(check_userid)) {
                            synccursor.close();
                            Constants.customToast(mCtx, "You are already chechked out", 0);
                        } else {
                            // Past the sync gate, no connection gives a toast. The cursor is
                            // closed in both outcomes.
                            if (connectionCheck.isConnected(mCtx) == NetworkUtils.TYPE_NOT_CONNECTED) {
                                Constants.customToast(mCtx, "Please check your internet connection", 1);
                            } else {
                                    Intent intent = new Intent(mCtx, CheckOutActivityWithDSR.class);
                                    mCtx.startActivity(intent);
                            }
                            synccursor.close();

                        }

                    }
                }else if (dashboardModel.getModule_id().equals("27")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, DealerAppointmentActivity.class);
                    mCtx.startActivity(intent);
                } else if (dashboardModel.getModule_id().equals("44")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, DealerMappingActivity.class);
                    mCtx.startActivity(intent);
                } else if (dashboardModel.getModule_id().equals("45")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, CallWiseReport.class);
                    mCtx.startActivity(intent);
                } else if (dashboardModel.getModule_id().equals("46")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, MarketingActivity.class);
                    mCtx.startActivity(intent);
                }else if (dashboardModel.getModule_id().equals("63")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, SuperStockistNameActivity.class);
                    mCtx.startActivity(intent);
                }
                else if (dashboardModel.getModule_id().equalsIgnoreCase("80")) {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Constants.setPrefrence(mCtx, "module_id", dashboardModel.getModule_id());
                    Intent intent = new Intent(mCtx, DeviationActivity.class);
                    mCtx.startActivity(intent);
                }else if (dashboardModel.getModule_id().equals("79")) {
                    // Module 79 opens a fixed web address in whichever app handles ACTION_VIEW for
                    // it; no preference is written.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://vendor.example/privacy-policy.php"));
                    mCtx.startActivity(i);
                }
                else if (dashboardModel.getModule_id().equalsIgnoreCase("70")) {

                    // Module 70 routes by is_junior to the matching dashboard's static
                    // getRetailersData; with no user row nothing happens.
                    Cursor mCursMember = dm.getUserInformation();
                    String userIsJunior = null;
                    if (mCursMember.getCount() > 0) {
                        if (mCursMember.moveToFirst()) {
                            userIsJunior = mCursMember.getString(mCursMember.getColumnIndex("is_junior"));

                            if (userIsJunior.equals("0")) {
                                mCursMember.close();
                                NewMainActivity.getRetailersData();
                            } else {
                                mCursMember.close();
                                SeniorDashBoardActivity.getRetailersData();
                            }
                        }
                    } else {
                        mCursMember.close();
                    }
                }
                else if (dashboardModel.getModule_id().equalsIgnoreCase("82")) {
                    // Module 82 opens another fixed external web address through ACTION_VIEW, with
                    // no preference changes.
                    Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://youtube.com/@example-channel"));          mCtx.startActivity(i);
                }
                else if (dashboardModel.getModule_id().equalsIgnoreCase("83")) {

                    // Module 83 opens FollowUpActivity directly, with no preference changes and no
                    // connectivity check.
                    Intent intent = new Intent(mCtx, FollowUpActivity.class);
                    mCtx.startActivity(intent);
                }




            }
        });
    }
    /**
     * Online path of module 3: fetches per-user distributor analysis with type "1", replaces the
     * local user_wise_distributor_analysis rows, then opens Dealer. The endpoint path comes from
     * the database URL list under the key "USERWISEDISTRIBUTORANALYISIS" and the host from
     * dm.getBaseUrl, so both must already be stored before this runs.
     */
    public void getData() {

        String dashboard_status = Constants.getPrefrence(mCtx, "DashBoardStatus");
        // The progress dialog stays up until one of the callbacks closes it; each success, error
        // and failure path below dismisses it.
        ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String server_URL = dm.getUrlList("USERWISEDISTRIBUTORANALYISIS");
        ApiInterface apiService = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        // Parameters are the user_id, company_id and date fields as last set by a bind or click
        // branch, plus the literal "1", which getData1 replaces with "2".
        Call<JsonObject> call = apiService.getUserWiseDistributorAnalysis(server_URL, user_id, company_id, date, "1");

        // Retrofit delivers these callbacks on the Android main thread, so the dialog, toasts and
        // startActivity are used directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                        // Only HTTP 200 counts as success; any other code, including other 2xx
                        // codes, shows the generic error toast.
                        if (response.code() == 200) {
                            JsonObject jsonObject = response.body();
                            // The "response" field goes through Boolean.parseBoolean, so only
                            // "true" in any letter case continues and values like "1" count as no
                            // data. A missing field makes get return null, and the resulting
                            // exception lands in the catch.
                            String server_response = jsonObject.get("response").getAsString();
                            if (Boolean.parseBoolean(server_response)) {
                                // Old rows are deleted before parsing. If a later row throws, the
                                // table keeps only the rows inserted before the failure.
                                dm.DeleteUserWiseDistributor();
                                JsonArray mJsonResult = jsonObject.get("result").getAsJsonArray();


                                if (mJsonResult != null) {

                                    // These stay empty, so this fetch writes blank primary-sale
                                    // columns.
                                    String primarysale="",primaryvisit="";

                                    // Each result object must contain every key read below. A JSON
                                    // null becomes an empty string, but an absent key throws and
                                    // ends the loop through the catch.
                                    for (int i = 0; i < mJsonResult.size(); i++) {

                                        String dealerId= mJsonResult.get(i).getAsJsonObject().get("dealer_id").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                        String dealerName= mJsonResult.get(i).getAsJsonObject().get("dealer_name").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("dealer_name").getAsString();


                                        String stateName= mJsonResult.get(i).getAsJsonObject().get("state_name").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("state_name").getAsString();

                                        String totalBeat= mJsonResult.get(i).getAsJsonObject().get("totalBeat").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("totalBeat").getAsString();

                                        String totalRetailer= mJsonResult.get(i).getAsJsonObject().get("totalRetailer").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("totalRetailer").getAsString();

                                        String totalSale= mJsonResult.get(i).getAsJsonObject().get("totalSale").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("totalSale").getAsString();
                                        // Sale and last-visit figures go into the totalSale and
                                        // last_visit columns; getData1 fills the primary columns
                                        // instead.
                                        String visist = mJsonResult.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? ""
                                                : mJsonResult.get(i).getAsJsonObject().get("last_visit").getAsString();

                                        String stockPcs= mJsonResult.get(i).getAsJsonObject().get("stockPcs").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("stockPcs").getAsString();

                                        String stockValue= mJsonResult.get(i).getAsJsonObject().get("stockValue").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("stockValue").getAsString();



                                                // JSON fields map one to one onto table columns,
                                                // with the two primary-sale columns blank.
                                                ContentValues mContentvalue = new ContentValues();
                                                mContentvalue.put("dealerId", dealerId);
                                                mContentvalue.put("dealerName", dealerName);
                                                mContentvalue.put("stateName", stateName);
                                                mContentvalue.put("totalBeat", totalBeat);
                                                mContentvalue.put("totalRetailer", totalRetailer);
                                                mContentvalue.put("totalSale", totalSale);
                                                mContentvalue.put("last_visit", visist);
                                                mContentvalue.put("stockValue", stockValue);
                                                mContentvalue.put("stockPcs", stockPcs);
                                                mContentvalue.put("primarysale", primarysale);
                                                mContentvalue.put("priamrysalevisit", primaryvisit);

                                            dm.InsertData("user_wise_distributor_analysis", mContentvalue, "id");

                                    }
                                }
                                // Dealer starts only after every row is inserted, so it reads the
                                // fully rebuilt table.
                                Intent intent = new Intent(mCtx, Dealer.class);
                                mCtx.startActivity(intent);
                                Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                                Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
                                dialog.dismiss();

                            } else {
                                // A false response leaves the table unchanged, because the delete
                                // only runs inside the success branch.
                                dialog.dismiss();
                                Constants.customToast(mCtx, "Data not found !", 2);

                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Something went wrong", 1);
                        }

                } catch (Exception e) {
                    // Parsing and database errors end up here: a toast shows and Dealer is not
                    // opened.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failure: the call is cancelled, the dialog closed and the database left
                // unchanged.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Online path of module 2: same request as getData but with type "2" and a fixed endpoint
     * path, storing primary-sale figures and then opening DistributorName. Both methods rebuild
     * the same table, so its contents reflect whichever visit module was loaded last.
     */
    public void getData1() {

        // Same progress dialog as getData, with a white background added.
        ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // The endpoint path is a literal here, whereas getData looks its path up in the stored URL
        // list.
        String server_URL = "userWiseDistributorAnalysis";
        ApiInterface apiService = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiService.getUserWiseDistributorAnalysis(server_URL, user_id, company_id, date, "2");

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                        if (response.code() == 200) {
                            JsonObject jsonObject = response.body();
                            String server_response = jsonObject.get("response").getAsString();
                            if (Boolean.parseBoolean(server_response)) {
                                // As in getData, old rows are removed first, so a parse failure
                                // partway through the array leaves a partial table.
                                dm.DeleteUserWiseDistributor();
                                JsonArray mJsonResult = jsonObject.get("result").getAsJsonArray();


                                if (mJsonResult != null) {


                                    for (int i = 0; i < mJsonResult.size(); i++) {

                                        String dealerId= mJsonResult.get(i).getAsJsonObject().get("dealer_id").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                        String dealerName= mJsonResult.get(i).getAsJsonObject().get("dealer_name").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("dealer_name").getAsString();


                                        String stateName= mJsonResult.get(i).getAsJsonObject().get("state_name").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("state_name").getAsString();

                                        String totalBeat= mJsonResult.get(i).getAsJsonObject().get("totalBeat").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("totalBeat").getAsString();

                                        String totalRetailer= mJsonResult.get(i).getAsJsonObject().get("totalRetailer").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("totalRetailer").getAsString();

                                        // Rows stored by this method leave last_visit empty and
                                        // keep the primary last visit in priamrysalevisit instead.
                                        String visist= "";
                                        // The local variable totalSale holds totalSalePrimary and
                                        // is stored in the primarysale column; the totalSale
                                        // column itself is written as an empty string.
                                        String totalSale= mJsonResult.get(i).getAsJsonObject().get("totalSalePrimary").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("totalSalePrimary").getAsString();


                                        String primaryvisit= mJsonResult.get(i).getAsJsonObject().get("last_visit_primary").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("last_visit_primary").getAsString();



                                        String stockPcs= mJsonResult.get(i).getAsJsonObject().get("stockPcs").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("stockPcs").getAsString();

                                        String stockValue= mJsonResult.get(i).getAsJsonObject().get("stockValue").isJsonNull()?""
                                                :mJsonResult.get(i).getAsJsonObject().get("stockValue").getAsString();



                                                ContentValues mContentvalue = new ContentValues();
                                                mContentvalue.put("dealerId", dealerId);
                                                mContentvalue.put("dealerName", dealerName);
                                                mContentvalue.put("stateName", stateName);
                                                mContentvalue.put("totalBeat", totalBeat);
                                                mContentvalue.put("totalRetailer", totalRetailer);
                                                mContentvalue.put("totalSale", "");
                                                mContentvalue.put("last_visit", visist);
                                                mContentvalue.put("stockValue", stockValue);
                                                mContentvalue.put("stockPcs", stockPcs);
                                                mContentvalue.put("primarysale", totalSale);
                                                mContentvalue.put("priamrysalevisit", primaryvisit);

                                            dm.InsertData("user_wise_distributor_analysis", mContentvalue, "id");

                                    }
                                }
                                // These are the same three preferences the offline module 2 branch
                                // sets. module_id is the literal "2" because the row model is not
                                // available inside this method.
                                Constants.setPrefrence(mCtx, "custom_date", "");
                                Intent intent = new Intent(mCtx, DistributorName.class);
                                Constants.setPrefrence(mCtx, "current_stock", "no");
                                Constants.setPrefrence(mCtx, "module_id", "2");
                                mCtx.startActivity(intent);
                                dialog.dismiss();

                            } else {
                                dialog.dismiss();
                                Constants.customToast(mCtx, "Data not found !", 2);

                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Something went wrong", 1);
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so RecyclerView shows only the current search matches.
        return mFilterListData.size();
    }

    /**
     * Looks up the row views once per holder, so binding a recycled row does not search the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogo, image_iv;
        LinearLayout drawable_list_ll;
        TextView name_tv;

        public MyViewHolder(View itemView) {

            super(itemView);
            // The click listener goes on this container, so only its area reacts to taps, not
            // necessarily the whole item view.
            drawable_list_ll = itemView.findViewById(R.id.drawable_list_ll);
            name_tv = itemView.findViewById(R.id.name_tv);
            imgLogo =  itemView.findViewById(R.id.imgLogo);
            image_iv =  itemView.findViewById(R.id.image_iv);
        }
    }
    /**
     * Returns the shared ItemFilter; callers run filter(query) on it to change which rows are
     * shown.
     */
    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * Case-insensitive substring search over module names. Filter runs performFiltering on a
     * worker thread and publishResults on the main thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<DashboardNavigationModel> filtered;

            // Both the query and each name are lowercased before contains, so the query "REP"
            // matches a module named "Daily Report".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            //if constraint is empty return the original names
            if (filterString.isEmpty()) {
                // The same list object is returned, not a copy, so mFilterListData points back at
                // the full list.
                filtered = mDashboardRankingList;
            } else {
                // A fresh list is built for each query, so earlier results handed out by the
                // filter stay untouched.
                List<DashboardNavigationModel> filterList = new ArrayList<>();

                for (DashboardNavigationModel listData : mDashboardRankingList) {
                    // Matches are added in the order they appear in the full list, so relative
                    // order is kept.
                    if (listData.getModule_name().toLowerCase().contains(filterString.toLowerCase())) {
                        filterList.add(listData);
                    }
                }
                filtered = filterList;

            }


            results.values = filtered;
            results.count = filtered.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list and redraws everything; a full notifyDataSetChanged is
            // used because rows may appear or vanish anywhere in the list.
            mFilterListData = (List<DashboardNavigationModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
