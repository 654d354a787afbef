/*
 * Collects a from date and a to date through two date picker dialogs. Once both are set, it saves
 * them and the logged-in user id as shared preferences, then opens MeetingsReport, which reads its
 * query dates from those preferences. The user id is loaded from the local database when the
 * screen is created. Backing out clears the preferences and returns to the main screen.
 */
package pritalor.msell.salesactionplanmeeting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class MeetingsFilter extends Activity {

    private EditText frmdt_edt, todt_edt;
    private TextView header_text;
    private Button submit_btn;
    private Context mContext;
    DataBaseManipulate dm;
    /**
     * user_login_id stays empty if the login cursor has no rows, and that empty string is then
     * saved as userId on submit.
     */
    String user_login_id = "", role_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings_filter);

        mContext = this;
        frmdt_edt = (EditText) findViewById(R.id.et_frmdt);
        todt_edt = (EditText) findViewById(R.id.et_todt);
        header_text = (TextView) findViewById(R.id.header_text);
        submit_btn = (Button) findViewById(R.id.btn_submit);

        header_text.setText("Meetings Filter");

        dm = new DataBaseManipulate(mContext);

        // When the cursor holds several rows, each pass overwrites user_login_id, so the last
        // row's user_id is kept.
        Cursor cu = dm.check_user_pass();
        if (cu.moveToFirst()) {
            do {
                user_login_id = cu.getString(cu.getColumnIndex("user_id"));

            } while (cu.moveToNext());
        }
        cu.close();

        frmdt_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener writes the chosen date into the field, and the dialog opens on
                // today's date each time rather than on a date picked earlier.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear comes from DatePicker zero-based (January is 0) and is
                        // passed to Validation.dateFormat unchanged.
                        String frm_date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                        frmdt_edt.setText(frm_date);
                    }

                };
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        todt_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the from-date picker, but it writes into the to-date field.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String to_date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                        todt_edt.setText(to_date);
                    }

                };
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field blocks submission, and the from date is checked first, so one tap
                // shows at most one toast.
                if (frmdt_edt.getText().toString().equals("")) {
                    Toast.makeText(mContext, "Please Select From date", Toast.LENGTH_LONG).show();
                } else if (todt_edt.getText().toString().equals("")) {
                    Toast.makeText(mContext, "Please Select To date", Toast.LENGTH_LONG).show();
                } else {
                    // MeetingsReport reads fromDate and toDate back from these preferences when it
                    // starts, so they must be written before startActivity.
                    Constants.setPrefrence(mContext, "fromDate", frmdt_edt.getText().toString());
                    Constants.setPrefrence(mContext, "toDate", todt_edt.getText().toString());
                    Constants.setPrefrence(mContext, "userId", user_login_id);
                    Intent intent = new Intent(mContext, MeetingsReport.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clearing the keys stops a later visit from reusing old dates. super.onBackPressed has
        // already finished this screen, so the main activity is started explicitly.
        Constants.clearpreference(mContext, "fromDate");
        Constants.clearpreference(mContext, "toDate");
        Constants.clearpreference(mContext, "userId");
        startActivity(new Intent(mContext, NewMainActivity.class));
    }
}
