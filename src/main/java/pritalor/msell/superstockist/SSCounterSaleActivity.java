/*
 * Screen where a super stockist's counter sale is entered product by product under category
 * headers, then either submitted or discarded. onCreate reads the stockist id, name and order key
 * from preferences and builds the header and product lists from the local database. It hands them
 * to an expandable list adapter and records a location once. onResume refreshes the battery and
 * GPS flags. Submit needs at least one filled product for the order, writes the done status with
 * location and device data, and opens the preview. Back or the toolbar arrow instead offers to
 * delete the order.
 */
package pritalor.msell.superstockist;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class SSCounterSaleActivity extends AppCompatActivity {
	private ExpandableListView expendadapter;
	private List<String> Dataheader;
	private HashMap<String, String> childdata;
	private HashMap<String, List<String>> allcategorystore;
	private SSCounterSaleAdapter dataadapter;
	private static Context mContext;
	private DataBaseManipulate db;
	private static String SYNC_FILE_PATH;
	String productname, productcases, productpieces, dealername, value;
	private GPSTracker gps;
	ContentValues cv;
	GetSyncData syncdata;
	/**
	 * Last group expanded by the user, read by submit so it can collapse that group; -1 until any
	 * group has been opened.
	 */
	private int prevoiusgrps = -1;
	private String dealer_id = "";
	private String dealer_name = "";
	private String order_id = "";
	private String current_date = "";
	private String current_time = "";
	/**
	 * Coordinates are kept as text because they go straight into ContentValues; "0.0" stands for
	 * no fix and is parsed back to double for the address lookup.
	 */
	private String latitude = "0.0";
	private String longitude = "0.0";
	private String address = "";
	private String battery_status = "";
	private String gps_status = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_s_counter_sale);
		// Must run before prepareData and setAdapter, since it creates the collections, the
		// database helper and reads order_id, which the adapter receives.
		initData();
		// ADD TOOLSBAR.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView mTitle = (TextView) findViewById(R.id.custom_title);
		mTitle.setText(R.string.ss_counter_sale);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		prepareData();
		setAdapter();
		// Location is captured once here, so submit stores this fix rather than a fresh one taken
		// at submit time.
		getLatlongAddress();
		findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					// Collapsing the open group and clearing focus come before the database check,
					// so no product row still holds focus while the order is checked.
					if (expendadapter.isGroupExpanded(prevoiusgrps)) {
						expendadapter.collapseGroup(prevoiusgrps);
					}

					View view = SSCounterSaleActivity.this.getCurrentFocus();
					if (view != null) {
						view.clearFocus();
					}
					if (!order_id.equals("")) {
						// Number of products already filled for this order; zero means nothing was
						// entered and submission is refused with a toast.
						int check_data = db.checkuserfillanySSConterSaleproduct(order_id);
						if (check_data > 0) {
							// cv is a shared field, so it is cleared to drop any values left from
							// an earlier submit attempt.
							cv.clear();
							cv.put("counter_sale_order_status", "Done");
							cv.put("lat", latitude);
							cv.put("lng", longitude);
							cv.put("address", address);
							cv.put("gps_status", gps_status);
							cv.put("battery_status", battery_status);
							cv.put("counter_sale_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));
							db.UpdateDataStatus("SS_Counter_Sale", cv);
							db.insertStatusOfSyncData();
							Intent i = new Intent(mContext, SSCounterSalePreview.class);
							i.putExtra("order_key", order_id);
							startActivity(i);
							overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
							// Finishing here keeps back on the preview screen from returning to
							// this entry form.
							finish();

						} else {
							Constants.customToast(mContext, "Please Fill Some Product First !!", 2);
						}
					} else {
						Constants.customToast(mContext, "Order id Miss !!!", 2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			// Private tracker used only to collapse the previously open group, so at most one
			// group stays expanded; e.g. expanding group 2 then 5 collapses 2, and both this field
			// and prevoiusgrps become 5.
			int prevoiusgrp = -1;

			@Override
			public void onGroupExpand(int groupPosition) {
				try {
					prevoiusgrps = groupPosition;
					if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
						expendadapter.collapseGroup(prevoiusgrp);
					}
					prevoiusgrp = groupPosition;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				// Clears focus from any field in the collapsed group so it does not keep focus
				// after its row is hidden.
				View view1 = SSCounterSaleActivity.this.getCurrentFocus();
				if (view1 != null) {
					view1.clearFocus();
				}
			}
		});


		expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int i) {
				// Any change in scroll state hides the soft keyboard, but only when some view in
				// the window has focus.
				InputMethodManager infp = (InputMethodManager) (mContext).getSystemService(Context.INPUT_METHOD_SERVICE);
				if (getWindow().getCurrentFocus() != null) {
					infp.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int i, int i1, int i2) {

			}
		});


	}

	/**
	 * Builds headers as "classification/category" text, with childdata mapping that text to the
	 * category id. A second pass then loads each category's product names into allcategorystore.
	 * Two categories with the same text produce two headers but keep only the last id, so both
	 * headers show that category's products.
	 */
	private void prepareData() {
		try {
			Cursor categories = db.getAllProductCategory();
			if (categories.getCount() > 0) {
				if (categories.moveToFirst()) {
					do {
						String id = categories.getString(categories.getColumnIndex("category_id"));
						String name = categories.getString(categories.getColumnIndex("category_name"));
						// A null classification name throws here; the catch below then leaves the
						// lists holding only the rows read so far.
						String classificationName = categories.getString(categories.getColumnIndex("classification_name")).trim();
						String text = classificationName + "/" + name.trim();
						Dataheader.add(text);
						childdata.put(text, id);
					} while (categories.moveToNext());
				}
			}

			categories.close();
			// One product query is made per header, in header order.
			int d = Dataheader.size();
			for (int i = 0; i < d; i++) {
				List<String> categories_items = new ArrayList<String>();
				String text = Dataheader.get(i);
				String cat_id = childdata.get(text);
				Cursor categories_value = db.getProductRegardingCategory(cat_id);
				if (categories_value.getCount() > 0) {
					if (categories_value.moveToFirst()) {
						do {
							categories_items.add(categories_value.getString(categories_value.getColumnIndex("p_name")));
						} while (categories_value.moveToNext());
					}
				}
				categories_value.close();
				// Categories with no products still get an empty list, so every header has an
				// entry.
				allcategorystore.put(Dataheader.get(i), categories_items);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void initData() {
		mContext = this;
		expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
		Dataheader = new ArrayList<String>();
		childdata = new HashMap<String, String>();
		allcategorystore = new HashMap<String, List<String>>();
		// Placeholder adapter; setAdapter replaces it with one built from the loaded data.
		dataadapter = new SSCounterSaleAdapter(mContext);
		db = new DataBaseManipulate(mContext);
		syncdata = new GetSyncData(mContext);
		cv = new ContentValues();
		current_date = Validation.getDate();
		current_time = Validation.getTime();
		dealer_id = Constants.getPrefrence(mContext, "ss_id");
		dealer_name = Constants.getPrefrence(mContext, "ss_name");
		order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
		gps = new GPSTracker(mContext);

	}

	private void setAdapter() {
		expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		expendadapter.setGroupIndicator(null);
		// The adapter gets the ids, the order key and the date and time captured in initData, so
		// product rows are tied to this order.
		dataadapter = new SSCounterSaleAdapter(mContext, Dataheader, allcategorystore, dealer_id, order_id, current_date, current_time, dealer_name);
		expendadapter.setAdapter(dataadapter);
		// Gives the adapter a reference back to this activity.
		dataadapter.setActivity(SSCounterSaleActivity.this);
	}

	@Override
	public void onBackPressed() {
		cancel_Dialog();
	}

	/**
	 * Confirmation dialog for abandoning the order. Yes deletes the order's SS_Counter_Sale rows
	 * and returns to the SuperStockist screen, with CLEAR_TOP removing activities above it. No
	 * only closes the dialog.
	 */
	public void cancel_Dialog() {
		final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the user must press one of the two buttons.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);

		// TextView
		ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView text_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView text_msg = (TextView) dialog.findViewById(R.id.text_dialog);

		// Button
		Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);

		title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
		text_title.setText(R.string.order_cancel);
		text_msg.setText(R.string.do_you_really_want_cancel);
		btn_cancel.setText(R.string.no);
		btn_ok.setText(R.string.yes);

		// Set listener
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int delete_status = db.deleteCounterSaleOrder("SS_Counter_Sale", order_id);
				System.out.println("delete_status------" + delete_status);
				Intent i = new Intent(mContext, SuperStockist.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
				dialog.dismiss();
				finish();

			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	private void getLatlongAddress() {
		try {
			// Coordinates are read if any one of the three flags is true; otherwise both fall back
			// to "0.0".
			boolean isgps_enable = gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled;
			if (isgps_enable) {
				latitude = Double.toString(gps.getLatitude());
				longitude = Double.toString(gps.getLongitude());
			} else {
				latitude = "0.0";
				longitude = "0.0";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The address lookup runs even for the 0.0 fallback coordinates.
		address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Prompts when the device's automatic date and time setting is off.
		if (!Variables.isTimeAutomatic(mContext)) {
			Variables.dialogAutomaticDateTime(mContext);
		}
		gpsEnabledCheck();
		// Battery percentage is stored as text for the submit row.
		int getbatteryper = Constants.getBatteryPercentage(mContext);
		battery_status = "" + getbatteryper;
		LocationManager mlocnew = (LocationManager) getSystemService(LOCATION_SERVICE);
		boolean isgps_prevoider = mlocnew.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// gps_status is "1" when the GPS provider is off and "0" when it is on.
		if (!isgps_prevoider) {
			gps_status = "1";
		} else {
			gps_status = "0";
		}
	}

	/*--------------------------check GPS IS ON OR NOT---------------------------*/
	private void gpsEnabledCheck() {
		// Checked on every resume, so the prompt returns each time the user comes back with GPS
		// still off.
		LocationManager mlocNewManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		boolean enabled = mlocNewManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!enabled) {
			buildAlertMessageNoGps();
		}
	}

	/**
	 * Yes opens the system location settings; No closes this screen, so entry cannot go on without
	 * GPS.
	 */
	private void buildAlertMessageNoGps() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
				finish();
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}
}
