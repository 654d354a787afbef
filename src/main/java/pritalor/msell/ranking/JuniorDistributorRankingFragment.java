/*
 * Loads a distributor ranking and its summary totals for a date range from a REST endpoint, then
 * shows the totals in header text views and the ranked rows in a list. The dates come from the
 * fragment arguments, are saved as preferences, and go into one Retrofit call whose endpoint, base
 * URL and company id are read from the local database. The callback turns the JSON into
 * DistributorRankingModel rows, fills the shared list and builds a new adapter. A search text view
 * shows or hides a filter box that passes typed text to that adapter, and the header totals open
 * report screens with the same dates.
 */
package pritalor.msell.ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorSaleReport;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JuniorDistributorRankingFragment extends Fragment {
    /**
     * Shared by the network callback, which clears and refills it on each usable response, and by
     * the filter listener, which reads its size.
     */
    ArrayList<DistributorRankingModel> userRankingArrayList;
    private ApiInterface apiInterface;
    DistributorRankingRecyclerAdapter userRankingRecyclerAdapter;
    LinearLayout mSearchLinearLayout,totalDistLayout;
    ListView ranking_recycler;
    EditText filterData;
    /**
     * Empty unless the arguments supply a date; these values go to the request, the preferences
     * and every report intent.
     */
    String from_date = "";
    String to_date = "";
    DataBaseManipulate dm;
    String user_id = "";
    Context mCtx;
    TextView last_visited_tv, total_sale_tv, total_stock_tv, disSecCTv, disPCTv, disPSaleTv,totalDistributorTv,totalSecSaleTv,txtglass;
    LinearLayout distributor_ranking_ll,distPriCoverage,distSecCoverage,distPriSale,distSecSale;
    String base_url = "", url_name="", tRetailer="", tBeat="", lastVisited="",productive="", non_productive ="", tStock="", totalSale="";
    String total_distributor,total_distributor_primary_coverage,total_distributor_secondary_coverage,total_distributor_primary_sales,total_distributor_secondary_sales;

    private ACProgressFlower dialog;
    /**
     * Search toggle state: 0 means the filter box is hidden, 1 means it is shown.
     */
    int count=0;

    public JuniorDistributorRankingFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Bundle.getString returns null for a missing key, so a bundle without a date replaces the
        // empty default with null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            from_date = bundle.getString("from_date");
            to_date = bundle.getString("to_date");
        }

        View view = inflater.inflate(R.layout.distributor_ranking_fragment, container, false);
        // mCtx and dm must be set before OneViewDataToShow runs, because it builds the dialog from
        // mCtx and reads URLs and the company id from dm.
        mCtx=getActivity();
        total_sale_tv=(TextView)view.findViewById(R.id.total_sale_tv);
        last_visited_tv=(TextView)view.findViewById(R.id.last_visited_tv);
        total_stock_tv=(TextView)view.findViewById(R.id.total_stock_tv);
        userRankingArrayList = new ArrayList<>();
        dm =new DataBaseManipulate(getActivity());

        // Saves the range under "date1" and "date2" so other screens can read it from preferences.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);

        // The request starts before the header views below are bound. On Android, Retrofit
        // delivers enqueue callbacks on the main thread after onCreateView returns, so those
        // fields are set by the time the response is handled.
        OneViewDataToShow(from_date,to_date);

        mSearchLinearLayout = (LinearLayout) view.findViewById(R.id.search);
        ranking_recycler = (ListView) view.findViewById(R.id.ranking_recycler1);
        filterData = (EditText) view.findViewById(R.id.editdealer);
        txtglass = (TextView) view.findViewById(R.id.txtglass);
        // The filter box starts hidden, which matches count being 0.
        filterData.setVisibility(View.GONE);

        totalDistributorTv=(TextView) view.findViewById(R.id.totalDistributorTv);
        disPCTv=(TextView) view.findViewById(R.id.disPCTv);
        disSecCTv=(TextView) view.findViewById(R.id.disSecCTv);
        disPSaleTv=(TextView) view.findViewById(R.id.disPSaleTv);
        totalSecSaleTv=(TextView) view.findViewById(R.id.totalSecSaleTv);

        // Before opening the distributor list it clears "custom_date" and sets "current_stock" and
        // "module_id" in preferences, so the next screen reads these values.
        totalDistributorTv.setOnClickListener(view1 ->{
            Constants.setPrefrence(mCtx, "custom_date", "");

            Intent i = new Intent(mCtx, DistributorName.class);
            Constants.setPrefrence(mCtx, "current_stock", "no");
            Constants.setPrefrence(mCtx, "module_id","2");
            mCtx.startActivity(i);

        });

        // The primary coverage and primary sale totals both open the primary sales report with the
        // same status tag and date range.
        disPCTv.setOnClickListener(view1 ->{
            Intent i = new Intent(mCtx, PrimarySalesReport.class);
            i.putExtra("status", "dist_Ranking_fragment");
            i.putExtra("from_date", from_date);
            i.putExtra("to_date", to_date);
            startActivity(i);

        });

        disPSaleTv.setOnClickListener(view1 ->{
            Intent i = new Intent(mCtx, PrimarySalesReport.class);
            i.putExtra("status", "dist_Ranking_fragment");
            i.putExtra("from_date", from_date);
            i.putExtra("to_date", to_date);
            startActivity(i);

        });

        // The secondary coverage and secondary sale totals both open the distributor sale report
        // with the same extras.
        disSecCTv.setOnClickListener(view1 ->{
            Intent i = new Intent(mCtx, DistributorSaleReport.class);
            i.putExtra("status", "dist_Ranking_fragment");
            i.putExtra("from_date", from_date);
            i.putExtra("to_date", to_date);
            startActivity(i);

        });

        totalSecSaleTv.setOnClickListener(view1 ->{
            Intent i = new Intent(mCtx, DistributorSaleReport.class);
            i.putExtra("status", "dist_Ranking_fragment");
            i.putExtra("from_date", from_date);
            i.putExtra("to_date", to_date);
            startActivity(i);

        });

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first tap shows the box and a close icon, the next tap hides it and shows
                // the search icon again. Hiding the box does not clear its text or the filter
                // already applied.
                if(count==0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }else{
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int b, int i2) {

                // The list can be filled before the adapter is created, so both are checked.
                // With zero or one row, or no adapter yet, typing does not filter.
                if (userRankingArrayList.size() > 1 && userRankingRecyclerAdapter != null) {

                    // The adapter's Filter works on the typed text; this listener only checks the
                    // guard above before passing it on.
                    userRankingRecyclerAdapter.getFilter().filter(s.toString());

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        return view;
    }

    /**
     * Shows a progress dialog and sends one ranking request for the given range. Every outcome
     * dismisses the dialog: success, a false "response" flag, a non-200 code, an exception while
     * parsing, or a network failure.
     */
    public void OneViewDataToShow(String from_date,String to_date)
    {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();

        // The user id comes from preferences, while the endpoint name, base URL and company id
        // come from the local database.
        String userId = Constants.getPrefrence(mCtx,"User_id");
        url_name=dm.getUrlList("PERFOMANCE");
        base_url=dm.getBaseUrl();
        String company_id=dm.getCompanyId();
        // A new client is built on each call from the stored base URL.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The request passes the stored endpoint name as its URL, the literal 1, both dates, the
        // user id and the company id.
        Call<JsonObject> call_data = apiInterface.getRankingDataToShow(url_name,1,from_date,to_date,userId,company_id);
        call_data.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only status 200 is treated as success; any other code, including other 2xx
                    // codes, shows the generic error toast.
                    if (response.code() == 200) {
                        JsonObject res_obj = response.body();
                        boolean response_value = res_obj.get("response").getAsBoolean();

                        // When "response" is false, the list and adapter from an earlier load stay
                        // as they were and only a toast is shown.
                        if (response_value) {

                            JsonArray jsonArray = res_obj.get("data").getAsJsonArray();
                            if(jsonArray!=null) {
                                // The list is cleared before it is refilled, so a reload replaces
                                // the rows instead of adding to them.
                                userRankingArrayList.clear();
                                // The summary is read once per response, so the header counts
                                // are filled even when "data" is an empty array.
                                JsonObject jsonObject_count = res_obj.get("distributor_summary").getAsJsonObject();


                                if(jsonObject_count!=null)
                                {

                                    // For each summary field, a JSON null becomes an empty string.
                                    // A key that is absent makes Gson's get return null, and the
                                    // isJsonNull call then throws into the outer catch, so the
                                    // whole response ends with the error toast.
                                    if (!jsonObject_count.get("total_distributor").isJsonNull())
                                        total_distributor = jsonObject_count.get("total_distributor").getAsString();
                                    else
                                        total_distributor = "";

                                    if (!jsonObject_count.get("total_distributor_primary_coverage").isJsonNull())
                                        total_distributor_primary_coverage = jsonObject_count.get("total_distributor_primary_coverage").getAsString();
                                    else
                                        total_distributor_primary_coverage = "";

                                    if (!jsonObject_count.get("total_distributor_secondary_coverage").isJsonNull())
                                        total_distributor_secondary_coverage = jsonObject_count.get("total_distributor_secondary_coverage").getAsString();
                                    else
                                        total_distributor_secondary_coverage = "";

                                    if (!jsonObject_count.get("total_distributor_primary_sales").isJsonNull())
                                        total_distributor_primary_sales = jsonObject_count.get("total_distributor_primary_sales").getAsString();
                                    else
                                        total_distributor_primary_sales = "";

                                    if (!jsonObject_count.get("total_distributor_secondary_sales").isJsonNull())
                                        total_distributor_secondary_sales= jsonObject_count.get("total_distributor_secondary_sales").getAsString();
                                    else
                                        total_distributor_secondary_sales = "";

                                    if (!jsonObject_count.get("t.stock").isJsonNull())
                                        tStock= jsonObject_count.get("t.stock").getAsString();
                                    else
                                        tStock = "";

                                    if (!jsonObject_count.get("t.sale").isJsonNull())
                                        totalSale= jsonObject_count.get("t.sale").getAsString();
                                    else
                                        totalSale = "";

                                    totalDistributorTv.setText(total_distributor);
                                    disPCTv.setText(total_distributor_primary_coverage);
                                    disSecCTv.setText(total_distributor_secondary_coverage);

                                    // Only the two sales totals go through Constants.numberFormat;
                                    // the count and coverage values are shown as received.
                                    String total_sale_format= Constants.numberFormat(total_distributor_primary_sales);
                                    disPSaleTv.setText(total_sale_format);
                                    String tSecSaleFormat=Constants.numberFormat(total_distributor_secondary_sales);
                                    totalSecSaleTv.setText(tSecSaleFormat);
                                }



                                // Ranks follow the server's array order. For example, the third
                                // element gets rank "3", whatever its sale value.
                                int rank = 1;
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String distributor_name = "";
                                    String state = "";
                                    String total_sale_value = "";
                                    String distributor_id = "";
                                    String litreQty = "";
                                    // The "litre" field has its own try, so a missing or malformed
                                    // value leaves litreQty empty without dropping the row. The
                                    // other row fields below have no such guard, so a missing key
                                    // aborts the whole response.
                                    try {
                                        if (!jsonArray.get(i).getAsJsonObject().get("litre").isJsonNull())
                                            litreQty = jsonArray.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (!jsonArray.get(i).getAsJsonObject().get("state").isJsonNull())
                                        state = jsonArray.get(i).getAsJsonObject().get("state").getAsString();

                                    if (!jsonArray.get(i).getAsJsonObject().get("distributor_name").isJsonNull())
                                        distributor_name = jsonArray.get(i).getAsJsonObject().get("distributor_name").getAsString();

                                    if (!jsonArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull())
                                        total_sale_value = jsonArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();

                                    if (!jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull())
                                        distributor_id = jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();

                                    DistributorRankingModel smm = new DistributorRankingModel();
                                    smm.setDistributor_name(distributor_name);
                                    smm.setState(state);
                                    smm.setDistributor_id(distributor_id);
                                    // The sale value is stored with the rupee sign and a space in
                                    // front, so "1200" becomes "₹ 1200". An empty value gives just
                                    // the sign and the space.
                                    smm.setAmount("\u20b9 " +total_sale_value);
                                    smm.setRank_count(String.valueOf(rank));
                                    // Each row also carries a copy of the summary totals read
                                    // above. If the summary object is absent, these are whatever
                                    // the previous response left, or null on the first load.
                                    smm.setTotalDistributor(total_distributor);
                                    smm.setDistributorPC(total_distributor_primary_coverage);
                                    smm.setDistributorSC(total_distributor_secondary_coverage);
                                    smm.setDistributorPSale(total_distributor_primary_sales);
                                    smm.setDistributorSSale(total_distributor_secondary_sales);
                                    smm.setTotalStock(tStock);
                                    smm.setTotalSale(totalSale);
                                    smm.setLitreQty(litreQty);
                                    userRankingArrayList.add(smm);
                                    rank = rank + 1;
                                }

                            }

                            // A new adapter is built after each successful response, so the filter
                            // listener always works on the latest list. It is built even when no
                            // rows were parsed.
                            userRankingRecyclerAdapter = new DistributorRankingRecyclerAdapter(getActivity(), userRankingArrayList, user_id);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(userRankingRecyclerAdapter);
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }

                    }
                    else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }

                } catch (Exception e) {
                    // Exceptions from parsing, such as a missing key or a non-object element, end
                    // here with the same toast as a bad status code.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure, such as no network or a timeout, shows a connectivity toast
                // and leaves the existing list unchanged.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
