package pritalor.msell.balanceStock;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Lists dealers from the database for stock taking, or an info text when there are none. Tapping a
 * dealer stores it with a new stock order id and opens BalanceStock.
 */
public class Balance_Dealer_Activity extends AppCompatActivity {

    private Context mContext;
    public ArrayList<String> Balance_Dealer_namearray;
    /**
     * Static so getDealerId can map a list position to a dealer id without an instance. It is
     * reset on each onCreate and is index-aligned with the name list.
     */
    public static ArrayList<String> Balance_Dealer_idarray;
    private DataBaseManipulate db;
    private ListView balance_listview;
    private TextView balance_info_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_dealer);
        initData();
        prepareListData();
        if (Balance_Dealer_namearray.size() == 0) {
            balance_info_text.setVisibility(View.VISIBLE);
            balance_listview.setVisibility(View.GONE);
        } else {
            balance_info_text.setVisibility(View.GONE);
            balance_listview.setVisibility(View.VISIBLE);
            setDealers();
        }
    }

    private void prepareListData() {
        Cursor cursor_reasons = db.getAllDealers();
        if (cursor_reasons.getCount() > 0) {
            if (cursor_reasons.moveToFirst()) {
                do {
                    String dealerId = cursor_reasons.getString(cursor_reasons.getColumnIndex("_id"));
                    String dealerName = cursor_reasons.getString(cursor_reasons.getColumnIndex("DealerName"));
                    Balance_Dealer_namearray.add(dealerName);
                    Balance_Dealer_idarray.add(dealerId);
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
        balance_listview = (ListView) findViewById(R.id.balance_dealerlistview);
        balance_info_text = (TextView) findViewById(R.id.balance_dealerinfoText);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("All Dealer");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Balance_Dealer_namearray = new ArrayList<>();
        Balance_Dealer_idarray = new ArrayList<>();
    }

    private void setDealers() {
        // The second call wins: rows block focus for their children, so taps reach the ListView as
        // row clicks.
        balance_listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        balance_listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        balance_listview.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, Balance_Dealer_namearray));
        balance_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Constants.setPrefrence(mContext, "dealerid", getDealerId(position));
                Constants.setPrefrence(mContext, "dealername", Balance_Dealer_namearray.get(position));
                Constants.setPrefrence(mContext, "Balance_order_Id", Validation.orderId() + Constants.getPrefrence(mContext, "User_id"));
                startActivity(new Intent(mContext, BalanceStock.class));
                finish();
            }
        });
    }

    public static String getDealerId(int position) {
        return Balance_Dealer_idarray.get(position);
    }

    @Override
    public void onBackPressed() {
        // Back always opens NewMainActivity rather than returning to the previous screen.
        startActivity(new Intent(mContext, NewMainActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

}
