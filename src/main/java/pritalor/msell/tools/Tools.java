package pritalor.msell.tools;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.SubModuleListAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;

/**
 * The tools screen: lists the sub-modules of the module id held in the "module_id" preference
 * (the menus set it to "19" before opening this screen). A tap goes through SubModuleListAdapter.
 */
public class Tools extends AppCompatActivity {

    Context mCtx;
    DataBaseManipulate dm;
    RecyclerView module_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submodule);
        mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.tools);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dm = new DataBaseManipulate(mCtx);
        module_recycler = (RecyclerView) findViewById(R.id.module_recycler);
        module_recycler.setLayoutManager(new LinearLayoutManager(mCtx));
        module_recycler.setAdapter(new SubModuleListAdapter(mCtx, prepareDataList(Constants.getPrefrence(mCtx, "module_id"))));
    }

    /**
     * Builds the sub-module list of module_id from the database. An icon column holding the text
     * "null" is stored as an empty string.
     */
    private ArrayList<SubModuleModel> prepareDataList(String module_id) {
        ArrayList<SubModuleModel> subModules = new ArrayList<>();
        Cursor cursor = dm.getAllSubModuleAppModule(module_id);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String module_icon = cursor.getString(cursor.getColumnIndex("sub_module_icon_image"));
                SubModuleModel subModuleModel = new SubModuleModel();
                subModuleModel.setSub_module_id(cursor.getString(cursor.getColumnIndex("sub_module_id")));
                subModuleModel.setSub_module_name(cursor.getString(cursor.getColumnIndex("sub_module_name")));
                subModuleModel.setSub_module_icon(module_icon.equals("null") ? "" : module_icon);
                subModules.add(subModuleModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subModules;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
