/*
 * Supplies the two pages of the retailer profile pager: the information fragment at index 0 and
 * the booking history at index 1. Only the first tab gets a title, chosen by the stored
 * department_id.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pritalor.msell.newcommon.Constants;

public class RetailerClassAdapter extends FragmentPagerAdapter {

    /**
     * Stored from the constructor but not read; getItem uses its own parameter.
     */
    int position = 0;
    Context context;

    public RetailerClassAdapter(FragmentManager fm, int position, Context ctx) {
        super(fm);
        this.position = position;
        this.context=ctx;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0)
            return new RetailerInformationFragment();
        else if (position == 1)
            return new HistoryBooking();

        // Not reached while getCount is 2.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            if (Constants.getPrefrence(context, "department_id").equalsIgnoreCase("39")) {
                return "Chemist Information";
            } else {
                return "Retailer Information";
            }
        return null;
    }
}
