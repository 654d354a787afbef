/*
 * Shows the detail rows of one meeting group: it reads the list passed in the launching Intent and
 * binds it to a vertical RecyclerView through MOBReportDetailsAdapter. onCreate must find the
 * RecyclerView and build the layout manager before setSecondlayerAdapter runs, because that method
 * uses both.
 */
package pritalor.msell.meetingorderbookingreport;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class MOBReportDetails extends AppCompatActivity {

    /**
     * Rows given to the adapter. onCreate replaces this list with the one from the Intent, and the
     * adapter keeps this same list object.
     */
    private ArrayList<SecondLayerModel> secondLayerArrayList;

    private LinearLayoutManager manager;
    private RecyclerView meetingType_recyview;
    private MOBReportDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobreport_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txtTitle = (TextView) findViewById(R.id.custom_title);
        // The visible title comes from the custom TextView, and the toolbar's own title is
        // blanked.
        txtTitle.setText("Report Details");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        manager = new LinearLayoutManager(this);
        meetingType_recyview = (RecyclerView)findViewById(R.id.meetingType_recyview);
        EditText searchMeetingType_edt =(EditText)findViewById(R.id.searchMeetingType_edt);


        secondLayerArrayList = new ArrayList<>();
        secondLayerArrayList.clear();

        if(getIntent() != null){
            // This key must match the one MeetingOrderBookingAdapter uses when it starts this
            // screen.
            secondLayerArrayList  = getIntent().getParcelableArrayListExtra("secondLayerArrayList");
        }

        setSecondlayerAdapter();
    }

    private void setSecondlayerAdapter() {
        mAdapter = new MOBReportDetailsAdapter(secondLayerArrayList,MOBReportDetails.this);
        // The layout manager is attached before the adapter so the rows lay out in a single
        // vertical column.
        meetingType_recyview.setLayoutManager(manager);
        meetingType_recyview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like Back, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}
