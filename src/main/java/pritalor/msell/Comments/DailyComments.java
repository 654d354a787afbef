/*
 * Shows a screen whose text field is created in code and added to a container from the layout,
 * plus a button that shows the typed text in a long toast.
 */
package pritalor.msell.Comments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.R;

public class DailyComments extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_comments);
        LinearLayout container = findViewById(R.id.editTextContainer);
        EditText editText = new EditText(this);
        // Full width, and only as tall as its text. The params are LinearLayout's because the
        // field is added to a LinearLayout.
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setPadding(20, 20, 20, 20);
        // Without the container the field is never shown, but the button still works and toasts
        // its empty text.
        if (container != null) {
            container.addView(editText);
        }
        Button button = findViewById(R.id.btnShow);
        if (button != null) {
            // The anonymous listener captures this effectively final reference to the field.
            EditText finalEditText = editText;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(DailyComments.this, finalEditText.getText(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
