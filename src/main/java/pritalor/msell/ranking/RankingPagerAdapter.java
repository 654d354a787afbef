/*
 * Supplies the four ranking pages for a pager: user, distributor, beat and retailer. Each page is
 * created with the same from and to dates plus a page number. Titles come from an English, Hindi
 * or Gujarati array chosen by the locale code, with English used for any other code.
 */
package pritalor.msell.ranking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    /**
     * All three title arrays hold four entries in the same order, which getItem's cases and
     * getPageTitle depend on.
     */
    private String[] title = {"User","Distributor","Beat","Retailer"};
    private String[] titlehindi = {"यूजर ","डिस्ट्रीब्यूटर","बीट  ","रिटेलर "};
    private String[] titlegujrati = {"વપરાશકર્તા","વિતરક","બીટ","રિટેલર"};
    String from_date = "", to_date = "",prefValue="";

    public RankingPagerAdapter(FragmentManager fragmentManager, String from_date, String to_date, String prefValue) {
        super(fragmentManager);
        this.from_date = from_date;
        this.to_date = to_date;
        this.prefValue = prefValue;

    }

    /**
     * Positions 0 to 3 map to the four fragments, and any other position returns null.
     * current_page is the position plus a growing offset, giving 1, 3, 5 and 7 for positions 0 to
     * 3.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new UserRankingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from_date", from_date);
                bundle.putString("to_date", to_date);
                bundle.putInt("current_page", position + 1);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new DistributorRankingFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("from_date", from_date);
                bundle1.putString("to_date", to_date);
                bundle1.putInt("current_page", position + 2);
                fragment.setArguments(bundle1);
                break;
            case 2:
                fragment = new BeatRankingFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("from_date", from_date);
                bundle2.putString("to_date", to_date);
                bundle2.putInt("current_page", position + 3);
                fragment.setArguments(bundle2);
                break;
            case 3:
                fragment = new RetailerRankingFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("from_date", from_date);
                bundle3.putString("to_date", to_date);
                bundle3.putInt("current_page", position + 4);
                fragment.setArguments(bundle3);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Every branch returns 4, so the locale changes only the titles, not the page count;
        // prefValue must be non-null because equals is called on it.
        if (prefValue.equals("hi")){
            return title.length;
        }else if (prefValue.equals("gu")){
            return titlegujrati.length;
        }else {
            return title.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // hi picks the Hindi titles and gu the Gujarati ones, so a locale of gu with position 2
        // gives the Gujarati beat title.
        if (prefValue.equals("hi")){
            return titlehindi[position];
        }else if (prefValue.equals("gu")){
            return titlegujrati[position];
        }else {
            return title[position];
        }
    }


}
