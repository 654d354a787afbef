/*
 * Shows the pending claims of a single dealer. The launching intent supplies a parcelable claim
 * list and a dealer name, and setSecondlayerAdapter keeps only the claims whose dealer name
 * matches before binding them to a ClaimsDetailAdapter in a vertical RecyclerView. A search icon
 * shows or hides a text box, and each edit in that box is handed to the adapter's filter. The text
 * watcher uses mAdapter, so it is attached only after setSecondlayerAdapter has created the
 * adapter.
 */
package pritalor.msell.pendingclaimsreport;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

public class PendingClaimsReportDetails extends AppCompatActivity {

    private RecyclerView secondlayer_recyview;
    private EditText search_edxt;
    TextView txtglass;
    /**
     * Search toggle state: 0 means the search box is hidden and the icon shows search; 1 means the
     * box is visible and the icon shows close.
     */
    int count = 0;
    private LinearLayoutManager manager;
    private ArrayList<PendingClaimModel> pendingClaimArrayList, addNewList;
    private String dealerName;
    private ClaimsDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_claims_report_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titletext = findViewById(R.id.custom_title);
        titletext.setText("Report Details");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        manager = new LinearLayoutManager(PendingClaimsReportDetails.this);
        secondlayer_recyview = findViewById(R.id.secondlayer_recyview);
        search_edxt = findViewById(R.id.search_edxt);
        search_edxt.setVisibility(View.GONE);

        txtglass = findViewById(R.id.txtglass);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the state, swapping the icon and the box visibility together so
                // that they always agree.
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    search_edxt.setVisibility(View.VISIBLE);
                    count = 1;
                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    search_edxt.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });


        pendingClaimArrayList = new ArrayList<>();
        pendingClaimArrayList.clear();
        if (getIntent() != null) {
            // Replaces the empty list created above with the list carried in the intent extra.
            pendingClaimArrayList = getIntent().getParcelableArrayListExtra("pendingClaimArrayList");
            dealerName = getIntent().getStringExtra("dealerName");
        }
        setSecondlayerAdapter();

        search_edxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new filter pass over the adapter's data with the full
                // current text. Android's Filter runs asynchronously and publishes only the latest
                // request's result.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setSecondlayerAdapter() {
        addNewList = new ArrayList<>();
        addNewList.clear();
        for (int i = 0; i < pendingClaimArrayList.size(); i++) {
            // TextUtils.equals also treats two nulls as equal, so a null dealerName keeps exactly
            // the claims whose dealer name is null.
            if (TextUtils.equals(pendingClaimArrayList.get(i).getDealerName(), dealerName)) {
                addNewList.add(pendingClaimArrayList.get(i));
            }
        }
        mAdapter = new ClaimsDetailAdapter(PendingClaimsReportDetails.this, addNewList);
        secondlayer_recyview.setLayoutManager(manager);
        secondlayer_recyview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves like Back, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

}
