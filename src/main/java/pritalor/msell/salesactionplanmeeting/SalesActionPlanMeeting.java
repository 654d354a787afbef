/*
 * Portrait-only menu screen with a toolbar and two buttons that open GeneralTradeMeeting and
 * ModernTradeMeeting with a slide-in-from-right transition. Backing out finishes this screen and
 * starts SeniorDashBoardActivity.
 */
package pritalor.msell.salesactionplanmeeting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class SalesActionPlanMeeting extends AppCompatActivity {

    private Button gtBtn, mtBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_action_plan_meeting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sales Action Plan Meeting");
        setSupportActionBar(toolbar);

        // Rotation is locked for this screen only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        gtBtn = (Button) findViewById(R.id.btn_gt);
        mtBtn = (Button) findViewById(R.id.btn_mt);

        gtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SalesActionPlanMeeting.this, GeneralTradeMeeting.class));
                // overridePendingTransition must come right after startActivity for the animation
                // to apply to this transition.
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });

        mtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SalesActionPlanMeeting.this, ModernTradeMeeting.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity, and starting the dashboard afterwards sends
        // the user there rather than to whatever screen was below it.
        startActivity(new Intent(SalesActionPlanMeeting.this, SeniorDashBoardActivity.class));
    }
}
