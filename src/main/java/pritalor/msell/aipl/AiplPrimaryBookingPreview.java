/*
 * Shows the rows of one primary booking order held in the local database, lists them with their
 * totals, and lets the user submit, add more items or cancel the order. The order id comes from
 * the "aipl_order_id" preference and keys every query, the totals, the PDF header and the delete
 * on cancel. On submit, the code marks sync status and starts a sync. It then copies the order's
 * rows for the current dealer into models and builds a PDF report on a background task, which
 * opens a share chooser when done. The static product lists are filled by prepareListData, must
 * exist before setAdapter passes them to the adapter, and are read by the row click listener and
 * getActivityarray.
 */
package pritalor.msell.aipl;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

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
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.NewPageNumeration;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.balanceStock.BalanceStockPreview;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiInterface;

/**
 * Static lists are shared by every instance of this activity, and each onCreate replaces them with
 * fresh empty lists before loading the current order.
 */
public class AiplPrimaryBookingPreview extends AppCompatActivity {


    /**
     * Set to this activity in onCreate. It serves as the Context for database calls, dialogs,
     * toasts and preference reads.
     */
    Context mCtx;
    ListView mDamagePreviewListView;
    Button mAddMoreDamageButton;
    Button mSubmitButton;
    private DataBaseManipulate dm;
    String Tag;
    ApiInterface apiInterface;
    GetSyncData getSyncData;
    /**
     * Holds the "id" column of each listed row. Index i here and index i in every product list
     * refer to the same database row.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_qtyarray;
    /**
     * Filled from the "mrp" column in prepareListData and passed to the adapter in the fourth list
     * position.
     */
    private ArrayList<String> prod_pcs_array;
    private static ArrayList<String> prod_valuearray;
    /**
     * Filled from the "type_details" column of each row.
     */
    private static ArrayList<String> manufacter_array;
    private String order_key;
    /**
     * Bound to the edit dialog's inputs in showDialog. Both text watchers read the other field
     * through these references.
     */
    private EditText prod_qty, prod_value, prod_pcs;
    /**
     * Holds the "total_value" of the last row read in setTotalValue.
     */
    private String total_value;
    TextView mBalanceTotalTextView;
    private TextView mBalanceValueTextView;
    TextView mRetailerTextView;
    TextView mBalancePieceTextView;
    private ArrayList<SubModuleModel> drawerModuleList;
    AiplPrimaryBookingPreviewAdapter mDamageProductAdapter;
    /**
     * Read from the "aipl_order_id" preference in onCreate. It is the key for listing, totals,
     * submit, PDF header and deletion.
     */
    String orderid;
    String r_id;
    /**
     * Reused for every update from the edit dialog, which clears it first so keys from an earlier
     * update are not written again.
     */
    ContentValues cv;
    Bundle settingsBundle = new Bundle();
    /**
     * Spacing, in PDF points, placed after the company name paragraph.
     */
    private static final int SPACING_AFTER_MEDIUM = 7;
    /**
     * Starts from the "CHECKSTATUS" preference and is set to "Available" in memory on a successful
     * submit.
     */
    String checkStatus = "";
    String company_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aipl_primary_booking_preview);
        mCtx = this;
        dm = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mtitlee = findViewById(R.id.custom_title);
        mtitlee.setText("AIPL Quotation Preview");
        toolbar.setTitle("");
        ((AppCompatActivity) mCtx).setSupportActionBar(toolbar);
        dm.getCompanyId();
        getSyncData = new GetSyncData(mCtx);

        // The up arrow routes to onSupportNavigateUp, which shows the cancel confirmation instead
        // of leaving.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The static lists are recreated here so rows from an earlier instance are dropped before
        // prepareListData appends the current order.
        prod_idarray = new ArrayList<>();
        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        manufacter_array = new ArrayList<>();
        retailerId = Constants.getPrefrence(mCtx, "RETAILERID");
        dm.getCompanyId();
        prod_pcs_array = new ArrayList<>();
        order_key = getIntent().getStringExtra("order_key");
        autoIncrementIdArray = new ArrayList<>();
        checkStatus = Constants.getPrefrence(mCtx, "CHECKSTATUS");
        cv = new ContentValues();

        // Must be read before prepareListData, setAdapter and setTotalValue, which all use it.
        orderid = Constants.getPrefrence(mCtx, "aipl_order_id");
        mBalanceTotalTextView = (TextView) findViewById(R.id.balanceStock_preview_qty);
        mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
        mBalancePieceTextView = (TextView) findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = (TextView) findViewById(R.id.balanceStock_preview_value);

        // Fills the lists and r_name first. setAdapter then hands those same list objects to the
        // adapter, and the retailer label reads r_name.
        prepareListData(orderid);
        setAdapter();

        // r_name holds the dealer name of the last row read. It stays "" when the order has no
        // rows.
        mRetailerTextView.setText(r_name);
        mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);
        // Fills the value and total labels from the database, so it needs the TextViews bound
        // above.
        setTotalValue();

        // A click looks up the product id at the clicked position and reads its dealer rate
        // columns row by row.
        mDamagePreviewListView.setOnItemClickListener((parent, view, position, id) -> {
            String product_id = prod_idarray.get(position);
            String manufacturer_id = (String) mDamagePreviewListView.getItemAtPosition(position);
            // Reads the dealer rates of the selected product
            Cursor productRate = dm.getProductRate(product_id);
            // The getCount check skips the loop for a product with no rate rows. The cursor is
            // closed below in both cases.
            if (productRate.getCount() > 0) {
               if (productRate.moveToFirst()) {
                  do {
                     String dealer_rate = productRate.getString(productRate.getColumnIndex("dealer_rate"));
                     String dealer_pcs_rate = productRate.getString(productRate.getColumnIndex("dealer_pcs_rate"));
                  } while (productRate.moveToNext());
               }
            }
            productRate.close();
        });

        mSubmitButton.setOnClickListener(v -> {
            // Submit proceeds only when the table holds at least one row with this order id.
            // Otherwise a toast asks the user to add an item.
            int order_Count = dm.getOrderCount("Aipl_PrimaryBooking",orderid,"aipl_order_id");
            if (order_Count>0) {

                // Records sync status before syncAllData starts sending data.
                dm.insertStatusOfSyncData();
               checkStatus = "Available";
                Constants.customToast(mCtx, "Order Book Successfully", 1);
                getSyncData.syncAllData();

                // share logic

                String  dealer_id = Constants.getPrefrence(this, "dealerid");

                // If the query throws, mCursor stays null and a toast is shown. The PDF is still
                // built, with only its header and totals of 0.0.
                Cursor mCursor = null;
                try {
                    mCursor = dm.getAiplPrimaryOrderBookingData(orderid,dealer_id);
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(this, "Error while getting share data", 1);
                }
                try {
                    // Cleared so a second submit does not print the first submit's rows twice.
                    shareDataModelArrayList.clear();
                    if (mCursor != null && mCursor.getCount() > 0) {
                        // A fresh cursor starts before the first row, so moveToNext in a while
                        // loop visits every row once.
                        while (mCursor.moveToNext()) {
                            String aipl_dealer_name = mCursor.getString(mCursor.getColumnIndex("aipl_dealer_name"));
                            String product_name = mCursor.getString(mCursor.getColumnIndex("product_name"));
                            String type_details = mCursor.getString(mCursor.getColumnIndex("type_details"));
                            String aipl_case = mCursor.getString(mCursor.getColumnIndex("aipl_case"));
                            String mrp = mCursor.getString(mCursor.getColumnIndex("mrp"));
                            String total_value = mCursor.getString(mCursor.getColumnIndex("total_value"));
                            String aipl_current_date = mCursor.getString(mCursor.getColumnIndex("aipl_current_date"));
                            String aipl_current_time = mCursor.getString(mCursor.getColumnIndex("aipl_current_time"));


                            // Each model keeps the row's values as strings. createSingleDataPdf
                            // parses them when summing.
                            AiplPrimaryBookingModel shareDataModel = new AiplPrimaryBookingModel();
                            shareDataModel.setAiplDealerName(aipl_dealer_name);
                            shareDataModel.setProductName(product_name);
                            shareDataModel.setTypeDetails(type_details);
                            shareDataModel.setAiplCase(aipl_case);
                            shareDataModel.setMrp(mrp);
                            shareDataModel.setTotalValue(total_value);
                            shareDataModel.setAiplCurrentDate(aipl_current_date);
                            shareDataModel.setAiplCurrentTime(aipl_current_time);

                            shareDataModelArrayList.add(shareDataModel);

                        }
                    }
                }catch (CursorIndexOutOfBoundsException e1) {
                    e1.printStackTrace();
                }
                // Closed once copying ends, whether or not a row failed to read.
                if (mCursor != null) {
                    mCursor.close();
                }

                // Returns right after starting the background task, so the navigation below runs
                // while the PDF is still being written.
                getPdfInformation();

                Intent i = new Intent(AiplPrimaryBookingPreview.this, Distributor.class);
                // CLEAR_TOP removes the activities above an existing Distributor instance, this
                // preview included.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            } else {
                Constants.customToast(mCtx, "Please Add Item", 2);

            }

        });
        // Opens the booking screen and finishes this one, so going back does not return to a stale
        // preview.
        mAddMoreDamageButton.setOnClickListener(v -> {
            startActivity(new Intent(mCtx,AiplPrimaryBooking.class));
            finish();
            // Called after finish so the exit animation applies to this transition.
            overridePendingTransition( R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);


        });


    }


    /**
     * Target path chosen by getPdfInformation. createSingleDataPdf checks it before sharing.
     */
    File myFile;
    /**
     * Set only when the background task gets a file back.
     */
    File finalPDFFile;

    // pdf generation
    private void getPdfInformation() {

        Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

        // Unique id for the file name
        String time_stamp_id = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(), "User_id")));

        // Reports go under the public Documents directory, in Msell/PrimaryOrderBooking. mkdirs
        // also creates missing parent folders.
        File docsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/Msell" + "/" + "PrimaryOrderBooking");
        if (!docsFolder.exists()) {
            docsFolder.mkdirs();
        }
        // The id is joined straight to the name. An id "X" gives "Xorder_report.pdf" in that
        // folder.
        myFile = new File(docsFolder + File.separator + time_stamp_id + "order_report.pdf");
        // Deleting an existing file with the same name makes the report start from an empty file.
        if (myFile.exists()) myFile.delete();

        //*** Create pdf ASYNC TASK
        AsyncTask<Void, Void, File> execute = new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                File finalpdf = null;
                try {
                    finalpdf = createSingleDataPdf(myFile);
                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                }
                return finalpdf;
            }

            @Override
            protected void onPostExecute(File pdfFileName) {
                // A non-null result means the file existed after writing.
                if (pdfFileName != null) {
                    finalPDFFile = pdfFileName;
                } else {
                    // The dialog cannot be dismissed without pressing OK, which cancels it and
                    // finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AiplPrimaryBookingPreview.this, R.style.DialogSlideAnim);
                    builder.setTitle("Please Try Again !");
                    androidx.appcompat.app.AlertDialog alert11 = builder.setMessage("PDF cannot loaded due to some technical error !").setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                            finish();
                        }
                    }).show();
                }
            }
        }.execute();
    }

    // aipl sales order report

    ArrayList<AiplPrimaryBookingModel> shareDataModelArrayList = new ArrayList<>();
    /**
     * Column sums for the totals row of the PDF. createSingleDataPdf resets them at the start of
     * each call.
     */
    double grand_sum = 0, case_qty_sum = 0, mrp_sum = 0;
    private DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Writes the report to myfile from shareDataModelArrayList, which the caller must fill first.
     * The layout is a logo, the company name, an order details cell, and a six-column table of
     * rows with a totals row. It then offers the file through a share chooser and returns myfile
     * if it exists, else null. The output stream is closed in a finally block, so it is released
     * even when building throws; the exception still reaches the caller.
     */
    public File createSingleDataPdf(File myfile) throws IOException, DocumentException, NullPointerException {
        grand_sum = 0;
        case_qty_sum = 0;
        mrp_sum = 0;


        Document document = new Document(PageSize.A4);
        Font normal = new Font(Font.FontFamily.TIMES_ROMAN, 15.0f, Font.NORMAL, BaseColor.BLACK);
        Font bold = new Font(Font.FontFamily.TIMES_ROMAN, 15.0f, Font.BOLD, BaseColor.BLACK);
        Font mHeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 30.0f, Font.BOLD, BaseColor.BLACK);
        Font mCompanyFont = new Font(Font.FontFamily.TIMES_ROMAN, 50.0f, Font.BOLD, BaseColor.BLACK);
        Font normalHeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 25.0f, Font.NORMAL, BaseColor.BLACK);
        Font tableBold = new Font(Font.FontFamily.TIMES_ROMAN, 15.0f, Font.BOLD, BaseColor.BLACK);
        Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 15.0f, Font.BOLD, BaseColor.BLUE);
        Font boldNormalFont = new Font(Font.FontFamily.TIMES_ROMAN, 14.0f, Font.BOLD, BaseColor.BLACK);


        // Opened outside the try block. If opening fails, nothing is left open and the exception
        // goes straight to the caller.
        FileOutputStream outputStream = new FileOutputStream(myfile);
        try {
        // The writer must be attached and configured before document.open(). The page event
        // registered here runs as each page is finished.
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();
        writer.setPageEvent(new NewPageNumeration());
        document.open();


        // Two-column table that holds the spacer cells and the order details cell.
        PdfPTable myPageTable = new PdfPTable(2);
        myPageTable.setWidthPercentage(100f);

        // creating table for Header of report
        Paragraph headerSpace = new Paragraph("", mCompanyFont);
        // Loaded from the base image URL joined with the "company_image" preference. If loading
        // fails, the exception ends generation and the task shows its retry dialog.
        Image companyImg = Image.getInstance(Variables.image_url + Constants.getPrefrence(mCtx, "company_image"));
        // Scales the logo to 60 points high while keeping its aspect ratio. For a 300x120 image,
        // height = 120 / 60 = 2, giving 150 by 60.
        float height = companyImg.getScaledHeight() / 60;
        companyImg.scaleAbsolute(companyImg.getScaledWidth() / height, 60);
        companyImg.setAlignment(Element.ALIGN_CENTER);
        document.add(companyImg);

        String header = dm.getCompanyName();

        Paragraph pHeader = new Paragraph(header, mHeaderFont);
        pHeader.add(new Phrase("", headerFont));
        pHeader.setAlignment(Element.ALIGN_CENTER);
        pHeader.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(pHeader);


        // The first spacer has no border and holds a line break for vertical space. The second
        // spacer keeps the default border.
        PdfPCell spacerCell1 = new PdfPCell(new Phrase("\n"));
        spacerCell1.setColspan(3);
        spacerCell1.setBorder(Rectangle.NO_BORDER);
        PdfPCell spacerCell2 = new PdfPCell();
        spacerCell2.setColspan(3);


        myPageTable.addCell(spacerCell1);
        myPageTable.addCell(spacerCell2);

        // Order details cell

        PdfPCell id = new PdfPCell();
        id.setColspan(2);
        id.setPadding(5);
        String order = orderid;
        // orderid
        Chunk orderidp = new Chunk("ORDER ID : ", tableBold);
        Paragraph orderi = new Paragraph();
        orderi.add(orderidp);
        orderi.add(new Chunk(order, headerFont));
        id.addElement(orderi);


        //Date
        Chunk dateP = new Chunk("DATE : ", tableBold);
        // Date and time are taken when the PDF is generated, not from the dates stored with the
        // rows.
        String date = Validation.getDate();
        Paragraph dateEle = new Paragraph();
        dateEle.add(dateP);
        dateEle.add(new Chunk(date, headerFont));
        id.addElement(dateEle);

        //Time
        Chunk timeP = new Chunk("TIME : ", tableBold);
        String time = Validation.getTime();
        Paragraph timeEle = new Paragraph();
        timeEle.add(timeP);
        timeEle.add(new Chunk(time, headerFont));
        id.addElement(timeEle);

        // User name
        String userName = Constants.getPrefrence(mCtx, "FullName");
        Chunk userNameP = new Chunk("USER NAME : ", tableBold);
        Paragraph userE = new Paragraph();
        userE.add(userNameP);
        userE.add(new Chunk(userName, headerFont));
        id.addElement(userE);

        myPageTable.addCell(id);


        // Six columns match the six header cells, the six cells added per row and the six totals
        // cells. Changing the column count means changing all four places, or the rows shift out
        // of line.
        PdfPTable myPageTable2 = new PdfPTable(6);
        myPageTable2.setWidthPercentage(100f);

        // Spacer cells that span all six columns, placed above the header row.
        PdfPCell spacerCell3 = new PdfPCell();
        spacerCell3.setColspan(6);
        spacerCell3.setBorder(Rectangle.NO_BORDER);

        PdfPCell spacerCell4 = new PdfPCell();
        spacerCell4.setColspan(6);


        myPageTable2.addCell(spacerCell3);
        myPageTable2.addCell(spacerCell4);


        //Table head
        PdfPCell dealer_name_head = new PdfPCell(new Paragraph("Dealer Name:", tableBold));
        PdfPCell product_name_head = new PdfPCell(new Paragraph("Item Name:", tableBold));
        PdfPCell type_details_head = new PdfPCell(new Paragraph("Type Details:", tableBold));
        PdfPCell aipl_case_head = new PdfPCell(new Paragraph("Case Qty:", tableBold));
        PdfPCell mrp_head = new PdfPCell(new Paragraph("Mrp:", tableBold));
        PdfPCell total_value_head = new PdfPCell(new Paragraph("Total Value:", tableBold));



        dealer_name_head.setPadding(5);
        product_name_head.setPadding(5);
        type_details_head.setPadding(5);
        aipl_case_head.setPadding(5);
        mrp_head.setPadding(5);
        total_value_head.setPadding(5);


        myPageTable2.addCell(dealer_name_head);



        myPageTable2.addCell(product_name_head);
        myPageTable2.addCell(type_details_head);
        myPageTable2.addCell(aipl_case_head);
        myPageTable2.addCell(mrp_head);
        myPageTable2.addCell(total_value_head);





        // Each model adds exactly one six-cell row in list order and adds its numbers to the
        // column sums.
        for (int index = 0; index < shareDataModelArrayList.size(); index++) {

            String aipl_dealer_name = shareDataModelArrayList.get(index).getAiplDealerName();
            String product_name = shareDataModelArrayList.get(index).getProductName();
            String aipl_case = shareDataModelArrayList.get(index).getAiplCase();
            String type_details = shareDataModelArrayList.get(index).getTypeDetails();
            String mrp = shareDataModelArrayList.get(index).getMrp();
            String total_value = shareDataModelArrayList.get(index).getTotalValue();

            // Checking if there is sum of values
            if (total_value != null) {
                grand_sum = grand_sum + Double.parseDouble(total_value);
            }
            if (aipl_case != null) {
                case_qty_sum = case_qty_sum + Double.parseDouble(aipl_case);
            }
            if (mrp != null) {
                mrp_sum = mrp_sum + Double.parseDouble(mrp);
            }

            // Adding to table
            PdfPCell dealer_name = new PdfPCell(new Paragraph(aipl_dealer_name,headerFont));
            PdfPCell product_name1 = new PdfPCell(new Paragraph(product_name,headerFont));
            PdfPCell type_details1 = new PdfPCell(new Paragraph(type_details,headerFont));
            PdfPCell aipl_case1 = new PdfPCell(new Paragraph(aipl_case,headerFont));
            PdfPCell mrp1 = new PdfPCell(new Paragraph(mrp,headerFont));
            PdfPCell total_value1 = new PdfPCell(new Paragraph(total_value,headerFont));


            dealer_name.setPadding(5);
            product_name1.setPadding(5);
            type_details1.setPadding(5);
            aipl_case1.setPadding(5);
            mrp1.setPadding(5);
            total_value1.setPadding(5);

            myPageTable2.addCell(dealer_name);
            myPageTable2.addCell(product_name1);
            myPageTable2.addCell(type_details1);
            myPageTable2.addCell(aipl_case1);
            myPageTable2.addCell(mrp1);
            myPageTable2.addCell(total_value1);


        }


        // Totals row
        PdfPCell dealer_total = new PdfPCell();
        Paragraph totalP = new Paragraph();
        totalP.add(new Chunk("Total",bold));
        totalP.setAlignment(Paragraph.ALIGN_CENTER);
        dealer_total.addElement(totalP);

        PdfPCell product_total = new PdfPCell();
        Paragraph pcsP = new Paragraph();
        pcsP.add(new Chunk("",tableBold));
        pcsP.setAlignment(Paragraph.ALIGN_CENTER);
        product_total.addElement(pcsP);

        PdfPCell type_total = new PdfPCell();
        Paragraph valP = new Paragraph();
        valP.add(new Chunk("",tableBold));
        valP.setAlignment(Paragraph.ALIGN_CENTER);
        type_total.addElement(valP);

        PdfPCell case_totl = new PdfPCell();
        Paragraph caseP = new Paragraph();
        // String.valueOf on a double always shows a decimal part, so a case sum of 3 prints as
        // "3.0".
        caseP.add(new Chunk(String.valueOf(case_qty_sum ),tableBold));
        caseP.setAlignment(Paragraph.ALIGN_CENTER);
        case_totl.addElement(caseP);
        PdfPCell mrp_total = new PdfPCell();
        Paragraph mrpP = new Paragraph();
        mrpP.add(new Chunk(String.valueOf(mrp_sum ),tableBold));
        mrpP.setAlignment(Paragraph.ALIGN_CENTER);
        mrp_total.addElement(mrpP);

        PdfPCell value_total = new PdfPCell();
        Paragraph VALP = new Paragraph();
        VALP.add(new Chunk(String.valueOf(grand_sum),tableBold));
        VALP.setAlignment(Paragraph.ALIGN_CENTER);
        value_total.addElement(VALP);



        //Add calculation to table
        myPageTable2.addCell(dealer_total);
        myPageTable2.addCell(product_total);

        myPageTable2.addCell(type_total);
        myPageTable2.addCell(case_totl);
        myPageTable2.addCell(mrp_total);
        myPageTable2.addCell(value_total);



        // The order of document.add calls sets the page order: logo, company name, details table,
        // then the item table.
        document.add(myPageTable);
        document.add(myPageTable2);

        document.newPage();

        // close finishes and flushes the PDF. It must run before the stream is closed in the
        // finally block.
        document.close();
        } finally {
            outputStream.close();
        }


        //** Share pdf  after full order details save in pdf
        if (myFile != null) {


            try {
                // FileProvider.getUriForFile throws IllegalArgumentException when no provider with
                // this authority covers the path. The catch below logs it, so the file is still
                // returned without being shared.
                String authorities = getPackageName() + ".provider";
                Uri myfilegfg = FileProvider.getUriForFile(this, authorities, myfile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.putExtra(Intent.EXTRA_STREAM, myfilegfg);
                share.putExtra(Intent.EXTRA_SUBJECT, "Data");
                // The chooser lets the user pick any app that accepts an application/pdf stream,
                // and it is started with request code 1.
                startActivityForResult(Intent.createChooser(share, "Share via"), 1);


            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // The caller treats null as failure and shows the retry dialog.
        if (myfile.exists()){
            return myfile;
        }else {
            return null;
        }
    }


    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "", prod_pcs_str = "";
    private String retailer_id = "", mcc_mnc_lac_cellId = "";
    private String r_name = "";
    String retailerId = "";
    String stockCheckStatus = "";

    public void setTotalValue(){
        // When this string is not null or empty it must parse as a number, because Double.valueOf
        // throws before the label is set otherwise.
        String aipl_total = dm.getAiplTotalsome(orderid);
        // Each row overwrites the value label, so the last row's "total_value" is what stays on
        // screen. No rows shows "0".
        Cursor values_result = dm.getAiplTotal(orderid);
        if (values_result.getCount()>0){
            if (values_result.moveToFirst()) {
                do {
                    String total = values_result.getString(values_result.getColumnIndex("total_value"));
                    total_value = total;
                    mBalanceValueTextView.setText(total_value);

                } while (values_result.moveToNext());
            }

        } else {
            String total = "0";
            mBalanceValueTextView.setText(total);
        }
        values_result.close();

        if (aipl_total != null && !aipl_total.isEmpty()){
            double retailer = Double.valueOf(aipl_total);
            mBalanceTotalTextView.setText(aipl_total);
        }



    }

    /**
     * The lists are passed in the order the adapter's constructor expects, together with the order
     * id and the row ids.
     */
    private void setAdapter() {
        mDamageProductAdapter = new AiplPrimaryBookingPreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray,
                prod_pcs_array, prod_valuearray, manufacter_array,orderid, autoIncrementIdArray);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }


    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    public void cancel_Dialog() {
        // Confirmation before cancelling the order
        Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView mImgIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView mTxtTitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView mTxtText = (TextView) dialog.findViewById(R.id.text_dialog);
        Button mBtnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button mBtnOk = (Button) dialog.findViewById(R.id.Ok_btn);
        mImgIcon.setImageResource(android.R.drawable.ic_dialog_alert);
        mTxtTitle.setText(R.string.cancel);
        mTxtText.setText(R.string.do_you_want_cancel);
        mBtnCancel.setText(R.string.no);
        mBtnOk.setText(R.string.yes);

        //If Ok Clickable
        mBtnOk.setOnClickListener(v -> {

            // Yes deletes this order's rows only when there are any, then returns to Distributor
            // with CLEAR_TOP in both cases.
            int deliveryCount = dm.getOrderCount("Aipl_PrimaryBooking", orderid, "aipl_order_id");
            if (deliveryCount > 0) {
                dm.deleteAiplOrder("Aipl_PrimaryBooking", orderid, "false");

            }

            Intent i = new Intent(mCtx, Distributor.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        });

        //When Cancel Button Clickable
        mBtnCancel.setOnClickListener(v -> {
            // No only closes the dialog and leaves the order unchanged.
            dialog.dismiss();//Hiding Dialog
        });
        //Displaying Dialog
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        cancel_Dialog();
        return true;
    }





    /**
     * Edit dialog for one product's cases and pieces. The value field is computed as cases times
     * dealer_rate plus pieces times dealer_pcs_rate. Rates of 120 and 10 with 2 cases and 3 pieces
     * give 240 + 30 = 270, shown as "270.00".
     */
    private void showDialog(String current_Product_id, String product_name, String dealer_rate, String dealer_pcs_rate, String balance_cases, String balance_pieces, String balance_value, final int position) {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView mTxtText = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_pcs = (EditText) dialog.findViewById(R.id.edit_pcs);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // Disabled so that only the two text watchers below set the value.
        prod_value.setEnabled(false);
        Button mBtnOk = (Button) dialog.findViewById(R.id.btn_yes);
        Button mBtnNo = (Button) dialog.findViewById(R.id.btn_no);
        mTxtText.setText(product_name);
        prod_qty.setText(balance_cases);
        prod_value.setText(balance_value);
        prod_pcs.setText(balance_pieces);

        // Recalculates the value when the case quantity changes
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String productCases = editable.toString();

                    // With cases present, the piece part is added only when the pieces text is not
                    // empty. With cases empty, the value is pieces times the piece rate, or
                    // cleared if pieces are empty too.
                    if (!productCases.equals("")) {
                        Double perPiece = 0.0;
                        String productPieces = prod_pcs.getText().toString();
                        // The condition is true exactly when the pieces text is not empty.
                        if (!productPieces.isEmpty() || !productPieces.equals("")) {
                            perPiece = (Double.valueOf(dealer_pcs_rate) * Double.valueOf(productPieces));
                        }
                        Double caseValue = Double.valueOf(dealer_rate) * Double.valueOf(productCases);
                        Double sum = caseValue + perPiece;

                        prod_value.setText(String.format("%.2f", sum));
                    } else {
                        String productPieces = prod_pcs.getText().toString();
                        if (productPieces.isEmpty() && productPieces.equals("")) {

                            prod_value.setText("");
                        } else {
                            Double caseValue = Double.valueOf(dealer_pcs_rate) * Double.valueOf(productPieces);
                            prod_value.setText(String.format("%.2f", caseValue));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Recalculates the value when the piece quantity changes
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
                    String productPieces = prod_pcs.getText().toString();

                    // With pieces empty, the value is cases times dealer_rate, or it is cleared
                    // when cases are empty as well.
                    if (!productPieces.isEmpty()) {
                        Double perCase = 0.0;
                        String productCases = prod_qty.getText().toString();
                        if (!productCases.isEmpty() || !productCases.equals("")) {
                            perCase = (Double.valueOf(dealer_rate) * Double.valueOf(productCases));
                        }
                        Double pcsValue = Double.valueOf(dealer_pcs_rate) * Double.valueOf(productPieces);
                        Double sum = pcsValue + perCase;

                        prod_value.setText(String.format("%.2f", sum));
                    } else {
                        String productCases = prod_qty.getText().toString();
                        if (productCases.isEmpty() && productCases.equals("")) {

                            prod_value.setText("");
                        } else {
                            Double caseValue = Double.valueOf(dealer_rate) * Double.valueOf(productCases);
                            prod_value.setText(String.format("%.2f", caseValue));
                        }

                    }
                } catch (Exception e) {
                }
            }
        });

        mBtnOk.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {


                        // The inputs are copied into fields before validation, so the copies are
                        // kept even when the entry is rejected.
                        value_str = prod_value.getText().toString();
                        prod_qty_str = prod_qty.getText().toString();
                        prod_pcs_str = prod_pcs.getText().toString();

                        // Checking if Qty,pcs and Value is not empty
                        if ((prod_qty_str.equals("") || prod_qty_str.equals("0")) &&
                                (prod_pcs_str.equals("") || prod_pcs_str.equals("0")) ||
                                value_str.equals("")) {
                            Constants.customToast(mCtx, "Please Fill Quantity !!", 2);
                        } else {
                            // Update balance stock product with qty,pcs and total_value
                            System.out.println(value_str + " \n " + prod_qty_str);
                            cv.clear();
                            // Empty entries are stored as "0", so 2 cases and no pieces are saved
                            // as "2" and "0".
                            cv.put("balance_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
                            cv.put("balance_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
                            cv.put("value_str", value_str.isEmpty() ? "0" : value_str);
                            // The row is matched by passing position against the "id" column. A
                            // positive count opens BalanceStockPreview with CLEAR_TOP, and the
                            // dialog closes either way.
                            long update = dm.updateProductDetail("Balance_Stock", cv, position, "id");
                            if (update > 0) {
                                Intent i = new Intent(mCtx, BalanceStockPreview.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                            dialog.dismiss();
                        }

                    }
                }
        );

        mBtnNo.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();//dismiss dialog
                    }
                }
        );
        //showing custom dialog
        dialog.show();
    }




    /**
     * Appends one entry per row to every list in the same pass, so an index means the same row in
     * every list. aipl_product_code goes to the id list and aipl_case to the quantity list.
     */
    private void prepareListData(String orderid) {
        Cursor cursor = dm.getAllAiplProduct(orderid);
        if (cursor.getCount()>0){
            if (cursor.moveToFirst()){
                do {
                    String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                    String product_qty = cursor.getString(cursor.getColumnIndex("aipl_case"));
                    String product_pcs = cursor.getString(cursor.getColumnIndex("mrp"));
                    String type_details = cursor.getString(cursor.getColumnIndex("type_details"));
                    String product_id = cursor.getString(cursor.getColumnIndex("aipl_product_code"));
                    // Overwritten on each row, so r_name and r_id end with the last row's dealer.
                    r_name = cursor.getString(cursor.getColumnIndex("aipl_dealer_name"));
                    r_id = cursor.getString(cursor.getColumnIndex("aipl_dealer_id"));
                    String value_str = cursor.getString(cursor.getColumnIndex("value_str"));
                    int id = cursor.getInt(cursor.getColumnIndex("id"));

                    autoIncrementIdArray.add(id);
                    prod_namearray.add(product_name);
                    prod_qtyarray.add(product_qty);
                    prod_pcs_array.add(product_pcs);
                    prod_valuearray.add(value_str);
                    prod_idarray.add(product_id);
                    manufacter_array.add(type_details);

                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed even when it returned no rows.
        cursor.close();
    }


    /**
     * Reads the static id list, so it returns ids of the most recently created instance. A
     * position outside the list throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int position) {
        return prod_idarray.get(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected ( item );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a change to the automatic time setting made while the user
        // was away is caught on return.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }
}
