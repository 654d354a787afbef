/*
 * Binds each dealer name to a single-text row, and a tap on that text switches to
 * PaymentCollectionDistributorWise. The tapped position is mapped back to an id and name through
 * DistributorPayment's static lookups. Those lookups stay in step with this adapter because it
 * holds the same name list object. The dealer's id, name and position are stored as preferences
 * before the next screen starts, and the intent itself carries no extras.
 */
package pritalor.msell.Payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;

public class DistributorPaymentAdapter  extends BaseAdapter {
    private Context _context;
    private ArrayList<String> _dealername_list;
    int myPosition = 0;

    public DistributorPaymentAdapter(Context context, ArrayList<String> _dealername_list) {
        _context = context;
        this._dealername_list = _dealername_list;
    }

    @Override
    public int getCount() {
        return _dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return _dealername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewPlaceHolder {
        TextView dealer_name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the holder tagged on it, but the text view is still looked up
        // again on every bind.
        ViewPlaceHolder holder = null;
        if (convertView == null) {
            holder = new ViewPlaceHolder();
            LayoutInflater inflator = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.common_adapter_list, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }
        holder.dealer_name = (TextView) convertView.findViewById(R.id.listview_text);
        holder.dealer_name.setText(_dealername_list.get(position));
        // Shows a toast when the last row is bound and the list has at least eight entries. With
        // 10 dealers, binding position 9 shows it; with 5 dealers, binding position 4 does not.
        if (position == (_dealername_list.size() - 1) && position >= 7) {
            ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
        }
        holder.dealer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dealer_id = DistributorPayment.getDealerId(position);
                String dealer_name = DistributorPayment.getDealerName(position);
                // An empty id skips navigation and stores nothing.
                if (!dealer_id.equals("")) {
                    Intent myIntent = new Intent(_context, PaymentCollectionDistributorWise.class);
                    Constants.setPrefrence(_context, "DEALERID", dealer_id);
                    Constants.setPrefrence(_context, "DEALERNAME", dealer_name);
                    Constants.setPrefrence(_context, "dealer_position", "" + position);
                    // The context must be an Activity, because the transition override that
                    // follows casts it to one.
                    _context.startActivity(myIntent);
                    ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }
        });
        return convertView;
    }

}
