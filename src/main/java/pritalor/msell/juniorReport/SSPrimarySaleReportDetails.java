/*
 * Lists product detail rows handed over in the launching intent's "data" extra, bound through
 * SSPrimarySaleDetailsAdapter to a vertical RecyclerView under a toolbar titled for the report
 * details.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.Adapter.SSPrimarySaleDetailsAdapter;
import pritalor.msell.Model.ProductDetail;
import pritalor.msell.R;

public class SSPrimarySaleReportDetails extends AppCompatActivity {

    RecyclerView mreport1_recyview;
    LinearLayoutManager linearLayoutManager;
    Context context;
    private ArrayList<ProductDetail> productDetails;
    SSPrimarySaleDetailsAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_primary_sale_report_details);

        Toolbar toolbar = findViewById(R.id.toolbar);

        TextView cTitle = findViewById(R.id.custom_title);
        cTitle.setText("SS Primary Sale Report Details");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        linearLayoutManager = new LinearLayoutManager(context);

        mreport1_recyview = findViewById(R.id.mreport1_recyview);

        context = this;

        // Starts with an empty list, which the parcelable list from the "data" extra replaces when
        // the activity has an intent.
        productDetails = new ArrayList<>();
        if (getIntent()!=null){
            productDetails = getIntent().getParcelableArrayListExtra("data");
        }

        // The adapter is created after the extra is read so it receives the passed rows rather
        // than the empty placeholder.
        mAdapter = new SSPrimarySaleDetailsAdapter(context, productDetails);
        mreport1_recyview.setLayoutManager(linearLayoutManager);
        mreport1_recyview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }
}
