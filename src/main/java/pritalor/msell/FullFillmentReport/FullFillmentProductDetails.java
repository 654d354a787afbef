/*
 * Shows a vertical list of product lines that arrive in the intent extra "data" as a Parcelable
 * list. It passes the "status" extra to FullFillmentProductDetailsAdapter, where that string
 * decides whether the case-quantity columns appear.
 */
package pritalor.msell.FullFillmentReport;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class FullFillmentProductDetails extends AppCompatActivity {
    private ArrayList<FullFillMentProductDetail> productDetails;
    RecyclerView mreport1_recyview;
    /**
     * Handed to the adapter, which shows the case columns only when this equals
     * "DealerFullFillment", ignoring case.
     */
    String status = "";

    Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fillment_product_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = findViewById(R.id.custom_title);
        // The toolbar's own title is blanked and the heading is shown in custom_title instead.
        custom_title.setText("FullFillment Product Details");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        mCtx = FullFillmentProductDetails.this;

        productDetails = new ArrayList<>();

        // The intent's list replaces the empty list created above.
        if (getIntent() != null) {
            productDetails = getIntent().getParcelableArrayListExtra("data");
            status = getIntent().getStringExtra("status");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        FullFillmentProductDetailsAdapter mAdapter = new FullFillmentProductDetailsAdapter(mCtx, productDetails, status);
        mreport1_recyview.setLayoutManager(layoutManager);
        mreport1_recyview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Up navigation in the toolbar behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
