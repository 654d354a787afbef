package pritalor.msell.newapproval;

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
import pritalor.msell.newcommon.SubModuleModel;

/**
 * The approvals hub: lists the sub-modules of the approval module (module 8: MTP, leave, retailer,
 * expense, SS and DB approval, order cancellation). A tap goes through SubModuleListAdapter.
 */
public class ApprovalActivity extends AppCompatActivity {

    private static final String APPROVAL_MODULE_ID = "8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        Context mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText("Approval");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView module_recycler = (RecyclerView) findViewById(R.id.module_recycler);
        module_recycler.setLayoutManager(new LinearLayoutManager(mCtx));
        module_recycler.setAdapter(new SubModuleListAdapter(mCtx, prepareDataList(new DataBaseManipulate(mCtx))));
    }

    /**
     * Builds the sub-module list of the approval module from the database. An icon column holding
     * the text "null" is stored as an empty string.
     */
    private ArrayList<SubModuleModel> prepareDataList(DataBaseManipulate dm) {
        ArrayList<SubModuleModel> subModules = new ArrayList<>();
        Cursor cursor = dm.getAllSubModuleAppModule(APPROVAL_MODULE_ID);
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
