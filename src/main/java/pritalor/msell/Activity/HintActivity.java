/*
 * Shows a static symbol information screen; the toolbar's own title is blanked so only the
 * custom_title text shows, and the Up button behaves like Back.
 */
package pritalor.msell.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;

public class HintActivity extends AppCompatActivity {
Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        toolbar=findViewById(R.id.toolbar);
        TextView custom_title=findViewById(R.id.custom_title);
        custom_title.setText("Symbol Informations");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

}
