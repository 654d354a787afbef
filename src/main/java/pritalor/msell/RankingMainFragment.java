/*
 * Shows date-wise sales analysis from a web service in a ListView. onCreateView inflates the
 * layout, opens the local database and starts getDateSale, which reads the user id from
 * preferences and the company id, base URL and "DATAWISEANALYSIS" endpoint from the database. The
 * Retrofit callback turns each element of the reply's "data" array into a date, sale value, target
 * value and total call count, fills four parallel lists and binds them to a new ListViewAdapter.
 * The view is returned before any data arrives, so the list stays empty until a successful reply.
 */
package pritalor.msell;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.ListViewAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingMainFragment extends Fragment {
    private String todaytarget;
    Context context;

    // DataBase
    public static DataBaseManipulate db;

    // Arraylist
    private ArrayList<String> mDateArrayList;
    /**
     * Parallel lists: index i in each holds a value from the same element of the "data" array.
     */
    private ArrayList<String> mSaleArrayList;
    private ArrayList<String> mTargetArrayList;
    private ArrayList<String> mTotalCallArrayList;

    // ListView
    private ListView lview;
    private ListViewAdapter lviewAdapter;

    public RankingMainFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ranking_main, container, false);

        context = getContext();
        db = new DataBaseManipulate(context);

        // initialization of varaible
        mDateArrayList = new ArrayList<>();
        mSaleArrayList = new ArrayList<>();
        mTargetArrayList = new ArrayList<>();
        mTotalCallArrayList = new ArrayList<>();
        // Must be set before getDateSale runs, since the callback sets the adapter on it.
        lview = (ListView) view.findViewById(R.id.listview_graph);

        // calling all function of class
        getDateSale();

        return view;
    }

    public void getDateSale() {

        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        String stringURL = db.getUrlList("DATAWISEANALYSIS");  // DATA WISE ANALYSIS

        ApiInterface apiService = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> otpCall = apiService.getDataWiseAnalaysisData(stringURL, userId, companyId);
        // Retrofit delivers these callbacks on the Android main thread, so the views can be
        // updated directly.
        otpCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

                try {
                    // Only HTTP 200 with a true "response" flag leads to the list being filled;
                    // any other reply leaves the list unchanged.
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        if (jsonObject.get("response").getAsBoolean()) {

                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            if (jsonArray != null) {
                                ArrayList<String> dates = new ArrayList<>();
                                ArrayList<String> sales = new ArrayList<>();
                                ArrayList<String> targets = new ArrayList<>();
                                ArrayList<String> totalCalls = new ArrayList<>();

                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // A JSON null becomes an empty string and other values are
                                    // trimmed, e.g. a "sale_value" of 1500 becomes "1500"; if a
                                    // key is missing from an element, get returns null, the next
                                    // call throws, and the catch below drops the whole reply.
                                    String date = "", saleValue = "", targetValue = "", totalCallValue = "";

                                    if (jsonArray.get(i).getAsJsonObject().get("date").isJsonNull()) {
                                        date = "";
                                    } else {
                                        date = jsonArray.get(i).getAsJsonObject().get("date").getAsString().trim();
                                    }

                                    if (jsonArray.get(i).getAsJsonObject().get("total_call").isJsonNull()) {
                                        totalCallValue = "";
                                    } else {
                                        totalCallValue = jsonArray.get(i).getAsJsonObject().get("total_call").getAsString().trim();
                                    }

                                    if (jsonArray.get(i).getAsJsonObject().get("sale_value").isJsonNull()) {
                                        saleValue = "";
                                    } else {
                                        saleValue = jsonArray.get(i).getAsJsonObject().get("sale_value").getAsString().trim();
                                    }

                                    if (jsonArray.get(i).getAsJsonObject().get("target_value").isJsonNull()) {
                                        targetValue = "";
                                    } else {
                                        targetValue = jsonArray.get(i).getAsJsonObject().get("target_value").getAsString().trim();
                                    }

                                    dates.add(date);
                                    totalCalls.add(totalCallValue);
                                    sales.add(saleValue);
                                    targets.add(targetValue);
                                }

                                // Cleared so a repeat call doesn't append duplicates; refilled only
                                // after every item has been read.
                                mDateArrayList.clear();
                                mSaleArrayList.clear();
                                mTargetArrayList.clear();
                                mTotalCallArrayList.clear();
                                mDateArrayList.addAll(dates);
                                mSaleArrayList.addAll(sales);
                                mTargetArrayList.addAll(targets);
                                mTotalCallArrayList.addAll(totalCalls);
                            }

                            // Recreated on every successful reply, and handed the field lists
                            // themselves rather than copies.
                            lviewAdapter = new ListViewAdapter(getActivity(), mDateArrayList, mTargetArrayList, mSaleArrayList, mTotalCallArrayList);
                            lview.setAdapter(lviewAdapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });

    }

}
