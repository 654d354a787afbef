/*
 * A fragment that loads a state-wise meeting ranking for a date range and shows it in a ListView
 * with a search box. onCreateView reads the range from its arguments and starts the request at
 * once. The asynchronous callback turns the response array into ranked models and sets a new
 * adapter. The search field's text watcher filters through that adapter, but only once a
 * successful response has created it. A progress dialog is shown before each request and dismissed
 * on every response, error and failure path.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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

public class StateWiseMeetingRankingFragment extends Fragment {
    LinearLayout user_ranking_ll;
    ListView ranking_recycler;


    String from_date = "";
    String to_date = "";
    Context mCtx;
    DataBaseManipulate dm;
    private ApiInterface apiInterface;
    String user_id = "";
    String base_url = "";
    String url_name = "";
    UserMeetingRankingRecyclerAdapter userRankingRecyclerAdapter;
    /**
     * Rebuilt from scratch on each successful response that contains a data array.
     */
    ArrayList<UserRankingModel> userRankingArrayList;
    LinearLayout mSearchLinearLayout;
    EditText filterData;
    private ACProgressFlower dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meeting_user_ranking_fragment, container, false);
        mCtx = getActivity();
        user_ranking_ll = (LinearLayout) view.findViewById(R.id.state_meeting_ranking_ll);
        user_ranking_ll.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        // Both dates come from the arguments bundle, which the caller must supply.
        from_date = bundle.getString("from_date");
        to_date = bundle.getString("to_date");

        dm = new DataBaseManipulate(getActivity());
        // enqueue returns at once and the callback arrives later, after the rest of onCreateView
        // has assigned ranking_recycler.
        OneViewDataToShow(from_date, to_date);
        ranking_recycler = (ListView) view.findViewById(R.id.ranking_recycler1);
        ImageView search_imageview = (ImageView) view.findViewById(R.id.search_imageview);
        mSearchLinearLayout = (LinearLayout) view.findViewById(R.id.search);
        filterData = (EditText) view.findViewById(R.id.editdealer);
        search_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon only makes the field visible; nothing here hides it again.
                filterData.setVisibility(View.VISIBLE);
            }
        });
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Typing filters the list once a response has created userRankingRecyclerAdapter.
                if (userRankingRecyclerAdapter != null) {
                    userRankingRecyclerAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    public void OneViewDataToShow(String from_date, String to_date) {

        // direction 100 = clockwise
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The endpoint path comes from the local database's "PERFOMANCE" URL entry, and a new
        // Retrofit client is built from the stored base URL on every call.
        user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String companyId = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        apiInterface.getRankingDataToShow(url_name, 4, from_date, to_date, user_id, companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int sc_code = response.code();
                    // A non-200 status shows "Something went wrong !". A 200 whose "response" flag
                    // is false shows "Data not found !".
                    if (sc_code == 200) {
                        JsonObject responce_jsonobject = response.body();
                        // A missing "response" or "data" member throws here; the catch below
                        // dismisses the dialog and shows the error toast.
                        boolean response_ = responce_jsonobject.get("response").getAsBoolean();
                        if (response_) {
                            JsonArray dataarray = responce_jsonobject.get("data").getAsJsonArray();
                            if (dataarray != null) {
                                userRankingArrayList = new ArrayList<>();
                                userRankingArrayList.clear();
                                // Ranks follow the server's array order starting at 1, so the
                                // third element gets rank "3".
                                int rankCount = 0;
                                for (int i = 0; i < dataarray.size(); i++) {
                                    rankCount = rankCount + 1;
                                    String name = "";
                                    String amount = "";
                                    String stateName = "";
                                    // A JSON null becomes "", but a missing key throws and goes to
                                    // the catch.
                                    name = dataarray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : dataarray.get(i).getAsJsonObject().get("user_name").getAsString();
                                    amount = dataarray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : dataarray.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    stateName = dataarray.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : dataarray.get(i).getAsJsonObject().get("state").getAsString();
                                    UserRankingModel userRankingModel = new UserRankingModel();
                                    userRankingModel.setName(name);
                                    // The rupee prefix is always added, so a null amount shows as
                                    // "₹ ".
                                    userRankingModel.setAmount("₹ " + amount);
                                    userRankingModel.setState(stateName);
                                    userRankingModel.setRank_count(String.valueOf(rankCount));
                                    userRankingArrayList.add(userRankingModel);

                                }
                            }
                            // This passes the field user_id, which is read from preferences
                            // before the request is sent.
                            userRankingRecyclerAdapter = new UserMeetingRankingRecyclerAdapter(getActivity(), userRankingArrayList,
                                    StateWiseMeetingRankingFragment.this.user_id);
                            new LinearLayoutManager(getActivity());
                            // Installing the new adapter replaces any earlier one. From then on,
                            // the search watcher filters this adapter.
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
                // A network or parsing failure cancels the call, dismisses the dialog and asks the
                // user to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }


}
