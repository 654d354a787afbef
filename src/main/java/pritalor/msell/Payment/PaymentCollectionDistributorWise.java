/*
 * Records a payment collected for a distributor as a row in the local database. onCreate reads the
 * distributor and other values through Constants.getPrefrence, loads a retailer list, links the
 * payment-mode radio buttons to the fields each mode needs, and attaches date pickers to the
 * cheque and transaction date fields. On submit, the amount and mode details go to
 * DataBaseManipulate.payment_collection3, a sync-status entry is added, and the user moves to one
 * of two dashboards depending on the is_junior value of the stored user row. Back returns to the
 * distributor screen.
 */
package pritalor.msell.Payment;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.NumberTextWatcher;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

/**
 * Holds the form views, the values read from preferences in onCreate, and the strings captured
 * from the form at submit time; the submit handler fills and reads them in one pass.
 */
public class PaymentCollectionDistributorWise extends AppCompatActivity {

    String cust_code = "";
    String im = null;
    int comTypeId;
    int feedbackId;
    /**
     * d_code starts at 0, and the submit handler reads 0 as no dealer chosen yet.
     */
    int l_code, d_code;
    long complaint;
    private DataBaseManipulate db;
    AutoCompleteTextView retailer_name;
    EditText amt, cheqno, cheqdate, transno, transdate, bbranch;
    Calendar cal;
    ArrayList<String> mBeatIDArrayList;
    private Context context;
    private Cursor cursor;
    private Util u;
    private ContentValues cv;
    private GPSTracker gps;
    RadioGroup paymentRadioGroup;
    RadioButton rd_cash, rd_rtgs, rd_cheque;
    Button submitbutton1;
    private static final int CAMERA_REQUEST = 1888;
    private ImageView setOnMe;
    private EditText complaint_message;
    /**
     * Filled from the first row of getAllDealers during submit, and only while d_code is 0.
     */
    String paymentDealerId = "", paymentDealerName = "";
    String ll = null;
    private String timeStamp = "";
    private String order_id = "";
    private String stfeedbackId = "";
    private String dealer_retailer_str = "";
    private String strCmplntType = "";
    private String strCmplntMsg = "";
    private String image = "";
    private String role_id = "";
    private String dealer_retailer_str1 = "";
    private Uri fileUri = null;
    private Uri uri_1 = null;
    private Uri uri_2 = null;
    private Uri uri_3 = null;
    private File mediaFile = null;
    private int dealer_retailer_Id1;
    private long dealer_retailer_Id;
    ArrayList<HashMap<String, String>> retailer_list;
    String notselecteddealerid = "";
    String notselecteddealername = "";
    String complaintNotSelId = "";
    String complaintNoSelName = "";
    String dealerIdNoSel = "";
    String dealerNameNoSel = "";
    /**
     * Label of the checked payment radio button, set by the change listener; while it is empty,
     * submit treats the payment mode as not chosen.
     */
    String text = "";
    String bea_id, time;
    /**
     * Captured from the form on each submit and passed on to payment_collection3.
     */
    String chequeNo1, chequeDate1, transno1, transdate1, bankbranch1, amount1;
    String challanno, date_c, amount;
    String retailer_id1;
    String retailerid;
    String retailername;

    String currentdate, deal_name, deal_id;
    ArrayList<String> Retailer_namearray;
    /**
     * Static, so getRetailerId can read it without an instance; each onCreate replaces it with a
     * new list before preparelistdata fills it.
     */
    static ArrayList<String> Retailer_idarray;
    TextView lastAmount, lastDate, dealerName;
    TextView balance;
    /**
     * Set from the label of whichever radio button is checked at submit time.
     */
    String paymode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because initData looks up views with
        // findViewById.
        setContentView(R.layout.distributor_payment_collection);
        context = PaymentCollectionDistributorWise.this;
        // initData also creates u and db, and onCreate creates both again below.
        initData();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Distributor Payment Collection");

        setSupportActionBar(toolbar);


        // preparelistdata calls size() on this list, so it must exist before that call.
        retailer_list = new ArrayList<>();

        u = new Util(this);
        mBeatIDArrayList = new ArrayList<String>();
        db = new DataBaseManipulate(context);
        submitbutton1 = (Button) findViewById(R.id.dsr_report_submitbtn);
        amt = (EditText) findViewById(R.id.amount);
        bbranch = (EditText) findViewById(R.id.bank_branch);
        cheqno = (EditText) findViewById(R.id.cheque_no);
        transdate = (EditText) findViewById(R.id.transaction_date);
        transno = (EditText) findViewById(R.id.transaction_no);
        cheqdate = (EditText) findViewById(R.id.cheque_date);
        dealerName = (TextView) findViewById(R.id.dealer_tv);

        // With focus turned off, the keyboard does not open on these date fields, and a tap
        // reaches the click listener that opens the date picker.
        cheqdate.setFocusable(false);
        transdate.setFocusable(false);
        paymentRadioGroup = (RadioGroup) findViewById(R.id.radio_gp_payment);
        rd_cash = (RadioButton) findViewById(R.id.by_cash_payment);
        rd_rtgs = (RadioButton) findViewById(R.id.by_rtgs_payment);
        rd_cheque = (RadioButton) findViewById(R.id.by_cheque_payment);


        // deal_id is the key under which submit stores the payment row, and deal_name is what the
        // header shows.
        retailerid = Constants.getPrefrence(context, "rid");
        challanno = Constants.getPrefrence(context, "challannumber");
        retailername = Constants.getPrefrence(context, "rname");
        amount = Constants.getPrefrence(context, "j_id");
        currentdate = Constants.getPrefrence(context, "cur_date");
        deal_name = Constants.getPrefrence(context, "dealername");
        deal_id = Constants.getPrefrence(context, "dealerid");

        // Both lists must exist before preparelistdata, which starts by clearing them.
        Retailer_idarray = new ArrayList<String>();
        Retailer_namearray = new ArrayList<String>();

        preparelistdata();
        dealerName.setText(deal_name);
        amt.addTextChangedListener(new NumberTextWatcher(amt));


        //cheque date selection
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker gives monthOfYear counting from zero (January is 0), and
                // Validation.dateFormat receives it unchanged.
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                cheqdate.setText(date);
            }
        };

        cheqdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time it opens, the picker starts on today's date and not on the date
                // already in the field.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(PaymentCollectionDistributorWise.this, date1, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });


        //transaction date selection
        final DatePickerDialog.OnDateSetListener transfer = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                transdate.setText(date);
            }
        };
        transdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                // Uses the transfer listener, so the chosen date goes into transdate and not into
                // cheqdate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(PaymentCollectionDistributorWise.this, transfer, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });


        // Only the fields a mode needs stay visible: By Cash shows the amount alone; By Online
        // adds branch, transaction number and date; By Cheque adds branch, cheque number and date.
        paymentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                // checkedId is the id of the newly checked button, and the three labels compared
                // below must match the button texts exactly for any fields to change.
                RadioButton rb = (RadioButton) findViewById(checkedId);
                text = rb.getText().toString();
                if (text.equals("By Cash")) {
                    amt.setVisibility(View.VISIBLE);
                    bbranch.setVisibility(View.GONE);
                    cheqno.setVisibility(View.GONE);
                    cheqdate.setVisibility(View.GONE);
                    transdate.setVisibility(View.GONE);
                    transno.setVisibility(View.GONE);
                }
                if (text.equals("By Online")) {
                    bbranch.setVisibility(View.VISIBLE);
                    amt.setVisibility(View.VISIBLE);
                    transdate.setVisibility(View.VISIBLE);
                    transno.setVisibility(View.VISIBLE);
                    cheqdate.setVisibility(View.GONE);
                    cheqno.setVisibility(View.GONE);
                }
                if (text.equals("By Cheque")) {
                    bbranch.setVisibility(View.VISIBLE);
                    cheqno.setVisibility(View.VISIBLE);
                    cheqdate.setVisibility(View.VISIBLE);
                    amt.setVisibility(View.VISIBLE);
                    transdate.setVisibility(View.GONE);
                    transno.setVisibility(View.GONE);
                }

            }

        });


        submitbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception in the handler goes to SDCardLocation.SD, and the screen stays as
                // it is.
                try {
                    // The device id, date and time are read again on every submit, so each saved
                    // row carries the moment it was sent.
                    im = u.imei();
                    date_c = Validation.getDate();
                    time = Validation.getTime();
                    amount1 = amt.getText().toString();
                    // The amount is checked before anything else, so an empty amount stops submit
                    // before the payment mode is looked at.
                    if (!amount1.equals("") && !amount1.equals(null)) {
                        // All five detail fields are read whatever the mode; a field hidden with
                        // GONE keeps the text typed into it earlier.
                        bankbranch1 = bbranch.getText().toString();
                        chequeNo1 = cheqno.getText().toString();
                        chequeDate1 = cheqdate.getText().toString();
                        transno1 = transno.getText().toString();
                        transdate1 = transdate.getText().toString();
                        // The radio group lets only one button be checked, so at most one of these
                        // three branches sets paymode; if none is checked, paymode keeps its
                        // earlier value.
                        if (rd_cash.isChecked()) {
                            paymode = rd_cash.getText().toString();
                        }
                        if (rd_cheque.isChecked()) {
                            paymode = rd_cheque.getText().toString();
                        }
                        if (rd_rtgs.isChecked()) {
                            paymode = rd_rtgs.getText().toString();
                        }

                        if (!cust_code.equals(""))
                            Long.parseLong(cust_code);

                        // id stays 0 when no row is written, which the branch test below relies
                        // on.
                        long id = 0;
                        // no dealer chosen yet: fall back to the first stored dealer
                        if (d_code == 0) {
                            // On a fresh cursor, moveToNext moves to the first row, so only the
                            // first dealer is read.
                            Cursor c = db.getAllDealers();

                            if (c != null) {
                                if (c.getCount() > 0) {
                                    if (c.moveToNext()) {
                                        paymentDealerId = c.getString(c
                                                .getColumnIndex("_id"));
                                        paymentDealerName = c.getString(c
                                                .getColumnIndex("DealerName"));
                                    }

                                    Log.e("PAyment_Collection", "paymentcollection="
                                            + paymentDealerId);

                                    // If _id does not hold an integer, Integer.parseInt throws,
                                    // and the outer catch handles it.
                                    d_code = Integer.parseInt(paymentDealerId);

                                }
                                c.close();
                            }
                        }

                        // The row is stored only when a payment mode is chosen and, for cheques,
                        // branch, cheque number and date are filled; otherwise the checks below
                        // show what is missing. Returns the new row id, and an id above zero leads
                        // on to the screen change below. The
                        // row is stored under deal_id from preferences, whatever d_code holds.
                        boolean valid = !text.equals("") && !(text.equals("By Cheque")
                                && (bbranch.getText().toString().trim().isEmpty()
                                || cheqno.getText().toString().trim().isEmpty()
                                || cheqdate.getText().toString().trim().isEmpty()));
                        if (valid) {
                            id = db.payment_collection3(deal_id, "", "", paymode, amount1, bankbranch1, chequeNo1, chequeDate1, transno1, transdate1, date_c, time, im);
                        }


                        // Invalid input also enters this branch so that its messages can be shown.
                        // For example, By Cheque with an empty branch gives valid false and id 0,
                        // so it enters here and flags the branch field. Valid input whose insert
                        // returns 0 goes to the final else.
                        if (id > 0 || !valid) {


                            // An empty text means no radio button has been checked since the
                            // screen opened.
                            if (text.equals("")) {
                                Toast.makeText(context, "Please select payment mode", Toast.LENGTH_LONG).show();
                            } else {
                                // The three cheque fields are checked in order, and only the first
                                // empty one gets an error message.
                                if (text.equals("By Cheque")) {
                                    if (bbranch.getText().toString().trim().isEmpty()) {
                                        bbranch.setError("Please select Bank Branch");
                                    } else if (cheqno.getText().toString().trim().isEmpty()) {
                                        cheqno.setError("Please select Cheque");
                                    } else if (cheqdate.getText().toString().trim().isEmpty()) {
                                        cheqdate.setError("Please select Cheque Date");
                                    } else {
                                        // Reached only when all three cheque fields are filled,
                                        // which is the same condition under which valid allowed
                                        // the row to be stored.
                                        db.insertStatusOfSyncData();
                                        Toast.makeText(context, "Data inserted successfuly in mobile", Toast.LENGTH_LONG).show();

                                        // The is_junior column chooses the next screen: "0" opens
                                        // NewMainActivity, and any other value opens
                                        // SeniorDashBoardActivity. With no user row, the screen
                                        // stays open.
                                        Cursor cu = db.getUserInformation();
                                        if (cu.getCount() > 0) {
                                            cu.moveToFirst();
                                            String junior = cu.getString(cu.getColumnIndex("is_junior"));
                                            if (junior.equals("0")) {
                                                cu.close();
                                                Intent intent = new Intent(context, NewMainActivity.class);
                                                // FLAG_ACTIVITY_CLEAR_TOP removes any activities
                                                // above the target if it is already in the task, so
                                                // the dashboard comes back to the top.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                                        R.anim.exit_animation_leave_to_right);
                                                finish();


                                            } else {
                                                cu.close();
                                                Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                                        R.anim.exit_animation_leave_to_right);
                                                finish();

                                            }


                                        }
                                        cu.close();
                                    }
                                } else {
                                    // Cash and online payments reach here with no checks on their
                                    // detail fields; only the amount check above applies.
                                    db.insertStatusOfSyncData();
                                    // The form is emptied before navigating, so if there is no
                                    // user row the screen stays open with blank fields.
                                    bbranch.setText("");
                                    cheqno.setText("");
                                    cheqdate.setText("");
                                    transdate.setText("");
                                    transno.setText("");
                                    amt.setText("");

                                    Toast.makeText(context, "Data inserted successfuly in mobile", Toast.LENGTH_LONG).show();

                                    Cursor cu = db.getUserInformation();
                                    if (cu.getCount() > 0) {
                                        cu.moveToFirst();
                                        String junior = cu.getString(cu.getColumnIndex("is_junior"));
                                        if (junior.equals("0")) {
                                            cu.close();
                                            Intent intent = new Intent(context, NewMainActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                                    R.anim.exit_animation_leave_to_right);
                                            finish();


                                        } else {
                                            cu.close();
                                            Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                                    R.anim.exit_animation_leave_to_right);
                                            finish();

                                        }


                                    }
                                    cu.close();

                                }
                            }


                        } else {
                            // Valid input whose insert returned an id of 0 or less ends here.
                            Toast.makeText(context, "there is a problem", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // Shows an error on the amount field itself as well as a toast.
                        amt.setError("Please fill the Amount");
                        Toast.makeText(context, "Please fill the Amount", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    SDCardLocation.SD(e);
                }


            }
        });
    }

    /**
     * Counts customers first and queries getAllItemFilter with s only when at least one exists;
     * the names found are written to the log, and any exception is printed and otherwise ignored.
     */
    public void set_customer(String s) {
        String[] customernames;

        // The cursor is used only for its row count, so it is closed right after reading it.
        Cursor custcount = db.getCustomerCount();
        int custTotal = custcount.getCount();
        custcount.close();
        if (custTotal > 0) {
            try {

                customernames = db.getAllItemFilter(s);
                for (int i = 0; i < customernames.length - 1; i++) {
                    Log.i("customer name is=", customernames[i]);
                }
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, customernames);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Rebuilds three parallel lists from getRetailerComplaint, where position i in
     * Retailer_idarray, Retailer_namearray and retailer_list all describe the same row. The
     * display name is c_name followed by l_name in brackets; for example c_name "Shop A" and
     * l_name "North" give "Shop A[North]".
     */
    public void preparelistdata() {
        // Clearing first stops the lists from growing when the method runs more than once.
        Retailer_idarray.clear();
        Retailer_namearray.clear();

        if (retailer_list.size() != 0) {
            retailer_list.clear();
        }
        Cursor complaintscursor = db.getRetailerComplaint();
        if (complaintscursor != null) {
            if (complaintscursor.getCount() > 0) {
                if (complaintscursor.moveToFirst()) {
                    do {
                        // c_code becomes the id, and c_name becomes the first part of the display
                        // name.
                        String closingid = complaintscursor.getString(complaintscursor.getColumnIndex("c_code"));
                        final String closingdate = complaintscursor.getString(complaintscursor.getColumnIndex("c_name"));

                        final String l_name = complaintscursor.getString(complaintscursor.getColumnIndex("l_name"));
                        final String l_id = complaintscursor.getString(complaintscursor.getColumnIndex("l_id"));
                        final String last_amount = complaintscursor.getString(complaintscursor.getColumnIndex("last_amt"));
                        final String last_date = complaintscursor.getString(complaintscursor.getColumnIndex("last_date"));
                        final String outstanding = complaintscursor.getString(complaintscursor.getColumnIndex("outstanding"));

                        Retailer_idarray.add(closingid);
                        Retailer_namearray.add(closingdate + "[" + l_name + "]");

                        HashMap<String, String> map = new HashMap<String, String>();
                        // The map keys are spelled "retaier_name" and "retaier_id", and any code
                        // reading retailer_list must use those exact spellings.
                        map.put("retaier_name", closingdate + "[" + l_name + "]");
                        map.put("retaier_id", closingid);
                        // l_id is stored under "beatid", and the last payment amount, last payment
                        // date and outstanding balance come from their own columns.
                        map.put("beatid", l_id);
                        map.put("last_amount", last_amount);
                        map.put("last_date", last_date);
                        map.put("balance", outstanding);

                        retailer_list.add(map);

                    } while (complaintscursor.moveToNext());

                }
            }

        }
        complaintscursor.close();
        if (complaintscursor != null) {
            complaintscursor.close();
        }


    }

    /**
     * The argument is used as a position in Retailer_idarray, which preparelistdata fills. A
     * position outside 0 to size minus 1 throws IndexOutOfBoundsException, and before any onCreate
     * the list is null.
     */
    public static String getRetailerId(int dealerId) {
        return (Retailer_idarray.get(dealerId));
    }

    /**
     * Looks up the image and message views and builds order_id from the current time as a 14-digit
     * string of year, month, day, hour, minute and second. Any exception is printed, and onCreate
     * then carries on.
     */
    private void initData() {
        try {
            context = PaymentCollectionDistributorWise.this;


            setOnMe = (ImageView) findViewById(R.id.complaint_image1);

            complaint_message = (EditText) findViewById(R.id.complaint_message);

            order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            u = new Util(context);
            db = new DataBaseManipulate(context);
            cv = new ContentValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only calls super, so the form and lists are not reloaded when the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the Distributor screen and finishes this one, so pressing back again does not return
     * here.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(context, Distributor.class);
        startActivity(in);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Opens NewMainActivity without finishing this screen; returning true marks the up action as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(PaymentCollectionDistributorWise.this, NewMainActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        return true;
    }
}
