/*
 * Lists the product lines of one primary sale, passed in by the caller as a parcelable list under
 * the "data" extra and shown in a RecyclerView through PrimarySaleDetailsAdapter. It makes no
 * network or database calls and only displays what the intent carries.
 */
package pritalor.msell.primarysalesreport;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class PrimarySalesReportDetails extends AppCompatActivity {

    RecyclerView mreport1_recyview;
    private TextView ProductName_tv, dealerRate_tv, dealerQuantity_tv, dealerTotalSales_tv;

    Context mCtx;

    private ArrayList<ProductDetail> productDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sales_report_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.primary_sale_report_details);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        mCtx = this;
        ProductName_tv = findViewById(R.id.ProductName_tv);
        dealerRate_tv = findViewById(R.id.dealerRate_tv);
        dealerQuantity_tv = findViewById(R.id.dealerQuantity_tv);
        dealerTotalSales_tv = findViewById(R.id.dealerTotalSales_tv);
        productDetails=new ArrayList<>();
        if (getIntent()!=null){
            // Replaces the empty list set above with the intent's "data" list; the caller must put
            // ProductDetail items under that key.
            productDetails=getIntent().getParcelableArrayListExtra("data");

        }

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mCtx);
        // The adapter receives the list when it is built, so the list has to be read from the
        // intent before this line.
        PrimarySaleDetailsAdapter recyclerViewAdapter=new PrimarySaleDetailsAdapter(mCtx,productDetails);
        mreport1_recyview.setLayoutManager(linearLayoutManager);
        mreport1_recyview.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.notifyDataSetChanged();


    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
