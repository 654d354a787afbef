/*
 * Shows the counter-sale lines saved for the current order, lets the user change the cases and
 * pieces of one line, and then submits, discards or extends the order. onCreate reads the order id
 * and dealer from preferences and loads the rows into parallel lists that share one index per row.
 * Those lists go to the list adapter, and the totals are filled from separate queries. Tapping a
 * row looks up its case and piece rates and opens an edit dialog that recomputes the value as the
 * user types, then writes the change back by row id. Submitting records sync status and can export
 * today's counter sales for the dealer to a spreadsheet and share it. Backing out asks whether to
 * delete the whole order.
 */
package pritalor.msell.counterSale;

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

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.primarySale.PrimarySalePreviewAdapter;

public class DistributorCounterSalePreview extends AppCompatActivity {

    /**
     * Database helper used for every read, update and delete on this screen.
     */
    DataBaseManipulate dm;
    Button mSubmitButton, mAddMoreDamageButton;
    ListView mDamagePreviewListView;
    private static ArrayList<String> manufacter_array;
    /**
     * Parallel lists filled by prepareListData, where one index means one row. They are static so
     * getActivityarray can read product ids without an instance, and onCreate replaces them each
     * time, so rows from an earlier instance are not carried over.
     */
    private static ArrayList<String> prod_idarray, prod_namearray, prod_qtyarray, prod_valuearray;
    TextView mRetailerTextView, mBalanceTotalTextView, mBalancePieceTextView;
    private DecimalFormat df = new DecimalFormat("#.#");
    /**
     * value_str, prod_qty_str and prod_pcs_str hold the dialog inputs read when the user confirms
     * an edit.
     */
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "", retailer_id = "", mcc_mnc_lac_cellId = "";
    /**
     * Inputs of the edit dialog shown most recently. showDialog reassigns them each time, and both
     * watchers read these fields rather than locals.
     */
    private EditText prod_qty, prod_value, prod_pcs;
    /**
     * Order key for every query, update and delete here, read from the PRIMARYSALE_ORDERID
     * preference.
     */
    String orderid;
    /**
     * Dealer name shown in the header. It is taken from the last row prepareListData reads and
     * stays empty when the order has no rows.
     */
    private String r_name = "";
    String r_id;
    private String total_value, value;
    /**
     * Shared ContentValues, cleared before each update so values from an earlier edit are not
     * written again.
     */
    ContentValues cv;
    private GetSyncData syncdata;
    /**
     * Path of the workbook written by exportToExcel, handed on to share_excel_data.
     */
    private static String SYNC_FILE_PATH;
    private String dealer_id;
    /**
     * dealer_id selects the rows that sharedata exports. onCreate may replace it with the
     * upper-case preference key.
     */
    private String dealer_name,order_key;
    Context mCtx;
    PrimarySalePreviewAdapter mDamageProductAdapter;
    private TextView mBalanceValueTextView;
    /**
     * Database row ids, aligned by index with the product lists. The edit dialog uses the id at
     * the tapped position as the key for its update.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private String prod_pcs_str;
    private ArrayList<String> prod_pcs_array;
    private ArrayList<String> prod_weight_array,prod_scheme_qty_arr,prod_case_rate_arr;
    String Tag;

    TextView preview_cases;

    String assignCode = "";
    String assignUrl="";

    /**
     * Filled by sharedata as it walks the export cursor. Each pass overwrites them, so after the
     * loop they hold the values of the last row.
     */
    private String dealername;
    private String productname;
    private String productcases;

    private String productpieces;

    /**
     * Builds the screen in a set order. The lists must exist before prepareListData fills them,
     * the adapter is set once they are full, and the header text is set only after prepareListData
     * has read r_name from the rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sale_preview);
        mCtx = this;

        dm = new DataBaseManipulate(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mToolbarTitle = findViewById(R.id.custom_title);
        mToolbarTitle.setText(R.string.ss_counter_sale_preview);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prod_idarray = new ArrayList<String>();
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        manufacter_array = new ArrayList<String>();
        prod_weight_array = new ArrayList<String>();
        prod_scheme_qty_arr = new ArrayList<String>();
        prod_case_rate_arr = new ArrayList<String>();
        prod_pcs_array = new ArrayList<String>();

        order_key = getIntent().getStringExtra("order_key");
        autoIncrementIdArray = new ArrayList<>();
        cv = new ContentValues();
        // The order id comes from shared preferences, so this screen shows whichever order was
        // last stored there.
        orderid = Constants.getPrefrence(mCtx, "PRIMARYSALE_ORDERID");
        dealer_id = Constants.getPrefrence(mCtx, "dealerid");
        dealer_name = Constants.getPrefrence(mCtx, "dealername");


        mBalanceTotalTextView = findViewById(R.id.balanceStock_preview_qty);
        mRetailerTextView = findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = findViewById(R.id.balancestock_product_mainlistview);

        mBalancePieceTextView = findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = findViewById(R.id.balanceStock_preview_value);
        preview_cases = findViewById(R.id.preview_cases);

        assignUrl = dm.getUrlList(assignCode);
        // When the URL looked up from assignCode equals this process name, the cases label and
        // total are hidden. The dealer id and name are then read from the upper-case preference
        // keys instead of the lower-case ones read above.
        if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
            preview_cases.setVisibility(View.GONE);
            mBalanceTotalTextView.setVisibility(View.GONE);
            dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
            dealer_name = Constants.getPrefrence(mCtx, "DEALERNAME");
        }

        // Must run before setAdapter and before mRetailerTextView is set, because it fills the
        // lists and r_name that both use.
        prepareListData(orderid);

        setAdapter();

        mRetailerTextView.setText(r_name);

        mSubmitButton = findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = findViewById(R.id.damage_addmore);

        // Fills the value, cases and pieces totals from the database rather than summing the
        // lists.
        setTotalValue();

        // A tap opens the edit dialog for that row. The position indexes straight into the
        // parallel lists filled by prepareListData.
        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String prod_id = prod_idarray.get(position);
                String prod_name = (String) mDamagePreviewListView.getItemAtPosition(position);
                String prod_rate = "0", prod_rate1 = "0";

                // If the rate query returns several rows, the loop keeps the rates of the last
                // one. With no rows both rates stay "0", so the dialog computes a value of 0.00
                // for any count.
                Cursor cur = dm.getProductRate(prod_id);

                if ((cur.getCount() > 0)) {
                    if (cur.moveToFirst()) {
                        do {
                            prod_rate = cur.getString(cur.getColumnIndex("dealer_rate"));
                            prod_rate1 = cur.getString(cur.getColumnIndex("dealer_pcs_rate"));

                        } while (cur.moveToNext());
                    }

                }
                cur.close();
                String totalQty = prod_qtyarray.get(position);
                String totalPcsQty = prod_pcs_array.get(position);
                String totalValue = prod_valuearray.get(position);
                // The row id, not the product id, is what the update in the dialog targets, so two
                // rows for the same product are edited separately.
                int autoId = autoIncrementIdArray.get(position);
                showDialog(prod_id, prod_name, prod_rate, prod_rate1, totalQty,totalPcsQty, totalValue, autoId);
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does nothing unless the order still has rows in Distributor_Counter_Sale.
                if (dm.getOrderCount("Distributor_Counter_Sale", orderid, "counter_sale_order_id") > 0) {

                    // The sync-status record is written before the share prompt appears, so the
                    // order counts as submitted whichever answer the user gives.
                    dm.insertStatusOfSyncData();
                    sharedatadialog();
                }


            }
        });


        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the entry screen and finishes this one, so the preview is rebuilt
                // from the database when it is opened again.
                Intent intent = new Intent(mCtx, DistributorCounterSale.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

    }

    /**
     * Sets the value total from getCounterSaleTotal (the last row wins, or "0" when there are
     * none), the cases total from getCounterSaleTotalsome and the pieces total from
     * getCounterSaleTotalsome11. When a count query returns null or empty text, that label keeps
     * its layout text.
     */
    public void setTotalValue() {
        String total_qty_stock = dm.getCounterSaleTotalsome(orderid);
        Cursor cur = dm.getCounterSaleTotal(orderid);  // total value
        if ((cur.getCount() > 0)) {

            if (cur.moveToFirst()) {
                do {
                    total_value = cur.getString(cur.getColumnIndex("total_value"));
                    mBalanceValueTextView.setText(total_value);


                } while (cur.moveToNext());
            }

        } else {
            mBalanceValueTextView.setText("0");
        }
        cur.close();


        if (total_qty_stock != null && !total_qty_stock.isEmpty()) {
            // Double.valueOf throws NumberFormatException for non-numeric text, and nothing here
            // catches it.
            int quantity = Double.valueOf(total_qty_stock).intValue();
            mBalanceTotalTextView.setText(total_qty_stock);
        } else {
            total_qty_stock = "0";
        }
        String total_qty_stock11 = dm.getCounterSaleTotalsome11(orderid);
        if (total_qty_stock11 != null && !total_qty_stock11.isEmpty()) {
            int quantity = Double.valueOf(total_qty_stock).intValue();
            mBalancePieceTextView.setText(total_qty_stock11);
        }
    }

    /**
     * The adapter gets the same list instances and the order id, so it must be created after
     * prepareListData has filled them.
     */
    private void setAdapter() {
        mDamageProductAdapter = new PrimarySalePreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray, prod_pcs_array, prod_valuearray, prod_weight_array, orderid
                ,autoIncrementIdArray,prod_scheme_qty_arr,prod_case_rate_arr);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }

    /**
     * Both the back key and the toolbar up arrow go through the cancel confirmation instead of
     * leaving the screen directly.
     */
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    @Override
    public boolean onSupportNavigateUp() {
        cancel_Dialog();
        return true;
    }


    /**
     * Opens the edit dialog for one row. gsv is the case rate, gsv1 the piece rate, productQty and
     * productPiece the stored counts, totalvalue the stored value, and autoIncrValue the row id to
     * update. The value field is disabled and changes only through the two watchers.
     */
    private void showDialog(final String prod_id, final String productName, final String gsv, String gsv1, String productQty, String productPiece, final String totalvalue, final int autoIncrValue) {

        // custom dialog
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        TextView product_name = dialog.findViewById(R.id.text_dialog);
        prod_qty = dialog.findViewById(R.id.edit_qty);
        prod_pcs = dialog.findViewById(R.id.edit_pcs);
        prod_value = dialog.findViewById(R.id.edit_value);
        // Disabled so the value can only come from rate times count, never from typing.
        prod_value.setEnabled(false);

        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);

        product_name.setText(productName);
        prod_qty.setText(productQty);
        prod_value.setText(totalvalue);
        prod_pcs.setText(productPiece);

        // Recomputes the value whenever cases change as case rate × cases + piece rate × pieces.
        // For example, a case rate of 120 and piece rate of 10 with 2 cases and 3 pieces gives
        // 120×2 + 10×3 = 270, shown as "270.00". Any parse failure lands in the catch and clears
        // the value.
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    String caseString = editable.toString();
                    if (!caseString.equals("")) {

                        Double pieceValue = 0.0;
                        String pieces = prod_pcs.getText().toString();

                        // This condition holds whenever the pieces text is not empty, so pieces
                        // count toward the value only when present.
                        if (!pieces.isEmpty() || (!pieces.equals(""))) {
                            pieceValue = Double.valueOf(gsv1) * Double.valueOf(pieces);
                        }

                        Double caseValue = Double.valueOf(gsv) * Double.valueOf(caseString) + pieceValue;
                        // String.format without a Locale follows the device's default locale, so
                        // the decimal separator in the stored value depends on it.
                        prod_value.setText(String.format("%.2f", caseValue));

                    } else {
                        // With cases cleared, the value falls back to the pieces alone, or is
                        // cleared when pieces are empty too. For example, a piece rate of 10 with
                        // 4 pieces gives "40.00".
                        String pieces = prod_pcs.getText().toString();
                        if (pieces.isEmpty() && (pieces.equals(""))) {
                            prod_value.setText("");
                        } else {
                            Double pieceValue = Double.valueOf(gsv1) * Double.valueOf(pieces);
                            prod_value.setText(String.format("%.2f", pieceValue));
                        }

                    }
                } catch (Exception weep) {
                    weep.printStackTrace();
                    prod_value.setText("");
                }

            }
        });

        // Mirrors the cases watcher with the roles swapped, so whichever field changes, the value
        // is still case rate × cases + piece rate × pieces.
        prod_pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    String pcString = prod_pcs.getText().toString();
                    if (!pcString.isEmpty()) {

                        Double caseValue = 0.0;
                        String cases = prod_qty.getText().toString();

                        if (!cases.isEmpty() || (!cases.equals(""))) {
                            caseValue = Double.valueOf(gsv) * Double.valueOf(cases);
                        }

                        Double pieceValue = Double.valueOf(gsv1) * Double.valueOf(pcString) + caseValue;
                        prod_value.setText(String.format("%.2f", pieceValue));
                    } else {
                        String cases = prod_qty.getText().toString();
                        if (cases.isEmpty() && (cases.equals(""))) {
                            prod_value.setText("");
                        } else {
                            Double caseValue = Double.valueOf(gsv) * Double.valueOf(cases);
                            prod_value.setText(String.format("%.2f", caseValue));
                        }

                    }
                } catch (Exception weep) {
                    // Unlike the cases watcher, this catch only clears the value and prints
                    // nothing.
                    prod_value.setText("");
                }

            }
        });
        // Rejects the edit only when both counts are empty or "0". For example, cases "0" with
        // pieces "" shows the toast, while cases "0" with pieces "5" is saved. Empty fields are
        // stored as "0".
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value_str = prod_value.getText().toString();

                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();

                if ((prod_qty_str.equals("") || prod_qty_str.equals("0")) && (prod_pcs_str.equals("") || prod_pcs_str.equals("0"))) {
                    Constants.customToast(mCtx, "Please Fill Quantity !!", 2);
                } else {


                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("counter_sale_cases", (prod_qty_str.isEmpty() ? "0" : prod_qty_str));

                    cv.put("counter_sale_pieces", (prod_pcs_str.isEmpty() ? "0" : prod_pcs_str));
                    cv.put("value_str", (!value_str.isEmpty() ? value_str : "0"));
                    // Updates the row whose id column equals autoIncrValue. On success the screen
                    // is started again with CLEAR_TOP, so the list and totals are rebuilt from the
                    // updated rows.
                    long up_res = dm.updateProductDetail("Distributor_Counter_Sale", cv, autoIncrValue, "id");
                    if (up_res > 0) {
                        Intent intent = new Intent(mCtx, DistributorCounterSalePreview.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // The dialog closes whether or not the update changed a row.
                    dialog.dismiss();
                }

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Reads every row of the order and appends each column to its list in the same pass, which
     * keeps one index per row across all lists. r_name and r_id end up with the last row's dealer.
     * An empty result leaves the lists empty.
     */
    private void prepareListData(String orderid) {
        Cursor cur = dm.getAllCounterSaleSaleProduct(orderid);

        if ((cur.getCount() > 0) && (cur.moveToFirst())) {
            do {
                String productname = cur.getString(cur.getColumnIndex("counter_sale_product_name"));
                String productcases = cur.getString(cur.getColumnIndex("counter_sale_cases"));
                String productpieces = cur.getString(cur.getColumnIndex("counter_sale_pieces"));
                String counter_sale_product_code = cur.getString(cur.getColumnIndex("counter_sale_product_code"));
                r_name = cur.getString(cur.getColumnIndex("counter_sale_dealer_name"));
                r_id = cur.getString(cur.getColumnIndex("counter_sale_dealer_id"));
                String totalSalevalue = cur.getString(cur.getColumnIndex("value_str"));
                String weightQty = cur.getString(cur.getColumnIndex("weight_qty"));

                int autoIncrValue = cur.getInt(cur.getColumnIndex("id"));
                autoIncrementIdArray.add(autoIncrValue);
                prod_namearray.add(productname);
                prod_qtyarray.add(productcases);
                prod_pcs_array.add(productpieces);
                prod_weight_array.add(weightQty);
                prod_valuearray.add(totalSalevalue);
                prod_idarray.add(counter_sale_product_code);

            } while (cur.moveToNext());
        }
        cur.close();
    }


    /**
     * Returns the product id at index i from the lists built by the latest onCreate. An index
     * outside them throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int i) {

        return prod_idarray.get(i);
    }


    /**
     * Asks for confirmation and cannot be dismissed by the back key. Yes deletes every row of the
     * order (when there are any), returns to Distributor with CLEAR_TOP and finishes this screen.
     * No only closes the dialog.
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
        ImageView iv = dialog.findViewById(R.id.title_icon);
        TextView txttitle = dialog.findViewById(R.id.txt_dialog_title);
        TextView txtdesc = dialog.findViewById(R.id.text_dialog);
        Button btn_no = dialog.findViewById(R.id.btn_cancel);
        Button btn_yes = dialog.findViewById(R.id.Ok_btn);
        iv.setImageResource(android.R.drawable.ic_dialog_alert);
        txttitle.setText(R.string.cancel);
        txtdesc.setText(R.string.do_you_want_cancel);
        btn_no.setText(R.string.no);
        btn_yes.setText(R.string.yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (dm.getOrderCount("Distributor_Counter_Sale", orderid, "counter_sale_order_id") > 0) {

                    int delete_status = dm.deleteCounterSaleOrder("Distributor_Counter_Sale", orderid);
                    System.out.println("delete_status------" + delete_status);
                }
                Intent intent = new Intent(mCtx, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Shown after submit, and both answers report the booking as submitted. Yes exports and shares
     * today's rows, then finishes this screen. No returns to Distributor with CLEAR_TOP without
     * exporting.
     */
    public void sharedatadialog() {

        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key can close this dialog, so the user must pick
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView iv = dialog.findViewById(R.id.title_icon);
        TextView txttitle = dialog.findViewById(R.id.txt_dialog_title);
        TextView txtdesc = dialog.findViewById(R.id.text_dialog);
        Button btn_no = dialog.findViewById(R.id.btn_cancel);
        Button btn_yes = dialog.findViewById(R.id.Ok_btn);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        txttitle.setText("Counter Sale Order");
        txttitle.setText(R.string.share_data);
        txtdesc.setText(R.string.do_you_want_share);
        btn_no.setText(R.string.no);
        btn_yes.setText(R.string.yes);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                sharedata();

                Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                finish();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                Intent backIntent = new Intent(mCtx, Distributor.class);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backIntent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            }
        });

        dialog.show();

    }

    /**
     * Fetches today's counter-sale rows for dealer_id, not only this order's rows. It walks them
     * into fields, then passes the same cursor to exportToExcel, which moves back to the first row
     * before writing.
     */
    public void sharedata() {

        String date = Validation.getDate();
        Cursor exportCursor = null;
        exportCursor = dm.getcountersharedata(date, dealer_id);

        if (exportCursor !=null){
            try{

                if  ((exportCursor.getCount() > 0)) {

                    // moveToNext from the start position visits every row once, leaving the cursor
                    // after the last row.
                    while (exportCursor.moveToNext()) {

                        dealername = exportCursor.getString(exportCursor.getColumnIndex("counter_sale_dealer_name"));
                        productname = exportCursor.getString(exportCursor.getColumnIndex("counter_sale_product_name"));
                        productcases = exportCursor.getString(exportCursor.getColumnIndex("counter_sale_cases"));
                        productpieces = exportCursor.getString(exportCursor.getColumnIndex("counter_sale_pieces"));
                        productpieces = exportCursor.getString(exportCursor.getColumnIndex("counter_sale_total_value"));


                    }

                }
            }
            catch (CursorIndexOutOfBoundsException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        // The cursor is handed on even when it has no rows, in which case the sheet gets only its
        // header row.
        exportToExcel(exportCursor);


    }


    /**
     * Writes a sheet with a header in row 0 and one row per cursor row, then shares the file. The
     * file lives in a fixed folder under the app's external documents directory and keeps the same
     * name, so each export uses the same path. An IOException returns before sharing.
     */
    private void exportToExcel(Cursor cursor)
    {
        final String filename="DistributorCounterSale";
        File sd= getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String excelpath = sd.getAbsolutePath() + "/distributor_counter_sale.todo";
        File dir_excel = new File(excelpath);
        if(!dir_excel.isDirectory()){
            // Creates the folder, including any missing parents, the first time an export runs.
            dir_excel.mkdirs();
        }

        File file=new File(dir_excel,filename + ".xls");
        WorkbookSettings wbSettings=new WorkbookSettings();
        wbSettings.setLocale(new Locale("en","EN"));
        WritableWorkbook workbook;
        try {
            workbook= Workbook.createWorkbook(file,wbSettings);
            WritableSheet sheet=workbook.createSheet("MyDSR",0);
            try {
                sheet.addCell(new Label(0,0,"Dealer Name"));
                sheet.addCell(new Label(1,0,"product Name"));
                sheet.addCell(new Label(2,0,"product Cases"));
                sheet.addCell(new Label(3,0,"product Pieces"));


                if(cursor.moveToFirst()){
                    do{
                        String dealerName=cursor.getString(cursor.getColumnIndex("counter_sale_dealer_name"));
                        String productName=cursor.getString(cursor.getColumnIndex("counter_sale_product_name"));
                        String productcase=cursor.getString(cursor.getColumnIndex("counter_sale_cases"));
                        String productpiece=cursor.getString(cursor.getColumnIndex("counter_sale_pieces"));
                        // Sheet rows are the cursor position plus one, because row 0 holds the
                        // headers. For example, the first cursor row (position 0) goes to sheet
                        // row 1.
                        int i=cursor.getPosition()+1;
                        sheet.addCell(new Label(0,i, dealerName));
                        sheet.addCell(new Label(1,i, productName));
                        sheet.addCell(new Label(2,i, productcase));
                        sheet.addCell(new Label(3,i, productpiece));



                    }while(cursor.moveToNext());
                }
                // The cursor is closed here once writing is done, so sharedata must not read it
                // afterward.
                cursor.close();
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            // The workbook content is only written to the file here, after all cells are added.
            Constants.writeAndClose(workbook);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Rebuilds the same path the workbook was written to, from the same directory, folder and
        // file name.
        SYNC_FILE_PATH = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/distributor_counter_sale.todo/" + filename+".xls";
        share_excel_data(SYNC_FILE_PATH);

    }

    /**
     * Sends the workbook through a chooser as a spreadsheet attachment. FileProvider.getUriForFile
     * needs a provider with the package name plus ".provider" as authority whose paths cover this
     * folder; otherwise it throws IllegalArgumentException, which is caught and printed here.
     */
    private void share_excel_data(String SYNC_FILE_PATH) {

        try {
            File file = new File(SYNC_FILE_PATH);

            Uri path= FileProvider.getUriForFile(DistributorCounterSalePreview.this,getPackageName()+".provider",file);
            Intent emailintent= new Intent(android.content.Intent.ACTION_SEND);
            emailintent.setType("application/vnd.ms-excel");
            emailintent.putExtra(Intent.EXTRA_STREAM,path);
            emailintent.putExtra(Intent.EXTRA_SUBJECT,"Data");
            startActivityForResult(Intent.createChooser(emailintent,"Share via"),1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Checks on every resume, not only at creation, so turning off automatic time while away is
     * caught when the user comes back.
     */
    protected void onResume() {
        super.onResume();
        boolean automatic = Variables.isTimeAutomatic(mCtx);
        if (!automatic) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }



}
