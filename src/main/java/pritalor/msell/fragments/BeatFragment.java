/*
 * Fragment for one page of a pager that lists the retailers stored locally for the beat at this
 * page's position in RetailerWithBeat.beatNameList, with a summary of that beat fetched from a
 * server. onCreateView wires every view, reads the device position, starts the asynchronous report
 * request, and fills retailer_list through one of three local queries chosen by the saved
 * "filter_date" preference. Each query rebuilds the list, recounts retIdCount and works out each
 * row's distance from the device. The search box, the sort dialog and the filter dialog later
 * rewrite retailer_list or replace the list's adapter. The filter dialog's two nested adapters
 * share checkIdArray, main_id and static views with the fragment to build a server request. A
 * draggable floating button, handled by onTouch, tells a drag from a tap, and on a tap opens one
 * of several retailer-creation screens.
 */
package pritalor.msell.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pritalor.msell.Adapter.RetailerFilterAdapter;
import pritalor.msell.CreateRetailerActivity1;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GraphActivity;
import pritalor.msell.Model.BeatAnalysisReportMain.BeatAnalysisReportModel;
import pritalor.msell.Model.RetailerFilter.RetailerFilterModel;
import pritalor.msell.NewWorking.CreateRetailerWhatsAppAuthentication;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.createRetailer.CreateRetailerWithOTP;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newadapter.RetailerRecyclerAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Board;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own touch listener so that onTouch can drag the floating button and still
 * treat a short press as a click; onCreateView registers it on that button.
 */
public class BeatFragment extends Fragment  implements View.OnTouchListener{
    /**
     * Static, so every page of the pager writes the same field; whichever page last ran
     * onCreateView decides its value.
     */
    public static String beatsave;
    String beat_id;
    String beatname;
    private TextView fab;
    private GPSTracker gps;
    /**
     * Both coordinates stay 0 until getLatLongAndMccMncLac fills them. They are the origin for
     * every distance in retailer_list and are handed to both list adapters.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Offset from the finger to the view's top-left corner, captured on ACTION_DOWN, so the same
     * point of the button stays under the finger while dragging.
     */
    float dX;
    float dY;
    RetailerRecyclerAdapter retailer_adapter;
    Context mCtx;
    DataBaseManipulate db;
    View view;
    private ArrayList<HashMap<String, String>> retailer_list;
    ImageView analysis;
    TextView todayPCTv, todayTSVTv, todayNCTv;
    LinearLayout todayVisitLayout;
    ImageView dropDown , dropUp;
    ConnectionCheck connectionCheck;
    EditText filterData;
    /**
     * 0 while the search box is hidden and 1 while it is shown; the search icon's click flips it
     * and the search illustration always sets it to 1.
     */
    int count = 0;
    TextView today_tc_tv;

    ImageView filterBtn;
    EditText mSearchEditText;
    /**
     * Static and reassigned each time the filter dialog opens. FilterDetailsAdapter reaches
     * filterRecycler2 through this field to show the sub-filters of the main filter the user taps.
     */
    public static RecyclerView recyclerView, filterRecycler2;
    /**
     * checkId holds the sub-filter id toggled last. filterSelect holds the name of the highlighted
     * main filter, which is copied into filterSelectTv when that row binds.
     */
    public static String checkId, filterSelect;
    public static TextView filterSelectTv;

    TextView mCountTextView;
    /**
     * Rows from the last successful filter request, shown through a RetailerFilterAdapter in place
     * of the local list.
     */
    List<RetailerFilterModel.Result> resultList;
    RecyclerView listview;
    ImageView sort_iv;

    /**
     * Sub-filter ids ticked in the filter dialog. It is cleared when the dialog opens and each
     * time a main filter is tapped, and joined into one string for the filter request.
     */
    ArrayList<String> checkIdArray = new ArrayList<>();

    String userId, companyId;
    ApiInterface apiInterface;

    LinearLayout notContactedLayout,totalCallLayout,productiveCallLayout,totalSaleLayout ,todayVisitTotalCallLayout,todayVisitProductiveCallLayout,todayVisitTotalSaleLayout,todayVisitNotContactedLayout;


    FloatingActionButton float_button,floatingBtn;

    TextView  txtglass;
    public BeatFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every view lookup below depends on this layout, so ids that are missing from it give
        // null and fail when first used.
        view = inflater.inflate(R.layout.retailerlayout, container, false);

        // retailer_countTv and mCountTextView look up the same view id, so the local row count
        // written later in onCreateView is replaced by the server's retailer count once the report
        // arrives.
        retailer_countTv = view.findViewById(R.id.retailer_count);
        previous_visit_tv = view.findViewById(R.id.previous_visit);
        total_call_tv = view.findViewById(R.id.total_call_tv);
        totalOutlet = view.findViewById(R.id.retailer);
        p_call_tv = view.findViewById(R.id.p_call_tv);
        total_sale_value_txt = view.findViewById(R.id.total_sale_value_txt);
        not_contacted_tv = view.findViewById(R.id.not_contacted_tv);

        today_visit_tv = view.findViewById(R.id.today_visit);
        today_tc_tv = view.findViewById(R.id.today_tc_tv);
        todayPCTv = view.findViewById(R.id.todayPCTv);
        todayTSVTv = view.findViewById(R.id.todayTSVTv);
        todayNCTv = view.findViewById(R.id.todayNCTv);

        mCtx = getActivity();


        // When the saved department id equals "39" the outlet label is replaced; any other value
        // keeps the layout's text.
        String departm_id = Constants.getPrefrence(mCtx, "department_id");

        if (departm_id.equalsIgnoreCase("39")) {
            totalOutlet.setText("Total Chemist");

        }

        filterData = view.findViewById(R.id.editdealer);

        txtglass = view.findViewById(R.id.txtglass);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // count decides the direction: from 0 the box opens and the icon becomes a close
                // mark, from 1 the box is hidden and the search icon returns.
                if (count == 0){

                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;

                }else
                {

                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });
        // The pager stores this page's position in the fragment arguments; it picks the beat from
        // the shared beat list below and chooses which beat goes into the BEATID preference.
        int pageNumber = FragmentPagerItem.getPosition(getArguments());

        listview = (RecyclerView) view.findViewById(R.id.listview_retailer);

        mCountTextView = view.findViewById(R.id.retailer_count);

        dropDown = view.findViewById(R.id.dropDown);
        dropUp = view.findViewById(R.id.dropUp);
        todayVisitLayout = view.findViewById(R.id.todayVisitLayout);

        // The arrows act as an expand and collapse pair for today's visit section; exactly one of
        // them is visible at a time.
        dropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                todayVisitLayout.setVisibility(View.VISIBLE);
                dropUp.setVisibility(View.VISIBLE);
                dropDown.setVisibility(View.GONE);

            }
        });

        dropUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                todayVisitLayout.setVisibility(View.GONE);
                dropUp.setVisibility(View.GONE);
                dropDown.setVisibility(View.VISIBLE);

            }
        });

        sort_iv = view.findViewById(R.id.sort_iv);

        filterBtn = view.findViewById(R.id.filterBtn);

        // Both ends of the range are today's date, so the report screens opened from the today
        // section and from the retailer count cover a single day.
        from_Date = Validation.getDate();
        to_Date = Validation.getDate();

        analysis = view.findViewById(R.id.analysis);

        totalCallLayout = view.findViewById(R.id.totalCallLayout);
        productiveCallLayout = view.findViewById(R.id.productiveCallLayout);
        totalSaleLayout = view.findViewById(R.id.totalSaleLayout);
        notContactedLayout = view.findViewById(R.id.notContactedLayout);

        todayVisitTotalCallLayout = view.findViewById(R.id.todayVisitTotalCallLayout);
        todayVisitProductiveCallLayout = view.findViewById(R.id.todayVisitProductiveCallLayout);
        todayVisitTotalSaleLayout = view.findViewById(R.id.todayVisitTotalSaleLayout);
        todayVisitNotContactedLayout = view.findViewById(R.id.todayVisitNotContactedLayout);

        db = new DataBaseManipulate(getActivity());

        // base_url is used by reportDetails to build its client; it is read here once, so the
        // report request uses the value stored at view creation.
        base_url = db.getBaseUrl();

        url_name = db.getUrlList("filterDetails");

        userId = Constants.getPrefrence(getContext(),"User_id");

        companyId = db.getCompanyId();

        // Runs before any list is built because every distance in retailer_list is measured from
        // latitude and longitude.
        getLatLongAndMccMncLac();

        Log.i("position",""+pageNumber);
        // The page position indexes the static beat list directly; a position outside the list
        // throws IndexOutOfBoundsException here.
        beat_id = RetailerWithBeat.beatNameList.get(pageNumber).get("beat_id");
        // The "b_id" preference is overwritten by every page that creates its view, so it holds
        // the beat of the last page built, not of the page on screen.
        Constants.setPrefrence(mCtx, "b_id", beat_id);
        beatname = RetailerWithBeat.beatNameList.get(pageNumber).get("beat_name");
        Log.i("beat_id",""+beat_id);

        connectionCheck = new ConnectionCheck();

        // The request is asynchronous; the summary views keep their layout text until the response
        // arrives, and stay that way on failure.
        reportDetails(beat_id,companyId);

        analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                // The graph screen receives this page's beat name and id.
                Intent intent = new Intent(getActivity(), GraphActivity.class);
                intent.putExtra("BEATNAME",beatname);
                intent.putExtra("beat_id",beat_id);
                startActivity(intent);

            }
        });

        todayVisitProductiveCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the retailer-wise report for today's range with an empty beat id.
                Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                intent.putExtra("user_id", Constants.getPrefrence(mCtx,"User_id"));
                intent.putExtra("from_date",from_Date);
                intent.putExtra("to_date",to_Date);
                intent.putExtra("user_Date", "");
                intent.putExtra("beat_id","");
                mCtx.startActivity(intent);

            }
        });

        todayVisitTotalSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the beat-wise report for today's range with an empty dealer id.
                Intent intent = new Intent(mCtx, JuniorSaleReportBeatWise.class);
                intent.putExtra("user_id", Constants.getPrefrence(mCtx,"User_id"));
                intent.putExtra("user_Date", "");
                intent.putExtra("from_date",from_Date);
                intent.putExtra("to_date",to_Date);
                intent.putExtra("dealer_id","");
                mCtx.startActivity(intent);

            }
        });

        ImageView searchIllustr = view.findViewById(R.id.search_imageview);
        searchIllustr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the search icon, the illustration only opens the box; it never closes it.
                filterData.setVisibility(View.VISIBLE);
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                count = 1;
            }
        });


        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit runs a new database query that clears and refills retailer_list, and
                // retailer_count is recomputed as well. retailer_adapter is assigned in
                // onCreateView before the user can type, so the notify call has an adapter.
                String searchText = s.toString();

                prepareListSearchedData(beat_id, searchText);
                retailer_adapter.notifyDataSetChanged();
            }
        });

        sort_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog();
            }
        });

        // Created once per view and reused by every opening of the filter dialog, which is why
        // they are cleared at the start of each click.
        filterOneModelList = new ArrayList<>();
        filterTwoModelList = new ArrayList<>();

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps reopened dialogs from showing duplicate rows or sending ids
                // ticked in an earlier session.
                filterOneModelList.clear();
                filterTwoModelList.clear();
                checkIdArray.clear();

                final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.layout_filter);

                // These static fields let FilterDetailsAdapter and the header update reach the
                // views of the dialog that is open now.
                recyclerView = dialog.findViewById(R.id.filterRecycler1);
                filterRecycler2 = dialog.findViewById(R.id.filterRecycler2);

                ImageView backBtn = dialog.findViewById(R.id.backBtn);
                TextView totalOutletsTv = dialog.findViewById(R.id.totalOutletsTv);
                // retIdCount is the number of rows loaded by the last list query, so this matches
                // the local list, not the server count.
                totalOutletsTv.setText(retIdCount + " Outlets");
                filterSelectTv = dialog.findViewById(R.id.filterSelectTv);

                // Main filters come from a local table; when it has no rows, the left list stays
                // empty and no sub-filters can be chosen.
                Cursor response = db.getFilterWiseResponse("login_retailer_filter");
                if (response.getCount() > 0) {
                    if (response.moveToFirst()) {
                        do {

                            String id = response.getString(response.getColumnIndex("id"));
                            String name = response.getString(response.getColumnIndex("name"));

                            FilterOneModel filterOneModel = new FilterOneModel();
                            filterOneModel.setId(id);
                            filterOneModel.setName(name);

                            filterOneModelList.add(filterOneModel);

                            // A new adapter is built and attached on every row; the one left after
                            // the loop is backed by the full list, so the result is the same as
                            // building it once.
                            FilterDetailsAdapter adapter = new FilterDetailsAdapter(getContext(), filterOneModelList);

                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setHasFixedSize(true);
                        } while (response.moveToNext());
                    }
                }
                // Closed even when the table is empty, since the cursor is opened before the count
                // check.
                response.close();

                Button applyBtn = dialog.findViewById(R.id.applyBtn);

                applyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final ACProgressFlower acProgressFlower = new ACProgressFlower.Builder(getContext())
                                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                                .themeColor(Color.WHITE)
                                .fadeColor(Color.DKGRAY).build();
                        acProgressFlower.show();

                        // Filter requests go through the company client, not the base_url client
                        // used by reportDetails.
                        apiInterface = ApiClient.getCompanyClient().create(ApiInterface.class);


                        // ArrayList.toString gives "[a, b]"; stripping both brackets leaves "a,
                        // b". For ticked ids 4 and 7 the request gets "4, 7", and with nothing
                        // ticked it gets an empty string.
                        String finalCheckId = checkIdArray.toString().replaceAll("\\[","").replaceAll("\\]","");
                        // main_id is the id of the last main filter tapped in the dialog, or empty
                        // if none was tapped since the view was created.
                        apiInterface.retailer_filter(companyId, userId, finalCheckId, main_id).enqueue(new Callback<RetailerFilterModel>() {
                            @Override
                            public void onResponse(Call<RetailerFilterModel> call, Response<RetailerFilterModel> response) {
                                RetailerFilterModel filterModel = response.body();

                                // The progress indicator closes on every response, but the filter
                                // dialog closes only when a body arrives. A null body leaves the
                                // dialog showing, and a failure closes only the progress indicator.
                                acProgressFlower.dismiss();
                                if (filterModel != null) {
                                    dialog.dismiss();

                                    // From here the list shows the server result through a
                                    // different adapter; retailer_adapter still exists but is no
                                    // longer attached to listview.
                                    resultList = filterModel.getResult();

                                    RetailerFilterAdapter retListAdapter = new RetailerFilterAdapter(getContext(), resultList, beat_id, latitude, longitude);
                                    listview.setAdapter(retListAdapter);
                                    // The view cache is sized to the whole result, so rows are
                                    // kept instead of recycled while scrolling.
                                    listview.setItemViewCacheSize(resultList.size());
                                    retListAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<RetailerFilterModel> call, Throwable t) {

                                acProgressFlower.dismiss();

                            }
                        });
                    }
                });

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing with the back button sends no request and leaves the list
                        // unchanged.
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });


        retailer_list = new ArrayList<HashMap<String, String>>();

        // The BEATID preference gets the first beat on page 0, this page's own beat on the last
        // page, and the previous page's beat elsewhere. With five beats, page 2 stores index 1 and
        // page 4 stores index 4.
        if (pageNumber == 0) {
            Constants.setPrefrence(getActivity(), "BEATID", RetailerWithBeat.beatNameList.get(0).get("beat_id"));
            beatsave = RetailerWithBeat.beatNameList.get(0).get("beat_id");
        } else if (pageNumber == RetailerWithBeat.beatNameList.size() - 1) {
            Constants.setPrefrence(getActivity(), "BEATID", RetailerWithBeat.beatNameList.get(pageNumber).get("beat_id"));
            beatsave = RetailerWithBeat.beatNameList.get(pageNumber).get("beat_id");
        } else {
            Constants.setPrefrence(getActivity(), "BEATID", RetailerWithBeat.beatNameList.get(pageNumber - 1).get("beat_id"));
            beatsave = RetailerWithBeat.beatNameList.get(pageNumber - 1).get("beat_id");
        }
        AnimationUtils.loadAnimation(getActivity(), R.anim.blinking_animation1);

        // The sort dialog saves "1", "2" or "3" in this preference, so the choice made on one page
        // decides how every page built later fills its list.
        String filter_type = Constants.getPrefrence(getActivity(), "filter_date");

        if (filter_type.equals("1")) {

            // Branch "1" loads rows through the name-ordered query.
            prepareListSearchedDataByName(beat_id);
            retailer_adapter = new RetailerRecyclerAdapter(getActivity(), retailer_list, beat_id, latitude, longitude);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            listview.setLayoutManager(linearLayoutManager);
            listview.setAdapter(retailer_adapter);
            listview.setItemViewCacheSize(retailer_list.size());
            retailer_adapter.notifyDataSetChanged();

        } else if (filter_type.equals("2")) {

            prepareListData(beat_id);
            // Distances are stored as formatted strings but compared as numbers, so ".4" sorts
            // before "2.1" and "2.1" before "12.5". "N/A" sorts after every numeric value.
            Collections.sort(retailer_list, new MapComparator("distance"));
            retailer_adapter = new RetailerRecyclerAdapter(getActivity(), retailer_list, beat_id, latitude, longitude);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            listview.setLayoutManager(linearLayoutManager);
            listview.setAdapter(retailer_adapter);
            listview.setItemViewCacheSize(retailer_list.size());
            retailer_adapter.notifyDataSetChanged();

        } else if (filter_type.equals("3")) {

            // Branch "3" runs the search query with an empty search text.
            prepareListSearchedData(beat_id, "");
            retailer_adapter = new RetailerRecyclerAdapter(getActivity(), retailer_list, beat_id, latitude, longitude);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            listview.setLayoutManager(linearLayoutManager);
            listview.setAdapter(retailer_adapter);
            listview.setItemViewCacheSize(retailer_list.size());
            retailer_adapter.notifyDataSetChanged();

        } else {

            // Any other stored value, including one never saved, loads the plain beat list; its
            // adapter is attached after the branch.
            prepareListData(beat_id);

        }

        Cursor c = db.RetailercountWithProductive1(Validation.getDate());
        Cursor c1 = db.RetailercountWithNonProductiveProductive1(Validation.getDate());
        Cursor c2 = db.NotContactedCount1(Validation.getDate());

        // Shows how many rows the branch above loaded, until the report response overwrites the
        // same view.
        mCountTextView.setText("" + retIdCount);


        c.close();
        c1.close();
        c2.close();


        // Every branch reaches this point, so a fresh adapter over the same retailer_list is
        // attached last; the order produced by the branch stays because the list object itself was
        // reordered.
        retailer_adapter = new RetailerRecyclerAdapter(getActivity(), retailer_list, beat_id, latitude, longitude);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listview.setLayoutManager(linearLayoutManager);
        listview.setAdapter(retailer_adapter);
        listview.setItemViewCacheSize(retailer_list.size());
        retailer_adapter.notifyDataSetChanged();

        View floatingView = view.findViewById(R.id.floatingBtn);

        // The button is hidden only when the stored value equals the tag itself, ignoring case;
        // any other value shows it.
        String resturcAdd = db.getUrlName("RESTRICTIONCREATEOUTLET");

        if (resturcAdd.equalsIgnoreCase("RESTRICTIONCREATEOUTLET")) {

            floatingView.setVisibility(View.GONE);

        } else {

            floatingView.setVisibility(View.VISIBLE);

        }

        // onTouch consumes every event on this view, so dragging and tapping are both handled
        // there and no click listener is needed.
        floatingView.setOnTouchListener(this);

        fab = view.findViewById(R.id.fab_create_retailer1);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Shows a sort choice that can only be closed by picking an option. Each option stores its
     * number in "filter_date" so later pages use the same ordering.
     */
    public void sortDialog() {

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With both flags off, neither a touch outside nor the back key closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.sort_dialog);

        ////Dialog Layout
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first so only width and gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        RadioGroup sort_rg = dialog.findViewById(R.id.sort_rg);

        sort_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Name sorting reloads from the database, which also drops any text search that
                // was applied.
                if (checkedId == R.id.name_rb) {

                    prepareListSearchedDataByName(beat_id);

                    Constants.setPrefrence(getActivity(), "filter_date", "1");

                    retailer_adapter.notifyDataSetChanged();
                    dialog.dismiss();

                } else if (checkedId == R.id.distance_rb) {

                    // Distance sorting reorders the current list in place without a query, so a
                    // list narrowed by search stays narrowed.
                    Constants.setPrefrence(getActivity(), "filter_date", "2");
                    Collections.sort(retailer_list, new MapComparator("distance"));

                    retailer_adapter.notifyDataSetChanged();

                    dialog.dismiss();

                } else if (checkedId == R.id.resuffule_rb) {

                    // This option leaves the current list as it is and opens Board for this beat;
                    // pages built later take branch "3" in onCreateView.
                    Constants.setPrefrence(getActivity(), "filter_date", "3");

                    FragmentActivity activity = getActivity();
                    Intent callerIntent = new Intent(activity, Board.class);
                    callerIntent.putExtra("beat_id", beat_id);
                    startActivity(callerIntent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Reads the device position once; the coordinates are not updated afterwards, so distances
     * reflect where the device was when the view was created.
     */
    private void getLatLongAndMccMncLac() {
        try {
            gps = new GPSTracker(getActivity());

            // check if GPS enabled
            if (gps.canGetLocation()) {

                // When no provider is enabled both coordinates are set to 0, and distances are
                // then measured from that point instead of failing.
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();

            } else {
                // can't get location
                // GPS or Network is not enabled

                latitude = 0;
                longitude = 0;


            }
        } catch (Exception e) {
            // An exception here leaves latitude and longitude at whatever values they held, which
            // is 0 for a new fragment.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds retailer_list from the name-ordered query for the beat and recounts retIdCount.
     * Callers must notify the attached adapter themselves.
     */
    private void prepareListSearchedDataByName(String beat_id) {

        retIdCount = 0;

        // Clearing before the query means an empty or null cursor leaves an empty list and a count
        // of 0.
        retailer_list.clear();

        Cursor c = db.getSearchedRetailerFilterByName(beat_id);

        try {
            if (null != c) {
                if (c.getCount() > 0) {


                    retailer_list.clear();

                    if (c.moveToFirst()) {
                        do {

                            String id = c.getString(c.getColumnIndex("c_code"));
                            String title = c.getString(c.getColumnIndex("c_name"));
                            String lat = c.getString(c.getColumnIndex("lat"));
                            String lng = c.getString(c.getColumnIndex("lng"));
                            String contactNo = c.getString(c.getColumnIndex("contactno"));
                            String created_at = c.getString(c.getColumnIndex("created_at"));
                            String created_by = c.getString(c.getColumnIndex("created_by"));
                            String created_designation = c.getString(c.getColumnIndex("created_designation"));
                            String lastSaleDate = c.getString(c.getColumnIndex("last_visit_date"));
                            String status = c.getString(c.getColumnIndex("verify_status"));
                            String profile_pic = c.getString(c.getColumnIndex("image_name"));
                            String LastSaleVal = c.getString(c.getColumnIndex("last_sale_amt"));
                            String skuCount = c.getString(c.getColumnIndex("sku_count"));
                            String address = c.getString(c.getColumnIndex("address"));
                            String outlet_category_id = c.getString(c.getColumnIndex("outlet_category_id"));
                            String outlet_category_type_id = c.getString(c.getColumnIndex("outlet_category_type_id"));
                            String outlet_type = c.getString(c.getColumnIndex("outlet_type"));

                            // Moving on before the map is built lets the loop exit after adding
                            // the last row: the result is stored and checked at the bottom, so
                            // each row is added exactly once.
                            boolean pendingStatus = c.moveToNext();

                            retIdCount++;
                            // Each row's distance is computed from the device position here, so
                            // rows with missing or unparseable coordinates get "N/A".
                            String distance = retailerdistance(String.valueOf(latitude), String.valueOf(longitude), lat, lng);

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("retailer_id", id);
                            // A null c_name throws here; the catch below then keeps only the rows
                            // added before that one.
                            map.put("retailer_name", title.toUpperCase());
                            map.put("lat", lat);
                            map.put("lng", lng);
                            map.put("distance", distance);
                            map.put("contactNo", contactNo);
                            map.put("created_at", created_at);
                            // Creator and designation are joined as creator[designation], for
                            // example x and y give "x[y]".
                            map.put("created_by", created_by + "[" + created_designation + "]");
                            map.put("created_designation", created_designation);
                            map.put("last_visit_date", lastSaleDate);
                            map.put("verify_status", status);
                            map.put("image_name", profile_pic);
                            map.put("last_sale_amt", LastSaleVal);
                            map.put("sku_count", skuCount);
                            map.put("address", address);
                            map.put("outlet_category_id", outlet_category_id);
                            map.put("outlet_category_type_id", outlet_category_type_id);
                            map.put("outlet_type", outlet_type);

                            //adding HashList to ArrayList
                            retailer_list.add(map);


                            if (pendingStatus == false) {
                                break;
                            }
                        } while (true);
                    }
                }
            }
        } catch (Exception e) {
            // Errors while reading are logged only, so the list keeps whatever rows were added
            // before the failure.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (null != c) {
                c.close();
            }
        }

    }

    /* Retailerlist*/
    private void prepareListSearchedData(String beat_id, String searchText) {

        // Same row mapping as the name query, but filtered by searchText. Called on each keystroke
        // and by branch "3", it always starts from an empty list.
        retIdCount = 0;

        retailer_list.clear();

        Cursor c = db.getSearchedRetailer11(beat_id, searchText);

        try {
            if (null != c) {
                if (c.getCount() > 0) {


                    retailer_list.clear();

                    if (c.moveToFirst()) {
                        do {

                            String id = c.getString(c.getColumnIndex("c_code"));
                            String title = c.getString(c.getColumnIndex("c_name"));
                            String lat = c.getString(c.getColumnIndex("lat"));
                            String lng = c.getString(c.getColumnIndex("lng"));
                            String contactNo = c.getString(c.getColumnIndex("contactno"));
                            String created_at = c.getString(c.getColumnIndex("created_at"));
                            String created_by = c.getString(c.getColumnIndex("created_by"));
                            String created_designation = c.getString(c.getColumnIndex("created_designation"));
                            String lastSaleDate = c.getString(c.getColumnIndex("last_visit_date"));
                            String status = c.getString(c.getColumnIndex("verify_status"));
                            String profile_pic = c.getString(c.getColumnIndex("image_name"));
                            String LastSaleVal = c.getString(c.getColumnIndex("last_sale_amt"));
                            String skuCount = c.getString(c.getColumnIndex("sku_count"));
                            String address = c.getString(c.getColumnIndex("address"));
                            String outlet_category_id = c.getString(c.getColumnIndex("outlet_category_id"));
                            String outlet_category_type_id = c.getString(c.getColumnIndex("outlet_category_type_id"));
                            String outlet_type = c.getString(c.getColumnIndex("outlet_type"));

                            boolean pendingStatus = c.moveToNext();

                            retIdCount++;
                            String distance = retailerdistance(String.valueOf(latitude), String.valueOf(longitude), lat, lng);

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("retailer_id", id);
                            map.put("retailer_name", title.toUpperCase());
                            map.put("lat", lat);
                            map.put("lng", lng);
                            map.put("distance", distance);
                            map.put("contactNo", contactNo);
                            map.put("created_at", created_at);
                            map.put("created_by", created_by + "[" + created_designation + "]");
                            map.put("created_designation", created_designation);
                            map.put("last_visit_date", lastSaleDate);
                            map.put("verify_status", status);
                            map.put("image_name", profile_pic);
                            map.put("last_sale_amt", LastSaleVal);
                            map.put("sku_count", skuCount);
                            map.put("address", address);
                            map.put("outlet_category_id", outlet_category_id);
                            map.put("outlet_category_type_id", outlet_category_type_id);
                            map.put("outlet_type", outlet_type);

                            //adding HashList to ArrayList
                            retailer_list.add(map);


                            if (pendingStatus == false) {
                                break;
                            }
                        } while (true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != c) {
                c.close();
            }
        }

    }

    /*Retailerlist*/
    private void prepareListData(String beat_id) {
        // Loads the beat's rows with no search or name ordering and recounts retIdCount.
        retIdCount = 0;

        // Replaces the db field with a new instance; later calls in this fragment use this one.
        db = new DataBaseManipulate(getActivity());
        Cursor c = db.getRetailer11(beat_id);
        try {
            if (null != c) {
                // Unlike the two search variants, the list is cleared only when the cursor has
                // rows, so an empty result leaves whatever retailer_list already held while
                // retIdCount becomes 0.
                if (c.getCount() > 0) {


                    retailer_list.clear();

                    if (c.moveToFirst()) {
                        do {

                            String id = c.getString(c.getColumnIndex("c_code"));
                            String title = c.getString(c.getColumnIndex("c_name"));
                            String lat = c.getString(c.getColumnIndex("lat"));
                            String lng = c.getString(c.getColumnIndex("lng"));
                            String contactNo = c.getString(c.getColumnIndex("contactno"));
                            String created_at = c.getString(c.getColumnIndex("created_at"));
                            String created_by = c.getString(c.getColumnIndex("created_by"));
                            String created_designation = c.getString(c.getColumnIndex("created_designation"));
                            String lastSaleDate = c.getString(c.getColumnIndex("last_visit_date"));
                            String status = c.getString(c.getColumnIndex("verify_status"));
                            String profile_pic = c.getString(c.getColumnIndex("image_name"));
                            String LastSaleVal = c.getString(c.getColumnIndex("last_sale_amt"));
                            String skuCount = c.getString(c.getColumnIndex("sku_count"));
                            String address = c.getString(c.getColumnIndex("address"));
                            String outlet_category_id = c.getString(c.getColumnIndex("outlet_category_id"));
                            String outlet_category_type_id = c.getString(c.getColumnIndex("outlet_category_type_id"));
                            String outlet_type = c.getString(c.getColumnIndex("outlet_type"));

                            boolean pendingStatus = c.moveToNext();

                            retIdCount++;
                            String distance = retailerdistance(String.valueOf(latitude), String.valueOf(longitude), lat, lng);

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("retailer_id", id);
                            map.put("retailer_name", title.toUpperCase());
                            map.put("lat", lat);
                            map.put("lng", lng);
                            map.put("distance", distance);
                            map.put("contactNo", contactNo);
                            map.put("created_at", created_at);
                            map.put("created_by", created_by + "[" + created_designation + "]");
                            map.put("created_designation", created_designation);
                            map.put("last_visit_date", lastSaleDate);
                            map.put("verify_status", status);
                            map.put("image_name", profile_pic);
                            map.put("last_sale_amt", LastSaleVal);
                            map.put("sku_count", skuCount);
                            map.put("address", address);
                            map.put("outlet_category_id", outlet_category_id);
                            map.put("outlet_category_type_id", outlet_category_type_id);
                            map.put("outlet_type", outlet_type);

                            //adding HashList to ArrayList
                            retailer_list.add(map);


                            if (pendingStatus == false) {
                                break;
                            }
                        } while (true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != c) {
                c.close();
            }
        }
    }

    /**
     * Returns the straight-line distance between two points in kilometres as text, or "N/A" when
     * any of the four strings is null or not a number.
     */
    public String retailerdistance(String lat1, String long1, String lat2, String long2) {
        String Distance = "";
        try {
            Location locationA = new Location("");
            locationA.setLatitude(Double.valueOf(lat1));
            locationA.setLongitude(Double.valueOf(long1));

            Location locationB = new Location("");
            locationB.setLatitude(Double.valueOf(lat2));
            locationB.setLongitude(Double.valueOf(long2));

            // Location.distanceTo returns metres as a float.
            float distance = locationA.distanceTo(locationB); //in meters

            // Float division, so 2500 metres gives 2.5 and 400 metres gives 0.4.
            double distance_in_k = distance / 1000;

            // The pattern keeps at most three decimals, drops trailing zeros and prints no leading
            // zero, so 2.5 becomes "2.5" and 0.4 becomes ".4". The decimal separator follows the
            // default locale.
            Distance = String.valueOf(df.format(distance_in_k));
        } catch (Exception e) {
            e.printStackTrace();
            // Double.valueOf throws for null and for text that is not a number; both land here.
            Distance = "N/A";
        }
        return Distance;
    }


    /**
     * Summary views filled by reportDetails; they are assigned in onCreateView before the request
     * starts.
     */
    TextView retailer_countTv;
    TextView total_call_tv;
    TextView p_call_tv;
    TextView not_contacted_tv;
    TextView today_visit_tv;
    TextView totalOutlet;


    TextView previous_visit_tv;
    TextView total_sale_value_txt;

    /**
     * base_url and url_name are read from the database in onCreateView; from_Date and to_Date are
     * set there to today's date.
     */
    String base_url = "";
    String url_name = "";
    String from_Date = "";
    String to_Date = "";

    /**
     * Two-digit month parsed from the previous visit date; an unknown month name leaves the
     * earlier value, which starts empty.
     */
    String month = "";

    /**
     * Requests the beat summary for this beat and company, then fills the retailer count, today's
     * visit and the previous visit, and builds the dates used by the previous-visit report links.
     */
    private void reportDetails(final String beat_id, String companyId) {

        // The client is built from base_url each call, and the created service is stored in the
        // apiInterface field that the filter request also reassigns.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<BeatAnalysisReportModel> call = apiInterface.beatAnalysisReportApi(beat_id, companyId);

        call.enqueue(new Callback<BeatAnalysisReportModel>() {
            @Override
            public void onResponse(Call<BeatAnalysisReportModel> call, Response<BeatAnalysisReportModel> response) {

                BeatAnalysisReportModel beatAnalysisReportModel = response.body();

                // Both a success status and a non-null body are needed; otherwise the views keep
                // their current text and no report links are set.
                if (response.isSuccessful()) {
                    if (null != beatAnalysisReportModel) {

                        String retailerCount = beatAnalysisReportModel.getResult().getRetailerCount();

                        retailer_countTv.setText(retailerCount);

                        // The retailer count becomes clickable only after a successful report,
                        // opening the total-retailer screen for this beat over today's range.
                        retailer_countTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(mCtx, BeatWiseTotalRetailer.class);
                                intent.putExtra("beat_id",beat_id);
                                intent.putExtra("from_date",from_Date);
                                intent.putExtra("to_date",to_Date);
                                mCtx.startActivity(intent);
                            }
                        });

                        String todayVisitDate = beatAnalysisReportModel.getResult().getTodayVisit().getTodayVisitDate();
                        String todayTotalCall = beatAnalysisReportModel.getResult().getTodayVisit().getTodayTotalCall();
                        String todayProductiveCall = beatAnalysisReportModel.getResult().getTodayVisit().getTodayProductiveCall();
                        String todaySaleValue = beatAnalysisReportModel.getResult().getTodayVisit().getTodaySaleValue();
                        String todayNotContacted = beatAnalysisReportModel.getResult().getTodayVisit().getTodayNotContacted();

                        today_visit_tv.setText(todayVisitDate);
                        today_tc_tv.setText(todayTotalCall);
                        todayPCTv.setText(todayProductiveCall);
                        // Sale values go through Constants.numberFormat before display; counts and
                        // dates are shown as received.
                        String todaySale = Constants.numberFormat(todaySaleValue);
                        todayTSVTv.setText(todaySale);
                        todayNCTv.setText(todayNotContacted);


                        String previousVisitDate = beatAnalysisReportModel.getResult().getPreviousVisit().getPreviousVisitDate();
                        String previousTotalCall = beatAnalysisReportModel.getResult().getPreviousVisit().getPreviousTotalCall();
                        String previousProductiveCall = beatAnalysisReportModel.getResult().getPreviousVisit().getPreviousProductiveCall();
                        String previousSaleValue = beatAnalysisReportModel.getResult().getPreviousVisit().getPreviousSaleValue();
                        String previousNotContacted = beatAnalysisReportModel.getResult().getPreviousVisit().getPreviousNotContacted();

                        previous_visit_tv.setText(previousVisitDate);
                        total_call_tv.setText(previousTotalCall);
                        p_call_tv.setText(previousProductiveCall);
                        String previousSale = Constants.numberFormat(previousSaleValue);
                        total_sale_value_txt.setText(previousSale);
                        not_contacted_tv.setText(previousNotContacted);


                        // previousVisitDate has to split on "," into at least three parts, and the
                        // second part must split on " " into at least two. Otherwise the parsing
                        // below is skipped and overAllDate keeps its previous value. The repeated
                        // loop passes assign the same values each time, so one pass would give the
                        // same result.

                        String[] splitStr = previousVisitDate.split(",");
                        if (splitStr.length > 2 && splitStr[1].split(" ").length > 1) {

                        for (int i = 0; i < splitStr.length; i++) {

                            firstPart = splitStr[0];
                            secondPart = splitStr[1];
                            thirdPart = splitStr[2];

                        }


                        // secondPart is taken from the split above; splitting it on a space gives
                        // the day in the first part and the month name in the second.
                        String[] splitStr1 = secondPart.split(" ");

                        for (int i = 0; i < splitStr1.length; i++) {

                            String firstPart1 = splitStr1[0];
                            String secondPart1 = splitStr1[1];


                            // Month names are matched ignoring case against three-letter English
                            // abbreviations and turned into two digits, for example "mar" into
                            // "03".
                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Jan")){

                                month = "01";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Feb")){

                                month = "02";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Mar")){

                                month = "03";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Apr")){

                                month = "04";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("May")){

                                month = "05";

                            }


                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Jun")){

                                month = "06";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Jul")){

                                month = "07";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Aug")){

                                month = "08";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Sep")){

                                month = "09";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Oct")){

                                month = "10";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Nov")){

                                month = "11";

                            }

                            if(secondPart1 != null && secondPart1.equalsIgnoreCase("Dec")){

                                month = "12";

                            }




                            // For a previous visit date shaped "P,Q R,S" with R a month name such
                            // as Mar, firstPart1 is Q, thirdPart is S and overAllDate becomes
                            // "S-03-Q".
                            overAllDate = thirdPart+"-"+month+"-"+firstPart1;

                        }
                        }

                        // The click handlers read overAllDate when tapped, so they use whatever
                        // value the latest successful report left in the field.
                        productiveCallLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(mCtx, JuniorSaleReport1.class);
                                intent.putExtra("user_id", Constants.getPrefrence(mCtx,"User_id"));
                                intent.putExtra("from_date",overAllDate);
                                intent.putExtra("to_date",overAllDate);
                                intent.putExtra("user_Date", "");
                                intent.putExtra("beat_id","");
                                mCtx.startActivity(intent);

                            }
                        });

                        totalSaleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mCtx, JuniorSaleReport1.class);
                                intent.putExtra("user_id", Constants.getPrefrence(mCtx,"User_id"));
                                intent.putExtra("user_Date", "");
                                intent.putExtra("from_date",overAllDate);
                                intent.putExtra("to_date",overAllDate);
                                intent.putExtra("dealer_id","");
                                mCtx.startActivity(intent);

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BeatAnalysisReportModel> call, Throwable t) {
                // On failure only the call is cancelled; the summary views keep their layout text
                // and the previous-visit links stay unset.
                call.cancel();
            }
        });

    }

    /**
     * Parts of the previous visit date split on commas; they keep their last values between
     * reports.
     */
    String firstPart;
    String secondPart;
    String thirdPart;

    /**
     * Starts empty, so the previous-visit report links pass an empty date until a report with a
     * parsable date arrives.
     */
    String overAllDate = "";

    /**
     * Shared by every distance computed in this fragment.
     */
    DecimalFormat df = new DecimalFormat("##.###");

    /**
     * Orders retailer rows by the value under one key, numerically when both values parse and as
     * text otherwise; used for distance sorting.
     */
    class MapComparator implements Comparator<Map<String, String>> {
        private final String key;

        public MapComparator(String key) {
            this.key = key;

        }

        /**
         * Compares the two values as numbers, and with String.compareTo when either is not
         * numeric. A map without the key gives null here, and the call then throws.
         */
        public int compare(Map<String, String> first,
                           Map<String, String> second) {
            // TODO: Null checking, both for maps and values
            try {
                return Double.compare(Double.parseDouble(first.get(key)), Double.parseDouble(second.get(key)));
            } catch (NumberFormatException e) {
                return first.get(key).compareTo(second.get(key));
            }

        }

    }

    /**
     * Handles every touch on the floating button, dragging it within its parent and treating a
     * press that barely moved as a click. Returning true for each action keeps the later events of
     * the gesture coming here.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The button's layout params must be margin params for the cast to succeed; the margins
        // set the limits of the drag.
        final ViewGroup.MarginLayoutParams parameter = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // For a view at x 300 pressed at raw x 320, dX is -20, so moving the finger to 400
                // places the view at 380.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;

            case MotionEvent.ACTION_MOVE:
                // Limits come from the parent's size minus the view's size and margins, so the
                // whole button stays inside the parent.
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + dX;
                newX = Math.max(parameter.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth - parameter.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + dY;
                newY = Math.max(parameter.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - parameter.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

                // A zero-length animation moves the view at once; position changes use x and y,
                // not layout margins.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;
            case MotionEvent.ACTION_UP:

                // Click or drag is decided from the total movement since ACTION_DOWN, not from the
                // moves in between.
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Pressed at (100, 200) and released at (106, 195) moves 6 and 5 pixels, both
                // under the tolerance, so it counts as a click; a release at (115, 200) is a drag
                // and opens nothing.
                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click

                    // An OTP setting of "2" takes priority over the company check and the
                    // restriction rule below.
                    if (db.getRetailerOTPId().equals("2")) {

                        Intent intent = new Intent(getActivity(), CreateRetailerWithOTP.class);
                        intent.putExtra("beat_id", beat_id);
                        intent.putExtra("beatname", beatname);
                        Constants.setPrefrence(getActivity(), "ACTIVITY_TAG_RETAILER", "RETAILER_ACTIVITY");
                        startActivity(intent);

                    } else if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("213233")) {

                        // For the company id checked above, creation opens this screen instead of
                        // the standard one.
                        Intent intent = new Intent(getActivity(), CreateRetailerWhatsAppAuthentication.class);
                        intent.putExtra("beat_id", beat_id);
                        intent.putExtra("beatname", beatname);
                        Constants.setPrefrence(getActivity(), "ACTIVITY_TAG_RETAILER", "RETAILER_ACTIVITY");
                        startActivity(intent);
                    } else {

                        // This local companyId hides the field of the same name inside this
                        // branch.
                        String companyId = Constants.getPrefrence(getActivity(), "Login_company_id");

                        // When this stored value matches the tag, ignoring case, creating a
                        // retailer needs a network connection; any other value opens the screen
                        // without checking.
                        String create_restrict = db.getUrlList("CREATERETAILERRESTRICTION");

                        if (create_restrict.equalsIgnoreCase("createRetailerRestriction")) {

                            // Every creation screen receives this page's beat id and name and sets
                            // the same ACTIVITY_TAG_RETAILER preference before it opens.
                            if (ConnectionCheck.isConnected(getActivity()) != NetworkUtils.TYPE_NOT_CONNECTED) {

                                Intent intent = new Intent(getActivity(), CreateRetailerActivity1.class);
                                intent.putExtra("beat_id", beat_id);
                                intent.putExtra("beatname", beatname);
                                Constants.setPrefrence(getActivity(), "ACTIVITY_TAG_RETAILER", "RETAILER_ACTIVITY");
                                startActivity(intent);

                            } else {
                                // Offline with the restriction on, only a message is shown and no
                                // screen opens.
                                Constants.customToast(getActivity(), "Please check your Internet", 1);
                            }

                        } else {

                            Intent intent = new Intent(getActivity(), CreateRetailerActivity1.class);
                            intent.putExtra("beat_id", beat_id);
                            intent.putExtra("beatname", beatname);
                            Constants.setPrefrence(getActivity(), "ACTIVITY_TAG_RETAILER", "RETAILER_ACTIVITY");
                            startActivity(intent);

                        }
                    }

                }

                // A drag releases here too, returning true with nothing opened.
                return true;

            default:
                // Other actions, such as a cancelled gesture, are consumed without effect.
                return true;
        }
    }


    /**
     * Lists the main filters in the filter dialog; tapping one highlights it, records its id in
     * main_id and loads its sub-filters into filterRecycler2 from the local sub-filter table.
     */
    public class FilterDetailsAdapter extends RecyclerView.Adapter<FilterDetailsAdapter.Holder> {

        List<FilterOneModel> filterOneModelList;
        Context context;
        /**
         * Position of the highlighted row; -1 means none, so every row starts in the plain style.
         */
        int index2 = -1;

        public FilterDetailsAdapter(Context context, List<FilterOneModel> filterOneModelList) {
            this.filterOneModelList = filterOneModelList;
            this.context = context;
        }

        @Override
        public FilterDetailsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_1, null);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(FilterDetailsAdapter.Holder holder, final int position) {

            final FilterOneModel filterOneModel = filterOneModelList.get(position);

            holder.filterTv.setText(filterOneModel.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full redraw restyles the old and the new selection, and the selected
                    // row's bind also updates the dialog header.
                    index2 = position;
                    notifyDataSetChanged();

                    // Switching main filter drops the sub-filters and ticks of the previous one,
                    // so a request carries ids from only one main filter.
                    filterTwoModelList.clear();
                    checkIdArray.clear();

                    String id = filterOneModel.getId();
                    // Stored on the fragment so the apply button sends the id of the main filter
                    // chosen last.
                    main_id = id;

                    // Sub-filters are looked up by the tapped main filter's id; with no rows the
                    // right list keeps its old adapter over the now-empty list.
                    Cursor response1 = db.getFilterWiseResponseData("login_retailer_sub_filter", id);
                    if (response1.getCount() > 0) {
                        if (response1.moveToFirst()) {
                            do {

                                String sub_id = response1.getString(response1.getColumnIndex("sub_id"));
                                String sub_name = response1.getString(response1.getColumnIndex("sub_name"));

                                FilterTwoModel filterTwoModel = new FilterTwoModel();
                                filterTwoModel.setSub_id(sub_id);
                                filterTwoModel.setSub_name(sub_name);

                                filterTwoModelList.add(filterTwoModel);

                                // As with the main list, the adapter is replaced on every row, and
                                // the last one is backed by all rows.
                                filterRecycler2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                                FilterTwoAdapter adapter1 = new FilterTwoAdapter(context, filterTwoModelList);

                                filterRecycler2.setAdapter(adapter1);
                                notifyDataSetChanged();
                                filterRecycler2.setHasFixedSize(true);
                            } while (response1.moveToNext());
                        }
                    }
                    // Closed after the loop, also when no sub-filters were found.
                    response1.close();
                }
            });

            // Binding the selected row also copies its name into the dialog header. The else
            // branch resets the colours and the typeface because row views are reused.
            if (index2 == position) {
                filterSelect = holder.filterTv.getText().toString();
                filterSelectTv.setText(filterSelect);

                holder.filterTv.setTypeface(holder.filterTv.getTypeface(), Typeface.BOLD);
                holder.filterTv.setTextColor(BeatFragment.this.getResources().getColor(R.color.black));
                holder.itemView.setBackgroundColor(BeatFragment.this.getResources().getColor(R.color.WHITE));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
                holder.filterTv.setTextColor(Color.parseColor("#828383"));
                holder.filterTv.setTypeface(Typeface.create(holder.filterTv.getTypeface(), Typeface.NORMAL));
            }
        }

        @Override
        public int getItemCount() {
            // Counts the list the fragment passed in, so rows added to that list after
            // construction appear once the adapter is notified.
            return filterOneModelList.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            TextView filterTv;

            public Holder(View itemView) {
                super(itemView);
                filterTv = itemView.findViewById(R.id.filterTv);
            }
        }
    }

    /**
     * Main filter id sent with the filter request; set only by tapping a main filter.
     */
    String main_id = "";

    /**
     * One main filter row read from the local table: its id and display name.
     */
    public class FilterOneModel {
        String id, name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Rows added by the last list query; it is reset to 0 at the start of each query and shown in
     * the count view and the filter dialog header.
     */
    int retIdCount;
    /**
     * Compared with raw screen coordinates, so the unit is pixels on both axes.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    /**
     * Raw finger position at ACTION_DOWN, kept until ACTION_UP to measure the total movement.
     */
    float downRawX, downRawY;
    List<FilterOneModel> filterOneModelList;
    List<FilterTwoModel> filterTwoModelList;

    /**
     * One sub-filter row: its id, which goes into checkIdArray when ticked, and its label.
     */
    public class FilterTwoModel {

        String sub_id, sub_name;

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }
    }

    /**
     * Shows the sub-filters of the selected main filter as checkboxes and keeps checkIdArray in
     * step with the ticks.
     */
    public class FilterTwoAdapter extends RecyclerView.Adapter<FilterTwoAdapter.Holder> {

        Context context;
        List<FilterTwoModel> filterTwoModelList;

        public FilterTwoAdapter(Context context, List<FilterTwoModel> filterTwoModelList) {
            this.context = context;
            this.filterTwoModelList = filterTwoModelList;
        }

        @Override
        public FilterTwoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_2, null);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(FilterTwoAdapter.Holder holder, int position) {


            final FilterTwoModel filterTwoModel = filterTwoModelList.get(position);

            holder.checkBox.setText(filterTwoModel.sub_name);
            // The old listener is removed before restoring the checked state, so rebinding a
            // reused row does not add or remove ids as if the user had tapped it.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The checked state is rebuilt from checkIdArray on each bind, because row views are
            // reused across positions.
            holder.checkBox.setChecked(checkIdArray.contains(filterTwoModel.getSub_id()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ticking adds the id once per tick; unticking removes one occurrence, and
                    // removing an id that is not present changes nothing.
                    if (compoundButton.isChecked()) {
                        checkId = filterTwoModel.getSub_id();
                        checkIdArray.add(checkId);
                    } else {
                        checkId = filterTwoModel.getSub_id();
                        checkIdArray.remove(checkId);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterTwoModelList.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            public Holder(View itemView) {
                super(itemView);

                checkBox = itemView.findViewById(R.id.radioBtn);
            }
        }
    }
}
