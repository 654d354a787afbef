package pritalor.msell.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.DigitalIdCardActivity;
import pritalor.msell.Feedback.FeedbackSuggestion;
import pritalor.msell.NewIntroductionActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * The user's profile: name, designation, employee id and mobile from the stored user row, and the
 * ways to the personal details, the ID card, the visiting card, complaints and feedback. Those
 * screens come back here when they close.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    Context mCtx;
    DataBaseManipulate db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Profile");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showUser();
        for (int id : new int[]{R.id.personal_details_btn, R.id.id_card_btn, R.id.visiting_card_btn,
                R.id.complaint_btn, R.id.feedback_btn}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void showUser() {
        String userId = Constants.getPrefrence(mCtx, "User_id");
        Cursor cr = db.getIdCardData("constants_flag", userId);
        if (cr != null && cr.moveToFirst()) {
            ((TextView) findViewById(R.id.profile_name_tv)).setText(cr.getString(cr.getColumnIndex("full_name")));
            ((TextView) findViewById(R.id.profile_designation_tv)).setText(cr.getString(cr.getColumnIndex("designation")));
            ((TextView) findViewById(R.id.profile_emp_id_tv)).setText(cr.getString(cr.getColumnIndex("emp_id")));
            ((TextView) findViewById(R.id.profile_mobile_tv)).setText(cr.getString(cr.getColumnIndex("mobile")));
        }
        if (cr != null) {
            cr.close();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.personal_details_btn) {
            intent = new Intent(mCtx, NewIntroductionActivity.class);
            intent.putExtra("personalValue", "0");
        } else if (id == R.id.id_card_btn) {
            intent = new Intent(mCtx, DigitalIdCardActivity.class);
        } else if (id == R.id.visiting_card_btn) {
            intent = new Intent(mCtx, VisitingCardActivity.class);
        } else if (id == R.id.complaint_btn) {
            intent = new Intent(mCtx, ComplainActivity.class);
        } else {
            intent = new Intent(mCtx, FeedbackSuggestion.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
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
