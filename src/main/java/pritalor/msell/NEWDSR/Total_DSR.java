/*
 * Shows sales summary figures for one date and opens detail screens for that date. The date comes
 * from the launching intent or today's date, and it changes only through a date picker. The
 * summary button asks a remote endpoint for the figures and writes them into four TextViews. The
 * productive, total, SKU-wise and classification buttons save the selected dealer id and the date
 * in preferences and then start a detail screen. The share menu item reads attendance, user,
 * dealer, beat and sales values for the date from the local database, logs the share in a local
 * table, and sends the values to WhatsApp as plain text.
 */
package pritalor.msell.NEWDSR;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose fields mostly cache text read from views or cursors; date and delrcode are the
 * state shared between the button listeners and the screens they open, and db is recreated by the
 * share methods before they query.
 */
public class Total_DSR extends AppCompatActivity {
    /**
     * Row id of the dealer selected in the spinner; it is set only by the spinner listener, and
     * delrcode holds the same value as text for storing in preferences.
     */
    private int d_code;
    private EditText date_e;
    private Spinner dealer;
    private DataBaseManipulate db;
    private TextView totalCallTextView, totalProdCalls, totalsalevalue;
    private TextView totel_sku;
    private Context context;
    private Util util;
    private Button summart_btn;
    private Button totaldetail1;
    private Button productive_wise;
    private String delrcode;
    private Button SKUWiseButton;
    private TextView header_text;
    private Button classificationwise;
    String beat_id = "";
    String attan_typeid = "";
    String attan_type = "";
    String beat_name = "";
    String total_productive = "";
    String total_retailer = "";
    String total_non_productive = "";
    String newretailer_billed = "";
    String new_retailer_amount= "0.0";
    private String DailyProductiveCall;
    private String date="";
    private String personrole1="";
    /**
     * Start values for the sale figures; LoadData falls back to the same "0.0" and "0" when
     * TotalReport returns nulls, so they can be parsed as numbers.
     */
    private String totaldailySale="0.0";
    private  String gettotalcall="";
    private  String getsale="0.0";
    private  String gettotalsku="0";
    private DecimalFormat decimal_format = new DecimalFormat("##.##");
    private String servertotalproductive;
    private String servernonproductive;
    private String servertotalsalevalue;
    private String servertotel_sku;
    /**
     * Date saved under the saledate preference; LoadData uses it in place of today's date when it
     * is not empty.
     */
    String dash_bvoard_date = "";
    String company_id = "";
    private ApiInterface apiInterface;
    /**
     * Progress spinner shown while getDsrReport waits for the server; every branch of that
     * callback dismisses it.
     */
    ACProgressFlower dialog;


    /**
     * initData must run before getDealers and the listeners, since it binds every view and creates
     * db; the listeners then read date_e at click time, not at creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_details_report);
        initData();
        dash_bvoard_date = Constants.getPrefrence(context, "saledate");
        // Fills the dealer spinner; its selection sets delrcode, which each detail button stores
        // under dcodeforsale.
        getDealers();
        // Opens DSRRetailerActivity with status P; dealer, date and status go through preferences
        // instead of intent extras, so all three are written before startActivity.
        productive_wise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                date =date_e.getText().toString();
                // An empty date field blocks navigation with a toast and writes no preferences.
                if (date.isEmpty())
                {
                    Toast.makeText(context, "Please Select The  Date", Toast.LENGTH_LONG).show();
                }
                else
                    {
                    Intent i = new Intent(context, DSRRetailerActivity.class);
                    Constants.setPrefrence(getApplicationContext(), "dcodeforsale", delrcode);
                    Constants.setPrefrence(getApplicationContext(), "dateforsale", date);
                    Constants.setPrefrence(getApplicationContext(), "status", "P");
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }
        });
        // Same flow as productive_wise but stores status A, so the same retailer screen opens with
        // the other status value.
        totaldetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date =date_e.getText().toString();
                if(date.equals("")){
                    Toast.makeText(context, "Please Select The  Date", Toast.LENGTH_LONG).show();
                }
                else{
                    Intent i=new Intent(context,DSRRetailerActivity.class);
                    Constants.setPrefrence(getApplicationContext(),"dcodeforsale",delrcode);
                    Constants.setPrefrence(getApplicationContext(),"dateforsale",date);
                    Constants.setPrefrence(getApplicationContext(),"status","A");
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                }
            }
        });
        // Opens SkuReport with dealer and date only; no status is written, so the status
        // preference keeps whatever an earlier button stored.
        SKUWiseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date =date_e.getText().toString();
                if(date.equals("")){
                    Toast.makeText(context, "Please Select The  Date", Toast.LENGTH_LONG).show();
                }
                else {
                    Intent i = new Intent(context, SkuReport.class);
                    Constants.setPrefrence(getApplicationContext(), "dcodeforsale", delrcode);
                    Constants.setPrefrence(getApplicationContext(), "dateforsale", date);
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }

            }
        });

        // Receives the picked date; DatePicker gives a zero-based month, which is passed unchanged
        // to Validation.dateFormat along with day and year.
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date_selected = Validation.dateFormat(month, day, year);
                date_e.setText(date_selected);
            }
        };
        // date_e is not focusable, so this click handler is the only way to change the date after
        // start-up.
        date_e.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();

                // The picker always opens on today's date, not on the date already in the field.
                DatePickerDialog dpd = new DatePickerDialog(Total_DSR.this, odsl, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });

        // Refreshes the four summary views from the server for the date currently in date_e.
        summart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String datedsr= date_e.getText().toString();
               getDsrReport();
            }
        });

        // Opens ClassificationList with dealer and date in preferences, the same way as
        // SKUWiseButton, without a status.
        classificationwise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                date = date_e.getText().toString();
                if (date.equals("")) {
                    Toast.makeText(context, "Please Select The  Date", Toast.LENGTH_LONG).show();
                } else {
                        Intent i = new Intent(context, ClassificationList.class);

                    Constants.setPrefrence(getApplicationContext(), "dcodeforsale", delrcode);
                    Constants.setPrefrence(getApplicationContext(), "dateforsale", date);
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }

            }
        });

    }


    /**
     * Of the three items changed here, only share stays visible, and it is the one item
     * onOptionsItemSelected handles itself.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        menu.findItem(R.id.action_add_photo).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_share).setVisible(true);
        return true;
    }

    /**
     * Called when a menu item has been selected by the user.
     * @param  item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to proceed,  return true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            // Share builds its text from local tables for the date in the field, not from the
            // server figures shown on screen.
            case R.id.action_share:
                String date = date_e.getText().toString();
                sharedata(date);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends one plain-text summary to WhatsApp and records the share. Without external storage
     * permission it only asks for it and returns, so the user must tap share again after granting.
     * The line labelled New Retailer Build prints total_non_productive, which sharedata passes as
     * the literal N.A.
     */
    public void onClickWhatsApp(String new_retailer_billed,String totalSale,String personm_rolle,String atan_type,String beat_name,String total_retailer,String total_new_retailer,String total_productive,String total_non_productive,String new_retailer_amount,String person_name,String dob,String rds_name) {
        // A null sale is printed as 0.0 instead of the word null.
        totalSale= totalSale!=null? totalSale :"0.0";
        MarshMallowPermission marshMallowPermission = new MarshMallowPermission(Total_DSR.this);
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        }
        else {

            DataBaseManipulate dataBaseManipulate = new DataBaseManipulate(context);

            PackageManager pm = getPackageManager();
            try {
                String order_id = "";
                String count = "";
                // Reads the share count stored for the date in the field; each row overwrites
                // count, so the last row wins, and an empty result starts from "0".
                Cursor c = dataBaseManipulate.getShareCount(date_e.getText().toString());
                if (c.getCount() > 0 && c.moveToFirst()) {
                    do {
                        count = c.getString(c.getColumnIndex("count"));
                    } while (c.moveToNext());
                } else {
                    count = "0";
                }

                if (c != null) {
                    c.close();
                }
                // order_id joins the value from Validation.orderId with the saved User_id
                // preference.
                String time = Validation.orderId();
                order_id = time + Constants.getPrefrence(context, "User_id");
                // The new count is the stored one plus one, for example a stored "2" is saved as
                // "3".
                count = String.valueOf(Integer.parseInt(count) + 1);

                ContentValues contentValues = new ContentValues();
                contentValues.put("count", count);
                // Stores the date shown in date_e, the same date the count was read for.
                contentValues.put("date", date_e.getText().toString());
                contentValues.put("order_id", order_id);
                // The share row is inserted before WhatsApp is checked, so it is logged even when
                // the package lookup below fails.
                dataBaseManipulate.InsertData("shareinformationcount", contentValues, "id");
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");

                // One line per field in a fixed order; any value sharedata left at N.A appears in
                // the message as N.A.
                String text = "Attendance Type" + ": " + atan_type + "\n" + "Date" + ": " + date_e.getText().toString() + "\n" + "Name" + ": " + person_name + "\n" + "Emp Code" + ": " + dob + "\n" + "RdsName" + ": " + rds_name + "\n" + "BeatName" + ": " + beat_name + "\n" + "PersonRole" + ": " + personm_rolle + "\n" + "Total Retailer" + ": " + total_retailer +"\n"+ "Total Productive" + ": " + total_productive + "\n" + "New Retailer Build" + ": " + total_non_productive + "\n" + "Total Daily Sale" + ": " + totalSale + "\n" + "New Retailer Amount" + ": " + new_retailer_amount;
                // getPackageInfo throws NameNotFoundException when WhatsApp is absent, which skips
                // setPackage and startActivity and shows the toast.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

                //Check if package exists or not. If not then code
                //in catch block will be called
                waIntent.setPackage("com.whatsapp");
                // setPackage above limits the chooser to WhatsApp's targets, and EXTRA_TEXT
                // carries the whole summary.
                waIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(waIntent, "Share with"));

            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }



    /**
     * Looks up the attendance type, user name and dealer name for a date into local variables with
     * the same queries as sharedata.
     */
    public void shareData2(String date)
    {
        db = new DataBaseManipulate(context);
        String attan_type="";
        String rdsname="";
        String person_name="";

        // Each attendance row's work_status id is resolved to a WorkingStatusName; with several
        // rows, the last one resolved wins.
        Cursor Ata1   = db.getattandance_Type(date);
        if(Ata1!=null && Ata1.getCount()>0)
        {
            if (Ata1.moveToFirst()) {
                do {
                    String aid	= Ata1.getString(Ata1.getColumnIndex("work_status"));
                    Cursor Ata   = db.getattandance_id(aid);
                    if(Ata!=null && Ata.getCount()>0)
                    {
                        if (Ata.moveToFirst()) {
                            do {
                                attan_type = Ata.getString(Ata.getColumnIndex("WorkingStatusName"));
                            } while (Ata.moveToNext());
                        }
                    }
                } while (Ata1.moveToNext());
            }
        }

        Cursor userInfoCursor   = db.getUserInformation();
        if(userInfoCursor.getCount()>0){
            if (userInfoCursor.moveToFirst()) {
                person_name = userInfoCursor.getString(userInfoCursor.getColumnIndex("person_name"));
            }
        }
        userInfoCursor.close();

        Cursor rdsname1   = db.getrdsname(date);
        if(rdsname1!=null && rdsname1.getCount()>0)
        {
            if (rdsname1.moveToFirst()) {
                do {
                    String rdsid	= rdsname1.getString(rdsname1.getColumnIndex("temp_pro_dealerid"));
                    Cursor RDS   = db.getdealer_Name(rdsid);
                    if(RDS!=null && RDS.getCount()>0)
                    {
                        if (RDS.moveToFirst()) {
                            do {
                                rdsname = RDS.getString(RDS.getColumnIndex("DealerName"));
                            } while (RDS.moveToNext());
                            // return ends the whole method once a dealer row is read, so the first
                            // sale row whose dealer resolves decides rdsname.
                            return;
                        }
                    }
                } while (rdsname1.moveToNext());
            }
        }

    }



    /**
     * Gathers every value of the share message for one date and hands them to onClickWhatsApp.
     * Each string starts as N.A and keeps it when its query finds nothing, so missing records show
     * as N.A; dob starts empty instead. Cursors are closed as soon as they are read.
     */
    public void sharedata(String date) {
        db = new DataBaseManipulate(context);
        String attan_type = "N.A";
        String rdsname = "N.A";
        String beat_name = "N.A";
        String person_rolle = "N.A";
        String person_m_rolle = "N.A";
        String person_name = "N.A";
        String dob = "";
        String new_retailer_count="N.A";
        String new_retailer_billed = "N.A";
        String totalSale = "N.A";
        String total_retailer = "N.A";
        String total_productive = "N.A";
        String new_retailer_amount = "N.A";


        // Attendance: each row's work_status is looked up in the status table, and the last match
        // becomes attan_type.
        Cursor Ata1 = db.getattandance_Type(date);
        if (Ata1 != null && Ata1.getCount() > 0) {
            if (Ata1.moveToFirst()) {
                do {
                    String aid = Ata1.getString(Ata1.getColumnIndex("work_status"));
                    Cursor Ata = db.getattandance_id(aid);
                    if (Ata != null && Ata.getCount() > 0) {
                        if (Ata.moveToFirst()) {
                            do {
                                attan_type = Ata.getString(Ata.getColumnIndex("WorkingStatusName"));
                            } while (Ata.moveToNext());
                        }
                    }
                    if (Ata != null) {
                        Ata.close();
                    }
                } while (Ata1.moveToNext());
            }
        }
        if (Ata1 != null) {
            Ata1.close();
        }

        // The user row supplies the name, the dob column (printed as Emp Code) and the role id,
        // which is then resolved to a role name.
        Cursor userInfoCursor = db.getUserInformation();
        if (userInfoCursor.getCount() > 0) {
            if (userInfoCursor.moveToFirst()) {
                person_name = userInfoCursor.getString(userInfoCursor.getColumnIndex("person_name"));
                dob = userInfoCursor.getString(userInfoCursor.getColumnIndex("dob"));
                person_m_rolle = userInfoCursor.getString(userInfoCursor.getColumnIndex("personrole"));
                // A role value that is not a whole number throws NumberFormatException here, which
                // is not caught and stops the share.
                int roleid = Integer.parseInt(person_m_rolle);

                Cursor roleCursor = db.getPersonRole_Name(person_m_rolle);
                int roleCount = roleCursor.getCount();
                if (roleCursor != null && roleCursor.getCount() > 0) {
                    if (roleCursor.moveToFirst()) {
                        do {
                            person_rolle = roleCursor.getString(roleCursor.getColumnIndex("role"));
                        } while (roleCursor.moveToNext());
                    }
                }
                roleCursor.close();
            }
        }
        userInfoCursor.close();

        // Walks the sale rows for the date: each row's dealer id sets rdsname, then its beat id
        // sets beat_name. The first row whose beat resolves ends the walk through break loop2, so
        // dealer and beat come from that same row whenever its dealer resolves.
        Cursor rdsname1 = db.getrdsname(date);
        if (rdsname1 != null && rdsname1.getCount() > 0 && rdsname1.moveToFirst()) {
            loop2:
            {
                do {
                    String rdsid = rdsname1.getString(rdsname1.getColumnIndex("temp_pro_dealerid"));
                    Cursor RDS = db.getdealer_Name(rdsid);
                    if (RDS != null && RDS.getCount() > 0) {
                        if (RDS.moveToFirst()) {
                            do {
                                rdsname = RDS.getString(RDS.getColumnIndex("DealerName"));
                            } while (RDS.moveToNext());
                        }
                    }
                    if (RDS != null) {
                        RDS.close();
                    }
                    String beatid = rdsname1.getString(rdsname1.getColumnIndex("temp_pro_beatid"));
                    Cursor Beat = db.getBeat_Name(beatid);
                    if (Beat != null && Beat.getCount() > 0) {
                        if (Beat.moveToFirst()) {
                            do {
                                beat_name = Beat.getString(Beat.getColumnIndex("l_name"));
                            } while (Beat.moveToNext());
                            // Closed here because break loop2 jumps past the close below.
                            Beat.close();
                            break loop2;
                        }
                    }
                    if (Beat != null) {
                        Beat.close();
                    }
                } while (rdsname1.moveToNext());
            }
        }
        // Closed after the labelled block, whether it ended by break or by running out of rows.
        if (rdsname1 != null) {
            rdsname1.close();
        }





        // Each count query has its own try block, so a failure leaves that value at N.A while the
        // later queries still run.
        try {
            Cursor cursor = db.getTotalCountDsrSale(date);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        total_retailer = cursor.getString(cursor.getColumnIndex("totalretailer"));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Cursor cursor = db.getProductiveCountDsrSale(date);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        total_productive = cursor.getString(cursor.getColumnIndex("totalproductiveretailer"));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sale total reads the date from date_e rather than the argument; they are the same
        // text when the share menu calls this method.
        Cursor cursor = db.TotalReport(date_e.getText().toString());
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    totalSale = cursor.getString(cursor.getColumnIndex("totalsale"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // A null TotalVAlue is turned back into N.A so the message never prints null.
        Cursor cursor1  = db.getNewRetailerBilledAmount(date);
        if (cursor1!= null) {
            if (cursor1.getCount() > 0) {
                while (cursor1.moveToNext())
                {
                    new_retailer_amount = cursor1.getString(cursor1.getColumnIndex("TotalVAlue"));
                    if(new_retailer_amount==null)
                    {
                        new_retailer_amount = "N.A";
                    }
                }
            }
            cursor1.close();
        }
        Cursor newretailerBilled = db.getNewRetailerBilledCount(date);
        if (newretailerBilled != null) {
            if (newretailerBilled.getCount() > 0) {
                while (newretailerBilled.moveToNext()) {
                    new_retailer_billed = newretailerBilled.getString(newretailerBilled.getColumnIndex("totalRetailerCount"));
                }
            }
            newretailerBilled.close();
        }
        Cursor newretailer = db.getNewRetailer_Count2(date);
        if (newretailer != null) {
            if (newretailer.getCount() > 0) {
                while (newretailer.moveToNext()) {
                    new_retailer_count = newretailer.getString(newretailer.getColumnIndex("newRetailerCount"));
                }
            }
            newretailer.close();
        }

        // Argument order follows onClickWhatsApp's parameters: new_retailer_count fills
        // total_new_retailer, and the literal N.A fills total_non_productive.
        onClickWhatsApp(new_retailer_billed,totalSale,person_rolle,attan_type,beat_name,total_retailer,new_retailer_count,total_productive,"N.A",new_retailer_amount,person_name,dob,rdsname);

    }

    
   
    /**
     * Writes the cursor's product rows into an .xls sheet under external storage and offers the
     * file through a share chooser. Without storage permission it only requests it. Row 0 holds
     * bold headers, data starts at row 1, and the cursor is closed here once the rows are written.
     */
    private void exportToExcel(Cursor c) {

        MarshMallowPermission marshMallowPermission = new MarshMallowPermission(Total_DSR.this);
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else {
            final String fileName = "TodoList.xls";
            //Saving file in external storage
            File sdCard = Environment.getExternalStorageDirectory();
            String directory_path = sdCard.getAbsolutePath() + "/callreport.todo";
            File file = new File(directory_path);
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            //file path
            File todoFile = new File(file, fileName);
            WorkbookSettings wbSettings = new WorkbookSettings();
            // The workbook locale is fixed to en/EN, whatever the device language is.
            wbSettings.setLocale(new Locale("en", "EN"));

            WritableWorkbook workbook;
            try {
                workbook = Workbook.createWorkbook(todoFile, wbSettings);
                //Excel sheet name. 0 represents first sheet
                WritableSheet sheet = workbook.createSheet("MyDSR", 0);
                try {
                    //column and row
                    WritableFont boldStyle = new WritableFont(WritableFont.TIMES, 10);
                    boldStyle.setBoldStyle(WritableFont.BOLD);
                    boldStyle.setColour(Colour.BLACK);
                    WritableCellFormat hearderFormat = new WritableCellFormat(boldStyle);
                    hearderFormat.setWrap(false);
                    hearderFormat.setShrinkToFit(true);

                    sheet.addCell(new Label(0, 0, "DEALER NAME",hearderFormat));
                    sheet.addCell(new Label(1, 0, "RETAILER NAME",hearderFormat));
                    sheet.addCell(new Label(2, 0, "PRODUCT NAME",hearderFormat));
                    sheet.addCell(new Label(3, 0, "PRODUCT QUANTITY",hearderFormat));
                    sheet.addCell(new Label(4, 0, "SCHEME QUANTITY",hearderFormat));
                    sheet.addCell(new Label(5, 0, "PRODUCT AMOUNT",hearderFormat));

                    sheet.setColumnView(0, 20);
                    sheet.setColumnView(1, 20);
                    sheet.setColumnView(2, 20);
                    sheet.setColumnView(3, 20);
                    sheet.setColumnView(4, 20);
                    sheet.setColumnView(5, 20);

                    // rowcount is the next free row. After n data rows it equals n+1, and the
                    // label goes at rowcount+1, so one blank row is left: three data rows fill
                    // rows 1 to 3 and TOTAL AMOUNT lands in row 5, column 4.
                    int rowcount = 1;
                    if (c.moveToFirst()) {
                        do {

                            String temp_pro_child_name = c.getString(c.getColumnIndex("temp_pro_child_name"));
                            String temp_pro_qty = c.getString(c.getColumnIndex("temp_pro_qty"));
                            String temp_pro_scheme = c.getString(c.getColumnIndex("temp_pro_scheme"));
                            String temp_pro_total_value = c.getString(c.getColumnIndex("temp_pro_total_value"));
                            String retailer_name = c.getString(c.getColumnIndex("retailer_name"));

                            String dealer_name = "";

                            sheet.addCell(new Label(0, rowcount,dealer_name));
                            sheet.addCell(new Label(1, rowcount, retailer_name));
                            sheet.addCell(new Label(2, rowcount, temp_pro_child_name));
                            sheet.addCell(new Label(3, rowcount, temp_pro_qty));
                            sheet.addCell(new Label(4, rowcount, temp_pro_scheme));
                            sheet.addCell(new Label(5, rowcount, temp_pro_total_value));

                            rowcount++;
                        } while (c.moveToNext());
                        sheet.addCell(new Label(4,rowcount+1,"TOTAL AMOUNT",hearderFormat));

                    }

                    c.close();

                } catch (WriteException e) {
                    e.printStackTrace();
                }
                // The write is outside the inner try, so a WriteException while adding cells still
                // lets the rows already added be written before close.
                workbook.write();
                try {
                    workbook.close();
                } catch (WriteException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Rebuilt from the same folder and file name used to create the workbook, so it points
            // at the file just written.
            SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/callreport.todo" + "/" + fileName;

            //to share a file.
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.parse(SYNC_FILE_PATH);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT,
                    "Subject Here");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(share, "Share via"));
        }
    }

    //sync file path
    private static String SYNC_FILE_PATH;

    /**
     * Binds views and creates the database helper, then chooses the start date. Date and company
     * id come from the date and DSR_COMPANY_ID extras; if the date is missing or empty, today's
     * date from Validation and the saved DSR_COMPANY_ID preference are used instead.
     */
    private void initData() {
        context = Total_DSR.this;
        //set toolbar title and custom textview
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title=(TextView)findViewById(R.id.custom_title);
        custom_title.setText(R.string.dsr_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        summart_btn = (Button) findViewById(R.id.report);
        totaldetail1 = (Button) findViewById(R.id.totalsale);
        productive_wise = (Button) findViewById(R.id.productivewise);
        SKUWiseButton = (Button) findViewById(R.id.sku_btn);
        totalCallTextView = (TextView) findViewById(R.id.total_calls);
        totalProdCalls = (TextView) findViewById(R.id.total_prod_calls);
        totalsalevalue = (TextView) findViewById(R.id.totalsalevalue);
        totel_sku = (TextView) findViewById(R.id.totel_sku);
        classificationwise = (Button) findViewById(R.id.classification_btn);
        date_e = (EditText) findViewById(R.id.date_edittt);
        dealer = (Spinner) findViewById(R.id.summrydealer_spin);
        db = new DataBaseManipulate(context);
        // Not focusable, so a tap goes to the click listener and the date picker instead of
        // opening a keyboard.
        date_e.setFocusable(false);


        if (getIntent() != null) {
            date = getIntent().getStringExtra("date");
            company_id = getIntent().getStringExtra("DSR_COMPANY_ID");
        } else {
            date = Validation.getDate();

            company_id = Constants.getPrefrence(context, "DSR_COMPANY_ID");
        }
        // Covers a launch with no date extra, since getStringExtra then returns null.
        if (TextUtils.isEmpty(date)) {
            date = Validation.getDate();
            company_id = Constants.getPrefrence(context, "DSR_COMPANY_ID");
        }
        date_e.setText(date);
    }

    /**
     * SimpleCursorAdapter needs an _id column, and the spinner's selected item id is that _id,
     * which becomes delrcode.
     */
    private void getDealers() {
        Cursor c = db.getAllDealers();
        String[] from = new String[]{"DealerName", "_id"};
        int[] to = new int[]{R.id.txtDeptName};
        SimpleCursorAdapter ad = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, c, from, to, 0);
        dealer.setAdapter(ad);
        dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Spinner also calls onItemSelected for its first selection after the adapter is
                // set, so delrcode is normally filled before any button is tapped.
                d_code = (int) dealer.getSelectedItemId();
                delrcode = d_code + "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the summary views from local tables for the saledate preference, or for today when it
     * is empty, and writes that date into date_e. Total calls come from totalretailer, productive
     * calls from totalproductiveretailer, and sale and SKU from TotalReport.
     */
    public void LoadData() {
        String date;
        if (dash_bvoard_date.isEmpty()) {
            date = Validation.getDate();

        } else {
            date = dash_bvoard_date;
        }
        date_e.setText(date);
        try {
            Cursor cursor = db.getTotalCountDsrSale(date);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        totaldailySale = cursor.getString(cursor.getColumnIndex("totalretailer"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Cursor cursor = db.getProductiveCountDsrSale(date);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        DailyProductiveCall = cursor.getString(cursor.getColumnIndex("totalproductiveretailer"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Cursor cursor = db.TotalReport(date);
             if (cursor != null) {
                 if (cursor.moveToFirst()) {
                     do {
                          getsale = cursor.getString(cursor.getColumnIndex("totalsale"));
                         gettotalsku = cursor.getString(cursor.getColumnIndex("sku"));
                     } while (cursor.moveToNext());
                 }
                 // Null sale or SKU values fall back to 0.0 and 0 before parsing.
                 if(getsale==null)
                 {
                     getsale="0.0";
                 }
                 if(gettotalsku==null)
                 {
                     gettotalsku="0";
                 }
                 // Any parse failure here, such as a null productive count, jumps to the catch
                 // before a setText runs, so the views keep their old text.
                 int total = Integer.valueOf(totaldailySale);
                 int prod = Integer.valueOf(DailyProductiveCall);
                 double t =Double.valueOf(getsale);
                 String s = gettotalsku;
                 double nonprod = total - prod;
                 totalCallTextView.setText(totaldailySale);
                 totalProdCalls.setText(DailyProductiveCall);
                 // The pattern rounds to a whole number and groups by three, for example 1234.56
                 // becomes "1,235" before Constants.numberFormat is applied.
                 DecimalFormat formatter = new DecimalFormat("##,##,##0");
                 String output = formatter.format(t);
                 output = Constants.numberFormat(output);
                 totalsalevalue.setText(output);
                 totel_sku.setText(s);
             }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Like LoadData but for a given date. It clears the cached strings first so figures from an
     * earlier date cannot show, and it treats null or empty results as "0" before parsing.
     */
    public void LoadData1(String filterDate){

        totaldailySale="";
        DailyProductiveCall="";
        getsale="";
        gettotalsku="";

        try {
            Cursor cursor = db.getTotalCountDsrSale(filterDate);
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        totaldailySale = cursor.getString(cursor.getColumnIndex("totalretailer"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Cursor cursor = db.getProductiveCountDsrSale(filterDate);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        DailyProductiveCall = cursor.getString(cursor.getColumnIndex("totalproductiveretailer"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Cursor cursor = db.TotalReport(filterDate);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        getsale = cursor.getString(cursor.getColumnIndex("totalsale"));
                        gettotalsku = cursor.getString(cursor.getColumnIndex("sku"));
                    } while (cursor.moveToNext());

                    // These two calls and the empty-value defaults run only when TotalReport
                    // returned at least one row.
                    gettotalcall = db.getCount(filterDate);
                    db.today_prod_nonprod(filterDate);
                    if (getsale == null || getsale.isEmpty()) {
                        getsale = "0";
                    }
                    if (gettotalsku == null || gettotalsku.isEmpty()) {
                        gettotalsku = "0";
                    }
                    if (totaldailySale == null || totaldailySale.isEmpty()) {
                        totaldailySale = "0";
                    }
                    if (DailyProductiveCall == null || DailyProductiveCall.isEmpty()) {
                        DailyProductiveCall = "0";
                    }

                    int total = Integer.valueOf(totaldailySale);
                    int prod = Integer.valueOf(DailyProductiveCall);
                    double t = Double.valueOf(getsale);
                    // The productive view shows the parsed int as text, so a stored "07" displays
                    // as 7.
                    String s = String.valueOf(prod);
                    double nonprod = total - prod;
                    totalCallTextView.setText(String.valueOf(total));
                    totalProdCalls.setText(s);
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String output = formatter.format(t);
                    output = Constants.numberFormat(output);
                    totalsalevalue.setText(output);
                    totel_sku.setText(gettotalsku);
                }
            } else {
                // Only a null TotalReport cursor produces this toast; an empty cursor leaves the
                // views unchanged and shows nothing.
                Toast.makeText(context, "No Records Found !!!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets module_id to 10 before going back to ReportsActivity, then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constants.setPrefrence(context, "module_id", "10");
        Intent intent = new Intent(context, ReportsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Shows a progress dialog, then asks the endpoint stored under DSR_REPORT_SAMPLE for the
     * figures of the date in date_e, with the company id from the database and the user id from
     * preferences. On a 200 reply whose response flag is true, the first element of final_data
     * fills the four views.
     */
    private void getDsrReport() {
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        String api_end_point = db.getUrlList("DSR_REPORT_SAMPLE");
        String user_id = Constants.getPrefrence(this,"User_id");
        // Overwrites company_id with the database value, replacing anything initData took from the
        // intent.
        company_id = db.getCompanyId();
        String dsrdate= date_e.getText().toString();
        apiInterface = ApiClient.getCompanyClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getDsrReport(api_end_point,company_id,user_id,dsrdate);
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers
        // callbacks on the main thread, so the views can be set directly inside them.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        String tc,pc,sale_value,retailer_count;
                        JsonObject jsonObject = response.body();
                        // A null body, a missing key or an empty final_data throws inside the try,
                        // which dismisses the dialog and leaves the views unchanged.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray dsrCount = jsonObject.getAsJsonArray("final_data");
                            tc = dsrCount.get(0).getAsJsonObject().get("tc").getAsString();
                            pc = dsrCount.get(0).getAsJsonObject().get("pc").getAsString();
                            sale_value = dsrCount.get(0).getAsJsonObject().get("sale_value").getAsString();
                            retailer_count = dsrCount.get(0).getAsJsonObject().get("retailer_count").getAsString();
                            totalCallTextView.setText(tc);
                            totalProdCalls.setText(pc);
                            String output = Constants.numberFormat(sale_value);
                            totalsalevalue.setText(output);
                            // retailer_count goes into the view that the local loaders fill with
                            // the SKU total.
                            totel_sku.setText(retailer_count);
                            dialog.dismiss();
                        }else{
                            dialog.dismiss();
                        }
                    }else{
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only dismisses the dialog; no message is shown to the user.
                dialog.dismiss();
                call.cancel();
            }
        });

    }
}
