/*
 * Lets the approver choose a from date and a to date, both starting at today, and opens the leave
 * list for that range. Each date is kept twice: the EditText shows dd/MM/yyyy, while FromDate and
 * ToDate keep the string from Validation that is passed on. Each date field opens a
 * DatePickerDialog whose listener updates both forms. The button sends the two stored strings as
 * extras and finishes this screen.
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
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class LeaveApprovalActivity extends AppCompatActivity implements View.OnClickListener {
    private String userId;
    private Context mContext ;

    private EditText leave_from_date, leave_to_date ;
    private String ToDate = "", FromDate = "";
    private Button leave_approval_btn;
    /**
     * Each calendar is used only to format the picked date for display; the stored strings are
     * built separately.
     */
    private Calendar myCalendarFrom = Calendar.getInstance();
    private Calendar myCalendarTo = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        initData();
        getFromAndToDate();
        leave_approval_btn.setOnClickListener(this);

    }

    public void initData(){

        mContext=this;
        userId = Constants.getPrefrence(mContext, "User_id");
        leave_to_date = findViewById(R.id. leave_to_date);
        leave_from_date = findViewById(R.id. leave_from_date);
        leave_approval_btn = findViewById(R.id. leave_approval_btn);

        // The stored value and the shown text come from two different Validation methods, so the
        // two forms may differ even for the same day.
        FromDate = Validation.getDate();
        ToDate = Validation.getDate();
        leave_from_date.setText(Validation.getDate1());
        leave_to_date.setText(Validation.getDate1());

    }

    private void getFromAndToDate() {
        // Runs when a from date is picked, updating both the shown text and the stored FromDate.
        final DatePickerDialog.OnDateSetListener datefrom = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                leave_from_date.setText(sdf.format(myCalendarFrom.getTime()));
                // monthOfYear is the zero-based month from DatePicker and is passed unchanged to
                // Validation.dateFormat.
                String strFDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                FromDate = strFDate;


            }
        };

        leave_from_date.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The picker always opens at today, not at the date chosen before.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, datefrom, mYear,mMonth, mDay).show();
            }
        });

        // Same as the from listener, but writes to myCalendarTo, leave_to_date and ToDate.
        final DatePickerDialog.OnDateSetListener dateto = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                leave_to_date.setText(sdf.format(myCalendarTo.getTime()));
                String strFDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                ToDate = strFDate;

            }
        };

        leave_to_date.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, dateto, mYear,mMonth, mDay).show();


            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.leave_approval_btn){
            Intent intent = new Intent(mContext, LeaveApplyListActivity.class);
            // These keys must match the ones LeaveApplyListActivity reads in onCreate, or it
            // receives null dates.
            intent.putExtra("fromDate", FromDate);
            intent.putExtra("toDate", ToDate);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            // This screen finishes, so the list screen's back handler starts a new copy of it.
            finish();
        }
    }

    /**
     * Opens ApprovalActivity explicitly instead of going back through the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent a = new Intent(mContext, ApprovalActivity.class);
        startActivity(a);
        LeaveApprovalActivity.this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
