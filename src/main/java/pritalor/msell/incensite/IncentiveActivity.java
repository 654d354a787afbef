/*
 * Shows the incentive screen by inflating its layout when the activity is created; it keeps no
 * state and handles no input.
 */
package pritalor.msell.incensite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.R;

public class IncentiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive);
    }


}
