package pritalor.msell.Comments;

import android.content.ContentValues;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * A comment on the retailer being visited. The retailer, beat, dealer and order id come from the
 * COMMENT_* preferences that the visit menu sets; the comment is stored in comment_data with the
 * position, battery and GPS state, and goes to the server with the next sync ("retailerComment").
 */
public class CommentsActivity extends AppCompatActivity {

    Context mCtx;
    DataBaseManipulate db;
    EditText commentEt;
    String in_time_stamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        in_time_stamp = Validation.getDate() + " " + Validation.getTime();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Comment");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.comment_retailer_tv)).setText(Constants.getPrefrence(mCtx, "COMMENT_RETAILERNAME"));
        commentEt = findViewById(R.id.comment_et);
        Button save = findViewById(R.id.comment_save_btn);
        save.setOnClickListener(v -> saveComment());
    }

    void saveComment() {
        String comment = commentEt.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            commentEt.setError("Please enter a comment");
            return;
        }
        GPSTracker gps = new GPSTracker(mCtx);
        double lat = gps.getLatitude(), lng = gps.getLongitude();
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String date = Validation.getDate(), time = Validation.getTime();
        ContentValues cv = new ContentValues();
        cv.put("comm_ord_id", Constants.getPrefrence(mCtx, "COMMENT_ORDERID"));
        cv.put("date", date);
        cv.put("time", time);
        cv.put("user_id", Constants.getPrefrence(mCtx, "User_id"));
        cv.put("loc_id", Constants.getPrefrence(mCtx, "COMMENT_BEATID"));
        cv.put("dealer_id", Constants.getPrefrence(mCtx, "COMMENT_DEALERID"));
        cv.put("retailer_id", Constants.getPrefrence(mCtx, "COMMENT_RETAILERID"));
        cv.put("retailer_name", Constants.getPrefrence(mCtx, "COMMENT_RETAILERNAME"));
        cv.put("latitude", String.valueOf(lat));
        cv.put("longitude", String.valueOf(lng));
        cv.put("mcc_mnc_lac", Constants.getMcc_Mnc_Lac_CellId(mCtx));
        cv.put("comm", comment);
        cv.put("comm_address", Constants.showLocationString(lat, lng, mCtx));
        cv.put("battery_status", String.valueOf(Constants.getBatteryPercentage(mCtx)));
        // "1" when the GPS provider is off, as the tracking rows store it
        cv.put("gps_status", lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1");
        cv.put("in_time_stamp", in_time_stamp);
        cv.put("out_time_stamp", date + " " + time);
        cv.put("activity_name", "Retailer Comment");
        cv.put("time_stamp", date + " " + time);
        if (db.InsertData("comment_data", cv, "id") > 0) {
            db.insertStatusOfSyncData();
            Constants.customToast(mCtx, "Comment saved", 0);
            finish();
        } else {
            Constants.customToast(mCtx, "Something went wrong !", 1);
        }
    }
}
