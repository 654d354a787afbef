package pritalor.msell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LoaderActivity extends AppCompatActivity {

    /**
     * Shows only the loader layout; this screen has no other logic.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader);
    }
}
