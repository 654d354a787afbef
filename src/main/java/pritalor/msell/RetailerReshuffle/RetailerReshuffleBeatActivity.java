/*
 * Lists the beats of the dealer saved under the "DEALERID" preference. The beat whose id equals
 * the saved "BEATID" preference is placed first, and tapping a beat opens the Board screen for it.
 * Both list builders run the same checkfilter_location1 query. prepareListData1 clears the list
 * and keeps only the matching beat; prepareListData then appends every other row, so the call
 * order sets the ordering. Back returns to the dealer list, passing on the "Type" extra.
 */
package pritalor.msell.RetailerReshuffle;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.BeatNewListAdapter;
import pritalor.msell.BeatNewModalClass;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.retailerpackage.Board;

public class RetailerReshuffleBeatActivity extends AppCompatActivity {
    private ArrayList<BeatNewModalClass> beatDataList;
    /**
     * beat holds the saved current beat id, which each row's _id is compared against. intentType
     * is overwritten in onCreate.
     */
    private String beat,intentType ="";
    private DataBaseManipulate db;
    Spinner sp_deleteOrMerge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_beat_class);

        ListView mListView = findViewById(R.id.beat_list_view);
        Button delRetailerButton = findViewById(R.id.delete_retailer_button);
        sp_deleteOrMerge = findViewById(R.id.sp_deleteOrMerge);

        // Hides the spinner and delete button found in this layout, so the screen only offers
        // picking a beat.
        sp_deleteOrMerge.setVisibility(View.GONE);
        delRetailerButton.setVisibility(View.GONE);

        Log.d("Yourtag", "name");

        if (getIntent() != null) {
            intentType = getIntent().getStringExtra("Type");
        }else{
            intentType = "";
        }

        beatDataList = new ArrayList<>();
        db = new DataBaseManipulate(RetailerReshuffleBeatActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Beat Name");
        setSupportActionBar(toolbar);
        String dealerId = Constants.getPrefrence(RetailerReshuffleBeatActivity.this,"DEALERID");
        // If no row's _id equals this value, prepareListData1 adds nothing and the list holds only
        // the other beats.
        beat = Constants.getPrefrence(RetailerReshuffleBeatActivity.this, "BEATID");

        // Current beat first, then the dealer's other beats
        prepareListData1(dealerId);
        // Appends without clearing, so it must run after prepareListData1, which clears the list
        // and places the current beat.
        prepareListData(dealerId);

        BeatNewListAdapter listAdapter = new BeatNewListAdapter(RetailerReshuffleBeatActivity.this, beatDataList);
        mListView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RetailerReshuffleBeatActivity.this, Board.class);
                // position indexes beatDataList directly, so index 0 is the current beat whenever
                // one matched.
                intent.putExtra("beat_id", beatDataList.get(position).getBeat_id());
                intent.putExtra("Type",intentType);
                startActivity(intent);
            }
        });
    }
    /**
     * Example: rows with ids 5, 7 and 9 and a beat of "7" give [7] from prepareListData1, then [7,
     * 5, 9] after this method.
     */
    private void prepareListData(String searchstring) {
        String l_name, l_id;
        Cursor cursor;
        cursor = db.checkfilter_location1(searchstring);
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        l_id = cursor.getString(cursor.getColumnIndex("_id"));
                        l_name = cursor.getString(cursor.getColumnIndex("l_name"));
                        // Skips the current beat, because prepareListData1 has already put it at
                        // index 0.
                        if(!l_id.equals(beat)) {
                            beatDataList.add(new BeatNewModalClass(l_name, l_id));
                        }
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            // Any exception stops the scan; rows added before it stay in the list.
            e.printStackTrace();
        } finally {
            // A null cursor makes getCount throw inside the try block. That exception is caught,
            // and this finally block still runs, hence the null check.
            if (cursor != null)
                cursor.close();
        }
    }
    /**
     * Clears beatDataList, then adds only the row whose _id equals beat. With duplicate ids, every
     * matching row is added.
     */
    private void prepareListData1(String searchstring) {
        beatDataList.clear();
        String l_name, l_id;
        Cursor cursor;

        cursor = db.checkfilter_location1(searchstring);
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        l_id = cursor.getString(cursor.getColumnIndex("_id"));
                        l_name = cursor.getString(cursor.getColumnIndex("l_name"));
                        if(l_id.equals(beat)) {
                            beatDataList.add(new BeatNewModalClass(l_name, l_id));
                        }
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(RetailerReshuffleBeatActivity.this, RetailerReShuffleActivity.class);
        intent.putExtra("Type",intentType);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
