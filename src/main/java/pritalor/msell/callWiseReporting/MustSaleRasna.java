package pritalor.msell.callWiseReporting;

import android.os.Bundle;

/**
 * The order-suggestion screen of Rasna's modern trade outlets. It is the must-sale screen whose
 * layout it shares (activity_must_sale_rasna), with the Rasna row adapter, which writes each new
 * order total to mTotalValueTextview.
 */
public class MustSaleRasna extends MustSaleDaaji {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView.setAdapter(new MustClassAdapterRasna(this, mProductmustsaleArrayList));
    }
}
