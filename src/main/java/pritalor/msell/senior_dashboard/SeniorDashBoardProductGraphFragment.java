/*
 * Shows product sales for a date range as a donut chart plus a tab strip with one page per
 * sub-product, fetched from a server endpoint whose path and base address come from the local
 * database. onCreate reads the filter values (dates, ids, status) from the fragment arguments and
 * several display names from preferences. onCreateView only inflates the views and wires a refresh
 * button; no request is sent until that button is tapped. The tap calls one of two fetch methods,
 * which send the same request and run the same callback. The callback refills the two public
 * static lists, draws the chart with piechartLoad and rebuilds the pager tabs.
 */
package pritalor.msell.senior_dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeniorDashBoardProductGraphFragment extends Fragment {

    PieChart pieChart;
    TextView beat_name_tv;
    /**
     * Static, so every instance of this fragment and any other class share one list. onCreateView
     * replaces it with a new list, and each successful fetch clears and refills it before
     * piechartLoad reads it.
     */
    public static ArrayList<SeniorDashBoardProductModel> productArrayList;
    /**
     * Filled from the response's "sub_product_query" array on each successful fetch. Nothing in
     * this class reads it back; it is public and static, so other classes can reach it.
     */
    public static ArrayList<ProductGraphModel> productSKUArrayList;
    public Context mCtx;
    private DataBaseManipulate db;
    private ArrayList<String> labels;
    private ArrayList<String> labels1;
    private String from_date = "";
    private String to_date = "";
    private String user_id = "";
    private ApiInterface apiInterface;
    private ProgressDialog dialog;
    String userID="";
    ACProgressFlower Dialog;
    /**
     * Formats the chart's centre totals with at most two fraction digits and no grouping. For
     * example 1234.567 becomes "1234.57" and 12.0 becomes "12".
     */
    DecimalFormat df = new DecimalFormat("##.##");
    String base_url = "";
    String url_name = "";

    String beat_name = "";
    String retailer_name = "";
    String user_name = "";

    String BEATNAME="";
    String retailers_name="";
    String distributor_name="";

    String beatId = "";
    String retailerId = "";
    String distId = "";
    String status = "";
    String BUserId = "";
    ViewPager viewPager;
    int mCurrentPage;
    SmartTabLayout viewPagerTab;
    ViewGroup tab;

    DataBaseManipulate dm;

    FragmentPagerItemAdapter adapter;
    /**
     * Runs before onCreateView, so the names and dates read here are ready when the heading and
     * the refresh listener are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = getActivity();
        db = new DataBaseManipulate(mCtx);
        Bundle bundle = getArguments();
        Bundle mBundle = new Bundle();
        // Argument keys are "current_page", "from_date", "to_date", "be_id", "ret_id", "u_id",
        // "dist_id" and "status". The three ids are sent unchanged as filters in both fetch
        // requests, and "u_id" is the user id used on the "graphActivity" path.
        if (bundle != null) {
            mCurrentPage = bundle.getInt("current_page", 0);
            from_date = bundle.getString("from_date");
            to_date = bundle.getString("to_date");

            beatId = bundle.getString("be_id");
            retailerId = bundle.getString("ret_id");
            BUserId = bundle.getString("u_id");
            distId = bundle.getString("dist_id");
            status = bundle.getString("status");
        }

        // These three names, plus DISTRIBUTOR_NAME below, are the candidates for the heading
        // chosen in onCreateView. BEATS_NAME and RETAILERS_NAME are read but not used for it.
        beat_name = Constants.getPrefrence(mCtx, "BEAT_NAME");
        retailer_name = Constants.getPrefrence(mCtx, "RETAILER_NAME");
        user_name = Constants.getPrefrence(mCtx, "USERNAME");

        BEATNAME = Constants.getPrefrence(mCtx, "BEATS_NAME");
        retailers_name = Constants.getPrefrence(mCtx, "RETAILERS_NAME");
        distributor_name = Constants.getPrefrence(mCtx, "DISTRIBUTOR_NAME");




        // Both dates fall back to Validation.getDate() when there are no arguments, or when an
        // argument is an empty string. This means the request always carries some from and to
        // date.
        if (bundle == null) {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
        } else {
            from_date = bundle.getString("from_date");
            if (from_date.equalsIgnoreCase("")) {
                from_date = Validation.getDate();
            }

            to_date = bundle.getString("to_date");
            if (to_date.equalsIgnoreCase("")) {
                to_date = Validation.getDate();
            }
        }
        dm = new DataBaseManipulate(mCtx);

        // Sent as the user filter when status is not "graphActivity".
        userID = Constants.getPrefrence(mCtx, "User_id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.product_dashboard_fragment,
                container, false);
        pieChart = (PieChart) view.findViewById(R.id.home_piechart);
        beat_name_tv = (TextView) view.findViewById(R.id.beat_name_tv);


        // The heading uses the first non-empty name in this order: user name, distributor name,
        // beat name, retailer name. Only the preference key of the name that was shown is passed
        // to Constants.clearpreference; the other keys are left as they are.
        if (!user_name.equals("")) {
            beat_name_tv.setText(user_name);
            Constants.clearpreference(mCtx, "USERNAME");
        } else if (!distributor_name.equals("")) {
            beat_name_tv.setText(distributor_name);
            Constants.clearpreference(mCtx, "DISTRIBUTOR_NAME");
        } else if (!beat_name.equals("")) {
            beat_name_tv.setText(beat_name);
            Constants.clearpreference(mCtx, "BEAT_NAME");
        } else if (!retailer_name.equals("")) {
            beat_name_tv.setText(retailer_name);
            Constants.clearpreference(mCtx, "RETAILER_NAME");
        } else {
            beat_name_tv.setText("");
        }


        tab = (ViewGroup) view.findViewById(R.id.tab);
        // Adds the tab layout into the "tab" container before the SmartTabLayout lookup below.
        // That lookup searches the whole fragment view, including the children just added.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.tabviewpager5, tab, false));
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPagerTab = (SmartTabLayout) view.findViewById(R.id.viewpagertab);


        // Fresh lists are made on each view creation. Because the fields are static, this replaces
        // the lists for every reader, not only this instance.
        productArrayList = new ArrayList<>();
        productSKUArrayList = new ArrayList<>();

        // On each tap the "linearLayout" view is hidden and the chart is shown before the request
        // is sent. Repeated taps send repeated requests, and each response rebuilds the chart and
        // tabs from scratch.
        view.findViewById(R.id.image_refrash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view.findViewById(R.id.linearLayout).setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
                String skugridfrag = Constants.getPrefrence(getContext(), "1");

                // The null check keeps a missing "status" argument on the else path.
                // "graphActivity" sends the user id from the arguments ("u_id"); any other status
                // sends the user id stored in preferences.
                if(status!=null && status.equalsIgnoreCase("graphActivity"))
                {
                    // This catch only covers errors raised while the request is being set up.
                    // Errors in the response are handled inside the callback, which runs later.
                    try {
                        ProductGraphDataToShow(from_date,to_date,BUserId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    try {
                        ProductGraphDataToShow1(from_date,to_date,userID);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
        return view;
    }



    /**
     * Makes no request here, so coming back to the fragment does not reload the chart.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Must run after productArrayList has been filled. It makes one slice per model in list order;
     * the slice value is total_sale_value and the label is weight. Because of setUsePercentValues
     * each slice shows its share of the total: sale values 300 and 100 show as 75% and 25%. A sale
     * value or weight of "" (a JSON null in the response) makes Float.valueOf or Double.valueOf
     * throw. That exception goes up to the fetch callback's catch, which shows "Problem with graph
     * data!".
     */
    private void piechartLoad() {

        pieChart.setUsePercentValues(true);

        double total_grand_sale_value = 0, total_weight = 0;
        ArrayList<Float> data = new ArrayList<>();
        ArrayList<String> percentage = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Filled in the same loop and order as entries, so each slice gets the color of its own
        // model.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (SeniorDashBoardProductModel data1 : productArrayList) {
            entries.add(new PieEntry(Float.valueOf(data1.getTotal_sale_value()), data1.getWeight()));
            String percent = data1.getWeight();
            percentage.add(percent);
            total_weight = total_weight + Double.valueOf(data1.getWeight());
            total_grand_sale_value = total_grand_sale_value + Double.valueOf(data1.getTotal_sale_value());
            String color_code = data1.getColor_code();
            // A Java null, an empty string or the literal text "null" gets the orange fallback.
            // Any other text Color.parseColor cannot read throws IllegalArgumentException and
            // stops the chart build.
            if (color_code != null && !color_code.isEmpty() && !color_code.equalsIgnoreCase("null")) {
                for (int c : new int[]{Color.parseColor(data1.getColor_code())})
                    colors.add(c);
            } else {
                for (int c : new int[]{Color.parseColor(getContext().getResources().getString(R.color.orange))})
                    colors.add(c);
            }
        }

        // The centre text adds up all rows. Sales 300.5 and 100 give "₹400.5"; weights 2.25 and
        // 1.5 give "3.75 Kg". The two parts are shown on separate lines.
        double total_sale = total_grand_sale_value;

        String totalText = String.valueOf(df.format(total_sale));
        String wightText = String.valueOf(df.format(total_weight));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the slice values, which setUsePercentValues has
        // already turned into shares of the total.
        dataSet.setValueFormatter(new PercentFormatter());
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(30);
        // A hole radius of 75 percent leaves a thin ring. This keeps room in the middle for the
        // two-line total text.
        pieChart.setHoleRadius(75);
        String companyName = db.getCompanyId();
        pieChart.setCenterText("₹" + totalText + "\n" + wightText + " Kg");
        Legend l = pieChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        // The data is attached after the data set's colors and formatter are in place, so the
        // chart draws with them.
        pieChart.setData(pieData);

        pieChart.setDrawSliceText(false);
        // Passing null clears any slice left highlighted from an earlier refresh.
        pieChart.highlightValues(null);

    }


    /**
     * Reads the "PERFOMANCE" endpoint path, the base address and the company id from the local
     * database and builds a Retrofit client for that base. It then queues the request with the two
     * dates, the given user id and the beat, retailer and distributor ids. The call returns at
     * once. The Callback below does all the work when the response arrives, on the main thread as
     * Retrofit does on Android, which is why it can touch the views.
     */
    public void ProductGraphDataToShow(String from_date, String to_date, String userID1) {

        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String companyName = dm.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        apiInterface.getRankingDataToShow1(url_name, 5, from_date, to_date, userID1, beatId, retailerId, distId,companyName).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        try {
                            // Only HTTP 200 is processed; any other status shows "Something went
                            // wrong !". With a 200 and a "response" value of false, nothing is
                            // shown and the lists keep their old contents.
                            if (response.code() == 200) {

                                JsonObject rootObject = response.body();
                                if (rootObject.get("response").getAsBoolean()) {

                                    // A missing "response" or "data" key makes Gson's get return
                                    // null. The call after it then throws, and the catch shows the
                                    // graph-data toast.
                                    JsonArray responseArray = rootObject.get("data").getAsJsonArray();

                                    // Both lists are cleared before they are refilled, so a second
                                    // refresh replaces rows instead of appending duplicates.
                                    productArrayList.clear();
                                    productSKUArrayList.clear();

                                    for (int i = 0; i < responseArray.size(); i++) {
                                        // A JSON null becomes "", but a missing key throws,
                                        // because get returns null before isJsonNull is called.
                                        // All seven fields of each row follow this pattern.
                                        String total_sale_value = responseArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : responseArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                        String sub_product = responseArray.get(i).getAsJsonObject().get("sub_product").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("sub_product").getAsString();
                                        String product = responseArray.get(i).getAsJsonObject().get("product").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("product").getAsString();
                                        String sub_product_id = responseArray.get(i).getAsJsonObject().get("sub_product_id").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("sub_product_id").getAsString();
                                        String weight = responseArray.get(i).getAsJsonObject().get("weight").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("weight").getAsString();
                                        String color_code = responseArray.get(i).getAsJsonObject().get("color_code").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("color_code").getAsString();
                                        String sku_quantity = responseArray.get(i).getAsJsonObject().get("sku_quantity").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("sku_quantity").getAsString();

                                        SeniorDashBoardProductModel model = new SeniorDashBoardProductModel();
                                        model.setProduct(product);
                                        model.setSub_product(sub_product);
                                        model.setWeight(weight);
                                        model.setSub_product_id(sub_product_id);
                                        model.setTotal_sale_value(total_sale_value);
                                        model.setColor_code(color_code);
                                        model.setSku_quantity(sku_quantity);

                                        productArrayList.add(model);
                                    }
                                    Log.d("responseArrayData", new Gson().toJson(productArrayList));
                                    // The chart is drawn before the tabs are built. If
                                    // piechartLoad throws on a bad number, the tabs are not
                                    // rebuilt for this response.
                                    piechartLoad();

                                    // One page is added per product row, in the same order as the
                                    // slices. Each title has four lines. For example sub_product
                                    // "A", sale 300, weight 2.5 and quantity 10 give "A", "₹300",
                                    // "2.5 Kg", "10 Pcs".
                                    FragmentPagerItems pages = new FragmentPagerItems(mCtx);

                                    ArrayList<Integer> colors = new ArrayList<Integer>();

                                    for (SeniorDashBoardProductModel data1 : productArrayList) {
                                        // Every page is a ProductFragmentForGraph, and no per-page
                                        // arguments are passed here. The pages differ only in
                                        // their titles.
                                        pages.add(FragmentPagerItem.of(data1.getSub_product() + "\n₹" + data1.getTotal_sale_value() + "\n" + data1.getWeight()+ " Kg" + "\n" + data1.getSku_quantity() + " Pcs", ProductFragmentForGraph.class));

                                        String color_code = data1.getColor_code();
                                        if (color_code != null && !color_code.isEmpty() && !color_code.equalsIgnoreCase("null")) {
                                            for (int c : new int[]{Color.parseColor(data1.getColor_code())})
                                                colors.add(c);
                                        } else {
                                            for (int c : new int[]{Color.parseColor(getContext().getResources().getString(R.color.orange))})
                                                colors.add(c);
                                        }

                                    }

                                    // Each element becomes a ProductGraphModel holding the product
                                    // id, sub-product id, sub-sub-product id, name, sale value,
                                    // weight and quantity. JSON nulls become "" as in the loop
                                    // above.
                                    JsonArray sub_product_query_response = rootObject.get("sub_product_query").getAsJsonArray();

                                    if(sub_product_query_response!=null)
                                    {
                                        for(int j=0;j<sub_product_query_response.size();j++)
                                        {


                                                String total_sale_value = sub_product_query_response.get(j).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : sub_product_query_response.get(j).getAsJsonObject().get("total_sale_value").getAsString();
                                                String product_id = sub_product_query_response.get(j).getAsJsonObject().get("product_id").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("product_id").getAsString();
                                                String sub_product_id= sub_product_query_response.get(j).getAsJsonObject().get("sub_product_id").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sub_product_id").getAsString();
                                                String sub_sub_product_id = sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_id").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_id").getAsString();
                                                String sub_sub_product_name = sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_name").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_name").getAsString();
                                                String weight = sub_product_query_response.get(j).getAsJsonObject().get("weight").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("weight").getAsString();
                                                String sku_quantity = sub_product_query_response.get(j).getAsJsonObject().get("sku_quantity").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sku_quantity").getAsString();

                                                ProductGraphModel productArrayList1 = new ProductGraphModel();
                                                productArrayList1.setProduct_id(product_id);
                                                productArrayList1.setSub_product_id(sub_product_id);
                                                productArrayList1.setSub_sub_product_id(sub_sub_product_id);
                                                productArrayList1.setTotal_sale_value(total_sale_value);
                                                productArrayList1.setSub_sub_product_name(sub_sub_product_name);
                                                productArrayList1.setWeight(weight);
                                                productArrayList1.setSku_quantity(sku_quantity);


                                                productSKUArrayList.add(productArrayList1);
                                            }


                                    }

                                    // A new adapter is built from this response's pages, replacing
                                    // the previous one. Using getChildFragmentManager nests the
                                    // page fragments inside this fragment.
                                    adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
                                    viewPager.setAdapter(adapter);
                                    // This is called after setAdapter, so the tab strip is built
                                    // from the new pages.
                                    viewPagerTab.setViewPager(viewPager);

                                    viewPagerTab.setDividerColors(Color.parseColor("#000000"));
                                }
                            } else {
                                Constants.customToast(mCtx, "Something went wrong !", 1);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(mCtx, "Problem with graph data!", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Runs when the request cannot complete, for example when there is no
                        // network or the body cannot be converted. The lists and views keep their
                        // previous contents.
                        call.cancel();
                        Constants.customToast(mCtx, "Please check your Internet", 1);
                    }
                });

    }



    /**
     * Sends the same request and runs the same response handling as ProductGraphDataToShow. The
     * refresh listener uses this one when status is not "graphActivity", passing the user id
     * stored in preferences.
     */
    public void ProductGraphDataToShow1(String from_date, String to_date, String userID1) {

        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String companyName = dm.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The other filters (beat, retailer and distributor ids, the company id and both dates)
        // are the same values the other method sends, taken from the same fields.
        apiInterface.getRankingDataToShow1(url_name, 5, from_date, to_date, userID1, beatId, retailerId, distId,companyName).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        try {
                            // As in the other method, only HTTP 200 goes on. A false "response"
                            // leaves everything unchanged and shows no message.
                            if (response.code() == 200) {

                                JsonObject rootObject = response.body();
                                if (rootObject.get("response").getAsBoolean()) {

                                    JsonArray responseArray = rootObject.get("data").getAsJsonArray();

                                    // Both lists are cleared first so a repeated refresh does not
                                    // duplicate rows.
                                    productArrayList.clear();
                                    productSKUArrayList.clear();

                                    for (int i = 0; i < responseArray.size(); i++) {
                                        // JSON nulls become ""; a missing key throws and ends in
                                        // the graph-data toast.
                                        String total_sale_value = responseArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : responseArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                        String sub_product = responseArray.get(i).getAsJsonObject().get("sub_product").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("sub_product").getAsString();
                                        String product = responseArray.get(i).getAsJsonObject().get("product").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("product").getAsString();
                                        String sub_product_id = responseArray.get(i).getAsJsonObject().get("sub_product_id").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("sub_product_id").getAsString();
                                        String weight = responseArray.get(i).getAsJsonObject().get("weight").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("weight").getAsString();
                                        String color_code = responseArray.get(i).getAsJsonObject().get("color_code").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("color_code").getAsString();
                                        String sku_quantity = responseArray.get(i).getAsJsonObject().get("sku_quantity").isJsonNull() ? "" :responseArray.get(i).getAsJsonObject().get("sku_quantity").getAsString();

                                        SeniorDashBoardProductModel model = new SeniorDashBoardProductModel();
                                        model.setProduct(product);
                                        model.setSub_product(sub_product);
                                        model.setWeight(weight);
                                        model.setSub_product_id(sub_product_id);
                                        model.setTotal_sale_value(total_sale_value);
                                        model.setColor_code(color_code);
                                        model.setSku_quantity(sku_quantity);

                                        productArrayList.add(model);
                                    }
                                    Log.d("responseArrayData", new Gson().toJson(productArrayList));
                                    // This chart draw depends on the list just filled. An empty or
                                    // non-numeric sale value or weight throws here and skips the
                                    // tab rebuild.
                                    piechartLoad();

                                    // One titled ProductFragmentForGraph page is added per product
                                    // row, in slice order.
                                    FragmentPagerItems pages = new FragmentPagerItems(mCtx);

                                    ArrayList<Integer> colors = new ArrayList<Integer>();

                                    for (SeniorDashBoardProductModel data1 : productArrayList) {
                                        pages.add(FragmentPagerItem.of(data1.getSub_product() + "\n₹" + data1.getTotal_sale_value() + "\n" + data1.getWeight()+ " Kg" + "\n" + data1.getSku_quantity() + " Pcs", ProductFragmentForGraph.class));

                                        String color_code = data1.getColor_code();
                                        if (color_code != null && !color_code.isEmpty() && !color_code.equalsIgnoreCase("null")) {
                                            for (int c : new int[]{Color.parseColor(data1.getColor_code())})
                                                colors.add(c);
                                        } else {
                                            for (int c : new int[]{Color.parseColor(getContext().getResources().getString(R.color.orange))})
                                                colors.add(c);
                                        }

                                    }

                                    // The sub-product rows fill productSKUArrayList in response
                                    // order.
                                    JsonArray sub_product_query_response = rootObject.get("sub_product_query").getAsJsonArray();

                                    if(sub_product_query_response!=null)
                                    {
                                        for(int j=0;j<sub_product_query_response.size();j++)
                                        {


                                            String total_sale_value = sub_product_query_response.get(j).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : sub_product_query_response.get(j).getAsJsonObject().get("total_sale_value").getAsString();
                                            String product_id = sub_product_query_response.get(j).getAsJsonObject().get("product_id").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("product_id").getAsString();
                                            String sub_product_id= sub_product_query_response.get(j).getAsJsonObject().get("sub_product_id").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sub_product_id").getAsString();
                                            String sub_sub_product_id = sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_id").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_id").getAsString();
                                            String sub_sub_product_name = sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_name").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sub_sub_product_name").getAsString();
                                            String weight = sub_product_query_response.get(j).getAsJsonObject().get("weight").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("weight").getAsString();
                                            String sku_quantity = sub_product_query_response.get(j).getAsJsonObject().get("sku_quantity").isJsonNull() ? "" :sub_product_query_response.get(j).getAsJsonObject().get("sku_quantity").getAsString();

                                            ProductGraphModel productArrayList1 = new ProductGraphModel();
                                            productArrayList1.setProduct_id(product_id);
                                            productArrayList1.setSub_product_id(sub_product_id);
                                            productArrayList1.setSub_sub_product_id(sub_sub_product_id);
                                            productArrayList1.setTotal_sale_value(total_sale_value);
                                            productArrayList1.setSub_sub_product_name(sub_sub_product_name);
                                            productArrayList1.setWeight(weight);
                                            productArrayList1.setSku_quantity(sku_quantity);


                                            productSKUArrayList.add(productArrayList1);
                                        }


                                    }

                                    // A fresh adapter replaces the old pages, and the tab strip is
                                    // bound after it.
                                    adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
                                    viewPager.setAdapter(adapter);
                                    viewPagerTab.setViewPager(viewPager);

                                    viewPagerTab.setDividerColors(Color.parseColor("#000000"));
                                }
                            } else {
                                Constants.customToast(mCtx, "Something went wrong !", 1);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.customToast(mCtx, "Problem with graph data!", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Shows the network message. The data already on screen is left as it is.
                        call.cancel();
                        Constants.customToast(mCtx, "Please check your Internet", 1);
                    }
                });

    }
}
