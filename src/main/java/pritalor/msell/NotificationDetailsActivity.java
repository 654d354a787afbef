package pritalor.msell;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows one notification (circular) in full once the inbox has marked it read: the title and the
 * message that NotificationLayoutActivity passes as "title" and "mes".
 */
public class NotificationDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.user_notification);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.notification_title_tv)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.notification_message_tv)).setText(getIntent().getStringExtra("mes"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
