/*
 * When created, reads the DistRetModel list passed in the contact Intent extra and logs each
 * item's retailer, product, quantity and value fields at error level. onCreate calls getValues
 * right after super.onCreate, and nothing is shown on screen.
 */
package pritalor.msell.reports;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class Fulfilledprod5 extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        getValues();
    }
    public void getValues(){


        ArrayList<DistRetModel> getParcelableArrayListExtra = getIntent().getParcelableArrayListExtra("contact");

        // Writes one log entry per item, with each field on its own line.
        for (DistRetModel distRetModel : getParcelableArrayListExtra) {
            Log.e("ArrayList of Child is\n", "Retailer Id "+distRetModel.getRetailerId()+"\nProduct Id "+distRetModel.getProductId()+"\nProduct Name "+distRetModel.getProductName()+"\nProduct Qty "+distRetModel.getOrderedQuan()+"\nProduct Salesvalue "+distRetModel.getFulfilledQuan()+"\nProduct Fullfillment "+distRetModel.getSaleValue());
        }

    }
}
