package pritalor.msell.dealerappointment;

import android.os.Bundle;
import android.widget.TextView;

import pritalor.msell.R;
import pritalor.msell.marketreport.MarketReporting;

/**
 * The dealer appointment hub (module 27): the sub-modules of the module saved in preferences,
 * each opening its form through SubModuleListAdapter, with the bottom bar below.
 */
public class DealerAppointmentActivity extends MarketReporting {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.custom_title)).setText("Dealer Appointment");
    }
}
