package pritalor.msell;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.callWiseReporting.RetailerStockPreviewModel;
import pritalor.msell.callWiseReporting.RetailerStockPreviewNew;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Preview of the retailer stock counted for the order in the "orderid_callwise" preference: one
 * row per product with its quantity (editable), value and stock month, the total value, and a
 * submit that sends the counted stock to the server.
 */
public class RetailerStockPreview extends AppCompatActivity {

    Context mContext;
    DataBaseManipulate db;
    String orderId;
    TextView mTotalTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_stock_preview);
        mContext = this;
        db = new DataBaseManipulate(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.retailer_stock);
        setSupportActionBar(toolbar);

        orderId = Constants.getPrefrence(mContext, "orderid_callwise");
        mTotalTextView = findViewById(R.id.retailer_stock_total);

        ArrayList<RetailerStockPreviewModel> stockList = new ArrayList<>();
        Cursor cursor = db.getRetailerStock(orderId);
        while (cursor.moveToNext()) {
            stockList.add(new RetailerStockPreviewModel(
                    cursor.getString(cursor.getColumnIndex("reta_pro_child_id")),
                    cursor.getString(cursor.getColumnIndex("reta_pro_child_name")),
                    cursor.getString(cursor.getColumnIndex("reta_pro_qty")),
                    cursor.getString(cursor.getColumnIndex("reta_pro_total_value")),
                    cursor.getString(cursor.getColumnIndex("reta_pro_stock_month"))));
        }
        cursor.close();
        ListView listView = findViewById(R.id.retailer_stock_preview_list);
        listView.setAdapter(new RetailerStockPreviewNew(mContext, stockList));
        setTotalValue();

        Button submit = findViewById(R.id.retailer_stock_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GetSyncData(mContext).getRetailerStock();
                Toast.makeText(mContext, "Retailer stock submitted", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Shows the sum of the order's stock values; the rows call it after each quantity edit.
     */
    public void setTotalValue() {
        String total = db.getTotalsomeRetailerStock(orderId);
        mTotalTextView.setText(total == null || total.isEmpty() ? "0" : new DecimalFormat("#.##").format(Double.valueOf(total)));
    }
}
