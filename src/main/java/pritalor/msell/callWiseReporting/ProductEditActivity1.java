package pritalor.msell.callWiseReporting;

import android.widget.ListView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

/**
 * The order edit screen of the order-suggestion flow of MustSale1 and AddSecondaryProduct1: the
 * order edit screen whose rows also carry each product's rate and a discount choice.
 */
public class ProductEditActivity1 extends ProductEditActivity {

    @Override
    void setAdapter() {
        String orderId = Constants.getPrefrence(this,
                "previous".equalsIgnoreCase(getActivity_Tag()) ? "previous_orderid" : "orderid_callwise");
        ArrayList<String> rates = new ArrayList<>();
        for (ProductEditAdapterNewModel model : mProductEditAdapterNewArrayList) {
            rates.add(model.getProductrate());
        }
        ListView listview = findViewById(R.id.mainlistview);
        listview.setAdapter(new ProductEditAdapterNew1(this, mProductEditAdapterNewArrayList, rates, dealerSpinnerList,
                orderId, arrdealerName, getActivity_Tag()));
    }
}
