package pritalor.msell.senior_dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * Home screen of a senior user (is_junior other than "0"): the dashboard tabs of
 * SeniorFragmentPagerAdapter for the current month up to today, and the bottom menu. The sync,
 * image sync, logout and retailer download that the menus call here are the home screen's shared
 * helpers of NewMainActivity, run on this screen.
 */
public class SeniorDashBoardActivity extends AppCompatActivity {

    public static DataBaseManipulate dm;
    public static Context mCtx;

    ViewPager viewPager;
    TabLayout tabLayout;
    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    int count1 = 0;
    String from_date = "", to_date = "", from_day = "", to_day = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_dash_board);
        mCtx = this;
        dm = new DataBaseManipulate(this);
        NewMainActivity.mCtx = this;
        NewMainActivity.db = dm;
        NewMainActivity.syncdata = new GetSyncData(this);
        try {
            Variables.getAllUrlList(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Constants.getPrefrence(this, "company_name"));
        setSupportActionBar(toolbar);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        from_date = sdf.format(calendar.getTime());
        to_date = from_date;
        try {
            from_day = Validation.getFirstDay(calendar.getTime());
            to_day = Validation.getLastDay(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        String locale = Constants.getPrefrence(this, "locale");
        viewPager.setAdapter(new SeniorFragmentPagerAdapter(getSupportFragmentManager(), from_date, to_date, from_day, to_day, locale, this));
        tabLayout.setupWithViewPager(viewPager);

        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        prepareBottomList();
    }

    private void prepareBottomList() {
        bottomNavModuleList = new ArrayList<>();
        Cursor mCursor = dm.getAllAppModule3("1");
        if (mCursor.getCount() > 0 && mCursor.moveToFirst()) {
            do {
                BottomNavModel bottomNavModel = new BottomNavModel();
                bottomNavModel.setModule_id(mCursor.getString(mCursor.getColumnIndex("module_id")));
                bottomNavModel.setModule_name(mCursor.getString(mCursor.getColumnIndex("module_name")));
                bottomNavModel.setModule_icon("");
                bottomNavModuleList.add(bottomNavModel);
                count1++;
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "home");
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(this, Math.max(count1, 1)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding a bottom-bar cell enables it again after its tap, now that the home shows again.
        newBottomMenueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving home leaves the app, as on the junior home screen.
        finishAffinity();
    }

    /**
     * The language choice of the home screen: the chosen "locale" is stored and this screen
     * restarts in it.
     */
    public void requestChangeLanguageDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_language);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.closeBtn).setOnClickListener(v -> dialog.dismiss());
        String[] languages = {"en", "hi", "gu"};
        int[] buttons = {R.id.addEnglish_btn, R.id.addHindi_btn, R.id.addGujrati_btn};
        for (int i = 0; i < buttons.length; i++) {
            final String lang = languages[i];
            dialog.findViewById(buttons[i]).setOnClickListener(v -> {
                Constants.setPrefrence(this, "locale", lang);
                dialog.dismiss();
                setLocale(lang, "INDIA");
            });
        }
        dialog.show();
    }

    public void setLocale(String lang, String country) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(lang, country);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Intent intent = new Intent(this, SeniorDashBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    public static void SyncData(String fromD) {
        NewMainActivity.SyncData(fromD);
    }

    public static void SyncImageData() {
        NewMainActivity.SyncImageData();
    }

    public static void userLogoutDialog() {
        NewMainActivity.userLogoutDialog();
    }

    public static void getRetailersData() {
        NewMainActivity.getRetailersData();
    }
}
