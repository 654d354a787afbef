/*
 * Lists the retailers of a beat as rows, each showing name, creation info, last visit, and today's
 * call status with the stored distance. Each row also has call, map, month-to-date and reporting
 * actions. getView fills each row from the retailer maps and from three per-retailer database
 * counts for today's date. Tapping the name opens a dialog. Choosing connected stores the
 * retailer, beat and a fresh order id in preferences and opens RetailerClass. Choosing not
 * connected saves a reason row for sync and returns to a dashboard picked by the user's is_junior
 * flag.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import pritalor.msell.Activity.MTDActivity1;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class RetailerAdapter extends BaseAdapter {
	private String contactNumber;
	ViewPlaceHolder holder;
	private Context _context;
	/**
	 * Each map is one row, keyed by retailer_name, retailer_id, created_at, created_by,
	 * last_visit_date, distance, contactNo, lat and lng. The list reference is kept as given, not
	 * copied.
	 */
	ArrayList<HashMap<String, String>> retailer_namelist;
	private String activity_tag = "";
	private String recent_bookedorder_retailerid = "";
	private int selected_position = -1;
	private DataBaseManipulate db;
	private String shopLatitude;
	private String shopLongitude;
	private String beatId;
	private double userLatitude =0;
	private double userLongitude =0;
	/**
	 * The context must be an Activity, because the dialog's connected branch casts it to one.
	 * beatId is written to preferences when a visit starts, and the user coordinates become the
	 * start point of every map route.
	 */
	public RetailerAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, String beatId, double userLatitude, double userLongitude) {
		this.notifyDataSetChanged();
		this._context = context;
		this.retailer_namelist = arrayList;
		this.db = new DataBaseManipulate(_context);
		this.beatId = beatId;
		this.userLatitude = userLatitude;
		this.userLongitude =  userLongitude;
	}
	@SuppressWarnings("static-access")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row inflates dsr_new_layout and tags it with a fresh holder, while a recycled row
		// reuses its tag. The holder is an adapter field replaced on each call, and its views are
		// looked up again on every bind.
		View res;
		if (convertView == null) {
			holder = new ViewPlaceHolder();
			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(_context.LAYOUT_INFLATER_SERVICE);
			res = inflater.inflate(R.layout.dsr_new_layout, parent, false);
			res.setTag(holder);
		} else {
			res = convertView;
			holder = (ViewPlaceHolder) res.getTag();
		}
		holder.retailer_ll = (LinearLayout) res.findViewById(R.id.retailer_ll);
		holder.dealer_name = (TextView) res.findViewById(R.id.dsrlistview_text);
		holder.created_at_text = (TextView) res.findViewById(R.id.created_at_text);
		holder.created_by_text = (TextView) res.findViewById(R.id.created_by_text);
		holder.last_visit_date = (TextView) res.findViewById(R.id.last_visit_date);
		holder.today_status_tv = (TextView) res.findViewById(R.id.today_status_tv);
		holder.iv_call_icon = (ImageView) res.findViewById(R.id.iv_call_icon);
		holder.iv_map_icon = (ImageView) res.findViewById(R.id.iv_map_icon);
		holder.iv_mtd = (ImageView) res.findViewById(R.id.iv_mtd);

		// Row numbers are one-based and the name is underlined, so position 0 with name Shop A
		// shows 1.Shop A. Values pass through Html.fromHtml, so markup characters in them are read
		// as HTML.
		holder.dealer_name.setText(Html.fromHtml("<u>" + (position + 1) + "." + retailer_namelist.get(position).get("retailer_name") + "</u>"));

		holder.created_at_text.setText(Html.fromHtml("Created at:" + retailer_namelist.get(position).get("created_at")));

		holder.created_by_text.setText(Html.fromHtml("<i>Created By:" + retailer_namelist.get(position).get("created_by")+ "</i>"));
		holder.created_by_text.setVisibility(View.VISIBLE);

		holder.last_visit_date.setText(Html.fromHtml("Last Visit Date:" + retailer_namelist.get(position).get("last_visit_date")));

		// The three cursors are queried with today's date and this row's retailer id, and only
		// their row counts are used. They are opened on every bind and closed in the finally
		// block.
		Cursor c1 = db.RetailercountWithProductive(Validation.getDate(),retailer_namelist.get(position).get("retailer_id"));
		Cursor c3 = db.RetailercountWithNonProductiveProductive(Validation.getDate(),retailer_namelist.get(position).get("retailer_id"));
		Cursor c2 = db.NotContactedCount(Validation.getDate(),retailer_namelist.get(position).get("retailer_id"));
		try {

			// Non-productive is checked first, so a retailer counted in both cursors shows
			// Non-productive in dark green. With neither count, the row shows Not Visited in
			// black. The distance is appended as stored, so distance 2.5 gives Today Status :
			// Productive/2.5Km.
			if (c3.getCount() > 0) {
				System.out.println(position + "condition if" + selected_position);
				holder.today_status_tv.setText(Html.fromHtml("Today Status : Non-productive/" +
						retailer_namelist.get(position).get("distance") + "Km"));
				holder.today_status_tv.setTextColor(ContextCompat.getColor(_context,R.color.darkgreen));
			} else {
				if (c1.getCount() > 0) {
					System.out.println(position + "condition if" + selected_position);
					holder.today_status_tv.setText(Html.fromHtml("Today Status : Productive/" +
							retailer_namelist.get(position).get("distance") + "Km"));
					holder.today_status_tv.setTextColor(ContextCompat.getColor(_context,R.color.colorGreen));
				}else {
					System.out.println(position + "condition else" + selected_position);
					holder.today_status_tv.setText(Html.fromHtml("Today Status : Not Visited/" +
							retailer_namelist.get(position).get("distance") + "Km"));
					holder.today_status_tv.setTextColor(ContextCompat.getColor(_context,R.color.black));
				}
			}

			// A not-contacted entry overrides the visit status
			if (c2.getCount()>0)
			{
				holder.today_status_tv.setText(Html.fromHtml("Today Status : Not Contacted/" +
						retailer_namelist.get(position).get("distance") + "Km"));
				holder.today_status_tv.setTextColor(ContextCompat.getColor(_context,R.color.orange));
			}


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c1 != null)
				c1.close();
			if (c2 != null)
				c2.close();
			if (c3 != null)
				c3.close();
		}

		// Listeners are set again on every bind. Each one reads its row from the list by the
		// captured position when tapped, not when bound.
		holder.iv_call_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is kept in a shared field before dialing.
				contactNumber = retailer_namelist.get(position).get("contactNo");
				callAction(contactNumber);
			}
		});

		holder.iv_mtd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(_context, MTDActivity1.class);
				intent.putExtra("retailer_id", retailer_namelist.get(position).get("retailer_id"));
				intent.putExtra("retailer_Name", retailer_namelist.get(position).get("retailer_name"));
				String retailerName =retailer_namelist.get(position).get("retailer_name");
				// Besides the intent extras, the name is saved under RETAILERNAME in preferences.
				Constants.setPrefrence(_context, "RETAILERNAME",retailerName);
				_context.startActivity(intent);
			}
		});

		holder.iv_map_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Coordinates are parsed only at tap time. A null or non-numeric value shows a
				// toast and opens no map.
				shopLatitude = retailer_namelist.get(position).get("lat");
				shopLongitude = retailer_namelist.get(position).get("lng");
				double shopLat;
				double shopLng;
				try {
					shopLat = Double.parseDouble(shopLatitude);
					shopLng = Double.parseDouble(shopLongitude);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(_context, "Location Not Available", Toast.LENGTH_SHORT).show();
					return;
				}
				// The start point is the user position fixed at construction. With the default 0
				// values, both start coordinates are 0.0.
				navigateRetailerOnMap(userLatitude, userLongitude, shopLat, shopLng);
			}
		});

		holder.dealer_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String retailer_id = retailer_namelist.get(position).get("retailer_id");
				String retailer_name = retailer_namelist.get(position).get("retailer_name");
				// An empty retailer id opens no dialog.
				if (!retailer_id.isEmpty()) {
						showInformationDialog(retailer_id, retailer_name);
				}
			}

		});
		return res;
	}

	/**
	 * Builds a Google Maps directions URL and hands it to any app that handles ACTION_VIEW. For
	 * start 0.0,0.0 and shop 12.5,77.1, the query is saddr=0.0,0.0&daddr=12.5,77.1.
	 */
	private void navigateRetailerOnMap(double saddrLat, double saddrLng, double daddrLat, double daddrLng) {
		Intent navigation = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://maps.google.com/maps?saddr=" + saddrLat + "," + saddrLng + "&daddr=" + daddrLat + "," + daddrLng));
		_context.startActivity(navigation);
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
	 */
	private void callAction(String ContactNo) {
		Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + ContactNo));
		_context.startActivity(i);
	}

	/**
	 * Builds a full-width, centred dialog with a radio group, and nothing is saved until a radio
	 * choice or a submit. Both branches use a yyyyMMddHHmmss timestamp, precise to the second, as
	 * an order id.
	 */
	private void showInformationDialog(final String retailer_id, final String retailer_name) {

		final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogwithradiobutton);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		final EditText txtMessage = (EditText) dialog.findViewById(R.id.reason_edit);
		final LinearLayout edittext_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_edittext);
		final LinearLayout bttn_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_buttons);
		final Button submit_btn = (Button) dialog.findViewById(R.id.submit_btn);

		title_icon.setImageDrawable(ContextCompat.getDrawable(_context, android.R.drawable.ic_dialog_alert));
		txt_dialog_title.setText("Information");

		RadioGroup rG = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);
		rG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// On connected, the dialog closes and the retailer id, name and beat are saved to
				// preferences before RetailerClass starts, so the next screen reads them from
				// there.
				if (checkedId == R.id.connected) {
					edittext_layout.setVisibility(View.GONE);
					bttn_layout.setVisibility(View.GONE);
					dialog.dismiss();
					Intent mIntent = new Intent(_context, RetailerClass.class);
					mIntent.putExtra("ACTIVITY_TAG", "retailer_activity");
					Constants.setPrefrence(_context, "RETAILERID", retailer_id);
					Constants.setPrefrence(_context, "RETAILERNAME",retailer_name);
					Constants.setPrefrence(_context, "BEATID", beatId);
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
					String orderid = dateFormat.format(new Date());
					Log.e("RetailerAdapter", "new_" + orderid);
					// The same order id is written under two preference keys.
					Constants.setPrefrence(_context, "New_OrderId456", orderid);
					Constants.setPrefrence(_context, "new_orderid", orderid);

					_context.startActivity(mIntent);
					((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
				} else if (checkedId == R.id.notconnected) {
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
					String orderid = dateFormat.format(new Date());
					Constants.setPrefrence(_context, "call_reason_orderid", orderid);
					edittext_layout.setVisibility(View.VISIBLE);
					bttn_layout.setVisibility(View.VISIBLE);
				}
			}

		});
		submit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submit reads the call_reason_orderid saved when not connected was chosen, which
				// links the reason row to that choice.
				String reason = txtMessage.getText().toString();
				String batteryPercentage = "" + Constants.getBatteryPercentage(_context);
				LocationManager lmanager = (LocationManager) _context.getSystemService(_context.LOCATION_SERVICE);

				boolean isGpsProviderEnabled = lmanager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				String gpsStatus = "";
				// gps_status is "1" when the GPS provider is off and "0" when it is on.
				if (!isGpsProviderEnabled) {
					gpsStatus = "1";
				} else {
					gpsStatus = "0";
				}
				String call_reason_orderid = Constants.getPrefrence(_context, "call_reason_orderid");
				if (!reason.equals("")) {
					ContentValues cv = new ContentValues();
					cv.clear();
					// Dealer and location come from the DEALERID and BEATID preferences, not from
					// this adapter's beatId field.
					cv.put("dealer_id", Constants.getPrefrence(_context,"DEALERID"));
					cv.put("location_id", Constants.getPrefrence(_context,"BEATID"));
					cv.put("call_reason_orderid", call_reason_orderid);
					cv.put("retailer_id", retailer_id);
					cv.put("reason", reason);
					cv.put("date", Validation.getDate());
					cv.put("time", Validation.getTime());
					cv.put("gps_status", gpsStatus);
					cv.put("battery_status", batteryPercentage);
					long id = db.InsertData("reason", cv, "id");
					// Only a positive row id counts as saved. Then a sync status is recorded, the
					// dialog closes, and the user goes to NewMainActivity when is_junior is "0",
					// or to SeniorDashBoardActivity otherwise. A failed insert leaves the dialog
					// open with no message.
					if (id > 0) {
						cv.clear();
						db.insertStatusOfSyncData();
						dialog.dismiss();
						Cursor c = db.getUserInformation();
						if (c.getCount() > 0) {
							c.moveToFirst();
							if (c.getString(c.getColumnIndex("is_junior")).equals("0")) {
								c.close();
								_context.startActivity(new Intent(_context, NewMainActivity.class));
							} else {
								c.close();
								_context.startActivity(new Intent(_context, SeniorDashBoardActivity.class));
							}
						} else {
							// With no user row, the cursor is closed and no screen is started.
							c.close();
						}
					}
				} else {
					// An empty reason is not saved, and the field shows an error instead.
					txtMessage.setError("Fill Reason");
				}
			}
		});

		dialog.show();

	}

	@Override
	public int getCount() {
		return retailer_namelist.size();
	}

	@Override
	public Object getItem(int position) {
		return retailer_namelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they change whenever the list is reordered.
		return position;
	}

	/**
	 * Holds one row's views and is stored as that row's tag.
	 */
	public static class ViewPlaceHolder {
		TextView dealer_name, created_at_text, today_status_tv, created_by_text;
		TextView last_visit_date;
		ImageView iv_call_icon,iv_map_icon,iv_mtd;
		LinearLayout retailer_ll;
	}
}
