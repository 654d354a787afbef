/*
 * Fetches beat-wise sales rankings and a beat summary for a date range from a remote endpoint,
 * then shows the summary in text tiles and the ranked beats in a list. The date range comes from
 * the fragment arguments and is also written to preferences. onCreateView wires up the views and
 * click handlers, then starts the request. The Retrofit callback fills the summary fields and
 * builds one row model per beat, copying the shared summary values into every row. Each summary
 * tile opens a detail screen for the same date range.
 */
package pritalor.msell.ranking;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.OverallRankingData.BeatDeatils;
import pritalor.msell.OverallRankingData.NotVisitedBeatDetails;
import pritalor.msell.OverallRankingData.VisitedBeatDetails;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dates and summary values are kept in fields because the callback fills them and the click
 * lambdas read them after onCreateView has returned.
 */
public class JuniorBeatRankingFragment extends Fragment {

    ListView ranking_recycler;
    BeatRankingRecyclerAdapter beatRankingRecyclerAdapter;
    ArrayList<BeatRankingModel> userRankingArrayList;
    /**
     * Stays empty when no arguments bundle is supplied; Bundle.getString returns null if a key is
     * absent.
     */
    String from_date = "";
    String to_date = "";
    String user_id = "";
    String base_url = "";
    String url_name = "";

    /**
     * Summary values from the response's "beat_summary" object, kept as display strings and set to
     * "" when the JSON value is null.
     */
    String total_retailer = "";
    String total_beat = "";
    String lastVisited = "";
    String totalProductive = "";
    String nonProductive = "";
    String totalSale = "";
    String total_call = "";
    String total_visited = "";
    String notContacted = "";
    String notVisited = "";

    Context mCtx;
    DataBaseManipulate dm;

    TextView total_retailer_tv, last_visited_tv, p_call_tv, total_call_tv, not_visited_tv, total_sale_tv, visitedTv;
    TextView totalBeatTv;
    EditText filterData;
    LinearLayout beat_ranking_ll, totalBeatLayout, notVisitedLayout,visitedLayout,totalSaleLayout;
    TextView txtglass;
    /**
     * Search toggle state: 0 means the filter field is hidden, 1 means it is shown.
     */
    int count = 0;

    private ApiInterface apiInterface;
    private ProgressDialog dialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dates must be read before the click handlers and the request below, since both
        // capture from_date and to_date.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            from_date = bundle.getString("from_date");
            to_date = bundle.getString("to_date");
        }
        View view = inflater.inflate(R.layout.beat_ranking_fragment, container, false);

        mCtx = getActivity();
        dm = new DataBaseManipulate(getActivity());
        last_visited_tv = view.findViewById(R.id.last_visited_tv);
        not_visited_tv = view.findViewById(R.id.not_visited_tv);
        visitedTv=view.findViewById(R.id.visitedTv);
        totalBeatTv = view.findViewById(R.id.totalBeatTv);

        // Stores the range under the "date1" and "date2" preference keys, so code reading those
        // keys sees this fragment's range.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);

        total_sale_tv = view.findViewById(R.id.total_sale_tv);
        filterData = view.findViewById(R.id.editdealer);
        txtglass = view.findViewById(R.id.txtglass);

        // The filter field starts hidden, which matches count starting at 0.
        filterData.setVisibility(View.GONE);

        // Toggles the search field and swaps the search/close icon
        txtglass.setOnClickListener(view1 -> {

            if (count == 0) {
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                filterData.setVisibility(View.VISIBLE);
                count = 1;
            } else {
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                filterData.setVisibility(View.GONE);
                count = 0;
            }

        });

        // Every tile handler passes the same from_date and to_date extras, so each detail screen
        // covers the range this fragment shows.
        totalBeatTv.setOnClickListener(view12 -> {
            Intent intent = new Intent(mCtx, BeatDeatils.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            startActivity(intent);
        });

        not_visited_tv.setOnClickListener(view13 -> {

            Intent intent = new Intent(mCtx, NotVisitedBeatDetails.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            startActivity(intent);

        });

        visitedTv.setOnClickListener(view14 -> {

            Intent intent = new Intent(mCtx, VisitedBeatDetails.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            startActivity(intent);

        });

        total_sale_tv.setOnClickListener(view15 -> {
            // The sale report gets the logged-in user's id from preferences, and empty "user_Date"
            // and "dealer_id" extras.
            Intent intent = new Intent(mCtx, JuniorSaleReportBeatWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("user_Date", "");
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("dealer_id", "");
            startActivity(intent);
        });

        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);

        // The request is sent each time the view is created, and results arrive asynchronously.
        OneViewDataToShow(from_date,to_date);

        // Assigned after the request is queued; Retrofit on Android delivers the callback later on
        // the main thread, after onCreateView has returned.
        ranking_recycler = view.findViewById(R.id.ranking_recycler1);

        return view;
    }

    /**
     * Shows a spinner, reads the endpoint path stored under "PERFOMANCE", the base URL and the
     * company id from the local database, and calls getRankingDataToShow. It passes the literal 3,
     * the given dates, the stored user id and the company id. Each outcome path dismisses the
     * spinner.
     */
    public void OneViewDataToShow(String From_date, String to_date) {

        // This local dialog is the one each callback path dismisses.
        ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx).
                direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();
        String user_id=Constants.getPrefrence(mCtx,"User_id");

        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String comapnyId = dm.getCompanyId();

        // A client is built for every call from the base URL stored in the database.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getRankingDataToShow(url_name, 3, From_date, to_date,
                user_id, comapnyId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 counts as success. A null body, a missing key or a wrong type
                    // throws here and falls to the catch, which shows the generic error toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();

                        Boolean status = jsonObject.get("response").getAsBoolean();
                        // A false "response" flag shows the "Data not found" toast and leaves the
                        // list unchanged.
                        if (status) {

                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            if (jsonArray != null) {
                                // Ranks are 1-based and follow the server's order. The first
                                // element gets "1" and the third gets "3". This local variable is
                                // separate from the search-toggle field.
                                int count=1;

                                userRankingArrayList = new ArrayList<BeatRankingModel>();
                                userRankingArrayList.clear();

                                // The summary is parsed before the loop because every row model
                                // copies these values.
                                JsonObject summary_json = jsonObject.get("beat_summary").getAsJsonObject();
                                if (summary_json != null) {
                                    // Each key must be present. JsonObject.get returns null for an
                                    // absent key, so isJsonNull would throw and the whole response
                                    // would go to the catch.
                                    total_retailer = summary_json.get("t.retailer").isJsonNull() ? "" : summary_json.get("t.retailer").getAsString();
                                    total_beat = summary_json.get("t.beat").isJsonNull() ? "" : summary_json.get("t.beat").getAsString();
                                    total_visited = summary_json.get("visited").isJsonNull() ? "" : summary_json.get("visited").getAsString();
                                    notVisited = summary_json.get("not_visited").isJsonNull() ? "" : summary_json.get("not_visited").getAsString();

                                    lastVisited = summary_json.get("last_visited").isJsonNull() ? "" : summary_json.get("last_visited").getAsString();
                                    totalProductive = summary_json.get("t.productive").isJsonNull() ? "" : summary_json.get("t.productive").getAsString();
                                    nonProductive = summary_json.get("non_productive").isJsonNull() ? "" : summary_json.get("non_productive").getAsString();
                                    notContacted = summary_json.get("not_contacted").isJsonNull() ? "" : summary_json.get("not_contacted").getAsString();
                                    totalSale = summary_json.get("t.sale").isJsonNull() ? "" : summary_json.get("t.sale").getAsString();
                                    // Total calls are productive plus non-productive, for example
                                    // "12" + "5" gives 17 and "17" is stored. If either value is
                                    // "" or not numeric, parseInt throws and the user sees the
                                    // generic error toast.
                                    int total = Integer.parseInt(totalProductive) + Integer.parseInt(nonProductive);
                                    total_call = String.valueOf(total);
                                    total_call = String.valueOf(total);

                                    totalBeatTv.setText(total_beat);
                                    not_visited_tv.setText(notVisited);
                                    // Only the displayed total goes through
                                    // Constants.numberFormat. The row models get the raw totalSale
                                    // string.
                                    String sale = Constants.numberFormat(totalSale);
                                    total_sale_tv.setText(sale);
                                    visitedTv.setText(total_visited);
                                }

                                for (int i = 0; i < jsonArray.size(); i++) {

                                    String Litre="";
                                    // The litre value has its own try, so a missing or non-string
                                    // "litre" just leaves it empty. Failures in the other fields
                                    // abort the whole response.
                                    try {
                                        if(!jsonArray.get(i).getAsJsonObject().get("litre").isJsonNull()){
                                            Litre = jsonArray.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }else {
                                            Litre="";
                                        }
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                        Litre="";
                                    }

                                    // Each of these keys must exist in every element. A JSON null
                                    // becomes "".
                                    String state_name = jsonArray.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("state").getAsString();
                                    String distributor_name = jsonArray.get(i).getAsJsonObject().get("distributor_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("distributor_name").getAsString();
                                    String beat = jsonArray.get(i).getAsJsonObject().get("beat").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("beat").getAsString();
                                    String sale_value = jsonArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    String beat_id = jsonArray.get(i).getAsJsonObject().get("beat_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("beat_id").getAsString();

                                    BeatRankingModel userRankingModel = new BeatRankingModel();
                                    userRankingModel.setDistributor_name(distributor_name);
                                    userRankingModel.setBeat(beat);
                                    userRankingModel.setState(state_name);
                                    userRankingModel.setRank_count(String.valueOf(count++));
                                    // Prefixes the rupee sign and a space. An empty sale value
                                    // shows only the sign and the space.
                                    userRankingModel.setTotal_sale_value("\u20B9 " + sale_value);
                                    userRankingModel.setBeat_id(beat_id);

                                    // The same summary strings are stored in every row, so any row
                                    // gives the adapter the totals.
                                    userRankingModel.setTotalRetailer(total_retailer);
                                    userRankingModel.setTotalBeat(total_beat);
                                    userRankingModel.setTotalVisited(total_visited);

                                    userRankingModel.setLastVisited(lastVisited);
                                    userRankingModel.setTotalProductive(totalProductive);
                                    userRankingModel.setNonProductive(nonProductive);
                                    userRankingModel.setNotContacted(notContacted);
                                    userRankingModel.setTotalSale(totalSale);
                                    userRankingModel.setTotalCall(total_call);
                                    userRankingModel.setLitreQty(Litre);
                                    userRankingArrayList.add(userRankingModel);
                                }
                            }

                            // A new adapter replaces the old one on each successful response. It
                            // gets the current list and the fragment's user_id field.
                            beatRankingRecyclerAdapter = new BeatRankingRecyclerAdapter(getActivity(), userRankingArrayList, JuniorBeatRankingFragment.this.user_id);
                            new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(beatRankingRecyclerAdapter);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            // The second argument to customToast is 2 here and 1 on the error
                            // paths. The values are passed as-is.
                            Constants.customToast(mCtx, "Data not found !",2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !",1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Cancels the call, dismisses the spinner and shows a connectivity toast. The list
                // and the summary tiles keep whatever they showed before.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet",1);
            }

        });
    }
}
