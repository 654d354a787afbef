/*
 * Shows every town stored in the local database as a searchable list. initData wires the toolbar
 * and views, then getTownList reads each town row into a TownListModel and setAdapter hands the
 * list to a TownListAdapter. A search icon shows or hides a filter field, and each change to that
 * field's text is passed to the adapter's filter, which narrows the rows by town name.
 */
package pritalor.msell.Schwabe;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class TownListActivity extends AppCompatActivity {


    RecyclerView productCatalogueRecyclerView;
    ArrayList<TownListModel> arrayList;

    TownListAdapter townListAdapter;
    DataBaseManipulate db;
    Context context;

    TextView txtglass;
    EditText filterData;
    Toolbar toolbar;
    /**
     * Search toggle state: 0 while the filter field is hidden and the icon shows search, 1 while
     * the field is visible and the icon shows close.
     */
    int count=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town_list);



        initData();
    }

    private void initData() {

        context = this;
        db = new DataBaseManipulate(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar3);
        toolbar.setTitle("Town");
        setSupportActionBar(toolbar);

        productCatalogueRecyclerView = findViewById(R.id.productCatalogueRecyclerView);
        txtglass = findViewById(R.id.txtglass);
        filterData = findViewById(R.id.editdealer);

        // Each tap flips count between 0 and 1, swapping the icon and showing or hiding the filter
        // field; hiding it does not clear the typed text or the current filtering.
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // toggle the search field and the icon between search and close
                if(count==0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);

                    count=1;
                }
                else{
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }


            }
        });


        // Loading runs before the text listener is attached, so the adapter that onTextChanged
        // filters is normally created by then; an exception while reading is only printed.
        try {
            getTownList();
        } catch (Exception e) {
            e.printStackTrace();
        }


        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters from the adapter's full list using the whole current text,
                // so deleting characters widens the results again.
                townListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds a new list from every town row, reading the id, name and state id columns by name,
     * closes the cursor, then attaches the adapter; with zero rows the adapter gets an empty list.
     */
    private void getTownList() {

        arrayList = new ArrayList<>();
        Cursor cursor = db.getAllTownData();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    String townId = cursor.getString(cursor.getColumnIndex("userTownId"));
                    String townName = cursor.getString(cursor.getColumnIndex("userTownName"));
                    String townStateId = cursor.getString(cursor.getColumnIndex("userTownStateId"));


                    TownListModel mModel = new TownListModel();
                    mModel.setTownId(townId);
                    mModel.setTownName(townName);
                    mModel.setTownStateId(townStateId);
                    arrayList.add(mModel);

                } while (cursor.moveToNext());
            }
        }


        if (cursor != null) {
            cursor.close();
        }
        setAdapter();
    }

    private void setAdapter() {


        // The adapter keeps this same list as both its full and its displayed data.
        townListAdapter = new TownListAdapter(context, arrayList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        productCatalogueRecyclerView.setLayoutManager(layoutManager);
        productCatalogueRecyclerView.setAdapter(townListAdapter);
    }

}
