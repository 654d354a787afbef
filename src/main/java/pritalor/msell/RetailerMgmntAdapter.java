/*
 * ListView adapter that shows one dealer name per row in the common_adapter_list layout and uses
 * the position as the item id. Rows are recycled through a holder stored as the view tag. A toast
 * says no more dealers remain when the last row of a list of eight or more names is drawn.
 */
package pritalor.msell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.newcommon.ToastMessage;

public class RetailerMgmntAdapter extends BaseAdapter {
    private ArrayList<String> _dealername_list;
    private Context _context;
    int myPosition = 0;

    public RetailerMgmntAdapter(Context context,ArrayList<String> Dealerlist ) {
        this._context = context;
        this._dealername_list = Dealerlist;
    }


    @Override
    public int getCount() {
        return _dealername_list.size();
    }

    @Override
    public Object getItem(int i) {
        return _dealername_list.get(i);
    }

    @Override
    public long getItemId(int position) {

        return (long) position;
    }


    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        ViewPlaceHolder viewPlaceHolder;

        if (view == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.common_adapter_list, parent, false);

            view.setTag(viewPlaceHolder);

        } else {

            viewPlaceHolder = (ViewPlaceHolder) view.getTag();

        }


        // The text view is looked up on every call, whether the row is new or recycled, so the
        // holder only carries the reference set here.
        viewPlaceHolder.dealer_name = view.findViewById(R.id.listview_text);

        viewPlaceHolder.dealer_name.setText(_dealername_list.get(pos));

        // pos>=7 means at least eight names: with eight, drawing position 7 shows the toast, and
        // it shows again each time that row is redrawn; with seven or fewer names it never shows.
        if(pos==_dealername_list.size()-1 && pos>=7) {
            ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
        }

        return view;
    }

    public static class ViewPlaceHolder {
        TextView dealer_name;
    }
}
