/*
 * Shows, in a list, the date of each earlier saved record for the retailer currently held in
 * preferences. onCreateView inflates the layout and finds the list. onActivityCreated then reads
 * the stored ids, creates the database helper and the static lists, loads the dates and attaches
 * the adapter. Because the lists are static, getDealerId can return the value at a list position
 * without a fragment instance.
 */
package pritalor.msell.callWiseReporting;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class HistoryBooking extends Fragment {
    DataBaseManipulate db;
    String dealer_id, retailer_id, beat_id;
    Cursor cursor;
    public static ArrayList<String> Dealer_idarray;
    public static ArrayList<String> Dealer_namearray;
    public static ArrayList<String> Dealer_SaleValue;
    public static ArrayList<String> Dealer_Qty;
    public static ArrayList<String> Delaer_orderId;
    private ListView listview;
    private DatewiseSellingrecordAdapter dealer_adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.datewiserecordcallwisereporting, container, false);
        listview = (ListView) v.findViewById(R.id.dealerlistview1);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dealer_id = Constants.getPrefrence(getActivity(), "DEALERID");
        beat_id = Constants.getPrefrence(getActivity(), "BEATID");
        retailer_id = Constants.getPrefrence(getActivity(), "RETAILERID");

        db = new DataBaseManipulate(getActivity());
        Dealer_idarray = new ArrayList<>();
        Dealer_namearray = new ArrayList<>();
        prepareListData("");
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // This second call replaces the first, so list rows take focus and clicks rather than
        // their child views.
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dealer_adapter = new DatewiseSellingrecordAdapter(getActivity(), Dealer_namearray);
        listview.setAdapter(dealer_adapter);
    }

    private void prepareListData(String search) {
        // Both lists are cleared so repeated loads do not append to earlier results.
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        String retailerId = Constants.getPrefrence(getActivity(), "RETAILERID");
        Cursor c = db.checkPreviousRecordDate(retailerId);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String date = c.getString(c.getColumnIndex("temp_pro_current_date"));
                    // One date is added per row, so duplicate dates appear as separate entries.
                    Dealer_namearray.add(date);
                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * Returns the date string at the given list position from Dealer_namearray, not an id.
     */
    public static String getDealerId(int position) {
        return Dealer_namearray.get(position);
    }
}
