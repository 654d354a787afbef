/*
 * Backs a list of retailer stock rows, each showing a product's name, editable quantity, value and
 * stock month from a RetailerStockPreviewModel. getView binds a row and tags its quantity field
 * with that model. Whenever the quantity changes, MyTextWatcher reads the tag, recomputes the
 * value from the product's unit value in the database, and writes the result to the model and the
 * database. It then asks the hosting RetailerStockPreview to refresh its total. The remove button
 * deletes the product from the database and restarts the preview screen rather than editing the
 * list in place. One ViewPlaceHolder instance is shared by every row and every watcher.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.RetailerStockPreview;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * The context given to the constructor must be a RetailerStockPreview, because the quantity
 * watcher casts it to call setTotalValue.
 */
public class RetailerStockPreviewNew extends BaseAdapter {
	private Context mCtx;
	/**
	 * Created once and stored as the tag of every inflated row, so all rows and watchers read and
	 * write this same object.
	 */
	ViewPlaceHolder holder = new ViewPlaceHolder();
	ArrayList<RetailerStockPreviewModel> mProductArraylist;
	DataBaseManipulate db; 
	private DecimalFormat df = new DecimalFormat("#.###");
	int int_quantity, freeqty;
	String sch_buy, str_freeqty, sch_qty;

	public RetailerStockPreviewNew(Context ctx, ArrayList<RetailerStockPreviewModel> pArrayList) {
		mCtx = ctx;
		mProductArraylist = pArrayList;
		db = new DataBaseManipulate(ctx);
	}

	@Override
	public int getCount() {
		return mProductArraylist.size();
	}

	@Override
	public Object getItem(int position) {
		return mProductArraylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RetailerStockPreviewModel childModel = mProductArraylist
				.get(position);

		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.retailer_stock_listitem1, parent,
					false);
			holder.product_name = (TextView) convertView
					.findViewById(R.id.product_name);
			holder.product_qty = (EditText) convertView
					.findViewById(R.id.product_qty);
			holder.product_value = (TextView) convertView
					.findViewById(R.id.product_price);
			holder.stock_month = (TextView) convertView
					.findViewById(R.id.product_stock_month);
			

			holder.remove_btn = (ImageView) convertView
					.findViewById(R.id.remove_product_btn);
			



			// The watcher is bound to this row view rather than to a position, so it finds the
			// current model through the EditText tag at the moment the text changes.
			holder.product_qty.addTextChangedListener(new MyTextWatcher(
					convertView));

			convertView.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) convertView.getTag();
		}
		// The views are looked up again on every call because the shared holder may still point at
		// another row's views.
		holder.product_name = (TextView) convertView
				.findViewById(R.id.product_name);
		holder.product_qty = (EditText) convertView
				.findViewById(R.id.product_qty);
		holder.product_value = (TextView) convertView
				.findViewById(R.id.product_price);
		holder.remove_btn = (ImageView) convertView
				.findViewById(R.id.remove_product_btn);
		holder.stock_month = (TextView) convertView
				.findViewById(R.id.product_stock_month);


		// This tag must be set before the setText below. setText fires afterTextChanged, which
		// reads the tag, so binding a row also recomputes its value and writes it to the database.
		holder.product_qty.setTag(childModel);
		// populate Values

		if (childModel.getProductqty() != null
				&& !childModel.getProductqty().isEmpty()) {
			holder.product_qty.setText(childModel.getProductqty());
		} else {
			holder.product_qty.setText("");
		}
		if (childModel.getProductname() != null
				&& !childModel.getProductname().isEmpty()) {
			holder.product_name.setText(childModel.getProductname());

		} else {
			holder.product_name.setText("");
		}
		if (childModel.getProductvalue() != null
				&& !childModel.getProductvalue().isEmpty()) {
			holder.product_value.setText(childModel.getProductvalue());
		} else {
			holder.product_value.setText("");
		}
		if (childModel.getStock_month() != null
				&& !childModel.getStock_month().isEmpty()) {
			holder.stock_month.setText(childModel.getStock_month());
		} else {
			holder.stock_month.setText("");
		}
		
		holder.remove_btn
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.e("postion", "dgdasdasd");
						try {

							// Deletion is keyed by the order id stored under "orderid_callwise",
							// while quantity updates use the one under "new_orderid".
							String  aId_fromPrefs = Constants.getPrefrence(mCtx,"orderid_callwise");
							String  productid = childModel.getProductid();
							System.out.println("productid"+productid);
							new DataBaseManipulate(mCtx).deleteRetailerStockProduct(aId_fromPrefs, productid);
							
							// reopen the preview so the list reflects the removal
							Intent i = new Intent(mCtx, RetailerStockPreview.class);
							mCtx.startActivity(i);

						} catch (Exception e) {
							e	.printStackTrace();
						}
					}
				});

		
		return convertView;
	}

	public class ViewPlaceHolder {
		   EditText product_qty1;
		   TextView product_value1,dsName;
		   int childposition_value;
		  TextView product_name;
		  EditText product_qty;
		  TextView product_value,stock_month;
		  TextView schemeqty,schemeqty1;
		  ImageView remove_btn;
		  Spinner dealer_name;
	   }
	
	class MyTextWatcher implements TextWatcher {

		private View view;

		private MyTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String strQuantity = s.toString();

			// The views are found through this watcher's own row, so the tag read below belongs to
			// the row being edited even though the holder is shared.
			holder.product_qty1 = (EditText) view
					.findViewById(R.id.product_qty);
			holder.product_value1 = (TextView) view
					.findViewById(R.id.product_price);
			final RetailerStockPreviewModel childModel = (RetailerStockPreviewModel) holder.product_qty1
					.getTag();

			// An empty field counts as zero, so clearing the box stores "0" as the quantity and 0
			// as the value.
			if (strQuantity.equals("") || strQuantity == null) {

				strQuantity = "0";
			} 

			if (!strQuantity.isEmpty()) {
				int_quantity = Integer.valueOf(strQuantity);
			}

			String prodid = childModel.getProductid();

			// The value is the quantity times the product's unit value from the database. For
			// example, 3 at 12.5 gives 37.5, and 3 at 10 gives 30.0, which the "#.##" pattern
			// prints as "30".
			double price = Double.valueOf(strQuantity)
					* Double.valueOf(db.getproduct_value(prodid));
	        
			DecimalFormat df2 = new DecimalFormat("#.##");
			String price1 = df2.format(price);

			childModel.setProductqty(strQuantity);
			childModel.setProductvalue(price1);
			
			try {
				
				String orderId = Constants.getPrefrence(mCtx,
						"new_orderid");

				// If this update throws, the catch skips the displayed price and the total
				// refresh, so the screen keeps its old figures while the model already holds the
				// new ones.
				db.updateRetailerStockQtyAndValue(strQuantity, price1,
						prodid, orderId);
				
				// Update price here
				holder.product_value1.setText(childModel.getProductvalue());
				((RetailerStockPreview) mCtx)
						.setTotalValue();

			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Every position gets its own view type, so a row view is only ever recycled for the same
	 * position. Android requires the type to stay below getViewTypeCount, the number of rows.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Keeps the count at least 1, since an empty list would otherwise report zero view types.
		return Math.max(1, getCount());
	}
}
