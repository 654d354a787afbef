/*
 * Shows a list of date strings and gives each row two actions. Tapping the text finds the last
 * completed order for the stored retailer and dealer on that date. It then opens an order edit
 * screen for that order, choosing between two screens by a module setting. Tapping the share icon
 * writes that date's report rows for the retailer, with a rounded total, into an .xls file on
 * external storage and opens a share chooser. Retailer and dealer ids come from preferences, not
 * from the list.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;

public class DatewiseSellingrecordAdapter extends BaseAdapter {
	private ArrayList<String> _dealername_list;
	private Context _context;
	String retailer_id12 = "";
	String dealer_id12 = "";
	DataBaseManipulate dm;
	private static String SYNC_FILE_PATH;
	/**
	 * Running sum of the value column for one export; it is reset before each sheet is filled, so
	 * repeated shares do not accumulate.
	 */
	private Double retailerTotalAmount = 0.0;
	String date;
	
	/**
	 * Overwritten row by row in sharedata, so after its loop these fields hold only the last row's
	 * values; exportToExcel uses its own locals with the same names.
	 */
	String p_name, p_qty, p_value, retailer;

	public DatewiseSellingrecordAdapter(Context context,
			ArrayList<String> dealername_list) {
		this._context = context;
		this._dealername_list = dealername_list;
		dm = new DataBaseManipulate(_context);

	}

	/*************  Get Total Count of the List  ************/
	@Override
	public int getCount() {

		return _dealername_list.size();

	}
	
	/*************  Get ITem Object  ************/
	@Override
	public Object getItem(int position) {
		return _dealername_list.get(position);
	}

	/*************  get ITem Id   ************/
	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewPlaceHolder {

		TextView dealer_name;
		ImageView listsubmitButton;

	}
	 @Override
	public View getView(final int position, View view, ViewGroup viewgroup) {
		
		// A fresh holder is built on every call, and for a recycled view it is replaced by the one
		// stored in the tag. The child views are looked up again below in both cases.
		ViewPlaceHolder holder = new ViewPlaceHolder();

		if (view == null) {
			/*************  Inflate Custom Layout  ************/
			LayoutInflater mInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.layoutll, viewgroup, false);
			view.setTag(holder);
			
			
		} else {
			holder = (ViewPlaceHolder) view.getTag();

		}
		holder.dealer_name = (TextView) view.findViewById(R.id.list_tv);
		holder.listsubmitButton = (ImageView) view.findViewById(R.id.sahre_list_button);
		holder.dealer_name.setText(_dealername_list.get(position));
		
		// Listeners are reattached on every bind so they capture this call's position, not the one
		// the recycled view was first bound to.
		holder.dealer_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String selecteddate = _dealername_list.get(position);
				// The retailer comes from the "RETAILERID" preference and the dealer from
				// "DEALERID", which DealerAdapter stores when a dealer is tapped; the list itself
				// holds only dates.
				String tempretailerId = Constants.getPrefrence(_context, "RETAILERID");

				dealer_id12 = Constants.getPrefrence(_context, "DEALERID");
				prepareListData2(tempretailerId, dealer_id12,selecteddate);
			}

		});
		
		
		holder.listsubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				 date = _dealername_list.get(position);
				String tempretailerId = Constants.getPrefrence(_context, "RETAILERID");
				dm = new DataBaseManipulate(_context);
				
				if(date != null){
					sharedata(date, tempretailerId);
				}
				
			}

		});
		
		
		return view;
	}
	 
	  public void prepareListData2(String tempretailerId, String dealer_id1,String selecteddate) {
	
		  Cursor cursor = dm.checkPreviousRecordForSpecificDate1(tempretailerId, "done", dealer_id1,selecteddate);

			int size = cursor.getCount();

			if (size > 0) {
				String previous_orderid = "";

				// Walks every matching row but keeps only the last row's temp_pro_order_id. With
				// several completed orders on one date, the one the query returns last is opened.
				if (cursor.moveToFirst()) {
					do {
						previous_orderid = cursor.getString(cursor
								.getColumnIndex("temp_pro_order_id"));

					} while (cursor.moveToNext());

				}

				Log.e("ProductEditActivity", "previous orderId145="
						+ previous_orderid);
				if (!previous_orderid.equals("")) {

					// A module id of "4" routes to ProductEditActivity1 and any other value to
					// ProductEditActivity. Both get the order id through the "previous_orderid"
					// preference and TAG "previous" as an extra.
					String sOtherModuleId = dm.getOtherModuleId("4");

					if (sOtherModuleId.equals("4")) {
						Intent intent = new Intent(_context, ProductEditActivity1.class);
						Constants.setPrefrence(_context, "previous_orderid",
								previous_orderid);
						intent.putExtra("TAG", "previous");

						_context.startActivity(intent);

					} else {

						Intent intent = new Intent(_context, ProductEditActivity.class);
						Constants.setPrefrence(_context, "previous_orderid",
								previous_orderid);
						intent.putExtra("TAG", "previous");

						_context.startActivity(intent);
					}

				}

				else {
					ToastMessage.getInstance(_context).showSmallMessage(
							"Previous orderid miss!!");

				}

			} else {
				ToastMessage.getInstance(_context).showSmallMessage(
						"No Previous Order !!");
			}
			// Reached on every branch above, so the cursor is closed whether an order was opened
			// or a toast was shown.
			cursor.close();
		  
	  }
	
	  public void sharedata(String date, String Retailer_id) {
			
			
			dm = new DataBaseManipulate(_context);

			Cursor cursor = null;

			try {

				cursor = dm.ReportRetailer(date, Retailer_id);
				// This loop leaves the cursor past its last row; exportToExcel rewinds it with
				// moveToFirst before reading, so the same cursor can be passed on.
				if (cursor != null && cursor.moveToFirst()) {

					do {
						p_name = cursor.getString(cursor
								.getColumnIndex("temp_pro_child_name"));

						p_qty = cursor.getString(cursor
								.getColumnIndex("temp_pro_qty"));

						p_value = cursor.getString(cursor
								.getColumnIndex("temp_pro_total_value"));
						retailer = cursor.getString(cursor
								.getColumnIndex("retailer_name"));

					} while (cursor.moveToNext());

				}

				// A null cursor, or a value Double.valueOf cannot parse, throws a RuntimeException
				// inside exportToExcel that propagates to this method. The user then sees the
				// toast below and no share chooser opens.
				exportToExcel(cursor);

			} catch (Exception e) {
				e.printStackTrace();
				ToastMessage.getInstance(_context).showSmallMessage(
						"Unable to share the report");
			}

		}

		private void exportToExcel(Cursor cursor1) {

			dm = new DataBaseManipulate(_context);

			// The name and folder are fixed, so each export overwrites the previous file.
			final String fileName = "TodoList.xls";

			// Create a new folder in SDcard
			File sdCard = Environment.getExternalStorageDirectory();
			File directory = new File(sdCard.getAbsolutePath() + "/dsr.todo");
			if (!directory.isDirectory()) {
				directory.mkdirs();
			}

			// Create a workbook using the File System
			File file = new File(directory, fileName);
			WorkbookSettings wbSetting = new WorkbookSettings();
			wbSetting.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook;

			try {
				workbook = Workbook.createWorkbook(file, wbSetting);
				WritableSheet sheet = workbook.createSheet("MyDSR", 0);

				try {

					WritableFont headerFont = new WritableFont(
							WritableFont.TIMES, 10);
					headerFont.setBoldStyle(WritableFont.BOLD);
					headerFont.setColour(Colour.BLACK);
					WritableCellFormat headerFormat = new WritableCellFormat(
							headerFont);
					headerFormat.setWrap(false);
					headerFormat.setShrinkToFit(true);

					// Row 0 holds four bold headers, and data rows start at row 1.
					sheet.addCell(new Label(0, 0, "RETAILER NAME",
							headerFormat));
					sheet.addCell(new Label(1, 0, "PRODUCT NAME", headerFormat));
					sheet.addCell(new Label(2, 0, "PRODUCT QUANTITY",
							headerFormat));
					sheet.addCell(new Label(3, 0, "PRODUCT AMOUNT",
							headerFormat));

					sheet.setColumnView(0, 20); // Set column width
					sheet.setColumnView(1, 20); // Set column width
					sheet.setColumnView(2, 20); // Set column width
					sheet.setColumnView(3, 20); // Set column width

					// The total covers only the rows of this sheet
					retailerTotalAmount = 0.0;

					if (cursor1.moveToFirst()) {
						int pos;
						do {
							// Write a few cells to the file

							String p_name = cursor1.getString(cursor1
									.getColumnIndex("retailer_name"));

							// The local names do not match the contents: column 0 gets the
							// retailer name, column 1 the product name, column 2 the quantity and
							// column 3 the total value.
							String p_qty = cursor1.getString(cursor1
									.getColumnIndex("temp_pro_child_name"));

							String p_balance_qty = cursor1.getString(cursor1
									.getColumnIndex("temp_pro_qty"));

							String p_new_balance = cursor1.getString(cursor1
									.getColumnIndex("temp_pro_total_value"));

							
							// Adds one to the cursor's zero-based position to skip the header row.
							// For three records, rows 1 to 3 hold data and the total goes in row
							// 4.
							pos = cursor1.getPosition() + 1;

							sheet.addCell(new Label(0, pos, p_name)); // column,
																		// row
							sheet.addCell(new Label(1, pos, p_qty));
							sheet.addCell(new Label(2, pos, p_balance_qty));
							sheet.addCell(new Label(3, pos, p_new_balance));

							retailerTotalAmount += Double.valueOf(p_new_balance);
							
						} while (cursor1.moveToNext());

						// Written only when the cursor has at least one row, so an empty result
						// gives a sheet with just the headers.
						sheet.addCell(new Label(2, pos + 1, "TOTAL AMOUNT",
								headerFormat));
						
						
						
						// Rounds to two decimals: a sum of 123.456 becomes Math.round(12345.6) =
						// 12346, and dividing by 100 gives 123.46.
						sheet.addCell(new Label(3, pos + 1, String.valueOf(Math
								.round(retailerTotalAmount * 100.0) / 100.0),
								headerFormat));
					}
					
					cursor1.close();

				} catch (WriteException e) {
					// A WriteException is only logged, and the workbook is still written with
					// whatever cells were added.
					e.printStackTrace();
				} catch (RuntimeException e) {
					// Closes the cursor and workbook before rethrowing so a failed row leaves
					// neither open; the exception then reaches the catch in sharedata.
					if (cursor1 != null) {
						cursor1.close();
					}
					try {
						workbook.close();
					} catch (Exception closeError) {
						closeError.printStackTrace();
					}
					throw e;
				}

				workbook.write();

				try {
					workbook.close();
				} catch (WriteException e) {
					e.printStackTrace();
				}

			} catch (IOException e) {

				// If creating or writing the workbook fails, the error is logged and execution
				// still falls through to the share intent below.
				e.printStackTrace();
			}

			// Rebuilds the same path as the directory and fileName used above.
			SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/dsr.todo/TodoList.xls";

			// Puts the path in EXTRA_STREAM with a text/plain type and a fixed subject, then lets
			// the user pick the target app.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			Uri myUri = Uri.parse(SYNC_FILE_PATH);

			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Subject Here");
			emailIntent.putExtra(Intent.EXTRA_STREAM, myUri);
			_context.startActivity(Intent.createChooser(emailIntent, "Share via"));

		}
}
