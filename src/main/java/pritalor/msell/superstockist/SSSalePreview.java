/*
 * Lists the rows of one super stockist primary order kept in the local "SS_Primary_Sale" table,
 * lets the user edit the cases and pieces of each row, and then submit, cancel, or export and
 * share the order as a spreadsheet. onCreate reads the order id from preferences, fills seven
 * parallel lists from the database through prepareListData, hands those lists to the list adapter
 * and shows the totals through setTotalValue. Tapping a row looks up its rates and opens an edit
 * dialog whose text watchers recompute the value; saving updates the row by its auto-increment id
 * and restarts this screen. Submit calls insertStatusOfSyncData and offers sharing, which queries
 * the day's rows for the dealer, writes an .xls file and sends it through a chooser. Back or up
 * asks for confirmation before deleting the order's rows.
 */
package pritalor.msell.superstockist;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class SSSalePreview extends AppCompatActivity {
    Context mCtx;
    String Tag;
    private DecimalFormat df = new DecimalFormat("#.#");
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "";
    private String prod_pcs_str;
    private String retailer_id = "";
    private String mcc_mnc_lac_cellId = "";
    private String order_key;
    private String r_name = "";
    /**
     * Primary keys from the "id" column, kept in the same order as the product lists, so a list
     * position maps to the database row that the edit dialog updates.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    ListView mDamagePreviewListView;
    Button mAddMoreDamageButton;
    SSSalePreviewAdapter mDamageProductAdapter;
    String r_id;
    private EditText prod_pcs, prod_qty, prod_value;
    /**
     * These lists are static so that getActivityarray can read them without an instance. Each
     * onCreate replaces them with new lists, so they always belong to the most recently created
     * instance.
     */
    private static ArrayList<String> manufacter_array, prod_valuearray, prod_qtyarray, prod_namearray, prod_idarray;
    private ArrayList<String> prod_weight_array, prod_pcs_array;

    private String productname, productpieces, productcases;

    /**
     * Key passed to getUrlList. When the stored url_code equals it, ignoring case, the screen
     * switches to case-only mode.
     */
    String code = "SSPRIMARYINCASE";
    String url_code = "";
    private GetSyncData syncdata;
    private static String SYNC_FILE_PATH;


    String orderid;
    Button mSubmitButton;
    private String value, total_value;
    TextView mRetailerTextView, mBalanceTotalTextView, mBalancePieceTextView, headerWeightView, headerPieceView;
    private TextView mBalanceValueTextView;
    DataBaseManipulate dm;
    private String dealer_id;
    private String dealername, dealer_name;
    /**
     * Shared by every save in the edit dialog. It is cleared before each update so that keys from
     * an earlier save are not written again.
     */
    ContentValues cv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_sale_preview);
        mCtx = this;

        dm = new DataBaseManipulate(this);
        // url_code has to be loaded here, before the visibility check below reads it.
        url_code = dm.getUrlList(code);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title_header = (TextView) findViewById(R.id.custom_title);
        title_header.setText(R.string.ss_order_booking_preview);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prod_idarray = new ArrayList<>();
        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        manufacter_array = new ArrayList<>();

        prod_weight_array = new ArrayList<>();
        prod_pcs_array = new ArrayList<>();

        Intent intent = getIntent();
        order_key = intent.getStringExtra("order_key");

        autoIncrementIdArray = new ArrayList<>();
        cv = new ContentValues();

        // The order id from the "SS_ORDERID" preference keys every query, the update count and the
        // deletion done on this screen.
        orderid = Constants.getPrefrence(mCtx, "SS_ORDERID");
        dealer_id = Constants.getPrefrence(mCtx, "ss_id");
        dealer_name = Constants.getPrefrence(mCtx, "dealername");

        mBalanceTotalTextView = (TextView) findViewById(R.id.balanceStock_preview_qty);
        headerWeightView=(TextView)findViewById(R.id.headerWeightView);
        headerPieceView=(TextView)findViewById(R.id.headerPieceView);
        this.mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
        this.mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
        this.mBalancePieceTextView = (TextView) findViewById(R.id.balanceStock_preview_piece);
        this.mBalanceValueTextView = (TextView) findViewById(R.id.balanceStock_preview_value);



        // In case-only mode the piece and weight columns are hidden
        if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("SSPRIMARYINCASE")) {
            mBalancePieceTextView.setVisibility(View.GONE);
            headerWeightView.setVisibility(View.GONE);
            headerPieceView.setVisibility(View.GONE);
        } else {
            mBalancePieceTextView.setVisibility(View.VISIBLE);
            headerWeightView.setVisibility(View.VISIBLE);
            headerPieceView.setVisibility(View.VISIBLE);
        }

        // The lists must be filled before setAdapter, because the adapter receives the list
        // references themselves. This call also sets r_name, which is shown a few lines below.
        prepareListData(orderid);
        setAdapter();

        // r_name holds the dealer name of the last row read, or stays "" when the order has no
        // rows.
        mRetailerTextView.setText(r_name);
        mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
        this.mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);
        setTotalValue();

        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String prod_name, prod_id, damageQty, damagePcs, damageValue;
                // The same position indexes every parallel list, because prepareListData appends
                // to all of them in the same cursor order.
                prod_id = prod_idarray.get(position);

                prod_name = (String) mDamagePreviewListView.getItemAtPosition(position);

                damageQty = prod_qtyarray.get(position);
                damagePcs = prod_pcs_array.get(position);
                damageValue = prod_valuearray.get(position);
                String dealer_rate="";
                String dealer_pcs_rate="";
                // When the product has several rate rows the loop keeps the last one. With no rows
                // both rates become "0", so the dialog's recomputed value is 0.00 whatever the
                // quantities are.
                Cursor getrate=dm.getProductRate(prod_id);
                if(getrate.getCount()>0 && getrate.moveToFirst()){
                    do {
                        dealer_rate=getrate.getString(getrate.getColumnIndex("dealer_rate"));
                        dealer_pcs_rate=getrate.getString(getrate.getColumnIndex("dealer_pcs_rate"));
                    }while (getrate.moveToNext());
                }else {
                    dealer_rate="0";
                    dealer_pcs_rate="0";
                }
                getrate.close();
                // This id, not the product code, chooses the row that the dialog's save updates.
                int autoIncrID = autoIncrementIdArray.get(position);
                showDialog(prod_id, prod_name,dealer_rate,dealer_pcs_rate, damageQty, damagePcs, damageValue, autoIncrID);
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Submit acts only when the order has at least one row. With a count of zero the
                // click does nothing.
                int count = dm.getOrderCount("SS_Primary_Sale", orderid, "primary_order_id");

                if (count > 0) {
                    // The sync status is recorded before the share dialog opens, whichever answer
                    // the user then gives.
                    dm.insertStatusOfSyncData();
                    sharedatadialog();
                }

            }
        });

        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SSPrimarySale.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
    }

    /**
     * Fills the three total views from the database. The cursor from getSSTotal supplies
     * "total_value": each row overwrites the value view and the total_value field, so the last row
     * wins, and an empty cursor shows "0". getSSSaleTotalsome's string goes to the quantity view
     * and getSSTotalsome11's string goes to the piece view. For example, a returned "12" appears
     * as 12 in the quantity view.
     */
    public void setTotalValue() {
        String oid = orderid;
        double total = 0;
        String s = "";

        s = dm.getSSSaleTotalsome(oid);
        Cursor totalValue  = dm.getSSTotal(oid);
        String p;
        if (totalValue.getCount() > 0) {
            if (totalValue.moveToFirst()) {
                do {

                    p = totalValue.getString(totalValue.getColumnIndex("total_value"));
                    total_value = p;
                    mBalanceValueTextView.setText(p);

                } while (totalValue.moveToNext());
            }
        } else {
            mBalanceValueTextView.setText("0");
        }
        totalValue.close();



        // A null or empty total leaves the quantity view showing its layout text.
        if (!(s == null || s.isEmpty())) {
            total = Double.valueOf(s);
            mBalanceTotalTextView.setText(s);
        } else {
            s = 0 + "";
        }
        // The piece total is written only when a non-empty string comes back.
        String ss=dm.getSSTotalsome11(oid);
        if (!(ss==null || ss.isEmpty())){
            total = Double.valueOf(s);
            mBalancePieceTextView.setText(ss);
        }



    }

    /**
     * The adapter receives the live list references and the order id, so it draws the same rows,
     * in the same order, that the click handler indexes.
     */
    private void setAdapter() {

        mDamageProductAdapter = new SSSalePreviewAdapter(mCtx, prod_idarray, prod_namearray,
                prod_qtyarray,prod_pcs_array, prod_valuearray,prod_weight_array, orderid, autoIncrementIdArray);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens the cancel confirmation, and only
        // "yes" there leaves.
        cancel_Dialog();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled, while the activity stays open until
        // the user confirms the cancel dialog.
        cancel_Dialog();
        return true;
    }


    /**
     * Opens the edit dialog for one order row, prefilled with its stored cases, pieces and value.
     * Watchers on the cases and pieces fields recompute the value from the two rates passed in.
     * Save writes the three fields to the row with AutoIncrementId and restarts this activity so
     * the lists and totals reload from the database.
     */
    private void showDialog(final String prod_id, final String prod_name,final String dealer_rate,final String dealer_pcs_rate,String damageQty,
                            String damagePcs, String damageValue, final int AutoIncrementId) {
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
        // The three fields are reassigned on every dialog, so the watchers and the save handler
        // always read the fields of the dialog currently open.
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_pcs = (EditText) dialog.findViewById(R.id.edit_pcs);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value field cannot be edited; it only shows what the watchers compute.
        prod_value.setEnabled(false);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button dialogButton_no = (Button) dialog.findViewById(R.id.btn_no);
        text.setText(prod_name);
        // The texts are set before the watchers are attached, so the stored value is shown as it
        // is until the user changes cases or pieces.
        prod_qty.setText(damageQty);
        prod_value.setText(damageValue);

        prod_pcs.setText(damagePcs);

        // Value = cases * case rate + pieces * piece rate
        prod_qty.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: dealer_rate "120", dealer_pcs_rate "10", cases "2" and pieces "5" give
                // 2*120 + 5*10 = 290, shown as "290.00". Locale.US keeps the decimal point as a
                // dot whatever the device locale is.
                try {
                    Double doubleValueorig = null;
                    String value_str = s.toString();
                    // When the cases field is empty, the value comes from the pieces alone.
                    if (!(value_str.equals(""))) {


                        String p = prod_pcs.getText().toString();
                        if (p.isEmpty() ||p.equals("") ) {
                            doubleValueorig = 0.0;

                        } else {
                            Double doublevalue1 = Double.valueOf(dealer_pcs_rate);
                            Double doubleValue2 = Double.valueOf(p);
                            doubleValueorig = doublevalue1 * doubleValue2;
                        }
                        String value = value_str;
                        Double doublevalue1 = Double.valueOf(dealer_rate);
                        Double doubleValue2 = doublevalue1 * Double.valueOf(value);
                        doubleValue2 = doubleValue2 + doubleValueorig;
                        prod_value.setText(String.format(Locale.US, "%.2f", doubleValue2));

                    } else {
                        // With both fields empty the value is cleared; otherwise it is pieces
                        // times the piece rate.
                        String p = prod_pcs.getText().toString();
                        if (p.isEmpty() && p.equals("")) {
                            prod_value.setText("");
                        } else {
                            Double doublevalue1 = Double.valueOf(dealer_pcs_rate);
                            Double doubleValue2 = Double.valueOf(p);
                            doubleValueorig = doublevalue1 * doubleValue2;
                            prod_value.setText(String.format(Locale.US, "%.2f", doubleValueorig));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });


        // This watcher mirrors the cases watcher. Pieces times the piece rate is added to cases
        // times the case rate, or pieces alone count when the cases field is empty.
        prod_pcs.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double doubleValueorig = null;
                    Double doubleCaseOrig = null;
                    // This reads the pieces field directly, which holds the same text as the
                    // Editable passed in.
                    String value_str = prod_pcs.getText().toString();
                    if (!(value_str.isEmpty())) {

                        String p = prod_qty.getText().toString();
                        if (p.isEmpty() ||p.equals("") ) {
                            doubleValueorig = 0.0;

                        } else {
                            Double doublevalue1 = Double.valueOf(dealer_rate);
                            Double doubleValue2 = Double.valueOf(p);
                            doubleValueorig = doublevalue1 * doubleValue2;
                        }
                        String value = value_str;
                        Double doublevalue1 = Double.valueOf(dealer_pcs_rate);
                        Double doubleValue2 = doublevalue1 * Double.valueOf(value);
                        doubleValue2 = doubleValue2 + doubleValueorig;
                        prod_value.setText(String.format(Locale.US, "%.2f", doubleValue2));
                    } else {
                        String p = prod_qty.getText().toString();
                        if (p.isEmpty() && p.equals("")) {
                            prod_value.setText("");

                        } else {
                            // With no pieces, the value is cases times the case rate; for example,
                            // cases "3" at a rate of "50" shows "150.00".
                            Double doublevalue1 = Double.valueOf(dealer_rate);
                            Double doubleValue2 = Double.valueOf(p);
                            doubleCaseOrig = doublevalue1 * doubleValue2;
                            prod_value.setText(String.format(Locale.US, "%.2f", doubleCaseOrig));
                        }

                    }
                } catch (Exception e) {


                }

            }
        });


        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The saved value is the computed text in the value field, not a recalculation
                // done here.
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();
                // The row is rejected only when both cases and pieces are empty or "0". For
                // example, cases "0" with pieces "3" is accepted.
                if (prod_qty_str.equals("") || prod_qty_str.equals("0")) {
                    if (prod_pcs_str.equals("") || prod_pcs_str.equals("0")) {
                        Constants.customToast(SSSalePreview.this, "Please Fill Quantity !!", 2);

                        return;

                    }

                }


                System.out.println(value_str + " \n " + prod_qty_str);

                cv.clear();
                // Empty fields are stored as "0", so the row never holds blank quantities.
                cv.put("primary_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
                cv.put("primary_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
                cv.put("value_str", value_str.isEmpty() ? "0" : value_str);

                // The update matches the row whose "id" column equals AutoIncrementId; the
                // returned count tells whether any row changed.
                long count = dm.updateProductDetail("SS_Primary_Sale", cv, AutoIncrementId, "id");

                if (count > 0) {
                    // CLEAR_TOP brings this activity back fresh, so onCreate rereads the lists and
                    // totals with the new quantities. When no row changed, the screen is not
                    // reloaded.
                    Intent intent = new Intent(mCtx, SSSalePreview.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }

                // The dialog closes whether or not the update matched a row.
                dialog.dismiss();

            }
        });

        dialogButton_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads every row of the order and appends one entry per row to each of the seven lists, in
     * cursor order. The lists are not cleared first, so this runs once per instance from onCreate.
     * An empty cursor leaves the lists empty and r_name unchanged.
     */
    private void prepareListData(String orderId) {
        Cursor c = dm.getAllSSSaleProduct(orderId);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {

                    String productname = c.getString(c.getColumnIndex("primary_product_name"));
                    String qnty = c.getString(c.getColumnIndex("primary_cases"));
                    String pcs = c.getString(c.getColumnIndex("primary_pieces"));
                    String productid = c.getString(c.getColumnIndex("primary_product_code"));
                    r_name = c.getString(c.getColumnIndex("primary_dealer_name"));
                    r_id = c.getString(c.getColumnIndex("primary_dealer_id"));
                   String value = c.getString(c.getColumnIndex("value_str"));
                    String weight = c.getString(c.getColumnIndex("weight_qty"));
                    // The auto-increment "id" is kept so that edits can target this exact row.
                    int x = c.getInt(c.getColumnIndex("id"));

                    autoIncrementIdArray.add(x);
                    prod_namearray.add(productname);
                    prod_qtyarray.add(qnty);
                    prod_pcs_array.add(pcs);
                    prod_valuearray.add(value);
                    prod_idarray.add(productid);
                    prod_weight_array.add(weight);

                } while (c.moveToNext());
            }
        }

        c.close();

    }

    /**
     * Static accessor for the product code at a position. It reads the lists of the most recently
     * created instance and throws IndexOutOfBoundsException for a position outside them.
     */
    public static String getActivityarray(int position) {
        return prod_idarray.get(position);
    }


    //Where cancel Button Works
    public void cancel_Dialog() {

        // The dialog cannot be dismissed with back, so the user has to choose one of its two
        // buttons.
        final Dialog dialog = new Dialog(SSSalePreview.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_cancel);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.Ok_btn);
        image.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(R.string.order_cancel);
        text.setText(R.string.do_you_really_want_cancel);
        dialogButton.setText(R.string.no);
        dialogButton1.setText(R.string.yes);


        dialogButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String delete_status = "";
                // Rows are deleted from "SS_Primary_Sale" only when that table holds some for this
                // order. Either way the user returns to SuperStockist with the activities above it
                // cleared.
                int count = dm.getOrderCount("SS_Primary_Sale", orderid, "primary_order_id");
                if (count > 0) {
                    delete_status = dm.deletePrimarySaleOrder("SS_Primary_Sale", orderid) + "";
                    System.out.println("delete_status------" + delete_status);
                }

                Intent intent = new Intent(SSSalePreview.this, SuperStockist.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
                // finish runs after SuperStockist starts, so this preview leaves the back stack.
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Asks whether to share the submitted order. It cannot be cancelled by touch or back. Yes
     * dismisses, runs sharedata, shows the submitted toast and finishes this activity. No shows a
     * toast and returns to SuperStockist with CLEAR_TOP.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_cancel);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.Ok_btn);
        image.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText("Retailer Order");
        title.setText("Share Data");
        text.setText("Do you want to Share Data ?");
        dialogButton.setText("No");
        dialogButton1.setText("Yes");


        dialogButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // sharedata ends by launching the share chooser, and finish then runs right after
                // that launch.
                sharedata();
                Constants.customToast(SSSalePreview.this, "Primary Order Booking Submitted", 0);
                finish();

            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constants.customToast(SSSalePreview.this, "Sale Order Booking Submitted", 0);
                Intent intent=new Intent(mCtx, SuperStockist.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition( R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left );
            }
        });
        dialog.show();

    }

    /**
     * Loads the rows for today's date, as returned by Validation.getDate, and the dealer id from
     * preferences, then hands the cursor to exportToExcel. The loop walks every row, so the fields
     * end with the last row's values and the cursor is left past the end. exportToExcel starts
     * again with moveToFirst.
     */
    public void sharedata() {

        String m_date = Validation.getDate();
        Cursor orderdetails = dm.getprimarySSsharedata(m_date,dealer_id);
        if (orderdetails != null) {
            try {
                if (orderdetails.getCount() > 0) {
                    while (orderdetails.moveToNext()) {
                        dealername = orderdetails.getString(orderdetails.getColumnIndex("primary_dealer_name"));
                        productname = orderdetails.getString(orderdetails.getColumnIndex("primary_product_name"));
                        productcases = orderdetails.getString(orderdetails.getColumnIndex("primary_cases"));
                        productpieces = orderdetails.getString(orderdetails.getColumnIndex("primary_pieces"));
                        productpieces = orderdetails.getString(orderdetails.getColumnIndex("primary_total_value"));

                    }

                }

            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        exportToExcel(orderdetails);

    }
    private void exportToExcel(Cursor c) {

        File file1 = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss_primary_sale" + ".todo");
        // The folder is created when it is missing, so createWorkbook can write the file inside
        // it.
        if (!file1.isDirectory()) {
            file1.mkdirs();
        }
        File file = new File(file1, "SSPrimaryOrder.xls");
        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            //column and row
            try {
                sheet.addCell(new Label(0, 0, "SS Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Cases"));
                sheet.addCell(new Label(3, 0, "product Pieces"));
                if (c.moveToFirst()) {

                    do {

                        // Adding 1 to the cursor position keeps row 0 free for the headers.
                        int id = c.getPosition() + 1;
                        String dealername = c.getString(c.getColumnIndex("primary_dealer_name"));
                        String productname = c.getString(c.getColumnIndex("primary_product_name"));
                        String productCases = c.getString(c.getColumnIndex("primary_cases"));
                        String productPieces = c.getString(c.getColumnIndex("primary_pieces"));

                        sheet.addCell(new Label(0, id, dealername));

                        sheet.addCell(new Label(1, id, productname));

                        sheet.addCell(new Label(2, id, productCases));

                        sheet.addCell(new Label(3, id, productPieces));


                    } while (c.moveToNext());
                }


                // The cursor is closed here once the cells have been written.
                c.close();
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Constants.writeAndClose(workbook);
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }
        // The path is rebuilt from the same directory, folder and file name used to create the
        // workbook above.
        SYNC_FILE_PATH = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + "ss_primary_sale" + ".todo/" + "SSPrimaryOrder.xls";
        share_excel_data(SYNC_FILE_PATH);
    }
    /**
     * Sends the spreadsheet through the system chooser. FileProvider turns the file into a content
     * URI under the authority package name + ".provider", which the provider's declared paths must
     * cover. Any exception here, such as a file outside those paths, is printed and nothing is
     * shared.
     */
    private void share_excel_data(String file_path) {

        try {
            File file_excel = new File(file_path);

            // Share the Excel file
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file_excel);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            String type = "application/vnd.ms-excel";
            intent.setType(type);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

        } catch (final Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The automatic date and time setting is checked on every return to this screen, and a prompt
     * appears when it is off.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }
}
