/*
 * Shows the cart for the damage order whose id is in the damage_orderid preference. onCreate loads
 * that order's rows into static parallel lists and a model list, binds the model list to a
 * ListView, and shows the order total. Tapping a row opens a dialog that recomputes the line value
 * from a new quantity; confirming updates the row and restarts this screen. Submit goes to the
 * reason-and-image screen with the activityType extra. Add-more returns to product selection for
 * the distributor or retailer flow and to the main screen otherwise, while back always returns to
 * product selection. Each resume checks automatic time and GPS.
 */
package pritalor.msell.damage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class DamageProductPreview extends Activity {
    /**
     * These lists are static so that DamageProductAdapter can read product ids through
     * getActivityarray. Each onCreate replaces them with new lists, so they always hold the rows
     * of the latest instance.
     */
    private static ArrayList<String> prod_namearray, prod_qtyarray, prod_valuearray, prod_idarray;
    /**
     * Two decimals, used only for the edit dialog's value.
     */
    private DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "", r_name = "";
    ContentValues cv;
    DataBaseManipulate dm;
    private EditText prod_value, prod_qty;
    Button mAddMoreDamageButton, mSubmitButton;
    TextView mDamageTotalTextView, mRetailerTextView;
    ListView mDamagePreviewListView;
    Context mCtx;
    /**
     * orderid is read once in onCreate from the damage_orderid preference; every later query and
     * update on this screen uses it. r_id is filled by prepareListData.
     */
    String Tag, orderid, r_id;
    ArrayList<DamageProductPreviewModel> mProductPreviewArrayList;
    /**
     * This screen binds DamageProductPreviewAdapterNew to the model list; DamageProductAdapter is
     * not used here.
     */
    DamageProductPreviewAdapterNew mDamageProductPreviewAdapterNew;
    /**
     * Comes from the activityType extra when the intent has extras, and is empty otherwise. It
     * decides where add-more goes and is passed on to the submit screen.
     */
    private String isActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damage_product_preview);
        mCtx = this;
        dm = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.custom_title);
        textView.setText(R.string.cart);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        prod_idarray = new ArrayList<>();
        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        cv = new ContentValues();
        mProductPreviewArrayList = new ArrayList<DamageProductPreviewModel>();
        orderid = Constants.getPrefrence(mCtx, "damage_orderid");
        mDamageTotalTextView = (TextView) findViewById(R.id.damage_totalvalurofallproduct);
        mRetailerTextView = (TextView) findViewById(R.id.retailer_damage);
        mDamagePreviewListView = (ListView) findViewById(R.id.damage_product_mainlistview);
        TextView prod_name = (TextView) findViewById(R.id.prod_name);
        TextView qty = (TextView) findViewById(R.id.qty);
        TextView value = (TextView) findViewById(R.id.product_value);
        TextView total = (TextView) findViewById(R.id.total_value);
        prod_name.setText(R.string.prod_name);
        qty.setText(R.string._qty);
        value.setText(R.string.pro_value);
        total.setText(R.string.total_Value);
        // Must run before setAdapter and before r_name is shown, because it fills the model list
        // and sets r_name and r_id from the loaded rows.
        prepareListData(orderid);
        setAdapter();
        mRetailerTextView.setText(r_name);
        mSubmitButton = findViewById(R.id.damge_bookorder);
        mAddMoreDamageButton = findViewById(R.id.damage_addmore);
        mAddMoreDamageButton.setText(R.string.add_more_pro);
        mSubmitButton.setText(R.string.submit);
        // Runs after orderid is set, because the total query uses it.
        setTotalValue();

        if (getIntent().getExtras() != null) {
            isActivity = getIntent().getStringExtra("activityType");
        } else {
            isActivity = "";
        }

        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // prod_idarray, prod_namearray and prod_qtyarray are filled in the same order as the
                // list rows, so the position indexes all of them.
                String product_id = prod_idarray.get(position);
                String product = prod_namearray.get(position);
                // The dialog needs the per-unit value. The list's stored sale value is quantity
                // times this value, as the dialog and the adapter write it.
                String product_value = dm.getproduct_value(product_id);
                showDialog(product_id, product, product_value, prod_qtyarray.get(position));
            }
        });
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the flow type on so the next screen receives the same activityType that
                // opened this one.
                Intent mIntent = new Intent(DamageProductPreview.this, DamageProductReasonAndImage.class);
                mIntent.putExtra("activityType", isActivity);
                startActivity(mIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The distributor flow saves the retailer name and id taken from the loaded rows
                // under the _dis_damage_r_name and dis_damage_r_id keys before leaving. With no
                // rows, r_name is still empty and r_id is still unset.
                if (isActivity.equals("Distributor")) {
                    Constants.setPrefrence(mCtx, "_dis_damage_r_name", r_name);
                    Constants.setPrefrence(mCtx, "dis_damage_r_id", r_id);
                    Intent intent = new Intent(DamageProductPreview.this, Damage_Product_Activity2.class);
                    intent.putExtra("activityType", "Distributor");
                    startActivity(intent);
                } else if (isActivity.equals("Retailer")) {


                    startActivity(new Intent(DamageProductPreview.this, Damage_Product_Activity2.class)
                            .putExtra("activityType", "Retailer"));
                } else {
                    startActivity(new Intent(DamageProductPreview.this, NewMainActivity.class));
                }
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                // Finishing drops this screen from the back stack. Whichever screen comes next
                // opens a new preview, which reloads the rows.
                finish();
            }
        });
    }

    /**
     * Reads the order total from the database as a string and shows it with two decimals, for
     * example "7.5" becomes "7.50". A null or empty result leaves the old text in place.
     * String.format uses the device's default locale for the separator. The method is public
     * because DamageProductAdapter calls it after a quantity edit.
     */
    public void setTotalValue() {
        String total_value = dm.getdamageTotalsome(orderid);
        if (total_value != null && !total_value.isEmpty()) {
            Double d = Double.valueOf(total_value);
            mDamageTotalTextView.setText(String.format("%.2f", new BigDecimal(d)));
        }

    }


    private void setAdapter() {
        mDamageProductPreviewAdapterNew = new DamageProductPreviewAdapterNew(mCtx,
                mProductPreviewArrayList);
        mDamagePreviewListView.setAdapter(mDamageProductPreviewAdapterNew);
    }

    /**
     * Always opens Damage_Product_Activity2 without the activityType extra, whichever flow opened
     * this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mCtx, Damage_Product_Activity2.class));
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * Opens a full-width quantity editor for one row, with a read-only value field. The quantity
     * is set before the watcher is attached, so the value field first shows the unit value and
     * only switches to quantity × unit value once the quantity is edited. Confirm works from the
     * typed quantity, not the displayed value.
     */
    private void showDialog(final String product_id, final String product, final String product_value, String qt) {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        prod_value.setEnabled(false);
        Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        text.setText(product);
        prod_qty.setText(qt);
        prod_value.setText(product_value);
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enter_qty = s.toString();
                if (enter_qty.equals(""))
                    enter_qty = "0";
                // For example, 3 × 2.25 = 6.75, which shows as "6.75" under the two-decimal format.
                double total_value = Double.parseDouble(enter_qty) * Double.parseDouble(product_value);
                prod_value.setText(String.valueOf(df.format(total_value)));
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                // The value check passes whenever the field holds any text, which it always does
                // after the initial unit value or a watcher update; only an empty quantity
                // triggers the toast.
                if (!prod_qty_str.equals("") && !value_str.equals("")) {
                    // The stored value is recomputed from the typed quantity at two decimals, for
                    // example 4 × 1.125 = 4.5 is stored as "4.5".
                    value_str = df.format(Double.parseDouble(prod_qty_str) * Double.parseDouble(product_value));
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("damage_product_quantity", prod_qty_str);
                    cv.put("damage_product_sale_value", value_str);
                    long row = dm.UpdateDamageProduct("Damage_Product", cv, orderid, product_id);
                    // A new instance starts and this one finishes only when the update touched a
                    // row. The dialog is dismissed either way.
                    if (row > 0) {
                        Intent i = new Intent(mCtx, DamageProductPreview.class);
                        startActivity(i);
                        finish();
                    }
                    dialog.dismiss();

                } else {
                    Toast.makeText(mCtx, "Please Fill Quantity !!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Appends each row of the order's cursor to the four static lists and to the model list, in
     * cursor order, so one position indexes all of them. r_name and r_id end up holding the last
     * row's retailer. An empty result adds nothing, and the cursor is closed once the rows are
     * read.
     */
    private void prepareListData(String orderID) {
        Cursor mCursor = dm.getAlldamageProduct1(orderID);
        String product_name, product_quantity, product_mrp, product_value, productCode;
        if (mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    product_name = mCursor.getString(mCursor.getColumnIndex("damage_product_name"));
                    product_quantity = mCursor.getString(mCursor.getColumnIndex("damage_product_quantity"));
                    product_value = mCursor.getString(mCursor.getColumnIndex("damage_product_sale_value"));
                    productCode = mCursor.getString(mCursor.getColumnIndex("damage_product_code"));
                    product_mrp = mCursor.getString(mCursor.getColumnIndex("damage_product_mrp"));
                    r_name = mCursor.getString(mCursor.getColumnIndex("damage_retailername"));
                    r_id = mCursor.getString(mCursor.getColumnIndex("damage_retailer"));
                    prod_namearray.add(product_name);
                    prod_qtyarray.add(product_quantity);
                    prod_valuearray.add(product_value);
                    prod_idarray.add(productCode);
                    DamageProductPreviewModel mProductPreviewModel = new DamageProductPreviewModel(
                            productCode, product_name, product_quantity, product_value,
                            r_id, r_name, product_mrp);
                    mProductPreviewArrayList.add(mProductPreviewModel);
                } while (mCursor.moveToNext());
            }
        }
        mCursor.close();
    }

    /**
     * Returns the product code at a list position from the static list filled by the latest
     * onCreate. ArrayList.get throws IndexOutOfBoundsException when the position is past the
     * loaded rows.
     */
    public static String getActivityarray(int position) {
        String prod_id = prod_idarray.get(position);
        return prod_id;
    }

    /**
     * The time and GPS checks run on every return to this screen, not only on the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(mCtx))
            Variables.dialogAutomaticDateTime(mCtx);

        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be cancelled. Yes opens the location settings and keeps this screen. No
     * closes the dialog and finishes this activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();

                        DamageProductPreview.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Takes a View so it can serve as a click handler; it does exactly what the back key does.
     */
    public void back(View view) {
        onBackPressed();
    }

    // Plain Activity has no action bar support, so the toolbar is not attached
    private void setSupportActionBar(Toolbar toolbar) {
    }
}
