/*
 * Shows a screen with two lists loaded from the local database. The first lists the sub-modules of
 * the module whose id is stored in the preference "module_id". The second is a bottom bar of
 * modules returned for the argument "1", laid out as one grid row. onCreate sets up the toolbar
 * and fields, then builds the sub-module list and afterwards the bottom bar. Each builder fills a
 * model list from a cursor, closes the cursor and attaches an adapter. Back and the toolbar's up
 * arrow both read the stored user row to choose the screen to open.
 */
package pritalor.msell.marketreport;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.SubModuleListAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class MarketReporting extends AppCompatActivity {

    ArrayList<BottomNavModel> bottomNavModuleList;
    DataBaseManipulate dm;
    private ArrayList<SubModuleModel> drawerModuleList;
    private Context mCtx;
    private RecyclerView module_recycler;
    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;
    String module_id = "";
    String userId = "";
    /**
     * Counts rows added by prepareDataList2 and becomes the bottom grid's span count.
     */
    int count = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submodule);
        this.mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText("Market Reporting");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        this.dm = new DataBaseManipulate(this.mCtx);
        this.module_recycler = (RecyclerView) findViewById(R.id.module_recycler);
        this.userId = getIntent().getStringExtra("u_id");
        // Must be read before prepareDataList, which uses it to select the sub-modules.
        this.module_id = Constants.getPrefrence(this.mCtx, "module_id");
        prepareDataList();
        this.recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        prepareDataList2();
    }

    /**
     * Builds a new list on each call, so repeated calls do not append duplicates.
     */
    private void prepareDataList() {
        this.drawerModuleList = new ArrayList<>();
        this.drawerModuleList.clear();
        Cursor cur = this.dm.getAllSubModuleAppModule(this.module_id);
        // With no rows the loop is skipped, and an adapter over an empty list is still attached.
        if (cur.getCount() > 0 && cur.moveToFirst()) {
            do {
                String id = cur.getString(cur.getColumnIndex("sub_module_id"));
                String name = cur.getString(cur.getColumnIndex("sub_module_name"));
                String icon = cur.getString(cur.getColumnIndex("sub_module_icon_image"));
                // A stored literal "null" becomes an empty icon string before it reaches the
                // model.
                if (icon.equals("null")) {
                    icon = "";
                }
                SubModuleModel subModuleModel = new SubModuleModel();
                subModuleModel.setSub_module_id(id);
                subModuleModel.setSub_module_name(name);
                subModuleModel.setSub_module_icon(icon);
                this.drawerModuleList.add(subModuleModel);
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        setDrawerListViewAdapter();
    }

    private void setDrawerListViewAdapter() {
        this.module_recycler.setLayoutManager(new LinearLayoutManager(this.mCtx));
        this.module_recycler.setAdapter(new SubModuleListAdapter(this.mCtx, this.drawerModuleList));
        // A cache as large as the list keeps every row's view alive instead of rebinding it when
        // it scrolls back into view.
        this.module_recycler.setItemViewCacheSize(this.drawerModuleList.size());
    }

    /**
     * Reads only the first user row. When its is_junior column is "0", NewMainActivity is opened;
     * otherwise SeniorDashBoardActivity is opened. Both use the same slide animation. With no user
     * row, only the cursor is closed and no navigation takes place.
     */
    public void onBackPressed() {
        Cursor cur = this.dm.getUserInformation();
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                // The cursor is closed before the return, because the return skips the close in
                // the other branch.
                cur.close();
                startActivity(new Intent(this.mCtx, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                return;
            }
            cur.close();
            startActivity(new Intent(this.mCtx, SeniorDashBoardActivity.class));
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        } else {
            cur.close();
        }
    }

    /**
     * Routes the toolbar's up arrow through the same destination logic as back; returning true
     * marks the event as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void prepareDataList2() {
        this.bottomNavModuleList = new ArrayList<>();
        this.bottomNavModuleList.clear();
        Cursor cur = this.dm.getAllAppModule3("1");
        if (cur.getCount() > 0 && cur.moveToFirst()) {
            do {
                String id = cur.getString(cur.getColumnIndex("module_id"));
                String name = cur.getString(cur.getColumnIndex("module_name"));
                String icon = cur.getString(cur.getColumnIndex("module_icon_image"));
                BottomNavModel bottomNavModel = new BottomNavModel();
                bottomNavModel.setModule_id(id);
                bottomNavModel.setModule_name(name);
                bottomNavModel.setModule_icon(icon);
                this.bottomNavModuleList.add(bottomNavModel);
                // After one call, count equals the number of rows added, for example 4 modules
                // give a count of 4.
                this.count++;
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        this.newBottomMenueAdapter = new NewBottomMenueAdapter(this.mCtx, this.bottomNavModuleList, "");
        // Span count equals the item count, so all items sit in one row, e.g. 4 modules give 4
        // columns. GridLayoutManager needs a span count of at least 1, so with no rows a single
        // span is used.
        this.recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, this.count)));
        this.recyclerViewNavigation.setAdapter(this.newBottomMenueAdapter);
        // As with the sub-module list, the cache holds every bottom item, so no icon is rebound
        // while the bar is shown.
        this.recyclerViewNavigation.setItemViewCacheSize(this.bottomNavModuleList.size());
    }
}
