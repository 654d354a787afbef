/*
 * Shows and edits the cart of one primary-sale order kept in the local Primary_Sale table, then
 * submits it and can share it as a PDF. onCreate reads the order id from a preference, loads the
 * order's rows into parallel lists through prepareListData, hands those lists to the adapter and
 * fills the totals from database aggregate queries. Tapping a row opens an edit dialog that
 * recomputes the line value from case and piece rates, writes the row back by its id and
 * relaunches the screen. Submit can first collect bill-to and ship-to text, then asks whether to
 * share; sharing loads the rows into PrimaryShareDataModel objects, builds an A4 PDF with iText in
 * a background task and opens a share chooser. Back and up both offer to delete the whole order,
 * and a nested AsyncTask uploads pending data through GetSyncData and marks local tables as sent
 * when the server answers "Y".
 */
package pritalor.msell.primarySale;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.NewPageNumeration;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.PrimaryShareDataModel;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONObject;

public class PrimarySalePreview extends AppCompatActivity {
    /**
     * Paragraph spacing values in iText points. Of these, the PDF builders below use
     * SPACING_AFTER_MEDIUM, for the gap after the company-name heading.
     */
    private static final int SPACING_AFTER_HEADER_ALL = 15, SPACING_AFTER_HEADER = 10, SPACING_AFTER_SMALL = -3, SPACING_AFTER_MEDIUM = 7;
    Button mSubmitButton;
    Button mAddMoreDamageButton;
    PrimarySalePreviewAdapter mDamageProductAdapter;
    ListView mDamagePreviewListView;
    TextView mBalanceTotalTextView;
    TextView mRetailerTextView;
    private TextView mBalanceValueTextView;
    TextView mBalancePieceTextView;
    private TextView preview_cases;
    private EditText prod_qty;
    private EditText prod_pcs;
    private EditText prod_value;
    private String total_value;
    private String productname;
    private String productcases;
    private String totalValue;
    private String productpieces;
    /**
     * Static list, so its contents are held by the class and not by one screen instance; onCreate
     * assigns a new empty list on every creation.
     */
    private static ArrayList<String> manufacter_array;
    private DecimalFormat df = new DecimalFormat("#.#");
    DataBaseManipulate dm;
    /**
     * Order id read from the PRIMARYSALE_ORDERID preference in onCreate. Every query, update,
     * delete and status change on this screen is limited to the rows of this order.
     */
    String orderid;
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    String Tag;
    ContentValues cv;
    private String prod_qty_str = "";
    private String prod_pcs_str;
    private String retailer_id = "";
    String r_id;
    private String mcc_mnc_lac_cellId = "";
    private String r_name = "";
    private String order_key;
    /**
     * Primary_Sale row ids, one per list entry and at the same index as the product lists. The
     * edit dialog updates a row by this id, so two rows that share a product code are still kept
     * apart.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    /**
     * The product lists are parallel: index i of each list describes the same database row, in
     * cursor order. They are static so that getActivityarray can read prod_idarray without an
     * instance.
     */
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_qtyarray;
    private ArrayList<String> prod_pcs_array;
    private static ArrayList<String> prod_valuearray;
    private ArrayList<String> prod_weight_array;
    private ArrayList<String> prod_scheme_qty_array;
    private ArrayList<String> prod_case_rate;
    /**
     * Scheme quantity and case rate of the row last read by sharedata; the PDF builders read the
     * per-row values from the models, not these fields.
     */
    String schemeQty = "";
    String caseRate = "";
    /**
     * Order date and time taken from the last cursor row in sharedata, and only on the bill-to
     * branch. Elsewhere they stay "", so pdfOrderDate also ends up "".
     */
    String orderDate = "";
    String orderTime = "";
    Calendar calendar = Calendar.getInstance();
    Context mCtx;
    String BillDate = "";
    String BillNo = "";
    ACProgressFlower dialog;
    private GetSyncData syncdata;
    private static String SYNC_FILE_PATH;
    /**
     * Rows for the PDF. sharedata clears and refills the list, and both PDF builders walk it in
     * order to make one table row per model.
     */
    ArrayList<PrimaryShareDataModel> shareDataModelArrayList = new ArrayList<>();
    String pdfOrderDate = "", orderTypeId = "", orderTypeName = "";
    File myFile, finalPDFFile;
    private String dealer_id, dealer_name;
    private String dealerBillTo;
    private String dealerShipTo;
    private String dealername;
    /**
     * Totals for the PDF footer row. Both PDF builders reset all five to 0.0 on entry, so sharing
     * twice does not add the second order on top of the first.
     */
    double grand_sum = 0.0, piece_qty_sum = 0.0, case_qty_sum = 0.0, scheme_qty_sum = 0.0, case_scheme_sum = 0.0;
    /**
     * Never assigned in the code shown, so it stays at its default of 0 and every picked date is
     * written into bill_date.
     */
    int datePickMode;
    EditText bill_no;
    EditText bill_date;
    EditText shipTo, billTo, orderRemark;
    EditText dealer_address_edt;
    TextView scheme_qty_tv, weight_tv, tv_weight_quantity;
    Spinner orderTypeSpinner;
    /**
     * assignCode is the key passed to dm.getUrlList. When the value it returns matches assignUrl's
     * literal case-insensitively, the screen uses the bill-date and bill-number layout and the
     * dealer preference keys written in capitals.
     */
    String assignCode = "MANTRAHERBALPROCESS", assignUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sale_preview);
        mCtx = PrimarySalePreview.this;
        // Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device locale is. The
        // date picker formats with sdf, so it has to be set before initDate attaches that
        // listener.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dm = new DataBaseManipulate(mCtx);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.cart);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The static lists are replaced here before prepareListData appends to them. Without this
        // step, a relaunch of this screen would add the same rows again to the lists left by the
        // previous instance.
        prod_idarray = new ArrayList<>();
        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        manufacter_array = new ArrayList<>();
        prod_pcs_array = new ArrayList<>();
        prod_weight_array = new ArrayList<>();
        prod_scheme_qty_array = new ArrayList<>();
        prod_case_rate = new ArrayList<>();
        order_key = getIntent().getStringExtra("order_key");

        autoIncrementIdArray = new ArrayList<>();
        cv = new ContentValues();
        // Dealer id and name come first from lower-case preference keys; the assignUrl branch
        // below can replace them with values from the upper-case keys.
        orderid = Constants.getPrefrence(mCtx, "PRIMARYSALE_ORDERID");
        dealer_id = Constants.getPrefrence(mCtx, "dealerid");
        dealer_name = Constants.getPrefrence(mCtx, "dealername");
        mBalanceTotalTextView = (TextView) findViewById(R.id.balanceStock_preview_qty);
        tv_weight_quantity = (TextView) findViewById(R.id.tv_weight_quantity);
        mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
        mBalancePieceTextView = (TextView) findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = (TextView) findViewById(R.id.balanceStock_preview_value);
        preview_cases = (TextView) findViewById(R.id.preview_cases);
        bill_date = (EditText) findViewById(R.id.bill_date);
        bill_no = (EditText) findViewById(R.id.bill_no);
        scheme_qty_tv = (TextView) findViewById(R.id.scheme_qty_tv);
        weight_tv = (TextView) findViewById(R.id.weight_tv);
        // initDate sets a click listener on bill_date, so it must run after bill_date is bound by
        // findViewById just above.
        initDate();
        assignUrl = dm.getUrlList(assignCode);
        // In this mode the case count and its total are hidden, the dealer id and name switch to
        // the DEALERID and DEALERNAME preferences, and the bill date and bill number fields are
        // shown.
        if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
            preview_cases.setVisibility(View.GONE);
            mBalanceTotalTextView.setVisibility(View.GONE);
            dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
            dealer_name = Constants.getPrefrence(mCtx, "DEALERNAME");
            bill_date.setVisibility(View.VISIBLE);
            bill_no.setVisibility(View.VISIBLE);
        }

        // Company id "52" shows the scheme column and the weight quantity, and relabels the weight
        // header as "Case Rate". Every other company hides the scheme column.
        if (dm.getCompanyId().equals("52")) {
            scheme_qty_tv.setVisibility(View.VISIBLE);
            weight_tv.setVisibility(View.VISIBLE);
            tv_weight_quantity.setVisibility(View.VISIBLE);
            weight_tv.setText("Case Rate");
        } else {
            scheme_qty_tv.setVisibility(View.GONE);
            weight_tv.setVisibility(View.VISIBLE);
        }

        // When the PRIMARY_IN_CASE setting returns text, orders are kept in cases: the piece
        // column and the piece total are hidden and the case total is shown. Login company "251"
        // also hides the weight column and its total.
        String Primary_in_Case = dm.getUrlList("PRIMARY_IN_CASE");
        if (!TextUtils.isEmpty(Primary_in_Case) || !Primary_in_Case.equals("")) {
            findViewById(R.id.piece_visibilty).setVisibility(View.GONE);

            if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("251")) {
                findViewById(R.id.tv_weight_quantity).setVisibility(View.GONE);
                weight_tv.setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_weight_quantity).setVisibility(View.VISIBLE);
            }
            mBalancePieceTextView.setVisibility(View.GONE);
            mBalanceTotalTextView.setVisibility(View.VISIBLE);
        }

        // Order matters here. prepareListData fills the lists and r_name before the adapter is
        // built and the dealer name is shown. r_name holds the dealer name of the last row read,
        // or "" for an empty order.
        prepareListData(orderid);
        setAdapter();
        mRetailerTextView.setText(r_name);
        mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);
        setTotalValue();

        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The product code and the quantities come from the parallel lists at the tapped
                // index. The name shown as the dialog title is what the adapter's
                // getItemAtPosition returns, cast to String.
                String productId = prod_idarray.get(i);
                String productName = (String) mDamagePreviewListView.getItemAtPosition(i);
                String Primary_in_Case = dm.getUrlList("PRIMARY_IN_CASE");
                String caseRate = "0", dealerRate = "0";

                // Rates come from the dealer rate columns on this branch and from case_rate and
                // pcs_rate on the other. Both start as "0", so a product with no rate row gives a
                // value of 0; if there are several rows, the last one wins.
                if (TextUtils.isEmpty(Primary_in_Case) && Primary_in_Case.equals("")) {
                    Cursor cursor = dm.getProductRate(productId);
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            do {
                                caseRate = cursor.getString(cursor.getColumnIndex("dealer_rate"));
                                dealerRate = cursor.getString(cursor.getColumnIndex("dealer_pcs_rate"));
                            } while (cursor.moveToNext());
                        }
                    }
                    cursor.close();
                } else {
                    Cursor cursor = dm.getProductCaseRate(productId);
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            do {
                                caseRate = cursor.getString(cursor.getColumnIndex("case_rate"));
                                dealerRate = cursor.getString(cursor.getColumnIndex("pcs_rate"));
                            } while (cursor.moveToNext());
                        }
                    }
                    cursor.close();
                }
                String productQty = prod_qtyarray.get(i);
                String productPcs = prod_pcs_array.get(i);
                String produtValue = prod_valuearray.get(i);
                // The row id, not the product code, is passed on so that the dialog's update
                // changes exactly this Primary_Sale row.
                int id = autoIncrementIdArray.get(i);
                showDialog(productId, productName, caseRate, dealerRate, productQty, productPcs, produtValue, id);
            }
        });
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = dm.getUrlName("BILLTOSHOPTODIALOG");
                // Submit does nothing unless the order still has at least one Primary_Sale row. In
                // that case a sync status record is inserted, and for the bill-date layout the
                // bill date and bill number are written to every row of the order.
                int primary = dm.getOrderCountPrimarySale("Primary_Sale", orderid, "primary_order_id");
                if (primary > 0) {
                    dm.insertStatusOfSyncData();
                    BillDate = bill_date.getText().toString();
                    BillNo = bill_no.getText().toString();
                    dm.getCompanyId();
                    if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("bill_date", BillDate);
                            values.put("bill_number", BillNo);
                            dm.UpdateColumnBillDate("Primary_Sale", BillDate, BillNo, orderid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("Problem in Insertion");
                        }
                    }
                    // When the BILLTOSHOPTODIALOG setting returns its own name, the address dialog
                    // opens first and then chains to the share prompt itself. Otherwise the share
                    // prompt opens directly.
                    if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("BILLTOSHOPTODIALOG")) {
                        billToShipToDialog();
                    } else {
                        sharedatadialog();
                    }
                }
            }
        });
        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the product picker and finishes this screen. The rows already saved
                // for the order stay in the database, so the cart is rebuilt when this screen
                // opens again.
                Intent submitIntent = new Intent(mCtx, PrimarySale.class);
                startActivity(submitIntent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
    }

    SimpleDateFormat sdf;

    /**
     * Turns bill_date into a date field. A tap opens a DatePickerDialog starting on the current
     * date, and the chosen date is written back as yyyy-MM-dd through sdf.
     */
    public void initDate() {

        DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
                // The shared calendar field is changed in place, so it keeps the last picked date.
                // The picker itself always opens from a fresh Calendar, not from the previous
                // choice.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (datePickMode == 0) {
                    bill_date.setText(sdf.format(calendar.getTime()));
                }
            }
        };

        bill_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dpg = new DatePickerDialog(mCtx, odsl, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dpg.show();
            }
        });
    }

    /**
     * Modal address form: it cannot be cancelled by a touch outside or by the back key, so only
     * the two buttons close it. OK saves the addresses, order type and remark for the whole order
     * and goes on to the share prompt; Cancel closes the form without submitting.
     */
    private void billToShipToDialog() {
        final Dialog dialog_survey = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog_survey.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_survey.setContentView(R.layout.bill_to_ship_to);
        dialog_survey.setCanceledOnTouchOutside(false);
        dialog_survey.setCancelable(false);
        dialog_survey.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_survey.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog_survey.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog_survey.findViewById(R.id.imageIcon);
        TextView txt_dialog_title1 = (TextView) dialog_survey.findViewById(R.id.textTitle);
        billTo = (EditText) dialog_survey.findViewById(R.id.bill_to_et);
        shipTo = (EditText) dialog_survey.findViewById(R.id.ship_to_et);
        orderRemark = (EditText) dialog_survey.findViewById(R.id.order_remark_et);
        orderTypeSpinner = (Spinner) dialog_survey.findViewById(R.id.order_type_spinner);
        // Any failure while loading the order types is printed and swallowed. The spinner then
        // stays empty, and orderTypeId and orderTypeName keep their "" defaults.
        try {
            getOrderTypeSpinnerData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        orderTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a cursor adapter the selected item id is the row's _id, so a row whose _id
                // is 3 gives orderTypeId "3". The readable name is then looked up again from the
                // database by that id.
                orderTypeId = "" + orderTypeSpinner.getSelectedItemId();
                orderTypeName = dm.getOrderTypeName(orderTypeId);
                Log.d("area_of_work_id", "" + orderTypeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String dealerAddress = Constants.getPrefrence(mCtx, "Dealer_Address");
        String dealerName = Constants.getPrefrence(mCtx, "Dealer_Name");
        // A missing preference becomes "" so the prefill never shows the text "null". With both
        // values empty the fields hold just "\n", which OK trims to "".
        if (dealerAddress == null || dealerAddress.isEmpty()) {
            dealerAddress = "";
        }
        if (dealerName == null || dealerName.isEmpty()) {
            dealerName = "";
        }

        billTo.setText(dealerName + "\n" + dealerAddress);
        shipTo.setText(dealerName + "\n" + dealerAddress);
        AppCompatButton cancel = (AppCompatButton) dialog_survey.findViewById(R.id.button_cancel);
        AppCompatButton continu = (AppCompatButton) dialog_survey.findViewById(R.id.buttonYes);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.address));
        txt_dialog_title1.setText("Bill To Ship To");
        continu.setText(R.string.ok);

        continu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String BillToE = billTo.getText().toString().trim();
                String ShipToE = shipTo.getText().toString().trim();
                String OrderRemark = orderRemark.getText().toString().trim();

                // A field left empty or holding the literal text "null", in any case, is stored as
                // "". The remark gets the same treatment, so no null is written to the database.
                if (BillToE.isEmpty() || BillToE.equalsIgnoreCase("null")) {
                    BillToE = "";
                }

                if (ShipToE.isEmpty() || ShipToE.equalsIgnoreCase("null")) {
                    ShipToE = "";
                }

                if (OrderRemark == null || OrderRemark.isEmpty()) {
                    OrderRemark = "";
                }

                ContentValues values = new ContentValues();
                values.put("bill_to", BillToE);
                values.put("ship_to", ShipToE);
                values.put("order_type_id", orderTypeId);
                values.put("order_type_name", orderTypeName);
                values.put("order_remark", OrderRemark);
                // UpdateColumnBillToShipTo receives the values directly; the order type id and
                // name are whatever the spinner's listener last set.
                dm.UpdateColumnBillToShipTo("Primary_Sale", BillToE, ShipToE, orderid, orderTypeId, orderTypeName, OrderRemark);
                Constants.customToast(mCtx, "Order Book Successfully", 2);
                dialog_survey.dismiss();
                sharedatadialog();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_survey.dismiss();
            }
        });
        dialog_survey.show();
    }

    /**
     * Fills the footer totals from three aggregate queries over this order's rows. The value total
     * comes from the total_value column of getPrimaryTotal (the last row wins if there are
     * several) and falls back to "0" when the cursor is empty.
     */
    public void setTotalValue() {
        double sum = 0;

        String total = dm.getPrimarySaleTotalsome(orderid);
        String pieces = dm.getPrimarySaleTotalSome(orderid);

        Cursor value = dm.getPrimaryTotal(orderid);
        if (value.getCount() > 0) {
            if (value.moveToFirst()) {
                do {
                    total_value = value.getString(value.getColumnIndex("total_value"));
                    mBalanceValueTextView.setText(total_value);
                } while (value.moveToNext());

            }
        } else {
            mBalanceValueTextView.setText("0");
        }
        value.close();


        // The case total is shown only when the query returns text. That text has to be numeric,
        // because Double.valueOf would otherwise throw a NumberFormatException and stop onCreate.
        if (total != null && !total.isEmpty()) {
            sum = Double.valueOf(total);
            mBalanceTotalTextView.setText(total);
        } else {
            total = "0";
        }


        if (pieces != null && !pieces.isEmpty()) {
            tv_weight_quantity.setText(pieces);
        }

        // The piece total is shown only when the query returns text, and it does not change the
        // other two totals.
        String pcs = dm.getPrimaryTotalsome11(orderid);
        if (pcs != null && !pcs.isEmpty()) {
            sum = Double.valueOf(total);
            mBalancePieceTextView.setText(pcs);
        }
    }

    /**
     * The adapter receives the list objects themselves, so it reads the same rows, in the same
     * order, as the click handler that indexes them.
     */
    private void setAdapter() {
        mDamageProductAdapter = new PrimarySalePreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray, prod_pcs_array, prod_valuearray, prod_weight_array, orderid, autoIncrementIdArray, prod_scheme_qty_array, prod_case_rate);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It asks whether to cancel the order, and confirming
        // deletes the order's rows.
        cancel_Dialog();
    }

    @Override
    public boolean onSupportNavigateUp() {
        cancel_Dialog();
        return true;
    }

    /**
     * Edit dialog for one cart line. Case and piece quantities can be edited, and the value field
     * is disabled because the two text watchers recompute it as caseRate × cases + pcsRate ×
     * pieces.
     */
    private void showDialog(String productId, String productName, String caseRate, String pcsRate, String productQty, String pcs, String produtValue, int id) {
        final Dialog dialog_survey = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog_survey.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_survey.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_survey.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog_survey.getWindow().setAttributes(lp);
        TextView txt_dialog_title1 = (TextView) dialog_survey.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog_survey.findViewById(R.id.edit_qty);
        prod_pcs = (EditText) dialog_survey.findViewById(R.id.edit_pcs);
        prod_value = (EditText) dialog_survey.findViewById(R.id.edit_value);
        prod_value.setEnabled(false);
        String companyId = dm.getCompanyId();
        String Primary_in_Case = dm.getUrlList("PRIMARY_IN_CASE");
        // Pieces are read-only for company "52", and also when the PRIMARY_IN_CASE setting equals
        // its own key. The piece field then keeps the quantity it was opened with.
        if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("52")) {
            prod_pcs.setFocusable(false);
            prod_pcs.setEnabled(false);
        } else {
            if (!TextUtils.isEmpty(Primary_in_Case) && Primary_in_Case.equalsIgnoreCase("PRIMARY_IN_CASE")) {
                prod_pcs.setFocusable(false);
                prod_pcs.setEnabled(false);
            }
        }
        Button btn_yes = (Button) dialog_survey.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog_survey.findViewById(R.id.btn_no);
        txt_dialog_title1.setText(productName);
        prod_qty.setText(productQty);
        prod_value.setText(produtValue);
        prod_pcs.setText(pcs);
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the value on each change to cases. With caseRate "120", pcsRate "10", 3
                // cases and 4 pieces: 120×3 + 10×4 = 400, shown as "400.00". Text that does not
                // parse is caught and printed, and the value keeps its previous text.
                try {
                    String caseQty = (editable.toString());
                    // A lone "0" is cleared, so a quantity cannot begin with zero. The clear
                    // triggers this watcher again with empty text, which takes the else branch and
                    // recomputes from pieces only.
                    if (editable.toString().length() == 1)
                        if (editable.toString().startsWith("0")) {
                            editable.clear();
                        }
                    if (!caseQty.equals("")) {
                        String pcsQty = (prod_pcs.getText().toString());
                        Double caseValue = 0.0;
                        if (!pcsQty.isEmpty() || !pcsQty.equals("")) {
                            caseValue = Double.valueOf(pcsRate) * Double.valueOf(pcsQty);
                        }

                        Double totalValue = Double.valueOf(caseRate) * Double.valueOf(caseQty);
                        Double value = totalValue + caseValue;
                        prod_value.setText(String.format("%.2f", value));
                    } else {
                        String pcsQty = (prod_pcs.getText().toString());
                        if (!pcsQty.isEmpty() && !pcsQty.equals("")) {
                            Double pcsValue = Double.valueOf(pcsRate) * Double.valueOf(pcsQty);
                            prod_value.setText(String.format("%.2f", pcsValue));
                        } else {
                            prod_value.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        prod_pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Mirror of the case watcher, driven by the piece field: a non-empty piece
                    // count adds pcsRate × pieces to any case value. This watcher does not clear a
                    // leading zero, and it ignores parse errors without printing them.
                    String pcsqty = prod_pcs.getText().toString();
                    if (!pcsqty.isEmpty()) {
                        String caseQty = prod_qty.getText().toString();
                        Double caseValue = 0.0;
                        if (!caseQty.isEmpty() || !caseQty.equals("")) {
                            caseValue = Double.valueOf(caseRate) * Double.valueOf(caseQty);
                        }

                        Double totalValue = Double.valueOf(pcsRate) * Double.valueOf(pcsqty);
                        Double value = totalValue + caseValue;
                        prod_value.setText(String.format("%.2f", value));
                    } else {
                        String caseQty = (prod_qty.getText().toString());
                        if (!caseQty.isEmpty() && !caseQty.equals("")) {
                            Double caseValue = Double.valueOf(caseRate) * Double.valueOf(caseQty);
                            prod_value.setText(String.format("%.2f", caseValue));
                        } else {
                            prod_value.setText("");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();
                // The line is rejected only when both fields are empty or exactly "0". So "0"
                // cases with "2" pieces is accepted.
                if ((prod_qty_str.equals("") || prod_qty_str.equals("0")) && (prod_pcs_str.equals("") || prod_pcs_str.equals("0"))) {
                    Constants.customToast(PrimarySalePreview.this, "Please Fill Quantity !!", 2);
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    // totalPcsQty carries the case field into primary_cases and totalCaseQty
                    // carries the piece field into primary_pieces. Empty text is stored as "0",
                    // and an empty value becomes "0" as well.
                    String totalPcsQty = prod_qty_str.isEmpty() ? "0" : prod_qty_str;
                    String totalCaseQty = prod_pcs_str.isEmpty() ? "0" : prod_pcs_str;
                    cv.put("primary_cases", totalPcsQty);
                    cv.put("primary_pieces", totalCaseQty);
                    cv.put("value_str", value_str.isEmpty() ? "0" : value_str);
                    // updateProductDetail changes only the row with this id. When it reports at
                    // least one updated row, the screen is relaunched with FLAG_ACTIVITY_CLEAR_TOP
                    // so the lists and totals are rebuilt from the database; otherwise the dialog
                    // just closes with nothing changed.
                    long update_reason = dm.updateProductDetail("Primary_Sale", cv, id, "id");
                    if (update_reason > 0) {
                        final Intent intent = new Intent(mCtx, PrimarySalePreview.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    dialog_survey.dismiss();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_survey.dismiss();
            }
        });
        dialog_survey.show();
    }

    /**
     * Reads every Primary_Sale row of the order and appends one entry to each parallel list per
     * row, in cursor order. r_name and r_id are overwritten on each row, so they end up with the
     * last row's dealer. An empty order leaves every list empty.
     */
    private void prepareListData(String orderid) {
        // The local schemeQty and caseRate hide the fields of the same names, so this method does
        // not change those fields.
        String p_name = "", p_cases = "", p_pieces = "", p_value = "", p_totalvalue = "", productid = "", schemeQty = "", caseRate = "";

        Cursor cursor1 = dm.getAllPrimarySaleProduct(orderid);

        if (cursor1.getCount() > 0) {
            if (cursor1.moveToFirst()) {
                do {
                    p_name = cursor1.getString(cursor1.getColumnIndex("primary_product_name"));
                    p_cases = cursor1.getString(cursor1.getColumnIndex("primary_cases"));
                    p_pieces = cursor1.getString(cursor1.getColumnIndex("primary_pieces"));
                    productid = cursor1.getString(cursor1.getColumnIndex("primary_product_code"));
                    r_name = cursor1.getString(cursor1.getColumnIndex("primary_dealer_name"));
                    r_id = cursor1.getString(cursor1.getColumnIndex("primary_dealer_id"));
                    p_value = cursor1.getString(cursor1.getColumnIndex("value_str"));
                    p_totalvalue = cursor1.getString(cursor1.getColumnIndex("weight_qty"));
                    schemeQty = cursor1.getString(cursor1.getColumnIndex("schemeQty"));
                    caseRate = cursor1.getString(cursor1.getColumnIndex("case_rate"));
                    int id = cursor1.getInt(cursor1.getColumnIndex("id"));
                    autoIncrementIdArray.add(id);
                    prod_namearray.add(p_name);
                    prod_qtyarray.add(p_cases);
                    prod_pcs_array.add(p_pieces);
                    prod_weight_array.add(p_totalvalue);
                    prod_valuearray.add(p_value);
                    prod_idarray.add(productid);
                    prod_scheme_qty_array.add(schemeQty);
                    prod_case_rate.add(caseRate);
                } while (cursor1.moveToNext());
            }
        }
        cursor1.close();
    }

    /**
     * Returns the product code at a list index for callers without an instance. The index has to
     * be within the current static list, or get throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int position) {
        return prod_idarray.get(position);
    }

    public void cancel_Dialog() {
        // Modal confirmation, not cancelable by back. Yes deletes all rows of this order if any
        // exist, returns to Distributor with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen; No
        // just closes the dialog and keeps the cart.
        final Dialog dialog_survey = new Dialog(this, R.style.DialogSlideAnim);
        dialog_survey.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_survey.setCancelable(false);
        dialog_survey.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_survey.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog_survey.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog_survey.findViewById(R.id.title_icon);
        TextView txt_dialog_title1 = (TextView) dialog_survey.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_title = (TextView) dialog_survey.findViewById(R.id.text_dialog);
        Button btn_no = (Button) dialog_survey.findViewById(R.id.btn_cancel);
        Button btn_yes = (Button) dialog_survey.findViewById(R.id.Ok_btn);
        title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        txt_dialog_title1.setText(R.string.cancel);
        txt_dialog_title.setText(R.string.do_you_want_cancel);
        btn_no.setText(R.string.no);
        btn_yes.setText(R.string.yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int primary_retailer = dm.getOrderCount("Primary_Sale", orderid, "primary_order_id");
                if (primary_retailer > 0) {
                    int delete_status = dm.deletePrimarySaleOrder("Primary_Sale", orderid);
                    System.out.println("delete_status------" + delete_status);
                }
                final Intent intent = new Intent(mCtx, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog_survey.dismiss();
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_survey.dismiss();
            }
        });
        dialog_survey.show();
    }

    /**
     * Last step of submission, reached either directly or from the address form. Both buttons set
     * delete_status to "0" on every row of the order and go to Distributor. Only Yes also builds
     * and shares the PDF through sharedata.
     */
    public void sharedatadialog() {
        final Dialog dialog_survey = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog_survey.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_survey.setCanceledOnTouchOutside(false);
        dialog_survey.setCancelable(false);
        dialog_survey.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_survey.getWindow().getAttributes());

        dialog_survey.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog_survey.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog_survey.findViewById(R.id.title_icon);
        TextView txt_dialog_title1 = (TextView) dialog_survey.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_title = (TextView) dialog_survey.findViewById(R.id.text_dialog);
        Button btn_no = (Button) dialog_survey.findViewById(R.id.btn_cancel);
        Button btn_yes = (Button) dialog_survey.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        txt_dialog_title1.setText("Retailer Order");
        // This call replaces the "Retailer Order" title set on the line above, so the shared-data
        // title is the one that shows.
        txt_dialog_title1.setText(mCtx.getResources().getString(R.string.share_data));
        txt_dialog_title.setText(mCtx.getResources().getString(R.string.do_you_want_share));
        btn_no.setText(mCtx.getResources().getString(R.string.no));
        btn_yes.setText(mCtx.getResources().getString(R.string.yes));
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_survey.dismiss();
                ContentValues values = new ContentValues();
                values.put("delete_status", "0");
                dm.UpdateData("Primary_Sale", values, "primary_order_id", orderid);
                Constants.customToast(PrimarySalePreview.this, "Primary Order Booking Submitted", 0);
                // sharedata is called before Distributor is started. The PDF is built on a
                // background task, and its builder opens the share chooser once the file is
                // written.
                sharedata();
                final Intent intent = new Intent(PrimarySalePreview.this, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_survey.dismiss();
                Constants.customToast(PrimarySalePreview.this, "Primary Order Booking Submitted", 0);
                ContentValues values = new ContentValues();
                values.put("delete_status", "0");
                dm.UpdateData("Primary_Sale", values, "primary_order_id", orderid);
                final Intent intent = new Intent(mCtx, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });
        dialog_survey.show();
    }

    /**
     * Gathers the rows for the PDF and then starts the PDF build. With the bill-to setting, the
     * rows are this order's rows for the dealer; otherwise they are the dealer's rows for the date
     * string from Validation.getDate(), which can span more than one order.
     */
    public void sharedata() {
        String date = Validation.getDate();
        shareDataModelArrayList.clear();

        String url = dm.getUrlList("BILLTOSHOPTODIALOG");
        Cursor cur;
        if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("BILLTOSHOPTODIALOG")) {
            cur = dm.getprimarysharedataPatanjali(orderid, dealer_id);
        } else {
            cur = dm.getprimarysharedata(date, dealer_id);
        }

        try {

            if (cur != null && cur.getCount() > 0) {
                // The cursor starts before the first row, so the loop visits every row. Each model
                // takes the dealer_name field, not the dealer name read from the row, and the
                // bill-to branch adds bill to, ship to, case rate and remark to it.
                while (cur.moveToNext()) {
                    dealername = cur.getString(cur.getColumnIndex("primary_dealer_name"));
                    productname = cur.getString(cur.getColumnIndex("primary_product_name"));
                    productcases = cur.getString(cur.getColumnIndex("primary_cases"));
                    productpieces = cur.getString(cur.getColumnIndex("primary_pieces"));
                    totalValue = cur.getString(cur.getColumnIndex("value_str"));


                    if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("BILLTOSHOPTODIALOG")) {
                        dealerBillTo = cur.getString(cur.getColumnIndex("bill_to"));
                        dealerShipTo = cur.getString(cur.getColumnIndex("ship_to"));
                        caseRate = cur.getString(cur.getColumnIndex("case_rate"));
                        orderDate = cur.getString(cur.getColumnIndex("primary_current_date"));
                        orderTime = cur.getString(cur.getColumnIndex("primary_current_time"));
                        remark = cur.getString(cur.getColumnIndex("order_remark"));
                    }


                    schemeQty = cur.getString(cur.getColumnIndex("schemeQty"));


                    if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("BILLTOSHOPTODIALOG")) {
                        PrimaryShareDataModel shareDataModel = new PrimaryShareDataModel(dealer_name, productname, productcases, productpieces, totalValue, schemeQty, dealerBillTo, dealerShipTo, caseRate, remark);
                        shareDataModelArrayList.add(shareDataModel);
                    } else {
                        PrimaryShareDataModel shareDataModel = new PrimaryShareDataModel(dealer_name, productname, productcases, productpieces, totalValue, schemeQty);
                        shareDataModelArrayList.add(shareDataModel);
                    }
                }
            }
            // pdfOrderDate is derived from the last row's date. When orderDate is "" it cannot be
            // parsed, so changeDateFormat returns "".
            pdfOrderDate = changeDateFormat(orderDate);
        } catch (CursorIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cur != null) {
            cur.close();
        }

        getPdfInformation();
    }

    private String remark;

    /**
     * Rewrites yyyy-MM-dd text as dd-MMM-yyyy, using the month's short name in the default locale.
     * Text that cannot be parsed is caught as java.text.ParseException and gives "".
     */
    public String changeDateFormat(String myDate) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = "";
        try {
            date = inputFormat.parse(myDate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void getPdfInformation() {
        Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

        String userid = Constants.getPrefrence(getApplicationContext(), "User_id");
        // The user id preference has to be numeric text, or Integer.valueOf throws. The round trip
        // also normalises it, so "007" becomes "7" before the unique id is generated.
        String unique_id_value = Integer.valueOf(userid).toString();
        String unique_id = Constants.generateUniqueId(Integer.valueOf(unique_id_value));
        // PDFs go to the public Documents/Msell/PrimaryOrderBooking folder, created on first use.
        // Any older file with the same name is deleted before a new one is written.
        File rootPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/Msell/PrimaryOrderBooking");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        myFile = new File(rootPath + File.separator + unique_id + "order_report.pdf");
        if (myFile.exists()) {
            myFile.delete();
        }


        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... params) {
                // The builder is chosen by the same BILLTOSHOPTODIALOG check that sharedata used,
                // so the table layout matches the fields that were collected. IOException and
                // DocumentException turn into a null result.
                File f;
                try {
                    dm.getCompanyId();
                    String url = dm.getUrlList("BILLTOSHOPTODIALOG");
                    if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("BILLTOSHOPTODIALOG")) {
                        f = createSingleDataPdf1(myFile);
                    } else {
                        f = createSingleDataPdf(myFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    f = null;
                } catch (DocumentException e) {
                    e.printStackTrace();
                    f = null;
                }
                return f;
            }

            @Override
            protected void onPostExecute(File f) {
                // A null result shows a modal alert whose OK button cancels it and finishes this
                // screen. A non-null file is kept in finalPDFFile.
                if (f != null) {
                    finalPDFFile = f;
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(PrimarySalePreview.this, R.style.DialogSlideAnim);
                    alertDialog.setTitle("Please Try Again !");
                    alertDialog.setMessage("PDF cannot loaded due to some technical error !").setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    PrimarySalePreview.this.finish();
                                }
                            }).show();
                }
            }
        }.execute();
    }

    /**
     * Builds the plain five-column PDF: the company logo loaded from Variables.image_url plus the
     * company_image preference, the company name, two blank full-width rows, a header row, one row
     * per model, and a footer of totals. Afterwards it offers the file through a share chooser.
     */
    public File createSingleDataPdf(File pdfFile) throws IOException, DocumentException, NullPointerException {
        grand_sum = piece_qty_sum = case_qty_sum = scheme_qty_sum = case_scheme_sum = 0.0;
        File result = pdfFile;
        Document doc = new Document(PageSize.A4);

        Font f1 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font f3 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font f4 = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font companyfont = new Font(Font.FontFamily.TIMES_ROMAN, 50, Font.BOLD, BaseColor.BLACK);
        Font Rawdatafont = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        Font f7 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font f14 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
        Font f8 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
        // The finally block closes the stream even when a step throws, so a failed build does not
        // leave the file open. The exception still reaches doInBackground.
        FileOutputStream outputStream = new FileOutputStream(pdfFile);
        try {
        PdfWriter docWriter = PdfWriter.getInstance(doc, outputStream);
        docWriter.createXmpMetadata();
        docWriter.setTagged();
        docWriter.setPageEvent(new NewPageNumeration());
        doc.open();
        PdfPTable maintable = new PdfPTable(2);
        maintable.setWidthPercentage(100);
        Paragraph paragraph1 = new Paragraph("", companyfont);
        String imagepath = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");
        Image img_company = Image.getInstance(imagepath);
        Chunk chunk_company = new Chunk(img_company, 0f, 0f);
        paragraph1.add(chunk_company);
        paragraph1.setAlignment(Element.ALIGN_CENTER);
        doc.add(paragraph1);

        // to get company name
        String group_name = dm.getCompanyName();
        Paragraph paragraph = new Paragraph(group_name, f4);
        Phrase phrase4 = new Phrase("", f14);
        paragraph.add(phrase4);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(SPACING_AFTER_MEDIUM);
        doc.add(paragraph);

        // Five columns: dealer, item, case quantity, piece quantity and total value. headCell and
        // headCell2 each span all five, filling a whole row before the headings.
        PdfPTable myFristTable = new PdfPTable(5);
        myFristTable.setWidthPercentage(100);

        PdfPCell headCell = new PdfPCell();
        headCell.setColspan(5);

        headCell.setBorder(PdfPCell.NO_BORDER);

        PdfPCell headCell2 = new PdfPCell();
        headCell2.setColspan(5);

        myFristTable.addCell(headCell);
        myFristTable.addCell(headCell2);

        // to add tableheading except in dynamic table
        PdfPCell pCell3 = new PdfPCell(new Paragraph("Dealer Name :", f7));
        PdfPCell pCell4 = new PdfPCell(new Paragraph("Item Name :", f7));
        PdfPCell pCell5 = new PdfPCell(new Paragraph("Case Qty :", f7));
        PdfPCell pCell6 = new PdfPCell(new Paragraph("Piece Qty :", f7));
        PdfPCell pCell7 = new PdfPCell(new Paragraph("Total Value :", f7));

        pCell3.setPadding(5);
        pCell4.setPadding(5);
        pCell5.setPadding(5);
        pCell6.setPadding(5);
        pCell7.setPadding(5);
        myFristTable.addCell(pCell3);
        myFristTable.addCell(pCell4);
        myFristTable.addCell(pCell5);
        myFristTable.addCell(pCell6);
        myFristTable.addCell(pCell7);

        for (int i = 0; i < shareDataModelArrayList.size(); i++) {

            String dealer = shareDataModelArrayList.get(i).getDealerName();
            String item_name = shareDataModelArrayList.get(i).getItemName();
            String case_qty = shareDataModelArrayList.get(i).getCaseQty();
            String piece_qty = shareDataModelArrayList.get(i).getPieceQty();
            String total_value = shareDataModelArrayList.get(i).getTotalValue();

            // Null strings are skipped, but any non-null case, piece or value text has to parse as
            // a number. Totals are doubles, so cases "3" and "4" add up to 7.0, shown as "7.0" in
            // the footer.
            if (total_value != null) {
                grand_sum += Double.parseDouble(total_value);
            }

            if (case_qty != null) {
                case_qty_sum += Double.parseDouble(case_qty);
            }
            if (piece_qty != null) {
                piece_qty_sum += Double.parseDouble(piece_qty);
            }
            PdfPCell pCell11 = new PdfPCell(new Paragraph(dealer, f14));
            PdfPCell pCell22 = new PdfPCell(new Paragraph(item_name, f14));
            PdfPCell pCell33 = new PdfPCell(new Paragraph(case_qty, f14));
            PdfPCell pCell44 = new PdfPCell(new Paragraph(piece_qty, f14));
            PdfPCell pCell55 = new PdfPCell(new Paragraph(total_value, f14));
            pCell11.setPadding(5);
            pCell22.setPadding(5);
            pCell33.setPadding(5);
            pCell44.setPadding(5);
            pCell55.setPadding(5);
            myFristTable.addCell(pCell11);
            myFristTable.addCell(pCell22);
            myFristTable.addCell(pCell33);
            myFristTable.addCell(pCell44);
            myFristTable.addCell(pCell55);

        }

        // use for dynamic total sum
        PdfPCell pcell = new PdfPCell();
        Paragraph pParagraph = new Paragraph();
        pParagraph.add(new Chunk("Total", f7));
        pParagraph.setAlignment(Element.ALIGN_CENTER);
        pcell.addElement(pParagraph);

        PdfPCell pcell1 = new PdfPCell();
        Paragraph pParagraph1 = new Paragraph();
        pParagraph1.add(new Chunk("", f7));
        pParagraph1.setAlignment(Element.ALIGN_CENTER);
        pcell1.addElement(pParagraph1);


        PdfPCell pcell2 = new PdfPCell();
        Paragraph pParagraph2 = new Paragraph();
        pParagraph2.add(new Chunk(String.valueOf(case_qty_sum), f7));
        pParagraph2.setAlignment(Element.ALIGN_CENTER);
        pcell2.addElement(pParagraph2);

        PdfPCell pcell3 = new PdfPCell();
        Paragraph pParagraph3 = new Paragraph();
        pParagraph3.add(new Chunk(String.valueOf(piece_qty_sum), f7));
        pParagraph3.setAlignment(Element.ALIGN_CENTER);
        pcell3.addElement(pParagraph3);


        PdfPCell pcell4 = new PdfPCell();
        Paragraph pParagraph4 = new Paragraph();
        pParagraph4.add(new Chunk(String.valueOf(grand_sum), f7));
        pParagraph4.setAlignment(Element.ALIGN_CENTER);
        pcell4.addElement(pParagraph4);


        myFristTable.addCell(pcell);
        myFristTable.addCell(pcell1);
        myFristTable.addCell(pcell2);
        myFristTable.addCell(pcell3);
        myFristTable.addCell(pcell4);


        doc.add(maintable);
        doc.add(myFristTable);
        doc.newPage();
        doc.close();
        } finally {
            outputStream.close();
        }


        if (myFile != null) {
            try {
                // The content URI uses the package name plus ".provider" as its authority.
                // getUriForFile throws unless a FileProvider with that authority has paths
                // covering this folder, and the catch below then prints the error without opening
                // the chooser.
                String packageName = getPackageName() + ".provider";
                Uri apkURI = FileProvider.getUriForFile(PrimarySalePreview.this, packageName, pdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, apkURI);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
                startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The file is returned only if it exists on disk after writing; otherwise the result is
        // null, which leads to the retry alert in onPostExecute.
        if (!pdfFile.exists()) {
            result = null;
        }
        return result;
    }

    /**
     * Builds the detailed eight-column PDF for the bill-to flow. Below the logo and the company
     * name, a details cell shows date, time, sales person, bill to, ship to and remark; the item
     * table adds case rate, scheme quantity and total dispatch columns.
     */
    public File createSingleDataPdf1(File pdfFile) throws IOException, DocumentException, NullPointerException {
        grand_sum = piece_qty_sum = case_qty_sum = scheme_qty_sum = case_scheme_sum = 0.0;
        File result = pdfFile;
        Document doc = new Document(PageSize.A4);
        Font f1 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font f3 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font f4 = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font companyfont = new Font(Font.FontFamily.TIMES_ROMAN, 50, Font.BOLD, BaseColor.BLACK);
        Font Rawdatafont = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        Font f7 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font f14 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
        Font f8 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
        FileOutputStream outputStream = new FileOutputStream(pdfFile);
        try {
        PdfWriter docWriter = PdfWriter.getInstance(doc, outputStream);
        docWriter.createXmpMetadata();
        docWriter.setTagged();
        docWriter.setPageEvent(new NewPageNumeration());

        doc.open();
        PdfPTable maintable = new PdfPTable(2);
        maintable.setWidthPercentage(100);
        Paragraph paragraph1 = new Paragraph("", companyfont);
        String imagepath = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");
        Image img_company = Image.getInstance(imagepath);
        Chunk chunk_company = new Chunk(img_company, 0f, 0f);
        paragraph1.add(chunk_company);
        paragraph1.setAlignment(Element.ALIGN_CENTER);
        doc.add(paragraph1);


        // to get company name
        String group_name = dm.getCompanyName();
        Paragraph paragraph = new Paragraph(group_name, f4);
        Phrase phrase4 = new Phrase("", f14);
        paragraph.add(phrase4);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(SPACING_AFTER_MEDIUM);
        doc.add(paragraph);

        // Spacer cells that open maintable above the order details.
        PdfPCell pCell4 = new PdfPCell(new Phrase("\n"));
        pCell4.setColspan(3);
        pCell4.setBorder(PdfPCell.NO_BORDER);
        PdfPCell pCell3 = new PdfPCell();
        pCell3.setColspan(3);
        maintable.addCell(pCell4);
        maintable.addCell(pCell3);


        PdfPCell pCell5 = new PdfPCell();
        pCell5.setColspan(2);
        pCell5.setPadding(5);

        Paragraph pParagraph12 = new Paragraph();
        pParagraph12.add(new Chunk("DATE : ", f7));

        // The date, time, bill-to, ship-to and remark texts are fields set by sharedata from the
        // last row it read, so sharedata must have run before this builder.
        pParagraph12.add(new Chunk(pdfOrderDate, f14));
        pCell5.addElement(pParagraph12);


        Paragraph pParagraph6 = new Paragraph();
        pParagraph6.add(new Chunk("TIME : ", f7));
        pParagraph6.add(new Chunk(orderTime, f14));
        pCell5.addElement(pParagraph6);


        Paragraph pParagraph7 = new Paragraph();
        String userName = Constants.getPrefrence(mCtx, "FullName");
        pParagraph7.add(new Chunk("SALES PERSON : ", f7));
        pParagraph7.add(new Chunk(userName, f14));
        pCell5.addElement(pParagraph7);


        Paragraph pParagraph8 = new Paragraph();
        pParagraph8.add(new Chunk("BILL TO : ", f7));
        pParagraph8.add(new Chunk(dealerBillTo, f14));
        pCell5.addElement(pParagraph8);


        Paragraph pParagraph9 = new Paragraph();
        pParagraph9.add(new Chunk("SHIP TO : ", f7));
        pParagraph9.add(new Chunk(dealerShipTo, f14));
        pCell5.addElement(pParagraph9);


        Paragraph pParagraph91 = new Paragraph();
        pParagraph91.add(new Chunk("REMARK : ", f7));
        pParagraph91.add(new Chunk(remark, f14));
        pCell5.addElement(pParagraph91);

        maintable.addCell(pCell5);

        // Eight columns, and the header and footer cells have to stay in the same order as the row
        // cells added inside the loop.
        PdfPTable myFristTable = new PdfPTable(8);
        myFristTable.setWidthPercentage(100);

        PdfPCell headCell = new PdfPCell();
        headCell.setColspan(8);

        headCell.setBorder(PdfPCell.NO_BORDER);

        PdfPCell headCell2 = new PdfPCell();
        headCell2.setColspan(8);

        myFristTable.addCell(headCell);
        myFristTable.addCell(headCell2);

        // to add tableheading except in dynamic table
        PdfPCell pCell12 = new PdfPCell(new Paragraph("Dealer Name :", f7));
        PdfPCell pCell13 = new PdfPCell(new Paragraph("Item Name :", f7));
        PdfPCell pCell14 = new PdfPCell(new Paragraph("Case Qty :", f7));
        PdfPCell pCell15 = new PdfPCell(new Paragraph("Case Rate :", f7));
        PdfPCell pCell16 = new PdfPCell(new Paragraph("Piece Qty :", f7));
        PdfPCell pCell23 = new PdfPCell(new Paragraph("Scheme Qty :", f7));
        PdfPCell pCell24 = new PdfPCell(new Paragraph("Total Dispatch(case + scheme) :", f7));
        PdfPCell pCell17 = new PdfPCell(new Paragraph("Total Value :", f7));

        pCell12.setPadding(5);
        pCell13.setPadding(5);
        pCell14.setPadding(5);
        pCell15.setPadding(5);
        pCell16.setPadding(5);
        pCell23.setPadding(5);
        pCell24.setPadding(5);
        pCell17.setPadding(5);

        myFristTable.addCell(pCell12);
        myFristTable.addCell(pCell13);
        myFristTable.addCell(pCell14);
        myFristTable.addCell(pCell15);
        myFristTable.addCell(pCell16);
        myFristTable.addCell(pCell23);
        myFristTable.addCell(pCell24);
        myFristTable.addCell(pCell17);
        for (int i = 0; i < shareDataModelArrayList.size(); i++) {

            String dealer = shareDataModelArrayList.get(i).getDealerName();
            String item_name = shareDataModelArrayList.get(i).getItemName();
            String case_qty = shareDataModelArrayList.get(i).getCaseQty();
            String piece_qty = shareDataModelArrayList.get(i).getPieceQty();
            String total_value = shareDataModelArrayList.get(i).getTotalValue();
            String scheme_qty = shareDataModelArrayList.get(i).getSchemeQty();
            String case_rate = shareDataModelArrayList.get(i).getCaseRate();
            // total_d is the "Total Dispatch(case + scheme)" column, so 4 cases and 1 scheme give
            // 5. A missing quantity counts as 0, and a decimal quantity is kept.
            double total_d = (TextUtils.isEmpty(case_qty) ? 0 : Double.parseDouble(case_qty)) + (TextUtils.isEmpty(scheme_qty) ? 0 : Double.parseDouble(scheme_qty));
            // The scheme quantity is skipped when it is null or empty, while case, piece and value
            // are skipped only when null. Each row's dispatch count is also added to
            // case_scheme_sum.
            if (!TextUtils.isEmpty(scheme_qty)) {
                scheme_qty_sum += Double.parseDouble(scheme_qty);
            }
            if (total_value != null) {
                grand_sum += Double.parseDouble(total_value);
            }

            if (case_qty != null) {
                case_qty_sum += Double.parseDouble(case_qty);
            }
            if (piece_qty != null) {
                piece_qty_sum += Double.parseDouble(piece_qty);
            }
            if (String.valueOf(total_d) != null) {
                case_scheme_sum += total_d;
            }

            PdfPCell pCell18 = new PdfPCell(new Paragraph(dealer, f14));
            PdfPCell pCell19 = new PdfPCell(new Paragraph(item_name, f14));
            PdfPCell pCell20 = new PdfPCell(new Paragraph(case_qty, f14));
            PdfPCell pCell21 = new PdfPCell(new Paragraph(case_rate, f14));
            PdfPCell pCell22 = new PdfPCell(new Paragraph(piece_qty, f14));
            PdfPCell pCell25 = new PdfPCell(new Paragraph(scheme_qty, f14));
            // Whole dispatch counts are shown without a fraction: 5.0 appears as "5", while 4.5
            // stays "4.5". The footer totals use String.valueOf and so keep the ".0".
            PdfPCell pCell26 = new PdfPCell(new Paragraph(total_d == (long) total_d ? String.valueOf((long) total_d) : String.valueOf(total_d), f14));
            PdfPCell pCell27 = new PdfPCell(new Paragraph(total_value, f14));
            pCell18.setPadding(5);
            pCell19.setPadding(5);
            pCell20.setPadding(5);
            pCell21.setPadding(5);
            pCell22.setPadding(5);
            pCell25.setPadding(5);
            pCell26.setPadding(5);

            pCell27.setPadding(5);

            myFristTable.addCell(pCell18);
            myFristTable.addCell(pCell19);
            myFristTable.addCell(pCell20);
            myFristTable.addCell(pCell21);
            myFristTable.addCell(pCell22);
            myFristTable.addCell(pCell25);
            myFristTable.addCell(pCell26);
            myFristTable.addCell(pCell27);
        }

        // use for dynamic total sum
        PdfPCell pcell = new PdfPCell();
        Paragraph pParagraph = new Paragraph();
        pParagraph.add(new Chunk("Total", f7));
        pParagraph.setAlignment(Element.ALIGN_CENTER);
        pcell.addElement(pParagraph);

        PdfPCell pcell1 = new PdfPCell();
        Paragraph pParagraph1 = new Paragraph();
        pParagraph1.add(new Chunk("", f3));
        pParagraph1.setAlignment(Element.ALIGN_CENTER);
        pcell1.addElement(pParagraph1);


        PdfPCell pcell2 = new PdfPCell();
        Paragraph pParagraph2 = new Paragraph();
        pParagraph2.add(new Chunk(String.valueOf(case_qty_sum), f3));
        pParagraph2.setAlignment(Element.ALIGN_CENTER);
        pcell2.addElement(pParagraph2);

        PdfPCell pcell2True = new PdfPCell();
        Paragraph pParagraph2True = new Paragraph();
        pParagraph2True.add(new Chunk("", f3));
        pParagraph2True.setAlignment(Element.ALIGN_CENTER);
        pcell2True.addElement(pParagraph2True);

        PdfPCell pcell3 = new PdfPCell();
        Paragraph pParagraph3 = new Paragraph();
        pParagraph3.add(new Chunk(String.valueOf(piece_qty_sum), f3));
        pParagraph3.setAlignment(Element.ALIGN_CENTER);
        pcell3.addElement(pParagraph3);

        PdfPCell pcell3True = new PdfPCell();
        Paragraph pParagraph3True = new Paragraph();
        pParagraph3True.add(new Chunk(String.valueOf(scheme_qty_sum), f3));
        pParagraph3True.setAlignment(Element.ALIGN_CENTER);
        pcell3True.addElement(pParagraph3True);

        PdfPCell pcell3True1 = new PdfPCell();
        Paragraph pParagraph3True1 = new Paragraph();
        pParagraph3True1.add(new Chunk(String.valueOf(case_scheme_sum), f3));
        pParagraph3True1.setAlignment(Element.ALIGN_CENTER);
        pcell3True1.addElement(pParagraph3True1);

        PdfPCell pcell4 = new PdfPCell();
        Paragraph pParagraph4 = new Paragraph();
        pParagraph4.add(new Chunk(String.valueOf(grand_sum), f3));
        pParagraph4.setAlignment(Element.ALIGN_CENTER);
        pcell4.addElement(pParagraph4);

        myFristTable.addCell(pcell);
        myFristTable.addCell(pcell1);
        myFristTable.addCell(pcell2);
        myFristTable.addCell(pcell2True);
        myFristTable.addCell(pcell3);
        myFristTable.addCell(pcell3True);
        myFristTable.addCell(pcell3True1);
        myFristTable.addCell(pcell4);

        doc.add(maintable);
        doc.add(myFristTable);
        doc.newPage();
        doc.close();
        } finally {
            outputStream.close();
        }

        if (myFile != null) {
            try {
                String packageName = getPackageName() + ".provider";
                Uri apkURI = FileProvider.getUriForFile(PrimarySalePreview.this, packageName, pdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, apkURI);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
                startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!pdfFile.exists()) {
            result = null;
        }
        return result;
    }

    /**
     * Starts an upload when sync data is pending. The free-space figure is only logged: on API 18
     * and above, bytesAvailable is the constant 100, so megAvailable is 0; older releases multiply
     * block size by the count of available blocks.
     */
    public void syncdata() {
        // syncdata must be assigned here before PostDataAsyncTask runs, because its background
        // work calls this object.
        syncdata = new GetSyncData(mCtx);
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) ? 100L : (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        long megAvailable = bytesAvailable / (1024 * 1024);
        String memory = "";
        Log.i(memory, "Available MB : " + megAvailable);
        try {
            boolean pending = dm.hasPendingSync();
            if (pending) {
                // The upload runs in the background and only starts when checkforsyncupdate
                // returns rows; otherwise only a notification is generated.
                new PostDataAsyncTask(mCtx).execute();
            } else {
                Generate_Notification notification = Generate_Notification.getInstance(mCtx);
                notification.GenerateNotification();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not just on creation, so the automatic date-time prompt comes
        // back if the setting changes while the screen is in the background.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }


    /**
     * Inner task that uses the activity's syncdata, dm and cv fields. It gathers every pending
     * module in the background and updates local status on the main thread after the server
     * replies.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;

        // replaces the activity's context
        PostDataAsyncTask(Context cxt) {
            mCtx = cxt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Each collector runs in this fixed order before getalldata sends the gathered
                // data and returns the server's reply text. Any exception gives "", which
                // onPostExecute cannot parse as JSON, so nothing is updated.
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncPrimarySale();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getRetailerStock();
                syncdata.getSyncTourPrograme();
                syncdata.getEditInformation();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.getMerchandiseCheck();
                syncdata.CallWiseReason();
                syncdata.getCounterSale();
                syncdata.getDamageArray_Retailer();
                File log = Environment.getExternalStorageDirectory();
                return syncdata.getalldata();

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The reply must be JSON with "response" and "unique_id". The unique id is passed
                // to UpdateDataStatus1 before the response is checked, and a missing key throws
                // and is printed.
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                String UniQueId = jsonObject.getString("unique_id");

                if (response != null) {
                    dm.UpdateDataStatus1(UniQueId);
                }

                if (response.equals("Y")) {


                    // Works out the previous month as yyyyMM: the current month is formatted,
                    // parsed back, and Calendar.add takes one month off, so a January value rolls
                    // back to December of the year before. That month's sync text file is then
                    // deleted.
                    Calendar now = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat original = new SimpleDateFormat("yyyyMM");
                    String date = original.format(cal.getTime());
                    Date date1 = null;
                    try {
                        date1 = sdf.parse(String.valueOf(date));
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                    }
                    now.setTime(date1);
                    now.add(Calendar.MONTH, -1);
                    String myString = sdf.format(now.getTime());
                    try {
                        now.setTime(sdf.parse(String.valueOf(myString)));
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                    }
                    File myFile = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + myString + "sync.txt");
                    if (myFile.exists())
                        myFile.delete();


                    dm.deleteStatusOfSyncData();
                    // cv is the same object the edit dialog fills, so it is cleared before
                    // delete_status 1 is applied to each listed table.
                    cv.clear();
                    cv.put("delete_status", 1);
                    dm.UpdateDataStatus("track_location", cv);
                    dm.UpdateDataStatus("gift_table", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("Root_Plan", cv);
                    dm.UpdateDataStatus("Balance_Stock", cv);
                    dm.UpdateDataStatus("damage_replace_table", cv);
                    dm.UpdateDataStatus("attendance_store_table", cv);
                    dm.UpdateDataStatus("customer_store_table", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("ISR_Detail", cv);
                    dm.UpdateDataStatus("check_out", cv);
                    dm.UpdateDataStatus("complaint_table", cv);
                    dm.UpdateDataStatus("juniorusercheckin", cv);
                    dm.UpdateDataStatus("juniorusercheckout", cv);
                    dm.UpdateDataStatus("Merchandise_TABLE", cv);
                    dm.UpdateDataStatus("retailerbalancestock1", cv);
                    dm.UpdateDataStatus("editinformation", cv);
                    dm.UpdateDataStatus("Primary_Sale", cv);
                    dm.UpdateDataStatus("Compittior_Table", cv);
                    dm.UpdateDataStatus("geofancing_timedetails_table", cv);
                    dm.UpdateDataStatus("DailyReportingTable", cv);
                    dm.UpdateDataStatus("Damage_Product", cv);
                    dm.UpdateDataStatus("CounterSale_table", cv);
                    dm.UpdateDataStatus("TotalFulFillment_table", cv);
                    dm.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    dm.UpdateDataStatus("reason", cv);
                    dm.UpdateDataStatus("FulFillmentReportTotal", cv);

                    // Attendance rows also get daily_status 1, but only when the table has rows.
                    int listcount = dm.getcount("attendance_store_table");
                    if (listcount > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                        dm.UpdateDataStatus("attendance_store_table", cv);
                    }
                    // The shared sync.txt file is deleted on all three outcomes. "N" toasts a
                    // slow-connection message, and any other reply toasts "No File To Sync".
                    File log = Environment.getExternalStorageDirectory();
                    File f = new File(log, "/BaseProductData/sync" + ".txt");
                    Generate_Notification notification = Generate_Notification.getInstance(mCtx);
                    notification.GenerateNotification();
                    f.delete();
                } else if (response.equals("N")) {

                    Constants.customToast(PrimarySalePreview.this, "Data not Saved on server due to internet speed slow !", 1);
                    File log = Environment.getExternalStorageDirectory();
                    File f = new File(log, "/BaseProductData/sync" + ".txt");
                    f.delete();
                } else {

                    File log = Environment.getExternalStorageDirectory();
                    File f = new File(log, "/BaseProductData/sync" + ".txt");
                    f.delete();
                    Constants.customToast(PrimarySalePreview.this, "No File To Sync", 2);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds order type names to the spinner only when the query returns rows; otherwise no adapter
     * is set. The cursor stays open because the adapter reads from it, and SimpleCursorAdapter
     * needs its _id column for the item ids.
     */
    private void getOrderTypeSpinnerData() {
        Cursor cursor11 = dm.getAllOrderTypePatanjali();
        if (cursor11.getCount() > 0) {
            SimpleCursorAdapter myAdapter = new SimpleCursorAdapter(mCtx, android.R.layout.simple_spinner_dropdown_item, cursor11, new String[]{"order_type_name", "_id"}, new int[]{android.R.id.text1}, 0);
            orderTypeSpinner.setAdapter(myAdapter);
        }
    }
}
