/*
 * Shows the message from a geofence notification and offers three actions: return to a dashboard,
 * dismiss the screen, or start booking an order for the place just entered. initData must run
 * after setContentView, because it finds the message view and reads the intent extras. It also
 * creates the database helper that the button handlers use. Booking copies the retailer, beat and
 * dealer ids and a new order id into preferences before it opens MustSale.
 */
package pritalor.msell.geoFancing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.MustSale;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class GeoFance_Activity extends Activity {
    private TextView infoText;
    private Context mContext;
    private DataBaseManipulate db;
    /**
     * initData fills all of these from intent extras except retailer_name, beat_id and dealer_id,
     * which the book-order handler looks up.
     */
    private String data = "", r_id = "", role = "", entring_status = "", retailer_name = "", beat_id = "", dealer_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geo_notification);
        initData();
        findViewById(R.id.okbuttonnotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the home screen from the stored user row: is_junior "0" opens
                // NewMainActivity, and any other value opens SeniorDashBoardActivity. With no user
                // row the tap does nothing. The cursor is closed on every branch.
                Cursor credentialsCursor = db.getUserInformation();
                if (credentialsCursor.getCount() > 0) {
                    credentialsCursor.moveToFirst();
                    String is_junior = credentialsCursor.getString(credentialsCursor.getColumnIndex("is_junior"));
                    if (is_junior.equals("0")) {
                        credentialsCursor.close();
                        Intent intent = new Intent(mContext, NewMainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        credentialsCursor.close();
                        Intent intent = new Intent(mContext, SeniorDashBoardActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    }
                } else {
                    credentialsCursor.close();
                }
            }
        });

        findViewById(R.id.cancelbuttonnotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.bookorderbuttonnotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Booking is allowed only when role is "1" and entring_status is "true". Geo_Fance
                // sets that flag only for an entry notification about a role-1 place, so exit
                // notifications always get the toast. Both extras must be present, since equals is
                // called on them.
                if (role.equals("1") && entring_status.equals("true")) {
                    Cursor beat_and_name = db.getRetailerBeat_and_name(r_id);
                    if (beat_and_name.getCount() > 0) {
                        // If several rows match, the last row's name and beat are kept. With no
                        // rows, both keep their earlier values, which start empty, and dealer_id
                        // is looked up from that beat_id.
                        if (beat_and_name.moveToFirst()) {
                            do {
                                retailer_name = beat_and_name.getString(beat_and_name.getColumnIndex("c_name"));
                                beat_id = beat_and_name.getString(beat_and_name.getColumnIndex("l_id"));
                            } while (beat_and_name.moveToNext());
                        }
                    }
                    beat_and_name.close();
                    dealer_id = db.getDealer_id(beat_id);
                    Intent intent = new Intent(mContext, MustSale.class);
                    intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                    Constants.setPrefrence(mContext, "RETAILERID", r_id);
                    Constants.setPrefrence(mContext, "RETAILERNAME", retailer_name);
                    Constants.setPrefrence(mContext, "DEALERID", dealer_id);
                    Constants.setPrefrence(mContext, "BEATID", beat_id);
                    // The new order id is the current local time as fourteen digits, from year
                    // down to seconds, so two bookings in the same second get the same id.
                    String order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    Constants.setPrefrence(mContext, "new_orderid", order_id);
                    startActivity(intent);
                    // This screen is finished, so pressing Back in MustSale does not return to the
                    // notification dialog.
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("You aren't able to Book Order");
                }
            }
        });
    }


    private void initData() {
        mContext = this;
        infoText = (TextView) findViewById(R.id.textnotification);
        data = getIntent().getStringExtra("data");
        r_id = getIntent().getStringExtra("dataid");
        role = getIntent().getStringExtra("role");
        db = new DataBaseManipulate(mContext);
        entring_status = getIntent().getStringExtra("entring_status");
        infoText.setText(data);
    }

}
