/*
 * Builds the pages of a senior dashboard pager. The constructor stores the date range and language
 * code, then picks three or four tab titles depending on a stored database entry. getCount and
 * getPageTitle both read the title array for the chosen language. getItem builds a new fragment
 * for each position and packs the dates into its arguments. Because the page count comes from the
 * title arrays, the orders page at position 3 exists only when that database entry enables it.
 */
package pritalor.msell.senior_dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pritalor.msell.OrderFragment;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class SeniorFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT        = 3;
    private String[] title;
    private String[] titlegujrati;
    private String[] titlehindi;
    /**
     * The date bounds and day values are passed to the page fragments unchanged. prefValue holds
     * the language code: "hi" selects Hindi titles, "gu" selects Gujarati, and any other value
     * selects English.
     */
    String from_date = "",to_date = "",fromDay = "",toDay = "",prefValue = "";
    Context context;
    DataBaseManipulate db;

    public SeniorFragmentPagerAdapter(FragmentManager fm, String from_date,String to_date, String from_day, String to_day, String language, Context context) {
        super(fm);
        this.from_date = from_date;
        this.to_date = to_date;
        this.fromDay = from_day;
        this.toDay = to_day;
        prefValue = language;
        this.context = context;
        notifyDataSetChanged();
        db = new DataBaseManipulate(context);
        // Looks up the stored value for the dispatch-order key, and adds the orders tab only when
        // that value equals the key itself, ignoring case. The three arrays in each branch have
        // the same length, so the page count is the same whatever the language.
        String urlchk =  db.getUrlList("PATANJALIDISPATCHORDER");
        if (urlchk.equalsIgnoreCase("PATANJALIDISPATCHORDER")){
           title = new String[] {  "PERFORMANCE", "PRODUCT VIEW", "ANALYSIS","ORDERS" };
          titlehindi = new String[] {  "परफॉरमेंस ", "प्रोडक्ट व्यू ", "एनालिसिस","आदेश" };
         titlegujrati = new String[] {  "પર્ફોર્મન્સ ","ઉત્પાદન દૃશ્ય ","વિશ્લેષણ", "ઓર્ડર્સ" };
        }else {
           title = new String[] {  "PERFORMANCE", "PRODUCT VIEW", "ANALYSIS" };
          titlehindi = new String[] {  "परफॉरमेंस ", "प्रोडक्ट व्यू ", "एनालिसिस" };
         titlegujrati = new String[] {  "પર્ફોર્મન્સ ","ઉત્પાદન દૃશ્ય ","વિશ્લેષણ" };
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each position gets a new fragment with its own arguments bundle. A position outside 0 to
        // 3 falls through and returns null, but getCount never reports more than four pages.
        switch (position) {

            case 0:
                fragment = new SeniorDashBoardFragment();
                Bundle arg = new Bundle();
                arg.putString("from_date",from_date);
                arg.putString("to_date",to_date);
                arg.putString("from_day",fromDay);
                arg.putString("to_day",toDay);
                // The offset grows with each case, so current_page is 1, 3, 5 and 7 for positions
                // 0, 1, 2 and 3.
                arg.putInt("current_page",position+1);
                fragment.setArguments(arg);
                break;

            case 1:
                fragment = new SeniorDashBoardProductGraphFragment();
                Bundle args = new Bundle();
                args.putString("from_date",from_date);
                args.putString("to_date",to_date);
                args.putString("from_day",fromDay);
                args.putString("to_day",toDay);
                args.putInt("current_page",position+2);
                fragment.setArguments(args);
                break;

            case 2:
                fragment = new RankingFragment();
                // The ranking and orders pages receive only the date range, not the day values.
                Bundle args3 = new Bundle();
                args3.putString("from_date",from_date);
                args3.putString("to_date",to_date);
                args3.putInt("current_page",position+3);
                fragment.setArguments(args3);

                break;

            case 3:
                    fragment = new OrderFragment();
                    Bundle args4 = new Bundle();
                    args4.putString("from_date", from_date);
                    args4.putString("to_date", to_date);
                    args4.putInt("current_page", position + 4);
                    fragment.setArguments(args4);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Counts from the same language array that getPageTitle indexes, so every reported
        // position has a title.
        if (prefValue.equals("hi")) {
            return titlehindi.length;
        }else if (prefValue.equals("gu")){
            return titlegujrati.length;
        }else {
            return title.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (prefValue.equals("hi")) {
            return titlehindi[position];
        }else if(prefValue.equals("gu")){
            return titlegujrati[position];
        }else {
            return title[position];
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as no longer present, so the ViewPager rebuilds its pages whenever
        // notifyDataSetChanged is called instead of keeping them at their old positions.
        return POSITION_NONE;
    }
}
