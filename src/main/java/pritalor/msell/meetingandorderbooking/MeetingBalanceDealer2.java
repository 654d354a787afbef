/*
 * Lists every dealer from the local database with a search box, like MeetingBalanceDealer but
 * using BalanceDealerAdapter2 and its own layout and view ids. prepareListData takes a search term
 * and is called once with an empty string, so all dealers load. An empty result shows the info
 * text and leaves the adapter null; otherwise setDealers builds the adapter and typed text goes to
 * its Filter. Back and toolbar-up only finish this activity with an exit animation.
 */
package pritalor.msell.meetingandorderbooking;

import android.content.Context;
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

public class MeetingBalanceDealer2 extends AppCompatActivity {
    private RecyclerView balance_dealer_recView2;
    private BalanceDealerAdapter2 Adapter;
    private ArrayList<DealerModel> modelArrayList;

    private Context mContext;
    private DataBaseManipulate dm;
    private TextView info_text2;
    private EditText dealerSearch_edt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_balance_dealer2);
        intializedParams();
        // The empty term loads all dealers; later searches run through the adapter filter instead.
        prepareListData("");
        // With no dealers the adapter is never created, so the text watcher finds it null.
        if (modelArrayList.size() == 0) {
            info_text2.setVisibility(View.VISIBLE);
            balance_dealer_recView2.setVisibility(View.GONE);
        } else {
            info_text2.setVisibility(View.GONE);
            balance_dealer_recView2.setVisibility(View.VISIBLE);
            setDealers();
        }

        dealerSearch_edt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The adapter only exists when there are dealers to show
                if (Adapter != null) {
                    // Filters the list already held by the adapter without requerying the
                    // database.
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
        mContext = MeetingBalanceDealer2.this;
        dm = new DataBaseManipulate(this);
        balance_dealer_recView2 = findViewById(R.id.balance_dealer_recView2);
        info_text2 = findViewById(R.id.balance_dealerinfoText2);
        dealerSearch_edt2 = findViewById(R.id.editbalancedealer2);

        modelArrayList = new ArrayList<>();

    }
    /**
     * Clears modelArrayList and refills it with one DealerModel per cursor row matching the given
     * term.
     */
    private void prepareListData(String s) {
        modelArrayList.clear();
        Cursor cursor=dm.getAllsearchDealers(s);
        if(cursor.getCount() > 0)
        {
            if(cursor.moveToFirst()){
                do{
                    String dealerId = cursor.getString(cursor.getColumnIndex("_id"));
                    String dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
                    DealerModel model = new DealerModel(dealerId,dealerName);
                    modelArrayList.add(model);
                }while(cursor.moveToNext());
            }
        }
        if(cursor!=null){
            cursor.close();
        }

    }
    private void setDealers() {
        // The later call is the one in effect, so child views inside rows are blocked from taking
        // focus.
        balance_dealer_recView2.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        balance_dealer_recView2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The adapter receives the same list instance filled by prepareListData.
        Adapter = new BalanceDealerAdapter2(mContext, modelArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        balance_dealer_recView2.setLayoutManager(mLayoutManager);
        balance_dealer_recView2.setAdapter(Adapter);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // No intent is started here; finishing returns to whatever activity is beneath this one in
        // the task.
        this.overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up shares the back behaviour.
        onBackPressed();
        return true;
    }
}
