/*
 * Builds a sale-order PDF for one retailer on one date from local database rows, shows it in an
 * embedded viewer and lets the user share it. onCreate reads the date, retailer id and module id
 * from the launching intent, then calls getProductData. getProductData picks a query by module id,
 * walks the rows to fill the shared retailer and retailer_number fields, and hands the same cursor
 * to getPdfGenerate. getPdfGenerate prepares the target file and runs createSingleDataPdf on an
 * AsyncTask. On success finalPDFFile is set and the viewer loads it; the share button depends on
 * that field being non-null.
 */
package pritalor.msell.Daaji;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.NewPageNumeration;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class CreateSaleOrderPdf extends AppCompatActivity implements View.OnClickListener {

    /**
     * Embedded viewer that onPostExecute fills once the background write succeeds.
     */
    private PDFView pdfView;
    ACProgressFlower dialog;
    CoordinatorLayout coordinatorLayout;
    private FloatingActionMenu fabMenu;
    private View snackBarView;
    private DataBaseManipulate dm;
    /**
     * Stays null until a PDF has been written and checked to exist; it is assigned only in
     * onPostExecute on the main thread, and the share button reads it.
     */
    private File finalPDFFile;
    /**
     * Vertical gap in points placed before each detail line and after the company name.
     */
    private static final int SPACING_AFTER_HEADER = 20;
    private static final int SPACING_AFTER_MEDIUM = 15;
    Uri uri;
    Bitmap bitmap;
    Cursor cursor;
    /**
     * Of these, retailer is filled by getProductData from the retailer_name column and later
     * printed as the retailer name in the PDF.
     */
    String userId = "", company_name = "", from_date = "", to_date = "", retailer = "", url_name = "", base_url = "",
            company_id = "", userName = "", contactNumber = "", attTime = "", attLoc = "", total_call = "",
            total_productive_call = "", checkout_date = "", today_total_km = "", check_outimage = "",
            total_non_product_call = "", total_sale = "", total_litre = "", checkout_time = "", checkout_location = "";
    JsonArray item_wise_sale_qty = new JsonArray();
    private String pdfType;
    /**
     * Label font (black) paired with textFont (blue) for values; both are 15 pt bold Times, so
     * labels and values differ only in colour.
     */
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);

    ApiInterface apiInterface;

    PdfPCell cellInspectionInfo = new PdfPCell();
    byte[] decodeString;
    Bitmap decodeByte;

    /**
     * retailer_number is first set by getProductData and is reassigned for each row inside
     * createSingleDataPdf; date and retailer_id come from the intent and select the rows.
     */
    String status = "", daily_reporting_status = "", date = "", retailer_id = "",
            retailer_number = "";
    /**
     * An intent value of "137" switches getProductData to the alternative ReportRetailer2 query.
     */
    String moduleId = "";
    ArrayList saleOrderList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_create_sale_order_pdf);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dm = new DataBaseManipulate(getApplicationContext());
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        pdfView = (PDFView) findViewById(R.id.pdf_viewer);
        fabMenu = (FloatingActionMenu) findViewById(R.id.floating_fab_menu);
        fabMenu.setIconAnimated(false);
        company_name = dm.getCompanyName();
        if (getIntent() != null) {
            date = getIntent().getStringExtra("date");
            retailer_id = getIntent().getStringExtra("retailer_id");
            try {
                // The extra may be absent, in which case moduleId becomes null; getProductData
                // checks for null before comparing.
                moduleId = getIntent().getStringExtra("MODULEID_137");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Starts the query and the background PDF build. Any exception thrown on the main
            // thread before the task starts is only logged, which leaves the screen without a PDF.
            getProductData();
        } catch (Exception e) {
            e.printStackTrace();
        }


        fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the tapped view in snackBarView, then opens or closes the floating menu
                // with animation.
                snackBarView = v;
                fabMenu.toggle(true);
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Sale Order PDF");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.floating_email_button).setOnClickListener(this);
        findViewById(R.id.floating_share_button).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.floating_email_button:
                // The email action only collapses the menu.
                fabMenu.close(true);
                break;

            case R.id.floating_share_button:
                fabMenu.close(true);
                Toast.makeText(CreateSaleOrderPdf.this, "Please wait..", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_SEND);
                // The PDF is generated in the background and may not be ready yet
                if (finalPDFFile != null && finalPDFFile.exists()) {
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(this, "pritalor.msell.provider", finalPDFFile));
                    intent.putExtra(Intent.EXTRA_TEXT, finalPDFFile.getName());
                    startActivity(Intent.createChooser(intent, "Send File"));
                } else {
                    Toast.makeText(this, "File not loaded.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Writes an A4 document to myFile: logo, company name, a details table and then a four-column
     * product table with one line per cursor row. The cursor must expose the temp_pro_* and
     * retailer_name columns; getColumnIndex returns -1 for a missing column and the read then
     * throws. Returns myFile if it exists after writing, otherwise null.
     */
    public File createSingleDataPdf(File myFile, Cursor cursor) throws IOException, DocumentException, NullPointerException {

        Document document = new Document(PageSize.A4);
        Font despotHead = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font despotHead1 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font despotHeadUnderline = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font companyHeader = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        Font companyNameHead = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);

        // The output stream opened here is closed by document.close() below, and also in the
        // finally block so that it is released when a step fails.
        FileOutputStream outputStream = new FileOutputStream(myFile);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        // XMP metadata, tagging and the page-numbering event are set before document.open() so
        // that they take effect from the first page.
        writer.createXmpMetadata();
        writer.setTagged();
        writer.setPageEvent(new NewPageNumeration());
        document.open();


        PdfPTable topTable = new PdfPTable(2);
        topTable.setWidthPercentage(100);

        // Logo source is Variables.image_url joined with the stored company_image preference.
        // Because this runs inside the AsyncTask, any fetch happens off the main thread.
        Image image = Image.getInstance(Variables.image_url + Constants.getPrefrence(getApplicationContext(), "company_image"));
        image.scaleToFit(100, 100);

        new PdfPCell().setColspan(2);

        Paragraph Part1 = new Paragraph("", despotHeadUnderline);
        // Adds the logo as an inline image chunk with zero offsets, centred on its own line.
        Part1.add(new Chunk(image, 0, 0));
        Part1.setAlignment(Element.ALIGN_CENTER);
        document.add(Part1);

        // Part1 is reused for the company name line, set in the 30 pt bold font.
        Part1 = new Paragraph(company_name, despotHeadUnderline);
        Part1.add(new Phrase("", textFont));
        Part1.setAlignment(Element.ALIGN_CENTER);

        Part1.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(Part1);

        PdfPCell cellborder = new PdfPCell(new Phrase("\n"));
        cellborder.setColspan(5);
        cellborder.setBorder(0);
        PdfPCell sppace = new PdfPCell();
        sppace.setColspan(5);
        topTable.addCell(cellborder);
        topTable.addCell(sppace);

        PdfPCell details = new PdfPCell();
        details.setColspan(5);
        details.setPadding(5);

        // Each detail line is a paragraph made of a black label chunk and a blue value chunk; all
        // of them go into one padded details cell.
        Paragraph phraseAttendance = new Paragraph();
        Chunk chunkNameHeading = new Chunk("USER NAME : ", DheadingFont);
        phraseAttendance.add(chunkNameHeading);
        Chunk chunkNameValue = new Chunk(Constants.getPrefrence(this, "FullName"), textFont);
        phraseAttendance.add(chunkNameValue);
        details.addElement(phraseAttendance);

        Paragraph Part2 = new Paragraph();
        Chunk chunkIdHeading = new Chunk("USER ID : ", DheadingFont);
        Part2.add(chunkIdHeading);
        Chunk chunkIdValue = new Chunk(Constants.getPrefrence(this, "User_id"), textFont);
        Part2.add(chunkIdValue);
        Part2.setSpacingBefore(SPACING_AFTER_MEDIUM);
        Part2.setPaddingTop(10);
        details.addElement(Part2);

        Paragraph Part3 = new Paragraph();
        Chunk chunkRetailerNameHeading = new Chunk("RETAILER NAME : ", DheadingFont);
        Part3.add(chunkRetailerNameHeading);
        Chunk chunkRetailerNameValue = new Chunk(retailer, textFont);
        Part3.add(chunkRetailerNameValue);
        Part3.setSpacingBefore(SPACING_AFTER_MEDIUM);
        Part3.setPaddingTop(10);
        details.addElement(Part3);

        Paragraph Part4 = new Paragraph();
        Chunk chunkContactNoHeading = new Chunk("RETAILER NUMBER : ", DheadingFont);
        Part4.add(chunkContactNoHeading);
        // The chunk copies the string retailer_number holds at this moment, which is the value
        // left by getProductData's last row. Later assignments inside the row loop do not change
        // this line.
        Chunk chunkContactNoValue = new Chunk(retailer_number, textFont);
        Part4.add(chunkContactNoValue);
        Part4.setSpacingBefore(SPACING_AFTER_MEDIUM);
        Part4.setPaddingTop(10);
        details.addElement(Part4);

        Paragraph Part5 = new Paragraph();
        Chunk chunkOrderDateHeading = new Chunk("ORDER DATE : ", DheadingFont);
        Part5.add(chunkOrderDateHeading);
        // Order date and time come from Validation when the PDF is built, not from any cursor
        // column.
        Chunk chunkOrderDateValue = new Chunk(Validation.getDate(), textFont);
        Part5.add(chunkOrderDateValue);
        Part5.setSpacingBefore(SPACING_AFTER_MEDIUM);
        Part5.setPaddingTop(10);
        details.addElement(Part5);

        Paragraph Part6 = new Paragraph();
        Chunk chunkOrderTimeHeading = new Chunk("ORDER TIME : ", DheadingFont);
        Part6.add(chunkOrderTimeHeading);
        Chunk chunkOrderTimeValue = new Chunk(Validation.getTime(), textFont);
        Part6.add(chunkOrderTimeValue);
        Part6.setSpacingBefore(SPACING_AFTER_MEDIUM);
        Part6.setPaddingTop(10);
        details.addElement(Part6);

        topTable.addCell(details);

        // Cells fill left to right, four per row, so every data row below must add exactly four
        // cells to stay aligned under the headers.
        PdfPTable productTable = new PdfPTable(4);//pass the column of the table
        productTable.setWidthPercentage(100);


        PdfPCell cellborder2 = new PdfPCell();
        cellborder2.setColspan(4);
        cellborder2.setBorder(0);
        PdfPCell sppace1 = new PdfPCell();
        sppace1.setColspan(4);
        // Two full-width rows before the headers: a borderless spacer, then an empty bordered
        // cell.
        productTable.addCell(cellborder2);
        productTable.addCell(sppace1);

        PdfPCell orderIdAf = new PdfPCell(new Paragraph("ORDER ID :", DheadingFont));
        PdfPCell productNameAf = new PdfPCell(new Paragraph("PRODUCT NAME :", DheadingFont));
        PdfPCell productQtyAf = new PdfPCell(new Paragraph("PRODUCT QTY:", DheadingFont));
        PdfPCell saleValueAf = new PdfPCell(new Paragraph("SALE VALUE :", DheadingFont));

        orderIdAf.setPadding(5);
        productNameAf.setPadding(5);
        productQtyAf.setPadding(5);
        saleValueAf.setPadding(5);

        productTable.addCell(orderIdAf);
        productTable.addCell(productNameAf);
        productTable.addCell(productQtyAf);
        productTable.addCell(saleValueAf);

        // moveToFirst rewinds the cursor, which getProductData left past its last row. An empty
        // result skips the loop, so the table then holds only the header row.
        if (cursor.moveToFirst()) {
            do {
                String productId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
                dm.getRetailerAddress(productId);
                // Looks up the contact number by the temp_pro_retailerid value of each row.
                retailer_number = dm.getRetailerContactNo1(productId);
                String productName = cursor.getString(cursor.getColumnIndex("retailer_name"));
                String childName = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                String productQuantity = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                String scheme = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                String totalValue = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                String scheme_product_name = cursor.getString(cursor.getColumnIndex("temp_pro_scheme_product_value"));
                String order_id = cursor.getString(cursor.getColumnIndex("temp_pro_order_id"));

                if (scheme_product_name == null || scheme_product_name.isEmpty()) {
                    scheme_product_name = " - ";
                }
                // A null or empty total prints as "0.0 Rs."; for example a stored "250" prints as
                // "250 Rs.".
                if (totalValue == null || totalValue.isEmpty()) {
                    totalValue = "0.0";
                }


                PdfPCell orderIdSp = new PdfPCell(new Paragraph(order_id, textFont));

                PdfPCell productNameSp = new PdfPCell(new Paragraph(childName, textFont));
                PdfPCell productQtySp = new PdfPCell(new Paragraph(productQuantity, textFont));
                PdfPCell saleValueSp = new PdfPCell(new Paragraph(totalValue + " Rs.", textFont));

                orderIdSp.setPadding(5);
                productNameSp.setPadding(5);
                productQtySp.setPadding(5);
                saleValueSp.setPadding(5);

                productTable.addCell(orderIdSp);
                productTable.addCell(productNameSp);
                productTable.addCell(productQtySp);
                productTable.addCell(saleValueSp);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // Both tables are added only after the loop, so each product row is already in place when
        // the tables are laid out.
        document.add(topTable);
        document.add(productTable);

        document.newPage();
        // Closing the document flushes the PDF and closes the underlying stream.
        document.close();
        } finally {
            // Runs on failure too, releasing the file stream and the cursor even when a step above
            // throws.
            outputStream.close();
            cursor.close();
        }

        // A null return makes onPostExecute show the retry dialog instead of loading the viewer.
        if (!myFile.exists()) {
            return null;
        }
        return myFile;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never simply finishes this screen. A user row
        // with is_junior "0" opens NewMainActivity, any other value opens SeniorDashBoardActivity,
        // and with no user row nothing happens.
        Cursor userinfo = dm.getUserInformation();
        if (userinfo.getCount() > 0) {
            userinfo.moveToFirst();
            if (userinfo.getString(userinfo.getColumnIndex("is_junior")).equals("0")) {
                userinfo.close();
                Intent navMain = new Intent(this, NewMainActivity.class);
                startActivity(navMain);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                userinfo.close();
                Intent navMain = new Intent(this, SeniorDashBoardActivity.class);
                startActivity(navMain);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            userinfo.close();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same routing as the back key.
        onBackPressed();
        return true;
    }

    public void getPdfGenerate(final Cursor cursor2) {
        pdfType = "single_item_data";
        // The User_id preference must parse as an integer; if it does not, Integer.valueOf throws
        // NumberFormatException, and onCreate catches it, so no file is produced.
        String unique_code = Constants.generateUniqueId(Integer.valueOf(Constants.getPrefrence(getApplicationContext(), "User_id")));
        // Output goes into an MSELLSECONDRYSALEORDER folder under the shared Documents directory.
        // mkdirs creates any missing parents.
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "MSELLSECONDRYSALEORDER");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File myFile = null;
        if (pdfType.equals("single_item_data")) {
            // A file left over with the same name is deleted, so the PDF is always written fresh
            // rather than appended to.
            myFile = new File(direct + File.separator + unique_code + "_sale_order.pdf");
            if (myFile.exists()) {
                myFile.delete();
            }
        } else {
            myFile = new File(direct + File.separator + unique_code + "_sale_order.pdf");
            if (myFile.exists()) {
                myFile.delete();
            }
        }
        // The anonymous task can only capture a final reference, hence this copy.
        final File finalMyFile = myFile;
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                try {
                    return createSingleDataPdf(finalMyFile, cursor2);
                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File myFile) {
                if (myFile != null) {
                    finalPDFFile = myFile;
                    pdfView.fromFile(myFile).load();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(CreateSaleOrderPdf.this, R.style.DialogSlideAnim);
                    builder.setTitle("Please Try Again !");
                    // The dialog cannot be dismissed by tapping outside it; OK closes it and
                    // finishes the activity.
                    builder.setMessage("PDF cannot loaded due to some technical error !")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            }).show();
                }
            }
        }.execute();
    }

    /**
     * Chooses the query by module id, reads retailer details from the rows, and always ends by
     * starting PDF generation with the same cursor. The cursor is not closed here because
     * createSingleDataPdf closes it after use.
     */
    public void getProductData() {

        Cursor cursor2;
        if (moduleId != null && moduleId.equals("137")) {

            // Only module id "137" uses ReportRetailer2; a null or different id falls back to
            // ReportRetailer.
            cursor2 = dm.ReportRetailer2(date, retailer_id);
        } else {

            cursor2 = dm.ReportRetailer(date, retailer_id);
        }

        try {
            if (cursor2 != null && cursor2.getCount() > 0) {
                // A fresh cursor starts before the first row, so moveToNext visits every row. When
                // the loop ends, retailer and retailer_number hold the values from the last row.
                while (cursor2.moveToNext()) {
                    String productId = cursor2.getString(cursor2.getColumnIndex("temp_pro_retailerid"));
                    String productName = cursor2.getString(cursor2.getColumnIndex("temp_pro_child_name"));
                    String productQuantity = cursor2.getString(cursor2.getColumnIndex("temp_pro_qty"));
                    String totalValue = cursor2.getString(cursor2.getColumnIndex("temp_pro_total_value"));
                    retailer = cursor2.getString(cursor2.getColumnIndex("retailer_name"));
                    String scheme = cursor2.getString(cursor2.getColumnIndex("temp_pro_scheme"));
                    String order_id = cursor2.getString(cursor2.getColumnIndex("temp_pro_order_id"));
                    retailer_number = dm.getRetailerContactNo1(productId);
                }
            }
        } catch (CursorIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even when the cursor is empty or the lookup above failed. createSingleDataPdf
        // rewinds the cursor before reading it again.
        getPdfGenerate(cursor2);
    }
}
