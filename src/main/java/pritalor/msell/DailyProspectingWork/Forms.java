/*
 * Shows the sub-entries of the module whose id is stored in preferences as a vertical list read
 * from the local database, and a bottom row of modules from a second query. onCreate builds the
 * two lists in order: prepareDataList fills drawerModuleList and attaches its adapter, then
 * prepareDataList2 fills bottomNavModuleList and count, which set the grid span. Every onResume
 * re-checks the automatic time setting and the GPS provider. Back navigation opens a dashboard
 * chosen from the stored user row.
 */
package pritalor.msell.DailyProspectingWork;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class Forms extends AppCompatActivity {

    /**
     * Set in onCreate before dm is built, since the database helper and both adapters take this
     * context.
     */
    private Context mCtx;
    private DataBaseManipulate dm;
    /**
     * Read from preferences in onCreate before prepareDataList runs, because the sub-module query
     * is keyed on it.
     */
    String module_id = "";
    private ArrayList<SubModuleModel> drawerModuleList;
    private RecyclerView module_recycler;
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    ArrayList<BottomNavModel> bottomNavModuleList;
    /**
     * Starts at zero and gains one per row in prepareDataList2; nothing resets it, so it matches
     * the row count after the first call only.
     */
    int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submodule);

        mCtx = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv1 = (TextView) findViewById(R.id.custom_title);
        tv1.setText(R.string.forms);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        dm = new DataBaseManipulate(mCtx);

        module_recycler = (RecyclerView) findViewById(R.id.module_recycler);
        // Must come before prepareDataList, or the query would run with the empty default id.
        module_id = Constants.getPrefrence(mCtx, "module_id");

        prepareDataList();

        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        prepareDataList2();

    }

    private void prepareDataList() {
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        // Each row becomes one SubModuleModel in query order; an empty result leaves the list
        // empty but still attaches an adapter.
        Cursor subModuleCur = dm.getAllSubModuleAppModule(module_id);
        if (subModuleCur.getCount() > 0) {
            if (subModuleCur.moveToFirst()) {
                do {
                    String sub_module_id = subModuleCur.getString(subModuleCur.getColumnIndex("sub_module_id"));
                    String sub_module_name = subModuleCur.getString(subModuleCur.getColumnIndex("sub_module_name"));
                    String image = subModuleCur.getString(subModuleCur.getColumnIndex("sub_module_icon_image"));
                    // The literal text "null" stored in the icon column is turned into an empty
                    // string before it reaches the model.
                    if (image.equals("null")) {
                        image = "";
                    }

                    SubModuleModel obj = new SubModuleModel();
                    obj.setSub_module_id(sub_module_id);
                    obj.setSub_module_name(sub_module_name);
                    obj.setSub_module_icon(image);

                    drawerModuleList.add(obj);
                } while (subModuleCur.moveToNext());
            }
        }

        // The cursor is closed only after every row has been copied into models, so the adapter
        // never reads from it.
        if (subModuleCur != null) {
            subModuleCur.close();
        }
        // Called after the loop so the adapter gets the full list in one step.
        setDrawerListViewAdapter();


    }

    private void setDrawerListViewAdapter() {
        SubModuleListAdapter mModuleGridAdapter = new SubModuleListAdapter(mCtx, drawerModuleList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);
        module_recycler.setLayoutManager(mLayoutManager);
        module_recycler.setAdapter(mModuleGridAdapter);
        // Cache size equals the item count, so each row's view stays cached and is not rebound
        // while scrolling.
        module_recycler.setItemViewCacheSize(drawerModuleList.size());

    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first, then a dashboard is started on top:
        // "is_junior" equal to "0" opens NewMainActivity, any other value opens
        // SeniorDashBoardActivity. With no user row, nothing new is started.
        super.onBackPressed();
        Cursor userInfo = dm.getUserInformation();
        if (userInfo.getCount() > 0) {
            userInfo.moveToFirst();
            String isJunior = userInfo.getString(userInfo.getColumnIndex("is_junior"));
            if (isJunior.equals("0")) {
                userInfo.close();
                startActivity(new Intent(mCtx, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                userInfo.close();
                startActivity(new Intent(mCtx, SeniorDashBoardActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            userInfo.close();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a user returning from system settings is checked again.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
        // Because this also runs on each resume, coming back from location settings with GPS still
        // off shows the dialog again.
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick: Yes opens the system location settings and leaves
        // this screen open, No dismisses the dialog and finishes the activity.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        // The fixed argument "1" selects which modules fill the bottom row; the rows are kept in
        // query order.
        Cursor appMCur = dm.getAllAppModule3("1");
        if (appMCur.getCount() > 0) {
            if (appMCur.moveToFirst()) {
                do {
                    String module_id = appMCur.getString(appMCur.getColumnIndex("module_id"));
                    String module_name = appMCur.getString(appMCur.getColumnIndex("module_name"));
                    // Unlike the sub-module list, the icon text is passed through unchanged,
                    // including a stored "null".
                    String image = appMCur.getString(appMCur.getColumnIndex("module_icon_image"));

                    BottomNavModel obj = new BottomNavModel();
                    obj.setModule_id(module_id);
                    obj.setModule_name(module_name);
                    obj.setModule_icon(image);
                    bottomNavModuleList.add(obj);
                    // Kept in step with the list so that setBottomListViewAdapter can use it as
                    // the span. For example, three rows give count 3 and three columns.
                    count++;
                } while (appMCur.moveToNext());
            }
        }

        if (appMCur != null) {
            appMCur.close();
        }
        // Runs after the cursor is closed, since the adapter works only from the copied list.
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList,
                "");
        // The span count is the number of rows read, but at least one, so every bottom item sits
        // in one row. The count and the list size grow together in the loop.
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(getApplicationContext(), Math.max(1, count));
        recyclerViewNavigation.setLayoutManager(mLayoutManager1);
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // As with the main list, every bottom item's view stays cached.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
}
