/*
 * Shows a ranked list of users for the date range given in the fragment arguments, fetched from
 * the server once per view creation. onCreateView reads the dates, starts the request through
 * OneViewDataToShow and wires the search field. The Retrofit callback later fills
 * userRankingArrayList, builds the adapter and attaches it to the list view. The text watcher
 * depends on that callback having run, since it filters through the adapter the callback creates.
 * A progress dialog is shown before the request, and each outcome of the callback dismisses it.
 */
package pritalor.msell.ranking;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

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

import pritalor.msell.R;
import pritalor.msell.UserMeetingRankingRecyclerAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserMeetingRankingFragment extends Fragment {

    ListView ranking_recycler;
    Context mCtx;


    //for dialog
    private ACProgressFlower dialog;
    LinearLayout user_ranking_ll;


    UserMeetingRankingRecyclerAdapter userRankingRecyclerAdapter;

    /**
     * Null until the first successful response; the callback then replaces it with a new list.
     */
    ArrayList<UserRankingModel> userRankingArrayList;
    DataBaseManipulate dm;

    /**
     * Overwritten from the arguments in onCreateView before the request starts.
     */
    String from_date = "";
    String to_date = "";
    String user_id = "";
    String base_url = "";
    String url_name = "";

    //search by user name
    LinearLayout mSearchLinearLayout;
    EditText filterData;


    private ApiInterface apiInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.meeting_user_ranking_fragment, container, false);

        mCtx = getActivity();

        user_ranking_ll = (LinearLayout) rootView.findViewById(R.id.user_meeting_ranking_ll);
        user_ranking_ll.setVisibility(View.VISIBLE);

        //for search by user name
        mSearchLinearLayout = (LinearLayout) rootView.findViewById(R.id.search);
        filterData = (EditText) rootView.findViewById(R.id.editdealer);


        // The fragment must be created with an arguments bundle holding from_date and to_date;
        // neither the bundle nor the values are checked here.
        Bundle bundle = getArguments();
        from_date = bundle.getString("from_date");
        to_date = bundle.getString("to_date");

        dm = new DataBaseManipulate(getActivity());

        // The request starts before ranking_recycler is looked up below. This works because
        // enqueue returns at once and the response is handled later on the main thread, after
        // onCreateView has returned.
        OneViewDataToShow(from_date, to_date);

        //filter button & ranking list
        ImageView searchAll = (ImageView) rootView.findViewById(R.id.search_imageview);
        ranking_recycler = (ListView) rootView.findViewById(R.id.ranking_recycler1);

        //filter button clicklisterner
        searchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is only ever made visible here; nothing in this class hides it again.
                filterData.setVisibility(View.VISIBLE);
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // list is only created once the ranking data has arrived
                if (userRankingArrayList != null && userRankingArrayList.size() > 1 && userRankingRecyclerAdapter != null) {
                    // With zero or one row, or no adapter yet, typing does nothing. A response
                    // that fails after some rows were added leaves the list filled and no adapter.
                    userRankingRecyclerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return rootView;

    }

    /**
     * Shows the progress dialog and reads the endpoint name, base URL and company id from the
     * local database and the user id from preferences. It then sends the ranking request
     * asynchronously, and all screen updates happen in the callback.
     */
    public void OneViewDataToShow(String from_date, String to_date) {
        //dialog call-------------------------------------------------------------
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        //dialog call-------------------------------------------------------------

        String User_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String company_Id = dm.getCompanyId();

        // A new Retrofit service is created on each call, from the base URL stored in the
        // database.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // The fixed argument 4 is passed as is, together with the date range, user id and company
        // id.
        Call<JsonObject> call = apiInterface.getRankingDataToShow(url_name, 4, from_date, to_date, User_id, company_Id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, shows the generic error toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A body without a boolean response field throws here and is handled by
                        // the catch below.
                        boolean response1 = jsonObject.get("response").getAsBoolean();

                        if (response1) {
                            JsonArray dataJsonArray = jsonObject.get("data").getAsJsonArray();
                            if (dataJsonArray != null) {

                                // A fresh list on each response, so rows from an earlier response
                                // are not kept.
                                userRankingArrayList = new ArrayList<>();
                                userRankingArrayList.clear();
                                String userName = "";
                                String totalSale = "";
                                String state = "";

                                int count = 1;
                                for (int i = 0; i < dataJsonArray.size(); i++) {
                                    // A JSON null becomes an empty string. A missing key makes get
                                    // return null, and the exception falls to the outer catch.
                                    userName = (dataJsonArray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("user_name").getAsString());
                                    totalSale = (dataJsonArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("total_sale_value").getAsString());
                                    state = (dataJsonArray.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("state").getAsString());
                                    UserRankingModel userRankingModel = new UserRankingModel();
                                    userRankingModel.setName(userName);
                                    // For example, total_sale_value 1500 gives the amount "₹
                                    // 1500", and a null value gives "₹ ".
                                    userRankingModel.setAmount("\u20b9 " + totalSale);
                                    userRankingModel.setState(state);
                                    // Rank follows the server's array order: the first row gets
                                    // "1" and the third gets "3".
                                    userRankingModel.setRank_count(String.valueOf(count++));

                                    userRankingArrayList.add(userRankingModel);
                                }
                            }
                            // Built even when the array is empty, which leaves an empty list on
                            // screen.
                            userRankingRecyclerAdapter = new UserMeetingRankingRecyclerAdapter(getActivity(), userRankingArrayList, User_id);
                            RecyclerView.LayoutManager layoutManager_summary = new LinearLayoutManager(getActivity());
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
                    // Any parsing or view error lands here, so the dialog is still dismissed.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures end here with the dialog dismissed and a
                // connectivity toast.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }
}
