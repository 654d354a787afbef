package pritalor.msell.superstockist;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;

/**
 * Closing stock of the super stockist saved under "ss_id" (sub-modules 93 and 112). Products are
 * listed under "classification/category" groups; SSBalanceStockAdapter saves a group's rows in
 * SS_Balance_Stock under the "SS_ORDERID" order when the group closes. Submit marks the order's
 * rows Done with the battery and GPS state and opens SSBalanceStockPreview.
 */
public class SSBalanceStock extends AppCompatActivity {
    private ExpandableListView expendadapter;
    private List<String> Dataheader;
    private HashMap<String, String> childdata;
    private HashMap<String, List<String>> allcategorystore;
    private DataBaseManipulate dm;
    private Context mContext;
    private int prevoiusgrps = -1;
    private String dealer_id = "", order_id = "", strlat = "0.0", strlng = "0.0", address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_stock);
        mContext = this;
        dm = new DataBaseManipulate(mContext);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.stock_in_hand);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        expendadapter = findViewById(R.id.list_balance_stock_expand);
        Dataheader = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        dealer_id = Constants.getPrefrence(mContext, "ss_id");
        order_id = Constants.getPrefrence(mContext, "SS_ORDERID");

        // The fix is read before the adapter is built, because the adapter copies it into each row.
        GPSTracker gps = new GPSTracker(mContext);
        gps.getLocation();
        strlat = String.valueOf(gps.getLatitude());
        strlng = String.valueOf(gps.getLongitude());
        gps.stopUsingGPS();
        address = Constants.getGeoLocationAddress(mContext, gps.getLatitude(), gps.getLongitude());
        ((TextView) findViewById(R.id.address_balance_stock)).setText(address);

        prepareData();
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        expendadapter.setAdapter(new SSBalanceStockAdapter(mContext, Dataheader, allcategorystore, dealer_id, order_id,
                strlat, strlng, Constants.getMcc_Mnc_Lac_CellId(mContext), address, new Util(mContext).imei()));

        // One group open at a time; closing a group is what saves its rows.
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (prevoiusgrps != -1 && groupPosition != prevoiusgrps) {
                    expendadapter.collapseGroup(prevoiusgrps);
                }
                prevoiusgrps = groupPosition;
            }
        });

        findViewById(R.id.btn_submit_balancestock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focus = getCurrentFocus();
                if (focus != null) {
                    focus.clearFocus();
                }
                if (prevoiusgrps != -1 && expendadapter.isGroupExpanded(prevoiusgrps)) {
                    expendadapter.collapseGroup(prevoiusgrps);
                }
                if (order_id.equals("")) {
                    Constants.customToast(mContext, "Order id Miss !!!", 1);
                } else if (dm.checkuserfillanySSBalanckStockproduct(order_id) > 0) {
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    ContentValues cv = new ContentValues();
                    cv.put("balance_order_status", "Done");
                    cv.put("battery_status", Constants.getBatteryPercentage(mContext) + "");
                    cv.put("gps_status", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1");
                    dm.UpdateData("SS_Balance_Stock", cv, "balance_order_id", order_id);
                    Intent intent = new Intent(mContext, SSBalanceStockPreview.class);
                    intent.putExtra("order_key", order_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    finish();
                } else {
                    Constants.customToast(mContext, "Please Fill Some Product First !!", 2);
                }
            }
        });
    }

    /**
     * Fills the group labels ("classification/category") and each group's product names.
     */
    private void prepareData() {
        try {
            Cursor cursor = dm.getAllProductCategory();
            if (cursor.moveToFirst()) {
                do {
                    String cat_id = cursor.getString(cursor.getColumnIndex("category_id"));
                    String cat_name = cursor.getString(cursor.getColumnIndex("category_name"));
                    String cat_cls = cursor.getString(cursor.getColumnIndex("classification_name"));
                    String header = cat_cls.trim() + "/" + cat_name.trim();
                    Dataheader.add(header);
                    childdata.put(header, cat_id);
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (String header : Dataheader) {
                List<String> child = new ArrayList<>();
                Cursor product = dm.getProductRegardingCategory(childdata.get(header));
                if (product.moveToFirst()) {
                    do {
                        child.add(product.getString(product.getColumnIndex("p_name")));
                    } while (product.moveToNext());
                }
                product.close();
                allcategorystore.put(header, child);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    /**
     * "Yes" drops this order's unsubmitted rows and goes back to the super stockist hub.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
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
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button ok = dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(R.string.cancel);
        text_dialog.setText(R.string.do_you_want_cancel);
        btn_cancel.setText(R.string.no);
        ok.setText(R.string.yes);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dm.deleteNonbookedBalanceStockOrder("SS_Balance_Stock", order_id, "false");
                dialog.dismiss();
                Intent intent = new Intent(mContext, SuperStockist.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
