package pritalor.msell.damage;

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
import pritalor.msell.newcommon.Validation;

/**
 * Shows dealer names. Tapping a name stores that dealer and a new damage order id in preferences
 * and opens Damage_Product_Activity.
 */
public class Damage_Dealer_Adapter extends BaseAdapter{
    private Context _context;
    private ArrayList<String> _dealername_list;

    public Damage_Dealer_Adapter(Context context, ArrayList<String> Dealername_list) {
        this._context = context;
        this._dealername_list = Dealername_list;
    }

    @Override
    public int getCount() {
        return this._dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return this._dealername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewPlaceHolder viewPlaceHolder = null;
        if (view == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.common_adapter_list, parent, false);
            view.setTag(viewPlaceHolder);
        } else
            viewPlaceHolder = (ViewPlaceHolder) view.getTag();

        viewPlaceHolder.dealer_name = (TextView) view.findViewById(R.id.listview_text);

        viewPlaceHolder.dealer_name.setText(_dealername_list.get(position));

        // The toast appears only when the last row is drawn in a list of at least 8 dealers, since
        // position 7 is the eighth row.
        if(position == _dealername_list.size()-1 && position >= 7) {
            ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
        }

        viewPlaceHolder.dealer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the static id list of Damage_Dealer_Activity. These must be
                // the same lists this adapter was built from.
                String DealerId = Damage_Dealer_Activity.getDealerId(position);

                // A dealer with an empty id is ignored and nothing is stored.
                if(!DealerId.equals("")) {

                    Intent mIntent = new Intent(_context, Damage_Product_Activity.class);
                    Constants.setPrefrence(_context, "damage_dealerid", DealerId);
                    Constants.setPrefrence(_context, "damage_orderid", Validation.orderId() + Constants.getPrefrence(_context, "User_id"));

                    // The casts below require the context to be an Activity.
                    _context.startActivity(mIntent);
                    ((Activity) _context).finish();
                    ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }
        });

        return view;
    }

    public static class ViewPlaceHolder {
        TextView dealer_name;
    }

}
