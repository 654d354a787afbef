package pritalor.msell.dailycomment;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * The daily comment form: the day's gate meeting summary, new ideas and the comments on super
 * stockists, distributors, market, damage, competitors, PJP follow-up, outlet coverage and
 * selling outlets. It is saved in comment_new_table for the next sync, which sends it under
 * "daily_comments".
 */
public class DailyCommentActivity extends AppCompatActivity {

    /** The form's fields, in the order of the table's columns that they fill. */
    private static final int[] FIELDS = {R.id.gate_meeting_summary_edt, R.id.new_ideas_edt, R.id.ss_comments_edt,
            R.id.distributor_comments_edt, R.id.market_comments_edt, R.id.damage_comments_edt,
            R.id.competitors_comments_edt, R.id.pjp_follow_edt, R.id.outlet_cover_edt, R.id.sale_outlet_edt};
    private static final String[] COLUMNS = {"gate_meeting_summary", "new_ideas", "ss", "distributor", "market",
            "damage", "competitors", "pjp", "outlet", "sale_outlet"};

    private Context mCtx;
    private DataBaseManipulate db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_comment);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText("Daily Comment");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Button submit = findViewById(R.id.submit_btn);
        submit.setOnClickListener(v -> saveComment());
    }

    private void saveComment() {
        ContentValues cv = new ContentValues();
        boolean empty = true;
        for (int i = 0; i < FIELDS.length; i++) {
            String text = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
            empty &= TextUtils.isEmpty(text);
            cv.put(COLUMNS[i], text);
        }
        if (empty) {
            Constants.customToast(mCtx, "Please enter a comment", Toast.LENGTH_SHORT);
            return;
        }
        // No photo is taken here: the image sync reads "" as no image.
        cv.put("image", "");
        cv.put("image2", "");
        cv.put("image3", "");
        cv.put("orderid", Validation.orderId() + Constants.getPrefrence(mCtx, "User_id"));
        cv.put("date", Validation.getDate());
        cv.put("time", Validation.getTime());
        cv.put("activity_name", "Daily Comment");
        if (db.InsertData(DataBaseManipulate.Comment_new_Table, cv, "id") > 0) {
            db.insertStatusOfSyncData();
            Constants.customToast(mCtx, "Daily Comment Submitted Successfully", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
