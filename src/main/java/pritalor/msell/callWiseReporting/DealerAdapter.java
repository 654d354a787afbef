/*
 * Binds dealer names to list rows and handles a tap on a row. A tap stores the dealer id, name and
 * position in preferences, opens RetailerWithBeat and finishes the host screen, so the context
 * must be an Activity. The id is looked up by position in DealerActivity's static lists. That
 * works because those lists are filled in the same order as the name list this adapter shows.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;

public class DealerAdapter extends BaseAdapter {
	private ArrayList<String> _dealername_list;

	
	private Context _context;
	int myPosition = 0;

	public DealerAdapter(Context context, ArrayList<String> userNamesList) {
		this._context = context;
		this._dealername_list = userNamesList;
	}

	/*************  Get Total Count of the Dealer List  ************/
	@Override
	public int getCount() {

		return _dealername_list.size();

	}

	/*************  Get ITem Object  ************/
	@Override
	public Object getItem(int position) {
		return _dealername_list.get(position);
	}

	/*************  get ITem Id   ************/
	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewPlaceHolder {
		LinearLayout eventPerform;
		TextView dealer_name;
		ImageView backBtn;
		
	}
	 @Override
	public View getView(final int position, View view, ViewGroup viewgroup) {
		ViewPlaceHolder holder;

		if (view == null) {
			// The holder is created only when a row is inflated, and recycled rows reuse the
			// tagged one; the child views are looked up again on every bind.
			holder = new ViewPlaceHolder();
			/*************  Inflate Custom Layout  ************/

			LayoutInflater mInflater = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.common_adapter_list, viewgroup,
					false);
			view.setTag(holder);

		} else {
			holder = (ViewPlaceHolder) view.getTag();

		}
		holder.eventPerform = (LinearLayout) view.findViewById(R.id.eventPerform);
		holder.dealer_name = (TextView) view.findViewById(R.id.distributorName);
		holder.backBtn = (ImageView) view.findViewById(R.id.backBtn);

		holder.dealer_name.setText(_dealername_list.get(position));
		// Fires whenever the last row is bound and the list has at least eight entries. With 8
		// dealers the last position is 7 and the toast shows; with 7 it is 6 and nothing shows.
		// Scrolling back to the end shows it again.
		if(position == _dealername_list.size() -1){
			if (position >= 7) {
				ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
			}
		}
		
		holder.eventPerform.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dealerid12 = DealerActivity.getDealerId(position);

				String dealername12 = DealerActivity.getDealerName(position);

				// A row with an empty id does nothing when tapped.
				if (!dealerid12.equals("")) {

					Intent intent = new Intent(_context,RetailerWithBeat.class);
					
					// "DEALERID" is read back by DatewiseSellingrecordAdapter when a date is
					// tapped.
					Constants.setPrefrence(_context, "DEALERID", dealerid12);
					
					Constants.setPrefrence(_context, "DEALERNAME", dealername12);
					
					Constants.setPrefrence(_context, "dealer_position", ""+position);
					_context.startActivity(intent);
					((Activity)_context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					((Activity)_context).finish();
				}

			}
		}); 
		
		return view;
	}

}
