package pritalor.msell.NEWMTP;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suru.myp.MonthYearPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

/**
 * MTP approval (sub-module 31): the senior picks a month and opens the list of juniors whose plans
 * for that month wait for approval (MTPApprovalJunior). The month, as yyyy-MM, is kept in the
 * "crntdate" preference, which the junior list and MtpJuniorAdapter read.
 */
public class MTPApproval extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.month_edittext)
    EditText monthEdittext;
    @BindView(R.id.report_btn)
    Button reportBtn;
    private Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_approval);
        ButterKnife.bind(this);
        mCtx = this;
        toolbar.setTitle("MTP Approval");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        monthEdittext.setFocusable(false);
        monthEdittext.setText(new SimpleDateFormat("yyyy-MM").format(new java.util.Date()));
        monthEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MonthYearPicker monthYearPicker = new MonthYearPicker(MTPApproval.this);
                monthYearPicker.build(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getSelectedMonth() is zero-based; formatting pads the month to two digits.
                        SimpleDateFormat theDate = new SimpleDateFormat("yyyy-MM");
                        try {
                            monthEdittext.setText(theDate.format(theDate.parse(monthYearPicker.getSelectedYear() + "-" + (monthYearPicker.getSelectedMonth() + 1))));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                monthYearPicker.show();
            }
        });

        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String month = monthEdittext.getText().toString();
                if (month.isEmpty()) {
                    Constants.customToast(mCtx, "Please Select Month", 2);
                    return;
                }
                Constants.setPrefrence(mCtx, "crntdate", month);
                startActivity(new Intent(mCtx, MTPApprovalJunior.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
