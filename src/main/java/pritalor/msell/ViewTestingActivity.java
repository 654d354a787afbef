/*
 * Shows the activity_view_testing layout and does nothing else.
 */
package pritalor.msell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ViewTestingActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_testing);
    }
}
