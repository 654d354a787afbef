/*
 * Lists all dealers from the database, or shows an info text when there are none. prepareListData
 * copies each cursor row into two parallel lists, names for the adapter and ids for lookup, so
 * index i in both describes the same dealer. The id list is static, which lets getDealerId map a
 * list position to a dealer id from other code; each onCreate replaces it through initData. Back
 * always goes to NewMainActivity.
 */
package pritalor.msell.damage;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class Damage_Dealer_Activity extends AppCompatActivity {

    private Context mContext;
    public ArrayList<String> Damage_Dealer_namearray;
    /**
     * Static, so it holds the ids from the most recently created instance and outlives the
     * activity.
     */
    public static ArrayList<String> Damage_Dealer_idarray;
    private Damage_Dealer_Adapter damage_dealer_Adapter;
    private DataBaseManipulate db;
    private ListView damage_listview;
    private TextView damage_info_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_dealer);
        initData();
        prepareListData();
        // initData runs before prepareListData because it creates the lists that the cursor rows
        // are added to.
        if (Damage_Dealer_namearray.size() == 0) {
            damage_info_text.setVisibility(View.VISIBLE);
            damage_listview.setVisibility(View.GONE);
        } else {
            damage_info_text.setVisibility(View.GONE);
            damage_listview.setVisibility(View.VISIBLE);
            setDealers();
        }
    }

    private void prepareListData() {
        Cursor cursor_reasons = db.getAllDealers();
        if (cursor_reasons.getCount() > 0) {
            // Reads _id and DealerName by column name, so both must be in the cursor getAllDealers
            // returns.
            if (cursor_reasons.moveToFirst()) {
                do {
                    String dealerId = cursor_reasons.getString(cursor_reasons.getColumnIndex("_id"));
                    String dealerName = cursor_reasons.getString(cursor_reasons.getColumnIndex("DealerName"));
                    Damage_Dealer_namearray.add(dealerName);
                    Damage_Dealer_idarray.add(dealerId);
                } while (cursor_reasons.moveToNext());
            }
        }
        if (cursor_reasons != null) {
            cursor_reasons.close();
        }
    }


    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(this);
        damage_listview = (ListView) findViewById(R.id.damage_dealerlistview);
        damage_info_text = (TextView) findViewById(R.id.damage_dealerinfoText);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("All Dealer");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Damage_Dealer_namearray = new ArrayList<>();
        Damage_Dealer_idarray = new ArrayList<>();
    }

    private void setDealers() {
        damage_listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // The second call replaces the first, so row children cannot take focus.
        damage_listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        damage_dealer_Adapter = new Damage_Dealer_Adapter(mContext, Damage_Dealer_namearray);
        damage_listview.setAdapter(damage_dealer_Adapter);
    }

    public static String getDealerId(int position) {
        // The position must be below the list size; positions match because the adapter gets the
        // name list built in the same order.
        return Damage_Dealer_idarray.get(position);
    }

    @Override
    public void onBackPressed() {
        // Starts NewMainActivity and finishes instead of returning to the previous screen.
        startActivity(new Intent(mContext, NewMainActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

}
