package pritalor.msell.balanceStock;

import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Stock-in-hand entry screen. Categories are listed as groups and the stock is tied to the order
 * id in the "Balance_order_Id" preference. Location, battery and cell fields are sent with the
 * order on submit. It is JanakBalanceStock with BalanceStockAdapter and BalanceStockPreview.
 */
public class BalanceStock extends JanakBalanceStock {

    @Override
    BaseExpandableListAdapter stockAdapter(List<String> header, HashMap<String, List<String>> data, String dealerId, String orderId,
                                           String lat, String lng, String cellId, String address, String imei) {
        return new BalanceStockAdapter(this, header, data, dealerId, orderId, lat, lng, cellId, address, imei, "", "", "");
    }

    @Override
    Class<?> previewClass() {
        return BalanceStockPreview.class;
    }
}
