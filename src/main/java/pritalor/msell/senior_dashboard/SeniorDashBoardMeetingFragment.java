/*
 * Shows a senior user's meeting summary for a date range. It reads the role from the local
 * employee table and the user id from preferences, then sends them with the range to a dashboard
 * endpoint whose path and base URL also come from the local database. The reply fills the name,
 * team size, attendance and per-type meeting counts. A progress dialog held in a field covers the
 * request and is dismissed on every outcome. Separately from the network, the grid of app modules
 * is built from the local module table, and tapping the user row opens the detailed meeting report
 * for the same range.
 */
package pritalor.msell.senior_dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.DashboardNavigationModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.oneview.FirstOneViewReportMeetingActivity;
import pritalor.msell.oneview.FirstOneViewReportModel;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeniorDashBoardMeetingFragment extends Fragment {
    public Context mCtx;
    int mCurrentPage, connectStatus;
    private DataBaseManipulate db;
    LinearLayout user_list_ll;
    TextView user_name_tv, team_size_tv, dealer_meeting_tv, architect_meeting_tv, customer_meeting_tv, builder_meeting_tv, office_meeting_tv, total_primary_sale_tv, in_field_count_tv;
    TextView date_filter_tv;
    private ArrayList<String> labels, labels1;
    private ArrayList<FirstOneViewReportModel> mUserArrayList;
    RecyclerView recyclerViewDashboard;
    ArrayList<DashboardNavigationModel> drawerModuleList;
    NewDashboardDrawerListAdapter newDashboardDrawerListAdapter;
    private PieChart pieChart;
    private ArrayList<SeniorDashBoardProductModel> productArrayList;
    private ConnectionCheck connectionCheck;
    private DataBaseManipulate dm;
    /**
     * Shared by getData and its callbacks; each getData call replaces it with a new spinner, so
     * the callbacks dismiss whichever one was created last.
     */
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    private String from_date = "", to_date = "", user_id = "", roleID = "", userID = "";
    String url_name = "", base_url = "";
    private boolean is_next;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mCtx = getActivity();
        // Arguments are required here, and a fragment created without them fails on this line.
        // Missing date keys leave the range null, which then prints as the text null in the period
        // label.
        Bundle args = getArguments();
        mCurrentPage = args.getInt("current_page", 0);
        from_date = args.getString("from_date");
        to_date = args.getString("to_date");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.senior_dashboard_meeting_fragment, container, false);
        connectionCheck = new ConnectionCheck();
        dm = new DataBaseManipulate(mCtx);
        user_list_ll = (LinearLayout) view.findViewById(R.id.user_list_ll);
        user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
        team_size_tv = (TextView) view.findViewById(R.id.last_visited);

        in_field_count_tv = (TextView) view.findViewById(R.id.in_field_count_tv);
        dealer_meeting_tv = (TextView) view.findViewById(R.id.dealer_meeting_tv);
        architect_meeting_tv = (TextView) view.findViewById(R.id.architect_meeting_tv);
        customer_meeting_tv = (TextView) view.findViewById(R.id.customer_meeting_tv);
        builder_meeting_tv = (TextView) view.findViewById(R.id.builder_meeting_tv);
        office_meeting_tv = (TextView) view.findViewById(R.id.office_meeting_tv);
        total_primary_sale_tv = (TextView) view.findViewById(R.id.total_primary_sale_tv);
        recyclerViewDashboard = (RecyclerView) view.findViewById(R.id.newrecyclerViewDashboard);
        date_filter_tv = (TextView) view.findViewById(R.id.date_filter_tv);

        date_filter_tv.setText(Html.fromHtml("<Strong>" + " Period:" + from_date + "/" + to_date));
        connectStatus = ConnectionCheck.isConnected(mCtx);
        // Only the last row's personrole is used: the loop starts at the last row, so the first
        // moveToNext already returns false. An empty table leaves roleID as an empty string, which
        // is then sent as is.
        Cursor c = dm.getDateForEmployeeAutoFill();
        try {
            if (c.getCount() > 0) {
                if (c.moveToLast()) {
                    do {

                        roleID = c.getString(c.getColumnIndex("personrole"));

                    } while (c.moveToNext());
                }

            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mUserArrayList = new ArrayList<>();

        Constants.getPrefrence(mCtx, "one_view_data");
        userID = Constants.getPrefrence(mCtx, "User_id");

        user_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ii = new Intent(mCtx, FirstOneViewReportMeetingActivity.class);
                // Empties the one_view_data preference before the report screen starts, and passes
                // on the same date range this dashboard shows.
                Constants.setPrefrence(mCtx, "one_view_data", "");
                ii.putExtra("from_date", from_date);
                ii.putExtra("to_date", to_date);
                startActivity(ii);
            }
        });

        // Only a connected state triggers the request; when offline the user gets the alert dialog
        // and the summary views keep their layout defaults.
        if (connectStatus != NetworkUtils.TYPE_NOT_CONNECTED) {
            getData(from_date, to_date);
        } else {
            showNetworkAlert();
        }

        // The module grid comes from local data, so it appears even when offline.
        prepareDataList();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows a spinner, builds the request from local database values (company id, the URL stored
     * under DASHBOARD_URL_CODE_OYSTER, base URL) plus the userID and roleID fields, and sends it
     * asynchronously; the views are filled only in the callback. The parameters shadow the fields
     * of the same name, so those fields are left unchanged.
     */
    public void getData(String from_date, String to_date) {
        mUserArrayList.clear();
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String company_id = dm.getCompanyId();

        url_name = dm.getUrlList("DASHBOARD_URL_CODE_OYSTER");

        base_url = dm.getBaseUrl();

        // A new client and service are built on each call from the stored base URL, so a changed
        // base URL takes effect on the next refresh.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        final Call<JsonObject> call = apiInterface.getOneViewJuniorData(url_name, userID, from_date, to_date, roleID, company_id);

        // Retrofit on Android delivers both callbacks on the main thread, which is what lets them
        // update the views directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // A code other than 200, a false response flag, or an exception anywhere in
                    // parsing ends with only the spinner dismissed, and the views keep their
                    // previous text.
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        boolean status = jsonObject.get("response").getAsBoolean();
                        if (status) {

                            JsonObject jsonData = jsonObject.get("data").getAsJsonObject();
                            // Each value is read the same way: a JSON null becomes an empty
                            // string, while a key absent from data makes get return null and
                            // throws into the catch below. Several local names differ from their
                            // keys; for example, the dealer meeting count is held in
                            // grand_total_primary_sales, so follow each key to the view it is set
                            // on.
                            String designation = jsonData.getAsJsonObject().get("designation").isJsonNull() ? "" : jsonData.getAsJsonObject().get("designation").getAsString();
                            String user_name = jsonData.getAsJsonObject().get("user_name").isJsonNull() ? "" : jsonData.getAsJsonObject().get("user_name").getAsString();
                            String grand_total_sales_team = jsonData.getAsJsonObject().get("grand_total_sales_team").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_total_sales_team").getAsString();
                            String grand_total_attendance = jsonData.getAsJsonObject().get("grand_total_attendance").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_total_attendance").getAsString();
                            String grand_total_primary_sales = jsonData.getAsJsonObject().get("grand_dealer_meeting_data").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_dealer_meeting_data").getAsString();
                            String grand_total_secondary_sales = jsonData.getAsJsonObject().get("grand_arc_meeting_data").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_arc_meeting_data").getAsString();
                            String total_collection = jsonData.getAsJsonObject().get("grand_customer_meeting_data").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_customer_meeting_data").getAsString();
                            String grand_total_customer_acquisition = jsonData.getAsJsonObject().get("grand_builder_meeting_data").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_builder_meeting_data").getAsString();
                            String grand_total_traning_days = jsonData.getAsJsonObject().get("grand_working_in_office_data").isJsonNull() ? "" : jsonData.getAsJsonObject().get("grand_working_in_office_data").getAsString();

                            // A JSON null gives false, since Boolean.parseBoolean of an empty
                            // string is false.
                            is_next = jsonData.getAsJsonObject().get("is_next").isJsonNull() ? Boolean.parseBoolean("") : jsonData.getAsJsonObject().get("is_next").getAsBoolean();

                            dialog.dismiss();

                            // Name and designation are shown underlined as name/designation; the
                            // attendance count below is underlined too, unlike the other counts.
                            user_name_tv.setText(Html.fromHtml("<u>" + user_name + "/" + designation + "</u>"));
                            team_size_tv.setText(grand_total_sales_team);
                            dealer_meeting_tv.setText(grand_total_primary_sales);
                            architect_meeting_tv.setText(grand_total_secondary_sales);
                            customer_meeting_tv.setText(total_collection);
                            builder_meeting_tv.setText(grand_total_customer_acquisition);
                            office_meeting_tv.setText(grand_total_traning_days);
                            in_field_count_tv.setText(Html.fromHtml("<u>" + grand_total_attendance + "</u>"));

                        } else {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // This path covers transport problems such as no connection or a timeout; a reply
                // carrying a server error code goes to onResponse instead.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", Toast.LENGTH_LONG);

            }
        });


    }

    //method to show alert when there is no network
    private void showNetworkAlert() {

        // This local dialog shadows the progress-dialog field, and the OK listener dismisses only
        // this one.
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        // Outside taps do not close it, so the OK button or the back key is the way out.
        dialog.setCanceledOnTouchOutside(false);
        //set layout of dialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the theme's other window settings, while the
        // width is widened to the screen and the height fits the content.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        //for finding the id of widgets of dailog xml
        ImageView dialog_title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_title_proposed = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView dialog_text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button dialog_ok_button = (Button) dialog.findViewById(R.id.btn_cancel);
        Button dialog_ok_button1 = (Button) dialog.findViewById(R.id.Ok_btn);
        dialog_title_icon.setImageDrawable(getResources().getDrawable((R.drawable.internetalert)));
        dialog_title_proposed.setText("No Network Connection");
        dialog_text.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        // Only one button stays visible: the cancel button is hidden and the other is relabelled
        // OK.
        dialog_ok_button.setVisibility(View.GONE);
        dialog_ok_button1.setText("OK");
        dialog_ok_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns productArrayList into pie slices. Each product's total_sale_value, parsed as a float,
     * becomes a slice value with its weight as the slice label. With percent values on, values 30
     * and 70 display as 30.0 % and 70.0 %. A non-numeric sale value throws NumberFormatException,
     * and both productArrayList and pieChart must be set before this runs.
     */
    private void piechartLoad() {
        pieChart.setUsePercentValues(true);
        List<String> xEntrys = new ArrayList<String>();
        List<String> weights = new ArrayList<String>();
        List<PieEntry> yEntryss = new ArrayList<PieEntry>();
        for (SeniorDashBoardProductModel popularityModel : productArrayList) {

            xEntrys.add(popularityModel.getSub_product() + " : " + popularityModel.getTotal_sale_value() + "/" + popularityModel.getWeight() + "Kg");
            yEntryss.add(new PieEntry(Float.valueOf(popularityModel.getTotal_sale_value()), popularityModel.getWeight()));
            weights.add(popularityModel.getWeight());
        }
        PieDataSet pieDataSet = new PieDataSet(yEntryss, "");
        PieData data = new PieData(pieDataSet);
        pieDataSet.setValueFormatter(new PercentFormatter());

        // Eight fixed slice colours; with more than eight slices the data set reuses them from the
        // start, so slice nine gets the first colour again.
        int[] color = {Color.rgb(192,
                0, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0), Color.rgb(127, 127, 127), Color.rgb(146,
                208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189), Color.rgb(22, 134, 28)};
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : color) {
            colors.add(c);
        }
        pieDataSet.setColors(colors);
        pieChart.setDrawHoleEnabled(false);
        pieChart.getLegend();

        pieChart.setData(data);
    }

    /**
     * Builds one drawer item per row returned for module group "1", with id and name from the row
     * and an empty icon string, then hands the list to the grid. An empty result still installs
     * the adapter, with an empty list.
     */
    private void prepareDataList() {


        drawerModuleList = new ArrayList<>();
        Cursor Cursor = dm.getAllAppModule1("1");
        if (Cursor.getCount() > 0) {
            if (Cursor.moveToFirst()) {
                do {

                    String module_id = Cursor.getString(Cursor.getColumnIndex("module_id"));
                    String module_name = Cursor.getString(Cursor.getColumnIndex("module_name"));

                    DashboardNavigationModel draweritem = new DashboardNavigationModel();
                    draweritem.setModule_id(module_id);
                    draweritem.setModule_name(module_name);
                    draweritem.setModule_icon("");

                    drawerModuleList.add(draweritem);
                } while (Cursor.moveToNext());

            }

        }

        if (Cursor != null) {
            Cursor.close();
        }

        setDrawerListViewAdapter();

    }

    private void setDrawerListViewAdapter() {
        newDashboardDrawerListAdapter = new NewDashboardDrawerListAdapter(mCtx, drawerModuleList);
        // Three columns, so, for example, seven modules fill two full rows and leave one item on a
        // third.
        recyclerViewDashboard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewDashboard.setAdapter(newDashboardDrawerListAdapter);
        // Caching as many item views as there are modules keeps every scrolled-off item bound,
        // rather than rebinding it when it scrolls back.
        recyclerViewDashboard.setItemViewCacheSize(drawerModuleList.size());

    }
}
