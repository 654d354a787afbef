/*
 * Activity that only shows the activity_requisition_of_p_o_s_m1 layout and adds no behaviour of
 * its own.
 */
package pritalor.msell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RequisitionOfPOSM1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requisition_of_p_o_s_m1);


    }
}
