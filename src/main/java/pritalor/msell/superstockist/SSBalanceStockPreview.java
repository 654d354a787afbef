package pritalor.msell.superstockist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Preview of one super stockist closing-stock order: its SS_Balance_Stock rows with the case,
 * piece and value totals. The order is the "order_key" extra, or the "SS_ORDERID" preference when
 * the list restarts this screen after a row is removed. Submit records the pending sync and goes
 * back to the super stockist hub; "Add more" returns to SSBalanceStock.
 */
public class SSBalanceStockPreview extends AppCompatActivity {
    private Context mCtx;
    private DataBaseManipulate dm;
    private String orderid = "";
    private final ArrayList<String> prod_idarray = new ArrayList<>(), prod_namearray = new ArrayList<>(),
            prod_qtyarray = new ArrayList<>(), prod_pcs_array = new ArrayList<>(), prod_valuearray = new ArrayList<>(),
            manufacter_array = new ArrayList<>();
    private final ArrayList<Integer> autoIncrementIdArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_counter_sale_preview);
        mCtx = this;
        dm = new DataBaseManipulate(mCtx);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText(R.string.stock_in_hand);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        orderid = getIntent().getStringExtra("order_key");
        if (orderid == null || orderid.isEmpty()) {
            orderid = Constants.getPrefrence(mCtx, "SS_ORDERID");
        }
        ((TextView) findViewById(R.id.retailer_balance_stock_preview_tv)).setText(Constants.getPrefrence(mCtx, "ss_name"));

        prepareListData();
        setTotalValue();
        ListView listView = findViewById(R.id.balancestock_product_mainlistview);
        listView.setAdapter(new SSBalanceProductPreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray,
                prod_pcs_array, prod_valuearray, manufacter_array, orderid, autoIncrementIdArray));

        Button mSubmitButton = findViewById(R.id.balance_bookorder);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dm.checkuserfillanySSBalanckStockproduct(orderid) > 0) {
                    dm.insertStatusOfSyncData();
                    Constants.customToast(mCtx, "Stock In Hand Submitted", 0);
                    goToSuperStockist();
                } else {
                    Constants.customToast(mCtx, "Please Add Item", 2);
                }
            }
        });
        Button mAddMoreButton = findViewById(R.id.damage_addmore);
        mAddMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mCtx, SSBalanceStock.class));
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
    }

    private void prepareListData() {
        Cursor cursor = dm.getAllSSbalnceProduct1(orderid);
        if (cursor.moveToFirst()) {
            do {
                autoIncrementIdArray.add(cursor.getInt(cursor.getColumnIndex("id")));
                prod_namearray.add(cursor.getString(cursor.getColumnIndex("balance_product_name")));
                prod_qtyarray.add(cursor.getString(cursor.getColumnIndex("balance_cases")));
                prod_pcs_array.add(cursor.getString(cursor.getColumnIndex("balance_pieces")));
                prod_valuearray.add(cursor.getString(cursor.getColumnIndex("value_str")));
                prod_idarray.add(cursor.getString(cursor.getColumnIndex("balance_product_code_")));
                manufacter_array.add(cursor.getString(cursor.getColumnIndex("balance_manuf_date")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Cases and pieces are the order's sums; the value is the total_value of getbalanceSSTotal,
     * "0" when the order has no rows.
     */
    private void setTotalValue() {
        String cases = dm.getbalanceSSTotalsome(orderid);
        String pieces = dm.getbalanceSSTotalsome11(orderid);
        String value = "0";
        Cursor cursor = dm.getbalanceSSTotal(orderid);
        if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex("total_value")) != null) {
            value = cursor.getString(cursor.getColumnIndex("total_value"));
        }
        cursor.close();
        ((TextView) findViewById(R.id.balanceStock_preview_qty)).setText(cases == null || cases.isEmpty() ? "0" : cases);
        ((TextView) findViewById(R.id.balanceStock_preview_piece)).setText(pieces == null || pieces.isEmpty() ? "0" : pieces);
        ((TextView) findViewById(R.id.balanceStock_preview_value)).setText(value);
    }

    private void goToSuperStockist() {
        Intent intent = new Intent(mCtx, SuperStockist.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    /**
     * "Yes" deletes every row of this order and goes back to the super stockist hub.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView title_icon = dialog.findViewById(R.id.title_icon);
        TextView title = dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = dialog.findViewById(R.id.text_dialog);
        Button no = dialog.findViewById(R.id.btn_cancel);
        Button yes = dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(R.string.cancel);
        text_dialog.setText(R.string.do_you_want_cancel);
        no.setText(R.string.no);
        yes.setText(R.string.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dm.deleteBalanceStock("SS_Balance_Stock", orderid, "false");
                dialog.dismiss();
                goToSuperStockist();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
