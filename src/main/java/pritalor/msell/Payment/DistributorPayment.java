/*
 * Shows a searchable list of dealer names read from the local database. Tapping a row is handled
 * by the adapter, which opens payment collection for that dealer. onCreate calls initData first so
 * the views, database helper and the two static lists exist before prepareListData fills them.
 * Each keystroke in the filter box reruns prepareListData with the typed text and rebuilds the
 * adapter through setDealers. The static name and id lists are filled in step, so one index means
 * the same dealer in both, and getDealerId and getDealerName rely on this. Back and up navigation
 * return to one of two dashboards, chosen by the stored user's is_junior value.
 */
package pritalor.msell.Payment;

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
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class DistributorPayment extends AppCompatActivity{

    private Context mContext;
    EditText filterdealer;
    private ListView listview;
    private DistributorPaymentAdapter dealer_adapter;
    LinearLayout mSearchLinearLayout;
    String d_id,d_name;
    /**
     * Static so the adapter can read them by row position without holding this activity; initData
     * replaces them and every search clears and refills them.
     */
    public static ArrayList<String> Dealer_namearray,Dealer_idarray;
    private TextView info_text;
    private DataBaseManipulate db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_wise_dealer_);
        initData();
        Log.d("Yourtag", "name");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Dealer Name");
        setSupportActionBar(toolbar);
        ImageView mSearchImageView = (ImageView) findViewById(R.id.search_imageview);
        mSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterdealer.setVisibility(View.VISIBLE);
            }
        });
        // Loads the list with an empty filter before the empty-state check below reads the list
        // size.
        prepareListData("");
        filterdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reloads both lists for the whole current text, so typing "ra" then
                // "ram" queries twice and the list ends with only the second result.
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
        // Only the first load chooses between the info text and the list; later searches rebuild
        // the adapter without changing which of the two is visible.
        if (Dealer_namearray.size() == 0)
        {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
        else
        {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }
    }

    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(DistributorPayment.this);
        Dealer_namearray = new ArrayList<>();
        Dealer_idarray = new ArrayList<>();
        filterdealer = (EditText) findViewById(R.id.editdealer);
        mSearchLinearLayout = (LinearLayout) findViewById(R.id.search);
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("position",""+position);

            }

        });
    }
    /**
     * Clears both lists, then appends the id and name of each cursor row together, so index i of
     * one list matches index i of the other; an empty cursor leaves both lists empty.
     */
    private void prepareListData(String name) {
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        Cursor cursor = db.getAllsearchDealers(name);
        if (cursor.getCount() > 0 )
        {
            if (cursor.moveToFirst())
            {
                do {
                    d_id = cursor.getString(cursor.getColumnIndex("_id"));
                    d_name = cursor.getString(cursor.getColumnIndex("DealerName"));
                    Dealer_namearray.add(d_name);
                    Dealer_idarray.add(d_id);
                }while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        // If is_junior is "0" this goes to NewMainActivity, and any other value goes to
        // SeniorDashBoardActivity; both use CLEAR_TOP and then finish this screen. With no stored
        // user row, back does nothing and the screen stays open.
        Cursor mCursor_prefs = db.getUserInformation();
        if (mCursor_prefs.getCount() > 0) {
            //moving to first position
            mCursor_prefs.moveToFirst();
            String checkUser = mCursor_prefs.getString(mCursor_prefs.getColumnIndex("is_junior"));
            if (checkUser.equals("0")) {
                mCursor_prefs.close();
                Intent mIntent = new Intent(mContext, NewMainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            } else {
                mCursor_prefs.close();
                Intent mIntent = new Intent(mContext, SeniorDashBoardActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            }

        } else {
            mCursor_prefs.close();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar follows the same dashboard routing as back.
        onBackPressed();
        return true;
    }

    private void setDealers() {
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Each call builds a new adapter over the shared name list, so the list view shows
        // whatever prepareListData loaded last.
        dealer_adapter = new DistributorPaymentAdapter(mContext, Dealer_namearray);
        listview.setAdapter(dealer_adapter);
        dealer_adapter.notifyDataSetChanged();
    }

    /**
     * The position must be within the current list; the adapter's row positions fit because both
     * sides read the same lists.
     */
    public static String getDealerId(int position) {
        return Dealer_idarray.get(position);
    }

    public static String getDealerName(int position) {
        return Dealer_namearray.get(position);
    }
}
