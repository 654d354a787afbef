package pritalor.msell.Rasna;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.callWiseReporting.ExpandableListAdapterRasna;
import pritalor.msell.callWiseReporting.ProductEditActivityRasna;

/**
 * The order screen of the Rasna flow: AddSecondaryProductDaaji with ExpandableListAdapterRasna and
 * ProductEditActivityRasna, each handed the sub-module the order was opened from.
 */
public class AddSecondaryProductRasna extends AddSecondaryProductDaaji {

    /** The sub-module the order was opened from, handed on to the list and the order screen. */
    String MODULEID_137;

    @Override
    protected void onCreate(Bundle recenctbundle) {
        MODULEID_137 = getIntent().getStringExtra("MODULEID_137");
        super.onCreate(recenctbundle);
    }

    @Override
    BaseExpandableListAdapter productAdapter(List<String> header, HashMap<String, List<String>> children, String orderId, String remarks) {
        return new ExpandableListAdapterRasna(this, header, children, orderId, remarks, MODULEID_137);
    }

    @Override
    Intent editScreen() {
        return new Intent(this, ProductEditActivityRasna.class).putExtra("MODULEID_137", MODULEID_137);
    }
}
