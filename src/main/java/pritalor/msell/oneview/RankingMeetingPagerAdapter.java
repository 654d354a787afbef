/*
 * Supplies a two-tab pager, "User" and "State". Each tab shows a meeting ranking fragment, built
 * fresh with the same from and to dates as arguments.
 */
package pritalor.msell.oneview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pritalor.msell.ranking.StateWiseMeetingRankingFragment;
import pritalor.msell.ranking.UserMeetingRankingFragment;

public class RankingMeetingPagerAdapter extends FragmentPagerAdapter {
    private String[] title = {"User", "State"};
    String from_date = "";
    String to_date = "";

    public RankingMeetingPagerAdapter(FragmentManager fm, String from_date, String to_date) {
        super(fm);
        this.from_date=from_date;
        this.to_date=to_date;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null. getCount keeps the pager within those two
        // positions.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new UserMeetingRankingFragment();
                Bundle  bundle = new Bundle();
                bundle.putString("from_date", from_date);
                bundle.putString("to_date", to_date);
                bundle.putInt("current_page", position + 1);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new StateWiseMeetingRankingFragment();
                Bundle b = new Bundle();
                b.putString("from_date", from_date);
                b.putString("to_date", to_date);
                // Position 1 plus 2 gives current_page 3, while the user tab gets 1, so the two
                // tabs are numbered 1 and 3.
                b.putInt("current_page", position + 2);
                fragment.setArguments(b);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the title array, so adding a tab needs both a new title and a new case
        // in getItem.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
