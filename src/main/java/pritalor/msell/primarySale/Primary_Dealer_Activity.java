/*
 * Shows a searchable list of dealers read from the local database and hands the chosen dealer to
 * the primary sale flow. onCreate builds the views, loads every dealer for an empty filter, and
 * shows either the list or an info text. Each change in the filter box reloads the lists and
 * rebuilds the adapter. Dealer names and ids are kept in two static parallel lists that the
 * adapter reads back by row position when a row is tapped, so both must be refilled together and
 * in the same order.
 */
package pritalor.msell.primarySale;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class Primary_Dealer_Activity extends AppCompatActivity {

    /**
     * Static so the adapter can read a tapped row back through getDealerName; index i here always
     * pairs with index i of Dealer_idarray.
     */
    public static ArrayList<String> Dealer_namearray;
    public static ArrayList<String> Dealer_idarray;
    private ListView listview;
    private DataBaseManipulate db;
    private Context mContext;
    private Primary_Dealer_adapter primary_dealer_adapter;
    private TextView info_text;
    EditText filterdealer;
    private GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, since Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_primary_dealer);

        // Must run before prepareListData, because it creates the database helper and the two
        // lists that method fills.
        initData();

        prepareListData("");

        // Visibility is decided only here; the filter handler below reloads the data and adapter
        // without changing it.
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }

        filterdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The full current text is queried on every change, so typing "ab" runs one
                    // query for "a" and then one for "ab".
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
    }


    /**
     * Clears both lists and refills them in cursor row order, "_id" into the ids and "DealerName"
     * into the names, so equal indices describe the same dealer; an empty filter string is used at
     * startup.
     */
    private void prepareListData(String filterRetailer) {

        Dealer_namearray.clear();
        Dealer_idarray.clear();
        Cursor cursor = db.getAllsearchDealers(filterRetailer);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String Dealerid = cursor.getString(cursor.getColumnIndex("_id"));
                    String DealerName = cursor.getString(cursor.getColumnIndex("DealerName"));

                    Dealer_namearray.add(DealerName);
                    Dealer_idarray.add(Dealerid);

                } while (cursor.moveToNext());
            }
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * The argument is a row position, not a dealer id; a position outside the current lists throws
     * IndexOutOfBoundsException.
     */
    public static String getDealerId(int Dealerid) {
        return Dealer_idarray.get(Dealerid);
    }

    public static String getDealerName(int Dealerid) {
        return Dealer_namearray.get(Dealerid);
    }


    private void initData() {

        mContext = this;
        db = new DataBaseManipulate(this);
        Dealer_namearray = new ArrayList<>();
        Dealer_idarray = new ArrayList<>();
        //Toolbar for Back button.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Dealer Name");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listview = findViewById(R.id.primary_dealerlistview);
        info_text = findViewById(R.id.dealerinfoText);
        filterdealer = findViewById(R.id.primarydealer);
    }

    /**
     * A new adapter is built on each call, but it wraps the same static name list that
     * prepareListData refills in place.
     */
    private void setDealers() {

        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // This later call replaces the one above, so descendant focus ends up blocked.
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        primary_dealer_adapter = new Primary_Dealer_adapter(mContext, Dealer_namearray);
        listview.setAdapter(primary_dealer_adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * super is not called, so the default back handling does not run; when the user table has no
     * row, pressing back does nothing.
     */
    @Override
    public void onBackPressed() {

        Cursor cursor1 = db.getUserInformation();

        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            String is_junior = cursor1.getString(cursor1.getColumnIndex("is_junior"));
            // A stored "0" opens NewMainActivity; any other value opens SeniorDashBoardActivity.
            if (is_junior.equals("0")) {
                cursor1.close();
                Intent i = new Intent(mContext, NewMainActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                cursor1.close();
                Intent i = new Intent(mContext, SeniorDashBoardActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            cursor1.close();
        }
    }
}
