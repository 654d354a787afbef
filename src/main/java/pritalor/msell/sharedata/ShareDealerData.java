package pritalor.msell.sharedata;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.ShareDealerAdapter;

/**
 * The list of the user's dealers, searchable by name. Tapping a dealer (ShareDealerAdapter) shares
 * that dealer's sales, purchase and stock data as a PDF or an Excel file.
 */
public class ShareDealerData extends AppCompatActivity {

    DataBaseManipulate db;
    ListView listView;
    /** The dealers now listed, by row: ShareDealerAdapter reads a row's dealer through them. */
    static ArrayList<String> dealerIds = new ArrayList<>(), dealerNames = new ArrayList<>();
    TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dealer_data);
        db = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Share Dealer Data");
        setSupportActionBar(toolbar);
        listView = findViewById(R.id.share_dealer_lv);
        emptyTv = findViewById(R.id.share_dealer_empty_tv);
        EditText search = findViewById(R.id.share_dealer_search_et);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showDealers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showDealers("");
    }

    void showDealers(String name) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        Cursor c = db.getAllsearchDealers(name);
        while (c != null && c.moveToNext()) {
            ids.add(c.getString(c.getColumnIndex("_id")));
            names.add(c.getString(c.getColumnIndex("DealerName")));
        }
        if (c != null) {
            c.close();
        }
        dealerIds = ids;
        dealerNames = names;
        listView.setAdapter(new ShareDealerAdapter(this, names, ids));
        emptyTv.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static String getDealerId(int position) {
        return dealerIds.get(position);
    }

    public static String getDealerName(int position) {
        return dealerNames.get(position);
    }
}
