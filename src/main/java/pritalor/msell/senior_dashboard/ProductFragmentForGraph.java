/*
 * Shows, for one tab of a pager, the SKU rows that belong to one sub-product. onCreateView turns
 * the tab position into a sub-product id taken from
 * SeniorDashBoardProductGraphFragment.productArrayList. prepareListData then filters the shared
 * productSKUArrayList by that id into SKUGraphModel rows shown through SKUWiseRecyclerAdapter.
 * Both static lists are only read here, so they need to be filled before this view is created for
 * any row to appear.
 */
package pritalor.msell.senior_dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;

import pritalor.msell.R;

public class ProductFragmentForGraph extends Fragment {

    View view;
    private RecyclerView ranking_recycler,ranking_recycler2222;
    private ArrayList<SKUGraphModel> mSKUArrayList;

    LinearLayout sku_ranking_ll;
    String category_id;
    SKUWiseRecyclerAdapter skuWiseRecyclerAdapter;
    public static String beatsave;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.product_fragment_for_graph, container, false);
        sku_ranking_ll = view.findViewById(R.id.sku_ranking_ll);
        // The position comes from the pager item arguments and indexes productArrayList directly,
        // so tab order and list order must match.
        int position = FragmentPagerItem.getPosition(getArguments());
        ranking_recycler = view.findViewById(R.id.ranking_recycler1111);
        ranking_recycler2222 = view.findViewById(R.id.ranking_recycler2222);

        // With an empty product list, category_id stays null, and equalsIgnoreCase(null) is then
        // false for every SKU entry, so no rows are built.
        if (!SeniorDashBoardProductGraphFragment.productArrayList.isEmpty()) {
            category_id = SeniorDashBoardProductGraphFragment.productArrayList.get(position).getSub_product_id();
        }
        // Created fresh before prepareListData, which only appends to it.
        mSKUArrayList = new ArrayList<>();
        prepareListData(category_id);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void prepareListData(String sub_product_id) {
        for (ProductGraphModel skuArray : SeniorDashBoardProductGraphFragment.productSKUArrayList) {

                // The match ignores case, so sub-product id "A1" also picks entries tagged "a1".
                if (skuArray.getSub_product_id().equalsIgnoreCase(sub_product_id)) {
                    String category_name = skuArray.getSub_sub_product_name();
                    String businessTarget = skuArray.getWeight();

                    String totalSaleAmount = skuArray.getTotal_sale_value();
                    String skuQuantity = skuArray.getSku_quantity();



                    SKUGraphModel skuGraphModel = new SKUGraphModel();
                    skuGraphModel.setSku_name(category_name);
                    skuGraphModel.setSku_weight(businessTarget);
                    skuGraphModel.setSku_amount(totalSaleAmount);
                    skuGraphModel.setSku_quantity(skuQuantity);
                    mSKUArrayList.add(skuGraphModel);

                    // The whole list is serialized after each add, so the log grows step by step:
                    // one row, then two, and so on.
                    String responseAAA = new Gson().toJson(mSKUArrayList);


                    Log.d("responseAAA", responseAAA);

                }
            // This check sits inside the loop, so once any row exists the adapter and layout
            // manager are rebuilt for each later entry, matching or not. The last pass leaves the
            // full list attached.
            if (!mSKUArrayList.isEmpty()) {
                skuWiseRecyclerAdapter = new SKUWiseRecyclerAdapter(getActivity(), mSKUArrayList);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                ranking_recycler.setLayoutManager(mLayoutManager);
                ranking_recycler.setAdapter(skuWiseRecyclerAdapter);
                ranking_recycler.setItemViewCacheSize(mSKUArrayList.size());
                skuWiseRecyclerAdapter.notifyDataSetChanged();

            }
        }
        }}
