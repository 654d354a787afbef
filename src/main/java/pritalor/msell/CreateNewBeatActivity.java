package pritalor.msell;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Creates a beat (route) under a chosen distributor (sub-module 110). The beat goes into the
 * distributor's beat list (location_data_insert_sale_table), where the beat screens and retailer
 * creation find it. Its id is built like a new retailer's: local time to the second and the user id.
 */
public class CreateNewBeatActivity extends AppCompatActivity {
    DataBaseManipulate db;
    Spinner mDealerSpinner;
    EditText mBeatNameEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_beat);
        db = new DataBaseManipulate(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.create_new_beat);
        setSupportActionBar(toolbar);

        mDealerSpinner = findViewById(R.id.create_beat_dealer_sp);
        mBeatNameEditText = findViewById(R.id.create_beat_name_et);
        Button mSaveButton = findViewById(R.id.create_beat_save_btn);

        // The spinner's item id is the dealer's _id, as in the retailer creation form.
        mDealerSpinner.setAdapter(new SimpleCursorAdapter(this, R.layout.deptspinnerrow, db.getAllDealers(),
                new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0));

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beatName = mBeatNameEditText.getText().toString().trim();
                if (mDealerSpinner.getSelectedItemPosition() < 0) {
                    Constants.customToast(CreateNewBeatActivity.this, "Please select distributor", 1);
                } else if (beatName.isEmpty()) {
                    mBeatNameEditText.setError("Please fill beat name");
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("l_code", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                            + Constants.getPrefrence(CreateNewBeatActivity.this, "User_id"));
                    cv.put("l_name", beatName);
                    cv.put("dis_id", String.valueOf(mDealerSpinner.getSelectedItemId()));
                    if (db.InsertData("location_data_insert_sale_table", cv, "l_code") > 0) {
                        Constants.customToast(CreateNewBeatActivity.this, "Beat created", 0);
                        finish();
                    } else {
                        Constants.customToast(CreateNewBeatActivity.this, "Beat not created", 1);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        SimpleCursorAdapter adapter = (SimpleCursorAdapter) mDealerSpinner.getAdapter();
        if (adapter != null) {
            adapter.changeCursor(null);
        }
        super.onDestroy();
    }
}
