package pritalor.msell.retailerstockreport;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.R;

/**
 * Second and third layers of the retailer stock report: one row per retailer whose stock was
 * taken, with the date and, under it, each product counted there and its quantity.
 */
public class SecondLayerRetailerStock extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_layer_retailer_stock);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTv = findViewById(R.id.custom_title);
        titleTv.setText(R.string.retailer_stock_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ArrayList<SecondLayerModel> secondLayerList = getIntent().getParcelableArrayListExtra("secondLayerList");
        ArrayList<ThirdLayerModel> thirdLayerList = getIntent().getParcelableArrayListExtra("thirdLayerList");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        if (secondLayerList != null) {
            for (SecondLayerModel retailer : secondLayerList) {
                // The products of a retailer are the third-layer rows with its retailer id.
                StringBuilder stock = new StringBuilder();
                if (thirdLayerList != null) {
                    for (ThirdLayerModel product : thirdLayerList) {
                        if (retailer.getRetailerId() != null && retailer.getRetailerId().equals(product.getRetailerId())) {
                            stock.append(product.getProductName()).append(" : ").append(product.getStockQty()).append('\n');
                        }
                    }
                }
                HashMap<String, String> row = new HashMap<>();
                row.put("retailer", retailer.getRetailerName() + (retailer.getDate() == null ? "" : "  (" + retailer.getDate() + ")"));
                row.put("stock", stock.toString().trim());
                rows.add(row);
            }
        }
        ListView listView = findViewById(R.id.retailer_stock_listview);
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"retailer", "stock"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
