/*
 * Lets the user choose a from and to date and opens LeaveApprovalListActivity for that range.
 * initData fills both fields and both stored values from Validation helpers before any pick. Each
 * field's click opens a DatePickerDialog, and its listener rewrites both the shown text and the
 * stored value. The button passes the stored values as the fromDate and toDate extras and finishes
 * this screen. Back returns to ReportsActivity.
 */
package pritalor.msell.leaveapproval;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;

public class LeaveApprovalReportActivity extends AppCompatActivity implements View.OnClickListener {

    private Button leave_approval_btn;
    private Context mContext;
    private EditText leave_from_date, leave_to_date;
    /**
     * The values sent to the list screen are set separately from the shown text. initData uses
     * getDate for these and getDate1 for the fields; a pick uses Validation.dateFormat for these
     * and dd/MM/yyyy for the fields.
     */
    private String ToDate = "",  userId, FromDate = "";
    /**
     * The calendars keep the last picked dates and are used only to format the shown text.
     */
    private Calendar myCalendarFrom;
    private Calendar myCalendarTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_report);
        // Both calendars must exist before any date listener fires.
        myCalendarFrom = Calendar.getInstance();
        myCalendarTo = Calendar.getInstance();
        // initData finds the views before getFromAndToDate and the setOnClickListener call below
        // use them.
        initData();
        getFromAndToDate();
        leave_approval_btn.setOnClickListener(this);
    }

    public void initData() {
        mContext = this;
        userId = Constants.getPrefrence(this, "User_id");
        leave_to_date = (EditText) findViewById(R.id.leave_to_date);
        leave_from_date = (EditText) findViewById(R.id.leave_from_date);
        leave_approval_btn = (Button) findViewById(R.id.leave_approval_btn);

        FromDate = Validation.getDate();
        ToDate = Validation.getDate();
        leave_from_date.setText(Validation.getDate1());
        leave_to_date.setText(Validation.getDate1());
    }

    private void getFromAndToDate() {
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear arrives zero-based from the picker. For example, day 5 of the third
                // month gives monthOfYear 2, and the text shows 05/03 followed by the year.
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                leave_from_date.setText(sdf.format(myCalendarFrom
                        .getTime()));

                String fromdate = "";
                // dateFormat receives the zero-based month in month, day, year order; any
                // adjustment happens inside it.
                fromdate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                FromDate = fromdate;
            }
        };
        leave_from_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker always opens at today's date, not at the last picked one.
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        odsl, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        // Mirrors the from listener but writes myCalendarTo, leave_to_date and ToDate.
        final DatePickerDialog.OnDateSetListener ods2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                leave_to_date.setText(sdf.format(myCalendarTo
                        .getTime()));

                String todate = "";

                todate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                ToDate = todate;

            }
        };

        leave_to_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        ods2, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leave_approval_btn) {
            Intent i = new Intent(mContext, LeaveApprovalListActivity.class);
            // These keys must match the getStringExtra keys read in
            // LeaveApprovalListActivity.onCreate.
            i.putExtra("fromDate", FromDate);
            i.putExtra("toDate", ToDate);
            startActivity(i);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            // Finishing drops this screen. The list screen's back handler starts a fresh instance,
            // so the dates return to the initData defaults.
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back explicitly starts ReportsActivity rather than relying only on the back stack.
        Intent i = new Intent(mContext, ReportsActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
