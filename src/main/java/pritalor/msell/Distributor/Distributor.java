package pritalor.msell.Distributor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.SubModuleListAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * The visit screen of the distributor picked in DistributorName (preference "dealername"). It lists
 * the sub-modules of the module id stored in preferences and shows the bottom navigation as a
 * single-row grid.
 */
public class Distributor extends AppCompatActivity {
    String module_id = "";
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    ArrayList<BottomNavModel> bottomNavModuleList;
    Context mCtx;
    private ArrayList<SubModuleModel> drawerModuleList;
    int count = 0;
    private RecyclerView module_recycler;
    private DataBaseManipulate dm;
    private String user_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submodule);
        mCtx = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Constants.getPrefrence(this, "dealername"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        module_recycler = findViewById(R.id.module_recycler);
        dm = new DataBaseManipulate(mCtx);
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        user_id = Constants.getPrefrence(this, "User_id");
        // Both preference reads must happen before the list builders below, which query with
        // module_id.
        module_id = Constants.getPrefrence(this, "module_id");
        prepareDataList();
        prepareDataList2();
    }

    private void prepareDataList() {
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        Cursor cursor = dm.getAllSubModuleAppModule(module_id);
        // An empty cursor leaves the list empty, but the adapter is still attached.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String module_id = cursor.getString(cursor.getColumnIndex("sub_module_id"));
                String module_name = cursor.getString(cursor.getColumnIndex("sub_module_name"));
                String module_icon = cursor.getString(cursor.getColumnIndex("sub_module_icon_image"));

                // A stored literal "null" icon becomes an empty string before it reaches the
                // model.
                if (module_icon.equals("null")) {
                    module_icon = "";
                }

                SubModuleModel model = new SubModuleModel();
                model.setSub_module_id(module_id);
                model.setSub_module_name(module_name);
                model.setSub_module_icon(module_icon);

                drawerModuleList.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        setDrawerListViewAdapter();
    }

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        Cursor cursor = dm.getAllAppModule3("1");
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
                String module_icon = cursor.getString(cursor.getColumnIndex("module_icon_image"));

                BottomNavModel model = new BottomNavModel();
                model.setModule_id(module_id);
                model.setModule_name(module_name);
                model.setModule_icon(module_icon);

                bottomNavModuleList.add(model);
                // count is only incremented here, and this method runs once per onCreate, so count
                // equals the number of bottom items.
                count++;
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // Using the item count as the span puts every bottom item in one row.
        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), Math.max(1, count));
        recyclerViewNavigation.setLayoutManager(recyclerViewLayoutManager);
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache holds every item, so views scrolled off screen are kept instead of being
        // rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    private void setDrawerListViewAdapter() {
        SubModuleListAdapter adapter = new SubModuleListAdapter(mCtx, drawerModuleList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);
        module_recycler.setLayoutManager(mLayoutManager);
        module_recycler.setAdapter(adapter);
        // Caches every sub-module row so rows are not rebound while scrolling.
        module_recycler.setItemViewCacheSize(drawerModuleList.size());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar Up arrow goes through onBackPressed, so it gets the same exit animation.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the distributor list.
        Intent intent = new Intent(this, DistributorName.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from location settings, so both checks
        // repeat until they pass.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location alone still triggers the prompt.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
}
