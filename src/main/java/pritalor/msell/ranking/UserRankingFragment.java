/*
 * Shows a team performance screen for a date range. Team size and attendance tiles come from
 * stored preferences. Overall beat coverage, total calls, productive calls and sale, plus a ranked
 * per-user list, come from one server request. onCreateView reads the dates, saves them as
 * preferences, fills the preference-based tiles, wires the search toggle and starts the request
 * through OneViewDataToShow. The Retrofit callback then fills the other tiles, attaches their
 * click listeners and builds the adapter over the shared userRankingArrayList, which the search
 * text watcher filters. Each tile except team size and attendance passes the same from and to
 * dates to the screen it opens.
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

import pritalor.msell.R;
import pritalor.msell.TotalTeamDetail;
import pritalor.msell.UserTotalCalllList;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.reports.AttendanceReport;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRankingFragment extends Fragment {

    ListView ranking_recycler;
    Context mCtx;


    //for dialog
    private ACProgressFlower dialog;
    LinearLayout user_ranking_ll;

    UserRankingRecyclerAdapter userRankingRecyclerAdapter;

    /**
     * Created once in onCreateView and cleared, not replaced, by each successful response, so
     * every adapter built in the callback wraps this same instance.
     */
    ArrayList<UserRankingModel> userRankingArrayList;
    DataBaseManipulate dm;

    /**
     * These stay empty when the fragment has no arguments; both are then saved to preferences and
     * sent to the server as empty strings.
     */
    String from_date = "";
    String to_date = "";
    String user_id = "";
    String base_url = "";
    String url_name = "";
    TextView team_size_tv, attendance_tv, beat_coverage_tv, total_call_tv, p_call_tv, total_sale_tv;
    /**
     * Team size and attendance are taken from preferences in onCreateView and are not refreshed by
     * the server response.
     */
    String teamSize = "";
    String attendance = "";
    String bCoverage = "";
    String t_Call = "";
    String p_Call = "";
    String t_Sale = "";
    /**
     * Hold the TC and PC of the row being parsed; each row overwrites them, so they end with the
     * last row's values.
     */
    String pc = "";
    String tc = "";


    //search by user name
    LinearLayout mSearchLinearLayout;
    EditText filterData;

    TextView txtglass;
    /**
     * Search toggle state: 0 while the search field is hidden, 1 while it is shown. The response
     * parser uses its own local count, which shadows this field.
     */
    int count = 0;


    private ApiInterface apiInterface;
    int mCurrentPage;
    String userName = "";
    String totalSale = "";

    /**
     * Filled from user_summary on each successful response, shown in the tiles and copied into
     * every row model.
     */
    String overallBeatCoverage = "";
    String overallTotalCall = "";
    String overallPC = "";
    String overAllTotalSale = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are optional here; without them the dates keep their empty defaults.
        Bundle bundle1 = this.getArguments();
        if (bundle1 != null) {
            from_date = bundle1.getString("from_date");
            to_date = bundle1.getString("to_date");
        }

        View rootView = inflater.inflate(R.layout.user_ranking_fragment, container, false);

        // store from date and to date in preferences
        Constants.setPrefrence(mCtx = getActivity(), "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);

        userRankingArrayList = new ArrayList<>();
        teamSize = Constants.getPrefrence(mCtx, "ATTENDANCESIZE");
        attendance = Constants.getPrefrence(mCtx, "ATTENDANCECOUNT");
        bCoverage = Constants.getPrefrence(mCtx, "BEATCOVERAGE");
        t_Call = Constants.getPrefrence(mCtx, "TOTALCALL");
        t_Sale = Constants.getPrefrence(mCtx, "SECONDARYSALE");
        p_Call = Constants.getPrefrence(mCtx, "PRODUCTIVECALL");

        user_ranking_ll = (LinearLayout) rootView.findViewById(R.id.user_ranking_ll);

        //header views---------------------------------
        team_size_tv = (TextView) rootView.findViewById(R.id.team_size_tv);

        attendance_tv = (TextView) rootView.findViewById(R.id.attendance_tv);

        beat_coverage_tv = (TextView) rootView.findViewById(R.id.beat_coverage_tv);
        total_call_tv = (TextView) rootView.findViewById(R.id.total_call_tv);
        p_call_tv = (TextView) rootView.findViewById(R.id.p_call_tv);
        total_sale_tv = (TextView) rootView.findViewById(R.id.total_sale_tv);


        //header values taken from preferences
        team_size_tv.setText(teamSize);
        team_size_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, TotalTeamDetail.class);
                startActivity(intent);
            }
        });
        attendance_tv.setText(attendance);
        attendance_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, AttendanceReport.class);
                startActivity(intent);
            }
        });
        // Passes the fragment's date fields and empty beat_id and dist_id. The tile is clickable
        // before the response has filled its text.
        total_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, UserTotalCalllList.class);
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("beat_id", "");
                intent.putExtra("dist_id", "");
                startActivity(intent);
            }
        });

        //Search by username----------_>
        mSearchLinearLayout = (LinearLayout) rootView.findViewById(R.id.search);
        filterData = (EditText) rootView.findViewById(R.id.editdealer);

        txtglass = (TextView) rootView.findViewById(R.id.txtglass);
        // Hidden at start, to match count being 0.
        filterData.setVisibility(View.GONE);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle visibility of the search field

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
        dm = new DataBaseManipulate(getActivity());

        ranking_recycler = (ListView) rootView.findViewById(R.id.ranking_recycler1);

        // Started before the text watcher is added. This is fine because enqueue returns at once
        // and the response is handled later on the main thread.
        OneViewDataToShow(from_date, to_date);
        try {
            filterData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Typing filters the list once a response has created userRankingRecyclerAdapter.
                    if (userRankingRecyclerAdapter != null) {
                        userRankingRecyclerAdapter.getFilter().filter(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;

    }

    /**
     * Shows the progress dialog and reads the endpoint name, base URL and company id from the
     * local database and the user id from preferences. It then sends the ranking request with the
     * fixed argument 4. All screen updates happen in the callback; each outcome dismisses the
     * dialog, and only a true response flag changes the list.
     */
    public void OneViewDataToShow(String from_date, String to_date) {
        //dialog call-------------------------------------------------------------
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE).build();
        dialog.show();
        //dialog call-------------------------------------------------------------

        String User_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("PERFOMANCE");
        base_url = dm.getBaseUrl();
        String company_Id = dm.getCompanyId();


        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getRankingDataToShow(url_name, 4, from_date, to_date, User_id, company_Id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only status 200 counts as success; other codes show the generic error toast
                    // and leave the list as it was.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean response1 = jsonObject.get("response").getAsBoolean();

                        // When response is false nothing is cleared, and the toast is the only
                        // feedback.
                        if (response1) {
                            JsonArray dataJsonArray = jsonObject.get("data").getAsJsonArray();
                            if (dataJsonArray != null) {
                                String userName = "";
                                String state = "";

                                // Clearing the shared list before refilling keeps a repeated call
                                // from appending the same rows twice.
                                userRankingArrayList.clear();
                                // Local rank counter, starting at 1; it shadows the count field
                                // that tracks the search toggle.
                                int count = 1;
                                String user_id1 = "";
                                String distributorCount = "";
                                String beatCount = "";
                                String retailerCount = "";
                                String plannedCalls = "";
                                String non_productive_call = "";

                                // overview-----------------------
                                JsonObject overview_obj = jsonObject.get("user_summary").getAsJsonObject();
                                if (overview_obj != null) {

                                    // Each summary value becomes an empty string when null. They
                                    // are kept in fields because every row model below also
                                    // receives them.
                                    overallBeatCoverage = overview_obj.get("beat_coverage").isJsonNull() ? "" : overview_obj.get("beat_coverage").getAsString();
                                    overallTotalCall = overview_obj.get("total_call").isJsonNull() ? "" : overview_obj.get("total_call").getAsString();
                                    overallPC = overview_obj.get("productive_call").isJsonNull() ? "" : overview_obj.get("productive_call").getAsString();
                                    overAllTotalSale = overview_obj.get("overall_sale").isJsonNull() ? "" : overview_obj.get("overall_sale").getAsString();

                                    // Only the overall sale goes through Constants.numberFormat;
                                    // the other summary values are shown as received.
                                    String formatedString = Constants.numberFormat(overAllTotalSale);
                                    p_call_tv.setText(overallPC);
                                    total_call_tv.setText(overallTotalCall);
                                    total_sale_tv.setText(formatedString);
                                    beat_coverage_tv.setText(overallBeatCoverage);
                                    // These three listeners are attached only after the summary
                                    // arrives, so the tiles do nothing until then. Inside the
                                    // callback, from_date and to_date are the method's parameters,
                                    // which shadow the fields of the same name.
                                    beat_coverage_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //OVERALL_BEATCOVERAGE
                                            Intent intent = new Intent(mCtx, JuniorSaleReportBeatWise.class);
                                            // The user id is read from preferences at click time,
                                            // not taken from the request.
                                            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                                            intent.putExtra("user_Date", "");
                                            intent.putExtra("from_date", from_date);
                                            intent.putExtra("to_date", to_date);
                                            // The end date is sent under both to_date and date2.
                                            intent.putExtra("date2", to_date);
                                            intent.putExtra("dealer_id", "");
                                            // The status marker is stored as a preference before
                                            // the beat report opens, whereas the sale report below
                                            // gets its status as an intent extra.
                                            Constants.setPrefrence(mCtx, "status", "user_ranking_fgmt");
                                            startActivity(intent);

                                        }
                                    });
                                    total_sale_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // OVERALL_SS---------------
                                            Intent intent = new Intent(mCtx, JuniorSaleReport1.class);
                                            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                                            intent.putExtra("from_date", from_date);
                                            intent.putExtra("to_date", to_date);
                                            intent.putExtra("user_Date", "");
                                            intent.putExtra("beat_id", "");
                                            intent.putExtra("status", "dist_ranking_fragment");
                                            mCtx.startActivity(intent);

                                        }
                                    });
                                    p_call_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // OVERALL_PC--------------
                                            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                                            intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                                            intent.putExtra("from_date", from_date);
                                            intent.putExtra("to_date", to_date);
                                            intent.putExtra("user_Date", "");
                                            intent.putExtra("beat_id", "");
                                            mCtx.startActivity(intent);
                                        }
                                    });
                                }

                                // Rows keep the server's order, so each rank is the array position
                                // plus one.
                                for (int i = 0; i < dataJsonArray.size(); i++) {
                                    userName = (dataJsonArray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("user_name").getAsString());
                                    totalSale = (dataJsonArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("total_sale_value").getAsString());
                                    state = (dataJsonArray.get(i).getAsJsonObject().get("state").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("state").getAsString());
                                    // Unlike the fields around them, TC and PC have no null check.
                                    // A JSON null or a missing key throws, and the outer catch
                                    // shows the error toast, leaving the list partly filled and no
                                    // adapter built.
                                    tc = (dataJsonArray.get(i).getAsJsonObject().get("TC").getAsString());
                                    pc = (dataJsonArray.get(i).getAsJsonObject().get("PC").getAsString());
                                    user_id1 = (dataJsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("user_id").getAsString());
                                    distributorCount = (dataJsonArray.get(i).getAsJsonObject().get("dealerCount").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("dealerCount").getAsString());
                                    beatCount = (dataJsonArray.get(i).getAsJsonObject().get("beatCount").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("beatCount").getAsString());
                                    retailerCount = (dataJsonArray.get(i).getAsJsonObject().get("retailerCount").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("retailerCount").getAsString());
                                    plannedCalls = (dataJsonArray.get(i).getAsJsonObject().get("plannedCalls").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("plannedCalls").getAsString());
                                    // non_productive_call gets its own try, so a missing key gives
                                    // that row an empty string instead of failing the whole
                                    // response.
                                    try {
                                        non_productive_call = (dataJsonArray.get(i).getAsJsonObject().get("non_productive_call").isJsonNull() ? "" : dataJsonArray.get(i).getAsJsonObject().get("non_productive_call").getAsString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        non_productive_call = "";
                                    }
                                    UserRankingModel userRankingModel = new UserRankingModel();
                                    userRankingModel.setName(userName);
                                    // For example, total_sale_value 2500 gives "₹ 2500", and a
                                    // null value gives "₹ ".
                                    userRankingModel.setAmount("\u20b9 " + totalSale);
                                    userRankingModel.setState(state);
                                    userRankingModel.setTc(tc);
                                    userRankingModel.setPc(pc);
                                    userRankingModel.setUser_id(user_id1);
                                    userRankingModel.setRank_count(String.valueOf(count++));
                                    userRankingModel.setDistributorCount(distributorCount);
                                    userRankingModel.setBeatCount(beatCount);
                                    userRankingModel.setRetailerCount(retailerCount);
                                    userRankingModel.setPlannedCalls(plannedCalls);
                                    // The same overall summary values are copied into every row.
                                    userRankingModel.setOverallBeatCoverage(overallBeatCoverage);
                                    userRankingModel.setOverallTotalCall(overallTotalCall);
                                    userRankingModel.setOverallPC(overallPC);
                                    userRankingModel.setOverallTotalSale(overAllTotalSale);
                                    userRankingModel.setNonProductiveCall(non_productive_call);
                                    userRankingArrayList.add(userRankingModel);

                                }
                            }
                            // A new adapter over the shared list is built on each successful
                            // response, replacing the one the text watcher filters. An empty data
                            // array leaves an empty list on screen.
                            userRankingRecyclerAdapter = new UserRankingRecyclerAdapter(getActivity(), userRankingArrayList, user_id);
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
                    // Parsing errors, including missing keys, end here, and the dialog is still
                    // dismissed.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures land here: the call is cancelled, the dialog
                // dismissed and a connectivity toast shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }


}
