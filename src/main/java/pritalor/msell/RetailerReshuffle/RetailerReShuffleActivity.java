/*
 * Shows a searchable list of dealers read from the local database. When a dealer is tapped, it
 * stores the dealer's id, name and list position as preferences and opens the beat screen.
 * onCreate calls initData first, which creates the database helper, the two static lists and the
 * views; it then loads the list with an empty search string. Each change in the filter box reloads
 * both lists and builds a new adapter. Back and the toolbar up arrow both return to the main
 * screen, passing on the "Type" extra this screen received.
 */
package pritalor.msell.RetailerReshuffle;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.RetailerMgmntAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class RetailerReShuffleActivity extends AppCompatActivity {

    private Context mContext;
    EditText filterdealer;
    LinearLayout mSearchLinearLayout;
    private DataBaseManipulate db;
    private ListView listview;
    /**
     * Parallel lists: the name at index i belongs to the id at index i. prepareListData clears and
     * refills both together so a tapped row position maps to the matching id. They are static and
     * recreated in initData, so they hold the data of the most recently created instance.
     */
    public static ArrayList<String> Dealer_namearray,Dealer_idarray;
    private TextView info_text;
    String d_name,d_id,intentType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer2);
        initData();
        Log.d("Yourtag", "name");

        // getStringExtra returns null when the "Type" extra is absent, so intentType can be null
        // even on this branch.
        if (getIntent() != null) {
            intentType = getIntent().getStringExtra("Type");
        }else{
            intentType = "";
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Dealer Name");
        setSupportActionBar(toolbar);
        ImageView search = findViewById(R.id.search_imageview);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterdealer.setVisibility(View.VISIBLE);
            }
        });
        // Runs before the watcher is attached and before the empty check below, so that check sees
        // the result for an empty search.
        prepareListData("");

        filterdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-queries with the whole current text and replaces the adapter. Any
                // exception is only printed, leaving whatever the lists held at that point.
                try {
                    prepareListData(s.toString());
                    setDealers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The choice between the info text and the list is made only here. Later filtering does
        // not switch it, even when a search returns no rows.
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }
    }
    /**
     * Clears both lists, then appends _id and DealerName from each cursor row, so the two lists
     * keep the same length and order. onCreate passes an empty string for the first load.
     */
    private void prepareListData(String searchString) {
        Cursor cursor;
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        cursor = db.getAllsearchDealers(searchString);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    d_id = cursor.getString(cursor.getColumnIndex("_id"));
                    d_name = cursor.getString(cursor.getColumnIndex("DealerName"));
                    Dealer_namearray.add(d_name);
                    Dealer_idarray.add(d_id);
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed after the loop. An exception inside the loop skips this close and
        // goes to the caller.
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        // Starts the main screen anew instead of returning to an earlier instance, then finishes
        // this one so it does not stay in the back stack.
        Intent intent = new Intent(RetailerReShuffleActivity.this, NewMainActivity.class);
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

    /**
     * position indexes the current, possibly filtered, id list. A position outside it throws
     * IndexOutOfBoundsException.
     */
    public static String getDealerId(int position) {
        String listitem = Dealer_idarray.get(position);
        return listitem;
    }
    public static String getDealerName(int position) {
        String listitem = Dealer_namearray.get(position);
        return listitem;
    }

    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(RetailerReShuffleActivity.this);
        Dealer_namearray = new ArrayList<>();
        Dealer_idarray = new ArrayList<>();
        filterdealer = findViewById(R.id.editdealer);
        mSearchLinearLayout = findViewById(R.id.search);
        listview = findViewById(R.id.dealerlistview);
        info_text = findViewById(R.id.dealerinfoText);

        // Saves "DEALERID", "DEALERNAME" and "dealer_position" before starting the beat screen,
        // which reads DEALERID in its onCreate. The position is saved as text; for example, the
        // third row gives "2".
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RetailerReShuffleActivity.this, RetailerReshuffleBeatActivity.class);
                intent.putExtra("Type",intentType);
                Constants.setPrefrence(RetailerReShuffleActivity.this, "DEALERID", getDealerId(position));
                Constants.setPrefrence(RetailerReShuffleActivity.this, "DEALERNAME", getDealerName(position));
                Constants.setPrefrence(RetailerReShuffleActivity.this, "dealer_position", "" + position);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });
    }
    private void setDealers() {
        // The second call sets the final value, FOCUS_BLOCK_DESCENDANTS. Views inside a row
        // therefore do not take focus, and row clicks reach the list's item listener.
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // A new adapter over the shared name list is built on every call, so the list shows
        // whatever prepareListData last loaded.
        RetailerMgmntAdapter listAdapter = new RetailerMgmntAdapter(mContext, Dealer_namearray);
        listview.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

}
