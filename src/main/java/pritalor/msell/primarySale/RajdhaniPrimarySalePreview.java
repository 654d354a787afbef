/*
 * Shows the rows of one primary-sale order, read from the Primary_Sale table by the order id kept
 * in preferences, as a list with case, piece and value totals. Tapping a row opens an edit dialog
 * that recomputes the line value from the product's case and piece rates, updates that row by its
 * id, and relaunches this screen. Submit records sync status, then can export today's rows for the
 * dealer to an .xls file and offer it to other apps. Back and Up both go through a confirm dialog
 * that deletes the order's rows. A nested background task uploads pending data and marks local
 * tables as synced.
 */
package pritalor.msell.primarySale;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONObject;

public class RajdhaniPrimarySalePreview extends AppCompatActivity {


	TextView mRetailerTextView;
	ListView mDamagePreviewListView;
	Button mSubmitButton;
	Button mAddMoreDamageButton;
	/**
	 * Shared context for dialogs, database and toasts; the PostDataAsyncTask constructor
	 * overwrites it with the context it is given.
	 */
	Context mCtx;
	RajdhaniPrimarySalePreviewAdapter mDamageProductAdapter;
	private String dealer_id, dealer_name, order_key, dealername, productname, productcases, productpieces;
	String orderid, r_id;
	/**
	 * Parallel lists: index i in each describes the same cursor row, which is also list position
	 * i. They are static so getActivityarray can read them without an instance, and each onCreate
	 * replaces them with fresh lists.
	 */
	private static ArrayList<String> prod_idarray, prod_namearray, prod_qtyarray, prod_valuearray, proweight_array, manufacter_array;
	private ArrayList<String> prod_pcs_array;
	String Tag;
	/**
	 * Primary key ("id") of each row, kept in list order so the edit dialog updates exactly the
	 * tapped row.
	 */
	private ArrayList<Integer> autoIncrementIdArray;
	private EditText prod_qty, prod_value, prod_pcs;
	private String value;
	private static String SYNC_FILE_PATH;
	private DecimalFormat df = new DecimalFormat("#.#");
	private String current_orderid = "";
	private String enter_qty = "";
	private String value_str = "", prod_qty_str = "", prod_pcs_str, retailer_id = "";
	/**
	 * One ContentValues reused by the edit dialog and by the sync result handler; each user clears
	 * it before filling it.
	 */
	ContentValues cv;
	/**
	 * Assigned only in syncdata(); PostDataAsyncTask depends on it being set first.
	 */
	private GetSyncData syncdata;
	DataBaseManipulate dm;
	private String mcc_mnc_lac_cellId = "";
	TextView mBalanceTotalTextView, mBalancePieceTextView;
	private String r_name = "";
	private String total_value;
	private TextView mBalanceValueTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rajdhani_primary_sale_preview);
		mCtx = this;
		dm = new DataBaseManipulate(RajdhaniPrimarySalePreview.this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("Primary Order Booking Preview");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		prod_idarray = new ArrayList<>();
		prod_namearray = new ArrayList<>();
		prod_qtyarray = new ArrayList<>();
		prod_valuearray = new ArrayList<>();
		proweight_array = new ArrayList<>();
		manufacter_array = new ArrayList<>();
		prod_pcs_array = new ArrayList<>();
		order_key = getIntent().getStringExtra("order_key");
		autoIncrementIdArray = new ArrayList<>();
		cv = new ContentValues();
		orderid = Constants.getPrefrence(mCtx, "PRIMARYSALE_ORDERID");
		dealer_id = Constants.getPrefrence(mCtx, "dealerid");
		dealer_name = Constants.getPrefrence(mCtx, "dealername");
		mBalanceTotalTextView = findViewById(R.id.balanceStock_preview_qty);
		mRetailerTextView = findViewById(R.id.retailer_balance_stock_preview_tv);
		mDamagePreviewListView = findViewById(R.id.balancestock_product_mainlistview);
		mBalancePieceTextView = findViewById(R.id.balanceStock_preview_piece);
		mBalanceValueTextView = findViewById(R.id.balanceStock_preview_value);
		// Must run before setAdapter, which takes the filled lists, and before r_name is shown,
		// since r_name is only set while reading rows; with no rows the dealer text stays empty.
		prepareListData(orderid);
		setAdapter();
		mRetailerTextView.setText(r_name);
		mSubmitButton = findViewById(R.id.balance_bookorder);
		mAddMoreDamageButton = findViewById(R.id.damage_addmore);
		setTotalValue();
		mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// prod_idarray holds the product code, so the rate lookup below is keyed by
				// product code.
				String current_orderid = prod_idarray.get(position);
				String productname = (String) mDamagePreviewListView.getItemAtPosition(position);
				// If several rate rows match, the loop keeps the last one; with no match both
				// rates stay "0", so every value the dialog computes is 0.00.
				Cursor rateCursor = dm.getProductRate(current_orderid);
				int rateCount = rateCursor.getCount();
				String rate = "0";
				String pcs_rate = "0";
				if (rateCount > 0) {
					if (rateCursor.moveToFirst()) {
						do {
							rate = rateCursor.getString(rateCursor.getColumnIndex("dealer_rate"));
							pcs_rate = rateCursor.getString(rateCursor.getColumnIndex("dealer_pcs_rate"));
						} while (rateCursor.moveToNext());
					}
				}
				rateCursor.close();
				// Passes the row's current cases, pieces and value to prefill the dialog, plus its
				// row id for the update.
				showDialog(current_orderid, productname, rate, pcs_rate, prod_qtyarray.get(position),
						prod_pcs_array.get(position), prod_valuearray.get(position), autoIncrementIdArray.get
								(position));
			}
		});

		mSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Submit does nothing for an order with no rows; otherwise it records sync status
				// before asking whether to share.
				int rowCount = dm.getOrderCount("Primary_Sale", orderid, "primary_order_id");
				if (rowCount > 0) {
					dm.insertStatusOfSyncData();
					sharedatadialog();
				}
			}
		});

		mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Returns to the entry screen and finishes this one; the order's rows stay in the
				// table, so the preview shows them again later.
				Intent intent = new Intent(mCtx, RajdhaniPrimarySale.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
			}
		});
	}

	/**
	 * Fills the three totals from separate queries: cases into the total view, pieces into the
	 * piece view, and the last "total_value" row from getPrimaryTotal into the value view, or "0"
	 * when that query has no rows.
	 */
	public void setTotalValue() {
		String Total = dm.getPrimarySaleTotalsome(orderid);
		String Total2 = "";
		Cursor Totalc = dm.getPrimaryTotal(orderid);
		if (Totalc.getCount() > 0) {
			if (Totalc.moveToFirst()) {
				do {
					total_value = Totalc.getString(Totalc.getColumnIndex("total_value"));
					mBalanceValueTextView.setText(total_value);
				} while (Totalc.moveToNext());
			}
		} else {
			mBalanceValueTextView.setText("0");
		}
		Totalc.close();

		// An empty or null case total leaves the case view with whatever text the layout gave it.
		if (Total != null && !Total.isEmpty()) {
			double b1 = Double.valueOf(Total);
			mBalanceTotalTextView.setText(Total);
		} else {
			Total = "0";
		}
		Total2 = dm.getPrimaryTotalsome11(orderid);
		// The piece view is likewise only updated when the piece total is non-empty.
		if (Total2 != null && !Total2.isEmpty()) {
			double b1 = Double.valueOf(Total);
			mBalancePieceTextView.setText(Total2);
		}

	}

	/*
	    To initialize adapter
		 */
	private void setAdapter() {
		// The adapter gets the same list instances this activity filled, not copies.
		mDamageProductAdapter = new RajdhaniPrimarySalePreviewAdapter(mCtx, prod_idarray, prod_namearray,
				prod_qtyarray, prod_pcs_array, prod_valuearray, orderid, autoIncrementIdArray, proweight_array);
		mDamagePreviewListView.setAdapter(mDamageProductAdapter);
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; it always asks first, and only "Yes" deletes and
		// leaves.
		cancel_Dialog();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up uses the same cancel confirmation as Back, and returning true marks the navigation as
		// handled.
		cancel_Dialog();
		return true;
	}

	/*
	 Initialize Dialog
	 */
	private void showDialog(final String current_orderid, String productname, final String rate,
							final String pcs_rate, String quantity, String pices, String value, final
							int autoIncrementId) {
		// custom dialog
		final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
		// The dialog window is made full width, content height, centered.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoglist);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		TextView txt = dialog.findViewById(R.id.text_dialog);
		prod_qty = dialog.findViewById(R.id.edit_qty);
		prod_pcs = dialog.findViewById(R.id.edit_pcs);
		prod_value = (EditText) dialog.findViewById(R.id.edit_value);
		// The value field is read-only; the two text watchers below keep it equal to cases times
		// case rate plus pieces times piece rate.
		prod_value.setEnabled(false);
		Button dialogButton = dialog.findViewById(R.id.btn_yes);
		Button dialogButtonCancel = dialog.findViewById(R.id.btn_no);
		txt.setText(productname);
		prod_qty.setText(quantity);
		prod_value.setText(value);
		prod_pcs.setText(pices);
		prod_qty.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					String enter_value = s.toString();
					if (!enter_value.equals("")) {
						Double pce = 0.0;
						String piece = prod_pcs.getText().toString();
						if (!piece.isEmpty() || !piece.equals("")) {
							pce = Double.valueOf(pcs_rate) * Double.valueOf(piece);
						}
						Double qty = Double.valueOf(rate) * Double.valueOf(enter_value);
						Double results = qty + pce;
						// String.format uses the device's default locale, which picks the decimal
						// separator.
						String finalValue = String.format("%.2f", results);
						prod_value.setText(finalValue);
					} else {
						String piece = prod_pcs.getText().toString();
						// With both fields empty the value is cleared; with only pieces filled it
						// becomes pieces times pcs_rate.
						if (piece.isEmpty() && piece.equals("")) {
							prod_value.setText("");
						} else {
							Double pce = Double.valueOf(pcs_rate) * Double.valueOf(piece);
							String finalValue = String.format("%.2f", pce);
							prod_value.setText(finalValue);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		prod_pcs.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					String enter_value = prod_pcs.getText().toString();
					if (!enter_value.isEmpty()) {
						Double qyt = 0.0;
						String qut = prod_qty.getText().toString();
						if (!qut.isEmpty() || !qut.equals("")) {
							qyt = Double.valueOf(rate) * Double.valueOf(qut);
						}
						Double pte = Double.valueOf(pcs_rate) * Double.valueOf(enter_value);
						Double final_value = pte + qyt;
						String endValue = String.format("%.2f", final_value);
						prod_value.setText(endValue);
					} else {
						String enter_qut = prod_qty.getText().toString();
						if (enter_qut.isEmpty() && enter_qut.equals("")) {
							prod_value.setText("");
						} else {
							Double quantity = Double.valueOf(rate) * Double.valueOf(enter_qut);
							String finalValue = String.format("%.2f", quantity);
							prod_value.setText(finalValue);
						}
					}
				} catch (Exception e) {
				}
			}
		});
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The three fields are copied into activity fields before validation and saving.
				value_str = prod_value.getText().toString();
				prod_qty_str = prod_qty.getText().toString();
				prod_pcs_str = prod_pcs.getText().toString();
				// && binds tighter than ||, so saving is allowed when cases is neither empty nor
				// "0", or pieces is neither empty nor "0". Example: cases "0", pieces "5" passes;
				// both empty shows the toast. The check compares strings, so "00" counts as a
				// quantity.
				if (!prod_qty_str.equals("") && !prod_qty_str.equals("0") || !prod_pcs_str.equals("") && !prod_pcs_str.equals("0")) {
					System.out.println(value_str + " \n " + prod_qty_str);
					cv.clear();
					// Empty fields are stored as "0" so the row never holds an empty quantity or
					// value.
					cv.put("primary_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
					cv.put("primary_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
					cv.put("value_str", !value_str.isEmpty() ? value_str : "0");
					// Updates only the row whose "id" matches; a positive count relaunches this
					// activity with CLEAR_TOP so the list and totals can be rebuilt from the
					// table, and the dialog is dismissed whether or not a row changed.
					long count = dm.updateProductDetail("Primary_Sale", cv, autoIncrementId, "id");
					if (count > 0) {
						Intent pr = new Intent(mCtx, RajdhaniPrimarySalePreview.class);
						pr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(pr);
					}
					dialog.dismiss();
				} else {
					Constants.customToast(RajdhaniPrimarySalePreview.this, "Please Fill Quantity !!", 2);
				}
			}
		});
		dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void prepareListData(String orderid) {
		// Reads every row of the order into the parallel lists in cursor order; r_name and r_id
		// are overwritten per row, so the last row's dealer is the one shown.
		Cursor mCursor = dm.getAllPrimarySaleProduct(orderid);
		int count_of_activity = mCursor.getCount();
		if (count_of_activity > 0) {
			if (mCursor.moveToFirst()) {
				do {
					String productname = mCursor.getString(mCursor.getColumnIndex("primary_product_name"));
					String qyt = mCursor.getString(mCursor.getColumnIndex("primary_cases"));
					String weight = mCursor.getString(mCursor.getColumnIndex("product_weight"));
					String pies = mCursor.getString(mCursor.getColumnIndex("primary_pieces"));
					String product_id = mCursor.getString(mCursor.getColumnIndex("primary_product_code"));
					r_name = mCursor.getString(mCursor.getColumnIndex("primary_dealer_name"));
					r_id = mCursor.getString(mCursor.getColumnIndex("primary_dealer_id"));
					String value = mCursor.getString(mCursor.getColumnIndex("value_str"));
					// The row's primary key is read as an int; the other columns are kept as
					// strings.
					int auto_increment_id = mCursor.getInt(mCursor.getColumnIndex("id"));

					autoIncrementIdArray.add(auto_increment_id);
					prod_namearray.add(productname);
					prod_qtyarray.add(qyt);
					prod_pcs_array.add(pies);
					prod_valuearray.add(value);
					proweight_array.add(weight);
					prod_idarray.add(product_id);
				} while (mCursor.moveToNext());
			}
		}
		mCursor.close();

	}

	/**
	 * Returns the product code at a list position from the static list, so it reflects whichever
	 * instance last ran onCreate; an out-of-range position throws IndexOutOfBoundsException.
	 */
	public static String getActivityarray(int position) {
		return prod_idarray.get(position);
	}

	/*
	    Asks to cancel; on yes deletes the current order and goes back to Distributor
		 */

	public void cancel_Dialog() {
		// custom dialog
		final Dialog dialog = new Dialog(RajdhaniPrimarySalePreview.this, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so only the Yes or No buttons close this dialog.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		ImageView menu_icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button dialogButton = (Button) dialog.findViewById(R.id.Ok_btn);
		menu_icon.setImageResource(android.R.drawable.ic_dialog_alert);
		title.setText("Cancel");
		text.setText("Do you really want to cancel ?");
		dialogButtonCancel.setText("No");
		dialogButton.setText("Yes");
		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Deletes the order's rows only when some exist, then returns to Distributor with
				// CLEAR_TOP and finishes this screen either way.
				int rowCount = dm.getOrderCount("Primary_Sale", orderid, "primary_order_id");
				if (rowCount > 0) {
					int delete_status = dm.deletePrimarySaleOrder("Primary_Sale", orderid);
					System.out.println("delete_status------" + delete_status);
				}
				Intent mainIntent = new Intent(RajdhaniPrimarySalePreview.this, Distributor.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
				dialog.dismiss();
				finish();
				overridePendingTransition(R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
			}
		});
		dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Asked after a submit; neither button keeps this screen: Yes exports and shares then
	 * finishes, No returns to Distributor.
	 */
	public void sharedatadialog() {
		// custom dialog
		final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both outside touches and the back key are blocked so the user must pick an answer.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		ImageView menu_icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button dialogButton = (Button) dialog.findViewById(R.id.Ok_btn);
		menu_icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
		title.setText("Retailer Order");
		// The title is set twice and only this second text stays.
		title.setText("Share Data");
		text.setText("Do you want to Share Data ?");
		dialogButtonCancel.setText("No");
		dialogButton.setText("Yes");
		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The dialog is dismissed before the export so the share chooser is not shown
				// beneath it.
				dialog.dismiss();
				sharedata();
				Constants.customToast(RajdhaniPrimarySalePreview.this, "Primary Order Booking Submitted", Toast.LENGTH_SHORT);
				finish();
			}
		});
		dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Both buttons show the same "submitted" toast; the order rows are left in
				// Primary_Sale either way.
				Constants.customToast(RajdhaniPrimarySalePreview.this, "Primary Order Booking Submitted", Toast.LENGTH_SHORT);
				Intent i = new Intent(mCtx, Distributor.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				overridePendingTransition(R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
			}
		});
		dialog.show();
	}


	public void sharedata() {
		// Queries today's Primary_Sale rows for the dealer from preferences. The loop leaves the
		// last row's fields in the activity fields and moves the cursor past the end, which is why
		// exportToExcel starts with moveToFirst.
		Cursor cursor;
		String currentDate = Validation.getDate();
		cursor = dm.getprimarysharedata(currentDate, dealer_id);
		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						dealername = cursor.getString(cursor.getColumnIndex("primary_dealer_name"));
						productname = cursor.getString(cursor.getColumnIndex("primary_product_name"));
						productcases = cursor.getString(cursor.getColumnIndex("primary_cases"));
						productpieces = cursor.getString(cursor.getColumnIndex("primary_pieces"));
						productpieces = cursor.getString(cursor.getColumnIndex("primary_total_value"));
					}
				}
			} catch (CursorIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		exportToExcel(cursor);
	}

	private void exportToExcel(Cursor cursor) {
		// A fixed file name, so each export overwrites the previous file in the same directory.
		final String fileName = "DistributorPrimaryOrder.xls";

		// Saving file in external storage
		File sdCard = Environment.getExternalStorageDirectory();
		File directory = new File(sdCard.getAbsolutePath() +
				"/distributor_primary_sale.todo");

		//create directory if not exist
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		File file = new File(directory, fileName);

		WorkbookSettings wbSettings = new WorkbookSettings();
		// Locale used by the jxl workbook when writing.
		wbSettings.setLocale(new Locale("en", "EN"));

		WritableWorkbook workbook;
		try {
			workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("MyDSR", 0);
			try {
				// column and row
				sheet.addCell(new Label(0, 0, "Dealer Name"));
				sheet.addCell(new Label(1, 0, "product Name"));
				sheet.addCell(new Label(2, 0, "product Cases"));
				sheet.addCell(new Label(3, 0, "product Weight"));
				sheet.addCell(new Label(4, 0, "product Pieces"));
				if (cursor.moveToFirst()) {
					do {
						String dealer_name = cursor.getString(cursor.getColumnIndex("primary_dealer_name"));
						String product_name = cursor.getString(cursor.getColumnIndex("primary_product_name"));
						String product_cases = cursor.getString(cursor.getColumnIndex("primary_cases"));
						String product_pices = cursor.getString(cursor.getColumnIndex("primary_pieces"));
						String product_weight = cursor.getString(cursor.getColumnIndex("product_weight"));
						int count = cursor.getPosition() + 1;
						sheet.addCell(new Label(0, count, dealer_name));

						sheet.addCell(new Label(1, count, product_name));
						sheet.addCell(new Label(2, count, product_cases));
						sheet.addCell(new Label(3, count, product_weight));

						sheet.addCell(new Label(4, count, product_pices));
					} while (cursor.moveToNext());
				}
			} catch (RowsExceededException e) {
				e.printStackTrace();
			} catch (WriteException e) {
				e.printStackTrace();
			}
			// Writing and closing are done by Constants.writeAndClose. An IOException while
			// creating the workbook returns early so nothing is shared, and the finally block
			// closes the cursor on both paths.
			Constants.writeAndClose(workbook);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			cursor.close();
		}
		// Rebuilds the same path the file was written to and keeps it in the static field before
		// sharing.
		String path = Environment.getExternalStorageDirectory() + "/distributor_primary_sale.todo" + "/" + fileName;
		SYNC_FILE_PATH = path;
		share_excel_data(SYNC_FILE_PATH);
	}

	/*
	   To share product order data on other installed apps
	 */
	private void share_excel_data(String path) {
		try {
			File file = new File(path);
			// FileProvider.getUriForFile needs a provider declared with the authority packageName
			// + ".provider"; if none matches it throws, and the catch below means no chooser
			// appears.
			Uri photoURI = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("application/vnd.ms-excel");
			emailIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
			// Request code 1; the chooser lets the user pick any app that accepts the Excel MIME
			// type.
			startActivityForResult(Intent.createChooser(emailIntent, "Share via"), 1);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Uploads all pending local data. doInBackground runs each GetSyncData step and returns the
	 * string from getalldata; onPostExecute parses it as JSON with "response" and "unique_id" keys
	 * and updates local status based on the response.
	 */
	public class PostDataAsyncTask extends AsyncTask<String, String, String> {
		private ProgressDialog dialog;

		PostDataAsyncTask(Context ctx) {
			// Assigns the outer activity's shared context field, so the whole activity then uses
			// this context.
			mCtx = ctx;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... strings) {
			String result = "";
			try {

				// Requires syncdata() to have created the GetSyncData; a NullPointerException is
				// caught and the result stays "", which the JSON parse in onPostExecute then
				// rejects.
				syncdata.getSyncAttandance();
				syncdata.getSyncFireTracking();
				syncdata.getSyncCreateCustomer();
				syncdata.getSyncCallWiseReporting();
				syncdata.getSyncExpense();
				syncdata.getSyncPrimarySale();
				syncdata.getDamageArray();
				syncdata.getJuniorChckin();
				syncdata.getJuniorChckOut();
				syncdata.getIsrAttandance();
				syncdata.getRetailerStock();
				syncdata.getSyncTourPrograme();
				syncdata.getEditInformation();
				syncdata.checkoutlocation();
				syncdata.complaint();
				syncdata.getMerchandiseCheck();
				syncdata.CallWiseReason();
				syncdata.getCounterSale();
				syncdata.getDamageArray_Retailer();
				Environment.getExternalStorageDirectory();

				/*
				  getting refresh data in string format
				 */
				result = syncdata.getalldata();

			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// An empty or non-JSON result, or a missing key, throws here and the outer catch
				// skips all status updates.
				JSONObject obj = new JSONObject(result);
				String response = obj.getString("response");
				String key = obj.getString("unique_id");
				// JSONObject.getString throws instead of returning null, so this runs whenever the
				// key exists.
				if (response != null) {
					dm.UpdateTeampStoreSyncStatus(key);
				}
				// On "Y": deletes last month's sync file, marks delete_status = 1 in each listed
				// table, marks attendance rows with daily_status, raises the notification and
				// deletes sync.txt.
				if (response.equals("Y")) {
					Calendar calender = Calendar.getInstance();
					// Formats the current month as yyyyMM, parses it back to the first of that
					// month, then subtracts one month; in January this rolls back to December of
					// the prior year, and the result names the file to delete as that month's
					// yyyyMM followed by "sync.txt".
					String pattern = "yyyyMM";
					SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
					try {
						Date sampleDate = null;
						Calendar c = Calendar.getInstance();
						SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
						String formattedDate = df.format(c.getTime());
						//get the current month as a date in yyyyMM format
						try {
							sampleDate = mSimpleDateFormat.parse(String.valueOf(formattedDate));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						//set the calender to sample date
						calender.setTime(sampleDate);
						calender.add(Calendar.MONTH, -1);
						String previousmonth = mSimpleDateFormat.format(calender.getTime());
						try {
							calender.setTime(mSimpleDateFormat.parse(String.valueOf(previousmonth)));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						String fileName = previousmonth + "sync.txt";
						File updatefile = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + fileName);
						if (updatefile.exists()) {
							updatefile.delete();
						}
					} catch (android.net.ParseException e) {
						e.printStackTrace();
					}
					dm.deleteStatusOfSyncData();
					// cv is cleared first so no leftover edit-dialog values are written into these
					// tables.
					cv.clear();
					cv.put("delete_status", 1);
					dm.UpdateDataStatus("track_location", cv);
					dm.UpdateDataStatus("gift_table", cv);
					dm.UpdateDataStatus("Payment_Collection_Data", cv);
					dm.UpdateDataStatus("daily_report_store_table", cv);
					dm.UpdateDataStatus("Root_Plan", cv);
					dm.UpdateDataStatus("Balance_Stock", cv);
					dm.UpdateDataStatus("damage_replace_table", cv);
					dm.UpdateDataStatus("attendance_store_table", cv);
					dm.UpdateDataStatus("customer_store_table", cv);
					dm.UpdateDataStatus("daily_report_store_table", cv);
					dm.UpdateDataStatus("ISR_Detail", cv);
					dm.UpdateDataStatus("check_out", cv);
					dm.UpdateDataStatus("complaint_table", cv);
					dm.UpdateDataStatus("juniorusercheckin", cv);
					dm.UpdateDataStatus("juniorusercheckout", cv);
					dm.UpdateDataStatus("Merchandise_TABLE", cv);
					dm.UpdateDataStatus("retailerbalancestock1", cv);
					dm.UpdateDataStatus("editinformation", cv);
					dm.UpdateDataStatus("Primary_Sale", cv);
					dm.UpdateDataStatus("Compittior_Table", cv);
					dm.UpdateDataStatus("geofancing_timedetails_table", cv);
					dm.UpdateDataStatus("DailyReportingTable", cv);
					dm.UpdateDataStatus("Damage_Product", cv);
					dm.UpdateDataStatus("CounterSale_table", cv);
					dm.UpdateDataStatus("TotalFulFillment_table", cv);
					dm.UpdateDataStatus("FlightModeOnOffTable1", cv);
					dm.UpdateDataStatus("reason", cv);
					dm.UpdateDataStatus("FulFillmentReportTotal", cv);
					// daily_status is set only when attendance rows exist; cv is cleared so only
					// that column is written.
					int getdAtaCount = dm.getcount("attendance_store_table");

					if (getdAtaCount > 0) {
						cv.clear();
						cv.put("daily_status", 1);
						dm.UpdateDataStatus("attendance_store_table", cv);
					}

					File externalStorageDir = Environment.getExternalStorageDirectory();
					// sync.txt under BaseProductData is deleted in all three response branches.
					File myFile = new File(externalStorageDir, "/BaseProductData/sync.txt");
					Generate_Notification.getInstance(mCtx).GenerateNotification();
					myFile.delete();

				} else if (response.equals("N")) {
					// "N" means the server did not save the data; the local rows keep their status
					// so they can be sent again.
					Constants.customToast(RajdhaniPrimarySalePreview.this, "Data not Saved on server due to internet speed slow !", Toast.LENGTH_LONG);
					File externalStorageDir = Environment.getExternalStorageDirectory();
					File myFile = new File(externalStorageDir, "/BaseProductData/sync.txt");
					myFile.delete();

				} else {
					// Any other response value also drops sync.txt and reports that there is
					// nothing to sync.
					File externalStorageDir = Environment.getExternalStorageDirectory();
					File myFile = new File(externalStorageDir, "/BaseProductData/sync.txt");
					myFile.delete();
					Constants.customToast(RajdhaniPrimarySalePreview.this, "No File To Sync", 2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*
	   call sync data method
	    */
	public void syncdata() {
		// Creates the GetSyncData that PostDataAsyncTask needs, so this must be the entry point
		// for that task. The available-space figure is only logged and does not affect whether the
		// sync runs.
		syncdata = new GetSyncData(mCtx);
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long bytesAvailable = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			bytesAvailable = 100;
		} else {
			bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
		}
		// Converts bytes to megabytes by dividing by 1048576 (1024 × 1024).
		long megAvailable = bytesAvailable / 1048576;
		Log.i("", "Available MB : " + megAvailable);
		try {
			if (dm.hasPendingSync()) {
				// The upload runs in the background, and only when checkforsyncupdate reports
				// pending rows; otherwise only the notification is raised.
				new PostDataAsyncTask(mCtx).execute();
			} else {
				Generate_Notification.getInstance(mCtx).GenerateNotification();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
    To trigger time validation when activity start
    */
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, not just on creation, so changing the time settings while away
		// is caught when the user returns.
		if (!(Variables.isTimeAutomatic(mCtx))) {
			Variables.dialogAutomaticDateTime(mCtx);
		}
	}
}
