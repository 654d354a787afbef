package pritalor.msell;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.attendancepackage.Attendance;
import pritalor.msell.attendancepackage.MarkAttendanceActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.login.LoginMainActivity;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Splash shown after the consent screen and by the attendance reminder. After a short pause it
 * opens the company check when no user is signed in; a signed-in user goes to the attendance
 * screen the MTP flag names when today has no attendance yet, otherwise to the home screen that
 * is_junior names.
 */
public class NewSplashActivity extends AppCompatActivity {

    static final long SPLASH_TIME = 1500;
    DataBaseManipulate dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_splash);
        // the home screens share the senior dashboard's database handle, which the junior's home reads too
        dm = SeniorDashBoardActivity.dm = new DataBaseManipulate(this);
        new Handler(Looper.getMainLooper()).postDelayed(this::openNext, SPLASH_TIME);
    }

    void openNext() {
        if (isFinishing()) return;
        startActivity(new Intent(this, nextScreen()));
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        finish();
    }

    /**
     * The same choice the login makes once its data is loaded.
     */
    Class<?> nextScreen() {
        Cursor login = dm.getUserStatusCount();
        boolean signedIn = login.getCount() > 0;
        login.close();
        String isJunior = null, mtpEnabled = "";
        Cursor user = dm.getUserInformation();
        if (user.moveToFirst()) {
            isJunior = user.getString(user.getColumnIndex("is_junior"));
            mtpEnabled = user.getString(user.getColumnIndex("is_mtp_enabled"));
        }
        user.close();
        if (!signedIn || isJunior == null) {
            return LoginMainActivity.class;
        }
        if (dm.checkAttendanceTableCount(Validation.getDate()) == 0) {
            if ("1".equals(mtpEnabled)) return MarkAttendanceActivity.class;
            if ("2".equals(mtpEnabled)) return Attendance.class;
        }
        return isJunior.equals("0") ? NewMainActivity.class : SeniorDashBoardActivity.class;
    }
}
