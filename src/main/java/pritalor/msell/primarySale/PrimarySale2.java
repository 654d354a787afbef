/*
 * Shows product categories as an expandable list of their products for one primary sale order,
 * collects case and piece quantities per product, and saves them to the Primary_Sale table. On
 * creation, initData builds the collections, database helper and order context, prepareData loads
 * each category and then its products, and setAdapter binds them to the list. setValue8 keeps
 * arrmodel5 at one latest entry per category and product. The submit button writes each non-zero
 * entry as a row tagged with the order id, marks the order Done and opens a dashboard, while back
 * deletes the order's non-booked rows and returns to the dealer screen.
 */
package pritalor.msell.primarySale;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.GrpModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class PrimarySale2 extends Activity {
	/**
	 * Set in initData to this activity and used for toasts, intents, preferences and the database
	 * helper.
	 */
	private static Context mContext;
	private ExpandableListView expendadapter;
	private HashMap<String, List<String>> allcategorystore;
	/**
	 * Maps each category group to its product models; this is the data the list adapter displays.
	 */
	private HashMap<GrpModel, List<ChildModel>> allcategorystore2;
	private List<GrpModel> Dataheader2;
	private List<String> Dataheader;
	/**
	 * Group position, as a string, to category id, so the product query for group i can find its
	 * category.
	 */
	private HashMap<String, String> childdata;
	private PrimarySaleDataAdapter dataadapter;
	private PrimarySaleDataAdapter2 dataadapter2;
	private DataBaseManipulate db;
	/**
	 * Shared instance used only by submit for the status update, cleared before it is filled.
	 */
	ContentValues cv;
	/**
	 * Order context read from preferences; an empty order_id means no rows are inserted and submit
	 * only shows an error.
	 */
	private String dealer_id = "", order_id = "", current_date = "",
			current_time = "";
	/**
	 * Position of the last expanded group, -1 until one expands; submit collapses it before
	 * reading quantities.
	 */
	private int prevoiusgrps = -1;
	/**
	 * Entries recorded by setValue8, at most one per category and product id; submit reads only
	 * this list.
	 */
	ArrayList<ChildModel> arrmodel5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primary_sale);
		// Order matters: initData creates the collections and database helper that prepareData
		// fills, and setAdapter binds what prepareData loaded.
		initData();
		prepareData();
		setAdapter();
		findViewById(R.id.btn_submit_primarysale).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if (expendadapter.isGroupExpanded(prevoiusgrps)) {
								expendadapter.collapseGroup(prevoiusgrps);
							}
							View view = getCurrentFocus();
							if (view != null) {
								view.clearFocus();
							}
							// Rows are written only for entries with a non-zero quantity; for
							// example case "0" and piece "4" is saved, while "0" and "0" is
							// skipped.
							for (ChildModel ch : arrmodel5) {
								String singlecase_product = ch
										.getChildCaseQty();
								String singlepiece_product = ch
										.getChildPieceQty();
								if(!order_id.equals("") && (!"0".equals(singlecase_product) || !"0".equals(singlepiece_product)))
								{
								
								String singlecasevalue = ch
										.getChildCaseVAlue();
								String singlepiecevalue = ch
										.getChildPieceValue();
								String single_prodid = ch.getChildId();
								String single_prodname = ch.getChildName();
								String single_prodtotalvalue = ch
										.getTotalQty();
								String single_prodcatid = ch
										.getChildCategoryId();
								ContentValues cv = new ContentValues();
								cv.put("primary_dealer_id", dealer_id);
								cv.put("primary_product_name", single_prodname);
								cv.put("primary_cases", singlecase_product);
								cv.put("primary_pieces", singlepiece_product);
								cv.put("primary_total_value",
										single_prodtotalvalue);
								cv.put("primary_catagory_id", single_prodcatid);
								cv.put("primary_catagory_name", "");
								cv.put("primary_product_code", single_prodid);
								cv.put("primary_order_id", order_id);
								cv.put("primary_current_date", current_date);
								cv.put("primary_current_time", current_time);
								cv.put("primary_pro_case_value", singlecasevalue);
								cv.put("primary_rate", singlepiecevalue);
								// Each product becomes its own row, all sharing the order id and
								// the date and time captured once in initData.
								db.InsertData("Primary_Sale", cv, "id");
								}
							}
							if (!order_id.equals("")) {
								int userprimaryproduct = db
										.checkuserfillanyPrimarySaleproduct(order_id);
								if (userprimaryproduct > 0) {
									cv.clear();
									cv.put("primary_order_status", "Done");
									db.UpdateDataStatus("Primary_Sale", cv);
									// Records sync status after the status update; this activity
									// is not finished here, unlike in onBackPressed.
									db.insertStatusOfSyncData();

									ToastMessage
											.getInstance(mContext)
											.showSmallMessage(
													"Primary Sale Submitted Successfully... ");

									Cursor cur = db.getUserInformation();
									if (cur.getCount() > 0) {
										cur.moveToFirst();
										String is_junior = cur
												.getString(cur
														.getColumnIndex("is_junior"));
										// A user flag of "0" opens the main screen and any other
										// value opens the senior dashboard; the cursor is closed
										// on every branch.
										if (is_junior.equals("0")) {
											cur.close();
											startActivity(new Intent(
													mContext,
													NewMainActivity.class));
											overridePendingTransition(
													R.anim.animation_enter_from_right,
													R.anim.animation_leave_out_to_left);
										} else {
											cur.close();
											startActivity(new Intent(
													mContext,
													SeniorDashBoardActivity.class));
											overridePendingTransition(
													R.anim.animation_enter_from_right,
													R.anim.animation_leave_out_to_left);
										}
									} else {
										cur.close();
									}
								} else {
									ToastMessage.getInstance(mContext)
											.showSmallMessage(
													"Please Fill Some Product First !!");
								}
							} else {
								ToastMessage.getInstance(mContext)
										.showSmallMessage("Order id Miss !!!");
							}
						} catch (Exception e) {
							 // Any failure in the submit path, including in insertion or
							 // navigation, ends with the same failure toast.
							 e.printStackTrace();
							 ToastMessage.getInstance(mContext)
									.showSmallMessage("Primary Sale could not be submitted !!");
						}
					}
				});
		expendadapter
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					// Listener-local memory of the open group, kept apart from the field that
					// submit uses.
					int prevoiusgrp = -1;
					@Override
					public void onGroupExpand(int groups) {
							try {		
								prevoiusgrps = groups;
			                    // Collapses the previously open group so that only one group stays
			                    // expanded; expanding the same group again collapses nothing.
			                    if(prevoiusgrp != -1 && groups != prevoiusgrp)
			                    {
			                        expendadapter.collapseGroup(prevoiusgrp);
			                    }
			                    prevoiusgrp = groups;
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						
					}
				});
		
		expendadapter
		.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				
				View view = getCurrentFocus();
				if (view != null) {
					view.clearFocus();
				}			
				
			}
		});
		
		expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //Hide the keyboard
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard only when some view in the window has focus, since the window
                // token comes from that view.
                if(getWindow().getCurrentFocus() != null)
                {
                  imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
	}

	private void prepareData() {
		try {
			// Each category becomes a group whose position is the index shared by Dataheader,
			// Dataheader2 and childdata.
			Cursor cur = db.getAllProductCategory();
			if (cur.getCount() > 0) {
				if (cur.moveToFirst()) {
					do {
						String cat_id = cur.getString(cur
								.getColumnIndex("category_id"));
						String cat_name = cur.getString(cur
								.getColumnIndex("category_name"));
						GrpModel grpmodel = new GrpModel(cat_id, cat_name);
						Dataheader.add(cat_name);
						Dataheader2.add(grpmodel);
						// Keyed by position, so that each group loads its own category's products.
						childdata.put(String.valueOf(Dataheader.size() - 1), cat_id);

					} while (cur.moveToNext());
				}
			}
			cur.close();
			// now we fetch all product regarding on product category

			int count = Dataheader.size();
			// Runs one product query per category; an empty result still stores an empty list, so
			// every group has a child entry.
			for (int i = 0; i < count; i++) {
				ArrayList<String> category_products = new ArrayList<String>();
				ArrayList<ChildModel> childmodel = new ArrayList<ChildModel>();
				String catname = Dataheader.get(i);
				String catid = childdata.get(String.valueOf(i));
				Cursor cur1 = db.getProductRegardingCategory(catid);
				if (cur1.getCount() > 0) {

					if (cur1.moveToFirst()) {
						do {
							String p_name = cur1.getString(cur1
									.getColumnIndex("p_name"));
							String p_id = cur1.getString(cur1
									.getColumnIndex("p_code"));

							String p_value = cur1.getString(cur1
									.getColumnIndex("p_value"));
							String p_casevalue = cur1.getString(cur1
									.getColumnIndex("casevalue"));
							String cat_id = cur1.getString(cur1
									.getColumnIndex("categoryid"));
							ChildModel cmodel = new ChildModel(p_id, p_name,
									p_value, p_casevalue, cat_id);
							childmodel.add(cmodel);
							category_products.add(p_name);
						} while (cur1.moveToNext());
					}
				}
				cur1.close();
				// Keyed by category name, so two categories with the same name keep only the later
				// product list.
				allcategorystore.put(Dataheader.get(i), category_products);
				allcategorystore2.put(Dataheader2.get(i), childmodel);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initData() {
		mContext = PrimarySale2.this;
		arrmodel5 = new ArrayList<ChildModel>();
		expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
		Dataheader = new ArrayList<String>();
		Dataheader2 = new ArrayList<GrpModel>();
		childdata = new HashMap<String, String>();
		allcategorystore = new HashMap<String, List<String>>();
		allcategorystore2 = new HashMap<GrpModel, List<ChildModel>>();
		dataadapter = new PrimarySaleDataAdapter(mContext);
		dataadapter2 = new PrimarySaleDataAdapter2(mContext);
		db = new DataBaseManipulate(mContext);
		cv = new ContentValues();
		// Date and time are taken once per screen opening, not at submit.
		current_date = Validation.getDate();
		current_time = Validation.getTime();
		dealer_id = Constants.getPrefrence(mContext,
				"PRIMARYSALE_DEALERID");
		order_id = Constants.getPrefrence(mContext,
				"PRIMARYSALE_ORDERID");
	}

	private void setAdapter() {
		// Lets the list take focus before its children, which affects the input fields inside
		// group rows.
		expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
		expendadapter.setGroupIndicator(null);
		// Replaces the adapter built in initData with one holding the loaded groups and products.
		dataadapter2 = new PrimarySaleDataAdapter2(allcategorystore2,
				Dataheader2, mContext);
		expendadapter.setAdapter(dataadapter2);
		dataadapter2.setActivity(this);
	}

	@Override
	public void onBackPressed() {
		// Deletes this order's rows carrying status "false" before going back; rows already marked
		// Done are not matched by that status.
		int delete_status = db.deleteNonbookedPrimarySaleOrder(
				"Primary_Sale", order_id,
				"false");
		System.out.println("delete_status------" + delete_status);

		startActivity(new Intent(mContext, Primary_Dealer_Activity.class));
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	/**
	 * Records one product's quantities into arrmodel5, replacing any earlier entry with the same
	 * category and product id. Null or empty numbers become "0", so the total is always defined; a
	 * non-numeric string makes Long.valueOf throw NumberFormatException, which this method does
	 * not catch.
	 */
	public void setValue8(String cat_id, String cat_name, String product_id,
			String p_value, String p_casevalue, String CaseQty,
			String PieceQty, String scheme) {
			
			int valid = 0;

			int record = arrmodel5.size();
			if (record == 0) {
				valid = 0;
			} else {
				valid = 5;
			}

			if (p_value == null || p_value.isEmpty()) {
				p_value = "0";
			} else {
				p_value = p_value;
			}
			if (p_casevalue == null || p_casevalue.isEmpty()) {
				p_casevalue = "0";
			} else {
				p_casevalue = p_casevalue;
			}

			if (CaseQty == null || CaseQty.isEmpty()) {
				CaseQty = "0";
			} else {
				CaseQty = CaseQty;
			}
			if (PieceQty == null || PieceQty.isEmpty()) {
				PieceQty = "0";
			} else {
				PieceQty = PieceQty;
			}
			// Parsed as long so that the product below does not overflow int for large quantities
			// or rates.
			long quantity_of_piece = Long.valueOf(PieceQty);
			long rateofpiecevalue = Long.valueOf(p_value);
			long quantity_of_case = Long.valueOf(CaseQty);

			// Matches by exact category and id, the same match used for removal below.
			for (ChildModel ch : arrmodel5) {
				if (ch.getChildCategoryId().equals(cat_id)
						&& ch.getChildId().equals(product_id)) {
					Log.e("PrimarySale2", "Data found");
					valid = 1;
					break;
				} else {
					Log.e("PrimarySale2", "Data not found");
					valid = 0;
				}
			}

			// Removes every existing entry matching both category and product id, so repeated
			// edits never leave duplicates.
			String totaldata = "";
			// we remove if product exits

			for (Iterator<ChildModel> iterator = arrmodel5.iterator(); iterator
					.hasNext();) {
				ChildModel next = iterator.next();
				if (next.getChildCategoryId().equals(cat_id)) {
					if (next.getChildId().equals(product_id)
							) {
						
						if(next.getSchemeQty().equals(scheme))
						{
						Log.e("Detail","ACME CORP");	
						}
						iterator.remove();
						// The total is pieces times the piece rate plus the case quantity; for
						// PieceQty "3", p_value "10" and CaseQty "2" it is 3*10+2 = 32.
						long total_quantity = (quantity_of_piece * rateofpiecevalue)
								+ quantity_of_case;
						totaldata = String.valueOf(total_quantity);
						valid = 1;
					}

				}

			}

			String total_qty = "0";
			// Whether the product was new or replaced, the total comes from the same formula, so
			// both branches give the same value.
			if (valid == 0) {
				long total_quantity = (quantity_of_piece * rateofpiecevalue)
						+ quantity_of_case;
				String totalQty = String.valueOf(total_quantity);
				if (totalQty == null || totalQty.isEmpty()) {
					total_qty = "0";
				} else {
					total_qty = totalQty;
				}
			} else {
				total_qty = totaldata;
			}

			// The new entry is appended at the end, so a replaced product moves to the end of the
			// list and is inserted in that order on submit.
			ChildModel cm = new ChildModel(product_id, cat_name, CaseQty,
					PieceQty, p_casevalue, p_value, cat_id, total_qty,scheme);
			arrmodel5.add(cm);
	}
}
