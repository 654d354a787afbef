/*
 * Loads a distributor ranking for a date range and shows it as summary figures and a filterable
 * list of ranked rows. onCreateView reads from_date and to_date from the arguments and starts the
 * request through OneViewDataToShow. The Retrofit callback then parses the JSON into
 * DistributorRankingModel rows in userRankingArrayList and replaces the list adapter. The
 * search-box text watcher filters through that same list and adapter. The count field records
 * whether the search box is open, and both search icons keep it in step.
 */
package pritalor.msell;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.ranking.DistributorRankingModel;
import pritalor.msell.ranking.DistributorRankingRecyclerAdapter;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JuniorDashBoardProductGraphFragment extends Fragment {
    Context mCtx;
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    ListView ranking_recycler;
    DistributorRankingRecyclerAdapter userRankingRecyclerAdapter;
    ArrayList<DistributorRankingModel> userRankingArrayList;
    DataBaseManipulate dm;
    /**
     * These strings start empty, and the summary strings below start null; all of them are
     * overwritten by each successful response.
     */
    String from_date = "", to_date = "", user_id = "", base_url = "", url_name = "",tRetailer="",tBeat="",lastVisited="",productive="",non_productive="",tStock="",totalSale="";
    LinearLayout distributor_ranking_ll,mSearchLinearLayout;
    String total_distributor,total_distributor_primary_coverage,total_distributor_secondary_coverage,total_distributor_primary_sales,total_distributor_secondary_sales;
    TextView totalDistributorTv,disPCTv,disSecCTv,disPSaleTv,totalSecSaleTv;
    TextView last_visited_tv,total_sale_tv,total_stock_tv;
    EditText filterData;
    TextView txtglass;
    int count=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.distributor_ranking_fragment, container, false);

        mCtx = getActivity();
        distributor_ranking_ll = view.findViewById(R.id.distributor_ranking_ll);
        total_sale_tv = view.findViewById(R.id.total_sale_tv);
        last_visited_tv = view.findViewById(R.id.last_visited_tv);
        total_stock_tv = view.findViewById(R.id.total_stock_tv);
        distributor_ranking_ll.setVisibility(View.GONE);
        userRankingArrayList = new ArrayList<>();
        dm=new DataBaseManipulate(getActivity());


        // Arguments must be set, because getArguments is dereferenced without a check; a missing
        // key gives a null date that is passed to the request as is.
        Bundle bundle = getArguments();
        from_date = bundle.getString("from_date");
        to_date = bundle.getString("to_date");

        // The request is started before the summary text views and the list are looked up below.
        // This works because enqueue returns at once and the callback runs later on the main
        // thread, after onCreateView has assigned every view.
        OneViewDataToShow(from_date,to_date);

        mSearchLinearLayout=view.findViewById(R.id.search);
        ranking_recycler = view.findViewById(R.id.ranking_recycler1);
        filterData =view. findViewById(R.id.editdealer);

        txtglass =view. findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);

        totalDistributorTv = view.findViewById(R.id.totalDistributorTv);
        disPCTv = view.findViewById(R.id.disPCTv);
        disSecCTv = view.findViewById(R.id.disSecCTv);
        disPSaleTv = view.findViewById(R.id.disPSaleTv);
        totalSecSaleTv = view.findViewById(R.id.totalSecSaleTv);

        //Glass on click toggles the search edit text
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count 0 means the search box is hidden and 1 means it is shown, so each tap
                // flips both the icon and the visibility.
                if(count==0){

                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }
                else{
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });

        // This icon only ever opens the search box; setting count to 1 makes the next tap on the
        // glass close it.
        view.findViewById(R.id.search_imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterData.setVisibility(View.VISIBLE);
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                count=1;
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list can be filled before the adapter is created, so both are checked.
                // With zero or one row, or no adapter yet, typing does not filter.
                if (userRankingArrayList.size() > 1 && userRankingRecyclerAdapter != null){
                    userRankingRecyclerAdapter.getFilter().filter(s.toString());
                }
               }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    public void OneViewDataToShow(String fromDate, String toDate) {

        // A new progress dialog is built on every call, and each branch of the callback, including
        // failures and exceptions, dismisses it.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        String userId = Constants.getPrefrence(mCtx, "User_id");

        // The endpoint path is looked up in the local database under the key PERFOMANCE, and the
        // base URL and company id come from the same database, so a fresh client is built for each
        // call.
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
String companyId=dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The second argument is a fixed 1; the dates and company id are passed through unchanged.
        Call<JsonObject> call = apiInterface.getRankingDataToShow(url_name, 1, fromDate, toDate, userId,companyId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is treated as success; any other code just closes the dialog
                    // without a message, unlike onFailure, which also shows a toast.
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // A body without a response key, or with a value that is not a boolean,
                        // throws here and ends in the catch below, which closes the dialog.
                        boolean res = object.get("response").getAsBoolean();
                        if (res) {
                            JsonArray array = object.get("data").getAsJsonArray();
                            if (array != null) {
                                // Clearing first keeps a second response from appending duplicate
                                // rows to those already shown.
                                userRankingArrayList.clear();
                                // The summary is read once per response, before the rows, so the
                                // summary views are updated even when the array is empty.
                                JsonObject distributor_summary = object.has("distributor_summary") ? object.get("distributor_summary").getAsJsonObject() : null;
                                if (distributor_summary != null){

                                    // Each summary key must be present: a JSON null becomes an
                                    // empty string, but a missing key makes get return null, and
                                    // the resulting exception skips the rest of the parse.
                                    total_distributor = distributor_summary.get("total_distributor").isJsonNull() ? "" :distributor_summary.get("total_distributor").getAsString();
                                    total_distributor_primary_coverage = distributor_summary.get("total_distributor_primary_coverage").isJsonNull() ? "" :distributor_summary.get("total_distributor_primary_coverage").getAsString();
                                    total_distributor_secondary_coverage = distributor_summary.get("total_distributor_secondary_coverage").isJsonNull() ? "" :distributor_summary.get("total_distributor_secondary_coverage").getAsString();
                                    total_distributor_primary_sales = distributor_summary.get("total_distributor_primary_sales").isJsonNull() ? "" :distributor_summary.get("total_distributor_primary_sales").getAsString();
                                    total_distributor_secondary_sales = distributor_summary.get("total_distributor_secondary_sales").isJsonNull() ? "" :distributor_summary.get("total_distributor_secondary_sales").getAsString();
                                    // The keys t.stock and t.sale contain a literal dot and are
                                    // read as single key names, not as a nested path.
                                    tStock = distributor_summary.get("t.stock").isJsonNull() ? "" :distributor_summary.get("t.stock").getAsString();
                                    totalSale = distributor_summary.get("t.sale").isJsonNull() ? "" :distributor_summary.get("t.sale").getAsString();

                                    totalDistributorTv.setText(total_distributor);
                                    disPCTv.setText(total_distributor_primary_coverage);
                                    disSecCTv.setText(total_distributor_secondary_coverage);
                                    disPSaleTv.setText(total_distributor_primary_sales);
                                    totalSecSaleTv.setText(total_distributor_secondary_sales);
                                }
                                // rank moves in step with i, so rank is the position in server
                                // order plus one; for example the third element of data gets rank
                                // "3".
                                for (int i = 0, rank = 1; i < array.size(); i++, rank++) {
                                    final String state, distributor_name, amount, dealer_id;
                                    JsonElement s  = array.get(i).getAsJsonObject().get("state");
                                    // Each row field is read the same way: a JSON null becomes an
                                    // empty string, and a missing key throws.
                                    state = s.isJsonNull() ? "" : array.get(i).getAsJsonObject().get("state").getAsString();
                                    JsonElement s1  = array.get(i).getAsJsonObject().get("distributor_name");
                                    distributor_name = s1.isJsonNull() ? "" : array.get(i).getAsJsonObject().get("distributor_name").getAsString();
                                    JsonElement s2  = array.get(i).getAsJsonObject().get("total_sale_value");
                                    amount = s2.isJsonNull() ? "" : array.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    JsonElement s3  = array.get(i).getAsJsonObject().get("dealer_id");
                                    dealer_id = s3.isJsonNull() ? "" : array.get(i).getAsJsonObject().get("dealer_id").getAsString();

                                    DistributorRankingModel data = new DistributorRankingModel();
                                    data.setDistributor_name(distributor_name);
                                    data.setState(state);
                                    data.setDistributor_id(dealer_id);
                                    // The sale value is prefixed with the rupee sign and a space,
                                    // so 1500 becomes "₹ 1500", and a null value leaves just "₹ ".
                                    data.setAmount("\u20B9 " + amount);
                                    data.setRank_count(String.valueOf(rank));
                                    // The same summary values are copied into every row. When a
                                    // response has no distributor_summary, they keep the values
                                    // from an earlier response, or null on the first one.
                                    data.setTotalDistributor(total_distributor);
                                    data.setDistributorPC(total_distributor_primary_coverage);
                                    data.setDistributorSC(total_distributor_secondary_coverage);
                                    data.setDistributorPSale(total_distributor_primary_sales);
                                    data.setDistributorSSale(total_distributor_secondary_sales);
                                    data.setTotalStock(tStock);
                                    data.setTotalSale(totalSale);
                                    userRankingArrayList.add(data);
                                }
                            }
                            // A new adapter is built on every successful response, even when data
                            // was null and the list is empty. Assigning it to this field is what
                            // lets the text watcher filter the new rows.
                            userRankingRecyclerAdapter = new DistributorRankingRecyclerAdapter(getActivity(), userRankingArrayList, user_id);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(userRankingRecyclerAdapter);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }

                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any parse exception lands here after part of the list may already have been
                    // filled, but the adapter is not replaced, so the screen keeps its previous
                    // rows.
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // onFailure covers transport errors only; it closes the dialog and tells the user
                // to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
