/*
 * Shows the counter sale lines stored for one order, lets the user correct the cases and pieces on
 * any line, and on submit records a sync status and can export and share an Excel sheet of the
 * day's counter sales. onCreate takes the order id and dealer from saved preferences. It fills the
 * product lists and a row-id list from the database through prepareListData, hands those same
 * lists to the adapter, and then shows the totals from setTotalValue. A list position indexes
 * every list at once, so the lists must stay the same length and in cursor order. Saving an edit
 * writes the row by its database id and relaunches this screen so the lists and totals are read
 * again. Cancelling deletes the order's rows and returns to the Distributor screen.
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
import android.widget.LinearLayout;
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
import pritalor.msell.primarySale.JanakPrimarySalePreviewAdapter;

public class JanakDistributorCounterSalePreview extends AppCompatActivity {

    DataBaseManipulate dm;
    /**
     * Static, so getActivityarray can read the product codes without an instance. Each onCreate
     * replaces these with new empty lists, so they reflect the most recently created screen. Entry
     * i of each list belongs to the same database row.
     */
    private static ArrayList<String> prod_idarray, prod_namearray, prod_qtyarray, prod_secondary_qtyarray, prod_valuearray, manufacter_array;
    Context mCtx;
    ListView mDamagePreviewListView;
    TextView mBalancePieceTextView, mRetailerTextView, balanceStock_preview_secondary_qty;
    private TextView mBalanceValueTextView;
    TextView mBalanceTotalTextView;
    Button mSubmitButton, mAddMoreDamageButton;
    JanakPrimarySalePreviewAdapter mDamageProductAdapter;
    private String value, productcases, productpieces, productname, dealername;
    /**
     * value_str and prod_qty_str are set by the edit dialog's Yes button from its fields, just
     * before the row is updated.
     */
    private String enter_qty = "", value_str = "", prod_qty_str = "", total_value, retailer_id = "";
    private EditText prod_qty, prod_pcs, prod_value;
    private DecimalFormat df = new DecimalFormat("#.#");
    private String r_name = "";
    private String dealer_id, dealer_name;
    String r_id;
    String Tag;
    private static String SYNC_FILE_PATH;
    private GetSyncData syncdata;
    LinearLayout total_sum_value1, total_discount_value;
    private String mcc_mnc_lac_cellId = "";
    private String current_orderid = "";
    String orderid;
    private ArrayList<String> prod_pcs_array;
    /**
     * Holds the database id column for each row, in the same order as the other lists; the edit
     * dialog uses it to pick the row to update.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    /**
     * Reused for every update, so it is cleared before new columns are put in.
     */
    ContentValues cv;
    private String prod_pcs_str;
	private String order_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sale_preview1);
        mCtx = this;
        dm = new DataBaseManipulate(this);

        Toolbar mToolbarTop = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText("Counter Sale Preview");
        mToolbarTop.setTitle("");
        setSupportActionBar(mToolbarTop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prod_idarray = new ArrayList<String>();
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_secondary_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        manufacter_array = new ArrayList<String>();

        total_sum_value1 = (LinearLayout) findViewById(R.id.total_sum_value1);
        total_sum_value1.setVisibility(View.GONE);
        total_discount_value = (LinearLayout) findViewById(R.id.total_discount_value);
        total_discount_value.setVisibility(View.GONE);

        prod_pcs_array = new ArrayList<String>();
        order_key = getIntent().getStringExtra("order_key");
        autoIncrementIdArray = new ArrayList<Integer>();
        cv = new ContentValues();

        // The order id comes from preferences rather than the intent, so a relaunch without extras
        // still loads the same order.
        orderid = Constants.getPrefrence(mCtx, "PRIMARYSALE_ORDERID");
        dealer_id = Constants.getPrefrence(mCtx, "dealerid");
        dealer_name = Constants.getPrefrence(mCtx, "dealername");

        mBalanceTotalTextView = (TextView) findViewById(R.id.balanceStock_preview_qty);
        mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
        mBalancePieceTextView = (TextView) findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = (TextView) findViewById(R.id.balanceStock_preview_value);
        balanceStock_preview_secondary_qty=(TextView)findViewById(R.id.balanceStock_preview_secondary_qty);
        // Must run before setAdapter, which is given these same lists, and before r_name is shown,
        // since r_name is set from the rows. With no rows, r_name stays empty.
        prepareListData(orderid);
        setAdapter();
        mRetailerTextView.setText(r_name);
        mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);

        // Runs after the total views are found, because it writes into them.
        setTotalValue();

        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The adapter was built from these lists in the same order, so the clicked
                // position indexes them directly.
                String item = prod_idarray.get(position);
                String productname = (String) mDamagePreviewListView.getItemAtPosition(position);
                Cursor c21 = dm.getProductRate(item);
                int count21 = c21.getCount();

                // The rates stay "0" when the product has no rate row; if there are several rows,
                // the last row's rates win.
                String dealer_rate = "0", dealer_pcs_rate = "0";
                if (count21 > 0) {
                    if (c21.moveToFirst()) {
                        do {
                            dealer_rate = c21.getString(c21.getColumnIndex("dealer_rate"));
                            dealer_pcs_rate = c21.getString(c21.getColumnIndex("dealer_pcs_rate"));
                        } while (c21.moveToNext());
                    }
                }
                c21.close();

                // The last argument is the row's database id, not its list position.
                showDialog(item, productname, dealer_rate, dealer_pcs_rate, prod_qtyarray.get(position), prod_pcs_array.get(position),prod_valuearray.get(position), autoIncrementIdArray.get(position));
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String where_clause = "counter_sale_order_id";
                // Counts the rows of this order; with none, submit does nothing and shows no
                // message.
                int count = dm.getOrderCount("Distributor_Counter_Sale", orderid, where_clause);
                if (count > 0) {
                    // The sync status is recorded before the share question, so it happens whether
                    // or not the user chooses to share.
                    dm.insertStatusOfSyncData();
                    sharedatadialog();
                }

            }
        });
        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the entry screen and finishes this one, so coming back later
                // rebuilds the preview from the database.
                Intent i = new Intent(mCtx, JanakDistributorCounterSale.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
    }

    /**
     * Fills the value, cases, pieces and secondary quantity totals from separate database sums for
     * the current order.
     */
    public void setTotalValue() {
        String countersale = dm.getCounterSaleTotalsome(orderid);

        Cursor c2 = dm.getCounterSaleTotal(orderid);
        int count2 = c2.getCount();

        if (count2 > 0) {
            if (c2.moveToFirst()) {
                do {
                    // If the cursor has more than one row, the last row's total is the one left on
                    // screen.
                    total_value = c2.getString(c2.getColumnIndex("total_value"));
                    mBalanceValueTextView.setText(total_value);
                } while (c2.moveToNext());
            }

        } else {
            mBalanceValueTextView.setText("0");
        }
        c2.close();

        // When the cases total is null or empty, the view keeps its layout text and countersale
        // becomes "0", so the Double.valueOf calls below do not throw.
        if (countersale != null && !countersale.isEmpty()) {
            Double value = Double.valueOf(countersale);

            mBalanceTotalTextView.setText(countersale);
        } else {
            countersale = "0";
        }
        // The pieces and secondary totals are shown only when present; otherwise those views keep
        // their layout text.
        String countersale1 = dm.getCounterSaleTotalsome11(orderid);
        if (countersale1 != null && !countersale1.isEmpty()) {
            Double value = Double.valueOf(countersale);
            mBalancePieceTextView.setText(countersale1);
        }

        String countersale11 = dm.getCounterSaleTotalsomeSecondaryQty(orderid);
        if (countersale11 != null && !countersale11.isEmpty()) {
            Double value = Double.valueOf(countersale);
            balanceStock_preview_secondary_qty.setText(countersale11);
        }

    }

    /**
     * The adapter receives these list objects and the order id; after an edit this screen
     * refreshes by relaunching rather than by changing the lists.
     */
    private void setAdapter() {
        mDamageProductAdapter = new JanakPrimarySalePreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray, prod_secondary_qtyarray, prod_pcs_array, prod_valuearray, orderid, autoIncrementIdArray);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);

    }

    /**
     * Back, like the toolbar up arrow below, opens the cancel dialog instead of leaving, so
     * leaving this way can delete the order.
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
     * item is the product name shown as the title, while qty, pcs and value prefill the fields.
     * realposition is the database id of the row to update, and i is the product code.
     */
    private void showDialog(final String i, final String item, final String dealer_rate, final String dealer_pcs_rate, String qty, String pcs, String value, final int realposition) {

        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);

        // Copies the dialog window's attributes, then makes the dialog full width and centered.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_pcs = (EditText) dialog.findViewById(R.id.edit_pcs);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value is set only by the two watchers below, so the user cannot type it.
        prod_value.setEnabled(false);
        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button no = (Button) dialog.findViewById(R.id.btn_no);

        text.setText(item);
        // The fields are filled before the watchers are attached, so the stored value is shown as
        // it is until one field is edited.
        prod_qty.setText(qty);
        prod_value.setText(value);
        prod_pcs.setText(pcs);

        // The value is dealer_rate times cases plus dealer_pcs_rate times pieces. For rates 120
        // and 10 with 2 cases and 3 pieces, 240 + 30 gives 270.00.
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not a number, such as a lone ".", throws NumberFormatException. It
                // is caught here, and the value field is blanked.
                try {
                    String qty = s.toString();

                    if (!qty.equals("")) {
                        Double piecesVal = 0.0;
                        String pieces = prod_pcs.getText().toString();
                        // True for any non-empty pieces text; an empty field adds nothing.
                        if (!pieces.isEmpty() || !pieces.equals("")) {

                            piecesVal = Double.valueOf(dealer_pcs_rate) * Double.valueOf(pieces);
                        }
                        Double caseVal = Double.valueOf(dealer_rate) * Double.valueOf(qty);
                        Double totalValue = caseVal + piecesVal;
                        prod_value.setText(String.format("%.2f", totalValue));
                    } else {
                        String pieces = prod_pcs.getText().toString();
                        if (pieces.isEmpty() && pieces.equals("")) {
                            prod_value.setText("");
                        } else {
                            Double piecesVal = Double.valueOf(dealer_pcs_rate) * Double.valueOf(pieces);
                            prod_value.setText(String.format("%.2f", piecesVal));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    prod_value.setText("");
                }
            }
        });

        // Uses the same calculation as the cases watcher with the roles swapped: an empty pieces
        // field leaves just the cases part.
        prod_pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String pieces = prod_pcs.getText().toString();

                    if (!pieces.isEmpty()) {
                        Double caseVal = 0.0;

                        String qty = prod_qty.getText().toString();
                        if (!qty.isEmpty() || !qty.equals("")) {

                            caseVal = Double.valueOf(dealer_rate) * Double.valueOf(qty);
                        }
                        Double piecesVal = Double.valueOf(dealer_pcs_rate) * Double.valueOf(pieces);
                        Double totalValue = caseVal + piecesVal;
                        prod_value.setText(String.format("%.2f", totalValue));
                    } else {
                        String qty = prod_qty.getText().toString();
                        if (qty.isEmpty() && qty.equals("")) {
                            prod_value.setText("");
                        } else {
                            Double caseVal = Double.valueOf(dealer_rate) * Double.valueOf(qty);
                            prod_value.setText(String.format("%.2f", caseVal));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    prod_value.setText("");
                }
            }

        });

        // Rejects the input only when both cases and pieces are empty or exactly "0"; either one
        // alone is enough to save.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();

                if (prod_qty_str.equals("") || prod_qty_str.equals("0")) {
                    if (!prod_pcs_str.equals("") && !prod_pcs_str.equals("0")) {

                    } else {
                        Constants.customToast(mCtx, "Please Fill Quantity !!", 2);
                        return;
                    }

                }

                System.out.println(value_str + " \n " + prod_qty_str);
                cv.clear();
                // Empty fields are stored as "0", so exportToExcel later parses a number for these
                // columns.
                cv.put("counter_sale_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
                cv.put("counter_sale_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
                cv.put("value_str", !value_str.isEmpty() ? value_str : "0");

                // Matches the row whose id column equals realposition.
                long UpdateOrderProductValue = dm.updateProductDetail("Distributor_Counter_Sale", cv, realposition, "id");
                if (UpdateOrderProductValue > 0) {

                    // CLEAR_TOP relaunches this screen so that onCreate reloads the lists and
                    // totals; if nothing was updated, only the dialog closes.
                    Intent i = new Intent(mCtx, JanakDistributorCounterSalePreview.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);

                }
                dialog.dismiss();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Appends one entry per row to each list in cursor order. The lists are not cleared here, so
     * this relies on onCreate having just created them. r_name and r_id end up holding the last
     * row's dealer.
     */
    private void prepareListData(String orderid) {

        Cursor dbcursor = dm.getAllCounterSaleSaleProduct(orderid);
        if (dbcursor.getCount() > 0) {

            if (dbcursor.moveToFirst()) {
                do {

                    String productname = dbcursor.getString(dbcursor.getColumnIndex("counter_sale_product_name"));
                    String qty = dbcursor.getString(dbcursor.getColumnIndex("counter_sale_cases"));
                    String qty1 = dbcursor.getString(dbcursor.getColumnIndex("counter_secondary_qty"));
                    String pcs = dbcursor.getString(dbcursor.getColumnIndex("counter_sale_pieces"));
                    String productid = dbcursor.getString(dbcursor.getColumnIndex("counter_sale_product_code"));
                    r_name = dbcursor.getString(dbcursor.getColumnIndex("counter_sale_dealer_name"));
                    r_id = dbcursor.getString(dbcursor.getColumnIndex("counter_sale_dealer_id"));

                    String value = dbcursor.getString(dbcursor.getColumnIndex("value_str"));
                    int id = dbcursor.getInt(dbcursor.getColumnIndex("id"));
                    autoIncrementIdArray.add(id);
                    prod_namearray.add(productname);
                    prod_qtyarray.add(qty);
                    prod_secondary_qtyarray.add(qty1);
                    prod_pcs_array.add(pcs);
                    prod_valuearray.add(value);
                    prod_idarray.add(productid);
                } while (dbcursor.moveToNext());
            }
        }
        dbcursor.close();
    }

    /**
     * Reads the static list, so it returns codes from the most recently created screen and throws
     * IndexOutOfBoundsException for a position outside it.
     */
    public static String getActivityarray(int position) {

        return prod_idarray.get(position);
    }

    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(mCtx,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        // set values for custom dialog components - text, image and button

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button button_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_Ok = (Button) dialog.findViewById(R.id.Ok_btn);

        icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText("Cancel");
        text.setText("Do you really want to cancel ?");
        button_cancel.setText("No");
        button_Ok.setText("Yes");

        button_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Yes deletes the order's rows through deleteCounterSaleOrder if any exist, then
                // returns to Distributor and clears the screens above it.
                String where_clause = "counter_sale_order_id";
                int count = dm.getOrderCount("Distributor_Counter_Sale", orderid, where_clause);
                if (count > 0) {
                    // delete previous aaded products
                    int delete_status = dm.deleteCounterSaleOrder("Distributor_Counter_Sale", orderid);
                    System.out.println("delete_status------" + delete_status);
                }
                Intent in = new Intent(mCtx, Distributor.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);

            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Shown after submit. Both answers show the submitted toast, but only Yes exports and shares.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        // set values for custom dialog components - text, image and button

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button button_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_Ok = (Button) dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable(
                R.drawable.retailer));
        title.setText("Counter Sale Order");
        // This second call replaces the title set on the line above.
        title.setText("Share Data");
        text.setText("Do you want to Share Data ?");
        button_cancel.setText("No");
        button_Ok.setText("Yes");

        button_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

                // Exports the sheet and opens the share chooser, then finishes this screen.
                sharedata();
                Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                finish();

            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
                Constants.customToast(mCtx, "Counter Sale Booking Submitted", 0);
                // No returns to Distributor without exporting; if Distributor is already in the
                // task, CLEAR_TOP also closes this screen.
                Intent in = new Intent(mCtx, Distributor.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });

        dialog.show();

    }


    /**
     * The query is given today's date and the dealer id from preferences, not the order id.
     */
    public void sharedata() {

        String today_date = Validation.getDate();

        Cursor getdadata = dm.getcountersharedata(today_date, dealer_id);
        if (getdadata != null) {
            try {
                if (getdadata.getCount() > 0) {
                    // Walks to the end of the cursor and leaves the fields holding the last row's
                    // values; exportToExcel rewinds with moveToFirst before reading.
                    while (getdadata.moveToNext()) {
                        dealername = getdadata.getString(getdadata.getColumnIndex("counter_sale_dealer_name"));
                        productname = getdadata.getString(getdadata.getColumnIndex("counter_sale_product_name"));
                        productcases = getdadata.getString(getdadata.getColumnIndex("counter_sale_cases"));
                        productpieces = getdadata.getString(getdadata.getColumnIndex("counter_sale_pieces"));
                        productpieces = getdadata.getString(getdadata.getColumnIndex("counter_sale_total_value"));
                    }
                }
            } catch (CursorIndexOutOfBoundsException c) {
                c.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The cursor is handed on and closed there after the rows are written.
        exportToExcel(getdadata);
    }


    /**
     * Writes a header row plus one row per cursor row to a fixed file, replacing any earlier
     * export, then shares that file.
     */
    private void exportToExcel(Cursor getdadata) {

        // The folder is on external storage; mkdirs also creates any missing parent folders.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/distributor_counter_sale" + ".todo");

        if (!folder.isDirectory())
            folder.mkdirs();

        // create a new workbook

        File file = new File(folder, "DistributorCounterSale" + ".xls");

        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(new Locale("en", "EN"));

        String sheetname = "MyDSR";
        WritableWorkbook wb1;
        try {
            // Creating the workbook on an existing file writes over it.
            wb1 = Workbook.createWorkbook(file, wbSettings);
            // Excel sheet name.0 represents first sheet

            WritableSheet sheet = wb1.createSheet(sheetname, 0);
            try {
                // column and row
                sheet.addCell(new Label(0, 0, "Dealer Name"));
                sheet.addCell(new Label(1, 0, "Product Name"));
                sheet.addCell(new Label(2, 0, "Product Qty"));
                sheet.addCell(new Label(3, 0, "Product Unit"));
                sheet.addCell(new Label(4, 0, "Product Rate"));
                sheet.addCell(new Label(5, 0, "Product Value"));

                // Needed because sharedata left the cursor after its last row.
                if (getdadata.moveToFirst()) {
                    do {

                        String productid = getdadata.getString(getdadata.getColumnIndex("counter_sale_product_code"));
                        String dealer_name = getdadata.getString(getdadata.getColumnIndex("counter_sale_dealer_name"));
                        String product_name = getdadata.getString(getdadata.getColumnIndex("counter_sale_product_name"));
                        String cases_str = getdadata.getString(getdadata.getColumnIndex("counter_sale_cases"));
                        String pieces_str = getdadata.getString(getdadata.getColumnIndex("counter_sale_pieces"));
                        String value_str = getdadata.getString(getdadata.getColumnIndex("value_str"));
                        String counter_secondary_qty = getdadata.getString(getdadata.getColumnIndex("counter_secondary_qty"));
                        String other_qty = getdadata.getString(getdadata.getColumnIndex("quantity_per_other"));
                        String cases_qty = getdadata.getString(getdadata.getColumnIndex("quantity_per_case"));

                        String secondary_unit = dm.getProductSecondaryUnit(productid);

                        // Only cases and the secondary quantity get a "0" default; the other
                        // numeric columns are parsed as they are.
                        if (cases_str.equals("")|| cases_str.isEmpty()){
                            cases_str="0";}

                        if (counter_secondary_qty.isEmpty()||counter_secondary_qty.equals("")){
                            counter_secondary_qty="0";}

                        // total pieces converted to secondary units
                        Double result = (Double.valueOf(cases_qty) * Double.valueOf(cases_str)
                                + Double.valueOf(other_qty) * Double.valueOf(counter_secondary_qty)
                                + Double.valueOf(pieces_str)) / Double.valueOf(other_qty);

                        // This is the remainder after whole secondary units. With the same
                        // numbers, 34 % 6 = 4 pieces.
                        double pcs = (Double.valueOf(cases_qty) * Double.valueOf(cases_str)
                                + Double.valueOf(other_qty) * Double.valueOf(counter_secondary_qty)
                                + Double.valueOf(pieces_str)) % Double.valueOf(other_qty);

                        // Example: quantity_per_case 12, 2 cases, quantity_per_other 6, secondary
                        // 1 and 4 pieces give 24 + 6 + 4 = 34 pieces. Then 34 / 6 gives
                        // "5.666666666666667", which is written as the quantity in secondary
                        // units.
                        String final_result = String.valueOf(result);
                        // This is the rate per secondary unit: a value of 340 over 5.666... gives
                        // 60.0. Double division by a zero quantity gives Infinity, or NaN when the
                        // value is also 0, and throws no exception.
                        double rate=Double.valueOf(value_str)/Double.valueOf(final_result);

                        // Row 0 holds the headers, so cursor row n goes to sheet row n + 1.
                        int pos = getdadata.getPosition() + 1;

                        sheet.addCell(new Label(0, pos, dealer_name));
                        sheet.addCell(new Label(1, pos, product_name));
                        sheet.addCell(new Label(2, pos, final_result));
                        sheet.addCell(new Label(3, pos, secondary_unit));
                        sheet.addCell(new Label(4, pos, String.valueOf(rate)));
                        sheet.addCell(new Label(5, pos, value_str));


                    } while (getdadata.moveToNext());
                }

                // The cursor is closed only when writing succeeds; a write exception skips this
                // line.
                getdadata.close();


            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Constants.writeAndClose(wb1);

        } catch (IOException e1) {
            e1.printStackTrace();
            // If the workbook cannot be created, nothing is shared.
            return;
        }

        // Rebuilds the same path as the folder and file above.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/distributor_counter_sale" + ".todo" + "/" + "DistributorCounterSale" + ".xls";

        share_excel_data(SYNC_FILE_PATH);

    }


    /**
     * Shares the file through FileProvider, using the package name plus ".provider" as the
     * authority. getUriForFile throws IllegalArgumentException when the file lies outside the
     * provider's configured paths; that is caught and logged, and no chooser opens.
     */
    private void share_excel_data(String syncFilePath) {
        try {
            File file = new File(syncFilePath);
            Uri uri = FileProvider.getUriForFile(JanakDistributorCounterSalePreview.this, getPackageName() + ".provider", file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * The check runs on every resume, so the prompt returns each time the user comes back while
     * automatic time is off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }

}
