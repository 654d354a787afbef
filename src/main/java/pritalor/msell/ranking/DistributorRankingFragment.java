/*
 * Shows a ranking of distributors for a date range, with a summary header whose tiles open the
 * related reports. onCreateView reads the range from the arguments, stores it in preferences,
 * starts the request through OneViewDataToShow and then wires the views and click handlers. The
 * Retrofit callback fills the header from "distributor_summary" and builds one
 * DistributorRankingModel per "data" element, numbered from 1 in server order, before setting a
 * new adapter on the list. A search icon shows or hides a text box whose input filters the
 * adapter.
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

public class DistributorRankingFragment extends Fragment {

    /**
     * Progress spinner shown for the request and dismissed on every success, error and failure
     * path of its callback.
     */
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    Context mCtx;
    /**
     * Rebuilt on each successful response; also the backing list of the adapter, so it is cleared
     * before refilling.
     */
    ArrayList<DistributorRankingModel> userRankingArrayList;
    DistributorRankingRecyclerAdapter userRankingRecyclerAdapter;
    /**
     * Stay empty when no arguments are passed; these same values go into the request and into the
     * report intents.
     */
    String from_date = "", to_date = "";
    String user_id = "";
    DataBaseManipulate dm;
    String base_url = "", url_name = "";
    LinearLayout distributor_ranking_ll;
    LinearLayout mSearchLinearLayout;
    TextView total_sale_tv, last_visited_tv, total_stock_tv;
    ListView ranking_recycler;
    EditText filterData;
    TextView txtglass;
    String tRetailer = "", tBeat = "", lastVisited = "", productive = "", non_productive = "", tStock = "", totalSale = "";
    LinearLayout totalDistLayout, distPriCoverage, distSecCoverage, distPriSale, distSecSale;
    TextView totalDistributorTv, disPCTv, disSecCTv, disPSaleTv, totalSecSaleTv;
    /**
     * Summary values from the latest response, kept as fields so each row model can get a copy of
     * them.
     */
    String total_distributor, total_distributor_primary_coverage, total_distributor_secondary_coverage, total_distributor_primary_sales, total_distributor_secondary_sales;
    /**
     * Toggle state of the search icon: 0 means the filter box is hidden, 1 means it is shown.
     */
    int count=0;





    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getString returns null for a missing key, so a bundle without these keys leaves
        // the dates null, not empty.
        final Bundle b = this.getArguments();
        if (b != null) {
            from_date = b.getString("from_date");
            to_date = b.getString("to_date");

        }

        View rootView = inflater.inflate(R.layout.distributor_ranking_fragment, container, false);
        mCtx = getActivity();
        dm = new DataBaseManipulate(getActivity());
        // Stores the range in preferences under "date1" and "date2" before the request starts.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);

        total_sale_tv = rootView.findViewById(R.id.total_sale_tv);
        last_visited_tv = rootView.findViewById(R.id.last_visited_tv);
        total_stock_tv = rootView.findViewById(R.id.total_stock_tv);
        userRankingArrayList = new ArrayList<DistributorRankingModel>();
        // Called before ranking_recycler and the summary TextViews are looked up. This only works
        // because enqueue delivers the callback later on the main thread, after onCreateView has
        // returned and those views are assigned.
        OneViewDataToShow(from_date, to_date);


        mSearchLinearLayout = rootView.findViewById(R.id.search);
        ranking_recycler = rootView.findViewById(R.id.ranking_recycler1);

        filterData = rootView.findViewById(R.id.editdealer);

        txtglass = rootView.findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);

        totalDistributorTv=rootView.findViewById(R.id.totalDistributorTv);
        disPCTv=rootView.findViewById(R.id.disPCTv);
        disSecCTv=rootView.findViewById(R.id.disSecCTv);
        disPSaleTv=rootView.findViewById(R.id.disPSaleTv);
        totalSecSaleTv=rootView.findViewById(R.id.totalSecSaleTv);


        // Clears "custom_date" and sets "current_stock" and "module_id" in preferences just before
        // DistributorName is started.
        totalDistributorTv.setOnClickListener(view ->{
            Constants.setPrefrence(mCtx, "custom_date", "");

            Intent intent = new Intent(mCtx, DistributorName.class);

            Constants.setPrefrence(mCtx, "current_stock", "no");
            Constants.setPrefrence(mCtx, "module_id", "2");
            mCtx.startActivity(intent);
        });


        // The primary coverage and primary sale tiles both open PrimarySalesReport with the same
        // status tag and date range.
        disPCTv.setOnClickListener(view ->{
            Intent primary = new Intent(mCtx, PrimarySalesReport.class);
            primary.putExtra("status", "dist_Ranking_fragment");
            primary.putExtra("from_date", from_date);
            primary.putExtra("to_date", to_date);
            startActivity(primary);
        });

        disPSaleTv.setOnClickListener(view ->{
            Intent primary = new Intent(mCtx, PrimarySalesReport.class);
            primary.putExtra("status", "dist_Ranking_fragment");
            primary.putExtra("from_date", from_date);
            primary.putExtra("to_date", to_date);
            startActivity(primary);
        });
        // The secondary coverage and secondary sale tiles both open DistributorSaleReport with the
        // same extras.
        disSecCTv.setOnClickListener(view ->{
            Intent secondary = new Intent(mCtx, DistributorSaleReport.class);
            secondary.putExtra("status", "dist_Ranking_fragment");
            secondary.putExtra("from_date", from_date);
            secondary.putExtra("to_date", to_date);
            startActivity(secondary);
        });
        totalSecSaleTv.setOnClickListener(view ->{
            Intent secondary = new Intent(mCtx, DistributorSaleReport.class);
            secondary.putExtra("status", "dist_Ranking_fragment");
            secondary.putExtra("from_date", from_date);
            secondary.putExtra("to_date", to_date);
            startActivity(secondary);
        });


        // Each tap flips between the states using count. From 0 it shows the box with a close
        // icon; from 1 it hides it with a search icon. Hiding leaves the typed text and any
        // applied filter as they are.
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (count==0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count =1 ;

                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count =0 ;
                }
            }

        });

        filterData.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Typing filters the list once a response has created userRankingRecyclerAdapter.
                if (userRankingRecyclerAdapter != null) {
                    userRankingRecyclerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }


    /**
     * Sends one asynchronous request to the URL stored under "PERFOMANCE", with the dates, the
     * stored User_id and the company id. The fixed argument 1 is sent as given. All UI updates
     * happen in the callback.
     */
    public void OneViewDataToShow(String from_date, String to_date) {

        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();


        String User_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String company_id = dm.getCompanyId();

        // A new client and service are built on each call from the base URL in the local database.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> finale = apiInterface.getRankingDataToShow(url_name, 1, from_date, to_date, User_id, company_id);
        finale.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other status shows the generic error toast, and
                    // a 200 whose "response" flag is false shows "Data not found".
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean res = jsonObject.get("response").getAsBoolean();

                        if (res) {

                            // getAsJsonArray throws if "data" is absent or not an array. The outer
                            // catch then dismisses the dialog and shows the error toast.
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();


                            if (jsonArray != null) {
                                userRankingArrayList.clear();

                                // The summary is read and the header rewritten once per response,
                                // so it is shown even when "data" is empty.
                                JsonObject distSummary = jsonObject.get("distributor_summary").getAsJsonObject();

                                if (distSummary != null) {
                                    // Each summary value becomes an empty string when JSON null. A
                                    // key that is missing altogether throws instead, which aborts
                                    // parsing.
                                    if (distSummary.get("total_distributor").isJsonNull()) {
                                        total_distributor = "";
                                    } else {
                                        total_distributor = distSummary.get("total_distributor").getAsString();
                                    }

                                    if (distSummary.get("total_distributor_primary_coverage").isJsonNull()) {
                                        total_distributor_primary_coverage = "";
                                    } else {
                                        total_distributor_primary_coverage = distSummary.get("total_distributor_primary_coverage").getAsString();
                                    }

                                    if (distSummary.get("total_distributor_secondary_coverage").isJsonNull()) {
                                        total_distributor_secondary_coverage = "";
                                    } else {
                                        total_distributor_secondary_coverage = distSummary.get("total_distributor_secondary_coverage").getAsString();
                                    }

                                    if (distSummary.get("total_distributor_primary_sales").isJsonNull()) {
                                        total_distributor_primary_sales = "";
                                    } else {
                                        total_distributor_primary_sales = distSummary.get("total_distributor_primary_sales").getAsString();
                                    }

                                    if (distSummary.get("total_distributor_secondary_sales").isJsonNull()) {
                                        total_distributor_secondary_sales = "";
                                    } else {
                                        total_distributor_secondary_sales = distSummary.get("total_distributor_secondary_sales").getAsString();
                                    }

                                    if (distSummary.get("t.stock").isJsonNull()) {
                                        tStock = "";
                                    } else {
                                        tStock = distSummary.get("t.stock").getAsString();
                                    }

                                    if (distSummary.get("t.sale").isJsonNull()) {
                                        totalSale = "";
                                    } else {
                                        totalSale = distSummary.get("t.sale").getAsString();
                                    }

                                    // Only the two sales totals go through Constants.numberFormat
                                    // for the header. The row models below get the raw strings.
                                    String primarySale = Constants.numberFormat(total_distributor_primary_sales);
                                    String secondarySale = Constants.numberFormat(total_distributor_secondary_sales);


                                    totalDistributorTv.setText(total_distributor);
                                    disPCTv.setText(total_distributor_primary_coverage);
                                    disSecCTv.setText(total_distributor_secondary_coverage);
                                    disPSaleTv.setText(primarySale);
                                    totalSecSaleTv.setText(secondarySale);
                                }

                                // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<    JSON DATA OF DISTRIBUTOR SUMMARY END >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

                                int count = 1;
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String litre = "", dealer_rank = "", name = "", amount = "", distributorId = "";

                                    // Only "litre" is read inside its own try. If it is missing or
                                    // unreadable, the error is logged and litre stays "" without
                                    // stopping the loop.
                                    try {
                                        if (!jsonArray.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litre = jsonArray.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The "state", "distributor_name", "total_sale_value" and
                                    // "dealer_id" keys must be present. If one is missing, get
                                    // returns null and the call throws into the outer catch. The
                                    // list then stays partly filled and no new adapter is set.
                                    if (jsonArray.get(i).getAsJsonObject().get("state").isJsonNull()) {
                                        dealer_rank = "";
                                    } else {
                                        dealer_rank = jsonArray.get(i).getAsJsonObject().get("state").getAsString();
                                    }


                                    if (jsonArray.get(i).getAsJsonObject().get("distributor_name").isJsonNull()) {
                                        name = "";
                                    } else {
                                        name = jsonArray.get(i).getAsJsonObject().get("distributor_name").getAsString();
                                    }

                                    if (jsonArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull()) {
                                        amount = "";
                                    } else {
                                        amount = jsonArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    }

                                    if (jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull()) {
                                        distributorId = "";
                                    } else {
                                        distributorId = jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    }

                                    DistributorRankingModel userRankingModel = new DistributorRankingModel();
                                    userRankingModel.setDistributor_name(name);
                                    userRankingModel.setState(dealer_rank);
                                    userRankingModel.setDistributor_id(distributorId);
                                    // The value is prefixed as-is, so "1200" becomes "₹ 1200" and
                                    // a JSON null becomes "₹ ".
                                    userRankingModel.setAmount("₹ " + amount);
                                    // Rank is the 1-based position in the server's order, so the
                                    // third element gets "3". No sorting is done here.
                                    userRankingModel.setRank_count(String.valueOf(count));
                                    // Every row carries the same copy of the summary totals from
                                    // this response.
                                    userRankingModel.setTotalDistributor(total_distributor);
                                    userRankingModel.setDistributorPC(total_distributor_primary_coverage);
                                    userRankingModel.setDistributorSC(total_distributor_secondary_coverage);
                                    userRankingModel.setDistributorPSale(total_distributor_primary_sales);
                                    userRankingModel.setDistributorSSale(total_distributor_secondary_sales);
                                    userRankingModel.setTotalStock(tStock);
                                    userRankingModel.setTotalSale(totalSale);
                                    userRankingModel.setLitreQty(litre);
                                    userRankingArrayList.add(userRankingModel);
                                    count++;
                                }
                            }
                            // A new adapter replaces any earlier one, so a filter typed before
                            // this response is not carried over to the new list.
                            userRankingRecyclerAdapter = new DistributorRankingRecyclerAdapter(getActivity(), userRankingArrayList, user_id);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(userRankingRecyclerAdapter);
                            dialog.dismiss();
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
                // Cancels the failed call, then dismisses the spinner and asks the user to check
                // the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

}
