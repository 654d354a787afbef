/*
 * Hosts a two-tab screen, new complaint and previous complaint, backed by a ViewPager. The tabs
 * are added to the TabLayout first, and their count then sizes the inner TabLayoutAdapter, which
 * returns Tab1Fragmet for page 0 and Tab2Fragment for page 1. Two listeners keep tab and page in
 * step in both directions: swiping updates the selected tab, and tapping a tab moves the pager.
 * Pressing back opens ProfileActivity and closes this screen.
 */
package pritalor.msell.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pritalor.msell.FragmentComplain.Tab1Fragmet;
import pritalor.msell.FragmentComplain.Tab2Fragment;
import pritalor.msell.R;

public class ComplainActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.new_complaint));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.previous_complaint));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter must be created after both addTab calls, because it takes getTabCount, here
        // 2, as its page count.
        final TabLayoutAdapter adapter = new TabLayoutAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator; the tab listener below handles the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ComplainActivity.this, ProfileActivity.class));
        finish();
    }

    /**
     * Supplies a new fragment for each page position; the count comes from the tab count passed
     * in, so adding a tab also needs a new case here.
     */
    public class TabLayoutAdapter extends FragmentPagerAdapter {
        Context mContext;
        int mTotalTabs;

        public TabLayoutAdapter(Context mContext, FragmentManager manager, int totalTabs) {
            super(manager);
            this.mContext = mContext;
            mTotalTabs = totalTabs;

        }

        @Override
        public Fragment getItem(int position) {
            Log.d("asasas", "" + position);
            switch (position) {
                case 0:
                    Tab1Fragmet tab1Fragmet = new Tab1Fragmet();
                    return tab1Fragmet;
                case 1:
                    Tab2Fragment tab2Fragment = new Tab2Fragment();
                    return tab2Fragment;
                // Positions past 1 return null; getCount keeps the pager within the two tabs added
                // in onCreate.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mTotalTabs;
        }
    }
}
