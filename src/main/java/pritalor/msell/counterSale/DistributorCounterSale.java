package pritalor.msell.counterSale;

import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Screen for recording a distributor counter sale. It lists only the product categories that have
 * a non-zero rate and tracks location while open. On submit it marks the order Done and opens the
 * preview for the same order id. It is JanakDistributorCounterSale with DistributorCounterSaleAdapter,
 * which looks products up by name, and DistributorCounterSalePreview.
 */
public class DistributorCounterSale extends JanakDistributorCounterSale {

    @Override
    String productKey(String name, String code) {
        return name;
    }

    @Override
    BaseExpandableListAdapter saleAdapter(List<String> header, HashMap<String, List<String>> products, String dealerId, String orderId,
                                          String date, String time, String dealerName) {
        DistributorCounterSaleAdapter adapter = new DistributorCounterSaleAdapter(this, header, products, dealerId, orderId, date, time, dealerName, "", "", "");
        adapter.setActivity(this);
        return adapter;
    }

    @Override
    Class<?> previewClass() {
        return DistributorCounterSalePreview.class;
    }
}
