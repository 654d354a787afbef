/*
 * Builds the same per-tab SKU list as ProductFragmentForGraph, but hides the layout's
 * sku_ranking_ll section. onCreateView maps the tab position to a sub-product id in
 * SeniorDashBoardProductGraphFragment.productArrayList. prepareListData then filters the shared
 * productSKUArrayList into SKUGraphModel rows for SKUWiseRecyclerAdapter. The layout manager is
 * attached only after prepareListData returns, so the adapter is set before it.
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

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;

import pritalor.msell.R;

public class ProductGraphFragment1 extends Fragment {

    View view;
    private RecyclerView ranking_recycler;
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
        sku_ranking_ll.setVisibility(View.GONE);
        int position = FragmentPagerItem.getPosition(getArguments());
        ranking_recycler = view.findViewById(R.id.ranking_recycler1111);

        // Reads productArrayList at the tab position with no emptiness check, so the list needs an
        // entry at that index before this view is created.
        category_id = SeniorDashBoardProductGraphFragment.productArrayList.get(position).getSub_product_id();
        Log.d("resID",category_id);
        // Must exist before prepareListData, which appends to it and hands it to the adapter by
        // reference.
        mSKUArrayList = new ArrayList<>();
        prepareListData(category_id);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        ranking_recycler.setLayoutManager(mLayoutManager);

        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    private void prepareListData(String sub_product_id) {

        for (ProductGraphModel skuArray :SeniorDashBoardProductGraphFragment.productSKUArrayList) {
            // Unlike the sibling fragment, this match is case-sensitive: id "A1" does not pick
            // entries tagged "a1".
            if (skuArray.getSub_product_id().equals(sub_product_id)) {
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
            }
                // Runs for every entry of productSKUArrayList, matching or not, so with three
                // entries the adapter is created three times and the last one holds every match.
                // With an empty source list no adapter is set.
                skuWiseRecyclerAdapter = new SKUWiseRecyclerAdapter(getActivity(), mSKUArrayList);
                ranking_recycler.setAdapter(skuWiseRecyclerAdapter);
                ranking_recycler.setItemViewCacheSize(mSKUArrayList.size());

        }
    }
}
