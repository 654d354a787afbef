/*
 * Supplies four ranking tabs: distributor, beat, retailer and a data-wise analysis page, each
 * built with the same from and to dates. Each tab gets a different current_page argument. Tab
 * titles come from one of three arrays, chosen by the language preference value.
 */
package pritalor.msell.newadapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pritalor.msell.RankingMainFragment;
import pritalor.msell.ranking.JuniorBeatRankingFragment;
import pritalor.msell.ranking.JuniorDistributorRankingFragment;
import pritalor.msell.ranking.JuniorRetailerRankingFragment;

public class MTPRankingPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each of the three title arrays is indexed by tab position and holds four entries, so they
     * must stay in step with the cases in getItem.
     */
    private String title[] = {"Distributor", "Beat", "Retailer", "Data Wise Analysis"};
    private String titlehindi[] = {"वितरक", "बीट", "फुटकर विक्रेता", ""};
    private String titlegujrati[] = {"વિતરક", "બીટ", "રિટેલર", "ડેટા વાઈસ એનાલિસિસ"};
    String from_date = "", to_date = "";
    String prefValue = "";

   public MTPRankingPagerAdapter(FragmentManager fm, String from_date, String to_date, String prefValue) {
        super(fm);
        this.from_date = from_date;
        this.to_date = to_date;
        this.prefValue = prefValue;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions outside 0 to 3 match no case and return null.
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = new JuniorDistributorRankingFragment();
                Bundle args = new Bundle();

                args.putString("from_date", from_date);
                args.putString("to_date", to_date);
                // current_page is i + 1 here but i + 2, i + 3 and i + 4 in the later cases, so the
                // four tabs pass 1, 3, 5 and 7.
                args.putInt("current_page", i + 1);
                fragment.setArguments(args);
                break;
            case 1:
                fragment = new JuniorBeatRankingFragment();
                args = new Bundle();

                args.putString("from_date", from_date);
                args.putString("to_date", to_date);
                args.putInt("current_page", i + 2);

                fragment.setArguments(args);
                break;
            case 2:
                fragment = new JuniorRetailerRankingFragment();
                args = new Bundle();

                args.putString("from_date", from_date);
                args.putString("to_date", to_date);
                args.putInt("current_page", i + 3);

                fragment.setArguments(args);
                break;
            case 3:
                /*data wise analysis*/
                fragment = new RankingMainFragment();
                args = new Bundle();

                args.putString("from_date", from_date);
                args.putString("to_date", to_date);
                args.putInt("current_page", i + 4);

                fragment.setArguments(args);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Every branch returns four, since each title array has four entries. prefValue must be
        // non-null because equals is called on it.
        if (prefValue.equals("hi")) {
            return title.length;
        } else if (prefValue.equals("gu")) {
            return titlegujrati.length;
        } else {
            return title.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Hindi titles are used for "hi", Gujarati for "gu" and English for any other value.
        if (prefValue.equals("hi")) {
            return titlehindi[position];
        } else if (prefValue.equals("gu")) {
            return titlegujrati[position];
        } else {
            return title[position];
        }
    }
}
