/*
 * Shows a retailer ranking and a set of summary counters for a date range. onCreateView reads
 * from_date and to_date from the fragment arguments, saves them to preferences, wires the search
 * toggle and the counter clicks, and calls OneViewDataToShow. That method sends one Retrofit
 * request. Its callback fills the shared summary fields, the counter TextViews and
 * userRankingArrayList, then builds a new RetailerRankingRecyclerAdapter over that list for the
 * ListView. The search box filters through that adapter, and each counter opens another screen
 * with the same date range.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.OverallRankingData.NonProductiveCallDetails;
import pritalor.msell.OverallRankingData.NonVisitedRetailerList;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerRankingFragment extends Fragment {
    /**
     * Both dates stay "" when the fragment has no arguments; a bundle that lacks a key makes them
     * null, because Bundle.getString returns null for a missing key.
     */
    String from_date = "";
    String to_date = "";
    Context mCtx;
    TextView productive_tv, non_prod_tv, total_sale_tv, totalRetailerTv, totalContactedTv;
    /**
     * Summary values from the latest successful response. They are shared between the counter
     * TextViews and every row model, and each is "" when the server sends JSON null.
     */
    String total_retailer, total_contacted, productive, nonProductive, total_Sale;
    ListView ranking_recycler;
    RetailerRankingRecyclerAdapter retailerRankingRecyclerAdapter;
    private ApiInterface apiInterface;
    String user_id = "";
    private ACProgressFlower dialog;
    DataBaseManipulate dm;
    String base_url = "", url_name = "";
    /**
     * The same list instance is kept for the fragment's life and handed to each newly built
     * adapter; it is cleared before refilling, so a second response replaces rows instead of
     * appending them.
     */
    ArrayList<RetailerRankingModel> userRankingArrayList;
    EditText filterData;
    TextView nonVisitedTv, txtglass;
    String notVisited = "";
    TextView t_contacted;
    LinearLayout retailer_ranking_ll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            from_date = bundle.getString("from_date");
            to_date = bundle.getString("to_date");

        }
        View root = inflater.inflate(R.layout.retailer_ranking_fragment, container, false);
        mCtx = getActivity();
        userRankingArrayList = new ArrayList<>();

        filterData = root.findViewById(R.id.editdealer);
        txtglass = root.findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);

        // Toggles the search box, using the count field to remember whether it is showing.
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {

                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }

            }
        });
        total_sale_tv = root.findViewById(R.id.total_sale_tv);
        totalRetailerTv = root.findViewById(R.id.totalRetailerTv);
        totalContactedTv = root.findViewById(R.id.totalContactedTv);

        nonVisitedTv = root.findViewById(R.id.nonVisitedTv);
        productive_tv = root.findViewById(R.id.productive_tv);
        non_prod_tv = root.findViewById(R.id.non_prod_tv);
        dm = new DataBaseManipulate(getActivity());
        // The range is saved under the date1 and date2 keys before the request starts, whether or
        // not the request later succeeds.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);
        // enqueue returns at once, and the callback runs on the main thread only after
        // onCreateView has returned, so ranking_recycler, assigned below, is already set when the
        // response fills it.
        OneViewDataToShow(from_date, to_date);

        ranking_recycler = root.findViewById(R.id.ranking_recycler1);

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list can be filled before the adapter is created, so both are checked.
                // With a single row, or no adapter yet, typing does not filter.
                if (userRankingArrayList.size() > 1 && retailerRankingRecyclerAdapter != null)
                    retailerRankingRecyclerAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This counter adds a status extra that the other counters do not send.
        non_prod_tv.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, NonProductiveCallDetails.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("status", "retailerRankingFragment");
            startActivity(intent);
        });
        totalRetailerTv.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, BeatWiseTotalRetailer.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            startActivity(intent);
        });
        // Opens the same report as productive_tv and total_sale_tv, with reason_status as the only
        // extra extra.
        totalContactedTv.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            intent.putExtra("reason_status", "reason");
            mCtx.startActivity(intent);
        });

        // productive_tv and total_sale_tv send identical extras: the stored user id, the range,
        // and empty user_Date and beat_id.
        productive_tv.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            mCtx.startActivity(intent);
        });
        total_sale_tv.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            mCtx.startActivity(intent);
        });
        // Passes the same extras as the report counters but opens the non-visited list.
        nonVisitedTv.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, NonVisitedRetailerList.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            startActivity(intent);
        });

        return root;
    }

    /**
     * Search state shared by the toggle: 0 means the box is hidden and the next tap shows it with
     * the close icon; 1 means it is shown and the next tap hides it.
     */
    int count = 0;

    /**
     * Loads ranking data for the given range and shows it. A progress dialog is shown first and
     * dismissed on every outcome: success, false status, a non-200 code, an exception while
     * parsing, and network failure. All but success also show a toast. The endpoint name, base URL
     * and company id come from the local database, and the user id comes from preferences.
     */
    public void OneViewDataToShow(String from_date1, String to_date1) {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                .build();
        dialog.show();
        String username = Constants.getPrefrence(mCtx, "User_id");
        String userName1 = username;
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String companyId = dm.getCompanyId();
        // A new client is built on every call from the base URL that is currently stored.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getRankingDataToShow(url_name, 2, from_date1, to_date1, userName1, companyId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only code 200 counts as success; any other code, such as 404 or 500, shows
                    // the generic error toast.
                    if (response.code() == 200) {
                        JsonObject rootObject = response.body();
                        // A null body, or one without a "response" member, throws, so the catch
                        // below dismisses the dialog and shows the error toast.
                        boolean status = rootObject.get("response").getAsBoolean();
                        if (status) {

                            JsonArray data = rootObject.get("data").getAsJsonArray();
                            if (data != null) {
                                userRankingArrayList.clear();
                                // The summary is read once per response, so the counters are
                                // filled even when data is empty.
                                JsonObject summary = rootObject.get("retailer_summary").getAsJsonObject();

                                if (summary != null) {
                                    total_retailer = summary.get("t.universe").isJsonNull() ? "" : summary.get("t.universe").getAsString();
                                    total_contacted = summary.get("t.contacted").isJsonNull() ? "" : summary.get("t.contacted").getAsString();
                                    productive = summary.get("t.productive").isJsonNull() ? "" : summary.get("t.productive").getAsString();
                                    nonProductive = summary.get("non_productive").isJsonNull() ? "" : summary.get("non_productive").getAsString();
                                    total_Sale = summary.get("t.sale").isJsonNull() ? "" : summary.get("t.sale").getAsString();
                                    notVisited = summary.get("non_contacted").isJsonNull() ? "" : summary.get("non_contacted").getAsString();

                                    // Only the displayed total is formatted; each row model gets
                                    // the raw total_Sale string.
                                    String tltSale = Constants.numberFormat(total_Sale);
                                    totalRetailerTv.setText(total_retailer);
                                    totalContactedTv.setText(total_contacted);
                                    total_sale_tv.setText(tltSale);
                                    productive_tv.setText(productive);
                                    non_prod_tv.setText(nonProductive);
                                    nonVisitedTv.setText(notVisited);

                                }

                                // Rank follows the element's position in the server's array, not
                                // any sale value: the third element becomes rank "3".
                                int rank = 1;
                                for (int i = 0; i < data.size(); i++) {
                                    String state, distributor_name, beat, retailer_id, retailer_name, total_sale_value, uniqueSkuCount, lastVistedDay, address, litre = "";

                                    // litre is read in its own try, so a missing or unreadable
                                    // value only leaves it "". A missing key for any field below
                                    // throws into the outer catch, which shows the error toast and
                                    // skips building the adapter.
                                    try {
                                        litre = data.get(i).getAsJsonObject().get("litre").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    state = data.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("state").getAsString();
                                    distributor_name = data.get(i).getAsJsonObject().get("distributor_name").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("distributor_name").getAsString();
                                    beat = data.get(i).getAsJsonObject().get("beat").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("beat").getAsString();
                                    retailer_name = data.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    total_sale_value = data.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    retailer_id = data.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    address = data.get(i).getAsJsonObject().get("trackAddress").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("trackAddress").getAsString();
                                    uniqueSkuCount = data.get(i).getAsJsonObject().get("uniqueProductOnLastSale").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("uniqueProductOnLastSale").getAsString();

                                    lastVistedDay = data.get(i).getAsJsonObject().get("daysAgo").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("daysAgo").getAsString();

                                    RetailerRankingModel model = new RetailerRankingModel();
                                    model.setRank_count(String.valueOf(rank++));
                                    model.setState(state);
                                    model.setDistributor_name(distributor_name);
                                    model.setBeat(beat);
                                    model.setRetailer_name(retailer_name);
                                    // The rupee sign and a space are prepended here, so the model
                                    // holds display text rather than a number.
                                    model.setTotal_sale_value("₹ " + total_sale_value);
                                    model.setRetailer_id(retailer_id);

                                    // Every row carries its own copy of the same response-wide
                                    // summary values.
                                    model.setTotalRetailer(total_retailer);
                                    model.settContacted(total_contacted);
                                    model.setProductive(productive);
                                    model.setNonProductive(nonProductive);
                                    model.setTotalSale(total_Sale);
                                    model.setAddress(address);
                                    model.setUniqueSkuCount(uniqueSkuCount);
                                    model.setLastVistedDay(lastVistedDay);
                                    model.setNotVisited(notVisited);
                                    model.setLiterQty(litre);

                                    userRankingArrayList.add(model);
                                }
                            }
                            // The adapter is rebuilt even when data is empty, so the list view
                            // switches to the new, possibly empty, list. The search filter in
                            // onCreateView has nothing to act on until this runs.
                            retailerRankingRecyclerAdapter = new RetailerRankingRecyclerAdapter(getActivity(), userRankingArrayList, user_id);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(retailerRankingRecyclerAdapter);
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
                // On failure the list and counters keep their previous contents; only the dialog
                // is closed and a connectivity toast is shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }


}
