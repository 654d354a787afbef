/*
 * Screen that lists the super-stockist counter-sale rows saved under the order id held in the
 * PRIMARYSALE_ORDERID preference, and lets the user edit, submit, cancel or share them. onCreate
 * fills parallel lists from the database, hands them to the list adapter and shows the totals.
 * Tapping a row opens an edit dialog whose text watchers recompute the row value from dealer
 * rates; saving writes the row back and relaunches this screen so everything is reloaded.
 * Cancelling deletes the order's rows. Sharing writes one day's rows to an .xls file and offers it
 * through a send chooser.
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

/**
 * Every database read, update and delete here is keyed by the orderid field, so it must be set
 * before any of them run.
 */
public class SSCounterSalePreview extends AppCompatActivity {

    String Tag;
    Context mCtx;
    TextView mRetailerTextView;

    SSPrimarySalePreviewAdapter mDamageProductAdapter;
    ListView mDamagePreviewListView;
    TextView mBalanceTotalTextView, mBalancePieceTextView;
    private TextView mBalanceValueTextView;
    DataBaseManipulate dm;
    /**
     * Parallel lists: one entry per database row, in cursor order, so index i in each list
     * describes the same product. They are static so getActivityarray can read them without an
     * instance, and each onCreate replaces them with new empty lists.
     */
    private static ArrayList<String> prod_idarray, prod_namearray, prod_qtyarray;
    private static ArrayList<String> prod_valuearray, manufacter_array;
    Button mSubmitButton, mAddMoreDamageButton;
    private DecimalFormat df;
    private EditText prod_qty, prod_value, prod_pcs;
    private String value, prod_pcs_str, total_value;
    private String prod_qty_str = "";
    /**
     * Primary-key values of the SS_Counter_Sale rows, kept at the same index as the lists above;
     * the edit dialog uses them as the update key.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private ArrayList<String> prod_pcs_array, prod_weight_array;
    private String productcases, productpieces, productname;
    private String dealername;
    private GetSyncData syncdata;
    /**
     * r_name and r_id end up holding the dealer name and id of the last row read by
     * prepareListData, or "" and null when the order has no rows.
     */
    String r_name = "", r_id, orderid;
    /**
     * Shared between dialog saves; it is cleared before each use, so values from an earlier save
     * never leak into the next update.
     */
    ContentValues cv;
    private String value_str = "", order_key;
    private String current_orderid = "", enter_qty = "";
    private String dealer_id;
    private String dealer_name;
    private String retailer_id = "";
    private String mcc_mnc_lac_cellId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_s_s_counter_sale_preview);
        mCtx = this;
        df = new DecimalFormat("#.#");
        dm = new DataBaseManipulate(this);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView textView = (TextView) findViewById(R.id.custom_title);
        textView.setText(R.string.ss_counter_sale_preview);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prod_idarray = new ArrayList<String>();
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        manufacter_array = new ArrayList<String>();
        prod_weight_array = new ArrayList<String>();
        prod_pcs_array = new ArrayList<String>();
        // order_key is read from the launching intent, while orderid comes from preferences; the
        // queries below use orderid.
        order_key = getIntent().getStringExtra("order_key");
        autoIncrementIdArray = new ArrayList<>();
        cv = new ContentValues();
        // orderid filters the list query, the totals, the submit check, the row count and the
        // delete in cancel_Dialog.
        orderid = Constants.getPrefrence(mCtx, "PRIMARYSALE_ORDERID");
        // dealer_id is the key that sharedata uses to select the day's rows for export.
        dealer_id = Constants.getPrefrence(mCtx, "ss_id");
        dealer_name = Constants.getPrefrence(mCtx, "ss_name");
        mBalanceTotalTextView = (TextView) findViewById(R.id.balanceStock_preview_qty);
        mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
        mBalancePieceTextView = (TextView) findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = (TextView) findViewById(R.id.balanceStock_preview_value);

        // Must run before setAdapter, because the adapter is built on these list objects. It also
        // sets r_name, which the next lines display.
        prepareListData(orderid);

        /*Set adapter*/
        setAdapter();

        // Shows the dealer name of the last loaded row, or an empty label when the order has no
        // rows.
        mRetailerTextView.setText(r_name);
        mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);

        // Totals are read from the database, not summed from the lists. The screen is relaunched
        // after each edit, so this runs again with the updated rows.
        setTotalValue();

        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                // position indexes the parallel lists directly. This relies on the adapter showing
                // rows in the same order prepareListData added them.
                String pd_id = prod_idarray.get(position);
                String productName = (String) mDamagePreviewListView.getItemAtPosition(position);
                int autoincrementId = autoIncrementIdArray.get(position);
                String dealer_rate = "0";
                String dealer_pcs_rate = "0";

                // If the rate query returns several rows, the loop keeps the values of the last
                // one. With no rows, both rates stay "0", so the dialog computes a value of 0.00.
                Cursor c_rate = dm.getProductRate(pd_id);

                if (c_rate.getCount() > 0) {

                    if (c_rate.moveToFirst()) {
                        do {

                            dealer_rate = c_rate.getString(c_rate.getColumnIndex("dealer_rate"));
                            dealer_pcs_rate = c_rate.getString(c_rate.getColumnIndex("dealer_pcs_rate"));

                        } while (c_rate.moveToNext());

                    }

                } else {
                    dealer_rate = "0";
                    dealer_pcs_rate = "0";
                }
                c_rate.close();

                // The dialog opens with the stored cases, pieces and value of this row, and
                // autoincrementId tells the save button which database row to update.
                String quantity = prod_qtyarray.get(position);
                String product_pcs = prod_pcs_array.get(position);
                String value = prod_valuearray.get(position);

                showDialog(pd_id, productName, dealer_rate, dealer_pcs_rate, quantity, product_pcs, value, autoincrementId);

            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit does something only when the order has at least one row. Otherwise the
                // tap is ignored and the screen stays open.
                int order_Count = dm.getOrderCount("SS_Counter_Sale", orderid, "counter_sale_order_id");
                if (order_Count > 0) {
                    // After the sync-status entry is recorded, the screen closes. The rows
                    // themselves are left in SS_Counter_Sale.
                    dm.insertStatusOfSyncData();
                    Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                    finish();

                }
            }

        });

        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Returns to the entry screen to add more products and finishes this preview. On
                // return, a new preview instance reloads everything from the database.
                Intent intent = new Intent(mCtx, SSCounterSaleActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

            }
        });


    }

    /**
     * Fills the value, cases and pieces totals for the current order from three separate database
     * reads.
     */
    public void setTotalValue() {


        String total_sale = dm.getCounterSaleTotalsome(orderid);

        // When the cursor has several rows, each pass overwrites the label, so the last row's
        // total_value is what stays shown.
        Cursor c_total = dm.getSSCounterSaleTotal(orderid);

        if (c_total.getCount() > 0) {

            if (c_total.moveToFirst()) {
                do {

                    total_value = c_total.getString(c_total.getColumnIndex("total_value"));
                    mBalanceValueTextView.setText(total_value);

                } while (c_total.moveToNext());

            }

        } else {

            mBalanceValueTextView.setText("0");
        }
        c_total.close();


        // An empty or null case total becomes "0", but the cases label is not updated in that
        // branch, so it keeps whatever text it already had.
        if (total_sale == null || total_sale.isEmpty()) {

            total_sale = "0";
        } else {

            // throws if the total is not numeric
            Double.parseDouble(total_sale);
            mBalanceTotalTextView.setText(total_sale);
        }


        // The pieces label changes only when the database returns a non-empty pieces total.
        String total_pieces = dm.getCounterSaleSSTotalsome11(orderid);


        if (total_pieces != null && !total_pieces.isEmpty()) {

            Double.parseDouble(total_sale);
            mBalancePieceTextView.setText(total_pieces);
        }

    }

    /**
     * The adapter receives the same list objects this activity filled, plus the order id and row
     * ids.
     */
    private void setAdapter() {

        mDamageProductAdapter = new SSPrimarySalePreviewAdapter(mCtx, prod_idarray, prod_namearray,
                prod_qtyarray, prod_pcs_array, prod_valuearray, prod_weight_array, orderid, autoIncrementIdArray);

        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }


    /**
     * Both the back key and the toolbar up arrow route to the cancel confirmation instead of
     * simply closing the screen.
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
     * Builds the per-row edit dialog. Cases and pieces are editable, and the value is derived from
     * them using the rates passed in.
     */
    private void showDialog(final String pd_id, String productName, final String dealer_rate, final String dealer_pcs_rate, String quantity,
                            String product_pcs, String value, final int autoincrementId) {


        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_pcs = (EditText) dialog.findViewById(R.id.edit_pcs);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value field cannot be typed into; only the two text watchers below change it.
        prod_value.setEnabled(false);


        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);


        text_dialog.setText(productName);
        prod_qty.setText(quantity);
        prod_value.setText(value);
        prod_pcs.setText(product_pcs);


        // Recomputes value = dealer_rate × cases + dealer_pcs_rate × pieces. For example, a rate
        // of 120, a piece rate of 10, 2 cases and 3 pieces give 240 + 30 = 270.00. A non-numeric
        // entry, such as a lone ".", throws inside the try; the exception is caught and the value
        // keeps its previous text.
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String qty_str = s.toString();
                    if (!qty_str.equals("")) {
                        double count = 0.0, pcs = 0.0;
                        String pcs_str = prod_pcs.getText().toString();
                        if (!pcs_str.isEmpty() || !pcs_str.equals("")) {
                            pcs = Double.valueOf(dealer_pcs_rate) * Double.valueOf(pcs_str);
                        }

                        count = Double.valueOf(dealer_rate) * Double.valueOf(qty_str);

                        count = count + pcs;

                        // %.2f uses Locale.US, so the decimal separator is always a point, and
                        // this text is what gets saved.
                        prod_value.setText(String.format(Locale.US, "%.2f", count));

                    } else {
                        // When cases is cleared, the value falls back to the pieces part alone, or
                        // becomes empty when pieces is empty too.
                        String pcs_str = prod_pcs.getText().toString();
                        if (pcs_str.isEmpty() || pcs_str.equals("")) {
                            prod_value.setText("");
                        } else {
                            double pcs = 0.0;
                            pcs = Double.valueOf(dealer_pcs_rate) * Double.valueOf(pcs_str);
                            prod_value.setText(String.format(Locale.US, "%.2f", pcs));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Mirrors the cases watcher, with pieces as the field being edited. Parse errors here are
        // caught and ignored without printing anything.
        prod_pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String pcs_str = prod_pcs.getText().toString();
                    if (!pcs_str.isEmpty()) {
                        double count = 0.0, pcs = 0.0;
                        String qty_str = prod_qty.getText().toString();
                        if (!qty_str.isEmpty() || !qty_str.equals("")) {
                            pcs = Double.valueOf(dealer_rate) * Double.valueOf(qty_str);
                        }
                        // Example: piece rate 10, 5 pieces and no cases give 50.00. Adding 1 case
                        // at rate 120 gives 170.00.
                        count = (Double.valueOf(dealer_pcs_rate) * Double.valueOf(pcs_str)) + pcs;
                        prod_value.setText(String.format(Locale.US, "%.2f", count));
                    } else {
                        // With pieces cleared, only the cases part remains, and the value is empty
                        // when both fields are blank.
                        String qty_str = prod_qty.getText().toString();
                        if (qty_str.isEmpty() || qty_str.equals("")) {
                            prod_value.setText("");
                        } else {
                            Double count2;
                            count2 = Double.valueOf(dealer_rate) * Double.valueOf(qty_str);
                            prod_value.setText(String.format(Locale.US, "%.2f", count2));
                        }
                    }
                } catch (Exception e) {
                }

            }
        });


        // The save button reads the three fields at the moment of the click, not at the last
        // watcher update.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();


                // && binds tighter than ||, so the save goes through when cases is neither blank
                // nor "0", or pieces is neither blank nor "0". For example, cases "0" with pieces
                // "4" is accepted, and cases "" with pieces "0" is rejected. The comparison is on
                // the text, so "00" counts as filled.
                if (!prod_qty_str.equals("") && !prod_qty_str.equals("0") || !prod_pcs_str.equals("") && !prod_pcs_str.equals("0")) {
                    System.out.println(value_str + " \n " + prod_qty_str);

                    cv.clear();
                    // Blank fields are stored as "0" so the row never holds empty cases, pieces or
                    // value.
                    cv.put("counter_sale_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
                    cv.put("counter_sale_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
                    cv.put("value_str", !value_str.isEmpty() ? value_str : "0");

                    // Updates the single row whose id column equals autoincrementId. On success,
                    // the activity is relaunched with CLEAR_TOP so the list and totals are rebuilt
                    // from the database. If no row is updated, the dialog only closes.
                    long code_status = dm.updateProductDetail("SS_Counter_Sale", cv, autoincrementId, "id");
                    if (code_status > 0) {
                        Intent intent = new Intent(mCtx, SSCounterSalePreview.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } else {
                    Constants.customToast(mCtx, "Please Fill Quantity !!", 2);
                }

            }
        });

        // Closing with "no" leaves the database untouched; the watchers only changed the dialog's
        // own fields.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * The argument passed from onCreate is the order id. Each cursor row appends one entry to
     * every parallel list, keeping them the same length. No rows leaves all lists empty and the
     * screen blank.
     */
    private void prepareListData(final String retailer_id) {

        Cursor c = dm.getAllCounterSaleSSSaleProduct(retailer_id);

        if (c.getCount() > 0) {

            if (c.moveToFirst()) {
                do {

                    String product_name = c.getString(c.getColumnIndex("counter_sale_product_name"));

                    String qty = c.getString(c.getColumnIndex("counter_sale_cases"));

                    String pcs = c.getString(c.getColumnIndex("counter_sale_pieces"));

                    String prod_id = c.getString(c.getColumnIndex("counter_sale_product_code"));

                    r_name = c.getString(c.getColumnIndex("counter_sale_dealer_name"));

                    r_id = c.getString(c.getColumnIndex("counter_sale_dealer_id"));

                    String value = c.getString(c.getColumnIndex("value_str"));

                    // The row's primary key, which is later used to update exactly this row from
                    // the edit dialog.
                    int autoincrement_id = c.getInt(c.getColumnIndex("id"));

                    String weight_gain = "";

                    weight_gain = c.getString(c.getColumnIndex("weight_qty"));

                    autoIncrementIdArray.add(autoincrement_id);

                    prod_namearray.add(product_name);
                    prod_weight_array.add(weight_gain);
                    prod_qtyarray.add(qty);
                    prod_pcs_array.add(pcs);
                    prod_valuearray.add(value);
                    prod_idarray.add(prod_id);

                } while (c.moveToNext());

            }

        }
        c.close();
    }

    /**
     * Returns the product id at a list position from the static list filled by the latest
     * onCreate. A position outside the list throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int position) {
        return prod_idarray.get(position);
    }

    /**
     * Confirmation shown on back or up. Because the dialog is not cancelable, only its two buttons
     * can close it.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView icon_image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView Txt_msg = (TextView) dialog.findViewById(R.id.text_dialog);
        // The variable btn_ok is bound to the btn_cancel view and labelled "No"; btn_cancel is
        // bound to Ok_btn and labelled "Yes". So the "Yes" button is the one that deletes.
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_cancel = (Button) dialog.findViewById(R.id.Ok_btn);

        // set the custom dialog components - text, image and button

        icon_image.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(R.string.order_cancel);
        Txt_msg.setText(R.string.do_you_really_want_cancel);
        btn_ok.setText(R.string.no);
        btn_cancel.setText(R.string.yes);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Deletes the order's rows only when some exist. Either way, the user is taken
                // back to SuperStockist with CLEAR_TOP, and this screen finishes.
                int order_Count = dm.getOrderCount("SS_Counter_Sale", orderid, "counter_sale_order_id");
                if (order_Count > 0) {
                    int delete_status = dm.deleteCounterSaleOrder("SS_Counter_Sale", orderid);
                    System.out.println("delete_status------" + delete_status);

                }
                Intent intent = new Intent(mCtx, SuperStockist.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        // if button is clicked, close the custom dialog
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // "No" just dismisses the dialog, and the preview stays as it was.
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Asks whether to share the day's counter-sale data. Like the cancel dialog, it cannot be
     * dismissed by touching outside or by the back key.
     */
    public void sharedatadialog() {

        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView icon_image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView Txt_msg = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);

        // set the custom dialog components - text, image and button

        icon_image.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText("Counter Sale Order");
        // The second setText replaces the first, so the dialog title shows "Share Data".
        title.setText("Share Data");
        Txt_msg.setText("Do you want to Share Data ?");
        btn_cancel.setText("No");
        btn_ok.setText("Yes");
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // sharedata runs before finish, so the export and the share chooser are launched
                // while this activity is still alive.
                sharedata();
                Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                finish();
            }
        });

        // if button is clicked, close the custom dialog
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                // The "No" path shows the same toast and opens SuperStockist with CLEAR_TOP, but
                // does not call finish here.
                Intent intent = new Intent(mCtx, SuperStockist.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);


            }
        });

        dialog.show();
    }

    /**
     * Reads today's counter-sale rows for the super-stockist id from preferences and passes the
     * same cursor to exportToExcel.
     */
    public void sharedata() {

        String date = Validation.getDate();

        // The date string from Validation.getDate and dealer_id select which rows are exported,
        // independent of the current orderid.
        Cursor cursor = dm.getsscountersharedata(date, dealer_id);


        if (cursor != null) {

            try {

                if (cursor.getCount() > 0) {
                    // This loop leaves the fields holding values from the last row only. It also
                    // moves the cursor to the end, which is why exportToExcel rewinds it with
                    // moveToFirst.
                    while (cursor.moveToNext()) {

                        dealername = cursor.getString(cursor.getColumnIndex("counter_sale_dealer_name"));
                        productname = cursor.getString(cursor.getColumnIndex("counter_sale_product_name"));
                        productcases = cursor.getString(cursor.getColumnIndex("counter_sale_cases"));
                        productpieces = cursor.getString(cursor.getColumnIndex("counter_sale_pieces"));
                        productpieces = cursor.getString(cursor.getColumnIndex("counter_sale_total_value"));


                    }

                }
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        exportToExcel(cursor);
    }

    /**
     * Writes the cursor's rows into a single-sheet .xls file in app-specific external storage,
     * then hands its path to share_excel_data.
     */
    private void exportToExcel(Cursor cursor) {

        final String fileName = "SSCounterSale.xls";

        // Saving file in external storage
        File sdCard = mCtx.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The folder sits under the app's own external Documents directory, which the app can
        // write to without a storage permission.
        File directory = new File(sdCard.getAbsolutePath() + "/ss_counter_sale.todo");

        //create directory if not exist
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        //file path
        File file = new File(directory, fileName);

        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {
                // column and row
                sheet.addCell(new Label(0, 0, "SS Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Cases"));
                sheet.addCell(new Label(3, 0, "product Pieces"));

                // Rewinds to the first row. For example, cursor position 0 lands in sheet row 1
                // and position 4 in sheet row 5. With no rows, the sheet holds only headers.
                if (cursor.moveToFirst()) {
                    do {
                        String Dealer_Name = cursor.getString(cursor.getColumnIndex("counter_sale_dealer_name"));
                        String Product_Name = cursor.getString(cursor.getColumnIndex("counter_sale_product_name"));
                        String Product_Cases = cursor.getString(cursor.getColumnIndex("counter_sale_cases"));
                        String Product_Pieces = cursor.getString(cursor.getColumnIndex("counter_sale_pieces"));


                        int i = cursor.getPosition() + 1;
                        sheet.addCell(new Label(0, i, Dealer_Name));
                        sheet.addCell(new Label(1, i, Product_Name));
                        sheet.addCell(new Label(2, i, Product_Cases));
                        sheet.addCell(new Label(3, i, Product_Pieces));


                    } while (cursor.moveToNext());
                }
                // The cursor is closed here only when no write exception interrupts the loop.
                cursor.close();

            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }


            // The workbook is written and closed even when adding cells failed, so a partly filled
            // sheet can still be saved.
            Constants.writeAndClose(workbook);


        } catch (IOException e) {

            e.printStackTrace();
            // On an I/O failure, the method returns before sharing, so no chooser is shown.
            return;
        }


        // The path is kept in a static field before being passed on for sharing.
        SYNC_FILE_PATH = file.getAbsolutePath();

        share_excel_data(SYNC_FILE_PATH);
    }

    private void share_excel_data(String path) {
        try {
            File outFile = new File(path);
            // The authority must equal the package name plus ".provider", matching a FileProvider
            // declared by the app, or getUriForFile throws and the share is skipped.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outFile);


            // Sends the workbook as an Excel attachment, and the chooser lets the user pick the
            // receiving app.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/vnd.ms-excel");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static String SYNC_FILE_PATH;

    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen comes to the front, the automatic date and time setting is checked,
        // and the prompt from Variables is shown when it is off.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }

}
