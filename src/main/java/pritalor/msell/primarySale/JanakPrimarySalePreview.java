/*
 * Shows the line items of the current primary-sale order, read from the local database for the
 * order id saved in the "PRIMARYSALE_ORDERID" preference. prepareListData loads the rows into
 * parallel lists, setAdapter hands those lists to the list view, and setTotalValue fills the
 * totals and sets up the discount spinner, whose selection attaches the discount watcher. Tapping
 * a row opens an edit dialog whose saved quantities are written back by row id, after which the
 * preview is relaunched and rebuilt from the database. Submit stores the discount on the order and
 * offers to export today's rows for the dealer to an .xls file and share it. Back and toolbar-up
 * both ask for confirmation and then delete the order's rows.
 */
package pritalor.msell.primarySale;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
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

/**
 * Screen state is split between instance fields and static lists. The static lists are replaced in
 * every onCreate, so they hold whatever the most recent instance loaded.
 */
public class JanakPrimarySalePreview extends AppCompatActivity {
    Context mCtx;
    DataBaseManipulate dm;
    ListView mDamagePreviewListView;
    TextView mBalancePieceTextView;
    private TextView mBalanceValueTextView;
    TextView mBalanceTotalTextView;
    TextView mRetailerTextView;
    TextView balanceStock_preview_secondary_qty;
    Button mAddMoreDamageButton, mSubmitButton;
    String orderid, r_id;
    private String dealer_id, dealer_name, order_key;
    JanakPrimarySalePreviewAdapter mDamageProductAdapter;
    private GetSyncData syncdata;
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "";
    private String retailer_id = "";
    private String mcc_mnc_lac_cellId = "";
    private String r_name = "";
    private String value, productname, productcases, productpieces, dealername;
    private String total_value;
    /**
     * The prod_* lists, manufacter_array, autoIncrementIdArray and prod_pcs_array are parallel:
     * prepareListData appends one entry per cursor row to each filled list, so index i in every
     * list describes the same order row. The adapter and the item-click handler both depend on
     * that alignment.
     */
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> prod_secondary_qtyarray;
    private static ArrayList<String> manufacter_array;
    /**
     * Database "id" of each order row, in list order. The edit dialog uses it as the key for
     * updateProductDetail.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private ArrayList<String> prod_pcs_array;
    EditText mDiscountTextView;
    private TextView mAfterDiscountTextView;
    /**
     * Holds the spinner text "Select", "%" or "value". The discount watcher branches on it, and
     * submit stores it unchanged.
     */
    String discount_type = "";
    /**
     * The discount worked out by the watcher, kept as text. It stays "" until the watcher runs,
     * and submit writes it as it stands.
     */
    String discount_amount = "";
    ArrayList<String> discountArrayList;
    Spinner discount_spin;
    String Tag;
    private DecimalFormat df = new DecimalFormat("#.#");
    private EditText prod_qty, prod_pcs, prod_value;
    private String prod_pcs_str;
    /**
     * One ContentValues shared by submit and the edit dialog. Each user clears it before putting
     * its own columns, so keys from the other never leak into an update.
     */
    ContentValues cv;
    /**
     * Full path of the last exported workbook. It is set after the export succeeds and then passed
     * straight to share_excel_data.
     */
    private static String SYNC_FILE_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sale_preview1);

        mCtx = this;
        dm = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        TextView mTitle = findViewById(R.id.custom_title);

        mTitle.setText("Primary Order Booking Preview");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // New list objects on every create mean a CLEAR_TOP relaunch after an edit starts from
        // empty lists. Without this, prepareListData would append the rows a second time.
        prod_idarray = new ArrayList<String>();
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        prod_secondary_qtyarray = new ArrayList<String>();
        manufacter_array = new ArrayList<String>();
        discountArrayList = new ArrayList<>();
        // Index 0 ("Select") is the spinner's starting choice. discounttotal has no branch of its
        // own for it, so it falls into the flat-amount branch.
        discountArrayList.clear();
        discountArrayList.add("Select");
        discountArrayList.add("%");
        discountArrayList.add("value");
        prod_pcs_array = new ArrayList<String>();
        Intent intent = getIntent();
        order_key = intent.getStringExtra("order_key");
        autoIncrementIdArray = new ArrayList<Integer>();

        cv = new ContentValues();
        // The order id, dealer id and dealer name come from preferences rather than the intent.
        // The order id is the key for every order query on this screen and for the delete in
        // cancel_Dialog.
        orderid = Constants.getPrefrence(mCtx, "PRIMARYSALE_ORDERID");
        dealer_id = Constants.getPrefrence(mCtx, "dealerid");
        dealer_name = Constants.getPrefrence(mCtx, "dealername");

        mBalanceTotalTextView = findViewById(R.id.balanceStock_preview_qty);
        mRetailerTextView = findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = findViewById(R.id.balancestock_product_mainlistview);
        mBalancePieceTextView = findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = findViewById(R.id.balanceStock_preview_value);
        balanceStock_preview_secondary_qty = findViewById(R.id.balanceStock_preview_secondary_qty);

        mDiscountTextView = findViewById(R.id.totaldiscoutproduct);
        mAfterDiscountTextView = findViewById(R.id.totalvalueofdiscount);
        discount_spin = findViewById(R.id.discount_spin);

        // This order is required. The lists must be filled before the adapter is built, r_name is
        // only set by prepareListData before it is shown, and setTotalValue needs the views that
        // were looked up above.
        prepareListData(orderid);
        setAdapter();

        mRetailerTextView.setText(r_name);
        mSubmitButton = findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = findViewById(R.id.damage_addmore);

        setTotalValue();

        // The tapped position indexes the parallel lists directly. The product name is taken from
        // the adapter, while the quantities, value and row id come from the lists.
        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String prod_id = prod_idarray.get(position);

                String prod_name, case_rate = "0", pice_rate = "0", case_qty, piece_qty, value;

                prod_name = (String) mDamagePreviewListView.getItemAtPosition(position);
                case_qty = prod_qtyarray.get(position);
                piece_qty = prod_pcs_array.get(position);
                value = prod_valuearray.get(position);
                int autoincrementid = autoIncrementIdArray.get(position);

                // If the rate query returns several rows, the loop keeps the last row's
                // dealer_rate and dealer_pcs_rate. With no rows both rates are "0", so any
                // quantity typed in the dialog yields a value of 0.00.
                Cursor curs = dm.getProductRate(prod_id);

                if (curs.getCount() > 0) {
                    if (curs.moveToFirst()) {
                        do {
                            case_rate = curs.getString(curs.getColumnIndex("dealer_rate"));
                            pice_rate = curs.getString(curs.getColumnIndex("dealer_pcs_rate"));
                        } while (curs.moveToNext());
                    }
                } else {
                    case_rate = "0";
                    pice_rate = "0";
                }
                curs.close();
                showDialog(prod_id, prod_name, case_rate, pice_rate, case_qty, piece_qty, value, autoincrementid);

            }
        });

        // Submit acts only when at least one row exists for this order id; otherwise the click
        // does nothing. insertStatusOfSyncData runs before the discount fields are saved.
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int ordercount = dm.getOrderCount("Primary_Sale", orderid, "primary_order_id");
                if (ordercount > 0) {
                    dm.insertStatusOfSyncData();

                    // final_amount is the after-discount text exactly as displayed. It is the full
                    // total when no discount was entered, or whatever text was last set there.
                    String discountvalue = mDiscountTextView.getText().toString();
                    String final_amount = mAfterDiscountTextView.getText().toString();

                    cv.clear();
                    cv.put("discount_amount", discount_amount);
                    cv.put("final_amount", final_amount);
                    cv.put("discount_type", discount_type);

                    // The discount columns are updated by dealer_id, not by order id. Only after
                    // that does the share prompt appear.
                    dm.UpdatePrimaryOrderStatus11("Primary_Sale", cv, dealer_id);

                    sharedatadialog();

                }
            }
        });

        // Leaves to the product-entry screen without touching the saved rows, so the order can be
        // extended and previewed again.
        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, JanakPrimarySale.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);

            }
        });

    }


    /**
     * The value total comes from the total_value column of getPrimaryTotal; the last row wins, and
     * it is copied to both the value and the after-discount views. With no rows, only the value
     * view is set to "0". The case, piece and secondary-quantity totals come from three separate
     * queries, and each view is updated only when its query returns non-empty text.
     */
    public void setTotalValue() {
        String sqty1 = dm.getPrimarySaleTotalsome(orderid);
        Cursor curs = dm.getPrimaryTotal(orderid);
        if (curs.getCount() > 0) {
            if (curs.moveToFirst()) {
                do {
                    total_value = curs.getString(curs.getColumnIndex("total_value"));
                    mBalanceValueTextView.setText(total_value);
                    mAfterDiscountTextView.setText(total_value);

                } while (curs.moveToNext());
            }
        } else {
            mBalanceValueTextView.setText("0");
        }
        curs.close();

        if (sqty1 != null && !sqty1.isEmpty()) {
            Double strotal = Double.valueOf(sqty1);

            mBalanceTotalTextView.setText(sqty1);
        } else {
            // With no case total, sqty1 becomes "0", so the parse calls below work on "0".
            sqty1 = "0";
        }

        String sqty2 = dm.getPrimaryTotalsome11(orderid);
        if (sqty2 != null && !sqty2.isEmpty()) {
            Double strotal = Double.valueOf(sqty1);

            mBalancePieceTextView.setText(sqty2);
        }
        String sqty3 = dm.getPrimaryTotalsomeSecondaryQty(orderid);
        if (sqty3 != null && !sqty3.isEmpty()) {
            Double strotal = Double.valueOf(sqty1);

            balanceStock_preview_secondary_qty.setText(sqty3);
        }


        // Spinner calls onItemSelected for its starting position as well. So discount_type becomes
        // "Select" and a watcher is attached as soon as the screen lays out.
        ArrayAdapter arrayAdapter = new ArrayAdapter(mCtx, R.layout.deptspinnerrow1, R.id.txtDeptName, discountArrayList);
        discount_spin.setAdapter(arrayAdapter);
        discount_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The discount field is cleared before discounttotal adds a watcher. Switching
                // between "%" and a flat amount therefore never applies the old number under the
                // new meaning.
                discount_type = discountArrayList.get(i);
                mDiscountTextView.setText("");
                discounttotal();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Each call adds one more TextWatcher to the discount field. Every watcher reads the shared
     * discount_type and the same views, so they all write the same after-discount result. The base
     * is always the displayed value total, not the after-discount text.
     */
    public void discounttotal() {
        mDiscountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                // Percent branch, traced: a total of 1000 and an entry of 10 give dv = 1000 * 10 /
                // 100 = 100. discount_amount becomes "100.0" and the after-discount view shows
                // 900.0.
                if (discount_type.equals("%")) {
                    double total = Double.valueOf(mBalanceValueTextView.getText().toString());
                    String tval = s.toString();
                    // An empty entry counts as 0.0, so clearing the field shows the full total
                    // again.
                    if (tval.isEmpty() || tval == null) {
                        tval = "0.0";
                    }
                    double disval = Double.valueOf(tval);

                    double dv = total * disval / 100;
                    discount_amount = String.valueOf(dv);
                    mAfterDiscountTextView.setText("" + (total - dv));
                } else {
                    double total = Double.valueOf(mBalanceValueTextView.getText().toString());
                    String tval = s.toString();
                    if (tval.isEmpty() || tval == null) {
                        tval = "0.0";
                    }
                    double disval = Double.valueOf(tval);
                    discount_amount = String.valueOf(disval);

                    mAfterDiscountTextView.setText("" + (total - disval));
                }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The adapter gets the same list objects this activity fills, along with the order id and the
     * row ids.
     */
    private void setAdapter() {
        mDamageProductAdapter = new JanakPrimarySalePreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray, prod_secondary_qtyarray, prod_pcs_array, prod_valuearray, orderid, autoIncrementIdArray);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }

    /**
     * Back never simply closes the screen; it goes through the cancel confirmation, which deletes
     * the order's rows if the user confirms.
     */
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    @Override
    public boolean onSupportNavigateUp() {
        cancel_Dialog();

        // Returning true marks up-navigation as handled, so the confirmation dialog is the only
        // thing that happens.
        return true;
    }

    /**
     * Edit dialog for one order row. The value field is disabled and is recomputed from case_rate
     * and pcs_rate whenever cases or pieces change. The dialog's EditTexts are stored in the
     * prod_qty, prod_pcs and prod_value fields so the watchers and the Yes handler can read them;
     * each new dialog overwrites those fields.
     */
    private void showDialog(final String prod_id, String prod_name, final String case_rate, final String pcs_rate, String case_quaty, String pcs_quaty, String value, final int autoincrementid) {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);
        final TextView tcode = dialog.findViewById(R.id.text_dialog);
        final EditText tcase = dialog.findViewById(R.id.edit_qty);
        final EditText tpice = dialog.findViewById(R.id.edit_pcs);
        final EditText tprice = dialog.findViewById(R.id.edit_value);
        tprice.setEnabled(false);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);

        tcode.setText(prod_name);
        // The prefilled texts are set before the watchers are attached, so opening the dialog
        // shows the stored value rather than a recomputed one.
        tcase.setText(case_quaty);
        tprice.setText(value);
        tpice.setText(pcs_quaty);
        prod_qty = tcase;
        prod_pcs = tpice;
        prod_value = tprice;

        // Value = case_rate * cases + pcs_rate * pieces, shown with two decimals. Example: case
        // rate 120, piece rate 10, 2 cases and 3 pieces give 240 + 30 = "270.00". Clearing cases
        // leaves the piece part only, and clearing both blanks the value.
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rate or input text that is not numeric throws inside this block. The catch
                // leaves the value field as it was.
                try {
                    String qty = s.toString();
                    if (qty != null && !qty.equals("")) {
                        Double pieceVal = 0.0;
                        String pcs_string = prod_pcs.getText().toString();
                        if (!pcs_string.isEmpty() || !pcs_string.equals("")) {
                            pieceVal = Double.valueOf(pcs_rate) * Double.valueOf(pcs_string);
                        }

                        Double casetotal = Double.valueOf(case_rate) * Double.valueOf(qty);
                        Double total = pieceVal + casetotal;
                        prod_value.setText(String.format("%.2f", total));

                    } else {
                        String pcs_string = prod_pcs.getText().toString();
                        if (pcs_string.isEmpty() && pcs_string.equals("")) {
                            prod_value.setText("");
                        } else {
                            Double pieceVal = 0.0;
                            pieceVal = Double.valueOf(pcs_rate) * Double.valueOf(pcs_string);
                            prod_value.setText(String.format("%.2f", pieceVal));
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Mirror of the cases watcher with the roles swapped. Editing pieces recomputes the same
        // total, so the result does not depend on which field changed last.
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
                    String pcs = s.toString();
                    if (!pcs.isEmpty()) {
                        Double caseVal = 0.0;
                        String qty_string = prod_qty.getText().toString();
                        if (!qty_string.isEmpty() || !qty_string.equals("")) {
                            caseVal = Double.valueOf(case_rate) * Double.valueOf(qty_string);
                        }

                        Double piecetotal = Double.valueOf(pcs_rate) * Double.valueOf(pcs);
                        Double total = piecetotal + caseVal;
                        prod_value.setText(String.format("%.2f", total));

                    } else {
                        String qty_string = prod_qty.getText().toString();
                        if (qty_string.isEmpty() && qty_string.equals("")) {
                            prod_value.setText("");
                        } else {
                            Double caseVal = 0.0;
                            caseVal = Double.valueOf(case_rate) * Double.valueOf(qty_string);
                            prod_value.setText(String.format("%.2f", caseVal));
                        }


                    }
                } catch (Exception e) {
                }


            }
        });

        // A row needs at least one quantity other than "" or "0"; for example, cases "0" with
        // pieces "" is rejected with a toast. Only those two exact texts are refused, so "00"
        // passes. Empty cases or pieces are saved as "0", and an empty value is saved as "0".
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();

                if ((prod_qty_str.equals("") || prod_qty_str.equals("0")) && (prod_pcs_str.equals("") || prod_pcs_str.equals("0"))) {
                    Constants.customToast(JanakPrimarySalePreview.this, "Please Fill Quantity !!", 2);

                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("primary_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
                    cv.put("primary_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
                    cv.put("value_str", !value_str.isEmpty() ? value_str : "0");

                    // The update is keyed by the row's database id, so only the tapped line
                    // changes.
                    long status = dm.updateProductDetail("Primary_Sale", cv, autoincrementid, "id");
                    if (status > 0) {
                        // A successful update reopens this preview with CLEAR_TOP. If it
                        // fails, the dialog just closes.
                        Intent intent = new Intent(mCtx, JanakPrimarySalePreview.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // The dialog is dismissed whether or not the update succeeded.
                    dialog.dismiss();


                }

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Appends one entry per order row to each parallel list, in cursor order. r_name and r_id are
     * overwritten per row, so they end up holding the last row's dealer. With no rows, the lists
     * stay empty and r_name stays "".
     */
    private void prepareListData(String orderid) {
        Cursor curs = dm.getAllPrimarySaleProduct(orderid);
        if (curs.getCount() > 0) {
            if (curs.moveToFirst()) {
                do {
                    String prod_name = curs.getString(curs.getColumnIndex("primary_product_name"));
                    String prod_qty = curs.getString(curs.getColumnIndex("primary_cases"));
                    String prod_qty2 = curs.getString(curs.getColumnIndex("primary_secondary_qty"));
                    String prod_pcs = curs.getString(curs.getColumnIndex("primary_pieces"));
                    String prodid = curs.getString(curs.getColumnIndex("primary_product_code"));
                    r_name = curs.getString(curs.getColumnIndex("primary_dealer_name"));
                    r_id = curs.getString(curs.getColumnIndex("primary_dealer_id"));
                    String prod_val = curs.getString(curs.getColumnIndex("value_str"));

                    // The row id is kept separately from the product code because the same product
                    // could occupy more than one row. Updates must target exactly one row.
                    int rowid = curs.getInt(curs.getColumnIndex("id"));
                    autoIncrementIdArray.add(rowid);

                    prod_namearray.add(prod_name);
                    prod_qtyarray.add(prod_qty);
                    prod_secondary_qtyarray.add(prod_qty2);
                    prod_pcs_array.add(prod_pcs);
                    prod_valuearray.add(prod_val);

                    prod_idarray.add(prodid);

                } while (curs.moveToNext());
            }
        }
        curs.close();
    }

    /**
     * Static access to the product code at a list position. It reads the lists filled by the most
     * recent prepareListData, and a position outside them throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int pos) {
        String activity_id = prod_idarray.get(pos);
        return activity_id;

    }

    /**
     * Non-cancelable confirmation: the view with id btn_cancel is labelled "No" and Ok_btn is
     * labelled "Yes". Confirming deletes all rows of this order id, if any exist, then returns to
     * Distributor with CLEAR_TOP and finishes this screen.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        android.view.WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);
        ImageView image = dialog.findViewById(R.id.title_icon);
        TextView txt_hedding = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt = dialog.findViewById(R.id.text_dialog);
        Button btn_yes = dialog.findViewById(R.id.btn_cancel);
        Button btn_no = dialog.findViewById(R.id.Ok_btn);

        image.setImageResource(android.R.drawable.ic_dialog_alert);
        txt_hedding.setText("Cancel");
        txt.setText("Do you really want to cancel ?");
        btn_yes.setText("No");
        btn_no.setText("Yes");

        btn_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                int ordercount = dm.getOrderCount("Primary_Sale", orderid, "primary_order_id");
                if (ordercount > 0) {

                    int delete_status = dm.deletePrimarySaleOrder("Primary_Sale", orderid);
                    System.out.println("delete_status------" + delete_status);
                }

                // The return to Distributor happens even when there were no rows to delete.
                Intent intent = new Intent(JanakPrimarySalePreview.this, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);


            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shown after a successful submit. Back and outside touches are blocked, so one of the two
     * buttons must be pressed. "Yes" exports and shares the rows, then finishes this screen. "No"
     * opens Distributor with CLEAR_TOP and does not call finish, so this screen is removed only if
     * a Distributor instance sits below it in the task.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        android.view.WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);
        ImageView image = dialog.findViewById(R.id.title_icon);
        TextView txt_hedding = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt = dialog.findViewById(R.id.text_dialog);
        Button btn_yes = dialog.findViewById(R.id.btn_cancel);
        Button btn_no = dialog.findViewById(R.id.Ok_btn);

        image.setImageDrawable(getResources().getDrawable(R.drawable.retailer));

        txt_hedding.setText("Retailer Order");

        // This overwrites the title set on the line above; only "Share Data" is displayed.
        txt_hedding.setText("Share Data");

        txt.setText("Do you want to Share Data ?");
        btn_yes.setText("No");
        btn_no.setText("Yes");

        btn_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();

                // sharedata runs before the toast and finish. The share chooser is started from
                // this activity just before it finishes.
                sharedata();

                Constants.customToast(JanakPrimarySalePreview.this, "Primary Order Booking Submitted", 0);


                finish();


            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Constants.customToast(JanakPrimarySalePreview.this, "Primary Order Booking Submitted", 0);

                Intent intent = new Intent(mCtx, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);


            }
        });
        dialog.show();
    }


    /**
     * Selects the rows for the current dealer on today's date as returned by Validation.getDate.
     * The loop walks the cursor to its end, but exportToExcel starts with moveToFirst, so every
     * row is still exported.
     */
    public void sharedata() {

        String today_date = Validation.getDate();
        Cursor curs = dm.getprimarysharedata(today_date, dealer_id);

        if (curs != null) {
            try {
                if (curs.getCount() > 0) {
                    while (curs.moveToNext()) {
                        dealername = curs.getString(curs.getColumnIndex("primary_dealer_name"));
                        productname = curs.getString(curs.getColumnIndex("primary_product_name"));
                        productcases = curs.getString(curs.getColumnIndex("primary_cases"));
                        productpieces = curs.getString(curs.getColumnIndex("primary_pieces"));
                        productpieces = curs.getString(curs.getColumnIndex("primary_total_value"));

                    }
                }
            } catch (CursorIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        /////////////Create excel data/////////////////
        exportToExcel(curs);

    }


    /**
     * Writes a header row plus one row per cursor row into a jxl workbook at a fixed
     * external-storage path, so each export replaces the file from the previous one. The workbook
     * is then offered for sharing.
     */
    private void exportToExcel(Cursor curs) {

        final String fileName = "DistributorPrimaryOrder.xls";


        //Saving file in external storage
        File sdCard = Environment.getExternalStorageDirectory();
        File directory = new File(sdCard.getAbsolutePath() + "/distributor_primary_sale.todo");


        //create directory if not exist
        if (!directory.isDirectory()) {
            // mkdirs creates any missing parent folders too. Its result is not checked, so a
            // failure only shows up when the workbook is created.
            directory.mkdirs();
        }

        //file path
        File file = new File(directory, fileName);

        WorkbookSettings wbSettings = new WorkbookSettings();
        // A fixed English locale keeps the workbook settings independent of the device language.
        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook;
        try {

            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represent first sheet
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {
                // column and row

                sheet.addCell(new Label(0, 0, "Dealer Name"));
                sheet.addCell(new Label(1, 0, "Product Name"));
                sheet.addCell(new Label(2, 0, "Product Qty"));
                sheet.addCell(new Label(3, 0, "Product Unit"));
                sheet.addCell(new Label(4, 0, "Product Rate"));
                sheet.addCell(new Label(5, 0, "Product Value"));
                sheet.addCell(new Label(6, 0, "Dispatch Through"));
                sheet.addCell(new Label(7, 0, "Destination"));
                sheet.addCell(new Label(8, 0, "Comment"));


                // The header occupies row 0. Data rows start at cursor position 0 and are written
                // one row lower.
                if (curs.moveToFirst()) {

                    do {

                        String prodid = curs.getString(curs.getColumnIndex("primary_product_code"));

                        String dealer_name = curs.getString(curs.getColumnIndex("primary_dealer_name"));

                        String product_name = curs.getString(curs.getColumnIndex("primary_product_name"));
                        String cases = curs.getString(curs.getColumnIndex("primary_cases"));
                        String cases1 = curs.getString(curs.getColumnIndex("primary_secondary_qty"));
                        String piece = curs.getString(curs.getColumnIndex("primary_pieces"));
                        String dispatch_through = curs.getString(curs.getColumnIndex("dispatch_through"));
                        String destination = curs.getString(curs.getColumnIndex("destination"));
                        String comment = curs.getString(curs.getColumnIndex("comment"));
                        String valueVal = curs.getString(curs.getColumnIndex("value_str"));

                        String quantityPerOtherUnit = curs.getString(curs.getColumnIndex("quantity_per_other"));
                        String quantityPerCase = curs.getString(curs.getColumnIndex("quantity_per_case"));


                        String secondary_unit = dm.getProductSecondaryUnit(prodid);

                        // Empty case and secondary counts become "0" before parsing. Pieces and
                        // the per-unit sizes are parsed as they come.
                        if (cases.equals("") || cases.isEmpty()) {
                            cases = ("0");
                        }
                        if (cases1.isEmpty() || cases1.equals("")) {
                            cases1 = ("0");
                        }

                        // total pieces expressed in secondary units
                        Double overallQuantity = (Double.valueOf(quantityPerCase) * Double.valueOf(cases)
                                + Double.valueOf(quantityPerOtherUnit) * Double.valueOf(cases1)
                                + Double.valueOf(piece)) / Double.valueOf(quantityPerOtherUnit);

                        // Worked numbers: quantity_per_case 24, quantity_per_other 6, 2 cases, 1
                        // secondary unit and 3 pieces give (48 + 6 + 3) / 6 = 9.5 secondary units,
                        // and 57 % 6 = 3 for remaingQuantity. Integer.valueOf accepts only
                        // whole-number text.
                        int remaingQuantity = ((Integer.valueOf(quantityPerCase) * Integer.valueOf(cases))
                                + (Integer.valueOf(quantityPerOtherUnit) * Integer.valueOf(cases1))
                                + Integer.valueOf(piece))
                                % Integer.valueOf(quantityPerOtherUnit);

                        String quantity = String.valueOf(overallQuantity);


                        // Rate = value / quantity in secondary units; a value of 570 over 9.5
                        // gives "60.0". With a quantity of 0 the double division gives Infinity or
                        // NaN instead of throwing.
                        Double total = Double.valueOf(valueVal);
                        Double multi = Double.valueOf(quantity);

                        Double total_proce = total / multi;
                        String rate = String.valueOf(total_proce);

                        // The position is offset by one so data rows land below the header in row
                        // 0.
                        int index = curs.getPosition() + 1;
                        sheet.addCell(new Label(0, index, dealer_name));
                        sheet.addCell(new Label(1, index, product_name));
                        sheet.addCell(new Label(2, index, quantity));
                        sheet.addCell(new Label(3, index, secondary_unit));
                        sheet.addCell(new Label(4, index, rate));
                        sheet.addCell(new Label(5, index, valueVal));
                        sheet.addCell(new Label(6, index, dispatch_through));
                        sheet.addCell(new Label(7, index, destination));
                        sheet.addCell(new Label(8, index, comment));


                    } while (curs.moveToNext());

                }
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            } finally {
                curs.close();
            }
            // The workbook is written and closed even after a caught cell-write error, so the file
            // can hold a partial sheet.
            Constants.writeAndClose(workbook);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning on IOException means no share chooser opens when the workbook cannot be
            // created or written.
            return;
        }

        // Rebuilt from the same directory and file name as above, so it names the file just
        // written.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory()
                + "/distributor_primary_sale.todo" + "/" + fileName;
        share_excel_data(SYNC_FILE_PATH);
    }

    /**
     * FileProvider.getUriForFile needs a provider declared with the authority "<package>.provider"
     * whose paths include the export folder. Otherwise it throws, and the catch below swallows the
     * error, so no chooser appears.
     */
    private void share_excel_data(String filePath) {
        try {
            File excel = new File(filePath);

            Uri uri = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", excel);

            final Intent email = new Intent(Intent.ACTION_SEND);
            // The MIME type tells the chooser to offer apps that accept Excel attachments.
            email.setType("application/vnd.ms-excel");

            email.putExtra(Intent.EXTRA_STREAM, uri);
            email.putExtra(Intent.EXTRA_SUBJECT, "Data");

            startActivityForResult(Intent.createChooser(email, "Share via"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every time the screen returns to the foreground it checks whether the device time is set
     * automatically, and shows the Variables dialog if it is not.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }
}
