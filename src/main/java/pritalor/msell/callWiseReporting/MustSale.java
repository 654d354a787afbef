/*
 * Shows a list of products for the current retailer call, lets the user enter quantities, and
 * saves the filled rows to the "tempdatastore" table before opening the order edit screen.
 * onCreate reads retailer, dealer, beat, order type and reason ids from preferences and builds the
 * order id. It then fills mProductmustsaleArrayList, first with PrepareListData (focus or
 * suggested products) and then, except for company id "213", with PrepareListData1 (products from
 * earlier temp rows). The filled list backs MustClassAdapter2, whose getAllData feeds the submit
 * handler. Add More stores a fresh timestamp-based order id and opens one of several add-product
 * screens chosen by company id and the "EDITRATE" url name. A background ticker posts the current
 * time to the screen every second until onDestroy interrupts it.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import pritalor.msell.FocusTargetReport;
import pritalor.msell.Mahodar.AddSecondaryProductMahodar;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

public class MustSale extends AppCompatActivity implements AbsListView.OnScrollListener {

	/**
	 * This activity itself; the Add More handler casts it back to Activity to finish and animate.
	 */
	Context mCtx;
	Button mSubmitButton, mAddMoreButton;
	ListView mListView;
	MustClassAdapter2 mustClassAdapter2;
	/**
	 * Rows shown in the list. PrepareListData clears and refills it and PrepareListData1 appends,
	 * so focus rows always come before the earlier-ordered rows.
	 */
	ArrayList<ChildModel> mProductmustsaleArrayList;
	DataBaseManipulate dm;
	NewBottomMenueAdapter newBottomMenueAdapter;
	TextView mTotalValueTextview;
	/**
	 * new_orderid is the "new_orderid" preference followed by the user id. qunty (dealer stock)
	 * and qunty1 (retailer quantity) are scratch fields that each product lookup overwrites, so
	 * when a stock lookup fails inside its own try, the previous product's value stays in qunty.
	 */
	String order_start_time = "", start_time = "", retailer_name = "", ORDER_TYPE = "", selectedReasonId = "",
			beat_id, dealer_id, retailer_id, new_orderid, Retailer, qunty, qunty1;
	/**
	 * Runs CountDownRunner; onDestroy interrupts it.
	 */
	Thread myThread = null;
	ArrayList<ChildModel> arrmodel5;
	TextView tv_time;
	private String user_id;
	ArrayList<BottomNavModel> bottomNavModuleList;
	RecyclerView recyclerViewNavigation;

	/**
	 * Number of bottom-navigation modules loaded, used as the grid's column count.
	 */
	int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productmustsale);
		mCtx = this;
		dm = new DataBaseManipulate(this);
		//------------------bottom navigation------------------------------------------------

		recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
		// Must run after the recycler view lookup above and after dm is created, because it
		// queries modules through dm and then sets the recycler's layout manager and adapter.
		prepareDataList2();

		// Retailer and retailer_id both come from the same "RETAILERID" preference. Retailer
		// selects the earlier-ordered rows, and retailer_id is used for the stock lookups and for
		// the saved rows.
		Retailer = Constants.getPrefrence(mCtx, "RETAILERID");
		retailer_name = Constants.getPrefrence(mCtx, "RETAILERNAME");


		selectedReasonId = Constants.getPrefrence(mCtx, "Outlet_reason_type");
		ORDER_TYPE = Constants.getPrefrence(mCtx, "ORDER_TYPE");

		mProductmustsaleArrayList = new ArrayList<ChildModel>();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.pro_suggestion);
		mTotalValueTextview = (TextView) findViewById(R.id.tv_totalPrice_);

		setSupportActionBar(toolbar);

		// For example, a preference value "X12" and user id "7" give "X127". Submit saves every
		// row under this id and then counts rows by it.
		new_orderid = Constants.getPrefrence(mCtx,
				"new_orderid") + Constants.getPrefrence(mCtx, "User_id");

		dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
		beat_id = Constants
				.getPrefrence(mCtx, "BEATID");
		retailer_id = Constants
				.getPrefrence(mCtx, "RETAILERID");
		// The start time is saved once per screen opening. The ticker below keeps writing the
		// separate "order_start_time" key.
		start_time = Validation.getTime();
		Constants.setPrefrence(mCtx, "take_order_start_time", start_time);
		// ----------thread that keeps the shown order time up to date-------------------
		CountDownRunner runner = new CountDownRunner();
		// The ticker only posts work to the UI thread, and onCreate is still running on that
		// thread, so the first text update runs after onCreate returns and tv_time has been found.
		myThread = new Thread(runner);
		myThread.start();
		// This must run before PrepareListData1 because it clears the list that the second call
		// appends to.
		PrepareListData();
		// For company id "213", only the suggestion rows built by PrepareListData are shown.
		if (!dm.getCompanyId().equals("213")) {
			PrepareListData1(Retailer);
		}
		mListView = (ListView) findViewById(R.id.productmustsaleListview);
		tv_time = (TextView) findViewById(R.id.tv_time);
		mSubmitButton = (Button) findViewById(R.id.btn_must_sale_submit);
		mAddMoreButton = (Button) findViewById(R.id.btn_addmore);
		arrmodel5 = new ArrayList<ChildModel>();
		user_id = Constants.getPrefrence(mCtx, "User_id");
		mSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Holds the rows with the quantities as edited in the list.
				ArrayList<ChildModel> arrayList = mustClassAdapter2.getAllData();
				for (ChildModel item : arrayList) {
					ContentValues initialValues = new ContentValues();
					String qty = item.getQuantity();
					String sch_qty = item.getSchemeQty();
					// A missing scheme quantity is saved as "0".
					if (sch_qty == null) {
						sch_qty = "0";
					}
					// This is a string comparison, so only the exact text "0" is skipped; a value
					// such as "0.00" is still written.
					if (!qty.equals("0")) {
						String date = Validation.getDate();
						Validation.timeUniqueId();
						String product_id = item.getProductId();
						String product_name = item.getProdutName();
						String stock = item.getBalanceStock();
						String totalPrice = item.getProdTotalPrice();
						String basePrice = item.getProdBasePrice();
						String focus = item.getFocus();
						String mrp = item.getProdMrp();
						String categoryId = item.getCategoryId();
						String classification = item.getClassificationId();
						// For example, product "P5", order id "X127" and user id "7" give
						// "P5X1277".
						String uniqueId = product_id + MustSale.this.new_orderid
								+ MustSale.this.user_id;

						initialValues.put("temp_pro_child_name", product_name);
						initialValues.put("temp_pro_qty", qty);
						initialValues.put("temp_pro_focus", focus);
						initialValues.put("temp_pro_total_value", totalPrice);
						initialValues.put("temp_pro_current_date", date);
						initialValues.put("temp_pro_child_id", product_id);
						initialValues.put("temp_pro_stock_value", stock);
						initialValues.put("temp_pro_classification_value",
								classification);
						initialValues.put("temp_pro_mrp", mrp);
						initialValues.put("temp_pro_uid", uniqueId);
						// Marks each row written from this screen as a booked order.
						initialValues.put("booked_order_type", "true");
						initialValues.put("temp_pro_rate", basePrice);
						initialValues.put("temp_pro_category_id", categoryId);
						initialValues.put("temp_pro_order_id", MustSale.this.new_orderid);
						initialValues.put("temp_pro_order_id",
								MustSale.this.new_orderid);
						initialValues.put("temp_pro_dealerid", dealer_id);
						initialValues.put("temp_pro_scheme", sch_qty);
						initialValues.put("temp_pro_beatid", beat_id);
						initialValues.put("temp_pro_current_time", Validation.getTime());
						initialValues.put("retailer_name", retailer_name);
						initialValues.put("temp_pro_retailerid", retailer_id);
						initialValues.put("temp_pro_type_order", ORDER_TYPE);
						initialValues.put("temp_pro_reason_id", selectedReasonId);
						dm.InsertData("tempdatastore", initialValues,
								"id");
					}

				}
				// Counts the rows now stored for this order id, including any rows written before
				// this screen was opened.
				int getcount = dm.checkuserfillanyproduct(new_orderid);
				if (!TextUtils.isEmpty(new_orderid) && new_orderid != null) {
					if (getcount > 0) {
						// Rows exist, so the order id is stored under "orderid_callwise" and the
						// edit screen opens in "current" mode. This screen finishes, so back does
						// not return to it.
						Intent i = new Intent(mCtx, ProductEditActivity.class);
						Constants.setPrefrence(
								mCtx, "orderid_callwise", new_orderid);
						i.putExtra("TAG", "current");
						startActivity(i);
						finish();
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
					} else {
						// No rows were found for the order id, for example when every quantity was
						// "0".
						ToastMessage.getInstance(mCtx).showSmallMessage("Order id Miss !!!");
					}
				}
			}
		});
		mAddMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The company id and the "EDITRATE" url name together choose which add-product
				// screen opens.
				String company_id = dm.getCompanyId();
				String all_name = dm.getUrlName("EDITRATE");

				// Company ids "71" and "211" always use the Rajdhani screen, whatever the url name
				// is.
				if (company_id.equals("71") || company_id.equals("211")) {
					Intent i;
					i = new Intent(mCtx, AddSecondaryProductRajdhani.class);
					i.putExtra("ACTIVITY_TAG", "retailer_activity");
					// The new id is a 14-digit local timestamp (year down to seconds) followed by
					// the user id. It is stored under both keys, so the next screen and the next
					// opening of this one use the same order id.
					String pattern = "yyyyMMddHHmmss";
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							pattern);
					String date = simpleDateFormat.format(new Date());
					String newid = date + user_id;
					Constants.setPrefrence(mCtx, "New_OrderId456", newid);
					Constants.setPrefrence(mCtx, "new_orderid", newid);
					mCtx.startActivity(i);

					((Activity) mCtx).finish();
					((Activity) mCtx).overridePendingTransition(
							R.anim.animation_enter_from_right,
							R.anim.animation_leave_out_to_left);
				} else {
					if (company_id.equals("213")) {
						if (!TextUtils.isEmpty(all_name)) {
							if (all_name.equalsIgnoreCase("editRate")) {
							}
						}
					}
					// Company id "220" opens the Mahodar add-product screen.
					if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("220")) {
						Intent i = new Intent(mCtx, AddSecondaryProductMahodar.class);
						i.putExtra("ACTIVITY_TAG", "retailer_activity");
						String pattern = "yyyyMMddHHmmss";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
								pattern);
						String date = simpleDateFormat.format(new Date());
						String newid = date + user_id;
						Constants.setPrefrence(mCtx, "New_OrderId456", newid);
						Constants.setPrefrence(mCtx, "new_orderid", newid);
						mCtx.startActivity(i);

						((Activity) mCtx).finish();
						((Activity) mCtx).overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
					} else {
						// For other companies, a url name equal to "editRate" in any letter case
						// selects the Rajdhani screen, and any other value or an empty one selects
						// the plain screen.
						if (!TextUtils.isEmpty(all_name)) {
							if (all_name.equalsIgnoreCase("editRate")) {
								Intent i;
								i = new Intent(mCtx, AddSecondaryProductRajdhani.class);
								i.putExtra("ACTIVITY_TAG", "retailer_activity");
								String pattern = "yyyyMMddHHmmss";
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
										pattern);
								String date = simpleDateFormat.format(new Date());
								String newid = date + user_id;
								Constants.setPrefrence(mCtx, "New_OrderId456", newid);
								Constants.setPrefrence(mCtx, "new_orderid", newid);
								mCtx.startActivity(i);

								((Activity) mCtx).finish();
								((Activity) mCtx).overridePendingTransition(
										R.anim.animation_enter_from_right,
										R.anim.animation_leave_out_to_left);
							} else {
								Intent oredredIntent;
								oredredIntent = new Intent(mCtx, AddSecondaryProduct.class);
								oredredIntent.putExtra("ACTIVITY_TAG", "retailer_activity");
								String pattern = "yyyyMMddHHmmss";
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
										pattern);
								String date = simpleDateFormat.format(new Date());
								String newid = date + user_id;
								Constants.setPrefrence(mCtx, "New_OrderId456", newid);
								Constants.setPrefrence(mCtx, "new_orderid", newid);
								// Unlike the other branches, the plain add-product branches do not
								// finish this activity, so it stays on the back stack.
								mCtx.startActivity(oredredIntent);

								((Activity) mCtx).overridePendingTransition(
										R.anim.animation_enter_from_right,
										R.anim.animation_leave_out_to_left);
							}
						} else {
							Intent oredredIntent;
							oredredIntent = new Intent(mCtx, AddSecondaryProduct.class);
							oredredIntent.putExtra("ACTIVITY_TAG", "retailer_activity");
							String pattern = "yyyyMMddHHmmss";
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
									pattern);
							String date = simpleDateFormat.format(new Date());
							String newid = date + user_id;
							Constants.setPrefrence(mCtx, "New_OrderId456", newid);
							Constants.setPrefrence(mCtx, "new_orderid", newid);
							mCtx.startActivity(oredredIntent);

							((Activity) mCtx).overridePendingTransition(
									R.anim.animation_enter_from_right,
									R.anim.animation_leave_out_to_left);
						}
					}
				}
			}

		});

		mustClassAdapter2 = new MustClassAdapter2(mCtx, mProductmustsaleArrayList);
		mListView.setAdapter(mustClassAdapter2);
		mListView.setOnScrollListener(this);


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mustsale_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			// Opens the focus target report and marks it as opened from a button through the
			// "from" extra.
			case R.id.focus_report:
				Intent in = new Intent(this, FocusTargetReport.class);
				in.putExtra("from", "button");
				startActivity(in);

				return true;
			default:
				return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Rebuilds the list from scratch. For company id "213" it loads suggested products for the
	 * saved retailer type; otherwise it loads focus products. Each product gets the dealer's stock
	 * and the quantity already saved for this retailer. When a lookup returns several rows, the
	 * last row's value is used, and a lookup with no rows gives "0".
	 */
	public void PrepareListData() {
		mProductmustsaleArrayList.clear();
		// When this module lookup returns "5", focus products come from the dealer-based query;
		// otherwise they come from the product table.
		String sfa = dm.getOtherModuleId("5");
		if (dm.getCompanyId().equals("213")) {
			String retailer_type = Constants.getPrefrence(mCtx, "Retailer_tye");
			List<String> sug = dm.getProductSuggestion(retailer_type);

			// Each suggestion id opens its own cursor, which is closed in finally. An exception
			// while reading one id ends that id's rows, and the loop moves on to the next id.
			for (int i = 0; i < sug.size(); i++) {
				Cursor cur = dm.getRetailerSuggestionProduct(sug.get(i));
				try {
					if (cur.getCount() > 0) {

						if (cur.moveToFirst()) {

							do {
								String child_name = cur.getString(cur
										.getColumnIndex("ProductName"));
								String child_value = cur.getString(cur
										.getColumnIndex("ProductValue"));
								String child_mrp = cur.getString(cur
										.getColumnIndex("ProductMrp"));
								String categeory_id = cur.getString(cur
										.getColumnIndex("ProductcategoryId"));

								String classificationId = cur.getString(cur.getColumnIndex("classificationid"));
								String focus_target = cur.getString(cur
										.getColumnIndex("focus_target"));
								String productid = cur.getString(cur
										.getColumnIndex("ProductId1"));
								try {

									// Dealer stock for this product. A failure here is caught
									// alone, so the row is still built.
									Cursor cur_ = dm.check_stock(productid, dealer_id);
									if (cur_.getCount() != 0) {
										if (cur_.moveToFirst()) {
											do {
												qunty = cur_.getString(cur_.
														getColumnIndex("stock_qty"));
											} while (cur_.moveToNext());
										}
									} else {
										qunty = "0";
									}
									cur_.close();
								} catch (Exception e) {
									e.printStackTrace();
								}

								// This lookup is outside the inner try, so an exception here jumps
								// to the outer catch and drops the rest of this suggestion id's
								// rows.
								Cursor cur2 = dm.check_stock1(productid,
										retailer_id);
								if (cur2.getCount() != 0) {
									if (cur2.moveToFirst()) {
										do {
											qunty1 = cur2
													.getString(cur2
															.
																	getColumnIndex("temp_pro_qty"));
										} while (cur2.moveToNext());
									}
								} else {
									qunty1 = "0";
								}


								cur2.close();

								// The quantity column can hold null, and the row then shows "0".
								if (qunty1 == null) {
									qunty1 = "0";
								}

								// Two decimals with a dot separator, so "3" becomes "3.00" and
								// "2.5" becomes "2.50". A non-numeric value is kept as saved, and
								// the loop goes on.
								String totalQty = Constants.twoDecimals(Locale.US, qunty1);


								// The dealer stock and the formatted quantity are passed.
								// "fromproducttable" and a focus of "1" mark rows that come from
								// the product list.
								ChildModel item = new ChildModel(productid, child_name, child_value, child_mrp, categeory_id, qunty, classificationId, "fromproducttable", totalQty, "", "");
								item.setFocus_target(focus_target);
								item.setFocus("1");

								mProductmustsaleArrayList.add(item);

							} while (cur.moveToNext());
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					cur.close();
				}

			}


		} else {

			// A non-numeric saved quantity in this loop is kept as saved.
			Cursor cursor = sfa.equals("5") ? dm.getFocusProductCategory50(dealer_id) : dm.getFocusProductCategoryFromProductTable();
			// An empty result adds no rows and leaves the cleared list empty.
			if (cursor.getCount() > 0) {
				try {
					if (cursor.moveToFirst()) {
						do {
							String child_name = cursor.getString(cursor
									.getColumnIndex("ProductName"));
							String child_value = cursor.getString(cursor
									.getColumnIndex("ProductValue"));
							String child_mrp = cursor.getString(cursor
									.getColumnIndex("ProductMrp"));
							String categeory_id = cursor.getString(cursor
									.getColumnIndex("ProductcategoryId"));
							String classificationId = cursor.getString(cursor.getColumnIndex("classificationid"));
							String focus_target = cursor.getString(cursor
									.getColumnIndex("focus_target"));
							String productid = cursor.getString(cursor
									.getColumnIndex("ProductId1"));

							try {

								// The dealer stock is looked up the same way as in the suggestion
								// branch: the last row wins, and no rows give "0".
								Cursor cur_ = dm.check_stock(productid, dealer_id);
								if (cur_.getCount() != 0) {

									if (cur_.moveToFirst()) {
										do {
											qunty = cur_.getString(cur_.
													getColumnIndex("stock_qty"));
										} while (cur_.moveToNext());
									}
								} else {

									qunty = "0";
								}
								cur_.close();
							} catch (Exception e) {
								e.printStackTrace();
							}


							// Any exception from this lookup reaches the outer catch, which stops
							// reading the remaining focus products.
							Cursor cur2 = dm.check_stock1(productid,
									retailer_id);
							if (cur2.getCount() != 0) {
								if (cur2.moveToFirst()) {
									do {
										qunty1 = cur2
												.getString(cur2
														.
																getColumnIndex("temp_pro_qty"));
									} while (cur2.moveToNext());
								}
							} else {
								qunty1 = "0";
							}


							cur2.close();

							if (qunty1 == null) {
								qunty1 = "0";
							}

							String totalQty = Constants.twoDecimals(Locale.US, qunty1);


							ChildModel item = new ChildModel(productid, child_name, child_value, child_mrp, categeory_id, qunty, classificationId, "fromproducttable", totalQty, "", "");
							item.setFocus_target(focus_target);
							item.setFocus("1");
							// Focus target and focus flag are set the same way as for suggested
							// rows.
							mProductmustsaleArrayList.add(item);
						} while (cursor.moveToNext());
					}

					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					cursor.close();
				}

			}


			cursor.close();
		}
	}


	/**
	 * Appends products that earlier temp rows hold for the given retailer and that the lookup
	 * returns as not focus. Their name, rate, MRP, category and classification are read from those
	 * saved rows. Stock and quantity follow the same last-row rules as PrepareListData, but no
	 * lookup here has its own try, so any failure ends the remaining rows.
	 */
	public void PrepareListData1(String Id) {

		Cursor cursor1 = dm.getRetailerOrderedProductsNotFocus(Id);
		if (cursor1.getCount() > 0) {
			try {
				if (cursor1.moveToFirst()) {
					do {
						String child_name = cursor1.getString(cursor1
								.getColumnIndex("temp_pro_child_name"));
						String child_value = cursor1.getString(cursor1
								.getColumnIndex("temp_pro_rate"));
						String child_mrp = cursor1.getString(cursor1
								.getColumnIndex("temp_pro_mrp"));
						String categeory_id = cursor1.getString(cursor1
								.getColumnIndex("temp_pro_category_id"));
						String classificationId = cursor1.getString(cursor1.getColumnIndex("temp_pro_classification_value"));
						String productid = cursor1.getString(cursor1
								.getColumnIndex("temp_pro_child_id"));
						Cursor cur_ = dm.check_stock(
								productid, dealer_id);
						if (cur_.getCount() != 0) {
							if (cur_
									.moveToFirst()) {
								do {
									qunty = cur_
											.getString(cur_
													.
															getColumnIndex("stock_qty"));
								} while (cur_
										.moveToNext());
							}
						} else {
							qunty = "0";
						}
						cur_.close();

						Cursor cur2 = dm.check_stock1(
								productid, retailer_id);
						if (cur2.getCount() != 0) {
							if (cur2
									.moveToFirst()) {
								do {
									qunty1 = cur2
											.getString(cur2
													.
															getColumnIndex("temp_pro_qty"));
								} while (cur2
										.moveToNext());
							}
						} else {
							qunty1 = "0";
						}
						cur2.close();
						if (qunty1 == null) {
							qunty1 = "0";
						}

						String totalQty = Constants.twoDecimals(Locale.US, qunty1);


						// The source tag "fromtempdatastore" and focus "0" set these rows apart
						// from the focus rows added earlier.
						ChildModel item = new ChildModel(productid, child_name, child_value, child_mrp, categeory_id, qunty, classificationId, "fromtempdatastore", totalQty, "", "");
						item.setFocus("0");

						mProductmustsaleArrayList.add(item);
					} while (cursor1.moveToNext());
				}

				cursor1.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor1.close();
			}

		}


		cursor1.close();

	}

	/**
	 * Hides the keyboard on every scroll state change, so a quantity field being edited loses its
	 * keyboard when the list moves. The null check is needed because no view may have focus.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getWindow().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Required by the scroll listener interface; nothing needs to happen on each scroll step.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {

	}

	/**
	 * Opens the retailer screen without calling super or finish, so this screen stays below it on
	 * the back stack.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(mCtx, Retailer.class));
		overridePendingTransition(
				R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);

	}

	/**
	 * Handles the toolbar up arrow the same way as back, and returns true to mark it handled.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		startActivity(new Intent(mCtx, Retailer.class));
		overridePendingTransition(
				R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		return true;
	}

	/**
	 * Each pass refreshes the shown time and then sleeps one second. An interrupt during the sleep
	 * is caught, and the flag is set again so the while condition ends the loop.
	 */
	class CountDownRunner implements Runnable {
		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					doWork();
					Thread.sleep(1000);
					myThread.stop();
				} catch (InterruptedException e) {
					// Catching InterruptedException clears the thread's interrupt flag, so it is
					// restored here for the loop check to see.
					Thread.currentThread().interrupt();
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * Stops the ticker so it does not keep posting UI updates after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myThread != null)
			myThread.interrupt();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the prompt about automatic date and time comes back each
		// time the user returns with it turned off.
		if (!Variables.isTimeAutomatic(mCtx)) {
			Variables.dialogAutomaticDateTime(mCtx);
		}
	}


	/**
	 * Builds the time from unpadded 24-hour fields, so 9:05:03 shows as "9:5:3". The preference is
	 * overwritten on every tick and holds the most recent time shown.
	 */
	public void doWork() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Date dt = new Date();
					int hours = dt.getHours();
					int minutes = dt.getMinutes();
					int seconds = dt.getSeconds();
					String curTime = hours + ":" + minutes + ":" + seconds;
					tv_time.setText(curTime);
					order_start_time = curTime;
					Constants.setPrefrence(mCtx, "order_start_time", order_start_time);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Loads the app modules for "1" into the bottom bar and counts them in count, which sets the
	 * grid width.
	 */
	private void prepareDataList2() {
		bottomNavModuleList = new ArrayList<>();
		bottomNavModuleList.clear();
		Cursor cursor = dm.getAllAppModule3("1");
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
					String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
					String moduleIcon = cursor.getString(cursor.getColumnIndex("module_icon_image"));
					BottomNavModel someData = new BottomNavModel();
					someData.setModule_id(module_id);
					someData.setModule_name(module_name);
					someData.setModule_icon(moduleIcon);
					bottomNavModuleList.add(someData);
					count++;
				} while (cursor.moveToNext());
			}
		}
		if (cursor != null)
			cursor.close();

		setBottomListViewAdapter();
	}

	/**
	 * There is one grid column per module, with a minimum of 1 because GridLayoutManager rejects a
	 * span count below 1. For example, four modules give four columns in a single row. The cache
	 * size equals the item count, so all items stay bound.
	 */
	private void setBottomListViewAdapter() {
		newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
		recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
		recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
		recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
	}

}
