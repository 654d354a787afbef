/*
 * Lists the products already saved for the current retailer, each with its MRP and a flag, and
 * offers a button that starts a new order in AddSecondaryProduct. onCreate runs the steps in
 * order: initData reads the dealer, beat and retailer preferences and creates the lists,
 * prepareListData fills them from the database, addProduct wires the button, and setProducts binds
 * an adapter to the filled lists.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductWiseRetailer extends Activity {

	ListView mProductRetailerListView;
	Context mCtx;
	ArrayList<String> mProductNameArrayList;
	ArrayList<String> mProductIdArrayList;
	RetailerProductAdapter mRetailerProductAdapter;
	ArrayList<String> mMrpArrayList;
	ArrayList<String> mFlagArrayList;
	ArrayList<String> mProductCoArrayList;
	Button addmoreButton,previousButton,previewButton;
	String retailer_id;
	String dealer_id;
	String beat_id;
	private static String Tag = "";
	int flag;
	String productco;
	DataBaseManipulate db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.productretailer);
		initData();
		prepareListData(retailer_id);
		addProduct();
		setProducts();
	}
	private void initData()
	{
		mCtx=this;
		db = new DataBaseManipulate(this);
		previewButton=(Button)findViewById(R.id.previousbutton_productretailer);
		previousButton=(Button)findViewById(R.id.preview_productretailer);
		addmoreButton=(Button)findViewById(R.id.addmore_productRetailer);
		mProductRetailerListView=(ListView)findViewById(R.id.listView_productretailer);
		dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
		beat_id = Constants.getPrefrence(mCtx, "BEATID");
		retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");
		mProductNameArrayList=new ArrayList<String>();
		mProductIdArrayList=new ArrayList<String>();
		mFlagArrayList=new ArrayList<String>();
		mProductCoArrayList=new ArrayList<String>();
		mMrpArrayList=new ArrayList<String>();
		
		mRetailerProductAdapter=new RetailerProductAdapter(mCtx, mProductNameArrayList, mMrpArrayList,mFlagArrayList);
	}
	private void setProducts()
	{
		// Lets the list take focus before the views inside its rows.
		mProductRetailerListView.setDescendantFocusability(ListView.FOCUS_BEFORE_DESCENDANTS);
		mRetailerProductAdapter=new RetailerProductAdapter(mCtx, mProductNameArrayList, mMrpArrayList,mFlagArrayList);
		mProductRetailerListView.setAdapter(mRetailerProductAdapter);
	}
	/**
	 * One name, id and flag is added per saved product row. One MRP is added per row as well, taken
	 * from the first matching product table row, or empty when there is none.
	 */
	void prepareListData(String re_id) {
		mProductNameArrayList.clear();
		mProductIdArrayList.clear();
		Cursor productdata = db.getProductRetailer(re_id);
		int count = productdata.getCount();
		if (productdata.getCount() > 0) {
			if (productdata.moveToFirst()) {
				do {
					// Reads the product code and name from each saved product row for the
					// retailer.
					String pro_code = productdata.getString(productdata.getColumnIndex("temp_pro_child_id"));
					String pro_name = productdata.getString(productdata.getColumnIndex("temp_pro_child_name"));
					mProductNameArrayList.add(pro_name);
					mProductIdArrayList.add(pro_code);
					Cursor pro = db.getProduct(pro_code);
					int scount = pro.getCount();
					if(pro.getCount() > 0)
					{
						if(pro.moveToFirst()){
							String mrp =pro.getString(pro.getColumnIndex("mrp"));
							mMrpArrayList.add(mrp);
						}
					}
					else
					{
						mMrpArrayList.add("");
					}
					if(pro!=null)
					{
						pro.close();
					}
					Cursor photoCursor = db.getProductRetailerDate(pro_code);
					int photocount = photoCursor.getCount();
					photoCursor.close();
					// The flag is "0" when the product has fewer than three rows from
					// getProductRetailerDate, and "1" otherwise. For example, a count of 2 gives
					// "0" and a count of 3 gives "1".
					if(photocount<3){
						flag=0;
						productco=pro_name;
					}
					else{
						flag=1;
						productco="";
						
					}
					mFlagArrayList.add(String.valueOf(flag));

				} while (productdata.moveToNext());

			}

		}
		if(productdata!=null)
		{
			productdata.close();
		}
	}
	void addProduct()
	{
		// The button creates a new order id and starts AddSecondaryProduct.
		addmoreButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent addPro=new Intent(mCtx,AddSecondaryProduct.class);
				addPro.putExtra("ACTIVITY_TAG", "retailer_activity");
				// The new order id is the current local time as 14 digits, stored under two
				// preference keys before the next screen starts.
				SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
				String orderid = sdfDate.format(new Date());
				Constants.setPrefrence(mCtx, "New_OrderId456", orderid);
				Constants.setPrefrence(mCtx, "new_orderid", orderid);
				// This screen finishes right after starting the next one, so Back does not return
				// to it. The screens change with a slide animation.
				mCtx.startActivity(addPro);
				((Activity) mCtx).finish();
				((Activity) mCtx). overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				
			}
		});
	}
}
