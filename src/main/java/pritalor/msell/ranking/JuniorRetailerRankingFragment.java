/*
 * Shows a retailer ranking for a date range. The fragment reads the dates from its arguments,
 * saves them in preferences, then requests ranking data through Retrofit and fills six summary
 * counters and a ranked retailer list from the JSON reply. onCreateView wires the views and click
 * handlers and starts the request through OneViewDataToShow. The callback later fills the summary
 * strings and userRankingArrayList, and sets a new RetailerRankingRecyclerAdapter on the list. A
 * search icon toggles a text field whose input goes to that adapter's filter, and each summary
 * counter opens a detail screen for the same range.
 */
package pritalor.msell.ranking;

import android.app.ProgressDialog;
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
import android.widget.ListView;
import android.widget.TextView;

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

public class JuniorRetailerRankingFragment extends Fragment {

    /**
     * Set from getActivity() when the view is created and used afterwards for preferences, toasts,
     * intents and the spinner, so it is still null before onCreateView runs.
     */
    Context mCtx;
    /**
     * The two dates stay empty strings when the fragment has no arguments, and they are sent
     * unchanged in the request and in every detail-screen intent.
     */
    String from_date = "", to_date = "", user_id = "", base_url = "", url_name = "";
    private ProgressDialog dialog;
    private ApiInterface apiInterface;
    /**
     * Replaced by a fresh list on each successful reply whose data array is read, and then handed
     * to the new adapter.
     */
    ArrayList<RetailerRankingModel> userRankingArrayList;
    ListView ranking_recycler;
    RetailerRankingRecyclerAdapter retailerRankingRecyclerAdapter;
    TextView total_sale_tv, totalRetailerTv, totalContactedTv, nonVisitedTv, productive_tv, non_prod_tv;
    /**
     * Summary values read from the reply's retailer_summary object, where a JSON null becomes an
     * empty string; the same values are also copied into every row model.
     */
    String total_retailer, total_contacted, productive, nonProductive, total_Sale, notVisited = "";
    /**
     * Search toggle state: 0 while the filter field is hidden and 1 while it is shown.
     */
    int count = 0;
    TextView txtglass,t_contacted;
    EditText filterData;
    /**
     * Reads the endpoint name, base URL and company id for the request, so it is created before
     * OneViewDataToShow is called.
     */
    DataBaseManipulate dm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without arguments, the dates keep their empty defaults.
        if (getArguments() != null) {
            from_date = getArguments().getString("from_date");
            to_date = getArguments().getString("to_date");
        }
        View view = inflater.inflate(R.layout.retailer_ranking_fragment, container, false);
        mCtx = getActivity();
        filterData = (EditText) view.findViewById(R.id.editdealer);
        txtglass = (TextView) view.findViewById(R.id.txtglass);
        // The filter field starts hidden, and only the search icon reveals it.
        filterData.setVisibility(View.GONE);

        userRankingArrayList = new ArrayList<>();
        // Toggles the search field and swaps the search/close icon
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips count, so taps alternate between showing the field with a close
                // icon and hiding it with a search icon; hiding leaves any typed text in the
                // field.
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


        total_sale_tv = (TextView) view.findViewById(R.id.total_sale_tv);
        totalRetailerTv = (TextView) view.findViewById(R.id.totalRetailerTv);
        totalContactedTv = (TextView) view.findViewById(R.id.totalContactedTv);
        nonVisitedTv = (TextView) view.findViewById(R.id.nonVisitedTv);
        productive_tv = (TextView) view.findViewById(R.id.productive_tv);
        non_prod_tv = (TextView) view.findViewById(R.id.non_prod_tv);
        dm=new DataBaseManipulate(getActivity());
        // The dates are saved under date1 and date2 before the request starts, so they are stored
        // even if the request later fails.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);
        // enqueue returns at once and the reply is handled later, so ranking_recycler, found on
        // the next line, is already set when the callback gives it an adapter.
        OneViewDataToShow(from_date, to_date);
        ranking_recycler = (ListView) view.findViewById(R.id.ranking_recycler1);


        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the list once a response has created retailerRankingRecyclerAdapter.
                if (retailerRankingRecyclerAdapter != null) {
                    retailerRankingRecyclerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The total-retailer counter opens the beat-wise retailer list for the same date range.
        totalRetailerTv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, BeatWiseTotalRetailer.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            startActivity(intent);
        });

        // The contacted, total-sale and productive counters all open the same report screen with
        // identical extras, with user_Date and beat_id passed as empty strings.
        totalContactedTv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            mCtx.startActivity(intent);
        });

        total_sale_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            mCtx.startActivity(intent);
        });

        productive_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("user_Date", "");
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("beat_id", "");
            mCtx.startActivity(intent);
        });

        // Unlike the other counters, this one sends no user id, only the dates and a fixed status
        // value.
        non_prod_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, NonProductiveCallDetails.class);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("status", "retailerRankingFragment");
            startActivity(intent);
        });

        nonVisitedTv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, NonVisitedRetailerList.class);
            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            startActivity(intent);

        });



        return view;
    }


    /**
     * Fetches the ranking for the given range and fills the screen from the reply; the parameters
     * shadow the same-named fields, though onCreateView passes the same values. A spinner is shown
     * first and every exit path of the callback dismisses it. A 200 reply whose response flag is
     * true fills the views, a false flag shows a not-found toast, any other status code or any
     * exception while parsing shows a generic error, and a network failure shows an internet
     * message.
     */
    public void OneViewDataToShow(String from_date, String to_date) {
        ACProgressFlower dailog = new ACProgressFlower.Builder(mCtx).direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dailog.show();
        String user_Id = Constants.getPrefrence(mCtx, "User_id");
        // The endpoint name is looked up in the local database under PERFOMANCE, and the base URL
        // and company id come from the same store.
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String company_id = dm.getCompanyId();

        // A client is built for the stored base URL on every call of this method.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getRankingDataToShow(url_name,2, from_date, to_date, user_Id, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // If the response or data key is missing, Gson's get returns null and the
                        // next call throws, which the outer catch turns into the generic error
                        // toast.
                        boolean b = jsonObject.get("response").getAsBoolean();
                        if (b) {
                            JsonArray array = jsonObject.get("data").getAsJsonArray();
                            if (array != null) {
                                userRankingArrayList = new ArrayList<>();
                                userRankingArrayList.clear();
                                JsonObject jsonObject1 = jsonObject.get("retailer_summary").getAsJsonObject();
                                if (jsonObject1 != null) {
                                    // Each counter is read the same way, with a JSON null becoming
                                    // an empty string; a missing key throws and ends the parse
                                    // through the outer catch.
                                    total_retailer = jsonObject1.get("t.universe").isJsonNull() ? "" : jsonObject1.get("t.universe").getAsString();
                                    total_contacted = jsonObject1.get("t.contacted").isJsonNull() ? "" : jsonObject1.get("t.contacted").getAsString();
                                    productive = jsonObject1.get("t.productive").isJsonNull() ? "" : jsonObject1.get("t.productive").getAsString();
                                    nonProductive = jsonObject1.get("non_productive").isJsonNull() ? "" : jsonObject1.get("non_productive").getAsString();
                                    total_Sale = jsonObject1.get("t.sale").isJsonNull() ? "" : jsonObject1.get("t.sale").getAsString();
                                    notVisited = jsonObject1.get("non_contacted").isJsonNull() ? "" : jsonObject1.get("non_contacted").getAsString();
                                    totalRetailerTv.setText(total_retailer);
                                    totalContactedTv.setText(total_contacted);
                                    // Only the total sale goes through Constants.numberFormat; the
                                    // other counters are shown as received.
                                    String value = Constants.numberFormat(total_Sale);
                                    total_sale_tv.setText(value);
                                    productive_tv.setText(productive);
                                    non_prod_tv.setText(nonProductive);
                                    nonVisitedTv.setText(notVisited);
                                   
                                }

                                // Ranks come from each element's position in the data array,
                                // starting at 1, so the third element becomes rank "3"; the
                                // server's order is kept and nothing is sorted here.
                                int count_value = 1;
                                for (int i = 0; i < array.size(); i++) {
                                    String literQty = "";
                                    // Only litre is read inside its own try. If that key is
                                    // missing, literQty stays empty and the row is still built,
                                    // whereas a missing key among the fields below aborts the
                                    // whole parse through the outer catch.
                                    try {
                                        literQty = !array.get(i).getAsJsonObject().get("litre").isJsonNull() ? array.get(i).getAsJsonObject().get("litre").getAsString().trim() : "";
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    String state = array.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("state").getAsString();
                                    String distributor_name = array.get(i).getAsJsonObject().get("distributor_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("distributor_name").getAsString();
                                    String beat = array.get(i).getAsJsonObject().get("beat").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("beat").getAsString();
                                    String retailer_name = array.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String total_sale_value = array.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    String retailer_id = array.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String address = array.get(i).getAsJsonObject().get("trackAddress").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("trackAddress").getAsString();
                                    String uniqueSkuCount = array.get(i).getAsJsonObject().get("uniqueProductOnLastSale").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("uniqueProductOnLastSale").getAsString();
                                    String visitedOn = array.get(i).getAsJsonObject().get("daysAgo").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("daysAgo").getAsString();

                                    RetailerRankingModel retailerRankingModel = new RetailerRankingModel();
                                    retailerRankingModel.setRank_count(String.valueOf(count_value++));
                                    retailerRankingModel.setState(state);
                                    retailerRankingModel.setDistributor_name(distributor_name);
                                    retailerRankingModel.setBeat(beat);
                                    retailerRankingModel.setRetailer_name(retailer_name);
                                    // A rupee prefix is added to the raw value, so "1500" shows as
                                    // "₹ 1500" and a JSON null shows as "₹ " alone.
                                    retailerRankingModel.setTotal_sale_value("₹ " + total_sale_value);
                                    retailerRankingModel.setRetailer_id(retailer_id);
                                    // Every row carries the same summary totals that were read
                                    // above.
                                    retailerRankingModel.setTotalRetailer(total_retailer);
                                    retailerRankingModel.settContacted(total_contacted);
                                    retailerRankingModel.setProductive(productive);
                                    retailerRankingModel.setNonProductive(nonProductive);
                                    retailerRankingModel.setTotalSale(total_Sale);
                                    retailerRankingModel.setAddress(address);
                                    retailerRankingModel.setUniqueSkuCount(uniqueSkuCount);
                                    retailerRankingModel.setLastVistedDay(visitedOn);
                                    retailerRankingModel.setLiterQty(literQty);
                                    userRankingArrayList.add(retailerRankingModel);
                                }
                            }
                            // A new adapter replaces any earlier one, and the filter listener from
                            // onCreateView then works on this list; it is set even when the data
                            // array is empty.
                            retailerRankingRecyclerAdapter = new RetailerRankingRecyclerAdapter(getActivity(), userRankingArrayList,user_id);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(retailerRankingRecyclerAdapter);
                            dailog.dismiss();
                        } else {
                            dailog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dailog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dailog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The call is cancelled, the spinner dismissed and an internet message shown; no
                // counter or list is changed, so any earlier values stay on screen.
                call.cancel();
                dailog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

}
