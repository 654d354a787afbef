/*
 * Hosts a toolbar and a tab strip over a pager of four ranking pages. Both dates are set from
 * Validation.getDate(), so every page starts on the same single-day range, and the saved locale
 * preference is passed to RankingPagerAdapter to choose the tab titles.
 */
package pritalor.msell.ranking;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class RankingActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    RankingPagerAdapter rankingPagerAdapter;
    String from_date = "", to_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranking_activity);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        String prefValue = Constants.getPrefrence(RankingActivity.this, "locale");
        rankingPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(),from_date, to_date, prefValue);
        mViewPager.setAdapter(rankingPagerAdapter);
        // The two listeners keep the pager and the tabs in step in both directions, and
        // setupWithViewPager also fills the tabs with the adapter's page titles.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items; the settings branch above consumes that id
        // without doing anything.
        return true;
    }

}
