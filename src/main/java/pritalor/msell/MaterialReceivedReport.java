package pritalor.msell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MaterialReceivedReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the report layout. No data is loaded here.
        setContentView(R.layout.activity_material_received_report);


    }
}
