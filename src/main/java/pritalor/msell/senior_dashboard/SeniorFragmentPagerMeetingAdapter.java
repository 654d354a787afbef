/*
 * Supplies a three-page meeting dashboard pager. The constructor stores a date range and getCount
 * follows the English-only title array. getItem creates a new meeting summary, user ranking or
 * state ranking fragment for positions 0, 1 and 2, and each fragment receives the range in its
 * arguments.
 */
package pritalor.msell.senior_dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pritalor.msell.ranking.StateWiseMeetingRankingFragment;
import pritalor.msell.ranking.UserMeetingRankingFragment;

public class SeniorFragmentPagerMeetingAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 1;
    String[] title;
    String from_date = "", to_date = "";

    public SeniorFragmentPagerMeetingAdapter(FragmentManager fm, String from_date, String to_date) {
        super(fm);
        // The three-entry title array alone fixes the page count, so getItem's three cases cover
        // every position that can be requested.
        title = new String[]{"PERFORMANCE", "User", "State"};
        this.from_date = from_date;
        this.to_date = to_date;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SeniorDashBoardMeetingFragment();
                Bundle arg = new Bundle();
                arg.putString("from_date", from_date);
                arg.putString("to_date", to_date);
                // The offset grows with each case, so current_page is 1, 3 and 5 for positions 0,
                // 1 and 2.
                arg.putInt("current_page", position + 1);
                fragment.setArguments(arg);
                break;
            case 1:
                fragment = new UserMeetingRankingFragment();
                Bundle args3 = new Bundle();
                args3.putString("from_date", from_date);
                args3.putString("to_date", to_date);
                args3.putInt("current_page", position + 2);
                fragment.setArguments(args3);

                break;
            case 2:
                fragment = new StateWiseMeetingRankingFragment();
                Bundle args4 = new Bundle();
                args4.putString("from_date", from_date);
                args4.putString("to_date", to_date);
                args4.putInt("current_page", position + 3);
                fragment.setArguments(args4);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so a data-set change rebuilds them all.
        return POSITION_NONE;
    }
}
