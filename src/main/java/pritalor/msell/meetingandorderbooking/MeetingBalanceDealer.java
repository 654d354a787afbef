/*
 * Shows every dealer from the local database in a RecyclerView with a search box that filters the
 * list. onCreate fills modelArrayList with DealerModel entries from getAllsearchDealers using an
 * empty search term. If none are found, only the info text is shown and no adapter is created;
 * otherwise setDealers builds the adapter and typing filters it through the adapter's Filter. Back
 * and toolbar-up open MeetingAndOrderBooking.
 */
package pritalor.msell.meetingandorderbooking;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class MeetingBalanceDealer extends AppCompatActivity {
    private RecyclerView balance_dealer_recView;
    private BalanceDealerAdapter Adapter;
    private ArrayList<DealerModel> modelArrayList;

    private Context mContext;
    private DataBaseManipulate dm;
    private TextView info_text;
    private EditText dealerSearch_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_balance_dealer);
        intializedParams();
        prepareListData();
        // With no dealers the adapter is never built, which is why the text watcher checks for
        // null.
        if (modelArrayList.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            balance_dealer_recView.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            balance_dealer_recView.setVisibility(View.VISIBLE);
            setDealers();
        }

        dealerSearch_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists when there are dealers to show
                if (Adapter != null) {
                    // Filtering happens inside the adapter; the database is not queried again.
                    Adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void intializedParams() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle("All Dealers");

        setSupportActionBar(toolbar);
        mContext = MeetingBalanceDealer.this;
        dm = new DataBaseManipulate(this);
        balance_dealer_recView = findViewById(R.id.balance_dealer_recView);
        info_text = findViewById(R.id.balance_dealerinfoText);
        dealerSearch_edt = findViewById(R.id.dealerSearch_edt);

        // Created here so prepareListData can clear and fill it.
        modelArrayList = new ArrayList<>();

    }
    private void prepareListData() {
        modelArrayList.clear();
        // An empty search term is passed once to load the full list.
        Cursor cursor=dm.getAllsearchDealers("");
        if(cursor.getCount() > 0)
        {
            if(cursor.moveToFirst()){
                do{
                    // The _id column is read as a string for DealerModel.
                    String dealerId = cursor.getString(cursor.getColumnIndex("_id"));
                    String dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
                    DealerModel model = new DealerModel(dealerId,dealerName);
                    modelArrayList.add(model);
                }while(cursor.moveToNext());
            }
        }
        cursor.close();
    }
    private void setDealers() {
        // The later call is the one in effect, so child views inside rows are blocked from taking
        // focus.
        balance_dealer_recView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        balance_dealer_recView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The adapter receives the same list instance this activity filled.
        Adapter = new BalanceDealerAdapter(mContext, modelArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MeetingBalanceDealer.this);
        balance_dealer_recView.setLayoutManager(mLayoutManager);
        balance_dealer_recView.setAdapter(Adapter);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back starts MeetingAndOrderBooking explicitly and finishes this screen.
        Intent intent= new Intent(mContext,MeetingAndOrderBooking.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
