/*
 * Lets the user choose a from and to date, then opens the report screen for that range. Each date
 * field opens a date picker. A pick writes dd/MM/yyyy text into the field and separately stores a
 * request string from Validation.dateFormat in FromDate or ToDate. On submit, the shown texts are
 * parsed back only to check their order. Only the stored request strings are passed on to
 * dailyreportonlinereport.
 */
package pritalor.msell.dailyReportingOnline;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;

public class DailyReportfromToDate extends Activity implements View.OnClickListener{
	
	/**
	 * These are the values sent to the report screen. They are kept apart from the field text,
	 * which serves only for display and the order check.
	 */
	String ToDate = "", FromDate = "";
	String userId;
	Context context;
	Button mSubmitButton; 
	
	EditText mFromDateEditText,
				mToDateEditText;
	
	/**
	 * Only year, month and day are set on these, so the time of day stays whatever it was when the
	 * activity was created.
	 */
	Calendar myCalendarFrom = Calendar.getInstance();
	Calendar myCalendarTo = Calendar.getInstance();
	
	// same pattern as the text shown in the date fields
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_dailyreportfromtodate);
		
		// Must run first: getFromAndToDate and the next line call methods on the views it looks
		// up, and would fail on null fields otherwise.
		initData();
		
		getFromAndToDate();
		
		mSubmitButton.setOnClickListener(this);
		
		
		
	}
	
	private void getFromAndToDate() {
		
		final DatePickerDialog.OnDateSetListener dFrom = new DatePickerDialog.OnDateSetListener() {
			 
	        @Override
	        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	            myCalendarFrom.set(Calendar.YEAR, year);
	            myCalendarFrom.set(Calendar.MONTH, monthOfYear);
	            myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	            String myFormat = "dd/MM/yyyy";
	            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
	            
	            mFromDateEditText.setText(sdf.format(myCalendarFrom.getTime()));
	             
	            // The picker's month is zero-based and is passed on unchanged, so a pick on the
	            // fifth day of the third month arrives here as monthOfYear 2, dayOfMonth 5.
	            FromDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
	        }
	    };
	     
	    
	    mFromDateEditText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each dialog opens on today, not on the earlier pick or the field's current text.
				Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                new DatePickerDialog(context, dFrom,
                        mYear, mcurrentDate.get(Calendar.MONTH),
                        mcurrentDate.get(Calendar.DAY_OF_MONTH)).show();
				
			}
		});
	
	
	    final DatePickerDialog.OnDateSetListener dTo = new DatePickerDialog.OnDateSetListener() {
		 
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendarTo.set(Calendar.YEAR, year);
            myCalendarTo.set(Calendar.MONTH, monthOfYear);
            myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
             
            mToDateEditText.setText(sdf.format(myCalendarTo.getTime()));
             
            // Mirrors the from listener, filling ToDate for the to field.
            ToDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
        }
       };
	       
	     mToDateEditText.setOnClickListener(new View.OnClickListener() {
	 			
	 			@Override
	 			public void onClick(View v) {
	 				Calendar mcurrentDate = Calendar.getInstance();
	                 int mYear = mcurrentDate.get(Calendar.YEAR);
	                 new DatePickerDialog(context, dTo,
	                		 mYear, mcurrentDate.get(Calendar.MONTH),
	                         mcurrentDate.get(Calendar.DAY_OF_MONTH)).show();
	 				
	 			}
	 		});
	    	
	    	
	     
	    }
	   
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back leads to ReportsActivity with the reverse slide, and finish removes this screen
		// from the stack.
		startActivity(new Intent(context, ReportsActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

	public void initData()
	{
		context = this;
		
		userId = Constants.getPrefrence(DailyReportfromToDate.this, "User_id");
		
		mFromDateEditText = (EditText) findViewById(R.id.et_fromdate_dailyreportfromtoreport);
		mToDateEditText = (EditText) findViewById(R.id.et_todate_dailyreportfromtoreport);
		
		mSubmitButton = (Button)findViewById(R.id.btn_submit_dailyreportfromtoreport);
		
		// Both request strings and both fields start from the same Validation values, so
		// submitting without picking sends equal from and to dates.
		FromDate = Validation.getDate();
		mFromDateEditText.setText(Validation.getDate1());

		ToDate = Validation.getDate();
		mToDateEditText.setText(Validation.getDate1()); 
		
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) 
		{
		case R.id.btn_submit_dailyreportfromtoreport:
			 
			String fromDateText = mFromDateEditText.getText().toString();
			String toDateText = mToDateEditText.getText().toString();
			
			Date fromDate = null, toDate = null;
			// If either text fails to parse, the trace is printed and that date stays null. The
			// order check below is then skipped and submit goes ahead.
			try {
				fromDate = sdf.parse(fromDateText);	            
	            toDate = sdf.parse(toDateText);
	            
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// Only a strictly later from date is refused. From day 12 to day 11 of one month shows
			// the toast, while day 12 to day 12 passes because after() is false for equal dates.
			if(fromDate != null && toDate != null && fromDate.after(toDate))
			{
				Constants.customToast(DailyReportfromToDate.this, "From date must be smaller than To date !", 2);
			}
			else
			{
				Intent i = new Intent(context,dailyreportonlinereport.class);
				i.putExtra("salemanToDist", "2"); 
				i.putExtra("fromDate", FromDate);
				i.putExtra("toDate", ToDate);
				startActivity(i);
				overridePendingTransition(R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				// Finishing here means the report screen's own back handler must restart this
				// activity, which it does.
				finish();
			}
			break;
		default:
			break;	
		}
		
	}
	

}
