package pritalor.msell.newadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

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
import jxl.write.biff.RowsExceededException;

import pritalor.msell.NewOrderReportPdf;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.sharedata.ShareDealerData;

public class ShareDealerAdapter extends BaseAdapter {
	/**
	 * Held as an Activity, not a plain Context, because the share and PDF steps call
	 * startActivityForResult and startActivity on it.
	 */
	private Activity _context;
	/**
	 * Its size is the row count, and getView reads dealer_id_list at the same positions, so both
	 * lists must stay the same length and order.
	 */
	private ArrayList<String> _dealername_list;
	/**
	 * Database helper, replaced with a new instance by getDistributorData, sharedata_sales and the
	 * Excel click handler; sharedata_Purchase, sharedata_Stock and sharedatadialog use whatever
	 * instance is already here.
	 */
	DataBaseManipulate dm;
	private ArrayList<String> dealer_id_list;
	private String date1;
	String totaldailySale;
	String DailyProductiveCall;
	/**
	 * Dealer name set by the Excel click handler before the share dialog opens; every Excel export
	 * builds its file name and dealer column from it, and it is null until the first Excel click.
	 */
	String D_name;
	/**
	 * Full paths of the last written workbooks; the sales, Excel purchase and stock exporters set
	 * them only after writing, and the share dialog reads each one right after calling its export.
	 */
	private String SYNC_FILE_PATH_SALES = "", SYNC_FILE_PATH_PURCHASE = "", SYNC_FILE_PATH_STOCK = "";
	int myPosition = 0;
	/**
	 * totalDiscount and the three retailer fields below start as copies of totalAmount, so all
	 * begin at 0.0; the sales exporters reset the ones they use before each export.
	 */
	private Double totalAmount=0.0, totalDiscount = totalAmount;
	/**
	 * sale_num ends up holding the last report type picked in a dialog: "1" sales, "2" purchase,
	 * "3" stock.
	 */
	String sale_num = "", getsale, getsaleRetailer, retailername, DealerId = "";
	/**
	 * Last share count read from the database; it persists between clicks, so when getShareCount
	 * returns no rows the previous value, or "0" at first, is reused.
	 */
	String count = "0";
	private Double retailerDiscount = totalAmount;
	private Double retailerTotalAmount =totalAmount;
	private Double retailerFinalAmount = totalAmount;

	/**
	 * Keeps references to the caller's lists rather than copies; getView reads position p from
	 * both.
	 */
	public ShareDealerAdapter(Activity activity, ArrayList<String> dealername_list, ArrayList<String> dealer_id_list) {
		this._context = activity;
		this._dealername_list = dealername_list;
		this.dealer_id_list = dealer_id_list;
	}

	/**
	 * Scratch fields filled by getDistributorData and read back at once by getView; they only ever
	 * hold the most recently bound row.
	 */
	String dealerId = "", dealersId = "", dealerName = "", dealersName = "", stateName = "", totalBeats = "",
			totalRetailers = "", totalSale = "", lastVisit = "", currentStockQty = "", currentStockValue = "";

	@Override
	public int getCount() {
		return _dealername_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _dealername_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Views are looked up again on every call, for new and recycled rows alike; the holder
		// only carries them between these lines.
		ViewPlaceHolder vph = null;
		if (convertView == null) {
			vph = new ViewPlaceHolder();
			// Inflating with the parent and false applies the row's layout params without
			// attaching it; the holder is tagged only on new views.
			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.common_adapter_list, parent, false);
			convertView.setTag(vph);

		} else {
			vph = (ViewPlaceHolder) convertView.getTag();
		}
		vph.distributorName = (TextView) convertView.findViewById(R.id.distributorName);
		vph.address = (TextView) convertView.findViewById(R.id.addressDestributor);
		vph.totalBeat = (TextView) convertView.findViewById(R.id.totalBeat);
		vph.lastVisitor = (TextView) convertView.findViewById(R.id.lastVisitor);
		vph.totalState = (TextView) convertView.findViewById(R.id.totalState);
		vph.totalRetailer = (TextView) convertView.findViewById(R.id.totalRetailer);
		vph.sixmonth_analysis = (ImageView) convertView.findViewById(R.id.sixmonth_analysis);
		vph.analysis = (ImageView) convertView.findViewById(R.id.analysis);
		vph.analysis.setVisibility(View.VISIBLE);
		vph.purchase_amount = (TextView) convertView.findViewById(R.id.purchase_amount);
		vph.last_purchase_stock = (TextView) convertView.findViewById(R.id.last_purchase_stock);

		vph.totalBeatLayout = (LinearLayout) convertView.findViewById(R.id.totalBeatLayout);
		vph.lastVisitLayout = (LinearLayout) convertView.findViewById(R.id.lastVisitLayout);
		vph.totalSaleLayout = (LinearLayout) convertView.findViewById(R.id.totalSaleLayout);
		vph.totalRetailerLayout = (LinearLayout) convertView.findViewById(R.id.totalRetailerLayout);
		vph.currentStockQtyLayout = (LinearLayout) convertView.findViewById(R.id.currentStockQtyLayout);
		vph.currentStockAmtLayout = (LinearLayout) convertView.findViewById(R.id.currentStockAmtLayout);
		vph.main_layout=convertView.findViewById(R.id.main_ll);
		vph.barLayout=convertView.findViewById(R.id.barLayout);


		// The id comes from dealer_id_list at the same position as the name shown below.
		dealerId = dealer_id_list.get(position);


		String depId = Constants.getPrefrence(_context, "department_id");
		// Visibility is set in both branches because a recycled view keeps whatever state it had
		// when last bound.
		if (depId.equalsIgnoreCase("39")) {
			vph.main_layout.setVisibility(View.GONE);
			vph.barLayout.setVisibility(View.GONE);
		}else{
			vph.main_layout.setVisibility(View.VISIBLE);
			vph.barLayout.setVisibility(View.VISIBLE);
		}

		vph.distributorName.setText(_dealername_list.get(position));
		// This loads the row's values into the shared fields read just below, so it must run
		// before the setText calls. When the query returns no rows, the fields are left empty.
		getDistributorData(dealerId);
		// stateName feeds the address view and totalSale the view named totalState; each is empty
		// when the dealer has no analysis row.
		vph.address.setText(stateName);
		vph.totalBeat.setText(totalBeats);
		vph.totalState.setText(totalSale);
		vph.totalRetailer.setText(totalRetailers);
		vph.lastVisitor.setText(lastVisit);
		vph.purchase_amount.setText(currentStockValue);
		vph.last_purchase_stock.setText(currentStockQty);

		// Shown when the last row is bound and the list has at least eight dealers: with 10
		// dealers it fires at position 9, while with 5 dealers position 4 is below 7 and nothing
		// shows. It can repeat whenever that row is bound again.
		if (position == _dealername_list.size() - 1 && position >= 7) {
			ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
		}

		// A new listener is attached on each bind so it captures this call's position; a recycled
		// view drops the one it had.
		vph.distributorName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

					@SuppressLint("SetTextI18n")
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Positive is the Pdf button and negative the Excel button, as set on the
						// builder below.
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							// The dealer is looked up in ShareDealerData by row position, not in
							// dealer_id_list.
							String ShareDealerId = ShareDealerData.getDealerId(position);
							sharedataPdfdialog(ShareDealerId);

							break;

						case DialogInterface.BUTTON_NEGATIVE:
							String ShareDealerId2 = ShareDealerData.getDealerId(position);
							// DealerId and D_name are kept in fields because the export methods
							// reached through sharedatadialog read D_name for file names and the
							// dealer column.
							DealerId = ShareDealerData.getDealerId(position);
							D_name = ShareDealerData.getDealerName(position);
							// An empty id ends the click with no dialog and no count row.
							if(!ShareDealerId2.equals("")) {
								// The date preference wins; Validation.getDate is only the
								// fallback when it is missing or empty.
								String date=Constants.getPrefrence(_context,"date");
								if(date==null || date.equals("")){
									date= Validation.getDate();
								}

								dm = new DataBaseManipulate(_context);

								// Each row overwrites count, so the last row's value is used.
								Cursor getShCount = dm.getShareCount(date);
								if (getShCount.getCount() > 0) {
									if (getShCount.moveToFirst()) {
										do {
											count = getShCount.getString(getShCount
													.getColumnIndex("count"));
										} while (getShCount.moveToNext());

									}
								}

								if(getShCount!=null)
									getShCount.close();

								// The order id joins Validation.orderId with the stored User_id
								// preference.
								String ord_id = Validation.orderId() + Constants
										.getPrefrence(_context, "User_id");
								// count must be an integer string or parseInt throws; "4" gives a
								// serial of "5".
								String serial = String.valueOf(Integer.parseInt(count) + 1);

								ContentValues org = new ContentValues();
								org.put("count", serial);
								org.put("date", date);
								org.put("order_id",ord_id);
								// The count row is stored before the dialog opens, so it is
								// recorded even if the user then cancels.
								dm.InsertData("shareinformationcount", org,"id");
								sharedatadialog(ShareDealerId2);

							}
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(_context);
				builder.setMessage(R.string.choose_format).setPositiveButton("Pdf", dialogClickListener)
						.setNegativeButton("Excel", dialogClickListener).show();

			}
		});

		return convertView;
	}


	/**
	 * Stored as each row view's tag to group that row's views.
	 */
	public static class ViewPlaceHolder {
		TextView	distributorName;
		TextView	address;
		TextView	totalBeat;
		TextView	totalRetailer;
		TextView	totalState;
		TextView	lastVisitor;
		TextView	purchase_amount;
		TextView    last_purchase_stock;
		ImageView	sixmonth_analysis;
		ImageView analysis;
		LinearLayout totalBeatLayout, lastVisitLayout, totalSaleLayout, totalRetailerLayout, currentStockQtyLayout, currentStockAmtLayout;

		LinearLayout main_layout;
		RelativeLayout barLayout;

	}

	/**
	 * Queries user_wise_distributor_analysis for one dealer and loads its columns into the shared
	 * string fields that getView reads right after.
	 */
	public void getDistributorData(String dealerId) {
		dm = new DataBaseManipulate(_context);
		Cursor dpData = dm.getUserWiseDistributorData("user_wise_distributor_analysis", dealerId);
		// All fields are cleared first so a dealer without an analysis row shows blanks, not the
		// previous row's values.
		dealersId = dealersName = stateName = totalBeats = totalRetailers = totalSale = "";
		lastVisit = currentStockQty = currentStockValue = "";

		if (dpData.getCount() > 0) {
			if (dpData.moveToFirst()) {
				// With several rows the last one wins, since each pass overwrites every field.
				do {
					dealersId = dpData.getString(dpData.getColumnIndex("dealerId"));
					dealersName = dpData.getString(dpData.getColumnIndex("dealerName"));
					stateName = dpData.getString(dpData.getColumnIndex("stateName"));
					totalBeats = dpData.getString(dpData.getColumnIndex("totalBeat"));
					totalRetailers =dpData.getString(dpData.getColumnIndex("totalRetailer"));
					totalSale = dpData.getString(dpData.getColumnIndex("totalSale"));
					lastVisit = dpData.getString(dpData.getColumnIndex("last_visit"));
					currentStockQty = dpData.getString(dpData.getColumnIndex("stockPcs"));
					currentStockValue = dpData.getString(dpData.getColumnIndex("stockValue"));

				} while (dpData.moveToNext());

			}

		}
		dpData.close();

	}

	/**
	 * Builds the sales workbook for one dealer on the preference date, or today when that is
	 * missing, and leaves its path in SYNC_FILE_PATH_SALES.
	 */
	public void sharedata_sales(String dealerId) {

		dm = new DataBaseManipulate(_context);
		date1 = Constants.getPrefrence(_context, "date");
		if (date1 == null || date1.equals("")) {
			date1 = Validation.getDate();
		}
		try {
			// The total and productive call counts are read into fields, keeping the last row's
			// value; a failure is printed and the method goes on to the export.
			Cursor dailyCall = dm.getTotalCountDsrSale(date1, dealerId);

			if (dailyCall != null && dailyCall.getCount() > 0) {
				if (dailyCall.moveToFirst()) {
					do {
						totaldailySale = dailyCall.getString(dailyCall.getColumnIndex("totalretailer"));
					} while (dailyCall.moveToNext());
				}
			}
			// The cursor is closed inside the try, so a failure before this line skips the close
			// and lands in the catches.
			dailyCall.close();
		} catch (CursorIndexOutOfBoundsException i) {
			i.printStackTrace();
		} catch (Exception i) {
			i.printStackTrace();
		}

		try {
			Cursor dailyProductiveCall1 = dm.getProductiveCountDsrSale(date1);
			if (dailyProductiveCall1 != null && dailyProductiveCall1.getCount() > 0) {
				if (dailyProductiveCall1.moveToFirst()) {
					do {
						DailyProductiveCall = dailyProductiveCall1
								.getString(dailyProductiveCall1.getColumnIndex("totalproductiveretailer"));
					} while (dailyProductiveCall1.moveToNext());
				}
			}
			dailyProductiveCall1.close();
		} catch (CursorIndexOutOfBoundsException i) {

			i.printStackTrace();
		} catch (Exception i) {
			i.printStackTrace();
		}

		// This query's rows are what the workbook lists, one spreadsheet row per cursor row.
		Cursor cursor_data = dm.TotalReportDealerRetailer(date1, dealerId);
		if (cursor_data != null && cursor_data.getCount() > 0) {
			if (cursor_data.moveToFirst()) {

				do {

					// Company id "50" takes the twelve-column layout saved under public Downloads;
					// every other id takes the nine-column layout saved in the app's own documents
					// folder.
					if (dm.getCompanyId().equals("50")) {
						exportToExcel_sales1(cursor_data);

					} else {
						exportToExcel_sales(cursor_data);

					}
					// Each export walks the whole cursor itself, so one call covers every row.
					break;

				} while (cursor_data.moveToNext());

			}

		}
		// When the query returns no rows nothing is exported and SYNC_FILE_PATH_SALES keeps the
		// empty value the dialog set.
		cursor_data.close();

	}

	/**
	 * Writes the nine-column sales sheet into the app's external documents folder and sums the
	 * product and final amounts into totals below the data.
	 */
	private void exportToExcel_sales(Cursor cursor) {

		// Without storage permission this only asks for it and writes nothing.
		// SYNC_FILE_PATH_SALES then stays empty, and the share dialog attaches nothing.
		if (!new MarshMallowPermission(_context).checkPermissionForExternalStorage()) {

			new MarshMallowPermission(_context).requestPermissionForExternalStorage();

		} else {
			// The next line swaps double quotes for spaces, then drops every character but
			// letters, digits, spaces, commas and dots, so A&B "Traders" with millis 123 becomes
			// AB  Traders  123 Sales.xls.
			final String fileName = D_name + " " + System.currentTimeMillis() + "" + " Sales.xls";

// Save the Excel file in External Storage
			final String fileName_new = fileName.replaceAll("\"", " ").replaceAll("[^a-zA-Z0-9 ,.]", "");


			// The totals are fields, so they are reset here or a second export would add onto the
			// last one's sums.
			retailerTotalAmount = 0.0;
			retailerFinalAmount=0.0;

			File exportDir = new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "");
			File file = new File(exportDir.getAbsolutePath()+"/"+"dsr.todo");
			if (!file.isDirectory()) {
				file.mkdirs();
			}
			File file1 = new File(file, fileName_new);
			WorkbookSettings wbSettings = new WorkbookSettings();

			// The workbook locale is fixed rather than taken from the device default.
			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			try {
				workbook = Workbook.createWorkbook(file1, wbSettings);

				// set name for the sheet and create sheet
				WritableSheet sheet = workbook.createSheet("Sale", 0);

				try {

					// Create a font type, size and bold
					WritableFont cellFont = new WritableFont(WritableFont.TIMES, 10);
					cellFont.setBoldStyle(WritableFont.BOLD);
					cellFont.setColour(Colour.BLACK);

					// Set format for the cell
					WritableCellFormat cellFormat = new WritableCellFormat(cellFont);
					cellFormat.setWrap(false);
					cellFormat.setShrinkToFit(true);

					// Add cell in respective column
					sheet.addCell(new Label(0, 0, "DEALER NAME", cellFormat));// (Column, Row, data, cellformat)
					sheet.addCell(new Label(1, 0, "RETAILER NAME", cellFormat));
					sheet.addCell(new Label(2, 0, "RETAILER MOBILE", cellFormat));
					sheet.addCell(new Label(3, 0, "RETAILER ADDRESS", cellFormat));
					sheet.addCell(new Label(4, 0, "PRODUCT NAME", cellFormat));
					sheet.addCell(new Label(5, 0, "PRODUCT QUANTITY", cellFormat));
					sheet.addCell(new Label(6, 0, "SCHEME QUANTITY", cellFormat));
					sheet.addCell(new Label(7, 0, "PRODUCT AMOUNT", cellFormat));
					sheet.addCell(new Label(8, 0, "FINAL AMOUNT", cellFormat));


					sheet.setColumnView(0, 20); // set the column width
					sheet.setColumnView(1, 20);
					sheet.setColumnView(2, 20);
					sheet.setColumnView(3, 20);
					sheet.setColumnView(4, 20);
					sheet.setColumnView(5, 20);
					sheet.setColumnView(6, 20);
					sheet.setColumnView(7, 20);
					sheet.setColumnView(8, 20);

					// After creating the column name, add data from the cursor
					if (cursor.moveToFirst()) {
						// With 3 data rows they fill sheet rows 1 to 3, i ends at 4, and the
						// totals below land on row 5, leaving row 4 empty.
						int i = 1;// start from next line

						do {

							String DistributorName = D_name;
							String RetailerId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
							// Address and mobile come from two separate lookups by the row's
							// retailer id, so each sheet row costs two extra queries.
							String RetailerAddress = dm.getRetailerAddress(RetailerId);
							String RetailerMobile  = dm.getRetailerContactNo1(RetailerId);
							String retailerName =cursor.getString(cursor.getColumnIndex("retailer_name"));
							String productName = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
							String productQTY  = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
							String Scheme = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
							String ProductAmount = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
							// Missing amounts become "0.0" so the Double.valueOf sums below do not
							// fail on null or empty text.
							if (ProductAmount == null || ProductAmount.isEmpty()) {
								ProductAmount = "0.0";
							}
							String FinalAmount = cursor.getString(cursor.getColumnIndex("temp_pro_scheme_product_value"));
							if (FinalAmount == null || FinalAmount.isEmpty()) {
								FinalAmount = "0.0";
							}


							sheet.addCell(new Label(0, i, DistributorName));

							sheet.addCell(new Label(1, i, retailerName));
							sheet.addCell(new Label(2,  i, RetailerMobile));
							sheet.addCell(new Label(3, i, RetailerAddress));
							sheet.addCell(new Label(4, i, productName));
							sheet.addCell(new Label(5,i, productQTY ));
							sheet.addCell(new Label(6, i, Scheme));
							sheet.addCell(new Label(7, i, ProductAmount));
							sheet.addCell(new Label(8, i, FinalAmount));
							retailerTotalAmount=retailerTotalAmount + Double.valueOf(ProductAmount);
							retailerFinalAmount =retailerFinalAmount+Double.valueOf(FinalAmount);
							i++;
						} while (cursor.moveToNext());

						// totals go one blank row below the data
						sheet.addCell(new Label(6, i + 1, "TOTAL AMOUNT", cellFormat));
						// Totals are rounded to two places: 10.456 times 100 is 1045.6, rounds to
						// 1046, and prints as 10.46.
						sheet.addCell(new Label(7, i + 1, String.valueOf(Math.round(retailerTotalAmount * 100.0) / 100.0), cellFormat));
						sheet.addCell(new Label(8, i + 1, String.valueOf(Math.round(retailerFinalAmount * 100.0) / 100.0), cellFormat));
					}

					// Reached only when no WriteException was thrown while filling cells.
					cursor.close();

				} catch (WriteException e) {
					e.printStackTrace();
				}

				// close workbook
				workbook.write();
				try {
					workbook.close();
				} catch (WriteException e) {
					e.printStackTrace();
				}

				// Set only when no IOException occurred; the path is rebuilt from the same
				// documents folder as file1.
				SYNC_FILE_PATH_SALES=(new File(String.valueOf(_context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)))+"/"+"dsr.todo/"+fileName_new);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Twelve-column variant for company id "50": it adds unit, rate and remarks, shows quantities
	 * in secondary units, and adds discount rows under the totals.
	 */
	private void exportToExcel_sales1(Cursor cursor) {

		if (!new MarshMallowPermission(_context).checkPermissionForExternalStorage()) {

			new MarshMallowPermission(_context).requestPermissionForExternalStorage();

		} else {
			// Using the date instead of millis means the same dealer exported twice on one day
			// gets the same name, and createWorkbook replaces the earlier file; date characters
			// outside the allowed set are dropped by the filter below.
			final String fileName = D_name + " " + Validation.getDate() + " Sales.xls";

// Save the Excel file in External Storage
			final String fileName_new = fileName.replaceAll("\"", " ").replaceAll("[^a-zA-Z0-9 ,.]", "");


			retailerTotalAmount = 0.0;
			retailerFinalAmount=0.0;
			// Both discount totals are reset here and both add the same amount per row, so they
			// always hold the same value.
			retailerDiscount = 0.0;
			totalDiscount = 0.0;

//			  Save the Excel file in Download Directory
			String f_loc="/MSELL/ORDER_REPORT";
			File exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), f_loc);
			File file = new File(exportDir.getAbsolutePath()+"/"+"dsr.todo");
			if (!file.isDirectory()) {
				file.mkdirs();
			}
			File file1 = new File(file, fileName_new);
			WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			try {
				workbook = Workbook.createWorkbook(file1, wbSettings);

				// set name for the sheet and create sheet
				WritableSheet sheet = workbook.createSheet("Sales", 0);

				try {

					// Create a font type, size and bold
					WritableFont cellFont = new WritableFont(WritableFont.TIMES, 10);
					cellFont.setBoldStyle(WritableFont.BOLD);
					cellFont.setColour(Colour.BLACK);

					// Set format for the cell
					WritableCellFormat cellFormat = new WritableCellFormat(cellFont);
					cellFormat.setWrap(false);
					cellFormat.setShrinkToFit(true);

					// Add cell in respective column
					sheet.addCell(new Label(0, 0, "DEALER NAME", cellFormat));// (Column, Row, data, cellformat)
					sheet.addCell(new Label(1, 0, "RETAILER NAME", cellFormat));
					sheet.addCell(new Label(2, 0, "RETAILER MOBILE", cellFormat));
					sheet.addCell(new Label(3, 0, "RETAILER ADDRESS", cellFormat));
					sheet.addCell(new Label(4, 0, "PRODUCT NAME", cellFormat));
					sheet.addCell(new Label(5, 0, "PRODUCT QUANTITY", cellFormat));
					sheet.addCell(new Label(6, 0, "PRODUCT UNIT", cellFormat));
					sheet.addCell(new Label(7, 0, "SCHEME QUANTITY", cellFormat));
					sheet.addCell(new Label(8, 0, "PRODUCT RATE", cellFormat));
					sheet.addCell(new Label(9, 0, "PRODUCT AMOUNT", cellFormat));
					sheet.addCell(new Label(10, 0, "FINAL AMOUNT", cellFormat));
					sheet.addCell(new Label(11, 0, "REMARKS", cellFormat));



					sheet.setColumnView(0, 20); // set the column width
					sheet.setColumnView(1, 20);
					sheet.setColumnView(2, 20);
					sheet.setColumnView(3, 20);
					sheet.setColumnView(4, 20);
					sheet.setColumnView(5, 20);
					sheet.setColumnView(6, 20);
					sheet.setColumnView(7, 20);
					sheet.setColumnView(8, 20);
					sheet.setColumnView(9, 20);
					sheet.setColumnView(10, 20);
					sheet.setColumnView(11, 20);


					// After creating the column name, add data from the cursor
					if (cursor.moveToFirst()) {
						int i = 1;// start from next line

						do {

							String DistributorName = D_name;
							String RetailerId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
							String RetailerAddress = dm.getRetailerAddress(RetailerId);
							String RetailerMobile  = dm.getRetailerContactNo1(RetailerId);
							String retailerName =cursor.getString(cursor.getColumnIndex("retailer_name"));
							String productName = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
							String productId   = cursor.getString(cursor.getColumnIndex("temp_pro_child_id"));
							// Unit name and pieces per unit are looked up by product id;
							// secUnitQty must parse as a number or parseDouble throws.
							String secondUnit = dm.getProductSecondaryUnit(productId);
							String secUnitQty = dm.getProductSecondaryUnitQuantity(productId);
							String QTY = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
							// The quantity is shown in secondary units: 25 pieces with 12 per unit
							// gives 2.0833333333333335. The remainder on the next line is taken in
							// doubles, so a decimal string or a zero unit size does not throw.
							Double  ScrchQty = Double.parseDouble(QTY)/Double.parseDouble(secUnitQty);
							double  pcsQty = Double.parseDouble(QTY)%Double.parseDouble(secUnitQty);
							String productQTY = String.valueOf(ScrchQty);
							String Scheme = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
							String remarks = cursor.getString(cursor.getColumnIndex("remarks"));
							String discountAmount = cursor.getString(cursor.getColumnIndex("temp_pro_discount"));
							if (discountAmount == null || discountAmount.isEmpty()) {
								discountAmount = "0.0";
							}
							String ProductAmount = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
							if (ProductAmount == null || ProductAmount.isEmpty()) {
								ProductAmount = "0.0";
							}
							String FinalAmount = cursor.getString(cursor.getColumnIndex("temp_pro_scheme_product_value"));
							// The rate divides the amount by the secondary-unit quantity: 24
							// pieces at 12 per unit gives 2.0, and an amount of 240 gives 120.0. A
							// zero quantity gives Infinity, or NaN with a zero amount, since the
							// division is in doubles.
							String ProductRate = String.valueOf(Double.valueOf(ProductAmount) / Double.valueOf(productQTY));
							if (FinalAmount == null || FinalAmount.isEmpty()) {
								FinalAmount = "0.0";
							}


							sheet.addCell(new Label(0, i, DistributorName));

							sheet.addCell(new Label(1, i, retailerName));
							sheet.addCell(new Label(2,  i, RetailerMobile));
							sheet.addCell(new Label(3, i, RetailerAddress));
							sheet.addCell(new Label(4, i, productName));
							sheet.addCell(new Label(5,i, productQTY ));
							sheet.addCell(new Label(6, i, secondUnit));
							sheet.addCell(new Label(7, i, Scheme));
							sheet.addCell(new Label(8, i, ProductRate));
							sheet.addCell(new Label(9, i, ProductAmount));
							sheet.addCell(new Label(10, i, FinalAmount));
							sheet.addCell(new Label(11, i, remarks));
							// A null or empty discount falls back to "0.0", like the two amounts
							// above.
							retailerDiscount =retailerDiscount+Double.valueOf(discountAmount);
							retailerTotalAmount=retailerTotalAmount + Double.valueOf(ProductAmount);
							retailerFinalAmount =retailerFinalAmount+Double.valueOf(FinalAmount);
							i++;
							totalDiscount = totalDiscount + Double.valueOf(discountAmount);
						} while (cursor.moveToNext());

						// totals go one blank row below the data
						sheet.addCell(new Label(10, i + 1, "TOTAL AMOUNT", cellFormat));
						sheet.addCell(new Label(10, i + 2, "DISCOUNT AMOUNT", cellFormat));
						sheet.addCell(new Label(10, i + 3, "TOTAL AMOUNT", cellFormat));
						sheet.addCell(new Label(11, i + 1, String.valueOf(Math.round(retailerTotalAmount * 100.0) / 100.0), cellFormat));
						sheet.addCell(new Label(11, i + 2, String.valueOf(Math.round(totalDiscount * 100.0) / 100.0), cellFormat));
						sheet.addCell(new Label(11, i + 3, String.valueOf(Math.round(retailerFinalAmount * 100.0) / 100.0), cellFormat));
					}

					cursor.close();

				} catch (WriteException e) {
					e.printStackTrace();
				}

				// close workbook
				workbook.write();
				try {
					workbook.close();
				} catch (WriteException e) {
					e.printStackTrace();
				}

				// Rebuilt from the same Downloads path as file1; set only when no IOException
				// occurred.
				SYNC_FILE_PATH_SALES=(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), f_loc) +"/dsr.todo/"+fileName_new);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Uses today's date from Validation.getDate, not the date preference that sharedata_sales
	 * prefers; dm must already be set, as the Excel click handler does before the dialog opens.
	 */
	public void sharedata_Purchase(String dealerId) {
		String date = Validation.getDate();
		 Cursor primarySales_cursor = dm.getprimarysharedata(date, dealerId);
			if (primarySales_cursor != null) {
				try {
					if (primarySales_cursor.getCount() > 0) {
						// exportToExcel rewinds to the first row, walks every row and closes the
						// cursor itself, so one call writes the whole sheet; any exception from
						// the loop after that is printed by the catches below.
						while (primarySales_cursor.moveToNext()) {
							exportToExcel(primarySales_cursor);
						}
					}
				} catch (CursorIndexOutOfBoundsException i) {
					i.printStackTrace();
				} catch (Exception i) {
					i.printStackTrace();
				}
			}

	}

	/**
	 * Purchase sheet in secondary units: converts cases, scheme quantity and pieces into units and
	 * derives a rate from the value.
	 */
	private void exportToExcel_purchse(Cursor cursor) {
		// This name does not go through the character filter used for sales files, so the dealer
		// name is used as is.
		final String fileName = D_name + " " + System.currentTimeMillis() + " " + "Purchase.xls";

		String f_loc="/MSELL/ORDER_REPORT";

//		  Save the Excel file in Download Directory
		File exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), f_loc);
		File file = new File(exportDir.getAbsolutePath()+"/"+"dsr.todo");
		if (!file.isDirectory()) {
			file.mkdirs();
		}
		File file1 = new File(file, fileName);
		WorkbookSettings wbSettings = new WorkbookSettings();

		wbSettings.setLocale(new Locale("en", "EN"));

		WritableWorkbook workbook;
		try {
			workbook = Workbook.createWorkbook(file1, wbSettings);

			// set name for the sheet and create sheet
			WritableSheet sheet = workbook.createSheet("Purchase", 0);

			try {
				// After creating the column name, add data from the cursor


				sheet.addCell(new Label(0, 0, "Dealer Name"));
				sheet.addCell(new Label(1, 0, "Product Name"));
				sheet.addCell(new Label(2, 0, "Product Qty"));
				sheet.addCell(new Label(3, 0, "Product Unit"));
				sheet.addCell(new Label(4, 0, "Product Rate"));
				sheet.addCell(new Label(5, 0, "Product Value"));
				sheet.addCell(new Label(6, 0, "Dispatch Through"));
				sheet.addCell(new Label(7, 0, "Destination"));
				sheet.addCell(new Label(8, 0, "Comment"));


				if (cursor.moveToFirst()) {

					do {

						String PrimaryProductCode =  cursor.getString(cursor.getColumnIndex("primary_product_code"));
						String DealerName =  cursor.getString(cursor.getColumnIndex("primary_dealer_name"));
						String ProductName = cursor.getString(cursor.getColumnIndex("primary_product_name"));
						String Cases = cursor.getString(cursor.getColumnIndex("primary_cases"));
						String SchemeQty = cursor.getString(cursor.getColumnIndex("primary_secondary_qty"));
						String Pieces = cursor.getString(cursor.getColumnIndex("primary_pieces"));
						String DispatchThrough = cursor.getString(cursor.getColumnIndex("dispatch_through"));
						String Destination = cursor.getString(cursor.getColumnIndex("destination"));
						String Comment = cursor.getString(cursor.getColumnIndex("comment"));
						String productQTY = cursor.getString(cursor.getColumnIndex("value_str"));
						String productUnit = dm.getProductSecondaryUnit(PrimaryProductCode);

						String qtyPerOtherInt = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
						String qtyPerCaseInt= cursor.getString(cursor.getColumnIndex("quantity_per_case"));
						String pcsString = "0";
						if (Cases.equals("")||Cases.isEmpty()){
							Cases ="0";
						}
						if (SchemeQty == null) {
							SchemeQty = "0";
						}
						if (SchemeQty.isEmpty() || SchemeQty.equals("")) {
							pcsString = "0";
						}else{
							pcsString =SchemeQty;
						}

						// Everything is counted in pieces and then divided by pieces per unit:
						// with 24 per case, 2 cases, 12 per unit, 1 scheme unit and 6 pieces, 48 +
						// 12 + 6 = 66 pieces gives 5.5.
						Double qty = (Double.valueOf(qtyPerCaseInt) * Double.valueOf(Cases) + Double.valueOf(qtyPerOtherInt) * Double.valueOf(pcsString) + Double.valueOf(Pieces)) / Double.valueOf(qtyPerOtherInt);
						// The integer form needs whole-number strings; 66 % 12 leaves 6 pieces.
						int qtyPcs = (Integer.valueOf(qtyPerCaseInt) * Integer.valueOf(Cases) + Integer.valueOf(qtyPerOtherInt) * Integer.valueOf(pcsString) + Integer.valueOf(Pieces)) % Integer.valueOf(qtyPerOtherInt);
						String Quantity = String.valueOf(qty);

						// value_str over that quantity gives the rate: 660 over 5.5 is 120.0.
						String productRate = String.valueOf(Double.valueOf(productQTY) / Double.valueOf(Quantity));

						// Sheet rows follow cursor positions, so cursor row 0 lands on sheet row 1
						// under the header.
						int a = cursor.getPosition() + 1;

						// The dealer name always goes to column 0 of row 1, so the sheet keeps a
						// single name, the one from the last cursor row.
						sheet.addCell(new Label(0, 1, DealerName));
						sheet.addCell(new Label(1, a, ProductName));
						sheet.addCell(new Label(2, a, Quantity));
						sheet.addCell(new Label(3, a, productUnit));
						sheet.addCell(new Label(4, a, productRate));
						sheet.addCell(new Label(5, a, productQTY));
						sheet.addCell(new Label(6, a, DispatchThrough));
						sheet.addCell(new Label(7, a, Destination));
						sheet.addCell(new Label(8, a, Comment));

					} while (cursor.moveToNext());
				}

				cursor.close();

			} catch (RowsExceededException e) {
				e.printStackTrace();
			} catch (WriteException e) {
				e.printStackTrace();
			}

			// close workbook
			workbook.write();
			try {
				workbook.close();
			} catch (WriteException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Set after the try, so the path is recorded even when createWorkbook threw.
		SYNC_FILE_PATH_PURCHASE=(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), f_loc) +"/dsr.todo/"+fileName);

	}

	/**
	 * Five-column purchase sheet in cases and pieces, saved in the app's external documents
	 * folder; this is the variant sharedata_Purchase calls.
	 */
	private void exportToExcel(Cursor biilList) {
		// The name uses millis and the raw dealer name, with no character filter.
		final String fileName = D_name + " " + System.currentTimeMillis() + " " + "Purchase.xls";

		File exportDir = new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "");
		File file = new File(exportDir.getAbsolutePath()+"/"+"dsr.todo");
		if (!file.isDirectory()) {
			file.mkdirs();
		}
		File file1 = new File(file, fileName);
		WorkbookSettings wbSettings = new WorkbookSettings();

		wbSettings.setLocale(new Locale("en", "EN"));

		WritableWorkbook workbook;
		try {
			workbook = Workbook.createWorkbook(file1, wbSettings);

			// set name for the sheet and create sheet
			WritableSheet sheet = workbook.createSheet("Purchase", 0);

			try {
				// After creating the column name, add data from the cursor


				sheet.addCell(new Label(0, 0, "Dealer Name"));
				sheet.addCell(new Label(1, 0, "product Name"));
				sheet.addCell(new Label(2, 0, "product Cases"));
				sheet.addCell(new Label(3, 0, "product Pieces"));
				sheet.addCell(new Label(4, 0, "product Value"));

				if (biilList.moveToFirst()) {

					do {

						String DealerName =  biilList.getString(biilList.getColumnIndex("primary_dealer_name"));
						String ProductName = biilList.getString(biilList.getColumnIndex("primary_product_name"));
						String Cases = biilList.getString(biilList.getColumnIndex("primary_cases"));
						String Pieces = biilList.getString(biilList.getColumnIndex("primary_pieces"));
						String productQTY = biilList.getString(biilList.getColumnIndex("value_str"));

						// Sheet row is cursor position plus one, so the header keeps row 0.
						int a = biilList.getPosition() + 1;

						// The dealer name is written only to row 1, each pass overwriting the one
						// before.
						sheet.addCell(new Label(0, 1, DealerName));
						sheet.addCell(new Label(1,  a, ProductName));
						sheet.addCell(new Label(2,  a, Cases));
						sheet.addCell(new Label(3, a, Pieces));
						sheet.addCell(new Label(4, a, productQTY));

					} while (biilList.moveToNext());
				}

				biilList.close();

			} catch (RowsExceededException e) {
				e.printStackTrace();
			} catch (WriteException e) {
				e.printStackTrace();
			}

			// close workbook
			workbook.write();
			try {
				workbook.close();
			} catch (WriteException e) {
				e.printStackTrace();
			}

			// Reached only when no IOException occurred, so the share dialog attaches nothing for
			// a failed purchase export.
			SYNC_FILE_PATH_PURCHASE=(new File(String.valueOf(_context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)))+"/"+"dsr.todo/"+fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same flow as sharedata_Purchase: today's date, dm set beforehand, and one
	 * exportToExcel_stock call that walks and closes the whole cursor.
	 */
	public void sharedata_Stock(String dealerId) {

		String date= Validation.getDate();
		Cursor biilList = dm.get_distributor_stock_sharedata(date, dealerId);
		if (biilList != null) {
			try {
				if (biilList.getCount() > 0) {
					while (biilList.moveToNext()) {
						exportToExcel_stock(biilList);
					}
				}

			} catch (CursorIndexOutOfBoundsException i) {
				i.printStackTrace();
			} catch (Exception i) {
				i.printStackTrace();
			}

		}

	}

	/**
	 * Four-column stock sheet in cases and pieces, written to the app's external documents folder.
	 */
	private void exportToExcel_stock(Cursor biilList) {
		final String fileName = D_name + " " + System.currentTimeMillis() + " " + "Stock.xls";

		File exportDir = new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "");
		File file = new File(exportDir.getAbsolutePath()+"/"+"dsr.todo");
		if (!file.isDirectory()) {
			file.mkdirs();
		}
		File file1 = new File(file, fileName);
		WorkbookSettings wbSettings = new WorkbookSettings();

		wbSettings.setLocale(new Locale("en", "EN"));

		WritableWorkbook workbook;
		try {
			workbook = Workbook.createWorkbook(file1, wbSettings);

			// set name for the sheet and create sheet
			WritableSheet sheet = workbook.createSheet("Stock", 0);

			try {
				// After creating the column name, add data from the cursor


				sheet.addCell(new Label(0, 0, "DEALER NAME"));
				sheet.addCell(new Label(1, 0, "NAME"));
				sheet.addCell(new Label(2, 0, "CASES"));
				sheet.addCell(new Label(3, 0, "PIECES"));

				if (biilList.moveToFirst()) {

					do {

						// Stock rows read the balance_* columns; sheet rows again follow cursor
						// position plus one, with the dealer name kept only in row 1.
						String DealerName =  biilList.getString(biilList.getColumnIndex("balance_dealer_name"));
						String ProductName = biilList.getString(biilList.getColumnIndex("balance_product_name"));
						String Cases = biilList.getString(biilList.getColumnIndex("balance_cases"));
						String Pieces = biilList.getString(biilList.getColumnIndex("balance_pieces"));

						int a = biilList.getPosition() + 1;

						sheet.addCell(new Label(0, 1, DealerName));
						sheet.addCell(new Label(1,  a, ProductName));
						sheet.addCell(new Label(2,  a, Cases));
						sheet.addCell(new Label(3, a, Pieces));

					} while (biilList.moveToNext());
				}

				biilList.close();

			} catch (RowsExceededException e) {
				e.printStackTrace();
			} catch (WriteException e) {
				e.printStackTrace();
			}

			// close workbook
			workbook.write();
			try {
				workbook.close();
			} catch (WriteException e) {
				e.printStackTrace();
			}

			// Set only after the workbook is written and closed without an IOException.
			SYNC_FILE_PATH_STOCK=(new File(String.valueOf(_context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)))+"/"+"dsr.todo/"+fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shares one file through a single-item send chooser; the FileProvider authority is the
	 * package name plus ".provider", and any failure, such as a file outside the provider's paths,
	 * is printed and no chooser opens.
	 */
	@SuppressLint("InlinedApi")
	private void share_excel_data(String filePath) {

		try {
			File file = new File(filePath);
			Uri uri = FileProvider.getUriForFile(_context, _context.getPackageName() + ".provider", file);

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("application/vnd.ms-excel");
			sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
			_context.startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the checkbox dialog for the Excel share; OK runs each checked export in the order
	 * sales, purchase, stock and sends every file produced through one chooser.
	 */
	@SuppressLint("SetTextI18n")
	public void sharedatadialog(final String ShareDealerId2) {

		// Not cancelable by back or outside touch, so the two buttons are the only way out.
		final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_share_data);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		// FILL_PARENT width with centred gravity makes the dialog span the screen width.
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);

		TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView txt_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
		final CheckBox sale_chk_box = (CheckBox) dialog.findViewById(R.id.ch_send_sales);
		final CheckBox purchase_chk_box = (CheckBox) dialog.findViewById(R.id.ch_send_purchase);
		final CheckBox stock_chk_box = (CheckBox) dialog.findViewById(R.id.ch_send_stock);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btOk = (Button) dialog.findViewById(R.id.Ok_btn);

		// For company id "50" the stock option is hidden.
		if (dm.getCompanyId().equals("50")) {
			stock_chk_box.setVisibility(View.GONE);

		}
		title.setText(R.string.share_data);
		txt_dialog.setText(R.string.do_you_want_share);
		btnCancel.setText(R.string.no);
		btOk.setText(R.string.yes);

		btOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first; the exports then run on the UI thread before the
				// chooser opens.
				dialog.dismiss();
				// Cleared so that a share never attaches a file from an earlier export.
				SYNC_FILE_PATH_SALES = SYNC_FILE_PATH_PURCHASE = SYNC_FILE_PATH_STOCK = "";
				// With nothing checked no export runs and a toast shows instead.
				if (sale_chk_box.isChecked() || purchase_chk_box.isChecked() || stock_chk_box.isChecked()) {
					ArrayList<Uri> files = new ArrayList<Uri>();

					if (sale_chk_box.isChecked()) {
						// Each export must run before its path is read, since the export is what
						// fills the field; an empty path means nothing was written and no URI is
						// added.
						sharedata_sales(ShareDealerId2);
						sale_num = "1";
						if (!SYNC_FILE_PATH_SALES.equals("")) {
							File file = new File(SYNC_FILE_PATH_SALES);
							// getUriForFile throws IllegalArgumentException when the file is
							// outside the provider's configured paths, and this call is not inside
							// a try.
							Uri uri = FileProvider.getUriForFile(_context, _context.getPackageName() + ".provider", file);
							files.add(uri);

						}
					}
					if (purchase_chk_box.isChecked()) {
						sharedata_Purchase(ShareDealerId2);
						sale_num = "2";

						if (!SYNC_FILE_PATH_PURCHASE.equals("")) {
							File file = new File(SYNC_FILE_PATH_PURCHASE);
							Uri uri = FileProvider.getUriForFile(_context, _context.getPackageName() + ".provider", file);
							files.add(uri);
						}
					}
					if (stock_chk_box.isChecked()) {
						sharedata_Stock(ShareDealerId2);
						sale_num = "3";
						if (!SYNC_FILE_PATH_STOCK.equals("")) {
							File file = new File(SYNC_FILE_PATH_STOCK);
							Uri uri = FileProvider.getUriForFile(_context, _context.getPackageName() + ".provider", file);
							files.add(uri);
						}
					}

					// The chooser opens even when files is empty, as when every checked export
					// found no rows.
					share_all_data(files);

				} else {
					Constants.customToast(_context, "Not Aailable for pdf", 2);
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Opens a radio-button dialog for the PDF share; sales and purchase start NewOrderReportPdf,
	 * while stock only shows a toast.
	 */
	@SuppressLint("SetTextI18n")
	public void sharedataPdfdialog(String ShareDealerId2) {
		final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_shared_pdf_data);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);

		TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView txt_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
		final RadioButton sale_chk_box = (RadioButton) dialog.findViewById(R.id.rb_Sales);
		final RadioButton purchase_chk_box = (RadioButton) dialog.findViewById(R.id.radioButton_Purchase);
		final RadioButton stock_chk_box = (RadioButton) dialog.findViewById(R.id.radioButon_stock);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_pdf_cancel);
		Button btOk = (Button) dialog.findViewById(R.id.Ok_pdf_btn);

		title.setText(R.string.share_pdf_data);
		txt_dialog.setText(R.string.do_you_want_share);
		btnCancel.setText(R.string.no);
		btOk.setText(R.string.yes);

		btOk.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ArrayList<Uri> files = new ArrayList<Uri>();

				// The extra keyed "DealerName" carries the dealer id passed in, and "staus_page"
				// carries "1".
				if (sale_chk_box.isChecked()) {
					sale_num = "1";
					String dealerID = DealerId;
					Intent i5 = new Intent(_context, NewOrderReportPdf.class);
					i5.putExtra("DealerName", ShareDealerId2);
					i5.putExtra("staus_page", sale_num);
					_context.startActivity(i5);

				}
				// Same activity and dealer id extra, with "2" in staus_page.
				if (purchase_chk_box.isChecked()) {
					sale_num = "2";
					String dealerID = DealerId;
					Intent i5 = new Intent(_context, NewOrderReportPdf.class);
					i5.putExtra("DealerName", ShareDealerId2);
					i5.putExtra("staus_page", sale_num);
					_context.startActivity(i5);

				}
				// Stock has no PDF here, so only the toast shows.
				if (stock_chk_box.isChecked()) {
					sale_num = "3";
					Constants.customToast(_context, "Not Aailable for pdf", Toast.LENGTH_SHORT);
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}



	/**
	 * Sends the URI list with ACTION_SEND_MULTIPLE under the Excel MIME type; request code 1 comes
	 * back to the activity's onActivityResult, and any exception is printed.
	 */
	private void share_all_data(ArrayList<Uri> files) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			shareIntent.setType("application/vnd.ms-excel");
			shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,files);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
			_context.startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 1);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
