/*
 * Shows the sync records for today's date in a vertical list. onCreate first calls initData, which
 * creates the database helper, the toolbar and the layout manager. It then calls getSyncData,
 * which reads the rows for the date into SyncStatusModel objects and hands that list to a
 * SyncStatusActivityAdapter. The back button and the toolbar's up arrow both close the screen with
 * a slide-out animation.
 */
package pritalor.msell;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;

public class SyncStatusActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView report_grid_preview;
    SyncStatusActivityAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    DataBaseManipulate db;
    ArrayList<SyncStatusModel> drawerModuleList;
    /**
     * Computed once, when the activity object is created, and used as the only query argument in
     * onCreate.
     */
    String current_date = Validation.getDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_status);

        // This order matters, because getSyncData uses the db, report_grid_preview and
        // linearLayoutManager that initData sets.
        initData();
        getSyncData(current_date);

    }

    public void initData() {

        db = new DataBaseManipulate(this);


        toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.custom_title);
        // The title goes in the custom TextView and the toolbar's own title is blanked, so only
        // one title shows.
        toolbar_title.setText(R.string.sync_status);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, and the arrow it
        // enables is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        report_grid_preview = findViewById(R.id.report_grid_preview);
        linearLayoutManager = new LinearLayoutManager(this);

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super: it sets the exit animation and
        // finishes the activity.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back button.
        onBackPressed();
        return true;
    }

    private void getSyncData(String current_date) {
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        Cursor cursor = null;

        cursor = db.getSyncTableData(current_date);

        // Each cursor row becomes one model. With no rows the list stays empty, but the adapter is
        // still attached below, so the screen shows an empty list.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String tableName = cursor.getString(cursor.getColumnIndex("table_name"));
                String sync_date = cursor.getString(cursor.getColumnIndex("sync_date"));
                String sync_time = cursor.getString(cursor.getColumnIndex("sync_time"));
                String activity_name = cursor.getString(cursor.getColumnIndex("activity_name"));
                SyncStatusModel model = new SyncStatusModel();

                model.setTableName(tableName);
                model.setSyncDate(sync_date);
                model.setSyncTime(sync_time);
                model.setSyncTime(sync_time);
                model.setActivityName(activity_name);

                drawerModuleList.add(model);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            // Closing here does not affect the models, because getString returned separate String
            // objects.
            cursor.close();
        }
        setDrawerListViewAdapter();
    }

    private void setDrawerListViewAdapter() {

        // The adapter keeps this same list object rather than a copy made here.
        adapter = new SyncStatusActivityAdapter(this, drawerModuleList);


        report_grid_preview.setLayoutManager(linearLayoutManager);
        report_grid_preview.setAdapter(adapter);

        report_grid_preview.setVisibility(View.VISIBLE);
        // Sizing the cache to the row count keeps every bound row cached instead of rebinding it
        // when it is scrolled back into view.
        report_grid_preview.setItemViewCacheSize(drawerModuleList.size());
    }

}
