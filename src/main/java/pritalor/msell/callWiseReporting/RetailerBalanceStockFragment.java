/*
 * Shows a retailer's products grouped by category in an expandable list, collects the quantities
 * entered for them, and saves those quantities as balance-stock rows before opening the
 * merchandise screen. onCreateView reads the dealer, beat and retailer ids from preferences,
 * records the SIM cell data and GPS position, builds the category and product lists in
 * prepareListData, and hands them to RetailerBalanceStockExpandableAdapter. setValue8 keeps at
 * most one pending entry per category and product name in arrmodel5. The button click writes the
 * non-zero entries to the database, empties arrmodel5, and starts MerchandiseActivityNew only if
 * stock rows exist for new_orderid.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;

public class RetailerBalanceStockFragment extends Fragment
{

	// View declaration
	View view;
	private Context mContext;
	private DataBaseManipulate db;
	/**
	 * Read from preferences in onCreateView and written into every balance-stock row the button
	 * inserts.
	 */
	public String dealer_id = "", beat_id = "", retailer_id = "";

	private Button previous_btn, viewallproduct_btn;
	
	
	
	/**
	 * One ContentValues is reused for every insert; each row puts the same ten keys, so the
	 * previous row's values are overwritten rather than carried over.
	 */
	private ContentValues cv;
	EditText mDialogRemarksEditText;
	private Button mDialogAddRemarksButton, mAddRemarksButton, mExitButton;
	RadioButton mProductiveRadioButton;
	public String mRemarks;
	private GPSTracker gps;

	/**
	 * Holds the balance value most recently read in prepareListData; it becomes the stock figure
	 * of the next ChildModel built there.
	 */
	String qunty = "";
	/**
	 * Pending edits filled by setValue8 and drained by the button click; a category id plus
	 * product name appears at most once.
	 */
	ArrayList<ChildModel> arrmodel5;
	/**
	 * Set to 1 when setTempStore returns rows for a product, which keeps that product out of the
	 * list.
	 */
	int flag = 0;
	/**
	 * new_orderid starts empty; the adapter gets its value at construction, and the button refuses
	 * to continue while it is empty.
	 */
	public String productcat_id = "", new_orderid = "", productcat_name = "";
	/**
	 * Maps category name to category id, so categories sharing a name keep only the id stored
	 * last.
	 */
	private Hashtable<String, String> allCategoryRecord;
	private ExpandableListView expListView;
	private List<String> listDataHeader;// for the category name
	private List<GrpModel> listDataHeader2;
	private HashMap<String, List<String>> listDataChild;
	private HashMap<GrpModel, List<ChildModel>> listDataChild2;
	
	ExpandableListAdapter2 listAdapter2;
	RetailerBalanceStockExpandableAdapter listAdapter4;

	public String mcc_mnc_lac_cellId = "";
	/**
	 * -1 means no group has been expanded yet, so the button has nothing to collapse.
	 */
	private int Group_position = -1;

	Dialog mDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.retailerinformation, container, false);

		dealer_id = Constants.getPrefrence(getActivity(), "DEALERID");
		beat_id = Constants.getPrefrence(getActivity(), "BEATID");
		retailer_id = Constants.getPrefrence(getActivity(), "RETAILERID");

		db = new DataBaseManipulate(getActivity());

		mContext = getActivity();
		db = new DataBaseManipulate(mContext);

		arrmodel5 = new ArrayList<ChildModel>();
		cv = new ContentValues();
		gps = new GPSTracker(mContext);

		viewallproduct_btn = (Button) view
				 .findViewById(R.id.btn_preview1);

		expListView = (ExpandableListView) view
				.findViewById(R.id.categoryliastview1);

		// Stored before the lists are built, so any code reading BOOKING_ORDER_TYPE afterwards
		// sees PRODUCTIVE.
		Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE",
				"PRODUCTIVE");

		allCategoryRecord = new Hashtable<String, String>();

		getLatLongAndMccMncLac();

		// Prepare listview data
		prepareListData();

		// Must follow prepareListData, because listDataHeader2 and listDataChild2 stay null until
		// that method creates them.
		listAdapter4 = new RetailerBalanceStockExpandableAdapter(getActivity(),
				listDataHeader2, listDataChild2,new_orderid,mRemarks);
		expListView.setAdapter(listAdapter4);

		expListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
				{
					int prevoiusgrp = -1;

					@Override
					public void onGroupExpand(int grpposition)
					{
						try
						{
							// Remembers the last expanded group so the button can collapse it
							// before saving.
							Group_position = grpposition;
							if (prevoiusgrp != grpposition)
							{

								prevoiusgrp = grpposition;

							}

							View focusView = getView();
							if (focusView != null)
							{
								focusView.clearFocus();
							}

						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
		expListView
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
				{
					public void onGroupCollapse(int groupPosition)
					{

						View focusView = getView();
						if (focusView != null)
						{
							focusView.clearFocus();
						}

					}

				});

		viewallproduct_btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				try
				{
					// Collapses the last expanded group only while it is still open; a group
					// collapsed by hand is left alone.
					if (Group_position != -1)
					{

						if (expListView.isGroupExpanded(Group_position))
						{

							expListView.collapseGroup(Group_position);
						}
					}

					// Each pending entry becomes one row, e.g. quantity "5" with scheme "0" is
					// saved, while "0" and "0" is skipped.
					for (ChildModel childModel : arrmodel5)
					{
						
						
						
						String QtyValue = childModel.getQuantity();
							
							String SchemeQtyValue = childModel.getSchemeQty();
							
							// A row is skipped only when its quantity and its scheme quantity
							// are both "0". Every other row is inserted.
							if(QtyValue.equals("0") == true && SchemeQtyValue.equals("0") == true)
							{
								continue;
							}
							
							String P_Code = childModel.getProductId();
							String P_Name = childModel.getProdutName();
						
							String Qty = childModel.getBalanceStock();
							String order_id = new_orderid;
							String P_mrp = childModel.getProdMrp();
							String categoryid = childModel.getCategoryId();
							String classficatid = childModel.getClassificationId();
							String schemeqty = childModel.getSchemeQty();
							
					
	                         cv.put("reta_pro_child_name",P_Name);
	                         cv.put("reta_pro_qty",QtyValue );
	                         cv.put("reta_pro_current_date2", Validation.getDate());
	                         cv.put("reta_pro_child_id",P_Code );
	                         // The stock column is always "0"; the entered quantity goes into
	                         // reta_pro_qty, and each row is stamped with Validation.getDate().
	                         cv.put("reta_pro_stock_value","0" );
	                         cv.put("reta_pro_category_value", categoryid);
	                         cv.put("reta_pro_order_id", new_orderid);
	                         cv.put("reta_pro_dealerid", dealer_id);
	        				 cv.put("reta_pro_beatid", beat_id);
	        				 cv.put("reta_pro_retailerid", retailer_id);
	        				 db.InsertData("retailerbalancestock1", cv, "id");
	        				
						
						
					}
					// Emptying the list means a second tap inserts nothing until setValue8 records
					// new entries.
					arrmodel5.clear();

					View focusView = getView();
					if (focusView != null)
					{
						focusView.clearFocus();
					}

					if (!new_orderid.equals(""))
					{
						// A count above zero means at least one stock row exists for this order,
						// which is required before moving on.
						int entity = db.checkuserfillanystockproduct(new_orderid);
						if (entity > 0)
						{
							 Intent i = new Intent(mContext,MerchandiseActivityNew.class);
							 // The order id is saved to preferences before the activity starts, so
							 // it is already there when the next screen opens.
							 Constants.setPrefrence(mContext,"orderid_callwise", new_orderid);
							 i.putExtra("TAG", "current");
							 startActivity(i);
						} else
						{
							ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
						}
					} else
					{
						ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
					}
				}
				
				catch (Exception e)
				{
					// An exception stops the loop midway; rows already inserted stay, and
					// arrmodel5 is not cleared.
					e.printStackTrace();
				}
	

			}

		});

		return view;
	}

	private void getLatLongAndMccMncLac()
	{
		try
		{
			mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
			// A value of "false" only brings up a warning; the method then goes on to read the
			// location.
			if (mcc_mnc_lac_cellId.equalsIgnoreCase("false"))
			{
				ToastMessage.getInstance(mContext).showSmallMessage(
						"Please Insert The Sim !!");
			}

			if (gps.canGetLocation())
			{
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();

			} else
			{
				// Without a location fix both coordinates fall back to 0.0 rather than keeping
				// older values.
				latitude = 0.0;
				longitude = 0.0;

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	double latitude =0.0, longitude =0.0;

	private void prepareListData()
	{

		listDataHeader = new ArrayList<String>();
		listDataHeader2=new ArrayList<GrpModel>();
		listDataChild = new HashMap<String, List<String>>();
		listDataChild2 = new HashMap<GrpModel, List<ChildModel>>();
		// Load product categories
		Cursor cursorobj = db.getAllProductCategory1();

		if (cursorobj.getCount() > 0)
		{
			if (cursorobj.moveToFirst())
			{
				do
				{
					this.productcat_id = cursorobj.getString(cursorobj
							.getColumnIndex("category_id"));
					this.productcat_name = cursorobj.getString(cursorobj
							.getColumnIndex("category_name"));
					GrpModel gModel =new GrpModel(productcat_id, this.productcat_name);
					listDataHeader2.add(gModel);
					listDataHeader.add(productcat_name);
					// Category names are added to listDataHeader and listDataHeader2 in cursor
					// order, so index i matches in both lists.
					allCategoryRecord.put(productcat_name, productcat_id);
				} while (cursorobj.moveToNext());
			}
		}
		cursorobj.close();

		for (int i = 0; i < listDataHeader.size(); i++)
		{
			List<String> prodcutList = new ArrayList<String>();
			List<ChildModel> prodcutList2 = new ArrayList<ChildModel>();

			String category_name = listDataHeader.get(i);
			// Resolves the id through the name map, so a repeated category name resolves to the id
			// stored last.
			String category_id = allCategoryRecord.get(category_name);

			Cursor c_cutname = db.getProductRegardingCategory1(category_id);

			if ((c_cutname.getCount()) > 0)
			{
				if (c_cutname.moveToFirst())
				{
					do
					{
						String productname = c_cutname
								.getString(c_cutname
										.getColumnIndex("p_name"));
						String productid = c_cutname
								.getString(c_cutname
										.getColumnIndex("p_code"));
						String productvalue = c_cutname
								.getString(c_cutname
										.getColumnIndex("p_value"));

						String mrp = c_cutname.getString(c_cutname
								.getColumnIndex("mrp"));

						String cat_id = c_cutname.getString(c_cutname
								.getColumnIndex("categoryid"));

						String classification_id = c_cutname
								.getString(c_cutname
										.getColumnIndex("classification_id"));

						Cursor quantity_value = db
								.getAddProductQuantityStatus(productid);

						int totolCount = quantity_value.getCount();

						// With several rows the loop keeps the last row's balance_total_value;
						// with none, the product's stock is "0".
						if (totolCount != 0)
						{
							if (quantity_value.moveToFirst())
							{
								do
								{
									String P_qty1 = quantity_value
											.getString(quantity_value.getColumnIndex("balance_total_value"));
									this.qunty = P_qty1;
								} while (quantity_value.moveToNext());
							}
						} else
						{
							this.qunty = "0";
						}
						quantity_value.close();

						String Pid = productid, Oid = new_orderid, currentDate = Validation
								.getDate(), RetailerId = retailer_id;
						// Any row for this retailer, order, date and product sets flag to 1, and
						// that product is left out of the list.
						Cursor getData = db.setTempStore(RetailerId, Oid,
								currentDate, Pid);
						int count = getData.getCount();
						int count2 = getData.getCount();
						if (getData != null)
						{
							if (getData.getCount() > 0)
							{
								while (getData.moveToNext())
								{
									this.flag = 1;
								}
							} else
							{
								this.flag = 0;
							}
						} else
						{
							this.flag = 0;
						}

						getData.close();

						if (this.flag == 0)
						{
							// The category id comes from the outer category loop, not from the
							// product's own categoryid column.
							ChildModel cModel=new ChildModel(productid, productname, productvalue, mrp, category_id,qunty,classification_id);
							prodcutList2.add(cModel);
							prodcutList.add(productname);
						}

					} while (c_cutname.moveToNext());

				}
			}
			c_cutname.close();
			listDataChild.put(listDataHeader.get(i), prodcutList);
			
			int childlist_count = prodcutList2.size();
			
			// Insert listed products into the total fulfillment table
			for (ChildModel childModel :prodcutList2)
			{
				String P_Name = childModel
						.getProdutName();
				String P_Code = childModel.getProductId();
				
				// A fresh ContentValues per product, so each fulfillment row carries only that
				// product's name and id.
				ContentValues values = new ContentValues();
				values.put("ProductName",
						P_Name);
				values.put("ProductId",
						P_Code);

				db.InsertData(
						"TotalFulFillment_table1",
						values,"TotalFulFillmentId");
			}

			Log.e("AddSecondaryProduct2", "childlist_count==" + childlist_count);
			
			// Keyed by the GrpModel at the same index i, which ties each header object to its
			// product list.
			listDataChild2.put(listDataHeader2.get(i), prodcutList2);
			Log.e("HashmapSize", "size=" + listDataChild.size());

		}
	}

	private void setProductAdapter()
	{
		// Passing null removes the default expand and collapse arrow from the group rows.
		expListView.setGroupIndicator(null);
	}

	public void setValue8(String prodName, String productId, String productqty,
			String balanceStock, String prodmrp, String productvalue,
			String categoryId, String classification_id, String schemeQty,
			String remarks)
	{

		
		String qtyValue = productqty;
		// Null or empty quantities become "0", so the button's "0" check treats an untouched field
		// as zero.
		if (productqty == null || productqty.isEmpty())
		{
			qtyValue = "0";
		}
		String schemeQtyValue = schemeQty;
		if (schemeQty == null || schemeQty.isEmpty())
		{
			schemeQtyValue = "0";
		}
		
		// Removing through the iterator lets the list be changed during the loop without a
		// ConcurrentModificationException.
		for (Iterator<ChildModel> iterator = arrmodel5.iterator(); iterator.hasNext();)
		{
			ChildModel childModel = iterator.next();
			
			// The match uses category id and product name together, e.g. a second call for
			// category "C1" and product "Soap" replaces the first.
			if (childModel.getCategoryId().equals(categoryId) && childModel.getProdutName().equals(prodName))
			{
				String strV = childModel.getSchemeQty();
				if(strV.equals(schemeQty) == true)
				{
					String strValue = "ACME SOLUTIONS";
					Log.e("Detail", strValue);
				}

				iterator.remove();
			}
		}
		// Appended after any earlier entry for the same product has been removed, so the latest
		// values are the ones the button saves.
		ChildModel childModel = new ChildModel(productId, prodName,
				productvalue, prodmrp, qtyValue, balanceStock, categoryId,
				classification_id, schemeQtyValue,remarks);
		arrmodel5.add(childModel);
	}
	
}
