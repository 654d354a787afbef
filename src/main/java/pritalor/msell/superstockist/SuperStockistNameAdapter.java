/*
 * Binds one list row per super stockist name, filling each row's figures from the supplied model
 * list by position or, when that list is empty, from a local database query whose results land in
 * shared adapter fields and are read straight back. Tapping the name either starts a scheme
 * request or stores the stockist's id, name, a timestamp order id and a module id in preferences
 * and opens the SuperStockist screen. Tapping the total sale, stock amount or stock quantity areas
 * opens a report screen for the dealer id at that row, with both dates taken from
 * Validation.getDate().
 */
package pritalor.msell.superstockist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.OverallRankingData.BeatDeatils;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.R;
import pritalor.msell.UserWiseSuperStockistAnalysisModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.SSPrimarySaleReport;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperStockistNameAdapter extends BaseAdapter {
	private Context _context;
	/**
	 * Drives getCount; the dealer id list and a non-empty mArrayList are read at the same
	 * positions, so they must be at least as long.
	 */
	private ArrayList<String> _damage_superStockist_list;
	ArrayList<String> _damage_dealerid_list;
	/**
	 * Replaced on every getView call; click listeners read this field when tapped, so they use
	 * whichever instance was created last.
	 */
	DataBaseManipulate db;
	String dealerId = "";
	/**
	 * Shared by all rows: getSuperStockistData overwrites them and getView reads them at once, so
	 * they only hold the latest dealer's values.
	 */
	String dealersId = "", dealerName = "", dealersName = "", stateName = "", totalBeats = "", totalRetailers = "",
			totalSale = "", lastVisit = "", currentStockQty = "", currentStockValue = "";
	ArrayList<UserWiseSuperStockistAnalysisModel> mArrayList;

	/**
	 * Stores the given list references as they are; nothing is copied or checked for matching
	 * sizes.
	 */
	public SuperStockistNameAdapter(Context context, ArrayList<String> superStockist_list,
			ArrayList<String> dealerid_list, ArrayList<UserWiseSuperStockistAnalysisModel> mArrayList) {
		_context = context;
		_damage_superStockist_list = superStockist_list;
		_damage_dealerid_list = dealerid_list;
		this.mArrayList = mArrayList;
	}

	@Override
	public int getCount() {
		return _damage_superStockist_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _damage_superStockist_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ViewPlaceHolder holder;
		// A recycled row already carries its holder as its tag; only a new row is inflated, with
		// attachToRoot false so the ListView can attach it.
		View v = convertView;
		if (v == null) {
			LayoutInflater vi;
			holder = new ViewPlaceHolder();
			vi = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.ss_common_adapter_list, parent, false);
			v.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) v.getTag();
		}

		// Lookups run on every call, recycled or not, so the holder always points at this row's
		// widgets.
		holder.damage_superStockist_name = (TextView) v.findViewById(R.id.distributorName);
		holder.totalSaleLayout = (LinearLayout) v.findViewById(R.id.totalSaleLayout);
		holder.lastVisitLayout = (LinearLayout) v.findViewById(R.id.lastVisitLayout);
		holder.currentStockQtyLayout = (LinearLayout) v.findViewById(R.id.currentStockQtyLayout);
		holder.currentStockAmtLayout = (LinearLayout) v.findViewById(R.id.currentStockAmtLayout);

		holder.addressDestributor = (TextView) v.findViewById(R.id.addressDestributor);
		holder.totalSale = (TextView) v.findViewById(R.id.totalSale);
		holder.lastVisit = (TextView) v.findViewById(R.id.lastVisitor);
		holder.currentStockQty = (TextView) v.findViewById(R.id.currentStock);
		holder.currentStockAmount = (TextView) v.findViewById(R.id.currentStockAmt);

		dealerId = _damage_dealerid_list.get(position);
		// Must be assigned before getSuperStockistData, which queries through it.
		db = new DataBaseManipulate(_context);

		// Each row shows the entry of mArrayList at its own position.
		if (mArrayList.size() > 0) {
			UserWiseSuperStockistAnalysisModel item = mArrayList.get(position);
			holder.addressDestributor.setText(item.getStateName());
			holder.totalSale.setText(item.getTotalSale());
			holder.lastVisit.setText(item.getLastVisit());
			holder.currentStockAmount.setText(item.getStockValue());
			holder.currentStockQty.setText(item.getStockPcs());
		} else {
			// This fills shared fields; if the database has no rows for this dealer, they are left
			// as empty strings.
			getSuperStockistData(dealerId);
			holder.addressDestributor.setText(stateName);
			holder.totalSale.setText(totalSale);
			holder.lastVisit.setText(lastVisit);
			holder.currentStockAmount.setText(currentStockValue);
			holder.currentStockQty.setText(currentStockQty);
		}

		holder.damage_superStockist_name.setText(_damage_superStockist_list.get(position));

		// Shows the toast only when the last row is bound and the list has at least eight rows
		// (index 7 is the eighth).
		if (position == _damage_superStockist_list.size() - 1) {
			if (position >= 7) {
				ToastMessage.getInstance(_context).showSmallMessage("No More SuperStockist !!");
			}
		}

		holder.damage_superStockist_name.setOnClickListener(new View.OnClickListener() {
			public void onClick(View vq) {
				// Id and name come from SuperStockistNameActivity's static getters at this
				// position, not from the adapter's own lists.
				String superStockistId = SuperStockistNameActivity.getSuperStockistId(position);
				String superStockistName = SuperStockistNameActivity.getSuperStockistName(position);
				// Fourteen digits, year down to second, from the current time.
				String orderId = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
				// When the stored URL name matches this value, ignoring case, only the scheme
				// request runs and no screen is opened.
				if (db.getUrlName("").equalsIgnoreCase("DREAMZSSSCHEME")) {
					try {
						getSuperStockistSchemeData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// An empty id makes the tap do nothing.
					if (!superStockistId.isEmpty()) {
						Intent k1 = new Intent(_context, SuperStockist.class);
						Constants.setPrefrence(_context, "ss_id", superStockistId);
						Constants.setPrefrence(_context, "ss_name", superStockistName);
						Constants.setPrefrence(_context, "order_id", orderId);
						Constants.setPrefrence(_context, "module_id", "63");
						_context.startActivity(k1);
						((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
					}
				}
			}
		});

		holder.totalSaleLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View vq) {

				String dealerIDS = _damage_dealerid_list.get(position);
				// Both ends of the range come from the same Validation.getDate() call pattern, so
				// the report covers a single date value.
				String stardate = Validation.getDate();
				String endDate = Validation.getDate();

				Intent k = new Intent(_context, SSPrimarySaleReport.class);
				k.putExtra("f_date", stardate);
				k.putExtra("t_date", endDate);
				k.putExtra("s_id", dealerIDS);
				_context.startActivity(k);

			}
		});

		holder.currentStockAmtLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View vq) {

				String dealerID = _damage_dealerid_list.get(position);
				String stardate = Validation.getDate();
				String endDate = Validation.getDate();

				// Beat and distributor filters are passed as empty strings; only the stockist id
				// and dates narrow the report.
				Intent k = new Intent(_context, BeatWiseTotalRetailer.class);
				k.putExtra("s_id", dealerID);
				k.putExtra("from_date", stardate);
				k.putExtra("to_date", endDate);
				k.putExtra("beat_id", "");
				k.putExtra("dist_id", "");
				_context.startActivity(k);
			}
		});

		holder.currentStockQtyLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View vq) {

				String dealerID = _damage_dealerid_list.get(position);
				String stardate = Validation.getDate();
				String endDate = Validation.getDate();

				Intent k = new Intent(_context, BeatDeatils.class);
				k.putExtra("s_id", dealerID);
				k.putExtra("from_date", stardate);
				k.putExtra("to_date", endDate);
				k.putExtra("dist_id", "");
				_context.startActivity(k);
			}
		});

		return v;
	}

	/**
	 * Shows a non-cancelable dialog, then sends the request asynchronously; both onResponse and
	 * onFailure dismiss it, so the dialog closes whichever way the call ends.
	 */
	private void getSuperStockistSchemeData() {
		final ProgressDialog pd = new ProgressDialog(_context);
		pd.setMessage("Loading Scheme....");
		pd.setCancelable(false);
		pd.show();

		String url = db.getBaseUrl();
		String companyId = Constants.getPrefrence(_context, "Login_company_id");
		String userId = Constants.getPrefrence(_context, "User_id");
		ApiInterface apiService = ApiClient.getBaseClient(url).create(ApiInterface.class);
		// The first argument is sent as an empty string; company and user ids come from stored
		// preferences.
		Call<JsonObject> call = apiService.getSuperStockistSchemeData("", companyId, userId);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// The response code is read but the body is not used, so a success changes nothing
				// on screen.
				pd.dismiss();
				int statuscode = response.code();
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				pd.dismiss();
			}
		});
	}

	/**
	 * Clears the five displayed fields first, so a dealer with no rows shows blanks instead of the
	 * previous row's values. Then every row is read in order and each overwrites the fields, so
	 * with two rows the second row's values are what getView shows. dealersId, dealersName,
	 * totalBeats and totalRetailers are not cleared and keep earlier values when no row matches.
	 */
	public void getSuperStockistData(String dealerId) {
		stateName = totalSale = lastVisit = currentStockQty = currentStockValue = "";
		Cursor cursor = db.getUserWiseSuperStockistData("user_wise_superstockist_analysis", dealerId);
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					dealersId = cursor.getString(cursor.getColumnIndex("s_id"));
					dealersName = cursor.getString(cursor.getColumnIndex("s_name"));
					stateName = cursor.getString(cursor.getColumnIndex("stateName"));
					totalBeats = cursor.getString(cursor.getColumnIndex("totalBeat"));
					totalRetailers = cursor.getString(cursor.getColumnIndex("totalRetailer"));
					totalSale = cursor.getString(cursor.getColumnIndex("totalSale"));
					lastVisit = cursor.getString(cursor.getColumnIndex("last_visit"));
					currentStockQty = cursor.getString(cursor.getColumnIndex("stockPcs"));
					currentStockValue = cursor.getString(cursor.getColumnIndex("stockValue"));
				} while (cursor.moveToNext());
			}
		}
		// Closed on every path, including when the cursor is empty.
		cursor.close();
	}

	/**
	 * Holds one row's widgets and is stored as the row view's tag so recycled rows can reuse it.
	 */
	public static class ViewPlaceHolder {
		TextView damage_superStockist_name;
		TextView addressDestributor, totalSale, lastVisit, currentStockQty, currentStockAmount;
		LinearLayout totalSaleLayout, lastVisitLayout, currentStockQtyLayout, currentStockAmtLayout;
	}
}
