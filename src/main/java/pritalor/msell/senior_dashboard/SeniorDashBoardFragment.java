/*
 * Shows a senior user's sales dashboard: a header with name, last sync time and date range, a
 * company message ticker, a four-page banner of team figures, and a three-column grid of app
 * modules read from the local database. Each onStart calls getData, which clears a set of
 * shared-preference keys, requests the dashboard figures for the from/to dates in the fragment
 * arguments, and writes the parsed totals back under those keys before setData copies some of them
 * under more keys. The banner pages hold no data of their own; the page-change listener looks up
 * each page's text views, fills them from those preference keys and wires taps to report
 * activities that carry from_date and to_date. Page 0 also sends a second request, filterSlider,
 * and writes its answer to the same keys, so the preferences are the state shared by the requests,
 * the pages and setData.
 */
package pritalor.msell.senior_dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import pritalor.msell.Model.Slider.SliderModel;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.OverallRankingData.VisitedBeatDetails;
import pritalor.msell.R;
import pritalor.msell.TotalTeamDetail;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newadapter.DashboardNavigationModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.oneview.FirstOneViewReportActivity;
import pritalor.msell.oneview.FirstOneViewReportModel;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.ranking.RankingPagerAdapter;
import pritalor.msell.reports.AttendanceReport;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeniorDashBoardFragment extends Fragment {
    /**
     * Database helper used only for the user-information cursor that supplies the profile image
     * path.
     */
    private DataBaseManipulate db;
    /**
     * Database helper used for company id, the DASHBOARD URL name, the base URL, the company
     * message, the employee role row and the module list; it is created in onCreateView, so every
     * method that touches it needs the view to exist first.
     */
    private DataBaseManipulate dm;
    ArrayList<DashboardNavigationModel>drawerModuleList;
    /**
     * Gets one FirstOneViewReportModel per entry of the junior_details array in the getData
     * response; the list is created empty in onCreateView.
     */
    private ArrayList<FirstOneViewReportModel> mUserArrayList;
    private ArrayList<String> labels;
    private ArrayList<String> labels1;
    private RankingPagerAdapter rankingPagerAdapter;
    /**
     * yyyy-MM-dd strings taken from the fragment arguments in onCreate; they are sent in every
     * request and put as extras on every report intent opened from this screen.
     */
    private String from_date = "";
    private String to_date = "";
    private String user_id = "";
    /**
     * Set from the personrole column of the last row of the employee cursor in onCreateView, and
     * sent as the role parameter of both dashboard requests; it stays empty when the cursor has no
     * rows.
     */
    private String roleID = "";
    Locale locale;
    SimpleDateFormat f_month;
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    /**
     * Read from the User_id preference in onCreateView, which runs before onStart, so getData
     * always sends the stored id rather than the empty initial value.
     */
    private String userID = "";
    String userName = "";
    String mNo = "";
    String mName = "";
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
    TextView tv_from_date;
    String url_name = "";
    String base_url = "";
    String methodCallingStatus = "";
    /**
     * mCurrentPage is read from the current_page argument, defaulting to 0; connectStatus holds
     * the ConnectionCheck result that onCreateView compares with NetworkUtils.TYPE_NOT_CONNECTED.
     */
    int mCurrentPage, connectStatus;
    String from_day = "";
    private boolean is_next;
    String to_day = "";
    Date date_one = null;
    Date date_two = null;
    private ConnectionCheck connectionCheck;
    String strFromDate = "";
    String strToDate = "";
    String msg = "";
    String value = "0";
    String designation;
    String user_name;
    String sales_team;
    String attendance;
    String primary_sale;
    String secondary_sale;
    String beat_coverage;
    String total_secondary_sale;
    String grand_total_beat_coverage;
    String total_planned_call;
    String total_total_call;
    String grand_target_data;
    String junior_name;
    String junior_id;
    String grand_retailer_count_data;
    String grand_total_retailer_count;
    String total_productive_call;
    String planned_call;
    String total_call;
    String junior_role_id;
    String total_primary_sale;
    String total_total_productive_call;
    String total_total_sales_team;
    String total_total_attendance;
    String user_designation;
    TextView secondary_sale_target_tv;
    private int currentPage = 0;
    Timer timer;
    /**
     * Milliseconds before autoScroll's first page change; with PERIOD the banner first moves after
     * 4 seconds and then every 6 seconds.
     */
    final long DELAY = 4000;
    public Context mCtx;
    LinearLayout beat_coverage_ll;
    LinearLayout user_list_ll;
    LinearLayout team_size_ll;
    LinearLayout productive_calls_ll;
    LinearLayout attendace_ll;
    LinearLayout total_outlets_ll;
    CircleImageView view_profile_image;
    RecyclerView recyclerViewDashboard;
    NewDashboardDrawerListAdapter newDashboardDrawerListAdapter;
    TextView teamSizeTV, lastSyncTv, outlet_coverTV, total_outlet_tv, total_new_outlet_tv, beatCoverage_tv,distributor_tv,noOfSKUTV;
    TextView leave_tv;
    TextView attendanceTv;
    TextView marquee_text;
    TextView message;
    TextView primaryTarget_tv, primarySaleValue_tv;
    TextView working_tv;
    TextView user_name_tv;
    TextView total_sale_value_txt;
    /**
     * Milliseconds between later autoScroll page changes.
     */
    final long PERIOD = 6000;
    private ViewPager viewPager;
    TextView date_filter_tv;
    TabLayout tab_indicator;
    String abc="";
    TabLayout tabLayout;
    TextView date_day;
    private PieChart pieChart;
    TextView productiveCall_tv;
    String current_month ="";
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    TextView total_call_tv;
    String working;
    String leave;
    String primaryTarget;
    String distributor;
    String noOfSku;
    /**
     * Source rows for piechartLoad; each row's total sale value must parse as a float because it
     * becomes a pie slice value.
     */
    private ArrayList<SeniorDashBoardProductModel>productArrayList;
    ArrayList<String>tableNameList;
    /**
     * Banner page layouts in display order; index 0 to 3 match the position branches in
     * viewPagerPageChangeListener, and MyViewPagerAdapter inflates them by position.
     */
    private int[] layouts;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Fills each banner page when it is reached. The pages are plain inflated layouts, so the text
     * views are found through viewPager.findViewById each time and take their values from the
     * preference keys written by getData, setData and the filterSlider callbacks. Lookups only
     * succeed for pages the pager currently holds, and each branch's try/catch also covers a view
     * that is not found.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        // ViewPager calls this repeatedly while a drag is in progress, and every call made with
        // position 0 sends a new filterSlider request and rebinds the page 0 click listeners.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only page 0 is handled during scrolling; the other pages are filled in
            // onPageSelected.
            if (position == 0) {
                try {
                    teamSizeTV = (TextView) viewPager.findViewById(R.id.teamSizeTV);
                    working_tv = (TextView) viewPager.findViewById(R.id.working_tv);
                    attendanceTv = (TextView) viewPager.findViewById(R.id.attendanceTv);
                    leave_tv = (TextView) viewPager.findViewById(R.id.leave_tv);
                    // The company id, URL name and base URL are read again from the database on
                    // every call, so a changed base URL takes effect on the next request.
                    String u_id = dm.getCompanyId();
                    url_name = dm.getUrlList("DASHBOARD");
                    base_url = dm.getBaseUrl();
                    apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
                    // The request is asynchronous: the cached values set below show at once, and
                    // this callback replaces them when the answer arrives.
                    apiInterface.filterSlider(url_name, userID, from_date, to_date, roleID, u_id).enqueue(new Callback<SliderModel>() {
                        @Override
                        public void onResponse(Call<SliderModel> call, Response<SliderModel> response) {
                            // response.body() is null for an unsuccessful reply, so the null check
                            // skips the update and the cached values stay on screen.
                            SliderModel sliderModel = response.body();
                            String json = new Gson().toJson(sliderModel);
                            Log.d("response",json);
                            if (sliderModel != null) {
                                String totalCallTeam = sliderModel.getData().getGrandTotalSalesTeam();
                                String totalAttendance = sliderModel.getData().getGrandTotalAttendance();
                                userName = sliderModel.getData().getUserName();
                                user_designation = sliderModel.getData().getDesignation();
                                String working = sliderModel.getData().getWorking();
                                String leave = sliderModel.getData().getLeave();
                                // Stores the fresh figures under the same keys that getData
                                // writes, so the cached-value block below and later page visits
                                // show them too.
                                Constants.setPrefrence(viewPager.getContext(), "senior_user_name", userName);
                                Constants.setPrefrence(viewPager.getContext(), "senior_total_total_team", totalCallTeam);
                                Constants.setPrefrence(viewPager.getContext(), "senior_total_total_attendance", totalAttendance);
                                Constants.setPrefrence(viewPager.getContext(), "working", working);
                                Constants.setPrefrence(viewPager.getContext(), "leave", leave);
                                // Only the first line of the user name is shown; for a name
                                // "Name\nX" the loop leaves mName as "Name", the same result on
                                // every pass.
                                String[] mSplit = userName.split("\n");
                                for (int i = 0; i < mSplit.length; i++) {
                                    mName = mSplit[0];
                                }
                                // Header shows "first line/designation" underlined, for example
                                // "Name/Manager" when the designation is "Manager".
                                user_name_tv.setText(Html.fromHtml("<u>" + mName + "/" + user_designation + "</u>"));
                                teamSizeTV.setText(totalCallTeam);
                                attendanceTv.setText(Html.fromHtml("<u>" + totalAttendance + "</u>"));
                                working_tv.setText(working);
                                leave_tv.setText(leave);
                            }
                        }

                        @Override
                        public void onFailure(Call<SliderModel> call, Throwable t) {
                        }
                    });
                    // Runs before the request above returns, so it shows whatever getData or an
                    // earlier filterSlider reply last stored; right after getData clears the keys
                    // this is an empty string.
                    String getSalesteam = Constants.getPrefrence(getActivity(), "senior_total_total_team");
                    teamSizeTV.setText(getSalesteam);
                    String getAttendance = Constants.getPrefrence(getActivity(), "senior_total_total_attendance");
                    attendanceTv.setText(Html.fromHtml("<u>" + getAttendance + "</u>"));
                    String getWorking = Constants.getPrefrence(getActivity(), "working");
                    working_tv.setText(getWorking);
                    String getLeave = Constants.getPrefrence(getActivity(), "leave");
                    leave_tv.setText(getLeave);

                    // Listeners are set again on every call, replacing the previous ones on the
                    // same views.
                    teamSizeTV.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, TotalTeamDetail.class);
                        startActivity(intent);
                    });

                    // Opens the attendance report for the current date range and this user's id.
                    attendanceTv.setOnClickListener(v -> {
                        Intent attendanceReportIntent = new Intent(mCtx, AttendanceReport.class);
                        attendanceReportIntent.putExtra("from_date", from_date);
                        attendanceReportIntent.putExtra("to_date", to_date);
                        attendanceReportIntent.putExtra("user_id", userID);
                        startActivity(attendanceReportIntent);
                    });

                    // In this callback working and leave open AttendanceReport with a status
                    // extra; onPageSelected sets them to open FirstOneViewReportActivity instead,
                    // so whichever callback ran last decides where a tap goes.
                    working_tv.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, AttendanceReport.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        intent.putExtra("status", "working");
                        startActivity(intent);
                    });

                    // Same as the working view, with status leave; one_view_data is cleared before
                    // the report opens.
                    leave_tv.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, AttendanceReport.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        intent.putExtra("status", "leave");
                        startActivity(intent);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Called once a page settles. Page 0 refreshes from filterSlider; pages 1 to 3 only read
        // cached preferences, so they show blanks until getData's reply has been stored.
        @Override
        public void onPageSelected ( int position){
            // Mirrors the page 0 work in onPageScrolled, except that this reply also calls setData
            // and the working and leave views open FirstOneViewReportActivity.
            if (position == 0) {
                try {
                    teamSizeTV = (TextView) viewPager.findViewById(R.id.teamSizeTV);
                    working_tv = (TextView) viewPager.findViewById(R.id.working_tv);
                    attendanceTv = (TextView) viewPager.findViewById(R.id.attendanceTv);
                    leave_tv = (TextView) viewPager.findViewById(R.id.leave_tv);
                    String u_id = dm.getCompanyId();
                    url_name = dm.getUrlList("DASHBOARD");
                    base_url = dm.getBaseUrl();
                    apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
                    // Same filterSlider request as in onPageScrolled, built from the same fields,
                    // so both callbacks write to the same preference keys.
                    apiInterface.filterSlider(url_name, userID, from_date, to_date, roleID, u_id).enqueue(new Callback<SliderModel>() {
                        @Override
                        public void onResponse(Call<SliderModel> call, Response<SliderModel> response) {
                            SliderModel sliderModel = response.body();
                            if (sliderModel != null) {
                                String totalCallTeam = sliderModel.getData().getGrandTotalSalesTeam();
                                String totalAttendance = sliderModel.getData().getGrandTotalAttendance();
                                userName = sliderModel.getData().getUserName();
                                user_designation = sliderModel.getData().getDesignation();
                                String working = sliderModel.getData().getWorking();
                                String leave = sliderModel.getData().getLeave();
                                // The working and leave written here come from local variables;
                                // the setData call below then writes these two keys again from the
                                // fragment's working and leave fields, which hold what getData
                                // last parsed.
                                Constants.setPrefrence(getContext(), "working", working);
                                Constants.setPrefrence(getContext(), "leave", leave);
                                Constants.setPrefrence(getActivity(), "senior_user_name", userName);
                                Constants.setPrefrence(getActivity(), "senior_total_total_team", totalCallTeam);
                                Constants.setPrefrence(getActivity(), "senior_total_total_attendance", totalAttendance);
                                String[] mSplit = userName.split("\n");
                                for (int i = 0; i < mSplit.length; i++) {
                                    mName = mSplit[0];
                                }
                                user_name_tv.setText(Html.fromHtml("<u>" + mName + "/" + user_designation + "</u>"));
                                teamSizeTV.setText(totalCallTeam);
                                attendanceTv.setText(Html.fromHtml("<u>" + totalAttendance + "</u>"));
                                working_tv.setText(working);
                                leave_tv.setText(leave);
                                // setData re-reads the stored figures, copies them under its other
                                // keys and redraws the header from the senior_user_name and
                                // senior_user_designation preferences.
                                setData();
                            }
                        }

                        @Override
                        public void onFailure(Call<SliderModel> call, Throwable t) {
                        }
                    });
                    // Shows cached values at once while the request is in flight.
                    String getSalesteam = Constants.getPrefrence(getActivity(), "senior_total_total_team");
                    teamSizeTV.setText(getSalesteam);
                    String getAttendance = Constants.getPrefrence(getActivity(), "senior_total_total_attendance");
                    attendanceTv.setText(Html.fromHtml("<u>" + getAttendance + "</u>"));
                    String getWorking = Constants.getPrefrence(getActivity(), "working");
                    working_tv.setText(getWorking);
                    String getLeave = Constants.getPrefrence(getActivity(), "leave");
                    leave_tv.setText(getLeave);

                    teamSizeTV.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, TotalTeamDetail.class);
                        startActivity(intent);
                    });

                    attendanceTv.setOnClickListener(v -> {
                        Intent attendanceReportIntent = new Intent(mCtx, AttendanceReport.class);
                        attendanceReportIntent.putExtra("from_date", from_date);
                        attendanceReportIntent.putExtra("to_date", to_date);
                        attendanceReportIntent.putExtra("user_id", userID);
                        startActivity(attendanceReportIntent);
                    });

                    // Both the working and leave views open the one-view report here with no
                    // status extra.
                    working_tv.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });

                    leave_tv.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (position == 1) {
                try {
                    total_outlet_tv = (TextView) viewPager.findViewById(R.id.total_outlet_tv);
                    total_new_outlet_tv = (TextView) viewPager.findViewById(R.id.total_new_outlet_tv);
                    outlet_coverTV = (TextView) viewPager.findViewById(R.id.outlet_coverTV);
                    beatCoverage_tv = (TextView) viewPager.findViewById(R.id.beatCoverage_tv);
                    // Total outlets come from the senior_grand_total_retailer_count_data key and
                    // new outlets from senior_grand_retailer_count_data; outlets covered reuse the
                    // total-call figure.
                    String getTotalRetailer = Constants.getPrefrence(getActivity(), "senior_grand_total_retailer_count_data");
                    String getRetailer = Constants.getPrefrence(getActivity(), "senior_grand_retailer_count_data");
                    String getTotalCall = Constants.getPrefrence(getActivity(), "senior_total_total_call");
                    String getBeatCoverage = Constants.getPrefrence(getActivity(), "senior_grand_total_beat_coverage");
                    total_outlet_tv.setText(getTotalRetailer);
                    total_new_outlet_tv.setText(getRetailer);
                    outlet_coverTV.setText(getTotalCall);
                    beatCoverage_tv.setText(getBeatCoverage);

                    // Passes the stored User_id rather than the userID field, and sends user_Date
                    // and beat_id as empty strings.
                    total_outlet_tv.setOnClickListener(v -> {
                        Intent visitPointsIntent = new Intent(mCtx, BeatWiseTotalRetailer.class);
                        visitPointsIntent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                        visitPointsIntent.putExtra("from_date", from_date);
                        visitPointsIntent.putExtra("to_date", to_date);
                        visitPointsIntent.putExtra("user_Date", "");
                        visitPointsIntent.putExtra("beat_id", "");
                        startActivity(visitPointsIntent);
                    });

                    // Outlets covered open the retailer-wise junior sale report with the same
                    // extras as the outlet list.
                    outlet_coverTV.setOnClickListener(v->{
                        Intent visitPointsIntent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                        visitPointsIntent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                        visitPointsIntent.putExtra("from_date", from_date);
                        visitPointsIntent.putExtra("to_date", to_date);
                        visitPointsIntent.putExtra("user_Date", "");
                        visitPointsIntent.putExtra("beat_id", "");
                        startActivity(visitPointsIntent);
                    });

                    // Beat coverage opens the visited-beat details for the current range only.
                    beatCoverage_tv.setOnClickListener(v->{
                        Intent intent = new Intent(mCtx, VisitedBeatDetails.class);
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (position == 2) {
                try {
                    total_call_tv = (TextView) viewPager.findViewById(R.id.total_call_tv);
                    productiveCall_tv = (TextView) viewPager.findViewById(R.id.productiveCall_tv);
                    secondary_sale_target_tv = (TextView) viewPager.findViewById(R.id.secondary_sale_target_tv);
                    total_sale_value_txt = (TextView) viewPager.findViewById(R.id.total_sale_value_txt);
                    String getTotalCall = Constants.getPrefrence(getActivity(), "senior_total_total_call");
                    String getTotalProductiveCall = Constants.getPrefrence(getActivity(), "senior_total_total_productive_call");
                    String getSecondarySale = Constants.getPrefrence(getActivity(), "senior_total_secondary_sale");
                    String getSecondaryTarget = Constants.getPrefrence(getActivity(), "senior_grand_target_data");
                    // The target is shown after a rupee sign and passed through
                    // Constants.numberFormat; the sale value uses the same formatting without the
                    // sign.
                    secondary_sale_target_tv.setText("\u20B9 " + Constants.numberFormat(getSecondaryTarget));
                    total_call_tv.setText(getTotalCall);
                    productiveCall_tv.setText(getTotalProductiveCall);
                    total_sale_value_txt.setText(Constants.numberFormat(getSecondarySale));

                    // Total calls open the one-view report after clearing one_view_data, as the
                    // header name does.
                    total_call_tv.setOnClickListener(v -> {
                        Intent intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });

                    // Productive calls open the retailer-wise sale report with the stored User_id
                    // and empty date and beat extras.
                    productiveCall_tv.setOnClickListener(v -> {
                        Intent productiveIntent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                        productiveIntent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                        productiveIntent.putExtra("from_date", from_date);
                        productiveIntent.putExtra("to_date", to_date);
                        productiveIntent.putExtra("user_Date", "");
                        productiveIntent.putExtra("beat_id", "");
                        startActivity(productiveIntent);
                    });

                    // The status extra dist_ranking_fragment tells JuniorSaleReport1 which screen
                    // opened it.
                    total_sale_value_txt.setOnClickListener(v -> {
                        Intent saleIntent = new Intent(mCtx, JuniorSaleReport1.class);
                        saleIntent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                        saleIntent.putExtra("from_date", from_date);
                        saleIntent.putExtra("to_date", to_date);
                        saleIntent.putExtra("user_Date", "");
                        saleIntent.putExtra("beat_id", "");
                        saleIntent.putExtra("status", "dist_ranking_fragment");
                        startActivity(saleIntent);
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (position == 3) {

                // Page 3 shows primary target, primary sale, distributor and SKU counts.
                try {
                    primaryTarget_tv = (TextView) viewPager.findViewById(R.id.primaryTarget_tv);
                    primarySaleValue_tv = (TextView) viewPager.findViewById(R.id.primarySaleValue_tv);
                    distributor_tv = (TextView) viewPager.findViewById(R.id.distributor_tv);
                    noOfSKUTV = (TextView) viewPager.findViewById(R.id.noOfSKUTV);

                    String getPrimarySale = Constants.getPrefrence(getActivity(), "senior_total_primary_sale");
                    // These three keys have no senior_ prefix; getData, setData and the
                    // onPageSelected reply all write them.
                    String getPrimaryTarget = Constants.getPrefrence(getActivity(), "primaryTarget");
                    String getDistributor = Constants.getPrefrence(getActivity(), "distributor");
                    String getNoOfSKU = Constants.getPrefrence(getActivity(), "noOfSKU");
                    // Both money values go through Constants.numberFormat; the distributor and SKU
                    // counts are shown as stored.
                    String col = Constants.numberFormat(getPrimaryTarget);
                    primaryTarget_tv.setText(col);
                    String primarySale = Constants.numberFormat(getPrimarySale);
                    primarySaleValue_tv.setText(primarySale);
                    distributor_tv.setText(getDistributor);
                    noOfSKUTV.setText(getNoOfSKU);

                    primaryTarget_tv.setOnClickListener(v->{
                        Intent intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });
                    // Primary sale opens the primary sales report with status
                    // dist_Ranking_fragment, spelled with a capital R unlike the status used on
                    // page 2.
                    primarySaleValue_tv.setOnClickListener(v->{
                        Intent intent = new Intent(mCtx, PrimarySalesReport.class);
                        intent.putExtra("status", "dist_Ranking_fragment");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });

                    distributor_tv.setOnClickListener(v->{
                        Intent intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });

                    noOfSKUTV.setOnClickListener(v->{
                        Intent intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                        Constants.setPrefrence(mCtx, "one_view_data", "");
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        startActivity(intent);
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // No work is needed when the scroll state changes.
        @Override
        public void onPageScrollStateChanged ( int state){
        }
    };
    /**
     * Requires an arguments bundle holding from_date and to_date; current_page falls back to 0
     * when absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = getContext();
        Bundle bundle = getArguments();
        mCurrentPage = bundle.getInt("current_page", 0);
        from_date = bundle.getString("from_date");
        to_date = bundle.getString("to_date");
        // The FullName preference is the header name until a dashboard reply replaces userName.
        userName = Constants.getPrefrence(mCtx,"FullName");
    }

    /**
     * Builds the static parts of the screen. Data requests start later, in onStart via getData and
     * from the pager listener, and they need dm, userID and roleID, which are all set here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.senior_dashboard_fragment, container, false);
        // Created empty here, so each new view starts with no junior rows.
        mUserArrayList = new ArrayList<>();
        mUserArrayList.clear();
        dm = new DataBaseManipulate(mCtx);
        user_list_ll = (LinearLayout) view.findViewById(R.id.user_list_ll);
        lastSyncTv = (TextView) view.findViewById(R.id.lastSyncTv);
        user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
        view_profile_image = (CircleImageView) view.findViewById(R.id.view_profile_image);
        tableNameList = new ArrayList<>();
        db = new DataBaseManipulate(getContext());
        // The stored sync time is parsed as yyyy-MM-dd/hh:mm:ss and shown as dd-MMM-yyyy/hh:mm a. hh
        // is the 12-hour field, so the AM/PM marker follows it.
        String dateTime = Constants.getPrefrence(getContext(), "sync_date_time");
        // An empty sync-time preference leaves the last-sync label as set in the layout.
        if (!dateTime.isEmpty()) {
            Log.d("resFTa", dateTime);
            SimpleDateFormat curFormatter = new SimpleDateFormat("yyyy-MM-dd/hh:mm:ss");
            Date dateObj = null;
            try {
                dateObj = curFormatter.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat postFormatter = new SimpleDateFormat("dd-MMM-yyyy/hh:mm a");
            dateTime = postFormatter.format(dateObj);
            lastSyncTv.setText("Last Sync " + dateTime);
        }
        message = (TextView)view.findViewById(R.id.marquee_text);
        // When the stored login company id equals the string 206, the message wraps over several
        // lines instead of scrolling as a marquee.
        if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("206")) {
            message.setEllipsize(TextUtils.TruncateAt.START);
            message.setFocusable(false);
            message.setSelected(false);
            message.setSingleLine(false);
        } else {
            message.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            message.setSelected(true);
        }
        // f_month renders the header range as dd-MMM-yy.
        tv_from_date = (TextView) view.findViewById(R.id.tv_from_date);
        date_filter_tv = (TextView)view.findViewById(R.id.date_filter_tv);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        f_month = new SimpleDateFormat("dd-MMM-yy");
        recyclerViewDashboard = (RecyclerView)view.findViewById(R.id.newrecyclerViewDashboard);
        // The company message from the database is shown when present; null, empty or a failed
        // lookup all fall back to the pls_wear_mask string resource.
        try {
            String companyMessage = dm.getCompanyMessage();
            if (companyMessage == null || companyMessage.isEmpty()) {
                message.setText(R.string.pls_wear_mask);
            } else {
                message.setText(companyMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.setText(R.string.pls_wear_mask);
        }
        // Runs after the company check, so the message view ends up selected in both branches.
        message.setSelected(true);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        tab_indicator = (TabLayout) view.findViewById(R.id.tab_indicator);
        // With autoRefresh true the indicator follows adapter changes, so its dots appear once the
        // adapter is set below even though this call comes first.
        tab_indicator.setupWithViewPager(viewPager, true);

        // Four banner pages; each position matches a branch in viewPagerPageChangeListener.
        layouts = new int[]{R.layout.layout_banner_dasboard,R.layout.layout_banner_dasboard2,R.layout.layout_banner_dashboard3,R.layout.layout_banner_dashboard4};
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        // The listener reads from dm, which was created above, and the adapter is already set, so
        // page callbacks find an inflated page.
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Returning false leaves every touch to the pager, so swiping works as usual.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
        // Needs dm and recyclerViewDashboard, which are both set above.
        prepareDataList();
        // The argument dates are expected as yyyy-MM-dd; the parsed values feed both the header
        // text and the weekday names.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date_one = f.parse(from_date);
            date_two = f.parse(to_date);
            strFromDate = f_month.format(date_one);
            strToDate = f_month.format(date_two);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat;
        // Pattern E gives the short weekday name in the device locale.
        simpleDateFormat = new SimpleDateFormat("E", locale);
        from_day = simpleDateFormat.format(date_one);
        to_day = simpleDateFormat.format(date_two);
        // A one-day range shows a single date; otherwise the header reads "from To to".
        if (from_date.equals(to_date)) {
            tv_from_date.setText(Html.fromHtml("<u>" + strFromDate + "</u>"));
        } else {
            tv_from_date.setText(Html.fromHtml("<u>" + strFromDate + " To " + strToDate + "</u>"));
        }
        String local = Constants.getPrefrence(getActivity(), "locale");
        // Builds the ranking pager adapter with the current range and the stored locale
        // preference.
        rankingPagerAdapter = new RankingPagerAdapter(getFragmentManager(), from_date, to_date,local);
        connectionCheck = new ConnectionCheck();
        // The result is checked only when the senior_method_call_status preference is true.
        connectStatus = ConnectionCheck.isConnected(mCtx);
        // Moves to the last row so the most recent employee record supplies the role; an empty
        // cursor leaves roleID empty.
        Cursor serverDate = dm.getDateForEmployeeAutoFill();
        try {
            if (serverDate.getCount() > 0 && serverDate.moveToLast()) {
                roleID = serverDate.getString(serverDate.getColumnIndex("personrole"));
            }
            serverDate.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Cursor user_list = db.getUserInformation();

        // Only the first user row is used for the profile image.
        if (user_list.getCount() > 0 && user_list.moveToFirst()) {
            String img_path = user_list.getString(user_list.getColumnIndex("image_path"));
            if (img_path != null) {
                try {
                    // The image is loaded only when its path starts with Variables.image_url;
                    // otherwise the view keeps its layout image, and a failed load shows no_image.
                    if (img_path.startsWith(Variables.image_url)) {
                        Picasso.with(getContext()).
                                load(img_path).
                                placeholder(R.drawable.no_image).
                                error(R.drawable.no_image).
                                into(view_profile_image);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        user_list.close();
        Constants.getPrefrence(mCtx, "one_view_data");
        // Must be set before onStart, because getData sends userID in its request.
        userID = Constants.getPrefrence(mCtx, "User_id");

        Log.d("userId", userID);
        // getData writes false to this key, so the network alert below shows only when some other
        // code has stored true.
        methodCallingStatus = Constants.getPrefrence(getActivity(), "senior_method_call_status");
        user_name_tv.setOnClickListener(view1 -> {
            Intent messageIntent = new Intent(mCtx, FirstOneViewReportActivity.class);
            Constants.setPrefrence(mCtx, "one_view_data", "");
            messageIntent.putExtra("from_date", from_date);
            messageIntent.putExtra("to_date", to_date);
            startActivity(messageIntent);
        });
        // A no-network warning is shown only when both the stored flag is true and the device is
        // offline.
        if (methodCallingStatus.equals("true")) {
            if (connectStatus == NetworkUtils.TYPE_NOT_CONNECTED) {
                showNetworkAlert();
            }
        }
        return view;
    }

    /**
     * No work on resume; data refreshes happen in onStart.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Rebuilds the module grid from the app modules stored under the argument "1"; every module
     * gets an empty icon string, and an empty cursor gives an empty grid.
     */
    private void prepareDataList ()  {
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        Cursor cursor = dm.getAllAppModule1("1");
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String module_id =  cursor.getString(cursor.getColumnIndex("module_id"));
                String module_name =  cursor.getString(cursor.getColumnIndex("module_name"));
                DashboardNavigationModel model = new DashboardNavigationModel();
                model.setModule_id(module_id);
                model.setModule_name(module_name);
                model.setModule_icon("");
                drawerModuleList.add(model);
            } while (cursor.moveToNext());
        }
        // Closes the cursor whether or not it had rows.
        if (cursor != null)
            cursor.close();

        setDrawerListViewAdapter();
    }

    /**
     * Each call creates a new adapter over drawerModuleList and installs it on the grid.
     */
    private void setDrawerListViewAdapter () {
        newDashboardDrawerListAdapter = new NewDashboardDrawerListAdapter(mCtx,drawerModuleList);
        // Three columns of modules.
        recyclerViewDashboard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewDashboard.setAdapter(newDashboardDrawerListAdapter);
        // Setting the cache size to the item count keeps every module view bound, so scrolling the
        // grid does not rebind items.
        recyclerViewDashboard.setItemViewCacheSize(drawerModuleList.size());
    }

    /**
     * No work beyond the default; all view setup is done in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * No work beyond the default.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Loads the dashboard figures for the given range. It first blanks every cached key so the
     * pages cannot show figures from an earlier range, then requests the data, parses the totals
     * and the junior rows, stores the totals under the same keys and calls setData. On a failed
     * request the keys stay blank.
     */
    public void getData(String fromDate, String toDate) {

        // Clearing happens before the request, so any page filled while the request is in flight
        // shows empty values.
        Constants.setPrefrence(getActivity(), "senior_user_name", "");
        Constants.setPrefrence(getActivity(), "senior_total_total_team", "");
        Constants.setPrefrence(getActivity(), "senior_total_total_team", "");
        Constants.setPrefrence(getActivity(), "senior_total_primary_sale", "");
        Constants.setPrefrence(getActivity(), "senior_total_secondary_sale", "");
        Constants.setPrefrence(getActivity(), "senior_grand_total_beat_coverage", "");
        Constants.setPrefrence(getActivity(), "senior_total_planned_call", "");
        Constants.setPrefrence(getActivity(), "senior_total_total_call", "");
        Constants.setPrefrence(getActivity(), "senior_grand_target_data", "");
        Constants.setPrefrence(getActivity(), "senior_grand_retailer_count_data", "");
        Constants.setPrefrence(getActivity(), "senior_grand_total_retailer_count_data", "");
        Constants.setPrefrence(getActivity(), "senior_total_total_productive_call", "");
        Constants.setPrefrence(getActivity(), "senior_user_designation", "");
        Constants.setPrefrence(getActivity(), "senior_total_total_attendance", "");
        // This flag is written as false here and again after a successful reply.
        Constants.setPrefrence(getActivity(), "senior_method_call_status", "false");
        Constants.setPrefrence(getContext(), "working","" );
        Constants.setPrefrence(getContext(), "leave","");
        Constants.setPrefrence(getContext(), "primaryTarget","");
        Constants.setPrefrence(getContext(), "distributor","");
        Constants.setPrefrence(getContext(), "noOfSKU","");
        // The request needs dm, so getData must run after onCreateView.
        String u_id = dm.getCompanyId();
        url_name = dm.getUrlList("DASHBOARD");
        base_url = dm.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The reply is handled on Retrofit's callback, which on Android arrives on the main
        // thread, so views can be updated directly.
        apiInterface.getOneViewJuniorData(url_name, userID, fromDate, toDate, roleID, u_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 with a true response field is parsed; any other reply leaves
                    // the cleared keys and the header as they are.
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        boolean response_bool = object.get("response").getAsBoolean();
                        if (response_bool) {
                            JsonObject mJsonObject = object.get("data").getAsJsonObject();
                            // Each field maps a JSON null to an empty string, so the stored
                            // preferences are never null.
                            user_designation = (mJsonObject.getAsJsonObject().get("designation").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("designation").getAsString();
                            user_name = (mJsonObject.getAsJsonObject().get("user_name").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("user_name").getAsString();
                            total_total_sales_team = (mJsonObject.getAsJsonObject().get("grand_total_sales_team").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_sales_team").getAsString();
                            total_total_attendance = (mJsonObject.getAsJsonObject().get("grand_total_attendance").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_attendance").getAsString();
                            total_primary_sale = (mJsonObject.getAsJsonObject().get("grand_total_primary_sale").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_primary_sale").getAsString();
                            total_secondary_sale = (mJsonObject.getAsJsonObject().get("grand_total_secondary_sale").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_secondary_sale").getAsString();
                            grand_total_beat_coverage = (mJsonObject.getAsJsonObject().get("grand_total_beat_coverage").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_beat_coverage").getAsString();
                            total_planned_call = (mJsonObject.getAsJsonObject().get("grand_total_planned_call").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_planned_call").getAsString();
                            total_total_call = (mJsonObject.getAsJsonObject().get("grand_total_call").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_call").getAsString();
                            grand_retailer_count_data = (mJsonObject.getAsJsonObject().get("grand_retailer_count_data").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_retailer_count_data").getAsString();
                            grand_target_data = (mJsonObject.getAsJsonObject().get("grand_target_data").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_target_data").getAsString();
                            grand_total_retailer_count = (mJsonObject.getAsJsonObject().get("grand_total_retailer_count").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_retailer_count").getAsString();
                            total_total_productive_call = (mJsonObject.getAsJsonObject().get("grand_total_productive_call").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("grand_total_productive_call").getAsString();
                            working = (mJsonObject.getAsJsonObject().get("working").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("working").getAsString();
                            leave = (mJsonObject.getAsJsonObject().get("absent").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("absent").getAsString();
                            primaryTarget = (mJsonObject.getAsJsonObject().get("primary_target").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("primary_target").getAsString();
                            distributor = (mJsonObject.getAsJsonObject().get("distributor").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("distributor").getAsString();
                            noOfSku = (mJsonObject.getAsJsonObject().get("no_of_sku").isJsonNull()) ? "" : mJsonObject.getAsJsonObject().get("no_of_sku").getAsString();
                            // A JSON null is_next yields false.
                            is_next = (mJsonObject.getAsJsonObject().get("is_next").isJsonNull()) ? Boolean.parseBoolean("") : mJsonObject.getAsJsonObject().get("is_next").getAsBoolean();

                            // Each entry of junior_details becomes one FirstOneViewReportModel;
                            // the per-junior values pass through fields only as temporaries.
                            JsonArray array = object.get("junior_details").getAsJsonArray();
                            if (array != null) {
                                for (int i = 0; i < array.size(); i++) {
                                    designation = (array.get(i).getAsJsonObject().get("designation").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("designation").getAsString();
                                    junior_name = (array.get(i).getAsJsonObject().get("user_name").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("user_name").getAsString();
                                    junior_id = (array.get(i).getAsJsonObject().get("junior_id").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("junior_id").getAsString();
                                    sales_team = (array.get(i).getAsJsonObject().get("sales_team").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("sales_team").getAsString();
                                    attendance = (array.get(i).getAsJsonObject().get("attendance").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("attendance").getAsString();
                                    primary_sale = (array.get(i).getAsJsonObject().get("primary_sale").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("primary_sale").getAsString();
                                    secondary_sale = (array.get(i).getAsJsonObject().get("secondary_sale").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("secondary_sale").getAsString();
                                    beat_coverage = (array.get(i).getAsJsonObject().get("beat_coverage").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("beat_coverage").getAsString();
                                    planned_call = (array.get(i).getAsJsonObject().get("planned_call").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("planned_call").getAsString();
                                    total_call = (array.get(i).getAsJsonObject().get("total_call").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("total_call").getAsString();
                                    total_productive_call = (array.get(i).getAsJsonObject().get("total_productive_call").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("total_productive_call").getAsString();
                                    junior_role_id = (array.get(i).getAsJsonObject().get("junior_role_id").isJsonNull()) ? "" : array.get(i).getAsJsonObject().get("junior_role_id").getAsString();
                                    // Copies every parsed value except the designation-free fields
                                    // of the totals into the row model; the row order follows the
                                    // array.
                                    FirstOneViewReportModel firstOneViewReportModel = new FirstOneViewReportModel();
                                    firstOneViewReportModel.setDesignation(designation);
                                    firstOneViewReportModel.setJunior_name(junior_name);
                                    firstOneViewReportModel.setJunior_id(junior_id);
                                    firstOneViewReportModel.setSales_team(sales_team);
                                    firstOneViewReportModel.setAttendance(attendance);
                                    firstOneViewReportModel.setPrimary_sale(primary_sale);
                                    firstOneViewReportModel.setSecondary_sale(secondary_sale);
                                    firstOneViewReportModel.setBeat_coverage(beat_coverage);
                                    firstOneViewReportModel.setPlanned_call(planned_call);
                                    firstOneViewReportModel.setTotal_call(total_call);
                                    firstOneViewReportModel.setJunior_role_id(junior_role_id);
                                    firstOneViewReportModel.setTotal_productive_call(total_productive_call);
                                    mUserArrayList.add(firstOneViewReportModel);
                                }
                            }

                            // These keys are the ones cleared at the start, now filled with the
                            // parsed totals; the banner pages and setData read them back.
                            Constants.setPrefrence(getActivity(), "senior_user_name", user_name);
                            Constants.setPrefrence(getActivity(), "senior_total_total_team", total_total_sales_team);
                            Constants.setPrefrence(getActivity(), "senior_total_total_team", total_total_sales_team);
                            Constants.setPrefrence(getActivity(), "senior_total_primary_sale", total_primary_sale);
                            Constants.setPrefrence(getActivity(), "senior_total_secondary_sale", total_secondary_sale);
                            Constants.setPrefrence(getActivity(), "senior_grand_total_beat_coverage", grand_total_beat_coverage);
                            Constants.setPrefrence(getActivity(), "senior_total_planned_call", total_planned_call);
                            Constants.setPrefrence(getActivity(), "senior_total_total_call", total_total_call);
                            Constants.setPrefrence(getActivity(), "senior_grand_target_data", grand_target_data);
                            Constants.setPrefrence(getActivity(), "senior_grand_retailer_count_data", grand_retailer_count_data);
                            Constants.setPrefrence(getActivity(), "senior_grand_total_retailer_count_data", grand_total_retailer_count);
                            Constants.setPrefrence(getActivity(), "senior_total_total_productive_call", total_total_productive_call);
                            Constants.setPrefrence(getActivity(), "senior_user_designation", user_designation);
                            Constants.setPrefrence(getActivity(), "senior_total_total_attendance", total_total_attendance);
                            // Written as false again after success.
                            Constants.setPrefrence(getActivity(), "senior_method_call_status", "false");
                            Constants.setPrefrence(getContext(), "working",working);
                            Constants.setPrefrence(getContext(), "leave",leave);
                            Constants.setPrefrence(getContext(), "primaryTarget",primaryTarget);
                            Constants.setPrefrence(getContext(), "distributor",distributor);
                            Constants.setPrefrence(getContext(), "noOfSKU",noOfSku);
                            // setData reads the keys stored just above and also writes the
                            // working, leave, target, distributor and SKU keys from the fields
                            // parsed here.
                            setData();

                            // The user name holds two lines; for "Name\nCode", mName becomes
                            // "Name" and mNo becomes "Code".
                            String[] mSplit = user_name.split("\n");
                            for (int i = 0; i < mSplit.length; i++) {
                                mName = mSplit[0];
                                mNo = mSplit[1];
                            }
                            // The header is blanked when either the name or the designation is
                            // empty.
                            if (!user_name.isEmpty() && !user_designation.isEmpty()) {
                                user_name_tv.setText(Html.fromHtml("<u>" + mName + "/" + user_designation + "</u>"));
                            } else {
                                user_name_tv.setText("");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Cancels the call and shows a toast; the cleared keys stay blank until a later
                // request succeeds.
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Shows a one-button no-network dialog; it cannot be closed by tapping outside, only by OK.
     */
    private void showNetworkAlert() {
        final Dialog dialog = new Dialog(mCtx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Copies the current window attributes and changes only width, height and gravity, so the
        // dialog spans the screen width and is centered.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title_text = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView message = (TextView) dialog.findViewById(R.id.text_dialog);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        title_text.setText("No Network Connection");
        message.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button Ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        // Only the OK button is shown; it dismisses the dialog.
        btn_cancel.setVisibility(View.GONE);
        Ok_btn.setText("OK");
        Ok_btn.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Builds the pie chart from productArrayList; pieChart and productArrayList must both be set
     * before this runs.
     */
    private void piechartLoad() {
        // Slices are shown as shares of the whole, so values 30 and 70 display as 30 percent and
        // 70 percent.
        pieChart.setUsePercentValues(true);
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<String> legends = new ArrayList<>();
        ArrayList<Object> weights = new ArrayList<>();
        // Each product gives a legend line such as "A : 1200/5Kg" for sub product A, total 1200
        // and weight 5.
        for (SeniorDashBoardProductModel seniorDashBoardProductModel : productArrayList) {
            legends.add(seniorDashBoardProductModel.getSub_product() + " : " + seniorDashBoardProductModel.getTotal_sale_value() + "/" + seniorDashBoardProductModel.getWeight() + "Kg");
            // The slice value is the parsed total sale value and its label is the weight's string
            // form.
            pieEntries.add(new PieEntry(Float.valueOf(seniorDashBoardProductModel.getTotal_sale_value()), seniorDashBoardProductModel.getWeight().toString()));
            weights.add(seniorDashBoardProductModel.getWeight());
        }
        // An empty label gives the data set no legend title.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        PieData pieData = new PieData(pieDataSet);
        // PercentFormatter adds a percent sign to each slice value.
        pieDataSet.setValueFormatter(new PercentFormatter());
        // Eight fixed colours; the chart library reuses them in order when there are more than
        // eight slices.
        int[] baseColors = {
                Color.rgb(192, 0, 0),
                Color.rgb(255, 0, 0),
                Color.rgb(255, 192, 0),
                Color.rgb(127, 127, 127),
                Color.rgb(146, 208, 80),
                Color.rgb(0, 176, 80),
                Color.rgb(79, 129, 189),
                Color.rgb(22, 134, 28)};
        // PieDataSet.setColors takes a list, so the array is copied into one.
        ArrayList<Integer> pieColors = new ArrayList<>();
        for (int c : baseColors) pieColors.add(c);
        pieDataSet.setColors(pieColors);
        // No hole, so a full pie is drawn.
        pieChart.setDrawHoleEnabled(false);
        pieChart.getLegend();
        pieChart.setData(pieData);
    }

    /**
     * Reads the cached figures back and mirrors some under upper-case keys for other screens.
     * Going by the code: ATTENDANCESIZE gets the team size, PRODUCTIVECALL gets the productive-call
     * total, and TOTALCALL gets the total-call value.
     */
    private void setData() {
        // All values come from preferences, so this works after either getData or a filterSlider
        // reply has stored them.
        String title_data = Constants.getPrefrence(getActivity(), "senior_user_name");
        String teamSize = Constants.getPrefrence(getActivity(), "senior_total_total_team");
        // Besides the keys named above, secondary sale, beat coverage and attendance count are
        // also copied, under SECONDARYSALE, BEATCOVERAGE and ATTENDANCECOUNT.
        Constants.setPrefrence(mCtx, "ATTENDANCESIZE", teamSize);
        String primarySale = Constants.getPrefrence(getActivity(), "senior_total_primary_sale");
        String secondarySale = Constants.getPrefrence(getActivity(), "senior_total_secondary_sale");
        Constants.setPrefrence(mCtx, "SECONDARYSALE", secondarySale);
        String beatCoverage = Constants.getPrefrence(getActivity(), "senior_grand_total_beat_coverage");
        Constants.setPrefrence(mCtx, "BEATCOVERAGE", beatCoverage);
        String productiveCall = Constants.getPrefrence(getActivity(), "senior_total_total_productive_call");
        Constants.setPrefrence(mCtx, "PRODUCTIVECALL", productiveCall);
        String totalCall = Constants.getPrefrence(getActivity(), "senior_total_total_call");
        String totalAttendance = Constants.getPrefrence(getActivity(), "senior_total_total_attendance");
        Constants.setPrefrence(mCtx, "ATTENDANCECOUNT", totalAttendance);
        String user_designation = Constants.getPrefrence(getActivity(), "senior_user_designation");
        String grand_target_data = Constants.getPrefrence(getActivity(), "senior_grand_target_data");
        String retailersCount = Constants.getPrefrence(getActivity(), "senior_grand_retailer_count_data");
        String totalRetailersCount = Constants.getPrefrence(getActivity(), "senior_grand_total_retailer_count_data");
        Constants.setPrefrence(mCtx, "TOTALCALL", totalCall);
        String getProductiveTeam = Constants.getPrefrence(getActivity(), "senior_total_total_productive_call");
        // Writes these five keys from the fragment fields set by getData, replacing any values a
        // filterSlider reply stored just before.
        Constants.setPrefrence(getContext(), "working",working);
        Constants.setPrefrence(getContext(), "leave",leave);
        Constants.setPrefrence(getContext(), "primaryTarget",primaryTarget);
        Constants.setPrefrence(getContext(), "distributor",distributor);
        Constants.setPrefrence(getContext(), "noOfSKU",noOfSku);
        // Keeps only the first line of the stored name for the header.
        String[] mSplit = title_data.split("\n");
        for (int i = 0; i < mSplit.length; i++) {
            mName = mSplit[0];
        }
        // Same blanking rule as in getData: an empty name or designation clears the header.
        if (!title_data.isEmpty() && !user_designation.isEmpty()) {
            user_name_tv.setText(Html.fromHtml("<u>" + mName + "/" + user_designation + "</u>"));
        } else {
            user_name_tv.setText("");
        }
        String msg = Constants.getPrefrence(mCtx, "user_message");
    }

    /**
     * Moves the banner forward on a timer and wraps to the first page; it only starts when the
     * fragment is attached to an activity.
     */
    private void autoScroll() {
        if (getActivity() != null) {
            timer = new Timer();
            // TimerTask runs on a background thread, so the page change is posted to the pager's
            // UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            if(getActivity() !=null){
                                // With four pages, item 1 moves to 2, while item 3 fails 3 < 3 and
                                // wraps to 0.
                                if (viewPager.getCurrentItem() < myViewPagerAdapter.getCount() - 1) {
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }

                        }
                    });
                }
            }, DELAY, PERIOD);
        }
    }

    /**
     * No work beyond the default.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * getData runs on every start, including a return from any report opened here, so the figures
     * refresh each time the screen comes back.
     */
    @Override public void onStart() {
        getData(from_date, to_date);
        super.onStart();
    }

    /**
     * Supplies the four banner pages by inflating layouts[position]; it holds no data, and the
     * page-change listener fills the views after they are added.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Needs an attached activity to get the inflater.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        /**
         * The page count is the size of the layouts array, four here.
         */
        @Override public int getCount() {
            return layouts.length;
        }

        /**
         * Removes the page view so the pager can inflate it again later; text set on it is lost
         * and is filled again on the next page selection.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        /**
         * Pages are identified by their inflated view, which instantiateItem returns as its key.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
