/*
 * Shows a ranking of beats for a date range taken from the fragment arguments. OneViewDataToShow
 * requests ranking data from an endpoint whose address comes from the local database, fills the
 * header counters from "beat_summary" and builds one BeatRankingModel per element of "data",
 * ranked by position. The rows are then bound to a ListView through BeatRankingRecyclerAdapter.
 * Tapping a header counter opens a detail activity with the same dates, and a search icon toggles
 * a text field that filters the adapter. The request starts in onCreateView before the list view
 * is looked up; Retrofit delivers the callback on the main thread after onCreateView returns, so
 * ranking_recycler is set by then.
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

public class BeatRankingFragment extends Fragment {

    Context mCtx;

    /**
     * Rebuilt on every successful response and read by the filter watcher to decide whether
     * filtering can run.
     */
    ArrayList<BeatRankingModel> userRankingArrayList;

    /**
     * Stay empty strings when the fragment has no arguments; if arguments exist but lack a key,
     * getString yields null instead.
     */
    String from_date = "";
    String to_date = "";

    /**
     * Not assigned in this class; it reaches the adapter with its initial value.
     */
    String  user_id = "";
    TextView not_visited,visitedTv,totalBeatTv;
    ListView ranking_recycler;

    String base_url = "";
    String url_name = "";
    /**
     * Summary values from the last response. They are set before the rows are built, because each
     * row copies them.
     */
    String total_retailer = "";
    String total_beat = "";
    String notVisited = "";
    String totalProductive = "";
    String nonProductive = "";
    String totalSale = "";
    String total_call = "";
    String total_visited = "";
    String lastVisited = "";
    String notContacted = "";

    TextView total_retailer_tv;
    TextView total_sale_tv;
    TextView p_call_tv;
    TextView total_call_tv;


    DataBaseManipulate dm;
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;


    /**
     * Created only inside the response callback, so it is null until the first successful
     * response.
     */
    BeatRankingRecyclerAdapter beatRankingRecyclerAdapter;

    EditText filterData;
    TextView txtglass;
    /**
     * Toggle state for the search field: 0 means hidden, 1 means shown.
     */
    int count = 0;

    LinearLayout beat_ranking_ll;

    LinearLayout totalBeatLayout, notVisitedLayout, visitedLayout, totalSaleLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; without them the dates keep their empty defaults.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            from_date = bundle.getString("from_date");
            to_date = bundle.getString("to_date");
        }
        View view = inflater.inflate(R.layout.beat_ranking_fragment, container, false);
        mCtx = getActivity();



        userRankingArrayList = new ArrayList<>();
        not_visited = (TextView)view.findViewById(R.id.not_visited_tv);
        visitedTv = (TextView)view.findViewById(R.id.visitedTv);
        totalBeatTv = (TextView)view.findViewById(R.id.totalBeatTv);

        // Stores the dates in preferences under the keys date1 and date2.
        Constants.setPrefrence(mCtx,"date1",from_date);
        Constants.setPrefrence(mCtx,"date2",to_date);

        total_sale_tv = (TextView) view.findViewById(R.id.total_sale_tv);
        filterData = view.findViewById(R.id.editdealer);
        txtglass = view.findViewById(R.id.txtglass);
        // Starts hidden, which matches count being 0.
        filterData.setVisibility(View.GONE);
        // First tap with count 0 shows the close icon and the field and sets count to 1; the next
        // tap reverses that. Hiding the field does not clear its text, so a filter already applied
        // stays in effect.
        txtglass.setOnClickListener(view1 -> {
            if (count==0){
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                filterData.setVisibility(View.VISIBLE);
                count = 1;
            }else{
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                filterData.setVisibility(View.GONE);
                count = 0;
            }
        });

        // Each counter opens its detail screen with the same from/to dates; the beat details
        // screen also gets an empty dist_id.
        totalBeatTv.setOnClickListener(view1 -> {
            Intent intent = new Intent(mCtx, BeatDeatils.class);
            intent.putExtra("from_date",from_date);
            intent.putExtra("to_date",to_date);
            intent.putExtra("dist_id","");
            startActivity(intent);
        });

        not_visited.setOnClickListener(view1 -> {
            Intent intent = new Intent(mCtx, NotVisitedBeatDetails.class);
            intent.putExtra("from_date",from_date);
            intent.putExtra("to_date",to_date);
            startActivity(intent);
        });

        visitedTv.setOnClickListener(view1 -> {
            Intent intent = new Intent(mCtx, VisitedBeatDetails.class);
            intent.putExtra("from_date",from_date);
            intent.putExtra("to_date",to_date);
            startActivity(intent);
        });

        // The sale report receives the user id stored under "User_id", the dates, and empty
        // user_Date and dealer_id.
        total_sale_tv.setOnClickListener(view1 -> {
            Intent theIntent = new Intent(mCtx, JuniorSaleReportBeatWise.class);
            theIntent.putExtra("user_id", Constants.getPrefrence(mCtx,"User_id"));
            theIntent.putExtra("user_Date", "");
            theIntent.putExtra("from_date",from_date);
            theIntent.putExtra("to_date", to_date);
            theIntent.putExtra("dealer_id", "");
            startActivity(theIntent);
        });

        // Must exist before OneViewDataToShow, which reads the endpoint name, base URL and company
        // id from it.
        dm = new DataBaseManipulate(getActivity());
        Constants.setPrefrence(mCtx,"date1",from_date);
        Constants.setPrefrence(mCtx,"date2",to_date);
        OneViewDataToShow(from_date, to_date);

        ranking_recycler = (ListView) view.findViewById(R.id.ranking_recycler1);



        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inside this method, count is the parameter, not the toggle field. Filtering runs
                // only when more than one row exists; the list is filled in the same callback that
                // creates the adapter, so an empty list also keeps this from touching a null
                // adapter.
                if (userRankingArrayList.size() >1) {
                    beatRankingRecyclerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }


    /**
     * Fetches the ranking for the given dates and refreshes the header counters and the list.
     * Every outcome ends by dismissing the progress dialog it opens.
     */
    public void OneViewDataToShow(final String f_date, final String t_date) {

        // direction 100 is clockwise
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        // The user id saved in preferences under "User_id" is sent with the request.
        String mu_idd = Constants.getPrefrence(mCtx, "User_id");

        // Endpoint path comes from the database entry keyed "PERFOMANCE", the host from
        // getBaseUrl.
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();

        String company_id = dm.getCompanyId();

        // A new Retrofit service is built for each call, using the base URL just read.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);


        // Sends the endpoint path, the literal 3, both dates, the user id and the company id; the
        // JSON reply is handled asynchronously below.
        apiInterface.getRankingDataToShow(url_name, 3, f_date, t_date, mu_idd, company_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {

                    // Only HTTP 200 is parsed; any other status dismisses the dialog and shows a
                    // generic error toast.
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // A false "response" flag leads to the "Data not found" toast, and the
                        // list keeps whatever adapter it had before.
                        boolean response_status = object.get("response").getAsBoolean();
                        if (response_status) {
                            // A missing or non-array "data" throws here, and the outer catch
                            // reports a generic error.
                            JsonArray data_array = object.get("data").getAsJsonArray();
                            if (data_array != null) {

                                // Rank follows the server's order: the first element gets "1", the
                                // second "2", and so on.
                                int rank = 1;
                                // Clearing first keeps a repeated call from appending to rows of
                                // an earlier response.
                                userRankingArrayList.clear();
                                // beat_summary is read from the top-level object, once per response,
                                // so the header shows it even when "data" is empty. Every row gets
                                // the same totals.
                                JsonObject beat_summary = object.get("beat_summary").getAsJsonObject();
                                if (beat_summary != null) {

                                    // For each summary key, a JSON null becomes "". A key that is
                                    // absent makes get return null, so isJsonNull throws and the
                                    // outer catch aborts the whole response.
                                    if (!beat_summary.get("t.retailer").isJsonNull()) {
                                        total_retailer = beat_summary.get("t.retailer").getAsString();
                                    } else {
                                        total_retailer = "";
                                    }

                                    if (!beat_summary.get("t.beat").isJsonNull()) {
                                        total_beat = beat_summary.get("t.beat").getAsString();
                                    } else {
                                        total_beat = "";
                                    }

                                    if (!beat_summary.get("visited").isJsonNull()) {
                                        total_visited = beat_summary.get("visited").getAsString();
                                    } else {
                                        total_visited = "";
                                    }

                                    if (!beat_summary.get("not_visited").isJsonNull()) {
                                        notVisited = beat_summary.get("not_visited").getAsString();
                                    } else {
                                        notVisited = "";
                                    }
                                    if (!beat_summary.get("last_visited").isJsonNull()) {
                                        lastVisited = beat_summary.get("last_visited").getAsString();
                                    } else {
                                        lastVisited = "";
                                    }
                                    if (!beat_summary.get("t.productive").isJsonNull()) {
                                        totalProductive = beat_summary.get("t.productive").getAsString();
                                    } else {
                                        totalProductive = "";
                                    }
                                    if (!beat_summary.get("non_productive").isJsonNull()) {
                                        nonProductive = beat_summary.get("non_productive").getAsString();
                                    } else {
                                        nonProductive = "";
                                    }
                                    if (!beat_summary.get("not_contacted").isJsonNull()) {
                                        notContacted = beat_summary.get("not_contacted").getAsString();
                                    } else {
                                        notContacted = "";
                                    }
                                    if (!beat_summary.get("t.sale").isJsonNull()) {
                                        totalSale = beat_summary.get("t.sale").getAsString();
                                    } else {
                                        totalSale = "";
                                    }
                                    // Total calls are productive plus non-productive; for example,
                                    // "12" and "5" give "17". If either value is "" because it was
                                    // null, parseInt throws NumberFormatException, and the catch
                                    // shows an error instead of the list.
                                    int totCall = Integer.parseInt(totalProductive) + Integer.parseInt(nonProductive);
                                    total_call = String.valueOf(totCall);
                                    // Only the header text is formatted; the rows below keep the
                                    // raw totalSale string.
                                    String totalSale1 = Constants.numberFormat(totalSale);

                                    // Only four of the summary values reach the header views; the
                                    // rest travel in the rows.
                                    totalBeatTv.setText(total_beat);
                                    not_visited.setText(notVisited);
                                    total_sale_tv.setText(totalSale1);
                                    visitedTv.setText(total_visited);

                                }
                                for (int i = 0; i < data_array.size(); i++) {

                                    String dist_name = "";
                                    String beat_name = "";
                                    String state = "";
                                    String total_sale_value = "";
                                    String beat_id = "";
                                    String litreQty = "";

                                    // litre is parsed in its own try, so a missing or non-string
                                    // litre is logged and the row is still built, with litreQty
                                    // left empty. The value is trimmed.
                                    try {
                                        if (!data_array.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litreQty = data_array.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        } else {
                                            litreQty = "";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A JSON null leaves the field empty. A missing key throws and
                                    // aborts the whole response through the outer catch.
                                    if (!data_array.get(i).getAsJsonObject().get("state").isJsonNull()) {
                                        state = data_array.get(i).getAsJsonObject().get("state").getAsString();
                                    }
                                    if (!data_array.get(i).getAsJsonObject().get("distributor_name").isJsonNull()) {
                                        dist_name = data_array.get(i).getAsJsonObject().get("distributor_name").getAsString();
                                    }
                                    if (!data_array.get(i).getAsJsonObject().get("beat").isJsonNull()) {
                                        beat_name = data_array.get(i).getAsJsonObject().get("beat").getAsString();
                                    }
                                    if (!data_array.get(i).getAsJsonObject().get("total_sale_value").isJsonNull()) {
                                        total_sale_value = data_array.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    }

                                    if (!data_array.get(i).getAsJsonObject().get("beat_id").isJsonNull()) {
                                        beat_id = data_array.get(i).getAsJsonObject().get("beat_id").getAsString();
                                    }

                                    BeatRankingModel beatRankingModel = new BeatRankingModel();
                                    beatRankingModel.setDistributor_name(dist_name);
                                    beatRankingModel.setBeat(beat_name);
                                    beatRankingModel.setState(state);
                                    // Post-increment stores the current rank and advances it for
                                    // the next row.
                                    beatRankingModel.setRank_count(String.valueOf(rank++));
                                    // The sale value is prefixed with a rupee sign; an empty value
                                    // becomes just "₹ ".
                                    beatRankingModel.setTotal_sale_value("₹ " + total_sale_value);
                                    beatRankingModel.setBeat_id(beat_id);
                                    // Every row in one response gets the same summary totals.
                                    beatRankingModel.setTotalRetailer(total_retailer);
                                    beatRankingModel.setTotalBeat(total_beat);
                                    beatRankingModel.setTotalVisited(total_visited);
                                    beatRankingModel.setLastVisited(lastVisited);
                                    beatRankingModel.setTotalProductive(totalProductive);
                                    beatRankingModel.setNonProductive(nonProductive);
                                    beatRankingModel.setNotContacted(notContacted);
                                    beatRankingModel.setTotalSale(totalSale);
                                    beatRankingModel.setTotalCall(total_call);
                                    beatRankingModel.setLitreQty(litreQty);
                                    userRankingArrayList.add(beatRankingModel);
                                }
                            }

                            // A new adapter replaces the previous one after each successful
                            // response.
                            beatRankingRecyclerAdapter = new BeatRankingRecyclerAdapter(getActivity(), userRankingArrayList, user_id);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            ranking_recycler.setAdapter(beatRankingRecyclerAdapter);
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
                // Runs on network or conversion failure; the call is cancelled, the dialog
                // dismissed and a connectivity toast shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);

            }
        });
    }

}
