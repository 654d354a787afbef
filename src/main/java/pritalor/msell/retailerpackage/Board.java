package pritalor.msell.retailerpackage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Visit order of the retailers of one beat (the "beat_id" extra): lists them by their sequence
 * number, moves the picked retailer up or down, and saves the new order as each retailer's seq_no.
 */
public class Board extends AppCompatActivity {

    DataBaseManipulate db;
    ArrayList<String> retailerIds = new ArrayList<>();
    ArrayList<String> retailerNames = new ArrayList<>();
    ArrayAdapter<String> adapter;
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Retailer Re-Shuffle");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(this);

        Cursor cursor = db.getRetailerOrderBySeqNo(getIntent().getStringExtra("beat_id"));
        while (cursor.moveToNext()) {
            retailerIds.add(cursor.getString(cursor.getColumnIndex("c_code")));
            retailerNames.add(cursor.getString(cursor.getColumnIndex("c_name")));
        }
        cursor.close();
        final ArrayList<String> oldOrder = new ArrayList<>(retailerIds);

        mListView = findViewById(R.id.board_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, retailerNames);
        mListView.setAdapter(adapter);

        findViewById(R.id.board_up_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        });
        findViewById(R.id.board_down_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
        Button save = findViewById(R.id.board_save_btn);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < retailerIds.size(); i++) {
                    ContentValues cv = new ContentValues();
                    cv.put("seq_no", String.valueOf(i + 1));
                    db.UpdateData("retailer_data_insert", cv, "c_code", retailerIds.get(i));
                    // A moved retailer is also kept for the sync's RetailerReshuffle section.
                    if (oldOrder.indexOf(retailerIds.get(i)) != i) {
                        ContentValues moved = new ContentValues();
                        moved.put("ret_id", retailerIds.get(i));
                        moved.put("ret_name", retailerNames.get(i));
                        moved.put("dealer_id", Constants.getPrefrence(Board.this, "DEALERID"));
                        moved.put("old_sequence", String.valueOf(oldOrder.indexOf(retailerIds.get(i)) + 1));
                        moved.put("new_sequence", String.valueOf(i + 1));
                        moved.put("date", Validation.getDate());
                        moved.put("Time", Validation.getTime());
                        db.InsertData("retailerReShuffle", moved, null);
                    }
                }
                db.insertStatusOfSyncData();
                Toast.makeText(Board.this, "Retailer sequence saved", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /** Moves the checked retailer one place up (-1) or down (1), keeping it checked. */
    private void move(int step) {
        int from = mListView.getCheckedItemPosition();
        int to = from + step;
        if (from == AdapterView.INVALID_POSITION || to < 0 || to >= retailerIds.size()) {
            return;
        }
        Collections.swap(retailerIds, from, to);
        Collections.swap(retailerNames, from, to);
        adapter.notifyDataSetChanged();
        mListView.setItemChecked(to, true);
    }
}
