package pritalor.msell.senior_dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.ranking.RankingPagerAdapter;

/**
 * The senior dashboard's analysis tab: the ranking tabs of RankingPagerAdapter (user,
 * distributor, beat and retailer) for the dashboard's date range.
 */
public class RankingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        Bundle bundle = getArguments();
        String from_date = bundle == null ? "" : bundle.getString("from_date", "");
        String to_date = bundle == null ? "" : bundle.getString("to_date", "");
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        viewPager.setAdapter(new RankingPagerAdapter(getChildFragmentManager(), from_date, to_date,
                Constants.getPrefrence(getActivity(), "locale")));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
