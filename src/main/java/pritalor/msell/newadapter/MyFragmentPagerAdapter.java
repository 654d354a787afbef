/*
 * Supplies the tabs of a view pager showing dashboard pages for one date range. The constructor
 * stores the dates, the day values and a language code, then reads a database entry to choose
 * three or four tab titles in English, Hindi and Gujarati. getItem builds a new fragment for each
 * position, with the range in its arguments. getCount and getPageTitle both choose the title array
 * by language code. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the
 * pager rebuild its pages.
 */
package pritalor.msell.newadapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pritalor.msell.BarChartFragment;
import pritalor.msell.OrderFragment;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardProductGraphFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 3;
    private String title[];
    private String titlehindi[];
    private String titlegujrati[];

    String prefValue = "";
    String from_date = "";
    String to_date = "";
    Context context;

    DataBaseManipulate db;
    public MyFragmentPagerAdapter(FragmentManager fragmentManager, String fromDate, String toDate, String fromDay, String toDay, String pref_value, Context mContext) {
        super(fragmentManager);
        this.from_date = fromDate;
        this.to_date = toDate;
        this.fromDay = fromDay;
        this.toDay = toDay;
        this.prefValue = pref_value;
        this.context = mContext;
        notifyDataSetChanged();
        db = new DataBaseManipulate(mContext);
        // The fourth ORDERS tab is added only when the stored entry for this key equals the key
        // itself, ignoring case.
        if (db.getUrlList("PATANJALIDISPATCHORDER").equalsIgnoreCase("PATANJALIDISPATCHORDER")) {
            title = new String[]{"MTD Summary", "Product View", "Analysis", "ORDERS"};
            titlehindi = new String[]{"मासिक सारांश", "प्रोडक्ट व्यू ", "एनालिसिस", "आदेश"};
            titlegujrati = new String[]{"MTD સારાંશ", "ઉત્પાદન દૃશ્ય ", "વિશ્લેષણ", "ઓર્ડર્સ"};
        } else {
            title = new String[]{"MTD Summary", "Product View", "Analysis"};
            titlehindi = new String[]{"मासिक सारांश", "प्रोडक्ट व्यू ", "एनालिसिस"};
            titlegujrati = new String[]{"MTD સારાંશ", "ઉત્પાદન દૃશ્ય ", "વિશ્લેષણ"};
        }
    }

    /**
     * These initializers run before the constructor body, so the values assigned there are kept.
     */
    String fromDay = "";
    String toDay = "";

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new BarChartFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from_date", from_date);
                bundle.putString("to_date", to_date);
                bundle.putString("from_day", fromDay);
                bundle.putString("to_day", toDay);
                // The page numbers are not sequential: positions 0, 1, 2 and 3 store 1, 3, 5 and
                // 7.
                bundle.putInt("current_page", position + 1);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new SeniorDashBoardProductGraphFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("from_date", from_date);
                bundle2.putString("to_date", to_date);
                bundle2.putString("from_day", fromDay);
                bundle2.putString("to_day", toDay);
                bundle2.putInt("current_page", position + 2);
                fragment.setArguments(bundle2);
                break;
            case 2:
                fragment = new MTPFragmnt();
                Bundle bundle3 = new Bundle();
                bundle3.putString("from_date", from_date);
                bundle3.putString("to_date", to_date);
                bundle3.putString("from_day", fromDay);
                bundle3.putString("to_day", toDay);
                bundle3.putInt("current_page", position + 3);
                fragment.setArguments(bundle3);
                break;
            // Reached only when the four-title set was chosen, since getCount limits the
            // positions; this page gets the dates but no day values.
            case 3:
                fragment = new OrderFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("from_date", from_date);
                bundle4.putString("to_date", to_date);
                bundle4.putInt("current_page", position + 4);
                fragment.setArguments(bundle4);
                break;
        }

        // Any position outside 0 to 3 returns null.
        return fragment;
    }

    @Override
    public int getCount() {
        // Each branch returns the same number, because the three title arrays always have equal
        // length.
        if (prefValue.equals("hi")) {
            return title.length;
        } else if(prefValue.equals("gu")){
            return titlegujrati.length;
        }
        else {

            return title.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be less than getCount, or the array access throws.
        if (prefValue.equals("hi")) {
            return titlehindi[position];
        }else if(prefValue.equals("gu")){
            return titlegujrati[position];
        } else {
            return title[position];
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return FragmentPagerAdapter.POSITION_NONE;
    }
}
